/*
 * Groups setting keys into four fixed arrays, each typed as IPropertyKey so that
 * EnumCameraProperty and EnumAppProperty constants can sit side by side. Every key listed has a
 * matching case in PropertyFactory.getProperty, so looking up any of them yields a concrete
 * property rather than a NullProperty. No key appears in more than one array.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property;

import com.draratro.playmemories.mobile.remotecontrol.property.EnumAppProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

/**
 * When you add a key to any array, also give it a case in PropertyFactory; without one, its lookup
 * ends in the assertion call and a NullProperty. The CAMERA list includes two app-side keys,
 * TouchShutterSetting and LiveviewQuality, so consumers cannot assume every entry is an
 * EnumCameraProperty.
 */
public final class SupportedProperties {

    // BLE用のSupported Properties
    public static final IPropertyKey[] BLE = {
            EnumAppProperty.RemotePowerOnOff,
    };

    // PMCA用のSupported Properties
    public static final IPropertyKey[] PMCA = {
            EnumCameraProperty.CameraApplication,
            EnumCameraProperty.ShutdownOperationAdapter,
    };

    // カメラのSupported Properties
    public static final IPropertyKey[] CAMERA = {
            EnumCameraProperty.CameraFunction,
            EnumCameraProperty.ExposureCompensation,
            EnumCameraProperty.WhiteBalance,
            EnumCameraProperty.SceneSelection,
            EnumCameraProperty.ColorSetting,

            EnumCameraProperty.SelfTimer,
            EnumCameraProperty.ContShootingMode,
            EnumCameraProperty.ContShootingSpeed,
            EnumCameraProperty.IntervalTime,
            EnumCameraProperty.IntervalShots,
            EnumCameraProperty.IntervalAutoExposure,
            EnumCameraProperty.LoopRecTime,

            EnumCameraProperty.FlashMode,
            EnumCameraProperty.WirelessFlashSetting,

            EnumCameraProperty.FocusMode,
            EnumCameraProperty.TrackingFocusSetting,
            EnumCameraProperty.NearModeInPF,

            EnumAppProperty.TouchShutterSetting,

            EnumCameraProperty.StillSize,
            EnumCameraProperty.StillQuality,
            EnumCameraProperty.ZoomSetting,
            EnumCameraProperty.SilentShutter,
            EnumCameraProperty.MovieQuality,
            EnumCameraProperty.MovieFileFormat,

            EnumCameraProperty.SteadyMode,
            EnumCameraProperty.ViewAngle,
            EnumCameraProperty.ViewAngleMode,

            EnumCameraProperty.AudioRecording,
            EnumCameraProperty.WindNoiseReduction,

            EnumCameraProperty.FlipSetting,
            EnumCameraProperty.PostviewImageSize,
            EnumAppProperty.LiveviewQuality,

            EnumCameraProperty.BluetoothRemotePowerMode,

            EnumCameraProperty.BeepMode,
            EnumCameraProperty.BeepVolume,
            EnumCameraProperty.LampMode,

            EnumCameraProperty.ShootingFromPowerOff,

            EnumCameraProperty.TvColorSystem,
            EnumCameraProperty.AutoPowerOff,
            EnumCameraProperty.Format,
            EnumCameraProperty.CameraInformation,
            EnumCameraProperty.AccessPointInfoAdapter,
    };

    // スマートフォンのSupported Properties
    public static final IPropertyKey[] PHONE = {
            EnumAppProperty.PostviewDisplayTime,
            EnumAppProperty.PostviewSavingOption,
            EnumAppProperty.LocationInfoSetting,
            EnumAppProperty.SavingDestination,
            EnumAppProperty.GridLine,
            EnumAppProperty.Selfie,
    };
}
