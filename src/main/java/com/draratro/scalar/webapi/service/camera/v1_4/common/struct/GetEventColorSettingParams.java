/*
 * Converts the color setting event entry between JSON and fields: a "type" string, the current
 * "colorSetting" string and a "candidate" string array of choices. Both directions use the same
 * three keys and return null for null. REF is a single shared Converter, which holds no state of
 * its own.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventColorSettingParams {

    public static class Converter implements JsonConverter<GetEventColorSettingParams> {

        public static final Converter REF = new Converter();

        public GetEventColorSettingParams fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            GetEventColorSettingParams struct = new GetEventColorSettingParams();
            struct.type = JsonUtil.getString(obj, "type", null);
            struct.colorSetting = JsonUtil.getString(obj, "colorSetting", null);
            struct.candidate = JsonUtil.getStringArray(obj, "candidate", null);
            return struct;
        }

        public JSONObject toJson(GetEventColorSettingParams struct) {
            if (struct == null) {
                return null;
            }
            JSONObject obj = new JSONObject();
            JsonUtil.putOptional(obj, "type", struct.type);
            JsonUtil.putOptional(obj, "colorSetting", struct.colorSetting);
            // The string array is handed to putOptional as it stands, with no element conversion
            // here, unlike the entries that hold arrays of objects.
            JsonUtil.putOptional(obj, "candidate", struct.candidate);
            return obj;
        }
    }

    public String type;

    public String colorSetting;

    public String[] candidate;
}
