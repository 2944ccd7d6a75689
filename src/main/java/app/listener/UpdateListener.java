/*
 * Callback that receives a View for a dialog update.
 */
package app.listener;

import android.view.View;

public interface UpdateListener {
    void dialogUpdate(View view);
}
