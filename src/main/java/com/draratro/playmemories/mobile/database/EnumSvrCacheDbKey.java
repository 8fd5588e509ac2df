/*
 * Key names used in the LinkedHashMap passed to each listener callback.
 */
package com.draratro.playmemories.mobile.database;

public enum EnumSvrCacheDbKey
{
    dateTime, 
    fileName;
}
