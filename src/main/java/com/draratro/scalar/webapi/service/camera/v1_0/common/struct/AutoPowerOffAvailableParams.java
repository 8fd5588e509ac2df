/*
 * Holds the current auto power off value and its integer candidates, converting both to and from a
 * JSONObject.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AutoPowerOffAvailableParams {

	/**
	 * Declared as a boxed Integer, which toJson hands to putOptional; fromJson reads it with
	 * getInt and 0 as the last argument.
	 */
	public Integer autoPowerOff;

	public int[] candidate;

	public static class Converter implements JsonConverter<AutoPowerOffAvailableParams> {

		public static final Converter REF = new Converter();

		@Override
		public AutoPowerOffAvailableParams fromJson(JSONObject json) {
			if (json == null) {
				return null;
			}
			AutoPowerOffAvailableParams obj = new AutoPowerOffAvailableParams();
			obj.autoPowerOff = JsonUtil.getInt(json, "autoPowerOff", 0);
			obj.candidate = JsonUtil.getIntArray(json, "candidate", null);
			return obj;
		}

		/**
		 * Returns null for a null object; otherwise both fields go through putOptional.
		 */
		@Override
		public JSONObject toJson(AutoPowerOffAvailableParams obj) {
			if (obj == null) {
				return null;
			}
			JSONObject json = new JSONObject();
			JsonUtil.putOptional(json, "autoPowerOff", obj.autoPowerOff);
			JsonUtil.putOptional(json, "candidate", obj.candidate);
			return json;
		}
	}
}
