/*
 * Tracks a playback position as a frame count and converts it to seconds, milliseconds, I-frame
 * positions and time code, using the fps and start time code held in an LTC change table.
 * Assigning the table caches its first entry as the start change, and almost every conversion
 * returns 0 or an empty string until both the table and that start entry are present. The
 * companion object holds the shared parsing and time code arithmetic, delegating frame and time
 * code math to the timecodelib classes through a frame mode chosen from fps and drop-frame flag.
 * The instance methods call into the companion helpers, passing the cached table and start entry.
 */
package jp.co.draratro.playmemoriesmobile.library.common.models

import java.util.regex.Pattern

import jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib.BcdTc
import jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib.FrameMode
import jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib.TimeCodeEnum
import jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib.TimeCode as TcTimeCode

import kotlin.math.roundToInt

private const val TAG = "TimeCode"

class TimeCode {

    /**
     * I-frame positions are taken as multiples of this many frames; every I-frame getter rounds
     * frameCount down to one of them.
     */
    private val iFrameInterval: Int = 16

    var ltcChangeTable: LtcChangeTable? = null
        set(ltcChangeTable) {
            field = ltcChangeTable
            // A null table or an empty change list leaves startLtcChange at its previous value
            // rather than clearing it.
            if (ltcChangeTable != null && ltcChangeTable.ltcChangeList.isNotEmpty()) {
                startLtcChange = ltcChangeTable.ltcChangeList[0]
            }
        }
    private var startLtcChange: LtcChange? = null
    var frameCount: Int = 0

    /**
     * Integer division rounds down to the I-frame at or before the current frame, e.g. 37 / 16 *
     * 16 = 32.
     */
    val iFrameCount: Int
        get() = frameCount / iFrameInterval * iFrameInterval

    /**
     * Get the time expressed in milli second
     */
    val millis: Int
        get() = (frameCountToTime(frameCount) * MILL_SEC_COEFFICIENT).toInt()

    /**
     * Get the start time expressed in seconds
     */
    val startTime: Double
        get() = frameCountToTime(0)

    /**
     * Get the next I Frame time expressed in milli second
     */
    val nextIFrameMillis: Int
        get() {
            // Moves one interval forward only while that stays below the table's last frame count;
            // e.g. at frame 37 with end frame 40, 32 + 16 = 48 is not below 40, so 32 is kept.
            val nextIFrame = if (iFrameCount + iFrameInterval < getFrameCount(ltcChangeTable))
                iFrameCount + iFrameInterval
            else
                iFrameCount

            // NUPLAYER_ADJUST_MSEC is 0, so this is the plain millisecond value of that frame.
            return (frameCountToTime(nextIFrame) * MILL_SEC_COEFFICIENT + NUPLAYER_ADJUST_MSEC).toInt()
        }

    /**
     * Get the previous I Frame time expressed in milli second
     */
    val prevIFrameMillis: Int
        get() {
            var frame = iFrameCount
            // When already on an I-frame, the previous one is a full interval back, e.g. 32 gives
            // 16; otherwise the rounded-down frame is already earlier, e.g. 37 gives 32, and frame
            // 0 stays at 0.
            if (isIFrame) {
                val nextIFrame = frame - iFrameInterval
                if (nextIFrame >= 0) {
                    frame = nextIFrame
                }
            }
            return (frameCountToTime(frame) * MILL_SEC_COEFFICIENT + NUPLAYER_ADJUST_MSEC).toInt()
        }

    /**
     * Get the I Frame refer to the current frame count expressed in milli second
     */
    val seekIFrameMillis: Int
        get() = (frameCountToTime(iFrameCount) * MILL_SEC_COEFFICIENT + NUPLAYER_ADJUST_MSEC).toInt()

    /**
     * Get the I Frame time expressed in milli second
     */
    val iFrameMillis: Int
        get() = (frameCountToTime(iFrameCount) * MILL_SEC_COEFFICIENT).toInt()

    /**
     * Get the time code fps rounded to an integer
     */
    val timeCodeFps: Int
        get() = if (ltcChangeTable != null) {
            // Rounds fractional rates, so 29.97 gives 30 and 59.94 gives 60.
            ltcChangeTable!!.fps.roundToInt()
        } else 0

    /**
     * Get the length time code string
     */
    val lengthTimeCodeString: String
        get() = if (ltcChangeTable != null && startLtcChange != null) {
            // The length is the last change entry's frame count, which getLengthTc then turns into
            // a time code after adding one.
            getLengthTc(ltcChangeTable!!.fps, startLtcChange!!.dropFrameFlag, getFrameCount(ltcChangeTable!!))
        } else ""

