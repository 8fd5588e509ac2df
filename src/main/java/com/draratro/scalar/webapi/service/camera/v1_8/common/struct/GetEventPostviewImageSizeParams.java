/*
 * Converts a postview image size event payload between JSON and a public-field object. It holds
 * the current size, the selectable sizes and a type. The nested Converter, reused through REF,
 * reads each key with a null fallback and writes it back under the same key.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventPostviewImageSizeParams {
    public String currentPostviewImageSize;
    /**
     * Uses the key postviewImageSizeCandidates, not candidate; the two conversion methods must
     * agree on this spelling.
     */
    public String[] postviewImageSizeCandidates;
    public String type;

    public static class Converter implements JsonConverter<GetEventPostviewImageSizeParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventPostviewImageSizeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventPostviewImageSizeParams targetObj = new GetEventPostviewImageSizeParams();
            targetObj.currentPostviewImageSize = JsonUtil.getString(json, "currentPostviewImageSize", null);
            // A missing key leaves the array null rather than empty.
            targetObj.postviewImageSizeCandidates = JsonUtil.getStringArray(json, "postviewImageSizeCandidates", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventPostviewImageSizeParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "currentPostviewImageSize", sourceObj.currentPostviewImageSize);
            // The array is passed on to putOptional under the same key that fromJson reads.
            JsonUtil.putOptional(json, "postviewImageSizeCandidates", sourceObj.postviewImageSizeCandidates);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
