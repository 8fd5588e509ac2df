/*
 * Tracks the camera's interval shots setting from camera events and lets callers read or change it
 * through the web API executer. The cached IntervalShots, replaced by each matching event,
 * supplies the current value and the available choices to every getter. A change goes out
 * asynchronously with at most one request outstanding, recorded in mCallback. Overlapping requests
 * are reposted every 300 ms until that slot frees or 30 seconds have passed since the pending
 * request began. The nested callback posts each reply to the UI thread, where it reports to the
 * waiting listener and clears the slot.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.interval.EnumIntervalShots;
import com.draratro.playmemories.mobile.webapi.camera.event.param.interval.IntervalShots;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalshots.SetIntervalShotsCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class IntervalShotsProperty extends AbstractWebApiCameraProperty
{
    /**
     * Holds the latest current value and choices. It stays null before any event and after
     * destroy, which makes the getters return null and getValue fail.
     */
    public IntervalShots mIntervalShots;

    /**
     * Shared by all set requests; it gets the listener and the sent value from the outer
     * instance's fields.
     */
    public final ConcreteIntervalShotsCallback mIntervalShotsCallback = new ConcreteIntervalShotsCallback();

    /**
     * Remembered so the success path can report the value that was sent and store it in the cache.
     */
    public IPropertyValue mSetValue;

    public IntervalShotsProperty(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer) {
        // Only the IntervalShots event type is passed to the base class, matching the single type
        // handled in notifyEvent.
        super(camera, EnumCameraProperty.IntervalShots, event, executer, EnumSet.of(EnumWebApiEvent.IntervalShots));
    }

    @Override
    public final boolean canGetValue() {
        // True only when an event has filled the cache and the camera currently lists the get API.
        return this.mIntervalShots != null && this.mEvent.mAvailableApiList.contains(EnumWebApi.getIntervalShots);
    }

    @Override
    public final boolean canSetValue() {
        // Only the set API's presence matters here; no cached value is required.
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setIntervalShots);
    }

    @Override
    public final void destroy() {
        super.destroy();
        this.mIntervalShots = null;
        // Clears this property's own state once the base class has been torn down.
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        if (this.mIntervalShots == null) {
            return null;
        }
        return this.mIntervalShots.mCurrentIntervalShots;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback) {
        // After destroy, no callback is invoked, so a caller should not wait for an answer.
        if (this.mIsDestroyed || !AdbAssert.isNotNullThrow(callback)) {
            return;
        }

        if (!AdbAssert.isTrue(this.canGetValue())) {
            callback.getValueFailed(this.mCamera, EnumCameraProperty.IntervalShots, EnumErrorCode.IllegalRequest);
            return;
        }

        if (this.mIntervalShots == null) {
            callback.getValueFailed(this.mCamera, EnumCameraProperty.IntervalShots, EnumErrorCode.NotFound);
            return;
        }

        // Hands back the cached current value and the cached choices in one call.
        callback.getValueSucceeded(this.mCamera, EnumCameraProperty.IntervalShots, this.mIntervalShots.mCurrentIntervalShots, this.mIntervalShots.mAvailableIntervalShots);
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        if (this.mIntervalShots == null) {
            return null;
        }
        return this.mIntervalShots.mAvailableIntervalShots;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent eventType, final Object eventValue) {
        super.notifyEvent(camera, eventType, eventValue);

        if (eventType == EnumWebApiEvent.IntervalShots) {
            // Listeners are notified after the new payload is stored, so they read the updated
            // value.
            this.mIntervalShots = (IntervalShots)eventValue;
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
            listener.setValueFailed(camera, EnumCameraProperty.IntervalShots, EnumErrorCode.IllegalRequest);
            return;
        }

        // mCallback is set while a previous request awaits its reply. For example, with a request
        // pending since 0 ms, a call at 5000 ms is retried 300 ms later, while a call at 30000 ms
        // or later fails with Timeout. The 30 seconds are measured from when the pending request
        // started.
        if (this.mCallback != null) {
            if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                listener.setValueFailed(camera, EnumCameraProperty.IntervalShots, EnumErrorCode.Timeout);
                return;
            }

            final Runnable retryRunnable = new Runnable() {
                @Override
                public final void run() {
                    if (IntervalShotsProperty.this.mIsDestroyed) {
                        return;
                    }
                    IntervalShotsProperty.this.setValue(listener, value);
                }
            };
            ThreadUtil.postDelayedOnUiThread(retryRunnable, 300);
            return;
        }

        // These fields mark the request as in flight and are read by both reply handlers, so they
        // must be set before the executer call.
        this.mCallback = listener;
        this.mSetValue = value;
        this.mWaitForCallTime = System.currentTimeMillis();

        // The value's objectValue must be a String, because it is cast directly to String for the
        // request.
        final String valueString = (String)value.objectValue();
        this.mExecuter.setIntervalShots(valueString, this.mIntervalShotsCallback);
    }

    public final class ConcreteIntervalShotsCallback implements SetIntervalShotsCallback
    {
        public ConcreteIntervalShotsCallback() {
        }

        @Override
        public final void handleStatus(final int nErrorcode, final String strErrormessage) {
            final Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    if (IntervalShotsProperty.this.mIsDestroyed) {
                        return;
                    }

                    // The failure code passed on comes from nErrorcode; the message text is
                    // ignored.
                    final EnumErrorCode error = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(nErrorcode, "WEBAPI");
                    IntervalShotsProperty.this.mCallback.setValueFailed(IntervalShotsProperty.this.mCamera, EnumCameraProperty.IntervalShots, error);
                    // Once cleared, the next retried setValue can send its own request.
                    IntervalShotsProperty.this.mCallback = null;
                }
            };
            ThreadUtil.postToUiThread(runnable);
        }

        @Override
        public final void returnCb() {
            final Runnable runnable = new Runnable() {
                @Override
                public final void run() {
                    if (IntervalShotsProperty.this.mIsDestroyed) {
                        return;
                    }

                    RealmFlowFactory.trimTag("WEBAPI");

                    final IPropertyValue value = IntervalShotsProperty.this.mSetValue;
                    final EnumIntervalShots intervalShots = (EnumIntervalShots)IntervalShotsProperty.this.mSetValue;
                    final EnumIntervalShots[] mAvailableIntervalShots = IntervalShotsProperty.this.mIntervalShots.mAvailableIntervalShots;
                    // Stores a fresh IntervalShots built from the sent value and the old choices,
                    // so the getters reflect the change at once.
                    IntervalShotsProperty.this.mIntervalShots = new IntervalShots(intervalShots, mAvailableIntervalShots);

                    IntervalShotsProperty.this.mCallback.setValueSucceeded(IntervalShotsProperty.this.mCamera, EnumCameraProperty.IntervalShots, value);
                    // Releases the slot after the listener has been notified.
                    IntervalShotsProperty.this.mCallback = null;
                }
            };
            ThreadUtil.postToUiThread(runnable);
        }
    }
}
