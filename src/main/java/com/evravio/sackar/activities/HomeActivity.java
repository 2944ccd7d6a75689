/*
 * Home screen that loads the user's task list and app settings from the server, stores the
 * settings in preferences, and shows the tasks in a list with a bottom sheet of menu entries.
 * loadHomeData runs from onCreate and fills the shared tasks list, which row taps, activity
 * results, reward claims and the install receiver later read and mark complete by index. A row tap
 * passes through checkNetworkAndOpenTask, which gates on the stored "wifi" value, and then opens
 * ClickActivity for a result. A receiver registered in onPostCreate watches package installs and,
 * driven by static AppFlags, either verifies a task install (verifyInstall then claimTaskReward)
 * or claims a More Apps reward. The toolbar reward icon shows an interstitial through a Facebook,
 * then AdMob, then AppLovin fallback chain.
 */
package com.evravio.sackar.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.HomeAdapter;
import network.api.ApiService;
import app.base.BaseActivity;
import app.binding.HomeBindingBase;
import app.listener.AppStopListener;
import app.listener.ItemClickListener;
import app.listener.UpdateListener;
import app.model.CheckPointsResponse;
import app.model.GenericResponse;
import app.util.AppFlags;
import app.util.DialogHelper;
import app.util.PrefsHelper;
import app.util.ProgressDialogFragment;
import app.util.ToastMessage;

import androidx.databinding.DataBindingUtil;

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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.evravio.sackar.ArrowPay;
import com.evravio.sackar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

/**
 * Acts as its own ItemClickListener for HomeAdapter and as the UpdateListener and AppStopListener
 * handed to DialogHelper, whose callbacks dialogUpdate and appStop close this screen.
 */
public class HomeActivity extends BaseActivity implements ItemClickListener, UpdateListener, AppStopListener, View.OnClickListener {

    public HomeBindingBase binding;
    /**
     * Body of the latest home response, replaced on every reply to loadHomeData and null when that
     * reply had no body.
     */
    public CheckPointsResponse homeData;
    /**
     * Row positions in this list are the positions used by onItemClick, selectedPosition and the
     * "POSITION" result extra; loadHomeData clears and refills this same object and passes it to
     * each new adapter.
     */
    public ArrayList<CheckPointsResponse.HomeItem> tasks;
    /**
     * Stays null until a load succeeds with mode 3; onActivityResult and claimTaskReward call
     * refreshItem on it.
     */
    public HomeAdapter adapter;
    public BottomSheetBehavior bottomSheet;
    /**
     * Index of the last row passed to startClickActivity, set even when that task is already
     * complete; claimTaskReward reads it both for the task name it sends and for the row it marks,
     * so it refers to whichever row was tapped last.
     */
    public int selectedPosition = 0;
    /**
     * Set by the first back press and cleared 2000 ms later by a posted Runnable; a second press
     * while it is true exits.
     */
    public boolean exitPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tasks = new ArrayList<>();
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view is a child of a
        // CoordinatorLayout carrying a BottomSheetBehavior.
        bottomSheet = BottomSheetBehavior.from(binding.bottomSheet);
        bottomSheet.setHideable(true);
        // The sheet starts hidden; setHideable(true) is what allows the hidden state to be set.
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheet.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(View view, float slideOffset) {
            }

