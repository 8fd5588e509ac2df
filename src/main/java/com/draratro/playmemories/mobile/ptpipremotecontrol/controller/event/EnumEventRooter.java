/*
 * Names the events routed through EventRooter: key presses, setting changes, postview progress,
 * requests to show or hide menus and setting pickers, camera shooting states, and other screen
 * notifications. ContinuousErrorBase, for one, sends ContinuousErrorShowed with its group when it
 * shows the high-temperature warning. ALL_CAMERA_STATUS gathers the camera-state constants into
 * one set.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event;

import java.util.EnumSet;

public enum EnumEventRooter {

    /**
     * Hardware key, location and postview option events.
     */
    BackKeyDown,
    MenuKeyDown,
    LocationSettingChanged,

    PostviewSavingOptionChanged,
    LocationInfoStatusLoading,
    LocationInfoStatusLoaded,
    LocationInfoStatusNone,
    FocusKeyDown,
    FocusKeyUp,
    CameraKeyDown,
    CameraKeyUp,
    DisplayOffButtonDown,

    /**
     * Message, postview download and continuous-shooting preview lifecycle events.
     */
    MessageShowed,
    MessageDismissed,
    PictureUrlReturned,
    PostviewDownloadStarted,
    PostviewDownloadCancelled,
    PostviewDownloadCompleted,
    ContShootPreviewShowed,
    ContShootPreviewDismessed,

    SelfieSettingChanged,
    GridLineSettingChanged,
    EmphasizedRecDisplaySettingChanged,

    /**
     * Requests to pause or resume drawing of the live view.
     */
    RequestToStopDrawingLiveview,
    RequestToStartDrawingLiveview,

    RequestToShowMenu,
    RequestToHideMenu,
    RequestToShowMovieRecSelfTimerMenu,
    RequestToHideMovieRecSelfTimerMenu,

    /**
     * Requests to open a single setting's picker, plus a live-view orientation event tied to the
     * user's orientation setting.
     */
    RequestToShowWhiteBalance,
    RequestToShowShutterSpeed,
    RequestToShowProgramShift,
    RequestToShowLiveviewOrientation,
    RequestToShowIso,
    RequestToShowExposureProgram,
    RequestToShowExposureCompensation,
    RequestToShowFNumber,
    RequestToShowFocusMode,
    RequestToShowDynamicRangeOptimizer,
    RequestToShowExposureMeteringMode,
    RequestToShowDriveMode,
    RequestToShowSetCameraDateTime,
    RequestToShowPositionKeySetting,
    LiveviewOrientationWithUserOrientationSetting,

    /**
     * From HFRInvalid through NoiseReduction these are camera states, all of them in
     * ALL_CAMERA_STATUS; None stays outside that set.
     */
    None,
    HFRInvalid,
    HFRSetting,
    HFRStandby,
    HFRBuffering,
    HFRRecording,
    HFRReading,

    MovieNotRecording,
    MovieRecording,

    PanoramaShoot,
    ContinuousShoot,
    BulbShoot,
    StillShoot,
    BulbTimerShoot,
    IdleBulbTimerShoot,
    NoiseReduction,

    /**
     * Sent when the high-temperature warning is shown.
     */
    ContinuousErrorShowed,

    ContinuousShootStateChanged,
    ModeDialOperationChanged,
    VisibleGridView,
    GoneGridView,
    PageFlipped,
    ActionModeStarted,
    ActionModeFinished,
    GroupCleared,
    LiveviewImageQualityChanged,
    RequestRemainIsoDialogShow,
    RequestRemainShutterSpeedDialogShow,
    GuideImageDownloadCompleted,
    ShootingExecutionFailed;

    /**
     * Holds exactly the fifteen constants from HFRInvalid to NoiseReduction except None; EnumSet
     * iterates them in declaration order, whatever order they are passed to of().
     */
    public static final EnumSet<EnumEventRooter> ALL_CAMERA_STATUS = EnumSet.of(HFRInvalid,
                                                                                HFRSetting,
                                                                                HFRStandby,
                                                                                HFRBuffering,
                                                                                HFRRecording,
                                                                                HFRReading,
                                                                                MovieRecording,
                                                                                MovieNotRecording,
                                                                                PanoramaShoot,
                                                                                ContinuousShoot,
                                                                                BulbShoot,
                                                                                BulbTimerShoot,
                                                                                IdleBulbTimerShoot,
                                                                                StillShoot,
                                                                                NoiseReduction);
}
