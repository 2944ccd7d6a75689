/*
 * Callback that receives the phone number the user entered.
 */
package app.listener;

public interface PhoneCallback {
    void onPhoneNumberEntered(String number);
}