    /**
     * Get or set the current time expressed in seconds
     */
    var time: Double
        get() = frameCountToTime(frameCount)
        set(time) {
            // The round trip goes through the frame mode's second-to-frame conversion; with no
            // table or start entry the position becomes 0.
            this.frameCount = timeToFrameCount(time)
        }

    /**
     * Each time code field rebuilds the full time code from the start entry plus frameCount and
     * yields 0 when no table or start entry is set.
     */
    val hours: Int
        get() = getCurrentTc(ltcChangeTable, startLtcChange, frameCount)?.geth() ?: 0

    val minutes: Int
        get() = getCurrentTc(ltcChangeTable, startLtcChange, frameCount)?.getm() ?: 0


    val seconds: Int
        get() = getCurrentTc(ltcChangeTable, startLtcChange, frameCount)?.gets() ?: 0

    val frame: Int
        get()  = getCurrentTc(ltcChangeTable, startLtcChange, frameCount)?.getf() ?: 0

    val isIFrame: Boolean
        get() = frameCount % iFrameInterval == 0

    /**
     * Get time code drop frame flag
     */
    val dropFrameFlag: Boolean
        get() = startLtcChange?.dropFrameFlag ?: false

    /**
     * Get current time code string
     */
    val currentTimeCodeString: String
        get() = if (ltcChangeTable != null && startLtcChange != null) {
            getCurrentTcString(ltcChangeTable!!, startLtcChange!!, frameCount)
        } else ""

    /**
     * Get current length time code string
     */
    val currentLengthTimeCode: String
        get() = if (ltcChangeTable != null && startLtcChange != null) {
            getLengthTc(ltcChangeTable!!.fps, startLtcChange!!.dropFrameFlag, frameCount)
        } else ""

    /**
     * Builds a two-entry table from strings, starting at time code 00000000.
     */
    constructor(fps: String, frameCount: String) {
        init(fps, frameCount, "00000000")
    }

    /**
     * Assigning the table after frameCount runs its setter, which fills startLtcChange.
     */
    constructor(frameCount: Int, ltcChangeTable: LtcChangeTable?) {
        this.frameCount = frameCount
        this.ltcChangeTable = ltcChangeTable
    }

    constructor(frameCount: String, ltcChangeTable: LtcChangeTable?) {
        // A non-numeric frame count string falls back to 0.
        this.frameCount = parseIntValue(frameCount, 0)
        this.ltcChangeTable = ltcChangeTable
    }

    constructor(frameCount: Int, startTc: String, fps: String) {
        init(fps, frameCount.toString(), startTc)
    }

    /**
     * The current position is set to the total frame count, while the end entry holds the last
     * index, one less.
     */
    private fun init(fps: String, frameCount: String, startTc: String) {
        this.frameCount = parseIntValue(frameCount, 0)
        val endFrame = this.frameCount - 1

        val ltcChangeList = ArrayList<LtcChange>()
        // Drop-frame is set when the parsed fps exceeds 30, so "59.94p" gives 59.94 and
        // drop-frame, while "59.94i" is halved to 29.97 and does not.
        ltcChangeList.add(LtcChange(0, startTc, "increment", parseFps(fps, 0.0) > 30.0))
        // getFrameCount(table) reads this entry, so the reported length is frameCount - 1.
        ltcChangeList.add(LtcChange(endFrame, "00000000", "end", false))
        this.ltcChangeTable = LtcChangeTable(parseFps(fps, 0.0), false, ltcChangeList)
    }

    private fun parseIntValue(stringValue: String, defaultValue: Int): Int {
        try {
            return stringValue.toInt()
        } catch (e: NumberFormatException) {
            return defaultValue
        }

    }

    /**
     * Inverse of frameCountToTime; both return 0 without a table and start entry.
     */
    fun timeToFrameCount(time: Double): Int {
        val frameCount: Int
        if (ltcChangeTable != null && startLtcChange != null) {
            val frameMode = getFrameMode(ltcChangeTable!!.fps, startLtcChange!!.dropFrameFlag)
            frameCount = TcTimeCode.secondToFrame(time, FrameMode(frameMode.mode))
        } else {
            frameCount = 0
        }
        return frameCount
    }

    fun frameCountToTime(frameCount: Int): Double {
        val frameNumber: Double
        if (ltcChangeTable != null && startLtcChange != null) {
            val frameMode = getFrameMode(ltcChangeTable!!.fps, startLtcChange!!.dropFrameFlag)
            frameNumber = TcTimeCode.frameToSecond(frameCount, FrameMode(frameMode.mode))
        } else {
            frameNumber = 0.0
        }
        return frameNumber
    }

    /**
     * Compare frame count with current frame count
     *
     * @param frameCount target frame count
     * @return target frame count > current frame count return 1;
     * target frame count < current frame count return -1;
     * target frame count = current frame count return 0;
     */
    fun compareFrameCount(frameCount: Int): Int {
        // Returns 1, -1 or 0 as the argument is above, below or equal to the current frame count.
        if (frameCount > this.frameCount) {
            return COMPARE_LARGE
        }
        return if (frameCount < this.frameCount) {
            COMPARE_SMALL
        } else COMPARE_EQUAL

    }

