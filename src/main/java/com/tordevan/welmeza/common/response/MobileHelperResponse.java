/*
 * Response with two flags, allowed and force update, plus an apk URL string.
 */
package com.tordevan.welmeza.common.response;

public class MobileHelperResponse extends Response {
	private static final long serialVersionUID = 1L;
	/**
	 * Both booleans default to false. The accessors follow bean naming, so introspection sees
	 * properties named allowed and forceUpdate.
	 */
	private boolean isAllowed;
	private boolean isForceUpdate;
	private String apkUrl;

	public boolean isAllowed() {
		return isAllowed;
	}

	public void setAllowed(boolean isAllowed) {
		this.isAllowed = isAllowed;
	}

	public boolean isForceUpdate() {
		return isForceUpdate;
	}

	public void setForceUpdate(boolean isForceUpdate) {
		this.isForceUpdate = isForceUpdate;
	}

	public String getApkUrl() {
		return apkUrl;
	}

	public void setApkUrl(String apkUrl) {
		this.apkUrl = apkUrl;
	}

	
	
	
}
