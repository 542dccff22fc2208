/*
 * Response holding a single LoginValue, which is set and read through one accessor pair and stays
 * null until set.
 */
package com.tordevan.welmeza.common.response;

import com.tordevan.welmeza.common.vo.LoginValue;

public class LoginResponse extends Response {
	private static final long serialVersionUID = 1L;
	private LoginValue loginValue;

	public LoginValue getLoginValue() {
		return loginValue;
	}

	public void setLoginValue(LoginValue loginValue) {
		this.loginValue = loginValue;
	}

	
}