    /**
     * Compare milli value with current time in milli second
     *
     * @param millis target milli value
     * @return target milli value > current milli value return 1;
     * target milli value < current milli value return -1;
     * target milli value = current milli value return 0;
     */
    fun compareMillis(millis: Int): Int {
        // The millis getter is evaluated for each comparison, so both checks convert the current
        // frame again.
        if (millis > this.millis) {
            return COMPARE_LARGE
        }
        return if (millis < this.millis) {
            COMPARE_SMALL
        } else COMPARE_EQUAL

    }

    /**
     * @param offset frame count offset
     */
    fun setFrameOffset(offset: Int) {
        // Clamps the result to the range 0 to the table's last frame count; e.g. with length 100,
        // frame 95 plus 10 gives 100, and frame 3 minus 5 gives 0.
        val length = getFrameCount(ltcChangeTable)

        if (frameCount + offset > length) {
            this.frameCount = length
        } else if (frameCount + offset < 0) {
            this.frameCount = 0
        } else {
            this.frameCount += offset
        }
    }

    /**
     * Converts both the start time code and the target into frame counts in the same frame mode
     * and stores their difference; does nothing without a table and start entry.
     */
    fun setTimeCode(hours: Int, minutes: Int, seconds: Int, frame: Int) {
        if (ltcChangeTable != null && startLtcChange != null) {
            val startLtcFrameCount = getFrameCount(ltcChangeTable!!.fps
                    , startLtcChange!!.dropFrameFlag, startLtcChange!!.hours, startLtcChange!!.minutes, startLtcChange!!.seconds, startLtcChange!!.frame)
            val endLtcFrameCount = getFrameCount(ltcChangeTable!!.fps
                    , startLtcChange!!.dropFrameFlag, hours, minutes, seconds, frame)

            // A target earlier than the start is treated as wrapping past 23:59:59 into the next
            // day; e.g. if counts run from zero at 30 fps, start 23:59:59:00 is 2591970 and target
            // 00:00:00:05 is 5, so 2591999 + 1 + 5 - 2591970 = 35.
            if (endLtcFrameCount < startLtcFrameCount) {
                // The last frame of the day uses the rounded fps minus one as its frame field.
                val maxLtcFrameCount = getFrameCount(ltcChangeTable!!.fps, startLtcChange!!.dropFrameFlag, TIME_CODE_MAX_HOUR, TIME_CODE_MAX_MINUTE, TIME_CODE_MAX_SECOND, timeCodeFps - 1)
                frameCount = maxLtcFrameCount + 1 + endLtcFrameCount - startLtcFrameCount
            } else {
                frameCount = endLtcFrameCount - startLtcFrameCount
            }
        }
    }

