/*
 * Shows one rating row per content preference and sends each rating the user changes to the
 * server. Names and ids are copied from TabActivity's static lists into two parallel lists that
 * RatingAdapter reads by position. Stored ratings and mapping ids come from TabActivity's static
 * maps, keyed by preference id. The inner BaseActivity sends the PUT request, and a successful
 * reply writes the returned values back into those maps.
 */
package welmeza.jmi.com.welmeza.fragment;

import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.constant.ServiceConstants;
import welmeza.jmi.com.welmeza.constant.SharedPreferenceHelper;
import welmeza.jmi.com.welmeza.ui.TabActivity;
import welmeza.jmi.com.welmeza.ui.basescreen.BaseActivity;
import welmeza.jmi.com.welmeza.util.AppController;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.tordevan.welmeza.common.enumconstant.MemberContentPreferenceMappingRequestType;
import com.tordevan.welmeza.common.enumconstant.RequestType;
import com.tordevan.welmeza.common.request.MemberContentPreferenceMappingRequest;
import com.tordevan.welmeza.common.response.MemberContentPreferenceMappingResponse;
import com.tordevan.welmeza.common.response.Response;
import com.tordevan.welmeza.common.vo.MemberContentPreferenceMappingValue;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Content Preferences tab: one row per content preference that TabActivity loaded, with the
 * member's rating. A rating the member changes is saved at once.
 */
public class ContentPreference extends Fragment {
    private SharedPreferences sharedpreferences;
    private SharedPreferenceHelper sharedPreferenceHelper;
    private BaseActivity baseActivity;
    /**
     * mNames and mIds must keep the same length and order: row i shows mNames[i] and rates the
     * preference whose id is mIds[i].
     */
    private ArrayList<String> mNames = new ArrayList<>();
    private ArrayList<Integer> mIds = new ArrayList<>();
    private RatingAdapter adapter;

    /**
     * TabActivity's list arrives with its reply, and a saved rating with ours, so the rows are
     * rebuilt after each reply.
     */
    private final RequestQueue.RequestFinishedListener<Object> refresh = new RequestQueue.RequestFinishedListener<Object>() {
        @Override
        public void onRequestFinished(Request<Object> request) {
            fillRows();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        // These preferences supply the user name, session id, member id and region that saveRating
        // copies into each request.
        sharedpreferences = getActivity().getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF),
                Context.MODE_MULTI_PROCESS);
        sharedPreferenceHelper = new SharedPreferenceHelper(getActivity().getApplicationContext());

        // Anonymous BaseActivity used only to send the rating and read its reply.
        baseActivity = new BaseActivity() {

            @Override
            public void doRequest(View v) {

            }

            @Override
            public void parseResponseValue(JSONObject object) {
                setResponse(getGson().fromJson(object.toString(), MemberContentPreferenceMappingResponse.class));
                updateUI(getResponse());
            }

            @Override
            public void updateUI(Response response) {
                MemberContentPreferenceMappingResponse mappingResponse = (MemberContentPreferenceMappingResponse) response;
                // A nonzero error code only shows the server's message. The maps stay unchanged,
                // so the next refill redraws the rating held before the change.
                if (mappingResponse.getErrorCode() != 0) {
                    Toast.makeText(ContentPreference.this.getActivity(), mappingResponse.getErrorMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // On success the reply goes to the preference helper, and each returned value
                // overwrites its preference's rating and mapping id, so later rows and requests
                // use the server's values.
                sharedPreferenceHelper.contentRating(mappingResponse);
                for (MemberContentPreferenceMappingValue value : mappingResponse.getMemberContentPreferenceMappingValues()) {
                    TabActivity.contents.put(value.getContentPreferenceId(), value.getMemberRating());
                    TabActivity.contents_mapid.put(value.getContentPreferenceId(), value.getContentMappingId());
                }
            }
        };

        // The adapter wraps mNames itself, so fillRows changes the shown rows by mutating that
        // list. The adapter must exist before fillRows runs, because fillRows calls
        // adapter.notifyDataSetChanged.
        adapter = new RatingAdapter(getActivity(), mNames);
        listView.setAdapter(adapter);
        fillRows();
        // Registered after the first fill. From here on, every request that finishes in the shared
        // queue triggers a refill, not only this fragment's requests.
        AppController.getInstance().getRequestQueue().addRequestFinishedListener(refresh);
        return listView;
    }

    @Override
    public void onDestroyView() {
        // Unregistering here stops refills for a view that no longer exists, and pairs with the
        // registration in onCreateView.
        AppController.getInstance().getRequestQueue().removeRequestFinishedListener(refresh);
        super.onDestroyView();
    }

    /**
     * Both lists are cleared before copying, so repeated refills never append duplicates. Empty
     * lists in TabActivity leave no rows.
     */
    private void fillRows() {
        mNames.clear();
        mIds.clear();
        mNames.addAll(TabActivity.contentprefrence_name);
        mIds.addAll(TabActivity.contentprefrence_id);
        adapter.notifyDataSetChanged();
    }

    private void saveRating(int contentPreferenceId, int rating) {
        MemberContentPreferenceMappingRequest request = new MemberContentPreferenceMappingRequest();
        // The mapping id is looked up by preference id in the map that the last successful reply
        // filled.
        request.setContentMappingId(TabActivity.contents_mapid.get(contentPreferenceId));
        request.setContentPreferenceId(contentPreferenceId);
        request.setMemberRating(rating);
        request.setRequestType(RequestType.MEMBER_CONTENT_PREFERENCE_MAPPING);
        request.setMemberContentPreferenceMappingRequestType(MemberContentPreferenceMappingRequestType.UPDATE_MEMBER_CONTENT_PREFERENCE_MAPPING);
        request.setUserName(sharedpreferences.getString(getString(R.string.USERNAME), null));
        request.setSessionId(sharedpreferences.getString(getString(R.string.SESSIONID), null));
        // Missing preferences give a null user name, session and region, and a member id of 0.
        request.setMemberId(sharedpreferences.getInt(getString(R.string.MEMBERID), 0));
        request.setRegionName(sharedpreferences.getString("regionname", null));
        request.setDeviceType(ServiceConstants.deviceType);
        // The URL is set on the shared helper just before each send.
        baseActivity.setUrl(BaseActivity.BASE + "put");
        baseActivity.sendRequest(request, Request.Method.PUT);
    }

    class RatingAdapter extends ArrayAdapter<String> {

        public RatingAdapter(Context context, ArrayList<String> objects) {
            super(context, R.layout.content_items, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            // A recycled row keeps its old views and rating listener, so every bound value below
            // is reset for the new position.
            if (row == null) {
                row = LayoutInflater.from(getContext()).inflate(R.layout.content_items, parent, false);
            }
            final int contentPreferenceId = mIds.get(position);
            ((TextView) row.findViewById(R.id.content_name)).setText(getItem(position));
            RatingBar rb = (RatingBar) row.findViewById(R.id.rating_sport);
            // Detaching the previous listener first keeps setRating from reaching a listener that
            // holds an earlier row's preference id.
            rb.setOnRatingBarChangeListener(null);
            Integer rating = TabActivity.contents.get(contentPreferenceId);
            // A preference with no entry in the map shows zero stars.
            rb.setRating(rating == null ? 0 : rating);
            rb.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // setRating called from code reports fromUser as false, so only a touch saves.
                    // The float rating is truncated, so 3.5 is sent as 3.
                    if (fromUser) {
                        saveRating(contentPreferenceId, (int) rating);
                    }
                }
            });
            return row;
        }
    }
}
