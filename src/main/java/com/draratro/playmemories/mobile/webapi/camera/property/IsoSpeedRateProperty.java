/*
 * Tracks the camera's ISO speed rate and its allowed candidates, and sends change requests to the
 * camera through the executer. The current value and candidate list arrive together in notifyEvent
 * from the IsoSpeedRate event. They are read back directly by getCurrentValue and
 * getValueCandidate, or through getValue's callback. Only one set request runs at a time: setValue
 * stores the caller's callback, value and start time in shared fields, then issues
 * setIsoSpeedRate. The nested callback later posts the outcome to the UI thread and clears
 * mCallback, which lets the next request go out; calls that find a request pending are re-posted
 * rather than queued.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.IsoSpeedRate;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.SetIsoSpeedRateCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class IsoSpeedRateProperty extends AbstractWebApiCameraProperty {
    /**
     * Latest current value plus candidate list. It is null until the first IsoSpeedRate event and
     * again after destroy, which makes canGetValue false and both getters return null.
     */
    public IsoSpeedRate mIsoSpeedRate;
    /**
     * One callback instance is reused for every set request, so a reply is matched to its request
     * only through the shared mCallback and mSetValue fields.
     */
    public final ConcreteSetIsoSpeedRateCallback mSetIsoNumberCallback;
    /**
     * Value of the request in flight; on success it becomes the new current value.
     */
    public IPropertyValue mSetValue;

    /**
     * Receives the camera's reply and hands it to the UI thread, where the property's fields are
     * read and replaced.
     */
    public final class ConcreteSetIsoSpeedRateCallback implements SetIsoSpeedRateCallback {
        @Override
        public final void returnCb(final int rval) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // After destroy a late reply is dropped, so the stored caller is never told
                    // the outcome.
                    if (IsoSpeedRateProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    // Rebuilds the held value with the requested rate but keeps the previous
                    // candidate list; a later event replaces both. The cast assumes setValue was
                    // given an ArbitraryString.
                    ArbitraryString setValue = (ArbitraryString) IsoSpeedRateProperty.this.mSetValue;
                    ArbitraryString[] currentCandidate = IsoSpeedRateProperty.this.mIsoSpeedRate.mAvailableIsoSpeedRate;
                    IsoSpeedRateProperty.this.mIsoSpeedRate = new IsoSpeedRate(setValue, currentCandidate);
                    IsoSpeedRateProperty.this.mCallback.setValueSucceeded(IsoSpeedRateProperty.this.mCamera, EnumCameraProperty.IsoSpeedRate, setValue);
                    // Clearing the callback ends the pending state, so waiting setValue retries
                    // can send their own request.
                    IsoSpeedRateProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void handleStatus(final int status, final String errorMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (IsoSpeedRateProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The status and the WEBAPI tag go through m to produce the error reported to
                    // the caller; the held value stays unchanged on failure.
                    IsoSpeedRateProperty.this.mCallback.setValueFailed(IsoSpeedRateProperty.this.mCamera, EnumCameraProperty.IsoSpeedRate, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(status, "WEBAPI"));
                    IsoSpeedRateProperty.this.mCallback = null;
                }
            });
        }
    }

    public IsoSpeedRateProperty(BaseCamera camera, WebApiEvent event, WebApiExecuter executer) {
        // The event set passed here names IsoSpeedRate, the only event notifyEvent acts on.
        super(camera, EnumCameraProperty.IsoSpeedRate, event, executer, EnumSet.of(EnumWebApiEvent.IsoSpeedRate));
        this.mSetIsoNumberCallback = new ConcreteSetIsoSpeedRateCallback();
    }

    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent api, Object value) {
        // The base class sees every event first; only IsoSpeedRate replaces the held value and
        // signals a state change.
        super.notifyEvent(camera, api, value);
        if (EnumWebApiEvent.IsoSpeedRate == api) {
            this.mIsoSpeedRate = (IsoSpeedRate) value;
            notifyStateChanged();
        }
    }

    public final void destroy() {
        super.destroy();
        // Clearing the held values after the base destroy makes canGetValue false and the getters
        // return null.
        this.mIsoSpeedRate = null;
        this.mSetValue = null;
    }

    public final boolean canGetValue() {
        // Needs both a received value and getAvailableIsoSpeedRate in the camera's available API
        // list.
        if (this.mIsoSpeedRate != null && this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableIsoSpeedRate)) {
            return true;
        }
        return false;
    }

    public final boolean canSetValue() {
        // Depends only on the API list, not on a received value, so a set can be sent before any
        // event has arrived.
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setIsoSpeedRate);
    }

    public final void getValue(IPropertyKeyCallback callback) {
        if (!this.mIsDestroyed && AdbAssert.isNotNullThrow(callback)) {
            if (AdbAssert.isTrue(canGetValue())) {
                if (this.mIsoSpeedRate == null) {
                    callback.getValueFailed(this.mCamera, EnumCameraProperty.IsoSpeedRate, EnumErrorCode.NotFound);
                } else {
                    callback.getValueSucceeded(this.mCamera, EnumCameraProperty.IsoSpeedRate, this.mIsoSpeedRate.mCurrentIsoSpeedRate, this.mIsoSpeedRate.mAvailableIsoSpeedRate);
                }
            } else {
                // Reached when the API is not offered or no value has been received yet; both
                // cases report IllegalRequest.
                callback.getValueFailed(this.mCamera, EnumCameraProperty.IsoSpeedRate, EnumErrorCode.IllegalRequest);
            }
        }
    }

    public final IPropertyValue getCurrentValue() {
        if (this.mIsoSpeedRate == null) {
            return null;
        }
        return this.mIsoSpeedRate.mCurrentIsoSpeedRate;
    }

    public final IPropertyValue[] getValueCandidate() {
        if (this.mIsoSpeedRate == null) {
            return null;
        }
        // Returns the held array itself, so callers share it with the event object.
        return this.mIsoSpeedRate.mAvailableIsoSpeedRate;
    }

    /**
     * Busy-path example: a request sent at t=0 s leaves mCallback set. A second call at t=12 s
     * sees 12000 ms elapsed, under 30000, and re-posts itself every 300 ms. This continues until
     * the first reply clears mCallback, or until t reaches 30 s, when it fails with Timeout. The
     * timeout counts from the pending request's start, not from this caller's first attempt.
     */
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        if (AdbAssert.isNotNullThrow(callback)) {
            if (AdbAssert.isTrue(canSetValue())) {
                if (this.mCallback != null) {
                    // A previous request is still pending: give up after 30 seconds, otherwise retry shortly
                    if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                        callback.setValueFailed(this.mCamera, EnumCameraProperty.IsoSpeedRate, EnumErrorCode.Timeout);
                        return;
                    } else {
                        ThreadUtil.postDelayedOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                // A retry that fires after destroy is dropped without calling
                                // back.
                                if (!IsoSpeedRateProperty.this.mIsDestroyed) {
                                    IsoSpeedRateProperty.this.setValue(callback, value);
                                }
                            }
                        }, 300);
                        return;
                    }
                }
                // All three fields must be set before the request goes out, because the reply
                // handler reads mCallback and mSetValue.
                this.mCallback = callback;
                this.mSetValue = value;
                this.mWaitForCallTime = System.currentTimeMillis();
                // The value is sent in its string form.
                this.mExecuter.setIsoSpeedRate(value.toString(), this.mSetIsoNumberCallback);
                return;
            }
            callback.setValueFailed(this.mCamera, EnumCameraProperty.IsoSpeedRate, EnumErrorCode.IllegalRequest);
        }
    }
}
