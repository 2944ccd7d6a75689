/*
 * Fetches the server's notifications with the stored auth key and shows them in a vertical list;
 * tapping one passes its message to showMessage. The notifications list is filled by the response
 * callback and shared with the adapter and with onItemClick, which indexes it by the tapped
 * position. A bad status and a failed request both fall back to the no-data text rather than a
 * toast.
 */
package com.evravio.sackar.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.NotificationAdapter;
import app.base.BaseActivity;
import app.binding.NotificationBindingBase;
import app.listener.ItemClickListener;
import app.model.NotificationModels;
import network.api.ApiService;
import app.util.PrefsHelper;
import app.util.ToastMessage;

import com.evravio.sackar.ArrowPay;
import com.evravio.sackar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;

public class NotificationActivity extends BaseActivity implements ItemClickListener {

    public NotificationBindingBase binding;
    public ArrayList<NotificationModels.NotificationItem> notifications;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification);

        notifications = new ArrayList<>();
        // The request is only queued here. Its callback runs on the main thread after onCreate
        // returns, so the setup below is done before the list is filled.
        loadNotifications();

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setupSecondaryContainer(binding.rlContainer2);
        setupContainer(binding.rlContainer);
    }

    @Override
    public void onItemClick(int position) {
        // position comes from the adapter, which was built on this same list, so it indexes the
        // item that was tapped.
        showMessage(notifications.get(position).message);
    }

    public final void loadNotifications() {
        if (ArrowPay.isNetworkConnected()) {
            showLoading();

            ApiService apiService = ArrowPay.buildRetrofit().create(ApiService.class);
            Call<NotificationModels> call = apiService.getNotifications(
                    PrefsHelper.getStringPref("authKey")
            );
            call.enqueue(new Callback<NotificationModels>() {
                @Override
                public void onResponse(Call<NotificationModels> call, Response<NotificationModels> response) {
                    hideLoading();
                    NotificationModels result = response.body();

                    // Three outcomes share the no-data view: an empty list, a missing body or
                    // non-ok status, and a transport failure. Only a missing network gets a toast.
                    if (result != null && result.status.equalsIgnoreCase("ok")) {
                        if (result.notifications != null && result.notifications.size() > 0) {
                            binding.noDataText.setVisibility(View.GONE);
                            binding.notificationList.setVisibility(View.VISIBLE);

                            notifications.addAll(result.notifications);

                            // The adapter is made with the shared list after it has been filled,
                            // so it sees the fetched items on its first bind.
                            binding.notificationList.setLayoutManager(new LinearLayoutManager(NotificationActivity.this));
                            binding.notificationList.setAdapter(new NotificationAdapter(NotificationActivity.this, notifications, NotificationActivity.this));
                        } else {
                            binding.notificationList.setVisibility(View.GONE);
                            binding.noDataText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.notificationList.setVisibility(View.GONE);
                        binding.noDataText.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onFailure(Call<NotificationModels> call, Throwable t) {
                    hideLoading();
                    binding.notificationList.setVisibility(View.GONE);
                    binding.noDataText.setVisibility(View.VISIBLE);
                }
            });
        } else {
            new ToastMessage(getString(R.string.label_check_internet));
        }
    }
}
