/*
 * Callback pair for a cache operation: both receive the key map and cache type, plus either an
 * error or a result object.
 */
package com.draratro.playmemories.mobile.database;

import java.util.LinkedHashMap;

public interface ISvrCacheDbListener
{
    void executionFailed(LinkedHashMap<EnumSvrCacheDbKey, Object> p0, EnumSvrCacheDbCacheType p1, EnumCacheDbError p2);
    
    void operationExecuted(LinkedHashMap<EnumSvrCacheDbKey, Object> p0, EnumSvrCacheDbCacheType p1, Object p2);
}
