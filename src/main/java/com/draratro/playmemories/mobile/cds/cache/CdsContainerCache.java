/*
 * Holds the container array for the browse cache and its count, and tells registered listeners the
 * count whenever it changes. The count comes from setCount, which marks the count complete only
 * once it equals the array length. clear drops the array, resets both values and removes each
 * cached container's content array from the shared content cache, keyed by the container's
 * toString.
 */
package com.draratro.playmemories.mobile.cds.cache;

import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.cds.object.IGetCdsObjectsCallback;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;

import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.text.StringsKt__AppendableKt;

// キャッシュ - コンテナ
public final class CdsContainerCache
{
    public CdsContentCache mContentCache;
    public int mCachedContainerCount;
    public boolean mIsCompleteToCount;
    public ICdsContainer[] mCachedContainerArray;
    /**
     * Each registered callback is told the count on every setCount; LinkedHashSet keeps
     * registration order and ignores duplicates.
     */
    public final LinkedHashSet<IGetCdsObjectsCallback> mListeners = new LinkedHashSet<IGetCdsObjectsCallback>();

    public final void clear()
    {
        StringsKt__AppendableKt.trace();
        if (mCachedContainerArray != null)
        {
            for (final ICdsContainer cachedContainer : mCachedContainerArray)
            {
                if (cachedContainer != null)
                {
                    final CdsContentCache mContentCache = this.mContentCache;
                    if (!mContentCache.mDestroyed)
                    {
                        StringsKt__AppendableKt.trace$1();
                        // Content arrays are keyed by the container's string form, so this drops
                        // the items cached under each container.
                        mContentCache.mContentArray.remove(cachedContainer.toString());
                    }
                }
            }
        }
        mCachedContainerArray = null;
        mCachedContainerCount = 0;
        mIsCompleteToCount = false;
    }

    public final int getCount()
    {
        final int mCachedContainerCount = this.mCachedContainerCount;
        new StringBuilder("count:").append(mCachedContainerCount);
        return mCachedContainerCount;
    }

    public final void notifyCount(final IGetCdsObjectsCallback callback)
    {
        new StringBuilder("count:").append(getCount());
        new StringBuilder("isCompletedToCount:").append(mIsCompleteToCount);
        StringsKt__AppendableKt.trace$1();
        ThreadUtil.runOnThreadPool(new Runnable() {
            @Override
            public final void run()
            {
                // The count and completion flag are read when the pooled task runs, not when it
                // was posted, so a later setCount can already be visible.
                callback.getObjectsCountCompleted(getCount(), EnumErrorCode.OK, mIsCompleteToCount);
            }
        });
    }

    public final void setCount(final int mCachedContainerCount)
    {
        new StringBuilder("count:").append(mCachedContainerCount);
        if (!AdbAssert.isNotNull(mCachedContainerArray))
        {
            return;
        }
        this.mCachedContainerCount = mCachedContainerCount;
        // Completion is only set here and cleared only by clear; with an array of 5, setCount(5)
        // completes it and a later setCount(3) leaves it true.
        if (mCachedContainerCount == mCachedContainerArray.length)
        {
            mIsCompleteToCount = true;
        }
        StringsKt__AppendableKt.trace();
        final Iterator<IGetCdsObjectsCallback> iterator = mListeners.iterator();
        while (iterator.hasNext())
        {
            notifyCount(iterator.next());
        }
    }
}
