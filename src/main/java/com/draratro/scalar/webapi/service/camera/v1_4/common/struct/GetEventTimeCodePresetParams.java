/*
 * Converts a time-code preset event between JSON and an object whose current preset and candidate
 * set are nested structs from sibling packages, plus a type string. The nested Converter hands
 * each nested object to that type's own Converter.REF, so the nested structs' key handling is
 * defined there, not here.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.TimeCodePresetCandidateParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.TimeCodePresetCurrentParams;

import org.json.JSONObject;

public class GetEventTimeCodePresetParams {
    public TimeCodePresetCurrentParams timeCodePreset;
    public String type;
    public TimeCodePresetCandidateParams candidate;

    public static class Converter implements JsonConverter<GetEventTimeCodePresetParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventTimeCodePresetParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventTimeCodePresetParams targetObj = new GetEventTimeCodePresetParams();
            // getObject falls back to null when the key is missing, and that null is passed on to
            // the nested converter, so the field's value then depends on how that converter treats
            // null.
            targetObj.timeCodePreset = TimeCodePresetCurrentParams.Converter.REF.fromJson(JsonUtil.getObject(json, "timeCodePreset", null));
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.candidate = TimeCodePresetCandidateParams.Converter.REF.fromJson(JsonUtil.getObject(json, "candidate", null));
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventTimeCodePresetParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // The nested converter builds the sub-object first; its result, possibly null, is what
            // putOptional receives.
            JsonUtil.putOptional(json, "timeCodePreset", TimeCodePresetCurrentParams.Converter.REF.toJson(sourceObj.timeCodePreset));
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "candidate", TimeCodePresetCandidateParams.Converter.REF.toJson(sourceObj.candidate));
            return json;
        }
    }
}
