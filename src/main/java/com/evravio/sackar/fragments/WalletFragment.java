/*
 * Points screen that shows the stored total once, when the view is created, fills its two banner
 * slots through the host activity, and pops itself off the back stack from its back button.
 */
package com.evravio.sackar.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.base.BaseActivity;
import app.binding.PointsBaseBinding;
import app.util.PrefsHelper;

import com.evravio.sackar.R;

/**
 * Points screen of the wallet: the stored total.
 */
public class WalletFragment extends Fragment {

    public PointsBaseBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, container, false);
        // Read only once at creation, so a total that changes while the screen is open is not
        // shown until the screen is reopened.
        binding.totalPointsText.setText("Total Points : " + PrefsHelper.getTotalPoints());

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undoes the transaction WalletActivity.showScreen added, revealing the wallet
                // again.
                getParentFragmentManager().popBackStack();
            }
        });

        ((BaseActivity) getActivity()).setupSecondaryContainer(binding.secondaryContainer);
        ((BaseActivity) getActivity()).setupContainer(binding.container);
        // Needs a host that extends BaseActivity, because of the casts above.
        return binding.getRoot();
    }
}
