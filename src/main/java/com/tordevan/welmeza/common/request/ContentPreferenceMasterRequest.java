/*
 * Holds a content preference's id and name together with an enum naming the request kind, each
 * with a plain getter and setter.
 */
package com.tordevan.welmeza.common.request;

import com.tordevan.welmeza.common.enumconstant.ContentPreferenceRequestType;

public class ContentPreferenceMasterRequest extends Request {

	private static final long serialVersionUID = 1L;
	/**
	 * Boxed, so null marks an id that was never set, which is distinct from 0.
	 */
	private Integer contentPreferenceId;
	private String contentPreferenceName;
	/**
	 * Like the other fields, this is null until assigned; no default request kind is filled in.
	 */
	private ContentPreferenceRequestType contentPreferenceRequestType;

	public Integer getContentPreferenceId() {
		return contentPreferenceId;
	}

	public void setContentPreferenceId(Integer contentPreferenceId) {
		this.contentPreferenceId = contentPreferenceId;
	}

	public String getContentPreferenceName() {
		return contentPreferenceName;
	}

	public void setContentPreferenceName(String contentPreferenceName) {
		this.contentPreferenceName = contentPreferenceName;
	}

	public ContentPreferenceRequestType getContentPreferenceRequestType() {
		return contentPreferenceRequestType;
	}

	public void setContentPreferenceRequestType(ContentPreferenceRequestType contentPreferenceRequestType) {
		this.contentPreferenceRequestType = contentPreferenceRequestType;
	}

}
