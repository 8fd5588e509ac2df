/*
 * Runs the getSourceList Web API call for a given URL and reports the returned source names as a
 * String array. run() checks that the API is supported. Then, under the shared operation's lock,
 * it either appends itself to the file-operation queue, when entries are pending or a call is in
 * flight, or claims the call and dispatches it with the URL on the thread pool. The nested
 * callback retries on IllegalState, or reports the error or the converted sources. On every
 * non-retry path it clears the in-progress operation and calls runBackOrders() so queued work
 * continues.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import androidx.concurrent.futures.AbstractResolvableFuture$$ExternalSyntheticOutline2;

import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.GUIUtil$1;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$2;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetSourceListCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentSource;

import io.realm.coroutines.RealmFlowFactory;

import kotlin.text.StringsKt__AppendableKt;

public final class GetSourceList implements Runnable {
    public final IAvContentOperationCallback mCallback;
    public final ConcreateGetSourceListCallback mGetSourceListCallback;
    public final AvContentOperation mOp;
    public final String mUrl;

    /**
     * The URL is passed unchanged to the executer and also appears in toString().
     */
    public GetSourceList(final IAvContentOperationCallback callback, final AvContentOperation op, final String url) {
        mGetSourceListCallback = new ConcreateGetSourceListCallback();
        mCallback = callback;
        mOp = op;
        mUrl = url;
    }

    public final void run() {
        if (mOp.mDestroyed) {
            return;
        }

        // An unsupported API fails immediately with IllegalRequest, before any queueing.
        if (!AdbAssert.isTrue(mOp.isSupported(EnumWebApi.getSourceList))) {
            mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }

        synchronized (mOp) {
            // Queue this operation while other file operations are pending or a call is in flight
            if (!mOp.mIsRunningBackOrder) {
                // Skipped while mIsRunningBackOrder is set, so an entry replayed from the queue
                // goes ahead instead of being appended again.
                if (mOp.mFileOperations.size() > 0) {
                    mOp.mFileOperations.size();
                    StringsKt__AppendableKt.trace$1();
                    mOp.mFileOperations.add(this);
                    return;
                }
                if (mOp.mIsWebApiCalling) {
                    StringsKt__AppendableKt.trace$1();
                    mOp.mFileOperations.add(this);
                    return;
                }
            }

            EnumCameraStatus cameraStatus = mOp.mWebApiEvent.getCameraStatus();
            cameraStatus.getClass();
            // In a remote-shooting camera state no request is sent, and runBackOrders() still runs
            // so later queued operations are not stalled.
            if (EnumCameraStatus.sRemoteShootingStatus.contains(cameraStatus)) {
                new StringBuilder("mCameraStatus:").append(mOp.mWebApiEvent.getCameraStatus());
                StringsKt__AppendableKt.trace$1();
                AdbAssert.notImplemented();
                mOp.runBackOrders();
                return;
            }
            // Set under the lock, so operations that are not being replayed queue behind this call
            // until a callback runs.
            mOp.mIsWebApiCalling = true;
        }

        StringsKt__AppendableKt.trace$1();
        // Marks this as the operation in progress; both non-retry callback paths reset it to null.
        mOp.mLastOperation = this;
        WebApiExecuter executer = mOp.mExecuter;
        String url = mUrl;
        ConcreateGetSourceListCallback callback = mGetSourceListCallback;
        // Dispatch happens only when the executer has a Web API client. The runnable carries the
        // URL and this callback to the thread pool.
        if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
            WebApiExecuter$2 runnable = new WebApiExecuter$2(executer, url, callback, 1);
            GUIUtil$1 noop = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.runOnThreadPool(runnable);
        }
    }

    public final String toString() {
        // The label includes the URL: for a URL x it reads GetSourceList(x).
        StringBuilder sb = new StringBuilder("GetSourceList(");
        return AbstractResolvableFuture$$ExternalSyntheticOutline2.m(sb, mUrl, ")");
    }

    public final class ConcreateGetSourceListCallback implements GetSourceListCallback {

        public final void handleStatus(final int errorCode, final String errorMessage) {
            if (mOp.mDestroyed) {
                return;
            }
            EnumErrorCode error = EnumErrorCode.valueOf(errorCode);
            // IllegalState is retried while mRetryCount is at most 3, so counts 0 to 3 retry and 4
            // or more fail. The early return keeps mLastOperation set.
            if (error == EnumErrorCode.IllegalState && mOp.mRetryCount <= 3) {
                error.toString();
                RealmFlowFactory.trimTag("WEBAPI");
                mOp.retry();
                return;
            }
            error.toString();
            RealmFlowFactory.trimTag("WEBAPI");
            mCallback.executionFailed(error);
            mOp.mLastOperation = null;
            mOp.runBackOrders();
        }

        public final void returnCb(final ContentSource[] contentSources) {
            if (mOp.mDestroyed) {
                return;
            }
            RealmFlowFactory.trimTag("WEBAPI");
            // Copies each entry's source field in order, so three sources give a three-element
            // array and an empty response gives an empty array.
            String[] sourcesList = new String[contentSources.length];
            int i = 0;
            while (i < contentSources.length) {
                sourcesList[i] = contentSources[i].source;
                RealmFlowFactory.trimTag("WEBAPI");
                i++;
            }
            mCallback.operationExecuted(sourcesList);
            mOp.mLastOperation = null;
            // Only success resets the retry count; the error path leaves it as it was.
            mOp.mRetryCount = 0;
            mOp.runBackOrders();
        }
    }
}
