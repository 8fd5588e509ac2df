/*
 * Kinds of data CltCacheDb can cache; exif is the only one.
 */
package com.draratro.playmemories.mobile.database;

public enum EnumCltCacheDbCacheType
{
    exif;
}
