/*
 * Gathers everything a member request may carry: a nested LoginRequest, profile fields (names,
 * gender, date of birth, email, city, zipcode, state, country, phone), a time zone and a referral
 * code, an enum naming the request kind, and four lists of nested requests for refer emails, ad
 * video amount transactions, charity mappings and content preference mappings. Setters store
 * references as given and getters hand the same objects back, so a list a caller changes after
 * setting it is changed here too. No defaults are filled in: every field, the lists included, is
 * null until set.
 */
package com.tordevan.welmeza.common.request;

import com.tordevan.welmeza.common.enumconstant.MemberMasterRequestType;

import java.util.List;

public class MemberMasterRequest extends Request {

	private static final long serialVersionUID = 1L;

	/**
	 * Nested login request that is null unless set, so code reading login fields through it must
	 * handle a missing login.
	 */
	private LoginRequest login;
	private String memberFirstName;
	private String memberLastName;
	/**
	 * Boxed Integer, so null means the value was not given; nothing here limits which numbers
	 * count as a gender.
	 */
	private Integer memberGender;
	/**
	 * Boxed Long rather than long, so an omitted date of birth stays null instead of reading as 0.
	 */
	private Long memberDob;
	private String memberEmail;
	private String memberCity;
	private String memberZipcode;
	private String memberState;
	private String memberCountry;
	private String memberPhone;
	private MemberMasterRequestType memberMasterRequestType;
	/**
	 * Stored as the caller's own list, not a copy; both an empty list and null are possible, and
	 * neither is turned into the other.
	 */
	private List<ReferEmailRequest> referEmails;
	/**
	 * The field name differs from its accessors, getAdvVideoSeenRequests and
	 * setAdvVideoSeenRequests. Tools that map JavaBean properties by accessor will therefore
	 * expose this list as advVideoSeenRequests, not under the field's name.
	 */
	private List<AdvVideoAmountTransactionRequest> advVideoAmountTransactionHeaderRequests;
	private List<MemberCharityMappingRequest> memberCharityMappingRequests;
	private List<MemberContentPreferenceMappingRequest> memberContentPreferenceMappingRequests;
	/**
	 * Separate from the memberTimeZone inside each AdvVideoAmountTransactionRequest; setting one
	 * does not fill the other.
	 */
	private String memberTimeZone;
	private String memberReferralCode;

	public LoginRequest getLogin() {
		return login;
	}

	public void setLogin(LoginRequest login) {
		this.login = login;
	}

	public String getMemberFirstName() {
		return memberFirstName;
	}

	public void setMemberFirstName(String memberFirstName) {
		this.memberFirstName = memberFirstName;
	}

	public String getMemberLastName() {
		return memberLastName;
	}

	public void setMemberLastName(String memberLastName) {
		this.memberLastName = memberLastName;
	}

	public Integer getMemberGender() {
		return memberGender;
	}

	public void setMemberGender(Integer memberGender) {
		this.memberGender = memberGender;
	}

	public Long getMemberDob() {
		return memberDob;
	}

	public void setMemberDob(Long memberDob) {
		this.memberDob = memberDob;
	}

	public String getMemberEmail() {
		return memberEmail;
	}

	public void setMemberEmail(String memberEmail) {
		this.memberEmail = memberEmail;
	}

	public String getMemberCity() {
		return memberCity;
	}

	public void setMemberCity(String memberCity) {
		this.memberCity = memberCity;
	}

	public String getMemberZipcode() {
		return memberZipcode;
	}

	public void setMemberZipcode(String memberZipcode) {
		this.memberZipcode = memberZipcode;
	}

	public String getMemberState() {
		return memberState;
	}

	public void setMemberState(String memberState) {
		this.memberState = memberState;
	}

	public String getMemberCountry() {
		return memberCountry;
	}

	public void setMemberCountry(String memberCountry) {
		this.memberCountry = memberCountry;
	}

	public String getMemberPhone() {
		return memberPhone;
	}

	public void setMemberPhone(String memberPhone) {
		this.memberPhone = memberPhone;
	}

	public MemberMasterRequestType getMemberMasterRequestType() {
		return memberMasterRequestType;
	}

	public void setMemberMasterRequestType(MemberMasterRequestType memberMasterRequestType) {
		this.memberMasterRequestType = memberMasterRequestType;
	}

	public List<ReferEmailRequest> getReferEmails() {
		return referEmails;
	}

	public void setReferEmails(List<ReferEmailRequest> referEmails) {
		this.referEmails = referEmails;
	}

	public List<AdvVideoAmountTransactionRequest> getAdvVideoSeenRequests() {
		return advVideoAmountTransactionHeaderRequests;
	}

	public void setAdvVideoSeenRequests(
			List<AdvVideoAmountTransactionRequest> advVideoAmountTransactionHeaderRequests) {
		this.advVideoAmountTransactionHeaderRequests = advVideoAmountTransactionHeaderRequests;
	}

	public List<MemberCharityMappingRequest> getMemberCharityMappingRequests() {
		return memberCharityMappingRequests;
	}

	public void setMemberCharityMappingRequests(
			List<MemberCharityMappingRequest> memberCharityMappingRequests) {
		this.memberCharityMappingRequests = memberCharityMappingRequests;
	}

	public List<MemberContentPreferenceMappingRequest> getMemberContentPreferenceMappingRequests() {
		return memberContentPreferenceMappingRequests;
	}

	public void setMemberContentPreferenceMappingRequests(
			List<MemberContentPreferenceMappingRequest> memberContentPreferenceMappingRequests) {
		this.memberContentPreferenceMappingRequests = memberContentPreferenceMappingRequests;
	}

	public String getMemberTimeZone() {
		return memberTimeZone;
	}

	public void setMemberTimeZone(String memberTimeZone) {
		this.memberTimeZone = memberTimeZone;
	}

	public String getMemberReferralCode() {
		return memberReferralCode;
	}

	public void setMemberReferralCode(String memberReferralCode) {
		this.memberReferralCode = memberReferralCode;
	}

}
