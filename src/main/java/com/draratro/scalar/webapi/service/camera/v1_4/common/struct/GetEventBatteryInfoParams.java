/*
 * Converts the battery event entry, whose "batteryInfo" key is an array of objects, and hands each
 * element to BatteryInfoParams.Converter.REF. fromJson reads the array into a List and copies it
 * into a typed array. toJson goes the other way through JsonUtil.toJsonArray with the same element
 * converter.
 */
package com.draratro.scalar.webapi.service.camera.v1_4.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class GetEventBatteryInfoParams {

    public static class Converter implements JsonConverter<GetEventBatteryInfoParams> {

        public static final Converter REF = new Converter();

        public GetEventBatteryInfoParams fromJson(JSONObject obj) {
            if (obj == null) {
                return null;
            }
            GetEventBatteryInfoParams struct = new GetEventBatteryInfoParams();
            struct.type = JsonUtil.getString(obj, "type", null);
            // If the list comes back null, the field stays null. Otherwise the list is copied into
            // an array presized to its length, so a two-element JSON array gives
            // batteryInfo.length == 2.
            List<BatteryInfoParams> batteryInfoList = JsonUtil.fromJsonArray(JsonUtil
                    .getArray(obj, "batteryInfo", null), BatteryInfoParams.Converter.REF);
            struct.batteryInfo = (batteryInfoList != null) ? batteryInfoList
                    .toArray(new BatteryInfoParams[batteryInfoList.size()]) : null;
            return struct;
        }

        public JSONObject toJson(GetEventBatteryInfoParams struct) {
            if (struct == null) {
                return null;
            }
            JSONObject obj = new JSONObject();
            JsonUtil.putOptional(obj, "type", struct.type);
            JsonUtil.putOptional(obj, "batteryInfo", JsonUtil.toJsonArray(struct.batteryInfo,
                    BatteryInfoParams.Converter.REF));
            return obj;
        }
    }

    public String type;

    public BatteryInfoParams[] batteryInfo;
}
