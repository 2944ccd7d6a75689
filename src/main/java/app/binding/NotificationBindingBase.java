/*
 * Holds a back image view, two relative layouts, a RecyclerView and a text view as public final
 * references. The constructor assigns them once, after the ViewDataBinding state is created from
 * the binding component, root view and local field count. NotificationBinding supplies the views
 * in parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NotificationBindingBase extends ViewDataBinding {
  public final AppCompatImageView backButton;
  public final RelativeLayout rlContainer;
  public final RelativeLayout rlContainer2;
  public final RecyclerView notificationList;
  public final AppCompatTextView noDataText;

  public NotificationBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, LinearLayout containLayout, RelativeLayout rlContainer,
      RelativeLayout rlContainer2, RecyclerView notificationList, AppCompatTextView noDataText,
      AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.rlContainer = rlContainer;
    this.rlContainer2 = rlContainer2;
    this.notificationList = notificationList;
    this.noDataText = noDataText;
  }
}
