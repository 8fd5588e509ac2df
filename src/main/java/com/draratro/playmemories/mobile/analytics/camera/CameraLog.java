/*
 * Holds one camera's downloaded log as a serializable record: the model name plus the raw
 * device-number and device-file bytes, kept as the arrays passed in without copying.
 */
package com.draratro.playmemories.mobile.analytics.camera;

import java.io.Serializable;

import kotlin.text.StringsKt__AppendableKt;

public final class CameraLog implements Serializable {
    public final String mModelName;
    public final byte[] mDeviceNumber;
    public final byte[] mDeviceFile;

    public CameraLog(String modelName, byte[] deviceNumber, byte[] deviceFile) {
        StringsKt__AppendableKt.trace$1();
        this.mModelName = modelName;
        this.mDeviceNumber = deviceNumber;
        this.mDeviceFile = deviceFile;
    }
}
