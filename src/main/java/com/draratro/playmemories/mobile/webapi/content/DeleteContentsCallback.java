/*
 * Collects contents fetched in chunks from one container and passes them to Delete in batches of
 * up to 100. The buffer and the fetched-count counter are shared by every chunk request of that
 * container, and mCount is the container's expected total. Each result releases the scheduler slot
 * so the next queued chunk fetch can run.
 */
package com.draratro.playmemories.mobile.webapi.content;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.StringsKt__AppendableKt;

public final class DeleteContentsCallback implements IGetRemoteObjectsCallback {
    private final Delete mDelete;
    private final ArrayList<IRemoteContent> mContents;
    /**
     * Objects fetched so far for this container, separate from Delete.mTotal.
     */
    private final AtomicInteger mTotal;
    /**
     * The container's content count; reaching it marks the last fetched object.
     */
    private final int mCount;

    public DeleteContentsCallback(Delete delete, ArrayList<IRemoteContent> contents, AtomicInteger total, int count) {
        this.mDelete = delete;
        this.mContents = contents;
        this.mTotal = total;
        this.mCount = count;
    }

    @Override
    public final void getObjectCompleted(EnumContentFilter filter, int index, IRemoteObject iRemoteObject, EnumErrorCode enumErrorCode) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void getObjectsCompleted(EnumContentFilter filter, IRemoteObject[] iRemoteObjects, EnumErrorCode code) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("contents:").append(mContents.size());

        stringBuilder = new StringBuilder();
        stringBuilder.append("total:").append(this.mTotal.get());

        stringBuilder = new StringBuilder();
        stringBuilder.append("count:").append(this.mCount);
        StringsKt__AppendableKt.anonymousTrace$1("IGetRemoteObjectsCallback");

        boolean ok = (code == EnumErrorCode.OK);
        if (!AdbAssert.isTrue(ok)) {
            this.mDelete.mFailed.incrementAndGet();

            StringsKt__AppendableKt.trace();
            synchronized (this.mDelete) {
                if (!this.mDelete.mDeleting) {
                    this.mDelete.deleteNextContents();
                }
            }

            // The slot is released on failure too, so queued chunk fetches are not stuck.
            this.mDelete.mGetContents.release("Delete");
            return;
        }

        // Each object is handled under the Delete lock so chunks that finish at the same time do
        // not mix up the buffer or the counter. Example: mCount 130 sends 100 objects, then 30
        // more when the 130th arrives.
        for (IRemoteObject object : iRemoteObjects) {
            synchronized (this.mDelete) {
                this.mTotal.incrementAndGet();
                this.mContents.add((IRemoteContent) object);

                final Object[] contents;

                if (mContents.size() == 100) {
                    contents = mContents.toArray();
                    mDelete.deleteContents(contents);
                    mContents.clear();
                } else if (mTotal.get() == mCount) {
                    contents = mContents.toArray();
                    mDelete.deleteContents(contents);
                }
            }
        }

        mDelete.mGetContents.release("Delete");
    }

    @Override
    public final void getObjectsCountCompleted(EnumContentFilter filter, int count, EnumErrorCode code, boolean updated) {
        AdbAssert.notImplemented();
    }
}
