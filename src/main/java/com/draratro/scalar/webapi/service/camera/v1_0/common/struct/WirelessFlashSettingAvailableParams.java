/*
 * Maps a string under "wirelessFlashSetting" and a string array under "candidate" to and from one
 * JSON object, through the nested Converter and its REF instance. Both keys are read with the
 * getter forms that take no fallback and written with putRequired, unlike the optional converters
 * beside it. A null object or null JSON converts to null before either key is touched.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/***********************************************************************/
public class WirelessFlashSettingAvailableParams {
/***********************************************************************/

    // ======================================================
    // Fields
    // ======================================================
    public String wirelessFlashSetting;
    /**
     * This array is read and written separately from the string field above, under its own key.
     */
    public String[] candidate;

    // ======================================================
    // Converter
    // ======================================================
    public static class Converter implements JsonConverter<WirelessFlashSettingAvailableParams> {
        /**
         * No fields live in the converter, so one shared instance serves all callers.
         */
        public static final Converter REF = new Converter();

        @Override
        public WirelessFlashSettingAvailableParams fromJson(JSONObject json) {
            // The null check runs before the no-fallback getters, so null JSON simply returns
            // null.
            if (json == null) {
                return null;
            }
            WirelessFlashSettingAvailableParams thiz = new WirelessFlashSettingAvailableParams();
            // These getters take no fallback argument, so handling of a missing key is decided
            // inside JsonUtil.
            thiz.wirelessFlashSetting = JsonUtil.getString(json, "wirelessFlashSetting");
            thiz.candidate = JsonUtil.getStringArray(json, "candidate");
            return thiz;
        }

        @Override
        public JSONObject toJson(WirelessFlashSettingAvailableParams thiz) {
            if (thiz == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // Both puts are required, mirroring the no-fallback reads in fromJson.
            JsonUtil.putRequired(json, "wirelessFlashSetting", thiz.wirelessFlashSetting);
            JsonUtil.putRequired(json, "candidate", thiz.candidate);
            return json;
        }
    }
/***********************************************************************/
} // public class WirelessFlashSettingAvailableParams
/***********************************************************************/
