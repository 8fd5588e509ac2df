/*
 * Exposes the camera's shooting mode. Reads come straight from mEvent.mShootMode, which the event
 * object holds, so this class keeps no cached value of its own and only forwards ShootMode events
 * as state changes. Writes send value.toString() on the thread pool, one at a time. The inherited
 * mCallback and mWaitForCallTime track the pending write, with the same 300 ms retry and 30 s
 * timeout used elsewhere. Results are reposted to the UI thread and delivered to mCallback, which
 * is then cleared.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$42;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShootMode;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.SetShootModeCallback;

import io.realm.coroutines.RealmFlowFactory;

import java.util.EnumSet;

public final class ShootModeProperty extends AbstractWebApiCameraProperty {
    /**
     * Single callback instance shared by every set request; it reports to the inherited mCallback.
     */
    public final ConcreteSetShootModeCallback mSetShootModeCallback;
    /**
     * Value sent by the pending set request, echoed back to the listener on success.
     */
    public IPropertyValue mSetValue;

    public final class ConcreteSetShootModeCallback implements SetShootModeCallback {
        @Override
        public final void handleStatus(final int code, String errormessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // After destroy, late results are dropped so they never reach a cleared
                    // callback.
                    if (ShootModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The status code maps directly to an EnumErrorCode, and that error is passed
                    // on unchanged.
                    EnumErrorCode errorCode = EnumErrorCode.valueOf(code);
                    EnumErrorCode.valueOf(code).toString();
                    RealmFlowFactory.trimTag("WEBAPI");
                    ShootModeProperty.this.mCallback.setValueFailed(ShootModeProperty.this.mCamera, EnumCameraProperty.ShootMode, errorCode);
                    // Clearing mCallback marks the request finished, so waiting setValue retries
                    // can proceed.
                    ShootModeProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb(int shootmode) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (ShootModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    ShootModeProperty.this.mCallback.setValueSucceeded(ShootModeProperty.this.mCamera, EnumCameraProperty.ShootMode, ShootModeProperty.this.mSetValue);
                    ShootModeProperty.this.mCallback = null;
                    // This call is made only when the camera pushes no events; with getEvent
                    // present it is skipped.
                    if (!ShootModeProperty.this.mEvent.mAvailableApiList.contains(EnumWebApi.getEvent)) {
                        ShootModeProperty.updateAvailableApiList();
                    }
                }
            });
        }
    }

    public ShootModeProperty(BaseCamera camera, WebApiEvent event, WebApiExecuter executer) {
        // ShootMode is the only event key registered for this property.
        super(camera, EnumCameraProperty.ShootMode, event, executer, EnumSet.of(EnumWebApiEvent.ShootMode));
        this.mSetShootModeCallback = new ConcreteSetShootModeCallback();
    }

    /**
     * Requires canGetValue, otherwise IllegalRequest. It answers NotFound until the event object
     * has received a shoot mode, then reports its current and available modes synchronously.
     */
    @Override
    public final void getValue(IPropertyKeyCallback callback) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.ShootMode;
        if (this.mIsDestroyed || !AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        if (!AdbAssert.isTrue(canGetValue())) {
            callback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            return;
        }
        if (this.mEvent.mShootMode == null) {
            callback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.NotFound);
            return;
        }
        ShootMode shootMode = this.mEvent.mShootMode;
        callback.getValueSucceeded(this.mCamera, enumCameraProperty, shootMode.mCurrentShootMode, shootMode.mAvailableShootMode);
    }

    /**
     * The new mode is stored by the event object, so this method only signals a state change for
     * ShootMode events.
     */
    @Override
    public final void notifyEvent(BaseCamera sender, EnumWebApiEvent eventKey, Object param) {
        super.notifyEvent(sender, eventKey, param);
        if (eventKey == EnumWebApiEvent.ShootMode) {
            notifyStateChanged();
        }
    }

    @Override
    public final boolean canGetValue() {
        return this.mEvent.mStarted;
    }

    /**
     * Rejects the call with IllegalRequest unless setShootMode is listed. A pending set makes this
     * call retry after 300 ms, or fail with Timeout once 30000 ms have passed since the pending
     * one began. Otherwise it records the listener, value and time and dispatches.
     */
    @Override
    public final void setValue(final IPropertyKeyCallback listener, final IPropertyValue value) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.ShootMode;
        if (this.mIsDestroyed || !AdbAssert.isNotNullThrow(listener)) {
            return;
        }
        if (!AdbAssert.isTrue(canSetValue())) {
            listener.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            return;
        }
        if (this.mCallback != null) {
            if (30000 <= System.currentTimeMillis() - this.mWaitForCallTime) {
                listener.setValueFailed(this.mCamera, EnumCameraProperty.ShootMode, EnumErrorCode.Timeout);
                return;
            } else {
                // A request is still pending: retry shortly
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (ShootModeProperty.this.mIsDestroyed) {
                            return;
                        }
                        ShootModeProperty.this.setValue(listener, value);
                    }
                }, 300);
                return;
            }
        }
        this.mCallback = listener;
        this.mSetValue = value;
        this.mWaitForCallTime = System.currentTimeMillis();
        WebApiExecuter webApiExecuter = this.mExecuter;
        // The mode is sent in its string form rather than as an integer.
        String splitShootMode = value.toString();
        ConcreteSetShootModeCallback concreteSetShootModeCallback = this.mSetShootModeCallback;
        if (AdbAssert.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
            ThreadUtil.runOnThreadPool(new WebApiExecuter$42(webApiExecuter, splitShootMode, concreteSetShootModeCallback));
        }
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        if (this.mEvent == null || this.mEvent.mShootMode == null) {
            return null;
        }
        return this.mEvent.mShootMode.mCurrentShootMode;
    }

    @Override
    public final boolean canSetValue() {
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setShootMode);
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        if (this.mEvent == null || this.mEvent.mShootMode == null) {
            return null;
        }
        return this.mEvent.mShootMode.mAvailableShootMode;
    }

    @Override
    public final void destroy() {
        // Only mSetValue is local state; the rest is released by the superclass.
        super.destroy();
        this.mSetValue = null;
    }
}
