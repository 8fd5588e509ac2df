/*
 * Maps each content filter onto the containers whose cached contents hold at least one item of
 * that filter, so callers can reach the filtered containers by a dense index.
 * updateContainerCountAndLink walks mContainerArray in order and asks mContentCache whether each
 * container is fully counted and non-empty for the filter. For each such container it records
 * filtered index to array index in mLinks and increments the per-filter counter. Listeners
 * obtained through getCallbacks are handed the count and completeness flag on the thread pool.
 * deleteContainers compacts the array and renumbers links, while clear and destroy reset the
 * state, and destroy also stops copy and delete work on containers that clear set aside.
 */
package com.draratro.playmemories.mobile.webapi.content.cache;

import android.annotation.SuppressLint;

import com.draratro.playmemories.mobile.cds.browse.CdsObjectBrowser$$ExternalSyntheticOutline0;
import com.draratro.playmemories.mobile.common.DoNothingTouchListener;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.Copy;
import com.draratro.playmemories.mobile.webapi.content.Delete;
import com.draratro.playmemories.mobile.webapi.content.object.AbstractRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentFilter;
import com.draratro.playmemories.mobile.webapi.content.object.IGetRemoteObjectsCallback;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContainer;
import com.draratro.playmemories.mobile.webapi.content.object.RemoteContainer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.StringsKt__AppendableKt;

/**
 * The maps and the array are read and written without locking; only the per-filter counters are
 * AtomicInteger objects.
 */
@SuppressLint({"UseSparseArrays"})
public final class ContainerCache {
    // Containers in source order; the values in mLinks are indexes into this array, and clear sets
    // it to null.
    public IRemoteContainer[] mContainerArray;
    // Per filter, the number of containers linked so far, which is also the next filtered index
    // that updateContainerCountAndLink will assign.
    public final HashMap<EnumContentFilter, AtomicInteger> mContainerCounts = new HashMap<>();
    // Containers dropped from mContainerArray by clear; later clears clear their content again,
    // and destroy marks them destroyed and stops their copy and delete operations.
    public final ArrayList mClearedContainers = new ArrayList();
    public ContentCache mContentCache;
    // Per filter, true once the scan has passed the last container; a missing entry reads as
    // false.
    public final HashMap<EnumContentFilter, Boolean> mIsCompleteToCounts = new HashMap<>();
    // Per filter, filtered index (0..count-1) to position in mContainerArray, e.g. {0->1, 1->4}
    // when only containers 1 and 4 have matching items.
    public final HashMap<EnumContentFilter, HashMap<Integer, Integer>> mLinks = new HashMap<>();
    public final HashMap<EnumContentFilter, LinkedHashSet<IGetRemoteObjectsCallback>> mListeners = new HashMap<>();

    // Gives false for EnumContentFilter.Unknown, which every public accessor here uses to refuse
    // the call.
    public static boolean isValidParameter(EnumContentFilter enumContentFilter) {
        return AdbAssert.isTrueThrow(enumContentFilter != EnumContentFilter.Unknown);
    }

    // The callback runs on the thread pool rather than the caller's thread, receiving the count
    // and flag captured at the time of this call, always with EnumErrorCode.OK.
    public static void notifyCount(final int count, final EnumContentFilter filter, final IGetRemoteObjectsCallback callback, final boolean isCompletedToCount) {
        String str = "count:";
        StringBuilder sb = new StringBuilder(str);
        sb.append(count);
        sb.toString();
        StringBuilder sb2 = new StringBuilder("isCompletedToCount:");
        sb2.append(isCompletedToCount);
        sb2.toString();
        StringsKt__AppendableKt.trace$1();
        Runnable runnable = new Runnable() {
            public final void run() {
                callback.getObjectsCountCompleted(filter, count, EnumErrorCode.OK, isCompletedToCount);
            }
        };
        DoNothingTouchListener doNothingTouchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.runOnThreadPool(runnable);
    }

