/*
 * Downloads a single live-view image on demand into one EeImage that it owns. Each execute call,
 * when the downloader is neither destroyed nor already running, queues one fetch on the thread
 * pool under the pool's lock. The fetch reports onDownloadFinished or onDownloadFailed to the
 * listener given to that call, and getImageData then returns the filled image.
 */
package com.draratro.playmemories.mobile.camera.liveview.eeimage;

import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;

public final class TemporaryEeImageDownloader extends AbstractEeImageDownloader {
    /**
     * Reused by every download, so each one overwrites the previous result.
     */
    protected EeImage mImage;

    public TemporaryEeImageDownloader(EeImageDataPool eeImageDataPool, String url) {
        super(eeImageDataPool, url);
        this.mImage = new EeImage();
        Object[] logArgs = new Object[]{"[", Integer.valueOf(System.identityHashCode(this)), "] TemporaryEeImageDownloader"};
        AdbLog.debug$16da05f7("LIVEVIEW");
    }

    public final void execute(IEeImageDownloaderListener iEeImageDownloaderListener) {
        if (!this.mDestroyed) {
            // mIsRunning stays true until the queued fetch's finally block, so calls made during a
            // download are turned away here.
            if (AdbAssert.isFalse$37fc1869(this.mIsRunning, "LIVEVIEW")) {
                this.mIsRunning = true;
                // Stored before the task is queued, so the task's callbacks and notifyFailed use
                // the listener from this call.
                this.mListener = iEeImageDownloaderListener;
                GUIUtil.runOnThreadPool(new Runnable() {
                    public final void run() {
                        if (!TemporaryEeImageDownloader.this.mDestroyed) {
                            synchronized (TemporaryEeImageDownloader.this.mPool) {
                                // Checked again after taking the lock, since destroy may have
                                // happened while this thread waited for the pool.
                                if (!TemporaryEeImageDownloader.this.mDestroyed) {
                                    Object[] logArgs = new Object[]{"[", Integer.valueOf(System.identityHashCode(TemporaryEeImageDownloader.this)), "] TemporaryEeImageDownloader.fetch[in]"};
                                    AdbLog.debug$16da05f7("LIVEVIEW");
                                    try {
                                        // Passes false where the permanent downloader passes true
                                        // to startup.
                                        TemporaryEeImageDownloader.this.startup(false);
                                        if (TemporaryEeImageDownloader.this.readImageData(TemporaryEeImageDownloader.this.mImage)) {
                                            AdbLog.debug$16da05f7("LIVEVIEW");
                                            TemporaryEeImageDownloader.this.mListener.onDownloadFinished();
                                        } else {
                                            TemporaryEeImageDownloader.this.notifyFailed();
                                        }
                                    } catch (Exception e) {
                                        Object[] errorLogArgs = new Object[]{"fetchOnce:Get Exception:", e.toString()};
                                        AdbLog.debug$16da05f7("LIVEVIEW");
                                        TemporaryEeImageDownloader.this.notifyFailed();
                                    } finally {
                                        // mIsRunning is cleared only after shutdown, so the next
                                        // execute starts only once this download has fully closed.
                                        TemporaryEeImageDownloader.this.shutdown();
                                        TemporaryEeImageDownloader.this.mIsRunning = false;
                                    }
                                    Object[] outLogArgs = new Object[]{"[", Integer.valueOf(System.identityHashCode(TemporaryEeImageDownloader.this)), "] TemporaryEeImageDownloader.fetch[out]"};
                                    AdbLog.debug$16da05f7("LIVEVIEW");
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Returns the same instance every time, not a copy, so a later download changes data already
     * handed out.
     */
    public final EeImage getImageData() {
        return this.mImage;
    }

    private void notifyFailed() {
        AdbLog.debug$16da05f7("LIVEVIEW");
        // Uses the listener stored by execute; it is not checked for null here.
        this.mListener.onDownloadFailed();
    }
}
