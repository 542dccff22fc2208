/*
 * Shows and edits a member's profile. Names, email, zip code, gender and birth date are filled
 * from shared preferences, and the update button is enabled only while some editable value differs
 * from the stored one. Network work goes through the anonymous BaseActivity held in baseActivity:
 * before each sendRequest the code sets APICALL, and the reply callbacks parseResponseValue and
 * updateUI switch on that same field, so a reply is read as the most recent request kind. The zip
 * field's text watcher starts a zip lookup whose reply sets zipAccepted and the city, state and
 * country that the update request then sends. A date picker supplies a new birth date and age
 * check, a password panel posts a password change, the watch button fetches a random ad video or
 * navigates, and a list shows Base64 charity images from TabActivity's static lists.
 */
package welmeza.jmi.com.welmeza.fragment;

import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.constant.ServiceConstants;
import welmeza.jmi.com.welmeza.constant.SharedPreferenceHelper;
import welmeza.jmi.com.welmeza.ui.CharityActivity;
import welmeza.jmi.com.welmeza.ui.TabActivity;
import welmeza.jmi.com.welmeza.ui.basescreen.BaseActivity;
import welmeza.jmi.com.welmeza.ui.player.jwplayer.AdvVideoActivity;
import welmeza.jmi.com.welmeza.util.ConnectionDetector;
import welmeza.jmi.com.welmeza.util.calendar.date.DatePickerDialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.tordevan.welmeza.common.constant.WelmeZaConstants;
import com.tordevan.welmeza.common.enumconstant.AdvVideoMasterRequestType;
import com.tordevan.welmeza.common.enumconstant.WelmezaHelperRequestType;
import com.tordevan.welmeza.common.enumconstant.LoginRequestType;
import com.tordevan.welmeza.common.enumconstant.MemberMasterRequestType;
import com.tordevan.welmeza.common.enumconstant.RequestType;
import com.tordevan.welmeza.common.request.AdvVideoMasterRequest;
import com.tordevan.welmeza.common.request.WelmezaHelperRequest;
import com.tordevan.welmeza.common.request.LoginRequest;
import com.tordevan.welmeza.common.request.MemberCharityMappingRequest;
import com.tordevan.welmeza.common.request.MemberMasterRequest;
import com.tordevan.welmeza.common.request.ZipcodeHelperRequest;
import com.tordevan.welmeza.common.response.AdvVideoMasterResponse;
import com.tordevan.welmeza.common.response.WelmezaHelperResponse;
import com.tordevan.welmeza.common.response.MemberMasterResponse;
import com.tordevan.welmeza.common.response.Response;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements DatePickerDialog.OnDateSetListener so doDate can pass the fragment itself to the
 * picker and get the chosen date back in onDateSet.
 */