    // With complete true, each known filter is first reported to its listeners as count 0 and
    // complete; with false, counters are zeroed silently. Both maps are emptied afterwards anyway,
    // so the next getCountObject starts a fresh counter.
    public final void clear(boolean complete) {
        StringsKt__AppendableKt.trace$1();
        for (EnumContentFilter enumContentFilter : EnumContentFilter.values()) {
            if (enumContentFilter != EnumContentFilter.Unknown) {
                if (complete) {
                    setCompleteToCount(enumContentFilter, true);
                    setCount(enumContentFilter);
                } else {
                    setCompleteToCount(enumContentFilter, false);
                    getCountObject(enumContentFilter).set(0);
                }
            }
        }
        this.mContainerCounts.clear();
        this.mIsCompleteToCounts.clear();
        // Containers set aside by earlier clears are cleared first; the current ones are then
        // cleared and added to the same list, so destroy can reach them later.
        ArrayList arrayList = this.mClearedContainers;
        Iterator it = arrayList.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            IRemoteContainer iRemoteContainer = (IRemoteContainer) it.next();
            if (iRemoteContainer != null) {
                this.mContentCache.clear(iRemoteContainer, complete);
            }
        }
        IRemoteContainer[] iRemoteContainerArr = this.mContainerArray;
        if (iRemoteContainerArr != null) {
            int length = iRemoteContainerArr.length;
            while (i < length) {
                IRemoteContainer iRemoteContainer2 = iRemoteContainerArr[i];
                if (iRemoteContainer2 != null) {
                    this.mContentCache.clear(iRemoteContainer2, complete);
                    // The cast requires every non-null entry to be a RemoteContainer, which
                    // destroy also relies on.
                    arrayList.add((RemoteContainer) iRemoteContainer2);
                }
                i++;
            }
            this.mContainerArray = null;
        }
        // The links pointed into the array just discarded, so they must go with it.
        this.mLinks.clear();
    }

    // Requires mContainerArray to be non-null. Containers are matched by toString, so any array
    // entry whose string equals that of a listed container is removed and its content cache fully
    // cleared.
    public final void deleteContainers(List<IRemoteContainer> list) {
        list.size();
        StringsKt__AppendableKt.trace$1();
        // Positions, in the old array, of the deleted containers; the link rebuild below uses it
        // to drop and shift targets.
        HashSet<Integer> hashSet = new HashSet<>();
        list.size();
        StringsKt__AppendableKt.trace$1();
        HashSet<String> hashSet2 = new HashSet<>();
        for (IRemoteContainer iRemoteContainer : list) {
            hashSet2.add(iRemoteContainer.toString());
        }
        StringsKt__AppendableKt.trace$1();
        int i = 0;
        int newPosition = 0;
        // Scratch array of the old length; kept containers are packed to the front and the tail
        // stays null.
        IRemoteContainer[] iRemoteContainerArr = new IRemoteContainer[this.mContainerArray.length];
        while (true) {
            IRemoteContainer[] iRemoteContainerArr2 = this.mContainerArray;
            if (i >= iRemoteContainerArr2.length) {
                break;
            }
            IRemoteContainer iRemoteContainer2 = iRemoteContainerArr2[i];
            if (iRemoteContainer2 != null) {
                if (hashSet2.contains(iRemoteContainer2.toString())) {
                    this.mContentCache.clear(iRemoteContainer2, true);
                    hashSet.add(Integer.valueOf(i));
                    // newPosition only advances for kept containers, so i - newPosition is the
                    // number deleted so far.
                    newPosition--;
                } else {
                    StringBuilder sb2 = new StringBuilder("newContainers[");
                    sb2.append(newPosition);
                    sb2.append("]=");
                    sb2.append(iRemoteContainer2);
                    sb2.toString();
                    StringsKt__AppendableKt.trace$1();
                    iRemoteContainerArr[newPosition] = iRemoteContainer2;
                }
            }
            i++;
            // For a deleted entry this undoes the decrement above, so newPosition only advances on
            // kept containers.
            newPosition++;
        }
        // i - newPosition is the number deleted, e.g. four containers with one deleted give a new
        // array of three.
        this.mContainerArray = new IRemoteContainer[this.mContainerArray.length - (i - newPosition)];
        int length = iRemoteContainerArr.length;
        int filled = 0;
        for (int j = 0; j < length; j++) {
            IRemoteContainer iRemoteContainer3 = iRemoteContainerArr[j];
            if (iRemoteContainer3 != null) {
                this.mContainerArray[filled] = iRemoteContainer3;
                filled++;
            }
        }
        // The All filter is notified here before its links are rebuilt, so its listeners get the
        // count still held at this point.
        notifyCount(EnumContentFilter.All);
        StringsKt__AppendableKt.trace();
        for (EnumContentFilter enumContentFilter : EnumContentFilter.values()) {
            if (enumContentFilter != EnumContentFilter.Unknown) {
                HashMap hashMap = (HashMap) this.mLinks.get(enumContentFilter);
                HashMap hashMap2 = new HashMap();
                int newIndex = 0;
                int oldIndex = 0;
                if (hashMap != null) {
                    int size = hashMap.keySet().size();
                    // Rebuild the links, skipping deleted containers and shifting the remaining positions
                    for (; newIndex < size && oldIndex < size; newIndex++, oldIndex++) {
                        if (hashSet.contains((Integer) hashMap.get(Integer.valueOf(oldIndex)))) {
                            newIndex--;
                        } else {
                            int intValue = ((Integer) hashMap.get(Integer.valueOf(oldIndex))).intValue();
                            int shift = 0;
                            // The shift is the number of deleted array positions below the target,
                            // so the target follows its container into the compacted array.
                            for (Integer num : hashSet) {
                                if (num.intValue() < intValue) {
                                    shift++;
                                }
                            }
                            int shiftedTarget = intValue - shift;
                            StringBuilder sb3 = new StringBuilder("pointer:");
                            sb3.append(intValue);
                            sb3.toString();
                            StringBuilder sb4 = new StringBuilder("return:");
                            sb4.append(shiftedTarget);
                            sb4.toString();
                            StringsKt__AppendableKt.trace$1();
                            StringsKt__AppendableKt.trace$1();
                            hashMap2.put(Integer.valueOf(newIndex), Integer.valueOf(shiftedTarget));
                        }
                    }
                }
                // Every known filter gets a new map, empty if it had no links before.
                this.mLinks.put(enumContentFilter, hashMap2);
                AtomicInteger atomicInteger = this.mContainerCounts.get(enumContentFilter);
                if (atomicInteger != null) {
                    // The count drops by the number of links removed; filters with no counter
                    // entry are left unset and not notified.
                    int newCount = atomicInteger.get() - (oldIndex - newIndex);
                    StringBuilder sb5 = new StringBuilder("newCount=");
                    sb5.append(newCount);
                    sb5.toString();
                    StringsKt__AppendableKt.trace$1();
                    atomicInteger.set(newCount);
                    notifyCount(enumContentFilter);
                }
            }
        }
    }

    // clear must run before mContentCache is nulled because it calls into the content cache; it
    // also moves the live containers into mClearedContainers so the loop below reaches them.
    public final void destroy() {
        StringsKt__AppendableKt.trace();
        clear(false);
        this.mContentCache = null;
        this.mListeners.clear();
        ArrayList arrayList = this.mClearedContainers;
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            // Each set-aside container is flagged destroyed, its copy is cancelled and its delete
            // aborted, and both stop listening to their events.
            AbstractRemoteContainer container = (RemoteContainer) it.next();
            StringsKt__AppendableKt.trace();
            container.mDestroyed = true;
            Copy copy = container.mCopy;
            StringsKt__AppendableKt.trace();
            copy.mCancelled.set(true);
            copy.mEvent.removeListener(copy);
            Delete delete = container.mDelete;
            StringsKt__AppendableKt.trace();
            delete.mAborted = true;
            delete.mEvent.removeListener(delete);
        }
        arrayList.clear();
    }

    // Creates and stores an empty set on first use, so callers can add listeners to the returned
    // set; the LinkedHashSet ignores duplicates and keeps registration order for notification.
    public final LinkedHashSet<IGetRemoteObjectsCallback> getCallbacks(EnumContentFilter enumContentFilter) {
        LinkedHashSet<IGetRemoteObjectsCallback> linkedHashSet = (LinkedHashSet) this.mListeners.get(enumContentFilter);
        if (linkedHashSet != null) {
            return linkedHashSet;
        }
        LinkedHashSet<IGetRemoteObjectsCallback> linkedHashSet2 = new LinkedHashSet<>();
        this.mListeners.put(enumContentFilter, linkedHashSet2);
        return linkedHashSet2;
    }

    // Resolves a filtered index through mLinks; returns null for Unknown, an empty or null array,
    // or an index not linked yet.
    public final IRemoteContainer getContainer(EnumContentFilter enumContentFilter, int i) {
        StringBuilder sb = new StringBuilder("index:");
        sb.append(i);
        sb.toString();
        StringsKt__AppendableKt.trace$1();
        if (isValidParameter(enumContentFilter)) {
            IRemoteContainer[] iRemoteContainerArr = this.mContainerArray;
            if (iRemoteContainerArr != null && iRemoteContainerArr.length != 0) {
                CdsObjectBrowser$$ExternalSyntheticOutline0.m(i, "index:");
                HashMap hashMap = (HashMap) this.mLinks.get(enumContentFilter);
                if (hashMap != null && hashMap.containsKey(Integer.valueOf(i))) {
                    IRemoteContainer[] iRemoteContainerArr2 = this.mContainerArray;
                    if (iRemoteContainerArr2 != null && iRemoteContainerArr2.length != 0) {
                        return iRemoteContainerArr2[((Integer) hashMap.get(Integer.valueOf(i))).intValue()];
                    }
                }
            }
        }
        return null;
    }

    // Reading the count creates a zero counter for the filter if none exists yet.
    public final int getCount(EnumContentFilter enumContentFilter) {
        if (!isValidParameter(enumContentFilter)) {
            StringsKt__AppendableKt.trace$1();
            return 0;
        }
        int i = getCountObject(enumContentFilter).get();
        CdsObjectBrowser$$ExternalSyntheticOutline0.m(i, "count:");
        return i;
    }

    // Creates and stores a counter at 0 on first access, so callers always get a live object whose
    // changes are seen by later reads.
    public final AtomicInteger getCountObject(EnumContentFilter enumContentFilter) {
        AtomicInteger atomicInteger = this.mContainerCounts.get(enumContentFilter);
        if (atomicInteger == null) {
            atomicInteger = new AtomicInteger();
            this.mContainerCounts.put(enumContentFilter, atomicInteger);
        }
        atomicInteger.get();
        StringsKt__AppendableKt.trace$1();
        return atomicInteger;
    }

    public final boolean isCompleteToCount(EnumContentFilter enumContentFilter) {
        if (!isValidParameter(enumContentFilter)) {
            StringsKt__AppendableKt.trace$1();
            return false;
        }
        String str = "return:";
        if (this.mIsCompleteToCounts.containsKey(enumContentFilter)) {
            boolean booleanValue = this.mIsCompleteToCounts.get(enumContentFilter).booleanValue();
            StringBuilder sb = new StringBuilder(str);
            sb.append(booleanValue);
            sb.toString();
            StringsKt__AppendableKt.trace$1();
            return booleanValue;
        }
        StringsKt__AppendableKt.trace$1();
        return false;
    }

    public final void setCompleteToCount(EnumContentFilter enumContentFilter, boolean isComplete) {
        StringsKt__AppendableKt.trace$1();
        if (isValidParameter(enumContentFilter)) {
            this.mIsCompleteToCounts.put(enumContentFilter, Boolean.valueOf(isComplete));
        }
    }

    // Despite the name this always resets the counter to 0 and then tells the filter's listeners.
    public final void setCount(EnumContentFilter enumContentFilter) {
        StringsKt__AppendableKt.trace$1();
        if (isValidParameter(enumContentFilter)) {
            getCountObject(enumContentFilter).set(0);
            notifyCount(enumContentFilter);
        }
    }

    // Resumes scanning one past the array position of the last linked container, e.g. count 2 with
    // links {0->1, 1->4} starts at 5. With count 0 the scan restarts at 0 and overwrites older
    // links. Requires mContentCache to be set.
    public final void updateContainerCountAndLink(EnumContentFilter enumContentFilter) {
        int i;
        StringsKt__AppendableKt.trace$1();
        if (this.mContainerArray == null) {
            return;
        }
        int count = getCount(enumContentFilter);
        HashMap hashMap = (HashMap) this.mLinks.get(enumContentFilter);
        if (hashMap == null) {
            hashMap = new HashMap();
            this.mLinks.put(enumContentFilter, hashMap);
        }
        if (count == 0) {
            i = 0;
        } else {
            i = 1 + ((Integer) hashMap.get(Integer.valueOf(count - 1))).intValue();
        }
        while (true) {
            IRemoteContainer[] iRemoteContainerArr = this.mContainerArray;
            // Reaching the end of the array is the only way the filter is marked complete.
            if (i >= iRemoteContainerArr.length) {
                setCompleteToCount(enumContentFilter, true);
                notifyCount(enumContentFilter);
                return;
            }
            IRemoteContainer iRemoteContainer = iRemoteContainerArr[i];
            StringsKt__AppendableKt.trace$1();
            // A container whose contents are not fully counted ends this pass without marking
            // completion; a later call resumes from the same place, because nothing was linked for
            // it.
            if (!this.mContentCache.isCompleteToCount(enumContentFilter, iRemoteContainer)) {
                break;
            }
            // Containers with no matching items are skipped without taking a filtered index.
            if (this.mContentCache.getCount(enumContentFilter, iRemoteContainer) > 0) {
                // The old value becomes the new filtered index, so filtered indexes stay dense and
                // in array order.
                int andIncrement = getCountObject(enumContentFilter).getAndIncrement();
                StringBuilder sb = new StringBuilder("source:");
                sb.append(andIncrement);
                sb.toString();
                StringBuilder sb2 = new StringBuilder("destination:");
                sb2.append(i);
                sb2.toString();
                StringsKt__AppendableKt.trace$1();
                hashMap.put(Integer.valueOf(andIncrement), Integer.valueOf(i));
                notifyCount(enumContentFilter);
            }
            i++;
        }
        StringsKt__AppendableKt.trace$1();
    }

    // Count and completeness are read once, so every listener in this round gets the same pair.
    public final void notifyCount(EnumContentFilter enumContentFilter) {
        StringsKt__AppendableKt.trace$1();
        Iterator it = getCallbacks(enumContentFilter).iterator();
        int count = getCount(enumContentFilter);
        boolean isCompleteToCount = isCompleteToCount(enumContentFilter);
        while (it.hasNext()) {
            notifyCount(count, enumContentFilter, (IGetRemoteObjectsCallback) it.next(), isCompleteToCount);
        }
    }
}
