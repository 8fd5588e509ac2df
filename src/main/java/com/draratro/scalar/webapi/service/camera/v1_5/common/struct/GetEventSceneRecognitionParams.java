/*
 * Converts a payload of four string keys between a JSONObject and this holder: motionRecognition,
 * sceneRecognition, steadyRecognition and type. Each field is a String read with a null fallback,
 * so fromJson and toJson map key to field one to one, with no parsing or type conversion. Both
 * directions go through the shared Converter.REF.
 */
package com.draratro.scalar.webapi.service.camera.v1_5.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class GetEventSceneRecognitionParams {
    public String motionRecognition;
    public String sceneRecognition;
    public String steadyRecognition;
    public String type;

    public static class Converter implements JsonConverter<GetEventSceneRecognitionParams> {

        /**
         * The converter holds no state, so this single instance is shared by all callers.
         */
        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public GetEventSceneRecognitionParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            GetEventSceneRecognitionParams targetObj = new GetEventSceneRecognitionParams();
            // Each of the four reads passes null as the fallback, so any key missing from the
            // payload leaves its field null.
            targetObj.motionRecognition = JsonUtil.getString(json, "motionRecognition", null);
            targetObj.sceneRecognition = JsonUtil.getString(json, "sceneRecognition", null);
            targetObj.steadyRecognition = JsonUtil.getString(json, "steadyRecognition", null);
            targetObj.type = JsonUtil.getString(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(GetEventSceneRecognitionParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            // A new JSONObject is built on each call, so changing one result does not affect
            // another.
            JSONObject json = new JSONObject();
            // These key names must match the ones read in fromJson, or a round trip would lose the
            // field.
            JsonUtil.putOptional(json, "motionRecognition", sourceObj.motionRecognition);
            JsonUtil.putOptional(json, "sceneRecognition", sourceObj.sceneRecognition);
            JsonUtil.putOptional(json, "steadyRecognition", sourceObj.steadyRecognition);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
