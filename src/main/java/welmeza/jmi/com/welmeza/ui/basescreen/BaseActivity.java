/*
 * Abstract base for the app's screens that builds the shared menu layout, sets the service base
 * address and document links, sends JSON requests and handles network loss. On creation it colours
 * the status bar on API 21 and 22, inflates the menu layout, takes the base address from a saved
 * "URL" preference or a built-in default, and registers a connectivity receiver. Subclasses call
 * setUrl and then sendRequest, and the reply goes to their parseResponseValue. The one exception
 * is the random-video request started from the menu, which is parsed here and opens the video
 * player. Request errors and status messages share one alert dialog, btnAlertDialogClicked. BASE
 * and the ServiceConstants links are static and shared across the process, and each new screen
 * rewrites them in onCreate.
 */
package welmeza.jmi.com.welmeza.ui.basescreen;

import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.constant.ServiceConstants;
import welmeza.jmi.com.welmeza.constant.SharedPreferenceHelper;
import welmeza.jmi.com.welmeza.ui.ContactUsActivity;
import welmeza.jmi.com.welmeza.ui.Internetdisconnect;
import welmeza.jmi.com.welmeza.ui.LoginActivity;
import welmeza.jmi.com.welmeza.ui.TabActivity;
import welmeza.jmi.com.welmeza.ui.player.jwplayer.AdvVideoActivity;
import welmeza.jmi.com.welmeza.util.AppController;
import welmeza.jmi.com.welmeza.util.ConnectionDetector;
import welmeza.jmi.com.welmeza.util.mpermissionutils.PermissionEnum;
import welmeza.jmi.com.welmeza.util.mpermissionutils.PermissionUtils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.tordevan.welmeza.common.constant.WelmeZaConstants;
import com.tordevan.welmeza.common.enumconstant.AdvVideoMasterRequestType;
import com.tordevan.welmeza.common.enumconstant.LogoutRequestType;
import com.tordevan.welmeza.common.enumconstant.RequestType;
import com.tordevan.welmeza.common.request.AdvVideoMasterRequest;
import com.tordevan.welmeza.common.request.LogoutRequest;
import com.tordevan.welmeza.common.request.Request;
import com.tordevan.welmeza.common.response.AdvVideoMasterResponse;
import com.tordevan.welmeza.common.response.Response;

import java.util.Random;

import org.json.JSONObject;


/**
 * Subclasses implement doRequest, updateUI and parseResponseValue. Of the three, only
 * parseResponseValue is called from this class, for every reply that is not the random-video one.
 */
public abstract class BaseActivity  extends FragmentActivity implements View.OnClickListener{
    public static final String LOG_TAG = "CheckNetworkStatus";
    public Activity child_activity;
    /**
     * Registered in onCreate and unregistered in onDestroy, so each instance owns exactly one
     * registration.
     */
    public NetworkChangeReceiver mNetworkChangeReceiver;
    /**
     * Holds the most recent request only: each sendRequest overwrites it, and the retry policy is
     * set on it after it is queued.
     */
    private JsonObjectRequest mJsonRequest;
    Gson gson = new Gson();
    /**
     * Last parsed response. parseResponseBASE stores the video reply here, and updateUIBASE then
     * reads it back through getResponse.
     */
    private Response response;
    /**
     * Endpoint for the next sendRequest, read at call time, so setUrl must come first. For GET
     * requests the JSON text is appended to it.
     */
    private String url;
    /**
     * The most recently shown alert dialog, kept so onDestroy can dismiss it if it is still
     * showing.
     */
    Dialog dialog;
    private DrawerLayout mDrawerLayout;
    private ActionBarDrawerToggle actionBarDrawerToggle;
    public FrameLayout mMenudrawer;
    /**
     * Not assigned in this class. The txt_contacts branch of doSignOut sets its background, so a
     * subclass must set it before that item can be clicked.
     */
    public ImageView menu;
    /**
     * Set to true by the network receiver when it finds a connected network, and to false when it
     * finds none.
     */
    public boolean isConnected = false;
    /**
     * Recreated by getAdvVideoMasterRequest and getLogoutRequest. updateUIBASE uses the instance
     * left by getAdvVideoMasterRequest, which always runs before the video reply arrives.
     */
    SharedPreferenceHelper sharedPreferenceHelper;
    /**
     * Set by videoMastervalues just before sendRequest, which copies it and clears it for that
     * single request.
     */
    boolean mVideoreq;
    /**
     * Reused bundle for the "condition" extra of each TabActivity intent built here.
     */
    Bundle b;
    /**
     * Static, so all screens share it. Every onCreate recomputes it, and endpoint names such as
     * "logout" or "get?requestParam=" are appended to it.
     */
    public static String BASE = null;
    private ConnectionDetector mConnectionDetector;
    // flag for  network status
    private Boolean isInternetPresent = false;

