/*
 * Plain holder for a video's link, a playing id and an advertiser type id, read and written only
 * through its getters and setters. Unlike the other value classes here, it extends nothing and
 * declares no serialVersionUID.
 */
package com.tordevan.welmeza.common.vo;

public class AdditionalAdvVideoMasterValue {

	/**
	 * All four fields are boxed, so each stays null until its setter runs, and callers must check
	 * before unboxing.
	 */
	private Integer advVideoId;
	private String advVideoLink;
	private Integer advVideoPlayingId;
	private Integer advertiserTypeId;
	
	public Integer getAdvVideoId() {
		return advVideoId;
	}
	public void setAdvVideoId(Integer advVideoId) {
		this.advVideoId = advVideoId;
	}
	public String getAdvVideoLink() {
		return advVideoLink;
	}
	public void setAdvVideoLink(String advVideoLink) {
		this.advVideoLink = advVideoLink;
	}
	public Integer getAdvVideoPlayingId() {
		return advVideoPlayingId;
	}
	public void setAdvVideoPlayingId(Integer advVideoPlayingId) {
		this.advVideoPlayingId = advVideoPlayingId;
	}
	public Integer getAdvertiserTypeId() {
		return advertiserTypeId;
	}
	public void setAdvertiserTypeId(Integer advertiserTypeId) {
		this.advertiserTypeId = advertiserTypeId;
	}

	
}
