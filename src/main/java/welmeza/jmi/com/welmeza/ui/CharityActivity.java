/*
 * Lets a member pick charity causes, either the one featured cause or up to
 * ServiceConstants.CHARITY_COUNT_LIMIT causes from a grid, during sign-up or from the profile.
 * onCreate fills the featured panel and the grid's parallel lists from causes cached in shared
 * preferences. CharityAdapter draws each grid cell and attaches the click handlers that flip
 * thumbnailsselection and the shared counter value. The flags mIsFeture and mOnclick, derived from
 * those handlers, decide what Next puts in the static selectcharityID before
 * ContentPreference_SignUp opens. In profile mode a selection is sent straight to the server
 * through memberCauseUpdate. parseResponseValue and updateUI choose the response type from
 * SERVICECALL, so that field must be set before a request goes out.
 */
package welmeza.jmi.com.welmeza.ui;

import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.constant.ServiceConstants;
import welmeza.jmi.com.welmeza.constant.SharedPreferenceHelper;
import welmeza.jmi.com.welmeza.fragment.Profile;
import welmeza.jmi.com.welmeza.ui.basescreen.BaseActivity;
import welmeza.jmi.com.welmeza.util.ConnectionDetector;
import welmeza.jmi.com.welmeza.util.CustomVolleyRequest;
import welmeza.jmi.com.welmeza.util.RippleView;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.tordevan.welmeza.common.enumconstant.CharityMasterRequestType;
import com.tordevan.welmeza.common.enumconstant.MemberCharityMappingRequestType;
import com.tordevan.welmeza.common.enumconstant.MemberMasterRequestType;
import com.tordevan.welmeza.common.enumconstant.RequestType;
import com.tordevan.welmeza.common.request.CharityMasterRequest;
import com.tordevan.welmeza.common.request.MemberCharityMappingRequest;
import com.tordevan.welmeza.common.request.MemberMasterRequest;
import com.tordevan.welmeza.common.response.CharityMasterResponse;
import com.tordevan.welmeza.common.response.MemberCharityMappingResponse;
import com.tordevan.welmeza.common.response.MemberMasterResponse;
import com.tordevan.welmeza.common.response.Response;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The Class CharityActivity is used to display all the Feature and other
 * charities.
 */
public class CharityActivity extends BaseActivity {

    /** The selected charity ids. **/
    public static ArrayList<Integer> selectcharityID;

    /** The session id. **/
    String SessionId;

    /** The user name. **/
    String UserName;

    /** The decoded image bytes. **/
    byte[] imageBytes;

    /** The uiSelectFetured. **/
    private CheckBox uiSelectFetured;

    /** The gridview. **/
    private GridView gridview;

    /** The adapter. **/
    private CharityAdapter adapter;

    /** The steps. **/
    TextView steps;

    /** The charity photo list. **/
    private ArrayList<String> charityPhoto = new ArrayList<>();

    /** The description list. **/
    private ArrayList<String> description = new ArrayList<>();

    /** The charity name list. **/
    private ArrayList<String> charityName = new ArrayList<>();

    /** The charity ID list. **/
    private ArrayList<Integer> charityID = new ArrayList<>();

    /** The thumbnailsselection. **/
    private boolean[] thumbnailsselection;

    /** The view cause. **/
    private RelativeLayout viewCause;

    /** The txt desc. **/
    TextView txt_desc;

    /** The btn select. **/
    Button btn_select;

    /** The txt causename. **/
    TextView txt_causename;

    /** The b. **/
    private Bundle b;

    /** The lay allcause. **/
    private RelativeLayout lay_allcause;

    /** The lay feature cause. **/
    RelativeLayout lay_feature_cause;

    /** The holder. **/
    private ViewHolder holder;

    /** The next. **/
    private Button next;

    /** The mNext. **/
    private RippleView mNext;

    /** The txt feature desc. **/
    TextView txt_feature_desc;

    /** The m fcharity id. **/
    private int mFCharityID;

    /** The m charity photo. **/
    private ArrayList<String> mCharityPhoto = new ArrayList<>();

    /** The m description. **/
    private ArrayList<String> mDescription = new ArrayList<>();

    /** The m charity name. **/
    private ArrayList<String> mCharityName = new ArrayList<>();

    /** The m charity id. **/
    private ArrayList<Integer> mCharityID = new ArrayList<>();

    /** The m charity fetured. **/
    private ArrayList<String> mCharityFetured = new ArrayList<>();

    /** The m is feture. **/
    private boolean mIsFeture = true;

    /** The value. **/
    int value = 0;

    /** The slide offset of the tab indicator. **/
    int indicatorOffset;

    /** The index of the cause shown in the detail view. **/
    int ide;

    /** The member id. **/
    int memberId;

    /** The txt_title. **/
    TextView txt_title;

    /** The pos. **/
    private int pos;

    /** The charitymodifiedid. **/
    int charitymodifiedid;

    /** The SERVICECALL. **/
    private String SERVICECALL = "cause_getall";

    /** The Constant CAUSE_GETALL. **/
    private final String CAUSE_GETALL = "cause_getall";

    /** The Constant MASTERDATA. **/
    private final String MASTERDATA = "masterdata";

