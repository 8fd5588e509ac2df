/*
 * Plays a stream of images from a URL on a remote-content canvas. The constructor starts two pool
 * threads: StreamingImageDownloader$2 reads frames off the HTTP connection through fetchImage, and
 * StreamingImageDownloader$3 decodes and draws them. The two threads pass StreamingImage objects
 * through the two queues of mPool. destroy sets the flag that both loops poll and closes the
 * connection. errorOccurred reports a failure to listeners only once the retries are used up. Each
 * frame on the wire is a fixed 136-byte header followed by a payload that StreamingImageReader
 * reads.
 */
package com.draratro.playmemories.mobile.webapi.content.streaming;

import android.graphics.BitmapFactory;

import com.adobe.mobile.VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility;
import com.google.android.gms.internal.gcm.zzs;
import com.draratro.playmemories.mobile.common.GUIUtil;
import com.draratro.playmemories.mobile.common.GUIUtil$1;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.content.object.IRemoteContentCanvas;

import java.io.BufferedInputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Set;

import kotlin.text.StringsKt__AppendableKt;

public final class StreamingImageDownloader {
    /**
     * Decoding options shared by every frame. inSampleSize 1 decodes at full size.
     */
    public static final BitmapFactory.Options mOptions;
    public final Set<IStreamingStatusListener> mListeners;
    public final zzs mPool = new zzs(1);
    /**
     * Reused for every frame by the producer thread. mFirstHeader receives a frame's first payload
     * header, and mSecondHeader receives the header that follows an information payload.
     */
    public final PayloadHeader mFirstHeader = new PayloadHeader();
    public final PayloadHeader mSecondHeader = new PayloadHeader();
    public boolean mDestroyed;
    public boolean mDurationGotten;
    public int mPreviousPosition = -1;
    public final IRemoteContentCanvas mCanvas;
    public final URL mUrl;
    public HttpURLConnection mHttpConnection;
    public int mRetryCount;
    /**
     * Points at the header of the last information payload read.
     */
    public PayloadHeader mInformationHeader;
    public BufferedInputStream mHttpInputStream;
    public StreamingImageReader mReader;

    static {
        mOptions = new BitmapFactory.Options();
        mOptions.inSampleSize = 1;
        mOptions.inInputShareable = true;
        mOptions.inPurgeable = true;
    }

    public StreamingImageDownloader(IRemoteContentCanvas canvas, Set<IStreamingStatusListener> listeners, URL url) {
        mCanvas = canvas;
        mListeners = listeners;
        mUrl = url;
        StreamingImageDownloader$2 downloadTask = new StreamingImageDownloader$2(this);
        GUIUtil$1 touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        // The threads are started only after the fields are assigned, because both read mUrl,
        // mCanvas and mListeners.
        ThreadUtil.runOnThreadPool(downloadTask);
        ThreadUtil.runOnThreadPool(new StreamingImageDownloader$3(this));
    }

    public final void destroy() {
        StringsKt__AppendableKt.trace();
        // The flag is set first so both loops stop at their next check. Closing then runs on a
        // pool thread rather than the caller's thread.
        mDestroyed = true;

        StreamingImageDownloader$1 closeTask = new StreamingImageDownloader$1(this);
        GUIUtil$1 touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
        ThreadUtil.runOnThreadPool(closeTask);

        StreamingImageReader reader = mReader;
        // mReader stays null until the producer has opened the connection. Setting its flag makes
        // fetchImage and readPayload return false between reads.
        if (reader != null) {
            reader.mDestroyed = true;
        }
    }

    public final void errorOccurred() {
        // Failures before the third retry are silent, so listeners see an error only when the
        // producer is about to give up.
        if (mRetryCount < 3) {
            return;
        }
        Iterator<IStreamingStatusListener> it = mListeners.iterator();
        while (it.hasNext()) {
            it.next().errorOccurred(null, EnumErrorCode.IllegalDataFormat);
        }
    }

