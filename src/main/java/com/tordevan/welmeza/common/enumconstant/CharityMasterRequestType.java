package com.tordevan.welmeza.common.enumconstant;

/**
 * Each constant carries the camel case name of the request it stands for.
 */
public enum CharityMasterRequestType {
	/**
	 * GET_ALL shares the name getAll with other enums, so only the enum type tells them apart.
	 */
	GET_ALL("getAll"),
	GET_CHARITY_DETAILS("getCharityDetails");
	private String requestName;

	private CharityMasterRequestType(String requestName) {
		this.requestName = requestName;
	}

	public String getRequestName() {
		return requestName;
	}
}
