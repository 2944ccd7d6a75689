/*
 * Holds the login button, the phone and password edit fields and one linear layout as public final
 * references. They are assigned once, after ViewDataBinding is set up from the component, root and
 * field count. LoginBinding supplies the views in this constructor's parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginBindingBase extends ViewDataBinding {
  public final AppCompatButton loginButton;
  public final TextInputEditText passwordEdit;
  public final TextInputEditText phoneEdit;
  public final LinearLayout loginLayout;

  public LoginBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton loginButton, TextInputEditText passwordEdit, TextInputEditText phoneEdit,
      LinearLayout containLayout, LinearLayout loginLayout, TextInputLayout passwordLayout,
      TextInputLayout phoneLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.loginLayout = loginLayout;
  }
}
