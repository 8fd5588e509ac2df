/*
 * Carries a flip value, its candidate list and a type string between Java code and a JSONObject.
 * The nested Converter reads and writes each field under a key spelled like the field name. The
 * two methods only round-trip while their key strings match, so a key renamed in one method must
 * be renamed in the other.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventFlipSettingParams {
    public String flip;
    public String[] candidate;
    public String type;

    public static class Converter implements JsonConverter<GetEventFlipSettingParams> {

        /**
         * The converter holds no state, so this single shared instance can serve every caller.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventFlipSettingParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventFlipSettingParams targetObj = new GetEventFlipSettingParams();
            targetObj.flip = JsonUtil.getString(json, "flip", null);
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        /**
         * A null source gives null. Otherwise a fresh JSONObject receives each field through
         * putOptional.
         */
        @Override
        public JSONObject toJson(GetEventFlipSettingParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "flip", sourceObj.flip);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
