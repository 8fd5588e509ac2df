/*
 * Exposes the camera's focus mode as a property. The FocusMode snapshot carried by FocusMode
 * camera events is cached and used to answer reads, while writes go to the executer's setFocusMode
 * with the value's string form. A write takes a single slot made of the stored callback, value and
 * start time; later calls poll every 300 ms until the slot is free and give up with Timeout once
 * the pending write is 30 seconds old. On success the cached current mode becomes the sent value
 * and the candidate list stays as it was.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.focus.FocusMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFocusMode;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.SetFocusModeCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class FocusModeProperty extends AbstractWebApiCameraProperty {

    /**
     * Handles the camera's reply to setFocusMode; each method runs its work on the UI thread and
     * skips it once the property has been destroyed.
     */
    public final class ConcreteSetFocusModeCallback implements SetFocusModeCallback {

        public final void handleStatus(final int statusCode, final String errorMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (FocusModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    // Failure path: the status code becomes an EnumErrorCode for the waiting
                    // caller, and clearing mCallback afterwards lets the next write start.
                    final EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                    final FocusModeProperty focusModeProperty = FocusModeProperty.this;
                    focusModeProperty.mCallback.setValueFailed(focusModeProperty.mCamera, EnumCameraProperty.FocusMode, errorCode);
                    FocusModeProperty.this.mCallback = null;
                }
            });
        }

        public final void returnCb(final int returnCode) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (FocusModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    final FocusModeProperty focusModeProperty = FocusModeProperty.this;
                    final IPropertyValue newValue = mSetValue;
                    // The sent value is cast to EnumFocusMode, so any other IPropertyValue passed
                    // to setValue throws ClassCastException here on the UI thread.
                    final FocusMode focusMode = new FocusMode((EnumFocusMode) newValue, mFocusMode.mAvailableFocusMode);
                    focusModeProperty.mFocusMode = focusMode;
                    final FocusModeProperty focusModeProperty2 = FocusModeProperty.this;
                    // The caller is told of the same object that was just cached, so a following
                    // getCurrentValue returns it.
                    focusModeProperty2.mCallback.setValueSucceeded(focusModeProperty2.mCamera, EnumCameraProperty.FocusMode, newValue);
                    FocusModeProperty.this.mCallback = null;
                }
            });
        }
    }

    /**
     * Null until the first FocusMode event and again after destroy; getCurrentValue and
     * getValueCandidate return null in that state.
     */
    public FocusMode mFocusMode;
    /**
     * Shared by all requests; the pending request is identified through mCallback and mSetValue,
     * not through this object.
     */
    public final ConcreteSetFocusModeCallback mSetFocusModeCallback;
    /**
     * Value of the write in progress or the last write; returnCb caches it as the current mode.
     */
    public IPropertyValue mSetValue;

    public FocusModeProperty(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer) {
        super(camera, EnumCameraProperty.FocusMode, event, executer, EnumSet.of(EnumWebApiEvent.FocusMode));
        mSetFocusModeCallback = new ConcreteSetFocusModeCallback();
    }

    @Override
    public final boolean canGetValue() {
        // A read needs a cached snapshot and getAvailableFocusMode in the camera's API list.
        return mFocusMode != null && mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableFocusMode);
    }

    @Override
    public final boolean canSetValue() {
        // Only the API list is checked, so writes are allowed before any FocusMode event arrives.
        return mEvent.mAvailableApiList.contains(EnumWebApi.setFocusMode);
    }

    @Override
    public final void destroy() {
        super.destroy();
        mFocusMode = null;
        mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        if (mFocusMode == null) {
            return null;
        }
        return mFocusMode.mCurrentFocusMode;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback) {
        final EnumCameraProperty property = EnumCameraProperty.FocusMode;
        // After destroy the request is dropped with no callback; a null callback fails the
        // AdbAssert.isNotNullThrow check.
        if (!mIsDestroyed && AdbAssert.isNotNullThrow(callback)) {
            if (!AdbAssert.isTrue(canGetValue())) {
                callback.getValueFailed(mCamera, property, EnumErrorCode.IllegalRequest);
                return;
            }
            if (mFocusMode == null) {
                callback.getValueFailed(mCamera, property, EnumErrorCode.NotFound);
                return;
            }
            callback.getValueSucceeded(mCamera, property, mFocusMode.mCurrentFocusMode, mFocusMode.mAvailableFocusMode);
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        if (mFocusMode == null) {
            return null;
        }
        return mFocusMode.mAvailableFocusMode;
    }

    @Override
    public final void notifyEvent(BaseCamera camera, final EnumWebApiEvent event, final Object eventParam) {
        // Events of other kinds go only to the base class; a FocusMode event's parameter must be a
        // FocusMode for the cast to succeed.
        super.notifyEvent(camera, event, eventParam);
        if (event != EnumWebApiEvent.FocusMode) {
            return;
        }
        mFocusMode = (FocusMode)eventParam;
        notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue newValue) {
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        if (!AdbAssert.isTrue(canSetValue())) {
            callback.setValueFailed(mCamera, EnumCameraProperty.FocusMode, EnumErrorCode.IllegalRequest);
            return;
        }
        // Example: a pending write began at 5,000 ms; a call at 20,000 ms (15,000 ms elapsed) is
        // re-posted after 300 ms, and one at 35,000 ms or later fails with Timeout.
        if (mCallback != null) {
            if (30000L <= System.currentTimeMillis() - mWaitForCallTime) {
                callback.setValueFailed(mCamera, EnumCameraProperty.FocusMode, EnumErrorCode.Timeout);
                return;
            } else {
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (FocusModeProperty.this.mIsDestroyed) {
                            return;
                        }
                        // Each retry re-enters setValue, re-checking canSetValue and the pending
                        // slot.
                        FocusModeProperty.this.setValue(callback, newValue);
                    }
                }, 300);
                return;
            }
        }
        // The slot is claimed before the request is sent, so the reply handler can find the caller
        // and the value.
        mCallback = callback;
        mSetValue = newValue;
        mWaitForCallTime = System.currentTimeMillis();
        final String string = newValue.toString();
        // The reply comes back through mSetFocusModeCallback, which reports to the stored
        // callback.
        mExecuter.setFocusMode(string, mSetFocusModeCallback);
    }
}
