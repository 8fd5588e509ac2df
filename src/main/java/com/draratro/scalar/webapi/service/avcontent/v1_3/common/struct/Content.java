/*
 * Holds one entry of a content listing in 43 public fields and converts it to and from JSON
 * through Converter.REF. fromJson reads each key into its field, handing the nested content object
 * to ContentInfo.Converter and the original array to Original.Converter. toJson walks the same
 * keys in the same order with the same nested converters. Missing keys fall back to null for
 * strings, arrays and nested objects, -1 for numbers and false for the one boolean, so a missing
 * key cannot be told apart from those values.
 */
package com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import java.util.List;

import org.json.JSONObject;

/**
 * Yes/no properties such as isBrowsable, isProtected, isAlreadyPlayed and isPlayable are kept as
 * strings and copied as text, and only userContentFlag is a boolean. Code that tests the others
 * must compare strings.
 */
public class Content {
    /**
     * When the content key is missing, getObject's null fallback reaches ContentInfo's fromJson,
     * which returns null, so this field stays null.
     */
    public ContentInfo content;
    public String[] remotePlayType;
    public String uri;
    public String title;
    public String folderNo;
    public String fileNo;
    public String contentKind;
    public String createdTime;
    public String isBrowsable;
    public String isProtected;
    public int index;
    public String dispNum;
    public String originalDispNum;
    public String tripletStr;
    public int programNum;
    public String programMediaType;
    public int directRemoteNum;
    public String epgVisibility;
    public String channelSurfingVisibility;
    public String visibility;
    public String startDateTime;
    public String channelName;
    public int fileSizeByte;
    public String isAlreadyPlayed;
    public String productID;
    public String contentType;
    public String storageUri;
    public String videoCodec;
    public int chapterCount;
    /**
     * The duration is read twice: as seconds in a double and as milliseconds in an int. The two
     * are filled separately and nothing checks that they agree, as 90.5 and 90500 would.
     */
    public double durationSec;
    public int durationMsec;
    public String[] audioCodec;
    public String[] audioFrequency;
    public String[] audioChannel;
    public String[] subtitleLanguage;
    public String[] subtitleTitle;
    public String[] parentalRating;
    public String[] parentalSystem;
    public String[] parentalCountry;
    public int sizeMB;
    public boolean userContentFlag;
    public String isPlayable;
    /**
     * Uses the same Original type as ContentInfo.original but is read from the top-level original
     * key, so an item can carry both lists independently.
     */
    public Original[] original;

    /**
     * The converter has no fields, so the single REF instance can serve every call.
     */
    public static class Converter implements JsonConverter<Content> {

        public static final Converter REF = new Converter();

