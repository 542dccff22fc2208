/*
 * Response holding one charity master value and a list of them. Each field has its own getter and
 * setter, and the two are not kept in step.
 */
package com.tordevan.welmeza.common.response;

import com.tordevan.welmeza.common.vo.CharityMasterValue;

import java.util.List;

public class CharityMasterResponse extends Response {
	private static final long serialVersionUID = 1L;
	private CharityMasterValue charityMasterValue;
	/**
	 * The list is stored by reference, so edits to the passed list remain visible here.
	 */
	private List<CharityMasterValue> charityMasterValues;
	public CharityMasterValue getCharityMasterValue() {
		return charityMasterValue;
	}
	public void setCharityMasterValue(CharityMasterValue charityMasterValue) {
		this.charityMasterValue = charityMasterValue;
	}
	public List<CharityMasterValue> getCharityMasterValues() {
		return charityMasterValues;
	}
	public void setCharityMasterValues(List<CharityMasterValue> charityMasterValues) {
		this.charityMasterValues = charityMasterValues;
	}
	
}
