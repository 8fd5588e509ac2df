/*
 * Converts between a JSON object and three fields: a current focus mode string, an array of focus
 * mode candidate strings, and a type string. Both directions use the same three key names. The
 * candidate array is read with getStringArray and written back as a plain String array.
 * Converter.REF is one shared instance, and the converter keeps no state of its own.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventFocusModeParams {
    public String currentFocusMode;
    public String[] focusModeCandidates;
    public String type;

    public static class Converter implements JsonConverter<GetEventFocusModeParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventFocusModeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventFocusModeParams targetObj = new GetEventFocusModeParams();
            targetObj.currentFocusMode = JsonUtil.getString(json, "currentFocusMode", null);
            // An absent key leaves the candidates null, so code reading this field must handle
            // null as well as an empty array.
            targetObj.focusModeCandidates = JsonUtil.getStringArray(json, "focusModeCandidates", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventFocusModeParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "currentFocusMode", sourceObj.currentFocusMode);
            // The String array goes to putOptional as is; this method does no JSONArray conversion
            // of its own.
            JsonUtil.putOptional(json, "focusModeCandidates", sourceObj.focusModeCandidates);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
