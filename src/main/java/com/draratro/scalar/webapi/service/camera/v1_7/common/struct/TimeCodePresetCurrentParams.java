/*
 * Holds a time-code value split into hour, minute, second and frame, and converts it to and from a
 * JSONObject through the nested Converter. fromJson reads the four keys into a new instance and
 * toJson writes the same four keys, so a key renamed in one method must be renamed in the other as
 * well.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TimeCodePresetCurrentParams {
    public Integer hour;
    public Integer minute;
    public Integer second;
    public Integer frame;

    public static class Converter implements JsonConverter<TimeCodePresetCurrentParams> {
        /**
         * One shared instance serves every caller, since the Converter keeps no fields between
         * calls.
         */
        public static final Converter REF = new Converter();
        public TimeCodePresetCurrentParams fromJson(JSONObject obj) {
            // A null object maps to null rather than to an instance with empty fields.
            if (obj == null) {
                return null;
            }
            TimeCodePresetCurrentParams data = new TimeCodePresetCurrentParams();
            data.hour = JsonUtil.getInt(obj, "hour");
            data.minute = JsonUtil.getInt(obj, "minute");
            data.second = JsonUtil.getInt(obj, "second");
            data.frame = JsonUtil.getInt(obj, "frame");
            return data;
        }

        public JSONObject toJson(TimeCodePresetCurrentParams data) {
            if (data == null) {
                return null;
            }
            JSONObject obj = new JSONObject();
            JsonUtil.putRequired(obj, "hour", data.hour);
            JsonUtil.putRequired(obj, "minute", data.minute);
            JsonUtil.putRequired(obj, "second", data.second);
            JsonUtil.putRequired(obj, "frame", data.frame);
            return obj;
        }
    }
}
