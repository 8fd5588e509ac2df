/*
 * Exposes the camera's zoom setting as a property, caching the ZoomSetting delivered with the
 * ZoomSetting event and changing it through the web API. notifyEvent stores each snapshot and
 * signals a state change, and the three getters read from it. setValue serialises writes: it
 * stores the caller, value and start time in shared fields and runs SetZoomSettingRunnable on the
 * thread pool. The inner callback returns to the UI thread, updates the cache on success, reports
 * to the caller and clears mCallback for the next write.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.SetZoomSettingRunnable;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ZoomSetting;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumZoomSetting;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.SetZoomSettingCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class ZoomSettingProperty extends AbstractWebApiCameraProperty {
    /**
     * A single callback object used for every request; it works on the outer fields rather than
     * its own state.
     */
    public final ConcreteSetZoomSettingCallback mSetZoomSettingCallback = new ConcreteSetZoomSettingCallback();
    /**
     * Value being written; returnCb casts it to EnumZoomSetting, so another type fails with
     * ClassCastException on success.
     */
    public IPropertyValue mSetValue;
    /**
     * Latest snapshot; null until the first event and after destroy, when getCurrentValue and
     * getValueCandidate return null and reads are refused.
     */
    public ZoomSetting mZoomSetting;

    public ZoomSettingProperty(BaseCamera camera, WebApiEvent event, WebApiExecuter executer) {
        // Hands the base class the one event type that notifyEvent below handles.
        super(camera, EnumCameraProperty.ZoomSetting, event, executer, EnumSet.of(EnumWebApiEvent.ZoomSetting));
    }

    @Override
    public final boolean canGetValue() {
        // Reads require the snapshot plus the get API; writes need only the set API, so a write
        // can precede the first event.
        return this.mZoomSetting != null && this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableZoomSetting);
    }

    @Override
    public final boolean canSetValue() {
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setZoomSetting);
    }

    @Override
    public final void destroy() {
        super.destroy();
        this.mZoomSetting = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        if (this.mZoomSetting == null) {
            return null;
        }
        return this.mZoomSetting.mCurrentZoomSetting;
    }

    @Override
    public final void getValue(IPropertyKeyCallback callback) {
        // Destroyed properties give no reply.
        if (this.mIsDestroyed || !AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        if (!AdbAssert.isTrue(canGetValue())) {
            callback.getValueFailed(this.mCamera, EnumCameraProperty.ZoomSetting, EnumErrorCode.IllegalRequest);
        } else if (this.mZoomSetting == null) {
            callback.getValueFailed(this.mCamera, EnumCameraProperty.ZoomSetting, EnumErrorCode.NotFound);
        } else {
            callback.getValueSucceeded(this.mCamera, EnumCameraProperty.ZoomSetting, this.mZoomSetting.mCurrentZoomSetting, this.mZoomSetting.mAvailableZoomSetting);
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        if (this.mZoomSetting == null) {
            return null;
        }
        return this.mZoomSetting.mAvailableZoomSetting;
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent event, Object data) {
        super.notifyEvent(camera, event, data);
        if (event != EnumWebApiEvent.ZoomSetting) {
            return;
        }
        // The payload is cast, so for this event it must be a ZoomSetting; other events end after
        // the base class call.
        this.mZoomSetting = (ZoomSetting) data;
        notifyStateChanged();
    }

    @Override
    public final void setValue(IPropertyKeyCallback callback, IPropertyValue value) {
        if (AdbAssert.isNotNullThrow(callback)) {
            if (!AdbAssert.isTrue(canSetValue())) {
                callback.setValueFailed(this.mCamera, EnumCameraProperty.ZoomSetting, EnumErrorCode.IllegalRequest);
            } else if (this.mCallback != null) {
                // Another write is pending. Example: it began at t=0; a call at t=5,000 ms is
                // reposted each 300 ms until the slot frees, but any call at t=30,000 ms or later
                // fails with Timeout.
                if (30000 <= System.currentTimeMillis() - this.mWaitForCallTime) {
                    callback.setValueFailed(this.mCamera, EnumCameraProperty.ZoomSetting, EnumErrorCode.Timeout);
                } else {
                    // Another request is still pending; retry shortly.
                    ThreadUtil.postDelayedOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            // Destroying the property ends the retries, and the caller then gets
                            // no reply.
                            if (!ZoomSettingProperty.this.mIsDestroyed) {
                                ZoomSettingProperty.this.setValue(callback, value);
                            }
                        }
                    }, 300);
                }
            } else {
                // The slot is claimed before the write is queued so overlapping calls wait and the
                // result callbacks can reach this caller.
                this.mCallback = callback;
                this.mSetValue = value;
                this.mWaitForCallTime = System.currentTimeMillis();
                // The setting travels as its string form.
                String valueString = value.toString();
                if (AdbAssert.isNotNull(this.mExecuter.mWebApiClient, "WEBAPI")) {
                    ThreadUtil.runOnThreadPool(new SetZoomSettingRunnable(this.mExecuter, valueString, this.mSetZoomSettingCallback));
                }
            }
        }
    }

    public final class ConcreteSetZoomSettingCallback implements SetZoomSettingCallback {
        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!ZoomSettingProperty.this.mIsDestroyed) {
                        RealmFlowFactory.trimTag("WEBAPI");
                        // Replaces the snapshot with the requested value as current and the
                        // earlier candidate list, so reads match before the camera's next event.
                        ZoomSettingProperty.this.mZoomSetting = new ZoomSetting((EnumZoomSetting) ZoomSettingProperty.this.mSetValue, ZoomSettingProperty.this.mZoomSetting.mAvailableZoomSetting);
                        ZoomSettingProperty.this.mCallback.setValueSucceeded(ZoomSettingProperty.this.mCamera, EnumCameraProperty.ZoomSetting, ZoomSettingProperty.this.mSetValue);
                        ZoomSettingProperty.this.mCallback = null;
                    }
                }
            });
        }

        @Override
        public final void handleStatus(final int code, String msg) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (!ZoomSettingProperty.this.mIsDestroyed) {
                        // The numeric status is converted into the reported error, and the
                        // snapshot stays as it was.
                        ZoomSettingProperty.this.mCallback.setValueFailed(ZoomSettingProperty.this.mCamera, EnumCameraProperty.ZoomSetting, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(code, "WEBAPI"));
                        ZoomSettingProperty.this.mCallback = null;
                    }
                }
            });
        }
    }
}
