/*
 * Runs the getSchemeList Web API call and reports the camera's content scheme names as a String
 * array. run() checks that the API is supported. Then, under the shared operation's lock, it
 * queues itself behind pending file operations or an in-flight call, or claims the call and
 * dispatches it to the thread pool. The nested callback either retries on IllegalState, reports
 * the error, or converts the schemes. Every path that does not retry clears the in-progress
 * operation and resumes the queue with runBackOrders().
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.GUIUtil$1;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter$29;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetSchemeListCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentScheme;

import io.realm.coroutines.RealmFlowFactory;

import kotlin.text.StringsKt__AppendableKt;

public final class GetSchemeList implements Runnable {
    public final IAvContentOperationCallback mCallback;
    public final ConcreteGetSchemeListCallback mShemeListCallback;
    public final AvContentOperation mOp;

    public GetSchemeList(IAvContentOperationCallback callback, AvContentOperation op) {
        mShemeListCallback = new ConcreteGetSchemeListCallback();
        mCallback = callback;
        mOp = op;
    }

    @Override
    public void run() {
        if (mOp.mDestroyed) {
            return;
        }

        // An unsupported API fails immediately with IllegalRequest, before any queueing.
        if (!AdbAssert.isTrue(mOp.isSupported(EnumWebApi.getSchemeList))) {
            mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }

        synchronized (mOp) {
            // Queue this operation while other file operations are pending or a call is in flight
            if (!mOp.mIsRunningBackOrder) {
                // Skipped while mIsRunningBackOrder is set, so a queued operation being replayed
                // runs instead of queueing again. Otherwise appending keeps arrival order.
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

            EnumCameraStatus status = mOp.mWebApiEvent.getCameraStatus();
            status.getClass();
            // In a remote-shooting camera state no call is made, and the queue is resumed so later
            // operations are not held up.
            if (EnumCameraStatus.sRemoteShootingStatus.contains(status)) {
                new StringBuilder("mCameraStatus:").append(mOp.mWebApiEvent.getCameraStatus());
                StringsKt__AppendableKt.trace$1();
                AdbAssert.notImplemented();
                mOp.runBackOrders();
                return;
            }
            // Claimed inside the lock so that the queue checks in other operations see it at once.
            mOp.mIsWebApiCalling = true;
        }

        StringsKt__AppendableKt.trace();

        // Recorded for the duration of the call. Both callback paths that do not retry clear it.
        mOp.mLastOperation = this;
        WebApiExecuter executer = mOp.mExecuter;
        ConcreteGetSchemeListCallback callback = mShemeListCallback;
        if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
            WebApiExecuter$29 runnable = new WebApiExecuter$29(1, callback, executer);
            GUIUtil$1 noop = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.runOnThreadPool(runnable);
        }
    }

    public final String toString() {
        return "GetSchemeList";
    }

    public final class ConcreteGetSchemeListCallback implements GetSchemeListCallback {
        @Override
        public final void handleStatus(int statusCode, String statusMessage) {
            if (mOp.mDestroyed) {
                return;
            }
            EnumErrorCode error = EnumErrorCode.valueOf(statusCode);
            // IllegalState is retried through mOp.retry() while mRetryCount is at most 3: a count
            // of 3 retries, a count of 4 reports the error. The early return leaves mLastOperation
            // set.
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

        @Override
        public final void returnCb(ContentScheme[] contentSchemes) {
            if (mOp.mDestroyed) {
                return;
            }
            RealmFlowFactory.trimTag("WEBAPI");
            // Takes only the scheme field of each entry, in order. Two schemes give a two-element
            // array, and an empty response gives an empty one.
            String[] schemeList = new String[contentSchemes.length];
            for (int j = 0; j < contentSchemes.length; j++) {
                schemeList[j] = contentSchemes[j].scheme;
                RealmFlowFactory.trimTag("WEBAPI");
            }
            mCallback.operationExecuted(schemeList);
            mOp.mLastOperation = null;
            // A success resets the retry count to zero for the next operation.
            mOp.mRetryCount = 0;
            mOp.runBackOrders();
        }
    }
}
