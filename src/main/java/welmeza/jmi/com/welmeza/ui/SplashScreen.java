/*
 * Runs the app's launch sequence. It first checks for an incoming invite link. It then reads
 * stored preferences, the locale country and the trimmed OS version, gets location permission on
 * Android 6.0 and later, and sends a version-check request. The reply to that request decides
 * between an update dialog and moving on to the login or info screen. Requests are chained through
 * the shared counter mApicount: each sending method sets it before calling sendRequest, so
 * parseResponseValue and updateUI know which response type to parse and act on. A funds reply
 * triggers the random-video request, whose reply opens either the video player or the tab screen.
 */
package welmeza.jmi.com.welmeza.ui;

import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.constant.ServiceConstants;
import welmeza.jmi.com.welmeza.constant.SharedPreferenceHelper;
import welmeza.jmi.com.welmeza.network.DataFeedService;
import welmeza.jmi.com.welmeza.ui.basescreen.BaseActivity;
import welmeza.jmi.com.welmeza.ui.basescreen.InfoActivity;
import welmeza.jmi.com.welmeza.ui.invite.DeepLinkManager;
import welmeza.jmi.com.welmeza.ui.player.VideoActivity;
import welmeza.jmi.com.welmeza.util.mpermissionutils.AskagainCallback;
import welmeza.jmi.com.welmeza.util.mpermissionutils.FullCallback;
import welmeza.jmi.com.welmeza.util.mpermissionutils.PermissionEnum;
import welmeza.jmi.com.welmeza.util.mpermissionutils.PermissionManager;

import android.annotation.TargetApi;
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

import com.android.volley.Request;
import com.google.android.gms.appinvite.AppInviteReferral;
import com.google.android.gms.common.api.GoogleApiClient;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * Implements FullCallback to receive permission outcomes from PermissionManager, and
 * DeepLinkManager.DeepLinkListener so the invite check started in onCreate can report back to this
 * screen.
 */
public class SplashScreen extends BaseActivity implements FullCallback, DeepLinkManager.DeepLinkListener {

    private Context mContext;
    private SharedPreferences mSharedPreferences;
    /**
     * Separate preference file holding the remember-me data; its login flag decides which screen
     * moveActivity opens.
     */
    private SharedPreferences mSharedpreferencesRemember;
    private SharedPreferenceHelper mSharedPreferenceHelper;
    private MobileHelperResponse mMobileHelperResponse;
    private AlertDialog dialog;
    /**
     * Country code of the device locale, set in onCreate and sent as the region name in the
     * version-check request.
     */
    private String locale = null;
    private AdvVideoMasterRequest mAdvVideoMasterRequest;
    private boolean mLogin;
    private final static String TAG = SplashScreen.class.getSimpleName();
    /**
     * Which request is outstanding: 0 for the version check, 1 for funds, 2 for the random video.
     * Because it is one value, requests are issued one after another, each from the handler of the
     * previous reply.
     */
    private int mApicount = 0;
    /**
     * First three characters at most of the OS release string, sent as the device OS version.
     */
    private String versionAndroid = "";
    private String LOGIN = "login";
    private AdvVideoAmountTransactionResponse mAdvVideoAmountTransactionResponse;
    private AdvVideoMasterResponse mAdvVideoMasterResponse;
    /**
     * Result of askPermission for fine location in versionCheck; false sends the flow through
     * PermissionManager before any request goes out.
     */
    boolean mGranted;

    public SplashScreen() {

    }

