/*
 * Holds one user's login record for caching: credentials, auth key, token and secret, session id,
 * sign-in times and addresses, login type, and reset and recovery tokens with their sent times. It
 * is a serializable value extending GenericValueObject whose methods each read or replace one
 * field. Any rule between fields, such as moving the current sign-in into the last one, belongs to
 * the caller.
 */
package com.tordevan.welmeza.common.vo;

public class LoginCacheValue extends GenericValueObject {

	private static final long serialVersionUID = 1L;

	private String userName;
	/**
	 * Stored exactly as passed; nothing here transforms it.
	 */
	private String password;
	private String loginAuthKey;
	private String loginAuthToken;
	private String loginAuthSecret;
	private String sessionId;
	/**
	 * The four timestamp fields are boxed Long and stay null until set.
	 */
	private Long lastSignInAt;
	private Long currentSignInAt;
	/**
	 * Boxed Integer, null until set; the class does not limit it to particular values.
	 */
	private Integer receiveEmail;
	private String lastSignInIp;
	private String currentSignInIp;
	private String userNameMobile;
	/**
	 * Boxed field, null while unset; getLoginTypeId returns it as it is.
	 */
	private Integer loginTypeId;
	private String loginTypeName;
	private String loginActivateKey;
	/**
	 * resetPasswordToken and wrongConfirmRecoveryToken each pair by name with a sent time. Setting
	 * a token does not set its time, so callers must set both.
	 */
	private String resetPasswordToken;
	private Long resetPasswordSentAt;
	private String wrongConfirmRecoveryToken;
	private Long wrongConfirmSentAt;
	/**
	 * Primitive int, so it reads 0 before any setter runs; nothing here increments it.
	 */
	private int signInCount;

	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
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
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	/**
	 * Last and current sign-in times are separate fields; setting one leaves the other unchanged.
	 */
	public Long getLastSignInAt() {
		return lastSignInAt;
	}
	public void setLastSignInAt(Long lastSignInAt) {
		this.lastSignInAt = lastSignInAt;
	}
	public Long getCurrentSignInAt() {
		return currentSignInAt;
	}
	public void setCurrentSignInAt(Long currentSignInAt) {
		this.currentSignInAt = currentSignInAt;
	}
	public Integer getReceiveEmail() {
		return receiveEmail;
	}
	public void setReceiveEmail(Integer receiveEmail) {
		this.receiveEmail = receiveEmail;
	}
	public String getCurrentSignInIp() {
		return currentSignInIp;
	}
	public void setCurrentSignInIp(String currentSignInIp) {
		this.currentSignInIp = currentSignInIp;
	}
	public String getLastSignInIp() {
		return lastSignInIp;
	}
	public void setLastSignInIp(String lastSignInIp) {
		this.lastSignInIp = lastSignInIp;
	}
	public String getUserNameMobile() {
		return userNameMobile;
	}
	public void setUserNameMobile(String userNameMobile) {
		this.userNameMobile = userNameMobile;
	}
	/**
	 * Returns loginTypeId, which is null while unset.
	 */
	public Integer getLoginTypeId() {
		return loginTypeId;
	}
	/**
	 * An int argument such as setLoginTypeId(3) binds to this overload as an exact match and is
	 * boxed into the field, so the field cannot become null through this path.
	 */
	public void setLoginTypeId(int loginTypeId) {
		this.loginTypeId = loginTypeId;
	}
	public String getLoginTypeName() {
		return loginTypeName;
	}
	public void setLoginTypeName(String loginTypeName) {
		this.loginTypeName = loginTypeName;
	}
	public String getLoginActivateKey() {
		return loginActivateKey;
	}
	public void setLoginActivateKey(String loginActivateKey) {
		this.loginActivateKey = loginActivateKey;
	}
	public String getResetPasswordToken() {
		return resetPasswordToken;
	}
	public void setResetPasswordToken(String resetPasswordToken) {
		this.resetPasswordToken = resetPasswordToken;
	}
	public Long getResetPasswordSentAt() {
		return resetPasswordSentAt;
	}
	public void setResetPasswordSentAt(Long resetPasswordSentAt) {
		this.resetPasswordSentAt = resetPasswordSentAt;
	}
	public String getWrongConfirmRecoveryToken() {
		return wrongConfirmRecoveryToken;
	}
	public void setWrongConfirmRecoveryToken(String wrongConfirmRecoveryToken) {
		this.wrongConfirmRecoveryToken = wrongConfirmRecoveryToken;
	}
	public Long getWrongConfirmSentAt() {
		return wrongConfirmSentAt;
	}
	public void setWrongConfirmSentAt(Long wrongConfirmSentAt) {
		this.wrongConfirmSentAt = wrongConfirmSentAt;
	}
	public int getSignInCount() {
		return signInCount;
	}
	public void setSignInCount(int signInCount) {
		this.signInCount = signInCount;
	}
	/**
	 * Overload taking Integer allows null to be stored, which the getter then returns.
	 */
	public void setLoginTypeId(Integer loginTypeId) {
		this.loginTypeId = loginTypeId;
	}
	
	
}
