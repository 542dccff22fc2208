package com.tordevan.welmeza.common.vo;

/**
 * The outcome of a logout.
 */
public class LogoutValue extends GenericValueObject {

	/**
	 * Adds no fields, so only the status flag and dates travel.
	 */
	private static final long serialVersionUID = 1L;
}
