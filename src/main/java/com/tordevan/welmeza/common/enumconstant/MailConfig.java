/*
 * Holds one camelCase key string per constant, read through getName; a caller uses the constant's
 * key to refer to a mail-related value by name. Nothing here maps a string back to a constant, so
 * code that starts from text has to search values() itself.
 */
package com.tordevan.welmeza.common.enumconstant;

public enum MailConfig {
	MEMBER_FIRST_NAME("memberFirstName"),
	MEMBER_LAST_NAME("memberLastName"),
	REFER_NAME("referName"),
	MAIL_RECEIVER("mailReceiver"),
	REGION_ID("regionId"),
	MAIL_SUBJECT("mailSubject") , 
	MAIL_USERNAME("mailUserName"),
	TEMPLATE_NAME("templateName"), 
	ATTACHMENT_NAME("attachmentName"), 
	QUESTION("question"),
	CUSTOMER_NAME("customerName"),
	CUSTOMER_EMAIL("customerEMail"),
	AMOUNT("amount"),
	DATE("date"),
	ENV("env"),
	WINNER_NAME("winnerName"),
	WINNER_EMAIL("winnerEMail"),
	VIDEO_SEEN_LAST_WEEK("videoSeenLastWeek"),
	AMOUNT_GAINED_TO_WELMEZA_LAST_WEEK("amountGainedToWelmezaLastWeek"),
	AMOUNT_GAINED_TO_CHARITY_LAST_WEEK("amountGainedToCharityLastWeek"),
	WEEKLY_VIDEOS_COMPLETED_PERCENTAGE("weeklyVideosCompletedPercentage"),
	USER_RETENTION_RATE("userRetentionRate"),
	EXPIRY_DATE("expiryDate"),
	RESET_PASSWORD_TOKEN("resetPasswordToken"),
	ACTIVATE_KEY("activateKey"),
	WRONG_CONFIRM_RECOVERY_TOKEN("wrongConfirmRecoveryToken"),
	WRONG_CONFIRM_SENT_AT ("wrongConfirmSentAt"),
	ROW_DETAIL("rowDetail"),
	HEADER_DETAIL("headerDetail"),
	ADV_VIDEO_ID("advVideoId"),
	VIDEO_CONFIRMATION_ID("videoConfirmationId"),
	MAIL_TYPE("mailType"),
	MAIL_TRANSACTION_ID("mailTransactionId");

	/**
	 * Not final, so setName can replace the key after construction.
	 */
	private String name;

	private MailConfig(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Renames the key on the single shared constant; every later getName call anywhere returns the
	 * new string, which would break any lookup that still uses the old one.
	 */
	public void setName(String name) {
		this.name = name;
	}
}
