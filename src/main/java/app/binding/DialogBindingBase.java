/*
 * Holds a dialog layout's button and two text views as public final references. The constructor
 * first builds the ViewDataBinding state from the binding component, root view and local field
 * count, then assigns the three views once.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBindingBase extends ViewDataBinding {
  public final AppCompatButton positiveButton;
  public final AppCompatTextView titleText;
  public final AppCompatTextView messageText;

  public DialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton positiveButton, AppCompatTextView titleText, AppCompatTextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.positiveButton = positiveButton;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
