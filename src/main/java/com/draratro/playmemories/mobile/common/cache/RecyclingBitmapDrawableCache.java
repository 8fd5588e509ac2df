/*
 * Caches drawables made from bitmaps in an LruCache keyed by name, held in the zaa field of the
 * object given to the constructor. getRecyclingBitmapDrawable wraps a bitmap, marks it as cached
 * and stores it under its name, and get looks it up later. Both lock on that same holder object,
 * so only one thread uses the cache at a time.
 */
package com.draratro.playmemories.mobile.common.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.google.android.gms.common.internal.service.zap;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

public final class RecyclingBitmapDrawableCache {
    public final zap mCache;

    public RecyclingBitmapDrawableCache(final zap cache) {
        mCache = cache;
    }

    @SuppressWarnings("unchecked")
    public final RecyclingBitmapDrawable get(final String key) {
        synchronized (mCache) {
            return ((LruCache<String, RecyclingBitmapDrawable>) mCache.zaa).get(key);
        }
    }

    @SuppressWarnings("unchecked")
    public final RecyclingBitmapDrawable getRecyclingBitmapDrawable(final String name, final Bitmap bitmap) {
        // A recycled bitmap is neither wrapped nor stored, and the caller gets null.
        if (bitmap.isRecycled()) {
            new Exception("bitmap is recycled.");
            AdbAssert.shouldNeverReachHere$1();
            return null;
        }
        final RecyclingBitmapDrawable drawable = new RecyclingBitmapDrawable(App.mInstance.getResources(), bitmap);

        // A new cache entry starts with both reference counts at zero.
        drawable.mCacheRefCount = 0;
        drawable.mDisplayRefCount = 0;
        drawable.mName = name;
        drawable.setIsCached(true);
        synchronized (mCache) {
            ((LruCache<String, RecyclingBitmapDrawable>) mCache.zaa).put(name, drawable);
        }

        return drawable;
    }
}
