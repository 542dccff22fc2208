package com.tordevan.welmeza.common.enumconstant;

/**
 * Each constant carries the camel case name of the request it stands for.
 */
public enum VideoConfirmationDetailRequestType {
	/**
	 * The two names differ only after advVideoNon, so compare whole names, never prefixes.
	 */
	ADV_VIDEO_NON_PLAYABLE("advVideoNonPlayable"),
	ADV_VIDEO_NON_CONFIRMED("advVideoNonConfirmed");
	private String requestName;

	private VideoConfirmationDetailRequestType(String requestName) {
		this.requestName = requestName;
	}

	public String getRequestName() {
		return requestName;
	}
}
