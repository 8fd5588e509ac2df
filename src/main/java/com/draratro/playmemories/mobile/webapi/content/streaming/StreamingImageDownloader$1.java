/*
 * Closes the downloader's HTTP connection and input stream. StreamingImageDownloader.destroy runs
 * it on a pool thread after setting the destroyed flag. Each resource is released only if present,
 * and its field is then cleared, so a second run finds nothing to close.
 */
package com.draratro.playmemories.mobile.webapi.content.streaming;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.io.InputStream;
import java.net.HttpURLConnection;

public final class StreamingImageDownloader$1 implements Runnable {
    public final StreamingImageDownloader downloader;

    public StreamingImageDownloader$1(final StreamingImageDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public final void run() {
        StreamingImageDownloader downloader = this.downloader;
        // The connection is disconnected before the stream is closed. A failure is only reported
        // through the assertion helper, and the field is still cleared.
        HttpURLConnection mHttpConnection = downloader.mHttpConnection;
        if (mHttpConnection != null) {
            try {
                mHttpConnection.disconnect();
            } catch (final Exception e) {
                AdbAssert.shouldNeverReachHere$1();
            }
            downloader.mHttpConnection = null;
        }
        InputStream mHttpInputStream = downloader.mHttpInputStream;
        if (mHttpInputStream != null) {
            try {
                mHttpInputStream.close();
            } catch (final Exception e2) {
                AdbAssert.shouldNeverReachHere$1();
            }
            downloader.mHttpInputStream = null;
        }
    }
}
