/*
 * Handles the content count of one container being deleted. It replaces that container's
 * placeholder of 1 in Delete.mTotal with its real count. It then requests the contents through
 * callGetContent in chunks of 24, all sharing one buffer and one counter. A failed or empty count
 * only adjusts the counters and lets the deletion move on.
 */
package com.draratro.playmemories.mobile.webapi.content;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.StringsKt__AppendableKt;

public final class DeleteCountCallback implements IGetRemoteObjectsCallback {
    private final Delete mDelete;
    private final IRemoteContainer mContainer;

    public DeleteCountCallback(Delete delete, IRemoteContainer container) {
        this.mDelete = delete;
        this.mContainer = container;
    }

    @Override
    public final void getObjectCompleted(EnumContentFilter enumContentFilter, int index, IRemoteObject iRemoteObject, EnumErrorCode enumErrorCode) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void getObjectsCompleted(EnumContentFilter enumContentFilter, IRemoteObject[] iRemoteObjects, EnumErrorCode code) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void getObjectsCountCompleted(final EnumContentFilter filter, final int count, EnumErrorCode code, boolean updated) {
        StringsKt__AppendableKt.anonymousTrace$1("IGetRemoteObjectsCallback");
        boolean ok = (code == EnumErrorCode.OK);
        // The placeholder stays in mTotal and is matched by one failure, so the completion check
        // can still balance.
        if (!AdbAssert.isTrue(ok)) {
            this.mDelete.mFailed.incrementAndGet();
            this.mDelete.updateProgress();
            this.mDelete.deleteContents();
            return;
        }

        // An empty container drops its placeholder. Example: mTotal 3 becomes 2.
        if (count <= 0) {
            this.mDelete.mTotal.decrementAndGet();
            this.mDelete.updateProgress();
            this.mDelete.deleteContents();
            return;
        }

        // The placeholder already counted 1. Example: count 30 adds 29.
        this.mDelete.mTotal.addAndGet(count - 1);
        this.mDelete.updateProgress();

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("count:").append(count);
        StringsKt__AppendableKt.trace$1();
        final ArrayList<IRemoteContent> emptyList = new ArrayList<IRemoteContent>();

        final AtomicInteger total = new AtomicInteger();
        int[] indexes;
        // request the contents in chunks of 24, the trailing partial chunk first
        int chunks = count / 24;
        // Example: count 50 gives chunks 2 and remainder 2. Indexes 48 and 49 are requested first,
        // then 24 to 47, then 0 to 23.
        if (count % 24 > 0) {
            indexes = new int[count - (chunks * 24)];
            for (int index = chunks * 24; index < count; index++) {
                indexes[index - chunks * 24] = index;
            }
            mDelete.callGetContent(filter, mContainer, count, indexes, emptyList, total);
        }

        for (int index = chunks - 1; index >= 0; index--) {
            // Each full chunk holds exactly 24 indexes.
            indexes = new int[(index + 1) * 24 - index * 24];
            for (int i = index * 24; i < (index + 1) * 24; i++) {
                indexes[i - index * 24] = i;
            }

            mDelete.callGetContent(filter, mContainer, count, indexes, emptyList, total);
        }
    }
}
