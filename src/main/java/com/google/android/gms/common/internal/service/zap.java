package com.google.android.gms.common.internal.service;

/**
 * The holder of the app's camera-level bitmap cache (an LruCache that Camera puts in zaa), under the
 * name an optimizer gave it.
 */
public final class zap {
    public Object zaa;

    /** The cache held in zaa, as the MTP root empties it. */
    public android.util.LruCache<?, ?> getLruCache() {
        return (android.util.LruCache<?, ?>) zaa;
    }
}
