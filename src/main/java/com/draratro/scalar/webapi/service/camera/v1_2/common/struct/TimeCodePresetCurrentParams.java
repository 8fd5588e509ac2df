/*
 * Holds one time code preset value as hour, minute, second and frame ints, converted to and from a
 * flat JSON object by the nested Converter. GetEventTimeCodePresetParams decodes and encodes its
 * timeCodePreset field through it.
 */
package com.draratro.scalar.webapi.service.camera.v1_2.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TimeCodePresetCurrentParams {
    /**
     * Each field takes -1 when its key is missing, so {"hour":10,"minute":5} decodes to 10, 5, -1,
     * -1; no range check is applied to any of them here.
     */
    public int hour;
    public int minute;
    public int second;
    public int frame;

    public static class Converter implements JsonConverter<TimeCodePresetCurrentParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public TimeCodePresetCurrentParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            TimeCodePresetCurrentParams targetObj = new TimeCodePresetCurrentParams();
            targetObj.hour = JsonUtil.getInt(json, "hour", -1);
            targetObj.minute = JsonUtil.getInt(json, "minute", -1);
            targetObj.second = JsonUtil.getInt(json, "second", -1);
            targetObj.frame = JsonUtil.getInt(json, "frame", -1);
            return targetObj;
        }

        @Override
        public JSONObject toJson(TimeCodePresetCurrentParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // All four ints reach putOptional as values, since primitive fields can't be null.
            JsonUtil.putOptional(json, "hour", sourceObj.hour);
            JsonUtil.putOptional(json, "minute", sourceObj.minute);
            JsonUtil.putOptional(json, "second", sourceObj.second);
            JsonUtil.putOptional(json, "frame", sourceObj.frame);
            return json;
        }
    }
}
