/*
 * Drives the screen shown after an ad video round: it shows whether the member earned credit, a
 * blocked-account notice or a daily-limit warning, then routes the member onward. Taps reach
 * doRequest or doSignOut, and these set viewID, send a server request and store its kind in
 * apicall. When the reply comes back, parseResponseValue and updateUI use apicall to pick the
 * response type, save its data through SharedPreferenceHelper and sometimes chain a second request
 * (funds, then a random video). moveActivity finally opens AdvVideoActivity when viewID is the
 * watch-next button, and TabActivity otherwise, passing tabSelect as the "condition" extra.
 */
package welmeza.jmi.com.welmeza.ui;

import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.constant.ServiceConstants;
import welmeza.jmi.com.welmeza.constant.SharedPreferenceHelper;
import welmeza.jmi.com.welmeza.ui.basescreen.BaseActivity;
import welmeza.jmi.com.welmeza.ui.player.jwplayer.AdvVideoActivity;
import welmeza.jmi.com.welmeza.util.ConnectionDetector;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.tordevan.welmeza.common.enumconstant.AdvVideoAmountTransactionHeaderRequestType;
import com.tordevan.welmeza.common.enumconstant.AdvVideoMasterRequestType;
import com.tordevan.welmeza.common.enumconstant.ErrorCode;
import com.tordevan.welmeza.common.enumconstant.MemberMasterRequestType;
import com.tordevan.welmeza.common.enumconstant.RequestType;
import com.tordevan.welmeza.common.request.AdvVideoAmountTransactionRequest;
import com.tordevan.welmeza.common.request.AdvVideoMasterRequest;
import com.tordevan.welmeza.common.request.MemberMasterRequest;
import com.tordevan.welmeza.common.response.AdvVideoAmountTransactionResponse;
import com.tordevan.welmeza.common.response.AdvVideoMasterResponse;
import com.tordevan.welmeza.common.response.MemberMasterResponse;
import com.tordevan.welmeza.common.response.Response;

import java.util.Random;

import org.json.JSONObject;

public class ConformActivity extends BaseActivity {
    SharedPreferenceHelper sharedPreferenceHelper;
    SharedPreferences sharedpreferences;
    String SessionId, UserName;
    /**
     * Names the request last sent ("getVideoBund", "video" or "masterData"), so the reply is
     * parsed as the matching type; a newer request overwrites it, so replies are expected one at a
     * time.
     */
    String apicall;
    MemberMasterRequest memberMasterRequest;
    AdvVideoMasterRequest advVideoMasterRequest;
    AdvVideoMasterResponse advVideoMasterResponse;
    Bundle b;
    /**
     * viewID holds the destination chosen by the last tap: R.id.butt_watchnext leads to the video
     * player, and any other value leads to TabActivity. memberId is loaded once in onCreate and
     * defaults to 0 when absent.
     */
    int memberId, viewID, AdvVideoId, CALLACTIVITY;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;
    /**
     * Static, so other screens can read it; onCreate sets it to true.
     */
    public static boolean isGetRandom;
    /**
     * Sent to TabActivity as the "condition" extra; the profile, preference and winners menu items
     * set it, and it stays "" until one of them is tapped.
     */
    String tabSelect = "";
    ImageView img_credit;
    private TextView custom_text_view;
    FrameLayout mMenudrawere, frame_locked;
    LinearLayout linearLayout;
    /**
     * Count of videos seen today, read from preferences in onCreate; the value 10 switches this
     * screen and the back button into limit-reached mode.
     */
    private int mVideoCount;

    private Button button5, close_button;
    private TextView title;
    private RelativeLayout uiWatchNext, time_show_lay;

    TextView textView5;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The orientation is fixed before super.onCreate and the layout inflation, so the screen
        // is created in portrait from the start.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conform);
        // Clears a static flag owned by the video player screen each time this screen is created.
        AdvVideoActivity.isApisCall = false;
        img_credit = (ImageView) findViewById(R.id.img_credit);
        textView5 = (TextView) findViewById(R.id.textView5);

