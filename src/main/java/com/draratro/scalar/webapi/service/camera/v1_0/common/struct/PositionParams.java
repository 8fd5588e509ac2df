/*
 * Maps a two-coordinate position between its JSON object form and a holder with public boxed
 * Double fields, through the nested Converter. fromJson reads both keys with the two-argument
 * getDouble form, and toJson writes them with putRequired, so the two methods mirror each other
 * key for key.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class PositionParams {
    public Double xPosition;
    public Double yPosition;
    
    /**
     * Holds no fields, so the single REF instance can be shared by every caller.
     */
    public static class Converter implements JsonConverter<PositionParams> {

        public static final Converter REF = new Converter();

        @Override
        public PositionParams fromJson(JSONObject json) {
            // A null input yields null rather than an empty holder.
            if (json == null) {
                return null;
            }
            PositionParams targetObj = new PositionParams();
            targetObj.xPosition = JsonUtil.getDouble(json, "xPosition");
            targetObj.yPosition = JsonUtil.getDouble(json, "yPosition");
            return targetObj;
        }

        @Override
        public JSONObject toJson(PositionParams sourceObj) {
            // Null in, null out, matching fromJson.
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "xPosition", sourceObj.xPosition);
            JsonUtil.putRequired(json, "yPosition", sourceObj.yPosition);
            return json;
        }
    }
}