     public static String play_pause;
    /**
     * Order matters here: the layout must be set before mMenudrawer is looked up, and the base
     * address must be set before any request or document link is built.
     */
    @TargetApi(21)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only API 21 and 22 exactly get the custom status-bar colour; on other versions the bar
        // stays as the theme draws it.
        if(Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {

            Window window = getWindow();
// clear FLAG_TRANSLUCENT_STATUS flag:
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

// let the window draw the system bar backgrounds
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

// finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.sample_color));
        }
        // This shared layout supplies the mDrawerLayout frame and the progress_bar view that menu,
        // progress and progressGone use.
        setContentView(R.layout.menus);
        // Mode 0 only records the current connection state. The progress bar is never hidden on
        // this path.
        networkStatus(0);
        // The saved address lives in a separate "remember" preference file. Sign-out clears the
        // main preference file, not this one, so the saved address survives it.
        SharedPreferences sharedpreferences_remeber = getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREFREMEBER), Context.MODE_MULTI_PROCESS);
        if(sharedpreferences_remeber.getString("URL",null)!=null)
        {


            // The saved address is used as a plain prefix. For example, a saved "X/" gives BASE
            // "X/WelmeZaService/rest/services/", so the saved value must end with a slash.
            BASE = sharedpreferences_remeber.getString("URL",null)+"WelmeZaService/rest/services/";
            // Each document link is ServiceConstants.GDRIVE followed by the full document address.
            // doSignOut opens these links through ACTION_VIEW.
            ServiceConstants.CONDITIONS = ServiceConstants.GDRIVE +sharedpreferences_remeber.getString("URL",null)+"pdf/rules/Terms_and_Conditions.pdf";
            ServiceConstants.PRIVACY_POLICY = ServiceConstants.GDRIVE +sharedpreferences_remeber.getString("URL",null)+"pdf/privacypolicy/WelmeZa_Privacy_Policy.pdf";
            ServiceConstants.TERMS_USE = ServiceConstants.GDRIVE+sharedpreferences_remeber.getString("URL",null)+"termsofuseapp/app_terms_of_use.pdf";
        }
        else
        {
            // With no saved address, BASE and the three document links fall back to fixed built-in
            // addresses of the same shape.
            BASE = "https://www.adsite.example/WelmeZaService/rest/services/";
            ServiceConstants.CONDITIONS = ServiceConstants.GDRIVE +"https://www.adsite.example/pdf/rules/Terms_and_Conditions.pdf";
            ServiceConstants.PRIVACY_POLICY = ServiceConstants.GDRIVE +"https://www.adsite.example/pdf/privacypolicy/WelmeZa_Privacy_Policy.pdf";
            ServiceConstants.TERMS_USE = ServiceConstants.GDRIVE+"https://www.adsite.example/termsofuseapp/app_terms_of_use.pdf";
        }

        // Side menu frame whose visibility menu() toggles and the doSignOut branches hide.
        mMenudrawer = (FrameLayout) findViewById(R.id.mDrawerLayout);



        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        mNetworkChangeReceiver = new NetworkChangeReceiver();
        registerReceiver(mNetworkChangeReceiver, filter);
    }

    /**
     * Serializes the request with Gson. For GET, the raw JSON is appended to the URL with no
     * encoding. For example, after setUrl(BASE + "get?requestParam=") the request goes to BASE +
     * "get?requestParam={...}". For other methods the JSON is sent as the body of getUrl().
     */
    public void sendRequest(Request request, int requestMethod) {

        String json = gson.toJson(request);
        // Whether this is the random-video request is taken with the request itself, so a failed
        // or unparsed reply cannot leave it set for the next reply.
        final boolean videoreq = mVideoreq;
        mVideoreq = false;

        String URL;
        if (requestMethod == com.android.volley.Request.Method.GET) {
            URL = getUrl() + json;
            System.out.println("URL::" + URL);
        } else {
            URL = getUrl();
        }

        //Call JsonObjectRequest
        mJsonRequest = new JsonObjectRequest(requestMethod, URL,
                json,
                new com.android.volley.Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        // Any exception thrown while parsing a reply, here or in a subclass, is
                        // caught and only printed, so a bad reply leaves the screen unchanged.
                        try {

                            // videoreq sends the reply of a random-video request to
                            // parseResponseBASE and every other reply to the subclass.
                            if(videoreq)
                            {
                                parseResponseBASE(response);
                            }
                            else {
                                System.out.println("response:" + response);
                                parseResponseValue(response);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }
                }, new com.android.volley.Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Each matched error type shows the same network-error dialog with dismissMode 1,
                // so closing it only dismisses it. Only ServerError also hides the progress bar. A
                // VolleyError that matches none of these types shows nothing.
                VolleyLog.e("Error: ", error.getMessage());
                NetworkResponse networkResponse = error.networkResponse;
                if (error instanceof TimeoutError) {
                    btnAlertDialogClicked(getString(R.string.NETWORK_ERROR), getString(R.string.WARNINGMSG), 1);

                } else if (error instanceof NoConnectionError) {
                    btnAlertDialogClicked(getString(R.string.NETWORK_ERROR), getString(R.string.WARNINGMSG), 1);
                } else if (error instanceof AuthFailureError) {
                    btnAlertDialogClicked(getString(R.string.NETWORK_ERROR), getString(R.string.WARNINGMSG), 1);
                } else if (error instanceof ServerError) {
                    try {
                        btnAlertDialogClicked(getString(R.string.NETWORK_ERROR), getString(R.string.WARNINGMSG), 1);
                        progressGone();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (error instanceof NetworkError) {
                    btnAlertDialogClicked(getString(R.string.NETWORK_ERROR), getString(R.string.WARNINGMSG), 1);

                } else if (error instanceof ParseError) {
                    btnAlertDialogClicked(getString(R.string.NETWORK_ERROR), getString(R.string.WARNINGMSG), 1);

                }
            }
        });
        //Add json request object to Request Queue
        AppController.getInstance().addToRequestQueue(mJsonRequest);
        //Set the retry policy
        mJsonRequest.setRetryPolicy(new DefaultRetryPolicy(20000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Returns whatever was last stored by setResponse, which is null until a reply has been
     * stored.
     */
    public Response getResponse() {
        return response;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    /**
     * Not called from this class; subclasses define what a view triggers.
     */
    public abstract void doRequest(View v);

    /**
     * Not called from this class; parseResponseBASE calls updateUIBASE instead.
     */
    public abstract void updateUI(Response response);

    /**
     * Receives every successful reply except the random-video reply, including the reply to
     * logoutReq.
     */
    public abstract void parseResponseValue(JSONObject response);

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }





    public Gson getGson() {
        return gson;
    }

    public void setGson(Gson gson) {
        this.gson = gson;
    }

    /**
     * Empty, so clicks on views using this listener do nothing unless a subclass overrides it.
     */
    @Override
    public void onClick(View v) {

    }


    /**
     * A dialog still showing when its activity is destroyed would leak its window, so the last one
     * is dismissed first.
     */
    @Override
    public void onDestroy() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        super.onDestroy();
        // Balances the single registerReceiver call made in onCreate.
        unregisterReceiver(mNetworkChangeReceiver);
    }


    /**
     * Builds a GET_RANDOM_VIDEO request from the session stored in the main preference file.
     * Missing strings stay null, and a missing member id becomes 0.
     */
    private AdvVideoMasterRequest getAdvVideoMasterRequest() {

        sharedPreferenceHelper = new SharedPreferenceHelper(getApplicationContext());
        SharedPreferences sharedpreferences = getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF), Context.MODE_MULTI_PROCESS);
        AdvVideoMasterRequest advVideoMasterRequest = new AdvVideoMasterRequest();
        advVideoMasterRequest.setSessionId(sharedpreferences.getString(getString(R.string.SESSIONID), null));
        advVideoMasterRequest.setUserName(sharedpreferences.getString(getString(R.string.USERNAME), null));
        advVideoMasterRequest.setRegionName(sharedpreferences.getString("regionname", null));
        advVideoMasterRequest.setMemberId(sharedpreferences.getInt(getString(R.string.MEMBERID), 0));
        advVideoMasterRequest.setAdvVideoMasterRequestType(AdvVideoMasterRequestType.GET_RANDOM_VIDEO);
        advVideoMasterRequest.setRequestType(RequestType.ADV_VIDEO_MASTER);
        advVideoMasterRequest.setDeviceType(ServiceConstants.deviceType);
        return advVideoMasterRequest;

    }


    /**
     * Requests a random video unless the stored day count equals ELIGIBLE_VIDEO_COUNT_FOR_DAY
     * exactly. When it does, a limit message is shown instead. nextInt(3) + 1 yields 1 to 3, so
     * the key is "LIMITATION1", "LIMITATION2" or "LIMITATION3". A missing key shows the text
     * "null" because of the "" + msg concatenation. Mode 0 means closing the dialog opens
     * TabActivity on the profile tab.
     */
    private void videoMastervalues() {
        SharedPreferences sharedpreferences = (getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF), Context.MODE_MULTI_PROCESS));
        if (sharedpreferences.getInt(getString(R.string.DAYVIDEOSEENCOUNT), 0) != WelmeZaConstants.ELIGIBLE_VIDEO_COUNT_FOR_DAY) {
            // Must be set before sendRequest, which reads the flag and routes this reply to
            // parseResponseBASE.
            mVideoreq = true;
            AdvVideoMasterRequest advVideoMasterRequest = getAdvVideoMasterRequest();
            setUrl(BASE + "get?requestParam=");
            sendRequest(advVideoMasterRequest, com.android.volley.Request.Method.GET);
        } else {
            int randomNum = new Random().nextInt(3) + 1;
            String msg = sharedpreferences.getString("LIMITATION" + randomNum, null);
            btnAlertDialogClicked("" + msg, "WelmeZa", 0);
        }


    }
    /**
     * Parses the video reply into AdvVideoMasterResponse, stores it with setResponse, and passes
     * it on to updateUIBASE.
     */
    private void parseResponseBASE(JSONObject jsonObject) {
        AdvVideoMasterResponse advVideoMasterResponse = getGson().fromJson(jsonObject.toString(), AdvVideoMasterResponse.class);
        setResponse(advVideoMasterResponse);
        updateUIBASE(getResponse());

    }

    /**
     * The cast assumes the response is an AdvVideoMasterResponse. A nonzero error code shows the
     * server's message in a mode 0 dialog. Code 0 saves the video fields through
     * sharedPreferenceHelper and starts AdvVideoActivity with NEW_TASK and CLEAR_TOP.
     */
    public void updateUIBASE(Response response) {
        AdvVideoMasterResponse advVideoMasterResponse = (AdvVideoMasterResponse) response;
        if (advVideoMasterResponse.getErrorCode() != 0) {
            btnAlertDialogClicked(advVideoMasterResponse.getErrorMessage().toString(), "WelmeZa", 0);
        } else {
            sharedPreferenceHelper.videoPrefrencefields(advVideoMasterResponse);
            Intent intentt = new Intent(this, AdvVideoActivity.class);
            intentt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intentt);
        }
    }

    /**
     * Sends a POST to BASE + "logout". mVideoreq is false at this point, so the reply goes to the
     * subclass's parseResponseValue.
     */
    public void logoutReq() {

        LogoutRequest logoutRequest = getLogoutRequest();
        setUrl(BASE + "logout");
        sendRequest(logoutRequest, com.android.volley.Request.Method.POST);

    }

    /**
     * Builds a LOGOUT_BY_USERNAME request from the stored member id, session id and user name.
     * Missing values become 0 or null.
     */
    private LogoutRequest getLogoutRequest() {

        sharedPreferenceHelper = new SharedPreferenceHelper(getApplicationContext());
        SharedPreferences sharedpreferences = getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF), Context.MODE_MULTI_PROCESS);
        LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setLogoutRequestType(LogoutRequestType.LOGOUT_BY_USERNAME);
        logoutRequest.setMemberId(sharedpreferences.getInt(getString(R.string.MEMBERID), 0));
        logoutRequest.setRequestType(RequestType.LOGOUT);
        logoutRequest.setSessionId(sharedpreferences.getString(getString(R.string.SESSIONID), null));
        logoutRequest.setUserName(sharedpreferences.getString(getString(R.string.USERNAME), null));
        return logoutRequest;

    }


    /**
     * Each call replaces the dialog field, so onDestroy can dismiss only the most recent dialog;
     * each dialog's close button dismisses that dialog.
     * Any dismissMode other than 1 opens TabActivity on the profile tab when the dialog closes.
     */
    public void btnAlertDialogClicked(String errorMsg, String title, final int dismissMode) {
        // Any failure while building or showing the dialog, such as a view missing from
        // R.layout.dialog, is caught and only printed, and no dialog appears.
        try {
            final Dialog dialog = new Dialog(this);
            this.dialog = dialog;
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog);
            Button close_button = (Button) dialog.findViewById(R.id.close_button);
            close_button.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    if (1 != dismissMode) {
                        Intent intent = new Intent(getApplicationContext(), TabActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        b = new Bundle();
                        b.putString("condition", "profile");
                        intent.putExtras(b);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
                    }
                    dialog.dismiss();

                }
            });
            TextView textView = (TextView) dialog.findViewById(R.id.custom_text_view);
            TextView titlee = (TextView) dialog.findViewById(R.id.title);
            textView.setText(errorMsg);
            titlee.setText(title);
            // The animation style must be set before show() to take effect on this dialog.
            dialog.getWindow().getAttributes().windowAnimations = R.style.dialog_animation;
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * Switches the side menu between VISIBLE and GONE with no animation. It depends on
     * mMenudrawer, which onCreate sets.
     */
    public void menu() {
        if (mMenudrawer.getVisibility() == View.VISIBLE) {
            mMenudrawer.setVisibility(View.GONE);
        } else {
            mMenudrawer.setVisibility(View.VISIBLE);

        }

    }

    // handles clicks on the side menu items
    public void doSignOut(View v) {

        // Profile, preference and winners items start TabActivity with a "condition" extra and
        // finish this screen. The three document items open the links set in onCreate and keep
        // this screen, and the contact items open ContactUsActivity.
        switch (v.getId()) {
            case R.id.txt_profile: {
                mMenudrawer.setVisibility(View.GONE);
                Intent intent = new Intent(this, TabActivity.class);
                b = new Bundle();
                b.putString("condition", "profile");
                intent.putExtras(b);
                startActivity(intent);
                overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
                // The screen finishes after the new activity starts. The drawer is then hidden
                // again, although this activity is already finishing.
                finish();
                mMenudrawer.setVisibility(View.GONE);
                break;
            }

            case R.id.footer_contacts_terms: {


                // Uses the link built in this screen's onCreate, so it reflects the saved address
                // or the default.
                Uri urii = Uri.parse(ServiceConstants.CONDITIONS);
                Intent int_ = new Intent(Intent.ACTION_VIEW, urii);
                startActivity(int_);
                overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                break;
            }
            case R.id.footer_contacts_privacy: {
                Uri uri = Uri.parse(ServiceConstants.PRIVACY_POLICY);
                Intent int_ = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(int_);
                overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                break;
            }
            case R.id.footer_cont_terms: {
                Uri uri1 = Uri.parse(ServiceConstants.TERMS_USE);
                Intent int_ = new Intent(Intent.ACTION_VIEW, uri1);
                startActivity(int_);
                overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                break;
            }

            case R.id.txt_contactus: {
                Intent intent = new Intent(getApplicationContext(), ContactUsActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);

                break;
            }


            // Clears every entry in the main preference file with commit(), which writes
            // synchronously. The session id, user name and member id are therefore gone before
            // LoginActivity starts. The saved "URL" in the remember file is kept.
            case R.id.but_sign_out: {
                new SharedPreferenceHelper(getApplicationContext());
                SharedPreferences sharedpreferences = getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF), Context.MODE_MULTI_PROCESS);
                sharedpreferences.edit().clear().commit();

                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);

                break;
            }
            // When ServiceConstants.isWatchnow is false, this item only closes the current screen.
            case R.id.txt_watchnow:
                if (ServiceConstants.isWatchnow) {
                    // The resume and seek positions are reset to 0 so the next video starts from
                    // the beginning.
                    ServiceConstants.resumePosition = 0;
                    // The request is asynchronous, so the seek reset below runs before the video
                    // reply arrives and before AdvVideoActivity starts.
                    videoMastervalues();
                    SharedPreferenceHelper sharedPreferenceHelper = new SharedPreferenceHelper(getApplicationContext());
                    sharedPreferenceHelper.videoseekTo(0);


                } else {
                    finish();
                }
                break;
            case R.id.txt_prefrence: {
                Intent intent = new Intent(this, TabActivity.class);
                b = new Bundle();
                b.putString("condition", "prefrence");
                intent.putExtras(b);
                startActivity(intent);
                overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
                finish();
                break;
            }

            case R.id.txt_winners: {


                Intent intent = new Intent(this, TabActivity.class);
                b = new Bundle();
                b.putString("condition", "winners");
                intent.putExtras(b);
                startActivity(intent);
                overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
                finish();
                mMenudrawer.setVisibility(View.GONE);
                break;
            }
            // Hides the drawer with its hide animation and resets the menu icon, then opens
            // ContactUsActivity without finishing this screen.
            case R.id.txt_contacts: {
                mMenudrawer.setVisibility(View.GONE);
                menu.setBackgroundResource(R.drawable.menu);
                mMenudrawer.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.menuanimationhide));
                Intent intent1 = new Intent(getApplicationContext(), ContactUsActivity.class);
                startActivity(intent1);
                overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);

                break;
            }

            default:
                break;
        }


    }

    /**
     * An exception here, for example a missing progress_bar, is swallowed. progressGone has no
     * such guard.
     */
    public void progress() {
        try {
            ((LinearLayout) findViewById(R.id.progress_bar)).setVisibility(View.VISIBLE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void progressGone(){
        ((LinearLayout) findViewById(R.id.progress_bar)).setVisibility(View.GONE);
    }

    /**
     * Refreshes isInternetPresent on each call. The progress bar is hidden only when mode is 1 and
     * no connection is found, so onCreate's mode 0 call never touches it.
     */
    public void networkStatus(int mode){
        mConnectionDetector = new ConnectionDetector(getApplicationContext());
        // get network connection status
        isInternetPresent = mConnectionDetector.isConnectingToInternet();

        if (!isInternetPresent && mode == 1) { // if no internet connection
            progressGone();
        }
    }


    /**
     * An inner, non-static class, so it can start activities on BaseActivity and update its
     * isConnected field.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, final Intent intent) {

            Log.v(LOG_TAG, "Receieved notification about network status");
            // The returned boolean is not used here. The navigation and the isConnected update
            // happen inside the check.
            isNetworkAvailable(context);

        }

        /**
         * Returns true at the first network in the CONNECTED state. If the connectivity service or
         * the network list is null, or no network is connected, it opens Internetdisconnect with
         * NEW_TASK and CLEAR_TOP and returns false.
         */
        private boolean isNetworkAvailable(Context context) {
            ConnectivityManager connectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (int i = 0; i < info.length; i++) {
                        if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                            if (!isConnected) {
                                isConnected = true;
                            }
                            return true;
                        }
                    }
                }
            }
            // no connected network: show the disconnected screen
            Intent intentt = new Intent(BaseActivity.this, Internetdisconnect.class);
            intentt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentt.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intentt);
            overridePendingTransition(R.anim.right_in,R.anim.left_out);
            isConnected = false;
            return false;
        }

    }

        // utility method
        public boolean askPermission(Activity activity, PermissionEnum permissionType){
            // Only reports whether the permission is already granted. It does not ask the user for
            // it.
            return PermissionUtils.isGranted(activity,permissionType);
        }

}
