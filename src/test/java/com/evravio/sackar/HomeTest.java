/*
 * Checks HomeActivity against the local backend: the load that lists the day's tasks and stores
 * settings, the dialogs picked by the settings mode, refused, failed and offline loads, the
 * bottom-sheet menu rows and back handling. Tests that need a user call loggedIn first. Each
 * change to backend settings, the dispatcher or connectivity is made before the next Home is
 * built, so that Home's load sees it. Helpers run the main looper until the load has settled,
 * because its answers arrive as network callbacks.
 */
package com.evravio.sackar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.util.PrefsHelper;

import com.evravio.sackar.activities.HomeActivity;
import com.evravio.sackar.activities.LoginActivity;
import com.evravio.sackar.activities.MoreAppsActivity;
import com.evravio.sackar.activities.NotificationActivity;
import com.evravio.sackar.activities.RedeemRewardActivity;
import com.evravio.sackar.activities.WalletActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class HomeTest extends AppTestBase {

    /**
     * Returns once the load has either set homeData or been refused, which shows as a hidden
     * layout plus a toast; && binds tighter than ||, so the toast counts only together with the
     * GONE layout. Unlike homeWithTasks it does not wait for the adapter, so it also serves loads
     * that end in a dialog.
     */
    HomeActivity openHome() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home.homeData != null || home.binding.homeLayout.getVisibility() == View.GONE && toast() != null);
        return home;
    }

    TextView dialogButton(Dialog dialog) {
        return dialog.findViewById(R.id.btnOk);
    }

    @Test
    public void loadingListsTheDayTasksAndStoresTheSettings() throws Exception {
        loggedIn("9876543210", 40);
        HomeActivity home = openHome();
        // Laying the list out at 1000 by 2000 makes it bind rows, so getChildAt(0) returns the
        // first task's view.
        home.binding.homeList.measure(0, 0);
        home.binding.homeList.layout(0, 0, 1000, 2000);
        assertEquals(View.VISIBLE, home.binding.homeLayout.getVisibility());
        assertEquals(3, home.binding.homeList.getAdapter().getItemCount());
        assertEquals("Read today's stories", ((TextView) home.binding.homeList.getChildAt(0)).getText().toString());
        // The 40 points given to the backend account come back in the load and are stored as the
        // total.
        assertEquals(40, PrefsHelper.getTotalPoints());
        assertEquals(0, PrefsHelper.getIntPref("is_redeem_today"));
        assertEquals("com.evravio.sackar", PrefsHelper.getStringPref("package_name"));
        assertEquals("fb-interstitial-3", PrefsHelper.getStringPref("facebook_interstitial3"));

        // an answer with an empty total still lists the tasks and keeps the stored total
        backend.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = backend.dispatch(request).getBody().readUtf8();
                // Every answer from here on is the backend's normal body with each quoted digit
                // total blanked; for example "totalPoints":"40" becomes "totalPoints":"".
                return new MockResponse().setBody(body.replaceAll("\"totalPoints\":\"\\d+\"", "\"totalPoints\":\"\""));
            }
        });
        // homeWithTasks builds a second Home, so this load is the first to go through the
        // rewriting dispatcher.
        assertEquals(3, homeWithTasks().tasks.size());
        assertEquals(40, PrefsHelper.getTotalPoints());
    }

    @Test
    public void otherModeShowsUpdateDialogAndErrorCodeStopsTheApp() throws Exception {
        loggedIn("9876543210", 0);
        // Gson's addProperty replaces the key's value, so the next load sees mode 1 and Home shows
        // the update dialog instead of tasks.
        backend.settings.addProperty("mode", "1");
        HomeActivity home = openHome();
        assertNull(home.adapter);
        Dialog update = shownDialog();
        assertEquals(app.getString(R.string.label_download_app), ((TextView) update.findViewById(R.id.tvTitle)).getText().toString());
        click(dialogButton(update));
        assertTrue(home.isFinishing());
        assertEquals("market://details?id=com.evravio.sackar", nextStarted(home).getDataString());

        // Mode 3 with error code 1 gives a dialog whose button finishes Home without starting
        // anything.
        backend.settings.addProperty("mode", "3");
        backend.settings.addProperty("errorCode", "1");
        HomeActivity stopped = openHome();
        assertNull(stopped.adapter);
        click(dialogButton(shownDialog()));
        assertTrue(stopped.isFinishing());
        assertNull(nextStarted(stopped));
    }

    @Test
    public void refusedFailedOrOfflineLoadShowsNoTasks() throws Exception {
        PrefsHelper.setStringPref("user_id", "42");
        HomeActivity refused = openHome();
        assertEquals(View.GONE, refused.binding.homeLayout.getVisibility());
        assertEquals(app.getString(R.string.label_please_try_again_later), toast());

        backend.server.shutdown();
        HomeActivity failed = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // This waits only on the layout, because the refusal's toast is still the latest and
        // toast() cannot show whether a new one appeared.
        waitFor(() -> failed.binding.homeLayout.getVisibility() == View.GONE);

        connect(-1);
        // With no active network, the check and its toast happen during setup, so there is no
        // waiting and no adapter is made.
        HomeActivity offline = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals(app.getString(R.string.label_check_internet), toast());
        assertNull(offline.adapter);
    }

    @Test
    public void menuRowsDoWhatTheirHandlersDo() throws Exception {
        loggedIn("9876543210", 0);
        HomeActivity home = openHome();
        // The more icon toggles the sheet: one click expands it and the next collapses it.
        click(home.binding.moreIcon);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, home.bottomSheet.getState());
        click(home.binding.moreIcon);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, home.bottomSheet.getState());

        click(home.binding.getPaytmLayout);
        Intent redeem = nextStarted(home);
        assertEquals(RedeemRewardActivity.class.getName(), redeem.getComponent().getClassName());
        // Each assertion's default is the opposite of the expected value, so it passes only when
        // Home really put the extra: false while any task is incomplete, and true once every task
        // has taskComplete 1.
        assertFalse(redeem.getBooleanExtra("IS_TASK_COMPLETED", true));
        for (int i = 0; i < home.tasks.size(); i++) {
            home.tasks.get(i).taskComplete = 1;
        }
        click(home.binding.getPaytmLayout);
        assertTrue(nextStarted(home).getBooleanExtra("IS_TASK_COMPLETED", false));

        click(home.binding.moreAppsLayout);
        assertEquals(MoreAppsActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        click(home.binding.walletLayout);
        assertEquals(WalletActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        click(home.binding.notificationLayout);
        Intent notifications = nextStarted(home);
        assertEquals(NotificationActivity.class.getName(), notifications.getComponent().getClassName());
        assertEquals("broadcast", notifications.getStringExtra("page"));
        click(home.binding.youtubeLayout);
        assertEquals("https://youtube.example/arrowpay", nextStarted(home).getDataString());
        click(home.binding.telegramLayout);
        assertEquals("https://telegram.example/arrowpay", nextStarted(home).getDataString());
        click(home.binding.shareLayout);
        // Share starts a chooser; the intent it wraps carries text that holds the stored referral
        // code.
        Intent share = nextStarted(home).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(PrefsHelper.getStringPref("user_referral_code")));
        click(home.binding.rateUsLayout);
        assertEquals("market://details?id=com.evravio.sackar", nextStarted(home).getDataString());
        // Logout clears user_id to an empty string, opens Login and finishes Home.
        click(home.binding.logoutLayout);
        assertEquals(LoginActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        assertEquals("", PrefsHelper.getStringPref("user_id"));
        assertTrue(home.isFinishing());
    }

    /**
     * Idles the main looper after the press, so work the press posts, such as the toast, has run
     * before the caller asserts.
     */
    static void back(HomeActivity home) {
        home.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backCollapsesTheSheetThenNeedsTwoPressesWithinTwoSeconds() throws Exception {
        loggedIn("9876543210", 0);
        HomeActivity home = openHome();
        click(home.binding.moreIcon);
        back(home);
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, home.bottomSheet.getState());
        back(home);
        assertEquals("Press again to close " + app.getString(R.string.app_name), toast());
        // Advancing the clock 2.1 seconds lets the two-second window from the first press lapse.
        // The next press then starts a new window, and only the press after it finishes Home.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        back(home);
        assertFalse(home.isFinishing());
        back(home);
        assertTrue(home.isFinishing());
    }
}
