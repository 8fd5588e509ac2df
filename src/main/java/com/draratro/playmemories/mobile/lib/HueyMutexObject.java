/*
 * Hands out one shared lock object per string key so that all callers with the same key
 * synchronize together, counting gets and dropping the entry once releases balance them; sLock
 * guards the map.
 */
package com.draratro.playmemories.mobile.lib;

import java.util.HashMap;

public class HueyMutexObject
{
    private static final Object sLock = new Object();
    private static HashMap sMutex = new HashMap();

    public static Object getMutexObject(String key) {
        synchronized (sLock) {
            MutexObject mutexObject = (MutexObject) sMutex.get(key);
            if (mutexObject != null) {
                mutexObject.refCount++;
                return mutexObject.mutex;
            }

            MutexObject new_mux = new MutexObject();
            sMutex.put(key, new_mux);
            return new_mux.mutex;
        }
    }

    public static void releaseMutexObject(String key) {
        synchronized (sLock) {
            MutexObject mutexObject = (MutexObject) sMutex.get(key);
            // The post-decrement compares the old count, and a new entry starts at 0: after two
            // gets the count is 1, the first release leaves 0, and the second removes the entry.
            if ((mutexObject.refCount--) == 0) {
                sMutex.remove(key);
            }
        }
    }
}
