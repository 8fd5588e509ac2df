/*
 * Tracks the camera's flash mode and its candidate list. When the camera offers getEvent,
 * FlashMode events keep the cache current through notifyEvent. Without getEvent, update fetches
 * the value with getAvailableFlashMode. Get and set each have their own listener slot, start time
 * and callback object, so one get and one set can be pending together, but not two of the same
 * kind. Extra callers are retried every 300 ms until the slot clears or 30 seconds pass. Callbacks
 * run on the UI thread, refresh the cache, answer the waiting listener and free its slot. With app
 * major version 1, a successful set is also re-broadcast as a FlashMode event.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FlashMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFlashMode;
import com.draratro.playmemories.mobile.webapi.version.WebApiVersion;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetAvailableFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.SetFlashModeCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class FlashModeProperty extends AbstractWebApiCameraProperty {
    /**
     * Listener of the pending getAvailableFlashMode request. A non-null value means a get is in
     * flight.
     */
    public IPropertyKeyCallback mGetListener;
    public final ConcreteGetAvailableFlashModeCallback mGetAvailableFlashModeCallback = new ConcreteGetAvailableFlashModeCallback();
    /**
     * Time the pending get started, measured against the 30-second limit in update.
     */
    public long mWaitForGetCallTime;
    /**
     * Listener of the pending setFlashMode request. A non-null value means a set is in flight.
     */
    public IPropertyKeyCallback mSetListener;
    public final ConcreteSetFlashModeCallback mSetFlashModeCallback = new ConcreteSetFlashModeCallback();
    public long mWaitForSetCallTime;
    /**
     * Cached current mode and candidates. When null, update asks the camera instead of answering
     * from the cache.
     */
    public FlashMode mFlashMode;
    public IPropertyValue mSetValue;
    /**
     * Only its app major version is read, to decide whether a successful set is echoed as an
     * event.
     */
    public final WebApiVersion mWebApiVersion;

    /**
     * Handles the answer to the getAvailableFlashMode request that update sends.
     */
    public final class ConcreteGetAvailableFlashModeCallback implements GetAvailableFlashModeCallback {
        @Override
        public final void returnCb(final String currentFlashMode, final String[] availableFlashMode) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (FlashModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");

                    // Without a candidate array nothing can be cached, so the get listener
                    // receives NotFound and the slot is freed.
                    if (!AdbAssert.isNotNullThrow(availableFlashMode)) {
                        FlashModeProperty.this.mGetListener.getValueFailed(FlashModeProperty.this.mCamera, EnumCameraProperty.FlashMode, EnumErrorCode.NotFound);
                        FlashModeProperty.this.mGetListener = null;
                        return;
                    }

                    for (int i = 0; i < availableFlashMode.length; i++) {
                        availableFlashMode[i].equals(currentFlashMode);
                        RealmFlowFactory.trimTag("WEBAPI");
                    }

                    // The cache is built from the raw strings. The listener instead gets each
                    // string parsed into EnumFlashMode in the same order, so a two-entry array
                    // yields a two-entry enum array.
                    FlashModeProperty.this.mFlashMode = new FlashMode(currentFlashMode, availableFlashMode);

                    EnumFlashMode[] temp = new EnumFlashMode[availableFlashMode.length];
                    for (int i = 0; i < availableFlashMode.length; i++) {
                        temp[i] = EnumFlashMode.parse(availableFlashMode[i]);
                    }
                    FlashModeProperty.this.mGetListener.getValueSucceeded(FlashModeProperty.this.mCamera, EnumCameraProperty.FlashMode, EnumFlashMode.parse(currentFlashMode), temp);
                    // Freeing the slot lets the next update call send a new request or answer from
                    // the cache.
                    FlashModeProperty.this.mGetListener = null;
                }
            });
        }

        @Override
        public final void handleStatus(final int statusCode, String description) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (FlashModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    // Maps the numeric status to the error code handed to the get listener.
                    EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                    FlashModeProperty.this.mGetListener.getValueFailed(FlashModeProperty.this.mCamera, EnumCameraProperty.FlashMode, errorCode);
                    FlashModeProperty.this.mGetListener = null;
                    // After a failed get on a camera without getEvent, the available-API list is
                    // refreshed, because canGetValue and getValue depend on it.
                    if (!FlashModeProperty.this.mEvent.mAvailableApiList.contains(EnumWebApi.getEvent)) {
                        AbstractWebApiCameraProperty.updateAvailableApiList();
                    }
                }
            });
        }
    }

    public final class ConcreteSetFlashModeCallback implements SetFlashModeCallback {
        @Override
        public final void returnCb(final int osdStillCapturing) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (FlashModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    final IPropertyValue fmod = FlashModeProperty.this.mSetValue;
                    // Values passed to setValue must be EnumFlashMode, or this cast throws.
                    // If mFlashMode is cached, its candidates are kept and only the current value
                    // changes.
                    EnumFlashMode currentFlashMode = (EnumFlashMode) FlashModeProperty.this.mSetValue;
                    if (FlashModeProperty.this.mFlashMode != null) {
                        EnumFlashMode[] availableFlashMode = FlashModeProperty.this.mFlashMode.mAvailableFlashMode;
                        FlashModeProperty.this.mFlashMode = new FlashMode(currentFlashMode, availableFlashMode);
                    }
                    // The listener receives the value it asked for, not a value read back from the
                    // camera.
                    FlashModeProperty.this.mSetListener.setValueSucceeded(FlashModeProperty.this.mCamera, EnumCameraProperty.FlashMode, fmod);
                    FlashModeProperty.this.mSetListener = null;
                    // The new state goes to mEvent as a FlashMode event only with app major
                    // version 1 and only when a cache existed to update.
                    if ((1 == FlashModeProperty.this.mWebApiVersion.mAppMajorVersion) && (FlashModeProperty.this.mFlashMode != null)) {
                        FlashModeProperty.this.mEvent.notifyWebApiEvent(EnumWebApiEvent.FlashMode, FlashModeProperty.this.mFlashMode);
                    }
                }
            });
        }

        @Override
        public final void handleStatus(final int statusCode, String statusMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (FlashModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                    // The set listener gets the mapped error, and its slot is freed for queued
                    // sets.
                    FlashModeProperty.this.mSetListener.setValueFailed(FlashModeProperty.this.mCamera, EnumCameraProperty.FlashMode, errorCode);
                    FlashModeProperty.this.mSetListener = null;
                }
            });
        }
    }

    public FlashModeProperty(BaseCamera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter, WebApiVersion webApiVersion) {
        super(camera, EnumCameraProperty.FlashMode, webApiEvent, webApiExecuter, EnumSet.of(EnumWebApiEvent.FlashMode));
        this.mWebApiVersion = webApiVersion;
    }

    @Override
    public final boolean canGetValue() {
        // With getEvent, a read needs a cached value from events plus getAvailableFlashMode in the
        // API list. Without getEvent, the API alone is enough, because getValue fetches on demand.
        return (this.mEvent.mAvailableApiList.contains(EnumWebApi.getEvent)) ? ((this.mFlashMode != null) && (this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableFlashMode)))
                        : (this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableFlashMode));
    }

    @Override
    public final boolean canSetValue() {
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setFlashMode);
    }

    @Override
    public final void destroy() {
        super.destroy();
        this.mGetListener = null;
        this.mSetListener = null;
        // Resetting the start times and slots leaves no request pending after destroy.
        this.mWaitForGetCallTime = 0L;
        this.mWaitForSetCallTime = 0L;
        this.mFlashMode = null;
        this.mSetValue = null;
    }

    @Override
    public final void getValue(IPropertyKeyCallback listener) {
        EnumCameraProperty prop = EnumCameraProperty.FlashMode;
        if (this.mIsDestroyed) {
            return;
        }
        if (!AdbAssert.isNotNullThrow(listener)) {
            return;
        }
        // mEvent is checked first because canGetValue reads its API list.
        if ((!AdbAssert.isNotNullThrow(this.mEvent)) || (!AdbAssert.isTrue(canGetValue()))) {
            listener.getValueFailed(this.mCamera, prop, EnumErrorCode.IllegalRequest);
            return;
        }
        // Without getEvent no events refresh the cache, so the cache is dropped and every read
        // queries the camera.
        if (!this.mEvent.mAvailableApiList.contains(EnumWebApi.getEvent)) {
            this.mFlashMode = null;
            update(listener);
            return;
        }
        // With getEvent, reads are answered only from the event-fed cache.
        if (this.mFlashMode == null) {
            listener.getValueFailed(this.mCamera, prop, EnumErrorCode.NotFound);
            return;
        }
        listener.getValueSucceeded(this.mCamera, prop, this.mFlashMode.mCurrentFlashMode, this.mFlashMode.mAvailableFlashMode);
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent eventType, Object event) {
        super.notifyEvent(camera, eventType, event);
        if (eventType != EnumWebApiEvent.FlashMode) {
            return;
        }
        this.mFlashMode = ((FlashMode) event);
        notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback listener, final IPropertyValue value) {
        EnumCameraProperty prop = EnumCameraProperty.FlashMode;
        if (this.mIsDestroyed) {
            return;
        }
        if (!AdbAssert.isNotNullThrow(listener)) {
            return;
        }
        if (!AdbAssert.isTrue(canSetValue())) {
            listener.setValueFailed(this.mCamera, prop, EnumErrorCode.IllegalRequest);
            return;
        }
        // A set is pending. If it started at t=0, a call at t=10 s is re-run after 300 ms, and a
        // call at t=30 s or later fails with Timeout.
        if (this.mSetListener != null) {
            if (30000L <= System.currentTimeMillis() - this.mWaitForSetCallTime) {
                listener.setValueFailed(this.mCamera, prop, EnumErrorCode.Timeout);
                return;
            }
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (FlashModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The retry repeats every check with the same listener and value.
                    FlashModeProperty.this.setValue(listener, value);
                }
            }, 300);
            return;
        }
        // Slot, value and start time are stored before the request goes out, so the set callback
        // finds them.
        this.mSetListener = listener;
        this.mSetValue = value;
        this.mWaitForSetCallTime = System.currentTimeMillis();
        // The value is sent as its toString form.
        this.mExecuter.setFlashMode(value.toString(), this.mSetFlashModeCallback);
    }

    @Override
    public final void updateValue(IPropertyKeyCallback listener) {
        if (this.mIsDestroyed) {
            return;
        }
        // Unlike getValue, this always discards the cache, so the camera is queried whether or not
        // getEvent exists.
        this.mFlashMode = null;
        update(listener);
    }

    public final void update(final IPropertyKeyCallback listener) {
        if (!AdbAssert.isNotNullThrow(listener)) {
            return;
        }
        // A filled cache is answered at once. This also happens when a retried caller finds that
        // another caller's get has completed.
        if (this.mFlashMode != null) {
            listener.getValueSucceeded(this.mCamera, EnumCameraProperty.FlashMode, this.mFlashMode.mCurrentFlashMode, this.mFlashMode.mAvailableFlashMode);
            return;
        }
        // The first caller takes the get slot and sends the request; the callback answers only
        // this listener.
        if (this.mGetListener == null) {
            this.mGetListener = listener;
            this.mWaitForGetCallTime = System.currentTimeMillis();
            this.mExecuter.getAvailableFlashMode(this.mGetAvailableFlashModeCallback);
            return;
        }
        // A get is pending. If it started at t=5 s, a call at t=20 s schedules a retry in 300 ms,
        // and a call at t=35 s fails with Timeout. Once the first get succeeds, the retry finds
        // the cache filled and is answered from it.
        if (30000L <= System.currentTimeMillis() - this.mWaitForGetCallTime) {
            listener.getValueFailed(this.mCamera, EnumCameraProperty.FlashMode, EnumErrorCode.Timeout);
            return;
        }
        // A get request is still pending; retry shortly.
        ThreadUtil.postDelayedOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (FlashModeProperty.this.mIsDestroyed) {
                    return;
                }
                // The retry is skipped if the property has been destroyed meanwhile.
                FlashModeProperty.this.update(listener);
            }
        }, 300);
    }
}