public class Profile extends Fragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Holds only the most recently built alert dialog; onDestroy dismisses this one if it is still
     * showing.
     */
    private Dialog dialog;
    private String SessionId;
    private Context context;
    private String UserName;
    private ProgressDialog pDialog;
    private SharedPreferences sharedpreferences;
    private TextView txt_watchedvideo, txt_watchedvideo_week, txt_watchedvideo_week_total, txt_loading, txt_amt_month, txt_amt_day, txt_domore;
    private LinearLayout imagelayout, imagesliding,mBirthDate,progress_bar;
    private ConnectionDetector cd;
    private RadioButton male, female, other;
    /**
     * etxt_pwd holds the new password and etxt_con_pwd its confirmation; the change request sends
     * the confirmation text, which equals etxt_pwd whenever the click handler lets it through.
     */
    private EditText etxt_fname, etxt_lname, etxt_email, etxt_zipcode, etxt_pwd, etxt_con_pwd,birt_yy,birt_mm,birt_dd;
    private Button birt_date, butt_request, butt_watchingvideo, butt_pwd_change;
    private TextView txt_error, txt_pwd_change, Change;
    private ImageView img_cause, img_close;
    private LinearLayout lay_pwd_change;
    /**
     * Static, so the chosen charity id is reachable through the class after this fragment starts
     * CharityActivity; both the "do more" link and the list rows set it before the intent.
     */
    public static int charityExistId;
    private ScrollView scroll;
    private TabActivity tabActivity;
    /**
     * Records whether the change checks last left the update button enabled; onCreateView reads it
     * to pick the button's starting state.
     */
    private boolean updateEnabled;

    /**
     * Replaced in onCreateView by TabActivity's static list of Base64 image strings, whose ids sit
     * in charityID at the same index.
     */
    private ArrayList<String> charityPhoto = new ArrayList<String>();
    private ArrayList<Integer> charityID = new ArrayList<Integer>();
    private ListView list_view, list_cause;
    private List<MemberCharityMappingRequest> listCHARequest;
    /**
     * Static marker set to "ProfileView" each time this fragment opens CharityActivity.
     */
    public static String pro_view = "ProfileView";

    /**
     * age starts at RESTRICTED_AGE, so the age check in the update handler passes until onDateSet
     * computes a real age. gender uses 1 for male, 2 for female and 3 for other.
     */
    private int birthYear = 0, age = WelmeZaConstants.RESTRICTED_AGE, gender;
    private String substr = "";
    private Boolean isInternetPresent = false;
    /**
     * zipAccepted starts true, so a profile can be saved without touching the zip. focusable is
     * never assigned, so it stays false and the email field cannot take focus.
     */
    private boolean textChange = false, zipAccepted = true, focusable;
    private BaseActivity baseActivity;
    private String mSucess;
    private String mZipCode;
    private String str_country = "", str_state = "", str_city = "";
    /**
     * "0" lets the text watcher send one zip lookup when the field reaches five characters. It
     * becomes "1" once the lookup is sent and goes back to "0" only when the field length is no
     * longer five.
     */
    private String ONETIMECALLZIP = "0";
    private boolean service;
    /**
     * Names the kind of the last request sent. Both reply callbacks switch on it, so it must be
     * set before each sendRequest, and a later request overwrites it for any reply still pending.
     */
    private String APICALL = "";
    private final String UPDATE = "update", GETMASTERDATA = "getmasterdata", ZIPCODE = "zipcode", DOREQUEST = "dorequest";
    private final String VIDEO = "video", PASSWORD = "password_change";
    private int memberId;
    /**
     * dob is the birth date in milliseconds that the update request sends; it starts as the stored
     * MEMBER_DOB and changes only when onDateSet accepts an age. val holds the value read from
     * preferences.
     */
    private long dob, val;
    private byte[] charityImageBytes;
    private SharedPreferenceHelper sharedPreferenceHelper;
    private ListCauseAdapter adapter;
    private byte[] causeImageBytes;
    /**
     * Remembers which inflated root view's fields already carry the text watcher, so textChanged
     * attaches it once per view.
     */
    private View rootView, watchedView;
    /**
     * Raw fund totals read from preferences; they stay null when the keys are absent.
     */
    String amountM, amountD;
    public Profile() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The application context outlives the activity and is used here for colour lookups.
        context = getActivity().getApplicationContext();
        rootView = inflater.inflate(
                R.layout.profile, container, false);

        // ServiceConstants.isWatchnow is a static flag. Both branches assign it, so each view
        // creation sets it from activityCount alone: true only for 3 or 4.
        if (ServiceConstants.activityCount == 3 || ServiceConstants.activityCount == 4) {
            ServiceConstants.isWatchnow = true;
        }
        else{
            ServiceConstants.isWatchnow = false;
        }

        imagesliding = (LinearLayout) rootView.findViewById(R.id.slidinglayout);
        imagelayout = (LinearLayout) rootView.findViewById(R.id.imagelayout);
        scroll = (ScrollView) rootView.findViewById(R.id.scroll);
        txt_domore = (TextView) rootView.findViewById(R.id.txt_domore);
        txt_amt_month = (TextView) rootView.findViewById(R.id.txt_amt_month);
        txt_amt_day = (TextView) rootView.findViewById(R.id.txt_amt_day);
        list_view = (ListView) rootView.findViewById(R.id.listview);
        list_cause = (ListView) rootView.findViewById(R.id.list_cause);
        img_close = (ImageView) rootView.findViewById(R.id.img_close);

        // Wraps the activity's preferences; the reply handlers use it to write member, zip and
        // video data back to storage.
        sharedPreferenceHelper = new SharedPreferenceHelper(getActivity());

        // With MODE_MULTI_PROCESS, values written by other processes of the app
        // are reread when the preferences are loaded.
        sharedpreferences = getActivity().getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF), Context.MODE_MULTI_PROCESS);

        txt_watchedvideo = (TextView) rootView.findViewById(R.id.txt_watchedvideo);
        txt_watchedvideo_week = (TextView) rootView.findViewById(R.id.txt_watchedvideo_week);
        txt_watchedvideo_week_total = (TextView) rootView.findViewById(R.id.txt_watchedvideo_week_total);
        /*
         * Password Change
         */

        txt_pwd_change = (TextView) rootView.findViewById(R.id.txt_pwd_change);
        lay_pwd_change = (LinearLayout) rootView.findViewById(R.id.lay_pwd_change);

        etxt_fname = (EditText) rootView.findViewById(R.id.etxt_fname);
        etxt_lname = (EditText) rootView.findViewById(R.id.etxt_lname);
        etxt_email = (EditText) rootView.findViewById(R.id.etxt_email);
        etxt_zipcode = (EditText) rootView.findViewById(R.id.etxt_zip);
        // The new-password field is bound to the etxt_con_pwd id and its confirmation to
        // etxt_con_pwd1.
        etxt_pwd = (EditText) rootView.findViewById(R.id.etxt_con_pwd);
        etxt_con_pwd = (EditText) rootView.findViewById(R.id.etxt_con_pwd1);

        birt_date = (Button) rootView.findViewById(R.id.birt_date);

        butt_request = (Button) rootView.findViewById(R.id.butt_request);
        butt_watchingvideo = (Button) rootView.findViewById(R.id.butt_watchingvideo);
        butt_pwd_change = (Button) rootView.findViewById(R.id.butt_pwd_change);
        Change = (TextView) rootView.findViewById(R.id.change);

        male = (RadioButton) rootView.findViewById(R.id.radiomale);
        female = (RadioButton) rootView.findViewById(R.id.radiofemale);
        other = (RadioButton) rootView.findViewById(R.id.radioother);

        img_cause = (ImageView) rootView.findViewById(R.id.img_cause);

        birt_mm=(EditText)rootView.findViewById(R.id.birt_mm);
        birt_dd=(EditText)rootView.findViewById(R.id.birt_dd);
        birt_yy=(EditText)rootView.findViewById(R.id.birt_yy);

        txt_loading=(TextView)rootView.findViewById(R.id.txt_loading);
        txt_error = (TextView) rootView.findViewById(R.id.txt_error_zip);
        txt_error.setText(null);
        progress_bar = (LinearLayout) rootView.findViewById(R.id.progress_bar_pro);
        mBirthDate = (LinearLayout) rootView.findViewById(R.id.birt_date_select);

        // A missing key yields null, which leaves the field empty.
        etxt_fname.setText(sharedpreferences.getString(getString(R.string.FIRST_NAME), null));
        etxt_lname.setText(sharedpreferences.getString(getString(R.string.LAST_NAME), null));
        etxt_email.setText(sharedpreferences.getString(getString(R.string.USERNAME), null));

        // These location values are sent unchanged with an update unless a successful zip lookup
        // replaces them first.
        str_country = sharedpreferences.getString(getString(R.string.MEMBER_COUNTRY), null);
        str_city = sharedpreferences.getString(getString(R.string.MEMBER_CITY), null);
        str_state = sharedpreferences.getString(getString(R.string.MEMBER_STATE), null);

        // updateEnabled is false on a fresh fragment, so the update button starts disabled until some field
        // differs from the stored profile.
        if(updateEnabled) {
            butt_request.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            butt_request.setEnabled(true);
        }
        else {
            butt_request.setBackgroundColor(Color.GRAY);
            butt_request.setEnabled(false);
        }

        // The first touch calls textChanged(), which attaches one TextWatcher to all three fields;
        // later touches add no further copies.
        etxt_fname.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
              textChanged();
                return false;
            }
        });
        etxt_lname.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
             textChanged();
                return false;
            }
        });
        etxt_zipcode.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                textChanged();
                return false;
            }
        });

        // Created on the thread running onCreateView, the main thread, so the delayed Runnable
        // below may touch views.
        Handler handler=new Handler();

        try {
             // The try guards only the reads; a missing key leaves the string null rather than
             // throwing.
             amountM = sharedpreferences.getString(getString(R.string.FUNDSRAISEDTOADWAPTHISMONTH), null);
             amountD = sharedpreferences.getString(getString(R.string.FUNDSRAISEDTOCHARITY), null);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // parseDouble on a null string throws and is caught, so both amount views keep their
            // layout text. In a US locale "1234.5" shows as "$1,234.5", because the default
            // NumberFormat groups thousands and keeps up to three fraction digits.
            double amount = Double.parseDouble(amountM);
            double amountDD = Double.parseDouble(amountD);
            txt_amt_month.setText("$" + NumberFormat.getInstance().format(amount));
            txt_amt_day.setText("$" + NumberFormat.getInstance().format(amountDD));

        } catch (Exception e) {
            e.printStackTrace();
        }
        // An amount view whose text is the literal "$null" shows "$0" instead.
        if(txt_amt_month.getText().equals("$null")) {
            txt_amt_month.setText("$0");
        }
        if(txt_amt_day.getText().equals("$null")){
            txt_amt_day.setText("$0");
        }
        etxt_email.setFocusable(focusable);
        mZipCode = sharedpreferences.getString(getString(R.string.MEMBERZIPCODE), null);
        // Concatenating a null stored zip gives the text "null"; mZipCode itself stays null until
        // the zip logic assigns it.
        etxt_zipcode.setText(mZipCode + "");
        // Shows today's count over the daily limit. For example, 4 seen of a limit of 10 reads
        // "4/10"; missing keys read as 0.
        txt_watchedvideo.setText(sharedpreferences.getInt(getString(R.string.DAYVIDEOSEENCOUNT), 0) + "/" +
                sharedpreferences.getInt(getString(R.string.VIDEOLIMITPERDAY), 0));
        // The weekly count is always shown over a fixed 70.
        txt_watchedvideo_week.setText(sharedpreferences.getInt(getString(R.string.WEEKLYVIDEOSEENCOUNT), 0)+"/70");
        txt_watchedvideo_week_total.setText("ads for your cause  ");
        // A missing MEMBER_DOB reads as 0, the epoch, which formats as 01/01/1970 in time zones at
        // or east of UTC.
        val = sharedpreferences.getLong(getString(R.string.MEMBER_DOB), 0);
        dob=val;
        Date date = new Date(val);
        // This format uses the device's default time zone, while dateView fills the three birth
        // fields in the stored member time zone, so the two can differ by a day near midnight.
        SimpleDateFormat df2 = new SimpleDateFormat("dd/MM/yyyy");
        String dateText = df2.format(date);
        birt_date.setText(dateText);
        // The last four characters of "dd/MM/yyyy" are the year; for example, "05/03/1990" gives
        // 1990.
        substr = dateText.substring(dateText.length() - 4);
        birthYear = Integer.parseInt(substr);

       dateView(val);

        gender = sharedpreferences.getInt(getString(R.string.GENDER), 0);

        memberId = sharedpreferences.getInt(getString(R.string.MEMBERID), 0);
        UserName = sharedpreferences.getString(getString(R.string.USERNAME), null);
        SessionId = sharedpreferences.getString(getString(R.string.SESSIONID), null);
        // These assign references to TabActivity's static lists, not copies, so items added there
        // later show up here; the delayed notifyDataSetChanged relies on that.
        charityPhoto = TabActivity.charityPhoto;
        charityID = TabActivity.charityID;

        // Exactly one radio is checked for any stored value; 0 and any value other than 1 or 2
        // fall to "other".
        if (gender == 1) {
            male.setChecked(true);
            female.setChecked(false);
            other.setChecked(false);
        } else if (gender == 2) {
            female.setChecked(true);
            male.setChecked(false);
            other.setChecked(false);
        } else {
            other.setChecked(true);
            female.setChecked(false);
            male.setChecked(false);
        }

        txt_pwd_change.setVisibility(View.VISIBLE);

        // Toggles the password panel, animating it in or out and switching the link colour to mark
        // the open state.
        txt_pwd_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lay_pwd_change.getVisibility() == View.VISIBLE) {
                    lay_pwd_change.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.animation_out));
                    lay_pwd_change.setVisibility(View.GONE);
                    txt_pwd_change.setTextColor(context.getResources().getColor(R.color.hint_font));
                } else {
                    lay_pwd_change.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.animation_in));
                    lay_pwd_change.setVisibility(View.VISIBLE);
                    txt_pwd_change.setTextColor(context.getResources().getColor(R.color.default_font));
                }
            }
        });

        // Requires at least 8 characters and matching fields before sending; for example, 7
        // characters gets the PWD_BELOW_8 toast. Only then is the change posted to the "post"
        // endpoint.
        butt_pwd_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (etxt_pwd.getText().length() >= 8) {
                    String pwd = etxt_pwd.getText().toString();
                    String con_pwd = etxt_con_pwd.getText().toString();
                    if (pwd.equals(con_pwd)) {
                        progress();
                        // Set before sendRequest so parseResponseValue handles the reply in its
                        // PASSWORD case.
                        APICALL = PASSWORD;
                        LoginRequest loginRequest = getLoginRequest();
                        baseActivity.setUrl(BaseActivity.BASE + "post");
                        baseActivity.sendRequest(loginRequest, Request.Method.POST);
                    } else {
                        Toast.makeText(getActivity(), getResources().getString(R.string.CONFIRM_PWD), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.PWD_BELOW_8), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Runs on both gaining and losing focus and warns only at exactly 15 characters.
        etxt_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (etxt_pwd.getText().toString().length() == 15) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.PWD_ABOVE_15), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same check as above, for the confirmation field.
        etxt_con_pwd.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (etxt_con_pwd.getText().toString().length() == 15) {
                    Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.PWD_ABOVE_15), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Opens CharityActivity for the first charity id and then finishes the host activity,
        // unlike a list row click, which leaves it open.
        txt_domore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Does nothing while the cause list is still empty (loading).
                if (charityID.isEmpty()) {
                    return;
                }
                charityExistId = charityID.get(0);
                Intent intent = new Intent(getActivity(), CharityActivity.class);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.animation_in, R.anim.animation_out);
                pro_view = "ProfileView";
                getActivity().finish();

            }
        });


        // Hides the cause overlay, looking it up from rootView on each click.
        img_close.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                FrameLayout lay_membercause = (FrameLayout) rootView.findViewById(R.id.lay_membercause);

                lay_membercause.setVisibility(View.GONE);
                lay_membercause.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.menuanimationhide));


            }


        });
        // This anonymous BaseActivity is created with new, not started by the system, and is used
        // here for setUrl, sendRequest and the two reply callbacks. It is assigned before the view
        // is returned, so every click handler that calls it finds it set.
        baseActivity = new BaseActivity() {

            // Left empty; requests are sent from the click handlers instead.
            @Override
            public void doRequest(View view) {
            }

            @Override
            public void parseResponseValue(JSONObject serviceResponse) {
                // Uses Gson to turn the reply JSON into the response class that matches APICALL,
                // then passes it through setResponse to updateUI. A reply while APICALL is
                // GETMASTERDATA or empty matches no case and is dropped.
                switch (APICALL) {

                    case UPDATE: {
                        MemberMasterResponse memberMasterResponse = getGson().fromJson(serviceResponse.toString(), MemberMasterResponse.class);
                        setResponse(memberMasterResponse);
                        updateUI(getResponse());
                        break;
                    }

                    case ZIPCODE: {
                        WelmezaHelperResponse welmezaHelperResponse = getGson().fromJson(serviceResponse.toString(), WelmezaHelperResponse.class);
                        setResponse(welmezaHelperResponse);
                        updateUI(getResponse());
                        break;
                    }

                    case VIDEO: {
                        AdvVideoMasterResponse advVideoMasterResponse = getGson().fromJson(serviceResponse.toString(), AdvVideoMasterResponse.class);
                        setResponse(advVideoMasterResponse);
                        updateUI(getResponse());
                        break;
                    }

                    // The password reply is read straight from the JSON. The fields are cleared
                    // and the panel closed before the result is checked, so both success and
                    // failure close it.
                    case PASSWORD:
                        etxt_pwd.setText("");
                        etxt_con_pwd.setText("");
                        lay_pwd_change.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.menuanimationhide));
                        lay_pwd_change.setVisibility(View.GONE);
                        progressGonee();
                        try {
                            // A nonzero errorCode shows errorMessage under the app title, and zero
                            // shows successMessage. If a key is missing, the JSONException is
                            // caught and no dialog appears, though the progress bar is already
                            // hidden.
                            int errorcode = serviceResponse.getInt("errorCode");
                            String errmsg;
                            if (errorcode != 0) {
                                errmsg = serviceResponse.getString("errorMessage");
                                btnAlertDialogClickedd("" + errmsg, "WelmeZa");
                            } else {
                                String sucess = serviceResponse.getString("successMessage");
                                btnAlertDialogClickedd("" + sucess, "Success");
                            }
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                        break;

                }
            }

            @Override
            public void updateUI(Response response) {
                switch (APICALL) {

                    // On success the helper writes the returned member values into preferences, so
                    // later comparisons treat them as the stored profile. In either outcome the
                    // update button is disabled and updateEnabled cleared.
                    case UPDATE:
                        MemberMasterResponse memberMasterResponse = (MemberMasterResponse) response;
                        if (memberMasterResponse.getErrorCode() != 0) {
                            btnAlertDialogClickedd("" + memberMasterResponse.getErrorMessage(), "WelmeZa");
                        } else {
                            btnAlertDialogClickedd("" + memberMasterResponse.getSuccessMessage(), "Success");
                            sharedPreferenceHelper.editSharedPref(memberMasterResponse);
                        }
                        butt_request.setBackgroundColor(Color.GRAY);
                        butt_request.setEnabled(false);
                        updateEnabled=false;
                        progressGonee();

                        break;

                    // progressGonee runs first so the bar hides even if a later step throws and
                    // the catch swallows the error.
                    case ZIPCODE:
                        WelmezaHelperResponse welmezaHelperResponse = (WelmezaHelperResponse) response;
                        try {
                            progressGonee();
                            if (welmezaHelperResponse.getErrorCode() == 0) {
                                // A verified zip supplies the country, state and city that
                                // getMemberMasterRequest sends next.
                                str_country = welmezaHelperResponse.getZipcodeHelperValue().getCountry().toString();
                                str_state = welmezaHelperResponse.getZipcodeHelperValue().getState().toString();
                                str_city = welmezaHelperResponse.getZipcodeHelperValue().getCity().toString();
                                zipAccepted = true;
                                txt_error.setText(null);
                             sharedPreferenceHelper.zipCodeResponse(welmezaHelperResponse);
                            } else {
                                // A failed lookup blocks saving only in the US region. A null
                                // regionname throws here and lands in the catch, leaving
                                // zipAccepted as it was.
                                if (sharedpreferences.getString("regionname", null).equals("US")) {
                                    zipAccepted = false;
                                    txt_error.setText("" + welmezaHelperResponse.getErrorMessage());
                                    butt_request.setBackgroundColor(Color.GRAY);
                                    butt_request.setEnabled(false);
                                } else {
                                    // In other regions the zip is accepted as "00000". Writing it
                                    // into the field runs the text watcher again, but since
                                    // ONETIMECALLZIP is still "1" and the length stays 5, no
                                    // second lookup is sent.
                                    zipAccepted = true;
                                    mZipCode="00000";
                                    etxt_zipcode.setText(mZipCode + "");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;

                    // On success the video fields are stored and the host activity, which must be
                    // a TabActivity for the cast, continues to the video.
                    case VIDEO:
                        progressGonee();
                        AdvVideoMasterResponse advVideoMasterResponse = (AdvVideoMasterResponse) response;
                        if (advVideoMasterResponse.getErrorCode() != 0) {
                            btnAlertDialogClickedd("" + advVideoMasterResponse.getErrorMessage(), "WelmeZa");
                        } else {
                            sharedPreferenceHelper.videoPrefrencefields(advVideoMasterResponse);
                            tabActivity = (TabActivity) getActivity();
                            tabActivity.continueWatchIntent();
                        }

                        break;

                }
            }

        };


        // Sets gender, then compares first name, last name, zip text, gender and dob with the
        // stored profile; only if all five match is the button disabled. A missing stored string
        // never equals the field text, so the button is enabled in that case.
        male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = 1;
                if (etxt_fname.getText().toString().equals(sharedpreferences.getString(getString(R.string.FIRST_NAME), null)) && etxt_lname.getText().toString().equals(sharedpreferences.getString(getString(R.string.LAST_NAME), null))
                        && etxt_zipcode.getText().toString().equals(sharedpreferences.getString(getString(R.string.MEMBERZIPCODE), null)) && gender == sharedpreferences.getInt(getString(R.string.GENDER), 0)
                        && dob == sharedpreferences.getLong(getString(R.string.MEMBER_DOB), 0)) {
                    butt_request.setEnabled(false);
                    butt_request.setBackgroundColor(Color.GRAY);
                    updateEnabled=false;

                } else {
                    butt_request.setEnabled(true);
                    butt_request.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                    updateEnabled=true;

                }
            }
        });

        // Same comparison as the male handler, with gender 2.
        female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = 2;
                if (etxt_fname.getText().toString().equals(sharedpreferences.getString(getString(R.string.FIRST_NAME), null)) && etxt_lname.getText().toString().equals(sharedpreferences.getString(getString(R.string.LAST_NAME), null))
                        && etxt_zipcode.getText().toString().equals(sharedpreferences.getString(getString(R.string.MEMBERZIPCODE), null)) && gender == sharedpreferences.getInt(getString(R.string.GENDER), 0)
                        && dob == sharedpreferences.getLong(getString(R.string.MEMBER_DOB), 0)) {
                    butt_request.setEnabled(false);
                    butt_request.setBackgroundColor(Color.GRAY);
                    updateEnabled=false;
                } else {
                    butt_request.setEnabled(true);
                    butt_request.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                    updateEnabled=true;
                }
            }
        });

        // Same comparison as the male handler, with gender 3.
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gender = 3;
                if (etxt_fname.getText().toString().equals(sharedpreferences.getString(getString(R.string.FIRST_NAME), null)) && etxt_lname.getText().toString().equals(sharedpreferences.getString(getString(R.string.LAST_NAME), null))
                        && etxt_zipcode.getText().toString().equals(sharedpreferences.getString(getString(R.string.MEMBERZIPCODE), null)) && gender == sharedpreferences.getInt(getString(R.string.GENDER), 0)
                        && dob == sharedpreferences.getLong(getString(R.string.MEMBER_DOB), 0)) {
                    butt_request.setEnabled(false);
                    butt_request.setBackgroundColor(Color.GRAY);
                    updateEnabled=false;
                } else {
                    butt_request.setEnabled(true);
                    butt_request.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                    updateEnabled=true;
                }
            }
        });

        // Names must be non-empty and contain only ASCII letters; for example, "Mary-Ann" or
        // "José" gets the special-characters error. The last name is checked only when the first
        // name passes, so at most one field shows an error per click.
        butt_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean namesValid = false;

                if (etxt_fname.getText().toString().matches("[a-zA-Z]+")) {
                    if (etxt_lname.getText().toString().matches("[a-zA-Z]+")) {
                        namesValid = true;
                    } else {
                        namesValid = false;
                        if (etxt_lname.getText().length() == 0) {
                            etxt_lname.setError("Please enter your last name");
                        } else {
                            etxt_lname.setError("Please do not use special characters or numbers");
                        }
                    }
                } else {
                    if (etxt_fname.getText().length() == 0) {
                        etxt_fname.setError("Please enter your first name");
                    } else {
                        etxt_fname.setError("Please do not use special characters or numbers");
                    }
                }

                // zipAccepted is false while a US zip is unverified or failed verification; age is 13
                // until a date is picked, so a stored birth date is not rechecked here.
                if (zipAccepted == true && namesValid == true) {
                    // An age below RESTRICTED_AGE shows a toast and sends nothing.
                    if (age < WelmeZaConstants.RESTRICTED_AGE) {
                        Toast.makeText(getActivity().getApplicationContext(), "Age should be 13 or more!", Toast.LENGTH_LONG).show();
                    } else {
                        APICALL = UPDATE;
                        progress();
                        // gender is read again from the radios so the request matches the checked
                        // one; with none checked it becomes 3.
                        if (male.isChecked()) {
                            gender = 1;
                        } else if (female.isChecked()) {
                            gender = 2;
                        } else {
                            gender = 3;
                        }
                        // Built after APICALL is set to UPDATE and sent with PUT to the "put"
                        // endpoint.
                        MemberMasterRequest memberMasterRequest = getMemberMasterRequest();
                        baseActivity.setUrl(BaseActivity.BASE + "put");
                        baseActivity.sendRequest(memberMasterRequest, Request.Method.PUT);
                        service = true;
                    }
                }

            }

        });

        // When today's count equals ELIGIBLE_VIDEO_COUNT_FOR_DAY, a limit message is shown
        // instead. Otherwise ServiceConstants.tabselect chooses between finishing the host,
        // requesting a random video, or opening AdvVideoActivity directly.
        butt_watchingvideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (sharedpreferences.getInt(getString(R.string.DAYVIDEOSEENCOUNT), 0) != WelmeZaConstants.ELIGIBLE_VIDEO_COUNT_FOR_DAY) {
                    switch (ServiceConstants.tabselect) {

                        // "next" only finishes the host activity.
                        case "next":

                            getActivity().finish();

                            break;

                        // "doRequest" and the default branch send the same GET request for a
                        // random video, with APICALL set to VIDEO so updateUI handles the reply.
                        case "doRequest":
                            progress();
                            APICALL = VIDEO;
                            AdvVideoMasterRequest advVideoMasterRequest = getAdvVideoMasterRequest();
                            baseActivity.setUrl(BaseActivity.BASE + "get?requestParam=");
                            baseActivity.sendRequest(advVideoMasterRequest, Request.Method.GET);
                            service = false;

                            break;
                        case "intent":

                            // "intent" opens the player without asking the server for a video
                            // first.
                            Intent intent = new Intent(getActivity(), AdvVideoActivity.class);
                            getActivity().startActivity(intent);

                            break;


                        default:
                            APICALL = VIDEO;

                            progress();

                            AdvVideoMasterRequest advVideoMasterRequeset = getAdvVideoMasterRequest();
                            baseActivity.setUrl(BaseActivity.BASE + "get?requestParam=");
                            baseActivity.sendRequest(advVideoMasterRequeset, Request.Method.GET);
                            service = false;
                            break;


                    }


                } else {

                    // nextInt(3) + 1 is 1, 2 or 3, so the message comes from the preference key
                    // "LIMITATION1", "LIMITATION2" or "LIMITATION3".
                    Random random = new Random();
                    int randomNum = random.nextInt(3) + 1;
                    String msg = sharedpreferences.getString("LIMITATION" + randomNum, null);
                    btnAlertDialogClickedd("" + msg, getString(R.string.WARNINGMSG));
                }


            }

        });

        // Each birth field hides the keyboard and opens the picker. All three use birt_dd's window
        // token, which belongs to the same window.
        birt_dd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(birt_dd.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                doDate();
            }
        });

        birt_mm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(birt_dd.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
               doDate();
            }
        });

        birt_yy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                in.hideSoftInputFromWindow(birt_dd.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                doDate();
            }
        });


        // Charity images may still be loading; refresh the list after a short delay
        if (charityPhoto.isEmpty()) {
            imagelayout.setVisibility(View.GONE);
            try {
                // The Runnable reads adapter when it runs 3000 ms later, after the adapter below
                // has been assigned.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                        imagelayout.setVisibility(View.VISIBLE);
                        txt_loading.setVisibility(View.GONE);
                    }
                }, 3000);
            } catch (Exception e){
                e.printStackTrace();
            }

        }
        else{
            txt_loading.setVisibility(View.GONE);
            imagelayout.setVisibility(View.VISIBLE);
        }
        try {

            // The adapter wraps the same list object as charityPhoto, so notifyDataSetChanged
            // picks up items that arrive later.
            adapter = new ListCauseAdapter(getContext(), R.layout.content_items, charityPhoto);
            list_cause.setAdapter(adapter);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Takes the text after the first comma as Base64 image data. A missing key, no comma or
        // bad Base64 throws and is caught, leaving img_cause unchanged; if the string has more
        // commas, only the part between the first and second is decoded.
        String str = sharedpreferences.getString("membercause", null);
        try {

            causeImageBytes = android.util.Base64.decode(str.split(",")[1].getBytes(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(causeImageBytes, 0, causeImageBytes.length);
            img_cause.setImageBitmap(bitmap);

        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            System.gc();
        }
        cd = new ConnectionDetector(getActivity().getApplicationContext());
        return rootView;
    }

    /**
     * Opens the picker on today's month and day, RESTRICTED_AGE years back: the latest date that
     * still meets the age limit.
     */
    private void doDate() {
        Calendar now = Calendar.getInstance();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH);
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        int latestYear = year - WelmeZaConstants.RESTRICTED_AGE;
        // The deprecated Date(int, int, int) constructor counts years from 1900, e.g. in 2024
        // latestYear is 2011 and yearsSince1900 is 111.
        int yearsSince1900 = latestYear - 1900;
        // Date's constructor is lenient and uses the default time zone. On 29 February, a non-leap
        // target year rolls the start date to 1 March.
        Date date = new Date(yearsSince1900, month, day);
        now.setTime(date);
        // A static field on DatePickerDialog, so the value set here persists after this dialog
        // closes.
        DatePickerDialog.DEFAULT_END_YEAR = latestYear;
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)
        );
        // Shown through the activity's platform FragmentManager, not a support one.
        dpd.show(getActivity().getFragmentManager(), "Datepickerdialog");
    }

    /**
     * Fills the date fields, computes the age and updates the button. The date text is built
     * without padding, e.g. 5 March 2000 gives "5/3/2000", which "dd/MM/yyyy" still parses.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        String date = (dayOfMonth) + "/" + (monthOfYear + 1) + "/" + year;
        birt_date.setText(date + "");
        birt_dd.setText(dayOfMonth + "");
        birt_mm.setText((monthOfYear + 1) + "");
        birt_yy.setText(year + "");
        Date d = null;
        // Here birthYear becomes this year minus the chosen year; for example, 2024 - 2000 gives
        // 24, not the year itself as set in onCreateView.
        birthYear = new GregorianCalendar().get(Calendar.YEAR) - year;
        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy");

        try {
            d = f.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar doob = Calendar.getInstance();
        doob.setTime(d);
        Calendar today = Calendar.getInstance();

        // Subtracts one when this year's birthday has not come yet. For example, today 10 June
        // 2024 and a birth date of 20 June 2011 give 13, then 12 because 10 < 20, which fails the
        // limit.
        age = today.get(Calendar.YEAR) - doob.get(Calendar.YEAR);

        if (today.get(Calendar.MONTH) < doob.get(Calendar.MONTH)) {
            age--;
        } else if (today.get(Calendar.MONTH) == doob.get(Calendar.MONTH)
                && today.get(Calendar.DAY_OF_MONTH) < doob.get(Calendar.DAY_OF_MONTH)) {
            age--;
        }
        // dob changes only for a valid age; otherwise it keeps its previous value, and the error
        // texts state the limit.
        if (age >= WelmeZaConstants.RESTRICTED_AGE) {
            dob = d.getTime();
            Log.v("===>>>", dob + "");
            butt_request.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
            butt_request.setEnabled(true);
            birt_date.setError(null);
            TextView txt_err = (TextView) rootView.findViewById(R.id.txt_error);
            txt_err.setText("");
        } else {
            butt_request.setEnabled(false);
            butt_request.setBackgroundColor(Color.GRAY);
            birt_date.setError("Not valid Your date of birth");
            TextView txt_err = (TextView) rootView.findViewById(R.id.txt_error);
            txt_err.setText(" * Not a valid date of birth! Age should be 13 or more.");

        }
        textChange = true;
      // This comparison runs after the age branch, so its result is the state the button keeps.
      if(etxt_fname.getText().toString().equals(sharedpreferences.getString(getString(R.string.FIRST_NAME), null)) && etxt_lname.getText().toString().equals(sharedpreferences.getString(getString(R.string.LAST_NAME), null))
                && etxt_zipcode.getText().toString().equals(sharedpreferences.getString(getString(R.string.MEMBERZIPCODE), null)) && gender == sharedpreferences.getInt(getString(R.string.GENDER), 0)
                && dob == sharedpreferences.getLong(getString(R.string.MEMBER_DOB), 0)){
            butt_request.setEnabled(false);
            butt_request.setBackgroundColor(Color.GRAY);
        }else{
            butt_request.setEnabled(true);
            butt_request.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
        }


    }


    /**
     * Builds the full update request from the form. The zip comes from mZipCode, not the field, so
     * only the value the zip logic assigned is sent. City, state and country are the stored or
     * looked-up values, and the phone is always sent empty.
     */
    private MemberMasterRequest getMemberMasterRequest() {
        MemberMasterRequest memberMasterRequest = new MemberMasterRequest();
        memberMasterRequest.setMemberFirstName(etxt_fname.getText().toString());
        memberMasterRequest.setMemberLastName(etxt_lname.getText().toString());
        memberMasterRequest.setMemberGender(gender);
        // A dob of 0 falls back to reading MEMBER_DOB again from preferences.
        if (dob != 0) {
            memberMasterRequest.setMemberDob(dob);
        } else {
            val = sharedpreferences.getLong(getString(R.string.MEMBER_DOB), 0);
            memberMasterRequest.setMemberDob(val);
        }
        memberMasterRequest.setMemberEmail(etxt_email.getText().toString());
        memberMasterRequest.setMemberCity(str_city);
        memberMasterRequest.setMemberZipcode(mZipCode);
        memberMasterRequest.setMemberState(str_state);
        memberMasterRequest.setMemberCountry(str_country);
        memberMasterRequest.setMemberPhone("");
        memberMasterRequest.setMemberMasterRequestType(MemberMasterRequestType.UPDATE_MEMBER_MASTER);
        memberMasterRequest.setRequestType(RequestType.MEMBER_MASTER);
        memberMasterRequest.setUserName(UserName);
        memberMasterRequest.setMemberId(memberId);
        memberMasterRequest.setSessionId(SessionId);
        memberMasterRequest.setRegionName(sharedpreferences.getString("regionname", null));
        memberMasterRequest.setDeviceType(ServiceConstants.deviceType);
        return memberMasterRequest;
    }


    /**
     * Asks the server for a random advertisement video for this member's session.
     */
    private AdvVideoMasterRequest getAdvVideoMasterRequest() {
        AdvVideoMasterRequest advVideoMasterRequest = new AdvVideoMasterRequest();
        advVideoMasterRequest.setSessionId(SessionId);
        advVideoMasterRequest.setUserName(UserName);
        advVideoMasterRequest.setRegionName(sharedpreferences.getString("regionname", null));
        advVideoMasterRequest.setMemberId(memberId);
        advVideoMasterRequest.setAdvVideoMasterRequestType(AdvVideoMasterRequestType.GET_RANDOM_VIDEO);
        advVideoMasterRequest.setRequestType(RequestType.ADV_VIDEO_MASTER);
        advVideoMasterRequest.setDeviceType(ServiceConstants.deviceType);
        return advVideoMasterRequest;
    }

    /**
     * Builds the password change request; the new password is taken from the confirmation field,
     * and the login type id is always 1.
     */
    private LoginRequest getLoginRequest() {
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setPassword(etxt_con_pwd.getText().toString());
        loginRequest.setLoginTypeId(1);
        loginRequest.setLoginRequestType(LoginRequestType.CHANGE_PASSWORD);
        loginRequest.setRequestType(RequestType.LOGIN);
        loginRequest.setRegionName(sharedpreferences.getString("regionname", null));
        loginRequest.setDeviceType(ServiceConstants.deviceType);
        loginRequest.setUserName(UserName);
        loginRequest.setSessionId(SessionId);
        return loginRequest;
    }

    /**
     * Wraps the same password request inside a member master request of type CHANGE_PASSWORD, with
     * the session fields set.
     */
    private MemberMasterRequest getMemberMasterRequestpwd() {
        MemberMasterRequest memberMasterRequest = new MemberMasterRequest();
        LoginRequest loginRequest = getLoginRequest();
        memberMasterRequest.setLogin(loginRequest);
        memberMasterRequest.setMemberMasterRequestType(MemberMasterRequestType.CHANGE_PASSWORD);
        memberMasterRequest.setRequestType(RequestType.MEMBER_MASTER);
        memberMasterRequest.setUserName(UserName);
        memberMasterRequest.setSessionId(SessionId);
        memberMasterRequest.setRegionName(sharedpreferences.getString("regionname", null));
        memberMasterRequest.setDeviceType(ServiceConstants.deviceType);

        return memberMasterRequest;
    }


    /**
     * Requests the member's master data by user name with APICALL set to GETMASTERDATA;
     * parseResponseValue has no case for that value, so a reply to it does nothing.
     */
    private void memberMasterValues() {
        APICALL = GETMASTERDATA;
        MemberMasterRequest memberMasterRequest = geMemberMasterRequest();
        baseActivity.setUrl(BaseActivity.BASE + "get?requestParam=");
        baseActivity.sendRequest(memberMasterRequest, Request.Method.GET);
    }

    /**
     * A lookup request carrying only user name, session, region and device type.
     */
    private MemberMasterRequest geMemberMasterRequest() {
        MemberMasterRequest memberMasterRequest = new MemberMasterRequest();
        memberMasterRequest.setUserName(UserName);
        memberMasterRequest.setSessionId(SessionId);
        memberMasterRequest.setMemberMasterRequestType(MemberMasterRequestType.GET_MEMBER_MASTER_BY_USER_NAME);
        memberMasterRequest.setRequestType(RequestType.MEMBER_MASTER);
        memberMasterRequest.setRegionName(sharedpreferences.getString("regionname", null));
        memberMasterRequest.setDeviceType(ServiceConstants.deviceType);
        return memberMasterRequest;
    }

    /**
     * Shows a custom dialog with the given message and title, and keeps it in the field so
     * onDestroy can dismiss it. requestWindowFeature must run before setContentView, as the
     * platform requires.
     */
    public void btnAlertDialogClickedd(String errorMsg, String title) {
        dialog = new Dialog(getActivity());
        // Each close button dismisses its own dialog, not the latest one in the field.
        final Dialog shown = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog);
        Button close_button = (Button) dialog.findViewById(R.id.close_button);
        close_button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                shown.dismiss();
            }
        });
        TextView textView = (TextView) dialog.findViewById(R.id.custom_text_view);
        TextView titleView = (TextView) dialog.findViewById(R.id.title);
        textView.setText(errorMsg);
        titleView.setText(title);
        // Set before show so the animation applies when the dialog opens.
        dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
        dialog.show();
    }

    /**
     * Dismisses the last alert dialog if it is still showing before the fragment goes away.
     */
    @Override
    public void onDestroy() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Shows the progress overlay; each of the four reply branches hides it again through
     * progressGonee.
     */
    private void progress() {
        progress_bar.setVisibility(View.VISIBLE);
    }

    private void progressGonee() {
        progress_bar.setVisibility(View.GONE);
    }

    /**
     * Splits a timestamp into the day, month and year fields in the member's stored time zone. A
     * missing zone ID makes getTimeZone throw, which is caught and leaves tz null; an unknown ID
     * yields GMT.
     */
    private void dateView(long val){

        TimeZone tz = null;
        try {
            tz = TimeZone.getTimeZone(sharedpreferences.getString(getString(R.string.MEMBER_TIMEZONE), null));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        Date date = new Date(val);
        // "dd" and "MM" pad to two digits, e.g. "03" for March, unlike the unpadded text that
        // onDateSet writes.
        SimpleDateFormat dd = new SimpleDateFormat("dd");
        dd.setTimeZone(tz);
        String dateText = dd.format(date);
        birt_dd.setText(""+dateText);
        SimpleDateFormat mm = new SimpleDateFormat("MM");
        mm.setTimeZone(tz);
        String mmText = mm.format(date);
        birt_mm.setText(""+mmText);
        SimpleDateFormat yy = new SimpleDateFormat("yyyy");
        yy.setTimeZone(tz);
        String yyText = yy.format(date);
        birt_yy.setText(""+yyText);

    }

    /**
     * Attaches one shared TextWatcher to the first name, last name and zip fields.
     */
    private void textChanged() {
        // The fields of this view already carry the watcher.
        if (watchedView == rootView) {
            return;
        }
        watchedView = rootView;

        TextWatcher textWatcher = new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            // Enables the update button at once, then applies the zip rules. afterTextChanged runs
            // next for the same edit, and its comparison sets the button state that stays.
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                butt_request.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                butt_request.setEnabled(true);
              try {
                  // In the US region the zip rules run only while the zip field has focus, so
                  // edits to the names leave zipAccepted alone. Typing "1234" rejects the zip, the
                  // fifth digit sends one lookup, and deleting a digit rejects it again and lets
                  // afterTextChanged reset ONETIMECALLZIP, so retyping sends a new lookup.
                  if (sharedpreferences.getString("regionname", null).equals("US")) {
                      if (etxt_zipcode.hasFocus()) {

                          if (etxt_zipcode.getText().toString().length() == 5 && ONETIMECALLZIP.equals("0")) {
                              ONETIMECALLZIP = "1";
                              mZipCode = etxt_zipcode.getText().toString();
                              InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                                      Context.INPUT_METHOD_SERVICE);
                              imm.hideSoftInputFromWindow(etxt_zipcode.getWindowToken(), 0);
                              // zipcodeReq reads the zip from the field itself, while mZipCode
                              // keeps the same five characters for the update request.
                              zipcodeReq();
                              txt_error.setText(null);
                              // Unverified until the lookup reply sets zipAccepted.
                              zipAccepted = false;
                              updateEnabled=true;

                          } else {
                              // Any other length, or five characters after the lookup was already
                              // sent, marks the zip unaccepted and disables the button.
                              zipAccepted = false;
                              butt_request.setBackgroundColor(Color.GRAY);
                              butt_request.setEnabled(false);
                              updateEnabled=false;
                          }

                      }
                  } else {

                      // In other regions a five-character zip sends one lookup but is accepted
                      // right away, and mZipCode becomes "00000" whatever was typed.
                      if (etxt_zipcode.getText().toString().length() == 5 && ONETIMECALLZIP.equals("0")) {
                          ONETIMECALLZIP = "1";
                          mZipCode="00000";
                          InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
                                  Context.INPUT_METHOD_SERVICE);
                          imm.hideSoftInputFromWindow(etxt_zipcode.getWindowToken(), 0);
                          zipcodeReq();
                          txt_error.setText(null);
                          zipAccepted = true;
                          updateEnabled=true;

                      }
                      // An empty field or "00000" is also accepted as "00000"; other lengths leave
                      // zipAccepted as it was.
                      if (etxt_zipcode.getText().toString().equals("00000") || etxt_zipcode.getText().toString().matches("")) {
                          zipAccepted = true;
                          mZipCode = "00000";
                          txt_error.setText(null);
                          updateEnabled=true;
                      }

                  }
              }catch (Exception e){
                  e.printStackTrace();
              }


            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Compares all five editable values with the stored profile; a null stored string
                // never equals the field text, so the button is enabled in that case.
                if (etxt_fname.getText().toString().equals(sharedpreferences.getString(getString(R.string.FIRST_NAME), null)) && etxt_lname.getText().toString().equals(sharedpreferences.getString(getString(R.string.LAST_NAME), null))
                        && etxt_zipcode.getText().toString().equals(sharedpreferences.getString(getString(R.string.MEMBERZIPCODE), null)) && gender == sharedpreferences.getInt(getString(R.string.GENDER), 0)
                        && dob == sharedpreferences.getLong(getString(R.string.MEMBER_DOB), 0)) {
                    updateEnabled=false;
                    butt_request.setEnabled(false);
                    butt_request.setBackgroundColor(Color.GRAY);
                } else {
                    butt_request.setEnabled(true);
                    butt_request.setBackgroundColor(context.getResources().getColor(R.color.colorAccent));
                    updateEnabled=true;
                }
                // Any length other than five rearms the one-time zip lookup.
                if (etxt_zipcode.getText().toString().length() != 5) {
                    ONETIMECALLZIP = "0";
                }
            }
        };

        // The same watcher instance is added to all three fields, so an edit in any of them runs
        // the same zip and comparison logic.
        ArrayList<EditText> firstList = new ArrayList<EditText>();
        //Adding EditText Values
        firstList.add(etxt_fname);
        firstList.add(etxt_lname);
        firstList.add(etxt_zipcode);
        // looping Edittext
        for (int i = 0; i < firstList.size(); i++) {
            firstList.get(i).addTextChangedListener(textWatcher);

        }

    }

    /**
     * Adapter over the charity image strings. Rows map to charityID by position, so the two lists
     * must keep the same length and order.
     */
    class ListCauseAdapter extends ArrayAdapter<String> {
        Context ctx;
        /**
         * Points to the list passed to the constructor, so later additions to it are visible to
         * getView.
         */
        ArrayList<String> charityPhoto = new ArrayList<String>();


        public ListCauseAdapter(Context context, int textViewResourceId, ArrayList<String> charityPhoto) {
            super(context, textViewResourceId, charityPhoto);
            this.charityPhoto = charityPhoto;
            this.ctx = context;

        }


        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            View row = convertView;

            // Recycled rows are reused as they are; the image and click listener are set again on
            // every call so they match the current position.
            if (row == null) {
                row = LayoutInflater.from(getContext()).inflate(R.layout.charity_update_list, parent, false);
            }
            TextView txt = (TextView) row.findViewById(R.id.txt);
            ImageView img = (ImageView) row.findViewById(R.id.img);

            img.setTag(position);
            txt.setTag(position);

            // The text after the first comma of each entry is decoded as Base64 into a bitmap, and
            // an entry with no comma throws ArrayIndexOutOfBoundsException. The bytes go into the
            // fragment's shared charityImageBytes field.
            String retval = charityPhoto.get(position).split(",")[1];
            charityImageBytes = android.util.Base64.decode(retval.getBytes(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(charityImageBytes, 0, charityImageBytes.length);
            img.setImageBitmap(bitmap);

            // Clicking a row's text opens CharityActivity for that row's charity id without
            // finishing the host activity.
            txt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    charityExistId = charityID.get(position);
                    Intent intent = new Intent(getActivity(), CharityActivity.class);
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.animation_in, R.anim.animation_out);
                    pro_view = "ProfileView";
                }
            });

            return row;
        }

    }

    /**
     * Shows progress and sends the zip lookup. APICALL is set to ZIPCODE while the request is
     * built, before sendRequest.
     */
    private void zipcodeReq() {
        progress();
        WelmezaHelperRequest zipcodeHelperRequest = getWelmezaHelperRequest();
        baseActivity.setUrl(BaseActivity.BASE + "get?requestParam=");
        baseActivity.sendRequest(zipcodeHelperRequest, Request.Method.GET);
    }

    /**
     * Wraps the zip request in a helper request of type ZIPCODE_VERIFICATION.
     */
    private WelmezaHelperRequest getWelmezaHelperRequest() {
        WelmezaHelperRequest welmezaHelperRequest = new WelmezaHelperRequest();
        welmezaHelperRequest.setZipcodeHelperRequest(getZipcodeHelperRequest());
        welmezaHelperRequest.setWelmezaHelperRequestType(WelmezaHelperRequestType.ZIPCODE_VERIFICATION);
        welmezaHelperRequest.setRequestType(RequestType.WELMEZA_HELPER);
        welmezaHelperRequest.setRegionName(sharedpreferences.getString("regionname", null));
        welmezaHelperRequest.setDeviceType(ServiceConstants.deviceType);

        return welmezaHelperRequest;
    }

    /**
     * Setting APICALL here is a side effect of building the request, so any path that builds a zip
     * request routes the next reply to the ZIPCODE branches.
     */
    private ZipcodeHelperRequest getZipcodeHelperRequest() {
        APICALL = ZIPCODE;
        ZipcodeHelperRequest zipcodeHelperRequest = new ZipcodeHelperRequest();
        zipcodeHelperRequest.setRegionName(sharedpreferences.getString("regionname", null));
        zipcodeHelperRequest.setZipcode(etxt_zipcode.getText().toString());
        return zipcodeHelperRequest;
    }

}
