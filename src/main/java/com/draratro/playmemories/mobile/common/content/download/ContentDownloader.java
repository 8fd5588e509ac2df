/*
 * Downloads one URL over HTTP into a local file and reports the outcome through an
 * IDownloadContentCallback. run() first checks that the saving destination is writable. It then
 * opens the connection on the configured network and validates the status code, Content-Length and
 * free space. Next it copies the body in 64 KB chunks, reporting progress and polling the shared
 * cancel flag. A failed download deletes the target file, while a complete one gets its
 * media-collection metadata updated, with retryCopyFileWithAnotherName() moving it to a unique
 * name on a constraint clash. Writing, renaming, deleting and free-space checks each use a
 * Uri-based or path-based helper, picked per file by
 * SavingDestinationSettingUtil.shouldProcessWithUri.
 */
package com.draratro.playmemories.mobile.common.content.download;

import android.app.RecoverableSecurityException;
import android.database.sqlite.SQLiteConstraintException;
import android.os.Build;

import androidx.core.util.Pair;

import com.google.android.gms.common.internal.zzu;
import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.content.ContentFile;
import com.draratro.playmemories.mobile.common.content.download.filedeleter.ContentFileDeleteUsingFilePath;
import com.draratro.playmemories.mobile.common.content.download.filedeleter.ContentFileDeleterUsingUri;
import com.draratro.playmemories.mobile.common.content.download.renamefile.FileRenamerUsingFilePath;
import com.draratro.playmemories.mobile.common.content.download.renamefile.FileRenamerUsingUri;
import com.draratro.playmemories.mobile.common.content.download.streamcreator.FileStreamCreatorUsingFilePath;
import com.draratro.playmemories.mobile.common.content.download.streamcreator.FileStreamCreatorUsingUri;
import com.draratro.playmemories.mobile.common.content.download.usablespace.FreeSpaceCalculatorUsingFilePath;
import com.draratro.playmemories.mobile.common.content.download.usablespace.FreeSpaceCalculatorUsingUri;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;
import com.draratro.playmemories.mobile.utility.MediaCollectionUtils;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ContentDownloader {
    public IDownloadContentCallback mCallback;
    public boolean mNotifyProgress;
    public String mUrl;
    public File mFile;
    /**
     * Counts rename attempts for the current run; run() resets it to 0 and
     * retryCopyFileWithAnotherName() raises it on every call.
     */
    public int mRetryCount;
    /**
     * Static, so each constructor call overwrites the timeout that every instance uses when run()
     * opens its connection.
     */
    public static int mConnectionTimeout;
    /**
     * Passed to NetworkUtil.openConnection; every constructor sets P2P, so another network needs
     * this field changed before run().
     */
    public EnumNetwork mNetwork;
    /**
     * Shared with the caller; run() only reads it, once before the copy and again after each
     * progress report.
     */
    public AtomicBoolean mCancel;
    /**
     * No constructor sets this, so it stays false unless the caller sets it before run(); only
     * then, on Android 10 (Q) or later, does a RecoverableSecurityException escape run() instead
     * of becoming Error.
     */
    public boolean mBubblesUpRecoverableSecurityException;

    /**
     * Storage-related values are chosen before any connection is opened; the others come from the
     * HTTP exchange, the copy or the rename retry.
     */
    public enum EnumDownloadError {
        Success,
        Error,
        Cancelled,
        StorageFull,
        StorageShared,
        StorageNotMounted,
        StorageReadOnly,
        SQLiteConstraintException,
        CannotWrite,
        ServiceUnavailable,
        InvalidStorageAccessFramework
    }

    /**
     * Called on the thread that runs run(). A successful download sees progressChanged(0, total),
     * optional further progress reports, then downloadCompleted; some failures, such as a null
     * connection, end without any downloadFailed call.
     */
    public interface IDownloadContentCallback {
        void downloadCompleted(String url);

        void downloadFailed(EnumDownloadError error);

        void progressChanged(long downloaded, long total, String url);
    }

    /**
     * An IOException from close is caught here rather than propagated, so run()'s finally block
     * can go on to release the other resources.
     */
    public static void closeBufferedInputStream(BufferedInputStream bufferedInputStream) {
        try {
            if (zzcs.isNotNull(bufferedInputStream)) {
                bufferedInputStream.close();
            }
        } catch (IOException e) {
            zzcs.shouldNeverReachHere$1();
        }
    }

    /**
     * Flushing before close pushes the last buffered bytes into the target file.
     */
    public static void closeBufferedOutputStream(BufferedOutputStream bufferedOutputStream) {
        try {
            if (zzcs.isNotNull(bufferedOutputStream)) {
                bufferedOutputStream.flush();
                bufferedOutputStream.close();
            }
        } catch (IOException e) {
            zzcs.shouldNeverReachHere$1();
        }
    }

    public static void disconnectUrlConnection(HttpURLConnection httpURLConnection) {
        if (zzcs.isNotNull(httpURLConnection)) {
            httpURLConnection.disconnect();
        }
    }

    /**
     * connectionTimeout is in milliseconds and is used for both the connect and the read timeout.
     */
    public ContentDownloader(String url, File file, IDownloadContentCallback callback, boolean notifyProgress, AtomicBoolean cancel, int connectionTimeout) {
        EnumNetwork enumNetwork = EnumNetwork.P2P;
        file.getName();
        AdbLog.trace$1();
        this.mUrl = url;
        this.mFile = file;
        this.mCallback = callback;
        this.mNotifyProgress = notifyProgress;
        this.mCancel = cancel;
        this.mNetwork = enumNetwork;
        mConnectionTimeout = connectionTimeout;
    }

    public ContentDownloader(String url, File file, IDownloadContentCallback callback, boolean notifyProgress, AtomicBoolean cancel) {
        // 30000 ms, i.e. 30 seconds.
        this(url, file, callback, notifyProgress, cancel, 30000);
    }

    /** Without progress reports, as the thumbnail and description downloads call it. */
    public ContentDownloader(String url, File file, IDownloadContentCallback callback, AtomicBoolean cancel) {
        this(url, file, callback, false, cancel);
    }

    public final Boolean retryCopyFileWithAnotherName() {
        AdbLog.trace$1();
        int retryCount = this.mRetryCount;
        this.mRetryCount = retryCount + 1;
        // The check uses the count before the increment: calls made at counts 0 to 5 try a rename,
        // so at most six renames happen; the seventh call reports SQLiteConstraintException and
        // returns FALSE.
        if (retryCount > 5) {
            AdbLog.warning();
            this.mCallback.downloadFailed(EnumDownloadError.SQLiteConstraintException);
            return Boolean.FALSE;
        }
        SavingDestinationSettingUtil.getInstance().getClass();
        // Asks for a free name in the saving destination based on the current file name; only the
        // Pair's first element, the new path, is used.
        Pair uniqueFilePathFromFileName = ContentFile.getUniqueFilePathFromFileName(0, SavingDestinationSettingUtil.getSavingDestinationPath(), this.mFile.getName());
        try {
            File oldFile = this.mFile;
            File uniqueFile = new File((String) uniqueFilePathFromFileName.first);
            SavingDestinationSettingUtil.getInstance().getClass();
            if (SavingDestinationSettingUtil.shouldProcessWithUri(uniqueFile)) {
                new FileRenamerUsingUri(oldFile, uniqueFile).rename();
            } else {
                new FileRenamerUsingFilePath(oldFile, uniqueFile).rename();
            }
            // mFile is switched to the new path only once the rename went through, so a retry
            // after a failed rename starts again from the real file, and run() goes on with the
            // renamed file.
            this.mFile = uniqueFile;
            oldFile.getName();
            this.mFile.getName();
            AdbLog.trace$1();
            // The renamed entry gets setIsPending again, matching what run() does after a
            // successful download.
            if (MediaCollectionUtils.isMediaCollection(App.mInstance, this.mFile.getAbsolutePath())) {
                MediaCollectionUtils.setIsPending(App.mInstance, this.mFile.getAbsolutePath());
            }
            return Boolean.TRUE;
        } catch (SQLiteConstraintException unused) {
            // A clash on the new name recurses; each level raises mRetryCount until the limit
            // above ends it.
            return retryCopyFileWithAnotherName();
        }
    }

    /**
     * Blocks the calling thread until the download ends; results reach the caller only through
     * mCallback.
     */
    public final void run() {
        boolean writable;
        URL url;
        Boolean completed;
        AdbLog.trace$1();
        boolean downloaded = false;
        // Reset per run so every download gets the full set of rename retries.
        this.mRetryCount = 0;
        if (!zzcs.isNotNull(this.mFile)) {
            return;
        }
        String absolutePath = this.mFile.getAbsolutePath();
        SavingDestinationSettingUtil.getInstance().getClass();
        // Writability is checked only for targets under the saving destination path; other files
        // go straight to the connection.
        if (absolutePath.contains(SavingDestinationSettingUtil.getSavingDestinationPath())) {
            SavingDestinationSettingUtil.getInstance().getClass();
            if (SavingDestinationSettingUtil.isWritable()) {
                writable = true;
            } else {
                // The first matching cause wins: an unwritable Storage Access Framework
                // destination, then shared, read-only and unmounted external storage, with
                // CannotWrite as the fallback; these returns happen before the file-deletion step.
                if (SavingDestinationSettingUtil.getSavingDestination() == EnumSavingDestination.StorageAccessFramework && !SavingDestinationSettingUtil.isWritable(EnumSavingDestination.StorageAccessFramework)) {
                    this.mCallback.downloadFailed(EnumDownloadError.InvalidStorageAccessFramework);
                } else if (DeviceUtil.getExternalMemoryState("shared")) {
                    this.mCallback.downloadFailed(EnumDownloadError.StorageShared);
                } else if (DeviceUtil.getExternalMemoryState("mounted_ro")) {
                    this.mCallback.downloadFailed(EnumDownloadError.StorageReadOnly);
                } else if (DeviceUtil.getExternalMemoryState("unmounted")) {
                    this.mCallback.downloadFailed(EnumDownloadError.StorageNotMounted);
                } else {
                    zzcs.shouldNeverReachHere();
                    this.mCallback.downloadFailed(EnumDownloadError.CannotWrite);
                }
                writable = false;
            }
            if (!writable) {
                return;
            }
        }
        this.mFile.getName();
        AdbLog.trace$1();
        this.mFile.getAbsolutePath();
        AdbLog.trace$1();
        AdbLog.trace();
        try {
            url = new URL(this.mUrl);
        } catch (MalformedURLException e) {
            zzcs.shouldNeverReachHere$1();
            url = null;
        }
        if (url == null) {
            // A malformed URL reports Error and then falls through to the deletion of the target
            // file, since downloaded stays false.
            this.mCallback.downloadFailed(EnumDownloadError.Error);
        } else {
            BufferedInputStream bufferedInputStream = null;
            BufferedOutputStream bufferedOutputStream = null;
            HttpURLConnection httpURLConnection = null;
            // Reported after the connection and streams are released; stays null when nothing is to be reported
            EnumDownloadError failure = null;
            try {
                // Every failure leaves this block by break with failure set to the error to
                // report, or left null when nothing is reported here.
                download:
                {
                    httpURLConnection = (HttpURLConnection) NetworkUtil.openConnection(this.mNetwork, url);
                    if (!zzcs.isNotNull(httpURLConnection)) {
                        break download;
                    }
                    // Asks the server not to keep the connection alive; it is disconnected in the
                    // finally block regardless.
                    httpURLConnection.setRequestProperty("Connection", "close");
                    httpURLConnection.setConnectTimeout(mConnectionTimeout);
                    httpURLConnection.setReadTimeout(mConnectionTimeout);
                    int responseCode = httpURLConnection.getResponseCode();
                    if (!zzcs.isTrue(responseCode == 200)) {
                        // Any status other than 200 stops the download: 503 maps to
                        // ServiceUnavailable, while e.g. 404 maps to Error.
                        failure = responseCode == 503 ? EnumDownloadError.ServiceUnavailable : EnumDownloadError.Error;
                        break download;
                    }
                    String headerField = httpURLConnection.getHeaderField("Content-Length");
                    if (!zzcs.isNotNull(headerField)) {
                        failure = EnumDownloadError.Error;
                        break download;
                    }
                    // A non-numeric header makes parseLong throw NumberFormatException, which the
                    // catch below turns into Error.
                    long parseLong = Long.parseLong(headerField);
                    if (!zzcs.isNotNull(this.mFile)) {
                        break download;
                    }
                    this.mFile.getName();
                    AdbLog.trace$1();
                    this.mFile.getAbsolutePath();
                    AdbLog.trace$1();
                    File file = this.mFile;
                    SavingDestinationSettingUtil.getInstance().getClass();
                    // The output stream is created before the free-space and length checks, so a
                    // later failure leaves a file that the deletion step at the end removes.
                    bufferedOutputStream = (SavingDestinationSettingUtil.shouldProcessWithUri(file) ? new FileStreamCreatorUsingUri(file) : new FileStreamCreatorUsingFilePath(file)).create();
                    this.mFile.getName();
                    AdbLog.trace$1();
                    this.mFile.getAbsolutePath();
                    AdbLog.trace$1();
                    if (bufferedOutputStream == null) {
                        // Reported directly while failure stays null, so no second downloadFailed
                        // follows the finally block.
                        this.mCallback.downloadFailed(EnumDownloadError.Error);
                        break download;
                    }
                    File file2 = this.mFile;
                    SavingDestinationSettingUtil.getInstance().getClass();
                    boolean hasFreeSpace = (SavingDestinationSettingUtil.shouldProcessWithUri(file2) ? new FreeSpaceCalculatorUsingUri(file2, parseLong) : new FreeSpaceCalculatorUsingFilePath(file2, parseLong)).hasFreeSpace();
                    if (!zzcs.isTrue(hasFreeSpace)) {
                        failure = EnumDownloadError.StorageFull;
                        break download;
                    }
                    // A zero length is rejected only after the free-space check; a negative value
                    // also ends here.
                    if (!zzcs.isTrue(0 < parseLong)) {
                        failure = EnumDownloadError.Error;
                        break download;
                    }
                    // This first report is sent even when mNotifyProgress is false, and the cancel
                    // flag is checked once right after it.
                    this.mCallback.progressChanged(0, parseLong, this.mUrl);
                    if (this.mCancel.get()) {
                        failure = EnumDownloadError.Cancelled;
                        break download;
                    }
                    // Progress is reported about every 1% of the content length
                    long step = parseLong / 100 + 1;
                    // Wrapped in a buffer before the loop, so nothing is read from the body until
                    // all checks above passed.
                    bufferedInputStream = new BufferedInputStream(httpURLConnection.getInputStream());
                    byte[] buffer = new byte[65536];
                    long received = 0;
                    long notified = 0;
                    while (true) {
                        int read = bufferedInputStream.read(buffer, 0, 65536);
                        if (read == -1) {
                            break;
                        }
                        bufferedOutputStream.write(buffer, 0, read);
                        received += read;
                        // Example: 10,000,000 bytes give step 100,001; with full 65,536-byte
                        // reads, the first report comes at 131,072 and the next at 262,144.
                        // received == parseLong forces a final report. Without mNotifyProgress,
                        // cancel is not checked during the copy.
                        if (this.mNotifyProgress && (notified + step <= received || received == parseLong)) {
                            this.mCallback.progressChanged(received, parseLong, this.mUrl);
                            // Cancelling mid-copy leaves a partial file, which the deletion step
                            // below removes.
                            if (this.mCancel.get()) {
                                zzu.trimTag("POSTVIEW");
                                failure = EnumDownloadError.Cancelled;
                                break download;
                            }
                            notified = received;
                        }
                    }
                    // Success needs the byte count to equal Content-Length exactly, so a stream
                    // that ends early gives Error.
                    if (zzcs.isTrue(parseLong == received)) {
                        downloaded = true;
                    } else {
                        failure = EnumDownloadError.Error;
                    }
                }
            } catch (Exception e) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && this.mBubblesUpRecoverableSecurityException && e instanceof RecoverableSecurityException) {
                    e.toString();
                    AdbLog.warning();
                    // The finally block still releases the connection and streams, but no failure
                    // callback is sent and the file is not deleted because run() exits here.
                    throw (RecoverableSecurityException) e;
                }
                zzcs.shouldNeverReachHere$1();
                failure = EnumDownloadError.Error;
            } finally {
                // Runs on every path, including the rethrow above, before any failure is reported.
                disconnectUrlConnection(httpURLConnection);
                closeBufferedOutputStream(bufferedOutputStream);
                closeBufferedInputStream(bufferedInputStream);
                AdbLog.trace$1();
            }
            if (failure != null) {
                failure.toString();
                zzu.trimTag("POSTVIEW");
                // Sent only after the connection and streams are released.
                this.mCallback.downloadFailed(failure);
            }
        }
        this.mFile.getName();
        AdbLog.trace$1();
        this.mFile.getAbsolutePath();
        AdbLog.trace$1();
        // Every unsuccessful path that got past the writability check ends here, deleting the
        // partial or empty target asynchronously with the helper matching the file.
        if (!zzcs.isTrue(downloaded)) {
            File file3 = this.mFile;
            SavingDestinationSettingUtil.getInstance().getClass();
            if (SavingDestinationSettingUtil.shouldProcessWithUri(file3)) {
                new ContentFileDeleterUsingUri(file3).asyncDelete();
                return;
            } else {
                new ContentFileDeleteUsingFilePath(file3).asyncDelete();
                return;
            }
        }
        try {
            // Stays TRUE unless a rename retry gives up, in which case that retry has already
            // reported SQLiteConstraintException.
            completed = Boolean.TRUE;
            if (MediaCollectionUtils.isMediaCollection(App.mInstance, this.mFile.getAbsolutePath())) {
                MediaCollectionUtils.updateMetaData(App.mInstance, this.mFile.getAbsolutePath());
                MediaCollectionUtils.setIsPending(App.mInstance, this.mFile.getAbsolutePath());
            }
        } catch (SQLiteConstraintException e) {
            e.toString();
            AdbLog.warning();
            // On success the retry has moved the file, so the length check and completion below
            // use the new mFile.
            completed = retryCopyFileWithAnotherName();
        }
        // An empty file is deleted here with no downloadCompleted and no further downloadFailed
        // call.
        if (!zzcs.isTrue(this.mFile.length() > 0)) {
            File file4 = this.mFile;
            SavingDestinationSettingUtil.getInstance().getClass();
            if (SavingDestinationSettingUtil.shouldProcessWithUri(file4)) {
                new ContentFileDeleterUsingUri(file4).asyncDelete();
                return;
            } else {
                new ContentFileDeleteUsingFilePath(file4).asyncDelete();
                return;
            }
        }
        if (completed.booleanValue()) {
            this.mFile.length();
            AdbLog.information();
            // The callback receives the source URL, not the file path.
            this.mCallback.downloadCompleted(this.mUrl);
        }
    }
}
