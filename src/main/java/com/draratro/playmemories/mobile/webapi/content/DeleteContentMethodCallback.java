/*
 * Receives the result of deleting one batch of URIs. The whole batch counts as deleted on success
 * or as failed on error. It then pushes progress and calls deleteNextContents, which starts the
 * next queued batch or reports completion.
 */
package com.draratro.playmemories.mobile.webapi.content;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;

import kotlin.text.StringsKt__AppendableKt;

public final class DeleteContentMethodCallback implements IAvContentOperationCallback {
    private final DeleteUrisCallback mUrisCallback;

    public DeleteContentMethodCallback(DeleteUrisCallback deleteUrisCallback) {
        this.mUrisCallback = deleteUrisCallback;
    }

    @Override
    public final void executionFailed(EnumErrorCode code) {
        // Example: a failed batch of 100 URIs adds 100 to mFailed.
        StringsKt__AppendableKt.anonymousTrace$1("IAvContentOperationCallback");
        DeleteUrisCallback uriscallback = mUrisCallback;
        Delete delete = uriscallback.mDelete;
        int deleted = delete.mDeleted.get();
        int failed = delete.mFailed.addAndGet(uriscallback.mUris.length);
        delete.notifyDeleteObjectsProgressUpdated(deleted + failed, delete.mTotal.get());
        delete.deleteNextContents();
    }

    @Override
    public final void operationExecuted() {
        StringsKt__AppendableKt.anonymousTrace("IAvContentOperationCallback");
        DeleteUrisCallback uriscallback = mUrisCallback;
        Delete delete = uriscallback.mDelete;
        // The batch is counted as deleted as a whole; per-URI results are not checked.
        int deleted = delete.mDeleted.addAndGet(uriscallback.mUris.length);
        delete.notifyDeleteObjectsProgressUpdated(deleted + delete.mFailed.get(), delete.mTotal.get());
        delete.deleteNextContents();
    }

    @Override
    public final void operationExecuted(Object[] objects) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void operationExecuted(Object object) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void executionFailed(Object object, EnumErrorCode code) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void operationExecuted(Object first, Object second) {
        AdbAssert.notImplemented();
    }
}
