/*
 * Response holding two unrelated helper results, a zip code value and a reCAPTCHA value, each in
 * its own field with a plain getter and setter.
 */
package com.tordevan.welmeza.common.response;

import com.tordevan.welmeza.common.vo.ReCaptchaHelperValue;
import com.tordevan.welmeza.common.vo.ZipcodeHelperValue;

public class WelmezaHelperResponse extends Response {
	private static final long serialVersionUID = 1L;

	/**
	 * Both fields stay null until set, so a response may carry either one, both or neither.
	 */
	private ZipcodeHelperValue zipcodeHelperValue;

	private ReCaptchaHelperValue reCaptchaHelperValue;

	public ZipcodeHelperValue getZipcodeHelperValue() {
		return zipcodeHelperValue;
	}

	public void setZipcodeHelperValue(ZipcodeHelperValue zipcodeHelperValue) {
		this.zipcodeHelperValue = zipcodeHelperValue;
	}

	public ReCaptchaHelperValue getReCaptchaHelperValue() {
		return reCaptchaHelperValue;
	}

	public void setReCaptchaHelperValue(
			ReCaptchaHelperValue reCaptchaHelperValue) {
		this.reCaptchaHelperValue = reCaptchaHelperValue;
	}
}
