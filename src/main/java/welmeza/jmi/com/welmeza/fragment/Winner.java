/*
 * Shows a grid of sweepstakes winners, one row per week, built from rows cached in
 * SharedPreferences. onCreateView reads the session values and a stored winner error code. With no
 * error code it fills the grid straight from the cache; otherwise it asks the server for the first
 * year in DataFeedService.winnerYears. Requests go out through an anonymous BaseActivity, and the
 * apicall field tells its updateUI whether the reply is a list of years or a page of winners. A
 * page of winners ends up in seven parallel lists that WinnerAdapter renders row by row.
 */
package welmeza.jmi.com.welmeza.fragment;

import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.constant.ServiceConstants;
import welmeza.jmi.com.welmeza.constant.SharedPreferenceHelper;
import welmeza.jmi.com.welmeza.network.DataFeedService;
import welmeza.jmi.com.welmeza.ui.basescreen.BaseActivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.tordevan.welmeza.common.enumconstant.ErrorCode;
import com.tordevan.welmeza.common.enumconstant.RequestType;
import com.tordevan.welmeza.common.enumconstant.SweepStakesWinnersListRequestType;
import com.tordevan.welmeza.common.request.Page;
import com.tordevan.welmeza.common.request.SweepStakesWinnersListRequest;
import com.tordevan.welmeza.common.response.Response;
import com.tordevan.welmeza.common.response.SweepStakesWinnersListResponse;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

public class Winner extends Fragment{
    private View rootView;

    SharedPreferences sharedpreferences;
    SharedPreferenceHelper sharedPreferenceHelper;
    String UserName;
    String SessionId;
    int memberId;
    BaseActivity baseActivity;
    SweepStakesWinnersListResponse sweepStakesWinnersListResponsee;
    WinnerAdapter adapter;

    String years;
    ArrayList<Integer> winnersyr = new ArrayList<Integer>();
    private int selectedItem = 1;
    int size;
    int sizeinc;
    TextView text;
    long posid;
    /**
     * winnersYear sets this to "getYear" and winnerList sets it to "getYeardata" before sending.
     * updateUI only compares it with "getYear" to pick its branch, so it must be set before
     * sendRequest is called.
     */
    String apicall = "";
    int mAlreadySelect;
    LinearLayout progress_bar;

    private View frootView;
    private GridViewWithHeaderAndFooter mGridView;
    private String str_lastname = "";
    private String str_firstname = "";
    private String str_city = "";
    private String str_state = "";

    /**
     * These seven lists run in parallel: index i in each one belongs to the same winner row.
     * fillWinnersData fills them together, and WinnerAdapter reads them at the same position.
     */
    private ArrayList<Long> mDate = new ArrayList<Long>();
    private ArrayList<String> mFname = new ArrayList<String>();
    private ArrayList<String> mLname = new ArrayList<String>();
    private ArrayList<String> mCity = new ArrayList<String>();
    private ArrayList<String> mState = new ArrayList<String>();
    private ArrayList<String> mZip = new ArrayList<String>();
    private ArrayList<Integer> mWeek = new ArrayList<Integer>();
    GridView grid_items, mGridViews;

    Handler handler = new Handler();


