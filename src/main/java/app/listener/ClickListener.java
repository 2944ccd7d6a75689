/*
 * Positive and negative button callbacks for dialogs.
 */
package app.listener;

public interface ClickListener {
    void onPositiveClick();

    void onNegativeClick();
}
