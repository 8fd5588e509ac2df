/*
 * Converts a current-time record between a JSON object and a Java object, using the same three
 * keys both ways: a date-time string plus time zone and DST offsets in minutes.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class CurrentTime {
    public String dateTime;
    public int timeZoneOffsetMinute;
    public int dstOffsetMinute;

    public static class Converter implements JsonConverter<CurrentTime> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public CurrentTime fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            CurrentTime targetObj = new CurrentTime();
            targetObj.dateTime = JsonUtil.getString(json, "dateTime", null);
            // The offsets are primitive ints with a -1 fallback, so a missing key reads as -1, the
            // same value an explicit offset of minus one minute would give. The two cases cannot
            // be told apart after parsing.
            targetObj.timeZoneOffsetMinute = JsonUtil.getInt(json, "timeZoneOffsetMinute", -1);
            targetObj.dstOffsetMinute = JsonUtil.getInt(json, "dstOffsetMinute", -1);
            return targetObj;
        }

        @Override
        public JSONObject toJson(CurrentTime sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "dateTime", sourceObj.dateTime);
            JsonUtil.putOptional(json, "timeZoneOffsetMinute", sourceObj.timeZoneOffsetMinute);
            JsonUtil.putOptional(json, "dstOffsetMinute", sourceObj.dstOffsetMinute);
            return json;
        }
    }
}
