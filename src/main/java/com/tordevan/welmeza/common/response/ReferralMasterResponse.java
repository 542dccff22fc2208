/*
 * Response that holds referral master data as a single ReferralMasterValue and as a list. Each
 * field is read and replaced only through its own accessor pair.
 */
package com.tordevan.welmeza.common.response;

import com.tordevan.welmeza.common.vo.ReferralMasterValue;

import java.util.List;

public class ReferralMasterResponse extends Response {
	private static final long serialVersionUID = 1L;
	private ReferralMasterValue referralMasterValue;
	/**
	 * The setter keeps the list reference it receives and stores null unchanged.
	 */
	private List<ReferralMasterValue> referralMasterValues;
	public ReferralMasterValue getReferralMasterValue() {
		return referralMasterValue;
	}
	public void setReferralMasterValue(ReferralMasterValue referralMasterValue) {
		this.referralMasterValue = referralMasterValue;
	}
	public List<ReferralMasterValue> getReferralMasterValues() {
		return referralMasterValues;
	}
	public void setReferralMasterValues(
			List<ReferralMasterValue> referralMasterValues) {
		this.referralMasterValues = referralMasterValues;
	}
	
}
