/*
 * Keeps a back image view, two relative layouts, a RecyclerView and a text view as public final
 * references. They are set once in the constructor after ViewDataBinding is built from the binding
 * component, root view and local field count, with MoreAppsBinding supplying the views.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MoreAppsBindingBase extends ViewDataBinding {
  public final AppCompatImageView backButton;
  public final RelativeLayout rlContainer;
  public final RelativeLayout rlContainer2;
  public final RecyclerView moreAppsList;
  public final AppCompatTextView noDataText;

  public MoreAppsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, LinearLayout containLayout, RelativeLayout rlContainer,
      RelativeLayout rlContainer2, RecyclerView moreAppsList, AppCompatTextView noDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.rlContainer = rlContainer;
    this.rlContainer2 = rlContainer2;
    this.moreAppsList = moreAppsList;
    this.noDataText = noDataText;
  }
}
