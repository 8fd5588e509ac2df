/*
 * Maps a pair of string fields, type and zoomScale, to and from a JSON object: the nested
 * Converter reads each key by the field's own name and writes both back with the required-put
 * helper.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventZoomScaleParams {
    public String type;
    public String zoomScale;

    public static class Converter implements JsonConverter<GetEventZoomScaleParams>
    {
        /**
         * A single shared converter instance; the converter holds no fields, so callers can reuse
         * it freely.
         */
        public static final Converter REF = new Converter();

        public GetEventZoomScaleParams fromJson(JSONObject jsonObject) {
            // A null input yields null rather than an empty object.
            if (jsonObject == null) {
                return null;
            }
            GetEventZoomScaleParams t = new GetEventZoomScaleParams();
            t.type = JsonUtil.getString(jsonObject, "type");
            t.zoomScale = JsonUtil.getString(jsonObject, "zoomScale");
            return t;
        }

        public JSONObject toJson(GetEventZoomScaleParams t) {
            if (t == null) {
                return null;
            }
            JSONObject retJson = new JSONObject();
            JsonUtil.putRequired(retJson, "type", t.type);
            JsonUtil.putRequired(retJson, "zoomScale", t.zoomScale);
            return retJson;
        }
    }
}
