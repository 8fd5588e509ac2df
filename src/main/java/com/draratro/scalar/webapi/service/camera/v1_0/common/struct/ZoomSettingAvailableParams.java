/*
 * Maps a string under "zoom" and a string array under "candidate" to and from one JSON object,
 * through the nested Converter and its REF instance. Both keys are read with a null fallback and
 * written with the optional form, so each field can be present or absent on its own. A null on
 * either side converts to null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/***********************************************************************/
public class ZoomSettingAvailableParams {
/***********************************************************************/

    // ======================================================
    // Fields
    // ======================================================
    public String zoom;
    /**
     * This array is read and written separately from the string field above, under its own key.
     */
    public String[] candidate;

    // ======================================================
    // Converter
    // ======================================================
    public static class Converter implements JsonConverter<ZoomSettingAvailableParams> {
        /**
         * The converter keeps no fields, so this single instance serves all callers.
         */
        public static final Converter REF = new Converter();

        @Override
        public ZoomSettingAvailableParams fromJson(JSONObject json) {
            // A null input gives null rather than an instance with empty fields.
            if (json == null) {
                return null;
            }
            ZoomSettingAvailableParams thiz = new ZoomSettingAvailableParams();
            thiz.zoom = JsonUtil.getString(json, "zoom", null);
            // The two reads do not depend on each other; each passes null as its fallback.
            thiz.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return thiz;
        }

        @Override
        public JSONObject toJson(ZoomSettingAvailableParams thiz) {
            if (thiz == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // Each field goes through the optional put, the same way the two keys are read back in
            // fromJson.
            JsonUtil.putOptional(json, "zoom", thiz.zoom);
            JsonUtil.putOptional(json, "candidate", thiz.candidate);
            return json;
        }
    }
/***********************************************************************/
} // public class ZoomSettingAvailableParams
/***********************************************************************/
