/*
 * Builds and manages the set of child controllers that make up the shooting screen for one camera
 * group. These cover the busy indicator, the exposure and white balance settings, the menus,
 * shooting, the standby-cancel and recording-progress views, and a tablet-only operation list. The
 * panel listens to the event router for page flips and action-mode start and finish, and answers
 * each by releasing every child and creating a new set on the UI thread. mControllersCreated
 * guards both steps, and mCurrentGroup decides which group each new child is built for. Children
 * can only move to a new group through this release-then-create cycle.
 */
package com.draratro.playmemories.mobile.multi.xp.controller;

import android.content.res.Configuration;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.xp.XpMultiActivity;
import com.draratro.playmemories.mobile.multi.xp.controller.direct.DirectOperationListViewController;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.MenuButtonController;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.MenuListViewController;
import com.draratro.playmemories.mobile.multi.xp.controller.setting.ExposureCompensationSettingController;
import com.draratro.playmemories.mobile.multi.xp.controller.setting.FNumberSettingController;
import com.draratro.playmemories.mobile.multi.xp.controller.setting.IsoSpeedRateSettingController;
import com.draratro.playmemories.mobile.multi.xp.controller.setting.LiveviewOrientationSettingController;
import com.draratro.playmemories.mobile.multi.xp.controller.setting.ProgramShiftSettingController;
import com.draratro.playmemories.mobile.multi.xp.controller.setting.ShutterSpeedSettingController;
import com.draratro.playmemories.mobile.multi.xp.controller.setting.WhiteBalanceSettingController;
import com.draratro.playmemories.mobile.multi.xp.controller.shoot.AggregatedShootingController;
import com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.superslowrec.AggregatedRecordingProgress;
import com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.superslowrec.AggregatedStandbyCancel;
import com.draratro.playmemories.mobile.qr.QrUtil;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;

import java.util.EnumSet;

import kotlin.text.StringsKt__AppendableKt;

public final class ShootingPanel extends AbstractAggregatedController {
    /**
     * True between a completed createControllers and the next releaseControllers; both methods
     * check it, so a repeated call to either does nothing.
     */
    public boolean mControllersCreated;
    /**
     * Makes the first PageFlipped rebuild even when its group equals the current one: with
     * mCurrentGroup still All, a first flip to All rebuilds, but a second flip to All does not.
     */
    public boolean mIsFirstTime = true;
    /**
     * Stays null on non-tablet devices, because createControllers builds it only when
     * QrUtil.isTablet() is true.
     */
    public DirectOperationListViewController mOperationListViewController;
    /**
     * The group passed to every child at construction; changing it affects the children only after
     * they are released and created again.
     */
    public EnumCameraGroup mCurrentGroup = EnumCameraGroup.All;
    public final MessageDialog mMessageDialog;
    public final ActivityCircle mActivityCircle;
    public final SoundEffect mSoundEffect;
    public final TabLayoutActionMode mTabActionMode;
    public IsoSpeedRateSettingController mIsoSpeedRateSettingController;
    public ShutterSpeedSettingController mShutterSpeedSettingController;
    public ProgramShiftSettingController mProgramShiftSettingController;
    public WhiteBalanceSettingController mWhiteBalanceSettingController;
    public FNumberSettingController mFNumberSettingController;
    public ExposureCompensationSettingController mExposureCompensationSettingController;
    public LiveviewOrientationSettingController mLiveviewOrientationSettingController;
    public MenuListViewController mMenuListViewController;
    public MenuButtonController mMenuButtonController;
    public AggregatedShootingController mShootingController;
    public AggregatedStandbyCancel mStandbyCancel;
    public AggregatedRecordingProgress mRecordingProgress;
    public ActivityCircleWithMessage mActivityCircleWithMessage;

    /**
     * Takes a shared TabLayoutActionMode and builds no children here; they are first built when a
     * PageFlipped or action-mode event is handled.
     */
    public ShootingPanel(final XpMultiActivity activity, final MessageDialog messageDialog, final ActivityCircle activityCircle, final SoundEffect soundEffect, final TabLayoutActionMode tabActionMode) {
        super(activity, EnumCameraGroup.All);
        StringsKt__AppendableKt.trace();
        mMessageDialog = messageDialog;
        mActivityCircle = activityCircle;
        mSoundEffect = soundEffect;
        mTabActionMode = tabActionMode;

        // Registers for page flips and action-mode changes on the base group; onDestroy removes
        // this listener.
        mEventRooter.addListener(this, EnumSet.of(
                EnumEventRooter.PageFlipped,
                EnumEventRooter.ActionModeStarted,
                EnumEventRooter.ActionModeFinished), mGroup);
    }

