/*
 * Keeps a cached copy of the camera's postview image size, taken from web API events, and changes
 * it through an asynchronous set request. Matching events replace the stored snapshot and notify
 * listeners, and every getter answers from that snapshot. setValue sends one request at a time. A
 * call that arrives while another request is pending waits in 300 ms steps on the UI thread, and
 * fails with Timeout once the pending request is 30 s old. The nested callback brings the result
 * back to the UI thread, rebuilds the snapshot on success and releases the pending slot.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.SetPostviewImageSizeRunnable;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.PostviewImageSize;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumPostviewImageSize;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.SetPostviewImageSizeCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class PostviewImageSizeProperty extends AbstractWebApiCameraProperty {
    /**
     * Handles the set request's reply, which arrives off the UI thread. Each path reposts to the
     * UI thread and is skipped once the property is destroyed, so a destroyed property never
     * answers the caller.
     */
    public final class ConcreteSetPostviewImageSizeCallback implements SetPostviewImageSizeCallback {
        public final void handleStatus(int statusCode, String statusMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!PostviewImageSizeProperty.this.mIsDestroyed) {
                        // Reports failure with an error code derived from the status. Resetting
                        // mCallback then lets any setValue call that is waiting in a retry send
                        // its own request.
                        PostviewImageSizeProperty.this.mCallback.setValueFailed(PostviewImageSizeProperty.this.mCamera, EnumCameraProperty.PostviewImageSize, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI"));
                        PostviewImageSizeProperty.this.mCallback = null;
                    }
                }
            });
        }

        public final void returnCb(int status) {
            ThreadUtil.postToUiThread(new Runnable() {
                public final void run() {
                    if (!PostviewImageSizeProperty.this.mIsDestroyed) {
                        RealmFlowFactory.trimTag("WEBAPI");
                        // The stored requested value becomes the new current size, and the
                        // previous candidate list is kept. Getters therefore show the change
                        // without waiting for the next camera event.
                        EnumPostviewImageSize setValue = (EnumPostviewImageSize) PostviewImageSizeProperty.this.mSetValue;
                        PostviewImageSizeProperty.this.mPostviewImageSize = new PostviewImageSize(setValue, PostviewImageSizeProperty.this.mPostviewImageSize.mAvailablePostviewImageSize);
                        PostviewImageSizeProperty.this.mCallback.setValueSucceeded(PostviewImageSizeProperty.this.mCamera, EnumCameraProperty.PostviewImageSize, PostviewImageSizeProperty.this.mSetValue);
                        PostviewImageSizeProperty.this.mCallback = null;
                    }
                }
            });
        }
    }

    /**
     * This single callback object serves every request this property sends. That is sound only
     * because setValue never has two requests outstanding.
     */
    public final ConcreteSetPostviewImageSizeCallback mSetPostviewImageSizeCallback = new ConcreteSetPostviewImageSizeCallback();
    /**
     * Holds the current size and its candidates, from the last event or a successful set. It is
     * null before the first event and after destroy.
     */
    public PostviewImageSize mPostviewImageSize;
    /**
     * Holds the requested value, which must stay in place until returnCb turns it into the new
     * current size.
     */
    public IPropertyValue mSetValue;

    public PostviewImageSizeProperty(BaseCamera camera, WebApiEvent event, WebApiExecuter webApiExecuter) {
        // Passes the base class the one event type this property reacts to.
        super(camera, EnumCameraProperty.PostviewImageSize, event, webApiExecuter, EnumSet.of(EnumWebApiEvent.PostviewImageSize));
    }

    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent eventChangeType, Object eventObject) {
        // The base class handles the event first; only a postview-size event then updates the
        // snapshot and fires a state change.
        super.notifyEvent(camera, eventChangeType, eventObject);
        if (eventChangeType != EnumWebApiEvent.PostviewImageSize) {
            return;
        }
        this.mPostviewImageSize = (PostviewImageSize) eventObject;
        notifyStateChanged();
    }

    public final void destroy() {
        super.destroy();
        this.mPostviewImageSize = null;
        this.mSetValue = null;
    }

    public final boolean canGetValue() {
        // Reading requires a snapshot and getAvailablePostviewImageSize in the camera's available
        // API list. Writing checks only setPostviewImageSize.
        if (this.mPostviewImageSize == null || !this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailablePostviewImageSize)) {
            return false;
        }
        return true;
    }

    public final boolean canSetValue() {
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setPostviewImageSize);
    }

    public final void getValue(IPropertyKeyCallback callback) {
        EnumCameraProperty key = EnumCameraProperty.PostviewImageSize;
        if (!this.mIsDestroyed && AdbAssert.isNotNullThrow(callback)) {
            if (AdbAssert.isTrue(canGetValue())) {
                if (this.mPostviewImageSize == null) {
                    callback.getValueFailed(this.mCamera, key, EnumErrorCode.NotFound);
                } else {
                    callback.getValueSucceeded(this.mCamera, key, this.mPostviewImageSize.mCurrentPostviewImageSize, this.mPostviewImageSize.mAvailablePostviewImageSize);
                }
            } else {
                callback.getValueFailed(this.mCamera, key, EnumErrorCode.IllegalRequest);
            }
        }
    }

    /**
     * Returns null when no snapshot exists; getValueCandidate follows the same rule.
     */
    public final IPropertyValue getCurrentValue() {
        if (this.mPostviewImageSize == null) {
            return null;
        }
        return this.mPostviewImageSize.mCurrentPostviewImageSize;
    }

    public final IPropertyValue[] getValueCandidate() {
        if (this.mPostviewImageSize == null) {
            return null;
        }
        return this.mPostviewImageSize.mAvailablePostviewImageSize;
    }

    /**
     * Unlike the other paths, this method returns silently once the property is destroyed. Example
     * of the wait: a request pending for 10,000 ms sends this call back through the UI thread
     * every 300 ms. If the answer never comes, the first retry at or past 30,000 ms fails with
     * Timeout, and the original request stays pending.
     */
    public final void setValue(IPropertyKeyCallback inCallback, IPropertyValue value) {
        final IPropertyKeyCallback callback = inCallback;
        final IPropertyValue iPropertyValue = value;
        EnumCameraProperty key = EnumCameraProperty.PostviewImageSize;
        if (!this.mIsDestroyed && AdbAssert.isNotNullThrow(callback)) {
            boolean error;
            if (!AdbAssert.isTrue(canSetValue())) {
                callback.setValueFailed(this.mCamera, key, EnumErrorCode.IllegalRequest);
            } else if (this.mCallback != null) {
                // The request counts as timed out once 30000 ms or more have passed since
                // mWaitForCallTime was set.
                if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                    error = true;
                } else {
                    error = false;
                }
                if (error) {
                    callback.setValueFailed(this.mCamera, key, EnumErrorCode.Timeout);
                    return;
                }
                // The delayed retry reuses the same callback and value, and is abandoned if the
                // property has been destroyed by then.
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    public final void run() {
                        if (!PostviewImageSizeProperty.this.mIsDestroyed) {
                            PostviewImageSizeProperty.this.setValue(callback, iPropertyValue);
                        }
                    }
                }, 300);
            } else {
                // Setting mCallback before sending marks the request as pending for any call that
                // follows.
                this.mCallback = callback;
                this.mSetValue = iPropertyValue;
                this.mWaitForCallTime = System.currentTimeMillis();
                WebApiExecuter webApiExecuter = this.mExecuter;
                // The camera receives the value in its toString form.
                String value2 = iPropertyValue.toString();
                ConcreteSetPostviewImageSizeCallback setPostviewImageSizeCallback = this.mSetPostviewImageSizeCallback;
                // If the executer has no web API client, no request goes out, but mCallback is
                // still set. Later setValue calls therefore loop until the 30 s timeout.
                if (AdbAssert.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                    ThreadUtil.runOnThreadPool(new SetPostviewImageSizeRunnable(webApiExecuter, value2, setPostviewImageSizeCallback));
                }
            }
        }
    }
}
