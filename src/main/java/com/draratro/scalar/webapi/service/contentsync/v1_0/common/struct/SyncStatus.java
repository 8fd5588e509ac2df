/*
 * Reports sync progress as a total and a remaining count plus three strings: a downloadable URL, a
 * content type and a file name. These are mapped to and from a JSONObject through the nested
 * Converter. The two counts are primitive ints that fall back to -1 when their keys are missing,
 * while the strings fall back to null.
 */
package com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class SyncStatus {
    public int totalCnt;
    public int remainingCnt;
    public String downloadableUrl;
    public String contentType;
    public String fileName;

    public static class Converter implements JsonConverter<SyncStatus> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public SyncStatus fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            SyncStatus targetObj = new SyncStatus();
            // Example: {"totalCnt":10,"remainingCnt":3} parses to 10 and 3 with all three strings
            // null, but without remainingCnt it parses to 10 and -1, so check for -1 before
            // subtracting the counts.
            targetObj.totalCnt = JsonUtil.getInt(json, "totalCnt", -1);
            targetObj.remainingCnt = JsonUtil.getInt(json, "remainingCnt", -1);
            targetObj.downloadableUrl = JsonUtil.getString(json, "downloadableUrl", null);
            targetObj.contentType = JsonUtil.getString(json, "contentType", null);
            targetObj.fileName = JsonUtil.getString(json, "fileName", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(SyncStatus sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "totalCnt", sourceObj.totalCnt);
            JsonUtil.putOptional(json, "remainingCnt", sourceObj.remainingCnt);
            JsonUtil.putOptional(json, "downloadableUrl", sourceObj.downloadableUrl);
            JsonUtil.putOptional(json, "contentType", sourceObj.contentType);
            JsonUtil.putOptional(json, "fileName", sourceObj.fileName);
            return json;
        }
    }
}
