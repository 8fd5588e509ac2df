/*
 * Keeps streaming image buffers in two bounded queues of five. The constructor fills the reserved
 * queue with new images, and pushReservedImage hands a buffer back to it, blocking while the queue
 * is full.
 */
package com.draratro.playmemories.mobile.webapi.content.streaming;

import com.google.android.gms.measurement.internal.zzcn;

import java.util.concurrent.ArrayBlockingQueue;

public final class StreamingImagePool {
    public final ArrayBlockingQueue mReservedImages = new ArrayBlockingQueue(5);
    public final ArrayBlockingQueue mProcessedImages = new ArrayBlockingQueue(5);

    public StreamingImagePool() {
        for (int i = 0; i < 5; i++) {
            zzcn.isTrue(this.mReservedImages.offer(new StreamingImage()));
        }
    }

    public final void pushReservedImage(StreamingImage image) {
        try {
            this.mReservedImages.put(image);
        } catch (InterruptedException ex) {
            zzcn.shouldNeverReachHere$1();
        }
    }
}
