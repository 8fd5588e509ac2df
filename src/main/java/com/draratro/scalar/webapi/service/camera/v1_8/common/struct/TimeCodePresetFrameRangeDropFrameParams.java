/*
 * Describes a time code frame range with integer min, max and step plus a drop-frame flag, and
 * converts all four to and from JSON under keys named like the fields.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TimeCodePresetFrameRangeDropFrameParams {
    public Integer min;
    public Integer max;
    public Integer step;
    /**
     * A boxed Boolean, so the flag can be null as well as true or false.
     */
    public Boolean isDropFrame;

    public static class Converter implements JsonConverter<TimeCodePresetFrameRangeDropFrameParams>
    {
        public static final Converter REF = new Converter();

        public TimeCodePresetFrameRangeDropFrameParams fromJson(JSONObject jsonObject) {
            if (jsonObject == null) {
                return null;
            }
            TimeCodePresetFrameRangeDropFrameParams t = new TimeCodePresetFrameRangeDropFrameParams();
            t.min = JsonUtil.getInt(jsonObject, "min");
            t.max = JsonUtil.getInt(jsonObject, "max");
            t.step = JsonUtil.getInt(jsonObject, "step");
            // The flag is the only value read with getBoolean; the other three go through getInt.
            t.isDropFrame = JsonUtil.getBoolean(jsonObject, "isDropFrame");
            return t;
        }

        public JSONObject toJson(TimeCodePresetFrameRangeDropFrameParams t) {
            if (t == null) {
                return null;
            }
            JSONObject retJson = new JSONObject();
            // Nothing here checks that min is at most max or that step is positive.
            JsonUtil.putRequired(retJson, "min", t.min);
            JsonUtil.putRequired(retJson, "max", t.max);
            JsonUtil.putRequired(retJson, "step", t.step);
            JsonUtil.putRequired(retJson, "isDropFrame", t.isDropFrame);
            return retJson;
        }
    }
}
