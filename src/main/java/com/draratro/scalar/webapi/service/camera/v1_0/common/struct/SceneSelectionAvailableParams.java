/*
 * Converts a current scene value plus a string array of candidates to and from JSON through the
 * nested Converter. Both directions handle each key alike: fromJson passes null as the fallback
 * argument to getString and getStringArray, and toJson writes the same two keys with putOptional.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class SceneSelectionAvailableParams {
    public String   scene;
    public String[] candidate;
    
    /**
     * Stateless, so REF serves as the shared instance.
     */
    public static class Converter implements JsonConverter<SceneSelectionAvailableParams> {

        public static final Converter REF = new Converter();

        @Override
        public SceneSelectionAvailableParams fromJson(JSONObject json) {
            // Null JSON gives a null result, not an object with null fields.
            if (json == null) {
                return null;
            }
            SceneSelectionAvailableParams targetObj = new SceneSelectionAvailableParams();
            targetObj.scene = JsonUtil.getString(json, "scene", null);
            targetObj.candidate = JsonUtil.getStringArray(json, "candidate", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(SceneSelectionAvailableParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "scene", sourceObj.scene);
            JsonUtil.putOptional(json, "candidate", sourceObj.candidate);
            return json;
        }
    }
}
