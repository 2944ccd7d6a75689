/*
 * Stateless checks on the current text of an EditText.
 */
package app.util;

import android.widget.EditText;

public class InputValidator {
    public boolean isEmpty(EditText text) {
        return text.getText().toString().equals("");
    }

    public boolean matches(EditText newPass, EditText confirmPass) {
        return newPass.getText().toString().equals(confirmPass.getText().toString());
    }

    public boolean isLongEnough(EditText text) {
        return text.getText().toString().length() >= 6;
    }

    /**
     * Counts characters only: any 10 characters pass, letters included, and "12345" fails.
     */
    public boolean isTenDigits(EditText editText) {
        return editText.getText().toString().length() == 10;
    }
}
