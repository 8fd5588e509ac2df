/*
 * Keeps a cached copy of the camera's near-mode-in-PF setting, taken from web API events, and
 * changes that setting through an asynchronous set request. notifyEvent stores each matching event
 * snapshot and tells listeners, and the getters read that snapshot. setValue allows one request at
 * a time. While a request is pending, later calls re-enter themselves on the UI thread every 300
 * ms until it ends or 30 s pass. The request runs on the thread pool. The inner callback posts the
 * outcome back to the UI thread, updates the snapshot on success and clears the pending callback.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.SetNearModeInPFRunnable;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.nearmode.EnumNearModeInPF;
import com.draratro.playmemories.mobile.webapi.camera.event.param.nearmode.NearModeInPF;
import com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf.SetNearModeInPFCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class NearModeInPFProperty extends AbstractWebApiCameraProperty {
    /**
     * Receives the set request's outcome off the UI thread, so both paths post to the UI thread,
     * where setValue retries also run. Both do nothing once the property is destroyed, and in that
     * case the caller's callback is never called.
     */
    public final class ConcreteSetNearModeInPFCallback implements SetNearModeInPFCallback {
        public final void handleStatus(int statusCode, String statusMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!NearModeInPFProperty.this.mIsDestroyed) {
                        // The status code is turned into an error code for the caller. Clearing
                        // mCallback afterwards ends the pending state, so queued setValue retries
                        // can send their own request.
                        NearModeInPFProperty.this.mCallback.setValueFailed(NearModeInPFProperty.this.mCamera, EnumCameraProperty.NearModeInPF, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI"));
                        NearModeInPFProperty.this.mCallback = null;
                    }
                }
            });
        }

        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!NearModeInPFProperty.this.mIsDestroyed) {
                        RealmFlowFactory.trimTag("WEBAPI");
                        // Success carries no value, so the requested value kept in mSetValue
                        // becomes the new current value, paired with the old candidate list.
                        // Getters then report the change before the camera sends a fresh event.
                        EnumNearModeInPF setValue = (EnumNearModeInPF) NearModeInPFProperty.this.mSetValue;
                        NearModeInPFProperty.this.mNearModeInPF = new NearModeInPF(setValue, NearModeInPFProperty.this.mNearModeInPF.mAvailableNearModeInPF);
                        NearModeInPFProperty.this.mCallback.setValueSucceeded(NearModeInPFProperty.this.mCamera, EnumCameraProperty.NearModeInPF, NearModeInPFProperty.this.mSetValue);
                        NearModeInPFProperty.this.mCallback = null;
                    }
                }
            });
        }
    }

    /**
     * There is one shared instance per property, and each request setValue sends reports to it.
     * That works because setValue keeps at most one request in flight.
     */
    public final ConcreteSetNearModeInPFCallback mConcreteSetNearModeInPFCallback = new ConcreteSetNearModeInPFCallback();
    /**
     * Holds the latest event snapshot, or one rebuilt after a successful set. It is null until the
     * first event arrives, and again after destroy.
     */
    public NearModeInPF mNearModeInPF;
    /**
     * Holds the value of the request in flight; returnCb reads it back on success.
     */
    public IPropertyValue mSetValue;

    public NearModeInPFProperty(BaseCamera camera, WebApiEvent event, WebApiExecuter webApiExecuter) {
        // The event set passed to the base class names the single event type this property
        // handles.
        super(camera, EnumCameraProperty.NearModeInPF, event, webApiExecuter, EnumSet.of(EnumWebApiEvent.NearModeInPF));
    }

    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent eventChangeType, Object eventObject) {
        // The base class sees every event first. Only the near-mode event then replaces the
        // snapshot and notifies listeners.
        super.notifyEvent(camera, eventChangeType, eventObject);
        if (eventChangeType != EnumWebApiEvent.NearModeInPF) {
            return;
        }
        this.mNearModeInPF = (NearModeInPF) eventObject;
        notifyStateChanged();
    }

    public final void destroy() {
        super.destroy();
        this.mNearModeInPF = null;
        this.mSetValue = null;
    }

    public final boolean canGetValue() {
        // Reading needs both a snapshot and the get API in the camera's list of available APIs.
        // Setting, below, needs only the set API.
        if (this.mNearModeInPF == null || !this.mEvent.mAvailableApiList.contains(EnumWebApi.getNearModeInPF)) {
            return false;
        }
        return true;
    }

    public final boolean canSetValue() {
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setNearModeInPF);
    }

    public final void getValue(IPropertyKeyCallback callback) {
        EnumCameraProperty key = EnumCameraProperty.NearModeInPF;
        if (!this.mIsDestroyed && AdbAssert.isNotNullThrow(callback)) {
            if (AdbAssert.isTrue(canGetValue())) {
                if (this.mNearModeInPF == null) {
                    callback.getValueFailed(this.mCamera, key, EnumErrorCode.NotFound);
                } else {
                    callback.getValueSucceeded(this.mCamera, key, this.mNearModeInPF.mCurrentNearModeInPF, this.mNearModeInPF.mAvailableNearModeInPF);
                }
            } else {
                callback.getValueFailed(this.mCamera, key, EnumErrorCode.IllegalRequest);
            }
        }
    }

    /**
     * Returns null before the first event or after destroy; getValueCandidate does the same for
     * the candidate list.
     */
    public final IPropertyValue getCurrentValue() {
        if (this.mNearModeInPF == null) {
            return null;
        }
        return this.mNearModeInPF.mCurrentNearModeInPF;
    }

    public final IPropertyValue[] getValueCandidate() {
        if (this.mNearModeInPF == null) {
            return null;
        }
        return this.mNearModeInPF.mAvailableNearModeInPF;
    }

    /**
     * Sets run one at a time. With nothing pending, the request is sent at once; with one pending,
     * the call retries itself every 300 ms. Example: if the pending request began 29,800 ms ago,
     * this call waits 300 ms. On re-entry 30,100 ms have passed, so the call fails with Timeout,
     * and the pending request stays in place.
     */
    public final void setValue(IPropertyKeyCallback inCallback, IPropertyValue value) {
        final IPropertyKeyCallback callback = inCallback;
        final IPropertyValue iPropertyValue = value;
        if (AdbAssert.isNotNullThrow(callback)) {
            boolean canSetValueValue = AdbAssert.isTrue(canSetValue());
            EnumCameraProperty cameraPropertyKey = EnumCameraProperty.NearModeInPF;
            boolean error;
            if (!canSetValueValue) {
                callback.setValueFailed(this.mCamera, cameraPropertyKey, EnumErrorCode.IllegalRequest);
            } else if (this.mCallback != null) {
                // Measures the time since the pending request began; 30000 ms or more counts as a
                // timeout.
                if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                    error = true;
                } else {
                    error = false;
                }
                if (error) {
                    callback.setValueFailed(this.mCamera, cameraPropertyKey, EnumErrorCode.Timeout);
                    return;
                }
                // The retry keeps the original callback and value, and is dropped if the property
                // is destroyed in the meantime.
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    public final void run() {
                        if (!NearModeInPFProperty.this.mIsDestroyed) {
                            NearModeInPFProperty.this.setValue(callback, iPropertyValue);
                        }
                    }
                }, 300);
            } else {
                // Storing the callback first marks the request as pending, so calls made before
                // the answer arrives take the retry path.
                this.mCallback = callback;
                this.mSetValue = iPropertyValue;
                this.mWaitForCallTime = System.currentTimeMillis();
                // The value is sent to the camera as its string form.
                String value2 = iPropertyValue.toString();
                WebApiExecuter webApiExecuter = this.mExecuter;
                ConcreteSetNearModeInPFCallback setNearModeInPFCallback = this.mConcreteSetNearModeInPFCallback;
                // With no web API client, nothing is sent, yet mCallback stays set. Later calls
                // then keep retrying until they time out after 30 s.
                if (AdbAssert.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                    ThreadUtil.runOnThreadPool(new SetNearModeInPFRunnable(webApiExecuter, value2, setNearModeInPFCallback));
                }
            }
        }
    }
}