    private GoogleApiClient mGoogleApiClient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Orientation is locked before the layout is inflated.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_splash);
        // The invite check starts before the brought-to-front test, so it runs even when this
        // instance finishes immediately below.
        DeepLinkManager deepLinkManager = new DeepLinkManager(this,this);
        deepLinkManager.checkForInvites(true);
        // When the launch only brought an existing task to the front, this splash closes instead
        // of repeating the permission and version checks.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            Calendar cal = Calendar.getInstance();
            Date date = new Date(95, 10, 10);
            cal.setTime(date);
            // MODE_MULTI_PROCESS makes the preferences reload from disk, so values written by
            // another process of the app are seen.
            mSharedPreferences = getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF), Context.MODE_MULTI_PROCESS);
            mSharedpreferencesRemember = getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREFREMEBER), Context.MODE_MULTI_PROCESS);
            mSharedPreferenceHelper = new SharedPreferenceHelper(getApplicationContext());
            //Its gets the locale value
            Locale current = getApplicationContext().getResources().getConfiguration().locale;
            //Its gets the country name from locale
            locale = current.getCountry();
            // A failure while storing the region is only printed, and startup carries on to the
            // version check.
            try {
                mSharedPreferenceHelper.regionName(locale);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Defaults to false when the key was never written, which sends the user to
            // InfoActivity in moveActivity.
            mLogin = mSharedpreferencesRemember.getBoolean(LOGIN, false);
            String myVersion = android.os.Build.VERSION.RELEASE;
            // Keeps at most three characters: for example, "7.1.1" becomes "7.1", "4.4.4" becomes
            // "4.4", and "10" stays "10".
            if (myVersion.length() > 3) {
                versionAndroid = myVersion.substring(0, Math.min(myVersion.length(), 3));
            } else {
                versionAndroid = myVersion;
            }
            ServiceConstants.className = getResources().getString(R.string.SPLASHSCREEN);
            TimeZone timeZone = TimeZone.getDefault();
            // Starts the permission and request chain; the later steps run from callbacks.
            versionCheck();

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d(TAG, "Found Referral:");
        Intent intent = getIntent();
        // Only intents carrying an App Invite referral are logged; other intents pass without
        // action.
        if (AppInviteReferral.hasReferral(intent))
            processReferralIntent(intent);
    }

    /**
     * Logs the invitation ID and the deep link of a received App Invite intent.
     *
     * @param intent The intent containing data from the received App Invite.
     */
    private void processReferralIntent(Intent intent) {
        String invitationId = AppInviteReferral.getInvitationId(intent);
        String deepLink = AppInviteReferral.getDeepLink(intent);

        Log.d(TAG, "Found Referral: " + invitationId + ":" + deepLink);

    }

    @Override
    public void doRequest(View v) {

    }

    /**
     * Deserializes the JSON with Gson into the response type that matches mApicount, stores it
     * with setResponse, and passes the stored value to updateUI. Any other counter value leaves
     * the reply unhandled.
     */
    @Override
    public void parseResponseValue(JSONObject response) {
        switch (mApicount) {
            case 0:
                MobileHelperResponse mobileHelperResponse = getGson().fromJson(response.toString(), MobileHelperResponse.class);
                setResponse(mobileHelperResponse);
                updateUI(getResponse());
                break;
            case 1:
                mAdvVideoAmountTransactionResponse = getGson().fromJson(response.toString(), AdvVideoAmountTransactionResponse.class);
                setResponse(mAdvVideoAmountTransactionResponse);
                updateUI(getResponse());
                break;
            case 2:
                mAdvVideoMasterResponse = getGson().fromJson(response.toString(), AdvVideoMasterResponse.class);
                setResponse(mAdvVideoMasterResponse);
                updateUI(getResponse());
                break;
            default:
                break;
        }
    }

    /**
     * Acts on the reply for the current mApicount. Case 0 hands off to playStore. Case 1 stores
     * the funds and chains the video request. Case 2 opens the next screen.
     */
    @Override
    public void updateUI(Response response) {
        switch (mApicount) {
            case 0:
                mMobileHelperResponse = (MobileHelperResponse) response;
                playStore();
                break;
            case 1:
                mAdvVideoAmountTransactionResponse = (AdvVideoAmountTransactionResponse) response;
                mSharedPreferenceHelper.saveFunds(mAdvVideoAmountTransactionResponse);
                // videoMastervalues sets mApicount to 2 and sends its request, so the next reply
                // is parsed as AdvVideoMasterResponse. The feed service is started right after,
                // without waiting for that reply.
                videoMastervalues();
                DataFeedService.startActionUserFeed(mContext,null,null,0);
                break;
            case 2:
                mAdvVideoMasterResponse = (AdvVideoMasterResponse) response;
                // A nonzero error code skips saving the video fields and opens TabActivity. An
                // error code of zero saves the fields and opens VideoActivity instead.
                if(mAdvVideoMasterResponse.getErrorCode()!=0){
                    progressGone();
                    Intent intent = new Intent(this, TabActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);

                }else {
                    mSharedPreferenceHelper.videoPrefrencefields(mAdvVideoMasterResponse);
                    Intent intent = new Intent(this, VideoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    overridePendingTransition(R.anim.right_in, R.anim.left_out);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Chooses the next screen from the remembered login flag: true opens LoginActivity and false
     * opens InfoActivity. It then finishes, so back does not return to the splash.
     */
    private void moveActivity() {
        if (mLogin) {
            Intent mainIntent = new Intent(this, LoginActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
            overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
            finish();
        } else {
            Intent mainIntent = new Intent(this, InfoActivity.class);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(mainIntent);
            overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
            finish();

        }
    }

    /**
     * Resets mApicount to 0 before sending, so the reply is handled by playStore.
     */
    private void mobilehelper(String myVersion) {
        mApicount = 0;
        MobileHelperRequest mobileHelperRequest = getMobileHelperRequest(myVersion);
        setUrl(BASE + "get?requestParam=");
        sendRequest(mobileHelperRequest, Request.Method.GET);
        System.out.println("mobileHelperRequest:" + mobileHelperRequest);
    }

    /**
     * Sets mApicount to 1 so the funds reply is saved and then chained into the random-video
     * request.
     */
    private void getVideoFund() {
        mApicount = 1;
        AdvVideoAmountTransactionRequest advVideoAmountTransactionRequest = getAdvVideoAmountTransactionRequest();
        setUrl(BASE + "get?requestParam=");
        sendRequest(advVideoAmountTransactionRequest, Request.Method.GET);
    }

    /**
     * Also keeps the built request in the field mAdvVideoMasterRequest.
     */
    private void videoMastervalues() {
        mApicount = 2;
        mAdvVideoMasterRequest = getAdvVideoMasterRequest();
        setUrl(BASE + "get?requestParam=");
        sendRequest(mAdvVideoMasterRequest, Request.Method.GET);
    }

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

    private AdvVideoMasterRequest getAdvVideoMasterRequest() {
        mAdvVideoMasterRequest = new AdvVideoMasterRequest();
        // Session, user name, region and member ID come from stored preferences; entries that are
        // absent are sent as null, or 0 for the member ID.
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
     * Builds a GET_FUNDS request from the same stored session fields that the video request uses.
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

    /**
     * Relies on mMobileHelperResponse, which updateUI case 0 sets just before calling this. An
     * allowed version moves on at once. A forced update shows a dialog whose only button, OK,
     * opens the store link, so this path never reaches moveActivity. An optional update adds a
     * CANCEL button, which continues to moveActivity.
     */
    private void playStore() {
        if (!mMobileHelperResponse.isAllowed()) {
            if (mMobileHelperResponse.isForceUpdate()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(mMobileHelperResponse.getErrorMessage())
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //  User clicked OK button
                                try {
                                    Intent viewIntent =
                                            new Intent("android.intent.action.VIEW",
                                                    Uri.parse(getResources().getString(R.string.PLAY_STORE_LINK)));
                                    startActivity(viewIntent);
                                } catch (Exception e) {
                                    // If no app can open the store link, startActivity throws and
                                    // a toast reports it; the user stays on the splash.
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.PLAYSTORE_DISCONNECT), Toast.LENGTH_LONG).show();
                                    e.printStackTrace();
                                }
                            }
                        });
                dialog = builder.create();
                // The animation style is applied to the created dialog's window before it is
                // shown.
                dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
                dialog.show();

            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(mMobileHelperResponse.getErrorMessage())
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //  User clicked OK button
                                try {
                                    Intent viewIntent =
                                            new Intent("android.intent.action.VIEW",
                                                    Uri.parse(getResources().getString(R.string.PLAY_STORE_LINK)));
                                    startActivity(viewIntent);
                                } catch (Exception e) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.PLAYSTORE_DISCONNECT), Toast.LENGTH_LONG).show();
                                    e.printStackTrace();
                                }
                            }
                        })
                        .setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                //  User cancelled the dialog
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
    @TargetApi(Build.VERSION_CODES.M)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the system result on to PermissionManager; versionCheck registered this activity
        // with callback(this), and result() is where the outcome is read.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handleResult(requestCode, permissions, grantResults);

    }

    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void result(ArrayList<PermissionEnum> permissionsGranted, ArrayList<PermissionEnum> permissionsDenied, ArrayList<PermissionEnum> permissionsDeniedForever, ArrayList<PermissionEnum> permissionsAsked) {
        // Only a granted fine-location permission continues to the version check; when it is
        // denied, this class sends no request.
        Log.i(TAG, "result: granted" + permissionsGranted.size());

        Log.i(TAG, "result: failed" + permissionsDenied.size());


        if (permissionsGranted.contains(PermissionEnum.ACCESS_FINE_LOCATION)) {
            mobilehelper(versionAndroid);
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void showPermissionDialog(final AskagainCallback.UserResponse response) {
        new AlertDialog.Builder(this).setTitle("Permission needed")
                .setMessage("This app realy need to use this permission, you want to authorize it?")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @TargetApi(Build.VERSION_CODES.M)
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int i) {
                        response.result(true);
                    }
                })
                .setNegativeButton("NOT NOW", new DialogInterface.OnClickListener() {
                    @TargetApi(Build.VERSION_CODES.M)
                    @Override
                    public void onClick(final DialogInterface dialogInterface, final int i) {
                        response.result(false);
                    }
                }).show();
    }

    private void versionCheck() {
        // Runtime permissions exist from API 23 (M). Below that level, or when the permission is
        // already held, the version check is sent directly. Otherwise PermissionManager asks for
        // fine location, with askagain enabled and showPermissionDialog as its callback, and the
        // outcome arrives in result().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mGranted = askPermission(this, PermissionEnum.ACCESS_FINE_LOCATION);
            if (!mGranted) {
                PermissionManager.with(this)
                        .permission(PermissionEnum.ACCESS_FINE_LOCATION).askagain(true)
                        .askagainCallback(new AskagainCallback() {
                            @Override
                            public void showRequestPermission(AskagainCallback.UserResponse response) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (Build.VERSION.SDK_INT >= 23) {

                if (Settings.canDrawOverlays(this)) {

                }
            }
        }
    }

    @Override
    public void onConnectionError(String error) {

    }
}
