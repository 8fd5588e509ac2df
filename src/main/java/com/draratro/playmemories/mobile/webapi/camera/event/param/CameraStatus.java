/*
 * Pairs the camera status just reported with the one before it, so a change of state can be read
 * from one value.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

public final class CameraStatus {
    public final EnumCameraStatus mCurrentStatus;
    public final EnumCameraStatus mPreviousStatus;

    public CameraStatus(final EnumCameraStatus currentCameraStatus, final EnumCameraStatus previousCameraStatus) {
        this.mCurrentStatus = currentCameraStatus;
        this.mPreviousStatus = previousCameraStatus;
    }
}
