/*
 * Carries the allowed second values of a time-code preset as min, max and step, with the nested
 * Converter moving them between this object and a JSONObject. fromJson and toJson share the keys
 * min, max and step, and both pass null through as null.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TimeCodePresetSecondRangeParams {
    public Integer min;
    public Integer max;
    public Integer step;

    public static class Converter implements JsonConverter<TimeCodePresetSecondRangeParams> {
        /**
         * Reused across calls, since converting needs no per-instance state.
         */
        public static final Converter REF = new Converter();
        public TimeCodePresetSecondRangeParams fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            TimeCodePresetSecondRangeParams data = new TimeCodePresetSecondRangeParams();
            data.min = JsonUtil.getInt(obj, "min");
            data.max = JsonUtil.getInt(obj, "max");
            data.step = JsonUtil.getInt(obj, "step");
            return data;
        }

        public JSONObject toJson(TimeCodePresetSecondRangeParams data) {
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
