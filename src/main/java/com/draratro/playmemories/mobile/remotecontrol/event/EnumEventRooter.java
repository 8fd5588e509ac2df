/*
 * Lists the events passed around the remote-control screens: key and button presses, dialogs and
 * previews shown or dismissed, postview download progress, setting changes and requests to show
 * menus or single setting controls. Where an action has a start and an end, the constants come in
 * Showed/Dismissed (or Dismessed), Down/Up or Started/Finished pairs.
 */
package com.draratro.playmemories.mobile.remotecontrol.event;

public enum EnumEventRooter
{
    BackKeyDown,
    MenuKeyDown,
    FocusKeyDown,
    FocusKeyUp,
    CameraKeyDown,
    CameraKeyUp,
    DisplayOffButtonDown,
    MessageShowed,
    MessageDismissed,
    ShootingButtonDown,
    ShootingButtonUp,
    SinglePlaybackShowed,
    SinglePlaybackDismessed,
    SettingDialogShowed,
    SettingDialogDismissed,
    SwitchModeDialogShowed,
    SwitchModeDialogDismessed,
    ExposureModeDialogShowed,
    ExposureModeDialogDismissed,
    NewsDialogShowed,
    NewsDialogDismissed,
    PictureUrlReturned,
    PostviewDownloadStarted,
    PostviewDownloadCancelled,
    PostviewDownloadCompleted,
    ContShootPreviewShowed,
    ContShootPreviewDismessed,
    ContShootUrlReturned,
    CircularSettingShowed,
    CircularSettingDismissed,
    ShutterSpeedTouched,
    FNumberTouched,
    EvTouched,
    IsoSpeedRateTouched,
    PageFlipped,
    PostviewSavingOptionChanged,
    TouchShutterStatusChanged,

    /**
     * One constant for the location setting itself, then three for the load state of location
     * info: loading, loaded or none.
     */
    LocationSettingChanged,
    LocationInfoStatusLoading,
    LocationInfoStatusLoaded,
    LocationInfoStatusNone,

    SelfieSettingChanged,
    GridLineSettingChanged,

    /**
     * A paired stop and start request for drawing the live view.
     */
    RequestToStopDrawingLiveview,
    RequestToStartDrawingLiveview,

    RestrictionDialogShowed,
    RestrictionDialogDismissed,

    RequestToShowMenu,
    RequestToHideMenu,

    /**
     * Each of these asks for one particular setting control to be shown.
     */
    RequestToShowWhiteBalance,
    RequestToShowShutterSpeed,
    RequestToShowProgramShift,
    RequestToShowLiveviewOrientation,
    RequestToShowIso,
    RequestToShowExposureCompensation,
    RequestToShowFNumber,

    LiveviewOrientationWithUserOrientationSetting,

    ContinuousErrorShowed,

    LocalImageLoaded,

    ActionModeStarted,
    ActionModeFinished,

    GroupCleared
}
