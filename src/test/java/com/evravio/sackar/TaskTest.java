/*
 * Drives the task flow under Robolectric: tapping rows in HomeActivity, the extras handed to
 * ClickActivity, paging through a task's stories, the point claim that follows, and claims set off
 * by a package-added broadcast. Each test starts with loggedIn, whose returned BackendStub.Account
 * lets it check points and recorded packages afterwards, and backend.server gives the request
 * counts. AppFlags.isTaskRewardPending and PrefsHelper are static state that the tests set or read
 * between steps.
 */
package com.evravio.sackar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.util.AppFlags;
import app.util.PrefsHelper;
import backend.BackendStub;

import com.evravio.sackar.activities.ClickActivity;
import com.evravio.sackar.activities.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class TaskTest extends AppTestBase {

    /**
     * Builds ClickActivity from the given intent, runs setup(), and passes through waitFor once
     * before the caller reads the screen.
     */
    ClickActivity openTask(Intent intent) throws Exception {
        ClickActivity task = Robolectric.buildActivity(ClickActivity.class, intent).setup().get();
        waitFor(() -> true);
        return task;
    }

    @Test
    public void tappingATaskOpensItWithItsValues() throws Exception {
        loggedIn("9876543210", 0);
        HomeActivity home = homeWithTasks();
        // Index 2 is the Install task in the list home loads; its LIMIT of 2 and IS_IMPRESSION of
        // 0 are the values ClickActivity later reads.
        home.onItemClick(2);
        Intent intent = nextStarted(home);
        assertEquals(ClickActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Install", intent.getStringExtra("NAME"));
        // POSITION carries the tapped index, which HomeActivity gets back in the result and uses
        // to mark that row complete.
        assertEquals(2, intent.getIntExtra("POSITION", -1));
        assertEquals(2, intent.getIntExtra("LIMIT", -1));
        assertEquals(0, intent.getIntExtra("IS_TASK_COMPLETE", -1));
        assertEquals(0, intent.getIntExtra("IS_IMPRESSION", -1));
    }

    @Test
    public void wifiGateAndCompletedTask() throws Exception {
        loggedIn("9876543210", 0);
        // check_points_details copies every settings entry into its answer, so a wifi of "0" set
        // before homeWithTasks reaches the app; with it, a tap while not on mobile starts nothing
        // and shows the mobile-connection dialog.
        backend.settings.addProperty("wifi", "0");
        HomeActivity home = homeWithTasks();
        home.onItemClick(0);
        assertNull(nextStarted(home));
        assertEquals(app.getString(R.string.label_mobile_connection),
                ((TextView) shownDialog().findViewById(R.id.tvTitle)).getText().toString());
        connect(ConnectivityManager.TYPE_MOBILE);
        home.onItemClick(0);
        assertEquals(ClickActivity.class.getName(), nextStarted(home).getComponent().getClassName());

        // Only the local row is marked complete, not the backend; that alone makes the tap end in
        // a toast rather than a new activity.
        home.tasks.get(1).taskComplete = 1;
        home.onItemClick(1);
        assertNull(nextStarted(home));
        assertEquals(app.getString(R.string.label_task_completed), toast());
    }

    /**
     * Builds the same extras HomeActivity sends, so ClickActivity can be opened without a home
     * screen; only LIMIT, IS_TASK_COMPLETE and IS_IMPRESSION vary between tests.
     */
    Intent taskIntent(int limit, int complete, int impression) {
        return new Intent(app, ClickActivity.class).putExtra("NAME", "Story").putExtra("POSITION", 0)
                .putExtra("LIMIT", limit).putExtra("IS_TASK_COMPLETE", complete).putExtra("IS_IMPRESSION", impression);
    }

    @Test
    public void doingATaskPagesThroughStoriesAndEarnsItsPointsAfterTheAd() throws Exception {
        BackendStub.Account account = loggedIn("9876543210", 5);
        HomeActivity home = homeWithTasks();
        // With LIMIT 3 the pager has 3 pages, and IS_IMPRESSION 1 takes the path where the last
        // page leads to the ad.
        ClickActivity task = openTask(taskIntent(3, 0, 1));
        assertEquals("Story", task.binding.titleText.getText().toString());
        assertEquals(3, task.binding.pager.getAdapter().getCount());
        String title = ((TextView) task.binding.pager.findViewById(R.id.tvViewPager)).getText().toString();
        // The first page's title must appear as a quoted string in story.json, read through
        // readJson.
        assertTrue(task.readJson("story.json").contains("\"" + title + "\""));
        // Index 2 is the last of the 3 pages; reaching it is what starts the ad and then the
        // claim.
        task.binding.pager.setCurrentItem(2);
        // the ad fails here, as no ad network answers, and the points are claimed
        waitFor(task::isFinishing);
        // 5 starting points plus the task's 10 give 15; earn_points answers the new total, and
        // PrefsHelper holds that same total.
        assertEquals(15, account.points);
        assertEquals(15, PrefsHelper.getTotalPoints());
        assertEquals(Activity.RESULT_OK, shadowOf(task).getResultCode());
        Intent result = shadowOf(task).getResultIntent();
        assertEquals(0, result.getIntExtra("POSITION", -1));
        // Feeding the result back marks the row at the returned POSITION, here 0, as complete.
        home.onActivityResult(1, Activity.RESULT_OK, result);
        assertEquals(1, home.tasks.get(0).taskComplete);
    }

    @Test
    public void limitFallbackCompletedTaskAndRewardLayout() throws Exception {
        loggedIn("9876543210", 0);
        ClickActivity fallback = openTask(taskIntent(1, 0, 1));
        // A LIMIT of 1 is not used as is: the pager falls back to 10 pages.
        assertEquals(10, fallback.binding.pager.getAdapter().getCount());

        ClickActivity completed = openTask(taskIntent(3, 1, 1));
        assertEquals(View.GONE, completed.binding.pager.getVisibility());
        assertEquals(View.VISIBLE, completed.binding.completedText.getVisibility());

        ClickActivity install = openTask(taskIntent(2, 0, 0));
        // With IS_IMPRESSION 0, reaching the last of 2 pages shows the reward layout and sets
        // isTaskRewardPending, and the activity stays open instead of finishing.
        install.binding.pager.setCurrentItem(1);
        waitFor(() -> true);
        assertEquals(View.VISIBLE, install.binding.rewardLayout.getVisibility());
        assertTrue(AppFlags.isTaskRewardPending);
        assertFalse(install.isFinishing());
    }

    @Test
    public void installedPackageClaimsTheSelectedTaskOnce() throws Exception {
        BackendStub.Account account = loggedIn("9876543210", 0);
        HomeActivity home = homeWithTasks();
        home.onItemClick(2);
        // The flag is set by hand, as the install task's last page does, so the broadcast below
        // counts as that task's install.
        AppFlags.isTaskRewardPending = true;
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"));
        app.sendBroadcast(added);
        // The broadcast records the package through click_package and claims the selected task; 0
        // plus its points gives 20, and the flag is cleared afterwards.
        waitFor(() -> home.tasks.get(2).taskComplete == 1);
        assertTrue(account.clickedPackages.contains("com.example.game"));
        assertEquals(20, PrefsHelper.getTotalPoints());
        assertFalse(AppFlags.isTaskRewardPending);

        // a claim that the backend refuses shows its reason
        AppFlags.isTaskRewardPending = true;
        app.sendBroadcast(added);
        // earn_points refuses a second claim on the same day, since completedTasks already holds
        // today's key for the task; the refusal reason appears as a toast and points stay at 20.
        waitFor(() -> "Task already completed".equals(toast()));
        assertEquals(20, account.points);
    }

    @Test
    public void aResumedHomeClaimsOnceAndAClosedOneNotAtAll() throws Exception {
        loggedIn("9876543210", 0);
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Waits until the adapter exists, that is until the home list has been built.
        waitFor(() -> home.adapter != null);
        // A pause and resume before the broadcast; the request count below shows the broadcast is
        // still handled once.
        controller.pause().resume();
        Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game"));
        home.onItemClick(2);
        AppFlags.isTaskRewardPending = true;
        app.sendBroadcast(added);
        waitFor(() -> home.tasks.get(2).taskComplete == 1);
        // home data, the install record and the claim
        assertEquals(3, backend.server.getRequestCount());
        assertEquals("App Install", toast());

        // After destroy, a broadcast with the flag set sends no request, so the count stays at 3.
        controller.destroy();
        AppFlags.isTaskRewardPending = true;
        app.sendBroadcast(added);
        waitFor(() -> true);
        assertEquals(3, backend.server.getRequestCount());
    }
}
