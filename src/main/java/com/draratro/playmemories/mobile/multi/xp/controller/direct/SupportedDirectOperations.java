/*
 * Names the camera properties the direct-operation screen may offer.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.direct;

import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

public final class SupportedDirectOperations {
    /**
     * Order sets the row order; only keys passing the settable, readable and available checks
     * become rows, but all of them are listened to.
     */
    public static final IPropertyKey[] CAMERA = {EnumCameraProperty.ShootMode, EnumCameraProperty.ExposureMode, EnumCameraProperty.ShutterSpeed, EnumCameraProperty.FNumber, EnumCameraProperty.ExposureCompensation, EnumCameraProperty.IsoSpeedRate, EnumCameraProperty.WhiteBalance};
}
