/*
 * Pairs the current intervalShots value with the list of candidates it may take, and converts both
 * to and from one JSON object. fromJson reads each key named in Member into a new instance, and
 * toJson writes both back with putRequired. Neither method checks that intervalShots is among the
 * candidates.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class IntervalShotsAvailableParams
{
    private static class Member
    {
        static final String CANDIDATE = "candidate";
        static final String INTERVAL_SHOTS = "intervalShots";
    }

    /**
     *  values available for intervalShots field.
     */
    public String[] candidate;

    /**
     *  the selected value listed in the each value field
     */
    public String intervalShots;

    public static class Converter implements JsonConverter<IntervalShotsAvailableParams>
    {
        public static final Converter REF = new Converter();

        @Override
        public IntervalShotsAvailableParams fromJson(JSONObject src)
        {
            if (src == null)
            {
                return null;
            }
            IntervalShotsAvailableParams obj = new IntervalShotsAvailableParams();

            // Each key is read on its own, so the order of these two reads has no effect on the
            // result.
            obj.candidate = JsonUtil.getStringArray(src, Member.CANDIDATE);
            obj.intervalShots = JsonUtil.getString(src, Member.INTERVAL_SHOTS);

            return obj;
        }

        @Override
        public JSONObject toJson(IntervalShotsAvailableParams src)
        {
            if (src == null)
            {
                return null;
            }
            JSONObject dest = new JSONObject();

            // Key order in a JSON object carries no meaning, so swapping these puts changes
            // nothing in the output.
            JsonUtil.putRequired(dest, Member.CANDIDATE, src.candidate);
            JsonUtil.putRequired(dest, Member.INTERVAL_SHOTS, src.intervalShots);

            return dest;
        }
    }
}
