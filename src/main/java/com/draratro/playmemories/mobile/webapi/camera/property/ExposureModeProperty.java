/*
 * Exposure mode for a web-API camera, kept in mExposureMode as the current mode plus the list of
 * available modes. Reads never contact the camera: getValue, getCurrentValue and getValueCandidate
 * answer from whatever the last ExposureMode event delivered. Writes send the mode's string form
 * through setExposureMode; the result is handled on the UI thread, where the cached current mode
 * is replaced. Only one set is tracked at a time through the inherited mCallback and
 * mWaitForCallTime. A later caller is retried every 300 ms until that set finishes or is 30
 * seconds old.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.exposuremode.ExposureMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumExposureMode;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.SetExposureModeCallback;

import io.realm.coroutines.RealmFlowFactory;

import java.util.EnumSet;

public final class ExposureModeProperty extends AbstractWebApiCameraProperty {
    /**
     * Null until the first ExposureMode event arrives, and again after destroy.
     */
    public ExposureMode mExposureMode;
    public final ConcreteSetExposureModeCallback mSetExposureModeCallback;
    /**
     * The requested mode, kept until returnCb so it can become the new current mode and be
     * reported back.
     */
    public IPropertyValue mSetValue;

    public final class ConcreteSetExposureModeCallback implements SetExposureModeCallback {
        public ConcreteSetExposureModeCallback() {
        }

        @Override
        public final void returnCb(int result) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (ExposureModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    // The requested mode becomes current, while the available list is carried over
                    // from the previous cached value.
                    ExposureModeProperty.this.mExposureMode = new ExposureMode((EnumExposureMode) ExposureModeProperty.this.mSetValue, ExposureModeProperty.this.mExposureMode.mAvailableExposureMode);
                    ExposureModeProperty.this.mCallback.setValueSucceeded(ExposureModeProperty.this.mCamera, EnumCameraProperty.ExposureMode, ExposureModeProperty.this.mSetValue);
                    // Clearing the inherited callback lets the next setValue send at once.
                    ExposureModeProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void handleStatus(final int status, String detailedErrorMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (ExposureModeProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The status code is mapped directly to an EnumErrorCode for the caller.
                    EnumErrorCode errorCode = EnumErrorCode.valueOf(status);
                    EnumErrorCode.valueOf(status).toString();
                    RealmFlowFactory.trimTag("WEBAPI");
                    ExposureModeProperty.this.mCallback.setValueFailed(ExposureModeProperty.this.mCamera, EnumCameraProperty.ExposureMode, errorCode);
                    ExposureModeProperty.this.mCallback = null;
                }
            });
        }
    }

    public ExposureModeProperty(BaseCamera camera, WebApiEvent event, WebApiExecuter executer) {
        super(camera, EnumCameraProperty.ExposureMode, event, executer, EnumSet.of(EnumWebApiEvent.ExposureMode));
        this.mExposureMode = null;
        this.mSetExposureModeCallback = new ConcreteSetExposureModeCallback();
    }

    @Override
    public final boolean canGetValue() {
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.getExposureMode);
    }

    @Override
    public final boolean canSetValue() {
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setExposureMode);
    }

    @Override
    public final void destroy() {
        super.destroy();
        this.mExposureMode = null;
        this.mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        if (this.mExposureMode == null) {
            return null;
        }
        return this.mExposureMode.mCurrentExposureMode;
    }

    @Override
    public final void getValue(IPropertyKeyCallback listener) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.ExposureMode;
        if (!this.mIsDestroyed && AdbAssert.isNotNullThrow(listener)) {
            if (!AdbAssert.isTrue(canGetValue())) {
                listener.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            } else if (this.mExposureMode == null) {
                listener.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.NotFound);
            } else {
                // The current mode and the available modes are returned together.
                listener.getValueSucceeded(this.mCamera, enumCameraProperty, this.mExposureMode.mCurrentExposureMode, this.mExposureMode.mAvailableExposureMode);
            }
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        if (this.mExposureMode == null) {
            return null;
        }
        return this.mExposureMode.mAvailableExposureMode;
    }

    @Override
    public final void notifyEvent(BaseCamera camera, EnumWebApiEvent eventType, Object value) {
        super.notifyEvent(camera, eventType, value);
        if (eventType == EnumWebApiEvent.ExposureMode) {
            // Each event replaces the whole cached value, current mode and list alike.
            this.mExposureMode = (ExposureMode) value;
            notifyStateChanged();
        }
    }

    @Override
    public final void setValue(final IPropertyKeyCallback listener, final IPropertyValue value) {
        final EnumCameraProperty property = EnumCameraProperty.ExposureMode;
        if (!this.mIsDestroyed && AdbAssert.isNotNullThrow(listener)) {
            final long timeout = 30000;
            if (!AdbAssert.isTrue(canSetValue())) {
                listener.setValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
            } else if (this.mCallback != null) {
                // Timeout counts from when the pending set started: begun at t=0, a caller at
                // t=30000 ms fails and one at t=29000 ms is retried after 300 ms.
                if (Long.valueOf(timeout).longValue() <= System.currentTimeMillis() - this.mWaitForCallTime) {
                    listener.setValueFailed(this.mCamera, property, EnumErrorCode.Timeout);
                    return;
                }
                // A set request is still pending; retry shortly.
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (!ExposureModeProperty.this.mIsDestroyed) {
                            ExposureModeProperty.this.setValue(listener, value);
                        }
                    }
                }, 300);
            } else {
                // The inherited callback field marks a set as pending, so it must be set before
                // the request goes out.
                this.mCallback = listener;
                this.mSetValue = value;
                this.mWaitForCallTime = System.currentTimeMillis();
                // The mode goes to the camera as its string form; returnCb casts mSetValue to
                // EnumExposureMode, so value must be that type.
                this.mExecuter.setExposureMode(value.toString(), this.mSetExposureModeCallback);
            }
        }
    }
}
