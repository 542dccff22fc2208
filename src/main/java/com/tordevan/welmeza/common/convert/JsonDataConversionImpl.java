/*
 * Implements Conversion with Gson and builds a fresh Gson instance, set to write nulls, on every
 * call. The plain methods turn JsonSyntaxException into WelmeZaServiceException with the
 * INVALID_JSON_DATA code and name. The adapter methods register a CustomJSONAdapter for the given
 * adapter type and let Gson exceptions propagate unwrapped.
 */
package com.tordevan.welmeza.common.convert;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.tordevan.welmeza.common.enumconstant.ErrorCode;
import com.tordevan.welmeza.common.exception.WelmeZaServiceException;

import java.lang.reflect.Type;

public class JsonDataConversionImpl implements Conversion {
	
	@Override
	public <T> T getObject(String objData, Class<T> objType)
			throws WelmeZaServiceException {
		// serializeNulls only affects writing, where null fields become JSON null instead of being
		// omitted; it has no effect on parsing.
		Gson gson = new GsonBuilder().serializeNulls().create();
		T retObj = null;
		try{
			// Gson returns null for null or empty input rather than throwing, so callers can
			// receive null without an exception.
			retObj = gson.fromJson( objData, objType );
		}catch( JsonSyntaxException ex){
			throw new WelmeZaServiceException( ErrorCode.INVALID_JSON_DATA.getErrorCode(),ErrorCode.INVALID_JSON_DATA.getErrorName());
		}
		return retObj;
	}
	
	@Override
	public <T> String getString(T object) throws WelmeZaServiceException {
		Gson gson = new GsonBuilder().serializeNulls().create();
		String jsonData  = null;
		try{
			// Uses the runtime class so subclass fields are written.
			jsonData = gson.toJson(object, object.getClass());
		}catch( JsonSyntaxException ex){
			throw new WelmeZaServiceException( ErrorCode.INVALID_JSON_DATA.getErrorCode(),ErrorCode.INVALID_JSON_DATA.getErrorName());
		}
		return jsonData;
	}

	@Override
	public <T> T getObject(String objData, Type type)
			throws WelmeZaServiceException {
		Gson gson = new GsonBuilder().serializeNulls().create();
		T retObj = null;
		try{
			// The Type form serves generic targets, for example one obtained from a Gson TypeToken
			// for a List of some class.
			retObj = gson.fromJson( objData, type );
		}catch( JsonSyntaxException ex){
			ex.printStackTrace();
			throw new WelmeZaServiceException( ErrorCode.INVALID_JSON_DATA.getErrorCode(),ErrorCode.INVALID_JSON_DATA.getErrorName());
		}
		return retObj;
	}

	@Override
	public <T, R> T getObjectWithAdapter(String objData, Class<T> objType,
			Class<R> adapterType) throws WelmeZaServiceException {
		GsonBuilder gsonBuilder = new GsonBuilder();
		// The adapter is registered for exactly adapterType, so Gson applies it wherever that type
		// appears inside objType, not only at the top level.
		gsonBuilder.registerTypeAdapter( adapterType, new CustomJSONAdapter<R>());
		Gson gson = gsonBuilder.serializeNulls().create();
		// There is no try block here, so a JsonSyntaxException reaches the caller unchecked
		// instead of as WelmeZaServiceException.
		return gson.fromJson(objData, objType);
	}

	@Override
	public <T, R> String getStringWithAdapter(T object,
			Class<R> adapterType) throws WelmeZaServiceException {
		  GsonBuilder gsonBuilder = new GsonBuilder();
		  gsonBuilder.registerTypeAdapter( adapterType, new CustomJSONAdapter<R>());
		  Gson gson = gsonBuilder.serializeNulls().create();
		  // As in getString, the runtime class is used and a null object throws
		  // NullPointerException.
		  return gson.toJson(object, object.getClass());
	}

}
