/*
 * Copies a video clip's bytes into file descriptors and reads small ranges of it, turning each
 * asynchronous task into a blocking call with a CountDownLatch. Callers set dstFileFd,
 * cacheFileFd, dstFileUri and progressListener. fetchMetaData stores the clip in srcVideoClip,
 * which the public range readers and fetchRtMeta then use; while it is null, those calls return
 * "Context is null". fetchMetaData walks size/type box headers from the start of the clip and
 * copies into the cache descriptor, at the same offsets, every box before mdat, then mdat's header
 * but not its payload, then everything after mdat. fetchRtMeta parses a metadata sample with
 * repeated 2-byte reads to pull out one timecode item.
 */
package jp.co.draratro.playmemoriesmobile.library

import android.net.Uri
import java.nio.ByteBuffer
import java.util.concurrent.CountDownLatch
import kotlin.math.pow

object TransportManager {
    const val SUCCESS = "Success"

    /**
     * Source clip for every range read, set by fetchMetaData.
     */
    var srcVideoClip: IVideoClip? = null
    /**
     * Target descriptor of the three-argument fetchRangeData.
     */
    var dstFileFd = -1
    /**
     * Target descriptor for every copy made by fetchMetaData.
     */
    var cacheFileFd = -1
    var dstFileUri: Uri? = null
    /**
     * Passed to each TransportRangeTask, which reports progress only when this and dstFileUri are
     * both non-null and the read is not a head read.
     */
    var progressListener: ITransferProgressListener? = null

    // Box type "mdat" is stored at bytes 4..7 of the box header
    private fun checkMdat(byteArray: UByteArray): Boolean {
        return byteArray[4].toInt() == 0x6D && byteArray[5].toInt() == 0x64 &&
                byteArray[6].toInt() == 0x61 && byteArray[7].toInt() == 0x74
    }

    // Big-endian size made of byteArray[0..maxIndex]
    private fun getBoxSize(byteArray: UByteArray, maxIndex: Int = 3): Long {
        val powerIndex = maxIndex
        var size = byteArray[maxIndex].toLong()
        for (index in 0 until maxIndex) {
            // Each leading byte is scaled by 256 to the power of its distance from maxIndex; with
            // maxIndex 3, bytes 00 01 00 08 give 8 + 1*65536 = 65544, and with maxIndex 7 the same
            // rule reads a 64-bit size.
            val perByteSize = byteArray[index].toLong() * 256.toDouble().pow(powerIndex - index).toLong()
            size += perByteSize
        }
        return size
    }

    /**
     * Blocks the calling thread until GetSizeTask reports the clip's total length; if starting the
     * task throws, the exception text becomes the result and the length stays 0.
     */
    private fun fetchContentLength(videoClip: IVideoClip): Pair<String, Long> {
        var contentLength = 0L
        var res = "unknown error"
        val countDownLatch = CountDownLatch(1)
        try {
            GetSizeTask(object : GetSizeTask.IGetSizeListener {
                override fun onGetContentLength(length: Long, result: String) {
                    contentLength = length
                    res = result
                    countDownLatch.countDown()
                }
            }).execute(videoClip)
        } catch (error: Exception) {
            res = error.toString()
            countDownLatch.countDown()
        }
        countDownLatch.await()
        return Pair(res, contentLength)
    }

    /**
     * Runs one TransportRangeTask over the inclusive range readStart..readEnd and waits for its
     * listener; data is filled only for head reads, and shouldWriteToFile decides whether bytes go
     * to outputFd at writeStart.
     */
    private fun fetchRangeData(
        readStart: Long,
        readEnd: Long,
        writeStart: Long,
        isHead: Boolean,
        outputFd: Int,
        shouldWriteToFile: Boolean
    ): Pair<String, ByteArray> {
        var data = ByteArray(0)
        var res = "Context is null"
        // With no clip set, nothing runs and the pair is ("Context is null", empty array).
        srcVideoClip?.let { videoClip ->
            val countDownLatch = CountDownLatch(1)
            try {
                TransportRangeTask(
                    readStart,
                    readEnd,
                    writeStart,
                    outputFd,
                    isHead,
                    object : TransportRangeTask.TransportRangeListener {
                        override fun onReadBuffer(byteArray: ByteArray, result: String) {
                            data = byteArray
                            res = result
                            countDownLatch.countDown()
                        }
                    },
                    dstFileUri,
                    progressListener,
                    shouldWriteToFile
                ).execute(videoClip)
            } catch (error: Exception) {
                res = error.toString()
                countDownLatch.countDown()
            }
            countDownLatch.await()
        }
        return Pair(res, data)
    }

