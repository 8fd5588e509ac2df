/*
 * Converts the available-API-list event entry between JSON and fields: a "type" string and a
 * "names" string array. The nested Converter's fromJson and toJson use the same two keys, and each
 * returns null for a null argument. REF is one shared instance, and the Converter holds no fields
 * of its own.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventAvailableApiListParams {

    public static class Converter implements JsonConverter<GetEventAvailableApiListParams> {

        public static final Converter REF = new Converter();

        public GetEventAvailableApiListParams fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            GetEventAvailableApiListParams struct = new GetEventAvailableApiListParams();
            struct.type = JsonUtil.getString(obj, "type", null);
            struct.names = JsonUtil.getStringArray(obj, "names", null);
            return struct;
        }

        public JSONObject toJson(GetEventAvailableApiListParams struct) {
            if (struct == null) {
                return null;
            }
            JSONObject obj = new JSONObject();
            JsonUtil.putOptional(obj, "type", struct.type);
            JsonUtil.putOptional(obj, "names", struct.names);
            return obj;
        }
    }

    public String type;

    /**
     * Holds null, not an empty array, whenever fromJson's null fallback applies.
     */
    public String[] names;
}
