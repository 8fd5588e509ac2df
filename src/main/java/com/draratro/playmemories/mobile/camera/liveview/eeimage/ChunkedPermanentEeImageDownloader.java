/*
 * Keeps a live view stream open and feeds decoded payloads into an EeImageDataPool. The
 * constructor starts a pool-thread loop that calls fetch while holding the pool's lock. fetch
 * connects, then takes a free image from the reserved queue, fills it with readImageData and hands
 * it to the processed queue, keeping only the newest one. When fetch returns, the loop waits one
 * second and tries again; once the retry budget is spent it stops and calls onDownloadFailed. Each
 * delivered payload resets the retry count.
 */
package com.draratro.playmemories.mobile.camera.liveview.eeimage;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.camera.liveview.LiveviewController;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;

import io.realm.coroutines.RealmFlowFactory;

import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;

import kotlin.text.StringsKt__AppendableKt;

public final class ChunkedPermanentEeImageDownloader extends AbstractEeImageDownloader
{
    /**
     * Shared with the consumer: free images come from mReservedImageData, and filled ones go to
     * mProcessedImageData.
     */
    public final EeImageDataPool mPool;

    /**
     * Failed fetch rounds since the last delivered payload.
     */
    public int mRetryCount;

	public ChunkedPermanentEeImageDownloader(
	        final EeImageDataPool pool,
	        final String url)
	{
	    super(url);

        this.mRetryCount = 0;

        RealmFlowFactory.trimTag("LIVEVIEW");

        // Both flags are set before the loop is submitted, so its first check passes.
        this.mIsRunning = true;
        this.mIsFirstTime = true;
        this.mPool = pool;

        final Runnable runnable = new Runnable() {
            @Override
            public final void run()
            {
                if (ChunkedPermanentEeImageDownloader.this.mDestroyed) {
                    return;
                }

                RealmFlowFactory.trimTag("LIVEVIEW");

                while (!ChunkedPermanentEeImageDownloader.this.mDestroyed && ChunkedPermanentEeImageDownloader.this.mIsRunning)
                {
                    // The pool lock is held for the whole fetch, including the blocking take, so
                    // other code locking the pool waits until fetch returns.
                    synchronized (ChunkedPermanentEeImageDownloader.this.mPool)
                    {
                        ChunkedPermanentEeImageDownloader.this.fetch();
                    }
                    // Starting from 0, fetch runs four times without a delivery before the loop
                    // gives up: after counts 0, 1 and 2 it sleeps and retries, and at 3 it stops.
                    if (AdbAssert.isTrue(ChunkedPermanentEeImageDownloader.this.mRetryCount < 3)) {
                        ThreadUtil.sleep(1000);
                        ChunkedPermanentEeImageDownloader.this.mRetryCount++;
                    } else
                    {
                        ChunkedPermanentEeImageDownloader.this.mIsRunning = false;

                        // Read once into a local so a concurrent setListener(null) cannot clear it
                        // between the check and the call.
                        final IEeImageDownloaderListener listener = ChunkedPermanentEeImageDownloader.this.mListener;
                        if (listener != null) {
                            listener.onDownloadFailed();
                        }
                        break;
                    }
                }
                RealmFlowFactory.trimTag("LIVEVIEW");
            }
        };
        ThreadUtil.runOnThreadPool(runnable);
    }

	/**
	 * Runs one connection from startup to shutdown, returning on stop, destroy, a read failure or
	 * any exception.
	 */
	public final void fetch() {
	    RealmFlowFactory.trimTag("LIVEVIEW");

        // Start
        try
        {
            if (this.mDestroyed || !this.mIsRunning) {
                return;
            }

            // Any exception here, such as a timeout, falls to the catch below and then to
            // shutdown.
            this.startup(true);

            while (!this.mDestroyed && this.mIsRunning)
            {
                EeImage eeImageData;
                try {
                    // Blocks until the consumer returns an image; an interrupt is treated as
                    // unreachable and ends the loop.
                    eeImageData = this.mPool.mReservedImageData.take();
                } catch (InterruptedException e) {
                    AdbAssert.shouldNeverReachHere$1();
                    eeImageData = null;
                }
                if (eeImageData == null) {
                    break;
                }
                // The image goes back to the reserved queue before leaving, so it is not lost.
                if (!this.readImageData(eeImageData))
                {
                    this.mPool.pushReservedImageData(eeImageData);
                    break;
                }
                if (this.mIsFirstTime)
                {
                    App.mInstance.getClass();
                    this.mIsFirstTime = false;
                }

                // Frame Infomationだけのイメージが来た時は捨てる
                if (eeImageData.mPayloadType == EnumPayloadType.LiveviewFrameInformation
                        && eeImageData.mFrameDataSet.size() == 0)
                {
                    this.mPool.pushReservedImageData(eeImageData);
                }
                else
                {
                    // 処理対象を破棄
                    final ArrayBlockingQueue<EeImage> dataProcessed = this.mPool.mProcessedImageData;
                    // Waiting images go back to reserved, so the consumer sees only the newest
                    // payload, whether image or frame information.
                    while (dataProcessed.size() > 0)
                    {
                        final EeImage discardData = dataProcessed.poll();
                        if (discardData == null) {
                            break;
                        }
                        this.mPool.pushReservedImageData(discardData);
                    }

                    try {
                        // The queue was just drained, so put normally finds room at once.
                        dataProcessed.put(eeImageData);
                    } catch (InterruptedException e) {
                        this.mPool.pushReservedImageData(eeImageData);
                    }
                }

                // A delivered payload restores the full retry budget.
                this.mRetryCount = 0;
            }
        }
        catch (final Exception e) {
            RealmFlowFactory.trimTag("LIVEVIEW");
        }
        finally {
            // Also runs after the early return at the top, so every round closes its connection.
            this.shutdown();
        }
        RealmFlowFactory.trimTag("LIVEVIEW");
    }

	/**
	 * Sets a listener only when none is set and clears it only when one is; a second listener is
	 * ignored while one is set.
	 */
	public final void setListener(final LiveviewController listener) {
	    StringsKt__AppendableKt.trace$1();

        if (listener != null)
        {
            final IEeImageDownloaderListener existingListener = this.mListener;
            final boolean isUnset = existingListener == null;
            Objects.toString(existingListener);
            if (AdbAssert.isTrue(isUnset, "LIVEVIEW")) {
                this.mListener = listener;
            }
        }
        else if (AdbAssert.isTrue(this.mListener != null, "LIVEVIEW"))
        {
            this.mListener = null;
        }
    }
}
