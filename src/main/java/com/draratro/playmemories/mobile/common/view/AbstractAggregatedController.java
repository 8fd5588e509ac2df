/*
 * Base for controllers that share one Activity and one camera group's event, property and
 * operation aggregators, arranged as a tree whose parent forwards each lifecycle, menu, key, back
 * and configuration call to every child in insertion order. A controller registers itself for its
 * chosen Web API events and event-router events in onCreate and unregisters in onDestroy. The
 * aggregator and event callbacks it implements are empty defaults for subclasses to override.
 * Volatile lifecycle flags track the last steps received, so add can replay them to a child
 * joining late and remove can finish a leaving child's teardown. Overrides of the lifecycle
 * methods must call super, as @CallSuper marks.
 */
package com.draratro.playmemories.mobile.common.view;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.MenuItem;

import androidx.annotation.CallSuper;

import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.aggregator.CameraOneShotOperationAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.CameraPropertyAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.CameraStartStopOperationAggregator;
import com.draratro.playmemories.mobile.camera.aggregator.ICameraOneShotOperationAggregatorCallback;
import com.draratro.playmemories.mobile.camera.aggregator.ICameraPropertyAggregatorCallback;
import com.draratro.playmemories.mobile.camera.aggregator.ICameraStartStopOperationAggregatorCallback;
import com.draratro.playmemories.mobile.camera.aggregator.IWebApiEventAggregatedListener;
import com.draratro.playmemories.mobile.camera.aggregator.WebApiEventAggregator;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.remotecontrol.event.EnumEventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.EventRooter;
import com.draratro.playmemories.mobile.remotecontrol.event.IEventRooterListener;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.text.StringsKt__AppendableKt;

public abstract class AbstractAggregatedController implements IWebApiEventAggregatedListener, IEventRooterListener, ICameraPropertyAggregatorCallback, ICameraOneShotOperationAggregatorCallback, ICameraStartStopOperationAggregatorCallback {
    public final Activity mActivity;
    public final EnumSet<EnumWebApiEvent> mApis;
    /**
     * Children in insertion order; it is an unsynchronized ArrayList, and calling add or remove on
     * this controller from inside one of the forwarding loops would throw
     * ConcurrentModificationException.
     */
    public final ArrayList<AbstractAggregatedController> mControllers = new ArrayList<>();
    /**
     * Lifecycle flags record the latest steps this controller has received; add and remove read
     * them to bring a child into step.
     */
    public volatile boolean mCreated;
    public volatile boolean mDestroyed;
    public final HashMap mEvents;
    public final EventRooter mEventRooter;
    /**
     * Only read in onCreate for the event-router registration; the four aggregators are fetched
     * once in the constructor and do not follow a later change here.
     */
    public EnumCameraGroup mGroup;
    public final CameraOneShotOperationAggregator mOneShotOperationAggregator;
    public volatile boolean mPaused;
    public final CameraPropertyAggregator mPropertyAggregator;
    public volatile boolean mResumed;
    public final CameraStartStopOperationAggregator mStartStopOperationAggregator;
    public volatile boolean mStarted;
    public volatile boolean mStoped;
    public final WebApiEventAggregator mWebApiEvent;

    /**
     * Subscribes to no Web API events and no event-router events.
     */
    public AbstractAggregatedController(Activity activity, EnumCameraGroup group) {
        this(activity, EnumSet.noneOf(EnumWebApiEvent.class), EventRooter.toEvents(EnumSet.noneOf(EnumEventRooter.class)), group);
    }

    public AbstractAggregatedController(Activity activity, EnumSet<EnumWebApiEvent> apis, EnumCameraGroup group) {
        this(activity, apis, EventRooter.toEvents(EnumSet.noneOf(EnumEventRooter.class)), group);
    }

    public AbstractAggregatedController(Activity activity, EnumSet<EnumWebApiEvent> apis, EnumSet<EnumEventRooter> events, EnumCameraGroup group) {
        this(activity, apis, EventRooter.toEvents(events), group);
    }

    /**
     * All other constructors end here; the four aggregators are looked up once, for the given
     * group, from CameraManagerUtil's multi-camera manager when the controller is built.
     */
    public AbstractAggregatedController(Activity activity, EnumSet<EnumWebApiEvent> apis, HashMap events, EnumCameraGroup group) {
        this.mActivity = activity;
        this.mEventRooter = EventRooter.Holder.sInstance;
        this.mApis = apis;
        this.mEvents = events;
        IMultipleCameraManager multipleCameraManager = CameraManagerUtil.getMultiCameraManager();
        this.mWebApiEvent = multipleCameraManager.getWebApiEventAggregator(group);
        this.mOneShotOperationAggregator = multipleCameraManager.getOneShotOperationAggregator(group);
        this.mStartStopOperationAggregator = multipleCameraManager.getStartStopOperationAggregator(group);
        this.mPropertyAggregator = multipleCameraManager.getPropertyAggregator(group);
        this.mGroup = group;
    }

    /**
     * Replays the steps this controller has already taken, in lifecycle order, before adding the
     * child. Example: after onCreate, onStart and onResume the child gets onCreate, onStart,
     * onResume; after a later onPause it gets onCreate, onStart, onPause; after onStop, which
     * leaves mPaused set, it gets onCreate, onPause, onStop.
     */
    public final void add(AbstractAggregatedController controller) {
        StringsKt__AppendableKt.trace$1();
        if (this.mCreated) {
            controller.onCreate();
        }
        if (this.mStarted) {
            controller.onStart();
        }
        if (this.mResumed) {
            controller.onResume();
        }
        if (this.mPaused) {
            controller.onPause();
        }
        if (this.mStoped) {
            controller.onStop();
        }
        if (this.mDestroyed) {
            controller.onDestroy();
        }
        this.mControllers.add(controller);
    }

