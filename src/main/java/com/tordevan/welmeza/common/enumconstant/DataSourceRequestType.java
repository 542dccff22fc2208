package com.tordevan.welmeza.common.enumconstant;

/**
 * No sub-type is defined yet; the type exists for the request field that carries it.
 */
public enum DataSourceRequestType {
	/**
	 * With no constants, values() is empty and valueOf throws for any name.
	 */
	;
	private String requestName;

	private DataSourceRequestType(String requestName) {
		this.requestName = requestName;
	}

	public String getRequestName() {
		return requestName;
	}
}
