/*
 * Holds notifications, each with a type, text, link and message.
 */
package app.model;

import java.util.ArrayList;

public class NotificationModels {
    public String status;
    public ArrayList<NotificationItem> notifications;

    public static class NotificationItem {
        public String type;
        public String text;
        public String link;
        public String message;
    }
}
