/*
 * A text field that checks its target EditText with Validate.isAtleastValidLength(text, 5) when
 * back is pressed before the keyboard handles it or when Done fires, setting an error if the check
 * fails. The target defaults to the field itself and can be changed with setEditText.
 */
package welmeza.jmi.com.welmeza.util;

import welmeza.jmi.com.welmeza.ui.SignUpActivity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class CustomEditText extends EditText {
    Validate validate=new Validate();
    String zip;
    Context context;
    EditText editText;
    /**
     * Only the two-argument constructor sets context and editText; with this one both stay null
     * until setEditText supplies a target.
     */
    public CustomEditText(Context context) {
        super(context);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        this.editText=this;
    }

    public void setEditText(EditText et){

        this.editText=et;
    }

    /**
     * Returns the EditText whose zip code is validated.
     * @return the validated EditText.
     */
    private EditText getEditText() {
        return editText;
    }
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            EditText editText=getEditText();
            if(validate.isAtleastValidLength(editText.getText().toString(), 5)) {
                SignUpActivity activity = (SignUpActivity) context;
            }else{
                editText.setError("zipcode maximum five");
            }
        }
        // The super call runs whatever the check found, so back is never consumed here.
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void onEditorAction(int actionCode) {
        super.onEditorAction(actionCode);
        EditText editText=getEditText();
        // Super runs first; only IME_ACTION_DONE is checked, so other actions such as Next leave
        // the text unchecked.
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            if (validate.isAtleastValidLength(editText.getText().toString(),5)) {
                SignUpActivity activity=(SignUpActivity)context;
            } else{
                editText.setError("zipcode maximum five");
            }
        }
    }


}
