package app.util;

public class AppFlags {
    /**
     * Static flags shared app-wide; installRewardPackage starts empty while both booleans start
     * false.
     */
    public static String installRewardPackage = "";
    public static boolean isTaskRewardPending;
    public static boolean isInstallRewardPending;
}
