/*
 * Chooses which of seven prebuilt shoot-mode objects drives the shooting screen for one camera
 * group, and routes key events to it. The constructor fills mShootModes once. changeShootingMode
 * reads the group's aggregated remote-control restriction, shooting state and HFR timing, then
 * looks up the matching mode, hands over the in-use flag and view binding, and announces the new
 * mode on the default EventBus. It reruns on every aggregated shooting-state change, and also from
 * onCreate and onConfigurationChanged when no mode is set yet. Lifecycle calls keep the
 * camera-manager and shooting-state listener registrations in step with the activity.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.shoot;

import android.app.Activity;
import android.content.res.Configuration;

import com.draratro.playmemories.mobile.camera.AbstractCameraManager;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.EnumShootingState;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.IShootingStateAggregatedListener;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.multi.wj.controller.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.wj.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.wj.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode.AbstractAggregatedShootMode;
import com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode.AggregatedContinuousSwitchableShoot;
import com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode.AggregatedMovie;
import com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode.AggregatedNullShootMode;
import com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode.AggregatedStill;
import com.draratro.playmemories.mobile.multi.wj.controller.shoot.mode.hfr.AggregatedHighFrameRateMode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHFRRECTiming;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.text.StringsKt__AppendableKt;

import org.greenrobot.eventbus.EventBus;

public final class AggregatedShootingController extends AbstractAggregatedController implements ICameraManager.ICameraManagerListener, IShootingStateAggregatedListener {
    /**
     * Mode object currently in use; null until changeShootingMode first runs, and afterwards one
     * of the values in mShootModes, since every key it can pick is put by the constructor.
     */
    public AbstractAggregatedShootMode mCurrentShootMode;
    /**
     * Set once topologySwitchStarted has already removed this controller from the camera manager,
     * so onStop does not remove it a second time; nothing in this class clears it.
     */
    public boolean mIsTopologySwitched;
    /**
     * Maps each EnumAggregatedShootingMode to a single mode instance, built in the constructor;
     * switching modes reuses these same objects and whatever state they keep.
     */
    public final HashMap mShootModes;

    public AggregatedShootingController(Activity activity, ActivityCircle activitycircle, MessageDialog messagedialog, EnumCameraGroup enumcameragroup, TabLayoutActionMode tablayoutactionmode) {
        // The listed key events are passed to the superclass; notifyEvent hands whatever event it
        // receives to the current mode.
        super(activity, EventRooter.toEvents(EnumSet.of(EnumEventRooter.DisplayOffButtonDown, EnumEventRooter.FocusKeyDown, EnumEventRooter.FocusKeyUp, EnumEventRooter.CameraKeyDown, EnumEventRooter.CameraKeyUp)), enumcameragroup);
        mIsTopologySwitched = false;
        mShootModes = new HashMap();
        mShootModes.put(EnumAggregatedShootingMode.StillMode, new AggregatedStill(activity, activitycircle, messagedialog, enumcameragroup, tablayoutactionmode));
        AggregatedMovie aggregatedmovie = new AggregatedMovie(activity, activitycircle, messagedialog, enumcameragroup, tablayoutactionmode);
        // Movie mode starts as NotRecording and HFR mode as Setting before either is first
        // activated.
        aggregatedmovie.mState = AggregatedMovie.State.NotRecording;
        mShootModes.put(EnumAggregatedShootingMode.MovieMode, aggregatedmovie);
        AggregatedContinuousSwitchableShoot aggregatedcontinuousswitchableshoot = new AggregatedContinuousSwitchableShoot(activity, activitycircle, messagedialog, enumcameragroup, tablayoutactionmode);
        // The continuous-shoot mode also listens for ContShootPreviewDismessed on this group
        // directly, not through this controller's notifyEvent.
        EventRooter.Holder.sInstance.addListener(aggregatedcontinuousswitchableshoot, EnumSet.of(EnumEventRooter.ContShootPreviewDismessed), enumcameragroup);
        mShootModes.put(EnumAggregatedShootingMode.ContinuousShootMode, aggregatedcontinuousswitchableshoot);
        // Bulb, null and restriction entries are all AggregatedNullShootMode, with only the
        // restriction one built with true; the bulb and null entries are separate instances, so
        // moving between them still runs the full switch below.
        mShootModes.put(EnumAggregatedShootingMode.BulbShootMode, new AggregatedNullShootMode(activity, activitycircle, messagedialog, enumcameragroup, tablayoutactionmode, false));
        AggregatedHighFrameRateMode aggregatedhighframeratemode = new AggregatedHighFrameRateMode(activity, activitycircle, messagedialog, enumcameragroup, tablayoutactionmode);
        aggregatedhighframeratemode.mState = AggregatedHighFrameRateMode.State.Setting;
        StringsKt__AppendableKt.trace();
        mShootModes.put(EnumAggregatedShootingMode.HighFrameRateMode, aggregatedhighframeratemode);
        mShootModes.put(EnumAggregatedShootingMode.NullShootMode, new AggregatedNullShootMode(activity, activitycircle, messagedialog, enumcameragroup, tablayoutactionmode, false));
        mShootModes.put(EnumAggregatedShootingMode.RestrictionStatusEnableMode, new AggregatedNullShootMode(activity, activitycircle, messagedialog, enumcameragroup, tablayoutactionmode, true));
    }

    public final void changeShootingMode() {
        boolean restricted;
        // A restriction status of exactly 1 overrides the shooting state and selects
        // RestrictionStatusEnableMode; null or any other value counts as unrestricted.
        Long restrictionStatus = mDevicePropertyAggregator.getAggregatedValue(EnumDevicePropCode.RemoteControlRestrictionStatus);
        if (restrictionStatus != null && restrictionStatus.longValue() == 1L) {
            restricted = true;
        } else {
            restricted = false;
        }
        AbstractAggregatedShootMode abstractaggregatedshootmode = mCurrentShootMode;
        EnumAggregatedShootingMode enumaggregatedshootingmode1;
        if (restricted) {
            enumaggregatedshootingmode1 = EnumAggregatedShootingMode.RestrictionStatusEnableMode;
        } else {
            EnumShootingState enumshootingstate = mShootingStateAggregator.getAggregatedShootingState();
            StringsKt__AppendableKt.trace$1();
            // Default result: ordinals 1–6 without a defined HFR timing, ordinal 9, and default
            // cases without a movie state keep NullShootMode.
            enumaggregatedshootingmode1 = EnumAggregatedShootingMode.NullShootMode;
            // Cases are ordinals of EnumShootingState
            switch (enumshootingstate.ordinal()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6: {
                    // For ordinals 1–6 the HFR timing property decides: a null value or one
                    // mapping to Undefined leaves NullShootMode, and anything else picks
                    // HighFrameRateMode.
                    Long long1 = mDevicePropertyAggregator.getAggregatedValue(EnumDevicePropCode.HFRRECTiming);
                    EnumHFRRECTiming enumhfrrectiming = EnumHFRRECTiming.Undefined;
                    if (long1 != null) {
                        enumhfrrectiming = EnumHFRRECTiming.valueOf(long1.intValue());
                    }
                    if (enumhfrrectiming != EnumHFRRECTiming.Undefined) {
                        enumaggregatedshootingmode1 = EnumAggregatedShootingMode.HighFrameRateMode;
                    }
                    break;
                }
                case 7:
                case 8:
                    enumaggregatedshootingmode1 = EnumAggregatedShootingMode.MovieMode;
                    break;
                case 9:
                    break;
                case 10:
                    enumaggregatedshootingmode1 = EnumAggregatedShootingMode.ContinuousShootMode;
                    break;
                case 11:
                    enumaggregatedshootingmode1 = EnumAggregatedShootingMode.BulbShootMode;
                    break;
                case 12:
                    enumaggregatedshootingmode1 = EnumAggregatedShootingMode.StillMode;
                    break;
                default:
                    // For any other ordinal, including 0, movie mode is picked if the aggregator
                    // reports MovieNotRecording or MovieRecording for one or more cameras.
                    if (mShootingStateAggregator.includeOneOrMore(EnumShootingState.MovieNotRecording) || mShootingStateAggregator.includeOneOrMore(EnumShootingState.MovieRecording)) {
                        enumaggregatedshootingmode1 = EnumAggregatedShootingMode.MovieMode;
                    }
                    break;
            }
        }
        mCurrentShootMode = (AbstractAggregatedShootMode) mShootModes.get(enumaggregatedshootingmode1);
        StringsKt__AppendableKt.trace$1();
        // Same mode as before: only its visibility and enablement are refreshed; it stays in use,
        // keeps its bindings, and no EventBus post is made.
        if (abstractaggregatedshootmode != null && abstractaggregatedshootmode.equals(mCurrentShootMode)) {
            mCurrentShootMode.updateVisibility();
            mCurrentShootMode.updateEnability();
            return;
        }
        // The old mode is deactivated first, which releases S1 through setInUse(false) before the
        // new mode takes over the act button.
        if (abstractaggregatedshootmode != null) {
            abstractaggregatedshootmode.setInUse(false);
        }
        StringsKt__AppendableKt.trace$1();
        AbstractAggregatedShootMode abstractaggregatedshootmode2 = mCurrentShootMode;
        if (abstractaggregatedshootmode2 != null) {
            // The new mode is marked in use, rebinds the shared act-button views to its own
            // listeners, and gets an immediate state callback with null so it syncs without
            // waiting for the next change.
            abstractaggregatedshootmode2.setInUse(true);
            mCurrentShootMode.bindView();
            mCurrentShootMode.onAggregatedShootingStateChanged(null);
        }
        // Subscribers receive the chosen EnumAggregatedShootingMode, and only when the mode object
        // actually changed.
        EventBus.getDefault().post(enumaggregatedshootingmode1);
    }

    /**
     * Camera add, connect-failure, discovery, removal and primary-camera callbacks are ignored;
     * mode selection follows the aggregators and lifecycle calls instead.
     */
    @Override
    public final void cameraAdded(BaseCamera basecamera) {
    }

    @Override
    public final void cameraFailedToConnect() {
    }

    @Override
    public final void cameraFound(DeviceDescription devicedescription) {
    }

    @Override
    public final void cameraRemoved(BaseCamera basecamera, ICameraManager.EnumRemovalReason enumremovalreason) {
    }

    @Override
    public final boolean notifyEvent(EnumEventRooter enumeventrooter, Object obj) {
        // Not consumed when destroyed or before a mode is chosen, whereas a mode's own notifyEvent
        // returns true once it is destroyed.
        if (mDestroyed || mCurrentShootMode == null) {
            return false;
        } else {
            StringsKt__AppendableKt.trace$1();
            return mCurrentShootMode.notifyEvent(enumeventrooter, obj);
        }
    }

    @Override
    public final void onAggregatedShootingStateChanged(EnumShootingState enumshootingstate) {
        changeShootingMode();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // changeShootingMode always leaves a mode set, which the bindView call below relies on.
        if (mCurrentShootMode == null) {
            changeShootingMode();
        }
        mCurrentShootMode.bindView();
        if (mShootModes != null && !mShootModes.isEmpty()) {
            AbstractAggregatedShootMode abstractaggregatedshootmode;
            // Only the current mode rebinds views, but every mode, in use or not, gets
            // configurationChanged; the base version only reports notImplemented, so each mode
            // class needs its own override.
            for (Iterator iterator = mShootModes.values().iterator(); iterator.hasNext(); abstractaggregatedshootmode.configurationChanged()) {
                abstractaggregatedshootmode = (AbstractAggregatedShootMode) iterator.next();
            }
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // A mode must exist before bindView, and the controller subscribes to shooting-state
        // changes only after that first bind.
        if (mCurrentShootMode == null) {
            changeShootingMode();
        }
        mCurrentShootMode.bindView();
        mShootingStateAggregator.addListener(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering first keeps a late state change from running changeShootingMode on modes
        // that are being destroyed.
        mShootingStateAggregator.removeListener(this);
        ((AbstractAggregatedShootMode) mShootModes.get(EnumAggregatedShootingMode.StillMode)).cancelAutoFocus();

        AbstractAggregatedShootMode abstractaggregatedshootmode;
        // After autofocus is cancelled through the still-mode instance, every mode is destroyed;
        // each sets mDestroyed and removes itself from the shooting-state aggregator, so its touch
        // listeners and notifyEvent stop acting.
        for (Iterator iterator = mShootModes.values().iterator(); iterator.hasNext(); abstractaggregatedshootmode.destroy()) {
            abstractaggregatedshootmode = (AbstractAggregatedShootMode) iterator.next();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        CameraManagerUtil.getInstance().addListener(mGroup, this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Skips the removal when a topology switch has already removed this listener.
        if (!mIsTopologySwitched) {
            CameraManagerUtil.getInstance().removeListener(mGroup, this);
        }
    }

    @Override
    public final void primaryCameraChanged(BaseCamera basecamera) {
    }

    @Override
    public final com.draratro.playmemories.mobile.camera.ICameraManager.ITopologySwitchResult topologySwitchStarted(ICameraManager abstractcameramanager) {
        // Drops camera-manager callbacks for the switch and records that, so the later onStop does
        // not remove them again; the result returned is null.
        CameraManagerUtil.getInstance().removeListener(mGroup, this);
        mIsTopologySwitched = true;
        return null;
    }
}
