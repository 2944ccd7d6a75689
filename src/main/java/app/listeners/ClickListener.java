/*
 * Callbacks for after an interstitial: onRetry on error, onRefresh on dismissal.
 */
package app.listeners;

public interface ClickListener {
    void onRetry();

    void onRefresh();
}
