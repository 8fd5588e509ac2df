/*
 * Maps one string value to and from a JSON object under the key "tvColorSystem", using the nested
 * Converter through its REF instance. A null object or null JSON converts to null, and the read
 * passes a null fallback that matches the optional write.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/***********************************************************************/
public class TvColorSystemParams {
/***********************************************************************/

    // ======================================================
    // Fields
    // ======================================================
    public String tvColorSystem;

    // ======================================================
    // Converter
    // ======================================================
    public static class Converter implements JsonConverter<TvColorSystemParams> {
        /**
         * The converter keeps no fields, so one shared instance is enough for every caller.
         */
        public static final Converter REF = new Converter();

        @Override
        public TvColorSystemParams fromJson(JSONObject json) {
            // Null JSON returns null, so an absent nested object does not become an empty
            // instance.
            if (json == null) {
                return null;
            }
            TvColorSystemParams thiz = new TvColorSystemParams();
            // The fallback passed here is null, so the field may be left null.
            thiz.tvColorSystem = JsonUtil.getString(json, "tvColorSystem", null);
            return thiz;
        }

        @Override
        public JSONObject toJson(TvColorSystemParams thiz) {
            if (thiz == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // This optional put is the write-side counterpart of the null-fallback read in
            // fromJson.
            JsonUtil.putOptional(json, "tvColorSystem", thiz.tvColorSystem);
            return json;
        }
    }
/***********************************************************************/
} // public class TvColorSystemParams
/***********************************************************************/
