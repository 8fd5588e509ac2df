/*
 * Keeps a pool of reusable database operation records that several threads can share.
 * dequeueOperation hands out a pooled record or a new one. enqueueOperation clears all four fields
 * before returning the record to the pool, so a caller must not use a record after enqueueing it.
 */
package com.draratro.playmemories.mobile.database.sqlite;

import java.util.LinkedHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class SvrDbOperation {
    public EnumDbOperation mOperation;
    public LinkedHashMap<EnumSvrDbKey, Object> mKey;
    public LinkedHashMap<EnumSvrDbKey, Object> mValue;
    public ISvrDbListener mListener;

    public static final ConcurrentLinkedQueue<SvrDbOperation> sPool = new ConcurrentLinkedQueue<SvrDbOperation>();

    public static SvrDbOperation dequeueOperation() {
        SvrDbOperation operation = SvrDbOperation.sPool.poll();
        if (operation == null) {
            operation = new SvrDbOperation();
        }
        return operation;
    }

    public static void enqueueOperation(final SvrDbOperation operation) {
        operation.mOperation = null;
        operation.mKey = null;
        operation.mValue = null;
        operation.mListener = null;
        SvrDbOperation.sPool.add(operation);
    }
}
