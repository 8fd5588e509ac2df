/*
 * Tracks the camera's shutter speed and lets callers read or change it through the web API.
 * ShutterSpeed events replace a cached snapshot of the current and available speeds, which the
 * getters read. setValue admits one request at a time: it records the caller, the value and the
 * send time, then hands the value's string form to the executer. The nested callback later
 * completes the request on the UI thread, updating the snapshot and clearing the pending caller.
 * Requests made while one is pending are retried every 300 ms until it clears or 30 seconds pass.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShutterSpeed;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.SetShutterSpeedCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class ShutterSpeedProperty extends AbstractWebApiCameraProperty {
    public ShutterSpeed mShutterSpeed;
    /**
     * One shared reply handler resolves each request through mCallback and mSetValue, which is why
     * only one request may be pending.
     */
    public final ConcreteSetShutterSpeedCallback mSetShutterSpeedCallback = new ConcreteSetShutterSpeedCallback();
    /**
     * returnCb casts this to ArbitraryString, so set requests must pass that type.
     */
    public IPropertyValue mSetValue;

    public final class ConcreteSetShutterSpeedCallback implements SetShutterSpeedCallback {
        /**
         * The error code is turned into the reported failure by
         * OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m with the "WEBAPI" tag; the work is
         * posted to the UI thread and skipped if the property has been destroyed by then.
         */
        public final void handleStatus(final int code, final String reason) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!ShutterSpeedProperty.this.mIsDestroyed) {
                        ShutterSpeedProperty.this.mCallback.setValueFailed(ShutterSpeedProperty.this.mCamera, EnumCameraProperty.ShutterSpeed, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(code, "WEBAPI"));
                        ShutterSpeedProperty.this.mCallback = null;
                    }
                }
            });
        }

        /**
         * The status argument is not read; the request counts as successful once this reply
         * arrives.
         */
        public final void returnCb(final int status) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!ShutterSpeedProperty.this.mIsDestroyed) {
                        RealmFlowFactory.trimTag("WEBAPI");
                        // Rebuilds the cached snapshot from the requested speed and the previous
                        // candidate list, so getCurrentValue shows the new speed before any camera
                        // event confirms it.
                        ShutterSpeedProperty.this.mShutterSpeed = new ShutterSpeed((ArbitraryString) ShutterSpeedProperty.this.mSetValue, ShutterSpeedProperty.this.mShutterSpeed.mAvailableShutterSpeed);
                        ShutterSpeedProperty.this.mCallback.setValueSucceeded(ShutterSpeedProperty.this.mCamera, EnumCameraProperty.ShutterSpeed, ShutterSpeedProperty.this.mSetValue);
                        // Freeing the slot lets waiting retries go ahead on their next 300 ms
                        // tick.
                        ShutterSpeedProperty.this.mCallback = null;
                    }
                }
            });
        }
    }

    public ShutterSpeedProperty(BaseCamera camera, WebApiEvent event, WebApiExecuter executer) {
        super(camera, EnumCameraProperty.ShutterSpeed, event, executer, EnumSet.of(EnumWebApiEvent.ShutterSpeed));
    }

    public final boolean canGetValue() {
        // Reading depends on getAvailableShutterSpeed being offered, plus a snapshot having
        // arrived.
        return this.mShutterSpeed != null && this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableShutterSpeed);
    }

    public final boolean canSetValue() {
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setShutterSpeed);
    }

    public final void destroy() {
        super.destroy();
        this.mShutterSpeed = null;
        this.mSetValue = null;
    }

    public final IPropertyValue getCurrentValue() {
        if (this.mShutterSpeed == null) {
            return null;
        }
        return this.mShutterSpeed.mCurrentShutterSpeed;
    }

    /**
     * Answers from the cache only: the current speed plus candidates on success, or IllegalRequest
     * when reading is not allowed. Calls after destroy are ignored.
     */
    public final void getValue(IPropertyKeyCallback listener) {
        if (!this.mIsDestroyed && AdbAssert.isNotNullThrow(listener)) {
            if (AdbAssert.isTrue(canGetValue())) {
                if (this.mShutterSpeed == null) {
                    listener.getValueFailed(this.mCamera, EnumCameraProperty.ShutterSpeed, EnumErrorCode.NotFound);
                } else {
                    listener.getValueSucceeded(this.mCamera, EnumCameraProperty.ShutterSpeed, this.mShutterSpeed.mCurrentShutterSpeed, this.mShutterSpeed.mAvailableShutterSpeed);
                }
            } else {
                listener.getValueFailed(this.mCamera, EnumCameraProperty.ShutterSpeed, EnumErrorCode.IllegalRequest);
            }
        }
    }

    /**
     * Null until the first ShutterSpeed event arrives, and again after destroy.
     */
    public final IPropertyValue[] getValueCandidate() {
        if (this.mShutterSpeed == null) {
            return null;
        }
        return this.mShutterSpeed.mAvailableShutterSpeed;
    }

    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent eventType, Object value) {
        super.notifyEvent(camera, eventType, value);
        switch (eventType) {
            case ShutterSpeed:
                // The event payload must be a ShutterSpeed; it replaces the whole snapshot,
                // including the candidate list.
                this.mShutterSpeed = (ShutterSpeed) value;
                notifyStateChanged();
                return;
            default:
                return;
        }
    }

    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        if (AdbAssert.isNotNullThrow(callback)) {
            if (AdbAssert.isTrue(canSetValue())) {
                if (this.mCallback != null) {
                    // Example: with a request sent at t=5000 ms, a second call at t=20000 waits in
                    // 300 ms steps. A call at t=35000 (30000 ms elapsed) fails at once with
                    // Timeout, and the pending request keeps the slot.
                    if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                        callback.setValueFailed(this.mCamera, EnumCameraProperty.ShutterSpeed, EnumErrorCode.Timeout);
                    } else {
                        // Busy with a previous request: retry shortly
                        ThreadUtil.postDelayedOnUiThread(new Runnable() {
                            public final void run() {
                                if (!ShutterSpeedProperty.this.mIsDestroyed) {
                                    ShutterSpeedProperty.this.setValue(callback, value);
                                }
                            }
                        }, 300);
                    }
                } else {
                    this.mCallback = callback;
                    this.mSetValue = value;
                    this.mWaitForCallTime = System.currentTimeMillis();
                    // The request goes through the executer's setShutterSpeed helper with the
                    // speed sent as value.toString(); the reply arrives on
                    // mSetShutterSpeedCallback.
                    this.mExecuter.setShutterSpeed(value.toString(), this.mSetShutterSpeedCallback);
                }
            } else {
                callback.setValueFailed(this.mCamera, EnumCameraProperty.ShutterSpeed, EnumErrorCode.IllegalRequest);
            }
        }
    }
}
