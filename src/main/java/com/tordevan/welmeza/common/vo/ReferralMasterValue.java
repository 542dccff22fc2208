package com.tordevan.welmeza.common.vo;

/**
 * A referral a member made.
 */
public class ReferralMasterValue extends GenericValueObject {

	/**
	 * Has no fields of its own; all state comes from GenericValueObject.
	 */
	private static final long serialVersionUID = 1L;
}
