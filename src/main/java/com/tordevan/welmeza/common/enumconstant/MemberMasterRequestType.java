package com.tordevan.welmeza.common.enumconstant;

/**
 * Each constant carries the camel case name of the request it stands for.
 */
public enum MemberMasterRequestType {
	GET_MEMBER_MASTER_BY_USER_NAME("getMemberMasterByUserName"),
	REGISTER_MEMBER_MASTER("registerMemberMaster"),
	UPDATE_MEMBER_MASTER("updateMemberMaster"),
	/**
	 * CHANGE_PASSWORD shares its name with the one in LoginRequestType, so compare enum constants,
	 * not the name strings.
	 */
	CHANGE_PASSWORD("changePassword");
	private String requestName;

	private MemberMasterRequestType(String requestName) {
		this.requestName = requestName;
	}

	public String getRequestName() {
		return requestName;
	}
}
