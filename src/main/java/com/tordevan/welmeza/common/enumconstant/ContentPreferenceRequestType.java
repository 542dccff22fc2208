package com.tordevan.welmeza.common.enumconstant;

/**
 * Each constant carries the camel case name of the request it stands for.
 */
public enum ContentPreferenceRequestType {
	/**
	 * Shares the name getAll with other enums; the enum type tells them apart.
	 */
	GET_ALL("getAll");
	private String requestName;

	private ContentPreferenceRequestType(String requestName) {
		this.requestName = requestName;
	}

	public String getRequestName() {
		return requestName;
	}
}
