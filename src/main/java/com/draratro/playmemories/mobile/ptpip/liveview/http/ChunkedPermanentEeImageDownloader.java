/*
 * Keeps a live-view image stream downloading on a pool thread, reusing fixed buffers from a shared
 * EeImageDataPool. The constructor starts a loop that calls fetch under the pool's lock and waits
 * one second between calls, until mDestroyed is set or mIsRunning is cleared. fetch calls startup,
 * then repeatedly takes an empty buffer from the reserved queue and passes it to readImageData. It
 * returns any frames still waiting in the processed queue to the reserved queue, then puts the new
 * buffer there, so readers only see the newest frame. However fetch ends, it schedules stop on the
 * thread pool.
 */
package com.draratro.playmemories.mobile.ptpip.liveview.http;

import com.google.zxing.oned.rss.RSSUtils;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.util.concurrent.ArrayBlockingQueue;

import kotlin.collections.SetsKt;

public final class ChunkedPermanentEeImageDownloader extends AbstractEeImageDownloader {
    public final EeImageDataPool mPool;

    public ChunkedPermanentEeImageDownloader(EeImageDataPool pool, String url) {
        super(url);
        RSSUtils.trimTag("LIVEVIEW");
        // The flags are set before the loop is submitted, so the loop's first check already sees a
        // running, first-time downloader.
        this.mIsRunning = true;
        this.mIsFirstTime = true;
        this.mPool = pool;
        ThreadUtil.runOnThreadPool(new Runnable() {
            public final void run() {
                if (ChunkedPermanentEeImageDownloader.this.mDestroyed) return;
                RSSUtils.trimTag("LIVEVIEW");
                while (!ChunkedPermanentEeImageDownloader.this.mDestroyed && ChunkedPermanentEeImageDownloader.this.mIsRunning) {
                    // Holding the pool's monitor during fetch keeps any other code that
                    // synchronizes on the same pool out for that whole time.
                    synchronized (ChunkedPermanentEeImageDownloader.this.mPool) {
                        ChunkedPermanentEeImageDownloader.this.fetch();
                    }
                    try {
                        // A one-second pause before fetch is called again after it returns.
                        Thread.sleep(1000L);
                    } catch (InterruptedException e) {
                        SetsKt.shouldNeverReachHere$1();
                    }
                }
                RSSUtils.trimTag("LIVEVIEW");
            }
        });
    }

    public final void fetch() {
        EeImageDataPool pool = this.mPool;
        RSSUtils.trimTag("LIVEVIEW");
        try {
            if (this.mDestroyed || !this.mIsRunning) return;
            startup();
            while (!this.mDestroyed && this.mIsRunning) {
                byte[] data;
                try {
                    data = (byte[]) pool.mReservedImageData.take();
                } catch (InterruptedException e) {
                    SetsKt.shouldNeverReachHere$1();
                    data = null;
                }
                // data is null only after an interrupted take, which ends the read loop.
                if (data == null) break;
                if (!readImageData(data)) {
                    // A buffer that readImageData rejected goes back to the reserved queue, so the
                    // five buffers stay in circulation.
                    pool.pushReservedImageData(data);
                    break;
                }
                if (this.mIsFirstTime) {
                    this.mIsFirstTime = false;
                }
                ArrayBlockingQueue processedImageData = pool.mProcessedImageData;
                // Return frames not yet consumed to the reserved pool so only the newest one is queued.
                while (true) {
                    // Drains older unread frames one at a time; a null poll means another reader
                    // emptied the queue first, so the new frame is queued anyway.
                    if (processedImageData.size() > 0) {
                        byte[] stale = (byte[]) processedImageData.poll();
                        if (stale != null) {
                            pool.pushReservedImageData(stale);
                            continue;
                        }
                    }
                    try {
                        processedImageData.put(data);
                    } catch (InterruptedException e) {
                        // If put is interrupted, the buffer returns to the reserved queue instead
                        // of being lost.
                        pool.pushReservedImageData(data);
                    }
                    break;
                }
            }
        } catch (Exception e) {
            RSSUtils.trimTag("LIVEVIEW");
        } finally {
            // Runs even when an exception escapes the loop.
            ThreadUtil.runOnThreadPool(new Runnable() {
                public final void run() {
                    ChunkedPermanentEeImageDownloader.this.stop();
                }
            });
        }
        RSSUtils.trimTag("LIVEVIEW");
    }
}
