/*
 * Exposes the camera's self-timer setting through web API calls and keeps the last known current
 * and available values in mSelfTimer. That cache is filled either by SelfTimer events or by a get
 * request that update starts; when the camera lists no getEvent API, every getValue drops the
 * cache and queries again. Only one get and one set request are in flight at a time. A later call
 * made while one is pending retries every 300 ms until 30 s have passed since the pending request
 * began, then fails with Timeout. Results are reposted to the UI thread, checked against
 * mIsDestroyed, sent to the stored listener, and the listener is then cleared.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$10;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$11;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.SelfTimer;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSelfTimer;
import com.draratro.playmemories.mobile.webapi.version.WebApiVersion;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetAvailableSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.SetSelfTimerCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class SelfTimerProperty extends AbstractWebApiCameraProperty {
    /**
     * Single callback instance reused by every get request that update starts; its results are
     * delivered to whatever mGetListener holds at that moment.
     */
    public final ConcreteGetAvailableSelfTimerCallback mGetAvailableSelfTimerCallback;
    /**
     * Listener of the get request in flight; non-null means a request is pending, so update waits
     * or times out instead of starting another.
     */
    public IPropertyKeyCallback mGetListener;
    public final ConcreteSetSelfTimerCallback mSetSelfTimerCallback;
    /**
     * Listener of the set request in flight, with the same pending-request meaning for setValue.
     */
    public IPropertyKeyCallback mSetListener;
    /**
     * Value sent by the pending set request; it is reported back on success and becomes the new
     * cached current value.
     */
    public IPropertyValue mSetValue;
    /**
     * Cached current and available self-timer values; null means unknown, which makes update query
     * the camera instead of answering immediately.
     */
    public SelfTimer mSelfTimer;
    /**
     * Start time in milliseconds of the pending get request, compared against 30000 to decide when
     * a waiting caller gets Timeout.
     */
    public long mWaitForGetCallTime;
    public long mWaitForSetCallTime;
    /**
     * Its mAppMajorVersion decides whether a successful set is rebroadcast as an event.
     */
    public final WebApiVersion mWebApiVersion;

    public final class ConcreteGetAvailableSelfTimerCallback implements GetAvailableSelfTimerCallback {
        @Override
        public final void handleStatus(final int code, String errormessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // destroy has already cleared the listeners, so a late result must be dropped
                    // here rather than reach a null listener.
                    if (SelfTimerProperty.this.mIsDestroyed) {
                        return;
                    }
                    SelfTimerProperty.this.mGetListener.getValueFailed(SelfTimerProperty.this.mCamera, EnumCameraProperty.SelfTimer, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(code, "WEBAPI"));
                    // Clearing the listener lets the next update start a fresh request instead of
                    // waiting for this one.
                    SelfTimerProperty.this.mGetListener = null;
                    // The follow-up call is made only when values are not pushed by events, so the
                    // event-driven case skips it.
                    if (!SelfTimerProperty.this.mEvent.mAvailableApiList.contains(EnumWebApi.getEvent)) {
                        SelfTimerProperty.updateAvailableApiList();
                    }
                }
            });
        }

        @Override
        public final void returnCb(final int currentselftimer, final int[] selftimer) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    EnumCameraProperty enumCameraProperty = EnumCameraProperty.SelfTimer;
                    if (SelfTimerProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    // A null options array is reported as NotFound and leaves the cache empty, so
                    // the next read queries again.
                    if (!AdbAssert.isNotNullThrow(selftimer)) {
                        SelfTimerProperty.this.mGetListener.getValueFailed(SelfTimerProperty.this.mCamera, enumCameraProperty, EnumErrorCode.NotFound);
                        SelfTimerProperty.this.mGetListener = null;
                        return;
                    }
                    for (int st : selftimer) {
                        RealmFlowFactory.trimTag("WEBAPI");
                    }
                    // Caching the raw reply lets later update calls answer at once without another
                    // request.
                    SelfTimerProperty.this.mSelfTimer = new SelfTimer(currentselftimer, selftimer);
                    // Each raw value is converted by EnumSelfTimer.parse in the same order, so a
                    // reply with three options yields a three-element array whose first entry
                    // comes from selftimer[0].
                    EnumSelfTimer[] availableSelfTimer = new EnumSelfTimer[selftimer.length];
                    for (int i = 0; i < selftimer.length; i++) {
                        availableSelfTimer[i] = EnumSelfTimer.parse(selftimer[i]);
                    }
                    SelfTimerProperty.this.mGetListener.getValueSucceeded(SelfTimerProperty.this.mCamera, enumCameraProperty, EnumSelfTimer.parse(currentselftimer), availableSelfTimer);
                    SelfTimerProperty.this.mGetListener = null;
                }
            });
        }
    }

    public final class ConcreteSetSelfTimerCallback implements SetSelfTimerCallback {
        @Override
        public final void handleStatus(final int code, String errormessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (SelfTimerProperty.this.mIsDestroyed) {
                        return;
                    }
                    SelfTimerProperty.this.mSetListener.setValueFailed(SelfTimerProperty.this.mCamera, EnumCameraProperty.SelfTimer, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(code, "WEBAPI"));
                    SelfTimerProperty.this.mSetListener = null;
                }
            });
        }

        @Override
        public final void returnCb(int selftimer) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (SelfTimerProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    // The cache is rebuilt only if the options are already known, keeping the old
                    // available list with the newly set value; otherwise it stays null and the
                    // next read queries the camera.
                    if (SelfTimerProperty.this.mSelfTimer != null) {
                        SelfTimerProperty.this.mSelfTimer = new SelfTimer((EnumSelfTimer) SelfTimerProperty.this.mSetValue, SelfTimerProperty.this.mSelfTimer.mAvailableSelfTimer);
                    }
                    SelfTimerProperty.this.mSetListener.setValueSucceeded(SelfTimerProperty.this.mCamera, EnumCameraProperty.SelfTimer, SelfTimerProperty.this.mSetValue);
                    SelfTimerProperty.this.mSetListener = null;
                    // Only on app major version 1 is the new state broadcast through mEvent as a
                    // SelfTimer event, so observers see the change.
                    if (1 == SelfTimerProperty.this.mWebApiVersion.mAppMajorVersion && SelfTimerProperty.this.mSelfTimer != null) {
                        SelfTimerProperty.this.mEvent.notifyWebApiEvent(EnumWebApiEvent.SelfTimer, SelfTimerProperty.this.mSelfTimer);
                    }
                }
            });
        }
    }

    public SelfTimerProperty(BaseCamera camera, WebApiEvent event, WebApiExecuter executer, WebApiVersion webApiVersion) {
        // The EnumSet registers SelfTimer as the only event key this property handles.
        super(camera, EnumCameraProperty.SelfTimer, event, executer, EnumSet.of(EnumWebApiEvent.SelfTimer));
        this.mGetAvailableSelfTimerCallback = new ConcreteGetAvailableSelfTimerCallback();
        this.mSetSelfTimerCallback = new ConcreteSetSelfTimerCallback();
        this.mWebApiVersion = webApiVersion;
    }

    /**
     * Fails with IllegalRequest if there is no event source or canGetValue is false. Without
     * getEvent it clears the cache and queries through update. With getEvent it answers from the
     * event-filled cache, or NotFound if no event has arrived yet.
     */
    @Override
    public final void getValue(IPropertyKeyCallback callback) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.SelfTimer;
        if (this.mIsDestroyed || !AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        if (!AdbAssert.isNotNullThrow(this.mEvent) || !AdbAssert.isTrue(canGetValue())) {
            callback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
        } else if (!this.mEvent.mAvailableApiList.contains(EnumWebApi.getEvent)) {
            this.mSelfTimer = null;
            update(callback);
        } else {
            if (this.mSelfTimer == null) {
                callback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.NotFound);
                return;
            }
            SelfTimer selfTimer = this.mSelfTimer;
            callback.getValueSucceeded(this.mCamera, enumCameraProperty, selfTimer.mCurrentSelfTimer, selfTimer.mAvailableSelfTimer);
        }
    }

    /**
     * The event param replaces the cache as is, so it must be a SelfTimer; listeners are then told
     * the state changed.
     */
    @Override
    public final void notifyEvent(BaseCamera sender, EnumWebApiEvent eventKey, Object param) {
        super.notifyEvent(sender, eventKey, param);
        if (eventKey == EnumWebApiEvent.SelfTimer) {
            this.mSelfTimer = (SelfTimer) param;
            notifyStateChanged();
        }
    }

    /**
     * Clearing the cache first forces update to query the camera, since update would otherwise
     * answer from the cache.
     */
    @Override
    public final void updateValue(IPropertyKeyCallback callback) {
        if (this.mIsDestroyed) {
            return;
        }
        this.mSelfTimer = null;
        update(callback);
    }

    /**
     * With getEvent, reading needs a cached value and a listed getAvailableSelfTimer API; without
     * getEvent, the listed API alone is enough.
     */
    @Override
    public final boolean canGetValue() {
        if (this.mEvent.mAvailableApiList.contains(EnumWebApi.getEvent)) {
            if (this.mSelfTimer != null) {
                return this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableSelfTimer);
            }
            return false;
        }
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableSelfTimer);
    }

    @Override
    public final boolean canSetValue() {
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setSelfTimer);
    }

    /**
     * Rejects the call with IllegalRequest unless setSelfTimer is listed. If a set is already
     * pending, the call retries later or times out. Otherwise it records the request and sends
     * value.integerValue() on the thread pool.
     */
    @Override
    public final void setValue(final IPropertyKeyCallback listener, final IPropertyValue value) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.SelfTimer;
        if (this.mIsDestroyed || !AdbAssert.isNotNullThrow(listener)) {
            return;
        }
        if (!AdbAssert.isTrue(canSetValue())) {
            listener.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            return;
        }
        if (this.mSetListener != null) {
            // Example: a set begun at t=0 makes a call at t=10000 retry near t=10300, while a call
            // at t=30000 or later fails with Timeout; only the caller gets Timeout and the pending
            // request stays.
            if (30000 <= System.currentTimeMillis() - this.mWaitForSetCallTime) {
                listener.setValueFailed(this.mCamera, EnumCameraProperty.SelfTimer, EnumErrorCode.Timeout);
                return;
            } else {
                // A request is still pending: retry shortly
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (SelfTimerProperty.this.mIsDestroyed) {
                            return;
                        }
                        SelfTimerProperty.this.setValue(listener, value);
                    }
                }, 300);
                return;
            }
        }
        // Listener, value and start time are stored before dispatch because the callback reads
        // them on return.
        this.mSetListener = listener;
        this.mSetValue = value;
        this.mWaitForSetCallTime = System.currentTimeMillis();
        WebApiExecuter webApiExecuter = this.mExecuter;
        int i = value.integerValue();
        ConcreteSetSelfTimerCallback concreteSetSelfTimerCallback = this.mSetSelfTimerCallback;
        if (AdbAssert.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
            ThreadUtil.runOnThreadPool(new WebApiExecuter$11(i, concreteSetSelfTimerCallback, webApiExecuter));
        }
    }

    /**
     * Answers immediately from the cache when it is set. If a get is pending, it retries every 300
     * ms until 30 s have passed, then fails with Timeout. Otherwise it stores the listener and
     * start time and runs the request on the thread pool. A null listener does nothing.
     */
    public final void update(final IPropertyKeyCallback listener) {
        if (AdbAssert.isNotNullThrow(listener)) {
            if (this.mSelfTimer != null) {
                listener.getValueSucceeded(this.mCamera, EnumCameraProperty.SelfTimer, this.mSelfTimer.mCurrentSelfTimer, this.mSelfTimer.mAvailableSelfTimer);
                return;
            }
            if (this.mGetListener != null) {
                if (30000 <= System.currentTimeMillis() - this.mWaitForGetCallTime) {
                    listener.getValueFailed(this.mCamera, EnumCameraProperty.SelfTimer, EnumErrorCode.Timeout);
                    return;
                } else {
                    // A request is still pending: retry shortly
                    ThreadUtil.postDelayedOnUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            if (SelfTimerProperty.this.mIsDestroyed) {
                                return;
                            }
                            SelfTimerProperty.this.update(listener);
                        }
                    }, 300);
                    return;
                }
            }
            this.mGetListener = listener;
            this.mWaitForGetCallTime = System.currentTimeMillis();
            WebApiExecuter webApiExecuter = this.mExecuter;
            ConcreteGetAvailableSelfTimerCallback concreteGetAvailableSelfTimerCallback = this.mGetAvailableSelfTimerCallback;
            if (AdbAssert.isNotNull(webApiExecuter.mWebApiClient, "WEBAPI")) {
                ThreadUtil.runOnThreadPool(new WebApiExecuter$10(webApiExecuter, concreteGetAvailableSelfTimerCallback));
            }
        }
    }

    @Override
    public final void destroy() {
        // Resetting the listeners, times and cached values makes any late callback or retry return
        // early and leaves no pending-request marker behind.
        super.destroy();
        this.mGetListener = null;
        this.mSetListener = null;
        this.mWaitForGetCallTime = 0L;
        this.mWaitForSetCallTime = 0L;
        this.mSelfTimer = null;
        this.mSetValue = null;
    }
}
