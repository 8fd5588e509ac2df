/*
 * Runs reads, inserts and deletes on contents_table for one named SQLite database, on one
 * background thread that every instance shares. A caller builds a SvrDbOperation and passes it to
 * execute, which queues it on the OperationHandler. handleMessage checks it, sends it to delete,
 * read or write, and reports the result through the operation's listener. The handler opens the
 * database lazily and keeps one transaction open across consecutive deletes and writes. It commits
 * and closes that transaction about three seconds after an operation if nothing is queued then, or
 * when destroy is processed.
 */
package com.draratro.playmemories.mobile.database.sqlite;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.Process;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ServerDatabase {
    /**
     * One looper thread at background priority serves every ServerDatabase, so operations from all
     * databases run one after another and never concurrently.
     */
    public static HandlerThread sOperationThread = new HandlerThread(ServerDatabase.class.toString(), Process.THREAD_PRIORITY_BACKGROUND);

    public String mContentsDir;
    public OperationHandler mHandler;
    public String mName;

    /**
     * Builds the handler on the shared thread's looper and makes sure this database's contents
     * directory, CONTENTS_PARENT_DIR/<name>, exists. For name "abc" on Android 10 and later, that
     * is ".cache/abc" under the external files directory.
     */
    public ServerDatabase(String name) {
        mHandler = new OperationHandler(this, sOperationThread.getLooper());
        mName = name;
        mContentsDir = DbCommon.CONTENTS_PARENT_DIR + "/" + name;
        DbCommon.createDirectory(mContentsDir);
    }

    /**
     * Drops every queued operation and every pending close check, then queues a message whose obj
     * is this instance. handleMessage recognizes that message, commits and closes the database,
     * and clears the fields on the handler thread. An operation that is already running therefore
     * finishes before teardown.
     */
    public void destroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            Message msg = mHandler.obtainMessage();
            msg.obj = this;
            msg.sendToTarget();
        } else {
            mHandler = null;
            mContentsDir = null;
            mName = null;
        }
    }

    /**
     * Queues the operation and returns at once; the result arrives later through the operation's
     * listener. Once destroy has been processed, mHandler is null, and the call returns without
     * queuing anything or notifying anyone.
     */
    public void execute(SvrDbOperation operation) {
        if (!GooglePlayServicesSettingUtil.isNotNull(mHandler, "DB", "mHandler")) {
            return;
        }

        Message msg = mHandler.obtainMessage();
        msg.obj = operation;
        // Tagging each operation message with this instance's hash code lets the delayed close
        // check ask hasMessages about only this database's pending operations.
        msg.what = hashCode();
        msg.sendToTarget();
    }

    public String getContentsDirectoryPath() {
        return mContentsDir;
    }

    /**
     * Owns the SQLite connection and transaction state for one ServerDatabase. handleMessage and
     * the close checks it posts run on the looper thread and touch these fields without locking.
     * The handler holds its database weakly, so once the database has been collected, operation
     * messages are ignored.
     */
    public static class OperationHandler extends Handler {
        public final WeakReference<ServerDatabase> mDb;
        /**
         * Null while closed. open sets it and close resets it, so the first operation after an
         * idle close reopens the database.
         */
        public SQLiteDatabase mSqlite;
        /**
         * True while a transaction begun by delete or write is still open; only close ends it, and
         * close commits it.
         */
        public boolean mTransaction;

        public OperationHandler(ServerDatabase db, Looper looper) {
            super(looper);
            mDb = new WeakReference<>(db);
        }

        /**
         * Commits any open transaction before closing, so every delete and write since the last
         * open becomes permanent together. When no connection is held, it returns at once.
         */
        public final void close() {
            if (mSqlite == null) {
                return;
            }

            if (GooglePlayServicesSettingUtil.isNotNullThrow(mSqlite, "DB", "mSqlite")) {
                try {
                    if (mTransaction) {
                        GooglePlayServicesSettingUtil.verbose("DB", "OperationHandler#commit");
                        // The flag is cleared before the commit calls, so a commit that fails is
                        // not attempted again by a later close.
                        mTransaction = false;
                        mSqlite.setTransactionSuccessful();
                        mSqlite.endTransaction();
                    }
                } catch (SQLException e) {
                    GooglePlayServicesSettingUtil.shouldNeverReachHere("DB", e);
                }
            }
            GooglePlayServicesSettingUtil.verbose("DB", "OperationHandler#close");
            mSqlite.close();
            // Clearing the reference makes the next open build a fresh connection.
            mSqlite = null;
        }

        /**
         * Deletes the contents_table rows that match every key in operation.mKey. The key map is
         * required and mValue must be null; otherwise the listener gets invalidParameter. The
         * delete runs inside the long-lived transaction, so it is only committed when close runs.
         */
        public final void delete(SvrDbOperation operation) {
            if (!GooglePlayServicesSettingUtil.isNotNullThrow(operation.mKey, "DB", "key")) {
                operation.mListener.executionFailed(operation, EnumDbError.invalidParameter);
                return;
            }
            if (!GooglePlayServicesSettingUtil.isNullThrow(operation.mValue, "DB", "value")) {
                operation.mListener.executionFailed(operation, EnumDbError.invalidParameter);
                return;
            }
            open();
            if (!GooglePlayServicesSettingUtil.isNotNullThrow(mSqlite, "DB", "mSqlite")) {
                operation.mListener.executionFailed(operation, EnumDbError.databaseNotOpened);
                return;
            }

            try {
                // The first write or delete after opening starts the transaction, and later ones
                // join it.
                if (!mTransaction) {
                    mSqlite.beginTransaction();
                    mTransaction = true;
                }
                String selection = getSelection(operation.mKey);
                String[] selectionArgs = getKeyValues(operation.mKey);
                // The number of deleted rows is not checked, so matching no rows still counts as
                // success.
                mSqlite.delete("contents_table", selection, selectionArgs);

            } catch (SQLException e) {
                GooglePlayServicesSettingUtil.shouldNeverReachHere("DB", e);
                operation.mListener.executionFailed(operation, EnumDbError.sqlException);
                return;
            }

            operation.mListener.operationExecuted(operation);
        }

        /**
         * Joins the map's keys with commas, in insertion order, to form the column list of an
         * INSERT. Keys fileType, filePath and dateTime give "fileType,filePath,dateTime,date". An
         * empty map never creates the buffer, so the result is null.
         */
        public final String getColumns(LinkedHashMap<EnumSvrDbKey, Object> map) {
            StringBuffer sb = null;
            for (EnumSvrDbKey key : map.keySet()) {
                if (sb == null) {
                    sb = new StringBuffer();
                }
                else {
                    sb.append(",");
                }
                sb.append(key.toString());
            }
            if (!GooglePlayServicesSettingUtil.isNotNull(sb, "DB", "columns")) {
                return null;
            }

            // When dateTime is present without date, a date column is appended. getValues appends
            // the matching value in the same position, so both methods must be given the same map.
            if (map.containsKey(EnumSvrDbKey.dateTime)) {
                if (map.containsKey(EnumSvrDbKey.date)) {
                } else {
                    sb.append(",");
                    sb.append(EnumSvrDbKey.date.toString());
                }
            }

            return sb.toString();
        }

        /**
         * Turns the map's keys into column name strings, in iteration order, for the projection of
         * read queries.
         */
        public final String[] getKeyStrings(LinkedHashMap<EnumSvrDbKey, Object> map) {
            EnumSvrDbKey[] keys = new EnumSvrDbKey[map.size()];
            map.keySet().toArray(keys);
            String[] keyStrings = new String[map.size()];
            for (int i = 0; i < keys.length; i++) {
                keyStrings[i] = keys[i].toString();
            }

            return keyStrings;
        }

        /**
         * Builds the selection arguments for getSelection in the same key order, so each ? lines
         * up with its value. Calendars become epoch milliseconds, fileType becomes its decimal
         * text, and strings pass through unchanged. When a value fails its type check, the method
         * returns null.
         */
        public final String[] getKeyValues(LinkedHashMap<EnumSvrDbKey, Object> map) {
            String[] selectionArgs = new String[map.size()];

            EnumSvrDbKey[] keys = new EnumSvrDbKey[map.size()];
            map.keySet().toArray(keys);
            for (int i = 0; i < keys.length; i++) {
                EnumSvrDbKey key = keys[i];

                switch (key) {
                    case date:
                    case dateTime: {
                        if (!GooglePlayServicesSettingUtil.isTrueThrow(map.get(key) instanceof GregorianCalendar, "DB", "map.get(key) is not instanceof Calendar.")) {
                            return null;
                        }
                        // A calendar set to 1000 ms past the epoch gives the argument "1000",
                        // which matches the millisecond numbers that getValues writes.
                        selectionArgs[i] = Long.toString(((GregorianCalendar) map.get(key)).getTimeInMillis());
                        break;
                    }
                    case title: {
                        if (!GooglePlayServicesSettingUtil.isTrueThrow(map.get(key) instanceof String, "DB", "map.get(key) is not instanceof String.")) {
                            return null;
                        }
                        selectionArgs[i] = (String) map.get(key);
                        break;
                    }
                    case fileType: {
                        if (!GooglePlayServicesSettingUtil.isTrueThrow(map.get(key) instanceof Integer, "DB", "map.get(key) is not instanceof Integer.")) {
                            return null;
                        }
                        selectionArgs[i] = Integer.toString((Integer) map.get(key));
                        break;
                    }
                    case filePath: {
                        if (!GooglePlayServicesSettingUtil.isTrueThrow(map.get(key) instanceof String, "DB", "map.get(key) is not instanceof String.")) {
                            return null;
                        }
                        selectionArgs[i] = (String) map.get(key);
                        break;
                    }
                    // No text is set for this key, so its argument slot stays null.
                    case undefinedKey: {
                        String message = "undefined key: " + key.toString();
                        GooglePlayServicesSettingUtil.isLoggable("DB", AdbLog.Level.WARN);
                        break;
                    }
                }

            }

            return selectionArgs;
        }

        /**
         * Builds a WHERE clause with one "column = ?" term per key, joined by AND. Keys title and
         * fileType give "title = ? AND fileType = ?".
         */
        public final String getSelection(LinkedHashMap<EnumSvrDbKey, Object> map) {
            StringBuffer sb = null;
            for (EnumSvrDbKey key : map.keySet()) {
                if (sb == null) {
                    sb = new StringBuffer();
                }
                else {
                    sb.append(" AND ");
                }
                sb.append(key.toString());
                sb.append(" = ?");
            }
            // An empty map never creates the buffer, so the selection is null, which SQLite treats
            // as matching every row.
            if (!GooglePlayServicesSettingUtil.isNotNull(sb, "DB", "selection")) {
                return null;
            }

            return sb.toString();
        }

        /**
         * Renders the map's values as literal SQL text, in key order, for the VALUES part of an
         * INSERT. Calendars become epoch milliseconds, fileType becomes a bare integer, and title
         * and filePath are quoted. fileType 3 with filePath "a'b" gives "3,'a''b'".
         */
        public final String getValues(LinkedHashMap<EnumSvrDbKey, Object> map) {
            StringBuffer sb = null;
            for (Map.Entry<EnumSvrDbKey, Object> set : map.entrySet()) {
                if (sb == null) {
                    sb = new StringBuffer();
                }
                else {
                    sb.append(",");
                }

                switch (set.getKey()) {
                    case date:
                    case dateTime: {
                        if (!GooglePlayServicesSettingUtil.isTrueThrow(set.getValue() instanceof GregorianCalendar, "DB", "set.getValue() is not instanceof Calendar.")) {
                            return null;
                        }
                        sb.append(((GregorianCalendar) set.getValue()).getTimeInMillis());
                        break;
                    }
                    case filePath: {
                        if (!GooglePlayServicesSettingUtil.isTrueThrow(set.getValue() instanceof String, "DB", "set.getValue() is not instanceof String.")) {
                            return null;
                        }
                        // Single quotes are doubled so the value stays a single SQL string literal
                        sb.append("'").append(((String) set.getValue()).replace("'", "''")).append("'");
                        break;
                    }
                    case fileType: {
                        if (!GooglePlayServicesSettingUtil.isTrueThrow(set.getValue() instanceof Integer, "DB", "set.getValue() is not instanceof Integer.")) {
                            return null;
                        }
                        sb.append(((Integer) set.getValue()).intValue());
                        break;
                    }
                    case title: {
                        if (!GooglePlayServicesSettingUtil.isTrueThrow(set.getValue() instanceof String, "DB", "set.getValue() is not instanceof String.")) {
                            return null;
                        }
                        sb.append("'").append(((String) set.getValue()).replace("'", "''")).append("'");
                        break;
                    }
                    case undefinedKey: {
                        String message = "undefined key: " + set.getKey().toString();
                        GooglePlayServicesSettingUtil.isLoggable("DB", AdbLog.Level.WARN);
                        break;
                    }
                }
            }
            if (!GooglePlayServicesSettingUtil.isNotNull(sb, "DB", "columns")) {
                return null;
            }

            // Mirrors getColumns: when dateTime is present without date, a date value is added.
            if (map.containsKey(EnumSvrDbKey.dateTime)) {
                if (map.containsKey(EnumSvrDbKey.date)) {
                } else {
                    sb.append(",");
                    Calendar dateTime = (Calendar) map.get(EnumSvrDbKey.dateTime);
                    // The new GregorianCalendar uses the default time zone, so a dateTime of 14:30
                    // on some day stores the milliseconds of 00:00 on that same local day.
                    Calendar date = new GregorianCalendar(dateTime.get(Calendar.YEAR), dateTime.get(Calendar.MONTH), dateTime.get(Calendar.DAY_OF_MONTH));
                    sb.append(date.getTimeInMillis());
                }
            }

            return sb.toString();
        }

        @Override
        public void handleMessage(Message msg) {
            // Two kinds of message arrive here: operations queued by execute, and the teardown
            // message from destroy, whose obj is the ServerDatabase. An operation is handled only
            // while its ServerDatabase is still reachable. Otherwise neither branch runs, and the
            // operation is dropped without a callback.
            if (GooglePlayServicesSettingUtil.isNotNull(mDb.get(), "DB", "db") && !(msg.obj instanceof ServerDatabase)) {
                if (!GooglePlayServicesSettingUtil.isNotNullThrow(msg.obj, "DB", "msg.obj") ||
                        !GooglePlayServicesSettingUtil.isTrueThrow(msg.obj instanceof SvrDbOperation, "DB", "msg.obj is not instanceof SvrDbOperation.")) {
                    return;
                }

                SvrDbOperation operation = (SvrDbOperation) msg.obj;
                // Without an operation kind or a listener, there is nothing to dispatch and nobody
                // to notify, so the message is dropped.
                if (!GooglePlayServicesSettingUtil.isNotNullThrow(operation.mOperation, "DB", "operation.mOperation")) {
                    return;
                }
                if (!GooglePlayServicesSettingUtil.isNotNullThrow(operation.mListener, "DB", "operation.mListener")) {
                    return;
                }

                try {
                    switch (operation.mOperation) {
                        case delete: {
                            delete(operation);
                            break;
                        }
                        case read: {
                            read(operation);
                            break;
                        }
                        case write: {
                            write(operation);
                            break;
                        }
                        default: {
                            String message = "unknown operation: " + operation.toString();
                            GooglePlayServicesSettingUtil.isLoggable("DB", AdbLog.Level.WARN);
                            operation.mListener.executionFailed(operation, EnumDbError.invalidParameter);
                            break;
                        }
                    }

                    // Close the database once no further operations are queued
                    postDelayed(new Runnable() {
                        public void run() {
                            ServerDatabase db = mDb.get();
                            // Each handled operation schedules its own check. The check closes the
                            // database only if no operation message for this database is queued
                            // when it runs. For example, if operations are handled at 0 s and 1 s,
                            // the check at 3 s finds nothing queued and closes the database,
                            // committing both. If the database has been collected, the check
                            // closes without asking.
                            if (db == null || !hasMessages(db.hashCode())) {
                                close();
                            }
                        }
                    }, 3 * 1000L);
                } catch (Exception e) {
                    GooglePlayServicesSettingUtil.shouldNeverReachHere("DB", e);
                    operation.mListener.executionFailed(operation, EnumDbError.undefinedError);
                }
                return;

            } else if (msg.obj instanceof ServerDatabase) {
                close();
                ServerDatabase db = (ServerDatabase) msg.obj;
                db.mHandler = null;
                db.mContentsDir = null;
                db.mName = null;
                return;
            }

        }

        /**
         * Opens the writable database through SvrDbOpenHelper under the ServerDatabase's name, but
         * only when no connection is held. An SQLException leaves mSqlite null, and delete, read
         * and write each report that as databaseNotOpened.
         */
        public final void open() {
            if (mSqlite != null) {
                return;
            }

            GooglePlayServicesSettingUtil.verbose("DB", "OperationHandler#open");

            try {
                mSqlite = new SvrDbOpenHelper(App.mInstance, mDb.get().mName).getWritableDatabase();
            } catch (SQLException e) {
                GooglePlayServicesSettingUtil.shouldNeverReachHere("DB", e);
            }
        }

        /**
         * Writes the results into operation.mValue in place and reports through the listener.
         * mValue is required, and its keys name the columns to read. With no key map, it lists one
         * column across the whole table; with a key map, it reads one matching row.
         */
        public final void read(SvrDbOperation operation) {
            if (!GooglePlayServicesSettingUtil.isNotNullThrow(operation.mValue, "DB", "value")) {
                operation.mListener.executionFailed(operation, EnumDbError.invalidParameter);
                return;
            }
            open();
            if (!GooglePlayServicesSettingUtil.isNotNullThrow(mSqlite, "DB", "mSqlite")) {
                operation.mListener.executionFailed(operation, EnumDbError.databaseNotOpened);
                return;
            }

            if (operation.mKey == null) {
                // The all-rows form accepts exactly one column, because its values are gathered
                // into a single list.
                if (!GooglePlayServicesSettingUtil.isTrueThrow(operation.mValue.size() == 1, "DB", "operation.value.size() != 1")) {
                    operation.mListener.executionFailed(operation, EnumDbError.invalidParameter);
                    return;
                }

                String[] columns = getKeyStrings(operation.mValue);
                Cursor c;
                try {
                    // A distinct query with no filter, so each different stored value of the
                    // column appears once, in no set order.
                    c = mSqlite.query(true, "contents_table", columns, null, null, null, null, null, null);
                } catch (SQLException e) {
                    GooglePlayServicesSettingUtil.shouldNeverReachHere("DB", e);
                    operation.mListener.executionFailed(operation, EnumDbError.sqlException);
                    return;
                }
                if (!c.moveToFirst()) {
                    operation.mListener.executionFailed(operation, EnumDbError.contentNotFound);
                    c.close();
                    return;
                }

                for (EnumSvrDbKey key : operation.mValue.keySet()) {
                    List<Calendar> list = new LinkedList<>();
                    do {
                        // Each value is read as a long of epoch milliseconds and turned into a
                        // Calendar. A stored 86400000 becomes a Calendar one day after the epoch.
                        long dateTime = c.getLong(c.getColumnIndex(key.toString()));
                        Calendar calendar = new GregorianCalendar();
                        calendar.setTimeInMillis(dateTime);
                        list.add(calendar);
                    } while (c.moveToNext());
                    // The requested column's entry is replaced with a List<Calendar> that holds
                    // all the distinct values.
                    operation.mValue.put(key, list);
                }

                c.close();

            } else {
                String[] columns = getKeyStrings(operation.mValue);
                String selection = getSelection(operation.mKey);
                String[] selectionArgs = getKeyValues(operation.mKey);
                Cursor c;
                try {
                    // The limit "1" keeps only the first matching row. Every requested column in
                    // mValue is then overwritten with that row's value.
                    c = mSqlite.query("contents_table", columns, selection, selectionArgs, null, null, null, "1");
                } catch (SQLException e) {
                    GooglePlayServicesSettingUtil.shouldNeverReachHere("DB", e);
                    operation.mListener.executionFailed(operation, EnumDbError.sqlException);
                    return;
                }
                if (!c.moveToFirst()) {
                    operation.mListener.executionFailed(operation, EnumDbError.contentNotFound);
                    c.close();
                    return;
                }

                for (EnumSvrDbKey key : operation.mValue.keySet()) {
                    // Values come back as text whatever the column's type, so a stored fileType of
                    // 3 goes into the map as "3".
                    operation.mValue.put(key, c.getString(c.getColumnIndex(key.toString())));
                }
                c.close();

            }

            operation.mListener.operationExecuted(operation);
        }

        /**
         * Inserts one row into contents_table from operation.mKey: its keys become the columns and
         * its values become literals. mValue must be null, and the key map must hold both fileType
         * and filePath; otherwise the listener gets invalidParameter. Like delete, the insert
         * joins the open transaction and is committed by close.
         */
        public final void write(SvrDbOperation operation) {
            if (!GooglePlayServicesSettingUtil.isNotNullThrow(operation.mKey, "DB", "key")) {
                operation.mListener.executionFailed(operation, EnumDbError.invalidParameter);
                return;
            }
            if (!GooglePlayServicesSettingUtil.isNullThrow(operation.mValue, "DB", "value")) {
                operation.mListener.executionFailed(operation, EnumDbError.invalidParameter);
                return;
            }
            open();
            if (!GooglePlayServicesSettingUtil.isNotNullThrow(mSqlite, "DB", "mSqlite")) {
                operation.mListener.executionFailed(operation, EnumDbError.databaseNotOpened);
                return;
            }

            if (!operation.mKey.containsKey(EnumSvrDbKey.fileType) || !operation.mKey.containsKey(EnumSvrDbKey.filePath)) {
                GooglePlayServicesSettingUtil.shouldNeverReachHereThrow("DB", "operation.key.keySet() are not supported.");
                operation.mListener.executionFailed(operation, EnumDbError.invalidParameter);
                return;
            }

            try {
                if (!mTransaction) {
                    mSqlite.beginTransaction();
                    mTransaction = true;
                }
                String columns = getColumns(operation.mKey);
                String values = getValues(operation.mKey);
                // With fileType 3 and filePath "x", the statement becomes INSERT INTO
                // contents_table(fileType,filePath) VALUES(3,'x');.
                String sql = "INSERT INTO contents_table(" + columns + ")" + " VALUES(" + values + ");";
                mSqlite.execSQL(sql);

            } catch (SQLException e) {
                GooglePlayServicesSettingUtil.shouldNeverReachHere("DB", e);
                operation.mListener.executionFailed(operation, EnumDbError.sqlException);
                return;
            }

            operation.mListener.operationExecuted(operation);
        }
    }

    static {
        // Static initializers run in textual order, so the thread from the field initializer
        // already exists here. The class is fully initialized, with the thread started, before any
        // constructor asks for its looper.
        sOperationThread.start();
    }
}
