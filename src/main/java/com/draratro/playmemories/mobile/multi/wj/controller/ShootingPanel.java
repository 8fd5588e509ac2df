/*
 * Builds and owns the child controllers of the shooting screen for one camera group: setting
 * dialogs, menu list and button, shooting, standby cancel, recording progress, date-time dialog
 * and, on tablets, a direct operation list. Each child is registered through add, so the
 * aggregated base class holds it in mControllers. PageFlipped, ActionModeStarted and
 * ActionModeFinished events post a UI-thread job that calls releaseControllers and then
 * createControllers, so the children are rebuilt for mCurrentGroup. A change of
 * RemoteControlRestrictionStatus refreshes the menu button and shooting mode, and when the value
 * is restricted it also locks the menu list and dismisses open setting dialogs.
 */
package com.draratro.playmemories.mobile.multi.wj.controller;

import android.app.Activity;
import android.content.res.Configuration;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.WjMultiActivity;
import com.draratro.playmemories.mobile.multi.wj.controller.direct.DirectOperationListViewController;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.MenuButtonController;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.MenuListRestrictionRunnable;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.MenuListViewController;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.dialog.SetCameraDateTimeDialogController;
import com.draratro.playmemories.mobile.multi.wj.controller.setting.AbstractSettingDialogController;
import com.draratro.playmemories.mobile.multi.wj.controller.setting.DriveModeSettingController;
import com.draratro.playmemories.mobile.multi.wj.controller.setting.DynamicRangeOptimizerSettingController;
import com.draratro.playmemories.mobile.multi.wj.controller.setting.ExposureBiasCompensationSettingController;
import com.draratro.playmemories.mobile.multi.wj.controller.setting.ExposureMeteringModeSettingController;
import com.draratro.playmemories.mobile.multi.wj.controller.setting.ExposureProgramModeSettingController;
import com.draratro.playmemories.mobile.multi.wj.controller.setting.FocusModeSettingController;
import com.draratro.playmemories.mobile.multi.wj.controller.setting.IsoSensitivitySettingController;
import com.draratro.playmemories.mobile.multi.wj.controller.setting.LiveviewOrientationSettingController;
import com.draratro.playmemories.mobile.multi.wj.controller.setting.ModeDialOperationController;
import com.draratro.playmemories.mobile.multi.wj.controller.setting.ProgramShiftSettingController;
import com.draratro.playmemories.mobile.multi.wj.controller.setting.ShutterSpeedSettingController;
import com.draratro.playmemories.mobile.multi.wj.controller.setting.WhiteBalanceSettingController;
import com.draratro.playmemories.mobile.multi.wj.controller.shoot.AggregatedShootingController;
import com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode.hfr.AggregatedRecordingProgress;
import com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode.hfr.AggregatedStandbyCancel;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.qr.QrUtil;

import java.util.ArrayList;
import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Aggregated controller for the whole shooting panel; it is itself registered for camera group
 * All, while its children are built for whichever group is currently shown.
 */
public final class ShootingPanel extends AbstractAggregatedController {
    /**
     * Shared progress indicator, handed to the menu list, shooting, standby cancel, recording
     * progress and operation list children at creation.
     */
    public final ActivityCircle mActivityCircle;
    public ActivityCircleWithMessage mActivityCircleWithMessage;
    public AggregatedShootingController mShootingController;
    /**
     * True while the child set exists; createControllers returns early when it is set and
     * releaseControllers returns early when it is clear, so each pair of calls builds and tears
     * down the set exactly once.
     */
    public boolean mControllersCreated;
    /**
     * Group every child is built with; it starts as All and is replaced only inside the
     * PageFlipped job, just before the rebuild.
     */
    public EnumCameraGroup mCurrentGroup = EnumCameraGroup.All;
    public DriveModeSettingController mDriveModeSettingController;
    public DynamicRangeOptimizerSettingController mDynamicRangeOptimizerSettingController;
    public ExposureBiasCompensationSettingController mExposureBiasCompensationSettingController;
    public ExposureMeteringModeSettingController mExposureMeteringModeSettingController;
    public ExposureProgramModeSettingController mExposureProgramModeSettingController;
    public FocusModeSettingController mFocusModeSettingController;
    public IsoSensitivitySettingController mIsoSensitivitySettingController;
    /**
     * Forces the first PageFlipped event to rebuild even when its group equals mCurrentGroup, for
     * example a first flip to All while the field still holds its initial All.
     */
    public boolean mIsFirstTime = true;
    public LiveviewOrientationSettingController mLiveviewOrientationSettingController;
    public MenuButtonController mMenuButtonController;
    public MenuListViewController mMenuListViewController;
    /**
     * Dialog shared by nearly every child controller; it is fixed for the panel's lifetime.
     */
    public final MessageDialog mMessageDialog;
    public ModeDialOperationController mModeDialOperationController;
    /**
     * Created only when QrUtil.isTablet() is true, so it stays null on other devices and must be
     * null-checked.
     */
    public DirectOperationListViewController mOperationListViewController;
    public ProgramShiftSettingController mProgramShiftSettingController;
    public AggregatedRecordingProgress mRecordingProgress;
    public SetCameraDateTimeDialogController mSetCameraDateTimeDialogController;
    public ShutterSpeedSettingController mShutterSpeedSettingController;
    public AggregatedStandbyCancel mStandbyCancel;
    /**
     * Tab action mode passed to the orientation, menu, shooting, standby cancel and operation list
     * children.
     */
    public final TabLayoutActionMode mTabActionMode;
    public WhiteBalanceSettingController mWhiteBalanceSettingController;

