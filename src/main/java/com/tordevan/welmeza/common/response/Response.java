package com.tordevan.welmeza.common.response;

import java.io.Serializable;

/**
 * Base of every response. A status and error code of 0 mean success; otherwise errorCode is an
 * ErrorCode number and errorMessage its text. count carries a number the call produced.
 */
public class Response implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * These are primitive ints, so an unset status or error code reads as 0, which counts as
	 * success.
	 */
	private int status;
	private int errorCode;
	private String errorMessage;
	private String successMessage;
	/**
	 * Also 0 when the call sets no count.
	 */
	private int count;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(int errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getSuccessMessage() {
		return successMessage;
	}

	public void setSuccessMessage(String successMessage) {
		this.successMessage = successMessage;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
}
