/*
 * Reads a live view stream over HTTP as a series of payloads. Each payload is a fixed 136-byte
 * header followed by either JPEG bytes or frame information records, plus padding. startup opens
 * the connection and stream, readImageData is then called once per payload to fill an EeImage, and
 * shutdown closes both on a pool thread. readImageData reads a header only when
 * mPayloadHeader.mImageDataSize is negative, then reads the body and resets that size to -1, so
 * each successful call consumes one header and one body. The reads, startup and shutdown lock the
 * downloader itself, and mDestroyed is checked between reads so a destroyed downloader stops
 * early.
 */
package com.draratro.playmemories.mobile.camera.liveview.eeimage;

import android.text.TextUtils;

import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.wificonnection.EnumNetwork;
import com.draratro.playmemories.mobile.wificonnection.NetworkUtil;

import io.realm.coroutines.RealmFlowFactory;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

public abstract class AbstractEeImageDownloader
{
    /**
     * Address of the stream; the constructor rejects null, and startup opens it.
     */
    public final String mUrl;

    /**
     * Checked before startup opens the stream and before every read; once true, reads return false
     * without logging the failure.
     */
    public boolean mDestroyed;

    /**
     * Set by the permanent subclass at construction and cleared there after its first successfully
     * read payload.
     */
    public boolean mIsFirstTime;

    /**
     * Keeps the subclass fetch loops running; cleared when retries run out.
     */
    public boolean mIsRunning;

    public IEeImageDownloaderListener mListener;

    /**
     * Set by startup and cleared by shutdown.
     */
    public HttpURLConnection mHttpConnection;

    public InputStream mHttpInputStream;

    /**
     * Value of the Content-Length response header, left unchanged when that header is absent or
     * empty.
     */
    public int mContentLength;

    /**
     * Reused across calls; a negative mImageDataSize means the next readImageData must read a new
     * header.
     */
    public final PayloadHeader mPayloadHeader = new PayloadHeader();

    private static final int TOTAL_HEADER_SIZE = 136;

	/**
	 * Reused buffer for one raw header, filled by readImageData and decoded by parseHeader.
	 */
	public final byte[] mHeaderData = new byte[TOTAL_HEADER_SIZE];

	public AbstractEeImageDownloader(final String url)
	{
        AdbAssert.isNotNullThrow(url);

        this.mUrl = url;
	}

	/**
	 * Sizes decoded from one header; -1 marks a size that is not known yet.
	 */
	public final static class PayloadHeader
	{
		public EnumPayloadType mPayloadType;

		public int mImageDataSize;

		public int mPaddingSize;

		public int mSingleFrameInfoDataSize;

		public PayloadHeader()
		{
			this.mPayloadType = EnumPayloadType.Unknown;
			this.mImageDataSize = -1;
			this.mPaddingSize = -1;
			this.mSingleFrameInfoDataSize = -1;
		}
	}

