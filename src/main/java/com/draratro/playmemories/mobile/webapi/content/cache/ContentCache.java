/*
 * Caches, for each remote container and content filter, a content count, a flag saying whether
 * that count is final, and an array of content slots, and tells registered callbacks when a count
 * changes. All four maps are keyed first by the container's toString() and then by filter. The
 * getFilterTo*, getCountObject, getContentArray and getCallbacks helpers create any missing entry
 * on first access, so they never hand back null. setCount sizes the slot array and deleteContents
 * compacts it; both then call notifyCount, which dispatches each callback through
 * ThreadUtil.runOnThreadPool, and clear does the same only when asked. When a filter's count
 * becomes zero, the linked ContainerCache's entries for that filter are dropped and then
 * refreshed.
 */
package com.draratro.playmemories.mobile.webapi.content.cache;

import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContent;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.StringsKt__AppendableKt;

public final class ContentCache {
    /**
     * When true, clear, deleteContents, getContent, getCount, isCompleteToCount and setCount
     * return early with no effect, false, null or 0; the lower-level get* helpers and notifyCount
     * do not check it.
     */
    public boolean mDestroyed;
    /**
     * Assigned by ObjectCache's constructor. setCount and deleteContents dereference it when a
     * count reaches zero, so it must be set before the first such update.
     */
    public ContainerCache mContainerCache;
    /**
     * Count per container string and filter, held in an AtomicInteger so getCountObject can hand
     * out a holder that callers update in place.
     */
    public final HashMap<String, HashMap<EnumContentFilter, AtomicInteger>> mContentCount = new HashMap<>();
    /**
     * Whether the stored count is final; a missing entry reads as false in isCompleteToCount.
     */
    public final HashMap<String, HashMap<EnumContentFilter, Boolean>> mIsCompleteToCounts = new HashMap<>();
    /**
     * Slot arrays sized by setCount; a null slot is content not yet filled, which deleteContents
     * treats as "not fully loaded".
     */
    public final HashMap<String, HashMap<EnumContentFilter, IRemoteContent[]>> mContentArray = new HashMap<>();
    /**
     * Callbacks per container string and filter; LinkedHashSet keeps registration order and
     * ignores a second registration of the same callback. Neither clear nor deleteContents removes
     * anything from it.
     */
    public final HashMap<String, HashMap<EnumContentFilter, LinkedHashSet<IGetRemoteObjectsCallback>>> mListeners = new HashMap<>();

    /**
     * A null container gives false without reaching the assert; any other container passes unless
     * its toString() equals "RemoteRoot", as judged by AdbAssert.isFalseThrow.
     */
    public static boolean isValidParameter(final IRemoteContainer iRemoteContainer) {
        return iRemoteContainer != null && AdbAssert.isFalseThrow(iRemoteContainer.toString().equals("RemoteRoot"));
    }

    /**
     * Hands one callback its result as a Runnable on the thread pool instead of calling it inline,
     * so the callback may run after this returns and on another thread. count and
     * isCompleteToCount are captured now, so a later change is not seen by this dispatch.
     */
    public static void notifyCount(final EnumContentFilter enumContentFilter, final IRemoteContainer iRemoteContainer, final int count, final IGetRemoteObjectsCallback getRemoteObjectsCallback, final boolean isCompleteToCount) {
        final StringBuilder sb = new StringBuilder("count:");
        sb.append(count);
        final StringBuilder sb2 = new StringBuilder("isCompleteToCount:");
        sb2.append(isCompleteToCount);
        StringsKt__AppendableKt.trace$1();
        ThreadUtil.runOnThreadPool(new Runnable() {
            @Override
            public final void run() {
                getRemoteObjectsCallback.getObjectsCountCompleted(enumContentFilter, count, EnumErrorCode.OK, isCompleteToCount);
            }
        });
    }

