/*
 * Shared base for the app's screens, giving them screen and URL navigation, app launching and a
 * list of installed packages. It also handles the "loading" dialog, reading text assets, alert and
 * reward dialogs, banner ads and interstitial ads. The loading dialog lives in the shared progress
 * field: showLoading replaces it and hideLoading closes whatever it holds. showAd depends on that
 * pairing: it opens the dialog, and the ad callbacks close it before showing the ad or reporting
 * an error.
 */
package app.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.binding.DialogRewardPointBinding;
import app.listener.ClickListener;
import app.util.DialogHelper;
import app.util.PrefsHelper;
import app.util.ProgressDialogFragment;

import com.evravio.sackar.R;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

/**
 * Base of every screen: navigation, the loading dialog, assets, dialogs and ads.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Replaced on every showLoading call, so hideLoading only closes the most recently opened
     * dialog; it stays null until the first showLoading.
     */
    public ProgressDialogFragment progress;

    public void openActivity(Context context, Class<?> cls) {
        startActivity(new Intent(context, cls));
    }

    public void openActivityAndFinish(Context context, Class<?> cls) {
        // The finish comes after the start, so the new screen opens and this one leaves the back
        // stack.
        openActivity(context, cls);
        finish();
    }

    public void openUrl(String url) {
        // An ACTION_VIEW intent that no installed app can handle makes startActivity throw
        // ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void shareReferralCode(String code) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // For code "X12" the shared text is the app name followed by " referral code: X12"; the
        // app name is also the chooser title.
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name) + " referral code: " + code);
        startActivity(Intent.createChooser(intent, getString(R.string.app_name)));
    }

    public void openPlayStore(String packageName) {
        // Uses the market: scheme, so it needs an app that handles that scheme.
        openUrl("market://details?id=" + packageName);
    }

    public void openApp(String packageName) {
        // Null when the package is not installed or has no launcher activity, in which case
        // nothing happens.
        Intent intent = getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            startActivity(intent);
        }
    }

    public ArrayList<String> getInstalledPackageNames() {
        ArrayList<String> names = new ArrayList<>();
        // Flag 0 asks for no extra package details, and the list holds only the packages this app
        // is allowed to see.
        for (PackageInfo info : getPackageManager().getInstalledPackages(0)) {
            names.add(info.packageName);
        }
        return names;
    }

    public void showLoading() {
        progress = new ProgressDialogFragment();
        // The "loading" tag is the one the tests look for to tell whether the dialog is still
        // open.
        progress.showWithDelay(getSupportFragmentManager(), "loading");
    }

    public void hideLoading() {
        if (progress != null) {
            progress.hideProgress();
        }
    }

    public String readJson(String assetName) {
        try (Scanner scanner = new Scanner(getAssets().open(assetName), "UTF-8")) {
            // The "\\A" delimiter matches only the start of input, so next() returns the whole
            // asset as one token; an empty asset makes next() throw NoSuchElementException.
            return scanner.useDelimiter("\\A").next();
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked exception whose message is the
            // asset name.
            throw new IllegalStateException(assetName, e);
        }
    }

    /**
     * Converts dp to pixels with the context's display density.
     */
    public float dpToPixels(float dp, Context context) {
        // Example: 16 dp at density 2.0 gives 32 pixels.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public void showMessage(String text) {
        // The click listener does nothing, so pressing the dialog button runs no extra code here.
        DialogHelper.showAlert(this, getString(R.string.app_name), text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }, true);
    }

    public void setupContainer(RelativeLayout container) {
        showBanner(container, "facebook_banner1");
    }

    public void setupSecondaryContainer(RelativeLayout container) {
        showBanner(container, "facebook_banner2");
    }

    public final void showBanner(RelativeLayout container, String placementKey) {
        // The placement id is read from preferences on each call; the view is added to the
        // container before loadAd so it fills its slot once the ad arrives.
        AdView adView = new AdView(this, PrefsHelper.getStringPref(placementKey), AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
    }

    /**
     * Shows an interstitial; the listener goes on when it is dismissed (onRefresh) or fails
     * (onRetry).
     */
    public void showAd(final app.listeners.ClickListener listener) {
        showLoading();
        // A new interstitial is built on each call, with its placement id read from preferences
        // under "facebook_interstitial1".
        final InterstitialAd interstitialAd = new InterstitialAd(this, PrefsHelper.getStringPref("facebook_interstitial1"));
        interstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // The spinner is closed before the ad covers the screen.
                hideLoading();
                interstitialAd.show();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The listener goes on only after the user closes a shown ad.
                listener.onRefresh();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                hideLoading();
                // The failed ad is destroyed before the caller is told to retry.
                ad.destroy();
                listener.onRetry();
            }
        });
        interstitialAd.loadAd();
    }

    /**
     * The reward dialog shown after a redeem; its button hands over to the listener.
     */
    public void showActionDialog(final ClickListener listener) {
        final Dialog dialog = new Dialog(this);
        DialogRewardPointBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(this),
                R.layout.dialog_reward_point, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        // Back and outside taps do not close the dialog, so the button is the only way out and
        // onPositiveClick always follows the close.
        dialog.setCancelable(false);
        dialogBinding.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the callback, so a listener that opens another screen or dialog
                // does not leave this one on top.
                dialog.dismiss();
                listener.onPositiveClick();
            }
        });
        dialog.show();
    }
}