    /**
     * Builds its own TabLayoutActionMode and creates the children at once, so the panel is filled
     * before any event arrives.
     */
    public ShootingPanel(final XpMultiActivity activity, final MessageDialog messageDialog, final ActivityCircle activityCircle, final SoundEffect soundEffect) {
        super(activity, EnumCameraGroup.All);
        StringsKt__AppendableKt.trace();
        mMessageDialog = messageDialog;
        mActivityCircle = activityCircle;
        mSoundEffect = soundEffect;
        new GridViewActionMode(activity);
        mTabActionMode = new TabLayoutActionMode();

        // Must come after mTabActionMode is assigned, because several children are constructed
        // with that field.
        createControllers();

        mEventRooter.addListener(this, EnumSet.of(
                EnumEventRooter.PageFlipped,
                EnumEventRooter.ActionModeStarted,
                EnumEventRooter.ActionModeFinished), mGroup);
    }

    /**
     * Builds each child for mCurrentGroup with the shared dialog, activity circle and action mode,
     * and adds it to this aggregate. It returns at once if children already exist, so a caller
     * that wants a fresh set must call releaseControllers first.
     */
    public void createControllers() {
        if (mControllersCreated) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        // Follows camera status events for the current group; it is added first, ahead of the
        // setting controllers.
        mActivityCircleWithMessage = new ActivityCircleWithMessage(mActivity, EnumSet.of(EnumWebApiEvent.CameraStatus), mCurrentGroup);
        StringsKt__AppendableKt.trace();
        add(mActivityCircleWithMessage);

        mIsoSpeedRateSettingController = new IsoSpeedRateSettingController(mActivity, EnumSet.of(
                EnumWebApiEvent.AvailableApiList,
                EnumWebApiEvent.IsoSpeedRate),
                EnumSet.of(EnumEventRooter.RequestToShowIso), mActivityCircle, mMessageDialog, mCurrentGroup);
        // The property is set after construction but before add, so the child already carries it
        // when it joins the aggregate.
        mIsoSpeedRateSettingController.mProperty = EnumCameraProperty.IsoSpeedRate;
        add(mIsoSpeedRateSettingController);

        mShutterSpeedSettingController = new ShutterSpeedSettingController(mActivity, EnumSet.of(
                EnumWebApiEvent.AvailableApiList,
                EnumWebApiEvent.ShutterSpeed),
                EnumSet.of(EnumEventRooter.RequestToShowShutterSpeed), mActivityCircle, mMessageDialog, mCurrentGroup);
        mShutterSpeedSettingController.mProperty = EnumCameraProperty.ShutterSpeed;
        add(mShutterSpeedSettingController);

        // Watches both shutter speed and F-number changes and, unlike its neighbours, gets no
        // mProperty assignment here.
        mProgramShiftSettingController = new ProgramShiftSettingController(mActivity, EnumSet.of(
                EnumWebApiEvent.AvailableApiList,
                EnumWebApiEvent.ShutterSpeed,
                EnumWebApiEvent.FNumber),
                EnumSet.of(EnumEventRooter.RequestToShowProgramShift), mActivityCircle, mMessageDialog, mCurrentGroup);
        add(mProgramShiftSettingController);

        // Also watches colour temperature and exposure mode, and is given two properties below,
        // one for white balance and one for colour temperature.
        mWhiteBalanceSettingController = new WhiteBalanceSettingController(mActivity, EnumSet.of(
                EnumWebApiEvent.AvailableApiList,
                EnumWebApiEvent.WhiteBalanceMode,
                EnumWebApiEvent.ColorTemperature,
                EnumWebApiEvent.ExposureMode),
                EnumSet.of(EnumEventRooter.RequestToShowWhiteBalance), mActivityCircle, mMessageDialog, mCurrentGroup);
        mWhiteBalanceSettingController.mWB = EnumCameraProperty.WhiteBalance;
        mWhiteBalanceSettingController.mCT = EnumCameraProperty.ColorTemperature;
        add(mWhiteBalanceSettingController);

        mFNumberSettingController = new FNumberSettingController(mActivity, EnumSet.of(
                EnumWebApiEvent.AvailableApiList,
                EnumWebApiEvent.FNumber),
                EnumSet.of(EnumEventRooter.RequestToShowFNumber), mActivityCircle, mMessageDialog, mCurrentGroup);
        mFNumberSettingController.mProperty = EnumCameraProperty.FNumber;
        add(mFNumberSettingController);

        mExposureCompensationSettingController = new ExposureCompensationSettingController(mActivity, EnumSet.of(
                EnumWebApiEvent.AvailableApiList,
                EnumWebApiEvent.ExposureCompensasion),
                EnumSet.of(EnumEventRooter.RequestToShowExposureCompensation), mActivityCircle, mMessageDialog, mCurrentGroup);
        mExposureCompensationSettingController.mProperty = EnumCameraProperty.ExposureCompensation;
        add(mExposureCompensationSettingController);

        // From here on the children are built without explicit event sets; the ones that take
        // mTabActionMode all share the panel's single instance.
        mLiveviewOrientationSettingController = new LiveviewOrientationSettingController(mActivity, mActivityCircle, mMessageDialog, mCurrentGroup, mTabActionMode);
        add(mLiveviewOrientationSettingController);

        mMenuListViewController = new MenuListViewController(mActivity, mActivityCircle, mMessageDialog, mCurrentGroup, mTabActionMode);
        add(mMenuListViewController);

        mMenuButtonController = new MenuButtonController(mActivity, mCurrentGroup, mTabActionMode);
        add(mMenuButtonController);

        mShootingController = new AggregatedShootingController(mActivity, mSoundEffect, mActivityCircle, mMessageDialog, mCurrentGroup, mTabActionMode);
        add(mShootingController);

        mStandbyCancel = new AggregatedStandbyCancel(mActivity, mActivityCircle, mMessageDialog, mCurrentGroup);
        add(mStandbyCancel);

        mRecordingProgress = new AggregatedRecordingProgress(mActivity, mActivityCircle, mMessageDialog, mCurrentGroup);
        add(mRecordingProgress);

        // Tablet-only child, which is why releaseControllers checks this field for null.
        if (QrUtil.isTablet()) {
            mOperationListViewController = new DirectOperationListViewController(mActivity, mActivityCircle, mMessageDialog, mCurrentGroup, mTabActionMode);
            add(mOperationListViewController);
        }

        // Set only after every child has been added, so the guards in both methods treat the set
        // as complete.
        mControllersCreated = true;
    }

