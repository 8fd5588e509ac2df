/*
 * Start/stop operation whose availability follows the camera's AvailableApiList event. It
 * registers for that event at construction, and canStart/canStop check whether the start or stop
 * API is in the event's current list. notifyEvent compares a new list with the cached
 * mCanStart/mCanStop flags and calls notifyStateChanged only when either flag differs.
 * setupSucceeded refreshes both flags and always notifies. isExecuting reports mIsWebApiCalling,
 * which subclasses set around each Web API call, and destroy unregisters from the event and clears
 * that flag.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.startstop;

import androidx.annotation.CallSuper;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;

public abstract class AbstractWebApiEventCameraStartStopOperation extends AbstractCameraStartStopOperation implements IWebApiEventListener {
    public boolean mCanStart;
    public boolean mCanStop;
    public final WebApiEvent mEvent;
    public final WebApiExecuter mExecuter;
    public volatile boolean mIsWebApiCalling;
    public final EnumWebApi mStartApi;
    public final EnumWebApi mStopApi;

    public AbstractWebApiEventCameraStartStopOperation(BaseCamera camera, EnumCameraStartStopOperation operation, WebApiExecuter executer, WebApiEvent event, EnumWebApi startApi, EnumWebApi stopApi) {
        super(camera, operation);
        mEvent = event;
        mExecuter = executer;
        mStartApi = startApi;
        mStopApi = stopApi;
        // Registers last, after mStartApi and mStopApi are assigned, because notifyEvent reads
        // them.
        mEvent.addListener(this, EnumSet.of(EnumWebApiEvent.AvailableApiList));
    }

    @Override
    @CallSuper
    public final boolean canStart() {
        return this.mEvent.mAvailableApiList.contains(this.mStartApi);
    }

    @Override
    @CallSuper
    public final boolean canStop() {
        return this.mEvent.mAvailableApiList.contains(this.mStopApi);
    }

    @Override
    @CallSuper
    public final void destroy() {
        super.destroy();
        // Unregisters after the base clears its state, so later events are dropped both by this
        // removal and by the mIsDestroyed check in notifyEvent.
        this.mEvent.removeListener(this);
        this.mIsWebApiCalling = false;
    }

    @Override
    public final void errorOccurred(Camera camera, EnumErrorCode enumErrorCode) {
    }

    @Override
    public final boolean isExecuting() {
        return this.mIsWebApiCalling;
    }

    @Override
    @CallSuper
    public final void notifyEvent(BaseCamera baseCamera, EnumWebApiEvent enumWebApiEvent, Object obj) {
        // Ignored after destroy. For the handled event, obj must be an EnumWebApi array, or the
        // cast throws.
        if (!this.mIsDestroyed && enumWebApiEvent.ordinal() == 0) {
            HashSet hashSet = new HashSet(Arrays.asList((EnumWebApi[]) obj));
            boolean contains = hashSet.contains(this.mStartApi);
            boolean contains2 = hashSet.contains(this.mStopApi);
            // Example: cached mCanStart false and mCanStop true, and the new list holds both APIs.
            // contains is then true, which differs, so listeners are notified. The flags are
            // stored after the notification is posted.
            if (!(this.mCanStart == contains && this.mCanStop == contains2)) {
                notifyStateChanged();
            }
            this.mCanStart = contains;
            this.mCanStop = contains2;
        }
    }

    @Override
    public final void setupFailed(Camera camera, EnumErrorCode enumErrorCode) {
    }

    @Override
    @CallSuper
    public final void setupSucceeded(Camera camera) {
        // Reads from mEvent's current list rather than an event payload, and notifies
        // unconditionally so listeners learn the state after setup.
        this.mCanStart = canStart();
        this.mCanStop = canStop();
        notifyStateChanged();
    }
}
