/*
 * Carries one focal length marker, made of a display label plus a numerator and a denominator, and
 * converts it to and from JSON. GetEventFocalPositionMarkerInfoParams hands this converter's REF
 * to JsonUtil for the elements of its "candidate" array, so this class defines the keys of each
 * array element. Key names match field names in both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class FocalPositionMarkerInfoCandidateParams {
    /**
     * Focal length to display
     */
    public String label;

    /**
     * Numerator when converting marker information to focal length (dF)
     */
    public Integer positionNumer;

    /**
     * Denominator when converting marker information to focal length (dF)
     */
    public Integer positionDenom;

    public static class Converter implements JsonConverter<FocalPositionMarkerInfoCandidateParams> {
        public static final Converter REF = new Converter();

        @Override
        public FocalPositionMarkerInfoCandidateParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            FocalPositionMarkerInfoCandidateParams obj = new FocalPositionMarkerInfoCandidateParams();
            obj.label = JsonUtil.getString(json, "label");
            // The pair is stored as two separate integers with no division here; any ratio is
            // worked out by the code that reads these fields.
            obj.positionNumer = JsonUtil.getInt(json, "positionNumer");
            obj.positionDenom = JsonUtil.getInt(json, "positionDenom");
            return obj;
        }

        @Override
        public JSONObject toJson(FocalPositionMarkerInfoCandidateParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // The label, numerator and denominator are written under the same keys that fromJson
            // reads, so output from toJson can be fed back to fromJson.
            JsonUtil.putRequired(json, "label", obj.label);
            JsonUtil.putRequired(json, "positionNumer", obj.positionNumer);
            JsonUtil.putRequired(json, "positionDenom", obj.positionDenom);
            return json;
        }
    }
}
