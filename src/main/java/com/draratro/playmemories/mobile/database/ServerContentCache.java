/*
 * Keeps a cache of server content on disk and indexes it by date-time, title and content type in a
 * ServerDatabase. Every request takes a pooled SvrDbOperation from dequeueOperation, fills in its
 * key and value maps, and passes it to the database's asynchronous execute. The callbacks then
 * return it to the pool with enqueueOperation. Writes first record a file path under
 * root/cacheTypeOrdinal/formattedDate/fileName.cache and then save the bitmap in the success
 * callback. Reads look up that path, then load the bitmap or check that the file exists, and
 * remove the row when the file is unusable. Results always reach the caller through an
 * ISvrCacheDbListener, never as return values.
 */
package com.draratro.playmemories.mobile.database;

import android.graphics.Bitmap;

import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.GooglePlayServicesSettingUtil;
import com.draratro.playmemories.mobile.common.content.download.filedeleter.ContentFileDeleteUsingFilePath;
import com.draratro.playmemories.mobile.common.content.download.filedeleter.ContentFileDeleterUsingUri;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.database.sqlite.EnumDbError;
import com.draratro.playmemories.mobile.database.sqlite.EnumDbOperation;
import com.draratro.playmemories.mobile.database.sqlite.EnumSvrDbContentType;
import com.draratro.playmemories.mobile.database.sqlite.EnumSvrDbKey;
import com.draratro.playmemories.mobile.database.sqlite.ISvrDbListener;
import com.draratro.playmemories.mobile.database.sqlite.ServerDatabase;
import com.draratro.playmemories.mobile.database.sqlite.SvrDbOperation;

