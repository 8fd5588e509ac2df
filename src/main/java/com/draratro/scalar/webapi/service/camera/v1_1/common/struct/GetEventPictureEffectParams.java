/*
 * Converts picture-effect event data, the current effect and its option as strings plus a boolean
 * flag, between a JSONObject and a holder with public fields. fromJson reads all four keys with
 * fallbacks into a new holder, and toJson writes the same four keys back through
 * JsonUtil.putOptional, so key names must match in both methods.
 */
package com.draratro.scalar.webapi.service.camera.v1_1.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventPictureEffectParams {
    public String currentPictureEffect;
    /**
     * Read independently of the effect itself, so it can be null while currentPictureEffect is
     * set, or the reverse.
     */
    public String currentPictureEffectOption;
    public String type;
    /**
     * Primitive boolean: a missing key on input becomes false and is then written out as false by
     * toJson, so an absent flag and an explicit false look the same.
     */
    public boolean checkAvailability;

    public static class Converter implements JsonConverter<GetEventPictureEffectParams> {

        /**
         * Converter has no fields, so this single shared instance serves all callers.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventPictureEffectParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventPictureEffectParams targetObj = new GetEventPictureEffectParams();
            targetObj.currentPictureEffect = JsonUtil.getString(json, "currentPictureEffect", null);
            targetObj.currentPictureEffectOption = JsonUtil.getString(json, "currentPictureEffectOption", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.checkAvailability = JsonUtil.getBoolean(json, "checkAvailability", false);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventPictureEffectParams sourceObj) {
            // Null in gives null out rather than an empty object.
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "currentPictureEffect", sourceObj.currentPictureEffect);
            JsonUtil.putOptional(json, "currentPictureEffectOption", sourceObj.currentPictureEffectOption);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "checkAvailability", sourceObj.checkAvailability);
            return json;
        }
    }
}
