/*
 * Maps a string array to and from a JSON object under the key "candidate", using the nested
 * Converter reached through REF. Only that one key is read or written, and each direction returns
 * null when handed null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/***********************************************************************/
public class ZoomSettingSupportedParams {
/***********************************************************************/

    // ======================================================
    // Fields
    // ======================================================
    public String[] candidate;

    // ======================================================
    // Converter
    // ======================================================
    public static class Converter implements JsonConverter<ZoomSettingSupportedParams> {
        /**
         * The converter has no fields, so this single instance can be shared by all callers.
         */
        public static final Converter REF = new Converter();

        @Override
        public ZoomSettingSupportedParams fromJson(JSONObject json) {
            // A null input returns null here, just as toJson does, so null survives a conversion
            // in either direction.
            if (json == null) {
                return null;
            }
            ZoomSettingSupportedParams thiz = new ZoomSettingSupportedParams();
            // The array read passes null as its fallback, so the field may be left null.
            thiz.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return thiz;
        }

        @Override
        public JSONObject toJson(ZoomSettingSupportedParams thiz) {
            if (thiz == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // Writing uses the optional form, which matches the null-fallback read above.
            JsonUtil.putOptional(json, "candidate", thiz.candidate);
            return json;
        }
    }
/***********************************************************************/
} // public class ZoomSettingSupportedParams
/***********************************************************************/
