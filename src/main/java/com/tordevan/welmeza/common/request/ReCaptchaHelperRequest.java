/*
 * Holds a region name and a reCAPTCHA response string. Unlike the other requests here, it does not
 * extend Request.
 */
package com.tordevan.welmeza.common.request;

public class ReCaptchaHelperRequest {
	private String regionName;

	/**
	 * The explicit null is the same as the field default.
	 */
	private String recaptchaResponse=null;

	public String getRecaptchaResponse() {
		return recaptchaResponse;
	}

	public void setRecaptchaResponse(String recaptchaResponse) {
		this.recaptchaResponse = recaptchaResponse;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	
}
