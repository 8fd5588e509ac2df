/*
 * Runs after the parent's content count refresh and deletes one batch of URIs by running a
 * DeleteContent operation. The result comes back through DeleteContentMethodCallback. A
 * single-object completion here instead counts the whole batch as failed and advances.
 */
package com.draratro.playmemories.mobile.webapi.content;

import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.DeleteContent;

import kotlin.text.StringsKt__AppendableKt;

public final class DeleteUrisCallback implements IGetRemoteObjectsCallback {
    final Delete mDelete;
    final String[] mUris;

    public DeleteUrisCallback(Delete delete, String[] uris) {
        this.mDelete = delete;
        this.mUris = uris;
    }

    @Override
    public final void getObjectCompleted(EnumContentFilter enumContentFilter, int index, IRemoteObject iRemoteObject, EnumErrorCode enumErrorCode) {
        // The whole batch counts as failed, then deleteNextContents moves on.
        StringsKt__AppendableKt.trace();
        int deleted = mDelete.mDeleted.get();
        int failed = mDelete.mFailed.addAndGet(mUris.length);
        mDelete.notifyDeleteObjectsProgressUpdated(deleted + failed, mDelete.mTotal.get());
        mDelete.deleteNextContents();
    }

    @Override
    public final void getObjectsCompleted(EnumContentFilter enumContentFilter, IRemoteObject[] iRemoteObjects, EnumErrorCode code) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void getObjectsCountCompleted(EnumContentFilter filter, int count, EnumErrorCode code, boolean updated) {
        AvContentOperation operations = mDelete.mOperations;
        DeleteContentMethodCallback callback = new DeleteContentMethodCallback(this);

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(ObjectUtil.toString(mUris));
        StringsKt__AppendableKt.trace$1();
        // The operation starts on this thread; deleteNextContents is reached later through
        // DeleteContentMethodCallback.
        new DeleteContent(callback, operations, mUris).run();
    }
}
