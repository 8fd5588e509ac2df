/*
 * Bundles the collaborators and shared state that the browse tasks read and write: GetContainer
 * and GetContainerInBackground each hold one instance and reach the cache, scheduler, operations,
 * cookies and flags only through it. Every field except mError and mSourceUri is final and set
 * from the constructor. The atomic flags and the filter set are received rather than created, so
 * they are the caller's own objects and any task holding this instance sees updates to them.
 */
package com.draratro.playmemories.mobile.webapi.content.browse;

import com.draratro.playmemories.mobile.common.CookieManager;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.ZeroThreadedTaskScheduler;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.content.cache.ObjectCache;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteRoot;
import com.draratro.playmemories.mobile.webapi.content.operation.AvContentOperation;
import com.draratro.playmemories.mobile.webapi.content.streaming.StreamingPlayer;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BrowseParameters {
    public final ZeroThreadedTaskScheduler mActiveObject;

    public final ObjectBrowser mBrowser;

    public final CookieManager mCookies;

    public final AtomicBoolean mDeleting;

    /**
     * Last error reported for a container list request; GetContainerInBackground writes it on a
     * failed request or an out-of-range result, and GetContainer passes it to its callback along
     * with a cached container.
     */
    public EnumErrorCode mError;

    public final AtomicBoolean mDestroyed;

    public final Set<EnumContentFilter> mGetContainersCountThreads;

    public final AtomicBoolean mIsGetContentCountAvailable;

    public final AvContentOperation mOperations;

    public final ObjectCache mObjectCache;

    public final RemoteRoot mRoot;

    /**
     * Not set by the constructor, so it stays null until assigned; GetContainerInBackground passes
     * it as the source of each GetContentList request.
     */
    public String mSourceUri;

    public final StreamingPlayer mPlayer;

    public final MultiThreadedTaskScheduler mTaskExecuter;

    public final WebApiEvent mWebApiEvent;

    public BrowseParameters(final ObjectBrowser browser, final ObjectCache objectCache, final ZeroThreadedTaskScheduler activeObject, final AtomicBoolean deleting, final AtomicBoolean destroyed, final AvContentOperation operations, final RemoteRoot root, final WebApiEvent webApiEvent, final StreamingPlayer player, final MultiThreadedTaskScheduler taskExecuter, final Set<EnumContentFilter> getContainersCountThreads, final AtomicBoolean isGetContentCountAvailable, final CookieManager cookies) {
        // Starts as OK so that a container handed out before any list request fails carries no
        // error.
        this.mError = EnumErrorCode.OK;
        this.mBrowser = browser;
        this.mObjectCache = objectCache;
        this.mActiveObject = activeObject;
        this.mDeleting = deleting;
        this.mDestroyed = destroyed;
        this.mOperations = operations;
        this.mRoot = root;
        this.mWebApiEvent = webApiEvent;
        this.mPlayer = player;
        this.mTaskExecuter = taskExecuter;
        this.mGetContainersCountThreads = getContainersCountThreads;
        this.mIsGetContentCountAvailable = isGetContentCountAvailable;
        this.mCookies = cookies;
    }
}