            @Override
            public void onStateChanged(View view, int newState) {
                // The icon resets to "expand less" whenever the sheet settles collapsed.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    binding.moreIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
                }
            }
        });
        // The task list fills only when the asynchronous reply arrives, so listeners set up next
        // can run against an empty list; the redeem entry then sends false.
        loadHomeData();
        setupClickListeners();
    }

    /**
     * Most sheet entries collapse the sheet before acting; the rate-us and logout entries leave it
     * as it is.
     */
    public final void setupClickListeners() {
        binding.rpIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFacebookInterstitial();
            }
        });

        binding.moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every state other than expanded, including the initial hidden one, expands the
                // sheet on tap, so the first tap opens it.
                if (bottomSheet.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                    binding.moreIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_expand_more_black_24dp));
                } else {
                    bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    binding.moreIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
                }
            }
        });

        binding.getPaytmLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collapseSheet();
                // True only when the list is non-empty and every task is complete
                boolean isTaskCompleted = false;
                // Example: taskComplete values 1, 1, 0 set true, true, then false and break,
                // giving false; 1, 1 gives true.
                for (int i = 0; i < tasks.size(); i++) {
                    if (tasks.get(i).taskComplete == 1) {
                        isTaskCompleted = true;
                    } else {
                        isTaskCompleted = false;
                        break;
                    }
                }
                Intent intent = new Intent(HomeActivity.this, RedeemRewardActivity.class);
                // The flag reflects the in-memory list, so it counts rows marked done by
                // onActivityResult or claimTaskReward since the last load.
                intent.putExtra("IS_TASK_COMPLETED", isTaskCompleted);
                startActivity(intent);

            }
        });

        binding.moreAppsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collapseSheet();
                openActivity(HomeActivity.this, MoreAppsActivity.class);
            }
        });

        binding.walletLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collapseSheet();
                openActivity(HomeActivity.this, WalletActivity.class);
            }
        });

        binding.notificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collapseSheet();
                Intent intent = new Intent(HomeActivity.this, NotificationActivity.class);
                intent.putExtra("page", "broadcast");
                startActivity(intent);
            }
        });

        binding.youtubeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collapseSheet();
                // The link is read at tap time from the preference that loadHomeData writes, so it
                // follows the latest successful reply.
                openUrl(PrefsHelper.getStringPref("youtube_url"));
            }
        });

        binding.telegramLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collapseSheet();
                openUrl(PrefsHelper.getStringPref("telegram_url"));
            }
        });

        binding.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                collapseSheet();
                // The referral code is read from stored preferences; nothing in this screen writes
                // it.
                shareReferralCode(PrefsHelper.getStringPref("user_referral_code"));
            }
        });

        binding.rateUsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPlayStore(PrefsHelper.getStringPref("package_name"));
            }
        });

        binding.logoutLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing all preferences removes the auth key, user and device ids every request
                // here sends, along with the settings stored by loadHomeData.
                PrefsHelper.getPrefs().edit().clear().apply();
                openActivityAndFinish(HomeActivity.this, LoginActivity.class);
            }
        });
    }

    /**
     * Satisfies View.OnClickListener; the views wired in setupClickListeners each have their own
     * anonymous listener, so their taps do not arrive here.
     */
    @Override
    public void onClick(View view) {

    }

    public final void collapseSheet() {
        // Acts only on an expanded sheet; a hidden or already collapsed sheet and its icon are
        // left untouched.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            binding.moreIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
        }
    }


    public final void loadHomeData() {
        // Without a connection only a toast is shown and the current list and layout stay as they
        // are.
        if (ArrowPay.isNetworkConnected()) {
            ProgressDialogFragment progress = new ProgressDialogFragment();
            progress.showWithDelay(getSupportFragmentManager(), "tag");
            // The request sends the stored auth key, user id, device id and IMEI number, all read
            // from preferences.
            ArrowPay.buildRetrofit().create(ApiService.class).getCheckPointsDetails(PrefsHelper.getStringPref("authKey"),
                    PrefsHelper.getStringPref("user_id"),
                    PrefsHelper.getStringPref("user_device_id"),
                    PrefsHelper.getStringPref("user_imei_number")
            ).enqueue(new Callback<CheckPointsResponse>() {
                @Override
                public void onResponse(Call<CheckPointsResponse> call, Response<CheckPointsResponse> response) {
                    // The progress dialog is hidden first in both callbacks, so it is gone before
                    // any alert or toast appears.
                    progress.hideProgress();
                    homeData = response.body();
                    // A null body or a status other than "ok" (compared ignoring case) hides the
                    // home layout and shows a retry toast.
                    if (homeData != null && homeData.status.equalsIgnoreCase("ok")) {
                        if (!TextUtils.isEmpty(homeData.totalPoints)) {
                            // Total points are stored only when the field is non-empty; otherwise
                            // the previous total is kept.
                            PrefsHelper.setTotalPoints(Integer.parseInt(homeData.totalPoints));
                        }
                        // These settings are written before the errorCode check, so values such as
                        // "wifi" and "package_name" are refreshed even when the reply leads to the
                        // stop or update alert.
                        PrefsHelper.setStringPref("day_count", homeData.dayCount);
                        PrefsHelper.setIntPref("is_redeem_today", Integer.parseInt(homeData.isRedeemToday));
                        PrefsHelper.setStringPref("package_name", homeData.packageName);
                        PrefsHelper.setStringPref("facebook_url", homeData.facebookUrl);
                        PrefsHelper.setStringPref("twitter_url", homeData.twitterUrl);
                        PrefsHelper.setStringPref("instagram_url", homeData.instagramUrl);
                        PrefsHelper.setStringPref("youtube_url", homeData.youtubeUrl);
                        PrefsHelper.setStringPref("telegram_url", homeData.telegramUrl);
                        PrefsHelper.setStringPref("whatsapp_number", homeData.whatsappNumber);
                        PrefsHelper.setStringPref("wifi", homeData.wifi);
                        // An errorCode of 0 continues; any other number shows the stop alert,
                        // whose appStop callback finishes this screen.
                        if (Integer.parseInt(homeData.errorCode) == 0) {
                            // An empty mode counts as 1. Example: "" gives 1 and "2" gives 2, both
                            // leading to the update alert; only "3" shows the task list.
                            int appStatus = TextUtils.isEmpty(homeData.mode) ? 1 : Integer.parseInt(homeData.mode);
                            if (3 == appStatus) {
                                if (!TextUtils.isEmpty(homeData.totalPoints)) {
                                    PrefsHelper.setTotalPoints(Integer.parseInt(homeData.totalPoints));
                                }
                                PrefsHelper.setStringPref("banner1", homeData.banner1);
                                PrefsHelper.setStringPref("banner2", homeData.banner2);
                                // The "interstitial3" and "facebook_interstitial3" values stored
                                // here are the ad units read by showAdMobInterstitial and
                                // showFacebookInterstitial.
                                PrefsHelper.setStringPref("interstitial1", homeData.interstitial1);
                                PrefsHelper.setStringPref("interstitial2", homeData.interstitial2);
                                PrefsHelper.setStringPref("interstitial3", homeData.interstitial3);
                                PrefsHelper.setStringPref("rewarded1", homeData.rewarded1);
                                PrefsHelper.setStringPref("rewarded2", homeData.rewarded2);
                                PrefsHelper.setStringPref("appId", homeData.appId);
                                PrefsHelper.setStringPref("facebook_banner1", homeData.facebookBanner1);
                                PrefsHelper.setStringPref("facebook_banner2", homeData.facebookBanner2);
                                PrefsHelper.setStringPref("facebook_interstitial1", homeData.facebookInterstitial1);
                                PrefsHelper.setStringPref("facebook_interstitial2", homeData.facebookInterstitial2);
                                PrefsHelper.setStringPref("facebook_interstitial3", homeData.facebookInterstitial3);
                                PrefsHelper.setStringPref("facebook_native1", homeData.facebookNative1);
                                PrefsHelper.setStringPref("facebook_native2", homeData.facebookNative2);
                                PrefsHelper.setStringPref("facebook_native_banner1", homeData.facebookNativeBanner1);
                                PrefsHelper.setStringPref("facebook_native_banner2", homeData.facebookNativeBanner2);
                                // Replacing the contents drops completion marks set locally since
                                // the last load, so the server's taskComplete values win on every
                                // reload.
                                tasks.clear();
                                tasks.addAll(homeData.tasks);
                                // canScrollVertically returning false turns off the RecyclerView's
                                // own vertical scrolling.
                                binding.homeList.setLayoutManager(new LinearLayoutManager(HomeActivity.this) {
                                    @Override
                                    public boolean canScrollVertically() {
                                        return false;
                                    }
                                });
                                // A new adapter is built on every successful load and gets this
                                // activity as its click listener, so row taps reach onItemClick.
                                adapter = new HomeAdapter(HomeActivity.this, tasks, HomeActivity.this);
                                binding.homeList.setAdapter(adapter);
                                binding.homeLayout.setVisibility(View.VISIBLE);
                            } else {
                                // The update alert calls back into dialogUpdate.
                                DialogHelper.showUpdateAlert(HomeActivity.this, getString(R.string.app_name),
                                        getString(R.string.label_download_app), HomeActivity.this);
                            }
                        } else {
                            DialogHelper.showAppStopAlert(HomeActivity.this, getString(R.string.app_name),
                                    getString(R.string.label_technical_issue), HomeActivity.this);
                        }
                    } else {
                        binding.homeLayout.setVisibility(View.GONE);
                        new ToastMessage(getString(R.string.label_please_try_again_later));
                    }
                }

                @Override
                public void onFailure(Call<CheckPointsResponse> call, Throwable t) {
                    // A network failure hides the layout silently, with no toast, unlike a bad
                    // reply.
                    progress.hideProgress();
                    binding.homeLayout.setVisibility(View.GONE);
                }
            });
        } else {
            new ToastMessage(getString(R.string.label_check_internet));
        }
    }


    @Override
    public void dialogUpdate(View view) {
        // Finishes this screen, then opens the store page for the package name stored by the last
        // load.
        finish();
        openPlayStore(PrefsHelper.getStringPref("package_name"));
    }

    @Override
    public void appStop(View view) {
        finish();
    }

    public final void startClickActivity(String eventName, int position) {
        collapseSheet();
        // Stored before the completion check, so even a tap on a finished task moves the position
        // claimTaskReward will use.
        selectedPosition = position;
        if (tasks.get(position).taskComplete == 1) {
            new ToastMessage(R.string.label_task_completed);
        } else {
            Intent intent = new Intent(HomeActivity.this, ClickActivity.class);
            intent.putExtra("type", eventName);
            intent.putExtra("NAME", tasks.get(position).name);
            intent.putExtra("POSITION", position);
            // The limit and impression fields are strings in the response and are sent on as ints.
            intent.putExtra("LIMIT", Integer.parseInt(tasks.get(position).limit));
            intent.putExtra("IS_TASK_COMPLETE", tasks.get(position).taskComplete);
            intent.putExtra("IS_IMPRESSION", Integer.parseInt(tasks.get(position).impression));
            // Request code 1 is the one onActivityResult checks for.
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result of RESULT_OK for request code 1 is handled; other codes and cancelled
        // results change nothing.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // A result with no "POSITION" extra yields -1, which the check below ignores.
            int position = data.getIntExtra("POSITION", -1);
            if (position >= 0) {
                // The row is marked done locally with no server call; the next loadHomeData
                // replaces it with the server's value.
                tasks.get(position).taskComplete = 1;
                adapter.refreshItem(position);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // An expanded sheet takes the first back press and is collapsed instead of leaving.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            binding.moreIcon.setImageDrawable(getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
        } else {
            if (exitPending) {
                super.onBackPressed();
                return;
            }
            // Example: a press at 0 s sets the flag and shows the toast, a press at 1.5 s exits,
            // while a press at 2.5 s finds the flag cleared and starts over.
            exitPending = true;
            new ToastMessage("Press again to close " + getString(R.string.app_name));
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        }
    }

    @Override
    public void onItemClick(int position) {
        // Position 0 maps to "Click" and position 2 to "Click2"; the name is passed to
        // ClickActivity as "type".
        String eventName = position != 0 ? "Click" + position : "Click";
        checkNetworkAndOpenTask(eventName, position);
    }

    public final void checkNetworkAndOpenTask(String eventName, int position) {
        // "wifi" = "0": mobile data is required; "1": any connection is allowed
        if (PrefsHelper.getStringPref("wifi").equalsIgnoreCase("0")) {
            if (!ArrowPay.isMobileConnected()) {
                DialogHelper.showAlert(HomeActivity.this, getString(R.string.app_name),
                        getString(R.string.label_mobile_connection), this, true);
                return;
            }
        } else if (!PrefsHelper.getStringPref("wifi").equalsIgnoreCase("1")) {
            // Any stored value other than "0" or "1" ends here without a message and without
            // opening the task.
            return;
        }
        // Reached with mobile data on for "0", or with any connection for "1".
        startClickActivity(eventName, position);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Registered once, until onDestroy, so package installs are seen also while a task or the
        // store is in front of this screen.
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PACKAGE_ADDED");
        filter.addDataScheme("package");
        // Paired with unregisterReceiver in onDestroy; the receiver is a field, so the same
        // instance is registered and removed.
        registerReceiver(installReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(installReceiver);
    }

    // Reacts to newly installed packages for pending install tasks
    public BroadcastReceiver installReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The data is a "package:" URI; for "package:com.example.app" the replace leaves
            // "com.example.app".
            String packageName = intent.getData().toString();
            packageName = packageName.replace("package:", "");
            // Both reward checks below run independently, so one install can trigger a task check
            // and a More Apps claim.
            if (!TextUtils.isEmpty(packageName)) {
                // AppFlags.isTaskRewardPending marks a pending task install. It is cleared in
                // claimTaskReward once points are granted, so later installs do not claim again.
                if (AppFlags.isTaskRewardPending)
                    verifyInstall(packageName);
                // A More Apps reward is claimed only when the installed package matches the stored
                // AppFlags.installRewardPackage, ignoring case.
                if (AppFlags.isInstallRewardPending && !TextUtils.isEmpty(AppFlags.installRewardPackage) && AppFlags.installRewardPackage.equalsIgnoreCase(packageName))
                    claimInstallReward(packageName);
            }
        }
    };

    /**
     * Reports the task at selectedPosition as earned. On "ok" the stored total is replaced by the
     * server's points value rather than added to, the row is marked and refreshed, and the pending
     * flag is cleared; on any failure the flag stays set, so the next install broadcast tries
     * again.
     */
    public final void claimTaskReward() {
        if (ArrowPay.isNetworkConnected()) {
            ArrowPay.buildRetrofit().create(ApiService.class).earnPoints(PrefsHelper.getStringPref("authKey"),
                    tasks.get(selectedPosition).name,
                    PrefsHelper.getStringPref("user_id"),
                    PrefsHelper.getStringPref("user_device_id"),
                    PrefsHelper.getStringPref("user_imei_number")
            ).enqueue(new Callback<GenericResponse>() {
                @Override
                public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                    GenericResponse data = response.body();
                    if (data != null && data.status.equalsIgnoreCase("ok")) {
                        PrefsHelper.setTotalPoints(Integer.parseInt(data.points));
                        tasks.get(selectedPosition).taskComplete = 1;
                        adapter.refreshItem(selectedPosition);
                        AppFlags.isTaskRewardPending = false;
                    } else {
                        // response.message() is the HTTP reason phrase; it is shown when present,
                        // otherwise the generic retry text.
                        if (TextUtils.isEmpty(response.message())) {
                            new ToastMessage(getString(R.string.label_please_try_again_later));
                        } else {
                            new ToastMessage(response.message());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GenericResponse> call, Throwable t) {
                    new ToastMessage(getString(R.string.label_please_try_again_later));
                }
            });
        } else {
            new ToastMessage(getString(R.string.label_check_internet));
        }
    }

    /**
     * Sends the installed package name, whatever it is, without comparing it to the task; only an
     * "ok" reply goes on to claimTaskReward, so a task credit takes two requests in that order.
     */
    public final void verifyInstall(String packageName) {
        if (ArrowPay.isNetworkConnected()) {
            ArrowPay.buildRetrofit().create(ApiService.class).recordPackageClick(PrefsHelper.getStringPref("authKey"),
                    packageName,
                    PrefsHelper.getStringPref("user_id"),
                    PrefsHelper.getStringPref("user_device_id"),
                    PrefsHelper.getStringPref("user_imei_number")
            ).enqueue(new Callback<GenericResponse>() {
                @Override
                public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                    GenericResponse data = response.body();
                    if (data != null && data.status.equalsIgnoreCase("ok")) {
                        new ToastMessage("App Install");
                        claimTaskReward();
                    } else {
                        if (TextUtils.isEmpty(response.message())) {
                            new ToastMessage(getString(R.string.label_please_try_again_later));
                        } else {
                            new ToastMessage(response.message());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GenericResponse> call, Throwable t) {
                    new ToastMessage("App Not Install");
                }
            });
        } else {
            new ToastMessage(getString(R.string.label_check_internet));
        }
    }

    /**
     * Claims the More Apps reward for the matched package. On "ok" the stored total is replaced by
     * the server's points and both flags are reset, so later installs of that package do not
     * match; on failure the flags stay and a later install of the same package retries.
     */
    public final void claimInstallReward(String packageName) {
        if (ArrowPay.isNetworkConnected()) {
            ArrowPay.buildRetrofit().create(ApiService.class).recordMoreAppsClick(PrefsHelper.getStringPref("authKey"),
                    PrefsHelper.getStringPref("user_id"),
                    PrefsHelper.getStringPref("user_device_id"),
                    PrefsHelper.getStringPref("user_imei_number"),
                    packageName
            ).enqueue(new Callback<GenericResponse>() {
                @Override
                public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                    GenericResponse data = response.body();
                    if (data != null && data.status.equalsIgnoreCase("ok")) {
                        PrefsHelper.setTotalPoints(Integer.parseInt(data.points));
                        AppFlags.isInstallRewardPending = false;
                        AppFlags.installRewardPackage = "";
                        new ToastMessage("App Install");
                    } else {
                        new ToastMessage(getString(R.string.label_please_try_again_later));
                    }
                }

                @Override
                public void onFailure(Call<GenericResponse> call, Throwable t) {
                    new ToastMessage(getString(R.string.label_please_try_again_later));
                }
            });
        } else {
            new ToastMessage(getString(R.string.label_check_internet));
        }
    }

    // Second fallback: falls through to AppLovin when this ad fails to load
    public final void showAdMobInterstitial() {
        final com.google.android.gms.ads.InterstitialAd interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        // Uses the AdMob unit id stored as "interstitial3" by loadHomeData.
        interstitialAd.setAdUnitId(PrefsHelper.getStringPref("interstitial3"));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // AppLovin is the last step; a failure there only hides the loading indicator.
                showAppLovinAd();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The loading indicator shown at the start of the chain is hidden here before the
                // ad is shown.
                hideLoading();
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }
        });
    }

    public final void showAppLovinAd() {
        // Uses the AppLovin SDK instance and no ad unit from preferences; every load and display
        // callback below only hides the loading indicator.
        AppLovinInterstitialAdDialog dialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this), this);
        dialog.setAdLoadListener(new AppLovinAdLoadListener() {
            @Override
            public void adReceived(AppLovinAd ad) {
                hideLoading();
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                hideLoading();
            }
        });

        dialog.setAdDisplayListener(new AppLovinAdDisplayListener() {
            @Override
            public void adDisplayed(AppLovinAd ad) {
                hideLoading();
            }

            @Override
            public void adHidden(AppLovinAd ad) {
                hideLoading();
            }
        });
        dialog.show();
    }

    // First choice: falls back to AdMob when this ad fails to load
    public final void showFacebookInterstitial() {
        // The loading indicator starts here and is hidden by whichever network in the chain
        // reports first.
        showLoading();
        // Uses the Facebook unit id stored as "facebook_interstitial3" by loadHomeData.
        final InterstitialAd interstitialAd = new InterstitialAd(this, PrefsHelper.getStringPref("facebook_interstitial3"));
        interstitialAd.setAdListener(new AbstractAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);

            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                hideLoading();
                if (interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                // The failed ad is destroyed before the chain moves on to AdMob.
                ad.destroy();
                showAdMobInterstitial();
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
            }
        });
        // Loaded once the listener is attached, so an error reported at once still reaches it.
        interstitialAd.loadAd();
    }

}
