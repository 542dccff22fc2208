package com.tordevan.welmeza.common.request;

/**
 * Like ReCaptchaHelperRequest, this does not extend Request: it holds the region and the zip code
 * to look up.
 */
public class ZipcodeHelperRequest {
	/**
	 * Only these two fields travel; no user name, session or member id comes with it.
	 */
	private String regionName;
	private String zipcode;

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getZipcode() {
		return zipcode;
	}

	public void setZipcode(String zipcode) {
		this.zipcode = zipcode;
	}
}
