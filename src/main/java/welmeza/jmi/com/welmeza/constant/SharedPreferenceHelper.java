/*
 * Persists member, charity, content-preference, video and sweepstakes data from server responses
 * into one SharedPreferences file named by an app string resource, and reads a few member values
 * back into fields. Each save method writes its keys through one editor and saves them as a single
 * batch, so a failure that escapes before the save leaves the file untouched. Lists are flattened
 * into indexed keys, a name plus the index, with a separate count key that tells readers how many
 * indices are current. Confirmation-image names and images are instead held in two static lists
 * shared by every instance and rebuilt by the two video methods.
 */
package welmeza.jmi.com.welmeza.constant;

import welmeza.jmi.com.welmeza.R;

import android.content.Context;
import android.content.SharedPreferences;

import com.tordevan.welmeza.common.response.AdvVideoAmountTransactionResponse;
import com.tordevan.welmeza.common.response.AdvVideoMasterResponse;
import com.tordevan.welmeza.common.response.WelmezaHelperResponse;
import com.tordevan.welmeza.common.response.CharityMasterResponse;
import com.tordevan.welmeza.common.response.ContentPreferenceResponse;
import com.tordevan.welmeza.common.response.MemberCharityMappingResponse;
import com.tordevan.welmeza.common.response.MemberContentPreferenceMappingResponse;
import com.tordevan.welmeza.common.response.MemberMasterResponse;
import com.tordevan.welmeza.common.response.SweepStakesWinnersListResponse;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Wraps one SharedPreferences file. Every construction rewrites the limit messages, and the static
 * confirmation lists are shared by all instances.
 */
public class SharedPreferenceHelper {
	/**
	 * Opened once in the constructor. Every method reads or edits through it, so it must be set
	 * before any other call.
	 */
	SharedPreferences sharedpreferences;

	/**
	 * In-memory copies filled only by getSharedPreferenceFields. Until that runs they hold the
	 * empty strings set in the constructor; afterwards a missing key leaves them null.
	 */
	String memberFirstName;
	String memberLastName;
	String memberGender;
	String userName;
	String memberCountry;
	/**
	 * Differs from sessionID below only in case; getSharedPreferenceFields fills sessionID.
	 */
	String sessionId;
	String serviceResponse;

	Context context;
	/**
	 * Static, so every helper instance and caller sees the same two lists. They are index-aligned,
	 * with entry i of each coming from the same confirmation record. Both are emptied and refilled
	 * by the video methods.
	 */
	public static ArrayList<String> confimagename=new ArrayList<String>();
	public static ArrayList<String> confimage=new ArrayList<String>();

	/**
	 * Resets the cached member fields, opens the preferences file named by the app-pref string
	 * resource, then writes the limit messages. Constructing a helper therefore always performs
	 * one synchronous commit.
	 */
	public SharedPreferenceHelper(Context context) {
		this.memberFirstName = "";
		this.memberLastName = "";
		this.memberGender = "";
		this.userName = "";
		this.memberCountry = "";
		this.sessionID = "";
		this.videolink = "";
		this.videolinkdesc = "";
		this.videoname = "";
		this.memberId = 0;
		this.context = context;
		// MODE_MULTI_PROCESS asks Android to recheck the file for changes by other processes when
		// it is fetched. The mode is deprecated and gives no cross-process consistency guarantee.
		sharedpreferences = context.getSharedPreferences(
				context.getString(R.string.welmeza_jmi_com_welmeza_APP_PREF),
				Context.MODE_MULTI_PROCESS);
		// Runs on every construction, so the limit messages and LIMITATIONSIZE are rewritten with
		// the same four entries each time.
		crossLimitmsg();

	}

