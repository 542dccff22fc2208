/*
 * Response wrapper offering a single AdvVideoMasterValue and a list of them, each set separately
 * through plain accessors.
 */
package com.tordevan.welmeza.common.response;

import com.tordevan.welmeza.common.vo.AdvVideoMasterValue;

import java.util.List;

public class AdvVideoMasterResponse extends Response {
	private static final long serialVersionUID = 1L;
	private AdvVideoMasterValue advVideoMasterValue;
	/**
	 * The list is held by reference, not copied, and the field stays null until the setter is
	 * called.
	 */
	private List<AdvVideoMasterValue> advVideoMasterValues;
	public AdvVideoMasterValue getAdvVideoMasterValue() {
		return advVideoMasterValue;
	}
	public void setAdvVideoMasterValue(AdvVideoMasterValue advVideoMasterValue) {
		this.advVideoMasterValue = advVideoMasterValue;
	}
	public List<AdvVideoMasterValue> getAdvVideoMasterValues() {
		return advVideoMasterValues;
	}
	public void setAdvVideoMasterValues(
			List<AdvVideoMasterValue> advVideoMasterValues) {
		this.advVideoMasterValues = advVideoMasterValues;
	}
}
