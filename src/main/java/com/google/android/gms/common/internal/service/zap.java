package com.google.android.gms.common.internal.service;

import android.util.LruCache;

/**
 * The holder of the app's camera-level bitmap cache (an LruCache that Camera puts in zaa), under the
 * name an optimizer gave it; Kotlin callers read the cache as lruCache.
 */
public final class zap {
    public Object zaa;

    public LruCache getLruCache() {
        return (LruCache) zaa;
    }
}
