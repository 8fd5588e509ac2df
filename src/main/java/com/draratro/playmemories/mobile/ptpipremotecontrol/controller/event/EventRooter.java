/*
 * Keeps a registry of listeners for each event within each camera group, ordered by priority, and
 * delivers events to them. mListeners maps each EnumCameraGroup to a map from event to an ordered
 * map of listener to priority. addListener fills that map and re-sorts it, and removeListener
 * strips a listener from every event of the groups it walks. notifyEvent walks one group's ordered
 * listeners, and notifyAllGroups repeats notifyEvent across groups in declaration order. One
 * shared instance is reached through Holder.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public final class EventRooter {
    /**
     * There are three levels: group, then event, then listener to priority. The insertion order of
     * the innermost map is the order in which listeners are notified.
     */
    public final LinkedHashMap mListeners = new LinkedHashMap();

    public EventRooter() {
        StringsKt__AppendableKt.trace();
        // Every group gets an empty event map up front, so later lookups by any EnumCameraGroup
        // value find a map.
        for (EnumCameraGroup enumCameraGroup : EnumCameraGroup.values()) {
            this.mListeners.put(enumCameraGroup, new LinkedHashMap());
        }
    }

    /**
     * A LinkedHashMap's order is its insertion order, so the map is reordered in place: entries
     * are copied out, sorted, then reinserted after a clear. Maps of zero or one entry are left
     * alone. For example, Control(1), Message(4), Menu(2) become Message, Menu, Control. The list
     * sort is stable, so equal priorities keep their earlier order.
     */
    public static void sort(LinkedHashMap linkedHashMap) {
        if (linkedHashMap.size() <= 1) {
            return;
        }
        ArrayList arrayList = new ArrayList(linkedHashMap.entrySet());
        // Highest priority first
        arrayList.sort((Comparator<Map.Entry<IEventRooterListener, EnumEventPriority>>) (entry, entry2) ->
                entry2.getValue().priority - entry.getValue().priority);
        linkedHashMap.clear();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            linkedHashMap.put((IEventRooterListener) entry.getKey(), (EnumEventPriority) entry.getValue());
        }
    }

    /**
     * Gives every event in the set the None priority, in the enum's order. An empty set yields an
     * empty map, which addListener then ignores.
     */
    public static LinkedHashMap toEvents(EnumSet enumSet) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Iterator it = enumSet.iterator();
        while (it.hasNext()) {
            linkedHashMap.put((EnumEventRooter) it.next(), EnumEventPriority.None);
        }
        return linkedHashMap;
    }

    public final void addListener(final IEventRooterListener iEventRooterListener, EnumSet<EnumEventRooter> enumSet, EnumCameraGroup enumCameraGroup) {
        addListener(iEventRooterListener, toEvents(enumSet), enumCameraGroup);
    }

    /**
     * When notifyAll is true, every group is notified and the result is whether any listener
     * handled the event. When notifyAll is false, it stops at the first group, in EnumCameraGroup
     * declaration order, where a listener handles it.
     */
    public final boolean notifyAllGroups(EnumEventRooter enumEventRooter, final Object obj, boolean notifyAll) {
        StringsKt__AppendableKt.trace$1();
        boolean handled = false;
        if (notifyAll) {
            for (EnumCameraGroup enumCameraGroup : EnumCameraGroup.values()) {
                if (notifyEvent(enumEventRooter, obj, true, enumCameraGroup)) {
                    handled = true;
                }
            }
        } else {
            for (EnumCameraGroup enumCameraGroup2 : EnumCameraGroup.values()) {
                if (notifyEvent(enumEventRooter, obj, false, enumCameraGroup2)) {
                    handled = true;
                    break;
                }
            }
        }
        return handled;
    }

    /**
     * When notifyAll is true, all listeners run and the result is true if any returned true. When
     * notifyAll is false, delivery stops at the first listener returning true. Listener callbacks
     * run while this router's lock is held.
     */
    public final synchronized boolean notifyEvent(EnumEventRooter enumEventRooter, final Object obj, boolean notifyAll, EnumCameraGroup enumCameraGroup) {
        StringsKt__AppendableKt.trace$1();
        Map map = (Map) this.mListeners.get(enumCameraGroup);
        // A group or event with no registrations reports the event as not handled.
        if (map == null || !map.containsKey(enumEventRooter)) {
            return false;
        }
        Map map2 = (Map) map.get(enumEventRooter);
        if (map2 == null) {
            return false;
        }
        if (notifyAll) {
            boolean handled = false;
            // Iterating a copy of the entries means a listener that adds or removes listeners
            // during its callback on this thread does not disturb this loop. The change takes
            // effect from the next event.
            for (Map.Entry entry : new ArrayList<Map.Entry>((Set<Map.Entry>) map2.entrySet())) {
                if (((IEventRooterListener) entry.getKey()).notifyEvent(enumEventRooter, obj)) {
                    handled = true;
                }
            }
            return handled;
        }
        for (Map.Entry entry2 : new ArrayList<Map.Entry>((Set<Map.Entry>) map2.entrySet())) {
            if (((IEventRooterListener) entry2.getKey()).notifyEvent(enumEventRooter, obj)) {
                return true;
            }
        }
        return false;
    }

    public final synchronized void removeListener(final IEventRooterListener iEventRooterListener) {
        AdbAssert.isUiThreadThrow();
        StringsKt__AppendableKt.trace$1();
        // The listener is removed from every event of each group. If a group has no map, the whole
        // loop ends there and later groups are not visited.
        for (EnumCameraGroup enumCameraGroup : EnumCameraGroup.values()) {
            Map map = (Map) this.mListeners.get(enumCameraGroup);
            if (map == null) {
                return;
            }
            for (Map map2 : (Collection<Map>) map.values()) {
                map2.remove(iEventRooterListener);
            }
        }
    }

    public final synchronized void addListener(final IEventRooterListener iEventRooterListener, HashMap hashMap, EnumCameraGroup enumCameraGroup) {
        // An empty event map registers nothing and returns before the AdbAssert and trace calls.
        if (hashMap.size() == 0) {
            return;
        }
        AdbAssert.isUiThreadThrow();
        StringsKt__AppendableKt.trace$1();
        Map map = (Map) this.mListeners.get(enumCameraGroup);
        if (map == null) {
            return;
        }
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            // The first registration for an event creates that event's listener map. Registering
            // the same listener again for an event only replaces its priority before the sort.
            if (!map.containsKey(entry.getKey())) {
                map.put((EnumEventRooter) entry.getKey(), new LinkedHashMap());
            }
            LinkedHashMap linkedHashMap = (LinkedHashMap) map.get(entry.getKey());
            if (linkedHashMap == null) {
                return;
            }
            linkedHashMap.put(iEventRooterListener, (EnumEventPriority) entry.getValue());
            // Sorting after each put keeps every listener map in descending priority.
            sort(linkedHashMap);
        }
    }

    /**
     * Holder-class singleton: the JVM initialises sInstance once, on first access to Holder, with
     * no extra locking here.
     */
    public static final class Holder {
        public static final EventRooter sInstance = new EventRooter();
    }
}
