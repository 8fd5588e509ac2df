package com.draratro.playmemories.mobile.ptpip.liveview.http;

import com.google.zxing.oned.rss.RSSUtils;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Reads the camera's HTTP live view stream (the live view URL from the device description or the
 * LiveViewUrl property). The stream is a run of frames, each a little-endian uint32 length and then
 * that many bytes laid out as a LiveViewDataset (PTPIP-CODES).
 */
public abstract class AbstractEeImageDownloader {
    public final String mUrl;
    public volatile boolean mDestroyed;
    public volatile boolean mIsRunning;
    public boolean mIsFirstTime;
    public HttpURLConnection mConnection;
    public DataInputStream mInputStream;

    public AbstractEeImageDownloader(String url) {
        this.mUrl = url;
    }

    /**
     * Opens the stream; an IOException ends the current fetch.
     */
    public final void startup() throws IOException {
        RSSUtils.trimTag("LIVEVIEW");
        this.mConnection = (HttpURLConnection) new URL(this.mUrl).openConnection();
        this.mConnection.setConnectTimeout(10000);
        this.mConnection.setReadTimeout(10000);
        this.mInputStream = new DataInputStream(this.mConnection.getInputStream());
    }

    /**
     * Reads the next frame into data. Returns false at the end of the stream or when the frame
     * does not fit.
     */
    public final boolean readImageData(byte[] data) throws IOException {
        int length = Integer.reverseBytes(this.mInputStream.readInt());
        if (length < 0 || data.length < length) {
            return false;
        }
        this.mInputStream.readFully(data, 0, length);
        return true;
    }

    /**
     * Closes the stream. The re-fetch loop keeps going until mIsRunning or mDestroyed says stop.
     */
    public final synchronized void stop() {
        RSSUtils.trimTag("LIVEVIEW");
        if (this.mConnection != null) {
            this.mConnection.disconnect();
            this.mConnection = null;
        }
        this.mInputStream = null;
    }
}
