/*
 * Keeps RecyclingBitmapDrawable values in an LRU cache whose limit is measured in bytes, each
 * entry weighing its bitmap's byte count. Any entry that leaves the cache, through eviction,
 * removal or replacement, has its cached flag cleared so the drawable no longer counts as cached.
 */
package com.draratro.playmemories.mobile.database.cache;

import android.graphics.drawable.BitmapDrawable;

import androidx.collection.LruCache;

public final class BitmapDrawableCache
{
    public LruCache mCache;

    public BitmapDrawableCache()
    {
        // The limit is one eighth of the maximum heap, e.g. a 512 MB heap gives 64 MB.
        int maxMemory = Math.round(Runtime.getRuntime().maxMemory() / 8L);
        this.mCache = new LruCache(maxMemory)
        {
            @Override
            public final void entryRemoved(final boolean evicted, final Object key, final Object oldValue, final Object newValue)
            {
                final RecyclingBitmapDrawable recyclingBitmapDrawable = (RecyclingBitmapDrawable)oldValue;
                recyclingBitmapDrawable.setIsCached(false);
            }

            @Override
            public final int sizeOf(final Object key, final Object value)
            {
                final BitmapDrawable bitmapDrawable = (RecyclingBitmapDrawable)value;
                return bitmapDrawable.getBitmap().getByteCount();
            }
        };
    }
}
