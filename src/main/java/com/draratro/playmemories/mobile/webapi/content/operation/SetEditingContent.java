/*
 * Sends a list of content URIs to the camera as the content to edit, run as a Runnable on a shared
 * AvContentOperation. It follows the same checks as SeekStreamingPosition but waits on
 * mFileOperations, which holds plain Runnables with no type tag, and rejects lists longer than 100
 * URIs before anything else. Before sending, it records itself in mLastOperation. Both callback
 * paths clear that field, and only success resets mRetryCount to 0.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SetEditingContentCallback;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import kotlin.text.StringsKt__AppendableKt;

public final class SetEditingContent implements Runnable {
    public final IAvContentOperationCallback mCallback;
    public final AvContentOperation mOp;
    public final String[] mUris;
    public final ConcreateSetEditingContentCallback mSetEditingContentCallback = new ConcreateSetEditingContentCallback();

    public SetEditingContent(final IAvContentOperationCallback callback, final AvContentOperation op, final String[] uris) {
        this.mCallback = callback;
        this.mOp = op;
        this.mUris = uris;
    }

    @Override
    public final void run() {
        // A destroyed operation or a failed null check on mCallback ends the run with no
        // notification.
        if (this.mOp.mDestroyed || !AdbAssert.isNotNullThrow(this.mCallback)) {
            return;
        }
        if (!AdbAssert.isTrue(this.mOp.isSupported(EnumWebApi.setEditingContent))) {
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }
        // At most 100 URIs are allowed: 100 passes, while 101 fails with IllegalRequest before the
        // lock is taken. A null array throws NullPointerException here.
        if (!AdbAssert.isTrue(this.mUris.length <= 100)) {
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }
        synchronized (this.mOp) {
            // Outside back-order runs, the request is appended whenever file work is already
            // waiting or a web API call is in flight. Unlike a seek, it replaces nothing already
            // queued.
            if (!this.mOp.mIsRunningBackOrder) {
                if (this.mOp.mFileOperations.size() > 0) {
                    this.mOp.mFileOperations.size();
                    StringsKt__AppendableKt.trace$1();
                    this.mOp.mFileOperations.add(this);
                    return;
                } else if (this.mOp.mIsWebApiCalling) {
                    StringsKt__AppendableKt.trace$1();
                    this.mOp.mFileOperations.add(this);
                    return;
                }
            }
            final EnumCameraStatus cameraStatus = this.mOp.mWebApiEvent.getCameraStatus();
            // In a remote-shooting status the request is not sent. It is reported as executed and
            // runBackOrders is called.
            if (EnumCameraStatus.sRemoteShootingStatus.contains(cameraStatus)) {
                new StringBuilder("mCameraStatus:").append(this.mOp.mWebApiEvent.getCameraStatus());
                StringsKt__AppendableKt.trace$1();
                this.mCallback.operationExecuted();
                this.mOp.runBackOrders();
                return;
            }
            // Marked in flight while still holding the lock, so later requests on this operation
            // queue behind it.
            this.mOp.mIsWebApiCalling = true;
        }
        ObjectUtil.toString(this.mUris);
        StringsKt__AppendableKt.trace$1();
        // mLastOperation points at this request from here until either callback sets it back to
        // null.
        this.mOp.mLastOperation = this;
        final AvContentOperation mOp = this.mOp;
        final WebApiExecuter mExecuter = mOp.mExecuter;
        final ConcreateSetEditingContentCallback setEditingContentCallback = this.mSetEditingContentCallback;
        // Sent outside the lock. The result comes back through the inner callback.
        mExecuter.setEditingContent(this.mUris, setEditingContentCallback);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("SetEditingContent(");
        sb.append(ObjectUtil.toString(this.mUris));
        sb.append(")");
        return sb.toString();
    }

    public final class ConcreateSetEditingContentCallback implements SetEditingContentCallback {
        @Override
        public final void handleStatus(final int statusCode, final String statusMessage) {
            if (SetEditingContent.this.mOp.mDestroyed) {
                return;
            }
            // statusCode becomes the EnumErrorCode passed to the caller. statusMessage is ignored.
            final EnumErrorCode unboxing = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
            SetEditingContent.this.mCallback.executionFailed(unboxing);
            // Cleared on failure as well, but mRetryCount keeps its value.
            SetEditingContent.this.mOp.mLastOperation = null;
            SetEditingContent.this.mOp.runBackOrders();
        }

        @Override
        public final void returnCb() {
            if (SetEditingContent.this.mOp.mDestroyed) {
                return;
            }
            RealmFlowFactory.trimTag("WEBAPI");
            SetEditingContent.this.mCallback.operationExecuted();
            SetEditingContent.this.mOp.mLastOperation = null;
            // Only success resets the shared retry counter to 0, before queued work resumes.
            SetEditingContent.this.mOp.mRetryCount = 0;
            SetEditingContent.this.mOp.runBackOrders();
        }
    }
}
