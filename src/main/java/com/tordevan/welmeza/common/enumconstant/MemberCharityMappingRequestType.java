package com.tordevan.welmeza.common.enumconstant;

/**
 * Each constant carries the camel case name of the request it stands for.
 */
public enum MemberCharityMappingRequestType {
	/**
	 * Any non-null value of this type is this constant and names changeMemberCause.
	 */
	CHANGE_MEMBER_CAUSE("changeMemberCause");
	private String requestName;

	private MemberCharityMappingRequestType(String requestName) {
		this.requestName = requestName;
	}

	public String getRequestName() {
		return requestName;
	}
}
