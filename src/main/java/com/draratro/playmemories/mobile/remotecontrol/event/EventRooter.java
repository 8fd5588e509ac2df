/*
 * Routes app events to registered listeners, keyed first by camera group, then by event, then by
 * listener with its priority. Listeners register through addListener, which keeps each listener
 * map ordered from highest to lowest priority number, and notifyEvent or notifyAllGroups walks
 * those maps in that order. With aIsSynchronized true every listener is called and the result says
 * whether any of them handled the event; with it false, dispatch stops at the first listener that
 * returns true. Registration, removal, clearing and per-group dispatch run under the instance
 * lock, and the methods that change registrations assert that they run on the UI thread.
 */
package com.draratro.playmemories.mobile.remotecontrol.event;

import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

import kotlin.text.StringsKt__AppendableKt;

public final class EventRooter
{
    /**
     * Holder idiom: the one shared EventRooter is created when Holder is first touched, and the
     * JVM's class initialization guards that creation.
     */
    public static final class Holder
    {
        public static final EventRooter sInstance = new EventRooter();
    }

    /**
     * Group to event to listener to priority. The constructor adds an entry for every
     * EnumCameraGroup, and clear empties the inner maps without removing these group keys, so a
     * lookup by group finds a map.
     */
    public final LinkedHashMap<EnumCameraGroup, Map<EnumEventRooter, LinkedHashMap<IEventRooterListener, EnumEventPriority>>> mListeners;

    public EventRooter()
    {
        mListeners = new LinkedHashMap<EnumCameraGroup, Map<EnumEventRooter, LinkedHashMap<IEventRooterListener, EnumEventPriority>>>();
        StringsKt__AppendableKt.trace();
        for (EnumCameraGroup group : EnumCameraGroup.values()) {
            mListeners.put(group, new LinkedHashMap<EnumEventRooter, LinkedHashMap<IEventRooterListener, EnumEventPriority>>());
        }
    }

    /**
     * Reorders the map in place so iteration runs from the highest priority number down. A
     * LinkedHashMap iterates in insertion order, so the entries are sorted in a list and
     * reinserted. Collections.sort is stable, so equal priorities keep their registration order.
     * Example: A=None(0), B=Menu(2), C=Control(1) becomes B, C, A.
     */
    public static void sort(LinkedHashMap<IEventRooterListener, EnumEventPriority> aEvents)
    {
        if (aEvents.size() <= 1)
            return;
        ArrayList<Entry<IEventRooterListener, EnumEventPriority>> sortedList = new ArrayList<Entry<IEventRooterListener, EnumEventPriority>>(aEvents.entrySet());
        Collections.sort(sortedList, new Comparator<Entry<IEventRooterListener, EnumEventPriority>>() {
            @Override
            public int compare(Entry<IEventRooterListener, EnumEventPriority> aLhs, Entry<IEventRooterListener, EnumEventPriority> aRhs)
            {
                // Sorts descending by priority; the subtraction cannot overflow because priorities
                // run from 0 to 4.
                return aRhs.getValue().priority - aLhs.getValue().priority;
            }
        });

        aEvents.clear();
        for (Entry<IEventRooterListener, EnumEventPriority> e : sortedList) {
            aEvents.put(e.getKey(), e.getValue());
        }
    }

    /**
     * Gives every event the None priority, in the EnumSet's ordinal order; a LinkedHashMap is a
     * HashMap, so the result fits the HashMap overload of addListener.
     */
    public static LinkedHashMap<EnumEventRooter, EnumEventPriority> toEvents(EnumSet<EnumEventRooter> aEvents)
    {
        LinkedHashMap<EnumEventRooter, EnumEventPriority> events = new LinkedHashMap<EnumEventRooter, EnumEventPriority>();
        for (EnumEventRooter event : aEvents)
        {
            events.put(event, EnumEventPriority.None);
        }
        return events;
    }

    public final void addListener(IEventRooterListener aListener, EnumSet<EnumEventRooter> aEvents, EnumCameraGroup aCameraGroup)
    {
        addListener(aListener, toEvents(aEvents), aCameraGroup);
    }

    /**
     * Empties every event's listener map and then every group's event map; the group keys
     * themselves stay.
     */
    public final synchronized void clear()
    {
        AdbAssert.isUiThreadThrow();
        StringsKt__AppendableKt.trace();
        Iterator<Map<EnumEventRooter, LinkedHashMap<IEventRooterListener, EnumEventPriority>>> it = mListeners.values().iterator();
        while (it.hasNext())
        {
            Map<EnumEventRooter, LinkedHashMap<IEventRooterListener, EnumEventPriority>> eventByGroup = it.next();
            if (eventByGroup == null) {
                return;
            }
            Iterator<LinkedHashMap<IEventRooterListener, EnumEventPriority>> it2 = eventByGroup.values().iterator();
            while (it2.hasNext()) {
                LinkedHashMap<IEventRooterListener, EnumEventPriority> listeners = it2.next();
                listeners.clear();
            }
            eventByGroup.clear();
        }
    }

