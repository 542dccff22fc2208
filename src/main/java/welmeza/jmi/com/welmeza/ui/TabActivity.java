/*
 * Runs a three-tab screen (My Profile, Content Preferences, Winners) whose TabHost strip and
 * ViewPager follow each other through their change callbacks, while onPageSelected sets the title
 * and tab colours. onCreate reads login values from SharedPreferences and picks the start tab from
 * the intent's "condition" extra. It then loads stored charity and content data into the public
 * static collections and requests the content preference list. parseResponseValue and updateUI
 * both branch on the serviceCall tag, and the contents branch switches it to "memberes", so that
 * field decides how the next response is read.
 */
package welmeza.jmi.com.welmeza.ui;

import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.adapters.TabsPagerAdapter;
import welmeza.jmi.com.welmeza.constant.ServiceConstants;
import welmeza.jmi.com.welmeza.constant.SharedPreferenceHelper;
import welmeza.jmi.com.welmeza.fragment.Profile;
import welmeza.jmi.com.welmeza.ui.basescreen.BaseActivity;
import welmeza.jmi.com.welmeza.ui.player.VideoActivity;
import welmeza.jmi.com.welmeza.ui.player.jwplayer.AdvVideoActivity;
import welmeza.jmi.com.welmeza.util.ConnectionDetector;
import welmeza.jmi.com.welmeza.util.MyTabFactory;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import com.android.volley.Request;
import com.tordevan.welmeza.common.enumconstant.AdvVideoAmountTransactionHeaderRequestType;
import com.tordevan.welmeza.common.enumconstant.ContentPreferenceRequestType;
import com.tordevan.welmeza.common.enumconstant.MemberMasterRequestType;
import com.tordevan.welmeza.common.enumconstant.RequestType;
import com.tordevan.welmeza.common.enumconstant.SweepStakesWinnersListRequestType;
import com.tordevan.welmeza.common.request.AdvVideoAmountTransactionRequest;
import com.tordevan.welmeza.common.request.ContentPreferenceMasterRequest;
import com.tordevan.welmeza.common.request.MemberMasterRequest;
import com.tordevan.welmeza.common.request.SweepStakesWinnersListRequest;
import com.tordevan.welmeza.common.response.AdvVideoAmountTransactionResponse;
import com.tordevan.welmeza.common.response.ContentPreferenceResponse;
import com.tordevan.welmeza.common.response.MemberMasterResponse;
import com.tordevan.welmeza.common.response.Response;
import com.tordevan.welmeza.common.vo.ContentPreferenceMasterValue;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class TabActivity extends BaseActivity implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
    static public String retval;

    /**
     * Charity Main Photo List,Name List , Id List
     */
    public static ArrayList<String> charityPhoto = new ArrayList<String>();
    /**
     * The description, charityName, charityID and charityPhoto lists are index-aligned: entry i of
     * each comes from the preference keys ending in i, and they are cleared and refilled together,
     * so readers can pair them by position.
     */
    public static ArrayList<String> description = new ArrayList<String>();
    public static ArrayList<String> charityName = new ArrayList<String>();
    public static ArrayList<Integer> charityID = new ArrayList<Integer>();
    public static ArrayList<Integer> memberCharityMappingId = new ArrayList<Integer>();

    /**
     * Content Perference Name And Id List
     */
    public static ArrayList<String> contentprefrence_name = new ArrayList<>();
    /**
     * Pairs by index with contentprefrence_name; both are cleared and refilled in response order
     * each time a content preference response reaches updateUI.
     */
    public static ArrayList<Integer> contentprefrence_id = new ArrayList<>();
    /**
     * contentpref_map, content_updateId and content_updaterate are filled from the stored
     * CONTENTMAPINGID, CONTENTKEY and CONTENTRATING keys at the same index, so the three stay
     * aligned.
     */
    public static ArrayList<Integer> contentpref_map = new ArrayList<>();

    /**
     * Updated the content value
     */
    public static ArrayList<Integer> content_updateId = new ArrayList<>();
    public static ArrayList<Integer> content_updaterate = new ArrayList<>();

    /**
     * Both maps are keyed by the stored content key: contents maps it to the rating and
     * contents_mapid to the mapping id. A repeated key keeps only the value from the later index,
     * while the lists keep every entry.
     */
    public static HashMap<Integer, Integer> contents = new HashMap<Integer, Integer>();
    public static HashMap<Integer, Integer> contents_mapid = new HashMap<Integer, Integer>();

    /**
     * shared preference
     */
    SharedPreferences sharedpreferences;
    SharedPreferenceHelper sharedPreferenceHelper;
    ConnectionDetector cd;
    Boolean isInternetPresent = false;


    HorizontalScrollView mmHorizontalScroll;
    Profile profile = new Profile();
    private TabHost mTabHost;
    private ViewPager mViewPager;
    private TabsPagerAdapter mAdapter;
    TextView uiTitle;
    /**
     * Tag for the response expected next. getVideoFund and winnersYear set it just before sending,
     * and the contents branch of updateUI moves it on to "memberes".
     */
    String serviceCall = "contents";

    /**
     * Read in onCreate and 0 when none is stored; UserName and SessionId are null when theirs are
     * missing. All three feed the request builders below.
     */
    int memberId;
    String UserName, SessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before super.onCreate, so the activity is locked to portrait from the start.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tab);
        VideoActivity.mPlayerView = null;
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        uiTitle = (TextView) findViewById(R.id.title_select);
        mmHorizontalScroll = (HorizontalScrollView) findViewById(R.id.mHorizontalScroll);
        // Must run before the adapter is attached and before the onPageSelected calls below, which
        // look up the three tab title views by index.
        initialiseTabHost();
        mAdapter = new TabsPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // The pager reports scrolls and selections back to this activity, so swipes update the tab
        // strip and the title.
        mViewPager.setOnPageChangeListener(this);

        sharedPreferenceHelper = new SharedPreferenceHelper(getApplicationContext());
        // MODE_MULTI_PROCESS makes the platform reload the file on this call, so values saved by
        // another process are seen. These preferences must be loaded before contentUpdateValue and
        // getContent, which both read them.
        sharedpreferences = this.getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF),
                Context.MODE_MULTI_PROCESS);

        UserName = sharedpreferences.getString(getString(R.string.USERNAME), null);
        SessionId = sharedpreferences.getString(getString(R.string.SESSIONID), null);
        memberId = sharedpreferences.getInt(getString(R.string.MEMBERID), 0);

        menu = (ImageView) findViewById(R.id.menu);
        menu.setBackgroundResource(R.drawable.menu);
        mMenudrawer = (FrameLayout) findViewById(R.id.mDrawerLayout);
        // Toggles the drawer: when visible it is hidden with the hide animation and the icon goes
        // back to the menu image; otherwise it is shown with the open animation and the close
        // icon.
        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mMenudrawer.getVisibility() == View.VISIBLE) {
                    mMenudrawer.setVisibility(View.GONE);
                    menu.setBackgroundResource(R.drawable.menu);
                    mMenudrawer.startAnimation(AnimationUtils.loadAnimation(TabActivity.this, R.anim.menuanimationhide));
                } else {
                    mMenudrawer.setVisibility(View.VISIBLE);
                    menu.setBackgroundResource(R.drawable.close);
                    mMenudrawer.startAnimation(AnimationUtils.loadAnimation(TabActivity.this, R.anim.menuanimation));
                }
            }
        });
        cd = new ConnectionDetector(getApplicationContext());//Connection Detector class
        isInternetPresent = cd.isConnectingToInternet(); // true or false
        Bundle extras = getIntent().getExtras();
        try {
            // Maps the extra to a start tab: "profile" gives 0, "prefrence" 1, "winners" 2 and any
            // other string 0. setCurrentTab moves the pager through onTabChanged, and
            // onPageSelected is called directly to set the title and tab colours.
            String con = extras.getString("condition");
            if (con.equals("profile")) {
                mTabHost.setCurrentTab(0);
                onPageSelected(0);
                uiTitle.setText("My Profile");
            } else if (con.equals("prefrence")) {
                uiTitle.setText("Content Preferences");
                mTabHost.setCurrentTab(1);
                onPageSelected(1);
            } else if (con.equals("winners")) {
                uiTitle.setText("Winners");
                mTabHost.setCurrentTab(2);
                onPageSelected(2);
            } else {
                uiTitle.setText("My Profile");
                mTabHost.setCurrentTab(0);
                onPageSelected(0);
            }

        } catch (NullPointerException e) {
            // With no extras or no "condition" string a NullPointerException is thrown above and
            // caught here; the tab host then stays on the first tab, which adding the tabs
            // selected.
            e.printStackTrace();
        }
        ServiceConstants.className = "TabActivity";
        // Fills the static collections from stored values first, so they hold data before the
        // content preference request is sent.
        contentUpdateValue();
        getContent();
    }


    /**
     * TabHost refuses a spec with no content, so each tab gets a MyTabFactory; the pages
     * themselves come from TabsPagerAdapter through the ViewPager.
     */
    private static void AddTab(TabActivity activity, TabHost tabHost, TabHost.TabSpec tabSpec) {
        tabSpec.setContent(new MyTabFactory(activity));
        tabHost.addTab(tabSpec);
    }

    // Manages the Tab changes, synchronizing it with Pages
    @Override
    public void onTabChanged(String tag) {
        // Reads the index instead of the tag, since all three tabs share the empty tag.
        int pos = mTabHost.getCurrentTab();
        mViewPager.setCurrentItem(pos);
    }

    // Keeps the tab strip in step with the page and scrolls the current tab into the centre
    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // Sets the tab from the pager's current item rather than from the position argument, which
        // during a drag is the leftmost page on screen.
        int pos = mViewPager.getCurrentItem();
        mTabHost.setCurrentTab(pos);

        View tabView = mTabHost.getTabWidget().getChildAt(position);
        if (tabView != null) {
            int tabWidth = tabView.getWidth();
            int scrollViewWidth = mmHorizontalScroll.getWidth();
            // Example: a tab at left 300 and width 200 in a 600-wide scroll view gives 300 - (600
            // - 200) / 2 = 100, which puts the tab's centre at the view's centre; integer division
            // drops any half pixel.
            int scrollPos = tabView.getLeft()
                    - (scrollViewWidth - tabWidth) / 2;
            mmHorizontalScroll.scrollTo(scrollPos, 0);
        } else {
            // With no tab view at that index, the strip is moved by the page's pixel offset
            // instead.
            mmHorizontalScroll.scrollBy(positionOffsetPixels, 0);
        }
    }

    // Manages the Page changes, synchronizing it with Tabs
    @Override
    public void onPageSelected(int position) {
        //Title
        if (position == 0) {

            // Each of the three checks colours one title: the selected tab black, the others
            // colorAccent. For position 1, tab 0 gets the accent, tab 1 turns black with the title
            // Content Preferences, and tab 2 gets the accent.
            uiTitle.setText("My Profile");
            // Expects at least three tab views; getChildAt returns null past the last child, and
            // the findViewById call would then throw.
            TextView textView = (TextView) mTabHost.getTabWidget().getChildAt(position).findViewById(android.R.id.title);
            textView.setTextColor(Color.parseColor("#000000"));
        } else {
            TextView textView = (TextView) mTabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title); //Unselected Tabs
            textView.setTextColor(getApplicationContext().getResources().getColor(R.color.colorAccent));
        }
        if (1 == (position)) {

            uiTitle.setText("Content Preferences");
            TextView textView = (TextView) mTabHost.getTabWidget().getChildAt(position).findViewById(android.R.id.title);
            textView.setTextColor(Color.parseColor("#000000"));
        } else {
            TextView textView = (TextView) mTabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title); //Unselected Tabs
            textView.setTextColor(getApplicationContext().getResources().getColor(R.color.colorAccent));
        }
        if (2 == (position)) {

            uiTitle.setText("Winners");
            TextView textView = (TextView) mTabHost.getTabWidget().getChildAt(position).findViewById(android.R.id.title);
            textView.setTextColor(Color.parseColor("#000000"));
        } else {
            TextView textView = (TextView) mTabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.title); //Unselected Tabs
            // A position outside 0 to 2 leaves all three titles in colorAccent and the title text
            // as it was.
            textView.setTextColor(getApplicationContext().getResources().getColor(R.color.colorAccent));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Initialise TabHost
     */
    private void initialiseTabHost() {
        mTabHost = (TabHost) findViewById(android.R.id.tabhost);
        // setup is required before adding tabs to a TabHost that is found with findViewById.
        mTabHost.setup();
        // All three specs share the empty tag; onTabChanged works from the index, so the shared
        // tag does not affect it.
        AddTab(this, mTabHost, mTabHost.newTabSpec("").setIndicator("My Profile"));
        AddTab(this, mTabHost, mTabHost.newTabSpec("").setIndicator("Content Preferences"));
        AddTab(this, mTabHost, mTabHost.newTabSpec("").setIndicator("Winners"));
        // Adding the first tab selects it, so tab 0 starts in the accent colour until
        // onPageSelected recolours the titles.
        TextView textView = (TextView) mTabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title); //Unselected Tabs
        textView.setTextColor(getApplicationContext().getResources().getColor(R.color.colorAccent));
        // Registered after the tabs are added, so the selection made during addTab does not reach
        // onTabChanged.
        mTabHost.setOnTabChangedListener(this);
    }

    @Override
    public void doRequest(View v) {

    }

    @Override
    public void parseResponseValue(JSONObject jsonObject) {
        // Gson parses the JSON text into the response class that matches serviceCall, stores it
        // with setResponse and passes it on to updateUI. A tag that matches none of the three
        // cases leaves the response unparsed.
        switch (serviceCall) {
            case "contents":
                /*
                getting Content Precedence
                 */
                ContentPreferenceResponse contentPreferenceResponse = getGson().fromJson(jsonObject.toString(), ContentPreferenceResponse.class);
                setResponse(contentPreferenceResponse);
                updateUI(getResponse());
                break;
            case "memberes":
                MemberMasterResponse memberMasterResponse = getGson().fromJson(jsonObject.toString(), MemberMasterResponse.class);
                setResponse(memberMasterResponse);
                updateUI(getResponse());
                break;
            case "getVideoBund":
                AdvVideoAmountTransactionResponse advVideoAmountTransactionResponse = getGson().fromJson(jsonObject.toString(), AdvVideoAmountTransactionResponse.class);
                setResponse(advVideoAmountTransactionResponse);
                updateUI(getResponse());
                break;

        }


    }

    @Override
    public void updateUI(Response response) {
        switch (serviceCall) {
            case "contents":

                /*
                Set Content Prefrence
                 */
                contentprefrence_name.clear();
                contentprefrence_id.clear();
                ContentPreferenceResponse contentPreferenceResponse = (ContentPreferenceResponse) response;
                // Fills names and ids in response order, so index i pairs them. After the loop
                // serviceCall becomes "memberes", so the next parsed response is read as member
                // master data; this branch leaves the progress bar as it is.
                for (int i = 0; i < contentPreferenceResponse.getContentPreferenceMasterValues().size(); i++) {
                    contentprefrence_name.add(contentPreferenceResponse.getContentPreferenceMasterValues().get(i).getContentPreferenceName());
                    contentprefrence_id.add(contentPreferenceResponse.getContentPreferenceMasterValues().get(i).getContentPreferenceId());
                }

                /**
                 * Shared Perference Value
                 */
                serviceCall = "memberes";

                // From here the block repeats contentUpdateValue; the two must read the same keys
                // to stay consistent.
                charityPhoto.clear();

                charityName.clear();

                description.clear();

                charityID.clear();

                contentpref_map.clear();
                content_updateId.clear();
                content_updaterate.clear();
                contents.clear();
                contents_mapid.clear();

                // Missing keys read as null or 0, and an absent count gives empty lists.
                int size = sharedpreferences.getInt("size", 0);
                for (int i = 0; i < size; i++) {
                    charityPhoto.add(sharedpreferences.getString("CHARITYPHOTO" + i, null));
                    charityName.add(sharedpreferences.getString("CHARITYNAME" + i, null));
                    description.add(sharedpreferences.getString("CHARITABOUT" + i, null));
                    charityID.add(sharedpreferences.getInt("CHARITYID" + i, 0));
                }

                int contentsize = sharedpreferences.getInt("contentsize", 0);
                for (int i = 0; i < contentsize; i++) {
                    contentpref_map.add(sharedpreferences.getInt("CONTENTMAPINGID" + i, 0));
                    content_updateId.add(sharedpreferences.getInt("CONTENTKEY" + i, 0));
                    content_updaterate.add(sharedpreferences.getInt("CONTENTRATING" + i, 0));
                    // Example: stored keys 5 and 5 with ratings 3 and 4 leave contents as {5=4},
                    // while content_updaterate holds [3, 4].
                    contents.put(sharedpreferences.getInt("CONTENTKEY" + i, 0), sharedpreferences.getInt("CONTENTRATING" + i, 0));
                    contents_mapid.put(sharedpreferences.getInt("CONTENTKEY" + i, 0), sharedpreferences.getInt("CONTENTMAPINGID" + i, 0));
                }
                break;
            case "getVideoBund":
                AdvVideoAmountTransactionResponse advVideoAmountTransactionResponse = (AdvVideoAmountTransactionResponse) response;
                // Hands the parsed fund response to the helper, then hides the progress bar, as
                // the memberes and default branches also do.
                sharedPreferenceHelper.saveFunds(advVideoAmountTransactionResponse);
                progresGone();
                break;
            case "memberes":

                MemberMasterResponse memberMasterResponse = (MemberMasterResponse) response;
                // Passes the member master response to the helper; this branch is reached once the
                // contents branch has set the tag.
                sharedPreferenceHelper.editSharedPref(memberMasterResponse);
                progresGone();
                break;
            default:
                progresGone();
        }
    }

    /**
     * Leaves serviceCall as it is, so its response is read as member data only while the tag holds
     * "memberes".
     */
    private void memberMasterValues() {
        MemberMasterRequest request = geMemberMasterRequest();
        // The URL stops at the parameter name; the request object goes to sendRequest separately,
        // with Volley's GET method.
        setUrl(BASE + "get?requestParam=");
        sendRequest(request, Request.Method.GET);
    }

    /**
     * Asks for the member record by user name, sending the stored user name, session id and
     * region; any value not stored goes as null.
     */
    private MemberMasterRequest geMemberMasterRequest() {
        MemberMasterRequest request = new MemberMasterRequest();
        request.setUserName(UserName);
        request.setSessionId(SessionId);
        request.setMemberMasterRequestType(MemberMasterRequestType.GET_MEMBER_MASTER_BY_USER_NAME);
        request.setRequestType(RequestType.MEMBER_MASTER);
        request.setRegionName(sharedpreferences.getString("regionname", null));
        request.setDeviceType(ServiceConstants.deviceType);
        return request;
    }


    /**
     * Unlike the other builders, it sends no user name or session id: only the GET_ALL type, the
     * region and the device type.
     */
    private ContentPreferenceMasterRequest getContentPreferenceMasterRequest() {
        ContentPreferenceMasterRequest request = new ContentPreferenceMasterRequest();
        request.setContentPreferenceRequestType(ContentPreferenceRequestType.GET_ALL);
        request.setRequestType(RequestType.CONTENT_PREFERENCE_MASTER);
        request.setRegionName(sharedpreferences.getString("regionname", null));
        request.setDeviceType(ServiceConstants.deviceType);
        return request;
    }

    /**
     * To get Content Preference
     */
    private void getContent() {
        ContentPreferenceMasterRequest request = getContentPreferenceMasterRequest();
        setUrl(BASE + "get?requestParam=");
        // Does not set serviceCall, so it relies on the "contents" value it holds before the first
        // request.
        sendRequest(request, Request.Method.GET);
    }


    /**
     * To get My Video Fund
     */
    private void getVideoFund() {
        // Set before sending, so parseResponseValue reads the reply as a fund response.
        serviceCall = "getVideoBund";
        AdvVideoAmountTransactionRequest request = getAdvVideoAmountTransactionRequest();
        setUrl(BASE + "get?requestParam=");
        sendRequest(request, Request.Method.GET);
    }


    /**
     * Identifies the member by memberId, which is 0 if none was stored, together with the user
     * name and session id.
     */
    private AdvVideoAmountTransactionRequest getAdvVideoAmountTransactionRequest() {
        AdvVideoAmountTransactionRequest request = new AdvVideoAmountTransactionRequest();
        request.setRequestType(RequestType.ADV_VIDEO_AMOUNT_TRANSACTION);
        request.setAdvVideoAmountTransactionHeaderRequestType(AdvVideoAmountTransactionHeaderRequestType.GET_FUNDS);
        request.setMemberId(memberId);
        request.setUserName(UserName);
        request.setSessionId(SessionId);
        request.setRegionName(sharedpreferences.getString("regionname", null));
        request.setDeviceType(ServiceConstants.deviceType);
        return request;
    }

    private void winnersYear() {
        serviceCall = "winners";
        SweepStakesWinnersListRequest request = getSweepStakesWinnersListRequest();
        setUrl(BASE + "get?requestParam=");
        sendRequest(request, Request.Method.GET);
    }

    /**
     * Asks for the list of years, with the same user name, session id and region fields as the
     * member request.
     */
    private SweepStakesWinnersListRequest getSweepStakesWinnersListRequest() {
        SweepStakesWinnersListRequest request = new SweepStakesWinnersListRequest();
        request.setUserName(UserName);
        request.setSessionId(SessionId);
        request.setRequestType(RequestType.SWEEP_STACKES_WINNERS_LIST);
        request.setSweepStakesWinnersListRequestType(SweepStakesWinnersListRequestType.GET_LIST_OF_YEARS);
        request.setRegionName(sharedpreferences.getString("regionname", null));
        request.setDeviceType(ServiceConstants.deviceType);
        return request;
    }

    /**
     * CLEAR_TOP closes any activities above an existing AdvVideoActivity in the task. The View
     * parameter gives this method the signature a layout's onClick attribute needs.
     */
    public void doVideo(View view) {
        Intent intent = new Intent(TabActivity.this, AdvVideoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Must follow startActivity directly so that the slide animations replace the default
        // transition.
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back action with a confirmation; "no" has no listener and only
        // closes the dialog.
        new AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("Welmeza")
                .setMessage("Are you sure Close?")
                .setPositiveButton("yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent intent = new Intent(TabActivity.this, LoginActivity.class);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        // Terminates the process's VM straight after the login screen is
                        // requested.
                        System.exit(0);
                    }
                })
                .setNegativeButton("no", null)
                .show();
    }

    public void continueWatchIntent() {
        // Starts the video screen without the flags doVideo sets, using the same slide transition.
        Intent intent1 = new Intent(TabActivity.this, AdvVideoActivity.class);
        startActivity(intent1);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    /**
     * Set Progress bar Visible
     */
    private void progres() {
        LinearLayout progress_barr = (LinearLayout) findViewById(R.id.progress_barr);
        progress_barr.setVisibility(View.VISIBLE);
    }

    /**
     * Set Progress bar gone
     */
    private void progresGone() {
        // Looks the bar up on each call; updateUI calls this at the end of the member, fund and
        // default branches.
        LinearLayout progress_barr = (LinearLayout) findViewById(R.id.progress_barr);
        progress_barr.setVisibility(View.GONE);
    }

    /**
     * Copies stored charity and content data into the static collections, clearing all nine first
     * so that a reload never appends to old entries. Keys are numbered by index: with "size" 2 it
     * reads CHARITYPHOTO0 and CHARITYPHOTO1, and the same pattern holds for the other keys.
     */
    private void contentUpdateValue() {
        charityPhoto.clear();
        charityName.clear();
        description.clear();
        charityID.clear();
        contentpref_map.clear();
        content_updateId.clear();
        content_updaterate.clear();
        contents.clear();
        contents_mapid.clear();
        int size = sharedpreferences.getInt("size", 0);
        for (int i = 0; i < size; i++) {
            charityPhoto.add(sharedpreferences.getString("CHARITYPHOTO" + i, null));
            charityName.add(sharedpreferences.getString("CHARITYNAME" + i, null));
            description.add(sharedpreferences.getString("CHARITABOUT" + i, null));
            charityID.add(sharedpreferences.getInt("CHARITYID" + i, 0));
        }

        // contentsize counts the content entries; each index feeds the three lists and both maps,
        // reading the CONTENTKEY value once for each map.
        int contentsize = sharedpreferences.getInt("contentsize", 0);
        for (int i = 0; i < contentsize; i++) {
            contentpref_map.add(sharedpreferences.getInt("CONTENTMAPINGID" + i, 0));
            content_updateId.add(sharedpreferences.getInt("CONTENTKEY" + i, 0));
            content_updaterate.add(sharedpreferences.getInt("CONTENTRATING" + i, 0));
            contents.put(sharedpreferences.getInt("CONTENTKEY" + i, 0), sharedpreferences.getInt("CONTENTRATING" + i, 0));
            contents_mapid.put(sharedpreferences.getInt("CONTENTKEY" + i, 0), sharedpreferences.getInt("CONTENTMAPINGID" + i, 0));
        }
    }
}
