/*
 * Queues read, write and delete requests on contents_table onto one shared background thread.
 * There an OperationHandler per instance runs them in order and reports each result to the
 * operation's listener. The handler opens the database lazily on first use. Writes and deletes
 * begin a transaction that stays open across later operations. After each operation a close is
 * scheduled three seconds ahead; it commits the open transaction and closes the database unless
 * another operation of this instance is still queued by then.
 */
package com.draratro.playmemories.mobile.database.sqlite;

import android.content.ContentValues;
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

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The client-side cache database (pmm.db, CltDbOpenHelper): the phone's own contents, the counterpart of
 * ServerDatabase for a camera's. Its content files live in the "pmm" directory under
 * DbCommon.CONTENTS_PARENT_DIR, which ServerDatabaseManager leaves alone. Operations run one at a time on
 * its own background thread; writes and deletes share one transaction that commits when the queue has
 * been idle for 3 seconds.
 */
public class CltDb {
    public static final String CONTENTS_DIR = DbCommon.CONTENTS_PARENT_DIR + "/pmm";
    /**
     * Shared by every instance, so the operations of all instances run one after another on this
     * one thread.
     */
    public static HandlerThread sOperationThread = new HandlerThread(CltDb.class.toString(), Process.THREAD_PRIORITY_BACKGROUND);

    public OperationHandler mHandler;

    public CltDb() {
        mHandler = new OperationHandler(this, sOperationThread.getLooper());
        // Each construction makes sure the content directory exists.
        DbCommon.createDirectory(CONTENTS_DIR);
    }

    /**
     * Tagged with this instance's hashCode, so the delayed close can see whether operations are still queued.
     */
    public void execute(CltDbOperation operation) {
        // Without a handler the operation is dropped, and its listener never hears of it.
        if (!GooglePlayServicesSettingUtil.isNotNull(mHandler, "DB", "mHandler")) {
            return;
        }
        Message msg = mHandler.obtainMessage();
        msg.obj = operation;
        msg.what = hashCode();
        msg.sendToTarget();
    }

    public static class OperationHandler extends Handler {
        /**
         * Held weakly so that queued work does not keep the CltDb alive; once it is collected, the
         * delayed close runs without checking the queue.
         */
        public final WeakReference<CltDb> mDb;
        public SQLiteDatabase mSqlite;
        /**
         * True while a transaction started by begin is open; close commits it and clears the flag.
         */
        public boolean mTransaction;

        public OperationHandler(CltDb db, Looper looper) {
            super(looper);
            mDb = new WeakReference<>(db);
        }

        public final void open() {
            if (mSqlite != null) {
                return;
            }
            try {
                // If opening fails, mSqlite stays null and the caller reports databaseNotOpened.
                mSqlite = new CltDbOpenHelper(App.mInstance).getWritableDatabase();
            } catch (SQLException e) {
                GooglePlayServicesSettingUtil.shouldNeverReachHere("DB", e);
            }
        }

        public final void close() {
            if (mSqlite == null) {
                return;
            }
            try {
                if (mTransaction) {
                    // Pending writes and deletes are marked successful before the transaction
                    // ends, so they commit rather than roll back.
                    mSqlite.setTransactionSuccessful();
                    mSqlite.endTransaction();
                    mTransaction = false;
                }
            } catch (SQLException e) {
                GooglePlayServicesSettingUtil.shouldNeverReachHere("DB", e);
            }
            mSqlite.close();
            mSqlite = null;
        }

        /** "key1 = ? AND key2 = ?" over the map's keys, in its order. */
        public static String getSelection(LinkedHashMap<EnumCltDbKey, Object> map) {
            // For a map with keys A then B this gives "A = ? AND B = ?", and getKeyValues gives
            // their values in the same order; an empty map gives an empty string, so no WHERE
            // filter applies.
            StringBuilder sb = new StringBuilder();
            for (EnumCltDbKey key : map.keySet()) {
                if (sb.length() > 0) {
                    sb.append(" AND ");
                }
                sb.append(key.toString()).append(" = ?");
            }
            return sb.toString();
        }

        public static String[] getKeyValues(LinkedHashMap<EnumCltDbKey, Object> map) {
            String[] args = new String[map.size()];
            int i = 0;
            for (Object value : map.values()) {
                // Every argument is bound as a string: String.valueOf turns an Integer 5 into "5"
                // and a null value into the text "null".
                args[i++] = String.valueOf(value);
            }
            return args;
        }

        private boolean begin(CltDbOperation operation) {
            open();
            if (!GooglePlayServicesSettingUtil.isNotNullThrow(mSqlite, "DB", "mSqlite")) {
                operation.mListener.executionFailed(operation, EnumDbError.databaseNotOpened);
                return false;
            }
            // Only the first write or delete since the last close begins a transaction; later ones
            // join it until close commits.
            if (!mTransaction) {
                mSqlite.beginTransaction();
                mTransaction = true;
            }
            return true;
        }