    /** The Constant CAUSE_UPDATE. **/
    private final String CAUSE_UPDATE = "cause_update";

    /** The is internet present. **/
    Boolean isInternetPresent = false;

    /** Whether the next button is enabled. **/
    Boolean mOnclick = false;

    /** The limit. **/
    private int limit = 0;

    /** The cd. **/
    ConnectionDetector cd;

    /** The img_feature_cause. **/
    NetworkImageView img_feature_cause;

    /** The m image loader. **/
    private ImageLoader mImageLoader;

    /** The image display options. **/
    DisplayImageOptions options;

    /** The shared preference helper. **/
    SharedPreferenceHelper sharedPreferenceHelper;

    /** The mContext. **/
    Context mContext;
    /**
     * Opened in onCreate from the app preference file; the cached cause list and the region name
     * are read through it. memberCauseUpdate declares a local variable with the same name that
     * opens the same file, so this field is hidden inside that method.
     */
    SharedPreferences sharedpreferences;

    /* (non-Javadoc)
     * @see welmeza.jmi.com.welmeza.ui.basescreen.BaseActivity#onCreate(android.os
     * .Bundle)
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        mContext = this;
         this.setContentView(R.layout.charity_screen);
         // RGB_565 decodes bitmaps at two bytes per pixel with no alpha channel; the same preview
         // drawable is used while loading, for an empty URI and on failure.
         options = new DisplayImageOptions.Builder().showStubImage(R.drawable.imagepreview).showImageForEmptyUri(
                R.drawable.imagepreview).showImageOnFail(R.drawable.imagepreview).cacheInMemory()
                .cacheOnDisc().bitmapConfig(Bitmap.Config.RGB_565).build();
        // This Volley image loader comes from the single CustomVolleyRequest instance; the
        // featured panel and every grid cell load their cause images from URLs through it.
        mImageLoader = CustomVolleyRequest.getInstance(getApplicationContext()).getImageLoader();
        sharedPreferenceHelper = new SharedPreferenceHelper(getApplicationContext());
        // MODE_MULTI_PROCESS makes the system check on each getSharedPreferences call whether
        // another process has changed the file, and reload it if so.
        sharedpreferences =getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF),
                    Context.MODE_MULTI_PROCESS);

        gridview = (GridView) findViewById(R.id.grid_items);
        viewCause = (RelativeLayout) findViewById(R.id.parentdialog);
        txt_causename = (TextView) findViewById(R.id.txt_causename);
        txt_title = (TextView) findViewById(R.id.txt_title);
        steps = (TextView) findViewById(R.id.steps);
        txt_desc = (TextView) findViewById(R.id.txt_desc);
        mNext = (RippleView) findViewById(R.id.continuee_nxt);
        next = (Button) findViewById(R.id.next);
        // A fresh list is made on every creation, and it is cleared again below before the Next
        // handler can add to it.
        selectcharityID = new ArrayList<>();
        lay_feature_cause = (RelativeLayout) findViewById(R.id.lay_feature_cause);
        lay_allcause = (RelativeLayout) findViewById(R.id.lay_allcause);
        img_feature_cause = (NetworkImageView) findViewById(R.id.img_feature_cause);
        txt_feature_desc = (TextView) findViewById(R.id.txt_feature_desc);
        uiSelectFetured = (CheckBox) findViewById(R.id.checkBox);
        btn_select = (Button) findViewById(R.id.btn_select);
        // The detail panel's button text doubles as its state: btn_select's handler compares the
        // text with SELECTED_CAUSE to decide whether a tap deselects the shown cause.
        btn_select.setText(getResources().getString(R.string.SELECT_CAUSE));
        // ScrollingMovementMethod lets a featured description that is longer than its TextView
        // scroll inside the box.
        txt_feature_desc.setMovementMethod(new ScrollingMovementMethod());
        // Next starts greyed out; the selection handlers switch its look and its mOnclick gate
        // together as the counter moves off or back to zero.
        mNext.setBackgroundResource(R.drawable.buttonshape_notselect);
        mNext.setClickable(false);

        // Profile.pro_view must not be null here. "ProfileView" means the screen was opened from
        // the profile to change a cause: the sign-up title, steps and Next are hidden, and each
        // new selection is sent to the server at once.
        if (Profile.pro_view.equals("ProfileView")) {
            txt_title.setVisibility(View.INVISIBLE);
            mNext.setVisibility(View.GONE);
            steps.setVisibility(View.GONE);
            next.setVisibility(View.GONE);
        }

        else {
            txt_title.setVisibility(View.VISIBLE);
            steps.setVisibility(View.VISIBLE);
            mNext.setVisibility(View.VISIBLE);
            mNext.setClickable(false);
            next.setVisibility(View.GONE);
        }
        // Closes the screen with the same slide transition used elsewhere; both branches above set
        // this button GONE.
        next.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {

                finish();
                overridePendingTransition(
                        R.anim.animation_in, R.anim.animation_out);

            }
        });
        uiSelectFetured.setOnClickListener(new OnClickListener() {

            @SuppressWarnings("unused")
            public void onClick(final View v) {

                // Android toggles a CheckBox before calling its click listener, so cb.isChecked()
                // below is already the state after the tap.
                CheckBox cb = (CheckBox) v;
                int id = cb.getId();
                // In profile mode every tap on the featured box, whether it checks or unchecks it,
                // makes the featured cause the modified cause and sends the update; no count or
                // limit applies.
                if(Profile.pro_view.equals("ProfileView")) {
                    charitymodifiedid = mFCharityID;
                    memberCauseUpdate();

                }
                else {
                    // mIsFeture is true unless grid causes make the selection, so the featured box
                    // can only be counted then, and only checked while the count is below the
                    // limit; otherwise the user is warned and the box is cleared.
                    if (mIsFeture && (!cb.isChecked() || value < ServiceConstants.CHARITY_COUNT_LIMIT)) {

                        // Example: with value 0 and no grid cause selected, checking the box makes
                        // value 1, enables Next, and Next will then add mFCharityID.
                        if (cb.isChecked()) {
                            cb.setChecked(true);
                            value = value + 1;
                            mIsFeture = true;
                            mOnclick = true;
                            mNext.setBackgroundResource(R.drawable.buttonshape);
                            mNext.setClickable(true);
                        }
                        else {
                            // The tap unchecked the box: the counter drops by one and Next is
                            // disabled.
                            value = value - 1;
                            cb.setChecked(false);
                            mOnclick = false;
                            mNext.setBackgroundResource(R.drawable.buttonshape_notselect);
                            mNext.setClickable(false);
                        }
                    } else {
                        // Reached when grid causes hold the selection or the count is at the
                        // limit: the tap's check is undone, the warning dialog is shown, and value
                        // is left unchanged.
                        cb.setChecked(false);
                        btnAlertDialogClicked(getResources().getString(
                                R.string.CHARITY_SELECTION), getResources()
                                .getString(R.string.WARNINGMSG), 1);
                    }
                }
            }
        });

        getScreenWidth();

        selectcharityID.clear();
        mNext.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(final View v) {
                // setOnClickListener makes a view clickable again, so after this listener is
                // attached the earlier setClickable(false) no longer blocks taps; mOnclick is what
                // keeps Next inert until a selection handler sets it.
                if (mOnclick) {
                    // mIsFeture is false while grid causes make the selection; then every checked
                    // grid cause is added and the sign-up screen is started once.
                    if (!mIsFeture) {
                        final int len = thumbnailsselection.length;
                        // A new list replaces the old one, so repeated taps never pile up ids.
                        // Example: thumbnailsselection {false, true, true} adds mCharityID entries
                        // 1 and 2, in that order.
                        selectcharityID = new ArrayList<>();

                        for (int i = 0; i < len; i++) {
                            if (thumbnailsselection[i]) {

                                selectcharityID.add(mCharityID.get(i));
                            }
                        }
                    } else {
                        // Featured path: the single featured id cached in preferences, which stays
                        // 0 when no cached cause was marked featured.
                        selectcharityID.add(mFCharityID);
                    }
                    // The selection leaves this screen only through the static selectcharityID;
                    // this intent carries no extras.
                    final Intent intent = new Intent(CharityActivity.this,
                            ContentPreference_SignUp.class);
                    startActivity(intent);
                    overridePendingTransition(
                            R.anim.animation_in, R.anim.animation_out);
                    // Finishing after the new activity starts keeps this screen off the back
                    // stack, so Back from sign-up does not return here.
                    finish();
                }
            }
        });
        // The two radio buttons switch between the featured panel and the full list. The slide
        // offset comes from getScreenWidth, so that method has to run before either of them is
        // tapped.
        final RadioButton radioButton1 = (RadioButton) findViewById(R.id.button_one);
        final RadioButton radioButton2 = (RadioButton) findViewById(R.id.button_two);

        radioButton1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The check skips the slide when the featured panel is already visible, so
                // repeated taps on the active tab do not replay the animation.
                if(lay_feature_cause.getVisibility()==View.GONE){
                    TranslateAnimation animation = new TranslateAnimation(
                            indicatorOffset, 0, 0, 0); // new
                    // TranslateAnimation(xFrom,xTo,
                    // yFrom,yTo)
                    animation.setDuration(300); // animation duration
                    animation.setRepeatCount(0); // animation repeat count
                    animation.setRepeatMode(0); // repeat mode
                    // fillAfter keeps the indicator at the animation's end position; without it,
                    // the view would jump back to its layout position once the 300 ms ended.
                    animation.setFillAfter(true);

                    findViewById(R.id.views).startAnimation(animation);
                    // The active tab's text turns black and the other tab takes the accent colour.
                    radioButton1.setTextColor(Color.parseColor("#000000"));
                    radioButton2.setTextColor(getApplicationContext().getResources().getColor(R.color.colorAccent));
                    lay_feature_cause.setVisibility(View.VISIBLE);
                    lay_allcause.setVisibility(View.GONE);
                }


            }
        });
        radioButton2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (lay_allcause.getVisibility() == View.GONE) {
                    // Mirror of the first tab: the indicator slides from 0 to indicatorOffset,
                    // e.g. to 520 px on a 1080 px wide screen.
                    TranslateAnimation animation = new TranslateAnimation(0, indicatorOffset,
                            0, 0); // new TranslateAnimation(xFrom,xTo, yFrom,yTo)
                    animation.setDuration(300); // animation duration
                    animation.setRepeatCount(0); // animation repeat count
                    animation.setRepeatMode(0); // repeat mode
                    animation.setFillAfter(true);

                    findViewById(R.id.views).startAnimation(animation);
                    radioButton2.setTextColor(Color.parseColor("#000000"));
                    radioButton1.setTextColor(getApplicationContext().getResources().getColor(R.color.colorAccent));
                    lay_feature_cause.setVisibility(View.GONE);
                    lay_allcause.setVisibility(View.VISIBLE);
                }

            }
        });
        // The grid lists are cleared before reloading so that a second pass cannot append
        // duplicates. mCharityPhoto, mDescription, mCharityName and mCharityID stay index-aligned,
        // with entry i of each describing the same cause.
        mCharityPhoto.clear();
        mDescription.clear();
        mCharityName.clear();
        mCharityID.clear();
        // Causes are cached under indexed keys, a key name followed by i, with CHARITY_SIZE as the
        // count; with no count stored the loop is skipped and the grid is empty. Each index below
        // the count needs a CHARIT_FETURED string, because equals is called on it directly.
        for (int i = 0; i < sharedpreferences.getInt("CHARITY_SIZE", 0); i++) {
                // Causes not marked featured go to the grid. A featured one fills the top panel
                // instead; if several are featured, each overwrites the panel, so the last one
                // wins and its id stays in mFCharityID.
                if (!sharedpreferences.getString("CHARIT_FETURED"
                        + i, null).equals("featured")) {
                    mCharityID.add(sharedpreferences.getInt("CHARITY_ID"
                            + i, 0));

                    mCharityPhoto.add(sharedpreferences.getString("CHARIT_IMAGE"+ i, null));

                    mDescription.add(sharedpreferences.getString(
                            "CHARIT_ABOUT" + i, null));

                    mCharityName.add(sharedpreferences.getString(
                            "CHARITY_NAME" + i, null));

                } else {
                    // The featured image is both requested through mImageLoader.get with a
                    // placeholder listener and bound with setImageUrl, using the same URL and
                    // loader for each.
                    mImageLoader.get(sharedpreferences.getString(
                            "CHARIT_IMAGE" + i, null), ImageLoader
                            .getImageListener(img_feature_cause,
                                    R.drawable.imagepreview,
                                    R.drawable.imagepreview));
                    img_feature_cause.setImageUrl(sharedpreferences.getString(
                            "CHARIT_IMAGE" + i, null), mImageLoader);

                    TextView txt_feature_title = (TextView) findViewById(R.id.txt_feature_title);
                    txt_feature_title.setText(""
                            + sharedpreferences.getString(
                            "CHARITY_NAME" + i, null));
                    txt_feature_desc.setText(""
                            + sharedpreferences.getString(
                            "CHARIT_ABOUT" + i, null));
                    mFCharityID = sharedpreferences.getInt("CHARITY_ID"
                            + i, 0);
                }
        }

        // The selection array is sized to the grid list only, so slot i of thumbnailsselection
        // matches entry i of mCharityID; the featured cause has no slot and is tracked by
        // uiSelectFetured instead.
        final int count = mCharityPhoto.size();
        thumbnailsselection = new boolean[count];
        adapter = new CharityAdapter();
        gridview.setAdapter(adapter);
        // Records this screen's name from resources in the shared ServiceConstants.className.
        ServiceConstants.className = getResources().getString(R.string.CHOOSECHARITYACTIVITY);
    }

    /**
     * Nothing to request on this screen.
     *
     * @param view the view
     */

