/*
 * Converts the single scene string between JSON and its holder class. fromJson reads "scene" with
 * null as the fallback argument, and toJson writes it back through putOptional; a null input on
 * either side returns null before any object is created.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class SceneSelectionParams {
    public String   scene;
    
    /**
     * Keeps no state, so the static REF instance is reused.
     */
    public static class Converter implements JsonConverter<SceneSelectionParams> {

        public static final Converter REF = new Converter();

        @Override
        public SceneSelectionParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            SceneSelectionParams targetObj = new SceneSelectionParams();
            targetObj.scene = JsonUtil.getString(json, "scene", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(SceneSelectionParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "scene", sourceObj.scene);
            return json;
        }
    }
}
