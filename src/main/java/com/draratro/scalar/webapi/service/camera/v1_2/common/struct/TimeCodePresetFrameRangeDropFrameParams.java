/*
 * Maps a frame range and a drop-frame flag between a JSONObject and a holder of plain public
 * fields. The nested Converter reads each key with a fixed fallback in fromJson and writes each
 * field back under the same key in toJson, so a holder read from JSON and written again carries
 * the same four key names. REF holds no state, so one instance can serve every call.
 */
package com.draratro.scalar.webapi.service.camera.v1_2.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TimeCodePresetFrameRangeDropFrameParams {
    public int min;
    public int max;
    public int step;
    public boolean isDropFrame;

    public static class Converter implements JsonConverter<TimeCodePresetFrameRangeDropFrameParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public TimeCodePresetFrameRangeDropFrameParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            TimeCodePresetFrameRangeDropFrameParams targetObj = new TimeCodePresetFrameRangeDropFrameParams();
            // An absent "min" and an explicit -1 both give -1, so the field alone cannot tell them
            // apart; the same holds for max and step.
            targetObj.min = JsonUtil.getInt(json, "min", -1);
            targetObj.max = JsonUtil.getInt(json, "max", -1);
            targetObj.step = JsonUtil.getInt(json, "step", -1);
            // A missing "isDropFrame" reads as false, the same as an explicit false.
            targetObj.isDropFrame = JsonUtil.getBoolean(json, "isDropFrame", false);
            return targetObj;
        }

        @Override
        public JSONObject toJson(TimeCodePresetFrameRangeDropFrameParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // All four fields are primitives, so each is handed to putOptional as a value,
            // including a -1 that came from a missing key on read.
            JsonUtil.putOptional(json, "min", sourceObj.min);
            JsonUtil.putOptional(json, "max", sourceObj.max);
            JsonUtil.putOptional(json, "step", sourceObj.step);
            JsonUtil.putOptional(json, "isDropFrame", sourceObj.isDropFrame);
            return json;
        }
    }
}
