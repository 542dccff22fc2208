/*
 * Carries login inputs: a user name or mobile string, a password, a login type id, three auth
 * strings, a reset password token with its sent-at value, an enum naming the request kind, and a
 * nested LoginTypeMasterRequest. Values pass through the accessors exactly as given.
 * MemberMasterRequest embeds one of these as its login field.
 */
package com.tordevan.welmeza.common.request;

import com.tordevan.welmeza.common.enumconstant.LoginRequestType;

public class LoginRequest extends Request {

	private static final long serialVersionUID = 1L;
	/**
	 * Nested request kept by reference; the setter stores the given object itself, so later
	 * changes to that object show through this request.
	 */
	private LoginTypeMasterRequest loginTypeMasterRequest;
	private String userNameMobile;
	/**
	 * Held as a plain String exactly as it was set; this class does no hashing or masking.
	 */
	private String password;
	/**
	 * Primitive int that defaults to 0, while the nested LoginTypeMasterRequest keeps its own
	 * Integer loginTypeId; the two are separate and nothing here keeps them in sync.
	 */
	private int loginTypeId;
	private String loginAuthKey;
	private String loginAuthToken;
	private String loginAuthSecret;
	private String resetPasswordToken;
	/**
	 * Primitive long, so it reads as 0 until set.
	 */
	private long resetPasswordSentAt;
	private LoginRequestType loginRequestType;

	public LoginRequestType getLoginRequestType() {
		return loginRequestType;
	}

	public void setLoginRequestType(LoginRequestType loginRequestType) {
		this.loginRequestType = loginRequestType;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public int getLoginTypeId() {
		return loginTypeId;
	}

	public void setLoginTypeId(int loginTypeId) {
		this.loginTypeId = loginTypeId;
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

	public String getResetPasswordToken() {
		return resetPasswordToken;
	}

	public void setResetPasswordToken(String resetPasswordToken) {
		this.resetPasswordToken = resetPasswordToken;
	}

	public long getResetPasswordSentAt() {
		return resetPasswordSentAt;
	}

	public void setResetPasswordSentAt(long resetPasswordSentAt) {
		this.resetPasswordSentAt = resetPasswordSentAt;
	}

	public String getUserNameMobile() {
		return userNameMobile;
	}

	public void setUserNameMobile(String userNameMobile) {
		this.userNameMobile = userNameMobile;
	}

	public LoginTypeMasterRequest getLoginTypeMasterRequest() {
		return loginTypeMasterRequest;
	}

	public void setLoginTypeMasterRequest(LoginTypeMasterRequest loginTypeMasterRequest) {
		this.loginTypeMasterRequest = loginTypeMasterRequest;
	}

}
