/*
 * Fetches reference data from the server on the service's worker thread and stores the results for
 * the rest of the app. A caller queues an intent with a numeric type through startActionUserFeed.
 * onHandleIntent reads the type, builds an anonymous BaseActivity to send the request and receive
 * its reply, and runs one of four senders. Each sender builds a request object from values kept in
 * the app's shared preferences and sends it with GET to the same get endpoint under BASE. Replies
 * come back to parseResponseValue, which turns the JSON into a typed response, and updateUI then
 * keeps it: winner years go into the static winnerYears list, and charity details and the winner
 * list are saved through SharedPreferenceHelper. A content reply is saved at once and then
 * triggers a charity request, so type 1 fetches both.
 */
package welmeza.jmi.com.welmeza.network;

import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.constant.ServiceConstants;
import welmeza.jmi.com.welmeza.constant.SharedPreferenceHelper;
import welmeza.jmi.com.welmeza.ui.basescreen.BaseActivity;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.tordevan.welmeza.common.enumconstant.CharityMasterRequestType;
import com.tordevan.welmeza.common.enumconstant.ContentPreferenceRequestType;
import com.tordevan.welmeza.common.enumconstant.RequestType;
import com.tordevan.welmeza.common.enumconstant.SweepStakesWinnersListRequestType;
import com.tordevan.welmeza.common.request.CharityMasterRequest;
import com.tordevan.welmeza.common.request.ContentPreferenceMasterRequest;
import com.tordevan.welmeza.common.request.Page;
import com.tordevan.welmeza.common.request.SweepStakesWinnersListRequest;
import com.tordevan.welmeza.common.response.CharityMasterResponse;
import com.tordevan.welmeza.common.response.ContentPreferenceResponse;
import com.tordevan.welmeza.common.response.Response;
import com.tordevan.welmeza.common.response.SweepStakesWinnersListResponse;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class DataFeedService extends IntentService {
    /**
     * Login values read from preferences by the two winner-list builders; each is null when
     * nothing is stored under its key.
     */
    String mUserName , mSessionId;
    Response mResponse;

    /**
     * Member id from preferences, 0 when absent; only the paged winner-list request sends it.
     */
    int mMemberId;
    /**
     * Application context saved by startActionUserFeed and read by the reply callbacks when they
     * build a SharedPreferenceHelper; being static, it is shared by every instance of the service.
     */
    private static Context mContext;
    /**
     * Type of the intent now being handled, copied from the "mApiType" extra; it picks which
     * sender runs.
     */
    private int mApiType;

    SharedPreferences mSharedPreferences;
    private static final String TAG = DataFeedService.class.getName();
    /**
     * Years from the latest winner-years reply, cleared and refilled on each one; being public and
     * static, it outlives the service instance that filled it.
     */
    public static ArrayList<Integer> winnerYears = new ArrayList<>();
    private SweepStakesWinnersListResponse mSweepStakesWinnersListResponse;
    /**
     * Sends the request and receives the reply for the current intent; a new one is built on every
     * onHandleIntent call.
     */
    BaseActivity baseActivity;
    public  String mBase = null;
    /**
     * Replaced with a new helper each time a reply is saved.
     */
    private SharedPreferenceHelper sharedPreferenceHelper;
    /**
     * Starts this service for the given API type
     * (0 = winner years, 1 = content, 2 = charity, 3 = winner list).
     *
     * @see IntentService
     */


    public static void startActionUserFeed(Context context, String param1, String param2,int apiType) {
        // The type travels in the intent, so each queued intent sends and parses its own request.
        // Only the application context is kept, so no started activity is held.
        Intent intent = new Intent(context, DataFeedService.class);
        // Read back in onHandleIntent under the same key; an intent without it is treated as type
        // 0.
        intent.putExtra("mApiType", apiType);
        context.startService(intent);
        mContext = context.getApplicationContext();
    }

    /**
     * IntentService needs a no-argument constructor; the name passed to super is used to name the
     * worker thread.
     */
    public DataFeedService() {
        super("DataFeedService");
    }

    /**
     * Runs on the worker thread, one queued intent at a time. A fresh handler object is built per
     * intent, so each reply reaches an object whose own copy of the type matches the request it
     * sent.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        Volley.newRequestQueue(this);
        // A missing extra yields 0, the winner-years fetch.
        mApiType = intent.getIntExtra("mApiType", 0);

        // The anonymous subclass is used only for BaseActivity's request and parsing methods; it
        // is not started as an activity here, and doRequest stays empty.
        baseActivity = new BaseActivity() {
            // This intent's type, kept with the object that receives its replies, so a later
            // intent cannot change how they are parsed.
            int mApiType = DataFeedService.this.mApiType;

            @Override
            public void parseResponseValue(JSONObject response) {
                // Switches on the inner copy of the type, which case 1 changes to 2, so one object
                // parses a content reply and then a charity reply in turn.
                switch (mApiType)
                {
                    // Years and the winner list both arrive as SweepStakesWinnersListResponse;
                    // only the type tells updateUI which part to keep.
                    case 0: // winner years
                        mSweepStakesWinnersListResponse = getGson().fromJson(response.toString(), SweepStakesWinnersListResponse.class);
                        setResponse(mSweepStakesWinnersListResponse);
                        updateUI(getResponse());
                        break;

                    case 1: // content preferences
                        // Saved here rather than in updateUI, which has no case for type 1.
                        ContentPreferenceResponse contentPreferenceResponse = getGson().fromJson(response.toString(), ContentPreferenceResponse.class);
                        setResponse(contentPreferenceResponse);
                        sharedPreferenceHelper = new SharedPreferenceHelper(DataFeedService.mContext.getApplicationContext());
                        sharedPreferenceHelper.contentRatingList(contentPreferenceResponse);
                        // Chains the charity fetch after content through this same object, with its
                        // type set to 2 first, so the reply to that second request is parsed as a
                        // charity response.
                        mApiType = 2;
                        // No setUrl call comes before this send, so it goes to the get endpoint
                        // that getContent set on this same object.
                        sendRequest(getCharityMasterRequest(), Request.Method.GET); // calls charity method after getting content.
                        break;
                    case 2: // charity
                        CharityMasterResponse charityMasterResponse = getGson().fromJson(response.toString(), CharityMasterResponse.class);
                        setResponse(charityMasterResponse);
                        updateUI(getResponse());
                        break;
                    case 3: // winner list
                        mSweepStakesWinnersListResponse = getGson().fromJson(response.toString(), SweepStakesWinnersListResponse.class);
                        setResponse(mSweepStakesWinnersListResponse);
                        updateUI(getResponse());
                        break;
                }

            }

            @Override
            public void updateUI(Response mResponse) {
                // Type 1 never calls this method, so it has no case here.
                switch (mApiType)
                {
                    case 0: // winner years
                        // Clearing first means the list holds only the latest reply's years; for
                        // example, a reply listing three years leaves exactly three entries,
                        // whatever was there before.
                        winnerYears.clear();
                        mSweepStakesWinnersListResponse = (SweepStakesWinnersListResponse) mResponse;
                        for(int i=0;i<mSweepStakesWinnersListResponse.getSweepStakesWinnersListValue().getListOfYears().size();i++) {
                            winnerYears.add(mSweepStakesWinnersListResponse.getSweepStakesWinnersListValue().getListOfYears().get(i));
                        }
                        break;
                    case 2: // charity
                        CharityMasterResponse charityMasterResponse = (CharityMasterResponse) mResponse;
                        // This object is never attached as an activity, so the service's saved
                        // application context is used to reach preferences.
                        sharedPreferenceHelper =new SharedPreferenceHelper(DataFeedService.mContext.getApplicationContext());
                        sharedPreferenceHelper.saveCharityDetails(charityMasterResponse);
                        break;

                    case 3: // winner list
                        mSweepStakesWinnersListResponse = (SweepStakesWinnersListResponse) mResponse;
                        // Saves the first page of winners that winnerList asked for.
                        sharedPreferenceHelper =new SharedPreferenceHelper(DataFeedService.mContext.getApplicationContext());
                        sharedPreferenceHelper.saveWinnerList(mSweepStakesWinnersListResponse);
                        break;
                }

            }

            @Override
            public void doRequest(View v) {

            }
        };

        // Types outside 0 to 3 send no request, though the handler object above is still built.
        switch (mApiType)
        {
            case 0:
                winnersYear();
                break;
            case 1:
                getContent();
                break;
            case 2:
                getCharity();
                break;
            case 3:
                winnerList();
                break;
        }

    }

    /**
     * Asks for the list of years through the unpaged builder, so no member id or page is sent.
     */
    private void winnersYear() {
        SweepStakesWinnersListRequest mSweepStakesWinnersListRequest = getSweepStakesWinnersListRequest();
        // Each sender sets the URL before sending, because the handler object is new for every
        // intent.
        baseActivity.setUrl(baseActivity.BASE + "get?requestParam=");
        baseActivity.sendRequest(mSweepStakesWinnersListRequest, Request.Method.GET);

    }
    /**
     * get content preference request.
     */

    private void getContent() {
        ContentPreferenceMasterRequest contentPreferenceMasterRequest = getContentPreferenceMasterRequest();
        baseActivity.setUrl(baseActivity.BASE + "get?requestParam=");
        baseActivity.sendRequest(contentPreferenceMasterRequest, Request.Method.GET);
    }
    /**
     * get charity  request.
     */

    private void getCharity() {
        // Sets the type so the reply to this request goes through the charity branches.
        mApiType = 2;
        CharityMasterRequest charityMasterRequest = getCharityMasterRequest();
        baseActivity.setUrl(baseActivity.BASE + "get?requestParam=");
        baseActivity.sendRequest(charityMasterRequest, Request.Method.GET);
    }
    /**
     * get winner list  request.
     */
    private void winnerList() {
        // Uses the paged builder: the first page of all winners, 15 per page.
        SweepStakesWinnersListRequest mSweepStakesWinnersListRequest = getSweepStakesWinnersListRequest(0);
        baseActivity.setUrl(baseActivity.BASE + "get?requestParam=");
        baseActivity.sendRequest(mSweepStakesWinnersListRequest, Request.Method.GET);
    }

    /**
     * Builds the years request from the stored login, region and device type.
     */
    private SweepStakesWinnersListRequest getSweepStakesWinnersListRequest(){
        // Reloaded on each call; MODE_MULTI_PROCESS makes Android re-read the file if another
        // process has changed it.
        mSharedPreferences = getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF), MODE_MULTI_PROCESS);
        mUserName = mSharedPreferences.getString(getString(R.string.USERNAME), null);
        mSessionId = mSharedPreferences.getString(getString(R.string.SESSIONID), null);
        // Kept in the field, but this request does not carry it.
        mMemberId = mSharedPreferences.getInt(getString(R.string.MEMBERID), 0);

        SweepStakesWinnersListRequest mSweepStakesWinnersListRequest = new SweepStakesWinnersListRequest();
        mSweepStakesWinnersListRequest.setUserName(mUserName);
        mSweepStakesWinnersListRequest.setSessionId(mSessionId);
        mSweepStakesWinnersListRequest.setRequestType(RequestType.SWEEP_STACKES_WINNERS_LIST);
        mSweepStakesWinnersListRequest.setSweepStakesWinnersListRequestType(SweepStakesWinnersListRequestType.GET_LIST_OF_YEARS);
        // Region under the literal key "regionname"; null if it was never saved.
        mSweepStakesWinnersListRequest.setRegionName(mSharedPreferences.getString("regionname",null));
        mSweepStakesWinnersListRequest.setDeviceType(ServiceConstants.deviceType);

        return mSweepStakesWinnersListRequest;
    }
    /**
     * The content request carries no login values, only its two types, region and device type.
     */
    private ContentPreferenceMasterRequest getContentPreferenceMasterRequest(){
        mSharedPreferences = getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF), MODE_MULTI_PROCESS);
        ContentPreferenceMasterRequest contentPreferenceMasterRequest = new ContentPreferenceMasterRequest();
        contentPreferenceMasterRequest.setContentPreferenceRequestType(ContentPreferenceRequestType.GET_ALL);
        contentPreferenceMasterRequest.setRequestType(RequestType.CONTENT_PREFERENCE_MASTER);
        contentPreferenceMasterRequest.setRegionName(mSharedPreferences.getString("regionname",null));
        contentPreferenceMasterRequest.setDeviceType(ServiceConstants.deviceType);

        return contentPreferenceMasterRequest;
    }
    /**
     * Used both for a direct type 2 fetch and as the follow-up request after a content reply.
     */
    private CharityMasterRequest getCharityMasterRequest(){
        mSharedPreferences = getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF), MODE_MULTI_PROCESS);
        CharityMasterRequest charityMasterRequest = new CharityMasterRequest();
        charityMasterRequest.setCharityMasterRequestType(CharityMasterRequestType.GET_CHARITY_DETAILS);
        charityMasterRequest.setRequestType(RequestType.CHARITY_MASTER);
        charityMasterRequest.setRegionName(mSharedPreferences.getString("regionname", null));
        charityMasterRequest.setDeviceType(ServiceConstants.deviceType);

        return charityMasterRequest;
    }

    /**
     * Paged variant for the full winner list; unlike the years request it also sends the member id
     * and a page.
     */
    private SweepStakesWinnersListRequest getSweepStakesWinnersListRequest(int years){
        mSharedPreferences = getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF), MODE_MULTI_PROCESS);
        mUserName = mSharedPreferences.getString(getString(R.string.USERNAME), null);
        mSessionId = mSharedPreferences.getString(getString(R.string.SESSIONID), null);
        mMemberId = mSharedPreferences.getInt(getString(R.string.MEMBERID), 0);

        SweepStakesWinnersListRequest mSweepStakesWinnersListRequest = new SweepStakesWinnersListRequest();
        Page page = new Page();
        // Pages are numbered from 1 here; this class only ever asks for the first 15 winners.
        page.setPageNo(1);
        page.setPageSize(15);

        mSweepStakesWinnersListRequest.setUserName(mUserName);
        mSweepStakesWinnersListRequest.setSessionId(mSessionId);
        mSweepStakesWinnersListRequest.setMemberId(mMemberId);
        mSweepStakesWinnersListRequest.setRequestType(RequestType.SWEEP_STACKES_WINNERS_LIST);
        mSweepStakesWinnersListRequest.setSweepStakesWinnersListRequestType(SweepStakesWinnersListRequestType.GET_ALL);
        mSweepStakesWinnersListRequest.setPage(page);
        mSweepStakesWinnersListRequest.setRegionName(mSharedPreferences.getString("regionname",null));
        mSweepStakesWinnersListRequest.setDeviceType(ServiceConstants.deviceType);

        return mSweepStakesWinnersListRequest;
    }
}