    /**
     * Resets every filter except Unknown for this container. With complete set, listeners are
     * first told count 0 and complete; then the count, complete flag and content array are
     * dropped. mListeners is not touched, so registered callbacks survive.
     */
    public final void clear(final IRemoteContainer iRemoteContainer, final boolean complete) {
        if (this.mDestroyed) {
            return;
        }
        StringsKt__AppendableKt.trace$1();
        // Unknown is skipped, matching isValidParameter, which rejects it for every other
        // operation.
        for (final EnumContentFilter enumContentFilter : EnumContentFilter.values()) {
            if (enumContentFilter != EnumContentFilter.Unknown) {
                this.getCountObject(enumContentFilter, iRemoteContainer).set(0);
                if (complete) {
                    this.notifyCount(enumContentFilter, iRemoteContainer, true);
                }
                // The holder is removed after being zeroed, so the next getCountObject call
                // creates a fresh one; code still holding the old AtomicInteger sees 0.
                final HashMap<EnumContentFilter, AtomicInteger> hashMap = this.mContentCount.get(iRemoteContainer.toString());
                if (hashMap != null) {
                    StringsKt__AppendableKt.trace$1();
                    hashMap.remove(enumContentFilter);
                }
                final HashMap<EnumContentFilter, Boolean> hashMap2 = this.mIsCompleteToCounts.get(iRemoteContainer.toString());
                if (hashMap2 != null) {
                    StringsKt__AppendableKt.trace$1();
                    hashMap2.remove(enumContentFilter);
                }
                final HashMap<EnumContentFilter, IRemoteContent[]> hashMap3 = this.mContentArray.get(iRemoteContainer.toString());
                if (hashMap3 == null) {
                    continue;
                }
                StringsKt__AppendableKt.trace$1();
                hashMap3.remove(enumContentFilter);
            }
        }
    }

    /**
     * Removes the given contents from every filter's cached array for this container. Returns true
     * if at least one filter's cache had to be dropped instead of adjusted, so the caller knows a
     * refetch is needed.
     */
    public final boolean deleteContents(final IRemoteContainer iRemoteContainer, final List<IRemoteContent> list) {
        if (this.mDestroyed) {
            return false;
        }
        StringsKt__AppendableKt.trace$1();
        if (!isValidParameter(iRemoteContainer)) {
            return false;
        }
        boolean countDiscarded = false;
        for (final EnumContentFilter enumContentFilter : EnumContentFilter.values()) {
            if (enumContentFilter != EnumContentFilter.Unknown) {
                StringsKt__AppendableKt.trace$1();
                // Contents are matched by getContentUri, not by object identity, so a different
                // object with the same URI also counts as deleted. The set is rebuilt for each
                // filter from the same list.
                final HashSet<String> set = new LinkedHashSet<String>();
                for (final IRemoteContent content : list) {
                    set.add(content.getContentUri());
                }
                StringsKt__AppendableKt.trace$1();
                final IRemoteContent[] contentArray = this.getContentArray(enumContentFilter, iRemoteContainer);
                // Same length as the old array; after deletedCount removals the last deletedCount
                // slots stay null.
                final IRemoteContent[] array = new IRemoteContent[contentArray.length];
                boolean allLoaded = true;
                int readIndex = 0;
                int writeIndex = 0;
                // Compact the array without the deleted contents; a null slot means it is not fully loaded.
                while (readIndex < contentArray.length) {
                    final IRemoteContent iRemoteContent = contentArray[readIndex];
                    // The null is carried over: nothing is written, but writeIndex still advances,
                    // so the gap stays in place.
                    if (iRemoteContent == null) {
                        allLoaded = false;
                    }
                    else if (set.contains(iRemoteContent.getContentUri())) {
                        iRemoteContent.getContentUri();
                        StringsKt__AppendableKt.information();
                        // This undoes the increment below, so writeIndex stays put and the next
                        // kept item fills the deleted item's place.
                        --writeIndex;
                    }
                    else {
                        iRemoteContent.getContentUri();
                        StringsKt__AppendableKt.information();
                        array[writeIndex] = iRemoteContent;
                    }
                    ++readIndex;
                    ++writeIndex;
                }
                // Number of cached items removed. Example: 5 slots with the items at 1 and 3
                // deleted gives readIndex = 5, writeIndex = 3, deletedCount = 2.
                final int deletedCount = readIndex - writeIndex;
                final AtomicInteger countObject = this.getCountObject(enumContentFilter, iRemoteContainer);
                // The count goes down only by the items actually found in the cached array, not by
                // list.size().
                final int newCount = countObject.get() - deletedCount;
                boolean discarded;
                // If some requested contents were not found and some slots are still unloaded, the
                // missing ones may sit in those unloaded slots, so the true count is unknown and
                // the filter's count, flag and array are dropped. Example: list of 2, 1 found, one
                // null slot gives a discard. If every slot is loaded, items that were not found
                // are not in this array, and the count is adjusted.
                if (deletedCount != list.size() && !allLoaded) {
                    this.getFilterToIsCompleteToCount(iRemoteContainer).remove(enumContentFilter);
                    this.getFilterToCount(iRemoteContainer).remove(enumContentFilter);
                    this.getFilterToContentArray(iRemoteContainer).remove(enumContentFilter);
                    discarded = true;
                }
                else {
                    countObject.set(newCount);
                    StringsKt__AppendableKt.trace$1();
                    this.getFilterToContentArray(iRemoteContainer).put(enumContentFilter, array);
                    // Same zero-count handling as setCount: ContainerCache's count and link
                    // entries for this filter are removed before updateContainerCountAndLink runs.
                    if (newCount == 0) {
                        final ContainerCache mContainerCache = this.mContainerCache;
                        StringsKt__AppendableKt.trace$1();
                        mContainerCache.mContainerCounts.remove(enumContentFilter);
                        mContainerCache.mLinks.remove(enumContentFilter);
                        mContainerCache.updateContainerCountAndLink(enumContentFilter);
                    }
                    discarded = false;
                }
                // After a discard, getCount creates a new zero holder and no flag is stored, so
                // listeners get count 0 and complete false. Otherwise they get newCount with the
                // flag that was already stored.
                this.notifyCount(enumContentFilter, iRemoteContainer, this.isCompleteToCount(enumContentFilter, iRemoteContainer));
                final StringBuilder sb3 = new StringBuilder("deletedCount:");
                sb3.append(deletedCount);
                final StringBuilder sb4 = new StringBuilder("getContentCount:");
                sb4.append(discarded);
                StringsKt__AppendableKt.trace$1();
                if (discarded) {
                    countDiscarded = true;
                }
            }
        }
        return countDiscarded;
    }

