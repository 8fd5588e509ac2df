package com.draratro.mexi.orb.client;

import java.util.HashMap;

/**
 * Simple RequestIDStore implementation that is the HashMap with integer keys
 */
class HashMapIDStore<E> extends HashMap<Integer, E> implements RequestIDStore<E> {
    public HashMapIDStore() {
        super();
    }

    public void append(int id, E value) {
        put(id, value);
    }

    public void delete(int id) {
        remove(id);
    }

    /**
     * The int key is boxed to Integer, so this calls HashMap.get(Object) and does not recurse into
     * this overload.
     */
    public E get(int id) {
        return super.get(id);
    }
}
