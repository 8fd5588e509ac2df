/*
 * Models a remote container whose title is a date string in the form yyyyMMdd; the constructor
 * converts that title into the device's local date format and keeps the parent, URI and shared
 * ObjectBrowser. Object and count requests are forwarded to that browser, with single and batch
 * fetches posted to a worker thread and results delivered through IGetRemoteObjectsCallback. Count
 * listeners are stored in the ContentCache reached through the browser's ObjectCache, and they are
 * changed only while holding that ObjectCache's lock. Each fetch, count and listener call does
 * nothing once mDestroyed is set.
 */
package com.draratro.playmemories.mobile.webapi.content.object;

import android.text.format.DateFormat;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.ObjectUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.content.Copy;
import com.draratro.playmemories.mobile.webapi.content.Delete;
import com.draratro.playmemories.mobile.webapi.content.browse.ObjectBrowser;
import com.draratro.playmemories.mobile.webapi.content.cache.ContentCache;
import com.draratro.playmemories.mobile.webapi.content.cache.ObjectCache;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.operation.result.ContentInformation;
import com.draratro.playmemories.mobile.webapi.content.streaming.StreamingPlayer;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.StringsKt__AppendableKt;

/**
 * コンテナクラス
 */
public final class RemoteContainer extends AbstractRemoteContainer {
    public RemoteContainer(final IRemoteContainer parent, final AvContentOperation operation, final WebApiEvent event, final ContentInformation contentInfo, final StreamingPlayer player, final ObjectBrowser browser, final ObjectCache objectCache) {
        StringsKt__AppendableKt.trace();
        mParent = parent;
        mCopy = new Copy(this, player, event);
        // mBrowser is assigned before the Delete is built because that constructor receives
        // mBrowser.
        mBrowser = browser;
        mDelete = new Delete(this, operation, player, event, mBrowser, objectCache);
        mUri = contentInfo.mUri;
        final String name = contentInfo.mTitle;
        Date date = null;
        try {
            // "yyyyMMdd"形式のタイトルを端末の日付形式に変換
            date = new SimpleDateFormat("yyyyMMdd", Locale.US).parse(name);
        } catch (final ParseException e) {
            // If the title does not parse, the constructor returns here, so mTitle stays null and
            // getName and toString return null.
            AdbAssert.shouldNeverReachHere$1();
            return;
        }
        mTitle = DateFormat.getDateFormat(App.mInstance).format(date);
    }

    public final ObjectBrowser mBrowser;
    public final IRemoteContainer mParent;
    public final String mUri;
    /**
     * mTitle is not final because it is assigned after the parse, and it is skipped when the parse
     * fails.
     */
    public String mTitle;

    /**
     * The callback is added only if it is not already in the cache's callback collection. On that
     * add, it is told the cached count and whether counting is complete. The browser is then asked
     * for a fresh count whether or not the add happened.
     */
    @Override
    public final void addObjectsCountListener(final EnumContentFilter type, final IGetRemoteObjectsCallback callback) {
        if (mDestroyed) {
            return;
        }

        StringsKt__AppendableKt.trace$1();
        if (AdbAssert.isNotNullThrow(callback)) {
            StringsKt__AppendableKt.trace$1();
            final ObjectCache objectCache = mBrowser.mParam.mObjectCache;
            // Holding the ObjectCache lock keeps the destroyed checks, the contains test and the
            // add as one step against other threads that use the same lock.
            synchronized (objectCache) {
                if (!objectCache.mDestroyed) {
                    final ContentCache contentCache = objectCache.mContentCache;
                    if (!contentCache.mDestroyed && ContentCache.isValidParameter(type, this)) {
                        final AbstractCollection callbacks = contentCache.getCallbacks(type, this);
                        if (AdbAssert.isFalseThrow(callbacks.contains(callback))) {
                            callbacks.add(callback);
                            ContentCache.notifyCount(type, this, contentCache.getCount(type, this), callback, contentCache.isCompleteToCount(type, this));
                        }
                    }
                }
            }
            mBrowser.getContentsCount(type, this, callback);
        }
    }

    /**
     * A destroyed container always answers false. Otherwise the browser decides, and it takes the
     * index before the filter.
     */
    @Override
    public final boolean canGetObjectAtOnce(final EnumContentFilter filter, final int index) {
        boolean result = false;
        if (mDestroyed) {
            return result;
        }

        StringsKt__AppendableKt.trace$1();
        return mBrowser.canGetContentAtOnce(index, filter, this);
    }

    @Override
    public final String getName() {
        StringsKt__AppendableKt.trace();
        return mTitle;
    }