    /**
     * Returns the live set stored in mListeners, so callers register by adding to it and
     * notifyCount iterates that same instance.
     */
    public final LinkedHashSet<IGetRemoteObjectsCallback> getCallbacks(final EnumContentFilter enumContentFilter, final IRemoteContainer iRemoteContainer) {
        StringsKt__AppendableKt.trace$1();
        StringsKt__AppendableKt.trace$1();
        HashMap<EnumContentFilter, LinkedHashSet<IGetRemoteObjectsCallback>> filterToCallbacks;
        if ((filterToCallbacks = this.mListeners.get(iRemoteContainer.toString())) == null) {
            filterToCallbacks = new HashMap<EnumContentFilter, LinkedHashSet<IGetRemoteObjectsCallback>>();
            this.mListeners.put(iRemoteContainer.toString(), filterToCallbacks);
        }
        LinkedHashSet<IGetRemoteObjectsCallback> callbacks;
        if ((callbacks = filterToCallbacks.get(enumContentFilter)) == null) {
            callbacks = new LinkedHashSet<IGetRemoteObjectsCallback>();
            filterToCallbacks.put(enumContentFilter, callbacks);
        }
        return callbacks;
    }

    /**
     * Returns slot i, which is null when setCount allocated the slot but nothing has filled it. It
     * is also null when the cache is destroyed, when the filter or container is invalid, or when i
     * is at or past the array length (checked through AdbAssert.isTrue).
     */
    public final IRemoteContent getContent(final int i, final EnumContentFilter enumContentFilter, final IRemoteContainer iRemoteContainer) {
        if (!this.mDestroyed) {
            final StringBuilder sb = new StringBuilder("index:");
            sb.append(i);
            StringsKt__AppendableKt.trace$1();
            if (isValidParameter(enumContentFilter, iRemoteContainer)) {
                final IRemoteContent[] contentArray = this.getContentArray(enumContentFilter, iRemoteContainer);
                if (AdbAssert.isTrue(i < contentArray.length)) {
                    final StringBuilder sb2 = new StringBuilder("index:");
                    sb2.append(i);
                    final IRemoteContent iRemoteContent = contentArray[i];
                    StringsKt__AppendableKt.trace$1();
                    return contentArray[i];
                }
            }
        }
        return null;
    }

