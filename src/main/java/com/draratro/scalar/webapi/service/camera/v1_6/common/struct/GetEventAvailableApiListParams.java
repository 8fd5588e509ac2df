/*
 * Converts type and a string array of names between a JSON object and public fields through the
 * nested Converter.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventAvailableApiListParams {
    public String type;
    public String[] names;

    public static class Converter implements JsonConverter<GetEventAvailableApiListParams> {

        /**
         * Stateless converter kept as one shared static instance.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventAvailableApiListParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventAvailableApiListParams targetObj = new GetEventAvailableApiListParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            // names is null, not an empty array, when its key is missing, so a lookup through it
            // must test for null first.
            targetObj.names = JsonUtil.getStringArray(json, "names", null);
            return targetObj;
        }

        /**
         * Writes type and names under the same keys fromJson reads them from.
         */
        @Override
        public JSONObject toJson(GetEventAvailableApiListParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "names", sourceObj.names);
            return json;
        }
    }
}
