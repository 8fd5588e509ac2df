/*
 * Asks the camera to enter an editing mode for mEditingType with the content types in
 * mContentType, and reports whether content changed, run as a Runnable on a shared
 * AvContentOperation. Like SetEditingContent, it waits on mFileOperations and records itself in
 * mLastOperation while the request is out. It also resets mRetryCount only on success. Unlike the
 * other requests here, run() does not null-check mCallback, so a null callback throws
 * NullPointerException the first time it is used.
 */
package com.draratro.playmemories.mobile.webapi.content.operation;

import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StartEditingModeCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentChangedInfo;

import io.realm.coroutines.RealmFlowFactory;
import io.realm.internal.OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility;

import kotlin.text.StringsKt__AppendableKt;

public final class StartEditingMode implements Runnable {
    public final IAvContentOperationCallback mCallback;
    public final AvContentOperation mOp;
    public final String mEditingType;
    public final String[] mContentType;
    public final ConcreateStartEditingModeCallback mStartEditingModeCallback = new ConcreateStartEditingModeCallback();

    public StartEditingMode(final IAvContentOperationCallback callback, final AvContentOperation op, final String editingType, final String[] contentType) {
        this.mCallback = callback;
        this.mOp = op;
        this.mEditingType = editingType;
        this.mContentType = contentType;
    }

    @Override
    public final void run() {
        // Only destruction ends the run silently here.
        if (this.mOp.mDestroyed) {
            return;
        }
        // An unsupported request fails with IllegalRequest before the lock is taken.
        if (!AdbAssert.isTrue(this.mOp.isSupported(EnumWebApi.startEditingMode))) {
            this.mCallback.executionFailed(EnumErrorCode.IllegalRequest);
            return;
        }
        synchronized (this.mOp) {
            // Outside back-order runs, the request is appended when file work is waiting or a web
            // API call is in flight, so file requests run one at a time in arrival order.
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
            // In a remote-shooting status nothing is sent, mIsWebApiCalling stays unchanged, and
            // runBackOrders is called.
            if (EnumCameraStatus.sRemoteShootingStatus.contains(cameraStatus)) {
                new StringBuilder("mCameraStatus:").append(this.mOp.mWebApiEvent.getCameraStatus());
                StringsKt__AppendableKt.trace$1();
                AdbAssert.notImplemented();
                this.mOp.runBackOrders();
                return;
            }
            this.mOp.mIsWebApiCalling = true;
        }
        ObjectUtil.toString(this.mEditingType);
        StringsKt__AppendableKt.trace$1();
        // mLastOperation holds this request until either callback sets it back to null.
        this.mOp.mLastOperation = this;
        final AvContentOperation mOp = this.mOp;
        final WebApiExecuter mExecuter = mOp.mExecuter;
        final ConcreateStartEditingModeCallback startEditingModeCallback = this.mStartEditingModeCallback;
        // Both arguments go to the executer as given. The content type array has no length limit,
        // unlike SetEditingContent's 100-URI check.
        mExecuter.startEditingMode(this.mEditingType, this.mContentType, startEditingModeCallback);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("StartEditingMode(");
        sb.append(ObjectUtil.toString(this.mContentType));
        sb.append(")");
        return sb.toString();
    }

    public final class ConcreateStartEditingModeCallback implements StartEditingModeCallback {
        @Override
        public final void handleStatus(final int statusCode, final String statusMessage) {
            if (StartEditingMode.this.mOp.mDestroyed) {
                return;
            }
            // statusCode becomes the EnumErrorCode given to the caller. statusMessage is ignored.
            final EnumErrorCode unboxing = OsRealmConfig$SchemaMode$EnumUnboxingLocalUtility.m(statusCode, "WEBAPI");
            StartEditingMode.this.mCallback.executionFailed(unboxing);
            // A failure clears the in-flight record but keeps mRetryCount.
            StartEditingMode.this.mOp.mLastOperation = null;
            StartEditingMode.this.mOp.runBackOrders();
        }

        @Override
        public final void returnCb(final ContentChangedInfo contentChangedInfo) {
            if (StartEditingMode.this.mOp.mDestroyed) {
                return;
            }
            RealmFlowFactory.trimTag("WEBAPI");
            final Boolean contentChanged = contentChangedInfo.contentChanged;
            RealmFlowFactory.trimTag("WEBAPI");
            // Passes the reply's contentChanged flag on. A null contentChangedInfo would throw
            // NullPointerException before the caller is notified.
            StartEditingMode.this.mCallback.operationExecuted(contentChangedInfo.contentChanged);
            StartEditingMode.this.mOp.mLastOperation = null;
            // Success resets the shared retry counter to 0 before queued work resumes.
            StartEditingMode.this.mOp.mRetryCount = 0;
            StartEditingMode.this.mOp.runBackOrders();
        }
    }
}
