package com.tordevan.welmeza.common.vo;

/**
 * Links a member to one content preference together with the member's rating of it.
 */
public class MemberContentPreferenceMappingValue extends GenericValueObject {
	private static final long serialVersionUID = 1L;
	
	private Integer contentMappingId;
	private Integer contentPreferenceId;
	private String contentPreferenceName;
	/**
	 * This primitive defaults to 0, so an unrated preference cannot be told apart from one rated
	 * 0.
	 */
	private int memberRating;
	/**
	 * @return the contentMappingId
	 */
	public Integer getContentMappingId() {
		return contentMappingId;
	}
	/**
	 * @param contentMappingId the contentMappingId to set
	 */
	public void setContentMappingId(Integer contentMappingId) {
		this.contentMappingId = contentMappingId;
	}
	/**
	 * @return the contentPreferenceId
	 */
	public Integer getContentPreferenceId() {
		return contentPreferenceId;
	}
	/**
	 * @param contentPreferenceId the contentPreferenceId to set
	 */
	public void setContentPreferenceId(Integer contentPreferenceId) {
		this.contentPreferenceId = contentPreferenceId;
	}
	/**
	 * @return the contentPreferenceName
	 */
	public String getContentPreferenceName() {
		return contentPreferenceName;
	}
	/**
	 * @param contentPreferenceName the contentPreferenceName to set
	 */
	public void setContentPreferenceName(String contentPreferenceName) {
		this.contentPreferenceName = contentPreferenceName;
	}
	public int getMemberRating() {
		return memberRating;
	}
	public void setMemberRating(int memberRating) {
		this.memberRating = memberRating;
	}
}
