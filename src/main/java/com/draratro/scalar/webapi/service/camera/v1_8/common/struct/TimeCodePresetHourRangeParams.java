/*
 * Holds an hour range as integer min, max and step and converts it to and from JSON with keys
 * equal to the field names.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TimeCodePresetHourRangeParams {
    public Integer min;
    public Integer max;
    /**
     * Values pass through unchanged: min 0, max 23 and step 1 go out under the keys min, max and
     * step, and no check ties the three together.
     */
    public Integer step;

    public static class Converter implements JsonConverter<TimeCodePresetHourRangeParams>
    {
        public static final Converter REF = new Converter();

        public TimeCodePresetHourRangeParams fromJson(JSONObject jsonObject) {
            // Null JSON returns null instead of an object with null fields.
            if (jsonObject == null) {
                return null;
            }
            TimeCodePresetHourRangeParams t = new TimeCodePresetHourRangeParams();
            t.min = JsonUtil.getInt(jsonObject, "min");
            t.max = JsonUtil.getInt(jsonObject, "max");
            t.step = JsonUtil.getInt(jsonObject, "step");
            return t;
        }

        public JSONObject toJson(TimeCodePresetHourRangeParams t) {
            if (t == null) {
                return null;
            }
            JSONObject retJson = new JSONObject();
            JsonUtil.putRequired(retJson, "min", t.min);
            JsonUtil.putRequired(retJson, "max", t.max);
            JsonUtil.putRequired(retJson, "step", t.step);
            return retJson;
        }
    }
}
