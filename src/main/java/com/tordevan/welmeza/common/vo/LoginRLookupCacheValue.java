/*
 * Holds the user name, mobile user name, and auth key, token and secret used to look up a login,
 * as a serializable value extending GenericValueObject. These five fields share names with fields
 * of LoginCacheValue, yet nothing here copies between the two classes.
 */
package com.tordevan.welmeza.common.vo;

public class LoginRLookupCacheValue extends GenericValueObject {
	private static final long serialVersionUID = 1L;
	
	/**
	 * All five fields are Strings and stay null until their setters run.
	 */
	private String userName;
	private String userNameMobile;
	private String loginAuthKey;
	private String loginAuthToken;
	private String loginAuthSecret;

	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getUserNameMobile() {
		return userNameMobile;
	}
	public void setUserNameMobile(String userNameMobile) {
		this.userNameMobile = userNameMobile;
	}
	public String getLoginAuthKey() {
		return loginAuthKey;
	}
	public void setLoginAuthKey(String loginAuthKey) {
		this.loginAuthKey = loginAuthKey;
	}
	public String getLoginAuthToken() {
		return loginAuthToken;
	}
	public void setLoginAuthToken(String loginAuthToken) {
		this.loginAuthToken = loginAuthToken;
	}
	public String getLoginAuthSecret() {
		return loginAuthSecret;
	}
	public void setLoginAuthSecret(String loginAuthSecret) {
		this.loginAuthSecret = loginAuthSecret;
	}
	
	
}
