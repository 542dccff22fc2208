/*
 * Response carrying sweepstakes winners list data, pairing one SweepStakesWinnersListValue with a
 * list of them. The two fields are separate, and setting one leaves the other as it was.
 */
package com.tordevan.welmeza.common.response;

import com.tordevan.welmeza.common.vo.SweepStakesWinnersListValue;

import java.util.List;

public class SweepStakesWinnersListResponse extends Response {
	private static final long serialVersionUID = 1L;
	private SweepStakesWinnersListValue sweepStakesWinnersListValue;
	/**
	 * The field holds whatever list the setter received, by reference, and an unset field reads
	 * null rather than an empty list.
	 */
	private List<SweepStakesWinnersListValue> sweepStakesWinnersListValues;
	public SweepStakesWinnersListValue getSweepStakesWinnersListValue() {
		return sweepStakesWinnersListValue;
	}
	public void setSweepStakesWinnersListValue(
			SweepStakesWinnersListValue sweepStakesWinnersListValue) {
		this.sweepStakesWinnersListValue = sweepStakesWinnersListValue;
	}
	public List<SweepStakesWinnersListValue> getSweepStakesWinnersListValues() {
		return sweepStakesWinnersListValues;
	}
	public void setSweepStakesWinnersListValues(
			List<SweepStakesWinnersListValue> sweepStakesWinnersListValues) {
		this.sweepStakesWinnersListValues = sweepStakesWinnersListValues;
	}

	
}
