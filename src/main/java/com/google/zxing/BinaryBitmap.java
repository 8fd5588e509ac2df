/*
 * Turns a luminance image into black and white bit data for barcode decoding. getBlackMatrix
 * binarizes the whole image once and caches the result both here and in the binarizer. Images at
 * least 40 x 40 get a threshold per 8 x 8 block, averaged over a 5 x 5 window of neighbouring
 * blocks, and smaller ones get one global threshold from a histogram. getBlackRow binarizes a
 * single row on each call, with its own histogram and a sharpening step, and caches nothing. Both
 * share the binarizer's buckets and luminances buffers, so calls on one binarizer must not overlap
 * across threads.
 */
package com.google.zxing;

import com.google.zxing.common.BitArray;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;

public final class BinaryBitmap {
    public final HybridBinarizer binarizer;
    /**
     * Cached result of getBlackMatrix; null until its first successful call.
     */
    public BitMatrix matrix;

    public BinaryBitmap(HybridBinarizer hybridBinarizer) {
        this.binarizer = hybridBinarizer;
    }

    public final BitMatrix getBlackMatrix() throws NotFoundException {
        if (this.matrix == null) {
            HybridBinarizer hybridBinarizer = this.binarizer;
            // Reuses a matrix the binarizer already built, so a second BinaryBitmap over the same
            // binarizer skips the work.
            BitMatrix bitMatrix = hybridBinarizer.matrix;
            if (bitMatrix == null) {
                PlanarYUVLuminanceSource planarYUVLuminanceSource = hybridBinarizer.source;
                int width = planarYUVLuminanceSource.width;
                int height = planarYUVLuminanceSource.height;
                // From 40 on, each side has at least five 8 x 8 blocks (40 >> 3 = 5), which the 5
                // x 5 averaging window below needs.
                if (width >= 40 && height >= 40) {
                    byte[] luminances = planarYUVLuminanceSource.getMatrix();
                    // Rounds the block count up: width 100 gives 100 >> 3 = 12, plus 1 for the
                    // remaining 4 pixels, so 13 columns of blocks.
                    int subWidth = width >> 3;
                    if ((width & 7) != 0) {
                        subWidth++;
                    }
                    int subHeight = height >> 3;
                    if ((height & 7) != 0) {
                        subHeight++;
                    }
                    // One black point per 8x8 block
                    int[][] blackPoints = new int[subHeight][subWidth];
                    for (int y = 0; y < subHeight; y++) {
                        int yOffset = y << 3;
                        int maxYOffset = height - 8;
                        if (yOffset > maxYOffset) {
                            yOffset = maxYOffset;
                        }
                        for (int x = 0; x < subWidth; x++) {
                            int xOffset = x << 3;
                            // The last, partial block is moved to start at width - 8 and overlaps
                            // its neighbour, so it never reads past the row: for width 100, block
                            // 12 starts at 92, not 96.
                            int maxXOffset = width - 8;
                            if (xOffset > maxXOffset) {
                                xOffset = maxXOffset;
                            }
                            int offset = yOffset * width + xOffset;
                            int sum = 0;
                            int max = 0;
                            int min = 255;
                            for (int blockY = 0; blockY < 8; blockY++, offset += width) {
                                for (int blockX = 0; blockX < 8; blockX++) {
                                    // & 0xff turns the signed byte into a luminance from 0 to 255.
                                    int pixel = luminances[offset + blockX] & 0xff;
                                    sum += pixel;
                                    if (pixel < min) {
                                        min = pixel;
                                    }
                                    if (pixel > max) {
                                        max = pixel;
                                    }
                                }
                                // Enough contrast found: only the sum of the remaining rows is still needed
                                if (max - min > 24) {
                                    for (blockY++, offset += width; blockY < 8; blockY++, offset += width) {
                                        for (int blockX = 0; blockX < 8; blockX++) {
                                            sum += luminances[offset + blockX] & 0xff;
                                        }
                                    }
                                }
                            }
                            // sum >> 6 divides by the 64 pixels of the block.
                            int average = sum >> 6;
                            if (max - min <= 24) {
                                // Low-contrast block: assume white background unless the neighbours say otherwise
                                average = min / 2;
                                // Example: min 80 with left 100, top 120 and top-left 110 gives
                                // (200 + 120 + 110) / 4 = 107, which is above 80, so the block
                                // takes 107 instead of 40.
                                if (y > 0 && x > 0) {
                                    int averageNeighborBlackPoint = (blackPoints[y][x - 1] * 2 + blackPoints[y - 1][x] + blackPoints[y - 1][x - 1]) / 4;
                                    if (min < averageNeighborBlackPoint) {
                                        average = averageNeighborBlackPoint;
                                    }
                                }
                            }
                            blackPoints[y][x] = average;
                        }
                    }
                    BitMatrix bitMatrix2 = new BitMatrix(width, height);
                    int y = 0;
                    while (y < subHeight) {
                        int yOffset = y << 3;
                        int maxYOffset = height - 8;
                        if (yOffset > maxYOffset) {
                            yOffset = maxYOffset;
                        }
                        int x = 0;
                        while (x < subWidth) {
                            int xOffset = x << 3;
                            int maxXOffset = width - 8;
                            if (xOffset > maxXOffset) {
                                xOffset = maxXOffset;
                            }
                            int maxLeft = subWidth - 3;
                            // Clamps the window's centre into 2..subWidth - 3, and top into
                            // 2..subHeight - 3, so all 25 reads stay inside blackPoints; with
                            // subWidth 13, x = 0 uses centre 2 and x = 12 uses 10.
                            int left = x < 2 ? 2 : maxLeft > x ? x : maxLeft;
                            int maxTop = subHeight - 3;
                            int top = y < 2 ? 2 : maxTop > y ? y : maxTop;
                            int sum = 0;
                            for (int z = -2; z <= 2; z++) {
                                int[] blackRow = blackPoints[top + z];
                                sum += blackRow[left + -2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
                            }
                            // Averages the 25 black points; pixels at or below this are set as
                            // black, while the small-image path uses strictly below.
                            int threshold = sum / 25;
                            int offset = (yOffset * width) + xOffset;
                            for (int blockY = 0; blockY < 8; blockY++) {
                                for (int blockX = 0; blockX < 8; blockX++) {
                                    if ((luminances[offset + blockX] & 255) <= threshold) {
                                        bitMatrix2.set(xOffset + blockX, yOffset + blockY);
                                    }
                                }
                                offset += width;
                            }
                            x++;
                        }
                        y++;
                    }
                    hybridBinarizer.matrix = bitMatrix2;
                } else {
                    BitMatrix smallMatrix = new BitMatrix(width, height);
                    // The row buffer only grows, and it is kept on the binarizer for reuse.
                    if (hybridBinarizer.luminances.length < width) {
                        hybridBinarizer.luminances = new byte[width];
                    }
                    int[] buckets = hybridBinarizer.buckets;
                    for (int i = 0; i < 32; i++) {
                        buckets[i] = 0;
                    }
                    // Histogram of the middle three fifths of four sampled rows
                    for (int y = 1; y < 5; y++) {
                        byte[] row = planarYUVLuminanceSource.getRow(height * y / 5, hybridBinarizer.luminances);
                        int right = (width << 2) / 5;
                        for (int x = width / 5; x < right; x++) {
                            buckets[(row[x] & 0xff) >> 3]++;
                        }
                    }
                    int blackPoint = HybridBinarizer.estimateBlackPoint(buckets);
                    byte[] luminances = planarYUVLuminanceSource.getMatrix();
                    for (int y = 0; y < height; y++) {
                        int offset = y * width;
                        for (int x = 0; x < width; x++) {
                            if ((luminances[offset + x] & 0xff) < blackPoint) {
                                smallMatrix.set(x, y);
                            }
                        }
                    }
                    hybridBinarizer.matrix = smallMatrix;
                }
                bitMatrix = hybridBinarizer.matrix;
            }
            this.matrix = bitMatrix;
        }
        return this.matrix;
    }

    /**
     * Text form of the black matrix, or an empty string when binarization throws
     * NotFoundException.
     */
    @Override
    public final String toString() {
        try {
            return getBlackMatrix().toString();
        } catch (NotFoundException unused) {
            return "";
        }
    }

    /**
     * Clears and reuses bitArray when it holds at least width bits, otherwise allocates a new one,
     * so callers must use the returned array. The histogram covers this whole row, and the result
     * is not cached.
     */
    public final BitArray getBlackRow(int y, BitArray bitArray) throws NotFoundException {
        BitArray binarizeBlackRow;
        HybridBinarizer hybridBinarizer = this.binarizer;
        PlanarYUVLuminanceSource planarYUVLuminanceSource = hybridBinarizer.source;
        int width = planarYUVLuminanceSource.width;
        if (bitArray.size < width) {
            binarizeBlackRow = new BitArray(width);
        } else {
            binarizeBlackRow = bitArray;
            int length = binarizeBlackRow.bits.length;
            for (int i = 0; i < length; i++) {
                binarizeBlackRow.bits[i] = 0;
            }
        }
        if (hybridBinarizer.luminances.length < width) {
            hybridBinarizer.luminances = new byte[width];
        }
        int[] buckets = hybridBinarizer.buckets;
        for (int i = 0; i < 32; i++) {
            buckets[i] = 0;
        }
        byte[] row = planarYUVLuminanceSource.getRow(y, hybridBinarizer.luminances);
        for (int x = 0; x < width; x++) {
            buckets[(row[x] & 255) >> 3]++;
        }
        int estimateBlackPoint = HybridBinarizer.estimateBlackPoint(buckets);
        // Rows narrower than 3 have no pair of neighbours to sharpen with and are thresholded
        // directly.
        if (width < 3) {
            for (int x = 0; x < width; x++) {
                if ((row[x] & 255) < estimateBlackPoint) {
                    binarizeBlackRow.set(x);
                }
            }
        } else {
            int left = row[0] & 255;
            int center = row[1] & 255;
            // Each inner pixel is weighed against its two neighbours: left 100, centre 80, right
            // 100 gives (320 - 200) / 2 = 60, darker than 80 alone, so thin dark lines pass the
            // threshold more easily. The first and last pixels are never set on this path.
            for (int x = 1; x < width - 1; x++) {
                int right = row[x + 1] & 255;
                // Simple sharpening filter before thresholding
                if ((((center << 2) - left) - right) / 2 < estimateBlackPoint) {
                    binarizeBlackRow.set(x);
                }
                left = center;
                center = right;
            }
        }
        return binarizeBlackRow;
    }
}
