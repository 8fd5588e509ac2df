/*
 * Callbacks through which CltCacheDb reports a read or write outcome, passing back the caller's
 * cookie.
 */
package com.draratro.playmemories.mobile.database;

public interface ICltCacheDbListener
{
    void executionFailed(long cookie);
    
    void operationExecuted(Object result, long cookie);
}
