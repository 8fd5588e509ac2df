/*
 * Exposes the camera's flip setting as a property. It caches the FlipSetting snapshot carried by
 * each FlipSetting camera event, answers reads from that cache, and sends writes to the camera as
 * a SetFlipSettingTask on the thread pool. Only one write is tracked at a time: setValue stores
 * the caller's callback, the value and the start time in shared fields, and the inner callback
 * later reports to that stored callback and clears it. A call that arrives while a write is
 * pending is retried every 300 ms until the slot frees or 30 seconds have passed since the pending
 * write began.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.SetFlipSettingTask;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FlipSetting;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.SetFlipSettingCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import java.util.EnumSet;

public final class FlipSettingProperty extends AbstractWebApiCameraProperty {

    /**
     * Receives the camera's answer to a set request; both methods post their work to the UI thread
     * and drop it if the property was destroyed before it runs.
     */
    public final class ConcreteSetFlipSettingCallback implements SetFlipSettingCallback {

        public final void handleStatus(final int statusCode, final String errorMessage) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (FlipSettingProperty.this.mIsDestroyed) {
                        return;
                    }
                    // The numeric status is turned into an EnumErrorCode, the pending caller is
                    // told the write failed, and the slot is then cleared so a queued setValue can
                    // proceed.
                    final EnumErrorCode errorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
                    final FlipSettingProperty flipSettingProperty = FlipSettingProperty.this;
                    flipSettingProperty.mCallback.setValueFailed(flipSettingProperty.mCamera, EnumCameraProperty.FlipSetting, errorCode);
                    FlipSettingProperty.this.mCallback = null;
                }
            });
        }

        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (FlipSettingProperty.this.mIsDestroyed) {
                        return;
                    }
                    RealmFlowFactory.trimTag("WEBAPI");
                    final FlipSettingProperty flipSettingProperty = FlipSettingProperty.this;
                    final IPropertyValue newValue = flipSettingProperty.mSetValue;
                    final FlipSettingProperty flipSettingProperty2 = FlipSettingProperty.this;
                    final FlipSetting mFlipSetting = flipSettingProperty2.mFlipSetting;
                    // A new snapshot replaces the old one instead of changing it: its current
                    // value is the value that was sent, and its candidate list is taken unchanged
                    // from the previous snapshot.
                    flipSettingProperty.mFlipSetting = new FlipSetting(newValue, mFlipSetting.mAvailableFlipSetting);
                    final FlipSettingProperty flipSettingProperty3 = FlipSettingProperty.this;
                    flipSettingProperty3.mCallback.setValueSucceeded(flipSettingProperty3.mCamera, EnumCameraProperty.FlipSetting, flipSettingProperty3.mSetValue);
                    // Clearing the callback frees the single write slot; a setValue waiting in its
                    // 300 ms retry loop goes ahead on its next pass.
                    FlipSettingProperty.this.mCallback = null;
                }
            });
        }
    }

    /**
     * Latest snapshot from the camera, null before the first FlipSetting event and after destroy;
     * the read methods return null or fail while it is null.
     */
    public FlipSetting mFlipSetting;
    /**
     * One instance serves every request, because replies are matched to the single pending request
     * through mCallback and mSetValue rather than through the callback object.
     */
    public final ConcreteSetFlipSettingCallback mSetFlipSettingCallback;
    /**
     * Value of the pending or most recent write; returnCb caches and reports this value, not one
     * returned by the camera.
     */
    public IPropertyValue mSetValue;

    public FlipSettingProperty(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer) {
        super(camera, EnumCameraProperty.FlipSetting, event, executer, EnumSet.of(EnumWebApiEvent.FlipSetting));
        mSetFlipSettingCallback = new ConcreteSetFlipSettingCallback();
    }

    @Override
    public final boolean canGetValue() {
        // Reads need both a cached snapshot and the camera listing getAvailableFlipSetting among
        // its available APIs.
        return mFlipSetting != null && mEvent.mAvailableApiList.contains(EnumWebApi.getAvailableFlipSetting);
    }

    @Override
    public final boolean canSetValue() {
        // Writes depend only on the camera's API list, so a write can be sent before any
        // FlipSetting event has filled the cache.
        return mEvent.mAvailableApiList.contains(EnumWebApi.setFlipSetting);
    }

    @Override
    public final void destroy() {
        super.destroy();
        mFlipSetting = null;
        mSetValue = null;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        if (mFlipSetting == null) {
            return null;
        }
        return mFlipSetting.mCurrentFlipSetting;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback) {
        final EnumCameraProperty property = EnumCameraProperty.FlipSetting;
        // A destroyed property ignores the request without calling back; a null callback is
        // rejected by AdbAssert.isNotNullThrow.
        if (!mIsDestroyed && AdbAssert.isNotNullThrow(callback)) {
            if (!AdbAssert.isTrue(canGetValue())) {
                callback.getValueFailed(mCamera, property, EnumErrorCode.IllegalRequest);
                return;
            }
            if (mFlipSetting == null) {
                callback.getValueFailed(mCamera, property, EnumErrorCode.NotFound);
                return;
            }
            callback.getValueSucceeded(mCamera, property, mFlipSetting.mCurrentFlipSetting, mFlipSetting.mAvailableFlipSetting);
        }
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        if (mFlipSetting == null) {
            return null;
        }
        return mFlipSetting.mAvailableFlipSetting;
    }

    @Override
    public final void notifyEvent(BaseCamera camera, final EnumWebApiEvent event, final Object eventParam) {
        // The base class sees every event first; only a FlipSetting event replaces the cache, and
        // its parameter must be a FlipSetting or the cast throws.
        super.notifyEvent(camera, event, eventParam);
        if (event != EnumWebApiEvent.FlipSetting) {
            return;
        }
        mFlipSetting = (FlipSetting)eventParam;
        // Listeners are notified only after the cache holds the new snapshot, so they read the
        // updated value.
        notifyStateChanged();
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue newValue) {
        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }
        if (!AdbAssert.isTrue(canSetValue())) {
            callback.setValueFailed(mCamera, EnumCameraProperty.FlipSetting, EnumErrorCode.IllegalRequest);
            return;
        }
        if (mCallback != null) {
            // The wait is measured from when the pending write began, not from this call. Example:
            // a write starts at 10,000 ms; a call at 25,000 ms sees 15,000 ms elapsed and is
            // re-posted in 300 ms; a call at 40,000 ms or later fails with Timeout.
            if (30000L <= System.currentTimeMillis() - mWaitForCallTime) {
                callback.setValueFailed(mCamera, EnumCameraProperty.FlipSetting, EnumErrorCode.Timeout);
                return;
            } else {
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        if (FlipSettingProperty.this.mIsDestroyed) {
                            return;
                        }
                        // The retry runs setValue from the start, so the availability check and
                        // the pending-write check are made again each time.
                        FlipSettingProperty.this.setValue(callback, newValue);
                    }
                }, 300);
                return;
            }
        }
        // The fields are set before the task is started, so the reply handler finds the right
        // callback and value when it runs.
        mCallback = callback;
        mSetValue = newValue;
        mWaitForCallTime = System.currentTimeMillis();
        final String string = newValue.toString();
        final WebApiExecuter mExecuter = this.mExecuter;
        if (!AdbAssert.isNotNull(mExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        // The request runs on a pool thread; its reply arrives through mSetFlipSettingCallback,
        // which moves back to the UI thread.
        ThreadUtil.runOnThreadPool(new SetFlipSettingTask(mExecuter, string, mSetFlipSettingCallback));
    }
}
