/*
 * Starts the ads SDK for the given context and logs the message of the init result that it reports
 * back.
 */
package app.util;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;

public class AdsInitializer implements AudienceNetworkAds.InitListener {
    public static void initialize(Context context) {
        AudienceNetworkAds
                .buildInitSettings(context)
                .withInitListener(new AdsInitializer())
                .initialize();
    }

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        // Logs at debug level under a fixed tag.
        Log.d("FBAudienceNetwork", initResult.getMessage());
    }
}
