/*
 * Carries the inputs for one ad video amount transaction request: which video, the member's time
 * zone string, a confirm name and an enum naming the request kind. It is a plain holder with
 * paired getters and setters and no logic. MemberMasterRequest keeps a list of these, so one
 * member request can carry several.
 */
package com.tordevan.welmeza.common.request;

import com.tordevan.welmeza.common.enumconstant.AdvVideoAmountTransactionHeaderRequestType;

public class AdvVideoAmountTransactionRequest extends Request {

	private static final long serialVersionUID = 1L;
	/**
	 * Boxed, so it stays null until set, which lets a reader tell an absent id from an id of 0.
	 */
	private Integer advVideoId;
	private String memberTimeZone;
	/**
	 * Enum value naming the kind of request; it is null until a setter assigns it, and nothing
	 * here checks it.
	 */
	private AdvVideoAmountTransactionHeaderRequestType advVideoAmountTransactionHeaderRequestType;
	private String videoConfirmName;

	public Integer getAdvVideoId() {
		return advVideoId;
	}

	public void setAdvVideoId(Integer advVideoId) {
		this.advVideoId = advVideoId;
	}

	public String getMemberTimeZone() {
		return memberTimeZone;
	}

	public void setMemberTimeZone(String memberTimeZone) {
		this.memberTimeZone = memberTimeZone;
	}

	public AdvVideoAmountTransactionHeaderRequestType getAdvVideoAmountTransactionHeaderRequestType() {
		return advVideoAmountTransactionHeaderRequestType;
	}

	public void setAdvVideoAmountTransactionHeaderRequestType(
			AdvVideoAmountTransactionHeaderRequestType advVideoAmountTransactionHeaderRequestType) {
		this.advVideoAmountTransactionHeaderRequestType = advVideoAmountTransactionHeaderRequestType;
	}

	public String getVideoConfirmName() {
		return videoConfirmName;
	}

	public void setVideoConfirmName(String videoConfirmName) {
		this.videoConfirmName = videoConfirmName;
	}

}
