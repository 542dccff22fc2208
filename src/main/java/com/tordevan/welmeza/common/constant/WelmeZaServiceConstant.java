/*
 * Holds URL path fragments for a "/services" base and each request kind (login, password handling,
 * account activation, the four data verbs, uploads, download, logout), plus URL separators and 0/1
 * result codes.
 */
package com.tordevan.welmeza.common.constant;

public class WelmeZaServiceConstant {

	public static final String SERVICE_PATH = "/services";
	public static final String LOGIN_REQ_PATH = "/login";	
	public static final String FORGOT_PASSWORD_REQ_PATH = "/forgotPassword";	
	public static final String ACTIVATE_ACCOUNT_REQ_PATH = "/activateAccount";	
	public static final String RESET_PASSWORD_REQ_PATH = "/resetPassword";	
	public static final String DELETE_DATA_REQ_PATH = "/delete";
	public static final String GET_DATA_REQ_PATH = "/get";
	public static final String PUT_DATA_REQ_PATH = "/put";
	public static final String POST_DATA_REQ_PATH = "/post";
	public static final String UPLOAD_FILE_REQ_PATH = "/uploadFileData";
	public static final String UPLOAD_ATTACHMENTS_REQ_PATH = "/uploadAttachment";
	public static final String DOWNLOAD_ATTACHMENT_REQ_PATH = "/downloadAttachment";
	public static final String LOGOUT_REQ_PATH = "/logout";
	public static final String UPLOAD_ATTACHMENTS_FOR_INTERNSHIP_REQ_PATH = "/uploadAttachmentsForInternship";
	public static final String HTTP_URL_SEPARATOR = "/";
	/**
	 * Escaped for use as a regex in String.split; an unescaped "." matches any character, so every
	 * piece would be empty and split would return an empty array. DOT below is the literal form.
	 */
	public static final String ATTRIBUTE_SEPARATOR = "\\.";
	public static final String HTTP_HOST_PORT_SEPARATOR = ":";
    public static final String HTTP_SCHEME_HOST_SEPARATOR = "://";
    public static final String COMMA = ",";	
    public static final String DOT = ".";
    
    public static final int SUCCESS = 0;
	public static final int FAILURE = 1;
	
}
