/*
 * Converts a liveview-orientation event entry, two strings, between an org.json JSONObject and an
 * object with public fields. fromJson and toJson use the same two keys, which must stay matched.
 * REF is a shared converter with no state.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventLiveviewOrientationParams {
    /**
     * Stored as the string sent; nothing here checks it against any set of values.
     */
    public String liveviewOrientation;
    public String type;

    public static class Converter implements JsonConverter<GetEventLiveviewOrientationParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventLiveviewOrientationParams fromJson(JSONObject json) {
            // A null input yields null instead of an object with null fields.
            if (json == null) {
                return null;
            }
            GetEventLiveviewOrientationParams targetObj = new GetEventLiveviewOrientationParams();
            targetObj.liveviewOrientation = JsonUtil.getString(json, "liveviewOrientation", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventLiveviewOrientationParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // A null field is handed to putOptional as null.
            JsonUtil.putOptional(json, "liveviewOrientation", sourceObj.liveviewOrientation);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
