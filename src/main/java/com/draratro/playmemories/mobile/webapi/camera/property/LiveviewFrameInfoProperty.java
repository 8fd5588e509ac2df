/*
 * Holds whether live view frame information is switched on, and lets callers change it through a
 * SetLiveviewFrameInfoTask run on the thread pool. No camera event feeds this property, so the
 * held value changes only when a set request succeeds. Until then canGetValue is false and both
 * getters return null. The candidates are always the pair true and false, built fresh on each
 * call. Only one set request runs at a time: setValue fills mCallback, mSetValue and the start
 * time, and the nested callback reports on the UI thread and clears mCallback.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.SetLiveviewFrameInfoTask;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.property.value.ArbitraryBoolean;
import com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo.SetLiveviewFrameInfoCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

public final class LiveviewFrameInfoProperty extends AbstractWebApiCameraProperty {
    /**
     * Last value the camera accepted; null until the first successful set and after destroy.
     */
    public IPropertyValue mLiveviewFrameInfo;
    /**
     * Reused for every task, so replies reach the right caller only through mCallback and
     * mSetValue.
     */
    public final ConcreteSetLiveviewFrameInfoCallback mSetLiveviewFrameInfoCallback;
    /**
     * Requested setting, copied into mLiveviewFrameInfo when the camera reports success.
     */
    public IPropertyValue mSetValue;

    /**
     * Both reply paths are re-posted to the UI thread, where the fields are read and replaced.
     */
    public final class ConcreteSetLiveviewFrameInfoCallback implements SetLiveviewFrameInfoCallback {
        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    // A reply after destroy is ignored, so the stored caller never learns the
                    // outcome.
                    if (LiveviewFrameInfoProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    // Success is the only place the held value is assigned, since no event updates
                    // it.
                    LiveviewFrameInfoProperty.this.mLiveviewFrameInfo = LiveviewFrameInfoProperty.this.mSetValue;
                    LiveviewFrameInfoProperty.this.mCallback.setValueSucceeded(LiveviewFrameInfoProperty.this.mCamera, EnumCameraProperty.LiveviewFrameInfo, LiveviewFrameInfoProperty.this.mLiveviewFrameInfo);
                    // Clearing the callback frees the single pending slot for waiting retries.
                    LiveviewFrameInfoProperty.this.mCallback = null;
                }
            });
        }

        @Override
        public final void handleStatus(final int status, final String errorMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (LiveviewFrameInfoProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The error comes from m applied to the status with the WEBAPI tag; the held
                    // value is not touched.
                    LiveviewFrameInfoProperty.this.mCallback.setValueFailed(LiveviewFrameInfoProperty.this.mCamera, EnumCameraProperty.LiveviewFrameInfo, OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(status, "WEBAPI"));
                    LiveviewFrameInfoProperty.this.mCallback = null;
                }
            });
        }
    }

    public LiveviewFrameInfoProperty(BaseCamera camera, WebApiEvent event, WebApiExecuter executer) {
        // No event set is passed, so no camera event changes this property.
        super(camera, EnumCameraProperty.LiveviewFrameInfo, event, executer);
        this.mSetLiveviewFrameInfoCallback = new ConcreteSetLiveviewFrameInfoCallback();
    }

    public final void destroy() {
        super.destroy();
        // Clears state after the base destroy, so canGetValue turns false and the getters return
        // null.
        this.mLiveviewFrameInfo = null;
        this.mSetValue = null;
    }

    public final boolean canGetValue() {
        // Requires a previously accepted value as well as getLiveviewFrameInfo in the API list.
        // Before any successful set, getValue therefore reports IllegalRequest.
        if (this.mLiveviewFrameInfo != null && this.mEvent.mAvailableApiList.contains(EnumWebApi.getLiveviewFrameInfo)) {
            return true;
        }
        return false;
    }

    public final boolean canSetValue() {
        // Depends only on the API list, which is what lets the first set happen while no value is
        // held yet.
        return this.mEvent.mAvailableApiList.contains(EnumWebApi.setLiveviewFrameInfo);
    }

    public final void getValue(IPropertyKeyCallback callback) {
        if (!this.mIsDestroyed && AdbAssert.isNotNullThrow(callback)) {
            if (AdbAssert.isTrue(canGetValue())) {
                if (this.mLiveviewFrameInfo == null) {
                    callback.getValueFailed(this.mCamera, EnumCameraProperty.LiveviewFrameInfo, EnumErrorCode.NotFound);
                } else {
                    // The candidates are not read from the camera; the fixed true and false pair
                    // is always reported.
                    callback.getValueSucceeded(this.mCamera, EnumCameraProperty.LiveviewFrameInfo, this.mLiveviewFrameInfo, new ArbitraryBoolean[]{ArbitraryBoolean.create(true), ArbitraryBoolean.create(false)});
                }
            } else {
                callback.getValueFailed(this.mCamera, EnumCameraProperty.LiveviewFrameInfo, EnumErrorCode.IllegalRequest);
            }
        }
    }

    public final IPropertyValue getCurrentValue() {
        if (this.mLiveviewFrameInfo == null) {
            return null;
        }
        return this.mLiveviewFrameInfo;
    }

    public final IPropertyValue[] getValueCandidate() {
        if (this.mLiveviewFrameInfo == null) {
            return null;
        }
        // Returns null while no value is held, otherwise a new two-element array each call, true
        // first.
        return new ArbitraryBoolean[]{ArbitraryBoolean.create(true), ArbitraryBoolean.create(false)};
    }

    /**
     * Timing example: with a request pending since t=0 s, a call at t=5 s is retried every 300 ms.
     * It fails with Timeout once at least 30000 ms have passed since that pending request started.
     */
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        if (AdbAssert.isNotNullThrow(callback)) {
            if (AdbAssert.isTrue(canSetValue())) {
                if (this.mCallback != null) {
                    // A previous request is still pending: give up after 30 seconds, otherwise retry shortly
                    if (30000L <= System.currentTimeMillis() - this.mWaitForCallTime) {
                        callback.setValueFailed(this.mCamera, EnumCameraProperty.LiveviewFrameInfo, EnumErrorCode.Timeout);
                        return;
                    } else {
                        ThreadUtil.postDelayedOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                // A retry that fires after destroy is dropped without calling
                                // back.
                                if (!LiveviewFrameInfoProperty.this.mIsDestroyed) {
                                    LiveviewFrameInfoProperty.this.setValue(callback, value);
                                }
                            }
                        }, 300);
                        return;
                    }
                }
                // Set before the task starts because the reply handler reads mCallback and
                // mSetValue.
                this.mCallback = callback;
                this.mSetValue = value;
                this.mWaitForCallTime = System.currentTimeMillis();
                // The task receives a plain boolean taken from the value.
                boolean enabled = value.booleanValue();
                // The task is created and run only when the executer has a web API client.
                if (AdbAssert.isNotNull(this.mExecuter.mWebApiClient, "WEBAPI")) {
                    SetLiveviewFrameInfoTask task = new SetLiveviewFrameInfoTask(this.mExecuter, enabled, this.mSetLiveviewFrameInfoCallback);
                    ThreadUtil.runOnThreadPool(task);
                    return;
                }
                return;
            }
            callback.setValueFailed(this.mCamera, EnumCameraProperty.LiveviewFrameInfo, EnumErrorCode.IllegalRequest);
        }
    }
}
