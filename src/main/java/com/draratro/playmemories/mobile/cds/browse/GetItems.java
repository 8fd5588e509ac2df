/*
 * Gets the item at mIndex of a container for a caller. When the item is not cached, it fetches the
 * page that holds it into the content cache. run() removes itself from the browser's pending set
 * and tries to take the shared active object. If it gets the lock, it checks the container's slot
 * array. Then it either answers at once or sends a SOAP GetItems request for the page aligned to
 * mMaxCount, and the callback stores the new items, reports, and releases the lock. If the lock is
 * busy and the item is not ready, the task queues itself on the Primary queue and runs again
 * later.
 */
package com.draratro.playmemories.mobile.cds.browse;

import com.draratro.playmemories.mobile.cds.action.ISoapActionCallback;
import com.draratro.playmemories.mobile.cds.action.SoapAction;
import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseItem;
import com.draratro.playmemories.mobile.cds.cache.CdsContentCache;
import com.draratro.playmemories.mobile.cds.cache.CdsObjectCache;
import com.draratro.playmemories.mobile.cds.object.CdsItem;
import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.util.List;

import kotlin.text.StringsKt__AppendableKt;

public final class GetItems implements Runnable {
    /**
     * First position of the requested page, set in run before the request; the callback adds each
     * reply offset to it.
     */
    public int mStartPosition;

    /**
     * Position the caller asked for; it is the one reported back, whatever page was fetched.
     */
    public final int mIndex;

    /**
     * Page size, also used as the unit pages are aligned to.
     */
    public final int mMaxCount;

    public final ICdsContainer mContainer;

    public final IGetCdsObjectsCallback mCallback;

    public final CdsObjectBrowseParameters mParam;

    public final ISoapActionCallback mSoapActionCallback = new ISoapActionCallback() {
        @Override
        public void actionExecuted(final Object object) {
            if (GetItems.this.mParam.mDestroyed.get()) {
                return;
            }
            final List<BrowseResponseItem> result = (List<BrowseResponseItem>) object;
            StringsKt__AppendableKt.anonymousTrace("ISoapActionCallback");

            if (AdbAssert.isTrue(result.size() > 0)) {
                StringsKt__AppendableKt.trace();
                for (int i = 0; i < result.size(); i++) {
                    // Slots that already hold an item keep it; only empty slots get a new CdsItem,
                    // so fetching a page again does not replace cached items.
                    ICdsItem contentInCache = GetItems.this.mParam.mObjectCache.getContent(GetItems.this.mContainer, GetItems.this.mStartPosition + i);
                    if (contentInCache == null) {
                        final CdsObjectCache objectCache = GetItems.this.mParam.mObjectCache;
                        final int position = GetItems.this.mStartPosition + i;
                        final CdsItem item = new CdsItem(GetItems.this.mContainer, result.get(i), GetItems.this.mParam.mTaskExecuter);
                        // Destroyed is checked again under the lock because the cache may be torn
                        // down between the lookup and the store.
                        synchronized (objectCache) {
                            if (!objectCache.mDestroyed) {
                                objectCache.mContentCache.setContent(GetItems.this.mContainer, position, item);
                            }
                        }
                    }
                }
            } else {
                // An empty reply is recorded as IllegalState, yet the callback below still runs
                // with whatever the cache holds at mIndex.
                GetItems.this.mParam.mError = EnumErrorCode.IllegalState;
            }

            // mIndex lies inside the fetched page because the start was aligned down from it.
            // mError is shared, so it may also carry an error set by another task.
            GetItems.this.mCallback.getObjectCompleted(GetItems.this.mIndex, GetItems.this.mParam.mObjectCache.getContent(GetItems.this.mContainer, GetItems.this.mIndex), GetItems.this.mParam.mError);

            // Released only after the callback, so the next queued task starts after this task's
            // cache writes.
            GetItems.this.mParam.mActiveObject.release("GetItems");
        }

        @Override
        public void actionFailed(final EnumErrorCode error) {
            // After teardown it returns without calling back.
            if (GetItems.this.mParam.mDestroyed.get()) {
                return;
            }
            StringsKt__AppendableKt.anonymousTrace("ISoapActionCallback");
            GetItems.this.mParam.mError = error;

            GetItems.this.mCallback.getObjectCompleted(GetItems.this.mIndex, null, error);

            GetItems.this.mParam.mActiveObject.release("GetItems");
        }
    };

