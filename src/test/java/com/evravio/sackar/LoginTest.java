/*
 * Drives Login and Registration against the local backend: a successful login, the order of input
 * checks, refused and deactivated logins, the phone-permission request, and sign-up success and
 * refusals. The login and signUp helpers fill the fields, click, wait until the fragment tagged
 * "tag" is gone and then return the latest toast. Tests compare that toast with the expected
 * message.
 */
package com.evravio.sackar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import app.util.PrefsHelper;
import backend.BackendStub;

import com.evravio.sackar.activities.HomeActivity;
import com.evravio.sackar.activities.LoginActivity;
import com.evravio.sackar.activities.RegistrationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends AppTestBase {

    /**
     * The device ID is set before the activity is built; the login sends it, and the first test
     * finds it stored as the account's imeiNumber.
     */
    LoginActivity openLogin() {
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    String login(LoginActivity login, String phone, String password) throws Exception {
        login.binding.phoneEdit.setText(phone);
        login.binding.passwordEdit.setText(password);
        click(login.binding.loginButton);
        // The condition holds at once when no fragment was shown, as when an input check refuses.
        // The toast returned may be an earlier one if this click raised none.
        waitFor(() -> login.getSupportFragmentManager().findFragmentByTag("tag") == null);
        return toast();
    }

    @Test
    public void logInOpensHomeAndStoresTheUser() throws Exception {
        BackendStub.Account account = loggedIn("9876543210", 0);
        // loggedIn creates the account and writes prefs. Clearing prefs keeps the account but logs
        // the app out, so the stored IDs checked below must come from this login.
        PrefsHelper.getPrefs().edit().clear().commit();
        LoginActivity login = openLogin();
        login(login, "9876543210", "secret1");
        Intent home = nextStarted(login);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Exactly these two flags, so Home replaces Login and the rest of the task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        assertEquals(account.id, PrefsHelper.getStringPref("user_id"));
        assertEquals(account.referralCode, PrefsHelper.getStringPref("user_referral_code"));
        assertEquals("356938035643809", account.imeiNumber);
    }

    @Test
    public void loginChecksRunInOrderEachWithItsMessage() throws Exception {
        LoginActivity login = openLogin();
        // Each call fixes one input so that the next check in line is the first to fail: the
        // connection, then empty fields, then a five-digit phone, then password "abc" with a valid
        // phone. connect(1) is TYPE_WIFI.
        connect(-1);
        assertEquals(app.getString(R.string.label_check_internet), login(login, "98765", ""));
        connect(1);
        assertEquals(app.getString(R.string.please_fill_all_field), login(login, "98765", ""));
        assertEquals(app.getString(R.string.validPhone), login(login, "98765", "abc"));
        assertEquals(app.getString(R.string.more_then_5), login(login, "9876543210", "abc"));
        assertNull(nextStarted(login));
    }

    @Test
    public void refusedOrDeactivatedLoginStoresNothing() throws Exception {
        BackendStub.Account account = loggedIn("9876543210", 0);
        PrefsHelper.getPrefs().edit().clear().commit();
        LoginActivity login = openLogin();
        // A wrong password and an unknown phone get the same message; a status of "0" gets the
        // deactivated one.
        assertEquals(app.getString(R.string.lable_invalid_num_pass), login(login, "9876543210", "wrong-password"));
        assertEquals(app.getString(R.string.lable_invalid_num_pass), login(login, "9999999999", "secret1"));
        account.status = "0";
        assertEquals(app.getString(R.string.label_account_deactivated), login(login, "9876543210", "secret1"));
        assertEquals("", PrefsHelper.getStringPref("user_id"));
        assertNull(nextStarted(login));
    }

    @Test
    public void withoutPhonePermissionLoginAndSignUpAskForIt() throws Exception {
        loggedIn("9876543210", 0);
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        LoginActivity login = openLogin();
        login(login, "9876543210", "secret1");
        // Without READ_PHONE_STATE, both screens ask for it instead of calling the backend, so no
        // account is created.
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        RegistrationActivity signUp = openSignUp();
        signUp(signUp, "9123456789", "secret1", "secret1");
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(signUp).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(backend.accounts.containsKey("9123456789"));
    }

    RegistrationActivity openSignUp() {
        LoginActivity login = openLogin();
        // loginLayout is the sign-up link; building Registration from the started intent keeps any
        // extras that Login put in it.
        click(login.binding.loginLayout);
        Intent intent = nextStarted(login);
        assertEquals(RegistrationActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(RegistrationActivity.class, intent).setup().get();
    }

    String signUp(RegistrationActivity signUp, String phone, String password, String confirm) throws Exception {
        signUp.binding.phoneEdit.setText(phone);
        signUp.binding.passwordEdit.setText(password);
        signUp.binding.confirmPasswordEdit.setText(confirm);
        // Every sign-up uses referral code AP1001, which the success test finds as referredBy.
        signUp.binding.referEdit.setText("AP1001");
        click(signUp.binding.signUpButton);
        waitFor(() -> signUp.getSupportFragmentManager().findFragmentByTag("tag") == null);
        return toast();
    }

    @Test
    public void signUpCreatesTheAccountAndOpensHome() throws Exception {
        RegistrationActivity signUp = openSignUp();
        signUp(signUp, "9123456789", "secret1", "secret1");
        // Waits again for both the new account and the stored user_id, since the helper's wait
        // ends as soon as the fragment alone is gone.
        waitFor(() -> backend.accounts.containsKey("9123456789") && !PrefsHelper.getStringPref("user_id").isEmpty());
        Intent home = nextStarted(signUp);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(backend.accounts.get("9123456789").id, PrefsHelper.getStringPref("user_id"));
        assertEquals("AP1001", backend.accounts.get("9123456789").referredBy);
    }

    @Test
    public void signUpRefusesMismatchAndTakenPhone() throws Exception {
        loggedIn("9876543210", 0);
        RegistrationActivity signUp = openSignUp();
        assertEquals(app.getString(R.string.password_not_match), signUp(signUp, "9123456789", "secret1", "secret2"));
        assertFalse(backend.accounts.containsKey("9123456789"));
        // The backend refuses a taken phone and its message is shown as the toast; a password
        // mismatch is refused before any request is sent.
        assertEquals("Phone number already registered", signUp(signUp, "9876543210", "secret1", "secret1"));
        assertNull(nextStarted(signUp));
        // On Registration the same link finishes the screen, returning to Login.
        click(signUp.binding.loginLayout);
        assertTrue(signUp.isFinishing());
    }
}
