/*
 * Keeps a camera's interval auto exposure setting in step with camera events and lets callers read
 * or change it through the web API executer. Each event for this setting replaces the cached
 * IntervalAutoExposure, which holds the current value and the list of choices and backs all reads.
 * A change is sent asynchronously, and only one may be in flight at a time, marked by a non-null
 * mCallback. Later requests are retried every 300 ms until the pending one finishes or 30 seconds
 * pass from its start. The nested callback moves each reply onto the UI thread, reports it to the
 * stored listener and then clears mCallback so the next change can go out.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.interval.EnumIntervalAutoExposure;
import com.draratro.playmemories.mobile.webapi.camera.event.param.interval.IntervalAutoExposure;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure.SetIntervalAutoExposureCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class IntervalAutoExposureProperty extends AbstractWebApiCameraProperty
{
    /**
     * Last known current value and choices. It is null until the first event arrives and again
     * after destroy, and while it is null the getters return null and getValue fails.
     */
    public IntervalAutoExposure mIntervalAutoExposure;

    /**
     * One callback instance is reused for every set request; it reads the request state from the
     * enclosing property instead of carrying its own.
     */
    public final ConcreteIntervalAutoExposureCallback mIntervalAutoExposureCallback = new ConcreteIntervalAutoExposureCallback();

    /**
     * Value of the set request in flight, kept so the success handler can report it and rebuild
     * the cache from it.
     */
    public IPropertyValue mSetValue;

    public IntervalAutoExposureProperty(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer) {
        // The event set names the single event type that notifyEvent acts on for this property.
        super(camera, EnumCameraProperty.IntervalAutoExposure, event, executer, EnumSet.of(EnumWebApiEvent.IntervalAutoExposure));
    }

    @Override
    public final boolean canGetValue() {
        // Reading needs both a cached value from an event and the get API in the camera's current
        // available API list. If either is missing, getValue fails with IllegalRequest.
        return this.mIntervalAutoExposure != null && this.mEvent.mAvailableApiList.contains(EnumWebApi.getIntervalAutoExposure);
    }

    @Override
    public final boolean canSetValue() {
        // Setting depends only on the set API being listed, not on a cached value.
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setIntervalAutoExposure);
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Drops the cached state after the base teardown, so any later getter returns null.
        this.mIntervalAutoExposure = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        if (this.mIntervalAutoExposure == null) {
            return null;
        }
        return this.mIntervalAutoExposure.mCurrentIntervalAutoExposure;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback) {
        // A destroyed property invokes no callback at all, not even a failure.
        if (this.mIsDestroyed || !AdbAssert.isNotNullThrow(callback)) {
            return;
        }

        if (!AdbAssert.isTrue(this.canGetValue())) {
            callback.getValueFailed(this.mCamera, EnumCameraProperty.IntervalAutoExposure, EnumErrorCode.IllegalRequest);
            return;
        }

        if (this.mIntervalAutoExposure == null) {
            callback.getValueFailed(this.mCamera, EnumCameraProperty.IntervalAutoExposure, EnumErrorCode.NotFound);
            return;
        }

        // The current value and its choices are reported together, and both come from the same
        // cached event.
        callback.getValueSucceeded(this.mCamera, EnumCameraProperty.IntervalAutoExposure, this.mIntervalAutoExposure.mCurrentIntervalAutoExposure, this.mIntervalAutoExposure.mAvailableIntervalAutoExposure);
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        if (this.mIntervalAutoExposure == null) {
            return null;
        }
        return this.mIntervalAutoExposure.mAvailableIntervalAutoExposure;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent eventType, final Object eventValue) {
        super.notifyEvent(camera, eventType, eventValue);

        if (eventType == EnumWebApiEvent.IntervalAutoExposure) {
            // The event payload replaces the cache as a whole, and state listeners are notified
            // only after the cache is updated.
            this.mIntervalAutoExposure = (IntervalAutoExposure)eventValue;
            this.notifyStateChanged();
        }
    }

    @Override
    public final void setValue(final IPropertyKeyCallback listener, final IPropertyValue value) {
        if (!AdbAssert.isNotNullThrow(listener)) {
            return;
        }

        final BaseCamera camera = this.mCamera;
        if (!AdbAssert.isTrue(this.canSetValue())) {
            listener.setValueFailed(camera, EnumCameraProperty.IntervalAutoExposure, EnumErrorCode.IllegalRequest);
            return;
        }

        // A non-null mCallback means an earlier set is still waiting for its reply. Example: if
        // that request started at 0 ms and this call comes at 10000 ms, the call is reposted to
        // run again 300 ms later; at 30000 ms or more after the start it fails with Timeout. The
        // limit counts from the pending request's start, not from this caller's first try.
        if (this.mCallback != null) {
            if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                listener.setValueFailed(camera, EnumCameraProperty.IntervalAutoExposure, EnumErrorCode.Timeout);
                return;
            }

            final Runnable retryRunnable = new Runnable() {
                @Override
                public final void run() {
                    if (IntervalAutoExposureProperty.this.mIsDestroyed) {
                        return;
                    }
                    IntervalAutoExposureProperty.this.setValue(listener, value);
                }
            };
            ThreadUtil.postDelayedOnUiThread(retryRunnable, 300);
            return;
        }

        // Claims the in-flight slot before sending, because both reply handlers read these fields.
        this.mCallback = listener;
        this.mSetValue = value;
        this.mWaitForCallTime = System.currentTimeMillis();

        // The value is sent to the executer in its toString form.
        final String valueString = value.toString();
        this.mExecuter.setIntervalAutoExposure(valueString, this.mIntervalAutoExposureCallback);
    }

    public final class ConcreteIntervalAutoExposureCallback implements SetIntervalAutoExposureCallback
    {
        public ConcreteIntervalAutoExposureCallback() {
        }

        @Override
        public final void handleStatus(final int nErrorcode, final String strErrormessage) {
            final Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    if (IntervalAutoExposureProperty.this.mIsDestroyed) {
                        return;
                    }

                    // The reported error is derived from nErrorcode; strErrormessage is not used.
                    final EnumErrorCode error = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(nErrorcode, "WEBAPI");
                    IntervalAutoExposureProperty.this.mCallback.setValueFailed(IntervalAutoExposureProperty.this.mCamera, EnumCameraProperty.IntervalAutoExposure, error);
                    // Clearing mCallback frees the slot, so a queued retry goes through on its
                    // next attempt.
                    IntervalAutoExposureProperty.this.mCallback = null;
                }
            };
            ThreadUtil.postToUiThread(runnable);
        }

        @Override
        public final void returnCb() {
            final Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    if (IntervalAutoExposureProperty.this.mIsDestroyed) {
                        return;
                    }

                    RealmFlowFactory.trimTag("WEBAPI");

                    final IPropertyValue value = IntervalAutoExposureProperty.this.mSetValue;
                    final EnumIntervalAutoExposure intervalAutoExposure = (EnumIntervalAutoExposure)IntervalAutoExposureProperty.this.mSetValue;
                    final EnumIntervalAutoExposure[] mAvailableIntervalAutoExposure = IntervalAutoExposureProperty.this.mIntervalAutoExposure.mAvailableIntervalAutoExposure;
                    // The cache is rebuilt from the value just set and the previous choices, so
                    // reads show the change before the camera sends its next event.
                    IntervalAutoExposureProperty.this.mIntervalAutoExposure = new IntervalAutoExposure(intervalAutoExposure, mAvailableIntervalAutoExposure);

                    IntervalAutoExposureProperty.this.mCallback.setValueSucceeded(IntervalAutoExposureProperty.this.mCamera, EnumCameraProperty.IntervalAutoExposure, value);
                    // The slot is freed only after the listener has been told.
                    IntervalAutoExposureProperty.this.mCallback = null;
                }
            };
            ThreadUtil.postToUiThread(runnable);
        }
    }
}
