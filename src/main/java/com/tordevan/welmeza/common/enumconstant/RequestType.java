/*
 * Gives each request category the string form carried for it, read through getType. There is no
 * reverse lookup from string to constant here, and setType can replace a constant's string for
 * every user.
 */
package com.tordevan.welmeza.common.enumconstant;

public enum RequestType {
	LOGIN("login"), 
	LOGOUT("logout"), 
	LOGIN_TYPE_MASTER("loginTypeMaster"), 
	MOBILE_HELPER("mobileHelper"), 
	WELMEZA_HELPER("welmezaHelper"), 
	MEMBER_MASTER("memberMaster"), 
	CHARITY_MASTER("charityMaster"),
	CONTENT_PREFERENCE_MASTER("contentPreferenceMaster"),
	MEMBER_CHARITY_MAPPING("memberCharityMapping"),
	ADV_VIDEO_MASTER("advVideoMaster"),
	SWEEP_STACKES_WINNERS_LIST("sweepStakesWinnersList"),
	MEMBER_CONTENT_PREFERENCE_MAPPING("memberContentPreferenceMapping"),
	ADV_VIDEO_AMOUNT_TRANSACTION("advVideoAmountTransaction"),
	VIDEO_CONFIRMATION_DETAIL("videoConfirmationDetail"),
	CUSTOMER_SUPPORT("customerSupport");	
	private String type;

	private RequestType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	/**
	 * Replaces the string on the shared constant, so every caller comparing against getType sees
	 * the new value from then on.
	 */
	public void setType(String type) {
		this.type = type;
	}
}
