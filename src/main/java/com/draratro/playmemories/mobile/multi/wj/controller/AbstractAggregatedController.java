/*
 * Base for screen controllers that form a tree: each controller mirrors the host activity's
 * lifecycle and input callbacks and passes every call on to the child controllers in mControllers.
 * The lifecycle methods keep volatile flags for the states reached, so add can replay them on a
 * child that joins late and remove can wind a leaving child down to destroyed. On create a
 * controller registers with the shared EventRooter for its event map and camera group, and on
 * destroy it unregisters. Each controller also takes the button, device property and shooting
 * state aggregators for its camera group from the multi-camera manager. The callback methods from
 * those interfaces do nothing here, so subclasses override only what they need.
 */
package com.draratro.playmemories.mobile.multi.wj.controller;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.annotation.CallSuper;

import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.CameraButtonOperationAggregator;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.DevicePropertyAggregator;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.ICameraButtonOperationAggregatorCallback;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.IDevicePropertyAggregatorCallback;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.IDevicePropertyStateAggregatedListener;
import com.draratro.playmemories.mobile.camera.ptpip.aggregator.ShootingStateAggregator;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.button.EnumButton;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.IEventRooterListener;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.text.StringsKt__AppendableKt;

public abstract class AbstractAggregatedController implements IEventRooterListener, IDevicePropertyAggregatorCallback, ICameraButtonOperationAggregatorCallback, IDevicePropertyStateAggregatedListener {
    public final Activity mActivity;
    /**
     * Lifecycle flags written by the lifecycle methods and read by add and remove. mCreated and
     * mDestroyed are only ever set, while the other four are set and cleared in pairs as the
     * lifecycle moves on.
     */
    public volatile boolean mCreated;
    public volatile boolean mDestroyed;
    /**
     * Passed to EventRooter.addListener in onCreate together with mGroup.
     */
    public final HashMap mEvents;
    public final EventRooter mEventRooter;
    public volatile boolean mPaused;
    public volatile boolean mResumed;
    public volatile boolean mStarted;
    public volatile boolean mStopped;
    /**
     * Camera group used both to pick the aggregators in the constructor and to register with the
     * event router in onCreate.
     */
    public EnumCameraGroup mGroup;
    public final CameraButtonOperationAggregator mButtonOperationAggregator;
    public final DevicePropertyAggregator mDevicePropertyAggregator;
    public final ShootingStateAggregator mShootingStateAggregator;
    /**
     * Child controllers; each forwarded lifecycle and input call reaches them in insertion order.
     * Change it only through add and remove so that a child's lifecycle stays in step with this
     * controller.
     */
    public final ArrayList<AbstractAggregatedController> mControllers;

    /**
     * The default event set holds only DisplayOffButtonDown, so every controller built this way is
     * registered for that event once it is created.
     */
    public AbstractAggregatedController(final Activity activity, final EnumCameraGroup group) {
        this(activity, EventRooter.toEvents(EnumSet.of(EnumEventRooter.DisplayOffButtonDown)), group);
    }

    /**
     * Takes the router singleton and, for the given camera group, the aggregators from the
     * multi-camera manager. Nothing is registered with the router until onCreate.
     */
    public AbstractAggregatedController(final Activity activity, final HashMap events, final EnumCameraGroup camera_group) {
        this.mControllers = new ArrayList<AbstractAggregatedController>();
        this.mActivity = activity;
        this.mEventRooter = EventRooter.Holder.sInstance;
        this.mEvents = events;
        final IMultipleCameraManager instance = CameraManagerUtil.getMultiCameraManager();
        this.mButtonOperationAggregator = instance.getButtonOperationAggregator(camera_group);
        this.mDevicePropertyAggregator = instance.getDevicePropertyAggregator(camera_group);
        this.mShootingStateAggregator = instance.getShootingStateAggregator(camera_group);
        instance.getStartStopOperationAggregator(camera_group);
        this.mGroup = camera_group;
    }

    /**
     * This constructor cannot complete because it always throws, so subclasses must call one of
     * the constructors above.
     */
    public AbstractAggregatedController() {
        throw null;
    }

    /**
     * Brings a new child up to this controller's current state before adding it. For each flag
     * that is set it calls the child's lifecycle methods in the order create, start, resume,
     * pause, stop, destroy. Example: after this controller has gone through onStop, mCreated,
     * mPaused and mStopped are true while mStarted and mResumed are false, so the child receives
     * onCreate, onPause and onStop.
     */
    public final void add(final AbstractAggregatedController abstractAggregatedController) {
        StringsKt__AppendableKt.trace$1();
        if (this.mCreated) {
            abstractAggregatedController.onCreate();
        }
        if (this.mStarted) {
            abstractAggregatedController.onStart();
        }
        if (this.mResumed) {
            abstractAggregatedController.onResume();
        }
        if (this.mPaused) {
            abstractAggregatedController.onPause();
        }
        if (this.mStopped) {
            abstractAggregatedController.onStop();
        }
        if (this.mDestroyed) {
            abstractAggregatedController.onDestroy();
        }
        this.mControllers.add(abstractAggregatedController);
    }

    @Override
    public void moreThanOneExecutionFailed(final EnumButton enumButton) {
    }

    @Override
    public void moreThanOneSetValueFailed(final EnumDevicePropCode enumDevicePropCode) {
    }

