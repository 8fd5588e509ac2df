/*
 * Reports how many content items a container holds for one filter, asking the remote side only
 * when the cache has not marked that count complete. run() returns at once during a deletion.
 * Otherwise it tries the shared active object and answers from the cache when the count is
 * complete. If the count is incomplete and it holds the lock, it sends a count request whose reply
 * arrives in mGetContentCountCallback. Without the lock, a complete count is still reported
 * directly, while an incomplete one makes the task requeue itself. Both reply handlers store a
 * count in the cache before reporting it.
 */
package com.draratro.playmemories.mobile.webapi.content.browse;

import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.cache.ObjectCache;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.content.operation.param.EnumContentKind;

import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

public final class GetContentsCount implements Runnable {
    public GetContentsCount(final EnumContentFilter type, final IRemoteContainer container, final IGetRemoteObjectsCallback callback,
            final BrowseParameters param) {
        StringsKt__AppendableKt.trace$1();

        mType = type;
        mContainer = container;
        mCallback = callback;
        mParam = param;
    }

    @Override
    public final void run() {
        final EnumContentFilter type = mType;
        final IRemoteContainer container = mContainer;
        StringsKt__AppendableKt.trace();

        final BrowseParameters param = mParam;
        if (!AdbAssert.isFalse(param.mDeleting.get())) {
            return;
        }

        // get
        final boolean acquired = param.mActiveObject.acquire("GetContentsCount");
        // Completeness is read under the cache lock and stays false once the cache is destroyed,
        // which leads to the remote request or requeue below.
        boolean complete = false;
        if (acquired) {
            StringsKt__AppendableKt.trace();
            final ObjectCache objectCache = param.mObjectCache;
            synchronized (objectCache) {
                if (!objectCache.mDestroyed) {
                    complete = objectCache.mContentCache.isCompleteToCount(type, container);
                }
            }
            if (complete) {
                notifyGetObjectsCountCompleted();
                param.mActiveObject.release("GetContentsCount");
            } else {
                StringsKt__AppendableKt.trace();
                // The cookie is registered before the request, and the active object stays held
                // until a reply handler releases it.
                mCookie = param.mCookies.create();
                param.mOperations.getContentCount((((RemoteContainer) container).mUri), EnumContentKind.convertFrom(type),
                        mGetContentCountCallback);
            }
        } else {
            StringsKt__AppendableKt.trace();
            final ObjectCache objectCache = param.mObjectCache;
            synchronized (objectCache) {
                if (!objectCache.mDestroyed) {
                    complete = objectCache.mContentCache.isCompleteToCount(type, container);
                }
            }
            if (complete) {
                notifyGetObjectsCountCompleted();
            } else {
                // The task is queued on the primary queue, so the whole of run() repeats later,
                // including the completeness check.
                param.mActiveObject.add(GetContentsCount.this, ZeroThreadedTaskScheduler.EnumQueueType.Primary);
            }
        }
    }

    /**
     * Identifier of the outstanding count request, checked and removed by each reply handler.
     */
    public long mCookie;
    public final EnumContentFilter mType;
    public final IRemoteContainer mContainer;
    public final IGetRemoteObjectsCallback mCallback;
    public final BrowseParameters mParam;
    @SuppressWarnings("synthetic-access")
    public final IAvContentOperationCallback mGetContentCountCallback = new IAvContentOperationCallback() {
        @Override
        public void operationExecuted(final Object result) {
            final EnumContentFilter type = mType;
            final IRemoteContainer container = mContainer;
            final BrowseParameters param = mParam;
            if (param.mDestroyed.get()) {
                return;
            }
            if (!AdbAssert.isTrue(param.mCookies.remove(mCookie))) {
                return;
            }
            StringsKt__AppendableKt.anonymousTrace("IAvContentOperationCallback");

            final int retObjectsCount;
            // A missing result is stored as 0 with an IllegalState error, so a count is still
            // cached and reported as complete.
            if (AdbAssert.isNotNull(result)) {
                retObjectsCount = (Integer) result;
            } else {
                retObjectsCount = 0;
                param.mError = EnumErrorCode.IllegalState;
            }
            // The count is written to the cache before the caller is told, and the caller always
            // receives complete as true.
            param.mObjectCache.setContentsCount(retObjectsCount, type, container);

            if (mCallback != null) {
                mCallback.getObjectsCountCompleted(type, retObjectsCount, param.mError, true);
            }
            param.mActiveObject.release("GetContentsCount");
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
            final EnumContentFilter type = mType;
            final IRemoteContainer container = mContainer;
            final BrowseParameters param = mParam;
            if (param.mDestroyed.get()) {
                return;
            }
            if (!AdbAssert.isTrue(param.mCookies.remove(mCookie))) {
                return;
            }
            StringsKt__AppendableKt.anonymousTrace("IAvContentOperationCallback");

            param.mError = error;
            // A failed request still caches a count of 0 and reports it as complete, with the
            // error passed along in the shared error field.
            param.mObjectCache.setContentsCount(0, type, container);

            if (mCallback != null) {
                mCallback.getObjectsCountCompleted(type, 0, param.mError, true);
            }

            param.mActiveObject.release("GetContentsCount");
        }

        @Override
        public void executionFailed(final Object result, final EnumErrorCode error) {
            AdbAssert.notImplemented();
        }
    };

    /**
     * Reports the cached count for the filter and container, always flagged complete, and does
     * nothing when no callback was given; the caller decides whether the active object needs
     * releasing.
     */
    public final void notifyGetObjectsCountCompleted() {
        final EnumContentFilter type = mType;
        final IRemoteContainer container = mContainer;
        StringsKt__AppendableKt.trace();

        final IGetRemoteObjectsCallback callback = mCallback;
        if (callback == null) {
            return;
        }

        final BrowseParameters param = mParam;
        final int count = param.mObjectCache.getContentsCount(type, container);

        Objects.toString(type);
        Objects.toString(container);
        StringsKt__AppendableKt.information();
        callback.getObjectsCountCompleted(type, count, param.mError, true);
    }
}
