package com.tordevan.welmeza.common.vo;

import java.util.List;

/**
 * Holds a member's profile, nested login, charity links, content preferences and video counters.
 */
public class MemberMasterValue extends GenericValueObject {
	private static final long serialVersionUID = 1L;
	
	private LoginValue login;
	private Integer memberId;
	/**
	 * The lists are stored and returned by reference, not copied. A caller that changes a returned
	 * list changes this object's state. Either list may be null rather than empty.
	 */
	private List<MemberCharityMappingValue> memberCause;
	private String memberFirstName;
	private String memberLastName;
	private Integer memberGender;
	private Long memberDob;
	private String memberEmail;
	private String memberCity;
	private String memberZipcode;
	private String memberState;
	private String memberCountry;
	private String memberPhone;
	/**
	 * The seen counters and the per-day and per-week limits are all nullable Integers. Any
	 * comparison of a count against its limit must handle null before unboxing.
	 */
	private Integer weeklyVideoSeenCount;	
	private Integer totalVideoCount;
	private Integer dayVideoSeenCount;
	private Integer videoLimitPerDay;
	private Integer videoLimitPerWeek;
	private List<MemberContentPreferenceMappingValue> contentPreferences;
	private String memberTimeZone;
	
	public Integer getMemberId() {
		return memberId;
	}
	public void setMemberId(Integer memberId) {
		this.memberId = memberId;
	}
	public List<MemberCharityMappingValue> getMemberCause() {
		return memberCause;
	}
	public void setMemberCause(List<MemberCharityMappingValue> memberCause) {
		this.memberCause = memberCause;
	}
	public LoginValue getLogin() {
		return login;
	}
	public void setLogin(LoginValue login) {
		this.login = login;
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
	
	public Integer getWeeklyVideoSeenCount() {
		return weeklyVideoSeenCount;
	}
	public void setWeeklyVideoSeenCount(Integer weeklyVideoSeenCount) {
		this.weeklyVideoSeenCount = weeklyVideoSeenCount;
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
	public Integer getDayVideoSeenCount() {
		return dayVideoSeenCount;
	}
	public void setDayVideoSeenCount(Integer dayVideoSeenCount) {
		this.dayVideoSeenCount = dayVideoSeenCount;
	}
	public Integer getVideoLimitPerDay() {
		return videoLimitPerDay;
	}
	public void setVideoLimitPerDay(Integer videoLimitPerDay) {
		this.videoLimitPerDay = videoLimitPerDay;
	}
	public Integer getVideoLimitPerWeek() {
		return videoLimitPerWeek;
	}
	public void setVideoLimitPerWeek(Integer videoLimitPerWeek) {
		this.videoLimitPerWeek = videoLimitPerWeek;
	}
	/**
	 * @return the contentPreferences
	 */
	public List<MemberContentPreferenceMappingValue> getContentPreferences() {
		return contentPreferences;
	}
	/**
	 * @param contentPreferences the contentPreferences to set
	 */
	public void setContentPreferences(
			List<MemberContentPreferenceMappingValue> contentPreferences) {
		this.contentPreferences = contentPreferences;
	}
	public String getMemberTimeZone() {
		return memberTimeZone;
	}
	public void setMemberTimeZone(String memberTimeZone) {
		this.memberTimeZone = memberTimeZone;
	}
	
}
