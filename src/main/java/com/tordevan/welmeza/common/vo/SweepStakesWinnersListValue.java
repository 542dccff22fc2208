/*
 * Carries either one winner row or the list of years that have winners. Fields of the other kind
 * keep their defaults, null for objects and 0 for primitives: a years-only value has date 0 and
 * weakNumber 0.
 */
package com.tordevan.welmeza.common.vo;

import java.util.List;

/**
 * One sweepstakes winner: the draw date in epoch milliseconds, the week number and the member's
 * name and place. listOfYears is filled instead when the years that have winners are asked for.
 */
public class SweepStakesWinnersListValue extends GenericValueObject {

	private static final long serialVersionUID = 1L;
	/**
	 * Null in a single-winner value. The getter returns this same list, so changes a caller makes
	 * to it reach this object.
	 */
	private List<Integer> listOfYears;
	private long date;
	/**
	 * Stored as given; nothing checks its range.
	 */
	private int weakNumber;
	/**
	 * The member fields are plain strings, null until set, and nothing formats or validates them.
	 */
	private String memberFirstName;
	private String memberLastName;
	private String memberCity;
	private String memberState;
	private String memberZipcode;

	public List<Integer> getListOfYears() {
		return listOfYears;
	}

	public void setListOfYears(List<Integer> listOfYears) {
		this.listOfYears = listOfYears;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public int getWeakNumber() {
		return weakNumber;
	}

	public void setWeakNumber(int weakNumber) {
		this.weakNumber = weakNumber;
	}

	public String getMemberFirstName() {
		return memberFirstName;
	}

	public void setMemberFirstName(String memberFirstName) {
		this.memberFirstName = memberFirstName;
	}

	public String getMemberLastName() {
		return memberLastName;
	}

	public void setMemberLastName(String memberLastName) {
		this.memberLastName = memberLastName;
	}

	public String getMemberCity() {
		return memberCity;
	}

	public void setMemberCity(String memberCity) {
		this.memberCity = memberCity;
	}

	public String getMemberState() {
		return memberState;
	}

	public void setMemberState(String memberState) {
		this.memberState = memberState;
	}

	public String getMemberZipcode() {
		return memberZipcode;
	}

	public void setMemberZipcode(String memberZipcode) {
		this.memberZipcode = memberZipcode;
	}
}
