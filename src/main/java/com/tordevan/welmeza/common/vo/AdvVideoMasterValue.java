/*
 * Describes one advertisement video with its campaign, advertiser, type, cost, confirmation
 * images, and the viewer's limits and seen counts, as a serializable value extending
 * GenericValueObject. It is pure state: every method reads or replaces one field, and no field is
 * derived from another. The link, playing id and advertiser type id appear twice, once directly
 * and once inside additionalAdvVideoMasterValue. The two copies are kept apart, so each must be
 * set where it is read.
 */
package com.tordevan.welmeza.common.vo;

import java.util.List;

public class AdvVideoMasterValue extends GenericValueObject{

	private static final long serialVersionUID = 1L;
	private Integer advVideoId;
	private String advVideoName;
	private String advVideoDesc;
	private String advVideoLink;
	private String primaryVideoLink;
	/**
	 * Primitive int, so it reads 0 rather than null when never set. The id and name pair mirrors
	 * ContentPreferenceMasterValue, but nothing here copies from it.
	 */
	private int contentPreferenceId;
	private String contentPreferenceName;	
	private Integer campaignId;
	private String campaignName;
	/**
	 * Primitive longs default to 0, so an unset start or end time cannot be told apart from a
	 * stored 0. The class does not check that the end follows the start.
	 */
	private long campaignStartTime;
	private long campaignEndTime;
	private Integer advertiserId;
	private String advertiserName;
	/**
	 * The nested object holds its own advVideoLink, advVideoPlayingId and advertiserTypeId, which
	 * are not linked to this object's fields of the same names.
	 */
	private AdditionalAdvVideoMasterValue additionalAdvVideoMasterValue;
	private Integer advVideoTypeId;
	private String advVideoTypeName;
	/**
	 * videoCost and impressionCount are primitives and read 0.0 and 0 when unset.
	 */
	private double videoCost;
	/**
	 * The list is kept by reference: the setter stores the caller's list and the getter hands that
	 * same list back, so changes made through either side show in both.
	 */
	private List<VideoConfirmationImageMasterValue> videoConfirmationImageMasterValues;
	private int impressionCount;
	private Integer advertiserTypeId;
	private String advertiserTypeName;
	/**
	 * These are the same four boxed limit and seen-count fields as in
	 * AdvVideoAmountTransactionHeaderValue. They are null until set and never copied between the
	 * two classes here.
	 */
	private Integer videoLimitPerDay;
	private Integer videoLimitPerWeek;
	private Integer dayVideoSeenCount;
	private Integer weeklyVideoSeenCount;
	private Integer advVideoPlayingId;

	public Integer getAdvVideoId() {
		return advVideoId;
	}
	public void setAdvVideoId(Integer advVideoId) {
		this.advVideoId = advVideoId;
	}
	public String getAdvVideoName() {
		return advVideoName;
	}
	public void setAdvVideoName(String advVideoName) {
		this.advVideoName = advVideoName;
	}
	public String getAdvVideoDesc() {
		return advVideoDesc;
	}
	public void setAdvVideoDesc(String advVideoDesc) {
		this.advVideoDesc = advVideoDesc;
	}
	public String getAdvVideoLink() {
		return advVideoLink;
	}
	public void setAdvVideoLink(String advVideoLink) {
		this.advVideoLink = advVideoLink;
	}
	public int getContentPreferenceId() {
		return contentPreferenceId;
	}
	public void setContentPreferenceId(int contentPreferenceId) {
		this.contentPreferenceId = contentPreferenceId;
	}
	public String getContentPreferenceName() {
		return contentPreferenceName;
	}
	public void setContentPreferenceName(String contentPreferenceName) {
		this.contentPreferenceName = contentPreferenceName;
	}
	public Integer getCampaignId() {
		return campaignId;
	}
	public void setCampaignId(Integer campaignId) {
		this.campaignId = campaignId;
	}
	public String getCampaignName() {
		return campaignName;
	}
	public void setCampaignName(String campaignName) {
		this.campaignName = campaignName;
	}
	public long getCampaignStartTime() {
		return campaignStartTime;
	}
	public void setCampaignStartTime(long campaignStartTime) {
		this.campaignStartTime = campaignStartTime;
	}
	public long getCampaignEndTime() {
		return campaignEndTime;
	}
	public void setCampaignEndTime(long campaignEndTime) {
		this.campaignEndTime = campaignEndTime;
	}
	public Integer getAdvertiserId() {
		return advertiserId;
	}
	public void setAdvertiserId(Integer advertiserId) {
		this.advertiserId = advertiserId;
	}
	public String getAdvertiserName() {
		return advertiserName;
	}
	public void setAdvertiserName(String advertiserName) {
		this.advertiserName = advertiserName;
	}
	public List<VideoConfirmationImageMasterValue> getVideoConfirmationImageMasterValues() {
		return videoConfirmationImageMasterValues;
	}
	public void setVideoConfirmationImageMasterValues(
			List<VideoConfirmationImageMasterValue> videoConfirmationImageMasterValues) {
		this.videoConfirmationImageMasterValues = videoConfirmationImageMasterValues;
	}
	public Integer getAdvVideoTypeId() {
		return advVideoTypeId;
	}
	public void setAdvVideoTypeId(Integer advVideoTypeId) {
		this.advVideoTypeId = advVideoTypeId;
	}
	public String getAdvVideoTypeName() {
		return advVideoTypeName;
	}
	public void setAdvVideoTypeName(String advVideoTypeName) {
		this.advVideoTypeName = advVideoTypeName;
	}
	public double getVideoCost() {
		return videoCost;
	}
	public void setVideoCost(double videoCost) {
		this.videoCost = videoCost;
	}
	public int getImpressionCount() {
		return impressionCount;
	}
	public void setImpressionCount(int impressionCount) {
		this.impressionCount = impressionCount;
	}
	public String getPrimaryVideoLink() {
		return primaryVideoLink;
	}
	public void setPrimaryVideoLink(String primaryVideoLink) {
		this.primaryVideoLink = primaryVideoLink;
	}
	public Integer getAdvertiserTypeId() {
		return advertiserTypeId;
	}
	public void setAdvertiserTypeId(Integer advertiserTypeId) {
		this.advertiserTypeId = advertiserTypeId;
	}
	public String getAdvertiserTypeName() {
		return advertiserTypeName;
	}
	public void setAdvertiserTypeName(String advertiserTypeName) {
		this.advertiserTypeName = advertiserTypeName;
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
	public Integer getAdvVideoPlayingId() {
		return advVideoPlayingId;
	}
	public void setAdvVideoPlayingId(Integer advVideoPlayingId) {
		this.advVideoPlayingId = advVideoPlayingId;
	}
	/**
	 * Returns the nested object as stored, or null if its setter never ran, so callers reading its
	 * fields need a null check first.
	 */
	public AdditionalAdvVideoMasterValue getAdditionalAdvVideoMasterValue() {
		return additionalAdvVideoMasterValue;
	}
	public void setAdditionalAdvVideoMasterValue(
			AdditionalAdvVideoMasterValue additionalAdvVideoMasterValue) {
		this.additionalAdvVideoMasterValue = additionalAdvVideoMasterValue;
	}

	
}
