/*
 * Asks the camera to stop streaming; initialize runs it when the camera status is Streaming. The
 * no-argument success callback does nothing, so browsing starts only when a later CameraStatus
 * event leads notifyEvent to call initialize again. On failure it records the error, sets the
 * availability flag and notifies listeners, which then receive browserNotAvailable. No cookie is
 * used, so only the destroyed flag stops the failure reply from being handled.
 */
package com.draratro.playmemories.mobile.webapi.content.browse;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;

import kotlin.text.StringsKt__AppendableKt;

public final class StopStreaming implements Runnable {
    public final BrowseParameters mParam;

    public StopStreaming(final BrowseParameters param) {
        StringsKt__AppendableKt.trace();
        mParam = param;
    }

    public void run() {
        StringsKt__AppendableKt.trace();
        mParam.mOperations.stopStreaming(mStopStreamingCallback);
    }

    public final IAvContentOperationCallback mStopStreamingCallback = new IAvContentOperationCallback() {

        // Success needs no action here, because the status change that follows drives the next
        // step.
        @Override
        public void operationExecuted() {
        }

        @Override
        public void operationExecuted(final Object[] results) {
            AdbAssert.notImplemented();
        }

        @Override
        public void operationExecuted(final Object result) {
            AdbAssert.notImplemented();
        }

        @Override
        public void executionFailed(final EnumErrorCode error) {
            if (mParam.mDestroyed.get()) {
                return;
            }

            // Setting the flag before notifying lets notifyObjectBrowserAvailable pass its check
            // and report the error to listeners.
            mParam.mError = error;
            mParam.mIsGetContentCountAvailable.set(true);
            mParam.mBrowser.notifyObjectBrowserAvailable();
        }

        @Override
        public void operationExecuted(final Object result, final Object cookie) {
            AdbAssert.notImplemented();
        }

        @Override
        public void executionFailed(final Object withCookie, final EnumErrorCode error) {
            AdbAssert.notImplemented();
        }
    };
}
