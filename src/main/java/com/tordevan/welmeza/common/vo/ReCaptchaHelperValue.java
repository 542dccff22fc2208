package com.tordevan.welmeza.common.vo;

/**
 * Does not extend GenericValueObject. recaptchaResponse defaults to false until it is set.
 */
public class ReCaptchaHelperValue {
	
	boolean recaptchaResponse;

	/**
	 * @return the recaptchaResponse
	 */
	public boolean isRecaptchaResponse() {
		return recaptchaResponse;
	}

	/**
	 * @param recaptchaResponse the recaptchaResponse to set
	 */
	public void setRecaptchaResponse(boolean recaptchaResponse) {
		this.recaptchaResponse = recaptchaResponse;
	}
	
	
}
