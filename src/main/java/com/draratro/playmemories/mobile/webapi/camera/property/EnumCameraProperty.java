/*
 * Names the settings a connected camera exposes and lets each constant act as its own property key
 * by delegation. Every IPropertyKey method first calls getProperty, which looks up the primary
 * camera's property object on each call and asks it for the live key. The arguments are then
 * passed on unchanged, so listeners, callbacks and values go to that resolved key, not to the
 * constant. When there is no camera manager or no property object, a NullCameraProperty takes the
 * calls instead.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;

public enum EnumCameraProperty implements IPropertyKey{
    AvailableApiList,
    ExposureCompensation,
    SelfTimer,
    FlashMode,
    SteadyMode,
    ViewAngle,
    MovieQuality,
    BeepMode,
    StillSize,
    PostviewImageSize,
    CameraFunction,
    Format,
    ExposureMode,
    ShootMode,
    FNumber,
    WhiteBalance,
    ColorTemperature,
    ShutterSpeed,
    IsoSpeedRate,
    LiveviewSize,
    FocusMode,
    ZoomSetting,
    StillQuality,
    ContShootingMode,
    ContShootingSpeed,
    FlipSetting,
    SceneSelection,
    IntervalTime,
    ColorSetting,
    MovieFileFormat,
    InfraredRemoteControl,
    TvColorSystem,
    TrackingFocusSetting,
    LiveviewFrameInfo,
    AutoPowerOff,
    CameraInformation,
    CameraApplication,
    ShutdownOperationAdapter,
    WindNoiseReduction,
    LoopRecTime,
    AudioRecording,
    AccessPointInfoAdapter,
    SilentShutter,
    HighlightSceneFaceSetting,
    IntervalShots,
    IntervalAutoExposure,
    ViewAngleMode,
    BluetoothRemotePowerMode,
    ShootingFromPowerOff,
    BeepVolume,
    LampMode,
    NearModeInPF,
    WirelessFlashSetting,
    ;

    /**
     * Each fallback creates a new NullCameraProperty, and the lookup runs again on every call, so
     * two calls on the same constant may reach different objects.
     */
    public static IPropertyKey getProperty(
            final EnumCameraProperty property) {
        ICameraManager cameraManager = CameraManagerUtil.getInstance();
        if (!zzcs.isNotNull( cameraManager ) ) {
            return new NullCameraProperty();
        }
        CameraProperty cameraProperty = cameraManager.getPrimaryCamera().getCameraProperty();
        if (!zzcs.isNotNull( cameraProperty ) ) {
            return new NullCameraProperty();
        }
        return cameraProperty.getProperty( property );
    }

    @Override
    public void addListener(final IPropertyStateListener listener) {
        // The listener is registered on the resolved key, so it belongs to that object rather than
        // to this constant.
        getProperty(this).addListener(listener);
    }

    @Override
    public boolean canGetValue() {
        return getProperty(this).canGetValue();
    }

    @Override
    public boolean canSetValue() {
        return getProperty(this).canSetValue();
    }

    @Override
    public IPropertyValue getCurrentValue() {
        return getProperty(this).getCurrentValue();
    }

    @Override
    public void getValue(final IPropertyKeyCallback callback) {
        getProperty(this).getValue(callback);
    }

    @Override
    public IPropertyValue[] getValueCandidate() {
        return getProperty(this).getValueCandidate();
    }

    @Override
    public void removeListener(final IPropertyStateListener listener) {
        getProperty(this).removeListener(listener);
    }

    @Override
    public void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        // The callback comes first and the value second, matching the interface; the value is
        // passed through unchanged.
        getProperty(this).setValue(callback, value);
    }

    @Override
    public void updateValue(final IPropertyKeyCallback callback) {
        getProperty(this).updateValue(callback);
    }
}
