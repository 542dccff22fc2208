package com.tordevan.welmeza.common.exception;

/**
 * Checked failure carrying one of the ErrorCode numbers together with its message.
 */
public class WelmeZaException extends Exception {

	private static final long serialVersionUID = 1L;
	private int errorCode;

	public WelmeZaException(int errorCode, String message) {
		super(message);
		// Held apart from the message so callers can branch on the number without parsing text.
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
