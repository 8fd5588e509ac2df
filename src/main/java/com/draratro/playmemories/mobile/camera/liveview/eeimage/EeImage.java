/*
 * Holds one live view payload: a fixed buffer for JPEG bytes and a map of decoded frame records. A
 * downloader fills the buffer or calls parseFrameInfoData, then sets mPayloadType and
 * mImageDataSize so a consumer can tell which part is valid. The first eleven bytes of each record
 * give a rectangle and three status codes.
 */
package com.draratro.playmemories.mobile.camera.liveview.eeimage;

import android.graphics.Rect;

import com.draratro.playmemories.mobile.camera.liveview.frameInfo.EnumFrameInfoAdditionalStatus;
import com.draratro.playmemories.mobile.camera.liveview.frameInfo.EnumFrameInfoCategory;
import com.draratro.playmemories.mobile.camera.liveview.frameInfo.EnumFrameInfoStatus;
import com.draratro.playmemories.mobile.camera.liveview.frameInfo.FrameData;

import java.util.concurrent.ConcurrentHashMap;

public final class EeImage
{
    /**
     * Unknown until a downloader fills the image.
     */
    public EnumPayloadType mPayloadType;

    /**
     * Body size without padding; -1 until the image is filled.
     */
    public int mImageDataSize;

    /**
     * 102400 bytes; readJpegData rejects larger payloads, and bytes past mImageDataSize may be
     * padding or data from an earlier payload.
     */
    public final byte[] mImageDataBuffer;

    /**
     * Keyed by record index from 0 and rebuilt on every parse.
     */
    public final ConcurrentHashMap<Integer, FrameData> mFrameDataSet;

    public EeImage() {
        this.mPayloadType = EnumPayloadType.Unknown;
        this.mImageDataSize = -1;
        this.mImageDataBuffer = new byte[1024 * 100];
        this.mFrameDataSet = new ConcurrentHashMap<Integer, FrameData>();
    }

    public final void parseFrameInfoData(final int frameInfoSize, final byte[] frameInfoData)
    {
        final int singleFrameInfoSize = 16;

        // Cleared first so empty or too-short data leaves no frames from an earlier payload.
        this.mFrameDataSet.clear();

        // Empty data or records shorter than 16 bytes yield an empty map.
        if (frameInfoData.length == 0 || frameInfoSize < singleFrameInfoSize) {
            return;
        }

        int count = frameInfoData.length;
        // Subtracting frameInfoSize before each pass makes the record count length divided by
        // frameInfoSize, rounded down; 40 bytes of 16-byte records gives passes at offsets 0 and
        // 16, and the last 8 bytes are ignored.
        for (int startIndex = 0, i = 0; (count -= frameInfoSize) >= 0; startIndex += frameInfoSize, ++i) {
            final FrameData frame = new FrameData();

            // Bytes 0 to 7 are four big-endian unsigned 16-bit values for left, top, right and
            // bottom; bytes 0x01 and 0x40 give 320.
            int frameLx = frameInfoData[startIndex] << 8 & 0xFF00;
            frameLx += frameInfoData[startIndex + 1] & 0xFF;

            int frameLy = frameInfoData[startIndex + 2] << 8 & 0xFF00;
            frameLy += frameInfoData[startIndex + 3] & 0xFF;

            int frameRx = frameInfoData[startIndex + 4] << 8 & 0xFF00;
            frameRx += frameInfoData[startIndex + 5] & 0xFF;

            int frameRy = frameInfoData[startIndex + 6] << 8 & 0xFF00;
            frameRy += frameInfoData[startIndex + 7] & 0xFF;

            final Rect frameRect = frame.mRect;
            frameRect.left = frameLx;
            frameRect.top = frameLy;
            frameRect.right = frameRx;
            frameRect.bottom = frameRy;

            // Byte 8 picks the category for values 0 to 5; any other value maps to Unknown.
            if (frameInfoData[startIndex + 8] == 0) {
                frame.mCategory = EnumFrameInfoCategory.Invalid;
            }
            else if (frameInfoData[startIndex + 8] == 1) {
                frame.mCategory = EnumFrameInfoCategory.Contrast;
            }
            else if (frameInfoData[startIndex + 8] == 2) {
                frame.mCategory = EnumFrameInfoCategory.PhaseDetection;
            }
            else if (frameInfoData[startIndex + 8] == 3) {
                frame.mCategory = EnumFrameInfoCategory.SurfacePhaseDetection;
            }
            else if (frameInfoData[startIndex + 8] == 4) {
                frame.mCategory = EnumFrameInfoCategory.Face;
            }
            else if (frameInfoData[startIndex + 8] == 5) {
                frame.mCategory = EnumFrameInfoCategory.Tracking;
            }
            else {
                frame.mCategory = EnumFrameInfoCategory.Unknown;
            }

            // Byte 9 picks the status for values 0 to 7; any other value maps to Unknown.
            if (frameInfoData[startIndex + 9] == 0) {
                frame.mStatus = EnumFrameInfoStatus.Invalid;
            }
            else if (frameInfoData[startIndex + 9] == 1) {
                frame.mStatus = EnumFrameInfoStatus.Normal;
            }
            else if (frameInfoData[startIndex + 9] == 2) {
                frame.mStatus = EnumFrameInfoStatus.Main;
            }
            else if (frameInfoData[startIndex + 9] == 3) {
                frame.mStatus = EnumFrameInfoStatus.Sub;
            }
            else if (frameInfoData[startIndex + 9] == 4) {
                frame.mStatus = EnumFrameInfoStatus.Focused;
            }
            else if (frameInfoData[startIndex + 9] == 5) {
                frame.mStatus = EnumFrameInfoStatus.Smile;
            }
            else if (frameInfoData[startIndex + 9] == 6) {
                frame.mStatus = EnumFrameInfoStatus.Registered;
            }
            else if (frameInfoData[startIndex + 9] == 7) {
                frame.mStatus = EnumFrameInfoStatus.Range;
            }
            else {
                frame.mStatus = EnumFrameInfoStatus.Unknown;
            }

            // Byte 10 picks the additional status for values 0 to 2.
            if (frameInfoData[startIndex + 10] == 0) {
                frame.mAdditionalStatus = EnumFrameInfoAdditionalStatus.Invalid;
            }
            else if (frameInfoData[startIndex + 10] == 1) {
                frame.mAdditionalStatus = EnumFrameInfoAdditionalStatus.Selected;
            }
            else if (frameInfoData[startIndex + 10] == 2) {
                frame.mAdditionalStatus = EnumFrameInfoAdditionalStatus.LargeFrame;
            }
            else {
                frame.mStatus = EnumFrameInfoStatus.Unknown;
            }

            this.mFrameDataSet.put(i, frame);
        }
    }
}
