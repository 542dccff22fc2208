/*
 * Acts as the splash entry point: it reads stored login and session state, asks for fine-location
 * permission from API level M on, sends a version check to the server and then routes to
 * LoginActivity or InfoActivity. Every server reply returns through parseResponseValue and
 * updateUI, which both branch on mApicount, so that field must be set to the matching step before
 * each request. Step 1 fetches funds and chains into step 2, which fetches a random video and
 * opens VideoActivity, or TabActivity on an error code. An App Invite referral on the launch
 * intent is stored in onStart.
 */
package welmeza.jmi.com.welmeza.ui.invite;

import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.constant.ServiceConstants;
import welmeza.jmi.com.welmeza.constant.SharedPreferenceHelper;
import welmeza.jmi.com.welmeza.network.DataFeedService;
import welmeza.jmi.com.welmeza.ui.LoginActivity;
import welmeza.jmi.com.welmeza.ui.TabActivity;
import welmeza.jmi.com.welmeza.ui.basescreen.BaseActivity;
import welmeza.jmi.com.welmeza.ui.basescreen.InfoActivity;
import welmeza.jmi.com.welmeza.ui.player.VideoActivity;
import welmeza.jmi.com.welmeza.util.mpermissionutils.AskagainCallback;
import welmeza.jmi.com.welmeza.util.mpermissionutils.FullCallback;
import welmeza.jmi.com.welmeza.util.mpermissionutils.PermissionEnum;
import welmeza.jmi.com.welmeza.util.mpermissionutils.PermissionManager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.appinvite.AppInviteReferral;
import com.android.volley.Request;
import com.tordevan.welmeza.common.enumconstant.AdvVideoAmountTransactionHeaderRequestType;
import com.tordevan.welmeza.common.enumconstant.AdvVideoMasterRequestType;
import com.tordevan.welmeza.common.enumconstant.MobileHelperRequestType;
import com.tordevan.welmeza.common.enumconstant.RequestType;
import com.tordevan.welmeza.common.request.AdvVideoAmountTransactionRequest;
import com.tordevan.welmeza.common.request.AdvVideoMasterRequest;
import com.tordevan.welmeza.common.request.MobileHelperRequest;
import com.tordevan.welmeza.common.response.AdvVideoAmountTransactionResponse;
import com.tordevan.welmeza.common.response.AdvVideoMasterResponse;
import com.tordevan.welmeza.common.response.MobileHelperResponse;
import com.tordevan.welmeza.common.response.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

public class DeepLinkActivity extends BaseActivity implements FullCallback {
    private static final String TAG = DeepLinkActivity.class.getSimpleName();
    private MobileHelperResponse mMobileHelperResponse;
    private AdvVideoMasterRequest mAdvVideoMasterRequest;
    private AdvVideoMasterResponse mAdvVideoMasterResponse;
    private AdvVideoAmountTransactionResponse mAdvVideoAmountTransactionResponse;
    private Context mContext;
    /**
     * Two preference files named by string resources. The first holds the session, user, member
     * and sync values read by the request builders; the second holds the remembered login flag.
     */
    private SharedPreferences mSharedPreferences, sharedpreferences_remeber;
    private SharedPreferenceHelper mSharedPreferenceHelper;
    private String versionAndroid = "";
    private String locale = null;
    /**
     * Key for the flag that moveActivity uses to choose LoginActivity over InfoActivity.
     */
    private String LOGIN = "login";
    private String REGIONNAME = "regionname";
    private String REGN = "";
    private boolean login;
    private final String CONTENT = "contentprefrence";
    private final String APPVERSION = "appversion";
    private String APIS;
    private String WINNERS = "winners";
    /**
     * Selects the pending call: 0 is the version check, 1 is funds and 2 is the random video.
     * parseResponseValue and updateUI decide how to read a reply only from this value, so it must
     * be set before sendRequest, and the scheme relies on one request being outstanding at a time.
     */
    private int mApicount = 0;
    /**
     * Holds the most recent version-check dialog built by playStore.
     */
    private AlertDialog dialog;
    private String mCurrentDate, mLastSync;
    private long messageCenterLastSentDate;
    int firstValue = 1;
    int secondValue = 2;

    @Override
    public void doRequest(View view) {

    }

    @Override
    public void parseResponseValue(JSONObject jsonObject) {
        // The step number chooses the class Gson parses the JSON into, and any other value is
        // ignored. Each case stores the result with setResponse and passes getResponse on to
        // updateUI.
        switch (mApicount) {
            case 0:
                MobileHelperResponse mobileHelperResponse = getGson().fromJson(jsonObject.toString(), MobileHelperResponse.class);
                setResponse(mobileHelperResponse);
                updateUI(getResponse());
                break;
            case 1:
                mAdvVideoAmountTransactionResponse = getGson().fromJson(jsonObject.toString(), AdvVideoAmountTransactionResponse.class);
                setResponse(mAdvVideoAmountTransactionResponse);
                updateUI(getResponse());

                break;
            case 2:
                mAdvVideoMasterResponse = getGson().fromJson(jsonObject.toString(), AdvVideoMasterResponse.class);
                setResponse(mAdvVideoMasterResponse);
                updateUI(getResponse());
                break;
        }
    }

