/*
 * Manages the loop-recording time property, whose value is pushed in by camera events and changed
 * through the web API. notifyEvent caches each LoopRecTime event and signals a state change;
 * getValue only reads that cache and never queries the camera. setValue lets one set request run
 * at a time: the first caller is stored in mCallback with its value in mSetValue, and the request
 * runs on a pool thread. Other callers re-run every 300 ms until the slot frees or 30 s pass. On
 * success the cache is rebuilt from the requested value and the earlier candidates.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$SetLoopRecTimeRunnable;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.LoopRecTime;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumLoopRecTime;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.SetLoopRecTimeCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class LoopRecTimeProperty extends AbstractWebApiCameraProperty {

    /**
     * A single callback instance serves every set request and reports to the caller held in
     * mCallback.
     */
    public final ConcreteSetLoopRecTimeCallback mSetLoopRecTimeCallback = new ConcreteSetLoopRecTimeCallback();
    /**
     * Holds the last value from a LoopRecTime event or a successful set; it stays null until the
     * first event arrives.
     */
    public LoopRecTime mLoopRecTime;
    /**
     * Holds the value of the set request in flight, which returnCb reads back once the camera
     * accepts it.
     */
    public IPropertyValue mSetValue;

    public LoopRecTimeProperty(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer) {
        // The property subscribes only to LoopRecTime events.
        super(camera, EnumCameraProperty.LoopRecTime, event, executer, EnumSet.of(EnumWebApiEvent.LoopRecTime));
    }

    /* --------------- abstractCameraProperty ---------------- */
    @Override
    public boolean canGetValue() {
        // Reading also needs a cached value, so before the first event getValue fails with
        // IllegalRequest.
        return this.mLoopRecTime != null && this.mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableLoopRecTime);
    }

    @Override
    public boolean canSetValue() {
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setLoopRecTime);
    }

    @Override
    public void destroy() {
        super.destroy();
        this.mLoopRecTime = null;
        this.mSetValue = null;
    }

    @Override
    public IPropertyValue getCurrentValue() {
        if (this.mLoopRecTime == null) {
            return null;
        }
        return this.mLoopRecTime.mCurrentLoopRecTime;
    }

    @Override
    public void getValue(final IPropertyKeyCallback callback) {
        final EnumCameraProperty property = EnumCameraProperty.LoopRecTime;

        if (this.mIsDestroyed) {
            return;
        } else if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        } else if (!AdbAssert.isTrue(this.canGetValue())) {
            callback.getValueFailed(this.mCamera, property, EnumErrorCode.IllegalRequest);
            return;
        }

        if (this.mLoopRecTime == null) {
            callback.getValueFailed(this.mCamera, property, EnumErrorCode.NotFound);
        } else {
            callback.getValueSucceeded(this.mCamera, property, this.mLoopRecTime.mCurrentLoopRecTime, this.mLoopRecTime.mAvailableLoopRecTime);
        }
    }

    @Override
    public IPropertyValue[] getValueCandidate() {
        if (this.mLoopRecTime == null) {
            return null;
        }
        return this.mLoopRecTime.mAvailableLoopRecTime;
    }

    @Override
    public void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object param) {
        super.notifyEvent(camera, event, param);

        // Any other event is handled by the superclass alone.
        if (event != EnumWebApiEvent.LoopRecTime) {
            return;
        }
        // The event payload replaces the cache entirely, current value and candidates together.
        this.mLoopRecTime = (LoopRecTime) param;
        this.notifyStateChanged();
    }

    @Override
    public void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        } else if (!AdbAssert.isTrue(this.canSetValue())) {
            callback.setValueFailed(this.mCamera, EnumCameraProperty.LoopRecTime, EnumErrorCode.IllegalRequest);
        } else if (this.mCallback != null) {
            // For example, if the pending set began at 5000 ms and it is now 35000 ms, this caller
            // fails with Timeout, but the pending set keeps its slot.
            if (30000 <= System.currentTimeMillis() - this.mWaitForCallTime) {
                callback.setValueFailed(this.mCamera, EnumCameraProperty.LoopRecTime, EnumErrorCode.Timeout);
            } else {
                // Another request is pending; retry shortly
                final Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (LoopRecTimeProperty.this.mIsDestroyed) {
                            return;
                        }
                        // The retry reuses the same callback and value. If the earlier set has
                        // finished, mCallback is null and this call sends its own request.
                        LoopRecTimeProperty.this.setValue(callback, value);
                    }
                };
                ThreadUtil.postDelayedOnUiThread(runnable, 300);
            }
        } else {
            // mCallback is set before sending so that overlapping calls see the slot as busy.
            this.mCallback = callback;
            this.mSetValue = value;
            this.mWaitForCallTime = System.currentTimeMillis();
            // The value is sent to the camera as an integer.
            final int integerValue = value.integerValue();
            final WebApiExecuter executer = this.mExecuter;
            // The request runs on a pool thread only if the executer holds a web API client.
            if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
                ThreadUtil.runOnThreadPool(new WebApiExecuter$SetLoopRecTimeRunnable(integerValue, this.mSetLoopRecTimeCallback, executer));
            }
        }
    }

    public final class ConcreteSetLoopRecTimeCallback implements SetLoopRecTimeCallback {
        public ConcreteSetLoopRecTimeCallback() {
        }

        @Override
        public void handleStatus(final int errorCode, final String errorMessage) {
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (LoopRecTimeProperty.this.mIsDestroyed) {
                        return;
                    }

                    // The error is mapped and reported, and the cached value is left unchanged.
                    final EnumErrorCode error = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(errorCode, "WEBAPI");
                    LoopRecTimeProperty.this.mCallback.setValueFailed(LoopRecTimeProperty.this.mCamera, EnumCameraProperty.LoopRecTime, error);
                    LoopRecTimeProperty.this.mCallback = null;
                }
            };
            ThreadUtil.postToUiThread(runnable);
        }

        @Override
        public void returnCb() {
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    if (LoopRecTimeProperty.this.mIsDestroyed) {
                        return;
                    }

                    RealmFlowFactory.trimTag("WEBAPI");
                    final IPropertyValue value = LoopRecTimeProperty.this.mSetValue;
                    // The current value becomes the requested value cast to EnumLoopRecTime, and
                    // the candidates are copied from the existing cache, so an event must have
                    // filled the cache before this runs.
                    LoopRecTimeProperty.this.mLoopRecTime = new LoopRecTime((EnumLoopRecTime) LoopRecTimeProperty.this.mSetValue, LoopRecTimeProperty.this.mLoopRecTime.mAvailableLoopRecTime);
                    // The caller receives the requested value, not a value read back from the
                    // camera.
                    LoopRecTimeProperty.this.mCallback.setValueSucceeded(LoopRecTimeProperty.this.mCamera, EnumCameraProperty.LoopRecTime, value);
                    // Clearing mCallback frees the slot for callers that are waiting to retry.
                    LoopRecTimeProperty.this.mCallback = null;
                }
            };
            ThreadUtil.postToUiThread(runnable);
        }
    }
}
