/*
 * Lists promoted apps from the server in a two-column grid and marks which of them are already
 * installed. loadApps fetches the list with the stored auth key, user id and device values, then
 * compares each package name with the device's installed packages before the adapter is made. A
 * tap opens an installed app; for an app that is not installed, it records the package in AppFlags
 * as a pending install reward and sends the user to the store. AppFlags is shared static state: it
 * is cleared on every create and set only by a tap on an app that is not installed.
 */
package com.evravio.sackar.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import app.adapter.MoreAppsAdapter;
import app.base.BaseActivity;
import app.binding.MoreAppsBindingBase;
import app.listener.ItemClickListener;
import app.model.MoreAppsModels;
import network.api.ApiService;
import app.util.AppFlags;
import app.util.PrefsHelper;
import app.util.ToastMessage;

import com.evravio.sackar.ArrowPay;
import com.evravio.sackar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class MoreAppsActivity extends BaseActivity implements ItemClickListener {

    public MoreAppsBindingBase binding;
    public ArrayList<MoreAppsModels.MoreApp> apps;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_apps);
        apps = new ArrayList<>();

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Clearing the flags here means any pending reward left by an earlier visit is dropped
        // whenever this screen is created again.
        AppFlags.isInstallRewardPending = false;
        AppFlags.installRewardPackage = "";

        setupSecondaryContainer(binding.rlContainer2);
        setupContainer(binding.rlContainer);

        loadApps();
    }

    @Override
    public void onItemClick(int position) {
        // installed is the value computed in loadApps, so the choice follows the package list as
        // it was when the apps loaded, not the device's current state.
        if (apps.get(position).installed) {
            AppFlags.isInstallRewardPending = false;
            openApp(apps.get(position).packageName);
        } else {
            // The flag and package stay set after finish() for whichever code reads AppFlags next;
            // this screen clears them only on its next create.
            AppFlags.isInstallRewardPending = true;
            AppFlags.installRewardPackage = apps.get(position).packageName;
            openPlayStore(apps.get(position).id);
            finish();
        }
    }

    public final void loadApps() {
        if (ArrowPay.isNetworkConnected()) {
            showLoading();

            ApiService apiService = ArrowPay.buildRetrofit().create(ApiService.class);
            Call<MoreAppsModels> call = apiService.getMoreApps(
                    PrefsHelper.getStringPref("authKey"),
                    PrefsHelper.getStringPref("user_id"),
                    PrefsHelper.getStringPref("user_device_id"),
                    PrefsHelper.getStringPref("user_imei_number")
            );
            call.enqueue(new Callback<MoreAppsModels>() {
                @Override
                public void onResponse(Call<MoreAppsModels> call, Response<MoreAppsModels> response) {
                    hideLoading();
                    MoreAppsModels result = response.body();

                    // The status is read only when a body is present. An empty app list is not
                    // treated as an error: it shows the no-data text instead of a toast.
                    if (result != null && result.status.equalsIgnoreCase("ok")) {
                        if (result.apps != null && result.apps.size() > 0) {
                            binding.moreAppsList.setVisibility(View.VISIBLE);
                            binding.noDataText.setVisibility(View.GONE);

                            apps.addAll(result.apps);

                            ArrayList<String> installedPackages = getInstalledPackageNames();

                            // Mark the apps that are already installed on the device
                            for (int i = 0; i < apps.size(); i++) {
                                // Each entry is reset before the scan, and the inner loop does not
                                // stop at a match, so an app ends up installed when any installed
                                // package equals its name ignoring case. For example, com.a.b
                                // matches COM.A.B.
                                apps.get(i).installed = false;

                                for(int j=0; j<installedPackages.size(); j++){
                                    if(apps.get(i).packageName.equalsIgnoreCase(installedPackages.get(j))){
                                        apps.get(i).installed = true;
                                    }
                                }
                            }

                            // The layout manager and adapter are attached only after marking, so
                            // the first bind already shows the installed state.
                            binding.moreAppsList.setLayoutManager(new GridLayoutManager(MoreAppsActivity.this, 2));
                            binding.moreAppsList.setAdapter(new MoreAppsAdapter(MoreAppsActivity.this, apps, MoreAppsActivity.this));
                        } else {
                            binding.moreAppsList.setVisibility(View.GONE);
                            binding.noDataText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        new ToastMessage(getString(R.string.label_please_try_again_later));
                    }
                }

                @Override
                public void onFailure(Call<MoreAppsModels> call, Throwable t) {
                    hideLoading();
                    new ToastMessage("Failed");
                }
            });
        } else {
            new ToastMessage(getString(R.string.label_check_internet));
        }
    }
}