        /**
         * Returns null for a null object. A missing key leaves its fallback value.
         */
        @Override
        public Content fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            // Every key is read with its own fallback, so a partial JSON object still yields a
            // fully built Content. No key is required.
            Content targetObj = new Content();
            targetObj.content = ContentInfo.Converter.REF.fromJson(JsonUtil.getObject(json, "content", null));
            targetObj.remotePlayType = JsonUtil.getStringArray(json, "remotePlayType", null);
            targetObj.uri = JsonUtil.getString(json, "uri", null);
            targetObj.title = JsonUtil.getString(json, "title", null);
            targetObj.folderNo = JsonUtil.getString(json, "folderNo", null);
            targetObj.fileNo = JsonUtil.getString(json, "fileNo", null);
            targetObj.contentKind = JsonUtil.getString(json, "contentKind", null);
            targetObj.createdTime = JsonUtil.getString(json, "createdTime", null);
            targetObj.isBrowsable = JsonUtil.getString(json, "isBrowsable", null);
            targetObj.isProtected = JsonUtil.getString(json, "isProtected", null);
            // Integer keys fall back to -1. For example, a reply without index leaves index at -1,
            // which a caller cannot tell from a sent -1.
            targetObj.index = JsonUtil.getInt(json, "index", -1);
            targetObj.dispNum = JsonUtil.getString(json, "dispNum", null);
            targetObj.originalDispNum = JsonUtil.getString(json, "originalDispNum", null);
            targetObj.tripletStr = JsonUtil.getString(json, "tripletStr", null);
            targetObj.programNum = JsonUtil.getInt(json, "programNum", -1);
            targetObj.programMediaType = JsonUtil.getString(json, "programMediaType", null);
            targetObj.directRemoteNum = JsonUtil.getInt(json, "directRemoteNum", -1);
            targetObj.epgVisibility = JsonUtil.getString(json, "epgVisibility", null);
            targetObj.channelSurfingVisibility = JsonUtil.getString(json, "channelSurfingVisibility", null);
            targetObj.visibility = JsonUtil.getString(json, "visibility", null);
            targetObj.startDateTime = JsonUtil.getString(json, "startDateTime", null);
            targetObj.channelName = JsonUtil.getString(json, "channelName", null);
            // Read as an int, so the value range of fileSizeByte tops out at 2147483647.
            targetObj.fileSizeByte = JsonUtil.getInt(json, "fileSizeByte", -1);
            targetObj.isAlreadyPlayed = JsonUtil.getString(json, "isAlreadyPlayed", null);
            targetObj.productID = JsonUtil.getString(json, "productID", null);
            targetObj.contentType = JsonUtil.getString(json, "contentType", null);
            targetObj.storageUri = JsonUtil.getString(json, "storageUri", null);
            targetObj.videoCodec = JsonUtil.getString(json, "videoCodec", null);
            targetObj.chapterCount = JsonUtil.getInt(json, "chapterCount", -1);
            // durationSec is the one double key and falls back to -1.0 rather than -1.
            targetObj.durationSec = JsonUtil.getDouble(json, "durationSec", -1.0D);
            targetObj.durationMsec = JsonUtil.getInt(json, "durationMsec", -1);
            targetObj.audioCodec = JsonUtil.getStringArray(json, "audioCodec", null);
            targetObj.audioFrequency = JsonUtil.getStringArray(json, "audioFrequency", null);
            targetObj.audioChannel = JsonUtil.getStringArray(json, "audioChannel", null);
            targetObj.subtitleLanguage = JsonUtil.getStringArray(json, "subtitleLanguage", null);
            targetObj.subtitleTitle = JsonUtil.getStringArray(json, "subtitleTitle", null);
            targetObj.parentalRating = JsonUtil.getStringArray(json, "parentalRating", null);
            targetObj.parentalSystem = JsonUtil.getStringArray(json, "parentalSystem", null);
            targetObj.parentalCountry = JsonUtil.getStringArray(json, "parentalCountry", null);
            targetObj.sizeMB = JsonUtil.getInt(json, "sizeMB", -1);
            // The only boolean read: a missing userContentFlag reads as false.
            targetObj.userContentFlag = JsonUtil.getBoolean(json, "userContentFlag", false);
            targetObj.isPlayable = JsonUtil.getString(json, "isPlayable", null);
            // The array is first parsed into a List by fromJsonArray with Original.Converter, then
            // copied into an Original[] sized to the list. A null list leaves original null rather
            // than an empty array.
            List<Original> originalList = JsonUtil.fromJsonArray(JsonUtil.getArray(json, "original", null), Original.Converter.REF);
            targetObj.original = (originalList != null) ? originalList.toArray(new Original[originalList.size()]) : null;
            return targetObj;
        }

