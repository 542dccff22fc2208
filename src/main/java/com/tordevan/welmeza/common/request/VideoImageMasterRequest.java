/*
 * Holds one video image record: its own id, the id of the video it belongs to, and nine numbered
 * slots, each pairing an image string with a URL string. The slots are independent fields rather
 * than an array, so code that walks them must call each getter in turn, from First through Nineth.
 * Every setter stores the value as given, and unset slots stay null.
 */
package com.tordevan.welmeza.common.request;

public class VideoImageMasterRequest extends Request {

	private static final long serialVersionUID = 1L;
	/**
	 * This id is boxed, so it reads null until a setter runs.
	 */
	private Integer videoImageId;
	/**
	 * Links this image record to a video by id, and nothing here checks that the two ids agree
	 * with any stored data.
	 */
	private Integer advVideoId;
	
	/**
	 * Each slot is two strings kept side by side: an image value and a URL value with the same
	 * ordinal suffix. Neither field depends on the other, so one can be set while its partner
	 * stays null.
	 */
	private String videoIndexImageFirst;
	private String videoIndexUrlFirst;

	/**
	 * In slot two, the ordinal spelling in the field names carries through to the getter and
	 * setter names, so property names derived from the accessors use that spelling exactly.
	 */
	private String videoIndexImageSecound;
	private String videoIndexUrlSecound;

	private String videoIndexImageThird;
	private String videoIndexUrlThird;

	private String videoIndexImageFourth;
	private String videoIndexUrlFourth;

	private String videoIndexImageFifth;
	private String videoIndexUrlFifth;

	private String videoIndexImageSixth;
	private String videoIndexUrlSixth;

	private String videoIndexImageSeventh;
	private String videoIndexUrlSeventh;

	
	/**
	 * Slots seven to nine follow the same pairing. There is no slot count or index field, so
	 * adding a tenth slot means adding two fields and four accessors.
	 */
	private String videoIndexImageEighth;
	private String videoIndexUrlEighth;

	/**
	 * The ninth slot's accessors also keep the field spelling.
	 */
	private String videoIndexImageNineth;
	private String videoIndexUrlNineth;

	public Integer getVideoImageId() {
		return videoImageId;
	}

	public void setVideoImageId(Integer videoImageId) {
		this.videoImageId = videoImageId;
	}

	public Integer getAdvVideoId() {
		return advVideoId;
	}

	public void setAdvVideoId(Integer advVideoId) {
		this.advVideoId = advVideoId;
	}

	/**
	 * The accessors for slot one return and store the field directly, with no trimming, URL
	 * parsing or null check, and the same holds for every later slot.
	 */
	public String getVideoIndexImageFirst() {
		return videoIndexImageFirst;
	}

	public void setVideoIndexImageFirst(String videoIndexImageFirst) {
		this.videoIndexImageFirst = videoIndexImageFirst;
	}

	public String getVideoIndexUrlFirst() {
		return videoIndexUrlFirst;
	}

	public void setVideoIndexUrlFirst(String videoIndexUrlFirst) {
		this.videoIndexUrlFirst = videoIndexUrlFirst;
	}

	public String getVideoIndexImageSecound() {
		return videoIndexImageSecound;
	}

	public void setVideoIndexImageSecound(String videoIndexImageSecound) {
		this.videoIndexImageSecound = videoIndexImageSecound;
	}

	public String getVideoIndexUrlSecound() {
		return videoIndexUrlSecound;
	}

	public void setVideoIndexUrlSecound(String videoIndexUrlSecound) {
		this.videoIndexUrlSecound = videoIndexUrlSecound;
	}

	public String getVideoIndexImageThird() {
		return videoIndexImageThird;
	}

	public void setVideoIndexImageThird(String videoIndexImageThird) {
		this.videoIndexImageThird = videoIndexImageThird;
	}

	public String getVideoIndexUrlThird() {
		return videoIndexUrlThird;
	}

	public void setVideoIndexUrlThird(String videoIndexUrlThird) {
		this.videoIndexUrlThird = videoIndexUrlThird;
	}

	public String getVideoIndexImageFourth() {
		return videoIndexImageFourth;
	}

	public void setVideoIndexImageFourth(String videoIndexImageFourth) {
		this.videoIndexImageFourth = videoIndexImageFourth;
	}

	public String getVideoIndexUrlFourth() {
		return videoIndexUrlFourth;
	}

	public void setVideoIndexUrlFourth(String videoIndexUrlFourth) {
		this.videoIndexUrlFourth = videoIndexUrlFourth;
	}

	public String getVideoIndexImageFifth() {
		return videoIndexImageFifth;
	}

	public void setVideoIndexImageFifth(String videoIndexImageFifth) {
		this.videoIndexImageFifth = videoIndexImageFifth;
	}

	public String getVideoIndexUrlFifth() {
		return videoIndexUrlFifth;
	}

	public void setVideoIndexUrlFifth(String videoIndexUrlFifth) {
		this.videoIndexUrlFifth = videoIndexUrlFifth;
	}

	public String getVideoIndexImageSixth() {
		return videoIndexImageSixth;
	}

	public void setVideoIndexImageSixth(String videoIndexImageSixth) {
		this.videoIndexImageSixth = videoIndexImageSixth;
	}

	public String getVideoIndexUrlSixth() {
		return videoIndexUrlSixth;
	}

	public void setVideoIndexUrlSixth(String videoIndexUrlSixth) {
		this.videoIndexUrlSixth = videoIndexUrlSixth;
	}

	public String getVideoIndexImageSeventh() {
		return videoIndexImageSeventh;
	}

	public void setVideoIndexImageSeventh(String videoIndexImageSeventh) {
		this.videoIndexImageSeventh = videoIndexImageSeventh;
	}

	public String getVideoIndexUrlSeventh() {
		return videoIndexUrlSeventh;
	}

	public void setVideoIndexUrlSeventh(String videoIndexUrlSeventh) {
		this.videoIndexUrlSeventh = videoIndexUrlSeventh;
	}

	public String getVideoIndexImageEighth() {
		return videoIndexImageEighth;
	}

	public void setVideoIndexImageEighth(String videoIndexImageEighth) {
		this.videoIndexImageEighth = videoIndexImageEighth;
	}

	public String getVideoIndexUrlEighth() {
		return videoIndexUrlEighth;
	}

	public void setVideoIndexUrlEighth(String videoIndexUrlEighth) {
		this.videoIndexUrlEighth = videoIndexUrlEighth;
	}

	public String getVideoIndexImageNineth() {
		return videoIndexImageNineth;
	}

	public void setVideoIndexImageNineth(String videoIndexImageNineth) {
		this.videoIndexImageNineth = videoIndexImageNineth;
	}

	public String getVideoIndexUrlNineth() {
		return videoIndexUrlNineth;
	}

	public void setVideoIndexUrlNineth(String videoIndexUrlNineth) {
		this.videoIndexUrlNineth = videoIndexUrlNineth;
	}
	
}
