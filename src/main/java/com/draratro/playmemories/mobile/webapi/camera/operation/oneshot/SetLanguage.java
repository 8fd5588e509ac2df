/*
 * Tells the camera which language the app uses through the setClientInfo Web API, sending it at
 * most once per operation instance. execute is synchronized, and the result runnables lock the
 * same instance, so mCallback, mIsWebApiCalling and mExectuted always change together under one
 * lock. The first call reads the language code from resources and queues a WebApiSetLanguageTask.
 * Calls made after a result has arrived succeed at once without sending anything. Calls made while
 * a request is pending re-run themselves every 300 ms until the result arrives or 30 seconds have
 * passed since the request was sent. A non-null mCallback is the marker for a pending request.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.device.did.DigitalImagingDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.WebApiSetLanguageTask;
import com.draratro.playmemories.mobile.webapi.cache.GetMethodTypes;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraOneShotOperationCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetClientInfoCallback;

import io.realm.coroutines.RealmFlowFactory;

import kotlin.text.StringsKt__AppendableKt;

public final class SetLanguage extends AbstractWebApiEventCameraOneShotOperation {
    public final class ConcreteSetClientInfoCallback implements SetClientInfoCallback {
        public ConcreteSetClientInfoCallback() {}

        @Override
        public final void returnCb() {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    // Locks the outer instance, the same lock as the synchronized execute, so a
                    // retrying execute never sees mCallback cleared while mExectuted is still
                    // false.
                    synchronized (SetLanguage.this) {
                        if (mIsDestroyed) {
                            return;
                        }
    
                        RealmFlowFactory.trimTag("WEBAPI");
                        // mExectuted is set on success here and on failure below, so every later
                        // execute reports success at once without sending the language again.
                        SetLanguage.this.mExectuted = true;
    
                        mIsWebApiCalling = false;
                        mCallback.operationExecuted(mCamera, EnumCameraOneShotOperation.SetLanguage, null);
                        // Clearing mCallback ends the pending state, so retries queued by execute
                        // now take the completed branch; the caller is notified first, while the
                        // lock is still held.
                        mCallback = null;
                    }
                }
            });
        }

        @Override
        public final void handleStatus(final int error, final String string) {
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public void run() {
                    synchronized (SetLanguage.this){
                        if (mIsDestroyed) {
                            return;
                        }
    
                        // The raw status is mapped with EnumErrorCode.valueOf; the message string
                        // is not used.
                        EnumErrorCode enumErrorCode = EnumErrorCode.valueOf(error);
                        enumErrorCode.toString();
                        RealmFlowFactory.trimTag("WEBAPI");
                        SetLanguage.this.mExectuted = true;
    
                        mIsWebApiCalling = false;
                        mCallback.executionFailed(mCamera, EnumCameraOneShotOperation.SetLanguage, enumErrorCode);
                        mCallback = null;
                    }
                }
            });
        }
    }

    public final ConcreteSetClientInfoCallback mSetClientInfoCallback;
    /**
     * True once any result, success or failure, has arrived; this class never sets it back to
     * false.
     */
    public boolean mExectuted;

    public final DeviceDescription mDdXml;

    /**
     * Wall-clock time in milliseconds when the request was queued; retries measure their 30-second
     * limit from this moment.
     */
    public long mWaitForGetCallTime;

    public SetLanguage(final BaseCamera camera, final WebApiEvent event, final WebApiExecuter executer, final DeviceDescription deviceDescription) {
        super(camera, EnumCameraOneShotOperation.SetLanguage, executer, event);
        this.mSetClientInfoCallback = new ConcreteSetClientInfoCallback();
        this.mDdXml = deviceDescription;
    }

    @Override
    public final boolean canExecute() {
        GetMethodTypes getMethodTypes = this.mDdXml.mDidXml.getGetMethodTypes(DigitalImagingDescription.EnumService.X_ScalarWebAPI_SystemService);
        // Supported only when the system-service method table exists and lists setClientInfo.
        boolean ret = ((getMethodTypes != null) && (getMethodTypes.get(EnumWebApi.setClientInfo) != null));
        StringsKt__AppendableKt.trace$1();
        return ret;
    }

    @Override
    public final synchronized void execute(final ICameraOneShotOperationCallback callback) {
        StringsKt__AppendableKt.trace();

        if (!AdbAssert.isNotNullThrow(callback)) {
            return;
        }

        if (!AdbAssert.isTrueThrow(this.canExecute())) {
            callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.SetLanguage, EnumErrorCode.IllegalRequest);
            return;
        }

        // A null mCallback means no request is pending: either nothing has been sent yet or a
        // result has already come back.
        if (this.mCallback == null) {
            // 既に Set Language が実行されているか
            if (!this.mExectuted) {
                StringsKt__AppendableKt.trace();
                App app = App.mInstance;
                // The code comes from a string resource, so the value sent follows the resources
                // chosen for the app's current locale.
                final String languageCode = app.getApplicationContext().getResources().getString(R.string.LANGUAGE_VALUE_FOR_CAMERA);

                // If no language code can be read, the caller gets IllegalRequest and no state is
                // changed.
                if (!AdbAssert.isNotNullThrow(languageCode)) {
                    callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.SetLanguage, EnumErrorCode.IllegalRequest);
                    return;
                }

                this.mCallback = callback;

                this.mIsWebApiCalling = true;
                // Records when the request started, so that later callers who are waiting can
                // enforce the timeout.
                this.mWaitForGetCallTime = System.currentTimeMillis();

                final WebApiExecuter executer = this.mExecuter;
                if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
                    ThreadUtil.runOnThreadPool(new WebApiSetLanguageTask(executer, languageCode, this.mSetClientInfoCallback, 1));
                }
            } else {
                // A result has already arrived, so this caller is told of success at once and
                // nothing is sent.
                callback.operationExecuted(this.mCamera, EnumCameraOneShotOperation.SetLanguage, null);
            }
            return;
        } else {
            // Callback が呼ばれていない状態で SetLanguage が呼ばれたときは一定時間待って再度なげる
            long waitTime = System.currentTimeMillis() - this.mWaitForGetCallTime;
            if (30000L <= waitTime) {
                callback.executionFailed(this.mCamera, EnumCameraOneShotOperation.SetLanguage, EnumErrorCode.Timeout);
            } else {
                // The retry re-enters the synchronized execute on the UI thread with the same
                // caller callback and goes through every check again.
                ThreadUtil.postDelayedOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // うざいがとりあえず300msec ごとに実行する
                        SetLanguage.this.execute(callback);
                    }
                }, 300);
            }
        }
    }
}
