/*
 * Carries a min and max pair of Integers and maps them to and from a JSONObject under the keys
 * "min" and "max".
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * FocalPositionCandidateParams struct
 */
@SuppressWarnings("all")
public class FocalPositionCandidateParams {

    /**
     * min and max are boxed Integers, so either can stay null. A primitive int would instead
     * default to 0.
     */
    public Integer min;

    public Integer max;

    /**
     * JSON converter for FocalPositionCandidateParams class
     */
    public static class Converter implements JsonConverter<FocalPositionCandidateParams> {

        public static final Converter REF = new Converter();

        @Override
        public FocalPositionCandidateParams fromJson(JSONObject json) {

            if (json == null) {
                return null;
            }

            // fromJson builds a new instance on each call, so changing a returned struct never
            // affects another caller's struct.
            FocalPositionCandidateParams out = new FocalPositionCandidateParams();

            out.min = JsonUtil.getInt(json, "min");

            out.max = JsonUtil.getInt(json, "max");

            return out;
        }

        @Override
        public JSONObject toJson(FocalPositionCandidateParams object) {

            if (object == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            // toJson uses the same key names that fromJson reads, which keeps the two methods
            // symmetric. Nothing here checks that min is no greater than max.
            JsonUtil.putRequired(json, "min", object.min);

            JsonUtil.putRequired(json, "max", object.max);

            return json;
        }
    }
}
