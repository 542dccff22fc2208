package com.tordevan.welmeza.common.enumconstant;

/**
 * Each constant carries the camel case name of the request it stands for.
 */
public enum LoginRequestType {
	GET_LOGIN_DETAILS_FOR_MEMBER("getLoginDetailsForMember"),
	CHECK_USERNAME_AVAILABLE_OR_NOT("checkUsernameAvailableOrNot"),
	FORGOT_PASSWORD("forgotPassword"),
	/**
	 * CHANGE_PASSWORD has the same name as in MemberMasterRequestType, so only the enum type
	 * separates them.
	 */
	CHANGE_PASSWORD("changePassword"),
	RESET_PASSWORD("resetPassword");
	private String requestName;

	private LoginRequestType(String requestName) {
		this.requestName = requestName;
	}

	public String getRequestName() {
		return requestName;
	}
}
