/*
 * Serves as a process-wide cache store built on CltDb. The read and write methods turn a caller
 * key map into CltDb column keys plus a fileType number derived from the cache type, then hand a
 * pooled CltDbOperation to CltDb. Results arrive asynchronously through an ICltDbListener adapter,
 * which converts them for the caller's ICltCacheDbListener and then returns the operation to the
 * pool. Only the exif cache type is handled: reads decode a '#'-joined exif string into
 * ExifInformation, and writes store such a string. Failures reach the caller as executionFailed
 * with a cookie, and write always passes 0 as that cookie.
 */
package com.draratro.playmemories.mobile.database;

import android.os.Message;

import com.draratro.playmemories.mobile.common.content.ExifInformation;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.database.sqlite.CltDb;
import com.draratro.playmemories.mobile.database.sqlite.CltDbOperation;
import com.draratro.playmemories.mobile.database.sqlite.EnumCltDbContentType;
import com.draratro.playmemories.mobile.database.sqlite.EnumCltDbKey;
import com.draratro.playmemories.mobile.database.sqlite.EnumDbError;
import com.draratro.playmemories.mobile.database.sqlite.EnumDbOperation;
import com.draratro.playmemories.mobile.database.sqlite.ICltDbListener;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CltCacheDb {
    /**
     * CltDb instance that runs the operations built here; a front-of-queue read bypasses its
     * execute method and posts straight to its handler.
     */
    private final CltDb mCltDb;
    private static String sExtension;

    static {
        CltCacheDb.sExtension = ".cache";
    }

    private CltCacheDb() {
        super();
        this.mCltDb = new CltDb();
    }

    CltCacheDb(final byte ignored) {
        this();
    }

    /**
     * Returns the one instance, which Holder creates on the first call.
     */
    public static CltCacheDb getInstance() {
        return Holder.sInstance;
    }

    /**
     * Looks up cached data for the file described by key. The cookie is passed back to the
     * listener unchanged so the caller can match replies to requests. When atFrontOfQueue is true,
     * the lookup jumps ahead of operations already waiting on the CltDb handler.
     */
    public final void read(final LinkedHashMap<EnumCltCacheDbKey, Object> key, final EnumCltCacheDbCacheType type, final ICltCacheDbListener listener, final long cookie, final boolean atFrontOfQueue) {
        // With no listener there is nobody to report to, so the call just returns.
        if (!AdbAssert.isNotNull(listener, "DB")) {
            return;
        }
        if (!AdbAssert.isNotNull(this.mCltDb, "DB")) {
            EnumCacheDbError error = EnumCacheDbError.databaseError;
            listener.executionFailed(cookie);
            return;
        }
        // Operations come from a shared pool, and each callback path below returns this one with
        // enqueueOperation once it has finished with it.
        final CltDbOperation operation = CltDbOperation.dequeueOperation();
        operation.mOperation = EnumDbOperation.read;
        // Null means key held an entry with no CltDb mapping, which is reported as
        // invalidParameter.
        operation.mKey = getCltDbKey(key);
        if (operation.mKey == null) {
            EnumCacheDbError error = EnumCacheDbError.invalidParameter;
            listener.executionFailed(cookie);
            return;
        }
        // Content type constants start at 1; the stored file type starts at 0.
        operation.mKey.put(EnumCltDbKey.fileType, convert(type) - 1);
        // The value map names the columns to fetch. The callback later reads the stored exif
        // string from this same exif entry.
        LinkedHashMap<EnumCltDbKey, Object> value = new LinkedHashMap<EnumCltDbKey, Object>();
        switch (type) {
            case exif: {
                value.put(EnumCltDbKey.exif, null);
                break;
            }
            default: {
                type.toString();
                AdbLog.isLoggable(AdbLog.Level.WARN);
                value = null;
                break;
            }
        }
        operation.mValue = value;
        // Adapter that translates CltDb's callbacks for the caller's listener, using the listener,
        // cookie, type and key captured from this call.
        operation.mListener = new ICltDbListener() {
            @Override
            public final void operationExecuted(final CltDbOperation operation) {
                // Exactly one column was requested, so any other count in the result is treated as
                // a database error.
                if (!AdbAssert.isTrue(operation.mValue.size() == 1, "DB")) {
                    EnumCacheDbError error = EnumCacheDbError.databaseError;
                    listener.executionFailed(cookie);
                    CltDbOperation.enqueueOperation(operation);
                    return;
                }
                switch (type) {
                    case exif: {
                        // Stored as "maker#model#dateTime#orientation".
                        final String split = (String) operation.mValue.get(EnumCltDbKey.exif);
                        final ExifInformation operationExecuted = new ExifInformation();
                        // String.split drops trailing empty fields, so the stored text must yield
                        // four parts with an integer fourth part, or this callback throws. For
                        // example, "M#X#T#6" gives maker M, model X, dateTime T and orientation 6.
                        final String[] split2 = split.split("#");
                        operationExecuted.mMaker = split2[0];
                        operationExecuted.mModel = split2[1];
                        operationExecuted.mDateTime = split2[2];
                        operationExecuted.mOrientation = Integer.parseInt(split2[3]);
                        // On success the caller receives the decoded ExifInformation as the Object
                        // result, together with its own cookie.
                        listener.operationExecuted(operationExecuted, cookie);
                        CltDbOperation.enqueueOperation(operation);
                        return;
                    }
                    default: {
                        type.toString();
                        AdbLog.isLoggable(AdbLog.Level.WARN);
                        EnumCacheDbError error = EnumCacheDbError.invalidParameter;
                        listener.executionFailed(cookie);
                        CltDbOperation.enqueueOperation(operation);
                    }
                }
            }

            @Override
            public final void executionFailed(final CltDbOperation operation, final EnumDbError enumDbError) {
                // The CltDb error is converted, but the caller's listener gets only the cookie,
                // never the error value.
                CacheDbCommon.convertToCacheDbError(enumDbError);
                listener.executionFailed(cookie);
                new StringBuilder("CltCacheDb#read(CltCacheDb#read(").append(getKeyString(key, type)).append(") failed.");
                AdbLog.information("DB");
                CltDbOperation.enqueueOperation(operation);
            }
        };
        // A front-of-queue read skips CltDb.execute. It posts the operation directly with
        // sendMessageAtFrontOfQueue, so the handler runs it before any messages already waiting.
        if (atFrontOfQueue) {
            final CltDb cltDb = this.mCltDb;
            if (AdbAssert.isNotNull(cltDb.mHandler, "DB")) {
                AdbLog.trace();
                final Message message = cltDb.mHandler.obtainMessage();
                message.obj = operation;
                message.what = cltDb.hashCode();
                cltDb.mHandler.sendMessageAtFrontOfQueue(message);
            }
            return;
        }
        this.mCltDb.execute(operation);
    }

    /**
     * Stores a cache entry for the file described by key. Replies always carry cookie 0, and on
     * success the listener receives the same cache object that was passed in.
     */
    public final void write(final LinkedHashMap<EnumCltCacheDbKey, Object> key, final EnumCltCacheDbCacheType type, final Object cache, final ICltCacheDbListener listener) {
        if (!AdbAssert.isNotNull(listener, "DB")) {
            return;
        }
        if (!AdbAssert.isNotNull(this.mCltDb, "DB")) {
            EnumCacheDbError error = EnumCacheDbError.databaseError;
            listener.executionFailed(0L);
            return;
        }
        final CltDbOperation operation = CltDbOperation.dequeueOperation();
        operation.mOperation = EnumDbOperation.write;
        operation.mKey = getCltDbKey(key);
        if (operation.mKey == null) {
            EnumCacheDbError error = EnumCacheDbError.invalidParameter;
            listener.executionFailed(0L);
            return;
        }
        // Uses the same fileType rule as read: exif is content type 3, so the row is keyed with
        // fileType 2.
        operation.mKey.put(EnumCltDbKey.fileType, convert(type) - 1);
        switch (type) {
            case exif: {
                String string = null;
                switch (type) {
                    case exif: {
                        // An exif entry inside key takes precedence over the cache argument. The
                        // cache argument is used only when it is a non-null String, for example
                        // key holding only filePath plus cache "M#X#T#1" stores "M#X#T#1".
                        if (key.containsKey(EnumCltCacheDbKey.exif)) {
                            string = (String) key.get(EnumCltCacheDbKey.exif);
                            break;
                        }
                        if (AdbAssert.isNotNull(cache, "DB") && AdbAssert.isTrue(cache instanceof String, "DB")) {
                            string = (String) cache;
                            break;
                        }
                        break;
                    }
                    default: {
                        key.toString();
                        AdbLog.isLoggable(AdbLog.Level.WARN);
                        break;
                    }
                }
                // Neither source gave a string, so nothing is sent to CltDb.
                if (string == null) {
                    EnumCacheDbError error = EnumCacheDbError.invalidParameter;
                    listener.executionFailed(0L);
                    return;
                }
                // The exif text travels in the key map rather than in mValue. If getCltDbKey
                // already copied an exif entry from key, this put overwrites it with the same
                // text.
                operation.mKey.put(EnumCltDbKey.exif, string);
                operation.mListener = new ICltDbListener() {
                    @Override
                    public final void operationExecuted(final CltDbOperation operation) {
                        switch (type) {
                            case exif: {
                                // Success reports the original cache object, not the stored
                                // string, so it may be null when the text came from key.
                                listener.operationExecuted(cache, 0L);
                                break;
                            }
                            default: {
                                type.toString();
                                AdbLog.isLoggable(AdbLog.Level.WARN);
                                EnumCacheDbError error = EnumCacheDbError.invalidParameter;
                                listener.executionFailed(0L);
                                break;
                            }
                        }
                        new StringBuilder("CltCacheDb#write(").append(getKeyString(key, type)).append(") succeeded.");
                        AdbLog.verbose("DB");
                        CltDbOperation.enqueueOperation(operation);
                    }

                    @Override
                    public final void executionFailed(final CltDbOperation operation, final EnumDbError enumDbError) {
                        CacheDbCommon.convertToCacheDbError(enumDbError);
                        listener.executionFailed(0L);
                        new StringBuilder("CltCacheDb#write(").append(getKeyString(key, type)).append(") failed.");
                        AdbLog.information("DB");
                        CltDbOperation.enqueueOperation(operation);
                    }
                };
                this.mCltDb.execute(operation);
                return;
            }
            default: {
                key.toString();
                AdbLog.isLoggable(AdbLog.Level.WARN);
                EnumCacheDbError error = EnumCacheDbError.invalidParameter;
                listener.executionFailed(0L);
            }
        }
    }

    /**
     * Maps a cache type to its EnumCltDbContentType number. An unmapped type yields undefinedType
     * (1), which the callers' minus one turns into fileType 0.
     */
    private static int convert(final EnumCltCacheDbCacheType enumCltCacheDbCacheType) {
        switch (enumCltCacheDbCacheType) {
            case exif: {
                return EnumCltDbContentType.exif;
            }
            default: {
                enumCltCacheDbCacheType.toString();
                AdbLog.isLoggable(AdbLog.Level.WARN);
                return EnumCltDbContentType.undefinedType;
            }
        }
    }

    /**
     * Renames each caller key to its CltDb column key, keeping insertion order: fileName becomes
     * title, filePath becomes originalFilePath, and exif stays exif. For example, {fileName
     * "a.jpg", filePath "/d/a.jpg"} becomes {title "a.jpg", originalFilePath "/d/a.jpg"}. An empty
     * input gives an empty map, not null.
     */
    private static LinkedHashMap<EnumCltDbKey, Object> getCltDbKey(final LinkedHashMap<EnumCltCacheDbKey, Object> linkedHashMap) {
        final LinkedHashMap<EnumCltDbKey, Object> linkedHashMap2 = new LinkedHashMap<EnumCltDbKey, Object>();
        for (final Map.Entry<EnumCltCacheDbKey, Object> entry : linkedHashMap.entrySet()) {
            EnumCltDbKey enumCltDbKey = null;
            switch (entry.getKey()) {
                case fileName: {
                    enumCltDbKey = EnumCltDbKey.title;
                    break;
                }
                case filePath: {
                    enumCltDbKey = EnumCltDbKey.originalFilePath;
                    break;
                }
                case exif: {
                    enumCltDbKey = EnumCltDbKey.exif;
                    break;
                }
                default: {
                    entry.getKey().toString();
                    AdbLog.isLoggable(AdbLog.Level.WARN);
                    enumCltDbKey = EnumCltDbKey.undefinedKey;
                    break;
                }
            }
            // A single unmapped key makes the whole conversion return null, so no partial key ever
            // reaches CltDb.
            if (enumCltDbKey == EnumCltDbKey.undefinedKey) {
                return null;
            }
            linkedHashMap2.put(enumCltDbKey, entry.getValue());
        }
        return linkedHashMap2;
    }

    /**
     * Joins the key values for log text as "[type] v1, v2". For example, the two-entry key above
     * with type exif gives "[exif] a.jpg, /d/a.jpg". An empty map leaves sb null, so the method
     * returns null.
     */
    private static String getKeyString(final LinkedHashMap<EnumCltCacheDbKey, Object> map, final EnumCltCacheDbCacheType type) {
        StringBuffer sb = null;
        for (final Object next : map.values()) {
            if (sb == null) {
                sb = new StringBuffer("[");
                sb.append(type.toString());
                sb.append("] ");
            }
            else {
                sb.append(", ");
            }
            sb.append(next.toString());
        }
        if (!AdbAssert.isNotNull(sb, "DB")) {
            return null;
        }
        return sb.toString();
    }

    /**
     * Holds the singleton so it is built by class initialization the first time getInstance
     * touches Holder; the JVM runs that initializer only once.
     */
    private static final class Holder
    {
        public static final CltCacheDb sInstance;

        static {
            sInstance = new CltCacheDb((byte)0);
        }
    }
}
