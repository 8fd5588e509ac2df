/*
 * Mirrors the camera's tracking-focus setting and changes it over the web API. A TrackingFocus
 * event arriving through notifyEvent replaces the cached TrackingFocusSetting, which holds the
 * current value and the allowed candidates, and the getters read only that cache. A write goes
 * through setValue, which admits one pending request at a time. It records the caller and value,
 * then hands the value's string form to a pool thread. The nested callback posts the outcome to
 * the UI thread, updates the cache on success, and clears the pending caller so the next write can
 * start.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.SetTrackingFocusRunnable;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.tracking.TrackingFocusSetting;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumTrackingFocusSetting;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.SetTrackingFocusCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class TrackingFocusSettingProperty extends AbstractWebApiCameraProperty {
    /**
     * One callback instance serves every request; it tells requests apart only through the pending
     * caller and value stored on this object.
     */
    public final ConcreteSetTrackingFocusCallback mSetTrackingFocusCallback = new ConcreteSetTrackingFocusCallback();
    /**
     * The requested value is kept because the success callback receives no value and must rebuild
     * the cache from it.
     */
    public IPropertyValue mSetValue;
    /**
     * Null until the first TrackingFocus event arrives, and again after destroy, so readers must
     * treat null as unknown.
     */
    public TrackingFocusSetting mTrackingFocusSetting;

    public TrackingFocusSettingProperty(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer) {
        super(camera, EnumCameraProperty.TrackingFocusSetting, event, executer, EnumSet.of(EnumWebApiEvent.TrackingFocus));
    }

    @Override
    public final boolean canGetValue() {
        // Reading needs both a cached event result and the camera listing the availability API;
        // writing only needs the set API.
        return (this.mTrackingFocusSetting != null) && (this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableTrackingFocus));
    }

    @Override
    public final boolean canSetValue() {
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setTrackingFocus);
    }

    @Override
    public final void destroy() {
        // Clearing the cache and pending value after the base teardown makes later getters return
        // null; queued callbacks and retries check the destroyed flag and drop their work.
        super.destroy();
        this.mTrackingFocusSetting = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        return (this.mTrackingFocusSetting == null) ? null : this.mTrackingFocusSetting.mCurrentTrackingFocus;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback) {
        // A destroyed property answers nothing, not even a failure.
        if (this.mIsDestroyed || AdbAssert.isNotNullThrow(callback) == false) {
            return;
        }

        if (AdbAssert.isTrue(canGetValue()) == false) {
            callback.getValueFailed(this.mCamera, EnumCameraProperty.TrackingFocusSetting, EnumErrorCode.IllegalRequest);
            return;
        }

        if (this.mTrackingFocusSetting == null) {
            callback.getValueFailed(this.mCamera, EnumCameraProperty.TrackingFocusSetting, EnumErrorCode.NotFound);
            return;
        }

        // Reports the cached current value together with the candidate list from the same event,
        // so the two always match each other.
        callback.getValueSucceeded(this.mCamera, EnumCameraProperty.TrackingFocusSetting, this.mTrackingFocusSetting.mCurrentTrackingFocus, this.mTrackingFocusSetting.mAvailableTrackingFocus);
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        return (this.mTrackingFocusSetting == null) ? null : this.mTrackingFocusSetting.mAvailableTrackingFocus;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent enumEvent, final Object result) {
        // The base class sees every event first; only a TrackingFocus event replaces the cache
        // here, and its result must be a TrackingFocusSetting or the cast fails.
        super.notifyEvent(camera, enumEvent, result);

        if (enumEvent != EnumWebApiEvent.TrackingFocus) {
            return;
        }

        this.mTrackingFocusSetting = (TrackingFocusSetting) result;
        // Listeners are told after the cache is replaced, so they read the new value.
        notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        if (AdbAssert.isNotNullThrow(callback) == false) {
            return;
        }

        if (AdbAssert.isTrue(canSetValue()) == false) {
            callback.setValueFailed(this.mCamera, EnumCameraProperty.TrackingFocusSetting, EnumErrorCode.IllegalRequest);
            return;
        }

        // A stored caller means a request is still waiting for its answer. The age check measures
        // that pending request, not this caller. If it was sent at 0 s and this call arrives at 10
        // s, the call is retried every 300 ms until the pending one finishes, and a retry at 30 s
        // or later fails with Timeout.
        if (this.mCallback != null) {
            if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                callback.setValueFailed(this.mCamera, EnumCameraProperty.TrackingFocusSetting, EnumErrorCode.Timeout);
                return;
            }

            // Another request is still pending: retry shortly.
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // A retry queued before destroy stops here instead of sending a request.
                    if (TrackingFocusSettingProperty.this.mIsDestroyed) {
                        return;
                    }
                    TrackingFocusSettingProperty.this.setValue(callback, value);
                }
            }, 300);
            return;
        }

        // The pending state is stored before dispatch so any call made meanwhile sees it and
        // waits; the callback needs both the caller and the value.
        this.mCallback = callback;
        this.mSetValue = value;
        this.mWaitForCallTime = System.currentTimeMillis();
        // The request carries the value's string form.
        final String valueString = value.toString();
        // Nothing is dispatched when no web API client exists.
        if (AdbAssert.isNotNull(this.mExecuter.mWebApiClient, "WEBAPI")) {
            ThreadUtil.runOnThreadPool(new SetTrackingFocusRunnable(this.mExecuter, valueString, this.mSetTrackingFocusCallback));
        }
    }

    /**
     * Answers arrive off the UI thread; both paths repost to the UI thread, where the retries also
     * run, before touching the shared state.
     */
    public final class ConcreteSetTrackingFocusCallback implements SetTrackingFocusCallback {
        @Override
        public final void handleStatus(final int code, final String errMsg) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (TrackingFocusSettingProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The numeric status is turned into the error given to the waiting caller;
                    // errMsg is not passed on.
                    TrackingFocusSettingProperty.this.mCallback.setValueFailed(TrackingFocusSettingProperty.this.mCamera, EnumCameraProperty.TrackingFocusSetting, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(code, "WEBAPI"));
                    // Clearing the caller ends the pending state, so queued retries can dispatch.
                    TrackingFocusSettingProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (TrackingFocusSettingProperty.this.mIsDestroyed) {
                        return;
                    }

                    RealmFlowFactory.trimTag("WEBAPI");
                    final IPropertyValue value = TrackingFocusSettingProperty.this.mSetValue;
                    // The requested value becomes current while the candidate list is kept from
                    // the last event, so getters show the change before the camera reports it. The
                    // value given to setValue must be an EnumTrackingFocusSetting for this cast to
                    // succeed.
                    TrackingFocusSettingProperty.this.mTrackingFocusSetting = new TrackingFocusSetting((EnumTrackingFocusSetting) value, TrackingFocusSettingProperty.this.mTrackingFocusSetting.mAvailableTrackingFocus);

                    // The caller hears of success only after the cache holds the new value.
                    TrackingFocusSettingProperty.this.mCallback.setValueSucceeded(TrackingFocusSettingProperty.this.mCamera, EnumCameraProperty.TrackingFocusSetting, value);
                    TrackingFocusSettingProperty.this.mCallback = null;
                }
            });
        }
    }
}
