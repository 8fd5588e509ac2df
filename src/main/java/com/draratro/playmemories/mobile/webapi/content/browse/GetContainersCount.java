/*
 * Reports how many containers exist for one content filter, fetching the total from the remote
 * side when the container array has not been allocated yet. run() must first win the shared active
 * object; otherwise it requeues itself on the primary queue. With the lock held it does one of
 * three things: it answers from the object cache, it starts a pool thread that pulls containers in
 * steps of eight through GetContainerInBackground, or it issues a remote count whose result
 * arrives in mGetContainersCount. The cookie stored before the request lets the handlers ignore
 * replies that are not theirs. Each path that reports a result also releases the active object.
 */
package com.draratro.playmemories.mobile.webapi.content.browse;

import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.cache.ContainerCache;
import com.draratro.playmemories.mobile.webapi.content.cache.ObjectCache;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;

import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class GetContainersCount implements Runnable {
    public GetContainersCount(final EnumContentFilter type, final IGetRemoteObjectsCallback callback, final BrowseParameters param) {
        StringsKt__AppendableKt.trace$1();

        mType = type;
        mCallback = callback;
        mParam = param;
    }

    @Override
    public final void run() {
        StringsKt__AppendableKt.trace();

        // acquire fails while another browse task holds the active object; the task is then queued
        // on the primary queue instead of being dropped.
        if (!mParam.mActiveObject.acquire("GetContainersCount")) {
            StringsKt__AppendableKt.trace();
            mParam.mActiveObject.add(GetContainersCount.this, ZeroThreadedTaskScheduler.EnumQueueType.Primary);
            return;
        }
        StringsKt__AppendableKt.trace();

        // If a counting thread is already registered for this filter, or a deletion is in
        // progress, no new count is started. The caller gets whatever the cache holds now, with
        // the completeness flag read under the cache lock and left false once the cache is
        // destroyed.
        if (mParam.mGetContainersCountThreads.contains(mType) || mParam.mDeleting.get()) {
            if (mCallback != null) {
                final int containerCount = mParam.mObjectCache.getContainerCount(mType);
                final EnumErrorCode error = mParam.mError;
                final ObjectCache objectCache = mParam.mObjectCache;
                boolean complete = false;
                synchronized (objectCache) {
                    if (!objectCache.mDestroyed) {
                        complete = objectCache.mContainerCache.isCompleteToCount(mType);
                    }
                }
                mCallback.getObjectsCountCompleted(mType, containerCount, error, complete);
            }
            mParam.mActiveObject.release("GetContainersCount");
            return;
        }

        // -1 while the container array has not been allocated yet
        final ObjectCache objectCache = mParam.mObjectCache;
        final int count;
        // A destroyed cache counts as 0 containers, which sends the code below to mark the filter
        // complete.
        if (objectCache.mDestroyed) {
            count = 0;
        } else {
            final ContainerCache containerCache = objectCache.mContainerCache;
            StringsKt__AppendableKt.trace();
            final IRemoteContainer[] containerArray = containerCache.mContainerArray;
            if (containerArray == null) {
                count = -1;
            } else {
                count = containerArray.length;
            }
        }

        // The array length is the total from an earlier remote count. For example, a length of 20
        // registers the filter and starts the pool thread, while a length of 0 marks the filter
        // complete at once.
        if (count != -1) {
            if (count > 0) {
                // Registration must come before runGetContainersCountThread, whose assertion
                // refuses to start when the filter is missing from the set.
                mParam.mGetContainersCountThreads.add(mType);
                runGetContainersCountThread(mType, count);
            } else {
                mParam.mObjectCache.setCompleteToCount(mType);
            }

            if (mCallback != null) {
                final int containerCount = mParam.mObjectCache.getContainerCount(mType);
                // Completeness compares the cached count with the array length: 20 slots with 20
                // cached gives true, while 20 slots with 4 cached gives false.
                mCallback.getObjectsCountCompleted(mType, containerCount, mParam.mError, count == containerCount);
            }
            mParam.mActiveObject.release("GetContainersCount");

            return;
        }

        // The cookie is created before the request so the handler can match the reply through
        // mParam.mCookies.remove(mCookie). The active object stays held until a handler releases
        // it.
        mCookie = mParam.mCookies.create();
        mParam.mOperations.getContentCount(mParam.mSourceUri, null, mGetContainersCount);
    }

    /**
     * Starts the background fill for one filter. Both guards are assertions, so a filter that is
     * not registered in mGetContainersCountThreads, or a deletion in progress, makes it return
     * without starting anything.
     */
    public final void runGetContainersCountThread(final EnumContentFilter type, final int count) {
        final boolean contains = mParam.mGetContainersCountThreads.contains(type);
        Objects.toString(type);
        if (!AdbAssert.isTrue(contains)) {
            return;
        }
        if (!AdbAssert.isFalse(mParam.mDeleting.get())) {
            return;
        }

        new StringBuilder("count:").append(count);
        StringsKt__AppendableKt.trace$1();

        // run thread
        ThreadUtil.runOnThreadPool(new Runnable() {
            @Override
            public void run() {
                final BrowseParameters param = mParam;

                // Resumes from the number of containers already cached and advances by eight, with
                // each GetContainerInBackground running to completion before the next on the same
                // pool thread. Example: with 4 cached and a count of 20, batches start at 4 and
                // 12.
                for (int i = param.mObjectCache.getContainerCount(mType); i < count; i += 8) {
                    new GetContainerInBackground(type, i, count, param).run();
                }
            }
        });
    }

    /**
     * Identifier of the outstanding remote count request; each handler removes it and ignores the
     * reply when it is no longer registered.
     */
    public long mCookie;
    public final EnumContentFilter mType;
    public final IGetRemoteObjectsCallback mCallback;
    public final BrowseParameters mParam;
    @SuppressWarnings("synthetic-access")
    public final IAvContentOperationCallback mGetContainersCount = new IAvContentOperationCallback() {
        @Override
        public void operationExecuted(final Object result) {
            final EnumContentFilter type = mType;
            final BrowseParameters param = mParam;
            if (param.mDestroyed.get()) {
                return;
            }
            if (!AdbAssert.isTrue(param.mCookies.remove(mCookie))) {
                return;
            }
            StringsKt__AppendableKt.anonymousTrace("IAvContentOperationCallback");

            // Another task may have registered a counting thread for this filter while the request
            // was outstanding. In that case the reply is dropped and only the active object is
            // released.
            final boolean contains = param.mGetContainersCountThreads.contains(type);
            Objects.toString(type);
            if (!AdbAssert.isFalse(contains)) {
                param.mActiveObject.release("GetContainersCount");
                return;
            }

            if (!AdbAssert.isNotNull(result)) {
                notifyError(EnumErrorCode.IllegalState);
                return;
            }

            // Allocating the array here means the next run() sees its length instead of -1 and
            // answers from the cache without another remote call.
            final int count = (Integer) result;
            param.mObjectCache.allocateContainerArray(count);

            if (count > 0) {
                param.mGetContainersCountThreads.add(type);
                runGetContainersCountThread(type, count);
            } else {
                param.mObjectCache.setCompleteToCount(type);
            }
            param.mObjectCache.setContainerCount(type);
            if (mCallback != null) {
                // The caller is told 0 containers so far, and completion is true only for an empty
                // total: a total of 0 gives true, while a total of 15 gives false and the pool
                // thread fills the rest.
                final int retObjectsCount = 0;
                mCallback.getObjectsCountCompleted(type, retObjectsCount, param.mError, count == retObjectsCount);
            }
            param.mActiveObject.release("GetContainersCount");
        }

        @Override
        public void operationExecuted(final Object[] result) {
            AdbAssert.notImplemented();
        }

        @Override
        public void operationExecuted() {
            AdbAssert.notImplemented();
        }

        @Override
        public void operationExecuted(final Object result, final Object result2) {
            AdbAssert.notImplemented();
        }

        @Override
        public void executionFailed(final EnumErrorCode error) {
            final BrowseParameters param = mParam;
            if (param.mDestroyed.get()) {
                return;
            }
            if (!AdbAssert.isTrue(param.mCookies.remove(mCookie))) {
                return;
            }
            StringsKt__AppendableKt.anonymousTrace("IAvContentOperationCallback");
            // notifyError releases the active object before the loop below runs.
            notifyError(error);

            // the other filters that are not being counted are marked as complete with no containers
            for (final EnumContentFilter filter : EnumContentFilter.values()) {
                if (filter != EnumContentFilter.Unknown && filter != mType) {
                    if (!param.mGetContainersCountThreads.contains(filter)) {
                        // Each such filter gets a zero-length array plus the complete mark and
                        // container count, so a later count for it finds an allocated array
                        // instead of -1.
                        param.mObjectCache.allocateContainerArray(0);
                        param.mObjectCache.setCompleteToCount(filter);
                        param.mObjectCache.setContainerCount(filter);
                    }
                }
            }
        }

        @Override
        public void executionFailed(final Object result, final EnumErrorCode error) {
            AdbAssert.notImplemented();
        }

        // Records the error, marks the type complete with no containers, and reports a count of 0
        // only when no counting thread is registered for this type. The active object is released
        // in every case.
        public final void notifyError(final EnumErrorCode error) {
            final BrowseParameters param = mParam;
            final EnumContentFilter type = mType;
            final boolean contains = param.mGetContainersCountThreads.contains(type);
            Objects.toString(type);
            if (AdbAssert.isFalse(contains)) {
                param.mError = error;

                param.mObjectCache.allocateContainerArray(0);
                param.mObjectCache.setCompleteToCount(type);
                param.mObjectCache.setContainerCount(type);

                final IGetRemoteObjectsCallback callback = mCallback;
                if (callback != null) {
                    final int retObjectsCount = 0;
                    callback.getObjectsCountCompleted(type, retObjectsCount, param.mError, true);
                }
            }
            param.mActiveObject.release("GetContainersCount");
        }
    };
}