    @Override
    public void doRequest(View view) {

    }

    /**
     * Parses the JSON response.
     *
     * @param response the response
     */

    @Override
    public void parseResponseValue(JSONObject response) {
        // SERVICECALL starts as CAUSE_GETALL and is changed in this class only by
        // memberCauseUpdate and memberMasterValues, so the JSON is parsed into the class of the
        // request sent last. A value outside the three cases parses nothing.
        switch (SERVICECALL) {
            case CAUSE_GETALL:
                // Gson maps the JSON text onto the response class; the result is stored with
                // setResponse and handed to updateUI through getResponse, so updateUI receives the
                // same object.
                final CharityMasterResponse charityMasterResponse = getGson().fromJson(response.toString(), CharityMasterResponse.class);
                setResponse(charityMasterResponse);
                updateUI(getResponse());
                break;
            case MASTERDATA:
                final MemberMasterResponse responseValue = getGson().fromJson(response.toString(),
                        MemberMasterResponse.class);
                setResponse(responseValue);
                updateUI(getResponse());
                break;
            case CAUSE_UPDATE:
                final MemberCharityMappingResponse memberCharityMappingResponse = getGson().fromJson(response.toString(),
                        MemberCharityMappingResponse.class);
                setResponse(memberCharityMappingResponse);
                updateUI(getResponse());
                break;
        }
    }

