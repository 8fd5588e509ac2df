/*
 * Maps a string array to and from a JSON object under the key "candidate", through the nested
 * Converter reached via REF. The array is read with no fallback and written with putRequired,
 * while a null object or null JSON converts straight to null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/***********************************************************************/
public class WirelessFlashSettingSupportedParams {
/***********************************************************************/

    // ======================================================
    // Fields
    // ======================================================
    public String[] candidate;

    // ======================================================
    // Converter
    // ======================================================
    public static class Converter implements JsonConverter<WirelessFlashSettingSupportedParams> {
        /**
         * A stateless converter, so one shared instance serves every call.
         */
        public static final Converter REF = new Converter();

        @Override
        public WirelessFlashSettingSupportedParams fromJson(JSONObject json) {
            // The null check comes before the read, so null JSON returns null rather than going
            // through the no-fallback getter.
            if (json == null) {
                return null;
            }
            WirelessFlashSettingSupportedParams thiz = new WirelessFlashSettingSupportedParams();
            // This getter passes no fallback, so handling of a missing key rests with JsonUtil.
            thiz.candidate = JsonUtil.getStringArray(json, "candidate");
            return thiz;
        }

        @Override
        public JSONObject toJson(WirelessFlashSettingSupportedParams thiz) {
            if (thiz == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // putRequired is the write-side counterpart of the no-fallback read above.
            JsonUtil.putRequired(json, "candidate", thiz.candidate);
            return json;
        }
    }
/***********************************************************************/
} // public class WirelessFlashSettingSupportedParams
/***********************************************************************/
