/*
 * Holds a creative-style event: the current style name, a type string, an availability flag and
 * three integer adjustments for contrast, saturation and sharpness. The nested Converter moves
 * these to and from a JSONObject, using keys that match the field names in both directions. Both
 * of its methods return null when given null.
 */
package com.draratro.scalar.webapi.service.camera.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventCreativeStyleParams {
    public String currentCreativeStyle;
    public String type;
    public boolean checkAvailability;
    /**
     * fromJson sets these int fields to -1 when their key is absent, but an object built with new
     * starts at 0. A check for -1 therefore only catches the parsed case.
     */
    public int currentCreativeStyleContrast;
    public int currentCreativeStyleSaturation;
    public int currentCreativeStyleSharpness;

    public static class Converter implements JsonConverter<GetEventCreativeStyleParams> {

        /**
         * Converter is stateless, so this single shared instance can be used for every call.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventCreativeStyleParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventCreativeStyleParams targetObj = new GetEventCreativeStyleParams();
            targetObj.currentCreativeStyle = JsonUtil.getString(json, "currentCreativeStyle", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.checkAvailability = JsonUtil.getBoolean(json, "checkAvailability", false);
            // Each of the three adjustments is read on its own, so JSON holding only a contrast of
            // 2 gives contrast 2 and -1 for both saturation and sharpness.
            targetObj.currentCreativeStyleContrast = JsonUtil.getInt(json, "currentCreativeStyleContrast", -1);
            targetObj.currentCreativeStyleSaturation = JsonUtil.getInt(json, "currentCreativeStyleSaturation", -1);
            targetObj.currentCreativeStyleSharpness = JsonUtil.getInt(json, "currentCreativeStyleSharpness", -1);
            return targetObj;
        }

        /**
         * Every field, the primitives included, is passed to putOptional, so a parsed object that
         * had no contrast key is handed over as -1.
         */
        @Override
        public JSONObject toJson(GetEventCreativeStyleParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "currentCreativeStyle", sourceObj.currentCreativeStyle);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "checkAvailability", sourceObj.checkAvailability);
            JsonUtil.putOptional(json, "currentCreativeStyleContrast", sourceObj.currentCreativeStyleContrast);
            JsonUtil.putOptional(json, "currentCreativeStyleSaturation", sourceObj.currentCreativeStyleSaturation);
            JsonUtil.putOptional(json, "currentCreativeStyleSharpness", sourceObj.currentCreativeStyleSharpness);
            return json;
        }
    }
}
