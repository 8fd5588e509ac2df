/*
 * After a failed deletion, handles the recount of one affected container. A container that still
 * has contents gets all its counts refreshed; one that is empty, or whose count failed, is removed
 * from the object cache. Each callback removes its container from the shared remains list, and the
 * one that empties it resumes browsing.
 */
package com.draratro.playmemories.mobile.webapi.content;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteObject;

import java.util.Arrays;
import java.util.LinkedList;

import kotlin.text.StringsKt__AppendableKt;

public final class DeleteRemainsCallback implements IGetRemoteObjectsCallback {
    private final Delete mDelete;
    private final IRemoteContainer mContainer;
    private final LinkedList mRemains;

    public DeleteRemainsCallback(Delete delete, IRemoteContainer container, LinkedList<IRemoteContainer> remains) {
        this.mDelete = delete;
        this.mContainer = container;
        this.mRemains = remains;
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
        // An error is treated like an empty container, so the container leaves the cache.
        if ((code == EnumErrorCode.OK) && (count != 0)) {
            this.mDelete.getContentsCount(this.mContainer);
        } else {
            this.mDelete.mObjectCache.deleteContainers(Arrays.asList(new IRemoteContainer[] { this.mContainer }));
        }

        // Browsing resumes only after every affected container has answered.
        this.mRemains.remove(this.mContainer);
        if (this.mRemains.isEmpty()) {
            this.mDelete.mBrowser.resumeBrowse();
        }
    }
}
