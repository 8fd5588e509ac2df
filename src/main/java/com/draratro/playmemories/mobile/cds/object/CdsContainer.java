/*
 * Presents one browsed CDS container through ICdsContainer. Its id and child count come from the
 * browse response, and its items are fetched through the shared CdsObjectBrowser on a worker
 * thread. getObjects issues one browser request per requested position and collects the replies
 * into a fixed array. It completes the caller's callback once the counted successes reach the cap,
 * or as soon as any reply fails. Every entry point, and the per-item callback, stops silently once
 * mDestroyed is set.
 */
package com.draratro.playmemories.mobile.cds.object;

import com.draratro.playmemories.mobile.camera.EnumControlModel;
import com.draratro.playmemories.mobile.cds.Copy;
import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseContainer;
import com.draratro.playmemories.mobile.cds.browse.CdsObjectBrowser;
import com.draratro.playmemories.mobile.cds.browse.GetItems;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.StringsKt__AppendableKt;

public final class CdsContainer extends AbstractCdsContainer {
    public final ICdsContainer mParent;
    public final BrowseResponseContainer mContainer;
    public final CdsObjectBrowser mBrowser;
    /**
     * Written by getObjectsCount from the response's child count and overwritten by getObjects
     * with the requested array length; always read through getMaxOrItemCount.
     */
    public int mItemCount;
    public String mTitle;

    public CdsContainer(final ICdsContainer parent, final BrowseResponseContainer container, final CdsObjectBrowser browser) {
        StringsKt__AppendableKt.trace();
        this.mParent = parent;
        this.mCopy = new Copy();
        this.mBrowser = browser;
        this.mContainer = container;
    }

    @Override
    public final boolean canGetObjectAtOnce(final int item) {
        if (this.mDestroyed) {
            return false;
        }
        StringsKt__AppendableKt.trace();
        return this.mBrowser.canGetContentAtOnce(this, item);
    }

    @Override
    public final void cancelGetObjects() {
        StringsKt__AppendableKt.trace();
        final CdsObjectBrowser mBrowser = this.mBrowser;
        // The browser's task list is locked first, then each task's scheduler. Every queued
        // GetItems is removed from its primary queue before the list is cleared. The list is not
        // filtered by container, so queued fetches for any container on this browser are dropped.
        synchronized (mBrowser.mGettingItemsTasks) {
            final Iterator<GetItems> iterator = mBrowser.mGettingItemsTasks.iterator();
            while (iterator.hasNext()) {
                final GetItems getItems = iterator.next();
                final ZeroThreadedTaskScheduler mActiveObject = getItems.mParam.mActiveObject;
                final ZeroThreadedTaskScheduler.EnumQueueType primary = ZeroThreadedTaskScheduler.EnumQueueType.Primary;
                synchronized (mActiveObject) {
                    StringsKt__AppendableKt.trace$1();
                    mActiveObject.getQueue(primary).remove(getItems);
                }
            }
            mBrowser.mGettingItemsTasks.clear();
        }
    }

    @Override
    public final String getId() {
        StringsKt__AppendableKt.trace();
        return this.mContainer.mId;
    }

    @Override
    public final int getMaxOrItemCount() {
        // Item count is capped at 15000
        return Math.min(this.mItemCount, 15000);
    }

    @Override
    public final String getName() {
        StringsKt__AppendableKt.trace();
        return this.mTitle;
    }

