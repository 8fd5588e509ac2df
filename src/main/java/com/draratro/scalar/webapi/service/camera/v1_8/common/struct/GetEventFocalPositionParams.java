/*
 * Holds the focus position reported in an event entry: a type string, the current position as an
 * integer and a nested min/max candidate. Conversion hands the nested object to
 * FocalPositionCandidateParams.Converter.REF in both directions, so the candidate's keys are
 * defined only in that class.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventFocalPositionParams {
    /**
     * "focalPosition"
     */
    public String type;

    /**
     * Current focus position
     */
    public Integer currentFocalPosition;

    /**
     * Focus position candidate
     */
    public FocalPositionCandidateParams candidate;

    public static class Converter implements JsonConverter<GetEventFocalPositionParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventFocalPositionParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventFocalPositionParams obj = new GetEventFocalPositionParams();
            obj.type = JsonUtil.getString(json, "type");
            obj.currentFocalPosition = JsonUtil.getInt(json, "currentFocalPosition");
            // getObject fetches the nested object and the candidate converter turns it into a
            // holder; that converter returns null for null input, so an entry that yields no
            // object leaves candidate null. For {"candidate":{"min":0,"max":100}} the result is
            // candidate.min = 0 and candidate.max = 100.
            obj.candidate = FocalPositionCandidateParams.Converter.REF.fromJson(JsonUtil.getObject(json, "candidate"));
            return obj;
        }

        @Override
        public JSONObject toJson(GetEventFocalPositionParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "type", obj.type);
            JsonUtil.putRequired(json, "currentFocalPosition", obj.currentFocalPosition);
            // A null candidate gives null from the nested toJson, and that null is what
            // putRequired receives under "candidate".
            JsonUtil.putRequired(json, "candidate", FocalPositionCandidateParams.Converter.REF.toJson(obj.candidate));
            return json;
        }
    }
}