    @JvmStatic
    fun fetchMetaData(videoClip: IVideoClip): String {
        var result: String
        srcVideoClip = videoClip
        var mdatOffset = 0L
        run {
            var loopCounter = 0L
            // loopCounter is the absolute offset of the current box header; each pass either
            // finishes at mdat or moves past one whole box.
            do {
                // Read box header
                val readMetaDataStart = (mdatOffset + loopCounter)
                // The end is inclusive, so start..start+7 is exactly the 8-byte size and type
                // header.
                val readMetaDataEndLower = (readMetaDataStart + 7)
                val (headResult, headData) = fetchRangeData(
                    readMetaDataStart,
                    readMetaDataEndLower,
                    readMetaDataStart,
                    true,
                    cacheFileFd,
                    true
                )
                result = headResult
                if (result != SUCCESS) {
                    return result
                }
                // Check mdat
                val headerByteArray = headData.toUByteArray()
                if (headerByteArray.size < 8) {
                    return "Box header is too short."
                }
                if (checkMdat(headerByteArray)) {
                    val writeHeaderStart = (mdatOffset + loopCounter)
                    val headerLengthLower = 8
                    // Inclusive end of the 8-byte extended size after the type; for mdat at 1000
                    // that field is bytes 1008..1015.
                    val readHeaderDataEnd = (writeHeaderStart + headerLengthLower + 7)
                    // Check RF64
                    var mdatSize = getBoxSize(headerByteArray)
                    if (mdatSize == 1L) {
                        /*
                         * RF64 support
                         * Check mdatSize judges RF64 when 1.
                         */
                        val (rf64Result, rf64ByteArray) = fetchRangeData(
                            writeHeaderStart + headerLengthLower,
                            readHeaderDataEnd,
                            writeHeaderStart + headerLengthLower,
                            true,
                            cacheFileFd,
                            true
                        )
                        result = rf64Result
                        if (result != SUCCESS) {
                            return result
                        }
                        if (rf64ByteArray.size < headerLengthLower) {
                            return "Box header is too short."
                        }
                        mdatSize = getBoxSize(rf64ByteArray.toUByteArray(), headerLengthLower - 1)
                        // A 64-bit size must at least cover its own 16 header bytes.
                        if (mdatSize < headerLengthLower + 8) {
                            return "Invalid box size."
                        }
                    }
                    // Copying resumes at the first byte after mdat; mdat at 1000 with size 5000
                    // resumes at 6000.
                    val writeMetaDataStart = (mdatOffset + loopCounter + mdatSize)
                    // Get content length
                    val (lengthResult, videoByteArraySize) = fetchContentLength(videoClip)
                    result = lengthResult
                    if (result != SUCCESS) {
                        return result
                    }
                    // Last valid byte index, so this copy runs to the end of the clip, with
                    // progress because isHead is false.
                    val readMetaDataEndUpper = (videoByteArraySize - 1)
                    result = fetchRangeData(
                        writeMetaDataStart,
                        readMetaDataEndUpper,
                        writeMetaDataStart,
                        false,
                        cacheFileFd,
                        true
                    ).first
                    // Returning here ends the walk, so boxes after mdat are copied as one block
                    // rather than parsed.
                    return result
                } else {
                    // Continue with the next box
                    val headerByteArray = headData.toUByteArray()
                    val boxSize = getBoxSize(headerByteArray)
                    // Sizes under 8, including 0 and 1, stop the walk, so loopCounter always moves
                    // forward and a box other than mdat never uses the 64-bit form.
                    if (boxSize < 8) {
                        return "Invalid box size."
                    }
                    loopCounter += boxSize
                    // Copies from the last header byte to the box's final byte at the same
                    // offsets; an ftyp box of size 32 at 0 copies bytes 7..31, and the next header
                    // is read at 32.
                    result = fetchRangeData(
                        readMetaDataEndLower,
                        (mdatOffset + loopCounter - 1),
                        readMetaDataEndLower,
                        false,
                        cacheFileFd,
                        true
                    ).first
                }
            } while (result == SUCCESS)
        }
        // Reached only when a box copy fails, so this is its error text.
        return result
    }

