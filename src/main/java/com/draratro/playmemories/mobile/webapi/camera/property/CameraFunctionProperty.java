/*
 * Tracks the camera's current and available camera functions from CameraFunction events and sends
 * set requests to the camera through the web API executer. notifyEvent stores the latest
 * CameraFunction snapshot, and the get and can methods read it. setValue stores the caller in
 * mCallback and the requested value in mSetValue before calling the executer. The nested callback
 * then reports the outcome on the UI thread and clears mCallback. Only one set request is in
 * flight at a time: a second one waits, retrying every 300 ms, until the pending one finishes or
 * 30 seconds pass since it was sent.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraFunction;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumCameraFunction;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.SetCameraFunctionCallback;

import io.realm.coroutines.RealmFlowFactory;

import java.util.EnumSet;

public final class CameraFunctionProperty extends AbstractWebApiCameraProperty {
    /**
     * Value from the setValue call that last reached the executer; it is reported back on success
     * and cleared on destroy.
     */
    public IPropertyValue mSetValue;

    /**
     * Latest snapshot from a CameraFunction event; it is null until the first event arrives and
     * after destroy, and while null, get and set requests are refused.
     */
    public CameraFunction mCameraFunction;

    public CameraFunctionProperty(final BaseCamera aCamera, final WebApiEvent aEvent, final WebApiExecuter aExecuter) {
        // Subscribes only to CameraFunction events, so notifyEvent receives the snapshots this
        // class depends on.
        super(aCamera, EnumCameraProperty.CameraFunction, aEvent, aExecuter, EnumSet.of(EnumWebApiEvent.CameraFunction));
    }

    @Override
    public boolean canGetValue() {
        // Readable only once a snapshot exists and the camera currently lists
        // getAvailableCameraFunction as an available API.
        return (mCameraFunction != null) &&
               mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableCameraFunction);
    }

    @Override
    public boolean canSetValue() {
        // Settable only when setCameraFunction is available and ContentsTransfer is among the
        // snapshot's candidates; for example, candidates without ContentsTransfer, or no snapshot
        // at all, give false.
        if (mEvent.mAvailableApiList.contains(EnumWebApi.setCameraFunction)) {
            final CameraFunction cameraFunction = mCameraFunction;
            if (cameraFunction != null) {
                for (final EnumCameraFunction function : cameraFunction.mAvailableCameraFunction) {
                    if (function == EnumCameraFunction.ContentsTransfer) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();

        // With the snapshot gone, canGetValue and canSetValue return false for any later call.
        mCameraFunction = null;
        mSetValue = null;
    }

    @Override
    public IPropertyValue getCurrentValue() {
        if (mCameraFunction == null) {
            return null;
        } else {
            return mCameraFunction.mCurrentCameraFunction;
        }
    }

    @Override
    public void getValue(final IPropertyKeyCallback aKey) {
        final EnumCameraProperty key = EnumCameraProperty.CameraFunction;
        // A destroyed property drops the request without calling the caller back.
        if (mIsDestroyed) {
            return;
        }

        if (!AdbAssert.isNotNullThrow(aKey)) {
            return;
        }

        if (!AdbAssert.isTrue(canGetValue())) {
            aKey.getValueFailed(mCamera, key, EnumErrorCode.IllegalRequest);
            return;
        }

        // Read into a local so the value checked for null is the same one reported, even if an
        // event replaces the field in between.
        final CameraFunction cameraFunction = mCameraFunction;
        if (cameraFunction == null) {
            aKey.getValueFailed(mCamera, key, EnumErrorCode.NotFound);
            return;
        }

        aKey.getValueSucceeded(mCamera, key, cameraFunction.mCurrentCameraFunction, cameraFunction.mAvailableCameraFunction);
    }

    @Override
    public IPropertyValue[] getValueCandidate() {
        if (mCameraFunction == null) {
            return null;
        }
        return mCameraFunction.mAvailableCameraFunction;
    }

    @Override
    public void notifyEvent(final BaseCamera aCamera, final EnumWebApiEvent aEvent, final Object aData) {
        super.notifyEvent(aCamera, aEvent, aData);

        if (aEvent == EnumWebApiEvent.CameraFunction) {
            // Events of this kind must carry a CameraFunction object; the new snapshot fully
            // replaces the old one.
            mCameraFunction = (CameraFunction) aData;
            notifyStateChanged();
            return;
        }
    }

    @Override
    public void setValue(final IPropertyKeyCallback aKey, final IPropertyValue aValue) {
        final EnumCameraProperty key = EnumCameraProperty.CameraFunction;

        if (mIsDestroyed) {
            return;
        }

        if (!AdbAssert.isNotNullThrow(aKey)) {
            return;
        }

        if (!AdbAssert.isTrue(canSetValue())) {
            aKey.setValueFailed(mCamera, key, EnumErrorCode.IllegalRequest);
            return;
        }

        // A non-null mCallback means an earlier request is still waiting for its reply.
        if (mCallback != null) {
            // Example: a request was sent at time t. A call at t+29700 ms reschedules itself,
            // while a call at t+30000 ms or later fails with Timeout.
            if (30000L <= System.currentTimeMillis() - mWaitForCallTime) {
                aKey.setValueFailed(mCamera, key, EnumErrorCode.Timeout);
                return;
            }

            // A previous request is still pending; retry shortly.
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }

                    setValue(aKey, aValue);
                }
            }, 300);
            return;
        }

        // The slot is claimed before the executer call so that overlapping calls see it busy, and
        // the timestamp starts the 30-second window.
        mCallback = aKey;
        mSetValue = aValue;
        mWaitForCallTime = System.currentTimeMillis();
        // The value is sent in its toString form.
        mExecuter.setCameraFunction(aValue.toString(), mSetCameraFunctionCallback);
    }

    // SetCameraFunctionCallback
    public final ConcreteSetCameraFunctionCallback mSetCameraFunctionCallback = new ConcreteSetCameraFunctionCallback();

    /**
     * Both outcomes are posted to the UI thread and clear mCallback afterwards, which frees the
     * slot for the next queued setValue.
     */
    public final class ConcreteSetCameraFunctionCallback implements SetCameraFunctionCallback {

        @Override
        public void handleStatus(final int aStatus, final String aMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }

                    // The numeric status is mapped to an EnumErrorCode for the caller.
                    mCallback.setValueFailed(mCamera, EnumCameraProperty.CameraFunction, EnumErrorCode.valueOf(aStatus));
                    mCallback = null;
                }
            });
        }

        @Override
        public void returnCb(final int aStatus) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }

                    RealmFlowFactory.trimTag("WEBAPI");
                    // Reports the value that was requested, not a value read back from the camera.
                    mCallback.setValueSucceeded(mCamera, EnumCameraProperty.CameraFunction, mSetValue);
                    mCallback = null;
                }
            });
        }
    }
}
