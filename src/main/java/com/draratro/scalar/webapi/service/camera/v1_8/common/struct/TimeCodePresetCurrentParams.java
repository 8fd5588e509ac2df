/*
 * Holds a time code as four integers (hour, minute, second and frame) and converts them to and
 * from a flat JSON object whose keys match the field names.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TimeCodePresetCurrentParams {
    /**
     * Each part is kept separately, and nothing here checks ranges or carries between parts, so a
     * frame count past the last frame stays as given.
     */
    public Integer hour;
    public Integer minute;
    public Integer second;
    public Integer frame;

    public static class Converter implements JsonConverter<TimeCodePresetCurrentParams>
    {
        public static final Converter REF = new Converter();

        public TimeCodePresetCurrentParams fromJson(JSONObject jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            TimeCodePresetCurrentParams t = new TimeCodePresetCurrentParams();
            // Keys are read one by one; for example {"hour":1,"minute":2,"second":3,"frame":4}
            // fills the four fields with 1, 2, 3 and 4.
            t.hour = JsonUtil.getInt(jsonObject, "hour");
            t.minute = JsonUtil.getInt(jsonObject, "minute");
            t.second = JsonUtil.getInt(jsonObject, "second");
            t.frame = JsonUtil.getInt(jsonObject, "frame");
            return t;
        }

        public JSONObject toJson(TimeCodePresetCurrentParams t) {
            if (t == null) {
                return null;
            }
            JSONObject retJson = new JSONObject();
            JsonUtil.putRequired(retJson, "hour", t.hour);
            JsonUtil.putRequired(retJson, "minute", t.minute);
            JsonUtil.putRequired(retJson, "second", t.second);
            JsonUtil.putRequired(retJson, "frame", t.frame);
            return retJson;
        }
    }
}
