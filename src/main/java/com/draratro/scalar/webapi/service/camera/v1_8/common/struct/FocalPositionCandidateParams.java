/*
 * Holds a minimum and maximum focus position as boxed integers and converts them to and from JSON.
 * fromJson fills both fields from the "min" and "max" keys, and toJson writes them back under the
 * same keys. GetEventFocalPositionParams uses this converter for its nested "candidate" object.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class FocalPositionCandidateParams {
    /**
     * Minimum focus position
     */
    public Integer min;

    /**
     * Maximum focus position
     */
    public Integer max;

    public static class Converter implements JsonConverter<FocalPositionCandidateParams> {
        public static final Converter REF = new Converter();

        @Override
        public FocalPositionCandidateParams fromJson(JSONObject json) {
            // When GetEventFocalPositionParams passes a null "candidate" object, this return
            // leaves its candidate field null.
            if (json == null) {
                return null;
            }
            FocalPositionCandidateParams obj = new FocalPositionCandidateParams();
            // For example, {"min": 0, "max": 100} gives min = 0 and max = 100; the fields are
            // Integer, so they can also hold null.
            obj.min = JsonUtil.getInt(json, "min");
            obj.max = JsonUtil.getInt(json, "max");
            return obj;
        }

        @Override
        public JSONObject toJson(FocalPositionCandidateParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "min", obj.min);
            JsonUtil.putRequired(json, "max", obj.max);
            return json;
        }
    }
}