    @Override
    public void updateUI(Response response) {
        switch (mApicount) {
            case 0:
                mMobileHelperResponse = (MobileHelperResponse) response;
                // playStore decides between the update dialogs and moving on.
                playStore();
                break;
            case 1:
                mAdvVideoAmountTransactionResponse = (AdvVideoAmountTransactionResponse) response;
                mSharedPreferenceHelper.saveFunds(mAdvVideoAmountTransactionResponse);
                // Funds are saved first. videoMastervalues then switches mApicount to 2 before
                // sending, so the next reply is parsed as a video master response. The user feed
                // service is started without waiting for that reply.
                videoMastervalues();
                DataFeedService.startActionUserFeed(mContext, null, null, 0);
                break;
            case 2:
                mAdvVideoMasterResponse = (AdvVideoMasterResponse) response;
                // Error code 0 saves the video fields and opens VideoActivity. Any other code
                // calls progressGone and opens TabActivity instead. Neither branch finishes this
                // activity.
                if (mAdvVideoMasterResponse.getErrorCode() == 0) {
                    mSharedPreferenceHelper.videoPrefrencefields(mAdvVideoMasterResponse);
                    Intent intent = new Intent(this, VideoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                } else {
                    progressGone();
                    Intent intent = new Intent(this, TabActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_splash);
        // FLAG_ACTIVITY_BROUGHT_TO_FRONT is set when the launch only brought an existing task
        // forward. In that case the splash closes at once and none of the setup below runs.
        // Finishing inside onCreate also makes Android skip onStart, which uses
        // mSharedPreferenceHelper, created only in the else branch.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            Calendar cal = Calendar.getInstance();
            Date date = new Date(95, 10, 10);
            cal.setTime(date);
            this.mSharedPreferences = getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF), Context.MODE_MULTI_PROCESS);
            sharedpreferences_remeber = getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREFREMEBER), Context.MODE_MULTI_PROCESS);
            mSharedPreferenceHelper = new SharedPreferenceHelper(getApplicationContext());
            // Country code of the device's primary locale, for example "US". It is stored through
            // regionName and sent as the region in the version check, and a failure in regionName
            // is only printed so startup continues.
            locale = getApplicationContext().getResources().getConfiguration().locale.getCountry();
            try {
                mSharedPreferenceHelper.regionName(locale);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Defaults to false when the key was never written, which sends the user to
            // InfoActivity.
            login = sharedpreferences_remeber.getBoolean(LOGIN, false);
            Log.e("login", "" + login);

            //keep the first three characters of the version
            String myVersion = Build.VERSION.RELEASE; // e.g. myVersion := "1.6"
            // Only strings longer than three characters are cut. For example, "8.1.0" becomes
            // "8.1" while "9" stays "9". The result is what the version check reports as the OS
            // version.
            if (myVersion.length() > 3) {
                versionAndroid = myVersion.substring(0, Math.min(myVersion.length(), 3));
            } else
                versionAndroid = myVersion;

            ServiceConstants.className = getResources().getString(R.string.SPLASHSCREEN);
            //calendar for current date
            TimeZone tz = TimeZone.getDefault();
            // Formats today in the default time zone as eight digits: year, then month, then day.
            SimpleDateFormat timeStampFormat = new SimpleDateFormat("yyyyMMdd");
            Date myDate = new Date();
            mCurrentDate = timeStampFormat.format(myDate);
            //read last sync time
            mLastSync = "" + mSharedPreferences.getString(getResources().getString(R.string.LASTSYNC), null);
            // Starts the permission check that leads to the version check; everything after it
            // happens in callbacks.
            versionCheck();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Check for App Invite invitations.
        Intent intent = getIntent();
        // onStart runs on every return to the foreground, so an intent that still carries a
        // referral is processed again each time.
        if (AppInviteReferral.hasReferral(intent)) {
            processReferralIntent(intent);
        }
    }

    private void processReferralIntent(Intent intent) {
        // Extract deep link from Intent
        String invitationId = AppInviteReferral.getInvitationId(intent);
        // Only the invitation id is stored; the deep link is logged and not used further here.
        String deepLink = AppInviteReferral.getDeepLink(intent);
        Log.d(TAG, "Found Referral: " + invitationId + ":" + deepLink);

        mSharedPreferenceHelper.referralProgram(invitationId);
    }


