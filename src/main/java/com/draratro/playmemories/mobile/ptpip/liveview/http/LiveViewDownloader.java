/*
 * Holds the live-view URL, the callback, the shared buffer pool, the running downloader and the
 * decoder thread. destroy tears these down once.
 */
package com.draratro.playmemories.mobile.ptpip.liveview.http;

import com.google.zxing.oned.rss.RSSUtils;
import com.draratro.playmemories.mobile.ptpip.liveview.LiveViewStream;
import com.draratro.playmemories.mobile.common.log.AdbLog;

public final class LiveViewDownloader {
    public Thread mDecoderThread;
    public boolean mDestroyed;
    public ChunkedPermanentEeImageDownloader mPermanent;
    public String mLiveViewUrl;
    public LiveViewStream.ILiveViewStreamCallback mCallback;
    public final EeImageDataPool mPool = new EeImageDataPool();

    public LiveViewDownloader(String liveViewUrl) {
        AdbLog.trace$1();
        this.mLiveViewUrl = liveViewUrl;
    }

    /**
     * Synchronized, and guarded by mDestroyed, so repeated or concurrent calls do nothing after
     * the first. It stops the downloader by setting its flags, which ends its fetch and retry
     * loops. It then interrupts the decoder thread, which ends the LiveViewDispatchTask loop, and
     * drops the references.
     */
    public final synchronized void destroy() {
        if (this.mDestroyed) return;
        this.mDestroyed = true;
        RSSUtils.trimTag("LIVEVIEW");
        ChunkedPermanentEeImageDownloader permanent;
        if (this.mPermanent != null) {
            permanent = this.mPermanent;
            System.identityHashCode(permanent);
            RSSUtils.trimTag("LIVEVIEW");
            permanent.mDestroyed = true;
            permanent.mIsRunning = false;
            this.mPermanent = null;
        }
        if (this.mDecoderThread != null) {
            AdbLog.trace();
            this.mDecoderThread.interrupt();
            this.mDecoderThread = null;
        }
        this.mLiveViewUrl = null;
    }

    public final String toString() {
        // Identifies the instance by its hash code alone.
        return String.valueOf(hashCode());
    }
}
