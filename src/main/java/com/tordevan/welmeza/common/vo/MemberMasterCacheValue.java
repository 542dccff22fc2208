package com.tordevan.welmeza.common.vo;

/**
 * A flattened member record with login and profile fields held in one object. Its field names
 * partly differ from MemberMasterValue, so copies between the two must map them by hand.
 */
public class MemberMasterCacheValue extends GenericValueObject {
	private static final long serialVersionUID = 1L;
	private String userName;
	private Integer memberId;
	/**
	 * This carries the same password and auth token fields as LoginValue. Any copy into or out of
	 * the cache must include them to keep the two in step.
	 */
	private String password;
	private String loginAuthKey;
	private String loginAuthToken;
	private String loginAuthSecret;
	private Integer receiveEmail;
	private Long lastSignInAt;
	private Long currentSignInAt;
	private String currentSignInIp;
	private String lastSignInIp;
	private String sessionId;
	private String memberFirstName;
	private String memberLastName;
	private Integer memberGender;
	private Long memberDob;
	private String memberEmail;
	private String memberCity;
	private String memberZipcode;
	private String memberState;
	private String memberCountry;
	private String userNameMobile;
	private String memberPhone;
	private String memberTimeZone;
	/**
	 * Unlike LoginValue.loginTypeId, this is a primitive int and defaults to 0. Passing a null
	 * Integer to setLoginTypeId throws NullPointerException on unboxing.
	 */
	private int loginTypeId;
	
	public Integer getMemberId() {
		return memberId;
	}
	public void setMemberId(Integer memberId) {
		this.memberId = memberId;
	}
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
	/**
	 * @return the receiveEmail
	 */
	public Integer getReceiveEmail() {
		return receiveEmail;
	}
	/**
	 * @param receiveEmail the receiveEmail to set
	 */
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
	/**
	 * @return the memberFirstName
	 */
	public String getMemberFirstName() {
		return memberFirstName;
	}
	/**
	 * @param memberFirstName the memberFirstName to set
	 */
	public void setMemberFirstName(String memberFirstName) {
		this.memberFirstName = memberFirstName;
	}
	/**
	 * @return the memberLastName
	 */
	public String getMemberLastName() {
		return memberLastName;
	}
	/**
	 * @param memberLastName the memberLastName to set
	 */
	public void setMemberLastName(String memberLastName) {
		this.memberLastName = memberLastName;
	}
	/**
	 * @return the memberGender
	 */
	public Integer getMemberGender() {
		return memberGender;
	}
	/**
	 * @param memberGender the memberGender to set
	 */
	public void setMemberGender(Integer memberGender) {
		this.memberGender = memberGender;
	}
	/**
	 * @return the memberDob
	 */
	public Long getMemberDob() {
		return memberDob;
	}
	/**
	 * @param memberDob the memberDob to set
	 */
	public void setMemberDob(Long memberDob) {
		this.memberDob = memberDob;
	}
	/**
	 * @return the memberEmail
	 */
	public String getMemberEmail() {
		return memberEmail;
	}
	/**
	 * @param memberEmail the memberEmail to set
	 */
	public void setMemberEmail(String memberEmail) {
		this.memberEmail = memberEmail;
	}
	/**
	 * @return the memberCity
	 */
	public String getMemberCity() {
		return memberCity;
	}
	/**
	 * @param memberCity the memberCity to set
	 */
	public void setMemberCity(String memberCity) {
		this.memberCity = memberCity;
	}
	/**
	 * @return the memberZipcode
	 */
	public String getMemberZipcode() {
		return memberZipcode;
	}
	/**
	 * @param memberZipcode the memberZipcode to set
	 */
	public void setMemberZipcode(String memberZipcode) {
		this.memberZipcode = memberZipcode;
	}
	/**
	 * @return the memberState
	 */
	public String getMemberState() {
		return memberState;
	}
	/**
	 * @param memberState the memberState to set
	 */
	public void setMemberState(String memberState) {
		this.memberState = memberState;
	}
	/**
	 * @return the memberCountry
	 */
	public String getMemberCountry() {
		return memberCountry;
	}
	/**
	 * @param memberCountry the memberCountry to set
	 */
	public void setMemberCountry(String memberCountry) {
		this.memberCountry = memberCountry;
	}
	/**
	 * @return the userNameMobile
	 */
	public String getUserNameMobile() {
		return userNameMobile;
	}
	/**
	 * @param userNameMobile the userNameMobile to set
	 */
	public void setUserNameMobile(String userNameMobile) {
		this.userNameMobile = userNameMobile;
	}
	/**
	 * These counts are nullable Integers, declared in the middle of the class. weeklyVideoCount
	 * matches weeklyVideoSeenCount in MemberMasterValue despite the different name.
	 */
	private Integer dayVideoSeenCount;
	private Integer weeklyVideoCount;
	private Integer totalVideoCount;
	
	/**
	 * @return the dayVideoSeenCount
	 */
	public Integer getDayVideoSeenCount() {
		return dayVideoSeenCount;
	}
	/**
	 * @param dayVideoSeenCount the dayVideoSeenCount to set
	 */
	public void setDayVideoSeenCount(Integer dayVideoSeenCount) {
		this.dayVideoSeenCount = dayVideoSeenCount;
	}
	/**
	 * @return the weeklyVideoCount
	 */
	public Integer getWeeklyVideoCount() {
		return weeklyVideoCount;
	}
	/**
	 * @param weeklyVideoCount the weeklyVideoCount to set
	 */
	public void setWeeklyVideoCount(Integer weeklyVideoCount) {
		this.weeklyVideoCount = weeklyVideoCount;
	}
	/**
	 * @return the totalVideoCount
	 */
	public Integer getTotalVideoCount() {
		return totalVideoCount;
	}
	/**
	 * @param totalVideoCount the totalVideoCount to set
	 */
	public void setTotalVideoCount(Integer totalVideoCount) {
		this.totalVideoCount = totalVideoCount;
	}
	/**
	 * @return the memberPhone
	 */
	public String getMemberPhone() {
		return memberPhone;
	}
	/**
	 * @param memberPhone the memberPhone to set
	 */
	public void setMemberPhone(String memberPhone) {
		this.memberPhone = memberPhone;
	}
	
	/**
	 * @return the loginTypeId
	 */
	public int getLoginTypeId() {
		return loginTypeId;
	}
	/**
	 * @param loginTypeId the loginTypeId to set
	 */
	public void setLoginTypeId(int loginTypeId) {
		this.loginTypeId = loginTypeId;
	}
	/**
	 * loginTypeName is stored alongside loginTypeId. Nothing here derives one from the other.
	 */
	private String loginTypeName;
	
	/**
	 * @return the loginTypeName
	 */
	public String getLoginTypeName() {
		return loginTypeName;
	}
	/**
	 * @param loginTypeName the loginTypeName to set
	 */
	public void setLoginTypeName(String loginTypeName) {
		this.loginTypeName = loginTypeName;
	}
	public String getMemberTimeZone() {
		return memberTimeZone;
	}
	public void setMemberTimeZone(String memberTimeZone) {
		this.memberTimeZone = memberTimeZone;
	}
	
}
