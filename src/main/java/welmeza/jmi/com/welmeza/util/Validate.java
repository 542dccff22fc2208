package welmeza.jmi.com.welmeza.util;

import welmeza.jmi.com.welmeza.R;

import android.util.Patterns;
import android.widget.EditText;

/**
 * Field checks for the login, sign-up, forgot-password and contact screens. The flags hold the
 * outcome of the last emailValidator and passwordValidator calls.
 */
public class Validate {
    public boolean isValid;
    public boolean isMailValid;

    /**
     * Overwrites both flags. Until passwordValidator runs, isValid reflects the e-mail alone.
     */
    public void emailValidator(String email) {
        isMailValid = isValidEmail(email);
        isValid = isMailValid;
    }

    /**
     * Call after emailValidator. isValid is set when both the e-mail and the password (8 characters
     * or more, as at sign-up) pass; each failing field gets an error.
     */
    public void passwordValidator(String pwd, EditText email, EditText password) {
        // Both fields are checked before isValid is set, so each bad field shows its error at
        // once. A null password counts as too short.
        boolean isPwdValid = isAtleastValidLength(pwd, 8);
        if (!isMailValid) {
            email.setError(email.getContext().getString(R.string.USER_NAME_EMPTY));
        }
        if (!isPwdValid) {
            password.setError(password.getContext().getString(R.string.PWD_BELOW_8));
        }
        isValid = isMailValid && isPwdValid;
    }

    public boolean isNotEmpty(String text) {
        // Text that is only whitespace counts as empty.
        return text != null && text.trim().length() > 0;
    }

    public boolean isValidEmail(String email) {
        // Null gives false rather than an exception.
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public boolean isAtleastValidLength(String text, int length) {
        return text != null && text.length() >= length;
    }
}
