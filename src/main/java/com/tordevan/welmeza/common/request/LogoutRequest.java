/*
 * Carries only an enum naming the kind of logout request, plus whatever it inherits from Request,
 * through a single getter and setter.
 */
package com.tordevan.welmeza.common.request;

import com.tordevan.welmeza.common.enumconstant.LogoutRequestType;

public class LogoutRequest extends Request {

	private static final long serialVersionUID = 1L;
	private LogoutRequestType logoutRequestType;

	public LogoutRequestType getLogoutRequestType() {
		return logoutRequestType;
	}

	public void setLogoutRequestType(LogoutRequestType logoutRequestType) {
		this.logoutRequestType = logoutRequestType;
	}

}
