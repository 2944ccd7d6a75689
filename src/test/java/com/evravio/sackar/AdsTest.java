/*
 * Robolectric ad tests. The first taps through screens that start an interstitial, waits until
 * each loading dialog closes, and checks that the screen still responds afterwards. The second
 * checks that a freshly set-up redeem screen has an ad view in both banner containers.
 */
package com.evravio.sackar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.evravio.sackar.activities.HomeActivity;
import com.evravio.sackar.activities.RedeemRewardActivity;
import com.facebook.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * Builds on AppTestBase's helpers: loggedIn, homeWithTasks, click and waitFor.
 */
public class AdsTest extends AppTestBase {

    /** Runs the ad networks' clocks on until the loading dialog of the screen closes. */
    static void waitForAdChain(androidx.fragment.app.FragmentActivity activity) throws Exception {
        // At most 300 steps, each advancing the main looper's clock one second, so up to 300
        // seconds of simulated time, about 15 real seconds of sleeps.
        for (int second = 0; second < 300 && activity.getSupportFragmentManager().findFragmentByTag("loading") != null; second++) {
            // Advances the main looper's clock, so the posted and delayed callbacks of the ad code
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            // The short real pause leaves time for work done off the main thread.
            Thread.sleep(50);
        }
        // The same check is then handed to waitFor once the bounded loop ends.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("loading") == null);
    }

    @Test
    public void interstitialChainFallsThroughAndClosesTheSpinner() throws Exception {
        loggedIn("9876543210", 0);
        HomeActivity home = homeWithTasks();
        click(home.binding.rpIcon);
        // The tap must already have added the "loading" fragment before any waiting.
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("loading") != null);
        waitForAdChain(home);
        click(home.binding.moreIcon);
        // After the ad chain finishes, the home screen must still react: the bottom sheet expands.
        assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED, home.bottomSheet.getState());

        RedeemRewardActivity redeem = Robolectric.buildActivity(RedeemRewardActivity.class,
                new Intent(app, RedeemRewardActivity.class)).setup().get();
        // Waits until the redeem layout is visible before tapping, since the how button is inside
        // it.
        waitFor(() -> redeem.binding.mainLayout.getVisibility() == View.VISIBLE);
        click(redeem.binding.howButton);
        waitForAdChain(redeem);
    }

    @Test
    public void eachScreenGetsItsTwoBanners() throws Exception {
        RedeemRewardActivity redeem = Robolectric.buildActivity(RedeemRewardActivity.class).setup().get();
        // Banners are added during setup, so no waiting is needed before the check.
        assertTrue(redeem.binding.rlContainer.getChildAt(0) instanceof AdView);
        assertTrue(redeem.binding.rlContainer2.getChildAt(0) instanceof AdView);
    }
}
