/*
 * Holds five 512000-byte frame buffers that move between a reserved queue of empty buffers and a
 * processed queue of filled frames, each queue holding at most five.
 */
package com.draratro.playmemories.mobile.ptpip.liveview.http;

import java.util.concurrent.ArrayBlockingQueue;

import kotlin.collections.SetsKt;

public final class EeImageDataPool {
    public final ArrayBlockingQueue mReservedImageData = new ArrayBlockingQueue(5);
    public final ArrayBlockingQueue mProcessedImageData = new ArrayBlockingQueue(5);

    public EeImageDataPool() {
        for (int i = 0; i < 5; i++)
            SetsKt.isTrue(this.mReservedImageData.offer(new byte[512000]));
    }

    /**
     * Every buffer taken from the reserved queue must come back here once it is no longer needed.
     */
    public final void pushReservedImageData(byte[] data) {
        SetsKt.isTrue(this.mReservedImageData.offer(data));
    }
}