        /** mKey selects the rows; mValue names the columns to read and gets their values from the first row. */
        public final void read(CltDbOperation operation) {
            if (!GooglePlayServicesSettingUtil.isNotNullThrow(operation.mKey, "DB", "key")
                    || !GooglePlayServicesSettingUtil.isNotNullThrow(operation.mValue, "DB", "value")) {
                operation.mListener.executionFailed(operation, EnumDbError.invalidParameter);
                return;
            }
            open();
            if (!GooglePlayServicesSettingUtil.isNotNullThrow(mSqlite, "DB", "mSqlite")) {
                operation.mListener.executionFailed(operation, EnumDbError.databaseNotOpened);
                return;
            }
            // Column order follows mValue's key order, and the same keys are filled back in below.
            String[] columns = new String[operation.mValue.size()];
            int i = 0;
            for (EnumCltDbKey key : operation.mValue.keySet()) {
                columns[i++] = key.toString();
            }
            Cursor c;
            try {
                // The limit "1" returns at most one row, so when several rows match, only one
                // row's values are read.
                c = mSqlite.query("contents_table", columns, getSelection(operation.mKey), getKeyValues(operation.mKey), null, null, null, "1");
            } catch (SQLException e) {
                GooglePlayServicesSettingUtil.shouldNeverReachHere("DB", e);
                operation.mListener.executionFailed(operation, EnumDbError.sqlException);
                return;
            }
            // When no row matches, the cursor is closed and contentNotFound is reported.
            if (!c.moveToFirst()) {
                c.close();
                operation.mListener.executionFailed(operation, EnumDbError.contentNotFound);
                return;
            }
            for (EnumCltDbKey key : operation.mValue.keySet()) {
                // Results go back into the operation's own mValue map, where the listener reads
                // them in operationExecuted; every value is read as a string.
                operation.mValue.put(key, c.getString(c.getColumnIndex(key.toString())));
            }
            c.close();
            operation.mListener.operationExecuted(operation);
        }

        /** mKey holds the whole row; mValue must be null. A row for the same file and type already there fails. */
        public final void write(CltDbOperation operation) {
            if (!GooglePlayServicesSettingUtil.isNotNullThrow(operation.mKey, "DB", "key")
                    || !GooglePlayServicesSettingUtil.isNullThrow(operation.mValue, "DB", "value")) {
                operation.mListener.executionFailed(operation, EnumDbError.invalidParameter);
                return;
            }
            if (!begin(operation)) {
                return;
            }
            ContentValues values = new ContentValues();
            for (Map.Entry<EnumCltDbKey, Object> entry : operation.mKey.entrySet()) {
                // Integers are stored as integers; any other value is stored as its toString text,
                // and a null value as SQL NULL.
                if (entry.getValue() instanceof Integer) {
                    values.put(entry.getKey().toString(), (Integer) entry.getValue());
                } else {
                    values.put(entry.getKey().toString(), entry.getValue() == null ? null : entry.getValue().toString());
                }
            }
            try {
                // Runs inside the open transaction, so the row is committed only when close runs.
                mSqlite.insertOrThrow("contents_table", null, values);
            } catch (SQLException e) {
                GooglePlayServicesSettingUtil.shouldNeverReachHere("DB", e);
                operation.mListener.executionFailed(operation, EnumDbError.sqlException);
                return;
            }
            operation.mListener.operationExecuted(operation);
        }

        /** mKey selects the rows to delete; mValue must be null. */
        public final void delete(CltDbOperation operation) {
            if (!GooglePlayServicesSettingUtil.isNotNullThrow(operation.mKey, "DB", "key")
                    || !GooglePlayServicesSettingUtil.isNullThrow(operation.mValue, "DB", "value")) {
                operation.mListener.executionFailed(operation, EnumDbError.invalidParameter);
                return;
            }
            if (!begin(operation)) {
                return;
            }
            try {
                // Deletes every row matching all the keys; the count of deleted rows is not passed
                // on.
                mSqlite.delete("contents_table", getSelection(operation.mKey), getKeyValues(operation.mKey));
            } catch (SQLException e) {
                GooglePlayServicesSettingUtil.shouldNeverReachHere("DB", e);
                operation.mListener.executionFailed(operation, EnumDbError.sqlException);
                return;
            }
            operation.mListener.operationExecuted(operation);
        }

        @Override
        public void handleMessage(Message msg) {
            // A malformed message, or an operation lacking its type or listener, is dropped
            // without calling any listener.
            if (!GooglePlayServicesSettingUtil.isTrueThrow(msg.obj instanceof CltDbOperation, "DB", "msg.obj is not instanceof CltDbOperation.")) {
                return;
            }
            CltDbOperation operation = (CltDbOperation) msg.obj;
            if (!GooglePlayServicesSettingUtil.isNotNullThrow(operation.mOperation, "DB", "operation.mOperation")
                    || !GooglePlayServicesSettingUtil.isNotNullThrow(operation.mListener, "DB", "operation.mListener")) {
                return;
            }
            try {
                switch (operation.mOperation) {
                    case delete:
                        delete(operation);
                        break;
                    case read:
                        read(operation);
                        break;
                    case write:
                        write(operation);
                        break;
                }
                // Each operation schedules its own close. With operations at 0 s and 1 s and
                // nothing else queued, the first close at 3 s already commits and closes; the
                // second, at 4 s, finds mSqlite null and returns.
                postDelayed(new Runnable() {
                    public void run() {
                        CltDb db = mDb.get();
                        if (db == null || !hasMessages(db.hashCode())) {
                            close();
                        }
                    }
                }, 3 * 1000L);
            } catch (Exception e) {
                // Any exception from an operation is reported as undefinedError, and no delayed
                // close is scheduled for that operation.
                GooglePlayServicesSettingUtil.shouldNeverReachHere("DB", e);
                operation.mListener.executionFailed(operation, EnumDbError.undefinedError);
            }
        }
    }

    static {
        // Started once, when the class loads, so the thread is running before any constructor asks
        // for its looper.
        sOperationThread.start();
    }
}
