/*
 * Shared string keys and a fixed default request id, implicitly public static final as interface
 * fields.
 */
package welmeza.jmi.com.welmeza.util.mpermissions;

public interface Constants {
    String PERMISSIONS = "__permissions__";
    String RATIONAL_MESSAGES = "__rational_messages__";
    String GRANT_RESULTS = "__grant_results__";
    String REQUEST_ID = "__request_id__";
    String PACKAGE_NAME = "__package_name__";
    int DEFAULT_ID = 987655678;
}
