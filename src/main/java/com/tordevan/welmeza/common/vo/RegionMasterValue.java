package com.tordevan.welmeza.common.vo;

/**
 * A region the data source serves.
 */
public class RegionMasterValue extends GenericValueObject {

	/**
	 * Declares nothing beyond the inherited status flag and dates.
	 */
	private static final long serialVersionUID = 1L;
}