    /**
     * Sent as the page number of each year request. A non-zero value also makes the grid stack its
     * rows from the bottom in updateUI.
     */
    int pageNo = 0;
    int pages = 0;
    /**
     * Read from the "WINNER_ERROR" preference. A non-zero value makes onCreateView fetch winners
     * from the server instead of showing only the cached rows.
     */
    int mWErrorCode = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.winners_list_activity, container, false);
        mGridView =  (GridViewWithHeaderAndFooter) rootView.findViewById(R.id.grid_view);


        progress_bar =(LinearLayout) rootView.findViewById(R.id.progress_bar_pro);

        sharedpreferences = getActivity().getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF),
                Context.MODE_MULTI_PROCESS);
        sharedPreferenceHelper=new SharedPreferenceHelper(getActivity().getApplicationContext());
        // The username, session id and member id read here go into every request built below. When
        // they are missing, they come back as null or 0.
        UserName = sharedpreferences.getString(getString(R.string.USERNAME),null);
        SessionId = sharedpreferences.getString(getString(R.string.SESSIONID),null);
        memberId = sharedpreferences.getInt(getString(R.string.MEMBERID),0);
        mWErrorCode = sharedpreferences.getInt("WINNER_ERROR",0);

        posid = 0;


        // This instance serves only as the network helper. winnerList and winnersYear set its URL
        // and call sendRequest. Its parseResponseValue decodes a reply JSON object with Gson and
        // hands the result to updateUI.
        baseActivity = new BaseActivity() {

            @Override
            public void doRequest(View v) {

            }

            @Override
            public void parseResponseValue(JSONObject object) {

                // Both branches decode the reply the same way. The apicall value only changes what
                // updateUI does with the result.
                if (Winner.this.apicall.equals("getYear")) {
                    SweepStakesWinnersListResponse sweepStakesWinnersListResponse = getGson().fromJson(object.toString(), SweepStakesWinnersListResponse.class);

                    setResponse(sweepStakesWinnersListResponse);
                    updateUI(getResponse());
                } else {

                    SweepStakesWinnersListResponse sweepStakesWinnersListResponse = getGson().fromJson(object.toString(), SweepStakesWinnersListResponse.class);

                    setResponse(sweepStakesWinnersListResponse);
                    updateUI(getResponse());
                }


            }

            @Override
            public void updateUI(Response response) {

                if (Winner.this.apicall.equals("getYear")) {
                    // The list is cleared first, so a second year reply replaces the earlier years
                    // instead of adding to them.
                    Winner.this.winnersyr.clear();
                    SweepStakesWinnersListResponse sweepStakesWinnersListResponse = (SweepStakesWinnersListResponse) response;

                    for (int i = 0; i < sweepStakesWinnersListResponse.getSweepStakesWinnersListValue().getListOfYears().size(); i++) {
                        Winner.this.winnersyr.add(sweepStakesWinnersListResponse.getSweepStakesWinnersListValue().getListOfYears().get(i));
                    }
                }else{
                    sweepStakesWinnersListResponsee = (SweepStakesWinnersListResponse) response;
                    // A reply with NO_RECORD_FOUND_FOR_GIVEN_YEAR leaves the cached rows and the
                    // grid as they were.
                    if(sweepStakesWinnersListResponsee.getErrorCode() != ErrorCode.NO_RECORD_FOUND_FOR_GIVEN_YEAR.getErrorCode()) {
                        // Stores the reply's rows, which fillWinnersData then reads back into mDate
                        // and the other lists held by this fragment.
                        sharedPreferenceHelper.saveWinnerList(sweepStakesWinnersListResponsee);
                        fillWinnersData();

                        adapter = new WinnerAdapter(Winner.this.getActivity(), mDate, mFname, mLname, mCity, mState, mZip, mWeek);
                        mGridView.setAdapter(adapter);
                        // The first page (pageNo 0) keeps the default top-down order.
                        if (pageNo != 0) {
                            mGridView.setStackFromBottom(true);
                        }
                    }
                }
            }

        };

        // With an error code stored, the first year in DataFeedService.winnerYears is loaded; if
        // that list is empty, nothing is requested and the grid stays empty.
        if(mWErrorCode != 0){
            if(DataFeedService.winnerYears.size() != 0)
                winnerList(DataFeedService.winnerYears.get(0));
        }else {
            // Without a stored error code, no request is sent and the grid shows only the cached
            // rows.
            fillWinnersData();
        }


        return rootView;
    }

    private void setGridViewHeaderAndFooter() {
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.footer_contacts, null, false);
        mGridView.addFooterView(footerView);
    }

    /**
     * The year is recorded in mAlreadySelect, and apicall is set before sending, so the reply
     * takes the winners-page branch in updateUI.
     */
    private void winnerList(int year) {
        mAlreadySelect = year;
        apicall = "getYeardata";
        SweepStakesWinnersListRequest sweepStakesWinnersListRequest = getSweepStakesWinnersListRequest(year);

        baseActivity.setUrl(BaseActivity.BASE + "get?requestParam=");
        baseActivity.sendRequest(sweepStakesWinnersListRequest, Request.Method.GET);


    }

    private void winnersYear() {
        apicall = "getYear";
        SweepStakesWinnersListRequest sweepStakesWinnersListRequest = getSweepStakesWinnersListRequest();

        baseActivity.setUrl(BaseActivity.BASE + "get?requestParam=");
        baseActivity.sendRequest(sweepStakesWinnersListRequest, Request.Method.GET);


    }

    /**
     * Builds a paged request for one year: page pageNo with 50 rows, using the session values from
     * onCreateView. The region name is taken from the "regionname" preference and is null when
     * that preference is unset.
     */
    private SweepStakesWinnersListRequest getSweepStakesWinnersListRequest(int year) {

        SweepStakesWinnersListRequest sweepStakesWinnersListRequest = new SweepStakesWinnersListRequest();
        Page page = new Page();
        page.setPageNo(pageNo);
        page.setPageSize(50);

        sweepStakesWinnersListRequest.setUserName(UserName);
        sweepStakesWinnersListRequest.setSessionId(SessionId);
        sweepStakesWinnersListRequest.setMemberId(memberId);
        sweepStakesWinnersListRequest.setYear(year);
        sweepStakesWinnersListRequest.setRequestType(RequestType.SWEEP_STACKES_WINNERS_LIST);
        sweepStakesWinnersListRequest.setSweepStakesWinnersListRequestType(SweepStakesWinnersListRequestType.GET_BY_YEAR_WITH_PAGE);
        sweepStakesWinnersListRequest.setPage(page);
        sweepStakesWinnersListRequest.setRegionName(sharedpreferences.getString("regionname",null));
        sweepStakesWinnersListRequest.setDeviceType(ServiceConstants.deviceType);
        return sweepStakesWinnersListRequest;

    }

    /**
     * The year-list request carries no member id, year or page, only the session, region and
     * device values.
     */
    private SweepStakesWinnersListRequest getSweepStakesWinnersListRequest() {

        SweepStakesWinnersListRequest sweepStakesWinnersListRequest = new SweepStakesWinnersListRequest();


        sweepStakesWinnersListRequest.setUserName(UserName);
        sweepStakesWinnersListRequest.setSessionId(SessionId);
        sweepStakesWinnersListRequest.setRequestType(RequestType.SWEEP_STACKES_WINNERS_LIST);
        sweepStakesWinnersListRequest.setSweepStakesWinnersListRequestType(SweepStakesWinnersListRequestType.GET_LIST_OF_YEARS);
        sweepStakesWinnersListRequest.setRegionName(sharedpreferences.getString("regionname",null));
        sweepStakesWinnersListRequest.setDeviceType(ServiceConstants.deviceType);
        return sweepStakesWinnersListRequest;

    }

    /**
     * Builds a year adapter over DataFeedService.winnerYears. The first row and the row whose
     * position equals posid are drawn in the accent colour, all others in black.
     */
    private void setupSimpleList(final long posid) {
        ArrayAdapter<Integer> arrayAdapter = new ArrayAdapter<Integer>(getActivity(), android.R.layout.simple_list_item_1,
                android.R.id.text1, DataFeedService.winnerYears) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                View view = super.getView(position, convertView, parent);

                text = (TextView) view.findViewById(android.R.id.text1);

                // The row position is stored as the view id, so the comparison with posid below
                // matches on position.
                text.setId(position);

                if (position == 0) {
                    text.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.colorAccent));
                }

                // highlight the selected year, all others in black
                if (text.getId() == posid) {
                    text.setTextColor(getActivity().getApplicationContext().getResources().getColor(R.color.colorAccent));
                } else

                {
                    text.setTextColor(Color.parseColor("#000000"));
                }


                return view;
            }
        };


    }

    // fill the winner rows from the cached preferences
    private void fillWinnersData() {
        mDate.clear();
        mFname.clear();
        mLname.clear();
        mCity.clear();
        mState.clear();
        mZip.clear();
        mWeek.clear();


            // WINNER_SIZE gives the row count. When it is not stored it is 0, the lists stay empty
            // and the grid shows no rows. Each row's values sit under keys with the row index
            // appended, for example row 2's first name under WINNER_FNAME2.
            int mSize = sharedpreferences.getInt("WINNER_SIZE",0);

            for (int i = 0; i < mSize; i++) {
                mDate.add(sharedpreferences.getLong("WINNER_DATE" + i,0));
                mFname.add(sharedpreferences.getString("WINNER_FNAME" + i, null));
                mLname.add(sharedpreferences.getString("WINNER_LNAME" + i, null));
                mCity.add(sharedpreferences.getString("WINNER_CITY" + i, null));
                mState.add(sharedpreferences.getString("WINNER_STATE" + i, null));
                mZip.add(sharedpreferences.getString("WINNER_ZIP" + i, null));
                mWeek.add(sharedpreferences.getInt("WINNER_WEAK" + i,0));
            }

        // The adapter gets the fragment's own list objects, so a later refill of these lists
        // changes what it shows.
        adapter = new WinnerAdapter(getActivity(), mDate, mFname, mLname, mCity, mState, mZip, mWeek);
        mGridView.setAdapter(adapter);
    }

    /**
     * Holds the seven TextViews of one winners_items row. It is stored as the row view's tag, so a
     * recycled row skips the findViewById lookups.
     */
    class ViewHolder {
        TextView week, f_name, l_name, city, state, zip, date;
    }

    public class WinnerAdapter extends BaseAdapter {
        private LayoutInflater mInflater;
        ArrayList<Long> mDate;
        ArrayList<String> mFname;
        ArrayList<String> mLname;
        ArrayList<String> mCity;
        ArrayList<String> mState;
        ArrayList<String> mZip;
        ArrayList<Integer> mWeek;
        ViewHolder holder;
        String dateText;

        /**
         * Keeps references to the lists passed in rather than copies of them.
         */
        public WinnerAdapter(final Context context, ArrayList<Long> mDate, ArrayList<String> mFname, ArrayList<String> mLname, ArrayList<String> mCity, ArrayList<String> mState, ArrayList<String> mZip, ArrayList<Integer> mWeek) {
            mInflater = (LayoutInflater) (getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            this.mDate = mDate;
            this.mFname = mFname;
            this.mLname = mLname;
            this.mCity = mCity;
            this.mState = mState;
            this.mZip = mZip;
            this.mWeek = mWeek;
        }

        @Override
        public int getCount() {
            // The row count comes from mDate alone. The other six lists must be at least as long,
            // since getView indexes them all by the same position.
            return mDate.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row view is inflated only when none is offered for reuse. Otherwise its holder
            // is taken back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.winners_items, null);

                holder.week = (TextView) convertView.findViewById(R.id.week);
                holder.f_name = (TextView) convertView.findViewById(R.id.f_name);
                holder.l_name = (TextView) convertView.findViewById(R.id.l_name);
                holder.city = (TextView) convertView.findViewById(R.id.city);
                holder.state = (TextView) convertView.findViewById(R.id.satate);
                holder.zip = (TextView) convertView.findViewById(R.id.zip);
                holder.date = (TextView) convertView.findViewById(R.id.date);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // A null or 0 timestamp leaves the date empty. Otherwise it is shown as MM/dd/yyyy in
            // New York time. For example, 86400000 is midnight of 2 January 1970 UTC, which is
            // 19:00 on 1 January in New York, so the view shows "(01/01/1970)".
            if(mDate.get(position) != null && mDate.get(position) != 0){

                long val = mDate.get(position);
                Date date = new Date(val);

                SimpleDateFormat df2 = new SimpleDateFormat("MM/dd/yyyy");
                df2.setTimeZone(TimeZone.getTimeZone("America/New_York"));
                dateText = df2.format(date);
                holder.date.setText("("+dateText+")");
            }else{
                holder.date.setText("");
            }

            // For example, a week value of 3 gives "Week 3: ".
            holder.week.setText("Week " + String.valueOf(mWeek.get(position)) + ": ");


            // A null or empty first or last name shows as nothing.
            str_firstname = mFname.get(position) == null ? "" : mFname.get(position);
            // Only the first letter of the last name is kept. It is upper-cased below to form an
            // initial.
            str_lastname = mLname.get(position) == null || mLname.get(position).isEmpty() ? "" : mLname.get(position).substring(0,1);
            // Concatenating with "" turns a null value into the text "null", which is why the
            // checks below compare against "null" as well as the empty string.
            str_city = "" + mCity.get(position);
            str_state = "" + mState.get(position);

            // The first letter of the first name is upper-cased and the rest is kept. For example,
            // "john" and "smith" give "John S.", and an empty first and last name give " .".
            String fName = str_firstname.isEmpty() ? "" : str_firstname.substring(0, 1).toUpperCase()+str_firstname.substring(1);
            String lName = str_lastname.toUpperCase();

            holder.f_name.setText(fName+" "+lName+".");
            // The zip view is used as the comma between city and state. It is set only when both
            // city and state are present: "Austin" with state "TX" shows "Austin", ",", "TX",
            // while "Austin" with no state shows just "Austin".
            if(str_city != null && !str_city.equals("null") && !str_city.equals("")) {
                holder.city.setText(str_city);
                if(str_state != null && !str_state.equals("null") && !str_state.equals("")) {
                    holder.zip.setText(",");
                }else {
                    holder.zip.setText("");
                }
            }else{
                holder.city.setText("");
                holder.zip.setText("");
            }
            // A missing state clears the zip view as well, so no comma is left behind when only
            // the city is shown.
            if(str_state != null && !str_state.equals("null") && !str_state.equals("")) {
                holder.state.setText(str_state);
            }else {
                holder.state.setText("");
                holder.zip.setText("");
            }
            return convertView;
        }
    }

}
