/*
 * Maps a string array under "candidate" and a string under "viewAngleMode" to and from one JSON
 * object, through the nested Converter and its REF instance. Unlike the null-fallback converters
 * beside it, this one reads with the getter forms that take no fallback and writes with
 * putRequired. A null object or null JSON still converts to null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/***********************************************************************/
public class ViewAngleModeAvailableParams {
/***********************************************************************/

    // ======================================================
    // Fields
    // ======================================================
    public String[] candidate;
    /**
     * Read and written separately from the candidate array, under its own key.
     */
    public String viewAngleMode;

    // ======================================================
    // Converter
    // ======================================================
    public static class Converter implements JsonConverter<ViewAngleModeAvailableParams> {
        /**
         * No per-call state is kept, so this one shared instance serves all callers.
         */
        public static final Converter REF = new Converter();

        @Override
        public ViewAngleModeAvailableParams fromJson(JSONObject json) {
            // The null check happens before any getter runs, so null JSON returns null instead of
            // going through the no-fallback reads below.
            if (json == null) {
                return null;
            }
            ViewAngleModeAvailableParams thiz = new ViewAngleModeAvailableParams();
            // These getters take no fallback argument, so what happens when a key is missing is
            // decided inside JsonUtil, not here.
            thiz.candidate = JsonUtil.getStringArray(json, "candidate");
            thiz.viewAngleMode = JsonUtil.getString(json, "viewAngleMode");
            return thiz;
        }

        @Override
        public JSONObject toJson(ViewAngleModeAvailableParams thiz) {
            if (thiz == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // putRequired is the write-side counterpart of the no-fallback reads in fromJson.
            JsonUtil.putRequired(json, "candidate", thiz.candidate);
            JsonUtil.putRequired(json, "viewAngleMode", thiz.viewAngleMode);
            return json;
        }
    }
/***********************************************************************/
} // public class ViewAngleModeAvailableParams
/***********************************************************************/
