package com.tordevan.welmeza.common.enumconstant;

/**
 * Each constant carries the camel case name of the request it stands for.
 */
public enum AdvVideoAmountTransactionHeaderRequestType {
	GET_FUNDS("getFunds"),
	INSERT_ADV_VIDEO_AMOUNT_TRANSACTION_HEADER("insertAdvVideoAmountTransactionHeader");
	/**
	 * Set once per constant and never changed, so each constant keeps exactly one name.
	 */
	private String requestName;

	private AdvVideoAmountTransactionHeaderRequestType(String requestName) {
		this.requestName = requestName;
	}

	public String getRequestName() {
		return requestName;
	}
}
