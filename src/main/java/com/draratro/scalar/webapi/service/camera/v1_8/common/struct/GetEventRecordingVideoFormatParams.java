/*
 * Maps a recording-video-format event payload, a type plus a nested format object, between JSON
 * and plain objects. The nested part is handed to RecordingVideoFormatParams.Converter.REF in both
 * directions, so this converter handles only the outer keys.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventRecordingVideoFormatParams {
    public String type;
    /**
     * Parsed and written by its own converter, so any change to the nested keys belongs in
     * RecordingVideoFormatParams, not here.
     */
    public RecordingVideoFormatParams recordingVideoFormat;

    public static class Converter implements JsonConverter<GetEventRecordingVideoFormatParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventRecordingVideoFormatParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventRecordingVideoFormatParams targetObj = new GetEventRecordingVideoFormatParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            // getObject yields null when the key is missing, and that null is what gets passed
            // into the nested converter's fromJson.
            targetObj.recordingVideoFormat = RecordingVideoFormatParams.Converter.REF.fromJson(JsonUtil.getObject(json, "recordingVideoFormat", null));
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventRecordingVideoFormatParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            // The nested object is turned into JSON before putOptional receives it, which mirrors
            // the order used in fromJson.
            JsonUtil.putOptional(json, "recordingVideoFormat", RecordingVideoFormatParams.Converter.REF.toJson(sourceObj.recordingVideoFormat));
            return json;
        }
    }
}
