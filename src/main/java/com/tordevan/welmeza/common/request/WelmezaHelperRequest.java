/*
 * Bundles an enum naming the helper request kind with two nested requests, one for zipcodes and
 * one for reCAPTCHA. Both nested objects are held by reference and either may be null. Nothing
 * here ties which one is set to the chosen request kind.
 */
package com.tordevan.welmeza.common.request;

import com.tordevan.welmeza.common.enumconstant.WelmezaHelperRequestType;

public class WelmezaHelperRequest extends Request {

	private static final long serialVersionUID = 1L;
	private WelmezaHelperRequestType welmezaHelperRequestType;
	/**
	 * Nested requests are stored as given, not copied, so later edits to the passed object are
	 * seen through this one.
	 */
	private ZipcodeHelperRequest zipcodeHelperRequest;
	private ReCaptchaHelperRequest reCaptchaHelperRequest;

	public WelmezaHelperRequestType getWelmezaHelperRequestType() {
		return welmezaHelperRequestType;
	}

	public void setWelmezaHelperRequestType(WelmezaHelperRequestType welmezaHelperRequestType) {
		this.welmezaHelperRequestType = welmezaHelperRequestType;
	}

	public ZipcodeHelperRequest getZipcodeHelperRequest() {
		return zipcodeHelperRequest;
	}

	public void setZipcodeHelperRequest(ZipcodeHelperRequest zipcodeHelperRequest) {
		this.zipcodeHelperRequest = zipcodeHelperRequest;
	}

	public ReCaptchaHelperRequest getReCaptchaHelperRequest() {
		return reCaptchaHelperRequest;
	}

	public void setReCaptchaHelperRequest(ReCaptchaHelperRequest reCaptchaHelperRequest) {
		this.reCaptchaHelperRequest = reCaptchaHelperRequest;
	}

}
