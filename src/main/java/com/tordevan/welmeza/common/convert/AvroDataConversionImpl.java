/*
 * Implements Conversion with Avro's reflection API. Each call derives a schema from the target
 * Class, Type or object, then Avro's JSON decoder or encoder converts between text and objects.
 * Any IOException is printed and rethrown as WelmeZaServiceException carrying the
 * INVALID_AVRO_DATA code and name. The two adapter methods return null without reading their
 * arguments.
 */
package com.tordevan.welmeza.common.convert;

import com.tordevan.welmeza.common.enumconstant.ErrorCode;
import com.tordevan.welmeza.common.exception.WelmeZaServiceException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;

import org.apache.avro.Schema;
import org.apache.avro.io.DatumWriter;
import org.apache.avro.io.Decoder;
import org.apache.avro.io.DecoderFactory;
import org.apache.avro.io.Encoder;
import org.apache.avro.io.EncoderFactory;
import org.apache.avro.reflect.ReflectData;
import org.apache.avro.reflect.ReflectDatumReader;
import org.apache.avro.reflect.ReflectDatumWriter;

public class AvroDataConversionImpl implements Conversion {
	
	@Override
	public <T> T getObject( String jsonData, Class<T> objType)
			throws WelmeZaServiceException {
	   T objData = null;
	   // The schema is rebuilt on every call. The input must follow Avro's JSON encoding of that
	   // schema, for example union values wrapped in an object keyed by branch type, not arbitrary
	   // JSON.
	   Schema schema = ReflectData.get().getSchema( objType );
	   ReflectDatumReader<T> reader = new ReflectDatumReader<T>( schema );
	   try {			
			Decoder decoder = DecoderFactory.get().jsonDecoder( schema, jsonData );
			// Passing null as the reuse argument makes the reader create a new instance.
			objData = reader.read( null, decoder );
		} catch (IOException e) {
			e.printStackTrace();
			throw new WelmeZaServiceException( ErrorCode.INVALID_AVRO_DATA.getErrorCode(),ErrorCode.INVALID_AVRO_DATA.getErrorName());
		}
		return objData;
	}
	
	@Override
	public <T> String getString( T object )
			throws WelmeZaServiceException {
		String jsonData = null ;
		// A null object fails here with NullPointerException, before the try, so it is not wrapped
		// in WelmeZaServiceException.
		Schema schema = ReflectData.get().getSchema( object.getClass() );
		try {
			DatumWriter<T> writer = new ReflectDatumWriter<T>( schema );			
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			Encoder encoder = EncoderFactory.get().jsonEncoder( schema, output );
			writer.write( object, encoder );
			// The encoder buffers its output; without flush the stream may hold partial or no
			// JSON.
			encoder.flush();
			// Decodes the bytes with the platform default charset.
			jsonData = output.toString();
		} catch (IOException ex) {
			ex.printStackTrace();
			throw new WelmeZaServiceException( ErrorCode.INVALID_AVRO_DATA.getErrorCode(),ErrorCode.INVALID_AVRO_DATA.getErrorName());
		}
		
		return jsonData;
	}
	
	@Override
	public <T> T getObject(String jsonData, Type type)
			throws WelmeZaServiceException {
		T objData = null;
		// A Type, unlike a Class, can describe parameterized targets such as a generic collection.
		Schema schema = ReflectData.get().getSchema( type );
		ReflectDatumReader<T> reader = new ReflectDatumReader<T>( schema );
		try {			
			Decoder decoder = DecoderFactory.get().jsonDecoder( schema, jsonData );
			objData = reader.read( null, decoder );
		} catch (IOException e) {
			e.printStackTrace();
			throw new WelmeZaServiceException( ErrorCode.INVALID_AVRO_DATA.getErrorCode(),ErrorCode.INVALID_AVRO_DATA.getErrorName());
		}
		return objData;
	}

	@Override
	public <T, R> T getObjectWithAdapter(String jsonData, Class<T> objType,
			Class<R> adapterClass) throws WelmeZaServiceException {		
		return null;
	}

	@Override
	public <T, R> String getStringWithAdapter(T object, Class<R> adapterType)
			throws WelmeZaServiceException {
		return null;
	}
}
