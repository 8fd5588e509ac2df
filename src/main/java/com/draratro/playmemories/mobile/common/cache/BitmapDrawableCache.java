/*
 * Keeps RecyclingBitmapDrawables in an LRU cache whose capacity and entry sizes are both counted
 * in bitmap bytes. Whenever an entry leaves the cache, through eviction, replacement or removal,
 * entryRemoved lowers that drawable's cache reference count and lets it check its state. For
 * example, a 256 MiB maximum heap gives a budget of 33,554,432 bytes.
 */
package com.draratro.playmemories.mobile.common.cache;

import androidx.collection.LruCache;

import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;

public final class BitmapDrawableCache
{
    public LruCache<String, RecyclingBitmapDrawable> mCache;

    public BitmapDrawableCache()
    {
        // Cache size is an eighth of the maximum heap, in bytes.
        int cacheSize = Math.round(Runtime.getRuntime().maxMemory() / 8L);
        this.mCache = new LruCache<String, RecyclingBitmapDrawable>(cacheSize) {
            @Override
            protected final void entryRemoved(boolean evicted, String key, RecyclingBitmapDrawable oldValue, RecyclingBitmapDrawable newValue)
            {
                RecyclingBitmapDrawable drawable = oldValue;
                // The count is changed under the drawable's own monitor; checkState runs after
                // that lock is released.
                synchronized (drawable)
                {
                    drawable.mCacheRefCount -= 1;
                }
                drawable.checkState();
            }

            @Override
            protected final int sizeOf(String key, RecyclingBitmapDrawable value)
            {
                // Must be in bytes to match the byte budget; a 1000×1000 ARGB_8888 bitmap counts
                // as 4,000,000.
                return value.getBitmap().getByteCount();
            }
        };
    }

    public final RecyclingBitmapDrawable get(String key)
    {
        // Returns null on a miss; a hit marks the entry most recently used, delaying its eviction.
        return this.mCache.get(key);
    }

    /** The caller marks the drawable as cached first; a replaced entry is released through entryRemoved. */
    public final void put(String key, RecyclingBitmapDrawable drawable)
    {
        this.mCache.put(key, drawable);
    }
}
