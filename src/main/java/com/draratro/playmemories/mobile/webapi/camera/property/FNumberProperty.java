/*
 * Tracks the camera's aperture value and its candidate list, which FNumber web API events supply
 * through notifyEvent, and changes it through the executer's setFNumber call. Reads come only from
 * the cached FNumber object; nothing here fetches it from the camera. A set stores its listener in
 * mCallback and the requested value in mSetValue. The shared callback then, on the UI thread,
 * rebuilds the cache from the requested value and the old candidates, reports to the listener and
 * clears the slot. Only one set can be pending, and later callers are retried every 300 ms for up
 * to 30 seconds.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.FNumber;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.SetFNumberCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class FNumberProperty extends AbstractWebApiCameraProperty {
    /**
     * Latest current value and candidates. Each FNumber event and each successful set replaces it
     * whole; it is null before the first event and after destroy.
     */
    public FNumber mFNumber;
    /**
     * One callback instance serves every set request, so at most one set may be outstanding at a
     * time.
     */
    public final ConcreteSetFNumberCallback mSetFNumberCallback = new ConcreteSetFNumberCallback();
    /**
     * Value of the pending set, kept so the success callback can report it and make it the new
     * current value.
     */
    public IPropertyValue mSetValue;

    /**
     * Receives the camera's answer to setFNumber. Both paths move to the UI thread before touching
     * the listener or the cache, and both clear mCallback so a queued set can proceed.
     */
    public final class ConcreteSetFNumberCallback implements SetFNumberCallback {
        @Override
        public final void returnCb(final int osdStillCapturing) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // If the property was destroyed while the request was pending, the answer is
                    // dropped and the listener is never called.
                    if (FNumberProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    // The reply's integer is ignored. The new state is built from the value the
                    // caller asked for, cast to ArbitraryString, and the candidate list is carried
                    // over from the previous cache.
                    final IPropertyValue fnum = FNumberProperty.this.mSetValue;
                    ArbitraryString currentFNumber = (ArbitraryString) FNumberProperty.this.mSetValue;
                    ArbitraryString[] availableFNumber = FNumberProperty.this.mFNumber.mAvailableFNumber;
                    FNumberProperty.this.mFNumber = new FNumber(currentFNumber, availableFNumber);
                    FNumberProperty.this.mCallback.setValueSucceeded(FNumberProperty.this.mCamera, EnumCameraProperty.FNumber, fnum);
                    // Clearing mCallback ends the pending state that setValue checks before
                    // sending.
                    FNumberProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void handleStatus(final int statusCode, String statusMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (FNumberProperty.this.mIsDestroyed) {
                        return;
                    }
                    // Maps the numeric status to the error code handed to the listener.
                    EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                    FNumberProperty.this.mCallback.setValueFailed(FNumberProperty.this.mCamera, EnumCameraProperty.FNumber, errorCode);
                    FNumberProperty.this.mCallback = null;
                }
            });
        }
    }

    public FNumberProperty(BaseCamera camera, WebApiEvent event, WebApiExecuter executer) {
        super(camera, EnumCameraProperty.FNumber, event, executer, EnumSet.of(EnumWebApiEvent.FNumber));
    }

    @Override
    public final boolean canGetValue() {
        // Needs both a cached value and getAvailableFNumber in the camera's API list.
        return ((this.mFNumber != null) && (this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableFNumber)));
    }

    @Override
    public final boolean canSetValue() {
        // Only the API list decides; the cache may still be null when a set is allowed.
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setFNumber);
    }

    @Override
    public final void destroy() {
        super.destroy();
        this.mFNumber = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        if (this.mFNumber == null) {
            return null;
        }
        return this.mFNumber.mCurrentFNumber;
    }

    @Override
    public final void getValue(IPropertyKeyCallback listener) {
        EnumCameraProperty prop = EnumCameraProperty.FNumber;
        if (this.mIsDestroyed) {
            return;
        }
        // With a null listener there is no one to report to, so the call ends silently.
        if (!AdbAssert.isNotNullThrow(listener)) {
            return;
        }
        // Requests the camera does not support fail at once with IllegalRequest.
        if (!AdbAssert.isTrue(canGetValue())) {
            listener.getValueFailed(this.mCamera, prop, EnumErrorCode.IllegalRequest);
            return;
        }
        if (this.mFNumber == null) {
            listener.getValueFailed(this.mCamera, prop, EnumErrorCode.NotFound);
            return;
        }
        listener.getValueSucceeded(this.mCamera, prop, this.mFNumber.mCurrentFNumber, this.mFNumber.mAvailableFNumber);
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        if (this.mFNumber == null) {
            return null;
        }
        return this.mFNumber.mAvailableFNumber;
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent eventType, Object event) {
        // The base class handles the event first; only FNumber events replace the cache.
        super.notifyEvent(camera, eventType, event);
        if (eventType != EnumWebApiEvent.FNumber) {
            return;
        }
        // The event object for FNumber is cast to FNumber and stored before observers are told of
        // the change.
        this.mFNumber = (FNumber) event;
        notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback listener, final IPropertyValue value) {
        EnumCameraProperty prop = EnumCameraProperty.FNumber;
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
        // Another set is pending. If it started at t=0 and this call arrives at t=12 s, the call
        // is re-run after 300 ms; at t=30 s or later it fails with Timeout.
        if (this.mCallback != null) {
            if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                listener.setValueFailed(this.mCamera, prop, EnumErrorCode.Timeout);
                return;
            }
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (FNumberProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The retry passes through every check again with the same listener and value.
                    FNumberProperty.this.setValue(listener, value);
                }
            }, 300);
            return;
        }
        // Listener, value and start time are stored before the request goes out, so the callback
        // finds them when it runs.
        this.mCallback = listener;
        this.mSetValue = value;
        this.mWaitForCallTime = System.currentTimeMillis();
        // The value is sent as its toString form.
        this.mExecuter.setFNumber(value.toString(), this.mSetFNumberCallback);
    }
}
