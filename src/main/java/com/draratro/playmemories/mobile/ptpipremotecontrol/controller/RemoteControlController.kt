/*
 * Builds the root controller for the remote-control screen by filling the inherited mControllers
 * list with child controllers. The children cover dialogs, camera connection, postview download,
 * setting buttons, liveview, status icons, shooting, menus, tablet plus/minus steppers, hardware
 * keys and mode switching. A few collaborators are created once and handed to every child that
 * needs them, so those children act on the same instances: mMessageController,
 * processingController, hardwareKeyController and the camera's ptpIpPostviewDownloader. Most
 * setting features are two-level groups: a parent controller holds its setting-dialog controller
 * both in a typed field and in its own mControllers list, and only the parent joins the root list.
 * Apart from the message controller, nothing is registered unless the camera's ptpIpClient passes
 * AdbAssert.isNotNull.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller

import android.widget.ImageView
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpipremotecontrol.RemoteControlActivity
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.camera.CameraController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.camera.ContinuousErrorController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.ProcessingController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.RestrictionStatusController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.WifiPerformanceNoticeDialogController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventPriority
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.liveview.EmphasizedRecDisplayDrawer
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.liveview.LiveviewScreenController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.liveview.TouchOperationController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.manualfocus.ManualFocusZoomSwitchController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.MenuButtonController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.MenuListViewController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.MovieRecSelfTimerMenuController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.postview.PostViewProgressBarController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.BackToMultiController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.DriveModeController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.DriveModeSettingController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.DynamicRangeOptimizerController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.DynamicRangeOptimizerSettingController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.ExposureCompensationController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.ExposureCompensationSettingController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.ExposureIndexSettingController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.ExposureMeteringModeController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.ExposureMeteringModeSettingController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.ExposureModeController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.ExposureModeSettingController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.FNumberController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.FNumberSettingController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.FocusModeController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.FocusModeSettingController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.HighResolutionSSAdjustSettingController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.IsoSpeedRateController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.IsoSpeedRateSettingController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.LiveviewImageQualityController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.LiveviewOrientationController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.ModeDialOperationController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.PlayBackController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.ProgramShiftSettingController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.ShutterSpeedController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.ShutterSpeedSettingController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.SwitchScreenController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.WhiteBalanceController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.WhiteBalanceSettingController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.tablet.TabletExposureCompensationController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.tablet.TabletExposureCompensationMinusListener
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.tablet.TabletExposureCompensationPlusListener
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.tablet.TabletFNumberController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.tablet.TabletFNumberMinusListener
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.tablet.TabletFNumberPlusListener
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.tablet.TabletIsoSpeedRateController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.tablet.TabletIsoSpeedRateMinusListener
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.tablet.TabletIsoSpeedRatePlusListener
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.tablet.TabletShutterSpeedController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.tablet.TabletShutterSpeedMinusListener
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.tablet.TabletShutterSpeedPlusListener
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.AelButtonController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.ShootModeController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.ShootingController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.shoot.mode.StandbyCancelButtonController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status.AeLockStatusController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status.AspectRatioStatusController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status.BatteryStatusController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status.BulbTimerStatusController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status.FocusModeStatusController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status.FocusStatusController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status.LocationStatusController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status.MediaStatusController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status.SelfieStatusController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status.ShootingStatusController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.status.StillSizeController
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.location.EnumLocationInfoStatus
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.location.LocationInfoLoader
import java.util.EnumSet
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.text.StringsKt__AppendableKt

/**
 * The camera parameter is nullable, but init dereferences it with camera!!. A null camera
 * therefore throws NullPointerException during construction, right after the message controller
 * has been added. The root covers EnumCameraGroup.All, and the same group is passed to every child
 * constructor here that takes a group.
 */
class RemoteControlController(activity: RemoteControlActivity, camera: BaseCamera?) : AbstractController(activity, camera, EnumCameraGroup.All) {
    @JvmField
    val mMessageController: MessageController

    /**
     * All creation work is left to AbstractController.onCreate. The only extra step here is the
     * trace call made after it.
     */
    override fun onCreate() {
        super.onCreate()
        StringsKt__AppendableKt.trace()
    }

