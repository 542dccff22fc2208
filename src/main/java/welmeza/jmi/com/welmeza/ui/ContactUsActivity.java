/*
 * Lets a member send a support question to the server and see the support id it returns. onCreate
 * fills the name and email fields from preferences. doRequest validates the form and posts a
 * CustomerSupportRequest, and parseResponseValue turns the JSON reply into a
 * CustomerSupportResponse for updateUI. On success updateUI swaps the form for a confirmation
 * panel. doClose finishes the screen.
 */
package welmeza.jmi.com.welmeza.ui;

import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.constant.ServiceConstants;
import welmeza.jmi.com.welmeza.constant.SharedPreferenceHelper;
import welmeza.jmi.com.welmeza.ui.basescreen.BaseActivity;
import welmeza.jmi.com.welmeza.util.Validate;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.tordevan.welmeza.common.enumconstant.CustomerSupportRequestType;
import com.tordevan.welmeza.common.enumconstant.RequestType;
import com.tordevan.welmeza.common.request.CustomerSupportRequest;
import com.tordevan.welmeza.common.response.CustomerSupportResponse;
import com.tordevan.welmeza.common.response.Response;

import org.json.JSONObject;

public class ContactUsActivity extends BaseActivity {
    private EditText etxt_name, etxt_email, etxt_query;
    private LinearLayout lay_count, lay_query;
    private TextView txt_count, txt_msg;
    SharedPreferences sharedpreferences;
    SharedPreferenceHelper sharedPreferenceHelper;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and fullscreen flags are set before super.onCreate and setContentView;
        // Android requires requestWindowFeature to come before the content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contact_us);
        // Writes a shared static counter that other screens can read.
        ServiceConstants.activityCount = 4;
        lay_count = (LinearLayout) findViewById(R.id.lay_count);
        lay_query = (LinearLayout) findViewById(R.id.lay_query);
        txt_count = (TextView) findViewById(R.id.txt_count);
        txt_msg = (TextView) findViewById(R.id.txt_msg);
        etxt_name = (EditText) findViewById(R.id.etxt_name);
        etxt_email = (EditText) findViewById(R.id.etxt_email);
        etxt_query = (EditText) findViewById(R.id.etxt_query);


        sharedPreferenceHelper = new SharedPreferenceHelper(getApplicationContext());
        sharedpreferences = getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF), Context.MODE_MULTI_PROCESS);

        // The email field is filled from the stored USERNAME value; both fields are filled from
        // the shared preference file and can still be edited.
        etxt_name.setText(sharedpreferences.getString(getString(R.string.FIRST_NAME), null));
        etxt_email.setText(sharedpreferences.getString(getString(R.string.USERNAME), null));

        ServiceConstants.className = "ContactUsActivity";

    }

    public void doClose(View view) {
        finish();
    }

    @Override
    public void doRequest(View view) {
        // The email must pass emailValidator, checked through isMailValid, and both name and query
        // must be non-empty. Any failure shows the same single message.
        Validate validate = new Validate();
        validate.emailValidator(etxt_email.getText().toString().trim());
        if (!validate.isMailValid || etxt_name.getText().length() == 0 || etxt_query.getText().length() == 0) {
            btnAlertDialogClicked("Please fill in this field", getString(R.string.WARNINGMSG), 1);
        } else {
            progress();
            CustomerSupportRequest customerSupportRequest = getcustomerSupportRequest();
            // Unlike the GET calls elsewhere, this request posts to BASE + "post".
            setUrl(BASE + "post");
            sendRequest(customerSupportRequest, Request.Method.POST);
        }
    }

    @Override
    public void parseResponseValue(JSONObject response) {
        // Every reply on this screen is parsed as a CustomerSupportResponse, since this screen
        // sends only one kind of request.
        CustomerSupportResponse customerSupportResponse = getGson().fromJson(response.toString(),
                CustomerSupportResponse.class);
        setResponse(customerSupportResponse);
        updateUI(getResponse());
    }

    @Override
    public void updateUI(Response response) {
        progressGone();
        CustomerSupportResponse customerSupportResponse = (CustomerSupportResponse) response;
        // An error code of 0 counts as success: the form is hidden and the count is shown as the
        // id, e.g. a count of 57 reads "Support Id #57". For any other code, only the progress
        // indicator is hidden and the form stays as it is.
        if (customerSupportResponse.getErrorCode() == 0) {
            lay_count.setVisibility(View.VISIBLE);
            lay_query.setVisibility(View.INVISIBLE);
            txt_msg.setText("" + customerSupportResponse.getSuccessMessage());
            txt_count.setText("Support Id #" + customerSupportResponse.getCount());

        }
    }

    /**
     * Name and email are trimmed, but the question is sent as typed. The member id defaults to 0
     * when it is not stored, and the region is null when absent.
     */
    private CustomerSupportRequest getcustomerSupportRequest() {
        CustomerSupportRequest customerSupportRequest = new CustomerSupportRequest();
        customerSupportRequest.setName(etxt_name.getText().toString().trim());
        customerSupportRequest.setEmail(etxt_email.getText().toString().trim());
        customerSupportRequest.setQuestion(etxt_query.getText().toString());
        customerSupportRequest.setRequestType(RequestType.CUSTOMER_SUPPORT);
        customerSupportRequest.setCustomerSupportRequestType(CustomerSupportRequestType.INSERT_CUSTOMER_SUPPORT);
        customerSupportRequest.setRegionName(sharedpreferences.getString("regionname", null));
        customerSupportRequest.setMemberId(sharedpreferences.getInt(getString(R.string.MEMBERID), 0));
        customerSupportRequest.setCustomerSupportType(1);
        customerSupportRequest.setDeviceType(ServiceConstants.deviceType);
        return customerSupportRequest;
    }
}
