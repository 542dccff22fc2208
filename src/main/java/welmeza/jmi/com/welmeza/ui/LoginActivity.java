/*
 * Runs the sign-in screen and, after a successful login, a chain of three server calls that
 * decides where the user goes next. The flow is: typed credentials are validated and POSTed, then
 * the login result triggers a funds request, and the funds result triggers a random-video request.
 * Each network callback is routed through parseResponseValue and updateUI by the static
 * ApisTypes.SERVICE_CALL string. Each step sets that string to its own name just before it sends,
 * so a response is parsed as the type of the call made last. The other buttons open web pages, the
 * sign-up or forgot-password screens, and hidden long-press screens.
 */
package welmeza.jmi.com.welmeza.ui;

import welmeza.jmi.com.welmeza.R;
import welmeza.jmi.com.welmeza.constant.ApisTypes;
import welmeza.jmi.com.welmeza.constant.ServiceConstants;
import welmeza.jmi.com.welmeza.constant.SharedPreferenceHelper;
import welmeza.jmi.com.welmeza.network.DataFeedService;
import welmeza.jmi.com.welmeza.ui.basescreen.BaseActivity;
import welmeza.jmi.com.welmeza.ui.invite.LauncherActivity;
import welmeza.jmi.com.welmeza.ui.player.jwplayer.AdvVideoActivity;
import welmeza.jmi.com.welmeza.util.Remember;
import welmeza.jmi.com.welmeza.util.Validate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.tordevan.welmeza.common.enumconstant.AdvVideoAmountTransactionHeaderRequestType;
import com.tordevan.welmeza.common.enumconstant.AdvVideoMasterRequestType;
import com.tordevan.welmeza.common.enumconstant.ErrorCode;
import com.tordevan.welmeza.common.enumconstant.LoginRequestType;
import com.tordevan.welmeza.common.enumconstant.MemberMasterRequestType;
import com.tordevan.welmeza.common.enumconstant.RequestType;
import com.tordevan.welmeza.common.request.AdvVideoAmountTransactionRequest;
import com.tordevan.welmeza.common.request.AdvVideoMasterRequest;
import com.tordevan.welmeza.common.request.LoginRequest;
import com.tordevan.welmeza.common.request.MemberMasterRequest;
import com.tordevan.welmeza.common.response.AdvVideoAmountTransactionResponse;
import com.tordevan.welmeza.common.response.AdvVideoMasterResponse;
import com.tordevan.welmeza.common.response.LoginResponse;
import com.tordevan.welmeza.common.response.Response;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONObject;

/**
 * The base class supplies sendRequest, setUrl, BASE, progress handling and the dialog helper, and
 * calls back into parseResponseValue once a JSON reply arrives.
 */
public class LoginActivity extends BaseActivity {

	/**
	 * Reused by both login request builders, which overwrite it with a fresh object each time.
	 */
	private LoginRequest mLoginRequest;
	private EditText uiLoginEmail, uiLoginPassword;
	private Remember mObjRemember;
	private Validate mValidate = new Validate();
	private CheckBox uiRemeber;
	private Context mContext;
	private SharedPreferenceHelper mSharedPreferenceHelper;
	private SharedPreferences mSharedPreferencesRemeber;
	private SharedPreferences mSharedPreferences;
	/**
	 * Holds the session id, user name and member id that every follow-up request after login
	 * copies, so it must be set before getVideoFund or the other builders run.
	 */
	private LoginResponse mLoginResponse;
	private MemberMasterRequest mMemberMasterRequest;
	/**
	 * The funds reply; getAdvVideoMasterRequest reads the member id from it, so it must be filled
	 * before videoMastervalues is called.
	 */
	private AdvVideoAmountTransactionResponse advVideoAmountTransactionResponse;
	private AdvVideoMasterResponse mAdvVideoMasterResponse;
	private AdvVideoMasterRequest mAdvVideoMasterRequest;
	private Button uiFbLogin;
	private ImageView uiTwitLogin;
	/**
	 * Only the exact value "fb" turns on the social-login branches in parseResponseValue; for the
	 * default empty string the plain credential path applies.
	 */
	private String mFb = "";
	/**
	 * Reused by both social buttons in onClick for their web-page view intents.
	 */
	Intent mViewIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The orientation is requested before the base onCreate runs.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		super.onCreate(savedInstanceState);
		mContext = this;
		boolean isEmpty = false;
		// Clears a static flag on the video screen each time this screen is created.
		AdvVideoActivity.isApisCall=false;
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
				.permitAll().build();
		StrictMode.setThreadPolicy(policy);
		setContentView(R.layout.login_activity);
		// Starts the data feed service with mode 1 and null extras as soon as the screen opens,
		// before any login.
		DataFeedService.startActionUserFeed(mContext, null, null, 1);

