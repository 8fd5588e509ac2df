/*
 * Downloads the content at one URL fully into memory and reports progress, failure or the finished
 * bytes through a callback. DownloadTask.run drives the steps in order: build the URL, open the
 * connection, read Content-Length, check the shared cancel flag, then read the body. Each step
 * records its outcome in mErrorType, and a later step runs only while that field is still Success.
 * getResult runs last from a finally block to release resources and report failure, and completion
 * is reported only after it and only on Success.
 */
package com.draratro.playmemories.mobile.common.content.download;

import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ContentDownloaderOnMemory {
    public final IDownloadContentOnMemoryCallback mCallback;
    /**
     * Shared with the caller; it is read only before the body is read and after each progress
     * report, so a cancel takes effect at those points.
     */
    public final AtomicBoolean mCancel;
    public final DownloadTask mDownload;
    public EnumDownloadError mErrorType;
    public long mFileSize;
    public BufferedInputStream mInputStream;
    public final boolean mNotifyProgress;
    public final EnumNetwork mNetwork;
    public ByteArrayOutputStream mOutputStream;
    public byte[] mResult;
    public URL mStreamUrl;
    public HttpURLConnection mUrlConnection;
    public final String mUrl;

    public ContentDownloaderOnMemory(String url, IDownloadContentOnMemoryCallback callback, boolean notifyProgress, AtomicBoolean cancel, EnumNetwork network) {
        this.mErrorType = EnumDownloadError.Success;
        // Starts empty so that a result exists even when no data was ever read.
        this.mResult = new byte[0];
        this.mDownload = new DownloadTask(this);
        AdbLog.trace$1();
        this.mUrl = url;
        this.mCallback = callback;
        this.mNotifyProgress = notifyProgress;
        this.mCancel = cancel;
        this.mNetwork = network;
    }

    /**
     * getResponseCode sends the request, so the header and timeouts must be set before it; a 503
     * is kept apart as ServiceUnavilable and any other non-200 code becomes Error.
     */
    public final void createConnection() throws IOException {
        EnumDownloadError error = EnumDownloadError.Error;
        this.mUrlConnection = (HttpURLConnection)NetworkUtil.openConnection(this.mNetwork, this.mStreamUrl);
        HttpURLConnection urlConnection = this.mUrlConnection;
        if (!zzcs.isNotNull(urlConnection)) {
            this.mErrorType = error;
            return;
        }
        this.mUrlConnection.setRequestProperty("Connection", "close");
        // A timeout surfaces as an IOException, which run turns into Error.
        this.mUrlConnection.setConnectTimeout(30000);
        this.mUrlConnection.setReadTimeout(30000);
        int code = this.mUrlConnection.getResponseCode();
        if (!zzcs.isTrue(code == 200)) {
            if (code == 503) {
                this.mErrorType = EnumDownloadError.ServiceUnavilable;
            }
            else {
                this.mErrorType = error;
            }
        }
    }

    /**
     * Without Content-Length the download fails, since the size is needed for progress and for the
     * final length check. The zero-progress report here is sent even when mNotifyProgress is
     * false.
     */
    public final void getFileSize() {
        String sizeStr = this.mUrlConnection.getHeaderField("Content-Length");
        if (!zzcs.isNotNull(sizeStr)) {
            this.mErrorType = EnumDownloadError.Error;
            return;
        }
        this.mFileSize = Long.parseLong(sizeStr);
        this.mCallback.progressChanged(0L, this.mFileSize, this.mUrl);
    }

    /**
     * Runs in every case from run's finally block; bytes read so far become mResult only if the
     * output stream was created, and close errors are caught so cleanup continues.
     */
    public final void getResult() {
        if (this.mOutputStream != null) {
            this.mResult = this.mOutputStream.toByteArray();
        }
        if (zzcs.isNotNull(this.mUrlConnection)) {
            this.mUrlConnection.disconnect();
        }

        try {
            if (zzcs.isNotNull(this.mOutputStream)) {
                this.mOutputStream.close();
            }
        }
        catch (IOException e) {
            zzcs.shouldNeverReachHere$1();
        }

        try {
            if (zzcs.isNotNull(this.mInputStream)) {
                this.mInputStream.close();
            }
        }
        catch (IOException e) {
            zzcs.shouldNeverReachHere$1();
        }

        AdbLog.trace$1();
        // Failure is reported here, so for a failed download downloadFailed is called and
        // downloadCompleted is not.
        if (this.mErrorType != EnumDownloadError.Success) {
            this.mCallback.downloadFailed(this.mUrl, this.mErrorType);
        }
    }

    public final void readContent() throws IOException {
        long progress = 0L;
        long notifiedProgress = 0L;
        // Progress is reported roughly every 1% of the file size and at the end
        long progressStep = this.mFileSize / 100L + 1L;
        this.mInputStream = new BufferedInputStream(this.mUrlConnection.getInputStream());

        mOutputStream = new ByteArrayOutputStream();
        int read;
        byte[] data = new byte[65536];
        boolean canceled = false;
        while((read = this.mInputStream.read(data, 0, data.length)) != -1) {
            mOutputStream.write(data, 0, read);
            progress += (long)read;
            // The progress == mFileSize test makes the final report go out even when the last
            // chunk is smaller than a step.
            if (this.mNotifyProgress && (notifiedProgress + progressStep <= progress || progress == this.mFileSize)) {
                this.mCallback.progressChanged(progress, this.mFileSize, this.mUrl);
                if (this.mCancel.get()) {
                    this.mErrorType = EnumDownloadError.Cancelled;
                    canceled = true;
                }
                // Returning leaves mErrorType as Cancelled, so getResult reports the download as
                // failed.
                if (canceled) {
                    return;
                }
                notifiedProgress = progress;
            }
        }
        // A body shorter or longer than Content-Length counts as Error even though the stream
        // ended normally.
        if (!zzcs.isTrue(this.mFileSize == progress)) {
            this.mErrorType = EnumDownloadError.Error;
        }
    }

    public final class DownloadTask implements Runnable {
        public final ContentDownloaderOnMemory owner;

        public DownloadTask(ContentDownloaderOnMemory owner) {
            this.owner = owner;
        }

        @Override
        public final void run() {
            AdbLog.trace();
            boolean canceled = false;
            try {
                // A malformed URL throws MalformedURLException, an IOException, so it ends as
                // Error like any other I/O failure.
                this.owner.mStreamUrl = new URL(this.owner.mUrl);
                if(zzcs.isTrue(this.owner.mErrorType == EnumDownloadError.Success)) {
                    this.owner.createConnection();
                    if(zzcs.isTrue(this.owner.mErrorType == EnumDownloadError.Success)) {
                        this.owner.getFileSize();
                        if(zzcs.isTrue(this.owner.mErrorType == EnumDownloadError.Success)) {
                            // A cancel set while the connection was being opened stops the
                            // download here before any body is read.
                            if(this.owner.mCancel.get()) {
                                this.owner.mErrorType = EnumDownloadError.Cancelled;
                                canceled = true;
                            }

                            if(!canceled) {
                                this.owner.readContent();
                            }
                        }
                    }
                }
            }
            catch(IOException e) {
                zzcs.shouldNeverReachHere$1();
                this.owner.mErrorType = EnumDownloadError.Error;
            } finally {
                this.owner.getResult();
            }

            // Only a successful download reaches downloadCompleted, an empty body such as
            // Content-Length 0 too.
            if(zzcs.isTrue(this.owner.mErrorType == EnumDownloadError.Success)) {
                AdbLog.information();
                this.owner.mCallback.downloadCompleted(this.owner.mUrl, this.owner.mResult);
            }
        }
    }

    public interface IDownloadContentOnMemoryCallback {
        void downloadCompleted(String url, byte[] data);

        void downloadFailed(String url, EnumDownloadError error);

        void progressChanged(long progress, long total, String url);
    }

    public enum EnumDownloadError {
        Success,
        Error,
        Cancelled,
        ServiceUnavilable;

        private EnumDownloadError() {
        }
    }
}
