/*
 * Passes the binding component, root view and local field count up to ViewDataBinding when
 * TitleBarBinding constructs it. It declares no fields of its own.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBarBindingBase extends ViewDataBinding {
  public TitleBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, LinearLayout containLayout, RelativeLayout rlContainer,
      RelativeLayout rlContainer2, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