    /**
     * Detaches every child from the aggregated list and clears its field, so a following
     * createControllers starts from nothing and the old instances receive no further forwarded
     * calls.
     */
    private void releaseControllers() {
        if (!this.mControllersCreated) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        remove(this.mActivityCircleWithMessage);
        this.mActivityCircleWithMessage = null;
        remove(this.mIsoSensitivitySettingController);
        this.mIsoSensitivitySettingController = null;
        remove(this.mProgramShiftSettingController);
        this.mProgramShiftSettingController = null;
        remove(this.mWhiteBalanceSettingController);
        this.mWhiteBalanceSettingController = null;
        remove(this.mDriveModeSettingController);
        this.mDriveModeSettingController = null;
        remove(this.mExposureProgramModeSettingController);
        this.mExposureProgramModeSettingController = null;
        remove(this.mExposureBiasCompensationSettingController);
        this.mExposureBiasCompensationSettingController = null;
        remove(this.mExposureMeteringModeSettingController);
        this.mExposureMeteringModeSettingController = null;
        remove(this.mLiveviewOrientationSettingController);
        this.mLiveviewOrientationSettingController = null;
        remove(this.mMenuListViewController);
        this.mMenuListViewController = null;
        remove(this.mMenuButtonController);
        this.mMenuButtonController = null;
        remove(this.mShootingController);
        this.mShootingController = null;
        remove(this.mShutterSpeedSettingController);
        this.mShutterSpeedSettingController = null;
        remove(this.mStandbyCancel);
        this.mStandbyCancel = null;
        remove(this.mRecordingProgress);
        this.mRecordingProgress = null;
        remove(this.mSetCameraDateTimeDialogController);
        this.mSetCameraDateTimeDialogController = null;
        remove(this.mDynamicRangeOptimizerSettingController);
        this.mDynamicRangeOptimizerSettingController = null;
        remove(this.mFocusModeSettingController);
        this.mFocusModeSettingController = null;
        remove(this.mModeDialOperationController);
        this.mModeDialOperationController = null;
        // Only this child is conditional at creation, so only it needs a null check before
        // removal.
        if (this.mOperationListViewController != null) {
            remove(this.mOperationListViewController);
            this.mOperationListViewController = null;
        }
        // Clearing the flag last lets the next createControllers pass its guard.
        this.mControllersCreated = false;
    }

    /**
     * Builds the children at once with group All and listens for page and action-mode events;
     * unlike the other constructor, it makes a GridViewActionMode and a new TabLayoutActionMode
     * itself and registers no device-property listener.
     */
    public ShootingPanel(WjMultiActivity fragment, MessageDialog dialog, ActivityCircle activityCircle) {
        super(fragment, EnumCameraGroup.All);
        StringsKt__AppendableKt.trace();
        this.mMessageDialog = dialog;
        this.mActivityCircle = activityCircle;
        new GridViewActionMode(fragment);
        this.mTabActionMode = new TabLayoutActionMode();
        createControllers();
        // Listens for the three events handled in notifyEvent, filtered to this panel's own group
        // mGroup.
        this.mEventRooter.addListener(this, EnumSet.of(EnumEventRooter.PageFlipped, new EnumEventRooter[] { EnumEventRooter.ActionModeStarted, EnumEventRooter.ActionModeFinished }), this.mGroup);
    }

