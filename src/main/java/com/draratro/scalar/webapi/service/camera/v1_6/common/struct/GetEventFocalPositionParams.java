/*
 * Converts between a JSON object and a type string, a current focal position number and one nested
 * candidate object. fromJson fills each field from its key and delegates the nested object to
 * FocalPositionCandidateParams.Converter.REF. toJson mirrors this with the same key names and the
 * same nested converter.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventFocalPositionParams {
    public String type;
    /**
     * Boxed Integer, so callers may set it to null, while fromJson stores whatever getInt returns
     * for the key.
     */
    public Integer currentFocalPosition;
    public FocalPositionCandidateParams candidate;

    public static class Converter implements JsonConverter<GetEventFocalPositionParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventFocalPositionParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventFocalPositionParams targetObj = new GetEventFocalPositionParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            // When the key is absent the field becomes -1, so a later toJson hands putOptional -1
            // rather than null.
            targetObj.currentFocalPosition = JsonUtil.getInt(json, "currentFocalPosition", -1);
            // getObject falls back to null when the key is absent, and that null is passed
            // straight to the nested converter.
            targetObj.candidate = FocalPositionCandidateParams.Converter.REF.fromJson(JsonUtil.getObject(json, "candidate", null));
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventFocalPositionParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "currentFocalPosition", sourceObj.currentFocalPosition);
            JsonUtil.putOptional(json, "candidate", FocalPositionCandidateParams.Converter.REF.toJson(sourceObj.candidate));
            return json;
        }
    }
}
