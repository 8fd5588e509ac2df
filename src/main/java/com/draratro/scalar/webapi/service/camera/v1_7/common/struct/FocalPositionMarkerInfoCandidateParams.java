/*
 * Holds a focal position marker entry with a text label and two integer position fields,
 * positionNumer and positionDenom, converted to and from JSON by the nested Converter via its
 * shared REF instance. GetEventFocalPositionMarkerInfoParams reads and writes arrays of these
 * entries through that REF.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class FocalPositionMarkerInfoCandidateParams {
    public String label;
    /**
     * The two position fields are stored and written separately; the converter never combines or
     * divides them, so a zero positionDenom passes through unchanged.
     */
    public Integer positionNumer;
    public Integer positionDenom;

    public static class Converter implements JsonConverter<FocalPositionMarkerInfoCandidateParams> {
        public static final Converter REF = new Converter();

        @Override
        public FocalPositionMarkerInfoCandidateParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            FocalPositionMarkerInfoCandidateParams bean = new FocalPositionMarkerInfoCandidateParams();
            bean.label = JsonUtil.getString(json, "label");
            bean.positionNumer = JsonUtil.getInt(json, "positionNumer");
            bean.positionDenom = JsonUtil.getInt(json, "positionDenom");
            return bean;
        }

        @Override
        public JSONObject toJson(FocalPositionMarkerInfoCandidateParams bean) {
            if (bean == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "label", bean.label);
            JsonUtil.putRequired(json, "positionNumer", bean.positionNumer);
            JsonUtil.putRequired(json, "positionDenom", bean.positionDenom);
            return json;
        }
    }
}
