/*
 * Builds every sub-controller of the remote-control screen in one constructor and appends each to
 * the inherited mControllers list. A few shared instances are created first and handed to the
 * controllers that need them: the message controller, the processing controller, the sound-effect
 * controller, the take-picture-URL controller, the touch-status controller and one
 * OneTimeDialogHistory. Each setting group pairs an outer controller with one or more setting
 * controllers. The outer controller keeps each setting controller in a field and in its own
 * mControllers list, not in the top-level list. Most controllers are given an EnumSet of
 * EnumWebApiEvent values, and some are also given EnumEventRooter values or a map from router
 * events to EnumEventPriority. onDestroy passes teardown to the base class and then to the shared
 * message controller.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.view.AbstractController;
import com.draratro.playmemories.mobile.remotecontrol.OneTimeDialogHistory;
import com.draratro.playmemories.mobile.remotecontrol.RemoteControlActivity;
import com.draratro.playmemories.mobile.remotecontrol.controller.camera.CameraController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.MessageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.NewsDialogController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingAndMessageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.ProcessingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.TriggeredErrorController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.WifiPerformanceNoticeDialogController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.restriction.PostViewOnBulbShootingRestrictionController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.restriction.PostViewOnContinuousShootingRestrictionController;
import com.draratro.playmemories.mobile.remotecontrol.controller.dialog.restriction.PostViewShotByBodyRestrictionController;
import com.draratro.playmemories.mobile.remotecontrol.controller.display.ContinuousErrorController;
import com.draratro.playmemories.mobile.remotecontrol.controller.display.ShootingStatusController;
import com.draratro.playmemories.mobile.remotecontrol.controller.liveview.AudioRecImageController;
import com.draratro.playmemories.mobile.remotecontrol.controller.liveview.LiveviewScreenController;
import com.draratro.playmemories.mobile.remotecontrol.controller.liveview.LockOnAfController;
import com.draratro.playmemories.mobile.remotecontrol.controller.liveview.TouchAfController;
import com.draratro.playmemories.mobile.remotecontrol.controller.liveview.TouchController;
import com.draratro.playmemories.mobile.remotecontrol.controller.liveview.TouchShutterController;
import com.draratro.playmemories.mobile.remotecontrol.controller.manualfocus.ManualFocusZoomSwitchController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.MenuButtonController;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.MenuListViewController;
import com.draratro.playmemories.mobile.remotecontrol.controller.postview.ContShootUrlController;
import com.draratro.playmemories.mobile.remotecontrol.controller.postview.PostviewProgressBarController;
import com.draratro.playmemories.mobile.remotecontrol.controller.postview.TakePictureUrlController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.BackToMultiController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.ContShootModeController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.ContShootModeSettingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.ContShootSpeedController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.ContShootSpeedSettingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.ExposureCompensationController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.ExposureCompensationSettingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.ExposureModeController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.ExposureModeSettingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.FNumberController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.FNumberSettingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.FocusModeController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.FocusModeSettingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.IsoSpeedRateController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.IsoSpeedRateSettingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.LiveviewOrientationController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.PlayBackController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.PlayBackSettingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.ProgramShiftSettingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.SelfTimerController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.SelfTimerSettingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.ShutterSpeedController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.ShutterSpeedSettingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.SwitchModeController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.SwitchModeSettingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.SwitchScreenController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.WhiteBalanceController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.WhiteBalanceSettingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.tablet.TabletExposureCompensationController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.tablet.TabletExposureCompensationMinusListener;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.tablet.TabletExposureCompensationPlusListener;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.tablet.TabletFNumberController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.tablet.TabletFNumberMinusListener;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.tablet.TabletFNumberPlusListener;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.tablet.TabletIsoSpeedRateController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.tablet.TabletIsoSpeedRateMinusListener;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.tablet.TabletIsoSpeedRatePlusListener;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.tablet.TabletShutterSpeedController;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.tablet.TabletShutterSpeedMinusListener;
import com.draratro.playmemories.mobile.remotecontrol.controller.setting.tablet.TabletShutterSpeedPlusListener;
import com.draratro.playmemories.mobile.remotecontrol.controller.shoot.ShootingController;
import com.draratro.playmemories.mobile.remotecontrol.controller.sound.SoundEffectController;
import com.draratro.playmemories.mobile.remotecontrol.controller.status.AudioRecordingStatusController;
import com.draratro.playmemories.mobile.remotecontrol.controller.status.BatteryStatusController;
import com.draratro.playmemories.mobile.remotecontrol.controller.status.FlashStatusController;
import com.draratro.playmemories.mobile.remotecontrol.controller.status.FocusModeStatusController;
import com.draratro.playmemories.mobile.remotecontrol.controller.status.FocusStatusController;
import com.draratro.playmemories.mobile.remotecontrol.controller.status.LocationStatusController;
import com.draratro.playmemories.mobile.remotecontrol.controller.status.SceneStatusController;
import com.draratro.playmemories.mobile.remotecontrol.controller.status.SelfTimerStatusController;
import com.draratro.playmemories.mobile.remotecontrol.controller.status.SelfieStatusController;
import com.draratro.playmemories.mobile.remotecontrol.controller.status.StillSizeStatusController;
import com.draratro.playmemories.mobile.remotecontrol.controller.status.StorageStatusController;
import com.draratro.playmemories.mobile.remotecontrol.controller.status.TouchStatusController;
import com.draratro.playmemories.mobile.remotecontrol.controller.status.ViewAngleStatusController;
import com.draratro.playmemories.mobile.remotecontrol.controller.status.WhiteBalanceStatusController;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventPriority;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.property.EnumTouchFocus;
import com.draratro.playmemories.mobile.remotecontrol.property.location.EnumLocationInfoStatus;
import com.draratro.playmemories.mobile.remotecontrol.property.location.LocationInfoLoader;
import com.draratro.playmemories.mobile.remotecontrol.property.selfie.EnumSelfie;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Screen-level controller whose whole job is done in the constructor: creating, wiring and
 * registering the child controllers of the remote-control activity.
 */
