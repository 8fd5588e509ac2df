/*
 * Holds a type string and a bulbCapturingTime Integer, and converts them to and from a JSONObject.
 * Unlike the sibling structs, it has no candidate array.
 */
package com.draratro.scalar.webapi.service.camera.v1_6.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

/**
 * GetEventBulbCapturingTimeParams struct
 */
@SuppressWarnings("all")
public class GetEventBulbCapturingTimeParams {

    public String type;

    /**
     * bulbCapturingTime is a boxed Integer, so it can be null when nothing has been assigned,
     * rather than defaulting to 0.
     */
    public Integer bulbCapturingTime;

    /**
     * JSON converter for GetEventBulbCapturingTimeParams class
     */
    public static class Converter implements JsonConverter<GetEventBulbCapturingTimeParams> {

        public static final Converter REF = new Converter();

        @Override
        public GetEventBulbCapturingTimeParams fromJson(JSONObject json) {

            if (json == null) {
                return null;
            }

            GetEventBulbCapturingTimeParams out = new GetEventBulbCapturingTimeParams();

            out.type = JsonUtil.getString(json, "type");

            // bulbCapturingTime is read with getInt under its own field name. That key is the same
            // one toJson writes, so the value round-trips between the two methods.
            out.bulbCapturingTime = JsonUtil.getInt(json, "bulbCapturingTime");

            return out;
        }

        @Override
        public JSONObject toJson(GetEventBulbCapturingTimeParams object) {

            // A null struct converts to null JSON, not to an empty object, which mirrors the null
            // check at the start of fromJson.
            if (object == null) {
                return null;
            }

            JSONObject json = new JSONObject();

            JsonUtil.putRequired(json, "type", object.type);

            JsonUtil.putRequired(json, "bulbCapturingTime", object.bulbCapturingTime);

            return json;
        }
    }
}
