/*
 * Creates and versions the SQLite file pmm.db that backs CltDb. It holds one table,
 * contents_table, whose column names are the EnumCltDbKey constant names, plus a unique index over
 * originalFilePath and fileType. onCreate joins the column definitions into a CREATE TABLE
 * statement and then builds the index. onUpgrade discards the table, and everything cached in it,
 * before calling onCreate again.
 */
package com.draratro.playmemories.mobile.database.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;

public final class CltDbOpenHelper extends SQLiteOpenHelper
{
    /**
     * Column definitions in "name TYPE" form. The names come from enum toString, so renaming an
     * EnumCltDbKey constant renames its column.
     */
    private static final String[] sDatabaseFields;
    private static final EnumCltDbKey[] sUniqueIndexFields;
    
    static {
        sDatabaseFields = new String[] { EnumCltDbKey.title.toString() + " TEXT", EnumCltDbKey.originalFilePath.toString() + " TEXT", EnumCltDbKey.fileType.toString() + " INTEGER", EnumCltDbKey.cacheFilePath.toString() + " TEXT", EnumCltDbKey.exif.toString() + " TEXT" };
        // The unique index over these fields allows at most one row per original file and content
        // type.
        sUniqueIndexFields = new EnumCltDbKey[] { EnumCltDbKey.originalFilePath, EnumCltDbKey.fileType };
    }
    
    public CltDbOpenHelper(final Context context) {
        // Schema version 1; raising this number makes SQLiteOpenHelper call onUpgrade, which wipes
        // the table.
        super(context, "pmm.db", null, 1);
    }
    
    /**
     * Joins the index fields with commas, giving CREATE UNIQUE INDEX uniqueIndex ON
     * contents_table(originalFilePath,fileType). The statement has no IF NOT EXISTS, so it must
     * run only on a freshly created table.
     */
    private static void createUniqueIndex(final SQLiteDatabase sqLiteDatabase) {
        int index = 0;
        final EnumCltDbKey[] sUniqueIndexFields = CltDbOpenHelper.sUniqueIndexFields;
        final int length = sUniqueIndexFields.length;
        StringBuffer sb = null;
        while (true) {
            if (index >= length) {
                if (AdbAssert.isNotNull(sb, "DB")) {
                    sqLiteDatabase.execSQL("CREATE UNIQUE INDEX uniqueIndex ON contents_table(" + sb.toString() + ")");
                }
                return;
            }
            final EnumCltDbKey enumCltDbKey = sUniqueIndexFields[index];
            if (sb == null) {
                sb = new StringBuffer();
            }
            else {
                sb.append(",");
            }
            sb.append(enumCltDbKey.toString());
            ++index;
        }
    }
    
    /**
     * Builds "title TEXT,originalFilePath TEXT,fileType INTEGER,cacheFilePath TEXT,exif TEXT" one
     * field at a time, putting a comma before every field except the first. It then creates the
     * table followed by its index.
     */
    public final void onCreate(final SQLiteDatabase sqLiteDatabase) {
        AdbLog.verbose("DB");
        int index = 0;
        final String[] field = CltDbOpenHelper.sDatabaseFields;
        final int length = field.length;
        StringBuffer sb = null;
        while (true) {
            if (index >= length) {
                if (AdbAssert.isNotNull(sb, "DB")) {
                    sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS contents_table(" + sb.toString() + ")");
                }
                createUniqueIndex(sqLiteDatabase);
                return;
            }
            final String column = field[index];
            if (sb == null) {
                sb = new StringBuffer();
            }
            else {
                sb.append(",");
            }
            sb.append(column);
            ++index;
        }
    }
    
    public final void onUpgrade(final SQLiteDatabase sqLiteDatabase, final int oldVersion, final int newVersion) {
        AdbLog.verbose("DB");
        // In SQLite, dropping a table also drops its indexes, so the createUniqueIndex call inside
        // onCreate does not hit a name clash.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS contents_table");
        this.onCreate(sqLiteDatabase);
    }
}
