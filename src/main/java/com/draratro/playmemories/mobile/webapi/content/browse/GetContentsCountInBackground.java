/*
 * Fetches how many contents of one filter type a remote container holds and stores that count in
 * the shared object cache. run() first tries to take the shared active-object lock. If the lock is
 * busy, the task puts itself back on the scheduler's secondary queue and returns, to be retried
 * later. Once it holds the lock it creates a cookie and sends the count request. The callback then
 * checks that the browser is not destroyed and that its cookie is still pending, writes the count
 * (or 0 on error) to the cache, and releases the lock.
 */
package com.draratro.playmemories.mobile.webapi.content.browse;

import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.cache.ObjectCache;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.content.operation.param.EnumContentKind;

import kotlin.text.StringsKt__AppendableKt;

public final class GetContentsCountInBackground implements Runnable {
    public final IRemoteContainer mContainer;

    /**
     * Set in run() for the pending request. Both handling callbacks act only if removing this
     * cookie from the shared set succeeds, so a reply whose cookie was dropped from the set is
     * ignored.
     */
    public long mCookie;

    public final EnumContentFilter mType;

    public final BrowseParameters mParam;

    public GetContentsCountInBackground(final EnumContentFilter type, final IRemoteContainer container, final BrowseParameters param) {
        StringsKt__AppendableKt.trace$1();
        mType = type;
        mContainer = container;
        mParam = param;
    }

    public void run() {
        StringsKt__AppendableKt.trace();
        // The lock name here must match the one passed to release in both callbacks.
        if (!mParam.mActiveObject.acquire("GetContentsCountInBackground")) {
            // Requeueing this same instance means the count is retried later with the same type
            // and container.
            mParam.mActiveObject.add(this, ZeroThreadedTaskScheduler.EnumQueueType.Secondary);
            return;
        }
        StringsKt__AppendableKt.trace();
        mCookie = mParam.mCookies.create();
        // The container must be a RemoteContainer, because the cast fails for any other
        // IRemoteContainer.
        mParam.mOperations.getContentCount(((RemoteContainer) mContainer).mUri, EnumContentKind.convertFrom(mType), mGetFilteredContentsCountCallback);
    }

    public final IAvContentOperationCallback mGetFilteredContentsCountCallback = new IAvContentOperationCallback() {

        @Override
        public void operationExecuted() {
            AdbAssert.notImplemented();
        }

        @Override
        public void operationExecuted(final Object[] results) {
            AdbAssert.notImplemented();
        }

        @Override
        public void operationExecuted(final Object result) {
            if (mParam.mDestroyed.get()) {
                return;
            }
            if (!AdbAssert.isTrue(mParam.mCookies.remove(mCookie))) {
                return;
            }
            StringsKt__AppendableKt.anonymousTrace("IAvContentOperationCallback");
            int count = 0;
            if (AdbAssert.isNotNull(result)) {
                // The result is unboxed as an Integer, so any other non-null type throws
                // ClassCastException.
                count = (int) result;
            } else {
                // A null result is still cached as 0, and the IllegalState error is recorded in
                // the shared parameters.
                mParam.mError = EnumErrorCode.IllegalState;
            }
            mParam.mObjectCache.setContentsCount(count, mType, mContainer);

            mParam.mActiveObject.release("GetContentsCountInBackground");
        }

        @Override
        public void executionFailed(final EnumErrorCode error) {
            if (mParam.mDestroyed.get()) {
                return;
            }
            if (!AdbAssert.isTrue(mParam.mCookies.remove(mCookie))) {
                return;
            }
            StringsKt__AppendableKt.anonymousTrace("IAvContentOperationCallback");
            mParam.mError = error;

            // On failure a count of 0 is cached, so readers find a value rather than nothing, and
            // the error is kept in mParam.mError.
            mParam.mObjectCache.setContentsCount(0, mType, mContainer);

            mParam.mActiveObject.release("GetContentsCountInBackground");
        }

        @Override
        public void operationExecuted(final Object result, final Object withCookie) {
            AdbAssert.notImplemented();
        }

        @Override
        public void executionFailed(final Object result, final EnumErrorCode error) {
            AdbAssert.notImplemented();
        }
    };
}