import java.io.File;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServerContentCache {
    /**
     * When true, read, getContainers and deleteContainer return at once without calling the
     * listener; write and delete do not check it.
     */
    public boolean mDestroy;
    /**
     * Runs every operation asynchronously and supplies the root directory that all cache file
     * paths are built from.
     */
    public ServerDatabase mSvrDb;

    public ServerContentCache(final ServerDatabase svrDb) {
        GooglePlayServicesSettingUtil.isNull(this.mSvrDb, "DB", "mSvrDb");
        this.mSvrDb = svrDb;
    }

    /**
     * Reuses the caller's operation rather than taking a new one, so its existing key, including
     * any filePath added by getReadOperationResult, selects the rows to remove. Both callbacks
     * return the operation to the pool, so a caller that hands an operation to this method must
     * not enqueue it as well.
     */
    public final void delete(final SvrDbOperation operation) {
        if (!GooglePlayServicesSettingUtil.isNotNull(this.mSvrDb, "DB", "mSvrDb")) {
            return;
        }
        final SvrDbOperation deleteOperation = operation;
        deleteOperation.mOperation = EnumDbOperation.delete;
        // A delete needs only the key, so any value left over from the earlier read is cleared.
        deleteOperation.mValue = null;
        deleteOperation.mListener = new ISvrDbListener() {
            @Override
            public final void executionFailed(final SvrDbOperation operation, final EnumDbError error) {
                GooglePlayServicesSettingUtil.information("DB", "CacheDb#delete failed. [" + error.toString() + "]");
                SvrDbOperation.enqueueOperation(operation);
            }

            @Override
            public final void operationExecuted(final SvrDbOperation operation) {
                GooglePlayServicesSettingUtil.verbose("DB", "CacheDb#delete(" + operation.mKey.get(EnumSvrDbKey.title) + ") succeeded.");
                SvrDbOperation.enqueueOperation(operation);
            }
        };
        this.mSvrDb.execute(deleteOperation);
    }

    /**
     * Only container type ordinal 0 is handled: dateTime must be a GregorianCalendar. Its rows are
     * deleted from the database, and its directory is deleted under each cache type. The database
     * result reaches the listener asynchronously, while the file deletions are started straight
     * after execute without waiting for that result. Any other container type is reported as
     * invalidParameter.
     */
    public void deleteContainer(final Object dateTime, final EnumSvrCacheDbContainerType containerType, final ISvrCacheDbListener listener) {
        if (this.mDestroy) {
            return;
        }
        if (!GooglePlayServicesSettingUtil.isNotNull(listener, "DB", "listener")) {
            return;
        }
        GooglePlayServicesSettingUtil.trace();
        switch (containerType.ordinal()) {
        case 0:
            // When the argument is not a calendar, the listener gets invalidParameter and nothing
            // is deleted.
            if (!GooglePlayServicesSettingUtil.isTrueThrow(dateTime instanceof GregorianCalendar, "DB", "o is not instanceof GregorianCalendar.")) {
                listener.executionFailed(null, null, EnumCacheDbError.invalidParameter);
                return;
            }
            final GregorianCalendar targetDate = (GregorianCalendar)dateTime;
            if (!GooglePlayServicesSettingUtil.isNotNull(this.mSvrDb, "DB", "mSvrDb")) {
                listener.executionFailed(null, null, EnumCacheDbError.databaseError);
            } else {
                final SvrDbOperation deleteOperation = SvrDbOperation.dequeueOperation();
                deleteOperation.mOperation = EnumDbOperation.delete;
                // A fresh key map replaces whatever the pooled operation still holds, so the date
                // is the only filter on the delete.
                deleteOperation.mKey = new LinkedHashMap<EnumSvrDbKey, Object>();
                deleteOperation.mKey.put(EnumSvrDbKey.date, targetDate);
                deleteOperation.mListener = new ISvrDbListener() {
                    @Override
                    public final void executionFailed(final SvrDbOperation operation, final EnumDbError error) {
                        GooglePlayServicesSettingUtil.information("DB", "CacheDb#deleteDate(" + CacheDbCommon.FORMATTER.get().format(targetDate.getTime()) + ") failed. [" + error.toString() + "]");
                        listener.executionFailed(null, null, CacheDbCommon.convertToCacheDbError(error));
                        SvrDbOperation.enqueueOperation(operation);
                    }

                    @Override
                    public final void operationExecuted(final SvrDbOperation operation) {
                        GooglePlayServicesSettingUtil.verbose("DB", "CacheDb#deleteDate(" + CacheDbCommon.FORMATTER.get().format(targetDate.getTime()) + ") succeeded.");
                        // On success the same calendar is handed back as the result object.
                        listener.operationExecuted(null, null, targetDate);
                        SvrDbOperation.enqueueOperation(operation);
                    }
                };
                this.mSvrDb.execute(deleteOperation);
                // This is the same date folder name that write builds into its file paths, so the
                // directories removed here are the ones write created.
                final String deleteDirectory = CacheDbCommon.FORMATTER.get().format(targetDate.getTime());
                // Remove the date's directory under every cache type
                for (final EnumSvrCacheDbCacheType type : EnumSvrCacheDbCacheType.values()) {
                    // For example, cache type ordinal 3 gives root + "/3/" + formatted date, and
                    // each cache type has its own folder for the same date.
                    final File file = new File(this.mSvrDb.getContentsDirectoryPath() + "/" + type.ordinal() + "/" + deleteDirectory);
                    (SavingDestinationSettingUtil.getInstance().shouldProcessWithUri(file) ? new ContentFileDeleterUsingUri(file) : new ContentFileDeleteUsingFilePath(file)).asyncDelete();
                }
            }
            break;
        default:
            containerType.toString();
            GooglePlayServicesSettingUtil.isLoggable("DB", AdbLog.Level.WARN);
            listener.executionFailed(null, null, EnumCacheDbError.invalidParameter);
            break;
        }
    }

    /**
     * For container type ordinal 0, asks the database for the date column and appends each
     * returned value to the caller's list. The listener then gets that same list back. A
     * contentNotFound error counts as success and returns the list unchanged, so an empty list
     * passed in comes back empty instead of as a failure.
     */
    public void getContainers(final List<Object> list, final EnumSvrCacheDbContainerType containerType, final ISvrCacheDbListener listener) {
        if (this.mDestroy) {
            return;
        }
        if (!GooglePlayServicesSettingUtil.isNotNull(listener, "DB", "listener")) {
            return;
        }
        GooglePlayServicesSettingUtil.trace();
        switch (containerType.ordinal()) {
        case 0:
            if (GooglePlayServicesSettingUtil.isNotNull(this.mSvrDb, "DB", "mSvrDb")) {
                final SvrDbOperation readDatesOperation = SvrDbOperation.dequeueOperation();
                readDatesOperation.mOperation = EnumDbOperation.read;
                readDatesOperation.mValue = new LinkedHashMap<EnumSvrDbKey, Object>();
                // A null placeholder under the date key names the column to fetch; the database
                // puts the result under that same key.
                readDatesOperation.mValue.put(EnumSvrDbKey.date, null);
                readDatesOperation.mListener = new ISvrDbListener() {
                    @Override
                    public final void executionFailed(final SvrDbOperation operation, final EnumDbError error) {
                        GooglePlayServicesSettingUtil.information("DB", "CacheDb#readDates failed. [" + error.toString() + "]");
                        if (error == EnumDbError.contentNotFound) {
                            listener.operationExecuted(null, null, list);
                        } else {
                            listener.executionFailed(null, null, CacheDbCommon.convertToCacheDbError(error));
                        }
                        SvrDbOperation.enqueueOperation(operation);
                    }

                    @Override
                    public final void operationExecuted(final SvrDbOperation operation) {
                        // The results are copied and the listener is called on the UI thread. The
                        // operation goes back to the pool only after its value has been read,
                        // because a pooled operation may be handed out again.
                        GUIUtil.runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                // This cast relies on the database storing a List under the date
                                // key of the value map.
                                for (final Object path : (List<Object>)operation.mValue.get(EnumSvrDbKey.date)) {
                                    list.add(path);
                                }
                                listener.operationExecuted(null, null, list);
                                SvrDbOperation.enqueueOperation(operation);
                            }
                        });
                    }
                };
                this.mSvrDb.execute(readDatesOperation);
                return;
            }
            listener.executionFailed(null, null, EnumCacheDbError.databaseError);
            return;
        default:
            containerType.toString();
            GooglePlayServicesSettingUtil.isLoggable("DB", AdbLog.Level.WARN);
            listener.executionFailed(null, null, EnumCacheDbError.invalidParameter);
            break;
        }
    }

    /**
     * Turns a cache key into a database key, keeping insertion order: ordinal 0 maps to dateTime
     * and ordinal 1 maps to title. Any other entry makes the whole result null, which callers
     * report as invalidParameter. An empty key gives an empty map.
     */
    public final LinkedHashMap<EnumSvrDbKey, Object> getDatabaseKey(final LinkedHashMap<EnumSvrCacheDbKey, Object> key) {
        final LinkedHashMap<EnumSvrDbKey, Object> retVal = new LinkedHashMap<EnumSvrDbKey, Object>();
        for (final Map.Entry<EnumSvrCacheDbKey, Object> entry : key.entrySet()) {
            switch (entry.getKey().ordinal()) {
            case 0:
                retVal.put(EnumSvrDbKey.dateTime, entry.getValue());
                break;
            case 1:
                retVal.put(EnumSvrDbKey.title, entry.getValue());
                break;
            default:
                key.toString();
                GooglePlayServicesSettingUtil.isLoggable("DB", AdbLog.Level.WARN);
                return null;
            }
        }
        return retVal;
    }

    /**
     * Handles a finished read, whose value map must hold exactly one entry: the path that read
     * requested. Cache types 0–4 are loaded as bitmaps, and types 5–7 are returned as the path
     * string once the file is known to exist. On every path out, the operation is returned to the
     * pool either here or through delete.
     */
    public final void getReadOperationResult(final LinkedHashMap<EnumSvrCacheDbKey, Object> key, final EnumSvrCacheDbCacheType cacheType, final ISvrCacheDbListener listener, final SvrDbOperation operation) {
        if (!GooglePlayServicesSettingUtil.isTrue(operation.mValue.size() == 1, "DB", "operation.value.size() != 1")) {
            listener.executionFailed(key, cacheType, EnumCacheDbError.databaseError);
            SvrDbOperation.enqueueOperation(operation);
            return;
        }
        String retrievedPath = null;
        // Since the size has just been checked to be one, the first entry is the only one.
        Iterator<EnumSvrDbKey> iterator = operation.mValue.keySet().iterator();
        if (iterator.hasNext()) {
            final EnumSvrDbKey type = iterator.next();
            retrievedPath = (String)operation.mValue.get(type);
        }
        if (!GooglePlayServicesSettingUtil.isNotNull(retrievedPath, "filePath")) {
            listener.executionFailed(key, cacheType, EnumCacheDbError.invalidParameter);
            SvrDbOperation.enqueueOperation(operation);
            return;
        }
        switch (cacheType.ordinal()) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
            // If the stored file cannot be decoded, the caller gets fileIoError and the stale
            // entry is purged in both places: the database row and the file itself.
            final Bitmap loadedCache = CacheDbCommon.loadBitmap(retrievedPath);
            if (loadedCache == null) {
                listener.executionFailed(key, cacheType, EnumCacheDbError.fileIoError);
                // Adding the path to the key narrows the delete to this one row, alongside the
                // dateTime, title and fileType already in the key.
                operation.mKey.put(EnumSvrDbKey.filePath, retrievedPath);
                // delete now owns the operation and re-enqueues it from its callbacks, which is
                // why this branch does not enqueue it here.
                this.delete(operation);
                final File file = new File(retrievedPath);
                (SavingDestinationSettingUtil.getInstance().shouldProcessWithUri(file) ? new ContentFileDeleterUsingUri(file) : new ContentFileDeleteUsingFilePath(file)).asyncDelete();
                break;
            }
            listener.operationExecuted(key, cacheType, loadedCache);
            SvrDbOperation.enqueueOperation(operation);
            break;
        case 5:
        case 6:
        case 7:
            // Path-only types check only that the file exists. When it is missing, the row is
            // deleted but no file deletion is started, since there is no file to remove.
            if (!new File(retrievedPath).exists()) {
                listener.executionFailed(key, cacheType, EnumCacheDbError.dataNotFound);
                operation.mKey.put(EnumSvrDbKey.filePath, retrievedPath);
                this.delete(operation);
            } else {
                listener.operationExecuted(key, cacheType, retrievedPath);
                SvrDbOperation.enqueueOperation(operation);
            }
            break;
        default:
            cacheType.toString();
            GooglePlayServicesSettingUtil.isLoggable("DB", AdbLog.Level.WARN);
            listener.executionFailed(key, cacheType, EnumCacheDbError.invalidParameter);
            SvrDbOperation.enqueueOperation(operation);
            break;
        }
    }

    /**
     * Runs after write's database row has been stored. For cache types 0–4 it saves the bitmap to
     * filePath and reports fileIoError if saving throws; in that case the row is left in place.
     * Types 5–7 write no file and pass the object back unchanged. The operation is not touched
     * here, because write's callback returns it to the pool.
     */
    public final void getWriteOperationResult(final LinkedHashMap<EnumSvrCacheDbKey, Object> key, final EnumSvrCacheDbCacheType cacheType, final Object object, final ISvrCacheDbListener listener, final String filePath) {
        switch (cacheType.ordinal()) {
        case 0:
        case 1:
        case 2:
        case 3:
        case 4:
            try {
                CacheDbCommon.saveBitmap((Bitmap)object, filePath);
            } catch (Exception ex) {
                cacheType.toString();
                GooglePlayServicesSettingUtil.isLoggable("DB", AdbLog.Level.WARN);
                listener.executionFailed(key, cacheType, EnumCacheDbError.fileIoError);
                break;
            }
            listener.operationExecuted(key, cacheType, object);
            break;
        case 5:
        case 6:
        case 7:
            listener.operationExecuted(key, cacheType, object);
            break;
        default:
            cacheType.toString();
            GooglePlayServicesSettingUtil.isLoggable("DB", AdbLog.Level.WARN);
            listener.executionFailed(key, cacheType, EnumCacheDbError.invalidParameter);
            break;
        }
    }

    /**
     * Looks up the stored file path for a key and cache type, then hands the result to
     * getReadOperationResult from the database callback. An invalid key or a missing database is
     * reported at once to the listener.
     */
    public void read(final LinkedHashMap<EnumSvrCacheDbKey, Object> key, final EnumSvrCacheDbCacheType cacheType, final ISvrCacheDbListener listener) {
        if (this.mDestroy) {
            return;
        }
        if (!GooglePlayServicesSettingUtil.isNotNull(listener, "DB", "listener")) {
            return;
        }
        if (!GooglePlayServicesSettingUtil.isNotNull(this.mSvrDb, "DB", "mSvrDb")) {
            listener.executionFailed(key, cacheType, EnumCacheDbError.databaseError);
            return;
        }
        GooglePlayServicesSettingUtil.trace();
        final SvrDbOperation operation = SvrDbOperation.dequeueOperation();
        operation.mOperation = EnumDbOperation.read;
        // This is null when the key holds an entry other than dateTime or title.
        operation.mKey = this.getDatabaseKey(key);
        if (operation.mKey == null) {
            listener.executionFailed(key, cacheType, EnumCacheDbError.invalidParameter);
            return;
        }
        // The content type narrows the lookup. For example, cache types 2 and 5 both map to
        // imageFile2M, so a bitmap entry and a path entry for the same content share one fileType.
        this.setContentType(cacheType, operation.mKey);
        operation.mValue = new LinkedHashMap<EnumSvrDbKey, Object>();
        // The null placeholder asks for the filePath column; the database fills it, and
        // getReadOperationResult expects exactly this one entry.
        operation.mValue.put(EnumSvrDbKey.filePath, null);
        operation.mListener = new ISvrDbListener() {
            @Override
            public final void operationExecuted(final SvrDbOperation op) {
                GooglePlayServicesSettingUtil.verbose("DB", "CacheDb#read(" + cacheType.name() + ", " + op.mKey.get(EnumSvrDbKey.title) + ") succeeded.");
                getReadOperationResult(key, cacheType, listener, op);
            }

            @Override
            public final void executionFailed(final SvrDbOperation op, final EnumDbError error) {
                listener.executionFailed(key, cacheType, CacheDbCommon.convertToCacheDbError(error));
                GooglePlayServicesSettingUtil.information("DB", "CacheDb#read(" + cacheType.name() + ", " + op.mKey.get(EnumSvrDbKey.title) + ") failed.");
                SvrDbOperation.enqueueOperation(op);
            }
        };
        this.mSvrDb.execute(operation);
    }

    /**
     * Adds the database content type to the key, stored as the ordinal of EnumSvrDbContentType.
     * Types 0 and 1 have their own thumbnail types, the pairs 2/5, 3/6 and 4/7 share a type, and
     * any other value becomes undefinedType.
     */
    public final void setContentType(final EnumSvrCacheDbCacheType cacheType, final LinkedHashMap<EnumSvrDbKey, Object> key) {
        switch (cacheType.ordinal()) {
        case 0:
            key.put(EnumSvrDbKey.fileType, EnumSvrDbContentType.imageFileThumbnail.ordinal());
            break;
        case 1:
            key.put(EnumSvrDbKey.fileType, EnumSvrDbContentType.imageFileSquareThumbnail.ordinal());
            break;
        case 2:
        case 5:
            key.put(EnumSvrDbKey.fileType, EnumSvrDbContentType.imageFile2M.ordinal());
            break;
        case 3:
        case 6:
            key.put(EnumSvrDbKey.fileType, EnumSvrDbContentType.imageFileVga.ordinal());
            break;
        case 4:
        case 7:
            key.put(EnumSvrDbKey.fileType, EnumSvrDbContentType.imageFileOriginal.ordinal());
            break;
        default:
            cacheType.toString();
            GooglePlayServicesSettingUtil.isLoggable("DB", AdbLog.Level.WARN);
            key.put(EnumSvrDbKey.fileType, EnumSvrDbContentType.undefinedType.ordinal());
            break;
        }
    }

    /**
     * Needs both dateTime and fileName in the key to build the target path. For example, cache
     * type ordinal 1 with fileName "a" gives root + "/1/" + formatted date + "/a.cache". The row
     * is written first, and the file is saved only in the success callback. Unlike read, this
     * method does not check mDestroy.
     */
    public void write(final LinkedHashMap<EnumSvrCacheDbKey, Object> key, final EnumSvrCacheDbCacheType cacheType, final Object cache, final ISvrCacheDbListener listener) {
        if (!GooglePlayServicesSettingUtil.isNotNull(listener, "DB", "listener")) {
            return;
        }
        if (!GooglePlayServicesSettingUtil.isNotNull(this.mSvrDb, "DB", "mSvrDb")) {
            listener.executionFailed(key, cacheType, EnumCacheDbError.databaseError);
            return;
        }
        final String filePath;
        if (GooglePlayServicesSettingUtil.isTrue(key.containsKey(EnumSvrCacheDbKey.dateTime), "DB", "key.containsKey(EnumKeyType.dateTime)") && GooglePlayServicesSettingUtil.isTrue(key.containsKey(EnumSvrCacheDbKey.fileName), "DB", "key.containsKey(EnumKeyType.fileName)")) {
            final StringBuffer buf = new StringBuffer(this.mSvrDb.getContentsDirectoryPath()).append("/").append(cacheType.ordinal()).append('/');
            // The dateTime value is cast to GregorianCalendar, so any other type throws
            // ClassCastException here.
            final GregorianCalendar dateTime = (GregorianCalendar)key.get(EnumSvrCacheDbKey.dateTime);
            filePath = buf.append(CacheDbCommon.FORMATTER.get().format(dateTime.getTime())).append('/').append((String)key.get(EnumSvrCacheDbKey.fileName)).append(".cache").toString();
        } else {
            filePath = null;
        }
        if (filePath == null) {
            listener.executionFailed(key, cacheType, EnumCacheDbError.invalidParameter);
            return;
        }
        final SvrDbOperation operation = SvrDbOperation.dequeueOperation();
        operation.mOperation = EnumDbOperation.write;
        operation.mKey = this.getDatabaseKey(key);
        if (operation.mKey == null) {
            listener.executionFailed(key, cacheType, EnumCacheDbError.invalidParameter);
            return;
        }
        this.setContentType(cacheType, operation.mKey);
        // The path is stored in the row so that read can find the file again through the same
        // dateTime, title and fileType.
        operation.mKey.put(EnumSvrDbKey.filePath, filePath);
        operation.mListener = new ISvrDbListener() {
            @Override
            public final void operationExecuted(final SvrDbOperation op) {
                // The file is saved and the listener notified before the operation is returned to
                // the pool, while op and the captured values are still valid.
                ServerContentCache.this.getWriteOperationResult(key, cacheType, cache, listener, filePath);
                GooglePlayServicesSettingUtil.verbose("DB", "CacheDb#write(" + cacheType.name() + ", " + op.mKey.get(EnumSvrDbKey.title) + ") succeeded.");
                SvrDbOperation.enqueueOperation(op);
            }

            @Override
            public final void executionFailed(final SvrDbOperation op, final EnumDbError error) {
                listener.executionFailed(key, cacheType, CacheDbCommon.convertToCacheDbError(error));
                GooglePlayServicesSettingUtil.information("DB", "CacheDb#write(" + cacheType.name() + ", " + op.mKey.get(EnumSvrDbKey.title) + ") failed.");
                SvrDbOperation.enqueueOperation(op);
            }
        };
        this.mSvrDb.execute(operation);
    }
}
