/*
 * Builds and shows one-off dialogs: a phone-number entry dialog that checks the input before
 * handing it to a callback, and three alert variants. The alert variants share one alert layout
 * and differ only in whether they can be cancelled and which listener the single button calls.
 * Each method inflates its layout through data binding, wires the button and shows the dialog at
 * once. Every button handler dismisses the dialog before calling the caller's listener, so the
 * listener runs with the dialog already closed.
 */
package app.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.binding.DialogBindingBase;
import app.binding.PhoneDialogBinding;
import app.listener.AppStopListener;
import app.listener.PhoneCallback;
import app.listener.UpdateListener;

import com.evravio.sackar.R;

public class DialogHelper {
    /**
     * type must be non-null because it is compared with equalsIgnoreCase. A match with the fixed
     * literal selects an alternate title, hint and message, and any other value gets the phone
     * texts.
     */
    public static void showPhoneDialog(Context context, final PhoneCallback callback, final String type) {
        final Dialog dialog = new Dialog(context);
        final PhoneDialogBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_phone,
                null, false);
        if (type.equalsIgnoreCase("paypal")) {
            dialogBinding.titleText.setText(R.string.hint_pubg);
            dialogBinding.phoneInput.setHint(R.string.hint_pubg);
            dialogBinding.messageText.setText(R.string.pubgmsg);
        } else {
            dialogBinding.titleText.setText(R.string.hint_phone);
            dialogBinding.phoneInput.setHint(R.string.hint_phone);
            dialogBinding.messageText.setText(R.string.phonemsg);
        }
        dialog.setContentView(dialogBinding.getRoot());
        dialog.setCancelable(true);
        dialogBinding.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputValidator validator = new InputValidator();
                // Accepts only non-empty text exactly 10 characters long. For example "12345"
                // fails: it shows the toast for the given type and leaves the dialog open for
                // another try.
                if (!validator.isEmpty(dialogBinding.phoneInput) && validator.isTenDigits(dialogBinding.phoneInput)) {
                    dialog.dismiss();
                    callback.onPhoneNumberEntered(dialogBinding.phoneInput.getText().toString());
                } else {
                    if (type.equalsIgnoreCase("paypal")) {
                        new ToastMessage(R.string.validPubgId);
                    } else {
                        new ToastMessage(R.string.validPhone);
                    }
                }
            }
        });
        dialog.show();
    }

    public static void showAlert(Context context, String msg, String title,
                                 final View.OnClickListener listener, boolean cancelable) {
        final Dialog dialog = new Dialog(context);
        final DialogBindingBase dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_alert,
                null, false);
        dialog.setContentView(dialogBinding.getRoot());
        // Stretches the window to full width with a height that wraps its content, and clears the
        // default window background so only the layout's own background shows.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The caller decides whether back or an outside touch can close the dialog; closing it
        // that way never calls the listener.
        dialog.setCancelable(cancelable);
        dialogBinding.messageText.setText(msg);
        dialogBinding.titleText.setText(title);
        dialogBinding.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be non-null, or the click throws after the dialog is
                // dismissed.
                dialog.dismiss();
                listener.onClick(v);
            }
        });
        dialog.show();
    }

    public static void showAppStopAlert(Context context, String msg, String title,
                                        final AppStopListener listener) {
        final Dialog dialog = new Dialog(context);
        final DialogBindingBase dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_alert,
                null, false);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so the user can close it only through the button, which also calls
        // appStop.
        dialog.setCancelable(false);
        dialogBinding.messageText.setText(msg);
        dialogBinding.titleText.setText(title);
        dialogBinding.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.appStop(v);
            }
        });
        dialog.show();
    }

    public static void showUpdateAlert(Context context, String msg, String title,
                                       final UpdateListener listener) {
        final Dialog dialog = new Dialog(context);
        final DialogBindingBase dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_alert,
                null, false);
        dialog.setContentView(dialogBinding.getRoot());
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Also not cancelable; the button closes the dialog and calls dialogUpdate.
        dialog.setCancelable(false);
        dialogBinding.messageText.setText(msg);
        dialogBinding.titleText.setText(title);
        dialogBinding.positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.dialogUpdate(v);
            }
        });
        dialog.show();
    }
}
