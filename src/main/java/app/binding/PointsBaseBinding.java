/*
 * Abstract data-binding base for the points screen that keeps final references to its back button,
 * two containers and the total-points text. A subclass finds the views and passes them to the
 * constructor. The constructor forwards the component, root and observed-field count to
 * ViewDataBinding and stores the views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class PointsBaseBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;
    public final RelativeLayout container;
    public final RelativeLayout secondaryContainer;
    public final AppCompatTextView totalPointsText;

    public PointsBaseBinding(Object dataBindingComponent, View root, int localFieldCount, AppCompatImageView backButton, LinearLayout linearLayout,
                             RelativeLayout container, RelativeLayout secondaryContainer, AppCompatTextView statusText, AppCompatTextView totalPointsText) {
        super(dataBindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.container = container;
        this.secondaryContainer = secondaryContainer;
        this.totalPointsText = totalPointsText;
    }
}
