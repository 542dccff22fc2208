package com.tordevan.welmeza.common.vo;

/**
 * A customer support ticket.
 */
public class CustomerSupportValue extends GenericValueObject {

	/**
	 * Declares no fields, so its serialized form holds only the fields of GenericValueObject.
	 */
	private static final long serialVersionUID = 1L;
}
