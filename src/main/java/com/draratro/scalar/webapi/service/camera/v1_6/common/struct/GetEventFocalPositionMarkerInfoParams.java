/*
 * Maps a JSON object holding a type string, a unit string and an array of candidate objects to and
 * from public fields. fromJson reads the three keys and hands the candidate array, element by
 * element, to FocalPositionMarkerInfoCandidateParams.Converter.REF through JsonUtil. toJson writes
 * the same three key names back through that same element converter. A key renamed in one method
 * must be renamed in the other, or a parsed object no longer round-trips.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class GetEventFocalPositionMarkerInfoParams {
    public String type;
    public String unit;
    public FocalPositionMarkerInfoCandidateParams[] candidate;

    public static class Converter implements JsonConverter<GetEventFocalPositionMarkerInfoParams> {

        /**
         * One shared instance; the converter has no instance fields, so a single object can serve
         * every call.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventFocalPositionMarkerInfoParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventFocalPositionMarkerInfoParams targetObj = new GetEventFocalPositionMarkerInfoParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.unit = JsonUtil.getString(json, "unit", null);
            List<FocalPositionMarkerInfoCandidateParams> candidateList = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "candidate", null), FocalPositionMarkerInfoCandidateParams.Converter.REF);
            // The list is copied into an array of its own size, so three parsed candidates give a
            // length-3 array; a null list leaves the field null rather than an empty array.
            targetObj.candidate = (candidateList != null) ? candidateList.toArray(new FocalPositionMarkerInfoCandidateParams[candidateList.size()]) : null;
            return targetObj;
        }

        /**
         * Builds a new JSONObject on each call and converts the candidate array back through the
         * same element converter used by fromJson.
         */
        @Override
        public JSONObject toJson(GetEventFocalPositionMarkerInfoParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "unit", sourceObj.unit);
            JsonUtil.putOptional(json, "candidate", JsonUtil.toJsonArray(sourceObj.candidate, FocalPositionMarkerInfoCandidateParams.Converter.REF));
            return json;
        }
    }
}
