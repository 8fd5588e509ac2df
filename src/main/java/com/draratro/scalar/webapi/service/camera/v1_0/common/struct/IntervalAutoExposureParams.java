/*
 * Maps a single string setting to and from a JSON object under the key "intervalAutoExposure".
 * Converter.fromJson reads the key and Converter.toJson writes it, and both take the key from
 * Member so the two directions cannot drift apart.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class IntervalAutoExposureParams
{
    private static class Member
    {
        static final String INTERVAL_AUTO_EXPOSURE = "intervalAutoExposure";
    }

    /**
     * Auto Exposure for Interval Shooting
     */
    public String intervalAutoExposure;

    public static class Converter implements JsonConverter<IntervalAutoExposureParams>
    {
        /**
         * Converter has no fields, so this one shared instance can serve every caller.
         */
        public static final Converter REF = new Converter();

        @Override
        public IntervalAutoExposureParams fromJson(JSONObject src)
        {
            // Null in gives null out instead of an empty object, and toJson follows the same rule.
            if (src == null)
            {
                return null;
            }
            IntervalAutoExposureParams obj = new IntervalAutoExposureParams();

            obj.intervalAutoExposure = JsonUtil.getString(src, Member.INTERVAL_AUTO_EXPOSURE);

            return obj;
        }

        @Override
        public JSONObject toJson(IntervalAutoExposureParams src)
        {
            if (src == null)
            {
                return null;
            }
            JSONObject dest = new JSONObject();

            JsonUtil.putRequired(dest, Member.INTERVAL_AUTO_EXPOSURE, src.intervalAutoExposure);

            return dest;
        }
    }
}
