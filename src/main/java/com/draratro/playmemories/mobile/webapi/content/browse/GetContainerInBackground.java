/*
 * Loads one batch of up to eight containers of a filter type into the object cache and starts a
 * content count for each. run acquires the shared ZeroThreadedTaskScheduler or else queues itself
 * on the Tertiary queue. It then counts the containers already cached from mStart on, and at the
 * first gap issues a GetContentList request for the rest of the batch. The scheduler stays
 * acquired until that request's callback, which stores the returned containers, counts their
 * contents, records errors in the shared mError and releases it. A cookie taken before the request
 * lets the callback drop responses that no longer match.
 */
package com.draratro.playmemories.mobile.webapi.content.browse;

import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.cache.ContainerCache;
import com.draratro.playmemories.mobile.webapi.content.cache.ObjectCache;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.GetContentList;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.content.operation.result.ContentInformation;

import java.util.Objects;
import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public final class GetContainerInBackground implements Runnable {
    public final EnumContentFilter mType;

    public final int mStart;

    /**
     * Exclusive end index: run stops counting when i reaches it.
     */
    public final int mLast;

    public final IAvContentOperationCallback mGetFilteredContainerList;

    /**
     * Batch size: run covers at most indices mStart to mStart + 7.
     */
    public final int mMaxCount;

    public final BrowseParameters mParam;

    /**
     * First index the pending request fills; the callback stores result element i at mPosition +
     * i.
     */
    public int mPosition;

    /**
     * Cookie for the pending request; the callback handles a response only if removing this cookie
     * succeeds, so a response whose cookie is already gone is dropped.
     */
    public long mCookie;

    public GetContainerInBackground(final EnumContentFilter type, final int start, final int last, final BrowseParameters param) {
        this.mGetFilteredContainerList = new IAvContentOperationCallback() {
            @Override
            public final void executionFailed(final Object operation, final EnumErrorCode errorCode) {
                AdbAssert.notImplemented();
            }

            // Failure of the list request: unless the browser is destroyed or the cookie is stale,
            // store the error in the shared mError (only while this type is still registered for
            // counting) and release the scheduler held since run.
            @Override
            public final void executionFailed(final EnumErrorCode errorCode) {
                final EnumContentFilter type = GetContainerInBackground.this.mType;
                final BrowseParameters param = GetContainerInBackground.this.mParam;
                if (param.mDestroyed.get()) {
                    return;
                }
                if (!AdbAssert.isTrue(param.mCookies.remove(GetContainerInBackground.this.mCookie))) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace("IAvContentOperationCallback");
                final boolean contains = param.mGetContainersCountThreads.contains(type);
                Objects.toString(type);
                if (AdbAssert.isTrue(contains)) {
                    param.mError = errorCode;
                }
                param.mActiveObject.release("GetContainerInBackground");
            }

            @Override
            public final void operationExecuted() {
                AdbAssert.notImplemented();
            }

            @Override
            public final void operationExecuted(final Object result) {
                AdbAssert.notImplemented();
            }

            @Override
            public final void operationExecuted(final Object result, final Object asyncResult) {
                AdbAssert.notImplemented();
            }

            // Success path: result holds the ContentInformation entries for the requested range,
            // element 0 belonging to index mPosition.
            @Override
            public final void operationExecuted(final Object[] result) {
                if (GetContainerInBackground.this.mParam.mDestroyed.get()) {
                    return;
                }
                if (!AdbAssert.isTrue(GetContainerInBackground.this.mParam.mCookies.remove(GetContainerInBackground.this.mCookie))) {
                    return;
                }
                StringsKt__AppendableKt.anonymousTrace("IAvContentOperationCallback");
                final boolean contains = GetContainerInBackground.this.mParam.mGetContainersCountThreads.contains(GetContainerInBackground.this.mType);
                Objects.toString(GetContainerInBackground.this.mType);
                // If the type is no longer registered for counting, nothing is stored and the
                // scheduler is simply released below.
                if (AdbAssert.isTrue(contains)) {
                    // An empty result is treated like going out of range and ends in IllegalState.
                    if (AdbAssert.isTrue(result.length > 0)) {
                        final ContentInformation[] array = (ContentInformation[])result;
                        final EnumContentFilter type = GetContainerInBackground.this.mType;
                        final BrowseParameters param = GetContainerInBackground.this.mParam;
                        StringsKt__AppendableKt.trace();
                        boolean outOfRange = false;
                        for (int i = 0; i < array.length; ++i) {
                            final ObjectCache objectCache = param.mObjectCache;
                            int capacity;
                            if (objectCache.mDestroyed) {
                                capacity = 0;
                            }
                            else {
                                final ContainerCache containerCache = objectCache.mContainerCache;
                                StringsKt__AppendableKt.trace();
                                final IRemoteContainer[] containers = containerCache.mContainerArray;
                                capacity = containers == null ? -1 : containers.length;
                            }
                            // capacity is the cache array length, 0 after destroy and -1 with no
                            // array. Going past it stops the loop and sets IllegalState, but
                            // containers already stored stay in place.
                            if (!AdbAssert.isTrue(GetContainerInBackground.this.mPosition + i < capacity)) {
                                outOfRange = true;
                                break;
                            }
                            // Positions that already hold a container are skipped, so an existing
                            // entry is neither replaced nor counted again.
                            if (objectCache.getContainer(type, GetContainerInBackground.this.mPosition + i) == null) {
                                final RemoteContainer remoteContainer = new RemoteContainer(param.mRoot, param.mOperations, param.mWebApiEvent, array[i], param.mPlayer, param.mBrowser, param.mObjectCache);
                                final int position = GetContainerInBackground.this.mPosition + i;
                                // The store repeats its own destroyed, isValidParameter and array
                                // checks under the cache lock, so a cache destroyed after the
                                // capacity check is left untouched; the count below still runs on
                                // the new container.
                                synchronized (objectCache) {
                                    if (!objectCache.mDestroyed) {
                                        final ContainerCache containerCache = objectCache.mContainerCache;
                                        StringsKt__AppendableKt.trace$1();
                                        if (ContainerCache.isValidParameter(type)) {
                                            final IRemoteContainer[] containers = containerCache.mContainerArray;
                                            if (containers != null && containers.length != 0) {
                                                containers[position] = remoteContainer;
                                            }
                                        }
                                    }
                                }
                                new GetContentsCountInBackground(type, remoteContainer, param).run();
                            }
                        }
                        // Return here so the IllegalState assignment is skipped. For example,
                        // mPosition 19 with five results and a cache array of length 22: results 0
                        // to 2 fill positions 19 to 21, then 22 < 22 fails, outOfRange is set and
                        // mError becomes IllegalState.
                        if (!outOfRange) {
                            GetContainerInBackground.this.mParam.mActiveObject.release("GetContainerInBackground");
                            return;
                        }
                    }
                    GetContainerInBackground.this.mParam.mError = EnumErrorCode.IllegalState;
                }
                // Reached both after IllegalState is set and when the type is no longer
                // registered.
                GetContainerInBackground.this.mParam.mActiveObject.release("GetContainerInBackground");
            }
        };
        new StringBuilder("start:").append(start);
        new StringBuilder("last:").append(last);
        StringsKt__AppendableKt.trace$1();
        this.mType = type;
        this.mStart = start;
        this.mLast = last;
        this.mMaxCount = 8;
        this.mParam = param;
    }


    @Override
    public final void run() {
        boolean reachedLast = false;
        StringsKt__AppendableKt.trace();
        final BrowseParameters param = this.mParam;
        final ZeroThreadedTaskScheduler activeObject = this.mParam.mActiveObject;
        // If the scheduler is busy, the task queues itself on the Tertiary queue and later runs
        // again from the start.
        if (!param.mActiveObject.acquire("GetContainerInBackground")) {
            activeObject.add(this, ZeroThreadedTaskScheduler.EnumQueueType.Tertiary);
            return;
        }
        StringsKt__AppendableKt.trace();
        final Set<EnumContentFilter> mGetContainersCountThreads = this.mParam.mGetContainersCountThreads;
        final EnumContentFilter mType = this.mType;
        final boolean contains = mGetContainersCountThreads.contains(mType);
        Objects.toString(mType);
        // A type removed from the counting set, or a delete in progress, ends the batch early and
        // releases the scheduler.
        if (!AdbAssert.isTrue(contains)) {
            activeObject.release("GetContainerInBackground");
            return;
        }
        if (!AdbAssert.isFalse(this.mParam.mDeleting.get())) {
            activeObject.release("GetContainerInBackground");
            return;
        }
        // Count contents of already cached containers, stop at the first one missing
        int i;
        for (i = this.mStart; i < this.mStart + this.mMaxCount; ++i) {
            if (i >= this.mLast) {
                reachedLast = true;
                break;
            }
            // The cache is read with the All filter here, whatever mType is.
            final IRemoteContainer container = this.mParam.mObjectCache.getContainer(EnumContentFilter.All, i);
            if (container == null) {
                break;
            }
            // Counting runs synchronously on this thread, one container at a time.
            new GetContentsCountInBackground(mType, container, this.mParam).run();
        }
        // Nothing is left to fetch when the whole window was cached or the loop reached mLast;
        // e.g. start 16, last 18 with 16 and 17 cached sets reachedLast and releases.
        if (i >= this.mStart + this.mMaxCount || reachedLast) {
            activeObject.release("GetContainerInBackground");
            return;
        }
        // From here run no longer releases the scheduler; the list request's callback does.
        this.mPosition = i;
        this.mCookie = this.mParam.mCookies.create();
        final AvContentOperation mOperations = this.mParam.mOperations;
        final String mSourceUri = this.mParam.mSourceUri;
        final int mPosition = this.mPosition;
        StringsKt__AppendableKt.trace$1();
        // Requests only the uncached rest of the window: start 16 with containers 16 to 18 cached
        // and 19 missing gives mPosition 19 and a count of 8 - (19 - 16) = 5, covering indices 19
        // to 23.
        new GetContentList(this.mGetFilteredContainerList, mOperations, mSourceUri, mPosition, this.mMaxCount - (this.mPosition - this.mStart), null).run();
    }
}
