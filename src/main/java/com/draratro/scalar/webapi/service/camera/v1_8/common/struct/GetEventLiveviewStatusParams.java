/*
 * Holds the liveview status from an event entry as a type string and a Boolean, and converts them
 * to and from JSON under "type" and "liveviewStatus".
 */
package com.draratro.scalar.webapi.service.camera.v1_8.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventLiveviewStatusParams {
    /**
     * "liveviewStatus"
     */
    public String type;

    /**
     * True: LiveView transfer status
     * False: Contents transfer status
     */
    public Boolean liveviewStatus;

    public static class Converter implements JsonConverter<GetEventLiveviewStatusParams> {
        public static final Converter REF = new Converter();

        @Override
        public GetEventLiveviewStatusParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventLiveviewStatusParams obj = new GetEventLiveviewStatusParams();
            obj.type = JsonUtil.getString(json, "type");
            // liveviewStatus is a boxed Boolean, so it has three states: true, false and null, and
            // code that unboxes it in an if test throws NullPointerException on null. For
            // {"type":"liveviewStatus","liveviewStatus":true} the field becomes true.
            obj.liveviewStatus = JsonUtil.getBoolean(json, "liveviewStatus");
            return obj;
        }

        @Override
        public JSONObject toJson(GetEventLiveviewStatusParams obj) {
            if (obj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putRequired(json, "type", obj.type);
            // The Boolean goes to putRequired as it is, including when it is null.
            JsonUtil.putRequired(json, "liveviewStatus", obj.liveviewStatus);
            return json;
        }
    }
}
