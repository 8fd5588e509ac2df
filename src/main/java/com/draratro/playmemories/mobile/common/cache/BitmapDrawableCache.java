package com.draratro.playmemories.mobile.common.cache;

import androidx.collection.LruCache;

import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable;

public final class BitmapDrawableCache
{
    public LruCache<String, RecyclingBitmapDrawable> mCache;

    public BitmapDrawableCache()
    {
        // Cache size is an eighth of the maximum heap, in bytes.
        int i = Math.round(Runtime.getRuntime().maxMemory() / 8L);
        // Example: a 256 MiB heap gives a 33,554,432-byte limit, so sizeOf must also report bytes.
        this.mCache = new LruCache<String, RecyclingBitmapDrawable>(i) {
            @Override
            protected final void entryRemoved(boolean paramAnonymousBoolean, String paramAnonymousString, RecyclingBitmapDrawable paramAnonymousRecyclingBitmapDrawable1, RecyclingBitmapDrawable paramAnonymousRecyclingBitmapDrawable2)
            {
                RecyclingBitmapDrawable localRecyclingBitmapDrawable = paramAnonymousRecyclingBitmapDrawable1;
                // The count is updated under the drawable's own lock, since other holders change
                // it too.
                synchronized (localRecyclingBitmapDrawable)
                {
                    localRecyclingBitmapDrawable.mCacheRefCount -= 1;
                }
                // Runs after every eviction, removal or replacement, with the old value.
                localRecyclingBitmapDrawable.checkState();
            }

            @Override
            protected final int sizeOf(String paramAnonymousString, RecyclingBitmapDrawable paramAnonymousRecyclingBitmapDrawable)
            {
                return paramAnonymousRecyclingBitmapDrawable.getBitmap().getByteCount();
            }
        };
    }

    public final RecyclingBitmapDrawable get(String key)
    {
        return this.mCache.get(key);
    }

    /** The caller marks the drawable as cached first; a replaced entry is released through entryRemoved. */
    public final void put(String key, RecyclingBitmapDrawable drawable)
    {
        this.mCache.put(key, drawable);
    }
}
