/*
 * Stands as the root of a Camera's content directory, with id "0" and an empty name. Its object
 * calls go to the browser: getObject to getContainer, canGetObjectAtOnce to canGetContainerAtOnce,
 * and the count to a GetLeafContainersCount built from the browser's mParam. clean destroys and
 * nulls both the browser and the cache and clears mIsInitialized. The browser and the cache must
 * be set before the object calls, which use them without a null check. The listener methods do
 * nothing.
 */
package com.draratro.playmemories.mobile.cds.object;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.cds.browse.CdsObjectBrowser;
import com.draratro.playmemories.mobile.cds.browse.GetLeafContainersCount;
import com.draratro.playmemories.mobile.cds.cache.CdsObjectCache;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.event.EnumWebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.IWebApiEventListener;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The top of a camera's content directory. Its children are the leaf (date) containers that the
 * browser finds; Camera.getCdsRoot sets up the browser, the cache and the Copy once.
 */
public final class CdsRoot extends AbstractCdsContainer implements IWebApiEventListener {
    public final Camera mCamera;
    public final WebApiEvent mWebApiEvent;
    public CdsObjectBrowser mBrowser;
    public CdsObjectCache mObjectCache;
    /**
     * Cleared by clean, so the root counts as not set up until it is set up again.
     */
    public boolean mIsInitialized;

    public CdsRoot(final Camera camera) {
        this.mCamera = camera;
        // Holds the camera's WebApiEvent as it was when this root was made.
        this.mWebApiEvent = camera.mWebApiEvent;
    }

    /**
     * Drops the browser and the cache; the next getCdsRoot sets them up again.
     */
    public final synchronized void clean() {
        StringsKt__AppendableKt.trace();
        // The null checks let clean run twice, or before setup, without failing.
        if (this.mBrowser != null) {
            this.mBrowser.destroy();
            this.mBrowser = null;
        }
        if (this.mObjectCache != null) {
            this.mObjectCache.destroy();
            this.mObjectCache = null;
        }
        this.mIsInitialized = false;
    }

    @Override
    public final boolean canGetObjectAtOnce(final int index) {
        // mDestroyed comes from AbstractCdsContainer; once it is set, the answer is false and the
        // browser is not touched.
        if (this.mDestroyed) {
            return false;
        }
        return this.mBrowser.canGetContainerAtOnce(index);
    }

    @Override
    public final void cancelGetObjects() {
        // Only traces: container requests already handed to the browser go on.
        StringsKt__AppendableKt.trace();
    }

    @Override
    public final String getId() {
        return "0";
    }

    @Override
    public final int getMaxOrItemCount() {
        // The number of containers held in the cache's container cache, read without a null check,
        // so mObjectCache must be set when this is called.
        return this.mObjectCache.mContainerCache.getCount();
    }

    @Override
    public final String getName() {
        return "";
    }

    @Override
    public final void getObject(final int index, final IGetCdsObjectsCallback callback) {
        if (this.mDestroyed) {
            // A destroyed root returns without calling the callback at all.
            return;
        }
        this.mBrowser.getContainer(index, callback);
    }

    @Override
    public final void getObjects(final int[] indexes, final IGetCdsObjectsCallback callback) {
        // Each index becomes its own getObject, so the destroyed check runs once per index, and an
        // empty array makes no call.
        for (final int index : indexes) {
            getObject(index, callback);
        }
    }

    @Override
    public final void getObjectsCount(final IGetCdsObjectsCallback callback) {
        if (this.mDestroyed) {
            return;
        }
        // run is called directly on this thread rather than posted.
        new GetLeafContainersCount(callback, this.mBrowser.mParam).run();
    }

    @Override
    public final void errorOccurred(final Camera camera, final EnumErrorCode errorCode) {
    }

    @Override
    public final void notifyEvent(final BaseCamera camera, final EnumWebApiEvent event, final Object value) {
    }

    @Override
    public final void setupFailed(final Camera camera, final EnumErrorCode errorCode) {
    }

    @Override
    public final void setupSucceeded(final Camera camera) {
    }
}
