/*
 * Signs a user in: the login button checks the network and the two fields, then login() sends the
 * phone number, password and two device identifiers with the stored auth key. A successful answer
 * goes through openHome, which saves the user's fields to preferences and starts Home as a fresh
 * task. Tapping the login layout opens registration instead. The binding field is set in onCreate
 * and read by the click handler and by login(), so login() needs onCreate to have run first.
 * Failures are shown as toasts, except a missing phone state permission, which asks for that
 * permission instead.
 */
package com.evravio.sackar.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import app.binding.LoginBindingBase;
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

public class LoginActivity extends BaseActivity {

    public LoginBindingBase binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);

        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: network, both fields filled, phone format, then password
                // length, and only the first failing check shows its toast. For example, an empty
                // password with a short phone number reports the empty field, not the phone.
                if (ArrowPay.isNetworkConnected()) {
                    InputValidator validator = new InputValidator();
                    if (!validator.isEmpty(binding.phoneEdit) &&!validator.isEmpty(binding.passwordEdit)) {
                        if (validator.isTenDigits(binding.phoneEdit)) {
                            if (validator.isLongEnough(binding.passwordEdit)) {
                                login();
                            } else {
                                new ToastMessage(R.string.more_then_5);
                            }
                        } else {
                            new ToastMessage(R.string.validPhone);
                        }

                    } else {
                        new ToastMessage(R.string.please_fill_all_field);
                    }
                } else {
                    new ToastMessage(R.string.label_check_internet);
                }
            }
        });

        // Tapping the login layout leaves for registration without any of the checks above.
        binding.loginLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openActivity(LoginActivity.this, RegistrationActivity.class);
            }
        });
    }

    public final void login() {
        // Network is checked again here because login() is public and can be reached apart from
        // the button handler.
        if (ArrowPay.isNetworkConnected()) {
            final ProgressDialogFragment progress = new ProgressDialogFragment();
            // The progress dialog is shown before the permission check, so the early return below
            // has to hide it again.
            progress.showWithDelay(getSupportFragmentManager(), "tag");

            // A null or empty ANDROID_ID becomes an empty string, so the request never gets a null
            // device id.
            String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            String deviceId = TextUtils.isEmpty(androidId) ? "" : androidId;

            TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);

            // The request carries the IMEI, so nothing is sent without the phone state permission;
            // the progress closes and the permission is asked for instead.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                progress.hideProgress();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                return;
            }
            // getDeviceId is read only after the permission check, since the platform throws
            // SecurityException without READ_PHONE_STATE. A null or empty result is turned into an
            // empty string like the ANDROID_ID above.
            String telephonyDeviceId = telephonyManager.getDeviceId();
            String imei = TextUtils.isEmpty(telephonyDeviceId) ? "" : telephonyDeviceId;
            // A new Retrofit service is built for each call. On Android, Retrofit delivers the
            // Callback methods on the main thread, so they can touch views and show toasts
            // directly.
            ApiService apiService = ArrowPay.buildRetrofit().create(ApiService.class);
            Call<LoginResponse> call = apiService.login(
                    PrefsHelper.getStringPref("authKey"),
                    binding.phoneEdit.getText().toString(),
                    binding.passwordEdit.getText().toString(),
                    deviceId,
                    imei
            );
            call.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    // The progress dialog is hidden first in both callbacks, so it never outlives
                    // the request.
                    progress.hideProgress();
                    LoginResponse result = response.body();

                    if (result != null) {
                        // Success needs a body, a status of "ok" in any letter case, and a user
                        // object. Every other combination shows the same invalid number or
                        // password toast, so a server-side error looks the same as wrong
                        // credentials.
                        if (result.status != null && result.status.equalsIgnoreCase("ok")) {
                            if (result.user != null) {

                                // A user status of "0" stops sign-in with the deactivated message;
                                // any other value, such as "1", goes on to Home.
                                if (result.user.status.equalsIgnoreCase("0")) {
                                    new ToastMessage(getString(R.string.label_account_deactivated));
                                } else {
                                    openHome(LoginActivity.this, result.user);
                                }
                            } else {
                                new ToastMessage(getString(R.string.lable_invalid_num_pass));
                            }
                        } else {
                            new ToastMessage(getString(R.string.lable_invalid_num_pass));
                        }
                    } else {
                        new ToastMessage(getString(R.string.lable_invalid_num_pass));
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    progress.hideProgress();
                    new ToastMessage(getString(R.string.label_please_try_again_later));
                }
            });
        } else {
            new ToastMessage(getString(R.string.label_check_internet));
        }
    }

    /**
     * Stores the signed-in user and opens Home; sign-up ends the same way.
     */
    public static void openHome(Activity activity, LoginResponse.User user) {
        // Each user field is stored as a string preference under a fixed key. The other screens
        // read user_id, user_device_id and user_imei_number back from these keys when they call
        // the API.
        PrefsHelper.setStringPref("user_id", user.id);
        PrefsHelper.setStringPref("user_phone_number", user.phone);
        PrefsHelper.setStringPref("user_referral_code", user.referralCode);
        PrefsHelper.setStringPref("user_device_id", user.deviceId);
        PrefsHelper.setStringPref("user_imei_number", user.imeiNumber);
        PrefsHelper.setStringPref("user_status", user.status);
        PrefsHelper.setStringPref("user_create_date", user.createDate);
        // NEW_TASK with CLEAR_TASK removes this screen and anything below it from the back stack,
        // so Back from Home does not return to login.
        activity.startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
