/*
 * Provides the camera's live-view size as a read-only property that is fetched on demand through
 * the web API and then cached. getValue answers from the cache when it can; otherwise update sends
 * a request and stores the caller in mCallback. While that request is pending, later callers are
 * re-run every 300 ms. They get Timeout once 30 s have passed since the request was sent. The
 * inner callback posts each result to the UI thread, fills the cache, and completes and clears
 * mCallback. updateValue empties the cache, which forces a new fetch.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.LiveviewSize;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryString;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetAvailableLiveviewSizeCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

public final class LiveviewSizeProperty extends AbstractWebApiCameraProperty {

    /**
     * One callback instance is reused for every request, and its results always go to whichever
     * caller is held in mCallback at the time.
     */
    public final ConcreteGetAvailableLiveviewSizeCallback mGetAvailableLiveviewSizeCallback = new ConcreteGetAvailableLiveviewSizeCallback();

    /**
     * Holds the cached current size and candidate sizes. Null means the sizes were never fetched,
     * the last fetch failed, or the cache was cleared by updateValue or destroy.
     */
    public LiveviewSize mLiveviewSize;

    /**
     * Records when the pending request was sent, in milliseconds; update measures the 30 s timeout
     * from this value.
     */
    public long mWaitForCallTime;

    public LiveviewSizeProperty(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer) {
        super(camera, EnumCameraProperty.LiveviewSize, event, executer);
    }

    @Override
    public boolean canGetValue() {
        // The property is readable only while the camera's event data lists
        // getAvailableLiveviewSize among its available APIs.
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableLiveviewSize);
    }

    @Override
    public boolean canSetValue() {
        return false;
    }

    @Override
    public void destroy() {
        super.destroy();
        this.mLiveviewSize = null;
    }

    @Override
    public IPropertyValue getCurrentValue() {
        if (this.mLiveviewSize == null) {
            return null;
        }
        return this.mLiveviewSize.mCurrentLiveviewSize;
    }

    @Override
    public void getValue(final IPropertyKeyCallback callback) {
        final EnumCameraProperty property = EnumCameraProperty.LiveviewSize;

        // A destroyed property drops the request silently and never calls back.
        if (this.mIsDestroyed) {
            return;
        } else if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        } else if (!AdbAssert.isTrue(this.canGetValue())) {
            callback.getValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
            return;
        }

        // On a cache hit the caller is answered at once, with no web API traffic.
        if (this.mLiveviewSize != null) {
            callback.getValueSucceeded(this.mCamera, property, this.mLiveviewSize.mCurrentLiveviewSize, this.mLiveviewSize.mAvailableLiveviewSize);
            return;
        }

        this.mLiveviewSize = null;

        this.update(callback);
    }

    @Override
    public IPropertyValue[] getValueCandidate() {
        if (this.mLiveviewSize == null) {
            return null;
        }
        return this.mLiveviewSize.mAvailableLiveviewSize;
    }

    public void update(final IPropertyKeyCallback callback) {
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }

        final EnumCameraProperty property = EnumCameraProperty.LiveviewSize;

        // This check repeats on every retry, so a caller that was waiting succeeds as soon as the
        // pending request has filled the cache.
        if (this.mLiveviewSize != null) {
            callback.getValueSucceeded(this.mCamera, property, this.mLiveviewSize.mCurrentLiveviewSize, this.mLiveviewSize.mAvailableLiveviewSize);
        } else if (this.mCallback == null) {
            this.mCallback = callback;
            this.mWaitForCallTime = System.currentTimeMillis();
            this.mExecuter.getAvailableLiveviewSize(this.mGetAvailableLiveviewSizeCallback);
        } else if (30000 <= System.currentTimeMillis() - this.mWaitForCallTime) {
            callback.getValueFailed(this.mCamera, property, EnumErrorCode.Timeout);
        } else {
            // Another request is pending; retry shortly
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // Destroying the property ends the retry chain.
                    if (LiveviewSizeProperty.this.mIsDestroyed) {
                        return;
                    }
                    LiveviewSizeProperty.this.update(callback);
                }
            };
            ThreadUtil.postDelayedOnUiThread(runnable, 300);
        }
    }

    @Override
    public void updateValue(final IPropertyKeyCallback callback) {
        if (this.mIsDestroyed) {
            return;
        } else if (AdbAssert.isNotNullThrow(this.mEvent) && this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableLiveviewSize)) {
            this.mLiveviewSize = null;
            this.update(callback);
        } else {
            callback.getValueFailed(this.mCamera, EnumCameraProperty.LiveviewSize, EnumErrorCode.IllegalRequest);
        }
    }

    public final class ConcreteGetAvailableLiveviewSizeCallback implements GetAvailableLiveviewSizeCallback {
        public ConcreteGetAvailableLiveviewSizeCallback() {
        }

        @Override
        public void handleStatus(final int errorCode, final String errorMessage) {
            // The result is handled on the UI thread, the same thread the retry runnables run on.
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (LiveviewSizeProperty.this.mIsDestroyed) {
                        return;
                    }

                    // The numeric web API error is converted to an EnumErrorCode. The cache stays
                    // null, so the next update sends a new request.
                    final EnumErrorCode error = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(errorCode, "WEBAPI");
                    if (LiveviewSizeProperty.this.mCallback != null) {
                        LiveviewSizeProperty.this.mCallback.getValueFailed(LiveviewSizeProperty.this.mCamera, EnumCameraProperty.LiveviewSize, error);
                        LiveviewSizeProperty.this.mCallback = null;
                    }
                }
            };
            ThreadUtil.postToUiThread(runnable);
        }

        @Override
        public void returnCb(final String currentValue, final String[] candidates) {
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    final EnumCameraProperty property = EnumCameraProperty.LiveviewSize;

                    if (LiveviewSizeProperty.this.mIsDestroyed) {
                        return;
                    }

                    RealmFlowFactory.trimTag("WEBAPI");
                    // A null candidate list fails with NotFound. A non-null list, even an empty
                    // one, is cached.
                    if (AdbAssert.isNotNullThrow(candidates)) {
                        for (int i = 0; i < candidates.length; i++) {
                            candidates[i].equals(currentValue);
                            RealmFlowFactory.trimTag("WEBAPI");
                        }

                        // The cache keeps the raw strings, but the caller receives ArbitraryString
                        // wrappers. For example, two candidates produce a two-element values
                        // array.
                        LiveviewSizeProperty.this.mLiveviewSize = new LiveviewSize(currentValue, candidates);
                        final ArbitraryString[] values = new ArbitraryString[candidates.length];
                        for (int i = 0; i < candidates.length; i++) {
                            values[i] = ArbitraryString.create(candidates[i]);
                        }

                        // The cache is filled even when no caller is waiting, so a later getValue
                        // hits it.
                        if (LiveviewSizeProperty.this.mCallback != null) {
                            LiveviewSizeProperty.this.mCallback.getValueSucceeded(LiveviewSizeProperty.this.mCamera, property, ArbitraryString.create(currentValue), values);
                            LiveviewSizeProperty.this.mCallback = null;
                        }
                    } else if (LiveviewSizeProperty.this.mCallback != null) {
                        LiveviewSizeProperty.this.mCallback.getValueFailed(LiveviewSizeProperty.this.mCamera, property, EnumErrorCode.NotFound);
                        LiveviewSizeProperty.this.mCallback = null;
                    }
                }
            };
            ThreadUtil.postToUiThread(runnable);
        }
    }
}
