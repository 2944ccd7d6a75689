/*
 * Holds the user record that sign-up and login hand on.
 */
package app.model;

/**
 * Answer of login and register.
 */
public class LoginResponse {
    public String status;
    public User user;

    public static class User {
        public String id;
        public String phone;
        public String referralCode;
        public String deviceId;
        public String imeiNumber;
        /**
         * A value of "0" makes the sign-up screen refuse the account as deactivated.
         */
        public String status;
        public String createDate;
    }
}
