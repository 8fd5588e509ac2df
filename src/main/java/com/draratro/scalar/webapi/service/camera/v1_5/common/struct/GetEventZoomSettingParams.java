/*
 * Carries type, the zoom value and its candidate strings between a JSON object and public fields,
 * converted both ways by the nested Converter.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventZoomSettingParams {
    public String type;
    public String zoom;
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventZoomSettingParams> {

        /**
         * Field-free converter, so this single static instance is shared by every caller.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventZoomSettingParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventZoomSettingParams targetObj = new GetEventZoomSettingParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.zoom = JsonUtil.getString(json, "zoom", null);
            // A missing candidate key gives null, not an empty array.
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        /**
         * Passes each field to putOptional under the key fromJson reads; nullable fields are
         * handed over as they are, with any null handling left to putOptional.
         */
        @Override
        public JSONObject toJson(GetEventZoomSettingParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "zoom", sourceObj.zoom);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
