/*
 * Container types for the server cache, with date as the only one.
 */
package com.draratro.playmemories.mobile.database;

public enum EnumSvrCacheDbContainerType
{
    date;
}
