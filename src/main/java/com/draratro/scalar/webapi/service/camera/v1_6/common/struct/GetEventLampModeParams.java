/*
 * Converts between a JSON object and three fields: a type string, the lamp mode string, and a
 * String array of candidates. Both directions use the same key names. Converter.REF is one shared
 * instance with no instance fields.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventLampModeParams {
    public String type;
    public String lampMode;
    /**
     * Candidates are plain strings; nothing here checks that lampMode is among them.
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventLampModeParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventLampModeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventLampModeParams targetObj = new GetEventLampModeParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.lampMode = JsonUtil.getString(json, "lampMode", null);
            // An absent key leaves the array null, not an empty array.
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventLampModeParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            // Each call builds its own JSONObject, with the array handed to putOptional unchanged.
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "lampMode", sourceObj.lampMode);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
