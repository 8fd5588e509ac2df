/*
 * Serializable record of one camera app installed on a device: its number, name and version, all
 * kept as strings that can be read and replaced through getters and setters.
 */
package com.draratro.playmemories.mobile.common.device;

import java.io.Serializable;

public class InstalledPlayMemoriesCameraApps implements Serializable {
    /**
     * Fixed serialization ID; changing it makes instances serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -5060229098277112898L;

    private String mAppName;

    private String mAppVersion;

    private String mNumber;

    public InstalledPlayMemoriesCameraApps(String num, String appName, String appVersion) {
        this.mNumber = num;
        this.mAppName = appName;
        this.mAppVersion = appVersion;
    }

    public String getAppName() {
        return this.mAppName;
    }

    public String getAppVersion() {
        return this.mAppVersion;
    }

    public String getNum() {
        return this.mNumber;
    }

    public void setAppName(String appName) {
        this.mAppName = appName;
    }

    public void setAppVersion(String appVersion) {
        this.mAppVersion = appVersion;
    }

    public void setNum(String num) {
        this.mNumber = num;
    }
}
