package welmeza.jmi.com.welmeza.constant;

/**
 * One mutable static string shared by all code in the process.
 */
public class ApisTypes {
    public static String SERVICE_CALL = "";
}
