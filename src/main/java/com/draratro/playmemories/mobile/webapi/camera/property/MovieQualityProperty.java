/*
 * Exposes the camera's movie quality as a property that can learn its value in two ways. When the
 * camera lists getEvent, MovieQuality events fill the cache through notifyEvent. Otherwise
 * getValue and updateValue clear the cache, and update fetches the value with
 * getAvailableMovieQuality. Gets and sets each allow one request in flight, tracked by
 * mGetListener or mSetListener together with a start time. Overlapping calls retry every 300 ms on
 * the UI thread and fail with Timeout after 30 s. The two nested callbacks finish requests on the
 * UI thread, fill or adjust the cache and free the matching listener slot.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.movie.MovieQuality;
import com.draratro.playmemories.mobile.webapi.version.WebApiVersion;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetAvailableMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.SetMovieQualityCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class MovieQualityProperty extends AbstractWebApiCameraProperty {
    /**
     * Read only on the set success path, to decide whether to raise the MovieQuality event
     * locally.
     */
    public final WebApiVersion mWebApiVersion;
    public final ConcreteGetAvailableMovieQualityCallback mGetAvailableMovieQualityCallback = new ConcreteGetAvailableMovieQualityCallback();
    /**
     * Caller waiting on the get request in flight; while it is non-null, other update calls wait
     * or time out instead of starting a fetch.
     */
    public IPropertyKeyCallback mGetListener;
    public final ConcreteSetMovieQualityCallback mSetMovieQualityCallback = new ConcreteSetMovieQualityCallback();
    /**
     * Caller waiting on the set request in flight; it follows the same one-at-a-time rule as
     * mGetListener but is separate, so a get and a set can overlap.
     */
    public IPropertyKeyCallback mSetListener;
    public IPropertyValue mSetValue;
    /**
     * Start times used for the 30 s timeouts of the get and the set request respectively.
     */
    public long mWaitForGetCallTime;
    public long mWaitForSetCallTime;
    public MovieQuality mMovieQuality;

    public MovieQualityProperty(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer, final WebApiVersion webApiVersion) {
        super(camera, EnumCameraProperty.MovieQuality, event, executer, EnumSet.of(EnumWebApiEvent.MovieQuality));
        mWebApiVersion = webApiVersion;
    }

    @Override
    public final boolean canGetValue() {
        // With getEvent, the cache must already hold event data; without it, only the fetch API
        // must exist, because getValue will fetch the value.
        if (mEvent.mAvailableApiList.contains(EnumWebApi.getEvent)) {
            if (mMovieQuality != null) {
                return mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableMovieQuality);
            }

            return false;
        }

        return mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableMovieQuality);
    }

    @Override
    public final boolean canSetValue() {
        final boolean canSet = mEvent.mAvailableApiList.contains(EnumWebApi.setMovieQuality);
        return canSet;
    }

    @Override
    public final void destroy() {
        super.destroy();
        mGetListener = null;
        mSetListener = null;
        mWaitForGetCallTime = 0;
        mWaitForSetCallTime = 0;
        mMovieQuality = null;
        mSetValue = null;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback) {
        final EnumCameraProperty key = EnumCameraProperty.MovieQuality;
        if (mIsDestroyed) {
            return;
        }
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }

        // canGetValue reads mEvent, so mEvent is checked first.
        if (!AdbAssert.isNotNullThrow(mEvent)
                || !AdbAssert.isTrue(canGetValue())) {
            callback.getValueFailed(mCamera, key, EnumErrorCode.IllegalRequest);
            return;
        }

        // On event-driven cameras the answer comes straight from the cache filled by notifyEvent.
        if (mEvent.mAvailableApiList.contains(EnumWebApi.getEvent)) {
            if (mMovieQuality == null) {
                callback.getValueFailed(mCamera, key, EnumErrorCode.NotFound);
            } else {
                callback.getValueSucceeded(mCamera, key, mMovieQuality.mCurrentMovieQuality, mMovieQuality.mAvailableMovieQuality);
            }
        } else {
            // Without getEvent the value has to be fetched explicitly.
            mMovieQuality = null;
            // Clearing the cache first makes update send a new request instead of returning the
            // old value.
            update(callback);
        }
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object value) {
        super.notifyEvent(camera, event, value);
        if (event != EnumWebApiEvent.MovieQuality) {
            return;
        }

        // The cast relies on this event carrying a MovieQuality; listeners are notified after the
        // cache is replaced.
        mMovieQuality = (MovieQuality) value;
        notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback setValueCallback, final IPropertyValue value) {
        final EnumCameraProperty key = EnumCameraProperty.MovieQuality;
        if (mIsDestroyed) {
            return;
        }
        if (!AdbAssert.isNotNullThrow(setValueCallback)) {
            return;
        }

        if (!AdbAssert.isTrue(canSetValue())) {
            setValueCallback.setValueFailed(mCamera, key, EnumErrorCode.IllegalRequest);
            return;
        }

        if (mSetListener != null) {
            // A previous request is still pending: give up after 30 s, otherwise retry shortly.
            if (30000L <= System.currentTimeMillis() - mWaitForSetCallTime) {
                setValueCallback.setValueFailed(mCamera, key, EnumErrorCode.Timeout);
            } else {
                // Example: a set starts at t=0; another call at t=5 s is re-posted every 300 ms
                // until mSetListener clears, or it fails with Timeout on a retry at t=30 s or
                // later.
                final Runnable runnable = new Runnable() {
                    @Override
                    public final void run() {
                        // A retry posted before destroy is dropped.
                        if (mIsDestroyed) {
                            return;
                        }
                        setValue(setValueCallback, value);
                    }
                };
                ThreadUtil.postDelayedOnUiThread(runnable, 300);
            }
        } else {
            // Claiming the set slot before the request starts sends concurrent setValue calls down
            // the retry path.
            mSetListener = setValueCallback;
            mSetValue = value;
            mWaitForSetCallTime = System.currentTimeMillis();
            // The value's toString form goes to the camera, and the outcome arrives through
            // mSetMovieQualityCallback.
            mExecuter.setMovieQuality(value.toString(), mSetMovieQualityCallback);
        }
    }

    /**
     * Resolves a get in one of four ways: a cached value is returned at once; with no fetch
     * pending, this caller becomes mGetListener and a fetch starts; a pending fetch older than 30
     * s fails this caller with Timeout; otherwise the call is re-posted after 300 ms. Example: a
     * fetch starts at t=0, a second caller at t=0.5 s is re-posted, and once the fetch fills the
     * cache its retry gets the cached value.
     */
    public final void update(final IPropertyKeyCallback listener) {
        if (!AdbAssert.isNotNullThrow(listener)) {
            return;
        }

        if (mMovieQuality != null) {
            listener.getValueSucceeded(mCamera, EnumCameraProperty.MovieQuality, mMovieQuality.mCurrentMovieQuality, mMovieQuality.mAvailableMovieQuality);
        } else if (mGetListener == null) {
            mGetListener = listener;
            mWaitForGetCallTime = System.currentTimeMillis();
            mExecuter.getAvailableMovieQuality(mGetAvailableMovieQualityCallback);
        } else if (30000L <= System.currentTimeMillis() - mWaitForGetCallTime) {
            listener.getValueFailed(mCamera, EnumCameraProperty.MovieQuality, EnumErrorCode.Timeout);
        } else {
            final Runnable runnable = new MovieQualityPropertyUpdateTask(this, listener);
            // The retry task calls update again, so the four-way check is repeated with fresh
            // state.
            ThreadUtil.postDelayedOnUiThread(runnable, 300);
        }
    }

    @Override
    public final void updateValue(final IPropertyKeyCallback callback) {
        if (mIsDestroyed) {
            return;
        }

        // Forces a fresh fetch even when a value is cached, including on getEvent cameras.
        mMovieQuality = null;
        update(callback);
    }

    /**
     * Finishes get requests on the UI thread; mGetListener must be set when these tasks run, since
     * they call it directly.
     */
    public final class ConcreteGetAvailableMovieQualityCallback implements GetAvailableMovieQualityCallback {
        @Override
        public final void handleStatus(final int resultCode, final String errorMessage) {
            final Runnable task = new Runnable() {
                @Override
                public final void run() {
                    if (mIsDestroyed) {
                        return;
                    }

                    final EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(resultCode, "WEBAPI");
                    // The failure goes to the waiting caller, and freeing the slot lets the next
                    // update start a fetch.
                    mGetListener.getValueFailed(mCamera, EnumCameraProperty.MovieQuality, errorCode);
                    mGetListener = null;

                    // On cameras without getEvent, a failed fetch also calls
                    // updateAvailableApiList.
                    if (!mEvent.mAvailableApiList.contains(EnumWebApi.getEvent)) {
                        updateAvailableApiList();
                    }
                }
            };
            ThreadUtil.postToUiThread(task);
        }

        @Override
        public final void returnCb(final String current, final String[] available) {
            final Runnable task = new Runnable() {
                @Override
                public final void run() {
                    if (mIsDestroyed) {
                        return;
                    }

                    RealmFlowFactory.trimTag("WEBAPI");

                    // A null candidate array fails the get with NotFound and frees the slot
                    // without changing the cache.
                    if (!AdbAssert.isNotNullThrow(available)) {
                        mGetListener.getValueFailed(mCamera, EnumCameraProperty.MovieQuality, EnumErrorCode.NotFound);
                        mGetListener = null;
                        return;
                    }

                    for (int i = 0; i < available.length; i++) {
                        final String tempAvailable = available[i];
                        RealmFlowFactory.trimTag("WEBAPI");
                    }

                    // The reply fills the cache, so later update calls, queued retries included,
                    // return it without another request.
                    mMovieQuality = new MovieQuality(current, available);

                    mGetListener.getValueSucceeded(mCamera, EnumCameraProperty.MovieQuality, mMovieQuality.mCurrentMovieQuality, mMovieQuality.mAvailableMovieQuality);
                    mGetListener = null;
                }
            };
            ThreadUtil.postToUiThread(task);
        }
    }

    public final class ConcreteSetMovieQualityCallback implements SetMovieQualityCallback {
        @Override
        public final void handleStatus(final int resultCode, final String errorMessage) {
            final Runnable task = new Runnable() {
                @Override
                public final void run() {
                    if (mIsDestroyed) {
                        return;
                    }

                    // The result code is turned into an EnumErrorCode for the set caller.
                    final EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(resultCode, "WEBAPI");
                    mSetListener.setValueFailed(mCamera, EnumCameraProperty.MovieQuality, errorCode);
                    // Freeing the set slot lets queued retries start their own requests.
                    mSetListener = null;
                }
            };
            ThreadUtil.postToUiThread(task);
        }

        @Override
        public final void returnCb(final int statusCode) {
            final Runnable task = new Runnable() {
                @Override
                public final void run() {
                    if (mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    // Keeps the known candidates and replaces only the current value. This is
                    // skipped unless mMovieQuality was set by an event or an earlier get.
                    if (mMovieQuality != null) {
                        mMovieQuality = new MovieQuality(mSetValue, mMovieQuality.mAvailableMovieQuality);
                    }
                    // The caller gets the requested value back, not one read from the camera.
                    mSetListener.setValueSucceeded(mCamera, EnumCameraProperty.MovieQuality, mSetValue);
                    mSetListener = null;

                    // Major version 1 cameras do not report the change as an event, so notify it here.
                    if (1 == mWebApiVersion.mAppMajorVersion && mMovieQuality != null) {
                        mEvent.notifyWebApiEvent(EnumWebApiEvent.MovieQuality, mMovieQuality);
                    }
                }
            };
            ThreadUtil.postToUiThread(task);
        }
    }
}
