/*
 * Browses the intermediate container under the photo root over SOAP and turns the reply into the
 * leaf containers held in the shared object cache. run() starts the action and hands it
 * mSoapActionCallback. The callback branches on the reply's title. "All" becomes one container
 * holding every child. "Date" sizes the cache for all children and leaves filling it to a pool
 * thread, which walks the positions in batches through GetContainerInBackground. Success and
 * failure both set mIsGetContentCountAvailable and notify the browser, so anything waiting on that
 * flag is released either way.
 */
package com.draratro.playmemories.mobile.cds.browse;

import android.text.format.DateFormat;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.cds.action.ISoapActionCallback;
import com.draratro.playmemories.mobile.cds.action.SoapAction;
import com.draratro.playmemories.mobile.cds.action.response.BrowseResponseContainer;
import com.draratro.playmemories.mobile.cds.cache.CdsObjectCache;
import com.draratro.playmemories.mobile.cds.object.CdsContainer;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.util.GregorianCalendar;

import kotlin.text.StringsKt__AppendableKt;

public final class GetIntermediateContainer implements Runnable {
    /**
     * Object id passed to the action as the place the browse starts from.
     */
    public final String mPhotoRootId;

    /**
     * Browse state shared with the other browse tasks: cache, SOAP action, browser, error and
     * flags.
     */
    public final CdsObjectBrowseParameters mParam;

    public GetIntermediateContainer(final String photoRootId, final CdsObjectBrowseParameters objectBrowseParameters) {
        StringsKt__AppendableKt.trace$1();
        this.mPhotoRootId = photoRootId;
        this.mParam = objectBrowseParameters;
    }

    @Override
    public final void run() {
        StringsKt__AppendableKt.trace();

        final SoapAction soapAction = this.mParam.mSoapAction;
        StringsKt__AppendableKt.trace();
        // The reply to this action is handled by mSoapActionCallback below.
        new com.draratro.playmemories.mobile.cds.action.GetIntermediateContainer(this.mSoapActionCallback, soapAction, this.mPhotoRootId).run();
    }

    public final ISoapActionCallback mSoapActionCallback = new ISoapActionCallback() {
        @Override
        public void actionExecuted(final Object object) {
            // Once the browse is torn down, the reply is dropped without touching the cache or
            // notifying anyone.
            if (GetIntermediateContainer.this.mParam.mDestroyed.get()) {
                return;
            }

            BrowseResponseContainer container = (BrowseResponseContainer) object;
            final String id = container.mId;
            final int childCount = container.mChildCount;

            String title = container.mTitle;
            // The title alone decides the cache layout; a null title would make this string switch
            // throw NullPointerException.
            switch (title) {
                // All の場合は今日の日付を名前にしたコンテナを 1 つだけ作成する
                case "All":
                    GetIntermediateContainer.this.mParam.mObjectCache.allocateContainerArray(1);
                    GetIntermediateContainer.this.mParam.mObjectCache.setContainerCount(1);

                    // Set before the container is stored, because GetLeafContainersCount returns
                    // without reporting unless this flag is true.
                    GetIntermediateContainer.this.mParam.mIsGetContainersCountThreadRunning.set(true);
                    // Built from the reply container, so the single container stands for the whole
                    // "All" set.
                    final CdsContainer dateContainer = new CdsContainer(GetIntermediateContainer.this.mParam.mCdsRoot, container, GetIntermediateContainer.this.mParam.mBrowser);
                    // Title uses the device's locale date format for the current day.
                    dateContainer.mTitle = DateFormat.getDateFormat(App.mInstance).format(new GregorianCalendar().getTime());
                    GetIntermediateContainer.this.mParam.mObjectCache.setContainer(0, dateContainer);
                    // All of the reply's children are counted under this one container, e.g. 120
                    // children give one container with 120 contents.
                    GetIntermediateContainer.this.mParam.mObjectCache.setContentsCount(childCount, dateContainer);
                    break;
                case "Date":
                    // Room for every child, but the count starts at 0 because the pool thread
                    // begins its walk at the cache's current count.
                    GetIntermediateContainer.this.mParam.mObjectCache.allocateContainerArray(childCount);
                    GetIntermediateContainer.this.mParam.mObjectCache.setContainerCount(0);

                    // With no children there is nothing to fetch, and the running flag is left as
                    // it was.
                    if (childCount <= 0) {
                        break;
                    }

                    GetIntermediateContainer.this.mParam.mIsGetContainersCountThreadRunning.set(true);
                    final Runnable getContainersCountThread = new GetContainersCountThread(id, childCount);
                    // The flag was set just above, so this passes unless another thread cleared it
                    // in between.
                    if (AdbAssert.isTrue(GetIntermediateContainer.this.mParam.mIsGetContainersCountThreadRunning.get())) {
                        new StringBuilder("count:").append(childCount);
                        StringsKt__AppendableKt.trace$1();
                        // Fetching leaves the callback's thread and runs on the thread pool.
                        ThreadUtil.runOnThreadPool(getContainersCountThread);
                    }
                    break;
                // Any other title allocates nothing, but the flags below are still set so waiters
                // are released.
                default:
                    container.toString();
                    AdbAssert.shouldNeverReachHere();
                    break;
            }

            // Set only after the cache is prepared, so a reader that sees true finds the array and
            // count in place.
            GetIntermediateContainer.this.mParam.mIsGetContentCountAvailable.set(true);
            GetIntermediateContainer.this.mParam.mBrowser.notifyObjectBrowserAvailable();
        }

        @Override
        public void actionFailed(final EnumErrorCode error) {
            // Failure leaves an empty container array with count 0 and stores the error for
            // readers.
            GetIntermediateContainer.this.mParam.mObjectCache.allocateContainerArray(0);
            GetIntermediateContainer.this.mParam.mObjectCache.setContainerCount(0);
            GetIntermediateContainer.this.mParam.mError = error;
            GetIntermediateContainer.this.mParam.mIsGetContentCountAvailable.set(true);
            GetIntermediateContainer.this.mParam.mBrowser.notifyObjectBrowserAvailable();
        }
    };

    /**
     * Walks the child positions that are not yet cached, one batch at a time on the pool thread.
     */
    class GetContainersCountThread implements Runnable {
        private final String mId;

        private final int mChildCount;

        GetContainersCountThread(final String id, final int childCount) {
            this.mId = id;
            this.mChildCount = childCount;
        }

        @Override
        public void run() {
            // Reads the starting position under the cache lock; a destroyed cache starts the walk
            // at 0.
            final CdsObjectCache objectCache = GetIntermediateContainer.this.mParam.mObjectCache;
            int length;
            synchronized (objectCache) {
                if (objectCache.mDestroyed) {
                    length = 0;
                } else {
                    length = objectCache.mContainerCache.getCount();
                }
            }
            // 8 件ずつ取得する
            for (int i = length; i < this.mChildCount; i += 8) {
                // Batches run inline one after another. For example, with childCount 20 and a
                // cached count of 0, batches start at 0, 8 and 16.
                final Runnable getContainersCountInBackground = new GetContainerInBackground(  //
                        i, this.mChildCount, GetIntermediateContainer.this.mParam, this.mId, GetIntermediateContainer.this.mParam.mSortCriteria);
                getContainersCountInBackground.run();
            }
        }
    }
}
