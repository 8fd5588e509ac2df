/*
 * Converts a single boxed Boolean flag to and from JSON under the key "frameInfo". It is the only
 * type here whose read passes a non-null fallback, false, while its write goes through putOptional
 * like the interval-time types.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class LiveviewFrameInfoParams
{
    private static class Member
    {
        static final String FRAME_INFO = "frameInfo";
    }

    /**
     * set "true" when you need frame information with liveview image. <br>
     * "false" is the default value.
     */
    public Boolean frameInfo;

    public static class Converter implements JsonConverter<LiveviewFrameInfoParams>
    {
        public static final Converter REF = new Converter();

        @Override
        public LiveviewFrameInfoParams fromJson(JSONObject src)
        {
            if (src == null)
            {
                return null;
            }
            LiveviewFrameInfoParams obj = new LiveviewFrameInfoParams();

            // false is passed as the fallback to getBoolean. The field itself is a Boolean, so
            // code that sets it directly can still leave it null.
            obj.frameInfo = JsonUtil.getBoolean(src, Member.FRAME_INFO, false);

            return obj;
        }

        @Override
        public JSONObject toJson(LiveviewFrameInfoParams src)
        {
            if (src == null)
            {
                return null;
            }
            JSONObject dest = new JSONObject();

            JsonUtil.putOptional(dest, Member.FRAME_INFO, src.frameInfo);

            return dest;
        }
    }
}
