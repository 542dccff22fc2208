package com.tordevan.welmeza.common.enumconstant;

/**
 * Each constant carries the camel case name of the request it stands for.
 */
public enum MobileHelperRequestType {
	/**
	 * valueOf takes VERSION_CHECK; passing the name versionCheck throws IllegalArgumentException.
	 */
	VERSION_CHECK("versionCheck");
	private String requestName;

	private MobileHelperRequestType(String requestName) {
		this.requestName = requestName;
	}

	public String getRequestName() {
		return requestName;
	}
}
