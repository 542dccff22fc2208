package com.tordevan.welmeza.common.vo;

/**
 * Holds a member's link to one charity. Natural ordering is by the inherited dateModified, oldest
 * first.
 */
public class MemberCharityMappingValue extends GenericValueObject implements Comparable<MemberCharityMappingValue> {

	private static final long serialVersionUID = 1L;
	
	private Integer charityId;
	private String charityName;
	private String charityAbout;
	private String charityEmail;	
	private String charityCity;	
	private String charityZipcode;	
	private String charityState;
	private String charityCountry;	
	private String charityPhoto;	
	/**
	 * isFeatured is a String rather than a boolean, so callers compare it as text.
	 */
	private String isFeatured;
	private Double fundsRaisedToCharity;
	private Double fundsRaisedToWelmeZaThisMonth;
	/**
	 * @return the charityId
	 */
	public Integer getCharityId() {
		return charityId;
	}
	/**
	 * @param charityId the charityId to set
	 */
	public void setCharityId(Integer charityId) {
		this.charityId = charityId;
	}
	/**
	 * @return the charityName
	 */
	public String getCharityName() {
		return charityName;
	}
	/**
	 * @param charityName the charityName to set
	 */
	public void setCharityName(String charityName) {
		this.charityName = charityName;
	}
	/**
	 * @return the charityAbout
	 */
	public String getCharityAbout() {
		return charityAbout;
	}
	/**
	 * @param charityAbout the charityAbout to set
	 */
	public void setCharityAbout(String charityAbout) {
		this.charityAbout = charityAbout;
	}
	/**
	 * @return the charityEmail
	 */
	public String getCharityEmail() {
		return charityEmail;
	}
	/**
	 * @param charityEmail the charityEmail to set
	 */
	public void setCharityEmail(String charityEmail) {
		this.charityEmail = charityEmail;
	}
	/**
	 * @return the charityCity
	 */
	public String getCharityCity() {
		return charityCity;
	}
	/**
	 * @param charityCity the charityCity to set
	 */
	public void setCharityCity(String charityCity) {
		this.charityCity = charityCity;
	}
	/**
	 * @return the charityZipcode
	 */
	public String getCharityZipcode() {
		return charityZipcode;
	}
	/**
	 * @param charityZipcode the charityZipcode to set
	 */
	public void setCharityZipcode(String charityZipcode) {
		this.charityZipcode = charityZipcode;
	}
	/**
	 * @return the charityState
	 */
	public String getCharityState() {
		return charityState;
	}
	/**
	 * @param charityState the charityState to set
	 */
	public void setCharityState(String charityState) {
		this.charityState = charityState;
	}
	/**
	 * @return the charityCountry
	 */
	public String getCharityCountry() {
		return charityCountry;
	}
	/**
	 * @param charityCountry the charityCountry to set
	 */
	public void setCharityCountry(String charityCountry) {
		this.charityCountry = charityCountry;
	}
	/**
	 * @return the charityPhoto
	 */
	public String getCharityPhoto() {
		return charityPhoto;
	}
	/**
	 * @param charityPhoto the charityPhoto to set
	 */
	public void setCharityPhoto(String charityPhoto) {
		this.charityPhoto = charityPhoto;
	}
	/**
	 * @return the isFeatured
	 */
	public String getIsFeatured() {
		return isFeatured;
	}
	/**
	 * @param isFeatured the isFeatured to set
	 */
	public void setIsFeatured(String isFeatured) {
		this.isFeatured = isFeatured;
	}
	/**
	 * @return the statusFlag
	 */
	public int getStatusFlag() {
		return statusFlag;
	}
	/**
	 * @param statusFlag the statusFlag to set
	 */
	public void setStatusFlag(int statusFlag) {
		this.statusFlag = statusFlag;
	}
	/**
	 * @return the dateCreated
	 */
	public long getDateCreated() {
		return dateCreated;
	}
	/**
	 * @param dateCreated the dateCreated to set
	 */
	public void setDateCreated(long dateCreated) {
		this.dateCreated = dateCreated;
	}
	/**
	 * @return the dateModified
	 */
	public long getDateModified() {
		return dateModified;
	}
	/**
	 * @param dateModified the dateModified to set
	 */
	public void setDateModified(long dateModified) {
		this.dateModified = dateModified;
	}
	/**
	 * @return the fundsRaisedToCharity
	 */
	public Double getFundsRaisedToCharity() {
		return fundsRaisedToCharity;
	}
	/**
	 * @param fundsRaisedToCharity the fundsRaisedToCharity to set
	 */
	public void setFundsRaisedToCharity(Double fundsRaisedToCharity) {
		this.fundsRaisedToCharity = fundsRaisedToCharity;
	}
	/**
	 * @return the fundsRaisedToWelmeZaThisMonth
	 */
	public Double getFundsRaisedToWelmeZaThisMonth() {
		return fundsRaisedToWelmeZaThisMonth;
	}
	/**
	 * @param fundsRaisedToWelmeZaThisMonth the fundsRaisedToWelmeZaThisMonth to set
	 */
	public void setFundsRaisedToWelmeZaThisMonth(Double fundsRaisedToWelmeZaThisMonth) {
		this.fundsRaisedToWelmeZaThisMonth = fundsRaisedToWelmeZaThisMonth;
	}
	/**
	 * Orders ascending by dateModified. For example, 100 against 200 gives a negative result, so
	 * the 100 entry sorts first. Equal times give 0 and keep no other tie-break.
	 */
	@Override
	public int compareTo(MemberCharityMappingValue other) {
		// Long.compare is used instead of subtracting the two values, so a very large gap cannot
		// overflow into the wrong sign.
		return Long.compare(this.dateModified, other.getDateModified());
	}
}
