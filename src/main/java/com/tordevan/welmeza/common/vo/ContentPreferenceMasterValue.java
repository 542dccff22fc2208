/*
 * Pairs a content preference id with its name as a serializable value extending
 * GenericValueObject; AdvVideoMasterValue carries the same two fields.
 */
package com.tordevan.welmeza.common.vo;

public class ContentPreferenceMasterValue extends GenericValueObject{

	private static final long serialVersionUID = 1L;
	/**
	 * Primitive int, so an unset id reads 0.
	 */
	private int contentPreferenceId;	
	private String contentPreferenceName;
	
	public int getContentPreferenceId() {
		return contentPreferenceId;
	}
	public void setContentPreferenceId(int contentPreferenceId) {
		this.contentPreferenceId = contentPreferenceId;
	}
	public String getContentPreferenceName() {
		return contentPreferenceName;
	}
	public void setContentPreferenceName(String contentPreferenceName) {
		this.contentPreferenceName = contentPreferenceName;
	}
	
	
	
}
