/*
 * Response carrying MemberCharityMappingValue data as one value and as a list. The two fields are
 * set separately, and nothing keeps the single value in the list or the reverse.
 */
package com.tordevan.welmeza.common.response;

import com.tordevan.welmeza.common.vo.MemberCharityMappingValue;

import java.util.List;

public class MemberCharityMappingResponse extends Response {
	private static final long serialVersionUID = 1L;
	private MemberCharityMappingValue memberCharityMappingValue;
	/**
	 * The list reference is stored as passed, so null and empty stay distinct.
	 */
	private List<MemberCharityMappingValue> memberCharityMappingValues;

	public MemberCharityMappingValue getMemberCharityMappingValue() {
		return memberCharityMappingValue;
	}

	public void setMemberCharityMappingValue(
			MemberCharityMappingValue memberCharityMappingValue) {
		this.memberCharityMappingValue = memberCharityMappingValue;
	}

	public List<MemberCharityMappingValue> getMemberCharityMappingValues() {
		return memberCharityMappingValues;
	}

	public void setMemberCharityMappingValues(
			List<MemberCharityMappingValue> memberCharityMappingValues) {
		this.memberCharityMappingValues = memberCharityMappingValues;
	}
	
	
}
