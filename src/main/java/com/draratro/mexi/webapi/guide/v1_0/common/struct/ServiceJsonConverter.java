package com.draratro.mexi.webapi.guide.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Convert Guide WebApi JSON objects to info objects.
 */
public abstract class ServiceJsonConverter implements JsonConverter {

	/**
	 * Convert json array to objects array.
	 * If a result of convert method is null, it is skipped.
	 * @param json Json array to convert.
	 * @return Converted objects list.
	 */
	public final List fromInfoJsonArray(final JSONArray json) {
		// A null JSON array gives null, not an empty list.
		List list = null;
		if (json != null) {
			list = new ArrayList();
			for (int i = 0; i < json.length(); i++) {
				final JSONObject inner = JsonUtil.getObject(json, i);
				final Object object = fromInfoJson(inner);
				// Elements that the subclass converts to null are dropped, so the list can be
				// shorter than the array and indices need not match.
				if (object != null) {
					list.add(object);
				}
			}
		}
		return list;
	}

	/**
	 * Convert JSON to object.
	 * 
	 * @param json JSON describing the object.
	 * @return Converted object.
	 */
	public abstract Object fromInfoJson(final JSONObject json);

}
