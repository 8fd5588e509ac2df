/*
 * Tracks the camera's beep volume as a property that can be both read and written. The current and
 * available volumes arrive in BeepVolume events, which notifyEvent stores in mBeepVolume. Writes
 * go out through setBeepVolume, and the requested value waits in mSetValue until the reply on the
 * UI thread rebuilds mBeepVolume from it. Only one write runs at a time: mCallback holds its
 * listener, and later writes poll every 300 ms until the slot frees or 30 s pass since the pending
 * write was sent. The shared WebApiEvent's advertised API list decides whether reading and writing
 * are allowed.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.beep.BeepVolume;
import com.draratro.playmemories.mobile.webapi.camera.event.param.beep.EnumBeepVolume;
import com.draratro.scalar.webapi.service.camera.v1_0.beepvolume.SetBeepVolumeCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class BeepVolumeProperty extends AbstractWebApiCameraProperty {
    /**
     * Created once and reused for every write.
     */
    public final ConcreteBeepVolumeCallback mBeepVolumeCallback;
    /**
     * Null until the first BeepVolume event; it holds both the current volume and the list of
     * allowed volumes.
     */
    public BeepVolume mBeepVolume;
    /**
     * Value of the pending write; the reply casts it to EnumBeepVolume.
     */
    public IPropertyValue mSetValue;

    public BeepVolumeProperty(final BaseCamera camera, final WebApiEvent webApiEvent, final WebApiExecuter executer) {
        super(camera, EnumCameraProperty.BeepVolume, webApiEvent, executer, EnumSet.of(EnumWebApiEvent.BeepVolume));
        mBeepVolumeCallback = new ConcreteBeepVolumeCallback();
    }

    @Override
    public final boolean canGetValue() {
        // Reading needs a received event and the getBeepVolume API in the camera's advertised
        // list.
        return mBeepVolume != null && mEvent.mAvailableApiList.contains(EnumWebApi.getBeepVolume);
    }

    @Override
    public final boolean canSetValue() {
        // Writing depends only on setBeepVolume being advertised.
        return mEvent.mAvailableApiList.contains(EnumWebApi.setBeepVolume);
    }

    @Override
    public final void destroy() {
        super.destroy();
        mBeepVolume = null;
        mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        return mBeepVolume == null ? null : mBeepVolume.mCurrentBeepVolume;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback listener) {
        final EnumCameraProperty key = EnumCameraProperty.BeepVolume;

        if (mIsDestroyed || !AdbAssert.isNotNullThrow(listener)) {
            return;
        }

        // Fails with IllegalRequest when the API is missing or no volume event has arrived.
        if (!AdbAssert.isTrue(canGetValue())) {
            listener.getValueFailed(mCamera, key, EnumErrorCode.IllegalRequest);
        } else {
            if (mBeepVolume == null) {
                listener.getValueFailed(mCamera, key, EnumErrorCode.NotFound);
            } else {
                listener.getValueSucceeded(mCamera, key, mBeepVolume.mCurrentBeepVolume, mBeepVolume.mAvailableBeepVolume);
            }
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        return mBeepVolume == null ? null : mBeepVolume.mAvailableBeepVolume;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent e, final Object param) {
        super.notifyEvent(camera, e, param);

        if (e == EnumWebApiEvent.BeepVolume) {
            // The event parameter must be a BeepVolume, or the cast throws ClassCastException.
            mBeepVolume = (BeepVolume) param;
            notifyStateChanged();
        }
    }

    @Override
    public final void setValue(final IPropertyKeyCallback listener, final IPropertyValue value) {
        // A null listener returns without any callback.
        if (!AdbAssert.isNotNullThrow(listener)) {
            return;
        }

        final EnumCameraProperty key = EnumCameraProperty.BeepVolume;

        if (!AdbAssert.isTrue(canSetValue())) {
            listener.setValueFailed(mCamera, key, EnumErrorCode.IllegalRequest);
        } else if (mCallback != null) {
            if (System.currentTimeMillis() - mWaitForCallTime >= 30000) {
                listener.setValueFailed(mCamera, key, EnumErrorCode.Timeout);
                return;
            }
            // Re-enters setValue after 300 ms on the UI thread unless the property has been
            // destroyed meanwhile.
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
            // Claims the slot and stores the value and send time that the reply and any waiting
            // callers depend on.
            mCallback = listener;
            mSetValue = value;
            mWaitForCallTime = System.currentTimeMillis();
            // The camera receives the value's text form.
            mExecuter.setBeepVolume(value.toString(), mBeepVolumeCallback);
        }
    }

    public final class ConcreteBeepVolumeCallback implements SetBeepVolumeCallback {
        @Override
        public final void handleStatus(final int statuscode, final String msg) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }
                    // Passes the error code derived from the status code to the waiting listener,
                    // then frees the slot for the next write.
                    mCallback.setValueFailed(mCamera, EnumCameraProperty.BeepVolume, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statuscode, "WEBAPI"));
                    mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    // The new state pairs the requested volume with the previously known list of
                    // allowed volumes, so reads reflect the write at once.
                    BeepVolumeProperty.this.mBeepVolume = new BeepVolume((EnumBeepVolume) mSetValue, mBeepVolume.mAvailableBeepVolume);
                    // The listener gets the requested value back, and clearing mCallback lets any
                    // queued retry send its write.
                    mCallback.setValueSucceeded(mCamera, EnumCameraProperty.BeepVolume, mSetValue);
                    mCallback = null;
                }
            });
        }
    }
}
