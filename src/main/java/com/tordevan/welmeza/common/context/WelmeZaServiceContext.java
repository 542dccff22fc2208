/*
 * Declares a mutable context bundling a DataSourceValue, the Spring ApplicationContext, the
 * caller's remote IP, user name and device type, each exposed as a getter and setter pair.
 */
package com.tordevan.welmeza.common.context;

import com.tordevan.welmeza.common.vo.DataSourceValue;

import org.springframework.context.ApplicationContext;

public interface WelmeZaServiceContext {
     
	public DataSourceValue getDataSourceValue();
	public ApplicationContext getApplicationContext();
	public String getRemoteIp();
	public String getUserName();
	public String getDeviceType();
	public void setDataSourceValue( DataSourceValue datasourceValue);
	public void setApplicationContext( ApplicationContext applicationContext);
	public void setRemoteIp( String remoteIp);
	public void setUserName(String userName);
	public void setDeviceType(String deviceType);		
	
}
