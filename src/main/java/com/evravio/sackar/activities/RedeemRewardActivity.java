/*
 * Shows gift vouchers the user can redeem with points, and runs the redemption. The screen stays
 * hidden until loadRewards returns vouchers. A tap is checked against a once-per-day preference,
 * the IS_TASK_COMPLETED extra and the stored point total before a phone dialog opens, and the
 * number entered there drives redeemReward. A successful redeem saves the server's new point
 * total, marks today as redeemed and opens an action dialog. The help button starts an
 * interstitial chain that tries Facebook, then AdMob, then AppLovin, moving to the next network
 * only when the one before reports an error.
 */
package com.evravio.sackar.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.GiftVoucherAdapter;
import app.base.BaseActivity;
import app.binding.RewardsBindingBase;
import app.listener.ClickListener;
import app.listener.ItemClickListener;
import app.listener.PhoneCallback;
import app.model.GenericResponse;
import app.model.GiftCardListResponse;
import network.api.ApiService;
import app.util.DialogHelper;
import app.util.PrefsHelper;
import app.util.ProgressDialogFragment;
import app.util.ToastMessage;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.evravio.sackar.ArrowPay;
import com.evravio.sackar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class RedeemRewardActivity extends BaseActivity implements ItemClickListener, PhoneCallback, ClickListener {

    public RewardsBindingBase binding;
    public ArrayList<GiftCardListResponse.GiftVoucher> rewards;
    /**
     * Index into rewards of the last tapped voucher. onItemClick writes it, and redeemReward reads
     * it later, after the phone dialog returns.
     */
    public int selectedIndex;
    /**
     * Stays false when the launching intent lacks the extra, and while it is false every
     * redemption is refused.
     */
    public boolean taskCompleted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_redeem_reward);

        Intent intent = getIntent();
        if (intent != null) {
            taskCompleted = intent.getBooleanExtra("IS_TASK_COMPLETED", false);
        }

        rewards = new ArrayList<>();

        // Hidden until a non-empty voucher list arrives; an empty or failed load leaves it hidden.
        binding.mainLayout.setVisibility(View.GONE);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.howButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help button only starts the ad chain; nothing else runs on the tap.
                showFacebookInterstitial();
            }
        });

        loadRewards();

        setupSecondaryContainer(binding.rlContainer2);
        setupContainer(binding.rlContainer);
    }

    @Override
    public void onItemClick(int position) {
        selectedIndex = position;

        // Checks run in order: already redeemed today (any stored value but 0 blocks), task
        // completion, then points. For example, with 500 points and a voucher priced "600",
        // parseInt gives 600 and the low-points toast shows.
        if (PrefsHelper.getIntPref("is_redeem_today") == 0) {
            if (taskCompleted) {
                if (PrefsHelper.getTotalPoints() >= Integer.parseInt(rewards.get(selectedIndex).points)) {
                    // The dialog gets this voucher's type and reports back through
                    // onPhoneNumberEntered, because this activity is passed in as the
                    // PhoneCallback.
                    DialogHelper.showPhoneDialog(this, this, rewards.get(selectedIndex).type);
                } else {
                    new ToastMessage("You not have enough points for redeem.");
                }
            } else {
                new ToastMessage("Please complete the todays all task.");
            }
        } else {
            new ToastMessage("You already Redeem Today. Please try next day.");
        }
    }

    @Override
    public void onPhoneNumberEntered(String mobile) {
        redeemReward(mobile);
    }

    /**
     * Both ClickListener buttons finish the screen, whichever one is pressed.
     */
    @Override
    public void onPositiveClick() {
        finish();
    }

    @Override
    public void onNegativeClick() {
        finish();
    }

    public final void loadRewards() {
        if (ArrowPay.isNetworkConnected()) {
            showLoading();

            ApiService apiService = ArrowPay.buildRetrofit().create(ApiService.class);
            Call<GiftCardListResponse> call = apiService.getGiftCardList(
                    PrefsHelper.getStringPref("authKey")
            );
            call.enqueue(new Callback<GiftCardListResponse>() {
                @Override
                public void onResponse(Call<GiftCardListResponse> call, Response<GiftCardListResponse> response) {
                    hideLoading();
                    GiftCardListResponse result = response.body();

                    if (result != null && result.status.equalsIgnoreCase("ok")) {
                        if (result.vouchers != null && result.vouchers.size() > 0) {
                            binding.mainLayout.setVisibility(View.VISIBLE);

                            rewards.addAll(result.vouchers);

                            // The total shown comes from preferences at load time, not from this
                            // response.
                            binding.totalPointsText.setText("Current Points : " + PrefsHelper.getTotalPoints());

                            binding.giftVoucherList.setLayoutManager(new GridLayoutManager(RedeemRewardActivity.this, 2));
                            binding.giftVoucherList.setAdapter(new GiftVoucherAdapter(RedeemRewardActivity.this, rewards, RedeemRewardActivity.this));
                        } else {
                            new ToastMessage("No Data Available");
                        }
                    } else {
                        new ToastMessage(getString(R.string.label_please_try_again_later));
                    }
                }

                @Override
                public void onFailure(Call<GiftCardListResponse> call, Throwable t) {
                    hideLoading();
                    new ToastMessage("Failed");
                }
            });
        } else {
            new ToastMessage(getString(R.string.label_check_internet));
        }
    }

    public final void redeemReward(String mobile) {
        if (ArrowPay.isNetworkConnected()) {
            final ProgressDialogFragment progress = new ProgressDialogFragment();
            progress.showWithDelay(getSupportFragmentManager(), "tag");

            ApiService apiService = ArrowPay.buildRetrofit().create(ApiService.class);
            // selectedIndex is set by onItemClick before the phone dialog opens. This call uses
            // the voucher's productId, while the dialog was given its type.
            Call<GenericResponse> call = apiService.redeemGiftCard(
                    PrefsHelper.getStringPref("authKey"),
                    rewards.get(selectedIndex).productId,
                    mobile,
                    PrefsHelper.getStringPref("user_id"),
                    PrefsHelper.getStringPref("user_device_id"),
                    PrefsHelper.getStringPref("user_imei_number")
            );
            call.enqueue(new Callback<GenericResponse>() {
                @Override
                public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                    progress.hideProgress();
                    GenericResponse result = response.body();

                    if (result != null && result.status.equalsIgnoreCase("ok")) {
                        // On ok, the server's totalPoints string replaces the local total instead
                        // of the price being subtracted here; for example, a reply of "250" sets
                        // the stored total to 250. is_redeem_today is then set to 1, so
                        // onItemClick refuses any further taps.
                        PrefsHelper.setTotalPoints(Integer.parseInt(result.totalPoints));
                        PrefsHelper.setIntPref("is_redeem_today", 1);

                        binding.totalPointsText.setText("Total Points : " + PrefsHelper.getTotalPoints());
                        new ToastMessage("Redeem successfully");
                        showActionDialog(RedeemRewardActivity.this);
                    } else {
                        new ToastMessage(getString(R.string.label_please_try_again_later));
                    }
                }

                @Override
                public void onFailure(Call<GenericResponse> call, Throwable t) {
                    // On failure the dialog closes and a message shows; the points stay as they
                    // were.
                    progress.hideProgress();
                    new ToastMessage(getString(R.string.label_please_try_again_later));
                }
            });
        } else {
            new ToastMessage(getString(R.string.label_check_internet));
        }
    }

    public final void showAdMobInterstitial() {
        final com.google.android.gms.ads.InterstitialAd interstitial = new com.google.android.gms.ads.InterstitialAd(this);
        // The AdMob unit id is read from the interstitial3 preference on each call.
        interstitial.setAdUnitId(PrefsHelper.getStringPref("interstitial3"));
        interstitial.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

        interstitial.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Falls back to AppLovin when the AdMob ad fails
                showAppLovinInterstitial();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // When AdMob loads, this hides the loading that showFacebookInterstitial showed.
                // If AdMob fails, the loading stays until the AppLovin listeners hide it.
                hideLoading();
                if (interstitial.isLoaded()) {
                    interstitial.show();
                }
            }
        });
    }

    public final void showAppLovinInterstitial() {
        // AppLovin is the last step: its load and display callbacks only hide the loading, and a
        // failure here ends the chain with no ad shown.
        AppLovinInterstitialAdDialog interstitialAdDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);

        interstitialAdDialog.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                hideLoading();
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                hideLoading();
            }
        });


        interstitialAdDialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {
                hideLoading();
            }

            @Override
            public void adHidden(AppLovinAd ad) {
                hideLoading();
            }
        });

        interstitialAdDialog.show();
    }

    public final void showFacebookInterstitial() {
        showLoading();

        // Each call builds a new ad object with the facebook_interstitial3 placement from
        // preferences, so repeated taps start separate loads.
        final InterstitialAd interstitial = new InterstitialAd(this, PrefsHelper.getStringPref("facebook_interstitial3"));
        interstitial.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                hideLoading();
                if (interstitial.isAdLoaded()) {
                    interstitial.show();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                // The failed Facebook ad is destroyed before the fallback, and the loading
                // indicator stays visible while the next network loads.
                ad.destroy();
                // Falls back to AdMob when the Facebook ad fails
                showAdMobInterstitial();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
            }
        });
        // The listener is attached before loadAd() is called, so an error that the SDK reports
        // at once still reaches it.
        interstitial.loadAd();
    }
}