	/**
	 * Returns true after filling eeImageData, or false when destroyed, on a read exception, a
	 * short read or a bad header. If the header was parsed but the body read failed,
	 * mImageDataSize stays set and the next call goes straight to the body.
	 */
	public boolean readImageData(final EeImage eeImageData)
	{
	    if (this.mDestroyed) {
	        return false;
	    }

        if (this.mIsFirstTime) App.mInstance.getClass();

        if (this.mPayloadHeader.mImageDataSize < 0) {
            synchronized (this)
            {
                // read may return fewer bytes than asked, so remainingSize and totalReadSize track
                // the offset; reads of 100 then 36 bytes take remainingSize to 36 and then 0.
                int remainingSize = 136;
                int readSize = 0;
                int totalReadSize = 0;
                // A read of -1 at end of stream ends the loop and leaves totalReadSize short of
                // 136, so the check below fails.
                while (readSize >= 0)
                {
                    remainingSize -= readSize;
                    if (remainingSize == 0) {
                        break;
                    }
                    if (this.mDestroyed)
                    {
                        return false;
                    }

                    try
                    {
                        readSize = this.mHttpInputStream.read(this.mHeaderData, totalReadSize, remainingSize);
                        totalReadSize += readSize;
                        // Skips the failure path below; only an exception reaches it.
                        continue;
                    }
                    catch (Exception e) {}

                    if (!this.mDestroyed) {
                        RealmFlowFactory.trimTag("LIVEVIEW");
                    }
                    return false;
                }
                if (!AdbAssert.isTrue(totalReadSize == 136, "LIVEVIEW")) {
                    return false;
                }
                // On a bad header the first 32 bytes are walked for logging and the call fails;
                // parseHeader leaves both sizes at -1, so the next call reads a fresh header.
                if (!parseHeader(this.mPayloadHeader, this.mHeaderData))
                {
                    int type = 0;
                    while (type < 32)
                    {
                        byte headerByte = this.mHeaderData[type];
                        RealmFlowFactory.trimTag("LIVEVIEW");
                        type++;
                    }
                    return false;
                }
            }
        }
        if (this.mIsFirstTime) App.mInstance.getClass();

        if (this.mIsFirstTime) App.mInstance.getClass();
        if (this.mPayloadHeader.mPayloadType == EnumPayloadType.LiveviewImage)
        {
            // Image bytes and padding are read together so the stream ends on the next header;
            // mImageDataSize later records only the image part.
            if (!this.readJpegData(eeImageData, this.mPayloadHeader.mImageDataSize + this.mPayloadHeader.mPaddingSize)) {
                return false;
            }
        }
        else if (this.mPayloadHeader.mPayloadType == EnumPayloadType.LiveviewFrameInformation)
        {
            synchronized (this)
            {
                final int size = this.mPayloadHeader.mImageDataSize;
                final int totalDataSize = this.mPayloadHeader.mPaddingSize + size;
                // Rejects a negative size, or a sum smaller than size, which catches an int
                // overflow.
                if (size < 0 || totalDataSize < size) {
                    return false;
                }
                // A fresh array for each frame information payload, holding records plus padding.
                final byte[] data = new byte[totalDataSize];

                int remainingSize = totalDataSize;
                int readSize = 0;
                int totalReadSize = 0;
                while (true)
                {
                    remainingSize -= readSize;
                    if (remainingSize == 0) {
                        break;
                    }
                    if (this.mDestroyed)
                    {
                        return false;
                    }
                    try
                    {
                        readSize = this.mHttpInputStream.read(data, totalReadSize, remainingSize);
                    }
                    catch (Exception e)
                    {
                        if (!this.mDestroyed) {
                            RealmFlowFactory.trimTag("LIVEVIEW");
                        }
                        return false;
                    }
                    // Stop on an empty read or at the end of the stream
                    if (readSize <= 0) {
                        break;
                    }
                    totalReadSize += readSize;
                }
                // Only the first size bytes, without padding, are parsed. Parsing runs before the
                // length check, so a short read parses zeros from the unread tail.
                eeImageData.parseFrameInfoData(this.mPayloadHeader.mSingleFrameInfoDataSize, Arrays.copyOf(data, size));
                if (!AdbAssert.isTrueThrow(totalReadSize == totalDataSize, "LIVEVIEW")) {
                    return false;
                }
            }
        }
        if (this.mIsFirstTime) App.mInstance.getClass();

        // The header size goes back to -1 so the next call reads a new header.
        eeImageData.mImageDataSize = this.mPayloadHeader.mImageDataSize;
        this.mPayloadHeader.mImageDataSize = -1;
        eeImageData.mPayloadType = this.mPayloadHeader.mPayloadType;
        return true;
	}

	/**
	 * Reads the JPEG data of the given size into the image buffer.<Br>
	 * Thread safe.
	 * @param eeImageData Image to fill.
	 * @param bufferSize Buffer size.
	 * @return True if the reading is successful.
	 */
	public final synchronized boolean readJpegData(final EeImage eeImageData, final int bufferSize)
    {
        // bufferSize must fit the 102400-byte image buffer; an image of 102000 bytes with 500
        // bytes of padding is rejected without reading.
        if (bufferSize < 0 || bufferSize > eeImageData.mImageDataBuffer.length) {
            return false;
        }
        int remainingSize = bufferSize;
        int readSize = 0;
        int totalReadSize = 0;
        // Same partial-read loop as the header read; end of stream ends it with a short total, so
        // the final check fails.
        while (readSize >= 0)
        {
            remainingSize -= readSize;
            if (remainingSize == 0) {
                break;
            }
            if (this.mDestroyed)
            {
                return false;
            }
            try
            {
                readSize = this.mHttpInputStream.read(eeImageData.mImageDataBuffer, totalReadSize, remainingSize);
                totalReadSize += readSize;
            }
            catch (Exception e)
            {
                if (!this.mDestroyed) {
                    RealmFlowFactory.trimTag("LIVEVIEW");
                }
                return false;
            }
        }
        return AdbAssert.isTrueThrow(totalReadSize == bufferSize, "LIVEVIEW");
    }

