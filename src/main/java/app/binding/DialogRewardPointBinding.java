package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binds the reward point dialog, whose views and ids are those of the alert dialog.
 */
public class DialogRewardPointBinding extends DialogAlertBinding {

    /**
     * Uses the alert's id table, so its layout needs the same three ids. A missing id leaves that
     * view null.
     */
    public DialogRewardPointBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
