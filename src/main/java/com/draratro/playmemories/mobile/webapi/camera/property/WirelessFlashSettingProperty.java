/*
 * Exposes the camera's wireless flash setting as a property, caching the WirelessFlashSetting
 * delivered with the matching event and writing changes through the web API. notifyEvent stores
 * each new snapshot and signals a state change, and getCurrentValue, getValueCandidate and
 * getValue answer from that snapshot. setValue admits one request at a time by recording the
 * caller, the value and a start time in shared fields before running
 * SetWirelessFlashSettingRunnable on the thread pool. The inner callback moves the result onto the
 * UI thread, updates the cache on success, reports to the caller and clears mCallback to admit the
 * next request.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.SetWirelessFlashSettingRunnable;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.wirelessflash.EnumWirelessFlashSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.wirelessflash.WirelessFlashSetting;
import com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting.SetWirelessFlashSettingCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class WirelessFlashSettingProperty extends AbstractWebApiCameraProperty {
    /**
     * Shared by all set requests; the per-request data lives in the outer mSetValue and mCallback.
     */
    public final ConcreteWirelessFlashSettingCallback mConcreteWirelessFlashSettingCallback = new ConcreteWirelessFlashSettingCallback();
    /**
     * Requested value awaiting confirmation; the success path casts it to
     * EnumWirelessFlashSetting, so values of any other type throw ClassCastException there.
     */
    public IPropertyValue mSetValue;
    /**
     * Current snapshot; null before the first event and after destroy, in which case the getters
     * return null and canGetValue is false.
     */
    public WirelessFlashSetting mWirelessFlashSetting;

    public WirelessFlashSettingProperty(BaseCamera camera, WebApiEvent event, WebApiExecuter executer) {
        // Hands the base class the single event type that notifyEvent handles.
        super(camera, EnumCameraProperty.WirelessFlashSetting, event, executer, EnumSet.of(EnumWebApiEvent.WirelessFlashSetting));
    }

    @Override
    public final boolean canGetValue() {
        // Reading needs both the snapshot and the get API, whereas canSetValue only checks the set
        // API, so a write may be sent before any value is known.
        return this.mWirelessFlashSetting != null && this.mEvent.mAvailableApiList.contains(EnumWebApi.getWirelessFlashSetting);
    }

    @Override
    public final boolean canSetValue() {
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setWirelessFlashSetting);
    }

    @Override
    public final void destroy() {
        super.destroy();
        this.mWirelessFlashSetting = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        if (this.mWirelessFlashSetting == null) {
            return null;
        }
        return this.mWirelessFlashSetting.mCurrentWirelessFlashSetting;
    }

    @Override
    public final void getValue(IPropertyKeyCallback callback) {
        // Once destroyed, the callback is not answered at all.
        if (this.mIsDestroyed || !AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        if (!AdbAssert.isTrue(canGetValue())) {
            // Unlike the sibling properties, failures here are labelled with the inherited
            // mProperty, which the constructor set to WirelessFlashSetting.
            callback.getValueFailed(this.mCamera, this.mProperty, EnumErrorCode.IllegalRequest);
        } else if (this.mWirelessFlashSetting == null) {
            callback.getValueFailed(this.mCamera, this.mProperty, EnumErrorCode.NotFound);
        } else {
            callback.getValueSucceeded(this.mCamera, this.mProperty, this.mWirelessFlashSetting.mCurrentWirelessFlashSetting, this.mWirelessFlashSetting.mAvailableWirelessFlashSetting);
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        if (this.mWirelessFlashSetting == null) {
            return null;
        }
        return this.mWirelessFlashSetting.mAvailableWirelessFlashSetting;
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object data) {
        super.notifyEvent(camera, event, data);
        if (event != EnumWebApiEvent.WirelessFlashSetting) {
            return;
        }
        // The payload is cast directly, so this event must carry a WirelessFlashSetting; other
        // events stop after the base class has seen them.
        this.mWirelessFlashSetting = (WirelessFlashSetting) data;
        notifyStateChanged();
    }

    @Override
    public final void setValue(IPropertyKeyCallback callback, IPropertyValue value) {
        if (AdbAssert.isNotNullThrow(callback)) {
            if (!AdbAssert.isTrue(canSetValue())) {
                callback.setValueFailed(this.mCamera, this.mProperty, EnumErrorCode.IllegalRequest);
            } else if (this.mCallback != null) {
                // A set is already pending. Example: the first request began at t=0; a call at
                // t=29,999 ms is retried 300 ms later, while one at t=30,000 ms fails with Timeout
                // at once.
                if (30000 <= System.currentTimeMillis() - this.mWaitForCallTime) {
                    callback.setValueFailed(this.mCamera, this.mProperty, EnumErrorCode.Timeout);
                } else {
                    // Another request is still pending; retry shortly.
                    ThreadUtil.postDelayedOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            // The retry keeps the same callback and value, and is dropped with no
                            // reply if the property has been destroyed meanwhile.
                            if (!WirelessFlashSettingProperty.this.mIsDestroyed) {
                                WirelessFlashSettingProperty.this.setValue(callback, value);
                            }
                        }
                    }, 300);
                }
            } else {
                // Claims the single request slot before the request is queued, so overlapping
                // calls take the retry path above.
                this.mCallback = callback;
                this.mSetValue = value;
                this.mWaitForCallTime = System.currentTimeMillis();
                // The value goes to the camera as its string form.
                String valueString = value.toString();
                if (AdbAssert.isNotNull(this.mExecuter.mWebApiClient, "WEBAPI")) {
                    ThreadUtil.runOnThreadPool(new SetWirelessFlashSettingRunnable(this.mExecuter, valueString, this.mConcreteWirelessFlashSettingCallback));
                }
            }
        }
    }

    public final class ConcreteWirelessFlashSettingCallback implements SetWirelessFlashSettingCallback {
        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!WirelessFlashSettingProperty.this.mIsDestroyed) {
                        RealmFlowFactory.trimTag("WEBAPI");
                        // Keeps the known candidate list and makes the requested value current, so
                        // reads agree with the set before the camera's next event.
                        WirelessFlashSettingProperty.this.mWirelessFlashSetting = new WirelessFlashSetting((EnumWirelessFlashSetting) WirelessFlashSettingProperty.this.mSetValue, WirelessFlashSettingProperty.this.mWirelessFlashSetting.mAvailableWirelessFlashSetting);
                        WirelessFlashSettingProperty.this.mCallback.setValueSucceeded(WirelessFlashSettingProperty.this.mCamera, WirelessFlashSettingProperty.this.mProperty, WirelessFlashSettingProperty.this.mSetValue);
                        // Releasing the slot after the reply lets a waiting retry proceed.
                        WirelessFlashSettingProperty.this.mCallback = null;
                    }
                }
            });
        }

        @Override
        public final void handleStatus(final int code, String msg) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!WirelessFlashSettingProperty.this.mIsDestroyed) {
                        // The status code is converted into the error handed to the caller; the
                        // snapshot is not touched on failure.
                        WirelessFlashSettingProperty.this.mCallback.setValueFailed(WirelessFlashSettingProperty.this.mCamera, WirelessFlashSettingProperty.this.mProperty, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(code, "WEBAPI"));
                        WirelessFlashSettingProperty.this.mCallback = null;
                    }
                }
            });
        }
    }
}