	/**
	 * Returns false when the start byte, type byte, marker bytes or, for an image, byte 20 do not
	 * match.
	 */
	public static boolean parseHeader(final PayloadHeader header, final byte[] headerData) {
		// Both sizes are reset first, so every failed parse leaves them at -1.
		header.mImageDataSize = -1;
	    header.mPaddingSize = -1;

	    // Common Header
	    if (headerData[0] != -1) {
	        return false;
	    }

	    // Byte 1 selects the type: 1 for an image, which also needs byte 20 to be 0, or 2 for
	    // frame information.
	    if (headerData[1] == 1) {
	        header.mPayloadType = EnumPayloadType.LiveviewImage;
	        if (headerData[20] != 0) {
	            return false;
	        }
	    }
	    else if (headerData[1] == 2) {
	        header.mPayloadType = EnumPayloadType.LiveviewFrameInformation;
	        // Bytes 20 and 21 give the big-endian record size; masking after the shift drops sign
	        // extension, so bytes 0x80 and 0x10 give 0x8010, which is 32784.
	        header.mSingleFrameInfoDataSize = headerData[21] & 0xFF;
	        header.mSingleFrameInfoDataSize += (headerData[20] << 8 & 0xFF00);
	    }
	    else {
	        return false;
	    }

	    short sequenceNumber = (short) (headerData[2] << 8 & 0xFF00);
	    sequenceNumber = (short) (sequenceNumber + (headerData[3] & 0xFF));

	    // Payload Header
	    if (!(headerData[8] == 36 && headerData[9] == 53 && headerData[10] == 104 && headerData[11] == 121)) {
	        return false;
	    }

	    // Bytes 12 to 14 give a big-endian 24-bit size from 0 to 16777215; bytes 0x00, 0x12 and
	    // 0x34 give 4660.
	    header.mImageDataSize = headerData[14] & 0xFF;
	    header.mImageDataSize += (headerData[13] << 8 & 0xFF00);
	    header.mImageDataSize += (headerData[12] << 16 & 0xFF0000);
	    // Read as an unsigned byte, so the padding runs from 0 to 255.
	    header.mPaddingSize = headerData[15] & 0xFF;

		return true;
	}

	/**
	 * bufferingNeeded wraps the stream in a BufferedInputStream. Returns early without a stream
	 * when the connection is null or the downloader was destroyed while connecting.
	 */
	public final synchronized void startup(final boolean bufferingNeeded) throws IOException
	{
	    if (this.mIsFirstTime) App.mInstance.getClass();

		this.mHttpConnection = (HttpURLConnection) NetworkUtil.openConnection(EnumNetwork.P2P, new URL(this.mUrl));
	    if (!AdbAssert.isNotNull(this.mHttpConnection)) {
	        return;
	    }

	    // Connect and read timeouts are 3000 ms each, so a stalled read throws after three
	    // seconds.
	    this.mHttpConnection.setConnectTimeout(30 * 100);
	    this.mHttpConnection.setReadTimeout(30 * 100);
	    // 毎回Connection Openする
	    this.mHttpConnection.setRequestProperty("Connection", "close");
	    // getResponseCode sends the request, and its IOException propagates to the caller.
	    AdbAssert.isTrue(this.mHttpConnection.getResponseCode() == HttpURLConnection.HTTP_OK);

	    final String lengthString = this.mHttpConnection.getHeaderField("Content-Length");
	    if (!TextUtils.isEmpty(lengthString)) {
	        // A value that is not a number makes parseInt throw NumberFormatException to the
	        // caller.
	        this.mContentLength = Integer.parseInt(lengthString);
	    }

	    if (this.mIsFirstTime) App.mInstance.getClass();

	    // Checked after the request so a destroy during connecting skips opening the stream.
	    if (this.mDestroyed) {
	        return;
	    }

	    // Open an InputStream for this connection.
	    if (bufferingNeeded) {
	        this.mHttpInputStream = new BufferedInputStream(this.mHttpConnection.getInputStream());
	    }
	    else {
	        this.mHttpInputStream = this.mHttpConnection.getInputStream();
	    }
	    if (!AdbAssert.isNotNull(this.mHttpInputStream, "LIVEVIEW")) {
	        return;
	    }

	    if (this.mIsFirstTime) App.mInstance.getClass();
	}

	/**
	 * Returns at once; the runnable locks the downloader, so it waits for any startup or read that
	 * holds that lock.
	 */
	public final void shutdown()
	{
	    // 非同期に行う
	    final Runnable runnable = new Runnable() {
            @Override
            public final void run()
            {
                synchronized (AbstractEeImageDownloader.this)
                {
                    try
                    {
                        // Disconnect comes first; if it throws, the stream close is skipped and
                        // both fields keep their values.
                        if (AbstractEeImageDownloader.this.mHttpConnection != null)
                        {
                            AbstractEeImageDownloader.this.mHttpConnection.disconnect();
                            AbstractEeImageDownloader.this.mHttpConnection = null;
                        }
                        if (AbstractEeImageDownloader.this.mHttpInputStream != null)
                        {
                            AbstractEeImageDownloader.this.mHttpInputStream.close();
                            AbstractEeImageDownloader.this.mHttpInputStream = null;
                        }
                    }
                    catch (Exception e) {
                        RealmFlowFactory.trimTag("LIVEVIEW");
                    }
                }
            }
        };
        ThreadUtil.runOnThreadPool(runnable);
	}
}
