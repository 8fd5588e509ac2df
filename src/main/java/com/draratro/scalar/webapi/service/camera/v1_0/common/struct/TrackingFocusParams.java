/*
 * Maps one string value to and from a JSON object under the key "trackingFocus" through the nested
 * Converter, which callers reach through its shared REF instance. A null on either side yields
 * null rather than an empty object, so a missing nested object stays missing in both directions.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/***********************************************************************/
public class TrackingFocusParams {
/***********************************************************************/

    // ======================================================
    // Fields
    // ======================================================
    public String trackingFocus;

    // ======================================================
    // Converter
    // ======================================================
    public static class Converter implements JsonConverter<TrackingFocusParams> {
        /**
         * Converter holds no fields, so this single instance can serve every conversion without
         * any per-call state.
         */
        public static final Converter REF = new Converter();

        @Override
        public TrackingFocusParams fromJson(JSONObject json) {
            // A null input returns null, so a caller can pass an absent nested object straight
            // through without checking it first.
            if (json == null) {
                return null;
            }
            TrackingFocusParams thiz = new TrackingFocusParams();
            // Null is passed as the fallback for this key, which matches the optional write in
            // toJson below.
            thiz.trackingFocus = JsonUtil.getString(json, "trackingFocus", null);
            return thiz;
        }

        @Override
        public JSONObject toJson(TrackingFocusParams thiz) {
            if (thiz == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // Writing goes through the optional form, so this pairs with the null-fallback read
            // above.
            JsonUtil.putOptional(json, "trackingFocus", thiz.trackingFocus);
            return json;
        }
    }
/***********************************************************************/
} // public class TrackingFocusParams
/***********************************************************************/
