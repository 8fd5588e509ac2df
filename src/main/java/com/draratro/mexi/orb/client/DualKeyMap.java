/*
 * Stores values under a pair of keys as a map from the first key to an inner map from the second
 * key to the value, and synchronizes every method on the instance so calls from several threads do
 * not interleave.
 */
package com.draratro.mexi.orb.client;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This class is thread safe class that provides two key value Map.
 *
 */
class DualKeyMap {
    private final Map mParent;

    DualKeyMap() {
        mParent = new HashMap();
    }

    synchronized void put(Object key1, Object key2, Object value) {
        Map child = (Map) mParent.get(key1);
        if (child == null) {
            child = new HashMap();
        }
        child.put(key2, value);
        // For an existing inner map this re-put changes nothing, and on the first put for key1 it
        // stores the new inner map.
        mParent.put(key1, child);
    }

    synchronized Object get(Object key1, Object key2) {
        Object value = null;
        Map child = (Map) mParent.get(key1);
        if (child != null) {
            value = child.get(key2);
        }
        return value;
    }

    synchronized Set getSecondKeys(Object key1) {
        Map child = (Map) mParent.get(key1);
        Set retval;
        if (child != null) {
            // HashMap.keySet is a live view, not a copy, so later puts and removes for key1 show
            // through the returned set.
            retval = child.keySet();
        } else {
            retval = new HashSet();
        }
        return retval;
    }

    synchronized void clear() {
        mParent.clear();
    }

    synchronized void removeFirstKey(Object key1) {
        mParent.remove(key1);
    }

    synchronized Object remove(Object key1, Object key2) {
        Object value = null;
        Map child = (Map) mParent.get(key1);
        if (child != null) {
            // An inner map emptied here stays under key1, so getSecondKeys then returns an empty
            // set. Only removeFirstKey drops the inner map.
            value = child.remove(key2);
        }
        return value;
    }

}
