/*
 * Holds focal length marker information: a type string, a unit string and an array of candidate
 * markers. fromJson builds the array by passing the "candidate" JSON array and
 * FocalPositionMarkerInfoCandidateParams.Converter.REF to JsonUtil.fromJsonArray, then copies the
 * resulting list into an array. toJson does the reverse through toJsonArray with the same element
 * converter.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class GetEventFocalPositionMarkerInfoParams {
    /**
     * "focalPositionMarkerInfo"
     */
    public String type;

    /**
     * Unit string of focal length
     */
    public String unit;

    /**
     * Array of focal length candidates
     */
    public FocalPositionMarkerInfoCandidateParams[] candidate;

    public static class Converter implements JsonConverter<GetEventFocalPositionMarkerInfoParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventFocalPositionMarkerInfoParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventFocalPositionMarkerInfoParams obj = new GetEventFocalPositionMarkerInfoParams();
            obj.type = JsonUtil.getString(json, "type");
            obj.unit = JsonUtil.getString(json, "unit");
            // The elements are converted with the element type's own converter, so changes to the
            // candidate's keys are picked up here without edits.
            List<FocalPositionMarkerInfoCandidateParams> candidateLst = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "candidate"), FocalPositionMarkerInfoCandidateParams.Converter.REF);
            // When the list is null, candidate stays at its default of null rather than being set
            // to an empty array.
            if (candidateLst != null) {
                // Sizing the target array to the list lets toArray fill it in place; a list of 3
                // markers becomes an array of length 3 in list order.
                obj.candidate = candidateLst.toArray(new FocalPositionMarkerInfoCandidateParams[candidateLst.size()]);
            }
            return obj;
        }

        @Override
        public JSONObject toJson(GetEventFocalPositionMarkerInfoParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "type", obj.type);
            JsonUtil.putRequired(json, "unit", obj.unit);
            // toJsonArray receives the element converter, so each marker is written with the same
            // keys that its fromJson reads.
            JsonUtil.putRequired(json, "candidate", JsonUtil.toJsonArray(obj.candidate, FocalPositionMarkerInfoCandidateParams.Converter.REF));
            return json;
        }
    }
}