    /**
     * MoveActivity is used to check condition for Move the activity.
     * If login is True then move the login activity or infoActivity
     */
    private void moveActivity() {
        if (login) {
            Intent mainIntent = new Intent(DeepLinkActivity.this, LoginActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
            overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
            // Both branches finish the splash, which removes it from the back stack.
            finish();
        } else {
            //This method is used to navigate user to the next activity
            Intent mainIntent = new Intent(DeepLinkActivity.this, InfoActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
            overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
            finish();
        }
    }

    private void mobilehelper(String myVersion) {

        APIS = APPVERSION;

        // Step 0: the reply is parsed as a MobileHelperResponse and handed to playStore.
        mApicount = 0;

        MobileHelperRequest mobileHelperRequest = getMobileHelperRequest(myVersion);
        // All three calls use the same URL; the request objects are told apart by their request
        // type and sub-type.
        setUrl(BASE + "get?requestParam=");
        sendRequest(mobileHelperRequest, Request.Method.GET);
    }

    private void getVideoBund() {
        // Step 1: the funds reply is saved and chains straight into videoMastervalues.
        mApicount = 1;
        AdvVideoAmountTransactionRequest advVideoAmountTransactionRequest = getAdvVideoAmountTransactionRequest();
        setUrl(BASE + "get?requestParam=");
        sendRequest(advVideoAmountTransactionRequest, Request.Method.GET);
    }

    private void videoMastervalues() {
        // Step 2, which also serves as the follow-up to step 1.
        mApicount = 2;
        mAdvVideoMasterRequest = getAdvVideoMasterRequest();
        setUrl(BASE + "get?requestParam=");
        sendRequest(mAdvVideoMasterRequest, Request.Method.GET);
    }


    /**
     * Builds the VERSION_CHECK request from the locale country, the fixed device type and app
     * version constants, and the trimmed OS version.
     */
    private MobileHelperRequest getMobileHelperRequest(String myVersion) {
        MobileHelperRequest mobileHelperRequest = new MobileHelperRequest();
        mobileHelperRequest.setRegionName(locale);
        mobileHelperRequest.setDeviceType(ServiceConstants.DEVICETYPE);
        mobileHelperRequest.setWelmezaVersion(ServiceConstants.ADWAPVERSION);
        mobileHelperRequest.setDeviceOSVersion("" + myVersion);
        mobileHelperRequest.setRequestType(RequestType.MOBILE_HELPER);
        mobileHelperRequest.setMobileHelperRequestType(MobileHelperRequestType.VERSION_CHECK);
        return mobileHelperRequest;
    }

    /**
     * Session id, user name and region fall back to null, and member id falls back to 0, when they
     * are not stored. The built request is also kept in mAdvVideoMasterRequest.
     */
    private AdvVideoMasterRequest getAdvVideoMasterRequest() {
        mAdvVideoMasterRequest = new AdvVideoMasterRequest();
        mAdvVideoMasterRequest.setSessionId(mSharedPreferences.getString(getResources().getString(R.string.SESSIONID), null));
        mAdvVideoMasterRequest.setUserName(mSharedPreferences.getString(getResources().getString(R.string.USERNAME), null));
        mAdvVideoMasterRequest.setRegionName(mSharedPreferences.getString(getResources().getString(R.string.REGION_NAME), null));
        mAdvVideoMasterRequest.setMemberId(mSharedPreferences.getInt(getResources().getString(R.string.MEMBERID), 0));
        mAdvVideoMasterRequest.setAdvVideoMasterRequestType(AdvVideoMasterRequestType.GET_RANDOM_VIDEO);
        mAdvVideoMasterRequest.setRequestType(RequestType.ADV_VIDEO_MASTER);
        mAdvVideoMasterRequest.setDeviceType(ServiceConstants.deviceType);
        return mAdvVideoMasterRequest;
    }

    /**
     * Uses the same stored identity fields as the video request, with the GET_FUNDS sub-type.
     */
    private AdvVideoAmountTransactionRequest getAdvVideoAmountTransactionRequest() {
        AdvVideoAmountTransactionRequest advVideoAmountTransactionRequest = new AdvVideoAmountTransactionRequest();
        advVideoAmountTransactionRequest.setRequestType(RequestType.ADV_VIDEO_AMOUNT_TRANSACTION);
        advVideoAmountTransactionRequest.setAdvVideoAmountTransactionHeaderRequestType(AdvVideoAmountTransactionHeaderRequestType.GET_FUNDS);
        advVideoAmountTransactionRequest.setMemberId(mSharedPreferences.getInt(getResources().getString(R.string.MEMBERID), 0));
        advVideoAmountTransactionRequest.setUserName(mSharedPreferences.getString(getResources().getString(R.string.USERNAME), null));
        advVideoAmountTransactionRequest.setSessionId(mSharedPreferences.getString(getResources().getString(R.string.SESSIONID), null));
        advVideoAmountTransactionRequest.setRegionName(mSharedPreferences.getString(getResources().getString(R.string.REGION_NAME), null));
        advVideoAmountTransactionRequest.setDeviceType(ServiceConstants.deviceType);
        return advVideoAmountTransactionRequest;
    }

    private void playStore() {
        // Allowed builds skip the dialogs and go straight to moveActivity. A disallowed build
        // shows the server's error message. With forceUpdate, the only button opens the store
        // link, so this screen offers no path onward; otherwise CANCEL continues through
        // moveActivity.
        if (!mMobileHelperResponse.isAllowed()) {
            if (mMobileHelperResponse.isForceUpdate()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(DeepLinkActivity.this);
                builder.setMessage(mMobileHelperResponse.getErrorMessage())
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Starting the view intent throws ActivityNotFoundException when
                                // nothing can handle the URI. The catch shows a toast instead of
                                // letting the app crash.
                                try {
                                    Intent viewIntent =
                                            new Intent("android.intent.action.VIEW",
                                                    Uri.parse(getResources().getString(R.string.PLAY_STORE_LINK)));
                                    startActivity(viewIntent);
                                } catch (Exception e) {
                                    Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...",
                                            Toast.LENGTH_LONG).show();
                                    e.printStackTrace();
                                }
                            }
                        });
                dialog = builder.create();
                // The animation style is set on the window attributes before show, so the dialog
                // opens with it.
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                dialog.show();

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(DeepLinkActivity.this);
                builder.setMessage(mMobileHelperResponse.getErrorMessage())
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                try {
                                    Intent viewIntent =
                                            new Intent("android.intent.action.VIEW",
                                                    Uri.parse(getResources().getString(R.string.PLAY_STORE_LINK)));
                                    startActivity(viewIntent);
                                } catch (Exception e) {
                                    Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...",
                                            Toast.LENGTH_LONG).show();
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                // Declining the optional update continues the normal route to
                                // login or the intro pages.
                                moveActivity();
                            }
                        });
                dialog = builder.create();
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                dialog.show();

            }
        } else {
            moveActivity();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionManager was given this activity as its callback in versionCheck; forwarding
        // the system's answer here lets it complete that request.
        PermissionManager.handleResult(requestCode, permissions, grantResults);
    }

    @Override
    public void result(ArrayList<PermissionEnum> permissionsGranted, ArrayList<PermissionEnum> permissionsDenied, ArrayList<PermissionEnum> permissionsDeniedForever, ArrayList<PermissionEnum> permissionsAsked) {
        Log.i(TAG, "result: granted" + permissionsGranted.size());
        Log.i(TAG, "result: failed" + permissionsDenied.size());
        // Only a granted fine-location permission moves on to the version check. When it is
        // denied, this method sends nothing.
        if (permissionsGranted.contains(PermissionEnum.ACCESS_FINE_LOCATION)) {
            mobilehelper(versionAndroid);
        }


    }

    /**
     * Result of askPermission for fine location, checked right after it is set in versionCheck.
     */
    boolean mGranted;

    private void showPermissionDialog(final AskagainCallback.UserResponse response) {
        // Passes the user's OK or NOT NOW back, as true or false, to the ask-again flow started in
        // versionCheck.
        new AlertDialog.Builder(this)
                .setTitle("Permission needed")
                .setMessage("This app realy need to use this permission, you want to authorize it?")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        response.result(true);
                    }
                })
                .setNegativeButton("NOT NOW", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        response.result(false);
                    }
                })
                .show();
    }

    private void versionCheck() {
        // Below API level M, permissions are granted at install, so the version check starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mGranted = askPermission(this, PermissionEnum.ACCESS_FINE_LOCATION);


            if (!mGranted) {
                // Asks through PermissionManager with askagain enabled, so a refused request can
                // be explained by showPermissionDialog. The outcome arrives in result.
                PermissionManager.with(this)
                        .permission(PermissionEnum.ACCESS_FINE_LOCATION)
                        .askagain(true)
                        .askagainCallback(new AskagainCallback() {
                            @Override
                            public void showRequestPermission(UserResponse response) {
                                showPermissionDialog(response);
                            }
                        })
                        .callback(this)
                        .ask();
            } else {
                mobilehelper(versionAndroid);
            }

        } else {
            mobilehelper(versionAndroid);
        }
    }

    private static final int REQUEST_CODE = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            // Settings.canDrawOverlays exists only from API level M, hence the version check
            // before it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(DeepLinkActivity.this)) {
                }
            }
        }
    }
}
