/*
 * Gives access to camera content over the web API as a root container. initialize builds the
 * operation, player, browser, copy, delete and editor helpers, all sharing one ObjectCache, and
 * destroy tears them down. Every query hands off to ObjectBrowser, either on the caller's thread
 * or on a worker thread. initialize must run before any query, because mBrowser stays null until
 * then. After destroy, each public method and each queued runnable checks mDestroyed and returns
 * without doing work.
 */
package com.draratro.playmemories.mobile.webapi.content.object;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.content.Copy;
import com.draratro.playmemories.mobile.webapi.content.Delete;
import com.draratro.playmemories.mobile.webapi.content.browse.GetContainer;
import com.draratro.playmemories.mobile.webapi.content.browse.ObjectBrowser;
import com.draratro.playmemories.mobile.webapi.content.cache.ContainerCache;
import com.draratro.playmemories.mobile.webapi.content.cache.ContentCache;
import com.draratro.playmemories.mobile.webapi.content.cache.ObjectCache;
import com.draratro.playmemories.mobile.webapi.content.edit.Editor;
import com.draratro.playmemories.mobile.webapi.content.event.WebApiStreamingStatus;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.streaming.StreamingPlayer;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.StringsKt__AppendableKt;

public final class RemoteRoot extends AbstractRemoteContainer {
    /**
     * mOperation, mPlayer, mBrowser and mEditor are null until initialize runs. destroy sets them
     * back to null once each has been shut down.
     */
    public AvContentOperation mOperation;
    public StreamingPlayer mPlayer;
    public ObjectBrowser mBrowser;
    public Editor mEditor;
    public WebApiStreamingStatus mStreamingStatus;
    public BaseCamera mCamera;
    /**
     * Holds the filter of the latest count request. getObjectsCount compares it with each new
     * filter to decide whether the running browse must be cancelled.
     */
    public EnumContentFilter mFilter;
    /**
     * This one cache is passed to the browser and to Delete. Because of that, listeners registered
     * through the browser's parameter object land in this same instance, which destroy later marks
     * destroyed.
     */
    public final ObjectCache mObjectCache = new ObjectCache();

    public RemoteRoot() {
        // Starting at Unknown lets the first getObjectsCount adopt its filter without cancelling
        // anything.
        mFilter = EnumContentFilter.Unknown;
    }

    @Override
    public final void addObjectsCountListener(EnumContentFilter enumcontentfilter, IGetRemoteObjectsCallback igetremoteobjectscallback) {
        if (!mDestroyed) {
            StringsKt__AppendableKt.trace$1();
            if (AdbAssert.isNotNullThrow(igetremoteobjectscallback)) {
                ObjectBrowser objectbrowser = mBrowser;
                StringsKt__AppendableKt.trace$1();
                ObjectCache objectcache = objectbrowser.mParam.mObjectCache;
                // Locking the cache object matches the lock taken in destroy. Registration
                // therefore either completes before teardown or sees mDestroyed and skips.
                synchronized (objectcache) {
                    if (!objectcache.mDestroyed) {
                        ContainerCache containercache = objectcache.mContainerCache;
                        if (ContainerCache.isValidParameter(enumcontentfilter)) {
                            AbstractCollection callbacks = containercache.getCallbacks(enumcontentfilter);
                            if (AdbAssert.isFalse(callbacks.contains(igetremoteobjectscallback))) {
                                callbacks.add(igetremoteobjectscallback);
                                // The immediate notification reports the cached count and whether
                                // counting is complete, so a new listener does not wait for the
                                // next browse result.
                                ContainerCache.notifyCount(containercache.getCount(enumcontentfilter), enumcontentfilter,
                                        igetremoteobjectscallback, containercache.isCompleteToCount(enumcontentfilter));
                            }
                        }
                    }
                }
                // The count request runs outside the cache lock and with the same callback, so
                // that callback can be called again with the browser's result.
                mBrowser.getContainersCount(enumcontentfilter, igetremoteobjectscallback);
            }
        }
    }

    @Override
    public final boolean canGetObjectAtOnce(EnumContentFilter enumcontentfilter, int i) {
        if (mDestroyed) {
            return false;
        }
        StringsKt__AppendableKt.trace$1();
        return mBrowser.canGetContainerAtOnce(enumcontentfilter, i);
    }

