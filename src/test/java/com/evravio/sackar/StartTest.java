/*
 * Checks that the app's launch intent resolves to LoginActivity and that the screen started from
 * it shows the phone and password fields and a Login button.
 */
package com.evravio.sackar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evravio.sackar.activities.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {

    @Test
    public void launcherOpensLoginScreen() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // setup() takes the activity through create, start and resume and makes it visible, which
        // isShown needs in order to return true.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertTrue(login.binding.phoneEdit.isShown());
        assertTrue(login.binding.passwordEdit.isShown());
        assertEquals("Login", login.binding.loginButton.getText().toString());
    }
}
