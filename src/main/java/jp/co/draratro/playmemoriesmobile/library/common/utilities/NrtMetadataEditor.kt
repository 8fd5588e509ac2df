/*
 * Holds one parsed non-real-time metadata document in process-wide state and rewrites it for a
 * trimmed frame range. Callers run prepare with the source XML, set uniqueId, and call update with
 * the start and end frame counts and their 16-byte timecodes. They then read the result with
 * getByteArrayXml and finish with release. update refreshes the UMID reference, replaces the LTC
 * change table with a start entry and an end entry, and keeps only the essence marks inside the
 * range. Without a successful prepare, update changes nothing and getByteArrayXml throws.
 */
package jp.co.draratro.playmemoriesmobile.library.common.utilities

import jp.co.draratro.playmemoriesmobile.library.common.models.KlvPacket
import jp.co.draratro.playmemoriesmobile.library.common.models.LtcChange
import jp.co.draratro.playmemoriesmobile.library.common.models.LtcChangeTable
import jp.co.draratro.playmemoriesmobile.library.common.models.NonRealTimeMetadata

internal object NrtMetadataEditor {
    /**
     * Shared by every call on this object; it is null before a successful prepare and after
     * release.
     */
    private var nrtMetadata: NonRealTimeMetadata? = null

    @JvmStatic
    fun prepare(srcXml: String) {
        val xmlData = XmlParser.readXml(srcXml)
        if (xmlData != null) {
            nrtMetadata = NonRealTimeMetadata(xmlData)
        }
    }

    @JvmStatic
    fun release() {
        nrtMetadata = null
    }

    @JvmStatic
    fun getByteArrayXml(): ByteArray {
        // Throws IllegalStateException when no metadata is held or the chain yields null.
        return nrtMetadata?.xmlData?.getBytes() ?: throw IllegalStateException()
    }

    @JvmStatic
    fun update(startFrameCount: Int, startTc: ByteArray, endFrameCount: Int, endTc: ByteArray) {
        updateUmidRef()
        updateLtcChangeTable(startFrameCount, startTc, endFrameCount, endTc)
        updateKlvPacketTable(startFrameCount, endFrameCount)
    }

    private fun updateUmidRef() {
        nrtMetadata?.updateUmidRef(uniqueId)
    }

    private fun updateLtcChangeTable(startFrameCount: Int, startTc: ByteArray, endFrameCount: Int, endTc: ByteArray) {
        val nrtMetadata = nrtMetadata ?: return
        val halfStep = nrtMetadata.ltcChangeTable.isHalfStep
        val ltcChange1 = LtcChange(0, convertUnifiedCommonTcToLtcString(startTc), "increment", halfStep)
        // Start 100 and end 250 place this entry at frame 150; both entries keep the existing
        // half-step setting.
        val ltcChange2 = LtcChange(endFrameCount - startFrameCount, convertUnifiedCommonTcToLtcString(endTc), "end", halfStep)
        val ltcChangeTable = LtcChangeTable(nrtMetadata.ltcChangeTable.fps, nrtMetadata.ltcChangeTable.isHalfStep, arrayListOf()).apply {
            ltcChangeList.clear()
            ltcChangeList.add(ltcChange1)
            ltcChangeList.add(ltcChange2)
        }
        nrtMetadata.updateLtcChangeTable(ltcChangeTable)
    }

    private fun updateKlvPacketTable(startFrameCount: Int, endFrameCount: Int) {
        val nrtMetadata = nrtMetadata ?: return
        val klvPacketTable = nrtMetadata.klvPacketTable
        if (klvPacketTable != null && !klvPacketTable.essenceMarkList.isEmpty()) {
            val packets = arrayListOf<KlvPacket>()
            for (item in klvPacketTable.essenceMarkList) {
                // Marks at frame 0 are kept as they are. Marks within start..end inclusive move to
                // a one-based position, so with start 100 a mark at 100 becomes 1 and one at 250
                // becomes 151. All other marks are dropped.
                if (item.frameCount == 0) {
                    packets.add(item)
                } else if (startFrameCount <= item.frameCount && item.frameCount <= endFrameCount) {
                    packets.add(
                        KlvPacket(
                            item.frameCount - startFrameCount + 1,
                            item.key,
                            item.lengthValue,
                            item.status
                        )
                    )
                }
            }
            klvPacketTable.essenceMarkList.clear()
            klvPacketTable.essenceMarkList.addAll(packets)

            NrtMetadataEditor.nrtMetadata?.updateKlvPacketTable(klvPacketTable)
        }
    }

