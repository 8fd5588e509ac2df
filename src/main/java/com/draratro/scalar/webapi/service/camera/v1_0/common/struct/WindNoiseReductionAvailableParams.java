/*
 * Maps a string under "windNoiseReduction" and a string array under "candidate" to and from one
 * JSON object, through the nested Converter and its REF instance. Both keys are read with a null
 * fallback and written with the optional form, so either field can travel alone. A null object or
 * null JSON converts to null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/***********************************************************************/
public class WindNoiseReductionAvailableParams {
/***********************************************************************/

    // ======================================================
    // Fields
    // ======================================================
    public String windNoiseReduction;
    /**
     * This array is read and written separately from the string field above, under its own key.
     */
    public String[] candidate;

    // ======================================================
    // Converter
    // ======================================================
    public static class Converter implements JsonConverter<WindNoiseReductionAvailableParams> {
        /**
         * The converter has no fields, so one shared instance is enough for every caller.
         */
        public static final Converter REF = new Converter();

        @Override
        public WindNoiseReductionAvailableParams fromJson(JSONObject json) {
            // A null input returns null rather than an instance with empty fields.
            if (json == null) {
                return null;
            }
            WindNoiseReductionAvailableParams thiz = new WindNoiseReductionAvailableParams();
            thiz.windNoiseReduction = JsonUtil.getString(json, "windNoiseReduction", null);
            // The two reads do not depend on each other and can be done in either order; each
            // passes null as its fallback.
            thiz.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return thiz;
        }

        @Override
        public JSONObject toJson(WindNoiseReductionAvailableParams thiz) {
            if (thiz == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // Each field goes through the optional put, pairing with the null-fallback reads in
            // fromJson.
            JsonUtil.putOptional(json, "windNoiseReduction", thiz.windNoiseReduction);
            JsonUtil.putOptional(json, "candidate", thiz.candidate);
            return json;
        }
    }
/***********************************************************************/
} // public class WindNoiseReductionAvailableParams
/***********************************************************************/
