/*
 * Base binding whose subclass finds the views and passes them in once; the fields are final, so
 * each one refers to the same view for the life of the binding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the phone dialog's texts, its input and its button.
 */
public abstract class PhoneDialogBinding extends ViewDataBinding {
  public final AppCompatButton positiveButton;
  /**
   * The edit field for the phone number; callers read the number from its text.
   */
  public final AppCompatEditText phoneInput;
  public final AppCompatTextView titleText;
  public final AppCompatTextView messageText;

  /**
   * The parameter order must match the casts in DialogPhoneBinding.
   */
  public PhoneDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton positiveButton, AppCompatEditText phoneInput, AppCompatTextView titleText,
      AppCompatTextView messageText) {
    // The subclass passes 0 here, since it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.phoneInput = phoneInput;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
