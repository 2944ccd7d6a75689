package com.evravio.sackar;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import app.util.AppFlags;
import com.evravio.sackar.activities.HomeActivity;
import app.util.PrefsHelper;
import backend.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Runs the app under Robolectric against the backend stand-in in stubs/, as a user with the phone
 * permission granted and a connection.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    public BackendStub backend;
    public ArrowPay app;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendStub();
        // The app reads this property when it builds its client, so it must hold this test's
        // server URL before any screen makes a request.
        System.setProperty("backend.url", backend.start(0));
        // Clearing the cached client makes the next request build one from the new URL; a client
        // kept from an earlier test could still point at that test's server, which is shut down.
        ArrowPay.retrofit = null;
        // These flags are static, so a reward left pending by one test would otherwise be paid in
        // the next.
        AppFlags.isTaskRewardPending = false;
        AppFlags.isInstallRewardPending = false;
        AppFlags.installRewardPackage = "";
        app = (ArrowPay) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // A device has the APK's path here; the AppLovin SDK reads it.
        app.getApplicationInfo().sourceDir = File.createTempFile("app", ".apk").getPath();
        // Every test starts online over Wi-Fi; a test calls connect(-1) to go offline.
        connect(ConnectivityManager.TYPE_WIFI);
    }

    @After
    public void stopBackend() throws Exception {
        backend.server.shutdown();
    }

    /** type -1 means no connection. */
    public void connect(int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app sees as having no connection.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Registers an account on the backend and stores it as a login would. */
    public BackendStub.Account loggedIn(String phone, int points) throws Exception {
        // This goes through the same register handler the app uses, so the account gets its id and
        // referral code from the backend. LoginTest logs in with "secret1".
        backend.answer("register", java.util.Map.of("user_phone_number", phone, "user_password", "secret1"));
        BackendStub.Account account = backend.accounts.get(phone);
        // Points are set on the backend account directly rather than through a request.
        account.points = points;
        PrefsHelper.setStringPref("user_id", account.id);
        PrefsHelper.setStringPref("user_referral_code", account.referralCode);
        return account;
    }

    /** Opens Home as the app does after login and waits until it lists the day's tasks. */
    public static HomeActivity homeWithTasks() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.adapter != null);
        return home;
    }

    /** Runs the main looper until the condition holds, as callbacks from the network arrive. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // A condition that never holds fails with "timed out" after 10 seconds instead of hanging
        // the run.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // idleFor advances the looper clock and runs due tasks, while the sleep gives network
            // threads real time to post their responses.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        // lets a closing progress dialog finish its minimum time
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The dialog on top: the last shown that is still showing. */
    public static Dialog shownDialog() {
        Dialog shown = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // This keeps the last dialog that is still showing, and stays null if none is.
            shown = dialog.isShowing() ? dialog : shown;
        }
        return shown;
    }

    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static void click(View view) {
        view.performClick();
        // Runs whatever the click posted before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
