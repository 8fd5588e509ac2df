/*
 * Owns one ContentCache and one ContainerCache, links each to the other, and forwards every call
 * to one of them: container-level calls go to ContainerCache, and per-container content calls go
 * to ContentCache. Every method is synchronized on this instance, so calls made through it never
 * interleave. Each method first checks mDestroyed and, once it is true, returns null, 0 or nothing
 * without touching either cache.
 */
package com.draratro.playmemories.mobile.webapi.content.cache;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;

import java.util.List;

import kotlin.text.StringsKt__AppendableKt;

public final class ObjectCache {
    public final ContainerCache mContainerCache;
    public final ContentCache mContentCache;
    /**
     * Volatile, so a change is visible to a thread calling in even before it takes the lock.
     */
    public volatile boolean mDestroyed;

    /**
     * ContentCache relies on its ContainerCache reference when a count reaches zero, so this
     * wiring must be in place before any content count is set.
     */
    public ObjectCache() {
        this.mContentCache = new ContentCache();
        this.mContainerCache = new ContainerCache();
        (this.mContainerCache.mContentCache = this.mContentCache).mContainerCache = this.mContainerCache;
    }

    /**
     * The array is created only while none exists, as checked through AdbAssert.isTrueThrow; a
     * second call leaves the first array unchanged. A negative count makes the allocation throw
     * NegativeArraySizeException.
     */
    public final synchronized void allocateContainerArray(final int count) {
        if (this.mDestroyed) {
            return;
        }
        final ContainerCache mContainerCache = this.mContainerCache;
        final StringBuilder sb = new StringBuilder("count:");
        sb.append(count);
        StringsKt__AppendableKt.trace$1();
        if (AdbAssert.isTrueThrow(mContainerCache.mContainerArray == null)) {
            mContainerCache.mContainerArray = new IRemoteContainer[count];
        }
    }

    public final synchronized void clear(final boolean complete) {
        if (this.mDestroyed) {
            return;
        }
        this.mContainerCache.clear(complete);
    }

    /**
     * When complete is true, ContentCache first tells listeners count 0 and complete true, then
     * drops the container's per-filter state.
     */
    public final synchronized void clear(final IRemoteContainer iRemoteContainer, final boolean complete) {
        if (this.mDestroyed) {
            return;
        }
        this.mContentCache.clear(iRemoteContainer, complete);
    }

    public final synchronized void deleteContainers(final List<IRemoteContainer> list) {
        if (this.mDestroyed) {
            return;
        }
        this.mContainerCache.deleteContainers(list);
    }

    public final synchronized IRemoteContainer getContainer(final EnumContentFilter enumContentFilter, final int index) {
        if (this.mDestroyed) {
            return null;
        }
        return this.mContainerCache.getContainer(enumContentFilter, index);
    }

    public final synchronized int getContainerCount(final EnumContentFilter enumContentFilter) {
        if (this.mDestroyed) {
            return 0;
        }
        return this.mContainerCache.getCount(enumContentFilter);
    }

    public final synchronized IRemoteContent getContent(final int index, final EnumContentFilter enumContentFilter, final IRemoteContainer iRemoteContainer) {
        if (this.mDestroyed) {
            return null;
        }
        return this.mContentCache.getContent(index, enumContentFilter, iRemoteContainer);
    }

    public final synchronized int getContentsCount(final EnumContentFilter enumContentFilter, final IRemoteContainer iRemoteContainer) {
        if (this.mDestroyed) {
            return 0;
        }
        return this.mContentCache.getCount(enumContentFilter, iRemoteContainer);
    }

    /**
     * Always passes true, so this facade can mark a filter's container count complete but never
     * unmark it.
     */
    public final synchronized void setCompleteToCount(final EnumContentFilter enumContentFilter) {
        if (this.mDestroyed) {
            return;
        }
        this.mContainerCache.setCompleteToCount(enumContentFilter, true);
    }

    public final synchronized void setContainerCount(final EnumContentFilter enumContentFilter) {
        if (this.mDestroyed) {
            return;
        }
        this.mContainerCache.setCount(enumContentFilter);
    }

    /**
     * ContentCache.setCount notifies listeners while this lock is held, but the callbacks
     * themselves are handed to the thread pool and run later.
     */
    public final synchronized void setContentsCount(final int count, final EnumContentFilter enumContentFilter, final IRemoteContainer iRemoteContainer) {
        if (this.mDestroyed) {
            return;
        }
        this.mContentCache.setCount(count, enumContentFilter, iRemoteContainer);
    }
}
