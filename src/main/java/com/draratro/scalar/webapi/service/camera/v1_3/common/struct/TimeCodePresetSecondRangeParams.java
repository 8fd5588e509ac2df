/*
 * Holds a min, max and step triple for the seconds part of a time code preset and converts it to
 * and from a JSONObject through the nested Converter. Both directions use the keys min, max and
 * step, so a key renamed in one method must be renamed in the other.
 */
package com.draratro.scalar.webapi.service.camera.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TimeCodePresetSecondRangeParams {

    public static class Converter implements JsonConverter<TimeCodePresetSecondRangeParams> {
        /**
         * One shared converter; it has no state, so any caller can reuse it.
         */
        public static final Converter REF = new Converter();

        public TimeCodePresetSecondRangeParams fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }

            TimeCodePresetSecondRangeParams dto =
                    new TimeCodePresetSecondRangeParams();
            dto.min = JsonUtil.getInt(obj, "min", 0);
            dto.max = JsonUtil.getInt(obj, "max", 0);
            dto.step = JsonUtil.getInt(obj, "step", 0);
            return dto;
        }

        public JSONObject toJson(TimeCodePresetSecondRangeParams obj) {
            // A null DTO gives a null JSONObject, mirroring fromJson's null check.
            if (obj == null) {
                return null;
            }

            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "min", obj.min);
            JsonUtil.putOptional(json, "max", obj.max);
            JsonUtil.putOptional(json, "step", obj.step);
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

}
