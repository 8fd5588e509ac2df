/*
 * Reads the payload that follows a frame header from the HTTP stream into a caller's buffer. It
 * also holds the 136-byte mHeader buffer that StreamingImageDownloader.fetchImage fills with each
 * header.
 */
package com.draratro.playmemories.mobile.webapi.content.streaming;

import com.draratro.playmemories.mobile.common.log.AdbAssert;

import java.io.BufferedInputStream;
import java.io.InputStream;

public final class StreamingImageReader {
    public final byte[] mHeader = new byte[136];
    public final InputStream mHttpInputStream;
    public boolean mDestroyed;

    public StreamingImageReader(final BufferedInputStream inputStream) {
        mHttpInputStream = inputStream;
    }

    public final boolean readPayload(final PayloadHeader header, final byte[] buffer) {
        // Negative sizes mean the header was never filled in.
        if (header.mPalyloadSize < 0 || header.mPaddingSize < 0) {
            return false;
        }
        // The padding is consumed with the payload so the stream is left at the next header.
        // Example: a size of 1000 and padding of 4 need 1004 bytes, and a shorter buffer is
        // refused before any read.
        int needReadSize = header.mPalyloadSize + header.mPaddingSize;
        if (buffer == null || needReadSize > buffer.length) {
            return false;
        }
        int receivedSize = 0;
        int readSize = 0;

        while (true) {
            needReadSize -= readSize;
            if (needReadSize == 0) {
                break;
            }
            if (mDestroyed) {
                return false;
            }

            try {
                readSize = mHttpInputStream.read(buffer, receivedSize, needReadSize);
            } catch (final Exception e) {
                AdbAssert.shouldNeverReachHere$1();
                return false;
            }
            // If the stream ends before all the bytes arrive, the read fails.
            if (readSize < 0) {
                return false;
            }
            receivedSize += readSize;
        }
        return true;
    }
}
