/*
 * Carries one database request (its kind, key columns, value columns and callback) and recycles
 * instances through a lock-free static pool. dequeueOperation reuses a pooled object or creates a
 * new one. enqueueOperation clears all four fields and puts the object back, so nothing may read
 * an operation after returning it, since another request can take it over.
 */
package com.draratro.playmemories.mobile.database.sqlite;

import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class CltDbOperation
{
    private static final ConcurrentLinkedQueue<CltDbOperation> sPool;
    public ICltDbListener mListener;
    public LinkedHashMap<EnumCltDbKey, Object> mKey;
    public EnumDbOperation mOperation;
    public LinkedHashMap<EnumCltDbKey, Object> mValue;
    
    static {
        sPool = new ConcurrentLinkedQueue<CltDbOperation>();
    }
    
    public static void enqueueOperation(final CltDbOperation cltDbOperation) {
        cltDbOperation.mOperation = null;
        cltDbOperation.mKey = null;
        cltDbOperation.mValue = null;
        cltDbOperation.mListener = null;
        CltDbOperation.sPool.add(cltDbOperation);
    }
    
    public static CltDbOperation dequeueOperation() {
        final CltDbOperation cltDbOperation = CltDbOperation.sPool.poll();
        if (cltDbOperation == null) {
            return new CltDbOperation();
        }
        return cltDbOperation;
    }
}
