/*
 * Response for login type master data, offering one value and a list side by side. The accessors
 * only assign and return fields.
 */
package com.tordevan.welmeza.common.response;

import com.tordevan.welmeza.common.vo.LoginTypeMasterValue;

import java.util.List;

public class LoginTypeMasterResponse extends Response {
	private static final long serialVersionUID = 1L;
	private LoginTypeMasterValue loginTypeMasterValue;
	/**
	 * The setter stores the given list reference, so the response and the caller share one list
	 * object.
	 */
	private List<LoginTypeMasterValue> loginTypeMasterValues;

	public LoginTypeMasterValue getLoginTypeMasterValue() {
		return loginTypeMasterValue;
	}

	public void setLoginTypeMasterValue(LoginTypeMasterValue loginTypeMasterValue) {
		this.loginTypeMasterValue = loginTypeMasterValue;
	}

	public List<LoginTypeMasterValue> getLoginTypeMasterValues() {
		return loginTypeMasterValues;
	}

	public void setLoginTypeMasterValues(
			List<LoginTypeMasterValue> loginTypeMasterValues) {
		this.loginTypeMasterValues = loginTypeMasterValues;
	}

	
}
