/*
 * Column keys for CltDb. Their names are the table's column names, and undefinedKey marks keys
 * that have no mapping.
 */
package com.draratro.playmemories.mobile.database.sqlite;

public enum EnumCltDbKey
{
    undefinedKey,
    title,
    originalFilePath,
    fileType,
    cacheFilePath,
    exif;
}
