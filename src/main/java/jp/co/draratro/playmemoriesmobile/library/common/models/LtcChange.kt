package jp.co.draratro.playmemoriesmobile.library.common.models

class LtcChange(
    /**
     * Change frame count for interpolation
     */
    val frameCount: Int,
    /**
     * LTC value
     */
    val value: String,
    /**
     * One of LTC status from [LTC_CHANGE_STATUS_INCREASE], [LTC_CHANGE_STATUS_DECREASE],
     * [LTC_CHANGE_STATUS_INCREMENT], [LTC_CHANGE_STATUS_STILL], [LTC_CHANGE_STATUS_OVER] and
     * [LTC_CHANGE_STATUS_END]
     */
    val status: String,
    halfStep: Boolean) {

    /** Flag if it's color frame */
    var colorFrameFlag: Boolean = false

    /** Flag if it's drop frame */
    var dropFrameFlag: Boolean = false

    /** Field Phase Flag */
    var fieldPhaseFlag: Boolean = false

    /** Binary Group 0 Flag */
    var binaryGroup0Flag: Boolean = false

    /** Binary Group 1 Flag */
    var binaryGroup1Flag: Boolean = false

    /** Binary Group 2 Flag */
    var binaryGroup2Flag: Boolean = false

    /** Hour value parsed from LTC code */
    var hours: Int = 0

    /** Minutes value parsed from LTC code */
    var minutes: Int = 0

    /** Seconds value parsed from LTC code */
    var seconds: Int = 0

    /** Frame value parsed from LTC code */
    var frame: Int = 0

    init {
        // The value must be exactly eight characters, otherwise IllegalArgumentException is thrown
        // without a message.
        value.takeIf { it.length == 8 } ?: throw IllegalArgumentException()
        try {
            // Eight hex digits fit in a Long as an unsigned 32-bit value. The top byte holds the
            // frame, then seconds and minutes, with hours in the low byte. For example, "23594512"
            // gives 12:45:59, frame 23.
            val ltcCode = value.toLong(16)
            // COLOR_FRAME_FLAG_BIT sign-extends to a negative Long, but for an unsigned
            // eight-digit value only bit 31 is tested.
            colorFrameFlag = (ltcCode and COLOR_FRAME_FLAG_BIT.toLong()) != 0L
            dropFrameFlag = (ltcCode and DROP_FRAME_FLAG_BIT.toLong()) != 0L
            fieldPhaseFlag = (ltcCode and FIELD_PHASE_FLAG_BIT.toLong()) != 0L
            binaryGroup0Flag = (ltcCode and BINARY_GROUP0_FLAG_BIT.toLong()) != 0L
            binaryGroup1Flag = (ltcCode and BINARY_GROUP1_FLAG_BIT.toLong()) != 0L
            binaryGroup2Flag = (ltcCode and BINARY_GROUP2_FLAG_BIT.toLong()) != 0L
            // Each tens mask leaves out the flag bits that share its byte, so flags never leak
            // into the digits. Unit nibbles are not range-checked, so a nibble of A reads as 10.
            hours = (((ltcCode shr 4) and HOURS_TENS_MASK_BIT.toLong()) * 10L + (ltcCode and HOURS_UNITS_MASK_BIT.toLong())).toInt()
            minutes = (((ltcCode shr 12) and MINUTES_TENS_MASK_BIT.toLong()) * 10L + ((ltcCode shr 8) and MINUTES_UNITS_MASK_BIT.toLong())).toInt()
            seconds = (((ltcCode shr 20) and SECONDS_TENS_MASK_BIT.toLong()) * 10L + ((ltcCode shr 16) and SECONDS_UNITS_MASK_BIT.toLong())).toInt()
            // Half step doubles the frame, so frame 23 becomes 46.
            frame = ((((ltcCode shr 28) and FRAME_TENS_MASK_BIT.toLong()) * 10L + ((ltcCode shr 24) and FRAME_UNITS_MASK_BIT.toLong())) * (if (halfStep) 2 else 1)).toInt()
        } catch (e: NumberFormatException) {
            // The parse failure is kept as the cause, so both invalid-input paths raise
            // IllegalArgumentException.
            throw IllegalArgumentException(e)
        }
    }

    override fun toString() =
        "frameCount=$frameCount dropFrame=$dropFrameFlag " +
            "hours=$hours minutes=$minutes seconds=$seconds " +
            "frame=$frame status=$status"

    companion object {
        /** LTC change status transition from under to increase */
        const val LTC_CHANGE_STATUS_INCREASE = "increase"
        /** LTC change status transition from decreasing to increase */
        const val LTC_CHANGE_STATUS_DECREASE = "decrease"
        /** LTC change status transition from continue to increasing */
        const val LTC_CHANGE_STATUS_INCREMENT = "increment"
        /** LTC change status transition from not increase */
        const val LTC_CHANGE_STATUS_STILL = "still"
        /** LTC change status transition from over under */
        const val LTC_CHANGE_STATUS_OVER = "over"
        /** LTC change status transition from end under */
        const val LTC_CHANGE_STATUS_END = "end"

        /** Flag is color frame bit */
        private const val COLOR_FRAME_FLAG_BIT = 0x8000_0000.toInt()
        /** Flag is drop frame bit */
        private const val DROP_FRAME_FLAG_BIT = 0x4000_0000
        /** Field phase Flag is field phase bit */
        private const val FIELD_PHASE_FLAG_BIT = 0x0080_0000
        /** Binary Group 0 Flag is binary group 0 bit */
        private const val BINARY_GROUP0_FLAG_BIT = 0x8000
        /** Binary Group 1 Flag is binary group 1 bit */
        private const val BINARY_GROUP1_FLAG_BIT = 0x40
        /** Binary Group 2 Flag is binary group 2 bit */
        private const val BINARY_GROUP2_FLAG_BIT = 0x80

        /** Hour tens mask bit */
        private const val HOURS_TENS_MASK_BIT = 0x03
        /** Hour units mask bit */
        private const val HOURS_UNITS_MASK_BIT = 0x0f
        /** Minute tens mask bit */
        private const val MINUTES_TENS_MASK_BIT = 0x07
        /** Minute units mask bit */
        private const val MINUTES_UNITS_MASK_BIT = 0x0f
        /** Second tens mask bit */
        private const val SECONDS_TENS_MASK_BIT = 0x07
        /** Second units mask bit */
        private const val SECONDS_UNITS_MASK_BIT = 0x0f
        /** Frame tens mask bit */
        private const val FRAME_TENS_MASK_BIT = 0x03
        /** Frame units mask bit */
        private const val FRAME_UNITS_MASK_BIT = 0x0f
    }

}
