package com.tordevan.welmeza.common.enumconstant;

/**
 * Each constant carries the camel case name of the request it stands for.
 */
public enum MemberContentPreferenceMappingRequestType {
	/**
	 * ContentPreference sends this constant with every rating it saves, and it is the only one.
	 */
	UPDATE_MEMBER_CONTENT_PREFERENCE_MAPPING("updateMemberContentPreferenceMapping");
	private String requestName;

	private MemberContentPreferenceMappingRequestType(String requestName) {
		this.requestName = requestName;
	}

	public String getRequestName() {
		return requestName;
	}
}