        sharedPreferenceHelper = new SharedPreferenceHelper(getApplicationContext());

        // Reads the same named preference file as the other screens, which holds the session, user
        // name, member id and region used in every request built below.
        sharedpreferences = getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF), Context.MODE_MULTI_PROCESS);

        UserName = sharedpreferences.getString(getString(R.string.USERNAME), null);
        SessionId = sharedpreferences.getString(getString(R.string.SESSIONID), null);
        memberId = sharedpreferences.getInt(getString(R.string.MEMBERID), 0);

        menu = (ImageView) findViewById(R.id.menu);
        frame_locked = (FrameLayout) findViewById(R.id.frame_locked);
        time_show_lay = (RelativeLayout) findViewById(R.id.time_show_lay);

        linearLayout = (LinearLayout) findViewById(R.id.linearLayout);
        close_button = (Button) findViewById(R.id.close_button);
        button5 = (Button) findViewById(R.id.button5);
        custom_text_view = (TextView) findViewById(R.id.custom_text_view);
        title = (TextView) findViewById(R.id.title);
        uiWatchNext = (RelativeLayout) findViewById(R.id.layt_watchnxt);

        Bundle bundle;
        bundle = getIntent().getExtras();
        // TimesupActivity's static credit fields come from the previous screen: a creditvalue of 0
        // shows the credit image and the "Catchingwords" extra, and anything else shows the
        // no-credit image.
        if (TimesupActivity.creditvalue == 0) {
            img_credit.setImageResource(R.drawable.credit);
            textView5.setText("" + bundle.getString("Catchingwords"));
        } else {
            img_credit.setImageResource(R.drawable.nocredit);
            textView5.setText("Uh oh...Wrong Button!");

            // A temporary login block replaces the timer area with the locked frame, shows
            // TimesupActivity's error message and hides the close button.
            if (TimesupActivity.creditErrorCode == ErrorCode.BLOCK_LOGIN_TEMPORARY.getErrorCode()) {
                time_show_lay.setVisibility(View.INVISIBLE);
                frame_locked.setVisibility(View.VISIBLE);
                textView5.setText("Your WelmeZa account is Blocked!!");
                custom_text_view.setText("" + TimesupActivity.errormsg);
                close_button.setVisibility(View.INVISIBLE);

            }
        }
        menu.setBackgroundResource(R.drawable.menu);
        mMenudrawere = (FrameLayout) findViewById(R.id.mDrawerLayout);
        // Toggles the menu drawer and swaps the icon between menu and close, playing the matching
        // show or hide animation.
        menu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mMenudrawere.getVisibility() == View.VISIBLE) {
                    mMenudrawere.setVisibility(View.GONE);
                    menu.setBackgroundResource(R.drawable.menu);
                    mMenudrawere.startAnimation(AnimationUtils.loadAnimation(ConformActivity.this, R.anim.menuanimationhide));
                } else {
                    mMenudrawere.setVisibility(View.VISIBLE);
                    menu.setBackgroundResource(R.drawable.close);
                    mMenudrawere.startAnimation(AnimationUtils.loadAnimation(ConformActivity.this, R.anim.menuanimation));
                }
            }
        });

        // Sends the logout request, then starts LoginActivity with NEW_TASK and CLEAR_TOP so the
        // login screen is brought up on top of the activities beneath it.
        button5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                logoutReq();
                Intent intent = new Intent(ConformActivity.this, LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
            }
        });


        /** find internet connection **/
        cd = new ConnectionDetector(getApplicationContext());
        isInternetPresent = cd.isConnectingToInternet();
        if (!isInternetPresent) {
        }
        ServiceConstants.className = "ConformActivity";
        isGetRandom = true;

        mVideoCount = sharedpreferences.getInt(getString(R.string.DAYVIDEOSEENCOUNT), 0);

        // When exactly 10 videos were seen today, the timer is hidden and one of three stored
        // limit messages is shown: nextInt(3) gives 0 to 2, so adding 1 picks key "LIMITATION1" to
        // "LIMITATION3", e.g. 2 gives "LIMITATION3".
        if (mVideoCount == 10) {
            time_show_lay.setVisibility(View.GONE);
            int randomNum = new Random().nextInt(3) + 1;
            String msg = sharedpreferences.getString("LIMITATION" + randomNum, null);

            btnAlertDialogClicked("" + msg, getString(R.string.WARNINGMSG), 0);
        }
        // Resets a shared static flag in ServiceConstants on every creation of this screen.
        ServiceConstants.NONCONFIRM = 0;

    }

    @Override
    public void doRequest(View view) {
        switch (view.getId()) {
            // Fetches a random video right away, without the funds request that the menu's
            // watch-now item makes first.
            case R.id.butt_watchnext:
                viewID = R.id.butt_watchnext;
                getVideo();
                progress();
                break;
            case R.id.butt_gotomyprofile:
                viewID = R.id.butt_gotomyprofile;
                // Goes straight to TabActivity; tabSelect is not changed here, so "condition"
                // carries whatever value it last held.
                ServiceConstants.tabselect = "doRequest";
                moveActivity();
                break;
        }

    }

    @Override
    public void parseResponseValue(JSONObject response) {
        // Picks the Gson target class by apicall, stores it with setResponse and passes it to
        // updateUI. An apicall value not listed here leaves the reply unhandled.
        switch (apicall) {
            case "getVideoBund":
                AdvVideoAmountTransactionResponse advVideoAmountTransactionResponse;
                advVideoAmountTransactionResponse = getGson().fromJson(response.toString(),
                        AdvVideoAmountTransactionResponse.class);
                setResponse(advVideoAmountTransactionResponse);
                updateUI(getResponse());
                break;
            case "video":
                advVideoMasterResponse = getGson().fromJson(response.toString(), AdvVideoMasterResponse.class);
                setResponse(advVideoMasterResponse);
                updateUI(getResponse());
                break;
            case "masterData":
                MemberMasterResponse memberMasterResponse = getGson().fromJson(response.toString(), MemberMasterResponse.class);
                setResponse(memberMasterResponse);
                updateUI(getResponse());
                break;
        }
    }

    @Override
    public void updateUI(Response response) {
        switch (apicall) {
            case "getVideoBund":
                AdvVideoAmountTransactionResponse advVideoAmountTransactionResponse = (AdvVideoAmountTransactionResponse) response;
                // Saves the funds reply, then either chains the random-video request when watching
                // next was chosen, or hides the progress indicator and opens TabActivity.
                sharedPreferenceHelper.saveFunds(advVideoAmountTransactionResponse);
                if (viewID == R.id.butt_watchnext) {
                    getVideo();
                } else {
                    progressGone();
                    moveActivity();
                }
                break;
            case "video":
                progressGone();
                advVideoMasterResponse = (AdvVideoMasterResponse) response;
                // Daily limit reached: shows a random LIMITATION1 to LIMITATION3 message and stays
                // on this screen. No video found: shows the server's own message. Any other code
                // counts as success: the video fields are saved to preferences before the player
                // opens, so the player can read them.
                if (advVideoMasterResponse.getErrorCode() == ErrorCode.MEMBER_REACHED_MAXIMUM_VIDEO_LIMIT_FOR_THE_DAY.getErrorCode()) {
                    int randomNum = new Random().nextInt(3) + 1;
                    String msg = sharedpreferences.getString("LIMITATION" + randomNum, null);
                    btnAlertDialogClicked("" + msg, getString(R.string.WARNINGMSG), 1);
                    progressGone();
                } else if (advVideoMasterResponse.getErrorCode() == ErrorCode.GET_RANDOM_VIDEO_NORECORD.getErrorCode()) {
                    btnAlertDialogClicked("" + advVideoMasterResponse.getErrorMessage(), getString(R.string.WARNINGMSG), 1);
                } else {
                    sharedPreferenceHelper.videoPrefrencefields(advVideoMasterResponse);
                    moveActivity();
                }
                break;
            case "masterData":
                MemberMasterResponse memberMasterResponse = (MemberMasterResponse) response;
                // The member record is saved first, so the later video request or tab screen sees
                // up-to-date values.
                sharedPreferenceHelper.editSharedPref(memberMasterResponse);
                progressGone();
                if (viewID == R.id.butt_watchnext) {
                    getVideo();
                } else {
                    moveActivity();
                }
                break;
        }
    }

    /**
     * Builds the random-video request from the session, user and member id loaded in onCreate. The
     * region is read again from preferences on each call and is null when absent.
     */
    private AdvVideoMasterRequest getAdvVideoMasterRequest() {
        advVideoMasterRequest = new AdvVideoMasterRequest();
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
     * Builds the funds request; it has the same identity fields as the video request, plus the
     * GET_FUNDS header type.
     */
    private AdvVideoAmountTransactionRequest getAdvVideoAmountTransactionRequest() {
        AdvVideoAmountTransactionRequest advVideoAmountTransactionRequest = new AdvVideoAmountTransactionRequest();
        advVideoAmountTransactionRequest.setRequestType(RequestType.ADV_VIDEO_AMOUNT_TRANSACTION);
        advVideoAmountTransactionRequest.setAdvVideoAmountTransactionHeaderRequestType(AdvVideoAmountTransactionHeaderRequestType.GET_FUNDS);
        advVideoAmountTransactionRequest.setMemberId(memberId);
        advVideoAmountTransactionRequest.setUserName(UserName);
        advVideoAmountTransactionRequest.setSessionId(SessionId);
        advVideoAmountTransactionRequest.setRegionName(sharedpreferences.getString("regionname", null));
        advVideoAmountTransactionRequest.setDeviceType(ServiceConstants.deviceType);

        return advVideoAmountTransactionRequest;
    }

    /**
     * Looks up the member by user name and, unlike the other two builders, sets no member id.
     */
    private MemberMasterRequest geMemberMasterRequest() {
        memberMasterRequest = new MemberMasterRequest();
        memberMasterRequest.setUserName(UserName);
        memberMasterRequest.setSessionId(SessionId);
        memberMasterRequest.setMemberMasterRequestType(MemberMasterRequestType.GET_MEMBER_MASTER_BY_USER_NAME);
        memberMasterRequest.setRequestType(RequestType.MEMBER_MASTER);
        memberMasterRequest.setRegionName(sharedpreferences.getString("regionname", null));
        memberMasterRequest.setDeviceType(ServiceConstants.deviceType);
        return memberMasterRequest;
    }

    /**
     * Each send sets apicall before the request goes out, so the reply is routed to the right
     * case. It also sets the URL before sendRequest, because the URL stays set between calls.
     */
    private void memberMasterValues() {
        apicall = "masterData";
        memberMasterRequest = geMemberMasterRequest();
        setUrl(BASE + "get?requestParam=");
        sendRequest(memberMasterRequest, Request.Method.GET);

    }

    private void getVideofund() {
        apicall = "getVideoBund";
        AdvVideoAmountTransactionRequest advVideoAmountTransactionRequest = getAdvVideoAmountTransactionRequest();
        setUrl(BASE + "get?requestParam=");
        sendRequest(advVideoAmountTransactionRequest, Request.Method.GET);

    }

    private void getVideo() {
        apicall = "video";
        advVideoMasterRequest = getAdvVideoMasterRequest();
        setUrl(BASE + "get?requestParam=");
        sendRequest(advVideoMasterRequest, Request.Method.GET);

    }

    /**
     * The profile, preference, winners and watch-now items all request funds first. updateUI then
     * uses viewID to decide whether to fetch a video or open TabActivity.
     */
    @Override
    public void doSignOut(View view) {
        switch (view.getId()) {
            case R.id.txt_profile:
                menuHide();
                viewID = R.id.butt_gotomyprofile;
                getVideofund();
                progress();
                tabSelect = "profile";
                break;
            case R.id.footer_contacts_terms:
                // The terms, privacy and terms-of-use footers each open their ServiceConstants
                // link with ACTION_VIEW, so a browser or other viewer handles the page.
                Uri urii = Uri.parse(ServiceConstants.CONDITIONS);
                Intent intent = new Intent(Intent.ACTION_VIEW, urii);
                startActivity(intent);
                overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                break;

            case R.id.footer_contacts_privacy:
                Uri uri = Uri.parse(ServiceConstants.PRIVACY_POLICY);
                Intent i = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(i);
                overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                break;
            case R.id.footer_cont_terms:
                Uri uri1 = Uri.parse(ServiceConstants.TERMS_USE);
                Intent i1 = new Intent(Intent.ACTION_VIEW, uri1);
                startActivity(i1);
                overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom);
                break;

            case R.id.txt_contactus:
                Intent intent1 = new Intent(getApplicationContext(), ContactUsActivity.class);
                startActivity(intent1);
                overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
                break;

            case R.id.but_sign_out:
                // These locals shadow the fields. clear().commit() erases the whole preference
                // file synchronously (session, member id, video count) before the login screen
                // starts.
                SharedPreferenceHelper sharedPreferenceHelper = new SharedPreferenceHelper(getApplicationContext());
                SharedPreferences sharedpreferences = this.getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF), Context.MODE_MULTI_PROCESS);
                sharedpreferences.edit().clear().commit();
                Intent intent2 = new Intent(this, LoginActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent2);
                overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);

                break;
            case R.id.txt_watchnow:
                menuHide();
                viewID = R.id.butt_watchnext;
                getVideofund();
                progress();
                break;
            case R.id.txt_prefrence:
                menuHide();
                viewID = R.id.butt_gotomyprofile;
                getVideofund();
                progress();
                // tabSelect is set after the request is sent; moveActivity reads it only while
                // handling the funds reply.
                tabSelect = "prefrence";
                break;
            case R.id.txt_winners:
                menuHide();
                viewID = R.id.butt_gotomyprofile;
                getVideofund();
                progress();
                tabSelect = "winners";
                break;
            case R.id.txt_contacts:
                menuHide();
                Intent intent3 = new Intent(getApplicationContext(), ContactUsActivity.class);
                startActivity(intent3);
                overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
                break;
        }
    }

    /**
     * Hides the progress indicator, then opens the destination picked by viewID; both destinations
     * start with NEW_TASK and CLEAR_TOP.
     */
    private void moveActivity() {
        Intent intent;
        progressGone();
        if (viewID == R.id.butt_watchnext) {
            intent = new Intent(this, AdvVideoActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        } else {
            intent = new Intent(this, TabActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            b = new Bundle();
            b.putString("condition", tabSelect);
            intent.putExtras(b);
            startActivity(intent);
            overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
        }

    }

    /**
     * Same hide steps as the menu button's close branch, used before a menu item starts its
     * request.
     */
    private void menuHide() {
        mMenudrawere.setVisibility(View.GONE);
        menu.setBackgroundResource(R.drawable.menu);
        mMenudrawere.startAnimation(AnimationUtils.loadAnimation(ConformActivity.this, R.anim.menuanimationhide));
    }

    @Override
    public void onBackPressed() {
        // At the daily limit, back goes to TabActivity. Otherwise a confirm dialog is shown, and
        // "yes" launches the home screen, which sends the app to the background without finishing
        // this screen.
        if (mVideoCount == 10) {
            Intent intent3 = new Intent(getApplicationContext(), TabActivity.class);
            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent3.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent3);
            overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
        } else {
            new AlertDialog.Builder(this)
                    .setIcon(R.mipmap.ic_launcher)
                    .setTitle("Welmeza")
                    .setMessage("Are you sure Close?")
                    .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Intent homeIntent = new Intent(Intent.ACTION_MAIN);
                            homeIntent.addCategory(Intent.CATEGORY_HOME);
                            homeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(homeIntent);
                        }
                    }).setNegativeButton("no", null).show();
        }
    }
}
