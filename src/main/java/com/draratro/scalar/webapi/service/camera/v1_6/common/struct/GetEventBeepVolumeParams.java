/*
 * Holds a beepVolume setting, its candidate values and a type string, and converts them to and
 * from a JSONObject under keys named after the fields.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * GetEventBeepVolumeParams struct
 */
@SuppressWarnings("all")
public class GetEventBeepVolumeParams {

    public String type;

    /**
     * beepVolume is kept as text, not as a number, so any string the JSON carries is stored as it
     * is.
     */
    public String beepVolume;

    /**
     * candidate is a String array, so an element can be null, unlike the int array used for
     * autoPowerOff candidates.
     */
    public String[] candidate;

    /**
     * JSON converter for GetEventBeepVolumeParams class
     */
    public static class Converter implements JsonConverter<GetEventBeepVolumeParams> {

        public static final Converter REF = new Converter();

        @Override
        public GetEventBeepVolumeParams fromJson(JSONObject json) {

            if (json == null) {
                return null;
            }

            GetEventBeepVolumeParams out = new GetEventBeepVolumeParams();

            out.type = JsonUtil.getString(json, "type");

            out.beepVolume = JsonUtil.getString(json, "beepVolume");

            // candidate is read with getStringArray to match its String[] type. getString would
            // read only a single value.
            out.candidate = JsonUtil.getStringArray(json, "candidate");

            return out;
        }

        @Override
        public JSONObject toJson(GetEventBeepVolumeParams object) {

            if (object == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            JsonUtil.putRequired(json, "type", object.type);

            JsonUtil.putRequired(json, "beepVolume", object.beepVolume);

            JsonUtil.putRequired(json, "candidate", object.candidate);

            return json;
        }
    }
}
