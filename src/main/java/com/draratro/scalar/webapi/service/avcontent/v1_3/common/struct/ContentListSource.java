/*
 * Carries the parameters uri, stIdx, cnt, target, view, sort and type and converts them to and
 * from JSON via Converter.REF. fromJson and toJson handle the seven keys in the same order, each
 * key on its own.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class ContentListSource {
    public String uri;
    public int stIdx;
    public int cnt;
    public String target;
    public String view;
    public String sort;
    public String[] type;

    public static class Converter implements JsonConverter<ContentListSource> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public ContentListSource fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            ContentListSource targetObj = new ContentListSource();
            targetObj.uri = JsonUtil.getString(json, "uri", null);
            // stIdx and cnt both fall back to -1. For example, {"uri":"x"} yields stIdx -1 and cnt
            // -1 with every other field null.
            targetObj.stIdx = JsonUtil.getInt(json, "stIdx", -1);
            targetObj.cnt = JsonUtil.getInt(json, "cnt", -1);
            targetObj.target = JsonUtil.getString(json, "target", null);
            targetObj.view = JsonUtil.getString(json, "view", null);
            targetObj.sort = JsonUtil.getString(json, "sort", null);
            targetObj.type = JsonUtil.getStringArray(json, "type", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(ContentListSource sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "uri", sourceObj.uri);
            // The ints are handed over even when they hold the -1 fallback, so a source read
            // without stIdx and cnt passes -1 for both to putOptional.
            JsonUtil.putOptional(json, "stIdx", sourceObj.stIdx);
            JsonUtil.putOptional(json, "cnt", sourceObj.cnt);
            JsonUtil.putOptional(json, "target", sourceObj.target);
            JsonUtil.putOptional(json, "view", sourceObj.view);
            JsonUtil.putOptional(json, "sort", sourceObj.sort);
            JsonUtil.putOptional(json, "type", sourceObj.type);
            return json;
        }
    }
}
