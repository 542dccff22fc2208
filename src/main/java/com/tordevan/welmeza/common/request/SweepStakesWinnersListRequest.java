/*
 * Request holder for a sweepstakes winners lookup, combining a request-type enum with an optional
 * winners id and a year. Setters store their values unchecked.
 */
package com.tordevan.welmeza.common.request;

import com.tordevan.welmeza.common.enumconstant.SweepStakesWinnersListRequestType;

public class SweepStakesWinnersListRequest extends Request {
	private static final long serialVersionUID = 1L;
	private SweepStakesWinnersListRequestType 	sweepStakesWinnersListRequestType;
	/**
	 * This is a boxed Integer, so null marks an id that was never set.
	 */
	private Integer 	sweepStakesWinnersId;
	/**
	 * This is a primitive int, so an unset year reads as 0, and callers cannot tell 0 from absent.
	 */
	private int year;
	public SweepStakesWinnersListRequestType getSweepStakesWinnersListRequestType() {
		return sweepStakesWinnersListRequestType;
	}
	public void setSweepStakesWinnersListRequestType(
			SweepStakesWinnersListRequestType sweepStakesWinnersListRequestType) {
		this.sweepStakesWinnersListRequestType = sweepStakesWinnersListRequestType;
	}
	public Integer getSweepStakesWinnersId() {
		return sweepStakesWinnersId;
	}
	public void setSweepStakesWinnersId(Integer sweepStakesWinnersId) {
		this.sweepStakesWinnersId = sweepStakesWinnersId;
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}

	
}
