/*
 * Caches and serves the camera's view-angle setting (its current value plus the list of allowed
 * values) over a web API. Reads come from a cache that is filled in one of two ways. ViewAngle
 * events arrive through notifyEvent, or, when getEvent is missing from the available API list, a
 * getAvailableViewAngle request replies through ConcreteGetAvailbleViewAngleCallback. Writes go
 * through setViewAngle and ConcreteSetViewAngleCallback. At most one get and one set is in flight
 * at a time, and later callers are re-posted every 300 ms until the slot frees or 30 seconds pass.
 * Reply work is posted to the UI thread and skipped once destroy has run.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.ViewAngle;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumViewAngle;
import com.draratro.playmemories.mobile.webapi.version.WebApiVersion;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetAvailableViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.SetViewAngleCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class ViewAngleProperty extends AbstractWebApiCameraProperty {
    /**
     * Caller of the get request in flight. Non-null marks a pending getAvailableViewAngle call,
     * and the reply handlers clear it after notifying it.
     */
    public IPropertyKeyCallback mGetListener;
    public final ConcreteGetAvailbleViewAngleCallback mGetAvailbleViewAngleCallback;
    /**
     * Caller of the set request in flight. Non-null marks a pending setViewAngle call, and
     * mSetValue keeps the value sent so the success handler can report and cache it.
     */
    public IPropertyKeyCallback mSetListener;
    public final ConcreteSetViewAngleCallback mSetViewAngleCallback;
    public IPropertyValue mSetValue;
    /**
     * Millisecond start times of the pending get and set requests. Waiting callers fail with
     * Timeout once 30000 ms have passed since these times.
     */
    public long mWaitForGetCallTime;
    public long mWaitForSetCallTime;
    /**
     * Cached current and available angles. Null means unknown, which makes update issue a fetch
     * instead of answering directly.
     */
    public ViewAngle mViewAngle;
    public final WebApiVersion mWebApiVersion;

    public ViewAngleProperty(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer, final WebApiVersion webApiVersion) {
        // Subscribes only to ViewAngle events, so notifyEvent sees those pushes.
        super(camera, EnumCameraProperty.ViewAngle, event, executer, EnumSet.of(EnumWebApiEvent.ViewAngle));
        this.mGetAvailbleViewAngleCallback = new ConcreteGetAvailbleViewAngleCallback();
        this.mSetViewAngleCallback = new ConcreteSetViewAngleCallback();
        this.mWebApiVersion = webApiVersion;
    }

    @Override
    public final boolean canGetValue() {
        // When events are enabled, the value is readable only after an event or an earlier fetch
        // has filled the cache. Without events, it is readable whenever the direct fetch API
        // exists.
        if (this.mEvent.mAvailableApiList.contains(EnumWebApi.getEvent)) {
            return null != this.mViewAngle && this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableViewAngle);
        }
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableViewAngle);
    }

    @Override
    public final boolean canSetValue() {
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setViewAngle);
    }

    @Override
    public final void destroy() {
        // Listeners are dropped without being called back, and queued retries and late replies
        // return early on mIsDestroyed.
        super.destroy();
        this.mGetListener = null;
        this.mSetListener = null;
        this.mWaitForGetCallTime = 0L;
        this.mWaitForSetCallTime = 0L;
        this.mViewAngle = null;
        this.mSetValue = null;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.ViewAngle;
        if (this.mIsDestroyed) {
            return;
        }
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        // Null callbacks return silently, but a missing event source or an unreadable value is
        // reported as IllegalRequest.
        if (!AdbAssert.isNotNullThrow(this.mEvent) || !AdbAssert.isTrue(canGetValue())) {
            callback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            return;
        }
        final WebApiEvent webApiEvent = this.mEvent;
        EnumWebApi getEvent = EnumWebApi.getEvent;
        // Without event support the cache may be stale, so it is discarded and each getValue
        // issues a fresh request through update.
        if (!webApiEvent.mAvailableApiList.contains(getEvent)) {
            this.mViewAngle = null;
            update(callback);
            return;
        }
        final ViewAngle viewAngleTmp = this.mViewAngle;
        // With event support no request is ever sent from here. The caller gets NotFound until a
        // ViewAngle event has filled the cache.
        if (null == viewAngleTmp) {
            callback.getValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.NotFound);
        } else {
            callback.getValueSucceeded(this.mCamera, enumCameraProperty, viewAngleTmp.mCurrentViewAngle, viewAngleTmp.mAvailableViewAngle);
        }
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent enumWebApiEvent, final Object obj) {
        super.notifyEvent(camera, enumWebApiEvent, obj);
        if (enumWebApiEvent != EnumWebApiEvent.ViewAngle) {
            return;
        }
        // The event payload replaces the cache wholesale before state listeners are told.
        this.mViewAngle = (ViewAngle) obj;
        notifyStateChanged();
    }

    @Override
    public final void setValue(IPropertyKeyCallback listener, IPropertyValue value) {
        EnumCameraProperty enumCameraProperty = EnumCameraProperty.ViewAngle;
        if (this.mIsDestroyed) {
            return;
        }
        if (!AdbAssert.isNotNullThrow(listener)) {
            return;
        }
        if (!AdbAssert.isTrue(canSetValue())) {
            listener.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.IllegalRequest);
            return;
        }
        if (null != this.mSetListener) {
            // Another set request is pending: retry shortly unless it has timed out.
            if (30000L <= System.currentTimeMillis() - this.mWaitForSetCallTime) {
                listener.setValueFailed(this.mCamera, enumCameraProperty, EnumErrorCode.Timeout);
                return;
            }
            // The retry re-enters setValue with the same listener and value, but the timeout
            // counts from the pending request's start. For example, if a set began at t=0 s and
            // another caller arrives at t=29.9 s, that caller retries once and fails with Timeout
            // at about t=30.2 s.
            final IPropertyKeyCallback iPropertyKeyCallback = listener;
            final IPropertyValue iPropertyValue = value;
            ThreadUtil.postDelayedOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (ViewAngleProperty.this.mIsDestroyed) {
                        return;
                    }
                    ViewAngleProperty.this.setValue(iPropertyKeyCallback, iPropertyValue);
                }
            }, 300);
            return;
        }
        // The slot is claimed before the request is sent, so concurrent callers queue behind this
        // one.
        this.mSetListener = listener;
        this.mSetValue = value;
        this.mWaitForSetCallTime = System.currentTimeMillis();
        // The value goes out as its raw integer, while the success handler later reuses the
        // original object.
        this.mExecuter.setViewAngle(value.integerValue(), this.mSetViewAngleCallback);
    }

    @Override
    public final void updateValue(final IPropertyKeyCallback callback) {
        if (this.mIsDestroyed) {
            return;
        }
        // Clearing the cache forces a fetch even when events are enabled, unlike getValue.
        this.mViewAngle = null;
        update(callback);
    }

    /**
     * Answers from the cache if it is filled. Otherwise it starts a fetch if none is pending, or
     * waits and retries. Callers must run on the UI thread, since the pending-slot fields are read
     * and written without locking.
     */
    public final void update(final IPropertyKeyCallback callback) {
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        if (null != this.mViewAngle) {
            final ViewAngle viewAngleTmp = this.mViewAngle;
            callback.getValueSucceeded(this.mCamera, EnumCameraProperty.ViewAngle, viewAngleTmp.mCurrentViewAngle, viewAngleTmp.mAvailableViewAngle);
            return;
        }
        // Only the first caller becomes mGetListener. Others poll until the reply clears it, then
        // usually find the cache filled and are answered from it.
        if (null == this.mGetListener) {
            this.mGetListener = callback;
            this.mWaitForGetCallTime = System.currentTimeMillis();
            this.mExecuter.getAvailableViewAngle(this.mGetAvailbleViewAngleCallback);
            return;
        }
        // Another get request is pending: retry shortly unless it has timed out.
        if (30000L <= System.currentTimeMillis() - this.mWaitForGetCallTime) {
            callback.getValueFailed(this.mCamera, EnumCameraProperty.ViewAngle, EnumErrorCode.Timeout);
            return;
        }
        final IPropertyKeyCallback iPropertyKeyCallback = callback;
        // Retries use the same 30-second window measured from the pending get's start, checked
        // every 300 ms.
        ThreadUtil.postDelayedOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (ViewAngleProperty.this.mIsDestroyed) {
                    return;
                }
                ViewAngleProperty.this.update(iPropertyKeyCallback);
            }
        }, 300);
    }

    public final class ConcreteGetAvailbleViewAngleCallback implements GetAvailableViewAngleCallback {
        @Override
        public final void handleStatus(final int status, final String message) {
            // Status is copied into a final local so the posted Runnable can use it.
            final int i = status;
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (ViewAngleProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The numeric status is mapped to an EnumErrorCode and passed to the waiting
                    // caller, and the slot is freed.
                    final EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(i, "WEBAPI");
                    ViewAngleProperty.this.mGetListener.getValueFailed(ViewAngleProperty.this.mCamera, EnumCameraProperty.ViewAngle, errorCode);
                    ViewAngleProperty.this.mGetListener = null;
                    // Only when events are unavailable does a failed direct fetch ask for the
                    // available API list to be refreshed.
                    if (ViewAngleProperty.this.mEvent.mAvailableApiList.contains(EnumWebApi.getEvent)) {
                        return;
                    }
                    AbstractWebApiCameraProperty.updateAvailableApiList();
                }
            });
        }

        @Override
        public final void returnCb(final int current, final int[] available) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    final EnumCameraProperty enumCameraProperty = EnumCameraProperty.ViewAngle;
                    if (ViewAngleProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The same trimTag call is made once up front and once per available entry.
                    RealmFlowFactory.trimTag("WEBAPI");
                    // A null list fails the pending get with NotFound and frees the slot, leaving
                    // the cache unset.
                    if (!AdbAssert.isNotNullThrow(available)) {
                        ViewAngleProperty.this.mGetListener.getValueFailed(ViewAngleProperty.this.mCamera, enumCameraProperty, EnumErrorCode.NotFound);
                        ViewAngleProperty.this.mGetListener = null;
                        return;
                    }
                    int i = 0;
                    while (i < available.length) {
                        RealmFlowFactory.trimTag("WEBAPI");
                        i++;
                    }
                    // The cache keeps the raw ints, while the caller receives parsed values. For
                    // example, current=2 and available={1,2} produce EnumViewAngle.parse(2) and a
                    // two-element array parsed in the same order.
                    ViewAngleProperty.this.mViewAngle = new ViewAngle(current, available);
                    final EnumViewAngle[] availableViewAngle = new EnumViewAngle[available.length];
                    for (int j = 0; j < available.length; j++) {
                        availableViewAngle[j] = EnumViewAngle.parse(available[j]);
                    }
                    ViewAngleProperty.this.mGetListener.getValueSucceeded(ViewAngleProperty.this.mCamera, enumCameraProperty, EnumViewAngle.parse(current), availableViewAngle);
                    // The slot is freed only after the listener returns, so a re-entrant update
                    // from inside that listener is queued rather than started.
                    ViewAngleProperty.this.mGetListener = null;
                }
            });
        }
    }

    public final class ConcreteSetViewAngleCallback implements SetViewAngleCallback {
        @Override
        public final void handleStatus(final int status, final String message) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (ViewAngleProperty.this.mIsDestroyed) {
                        return;
                    }
                    // Failure maps the status the same way as the get path and frees the set slot.
                    // The cache is left untouched.
                    EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(status, "WEBAPI");
                    ViewAngleProperty.this.mSetListener.setValueFailed(ViewAngleProperty.this.mCamera, EnumCameraProperty.ViewAngle, errorCode);
                    ViewAngleProperty.this.mSetListener = null;
                }
            });
        }

        @Override
        public final void returnCb(int status) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (ViewAngleProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    // The available list is taken from the cached value, so the cache is updated
                    // only when a get or an event has filled it. mSetValue is cast
                    // to EnumViewAngle here.
                    if (null != ViewAngleProperty.this.mViewAngle) {
                        ViewAngleProperty.this.mViewAngle = new ViewAngle(((EnumViewAngle) ViewAngleProperty.this.mSetValue), ViewAngleProperty.this.mViewAngle.mAvailableViewAngle);
                    }
                    // Success is reported with the caller's original value object, and the slot is
                    // freed afterwards.
                    ViewAngleProperty.this.mSetListener.setValueSucceeded(ViewAngleProperty.this.mCamera, EnumCameraProperty.ViewAngle, ViewAngleProperty.this.mSetValue);
                    ViewAngleProperty.this.mSetListener = null;
                    // Only for app major version 1, and only when a cache exists, the updated
                    // value is republished as a ViewAngle event on the shared WebApiEvent.
                    if (ViewAngleProperty.this.mWebApiVersion.mAppMajorVersion == 1 && null != ViewAngleProperty.this.mViewAngle) {
                        ViewAngleProperty.this.mEvent.notifyWebApiEvent(EnumWebApiEvent.ViewAngle, ViewAngleProperty.this.mViewAngle);
                    }
                }
            });
        }
    }
}
