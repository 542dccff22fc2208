/*
 * Declares the conversion contract shared by the JSON and Avro implementations: text to object by
 * Class or by reflective Type, object to text, and both directions with an extra adapter type.
 * Every method declares WelmeZaServiceException.
 */
package com.tordevan.welmeza.common.convert;

import com.tordevan.welmeza.common.exception.WelmeZaServiceException;

import java.lang.reflect.Type;

public interface Conversion {       
	
	/**
	 * This method is just responsible for getting object from incoming string
	 * 
	 * @return object
	 */
    public <T> T getObject(String objData,Class<T> objType ) throws WelmeZaServiceException;
    
    /**
     * Use this overload for generic targets that a Class cannot express, such as a parameterized
     * list.
     */
    public <T> T getObject( String objData,Type type ) throws WelmeZaServiceException;
    
    public <T> String getString(T object) throws WelmeZaServiceException;
    
    /**
     * R is the type an adapter is registered for, not the return type, which is T.
     */
    public <T, R> T getObjectWithAdapter(String objData,Class<T> objType, Class<R> adapterType ) throws WelmeZaServiceException;
    
    public <T, R> String getStringWithAdapter(T object, Class<R> adapterType) throws WelmeZaServiceException;

}
