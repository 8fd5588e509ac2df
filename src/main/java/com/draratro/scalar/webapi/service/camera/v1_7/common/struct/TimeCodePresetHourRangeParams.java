/*
 * Describes the allowed hour values of a time-code preset as a min, max and step triple, converted
 * to and from a JSONObject by the nested Converter. Both directions use the keys min, max and
 * step, and a null argument yields null either way.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TimeCodePresetHourRangeParams {
    public Integer min;
    public Integer max;
    public Integer step;

    public static class Converter implements JsonConverter<TimeCodePresetHourRangeParams> {
        /**
         * Stateless shared instance, so callers need not create a Converter of their own.
         */
        public static final Converter REF = new Converter();
        public TimeCodePresetHourRangeParams fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            TimeCodePresetHourRangeParams data = new TimeCodePresetHourRangeParams();
            data.min = JsonUtil.getInt(obj, "min");
            data.max = JsonUtil.getInt(obj, "max");
            data.step = JsonUtil.getInt(obj, "step");
            return data;
        }

        public JSONObject toJson(TimeCodePresetHourRangeParams data) {
            if (data == null) {
                return null;
            }
            JSONObject obj = new JSONObject();
            JsonUtil.putRequired(obj, "min", data.min);
            JsonUtil.putRequired(obj, "max", data.max);
            JsonUtil.putRequired(obj, "step", data.step);
            return obj;
        }
    }
}
