/*
 * Runs the sign-up form for a user arriving from a social login. It prefills name, email, gender
 * and the account ID from shared preferences and hides the password fields. The sign-up button
 * stays disabled until field validation passes. Form values go into static fields of
 * SignUpActivity, which the request builders here read back. Two server calls share one response
 * path: mServiceType is set to 0 before the username check and to 1 before the zip lookup, and
 * parseResponseValue and updateUI branch on it. An unregistered email moves on to CharityActivity;
 * any other reply shows an alert.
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
import android.view.View.OnClickListener;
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
 * Implements OnDateSetListener so the birth-date picker opened by doDate reports back through
 * onDateSet.
 */
public class SignupviaFBTW extends BaseActivity implements
        DatePickerDialog.OnDateSetListener {
    private EditText uiFname, uiLname, uiEmail, uiPassword, uiConFirmPassword;
    private Button uiBirtDate, uiBirthMM, uiBirthYY, uiBirthDD;
    private RadioButton mSexFemale, mSexMale, mSexOther;
    /**
     * mDateCheck is set only by onDateSet and is one of the conditions validToAllFields requires;
     * mEmailCheck is recomputed on every validation; mZipcodeCheck records the last zip lookup
     * outcome or the non-US path.
     */
    private boolean mCheck = true, mDateCheck, mEmailCheck, mZipcodeCheck;
    private boolean mCheckZip = true, mCheckDate = false;
    private RippleView uiSignup;
    private LoginRequest mLoginRequest;
    /**
     * Selects how parseResponseValue and updateUI read the next reply: 0 for the username check, 1
     * for the zip lookup. It must be set before each request is sent, since the reply carries no
     * type of its own here.
     */
    private int mServiceType;
    private SharedPreferenceHelper mSharedPreferenceHelper;
    private SharedPreferences mSharedpreferences;
    private EditText uiZip;
    /**
     * Social account ID read from preference key ID; it is sent as the login auth key.
     */
    private String mFbUuserId;

    @Override
    public void doRequest(View view) {
        progress();
        userNamecheck();
    }

    @Override
    public void parseResponseValue(JSONObject response) {
        // Gson maps the JSON to the response class matching the request last sent; any other
        // mServiceType value leaves the reply unread.
        switch (mServiceType) {
            case 0:
                LoginResponse loginResponse = getGson().fromJson(
                        response.toString(), LoginResponse.class);
                setResponse(loginResponse);
                updateUI(getResponse());
                break;
            case 1:
                WelmezaHelperResponse welmezaHelperResponse = getGson().fromJson(
                        response.toString(), WelmezaHelperResponse.class);
                setResponse(welmezaHelperResponse);
                updateUI(getResponse());
                break;
        }

    }

    @Override
    public void updateUI(Response response) {
        switch (mServiceType) {
            case 0:
                LoginResponse loginResponse = (LoginResponse) response;
                // USER_NAME_NOT_EXIST means the email is not yet registered, so sign-up can
                // continue; every other code, success included, takes the alert path.
                if (response.getErrorCode() == ErrorCode.USER_NAME_NOT_EXIST.getErrorCode()) {

                    progressGone();
                    Profile.pro_view = "signup";
                    Intent nextscreen = new Intent(SignupviaFBTW.this, CharityActivity.class);
                    // NEW_TASK with CLEAR_TOP removes activities above an existing CharityActivity
                    // in its task instead of stacking a second one.
                    nextscreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    nextscreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(nextscreen);
                    overridePendingTransition(R.anim.slidein_left,
                            R.anim.abc_slide_out_bottom);

                }

                else {
                    progressGone();
                    // The button is disabled after the alert; the next edit or date choice re-runs
                    // validToAllFields, which can enable it again.
                    btnAlertDialogClicked(response.getErrorMessage() + "", getResources().getString(R.string.WARNINGMSG), 1);
                    uiSignup.setBackgroundResource(R.drawable.buttonshape_notselect);
                    uiSignup.setClickable(false);


                }

                break;
            case 1:
                WelmezaHelperResponse welmezaHelperResponse = (WelmezaHelperResponse) response;
                zipFinalValidate(welmezaHelperResponse);
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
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
        // The button starts disabled; only validToAllFields enables it.
        uiSignup.setBackgroundResource(R.drawable.buttonshape_notselect);
        uiSignup.setClickable(false);
        uiBirtDate = (Button) findViewById(R.id.birt_date);
        uiBirthMM = (Button) findViewById(R.id.birt_mm);
        uiBirthDD = (Button) findViewById(R.id.birt_dd);
        uiBirthYY = (Button) findViewById(R.id.birt_yy);

        mSexMale = (RadioButton) findViewById(R.id.radioMale);
        mSexFemale = (RadioButton) findViewById(R.id.radioFemale);
        mSexOther = (RadioButton) findViewById(R.id.radioOther);

        // Password fields and their label are hidden; the login request carries the social account
        // ID as its auth key instead of a password.
        uiPassword.setVisibility(View.GONE);
        uiConFirmPassword.setVisibility(View.GONE);
        findViewById(R.id.createpwd_txt).setVisibility(View.GONE);

        mSharedPreferenceHelper = new SharedPreferenceHelper(
                getApplicationContext());
        // The same preferences file supplies NAME, EMAIL, ID, GENDER and regionname below.
        mSharedpreferences = getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF), Context.MODE_MULTI_PROCESS);

        // fillData runs before the gender listeners and the checked-state test below. A gender
        // read from preferences is applied first and then checked; one left from an earlier
        // sign-up is cleared.
        SignUpActivity.mGender = 0;
        fillData();

        // Each radio click stores a gender code: 1 male, 2 female, 3 other; 0 means none and keeps
        // the button disabled. The clicks do not re-run validation, so the button state catches up
        // on the next text change or date choice.
        mSexMale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SignUpActivity.mGender = 1;

            }
        });

        mSexFemale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SignUpActivity.mGender = 2;

            }
        });

        mSexOther.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SignUpActivity.mGender = 3;

            }
        });
        // Syncs the gender code and button state if Other is already checked when the screen
        // starts.
        if (mSexOther.isChecked()) {
            SignUpActivity.mGender = 3;
            validToAllFields();
        }


        // One watcher serves all six fields, so this logic runs on edits to any of them; the US
        // branch also requires uiZip focus, so edits elsewhere do not send a lookup there.
        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                SignUpActivity.mZipcode = uiZip.getText().toString();
                // The stored region decides the path: in the US a lookup is sent as soon as the
                // zip reaches five characters.
                if (mSharedpreferences.getString("regionname", null).equals("US")) {
                    if (uiZip.hasFocus() && uiZip.length() == 5) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(uiZip.getWindowToken(), 0);
                        SignupviaFBTW.this.zipcodeReq();
                    }
                } else {
                    // Outside the US, a five-character entry other than 00000 replaces the stored
                    // zip with 00000 before the lookup. Typing 12345 therefore sends 00000. An
                    // empty or 00000 entry only clears the zip error.
                    String zipText = uiZip.getText().toString();
                    if (!zipText.equals("00000") && !zipText.equals("")) {
                        if (uiZip.length() == 5) {
                            SignUpActivity.mZipcode = "00000";
                            InputMethodManager imm = (InputMethodManager) getSystemService(
                                    Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(uiZip.getWindowToken(), 0);
                            SignupviaFBTW.this.zipcodeReq();
                        }
                    } else {
                        TextView mTxtError = (TextView) findViewById(R.id.txt_error_zip);
                        mTxtError.setText("");

                    }
                    // Outside the US the zip flag is set true whatever was typed.
                    mZipcodeCheck = true;
                }
                validToAllFields();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
                // Runs on the text before the change as well; onTextChanged validates again with
                // the new text.
                validToAllFields();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };

        // The hidden password fields are still in the list and still get the watcher.
        ArrayList<EditText> mEditText = new ArrayList<>();
        mEditText.add(uiFname);
        mEditText.add(uiEmail);
        mEditText.add(uiLname);
        mEditText.add(uiPassword);
        mEditText.add(uiConFirmPassword);
        mEditText.add(uiZip);

        for (int i = 0; i < mEditText.size(); i++) {
            mEditText.get(i).addTextChangedListener(textWatcher);
        }

        uiEmail.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                boolean handled = false;
                // Pressing Next on the email keyboard opens the birth-date picker instead of
                // moving focus; returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    SignupviaFBTW.this.doDate(uiBirthMM.getRootView());
                    validToAllFields();
                    handled = true;
                }
                return handled;
            }
        });
    }

    private void zipcodeReq() {
        progress();
        WelmezaHelperRequest welmezaHelperRequest = getWelmezaHelperRequest();
        // Sent as GET to BASE plus get?requestParam=.
        setUrl(BASE + "get?requestParam=");
        sendRequest(welmezaHelperRequest, Request.Method.GET);
    }

    private WelmezaHelperRequest getWelmezaHelperRequest() {
        WelmezaHelperRequest welmezaHelperRequest = new WelmezaHelperRequest();
        welmezaHelperRequest
                .setZipcodeHelperRequest(getZipcodeHelperRequest());
        welmezaHelperRequest
                .setWelmezaHelperRequestType(WelmezaHelperRequestType.ZIPCODE_VERIFICATION);
        welmezaHelperRequest.setRequestType(RequestType.WELMEZA_HELPER);
        // Region is fixed to US in both the outer and the zip request, whatever the stored
        // regionname.
        welmezaHelperRequest.setRegionName("US");
        welmezaHelperRequest.setDeviceType(ServiceConstants.deviceType);
        return welmezaHelperRequest;
    }

    private ZipcodeHelperRequest getZipcodeHelperRequest() {
        // mServiceType is set while the request is built, so the zip reply is parsed as a
        // WelmezaHelperResponse.
        mServiceType = 1;
        ZipcodeHelperRequest zipcodeHelperRequest = new ZipcodeHelperRequest();
        zipcodeHelperRequest.setRegionName("US");
        zipcodeHelperRequest.setZipcode(SignUpActivity.mZipcode);
        return zipcodeHelperRequest;
    }

    private void fillData() {

        // Missing extras or a missing preference give null, and the dereference throws; the catch
        // below stops filling there, and fields set earlier keep their values.
        try {
            SignUpActivity.mLoginTypeName = getIntent().getExtras().getString("loginTypeName");
            String UserFullName = mSharedpreferences.getString("NAME", null).trim();
            // Only the first two words are used. "Ann Marie Lee" gives first name "Ann" and last
            // name "Marie"; "Ann " gives first name "Ann".
            if (UserFullName.contains(" ")) {
                // Splitting on single spaces means a double space gives an empty second word: "Ann
                // Lee" yields an empty last name.
                String[] arr = UserFullName.split(" ");
                String fname = arr[0];
                String lname = arr[1];
                // The text watcher is added later in onCreate, so these setText calls do not
                // trigger validation.
                uiFname.setText("" + fname);
                uiLname.setText("" + lname);

            } else {
                uiFname.setText("" + UserFullName);
            }
            uiEmail.setText(mSharedpreferences.getString("EMAIL", null));
            mFbUuserId = mSharedpreferences.getString("ID", null);
            // Any gender value other than "male" or "female" leaves no gender chosen.
            if (mSharedpreferences.getString("GENDER", null).equals("male")) {
                mSexMale.setChecked(true);
                mSexFemale.setChecked(false);
                mSexOther.setChecked(false);
                // Codes match the radio click handlers.
                SignUpActivity.mGender = 1;
            } else if (mSharedpreferences.getString("GENDER", null).equals("female")) {
                mSexFemale.setChecked(true);
                mSexMale.setChecked(false);
                mSexOther.setChecked(false);
                SignUpActivity.mGender = 2;
            }


        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void doDate(View view) {
        // The picker opens on today's date 13 years ago, the minimum age
        Calendar now = Calendar.getInstance();
        // If the current year is Y, the picker starts on today's month and day in year Y - 13.
        int YEAR = Calendar.getInstance().get(Calendar.YEAR);
        int MONTH = Calendar.getInstance().get(Calendar.MONTH);
        int DATE = Calendar.getInstance().get(Calendar.DATE);
        int curyear = YEAR - 13;
        // Date(int, int, int) counts years from 1900, hence the subtraction; the month is
        // zero-based, as Calendar.MONTH returns it.
        Date date = new Date(curyear - 1900, MONTH, DATE);
        now.setTime(date);
        // A static field, so the value also applies to any later DatePickerDialog instance.
        DatePickerDialog.DEFAULT_END_YEAR = curyear;

        DatePickerDialog dpd;
        dpd = DatePickerDialog.newInstance(this, now.get(Calendar.YEAR),
                now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));

        dpd.show(getFragmentManager(), "Datepickerdialog");

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear,
                          int dayOfMonth) {
        // The picker month is zero-based, like Calendar.MONTH. Adding 1 gives the calendar month
        // for the dd/MM/yyyy text: day 5 with index 2 gives "5/3/" followed by the year.
        monthOfYear = monthOfYear + 1;
        String date = dayOfMonth + "/" + monthOfYear + "/" + year;
        uiBirtDate.setText("" + date);
        uiBirthDD.setText("" + dayOfMonth);
        uiBirthMM.setText("" + monthOfYear);
        uiBirthYY.setText("" + year);
        int age = 0;
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");
        try {
            Date d = f.parse(date);
            // Milliseconds since the epoch at local midnight of the birth day, since
            // SimpleDateFormat uses the default time zone.
            SignUpActivity.mDob = d.getTime();
            Log.e("date of birth dob:", "" + SignUpActivity.mDob);
            Calendar dob = Calendar.getInstance();
            dob.setTime(d);
            Calendar today = Calendar.getInstance();
            // Year difference, less one if this year's birthday has not yet come. A difference of
            // 13 with today in month 4 and a birth month of 6 gives 12, which is rejected.
            age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);
            if (today.get(Calendar.MONTH) < dob.get(Calendar.MONTH)) {
                age--;
            } else if (today.get(Calendar.MONTH) == dob.get(Calendar.MONTH)
                    && today.get(Calendar.DAY_OF_MONTH) < dob
                    .get(Calendar.DAY_OF_MONTH)) {
                age--;
            }
            Log.e("date of birth ageage:", "" + age);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If parsing fails, age stays 0 and the date is rejected.
        if (age >= 13) {
            mDateCheck = true;
            TextView mTxtError = (TextView) this
                    .findViewById(R.id.txt_error);
            mTxtError.setText(null);
            validToAllFields();
        } else {
            mDateCheck = false;
            uiBirtDate.setError("Not valid Your date of birth");
            TextView mTxtError = (TextView) this
                    .findViewById(R.id.txt_error);
            mTxtError.setVisibility(View.VISIBLE);
            mTxtError.setText(" * Not valid Your date of birth");
            validToAllFields();
        }

    }

    /**
     * Called after edits, date choices and zip replies. It recomputes the email flag, then enables
     * the button only when first and last names are non-empty, the email is valid, a birth date of
     * age 13 or more was chosen and a gender code is set.
     */
    private void validToAllFields() {
        Validate validate = new Validate();
        SignUpActivity.mEmail = uiEmail.getText().toString().trim();
        if (validate.isValidEmail(SignUpActivity.mEmail)) {
            SignUpActivity.mEmail = uiEmail.getText().toString().trim();
            uiEmail.setError(null);
            mEmailCheck = true;
        } else {
            mCheck = false;
            uiEmail.setError("Enter Valid email");
            mEmailCheck = false;

        }
        if (!uiFname.getText().toString().isEmpty()
                && !uiLname.getText().toString().isEmpty() && mEmailCheck
                && mDateCheck && (SignUpActivity.mGender != 0)

                ) {
            // Values are copied into SignUpActivity's static fields only when every check passes.
            SignUpActivity.mFname = uiFname.getText().toString();
            SignUpActivity.mLname = uiLname.getText().toString();
            SignUpActivity.mEmail = uiEmail.getText().toString().trim();
            SignUpActivity.mZipcode = uiZip.getText().toString();

            uiSignup.setBackgroundResource(R.drawable.buttonshape);
            uiSignup.setClickable(true);

        } else {
            uiSignup.setBackgroundResource(R.drawable.buttonshape_notselect);
            uiSignup.setClickable(false);

        }

    }

    private void userNamecheck() {
        // mServiceType 0 routes the reply to the LoginResponse branch.
        mServiceType = 0;
        mLoginRequest = getLoginRequest();
        setUrl(BASE + "login");
        sendRequest(mLoginRequest, Request.Method.POST);
    }

    private LoginRequest getLoginRequest() {
        mLoginRequest = new LoginRequest();
        mLoginRequest.setUserName(SignUpActivity.mEmail);
        // Login type 2 for "facebook"; any other name gives 3.
        if (SignUpActivity.mLoginTypeName.equals("facebook"))
            mLoginRequest.setLoginTypeId(2);
        else
            mLoginRequest.setLoginTypeId(3);

        // The social account ID from fillData is the auth key; it is null if preferences held no
        // ID.
        mLoginRequest.setLoginAuthKey(mFbUuserId);
        mLoginRequest
                .setLoginRequestType(LoginRequestType.CHECK_USERNAME_AVAILABLE_OR_NOT);
        mLoginRequest.setRequestType(RequestType.LOGIN);
        // Region comes from preferences here, unlike the zip request, which fixes it to US.
        mLoginRequest.setRegionName(mSharedpreferences.getString("regionname", null));
        mLoginRequest.setDeviceType(ServiceConstants.deviceType);
        return mLoginRequest;

    }

    private void zipFinalValidate(WelmezaHelperResponse welmezaHelperResponse) {
        try {
            progressGone();
            // Location fields are cleared first, so a failed lookup leaves no city, state or
            // country from an earlier one.
            SignUpActivity.mCountry = "";
            SignUpActivity.mState = "";
            SignUpActivity.mCity = "";

            // Error code 0 is success. A missing part of the zip value throws on toString and is
            // caught below; parts set before it stay and the rest stay blank.
            if (welmezaHelperResponse.getErrorCode() == 0) {
                SignUpActivity.mZipcode = uiZip.getText().toString();
                SignUpActivity.mCountry = welmezaHelperResponse.getZipcodeHelperValue().getCountry().toString();
                SignUpActivity.mState = welmezaHelperResponse.getZipcodeHelperValue().getState().toString();
                SignUpActivity.mCity = welmezaHelperResponse.getZipcodeHelperValue().getCity().toString();
                TextView mTxtError = (TextView) findViewById(R.id.txt_error_zip);
                mTxtError.setText(null);
                mZipcodeCheck = true;
                validToAllFields();
            } else {
                TextView mTxtError = (TextView) findViewById(R.id.txt_error_zip);
                // A rejected zip is replaced by 00000 in the shared value, while the typed text
                // stays in the field.
                SignUpActivity.mZipcode = "00000";
                mTxtError.setText(welmezaHelperResponse.getErrorMessage().toString());
                mZipcodeCheck = false;
                validToAllFields();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to LoginActivity instead of running the default back handling, since
        // super.onBackPressed is not called; CLEAR_TOP removes activities above LoginActivity if
        // it is already in the task.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slidein_left,
                R.anim.abc_slide_out_bottom);
    }
}
