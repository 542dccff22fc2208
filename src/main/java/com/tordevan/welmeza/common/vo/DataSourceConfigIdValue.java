/*
 * Composite key of a data source id and a config name, with content-based equals and hashCode so
 * two separately built keys compare and hash alike. DataSourceConfigValue holds one as its id.
 */
package com.tordevan.welmeza.common.vo;

public class DataSourceConfigIdValue extends GenericValueObject{

	private static final long serialVersionUID = -564082822247088429L;

	private int dataSourceId;

	private String dataSourceConfigName;

	public DataSourceConfigIdValue() {
	}


	public DataSourceConfigIdValue(int dataSourceId, String dataSourceConfigName) {
		this.dataSourceId = dataSourceId;
		this.dataSourceConfigName = dataSourceConfigName;
	}

	public int getDataSourceId() {
		return this.dataSourceId;
	}

	public void setDataSourceId(int dataSourceId) {
		this.dataSourceId = dataSourceId;
	}

	public String getDataSourceConfigName() {
		return this.dataSourceConfigName;
	}

	public void setDataSourceConfigName(String dataSourceConfigName) {
		this.dataSourceConfigName = dataSourceConfigName;
	}

	/**
	 * Two keys match when their ids are equal and their names are either the same reference, which
	 * covers both being null, or both non-null and equal by String.equals. A null name never
	 * equals a non-null one.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof DataSourceConfigIdValue))
			return false;
		DataSourceConfigIdValue castOther = (DataSourceConfigIdValue) other;

		return (this.getDataSourceId() == castOther.getDataSourceId())
				&& (this.getDataSourceConfigName() == castOther.getDataSourceConfigName() || this
						.getDataSourceConfigName() != null
						&& castOther.getDataSourceConfigName() != null
						&& this.getDataSourceConfigName().equals(
								castOther.getDataSourceConfigName()));
	}

	/**
	 * Folds both fields with the 17 and 37 multipliers. For id 2 and a null name: 37*17+2 = 631,
	 * then 37*631+0 = 23347. Keys that are equal by equals get equal hashes, since both methods
	 * use the same two fields.
	 */
	public int hashCode() {
		int result = 17;

		result = 37 * result + this.getDataSourceId();
		result = 37
				* result
				+ (getDataSourceConfigName() == null ? 0 : this
						.getDataSourceConfigName().hashCode());
		return result;
	}

	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("DataSourceConfigId[ ");
		sb.append("dataSourceId=").append(dataSourceId).append(",");
		sb.append("dataSourceConfigName=").append(dataSourceConfigName);
		sb.append("]");
		return sb.toString();
	}

}