    /**
     * Update ui.
     *
     * @param response the responseValue
     */

    @Override
    public void updateUI(Response response) {
        // This local imageBytes hides the field of the same name; the field keeps its value.
        byte[] imageBytes;
        switch (SERVICECALL) {
            case CAUSE_GETALL:
                // The progress indicator is hidden first in this branch, before any parsing can
                // fail.
                progressGone();
                final CharityMasterResponse charityMasterResponse = (CharityMasterResponse) response;
                // Fills the plain lists charityPhoto, charityName, description and charityID with
                // one entry per server value, keeping them index-aligned; an empty value list adds
                // nothing.
                for (int i = 0; i <= charityMasterResponse.getCharityMasterValues().size() - 1; i++) {
                    if (charityMasterResponse.getCharityMasterValues().get(i).getCharityPhoto() != null) {

                        charityPhoto.add(charityMasterResponse.getCharityMasterValues().get(i).getCharityPhoto());
                        charityName.add(charityMasterResponse.getCharityMasterValues().get(i).getCharityName());

                        description.add(charityMasterResponse.getCharityMasterValues().get(i).getCharityAbout());
                        charityID.add(charityMasterResponse.getCharityMasterValues().get(i).getCharityId());
                    } else {
                        // A cause without a photo takes the first cause's photo, so the photo list
                        // still grows by one and stays aligned with the other three; if the first
                        // cause has no photo either, null is added.
                        charityPhoto.add(charityMasterResponse.getCharityMasterValues().get(0).getCharityPhoto());
                        charityName.add(charityMasterResponse.getCharityMasterValues().get(i).getCharityName());
                        description.add(charityMasterResponse.getCharityMasterValues().get(i).getCharityAbout());
                        charityID.add(charityMasterResponse.getCharityMasterValues().get(i).getCharityId());
                    }
                    // getIsFeatured must not be null here. For a featured cause the photo text is
                    // split on commas and the second piece is Base64-decoded; e.g. "head,payload"
                    // decodes "payload". Text without a comma has no piece at index 1 and throws.
                    if (charityMasterResponse.getCharityMasterValues().get(i)
                            .getIsFeatured().equals("featured")) {
                        final String retval = new String(charityMasterResponse
                                .getCharityMasterValues().get(i)
                                .getCharityPhoto().toString()).split(",")[1];
                        imageBytes = Base64.decode(retval.getBytes(), Base64.DEFAULT);
                        // decodeByteArray returns null for bytes it cannot read as an image, and
                        // setImageBitmap(null) then leaves the featured image empty.
                        final Bitmap bitmap = BitmapFactory.decodeByteArray(
                                imageBytes, 0, imageBytes.length);
                        img_feature_cause.setImageBitmap(bitmap);
                        final TextView txt_feature_title = (TextView) findViewById(R.id.txt_feature_title);
                        txt_feature_title.setText(""
                                + charityMasterResponse.getCharityMasterValues().get(i)
                                .getCharityName().toString());
                        txt_feature_desc.setText(""
                                + charityMasterResponse.getCharityMasterValues().get(i)
                                .getCharityAbout().toString());
                    }
                }
                // Here the selection array is sized to every server value, the featured one
                // included, while the new adapter takes its row count from mCharityPhoto; the try
                // block in getView keeps a cell drawing when these sizes differ.
                final int count = charityMasterResponse.getCharityMasterValues().size();

                thumbnailsselection = new boolean[count];
                adapter = new CharityAdapter();
                gridview.setAdapter(adapter);
                break;
            case MASTERDATA:
                progressGone();
                final MemberMasterResponse memberMasterResponse = (MemberMasterResponse) response;
                // The member data is saved through SharedPreferenceHelper first; TabActivity then
                // opens and this screen finishes.
                sharedPreferenceHelper = new SharedPreferenceHelper(getApplicationContext());
                sharedPreferenceHelper.editSharedPref(memberMasterResponse);
                final Intent intentup = new Intent(CharityActivity.this, TabActivity.class);

                startActivity(intentup);
                overridePendingTransition(R.anim.animation_in, R.anim.animation_out);
                finish();
                break;
            case CAUSE_UPDATE:
                final MemberCharityMappingResponse memberCharityMappingResponseup = (MemberCharityMappingResponse) response;
                // Status 0 counts as success, and only then is the new mapping saved through
                // charityResponse. Both branches open TabActivity with condition set to profile,
                // and a failure also shows the server's error message. This activity is not
                // finished in either branch.
                if (memberCharityMappingResponseup.getStatus() == 0) {

                    sharedPreferenceHelper = new SharedPreferenceHelper(getApplicationContext());
                    sharedPreferenceHelper.charityResponse(memberCharityMappingResponseup);
                    progressGone();
                    Intent intentupdate = new Intent(CharityActivity.this, TabActivity.class);
                    b = new Bundle();
                    b.putString("condition", "profile");
                    intentupdate.putExtras(b);
                    startActivity(intentupdate);
                    overridePendingTransition(R.anim.animation_in, R.anim.animation_out);
                } else {
                    progressGone();
                    Intent intentupdate = new Intent(CharityActivity.this, TabActivity.class);
                    b = new Bundle();
                    b.putString("condition", "profile");
                    intentupdate.putExtras(b);
                    startActivity(intentupdate);
                    overridePendingTransition(R.anim.animation_in, R.anim.animation_out);
                    Toast.makeText(getApplicationContext(), memberCharityMappingResponseup.getErrorMessage(), Toast.LENGTH_LONG).show();
                }
        }
    }

