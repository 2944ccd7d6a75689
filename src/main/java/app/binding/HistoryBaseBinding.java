/*
 * Abstract data-binding base for the history screen that keeps final references to its back
 * button, two containers, list and no-data text. A subclass looks the views up and passes them in.
 * The constructor forwards the component, root and observed-field count to ViewDataBinding and
 * stores the views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HistoryBaseBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;
    public final RelativeLayout container;
    public final RelativeLayout secondaryContainer;
    public final RecyclerView recyclerView;
    public final AppCompatTextView noDataText;

    public HistoryBaseBinding(Object dataBindingComponent, View root, int localFieldCount, AppCompatImageView backButton, LinearLayout linearLayout,
                              RelativeLayout container, RelativeLayout secondaryContainer, RecyclerView recyclerView, AppCompatTextView noDataText,
                              AppCompatTextView titleText) {
        super(dataBindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.container = container;
        this.secondaryContainer = secondaryContainer;
        this.recyclerView = recyclerView;
        this.noDataText = noDataText;
    }
}
