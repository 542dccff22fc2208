/*
 * Runs a sign-up form in which the shared text watcher, the gender radio buttons and the date
 * picker keep the sign-up button enabled only while both names, email and both password fields are
 * filled, a birth date at least 13 years back is set and a gender is picked. Typing a fifth zip
 * character into the focused zip field sends a GET zip lookup, whose reply fills country, state
 * and city or marks the zip rejected. Pressing sign-up runs validation and may post a
 * username-availability check. Both replies return through parseResponseValue and updateUI, which
 * dispatch on mServiceCall, so that field must name the request most recently sent. When the
 * server reports the name unregistered, the activity opens CharityActivity and leaves the entered
 * values in its public static fields.
 */
package welmeza.jmi.com.welmeza.ui;

import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.constant.ServiceConstants;
import welmeza.jmi.com.welmeza.constant.SharedPreferenceHelper;
import welmeza.jmi.com.welmeza.fragment.Profile;
import welmeza.jmi.com.welmeza.ui.basescreen.BaseActivity;
import welmeza.jmi.com.welmeza.util.RippleView;
import welmeza.jmi.com.welmeza.util.Validate;
import welmeza.jmi.com.welmeza.util.calendar.date.DatePickerDialog;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.tordevan.welmeza.common.enumconstant.ErrorCode;
import com.tordevan.welmeza.common.enumconstant.WelmezaHelperRequestType;
import com.tordevan.welmeza.common.enumconstant.LoginRequestType;
import com.tordevan.welmeza.common.enumconstant.RequestType;
import com.tordevan.welmeza.common.request.WelmezaHelperRequest;
import com.tordevan.welmeza.common.request.LoginRequest;
import com.tordevan.welmeza.common.request.ZipcodeHelperRequest;
import com.tordevan.welmeza.common.response.WelmezaHelperResponse;
import com.tordevan.welmeza.common.response.LoginResponse;
import com.tordevan.welmeza.common.response.Response;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONObject;

/**
 * Implements OnDateSetListener so that the picker opened by doDate reports the chosen date back to
 * onDateSet on this instance.
 */
public class SignUpActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener {

