/*
 * Requests the camera's edited content, taking no URI or filter, and delivers it to an
 * IAvContentOperationCallback as ContentInformation objects. Like the count and list requests, it
 * uses the shared AvContentOperation's monitor. It defers itself into mFileOperations while others
 * wait or a call is in flight; otherwise it marks the operation busy and sends a
 * GetEditedContentTask to the thread pool. Its callback has no retry path: any status reaching
 * handleStatus goes straight to the caller as a failure. Both reply paths clear mLastOperation and
 * call runBackOrders.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumCreativeStyle$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.GetEditedContentTask;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.content.operation.result.ContentInformation;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetEditedContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditedContent;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import kotlin.text.StringsKt__AppendableKt;

public final class GetEditedContent implements Runnable {
    public final IAvContentOperationCallback mCallback;
    /**
     * Created once per instance and passed to the task that run starts.
     */
    public final ConcreateGetEditedContentCallback mGetEditedContentCallback;
    public final AvContentOperation mOp;

    public GetEditedContent(final IAvContentOperationCallback callback, final AvContentOperation op) {
        this.mGetEditedContentCallback = new ConcreateGetEditedContentCallback();
        this.mCallback = callback;
        this.mOp = op;
    }

    @Override
    public final void run() {
        // A destroyed shared operation makes run return without any callback.
        if (this.mOp.mDestroyed) {
            return;
        }
        // An unsupported API fails immediately with IllegalRequest, before the lock is taken.
        if (!AdbAssert.isTrue(this.mOp.isSupported(EnumWebApi.getEditedContent))) {
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }
        synchronized (this.mOp) {
            // As in GetContentCount, both the waiting-list check and the busy check are skipped
            // while runBackOrders is draining. Outside draining, either one defers this request to
            // the end of mFileOperations.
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
            // In a remote-shooting camera status no request is sent, and runBackOrders is called
            // before returning.
            if (EnumCameraStatus.sRemoteShootingStatus.contains(this.mOp.mWebApiEvent.getCameraStatus())) {
                new StringBuilder("mCameraStatus:").append(this.mOp.mWebApiEvent.getCameraStatus());
                StringsKt__AppendableKt.trace$1();
                AdbAssert.notImplemented();
                this.mOp.runBackOrders();
                return;
            }
            // Marked busy under the lock so later runs queue behind this request.
            this.mOp.mIsWebApiCalling = true;
        }
        StringsKt__AppendableKt.trace();
        // Both reply paths below reset this to null once the request ends.
        this.mOp.mLastOperation = this;
        final WebApiExecuter executer = this.mOp.mExecuter;
        final ConcreateGetEditedContentCallback concreateGetEditedContentCallback = this.mGetEditedContentCallback;
        // The task is only started when the executer holds a web API client. It runs on a pool
        // thread and reports to mGetEditedContentCallback.
        if (AdbAssert.isNotNull(executer.mWebApiClient, "WEBAPI")) {
            final GetEditedContentTask getEditedContentTask = new GetEditedContentTask(executer, concreateGetEditedContentCallback);
            final DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.runOnThreadPool(getEditedContentTask);
        }
    }

    @Override
    public final String toString() {
        return "GetEditedContent";
    }

    /**
     * Receives the reply of one GetEditedContentTask and does nothing once the shared operation is
     * destroyed.
     */
    public final class ConcreateGetEditedContentCallback implements GetEditedContentCallback
    {
        @Override
        public final void handleStatus(final int statusCode, final String statusMessage) {
            if (GetEditedContent.this.mOp.mDestroyed) {
                return;
            }
            // Unlike the count and list callbacks, there is no IllegalState retry: every status
            // reported here ends the request as a failure for the caller. mRetryCount is left
            // unchanged.
            GetEditedContent.this.mCallback.executionFailed(OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI"));
            GetEditedContent.this.mOp.mLastOperation = null;
            GetEditedContent.this.mOp.runBackOrders();
        }

        @Override
        public final void returnCb(final EditedContent[] array) {
            if (GetEditedContent.this.mOp.mDestroyed) {
                return;
            }
            RealmFlowFactory.trimTag("WEBAPI");
            // Order is preserved: result element i is built from reply element i, so two
            // EditedContent entries become two ContentInformation objects in the same positions.
            final ContentInformation[] array2 = new ContentInformation[array.length];
            for (int i = 0; i < array.length; ++i) {
                final EditedContent editedContent = array[i];
                array2[i] = new ContentInformation(editedContent);
                RealmFlowFactory.trimTag("WEBAPI");
                RealmFlowFactory.trimTag("WEBAPI");
                // The nested content, original and remotePlayType fields may be null and are
                // checked before being walked. The ContentInformation is built first from the
                // whole entry.
                if (editedContent.content != null) {
                    if (editedContent.content.original != null) {
                        for (int j = 0; j < editedContent.content.original.length; ++j) {
                            final String url = editedContent.content.original[j].url;
                            RealmFlowFactory.trimTag("WEBAPI");
                            RealmFlowFactory.trimTag("WEBAPI");
                            RealmFlowFactory.trimTag("WEBAPI");
                        }
                    }
                    final String largeUrl = editedContent.content.largeUrl;
                    RealmFlowFactory.trimTag("WEBAPI");
                    final String smallUrl = editedContent.content.smallUrl;
                    RealmFlowFactory.trimTag("WEBAPI");
                    final String thumbnailUrl = editedContent.content.thumbnailUrl;
                    RealmFlowFactory.trimTag("WEBAPI");
                }
                EnumCreativeStyle$EnumUnboxingLocalUtility.trimTags("WEBAPI", "WEBAPI", "WEBAPI", "WEBAPI", "WEBAPI");
                if (editedContent.remotePlayType != null) {
                    for (int k = 0; k < editedContent.remotePlayType.length; ++k) {
                        final String remotePlayType = editedContent.remotePlayType[k];
                        RealmFlowFactory.trimTag("WEBAPI");
                    }
                }
            }
            // This class never retries, yet success resets the shared mRetryCount that count and
            // list requests use. A count left by an earlier retried request starts again from 0.
            GetEditedContent.this.mCallback.operationExecuted(array2);
            GetEditedContent.this.mOp.mLastOperation = null;
            GetEditedContent.this.mOp.mRetryCount = 0;
            GetEditedContent.this.mOp.runBackOrders();
        }
    }
}
