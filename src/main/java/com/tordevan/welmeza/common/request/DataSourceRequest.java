/*
 * Holds a data source's id, a type string, a region id, a description and an enum naming the
 * request kind, with plain getters and setters.
 */
package com.tordevan.welmeza.common.request;

import com.tordevan.welmeza.common.enumconstant.DataSourceRequestType;

public class DataSourceRequest extends Request {

	private static final long serialVersionUID = 1L;
	private Integer dataSourceId;
	/**
	 * Free-form String, separate from the dataSourceRequestType enum; nothing here restricts its
	 * values.
	 */
	private String dataSourceType;
	/**
	 * Boxed like dataSourceId, so both read as null when they were never set.
	 */
	private Integer regionId;
	private String dataSourceDesc;
	private DataSourceRequestType dataSourceRequestType;

	public DataSourceRequestType getDataSourceRequestType() {
		return dataSourceRequestType;
	}

	public void setDataSourceRequestType(DataSourceRequestType dataSourceRequestType) {
		this.dataSourceRequestType = dataSourceRequestType;
	}

	public Integer getDataSourceId() {
		return dataSourceId;
	}

	public void setDataSourceId(Integer dataSourceId) {
		this.dataSourceId = dataSourceId;
	}

	public String getDataSourceType() {
		return dataSourceType;
	}

	public void setDataSourceType(String dataSourceType) {
		this.dataSourceType = dataSourceType;
	}

	public Integer getRegionId() {
		return regionId;
	}

	public void setRegionId(Integer regionId) {
		this.regionId = regionId;
	}

	public String getDataSourceDesc() {
		return dataSourceDesc;
	}

	public void setDataSourceDesc(String dataSourceDesc) {
		this.dataSourceDesc = dataSourceDesc;
	}

}
