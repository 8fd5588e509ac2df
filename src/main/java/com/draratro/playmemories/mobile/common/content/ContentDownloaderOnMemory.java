/*
 * Downloads one URL over HTTP into a byte array held in memory and reports the outcome through a
 * callback. The mDownload runnable opens the connection on the chosen network, checks for status
 * 200 and a Content-Length header, then calls readContent to copy the body chunk by chunk.
 * mErrorType is the shared state: each step sets it on failure or cancellation, and later steps
 * run only while isSuccessful still holds. getResult runs afterwards in a finally block, captures
 * the bytes, releases the connection and streams, and reports downloadFailed for any non-Success
 * state.
 */
package com.draratro.playmemories.mobile.common.content;

import com.draratro.playmemories.mobile.common.NetworkUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ContentDownloaderOnMemory {
    /**
     * Receives progress, the completed bytes or the failure kind, on whatever thread runs
     * mDownload.
     */
    final IDownloadContentOnMemoryCallback mCallback;
    /**
     * Shared with the caller, so setting it from another thread stops the read loop after the
     * current chunk.
     */
    private final AtomicBoolean mCancel;
    /**
     * Begins as Success and is overwritten by the first failing step; isSuccessful gates each
     * later step on it.
     */
    EnumDownloadError mErrorType;
    /**
     * Parsed from Content-Length; readContent compares it with the bytes actually read.
     */
    long mFileSize;
    private BufferedInputStream mInputStream;
    /**
     * Passed unchanged to NetworkUtil.openConnection.
     */
    final int mNetwork;
    byte[] mResult;
    private ByteArrayOutputStream mOutputStream;
    private final boolean mNotifyProgress;
    URL mStreamUrl;
    final String mUrl;
    HttpURLConnection mUrlConnection;

    public interface IDownloadContentOnMemoryCallback {
        void downloadCompleted(String url, byte[] content);
        void downloadFailed(String url, EnumDownloadError error);
        void progressChanged(String url, long downloaded, long total);
    }

    /**
     * Cancelled comes from isCanceled, ServiceUnavilable from HTTP 503, and Error from other
     * failures.
     */
    public enum EnumDownloadError {
        Success,
        Error,
        Cancelled,
        ServiceUnavilable
    }

    public ContentDownloaderOnMemory(String url, IDownloadContentOnMemoryCallback callback, boolean notifyProgress, AtomicBoolean cancel, int network) {
        this.mErrorType = EnumDownloadError.Success;
        // Starts empty so that a result exists even when nothing was read.
        this.mResult = new byte[0];
        Object[] traceArgs = new Object[2];
        traceArgs[0] = url;
        traceArgs[1] = Boolean.valueOf(notifyProgress);
        AdbLog.trace$1b4f7664();
        this.mUrl = url;
        this.mCallback = callback;
        this.mNotifyProgress = notifyProgress;
        this.mCancel = cancel;
        this.mNetwork = network;
    }

    /**
     * Besides answering, records Cancelled in mErrorType when the flag is set, so getResult
     * reports the cancellation through downloadFailed.
     */
    final boolean isCanceled() {
        if (!this.mCancel.get()) {
            return false;
        }
        this.mErrorType = EnumDownloadError.Cancelled;
        return true;
    }

    /**
     * Expects mUrlConnection to be open and mFileSize to be set. The streams are kept in fields so
     * getResult can close them even when this method throws or returns early.
     */
    final void readContent() throws IOException {
        long lastNotificationByteNum = 0;
        // Progress is reported about every 1% of the file.
        long threshold = (this.mFileSize / 100) + 1;
        long totalRead = 0;
        this.mInputStream = new BufferedInputStream(this.mUrlConnection.getInputStream());
        this.mOutputStream = new ByteArrayOutputStream();
        byte[] data = new byte[65536];
        while (true) {
            int read = this.mInputStream.read(data, 0, data.length);
            if (read == -1) {
                break;
            }
            this.mOutputStream.write(data, 0, read);
            totalRead += (long) read;
            // A notice goes out once at least threshold bytes have arrived since the last one, or
            // when the total equals mFileSize. With mFileSize 1,000,000 the threshold is 10,001,
            // so each full 65,536-byte chunk triggers a notice; with mFileSize 0 the threshold is
            // 1.
            if (this.mNotifyProgress && (lastNotificationByteNum + threshold <= totalRead || totalRead == this.mFileSize)) {
                this.mCallback.progressChanged(this.mUrl, totalRead, this.mFileSize);
                lastNotificationByteNum = totalRead;
            }
            // The cancel flag is checked after every chunk read.
            if (isCanceled()) {
                return;
            }
        }
        // A body shorter or longer than Content-Length is marked Error once the stream ends.
        boolean isComplete = this.mFileSize == totalRead;
        new StringBuilder("fileSize[").append(this.mFileSize).append("] != totalRead[").append(totalRead).append("]");
        if (!AdbAssert.isTrue$2598ce0d(isComplete)) {
            this.mErrorType = EnumDownloadError.Error;
        }
    }

    final boolean isSuccessful() {
        return this.mErrorType == EnumDownloadError.Success;
    }

    /**
     * Runs after every attempt; when reading never started there is no output stream and mResult
     * stays the empty array.
     */
    final void getResult() {
        if (this.mOutputStream != null) {
            this.mResult = this.mOutputStream.toByteArray();
        }
        HttpURLConnection urlConnection = this.mUrlConnection;
        if (AdbAssert.isNotNull$75ba1f9f(urlConnection)) {
            urlConnection.disconnect();
        }
        ByteArrayOutputStream outputStream = this.mOutputStream;
        try {
            if (AdbAssert.isNotNull$75ba1f9f(outputStream)) {
                outputStream.close();
            }
        } catch (IOException e) {
            AdbAssert.shouldNeverReachHere$786b7c60();
        }
        BufferedInputStream inputStream = this.mInputStream;
        try {
            if (AdbAssert.isNotNull$75ba1f9f(inputStream)) {
                inputStream.close();
            }
        } catch (IOException e2) {
            AdbAssert.shouldNeverReachHere$786b7c60();
        }
        Object[] traceArgs = new Object[1];
        traceArgs[0] = this.mErrorType;
        AdbLog.trace$1b4f7664();
        // Success is left for mDownload to report, so a run ends in downloadFailed here or, at
        // most, downloadCompleted afterwards.
        if (this.mErrorType != EnumDownloadError.Success) {
            this.mCallback.downloadFailed(this.mUrl, this.mErrorType);
        }
    }

    public final Runnable mDownload = new Runnable() {
        @Override
        public final void run() {
            AdbLog.trace();
            try {
                mStreamUrl = new URL(mUrl);
                if (mStreamUrl == null) {
                    mErrorType = EnumDownloadError.Error;
                }
                if (AdbAssert.isTrue$2598ce0d(isSuccessful())) {
                    // Stored in the field before later steps can throw, so getResult can
                    // disconnect it.
                    mUrlConnection = (HttpURLConnection) NetworkUtil.openConnection(mNetwork, mStreamUrl);
                    mUrlConnection.setRequestProperty("Connection", "close");
                    // Connect and read timeouts are both 30 seconds.
                    mUrlConnection.setConnectTimeout(30000);
                    mUrlConnection.setReadTimeout(30000);
                    int statusCode = mUrlConnection.getResponseCode();
                    boolean isOk = statusCode == 200;
                    new StringBuilder("statusCode[").append(statusCode).append("] != 200");
                    if (!AdbAssert.isTrue$2598ce0d(isOk)) {
                        // 503 is told apart from other non-200 codes so the callback can react to
                        // ServiceUnavilable.
                        if (statusCode == 503) {
                            mErrorType = EnumDownloadError.ServiceUnavilable;
                        } else {
                            mErrorType = EnumDownloadError.Error;
                        }
                    }
                    if (AdbAssert.isTrue$2598ce0d(isSuccessful())) {
                        String contentLength = mUrlConnection.getHeaderField("Content-Length");
                        if (AdbAssert.isNotNull$75ba1f9f(contentLength)) {
                            mFileSize = Long.parseLong(contentLength);
                            // This zero-progress notice is sent even when mNotifyProgress is
                            // false.
                            mCallback.progressChanged(mUrl, 0, mFileSize);
                        } else {
                            mErrorType = EnumDownloadError.Error;
                        }
                        // A cancellation seen here sets Cancelled and skips readContent.
                        if (AdbAssert.isTrue$2598ce0d(isSuccessful()) && !isCanceled()) {
                            readContent();
                        }
                    }
                }
            } catch (IOException e) {
                // Connection, status or read failures become Error; getResult in the finally block
                // then reports them.
                AdbAssert.shouldNeverReachHere$786b7c60();
                mErrorType = EnumDownloadError.Error;
            } finally {
                getResult();
            }
            boolean hasResult = isSuccessful();
            new StringBuilder("download(").append(mUrl).append(") failed.");
            // Only a successful download reaches downloadCompleted.
            if (AdbAssert.isTrue$2598ce0d(hasResult)) {
                new StringBuilder().append(mUrl).append(": ").append(mResult.length).append(" bytes");
                AdbLog.information$552c4e01();
                mCallback.downloadCompleted(mUrl, mResult);
            }
        }
    };
}
