/*
 * Stores values under a pair of keys as a map from first key to an inner map from second key to
 * value, so every entry that shares a first key can be listed or dropped at once. Every method is
 * synchronized on the instance, so single calls from different threads do not interleave.
 */
package com.draratro.mexi.webapi;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Map that uses two keys to define a unique value.
 *
 * @param <K1> Key type 1
 * @param <K2> Key type 2
 * @param <V> Value type
 */
public class DualKeyMap<K1, K2, V> {
    private final Map<K1, Map<K2, V>> mParent = new HashMap<>();


    public DualKeyMap() {
    }

    public synchronized void clear() {
        mParent.clear();
    }



    public synchronized boolean containsFirstKey(K1 key1) {
        return mParent.containsKey(key1);
    }

    public synchronized V get(K1 key1, K2 key2) {
        Map<K2, V> child = mParent.get(key1);
        return child == null ? null : child.get(key2);
    }

    public synchronized Set<K1> getFirstKeys() {
        return mParent.keySet();
    }

    public synchronized Set<K2> getSecondKeys(K1 key1) {
        Map<K2, V> child = mParent.get(key1);
        // An absent first key yields a new empty set rather than null, so callers can iterate over
        // the result without a check.
        return child == null ? new HashSet<K2>() : child.keySet();
    }

    public synchronized void put(K1 key1, K2 key2, V value) {
        Map<K2, V> child = mParent.get(key1);
        if (child == null) {
            child = new HashMap<K2, V>();
        }
        child.put(key2, value);
        // Putting the inner map back is harmless when it already existed and is needed when it was
        // just created.
        mParent.put(key1, child);
    }

    public synchronized V remove(K1 key1, K2 key2) {
        Map<K2, V> child = mParent.get(key1);
        return child == null ? null : child.remove(key2);
    }

    public synchronized void removeFirstKey(K1 key1) {
        mParent.remove(key1);
    }

    public synchronized int size() { //size of first-key's set.
        return mParent.keySet().size();
    }
}
