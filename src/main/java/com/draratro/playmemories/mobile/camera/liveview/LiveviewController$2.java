/*
 * Body of the decoder thread. It takes downloaded EeImage buffers from the pool's processed queue
 * and sorts them by payload type. Each buffer either goes to enqueueDrawing for decoding and
 * drawing or goes back to the pool's reserved queue. Frame-information payloads only replace
 * mPriorFrameInfoSet, which the drawer passes along with the next bitmap. The loop ends when
 * mDecoderThread is null or interrupted, or when take is interrupted.
 */
package com.draratro.playmemories.mobile.camera.liveview;

import com.draratro.playmemories.mobile.camera.liveview.eeimage.EeImage;
import com.draratro.playmemories.mobile.camera.liveview.eeimage.EnumPayloadType;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.log.AdbLog;

public class LiveviewController$2
	implements Runnable
{
	public final LiveviewController liveviewController;

	public LiveviewController$2(LiveviewController liveviewController)
	{
		this.liveviewController = liveviewController;
	}

	@Override
	public void run()
	{
		// first failed EeImage
		liveviewController.mEeImageDownloadResult = false;
		// Starting from false makes the first successful decode count as a change, so
		// LiveviewController$3 notifies the drawable and the state once.
		while (true)
		{
			final Thread decoderThread = liveviewController.mDecoderThread;
			if (null == decoderThread || decoderThread.isInterrupted())
			{
				break;
			}
			EeImage d;
			try
			{
				d = liveviewController.mPool.mProcessedImageData.take();
			}
			catch (final InterruptedException e)
			{
				DeviceUtil.shouldNeverReachHere(e);
				d = null;
			}
			if (null == d)
			{
				break;
			}
			if (d.mPayloadType.equals(EnumPayloadType.Unknown))
			{
				DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.DEBUG);
				// On failure the buffer stays with this thread and goes back to the reserved
				// queue; on success the queued drawing owns it and returns it on dispose.
				if (!liveviewController.enqueueDrawing(d))
				{
					liveviewController.mPriorFrameInfoSet = d.mFrameDataSet;
					DeviceUtil.isTrue(liveviewController.mPool.mReservedImageData.offer(d), "mReservedImageData.offer(d)");
				}
			}
			else if (d.mPayloadType.equals(EnumPayloadType.LiveviewImage))
			{
				if (!liveviewController.enqueueDrawing(d))
				{
					DeviceUtil.isLoggable("LIVEVIEW", AdbLog.Level.WARN);
					DeviceUtil.isTrue(liveviewController.mPool.mReservedImageData.offer(d), "mReservedImageData.offer(d)");
				}
			}
			else if (d.mPayloadType.equals(EnumPayloadType.LiveviewFrameInformation))
			{
				liveviewController.mPriorFrameInfoSet = d.mFrameDataSet;
				DeviceUtil.isTrue(liveviewController.mPool.mReservedImageData.offer(d), "mReservedImageData.offer(d)");
			}
			else
			{
				DeviceUtil.isLoggable("LIVEVIEW", AdbLog.Level.WARN);
				DeviceUtil.isTrue(liveviewController.mPool.mReservedImageData.offer(d), "mReservedImageData.offer(d)");
			}
		}
		DeviceUtil.isLoggable(DeviceUtil.trimTag("LIVEVIEW"), AdbLog.Level.INFO);
	}
}
