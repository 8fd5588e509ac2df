/*
 * Carries focal position marker info: a type string, a unit string and an array of
 * FocalPositionMarkerInfoCandidateParams entries. The nested Converter handles the two strings
 * directly and delegates each array element to
 * FocalPositionMarkerInfoCandidateParams.Converter.REF, going through a List on the way in and a
 * JSON array on the way out.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class GetEventFocalPositionMarkerInfoParams {
    public String type;
    public String unit;
    public FocalPositionMarkerInfoCandidateParams[] candidate;

    public static class Converter implements JsonConverter<GetEventFocalPositionMarkerInfoParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventFocalPositionMarkerInfoParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventFocalPositionMarkerInfoParams bean = new GetEventFocalPositionMarkerInfoParams();
            bean.type = JsonUtil.getString(json, "type");
            bean.unit = JsonUtil.getString(json, "unit");
            List<FocalPositionMarkerInfoCandidateParams> tmpList = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "candidate"), FocalPositionMarkerInfoCandidateParams.Converter.REF);
            // The List is copied into a presized array; for a three-element JSON array the list
            // has size 3 and candidate gets length 3, while a null list leaves candidate null
            // instead of empty.
            bean.candidate = tmpList != null ? tmpList.toArray(new FocalPositionMarkerInfoCandidateParams[tmpList.size()]) : null;
            return bean;
        }

        @Override
        public JSONObject toJson(GetEventFocalPositionMarkerInfoParams bean) {
            if (bean == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "type", bean.type);
            JsonUtil.putRequired(json, "unit", bean.unit);
            JsonUtil.putRequired(json, "candidate", JsonUtil.toJsonArray(bean.candidate, FocalPositionMarkerInfoCandidateParams.Converter.REF));
            return json;
        }
    }
}
