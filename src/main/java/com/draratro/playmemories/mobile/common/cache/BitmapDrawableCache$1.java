package com.draratro.playmemories.mobile.common.cache;

import android.util.LruCache;

import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;
import com.google.android.gms.common.internal.service.zap;

/**
 * The camera-level bitmap cache that Camera keeps in its holder: sized in bytes, and an entry that leaves it drops
 * its cache reference, as BitmapDrawableCache's own cache does.
 */
public final class BitmapDrawableCache$1 extends LruCache<String, RecyclingBitmapDrawable> {
    public BitmapDrawableCache$1(final zap holder, final int maxSize) {
        super(maxSize);
    }

    @Override
    protected final void entryRemoved(final boolean evicted, final String key, final RecyclingBitmapDrawable oldValue, final RecyclingBitmapDrawable newValue) {
        synchronized (oldValue) {
            oldValue.mCacheRefCount -= 1;
        }
        oldValue.checkState();
    }

    @Override
    protected final int sizeOf(final String key, final RecyclingBitmapDrawable value) {
        return value.getBitmap().getByteCount();
    }
}
