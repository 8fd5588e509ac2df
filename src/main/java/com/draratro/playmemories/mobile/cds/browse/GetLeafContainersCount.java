/*
 * Reports the number of cached leaf containers, whether counting has finished, and the last stored
 * error, read under the cache lock. It runs only while holding the shared active object; otherwise
 * it queues itself on the Primary queue to retry.
 */
package com.draratro.playmemories.mobile.cds.browse;

import com.draratro.playmemories.mobile.cds.cache.CdsObjectCache;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import kotlin.text.StringsKt__AppendableKt;

public final class GetLeafContainersCount implements Runnable {
    public final IGetCdsObjectsCallback mCallback;

    public final CdsObjectBrowseParameters mParam;

    public GetLeafContainersCount(final IGetCdsObjectsCallback callback, final CdsObjectBrowseParameters objectBrowseParameters) {
        StringsKt__AppendableKt.trace();
        this.mCallback = callback;
        this.mParam = objectBrowseParameters;
    }

    @Override
    public final void run() {
        StringsKt__AppendableKt.trace();

        if (this.mParam.mActiveObject.acquire("GetLeafContainersCount")) {
            StringsKt__AppendableKt.trace();
            try {
                // Unless an intermediate or push-root task has set this flag, it returns without a
                // callback; the finally block still releases.
                if (!AdbAssert.isTrue(this.mParam.mIsGetContainersCountThreadRunning.get())) {
                    return;
                }

                final CdsObjectCache objectCache = this.mParam.mObjectCache;
                int containerCount;
                // A destroyed cache reads as 0 containers.
                synchronized (objectCache) {
                    if (objectCache.mDestroyed) {
                        containerCount = 0;
                    } else {
                        containerCount = objectCache.mContainerCache.getCount();
                    }
                }
                final EnumErrorCode error = this.mParam.mError;
                boolean isCompleteToCount = false;
                // A second, separate locked read, so the count and this flag may come from
                // different moments; a destroyed cache reads as not complete.
                synchronized (objectCache) {
                    if (!objectCache.mDestroyed) {
                        isCompleteToCount = objectCache.mContainerCache.mIsCompleteToCount;
                    }
                }

                this.mCallback.getObjectsCountCompleted(containerCount, error, isCompleteToCount);
            } finally {
                // In finally, so the lock is released on the early return and also if the callback
                // throws.
                this.mParam.mActiveObject.release("GetLeafContainersCount");
            }
            return;
        }

        StringsKt__AppendableKt.trace();

        this.mParam.mActiveObject.add(this, ZeroThreadedTaskScheduler.EnumQueueType.Primary);
    }
}