    companion object {

        const val defaultTimeCode = "00:00:00:00"

        private const val COMPARE_LARGE = 1
        private const val COMPARE_SMALL = -1
        private const val COMPARE_EQUAL = 0

        private const val TIME_CODE_MAX_HOUR = 23
        private const val TIME_CODE_MAX_MINUTE = 59
        private const val TIME_CODE_MAX_SECOND = 59

        /**
         * Added to the millisecond results of the I-frame seek getters.
         */
        private const val NUPLAYER_ADJUST_MSEC = 0
        private const val MILL_SEC_COEFFICIENT = 1000.0

        /**
         * Takes the first run of digits and dots, so "29.97p" gives 29.97; a run such as "1.2.3"
         * fails to parse and, like a string without digits, returns the default.
         */
        private fun parseDoubleValue(stringValue: String, defaultValue: Double): Double {
            try {
                val pattern = Pattern.compile("[\\d.]+")
                val matcher = pattern.matcher(stringValue)
                if (matcher.find()) {
                    return matcher.group().toDouble()
                }
            } catch (e: NumberFormatException) {
                //DO NOTHING
            }

            return defaultValue
        }

        /**
         * An interlaced rate is halved, e.g. "59.94i" gives 29.97 while "60p" stays 60.
         */
        fun parseFps(stringValue: String, defaultValue: Double): Double {
            val fps = parseDoubleValue(stringValue, defaultValue)

            return if (isInterlace(stringValue)) fps / 2 else fps
        }

        /**
         * Matches a lowercase 'i' anywhere in the string, not only as a suffix.
         */
        private fun isInterlace(stringValue: String): Boolean {
            val p = Pattern.compile("[i]")
            val m = p.matcher(stringValue)
            return m.find()
        }

        fun getTimeCodeString(fps: Double, isDropFrame: Boolean, frameCount: Int): String {
            return getLengthTc(fps, isDropFrame, frameCount)
        }

        fun getTc(ltcChange: LtcChange): BcdTc {
            return getTc(ltcChange.hours, ltcChange.minutes, ltcChange.seconds, ltcChange.frame)
        }

        fun getTc(hours: Int, minutes: Int, seconds: Int, frame: Int): BcdTc {
            val tc = BcdTc()
            tc.seth(hours)
            tc.setm(minutes)
            tc.sets(seconds)
            tc.setf(frame)
            return tc
        }

        /**
         * Truncates fps before matching, so 29.97 maps to 29, 59.94 to 59 and 23.976 to 23; the
         * drop-frame flag only matters for 29 and 59, and any other rate, including 0, falls back
         * to the 30 mode.
         */
        fun getFrameMode(fps: Double, isDropFrame: Boolean): TimeCodeEnum.FrameMode {
            val fpsInt = fps.toInt()

            return when (fpsInt) {
                23 -> TimeCodeEnum.FrameMode.FRAME_MODE_23
                24 -> TimeCodeEnum.FrameMode.FRAME_MODE_24
                25 -> TimeCodeEnum.FrameMode.FRAME_MODE_25
                29 -> if (isDropFrame) TimeCodeEnum.FrameMode.FRAME_MODE_29D else TimeCodeEnum.FrameMode.FRAME_MODE_29
                30 -> TimeCodeEnum.FrameMode.FRAME_MODE_30
                50 -> TimeCodeEnum.FrameMode.FRAME_MODE_50
                59 -> if (isDropFrame) TimeCodeEnum.FrameMode.FRAME_MODE_59D else TimeCodeEnum.FrameMode.FRAME_MODE_59
                60 -> TimeCodeEnum.FrameMode.FRAME_MODE_60
                else -> TimeCodeEnum.FrameMode.FRAME_MODE_30
            }
        }

        /**
         * Uses the last change entry's frame count as the length; an empty change list throws an
         * index error here.
         */
        fun getFrameCount(ltcChangeTable: LtcChangeTable?): Int {
            return if (ltcChangeTable != null) {
                val ltcList = ltcChangeTable.ltcChangeList
                ltcList[ltcList.size - 1].frameCount
            } else {
                0
            }
        }

        /**
         * Returns null when either the table or the start entry is missing; otherwise adds
         * frameCount to the start time code in the table's frame mode.
         */
        fun getCurrentTc(ltcChangeTable: LtcChangeTable?, start: LtcChange?, frameCount: Int): BcdTc? {
            if (ltcChangeTable == null) {
                return null
            }

            if (start == null) {
                return null
            }

            val frameMode = getFrameMode(ltcChangeTable.fps, start.dropFrameFlag)

            return TcTimeCode(FrameMode(frameMode.mode)).add(getTc(start.hours, start.minutes, start.seconds, start.frame)).add(frameCount).tc
        }

        /**
         * Same arithmetic as getCurrentTc but with non-null inputs, returning the time code
         * string.
         */
        fun getCurrentTcString(ltcChangeTable: LtcChangeTable, start: LtcChange, frameCount: Int): String {
            val frameMode = getFrameMode(ltcChangeTable.fps, start.dropFrameFlag)

            return TcTimeCode(FrameMode(frameMode.mode)).add(getTc(start.hours, start.minutes, start.seconds, start.frame)).add(frameCount).string
        }

        fun getFrameCount(fps: Double, isDropFrame: Boolean, hours: Int, minutes: Int, seconds: Int, frame: Int): Int {
            return getFrameCount(fps, isDropFrame, getTc(hours, minutes, seconds, frame))
        }

        /**
         * Converts a time code to a frame count in the frame mode derived from fps and drop-frame
         * flag.
         */
        fun getFrameCount(fps: Double, isDropFrame: Boolean, tc: BcdTc): Int {
            return TcTimeCode(FrameMode(getFrameMode(fps, isDropFrame).mode)).add(tc).frame
        }

        /**
         * Adds a frame offset to an explicit start time code and returns the resulting time code
         * string.
         */
        fun getCurrentTc(fps: Double, isDropFrame: Boolean, hours: Int, minutes: Int, seconds: Int, frame: Int, frameCount: Int): String {
            return TcTimeCode(FrameMode(getFrameMode(fps, isDropFrame).mode)).add(getTc(hours, minutes, seconds, frame)).add(frameCount).string
        }

        fun getLengthTc(fps: Double, isDropFrame: Boolean, frameCount: Int): String {
            // Adds one so that a last frame index counts as a length, e.g. index 299 is formatted
            // as 300 frames.
            return TcTimeCode(FrameMode(getFrameMode(fps, isDropFrame).mode)).add(frameCount + 1).string
        }
    }

}