    /**
     * To get the causes values from server.
     *
     * @return the request
     */
    private CharityMasterRequest getCharityMasterRequest() {
        // Builds the GET_ALL charity master request; the region comes from preferences and is null
        // when none has been saved.
        final CharityMasterRequest charityMasterRequest = new CharityMasterRequest();
        charityMasterRequest.setCharityMasterRequestType(CharityMasterRequestType.GET_ALL);
        charityMasterRequest.setRequestType(RequestType.CHARITY_MASTER);
        charityMasterRequest.setRegionName(sharedpreferences.getString(getResources().getString(R.string.REGION_NAME), null));
        charityMasterRequest.setDeviceType(ServiceConstants.deviceType);
        return charityMasterRequest;
    }

    /**
     * Handle the layout animation.
     *
     * @param v the view
     */

    public void doClose(final View v) {
        // Slides the detail panel down and hides it, the same steps btn_select's handler runs
        // after a selection.
        final Animation bottomDown = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.bottom_down);

        viewCause.startAnimation(bottomDown);
        viewCause.setVisibility(View.GONE);
    }

    /**
     * To get the changed causes values from server.
     *
     * @return the request
     */
    private MemberCharityMappingRequest getMemberCharityMappingRequest() {
        // Pairs the member's current cause, Profile.charityExistId, with charitymodifiedid, so
        // callers set charitymodifiedid first. UserName, SessionId and memberId must already be
        // loaded, as memberCauseUpdate does before calling this.
        final MemberCharityMappingRequest memberCharityMappingRequest = new MemberCharityMappingRequest();
        memberCharityMappingRequest.setExistingCharityId(Profile.charityExistId);
        memberCharityMappingRequest.setModifiedCharityId(charitymodifiedid);
        memberCharityMappingRequest.setMemberCharityMappingRequestType(MemberCharityMappingRequestType.CHANGE_MEMBER_CAUSE);
        memberCharityMappingRequest.setRequestType(RequestType.MEMBER_CHARITY_MAPPING);

        memberCharityMappingRequest.setUserName(UserName);
        memberCharityMappingRequest.setSessionId(SessionId);
        memberCharityMappingRequest.setMemberId(memberId);
        memberCharityMappingRequest.setRegionName(sharedpreferences.getString(getResources().getString(R.string.REGION_NAME), null));
        memberCharityMappingRequest.setDeviceType(ServiceConstants.deviceType);
        return memberCharityMappingRequest;

    }

    /**
     * Update the profile cause.
     */

    private void memberCauseUpdate() {
        // The progress indicator shown here is hidden by updateUI when the reply arrives.
        // SERVICECALL changes before sending, so the reply is parsed as a
        // MemberCharityMappingResponse.
        progress();
        SERVICECALL = CAUSE_UPDATE;
        new SharedPreferenceHelper(getApplicationContext());
        SharedPreferences sharedpreferences =getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF),
                Context.MODE_MULTI_PROCESS);
        // Missing values fall back to member id 0 and to a null user name and session id.
        memberId = sharedpreferences.getInt(getString(R.string.MEMBERID), 0);
        UserName = sharedpreferences.getString(getString(R.string.USERNAME), null);
        SessionId = sharedpreferences.getString(getString(R.string.SESSIONID), null);
        final MemberCharityMappingRequest memberCharityMappingRequest = getMemberCharityMappingRequest();
        // BASE comes from BaseActivity; the update is sent as an HTTP PUT to BASE followed by
        // "put".
        setUrl(BASE + "put");
        sendRequest(memberCharityMappingRequest,Request.Method.PUT);

    }

    /**
     * Request the member master values.
     */

    private void memberMasterValues() {
        // Switching SERVICECALL to MASTERDATA makes the reply parse as MemberMasterResponse, after
        // which updateUI saves it and opens TabActivity. The request uses UserName and SessionId,
        // which this class sets only in memberCauseUpdate.
        SERVICECALL = MASTERDATA;
        final MemberMasterRequest memberMasterRequest = geMemberMasterRequest();
        setUrl(BASE + "get?requestParam=");
        sendRequest(memberMasterRequest,Request.Method.GET);

    }

    /**
     * To get the member master values from server.
     *
     * @return the request
     */
    private MemberMasterRequest geMemberMasterRequest() {

        final MemberMasterRequest memberMasterRequest = new MemberMasterRequest();
        memberMasterRequest.setUserName(UserName);
        memberMasterRequest.setSessionId(SessionId);
        memberMasterRequest
                .setMemberMasterRequestType(MemberMasterRequestType.GET_MEMBER_MASTER_BY_USER_NAME);
        memberMasterRequest.setRequestType(RequestType.MEMBER_MASTER);
        memberMasterRequest.setRegionName(sharedpreferences.getString(getResources().getString(R.string.REGION_NAME), null));
        memberMasterRequest.setDeviceType(ServiceConstants.deviceType);
        return memberMasterRequest;
    }

    /**
     * Compute the tab indicator offset from the screen width.
     */

    private void getScreenWidth() {
        final Display display = getWindowManager().getDefaultDisplay();
        display.getWidth();
        display.getHeight();
        final DisplayMetrics dimension = new DisplayMetrics();
        // widthPixels is the display width in pixels for the current orientation, which is
        // portrait here because onCreate locks it.
        getWindowManager().getDefaultDisplay().getMetrics(dimension);
        final int width = dimension.widthPixels;
        // The tab indicator slides by half the screen width minus 20 px, e.g.
        // 1080 px wide gives 520.
        indicatorOffset = width / 2 - 20;
    }

    /**
     * The Class ViewHolder.
     */
    static class ViewHolder {

        /** The image view. **/
        NetworkImageView imageView;

        /** The box. **/
        CheckBox box;

        /** The id. **/
        int id;

    }

    /**
     * The Class CharityAdapter is used to load the  values into grid view.
     */
    public class CharityAdapter extends BaseAdapter {

        /** The m inflater. **/
        private LayoutInflater mInflater;

        /**
         * Instantiates a new charity adapter.
         */

        public CharityAdapter() {
            // The inflater is fetched once per adapter; onCreate and the CAUSE_GETALL branch of
            // updateUI each build a new adapter.
            mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        }

        /**
         * Gets the count.
         *
         * @return the count
         */

        public int getCount() {
            // The row count comes from mCharityPhoto. mDescription, mCharityName, mCharityID and
            // thumbnailsselection must be at least as long, since getView and its handlers index
            // them by position.
            return mCharityPhoto.size();
        }

        /**
         * Gets the item.
         *
         * @param position the position
         * @return the item
         */

        public Object getItem(final int position) {
            // getItem and getItemId return fixed values; getView and its handlers read the lists
            // by position directly.
            return null;
        }

        /**
         * Gets the item id.
         *
         * @param position the position
         * @return the item id
         */

        public long getItemId(final int position) {
            return 0;
        }

        /**
         * Creates a new view for each item returns.
         *
         * @param convertView the convert view
         * @param parent the parent
         * @param position the position
         * @return the view
         */

        public View getView(final int position, final View convertView, final ViewGroup parent) {

            pos = position;

             View view = convertView;
            // A new cell is inflated and its views cached in a ViewHolder only when the grid
            // offers no recycled view; otherwise the holder comes from the view's tag. holder is a
            // field, so it always refers to the cell currently being drawn.
            if (view == null) {
                holder = new ViewHolder();

                view = mInflater.inflate(R.layout.charityitems, null);
                holder.imageView = (NetworkImageView) view.findViewById(R.id.image);

                holder.box = (CheckBox) view.findViewById(R.id.checkBox);


                view.setTag(holder);

            } else {

                holder = (ViewHolder) view.getTag();
            }
            final int id = position;
            // The checkbox and the image each take the position as their view id; the image
            // handler reads it back with getId, while the checkbox handler uses the captured
            // position, which has the same value.
            holder.box.setId(position);
            holder.imageView.setId(position);
            holder.imageView.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(final View vi) {
                    final ImageView img = (ImageView) vi;

                    // ide records which cause the detail panel shows; btn_select's handler acts on
                    // that index later, whichever cell attached it.
                    ide = img.getId();
                    final Animation bottomDown = AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.bottom_up);

                    viewCause.startAnimation(bottomDown);
                    viewCause.setVisibility(View.VISIBLE);
                    txt_desc.setText(mDescription.get(ide));
                    txt_causename.setText(mCharityName.get(ide));

                    // When the panel opens, the button text shows the cause's current selection
                    // state.
                    if (thumbnailsselection[ide]) {
                        btn_select.setText(getResources().getString(R.string.SELECTED_CAUSE));
                    } else {
                        btn_select.setText(getResources().getString(R.string.SELECT_CAUSE));

                    }
                }
            });

            // btn_select is one button in the activity layout, so each getView call replaces its
            // listener. Every version reads ide rather than its own position, so the cell that
            // attached it last makes no difference.
            btn_select.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(final View v) {

                    // A tap deselects the cause when the text says SELECTED_CAUSE and the cause is
                    // selected. It selects the cause when it is unselected and the count is below
                    // the limit. Otherwise it warns and leaves the cause unselected.
                    if (btn_select.getText().equals(getResources().getString(R.string.SELECTED_CAUSE))) {

                        if (thumbnailsselection[ide]) {
                            btn_select.setText(getResources().getString(R.string.SELECT_CAUSE));
                            thumbnailsselection[ide] = false;
                            value = value - 1;
                            // After a deselection the featured box is counted again when no grid
                            // cause is left or the box is checked; e.g. value 2 with the box
                            // unchecked drops to 1, and mIsFeture stays false.
                            mIsFeture = value == 0 || uiSelectFetured.isChecked();
                        }
                    } else if (!thumbnailsselection[ide] && value < ServiceConstants.CHARITY_COUNT_LIMIT) {
                        btn_select.setText(getResources().getString(R.string.SELECT_CAUSE));
                        thumbnailsselection[ide] = true;
                        value = value + 1;
                        // Selecting a grid cause hands the selection to the grid: with mIsFeture
                        // false the featured box refuses checks, and Next sends grid ids.
                        mIsFeture = false;

                    } else {
                        btnAlertDialogClicked(getResources().getString(R.string.CHARITY_SELECTION),
                                getResources().getString(R.string.WARNINGMSG), 1);
                        thumbnailsselection[ide] = false;
                    }
                    // Next is disabled when no cause is counted.
                    if (value == 0) {
                        mOnclick = false;
                        mNext.setBackgroundResource(R.drawable.buttonshape_notselect);
                        mNext.setClickable(false);
                    } else if (value == -1) {
                        mOnclick = false;
                        mNext.setBackgroundResource(R.drawable.buttonshape_notselect);
                        mNext.setClickable(false);
                    } else {
                        mOnclick = true;
                        mNext.setBackgroundResource(R.drawable.buttonshape);
                        mNext.setClickable(true);
                    }
                    // In profile mode each new selection is sent to the server right away.
                    if(Profile.pro_view.equals("ProfileView") && thumbnailsselection[ide]){
                        charitymodifiedid = mCharityID.get(ide);
                        // memberCauseUpdate only sends the request; the panel still closes below,
                        // and the reply later moves to TabActivity.
                        memberCauseUpdate();
                    }

                    final Animation bottomDown = AnimationUtils.loadAnimation(getApplicationContext(),
                            R.anim.bottom_down);
                    viewCause.startAnimation(bottomDown);
                    viewCause.setVisibility(View.GONE);
                    // Redrawing makes getView reset every visible checkbox from
                    // thumbnailsselection, so the grid shows what the panel changed.
                    notifyDataSetChanged();
                }
            });

            holder.box.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(final View v) {
                    final CheckBox cb = (CheckBox) v;
                    final int id = cb.getId();

                    // The box has already toggled when this runs, so each branch sets it
                    // explicitly to match the array. E.g. at the limit, a box the tap turned on is
                    // forced off and the warning is shown.
                    if (thumbnailsselection[position]) {
                        cb.setChecked(false);
                        thumbnailsselection[position] = false;
                        value = value - 1;
                        mIsFeture = value == 0 || uiSelectFetured.isChecked();

                    } else if (value < ServiceConstants.CHARITY_COUNT_LIMIT) {
                        cb.setChecked(true);
                        thumbnailsselection[position] = true;
                        value = value + 1;
                        mIsFeture = false;

                        // Only a new selection triggers a redraw; a deselection relies on the
                        // explicit setChecked(false) above.
                        notifyDataSetChanged();
                    } else {
                        btnAlertDialogClicked(getResources().getString(R.string.CHARITY_SELECTION),
                                getResources().getString(R.string.WARNINGMSG), 1);
                        cb.setChecked(false);
                        thumbnailsselection[position] = false;
                    }
                    if (value == 0) {
                        mOnclick = false;
                        mNext.setBackgroundResource(R.drawable.buttonshape_notselect);
                        mNext.setClickable(false);
                    } else if (value == -1) {
                        mOnclick = false;
                        mNext.setBackgroundResource(R.drawable.buttonshape_notselect);
                        mNext.setClickable(false);
                    } else {
                        mOnclick = true;
                        mNext.setBackgroundResource(R.drawable.buttonshape);
                        mNext.setClickable(true);
                    }
                    // Only a newly selected grid cause is sent; unchecking a cause in profile mode
                    // sends nothing.
                    if(Profile.pro_view.equals("ProfileView") && thumbnailsselection[position]){
                        charitymodifiedid = mCharityID.get(position);
                        memberCauseUpdate();
                    }
                }
            });

            try {
                // Setting the box from the array keeps a recycled cell from showing another row's
                // check. A position past the end of thumbnailsselection lands in the catch, which
                // leaves the box as it was.
                holder.box.setChecked(thumbnailsselection[position]);
            } catch (final ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();

            }
            // As with the featured panel, the photo URL is both requested through get with a
            // placeholder listener and bound with setImageUrl on the same NetworkImageView.
            mImageLoader.get(mCharityPhoto.get(position), ImageLoader
                    .getImageListener(holder.imageView,
                            R.drawable.imagepreview, R.drawable.imagepreview));
            holder.imageView.setImageUrl(mCharityPhoto.get(position), mImageLoader);
            holder.box.setVisibility(View.VISIBLE);
            holder.id = id;
            return view;
        }
    }

    /**
     * Onclick of backbutton the Dialog will displayed.
     */
    @Override
    public void onBackPressed() {
        // Back asks for confirmation instead of closing. Yes opens TabActivity in profile mode and
        // LoginActivity otherwise. FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of that
        // activity forward and finishes the activities above it, this one included, if one is
        // already in the task. No only dismisses the dialog.
        new AlertDialog.Builder(this).setIcon(R.mipmap.ic_launcher)
                .setTitle("Welmeza")
                .setMessage("Are you sure Close?")
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        if(Profile.pro_view.equals("ProfileView")){
                            final Intent intent = new Intent(CharityActivity.this, TabActivity.class);
                            intent.addCategory(Intent.CATEGORY_HOME);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            final Intent intent = new Intent(CharityActivity.this, LoginActivity.class);
                            intent.addCategory(Intent.CATEGORY_HOME);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    }
                })
                .setNegativeButton("no", null)
                .show();

    }
}
