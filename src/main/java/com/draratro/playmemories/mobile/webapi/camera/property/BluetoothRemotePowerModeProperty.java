/*
 * Tracks the camera's Bluetooth remote power mode and lets callers read or change it. The current
 * mode and its allowed values arrive through notifyEvent and are cached, and the getters answer
 * from that cache. setValue stores the caller and the requested value, then runs a request on the
 * thread pool. The inner callback posts the result to the UI thread, updates the cache on success,
 * reports to the stored caller and clears it. While a set is pending, later calls re-post
 * themselves every 300 ms until it finishes or 30 seconds have passed.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.SetBluetoothRemotePowerModeRunnable;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.bt.BluetoothRemotePowerMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.bt.EnumBluetoothRemotePowerMode;
import com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode.SetBluetoothRemotePowerModeCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class BluetoothRemotePowerModeProperty extends AbstractWebApiCameraProperty {
    /**
     * Cached current mode plus its allowed modes from the last event; null before the first event
     * and after destroy.
     */
    public BluetoothRemotePowerMode mBluetoothRemotePowerMode;
    public final ConcreteBluetoothRemotePowerModeCallback mBluetoothRemotePowerModeCallback = new ConcreteBluetoothRemotePowerModeCallback();
    /**
     * Value of the pending set request, which returnCb reads to rebuild the cache because the
     * success reply carries no value.
     */
    public IPropertyValue mSetValue;

    /**
     * Both methods move to the UI thread before touching the property's fields, and do nothing if
     * the property was destroyed in the meantime.
     */
    public final class ConcreteBluetoothRemotePowerModeCallback implements SetBluetoothRemotePowerModeCallback {
        @Override
        public final void handleStatus(final int statusCode, final String statusMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (BluetoothRemotePowerModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The status code is mapped to an error code for the caller. Clearing
                    // mCallback afterwards lets the next setValue start instead of waiting.
                    final EnumErrorCode enumErrorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                    ((AbstractCameraProperty)BluetoothRemotePowerModeProperty.this).mCallback.setValueFailed(((AbstractCameraProperty)BluetoothRemotePowerModeProperty.this).mCamera, EnumCameraProperty.BluetoothRemotePowerMode, enumErrorCode);
                    ((AbstractCameraProperty)BluetoothRemotePowerModeProperty.this).mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (BluetoothRemotePowerModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    final IPropertyValue iPropertyValue = BluetoothRemotePowerModeProperty.this.mSetValue;
                    // The cast requires the requested value to be an EnumBluetoothRemotePowerMode.
                    EnumBluetoothRemotePowerMode enumBluetoothRemotePowerMode = (EnumBluetoothRemotePowerMode)iPropertyValue;
                    final EnumBluetoothRemotePowerMode[] availableModes = BluetoothRemotePowerModeProperty.this.mBluetoothRemotePowerMode.mAvailableBluetoothRemotePowerMode;
                    // Keeps the allowed-mode list from the last event and replaces only the
                    // current mode, so getters show the new value before the camera sends another
                    // event.
                    BluetoothRemotePowerModeProperty.this.mBluetoothRemotePowerMode = new BluetoothRemotePowerMode(enumBluetoothRemotePowerMode, availableModes);
                    ((AbstractCameraProperty)BluetoothRemotePowerModeProperty.this).mCallback.setValueSucceeded(((AbstractCameraProperty)BluetoothRemotePowerModeProperty.this).mCamera, EnumCameraProperty.BluetoothRemotePowerMode, iPropertyValue);
                    ((AbstractCameraProperty)BluetoothRemotePowerModeProperty.this).mCallback = null;
                }
            });
        }
    }

    public BluetoothRemotePowerModeProperty(BaseCamera camera, WebApiEvent event, WebApiExecuter webApiExecuter) {
        super(camera, EnumCameraProperty.BluetoothRemotePowerMode, event, webApiExecuter, EnumSet.of(EnumWebApiEvent.BluetoothRemotePowerMode));
    }

    @Override
    public final boolean canGetValue() {
        // Reading needs both a cached value and the get API in the camera's available list.
        return this.mBluetoothRemotePowerMode != null && this.mEvent.mAvailableApiList.contains(EnumWebApi.getBluetoothRemotePowerMode);
    }

    @Override
    public final boolean canSetValue() {
        // Setting depends only on the camera offering the set API, not on a cached value.
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setBluetoothRemotePowerMode);
    }

    @Override
    public final void destroy() {
        super.destroy();
        this.mBluetoothRemotePowerMode = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        if (this.mBluetoothRemotePowerMode == null) {
            return null;
        }
        return this.mBluetoothRemotePowerMode.mCurrentBluetoothRemotePowerMode;
    }

    @Override
    public final void getValue(IPropertyKeyCallback iPropertyKeyCallback) {
        final EnumCameraProperty prop = EnumCameraProperty.BluetoothRemotePowerMode;
        // A destroyed property or a missing callback ends the call without any report.
        if (this.mIsDestroyed || !AdbAssert.isNotNullThrow(iPropertyKeyCallback)) {
            return;
        }
        // A failed check is reported as IllegalRequest, so the caller always gets an answer here.
        if (!AdbAssert.isTrue(this.canGetValue())) {
            iPropertyKeyCallback.getValueFailed(this.mCamera, prop, EnumErrorCode.IllegalRequest);
            return;
        }
        if (this.mBluetoothRemotePowerMode == null) {
            iPropertyKeyCallback.getValueFailed(this.mCamera, prop, EnumErrorCode.NotFound);
            return;
        }
        // Returns the current mode together with the candidates, both taken from the same cached
        // object.
        iPropertyKeyCallback.getValueSucceeded(this.mCamera, prop, this.mBluetoothRemotePowerMode.mCurrentBluetoothRemotePowerMode, this.mBluetoothRemotePowerMode.mAvailableBluetoothRemotePowerMode);
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        if (this.mBluetoothRemotePowerMode == null) {
            return null;
        }
        return this.mBluetoothRemotePowerMode.mAvailableBluetoothRemotePowerMode;
    }

    @Override
    public final void notifyEvent(BaseCamera baseCamera, EnumWebApiEvent enumWebApiEvent, Object object) {
        // The base class handles the event first; this property then caches only its own event
        // type and tells listeners its state changed.
        super.notifyEvent(baseCamera, enumWebApiEvent, object);
        if (enumWebApiEvent == EnumWebApiEvent.BluetoothRemotePowerMode) {
            this.mBluetoothRemotePowerMode = (BluetoothRemotePowerMode)object;
            this.notifyStateChanged();
        }
    }

    @Override
    public final void setValue(final IPropertyKeyCallback iPropertyKeyCallback, final IPropertyValue iPropertyValue) {
        if (!AdbAssert.isNotNullThrow(iPropertyKeyCallback)) {
            return;
        }
        final boolean canSet = AdbAssert.isTrue(this.canSetValue());
        final EnumCameraProperty prop = EnumCameraProperty.BluetoothRemotePowerMode;
        if (!canSet) {
            iPropertyKeyCallback.setValueFailed(this.mCamera, prop, EnumErrorCode.IllegalRequest);
            return;
        }
        if (this.mCallback != null) {
            // Example: a pending set started at t=0 and this call arrives at t=12000 ms, so it
            // retries in 300 ms. Any call at t=30000 ms or later fails with Timeout.
            if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                iPropertyKeyCallback.setValueFailed(this.mCamera, prop, EnumErrorCode.Timeout);
                return;
            }
            // Another request is still pending; retry shortly.
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (BluetoothRemotePowerModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    // Re-entering setValue runs every check again, including the destroyed, busy
                    // and timeout checks.
                    BluetoothRemotePowerModeProperty.this.setValue(iPropertyKeyCallback, iPropertyValue);
                }
            }, 300);
            return;
        }
        // The caller, value and start time are stored before the request starts so the callback
        // can find them, and so later calls see the property as busy.
        this.mCallback = iPropertyKeyCallback;
        this.mSetValue = iPropertyValue;
        this.mWaitForCallTime = System.currentTimeMillis();
        // The mode is sent to the camera as its toString form.
        final String string = iPropertyValue.toString();
        final WebApiExecuter executer = this.mExecuter;
        // Without a web API client no request runs, but mCallback stays set, so later calls keep
        // retrying until the 30-second limit passes.
        if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
            ThreadUtil.runOnThreadPool(new SetBluetoothRemotePowerModeRunnable(executer, string, this.mBluetoothRemotePowerModeCallback));
        }
    }
}
