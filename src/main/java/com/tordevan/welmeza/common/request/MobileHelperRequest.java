/*
 * Carries a client's app version, device OS version and a request type enum on top of the
 * inherited Request fields. It is a plain holder with get/set pairs and no checks.
 */
package com.tordevan.welmeza.common.request;

import com.tordevan.welmeza.common.enumconstant.MobileHelperRequestType;

public class MobileHelperRequest extends Request {
	private static final long serialVersionUID = 1L;
	/**
	 * This is a primitive double, so an unset version reads as 0.0 rather than null.
	 */
	private double welmezaVersion;
	private String deviceOSVersion;
	private MobileHelperRequestType mobileHelperRequestType;

	public double getWelmezaVersion() {
		return welmezaVersion;
	}

	public void setWelmezaVersion(double welmezaVersion) {
		this.welmezaVersion = welmezaVersion;
	}

	public String getDeviceOSVersion() {
		return deviceOSVersion;
	}

	public void setDeviceOSVersion(String deviceOSVersion) {
		this.deviceOSVersion = deviceOSVersion;
	}

	public MobileHelperRequestType getMobileHelperRequestType() {
		return mobileHelperRequestType;
	}

	public void setMobileHelperRequestType(MobileHelperRequestType mobileHelperRequestType) {
		this.mobileHelperRequestType = mobileHelperRequestType;
	}

}
