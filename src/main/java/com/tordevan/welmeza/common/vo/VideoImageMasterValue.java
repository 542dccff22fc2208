package com.tordevan.welmeza.common.vo;

/**
 * Does not extend GenericValueObject. The image id is held as a String rather than a number, and
 * both fields may be null.
 */
public class VideoImageMasterValue {

	private String videoImageId;
	private String videoImageStream;
	/**
	 * @return the videoImageId
	 */
	public String getVideoImageId() {
		return videoImageId;
	}
	/**
	 * @param videoImageId the videoImageId to set
	 */
	public void setVideoImageId(String videoImageId) {
		this.videoImageId = videoImageId;
	}
	/**
	 * @return the videoImageStream
	 */
	public String getVideoImageStream() {
		return videoImageStream;
	}
	/**
	 * @param videoImageStream the videoImageStream to set
	 */
	public void setVideoImageStream(String videoImageStream) {
		this.videoImageStream = videoImageStream;
	}
	
}
