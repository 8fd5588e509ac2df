/*
 * Wraps a single SQLiteDatabase handle, which openDatabase must set before simpleExec, columnCount
 * or insert do any work; close releases it so another database can be opened. Results are ints: -1
 * when no database is open or an open or statement fails, and 0 for success. columnCount instead
 * answers 1 or 0 for whether a query's result columns include a given name. SQL errors are caught
 * and logged, not thrown.
 */
package com.draratro.playmemories.mobile.lib;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDoneException;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

public class DbAccessCallback {

    private static final String TAG = "DbAccessCallback ";

    private static final boolean DEBUG = false;

    private static final int DEFAULT_SQL_CACHE_SIZE_inAndroidFramework = 25;

    /**
     * Cycles between 0 and 25 and sets how many trailing spaces columnCount adds to its query.
     */
    private int mToEvictCachedSqlStatements;

    private SQLiteDatabase mDb;

    public DbAccessCallback() {
        mToEvictCachedSqlStatements = 0;
        mDb = null;
    }

    /**
     * If a database is already open, returns -1 and leaves it open, so close must come first to
     * switch files.
     */
    public int openDatabase(final String path) {
        int result = -1;

        if (mDb != null) {
            Log.w(TAG, "Database already opened");
            return result;
        }
        try {
            mDb = SQLiteDatabase.openOrCreateDatabase(path, null);
            result = 0;
        } catch (final SQLException SqlEx) {
            Log.w(TAG, "Exception: " + SqlEx.getMessage());
            result = -1;
        }
        return result;
    }

    public int close() {
        if (mDb == null) {
            Log.w(TAG, "Database already closed");
            return 0;
        }
        mDb.close();
        mDb = null;
        return 0;
    }

    public int simpleExec(final String sql) {
        int result = -1;

        if (mDb == null) {
            Log.w(TAG, "Database not opened");
            return result;
        }

        try {
            mDb.execSQL(sql);
            result = 0;
        } catch (final SQLException SqlEx) {
            Log.w(TAG, "Exception: " + SqlEx.getMessage());
            result = -1;
        }
        return result;
    }

    public int columnCount(final String sql, final String columnName) {
        int result = -1;

        if (mDb == null) {
            Log.w(TAG, "Database not opened");
            return result;
        }

        // Null arguments count as not found and give 0.
        if ((sql == null) || (columnName == null)) {
            return 0;
        }

        // Pad the SQL with a varying number of spaces so a fresh statement is compiled instead of a cached one
        if (++mToEvictCachedSqlStatements > DEFAULT_SQL_CACHE_SIZE_inAndroidFramework) {
            mToEvictCachedSqlStatements = 0;
        }
        // Example: for sql "SELECT * FROM t" (15 characters) with the counter at 3, the format is
        // "%1$-18s". This left-justifies the query to 18 characters, giving the query, three
        // spaces and then ";".
        final String cursorSql = String.format("%1$-" + (sql.length() + mToEvictCachedSqlStatements) + "s", sql) + ';';

        Cursor c = null;
        try {
            c = mDb.rawQuery(cursorSql, null);
        } catch (final SQLiteDoneException SqlDoneEx) {
            Log.w(TAG, "Exception: " + SqlDoneEx.getMessage());
            result = 0;
        } catch (final SQLException SqlEx) {
            Log.w(TAG, "Exception: " + SqlEx.getMessage());
            result = 0;
        }
        for (;;) {
            if (c == null) {
                result = 0;
                break;
            }

            // A query that returns no rows gives 0 even if the column exists, because the columns
            // are checked only after moving to the first row.
            if (!c.moveToFirst()) {
                result = 0;
                c.close();
                break;
            }

            result = 0;
            final int colCnt = c.getColumnCount();
            for (int i = 0; i < colCnt; i++) {
                final String col = c.getColumnName(i);
                // The match is exact and case-sensitive.
                if (col.contentEquals(columnName)) {
                    result = 1;
                    break;
                }
            }
            c.close();
            break;
        }
        return result;
    }

    public int insert(final String sql) {
        int result;
        if (mDb == null) {
            Log.w(TAG, "Database not opened");
            result = -1;
            return result;
        }
        try {
            final SQLiteStatement objSqlStatement = mDb.compileStatement(sql);
            objSqlStatement.executeInsert();
        } catch (final SQLException SqlEx) {
            Log.w(TAG, "Exception: " + SqlEx.getMessage());
        }
        // A failed compile or insert is only logged and 0 is returned either way, so -1 here means
        // only that no database is open.
        result = 0;
        return result;
    }
}
