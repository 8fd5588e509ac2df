/*
 * Carries a beep volume event payload of a type string, the current volume as a string and the
 * string candidates, read from and written to JSON by the nested Converter under matching keys.
 * The Converter holds no fields, so its shared REF instance can be reused for every conversion.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventBeepVolumeParams {
    public String type;
    /**
     * The volume is kept as a string, not a number, and is not checked against candidate, so any
     * value read is kept as is.
     */
    public String beepVolume;
    public String[] candidate;

    public static class Converter implements JsonConverter<GetEventBeepVolumeParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventBeepVolumeParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventBeepVolumeParams bean = new GetEventBeepVolumeParams();
            bean.type = JsonUtil.getString(json, "type");
            bean.beepVolume = JsonUtil.getString(json, "beepVolume");
            bean.candidate = JsonUtil.getStringArray(json, "candidate");
            return bean;
        }

        @Override
        public JSONObject toJson(GetEventBeepVolumeParams bean) {
            if (bean == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "type", bean.type);
            JsonUtil.putRequired(json, "beepVolume", bean.beepVolume);
            JsonUtil.putRequired(json, "candidate", bean.candidate);
            return json;
        }
    }
}
