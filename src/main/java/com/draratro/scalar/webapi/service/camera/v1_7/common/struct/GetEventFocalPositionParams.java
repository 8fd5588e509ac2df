/*
 * Carries a focal position event payload: a type string, the current integer position and one
 * nested FocalPositionCandidateParams holding min and max. The nested Converter copies the flat
 * fields itself and hands the candidate object to FocalPositionCandidateParams.Converter.REF in
 * both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventFocalPositionParams {
    public String type;
    public Integer currentFocalPosition;
    public FocalPositionCandidateParams candidate;

    public static class Converter implements JsonConverter<GetEventFocalPositionParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventFocalPositionParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventFocalPositionParams bean = new GetEventFocalPositionParams();
            bean.type = JsonUtil.getString(json, "type");
            bean.currentFocalPosition = JsonUtil.getInt(json, "currentFocalPosition");
            // When getObject gives back null, the nested fromJson returns null, so candidate stays
            // null instead of becoming an empty bean.
            bean.candidate = FocalPositionCandidateParams.Converter.REF.fromJson(JsonUtil.getObject(json, "candidate"));
            return bean;
        }

        @Override
        public JSONObject toJson(GetEventFocalPositionParams bean) {
            if (bean == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "type", bean.type);
            JsonUtil.putRequired(json, "currentFocalPosition", bean.currentFocalPosition);
            // A null candidate likewise converts to null before it is passed to putRequired.
            JsonUtil.putRequired(json, "candidate", FocalPositionCandidateParams.Converter.REF.toJson(bean.candidate));
            return json;
        }
    }
}
