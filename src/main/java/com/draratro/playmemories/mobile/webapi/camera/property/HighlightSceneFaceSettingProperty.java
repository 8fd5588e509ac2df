/*
 * Mirrors the camera's highlight scene face setting. notifyEvent caches the
 * HighlightSceneFaceSetting carried by camera events, and the read methods answer from that cache.
 * setValue allows one change request at a time: it records the listener in mCallback and the value
 * in mSetValue, then runs a WebApiExecuter task on the thread pool that reports to the nested
 * callback. That callback reports to the recorded listener on the UI thread and clears mCallback,
 * which frees the property for the next request.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.highlight.EnumHighlightSceneFaceSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.highlight.HighlightSceneFaceSetting;
import com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface.SetHighlightSceneFaceSettingCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class HighlightSceneFaceSettingProperty extends AbstractWebApiCameraProperty {
    /**
     * Created once and handed to every set task; as an inner class it reads and clears this
     * property's mCallback, mSetValue and cached setting.
     */
    public final ConcreteHighlightSceneFaceSettingCallback mConcreteHighlightSceneFaceSettingCallback;
    /**
     * Latest setting from a camera event or a successful set; null before the first event and
     * after destroy, which makes canGetValue false.
     */
    public HighlightSceneFaceSetting mHighlightSceneFaceSetting;
    /**
     * Value of the request in flight, kept so the success path can cache and report exactly what
     * was sent.
     */
    public IPropertyValue mSetValue;

    public final class ConcreteHighlightSceneFaceSettingCallback implements SetHighlightSceneFaceSettingCallback {
        @Override
        public final void handleStatus(final int code, String error) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (HighlightSceneFaceSettingProperty.this.mIsDestroyed) {
                        return;
                    }
                    EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(code, "WEBAPI");
                    HighlightSceneFaceSettingProperty.this.mCallback.setValueFailed(HighlightSceneFaceSettingProperty.this.mCamera, EnumCameraProperty.HighlightSceneFaceSetting, errorCode);
                    // Clearing mCallback ends the pending request, so a setValue waiting on its
                    // 300 ms retry can proceed.
                    HighlightSceneFaceSettingProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (HighlightSceneFaceSettingProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    // The current value becomes the requested one while the cached list of
                    // available values is kept. The cast requires the value given to setValue to
                    // be an EnumHighlightSceneFaceSetting.
                    HighlightSceneFaceSettingProperty.this.mHighlightSceneFaceSetting = new HighlightSceneFaceSetting((EnumHighlightSceneFaceSetting) HighlightSceneFaceSettingProperty.this.mSetValue, HighlightSceneFaceSettingProperty.this.mHighlightSceneFaceSetting.mAvailableHighlightSceneFaceSetting);
                    HighlightSceneFaceSettingProperty.this.mCallback.setValueSucceeded(HighlightSceneFaceSettingProperty.this.mCamera, EnumCameraProperty.HighlightSceneFaceSetting, HighlightSceneFaceSettingProperty.this.mSetValue);
                    HighlightSceneFaceSettingProperty.this.mCallback = null;
                }
            });
        }
    }

    public HighlightSceneFaceSettingProperty(BaseCamera camera, WebApiEvent webApiEvent, WebApiExecuter webApiExecuter) {
        super(camera, EnumCameraProperty.HighlightSceneFaceSetting, webApiEvent, webApiExecuter, EnumSet.of(EnumWebApiEvent.HighlightSceneFaceSetting));
        this.mConcreteHighlightSceneFaceSettingCallback = new ConcreteHighlightSceneFaceSettingCallback();
    }

    @Override
    public final boolean canGetValue() {
        // Reading needs both a cached value and the get API in the camera's list; setting only
        // needs the set API.
        return this.mHighlightSceneFaceSetting != null && this.mEvent.mAvailableApiList.contains(EnumWebApi.getHighlightSceneFaceSetting);
    }

    @Override
    public final boolean canSetValue() {
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setHighlightSceneFaceSetting);
    }

    @Override
    public final void destroy() {
        super.destroy();
        this.mHighlightSceneFaceSetting = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        return this.mHighlightSceneFaceSetting == null ? null : this.mHighlightSceneFaceSetting.mCurrentHighlightSceneFaceSetting;
    }

    @Override
    public final void getValue(IPropertyKeyCallback callback) {
        EnumCameraProperty property = EnumCameraProperty.HighlightSceneFaceSetting;
        // A destroyed property, or a callback that fails the null check, gets no reply at all.
        if (this.mIsDestroyed || !AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        if (AdbAssert.isTrue(canGetValue())) {
            HighlightSceneFaceSetting sceneFaceSetting = this.mHighlightSceneFaceSetting;
            if (sceneFaceSetting == null) {
                callback.getValueFailed(this.mCamera, property, EnumErrorCode.NotFound);
                return;
            }
            callback.getValueSucceeded(this.mCamera, property, sceneFaceSetting.mCurrentHighlightSceneFaceSetting, sceneFaceSetting.mAvailableHighlightSceneFaceSetting);
            return;
        }
        callback.getValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        return this.mHighlightSceneFaceSetting == null ? null : this.mHighlightSceneFaceSetting.mAvailableHighlightSceneFaceSetting;
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent enumEvent, Object objectData) {
        super.notifyEvent(camera, enumEvent, objectData);
        // The base class sees every event first; only this event replaces the cache, and the cast
        // expects its data to be a HighlightSceneFaceSetting.
        if (enumEvent != EnumWebApiEvent.HighlightSceneFaceSetting) {
            return;
        }
        this.mHighlightSceneFaceSetting = (HighlightSceneFaceSetting) objectData;
        notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback listener, final IPropertyValue value) {
        if (AdbAssert.isNotNullThrow(listener)) {
            if (AdbAssert.isTrue(canSetValue())) {
                // Another request is still pending: fail after 30 s, otherwise retry shortly.
                if (this.mCallback != null) {
                    // Example: if the pending request started at t = 0 and this call arrives at t
                    // = 10 s, it is reposted every 300 ms until the pending request finishes. The
                    // first attempt at or after 30 s fails with Timeout, since the time is
                    // measured from the pending request.
                    if (30000 <= System.currentTimeMillis() - this.mWaitForCallTime) {
                        listener.setValueFailed(this.mCamera, EnumCameraProperty.HighlightSceneFaceSetting, EnumErrorCode.Timeout);
                        return;
                    } else {
                        ThreadUtil.postDelayedOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                if (HighlightSceneFaceSettingProperty.this.mIsDestroyed) {
                                    return;
                                }
                                HighlightSceneFaceSettingProperty.this.setValue(listener, value);
                            }
                        }, 300);
                        return;
                    }
                }
                // Listener and value must be stored before the task starts, because the callback
                // reads them when the reply arrives.
                this.mCallback = listener;
                this.mSetValue = value;
                this.mWaitForCallTime = System.currentTimeMillis();
                // The value's toString form is what gets sent, so value must not be null.
                String valueStr = value.toString();
                WebApiExecuter webApiExecuter = this.mExecuter;
                if (AdbAssert.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                    ThreadUtil.runOnThreadPool(new WebApiExecuter.SetHighlightSceneFaceSettingTask(webApiExecuter, valueStr, this.mConcreteHighlightSceneFaceSettingCallback, 1));
                    return;
                }
                return;
            }
            listener.setValueFailed(this.mCamera, EnumCameraProperty.HighlightSceneFaceSetting, EnumErrorCode.IllegalRequest);
        }
    }
}
