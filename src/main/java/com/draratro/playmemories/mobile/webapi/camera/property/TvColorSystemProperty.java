/*
 * Tracks the camera's TV color system and lets callers change it through the web API.
 * TvColorSystem events delivered to notifyEvent refresh a cached TvColorSystem that pairs the
 * current value with its candidates, and every getter answers from that cache alone. setValue
 * sends one change at a time. It stores the waiting caller and requested value, then runs a
 * SetValueRunnable on the thread pool. The inner callback returns to the UI thread to report the
 * result, write the new value into the cache on success, and free the slot for the next write.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.SetValueRunnable;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.TvColorSystem;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.SetTvColorSystemCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class TvColorSystemProperty extends AbstractWebApiCameraProperty {
    /**
     * Shared by all requests; the pending caller and value on the outer object say which request
     * an answer belongs to.
     */
    public final ConcreteSetTvColorSystemCallback mSetTvColorSystemCallback = new ConcreteSetTvColorSystemCallback();
    /**
     * Holds the value of the request in flight, since the success callback gets no value of its
     * own.
     */
    public IPropertyValue mSetValue;
    /**
     * Stays null until a TvColorSystem event arrives and becomes null again on destroy.
     */
    public TvColorSystem mTvColorSystem;

    public TvColorSystemProperty(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer) {
        super(camera, EnumCameraProperty.TvColorSystem, event, executer, EnumSet.of(EnumWebApiEvent.TvColorSystem));
    }

    @Override
    public final boolean canGetValue() {
        // A cached result plus the availability API are both required to read; setting only checks
        // for the set API.
        return (this.mTvColorSystem != null) && (this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableTvColorSystem));
    }

    @Override
    public final boolean canSetValue() {
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setTvColorSystem);
    }

    @Override
    public final void destroy() {
        // After teardown the getters return null, and posted callbacks or retries see the
        // destroyed flag and do nothing.
        super.destroy();
        this.mTvColorSystem = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        return (this.mTvColorSystem == null) ? null : this.mTvColorSystem.mCurrentTvColorSystem;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback) {
        // A destroyed property stays silent rather than reporting failure.
        if (this.mIsDestroyed || AdbAssert.isNotNullThrow(callback) == false) {
            return;
        }

        if (AdbAssert.isTrue(canGetValue()) == false) {
            callback.getValueFailed(this.mCamera, EnumCameraProperty.TvColorSystem, EnumErrorCode.IllegalRequest);
            return;
        }

        if (this.mTvColorSystem == null) {
            callback.getValueFailed(this.mCamera, EnumCameraProperty.TvColorSystem, EnumErrorCode.NotFound);
            return;
        }

        // Current value and candidates both come from the same cached event result.
        callback.getValueSucceeded(this.mCamera, EnumCameraProperty.TvColorSystem, this.mTvColorSystem.mCurrentTvColorSystem, this.mTvColorSystem.mAvailableTvColorSystem);
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        return (this.mTvColorSystem == null) ? null : this.mTvColorSystem.mAvailableTvColorSystem;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent enumEvent, final Object result) {
        // Every event reaches the base class; only a TvColorSystem event replaces the cache, and
        // its result object is cast to TvColorSystem.
        super.notifyEvent(camera, enumEvent, result);

        if (enumEvent != EnumWebApiEvent.TvColorSystem) {
            return;
        }

        this.mTvColorSystem = (TvColorSystem) result;
        // Notification follows the assignment, so listeners observe the updated cache.
        notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        if (AdbAssert.isNotNullThrow(callback) == false) {
            return;
        }

        if (AdbAssert.isTrue(canSetValue()) == false) {
            callback.setValueFailed(this.mCamera, EnumCameraProperty.TvColorSystem, EnumErrorCode.IllegalRequest);
            return;
        }

        // A non-null caller marks an unanswered request. The timeout counts from when that request
        // was sent. With a request sent at 0 s, a new call at 5 s keeps retrying every 300 ms, and
        // fails with Timeout once a retry runs at 30 s or later.
        if (this.mCallback != null) {
            if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                callback.setValueFailed(this.mCamera, EnumCameraProperty.TvColorSystem, EnumErrorCode.Timeout);
                return;
            }

            // Another request is still pending: retry shortly.
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Retries posted before destroy are dropped here.
                    if (TvColorSystemProperty.this.mIsDestroyed) {
                        return;
                    }
                    TvColorSystemProperty.this.setValue(callback, value);
                }
            }, 300);
            return;
        }

        // The caller, value and send time are recorded before dispatch, so overlapping calls wait,
        // and the callback can find the caller and value it needs.
        this.mCallback = callback;
        this.mSetValue = value;
        this.mWaitForCallTime = System.currentTimeMillis();
        // The request sends the value in string form.
        final String valueString = value.toString();
        // Without a web API client, no request is started.
        if (AdbAssert.isNotNull(this.mExecuter.mWebApiClient, "WEBAPI")) {
            ThreadUtil.runOnThreadPool(new SetValueRunnable(this.mExecuter, valueString, this.mSetTvColorSystemCallback, 0));
        }
    }

    /**
     * Each answer is reposted to the UI thread, the same thread the retries use, before the shared
     * fields are read or cleared.
     */
    public final class ConcreteSetTvColorSystemCallback implements SetTvColorSystemCallback {
        @Override
        public final void handleStatus(final int code, final String errMsg) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (TvColorSystemProperty.this.mIsDestroyed) {
                        return;
                    }
                    // Converts the status code into the error reported to the waiting caller; the
                    // message text is dropped.
                    TvColorSystemProperty.this.mCallback.setValueFailed(TvColorSystemProperty.this.mCamera, EnumCameraProperty.TvColorSystem, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(code, "WEBAPI"));
                    // Releasing the caller lets the next queued write proceed.
                    TvColorSystemProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (TvColorSystemProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    // Rebuilds the cache with the requested value as current while keeping the
                    // candidates from the last event, so getters reflect the change before any new
                    // event.
                    TvColorSystemProperty.this.mTvColorSystem = new TvColorSystem(TvColorSystemProperty.this.mSetValue, TvColorSystemProperty.this.mTvColorSystem.mAvailableTvColorSystem);
                    // The caller is told only after the cache has been rebuilt.
                    TvColorSystemProperty.this.mCallback.setValueSucceeded(TvColorSystemProperty.this.mCamera, EnumCameraProperty.TvColorSystem, TvColorSystemProperty.this.mSetValue);
                    TvColorSystemProperty.this.mCallback = null;
                }
            });
        }
    }
}
