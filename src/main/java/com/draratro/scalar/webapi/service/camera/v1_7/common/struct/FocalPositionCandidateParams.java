/*
 * Holds an integer min and max pair and maps it to and from a JSON object with the keys min and
 * max, through the nested Converter and its shared REF instance; GetEventFocalPositionParams uses
 * it for its nested candidate object.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class FocalPositionCandidateParams {
    /**
     * Boxed Integer, so either bound can be null, unlike a primitive int.
     */
    public Integer min;
    public Integer max;

    public static class Converter implements JsonConverter<FocalPositionCandidateParams> {
        public static final Converter REF = new Converter();

        @Override
        public FocalPositionCandidateParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            FocalPositionCandidateParams bean = new FocalPositionCandidateParams();
            bean.min = JsonUtil.getInt(json, "min");
            bean.max = JsonUtil.getInt(json, "max");
            return bean;
        }

        @Override
        public JSONObject toJson(FocalPositionCandidateParams bean) {
            // A null bean maps to null, so a parent converter can pass a null candidate straight
            // through.
            if (bean == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "min", bean.min);
            JsonUtil.putRequired(json, "max", bean.max);
            return json;
        }
    }
}
