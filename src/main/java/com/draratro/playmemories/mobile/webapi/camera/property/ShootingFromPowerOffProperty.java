/*
 * Tracks the camera's shooting-from-power-off setting and lets callers read or change it over the
 * web API. Camera events deliver a ShootingFromPowerOff snapshot of the current and available
 * values, and getValue, getCurrentValue and getValueCandidate read from it. setValue allows one
 * request in flight at a time. It stores the caller and the requested value, then sends the
 * value's string form through the executer on the thread pool. The nested callback later reports
 * success or failure on the UI thread and frees the slot. A request made while another is pending
 * is retried until the first finishes or 30 seconds have passed.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.shootingfrompoweroff.EnumShootingFromPowerOff;
import com.draratro.playmemories.mobile.webapi.camera.event.param.shootingfrompoweroff.ShootingFromPowerOff;
import com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff.SetShootingFromPowerOffCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class ShootingFromPowerOffProperty extends AbstractWebApiCameraProperty {
    /**
     * One callback instance serves every set request and reads the pending caller and value from
     * the outer fields, so only one request may be outstanding at once.
     */
    public final ConcreteShootingFromPowerOffCallback mShootingFromPowerOffCallback = new ConcreteShootingFromPowerOffCallback();
    public ShootingFromPowerOff mShootingFromPowerOff;
    /**
     * Holds the value of the request in flight, so a successful reply can rebuild the snapshot and
     * echo it to the caller; returnCb casts it to EnumShootingFromPowerOff, so callers must pass
     * that type.
     */
    public IPropertyValue mSetValue;

    public final class ConcreteShootingFromPowerOffCallback implements SetShootingFromPowerOffCallback {
        /**
         * On failure, the numeric code is converted by
         * OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m with the "WEBAPI" tag and reported
         * to the pending caller on the UI thread; nothing is reported if the property was
         * destroyed before the post ran.
         */
        public final void handleStatus(final int code, final String reason) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!ShootingFromPowerOffProperty.this.mIsDestroyed) {
                        ShootingFromPowerOffProperty.this.mCallback.setValueFailed(ShootingFromPowerOffProperty.this.mCamera, EnumCameraProperty.ShootingFromPowerOff, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(code, "WEBAPI"));
                        // Clearing the caller ends the request, so the next setValue is sent at
                        // once instead of being retried.
                        ShootingFromPowerOffProperty.this.mCallback = null;
                    }
                }
            });
        }

        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!ShootingFromPowerOffProperty.this.mIsDestroyed) {
                        RealmFlowFactory.trimTag("WEBAPI");
                        // No new value arrives with this reply, so a fresh snapshot is built from
                        // the requested value while keeping the previous list of available values.
                        ShootingFromPowerOffProperty.this.mShootingFromPowerOff = new ShootingFromPowerOff((EnumShootingFromPowerOff) ShootingFromPowerOffProperty.this.mSetValue, ShootingFromPowerOffProperty.this.mShootingFromPowerOff.mAvailableShootingFromPowerOff);
                        ShootingFromPowerOffProperty.this.mCallback.setValueSucceeded(ShootingFromPowerOffProperty.this.mCamera, EnumCameraProperty.ShootingFromPowerOff, ShootingFromPowerOffProperty.this.mSetValue);
                        ShootingFromPowerOffProperty.this.mCallback = null;
                    }
                }
            });
        }
    }

    public ShootingFromPowerOffProperty(BaseCamera camera, WebApiEvent event, WebApiExecuter executer) {
        super(camera, EnumCameraProperty.ShootingFromPowerOff, event, executer, EnumSet.of(EnumWebApiEvent.ShootingFromPowerOff));
    }

    /**
     * Reading needs both a received snapshot and getShootingFromPowerOff among the camera's
     * available APIs.
     */
    public final boolean canGetValue() {
        return this.mShootingFromPowerOff != null && this.mEvent.mAvailableApiList.contains(EnumWebApi.getShootingFromPowerOff);
    }

    public final boolean canSetValue() {
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setShootingFromPowerOff);
    }

    /**
     * After the base teardown, dropping the snapshot and the pending value makes getCurrentValue
     * and getValueCandidate return null.
     */
    public final void destroy() {
        super.destroy();
        this.mShootingFromPowerOff = null;
        this.mSetValue = null;
    }

    public final IPropertyValue getCurrentValue() {
        if (this.mShootingFromPowerOff == null) {
            return null;
        }
        return this.mShootingFromPowerOff.mCurrentShootingFromPowerOff;
    }

    public final void getValue(IPropertyKeyCallback listener) {
        // Does nothing once destroyed. The answer comes synchronously from the cached snapshot,
        // and no request is sent to the camera.
        if (!this.mIsDestroyed && AdbAssert.isNotNullThrow(listener)) {
            if (AdbAssert.isTrue(canGetValue())) {
                if (this.mShootingFromPowerOff == null) {
                    listener.getValueFailed(this.mCamera, EnumCameraProperty.ShootingFromPowerOff, EnumErrorCode.NotFound);
                } else {
                    listener.getValueSucceeded(this.mCamera, EnumCameraProperty.ShootingFromPowerOff, this.mShootingFromPowerOff.mCurrentShootingFromPowerOff, this.mShootingFromPowerOff.mAvailableShootingFromPowerOff);
                }
            } else {
                listener.getValueFailed(this.mCamera, EnumCameraProperty.ShootingFromPowerOff, EnumErrorCode.IllegalRequest);
            }
        }
    }

    public final IPropertyValue[] getValueCandidate() {
        if (this.mShootingFromPowerOff == null) {
            return null;
        }
        return this.mShootingFromPowerOff.mAvailableShootingFromPowerOff;
    }

    /**
     * Only ShootingFromPowerOff events are handled here: the event value replaces the whole
     * snapshot and listeners are told the state changed, while other event types reach only the
     * base class.
     */
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent eventType, Object value) {
        super.notifyEvent(camera, eventType, value);
        switch (eventType) {
            case ShootingFromPowerOff:
                this.mShootingFromPowerOff = (ShootingFromPowerOff) value;
                notifyStateChanged();
                return;
            default:
                return;
        }
    }

    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        if (AdbAssert.isNotNullThrow(callback)) {
            if (AdbAssert.isTrue(canSetValue())) {
                // A non-null caller means an earlier request is still waiting for its reply.
                if (this.mCallback != null) {
                    // Example: if request A was sent at t=0 and B arrives at t=10000 ms, B is
                    // re-posted every 300 ms, re-checking canSetValue each time, until A's reply
                    // clears the slot; if A is still pending at t=30000 or later, B fails with
                    // Timeout instead. The clock resets only when a request is actually sent.
                    if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                        callback.setValueFailed(this.mCamera, EnumCameraProperty.ShootingFromPowerOff, EnumErrorCode.Timeout);
                    } else {
                        // Busy with a previous request: retry shortly
                        ThreadUtil.postDelayedOnUiThread(new Runnable() {
                            public final void run() {
                                if (!ShootingFromPowerOffProperty.this.mIsDestroyed) {
                                    ShootingFromPowerOffProperty.this.setValue(callback, value);
                                }
                            }
                        }, 300);
                    }
                } else {
                    // The slot is claimed and the send time recorded before dispatch, so the reply
                    // and any concurrent caller see the pending state.
                    this.mCallback = callback;
                    this.mSetValue = value;
                    this.mWaitForCallTime = System.currentTimeMillis();
                    String shootingFromPowerOff = value.toString();
                    WebApiExecuter webApiExecuter = this.mExecuter;
                    ConcreteShootingFromPowerOffCallback shootingFromPowerOffCallback = this.mShootingFromPowerOffCallback;
                    // The request runs on the thread pool only when the executer holds a web API
                    // client, and the value is sent in its toString form.
                    if (AdbAssert.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                        ThreadUtil.runOnThreadPool(new WebApiExecuter.SetShootingFromPowerOffRunnable(webApiExecuter, shootingFromPowerOff, shootingFromPowerOffCallback));
                    }
                }
            } else {
                callback.setValueFailed(this.mCamera, EnumCameraProperty.ShootingFromPowerOff, EnumErrorCode.IllegalRequest);
            }
        }
    }
}
