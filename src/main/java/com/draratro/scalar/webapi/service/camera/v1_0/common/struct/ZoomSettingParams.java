/*
 * Maps one string value to and from a JSON object under the key "zoom", using the nested Converter
 * through REF. Null converts to null both ways, and the null-fallback read matches the optional
 * write.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/***********************************************************************/
public class ZoomSettingParams {
/***********************************************************************/

    // ======================================================
    // Fields
    // ======================================================
    public String zoom;

    // ======================================================
    // Converter
    // ======================================================
    public static class Converter implements JsonConverter<ZoomSettingParams> {
        /**
         * No per-call state is kept, so one instance serves every conversion.
         */
        public static final Converter REF = new Converter();

        @Override
        public ZoomSettingParams fromJson(JSONObject json) {
            // Null JSON returns null, so an absent nested object stays absent rather than becoming
            // an empty instance.
            if (json == null) {
                return null;
            }
            ZoomSettingParams thiz = new ZoomSettingParams();
            // Null is the fallback here, so the field may be left null.
            thiz.zoom = JsonUtil.getString(json, "zoom", null);
            return thiz;
        }

        @Override
        public JSONObject toJson(ZoomSettingParams thiz) {
            if (thiz == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // This optional put is the write-side counterpart of the null-fallback read above.
            JsonUtil.putOptional(json, "zoom", thiz.zoom);
            return json;
        }
    }
/***********************************************************************/
} // public class ZoomSettingParams
/***********************************************************************/
