/*
 * Front for the container and content caches that serializes every access on this object and turns
 * every call into a no-op or null once destroy has run. Callers allocate the container array, fill
 * slots and counts as browse replies arrive, and size each container's content array before its
 * items are stored. Container stores and count updates pass through CdsContainerCache.setCount,
 * which notifies its listeners.
 */
package com.draratro.playmemories.mobile.cds.cache;

import com.draratro.playmemories.mobile.cds.object.CdsContainer;
import com.draratro.playmemories.mobile.cds.object.ICdsContainer;
import com.draratro.playmemories.mobile.cds.object.ICdsItem;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import kotlin.text.StringsKt__AppendableKt;

// 棚、コンテントを扱うキャッシュ
public final class CdsObjectCache
{
    public boolean mDestroyed;
    public final CdsContentCache mContentCache;
    public final CdsContainerCache mContainerCache;

    public CdsObjectCache()
    {
        final CdsContentCache mContentCache = new CdsContentCache();
        this.mContentCache = mContentCache;
        final CdsContainerCache mContainerCache = new CdsContainerCache();
        this.mContainerCache = mContainerCache;
        // Sharing one content cache lets the container cache's clear remove the content arrays of
        // its containers.
        mContainerCache.mContentCache = mContentCache;
    }

    /**
     * Allocation happens once. Later calls keep the existing array, whatever count is, until clear
     * nulls it.
     */
    public final synchronized void allocateContainerArray(final int count)
    {
        if (mDestroyed)
        {
            return;
        }
        final CdsContainerCache mContainerCache = this.mContainerCache;
        new StringBuilder("count:").append(count);
        StringsKt__AppendableKt.trace$1();
        if (AdbAssert.isNull(mContainerCache.mCachedContainerArray))
        {
            mContainerCache.mCachedContainerArray = new ICdsContainer[count];
        }
    }

    public final synchronized void destroy()
    {
        // Set first so that any call waiting on this lock sees the cache as destroyed once it gets
        // in.
        mDestroyed = true;
        final CdsContainerCache mContainerCache = this.mContainerCache;
        StringsKt__AppendableKt.trace();
        // clear runs before mContentCache is nulled because it reads the content cache for each
        // non-null cached container.
        mContainerCache.clear();
        mContainerCache.mContentCache = null;
        mContainerCache.mListeners.clear();
        final CdsContentCache mContentCache = this.mContentCache;
        StringsKt__AppendableKt.trace();
        // Marks the content cache itself so its own methods also stop, even when called directly.
        mContentCache.mDestroyed = true;
    }

    public final synchronized ICdsContainer getContainer(final int index)
    {
        ICdsContainer element;
        if (mDestroyed)
        {
            element = null;
        }
        else
        {
            final CdsContainerCache mContainerCache = this.mContainerCache;
            StringsKt__AppendableKt.trace$1();
            // Returns null when destroyed, when no array is allocated or when index is at or past
            // its length.
            if (AdbAssert.isNotNull(mContainerCache.mCachedContainerArray) && AdbAssert.isTrue(index < mContainerCache.mCachedContainerArray.length))
            {
                return mContainerCache.mCachedContainerArray[index];
            }
            element = null;
        }
        return element;
    }

    public final synchronized ICdsItem getContent(final ICdsContainer container, final int index)
    {
        ICdsItem content;
        if (mDestroyed)
        {
            content = null;
        }
        else
        {
            content = this.mContentCache.getContent(container, index);
        }
        return content;
    }

    /**
     * Storing at index sets the count to index+1, which assumes containers arrive in index order. Storing
     * index 4 in an array of 5 completes the count.
     */
    public final synchronized void setContainer(final int index, final CdsContainer element)
    {
        if (mDestroyed)
        {
            return;
        }
        final CdsContainerCache mContainerCache = this.mContainerCache;
        StringsKt__AppendableKt.trace$1();
        if (AdbAssert.isNotNull(mContainerCache.mCachedContainerArray) && AdbAssert.isTrue(index < mContainerCache.mCachedContainerArray.length))
        {
            mContainerCache.mCachedContainerArray[index] = element;
            mContainerCache.setCount(index + 1);
        }
    }

    public final synchronized void setContainerCount(final int count)
    {
        if (mDestroyed)
        {
            return;
        }
        // Unlike setContainer, this can set any count; the count is marked complete only if it
        // equals the allocated array length.
        this.mContainerCache.setCount(count);
    }

    public final synchronized void setContentsCount(final int count, final CdsContainer container)
    {
        if (mDestroyed)
        {
            return;
        }
        final CdsContentCache mContentCache = this.mContentCache;
        if (mContentCache.mDestroyed)
        {
            return;
        }
        new StringBuilder("count:").append(count);
        StringsKt__AppendableKt.trace$1();
        if (CdsContentCache.isVaild(container))
        {
            // Keyed by mTitle; any earlier array under that key is replaced by an empty one and
            // its items are discarded, and a count of 0 gives an array where every index fails the
            // bounds check.
            mContentCache.mContentArray.put(container.mTitle, new ICdsItem[count]);
        }
    }
}
