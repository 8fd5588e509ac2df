/*
 * Tracks the camera's steady mode, using one of two read paths chosen by whether getEvent is in
 * the available API list. With getEvent, reads are answered from the SteadyMode value pushed
 * through notifyEvent. Without it, getValue and updateValue clear the cache and update() asks the
 * camera through getAvailableSteadyMode. Reads and writes each have their own pending listener and
 * start time, so one of each can be pending at once. Further callers of the same kind retry every
 * 300 ms until 30 s after the pending one began. Both callback classes post to the UI thread, skip
 * work once destroyed, notify the pending listener and clear it.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.steady.SteadyMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSteadyMode;
import com.draratro.playmemories.mobile.webapi.version.WebApiVersion;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetAvailableSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.SetSteadyModeCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.EnumErrorCodeConverter;

import java.util.EnumSet;

public final class SteadyModeProperty extends AbstractWebApiCameraProperty {
    /**
     * Shared by every read request; on completion it reports to mGetListener, whichever caller
     * holds the read slot.
     */
    public final ConcreteGetAvailableSteadyModeCallback mGetAvailableSteadyModeCalback = new ConcreteGetAvailableSteadyModeCallback();
    public final ConcreteSetSteadyModeCallback mSetSteadyModeCallback = new ConcreteSetSteadyModeCallback();
    public SteadyMode mSteadyMode;
    /**
     * Non-null while a getAvailableSteadyMode call is pending; update() treats it as the read
     * slot.
     */
    public IPropertyKeyCallback mGetListener;
    /**
     * Non-null while a setSteadyMode call is pending; setValue treats it as the write slot.
     */
    public IPropertyKeyCallback mSetListener;
    public IPropertyValue mSetValue;
    /**
     * Start times of the pending read and write, used for the 30 s timeout.
     */
    public long mWaitForGetCallTime;
    public long mWaitForSetCallTime;
    /**
     * Its app major version decides whether a successful write re-broadcasts the cache as an
     * event.
     */
    public final WebApiVersion mWebApiVersion;

    public SteadyModeProperty(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer, final WebApiVersion webApiVersion) {
        super(camera, EnumCameraProperty.SteadyMode, event, executer, EnumSet.of(EnumWebApiEvent.SteadyMode));
        mWebApiVersion = webApiVersion;
    }

    @Override
    public boolean canGetValue() {
        // When events are available a read needs the cached value; without them the API alone is
        // enough, because the value is fetched on demand.
        if (mEvent.mAvailableApiList.contains(EnumWebApi.getEvent)) {
            return mSteadyMode != null && mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableSteadyMode);
        } else {
            return mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableSteadyMode);
        }
    }

    @Override
    public boolean canSetValue() {
        return mEvent.mAvailableApiList.contains(EnumWebApi.setSteadyMode);
    }

    @Override
    public void destroy() {
        super.destroy();
        mGetListener = null;
        mSetListener = null;
        mWaitForGetCallTime = 0;
        mWaitForSetCallTime = 0;
        mSteadyMode = null;
        mSetValue = null;
    }

    @Override
    public void getValue(final IPropertyKeyCallback listener) {
        if (mIsDestroyed) {
            return;
        } else if (!AdbAssert.isNotNullThrow(listener)) {
            return;
        } else if (!AdbAssert.isNotNullThrow(mEvent) || !AdbAssert.isTrue(canGetValue())) {
            listener.getValueFailed(mCamera, EnumCameraProperty.SteadyMode, EnumErrorCode.IllegalRequest);
        } else if (mEvent.mAvailableApiList.contains(EnumWebApi.getEvent)) {
            if (mSteadyMode == null) {
                listener.getValueFailed(mCamera, EnumCameraProperty.SteadyMode, EnumErrorCode.NotFound);
            } else {
                listener.getValueSucceeded(mCamera, EnumCameraProperty.SteadyMode, mSteadyMode.mCurrentSteadyMode, mSteadyMode.mAvailableSteadyMode);
            }
        } else {
            // Clearing the cache makes update() query the camera instead of reusing an older
            // answer.
            mSteadyMode = null;
            update(listener);
        }
    }

    @Override
    public void notifyEvent(final BaseCamera camera, final EnumWebApiEvent eventKey, final Object value) {
        super.notifyEvent(camera, eventKey, value);

        if (eventKey != EnumWebApiEvent.SteadyMode) {
            return;
        }
        // The cast relies on this key always carrying a SteadyMode.
        mSteadyMode = (SteadyMode) value;
        notifyStateChanged();
    }

    @Override
    public void setValue(final IPropertyKeyCallback listener, final IPropertyValue value) {
        if (mIsDestroyed) {
            return;
        } else if (!AdbAssert.isNotNullThrow(listener)) {
            return;
        } else if (!AdbAssert.isTrue(canSetValue())) {
            listener.setValueFailed(mCamera, EnumCameraProperty.SteadyMode, EnumErrorCode.IllegalRequest);
            return;
        }

        // A write is pending: Timeout once it is 30 s old, otherwise retry in 300 ms. For example,
        // a write pending for 29.8 s is retried once more, and at 30.1 s the caller fails.
        if (mSetListener != null) {
            if (30000L <= System.currentTimeMillis() - mWaitForSetCallTime) {
                listener.setValueFailed(mCamera, EnumCameraProperty.SteadyMode, EnumErrorCode.Timeout);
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
            // The slot is claimed before dispatch so calls arriving meanwhile wait; the result
            // comes back through mSetSteadyModeCallback.
            mSetListener = listener;
            mSetValue = value;
            mWaitForSetCallTime = System.currentTimeMillis();
            mExecuter.setSteadyMode(value.toString(), mSetSteadyModeCallback);
        }
    }

    @Override
    public void updateValue(final IPropertyKeyCallback listener) {
        if (mIsDestroyed) {
            return;
        }

        // Refreshes even on the event-driven path, since the cleared cache forces update() to
        // query.
        mSteadyMode = null;
        update(listener);
    }

    public final class ConcreteGetAvailableSteadyModeCallback implements GetAvailableSteadyModeCallback {
        @Override
        public void handleStatus(final int status, final String errMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }

                    EnumErrorCode errorCode = EnumErrorCodeConverter.convert(status, "WEBAPI");
                    mGetListener.getValueFailed(mCamera, EnumCameraProperty.SteadyMode, errorCode);
                    mGetListener = null;

                    // Without getEvent, the available API list is refreshed here
                    if (!mEvent.mAvailableApiList.contains(EnumWebApi.getEvent)) {
                        AbstractWebApiCameraProperty.updateAvailableApiList();
                    }
                }
            });
        }

        @Override
        @SuppressWarnings("synthetic-access")
        public void returnCb(final String currentSteadyMode, final String[] availableSteadyModes) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }

                    RealmFlowFactory.trimTag("WEBAPI");
                    // A null list becomes NotFound. Otherwise the cache keeps the raw strings, and
                    // the listener gets them parsed in order, so three strings give a
                    // three-element EnumSteadyMode array.
                    if (AdbAssert.isNotNullThrow(availableSteadyModes)) {
                        // Traces each available mode against the current one
                        for (int i = 0; i < availableSteadyModes.length; i++) {
                            availableSteadyModes[i].equals(currentSteadyMode);
                            RealmFlowFactory.trimTag("WEBAPI");
                        }
                        mSteadyMode = new SteadyMode(currentSteadyMode, availableSteadyModes);
                        EnumSteadyMode[] availableSteadyModeArray = new EnumSteadyMode[availableSteadyModes.length];
                        for (int i = 0; i < availableSteadyModes.length; i++) {
                            availableSteadyModeArray[i] = EnumSteadyMode.parse(availableSteadyModes[i]);
                        }
                        mGetListener.getValueSucceeded(mCamera, EnumCameraProperty.SteadyMode, EnumSteadyMode.parse(currentSteadyMode), availableSteadyModeArray);
                    } else {
                        mGetListener.getValueFailed(mCamera, EnumCameraProperty.SteadyMode, EnumErrorCode.NotFound);
                    }
                    // Cleared after either outcome so the next update() can start a query.
                    mGetListener = null;
                }
            });
        }
    }

    public final class ConcreteSetSteadyModeCallback implements SetSteadyModeCallback {
        @Override
        public void handleStatus(final int status, final String errMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }

                    EnumErrorCode errorCode = EnumErrorCodeConverter.convert(status, "WEBAPI");
                    // Clearing the write slot lets a waiting setValue retry go through on its next
                    // attempt.
                    mSetListener.setValueFailed(mCamera, EnumCameraProperty.SteadyMode, errorCode);
                    mSetListener = null;
                }
            });
        }

        @SuppressWarnings("synthetic-access")
        @Override
        public void returnCb(final int rev) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }

                    RealmFlowFactory.trimTag("WEBAPI");
                    // The cache is rebuilt from the value sent, keeping the last available list.
                    // It is rebuilt only when mSteadyMode is already set, and the cast assumes an
                    // EnumSteadyMode was passed.
                    if (mSteadyMode != null) {
                        mSteadyMode = new SteadyMode((EnumSteadyMode) mSetValue, mSteadyMode.mAvailableSteadyMode);
                    }
                    // The listener receives the sent value even when there was no cache to
                    // rebuild.
                    mSetListener.setValueSucceeded(mCamera, EnumCameraProperty.SteadyMode, mSetValue);
                    mSetListener = null;

                    // Only with app major version 1 and a cache is the new value pushed through
                    // the event source, so event listeners see the change.
                    if (1 == mWebApiVersion.mAppMajorVersion && mSteadyMode != null) {
                        mEvent.notifyWebApiEvent(EnumWebApiEvent.SteadyMode, mSteadyMode);
                    }
                }
            });
        }
    }

    /**
     * Answers from the cache when it is set. Otherwise, if no read is pending, this caller claims
     * the read slot and queries the camera. If a read is pending, the call retries every 300 ms
     * until the cache is filled, the slot frees, or 30 s from the pending read's start passes,
     * then fails with Timeout. For example, a second caller arriving 2 s after the first retries
     * until the first reply fills the cache, then succeeds from it.
     */
    @SuppressWarnings("synthetic-access")
    public void update(final IPropertyKeyCallback listener) {
        if (!AdbAssert.isNotNullThrow(listener)) {
            return;
        }

        if (mSteadyMode != null) {
            listener.getValueSucceeded(mCamera, EnumCameraProperty.SteadyMode, mSteadyMode.mCurrentSteadyMode, mSteadyMode.mAvailableSteadyMode);
        } else if (mGetListener == null) {
            mGetListener = listener;
            mWaitForGetCallTime = System.currentTimeMillis();
            // The reply goes to mGetAvailableSteadyModeCalback, which reports to mGetListener and
            // clears it.
            mExecuter.getAvailableSteadyMode(mGetAvailableSteadyModeCalback);
        } else {
            if (30000L <= System.currentTimeMillis() - mWaitForGetCallTime) {
                listener.getValueFailed(mCamera, EnumCameraProperty.SteadyMode, EnumErrorCode.Timeout);
                return;
            }

            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }

                    update(listener);
                }
            }, 300);
        }
    }
}
