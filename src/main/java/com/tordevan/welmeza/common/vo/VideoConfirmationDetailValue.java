package com.tordevan.welmeza.common.vo;

/**
 * Pairs a member id with a count of non-confirmations. The count is a primitive and starts at 0,
 * while memberId may be null.
 */
public class VideoConfirmationDetailValue {

	private Integer memberId;
	private int nonConfirmationCount;
	/**
	 * @return the memberId
	 */
	public Integer getMemberId() {
		return memberId;
	}
	/**
	 * @param memberId the memberId to set
	 */
	public void setMemberId(Integer memberId) {
		this.memberId = memberId;
	}
	/**
	 * @return the nonConfirmationCount
	 */
	public int getNonConfirmationCount() {
		return nonConfirmationCount;
	}
	/**
	 * @param nonConfirmationCount the nonConfirmationCount to set
	 */
	public void setNonConfirmationCount(int nonConfirmationCount) {
		this.nonConfirmationCount = nonConfirmationCount;
	}
	
	
}
