/*
 * Holds the AF illuminator setting from an event entry: a type string, the current setting as a
 * string, and a string array of candidate settings. The nested Converter moves these three fields
 * to and from a JSONObject using keys that match the field names.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventLampModeParams {
    /**
     * "lampMode"
     */
    public String type;

    /**
     * AF illuminator settings
     */
    public String lampMode;

    /**
     * AF illuminator setting candidate list
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventLampModeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventLampModeParams fromJson(JSONObject json) {
            // Returning null for null input mirrors toJson, which also returns null for a null
            // holder.
            if (json == null) {
                return null;
            }
            GetEventLampModeParams obj = new GetEventLampModeParams();
            obj.type = JsonUtil.getString(json, "type");
            obj.lampMode = JsonUtil.getString(json, "lampMode");
            obj.candidate = JsonUtil.getStringArray(json, "candidate");
            return obj;
        }

        @Override
        public JSONObject toJson(GetEventLampModeParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // The keys written here must stay in step with the ones fromJson reads, or output from
            // toJson would not read back into the same fields.
            JsonUtil.putRequired(json, "type", obj.type);
            JsonUtil.putRequired(json, "lampMode", obj.lampMode);
            JsonUtil.putRequired(json, "candidate", obj.candidate);
            return json;
        }
    }
}
