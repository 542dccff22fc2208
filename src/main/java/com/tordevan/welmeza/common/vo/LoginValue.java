/*
 * Holds one login record as a serializable value object: the user name and password, the auth key,
 * token and secret, activation and reset tokens, and sign-in counts, times and IPs. It also
 * carries the owning member id and the login type, both as an id and as a nested
 * LoginTypeMasterValue. Every method is a plain getter or setter with no checks or conversion, so
 * callers fill and read it in any order.
 */
package com.tordevan.welmeza.common.vo;

public class LoginValue extends GenericValueObject {
	/**
	 * Java serialization compares this value when reading a stream, so changing it makes instances
	 * written earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	
	private String userName;
	private String userNameMobile;
	private String password;
	private String loginAuthKey;
	private String loginAuthToken;
	private String loginAuthSecret;
	private String loginActivateKey;
	private String resetPasswordToken;
	private Long resetPasswordSentAt;
	private String sessionId;
	private Integer receiveEmail;	
	/**
	 * A primitive, so an unset count reads 0, while the boxed fields around it read null until
	 * set.
	 */
	private int signInCount;
	/**
	 * Timestamps are boxed Longs; unboxing an unset one into a long, for example to compare two
	 * sign-in times, throws NullPointerException.
	 */
	private Long lastSignInAt;
	private Long currentSignInAt;
	
	private String currentSignInIp;
	private String lastSignInIp;
	private String wrongConfirmRecoveryToken;
	private Long wrongConfirmSentAt;
	private Integer memberId;
	/**
	 * The id and the nested master object are separate fields, so setting one does not update the
	 * other, and callers must keep them in step.
	 */
	private Integer loginTypeId;
	private LoginTypeMasterValue loginTypeMaster;
	

	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public LoginTypeMasterValue getLoginTypeMaster() {
		return loginTypeMaster;
	}
	/**
	 * Stores the given reference as is, so later edits to that master object show through this
	 * login as well.
	 */
	public void setLoginTypeMaster(LoginTypeMasterValue loginTypeMaster) {
		this.loginTypeMaster = loginTypeMaster;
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
	/**
	 * Accepts null, which clears the stored time.
	 */
	public void setResetPasswordSentAt(Long resetPasswordSentAt) {
		this.resetPasswordSentAt = resetPasswordSentAt;
	}
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public Integer getReceiveEmail() {
		return receiveEmail;
	}
	public void setReceiveEmail(Integer receiveEmail) {
		this.receiveEmail = receiveEmail;
	}
	public int getSignInCount() {
		return signInCount;
	}
	/**
	 * Takes any int, including negative values; nothing here increments the count.
	 */
	public void setSignInCount(int signInCount) {
		this.signInCount = signInCount;
	}
	
	public Integer getLoginTypeId() {
		return loginTypeId;
	}
	/**
	 * Not checked against loginTypeMaster's own id.
	 */
	public void setLoginTypeId(Integer loginTypeId) {
		this.loginTypeId = loginTypeId;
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
	public Integer getMemberId() {
		return memberId;
	}
	public void setMemberId(Integer memberId) {
		this.memberId = memberId;
	}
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
	public String getPassword() {
		return password;
	}
	/**
	 * Stores the string exactly as passed, with no transformation here.
	 */
	public void setPassword(String password) {
		this.password = password;
	}
	
}
