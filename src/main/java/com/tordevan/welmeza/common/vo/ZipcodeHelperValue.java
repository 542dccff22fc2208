/*
 * Plain holder for a zip code and the city, state and country it maps to, each null until its
 * setter runs.
 */
package com.tordevan.welmeza.common.vo;

/**
 * Does not extend GenericValueObject, like ReCaptchaHelperValue. The place a zip code belongs to.
 */
public class ZipcodeHelperValue {

	/**
	 * All four are stored as given; nothing trims or validates them.
	 */
	private String zipcode;
	private String city;
	private String state;
	private String country;

	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}
}
