/*
 * Fetches one page of content entries under a URI, from a start index and for at most 24 entries,
 * optionally filtered by content kind. The entries reach an IAvContentOperationCallback as
 * ContentInformation objects. It coordinates through the shared AvContentOperation in the same way
 * as the count request. Under that object's monitor it either defers itself into mFileOperations,
 * answers early in a remote-shooting camera status, or marks the operation busy and sends a
 * GetContentListTask to the thread pool. The inner callback retries IllegalState through the
 * shared operation. Otherwise it converts the reply or reports the error, then calls
 * runBackOrders.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumCreativeStyle$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.GetContentListTask;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.content.operation.param.EnumContentKind;
import com.draratro.playmemories.mobile.webapi.content.operation.result.ContentInformation;
import com.draratro.scalar.webapi.service.avcontent.v1_3.GetContentListCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.Content;

import io.realm.coroutines.RealmFlowFactory;

import kotlin.text.StringsKt__AppendableKt;

public final class GetContentList implements Runnable {
    public final IAvContentOperationCallback mCallback;
    public final ConcreateGetContentListCallabck mGetContentListCallback;
    public final AvContentOperation mOp;
    public final int mStIdx;
    public final int mCnt;
    public final String mUri;
    public final EnumContentKind[] mTypes;

    public GetContentList(final IAvContentOperationCallback callback, final AvContentOperation op, final String uri, final int stIdx, final int cnt, final EnumContentKind[] types) {
        this.mGetContentListCallback = new ConcreateGetContentListCallabck();
        this.mCallback = callback;
        this.mOp = op;
        this.mUri = uri;
        this.mStIdx = stIdx;
        this.mCnt = cnt;
        this.mTypes = types;
    }

    @Override
    public final void run() {
        if (this.mOp.mDestroyed) {
            return;
        }
        // Support and page size are both checked before locking: a request for 25 entries fails
        // with IllegalRequest, while 24 passes.
        if (!AdbAssert.isTrue(this.mOp.isSupported(EnumWebApi.getContentList)) || !AdbAssert.isTrue(this.mCnt <= 24)) {
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }
        synchronized (this.mOp) {
            // The waiting-list check applies only outside back-order draining. The busy check
            // below applies in both cases, so a request run during draining is still deferred
            // while another call is in flight.
            if (!this.mOp.mIsRunningBackOrder && this.mOp.mFileOperations.size() > 0) {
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
            // In a remote-shooting status no list is fetched: the caller gets operationExecuted
            // with no entries and runBackOrders is still called.
            if (EnumCameraStatus.sRemoteShootingStatus.contains(this.mOp.mWebApiEvent.getCameraStatus())) {
                new StringBuilder("mCameraStatus:").append(this.mOp.mWebApiEvent.getCameraStatus());
                StringsKt__AppendableKt.trace$1();
                this.mCallback.operationExecuted();
                this.mOp.runBackOrders();
                return;
            }
            // Set under the lock so that concurrent runs see the operation as busy and queue
            // themselves.
            this.mOp.mIsWebApiCalling = true;
        }
        new StringBuilder("stIdx:").append(this.mStIdx);
        new StringBuilder("cnt:").append(this.mCnt);
        ObjectUtil.toString(this.mTypes);
        StringsKt__AppendableKt.trace$1();
        // Cleared by both final reply paths; the retry path leaves it in place.
        this.mOp.mLastOperation = this;
        final WebApiExecuter executer = this.mOp.mExecuter;
        final String uri = this.mUri;
        // stIdx and cnt go to the task unchanged. Only cnt was range-checked above.
        final int stIdx = this.mStIdx;
        final int cnt = this.mCnt;
        final EnumContentKind[] types = this.mTypes;
        String[] array;
        // A null filter stays null. Otherwise each kind is mapped to its toString text, keeping
        // the order.
        if (types == null) {
            array = null;
        }
        else {
            array = new String[types.length];
            for (int i = 0; i < types.length; ++i) {
                array[i] = types[i].toString();
            }
        }
        final ConcreateGetContentListCallabck getContentListCallback = this.mGetContentListCallback;
        // Without a web API client no task is started.
        if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
            final GetContentListTask getContentListTask = new GetContentListTask(executer, uri, stIdx, cnt, array, getContentListCallback);
            final DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.runOnThreadPool(getContentListTask);
        }
    }

    @Override
    public final String toString() {
        return "GetContentList(" + this.mUri + ", " + this.mStIdx + ", " + this.mCnt + ", " + ObjectUtil.toString(this.mTypes) + ")";
    }

    public final class ConcreateGetContentListCallabck implements GetContentListCallback
    {
        @Override
        public final void handleStatus(final int statusCode, final String statusMessage) {
            if (GetContentList.this.mOp.mDestroyed) {
                return;
            }
            final EnumErrorCode value = EnumErrorCode.valueOf(statusCode);
            // Retries only IllegalState, and only while mRetryCount is 3 or less: 3 retries again,
            // 4 falls through to the failure report below.
            if (value == EnumErrorCode.IllegalState && GetContentList.this.mOp.mRetryCount <= 3) {
                value.toString();
                RealmFlowFactory.trimTag("WEBAPI");
                GetContentList.this.mOp.retry();
                return;
            }
            value.toString();
            RealmFlowFactory.trimTag("WEBAPI");
            // The caller receives the mapped error code. mRetryCount keeps its value on this path.
            GetContentList.this.mCallback.executionFailed(value);
            GetContentList.this.mOp.mLastOperation = null;
            GetContentList.this.mOp.runBackOrders();
        }

        @Override
        public final void returnCb(final Content[] array) {
            if (GetContentList.this.mOp.mDestroyed) {
                return;
            }
            RealmFlowFactory.trimTag("WEBAPI");
            // The result keeps the reply's order: element i is built from reply element i, so
            // three Content entries become three ContentInformation objects at the same positions.
            final ContentInformation[] array2 = new ContentInformation[array.length];
            for (int i = 0; i < array.length; ++i) {
                final Content content = array[i];
                array2[i] = new ContentInformation(content);
                RealmFlowFactory.trimTag("WEBAPI");
                RealmFlowFactory.trimTag("WEBAPI");
                // The nested content, original and remotePlayType arrays may be null, so each is
                // checked before it is walked. ContentInformation was already built from the whole
                // Content entry.
                if (content.content != null) {
                    if (content.content.original != null) {
                        for (int j = 0; j < content.content.original.length; ++j) {
                            final String url = content.content.original[j].url;
                            RealmFlowFactory.trimTag("WEBAPI");
                            RealmFlowFactory.trimTag("WEBAPI");
                            RealmFlowFactory.trimTag("WEBAPI");
                        }
                    }
                    final String largeUrl = content.content.largeUrl;
                    RealmFlowFactory.trimTag("WEBAPI");
                    final String smallUrl = content.content.smallUrl;
                    RealmFlowFactory.trimTag("WEBAPI");
                    final String thumbnailUrl = content.content.thumbnailUrl;
                    RealmFlowFactory.trimTag("WEBAPI");
                }
                EnumCreativeStyle$EnumUnboxingLocalUtility.trimTags("WEBAPI", "WEBAPI", "WEBAPI", "WEBAPI", "WEBAPI");
                if (content.remotePlayType != null) {
                    for (int k = 0; k < content.remotePlayType.length; ++k) {
                        final String remotePlayType = content.remotePlayType[k];
                        RealmFlowFactory.trimTag("WEBAPI");
                    }
                }
            }
            // After delivering the entries, mRetryCount is reset to 0 so the next request starts
            // with full retries.
            GetContentList.this.mCallback.operationExecuted(array2);
            GetContentList.this.mOp.mLastOperation = null;
            GetContentList.this.mOp.mRetryCount = 0;
            GetContentList.this.mOp.runBackOrders();
        }
    }
}
