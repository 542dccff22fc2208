package com.tordevan.welmeza.common.request;

import com.tordevan.welmeza.common.enumconstant.RequestType;

import java.io.Serializable;

/**
 * Base of every request: the request type and the caller's user name, session, member id,
 * region, device type and page. The field names are the JSON keys, so no subclass may declare
 * one of them again.
 */
public abstract class Request implements Serializable {

	private static final long serialVersionUID = 1L;
	private RequestType requestType;
	private String userName;
	private String sessionId;
	/**
	 * Integer rather than int, so a request without a member id keeps null instead of 0.
	 */
	private Integer memberId;
	private String regionName;
	private String deviceType;
	/**
	 * May be null; nothing here creates a default page.
	 */
	private Page page;

	public RequestType getRequestType() {
		return requestType;
	}

	public void setRequestType(RequestType requestType) {
		this.requestType = requestType;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public Integer getMemberId() {
		return memberId;
	}

	public void setMemberId(Integer memberId) {
		this.memberId = memberId;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public Page getPage() {
		return page;
	}

	public void setPage(Page page) {
		this.page = page;
	}
}
