/*
 * Mirrors the camera's interval time setting from camera events and lets callers read or change it
 * through the web API executer. Matching events replace the cached IntervalTime, whose current
 * value and choices back the getters. Each change is sent asynchronously with one request
 * outstanding at a time, held in mCallback. Overlapping calls poll every 300 ms and give up with
 * Timeout once the outstanding request is 30 seconds old. The nested callback hops to the UI
 * thread to report the outcome and release the slot.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.interval.IntervalTime;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumIntervalTime;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.SetIntervalTimeCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class IntervalTimeProperty extends AbstractWebApiCameraProperty
{
    /**
     * Cached current interval and choices. It is null before the first event and after destroy.
     */
    public IntervalTime mIntervalTime;

    /**
     * A single reply handler that serves every request through the outer instance's fields.
     */
    public final ConcreteSetIntervalTimeCallback mSetIntervalTimeCallback = new ConcreteSetIntervalTimeCallback();

    /**
     * Sent value kept for the success handler, which reports it and writes it into the cache.
     */
    public IPropertyValue mSetValue;

    public IntervalTimeProperty(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer) {
        // Limits this property to the IntervalTime event type, the only one that notifyEvent acts
        // on.
        super(camera, EnumCameraProperty.IntervalTime, event, executer, EnumSet.of(EnumWebApiEvent.IntervalTime));
    }

    @Override
    public final boolean canGetValue() {
        // Reading requires cached data and getAvailableIntervalTime in the available API list; a
        // get API for the interval time itself is not checked.
        return this.mIntervalTime != null && this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableIntervalTime);
    }

    @Override
    public final boolean canSetValue() {
        // Depends only on setIntervalTime being listed.
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setIntervalTime);
    }

    @Override
    public final void destroy() {
        super.destroy();
        this.mIntervalTime = null;
        // Resets this property's state after the base destroy.
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        if (this.mIntervalTime == null) {
            return null;
        }
        return this.mIntervalTime.mCurrentIntervalTime;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback) {
        // Nothing is reported once the property is destroyed.
        if (this.mIsDestroyed || !AdbAssert.isNotNullThrow(callback)) {
            return;
        }

        if (!AdbAssert.isTrue(this.canGetValue())) {
            callback.getValueFailed(this.mCamera, EnumCameraProperty.IntervalTime, EnumErrorCode.IllegalRequest);
            return;
        }

        if (this.mIntervalTime == null) {
            callback.getValueFailed(this.mCamera, EnumCameraProperty.IntervalTime, EnumErrorCode.NotFound);
            return;
        }

        // Passes the cached current interval and its choices to the caller together.
        callback.getValueSucceeded(this.mCamera, EnumCameraProperty.IntervalTime, this.mIntervalTime.mCurrentIntervalTime, this.mIntervalTime.mAvailableIntervalTime);
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        if (this.mIntervalTime == null) {
            return null;
        }
        return this.mIntervalTime.mAvailableIntervalTime;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent eventType, final Object eventValue) {
        super.notifyEvent(camera, eventType, eventValue);

        if (eventType == EnumWebApiEvent.IntervalTime) {
            // The cache is swapped for the event payload before state listeners run.
            this.mIntervalTime = (IntervalTime)eventValue;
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
            listener.setValueFailed(camera, EnumCameraProperty.IntervalTime, EnumErrorCode.IllegalRequest);
            return;
        }

        // An outstanding request blocks new ones. With one started at 0 ms, a call at 29700 ms is
        // retried at about 30000 ms, where the elapsed check of 30000 or more fails it with
        // Timeout.
        if (this.mCallback != null) {
            if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                listener.setValueFailed(camera, EnumCameraProperty.IntervalTime, EnumErrorCode.Timeout);
                return;
            }

            final Runnable retryRunnable = new Runnable() {
                @Override
                public final void run() {
                    if (IntervalTimeProperty.this.mIsDestroyed) {
                        return;
                    }
                    IntervalTimeProperty.this.setValue(listener, value);
                }
            };
            ThreadUtil.postDelayedOnUiThread(retryRunnable, 300);
            return;
        }

        // Sets the in-flight state before the request leaves, since the handlers depend on it.
        this.mCallback = listener;
        this.mSetValue = value;
        this.mWaitForCallTime = System.currentTimeMillis();

        // The value is sent as its decimal integer text, so an integerValue of 5 becomes "5".
        final String valueString = Integer.toString(value.integerValue());
        this.mExecuter.setIntervalTime(valueString, this.mSetIntervalTimeCallback);
    }

    public final class ConcreteSetIntervalTimeCallback implements SetIntervalTimeCallback
    {
        public ConcreteSetIntervalTimeCallback() {
        }

        @Override
        public final void handleStatus(final int nErrorcode, final String strErrormessage) {
            final Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    if (IntervalTimeProperty.this.mIsDestroyed) {
                        return;
                    }

                    // Only nErrorcode shapes the reported error.
                    final EnumErrorCode error = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(nErrorcode, "WEBAPI");
                    IntervalTimeProperty.this.mCallback.setValueFailed(IntervalTimeProperty.this.mCamera, EnumCameraProperty.IntervalTime, error);
                    // Frees the slot for the next request.
                    IntervalTimeProperty.this.mCallback = null;
                }
            };
            ThreadUtil.postToUiThread(runnable);
        }

        @Override
        public final void returnCb() {
            final Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    if (IntervalTimeProperty.this.mIsDestroyed) {
                        return;
                    }

                    RealmFlowFactory.trimTag("WEBAPI");

                    final IPropertyValue value = IntervalTimeProperty.this.mSetValue;
                    final EnumIntervalTime intervalTime = (EnumIntervalTime)IntervalTimeProperty.this.mSetValue;
                    final EnumIntervalTime[] mAvailableIntervalTime = IntervalTimeProperty.this.mIntervalTime.mAvailableIntervalTime;
                    // The cache takes the sent value with the previous choices, so reads agree
                    // with the change straight away.
                    IntervalTimeProperty.this.mIntervalTime = new IntervalTime(intervalTime, mAvailableIntervalTime);

                    IntervalTimeProperty.this.mCallback.setValueSucceeded(IntervalTimeProperty.this.mCamera, EnumCameraProperty.IntervalTime, value);
                    // The slot is cleared only after success has been reported.
                    IntervalTimeProperty.this.mCallback = null;
                }
            };
            ThreadUtil.postToUiThread(runnable);
        }
    }
}