    /**
     * Default for router events: it does nothing and returns false.
     */
    @Override
    public boolean notifyEvent(final EnumEventRooter enumEventRooter, final Object obj) {
        return false;
    }

    @CallSuper
    public void onBackPressed() {
        final Iterator<AbstractAggregatedController> iterator = this.mControllers.iterator();
        while (iterator.hasNext()) {
            iterator.next().onBackPressed();
        }
    }

    @CallSuper
    public void onConfigurationChanged(final Configuration configuration) {
        final Iterator<AbstractAggregatedController> iterator = this.mControllers.iterator();
        while (iterator.hasNext()) {
            iterator.next().onConfigurationChanged(configuration);
        }
    }

    /**
     * Children are created first, and only then does this controller register with the router and
     * mark itself created.
     */
    @CallSuper
    public void onCreate() {
        final Iterator<AbstractAggregatedController> iterator = this.mControllers.iterator();
        while (iterator.hasNext()) {
            iterator.next().onCreate();
        }
        this.mEventRooter.addListener(this, this.mEvents, this.mGroup);
        this.mCreated = true;
    }

    /**
     * Runs in the reverse order to onCreate: the flag is set and this controller leaves the router
     * before its children are destroyed.
     */
    @CallSuper
    public void onDestroy() {
        this.mDestroyed = true;
        this.mEventRooter.removeListener(this);
        final Iterator<AbstractAggregatedController> iterator = this.mControllers.iterator();
        while (iterator.hasNext()) {
            iterator.next().onDestroy();
        }
    }

    /**
     * Every child gets the key even after one has handled it, because |= does not short-circuit,
     * and the result is true if any child returned true. onKeyUp and onOptionsItemSelected work
     * the same way. Example: children that return false, true, false give true, and all three are
     * called.
     */
    @CallSuper
    public boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
        final Iterator<AbstractAggregatedController> iterator = this.mControllers.iterator();
        boolean handled = false;
        while (iterator.hasNext()) {
            handled |= iterator.next().onKeyDown(keyCode, keyEvent);
        }
        return handled;
    }

    @CallSuper
    public boolean onKeyUp(final int keyCode, final KeyEvent keyEvent) {
        final Iterator<AbstractAggregatedController> iterator = this.mControllers.iterator();
        boolean handled = false;
        while (iterator.hasNext()) {
            handled |= iterator.next().onKeyUp(keyCode, keyEvent);
        }
        return handled;
    }

    @Override
    public void onMoreThanOneStateChanged(final EnumDevicePropCode enumDevicePropCode) {
    }

    @CallSuper
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        final Iterator<AbstractAggregatedController> iterator = this.mControllers.iterator();
        boolean handled = false;
        while (iterator.hasNext()) {
            handled |= iterator.next().onOptionsItemSelected(menuItem);
        }
        return handled;
    }

    /**
     * Clears mResumed so that add, run while paused, does not resume a new child.
     */
    @CallSuper
    public void onPause() {
        this.mPaused = true;
        this.mResumed = false;
        final Iterator<AbstractAggregatedController> iterator = this.mControllers.iterator();
        while (iterator.hasNext()) {
            iterator.next().onPause();
        }
    }

    /**
     * Unlike the other lifecycle methods this one is final, so subclasses cannot override it. It
     * also clears mPaused, so add on a resumed controller skips onPause.
     */
    @CallSuper
    public final void onResume() {
        this.mResumed = true;
        this.mPaused = false;
        final Iterator<AbstractAggregatedController> iterator = this.mControllers.iterator();
        while (iterator.hasNext()) {
            iterator.next().onResume();
        }
    }

    @CallSuper
    public void onStart() {
        this.mStarted = true;
        this.mStopped = false;
        final Iterator<AbstractAggregatedController> iterator = this.mControllers.iterator();
        while (iterator.hasNext()) {
            iterator.next().onStart();
        }
    }

    /**
     * Also clears mResumed, so after a stop add does not resume a new child even when no onPause
     * came first.
     */
    @CallSuper
    public void onStop() {
        this.mStopped = true;
        this.mStarted = false;
        this.mResumed = false;
        final Iterator<AbstractAggregatedController> iterator = this.mControllers.iterator();
        while (iterator.hasNext()) {
            iterator.next().onStop();
        }
    }

    @Override
    public void operationCompletelyExecuted(final EnumButton enumButton) {
    }

    /**
     * Winds a leaving child down to destroyed, then drops it from the list. Each of onPause,
     * onStop and onDestroy is called only when this controller has not reached that state itself,
     * because a state it has reached was already forwarded to the child. Example: while this
     * controller is resumed all three flags are false, so the child gets all three calls; once
     * this controller has been paused, stopped and destroyed, none are made.
     */
    public final void remove(final AbstractAggregatedController abstractAggregatedController) {
        StringsKt__AppendableKt.trace$1();
        if (!this.mPaused) {
            abstractAggregatedController.onPause();
        }
        if (!this.mStopped) {
            abstractAggregatedController.onStop();
        }
        if (!this.mDestroyed) {
            abstractAggregatedController.onDestroy();
        }
        this.mControllers.remove(abstractAggregatedController);
    }

    @Override
    public void setValueCompletelySucceeded(final EnumDevicePropCode enumDevicePropCode) {
    }
}