		uiLoginEmail = (EditText) findViewById(R.id.txt_loginemail);
		uiLoginPassword = (EditText) findViewById(R.id.txt_loginpassword);
		uiFbLogin = (Button) findViewById(R.id.f_sign_in_button);
		uiTwitLogin = (ImageView) findViewById(R.id.but_twitter);
		uiRemeber = (CheckBox) findViewById(R.id.remember);
		mSharedPreferenceHelper = new SharedPreferenceHelper(
				getApplicationContext());
		mObjRemember = new Remember(getApplicationContext());
		// Two separate preference files are used: the main one holds the region, the second holds
		// the remembered credentials read just below.
		mSharedPreferences = getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREF), Context.MODE_MULTI_PROCESS);
		mSharedPreferencesRemeber = getSharedPreferences(getString(R.string.welmeza_jmi_com_welmeza_APP_PREFREMEBER), Context.MODE_MULTI_PROCESS);

		// To get remember me user name and password
		uiLoginEmail.setText(mSharedPreferencesRemeber.getString(getResources().getString(R.string.LOGIN_USERNAME), null));
		uiLoginPassword.setText(mSharedPreferencesRemeber.getString(getResources().getString(R.string.LOGIN_PWD), null));

		// To get REGION_NAME to set
		mSharedPreferences.getString(getResources().getString(R.string.REGION_NAME), null);
		// A stored region that is missing or only whitespace counts as empty, so a default region
		// is chosen.
		isEmpty = mSharedPreferences.getString(getResources().getString(R.string.REGION_NAME), null) == null
				|| mSharedPreferences.getString(getResources().getString(R.string.REGION_NAME), null).trim().length() == 0;
		if (isEmpty) {
			String mLocalCountry = getApplicationContext().getResources()
					.getConfiguration().locale.getCountry();
			// Setting REGION_NAME to US & IN
			try {
				// The device locale's country is compared with the REGION_US resource. A match
				// stores REGION_US, and any other country, including an empty one, stores
				// REGION_IN.
				if (mLocalCountry.equals(getResources().getString(R.string.REGION_US)))
					mSharedPreferenceHelper.regionName(getResources().getString(R.string.REGION_US));
				else
					mSharedPreferenceHelper.regionName(getResources().getString(R.string.REGION_IN));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			System.out.println(isEmpty);
		}
		// to get url change
		findViewById(R.id.txt_urlchange).setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// A long press on this view opens the base-change screen.
				Intent intent = new Intent(LoginActivity.this, BaseChangeActivity.class);
				startActivity(intent);
				// Returning false reports the long press as not consumed.
				return false;
			}
		});

		// A long press on this view opens the launcher screen of the invite package.
		findViewById(R.id.unsigntooll).setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				Intent intent = new Intent(LoginActivity.this, LauncherActivity.class);
				startActivity(intent);
				return false;
			}
		});
		// For soft key to start login on press done
		uiLoginPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				// Only the keyboard's Done action starts login; other editor actions such as Next
				// are ignored here.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					startWatching();
				}
				// Returning false lets the system's default handling of the editor action still
				// run.
				return false;
			}
		});
		//printhashKey
		printHashKey();
		// Both social buttons share this activity as listener; onClick tells them apart by view
		// id.
		uiFbLogin.setOnClickListener(this);
		uiTwitLogin.setOnClickListener(this);

		ServiceConstants.className = getResources().getString(R.string.LOGINACTIVITY);
		// Setting SERVICE_CALL to "Login" here makes the first reply after startWatching land in
		// the login branch of parseResponseValue.
		ApisTypes.SERVICE_CALL="Login";	
	}

	/**
	 * when user the click to the button
	 * 
	 * @param v
	 */
	@Override
	public void onClick(View v) {
		// Neither social button signs in. Each just opens a page whose address comes from string
		// resources.
		switch (v.getId()) {

		case R.id.f_sign_in_button:

			// A VIEW intent on a URI is handled by whatever app the system picks for that link.
			mViewIntent = new Intent("android.intent.action.VIEW",Uri.parse(getResources().getString(R.string.fb_adwaphomepage)));
			startActivity(mViewIntent);

			break;
		case R.id.but_twitter:
			mViewIntent = new Intent("android.intent.action.VIEW",Uri.parse(getResources().getString(R.string.tw_adwaphomepage)));
			startActivity(mViewIntent);
			break;
		default:
			break;
		}
	}

	/**
	 * doForgotpass
	 * 
	 * @param view
	 * @return void
	 */
	public void doForgotpass(View view) {
		Intent intent = new Intent(this, ForgotPassword.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// NEW_TASK together with CLEAR_TOP brings back an existing ForgotPassword instance in the
		// task instead of stacking a second one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.slidein_left,
				R.anim.abc_slide_out_bottom);

	}

	/**
	 * doSignUp
	 * 
	 * @param view
	 * @return void
	 */
	public void doSignUp(View view) {
		// The static gender field is set back to 0 so the sign-up form does not carry over a value
		// from an earlier visit.
		SignUpActivity.mGender = 0;
		Intent intent = new Intent(this, SignUpActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.slidein_left,
				R.anim.abc_slide_out_bottom);
	}

	/**
	 * doRequest
	 * 
	 * @param view
	 * @return void
	 */
	@Override
	public void doRequest(View view) {
		// Hides the soft keyboard for the focused view before login starts, then takes the same
		// path as the keyboard's Done action.
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		startWatching();
	}

	/**
	 * parseResponseValue
	 * 
	 * @param jsonObject
	 * @return void
	 */
	@Override
	public void parseResponseValue(JSONObject jsonObject) {

		// Chooses the response class by SERVICE_CALL, which still names the request sent last,
		// because all three calls share this one callback.
		switch (ApisTypes.SERVICE_CALL) 
		{
		case "Login":

			mLoginResponse = getGson().fromJson(jsonObject.toString(),
					LoginResponse.class);
			setResponse(mLoginResponse);

			// A non-zero error code stops the chain: the progress indicator is hidden and the
			// server's message is shown in a warning dialog.
			if (mLoginResponse.getErrorCode() != 0) 
			{
				progressGone();
				// On the "fb" path, USER_NAME_NOT_EXIST shows no dialog, because that case goes to
				// social sign-up below.
				if (mFb.equals("fb")) {
					if (mLoginResponse.getErrorCode() != 0
							&& mLoginResponse.getErrorCode() != ErrorCode.USER_NAME_NOT_EXIST.getErrorCode())
						btnAlertDialogClicked(mLoginResponse.getErrorMessage()
								.toString(), getResources().getString(R.string.WARNINGMSG), 1);
				} else
					btnAlertDialogClicked(mLoginResponse.getErrorMessage()
							.toString(), getResources().getString(R.string.WARNINGMSG), 1);
			} 
			else
			{
				// Success goes on to updateUI, which starts the funds request. That also rewrites
				// SERVICE_CALL before this switch case finishes.
				updateUI(getResponse());
			}

			// This check runs apart from the if/else above, so an "fb" login whose user is unknown
			// opens the social sign-up screen with loginTypeName set to "facebook".
			if ((mFb.equals("fb") && (mLoginResponse.getErrorCode() == ErrorCode.USER_NAME_NOT_EXIST.getErrorCode()))) 
			{

				Intent intent = new Intent(this, SignupviaFBTW.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle bundle = new Bundle();
				bundle.putString("loginTypeName", "facebook");
				intent.putExtras(bundle);
				startActivity(intent);
				overridePendingTransition(R.anim.slidein_left,
						R.anim.abc_slide_out_bottom);

			}
			break;

		case "getVideoBund":
			
			// The funds and video-master branches do not check error codes here; updateUI does
			// that for both.
			advVideoAmountTransactionResponse = getGson().fromJson(jsonObject.toString(),
					AdvVideoAmountTransactionResponse.class);
			
			setResponse(advVideoAmountTransactionResponse);
			updateUI(getResponse());
			
			break;
		case "Videomaster":

			mAdvVideoMasterResponse = getGson().fromJson(jsonObject.toString(),
					AdvVideoMasterResponse.class);
			setResponse(mAdvVideoMasterResponse);
			updateUI(getResponse());

			break;
		}

	}

	/**
	 * updateUI
	 * 
	 * @param response
	 * @return void
	 */
	@Override
	public void updateUI(Response response) {
		// Reads SERVICE_CALL again, so this works only while that field still matches the response
		// passed in.
		switch (ApisTypes.SERVICE_CALL) 
		{
		case "Login":

			mLoginResponse = (LoginResponse) response;
			// Only a zero error code goes on to fetch funds. Errors were already reported in
			// parseResponseValue.
			if (response.getErrorCode() == 0)
				getVideoFund();
			break;

		case "getVideoBund":
			
			advVideoAmountTransactionResponse = (AdvVideoAmountTransactionResponse) response;
			// A funds error ends the chain with a warning dialog; the break skips saving the funds
			// and the video-master request.
			if (advVideoAmountTransactionResponse.getErrorCode() != 0) {
				progressGone();
				btnAlertDialogClicked(advVideoAmountTransactionResponse.getErrorMessage()
						.toString(), getResources().getString(R.string.WARNINGMSG), 1);
				break;
			}
			// Funds are saved before videoMastervalues runs, and the saved response also supplies
			// that request's member id.
			mSharedPreferenceHelper.saveFunds(advVideoAmountTransactionResponse);
			
			// Sends the video-master request first, then starts the feed service with mode 3. The
			// video result comes back later through parseResponseValue.
			videoMastervalues();
			
			DataFeedService.startActionUserFeed(mContext, null, null, 3);

			break;
		case "Videomaster":

			mAdvVideoMasterResponse = (AdvVideoMasterResponse) response;
			// A video-master error is not shown to the user. It sends them to the tab screen with
			// condition "profile" instead of the video player.
			if (mAdvVideoMasterResponse.getErrorCode() != 0) 
			{
				progressGone();
				Intent intent = new Intent(this, TabActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				Bundle b = new Bundle();
				b.putString("condition", "profile");
				intent.putExtras(b);
				startActivity(intent);
				overridePendingTransition(R.anim.right_in, R.anim.left_out);

			} 
			else 
			{
				// On success the video fields are saved to preferences before AdvVideoActivity
				// starts.
				mSharedPreferenceHelper
						.videoPrefrencefields(mAdvVideoMasterResponse);
				Intent intent = new Intent(this, AdvVideoActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				overridePendingTransition(R.anim.right_in, R.anim.left_out);

			}

			break;

		}

	}

	// Function to get and setReponse memberMastervalues
	private void memberMasterValues() {
		// Leaves SERVICE_CALL unchanged, so its reply is handled by whichever branch that field
		// names when the reply arrives. It also needs mLoginResponse to be set.
		mMemberMasterRequest = geMemberMasterRequest();
		setUrl(BASE + "get?requestParam=");
		sendRequest(mMemberMasterRequest,Request.Method.GET);
	}

	// Function to get and setReponse videoFund
	private void getVideoFund() {
		// SERVICE_CALL must change before sendRequest, so the reply is parsed as a funds response
		// and not as a login.
		ApisTypes.SERVICE_CALL="getVideoBund";
		AdvVideoAmountTransactionRequest mVAmountTransactionRequest=getAdvVideoAmountTransactionRequest();
		setUrl(BASE + "get?requestParam=");
		sendRequest(mVAmountTransactionRequest,Request.Method.GET);
	}

	// Function to get and setReponse videoMastervalues
	private void videoMastervalues() {
		// Switched before sending for the same reason, so the reply goes to the Videomaster
		// branch.
		ApisTypes.SERVICE_CALL = "Videomaster";
		mAdvVideoMasterRequest = getAdvVideoMasterRequest();
		setUrl(BASE + "get?requestParam=");
		sendRequest(mAdvVideoMasterRequest,Request.Method.GET);
	}

	// Function to set & validate username & password
	@SuppressWarnings("deprecation")
	private void startWatching() {

		// With "remember" ticked the trimmed email and password are passed to Remember; unticked,
		// empty strings are passed.
		if (uiRemeber.isChecked())
			mObjRemember.rememberMe(uiLoginEmail.getText().toString().trim(),uiLoginPassword.getText().toString().trim());
		else
			mObjRemember.rememberMe("", "");
		// Both validators run on the trimmed text, and the result is read from the shared isValid
		// flag just after.
		mValidate.emailValidator(uiLoginEmail.getText().toString().trim());
		mValidate.passwordValidator(uiLoginPassword.getText().toString().trim(), uiLoginEmail, uiLoginPassword);
		// Only valid input shows progress and POSTs the login to BASE + "login". Invalid input
		// sends nothing.
		if (mValidate.isValid) {
			mSharedPreferenceHelper.userType("welmeza");
			progress();
		mLoginRequest = getLoginRequest();
		setUrl(BASE + "login");
		sendRequest(mLoginRequest,Request.Method.POST);
		} 
		// The saved video funds are cleared and the network status is checked whether or not
		// validation passed.
		mSharedPreferenceHelper.videoFundclear();

		networkStatus(1);
		
	}

	// Function to get login request value
	private LoginRequest getLoginRequest() {
		mLoginRequest = new LoginRequest();
		mLoginRequest.setUserName(uiLoginEmail.getText().toString().trim());
		mLoginRequest.setPassword(uiLoginPassword.getText().toString().trim());
		// Login type 1 marks a user-name and password login; the social builder below uses type 2
		// with an auth key.
		mLoginRequest.setLoginTypeId(1);
		mLoginRequest
				.setLoginRequestType(LoginRequestType.GET_LOGIN_DETAILS_FOR_MEMBER);
		mLoginRequest.setRequestType(RequestType.LOGIN);
		mLoginRequest.setRegionName(mSharedPreferences.getString(getResources()
				.getString(R.string.REGION_NAME), null));
		mLoginRequest.setDeviceType(ServiceConstants.deviceType);
		
		return mLoginRequest;

	}

	// Function to get member master requset value
	private MemberMasterRequest geMemberMasterRequest() {
		mMemberMasterRequest = new MemberMasterRequest();
		mMemberMasterRequest.setUserName(mLoginResponse.getLoginValue()
				.getUserName());
		mMemberMasterRequest.setSessionId(mLoginResponse.getLoginValue()
				.getSessionId());
		mMemberMasterRequest
				.setMemberMasterRequestType(MemberMasterRequestType.GET_MEMBER_MASTER_BY_USER_NAME);
		mMemberMasterRequest.setRequestType(RequestType.MEMBER_MASTER);
		mMemberMasterRequest.setRegionName(mSharedPreferences.getString(getResources().getString(R.string.REGION_NAME), null));
		mMemberMasterRequest.setDeviceType(ServiceConstants.deviceType);
		return mMemberMasterRequest;

	}

	// Function to get Adv Video Master Request value
	private AdvVideoMasterRequest getAdvVideoMasterRequest() {
		mAdvVideoMasterRequest = new AdvVideoMasterRequest();
		mAdvVideoMasterRequest.setSessionId(mLoginResponse.getLoginValue()
				.getSessionId());
		mAdvVideoMasterRequest.setUserName(mLoginResponse.getLoginValue()
				.getUserName());
		mAdvVideoMasterRequest.setRegionName(mSharedPreferences.getString(
				getResources().getString(R.string.REGION_NAME), null));
		// The member id here comes from the member master inside the funds reply header, while the
		// funds request took it from the login value.
		mAdvVideoMasterRequest.setMemberId(advVideoAmountTransactionResponse.getAdvVideoAmountTransactionHeaderValue().getMemberMasterValue().getMemberId());
		mAdvVideoMasterRequest
				.setAdvVideoMasterRequestType(AdvVideoMasterRequestType.GET_RANDOM_VIDEO);
		mAdvVideoMasterRequest.setRequestType(RequestType.ADV_VIDEO_MASTER);
		mAdvVideoMasterRequest.setDeviceType(ServiceConstants.deviceType);
		return mAdvVideoMasterRequest;

	}
	
	
	/**
	 * Builds the GET_FUNDS request from the login session's member id, user name and session id
	 * plus the stored region.
	 */
	private AdvVideoAmountTransactionRequest getAdvVideoAmountTransactionRequest() {
		AdvVideoAmountTransactionRequest mVAmountTransactionRequest=new AdvVideoAmountTransactionRequest();
		mVAmountTransactionRequest.setRequestType(RequestType.ADV_VIDEO_AMOUNT_TRANSACTION);
		mVAmountTransactionRequest.setAdvVideoAmountTransactionHeaderRequestType(AdvVideoAmountTransactionHeaderRequestType.GET_FUNDS);
		mVAmountTransactionRequest.setMemberId(mLoginResponse.getLoginValue().getMemberId());
		mVAmountTransactionRequest.setUserName(mLoginResponse.getLoginValue().getUserName());
		mVAmountTransactionRequest.setSessionId(mLoginResponse.getLoginValue().getSessionId());
		mVAmountTransactionRequest.setRegionName(mSharedPreferences.getString(getResources().getString(R.string.REGION_NAME), null));
		mVAmountTransactionRequest.setDeviceType(ServiceConstants.deviceType);
		return mVAmountTransactionRequest;
	}

	// To get login FB Request
		private LoginRequest getLoginFBRequest(String username, String id) {
			mLoginRequest = new LoginRequest();
			mLoginRequest.setUserName(username);
			mLoginRequest.setLoginAuthKey(id);
			// Type 2 sends the given id as the login auth key and sets no password.
			mLoginRequest.setLoginTypeId(2);
			mLoginRequest
					.setLoginRequestType(LoginRequestType.GET_LOGIN_DETAILS_FOR_MEMBER);
			mLoginRequest.setRequestType(RequestType.LOGIN);
			mLoginRequest.setRegionName(mSharedPreferences.getString(getResources().getString(R.string.REGION_NAME), null));
			mLoginRequest.setDeviceType(ServiceConstants.deviceType);
			
			return mLoginRequest;
		}
	public void doTwitter(View v) {

	}

	/**
	 * onBackPressed Function
	 */
	@Override
	public void onBackPressed() {

		// Back asks for confirmation first. "no" has a null listener, so it only closes the
		// dialog.
		new AlertDialog.Builder(this)
				.setTitle("WelmeZa")
				.setMessage("Are you sure Close?")
				.setPositiveButton("yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

						if (uiRemeber.isChecked())
							mObjRemember.rememberMe(uiLoginEmail.getText()
									.toString().trim(), uiLoginPassword
									.getText().toString().trim());
						else
							mObjRemember.rememberMe("", "");

						// Before closing, the remember choice is stored exactly as in
						// startWatching, so credentials edited without logging in are still kept
						// or cleared.
						finish();
					}
				}).setNegativeButton("no", null).show();
	}
	
	public void printHashKey() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getApplicationContext().getPackageName(), PackageManager.GET_SIGNATURES);
	            // Feeds each signing certificate's bytes into a fresh SHA digest; a missing
	            // package or algorithm exception is caught with no action.
	            for (Signature signature : info.signatures) {
	                MessageDigest md = MessageDigest.getInstance("SHA");
	                md.update(signature.toByteArray());
	            }
        } catch (PackageManager.NameNotFoundException e) {
            
        } catch (NoSuchAlgorithmException e) {
        }
    }
}
