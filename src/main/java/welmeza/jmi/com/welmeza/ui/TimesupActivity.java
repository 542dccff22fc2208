/*
 * Runs the timed choice screen shown after an advertisement video: a six-second countdown in which
 * three of nine image buttons show the stored confirmation images, placed by one of nine layouts
 * picked at random when the timer is built. onCreate reads the session and video ids from
 * preferences and decodes the Base64 images into bitmaps, which the tick handler then places on
 * the buttons each second. A tap disables the other buttons and posts an amount transaction
 * carrying the choice name whose index matches the image on that button; the response sets the
 * static credit fields and opens ConformActivity with a catch word. If time runs out with no
 * choice, a non-confirmed request is posted instead and, on error code 0, the screen switches to
 * its watch-again layout. The api_call field tells the shared response path which type to decode,
 * and cnfrm stops the timer from redrawing or timing out once a choice is sent.
 */
package welmeza.jmi.com.welmeza.ui;

import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.constant.ServiceConstants;
import welmeza.jmi.com.welmeza.constant.SharedPreferenceHelper;
import welmeza.jmi.com.welmeza.ui.basescreen.BaseActivity;
import welmeza.jmi.com.welmeza.ui.player.VideoActivity;
import welmeza.jmi.com.welmeza.ui.player.jwplayer.AdvVideoActivity;
import welmeza.jmi.com.welmeza.util.ConnectionDetector;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.tordevan.welmeza.common.enumconstant.AdvVideoAmountTransactionHeaderRequestType;
import com.tordevan.welmeza.common.enumconstant.MemberMasterRequestType;
import com.tordevan.welmeza.common.enumconstant.RequestType;
import com.tordevan.welmeza.common.enumconstant.VideoConfirmationDetailRequestType;
import com.tordevan.welmeza.common.request.AdvVideoAmountTransactionRequest;
import com.tordevan.welmeza.common.request.MemberMasterRequest;
import com.tordevan.welmeza.common.request.VideoConfirmationDetailRequest;
import com.tordevan.welmeza.common.response.AdvVideoAmountTransactionResponse;
import com.tordevan.welmeza.common.response.Response;
import com.tordevan.welmeza.common.response.VideoConfirmationDetailResponse;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

/**
 * Acts as the click listener for the nine choice views and overrides the BaseActivity hooks
 * parseResponseValue and updateUI. Here parseResponseValue decodes a reply and hands it directly
 * to updateUI, so both follow the same api_call switch.
 */
public class TimesupActivity extends BaseActivity implements View.OnClickListener {
    Bitmap previewBitmap,decodedBitmap,bitmap;
    SharedPreferences sharedpreferences;
    /*
    Data Fields
    */
    public static int creditvalue = 0;
    /**
     * Together with creditvalue and errormsg, this records the outcome of the last amount
     * transaction. updateUI sets creditvalue to 0 on status 0 and to 1 otherwise, and copies the
     * error code and message only in the failure case, so after a success the previous code and
     * message remain.
     */
    public static int creditErrorCode;
    public static String errormsg = "";
    SharedPreferenceHelper sharedPreferenceHelper;
    /**
     * Created and started in onCreate and cancelled in onDestroy; its ticks drive the whole button
     * layout and its finish sends the non-confirmed request.
     */
    private CountDownTimer countDownTimer;
    /**
     * Starts false on every new instance, so the check in onCreate takes the start branch.
     */
    private boolean timerHasStarted = false;
    TextView txt_timer, txt_timesup, txt_timeremains;
    /**
     * Six seconds with one tick per second. Each tick shows millisUntilFinished / 1000, so the
     * display truncates, e.g. 3700 ms left shows 3.
     */
    private final long startTime = 6 * 1000;
    private final long interval = 1 * 1000;
    /**
     * Read once from preferences in onCreate. getInt returns 0 when a key is absent, and that 0 is
     * sent unchanged in the requests.
     */
    private int memberId, advertiserId, campaignId,AdvVideoId;
    /**
     * api_call is set to AMT_TRANS by confirmationVideo or to WRG_CONF by wrongConfirm just before
     * a request goes out. The response code compares only against AMT_TRANS, so any other value,
     * including the initial empty string, takes the non-confirmed path.
     */
    private String api_call = "", UserName, SessionId;
    /**
     * Copied from the timer's randomNum on every tick, so it holds 1 to 9 once a tick has run and
     * 0 before. onClick uses it to pick the choice name, and updateUI uses it as the index into
     * catchy.
     */
    int catchword;
    ArrayList<String> catchy = new ArrayList<>();
    byte[] imageBytes, previewBytes,decodedBytes;
    List<Button> buttons = new ArrayList<>();
    boolean treadintrup = false;
    /**
     * cnfrm becomes true as soon as a choice is sent. From then on onTick stops redrawing, and
     * onFinish sends no non-confirmed request.
     */
    Boolean isInternetPresent = false, cnfrm = false;
    /**
     * The nine choice views, butt_confirm_one to butt_confirm_nine. While no choice is sent, each
     * tick leaves exactly three of them enabled, with the three images on them.
     */
    ImageView buttons1, buttons2, buttons3, buttons4, buttons5, buttons6, buttons7, buttons8, buttons9;

