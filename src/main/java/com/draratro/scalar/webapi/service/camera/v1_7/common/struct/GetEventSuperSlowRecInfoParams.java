/*
 * Converts the super-slow recording info event entry, a wrapper around a single nested progress
 * object, between JSON and its holder. Both directions pass the nested value through the progress
 * type's own shared Converter, so the nested field layout is defined in that type.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.SuperSlowRecInfoProgressParams;

import org.json.JSONObject;

public class GetEventSuperSlowRecInfoParams {
    public SuperSlowRecInfoProgressParams progress;

    public static class Converter implements JsonConverter<GetEventSuperSlowRecInfoParams> {

        /**
         * Stateless shared instance.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventSuperSlowRecInfoParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventSuperSlowRecInfoParams targetObj = new GetEventSuperSlowRecInfoParams();
            // A missing "progress" key passes null to the nested converter, so how an absent
            // progress is represented depends on that converter.
            targetObj.progress = SuperSlowRecInfoProgressParams.Converter.REF.fromJson(JsonUtil.getObject(json, "progress", null));
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventSuperSlowRecInfoParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // The nested converter turns the progress object into its JSON form first, and
            // putOptional receives whatever that returns.
            JsonUtil.putOptional(json, "progress", SuperSlowRecInfoProgressParams.Converter.REF.toJson(sourceObj.progress));
            return json;
        }
    }
}
