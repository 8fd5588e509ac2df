/*
 * Carries the integer candidate list for auto power off and converts it to and from a JSONObject
 * under the key candidate.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AutoPowerOffSupportedParams {

	public int[] candidate;

	public static class Converter implements JsonConverter<AutoPowerOffSupportedParams> {

		public static final Converter REF = new Converter();

		@Override
		public AutoPowerOffSupportedParams fromJson(JSONObject json) {
			if (json == null) {
				return null;
			}
			AutoPowerOffSupportedParams obj = new AutoPowerOffSupportedParams();
			// Read as an int array, unlike the string candidates of the audio recording and beep
			// volume structs.
			obj.candidate = JsonUtil.getIntArray(json, "candidate", null);
			return obj;
		}

		@Override
		public JSONObject toJson(AutoPowerOffSupportedParams obj) {
			// Null object gives null JSON.
			if (obj == null) {
				return null;
			}
			JSONObject json = new JSONObject();
			JsonUtil.putOptional(json, "candidate", obj.candidate);
			return json;
		}
	}
}
