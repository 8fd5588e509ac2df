/*
 * Describes the allowed frame values of a time-code preset as min, max and step, plus a drop-frame
 * flag, and maps it to and from a JSONObject with the nested Converter. Both directions use the
 * same four keys, and the flag alone is read through getBoolean instead of getInt.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TimeCodePresetFrameRangeDropFrameParams {
    public Integer min;
    public Integer max;
    public Integer step;
    public Boolean isDropFrame;

    public static class Converter implements JsonConverter<TimeCodePresetFrameRangeDropFrameParams> {
        /**
         * Shared instance for all callers, since the Converter has no state of its own.
         */
        public static final Converter REF = new Converter();
        public TimeCodePresetFrameRangeDropFrameParams fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            TimeCodePresetFrameRangeDropFrameParams data = new TimeCodePresetFrameRangeDropFrameParams();
            data.min = JsonUtil.getInt(obj, "min");
            data.max = JsonUtil.getInt(obj, "max");
            data.step = JsonUtil.getInt(obj, "step");
            data.isDropFrame = JsonUtil.getBoolean(obj, "isDropFrame");
            return data;
        }

        public JSONObject toJson(TimeCodePresetFrameRangeDropFrameParams data) {
            // A null argument yields null, as fromJson does for a null object.
            if (data == null) {
                return null;
            }
            JSONObject obj = new JSONObject();
            JsonUtil.putRequired(obj, "min", data.min);
            JsonUtil.putRequired(obj, "max", data.max);
            JsonUtil.putRequired(obj, "step", data.step);
            JsonUtil.putRequired(obj, "isDropFrame", data.isDropFrame);
            return obj;
        }
    }
}
