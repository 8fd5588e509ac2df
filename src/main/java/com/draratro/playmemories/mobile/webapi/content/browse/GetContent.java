/*
 * Returns one content item at a given index inside a container for a filter. It reads the item
 * from the object cache when possible and otherwise fetches the page that holds it from the remote
 * side. run() does nothing while a deletion is in progress. While holding the shared active object
 * it either answers from the cache or sends a GetContentList request whose reply lands in
 * mGetContentListCallback. Without the lock it still answers cached items directly and requeues
 * itself only when a fetch is needed. A successful reply fills empty cache slots for the whole
 * page, reports the requested index and releases the active object.
 */
package com.draratro.playmemories.mobile.webapi.content.browse;

import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.cache.ContentCache;
import com.draratro.playmemories.mobile.webapi.content.cache.ObjectCache;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteContent;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.GetContentList;
import com.draratro.playmemories.mobile.webapi.content.operation.IAvContentOperationCallback;
import com.draratro.playmemories.mobile.webapi.content.operation.param.EnumContentKind;
import com.draratro.playmemories.mobile.webapi.content.operation.result.ContentInformation;

import kotlin.text.StringsKt__AppendableKt;

public final class GetContent implements Runnable {
    public GetContent(final EnumContentFilter type, final IRemoteContainer container, final int index, final int maxCount,
            final IGetRemoteObjectsCallback callback, final BrowseParameters param) {
        super();

        StringsKt__AppendableKt.trace$1();

        mType = type;
        mContainer = container;
        mIndex = index;
        mMaxCount = maxCount;
        mCallback = callback;
        mParam = param;
    }

    @Override
    public final void run() {
        StringsKt__AppendableKt.trace();

        final BrowseParameters param = mParam;
        if (!AdbAssert.isFalse(param.mDeleting.get())) {
            return;
        }
        final EnumContentFilter type = mType;
        final IRemoteContainer container = mContainer;
        final int index = mIndex;
        final ObjectBrowser browser = param.mBrowser;
        final IGetRemoteObjectsCallback callback = mCallback;
        final ZeroThreadedTaskScheduler activeObject = param.mActiveObject;

        // get
        if (activeObject.acquire("GetContent")) {
            StringsKt__AppendableKt.trace();
            // The index must be below the cached content count for this filter and container;
            // otherwise the assertion fails and the task ends without calling back.
            if (!AdbAssert.isTrue(param.mObjectCache.getContentsCount(type, container) > index)) {
                activeObject.release("GetContent");
                return;
            }

            // Cache hits are reported synchronously, and the active object is released right away
            // because no request is pending.
            if (browser.canGetContentAtOnce(index, type, container)) {
                StringsKt__AppendableKt.trace();
                // mCallback is called here without a null check, so every caller of this task must
                // pass one.
                callback.getObjectCompleted(type, index, param.mObjectCache.getContent(index, type, container), param.mError);
                activeObject.release("GetContent");
            } else {
                final String targetUri = ((RemoteContainer) container).mUri;
                mCookie = param.mCookies.create();
                // Integer division aligns the request to a page boundary. Index 37 with a maximum
                // of 20 starts at 20 and asks for items 20 to 39, which the handler maps back with
                // mStartPosition + i.
                mStartPosition = index / mMaxCount * mMaxCount;
                final EnumContentKind[] array = EnumContentKind.convertFrom(type);
                StringsKt__AppendableKt.trace$1();
                final AvContentOperation operations = param.mOperations;
                ObjectUtil.toString(array);
                StringsKt__AppendableKt.trace$1();
                // The active object stays held until one of the handlers releases it.
                new GetContentList(mGetContentListCallback, operations, targetUri, mStartPosition, mMaxCount, array).run();
            }
        } else {
            StringsKt__AppendableKt.trace();
            // Without the lock a cached item can still be returned, because reading the cache
            // needs no request; only a fetch forces the task back into the queue.
            if (browser.canGetContentAtOnce(index, type, container)) {
                StringsKt__AppendableKt.trace();
                callback.getObjectCompleted(type, index, param.mObjectCache.getContent(index, type, container), param.mError);
            } else {
                activeObject.add(GetContent.this, ZeroThreadedTaskScheduler.EnumQueueType.Primary);
            }
        }
    }

