/*
 * Response holding member master data as one MemberMasterValue and as a list of them, each read
 * and written through a direct accessor pair.
 */
package com.tordevan.welmeza.common.response;

import com.tordevan.welmeza.common.vo.MemberMasterValue;

import java.util.List;

public class MemberMasterResponse extends Response {
	private static final long serialVersionUID = 1L;
	private MemberMasterValue memberMasterValue;
	/**
	 * No copy is taken, so the field holds either the caller's list or null.
	 */
	private List<MemberMasterValue> memberMasterValues;
	public MemberMasterValue getMemberMasterValue() {
		return memberMasterValue;
	}
	public void setMemberMasterValue(MemberMasterValue memberMasterValue) {
		this.memberMasterValue = memberMasterValue;
	}
	public List<MemberMasterValue> getMemberMasterValues() {
		return memberMasterValues;
	}
	public void setMemberMasterValues(List<MemberMasterValue> memberMasterValues) {
		this.memberMasterValues = memberMasterValues;
	}
	
	
}
