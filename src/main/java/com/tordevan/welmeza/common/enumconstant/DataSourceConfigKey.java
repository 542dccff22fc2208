/*
 * Enumerates data-source configuration keys, each paired with a string config name. Most names
 * match the constant, but DRIVER maps to DRIVER_CLASS and RELEASE_MODE maps to CON_RELEASE_MODE.
 */
package com.tordevan.welmeza.common.enumconstant;

public enum DataSourceConfigKey {

	USER_NAME("USER_NAME"),
	PASSWORD("PASSWORD"),
	URL ("URL"),
	DRIVER("DRIVER_CLASS"),
	RELEASE_MODE("CON_RELEASE_MODE"),
	SHOW_SQL("SHOW_SQL"),
	DIALECT("DIALECT"),
	HBM2DDL("HBM2DDL"),
	SESSION_CONTEXT("SESSION_CONTEXT"),
	DATASOURCE_JNDI_NAME("DATASOURCE_JNDI_NAME"),
	SECOND_LEVEL_CACHE_ENABLE("SECOND_LEVEL_CACHE_ENABLE"),
	QUERY_CACHE_ENABLE("QUERY_CACHE_ENABLE"),
	EHCACHE_CONFIGURATION_FILE_NAME("EHCACHE_CONFIGURATION_FILE_NAME"),
	CACHE_REGION_FACTORY_CLASS("CACHE_REGION_FACTORY_CLASS"),
	EHCACHE_SERVER_URL("EHCACHE_SERVER_URL");
	
	private String configName;
	private DataSourceConfigKey(String configName) 
	{
		this.configName = configName;
	}

	public String getConfigName() 
	{
		return configName;
	}

	/**
	 * Each enum constant is a single JVM-wide instance, so this setter changes the name that every
	 * caller of getConfigName sees.
	 */
	public void setConfigName(String configName) 
	{
		this.configName = configName;
	}
	
}