    // Packs a 16-byte unified common timecode into the eight hex digits of an LTC value
    // (frames, seconds, minutes, hours), carrying drop-frame and sub-frame flags in the tens digits.
    private fun convertUnifiedCommonTcToLtcString(unifiedCommonTc: ByteArray): String {
        val unifiedCommonLength: Int = 16
        if (unifiedCommonTc.size != unifiedCommonLength) {
            throw IllegalArgumentException()
        }

        val nrtMetadata = nrtMetadata
        if (nrtMetadata != null) {
            val ltcChangeTable = nrtMetadata.ltcChangeTable
            if (ltcChangeTable != null) {
                val tcFps = ltcChangeTable.tcFps

                // Bit 0 of byte 0 is the drop-frame flag, and bit 5 switches which LTC bits carry
                // the sub-frame value.
                val dropFrame =
                    ((unifiedCommonTc[0].toInt() and (1 shl 0x00)) != 0)
                val framePs =
                    ((unifiedCommonTc[0].toInt() and (1 shl 0x05)) != 0)

                val hour: Byte = unifiedCommonTc[1]

                val min: Byte = (unifiedCommonTc[2].toInt() and 0x3f).toByte()
                val sec: Byte = (unifiedCommonTc[3].toInt() and 0x3f).toByte()

                val tc: Int = (unifiedCommonTc[4].toInt() shl 8) + (unifiedCommonTc[5].toInt() and 0xff)
                val fps: Int =
                    (unifiedCommonTc[6].toInt() shl 8) + (unifiedCommonTc[7].toInt() and 0xff)

                // The count is split by the ratio fps / tcFps. With fps 60 and tcFps 30 the ratio
                // is 2, so tc 45 gives 22 whole frames and a remainder of 1, whose low three bits
                // become the sub-frame flags. A ratio that truncates to 0 makes the division throw
                // ArithmeticException.
                val integer: Int = (tc / (fps / tcFps).toInt())
                val miliSecond: Int = (tc % (fps / tcFps).toInt())
                val lsb_1: Boolean = (miliSecond and (1 shl 0x00)) != 0
                val lsb_2: Boolean = (miliSecond and (1 shl 0x01)) != 0
                val lsb_3: Boolean = (miliSecond and (1 shl 0x02)) != 0

                val LTC_VALUE_DROP_FRAME = 4
                val LTC_VALUE_SUB_FRAME_1 = 8
                val LTC_VALUE_SUB_FRAME_2 = 8
                val LTC_VALUE_SUB_FRAME_3 = 8

                val integerHi = integer / 10
                val integerLo = integer % 10

                // Each argument is one hex digit, with flags 4 and 8 ORed into the tens digits;
                // for example, 22 whole frames with drop frame set and the bit-5 flag clear give a
                // first digit of 6. Remainder bit 1 always marks the frame tens digit, while bits
                // 0 and 2 go to the seconds and minutes tens digits, or to the hours and seconds
                // tens digits when the bit-5 flag is set.
                return String.format(
                    "%X%X%X%X%X%X%X%X",
                    integerHi or (if (dropFrame && !framePs) LTC_VALUE_DROP_FRAME else 0) or (if (lsb_2) LTC_VALUE_SUB_FRAME_1 else 0),
                    integerLo,
                    (sec / 10) or (if (if (framePs) lsb_3 else lsb_1) LTC_VALUE_SUB_FRAME_2 else 0),
                    (sec % 10),
                    (min / 10) or (if (!framePs && lsb_3) LTC_VALUE_SUB_FRAME_3 else 0),
                    (min % 10),
                    (hour / 10) or (if (framePs && lsb_1) LTC_VALUE_SUB_FRAME_1 else 0),
                    (hour % 10)
                )
            }
        }
        // Reached when nothing is prepared or the metadata has no LTC change table.
        throw IllegalStateException()
    }

    /**
     * Written into the UMID reference on every update, so set it before calling update.
     */
    var uniqueId: Long = 0L
}
