/*
 * Keeps the process's Application object, starts the ad SDKs when the process starts, and offers
 * static helpers that work without a passed Context. The constructor stores the instance that
 * getContext returns, and the two connectivity checks rely on it. buildRetrofit creates one
 * Retrofit client on first use and returns that same object from then on.
 */
package com.evravio.sackar;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;

import com.google.android.gms.ads.MobileAds;

import app.util.AdsInitializer;
import app.util.PrefsHelper;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.BuildConfig;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ArrowPay extends Application {

    public static ArrowPay instance;
    public ArrowPay() {
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Runs before the ads-process check below, so it also runs in the Audience Network
        // process; the app id is read from a stored preference.
        MobileAds.initialize(this, PrefsHelper.getStringPref("appId"));

        // In that process start-up stops here, so AdsInitializer and StrictMode are set up only in
        // other processes.
        if (AudienceNetworkAds.isInAdsProcess(this)) {
            return;
        }
        AdsInitializer.initialize(this);

        if (BuildConfig.DEBUG) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build());

            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build());
        }
    }

    public static Retrofit buildRetrofit() {
        // http client with long timeouts; the Retrofit instance is created only once
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder
                .connectTimeout(100, TimeUnit.SECONDS)
                .readTimeout(100, TimeUnit.SECONDS);
        // A client is built on each call, but only the first call, while retrofit is still null,
        // hands it to the builder.
        final OkHttpClient client = clientBuilder.build();

        if (retrofit == null) {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // The backend.url system property points the app at another backend, such as the
            // stand-in on this machine.
            retrofitBuilder.baseUrl(System.getProperty("backend.url", "https://backend.example/129_api/index.php/"));
            retrofitBuilder.client(client);
            // Callbacks run on the main thread, as Retrofit does on a device.
            retrofitBuilder.callbackExecutor(new Handler(Looper.getMainLooper())::post);
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());

            retrofit = retrofitBuilder.build();
        }

        return retrofit;
    }

    /**
     * Once set, its base URL, client and converter stay fixed for the rest of the process.
     */
    public static Retrofit retrofit = null;

    public static Context getContext() {
        return instance;
    }

    public static boolean isMobileConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();

            // getActiveNetworkInfo returns null when no network is active, so this line throws and
            // the catch returns false.
            boolean isMobile = networkInfo.getType() == ConnectivityManager.TYPE_MOBILE;

            if (networkInfo.isConnected() && isMobile) {
                return true;

            }
        } catch (Exception e) {
            return false;
        }

        return false;
    }

    public static boolean isNetworkConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            // Any connected network counts, mobile or Wi-Fi; a null context or no active network
            // gives false.
            return (activeNetwork != null && activeNetwork.isConnected());
        } catch (Exception e) {
            return false;
        }
    }
}
