/*
 * Carries only the chosen intervalShots value, as a string, and converts it to and from JSON under
 * that key. It is the single-value counterpart of IntervalShotsAvailableParams, which also carries
 * candidates.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class IntervalShotsParams
{
    private static class Member
    {
        static final String INTERVAL_SHOTS = "intervalShots";
    }

    /**
     *  the selected value listed in the each value field
     */
    public String intervalShots;

    public static class Converter implements JsonConverter<IntervalShotsParams>
    {
        public static final Converter REF = new Converter();

        @Override
        public IntervalShotsParams fromJson(JSONObject src)
        {
            if (src == null)
            {
                return null;
            }
            IntervalShotsParams obj = new IntervalShotsParams();

            // The value is kept as a string, so no numeric check is made here.
            obj.intervalShots = JsonUtil.getString(src, Member.INTERVAL_SHOTS);

            return obj;
        }

        @Override
        public JSONObject toJson(IntervalShotsParams src)
        {
            // A null object converts to null, not to an empty JSON object.
            if (src == null)
            {
                return null;
            }
            JSONObject dest = new JSONObject();

            JsonUtil.putRequired(dest, Member.INTERVAL_SHOTS, src.intervalShots);

            return dest;
        }
    }
}