    /**
     * A missing array is replaced by an empty one that is stored, so a filter that never had
     * setCount has length 0 and getContent returns null for any i of 0 or more.
     */
    public final IRemoteContent[] getContentArray(final EnumContentFilter enumContentFilter, final IRemoteContainer iRemoteContainer) {
        StringsKt__AppendableKt.trace$1();
        final HashMap<EnumContentFilter, IRemoteContent[]> filterToContentArray = this.getFilterToContentArray(iRemoteContainer);
        IRemoteContent[] value = filterToContentArray.get(enumContentFilter);
        if (!AdbAssert.isNotNull(value)) {
            value = new IRemoteContent[0];
            filterToContentArray.put(enumContentFilter, value);
        }
        return value;
    }

    /**
     * Reading a count that was never set still creates and stores a zero holder through
     * getCountObject, so even a query adds an entry to mContentCount.
     */
    public final int getCount(final EnumContentFilter enumContentFilter, final IRemoteContainer iRemoteContainer) {
        if (this.mDestroyed || !isValidParameter(enumContentFilter, iRemoteContainer)) {
            return 0;
        }
        final int value = this.getCountObject(enumContentFilter, iRemoteContainer).get();
        final StringBuilder sb = new StringBuilder("count:");
        sb.append(value);
        return value;
    }

    public final AtomicInteger getCountObject(final EnumContentFilter enumContentFilter, final IRemoteContainer iRemoteContainer) {
        StringsKt__AppendableKt.trace$1();
        final HashMap<EnumContentFilter, AtomicInteger> filterToCount = this.getFilterToCount(iRemoteContainer);
        AtomicInteger value;
        if ((value = filterToCount.get(enumContentFilter)) == null) {
            value = new AtomicInteger();
            filterToCount.put(enumContentFilter, value);
        }
        return value;
    }

    /**
     * The key is the container's toString(), so two containers with equal strings share one
     * per-filter map. The same holds for the two helpers below.
     */
    public final HashMap<EnumContentFilter, IRemoteContent[]> getFilterToContentArray(final IRemoteContainer iRemoteContainer) {
        StringsKt__AppendableKt.trace$1();
        Object filterToContentArray;
        if ((filterToContentArray = this.mContentArray.get(iRemoteContainer.toString())) == null) {
            filterToContentArray = new HashMap<EnumContentFilter, IRemoteContent[]>();
            this.mContentArray.put(iRemoteContainer.toString(), (HashMap<EnumContentFilter, IRemoteContent[]>)filterToContentArray);
        }
        return (HashMap<EnumContentFilter, IRemoteContent[]>)filterToContentArray;
    }

    public final HashMap<EnumContentFilter, AtomicInteger> getFilterToCount(final IRemoteContainer iRemoteContainer) {
        StringsKt__AppendableKt.trace$1();
        Object filterToCount;
        if ((filterToCount = this.mContentCount.get(iRemoteContainer.toString())) == null) {
            filterToCount = new HashMap<EnumContentFilter, AtomicInteger>();
            this.mContentCount.put(iRemoteContainer.toString(), (HashMap<EnumContentFilter, AtomicInteger>)filterToCount);
        }
        return (HashMap<EnumContentFilter, AtomicInteger>)filterToCount;
    }

    public final HashMap<EnumContentFilter, Boolean> getFilterToIsCompleteToCount(final IRemoteContainer iRemoteContainer) {
        StringsKt__AppendableKt.trace$1();
        final Object stored = this.mIsCompleteToCounts.get(iRemoteContainer.toString());
        StringsKt__AppendableKt.trace$1();
        Object filterToIsCompleteToCount;
        if ((filterToIsCompleteToCount = stored) == null) {
            filterToIsCompleteToCount = new HashMap<EnumContentFilter, Boolean>();
            this.mIsCompleteToCounts.put(iRemoteContainer.toString(), (HashMap<EnumContentFilter, Boolean>)filterToIsCompleteToCount);
        }
        return (HashMap<EnumContentFilter, Boolean>)filterToIsCompleteToCount;
    }

