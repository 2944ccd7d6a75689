/*
 * Callback that receives a View when the app is stopped.
 */
package app.listener;

import android.view.View;

public interface AppStopListener {
    void appStop(View view);
}
