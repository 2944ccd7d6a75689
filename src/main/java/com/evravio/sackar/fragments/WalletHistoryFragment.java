/*
 * Redeem history screen. It fills its banner slots, and when online it fetches the history with
 * the user's stored credentials under the host's shared loading dialog. It then either fills the
 * list or shows the no-data text. The host must be a BaseActivity, because it supplies both the
 * banners and the loading dialog.
 */
package com.evravio.sackar.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.WalletHistoryAdapter;
import app.base.BaseActivity;
import app.binding.HistoryBaseBinding;
import app.model.RedeemHistoryResponse;
import app.util.PrefsHelper;
import app.util.ToastMessage;
import network.api.ApiService;

import com.evravio.sackar.ArrowPay;
import com.evravio.sackar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Redeem history screen of the wallet; an empty, refused or failed answer shows the no-data text.
 */
public class WalletHistoryFragment extends Fragment {

    /**
     * Set in onCreateView; the request callbacks write to it later.
     */
    public HistoryBaseBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet_history, container, false);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
            }
        });

        ((BaseActivity) getActivity()).setupSecondaryContainer(binding.secondaryContainer);
        ((BaseActivity) getActivity()).setupContainer(binding.container);
        // Runs after the binding exists, so the callbacks can use its views.
        loadHistory();
        return binding.getRoot();
    }

    public final void loadHistory() {
        // Offline, it shows only a toast: the list and the no-data text stay as the layout defines
        // them.
        if (!ArrowPay.isNetworkConnected()) {
            new ToastMessage(getString(R.string.label_check_internet));
            return;
        }
        final BaseActivity activity = (BaseActivity) getActivity();
        // The host's shared dialog, closed in both callbacks.
        activity.showLoading();
        // Credentials come from stored preferences: auth key, user id, device id, IMEI.
        ArrowPay.buildRetrofit().create(ApiService.class).getRedeemHistory(
                PrefsHelper.getStringPref("authKey"),
                PrefsHelper.getStringPref("user_id"),
                PrefsHelper.getStringPref("user_device_id"),
                PrefsHelper.getStringPref("user_imei_number")
        ).enqueue(new Callback<RedeemHistoryResponse>() {
            @Override
            public void onResponse(Call<RedeemHistoryResponse> call, Response<RedeemHistoryResponse> response) {
                activity.hideLoading();
                RedeemHistoryResponse result = response.body();
                // Any of these sends the answer to showNoData: a null body, a status other than
                // "ok", or a missing or empty list.
                if (result != null && result.status.equalsIgnoreCase("ok") && result.history != null && result.history.size() > 0) {
                    // Set on each successful answer, since the layout does not supply a layout
                    // manager here.
                    binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    binding.recyclerView.setAdapter(new WalletHistoryAdapter(activity, result.history));
                    binding.noDataText.setVisibility(View.GONE);
                } else {
                    showNoData();
                }
            }

            @Override
            public void onFailure(Call<RedeemHistoryResponse> call, Throwable t) {
                activity.hideLoading();
                showNoData();
            }
        });
    }

    public final void showNoData() {
        // The list is hidden so only the message remains.
        binding.recyclerView.setVisibility(View.GONE);
        binding.noDataText.setVisibility(View.VISIBLE);
    }
}