    /**
     * Removes each child from the aggregate and clears its field, in the same order they were
     * created. It then resets mControllersCreated so the next createControllers builds a new set,
     * and does nothing if no set exists.
     */
    private void releaseControllers() {
        if (!mControllersCreated) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        remove(mActivityCircleWithMessage);
        mActivityCircleWithMessage = null;

        remove(mIsoSpeedRateSettingController);
        mIsoSpeedRateSettingController = null;

        remove(mShutterSpeedSettingController);
        mShutterSpeedSettingController = null;

        remove(mProgramShiftSettingController);
        mProgramShiftSettingController = null;

        remove(mWhiteBalanceSettingController);
        mWhiteBalanceSettingController = null;

        remove(mFNumberSettingController);
        mFNumberSettingController = null;

        remove(mExposureCompensationSettingController);
        mExposureCompensationSettingController = null;

        remove(mLiveviewOrientationSettingController);
        mLiveviewOrientationSettingController = null;

        remove(mMenuListViewController);
        mMenuListViewController = null;

        remove(mMenuButtonController);
        mMenuButtonController = null;

        remove(mShootingController);
        mShootingController = null;

        remove(mStandbyCancel);
        mStandbyCancel = null;

        remove(mRecordingProgress);
        mRecordingProgress = null;

        // Only created on tablets
        if (mOperationListViewController != null) {
            remove(mOperationListViewController);
            mOperationListViewController = null;
        }

        mControllersCreated = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StringsKt__AppendableKt.trace();
    }

    @Override
    public void onDestroy() {
        // Unregisters from the event router after the base teardown, matching the addListener in
        // the constructor.
        StringsKt__AppendableKt.trace();
        super.onDestroy();
        mEventRooter.removeListener(this);
    }

    @Override
    public void onConfigurationChanged(final Configuration configuration) {
        StringsKt__AppendableKt.trace();
        super.onConfigurationChanged(configuration);
    }

    @Override
    public void onStart() {
        super.onStart();
        StringsKt__AppendableKt.trace();
    }

    @Override
    public void onStop() {
        StringsKt__AppendableKt.trace();
        super.onStop();
    }

    @Override
    public boolean notifyEvent(final EnumEventRooter event, final Object tag) {
        switch (event) {
        case PageFlipped:
            // The tag must be an Integer group value; a tag of any other type fails this cast with
            // ClassCastException before anything is posted.
            final EnumCameraGroup group = EnumCameraGroup.valueOf((Integer) tag);
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    StringsKt__AppendableKt.anonymousTrace$1("Runnable");
                    // Rebuilds only on the first flip or a real change of group, so flips within
                    // the same group keep the existing children.
                    if (mIsFirstTime || mCurrentGroup != group) {
                        mIsFirstTime = false;
                        mCurrentGroup = group;
                        // Release has to come first: createControllers returns early while
                        // mControllersCreated is true, so calling it alone would keep the old
                        // children on the old group.
                        releaseControllers();
                        createControllers();
                    }
                }
            });
            break;
        // Starting or finishing an action mode always rebuilds, keeping the current group and
        // leaving mIsFirstTime as it is.
        case ActionModeStarted:
        case ActionModeFinished:
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    StringsKt__AppendableKt.anonymousTrace$1("Runnable");
                    releaseControllers();
                    createControllers();
                }
            });
            break;
        default:
            // None of the registered events reach this branch; any other event still falls through
            // and returns true.
            AdbAssert.shouldNeverReachHere();
            break;
        }
        return true;
    }
}
