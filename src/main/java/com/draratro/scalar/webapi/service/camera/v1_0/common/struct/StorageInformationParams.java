/*
 * Converts one storage entry, made of an ID, a record-target flag, two Integer counts and a
 * description, between JSON and a holder class. fromJson supplies a fallback argument for each
 * key: null for the strings, false for the flag and -1 for both counts. toJson writes all five
 * through putOptional. Null input in either direction returns null.
 */
package com.draratro.scalar.webapi.service.camera.v1_0.common.struct;

import com.draratro.mexi.webapi.json.JsonConverter;
import com.draratro.mexi.webapi.json.JsonUtil;

import org.json.JSONObject;

public class StorageInformationParams {
    public String   storageID;
    public Boolean  recordTarget;
    /**
     * Boxed Integer fields are filled from getInt calls that pass -1 as the fallback.
     */
    public Integer  numberOfRecordableImages;
    public Integer  recordableTime;
    public String   storageDescription;

    public static class Converter implements JsonConverter<StorageInformationParams> {

        public static final Converter REF = new Converter();

        @Override
        public StorageInformationParams fromJson(JSONObject json) {
            if (json == null) {
                return null;
            }
            StorageInformationParams targetObj = new StorageInformationParams();
            targetObj.storageID = JsonUtil.getString(json, "storageID", null);
            // false is passed as the fallback, so this key gets a concrete default argument rather
            // than null.
            targetObj.recordTarget = JsonUtil.getBoolean(json, "recordTarget", false);
            // -1 is passed as the fallback for this count and for recordableTime below.
            targetObj.numberOfRecordableImages = JsonUtil.getInt(json, "numberOfRecordableImages", -1);
            targetObj.recordableTime = JsonUtil.getInt(json, "recordableTime", -1);
            targetObj.storageDescription = JsonUtil.getString(json, "storageDescription", null);
            return targetObj;
        }

        @Override
        public JSONObject toJson(StorageInformationParams sourceObj) {
            if (sourceObj == null) {
                return null;
            }
            
            JSONObject json = new JSONObject();
            JsonUtil.putOptional(json, "storageID", sourceObj.storageID);
            // Boxed Boolean and Integer values go to putOptional as objects, through the same call
            // used for the strings.
            JsonUtil.putOptional(json, "recordTarget", sourceObj.recordTarget);
            JsonUtil.putOptional(json, "numberOfRecordableImages", sourceObj.numberOfRecordableImages);
            JsonUtil.putOptional(json, "recordableTime", sourceObj.recordableTime);
            JsonUtil.putOptional(json, "storageDescription", sourceObj.storageDescription);
            return json;
        }
    }
}
