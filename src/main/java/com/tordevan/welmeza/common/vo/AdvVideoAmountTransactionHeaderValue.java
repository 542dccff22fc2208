/*
 * Carries one member's video viewing counts against their daily and weekly limits, together with
 * two fund totals, as a serializable value extending GenericValueObject. Fields are set and read
 * independently and the class computes nothing. Any comparison of seen counts with limits happens
 * in the code that fills or reads it.
 */
package com.tordevan.welmeza.common.vo;

public class AdvVideoAmountTransactionHeaderValue extends GenericValueObject{

	private static final long serialVersionUID = 1L;
	/**
	 * memberId and memberMasterValue are stored separately, and nothing here keeps the id equal to
	 * whatever the member object holds.
	 */
	private Integer memberId;
	private MemberMasterValue memberMasterValue;
	/**
	 * Every numeric field is boxed and null until set. Unboxing to compare, say, dayVideoSeenCount
	 * with videoLimitPerDay throws NullPointerException if either is missing.
	 */
	private Integer videoLimitPerDay;
	private Integer videoLimitPerWeek;
	private Integer weeklyVideoSeenCount;
	private Integer dayVideoSeenCount;
	private Double fundsRaisedToWelmeZaThisMonth;
	private Double fundsRaisedToCharity;

	public Double getFundsRaisedToCharity() {
		return fundsRaisedToCharity;
	}
	public void setFundsRaisedToCharity(Double fundsRaisedToCharity) {
		this.fundsRaisedToCharity = fundsRaisedToCharity;
	}
	public Double getFundsRaisedToWelmeZaThisMonth() {
		return fundsRaisedToWelmeZaThisMonth;
	}
	public void setFundsRaisedToWelmeZaThisMonth(Double fundsRaisedToWelmeZaThisMonth) {
		this.fundsRaisedToWelmeZaThisMonth = fundsRaisedToWelmeZaThisMonth;
	}
	public Integer getDayVideoSeenCount() {
		return dayVideoSeenCount;
	}
	public void setDayVideoSeenCount(Integer dayVideoSeenCount) {
		this.dayVideoSeenCount = dayVideoSeenCount;
	}
	public Integer getWeeklyVideoSeenCount() {
		return weeklyVideoSeenCount;
	}
	public void setWeeklyVideoSeenCount(Integer weeklyVideoSeenCount) {
		this.weeklyVideoSeenCount = weeklyVideoSeenCount;
	}
	public Integer getVideoLimitPerDay() {
		return videoLimitPerDay;
	}
	public void setVideoLimitPerDay(Integer videoLimitPerDay) {
		this.videoLimitPerDay = videoLimitPerDay;
	}
	public Integer getVideoLimitPerWeek() {
		return videoLimitPerWeek;
	}
	public void setVideoLimitPerWeek(Integer videoLimitPerWeek) {
		this.videoLimitPerWeek = videoLimitPerWeek;
	}
	public Integer getMemberId() {
		return memberId;
	}
	public void setMemberId(Integer memberId) {
		this.memberId = memberId;
	}
	public MemberMasterValue getMemberMasterValue() {
		return memberMasterValue;
	}
	public void setMemberMasterValue(MemberMasterValue memberMasterValue) {
		this.memberMasterValue = memberMasterValue;
	}
	
}
