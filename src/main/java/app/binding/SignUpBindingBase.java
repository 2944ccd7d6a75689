/*
 * Holds the sign-up button, four edit fields (confirm password, password, phone, refer) and one
 * linear layout as public final references. The constructor assigns them after ViewDataBinding is
 * set up from the binding component, root view and local field count. SignUpBinding supplies the
 * views in parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SignUpBindingBase extends ViewDataBinding {
  public final AppCompatButton signUpButton;
  public final TextInputEditText confirmPasswordEdit;
  public final TextInputEditText passwordEdit;
  public final TextInputEditText phoneEdit;
  public final TextInputEditText referEdit;
  public final LinearLayout loginLayout;

  public SignUpBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton signUpButton, TextInputEditText confirmPasswordEdit,
      TextInputEditText passwordEdit, TextInputEditText phoneEdit, TextInputEditText referEdit,
      LinearLayout containLayout, LinearLayout loginLayout, TextInputLayout confirmPasswordLayout,
      TextInputLayout passwordLayout, TextInputLayout phoneLayout, TextInputLayout referLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.signUpButton = signUpButton;
    this.confirmPasswordEdit = confirmPasswordEdit;
    this.passwordEdit = passwordEdit;
    this.phoneEdit = phoneEdit;
    this.referEdit = referEdit;
    this.loginLayout = loginLayout;
  }
}