    /**
     * Uses the caller's tab action mode and creates no children here; they first appear when a
     * PageFlipped event arrives, since mIsFirstTime is true, or when an action-mode event arrives.
     */
    public ShootingPanel(WjMultiActivity activity, MessageDialog messageDialog, ActivityCircle activityCircle, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, EnumCameraGroup.All);
        StringsKt__AppendableKt.trace();
        this.mMessageDialog = messageDialog;
        this.mActivityCircle = activityCircle;
        this.mTabActionMode = tabLayoutActionMode;
        // Subscribes to the restriction property so onMoreThanOneStateChanged is called when its
        // aggregated value changes.
        this.mDevicePropertyAggregator.addListener(this, EnumDevicePropCode.RemoteControlRestrictionStatus);
        this.mEventRooter.addListener(this, EnumSet.of(EnumEventRooter.PageFlipped, new EnumEventRooter[] { EnumEventRooter.ActionModeStarted, EnumEventRooter.ActionModeFinished }), this.mGroup);
    }

    /**
     * Creates each child for mCurrentGroup and registers it with add; most setting controllers
     * also get a one-element EnumSet naming the request event that opens them.
     */
    public final void createControllers() {
        if (this.mControllersCreated) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        Activity activity = this.mActivity;
        // The message-bearing circle is created per group, unlike the shared mActivityCircle.
        ActivityCircleWithMessage activityCircleWithMessage = new ActivityCircleWithMessage(activity, this.mCurrentGroup);
        StringsKt__AppendableKt.trace();
        this.mActivityCircleWithMessage = activityCircleWithMessage;
        add(activityCircleWithMessage);
        IsoSensitivitySettingController isoSensitivitySettingController = new IsoSensitivitySettingController(this.mActivity, EnumSet.of(EnumEventRooter.RequestToShowIso), this.mMessageDialog, this.mCurrentGroup);
        // The candidate list starts empty rather than null; the same setup is repeated for the
        // other setting controllers below.
        isoSensitivitySettingController.mCandidates = new ArrayList<>();
        this.mIsoSensitivitySettingController = isoSensitivitySettingController;
        add(this.mIsoSensitivitySettingController);
        this.mProgramShiftSettingController = new ProgramShiftSettingController(this.mActivity, EnumSet.of(EnumEventRooter.RequestToShowProgramShift), this.mMessageDialog, this.mCurrentGroup);
        add(this.mProgramShiftSettingController);
        WhiteBalanceSettingController whiteBalanceSettingController = new WhiteBalanceSettingController(this.mActivity, EnumSet.of(EnumEventRooter.RequestToShowWhiteBalance), this.mMessageDialog, this.mCurrentGroup);
        whiteBalanceSettingController.mCandidates = new ArrayList<>();
        this.mWhiteBalanceSettingController = whiteBalanceSettingController;
        add(this.mWhiteBalanceSettingController);
        DriveModeSettingController driveModeSettingController = new DriveModeSettingController(this.mActivity, EnumSet.of(EnumEventRooter.RequestToShowDriveMode), this.mMessageDialog, this.mCurrentGroup);
        driveModeSettingController.mCandidates = new ArrayList<>();
        this.mDriveModeSettingController = driveModeSettingController;
        add(this.mDriveModeSettingController);
        ExposureProgramModeSettingController exposureProgramModeSettingController = new ExposureProgramModeSettingController(this.mActivity, EnumSet.of(EnumEventRooter.RequestToShowExposureProgram), this.mMessageDialog, this.mCurrentGroup);
        exposureProgramModeSettingController.mCandidates = new ArrayList<>();
        this.mExposureProgramModeSettingController = exposureProgramModeSettingController;
        add(this.mExposureProgramModeSettingController);
        ExposureBiasCompensationSettingController exposureBiasCompensationSettingController = new ExposureBiasCompensationSettingController(this.mActivity, EnumSet.of(EnumEventRooter.RequestToShowExposureCompensation), this.mMessageDialog, this.mCurrentGroup);
        exposureBiasCompensationSettingController.mCandidates = new ArrayList<>();
        // The current index starts at -1, below any valid position in the empty candidate list;
        // the shutter speed controller is set up the same way.
        exposureBiasCompensationSettingController.mCurrentIndex = -1;
        this.mExposureBiasCompensationSettingController = exposureBiasCompensationSettingController;
        add(this.mExposureBiasCompensationSettingController);
        // These children take mTabActionMode, which is why an action-mode event rebuilds the whole
        // set.
        this.mLiveviewOrientationSettingController = new LiveviewOrientationSettingController(this.mActivity, this.mMessageDialog, this.mCurrentGroup, this.mTabActionMode);
        add(this.mLiveviewOrientationSettingController);
        this.mMenuListViewController = new MenuListViewController(this.mActivity, this.mActivityCircle, this.mMessageDialog, this.mCurrentGroup, this.mTabActionMode);
        add(this.mMenuListViewController);
        this.mMenuButtonController = new MenuButtonController(this.mActivity, this.mCurrentGroup, this.mTabActionMode);
        add(this.mMenuButtonController);
        this.mShootingController = new AggregatedShootingController(this.mActivity, this.mActivityCircle, this.mMessageDialog, this.mCurrentGroup, this.mTabActionMode);
        add(this.mShootingController);
        this.mStandbyCancel = new AggregatedStandbyCancel(this.mActivity, this.mActivityCircle, this.mMessageDialog, this.mCurrentGroup, this.mTabActionMode);
        add(this.mStandbyCancel);
        ShutterSpeedSettingController shutterSpeedSettingController = new ShutterSpeedSettingController(this.mActivity, EnumSet.of(EnumEventRooter.RequestToShowShutterSpeed), this.mMessageDialog, this.mCurrentGroup);
        shutterSpeedSettingController.mCandidates = new ArrayList<>();
        shutterSpeedSettingController.mCurrentIndex = -1;
        this.mShutterSpeedSettingController = shutterSpeedSettingController;
        add(this.mShutterSpeedSettingController);
        this.mRecordingProgress = new AggregatedRecordingProgress(this.mActivity, this.mActivityCircle, this.mMessageDialog, this.mCurrentGroup);
        add(this.mRecordingProgress);
        this.mSetCameraDateTimeDialogController = new SetCameraDateTimeDialogController(this.mActivity, this.mMessageDialog, this.mCurrentGroup);
        add(this.mSetCameraDateTimeDialogController);
        DynamicRangeOptimizerSettingController dynamicRangeOptimizerSettingController = new DynamicRangeOptimizerSettingController(this.mActivity, EnumSet.of(EnumEventRooter.RequestToShowDynamicRangeOptimizer), this.mMessageDialog, this.mCurrentGroup);
        dynamicRangeOptimizerSettingController.mCandidates = new ArrayList<>();
        StringsKt__AppendableKt.trace();
        this.mDynamicRangeOptimizerSettingController = dynamicRangeOptimizerSettingController;
        add(this.mDynamicRangeOptimizerSettingController);
        FocusModeSettingController focusModeSettingController = new FocusModeSettingController(this.mActivity, EnumSet.of(EnumEventRooter.RequestToShowFocusMode), this.mMessageDialog, this.mCurrentGroup);
        focusModeSettingController.mCandidates = new ArrayList<>();
        StringsKt__AppendableKt.trace();
        this.mFocusModeSettingController = focusModeSettingController;
        add(this.mFocusModeSettingController);
        ModeDialOperationController modeDialOperationController = new ModeDialOperationController(this.mActivity, EnumSet.of(EnumEventRooter.RequestToShowPositionKeySetting), this.mMessageDialog, this.mCurrentGroup);
        StringsKt__AppendableKt.trace();
        this.mModeDialOperationController = modeDialOperationController;
        add(this.mModeDialOperationController);
        ExposureMeteringModeSettingController exposureMeteringModeSettingController = new ExposureMeteringModeSettingController(this.mActivity, EnumSet.of(EnumEventRooter.RequestToShowExposureMeteringMode), this.mMessageDialog, this.mCurrentGroup);
        exposureMeteringModeSettingController.mCandidates = new ArrayList<>();
        this.mExposureMeteringModeSettingController = exposureMeteringModeSettingController;
        add(this.mExposureMeteringModeSettingController);
        // The direct operation list exists only on tablets.
        if (QrUtil.isTablet()) {
            this.mOperationListViewController = new DirectOperationListViewController(this.mActivity, this.mActivityCircle, this.mMessageDialog, this.mCurrentGroup, this.mTabActionMode);
            add(this.mOperationListViewController);
        }
        // Set only after every child is added, so an early return from this method never leaves
        // the flag set.
        this.mControllersCreated = true;
    }

    @Override
    public final boolean notifyEvent(EnumEventRooter id, Object obj) {
        Runnable runnable;
        switch (id) {
            case PageFlipped:
                // The event payload is an Integer, converted by EnumCameraGroup.valueOf(int) into
                // the group whose page is now shown.
                final EnumCameraGroup enumCameraGroup = EnumCameraGroup.valueOf(((Integer) obj).intValue());
                runnable = new Runnable() {
                    @Override
                    public final void run() {
                        StringsKt__AppendableKt.anonymousTrace$1("Runnable");
                        // Skips the rebuild when the group is unchanged, except on the first flip;
                        // for example a second flip to the same group returns here and keeps the
                        // existing children.
                        if (!ShootingPanel.this.mIsFirstTime && ShootingPanel.this.mCurrentGroup == enumCameraGroup) {
                            return;
                        }
                        ShootingPanel.this.mIsFirstTime = false;
                        ShootingPanel.this.mCurrentGroup = enumCameraGroup;
                        // Release must come first, because createControllers does nothing while
                        // mControllersCreated is still true.
                        ShootingPanel.this.releaseControllers();
                        ShootingPanel.this.createControllers();
                    }
                };
                DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                ThreadUtil.postToUiThread(runnable);
                return true;
            case ActionModeStarted:
            case ActionModeFinished:
                // Action-mode changes rebuild with the same mCurrentGroup and do not check or
                // clear mIsFirstTime.
                runnable = new Runnable() {
                    @Override
                    public final void run() {
                        StringsKt__AppendableKt.anonymousTrace$1("Runnable");
                        ShootingPanel.this.releaseControllers();
                        ShootingPanel.this.createControllers();
                    }
                };
                DoNothingTouchListener doNothingTouchListener2 = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                ThreadUtil.postToUiThread(runnable);
                return true;
            // Other ids are not registered by either constructor, so this branch is treated as
            // unreachable and only asserts.
            default:
                id.toString();
                AdbAssert.shouldNeverReachHere();
                return true;
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        StringsKt__AppendableKt.trace();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
    }

    @Override
    public final void onDestroy() {
        StringsKt__AppendableKt.trace();
        super.onDestroy();
        this.mEventRooter.removeListener(this);
    }

    @Override
    public final void onMoreThanOneStateChanged(EnumDevicePropCode property) {
        if (property != EnumDevicePropCode.RemoteControlRestrictionStatus) {
            return;
        }
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                ShootingPanel shootingPanel = ShootingPanel.this;
                // The aggregated value is a Long that may be null; only the exact value 1 counts
                // as restricted. For example, null or 0 gives false, so the menu button and
                // shooting mode are still refreshed but nothing is dismissed.
                Long value = shootingPanel.mDevicePropertyAggregator.getAggregatedValue(EnumDevicePropCode.RemoteControlRestrictionStatus);
                boolean restricted = value != null && value.longValue() == 1;
                // Children may be null between release and create, or before the first creation
                // with the second constructor, so each one is checked before use.
                if (shootingPanel.mMenuButtonController != null) {
                    shootingPanel.mMenuButtonController.bindView();
                }
                if (shootingPanel.mShootingController != null) {
                    shootingPanel.mShootingController.changeShootingMode();
                }
                if (shootingPanel.mMenuListViewController != null && restricted) {
                    // The menu list is updated through MenuListRestrictionRunnable only when
                    // restricted; no action is taken for the unrestricted case.
                    MenuListRestrictionRunnable menuListRunnable = new MenuListRestrictionRunnable(shootingPanel.mMenuListViewController);
                    DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
                    ThreadUtil.runOnUiThread(menuListRunnable);
                }
                if (restricted) {
                    // Walks every registered child and dismisses each one that is an
                    // AbstractSettingDialogController, so no open setting dialog stays visible
                    // while restricted.
                    for (AbstractAggregatedController abstractAggregatedController : shootingPanel.mControllers) {
                        if (abstractAggregatedController instanceof AbstractSettingDialogController) {
                            ((AbstractSettingDialogController) abstractAggregatedController).dismiss();
                        }
                    }
                }
            }
        };
        DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        // The whole refresh runs through ThreadUtil.runOnUiThread, since it touches view-bound
        // controllers.
        ThreadUtil.runOnUiThread(runnable);
    }

    @Override
    public final void onStart() {
        super.onStart();
        StringsKt__AppendableKt.trace();
    }

    @Override
    public final void onStop() {
        StringsKt__AppendableKt.trace();
        super.onStop();
    }
}
