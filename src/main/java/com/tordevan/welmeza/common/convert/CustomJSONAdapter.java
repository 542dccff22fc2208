package com.tordevan.welmeza.common.convert;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Gson adapter registered for one data type: it writes a value with the fields of its runtime
 * class and reads it into the type asked for, keeping nulls as the plain conversion does. Its own
 * Gson has no adapter registered, so it does not call itself again.
 */
public class CustomJSONAdapter<T> implements JsonSerializer<T>, JsonDeserializer<T>, CustomDataAdapter<T> {

	private final Gson gson = new GsonBuilder().serializeNulls().create();

	@Override
	public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
		// Uses the runtime class rather than typeOfSrc, so fields a subclass adds are written too.
		return gson.toJsonTree(src, src.getClass());
	}

	@Override
	public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		// The requested type decides what comes back, so fields only a subclass has are dropped
		// when typeOfT is its base.
		return gson.fromJson(json, typeOfT);
	}
}
