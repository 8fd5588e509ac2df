/*
 * Keys for contents_table whose constant names, through toString(), are used directly as SQL
 * column names.
 */
package com.draratro.playmemories.mobile.database.sqlite;

public enum EnumSvrDbKey {
    undefinedKey,
    date,
    dateTime,
    title,
    fileType,
    filePath;
}
