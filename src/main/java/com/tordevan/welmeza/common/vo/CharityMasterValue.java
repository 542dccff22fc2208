/*
 * Holds one charity's profile as a serializable value extending GenericValueObject: name,
 * description, contact and address text, several image references and a featured marker. Besides
 * its own fields, it overrides the inherited status and timestamp accessors, which read and write
 * the parent's statusFlag, dateCreated and dateModified fields directly.
 */
package com.tordevan.welmeza.common.vo;

public class CharityMasterValue extends GenericValueObject{

	private static final long serialVersionUID = 1L;
	private Integer charityId;
	private String charityName;
	private String charityAbout;
	private String charityEmail;
	private String charityCity;
	private String charityZipcode;
	private String charityState;
	private String charityCountry;
	private String charityPhoto;
	/**
	 * charityPhoto, charityImage, charityThumbnail and charityPhotoThumbnail are four separate
	 * strings. None is derived from another, so each must be set on its own.
	 */
	private String charityImage;
	private String charityThumbnail;
	/**
	 * A String rather than a boolean; the class applies no format to it, so its accepted values
	 * are whatever callers store.
	 */
	private String isFeatured;
	private String charityPhotoThumbnail;
	

	public Integer getCharityId() {
		return charityId;
	}


	public void setCharityId(Integer charityId) {
		this.charityId = charityId;
	}


	public String getCharityName() {
		return charityName;
	}


	public void setCharityName(String charityName) {
		this.charityName = charityName;
	}


	public String getCharityAbout() {
		return charityAbout;
	}


	public void setCharityAbout(String charityAbout) {
		this.charityAbout = charityAbout;
	}


	public String getCharityEmail() {
		return charityEmail;
	}


	public void setCharityEmail(String charityEmail) {
		this.charityEmail = charityEmail;
	}


	public String getCharityCity() {
		return charityCity;
	}


	public void setCharityCity(String charityCity) {
		this.charityCity = charityCity;
	}


	public String getCharityZipcode() {
		return charityZipcode;
	}


	public void setCharityZipcode(String charityZipcode) {
		this.charityZipcode = charityZipcode;
	}


	public String getCharityState() {
		return charityState;
	}


	public void setCharityState(String charityState) {
		this.charityState = charityState;
	}


	public String getCharityCountry() {
		return charityCountry;
	}


	public void setCharityCountry(String charityCountry) {
		this.charityCountry = charityCountry;
	}


	public String getCharityPhoto() {
		return charityPhoto;
	}


	public void setCharityPhoto(String charityPhoto) {
		this.charityPhoto = charityPhoto;
	}


	public String getCharityImage() {
		return charityImage;
	}


	public void setCharityImage(String charityImage) {
		this.charityImage = charityImage;
	}


	public String getCharityThumbnail() {
		return charityThumbnail;
	}


	public void setCharityThumbnail(String charityThumbnail) {
		this.charityThumbnail = charityThumbnail;
	}


	public String getIsFeatured() {
		return isFeatured;
	}


	public void setIsFeatured(String isFeatured) {
		this.isFeatured = isFeatured;
	}


	/**
	 * These overrides touch the inherited statusFlag field directly, so that field must stay
	 * visible to subclasses for this class to compile.
	 */
	@Override
	public int getStatusFlag() {
		return statusFlag;
	}


	@Override
	public void setStatusFlag(int statusFlag) {
		this.statusFlag = statusFlag;
	}


	/**
	 * dateCreated and dateModified are primitive longs that read 0 until set. Nothing here updates
	 * dateModified when another setter runs.
	 */
	@Override
	public long getDateCreated() {
		return dateCreated;
	}


	@Override
	public void setDateCreated(long dateCreated) {
		this.dateCreated = dateCreated;
	}


	@Override
	public long getDateModified() {
		return dateModified;
	}


	@Override
	public void setDateModified(long dateModified) {
		this.dateModified = dateModified;
	}


	/**
	 * Kept apart from charityThumbnail; setting one leaves the other unchanged.
	 */
	public String getCharityPhotoThumbnail() {
		return charityPhotoThumbnail;
	}


	public void setCharityPhotoThumbnail(String charityPhotoThumbnail) {
		this.charityPhotoThumbnail = charityPhotoThumbnail;
	}

}
