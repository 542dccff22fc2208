/*
 * Groups identifiers for a video confirmation detail request (video, advertiser and campaign ids)
 * with a request-type enum and a member time zone string. Every accessor is a direct get or set
 * with no validation.
 */
package com.tordevan.welmeza.common.request;

import com.tordevan.welmeza.common.enumconstant.VideoConfirmationDetailRequestType;

public class VideoConfirmationDetailRequest extends Request {
	private static final long serialVersionUID = 1L;
	private VideoConfirmationDetailRequestType videoConfirmationDetailRequestType;
	/**
	 * The three ids are boxed Integers, so each stays null until set, which lets a reader tell an
	 * absent id from a real value.
	 */
	private Integer 	advVideoId;
	private Integer 	advertiserId;
	private Integer 	campaignId;
	/**
	 * The time zone is stored as a raw string, and no parsing or time-zone check happens here.
	 */
	private String memberTimeZone;
	
	
	public Integer getAdvVideoId() {
		return advVideoId;
	}
	public void setAdvVideoId(Integer advVideoId) {
		this.advVideoId = advVideoId;
	}
	public Integer getAdvertiserId() {
		return advertiserId;
	}
	public void setAdvertiserId(Integer advertiserId) {
		this.advertiserId = advertiserId;
	}
	public Integer getCampaignId() {
		return campaignId;
	}
	public void setCampaignId(Integer campaignId) {
		this.campaignId = campaignId;
	}
	public String getMemberTimeZone() {
		return memberTimeZone;
	}
	public void setMemberTimeZone(String memberTimeZone) {
		this.memberTimeZone = memberTimeZone;
	}
	public VideoConfirmationDetailRequestType getVideoConfirmationDetailRequestType() {
		return videoConfirmationDetailRequestType;
	}
	public void setVideoConfirmationDetailRequestType(
			VideoConfirmationDetailRequestType videoConfirmationDetailRequestType) {
		this.videoConfirmationDetailRequestType = videoConfirmationDetailRequestType;
	}
	
	
}
