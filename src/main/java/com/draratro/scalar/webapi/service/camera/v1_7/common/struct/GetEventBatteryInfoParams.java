/*
 * Wraps a type string and an array of battery entries, converting them to and from a JSONObject.
 * The outer Converter handles the plain key and hands each array element to
 * BatteryInfoParams.Converter.REF, so nested parsing and writing follow that class's rules.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class GetEventBatteryInfoParams {
    public String type;
    public BatteryInfoParams[] batteryInfo;

    public static class Converter implements JsonConverter<GetEventBatteryInfoParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventBatteryInfoParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventBatteryInfoParams targetObj = new GetEventBatteryInfoParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            // Each JSON array element is parsed by BatteryInfoParams.Converter.REF into one list
            // item.
            List<BatteryInfoParams> batteryInfoList = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "batteryInfo", null), BatteryInfoParams.Converter.REF);
            // Copies the list into an array of exactly its size, so two JSON objects give a
            // two-element array; a null list leaves the field null instead of an empty array.
            targetObj.batteryInfo = (batteryInfoList != null) ? batteryInfoList.toArray(new BatteryInfoParams[batteryInfoList.size()]) : null;
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventBatteryInfoParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            // The array is converted through the same element converter used on the read side
            // before being stored under batteryInfo.
            JsonUtil.putOptional(json, "batteryInfo", JsonUtil.toJsonArray(sourceObj.batteryInfo, BatteryInfoParams.Converter.REF));
            return json;
        }
    }
}
