/*
 * Holds one login type's id and name, a key and a client id for each of three platforms named web,
 * Android and iOS, and an enum naming the request kind. LoginRequest can nest one of these. The
 * accessors only store and return values.
 */
package com.tordevan.welmeza.common.request;

import com.tordevan.welmeza.common.enumconstant.LoginTypeMasterRequestType;

public class LoginTypeMasterRequest extends Request {

	private static final long serialVersionUID = 1L;
	/**
	 * Boxed, so it is null when unset, unlike the primitive loginTypeId in LoginRequest, which
	 * defaults to 0.
	 */
	private Integer loginTypeId;
	private String loginTypeName;
	/**
	 * Keys come in three per-platform fields; setting one leaves the others untouched, and nothing
	 * falls back from one platform to another.
	 */
	private String loginWebKey;
	private String loginAndroidKey;
	private String loginiOSKey;
	/**
	 * Client ids mirror the key fields, one per platform, and are likewise independent of each
	 * other.
	 */
	private String loginWebClientId;
	private String loginAndroidClientId;
	private String loginiOSClientId;
	private LoginTypeMasterRequestType loginTypeMasterRequestType;

	public LoginTypeMasterRequestType getLoginTypeMasterRequestType() {
		return loginTypeMasterRequestType;
	}

	public void setLoginTypeMasterRequestType(LoginTypeMasterRequestType loginTypeMasterRequestType) {
		this.loginTypeMasterRequestType = loginTypeMasterRequestType;
	}

	public Integer getLoginTypeId() {
		return loginTypeId;
	}

	public void setLoginTypeId(Integer loginTypeId) {
		this.loginTypeId = loginTypeId;
	}

	public String getLoginTypeName() {
		return loginTypeName;
	}

	public void setLoginTypeName(String loginTypeName) {
		this.loginTypeName = loginTypeName;
	}

	public String getLoginWebKey() {
		return loginWebKey;
	}

	public void setLoginWebKey(String loginWebKey) {
		this.loginWebKey = loginWebKey;
	}

	public String getLoginAndroidKey() {
		return loginAndroidKey;
	}

	public void setLoginAndroidKey(String loginAndroidKey) {
		this.loginAndroidKey = loginAndroidKey;
	}

	public String getLoginiOSKey() {
		return loginiOSKey;
	}

	public void setLoginiOSKey(String loginiOSKey) {
		this.loginiOSKey = loginiOSKey;
	}

	public String getLoginWebClientId() {
		return loginWebClientId;
	}

	public void setLoginWebClientId(String loginWebClientId) {
		this.loginWebClientId = loginWebClientId;
	}

	public String getLoginAndroidClientId() {
		return loginAndroidClientId;
	}

	public void setLoginAndroidClientId(String loginAndroidClientId) {
		this.loginAndroidClientId = loginAndroidClientId;
	}

	public String getLoginiOSClientId() {
		return loginiOSClientId;
	}

	public void setLoginiOSClientId(String loginiOSClientId) {
		this.loginiOSClientId = loginiOSClientId;
	}

}
