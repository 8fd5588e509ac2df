/*
 * Describes a continuous error with an isContinued flag and title, detail and error strings, and
 * converts it to and from a JSONObject through the nested Converter. AppSpecificEventErrorInfo
 * builds arrays of this type through Converter.REF.
 */
package com.draratro.scalar.webapi.service.system.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class AppSpecificEventContinuousError {
    public boolean isContinued;
    public String title;
    public String detail;
    public String error;

    public static class Converter implements JsonConverter<AppSpecificEventContinuousError> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public AppSpecificEventContinuousError fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            AppSpecificEventContinuousError targetObj = new AppSpecificEventContinuousError();
            // isContinued is primitive, so a missing key and an explicit false both give false.
            targetObj.isContinued = JsonUtil.getBoolean(json, "isContinued", false);
            targetObj.title = JsonUtil.getString(json, "title", null);
            targetObj.detail = JsonUtil.getString(json, "detail", null);
            targetObj.error = JsonUtil.getString(json, "error", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(AppSpecificEventContinuousError sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // The flag is passed to putOptional every time, even when false, because a primitive
            // boolean cannot be null.
            JsonUtil.putOptional(json, "isContinued", sourceObj.isContinued);
            JsonUtil.putOptional(json, "title", sourceObj.title);
            JsonUtil.putOptional(json, "detail", sourceObj.detail);
            JsonUtil.putOptional(json, "error", sourceObj.error);
            return json;
        }
    }
}
