/*
 * Tracks the camera's beep mode as a property that can be both read and written. The current and
 * available modes arrive in BeepMode events, which notifyEvent stores in mBeepMode. Writes go out
 * through setBeepMode, and the requested value waits in mSetValue until the reply, handled on the
 * UI thread, rebuilds mBeepMode from it. Only one write runs at a time: mCallback holds its
 * listener, and later writes retry every 300 ms until the slot is free or 30 s have passed since
 * the pending write was sent. Whether reads and writes are allowed depends on the API names held
 * by the shared WebApiEvent.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.beep.BeepMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumBeepMode;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.SetBeepModeCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class BeepModeProperty extends AbstractWebApiCameraProperty {
    /**
     * Created once and reused for every write; its replies update this property's fields.
     */
    public final ConcreteSetBeepModeCallback mSetBeepModeCallback;
    /**
     * Null until the first BeepMode event; it holds both the current mode and the list of allowed
     * modes.
     */
    public BeepMode mBeepMode;
    /**
     * Value of the pending write; the reply casts it to EnumBeepMode to build the new state.
     */
    public IPropertyValue mSetValue;

    public BeepModeProperty(final BaseCamera camera, final WebApiEvent webApiEvent, final WebApiExecuter executer) {
        super(camera, EnumCameraProperty.BeepMode, webApiEvent, executer, EnumSet.of(EnumWebApiEvent.BeepMode));

        mSetBeepModeCallback = new ConcreteSetBeepModeCallback();
    }

    @Override
    public final boolean canGetValue() {
        // Reading needs both a received event and the getAvailableBeepMode API in the camera's
        // advertised list.
        return mBeepMode != null && mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableBeepMode);
    }

    @Override
    public final boolean canSetValue() {
        // Writing is allowed whether or not any mode has been received yet.
        return mEvent.mAvailableApiList.contains(EnumWebApi.setBeepMode);
    }

    @Override
    public final void destroy() {
        super.destroy();
        mBeepMode = null;
        mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        return mBeepMode == null ? null : mBeepMode.mCurrentBeepMode;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback listener) {
        final EnumCameraProperty key = EnumCameraProperty.BeepMode;

        if (mIsDestroyed || !AdbAssert.isNotNullThrow(listener)) {
            return;
        }

        // Fails with IllegalRequest when the API is not advertised or when no event has arrived
        // yet.
        if (!AdbAssert.isTrue(canGetValue())) {
            listener.getValueFailed(mCamera, key, EnumErrorCode.IllegalRequest);
        } else {
            if (mBeepMode == null) {
                listener.getValueFailed(mCamera, key, EnumErrorCode.NotFound);
            } else {
                listener.getValueSucceeded(mCamera, key, mBeepMode.mCurrentBeepMode, mBeepMode.mAvailableBeepMode);
            }
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        return mBeepMode == null ? null : mBeepMode.mAvailableBeepMode;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent e, final Object param) {
        super.notifyEvent(camera, e, param);

        if (e == EnumWebApiEvent.BeepMode) {
            // The event parameter must be a BeepMode, or the cast throws ClassCastException.
            mBeepMode = (BeepMode) param;
            notifyStateChanged();
        }
    }

    @Override
    public final void setValue(final IPropertyKeyCallback listener, final IPropertyValue value) {
        final EnumCameraProperty key = EnumCameraProperty.BeepMode;

        if (mIsDestroyed || !AdbAssert.isNotNullThrow(listener)) {
            return;
        }

        if (!AdbAssert.isTrue(canSetValue())) {
            listener.setValueFailed(mCamera, key, EnumErrorCode.IllegalRequest);
        } else {
            // A write is already pending: with it sent at t=0, a caller arriving at t=29700 is
            // retried, while one at t=30000 gets Timeout.
            if (mCallback != null) {
                if (System.currentTimeMillis() - mWaitForCallTime >= 30000) {
                    listener.setValueFailed(mCamera, key, EnumErrorCode.Timeout);
                    return;
                }
                // The retry calls setValue again, so canSetValue is checked afresh on each
                // attempt.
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
                // Claims the slot and records the value and the send time before the request goes
                // out.
                mCallback = listener;
                mSetValue = value;
                mWaitForCallTime = System.currentTimeMillis();
                // The camera receives the value's text form.
                mExecuter.setBeepMode(value.toString(), mSetBeepModeCallback);
            }
        }
    }

    public final class ConcreteSetBeepModeCallback implements SetBeepModeCallback {

        @Override
        public final void handleStatus(final int statuscode, final String msg) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }
                    // On failure the slot is freed and mBeepMode keeps its earlier state.
                    mCallback.setValueFailed(mCamera, EnumCameraProperty.BeepMode, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statuscode, "WEBAPI"));
                    mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb(final int status) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    // The new state is built locally from the requested mode and the previously
                    // known list of allowed modes, without waiting for the next event.
                    BeepModeProperty.this.mBeepMode = new BeepMode((EnumBeepMode) mSetValue, mBeepMode.mAvailableBeepMode);
                    // The listener receives the requested value as the new value.
                    mCallback.setValueSucceeded(mCamera, EnumCameraProperty.BeepMode, mSetValue);
                    mCallback = null;
                }
            });
        }
    }
}
