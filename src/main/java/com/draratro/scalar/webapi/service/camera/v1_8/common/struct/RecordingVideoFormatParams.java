/*
 * Carries a frame rate and a scanning format as strings and converts them to and from JSON, with
 * fromJson and toJson using the same two key names so a round trip keeps both values.
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class RecordingVideoFormatParams {
    public String frameRate;
    public String scanningFormat;

    public static class Converter implements JsonConverter<RecordingVideoFormatParams>
    {
        public static final Converter REF = new Converter();

        public RecordingVideoFormatParams fromJson(JSONObject jsonObject) {
            // Null JSON gives a null result, so callers must check before reading fields.
            if (jsonObject == null) {
                return null;
            }
            RecordingVideoFormatParams t = new RecordingVideoFormatParams();
            t.frameRate = JsonUtil.getString(jsonObject, "frameRate");
            t.scanningFormat = JsonUtil.getString(jsonObject, "scanningFormat");
            return t;
        }

        public JSONObject toJson(RecordingVideoFormatParams t) {
            if (t == null) {
                return null;
            }
            JSONObject retJson = new JSONObject();
            // Both keys are written with putRequired, in the same order they are read.
            JsonUtil.putRequired(retJson, "frameRate", t.frameRate);
            JsonUtil.putRequired(retJson, "scanningFormat", t.scanningFormat);
            return retJson;
        }
    }
}
