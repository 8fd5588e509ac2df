/*
 * Carries only the string candidates for beep volume and converts them to and from a JSONObject
 * under the key candidate.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * Supported beep volume
 */
public class BeepVolumeSupportedParams {

	/**
	 * Available beep volume when the camera is viewed as the multi-purpose camera.
	 */
	public String[] candidate;

	/**
	 * No fields, so one shared REF instance serves every caller.
	 */
	public static class Converter implements JsonConverter<BeepVolumeSupportedParams> {

		public static final Converter REF = new Converter();

		@Override
		public BeepVolumeSupportedParams fromJson(JSONObject json) {
			if (json == null) {
				return null;
			}
			BeepVolumeSupportedParams obj = new BeepVolumeSupportedParams();
			// Two-argument getStringArray on read and putRequired on write, matching the other
			// beep volume structs.
			obj.candidate = JsonUtil.getStringArray(json, "candidate");
			return obj;
		}

		@Override
		public JSONObject toJson(BeepVolumeSupportedParams obj) {
			if (obj == null) {
				return null;
			}
			JSONObject json = new JSONObject();
			JsonUtil.putRequired(json, "candidate", obj.candidate);
			return json;
		}
	}
}
