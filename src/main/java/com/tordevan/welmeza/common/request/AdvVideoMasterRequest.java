/*
 * Holds a request kind plus two int fields named lastAdvVideoId and lastVideoStatus, with plain
 * getters and setters and no logic.
 */
package com.tordevan.welmeza.common.request;

import com.tordevan.welmeza.common.enumconstant.AdvVideoMasterRequestType;

public class AdvVideoMasterRequest extends Request {

	private static final long serialVersionUID = 1L;
	private AdvVideoMasterRequestType advVideoMasterRequestType;
	/**
	 * Primitive int, so an unset value reads as 0 rather than null, and a given 0 looks the same
	 * as no value; the same holds for lastVideoStatus.
	 */
	private int lastAdvVideoId;
	private int lastVideoStatus;

	public AdvVideoMasterRequestType getAdvVideoMasterRequestType() {
		return advVideoMasterRequestType;
	}

	public void setAdvVideoMasterRequestType(AdvVideoMasterRequestType advVideoMasterRequestType) {
		this.advVideoMasterRequestType = advVideoMasterRequestType;
	}

	public int getLastVideoStatus() {
		return lastVideoStatus;
	}

	public void setLastVideoStatus(int lastVideoStatus) {
		this.lastVideoStatus = lastVideoStatus;
	}

	public int getLastAdvVideoId() {
		return lastAdvVideoId;
	}

	public void setLastAdvVideoId(int lastAdvVideoId) {
		this.lastAdvVideoId = lastAdvVideoId;
	}
}
