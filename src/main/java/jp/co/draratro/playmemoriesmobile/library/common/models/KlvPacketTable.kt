package jp.co.draratro.playmemoriesmobile.library.common.models

import java.util.Collections

class KlvPacketTable(
    /**
     * Flag to decide whether mark packets can exist on odd frames
     */
    private val enableOddFrame: Boolean
) {

    /**
     * List of Shot marks including In or Out point
     */
    val essenceMarkList = mutableListOf<KlvPacket>()

    /**
     * Check same frame count KlvPacket already exists in table
     *
     * @param frameCount frame count for checking
     * @return exists KlvPacket, or `null`
     */
    private fun getSameFrameCountKlvPacket(frameCount: Int): KlvPacket? {
        // Scans the whole list without stopping, so if several packets share the frame count the
        // last one is returned.
        var samePacket: KlvPacket? = null
        for (packet in essenceMarkList) {
            if (packet.frameCount == frameCount) {
                samePacket = packet
            }
        }
        return samePacket
    }

    /**
     * Remove same frame count KlvPacket from table
     *
     * @param frameCount frame count for removing
     * @return return true when remove KlvPacket has succeeded
     */
    private fun removeKlvPacket(frameCount: Int) =
        getSameFrameCountKlvPacket(frameCount)?.let {
            essenceMarkList.remove(it)
        } ?: false

    /**
     * Convert frame count to even frame if disabled odd frame
     *
     * @param frameCount target frame count
     * @param isToOdd true for convert to odd frame
     * @return converted frame count for even or odd frame according to [enableOddFrame] flag and [isToOdd] value
     */
    @JvmOverloads
    fun convertFrameCount(frameCount: Int, isToOdd: Boolean = false) =
        if (!enableOddFrame) {
            // With odd frames disabled, counts round down to even by default, or up to odd when
            // isToOdd is set: 7 becomes 6, and 6 becomes 7.
            if (isToOdd) {
                if (frameCount % 2 == 0) frameCount + 1 else frameCount
            } else {
                if (frameCount % 2 == 0) frameCount else frameCount - 1
            }
        } else {
            frameCount
        }

    fun convertKlvPacket(klvPacket: KlvPacket) = KlvPacket(
        frameCount = convertFrameCount(klvPacket.frameCount, false),
        key = klvPacket.key,
        value = klvPacket.value
    )

    /**
     * Get copied essence mark list without In and Out point
     *
     * @return essence mark list except for In point and Out point
     */
    fun getEssenceMarkListWithoutInOut() =
        essenceMarkList.filter { !it.isIn && !it.isOut }

    /**
     * Add KlvPacket to table
     * and remove same frame count KlvPacket before addition
     *
     * @param klvPacket mark informations of In point, Out point and shot mark
     */
    fun put(klvPacket: KlvPacket): Boolean {
        // At most one packet with the same unconverted frame count is replaced. The list is
        // re-sorted after every addition, and true is always returned.
        removeKlvPacket(klvPacket.frameCount)
        essenceMarkList.add(klvPacket)
        Collections.sort(essenceMarkList, KlvPacketComparator())
        return true
    }

    /**
     * Add Shot mark KlvPacket to table
     *
     * @param klvPacket shot mark
     */
    fun putShotMark(klvPacket: KlvPacket): Boolean {
        // In and Out points are refused. A shot mark is stored only when no packet already sits on
        // its converted frame count.
        if (!klvPacket.isIn && !klvPacket.isOut) {
            val targetPacket = getSameFrameCountKlvPacket(convertKlvPacket(klvPacket).frameCount)
            if (targetPacket == null) {
                return put(klvPacket)
            }
        }
        return false
    }

    /**
     * Delete Shot mark KlvPacket from table
     *
     * @param indexes indexes of KlvPacket for removing
     * @return removing result. indexes.size equals to return size
     */
    fun removeShotMarks(indexes: IntArray) = BooleanArray(indexes.size).also { deleteResultList ->
        val exceptInOutList = getEssenceMarkListWithoutInOut()
        // Indexes point into a snapshot without In and Out, taken before any removal, so earlier
        // removals never shift later indexes. Out-of-range or repeated indexes leave false.
        for ((index, result) in indexes.withIndex()) {
            if (result < exceptInOutList.size) {
                deleteResultList[index] = essenceMarkList.remove(exceptInOutList[result])
            }
        }
    }

    class KlvPacketComparator : Comparator<KlvPacket> {
        override fun compare(p1: KlvPacket?, p2: KlvPacket?): Int {
            // Null packets sort as frame -1. This never returns 0, even for equal frame counts.
            return if ((p1?.frameCount ?: -1) > (p2?.frameCount ?: -1)) {
                1
            } else {
                -1
            }
        }

    }
}
