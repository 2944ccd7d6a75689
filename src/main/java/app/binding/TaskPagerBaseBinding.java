/*
 * Abstract data-binding base for the paged task screen that keeps final references to its back
 * button, reward layout, two containers, completed and title texts, and the ViewPager. A subclass
 * finds the views and passes them to the constructor. The constructor forwards the component, root
 * and observed-field count to ViewDataBinding and stores the views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class TaskPagerBaseBinding extends ViewDataBinding {

    public final AppCompatImageView backButton;
    public final LinearLayout rewardLayout;
    public final RelativeLayout containerLayout;
    public final RelativeLayout secondaryContainer;
    public final AppCompatTextView completedText;
    public final AppCompatTextView titleText;
    public final ViewPager pager;

    public TaskPagerBaseBinding(Object dataBindingComponent, View root, int localFieldCount, AppCompatImageView backButton, AppCompatImageView downButton, AppCompatImageView upButton, LinearLayout linearLayout,
                                LinearLayout list, LinearLayout rewardLayout, RelativeLayout container,
                                RelativeLayout secondaryContainer, AppCompatTextView completedText, AppCompatTextView titleText, ViewPager pager) {
        super(dataBindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.rewardLayout = rewardLayout;
        // The container argument is stored under the name containerLayout.
        this.containerLayout = container;
        this.secondaryContainer = secondaryContainer;
        this.completedText = completedText;
        this.titleText = titleText;
        this.pager = pager;
    }
}
