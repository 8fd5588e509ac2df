/*
 * Caches the camera's view angle mode and sends changes to it over the web API. notifyEvent stores
 * each ViewAngleMode event result, which carries the current mode and its candidates, and the
 * getters read that cache. setValue lets one request be outstanding at a time. It records the
 * caller, value and send time, then runs a SetValueRunnable on the thread pool. The nested
 * callback hops to the UI thread, reports the result, on success writes the requested mode into
 * the cache, and clears the caller so a waiting write may go ahead.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.EnumViewAngleMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.ViewAngleMode;
import com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode.SetViewAngleModeCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class ViewAngleModeProperty extends AbstractWebApiCameraProperty {
    /**
     * One instance answers for every request; which caller it serves is read from the pending
     * fields of the outer object.
     */
    public final ConcreteViewAngleModeCallback mViewAngleModeCallback = new ConcreteViewAngleModeCallback();
    /**
     * The mode requested by the outstanding call; the success callback has no value argument and
     * relies on this.
     */
    public IPropertyValue mSetValue;
    /**
     * Null before the first ViewAngleMode event and after destroy; every reader checks for that.
     */
    public ViewAngleMode mViewAngleMode;

    public ViewAngleModeProperty(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer) {
        super(camera, EnumCameraProperty.ViewAngleMode, event, executer, EnumSet.of(EnumWebApiEvent.ViewAngleMode));
    }

    @Override
    public final boolean canGetValue() {
        // Reading requires a cached result and the get API in the camera's list; writing only
        // needs the set API.
        return (this.mViewAngleMode != null) && (this.mEvent.mAvailableApiList.contains(EnumWebApi.getViewAngleMode));
    }

    @Override
    public final boolean canSetValue() {
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setViewAngleMode);
    }

    @Override
    public final void destroy() {
        // Once torn down, getters yield null and any posted callback or retry returns early on the
        // destroyed flag.
        super.destroy();
        this.mViewAngleMode = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        return (this.mViewAngleMode == null) ? null : this.mViewAngleMode.mCurrentViewAngleMode;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback) {
        // Calls on a destroyed property get no answer at all.
        if (this.mIsDestroyed || AdbAssert.isNotNullThrow(callback) == false) {
            return;
        }

        if (AdbAssert.isTrue(canGetValue()) == false) {
            callback.getValueFailed(this.mCamera, EnumCameraProperty.ViewAngleMode, EnumErrorCode.IllegalRequest);
            return;
        }

        if (this.mViewAngleMode == null) {
            callback.getValueFailed(this.mCamera, EnumCameraProperty.ViewAngleMode, EnumErrorCode.NotFound);
            return;
        }

        // The reported current mode and the candidates come from one cached event, so they stay
        // consistent.
        callback.getValueSucceeded(this.mCamera, EnumCameraProperty.ViewAngleMode, this.mViewAngleMode.mCurrentViewAngleMode, this.mViewAngleMode.mAvailableViewAngleMode);
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        return (this.mViewAngleMode == null) ? null : this.mViewAngleMode.mAvailableViewAngleMode;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent enumEvent, final Object result) {
        // The base class handles each event first; a ViewAngleMode event then replaces the cache,
        // with its result cast to ViewAngleMode.
        super.notifyEvent(camera, enumEvent, result);

        if (enumEvent != EnumWebApiEvent.ViewAngleMode) {
            return;
        }

        this.mViewAngleMode = (ViewAngleMode) result;
        // Listeners are notified after the new result is stored.
        notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        if (AdbAssert.isNotNullThrow(callback) == false) {
            return;
        }

        if (AdbAssert.isTrue(canSetValue()) == false) {
            callback.setValueFailed(this.mCamera, EnumCameraProperty.ViewAngleMode, EnumErrorCode.IllegalRequest);
            return;
        }

        // An outstanding request blocks new ones. The 30-second limit applies to that request's
        // age. Sent at 0 s, it makes a call arriving at 20 s retry every 300 ms, and a retry
        // running at 30 s or later reports Timeout.
        if (this.mCallback != null) {
            if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                callback.setValueFailed(this.mCamera, EnumCameraProperty.ViewAngleMode, EnumErrorCode.Timeout);
                return;
            }

            // Another request is still pending: retry shortly.
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // A retry that fires after destroy is discarded.
                    if (ViewAngleModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    ViewAngleModeProperty.this.setValue(callback, value);
                }
            }, 300);
            return;
        }

        // Pending state is set before the request goes out, so calls made meanwhile queue behind
        // it and the callback has the caller and mode.
        this.mCallback = callback;
        this.mSetValue = value;
        this.mWaitForCallTime = System.currentTimeMillis();
        // The mode is sent as its string form.
        final String valueString = value.toString();
        // No request starts when the web API client is absent.
        if (AdbAssert.isNotNull(this.mExecuter.mWebApiClient, "WEBAPI")) {
            ThreadUtil.runOnThreadPool(new SetValueRunnable(this.mExecuter, valueString, this.mViewAngleModeCallback, 1));
        }
    }

    /**
     * Answers come from another thread; each is reposted to the UI thread, where retries also run,
     * before shared fields change.
     */
    public final class ConcreteViewAngleModeCallback implements SetViewAngleModeCallback {
        @Override
        public final void handleStatus(final int code, final String errMsg) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (ViewAngleModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The status code is mapped to the error handed to the caller; the error text
                    // is not forwarded.
                    ViewAngleModeProperty.this.mCallback.setValueFailed(ViewAngleModeProperty.this.mCamera, EnumCameraProperty.ViewAngleMode, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(code, "WEBAPI"));
                    // With the caller cleared, the next waiting write can dispatch.
                    ViewAngleModeProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (ViewAngleModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    final IPropertyValue value = ViewAngleModeProperty.this.mSetValue;
                    // The requested mode becomes current and the previous candidates are kept, so
                    // getters show it before the camera's next event. The value passed to setValue
                    // must be an EnumViewAngleMode for this cast.
                    ViewAngleModeProperty.this.mViewAngleMode = new ViewAngleMode((EnumViewAngleMode) value, ViewAngleModeProperty.this.mViewAngleMode.mAvailableViewAngleMode);
                    // Success is reported after the cache update.
                    ViewAngleModeProperty.this.mCallback.setValueSucceeded(ViewAngleModeProperty.this.mCamera, EnumCameraProperty.ViewAngleMode, value);
                    ViewAngleModeProperty.this.mCallback = null;
                }
            });
        }
    }
}
