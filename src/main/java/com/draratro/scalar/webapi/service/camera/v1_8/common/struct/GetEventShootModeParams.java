/*
 * Converts a shoot mode event payload, meaning the current mode, the selectable modes and a type,
 * between JSON and a public-field object. The nested Converter, shared through REF, reads each key
 * with a null fallback and writes it back under the same key.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventShootModeParams {
    public String currentShootMode;
    /**
     * Read from the key shootModeCandidates; a missing key leaves this null rather than empty.
     */
    public String[] shootModeCandidates;
    public String type;

    public static class Converter implements JsonConverter<GetEventShootModeParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventShootModeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventShootModeParams targetObj = new GetEventShootModeParams();
            targetObj.currentShootMode = JsonUtil.getString(json, "currentShootMode", null);
            targetObj.shootModeCandidates = JsonUtil.getStringArray(json, "shootModeCandidates", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventShootModeParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "currentShootMode", sourceObj.currentShootMode);
            // The key spelled here must stay identical to the one in fromJson.
            JsonUtil.putOptional(json, "shootModeCandidates", sourceObj.shootModeCandidates);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
