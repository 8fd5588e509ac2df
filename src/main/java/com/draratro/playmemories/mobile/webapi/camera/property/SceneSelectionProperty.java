/*
 * Keeps a cached copy of the camera's scene selection, taken from web API events, and changes it
 * through an asynchronous set request. Events of the scene-selection type replace the stored
 * snapshot and trigger a state change, and the getters read that snapshot. setValue keeps at most
 * one request outstanding. Calls made while one is pending re-run every 300 ms on the UI thread,
 * and give up with Timeout after 30 s. The request runs on the thread pool. The inner callback
 * returns the result to the UI thread, updates the snapshot when the set succeeds and frees the
 * pending slot.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.SetSceneSelectionRunnable;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.scene.SceneSelection;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSceneSelection;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.SetSceneSelectionCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class SceneSelectionProperty extends AbstractWebApiCameraProperty {
    /**
     * Gets the set request's result on a worker thread and moves the handling to the UI thread.
     * Once the property is destroyed, the result is dropped and the caller is never answered.
     */
    public final class ConcreteSetSceneSelectionCallback implements SetSceneSelectionCallback {
        public final void handleStatus(int statusCode, String statusMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!SceneSelectionProperty.this.mIsDestroyed) {
                        // Passes the caller an error code derived from the status. Clearing
                        // mCallback afterwards ends the pending state, so waiting setValue calls
                        // can proceed.
                        SceneSelectionProperty.this.mCallback.setValueFailed(SceneSelectionProperty.this.mCamera, EnumCameraProperty.SceneSelection, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI"));
                        SceneSelectionProperty.this.mCallback = null;
                    }
                }
            });
        }

        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!SceneSelectionProperty.this.mIsDestroyed) {
                        RealmFlowFactory.trimTag("WEBAPI");
                        // The reply holds no value, so the requested one in mSetValue is taken as
                        // the new current scene, and the known candidate list is reused. Getters
                        // show the change before the camera reports it in an event.
                        EnumSceneSelection setValue = (EnumSceneSelection) SceneSelectionProperty.this.mSetValue;
                        SceneSelectionProperty.this.mSceneSelection = new SceneSelection(setValue, SceneSelectionProperty.this.mSceneSelection.mAvailableSceneSelection);
                        SceneSelectionProperty.this.mCallback.setValueSucceeded(SceneSelectionProperty.this.mCamera, EnumCameraProperty.SceneSelection, SceneSelectionProperty.this.mSetValue);
                        SceneSelectionProperty.this.mCallback = null;
                    }
                }
            });
        }
    }

    /**
     * Every request from setValue reports to this one instance. That holds together because only
     * one request is ever outstanding.
     */
    public final ConcreteSetSceneSelectionCallback mSetSceneSelectionCallback = new ConcreteSetSceneSelectionCallback();
    /**
     * Holds the current scene and its candidates from the last event or successful set. It is null
     * before any event and after destroy.
     */
    public SceneSelection mSceneSelection;
    /**
     * Holds the value requested by the outstanding call, which returnCb reads on success.
     */
    public IPropertyValue mSetValue;

    public SceneSelectionProperty(BaseCamera camera, WebApiEvent event, WebApiExecuter webApiExecuter) {
        // The event set handed to the base class contains only the scene-selection event.
        super(camera, EnumCameraProperty.SceneSelection, event, webApiExecuter, EnumSet.of(EnumWebApiEvent.SceneSelection));
    }

    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent eventChangeType, Object eventObject) {
        // The base class processes the event first. Only a scene-selection event then swaps the
        // snapshot and notifies listeners.
        super.notifyEvent(camera, eventChangeType, eventObject);
        if (eventChangeType != EnumWebApiEvent.SceneSelection) {
            return;
        }
        this.mSceneSelection = (SceneSelection) eventObject;
        notifyStateChanged();
    }

    public final void destroy() {
        super.destroy();
        this.mSceneSelection = null;
        this.mSetValue = null;
    }

    public final boolean canGetValue() {
        // Reading needs a snapshot plus getAvailableSceneSelection among the camera's available
        // APIs. Writing depends only on setSceneSelection.
        if (this.mSceneSelection == null || !this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableSceneSelection)) {
            return false;
        }
        return true;
    }

    public final boolean canSetValue() {
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setSceneSelection);
    }

    public final void getValue(IPropertyKeyCallback callback) {
        EnumCameraProperty key = EnumCameraProperty.SceneSelection;
        if (!this.mIsDestroyed && AdbAssert.isNotNullThrow(callback)) {
            if (AdbAssert.isTrue(canGetValue())) {
                if (this.mSceneSelection == null) {
                    callback.getValueFailed(this.mCamera, key, EnumErrorCode.NotFound);
                } else {
                    callback.getValueSucceeded(this.mCamera, key, this.mSceneSelection.mCurrentSceneSelection, this.mSceneSelection.mAvailableSceneSelection);
                }
            } else {
                callback.getValueFailed(this.mCamera, key, EnumErrorCode.IllegalRequest);
            }
        }
    }

    /**
     * Returns null when no snapshot is held; getValueCandidate does the same.
     */
    public final IPropertyValue getCurrentValue() {
        if (this.mSceneSelection == null) {
            return null;
        }
        return this.mSceneSelection.mCurrentSceneSelection;
    }

    public final IPropertyValue[] getValueCandidate() {
        if (this.mSceneSelection == null) {
            return null;
        }
        return this.mSceneSelection.mAvailableSceneSelection;
    }

    /**
     * Requests go out one at a time. Example: a call made 5,000 ms into a pending request is
     * posted again after 300 ms and keeps being reposted. If no answer comes, the first attempt
     * with 30,000 ms or more elapsed fails with Timeout, and the earlier request remains pending.
     */
    public final void setValue(IPropertyKeyCallback inCallback, IPropertyValue value) {
        final IPropertyKeyCallback callback = inCallback;
        final IPropertyValue iPropertyValue = value;
        if (AdbAssert.isNotNullThrow(callback)) {
            boolean canSetValueValue = AdbAssert.isTrue(canSetValue());
            EnumCameraProperty cameraPropertyKey = EnumCameraProperty.SceneSelection;
            boolean error;
            if (!canSetValueValue) {
                callback.setValueFailed(this.mCamera, cameraPropertyKey, EnumErrorCode.IllegalRequest);
            } else if (this.mCallback != null) {
                // Reaching 30000 ms since mWaitForCallTime means the pending request has timed out
                // for this caller.
                if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                    error = true;
                } else {
                    error = false;
                }
                if (error) {
                    callback.setValueFailed(this.mCamera, cameraPropertyKey, EnumErrorCode.Timeout);
                    return;
                }
                // The repost keeps the caller's callback and value, and stops if the property is
                // destroyed before it runs.
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    public final void run() {
                        if (!SceneSelectionProperty.this.mIsDestroyed) {
                            SceneSelectionProperty.this.setValue(callback, iPropertyValue);
                        }
                    }
                }, 300);
            } else {
                // Storing the callback before sending makes any overlapping call take the
                // wait-and-retry branch.
                this.mCallback = callback;
                this.mSetValue = iPropertyValue;
                this.mWaitForCallTime = System.currentTimeMillis();
                // The scene value is sent as its string form.
                String value2 = iPropertyValue.toString();
                WebApiExecuter webApiExecuter = this.mExecuter;
                ConcreteSetSceneSelectionCallback setSceneSelectionCallback = this.mSetSceneSelectionCallback;
                // If no web API client exists, the request is skipped while mCallback remains set.
                // Subsequent calls then wait until the 30 s timeout.
                if (AdbAssert.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                    ThreadUtil.runOnThreadPool(new SetSceneSelectionRunnable(webApiExecuter, value2, setSceneSelectionCallback, 0));
                }
            }
        }
    }
}
