/*
 * Error kinds for cache operations; convertToCacheDbError returns four of them.
 */
package com.draratro.playmemories.mobile.database;

public enum EnumCacheDbError
{
    undefinedError, 
    dataNotFound, 
    invalidParameter, 
    databaseError, 
    fileIoError;
}
