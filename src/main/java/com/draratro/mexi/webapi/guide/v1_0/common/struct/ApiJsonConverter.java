package com.draratro.mexi.webapi.guide.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Convert Guide WebApi objects to JSON parts.
 */
public abstract class ApiJsonConverter implements JsonConverter {

	/**
	 * Convert Guide WebApi object array to Json array.
	 * 
	 * @param object Object array
	 * @param requestFields Request fields.
	 * @return Converted JSON array, or null if the object array is null.
	 */
	public final JSONArray toJsonArray(final Object[] object, final String[] requestFields) {
		// A null array gives null rather than an empty JSON array, so callers can tell an absent
		// list from an empty one.
		JSONArray json = null;
		if (object != null) {
			json = new JSONArray();
			for (final Object value : object) {
				// Each element goes through the subclass's toJson with the same request fields,
				// and source order is kept.
				JsonUtil.put(json, toJson(value, requestFields));
			}
		}
		return json;
	}

	/**
	 * Convert Guide WebApi object to JSON.
	 * 
	 * @param object Object to convert.
	 * @param requestFields Request fields.
	 * @return Converted JSON.
	 */
	public abstract JSONObject toJson(final Object object, final String[] requestFields);

}
