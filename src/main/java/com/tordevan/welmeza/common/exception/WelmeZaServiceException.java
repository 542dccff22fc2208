package com.tordevan.welmeza.common.exception;

/**
 * Failure raised by the service layer, such as a conversion that cannot read its data.
 */
public class WelmeZaServiceException extends WelmeZaException {

	private static final long serialVersionUID = 1L;

	public WelmeZaServiceException(int errorCode, String message) {
		// Adds no state; the code and the message live in WelmeZaException.
		super(errorCode, message);
	}
}