    /**
     * Reads size bytes from start into memory only, as a head read with no file write, so
     * descriptor 0 and the write offset are unused; start 100, size 2 reads bytes 100..101.
     */
    @JvmStatic
    fun fetchRangeData(
        start: Long,
        size: Long
    ): Pair<String, ByteArray> {
        val writeMetaDataStart = 0L
        val readMetaDataEnd = size + start - 1
        return fetchRangeData(
            start,
            readMetaDataEnd,
            writeMetaDataStart,
            true,
            0,
            false
        )
    }

    /**
     * Copies size bytes from start into dstFileFd at mdatOffset, with progress, and returns only
     * the result text; no bytes come back.
     */
    @JvmStatic
    fun fetchRangeData(
        start: Long,
        size: Long,
        mdatOffset: Long
    ): String {
        val readMetaDataEnd = (size + start - 1)
        return fetchRangeData(
            start,
            readMetaDataEnd,
            mdatOffset,
            false,
            dstFileFd,
            true
        ).first
    }

    /**
     * Scans a metadata sample at offset for item 0xF001 with a 16-byte payload and copies it into
     * outUnifiedCommonTc, which must be exactly as long; every field is a separate blocking 2-byte
     * read.
     */
    @JvmStatic
    fun fetchRtMeta(offset: Long, size: Long, outUnifiedCommonTc: ByteArray): String {
        if (size < 8) {
            return "Sample size is less than header size."
        }

        val (result, metaInfo) = fetchRangeData(offset, 2)
        if (result != SUCCESS) {
            return result
        }

        // Read big-endian as a signed short, so a value above 0x7FFF is negative and the loop
        // below does not run.
        val nrOfMetaRep = ByteBuffer.wrap(metaInfo).short
        // Each item header holds a 2-byte id followed by a 2-byte size
        val fieldSize: Long = 2
        // Items start 8 bytes past offset, matching nr's starting value.
        var itemOffset = offset + fieldSize + fieldSize + fieldSize + fieldSize

        // nr starts past the 8-byte header and grows by each item's 4-byte header and its payload.
        // The loop stops once it reaches nrOfMetaRep.
        var nr = 8
        while (nr < nrOfMetaRep) {
            val (itemResult, itemHeader) = fetchRangeData(itemOffset, 2)
            if (itemResult != SUCCESS) {
                return itemResult
            }
            val itemId = ByteBuffer.wrap(itemHeader).short
            itemOffset += fieldSize

            val (refCountResult, refCountData) = fetchRangeData(itemOffset, 2)
            if (refCountResult != SUCCESS) {
                return refCountResult
            }
            val refCount = ByteBuffer.wrap(refCountData).short
            itemOffset += fieldSize
            nr += 4

            // Only a declared size of exactly 16 is taken; the same id with another size is
            // skipped like any other item.
            if ((itemId == 0xF001.toShort()) && (refCount == 0x10.toShort())) {
                val (tcResult, tcData) = fetchRangeData(itemOffset, refCount.toLong())
                if (tcResult != SUCCESS) {
                    return tcResult
                }
                if (tcData.size != outUnifiedCommonTc.size) {
                    return IllegalArgumentException("size of outUnifiedCommonTc is invalid.").toString()
                }
                System.arraycopy(tcData, 0, outUnifiedCommonTc, 0, tcData.size)
                return tcResult
            }
            // Masked to read as unsigned, so 0xFFFF skips 65535 bytes; a 12-byte item at nr 8
            // moves nr to 24 and the next header to offset+24.
            val payloadSize = refCount.toInt() and 0xFFFF
            itemOffset += payloadSize.toLong()
            nr += payloadSize
        }
        return "Unified Common Tc not found."
    }
}
