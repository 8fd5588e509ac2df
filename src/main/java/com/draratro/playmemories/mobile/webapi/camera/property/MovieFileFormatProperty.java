/*
 * Exposes the camera's movie file format as a property. The current value and the candidates come
 * from MovieFileFormat events delivered through notifyEvent, and changes are sent to the camera as
 * a web API request. setValue allows one request in flight at a time, tracked by the inherited
 * mCallback and mWaitForCallTime. Overlapping calls are retried every 300 ms on the UI thread
 * until the pending request finishes or 30 s pass. The nested callback finishes the request on the
 * UI thread, updates the cached format on success and clears mCallback in both outcomes so the
 * next request can start.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$RequestTask;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.movie.MovieFileFormat;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.SetMovieFileFormatCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class MovieFileFormatProperty extends AbstractWebApiCameraProperty {
    /**
     * One shared callback instance is passed with every request, and it resolves whichever caller
     * mCallback holds at the time.
     */
    public final ConcreteSetMovieFileFormatCallback mSetMovieFileFormatCallback = new ConcreteSetMovieFileFormatCallback();
    /**
     * Value of the request in flight, kept so the success path can store it as the new current
     * format.
     */
    public IPropertyValue mSetValue;
    /**
     * Latest event payload; null until the first MovieFileFormat event and again after destroy, so
     * the getters return null until an event arrives.
     */
    public MovieFileFormat mMovieFileFormat;

    public MovieFileFormatProperty(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer) {
        super(camera, EnumCameraProperty.MovieFileFormat, event, executer, EnumSet.of(EnumWebApiEvent.MovieFileFormat));
    }

    @Override
    public final boolean canGetValue() {
        if (mMovieFileFormat != null) {
            // Needs both a cached event value and the getAvailableMovieFileFormat API; getValue
            // never sends a request, so reads only serve this cache.
            return mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableMovieFileFormat);
        }

        return false;
    }

    @Override
    public final boolean canSetValue() {
        final boolean canSet = mEvent.mAvailableApiList.contains(EnumWebApi.setMovieFileFormat);
        return canSet;
    }

    @Override
    public final void destroy() {
        super.destroy();
        mMovieFileFormat = null;
        mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        if (mMovieFileFormat == null) {
            return null;
        }

        return mMovieFileFormat.mCurrentMovieFileFormat;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback) {
        final EnumCameraProperty key = EnumCameraProperty.MovieFileFormat;
        if (mIsDestroyed) {
            return;
        }
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }

        if (!AdbAssert.isTrue(canGetValue())) {
            callback.getValueFailed(mCamera, key, EnumErrorCode.IllegalRequest);
            return;
        }

        if (mMovieFileFormat == null) {
            callback.getValueFailed(mCamera, key, EnumErrorCode.NotFound);
        } else {
            callback.getValueSucceeded(mCamera, key, mMovieFileFormat.mCurrentMovieFileFormat, mMovieFileFormat.mAvailableMovieFileFormat);
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        if (mMovieFileFormat == null) {
            return null;
        }
        return mMovieFileFormat.mAvailableMovieFileFormat;
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object value) {
        // The superclass sees every event first; only MovieFileFormat events replace the cache
        // here.
        super.notifyEvent(camera, event, value);
        if (event != EnumWebApiEvent.MovieFileFormat) {
            return;
        }

        // The cast relies on this event carrying a MovieFileFormat; listeners are notified after
        // the cache is replaced, so they read the new value.
        mMovieFileFormat = (MovieFileFormat) value;
        notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback setValueCallback, final IPropertyValue value) {
        if (!AdbAssert.isNotNullThrow(setValueCallback)) {
            return;
        }

        if (!AdbAssert.isTrue(canSetValue())) {
            setValueCallback.setValueFailed(mCamera, EnumCameraProperty.MovieFileFormat, EnumErrorCode.IllegalRequest);
            return;
        }

        if (mCallback != null) {
            // A previous request is still pending: give up after 30 s, otherwise retry shortly.
            if (30000L <= System.currentTimeMillis() - mWaitForCallTime) {
                setValueCallback.setValueFailed(mCamera, EnumCameraProperty.MovieFileFormat, EnumErrorCode.Timeout);
            } else {
                // Example: a request starts at t=0; a second call at t=10 s sees 10000 < 30000 and
                // is re-posted every 300 ms, and it ends in Timeout if a retry runs at t=30 s or
                // later while the first request is still pending.
                final Runnable task = new Runnable() {
                    @Override
                    public final void run() {
                        // A retry posted before destroy is dropped instead of reaching the camera.
                        if (mIsDestroyed) {
                            return;
                        }
                        setValue(setValueCallback, value);
                    }
                };
                ThreadUtil.postDelayedOnUiThread(task, 300);
            }
        } else {
            // Claiming mCallback before the request starts sends any concurrent setValue down the
            // retry path above.
            mCallback = setValueCallback;
            mSetValue = value;
            mWaitForCallTime = System.currentTimeMillis();
            // The value's toString form is the text sent to the camera.
            final String movieFileFormatValue = value.toString();
            final WebApiExecuter executer = mExecuter;
            if (!AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
                return;
            }
            // The request runs on the thread pool, and its outcome comes back through
            // mSetMovieFileFormatCallback.
            final WebApiExecuter$RequestTask task = new WebApiExecuter$RequestTask(executer, movieFileFormatValue, mSetMovieFileFormatCallback, 0);
            ThreadUtil.runOnThreadPool(task);
        }
    }

    /**
     * Carries the web API result back to the property; each method only posts a task, so the
     * shared fields change on the UI thread, the same thread the retry tasks use.
     */
    public final class ConcreteSetMovieFileFormatCallback implements SetMovieFileFormatCallback {
         @Override
         public final void handleStatus(final int resultCode, final String errorMessage) {
             final Runnable task = new Runnable() {
                 @Override
                 public final void run() {
                     if (mIsDestroyed) {
                         return;
                     }
                     // The result code is turned into an EnumErrorCode for the waiting caller, and
                     // clearing mCallback lets the next setValue start its request.
                     final EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(resultCode, "WEBAPI");
                     mCallback.setValueFailed(mCamera, EnumCameraProperty.MovieFileFormat, errorCode);
                     mCallback = null;
                 }
             };
             ThreadUtil.postToUiThread(task);
         }

         @Override
         public final void returnCb() {
             final Runnable task = new Runnable() {
                 @Override
                 public final void run() {
                     if (mIsDestroyed) {
                         return;
                     }

                     RealmFlowFactory.trimTag("WEBAPI");

                     // Keeps the known candidates and swaps in the value just set, so
                     // getCurrentValue reflects it before any new event arrives.
                     mMovieFileFormat = new MovieFileFormat(mSetValue, mMovieFileFormat.mAvailableMovieFileFormat);
                     mCallback.setValueSucceeded(mCamera, EnumCameraProperty.MovieFileFormat, mSetValue);
                     mCallback = null;
                 }
             };
             ThreadUtil.postToUiThread(task);
         }
    }
}
