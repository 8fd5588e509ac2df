/*
 * Plain mutable holder whose public fields carry one sync-status notification: file name, type
 * code, two counts and a URL.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.result;

public final class NotifySyncStatusResult {
    public String mFileName;
    public int mMimeType;
    public int mRemains;
    public int mTotal;
    public String mUrl;
}
