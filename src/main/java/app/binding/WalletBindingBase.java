/*
 * Holds a back image view, two linear layouts and two relative layouts as public final references.
 * They are assigned once, after ViewDataBinding is created from the binding component, root view
 * and local field count. WalletBinding passes the views in this constructor's parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class WalletBindingBase extends ViewDataBinding {
  public final AppCompatImageView backButton;
  public final LinearLayout historyLayout;
  public final LinearLayout walletLayout;
  public final RelativeLayout rlContainer;
  public final RelativeLayout rlContainer2;

  public WalletBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, AppCompatImageView itemIcon, LinearLayout containLayout,
      LinearLayout historyLayout, LinearLayout walletLayout, RelativeLayout rlContainer,
      RelativeLayout rlContainer2, AppCompatTextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.historyLayout = historyLayout;
    this.walletLayout = walletLayout;
    this.rlContainer = rlContainer;
    this.rlContainer2 = rlContainer2;
  }
}
