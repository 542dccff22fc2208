package com.tordevan.welmeza.common.enumconstant;

/**
 * Each constant carries the camel case name of the request it stands for.
 */
public enum LogoutRequestType {
	/**
	 * The name is fixed per constant, and no setter exists to change it.
	 */
	LOGOUT_BY_USERNAME("logoutByUsername");
	private String requestName;

	private LogoutRequestType(String requestName) {
		this.requestName = requestName;
	}

	public String getRequestName() {
		return requestName;
	}
}
