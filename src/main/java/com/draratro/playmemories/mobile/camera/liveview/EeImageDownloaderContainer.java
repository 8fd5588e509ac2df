/*
 * Keeps one live-view image downloader for a URL: either a continuously running permanent
 * downloader or, in limited mode, a temporary one that a daemon timer triggers once per refresh
 * interval. start creates whichever downloader mIsLimited selects. stop tears down the timer and
 * both downloaders, so a later start can build fresh ones. The shared listener adapter turns
 * downloader callbacks into container callbacks. mIsLimited, mTemporary and mDestroyed are read on
 * the timer thread and on the downloaders' pool threads as well as by the caller.
 */
package com.draratro.playmemories.mobile.camera.liveview;

import com.draratro.playmemories.mobile.camera.liveview.eeimage.EeImageDataPool;
import com.draratro.playmemories.mobile.camera.liveview.eeimage.IEeImageDownloaderListener;
import com.draratro.playmemories.mobile.camera.liveview.eeimage.PermanentEeImageDownloader;
import com.draratro.playmemories.mobile.camera.liveview.eeimage.TemporaryEeImageDownloader;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public final class EeImageDownloaderContainer {
    private final EeImageDataPool mPool;
    private PermanentEeImageDownloader mPermanent;
    private Timer mTimer;
    final IEeImageDownloaderContainerListener mListener;
    /**
     * Single adapter handed to whichever downloader runs; it reports nothing once mDestroyed is
     * set, and it reads mIsLimited at callback time rather than at start.
     */
    final IEeImageDownloaderListener mEeImageDownloaderListener;
    String mUrl;
    /**
     * Selects the mode: true means timer-driven temporary downloads, false means one permanent
     * downloader.
     */
    boolean mIsLimited;
    /**
     * Timer period, and the upper bound of the first random delay, in milliseconds; it defaults to
     * 10000, and startTimer checks that it is above 0 before scheduling.
     */
    long mRefreshIntervalMills;
    /**
     * Read on every timer tick; null when no temporary downloader is set up.
     */
    TemporaryEeImageDownloader mTemporary;
    boolean mDestroyed;

    public interface IEeImageDownloaderContainerListener {
        void onPermanentDownloadFailed();

        void onTemporaryDownloadFailed();

        void onTemporaryDownloadFinished();
    }

    public EeImageDownloaderContainer(EeImageDataPool eeImageDataPool, IEeImageDownloaderContainerListener iEeImageDownloaderContainerListener) {
        this.mRefreshIntervalMills = 10000;
        this.mEeImageDownloaderListener = new IEeImageDownloaderListener() {
            public final void onDownloadFailed() {
                if (!EeImageDownloaderContainer.this.mDestroyed) {
                    // The mode decides which failure callback the owner receives.
                    if (EeImageDownloaderContainer.this.mIsLimited) {
                        EeImageDownloaderContainer.this.mListener.onTemporaryDownloadFailed();
                    } else {
                        EeImageDownloaderContainer.this.mListener.onPermanentDownloadFailed();
                    }
                }
            }

            public final void onDownloadFinished() {
                // Permanent downloads report no per-download completion, so only a finished
                // temporary download is passed on.
                if (!EeImageDownloaderContainer.this.mDestroyed && EeImageDownloaderContainer.this.mIsLimited) {
                    EeImageDownloaderContainer.this.mListener.onTemporaryDownloadFinished();
                }
            }
        };
        AdbLog.debug$16da05f7("LIVEVIEW");
        this.mPool = eeImageDataPool;
        this.mListener = iEeImageDownloaderContainerListener;
    }

    final boolean isLimitChanged$138603() {
        return this.mIsLimited;
    }

    /**
     * True for any nonzero interval, negative values included.
     */
    final boolean isRefreshIntervalMills$1349f3() {
        return this.mRefreshIntervalMills != 0;
    }

    /**
     * The timer is cancelled first so that no new tick is scheduled while the downloaders are
     * being destroyed.
     */
    public final void stop() {
        AdbLog.debug$16da05f7("LIVEVIEW");
        stopTimer();
        if (this.mPermanent != null) {
            // Detaching the listener before destroy means the permanent loop's failure report,
            // which checks for a listener, no longer reaches the owner.
            this.mPermanent.setListener(null);
            this.mPermanent.destroy();
            // Clearing the references lets a later start pass its null checks and create new
            // downloaders.
            this.mPermanent = null;
        }
        if (this.mTemporary != null) {
            this.mTemporary.destroy();
            this.mTemporary = null;
        }
    }

    /**
     * A downloader is built only after the AdbAssert check that the selected field is still null.
     * In limited mode the timer starts right after, so every tick finds a target.
     */
    public final void start(String url) {
        if (!AdbAssert.isNotNullThrow$1a014757(url, "LIVEVIEW")) {
            return;
        }
        Object[] logArgs = new Object[]{"EeImageDownloaderContainer.start(", url, ")"};
        AdbLog.debug$16da05f7("LIVEVIEW");
        this.mUrl = url;
        if (this.mIsLimited) {
            if (AdbAssert.isNullThrow$1a014757(this.mTemporary, "LIVEVIEW")) {
                this.mTemporary = new TemporaryEeImageDownloader(this.mPool, url);
                startTimer();
            }
        } else if (AdbAssert.isNullThrow$1a014757(this.mPermanent, "LIVEVIEW")) {
            this.mPermanent = new PermanentEeImageDownloader(this.mPool, url);
            this.mPermanent.setListener(this.mEeImageDownloaderListener);
        }
    }

    /**
     * Does nothing when no timer exists, so stop can call it whether or not limited mode was used.
     */
    final void stopTimer() {
        if (this.mTimer != null) {
            AdbLog.debug$16da05f7("LIVEVIEW");
            this.mTimer.cancel();
            this.mTimer = null;
        }
    }

    final void startTimer() {
        if (this.mIsLimited && AdbAssert.isNull$1a014757(this.mTimer, "LIVEVIEW") && AdbAssert.isTrue$37fc1869(this.mRefreshIntervalMills > 0, "LIVEVIEW")) {
            // A daemon timer thread does not keep the process alive on its own.
            this.mTimer = new Timer(true);
            Object[] logArgs = new Object[]{this.mTimer, "EeImageDownloaderContainer.startTimer(", Long.valueOf(this.mRefreshIntervalMills), ")"};
            AdbLog.debug$16da05f7("LIVEVIEW");
            // First run at a random offset within one interval, then repeat every interval
            this.mTimer.schedule(new TimerTask() {
                public final void run() {
                    // Copied once to a local so that stop clearing the field between the null
                    // check and execute cannot cause a NullPointerException.
                    TemporaryEeImageDownloader temporary = EeImageDownloaderContainer.this.mTemporary;
                    if (!EeImageDownloaderContainer.this.mDestroyed && EeImageDownloaderContainer.this.mIsLimited && temporary != null) {
                        temporary.execute(EeImageDownloaderContainer.this.mEeImageDownloaderListener);
                    }
                }
            }, (long) new Random().nextInt((int) this.mRefreshIntervalMills), this.mRefreshIntervalMills);
        }
    }
}
