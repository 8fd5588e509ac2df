/*
 * Maps a string value under "tvColorSystem" and a string array under "candidate" to and from one
 * JSON object, through the nested Converter and its shared REF instance. Both keys are read with a
 * null fallback and written with the optional form, so each field travels on its own. A null on
 * either side converts to null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/***********************************************************************/
public class TvColorSystemAvailableParams {
/***********************************************************************/

    // ======================================================
    // Fields
    // ======================================================
    public String tvColorSystem;
    /**
     * This array is read and written separately from the string field above, under its own key.
     */
    public String[] candidate;

    // ======================================================
    // Converter
    // ======================================================
    public static class Converter implements JsonConverter<TvColorSystemAvailableParams> {
        /**
         * No state lives in the converter, so this one instance serves every conversion.
         */
        public static final Converter REF = new Converter();

        @Override
        public TvColorSystemAvailableParams fromJson(JSONObject json) {
            // A null object gives a null result rather than an instance with empty fields.
            if (json == null) {
                return null;
            }
            TvColorSystemAvailableParams thiz = new TvColorSystemAvailableParams();
            thiz.tvColorSystem = JsonUtil.getString(json, "tvColorSystem", null);
            // The two reads do not depend on each other, so their order does not matter; each
            // passes null as its fallback.
            thiz.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return thiz;
        }

        @Override
        public JSONObject toJson(TvColorSystemAvailableParams thiz) {
            if (thiz == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // Each field goes through the optional put on its own, the same way the two keys are
            // read back in fromJson.
            JsonUtil.putOptional(json, "tvColorSystem", thiz.tvColorSystem);
            JsonUtil.putOptional(json, "candidate", thiz.candidate);
            return json;
        }
    }
/***********************************************************************/
} // public class TvColorSystemAvailableParams
/***********************************************************************/