    /**
     * Identifier of the pending list request; the handlers drop any reply whose cookie is no
     * longer registered.
     */
    public long mCookie;
    /**
     * Page-aligned first index of the request, set in run() before sending and used by the handler
     * to place each result.
     */
    public int mStartPosition;
    public final EnumContentFilter mType;
    public final int mMaxCount;
    public final int mIndex;
    public final IRemoteContainer mContainer;
    public final IGetRemoteObjectsCallback mCallback;
    public final BrowseParameters mParam;
    @SuppressWarnings("synthetic-access")
    public final IAvContentOperationCallback mGetContentListCallback = new IAvContentOperationCallback() {
        @Override
        public void operationExecuted(final Object[] result) {
            final BrowseParameters param = mParam;
            if (param.mDestroyed.get()) {
                return;
            }
            if (!AdbAssert.isTrue(param.mCookies.remove(mCookie))) {
                return;
            }
            StringsKt__AppendableKt.anonymousTrace("IAvContentOperationCallback");

            // An empty page is treated as an illegal state. The requested index is still reported
            // from the cache below, where it may be null.
            if (!AdbAssert.isTrue(result.length > 0)) {
                param.mError = EnumErrorCode.IllegalState;
            } else {
                final ContentInformation[] infoArray = (ContentInformation[]) result;
                StringsKt__AppendableKt.trace();
                final EnumContentFilter type = mType;
                final IRemoteContainer container = mContainer;
                for (int i = 0; i < result.length; ++i) {
                    // Only empty slots are filled, so items already cached by an overlapping
                    // request keep their existing objects.
                    if (param.mObjectCache.getContent(mStartPosition + i, type, container) == null) {
                        final IRemoteContent remoteContent = new RemoteContent(container, infoArray[i], param.mPlayer, param.mTaskExecuter);
                        final ObjectCache objectCache = param.mObjectCache;
                        final int position = mStartPosition + i;
                        // The write is done under the cache lock. It is skipped when the object
                        // cache or content cache is destroyed, when the filter and container are
                        // not valid for the cache, or when the position lies past the array.
                        synchronized (objectCache) {
                            if (!objectCache.mDestroyed) {
                                final ContentCache contentCache = objectCache.mContentCache;
                                if (!contentCache.mDestroyed) {
                                    StringsKt__AppendableKt.trace$1();
                                    if (ContentCache.isValidParameter(type, container)) {
                                        final IRemoteContent[] contentArray = contentCache.getContentArray(type, container);
                                        if (AdbAssert.isTrue(position < contentArray.length)) {
                                            contentArray[position] = remoteContent;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            final IGetRemoteObjectsCallback callback = mCallback;
            final EnumContentFilter type = mType;
            final int index = mIndex;
            // The requested index is read back from the cache, so it comes back null when the page
            // did not cover it or the write was skipped.
            callback.getObjectCompleted(type, index, param.mObjectCache.getContent(index, type, mContainer), param.mError);
            param.mActiveObject.release("GetContent");
        }

        @Override
        public void operationExecuted(final Object result1, final Object result2) {
            AdbAssert.notImplemented();
        }

        @Override
        public void operationExecuted() {
            AdbAssert.notImplemented();
        }

        @Override
        public void operationExecuted(final Object result) {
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

            // The failure is stored in the shared error before a null item is reported for the
            // requested index.
            param.mError = error;
            mCallback.getObjectCompleted(mType, mIndex, null, error);
            param.mActiveObject.release("GetContent");
        }

        @Override
        public void executionFailed(final Object result, final EnumErrorCode error) {
            AdbAssert.notImplemented();
        }
    };
}
