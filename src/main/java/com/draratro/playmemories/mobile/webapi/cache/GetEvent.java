package com.draratro.playmemories.mobile.webapi.cache;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumAccessPointSecurity;

import java.io.Serializable;

public final class GetEvent {
    public final Serializable mAvailableApiList;
    public final String mCameraStatus;
    public final String mShootMode;

    public GetEvent(String cameraStatus, String shootMode, EnumAccessPointSecurity availableApiList) {
        this.mCameraStatus = cameraStatus;
        this.mShootMode = shootMode;
        this.mAvailableApiList = availableApiList;
    }

    // availableApiList is a comma-separated list of API names
    public GetEvent(String availableApiList, String cameraStatus, String shootMode) {
        // Null gives an empty array, never null; "a,b" gives two entries.
        this.mAvailableApiList = availableApiList != null ? availableApiList.split(",") : new String[0];
        this.mCameraStatus = cameraStatus;
        this.mShootMode = shootMode;
    }

    /**
     * False when camera status is null or the list equals Unknown; the list field is compared with
     * EnumAccessPointSecurity.Unknown.
     */
    public final boolean isNotNull() {
        return (this.mCameraStatus == null || EnumAccessPointSecurity.Unknown.equals(this.mAvailableApiList)) ? false : true;
    }
}
