/*
 * Collects a user's ratings of content preferences during sign-up, then chains three server calls:
 * registration, a random advertisement video and the member's funds, ending on the ad video
 * screen. onCreate loads preference names and ids from shared preferences into a pair of parallel
 * lists, which RatingAdapter shows as rated rows; each user rating change is recorded in a second
 * pair of parallel lists. doRequest builds the registration request from those ratings, from the
 * static fields of SignUpActivity and from CharityActivity's selected charities. Before each send
 * the activity stores a tag in mServiceCall, and parseResponseValue and updateUI switch on that
 * tag to pick the next step, so each reply must arrive after the send that tagged it. The
 * fundsReplies counter lets the video and funds steps act only until one funds reply passes the
 * error check.
 */
package welmeza.jmi.com.welmeza.ui;

import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.constant.ServiceConstants;
import welmeza.jmi.com.welmeza.constant.SharedPreferenceHelper;
import welmeza.jmi.com.welmeza.network.DataFeedService;
import welmeza.jmi.com.welmeza.ui.basescreen.BaseActivity;
import welmeza.jmi.com.welmeza.ui.player.jwplayer.AdvVideoActivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.volley.Request;
import com.google.android.gms.common.api.GoogleApiClient;
import com.tordevan.welmeza.common.enumconstant.AdvVideoAmountTransactionHeaderRequestType;
import com.tordevan.welmeza.common.enumconstant.AdvVideoMasterRequestType;
import com.tordevan.welmeza.common.enumconstant.LoginRequestType;
import com.tordevan.welmeza.common.enumconstant.MemberMasterRequestType;
import com.tordevan.welmeza.common.enumconstant.RequestType;
import com.tordevan.welmeza.common.request.AdvVideoAmountTransactionRequest;
import com.tordevan.welmeza.common.request.AdvVideoMasterRequest;
import com.tordevan.welmeza.common.request.LoginRequest;
import com.tordevan.welmeza.common.request.LoginTypeMasterRequest;
import com.tordevan.welmeza.common.request.MemberCharityMappingRequest;
import com.tordevan.welmeza.common.request.MemberContentPreferenceMappingRequest;
import com.tordevan.welmeza.common.request.MemberMasterRequest;
import com.tordevan.welmeza.common.response.AdvVideoAmountTransactionResponse;
import com.tordevan.welmeza.common.response.AdvVideoMasterResponse;
import com.tordevan.welmeza.common.response.LoginResponse;
import com.tordevan.welmeza.common.response.MemberMasterResponse;
import com.tordevan.welmeza.common.response.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

public class ContentPreference_SignUp extends BaseActivity {
    /**
     * Rebuilt by getMemberContentPreferenceMappingRequest and read by getMemberMasterRequest;
     * listCHARequest works the same way with memberCharityMappingRequests.
     */
    private List<MemberContentPreferenceMappingRequest> listMCPMRequest;
    private List<MemberCharityMappingRequest> listCHARequest;
    private LoginRequest mLoginRequest;
    /**
     * mServiceCall tags the request in flight ("register", "video", "getVideoBund" or "Login") and
     * both response switches read it; it is null until doRequest or loginRequest sets it, and a
     * switch on a null String throws NullPointerException.
     */
    private String mUsername, mSessionid, mServiceCall;
    private TimeZone mTz;
    private int mMemberid, mServiceType;
    private ListView mListView;
    /**
     * Parallel to mSetContenprefrenceid: the rating at index i belongs to the content preference
     * id at index i, so the two lists must always be changed together.
     */
    private ArrayList<Integer> mMemberrating = new ArrayList<Integer>();
    private GoogleApiClient mGoogleApiClient;