    @Override
    public final void getObject(final int index, final IGetCdsObjectsCallback getCdsObjectsCallback) {
        if (this.mDestroyed) {
            return;
        }
        new StringBuilder("index:").append(index);
        StringsKt__AppendableKt.trace$1();
        // A null callback ends the call here, so no work is posted.
        if (!AdbAssert.isNotNullThrow(getCdsObjectsCallback)) {
            return;
        }
        // The fetch runs on a worker thread, so the caller returns immediately and the result
        // arrives through the callback. For example, index 0 on a non-push model passes 1 to the
        // browser, while index 5, or any index on a push model, passes 4.
        final Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                // Only the first item of a non-push model is fetched alone
                CdsContainer.this.mBrowser.getContent(CdsContainer.this, index, ((CdsRoot)CdsContainer.this.mParent).mCamera.mModel == EnumControlModel.DlnaPushContentTransfer || index != 0 ? 4 : 1, getCdsObjectsCallback);
            }
        };
        final Object instance = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.postToWorkerThread(runnable);
    }

    @Override
    public final void getObjects(final int[] array, final IGetCdsObjectsCallback getCdsObjectsCallback) {
        if (this.mDestroyed || !AdbAssert.isNotNullThrow(getCdsObjectsCallback)) {
            return;
        }
        final Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                if (CdsContainer.this.mDestroyed) {
                    return;
                }
                // Because the requested length becomes the item count, maxOrItemCount below is
                // min(array.length, 15000). An array of 20000 indices therefore issues only 15000
                // requests, and the slots past the cap stay null.
                CdsContainer.this.mItemCount = array.length;
                array.toString();
                StringsKt__AppendableKt.trace$1();
                if (!AdbAssert.isNotNullThrow(getCdsObjectsCallback)) {
                    return;
                }
                // Each result is stored at the position of its request, so items keeps the order
                // of the input array even when replies arrive out of order.
                final ICdsItem[] items = new ICdsItem[array.length];
                // The replies may come back on other threads, so the success count is shared
                // through an atomic counter rather than a plain int.
                final AtomicInteger atomicInteger = new AtomicInteger(0);
                final int maxOrItemCount = CdsContainer.this.getMaxOrItemCount();
                // An empty array makes no request, so the callback is answered at once.
                if (maxOrItemCount == 0) {
                    getCdsObjectsCallback.getObjectsCompleted(items, EnumErrorCode.OK);
                    return;
                }
                for (int i = 0; i < maxOrItemCount; ++i) {
                    final int index = i;
                    // Each position issues its own browser request, passing 24 where getObject
                    // passes 1 or 4.
                    CdsContainer.this.mBrowser.getContent(CdsContainer.this, array[i], 24, new IGetCdsObjectsCallback() {
                        @Override
                        public final void getObjectCompleted(final int objectIndex, final ICdsObject cdsObject, final EnumErrorCode enumErrorCode) {
                            if (CdsContainer.this.mDestroyed) {
                                return;
                            }
                            // A non-OK reply completes the whole request with a null array and
                            // that error code.
                            if (AdbAssert.isTrue(enumErrorCode == EnumErrorCode.OK)) {
                                items[index] = (ICdsItem)cdsObject;
                                // Completion is decided by the count, not by the index. With
                                // maxOrItemCount 50, the reply that brings the count to 50
                                // completes with the full array, whatever index it carried.
                                final int incrementAndGet = atomicInteger.incrementAndGet();
                                if (incrementAndGet >= maxOrItemCount) {
                                    getCdsObjectsCallback.getObjectsCompleted(items, enumErrorCode);
                                    return;
                                }
                                // Every 24th success, for example counts 24 and 48 out of 50,
                                // signals partial progress; the callback itself receives no items.
                                if (incrementAndGet % 24 == 0) {
                                    final ICdsObject[] objects = Arrays.copyOf(items, index + 1);
                                    getCdsObjectsCallback.getPartialObjectsCompleted();
                                }
                                return;
                            }
                            getCdsObjectsCallback.getObjectsCompleted(null, enumErrorCode);
                        }

                        // These per-item callbacks are only expected to receive
                        // getObjectCompleted, so the other methods assert as not implemented.
                        @Override
                        public final void getObjectsCompleted(final ICdsObject[] array, final EnumErrorCode enumErrorCode) {
                            AdbAssert.notImplemented();
                        }

                        @Override
                        public final void getObjectsCountCompleted(final int count, final EnumErrorCode enumErrorCode, final boolean isCompleted) {
                            AdbAssert.notImplemented();
                        }

                        @Override
                        public final void getPartialObjectsCompleted() {
                            AdbAssert.notImplemented();
                        }
                    });
                }
            }
        };
        final Object instance = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.postToWorkerThread(runnable);
    }

    @Override
    public final void getObjectsCount(final IGetCdsObjectsCallback getCdsObjectsCallback) {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace();
        if (!AdbAssert.isNotNullThrow(getCdsObjectsCallback)) {
            return;
        }
        // The assignment records the response's child count in mItemCount as it is reported,
        // always with OK and marked complete.
        getCdsObjectsCallback.getObjectsCountCompleted(this.mItemCount = this.mContainer.mChildCount, EnumErrorCode.OK, true);
    }

    @Override
    public final String toString() {
        return this.mTitle;
    }
}