	/**
	 * Saves the full member profile only when the response is non-null and both error code and
	 * status are 0; otherwise nothing is written. An exception among the profile fields reaches
	 * the outer catch before the commit, so none of them are saved. Failures inside the cause and
	 * content-preference blocks are caught locally, and the rest still commits.
	 */
	public void editSharedPref(MemberMasterResponse memberMasterResponse) {
		try {
			
			if (memberMasterResponse != null) {
				if (memberMasterResponse.getErrorCode() == 0
						&& memberMasterResponse.getStatus() == 0) {
					// One editor collects every write, and the single commit at the end makes them
					// visible together.
					SharedPreferences.Editor editor = sharedpreferences.edit();

					// Assumes getMemberMasterValue() and its login are non-null. A null there
					// throws NullPointerException, caught by the outer catch, and the commit is
					// skipped.
					editor.putString(context.getString(R.string.USERNAME),
							memberMasterResponse.getMemberMasterValue()
									.getLogin().getUserName());
					editor.putString(context.getString(R.string.SESSIONID),
							memberMasterResponse.getMemberMasterValue()
									.getLogin().getSessionId());
					// The member id is stored as an int although the memberId field is a long;
					// getSharedPreferenceFields reads it back with getInt.
					editor.putInt(context.getString(R.string.MEMBERID),
							memberMasterResponse.getMemberMasterValue()
									.getMemberId());
					editor.putString(context.getString(R.string.FIRST_NAME),
							memberMasterResponse.getMemberMasterValue()
									.getMemberFirstName());
					editor.putString(context.getString(R.string.LAST_NAME),
							memberMasterResponse.getMemberMasterValue()
									.getMemberLastName());
					// Gender is stored as an int. getSharedPreferenceFields turns it into text,
					// giving "0" when the key is absent.
					editor.putInt(context.getString(R.string.GENDER),
							memberMasterResponse.getMemberMasterValue()
                                    .getMemberGender());
					editor.putString(context.getString(R.string.MEMBER_COUNTRY),
							memberMasterResponse.getMemberMasterValue()
                                    .getMemberCountry());
					editor.putString(context.getString(R.string.MEMBER_CITY),
							memberMasterResponse.getMemberMasterValue()
                                    .getMemberCity());
					editor.putString(context.getString(R.string.MEMBER_STATE),
							memberMasterResponse.getMemberMasterValue()
									.getMemberState());
					editor.putString(
							context.getString(R.string.MEMBER_TIMEZONE),
							memberMasterResponse.getMemberMasterValue()
									.getMemberTimeZone());
					// Date of birth is stored as a long, so it must be read with getLong; reading
					// that key with getInt throws ClassCastException.
					editor.putLong(context.getString(R.string.MEMBER_DOB),
							memberMasterResponse.getMemberMasterValue()
									.getMemberDob());
					editor.putString(context.getString(R.string.MEMBER_EMAIL),
							memberMasterResponse.getMemberMasterValue()
									.getMemberEmail());
					editor.putString(context.getString(R.string.MEMBERZIPCODE),
							memberMasterResponse.getMemberMasterValue()
									.getMemberZipcode());
					editor.putString(context.getString(R.string.MEMBERPHONE),
							memberMasterResponse.getMemberMasterValue()
									.getMemberPhone());
					// Flattens the cause list into CHARITYPHOTO, CHARITYNAME, CHARITABOUT and
					// CHARITYID plus the index, with the count under "size". If anything throws
					// mid-loop, entries already put stay in the editor, but "size" keeps its old
					// value.
					try{
						
						for(int i=0;i<memberMasterResponse.getMemberMasterValue().getMemberCause().size();i++){
							// When entry i has no photo, the photo of entry 0 is stored instead.
							// Example with two causes, A with a photo and B without: CHARITYPHOTO0
							// and CHARITYPHOTO1 both get A's photo, while index 1 keeps B's name,
							// text and id.
							if (memberMasterResponse.getMemberMasterValue()
									.getMemberCause().get(i).getCharityPhoto()!=null) {
								
								editor.putString("CHARITYPHOTO" + i,
										memberMasterResponse
												.getMemberMasterValue()
												.getMemberCause()
												.get(i)
												.getCharityPhoto());
								editor.putString("CHARITYNAME" + i,memberMasterResponse
												.getMemberMasterValue()
												.getMemberCause()
												.get(i)
												.getCharityName());
								editor.putString("CHARITABOUT" + i,memberMasterResponse
												.getMemberMasterValue()
												.getMemberCause()
												.get(i)
												.getCharityAbout());
								editor.putInt("CHARITYID" + i, memberMasterResponse
										.getMemberMasterValue()
										.getMemberCause().get(i)
										.getCharityId());
								
						}else{
							// If entry 0 also has a null photo, this puts null, which Android
							// treats as removing that key.
							editor.putString("CHARITYPHOTO" + i,
									memberMasterResponse
											.getMemberMasterValue()
											.getMemberCause()
											.get(0)
											.getCharityPhoto());
							editor.putString("CHARITYNAME" + i,memberMasterResponse
											.getMemberMasterValue()
											.getMemberCause()
											.get(i)
											.getCharityName());
							editor.putString("CHARITABOUT" + i,memberMasterResponse
											.getMemberMasterValue()
											.getMemberCause()
											.get(i)
											.getCharityAbout());
							editor.putInt("CHARITYID" + i, memberMasterResponse
									.getMemberMasterValue()
									.getMemberCause().get(i)
									.getCharityId());
						}
						}
						// Higher-indexed keys from an earlier, longer list are not removed; only
						// this count marks which indices are current. Example: saving 3 causes and
						// then 2 leaves the index-2 keys in the file with size 2.
						editor.putInt("size",
	                             memberMasterResponse.getMemberMasterValue()
								.getMemberCause().size());
					}catch(Exception e){e.printStackTrace();}
                    // Content preferences use the same indexed scheme, three ints per entry,
                    // counted under "contentsize". contentRating and saveFunds write these same
                    // keys.
                    try {
                        for(int i=0;i<memberMasterResponse.getMemberMasterValue().getContentPreferences().size();i++){
                            // Three separate getter chains read entry i. A null entry throws here,
                            // and the count below is then not updated.
                            int key=memberMasterResponse.getMemberMasterValue().getContentPreferences().get(i).getContentPreferenceId();
                            int rating=memberMasterResponse.getMemberMasterValue().getContentPreferences().get(i).getMemberRating();
                            int maping_id=memberMasterResponse.getMemberMasterValue().getContentPreferences().get(i).getContentMappingId();
                            editor.putInt("CONTENTKEY"+i, key);
                            editor.putInt("CONTENTRATING"+i, rating);
                            editor.putInt("CONTENTMAPINGID"+i, maping_id);
                        }
                        editor.putInt("contentsize", memberMasterResponse.getMemberMasterValue().getContentPreferences().size());
                    }catch (Exception e){e.printStackTrace();}
					// Stores the first cause's photo separately. An empty list throws
					// IndexOutOfBoundsException, caught here, so the key keeps its old value and
					// the commit still runs. A null cause list throws NullPointerException
					// instead, which only the outer catch handles, so nothing is committed.
					try{
						editor.putString("membercause", memberMasterResponse.getMemberMasterValue()
								.getMemberCause().get(0).getCharityPhoto());
					}catch (IndexOutOfBoundsException e){
						e.printStackTrace();	}
					// commit() writes synchronously and returns a success flag, which is not
					// checked here.
					editor.commit();
				}

			}
		} catch (Exception jse) {
			jse.printStackTrace();
		}
	}
    /**
     * Stores the invitation string under "invitation", replacing any earlier value.
     */
    public void referralProgram(String invitation) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("invitation", invitation);
        editor.commit();
    }

	/**
	 * Set in the constructor; getSharedPreferenceFields later fills memberId and sessionID from
	 * the file.
	 */
	long memberId;
	String sessionID;
	String videolink;
	String videolinkdesc;
	String videoname;

	/**
	 * Updates only index 0 of the member cause keys plus the two fund totals, leaving "size" and
	 * higher-indexed cause keys untouched. A null mapping value or null fund total throws before
	 * the commit and is caught, so nothing is saved.
	 */
	public void charityResponse(
			MemberCharityMappingResponse memberCharityMappingResponse) {
		try {
			SharedPreferences.Editor editor = sharedpreferences.edit();
			editor.putString("CHARITYPHOTO0",
					memberCharityMappingResponse.getMemberCharityMappingValue()
							.getCharityPhoto());
			editor.putString("CHARITYNAME0",
					memberCharityMappingResponse.getMemberCharityMappingValue()
							.getCharityName());
			editor.putString("CHARITABOUT0",
                    memberCharityMappingResponse.getMemberCharityMappingValue()
                            .getCharityAbout());
			editor.putInt("CHARITYID0", memberCharityMappingResponse.getMemberCharityMappingValue()
                    .getCharityId());
            // Fund totals are stored as text through toString(), so a reader must parse them to
            // use them as numbers.
            editor.putString("FUNDSRAISEDTOCHARITY",
                    memberCharityMappingResponse.getMemberCharityMappingValue()
                            .getFundsRaisedToCharity().toString());
            editor.putString("FUNDSRAISEDTOADWAPTHISMONTH",
                    memberCharityMappingResponse.getMemberCharityMappingValue()
                            .getFundsRaisedToWelmeZaThisMonth().toString());
			// Writes the same photo as CHARITYPHOTO0; this inner catch guards only this one put.
			try{
			
				editor.putString("membercause", memberCharityMappingResponse.getMemberCharityMappingValue()
						.getCharityPhoto());}
					catch (Exception e) {
						e.printStackTrace();
					}
			
				editor.commit();
		} catch (Exception e) {
			e.printStackTrace();

		}
	}

    /**
     * Replaces the member's content-preference ratings with the server's list, using the same keys
     * and count as editSharedPref. A null list throws at size() and is caught, so nothing is
     * committed.
     */
    public void contentRating(MemberContentPreferenceMappingResponse memberContentPreferenceMappingResponse) {
        try {
            SharedPreferences.Editor editor = sharedpreferences.edit();
            for (int i = 0; i < memberContentPreferenceMappingResponse.getMemberContentPreferenceMappingValues().size(); i++) {
                int key = memberContentPreferenceMappingResponse.getMemberContentPreferenceMappingValues().get(i).getContentPreferenceId();
                int rating = memberContentPreferenceMappingResponse.getMemberContentPreferenceMappingValues().get(i).getMemberRating();
                int maping_id = memberContentPreferenceMappingResponse.getMemberContentPreferenceMappingValues().get(i).getContentMappingId();
                editor.putInt("CONTENTKEY" + i, key);
                editor.putInt("CONTENTRATING" + i, rating);
                editor.putInt("CONTENTMAPINGID" + i, maping_id);
            }
            // Written only after the loop, so a failure on any entry leaves the old count in the
            // file.
            editor.putInt("contentsize", memberContentPreferenceMappingResponse.getMemberContentPreferenceMappingValues().size());
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Saves the catalogue of content preferences, not the member's ratings. Names go under
     * CONTENTNAME and ids under CONTENTRATINGID plus the index, counted by "getcontentsize", which
     * is separate from "contentsize".
     */
    public void contentRatingList(ContentPreferenceResponse contentPreferenceResponse){
        try {
            SharedPreferences.Editor editor = sharedpreferences.edit();
            for(int i=0;i<contentPreferenceResponse.getContentPreferenceMasterValues().size();i++) {
                String contentName = contentPreferenceResponse.getContentPreferenceMasterValues().get(i).getContentPreferenceName();
                int contentId = contentPreferenceResponse.getContentPreferenceMasterValues().get(i).getContentPreferenceId();
                editor.putString("CONTENTNAME" + i, contentName);
                editor.putInt("CONTENTRATINGID" + i, contentId);

            }
            editor.putInt("getcontentsize", contentPreferenceResponse.getContentPreferenceMasterValues().size());
            editor.commit();
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * Stores the login type string as given; its value is not checked.
     */
    public void userType(String loginType)
    {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("loginType",loginType);

        editor.commit();
    }

	/**
	 * Saves an access token with its expiry value and also writes two fixed literal strings under
	 * CONSUMER_KEY and CONSUMER_SECRET.
	 */
	public void fbAccessToken(String access_token,long access_expires)
    {
        SharedPreferences.Editor editor = sharedpreferences.edit();

        editor.putString("access_token",access_token);
        editor.putLong("access_expires",access_expires);
        editor.putString("CONSUMER_KEY","YOUR_CONSUMER_KEY");
        editor.putString("CONSUMER_SECRET","YOUR_CONSUMER_SECRET");
        editor.commit();

    }

    /**
     * Stores the region name under "regionname", replacing any earlier value.
     */
    public void regionName(String regionname)
    {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("regionname",regionname);
        editor.commit();
    }

	/*
	 * FB Login
	 */

	public void fbInfo(String id,String Gender,String Email,String name,String date)
	{
		// Keys here are plain literals, unlike the resource-string keys used for the member
		// profile.
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putString("ID",id);
        editor.putString("GENDER",Gender);
        editor.putString("BIRTH",date);
        // A value without "@" is saved as an empty string. A null Email throws
        // NullPointerException here; it is caught, EMAIL is left unchanged, and the other four
        // values still commit.
        try{
            if (Email.contains("@"))
            {
                editor.putString("EMAIL",Email);
            }else{
                editor.putString("EMAIL","");
            }
        }catch (Exception e){e.printStackTrace();}
        editor.putString("NAME",name);
		editor.commit();
	}

	/**
	 * Saves a video transaction result: fund totals, video counters, the daily limit and the full
	 * member profile nested in the header. This happens only when error code and status are both
	 * 0. With no outer try, a null header or member value throws to the caller and nothing is
	 * committed.
	 */
	public void saveFunds(AdvVideoAmountTransactionResponse advVideoAmountTransactionResponse)
	{
		if (advVideoAmountTransactionResponse.getErrorCode() == 0
				&& advVideoAmountTransactionResponse.getStatus() == 0) {
			SharedPreferences.Editor editor = sharedpreferences.edit();
			editor.putString("FUNDSRAISEDTOCHARITY",
                    advVideoAmountTransactionResponse
                            .getAdvVideoAmountTransactionHeaderValue()
                            .getFundsRaisedToCharity().toString());
            editor.putString("FUNDSRAISEDTOADWAPTHISMONTH",
                    advVideoAmountTransactionResponse
                            .getAdvVideoAmountTransactionHeaderValue()
                            .getFundsRaisedToWelmeZaThisMonth().toString());
			// Day count, week count and daily limit are stored as ints under resource-string keys;
			// confirmVideo writes the same three keys.
			editor.putInt(context.getString(R.string.DAYVIDEOSEENCOUNT),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue()
							.getDayVideoSeenCount());
			editor.putInt(context.getString(R.string.WEEKLYVIDEOSEENCOUNT),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue()
							.getWeeklyVideoSeenCount());
			editor.putInt(context.getString(R.string.VIDEOLIMITPERDAY),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue()
							.getVideoLimitPerDay());
			// From here the writes mirror editSharedPref, but read from the member value nested
			// inside the header.
			editor.putString(context.getString(R.string.USERNAME),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue()
                            .getMemberMasterValue()
							.getLogin().getUserName());
			editor.putString(context.getString(R.string.SESSIONID),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue()
                            .getMemberMasterValue()
							.getLogin().getSessionId());
			editor.putInt(context.getString(R.string.MEMBERID),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue()
                            .getMemberMasterValue()
									.getMemberId());
			editor.putString(context.getString(R.string.FIRST_NAME),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue()
                            .getMemberMasterValue()
                            .getMemberFirstName());
			editor.putString(context.getString(R.string.LAST_NAME),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue()
                            .getMemberMasterValue()
									.getMemberLastName());
			editor.putInt(context.getString(R.string.GENDER),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue()
                            .getMemberMasterValue()
                            .getMemberGender());
			editor.putString(context.getString(R.string.MEMBER_COUNTRY),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue()
                            .getMemberMasterValue()
									.getMemberCountry());
			editor.putString(context.getString(R.string.MEMBER_CITY),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue()
                            .getMemberMasterValue()
                            .getMemberCity());
			editor.putString(context.getString(R.string.MEMBER_STATE),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue()
                            .getMemberMasterValue()
                            .getMemberState());
			editor.putString(
					context.getString(R.string.MEMBER_TIMEZONE),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue()
                            .getMemberMasterValue()
									.getMemberTimeZone());
			editor.putLong(context.getString(R.string.MEMBER_DOB),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue()
							.getMemberMasterValue()
							.getMemberDob());
			editor.putString(context.getString(R.string.MEMBER_EMAIL),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue()
                            .getMemberMasterValue()
									.getMemberEmail());
			editor.putString(context.getString(R.string.MEMBERZIPCODE),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue()
                            .getMemberMasterValue()
                            .getMemberZipcode());
			editor.putString(context.getString(R.string.MEMBERPHONE),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue()
                            .getMemberMasterValue()
									.getMemberPhone());

			// Same cause flattening as editSharedPref, including reuse of entry 0's photo when
			// entry i has none. Stale keys also remain when the list shrinks.
			try{
				for(int i=0;i<advVideoAmountTransactionResponse.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getMemberCause().size();i++) {
					if (advVideoAmountTransactionResponse.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue()
                            .getMemberCause().get(i).getCharityPhoto() != null) {
						editor.putString("CHARITYPHOTO" + i,
								advVideoAmountTransactionResponse.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getMemberCause().get(i).getCharityPhoto());
						editor.putString("CHARITYNAME" + i, advVideoAmountTransactionResponse.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getMemberCause().get(i).getCharityName());
						editor.putString("CHARITABOUT" + i, advVideoAmountTransactionResponse.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getMemberCause().get(i).getCharityAbout());
						editor.putInt("CHARITYID" + i, advVideoAmountTransactionResponse.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getMemberCause().get(i).getCharityId());

					} else {
						editor.putString("CHARITYPHOTO" + i, advVideoAmountTransactionResponse.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getMemberCause().get(0).getCharityPhoto());
						editor.putString("CHARITYNAME" + i, advVideoAmountTransactionResponse.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getMemberCause().get(i).getCharityName());
						editor.putString("CHARITABOUT" + i, advVideoAmountTransactionResponse.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getMemberCause().get(i).getCharityAbout());
						editor.putInt("CHARITYID" + i, advVideoAmountTransactionResponse.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getMemberCause().get(i).getCharityId());
					}
				}
                editor.putInt("size", advVideoAmountTransactionResponse.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getMemberCause().size());
            }catch (Exception e){e.printStackTrace();}
            // Content preferences follow the same indexed keys and "contentsize" count as
            // editSharedPref and contentRating.
            try {
                for(int i=0;i<advVideoAmountTransactionResponse.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getContentPreferences().size();i++){
                    int key=advVideoAmountTransactionResponse.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getContentPreferences().get(i).getContentPreferenceId();
                    int rating=advVideoAmountTransactionResponse.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getContentPreferences().get(i).getMemberRating();
                    int maping_id=advVideoAmountTransactionResponse.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getContentPreferences().get(i).getContentMappingId();
                    editor.putInt("CONTENTKEY"+i, key);
                    editor.putInt("CONTENTRATING"+i,rating);
                    editor.putInt("CONTENTMAPINGID"+i,maping_id);
                }
                editor.putInt("contentsize", advVideoAmountTransactionResponse.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getContentPreferences().size());
            }catch (Exception e){e.printStackTrace();}

			// Only an empty cause list is caught here. A null list throws NullPointerException out
			// of the method before the commit.
			try {
				editor.putString("membercause",
						advVideoAmountTransactionResponse.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue()
								.getMemberCause().get(0).getCharityPhoto());
			}catch (IndexOutOfBoundsException e){e.printStackTrace();}

			editor.commit();

		}
	}

	/**
	 * A smaller save than saveFunds: the same fund, counter and profile keys, but no login, cause,
	 * content-preference or membercause keys. It runs only when error code and status are 0, and
	 * has no try, so exceptions reach the caller before any commit.
	 */
	public void confirmVideo(
			AdvVideoAmountTransactionResponse advVideoAmountTransactionResponse) {
		if (advVideoAmountTransactionResponse.getErrorCode() == 0
				&& advVideoAmountTransactionResponse.getStatus() == 0) {


			SharedPreferences.Editor editor = sharedpreferences.edit();

			// A null fund total makes toString() throw NullPointerException out of the method, so
			// nothing in this call is saved.
			editor.putString("FUNDSRAISEDTOCHARITY",
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue().getFundsRaisedToCharity().toString());
            editor.putString("FUNDSRAISEDTOADWAPTHISMONTH",
                    advVideoAmountTransactionResponse
                            .getAdvVideoAmountTransactionHeaderValue().getFundsRaisedToWelmeZaThisMonth().toString());

			editor.putInt(context.getString(R.string.DAYVIDEOSEENCOUNT),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue().getDayVideoSeenCount());
			editor.putInt(context.getString(R.string.WEEKLYVIDEOSEENCOUNT),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue().getWeeklyVideoSeenCount());
			editor.putInt(context.getString(R.string.VIDEOLIMITPERDAY),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue().getVideoLimitPerDay());
			// Read from the header's own getMemberId(), whereas saveFunds takes it from the nested
			// member value.
			editor.putInt(context.getString(R.string.MEMBERID),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue().getMemberId());
			editor.putString(context.getString(R.string.FIRST_NAME),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getMemberFirstName());
			editor.putString(context.getString(R.string.LAST_NAME),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getMemberLastName());
			editor.putInt(context.getString(R.string.GENDER),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getMemberGender());
			editor.putString(context.getString(R.string.MEMBER_COUNTRY),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getMemberCountry());
			editor.putString(context.getString(R.string.MEMBER_CITY),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getMemberCity());
			editor.putString(context.getString(R.string.MEMBER_STATE),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getMemberState());
			editor.putString(
					context.getString(R.string.MEMBER_TIMEZONE),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue()
							.getMemberTimeZone());
			editor.putLong(context.getString(R.string.MEMBER_DOB),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getMemberDob());
			editor.putString(context.getString(R.string.MEMBER_EMAIL),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue()
							.getMemberEmail());
			editor.putString(context.getString(R.string.MEMBERZIPCODE),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getMemberZipcode());
			editor.putString(context.getString(R.string.MEMBERPHONE),
					advVideoAmountTransactionResponse
							.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getMemberPhone());

			editor.commit();
		}
	}

    /**
     * Removes both fund totals. apply() updates the in-memory values at once but writes to disk
     * asynchronously, unlike the commit() used elsewhere.
     */
    public void videoFundclear(){
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.remove("FUNDSRAISEDTOCHARITY");
        editor.remove("FUNDSRAISEDTOADWAPTHISMONTH");
        editor.apply();

    }


	/**
	 * Stores the playback position under VIDEOSEEK in whatever unit the caller passes.
	 */
	public void videoseekTo(int pos)
	{
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putInt("VIDEOSEEK",pos);
		editor.commit();

	}

	/**
	 * Saves the next advertisement video's metadata and rebuilds the static confirmation lists
	 * from the same response. An exception leaves the lists cleared or partly refilled and skips
	 * the commit, so the file keeps the previous video's values.
	 */
	public void videoPrefrencefields(AdvVideoMasterResponse advVideoMasterResponse) {
		SharedPreferences.Editor editor = sharedpreferences.edit();
            // removeAll on the list itself empties it. This must run before the loop below, or new
            // entries would be appended after the previous video's.
            confimagename.removeAll(confimagename);
            confimage.removeAll(confimage);
		try{

		// toString() on the name and link makes a null value throw; the catch then stops the whole
		// save.
		editor.putString(context.getString(R.string.VIDEO_NAME),
				advVideoMasterResponse.getAdvVideoMasterValue()
						.getAdvVideoName().toString());

		editor.putInt(context.getString(R.string.VIDEO_ID),
				advVideoMasterResponse.getAdvVideoMasterValue()
						.getAdvVideoId());

		editor.putString(context.getString(R.string.VIDEO_LINK),
				advVideoMasterResponse.getAdvVideoMasterValue()
						.getAdvVideoLink().toString());

		editor.putInt(context.getString(R.string.CAMPAING_ID),
				advVideoMasterResponse.getAdvVideoMasterValue()
						.getCampaignId());

		// advertiserId is written twice, here under ADVERDISER_ID and again under ADVERTISERID, so
		// both keys hold the same number.
		editor.putInt(context.getString(R.string.ADVERDISER_ID),
				advVideoMasterResponse.getAdvVideoMasterValue()
						.getAdvertiserId());

		editor.putInt(context.getString(R.string.CONTENTPREFERENCEID),
				advVideoMasterResponse.getAdvVideoMasterValue()
                        .getContentPreferenceId());

        editor.putString(context.getString(R.string.CONTENTPREFERENCENAME),
                advVideoMasterResponse.getAdvVideoMasterValue()
                        .getContentPreferenceName());

        editor.putString(context.getString(R.string.CAMPAIGNNAME),
                advVideoMasterResponse.getAdvVideoMasterValue()
                        .getCampaignName());

        editor.putInt(context.getString(R.string.ADVERTISERID),
                advVideoMasterResponse.getAdvVideoMasterValue()
                        .getAdvertiserId());

        editor.putString(context.getString(R.string.ADVERTISERNAME),
                advVideoMasterResponse.getAdvVideoMasterValue()
                        .getAdvertiserName());

        editor.putInt(context.getString(R.string.ADVVIDEOTYPEID),
                advVideoMasterResponse.getAdvVideoMasterValue()
                        .getAdvVideoTypeId());

        editor.putString(context.getString(R.string.ADVVIDEOTYPENAME),
                advVideoMasterResponse.getAdvVideoMasterValue()
                        .getAdvVideoTypeName());

        editor.putInt(context.getString(R.string.IMPRESSIONCOUNT),
                advVideoMasterResponse.getAdvVideoMasterValue()
                        .getImpressionCount());

        editor.putInt(context.getString(R.string.ADVERTISERTYPEID),
                advVideoMasterResponse.getAdvVideoMasterValue()
                        .getAdvertiserTypeId());

        editor.putString(context.getString(R.string.ADVERTISERTYPENAME),
                advVideoMasterResponse.getAdvVideoMasterValue()
                        .getAdvertiserTypeName());

        editor.putString(context.getString(R.string.PRIMARYVIDEOLINK),
                advVideoMasterResponse.getAdvVideoMasterValue()
                        .getPrimaryVideoLink());

            editor.putInt(context.getString(R.string.ADVVIDEOPLAYINGID),
                    advVideoMasterResponse.getAdvVideoMasterValue()
                            .getAdvVideoPlayingId());


                // With no additional video, the ADDITIONAL_* keys are not touched, so values from
                // an earlier video stay in the file.
                if(advVideoMasterResponse.getAdvVideoMasterValue()
                        .getAdditionalAdvVideoMasterValue()!=null) {

                    editor.putString(context.getString(R.string.ADDITIONAL_LINK),
                            advVideoMasterResponse.getAdvVideoMasterValue()
                                    .getAdditionalAdvVideoMasterValue().getAdvVideoLink());


                    editor.putInt(context.getString(R.string.ADDITIONAL_VIDEO_ID),
                            advVideoMasterResponse.getAdvVideoMasterValue()
                                    .getAdditionalAdvVideoMasterValue().getAdvVideoId());

                    // This key receives the additional video's advertiser type id.
                    editor.putInt(context.getString(R.string.ADDITIONAL_ADV_ID),
                            advVideoMasterResponse.getAdvVideoMasterValue()
                                    .getAdditionalAdvVideoMasterValue().getAdvertiserTypeId());

                    editor.putInt(context.getString(R.string.ADD_ADVVIDEOPLAYINGID),
                            advVideoMasterResponse.getAdvVideoMasterValue()
                                    .getAdditionalAdvVideoMasterValue().getAdvVideoPlayingId());

                }


            // Fills both static lists in the same order, so index i of confimagename names the
            // image at index i of confimage. The lists change immediately, before the commit, and
            // are not rolled back on failure.
            for(int i=0;i<advVideoMasterResponse.getAdvVideoMasterValue().getVideoConfirmationImageMasterValues().size();i++) {
                confimagename.add(advVideoMasterResponse.getAdvVideoMasterValue().getVideoConfirmationImageMasterValues().get(i).getVideoConfirmName());
                confimage.add(advVideoMasterResponse.getAdvVideoMasterValue().getVideoConfirmationImageMasterValues().get(i).getVideoConfirmImage());
            }

		editor.commit();
		}catch (Exception e){e.printStackTrace();}
	}
    /**
     * JSON-based variant of videoPrefrencefields. It saves fewer fields: no content preference
     * name, campaign name, advertiser name or additional video keys.
     */
    public void videoPrefrencefieldsignup(JSONObject advVideoMasterResponse) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        confimagename.removeAll(confimagename);
        confimage.removeAll(confimage);
        // Prints the whole response to standard output.
        System.out.println("advVideoMasterResponse::" + advVideoMasterResponse);

        try {

            // org.json getString and getInt throw JSONException for a missing key, and getInt also
            // for a value it cannot read as a number. The catch then skips the commit.
            editor.putString(context.getString(R.string.VIDEO_NAME),
                    advVideoMasterResponse.getJSONObject("advVideoMasterValue")
                            .getString("advVideoName"));

            editor.putInt(context.getString(R.string.VIDEO_ID),
                    advVideoMasterResponse.getJSONObject("advVideoMasterValue")
                            .getInt("advVideoId"));

            editor.putString(context.getString(R.string.VIDEO_LINK),
                    advVideoMasterResponse.getJSONObject("advVideoMasterValue")
                            .getString("advVideoLink"));

            editor.putInt(context.getString(R.string.CAMPAING_ID),
                    advVideoMasterResponse.getJSONObject("advVideoMasterValue")
                            .getInt("campaignId"));

            editor.putInt(context.getString(R.string.ADVERDISER_ID),
                    advVideoMasterResponse.getJSONObject("advVideoMasterValue")
                            .getInt("advertiserId"));

            editor.putInt(context.getString(R.string.CONTENTPREFERENCEID),
                    advVideoMasterResponse.getJSONObject("advVideoMasterValue")
                            .getInt("contentPreferenceId"));

            editor.putInt(context.getString(R.string.ADVVIDEOTYPEID),
                    advVideoMasterResponse.getJSONObject("advVideoMasterValue")
                            .getInt("advVideoTypeId"));

            editor.putString(context.getString(R.string.ADVVIDEOTYPENAME),
                    advVideoMasterResponse.getJSONObject("advVideoMasterValue")
                            .getString("advVideoTypeName"));

            editor.putInt(context.getString(R.string.IMPRESSIONCOUNT),
                    advVideoMasterResponse.getJSONObject("advVideoMasterValue")
                            .getInt("impressionCount"));

            editor.putInt(context.getString(R.string.ADVERTISERTYPEID),
                    advVideoMasterResponse.getJSONObject("advVideoMasterValue")
                            .getInt("advertiserTypeId"));

            editor.putString(context.getString(R.string.ADVERTISERTYPENAME),
                    advVideoMasterResponse.getJSONObject("advVideoMasterValue")
                            .getString("advertiserTypeName"));

            // The empty-string concatenation only converts to text; getString already returns a
            // String, and a missing key still throws.
            editor.putString(context.getString(R.string.PRIMARYVIDEOLINK),
                    ""+advVideoMasterResponse.getJSONObject("advVideoMasterValue")
                            .getString("primaryVideoLink"));

            editor.putInt(context.getString(R.string.ADVVIDEOPLAYINGID),
                    advVideoMasterResponse.getJSONObject("advVideoMasterValue")
                            .getInt("advVideoPlayingId"));

            // The String casts throw ClassCastException for a non-string value such as a JSON
            // null, after earlier entries have already been added to the static lists.
            for(int i=0;i<advVideoMasterResponse.getJSONObject("advVideoMasterValue").getJSONArray("videoConfirmationImageMasterValues").length();i++) {
                confimagename.add((String) advVideoMasterResponse.getJSONObject("advVideoMasterValue").getJSONArray("videoConfirmationImageMasterValues").getJSONObject(i).get("videoConfirmName"));
                confimage.add((String) advVideoMasterResponse.getJSONObject("advVideoMasterValue").getJSONArray("videoConfirmationImageMasterValues").getJSONObject(i).get("videoConfirmImage"));
            }

            editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves signup form values under short literal keys, separate from the resource-string profile
     * keys.
     */
    public void signUpvalues(String f_name,String l_name,int gender,long dob,String zip,String username,String pwd)
    {

        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString("f_name",f_name);
        editor.putString("l_name",l_name);
        editor.putInt("gender",gender);
        editor.putLong("dob",dob);
        editor.putString("zip",zip);
        editor.putString("username",username);
        // Removes any stored "pwd" entry.
        editor.remove("pwd");
        editor.commit();

    }

	/*
	 * Loads the stored member values from Shared Preference
	 */

	public void getSharedPreferenceFields() {

		
		// Loads the cached member fields. Missing string keys default to null, so callers must
		// handle null values.
		userName = sharedpreferences.getString(
				context.getString(R.string.USERNAME), null);
		sessionID = sharedpreferences.getString(
				context.getString(R.string.SESSIONID), null);
		memberFirstName = sharedpreferences.getString(
				context.getString(R.string.FIRST_NAME), null);
		memberLastName = sharedpreferences.getString(
				context.getString(R.string.LAST_NAME), null);
		// Turns the int gender into text; an absent key gives "0".
		memberGender = String.valueOf(sharedpreferences.getInt(
				context.getString(R.string.GENDER), 0));
		memberCountry = sharedpreferences.getString(
				context.getString(R.string.MEMBER_COUNTRY), null);
		// The int from getInt is widened to long. The id is stored with putInt, and a missing key
		// gives 0.
		memberId = sharedpreferences.getInt(
				context.getString(R.string.MEMBERID), 0);
	}

	/**
	 * Writes four limit messages under LIMITATION0 to LIMITATION3 and their count, 4, under
	 * LIMITATIONSIZE. Entries 0 and 3 hold identical text.
	 */
	public void crossLimitmsg() {
		SharedPreferences.Editor editor = sharedpreferences.edit();
		ArrayList<String> messages=new ArrayList<String>();
		messages.add("That’s a wrap! You’ve reached your video limit for the day. Please come back tomorrow to help make the world a better place!");
		messages.add("Mission complete! You’ve reached your video limit for the day. Please come back tomorrow to help make the world a better place!");
		messages.add("You did it! You’ve reached your video limit for the day. Please come back tomorrow to help make the world a better place!");
		messages.add("That’s a wrap! You’ve reached your video limit for the day. Please come back tomorrow to help make the world a better place!");
		for (int i=0;i<messages.size();i++)
			editor.putString("LIMITATION"+i,messages.get(i));
		editor.putInt("LIMITATIONSIZE", messages.size());
		editor.commit();
	}

	/**
	 * Overwrites the member's zip code, country, city and state with a lookup result. A null
	 * helper value throws NullPointerException to the caller, and nothing is committed.
	 */
	public void zipCodeResponse(WelmezaHelperResponse welmezaHelperResponse) {
		SharedPreferences.Editor editor = sharedpreferences.edit();

		editor.putString(context.getString(R.string.MEMBERZIPCODE),
				welmezaHelperResponse.getZipcodeHelperValue().getZipcode());
		editor.putString(context.getString(R.string.MEMBER_COUNTRY),
				welmezaHelperResponse.getZipcodeHelperValue().getCountry());
		editor.putString(context.getString(R.string.MEMBER_CITY),
				welmezaHelperResponse.getZipcodeHelperValue().getCity());
		editor.putString(context.getString(R.string.MEMBER_STATE),
				welmezaHelperResponse.getZipcodeHelperValue().getState());

		editor.commit();
	}

	/**
	 * Stores the date string as given under the LASTSYNC resource key; its format is not checked.
	 */
	public void lastSynch(String mDate) {
		SharedPreferences.Editor editor = sharedpreferences.edit();
		editor.putString(context.getString(R.string.LASTSYNC), mDate);
		editor.commit();

	}

	/**
	 * Saves the full charity catalogue with CHARITY_ and CHARIT_ prefixed keys, counted under
	 * CHARITY_SIZE. The underscore keeps them apart from the member's own cause keys: CHARITY_ID0
	 * is the first catalogue entry, while CHARITYID0 is the member's first cause.
	 */
	public void saveCharityDetails(CharityMasterResponse charityMasterResponse) {
		try{
			SharedPreferences.Editor editor = sharedpreferences.edit();

			for(int i=0;i<charityMasterResponse.getCharityMasterValues().size();i++){
				editor.putInt("CHARITY_ID"+i,charityMasterResponse.getCharityMasterValues().get(i).getCharityId());
				editor.putString("CHARITY_NAME"+i,charityMasterResponse.getCharityMasterValues().get(i).getCharityName());
				editor.putString("CHARIT_ABOUT"+i,charityMasterResponse.getCharityMasterValues().get(i).getCharityAbout());
				editor.putString("CHARIT_EMAIL"+i,charityMasterResponse.getCharityMasterValues().get(i).getCharityEmail());
				editor.putString("CHARIT_CITY"+i,charityMasterResponse.getCharityMasterValues().get(i).getCharityCity());
				editor.putString("CHARIT_ZIP"+i,charityMasterResponse.getCharityMasterValues().get(i).getCharityZipcode());
				editor.putString("CHARIT_STATE"+i,charityMasterResponse.getCharityMasterValues().get(i).getCharityState());
				editor.putString("CHARIT_COUNTRY"+i,charityMasterResponse.getCharityMasterValues().get(i).getCharityCountry());
				editor.putString("CHARIT_IMAGE"+i,charityMasterResponse.getCharityMasterValues().get(i).getCharityImage());
				editor.putString("CHARIT_THUMP"+i,charityMasterResponse.getCharityMasterValues().get(i).getCharityThumbnail());
				// The featured flag is stored as text.
				editor.putString("CHARIT_FETURED"+i,charityMasterResponse.getCharityMasterValues().get(i).getIsFeatured());
			}
			editor.putInt("CHARITY_SIZE",charityMasterResponse.getCharityMasterValues().size());
			editor.commit();
		}catch (Exception e){e.printStackTrace();}
	}

	/**
	 * Stores sweepstakes winners only when the error code is 0; otherwise it records just the
	 * error code under WINNER_ERROR. Unlike the profile saves, the status is not checked.
	 */
	public void saveWinnerList(SweepStakesWinnersListResponse sweepStakesWinnersListResponsse)
	{
		try {
			SharedPreferences.Editor editor = sharedpreferences.edit();
			if (sweepStakesWinnersListResponsse.getErrorCode() == 0) {


				for (int i = 0; i < sweepStakesWinnersListResponsse.getSweepStakesWinnersListValues().size(); i++) {
					// The winner date is stored as a long and must be read with getLong.
					editor.putLong("WINNER_DATE" + i, sweepStakesWinnersListResponsse.getSweepStakesWinnersListValues().get(i).getDate());
					editor.putString("WINNER_FNAME" + i, sweepStakesWinnersListResponsse.getSweepStakesWinnersListValues().get(i).getMemberFirstName());
					editor.putString("WINNER_LNAME" + i, sweepStakesWinnersListResponsse.getSweepStakesWinnersListValues().get(i).getMemberLastName());
					editor.putString("WINNER_CITY" + i, sweepStakesWinnersListResponsse.getSweepStakesWinnersListValues().get(i).getMemberCity());
					editor.putString("WINNER_STATE" + i, sweepStakesWinnersListResponsse.getSweepStakesWinnersListValues().get(i).getMemberState());
					editor.putString("WINNER_ZIP" + i, sweepStakesWinnersListResponsse.getSweepStakesWinnersListValues().get(i).getMemberZipcode());
					editor.putInt("WINNER_WEAK" + i, sweepStakesWinnersListResponsse.getSweepStakesWinnersListValues().get(i).getWeakNumber());
					editor.putInt("WINNER_ERROR", sweepStakesWinnersListResponsse.getErrorCode());
				}
			// WINNER_SIZE bounds the current indices; entries from a longer earlier list stay in
			// the file.
			editor.putInt("WINNER_SIZE", sweepStakesWinnersListResponsse.getSweepStakesWinnersListValues().size());
			}else{
				editor.putInt("WINNER_ERROR", sweepStakesWinnersListResponsse.getErrorCode());
			}
			editor.commit();
		}catch (Exception e){e.printStackTrace();}
	}

    /**
     * Overwrites only VIDEO_ID, leaving the link and other video keys saved by
     * videoPrefrencefields unchanged.
     */
    public void additionalVideoreplace(int videoId) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putInt(context.getString(R.string.VIDEO_ID),videoId);
        editor.commit();
    }
}
