/*
 * Starts and stops audio recording on the camera through the startAudioRec and stopAudioRec Web
 * API calls. start and stop run on the UI thread with a non-null callback. They fail at once with
 * IllegalRequest when the needed API is not available, queue the request in the backlog while
 * another call is in flight, and otherwise issue it. Each issued request stores its callback,
 * marks mIsWebApiCalling, and runs a runnable on the thread pool. The reply reaches one of two
 * callback objects, which post back to the UI thread, report success or failure, clear the busy
 * flag and run the next queued request.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.startstop;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.StartAudioRecRunnable;
import com.draratro.playmemories.mobile.webapi.StopAudioRecRunnable;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.ICameraStartStopOperationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorec.StartAudioRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorec.StopAudioRecCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

public final class AudioRec extends AbstractWebApiEventCameraStartStopOperation {
    /**
     * A single instance of each is reused for every request; this works because mCallback holds
     * only one request's callback and the busy flag plus backlog keep one call in flight.
     */
    public final ConcreteStartAudioRecCallback mStartAudioRecCallback = new ConcreteStartAudioRecCallback();
    public final ConcreteStopAudioRecCallback mStopAudioRecCallback = new ConcreteStopAudioRecCallback();

    public final class ConcreteStartAudioRecCallback implements StartAudioRecCallback {
        @Override
        public final void handleStatus(final int returnCode, final String statusMessage) {
            Runnable failureRunnable = new Runnable() {
                @Override
                public final void run() {
                    // Skipped after destroy, when mCallback has been set to null and the backlog
                    // cleared.
                    if (!AudioRec.this.mIsDestroyed) {
                        // Derives an EnumErrorCode from the raw return code to pass to the
                        // caller's callback.
                        EnumErrorCode enumErrorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(returnCode, "WEBAPI");
                        AudioRec.this.mCallback.executionFailed(AudioRec.this.mCamera, EnumCameraStartStopOperation.AudioRec, enumErrorCode);
                        // The flag is cleared only after the caller is told. The next queued
                        // request then sets it again and issues its own call.
                        AudioRec.this.mIsWebApiCalling = false;
                        AudioRec.this.runBackOrders();
                    }
                }
            };
            DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.postToUiThread(failureRunnable);
        }

        @Override
        public final void returnCb(final int statusCode) {
            Runnable successRunnable = new Runnable() {
                @Override
                public final void run() {
                    if (!AudioRec.this.mIsDestroyed) {
                        RealmFlowFactory.trimTag("WEBAPI");
                        AudioRec.this.mCallback.operationExecuted(AudioRec.this.mCamera, EnumCameraStartStopOperation.AudioRec);
                        AudioRec.this.mIsWebApiCalling = false;
                        AudioRec.this.runBackOrders();
                    }
                }
            };
            DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.postToUiThread(successRunnable);
        }
    }

    /**
     * Mirrors the start handlers for the stop call; results are still reported under
     * EnumCameraStartStopOperation.AudioRec.
     */
    public final class ConcreteStopAudioRecCallback implements StopAudioRecCallback {
        @Override
        public final void handleStatus(final int returnCode, final String statusMessage) {
            Runnable failureRunnable = new Runnable() {
                @Override
                public final void run() {
                    if (!AudioRec.this.mIsDestroyed) {
                        EnumErrorCode enumErrorCode = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(returnCode, "WEBAPI");
                        AudioRec.this.mCallback.executionFailed(AudioRec.this.mCamera, EnumCameraStartStopOperation.AudioRec, enumErrorCode);
                        AudioRec.this.mIsWebApiCalling = false;
                        AudioRec.this.runBackOrders();
                    }
                }
            };
            DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.postToUiThread(failureRunnable);
        }

        @Override
        public final void returnCb(final int statusCode) {
            Runnable successRunnable = new Runnable() {
                @Override
                public final void run() {
                    if (!AudioRec.this.mIsDestroyed) {
                        RealmFlowFactory.trimTag("WEBAPI");
                        AudioRec.this.mCallback.operationExecuted(AudioRec.this.mCamera, EnumCameraStartStopOperation.AudioRec);
                        AudioRec.this.mIsWebApiCalling = false;
                        AudioRec.this.runBackOrders();
                    }
                }
            };
            DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.postToUiThread(successRunnable);
        }
    }

    public AudioRec(BaseCamera camera, WebApiEvent event, WebApiExecuter executer) {
        super(camera, EnumCameraStartStopOperation.AudioRec, executer, event, EnumWebApi.startAudioRec, EnumWebApi.stopAudioRec);
    }

    @Override
    public final void start(final ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        // After destroy the request is dropped silently, and the callback is never invoked.
        if (!this.mIsDestroyed) {
            // The backlog and mIsWebApiCalling are only used from the UI thread, so this check
            // comes before any state is read.
            AdbAssert.isUiThreadThrow();
            if (AdbAssert.isNotNullThrow(iCameraStartStopOperationCallback)) {
                // Example: if the current AvailableApiList lacks startAudioRec, the callback gets
                // executionFailed with IllegalRequest right away, and nothing is queued or sent.
                if (!AdbAssert.isTrue(canStart())) {
                    iCameraStartStopOperationCallback.executionFailed(this.mCamera, EnumCameraStartStopOperation.AudioRec, EnumErrorCode.IllegalRequest);
                } else if (this.mIsWebApiCalling) {
                    // The deferred runnable calls startAudioRec directly, so availability is not
                    // checked again when it finally runs.
                    this.mBacklog.add(new Runnable() {
                        @Override
                        public final void run() {
                            AudioRec.this.startAudioRec(iCameraStartStopOperationCallback);
                        }
                    });
                } else {
                    startAudioRec(iCameraStartStopOperationCallback);
                }
            }
        }
    }

    public final void startAudioRec(ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        // The callback is stored before the call is issued because both reply handlers read
        // mCallback, and a queued request overwrites it only after the previous reply has been
        // handled.
        this.mCallback = iCameraStartStopOperationCallback;
        this.mIsWebApiCalling = true;
        if (!AdbAssert.isNotNull(this.mExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        // The network call runs on the thread pool, off the UI thread; its reply arrives through
        // mStartAudioRecCallback.
        StartAudioRecRunnable startAudioRecRunnable = new StartAudioRecRunnable(0, this.mStartAudioRecCallback, this.mExecuter);
        DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.runOnThreadPool(startAudioRecRunnable);
    }

    @Override
    public final void stop(final ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        // Same flow as start: ignored after destroy, UI thread and non-null callback required,
        // immediate IllegalRequest when the stop API is unavailable, and queued while another call
        // is in flight.
        if (!this.mIsDestroyed) {
            AdbAssert.isUiThreadThrow();
            if (AdbAssert.isNotNullThrow(iCameraStartStopOperationCallback)) {
                if (!AdbAssert.isTrueThrow(canStop())) {
                    iCameraStartStopOperationCallback.executionFailed(this.mCamera, EnumCameraStartStopOperation.AudioRec, EnumErrorCode.IllegalRequest);
                } else if (this.mIsWebApiCalling) {
                    // As with start, the queued stop does not check canStop again when it runs.
                    this.mBacklog.add(new Runnable() {
                        @Override
                        public final void run() {
                            AudioRec.this.stopAudioRec(iCameraStartStopOperationCallback);
                        }
                    });
                } else {
                    stopAudioRec(iCameraStartStopOperationCallback);
                }
            }
        }
    }

    /**
     * Mirrors startAudioRec, using the stop runnable and mStopAudioRecCallback.
     */
    public final void stopAudioRec(ICameraStartStopOperationCallback iCameraStartStopOperationCallback) {
        this.mCallback = iCameraStartStopOperationCallback;
        this.mIsWebApiCalling = true;
        if (!AdbAssert.isNotNull(this.mExecuter.mWebApiClient, "WEBAPI")) {
            return;
        }
        StopAudioRecRunnable stopAudioRecRunnable = new StopAudioRecRunnable(0, this.mStopAudioRecCallback, this.mExecuter);
        DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.runOnThreadPool(stopAudioRecRunnable);
    }
}
