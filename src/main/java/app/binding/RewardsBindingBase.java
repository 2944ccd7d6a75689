/*
 * Holds two image views, a linear layout, two relative layouts, a RecyclerView and a text view as
 * public final references. They are assigned once, after ViewDataBinding is initialised from the
 * binding component, root view and local field count. RewardsBinding passes the views in this
 * constructor's parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RewardsBindingBase extends ViewDataBinding {
  public final AppCompatImageView backButton;
  public final AppCompatImageView howButton;
  public final LinearLayout mainLayout;
  public final RelativeLayout rlContainer;
  public final RelativeLayout rlContainer2;
  public final RecyclerView giftVoucherList;
  public final AppCompatTextView totalPointsText;

  public RewardsBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatImageView howButton, LinearLayout containLayout,
      LinearLayout mainLayout, RelativeLayout rlContainer, RelativeLayout rlContainer2,
      RecyclerView giftVoucherList, AppCompatTextView totalPointsText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.howButton = howButton;
    this.mainLayout = mainLayout;
    this.rlContainer = rlContainer;
    this.rlContainer2 = rlContainer2;
    this.giftVoucherList = giftVoucherList;
    this.totalPointsText = totalPointsText;
  }
}
