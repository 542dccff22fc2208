/*
 * Holds shared static values: 0/1 result codes, delimiter strings, small integer shorthands,
 * status and read flags, a default region and zip code, promo-video and age limits, device and
 * client names, and field sizes.
 */
package com.tordevan.welmeza.common.constant;

public class WelmeZaConstants {

	/**
	 * Same 0/1 values as SUCCESS and FAILURE in WelmeZaServiceConstant.
	 */
	public static final int WELMEZA_SUCCESS = 0;
	public static final int WELMEZA_FAILURE = 1;
	public static final String EMPTY_STRING = "";
	public static final String BLANK_STRING = " ";
	public static final String UNDERSCORE_DELIMITER = "_";
	public static final String HYPHEN = "-";
	/**
	 * Both row-id constants are "/"; as a String.split regex a slash has no special meaning, so it
	 * splits on the literal character.
	 */
	public static final String regexRowIdSplitter = "/";
	public static final String rowidFieldDelimiter = "/";	
	public static final String colonDelimiter = ":";
	public static final String commaDelimiter = ",";
	public static final String regexValueSplitter = ",";
	public static final String CORRECT_NAME = "ok";
	public static final String WRONG_NAME = "ng";
	public static final String ENCODING_UTF = "UTF-8";
	public static final byte[] blankValue = EMPTY_STRING.getBytes();
	public static final double blankdouble = 0.00;
	public static final int INT_ZERO = 0;
	public static final int INT_ONE = 1;
	public static final int INT_TWO = 2;
	public static final int INT_THREE = 3;
	public static final int INT_FIVE = 5;
	public static final int INT_EIGHT = 8;
	public static final int INT_FIFTEEN = 15;
	
	public static final String NullCustomer = "0000";
	
	/*
	 * Advertisement Table Constant Starts here
	 */
	public static final int RESET_VIDEO_COUNT = 0;
	public static final int DEFAULT_STATUS_FLAG = 1; // 1 - Default Active
														// item
	public static final int DELETE_STATUS_FLAG = 0; // 0 - Default Inactive item
	/**
	 * RESET_VIDEO_COUNT, DELETE_STATUS_FLAG, ALL_CONTENT_PREFERNCE, NO_RECORD, UN_READ and
	 * NO_PROMO_VIDEO_WATCHED all equal 0, so a bare 0 in data cannot show which one was meant.
	 */
	public static final int ALL_CONTENT_PREFERNCE = 0;
	public static final int NO_RECORD = 0;
	public static final String DEFAULT_REGION_NAME = "US";
	public static final String DEFAULT_ZIPCODE = "00000";
	public static final int UN_READ = 0;
	public static final int READED = 1;
	public static final int ONE_PROMO_VIDEO_WATCHED = 1;
	public static final int TWO_PROMO_VIDEO_WATCHED = 2;
	public static final int NO_PROMO_VIDEO_WATCHED = 0;
	public static final int ELIGIBLE_VIDEO_COUNT_FOR_DAY = 10;
	public static final int ELIGIBLE_VIDEO_COUNT = 70;
	public static final int RESTRICTED_AGE = 13;
	public static final int ELIGIBLE_AGE = 18;
	
	/**
	 * 72 * 60 * 60 * 1000 = 259,200,000 milliseconds, which is 72 hours; the product is computed
	 * in int, fits below 2^31, and is then widened to long.
	 */
	public static final long REMINDER_DATETIME = 72 * 60 * 60 * 1000;

	public static final Long ZERO_LONG = 0L;
	/**
	 * The two device strings differ in letter case, so a case-sensitive equals match needs this
	 * exact spelling.
	 */
	public static final String iOS_DEVICE = "iOS";
	public static final String ANDROID_DEVICE = "android";
	
	/**
	 * Not final, so any assignment changes the version number seen by every reader in the same
	 * JVM.
	 */
	public static double ANDROID_APP_VERSION = 1.0;
	public static double IOS_APP_VERSION = 8.1;
	
	public static final String WEB = "web";
	public static final String IPHONE = "iphone";
	public static final String JEANMARTIN = "jeanmartin";
	public static final String IPAD = "ipad";
	public static final String MOBILE = "mobile";
	
	public static final int NAME_FIELD_SIZE = 75;
	public static final int QUESTION_FIELD_SIZE = 75;

}
