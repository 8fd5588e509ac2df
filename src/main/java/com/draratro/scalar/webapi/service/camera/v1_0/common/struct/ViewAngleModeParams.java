/*
 * Maps one string value to and from a JSON object under the key "viewAngleMode", using the nested
 * Converter through REF. The read passes no fallback and the write uses putRequired, and a null on
 * either side converts to null before either of them is reached.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/***********************************************************************/
public class ViewAngleModeParams {
/***********************************************************************/

    // ======================================================
    // Fields
    // ======================================================
    public String viewAngleMode;

    // ======================================================
    // Converter
    // ======================================================
    public static class Converter implements JsonConverter<ViewAngleModeParams> {
        /**
         * The converter holds no fields, so one shared instance serves every conversion.
         */
        public static final Converter REF = new Converter();

        @Override
        public ViewAngleModeParams fromJson(JSONObject json) {
            // Null JSON returns null before the no-fallback getter below is ever called.
            if (json == null) {
                return null;
            }
            ViewAngleModeParams thiz = new ViewAngleModeParams();
            // No fallback is given, so how a missing key is handled is left to JsonUtil's
            // two-argument getter.
            thiz.viewAngleMode = JsonUtil.getString(json, "viewAngleMode");
            return thiz;
        }

        @Override
        public JSONObject toJson(ViewAngleModeParams thiz) {
            if (thiz == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // The required put pairs with the no-fallback read above.
            JsonUtil.putRequired(json, "viewAngleMode", thiz.viewAngleMode);
            return json;
        }
    }
/***********************************************************************/
} // public class ViewAngleModeParams
/***********************************************************************/
