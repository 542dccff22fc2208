package com.tordevan.welmeza.common.enumconstant;

/**
 * Each constant carries the camel case name of the request it stands for.
 */
public enum AdvVideoMasterRequestType {
	/**
	 * valueOf accepts only GET_RANDOM_VIDEO, not the camel case request name.
	 */
	GET_RANDOM_VIDEO("getRandomVideo");
	private String requestName;

	private AdvVideoMasterRequestType(String requestName) {
		this.requestName = requestName;
	}

	public String getRequestName() {
		return requestName;
	}
}