public final class RemoteControlController extends AbstractController {
    /**
     * The single MessageController for this screen. The same instance goes to the touch shutter,
     * liveview screen, postview, menu, setting, playback, tablet and camera controllers. It is
     * kept in a field, not only a local, so that onDestroy can reach it directly.
     */
    public final MessageController mMessageController;

    /**
     * Java needs a value to exist before it can be passed along, so the order here matters. Shared
     * objects such as processingController, soundEffectController and touchStatusController must
     * be built before any controller that takes them. Many fields are assigned after a constructor
     * returns, so those constructors never see the values set on the lines that follow them.
     */
    public RemoteControlController(RemoteControlActivity activity) {
        super(activity);
        // One history object is shared by the news dialog controller and all three postview
        // restriction controllers, so whatever one of them records is visible to the other three.
        OneTimeDialogHistory oneTimeDialogHistory = new OneTimeDialogHistory();
        // mHistory is filled in here, not by the object itself. It has to be set before the
        // history is handed to the dialog controllers further down.
        oneTimeDialogHistory.mHistory = new HashSet<>();
        StringsKt__AppendableKt.trace();
        // Registered first in mControllers and also kept in mMessageController.
        mMessageController = new MessageController(activity);
        mControllers.add(mMessageController);
        // The shared ProcessingController is constructed with the CameraStatus, FormatStatus and
        // CameraFunctionResult web API events. It is passed to the news dialog, the menu list,
        // every setting and tablet controller, shooting, playback, manual-focus/zoom switch and
        // the camera controller.
        ProcessingController processingController = new ProcessingController(activity, EnumSet.of(EnumWebApiEvent.CameraStatus, EnumWebApiEvent.FormatStatus, EnumWebApiEvent.CameraFunctionResult));
        // The status starts at Empty, set from outside after construction.
        // ProcessingAndMessageController below gets the same starting value for its own separate
        // field.
        processingController.mCurrentStatus = EnumCameraStatus.Empty;
        StringsKt__AppendableKt.trace();
        mControllers.add(processingController);
        // The sound-effect controller is shared by the take-picture-URL, touch shutter, postview
        // progress bar and shooting controllers.
        SoundEffectController soundEffectController = new SoundEffectController(activity);
        mControllers.add(soundEffectController);
        // Takes the sound-effect controller at construction. The same instance is then given to
        // both the touch shutter and ShootingController.
        TakePictureUrlController takePictureUrlController = new TakePictureUrlController(activity, soundEffectController);
        mControllers.add(takePictureUrlController);
        // The touch-status controller is shared by three controllers: the touch shutter, touch AF
        // and lock-on AF.
        TouchStatusController touchStatusController = new TouchStatusController(activity);
        // The displayed touch mode starts as Unknown until the controller is updated.
        touchStatusController.mCurrentDisplayingMode = EnumTouchFocus.Unknown;
        StringsKt__AppendableKt.trace();
        mControllers.add(touchStatusController);
        // The touch shutter gets all five collaborators through public fields, not constructor
        // arguments. All five must be assigned before the controller is used, and each is the
        // shared instance built above.
        TouchShutterController touchShutterController = new TouchShutterController(activity);
        touchShutterController.mSoundEffect = soundEffectController;
        touchShutterController.mMessage = mMessageController;
        touchShutterController.mProcessing = processingController;
        touchShutterController.mTakePictureUrl = takePictureUrlController;
        touchShutterController.mTouchStatus = touchStatusController;
        mControllers.add(touchShutterController);
        // Touch AF is constructed with two web API events (AvailableApiList, TouchAFPosition) and
        // five router events. The five router events are the same set given to LockOnAfController
        // below.
        TouchAfController touchAfController = new TouchAfController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.TouchAFPosition), EnumSet.of(EnumEventRooter.DisplayOffButtonDown, EnumEventRooter.PostviewDownloadCancelled, EnumEventRooter.PostviewDownloadCompleted, EnumEventRooter.TouchShutterStatusChanged, EnumEventRooter.SelfieSettingChanged));
        // Touch AF begins in the not-started state.
        touchAfController.mIsAfStarted = false;
        // All four stored liveview-area corner coordinates (both top-left and bottom-right) start
        // at -1, not 0.
        touchAfController.mLastLiveViewAreaTopLeft_x = -1;
        touchAfController.mLastLiveViewAreaTopLeft_y = -1;
        touchAfController.mLastLiveViewAreaBottomRight_x = -1;
        touchAfController.mLastLiveViewAreaBottomRight_y = -1;
        // The selfie setting starts at Off here and for the lock-on AF controller alike.
        touchAfController.mSelfie = EnumSelfie.Off;
        // Touch AF holds the touch shutter and touch status. Both therefore have to be built
        // before this point.
        touchAfController.mTouchShutter = touchShutterController;
        touchAfController.mTouchStatus = touchStatusController;
        mControllers.add(touchAfController);
        // Lock-on AF differs from touch AF only in its web API events: TrackingFocus and
        // TrackingFocusStatus replace TouchAFPosition. Its router events are the same five.
        LockOnAfController lockOnAfController = new LockOnAfController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.TrackingFocus, EnumWebApiEvent.TrackingFocusStatus), EnumSet.of(EnumEventRooter.DisplayOffButtonDown, EnumEventRooter.PostviewDownloadCancelled, EnumEventRooter.PostviewDownloadCompleted, EnumEventRooter.TouchShutterStatusChanged, EnumEventRooter.SelfieSettingChanged));
        // Lock-on tracking begins in the not-started state.
        lockOnAfController.mIsLockOnStarted = false;
        lockOnAfController.mSelfie = EnumSelfie.Off;
        lockOnAfController.mTouchStatus = touchStatusController;
        mControllers.add(lockOnAfController);
        // Touch handling takes an empty web API event set, built with noneOf. Its only router
        // event is LiveviewOrientationWithUserOrientationSetting.
        TouchController touchController = new TouchController(activity, EnumSet.<EnumWebApiEvent>noneOf(EnumWebApiEvent.class), EnumSet.of(EnumEventRooter.LiveviewOrientationWithUserOrientationSetting));
        // The orientation is held in an AtomicInteger starting at 0.
        touchController.mLiveviewOrientation = new AtomicInteger(0);
        // The camera is taken from the CameraManagerUtil singleton's primary camera. The same
        // lookup is repeated for CameraController at the end.
        touchController.mCamera = CameraManagerUtil.getInstance().getPrimaryCamera();
        // The touch controller holds both AF controllers, so touchAfController and
        // lockOnAfController must exist before it.
        touchController.mTouchAf = touchAfController;
        touchController.mLockOnAf = lockOnAfController;
        mControllers.add(touchController);
        // The liveview screen is built with the shared message controller and the touch controller
        // created just above.
        mControllers.add(new LiveviewScreenController(activity, mMessageController, touchController));
        mControllers.add(new WifiPerformanceNoticeDialogController(activity));
        // This is a second, independent controller that tracks camera status, constructed with
        // only the CameraStatus event. It is not the shared processingController.
        ProcessingAndMessageController processingAndMessageController = new ProcessingAndMessageController(activity, EnumSet.of(EnumWebApiEvent.CameraStatus));
        // The status is initialised to Empty by this code, separately from processingController's
        // field.
        processingAndMessageController.mCurrentStatus = EnumCameraStatus.Empty;
        StringsKt__AppendableKt.trace();
        mControllers.add(processingAndMessageController);
        // The news dialog takes the processing controller and the shared dialog history.
        mControllers.add(new NewsDialogController(activity, processingController, oneTimeDialogHistory));
        // The three postview restriction controllers share one OneTimeDialogHistory with the news
        // dialog.
        mControllers.add(new PostViewShotByBodyRestrictionController(activity, oneTimeDialogHistory));
        mControllers.add(new PostViewOnBulbShootingRestrictionController(activity, oneTimeDialogHistory));
        mControllers.add(new PostViewOnContinuousShootingRestrictionController(activity, oneTimeDialogHistory));
        // The postview progress bar shares the sound-effect and message controllers with the
        // shooting path.
        mControllers.add(new PostviewProgressBarController(activity, soundEffectController, mMessageController));
        mControllers.add(new ContShootUrlController(activity, mMessageController));
        // The hardware-key controller reads the application object from the static App.mInstance.
        // That field has to be set before this screen is built.
        HardwareKeyController hardwareKeyController = new HardwareKeyController(activity);
        hardwareKeyController.mApp = App.mInstance;
        mControllers.add(hardwareKeyController);
        // The router events are given as a map to priorities. The map is built as an anonymous
        // HashMap subclass with an instance initializer, and that subclass holds a reference to
        // this RemoteControlController because it is created in a constructor.
        SwitchScreenController switchScreenController = new SwitchScreenController(activity, EnumSet.<EnumWebApiEvent>noneOf(EnumWebApiEvent.class), new HashMap<EnumEventRooter, EnumEventPriority>() {
            // HashMap is Serializable, so each anonymous subclass declares its own
            // serialVersionUID.
            private static final long serialVersionUID = 1L;
            {
                // A menu-show request is mapped to Control priority, while hide-menu and
                // start-drawing-liveview are mapped to None.
                put(EnumEventRooter.RequestToShowMenu, EnumEventPriority.Control);
                put(EnumEventRooter.RequestToHideMenu, EnumEventPriority.None);
                put(EnumEventRooter.RequestToStartDrawingLiveview, EnumEventPriority.None);
            }
        });
        // The last event starts as RequestToHideMenu, matching a screen that opens with the menu
        // hidden.
        switchScreenController.mLastEvent = EnumEventRooter.RequestToHideMenu;
        StringsKt__AppendableKt.trace();
        mControllers.add(switchScreenController);
        mControllers.add(new MenuListViewController(activity, mMessageController, processingController));
        // The exposure-mode controller is constructed with the AvailableApiList, ExposureMode,
        // CameraStatus and ShootMode events. Its map has 24 router entries: Back and Menu keys at
        // Control, and the remaining 22 at None.
        ExposureModeController exposureModeController = new ExposureModeController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.ExposureMode, EnumWebApiEvent.CameraStatus, EnumWebApiEvent.ShootMode), new HashMap<EnumEventRooter, EnumEventPriority>() {
            private static final long serialVersionUID = 1L;
            {
                // Back and Menu keys are the only entries at Control priority in this map.
                put(EnumEventRooter.BackKeyDown, EnumEventPriority.Control);
                put(EnumEventRooter.MenuKeyDown, EnumEventPriority.Control);
                put(EnumEventRooter.DisplayOffButtonDown, EnumEventPriority.None);
                put(EnumEventRooter.MessageShowed, EnumEventPriority.None);
                put(EnumEventRooter.MessageDismissed, EnumEventPriority.None);
                put(EnumEventRooter.SinglePlaybackShowed, EnumEventPriority.None);
                put(EnumEventRooter.SinglePlaybackDismessed, EnumEventPriority.None);
                put(EnumEventRooter.SettingDialogShowed, EnumEventPriority.None);
                put(EnumEventRooter.SettingDialogDismissed, EnumEventPriority.None);
                put(EnumEventRooter.ExposureModeDialogShowed, EnumEventPriority.None);
                put(EnumEventRooter.ExposureModeDialogDismissed, EnumEventPriority.None);
                put(EnumEventRooter.SwitchModeDialogShowed, EnumEventPriority.None);
                put(EnumEventRooter.SwitchModeDialogDismessed, EnumEventPriority.None);
                put(EnumEventRooter.PostviewDownloadStarted, EnumEventPriority.None);
                put(EnumEventRooter.PostviewDownloadCompleted, EnumEventPriority.None);
                put(EnumEventRooter.PostviewDownloadCancelled, EnumEventPriority.None);
                put(EnumEventRooter.FocusKeyDown, EnumEventPriority.None);
                put(EnumEventRooter.CameraKeyDown, EnumEventPriority.None);
                put(EnumEventRooter.ContShootPreviewShowed, EnumEventPriority.None);
                put(EnumEventRooter.ContShootPreviewDismessed, EnumEventPriority.None);
                put(EnumEventRooter.NewsDialogShowed, EnumEventPriority.None);
                put(EnumEventRooter.NewsDialogDismissed, EnumEventPriority.None);
                put(EnumEventRooter.RestrictionDialogShowed, EnumEventPriority.None);
                put(EnumEventRooter.RestrictionDialogDismissed, EnumEventPriority.None);
            }
        });
        // The setting controller watches the same events as its parent except CameraStatus. It
        // shares the message and processing controllers.
        ExposureModeSettingController exposureModeSettingController = new ExposureModeSettingController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.ExposureMode, EnumWebApiEvent.ShootMode), mMessageController, processingController);
        // Each setting controller is told which EnumCameraProperty it edits through mProperty, set
        // after construction.
        exposureModeSettingController.mProperty = EnumCameraProperty.ExposureMode;
        // The parent keeps the setting controller both in a typed field and in its own child list.
        // It is never added to this screen's top-level list.
        exposureModeController.mExposureModeSettingController = exposureModeSettingController;
        exposureModeController.mControllers.add(exposureModeSettingController);
        mControllers.add(exposureModeController);
        // The switch-mode map has 27 entries. It repeats the 24 of the exposure-mode map and adds
        // ContShootUrlReturned, CircularSettingDismissed and CircularSettingShowed, all at None.
        SwitchModeController switchModeController = new SwitchModeController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.ShootMode, EnumWebApiEvent.CameraStatus), new HashMap<EnumEventRooter, EnumEventPriority>() {
            private static final long serialVersionUID = 1L;
            {
                // As in the exposure-mode map, only Back and Menu keys get Control priority.
                put(EnumEventRooter.BackKeyDown, EnumEventPriority.Control);
                put(EnumEventRooter.MenuKeyDown, EnumEventPriority.Control);
                put(EnumEventRooter.DisplayOffButtonDown, EnumEventPriority.None);
                put(EnumEventRooter.MessageShowed, EnumEventPriority.None);
                put(EnumEventRooter.MessageDismissed, EnumEventPriority.None);
                put(EnumEventRooter.SinglePlaybackShowed, EnumEventPriority.None);
                put(EnumEventRooter.SinglePlaybackDismessed, EnumEventPriority.None);
                put(EnumEventRooter.SettingDialogShowed, EnumEventPriority.None);
                put(EnumEventRooter.SettingDialogDismissed, EnumEventPriority.None);
                put(EnumEventRooter.ExposureModeDialogShowed, EnumEventPriority.None);
                put(EnumEventRooter.ExposureModeDialogDismissed, EnumEventPriority.None);
                put(EnumEventRooter.SwitchModeDialogShowed, EnumEventPriority.None);
                put(EnumEventRooter.SwitchModeDialogDismessed, EnumEventPriority.None);
                put(EnumEventRooter.PostviewDownloadStarted, EnumEventPriority.None);
                put(EnumEventRooter.PostviewDownloadCompleted, EnumEventPriority.None);
                put(EnumEventRooter.PostviewDownloadCancelled, EnumEventPriority.None);
                put(EnumEventRooter.FocusKeyDown, EnumEventPriority.None);
                put(EnumEventRooter.CameraKeyDown, EnumEventPriority.None);
                put(EnumEventRooter.ContShootUrlReturned, EnumEventPriority.None);
                put(EnumEventRooter.CircularSettingDismissed, EnumEventPriority.None);
                put(EnumEventRooter.CircularSettingShowed, EnumEventPriority.None);
                put(EnumEventRooter.ContShootPreviewShowed, EnumEventPriority.None);
                put(EnumEventRooter.ContShootPreviewDismessed, EnumEventPriority.None);
                put(EnumEventRooter.NewsDialogShowed, EnumEventPriority.None);
                put(EnumEventRooter.NewsDialogDismissed, EnumEventPriority.None);
                put(EnumEventRooter.RestrictionDialogShowed, EnumEventPriority.None);
                put(EnumEventRooter.RestrictionDialogDismissed, EnumEventPriority.None);
            }
        });
        StringsKt__AppendableKt.trace();
        // The switch-mode setting controller edits the ShootMode property and watches
        // AvailableApiList and ShootMode.
        SwitchModeSettingController switchModeSettingController = new SwitchModeSettingController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.ShootMode), mMessageController, processingController);
        switchModeSettingController.mProperty = EnumCameraProperty.ShootMode;
        switchModeController.mSwitchModeSettingController = switchModeSettingController;
        switchModeController.mControllers.add(switchModeSettingController);
        mControllers.add(switchModeController);
        // Shutter speed is the first of two groups that carry two setting controllers: a value
        // setting controller and a ProgramShiftSettingController.
        ShutterSpeedController shutterSpeedController = new ShutterSpeedController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.ShutterSpeed));
        StringsKt__AppendableKt.trace();
        // The activity is read from the parent's mActivity field rather than from the constructor
        // argument. This is the same pattern used for the F-number, exposure-compensation and ISO
        // setting controllers.
        ShutterSpeedSettingController shutterSpeedSettingController = new ShutterSpeedSettingController(shutterSpeedController.mActivity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.ShutterSpeed), mMessageController, processingController);
        shutterSpeedSettingController.mProperty = EnumCameraProperty.ShutterSpeed;
        shutterSpeedController.mShutterSpeedSettingController = shutterSpeedSettingController;
        // This ProgramShiftSettingController belongs to shutter speed alone. The F-number group
        // builds a separate instance, so the two do not share state.
        ProgramShiftSettingController shutterSpeedProgramShiftController = new ProgramShiftSettingController(shutterSpeedController.mActivity, mMessageController, processingController);
        shutterSpeedController.mProgramShiftSettingController = shutterSpeedProgramShiftController;
        // Both children go into the shutter-speed controller's own list, in this order.
        shutterSpeedController.mControllers.add(shutterSpeedSettingController);
        shutterSpeedController.mControllers.add(shutterSpeedProgramShiftController);
        mControllers.add(shutterSpeedController);
        // The F-number group mirrors the shutter-speed group: one value setting controller plus
        // its own program-shift controller.
        FNumberController fNumberController = new FNumberController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.FNumber));
        FNumberSettingController fNumberSettingController = new FNumberSettingController(fNumberController.mActivity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.FNumber), mMessageController, processingController);
        fNumberSettingController.mProperty = EnumCameraProperty.FNumber;
        fNumberController.mFNumberSettingController = fNumberSettingController;
        ProgramShiftSettingController fNumberProgramShiftController = new ProgramShiftSettingController(fNumberController.mActivity, mMessageController, processingController);
        fNumberController.mProgramShiftSettingController = fNumberProgramShiftController;
        fNumberController.mControllers.add(fNumberSettingController);
        fNumberController.mControllers.add(fNumberProgramShiftController);
        mControllers.add(fNumberController);
        // The event name ExposureCompensasion is the enum constant as spelled, while the property
        // set below is ExposureCompensation.
        ExposureCompensationController exposureCompensationController = new ExposureCompensationController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.ExposureCompensasion));
        // Unlike most setting controllers, this one also receives the
        // RequestToShowExposureCompensation router event.
        ExposureCompensationSettingController exposureCompensationSettingController = new ExposureCompensationSettingController(exposureCompensationController.mActivity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.ExposureCompensasion), EnumSet.of(EnumEventRooter.RequestToShowExposureCompensation), mMessageController, processingController);
        exposureCompensationSettingController.mProperty = EnumCameraProperty.ExposureCompensation;
        exposureCompensationController.mExposureCompensationSettingController = exposureCompensationSettingController;
        exposureCompensationController.mControllers.add(exposureCompensationSettingController);
        mControllers.add(exposureCompensationController);
        // The ISO group has a single setting controller editing IsoSpeedRate.
        IsoSpeedRateController isoSpeedRateController = new IsoSpeedRateController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.IsoSpeedRate));
        StringsKt__AppendableKt.trace();
        IsoSpeedRateSettingController isoSpeedRateSettingController = new IsoSpeedRateSettingController(isoSpeedRateController.mActivity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.IsoSpeedRate), mMessageController, processingController);
        isoSpeedRateSettingController.mProperty = EnumCameraProperty.IsoSpeedRate;
        isoSpeedRateController.mIsoSpeedRateSettingController = isoSpeedRateSettingController;
        isoSpeedRateController.mControllers.add(isoSpeedRateSettingController);
        mControllers.add(isoSpeedRateController);
        // The white-balance group uses a controller field named mController and a setting
        // controller with two property fields instead of mProperty.
        WhiteBalanceController whiteBalanceController = new WhiteBalanceController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.WhiteBalanceMode));
        StringsKt__AppendableKt.trace();
        // The white-balance setting controller watches more than its parent: ColorTemperature and
        // ExposureMode in addition to WhiteBalanceMode. It is opened by RequestToShowWhiteBalance.
        WhiteBalanceSettingController settingController = new WhiteBalanceSettingController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.WhiteBalanceMode, EnumWebApiEvent.ColorTemperature, EnumWebApiEvent.ExposureMode), EnumSet.of(EnumEventRooter.RequestToShowWhiteBalance), mMessageController, processingController);
        // mWB and mCT hold the WhiteBalance and ColorTemperature properties, the two values this
        // setting controller edits.
        settingController.mWB = EnumCameraProperty.WhiteBalance;
        settingController.mCT = EnumCameraProperty.ColorTemperature;
        whiteBalanceController.mController = settingController;
        whiteBalanceController.mControllers.add(settingController);
        mControllers.add(whiteBalanceController);
        // The focus-mode group follows the single-setting pattern with mController and mProperty =
        // FocusMode.
        FocusModeController focusModeController = new FocusModeController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.FocusMode));
        StringsKt__AppendableKt.trace();
        FocusModeSettingController focusModeSettingController = new FocusModeSettingController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.FocusMode), mMessageController, processingController);
        focusModeSettingController.mProperty = EnumCameraProperty.FocusMode;
        focusModeController.mController = focusModeSettingController;
        focusModeController.mControllers.add(focusModeSettingController);
        mControllers.add(focusModeController);
        // Both the self-timer controller and its setting controller watch CameraStatus as well as
        // SelfTimer and AvailableApiList, listed in a different order.
        SelfTimerController selfTimerController = new SelfTimerController(activity, EnumSet.of(EnumWebApiEvent.SelfTimer, EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.CameraStatus));
        StringsKt__AppendableKt.trace();
        SelfTimerSettingController selfTimerSettingController = new SelfTimerSettingController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.SelfTimer, EnumWebApiEvent.CameraStatus), mMessageController, processingController);
        selfTimerSettingController.mProperty = EnumCameraProperty.SelfTimer;
        selfTimerController.mController = selfTimerSettingController;
        selfTimerController.mControllers.add(selfTimerSettingController);
        mControllers.add(selfTimerController);
        // The continuous-shoot mode and speed groups are built identically, each editing one
        // property.
        ContShootModeController contShootModeController = new ContShootModeController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.ContShootingMode));
        StringsKt__AppendableKt.trace();
        ContShootModeSettingController contShootModeSettingController = new ContShootModeSettingController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.ContShootingMode), mMessageController, processingController);
        contShootModeSettingController.mProperty = EnumCameraProperty.ContShootingMode;
        contShootModeController.mController = contShootModeSettingController;
        contShootModeController.mControllers.add(contShootModeSettingController);
        mControllers.add(contShootModeController);
        ContShootSpeedController contShootSpeedController = new ContShootSpeedController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.ContShootingSpeed));
        StringsKt__AppendableKt.trace();
        ContShootSpeedSettingController contShootSpeedSettingController = new ContShootSpeedSettingController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.ContShootingSpeed), mMessageController, processingController);
        contShootSpeedSettingController.mProperty = EnumCameraProperty.ContShootingSpeed;
        contShootSpeedController.mController = contShootSpeedSettingController;
        contShootSpeedController.mControllers.add(contShootSpeedSettingController);
        mControllers.add(contShootSpeedController);
        // Scene recognition status is constructed with only the SceneRecognition event.
        SceneStatusController sceneStatusController = new SceneStatusController(activity, EnumSet.of(EnumWebApiEvent.SceneRecognition));
        StringsKt__AppendableKt.trace();
        mControllers.add(sceneStatusController);
        // The menu button is constructed with only the CameraStatus event. It receives the shared
        // processing controller through mProcess.
        MenuButtonController menuButtonController = new MenuButtonController(activity, EnumSet.of(EnumWebApiEvent.CameraStatus));
        menuButtonController.mProcess = processingController;
        mControllers.add(menuButtonController);
        // Shooting takes the same four shared instances as the touch shutter: sound effect,
        // message, processing and take-picture URL.
        mControllers.add(new ShootingController(activity, soundEffectController, mMessageController, processingController, takePictureUrlController));
        // Playback is constructed with the LocalImageLoaded router event. Its message and
        // processing controllers are assigned as fields, not constructor arguments.
        PlayBackController playBackController = new PlayBackController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList), EnumSet.of(EnumEventRooter.LocalImageLoaded));
        StringsKt__AppendableKt.trace();
        playBackController.mMessageController = mMessageController;
        playBackController.mProcessingController = processingController;
        // The playback setting controller gets the same events and shared controllers as its
        // parent. It is attached through mSettingController and the parent's list.
        PlayBackSettingController playBackSettingController = new PlayBackSettingController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList), EnumSet.of(EnumEventRooter.LocalImageLoaded), mMessageController, processingController);
        playBackController.mSettingController = playBackSettingController;
        playBackController.mControllers.add(playBackSettingController);
        mControllers.add(playBackController);
        // The continuous-error controller is constructed with the activity alone.
        mControllers.add(new ContinuousErrorController(activity));
        // The audio recording image controller is built with the ShootMode, TrackingFocus and
        // TrackingFocusStatus events.
        mControllers.add(new AudioRecImageController(activity, EnumSet.of(EnumWebApiEvent.ShootMode, EnumWebApiEvent.TrackingFocus, EnumWebApiEvent.TrackingFocusStatus)));
        // Flash status covers both FlashMode and WirelessFlashSetting.
        FlashStatusController flashStatusController = new FlashStatusController(activity, EnumSet.of(EnumWebApiEvent.FlashMode, EnumWebApiEvent.WirelessFlashSetting, EnumWebApiEvent.AvailableApiList));
        StringsKt__AppendableKt.trace();
        mControllers.add(flashStatusController);
        // Location status is constructed with the ShootMode event and five router events. Four
        // concern location settings and info status, and one is PostviewSavingOptionChanged.
        LocationStatusController locationStatusController = new LocationStatusController(activity, EnumSet.of(EnumWebApiEvent.ShootMode), EnumSet.of(EnumEventRooter.LocationSettingChanged, EnumEventRooter.LocationInfoStatusLoading, EnumEventRooter.LocationInfoStatusLoaded, EnumEventRooter.LocationInfoStatusNone, EnumEventRooter.PostviewSavingOptionChanged));
        // The last status starts at None, and the loader comes from the LocationInfoLoader
        // singleton.
        locationStatusController.mLastStatus = EnumLocationInfoStatus.None;
        locationStatusController.mLocationInfoLoader = LocationInfoLoader.getInstance();
        StringsKt__AppendableKt.trace();
        mControllers.add(locationStatusController);
        // Selfie status, like the touch controller, takes an empty web API event set and reacts
        // only to SelfieSettingChanged.
        SelfieStatusController selfieStatusController = new SelfieStatusController(activity, EnumSet.<EnumWebApiEvent>noneOf(EnumWebApiEvent.class), EnumSet.of(EnumEventRooter.SelfieSettingChanged));
        StringsKt__AppendableKt.trace();
        mControllers.add(selfieStatusController);
        // The status-icon controllers that follow (still size, view angle, storage, battery, audio
        // recording, self-timer, focus mode, white balance) are each constructed with their own
        // EnumWebApiEvent set and added directly to the top-level list.
        StillSizeStatusController stillSizeStatusController = new StillSizeStatusController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.StillSize));
        StringsKt__AppendableKt.trace$1();
        mControllers.add(stillSizeStatusController);
        ViewAngleStatusController viewAngleStatusController = new ViewAngleStatusController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.ViewAngleMode));
        StringsKt__AppendableKt.trace();
        mControllers.add(viewAngleStatusController);
        StorageStatusController storageStatusController = new StorageStatusController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.RecordableStorageNumber));
        StringsKt__AppendableKt.trace();
        mControllers.add(storageStatusController);
        BatteryStatusController batteryStatusController = new BatteryStatusController(activity, EnumSet.of(EnumWebApiEvent.BatteryInfo));
        StringsKt__AppendableKt.trace();
        mControllers.add(batteryStatusController);
        AudioRecordingStatusController audioRecordingStatusController = new AudioRecordingStatusController(activity, EnumSet.of(EnumWebApiEvent.AudioRecording, EnumWebApiEvent.AvailableApiList));
        StringsKt__AppendableKt.trace();
        mControllers.add(audioRecordingStatusController);
        // Self-timer status watches the same three events as the self-timer setting controller.
        SelfTimerStatusController selfTimerStatusController = new SelfTimerStatusController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.SelfTimer, EnumWebApiEvent.CameraStatus));
        StringsKt__AppendableKt.trace();
        mControllers.add(selfTimerStatusController);
        // Focus-mode status also watches NearModeInPF in addition to FocusMode.
        FocusModeStatusController focusModeStatusController = new FocusModeStatusController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.FocusMode, EnumWebApiEvent.NearModeInPF));
        StringsKt__AppendableKt.trace();
        mControllers.add(focusModeStatusController);
        // White-balance status watches ColorTemperature as well as WhiteBalanceMode.
        WhiteBalanceStatusController whiteBalanceStatusController = new WhiteBalanceStatusController(activity, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.WhiteBalanceMode, EnumWebApiEvent.ColorTemperature));
        StringsKt__AppendableKt.trace();
        mControllers.add(whiteBalanceStatusController);
        // The liveview orientation controller tracks the camera orientation and the user
        // orientation as two AtomicIntegers.
        LiveviewOrientationController liveviewOrientationController = new LiveviewOrientationController(activity, EnumSet.of(EnumWebApiEvent.ShootMode, EnumWebApiEvent.LiveviewOrientation));
        // Camera orientation starts at 0, the same starting value TouchController uses.
        liveviewOrientationController.mCameraOrientation = new AtomicInteger(0);
        // This line reads mCamera, which this code never assigns, so it depends on
        // LiveviewOrientationController's constructor having set it. If that call throws, the
        // whole screen constructor fails.
        int userOrientation = liveviewOrientationController.mCamera.getUserOrientation();
        // The user orientation is seeded from the camera's stored value, not from 0.
        liveviewOrientationController.mUserOrientation = new AtomicInteger(userOrientation);
        StringsKt__AppendableKt.trace();
        mControllers.add(liveviewOrientationController);
        FocusStatusController focusStatusController = new FocusStatusController(activity, EnumSet.of(EnumWebApiEvent.FocusStatus));
        StringsKt__AppendableKt.trace();
        mControllers.add(focusStatusController);
        // The back-to-multi controller is constructed with the activity alone.
        BackToMultiController backToMultiController = new BackToMultiController(activity);
        StringsKt__AppendableKt.trace();
        mControllers.add(backToMultiController);
        // Shooting status is constructed with the CameraStatus, NumberOfShots, RecordingTime,
        // BulbCapturingTime and ShutterSpeed events.
        ShootingStatusController shootingStatusController = new ShootingStatusController(activity, EnumSet.of(EnumWebApiEvent.CameraStatus, EnumWebApiEvent.NumberOfShots, EnumWebApiEvent.RecordingTime, EnumWebApiEvent.BulbCapturingTime, EnumWebApiEvent.ShutterSpeed));
        // Camera status starts as Unknown, not Empty as in the processing controllers, and the
        // time text starts as an empty string.
        shootingStatusController.mCurrentCameraStatus = EnumCameraStatus.Unknown;
        shootingStatusController.mCurrentTime = "";
        mControllers.add(shootingStatusController);
        // The tablet controllers take their arguments in a different order: activity, message,
        // processing, then the event set. Each then receives a plus and a minus listener.
        TabletExposureCompensationController tabletExposureCompensationController = new TabletExposureCompensationController(activity, mMessageController, processingController, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.ExposureCompensasion));
        StringsKt__AppendableKt.trace();
        // Each listener is built with a reference back to its controller, so controller and
        // listeners refer to one another.
        tabletExposureCompensationController.mPlusListener = new TabletExposureCompensationPlusListener(tabletExposureCompensationController);
        tabletExposureCompensationController.mMinusListener = new TabletExposureCompensationMinusListener(tabletExposureCompensationController);
        mControllers.add(tabletExposureCompensationController);
        // The tablet F-number controller watches AvailableApiList and FNumber, the same events as
        // the phone F-number controllers.
        TabletFNumberController tabletFNumberController = new TabletFNumberController(activity, mMessageController, processingController, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.FNumber));
        StringsKt__AppendableKt.trace();
        tabletFNumberController.mPlusListener = new TabletFNumberPlusListener(tabletFNumberController);
        tabletFNumberController.mMinusListener = new TabletFNumberMinusListener(tabletFNumberController);
        mControllers.add(tabletFNumberController);
        // The tablet ISO controller is the only tablet controller given a candidate-value list,
        // here created empty.
        TabletIsoSpeedRateController tabletIsoSpeedRateController = new TabletIsoSpeedRateController(activity, mMessageController, processingController, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.IsoSpeedRate));
        // mCandidateValues starts as an empty ArrayList rather than null.
        tabletIsoSpeedRateController.mCandidateValues = new ArrayList<>();
        StringsKt__AppendableKt.trace();
        tabletIsoSpeedRateController.mPlusListener = new TabletIsoSpeedRatePlusListener(tabletIsoSpeedRateController);
        tabletIsoSpeedRateController.mMinusListener = new TabletIsoSpeedRateMinusListener(tabletIsoSpeedRateController);
        mControllers.add(tabletIsoSpeedRateController);
        // The tablet shutter speed controller follows the same plus/minus listener pattern.
        TabletShutterSpeedController tabletShutterSpeedController = new TabletShutterSpeedController(activity, mMessageController, processingController, EnumSet.of(EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.ShutterSpeed));
        StringsKt__AppendableKt.trace();
        tabletShutterSpeedController.mPlusListener = new TabletShutterSpeedPlusListener(tabletShutterSpeedController);
        tabletShutterSpeedController.mMinusListener = new TabletShutterSpeedMinusListener(tabletShutterSpeedController);
        mControllers.add(tabletShutterSpeedController);
        // Triggered errors map Back and Menu keys to Message priority, where the exposure-mode and
        // switch-mode controllers use Control for the same keys. PostviewDownloadStarted and
        // ContShootPreviewDismessed are mapped to None.
        TriggeredErrorController triggeredErrorController = new TriggeredErrorController(activity, EnumSet.of(EnumWebApiEvent.TriggeredError), new HashMap<EnumEventRooter, EnumEventPriority>() {
            private static final long serialVersionUID = 1L;
            {
                put(EnumEventRooter.BackKeyDown, EnumEventPriority.Message);
                put(EnumEventRooter.MenuKeyDown, EnumEventPriority.Message);
                put(EnumEventRooter.PostviewDownloadStarted, EnumEventPriority.None);
                put(EnumEventRooter.ContShootPreviewDismessed, EnumEventPriority.None);
            }
        });
        StringsKt__AppendableKt.trace();
        mControllers.add(triggeredErrorController);
        // The manual-focus/zoom switch is constructed with only the activity and the shared
        // processing controller.
        mControllers.add(new ManualFocusZoomSwitchController(activity, processingController));
        // The camera controller is registered last. It gets the shared message and processing
        // controllers and the primary camera from the CameraManagerUtil singleton.
        CameraController cameraController = new CameraController(activity, EnumSet.of(EnumWebApiEvent.CameraStatus));
        StringsKt__AppendableKt.trace();
        cameraController.mMessage = mMessageController;
        cameraController.mProcess = processingController;
        // This is the same primary-camera lookup the touch controller uses.
        cameraController.mCamera = CameraManagerUtil.getInstance().getPrimaryCamera();
        mControllers.add(cameraController);
    }

    /**
     * Teardown runs the base class's onDestroy first, then destroys the shared message controller
     * through its field.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The message controller is also in mControllers. This call is made directly on the
        // instance held in mMessageController.
        mMessageController.onDestroy();
    }
}
