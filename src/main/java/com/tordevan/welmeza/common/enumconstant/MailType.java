/*
 * Pairs each kind of mail with an int id from 1 to 17 and a camelCase name; getMailType turns
 * incoming text back into a constant by matching that name. Ids and names are both mutable through
 * setters, and getMailType reads the current name, so renaming a constant changes which text finds
 * it.
 */
package com.tordevan.welmeza.common.enumconstant;

public enum MailType {
	
	INVITATION_MAIL(1, "invitationMail"),
	ACTIVATION_MAIL(2, "activationMail"),
	WELCOME_MAIL(3, "welcomeMail"),
	CUSTOMER_SUPPORT_MAIL(4, "customerSupportMail"),
	CONTACT_US_ACKNOWLEDGEMENT_MAIL(5, "contactUsAcknowledgementMail"),
	FAQ_ACKNOWLEDGEMENT_MAIL(6, "faqAcknowledgementMail"),
	FORGOT_PASSWORD_MAIL_FOR_WELMEZA_MEMBER(7, "forgotPasswordMailForWelmezaMember"),
	FORGOT_PASSWORD_MAIL_FOR_OTHER_MEMBER(8, "forgotPasswordMailForOtherMember"),
	SWEEP_STAKES_WINNERS_MAIL(9, "sweepStakesWinnersMail"),
	WELMEZA_WEEKLY_REPORT_MAIL(10, "welmezaWeeklyReportMail"),
	BLOCK_LOGIN_TEMPORARY_FOR_MEMBER_MAIL(11, "blockLoginTemporaryForMemberMail"),
	WELMEZA_MONTHLY_VIDEO_CONFIRMATION_REPORT_MAIL(12, "welmezaMonthlyVideoConfirmationReportMail"),
	WELMEZA_MONTHLY_GROSS_RATING_POINTS_REPORT_MAIL(13, "welmezaMonthlyGrossRatingPointsReportMail"),
	WELMEZA_MONTHLY_DEMOGRAPHICS_REPORT_MAIL(14, "welmezaMonthlyDemographicsReportMail"),
	SWEEP_STAKES_NO_WINNERS_MAIL(15, "sweepStakesNoWinnersMail"),
	SWEEP_STAKES_NOTIFICATION_MAIL(16, "sweepStakesNotificationMail"),
	VIDEO_CONFIRMATION_IMAGE_FOR_DIRECT_BUY_ADS_MAIL(17, "videoConfirmationImageForDirectBuyAdsMail");
	
	
	private int id;
	
	private String name;

	/**
	 * Runs once per constant at class initialization; with the list above, ids run from 1 to 17 in
	 * declaration order with no gaps.
	 */
	private MailType(int id, String name) {
		this.id = id;
		this.name = name;
	}

	public int getId() {
		return id;
	}

	/**
	 * Changes the id on the shared constant for all callers; no check keeps ids unique after a
	 * change.
	 */
	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Scans values() in declaration order and returns the first constant whose current name equals
	 * text ignoring case, so "WELCOMEMAIL" yields WELCOME_MAIL. Null text or no match returns
	 * null, so callers must null-check before using the result.
	 */
	public static MailType getMailType(String text) {
		if (text != null) {
			for (MailType mailType : values()) {
				if (text.equalsIgnoreCase(mailType.getName())) {
					return mailType;
				}
			}
		}
		return null;
	}
}
