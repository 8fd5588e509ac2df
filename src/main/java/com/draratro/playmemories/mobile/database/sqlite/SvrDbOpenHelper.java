/*
 * Creates and versions a per-network SQLite database with one table, contents_table. Its columns
 * come from sDatabaseFields, and its rows must be unique over the columns in sUniqueIndexFields.
 * The constructor picks the file name, onCreate builds the table and index SQL from the two
 * arrays, and onUpgrade throws the table away and calls onCreate again.
 */
package com.draratro.playmemories.mobile.database.sqlite;

import static com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil.isNotNull;
import static com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil.verbose;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class SvrDbOpenHelper extends SQLiteOpenHelper {

    /**
     * Column definitions that onCreate joins with commas and no spaces. Each entry is the key's
     * toString() followed by its SQL type, so the column name is whatever that toString() returns.
     */
    public static final String[] sDatabaseFields = new String[] {
        EnumSvrDbKey.date.toString() + " INTEGER",
        EnumSvrDbKey.dateTime.toString() + " INTEGER",
        EnumSvrDbKey.title.toString() + " TEXT NOT NULL",
        EnumSvrDbKey.fileType.toString() + " INTEGER",
        EnumSvrDbKey.filePath.toString() + " TEXT"
    };

    /**
     * A row with the same dateTime, title and fileType as an existing row is rejected by the
     * unique index built from these keys.
     */
    public static final EnumSvrDbKey[] sUniqueIndexFields = new EnumSvrDbKey[] {
        EnumSvrDbKey.dateTime, EnumSvrDbKey.title, EnumSvrDbKey.fileType
    };

    public SvrDbOpenHelper(final Context context, final String wifiSsid) {
        // Each SSID gets its own database file, database_<ssid>.db, at schema version 1.
        super(context, "database_" + wifiSsid + ".db", null, 1);
        verbose("DB", "SvrDbOpenHelper(database_" + wifiSsid + ".db)");
    }

    @Override
    public void onCreate(final SQLiteDatabase database) {
        verbose("DB", "SvrDbOpenHelper#onCreate");
        {
            StringBuffer fields = null;
            for (final String field : SvrDbOpenHelper.sDatabaseFields) {
                // The buffer stays null only if the array is empty, and then the isNotNull guard
                // below skips the CREATE TABLE.
                if (fields == null) {
                    fields = new StringBuffer();
                } else {
                    fields.append(",");
                }
                fields.append(field);
            }

            if (isNotNull(fields, "DB", "fields")) {
                database.execSQL("CREATE TABLE IF NOT EXISTS contents_table(" + fields.toString() + ")");
            }
        }

        {
            StringBuffer uniqueIndexFields = null;
            for (final EnumSvrDbKey key : SvrDbOpenHelper.sUniqueIndexFields) {
                if (uniqueIndexFields == null) {
                    uniqueIndexFields = new StringBuffer();
                } else {
                    uniqueIndexFields.append(",");
                }
                uniqueIndexFields.append(key.toString());
            }

            if (isNotNull(uniqueIndexFields, "DB", "uniqueIndexFields")) {
                database.execSQL("CREATE UNIQUE INDEX uniqueIndex ON contents_table(" + uniqueIndexFields.toString() + ")");
            }
        }
    }

    @Override
    public void onUpgrade(final SQLiteDatabase database, final int arg1, final int arg2) {
        verbose("DB", "SvrDbOpenHelper#onUpgrade");
        // Dropping the table also drops uniqueIndex, so the plain CREATE UNIQUE INDEX in onCreate
        // can run again without a name clash. All cached rows are lost on upgrade.
        database.execSQL("DROP TABLE IF EXISTS contents_table");
        this.onCreate(database);
    }
}
