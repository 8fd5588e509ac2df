/*
 * Key names that callers use; getCltDbKey maps each one to a database column.
 */
package com.draratro.playmemories.mobile.database;

public enum EnumCltCacheDbKey
{
    fileName,
    filePath,
    exif;
}
