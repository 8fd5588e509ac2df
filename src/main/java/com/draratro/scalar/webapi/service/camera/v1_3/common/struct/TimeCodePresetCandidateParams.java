/*
 * Builds a time-code preset candidate from four nested range objects, for hour, minute, second and
 * frame. Each range is delegated to its own type's Converter.REF, and toJson does the reverse.
 * Unlike the flat event types, this converter reads no scalar keys itself; each key maps to a
 * whole sub-object. A change to a range's JSON layout therefore belongs in that range type's
 * converter, not here.
 */
package com.draratro.scalar.webapi.service.camera.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class TimeCodePresetCandidateParams {
    public TimeCodePresetHourRangeParams hourRange;
    public TimeCodePresetMinuteRangeParams minuteRange;
    public TimeCodePresetSecondRangeParams secondRange;
    /**
     * The frame range uses the drop-frame range type, while its JSON key is plain "frameRange".
     */
    public TimeCodePresetFrameRangeDropFrameParams frameRange;

    public static class Converter implements JsonConverter<TimeCodePresetCandidateParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public TimeCodePresetCandidateParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            TimeCodePresetCandidateParams targetObj = new TimeCodePresetCandidateParams();
            // A missing sub-object key yields a null JSONObject from getObject's fallback, and
            // that null is passed straight to the nested fromJson.
            targetObj.hourRange = TimeCodePresetHourRangeParams.Converter.REF.fromJson(JsonUtil.getObject(json, "hourRange", null));
            targetObj.minuteRange = TimeCodePresetMinuteRangeParams.Converter.REF.fromJson(JsonUtil.getObject(json, "minuteRange", null));
            targetObj.secondRange = TimeCodePresetSecondRangeParams.Converter.REF.fromJson(JsonUtil.getObject(json, "secondRange", null));
            targetObj.frameRange = TimeCodePresetFrameRangeDropFrameParams.Converter.REF.fromJson(JsonUtil.getObject(json, "frameRange", null));
            return targetObj;
        }

        @Override
        public JSONObject toJson(TimeCodePresetCandidateParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // A null range field is handed to the nested toJson as is, and its result goes to
            // putOptional under the same key fromJson reads.
            JsonUtil.putOptional(json, "hourRange", TimeCodePresetHourRangeParams.Converter.REF.toJson(sourceObj.hourRange));
            JsonUtil.putOptional(json, "minuteRange", TimeCodePresetMinuteRangeParams.Converter.REF.toJson(sourceObj.minuteRange));
            JsonUtil.putOptional(json, "secondRange", TimeCodePresetSecondRangeParams.Converter.REF.toJson(sourceObj.secondRange));
            JsonUtil.putOptional(json, "frameRange", TimeCodePresetFrameRangeDropFrameParams.Converter.REF.toJson(sourceObj.frameRange));
            return json;
        }
    }
}