    /**
     * The fetch runs on a worker thread, so this method returns before the callback fires. The
     * browser receives 1 as its fifth argument when index is 0 and 12 for any other index.
     */
    @Override
    public final void getObject(final EnumContentFilter type, final int index, final IGetRemoteObjectsCallback callback) {
        if (mDestroyed) {
            return;
        }

        new StringBuilder("index:").append(index);
        StringsKt__AppendableKt.trace$1();
        ThreadUtil.postToWorkerThread(new Runnable() {
            @Override
            public final void run() {
                mBrowser.getContent(type, RemoteContainer.this, index, index == 0 ? 1 : 12, callback);
            }
        });
    }

    /**
     * Each index is fetched separately with 24 as the browser's fifth argument. Results are stored
     * at the same position as their index in the input array, so output order does not depend on
     * completion order. An empty array starts no fetches and never calls the callback.
     */
    @Override
    public final void getObjects(final EnumContentFilter type, final int[] indexes, final IGetRemoteObjectsCallback callback) {
        if (mDestroyed) {
            return;
        }

        ThreadUtil.postToWorkerThread(new Runnable() {
            @Override
            public final void run() {
                // mDestroyed is checked again because the container may be destroyed between
                // posting this task and running it.
                if (mDestroyed) {
                    return;
                }

                ObjectUtil.toString(indexes);
                StringsKt__AppendableKt.trace$1();
                final IRemoteContent[] contents = new IRemoteContent[indexes.length];
                // The counter is atomic, so completions from different threads are not lost. For
                // example, with indexes {5, 2}, contents[0] holds item 5 and contents[1] holds
                // item 2, and the report fires when the second OK result raises the count to 2.
                final AtomicInteger completedCount = new AtomicInteger(0);
                for (int i = 0; i < indexes.length; ++i) {
                    final int position = i;
                    mBrowser.getContent(type, RemoteContainer.this, indexes[i], 24, new IGetRemoteObjectsCallback() {
                        @Override
                        public final void getObjectCompleted(final EnumContentFilter type, final int index, final IRemoteObject content, final EnumErrorCode errorCode) {
                            if (mDestroyed) {
                                return;
                            }

                            // A failed fetch reports null contents with its own error code and is
                            // not counted. After any failure the count can never reach
                            // indexes.length, so no full-array report follows.
                            if (!AdbAssert.isTrue(errorCode == EnumErrorCode.OK)) {
                                callback.getObjectsCompleted(type, null, errorCode);
                                return;
                            }

                            contents[position] = (IRemoteContent) content;
                            if (completedCount.incrementAndGet() == indexes.length) {
                                callback.getObjectsCompleted(type, contents, errorCode);
                            }
                        }

                        // Only getObjectCompleted is handled for per-index fetches; the other two
                        // callback methods here just call AdbAssert.notImplemented.
                        @Override
                        public final void getObjectsCompleted(final EnumContentFilter type, final IRemoteObject[] content, final EnumErrorCode errorCode) {
                            AdbAssert.notImplemented();
                        }

                        @Override
                        public final void getObjectsCountCompleted(final EnumContentFilter type, final int totalCount, final EnumErrorCode errorCode, final boolean isCacheCompleted) {
                            AdbAssert.notImplemented();
                        }
                    });
                }
            }
        });
    }

    /**
     * Unlike addObjectsCountListener, this makes a one-off count request and registers nothing in
     * the cache.
     */
    @Override
    public final void getObjectsCount(final EnumContentFilter type, final IGetRemoteObjectsCallback callback) {
        if (mDestroyed) {
            return;
        }

        StringsKt__AppendableKt.trace$1();
        if (AdbAssert.isNotNullThrow(callback)) {
            mBrowser.getContentsCount(type, this, callback);
        }
    }

    @Override
    public final IRemoteContainer getParent() {
        StringsKt__AppendableKt.trace$1();
        return mParent;
    }

    /**
     * The removal uses the same lock and destroyed checks as the add. It removes the callback only
     * when it is found in the collection, and it makes no browser request.
     */
    @Override
    public final void removeObjectsCountListener(final EnumContentFilter type, final IGetRemoteObjectsCallback callback) {
        if (mDestroyed) {
            return;
        }

        StringsKt__AppendableKt.trace$1();
        if (AdbAssert.isNotNullThrow(callback)) {
            StringsKt__AppendableKt.trace$1();
            final ObjectCache objectCache = mBrowser.mParam.mObjectCache;
            synchronized (objectCache) {
                if (!objectCache.mDestroyed) {
                    final ContentCache contentCache = objectCache.mContentCache;
                    if (!contentCache.mDestroyed && ContentCache.isValidParameter(type, this)) {
                        final AbstractCollection callbacks = contentCache.getCallbacks(type, this);
                        if (AdbAssert.isTrueThrow(callbacks.contains(callback))) {
                            callbacks.remove(callback);
                        }
                    }
                }
            }
        }
    }

    /**
     * This returns the formatted date title, which is null if the constructor's parse failed.
     */
    @Override
    public final String toString() {
        return mTitle;
    }
}
