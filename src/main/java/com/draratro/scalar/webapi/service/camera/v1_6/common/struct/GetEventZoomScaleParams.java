/*
 * Converts a JSON object with two strings, type and zoomScale, to and from a two-field holder.
 * Both directions allocate a new object per call and use identical key names, with null as the
 * fallback on read.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventZoomScaleParams {
    public String type;
    public String zoomScale;

    public static class Converter implements JsonConverter<GetEventZoomScaleParams> {

        /**
         * Shared stateless converter that callers reuse.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventZoomScaleParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventZoomScaleParams targetObj = new GetEventZoomScaleParams();
            // Keeps zoomScale as a string; no parsing or checking of its value is done here.
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.zoomScale = JsonUtil.getString(json, "zoomScale", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventZoomScaleParams sourceObj) {
            // A null source gives null, not an empty JSONObject.
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "zoomScale", sourceObj.zoomScale);
            return json;
        }
    }
}