    /**
     * Sets mDestroyed first, so runnables already queued and late callbacks, which all check it,
     * stop. Each helper is then flagged, unhooked from its event sources and nulled. The shared
     * cache is cleared last, under its lock. A helper that is already null is skipped.
     */
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        mDestroyed = true;
        if (mPlayer != null) {
            StringsKt__AppendableKt.trace();
            StreamingPlayer streamingplayer = mPlayer;
            streamingplayer.mDestroyed = true;
            // Removing the player from the streaming source stops streaming events from reaching a
            // destroyed player. Its downloader is destroyed as well.
            streamingplayer.mWebApiStreaming.removeListener(streamingplayer);
            if (streamingplayer.mDownloader != null) {
                streamingplayer.mDownloader.destroy();
                streamingplayer.mDownloader = null;
            }
            mPlayer = null;
        }
        if (mOperation != null) {
            StringsKt__AppendableKt.trace();
            AvContentOperation avcontentoperation = mOperation;
            avcontentoperation.mDestroyed = true;
            avcontentoperation.mWebApiEvent.removeListener(avcontentoperation);
            if (avcontentoperation.mWebApiAppEvent != null) {
                avcontentoperation.mWebApiAppEvent.removeListener(avcontentoperation);
            }
            avcontentoperation.mWebApiStreaming.removeListener(avcontentoperation);
            // clearBacklog drops operations still queued in the operation helper after it stops
            // listening.
            avcontentoperation.clearBacklog();
            mOperation = null;
        }
        if (mBrowser != null) {
            StringsKt__AppendableKt.trace();
            ObjectBrowser objectbrowser = mBrowser;
            // The browser's destroyed flag is atomic, set through set(true), unlike the plain
            // flags of the other helpers.
            objectbrowser.mDestroyed.set(true);
            if (objectbrowser.mWebApiEvent != null) {
                objectbrowser.mWebApiEvent.removeListener(objectbrowser);
            }
            objectbrowser.mTaskExecuter.clear();
            // Any listener still registered at this point leads to AdbAssert.shouldNeverReachHere,
            // so browser listeners are expected to unregister before destroy. The set is then
            // cleared under its own lock.
            synchronized (objectbrowser.mListeners) {
                ObjectBrowser.IObjectBrowserListener iobjectbrowserlistener;
                for (Iterator iterator = objectbrowser.mListeners.iterator();
                     iterator.hasNext();
                     AdbAssert.shouldNeverReachHere()) {
                    iobjectbrowserlistener = (ObjectBrowser.IObjectBrowserListener) iterator.next();
                    Objects.toString(iobjectbrowserlistener);
                }

                mBrowser.mListeners.clear();
            }
            objectbrowser.mGetContainersCountThreads.clear();
            // The browser's cookie store is emptied while holding the cookie object's lock.
            synchronized (objectbrowser.mCookies) {
                objectbrowser.mCookies.mCookies.clear();
            }
            mBrowser = null;
        }
        if (mCopy != null) {
            StringsKt__AppendableKt.trace();
            Copy copy = mCopy;
            // Copy is stopped by setting its atomic cancel flag. Delete, below, uses a plain abort
            // flag instead.
            copy.mCancelled.set(true);
            copy.mEvent.removeListener(copy);
            mCopy = null;
        }
        if (mDelete != null) {
            StringsKt__AppendableKt.trace();
            Delete delete = mDelete;
            delete.mAborted = true;
            delete.mEvent.removeListener(delete);
            mDelete = null;
        }
        if (mEditor != null) {
            // The editor's listener set is captured first. It follows the same pattern as the
            // browser: each remaining listener reaches shouldNeverReachHere, then the set is
            // cleared, but without a lock.
            Set set = mEditor.mListeners;
            StringsKt__AppendableKt.trace();
            Editor editor = mEditor;
            editor.mDestroyed = true;
            editor.mEvent.removeListener(editor.mWebApiEventListener);
            mEditor.mAppEvent.removeListener(mEditor);
            if (mEditor.mInformation != null) {
                mEditor.mInformation = null;
            }
            Iterator iterator1 = set.iterator();
            Editor.IEditorListener ieditorlistener;
            while (iterator1.hasNext()) {
                ieditorlistener = (Editor.IEditorListener) iterator1.next();
                Objects.toString(ieditorlistener);
                AdbAssert.shouldNeverReachHere();
            }
            set.clear();
            mEditor = null;
        }
        ObjectCache objectcache = mObjectCache;
        // Taking the same lock used by add and removeObjectsCountListener means no listener can be
        // added while the container cache is destroyed.
        synchronized (objectcache) {
            mObjectCache.mDestroyed = true;
            mObjectCache.mContainerCache.destroy();
            ContentCache contentcache = mObjectCache.mContentCache;
            StringsKt__AppendableKt.trace();
            contentcache.mDestroyed = true;
            // The content cache drops its container-cache reference and its listeners, so no later
            // notification goes through it.
            contentcache.mContainerCache = null;
            contentcache.mListeners.clear();
        }
    }

    @Override
    public final String getName() {
        AdbAssert.notImplemented();
        return null;
    }

    /**
     * Looks up one container by name synchronously on the caller's thread, unlike the index-based
     * lookups that post to a worker. While the browser is disabled, the callback gets
     * ClientInternalError with filter Unknown, index 0 and a null object.
     */
    public final void getObject(String name, IGetRemoteObjectsCallback igetremoteobjectcallback) {
        if (!mDestroyed) {
            StringsKt__AppendableKt.trace$1();
            if (AdbAssert.isNotNullThrow(igetremoteobjectcallback)) {
                ObjectBrowser objectbrowser = mBrowser;
                objectbrowser.mDisable.get();
                StringsKt__AppendableKt.trace$1();
                if (objectbrowser.mDisable.get()) {
                    EnumErrorCode enumerrorcode = EnumErrorCode.ClientInternalError;
                    igetremoteobjectcallback.getObjectCompleted(EnumContentFilter.Unknown, 0, null, enumerrorcode);
                    return;
                }
                // GetContainer is built with the browser's parameter object, so it shares the
                // browser's cache and helpers.
                GetContainer getcontainer = new GetContainer(name, igetremoteobjectcallback, objectbrowser.mParam);
                getcontainer.run();
            }
        }
    }

    @Override
    public final void getObjects(EnumContentFilter enumcontentfilter, int indexes[], IGetRemoteObjectsCallback igetremoteobjectscallback) {
        if (mDestroyed) {
            return;
        } else {
            Object listener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.postToWorkerThread(new Runnable() {

                @Override
                public final void run() {
                    if (mDestroyed) {
                        return;
                    }
                    StringsKt__AppendableKt.trace$1();
                    // The result array and the counter are shared by every per-index callback.
                    // Because the counter is atomic, concurrent completions each see a distinct
                    // value.
                    final IRemoteContainer airemotecontainer[] = new IRemoteContainer[indexes.length];
                    final AtomicInteger atomicinteger = new AtomicInteger(0);
                    // With empty indexes no request is made and the callback is never called.
                    for (int i = 0; i < indexes.length; i++) {
                        ObjectBrowser objectbrowser = mBrowser;
                        int containerIndex = indexes[i];
                        // A final copy of i is taken so each callback writes to its own slot. That
                        // slot is the position in indexes, not the container index.
                        final int position = i;
                        objectbrowser.getContainer(enumcontentfilter, containerIndex, new IGetRemoteObjectsCallback() {
                            @Override
                            public final void getObjectCompleted(EnumContentFilter enumcontentfilter1, int index, IRemoteObject iremoteobject, EnumErrorCode enumerrorcode) {
                                // Results that arrive after destroy are dropped without calling
                                // the caller's callback.
                                if (mDestroyed) {
                                    return;
                                }
                                if (!AdbAssert.isTrue(enumerrorcode == EnumErrorCode.OK)) {
                                    // Each failing item reports its own error with a null array.
                                    // Failures are not counted, so after any failure the full
                                    // array is never delivered.
                                    igetremoteobjectscallback.getObjectsCompleted(enumcontentfilter1, null, enumerrorcode);
                                    return;
                                } else {
                                    airemotecontainer[position] = (IRemoteContainer) iremoteobject;
                                    // Only the success that brings the count to indexes.length
                                    // reports, so the full array is delivered once. For indexes =
                                    // {4, 7, 9} the results land in slots 0, 1 and 2, and the
                                    // callback fires after the third OK in whatever order they
                                    // arrive.
                                    if (atomicinteger.incrementAndGet() == indexes.length) {
                                        igetremoteobjectscallback.getObjectsCompleted(enumcontentfilter1, airemotecontainer, enumerrorcode);
                                    }
                                    return;
                                }
                            }

                            @Override
                            public final void getObjectsCompleted(EnumContentFilter enumcontentfilter1, IRemoteObject airemoteobject[], EnumErrorCode enumerrorcode) {
                                // Only getObjectCompleted is expected from a single-container
                                // request. The two batch methods are not implemented for this
                                // callback.
                                AdbAssert.notImplemented();
                            }

                            @Override
                            public final void getObjectsCountCompleted(EnumContentFilter enumcontentfilter1, int count, EnumErrorCode enumerrorcode, boolean updated) {
                                AdbAssert.notImplemented();
                            }
                        });
                    }

                }
            });
            return;
        }
    }

    @Override
    public final void getObjectsCount(EnumContentFilter enumcontentfilter, IGetRemoteObjectsCallback igetremoteobjectscallback) {
        if (!mDestroyed) {
            StringsKt__AppendableKt.trace$1();
            if (AdbAssert.isNotNullThrow(igetremoteobjectscallback)) {
                if (mFilter == EnumContentFilter.Unknown) {
                    mFilter = enumcontentfilter;
                } else
                if (mFilter != enumcontentfilter) {
                    mFilter = enumcontentfilter;
                    mBrowser.cancelBrowse();
                }
                mBrowser.getContainersCount(enumcontentfilter, igetremoteobjectscallback);
            }
        }
    }

    @Override
    public final IRemoteContainer getParent() {
        AdbAssert.notImplemented();
        return null;
    }

    public final void initialize(BaseCamera basecamera, WebApiExecuter webapiexecuter, WebApiStreamingStatus webapistreamingstatus) {
        // The construction order follows the dependencies. The operation helper is created first
        // because all later helpers take it, then the player, which the browser, Copy and Delete
        // need, then the browser, which Delete and the editor use. The camera's web API event
        // source is fetched separately for Copy and for Delete.
        StringsKt__AppendableKt.trace();
        mCamera = basecamera;
        mStreamingStatus = webapistreamingstatus;
        mOperation = new AvContentOperation(mCamera, webapiexecuter, mStreamingStatus);
        mPlayer = new StreamingPlayer(mOperation, mStreamingStatus);
        mBrowser = new ObjectBrowser(mCamera, mOperation, mPlayer, mObjectCache);
        mCopy = new Copy(this, mPlayer, mCamera.getWebApiEvent());
        mDelete = new Delete(this, mOperation, mPlayer, mCamera.getWebApiEvent(), mBrowser, mObjectCache);
        mEditor = new Editor(mCamera, mOperation, mBrowser, webapiexecuter);
    }

    @Override
    public final void removeObjectsCountListener(EnumContentFilter enumcontentfilter, IGetRemoteObjectsCallback igetremoteobjectscallback) {
        if (!mDestroyed) {
            StringsKt__AppendableKt.trace$1();
            if (AdbAssert.isNotNullThrow(igetremoteobjectscallback)) {
                ObjectBrowser objectbrowser = mBrowser;
                StringsKt__AppendableKt.trace$1();
                ObjectCache objectcache = objectbrowser.mParam.mObjectCache;
                synchronized (objectcache) {
                    if (!objectcache.mDestroyed) {
                        ContainerCache containercache = objectcache.mContainerCache;
                        if (ContainerCache.isValidParameter(enumcontentfilter)) {
                            AbstractCollection callbacks = containercache.getCallbacks(enumcontentfilter);
                            if (AdbAssert.isTrue(callbacks.contains(igetremoteobjectscallback))) {
                                callbacks.remove(igetremoteobjectscallback);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final String toString() {
        // Always returns the fixed text "RemoteRoot".
        return "RemoteRoot";
    }

    @Override
    public final void getObject(EnumContentFilter enumcontentfilter, int i, IGetRemoteObjectsCallback igetremoteobjectscallback) {
        if (mDestroyed) {
            return;
        }
        new StringBuilder("index:").append(i);
        StringsKt__AppendableKt.trace$1();
        Object listener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.postToWorkerThread(new Runnable() {
            @Override
            public final void run() {
                if (mDestroyed) {
                    return;
                }
                mBrowser.getContainer(enumcontentfilter, i, igetremoteobjectscallback);
            }
        });
    }
}
