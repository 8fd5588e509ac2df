/*
 * Holds the user's stored profile answers as a version string plus a map from string keys to
 * string lists, and is Serializable so it can be saved and restored. serialize and deserialize
 * pass it to EventListener$2 with slot 1 after calling RealmFlowFactory.trimTag with
 * "USER_PROFILE". deserialize returns a fresh empty instance when nothing comes back.
 */
package com.draratro.playmemories.mobile.userprofile;

import androidx.annotation.NonNull;

import io.realm.coroutines.RealmFlowFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.EventListener$2;

public class UserProfileSettingData implements Serializable {
    public String getUserProfileVersion() {
        return this.mUserProfileVersion;
    }
    
    public HashMap<String, ArrayList<String>> getUserProfileSettingData() {
        // A deserialized object takes its field values from the stream rather than from a
        // constructor, so a null map is turned into an empty one here.
        if (this.mUserProfileSettingData == null) {
            return new HashMap<String, ArrayList<String>>();
        }
        // Shallow copy: callers can add or remove keys freely, but the ArrayList values are the
        // same objects that are stored here.
        return new HashMap<String, ArrayList<String>>(this.mUserProfileSettingData);
    }
    
    public UserProfileSettingData(@NonNull final String userProfileVersion, @NonNull final HashMap<String, ArrayList<String>> userProfileSettingData) {
        super();
        this.mUserProfileVersion = "";
        this.mUserProfileSettingData = new HashMap<String, ArrayList<String>>();
        this.mUserProfileVersion = userProfileVersion;
        // The map is copied so that later changes to the caller's map do not reach this object;
        // the value lists are still shared.
        this.mUserProfileSettingData = new HashMap<String, ArrayList<String>>(userProfileSettingData);
    }
    
    public UserProfileSettingData() {
        this.mUserProfileVersion = "";
        this.mUserProfileSettingData = new HashMap<String, ArrayList<String>>();
    }
    
    @NonNull
    public static UserProfileSettingData deserialize() {
        RealmFlowFactory.trimTag("USER_PROFILE");
        final UserProfileSettingData userProfileData = (UserProfileSettingData)EventListener$2.deserialize(1);
        // With no stored data, the caller gets version "" and an empty map instead of null.
        if (null == userProfileData) {
            return new UserProfileSettingData();
        }
        return userProfileData;
    }
    
    public static void serialize(@NonNull final UserProfileSettingData userProfileData) {
        RealmFlowFactory.trimTag("USER_PROFILE");
        EventListener$2.serialize(1, userProfileData);
    }
    
    /**
     * Fixed so that stored instances stay readable while the class keeps a compatible shape;
     * changing it makes previously stored objects incompatible with this class.
     */
    private static final long serialVersionUID = -601004291656895487L;
    
    @NonNull
    private String mUserProfileVersion;
    
    @NonNull
    private HashMap<String, ArrayList<String>> mUserProfileSettingData;
}
