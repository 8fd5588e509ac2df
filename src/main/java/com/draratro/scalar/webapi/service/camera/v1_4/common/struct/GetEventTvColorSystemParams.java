/*
 * Maps a TV color system event entry, holding the current value, the candidate values and a type
 * tag, between a JSONObject and public fields. In fromJson the nested Converter reads each key
 * with a null fallback, and in toJson it writes the same three keys. It holds no instance state,
 * so REF is a single shared instance used for every conversion.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventTvColorSystemParams {
    public String tvColorSystem;
    public String[] candidate;
    public String type;

    public static class Converter implements JsonConverter<GetEventTvColorSystemParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventTvColorSystemParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventTvColorSystemParams targetObj = new GetEventTvColorSystemParams();
            targetObj.tvColorSystem = JsonUtil.getString(json, "tvColorSystem", null);
            // A missing candidate key gives a null array, never an empty one, so callers must
            // handle null before listing choices.
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventTvColorSystemParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "tvColorSystem", sourceObj.tvColorSystem);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
