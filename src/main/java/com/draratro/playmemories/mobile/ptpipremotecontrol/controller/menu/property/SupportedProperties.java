/*
 * Groups the property keys the remote-control menu works with into four fixed public arrays:
 * camera-side settings, a Bluetooth LE entry, phone-side app settings and the movie recording
 * self-timer keys. Entries mix two key enums, EnumCameraProperty and EnumAppProperty, held
 * together through their shared IPropertyKey type.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property;

import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.EnumAppProperty;

/**
 * Holds only static data; the class itself creates and changes nothing at run time.
 */
public final class SupportedProperties {

    /**
     * Thirty-three camera keys; EnumCameraProperty has no import, so it resolves from this same
     * package.
     */
    public static final IPropertyKey CAMERA[] = {EnumCameraProperty.WhiteBalance,
        EnumCameraProperty.StillCaptureMode,
        EnumCameraProperty.BulbTimerSetting,
        EnumCameraProperty.FlashMode,
        EnumCameraProperty.WirelessFlashSetting,
        EnumCameraProperty.RedEyeReduction,
        EnumCameraProperty.FocusMode,
        EnumCameraProperty.DynamicRangeOptimizer,
        EnumCameraProperty.ExposureMeteringMode,
        EnumCameraProperty.NEARModeInPF,
        EnumCameraProperty.FunctionOfTouchOperation,
        EnumCameraProperty.MonitorLutSetting,
        EnumCameraProperty.GainBaseIsoSensitivity,
        EnumCameraProperty.BaselookValue,
        EnumCameraProperty.ZoomSetting,
        EnumCameraProperty.HighResolutionSSSetting,
        EnumCameraProperty.CompressionFileFormat,
        EnumCameraProperty.FileFormatStill,
        EnumCameraProperty.RawFileType,
        EnumCameraProperty.JPEGQuality,
        EnumCameraProperty.ImageSize,
        EnumCameraProperty.AspectRatio,
        EnumCameraProperty.ExposureCtrlType,
        EnumCameraProperty.FileFormatMovie,
        EnumCameraProperty.RecordingFrameRateSetting,
        EnumCameraProperty.RecordingSettingMovie,
        EnumCameraProperty.MovieSelfTimerSettings,
        EnumCameraProperty.ModeDialOperation,
        EnumCameraProperty.SetCameraDateTime,
        EnumCameraProperty.LiveviewImageQuality,
        EnumCameraProperty.CameraSettingsSaveAndRestore,
        EnumCameraProperty.FTPSettingsSaveAndRestore,
        EnumCameraProperty.CameraInformation
    };
    /**
     * A single app-side key, kept apart from PHONE although both use EnumAppProperty.
     */
    public static final IPropertyKey BLE[] = {
        EnumAppProperty.RemotePowerOnOff
    };
    /**
     * Seven settings that come from EnumAppProperty rather than from the camera.
     */
    public static final IPropertyKey PHONE[] = {
        EnumAppProperty.PreviewMode,
        EnumAppProperty.PostviewDisplayTime,
        EnumAppProperty.LocationInfoSetting,
        EnumAppProperty.SavingDestination,
        EnumAppProperty.GridLine,
        EnumAppProperty.Selfie,
        EnumAppProperty.EmphasizedRecDisplay
    };
    /**
     * Three camera keys for the movie recording self-timer, separate from the
     * MovieSelfTimerSettings entry in CAMERA.
     */
    public static final IPropertyKey MOVIE_REC_SELF_TIMER[] = {
        EnumCameraProperty.MovieRecSelfTimer,
        EnumCameraProperty.MovieRecSelfTimerCountTime,
        EnumCameraProperty.MovieRecSelfTimerContinuous
    };
}
