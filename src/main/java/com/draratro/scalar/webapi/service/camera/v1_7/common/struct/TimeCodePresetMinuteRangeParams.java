/*
 * Carries the allowed minute values of a time-code preset as min, max and step, and turns them
 * into a JSONObject and back through the nested Converter. The two methods read and write
 * identical key names, and each returns null when handed null.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TimeCodePresetMinuteRangeParams {
    public Integer min;
    public Integer max;
    public Integer step;

    public static class Converter implements JsonConverter<TimeCodePresetMinuteRangeParams> {
        /**
         * A single shared instance is enough because the Converter holds no state.
         */
        public static final Converter REF = new Converter();
        public TimeCodePresetMinuteRangeParams fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            TimeCodePresetMinuteRangeParams data = new TimeCodePresetMinuteRangeParams();
            data.min = JsonUtil.getInt(obj, "min");
            data.max = JsonUtil.getInt(obj, "max");
            data.step = JsonUtil.getInt(obj, "step");
            return data;
        }

        public JSONObject toJson(TimeCodePresetMinuteRangeParams data) {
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
