/*
 * Wraps the camera's auto power-off setting as a camera property. It caches the AutoPowerOff
 * snapshot delivered by AutoPowerOff events and answers reads from it. Writes go through the
 * executer as an integer time taken from the value. One write may be pending at a time, tracked by
 * the callback, the requested value and the send time. Replies come back on the UI thread: a
 * failure is passed to the caller with a converted error code, and a success rebuilds the snapshot
 * with the requested value as current. Either way the slot is cleared for the next write.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.AutoPowerOff;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumAutoPowerOff;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.SetAutoPowerOffCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class AutoPowerOffProperty extends AbstractWebApiCameraProperty {
    /**
     * Cached current and available values. Null before the first AutoPowerOff event and after
     * destroy, in which case the getters return null.
     */
    public AutoPowerOff mAutoPowerOff;
    /**
     * Shared by every write request, and its replies are ignored after destroy.
     */
    public final ConcreteSetAutoPowerOffCallback mSetAutoPowerSaveCallback = new ConcreteSetAutoPowerOffCallback();
    /**
     * Requested value kept until the reply arrives, then reused as the new current value.
     */
    public IPropertyValue mSetValue;

    public final class ConcreteSetAutoPowerOffCallback implements SetAutoPowerOffCallback {
        @Override
        public final void handleStatus(final int code, final String description) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (AutoPowerOffProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The raw status code is turned into an EnumErrorCode for the caller's failure
                    // report.
                    final EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(code, "WEBAPI");
                    AutoPowerOffProperty.this.mCallback.setValueFailed(AutoPowerOffProperty.this.mCamera, EnumCameraProperty.AutoPowerOff, errorCode);
                    // A null pending callback is what lets the next setValue send instead of
                    // waiting.
                    AutoPowerOffProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (AutoPowerOffProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    final IPropertyValue value = AutoPowerOffProperty.this.mSetValue;

                    // The requested value must be an EnumAutoPowerOff. The available list is taken
                    // unchanged from the old snapshot.
                    final EnumAutoPowerOff current = (EnumAutoPowerOff) AutoPowerOffProperty.this.mSetValue;
                    final EnumAutoPowerOff[] available = AutoPowerOffProperty.this.mAutoPowerOff.mAvailableAutoPowerSave;
                    AutoPowerOffProperty.this.mAutoPowerOff = new AutoPowerOff(current, available);
                    AutoPowerOffProperty.this.mCallback.setValueSucceeded(AutoPowerOffProperty.this.mCamera, EnumCameraProperty.AutoPowerOff, value);
                    AutoPowerOffProperty.this.mCallback = null;
                }
            });
        }
    }

    public AutoPowerOffProperty(final BaseCamera baseCamera, final WebApiEvent event, final WebApiExecuter executer) {
        // Only AutoPowerOff events are routed to this property, through the EnumSet given to
        // super.
        super(baseCamera, EnumCameraProperty.AutoPowerOff, event, executer, EnumSet.of(EnumWebApiEvent.AutoPowerOff));
    }

    @Override
    public final boolean canGetValue() {
        // A read is allowed only when a snapshot exists and the camera lists
        // getAvailableAutoPowerOff.
        return this.mAutoPowerOff != null
                && this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableAutoPowerOff);
    }

    @Override
    public final boolean canSetValue() {
        // Only setAutoPowerOff in the API list is required, so a write can be sent before any
        // snapshot has been received.
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setAutoPowerOff);
    }

    @Override
    public final void destroy() {
        super.destroy();

        this.mAutoPowerOff = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        if (this.mAutoPowerOff == null) {
            return null;
        }
        return this.mAutoPowerOff.mCurrentAutoPowerSave;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback) {
        if (this.mIsDestroyed) {
            return;
        }
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        // A disallowed read is reported to the caller as IllegalRequest.
        if (!AdbAssert.isTrue(canGetValue())) {
            callback.getValueFailed(this.mCamera, EnumCameraProperty.AutoPowerOff, EnumErrorCode.IllegalRequest);
            return;
        }
        if (this.mAutoPowerOff == null) {
            callback.getValueFailed(this.mCamera, EnumCameraProperty.AutoPowerOff, EnumErrorCode.NotFound);
            return;
        }
        callback.getValueSucceeded(
                this.mCamera,
                EnumCameraProperty.AutoPowerOff,
                this.mAutoPowerOff.mCurrentAutoPowerSave,
                this.mAutoPowerOff.mAvailableAutoPowerSave);
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        if (this.mAutoPowerOff == null) {
            return null;
        }
        return this.mAutoPowerOff.mAvailableAutoPowerSave;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent eventType, final Object eventObj) {
        // The base class handles the event first. An AutoPowerOff event then replaces the snapshot
        // and fires notifyStateChanged.
        super.notifyEvent(camera, eventType, eventObj);

        if (eventType == EnumWebApiEvent.AutoPowerOff) {
            this.mAutoPowerOff = (AutoPowerOff) eventObj;
            notifyStateChanged();
        }
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        if (!AdbAssert.isTrue(canSetValue())) {
            callback.setValueFailed(this.mCamera, EnumCameraProperty.AutoPowerOff, EnumErrorCode.IllegalRequest);
            return;
        }

        // Example: with a write sent at t=0 still unanswered, a call at t=5000 ms is re-posted
        // after 300 ms. Any call at t=30000 ms or later fails at once with Timeout.
        if (this.mCallback != null) {
            // A previous request is still pending: give up after 30 seconds, otherwise retry shortly.
            if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                callback.setValueFailed(this.mCamera, EnumCameraProperty.AutoPowerOff, EnumErrorCode.Timeout);
                return;
            }

            // Calling setValue again rechecks permission and the pending slot on each retry. The
            // mIsDestroyed check stops retries after destroy.
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (AutoPowerOffProperty.this.mIsDestroyed) {
                        return;
                    }
                    setValue(callback, value);
                }
            }, 300);
            return;
        }

        // Stored before the executer call so the UI-thread reply finds them. The timestamp is what
        // later callers compare against the 30 second limit.
        this.mCallback = callback;
        this.mSetValue = value;
        this.mWaitForCallTime = System.currentTimeMillis();

        // The value's integerValue is what the camera receives as the power-off time.
        final int time = value.integerValue();
        this.mExecuter.setAutoPowerOff(time, this.mSetAutoPowerSaveCallback);
    }
}