    public GetItems(final ICdsContainer container, final int index, final int maxCount, final IGetCdsObjectsCallback callback, final CdsObjectBrowseParameters objectBrowseParameters) {
        StringsKt__AppendableKt.trace$1();
        this.mContainer = container;
        this.mIndex = index;
        this.mMaxCount = maxCount;
        this.mCallback = callback;
        this.mParam = objectBrowseParameters;
    }

    /**
     * Reads the item back from the cache, together with the shared error.
     */
    public final void notifyGetObjectCompleted() {
        StringsKt__AppendableKt.trace();
        this.mCallback.getObjectCompleted(this.mIndex, this.mParam.mObjectCache.getContent(this.mContainer, this.mIndex), this.mParam.mError);
    }

    @Override
    public final void run() {
        final CdsObjectBrowser browser = this.mParam.mBrowser;
        // Leaves the pending set under that set's own lock, whether or not it goes on to run now.
        synchronized (browser.mGettingItemsTasks) {
            browser.mGettingItemsTasks.remove(this);
        }

        if (this.mParam.mActiveObject.acquire("GetItems")) {
            StringsKt__AppendableKt.trace();

            final CdsObjectCache objectCache = this.mParam.mObjectCache;
            int itemCount;
            // itemCount is the length of the slot array for this container, keyed by its string
            // form. It is 0 when either cache is destroyed, the container fails isVaild, or no
            // array exists.
            synchronized (objectCache) {
                if (objectCache.mDestroyed) {
                    itemCount = 0;
                } else {
                    final CdsContentCache contentCache = objectCache.mContentCache;
                    ICdsItem[] items;
                    if (!contentCache.mDestroyed && CdsContentCache.isVaild(this.mContainer)
                            && AdbAssert.isNotNull(items = contentCache.mContentArray.get(this.mContainer.toString()))) {
                        itemCount = items.length;
                    } else {
                        itemCount = 0;
                    }
                }
            }

            // 終了条件
            if (!AdbAssert.isTrue(itemCount > this.mIndex)) {
                // Positions run from 0 to length-1, so a 50-slot array with mIndex 50 ends here
                // with IllegalState.
                this.mParam.mError = EnumErrorCode.IllegalState;

                this.notifyGetObjectCompleted();

                this.mParam.mActiveObject.release("GetItems");
                return;
            }

            // Already cached, so no request is sent.
            if (this.mParam.mBrowser.canGetContentAtOnce(this.mContainer, this.mIndex)) {
                this.notifyGetObjectCompleted();

                this.mParam.mActiveObject.release("GetItems");
                return;
            }

            // Integer division rounds down to the page start: mIndex 37 and mMaxCount 20 give
            // 37/20=1, times 20 = 20, so the page is 20..39. mMaxCount must be non-zero or this
            // throws ArithmeticException.
            this.mStartPosition = this.mIndex / this.mMaxCount * this.mMaxCount;
            StringsKt__AppendableKt.trace$1();

            final SoapAction soapAction = this.mParam.mSoapAction;
            StringsKt__AppendableKt.trace();
            final com.draratro.playmemories.mobile.cds.action.GetItems getItems = new com.draratro.playmemories.mobile.cds.action.GetItems(this.mSoapActionCallback, soapAction, this.mContainer.getId(), this.mStartPosition, this.mMaxCount, this.mParam.mSortCriteria);
            getItems.mSoapUtilCallback = new com.draratro.playmemories.mobile.cds.action.GetItemsCallback(getItems);
            getItems.run();
        } else {
            StringsKt__AppendableKt.trace();

            // Without the lock it can still answer from the cache; nothing was acquired, so
            // nothing is released.
            if (this.mParam.mBrowser.canGetContentAtOnce(this.mContainer, this.mIndex)) {
                this.notifyGetObjectCompleted();
                return;
            }

            // Queued so run is tried again later, once the active object can be acquired.
            this.mParam.mActiveObject.add(this, ZeroThreadedTaskScheduler.EnumQueueType.Primary);
        }
    }
}
