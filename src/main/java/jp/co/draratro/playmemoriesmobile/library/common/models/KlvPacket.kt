package jp.co.draratro.playmemoriesmobile.library.common.models

/**
 * One KlvPacket of the KlvPacketTable: an essence mark at a frame. lengthValue is hex: one length
 * byte, then that many ASCII bytes of the mark's name.
 */
class KlvPacket(
    val frameCount: Int,
    val key: String,
    val lengthValue: String,
    val status: String
) {
    constructor(frameCount: String, key: String, lengthValue: String, status: String) :
        this(frameCount.toIntOrNull() ?: 0, key, lengthValue, status)

    constructor(frameCount: Int, key: String, value: String?) :
        this(frameCount, key, toLengthValue(value ?: ""), "")

    val frameCountString: String
        get() = frameCount.toString()

    /** The mark's name, or null when lengthValue is not hex of that form. */
    val value: String?
        get() = try {
            val length = lengthValue.substring(0, 2).toInt(16)
            String(ByteArray(length) { lengthValue.substring(2 + it * 2, 4 + it * 2).toInt(16).toByte() }, Charsets.US_ASCII)
        } catch (e: RuntimeException) {
            null
        }

    val isIn: Boolean
        get() = value?.startsWith(MARK_IN) ?: false

    val isOut: Boolean
        get() = value?.startsWith(MARK_OUT) ?: false

    val isShotMark1: Boolean
        get() = value == MARK_SHOT_MARK_1

    val isShotMark2: Boolean
        get() = value == MARK_SHOT_MARK_2

    companion object {
        private const val MARK_IN = "_In-"
        private const val MARK_OUT = "_Out-"
        private const val MARK_SHOT_MARK_1 = "_ShotMark1"
        private const val MARK_SHOT_MARK_2 = "_ShotMark2"

        private fun toLengthValue(value: String): String {
            val bytes = value.toByteArray(Charsets.US_ASCII)
            return String.format("%02X", bytes.size) + bytes.joinToString("") { String.format("%02X", it) }
        }
    }
}
