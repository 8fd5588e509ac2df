/*
 * Collects arrays of continuous errors and triggered errors and converts them to and from a
 * JSONObject. Each array is mapped one element at a time with the element type's Converter.REF,
 * through JsonUtil.fromJsonArray and toJsonArray. The format of each element therefore stays
 * defined in its own class.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

public class AppSpecificEventErrorInfo {
    public AppSpecificEventContinuousError[] continuousError;
    public AppSpecificEventTriggeredError[] triggeredError;

    public static class Converter implements JsonConverter<AppSpecificEventErrorInfo> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public AppSpecificEventErrorInfo fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            AppSpecificEventErrorInfo targetObj = new AppSpecificEventErrorInfo();
            // fromJsonArray returns a List that is copied into a typed array sized to match, so a
            // three-element JSON array becomes an array of length 3. When the List is null, the
            // ternary leaves the field null instead of calling toArray on it.
            List<AppSpecificEventContinuousError> continuousErrorList = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "continuousError", null), AppSpecificEventContinuousError.Converter.REF);
            targetObj.continuousError = (continuousErrorList != null) ? continuousErrorList.toArray(new AppSpecificEventContinuousError[continuousErrorList.size()]) : null;
            List<AppSpecificEventTriggeredError> triggeredErrorList = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "triggeredError", null), AppSpecificEventTriggeredError.Converter.REF);
            targetObj.triggeredError = (triggeredErrorList != null) ? triggeredErrorList.toArray(new AppSpecificEventTriggeredError[triggeredErrorList.size()]) : null;
            return targetObj;
        }

        @Override
        public JSONObject toJson(AppSpecificEventErrorInfo sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // toJsonArray runs each element through its element converter, and the resulting array
            // is then passed to putOptional under the same key that fromJson reads.
            JsonUtil.putOptional(json, "continuousError", JsonUtil.toJsonArray(sourceObj.continuousError, AppSpecificEventContinuousError.Converter.REF));
            JsonUtil.putOptional(json, "triggeredError", JsonUtil.toJsonArray(sourceObj.triggeredError, AppSpecificEventTriggeredError.Converter.REF));
            return json;
        }
    }
}
