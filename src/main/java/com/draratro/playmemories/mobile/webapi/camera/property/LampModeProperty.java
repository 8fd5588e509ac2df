/*
 * Tracks the camera's lamp mode and its allowed modes, and sends change requests through a
 * SetLampModeTask run on the thread pool. The mode and candidate list arrive together in
 * notifyEvent from the LampMode event. They are read back directly by getCurrentValue and
 * getValueCandidate, or through getValue's callback. Only one set request runs at a time: setValue
 * fills mCallback, mSetValue and the start time, and the nested callback later reports on the UI
 * thread and clears mCallback. A caller that finds a request pending retries every 300 ms, or
 * fails with Timeout once the pending request is 30 seconds old.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.SetLampModeTask;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.lamp.EnumLampMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.lamp.LampMode;
import com.draratro.scalar.webapi.service.camera.v1_0.lampmode.SetLampModeCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class LampModeProperty extends AbstractWebApiCameraProperty {
    /**
     * Current mode and allowed modes from the latest LampMode event. It is null before the first
     * event and after destroy.
     */
    public LampMode mLampMode;
    /**
     * Shared by every task this property starts; replies are tied to a request only through
     * mCallback and mSetValue.
     */
    public final ConcreteLampModeCallback mLampModeCallback;
    /**
     * Requested mode, kept so a success reply can install it as the current mode.
     */
    public IPropertyValue mSetValue;

    /**
     * Moves both reply paths onto the UI thread, where the property's fields are read and
     * replaced.
     */
    public final class ConcreteLampModeCallback implements SetLampModeCallback {
        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // Replies arriving after destroy are ignored, so the stored caller is never
                    // told the outcome.
                    if (LampModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    // The cast assumes the requested value is an EnumLampMode. The old candidate
                    // list is carried over until the next event supplies a fresh one.
                    EnumLampMode setValue = (EnumLampMode) LampModeProperty.this.mSetValue;
                    EnumLampMode[] currentCandidate = LampModeProperty.this.mLampMode.mAvailableLampMode;
                    LampModeProperty.this.mLampMode = new LampMode(setValue, currentCandidate);
                    LampModeProperty.this.mCallback.setValueSucceeded(LampModeProperty.this.mCamera, EnumCameraProperty.LampMode, setValue);
                    // Clearing the callback releases the single pending slot for waiting setValue
                    // retries.
                    LampModeProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void handleStatus(final int status, final String errorMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (LampModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The error comes from m applied to the status with the WEBAPI tag; the held
                    // mode stays as it was.
                    LampModeProperty.this.mCallback.setValueFailed(LampModeProperty.this.mCamera, EnumCameraProperty.LampMode, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(status, "WEBAPI"));
                    LampModeProperty.this.mCallback = null;
                }
            });
        }
    }

    public LampModeProperty(BaseCamera camera, WebApiEvent event, WebApiExecuter executer) {
        // LampMode is the one event in this set and the one notifyEvent handles.
        super(camera, EnumCameraProperty.LampMode, event, executer, EnumSet.of(EnumWebApiEvent.LampMode));
        this.mLampModeCallback = new ConcreteLampModeCallback();
    }

    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent api, Object value) {
        // Each event reaches the base class first; only LampMode replaces the held mode and
        // signals a state change.
        super.notifyEvent(camera, api, value);
        if (EnumWebApiEvent.LampMode == api) {
            this.mLampMode = (LampMode) value;
            notifyStateChanged();
        }
    }

    public final void destroy() {
        super.destroy();
        // Clears state after the base destroy, so canGetValue becomes false and the getters return
        // null.
        this.mLampMode = null;
        this.mSetValue = null;
    }

    public final boolean canGetValue() {
        // Both a received mode and getLampMode in the camera's API list are required.
        if (this.mLampMode != null && this.mEvent.mAvailableApiList.contains(EnumWebApi.getLampMode)) {
            return true;
        }
        return false;
    }

    public final boolean canSetValue() {
        // Only the API list matters, so a set may go out before any LampMode event has been seen.
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setLampMode);
    }

    public final void getValue(IPropertyKeyCallback callback) {
        if (!this.mIsDestroyed && AdbAssert.isNotNullThrow(callback)) {
            if (AdbAssert.isTrue(canGetValue())) {
                if (this.mLampMode == null) {
                    callback.getValueFailed(this.mCamera, EnumCameraProperty.LampMode, EnumErrorCode.NotFound);
                } else {
                    callback.getValueSucceeded(this.mCamera, EnumCameraProperty.LampMode, this.mLampMode.mCurrentLampMode, this.mLampMode.mAvailableLampMode);
                }
            } else {
                // Covers both an unavailable API and no mode received yet; each reports
                // IllegalRequest.
                callback.getValueFailed(this.mCamera, EnumCameraProperty.LampMode, EnumErrorCode.IllegalRequest);
            }
        }
    }

    public final IPropertyValue getCurrentValue() {
        if (this.mLampMode == null) {
            return null;
        }
        return this.mLampMode.mCurrentLampMode;
    }

    public final IPropertyValue[] getValueCandidate() {
        if (this.mLampMode == null) {
            return null;
        }
        // Hands out the held array itself rather than a copy.
        return this.mLampMode.mAvailableLampMode;
    }

    /**
     * Timing example: with a request pending since t=0 s, a call at t=29.9 s is re-posted after
     * 300 ms; at t=30.2 s the elapsed 30200 ms reaches the 30000 limit and the caller gets
     * Timeout.
     */
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        if (AdbAssert.isNotNullThrow(callback)) {
            if (AdbAssert.isTrue(canSetValue())) {
                if (this.mCallback != null) {
                    // A previous request is still pending: give up after 30 seconds, otherwise retry shortly
                    if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                        callback.setValueFailed(this.mCamera, EnumCameraProperty.LampMode, EnumErrorCode.Timeout);
                        return;
                    } else {
                        ThreadUtil.postDelayedOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                // Dropped without calling back if the property was destroyed while
                                // the retry waited.
                                if (!LampModeProperty.this.mIsDestroyed) {
                                    LampModeProperty.this.setValue(callback, value);
                                }
                            }
                        }, 300);
                        return;
                    }
                }
                // Set before the task starts because the reply handler reads mCallback and
                // mSetValue.
                this.mCallback = callback;
                this.mSetValue = value;
                this.mWaitForCallTime = System.currentTimeMillis();
                // The mode is sent as its string form.
                String mode = value.toString();
                // The task is created and run only when the executer has a web API client.
                if (AdbAssert.isNotNull(this.mExecuter.mWebApiClient, "WEBAPI")) {
                    SetLampModeTask task = new SetLampModeTask(this.mExecuter, mode, this.mLampModeCallback);
                    ThreadUtil.runOnThreadPool(task);
                    return;
                }
                return;
            }
            callback.setValueFailed(this.mCamera, EnumCameraProperty.LampMode, EnumErrorCode.IllegalRequest);
        }
    }
}
