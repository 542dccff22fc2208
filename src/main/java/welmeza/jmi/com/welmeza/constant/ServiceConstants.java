/*
 * Fixed app values sit beside mutable static fields that every screen in the process shares.
 */
package welmeza.jmi.com.welmeza.constant;

public class ServiceConstants {
    public static final String deviceType = "android";
    public static final String DEVICETYPE = "android";
    public static final double ADWAPVERSION = 1.0;
    /**
     * Prefix that opens a PDF URL in a web viewer.
     */
    public static final String GDRIVE = "https://docs.google.com/viewer?url=";
    public static final int CHARITY_COUNT_LIMIT = 1;

    /**
     * These three stay null until some code assigns them.
     */
    public static String CONDITIONS;
    public static String PRIVACY_POLICY;
    public static String TERMS_USE;
    /**
     * These counters and flags start at the values here and change only by direct assignment.
     */
    public static int NONCONFIRM = 0;
    public static int activityCount = 0;
    public static boolean isWatchnow = false;
    public static int resumePosition = 0;
    public static String tabselect = "";
    public static String className = "";
}
