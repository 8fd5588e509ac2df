/*
 * Turns a camera function name and the names it may switch to into enum values. The available list
 * is parsed in order, one entry per input string, so its length matches the input.
 */
package com.draratro.playmemories.mobile.webapi.camera.event.param;

import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumCameraFunction;

public final class CameraFunction {
    public final EnumCameraFunction[] mAvailableCameraFunction;
    public final EnumCameraFunction mCurrentCameraFunction;

    public CameraFunction(final String currentCameraFunction, final String[] availableCameraFunction) {
        this.mCurrentCameraFunction = EnumCameraFunction.parse(currentCameraFunction);
        this.mAvailableCameraFunction = new EnumCameraFunction[availableCameraFunction.length];
        for (int i = 0; i < availableCameraFunction.length; i++) {
            this.mAvailableCameraFunction[i] = EnumCameraFunction.parse(availableCameraFunction[i]);
        }
    }
}
