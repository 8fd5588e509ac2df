/*
 * Carries a label string plus the Integers positionNumer and positionDenom, and converts all three
 * to and from a JSONObject through the nested Converter, using the field names as keys.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * FocalPositionMarkerInfoCandidateParams struct
 */
@SuppressWarnings("all")
public class FocalPositionMarkerInfoCandidateParams {

    public String label;

    /**
     * positionNumer and positionDenom are stored as separate Integers and never combined in this
     * class. No division happens here, so a zero or null positionDenom passes through both
     * conversions unchanged.
     */
    public Integer positionNumer;

    public Integer positionDenom;

    /**
     * JSON converter for FocalPositionMarkerInfoCandidateParams class
     */
    public static class Converter implements JsonConverter<FocalPositionMarkerInfoCandidateParams> {

        public static final Converter REF = new Converter();

        @Override
        public FocalPositionMarkerInfoCandidateParams fromJson(JSONObject json) {

            if (json == null) {
                return null;
            }

            // fromJson creates a new struct on every call, and all three fields are filled from
            // keys of the same name.
            FocalPositionMarkerInfoCandidateParams out =
                    new FocalPositionMarkerInfoCandidateParams();

            out.label = JsonUtil.getString(json, "label");

            out.positionNumer = JsonUtil.getInt(json, "positionNumer");

            out.positionDenom = JsonUtil.getInt(json, "positionDenom");

            return out;
        }

        @Override
        public JSONObject toJson(FocalPositionMarkerInfoCandidateParams object) {

            if (object == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            // toJson writes the keys in declaration order, matching fromJson. If a field is
            // renamed, its key string must change in both methods.
            JsonUtil.putRequired(json, "label", object.label);

            JsonUtil.putRequired(json, "positionNumer", object.positionNumer);

            JsonUtil.putRequired(json, "positionDenom", object.positionDenom);

            return json;
        }
    }
}
