/*
 * Carries a type string and a liveview on/off flag between this object and a JSONObject. The
 * nested Converter uses keys equal to the field names in both directions and maps null to null.
 */
package com.draratro.scalar.webapi.service.camera.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventLiveviewStatusParams {
    public String type;
    /**
     * Primitive, so fromJson sets false both when the key is missing and when it holds false.
     */
    public boolean liveviewStatus;

    public static class Converter implements JsonConverter<GetEventLiveviewStatusParams> {

        /**
         * Converter is stateless, so this one instance serves every call.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventLiveviewStatusParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventLiveviewStatusParams targetObj = new GetEventLiveviewStatusParams();
            targetObj.type = JsonUtil.getString(json, "type", null);
            targetObj.liveviewStatus = JsonUtil.getBoolean(json, "liveviewStatus", false);
            return targetObj;
        }

        /**
         * The flag is always passed to putOptional, even when false.
         */
        @Override
        public JSONObject toJson(GetEventLiveviewStatusParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "type", sourceObj.type);
            JsonUtil.putOptional(json, "liveviewStatus", sourceObj.liveviewStatus);
            return json;
        }
    }
}