        @Override
        public JSONObject toJson(Content sourceObj) {
            // toJson mirrors fromJson key for key, so a key renamed on one side must be renamed on
            // the other, or the two directions stop matching.
            if (sourceObj == null) {
                return null;
            }
            JSONObject json = new JSONObject();
            // The nested object is converted first. ContentInfo's toJson returns null when content
            // is null, and that null is what putOptional receives.
            JsonUtil.putOptional(json, "content", ContentInfo.Converter.REF.toJson(sourceObj.content));
            JsonUtil.putOptional(json, "remotePlayType", sourceObj.remotePlayType);
            JsonUtil.putOptional(json, "uri", sourceObj.uri);
            JsonUtil.putOptional(json, "title", sourceObj.title);
            JsonUtil.putOptional(json, "folderNo", sourceObj.folderNo);
            JsonUtil.putOptional(json, "fileNo", sourceObj.fileNo);
            JsonUtil.putOptional(json, "contentKind", sourceObj.contentKind);
            JsonUtil.putOptional(json, "createdTime", sourceObj.createdTime);
            JsonUtil.putOptional(json, "isBrowsable", sourceObj.isBrowsable);
            JsonUtil.putOptional(json, "isProtected", sourceObj.isProtected);
            // Primitive ints and the double are passed as they are, so the -1 values that fromJson
            // put in for missing keys reach putOptional like real ones.
            JsonUtil.putOptional(json, "index", sourceObj.index);
            JsonUtil.putOptional(json, "dispNum", sourceObj.dispNum);
            JsonUtil.putOptional(json, "originalDispNum", sourceObj.originalDispNum);
            JsonUtil.putOptional(json, "tripletStr", sourceObj.tripletStr);
            JsonUtil.putOptional(json, "programNum", sourceObj.programNum);
            JsonUtil.putOptional(json, "programMediaType", sourceObj.programMediaType);
            JsonUtil.putOptional(json, "directRemoteNum", sourceObj.directRemoteNum);
            JsonUtil.putOptional(json, "epgVisibility", sourceObj.epgVisibility);
            JsonUtil.putOptional(json, "channelSurfingVisibility", sourceObj.channelSurfingVisibility);
            JsonUtil.putOptional(json, "visibility", sourceObj.visibility);
            JsonUtil.putOptional(json, "startDateTime", sourceObj.startDateTime);
            JsonUtil.putOptional(json, "channelName", sourceObj.channelName);
            JsonUtil.putOptional(json, "fileSizeByte", sourceObj.fileSizeByte);
            JsonUtil.putOptional(json, "isAlreadyPlayed", sourceObj.isAlreadyPlayed);
            JsonUtil.putOptional(json, "productID", sourceObj.productID);
            JsonUtil.putOptional(json, "contentType", sourceObj.contentType);
            JsonUtil.putOptional(json, "storageUri", sourceObj.storageUri);
            JsonUtil.putOptional(json, "videoCodec", sourceObj.videoCodec);
            JsonUtil.putOptional(json, "chapterCount", sourceObj.chapterCount);
            JsonUtil.putOptional(json, "durationSec", sourceObj.durationSec);
            JsonUtil.putOptional(json, "durationMsec", sourceObj.durationMsec);
            JsonUtil.putOptional(json, "audioCodec", sourceObj.audioCodec);
            JsonUtil.putOptional(json, "audioFrequency", sourceObj.audioFrequency);
            JsonUtil.putOptional(json, "audioChannel", sourceObj.audioChannel);
            JsonUtil.putOptional(json, "subtitleLanguage", sourceObj.subtitleLanguage);
            JsonUtil.putOptional(json, "subtitleTitle", sourceObj.subtitleTitle);
            JsonUtil.putOptional(json, "parentalRating", sourceObj.parentalRating);
            JsonUtil.putOptional(json, "parentalSystem", sourceObj.parentalSystem);
            JsonUtil.putOptional(json, "parentalCountry", sourceObj.parentalCountry);
            JsonUtil.putOptional(json, "sizeMB", sourceObj.sizeMB);
            JsonUtil.putOptional(json, "userContentFlag", sourceObj.userContentFlag);
            JsonUtil.putOptional(json, "isPlayable", sourceObj.isPlayable);
            // Original entries are turned into a JSON array by toJsonArray with the same converter
            // used on the way in.
            JsonUtil.putOptional(json, "original", JsonUtil.toJsonArray(sourceObj.original, Original.Converter.REF));
            return json;
        }
    }
}
