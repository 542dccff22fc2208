/*
 * Holds charity ids for a member charity mapping request: one charityId and a pair named existing
 * and modified, along with an enum naming the request kind. MemberCharityMappingRequest objects
 * travel as a list inside MemberMasterRequest.
 */
package com.tordevan.welmeza.common.request;

import com.tordevan.welmeza.common.enumconstant.MemberCharityMappingRequestType;

public class MemberCharityMappingRequest extends Request {

	private static final long serialVersionUID = 1L;
	private Integer charityId;
	/**
	 * existingCharityId and modifiedCharityId are stored independently of charityId; no accessor
	 * copies one into another, and all three are null until set.
	 */
	private Integer existingCharityId;
	private Integer modifiedCharityId;
	private MemberCharityMappingRequestType memberCharityMappingRequestType;

	public Integer getCharityId() {
		return charityId;
	}

	public void setCharityId(Integer charityId) {
		this.charityId = charityId;
	}

	public MemberCharityMappingRequestType getMemberCharityMappingRequestType() {
		return memberCharityMappingRequestType;
	}

	public void setMemberCharityMappingRequestType(MemberCharityMappingRequestType memberCharityMappingRequestType) {
		this.memberCharityMappingRequestType = memberCharityMappingRequestType;
	}

	public Integer getExistingCharityId() {
		return existingCharityId;
	}

	public void setExistingCharityId(Integer existingCharityId) {
		this.existingCharityId = existingCharityId;
	}

	public Integer getModifiedCharityId() {
		return modifiedCharityId;
	}

	public void setModifiedCharityId(Integer modifiedCharityId) {
		this.modifiedCharityId = modifiedCharityId;
	}

}