    private static final String TAG = ContentPreference_SignUp.class.getSimpleName();
    private SharedPreferences mSharedpreferences;
    /**
     * Parallel with mContentprefrenceid: position i in the list view shows name i and rates id i.
     */
    private ArrayList<String> mContentprefrencename = new ArrayList<>();
    private ArrayList<Integer> mContentprefrenceid = new ArrayList<>();
    /**
     * Ids the user has rated, ordered by their latest change, not by list position.
     */
    private ArrayList<Integer> mSetContenprefrenceid = new ArrayList<>();
    private LoginResponse mLoginResponse;
    private AdvVideoMasterResponse mAdvVideoMasterResponse = null;
    Context mContext;
    private MemberMasterResponse memberMasterResponse;
    private SharedPreferenceHelper mSharedPreferenceHelper;
    private static final int REQUEST_INVITE = 0;

    /**
     * Counts funds replies that passed the error check; while it is 0 a video reply asks for funds
     * and a funds reply saves and navigates.
     */
    int fundsReplies = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_contentpreference);

        mListView = (ListView) findViewById(R.id.list);
        mSharedPreferenceHelper = new SharedPreferenceHelper(getApplicationContext());
        // This file holds the content list keys read below and the "regionname", "invitation" and
        // "ID" values read by the request builders.
        mSharedpreferences = ContentPreference_SignUp.this.
                getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF), Context.MODE_MULTI_PROCESS);

        // Retrieving the value using its keys the file name must be same in both saving and retrieving the data

        // Defaults are null for the names and 0 for the ids
        mContentprefrencename.clear();
        mContentprefrenceid.clear();
        // The count is read again on each pass; with a count of 3 the keys CONTENTNAME0 to
        // CONTENTNAME2 and CONTENTRATINGID0 to CONTENTRATINGID2 are read, and a missing count
        // gives 0 and an empty list.
        for (int i = 0; i < mSharedpreferences.getInt("getcontentsize", 0); i++) {

            mContentprefrencename.add(mSharedpreferences.getString("CONTENTNAME" + i, null));
            mContentprefrenceid.add(mSharedpreferences.getInt("CONTENTRATINGID" + i, 0));
        }

        // The adapter gets the same list object as mContentprefrencename, so row positions line up
        // with the ids in mContentprefrenceid.
        RatingAdapter adapter = new RatingAdapter(ContentPreference_SignUp.this, R.layout.content_items, mContentprefrencename);
        mListView.setAdapter(adapter);

        ServiceConstants.className = "ContentPreference_SignUp";
        // Captured once here; getMemberMasterRequest sends its ID, a name such as "Europe/London",
        // as the member's time zone.
        mTz = TimeZone.getDefault();


    }

    @Override
    public void doRequest(View v) {
        progress();
        mServiceCall = "register";
        MemberMasterRequest memberMasterRequest = getMemberMasterRequest();
        setUrl(BASE + "post");
        sendRequest(memberMasterRequest, Request.Method.POST);

    }

    @Override
    public void parseResponseValue(JSONObject result) {
        // Each case turns the JSON into the response type of the tagged call and stores it with
        // setResponse; "register" and "getVideoBund" then pass it on to updateUI, while the
        // "video" reply is handled entirely here.
        switch (mServiceCall) {
            case "register":
                memberMasterResponse = getGson().fromJson(result.toString(), MemberMasterResponse.class);
                setResponse(memberMasterResponse);
                updateUI(getResponse());
                break;
            case "getVideoBund":
                AdvVideoAmountTransactionResponse advVideoAmountTransactionResponse = getGson().fromJson(result.toString(), AdvVideoAmountTransactionResponse.class);
                setResponse(advVideoAmountTransactionResponse);
                updateUI(getResponse());
                break;
            case "video":
                mAdvVideoMasterResponse = getGson().fromJson(result.toString(), AdvVideoMasterResponse.class);
                setResponse(mAdvVideoMasterResponse);
                // Only the first video reply, while fundsReplies is 0, stores the video and asks for funds.
                // Later replies are parsed and stored as the response but do nothing else.
                if (fundsReplies == 0) {
                    mSharedPreferenceHelper.videoPrefrencefields(mAdvVideoMasterResponse);
                    // The funds request reuses the session id, user name and member id of the
                    // registration reply kept in memberMasterResponse, so the "register" reply
                    // must already have been parsed; getVideoFund retags mServiceCall before
                    // sending.
                    getVideoFund(memberMasterResponse.getMemberMasterValue().getLogin().getSessionId(), memberMasterResponse.getMemberMasterValue().getLogin().getUserName(),
                            memberMasterResponse.getMemberMasterValue().getMemberId());

                }


                break;
        }
    }

    @Override
    public void updateUI(Response response) {
        switch (mServiceCall) {
            case "register":
                memberMasterResponse = (MemberMasterResponse) response;
                // Status 0 counts as a successful registration. Any other status stops the chain
                // with no further call and shows the server's message.
                if (memberMasterResponse.getStatus() == 0) {
                    // getVideo switches mServiceCall to "video" before sending, so the next reply
                    // goes to the "video" case of parseResponseValue rather than back to updateUI.
                    getVideo(memberMasterResponse.getMemberMasterValue().getLogin().getSessionId(),
                            memberMasterResponse.getMemberMasterValue().getLogin().getUserName(),
                            memberMasterResponse.getMemberMasterValue().getMemberId());
                } else {
                    progressGone();
                    btnAlertDialogClicked(memberMasterResponse.getErrorMessage(), getResources().getString(R.string.WARNINGMSG), 1);
                }
                break;

            case "getVideoBund":
                AdvVideoAmountTransactionResponse advVideoAmountTransactionResponse = (AdvVideoAmountTransactionResponse) response;
                // On an error code the warning dialog is shown and the break skips the increment below,
                // so the counter only advances on replies without an error.
                if (advVideoAmountTransactionResponse.getErrorCode() != 0) {
                    btnAlertDialogClicked(advVideoAmountTransactionResponse.getErrorMessage(), getResources().getString(R.string.WARNINGMSG), 1);
                    break;
                }
                System.out.println("API CALL::" + fundsReplies);
                // fundsReplies counts the replies that passed the error check. Only the first one saves
                // the funds and navigates, so a repeated reply cannot open the video screen twice.
                if (fundsReplies == 0) {
                    mSharedPreferenceHelper.saveFunds(advVideoAmountTransactionResponse);
                    // The selected charities are cleared only here, after registration succeeded
                    // and funds came back, because memberCharityMappingRequests reads this list to
                    // build the registration request.
                    CharityActivity.selectcharityID.clear();
                    DataFeedService.startActionUserFeed(mContext, null, null, 3);
                    // Case 2 of moveToNextActivity opens the ad video screen and hides the
                    // progress indicator.
                    moveToNextActivity(2);

                }

                fundsReplies++;

                break;


        }

    }

    /**
     * Maps the sign-up source to a login type: facebook 2, twitter 3, anything else 1 ("welmeza").
     * mLoginTypeName must not be null, or equals throws.
     */
    private LoginTypeMasterRequest getloginTypeMasterRequest() {
        LoginTypeMasterRequest loginTypeMasterRequest = new LoginTypeMasterRequest();
        // Checking whether it is welmeza or facebook or twitter
        if (SignUpActivity.mLoginTypeName.equals("facebook")) {
            loginTypeMasterRequest.setLoginTypeId(2);
            loginTypeMasterRequest.setLoginTypeName("facebook");

        } else if (SignUpActivity.mLoginTypeName.equals("twitter")) {
            loginTypeMasterRequest.setLoginTypeId(3);
            loginTypeMasterRequest.setLoginTypeName("twitter");
        } else {
            loginTypeMasterRequest.setLoginTypeId(1);
            loginTypeMasterRequest.setLoginTypeName("welmeza");
        }
        loginTypeMasterRequest.setDeviceType(ServiceConstants.deviceType);
        return loginTypeMasterRequest;
    }

    private LoginRequest getLoginRequest() {
        // The nested login type carries 2 or 3 for social sign-ups, while the outer login type id
        // below is 1 in every case.
        LoginTypeMasterRequest loginTypeMasterRequest = getloginTypeMasterRequest();
        // This local shadows the field of the same name, so the field is left unchanged.
        LoginRequest mLoginRequest = new LoginRequest();
        mLoginRequest.setUserName(SignUpActivity.mEmail);
        mLoginRequest.setPassword(SignUpActivity.mPassword);
        mLoginRequest.setLoginTypeId(1);
        mLoginRequest.setLoginTypeMasterRequest(loginTypeMasterRequest);
        mLoginRequest.setDeviceType(ServiceConstants.deviceType);
        return mLoginRequest;
    }

    List<MemberCharityMappingRequest> memberCharityMappingRequests() {
        listCHARequest = new ArrayList<MemberCharityMappingRequest>();
        // One mapping per selected charity id, in selection order; an empty selection gives an
        // empty list, and adding at index i is an append because the list grows by one per pass.
        for (int i = 0; i < CharityActivity.selectcharityID.size(); i++) {
            MemberCharityMappingRequest memberCharityMappingRequest = new MemberCharityMappingRequest();
            memberCharityMappingRequest.setCharityId(CharityActivity.selectcharityID.get(i));
            listCHARequest.add(i, memberCharityMappingRequest);
        }

        return listCHARequest;
    }

    List<MemberContentPreferenceMappingRequest> getMemberContentPreferenceMappingRequest() {
        listMCPMRequest = new ArrayList<MemberContentPreferenceMappingRequest>();
        // Pairs entry i of mSetContenprefrenceid with entry i of mMemberrating, so only rows the
        // user rated are sent; ids [4, 7] with ratings [2, 5] give the mappings (4, 2) and (7, 5).
        for (int i = 0; i < mSetContenprefrenceid.size(); i++) {
            MemberContentPreferenceMappingRequest memberContentPreferenceMappingRequest = new MemberContentPreferenceMappingRequest();
            memberContentPreferenceMappingRequest.setContentPreferenceId(mSetContenprefrenceid.get(i));
            memberContentPreferenceMappingRequest.setMemberRating(mMemberrating.get(i));
            listMCPMRequest.add(i, memberContentPreferenceMappingRequest);
        }

        return listMCPMRequest;
    }

    private MemberMasterRequest getMemberMasterRequest() {
        // Both helpers are called for the fields they fill, listMCPMRequest and listCHARequest,
        // which the setters below read; their return values are not used, so they must run before
        // those setters.
        getMemberContentPreferenceMappingRequest();
        LoginRequest mLoginRequest = getLoginRequest();
        memberCharityMappingRequests();
        MemberMasterRequest memberMasterRequest = new MemberMasterRequest();
        memberMasterRequest.setLogin(mLoginRequest);
        memberMasterRequest.setMemberFirstName(SignUpActivity.mFname);
        memberMasterRequest.setMemberLastName(SignUpActivity.mLname);
        memberMasterRequest.setMemberGender(SignUpActivity.mGender);
        memberMasterRequest.setMemberDob(SignUpActivity.mDob);
        memberMasterRequest.setMemberZipcode(SignUpActivity.mZipcode);
        memberMasterRequest.setMemberCharityMappingRequests(listCHARequest);
        memberMasterRequest.setMemberContentPreferenceMappingRequests(listMCPMRequest);
        memberMasterRequest.setMemberMasterRequestType(MemberMasterRequestType.REGISTER_MEMBER_MASTER);
        memberMasterRequest.setRequestType(RequestType.MEMBER_MASTER);

        memberMasterRequest.setUserName(SignUpActivity.mEmail);
        memberMasterRequest.setMemberCountry(SignUpActivity.mCountry);
        memberMasterRequest.setMemberState(SignUpActivity.mState);
        memberMasterRequest.setMemberCity(SignUpActivity.mCity);
        // A missing "regionname" preference gives null here.
        memberMasterRequest.setRegionName(mSharedpreferences.getString("regionname", null));
        memberMasterRequest.setMemberTimeZone(mTz.getID().toString());
        memberMasterRequest.setDeviceType(ServiceConstants.deviceType);
        // getString gives null when "invitation" is absent, and null + "" is the four-letter
        // string "null", so the referral code is never null.
        memberMasterRequest.setMemberReferralCode(mSharedpreferences.getString("invitation", null) + "");


        return memberMasterRequest;
    }

    private void loginRequest() {
        mServiceCall = "Login";
        mLoginRequest = getLoginRequestCall();
        setUrl(BASE + "login");
        sendRequest(mLoginRequest, Request.Method.POST);
    }

    private LoginRequest getLoginRequestCall() {
        // Unlike getLoginRequest, this writes the field mLoginRequest and sets the request types
        // of a login call instead of a nested login type.
        mLoginRequest = new LoginRequest();
        mLoginRequest.setUserName(SignUpActivity.mEmail);
        mLoginRequest.setPassword(SignUpActivity.mPassword);
        mLoginRequest.setLoginTypeId(1);
        mLoginRequest.setLoginRequestType(LoginRequestType.GET_LOGIN_DETAILS_FOR_MEMBER);
        mLoginRequest.setRequestType(RequestType.LOGIN);
        mLoginRequest.setRegionName(mSharedpreferences.getString("regionname", null));
        mLoginRequest.setDeviceType(ServiceConstants.deviceType);

        return mLoginRequest;
    }

    private void getVideo(String sesionid, String uname, int memberid) {
        mServiceCall = "video";
        AdvVideoMasterRequest advVideoMasterRequest = getAdvVideoMasterRequest(sesionid, uname, memberid);
        // Same URL as getVideoFund; the request type ADV_VIDEO_MASTER with GET_RANDOM_VIDEO is
        // what tells the two requests apart.
        setUrl(BASE + "get?requestParam=");
        sendRequest(advVideoMasterRequest, Request.Method.GET);
    }

    private AdvVideoMasterRequest getAdvVideoMasterRequest(String sesionid, String uname, int memberid) {
        AdvVideoMasterRequest advVideoMasterRequest = new AdvVideoMasterRequest();
        advVideoMasterRequest.setSessionId(sesionid);
        advVideoMasterRequest.setUserName(uname);
        advVideoMasterRequest.setRegionName(mSharedpreferences.getString("regionname", null));
        advVideoMasterRequest.setMemberId(memberid);
        advVideoMasterRequest.setAdvVideoMasterRequestType(AdvVideoMasterRequestType.GET_RANDOM_VIDEO);
        advVideoMasterRequest.setRequestType(RequestType.ADV_VIDEO_MASTER);
        advVideoMasterRequest.setDeviceType(ServiceConstants.deviceType);

        return advVideoMasterRequest;
    }

    private MemberMasterRequest geMemberMasterRequest(String username, String sessionid) {
        // Builds a lookup of a member by user name and session id, typed
        // GET_MEMBER_MASTER_BY_USER_NAME.
        MemberMasterRequest memberMasterRequest = new MemberMasterRequest();
        memberMasterRequest.setUserName(username);
        memberMasterRequest.setSessionId(sessionid);
        memberMasterRequest.setMemberMasterRequestType(MemberMasterRequestType.GET_MEMBER_MASTER_BY_USER_NAME);
        memberMasterRequest.setRequestType(RequestType.MEMBER_MASTER);
        memberMasterRequest.setRegionName(mSharedpreferences.getString("regionname", null));
        memberMasterRequest.setDeviceType(ServiceConstants.deviceType);
        return memberMasterRequest;
    }

    private void getVideoFund(String sesionid, String uname, int memberid) {
        // The tag must change before sending so that parseResponseValue reads the reply as funds,
        // not as another video.
        mServiceCall = "getVideoBund";
        AdvVideoAmountTransactionRequest advVideoAmountTransactionRequest = getAdvVideoAmountTransactionRequest(sesionid, uname, memberid);
        setUrl(BASE + "get?requestParam=");
        sendRequest(advVideoAmountTransactionRequest, Request.Method.GET);
    }

    private AdvVideoAmountTransactionRequest getAdvVideoAmountTransactionRequest(String sesionid, String uname, int memberid) {
        AdvVideoAmountTransactionRequest advVideoAmountTransactionRequest = new AdvVideoAmountTransactionRequest();
        advVideoAmountTransactionRequest.setRequestType(RequestType.ADV_VIDEO_AMOUNT_TRANSACTION);
        advVideoAmountTransactionRequest.setAdvVideoAmountTransactionHeaderRequestType(AdvVideoAmountTransactionHeaderRequestType.GET_FUNDS);
        advVideoAmountTransactionRequest.setMemberId(memberid);
        advVideoAmountTransactionRequest.setUserName(uname);
        advVideoAmountTransactionRequest.setSessionId(sesionid);
        advVideoAmountTransactionRequest.setRegionName(mSharedpreferences.getString("regionname", null));
        advVideoAmountTransactionRequest.setDeviceType(ServiceConstants.deviceType);

        return advVideoAmountTransactionRequest;
    }

    private LoginRequest getLoginFBRequest(String username, String id) {
        LoginRequest mLoginRequest;
        // Social sign-ups log in with the stored "ID" auth key and no password, while any other
        // type sends email and password; the user name comes from SignUpActivity.mEmail and the
        // key from preferences, not from the two parameters. Mapping facebook to 2 and twitter to
        // 3 matches getloginTypeMasterRequest.
        if (SignUpActivity.mLoginTypeName.equals("facebook") || SignUpActivity.mLoginTypeName.equals("twitter")) {
            mLoginRequest = new LoginRequest();
            mLoginRequest.setUserName(SignUpActivity.mEmail);
            mLoginRequest.setLoginAuthKey(mSharedpreferences.getString("ID", null));

            if (SignUpActivity.mLoginTypeName.equals("facebook")) {
                mLoginRequest.setLoginTypeId(2);
            } else {
                mLoginRequest.setLoginTypeId(3);
            }

            mLoginRequest.setLoginRequestType(LoginRequestType.GET_LOGIN_DETAILS_FOR_MEMBER);
            mLoginRequest.setRequestType(RequestType.LOGIN);
            mLoginRequest.setDeviceType(ServiceConstants.deviceType);

        } else {
            // Only this branch also writes the field mLoginRequest and adds the region name.
            this.mLoginRequest = new LoginRequest();
            this.mLoginRequest.setUserName(SignUpActivity.mEmail);
            this.mLoginRequest.setPassword(SignUpActivity.mPassword);
            this.mLoginRequest.setLoginTypeId(1);
            this.mLoginRequest.setLoginRequestType(LoginRequestType.GET_LOGIN_DETAILS_FOR_MEMBER);
            this.mLoginRequest.setRequestType(RequestType.LOGIN);
            this.mLoginRequest.setRegionName(mSharedpreferences.getString("regionname", null));
            this.mLoginRequest.setDeviceType(ServiceConstants.deviceType);
            mLoginRequest = this.mLoginRequest;
        }
        return mLoginRequest;
    }

    private void loginRequestFB() {
        // Unlike loginRequest, this leaves mServiceCall as it was before the send.
        LoginRequest mLoginRequest = getLoginFBRequest(SignUpActivity.mEmail, mSharedpreferences.getString("ID", null));
        setUrl(BASE + "login");
        sendRequest(mLoginRequest, Request.Method.POST);
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving; "no" only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("Welmeza")
                .setMessage("Are you sure Close?")
                .setPositiveButton("yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                // CLEAR_TOP removes any activities above an existing LoginActivity
                                // in the task.
                                Intent intent = new Intent(ContentPreference_SignUp.this, LoginActivity.class);
                                intent.addCategory(Intent.CATEGORY_HOME);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                                // Ends the whole process right after the start call.
                                System.exit(0);

                            }
                        }).setNegativeButton("no", null).show();
    }

    /**
     * 0 opens the success screen, 1 opens the tabs, and 2 opens the ad video, each with
     * FLAG_ACTIVITY_NEW_TASK and FLAG_ACTIVITY_CLEAR_TOP.
     */
    private void moveToNextActivity(int i) {
        // Progress is hidden before any branch, including an unmatched value of i.
        progressGone();
        switch (i) {
            case 0:
                final Intent intent = new Intent(ContentPreference_SignUp.this, SuccessActivity.class);
                Bundle bundle = new Bundle();
                // getSuccessMessage() must not be null, since toString() is called on it.
                bundle.putString("msg", "" + memberMasterResponse.getSuccessMessage().toString());
                intent.putExtras(bundle);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ContentPreference_SignUp.this.startActivity(intent);
                overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);

                break;
            case 1:
                Intent homeIntent = new Intent(ContentPreference_SignUp.this, TabActivity.class);
                homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(homeIntent);
                overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);

                break;

            case 2:
                Intent AdvVideoIntent = new Intent(ContentPreference_SignUp.this, AdvVideoActivity.class);
                AdvVideoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AdvVideoIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ContentPreference_SignUp.this.startActivity(AdvVideoIntent);
                overridePendingTransition(R.anim.right_in, R.anim.left_out);

                break;


        }

    }

    /**
     * Shows one row per content name with a rating bar; ratings live in the activity's lists, not
     * in the adapter, so getView restores them for every row it binds.
     */
    class RatingAdapter extends ArrayAdapter<String> {

        ArrayList<String> objects = new ArrayList<String>();
        Context ctx;

        public RatingAdapter(Context context, int textViewResourceId, ArrayList<String> objects) {
            super(context, textViewResourceId, objects);
            // Replaces the empty list created above with the caller's list, which here is
            // mContentprefrencename.
            this.objects = objects;
            this.ctx = context;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            // A recycled row is reused as it is, so the text, the rating, the tag and the listener
            // below must be reset on every call.
            LayoutInflater inflater = getLayoutInflater();
            if (row == null) {

                row = inflater.inflate(R.layout.content_items, parent, false);
            }

            TextView tv = (TextView) row.findViewById(R.id.content_name);
            tv.setText(objects.get(position));

            RatingBar rb = (RatingBar) row.findViewById(R.id.rating_sport);
            // Looks up the row's id among the rated ids, where -1 means not yet rated and shows as
            // 0; with rated ids [4, 7] and ratings [2, 5], a row for id 7 finds index 1 and shows
            // 5.
            int rated = mSetContenprefrenceid.indexOf(mContentprefrenceid.get(position));
            // setRating runs before the new listener is attached, so on a recycled row the
            // previous listener may fire with fromUser false, which it ignores.
            rb.setRating(rated < 0 ? 0 : mMemberrating.get(rated));
            // The tag carries the row position so the listener reads the row the bar is bound to
            // at the moment of the change.
            rb.setTag(position);
            rb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating,
                                            boolean fromUser) {
                    boolean flag = false;
                    // Only user changes are recorded; calls to setRating from getView arrive with
                    // fromUser false.
                    if (fromUser) {
                        int index = Integer.valueOf(ratingBar.getTag().toString());
                        // The cast truncates toward zero, so 3.5 stars is stored as 3.
                        int memberate = (int) rating;
                        try {


                            int index_val = 0;
                            // Replace an existing rating for this content preference, otherwise append a new one
                            if (mSetContenprefrenceid.size() > 0) {
                                for (int i = 0; i < mSetContenprefrenceid.size(); i++) {
                                    if (mSetContenprefrenceid.get(i).equals(mContentprefrenceid.get(index))) {
                                        flag = true;
                                        index_val = i;
                                        break;
                                    }
                                }
                            }
                            // A found id is removed from both lists at index_val and appended with
                            // the new rating, keeping them parallel; ids [4, 7] with ratings [2,
                            // 5], after rating id 4 as 3, become [7, 4] and [5, 3].
                            if (flag) {
                                mSetContenprefrenceid.remove(index_val);
                                mMemberrating.remove(index_val);
                                mSetContenprefrenceid.add(mContentprefrenceid.get(index));
                                mMemberrating.add(memberate);
                            } else {
                                mSetContenprefrenceid.add(mContentprefrenceid.get(index));
                                mMemberrating.add(memberate);
                            }


                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }

                    }

                }
            });

            return row;
        }
    }
}
