/*
 * Extends Response to carry video image master data as a single value, a list, or both; the two
 * fields are independent, and either may be left null.
 */
package com.tordevan.welmeza.common.response;

import com.tordevan.welmeza.common.vo.VideoImageMasterValue;

import java.util.List;

public class VideoImageMasterResponse extends Response {

	private static final long serialVersionUID =1L;

	private VideoImageMasterValue videoImageMasterValue;
	
	private List<VideoImageMasterValue> videoImageMasterValues;

	public VideoImageMasterValue getVideoImageMasterValue() {
		return videoImageMasterValue;
	}

	public void setVideoImageMasterValue(VideoImageMasterValue videoImageMasterValue) {
		this.videoImageMasterValue = videoImageMasterValue;
	}

	public List<VideoImageMasterValue> getVideoImageMasterValues() {
		return videoImageMasterValues;
	}

	/**
	 * Stores the caller's list reference directly, so later edits to that list show through the
	 * getter.
	 */
	public void setVideoImageMasterValues(List<VideoImageMasterValue> videoImageMasterValues) {
		this.videoImageMasterValues = videoImageMasterValues;
	}
}
