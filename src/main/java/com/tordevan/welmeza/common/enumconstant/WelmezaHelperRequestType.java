package com.tordevan.welmeza.common.enumconstant;

/**
 * Each constant carries the camel case name of the request it stands for.
 */
public enum WelmezaHelperRequestType {
	/**
	 * Any non-null value of this type is ZIPCODE_VERIFICATION, naming zipcodeVerification.
	 */
	ZIPCODE_VERIFICATION("zipcodeVerification");
	private String requestName;

	private WelmezaHelperRequestType(String requestName) {
		this.requestName = requestName;
	}

	public String getRequestName() {
		return requestName;
	}
}
