/*
 * Response holder that keeps almost every value as a string, including counts, flags and points,
 * so callers must parse or compare text. The ad fields hold placement ids for both ad networks,
 * and tasks lists the day's tasks for the home screen.
 */
package app.model;

import java.util.ArrayList;

/**
 * Answer of check_points_details: the user's points, the app settings and the day's tasks.
 */
public class CheckPointsResponse {
    /**
     * The screens compare status with "ok", ignoring case.
     */
    public String status;
    public String totalPoints;
    public String dayCount;
    public String isRedeemToday;
    public String packageName;
    public String facebookUrl;
    public String twitterUrl;
    public String instagramUrl;
    public String youtubeUrl;
    public String telegramUrl;
    public String whatsappNumber;
    public String wifi;
    public String errorCode;
    public String mode;
    public String banner1;
    public String banner2;
    public String interstitial1;
    public String interstitial2;
    public String interstitial3;
    public String rewarded1;
    public String rewarded2;
    public String appId;
    public String facebookBanner1;
    public String facebookBanner2;
    public String facebookInterstitial1;
    public String facebookInterstitial2;
    public String facebookInterstitial3;
    public String facebookNative1;
    public String facebookNative2;
    public String facebookNativeBanner1;
    public String facebookNativeBanner2;
    public ArrayList<HomeItem> tasks;

    public static class HomeItem {
        public String name;
        public String title;
        public String limit;
        public String impression;
        /**
         * Unlike the other fields, this is an int, so the server must send it as a number.
         */
        public int taskComplete;
    }
}
