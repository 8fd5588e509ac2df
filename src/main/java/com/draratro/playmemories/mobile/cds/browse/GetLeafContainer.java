/*
 * Reports the leaf container at mIndex from the object cache, taking the shared active object when
 * it can. With the lock, it calls back only if the browser says the container is ready, then
 * releases. Without the lock, it calls back when the container is ready and otherwise queues
 * itself on the Primary queue to run again.
 */
package com.draratro.playmemories.mobile.cds.browse;

import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import kotlin.text.StringsKt__AppendableKt;

public final class GetLeafContainer implements Runnable {
    public final int mIndex;

    public final IGetCdsObjectsCallback mCallback;

    public final CdsObjectBrowseParameters mParam;

    public GetLeafContainer(final int index, final IGetCdsObjectsCallback callback, final CdsObjectBrowseParameters objectBrowseParameters) {
        StringsKt__AppendableKt.trace$1();
        this.mIndex = index;
        this.mCallback = callback;
        this.mParam = objectBrowseParameters;
    }

    @Override
    public final void run() {
        StringsKt__AppendableKt.trace();

        if (this.mParam.mActiveObject.acquire("GetLeafContainer")) {
            StringsKt__AppendableKt.trace();

            // No fetch is started here; if the container is not ready, the lock is released and no
            // callback is made.
            if (AdbAssert.isTrue(this.mParam.mBrowser.canGetContainerAtOnce(this.mIndex))) {
                StringsKt__AppendableKt.trace();

                this.mCallback.getObjectCompleted(this.mIndex, this.mParam.mObjectCache.getContainer(this.mIndex), this.mParam.mError);

                this.mParam.mActiveObject.release("GetLeafContainer");
                return;
            }
            this.mParam.mActiveObject.release("GetLeafContainer");
            return;
        }

        StringsKt__AppendableKt.trace();

        if (AdbAssert.isTrue(this.mParam.mBrowser.canGetContainerAtOnce(this.mIndex))) {
            StringsKt__AppendableKt.trace();
            // Called without holding the lock, so there is nothing to release.
            this.mCallback.getObjectCompleted(this.mIndex, this.mParam.mObjectCache.getContainer(this.mIndex), this.mParam.mError);
            return;
        }
        this.mParam.mActiveObject.add(this, ZeroThreadedTaskScheduler.EnumQueueType.Primary);
    }
}
