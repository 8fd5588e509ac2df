/*
 * Downloads the resource at a URL into a file, doing all the work synchronously inside the
 * constructor and reporting the outcome only through an IDownloadContentCallback. The constructor
 * checks storage writability when the target lies under the saving destination, opens the file,
 * runs download, closes the file, then reports completion or deletes the partial file. download
 * validates the HTTP status and Content-Length, streams the body in 64 KiB chunks while reporting
 * progress and polling the shared cancel flag, and reports failures from its finally block.
 */
package com.draratro.playmemories.mobile.common.content;

import android.os.Build;

import com.draratro.playmemories.mobile.common.NetworkUtil;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
import com.draratro.playmemories.mobile.common.setting.SavingDestinationSettingUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ContentDownloader
{
    public ContentDownloader(final String uri, final File file, final IDownloadContentCallback callback, final boolean notifyProgress, final AtomicBoolean isCancelled, final int network)
    {
        this(uri, file, callback, notifyProgress, isCancelled, network, 30000);
    }

    public ContentDownloader(final String uri, final File file, final IDownloadContentCallback callback, final boolean notifyProgress, final AtomicBoolean isCancelled, final int network, final int connectionTimeout)
    {
        AdbLog.trace$1b4f7664();
        mUrl = uri;
        mFile = file;
        mCallback = callback;
        mNotifyProgress = notifyProgress;
        mCancel = isCancelled;
        mNetwork = network;
        // The timeout is a static field, so every instance's download uses the value set by the
        // most recent construction.
        ContentDownloader.mConnectionTimeout = connectionTimeout;
        final String sdCardPath = file.getAbsolutePath();
        final SavingDestinationSettingUtil instance = SavingDestinationSettingUtil.getInstance();
        final String savingDestinationPath;
        String message;
        // From KitKat on, the default destination path is used; on older versions the removable
        // path is used when the saving setting is Removable.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
        {
            message = "getSavingDestinationPath : " + SavingDestinationSettingUtil.getDefaultSavingDestinationPath();
            AdbLog.debug$16da05f7("SavingDestination");
            savingDestinationPath = SavingDestinationSettingUtil.getDefaultSavingDestinationPath();
        }
        else if(SavingDestinationSettingUtil.getSavingDestination().equals(EnumSavingDestination.Removable))
        {
            message = "getSavingDestinationPath : " + instance.getRemovableSavingDestinationPath();
            AdbLog.debug$16da05f7("SavingDestination");
            savingDestinationPath = instance.getRemovableSavingDestinationPath();
        }
        else
        {
            message = "getSavingDestinationPath : " + SavingDestinationSettingUtil.getDefaultSavingDestinationPath();
            AdbLog.debug$16da05f7("SavingDestination");
            savingDestinationPath = SavingDestinationSettingUtil.getDefaultSavingDestinationPath();
        }
        // The writability checks apply only when the target path contains the destination path as
        // a substring; any other target goes straight to opening the file.
        final boolean contains = sdCardPath.contains(savingDestinationPath);
        boolean isDownloadable = true;
        if(contains)
        {
            if(SavingDestinationSettingUtil.getInstance().isWritable())
            {
                isDownloadable = true;
            }
            else
            {
                SavingDestinationSettingUtil.getInstance();
                // An unwritable non-default destination is reported as not mounted; for the
                // default destination the external memory state picks the error, checked in the
                // order shared, read-only, not mounted, with CannotWrite for anything else.
                if(SavingDestinationSettingUtil.getSavingDestination() != EnumSavingDestination.Default)
                {
                    AdbAssert.shouldNeverReachHere$552c4e01();
                    callback.downloadFailed$4a5d9a8(EnumDownloadError.StorageNotMounted);
                    isDownloadable = false;
                }
                else if(DeviceUtil.isExternalMemoryShared())
                {
                    callback.downloadFailed$4a5d9a8(EnumDownloadError.StorageShared);
                    isDownloadable = false;
                }
                else
                {
                    if(DeviceUtil.isExternalMemoryReadOnly())
                    {
                        callback.downloadFailed$4a5d9a8(EnumDownloadError.StorageReadOnly);
                        isDownloadable = false;
                    }
                    else if(DeviceUtil.isExternalMemoryNotMounted())
                    {
                        callback.downloadFailed$4a5d9a8(EnumDownloadError.StorageNotMounted);
                        isDownloadable = false;
                    }
                    else
                    {
                        AdbAssert.shouldNeverReachHere$552c4e01();
                        callback.downloadFailed$4a5d9a8(EnumDownloadError.CannotWrite);
                        isDownloadable = false;
                    }
                }
            }
            // The storage failure has already been reported, so the constructor returns without
            // opening or deleting the file.
            if(!isDownloadable)
            {
                return;
            }
        }
        // A null stream means the file could not be created; Error is reported and no download is
        // tried.
        final FileOutputStream fos = this.openFileOutputStream();
        if(!AdbAssert.isNotNull$75ba1f9f(fos))
        {
            callback.downloadFailed$4a5d9a8(EnumDownloadError.Error);
        }
        else
        {
            // download reports its own failures, so its boolean is only used to choose between
            // completion and cleanup.
            final boolean download = this.download(fos);
            try
            {
                if(AdbAssert.isNotNull$75ba1f9f(fos))
                {
                    fos.close();
                }
            }
            catch (IOException e)
            {
                AdbAssert.shouldNeverReachHere$786b7c60();
            }
            // Success needs both a true result and a non-empty file; download has already flushed
            // its buffer into fos, and fos is closed above.
            if(AdbAssert.isTrue$2598ce0d(download) && AdbAssert.isTrue$2598ce0d(file.length() > 0L))
            {
                AdbLog.information$552c4e01();
                callback.downloadCompleted(uri);
            }
            else
            {
                // On failure the partial file is removed in the background; no further callback is
                // sent from here.
                ContentFile.asyncDelete(file.getAbsolutePath());
            }
        }
    }

    /**
     * Returns null instead of throwing when the file cannot be opened, for example when its parent
     * directory does not exist.
     */
    private FileOutputStream openFileOutputStream()
    {
        FileOutputStream fos;
        try
        {
            fos = new FileOutputStream(mFile);
        }
        catch (FileNotFoundException ex)
        {
            fos = null;
            AdbAssert.shouldNeverReachHere$786b7c60();
        }
        return fos;
    }

    /**
     * Returns true only when the whole body was written and its byte count equals Content-Length;
     * a bad URL is reported directly, every other false return in the finally block using the
     * value left in enumDownloadError.
     */
    private boolean download(final FileOutputStream fos)
    {
        AdbLog.trace();
        // Success marks that no error has been chosen; each false return inside the try sets a
        // different value first.
        EnumDownloadError enumDownloadError = EnumDownloadError.Success;
        HttpURLConnection connection = null;
        BufferedOutputStream bos = null;
        BufferedInputStream bis = null;
        final URL url = this.openUrl();
        if(url == null)
        {
            mCallback.downloadFailed$4a5d9a8(EnumDownloadError.Error);
            return false;
        }
        try
        {
            connection = (HttpURLConnection)NetworkUtil.openConnection(mNetwork, url);
            connection.setRequestProperty("Connection", "close");
            connection.setConnectTimeout(mConnectionTimeout);
            connection.setReadTimeout(mConnectionTimeout);
            final int responseCode = connection.getResponseCode();
            // 503 maps to ServiceUnavilable and every other non-200 status to Error.
            if(!AdbAssert.isTrue$2598ce0d(HttpURLConnection.HTTP_OK == responseCode))
            {
                if(responseCode == HttpURLConnection.HTTP_UNAVAILABLE)
                {
                    enumDownloadError = EnumDownloadError.ServiceUnavilable;
                }
                else
                {
                    enumDownloadError = EnumDownloadError.Error;
                }
                return false;
            }
            // The length is required for the space check, the progress totals and the final
            // completeness check.
            final String headerField = connection.getHeaderField("Content-Length");
            if(!AdbAssert.isNotNull$75ba1f9f(headerField))
            {
                enumDownloadError = EnumDownloadError.Error;
                return false;
            }
            // A non-numeric header throws NumberFormatException, which the catch below turns into
            // Error.
            final long contentLength = Long.parseLong(headerField);
            // Space is checked before positivity, so a zero or negative length passes here and
            // fails at the next check.
            if(!AdbAssert.isTrue$2598ce0d(contentLength <= mFile.getUsableSpace()))
            {
                enumDownloadError = EnumDownloadError.StorageFull;
                return false;
            }
            if(!AdbAssert.isTrue$2598ce0d(contentLength > 0L))
            {
                enumDownloadError = EnumDownloadError.Error;
                return false;
            }
            // An initial progress of 0 is sent even when mNotifyProgress is false, and
            // cancellation is polled once before reading starts.
            mCallback.progressChanged(mUrl, 0L, contentLength);
            if(mCancel.get())
            {
                enumDownloadError = EnumDownloadError.Cancelled;
                return false;
            }
            // progress is reported about every 1% of the content
            final long progressStep = 1L + contentLength / 100L;
            // Example: for 1,000,000 bytes the step is 1 + 10000 = 10001, so a notification fires
            // once at least 10001 new bytes have arrived since the last one, and at the final
            // byte; under 100 bytes the step is 1.
            long lastNotified = 0L;
            bis = new BufferedInputStream(connection.getInputStream());
            bos = new BufferedOutputStream(fos);
            // A read may return fewer bytes than the buffer holds, so only the bytes actually read
            // are written and counted.
            final byte[] buffer = new byte[65536];
            long totalRead = 0L;
            int read;
            while((read = bis.read(buffer, 0, 65536)) != -1)
            {
                bos.write(buffer, 0, read);
                totalRead += read;
                if(mNotifyProgress && (lastNotified + progressStep <= totalRead || totalRead == contentLength))
                {
                    mCallback.progressChanged(mUrl, totalRead, contentLength);
                    // The cancel flag is read only right after a notification; with
                    // mNotifyProgress false it is read only at the pre-loop check.
                    if(mCancel.get())
                    {
                        AdbLog.debug$16da05f7("POSTVIEW");
                        enumDownloadError = EnumDownloadError.Cancelled;
                        return false;
                    }
                    lastNotified = totalRead;
                }
            }
            // A body shorter or longer than Content-Length counts as Error.
            if(!AdbAssert.isTrue$2598ce0d(contentLength == totalRead))
            {
                enumDownloadError = EnumDownloadError.Error;
                return false;
            }
            return true;
        }
        catch (Exception ex)
        {
            AdbAssert.shouldNeverReachHere$786b7c60();
            enumDownloadError = EnumDownloadError.Error;
            return false;
        }
        finally
        {
            // The connection is released before the streams; closing bos flushes remaining
            // buffered bytes into fos and closes it.
            disconnectUrlConnection(connection);
            closeBufferedOutputStream(bos);
            closeBufferedInputStream(bis);
            AdbLog.trace$1b4f7664();
            // Failures are reported once, after all resources have been released.
            if(enumDownloadError != EnumDownloadError.Success)
            {
                AdbLog.debug$16da05f7("POSTVIEW");
                mCallback.downloadFailed$4a5d9a8(enumDownloadError);
            }
        }
    }

    /**
     * Returns null for a malformed URL string, so download reports Error without opening a
     * connection.
     */
    private URL openUrl()
    {
        URL url;
        try
        {
            url = new URL(mUrl);
        }
        catch (MalformedURLException ex)
        {
            url = null;
            AdbAssert.shouldNeverReachHere$786b7c60();
        }
        return url;
    }

    /**
     * These helpers do nothing for a null argument, since download may fail before the resource is
     * created.
     */
    private static void disconnectUrlConnection(final HttpURLConnection connection)
    {
        if(AdbAssert.isNotNull$75ba1f9f(connection))
        {
            connection.disconnect();
        }
    }

    private static void closeBufferedInputStream(final BufferedInputStream bis)
    {
        try
        {
            if(AdbAssert.isNotNull$75ba1f9f(bis))
            {
                bis.close();
            }
        }
        catch (IOException ex)
        {
            AdbAssert.shouldNeverReachHere$786b7c60();
        }
    }

    private static void closeBufferedOutputStream(final BufferedOutputStream bos)
    {
        try
        {
            if(AdbAssert.isNotNull$75ba1f9f(bos))
            {
                // An IOException while flushing or closing is swallowed here and does not change
                // download's result.
                bos.flush();
                bos.close();
            }
        }
        catch (IOException ex)
        {
            AdbAssert.shouldNeverReachHere$786b7c60();
        }
    }

    /**
     * All callbacks run on the thread that called the constructor.
     */
    private IDownloadContentCallback mCallback;
    /**
     * Cancel flag owned by the caller; this class only reads it.
     */
    private AtomicBoolean mCancel;
    private File mFile;
    private boolean mNotifyProgress;
    private int mNetwork;
    private String mUrl;
    private static int mConnectionTimeout;

    /**
     * downloadFailed gets the error, downloadCompleted the source URL string, and progressChanged
     * the URL, the bytes written so far and the total length.
     */
    public interface IDownloadContentCallback
    {
        void downloadFailed$4a5d9a8(EnumDownloadError p0);

        void downloadCompleted(String p0);

        void progressChanged(String p0, long p1, long p2);
    }

    /**
     * Success serves only as download's no-error marker and is never passed to downloadFailed.
     */
    public enum EnumDownloadError
    {
        Success,
        Error,
        Cancelled,
        StorageFull,
        StorageShared,
        StorageNotMounted,
        StorageReadOnly,
        CannotWrite,
        ServiceUnavilable;
    }
}
