/*
 * Creating either form at once shows a short toast centred on screen. The toast uses the app-wide
 * context, so the caller passes no context.
 */
package app.util;

import android.view.Gravity;
import android.widget.Toast;

import com.evravio.sackar.ArrowPay;

public class ToastMessage {
    public ToastMessage(int text) {
        Toast toast = Toast.makeText(ArrowPay.getContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public ToastMessage(String text) {
        Toast toast = Toast.makeText(ArrowPay.getContext(), text, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
