/*
 * Downloads live-view frames continuously from the moment it is constructed. A pool thread repeats
 * fetch rounds that fill reserved buffers from the pool and hand them back as processed, pausing
 * one second between rounds. Each round holds the pool's lock, so it never interleaves with other
 * code that locks the same pool. The loop ends when the downloader is destroyed, or when
 * mIsRunning is cleared after too many rounds without a good frame; the latter case is reported
 * through the listener given to setListener.
 */
package com.draratro.playmemories.mobile.camera.liveview.eeimage;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;

public final class PermanentEeImageDownloader extends AbstractEeImageDownloader {
    /**
     * Counts rounds since the last successfully read frame; fetch resets it to 0 and the loop adds
     * one after each round.
     */
    private int mRetryCount = 0;

    public PermanentEeImageDownloader(EeImageDataPool eeImageDataPool, String url) {
        super(eeImageDataPool, url);
        Object[] logArgs = new Object[]{"[", Integer.valueOf(System.identityHashCode(this)), "] PermanentEeImageDownloader"};
        AdbLog.debug$16da05f7("LIVEVIEW");
        this.mIsRunning = true;
        // Lets the first successful frame record a time log exactly once.
        this.mFirstTime = true;
        // The loop starts inside the constructor, so a round can finish before setListener is
        // called; a failure raised while no listener is set is dropped.
        GUIUtil.runOnThreadPool(new Runnable() {
            public final void run() {
                if (!PermanentEeImageDownloader.this.mDestroyed) {
                    Object[] logArgs = new Object[]{"[", Integer.valueOf(System.identityHashCode(PermanentEeImageDownloader.this)), "] PermanentEeImageDownloader.execute[in]"};
                    AdbLog.debug$16da05f7("LIVEVIEW");
                    while (!PermanentEeImageDownloader.this.mDestroyed && PermanentEeImageDownloader.this.mIsRunning) {
                        // Locking the pool makes the whole round exclusive with other code that
                        // locks the same pool, such as a temporary downloader's fetch.
                        synchronized (PermanentEeImageDownloader.this.mPool) {
                            PermanentEeImageDownloader.this.fetch();
                        }
                        // Trace, if this check passes while the count is below 3: rounds without a
                        // good frame see counts 0, 1 and 2, each waiting 1000 ms and adding one.
                        // The fourth such round sees 3 and ends the loop. A good frame resets the
                        // count to 0, which becomes 1 after the wait.
                        if (AdbAssert.isTrue$2598ce0d(PermanentEeImageDownloader.this.mRetryCount < 3)) {
                            Object[] retryLogArgs = new Object[]{"mRetryCount: ", Integer.valueOf(PermanentEeImageDownloader.this.mRetryCount), " / 3"};
                            AdbLog.information$552c4e01();
                            ThreadUtil.sleep(1000);
                            PermanentEeImageDownloader.this.mRetryCount = PermanentEeImageDownloader.this.mRetryCount + 1;
                        } else {
                            // Clearing mIsRunning ends the while loop after this pass.
                            PermanentEeImageDownloader.this.mIsRunning = false;
                            if (PermanentEeImageDownloader.this.mListener != null) {
                                PermanentEeImageDownloader.this.mListener.onDownloadFailed();
                            }
                        }
                    }
                    logArgs = new Object[]{"[", Integer.valueOf(System.identityHashCode(PermanentEeImageDownloader.this)), "] PermanentEeImageDownloader.execute[out]"};
                    AdbLog.debug$16da05f7("LIVEVIEW");
                }
            }
        });
    }

    /**
     * AdbAssert checks gate both branches: a new listener is stored only when none is set, and
     * null only clears an existing one. The container sets the listener once after construction
     * and clears it before destroy.
     */
    public final void setListener(IEeImageDownloaderListener iEeImageDownloaderListener) {
        boolean isUnset = true;
        Object[] traceArgs = new Object[]{iEeImageDownloaderListener};
        AdbLog.trace$1b4f7664();
        if (iEeImageDownloaderListener != null) {
            if (this.mListener != null) {
                isUnset = false;
            }
            Object[] logArgs = new Object[]{"mListener is not null.[", this.mListener, "]"};
            if (AdbAssert.isTrue$37fc1869(isUnset, "LIVEVIEW")) {
                this.mListener = iEeImageDownloaderListener;
            }
        } else if (AdbAssert.isTrue$37fc1869(this.mListener != null, "LIVEVIEW")) {
            this.mListener = null;
        }
    }

    /**
     * Runs one round under the pool lock held by the caller. It keeps taking reserved buffers and
     * reading frames into them until the pool has none free, a read fails, or the downloader
     * stops.
     */
    private void fetch() {
        Object[] logArgs = new Object[]{"[", Integer.valueOf(System.identityHashCode(this)), "] PermanentEeImageDownloader.fetch(", Integer.valueOf(this.mRetryCount), "/3)[in]"};
        AdbLog.debug$16da05f7("LIVEVIEW");
        try {
            if (this.mDestroyed || !this.mIsRunning) {
                return;
            }
            // startup is paired with shutdown in the finally block, which runs on every exit,
            // exceptions included.
            startup(true);
            while (!this.mDestroyed && this.mIsRunning) {
                EeImage imageData = this.mPool.popReservedImageData();
                // No reserved buffer is free, so the round ends and the outer loop waits before
                // trying again.
                if (imageData == null) {
                    break;
                } else if (readImageData(imageData)) {
                    if (this.mFirstTime) {
                        App.getInstance().addTimeLog$552c4e01();
                        this.mFirstTime = false;
                    }
                    boolean isEmptyFrameInformation;
                    // A frame-information payload with no frames is recycled as a reserved buffer
                    // instead of being handed on as processed.
                    if (imageData.mPayloadType == EnumPayloadType.LiveviewFrameInformation && imageData.mFrameDataSet.size() == 0) {
                        isEmptyFrameInformation = true;
                    } else {
                        isEmptyFrameInformation = false;
                    }
                    if (isEmptyFrameInformation) {
                        this.mPool.pushReservedImageData(imageData);
                    } else {
                        this.mPool.pushProcessedImageData(imageData);
                    }
                    // Any frame that reads successfully counts as success, including an empty
                    // frame-information one.
                    this.mRetryCount = 0;
                } else {
                    // The buffer is returned to reserved so that a failed read does not lose it.
                    this.mPool.pushReservedImageData(imageData);
                    break;
                }
            }
        } catch (Exception e) {
            // An exception ends the round like a failed read; the retry loop then decides whether
            // to continue.
            AdbAssert.shouldNeverReachHere$f3e38aa("LIVEVIEW");
        } finally {
            shutdown();
        }
        logArgs = new Object[]{"[", Integer.valueOf(System.identityHashCode(this)), "] PermanentEeImageDownloader.fetch[out]"};
        AdbLog.debug$16da05f7("LIVEVIEW");
    }
}
