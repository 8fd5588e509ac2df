/*
 * Holds a min, max and step triple plus a drop-frame flag for a time code preset, and maps it to
 * and from an org.json JSONObject through the nested Converter. fromJson builds a fresh instance
 * from the keys min, max, step and isDropFrame, and toJson writes the same four keys back. The two
 * methods stay symmetric only while both use identical key strings.
 */
package com.draratro.scalar.webapi.service.camera.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TimeCodePresetFrameRangeDropFrameParams {

    public static class Converter implements JsonConverter<TimeCodePresetFrameRangeDropFrameParams> {
        /**
         * Shared instance; Converter keeps no fields, so one object can serve every call.
         */
        public static final Converter REF = new Converter();

        public TimeCodePresetFrameRangeDropFrameParams fromJson(JSONObject obj) {
            // A null input yields null rather than an empty object, so callers must check the
            // result.
            if (obj == null) {
                return null;
            }

            TimeCodePresetFrameRangeDropFrameParams dto =
                    new TimeCodePresetFrameRangeDropFrameParams();
            dto.min = JsonUtil.getInt(obj, "min", 0);
            dto.max = JsonUtil.getInt(obj, "max", 0);
            dto.step = JsonUtil.getInt(obj, "step", 0);
            dto.isDropFrame = JsonUtil.getBoolean(obj, "isDropFrame", false);
            return dto;
        }

        public JSONObject toJson(TimeCodePresetFrameRangeDropFrameParams obj) {
            if (obj == null) {
                return null;
            }

            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "min", obj.min);
            JsonUtil.putOptional(json, "max", obj.max);
            JsonUtil.putOptional(json, "step", obj.step);
            JsonUtil.putOptional(json, "isDropFrame", obj.isDropFrame);
            return json;
        }
    }

    /**
     * Minimum value.
     */
    public Integer min;

    /**
     * Maximum value.
     */
    public Integer max;

    /**
     * Step value.
     */
    public Integer step;

    /**
     * Whether the range applies to drop frame time code.
     */
    public Boolean isDropFrame;

}
