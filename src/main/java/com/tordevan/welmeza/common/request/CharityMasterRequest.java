/*
 * Holds a charity's descriptive fields (name, about text, email, city, zipcode, state, country, a
 * photo and a thumbnail string) plus a featured flag and an enum naming the request kind. Each
 * getter and setter stores and returns the value as given, with no validation, trimming or
 * copying. Every field is an object type, so anything never set reads back as null.
 */
package com.tordevan.welmeza.common.request;

import com.tordevan.welmeza.common.enumconstant.CharityMasterRequestType;

public class CharityMasterRequest extends Request {

	private static final long serialVersionUID = 1L;
	/**
	 * Null until set, so a request that lacks an id can be told apart from one whose id is 0.
	 */
	private Integer charityId;
	private String charityName;
	private String charityAbout;
	private String charityEmail;
	private String charityCity;
	private String charityZipcode;
	private String charityState;
	private String charityCountry;
	/**
	 * Photo and thumbnail are separate strings; setting one neither sets nor derives the other.
	 */
	private String charityPhoto;
	private String charityPhotoThumbnail;
	/**
	 * An Integer rather than a boolean, so it can hold null as well as any number; nothing here
	 * limits it to 0 or 1.
	 */
	private Integer isFeatured;
	private CharityMasterRequestType charityMasterRequestType;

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

	public String getCharityPhotoThumbnail() {
		return charityPhotoThumbnail;
	}

	public void setCharityPhotoThumbnail(String charityPhotoThumbnail) {
		this.charityPhotoThumbnail = charityPhotoThumbnail;
	}

	public Integer getIsFeatured() {
		return isFeatured;
	}

	public void setIsFeatured(Integer isFeatured) {
		this.isFeatured = isFeatured;
	}

	public CharityMasterRequestType getCharityMasterRequestType() {
		return charityMasterRequestType;
	}

	public void setCharityMasterRequestType(CharityMasterRequestType charityMasterRequestType) {
		this.charityMasterRequestType = charityMasterRequestType;
	}

}
