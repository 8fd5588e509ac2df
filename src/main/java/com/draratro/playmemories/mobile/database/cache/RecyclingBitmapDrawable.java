package com.draratro.playmemories.mobile.database.cache;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

/**
 * A bitmap drawable that BitmapDrawableCache holds. Its bitmap is recycled once no cache holds it any
 * more and the one who got it has enabled recycling (it no longer shows it).
 */
public class RecyclingBitmapDrawable extends BitmapDrawable {
    public int mCacheRefCount;
    /** Set by RecyclingBitmapDrawableCache when it stores the drawable: its display count and cache key. */
    public int mDisplayRefCount;
    public String mName;
    public boolean mIsRecyclingEnabled;

    public RecyclingBitmapDrawable(Resources resources, Bitmap bitmap) {
        super(resources, bitmap);
    }

    public final void setIsCached(boolean isCached) {
        synchronized (this) {
            if (isCached) {
                mCacheRefCount++;
            } else {
                mCacheRefCount--;
            }
        }
        checkState();
    }

    public final void enableRecycling() {
        synchronized (this) {
            mIsRecyclingEnabled = true;
        }
        checkState();
    }

    public final synchronized boolean hasValidBitmap() {
        Bitmap bitmap = getBitmap();
        return bitmap != null && !bitmap.isRecycled();
    }

    public final synchronized void checkState() {
        if (mCacheRefCount <= 0 && mIsRecyclingEnabled && hasValidBitmap()) {
            getBitmap().recycle();
        }
    }

    /** A drawable kept under the given cache key. */
    public RecyclingBitmapDrawable(Resources resources, Bitmap bitmap, String name) {
        super(resources, bitmap);
        mName = name;
    }
}
