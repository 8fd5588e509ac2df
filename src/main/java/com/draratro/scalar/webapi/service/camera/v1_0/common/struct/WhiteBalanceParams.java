/*
 * Maps a string under "whiteBalanceMode" and a boxed integer under "colorTemperature" to and from
 * one JSON object, through the nested Converter and its REF instance. The string read passes null
 * as its fallback, while the integer read passes -1. Both fields are written with the optional
 * form, and a null on either side converts to null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/***********************************************************************/
public class WhiteBalanceParams {
/***********************************************************************/

    // ======================================================
    // Fields
    // ======================================================
    public String whiteBalanceMode;
    /**
     * Declared as a boxed Integer, so the field itself can hold null, for example on an instance
     * built directly rather than through fromJson.
     */
    public Integer colorTemperature;

    // ======================================================
    // Converter
    // ======================================================
    public static class Converter implements JsonConverter<WhiteBalanceParams> {
        /**
         * The converter keeps no state, so this single instance serves all conversions.
         */
        public static final Converter REF = new Converter();

        @Override
        public WhiteBalanceParams fromJson(JSONObject json) {
            // Null JSON returns null before either field is read.
            if (json == null) {
                return null;
            }
            WhiteBalanceParams thiz = new WhiteBalanceParams();
            thiz.whiteBalanceMode = JsonUtil.getString(json, "whiteBalanceMode", null);
            // The fallback passed here is -1, not null, unlike the string read on the line above.
            thiz.colorTemperature = JsonUtil.getInt(json, "colorTemperature", -1);
            return thiz;
        }

        @Override
        public JSONObject toJson(WhiteBalanceParams thiz) {
            if (thiz == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "whiteBalanceMode", thiz.whiteBalanceMode);
            // Both fields go through the optional put, each on its own key.
            JsonUtil.putOptional(json, "colorTemperature", thiz.colorTemperature);
            return json;
        }
    }
/***********************************************************************/
} // public class WhiteBalanceParams
/***********************************************************************/
