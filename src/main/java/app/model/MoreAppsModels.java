package app.model;

import java.util.ArrayList;

public class MoreAppsModels {
    public String status;
    public ArrayList<MoreApp> apps;

    public static class MoreApp {
        public String id;
        public String packageName;
        public String appName;
        public String icon;
        /**
         * installPoints and progress arrive as strings. Only completed and installed are booleans.
         */
        public String installPoints;
        public String progress;
        public boolean completed;
        /**
         * Set on the device from its installed packages, not sent by the server.
         */
        public boolean installed;
    }
}
