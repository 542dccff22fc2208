/*
 * Describes a data source by id, type and description, along with its set of configuration entries
 * and a region, as a serializable value extending GenericValueObject.
 */
package com.tordevan.welmeza.common.vo;

import java.util.HashSet;
import java.util.Set;

public class DataSourceValue extends GenericValueObject{

	private static final long serialVersionUID = 3237366231403880536L;
	private Integer dataSourceId;
	private String dataSourceType;
	private String dataSourceDesc;

	/**
	 * Starts as an empty HashSet with initial capacity 0, so the getter returns an empty set
	 * rather than null until setDataSourceConfigs replaces it. Passing null there makes the getter
	 * return null.
	 */
	private Set<DataSourceConfigValue> dataSourceConfigs = new HashSet<DataSourceConfigValue>(
			0);
	private RegionMasterValue regionMasterValue;

	public DataSourceValue() {
	}

	/**
	 * Assigns only dataSourceType; the id, description and region keep their defaults.
	 */
	public DataSourceValue(String dataSourceType, long dateModified) {
		this.dataSourceType = dataSourceType;
	}

	public Integer getDataSourceId() {
		return this.dataSourceId;
	}

	public void setDataSourceId(Integer dataSourceId) {
		this.dataSourceId = dataSourceId;
	}

	public String getDataSourceType() {
		return this.dataSourceType;
	}

	public void setDataSourceType(String dataSourceType) {
		this.dataSourceType = dataSourceType;
	}



	public String getDataSourceDesc() {
		return this.dataSourceDesc;
	}

	public void setDataSourceDesc(String dataSourceDesc) {
		this.dataSourceDesc = dataSourceDesc;
	}


	/**
	 * Prints only the id, type and description, leaving out the config set and the region.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("DataSource [");
		sb.append("dataSourceId=").append(dataSourceId).append(", ");
		sb.append("dataSourceType=").append(dataSourceType).append(", ");
		sb.append("dataSourceDesc=").append(dataSourceDesc);
		sb.append("]");
		return sb.toString();
	}

	public Set<DataSourceConfigValue> getDataSourceConfigs() {
		return this.dataSourceConfigs;
	}

	/**
	 * Replaces the set reference outright instead of copying entries, so later changes to the
	 * caller's set show here.
	 */
	public void setDataSourceConfigs(
			Set<DataSourceConfigValue> dataSourceConfigs) {
		this.dataSourceConfigs = dataSourceConfigs;
	}


	public void setRegionMasterValue(RegionMasterValue regionMasterValue) {
		this.regionMasterValue = regionMasterValue;
	}

	public RegionMasterValue getRegionMasterValue() {
		return this.regionMasterValue;
	}
}
