/*
 * Wallet menu screen. Its rows add the points or the history fragment on top of this layout and
 * record each addition on the back stack, so Back or a fragment's back button removes it. It also
 * fills two banner containers.
 */
package com.evravio.sackar.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.base.BaseActivity;
import app.binding.WalletBindingBase;

import com.evravio.sackar.R;
import com.evravio.sackar.fragments.WalletFragment;
import com.evravio.sackar.fragments.WalletHistoryFragment;

/**
 * Wallet menu: its rows open the points screen and the redeem history over it.
 */
public class WalletActivity extends BaseActivity {

    /**
     * Set in onCreate and read by the click handlers.
     */
    public WalletBindingBase binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet);

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.walletLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new fragment, so two quick taps stack two copies.
                showScreen(new WalletFragment());
            }
        });

        binding.historyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScreen(new WalletHistoryFragment());
            }
        });

        // Each container gets its own banner placement key: rlContainer2 the second, rlContainer
        // the first.
        setupSecondaryContainer(binding.rlContainer2);
        setupContainer(binding.rlContainer);
    }

    /**
     * Shows a screen over the wallet; its back button, or Back, returns to the wallet.
     */
    public final void showScreen(Fragment fragment) {
        // add rather than replace keeps the wallet's views underneath, and android.R.id.content is
        // the activity's content root, so the fragment covers the whole screen.
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }
}
