/*
 * Producer loop of the downloader. It opens the P2P connection to the stream URL, wraps it in a
 * StreamingImageReader, and repeatedly fills a StreamingImage taken from the pool's zzdt queue
 * through fetchImage. Each filled image goes onto the zzdu queue, which StreamingImageDownloader$3
 * drains. Both PayloadHeader objects are reset before every frame because fetchImage writes into
 * them. A failed fetch or any exception ends the session and falls into the retry handling, which
 * sleeps one second between attempts and gives up once mRetryCount reaches 3.
 */
package com.draratro.playmemories.mobile.webapi.content.streaming;

import com.google.android.gms.internal.gcm.zzs;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil;

import java.io.BufferedInputStream;
import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.concurrent.ArrayBlockingQueue;

import kotlin.text.StringsKt__AppendableKt;

public final class StreamingImageDownloader$2 implements Runnable {
    public final StreamingImageDownloader downloader;

    public StreamingImageDownloader$2(final StreamingImageDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public final void run() {
        while (true) {
            StreamingImageDownloader downloader = this.downloader;
            // Checked at the start of every connection attempt, so destroy stops further
            // reconnects.
            if (downloader.mDestroyed) {
                return;
            }

            boolean bFetched = false;
            PayloadHeader allocatedHeader = downloader.mFirstHeader;
            final zzs pool = downloader.mPool;
            session:
            {
                try {
                    // The connection and stream are stored on the downloader so that
                    // StreamingImageDownloader$1 can close them from another thread.
                    downloader.mHttpConnection = ((HttpURLConnection) NetworkUtil.openConnection(EnumNetwork.P2P, downloader.mUrl));
                    if (AdbAssert.isNotNull(downloader.mHttpConnection)) {
                        downloader.mHttpConnection.setRequestProperty("Connection", "close");
                        if (!downloader.mDestroyed) {
                            BufferedInputStream stream = downloader.mHttpInputStream = new BufferedInputStream(downloader.mHttpConnection.getInputStream());
                            downloader.mReader = new StreamingImageReader(stream);
                            do {
                                // Sizes of -1 mark a header as not yet read, and readPayload
                                // refuses negative sizes.
                                allocatedHeader.mPayloadType = 1;
                                allocatedHeader.mPalyloadSize = -1;
                                allocatedHeader.mPaddingSize = -1;
                                PayloadHeader effectiveHeader = downloader.mSecondHeader;
                                effectiveHeader.mPayloadType = 1;
                                effectiveHeader.mPalyloadSize = -1;
                                effectiveHeader.mPaddingSize = -1;
                                pool.getClass();
                                StreamingImage image = null;
                                try {
                                    // Blocks until a free image is available, so the producer
                                    // waits while every image is still held elsewhere.
                                    image = (StreamingImage) ((ArrayBlockingQueue) pool.zzdt).take();
                                } catch (final InterruptedException e2) {
                                    AdbAssert.shouldNeverReachHere$1();
                                }
                                // Filling with 0xFF makes duration and position decode to -1 when
                                // no information payload came before the image.
                                // StreamingImageDownloader$4 ignores a duration that is not
                                // positive.
                                Arrays.fill(image.mPlaybackInformationData, (byte) -1);
                                if (!AdbAssert.isTrue(downloader.fetchImage(image, allocatedHeader))) {
                                    pool.pushReservedImage(image);
                                    downloader.errorOccurred();
                                    // Give up this connection; the retry handling below decides what follows
                                    break session;
                                }

                                ArrayBlockingQueue classResolver = (ArrayBlockingQueue) pool.zzdu;
                                // An older frame still waiting in the queue is handed back through
                                // pushReservedImage before the new one is added, so the drawer
                                // receives the newest frame.
                                if (classResolver.size() > 0) {
                                    StreamingImage image2 = (StreamingImage) classResolver.poll();
                                    if (image2 != null) {
                                        pool.pushReservedImage(image2);
                                    }
                                }
                                try {
                                    classResolver.put(image);
                                } catch (final InterruptedException e3) {
                                    pool.pushReservedImage(image);
                                }
                            } while (!downloader.mDestroyed);
                        }
                        bFetched = true;
                    }
                } catch (final Exception e2) {
                    AdbAssert.shouldNeverReachHere$1();
                    downloader.errorOccurred();
                }
            }
            // A finished session restarts the outer loop, which returns at once if the downloader
            // was destroyed.
            if (AdbAssert.isTrue(bFetched)) {
                continue;
            }

            // Example: with mRetryCount at 0, the first three failures each sleep and count up to
            // 3. The fourth failure calls errorOccurred while mRetryCount is 3, which notifies the
            // listeners, and then this check ends the thread.
            if (downloader.mRetryCount >= 3) {
                break;
            }

            StringsKt__AppendableKt.information();
            ThreadUtil.sleep(1000);
            downloader.mRetryCount++;
        }
    }
}