    /**
     * Sends the child each teardown step this controller has not yet reached, since later calls
     * will no longer be forwarded to it. Example: removing from a resumed controller sends
     * onPause, onStop and onDestroy; removing from a never-started one also sends all three,
     * because mPaused starts false.
     */
    public final void remove(AbstractAggregatedController controller) {
        StringsKt__AppendableKt.trace$1();
        if (!this.mPaused) {
            controller.onPause();
        }
        if (!this.mStoped) {
            controller.onStop();
        }
        if (!this.mDestroyed) {
            controller.onDestroy();
        }
        this.mControllers.remove(controller);
    }

    @Override
    public boolean notifyEvent(EnumEventRooter event, Object value) {
        return false;
    }

    @Override
    public void notifyAggregatedEvent(EnumWebApiEvent api) {
    }

    @Override
    public void getValueCompletelySucceeded(IPropertyKey key, IPropertyValue value, IPropertyValue[] allPropertyValues) {
    }

    @Override
    public void setValueCompletelySucceeded(IPropertyKey key) {
    }

    @Override
    public void moreThanOneGetValueFailed(IPropertyKey key) {
    }

    @Override
    public void moreThanOneSetValueFailed() {
    }

    @Override
    public void moreThanOneSetupSucceeded() {
    }

    @Override
    public void operationCompletelyExecuted() {
    }

    /**
     * Final, so subclasses cannot react to this no-argument failure; the overload taking an
     * operation can still be overridden.
     */
    @Override
    public final void moreThanOneExecutionFailed() {
    }

    @Override
    public void operationCompletelyExecuted(EnumCameraStartStopOperation operation) {
    }

    @Override
    public void moreThanOneExecutionFailed(EnumCameraStartStopOperation operation) {
    }

    /**
     * Children are created before this controller registers with the Web API event aggregator and
     * the event router, and mCreated is set last; nothing clears mCreated afterwards.
     */
    @CallSuper
    public void onCreate() {
        Iterator<AbstractAggregatedController> it = this.mControllers.iterator();
        while (it.hasNext()) {
            it.next().onCreate();
        }
        this.mWebApiEvent.addListener(this, this.mApis);
        this.mEventRooter.addListener(this, this.mEvents, this.mGroup);
        this.mCreated = true;
    }

    @CallSuper
    public void onStart() {
        // Clearing mStoped keeps a later add from replaying onStop after a restart.
        this.mStarted = true;
        this.mStoped = false;
        Iterator<AbstractAggregatedController> it = this.mControllers.iterator();
        while (it.hasNext()) {
            it.next().onStart();
        }
    }

    @CallSuper
    public final void onResume() {
        this.mResumed = true;
        this.mPaused = false;
        Iterator<AbstractAggregatedController> it = this.mControllers.iterator();
        while (it.hasNext()) {
            it.next().onResume();
        }
    }

    /**
     * mResumed is cleared so that a later add does not replay onResume. mPaused is cleared again
     * in onResume.
     */
    @CallSuper
    public void onPause() {
        this.mPaused = true;
        this.mResumed = false;
        Iterator<AbstractAggregatedController> it = this.mControllers.iterator();
        while (it.hasNext()) {
            it.next().onPause();
        }
    }

    @CallSuper
    public void onStop() {
        // mPaused is left set, so an add after onStop replays onPause before onStop.
        this.mStoped = true;
        this.mStarted = false;
        this.mResumed = false;
        Iterator<AbstractAggregatedController> it = this.mControllers.iterator();
        while (it.hasNext()) {
            it.next().onStop();
        }
    }

    @CallSuper
    public void onDestroy() {
        // The flag is set and this controller unregisters from both sources before its children
        // are destroyed, the reverse of the order in onCreate.
        this.mDestroyed = true;
        this.mWebApiEvent.removeListener(this);
        this.mEventRooter.removeListener(this);
        Iterator<AbstractAggregatedController> it = this.mControllers.iterator();
        while (it.hasNext()) {
            it.next().onDestroy();
        }
    }

    @CallSuper
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        Iterator<AbstractAggregatedController> it = this.mControllers.iterator();
        while (it.hasNext()) {
            // The non-short-circuit |= makes every child see the item even after one returns true.
            // Example: children returning true then false give true, and both were called.
            handled |= it.next().onOptionsItemSelected(item);
        }
        return handled;
    }

    @CallSuper
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled = false;
        Iterator<AbstractAggregatedController> it = this.mControllers.iterator();
        while (it.hasNext()) {
            // Same combining rule as onOptionsItemSelected: every child is called and the result
            // is true if any returned true.
            handled |= it.next().onKeyUp(keyCode, event);
        }
        return handled;
    }

    @CallSuper
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        Iterator<AbstractAggregatedController> it = this.mControllers.iterator();
        while (it.hasNext()) {
            handled |= it.next().onKeyDown(keyCode, event);
        }
        return handled;
    }

    @CallSuper
    public void onBackPressed() {
        // Every child is told; nothing reports whether any child handled the press.
        Iterator<AbstractAggregatedController> it = this.mControllers.iterator();
        while (it.hasNext()) {
            it.next().onBackPressed();
        }
    }

    @CallSuper
    public void onConfigurationChanged(Configuration configuration) {
        Iterator<AbstractAggregatedController> it = this.mControllers.iterator();
        while (it.hasNext()) {
            it.next().onConfigurationChanged(configuration);
        }
    }
}
