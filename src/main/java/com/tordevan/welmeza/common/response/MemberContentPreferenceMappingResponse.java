/*
 * Response carrying MemberContentPreferenceMappingValue data in two independent slots, a single
 * value and a list. Each getter returns the stored reference and each setter replaces it outright,
 * so setting one slot never clears or fills the other.
 */
package com.tordevan.welmeza.common.response;

import com.tordevan.welmeza.common.vo.MemberContentPreferenceMappingValue;

import java.util.List;

public class MemberContentPreferenceMappingResponse extends Response {
	private static final long serialVersionUID = 1L;
	private MemberContentPreferenceMappingValue memberContentPreferenceMappingValue;
	/**
	 * The field shares the caller's list object, so changes made to that list after the setter
	 * runs are seen by the getter.
	 */
	private List<MemberContentPreferenceMappingValue> memberContentPreferenceMappingValues;
	public MemberContentPreferenceMappingValue getMemberContentPreferenceMappingValue() {
		return memberContentPreferenceMappingValue;
	}
	public void setMemberContentPreferenceMappingValue(
			MemberContentPreferenceMappingValue memberContentPreferenceMappingValue) {
		this.memberContentPreferenceMappingValue = memberContentPreferenceMappingValue;
	}
	public List<MemberContentPreferenceMappingValue> getMemberContentPreferenceMappingValues() {
		return memberContentPreferenceMappingValues;
	}
	public void setMemberContentPreferenceMappingValues(
			List<MemberContentPreferenceMappingValue> memberContentPreferenceMappingValues) {
		this.memberContentPreferenceMappingValues = memberContentPreferenceMappingValues;
	}
	
	
}
