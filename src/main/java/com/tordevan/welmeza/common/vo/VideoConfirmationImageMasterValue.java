package com.tordevan.welmeza.common.vo;

/**
 * A plain name and image pair that does not extend GenericValueObject. Both fields stay null until
 * they are set.
 */
public class VideoConfirmationImageMasterValue {

	private String videoConfirmName;
	private String videoConfirmImage;
	
	/**
	 * @return the videoConfirmName
	 */
	public String getVideoConfirmName() {
		return videoConfirmName;
	}
	/**
	 * @param videoConfirmName the videoConfirmName to set
	 */
	public void setVideoConfirmName(String videoConfirmName) {
		this.videoConfirmName = videoConfirmName;
	}
	/**
	 * @return the videoConfirmImage
	 */
	public String getVideoConfirmImage() {
		return videoConfirmImage;
	}
	/**
	 * @param videoConfirmImage the videoConfirmImage to set
	 */
	public void setVideoConfirmImage(String videoConfirmImage) {
		this.videoConfirmImage = videoConfirmImage;
	}
}
