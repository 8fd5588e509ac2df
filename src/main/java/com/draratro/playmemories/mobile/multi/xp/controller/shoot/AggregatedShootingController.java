/*
 * Chooses which shooting-mode object is active for one camera group and keeps that choice current.
 * The constructor builds one instance per mode key. changeShootingMode reads the group's
 * aggregated web API state through EnumAggregatedShootingMode.getCurrentShootingMode and swaps the
 * in-use instance. Web API events, camera add and remove callbacks and setup success all trigger
 * that re-evaluation. Remote key events are forwarded to whichever mode is current. onCreate picks
 * a mode, binds its views and subscribes to web API events; onStart and onStop register with the
 * camera manager; onDestroy tears every mode down.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.shoot;

import android.app.Activity;
import android.content.res.Configuration;

import com.draratro.playmemories.mobile.camera.AbstractCameraManager;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.view.AbstractAggregatedController;
import com.draratro.playmemories.mobile.multi.xp.controller.ActivityCircle;
import com.draratro.playmemories.mobile.multi.xp.controller.MessageDialog;
import com.draratro.playmemories.mobile.multi.xp.controller.SoundEffect;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.AbstractAggregatedShootMode;
import com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.AggregatedContinuousSwitchableShoot;
import com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.AggregatedIntervalStill;
import com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.AggregatedLoopRec;
import com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.AggregatedMovie;
import com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.AggregatedNullShootMode;
import com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.AggregatedStill;
import com.draratro.playmemories.mobile.multi.xp.controller.shoot.mode.superslowrec.AggregatedSuperSlowRec;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;

import java.util.Collection;
import java.util.EnumSet;
import java.util.HashMap;

import kotlin.text.StringsKt__AppendableKt;

import org.greenrobot.eventbus.EventBus;

public final class AggregatedShootingController extends AbstractAggregatedController implements ICameraManager.ICameraManagerListener {
    /**
     * Maps each EnumAggregatedShootingMode key to its mode object; filled once in the constructor
     * and only read afterwards.
     */
    public final HashMap mShootModes;
    /**
     * Null until the first changeShootingMode call; onCreate and onConfigurationChanged make that
     * call when it is still null.
     */
    public AbstractAggregatedShootMode mCurrentShootMode;
    /**
     * Set once a topology switch has started. Until the next onStart, onStop does not remove the
     * camera manager listener, because topologySwitchStarted has already removed it.
     */
    public boolean mIsTopologySwitched;

    /**
     * Registers seven modes, including a null mode. Each state-driven mode starts in Idle. The
     * continuous mode is initialized and subscribed on its own to ContShootPreviewDismessed for
     * this group, so it gets that event straight from EventRouter rather than through this
     * controller's notifyEvent.
     */
    public AggregatedShootingController(final Activity activity, final SoundEffect soundEffect, final ActivityCircle activityCircle, final MessageDialog activityDialog, final EnumCameraGroup group, final TabLayoutActionMode tabLayoutActionMode) {
        super(activity, EnumSet.of(EnumWebApiEvent.ShootMode, EnumWebApiEvent.CameraStatus, EnumWebApiEvent.ContShootingMode, EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.ShutterSpeed), EnumSet.of(EnumEventRooter.DisplayOffButtonDown, EnumEventRooter.FocusKeyDown, EnumEventRooter.FocusKeyUp, EnumEventRooter.CameraKeyDown, EnumEventRooter.CameraKeyUp), group);
        this.mShootModes = new HashMap();
        HashMap mShootModes = this.mShootModes;
        final AggregatedStill mode = new AggregatedStill(activity, soundEffect, activityCircle, activityDialog, group, tabLayoutActionMode);
        mShootModes.put(EnumAggregatedShootingMode.StillMode, mode);
        final AggregatedMovie movieMode = new AggregatedMovie(activity, soundEffect, activityCircle, activityDialog, group, tabLayoutActionMode);
        movieMode.mState = AggregatedMovie.State.Idle;
        mShootModes.put(EnumAggregatedShootingMode.MovieMode, movieMode);
        final AggregatedLoopRec loopRecMode = new AggregatedLoopRec(activity, soundEffect, activityCircle, activityDialog, group, tabLayoutActionMode);
        loopRecMode.mState = AggregatedLoopRec.State.Idle;
        mShootModes.put(EnumAggregatedShootingMode.LoopRecMode, loopRecMode);
        final AggregatedIntervalStill intervalStillMode = new AggregatedIntervalStill(activity, soundEffect, activityCircle, activityDialog, group, tabLayoutActionMode);
        intervalStillMode.mState = AggregatedIntervalStill.State.Idle;
        mShootModes.put(EnumAggregatedShootingMode.IntervalStillMode, intervalStillMode);
        final AggregatedContinuousSwitchableShoot continuousShootMode = new AggregatedContinuousSwitchableShoot(activity, soundEffect, activityCircle, activityDialog, group, tabLayoutActionMode);
        continuousShootMode.mMoving = false;
        continuousShootMode.initialize();
        EventRooter.Holder.sInstance.addListener(continuousShootMode, EnumSet.of(EnumEventRooter.ContShootPreviewDismessed), group);
        mShootModes.put(EnumAggregatedShootingMode.ContinuousShootMode, continuousShootMode);
        final AggregatedSuperSlowRec superSlowRecMode = new AggregatedSuperSlowRec(activity, soundEffect, activityCircle, activityDialog, group, tabLayoutActionMode);
        superSlowRecMode.mState = AggregatedSuperSlowRec.State.Idle;
        StringsKt__AppendableKt.trace();
        mShootModes.put(EnumAggregatedShootingMode.SuperSlowRecMode, superSlowRecMode);
        this.mShootModes.put(EnumAggregatedShootingMode.NullShootMode, new AggregatedNullShootMode(activity, soundEffect, activityCircle, activityDialog, group, tabLayoutActionMode));
    }

    /**
     * The previous mode is kept so an unchanged result only refreshes visibility and enability. A
     * new mode gets the full switch: the old mode's setInUse(false), which also cancels
     * half-press, then the new mode's setInUse(true), view binding, a status refresh, and the mode
     * key posted on the default EventBus. The looked-up mode is used without a null check, so
     * getCurrentShootingMode must return one of the registered keys.
     */
    public final void changeShootingMode() {
        final AbstractAggregatedShootMode mCurrentShootMode = this.mCurrentShootMode;
        final EnumAggregatedShootingMode currentShootingMode = EnumAggregatedShootingMode.getCurrentShootingMode(this.mGroup, this.mWebApiEvent);
        this.mCurrentShootMode = (AbstractAggregatedShootMode)this.mShootModes.get(currentShootingMode);
        StringsKt__AppendableKt.trace$1();
        // equals on the same instance is true, so a repeated lookup of the same mode lands here.
        if (mCurrentShootMode != null && mCurrentShootMode.equals(this.mCurrentShootMode)) {
            this.mCurrentShootMode.updateVisibility();
            this.mCurrentShootMode.updateEnability();
        }
        else {
            if (mCurrentShootMode != null) {
                mCurrentShootMode.setInUse(false);
            }
            StringsKt__AppendableKt.trace$1();
            this.mCurrentShootMode.setInUse(true);
            this.mCurrentShootMode.bindView();
            this.mCurrentShootMode.onCameraStatusChanaged();
            EventBus.getDefault().post(currentShootingMode);
        }
    }

    /**
     * Re-evaluation is posted to the UI thread because changeShootingMode may bind views, which
     * Android allows only on that thread.
     */
    @Override
    public final void cameraAdded(final BaseCamera baseCamera) {
        StringsKt__AppendableKt.trace$1();
        final Object doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                AggregatedShootingController.this.changeShootingMode();
            }
        });
    }

    @Override
    public final void cameraFailedToConnect() {
    }

    @Override
    public final void cameraFound(final DeviceDescription deviceDescription) {
    }

    /**
     * Posts to the UI thread like cameraAdded, so losing a camera can move the group to another
     * mode, for example the null mode.
     */
    @Override
    public final void cameraRemoved(final BaseCamera baseCamera, final ICameraManager.EnumRemovalReason enumRemovalReason) {
        StringsKt__AppendableKt.trace$1();
        final Object doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.postToUiThread(new Runnable() {
            @Override
            public final void run() {
                AggregatedShootingController.this.changeShootingMode();
            }
        });
    }

    /**
     * Unlike the add and remove callbacks, this calls changeShootingMode directly on the calling
     * thread.
     */
    @Override
    public final void moreThanOneSetupSucceeded() {
        this.changeShootingMode();
    }

    /**
     * Events arriving after onDestroy are dropped. CameraStatus only refreshes the current mode.
     * The other four subscribed events re-select the mode.
     */
    @Override
    public final void notifyAggregatedEvent(final EnumWebApiEvent enumWebApiEvent) {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        switch (enumWebApiEvent) {
            case AvailableApiList:
                if (this.mCurrentShootMode != null) {
                    this.mCurrentShootMode.onAvailableApiChanaged();
                }
                // falls through: the shooting mode is re-evaluated as well
            case ShootMode:
            case ContShootingMode:
            case ShutterSpeed:
                this.changeShootingMode();
                break;
            case CameraStatus:
                if (this.mCurrentShootMode != null) {
                    this.mCurrentShootMode.onCameraStatusChanaged();
                    break;
                }
                break;
        }
    }

    /**
     * Returns false when nothing can handle the key event: after destroy, or before any mode is
     * chosen. Otherwise the current mode's answer is returned.
     */
    @Override
    public final boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object obj) {
        if (this.mDestroyed || this.mCurrentShootMode == null) {
            return false;
        }
        StringsKt__AppendableKt.trace$1();
        return this.mCurrentShootMode.notifyEvent(enumEventRooter, obj);
    }

    /**
     * The view lookup is redone after a configuration change so that the mode's references and
     * touch listeners follow the views the activity currently shows.
     */
    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (this.mCurrentShootMode == null) {
            this.changeShootingMode();
        }
        this.mCurrentShootMode.bindView();
    }

    /**
     * A mode is chosen and bound before the web API listener is added, so notifyAggregatedEvent
     * has a current mode by the time events can arrive.
     */
    @Override
    public final void onCreate() {
        super.onCreate();
        if (this.mCurrentShootMode == null) {
            this.changeShootingMode();
        }
        this.mCurrentShootMode.bindView();
        this.mWebApiEvent.addListener(this, EnumSet.of(EnumWebApiEvent.ShootMode, EnumWebApiEvent.CameraStatus, EnumWebApiEvent.ContShootingMode, EnumWebApiEvent.AvailableApiList, EnumWebApiEvent.ShutterSpeed));
    }

    /**
     * Half-press is cancelled on the still mode before every mode is destroyed. After destroy each
     * mode's mDestroyed flag makes its touch listeners, notifyEvent and callback adapters ignore
     * later input.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.mWebApiEvent.removeListener(this);
        final HashMap mShootModes = this.mShootModes;
        ((AbstractAggregatedShootMode)mShootModes.get(EnumAggregatedShootingMode.StillMode)).cancelAutoFocus(null);
        for (final AbstractAggregatedShootMode abstractAggregatedShootMode : (Collection<AbstractAggregatedShootMode>)mShootModes.values()) {
            abstractAggregatedShootMode.destroy();
        }
    }

    /**
     * Registration is per camera group. Clearing the flag here lets the next onStop remove the
     * listener again.
     */
    @Override
    public final void onStart() {
        super.onStart();
        CameraManagerUtil.getInstance().addListener(this.mGroup, this);
        this.mIsTopologySwitched = false;
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (!this.mIsTopologySwitched) {
            CameraManagerUtil.getInstance().removeListener(this.mGroup, this);
        }
    }

    @Override
    public final void primaryCameraChanged(final BaseCamera baseCamera) {
    }

    /**
     * Removes itself from the camera manager as soon as the switch begins and returns no switch
     * result.
     */
    @Override
    public final ICameraManager.ITopologySwitchResult topologySwitchStarted(final ICameraManager abstractCameraManager) {
        CameraManagerUtil.getInstance().removeListener(this.mGroup, this);
        this.mIsTopologySwitched = true;
        return null;
    }
}
