/*
 * Exposes the camera's wind noise reduction setting as a property, caching the latest value
 * delivered with the WindowNoiseReduction event and sending changes through the web API.
 * notifyEvent replaces the cached WindNoiseReduction and signals a state change, and the getters
 * read the current and candidate values from that cache. setValue allows one request in flight: it
 * stores the caller's callback, the requested value and a start time in shared fields, then runs
 * SetWindNoiseReductionRunnable on the thread pool. The inner callback finishes on the UI thread
 * by updating the cache, answering the caller and clearing mCallback so the next request can
 * start.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.SetWindNoiseReductionRunnable;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.WindNoiseReduction;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWindNoiseReduction;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.SetWindNoiseReductionCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class WindNoiseReductionProperty extends AbstractWebApiCameraProperty {
    /**
     * One instance serves every set request; it carries no per-request state and reads mSetValue
     * and mCallback from the outer object instead.
     */
    public final ConcreteSetWindNoiseReductionCallback mSetWindNoiseReductionCallback = new ConcreteSetWindNoiseReductionCallback();
    /**
     * Value of the request in flight; returnCb casts it to EnumWindNoiseReduction, so a value of
     * another type makes the success path throw ClassCastException.
     */
    public IPropertyValue mSetValue;
    /**
     * Last snapshot from the event or from a successful set; while it is null, getCurrentValue and
     * getValueCandidate return null and canGetValue is false.
     */
    public WindNoiseReduction mWindNoiseReduction;

    public WindNoiseReductionProperty(BaseCamera camera, WebApiEvent event, WebApiExecuter executer) {
        // Hands the base class the single event type that notifyEvent below acts on.
        super(camera, EnumCameraProperty.WindNoiseReduction, event, executer, EnumSet.of(EnumWebApiEvent.WindowNoiseReduction));
    }

    @Override
    public final boolean canGetValue() {
        // Reading needs a cached value and the get API in the camera's list, while setting only
        // needs the set API, so a set can be attempted before any event has arrived.
        return this.mWindNoiseReduction != null && this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableWindNoiseReduction);
    }

    @Override
    public final boolean canSetValue() {
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setWindNoiseReduction);
    }

    @Override
    public final void destroy() {
        super.destroy();
        this.mWindNoiseReduction = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        if (this.mWindNoiseReduction == null) {
            return null;
        }
        return this.mWindNoiseReduction.mCurrentWindNoiseReduction;
    }

    @Override
    public final void getValue(IPropertyKeyCallback callback) {
        // A destroyed property answers nothing, not even a failure.
        if (this.mIsDestroyed || !AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        if (!AdbAssert.isTrue(canGetValue())) {
            callback.getValueFailed(this.mCamera, EnumCameraProperty.WindNoiseReduction, EnumErrorCode.IllegalRequest);
        } else if (this.mWindNoiseReduction == null) {
            callback.getValueFailed(this.mCamera, EnumCameraProperty.WindNoiseReduction, EnumErrorCode.NotFound);
        } else {
            callback.getValueSucceeded(this.mCamera, EnumCameraProperty.WindNoiseReduction, this.mWindNoiseReduction.mCurrentWindNoiseReduction, this.mWindNoiseReduction.mAvailableWindNoiseReduction);
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        if (this.mWindNoiseReduction == null) {
            return null;
        }
        return this.mWindNoiseReduction.mAvailableWindNoiseReduction;
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object data) {
        super.notifyEvent(camera, event, data);
        if (event != EnumWebApiEvent.WindowNoiseReduction) {
            return;
        }
        // Other events still reach the base class above but leave the cache alone; the payload is
        // cast, so for this event it must be a WindNoiseReduction.
        this.mWindNoiseReduction = (WindNoiseReduction) data;
        notifyStateChanged();
    }

    @Override
    public final void setValue(IPropertyKeyCallback callback, IPropertyValue value) {
        if (AdbAssert.isNotNullThrow(callback)) {
            if (!AdbAssert.isTrue(canSetValue())) {
                callback.setValueFailed(this.mCamera, EnumCameraProperty.WindNoiseReduction, EnumErrorCode.IllegalRequest);
            } else if (this.mCallback != null) {
                // A non-null mCallback means an earlier request is pending. Example: it started at
                // t=0; a call at t=10,000 ms is reposted every 300 ms until that request
                // completes, while a call at t=30,000 ms or later fails with Timeout at once.
                if (30000 <= System.currentTimeMillis() - this.mWaitForCallTime) {
                    callback.setValueFailed(this.mCamera, EnumCameraProperty.WindNoiseReduction, EnumErrorCode.Timeout);
                } else {
                    // Another request is still pending; retry shortly.
                    ThreadUtil.postDelayedOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            // Once destroyed, retries stop without ever invoking the caller's
                            // callback.
                            if (!WindNoiseReductionProperty.this.mIsDestroyed) {
                                WindNoiseReductionProperty.this.setValue(callback, value);
                            }
                        }
                    }, 300);
                }
            } else {
                // All three fields are set before the request is queued, so an overlapping call
                // sees the pending request and the result callbacks can find the caller.
                this.mCallback = callback;
                this.mSetValue = value;
                this.mWaitForCallTime = System.currentTimeMillis();
                // The camera receives the value in its string form.
                String valueString = value.toString();
                if (AdbAssert.isNotNull(this.mExecuter.mWebApiClient, "WEBAPI")) {
                    ThreadUtil.runOnThreadPool(new SetWindNoiseReductionRunnable(this.mExecuter, valueString, this.mSetWindNoiseReductionCallback));
                }
            }
        }
    }

    public final class ConcreteSetWindNoiseReductionCallback implements SetWindNoiseReductionCallback {
        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!WindNoiseReductionProperty.this.mIsDestroyed) {
                        RealmFlowFactory.trimTag("WEBAPI");
                        // Rebuilds the cache with the requested value as current and the
                        // previously known candidates, so getValue shows the change before the
                        // next event arrives.
                        WindNoiseReductionProperty.this.mWindNoiseReduction = new WindNoiseReduction((EnumWindNoiseReduction) WindNoiseReductionProperty.this.mSetValue, WindNoiseReductionProperty.this.mWindNoiseReduction.mAvailableWindNoiseReduction);
                        WindNoiseReductionProperty.this.mCallback.setValueSucceeded(WindNoiseReductionProperty.this.mCamera, EnumCameraProperty.WindNoiseReduction, WindNoiseReductionProperty.this.mSetValue);
                        // Clearing mCallback last frees the slot for the next setValue.
                        WindNoiseReductionProperty.this.mCallback = null;
                    }
                }
            });
        }

        @Override
        public final void handleStatus(final int code, String msg) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!WindNoiseReductionProperty.this.mIsDestroyed) {
                        // The numeric status code is turned into the error reported to the caller;
                        // the cached value stays unchanged on failure.
                        WindNoiseReductionProperty.this.mCallback.setValueFailed(WindNoiseReductionProperty.this.mCamera, EnumCameraProperty.WindNoiseReduction, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(code, "WEBAPI"));
                        WindNoiseReductionProperty.this.mCallback = null;
                    }
                }
            });
        }
    }
}
