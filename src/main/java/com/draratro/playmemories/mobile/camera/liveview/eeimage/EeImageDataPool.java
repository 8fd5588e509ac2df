/*
 * Recycles five EeImage objects between a producer and a consumer through two bounded queues: free
 * images wait in mReservedImageData and filled ones wait in mProcessedImageData.
 */
package com.draratro.playmemories.mobile.camera.liveview.eeimage;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.util.concurrent.ArrayBlockingQueue;

public final class EeImageDataPool {
	public final ArrayBlockingQueue<EeImage> mReservedImageData;
	public final ArrayBlockingQueue<EeImage> mProcessedImageData;

	public EeImageDataPool()
	{
	    this.mReservedImageData = new ArrayBlockingQueue<EeImage>(5);
	    this.mProcessedImageData = new ArrayBlockingQueue<EeImage>(5);
	    new ArrayBlockingQueue<EeImage>(5);
		for (int count = 0; count < 5; count++) {
		    AdbAssert.isTrue(this.mReservedImageData.offer(new EeImage()));
		}
	}

	/**
	 * offer returns false instead of blocking when the queue is full, and the image is then
	 * dropped.
	 */
	public final void pushReservedImageData(final EeImage eeImageData)
	{
	    AdbAssert.isTrue(this.mReservedImageData.offer(eeImageData));
	}
}
