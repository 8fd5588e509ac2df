/*
 * Maps one string value to and from a JSON object under the key "wirelessFlashSetting", using the
 * nested Converter through REF. The read passes no fallback and the write uses putRequired, while
 * a null on either side converts to null before either of them is reached.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/***********************************************************************/
public class WirelessFlashSettingParams {
/***********************************************************************/

    // ======================================================
    // Fields
    // ======================================================
    public String wirelessFlashSetting;

    // ======================================================
    // Converter
    // ======================================================
    public static class Converter implements JsonConverter<WirelessFlashSettingParams> {
        /**
         * The converter holds no state, so this one instance is shared by every conversion.
         */
        public static final Converter REF = new Converter();

        @Override
        public WirelessFlashSettingParams fromJson(JSONObject json) {
            // Null JSON returns null before the no-fallback getter below is ever called.
            if (json == null) {
                return null;
            }
            WirelessFlashSettingParams thiz = new WirelessFlashSettingParams();
            // No fallback is given, so how a missing key is handled is left to JsonUtil's
            // two-argument getter.
            thiz.wirelessFlashSetting = JsonUtil.getString(json, "wirelessFlashSetting");
            return thiz;
        }

        @Override
        public JSONObject toJson(WirelessFlashSettingParams thiz) {
            if (thiz == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // The required put pairs with the no-fallback read above.
            JsonUtil.putRequired(json, "wirelessFlashSetting", thiz.wirelessFlashSetting);
            return json;
        }
    }
/***********************************************************************/
} // public class WirelessFlashSettingParams
/***********************************************************************/
