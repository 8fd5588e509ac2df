package com.draratro.mexi.orb.client;

import java.util.Collection;

/**
 * A service that provides a collection that contains unique int ids as the keys
 * and it stores a value paired by each id.
 *
 * @param <E>
 *            type of values
 */
public interface RequestIDStore<E> {
    /**
     * Appends the specified value with associated int key.
     *
     * @param requestId
     *            the key
     * @param v
     *            the value
     */
    public void append(int requestId, E v);

    /**
     * Delete all of the key-values in this store.
     */
    public void clear();

    /**
     * Delete the key-value of the corresponding key.
     *
     * @param id
     *            key to delete set of information.
     */
    public void delete(int id);

    /**
     * Gets value the expecting key has.
     *
     * @param id
     *            key value
     * @return null if specified key does not exist
     */
    public E get(int id);

    /**
     * Gets all of the held values.
     *
     * @return values
     */
    public Collection<E> values();
}
