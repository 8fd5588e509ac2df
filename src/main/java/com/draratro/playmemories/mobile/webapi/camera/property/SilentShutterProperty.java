/*
 * Tracks the camera's silent-shooting setting for the property layer. The cached SilentShooting
 * snapshot arrives through notifyEvent and backs getValue, getCurrentValue and getValueCandidate.
 * setValue lets only one write be pending at a time: it records the listener in mCallback and the
 * value in mSetValue. ConcreteSilentShutterCallback later reads both on the UI thread, reports the
 * outcome and clears mCallback so the next write can start.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.SetSilentShootingSettingTask;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.SilentShooting;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSilentShooting;
import com.draratro.scalar.webapi.service.camera.v1_0.silentshooting.SetSilentShootingSettingCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.EnumErrorCodeConverter;

import java.util.EnumSet;

public final class SilentShutterProperty extends AbstractWebApiCameraProperty {
    /**
     * One instance serves every write; its handlers read mCallback and mSetValue when the result
     * arrives, so they always report to whichever request is pending.
     */
    public final ConcreteSilentShutterCallback mSilentShutterCallback = new ConcreteSilentShutterCallback();
    /**
     * Null until the first SilentShooting event, and reset by destroy; while null, the getters
     * return null and canGetValue is false.
     */
    public SilentShooting mSilentShooting;
    /**
     * Kept so returnCb can rebuild the cached snapshot from the value that was sent.
     */
    public IPropertyValue mSetValue;

    public SilentShutterProperty(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer) {
        super(camera, EnumCameraProperty.SilentShutter, event, executer, EnumSet.of(EnumWebApiEvent.SilentShooting));
    }

    @Override
    public boolean canGetValue() {
        // Both conditions are needed: the get API must be advertised and an event must already
        // have filled the cache, since getValue never queries the camera.
        return mSilentShooting != null && mEvent.mAvailableApiList.contains(EnumWebApi.getSilentShootingSetting);
    }

    @Override
    public boolean canSetValue() {
        return mEvent.mAvailableApiList.contains(EnumWebApi.setSilentShootingSetting);
    }

    @Override
    public void destroy() {
        super.destroy();
        mSilentShooting = null;
        mSetValue = null;
    }

    @Override
    public IPropertyValue getCurrentValue() {
        if (mSilentShooting == null) {
            return null;
        }
        return mSilentShooting.mCurrentSilentShooting;
    }

    @Override
    public void getValue(final IPropertyKeyCallback listener) {
        if (mIsDestroyed) {
            return;
        } else if (!AdbAssert.isNotNullThrow(listener)) {
            return;
        } else if (!AdbAssert.isTrue(canGetValue())) {
            listener.getValueFailed(mCamera, EnumCameraProperty.SilentShutter, EnumErrorCode.IllegalRequest);
            return;
        }

        if (mSilentShooting == null) {
            listener.getValueFailed(mCamera, EnumCameraProperty.SilentShutter, EnumErrorCode.NotFound);
        } else {
            listener.getValueSucceeded(mCamera, EnumCameraProperty.SilentShutter, mSilentShooting.mCurrentSilentShooting, mSilentShooting.mAvailableSilentShooting);
        }
    }

    @Override
    public IPropertyValue[] getValueCandidate() {
        if (mSilentShooting == null) {
            return null;
        }
        return mSilentShooting.mAvailableSilentShooting;
    }

    @Override
    public void notifyEvent(final BaseCamera camera, final EnumWebApiEvent eventKey, final Object value) {
        super.notifyEvent(camera, eventKey, value);

        // Other event keys are only handled by the superclass.
        if (eventKey != EnumWebApiEvent.SilentShooting) {
            return;
        }
        // The cast relies on this key always carrying a SilentShooting; notifyStateChanged lets
        // observers re-read the new snapshot.
        mSilentShooting = (SilentShooting) value;
        notifyStateChanged();
    }

    @Override
    public void setValue(final IPropertyKeyCallback listener, final IPropertyValue value) {
        if (!AdbAssert.isNotNullThrow(listener)) {
            return;
        } else if (!AdbAssert.isTrue(canSetValue())) {
            listener.setValueFailed(mCamera, EnumCameraProperty.SilentShutter, EnumErrorCode.IllegalRequest);
            return;
        }

        // Another write is pending. If it started 30 s or more ago this caller gets Timeout;
        // otherwise the call is retried in 300 ms. For example, a pending write started 12 s ago
        // leads to retries every 300 ms until the slot frees or 18 s more pass.
        if (mCallback != null) {
            if (30000L <= System.currentTimeMillis() - mWaitForCallTime) {
                listener.setValueFailed(mCamera, EnumCameraProperty.SilentShutter, EnumErrorCode.Timeout);
                return;
            }

            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }

                    setValue(listener, value);
                }
            }, 300);

        } else {
            // The slot is claimed before dispatch so any call arriving meanwhile takes the waiting
            // branch above.
            mCallback = listener;
            mSetValue = value;
            mWaitForCallTime = System.currentTimeMillis();

            // The value is sent to the camera in its toString form.
            String dataToSend = value.toString();
            if (AdbAssert.isNotNull(mExecuter.mWebApiClient, "WEBAPI")) {
                // The task runs on the thread pool; its result comes back through
                // mSilentShutterCallback.
                ThreadUtil.runOnThreadPool(new SetSilentShootingSettingTask(mExecuter, dataToSend, mSilentShutterCallback, 1));
            }
        }
    }

    /**
     * Network results arrive off the UI thread and are posted to it, where all the pending-request
     * fields are used.
     */
    public final class ConcreteSilentShutterCallback implements SetSilentShootingSettingCallback {
        @Override
        public void handleStatus(final int status, final String errMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }

                    // The raw status is mapped to an EnumErrorCode; clearing mCallback afterwards
                    // frees the slot for the next setValue.
                    EnumErrorCode errorCode = EnumErrorCodeConverter.convert(status, "WEBAPI");
                    mCallback.setValueFailed(mCamera, EnumCameraProperty.SilentShutter, errorCode);
                    mCallback = null;
                }
            });
        }

        @Override
        @SuppressWarnings("synthetic-access")
        public void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }

                    RealmFlowFactory.trimTag("WEBAPI");
                    // The new snapshot keeps the previous candidate list and casts the sent value
                    // to EnumSilentShooting; the listener is told the value that was sent.
                    IPropertyValue setValue = mSetValue;
                    mSilentShooting = new SilentShooting((EnumSilentShooting) mSetValue, mSilentShooting.mAvailableSilentShooting);
                    mCallback.setValueSucceeded(mCamera, EnumCameraProperty.SilentShutter, setValue);
                    mCallback = null;
                }
            });
        }
    }
}