    /**
     * False when destroyed, when the filter or container is invalid, or when no flag is stored,
     * for example after clear or after a delete that discarded the filter. In this class only
     * setCount stores a flag, and it always stores true.
     */
    public final boolean isCompleteToCount(final EnumContentFilter enumContentFilter, final IRemoteContainer iRemoteContainer) {
        boolean complete = false;
        if (this.mDestroyed) {
            return false;
        }
        if (!isValidParameter(enumContentFilter, iRemoteContainer)) {
            StringsKt__AppendableKt.trace$1();
            return complete;
        }
        final Boolean value = this.getFilterToIsCompleteToCount(iRemoteContainer).get(enumContentFilter);
        if (value == null) {
            StringsKt__AppendableKt.trace$1();
            return false;
        }
        final StringBuilder sb = new StringBuilder("return:");
        sb.append(value);
        StringsKt__AppendableKt.trace$1();
        complete = value;
        return complete;
    }

    /**
     * Stores count and replaces the contents with count empty slots, dropping any loaded ones. It
     * marks the count complete before notifying, so listeners see the new count with complete
     * true. count must not be negative: the array allocation would throw after the count was
     * already set.
     */
    public final void setCount(final int count, final EnumContentFilter enumContentFilter, final IRemoteContainer iRemoteContainer) {
        if (this.mDestroyed) {
            return;
        }
        final StringBuilder sb = new StringBuilder("count:");
        sb.append(count);
        StringsKt__AppendableKt.trace$1();
        if (!isValidParameter(enumContentFilter, iRemoteContainer)) {
            return;
        }
        this.getCountObject(enumContentFilter, iRemoteContainer).set(count);
        final IRemoteContent[] array = new IRemoteContent[count];
        StringsKt__AppendableKt.trace$1();
        this.getFilterToContentArray(iRemoteContainer).put(enumContentFilter, array);
        this.getFilterToIsCompleteToCount(iRemoteContainer).put(enumContentFilter, true);
        this.notifyCount(enumContentFilter, iRemoteContainer, this.isCompleteToCount(enumContentFilter, iRemoteContainer));
        // A zero count removes ContainerCache's count and link entries for this filter before
        // refreshing it; any other count only refreshes it.
        if (count == 0) {
            final ContainerCache mContainerCache = this.mContainerCache;
            StringsKt__AppendableKt.trace$1();
            mContainerCache.mContainerCounts.remove(enumContentFilter);
            mContainerCache.mLinks.remove(enumContentFilter);
            mContainerCache.updateContainerCountAndLink(enumContentFilter);
        }
        else {
            this.mContainerCache.updateContainerCountAndLink(enumContentFilter);
        }
    }

    /**
     * Unknown is rejected through AdbAssert.isTrueThrow before the container is checked.
     */
    public static boolean isValidParameter(final EnumContentFilter enumContentFilter, final IRemoteContainer iRemoteContainer) {
        if (!AdbAssert.isTrueThrow(enumContentFilter != EnumContentFilter.Unknown)) {
            return false;
        }
        return isValidParameter(iRemoteContainer);
    }

    /**
     * Reads the count once, then dispatches that same value to each callback in registration
     * order. Because every dispatch goes to the thread pool, the order in which callbacks finish
     * is not fixed.
     */
    public final void notifyCount(final EnumContentFilter enumContentFilter, final IRemoteContainer iRemoteContainer, final boolean isCompleteToCount) {
        final LinkedHashSet<IGetRemoteObjectsCallback> callbacks = this.getCallbacks(enumContentFilter, iRemoteContainer);
        final int count = this.getCount(enumContentFilter, iRemoteContainer);
        final StringBuilder sb = new StringBuilder("count:");
        sb.append(count);
        StringsKt__AppendableKt.trace$1();
        for (final IGetRemoteObjectsCallback callback : callbacks) {
            notifyCount(enumContentFilter, iRemoteContainer, count, callback, isCompleteToCount);
        }
    }
}
