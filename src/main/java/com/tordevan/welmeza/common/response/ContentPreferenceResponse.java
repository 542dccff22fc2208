/*
 * Response that returns content preference master data as a single value, a list, or both. Filling
 * one field leaves the other untouched, so a reader must check each one for null.
 */
package com.tordevan.welmeza.common.response;

import com.tordevan.welmeza.common.vo.ContentPreferenceMasterValue;

import java.util.List;

public class ContentPreferenceResponse extends Response {
	private static final long serialVersionUID = 1L;
	private ContentPreferenceMasterValue contentPreferenceMasterValue;
	/**
	 * The caller's list reference is held directly, so an empty list and a null field are
	 * different states here.
	 */
	private List<ContentPreferenceMasterValue> contentPreferenceMasterValues;
	public ContentPreferenceMasterValue getContentPreferenceMasterValue() {
		return contentPreferenceMasterValue;
	}
	public void setContentPreferenceMasterValue(
			ContentPreferenceMasterValue contentPreferenceMasterValue) {
		this.contentPreferenceMasterValue = contentPreferenceMasterValue;
	}
	public List<ContentPreferenceMasterValue> getContentPreferenceMasterValues() {
		return contentPreferenceMasterValues;
	}
	public void setContentPreferenceMasterValues(
			List<ContentPreferenceMasterValue> contentPreferenceMasterValues) {
		this.contentPreferenceMasterValues = contentPreferenceMasterValues;
	}
	
}
