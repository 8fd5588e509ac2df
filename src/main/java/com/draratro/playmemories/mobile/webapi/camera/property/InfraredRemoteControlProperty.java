/*
 * Mirrors the camera's infrared remote control setting. Camera events delivered to notifyEvent
 * replace the cached InfraredRemoteControl, and the getters read from that cache. setValue keeps
 * one request in flight by storing the listener in mCallback and the value in mSetValue before a
 * WebApiExecuter task runs on the thread pool. The nested callback reports the result on the UI
 * thread and clears mCallback. A setValue arriving while mCallback is still set keeps reposting
 * itself until that clears, or until 30 s after the pending request began.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.InfraredRemoteControl;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.SetInfraredRemoteControlCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class InfraredRemoteControlProperty extends AbstractWebApiCameraProperty {
    /**
     * Cached setting; null before the first event and after destroy, which makes canGetValue
     * false.
     */
    public InfraredRemoteControl mInfraredRemoteControl;
    /**
     * One instance serves every set task; being an inner class, it updates this property's fields
     * directly.
     */
    public final ConcreteSetInfraredRemoteControlCallback mSetInfraredRemoteControlCallback;
    /**
     * Remembers the value being sent so the success path can cache and report it.
     */
    public IPropertyValue mSetValue;

    public final class ConcreteSetInfraredRemoteControlCallback implements SetInfraredRemoteControlCallback {
        @Override
        public final void handleStatus(final int code, String error) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (InfraredRemoteControlProperty.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(code, "WEBAPI");
                    InfraredRemoteControlProperty.this.mCallback.setValueFailed(InfraredRemoteControlProperty.this.mCamera, EnumCameraProperty.InfraredRemoteControl, errorCode);
                    // Releasing mCallback lets the next queued setValue go through.
                    InfraredRemoteControlProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (InfraredRemoteControlProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    // Keeps the previously cached available values and swaps in the requested
                    // value as current; it assumes an event has already filled the cache.
                    InfraredRemoteControlProperty.this.mInfraredRemoteControl = new InfraredRemoteControl(InfraredRemoteControlProperty.this.mSetValue, InfraredRemoteControlProperty.this.mInfraredRemoteControl.mAvailableInfraredRemoteControl);
                    InfraredRemoteControlProperty.this.mCallback.setValueSucceeded(InfraredRemoteControlProperty.this.mCamera, EnumCameraProperty.InfraredRemoteControl, InfraredRemoteControlProperty.this.mSetValue);
                    InfraredRemoteControlProperty.this.mCallback = null;
                }
            });
        }
    }

    public InfraredRemoteControlProperty(BaseCamera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        super(camera, EnumCameraProperty.InfraredRemoteControl, webApiEvent, webApiExecuter, EnumSet.of(EnumWebApiEvent.InfraredRemoteControl));
        this.mSetInfraredRemoteControlCallback = new ConcreteSetInfraredRemoteControlCallback();
    }

    @Override
    public final boolean canGetValue() {
        // Reading requires a cached value and the availability API in the camera's list; setting
        // checks only the set API.
        return this.mInfraredRemoteControl != null && this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableInfraredRemoteControl);
    }

    @Override
    public final boolean canSetValue() {
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setInfraredRemoteControl);
    }

    @Override
    public final void destroy() {
        super.destroy();
        this.mInfraredRemoteControl = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        return this.mInfraredRemoteControl == null ? null : this.mInfraredRemoteControl.mCurrentInfraredRemoteControl;
    }

    @Override
    public final void getValue(IPropertyKeyCallback callback) {
        EnumCameraProperty property = EnumCameraProperty.InfraredRemoteControl;
        // No reply is made when the property is destroyed or the callback fails the null check.
        if (this.mIsDestroyed || !AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        // If reading isn't allowed the caller receives IllegalRequest.
        if (AdbAssert.isTrue(canGetValue())) {
            InfraredRemoteControl infraredRemoteControl = this.mInfraredRemoteControl;
            if (infraredRemoteControl == null) {
                callback.getValueFailed(this.mCamera, property, EnumErrorCode.NotFound);
                return;
            }
            callback.getValueSucceeded(this.mCamera, property, infraredRemoteControl.mCurrentInfraredRemoteControl, infraredRemoteControl.mAvailableInfraredRemoteControl);
            return;
        }
        callback.getValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        return this.mInfraredRemoteControl == null ? null : this.mInfraredRemoteControl.mAvailableInfraredRemoteControl;
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent enumEvent, Object objectData) {
        super.notifyEvent(camera, enumEvent, objectData);
        // Every event reaches the base class; only this event type replaces the cache, and the
        // cast expects an InfraredRemoteControl.
        if (enumEvent != EnumWebApiEvent.InfraredRemoteControl) {
            return;
        }
        this.mInfraredRemoteControl = (InfraredRemoteControl) objectData;
        notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback listener, final IPropertyValue value) {
        if (AdbAssert.isNotNullThrow(listener)) {
            if (AdbAssert.isTrue(canSetValue())) {
                // Another request is still pending: fail after 30 s, otherwise retry shortly.
                if (this.mCallback != null) {
                    // Example: a pending request from t = 0 makes a call at t = 5 s retry every
                    // 300 ms; if nothing clears mCallback, the attempt at or past 30 s fails with
                    // Timeout.
                    if (30000 <= System.currentTimeMillis() - this.mWaitForCallTime) {
                        listener.setValueFailed(this.mCamera, EnumCameraProperty.InfraredRemoteControl, EnumErrorCode.Timeout);
                        return;
                    } else {
                        ThreadUtil.postDelayedOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                if (InfraredRemoteControlProperty.this.mIsDestroyed) {
                                    return;
                                }
                                InfraredRemoteControlProperty.this.setValue(listener, value);
                            }
                        }, 300);
                        return;
                    }
                }
                // These must be set before the task runs, because the callback reads them on
                // reply.
                this.mCallback = listener;
                this.mSetValue = value;
                this.mWaitForCallTime = System.currentTimeMillis();
                // The camera receives the value's toString form, so value must be non-null.
                String obj = value.toString();
                WebApiExecuter webApiExecuter = this.mExecuter;
                SetInfraredRemoteControlCallback cb = this.mSetInfraredRemoteControlCallback;
                if (AdbAssert.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                    ThreadUtil.runOnThreadPool(new WebApiExecuter.SetInfraredRemoteControlTask(webApiExecuter, obj, cb));
                    return;
                }
                return;
            }
            // Reached when the camera doesn't offer the set API.
            listener.setValueFailed(this.mCamera, EnumCameraProperty.InfraredRemoteControl, EnumErrorCode.IllegalRequest);
        }
    }
}
