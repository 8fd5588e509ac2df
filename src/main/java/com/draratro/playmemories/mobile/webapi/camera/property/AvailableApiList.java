/*
 * Exposes the list of web APIs the camera currently offers as a read-only camera property. The
 * list reaches mApis in two ways: notifyEvent stores lists from AvailableApiList events, and
 * update sends an explicit request whose reply the inner callback handles on the UI thread. That
 * reply converts the names to EnumWebApi values, caches them and hands them to the shared
 * WebApiEvent. Only one request runs at a time: mCallback holds the waiting listener, and later
 * callers retry every 300 ms until the cache fills or 30 s pass since the request was sent. How
 * getValue answers depends on the app major version in mWebApiVersion.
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
import com.draratro.playmemories.mobile.webapi.version.WebApiVersion;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetAvailableApiListCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class AvailableApiList extends AbstractWebApiCameraProperty {
    /**
     * Created once and reused for every request; its replies write back into this property's mApis
     * and mCallback.
     */
    public final ConcreteGetAvailableApiListCallback mGetAvailableApiListCallback;
    /**
     * Cached list, null while unknown; updateValue and destroy clear it so the next read cannot
     * return a stale list.
     */
    public EnumWebApi[] mApis;
    /**
     * Only mAppMajorVersion is read; the values 1 and 2 select different behaviour in getValue and
     * in the reply handler.
     */
    public final WebApiVersion mWebApiVersion;

    public AvailableApiList(final BaseCamera camera, final WebApiEvent webApiEvent, final WebApiExecuter executer, final WebApiVersion webApiVersion) {
        // Subscribes to AvailableApiList events only, so notifyEvent sees no other kind of list
        // update.
        super(camera, EnumCameraProperty.AvailableApiList, webApiEvent, executer, EnumSet.of(EnumWebApiEvent.AvailableApiList));
        mGetAvailableApiListCallback = new ConcreteGetAvailableApiListCallback();
        mWebApiVersion = webApiVersion;
    }

    @Override
    public final boolean canGetValue() {
        // Readability depends only on the event source having started, not on whether a list is
        // cached yet.
        return mEvent.mStarted;
    }

    @Override
    public final boolean canSetValue() {
        return false;
    }

    @Override
    public final void destroy() {
        super.destroy();
        mApis = null;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback listener) {
        final EnumCameraProperty key = EnumCameraProperty.AvailableApiList;

        // A destroyed property or a null listener returns without any callback.
        if (mIsDestroyed || !AdbAssert.isNotNullThrow(listener)) {
            return;
        }

        // Version 1 queries the camera; version 2 relies on the list delivered by events.
        if (mWebApiVersion.mAppMajorVersion == 1) {
            // Version 1 answers from the cache if it is filled, and otherwise sends a request.
            update(listener);
        } else if (mWebApiVersion.mAppMajorVersion == 2) {
            // Version 2 never sends a request here, so until an event delivers a list the caller
            // gets NotFound.
            final IPropertyValue[] ret = mApis;
            if (ret == null) {
                listener.getValueFailed(mCamera, key, EnumErrorCode.NotFound);
            } else {
                // There is no single current value, so null is passed and the whole list goes in
                // the candidate slot.
                listener.getValueSucceeded(mCamera, key, null, ret);
            }
        } else {
            // Any other major version, such as 3, fails with IllegalState.
            listener.getValueFailed(mCamera, key, EnumErrorCode.IllegalState);
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        return mApis;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent e, final Object param) {
        super.notifyEvent(camera, e, param);

        if (e == EnumWebApiEvent.AvailableApiList) {
            // The event parameter must be an EnumWebApi array, or the cast throws
            // ClassCastException before listeners are notified.
            mApis = (EnumWebApi[]) param;
            notifyStateChanged();
        }
    }

    @Override
    public final void updateValue(final IPropertyKeyCallback listener) {
        if (mIsDestroyed) {
            return;
        }

        // A refresh is allowed only when the camera's advertised list includes getAvailableApiList
        // itself; otherwise the caller gets IllegalRequest.
        if (!AdbAssert.isNotNullThrow(mEvent) || !mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableApiList)) {
            listener.getValueFailed(mCamera, EnumCameraProperty.AvailableApiList, EnumErrorCode.IllegalRequest);
            return;
        }

        // Clearing the cache first makes update send a new request instead of answering from the
        // old list.
        mApis = null;
        update(listener);
    }

    /**
     * Either answers from the cache, queues a retry behind a pending request, or claims the
     * request slot and sends getAvailableApiList.
     */
    public final void update(final IPropertyKeyCallback listener) {
        if (!AdbAssert.isNotNullThrow(listener)) {
            return;
        }

        final EnumWebApi[] value = mApis;
        final EnumCameraProperty key = EnumCameraProperty.AvailableApiList;

        if (value != null) {
            listener.getValueSucceeded(mCamera, key, null, value);
        } else if (mCallback != null) {
            // With the request sent at t=0, a caller arriving at t=29700 is rescheduled, while one
            // at t=30000 or later gets Timeout.
            if (System.currentTimeMillis() - mWaitForCallTime >= 30000) {
                listener.getValueFailed(mCamera, key, EnumErrorCode.Timeout);
                return;
            }
            // The retry runs 300 ms later on the UI thread, and the destroyed check ends the retry
            // chain once the property is torn down.
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }
                    update(listener);
                }
            }, 300);
        } else {
            // Claims the single request slot and starts the 30-second window that waiting callers
            // measure against.
            mCallback = listener;
            mWaitForCallTime = System.currentTimeMillis();
            mExecuter.getAvailableApiList(mGetAvailableApiListCallback);
        }
    }

    /**
     * Both replies are moved to the UI thread before they touch mCallback or mApis, the same
     * thread that update and its retries run on.
     */
    public final class ConcreteGetAvailableApiListCallback implements GetAvailableApiListCallback {
        @Override
        public final void handleStatus(final int statuscode, final String msg) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mIsDestroyed) {
                        return;
                    }
                    // Reports the error code derived from the status code, then frees the slot so
                    // the next update sends a fresh request.
                    mCallback.getValueFailed(mCamera, EnumCameraProperty.AvailableApiList, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statuscode, "WEBAPI"));
                    mCallback = null;
                }
            });
        }

        @Override
        public final void returnCb(final String[] apis) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    final EnumCameraProperty key = EnumCameraProperty.AvailableApiList;

                    if (mIsDestroyed) {
                        return;
                    }

                    RealmFlowFactory.trimTag("WEBAPI");

                    // A null reply fails with NotFound and frees the slot, leaving mApis
                    // unchanged.
                    if (!AdbAssert.isNotNullThrow(apis)) {
                        mCallback.getValueFailed(mCamera, key, EnumErrorCode.NotFound);
                        mCallback = null;
                        return;
                    }

                    for (final String e : apis) {
                        RealmFlowFactory.trimTag("WEBAPI");
                    }

                    // Names map position by position, and an unknown name becomes Unknown, so the
                    // array length always matches the reply; for example ["getAvailableApiList",
                    // "x"] gives [getAvailableApiList, Unknown].
                    mApis = new EnumWebApi[apis.length];
                    for (int i = 0; i < apis.length; i++) {
                        EnumWebApi api;
                        try {
                            api = EnumWebApi.valueOf(apis[i]);
                        } catch (final IllegalArgumentException iae) {
                            AdbAssert.shouldNeverReachHere();
                            api = EnumWebApi.Unknown;
                        }
                        mApis[i] = api;
                    }
                    // Hands the new list to the shared WebApiEvent before the waiting listener
                    // hears of success.
                    mEvent.updateAvailableApiList(mApis);
                    mCallback.getValueSucceeded(mCamera, key, null, mApis);
                    mCallback = null;
                    if (1 == mWebApiVersion.mAppMajorVersion) {
                        mEvent.updateAvailableApiList(mApis);
                    }
                }
            });
        }
    }
}