    /**
     * This runs after the AbstractController constructor, so mControllers already comes from the
     * base class. Every add goes through mControllers!!, which throws if the base class left it
     * null. Entries are appended in the order written below, and any walk over the list sees them
     * in that order.
     */
    init {
        StringsKt__AppendableKt.trace()
        // The message controller is created and registered before the ptpIpClient check. A camera
        // without a client therefore still ends up with exactly this one child.
        mMessageController = MessageController(activity, camera)
        mControllers!!.add(mMessageController)
        val allCameraGroup = EnumCameraGroup.All
        // When AdbAssert.isNotNull returns false, the whole block is skipped and the list holds
        // only the message controller. camera!! throws here if camera is null.
        if (AdbAssert.isNotNull(camera!!.ptpIpClient)) {
            // This is kept in a local rather than only added to the list, because
            // MenuListViewController, MovieRecSelfTimerMenuController and
            // ManualFocusZoomSwitchController receive this same instance further down.
            val processingController = ProcessingController(activity, camera)
            mControllers!!.add(processingController)
            mControllers!!.add(RestrictionStatusController(activity, camera, true))
            mControllers!!.add(CameraController(activity, camera, mMessageController))
            // Registered near the end of the list, after the tablet controllers
            val hardwareKeyController = HardwareKeyController(activity, camera, allCameraGroup)
            // Its fields are filled by direct assignment after construction. The controller is not
            // added to mControllers until near the end of the block, but it must exist now so the
            // progress-bar controller can hold a reference to it.
            hardwareKeyController.mApp = App.mInstance
            // This is a new AtomicBoolean. The progress-bar controller gets its own separate
            // AtomicBoolean for mIsDownloading, so the two downloading flags are distinct objects
            // and are not shared.
            hardwareKeyController.mIsDownloading = AtomicBoolean(false)
            // The listener is built around the hardware-key controller itself, so callbacks arrive
            // back on this same instance.
            hardwareKeyController.mPostViewDownloaderListener = HardwareKeyController.PostviewDownloaderListener(hardwareKeyController)
            // The hardware-key controller and the progress-bar controller receive the same
            // camera.ptpIpPostviewDownloader reference.
            hardwareKeyController.mPostViewDownloader = camera.ptpIpPostviewDownloader
            run {
                // Only these five routes are handed to the progress-bar controller: the three
                // shoot types, plus the grid view becoming visible or gone.
                val eventSet = EnumSet.of(EnumEventRooter.StillShoot, EnumEventRooter.BulbShoot, EnumEventRooter.ContinuousShoot, EnumEventRooter.VisibleGridView, EnumEventRooter.GoneGridView)
                val postViewProgressBarController = PostViewProgressBarController(activity, camera, eventSet, allCameraGroup)
                postViewProgressBarController.mIsDownloading = AtomicBoolean(false)
                // The no-argument AtomicBoolean constructor starts at false. So all three flags
                // set here (mIsDownloading, mIsOneShoot and mIsGridActivityVisible) start out
                // false.
                postViewProgressBarController.mIsOneShoot = AtomicBoolean()
                postViewProgressBarController.mIsGridActivityVisible = AtomicBoolean(false)
                postViewProgressBarController.mMessageController = mMessageController
                postViewProgressBarController.mPostviewDownloader = camera.ptpIpPostviewDownloader
                // This links to the hardware-key controller created above. That controller is
                // registered later in the list than this one, so the reference exists before the
                // list position does.
                postViewProgressBarController.mHardwareKeyController = hardwareKeyController
                mControllers!!.add(postViewProgressBarController)
            }
            mControllers!!.add(WifiPerformanceNoticeDialogController(activity, camera, allCameraGroup))
            run {
                // This is the two-level pattern. The parent gets the setting controller in
                // mController and in its own mControllers. Only the parent is added to the root
                // list, so the root reaches the setting controller only through the parent.
                val tabletWhiteBalanceController = WhiteBalanceController(activity, camera, allCameraGroup)
                StringsKt__AppendableKt.trace()
                // The white-balance setting controller is constructed with a single route,
                // RequestToShowWhiteBalance.
                val whiteBalanceSettingEventSet = EnumSet.of(EnumEventRooter.RequestToShowWhiteBalance)
                val whiteBalanceSettingController = WhiteBalanceSettingController(activity, camera, whiteBalanceSettingEventSet, mMessageController)
                StringsKt__AppendableKt.trace()
                tabletWhiteBalanceController.mController = whiteBalanceSettingController
                tabletWhiteBalanceController.mControllers!!.add(whiteBalanceSettingController)
                mControllers!!.add(tabletWhiteBalanceController)
            }
            // Drive mode uses the same parent/setting shape as white balance, with
            // RequestToShowDriveMode as the only route passed to the setting controller.
            run {
                val controller = DriveModeController(activity, camera, allCameraGroup)
                StringsKt__AppendableKt.trace()
                val eventSet = EnumSet.of(EnumEventRooter.RequestToShowDriveMode)
                val driveModeSettingController = DriveModeSettingController(activity, camera, eventSet, mMessageController)
                StringsKt__AppendableKt.trace()
                controller.mController = driveModeSettingController
                controller.mControllers!!.add(driveModeSettingController)
                mControllers!!.add(controller)
            }
            // Dynamic range optimizer follows the same parent/setting shape. Its setting
            // controller is given RequestToShowDynamicRangeOptimizer.
            run {
                val controller = DynamicRangeOptimizerController(activity, camera, allCameraGroup)
                StringsKt__AppendableKt.trace()
                val eventSet = EnumSet.of(EnumEventRooter.RequestToShowDynamicRangeOptimizer)
                val dynamicRangeOptimizerSettingController = DynamicRangeOptimizerSettingController(activity, camera, eventSet, mMessageController)
                StringsKt__AppendableKt.trace()
                controller.mController = dynamicRangeOptimizerSettingController
                controller.mControllers!!.add(dynamicRangeOptimizerSettingController)
                mControllers!!.add(controller)
            }
            // Focus mode follows the same shape, with RequestToShowFocusMode passed to the setting
            // controller.
            run {
                val controller = FocusModeController(activity, camera, allCameraGroup)
                StringsKt__AppendableKt.trace()
                val eventSet = EnumSet.of(EnumEventRooter.RequestToShowFocusMode)
                val focusModeSettingController = FocusModeSettingController(activity, camera, eventSet, mMessageController)
                StringsKt__AppendableKt.trace()
                controller.mController = focusModeSettingController
                controller.mControllers!!.add(focusModeSettingController)
                mControllers!!.add(controller)
            }
            // Exposure metering mode follows the same shape, with
            // RequestToShowExposureMeteringMode passed to the setting controller.
            run {
                val controller = ExposureMeteringModeController(activity, camera, allCameraGroup)
                StringsKt__AppendableKt.trace()
                val eventSet = EnumSet.of(EnumEventRooter.RequestToShowExposureMeteringMode)
                val exposureMeteringModeSettingController = ExposureMeteringModeSettingController(activity, camera, eventSet, mMessageController)
                StringsKt__AppendableKt.trace()
                controller.mController = exposureMeteringModeSettingController
                controller.mControllers!!.add(exposureMeteringModeSettingController)
                mControllers!!.add(controller)
            }
            mControllers!!.add(PlayBackController(activity, camera))
            run {
                // This maps each route the switch controller is built with to a priority.
                // RequestToShowMenu gets Control, while RequestToHideMenu and
                // RequestToStartDrawingLiveview get None. Routes missing from the map are never
                // passed to this controller.
                val switchControllHashMap = HashMap<EnumEventRooter?, EnumEventPriority?>()
                switchControllHashMap.put(EnumEventRooter.RequestToShowMenu, EnumEventPriority.Control)
                switchControllHashMap.put(EnumEventRooter.RequestToHideMenu, EnumEventPriority.None)
                switchControllHashMap.put(EnumEventRooter.RequestToStartDrawingLiveview, EnumEventPriority.None)
                val controller = SwitchScreenController(activity, camera, switchControllHashMap, allCameraGroup)
                // The starting state is set as if the menu had just been hidden, so mLastEvent is
                // never null before the first event arrives.
                controller.mLastEvent = EnumEventRooter.RequestToHideMenu
                StringsKt__AppendableKt.trace()
                mControllers!!.add(controller)
            }
            run {
                // Touch handling and the emphasized rec drawer are registered as list entries of
                // their own. They are also passed into LiveviewScreenController, so the same two
                // instances are reachable both ways. Both are added ahead of the liveview screen
                // controller.
                val touchOperationController = TouchOperationController(activity, camera)
                mControllers!!.add(touchOperationController)
                val emphasizedRecDisplayDrawer = EmphasizedRecDisplayDrawer(activity, camera)
                mControllers!!.add(emphasizedRecDisplayDrawer)
                mControllers!!.add(LiveviewScreenController(activity, camera, touchOperationController, emphasizedRecDisplayDrawer))
                mControllers!!.add(LiveviewOrientationController(activity, camera))
            }
            run {
                // The selfie status controller is given only SelfieSettingChanged.
                val eventSet = EnumSet.of(EnumEventRooter.SelfieSettingChanged)
                val controller = SelfieStatusController(activity, camera, eventSet, allCameraGroup)
                StringsKt__AppendableKt.trace()
                mControllers!!.add(controller)
            }
            run {
                // Five routes reach the location status controller: the setting change, the three
                // LocationInfoStatus states and the postview saving option change.
                val eventSet = EnumSet.of(EnumEventRooter.LocationSettingChanged, EnumEventRooter.LocationInfoStatusLoading, EnumEventRooter.LocationInfoStatusLoaded, EnumEventRooter.LocationInfoStatusNone, EnumEventRooter.PostviewSavingOptionChanged)
                val controller = LocationStatusController(activity, camera, eventSet, allCameraGroup)
                // mLastStatus starts at None, matching the LocationInfoStatusNone route, so no
                // status value is null before the first event arrives.
                controller.mLastStatus = EnumLocationInfoStatus.None
                // The loader is whatever LocationInfoLoader.getInstance() returns. It is stored
                // once at construction.
                controller.mLocationInfoLoader = LocationInfoLoader.getInstance()
                StringsKt__AppendableKt.trace()
                mControllers!!.add(controller)
            }
            run {
                // The aspect ratio, battery and still size status controllers are each built with
                // only the camera group and are added one after another.
                val controller = AspectRatioStatusController(activity, camera, allCameraGroup)
                StringsKt__AppendableKt.`trace$1`()
                mControllers!!.add(controller)
            }
            run {
                val controller = BatteryStatusController(activity, camera, allCameraGroup)
                StringsKt__AppendableKt.`trace$1`()
                mControllers!!.add(controller)
            }
            run {
                val controller = StillSizeController(activity, camera, allCameraGroup)
                StringsKt__AppendableKt.`trace$1`()
                mControllers!!.add(controller)
            }
            // Shooting status takes the shared message controller but no camera group argument.
            mControllers!!.add(ShootingStatusController(activity, camera, mMessageController))
            mControllers!!.add(BulbTimerStatusController(activity, camera))
            run {
                // The AE lock, media and focus-mode status controllers follow, each built with the
                // camera group only.
                val controller = AeLockStatusController(activity, camera, allCameraGroup)
                StringsKt__AppendableKt.`trace$1`()
                mControllers!!.add(controller)
            }
            run {
                val controller = MediaStatusController(activity, camera, allCameraGroup)
                StringsKt__AppendableKt.`trace$1`()
                mControllers!!.add(controller)
            }
            run {
                val controller = FocusModeStatusController(activity, camera, allCameraGroup)
                StringsKt__AppendableKt.`trace$1`()
                mControllers!!.add(controller)
            }
            mControllers!!.add(FocusStatusController(activity, camera))
            run {
                // The F-number parent owns two children: an F-number setting controller and a
                // program shift setting controller. Both are built from controller.mActivity,
                // taken from the parent, rather than from the activity parameter.
                val controller = FNumberController(activity, camera, allCameraGroup)
                val fNumberSettingController = FNumberSettingController(controller.mActivity, camera, mMessageController)
                // The candidates list starts empty.
                fNumberSettingController.mCandidates = ArrayList<Any>()
                controller.mFNumberSettingController = fNumberSettingController
                // This program shift instance belongs to the F-number parent only. The
                // shutter-speed group below builds its own separate ProgramShiftSettingController,
                // so the two are not shared.
                val programShiftSettingController = ProgramShiftSettingController(controller.mActivity, camera, mMessageController)
                controller.mProgramShiftSettingController = programShiftSettingController
                controller.mControllers!!.add(fNumberSettingController)
                controller.mControllers!!.add(programShiftSettingController)
                mControllers!!.add(controller)
            }
            run {
                // Unlike F-number, the shutter-speed parent is constructed with an event set, here
                // the single route RequestRemainShutterSpeedDialogShow.
                val shutterSpeedEventSet = EnumSet.of(EnumEventRooter.RequestRemainShutterSpeedDialogShow)
                val controller = ShutterSpeedController(activity, camera, shutterSpeedEventSet, allCameraGroup)
                StringsKt__AppendableKt.trace()
                val shutterSpeedSettingController = ShutterSpeedSettingController(controller.mActivity, camera, mMessageController)
                // The candidates here are typed ArrayList<String>, while the other setting
                // controllers in this file get ArrayList<Any>. Either way the list starts empty.
                shutterSpeedSettingController.mCandidates = ArrayList<String>()
                controller.mShutterSpeedSettingController = shutterSpeedSettingController
                val programShiftSettingController = ProgramShiftSettingController(controller.mActivity, camera, mMessageController)
                controller.mProgramShiftSettingController = programShiftSettingController
                val highResolutionSSAdjustSettingController = HighResolutionSSAdjustSettingController(controller.mActivity, camera, mMessageController)
                controller.mHighResolutionSSAdjustSettingController = highResolutionSSAdjustSettingController
                // The shutter-speed parent ends up with three children in this order: shutter
                // speed setting, program shift and high-resolution SS adjust.
                controller.mControllers!!.add(shutterSpeedSettingController)
                controller.mControllers!!.add(programShiftSettingController)
                controller.mControllers!!.add(highResolutionSSAdjustSettingController)
                mControllers!!.add(controller)
            }
            run {
                val controller = ExposureCompensationController(activity, camera, allCameraGroup)
                val eventSet = EnumSet.of(EnumEventRooter.RequestToShowExposureCompensation)
                val exposureCompensationSettingController = ExposureCompensationSettingController(controller.mActivity, camera, eventSet, mMessageController)
                exposureCompensationSettingController.mCandidates = ArrayList<Any>()
                controller.mExposureCompensationSettingController = exposureCompensationSettingController
                controller.mControllers!!.add(exposureCompensationSettingController)
                mControllers!!.add(controller)
            }
            run {
                // The ISO parent receives the single route RequestRemainIsoDialogShow.
                val isoEventSet = EnumSet.of(EnumEventRooter.RequestRemainIsoDialogShow)
                val controller = IsoSpeedRateController(activity, camera, isoEventSet, allCameraGroup)
                // mDisplayISOSetting starts as Undefined, so it has a defined value before any
                // camera status has been applied.
                controller.mDisplayISOSetting = IsoSpeedRateController.EnumISOSettingMode.Undefined
                StringsKt__AppendableKt.trace()
                val isoSpeedRateSettingController = IsoSpeedRateSettingController(controller.mActivity, camera, mMessageController)
                controller.mIsoSpeedRateSettingController = isoSpeedRateSettingController
                val exposureIndexSettingController = ExposureIndexSettingController(controller.mActivity, camera, mMessageController)
                controller.mExposureIndexSettingController = exposureIndexSettingController
                // The ISO parent ends up with two children, ISO speed rate setting first and
                // exposure index setting second, and each is also held in its own typed field.
                controller.mControllers!!.add(isoSpeedRateSettingController)
                controller.mControllers!!.add(exposureIndexSettingController)
                mControllers!!.add(controller)
            }
            run {
                val controller = ExposureModeController(activity, camera, allCameraGroup)
                // Unlike the F-number and shutter-speed setting controllers, this one is built
                // from the activity parameter and takes no event set.
                val exposureModeSettingController = ExposureModeSettingController(activity, camera, mMessageController)
                exposureModeSettingController.mCandidates = ArrayList<Any>()
                controller.mExposureModeSettingController = exposureModeSettingController
                controller.mControllers!!.add(exposureModeSettingController)
                mControllers!!.add(controller)
            }
            mControllers!!.add(ShootingController(activity, camera))
            run {
                // Both the AEL button and standby cancel button controllers are built with
                // EnumEventRooter.ALL_CAMERA_STATUS as their route set.
                val eventSet = EnumEventRooter.ALL_CAMERA_STATUS
                val controller = AelButtonController(activity, camera, eventSet, allCameraGroup)
                // The controller starts out with mIsVisible set to false.
                controller.mIsVisible = false
                // The view is looked up once at construction, so the activity's layout must
                // already be set when this constructor runs. Otherwise findViewById returns null
                // and mAelButton stays null. controller.mActivity!! throws if the activity field
                // is null.
                controller.mAelButton = controller.mActivity!!.findViewById<ImageView>(R.id.ael_button)
                mControllers!!.add(controller)
            }
            run {
                val eventSet = EnumEventRooter.ALL_CAMERA_STATUS
                val controller = StandbyCancelButtonController(activity, camera, eventSet, allCameraGroup)
                // The standby cancel button also starts with mIsVisible false, but no view is
                // looked up for it here.
                controller.mIsVisible = false
                StringsKt__AppendableKt.trace()
                mControllers!!.add(controller)
            }
            mControllers!!.add(MenuButtonController(activity, camera, allCameraGroup))
            // These menu-related constructors take camera first and activity second, the reverse
            // of the other constructors in this file. MenuListViewController,
            // MovieRecSelfTimerMenuController and ManualFocusZoomSwitchController all share the
            // message controller and the single processingController.
            mControllers!!.add(MenuListViewController(camera, activity, mMessageController, processingController))
            mControllers!!.add(MovieRecSelfTimerMenuController(camera, activity, mMessageController, processingController))
            mControllers!!.add(ContinuousErrorController(activity, camera, allCameraGroup))
            mControllers!!.add(ManualFocusZoomSwitchController(camera, activity, mMessageController, processingController))
            run {
                // The mode dial operation controller is given only ModeDialOperationChanged.
                val eventSet = EnumSet.of(EnumEventRooter.ModeDialOperationChanged)
                val controller = ModeDialOperationController(activity, camera, eventSet, allCameraGroup)
                StringsKt__AppendableKt.trace()
                mControllers!!.add(controller)
            }
            run {
                // The liveview image quality controller is given only LiveviewImageQualityChanged.
                val eventSet = EnumSet.of(EnumEventRooter.LiveviewImageQualityChanged)
                val controller = LiveviewImageQualityController(activity, camera, eventSet, allCameraGroup)
                StringsKt__AppendableKt.trace()
                mControllers!!.add(controller)
            }
            run {
                // Each tablet stepper starts with an empty candidates list and gets a plus
                // listener and a minus listener, both built around the stepper itself. The stepper
                // is registered directly in the root list, not under a parent.
                val controller = TabletExposureCompensationController(activity, camera, mMessageController)
                controller.mCandidates = ArrayList<Any>()
                StringsKt__AppendableKt.trace()
                controller.mPlusListener = TabletExposureCompensationPlusListener(controller)
                controller.mMinusListener = TabletExposureCompensationMinusListener(controller)
                mControllers!!.add(controller)
            }
            run {
                // The F-number stepper uses the same plus/minus wiring around its own instance.
                val controller = TabletFNumberController(activity, camera, mMessageController)
                controller.mCandidates = ArrayList<Any>()
                StringsKt__AppendableKt.trace()
                controller.mPlusListener = TabletFNumberPlusListener(controller)
                controller.mMinusListener = TabletFNumberMinusListener(controller)
                mControllers!!.add(controller)
            }
            run {
                val controller = TabletIsoSpeedRateController(activity, camera, mMessageController)
                controller.mCandidates = ArrayList<Any>()
                // The ISO stepper's device property code starts as Undefined, so it has a defined
                // value before any camera property has been applied.
                controller.mDevicePropCode = EnumDevicePropCode.Undefined
                StringsKt__AppendableKt.trace()
                controller.mPlusListener = TabletIsoSpeedRatePlusListener(controller)
                controller.mMinusListener = TabletIsoSpeedRateMinusListener(controller)
                mControllers!!.add(controller)
            }
            run {
                // The shutter speed stepper is the last of the four tablet steppers and is wired
                // the same way.
                val controller = TabletShutterSpeedController(activity, camera, mMessageController)
                controller.mCandidates = ArrayList<Any>()
                StringsKt__AppendableKt.trace()
                controller.mPlusListener = TabletShutterSpeedPlusListener(controller)
                controller.mMinusListener = TabletShutterSpeedMinusListener(controller)
                mControllers!!.add(controller)
            }
            // This is the same instance that was built at the top of the block and given to the
            // progress-bar controller. Only its list position is decided here.
            mControllers!!.add(hardwareKeyController)
            run {
                // The BackToMulti controller is built with only the camera group and is added
                // after the hardware-key controller.
                val controller = BackToMultiController(activity, camera, allCameraGroup)
                StringsKt__AppendableKt.trace()
                mControllers!!.add(controller)
            }
            // ShootModeController is appended last, so it is the final entry of mControllers
            // whenever the ptpIpClient check passes.
            mControllers!!.add(ShootModeController(activity, camera))
        }
    }
}
