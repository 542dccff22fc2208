/*
 * Enumerates the errors the application can report, each pairing an int code with a message that
 * callers read through getErrorCode and getErrorName. Constants hold no behaviour beyond these two
 * fields: a caller picks a constant and reads both getters to build its response. The int codes
 * are not unique across constants (437, 453, 507, 517, 597 and 605 each appear twice), so the
 * constant itself, not its number, identifies an error. Both fields have public setters, so a
 * change made through them is seen by every user of that constant for the rest of the JVM run.
 */
package com.tordevan.welmeza.common.enumconstant;

/**
 * Declaration order fixes ordinal() and the order of values(), so inserting a constant mid-list
 * shifts the ordinals of all later ones; the int codes are not sorted (1006 comes first, and 593
 * follows 538).
 */
public enum ErrorCode {
	/**
	 * Uses 1006, the only code here outside the 400 to 611 span used by every other constant.
	 */
	REQUEST_HEADER_INVALID(1006, "Request Header doesnot match."),	
	SUB_REQUEST_NULL(400, "SUB-REQUEST TYPE SHOULD NOT BE NULL"),
	SUB_REQUEST_UNSUPPORT(401, "SUB-REQUEST TYPE NOT SUPPORTED"), 
	DATA_IS_NULL(402, "DATA SHOULD NOT BE NULL OR EMPTY"), 
	INVALID_JSON_DATA(403,	"INVALID FORMAT OF JSON DATA"), 
	NO_DATA_FOUND(404, "NO DATA FOUND FOR THE GIVEN KEY"), 
	INVALID_REQUEST(405,	"REQUEST DATA IS NULL OR INVALID"), 
	INVALID_AVRO_DATA(406, "INVALID FORMAT OF AVRO DATA"),
	DATE_PARSER_ERROR(407, "Date Parser Error."), 
	/**
	 * Distinct from SUB_REQUEST_NULL (400) and SUB_REQUEST_UNSUPPORT (401) despite similar
	 * wording, so callers get a different number depending on which constant they pick.
	 */
	SUB_REQUESTTYPE_NULL(408 , "Sub RequestType should not be null."),
	SUB_REQUESTTYPE_INVALID(409 , "Sub RequestType is Invalid ."),
	REQUESTSTRING_NULL(410 , "Request String should not be null."),
	COMMON_NOSUCHALGORITHMEXCEPTION(411 , "No such Algorithm."),
	COMMON_UNSUPPORTEDENCODINGEXCEPTION(412,"UnsupportedEncodingException."),
	COMMON_INVALIDKEYEXCEPTION(413 , "InvalidKeyException."),
	SESSION_EXPIRED_EXCEPTION(414 , "Session Expired."),
	REFRESH_NOT_ALLOWED(415,	"Refresh not allowed .Maximum time reached."),
	INVALID_SESSION(416,	"Session invalid."),
	REGISTER_FAILED(418,	"Registered failed,Plz Check all the mandatory field."), 
	LOGIN_FAILED(419,	"Login Failed."), 
	NO_MEMBER_ID(420, "Process failed. No Member Id is found."), 
	NO_DOCUMENT_ID(421, "Insert failed. No Document is found."), 
	INSERT_FAILED(422,	"Insert Failed."), 
	UPDATE_FAILED(426,	"Update Failed."), 
	DELETE_FAILED(430,	"Delete Failed."), 
	NOT_A_VALID_USER(431,	"Not a valid user."), 
	USER_NAME_NOT_EXIST(432,	"Email Not Registered."), 
	USERNAME_ALREADY_EXIST(433,	"UserName Already Exist."), 
	REMINDER_FAILED(434,	" Auto generated reminder failed to setup."),
	REMINDER_ALREADY_EXISTS(435,	"Reminder already exists."), 
	MAIL_SEND_FAILED(437,	"Mail Send Failed."), 
	/**
	 * Shares 437 with MAIL_SEND_FAILED, so a client that switches on the number cannot tell an
	 * invalid address from a failed send; only the message differs.
	 */
	MAIL_ID_IS_NOT_VALID(437,	"Invalid Mail Id."), 
	GET_FAILED(451,	"Get Failed."),	
	INSERT_MEMBERMASTER_CACHE_FAILED(452,	"Insert Member Master Cache failed."),	
	UPDATE_MEMBERMASTER_CACHE_FAILED(453,	"Update Member Master Cache failed."),	
	/**
	 * Shares 453 with UPDATE_MEMBERMASTER_CACHE_FAILED; only the message separates a failed get
	 * from a failed update.
	 */
	GET_MEMBERMASTER_CACHE_BY_USERNAME_FAILED(453,	"Get Member Master Cache failed."),	
	DELETE_MEMBERMASTER_CACHE_FAILED(454,	"DeleteMember Master Cache failed."),
	UPDATE_FAILED_IN_DATASOURCE(455,	"Updated failed in datasource."),	
	REGION_DS_NOTFOUND(456,	"Region DB Not found"), 
	NO_RECORDS_FOUND_IN_MEMBER_MASTER_BY_GIVEN_MEMBERID(457,"No Record found in Member master by given member id."),	
	SESSION_CREATION_ERROR(458,"Session creation error."),
	MEMBER_ACCOUNT_NOT_ACTIVED(459,"Member Account not activated."),	
	INVALID_PASSWORD(460,"Invalid Password."),	
	LOGIN_AUTH_KEY_MISMATCH_WITH_USERNAME(461,"Login Auth key Mismatch."),
	LOGIN_AUTH_KEY_IS_EMPTY(462,"Login Auth key is empty."),	
	USER_ALREADY_CREATED_WELMEZA_ACCOUNT_USING_WELMEZA(463,"Sorry! This email is already being used by an WelmeZa user."),
	USER_ALREADY_CREATED_WELMEZA_ACCOUNT_USING_FACEBOOK(464,"Sorry ! Facebook account is already created by this Username."),	
	USER_ALREADY_CREATED_WELMEZA_ACCOUNT_USING_TWITTER(465,"Sorry ! Twitter account is already created by this Username."),	
	LOGIN_TYPE_MASTER_INSERT_FAILED(467,"Insert Login Type Master Cache failed."),	
	LOGIN_TYPE_MASTER_GET_BY_LOGINTYPEID_FAILED(468,"Get Login Type Master Cache failed."),	
	LOGIN_TYPE_MASTER_UPDATE_FAILED(469,"Update Login Type Master Cache failed."),	
	LOGIN_TYPE_MASTER_DELETE_FAILED(470,"Delete Login Type Master Cache failed."),	
	DEVICE_TYPE_IS_EMPTY(471,"Device type is empty."),	
	APP_VERSION_NUMBER_IS_EMPTY(473,"App Version number is empty."),	
	CONTENT_TYPE_MASTER_GET_BY_CONTENTTYPEID_FAILED(474,"Sorry ! No records found for the given content type id."),
	NO_RECORDS_FOUND_IN_CONTENT_TYPE_MASTER(475,"Sorry ! No records found in content type master."),
	ADV_VIDEO_MASTER_GET_BY_ADVVIDEOID_FAILED(476,"Sorry ! No records found for the given advVideoId."),
	NO_RECORDS_FOUND_IN_ADV_VIDEO_MASTER(477,"Sorry ! No records found in Adv Video Master."),	
	CHARITY_MASTER_GET_BY_CHARITY_ID_FAILED(478,"Sorry ! No records found for the given charityId."),
	NO_RECORDS_FOUND_IN_CHARITY_MASTER(479,"Sorry ! No records found in Adv Charity Master."),	
	NO_RECORDS_FOUND_IN_ADV_VIDEO_MASTER_BY_GIVEN_ID(480,"Sorry ! No records found in Adv Video Master by the given id."),	
	NO_RECORDS_FOUND_IN_CONTENT_MASTER(481,"Sorry ! No records found in content master."),	
	READING_CONTENT_LIST_INSERT_FAILED(482,"Insert Reaing content list failed. "),	
	READING_CONTENT_LIST_GET_BY_CONTENTTYPEID_FAILED(483,"Sorry ! No records found for the given  Reaing content list id."),
	NO_RECORDS_FOUND_IN_READING_CONTENT_LIST_(484,"Sorry ! No records found in Reaing content list ."),	
	ADV_VIDEO_SEEN_INSERT_FAILED(485,"Insert Adv video seen failed. "),	
	ADV_VIDEO_SEEN_GET_BY_LOGINTYPEID_FAILED(486,"Get Adv video seen  failed. "),	
	MEMBER_REACHED_MAXIMUM_VIDEO_LIMIT_FOR_THE_DAY(487,"You did it!  You've reached your video limit for the day. Please come back tomorrow to help make the world a better place!"),	
	RANDOM_CONTENT_GET_FAILED(488,"Random content generate failed. "),	
	NO_RECORDS_FOUND_IN_READING_CONTENT_LIST_BY_GIVEN_MEMBER_ID(489,"Sorry ! No records found in Reaing content list for this member."),
	DOB_IS_MANDATORY(490,"Data of Birth is not set in request Param."),	
	MEMBER_AGE_BELOW_ELGIBILE_CRITERIA(491,"registration failed because age of member is below eligibility."),	
	SEND_MAIL_AT_REFER_MAIL_FAILED(492,"Mail not send to the give mail id."),	
	SEND_MAIL_AT_FORGOT_PASSWORD_FAILED(493,"Mail not send to the give mail id."),	
	FORGOT_PASSWORD_NOT_ALLOWED_FOR_FACEBOOK_MEMBER(494,"Forgot password not allowed for this user, since account created by facebook."),	
	FORGOT_PASSWORD_NOT_ALLOWED_FOR_TWITTER_MEMBER(495,"Forgot password not allowed for this user, since account created by twitter."),	
	RESET_LINK_EXPIRED(496,"Sorry, the reset link you have clicked is expired. Then, Return to the Home page"),	
	RESET_LINK_USED_ALREADY(497,"Sorry, the reset link you have clicked is already used. Then, Return to the Home page"),	
	INVALID_USERNAME_AND_PASSWORD_TOKEN_COMBINATION(498,"Sorry, the reset link you clicked is invalid "),	
	RESET_PASSWORD_NOT_ALLOWING_TO_PERFORM_BECAUSE_ACCOUNT_CREATED_BY_FACEBOOK(499," Sorry ! WelmeZa not allowing to reset password since the user created WelmeZa Member account Via facebook. "),	
	RESET_PASSWORD_NOT_ALLOWING_TO_PERFORM_BECAUSE_ACCOUNT_CREATED_BY_TWITTER(500," Sorry ! WelmeZa not allowing to reset password since the user created WelmeZa Member account Via twitter. "),	
	/**
	 * The message is built once, while ErrorCode's constants are constructed, by concatenating
	 * LoginRequestType.RESET_PASSWORD.getRequestName(); first use of ErrorCode therefore also
	 * initializes LoginRequestType, and the text keeps whatever that call returned then. If it
	 * returned "x", the message would be "Reset Password x  failed.", with two spaces before
	 * "failed".
	 */
	RESET_PASSWORD_FAILED(501,"Reset Password "+LoginRequestType.RESET_PASSWORD.getRequestName()+"  failed."),
	/**
	 * The count of 70 in this message is plain text; nothing in this enum checks it, so changing
	 * the rule elsewhere does not update the message.
	 */
	NO_MEMBERS_ARE_ELIGIBLE_FOR_THIS_WEEK_COMPETITION(502,"Sorry no members are met requirement of watching 70 videos in this week."),
	PASSWORD_IS_MANDATORY(503,"Password is not set in request Param."),	
	/**
	 * The 8 and 15 character limits in this and the next message are text only; any check that
	 * uses them lives outside this enum and must be kept in step by hand.
	 */
	PASSWORD_SIZE_BELOW_ELGIBILE_CRITERIA(504,"Minimum 8 characters are needed in password field."),	
	PASSWORD_SIZE_ABOVE_ELGIBILE_CRITERIA(505,"Maximum 15 characters are allowed in password field."),	
	NO_RECORDS_FOUND_IN_CONTENT_PREFERENCE(506,"Sorry ! No records found in Content Preference."),	
	MEMBER_CHARITY_IS_MISSING_IN_REQUEST(507, "Chartiy seems null or empty in request json "),
	/**
	 * Shares 507 with MEMBER_CHARITY_IS_MISSING_IN_REQUEST, so only the message tells a missing
	 * charity from a missing content preference.
	 */
	MEMBER_CONTENT_PREFERENCE_IS_MISSING_IN_REQUEST(507, "Content Preference seems null or empty in request json "),
	RATING_IS_MANDATORY(509,"Rating is not set in request Param."),	
	/**
	 * The maximum of 5 is message text only; no bound is enforced here.
	 */
	RATING_IS_ABOVE_ELGIBILE_CRITERIA(510,"Maximum rating is 5 in member rating field."),	
	PASSWORD_WILL_ALLOW_CHANGE_FOR_WELMEZA_MEMBERS(511,"Password not allowed to change since this member account created from Social Site"),	
	CHANGE_PASSWORD_FAILED(512,"Change Password failed"),
	UPDATE_MEMBER_CONTENT_PREFERENCE_FAILED(513,"Update Member Content Preference failed"),
	NO_RECORD_FOUND_FOR_GIVEN_MAPPING_ID(514,"No record's are available for the given mapping id"),
	MEMBER_ID_AND_MAPPING_ID_MIS_MATCH(515,"MemberId and mapping id mismatch"),
	NO_YEARS_FOUND(516,"Years not available"),
	NO_RECORD_FOUND_FOR_GIVEN_YEAR(517,"No records are available for the given Year"),
	/**
	 * Shares 517 with NO_RECORD_FOUND_FOR_GIVEN_YEAR.
	 */
	NO_RECORD_FOUND_FOR_GIVEN_CHARITY_ID_MEMBER_ID(517,"No records are available for the given charity id and member id"),
	NAME_SHOULD_NOT_BE_NULL(518,"Name should not be null"),
	QUESTION_SHOULD_NOT_BE_NULL(519,"Question should not be null"),
	/**
	 * The 75 character limit is message text only.
	 */
	NAME_DATA_SIZE_ABOVE_ELGIBILE_CRITERIA(520,"maximum 75 characters are allowed in name fied."),
	INVALID_AUTH_KEY(522, "Login auth key mismatched"),	
	SET_LOGIN_TYPE_ID(523, "LoginTypeId missed in request Json."),	
	INVALID_CUSTOMER_SUPPORT(524,"Wrong customer support pattern"),	
	SUPPORTED_VERSION_NUMBER_IS_EMPTY(525,"Version number not set in request param."),	
	DEVICE_SUPPORTED_VERSION_NUMBER_IS_INVALID(526,"New version is available. Please update."),
	/**
	 * The pieces are all string literals, so they join into one constant message at compile time;
	 * the accepted device type values listed in it are text and are not checked here.
	 */
	DEVICE_TYPE_IS_INVALID(527,"Un-Supported Device type " +",for iOS set deviceType as iOS " +"for android set deviceType as android " +"for web set deviceType as web " +"for mobile set deviceType as mobile"),
	APP_VERSION_MIS_MATCH(528,"An updated version of WelmeZa is available in App store. Do you want to get the update now?"),
	FORCE_UPDATE(529,"We have a new and improved version of WelmeZa. Please download it and continue to Watch for a Change!"),
	WELMEZA_ACCOUNT_ALREADY_CREATED_USING_THIS_AUTHKEY_FOR_FACEBOOK(530,"Sorry ! Facebook account is already created by this loginAuthKey."),	
	WELMEZA_ACCOUNT_ALREADY_CREATED_USING_THIS_AUTHKEY_FOR_TWITTER(531,"Sorry ! Twitter account is already created by this loginAuthKey."),
	GET_RANDOM_VIDEO_FAILED(532 , "Get Random video failed."),	
	VIDEO_INDEX_ID_INVALID(533,"Video index mismatch."),	
	NO_RECORDS_FOUND_IN_ADV_VIDEO_TRANSACTION_HEADER(534,"Sorry ! No records found in Adv Video Transaction header for this week."),	
	ACTIVATION_LINK_USED_ALREADY(535,"Your WelmeZa account activation failed because the activation link has already been used."),	
	ZIPCODE_IS_EMPTY(536,"Zip code is not set in request param."),	
	ZIPCODE_IS_ERROR(537,"Invalid ZipCode Entered."),
	SET_CONFIRM_NAME(538,"Set confirm name in request Json."),	
	/**
	 * The codes jump from 538 to 593 here; no constant uses the numbers between.
	 */
	BLOCK_LOGIN_TEMPORARY(593,"Sorry !! You hit three wrong images consecutively so your WelmeZa account is blocked , To activate your account please follow the instructions send to your registered e-mail with WelmeZa."), 
	CHARITY_SELECTION_EXCEEDS_MAXIMUM_LIMIT(594,"We know it's hard, but please limit your selection to one cause."), 
	MEMBER_TIMEZONE_IS_MISSING_IN_REQUEST(595, "Member TimeZone seems null or empty in request json "),
	SET_ADV_VIDEO_ID(596, "Set Adv Video Id in request Json."),	
	SET_ADVERTISER_ID(597, "Set Advertiser Id in request Json."),
	/**
	 * Shares 597 with SET_ADVERTISER_ID, so a missing advertiser id and a missing campaign id give
	 * the same number.
	 */
	SET_CAMPAIGN_ID(597, "Set Campaign Id in request Json."),	
	INVALID_ADV_VIDEO_ID(598, "Invalid AdvVideoId."),	
	NO_RECORDS_FOUND_IN_VIDEO_CONFIRMATION(599,"Sorry ! No records found in Adv Video Confirmation for this month."),
	SET_DEVICE_TYPE(600,"Set DeviceType In request Json") ,
	GENDER_IS_MANDATORY(601,"Gender Value is Mendatary "),
	INVALID_GENDER_ID(602,"Member Gender ID is invalid "),
	GET_RANDOM_VIDEO_NORECORD(603,"Sorry, there is no video to show. We're working on it. Stick with us and don't forget to come back tomorrow to Watch for a Change!"), 
	NO_WINNERS(604, "Sorry there is no Winners !"),
	OS_UPDATE(605, "Please Upgrade Your Device OS to latest"),
	/**
	 * Shares 605 with OS_UPDATE, so the number alone cannot tell an outdated OS from a missing
	 * ReCaptcha response.
	 */
	RECAPTCHARESPONSE_IS_EMPTY(605, "ReCaptcha Response is not set in request param."),
	RECAPTCHARESPONSE_IS_ERROR(606, "Invalid Recaptcha response."),
	MEMBER_ACCOUNT_CREATED_USING_WELMEZA(607,"Sorry! Login not allowed , Please change your login into WelmeZa."),
	MEMBER_ACCOUNT_CREATED_USING_FACEBOOK(608,"Sorry! Login not allowed , Please change your login into Facebook."),    
	MEMBER_ACCOUNT_CREATED_USING_TWITTER(609,"Sorry! Login not allowed , Please change your login into Twitter."),
	INVALID_REFERRAL_LINK(610,"Invalid Referral link."),
	/**
	 * The semicolon ends the constant list; the fields and constructor after it apply to every
	 * constant above.
	 */
	NO_RECORDS_FOUND_IN_REFERRAL_MASTER(611,"Sorry ! No records found in Referral Master.");
	/**
	 * Not final, so the value set by the constructor can later be replaced through setErrorCode.
	 */
	private int errorCode;
	private String errorName;

	/**
	 * Enum constructors are implicitly private and run exactly once per constant during class
	 * initialization, in declaration order.
	 */
	ErrorCode(int errorCode, String errorName) {
		this.errorCode = errorCode;
		this.errorName = errorName;
	}

	public int getErrorCode() {
		return errorCode;
	}

	/**
	 * Replaces the code on the single shared constant, so every caller sees the new number
	 * afterwards; the field is neither volatile nor guarded, so other threads are not guaranteed
	 * to see the change.
	 */
	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorName() {
		return errorName;
	}

	/**
	 * Same shared-state effect as setErrorCode: the new message applies to every later use of this
	 * constant across the application.
	 */
	public void setErrorName(String errorName) {
		this.errorName = errorName;
	}
}
