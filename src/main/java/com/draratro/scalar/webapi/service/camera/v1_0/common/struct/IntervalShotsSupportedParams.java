/*
 * Converts the list of values that intervalShots accepts to and from a JSON object under the key
 * "candidate". Its shape matches IntervalShotsAvailableParams without the current value.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class IntervalShotsSupportedParams
{
    private static class Member
    {
        static final String CANDIDATE = "candidate";
    }

    /**
     * values that the intervalShots field can accept.
     */
    public String[] candidate;

    public static class Converter implements JsonConverter<IntervalShotsSupportedParams>
    {
        /**
         * The converter holds no state, so callers share this instance instead of creating their
         * own.
         */
        public static final Converter REF = new Converter();

        @Override
        public IntervalShotsSupportedParams fromJson(JSONObject src)
        {
            if (src == null)
            {
                // Null input short-circuits before any object is built.
                return null;
            }
            IntervalShotsSupportedParams obj = new IntervalShotsSupportedParams();

            obj.candidate = JsonUtil.getStringArray(src, Member.CANDIDATE);

            return obj;
        }

        @Override
        public JSONObject toJson(IntervalShotsSupportedParams src)
        {
            if (src == null)
            {
                return null;
            }
            JSONObject dest = new JSONObject();

            // Written with putRequired, which matches the two-argument read in fromJson.
            JsonUtil.putRequired(dest, Member.CANDIDATE, src.candidate);

            return dest;
        }
    }
}
