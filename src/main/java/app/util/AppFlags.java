package app.util;

public class AppFlags {
    /**
     * Static flags shared app-wide; message starts empty while both booleans start false.
     */
    public static String message = "";
    public static boolean isLoaded;
    public static boolean isReady;
}
