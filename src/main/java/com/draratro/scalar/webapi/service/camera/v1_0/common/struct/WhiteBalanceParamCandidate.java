/*
 * Maps a string under "whiteBalanceMode" and an int array under "colorTemperatureRange" to and
 * from one JSON object, through the nested Converter and its REF instance. Both keys are read with
 * a null fallback and written with the optional form, so each field can be present or absent on
 * its own. A null object or null JSON converts to null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/***********************************************************************/
public class WhiteBalanceParamCandidate {
/***********************************************************************/

    // ======================================================
    // Fields
    // ======================================================
    public String whiteBalanceMode;
    /**
     * Held as primitive ints read through getIntArray, unlike the string arrays in the other
     * converters; its length and the meaning of each element are not fixed here.
     */
    public int[] colorTemperatureRange;

    // ======================================================
    // Converter
    // ======================================================
    public static class Converter implements JsonConverter<WhiteBalanceParamCandidate> {
        /**
         * No fields are kept in the converter, so this one instance is shared by every caller.
         */
        public static final Converter REF = new Converter();

        @Override
        public WhiteBalanceParamCandidate fromJson(JSONObject json) {
            // A null input gives null, so an absent nested object does not become an instance with
            // null fields.
            if (json == null) {
                return null;
            }
            WhiteBalanceParamCandidate thiz = new WhiteBalanceParamCandidate();
            thiz.whiteBalanceMode = JsonUtil.getString(json, "whiteBalanceMode", null);
            // Null is the fallback for the array, so the field may be left null.
            thiz.colorTemperatureRange = JsonUtil.getIntArray(json, "colorTemperatureRange", null);
            return thiz;
        }

        @Override
        public JSONObject toJson(WhiteBalanceParamCandidate thiz) {
            if (thiz == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "whiteBalanceMode", thiz.whiteBalanceMode);
            // Each field is written through the optional put on its own, the same way the two keys
            // are read back in fromJson.
            JsonUtil.putOptional(json, "colorTemperatureRange", thiz.colorTemperatureRange);
            return json;
        }
    }
/***********************************************************************/
} // public class WhiteBalanceParamCandidate
/***********************************************************************/