    /**
     * Sends one event to each camera group in EnumCameraGroup declaration order. When
     * aIsSynchronized is true, all groups are notified and the result is true if any listener
     * handled the event; when it is false, the loop stops at the first group whose listeners
     * handled it, so later groups never see the event.
     */
    public final boolean notifyAllGroups(EnumEventRooter aEvent, Integer aObject, boolean aIsSynchronized)
    {
        StringsKt__AppendableKt.trace$1();
        int i = 0;
        if (aIsSynchronized) {
            boolean notified = false;
            for (EnumCameraGroup group : EnumCameraGroup.values())
            {
                if (notifyEvent(aEvent, aObject, aIsSynchronized, group)) {
                    notified = true;
                }
            }
            return notified;
        } else {
            EnumCameraGroup[] values = EnumCameraGroup.values();
            int length = values.length;

            while (i < length)
            {
                EnumCameraGroup group = values[i];
                if (notifyEvent(aEvent, aObject, aIsSynchronized, group)) {
                    return true;
                }
                i = i + 1;
            }
            return false;
        }
    }

    /**
     * Returns false when the group has no entry for aEvent or the entry has no listeners.
     * Otherwise listeners run in priority order while the lock is held, so a slow callback blocks
     * other threads from registering or dispatching.
     */
    public final synchronized boolean notifyEvent(EnumEventRooter aEvent, Object aObject, boolean aIsSynchronized, EnumCameraGroup aCameraGroup)
    {
        StringsKt__AppendableKt.trace$1();
        Map<EnumEventRooter, LinkedHashMap<IEventRooterListener, EnumEventPriority>> eventByGroup = mListeners.get(aCameraGroup);
        if (eventByGroup != null && eventByGroup.containsKey(aEvent))
        {
            LinkedHashMap<IEventRooterListener, EnumEventPriority> listeners = eventByGroup.get(aEvent);
            if (listeners == null) {
                return false;
            }
            if (aIsSynchronized)
            {
                boolean notified = false;
                // Iterating a copy lets a listener call addListener or removeListener on this
                // thread (the lock is reentrant) without a ConcurrentModificationException; such
                // changes take effect from the next dispatch.
                for (Entry<IEventRooterListener, EnumEventPriority> e : new ArrayList<Entry<IEventRooterListener, EnumEventPriority>>(listeners.entrySet()))
                {
                    if (e.getKey().notifyEvent(aEvent, aObject)) {
                        notified = true;
                    }
                }
                return notified;
            }
            else
            {
                // Same copy as above; the first listener that returns true consumes the event, and
                // lower-priority listeners are skipped.
                ArrayList<Entry<IEventRooterListener, EnumEventPriority>> entrySet = new ArrayList<Entry<IEventRooterListener, EnumEventPriority>>(listeners.entrySet());
                for (Entry<IEventRooterListener, EnumEventPriority> e : entrySet)
                {
                    if (e.getKey().notifyEvent(aEvent, aObject))
                    {
                        return true;
                    }
                }
                return false;
            }
        }
        else
        {
            return false;
        }
    }

    /**
     * Removes the listener from every event of every group; event entries left empty stay in the
     * map, and dispatching to them returns false.
     */
    public final synchronized void removeListener(IEventRooterListener aListener)
    {
        AdbAssert.isUiThreadThrow();
        StringsKt__AppendableKt.trace$1();
        for (EnumCameraGroup group : EnumCameraGroup.values()) {
            Map<EnumEventRooter, LinkedHashMap<IEventRooterListener, EnumEventPriority>> eventByGroup = mListeners.get(group);
            if (eventByGroup == null) {
                return;
            }
            Iterator<LinkedHashMap<IEventRooterListener, EnumEventPriority>> it2 = eventByGroup.values().iterator();
            while (it2.hasNext()) {
                LinkedHashMap<IEventRooterListener, EnumEventPriority> listeners = it2.next();
                listeners.remove(aListener);
            }
        }
    }

    /**
     * An empty map returns before the UI-thread check. Each event gets a listener map on first
     * use. Putting a listener that is already present replaces its priority, and sort then moves
     * it to its new place, so a listener appears at most once per event and group.
     */
    public final synchronized void addListener(IEventRooterListener aListener, HashMap<EnumEventRooter, EnumEventPriority> aEvents, EnumCameraGroup aCameraGroup)
    {
        if (aEvents.size() == 0)
        {
            return;
        }
        AdbAssert.isUiThreadThrow();
        StringsKt__AppendableKt.trace$1();
        Map<EnumEventRooter, LinkedHashMap<IEventRooterListener, EnumEventPriority>> eventByGroup = mListeners.get(aCameraGroup);
        if (eventByGroup == null) {
            return;
        }
        for (Entry<EnumEventRooter, EnumEventPriority> e : aEvents.entrySet())
        {
            if (!eventByGroup.containsKey(e.getKey())) {
                eventByGroup.put(e.getKey(), new LinkedHashMap<IEventRooterListener, EnumEventPriority>());
            }
            LinkedHashMap<IEventRooterListener, EnumEventPriority> listeners = eventByGroup.get(e.getKey());
            if (listeners == null) {
                return;
            }
            listeners.put(aListener, e.getValue());
            sort(listeners);
        }
    }
}
