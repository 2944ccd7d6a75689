/*
 * Reads and writes int and string values in one private SharedPreferences file named after the
 * app_name string, which is resolved once when the class loads. Missing keys read as 0 or as the
 * empty string. Writes use apply, so they are saved to disk in the background while reads see the
 * new value at once.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.evravio.sackar.ArrowPay;
import com.evravio.sackar.R;

public class PrefsHelper {
    public static String appName = ArrowPay.getContext().getResources().getString(R.string.app_name);

    public static int getTotalPoints() {
        return getPrefs().getInt("total_points", 0);
    }

    public static int getIntPref(String key) {
        return getPrefs().getInt(key, 0);
    }

    public static void setTotalPoints(int points) {
        getPrefs().edit().putInt("total_points", points).apply();
    }

    public static void setIntPref(String key, int value) {
        getPrefs().edit().putInt(key, value).apply();
    }

    public static void setStringPref(String key, String value) {
        getPrefs().edit().putString(key, value).apply();
    }

    public static SharedPreferences getPrefs() {
        return ArrowPay.getContext().getSharedPreferences(appName, Context.MODE_PRIVATE);
    }

    public static String getStringPref(String key) {
        return getPrefs().getString(key, "");
    }
}
