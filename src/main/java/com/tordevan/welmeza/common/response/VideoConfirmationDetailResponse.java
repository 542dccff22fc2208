/*
 * Wraps one VideoConfirmationDetailValue in a Response subclass, read and written through a plain
 * getter and setter pair.
 */
package com.tordevan.welmeza.common.response;

import com.tordevan.welmeza.common.vo.VideoConfirmationDetailValue;

public class VideoConfirmationDetailResponse extends Response{
	private static final long serialVersionUID =1L;
	/**
	 * Stays null until the setter is called, and the getter hands back the stored reference as is.
	 */
	private VideoConfirmationDetailValue videoConfirmationDetailValue;

	public VideoConfirmationDetailValue getVideoConfirmationDetailValue() {
		return videoConfirmationDetailValue;
	}

	public void setVideoConfirmationDetailValue(
			VideoConfirmationDetailValue videoConfirmationDetailValue) {
		this.videoConfirmationDetailValue = videoConfirmationDetailValue;
	}
}
