/*
 * Abstract data-binding base for the task screen that receives the screen's buttons, layouts,
 * list, progress bar and texts from its subclass. It keeps no view fields, because the constructor
 * forwards only the component, root and observed-field count to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TaskBaseBinding extends ViewDataBinding {

    public TaskBaseBinding(Object dataBindingComponent, View root, int localFieldCount, AppCompatImageView backButton, AppCompatImageView downButton, AppCompatImageView upButton, LinearLayout linearLayout,
                           LinearLayout list, LinearLayout rewardLayout, LinearLayout rvLayout,
                           RelativeLayout container, RelativeLayout secondaryContainer, RecyclerView imageList, ContentLoadingProgressBar taskList, AppCompatTextView statusText, AppCompatTextView completedText, AppCompatTextView titleText) {
        super(dataBindingComponent, root, localFieldCount);
    }
}
