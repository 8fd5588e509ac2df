/*
 * Wraps the single auto power off value and maps it to and from a JSONObject under the key
 * autoPowerOff.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AutoPowerOffParams {

	public Integer autoPowerOff;

	public static class Converter implements JsonConverter<AutoPowerOffParams> {

		public static final Converter REF = new Converter();

		@Override
		public AutoPowerOffParams fromJson(JSONObject json) {
			if (json == null) {
				return null;
			}
			AutoPowerOffParams obj = new AutoPowerOffParams();
			// Uses getInt with 0 as the last argument, the same call as in the Available variant,
			// and stores the result in a boxed Integer.
			obj.autoPowerOff = JsonUtil.getInt(json, "autoPowerOff", 0);
			return obj;
		}

		@Override
		public JSONObject toJson(AutoPowerOffParams obj) {
			if (obj == null) {
				return null;
			}
			JSONObject json = new JSONObject();
			JsonUtil.putOptional(json, "autoPowerOff", obj.autoPowerOff);
			return json;
		}
	}
}
