/*
 * Moves finished frames from the processed queue to a worker thread. There each frame is parsed as
 * a little-endian LiveViewDataset, its buffer goes back to the reserved queue, and the dataset is
 * passed to the downloader's callback. The loop ends when the downloader's decoder thread is null
 * or interrupted, or when a take is interrupted.
 */
package com.draratro.playmemories.mobile.ptpip.liveview.http;

import com.google.zxing.oned.rss.RSSUtils;
import com.draratro.playmemories.mobile.ptpip.liveview.dataset.LiveViewDataset;
import com.draratro.playmemories.mobile.common.ThreadUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import kotlin.collections.SetsKt;

public final class LiveViewDispatchTask implements Runnable {
    private final LiveViewDownloader downloader;

    public LiveViewDispatchTask(LiveViewDownloader downloader) {
        this.downloader = downloader;
    }

    public final void run() {
        while (true) {
            Thread decoderThread = this.downloader.mDecoderThread;
            // destroy interrupts and nulls mDecoderThread, so this check stops the loop on the
            // pass after the current take returns.
            if (decoderThread == null || decoderThread.isInterrupted()) break;
            EeImageDataPool pool = this.downloader.mPool;
            byte[] taken;
            try {
                taken = (byte[]) pool.mProcessedImageData.take();
            } catch (InterruptedException e) {
                SetsKt.shouldNeverReachHere$1();
                taken = null;
            }
            if (taken == null) break;
            // The buffer is copied into a final local so the posted task can capture it.
            final byte[] data = taken;
            ThreadUtil.postToWorkerThread(new Runnable() {
                public final void run() {
                    LiveViewDataset dataset = LiveViewDataset.valueOf(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
                    // The buffer goes back to the pool before the callback runs, so the downloader
                    // can fill it again.
                    LiveViewDispatchTask.this.downloader.mPool.pushReservedImageData(data);
                    LiveViewDispatchTask.this.downloader.mCallback.onLiveviewDownloaded(dataset);
                }
            });
        }
        Thread.currentThread().getId();
        RSSUtils.trimTag("LIVEVIEW");
    }
}
