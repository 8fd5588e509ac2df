/*
 * Fixed key lists, grouped by source, that AvailableAggregatedPropertyObserver registers on in its
 * constructor and unregisters from in removeListener.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property;

import com.draratro.playmemories.mobile.remotecontrol.property.EnumAppProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

public final class SupportedAggregatedProperties {
    /**
     * The observer reads only index 0, so any entry added after the first would not be watched.
     */
    public static final IPropertyKey[] BLE = {
        EnumAppProperty.RemotePowerOnOff,
    };
    /**
     * Camera-side keys. The observer checks these through the group's CameraPropertyAggregator.
     */
    public static final IPropertyKey[] CAMERA = {
        EnumCameraProperty.ShootMode,
        EnumCameraProperty.ExposureMode,
        EnumCameraProperty.ShutterSpeed,
        EnumCameraProperty.FNumber,
        EnumCameraProperty.IsoSpeedRate,
        EnumCameraProperty.ExposureCompensation,
        EnumCameraProperty.WhiteBalance,
        EnumCameraProperty.ContShootingMode,
        EnumCameraProperty.FocusMode,
        EnumCameraProperty.NearModeInPF,
        EnumCameraProperty.MovieQuality,
        EnumCameraProperty.MovieFileFormat,
    };
    /**
     * App-side keys, checked through the factory's aggregated property objects.
     */
    public static final IPropertyKey[] PHONE = {
        EnumAppProperty.PostviewSavingOption,
        EnumAppProperty.LocationInfoSetting,
        EnumAppProperty.GridLine,
        EnumAppProperty.Selfie,
        EnumAppProperty.LiveviewRotation,
    };
    /**
     * Also app-side keys. These are the first ones the observer registers on.
     */
    public static final IPropertyKey[] GROUP = {
        EnumAppProperty.GroupEdit,
        EnumAppProperty.GroupClear,
    };
}