    public final boolean fetchImage(StreamingImage image, PayloadHeader postfix) {
        byte[] playbackInformationData = image.mPlaybackInformationData;
        StreamingImageReader lReader = mReader;
        // The header is read into the reader's 136-byte buffer. Each read continues at
        // receivedSize and asks for only the bytes still missing. If the stream ends early,
        // receivedSize stays short and the size check fails.
        byte[] header = lReader.mHeader;
        int receivedSize = 0;
        int readSize = 0;
        int length = header.length;
        while (true) {
            length -= readSize;
            if (length == 0) {
                break;
            } else if (lReader.mDestroyed) {
                return false;
            } else {
                try {
                    readSize = lReader.mHttpInputStream.read(header, receivedSize, length);
                } catch (Exception e) {
                    AdbAssert.shouldNeverReachHere$1();
                    return false;
                }
                if (readSize < 0) {
                    break;
                }
                receivedSize += readSize;
            }
        }
        // Bytes 0 and 1 form the common header checked here. Bytes 2 and 3 are read but not used,
        // and the payload header begins at index 8.
        if (AdbAssert.isTrueThrow(receivedSize == 136)) {
            // The common header starts with 0xFF
            byte header1 = header[0];
            if (AdbAssert.isTrue(header1 == -1)) {
                byte payloadTypeValue = header[1];
                // Payload types are kept as 1-based ordinals; map the received value back to one
                int[] values = VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.values(3);
                // Maps each ordinal to its wire value: 1 to 0, 2 to 17 and 3 to 18. If no value
                // matches, the type falls back to 1. For example, a byte of 17 gives payload type
                // 2.
                int length2 = values.length;
                int i = 0;
                int payloadType;
                while (true) {
                    if (i >= length2) {
                        payloadType = 1;
                        break;
                    }

                    payloadType = values[i];
                    int value2;
                    if (payloadType != 1) {
                        if (payloadType != 2) {
                            if (payloadType != 3) {
                                throw null;
                            }
                            value2 = 18;
                        } else {
                            value2 = 17;
                        }
                    } else {
                        value2 = 0;
                    }
                    if (value2 == payloadTypeValue) {
                        break;
                    }
                    ++i;
                }
                postfix.mPayloadType = payloadType;
                int j = header[2];
                int k = header[3];
            } else {
                // A zero here makes the next check fail, so a frame without the 0xFF marker is
                // rejected.
                header1 = 0;
            }

            if (AdbAssert.isTrue(header1 != 0)) {
                boolean bOther;
                // The payload header starts with the start code 0x24 0x35 0x68 0x79
                byte header4 = header[8];
                if (AdbAssert.isTrue(header4 == 36 && header[9] == 53 && header[10] == 104 && header[11] == 121)) {
                    // Bytes 12 to 14 form a big-endian 24-bit size, and the masks undo the sign
                    // extension of Java bytes. Example: 0x01 0x02 0x03 gives 65536 + 512 + 3 =
                    // 66051, and a byte of 0xFF at index 13 still contributes 0xFF00.
                    postfix.mPalyloadSize = (header[12] << 16 & 16711680) + (header[13] << 8 & '\uff00') + (header[14] & 255);
                    // The padding is read together with the payload but is not counted in the
                    // image size.
                    postfix.mPaddingSize = header[15] & 255;
                    if (postfix.mPayloadType == 3) {
                        int payloadFormat = header[16] & 255;
                        int previewPixelType = header[17] & 255;
                    }
                    bOther = true;
                } else {
                    bOther = false;
                }

                if (AdbAssert.isTrue(bOther)) {
                    // The ordinal of the payload type picks the branch. Ordinal 1 reads image data
                    // into mImageData and completes the frame. Ordinal 2 reads playback
                    // information and then calls fetchImage again with mSecondHeader for the
                    // payload that follows. Any other value returns true without reading payload
                    // data.
                    int ordinal = VisitorID$VisitorIDAuthenticationState$EnumUnboxingSharedUtility.ordinal(postfix.mPayloadType);
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            AdbAssert.shouldNeverReachHere();
                            return true;
                        } else if (AdbAssert.isTrue(mReader.readPayload(postfix, playbackInformationData))) {
                            mInformationHeader = postfix;
                            // The recursive call fills the same image, so the information bytes
                            // read here feed the duration and position decoded in the image
                            // branch.
                            bOther = fetchImage(image, mSecondHeader);
                            if (AdbAssert.isTrue(bOther)) {
                                return true;
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else if (AdbAssert.isTrue(mReader.readPayload(postfix, image.mImageData))) {
                        image.mImageSize = postfix.mPalyloadSize;
                        AdbAssert.isNotNull(mInformationHeader);
                        // The duration is the big-endian int in information bytes 0 to 3, and the
                        // position is the one in bytes 4 to 7. With the producer's 0xFF fill, both
                        // decode to -1 when no information payload was read.
                        image.mDuration = (playbackInformationData[0] << 24 & -16777216) + (playbackInformationData[1] << 16 & 16711680) + (playbackInformationData[2] << 8 & '\uff00') + (playbackInformationData[3] & 255);
                        image.mPlaybackPosition = (playbackInformationData[4] << 24 & -16777216) + (playbackInformationData[5] << 16 & 16711680) + (playbackInformationData[6] << 8 & '\uff00') + (playbackInformationData[7] & 255);
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }
}
