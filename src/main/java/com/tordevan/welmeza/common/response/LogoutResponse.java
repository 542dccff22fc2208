/*
 * Response wrapping one LogoutValue, which stays null until the setter is called. It adds no other
 * fields.
 */
package com.tordevan.welmeza.common.response;

import com.tordevan.welmeza.common.vo.LogoutValue;

public class LogoutResponse extends Response {
	private static final long serialVersionUID = 1L;

	private LogoutValue logoutValue;

	public LogoutValue getLogoutValue() {
		return logoutValue;
	}

	public void setLogoutValue(LogoutValue logoutValue) {
		this.logoutValue = logoutValue;
	}

	
}
