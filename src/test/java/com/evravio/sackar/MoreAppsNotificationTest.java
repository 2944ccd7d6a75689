/*
 * Covers the More Apps list and the notifications list against the local backend. Tapping an app
 * that is not installed opens its market page and sets the pending install flag. A later
 * package-added broadcast for that package credits its points once and clears the flag. Installed
 * apps open directly, and empty, refused and failed loads each show their own state.
 */
package com.evravio.sackar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppFlags;
import app.util.PrefsHelper;
import backend.BackendStub;

import com.evravio.sackar.activities.HomeActivity;
import com.evravio.sackar.activities.MoreAppsActivity;
import com.evravio.sackar.activities.NotificationActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MoreAppsNotificationTest extends AppTestBase {

    /**
     * Measures and lays the list out at 1000 by 2000 so it binds its rows, and returns it for
     * chaining.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    MoreAppsActivity openMoreApps() throws Exception {
        MoreAppsActivity moreApps = Robolectric.buildActivity(MoreAppsActivity.class).setup().get();
        // Done when the list has an adapter, the no-data text shows, or any toast exists. Toasts
        // persist within a test, so after a refusal, later calls return at once.
        waitFor(() -> moreApps.binding.moreAppsList.getAdapter() != null
                || moreApps.binding.noDataText.getVisibility() == View.VISIBLE || toast() != null);
        return moreApps;
    }

    @Test
    public void installingAMoreAppEarnsItsPointsOnce() throws Exception {
        BackendStub.Account account = loggedIn("9876543210", 0);
        HomeActivity home = homeWithTasks();
        MoreAppsActivity moreApps = openMoreApps();
        View quiz = laidOut(moreApps.binding.moreAppsList).getChildAt(0);
        assertEquals("Quiz", ((TextView) quiz.findViewById(R.id.tvAppName)).getText().toString());
        assertEquals("Install Points : 15", ((TextView) quiz.findViewById(R.id.tvPoint)).getText().toString());
        assertEquals(View.VISIBLE, quiz.findViewById(R.id.tvPoint).getVisibility());

        // Quiz is not installed, so the tap opens its market page, finishes More Apps and marks an
        // install reward pending.
        click(quiz);
        assertEquals("market://details?id=com.example.quiz", nextStarted(moreApps).getDataString());
        assertTrue(moreApps.isFinishing());
        assertTrue(AppFlags.isInstallRewardPending);

        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.quiz"));
        // The package-added broadcast for the pending package credits 15 points in the backend and
        // in prefs, then clears the flag.
        app.sendBroadcast(added);
        waitFor(() -> !AppFlags.isInstallRewardPending);
        assertEquals(15, account.points);
        assertEquals(15, PrefsHelper.getTotalPoints());
        app.sendBroadcast(added);
        // A repeat broadcast with no reward pending earns nothing; waitFor with a true condition
        // only runs the looper for a second so any handling has finished.
        waitFor(() -> true);
        assertEquals(15, account.points);

        MoreAppsActivity again = openMoreApps();
        // Once the app is rewarded, its points label is hidden but keeps its space.
        assertEquals(View.INVISIBLE, laidOut(again.binding.moreAppsList).getChildAt(0).findViewById(R.id.tvPoint).getVisibility());
    }

    @Test
    public void installedAppOpensAndEmptyOrRefusedListsShowTheirState() throws Exception {
        loggedIn("9876543210", 0);
        // Installing a package with a main launcher activity lets the package manager report it
        // installed and resolve a launch intent for it.
        PackageInfo notes = new PackageInfo();
        notes.packageName = "com.example.notes";
        shadowOf(app.getPackageManager()).installPackage(notes);
        ComponentName main = new ComponentName("com.example.notes", "com.example.notes.Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
        MoreAppsActivity moreApps = openMoreApps();
        assertTrue(moreApps.apps.get(1).installed);
        assertFalse(moreApps.apps.get(0).installed);
        // An installed app opens its launcher activity, More Apps stays open and no reward is
        // pending.
        click(laidOut(moreApps.binding.moreAppsList).getChildAt(1));
        assertEquals(main, nextStarted(moreApps).getComponent());
        assertFalse(moreApps.isFinishing());
        assertFalse(AppFlags.isInstallRewardPending);

        // Index 1 goes before index 0 so that the first two original entries are removed; removing
        // 0 first would shift the list and drop the original third entry instead.
        backend.moreApps.remove(1);
        backend.moreApps.remove(0);
        assertEquals(View.VISIBLE, openMoreApps().binding.noDataText.getVisibility());

        PrefsHelper.setStringPref("user_id", "42");
        openMoreApps();
        assertEquals(app.getString(R.string.label_please_try_again_later), toast());
    }

    NotificationActivity openNotifications() throws Exception {
        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        waitFor(() -> notifications.binding.notificationList.getAdapter() != null
                || notifications.binding.noDataText.getVisibility() == View.VISIBLE);
        return notifications;
    }

    @Test
    public void linkNotificationShowsItsMessageAndPlainOneDoesNothing() throws Exception {
        NotificationActivity notifications = openNotifications();
        RecyclerView list = laidOut(notifications.binding.notificationList);
        TextView link = list.getChildAt(0).findViewById(R.id.tvLink);
        // The first notification is a link, drawn cyan and held to one line.
        assertEquals(ContextCompat.getColor(app, R.color.colorCyan), link.getCurrentTextColor());
        assertEquals(1, link.getMaxLines());
        // a holder that showed a link, reused for a plain notification, shows all its lines
        list.getAdapter().bindViewHolder(list.getChildViewHolder(list.getChildAt(0)), 1);
        assertEquals(Integer.MAX_VALUE, link.getMaxLines());
        // Binding the holder back to position 0 restores the link row before the clicks below.
        list.getAdapter().bindViewHolder(list.getChildViewHolder(list.getChildAt(0)), 0);
        assertEquals(ContextCompat.getColor(app, R.color.colorBlack),
                ((TextView) list.getChildAt(1).findViewById(R.id.tvLink)).getCurrentTextColor());
        click(list.getChildAt(1));
        // A plain notification's tap shows no dialog; a link's tap shows one titled with its
        // message.
        assertNull(shownDialog());
        click(list.getChildAt(0));
        assertEquals("Follow the channel for new tasks.",
                ((TextView) shownDialog().findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void emptyOrFailedNotificationsShowNoData() throws Exception {
        // The entries are copied, removed one by one from the front, and later restored, so the
        // second load fails on the shut-down server rather than on an empty list.
        JsonArray all = backend.notifications.deepCopy();
        while (backend.notifications.size() > 0) {
            backend.notifications.remove(0);
        }
        assertEquals(View.GONE, openNotifications().binding.notificationList.getVisibility());
        backend.notifications.addAll(all);
        backend.server.shutdown();
        assertEquals(View.VISIBLE, openNotifications().binding.noDataText.getVisibility());
    }
}
