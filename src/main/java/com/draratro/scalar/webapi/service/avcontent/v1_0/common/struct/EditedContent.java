/*
 * Describes one content item as nine string fields, a nested EditedContentInfo and a string array,
 * and converts it to and from a JSONObject. The Converter passes the content key to
 * EditedContentInfo's own Converter, which in turn decodes each original entry, so one call walks
 * the whole nested tree in either direction. Each absent key decodes to null.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class EditedContent {
    public String uri;
    public String title;
    public String folderNo;
    public String fileNo;
    public String contentKind;
    public String createdTime;
    /**
     * The three is-prefixed fields are strings, not Booleans, and are copied as text without being
     * parsed into true or false.
     */
    public String isBrowsable;
    public String isProtected;
    public String isPlayable;
    public EditedContentInfo content;
    public String[] remotePlayType;

    public static class Converter implements JsonConverter<EditedContent> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public EditedContent fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            EditedContent targetObj = new EditedContent();
            targetObj.uri = JsonUtil.getString(json, "uri", null);
            targetObj.title = JsonUtil.getString(json, "title", null);
            targetObj.folderNo = JsonUtil.getString(json, "folderNo", null);
            targetObj.fileNo = JsonUtil.getString(json, "fileNo", null);
            targetObj.contentKind = JsonUtil.getString(json, "contentKind", null);
            targetObj.createdTime = JsonUtil.getString(json, "createdTime", null);
            targetObj.isBrowsable = JsonUtil.getString(json, "isBrowsable", null);
            targetObj.isProtected = JsonUtil.getString(json, "isProtected", null);
            targetObj.isPlayable = JsonUtil.getString(json, "isPlayable", null);
            // getObject gives null for an absent content key, and the nested fromJson turns that
            // null into a null content field instead of throwing.
            targetObj.content = EditedContentInfo.Converter.REF.fromJson(JsonUtil.getObject(json, "content", null));
            // remotePlayType is read as a plain string array and stays null when the key is
            // absent.
            targetObj.remotePlayType = JsonUtil.getStringArray(json, "remotePlayType", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(EditedContent sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "uri", sourceObj.uri);
            JsonUtil.putOptional(json, "title", sourceObj.title);
            JsonUtil.putOptional(json, "folderNo", sourceObj.folderNo);
            JsonUtil.putOptional(json, "fileNo", sourceObj.fileNo);
            JsonUtil.putOptional(json, "contentKind", sourceObj.contentKind);
            JsonUtil.putOptional(json, "createdTime", sourceObj.createdTime);
            JsonUtil.putOptional(json, "isBrowsable", sourceObj.isBrowsable);
            JsonUtil.putOptional(json, "isProtected", sourceObj.isProtected);
            JsonUtil.putOptional(json, "isPlayable", sourceObj.isPlayable);
            // The nested converter returns null for a null content field, so putOptional then
            // receives null for the content key.
            JsonUtil.putOptional(json, "content", EditedContentInfo.Converter.REF.toJson(sourceObj.content));
            JsonUtil.putOptional(json, "remotePlayType", sourceObj.remotePlayType);
            return json;
        }
    }
}
