/*
 * Maps four int values and a type string between a JSON object and fields, using the keys
 * zoomPosition, zoomNumberBox, zoomIndexCurrentBox and zoomPositionCurrentBox. fromJson reads each
 * int with a fallback of -1, and toJson writes every field back.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventZoomInformationParams {
    public int zoomPosition;
    public String type;
    public int zoomNumberBox;
    public int zoomIndexCurrentBox;
    public int zoomPositionCurrentBox;

    public static class Converter implements JsonConverter<GetEventZoomInformationParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventZoomInformationParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventZoomInformationParams targetObj = new GetEventZoomInformationParams();
            // Each int field is primitive, so an absent key becomes -1. For example,
            // {"zoomPosition": 40} gives zoomPosition 40 and -1 in the other three ints.
            targetObj.zoomPosition = JsonUtil.getInt(json, "zoomPosition", -1);
            // type is the only string field, and the only field that can stay null.
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.zoomNumberBox = JsonUtil.getInt(json, "zoomNumberBox", -1);
            targetObj.zoomIndexCurrentBox = JsonUtil.getInt(json, "zoomIndexCurrentBox", -1);
            targetObj.zoomPositionCurrentBox = JsonUtil.getInt(json, "zoomPositionCurrentBox", -1);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventZoomInformationParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // Primitive ints have no null state, so a -1 left by a missing key in fromJson reaches
            // putOptional as an ordinary number.
            JsonUtil.putOptional(json, "zoomPosition", sourceObj.zoomPosition);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "zoomNumberBox", sourceObj.zoomNumberBox);
            JsonUtil.putOptional(json, "zoomIndexCurrentBox", sourceObj.zoomIndexCurrentBox);
            JsonUtil.putOptional(json, "zoomPositionCurrentBox", sourceObj.zoomPositionCurrentBox);
            return json;
        }
    }
}
