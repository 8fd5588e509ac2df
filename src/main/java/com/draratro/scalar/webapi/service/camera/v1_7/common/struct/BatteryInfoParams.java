/*
 * Converts a JSON object with four strings and two ints to and from public fields of one holder.
 * fromJson uses null as the fallback for the strings and -1 for levelNumer and levelDenom. toJson
 * writes all six fields into a new JSONObject under matching keys. Because the two number fields
 * are primitive ints, a holder made with new has 0 in both, while fromJson on an empty object
 * gives -1 in both, so the two cases can be told apart.
 */
package com.draratro.scalar.webapi.service.camera.v1_7.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class BatteryInfoParams {
    public String batteryID;
    public String status;
    public String additionalStatus;
    /**
     * Primitive, so never null, and toJson always passes a number for it.
     */
    public int levelNumer;
    public int levelDenom;
    public String description;

    public static class Converter implements JsonConverter<BatteryInfoParams> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public BatteryInfoParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            BatteryInfoParams targetObj = new BatteryInfoParams();
            targetObj.batteryID = JsonUtil.getString(json, "batteryID", null);
            targetObj.status = JsonUtil.getString(json, "status", null);
            targetObj.additionalStatus = JsonUtil.getString(json, "additionalStatus", null);
            // Example: the object with levelNumer 2 and no levelDenom gives levelNumer 2 and
            // levelDenom -1; no code here checks for this before the two values are used together.
            targetObj.levelNumer = JsonUtil.getInt(json, "levelNumer", -1);
            // A JSON value of -1 and a missing key give the same field value.
            targetObj.levelDenom = JsonUtil.getInt(json, "levelDenom", -1);
            targetObj.description = JsonUtil.getString(json, "description", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(BatteryInfoParams sourceObj) {
            // A null source returns null rather than an empty JSONObject.
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "batteryID", sourceObj.batteryID);
            JsonUtil.putOptional(json, "status", sourceObj.status);
            JsonUtil.putOptional(json, "additionalStatus", sourceObj.additionalStatus);
            JsonUtil.putOptional(json, "levelNumer", sourceObj.levelNumer);
            JsonUtil.putOptional(json, "levelDenom", sourceObj.levelDenom);
            JsonUtil.putOptional(json, "description", sourceObj.description);
            return json;
        }
    }
}
