/*
 * Delivers one container to a callback, looked up either by name or by filter type and index. The
 * name form scans the container cache under the cache lock and reports at once. The index form
 * goes through the shared ZeroThreadedTaskScheduler in BrowseParameters: it returns the cached
 * container when the browser says it can be served, and otherwise re-queues itself to run again
 * later. Apart from the early return during deletion and the re-queue, every path calls
 * getObjectCompleted once.
 */
package com.draratro.playmemories.mobile.webapi.content.browse;

import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.cache.ContainerCache;
import com.draratro.playmemories.mobile.webapi.content.cache.ObjectCache;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;

import kotlin.text.StringsKt__AppendableKt;

public final class GetContainer implements Runnable {
    public final IGetRemoteObjectsCallback mCallback;

    public final String mName;

    public final BrowseParameters mParam;

    public final int mIndex;

    public final EnumContentFilter mType;

    /**
     * A non-null mName selects the name search in run; the Unknown type and -1 index are what the
     * callback then receives.
     */
    public GetContainer(final String name, final IGetRemoteObjectsCallback callback, final BrowseParameters param) {
        StringsKt__AppendableKt.trace$1();
        this.mName = name;
        this.mType = EnumContentFilter.Unknown;
        this.mIndex = -1;
        this.mCallback = callback;
        this.mParam = param;
    }

    /**
     * mName is null here, so run takes the scheduler path.
     */
    public GetContainer(final EnumContentFilter type, final int index, final IGetRemoteObjectsCallback callback, final BrowseParameters param) {
        StringsKt__AppendableKt.trace$1();
        this.mName = null;
        this.mType = type;
        this.mIndex = index;
        this.mCallback = callback;
        this.mParam = param;
    }

    @Override
    public final void run() {
        StringsKt__AppendableKt.trace();
        // While a delete is flagged in mDeleting, the task ends without calling the callback.
        if (!AdbAssert.isFalse(this.mParam.mDeleting.get())) {
            return;
        }
        if (this.mName != null) {
            IRemoteContainer container = null;
            final ObjectCache objectCache = this.mParam.mObjectCache;
            // Holding the cache lock keeps the array from changing mid-scan; a destroyed cache
            // leaves container null.
            synchronized (objectCache) {
                if (!objectCache.mDestroyed) {
                    final ContainerCache containerCache = objectCache.mContainerCache;
                    StringsKt__AppendableKt.trace$1();
                    final IRemoteContainer[] containers = containerCache.mContainerArray;
                    if (containers != null && containers.length != 0) {
                        // The search stops at the first empty slot
                        for (final IRemoteContainer candidate : containers) {
                            if (candidate == null) {
                                break;
                            }
                            if (candidate.getName().equals(this.mName)) {
                                container = candidate;
                                break;
                            }
                        }
                    }
                }
            }
            StringsKt__AppendableKt.trace$1();
            // A name not found, or a destroyed or empty cache, is reported as IllegalRequest with
            // a null container.
            this.mCallback.getObjectCompleted(EnumContentFilter.Unknown, -1, container, container == null ? EnumErrorCode.IllegalRequest : EnumErrorCode.OK);
            return;
        }
        // With the scheduler acquired, the result is decided now and the scheduler released
        // afterwards, whichever branch runs.
        if (this.mParam.mActiveObject.acquire("GetContainer")) {
            StringsKt__AppendableKt.trace();
            if (AdbAssert.isTrue(this.mParam.mBrowser.canGetContainerAtOnce(this.mType, this.mIndex))) {
                StringsKt__AppendableKt.trace();
                // The shared mError travels with the container, so a failure recorded by
                // GetContainerInBackground reaches this caller.
                this.mCallback.getObjectCompleted(this.mType, this.mIndex, this.mParam.mObjectCache.getContainer(this.mType, this.mIndex), this.mParam.mError);
            }
            else {
                this.mCallback.getObjectCompleted(this.mType, this.mIndex, null, EnumErrorCode.ClientInternalError);
            }
            this.mParam.mActiveObject.release("GetContainer");
            return;
        }
        StringsKt__AppendableKt.trace();
        // Without the scheduler, a container that can already be served is still returned at once,
        // with nothing to release.
        if (AdbAssert.isTrue(this.mParam.mBrowser.canGetContainerAtOnce(this.mType, this.mIndex))) {
            StringsKt__AppendableKt.trace();
            this.mCallback.getObjectCompleted(this.mType, this.mIndex, this.mParam.mObjectCache.getContainer(this.mType, this.mIndex), this.mParam.mError);
            return;
        }
        // Busy: retry once the scheduler is free
        this.mParam.mActiveObject.add(this, ZeroThreadedTaskScheduler.EnumQueueType.Primary);
    }
}
