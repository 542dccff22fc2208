package com.tordevan.welmeza.common.enumconstant;

/**
 * Each constant carries the camel case name of the request it stands for.
 */
public enum CustomerSupportRequestType {
	/**
	 * valueOf takes INSERT_CUSTOMER_SUPPORT; the camel case name is not accepted.
	 */
	INSERT_CUSTOMER_SUPPORT("insertCustomerSupport");
	private String requestName;

	private CustomerSupportRequestType(String requestName) {
		this.requestName = requestName;
	}

	public String getRequestName() {
		return requestName;
	}
}
