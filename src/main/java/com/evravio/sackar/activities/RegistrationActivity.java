/*
 * Sign-up screen. A tap on the button checks the network, then checks the fields in order and
 * shows a toast for the first problem found. If the phone-state permission is missing, it asks for
 * it instead of sending anything. Otherwise it sends the registration with the device id and IMEI,
 * keeps a spinner up while the call runs, and closes it on every outcome.
 */
package com.evravio.sackar.activities;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import app.base.BaseActivity;
import app.binding.SignUpBindingBase;
import app.model.LoginResponse;
import network.api.ApiService;
import app.util.InputValidator;
import app.util.PrefsHelper;
import app.util.ProgressDialogFragment;
import app.util.ToastMessage;

import com.evravio.sackar.ArrowPay;
import com.evravio.sackar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-up screen: the login checks plus a matching confirmation, then the answer is handled as a
 * login's.
 */
public class RegistrationActivity extends BaseActivity {

    /**
     * Set in onCreate; the click handlers and register read the fields through it.
     */
    public SignUpBindingBase binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_registration);

        binding.signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked first, so an offline tap shows only the connection toast and skips
                // validation.
                if (!ArrowPay.isNetworkConnected()) {
                    new ToastMessage(R.string.label_check_internet);
                    return;
                }
                // The checks run in order and only the first failure is shown; for example, a
                // 9-digit phone with empty confirmation reports the empty field, not the phone.
                InputValidator validator = new InputValidator();
                if (validator.isEmpty(binding.phoneEdit) || validator.isEmpty(binding.passwordEdit)
                        || validator.isEmpty(binding.confirmPasswordEdit)) {
                    new ToastMessage(R.string.please_fill_all_field);
                } else if (!validator.isTenDigits(binding.phoneEdit)) {
                    new ToastMessage(R.string.validPhone);
                } else if (!validator.isLongEnough(binding.passwordEdit)) {
                    new ToastMessage(R.string.more_then_5);
                } else if (!validator.matches(binding.passwordEdit, binding.confirmPasswordEdit)) {
                    new ToastMessage(R.string.password_not_match);
                } else {
                    register();
                }
            }
        });

        binding.loginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this screen returns to whatever opened it.
                finish();
            }
        });
    }

    public final void register() {
        // As at login, the request carries the IMEI, so nothing is sent without the permission,
        // which is asked for instead.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1; registration stops here, and a later tap of the button checks again.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
            return;
        }
        // A local dialog rather than the shared progress field, so hideLoading would not close it;
        // both callbacks close it themselves.
        final ProgressDialogFragment progress = new ProgressDialogFragment();
        progress.showWithDelay(getSupportFragmentManager(), "tag");
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // getDeviceId needs READ_PHONE_STATE, which is why the check above comes first.
        String imei = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        // Arguments in order: auth key, phone, referral code (may be empty), password, device id,
        // IMEI; a null or empty id is sent as "".
        ArrowPay.buildRetrofit().create(ApiService.class).registerAccount(
                PrefsHelper.getStringPref("authKey"),
                binding.phoneEdit.getText().toString(),
                binding.referEdit.getText().toString(),
                binding.passwordEdit.getText().toString(),
                TextUtils.isEmpty(deviceId) ? "" : deviceId,
                TextUtils.isEmpty(imei) ? "" : imei
        ).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Closed before any branch, so the spinner never outlives the answer.
                progress.hideProgress();
                LoginResponse result = response.body();
                // Any missing body, status or user, or a status other than "ok", counts as a
                // refusal.
                if (result == null || result.status == null || !result.status.equalsIgnoreCase("ok") || result.user == null) {
                    // A refusal, such as a phone that is already taken, carries its reason in the
                    // HTTP reason phrase, as the other calls' answers do.
                    new ToastMessage(TextUtils.isEmpty(response.message()) ? getString(R.string.lable_invalid_num_pass) : response.message());
                } else if (result.user.status.equalsIgnoreCase("0")) {
                    new ToastMessage(getString(R.string.label_account_deactivated));
                } else {
                    // Only an ok answer with an active user reaches the home screen.
                    LoginActivity.openHome(RegistrationActivity.this, result.user);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                progress.hideProgress();
                // Any transport failure, such as no connection or a timeout, gets the generic
                // retry toast.
                new ToastMessage(getString(R.string.label_please_try_again_later));
            }
        });
    }
}
