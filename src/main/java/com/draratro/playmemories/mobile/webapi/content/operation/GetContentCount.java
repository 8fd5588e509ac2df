/*
 * Asks the camera for the number of content items under a URI, optionally limited to some content
 * kinds, and reports the result to an IAvContentOperationCallback. Instances run as Runnables
 * against one shared AvContentOperation. That object's monitor guards the busy flag
 * mIsWebApiCalling and the waiting list mFileOperations, so a request made while another is
 * waiting or in flight is deferred instead of sent. When the operation is free, run marks it busy,
 * records itself as mLastOperation and hands a GetContentCountTask to the thread pool. The reply
 * arrives on the inner callback, whose success and final-failure paths both clear mLastOperation
 * and call runBackOrders.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.GetContentCountTask;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.content.operation.param.EnumContentKind;
import com.draratro.scalar.webapi.service.avcontent.v1_2.GetContentCountCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct.ContentCount;

import io.realm.coroutines.RealmFlowFactory;

import kotlin.text.StringsKt__AppendableKt;

public final class GetContentCount implements Runnable {
    public final IAvContentOperationCallback mCallback;
    /**
     * Created once per instance and handed to the task each time run gets as far as starting one.
     */
    public final ConcreateGetCountentCountCallback mGetContentCountCallback;
    public final AvContentOperation mOp;
    public final String mUri;
    public final EnumContentKind[] mTypes;

    public GetContentCount(final IAvContentOperationCallback callback, final AvContentOperation op, final String uri, final EnumContentKind[] types) {
        this.mGetContentCountCallback = new ConcreateGetCountentCountCallback();
        this.mCallback = callback;
        this.mOp = op;
        this.mUri = uri;
        this.mTypes = types;
    }

    @Override
    public final void run() {
        // Once the shared operation is destroyed the request ends silently, without calling the
        // caller back.
        if (this.mOp.mDestroyed) {
            return;
        }
        // An unsupported API fails at once with IllegalRequest, before the lock is taken or
        // anything is queued.
        if (!AdbAssert.isTrue(this.mOp.isSupported(EnumWebApi.getContentCount))) {
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }
        synchronized (this.mOp) {
            // Outside back-order draining, a request joins the end of mFileOperations when others
            // are waiting or a call is in flight, so it cannot overtake them. While runBackOrders
            // is draining, both checks are skipped and the request goes ahead.
            if (!this.mOp.mIsRunningBackOrder) {
                if (this.mOp.mFileOperations.size() > 0) {
                    final int queueSize = this.mOp.mFileOperations.size();
                    StringsKt__AppendableKt.trace$1();
                    this.mOp.mFileOperations.add(this);
                    return;
                }
                if (this.mOp.mIsWebApiCalling) {
                    StringsKt__AppendableKt.trace$1();
                    this.mOp.mFileOperations.add(this);
                    return;
                }
            }
            // In a remote-shooting camera status no count is requested: the caller gets
            // operationExecuted with no value and runBackOrders is still called.
            if (EnumCameraStatus.sRemoteShootingStatus.contains(this.mOp.mWebApiEvent.getCameraStatus())) {
                new StringBuilder("mCameraStatus:").append(this.mOp.mWebApiEvent.getCameraStatus());
                StringsKt__AppendableKt.trace$1();
                this.mCallback.operationExecuted();
                this.mOp.runBackOrders();
                return;
            }
            // Set while the lock is held, so a later run on another thread sees the operation as
            // busy and queues itself.
            this.mOp.mIsWebApiCalling = true;
        }
        ObjectUtil.toString(this.mTypes);
        StringsKt__AppendableKt.trace$1();
        // Both reply paths below reset this to null, but the retry path leaves it set.
        this.mOp.mLastOperation = this;
        final WebApiExecuter executer = this.mOp.mExecuter;
        final String uri = this.mUri;
        final EnumContentKind[] types = this.mTypes;
        String[] array;
        // A null kind array is passed on as null. Otherwise each enum becomes its toString text in
        // the same order, so two kinds give a two-element string array.
        if (types == null) {
            array = null;
        }
        else {
            array = new String[types.length];
            for (int i = 0; i < types.length; ++i) {
                array[i] = types[i].toString();
            }
        }
        final ConcreateGetCountentCountCallback getContentCountCallback = this.mGetContentCountCallback;
        // The task starts only if the executer has a web API client. It runs on a pool thread and
        // replies through mGetContentCountCallback.
        if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
            final GetContentCountTask getContentCountTask = new GetContentCountTask(executer, uri, array, getContentCountCallback);
            final DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.runOnThreadPool(getContentCountTask);
        }
    }

    @Override
    public final String toString() {
        return "GetContentCount(" + this.mUri + ", " + ObjectUtil.toString(this.mTypes) + ")";
    }

    public final class ConcreateGetCountentCountCallback implements GetContentCountCallback
    {
        @Override
        public final void handleStatus(final int statusCode, final String statusMessage) {
            if (GetContentCount.this.mOp.mDestroyed) {
                return;
            }
            final EnumErrorCode value = EnumErrorCode.valueOf(statusCode);
            // IllegalState is retried through the shared operation while mRetryCount is at most 3:
            // a count of 3 still retries and 4 does not. The caller is not told on this path.
            if (value == EnumErrorCode.IllegalState && GetContentCount.this.mOp.mRetryCount <= 3) {
                value.toString();
                RealmFlowFactory.trimTag("WEBAPI");
                GetContentCount.this.mOp.retry();
                return;
            }
            value.toString();
            RealmFlowFactory.trimTag("WEBAPI");
            // Any other error, or IllegalState past the limit, reaches the caller as the mapped
            // EnumErrorCode. mRetryCount is not reset here.
            GetContentCount.this.mCallback.executionFailed(value);
            GetContentCount.this.mOp.mLastOperation = null;
            GetContentCount.this.mOp.runBackOrders();
        }

        @Override
        public final void returnCb(final ContentCount contentCount) {
            if (GetContentCount.this.mOp.mDestroyed) {
                return;
            }
            RealmFlowFactory.trimTag("WEBAPI");
            final Integer count = contentCount.count;
            RealmFlowFactory.trimTag("WEBAPI");
            // Resetting mRetryCount to 0 gives a later IllegalState the full set of retries again.
            GetContentCount.this.mCallback.operationExecuted(contentCount.count);
            GetContentCount.this.mOp.mLastOperation = null;
            GetContentCount.this.mOp.mRetryCount = 0;
            GetContentCount.this.mOp.runBackOrders();
        }
    }
}
