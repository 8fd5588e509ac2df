/*
 * Converts the continuous-shooting-mode event entry between JSON and fields: a "type" string, the
 * current "contShootingMode" string and a "candidate" string array. Its shape matches the color
 * setting and audio recording entries, differing only in the middle key name. Both methods return
 * null when given null.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventContShootingModeParams {

    public static class Converter implements JsonConverter<GetEventContShootingModeParams> {

        public static final Converter REF = new Converter();

        public GetEventContShootingModeParams fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            GetEventContShootingModeParams struct = new GetEventContShootingModeParams();
            struct.type = JsonUtil.getString(obj, "type", null);
            // Read with null as the fallback, so this field and the candidate array can each end
            // up null independently of the other.
            struct.contShootingMode = JsonUtil.getString(obj, "contShootingMode", null);
            struct.candidate = JsonUtil.getStringArray(obj, "candidate", null);
            return struct;
        }

        public JSONObject toJson(GetEventContShootingModeParams struct) {
            if (struct == null) {
                return null;
            }
            JSONObject obj = new JSONObject();
            JsonUtil.putOptional(obj, "type", struct.type);
            JsonUtil.putOptional(obj, "contShootingMode", struct.contShootingMode);
            JsonUtil.putOptional(obj, "candidate", struct.candidate);
            return obj;
        }
    }

    public String type;

    public String contShootingMode;

    public String[] candidate;
}