    private EditText uiFname, uiLname, uiEmail, uiPassword, uiConFirmPassword, uiZip;
    private RippleView uiSignup;
    private Button uiBirtDate, uiBirthMM, uiBirthDD, uiBirthYY;
    /**
     * These are static, so they outlive this activity instance. A second visit starts with mDob
     * and the names from the previous one; mGender is cleared in onCreate. validFields treats a
     * non-zero mDob and mGender as already chosen.
     */
    public static String mFname, mLname = "", mEmail, mConfirmPassword, mPassword, mZipcode, mState = "", mCountry = "", mCity = "";
    /**
     * mCheck is the overall result of validation, and every failed check clears it. mCheck_lf
     * covers the name checks only. mCheckZip turns false after a zip lookup is rejected and stays
     * false until a later lookup succeeds, or until the non-US empty-zip branch of validation
     * resets it. mCheckDate is true only after onDateSet has computed an age of at least 13.
     */
    private boolean mIsPwd, mCheck = true, mCheck_lf = true, mCheckZip = true, mEmailCheck, mCheckDate = false;
    /**
     * Epoch milliseconds parsed from the picked date in dd/MM/yyyy form. A value of 0 means no
     * date has been picked yet.
     */
    public static long mDob;
    /**
     * Holds 1 for male, 2 for female, 3 for other, and 0 when nothing is chosen.
     */
    public static int mGender = 0;
    public static String mLoginTypeName = "";
    /**
     * Either "zipcode" or "user". It is set while each request is built and read when the reply
     * arrives, to choose the response type.
     */
    private String mServiceCall;
    private RadioButton mSexMale, mSexFemale, mSexOther;
    private SharedPreferences mSharedpreferences;
    private SharedPreferenceHelper mSharedPreferenceHelper;
    private Validate mValidate;
    private String mFbUuserId;
    /**
     * Rebuilt on every call to getLoginRequest, so it always reflects the email from the latest
     * validation.
     */
    private LoginRequest mLoginRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Portrait is requested before super.onCreate and before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);

        uiFname = (EditText) findViewById(R.id.etxt_fname);
        uiLname = (EditText) findViewById(R.id.etxt_lname);
        uiEmail = (EditText) findViewById(R.id.etxt_email);
        uiPassword = (EditText) findViewById(R.id.etxt_pwd);
        uiConFirmPassword = (EditText) findViewById(R.id.etxt_con_pwd);
        uiZip = (EditText) findViewById(R.id.etxt_zip);
        uiSignup = (RippleView) findViewById(R.id.signup);
        // The button starts disabled. validFields decides its state from here on.
        uiSignup.setBackgroundResource(R.drawable.buttonshape_notselect);
        uiSignup.setClickable(false);

        uiBirtDate = (Button) findViewById(R.id.birt_date);
        uiBirthMM = (Button) findViewById(R.id.birt_mm);
        uiBirthDD = (Button) findViewById(R.id.birt_dd);
        uiBirthYY = (Button) findViewById(R.id.birt_yy);
        mSexMale = (RadioButton) findViewById(R.id.radioMale);
        mSexFemale = (RadioButton) findViewById(R.id.radioFemale);
        mSexOther = (RadioButton) findViewById(R.id.radioOther);

        mSharedPreferenceHelper = new SharedPreferenceHelper(getApplicationContext());
        // This store supplies "regionname", which selects the US or non-US rules in the watcher,
        // validation and validFields, and is also sent with every request.
        mSharedpreferences = getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF),
                Context.MODE_MULTI_PROCESS);

        // Fixing the type to "Welmeza" makes getLoginRequest take the email branch with login type
        // 1. The facebook and twitter branches apply only if mLoginTypeName is changed elsewhere
        // before doRequest.
        mLoginTypeName = "Welmeza";
        mGender = 0;

        mSexMale.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mGender = 1;

                validFields();
            }
        });

        mSexFemale.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mGender = 2;

                validFields();
            }
        });

        mSexOther.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                mGender = 3;

                validFields();
            }
        });

        // Tap listeners fire only on taps, so a radio button that is already checked when the
        // screen opens is picked up here.
        if (mSexOther.isChecked()) {
            mGender = 3;

            validFields();
        }

        /*
         * Enable / Disable of the button
         */

        validFields();

        // One watcher serves all six text fields. Any edit in any of them reruns validFields and
        // re-reads the zip field.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validFields();

                mZipcode = uiZip.getText().toString();

                // The lookup fires only while the zip field itself has focus and holds exactly 5
                // characters. Editing another field never triggers a lookup, even when the zip is
                // already 5 long.
                if (mSharedpreferences.getString("regionname", null).equals("US")) {

                    if (uiZip.hasFocus() && uiZip.length() == 5) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(uiZip.getWindowToken(), 0);

                        zipcodeReq();
                    }

                } else {

                    // Outside the US, an empty zip or "00000" counts as no zip. It is never looked
                    // up, and any zip error text is cleared.
                    if (!uiZip.getText().toString().equals("00000") && !uiZip.getText().toString().equals("")) {

                        if (uiZip.hasFocus() && uiZip.length() == 5) {
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(uiZip.getWindowToken(), 0);

                            zipcodeReq();
                        }

                    } else {
                        mZipcode = "00000";
                        ((TextView) findViewById(R.id.txt_error_zip)).setText("");
                    }
                }

            }

            // Runs before each edit and disables the button when the password has fewer than 8
            // characters or exactly 15. onTextChanged then calls validFields, which sets the
            // button state again from its own checks.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                if (uiPassword.getText().toString().length() < 8) {
                    uiSignup.setBackgroundResource(R.drawable.buttonshape_notselect);
                    uiSignup.setClickable(false);
                } else if (uiPassword.getText().toString().length() == 15) {
                    uiSignup.setBackgroundResource(R.drawable.buttonshape_notselect);
                    uiSignup.setClickable(false);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        };

        // Each field in the list gets the same watcher, so all of them share one validation path.
        ArrayList<EditText> firstList = new ArrayList<EditText>();
        firstList.add(uiFname);
        firstList.add(uiEmail);
        firstList.add(uiLname);
        firstList.add(uiPassword);
        firstList.add(uiConFirmPassword);
        firstList.add(uiZip);

        for (int i = 0; i < firstList.size(); i++) {
            firstList.get(i).addTextChangedListener(textWatcher);
        }

        // Records this screen's name in a shared static field of ServiceConstants.
        ServiceConstants.className = getResources().getString(R.string.SIGNUPACTIVITY);

        // Pressing Next on the confirm-password keyboard opens the birth-date picker instead of
        // moving focus. Returning true consumes the action.
        uiConFirmPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;

                if (actionId == EditorInfo.IME_ACTION_NEXT) {

                    doDate(uiBirthMM.getRootView());

                    handled = true;
                }

                return handled;
            }
        });
    }

    /**
     * validation resets mCheck to true and then clears it on any failure. A first name with
     * non-letters clears only mCheck_lf and not mCheck, so both flags are tested before the
     * progress indicator starts and the username check is posted.
     */
    @Override
    public void doRequest(View view) {
        validation();

        if (mCheck && mCheck_lf) {

            progress();

            userNamecheck();
        }

    }

    /**
     * Gson deserialises the raw JSON into the class that matches mServiceCall. The result is
     * stored with setResponse and read back with getResponse for updateUI.
     */
    @Override
    public void parseResponseValue(JSONObject response) {
        switch (mServiceCall) {
            case "zipcode":

                WelmezaHelperResponse welmezaHelperResponse = getGson().fromJson(response.toString(),
                        WelmezaHelperResponse.class);
                setResponse(welmezaHelperResponse);
                updateUI(getResponse());
                break;

            case "user":

                LoginResponse loginResponse = getGson().fromJson(response.toString(), LoginResponse.class);
                setResponse(loginResponse);
                updateUI(getResponse());

                break;
        }
    }

    @Override
    public void updateUI(Response response) {
        switch (mServiceCall) {
            case "zipcode":

                WelmezaHelperResponse welmezaHelperResponse = (WelmezaHelperResponse) response;

                zipFinalValidate(welmezaHelperResponse);

                break;

            case "user":

                LoginResponse loginResponse = (LoginResponse) response;

                // 432: user name not registered yet, continue with the sign up
                if(response.getErrorCode() == ErrorCode.USER_NAME_NOT_EXIST.getErrorCode()){

                    progressGone();
                    // Sets a static flag on Profile before CharityActivity is opened.
                    Profile.pro_view = "signup";

                    Intent intent = new Intent(this, CharityActivity.class);
                    // NEW_TASK combined with CLEAR_TOP starts CharityActivity and clears
                    // activities above any existing instance of it.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);

                    overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);

                } else {
                    progressGone();

                    btnAlertDialogClicked("" + response.getErrorMessage(),
                            getResources().getString(R.string.WARNINGMSG), 1);

                    // The button stays disabled until the next edit, radio tap or date pick calls
                    // validFields again.
                    uiSignup.setBackgroundResource(R.drawable.buttonshape_notselect);
                    uiSignup.setClickable(false);
                }
                break;
        }
    }

    /**
     * Both branches build a CHECK_USERNAME_AVAILABLE_OR_NOT login request with the email as user
     * name. They differ only in login type id (2 for facebook, 3 for twitter, otherwise 1) and in
     * the auth key, which is set only for the social branches.
     */
    private LoginRequest getLoginRequest(){

        if (mLoginTypeName.equals("facebook") || mLoginTypeName.equals("twitter")) {

            mLoginRequest = new LoginRequest();
            mLoginRequest.setUserName(mEmail);
            if (mLoginTypeName.equals("facebook")) {

                mLoginRequest.setLoginTypeId(2);
            } else {

                mLoginRequest.setLoginTypeId(3);

            }
            mLoginRequest.setLoginAuthKey(mFbUuserId);
            mLoginRequest.setLoginRequestType(LoginRequestType.CHECK_USERNAME_AVAILABLE_OR_NOT);
            mLoginRequest.setRequestType(RequestType.LOGIN);
            mLoginRequest.setRegionName(mSharedpreferences.getString("regionname", null));
            mLoginRequest.setDeviceType(ServiceConstants.deviceType);
        }else{
            // Creating Request

            mLoginRequest = new LoginRequest();
            mLoginRequest.setUserName(mEmail);
            mLoginRequest.setLoginTypeId(1);
            mLoginRequest.setLoginRequestType(LoginRequestType.CHECK_USERNAME_AVAILABLE_OR_NOT);
            mLoginRequest.setRequestType(RequestType.LOGIN);
            mLoginRequest.setRegionName(mSharedpreferences.getString("regionname", null));
            mLoginRequest.setDeviceType(ServiceConstants.deviceType);
        }
        return mLoginRequest;
    }

    /**
     * super is not called, so this activity is not finished here. It is removed only when
     * CLEAR_TOP finds LoginActivity below it in the task.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(this, LoginActivity.class).addCategory(Intent.CATEGORY_HOME).setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP));
        overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
    }

    // Zipcode request
    private void zipcodeReq() {

        // Shows progress. zipFinalValidate hides it when the reply arrives.
        progress();

        // Building this request also sets mServiceCall to "zipcode" inside
        // getZipcodeHelperRequest, so the build must happen before sendRequest.
        WelmezaHelperRequest welmezaHelperRequest = getWelmezaHelperRequest();
        setUrl(BASE + "get?requestParam=");
        sendRequest(welmezaHelperRequest, Request.Method.GET);
    }


    private WelmezaHelperRequest getWelmezaHelperRequest(){
        WelmezaHelperRequest welmezaHelperRequest = new WelmezaHelperRequest();
        welmezaHelperRequest.setZipcodeHelperRequest(getZipcodeHelperRequest());
        welmezaHelperRequest.setWelmezaHelperRequestType(WelmezaHelperRequestType.ZIPCODE_VERIFICATION);
        welmezaHelperRequest.setRequestType(RequestType.WELMEZA_HELPER);
        welmezaHelperRequest.setRegionName(mSharedpreferences.getString("regionname", null));
        welmezaHelperRequest.setDeviceType(ServiceConstants.deviceType);
        return welmezaHelperRequest;
    }

    private ZipcodeHelperRequest getZipcodeHelperRequest(){
        // This side effect tags the pending reply as a zip lookup. zipcodeReq depends on it.
        mServiceCall = "zipcode";
        ZipcodeHelperRequest zipcodeHelperRequest = new ZipcodeHelperRequest();
        zipcodeHelperRequest.setRegionName(mSharedpreferences.getString("regionname", null));
        // Sends the mZipcode value that the text watcher copied from the field on the latest edit.
        zipcodeHelperRequest.setZipcode(mZipcode);
        return zipcodeHelperRequest;
    }

    // user check
    private void userNamecheck() {

        // Set before sending so that the reply is parsed as a LoginResponse.
        mServiceCall = "user";
        mLoginRequest = getLoginRequest();
        setUrl(BASE +"login");
        sendRequest(mLoginRequest, Request.Method.POST);
    }

    /**
     * The view argument is not used. The picker opens on the same day and month, 13 years back: if
     * today is day D of month M in year Y, it opens at D/M/(Y-13).
     */
    public void doDate(View v) {

        Calendar calendar = Calendar.getInstance();

        int v_yy = Calendar.getInstance().get(Calendar.YEAR);
        int v_mm = Calendar.getInstance().get(Calendar.MONTH);
        int v_dd = Calendar.getInstance().get(Calendar.DATE);

        // Latest selectable birth date: 13 years ago
        Date date = new Date(v_yy - 13 - 1900, v_mm, v_dd);
        calendar.setTime(date);

        // Sets the picker's static DEFAULT_END_YEAR to Y-13 before the dialog is created.
        DatePickerDialog.DEFAULT_END_YEAR = v_yy - 13;
        DatePickerDialog dpd = DatePickerDialog.newInstance(SignUpActivity.this, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        // The picker supplies a 0-based month. For example, day 5 with month index 2 of year Y
        // gives the string "5/3/Y", which dd/MM/yyyy parses back to the same day.
        int month = monthOfYear + 1;

        String date = dayOfMonth + "/" + (month) + "/" + year;

        uiBirtDate.setText("" + date);
        uiBirthDD.setText("" + dayOfMonth);
        uiBirthMM.setText("" + month);
        uiBirthYY.setText("" + year);

        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
        // If parsing fails, age stays 0 and the date is rejected below.
        int age = 0;
        try {
            Date mDate = format.parse(date);
            mDob = mDate.getTime();
            Log.e("date of birth dob:", "" + mDob);

            Calendar dob = Calendar.getInstance();
            dob.setTime(mDate);
            Calendar today = Calendar.getInstance();

            // Counts whole years and subtracts one when the birthday has not yet come this year.
            // For example, a birthday on day 20 of month 6, with today on day 10 of month 6 and 13
            // years apart, gives 12, which is rejected.
            age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
            if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)) {
                age--;
            } else if (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                    && today.get(Calendar.DAY_OF_MONTH) < dob.get(Calendar.DAY_OF_MONTH)) {
                age--;
            }

            Log.e("date of birth ageage:", "" + mDob);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // At 13 or older the date is accepted and validFields may enable the button. A younger age
        // clears both the date flag and mCheck and shows an error.
        if (age >= 13) {

            mCheckDate = true;

            validFields();
            ((TextView) findViewById(R.id.txt_error)).setText(null);

        } else {

            mCheckDate = false;
            mCheck = false;
            uiBirtDate.setError("Not valid Your date of birth");

            TextView txt_error = (TextView) findViewById(R.id.txt_error);
            txt_error.setVisibility(View.VISIBLE);
            txt_error.setText(" * Not valid Your date of birth");

            uiSignup.setBackgroundResource(R.drawable.buttonshape_notselect);
            uiSignup.setClickable(false);
        }
    }

    private void validation() {

        // Starts from true, and each failing check below clears it. This lets doRequest judge only
        // the current form contents.
        mCheck = true;

        Validate validate = new Validate();
        mFname = uiFname.getText().toString();
        mLname = uiLname.getText().toString();
        // The email is trimmed before the format check, so surrounding spaces never cause a
        // rejection.
        mEmail = uiEmail.getText().toString().trim();
        mZipcode = uiZip.getText().toString();

        if (validate.isNotEmpty(mFname)) {
            mFname = uiFname.getText().toString().trim();
            // Names must be ASCII letters only after trimming. For example, "Anne-Marie" or "José"
            // fails and sets the INVALID_CHAR error.
            if (mFname.matches("[a-zA-Z]+")) {

                mCheck_lf = true;

                if (validate.isNotEmpty(mLname)) {
                    mLname = uiLname.getText().toString().trim();
                    if (mLname.matches("[a-zA-Z]+")) {

                        mCheck = true;
                        mCheck_lf = true;

                    } else {
                        uiLname.setError(getResources().getString(R.string.INVALID_CHAR));
                        mCheck = false;
                        mCheck_lf = false;
                    }
                } else {
                    mCheck = false;

                    mCheck_lf = false;
                    uiLname.setError(getResources().getString(R.string.INVALID_CHAR));
                }
            } else {
                uiFname.setError(getResources().getString(R.string.INVALID_CHAR));
                mCheck_lf = false;
            }

        } else {
            mCheck = false;

            mCheck_lf = false;

            uiFname.setError(getResources().getString(R.string.INVALID_CHAR));
        }

	/*
     * Zipcode
	 */

        try {

            if (mSharedpreferences.getString("regionname", null).equals("US")) {

                if (validate.isNotEmpty(mZipcode)) {

                    // A five-digit zip passes only when the lookup did not reject it.
                    if (uiZip.getText().toString().length() == 5 && mCheckZip) {

                        mZipcode = uiZip.getText().toString().trim();

                        ((TextView) findViewById(R.id.txt_error_zip)).setVisibility(View.GONE);

                        uiSignup.setBackgroundResource(R.drawable.buttonshape);
                        uiSignup.setClickable(true);
                    } else {

                        mCheck = false;
                        uiZip.setError(getResources().getString(R.string.ZIP_CODE_ERROR));

                        uiSignup.setBackgroundResource(R.drawable.buttonshape);
                        uiSignup.setClickable(true);
                    }

                } else {

                    // In the US, an empty zip is accepted as "00000" and does not clear mCheck.
                    mZipcode = "00000";
                    mCheck = true;

                    uiSignup.setBackgroundResource(R.drawable.buttonshape);
                    uiSignup.setClickable(true);

                    TextView txt_error = (TextView) findViewById(R.id.txt_error_zip);
                    txt_error.setVisibility(View.VISIBLE);

                    if (uiZip.getText().length() != 0) {
                        txt_error.setText(getResources().getString(R.string.ZIP_CODE_ERROR));
                    }

                }
            } else {

                // Outside the US, an entered zip is kept only when it has five characters and the
                // lookup did not reject it; any other ends up as "00000" here.
                if (uiZip.getText().toString().equals("00000") || uiZip.getText().toString().matches("")) {

                    // Clears the general error text, not the zip error, and lets a later entry be
                    // checked fresh.
                    mZipcode = "00000";

                    ((TextView) findViewById(R.id.txt_error)).setText(null);

                    mCheckZip = true;
                } else if (uiZip.length() != 5 || !mCheckZip) {
                    mZipcode = "00000";
                }
            }

        } catch (Exception e) {

        }

        if (validate.isValidEmail(mEmail)) {
            mEmail = uiEmail.getText().toString().trim();
        } else {
            mCheck = false;
            uiEmail.setError(getResources().getString(R.string.USER_NAME_EMPTY));
        }

        mConfirmPassword = uiConFirmPassword.getText().toString().trim();
        mPassword = uiPassword.getText().toString().trim();

        // The password must pass Validate's minimum-length check with 8, and must equal the
        // confirmation after both are trimmed. For example, "abc12345 " and "abc12345" match.
        if (validate.isAtleastValidLength(mPassword, 8)) {

            if (mPassword.equals(mConfirmPassword)) {

                mPassword = uiPassword.getText().toString().trim();
            } else {

                mCheck = false;
                uiConFirmPassword.setError(getResources().getString(R.string.CONFIRM_PWD));
            }
        } else {
            mCheck = false;
            uiPassword.setError(getResources().getString(R.string.PWD_BELOW_8));
        }

    }

    /**
     * Decides only the button state from non-empty fields, a picked date of at least 13 years and
     * a chosen gender. Zip and format rules are left to validation at submit.
     */
    private void validFields() {

        // Both region branches apply the same enabling condition. Only the non-US branch also
        // hides the zip error when the zip is empty or "00000".
        if (mSharedpreferences.getString("regionname", null).equals("US")) {

            if (!uiFname.getText().toString().isEmpty() && !uiEmail.getText().toString().isEmpty()
                    && !uiPassword.getText().toString().isEmpty() && !uiConFirmPassword.getText().toString().isEmpty()
                    && !uiLname.getText().toString().isEmpty() && mDob != 0 && mCheckDate && mGender != 0) {

                uiSignup.setBackgroundResource(R.drawable.buttonshape);
                uiSignup.setClickable(true);
            } else {

                uiSignup.setBackgroundResource(R.drawable.buttonshape_notselect);
                uiSignup.setClickable(false);

            }
        } else {

            if (!uiFname.getText().toString().isEmpty() && !uiEmail.getText().toString().isEmpty()
                    && !uiPassword.getText().toString().isEmpty() && !uiConFirmPassword.getText().toString().isEmpty()
                    && !uiLname.getText().toString().isEmpty() && mDob != 0 && mCheckDate && mGender != 0) {

                uiSignup.setBackgroundResource(R.drawable.buttonshape);
                uiSignup.setClickable(true);

            } else {

                uiSignup.setBackgroundResource(R.drawable.buttonshape_notselect);
                uiSignup.setClickable(false);
            }

            if (uiZip.getText().toString().equals("00000") || uiZip.getText().toString().equals("")) {
                ((TextView) findViewById(R.id.txt_error_zip)).setVisibility(View.GONE);
            }
        }
    }

    private void zipFinalValidate(WelmezaHelperResponse welmezaHelperResponse) {
        try {
            progressGone();

            // Clears the location fields first, so a rejected lookup leaves them empty rather than
            // holding the previous zip's values.
            mCountry = "";
            mState = "";
            mCity = "";

            // An error code of 0 means the zip was recognised. The country, state and city are
            // then copied from the reply and the zip is marked accepted.
            if (welmezaHelperResponse.getErrorCode() == 0) {

                mCountry = welmezaHelperResponse.getZipcodeHelperValue().getCountry().toString();

                mState = welmezaHelperResponse.getZipcodeHelperValue().getState().toString();

                mCity = welmezaHelperResponse.getZipcodeHelperValue().getCity().toString();

                mZipcode = uiZip.getText().toString();
                ((TextView) findViewById(R.id.txt_error_zip)).setVisibility(View.GONE);
                mCheckZip = true;
            } else {
                // A rejected zip sets mCheckZip to false. validation then refuses the zip in the
                // US, or replaces it with "00000" elsewhere, until a later lookup succeeds.
                mCheck = false;
                mCheckZip = false;
                TextView txt_error = (TextView) findViewById(R.id.txt_error_zip);
                txt_error.setVisibility(View.VISIBLE);
                txt_error.setText(welmezaHelperResponse.getErrorMessage().toString());
                mZipcode = "00000";
            }
        } catch (Exception e) {
            // An exception stops the method, leaving whatever fields were assigned before it. The
            // progress indicator has already been hidden.
            e.printStackTrace();
        }
    }


}
