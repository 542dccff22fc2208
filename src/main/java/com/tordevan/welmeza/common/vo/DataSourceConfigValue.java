/*
 * Stores one configuration value string under a DataSourceConfigIdValue key that pairs a data
 * source id with a config name.
 */
package com.tordevan.welmeza.common.vo;

public class DataSourceConfigValue extends GenericValueObject {

	private static final long serialVersionUID = 6886940101482129883L;
	/**
	 * Held by reference and null until setId runs.
	 */
	private DataSourceConfigIdValue id;
	private String dataSourceValue;

	public DataSourceConfigIdValue getId() {
		return this.id;
	}

	public void setId(DataSourceConfigIdValue id) {
		this.id = id;
	}

	public String getDataSourceValue() {
		return this.dataSourceValue;
	}

	public void setDataSourceValue(String dataSourceValue) {
		this.dataSourceValue = dataSourceValue;
	}

}
