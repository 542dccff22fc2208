/*
 * Holds a member's content preference mapping: a mapping id, a content preference id, an int
 * rating and an enum naming the request kind. MemberMasterRequest keeps a list of these, and each
 * accessor only stores or returns its value.
 */
package com.tordevan.welmeza.common.request;

import com.tordevan.welmeza.common.enumconstant.MemberContentPreferenceMappingRequestType;

public class MemberContentPreferenceMappingRequest extends Request {

	private static final long serialVersionUID = 1L;
	/**
	 * Both ids are boxed and stay null until set.
	 */
	private Integer contentMappingId;
	private Integer contentPreferenceId;
	/**
	 * Primitive int, so an unset rating reads as 0; nothing here bounds its range.
	 */
	private int memberRating;
	private MemberContentPreferenceMappingRequestType memberContentPreferenceMappingRequestType;

	public Integer getContentMappingId() {
		return contentMappingId;
	}

	public void setContentMappingId(Integer contentMappingId) {
		this.contentMappingId = contentMappingId;
	}

	public Integer getContentPreferenceId() {
		return contentPreferenceId;
	}

	public void setContentPreferenceId(Integer contentPreferenceId) {
		this.contentPreferenceId = contentPreferenceId;
	}

	public int getMemberRating() {
		return memberRating;
	}

	public void setMemberRating(int memberRating) {
		this.memberRating = memberRating;
	}

	public MemberContentPreferenceMappingRequestType getMemberContentPreferenceMappingRequestType() {
		return memberContentPreferenceMappingRequestType;
	}

	public void setMemberContentPreferenceMappingRequestType(
			MemberContentPreferenceMappingRequestType memberContentPreferenceMappingRequestType) {
		this.memberContentPreferenceMappingRequestType = memberContentPreferenceMappingRequestType;
	}

}
