/*
 * Runs the password-reset screen, where the user types an email address and asks the server to
 * reset its password. The keyboard action on the email field and the doRequest button both go
 * through sendRequestIfValid. It checks the address, shows progress and posts a LoginRequest
 * marked FORGOT_PASSWORD to BASE + "post" through BaseActivity's sendRequest. parseResponseValue
 * turns the JSON reply into a LoginResponse, stores it with setResponse and hands it to updateUI.
 * updateUI shows a custom dialog with the server's message and hides the progress indicator. The
 * dialog's two buttons either clear the field for another try or return to LoginActivity.
 */
package welmeza.jmi.com.welmeza.ui;

import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.constant.ServiceConstants;
import welmeza.jmi.com.welmeza.ui.basescreen.BaseActivity;
import welmeza.jmi.com.welmeza.util.RippleView;
import welmeza.jmi.com.welmeza.util.Validate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.tordevan.welmeza.common.enumconstant.LoginRequestType;
import com.tordevan.welmeza.common.enumconstant.RequestType;
import com.tordevan.welmeza.common.request.LoginRequest;
import com.tordevan.welmeza.common.request.LoginTypeMasterRequest;
import com.tordevan.welmeza.common.response.LoginResponse;
import com.tordevan.welmeza.common.response.Response;

import org.json.JSONObject;

public class ForgotPassword extends BaseActivity {


    /**
     * Validate keeps state: emailValidator sets isMailValid, and sendRequestIfValid reads that
     * flag straight afterwards, so the call must always come before the read.
     */
    Validate validate = new Validate();

    TextView txt_loginemail;
    RippleView rippleView;
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Make Set Orientation Portrate..
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_password);

        txt_loginemail = (TextView) findViewById(R.id.txt_loginemail);
        rippleView = (RippleView) findViewById(R.id.more);

        // Only the "regionname" entry of this preferences file is used, in getLoginRequest; if it
        // was never saved, the request carries a null region.
        sharedPreferences = this.getSharedPreferences(
                this.getString(R.string.welmeza_jmi_com_welmeza_APP_PREF), Context.MODE_MULTI_PROCESS);

        txt_loginemail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                sendRequestIfValid();

                // Returning false leaves the editor action unconsumed, so the keyboard's default
                // handling still runs after the request is sent.
                return false;
            }
        });

        // Records this screen's name in the shared static so that Internetdisconnect can look it
        // up and reopen ForgotPassword once the network comes back.
        ServiceConstants.className = "ForgotPassword";
    }

    public void doCancel(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        // With NEW_TASK plus CLEAR_TOP, an existing LoginActivity on the stack is brought forward
        // and the activities above it, this one included, are finished, instead of another copy
        // being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // transition Animation..
        overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
    }

    /**
     * Does exactly what doCancel does, returning to LoginActivity with the same flags and
     * animation.
     */
    public void doSignup(View view) {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // transition Animation..
        overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
    }


    @Override
    @SuppressWarnings("unused")
    public void doRequest(View v) {
        sendRequestIfValid();
    }

    @Override
    public void parseResponseValue(JSONObject response) {
        LoginResponse resp = getGson().fromJson(response.toString(), LoginResponse.class);
        setResponse(resp);
        updateUI(getResponse());
    }

    @Override
    public void updateUI(Response response) {

        LoginResponse loginresp = (LoginResponse) response;
        // Status 0 means success and shows the success message under "Success!!". Any other status
        // shows the error message under the warning title.
        if(loginresp.getStatus()==0) {
            btnAlertDialogClicked(""+loginresp.getSuccessMessage(),"Success!!");
        }
        else
        {
            btnAlertDialogClicked(""+loginresp.getErrorMessage(),getString(R.string.WARNINGMSG));
        }
        // Hides the progress indicator that sendRequestIfValid showed before sending.
        progressGone();
    }

    /**
     * Builds the reset payload. The trimmed email is sent as the user name, and the login type id
     * is fixed at 1 both here and in the nested master request.
     */
    private LoginRequest getLoginRequest() {
        LoginRequest request = new LoginRequest();
        request.setLoginTypeMasterRequest(getLoginTypeMasterRequest());
        request.setLoginRequestType(LoginRequestType.FORGOT_PASSWORD);
        request.setRequestType(RequestType.LOGIN);
        request.setUserName(txt_loginemail.getText().toString().trim());
        request.setRegionName(sharedPreferences.getString("regionname", null));
        request.setDeviceType(ServiceConstants.deviceType);
        request.setLoginTypeId(1);
        return request;

    }


    private LoginTypeMasterRequest getLoginTypeMasterRequest() {
        LoginTypeMasterRequest request = new LoginTypeMasterRequest();
        request.setLoginTypeId(1);
        request.setLoginTypeName("welmeza");
        request.setDeviceType(ServiceConstants.deviceType);
        return request;
    }

    public void btnAlertDialogClicked(String err,String title) {

        // Each call builds a new dialog, so every server reply gets a fresh dialog with its own
        // listeners.
        final Dialog dialog = new Dialog(ForgotPassword.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_forgot);

        Button close_button = (Button) dialog.findViewById(R.id.close_button);
        Button button5 = (Button) dialog.findViewById(R.id.button5);

        //Close button
        close_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Close stays on this screen and empties the field, ready for another address.
                txt_loginemail.setText("");
                dialog.dismiss();
            }
        });
        //button
        button5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(ForgotPassword.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // transition Animation..
                overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
            }
        });

        TextView custom_text_view = (TextView) dialog.findViewById(R.id.custom_text_view);
        TextView title_view = (TextView) dialog.findViewById(R.id.title);

        custom_text_view.setText(err);
        title_view.setText(title);

        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        dialog.show();

    }


    private void sendRequestIfValid() {
        validate.emailValidator(txt_loginemail.getText().toString().trim());
        if (validate.isMailValid) {
            // Progress is shown only when a request is actually sent, and updateUI hides it.
            // Invalid input shows just a toast and no progress.
            progress();
            LoginRequest request = getLoginRequest();
            setUrl(BASE + "post");
            sendRequest(request, Request.Method.POST);
        } else {
            Toast.makeText(
                    getApplicationContext(),
                    getString(R.string.USER_NAME_EMPTY),
                    Toast.LENGTH_SHORT).show();
        }


    }

}