    private long mLastClickTime = 0;
    MemberMasterRequest memberMasterRequest;
    ConnectionDetector cd;
    /**
     * Decoded confirmation images, in the same order as SharedPreferenceHelper.confimage. Every
     * tick layout reads indices 0, 1 and 2, so at least three images must decode or get throws
     * IndexOutOfBoundsException.
     */
    ArrayList<Drawable> bitmaps = new ArrayList<>();
    HashMap<String, String> hashMap;

    int ides = 1;

    /*
    on Create Method
     */
    protected void onCreate(Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timesup);
        VideoActivity.mVideoId = -1;
        ServiceConstants.activityCount = 3;
        sharedPreferenceHelper = new SharedPreferenceHelper(this.getApplicationContext());
        // All identifiers come from the app preference file. getInt defaults to 0 and getString to
        // null for a missing key, and those defaults go straight into the requests built below.
        sharedpreferences = getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF), Context.MODE_MULTI_PROCESS);
        AdvVideoId = sharedpreferences.getInt(getString(R.string.VIDEO_ID), 0);
        memberId = sharedpreferences.getInt(getString(R.string.MEMBERID), 0);
        UserName = sharedpreferences.getString(getString(R.string.USERNAME), null);
        SessionId = sharedpreferences.getString(getString(R.string.SESSIONID), null);
        advertiserId = sharedpreferences.getInt(getString(R.string.ADVERDISER_ID), 0);
        campaignId = sharedpreferences.getInt(getString(R.string.CAMPAING_ID), 0);

        /*
        Initialize
         */
        txt_timer = (TextView) findViewById(R.id.txt_timer);
        txt_timesup = (TextView) findViewById(R.id.txt_timesup);
        txt_timeremains = (TextView) findViewById(R.id.txt_timeremains);
        cd = new ConnectionDetector(getApplicationContext());
        // Check if Internet present
        isInternetPresent = cd.isConnectingToInternet();

        /*
            UI Fields
         */
        menu = (ImageView) findViewById(R.id.menu);
        // menu and mMenudrawer are inherited from BaseActivity. A tap toggles the drawer: when it
        // is visible it is hidden with the hide animation and the icon returns to menu; otherwise
        // it is shown with the show animation and the icon becomes close.
        menu.setBackgroundResource(R.drawable.menu);
        mMenudrawer = (FrameLayout) findViewById(R.id.mDrawerLayout);
        menu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mMenudrawer.getVisibility() == View.VISIBLE) {
                    mMenudrawer.setVisibility(View.GONE);
                    menu.setBackgroundResource(R.drawable.menu);
                    Animation anim = AnimationUtils.loadAnimation(TimesupActivity.this, R.anim.menuanimationhide);
                    mMenudrawer.startAnimation(anim);
                } else {
                    mMenudrawer.setVisibility(View.VISIBLE);
                    menu.setBackgroundResource(R.drawable.close);
                    Animation anim = AnimationUtils.loadAnimation(TimesupActivity.this, R.anim.menuanimation);
                    mMenudrawer.startAnimation(anim);
                }
            }
        });


        // Only the lookups happen here. Enabled state, images and backgrounds are set by the timer
        // on every tick.
        buttons1 = (ImageView) findViewById(R.id.butt_confirm_one);
        buttons2 = (ImageView) findViewById(R.id.butt_confirm_two);
        buttons3 = (ImageView) findViewById(R.id.butt_confirm_three);
        buttons4 = (ImageView) findViewById(R.id.butt_confirm_four);
        buttons5 = (ImageView) findViewById(R.id.butt_confirm_five);
        buttons6 = (ImageView) findViewById(R.id.butt_confirm_six);
        buttons7 = (ImageView) findViewById(R.id.butt_confirm_seven);
        buttons8 = (ImageView) findViewById(R.id.butt_confirm_eight);
        buttons9 = (ImageView) findViewById(R.id.butt_confirm_nine);

        txt_timeremains.setVisibility(View.VISIBLE);
        txt_timer.setVisibility(View.VISIBLE);
        // CountDownTimer delivers its ticks through a Handler on this thread, so the first onTick
        // runs after onCreate returns. By then bitmaps has been filled by the loop below.
        countDownTimer = new MyCountDownTimer(startTime, interval);
        // Appends the full length in seconds, 6, to whatever text the layout gives txt_timer; the
        // first tick replaces it with the plain count.
        txt_timer.setText(txt_timer.getText() + String.valueOf(startTime / 1000));
        // timerHasStarted is still false here, so the timer starts and the flag is set; the cancel
        // branch would only run if the flag had already been set.
        if (!timerHasStarted) {
            countDownTimer.start();
            timerHasStarted = true;
        } else {
            countDownTimer.cancel();
            timerHasStarted = false;
        }

        // catchy gets ten entries, indices 0 to 9. catchword only ranges from 1 to 9, so updateUI
        // never picks index 0. For example, catchword 4 gives the WOOHOO string.
        catchy.add(getResources().getString(R.string.BOOYAH));
        catchy.add(getResources().getString(R.string.CHA_CHING));
        catchy.add(getResources().getString(R.string.YAHTZEE));
        catchy.add(getResources().getString(R.string.WOOHOO));
        catchy.add(getResources().getString(R.string.BOOM));
        catchy.add(getResources().getString(R.string.BAM));
        catchy.add(getResources().getString(R.string.WOOT_WOOT));
        catchy.add(getResources().getString(R.string.BINGO));
        catchy.add(getResources().getString(R.string.SWEET));
        catchy.add(getResources().getString(R.string.RIGHT_ON));


        // Any failure in the loop is caught and printed. bitmaps then keeps only the images
        // decoded before the failure, and a tick with fewer than three images fails on get.
        try {
            // removeAll with the list itself as argument empties it, so the loop always starts
            // from an empty list.
            bitmaps.removeAll(bitmaps);
            for (int i = 0; i < SharedPreferenceHelper.confimage.size(); i++) {
                // Each entry is a data URI; the Base64 payload follows the comma
                String img_data = new String(SharedPreferenceHelper.confimage.get(i)).split(",")[1];
                decodedBytes = Base64.decode(img_data.getBytes(), Base64.DEFAULT);

                // decodeByteArray returns null for bytes that are not a supported image, and the
                // compress call then throws. That ends the loop through the catch below.
                decodedBitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                decodedBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                byte[] byteArray = stream.toByteArray();
                BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
                // Each drawable wraps the decoded bitmap, and its index in bitmaps matches its
                // entry's index in confimage.
                Drawable drawable = new BitmapDrawable(getResources(), decodedBitmap);
                bitmaps.add(drawable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ServiceConstants.className = "TimesupActivity";
    }


    /*
  do myprofile
   */
    public void do_myprofile(View view) {
        // Sets tabselect to intent before opening TabActivity, then finishes this screen.
        // onDestroy then cancels the countdown, so no non-confirmed request follows.
        ServiceConstants.tabselect = "intent";
        Intent intent = new Intent(this, TabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
        finish();
    }

    /*
    do Request
     */
    @Override
    public void doRequest(View view) {

    }

    /*
    Parse Response Values
     */
    @Override
    public void parseResponseValue(JSONObject jsonObject) {
        // Decodes the JSON with the base Gson into the response type of the request named by
        // api_call. It stores the result with setResponse and passes it straight to updateUI, so
        // api_call must still name the request that produced this reply.
        if (api_call.equals("AMT_TRANS")) {
            AdvVideoAmountTransactionResponse advVideoAmountTransactionresponse = getGson().fromJson(jsonObject.toString(), AdvVideoAmountTransactionResponse.class);
            setResponse(advVideoAmountTransactionresponse);
            updateUI(getResponse());
        } else {
            VideoConfirmationDetailResponse videoWrongConfirmationDetailResponse = getGson().fromJson(jsonObject.toString(), VideoConfirmationDetailResponse.class);
            setResponse(videoWrongConfirmationDetailResponse);
            updateUI(getResponse());
        }
    }

    /*
    Update Ui
     */
    @Override
    public void updateUI(Response response) {
        // Handles both replies. For AMT_TRANS it records the credit outcome and always moves on to
        // ConformActivity, whatever the status. For any other api_call it treats the reply as the
        // non-confirmed result.
        if (api_call.equals("AMT_TRANS")) {
            AdvVideoAmountTransactionResponse advVideoAmountTransactionresponse = (AdvVideoAmountTransactionResponse) response;
            // Status 0 counts as success. Only then is the response handed to
            // sharedPreferenceHelper.confirmVideo.
            if (advVideoAmountTransactionresponse.getStatus() == 0) {
                // creditvalue, creditErrorCode and errormsg are static. They keep their values after
                // this activity is gone, until the next transaction response sets them again.
                creditvalue = 0;
                sharedPreferenceHelper.confirmVideo(advVideoAmountTransactionresponse);
            } else {
                creditvalue = 1;
                creditErrorCode = advVideoAmountTransactionresponse.getErrorCode();
                errormsg = advVideoAmountTransactionresponse.getErrorMessage();
            }
			/*
			Remove Progress Dialog
			 */
            progressGone();
			/*
			Navigate to Confirm Page
			 */
            Intent intent = new Intent(TimesupActivity.this, ConformActivity.class);
            // Sends the word at catchy[catchword] under the key Catchingwords; for example,
            // catchword 8 gives the BINGO string. This screen is not finished here.
            Bundle bundle = new Bundle();
            bundle.putString("Catchingwords", catchy.get(catchword).toString());
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            overridePendingTransition(R.anim.slidein_left, R.anim.abc_slide_out_bottom);
        } else {
			/*
			Remove Progress Dialog
			 */
            progressGone();
            // Error code 0 shows the time's-up text and swaps the confirm layout for the
            // watch-again layout. Any other code only removes the progress dialog and leaves the
            // screen as it was.
            VideoConfirmationDetailResponse videoWrongConfirmationDetailResponse = (VideoConfirmationDetailResponse) response;
            if (videoWrongConfirmationDetailResponse.getErrorCode() == 0) {
                txt_timesup.setText("OOPS! TIME'S UP...");
                LinearLayout layout_confirm = (LinearLayout) findViewById(R.id.layout_confirm);
                LinearLayout layout_watchagain = (LinearLayout) findViewById(R.id.layout_watchagain);
                layout_confirm.setVisibility(View.GONE);
                layout_watchagain.setVisibility(View.VISIBLE);
            }
        }
    }

    /*
    get advVideoAmountTransactionRequest
     */
    private AdvVideoAmountTransactionRequest getadvVideoAmountTransactionRequest(String confirmName) {
        // Builds the insert request for the amount transaction. confirmName is the confirm-image name
        // chosen in onClick. The region name is read from preferences on every call and is null if
        // never stored.
        AdvVideoAmountTransactionRequest advVideoAmountTransactionRequest = new AdvVideoAmountTransactionRequest();
        // Unlike the non-confirmed request, this one carries no advertiser or campaign id, but
        // does carry the confirm name and region name.
        advVideoAmountTransactionRequest.setAdvVideoId(AdvVideoId);
        advVideoAmountTransactionRequest.setAdvVideoAmountTransactionHeaderRequestType(AdvVideoAmountTransactionHeaderRequestType.INSERT_ADV_VIDEO_AMOUNT_TRANSACTION_HEADER);
        advVideoAmountTransactionRequest.setRequestType(RequestType.ADV_VIDEO_AMOUNT_TRANSACTION);
        advVideoAmountTransactionRequest.setUserName(UserName);
        advVideoAmountTransactionRequest.setMemberId(memberId);
        advVideoAmountTransactionRequest.setSessionId(SessionId);
        advVideoAmountTransactionRequest.setVideoConfirmName(confirmName);
        advVideoAmountTransactionRequest.setRegionName(sharedpreferences.getString("regionname", null));
        advVideoAmountTransactionRequest.setDeviceType(ServiceConstants.deviceType);
        return advVideoAmountTransactionRequest;
    }

    /*
    get wrong advvideowrongconfirmationdetailrequest
    */
    private VideoConfirmationDetailRequest getVideoWrongConfirmationDetailRequest() {
        // Builds the ADV_VIDEO_NON_CONFIRMED request posted when the timer ends with no choice. It
        // carries the advertiser and campaign ids but no confirm name or region name.
        VideoConfirmationDetailRequest videoWrongConfirmationDetailRequest = new VideoConfirmationDetailRequest();
        videoWrongConfirmationDetailRequest.setAdvVideoId(AdvVideoId);
        videoWrongConfirmationDetailRequest.setVideoConfirmationDetailRequestType(VideoConfirmationDetailRequestType.ADV_VIDEO_NON_CONFIRMED);
        videoWrongConfirmationDetailRequest.setRequestType(RequestType.VIDEO_CONFIRMATION_DETAIL);
        videoWrongConfirmationDetailRequest.setUserName(UserName);
        videoWrongConfirmationDetailRequest.setMemberId(memberId);
        videoWrongConfirmationDetailRequest.setSessionId(SessionId);
        videoWrongConfirmationDetailRequest.setAdvertiserId(advertiserId);
        videoWrongConfirmationDetailRequest.setCampaignId(campaignId);
        videoWrongConfirmationDetailRequest.setDeviceType(ServiceConstants.deviceType);
        return videoWrongConfirmationDetailRequest;
    }

    /*
do watch video
*/
    public void doWatchVideo(View view) {
        // Opens AdvVideoActivity without finishing this screen. CLEAR_TOP removes any activities
        // above an existing AdvVideoActivity in the task.
        Intent intent = new Intent(this, AdvVideoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);

    }

    /*
    get member master request
     */
    private void memberMasterValues() {
        // Sends a member lookup by user name with GET to BASE + "get?requestParam=".
        // geMemberMasterRequest also stores the request in the memberMasterRequest field, so this
        // assignment stores the same object again. api_call is left as it was.
        memberMasterRequest = geMemberMasterRequest();
        setUrl(BASE + "get?requestParam=");
        sendRequest(memberMasterRequest, Request.Method.GET);
    }

    /*
    wrong confirm
     */
    private void wrongConfirm() {
        // api_call is set before the send so the reply is decoded as a
        // VideoConfirmationDetailResponse. The progress dialog shown here is removed in updateUI.
        api_call = "WRG_CONF";
		/*
		Begin Progress Dialog
		 */
        progress();
        VideoConfirmationDetailRequest videoWrongConfirmationDetailRequest = getVideoWrongConfirmationDetailRequest();
        setUrl(BASE + "post");
        sendRequest(videoWrongConfirmationDetailRequest, Request.Method.POST);
    }

    /*
    geMemberMasterRequest
   */
    private MemberMasterRequest geMemberMasterRequest() {
        // The region name comes from the regionname preference and is null if it was never stored.
        memberMasterRequest = new MemberMasterRequest();
        memberMasterRequest.setUserName(UserName);
        memberMasterRequest.setSessionId(SessionId);
        memberMasterRequest.setMemberMasterRequestType(MemberMasterRequestType.GET_MEMBER_MASTER_BY_USER_NAME);
        memberMasterRequest.setRequestType(RequestType.MEMBER_MASTER);
        memberMasterRequest.setRegionName(sharedpreferences.getString("regionname", null));
        memberMasterRequest.setDeviceType(ServiceConstants.deviceType);
        return memberMasterRequest;
    }

    /*
    on Destroy
     */
    @Override
    public void onDestroy() {
        // A screen left before the time is up sends no non-confirmed request afterwards.
        countDownTimer.cancel();
        super.onDestroy();
    }

    /*
    on BackPress Action
     */
    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen; it asks for confirmation first. The no
        // button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("Welmeza")
                .setMessage("Are you sure Close?")
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // On yes, starts LoginActivity with CLEAR_TOP, finishes this screen, and
                        // then ends the process with System.exit(0).
                        Intent intent = new Intent(TimesupActivity.this, LoginActivity.class);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        System.exit(0);
                    }

                })
                .setNegativeButton("no", null)
                .show();

    }

    /*
    on Click Option
     */
    @Override
    public void onClick(View v) {
        // Each case disables the other eight views and sends the choice name at the same index as
        // the image the current layout put on the tapped view. For example, with catchword 8 the
        // tick puts images 0, 2 and 1 on views 3, 6 and 8, so tapping view 6 sends
        // confimagename.get(2). Each view's case covers every layout in which the tick enables it.
        switch (v.getId()) {
            // View one is enabled only in layout 1, where it shows image 0.
            case R.id.butt_confirm_one:
                buttons2.setEnabled(false);
                buttons3.setEnabled(false);
                buttons4.setEnabled(false);
                buttons5.setEnabled(false);
                buttons6.setEnabled(false);
                buttons7.setEnabled(false);
                buttons8.setEnabled(false);
                buttons9.setEnabled(false);
                confirmationVideo(SharedPreferenceHelper.confimagename.get(0));
                break;
            // View two is enabled only in layout 2, where it shows image 0.
            case R.id.butt_confirm_two:
                buttons1.setEnabled(false);
                buttons3.setEnabled(false);
                buttons4.setEnabled(false);
                buttons5.setEnabled(false);
                buttons6.setEnabled(false);
                buttons7.setEnabled(false);
                buttons8.setEnabled(false);
                buttons9.setEnabled(false);
                confirmationVideo(SharedPreferenceHelper.confimagename.get(0));
                break;
            // View three is enabled in layouts 3, 8 and 9 and shows image 0 in all of them, so
            // both branches send name 0.
            case R.id.butt_confirm_three:
                buttons1.setEnabled(false);
                buttons2.setEnabled(false);
                buttons4.setEnabled(false);
                buttons5.setEnabled(false);
                buttons6.setEnabled(false);
                buttons7.setEnabled(false);
                buttons8.setEnabled(false);
                buttons9.setEnabled(false);
                if (catchword == 3 || catchword == 9) {
                    confirmationVideo(SharedPreferenceHelper.confimagename.get(0));
                } else if (catchword == 8) {
                    confirmationVideo(SharedPreferenceHelper.confimagename.get(0));
                }
                break;
            // View four shows image 0 in layout 4 and image 1 in layouts 7 and 9.
            case R.id.butt_confirm_four:
                buttons1.setEnabled(false);
                buttons2.setEnabled(false);
                buttons3.setEnabled(false);
                buttons5.setEnabled(false);
                buttons6.setEnabled(false);
                buttons7.setEnabled(false);
                buttons8.setEnabled(false);
                buttons9.setEnabled(false);
                if (catchword == 4) {
                    confirmationVideo(SharedPreferenceHelper.confimagename.get(0));
                } else if (catchword == 7 || catchword == 9) {
                    confirmationVideo(SharedPreferenceHelper.confimagename.get(1));
                }
                break;
            // View five is enabled in layouts 1, 3, 5 and 6 and shows image 1 in each.
            case R.id.butt_confirm_five:
                buttons1.setEnabled(false);
                buttons2.setEnabled(false);
                buttons3.setEnabled(false);
                buttons4.setEnabled(false);
                buttons6.setEnabled(false);
                buttons7.setEnabled(false);
                buttons8.setEnabled(false);
                buttons9.setEnabled(false);
                if (catchword == 1 || catchword == 3 || catchword == 5 || catchword == 6) {
                    confirmationVideo(SharedPreferenceHelper.confimagename.get(1));
                }
                break;
            // View six shows image 0 in layout 6, image 1 in layouts 2 and 4, and image 2 in
            // layout 8.
            case R.id.butt_confirm_six:
                buttons1.setEnabled(false);
                buttons2.setEnabled(false);
                buttons3.setEnabled(false);
                buttons4.setEnabled(false);
                buttons5.setEnabled(false);
                buttons7.setEnabled(false);
                buttons8.setEnabled(false);
                buttons9.setEnabled(false);
                if (catchword == 6) {
                    confirmationVideo(SharedPreferenceHelper.confimagename.get(0));
                } else if (catchword == 2 || catchword == 4) {
                    confirmationVideo(SharedPreferenceHelper.confimagename.get(1));
                } else if (catchword == 8) {
                    confirmationVideo(SharedPreferenceHelper.confimagename.get(2));
                }
                break;
            // View seven is enabled in layouts 1, 3, 5, 6 and 7 and shows image 2 in every one, so
            // it needs no condition.
            case R.id.butt_confirm_seven:
                buttons1.setEnabled(false);
                buttons2.setEnabled(false);
                buttons3.setEnabled(false);
                buttons4.setEnabled(false);
                buttons5.setEnabled(false);
                buttons6.setEnabled(false);
                buttons8.setEnabled(false);
                buttons9.setEnabled(false);
                confirmationVideo(SharedPreferenceHelper.confimagename.get(2));
                break;
            // View eight shows image 1 in layout 8 and image 0 in layouts 5 and 7.
            case R.id.butt_confirm_eight:
                buttons1.setEnabled(false);
                buttons2.setEnabled(false);
                buttons3.setEnabled(false);
                buttons4.setEnabled(false);
                buttons5.setEnabled(false);
                buttons6.setEnabled(false);
                buttons7.setEnabled(false);
                buttons9.setEnabled(false);
                if (catchword == 8) {
                    confirmationVideo(SharedPreferenceHelper.confimagename.get(1));
                } else if (catchword == 5 || catchword == 7) {
                    confirmationVideo(SharedPreferenceHelper.confimagename.get(0));
                }
                break;
            // View nine is enabled in layouts 2, 4 and 9 and shows image 2 in each. Here the
            // request is started before the other views are disabled.
            case R.id.butt_confirm_nine:
                confirmationVideo(SharedPreferenceHelper.confimagename.get(2));
                buttons1.setEnabled(false);
                buttons2.setEnabled(false);
                buttons3.setEnabled(false);
                buttons4.setEnabled(false);
                buttons5.setEnabled(false);
                buttons6.setEnabled(false);
                buttons7.setEnabled(false);
                buttons8.setEnabled(false);
                break;
        }
    }

    /*
    Confirmation Video
     */
    private void confirmationVideo(String confirmName) {
        // cnfrm is set first so the next tick and onFinish leave the screen alone. api_call
        // AMT_TRANS makes the reply decode as an AdvVideoAmountTransactionResponse.
        cnfrm = true;
        api_call = "AMT_TRANS";
		/*
		Begin Progress Dialog
		 */
        progress();
        AdvVideoAmountTransactionRequest advVideoAmountTransactionRequest = getadvVideoAmountTransactionRequest(confirmName);
        setUrl(BASE + "post");
        sendRequest(advVideoAmountTransactionRequest, Request.Method.POST);
    }

    /*
    Custom Count Down Timer
     */
    public class MyCountDownTimer extends CountDownTimer {
        /**
         * The Random and the layout choice belong to each timer instance. randomNum is fixed when
         * onCreate builds the timer, so every tick draws the same layout. nextInt((9 - 1) + 1) is
         * nextInt(9), giving 0 to 8, and adding 1 gives 1 to 9.
         */
        Random rand = new Random();
        int randomNum = rand.nextInt((9 - 1) + 1) + 1;
        long secondsLeft;

        /**
         * Passes the total length and tick interval straight to CountDownTimer; onCreate passes
         * 6000 and 1000 ms.
         */
        public MyCountDownTimer(long startTime, long interval) {
            super(startTime, interval);
        }

        /**
         * Runs once when the countdown ends. If no choice was sent, it shows 0 and posts the
         * non-confirmed request. If one was sent, it does nothing, and the transaction reply
         * handles navigation.
         */
        public void onFinish() {
            if (!cnfrm) {
                txt_timer.setText("0");
                wrongConfirm();
            }
        }

        /**
         * Does nothing once cnfrm is set, so the views keep the state onClick left them in.
         * Otherwise it updates the counter, copies randomNum into catchword, and disables all nine
         * views. It then enables three, puts images 0, 1 and 2 on them, and gives the other six
         * the buttonshape background.
         */
        public void onTick(long millisUntilFinished) {
            if (!cnfrm) {
                txt_timer.setText("" + millisUntilFinished / 1000);
                secondsLeft = millisUntilFinished / 1000;
                catchword = randomNum;
                buttons1.setEnabled(false);
                buttons2.setEnabled(false);
                buttons3.setEnabled(false);
                buttons4.setEnabled(false);
                buttons5.setEnabled(false);
                buttons6.setEnabled(false);
                buttons7.setEnabled(false);
                buttons8.setEnabled(false);
                buttons9.setEnabled(false);
                // Layouts by randomNum, each listed as the views that get images 0, 1 and 2 in
                // that order: 1 is views 1, 5, 7; 2 is 2, 6, 9; 3 is 3, 5, 7; 4 is 4, 6, 9; 5 is
                // 8, 5, 7; 6 is 6, 5, 7; 7 is 8, 4, 7; 8 is 3, 8, 6; 9 is 3, 4, 9. onClick uses
                // the same table.
                if (randomNum == 1) {
                    buttons1.setEnabled(true);
                    buttons5.setEnabled(true);
                    buttons7.setEnabled(true);
                    buttons1.setImageDrawable(bitmaps.get(0));
                    buttons5.setImageDrawable(bitmaps.get(1));
                    buttons7.setImageDrawable(bitmaps.get(2));
                    buttons2.setBackgroundResource(R.drawable.buttonshape);
                    buttons3.setBackgroundResource(R.drawable.buttonshape);
                    buttons4.setBackgroundResource(R.drawable.buttonshape);
                    buttons6.setBackgroundResource(R.drawable.buttonshape);
                    buttons8.setBackgroundResource(R.drawable.buttonshape);
                    buttons9.setBackgroundResource(R.drawable.buttonshape);
                    buttons2.setEnabled(false);
                    buttons3.setEnabled(false);
                    buttons4.setEnabled(false);
                    buttons6.setEnabled(false);
                    buttons8.setEnabled(false);
                    buttons9.setEnabled(false);
                } else if (randomNum == 2) {
                    buttons2.setEnabled(true);
                    buttons6.setEnabled(true);
                    buttons9.setEnabled(true);
                    buttons2.setImageDrawable(bitmaps.get(0));
                    buttons6.setImageDrawable(bitmaps.get(1));
                    buttons9.setImageDrawable(bitmaps.get(2));
                    buttons1.setBackgroundResource(R.drawable.buttonshape);
                    buttons3.setBackgroundResource(R.drawable.buttonshape);
                    buttons4.setBackgroundResource(R.drawable.buttonshape);
                    buttons5.setBackgroundResource(R.drawable.buttonshape);
                    buttons7.setBackgroundResource(R.drawable.buttonshape);
                    buttons8.setBackgroundResource(R.drawable.buttonshape);
                    buttons1.setEnabled(false);
                    buttons3.setEnabled(false);
                    buttons4.setEnabled(false);
                    buttons5.setEnabled(false);
                    buttons7.setEnabled(false);
                    buttons8.setEnabled(false);
                } else if (randomNum == 3) {
                    buttons3.setEnabled(true);
                    buttons5.setEnabled(true);
                    buttons7.setEnabled(true);
                    buttons3.setImageDrawable(bitmaps.get(0));
                    buttons5.setImageDrawable(bitmaps.get(1));
                    buttons7.setImageDrawable(bitmaps.get(2));
                    buttons1.setBackgroundResource(R.drawable.buttonshape);
                    buttons2.setBackgroundResource(R.drawable.buttonshape);
                    buttons4.setBackgroundResource(R.drawable.buttonshape);
                    buttons6.setBackgroundResource(R.drawable.buttonshape);
                    buttons8.setBackgroundResource(R.drawable.buttonshape);
                    buttons9.setBackgroundResource(R.drawable.buttonshape);
                    buttons1.setEnabled(false);
                    buttons2.setEnabled(false);
                    buttons4.setEnabled(false);
                    buttons6.setEnabled(false);
                    buttons8.setEnabled(false);
                    buttons9.setEnabled(false);
                } else if (randomNum == 4) {
                    buttons4.setEnabled(true);
                    buttons6.setEnabled(true);
                    buttons9.setEnabled(true);
                    buttons4.setImageDrawable(bitmaps.get(0));
                    buttons6.setImageDrawable(bitmaps.get(1));
                    buttons9.setImageDrawable(bitmaps.get(2));
                    buttons1.setBackgroundResource(R.drawable.buttonshape);
                    buttons2.setBackgroundResource(R.drawable.buttonshape);
                    buttons3.setBackgroundResource(R.drawable.buttonshape);
                    buttons5.setBackgroundResource(R.drawable.buttonshape);
                    buttons7.setBackgroundResource(R.drawable.buttonshape);
                    buttons8.setBackgroundResource(R.drawable.buttonshape);
                    buttons1.setEnabled(false);
                    buttons2.setEnabled(false);
                    buttons3.setEnabled(false);
                    buttons5.setEnabled(false);
                    buttons7.setEnabled(false);
                    buttons8.setEnabled(false);
                } else if (randomNum == 5) {
                    // In layout 5, image 0 goes on view 8 rather than view 5, so image order does
                    // not follow view order. onClick's case for view eight maps catchword 5 to
                    // name 0 to match.
                    buttons5.setEnabled(true);
                    buttons7.setEnabled(true);
                    buttons8.setEnabled(true);
                    buttons8.setImageDrawable(bitmaps.get(0));
                    buttons5.setImageDrawable(bitmaps.get(1));
                    buttons7.setImageDrawable(bitmaps.get(2));
                    buttons1.setBackgroundResource(R.drawable.buttonshape);
                    buttons2.setBackgroundResource(R.drawable.buttonshape);
                    buttons3.setBackgroundResource(R.drawable.buttonshape);
                    buttons4.setBackgroundResource(R.drawable.buttonshape);
                    buttons6.setBackgroundResource(R.drawable.buttonshape);
                    buttons9.setBackgroundResource(R.drawable.buttonshape);
                    buttons1.setEnabled(false);
                    buttons2.setEnabled(false);
                    buttons3.setEnabled(false);
                    buttons4.setEnabled(false);
                    buttons6.setEnabled(false);
                    buttons9.setEnabled(false);
                } else if (randomNum == 6) {
                    buttons6.setEnabled(true);
                    buttons5.setEnabled(true);
                    buttons7.setEnabled(true);
                    buttons6.setImageDrawable(bitmaps.get(0));
                    buttons5.setImageDrawable(bitmaps.get(1));
                    buttons7.setImageDrawable(bitmaps.get(2));
                    buttons1.setBackgroundResource(R.drawable.buttonshape);
                    buttons2.setBackgroundResource(R.drawable.buttonshape);
                    buttons3.setBackgroundResource(R.drawable.buttonshape);
                    buttons4.setBackgroundResource(R.drawable.buttonshape);
                    buttons8.setBackgroundResource(R.drawable.buttonshape);
                    buttons9.setBackgroundResource(R.drawable.buttonshape);
                    buttons1.setEnabled(false);
                    buttons2.setEnabled(false);
                    buttons3.setEnabled(false);
                    buttons4.setEnabled(false);
                    buttons8.setEnabled(false);
                    buttons9.setEnabled(false);
                } else if (randomNum == 7) {
                    // Layout 7 also puts image 0 on view 8, and image 1 on view 4, matching the
                    // catchword 7 branches in onClick.
                    buttons7.setEnabled(true);
                    buttons4.setEnabled(true);
                    buttons8.setEnabled(true);
                    buttons8.setImageDrawable(bitmaps.get(0));
                    buttons4.setImageDrawable(bitmaps.get(1));
                    buttons7.setImageDrawable(bitmaps.get(2));
                    buttons1.setBackgroundResource(R.drawable.buttonshape);
                    buttons2.setBackgroundResource(R.drawable.buttonshape);
                    buttons3.setBackgroundResource(R.drawable.buttonshape);
                    buttons5.setBackgroundResource(R.drawable.buttonshape);
                    buttons6.setBackgroundResource(R.drawable.buttonshape);
                    buttons9.setBackgroundResource(R.drawable.buttonshape);
                    buttons1.setEnabled(false);
                    buttons2.setEnabled(false);
                    buttons3.setEnabled(false);
                    buttons5.setEnabled(false);
                    buttons6.setEnabled(false);
                    buttons9.setEnabled(false);
                } else if (randomNum == 8) {
                    // Layout 8 puts image 0 on view 3, image 1 on view 8 and image 2 on view 6;
                    // this is the worked example used in onClick.
                    buttons8.setEnabled(true);
                    buttons3.setEnabled(true);
                    buttons6.setEnabled(true);
                    buttons8.setImageDrawable(bitmaps.get(1));
                    buttons3.setImageDrawable(bitmaps.get(0));
                    buttons6.setImageDrawable(bitmaps.get(2));
                    buttons1.setBackgroundResource(R.drawable.buttonshape);
                    buttons2.setBackgroundResource(R.drawable.buttonshape);
                    buttons4.setBackgroundResource(R.drawable.buttonshape);
                    buttons5.setBackgroundResource(R.drawable.buttonshape);
                    buttons7.setBackgroundResource(R.drawable.buttonshape);
                    buttons9.setBackgroundResource(R.drawable.buttonshape);
                    buttons1.setEnabled(false);
                    buttons2.setEnabled(false);
                    buttons4.setEnabled(false);
                    buttons5.setEnabled(false);
                    buttons7.setEnabled(false);
                    buttons9.setEnabled(false);
                } else if (randomNum == 9) {
                    // Layout 9 shares view 3 with layouts 3 and 8, where it also shows image 0,
                    // and view 4 with layout 7, where it also shows image 1.
                    buttons3.setEnabled(true);
                    buttons4.setEnabled(true);
                    buttons9.setEnabled(true);
                    buttons3.setImageDrawable(bitmaps.get(0));
                    buttons4.setImageDrawable(bitmaps.get(1));
                    buttons9.setImageDrawable(bitmaps.get(2));
                    buttons1.setBackgroundResource(R.drawable.buttonshape);
                    buttons2.setBackgroundResource(R.drawable.buttonshape);
                    buttons5.setBackgroundResource(R.drawable.buttonshape);
                    buttons6.setBackgroundResource(R.drawable.buttonshape);
                    buttons7.setBackgroundResource(R.drawable.buttonshape);
                    buttons8.setBackgroundResource(R.drawable.buttonshape);
                    buttons1.setEnabled(false);
                    buttons2.setEnabled(false);
                    buttons5.setEnabled(false);
                    buttons6.setEnabled(false);
                    buttons7.setEnabled(false);
                    buttons8.setEnabled(false);
                }
            }

        }
    }
}
