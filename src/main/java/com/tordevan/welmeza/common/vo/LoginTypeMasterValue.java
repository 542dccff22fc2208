package com.tordevan.welmeza.common.vo;

/**
 * Holds one login type with a client id and key for each of the Android, iOS and web platforms.
 * Every field may be null and no setter checks its input.
 */
public class LoginTypeMasterValue extends GenericValueObject {

	private static final long serialVersionUID = 1L;
	
	/**
	 * This is a boxed Integer and may be null. MemberMasterCacheValue keeps the same id as a
	 * primitive int, so code copying it across must handle null first.
	 */
	private Integer loginTypeId;
	private String loginTypeName;
	/**
	 * The client id and key fields are set separately. Nothing here keeps a platform's id and key
	 * consistent with each other.
	 */
	private String loginAndroidClientId;
	private String loginAndroidKey;
	
	private String loginIosClientId;
	private String loginIosKey;
	private String loginWebClientId;
	
	private String loginWebKey;

	/**
	 * @return the loginTypeId
	 */
	public Integer getLoginTypeId() {
		return loginTypeId;
	}

	/**
	 * @param loginTypeId the loginTypeId to set
	 */
	public void setLoginTypeId(Integer loginTypeId) {
		this.loginTypeId = loginTypeId;
	}

	/**
	 * @return the loginTypeName
	 */
	public String getLoginTypeName() {
		return loginTypeName;
	}

	/**
	 * @param loginTypeName the loginTypeName to set
	 */
	public void setLoginTypeName(String loginTypeName) {
		this.loginTypeName = loginTypeName;
	}

	/**
	 * @return the loginWebKey
	 */
	public String getLoginWebKey() {
		return loginWebKey;
	}

	/**
	 * @param loginWebKey the loginWebKey to set
	 */
	public void setLoginWebKey(String loginWebKey) {
		this.loginWebKey = loginWebKey;
	}

	/**
	 * @return the loginAndroidKey
	 */
	public String getLoginAndroidKey() {
		return loginAndroidKey;
	}

	/**
	 * @param loginAndroidKey the loginAndroidKey to set
	 */
	public void setLoginAndroidKey(String loginAndroidKey) {
		this.loginAndroidKey = loginAndroidKey;
	}

	/**
	 * @return the loginIosKey
	 */
	public String getLoginIosKey() {
		return loginIosKey;
	}

	/**
	 * @param loginIosKey the loginIosKey to set
	 */
	public void setLoginIosKey(String loginIosKey) {
		this.loginIosKey = loginIosKey;
	}

	/**
	 * @return the loginWebClientId
	 */
	public String getLoginWebClientId() {
		return loginWebClientId;
	}

	/**
	 * @param loginWebClientId the loginWebClientId to set
	 */
	public void setLoginWebClientId(String loginWebClientId) {
		this.loginWebClientId = loginWebClientId;
	}

	/**
	 * @return the loginAndroidClientId
	 */
	public String getLoginAndroidClientId() {
		return loginAndroidClientId;
	}

	/**
	 * @param loginAndroidClientId the loginAndroidClientId to set
	 */
	public void setLoginAndroidClientId(String loginAndroidClientId) {
		this.loginAndroidClientId = loginAndroidClientId;
	}

	/**
	 * @return the loginIosClientId
	 */
	public String getLoginIosClientId() {
		return loginIosClientId;
	}

	/**
	 * @param loginIosClientId the loginIosClientId to set
	 */
	public void setLoginIosClientId(String loginIosClientId) {
		this.loginIosClientId = loginIosClientId;
	}
	
	
}
