/*
 * Converts between frame counts and 30 fps drop-frame timecode, which skips frame numbers 0 and 1
 * at the start of each minute not divisible by ten. frameToTc and tcToFrame convert in opposite
 * directions using the same companion constants. isValidTc rejects the skipped numbers, and the
 * text and 9-pin methods only reformat or flag a BcdTc.
 */
package jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib

/**
 * TC mode 30 (drop frame)
 */
class TimecodeMode30Drop : TimecodeMode(30) {
    override fun frameToTc(frame: Int): BcdTc {
        val total = normalize(frame)
        val hours = total / FRAME_HOUR
        val tenMinutes = total % FRAME_HOUR / FRAME_10MIN
        // This value is negative only for the first two frames of each ten-minute block, which are
        // not skipped. Frame 0 gives rest -2 and frames -2 + 2 = 0, while frame 1800 gives minutes
        // 1 and frames 2, so 00:01:00;02.
        val rest = total % FRAME_10MIN - FRAME_DROP
        val minutes = if (rest < 0) 0 else rest / FRAME_MIN
        val frames = (rest % FRAME_MIN) + FRAME_DROP
        val seconds = frames / fps
        val frameNo = frames % fps
        // H M S F
        return BcdTc(hours, tenMinutes * 10 + minutes, seconds, frameNo)
    }

    override fun isValidTc(tc: BcdTc): Boolean {
        val h = tc.geth()
        val m = tc.getm()
        val s = tc.gets()
        val f = tc.getf()
        // frames 0 and 1 are dropped at the start of every minute except each tenth
        return h in 0..23 && m in 0..59 && s in 0..59 && f in 0..fps - 1 && !(s == 0 && m % 10 != 0 && (f == 0 || f == 1))
    }

    override fun smpteToTc(smpte: String): BcdTc {
        var h = 0
        var m = 0
        var s = 0
        var f = 0
        // Only the 25-character form that tcToSmpte writes (a 14-character prefix, then
        // HH:MM:SS:FF) is read; any other length gives 00:00:00:00.
        if (smpte.length == 25) {
            h = smpte.substring(14, 16).toInt(10)
            m = smpte.substring(17, 19).toInt(10)
            s = smpte.substring(20, 22).toInt(10)
            f = smpte.substring(23).toInt(10)
        }
        return BcdTc(h, m, s, f)
    }

    override fun tcToFrame(tc: BcdTc): Int {
        val m = tc.getm()
        val hourMin = tc.geth() * FRAME_HOUR + m * FRAME_MIN
        val s = tc.gets()
        val hourMinSec = hourMin + s * fps
        val f = tc.getf()
        val frames = hourMinSec + f
        // For example, 00:10:00;00 gives 10 * 1798 + 2 = 17982, which equals FRAME_10MIN.
        val dropped = m / 10 * FRAME_DROP
        return frames + dropped
    }

    override fun tcToSmpte(tc: BcdTc): String = "smpte-$fps-drop=%02x:%02x:%02x:%02x".format(tc.getH(), tc.getM(), tc.getS(), tc.getF())

    override fun tcToString(tc: BcdTc): String = "%02x:%02x:%02x.%02x".format(tc.getH(), tc.getM(), tc.getS(), tc.getF())

    override fun stringToTc(str: String): BcdTc {
        var h = 0
        var m = 0
        var s = 0
        var f = 0
        if (str.length == 11) {
            h = str.substring(0, 2).toInt(10)
            m = str.substring(3, 5).toInt(10)
            s = str.substring(6, 8).toInt(10)
            f = str.substring(9).toInt(10)
        }
        return BcdTc(h, m, s, f)
    }

    override fun tc9PinToTc(tc9pin: BcdTc): BcdTc = BcdTc(
        tc9pin.value and 0x40.inv()
    )

    /**
     * Sets the 0x40 bit that tc9PinToTc clears.
     */
    override fun tcToTc9Pin(tc: BcdTc): BcdTc = BcdTc(
        tc.value or 0x40
    )

    override fun isDrop(): Boolean = true

    override fun getDay(): Int = FRAME_HOUR * 24

    override fun getHalfDay(): Int = FRAME_HOUR * 12

    companion object {
        /**
         * This is 30 * 3600 = 108000 frames minus 108 skipped; FRAME_10MIN is 18000 less 18, and
         * FRAME_MIN is 1800 less 2.
         */
        private const val FRAME_HOUR = 107892
        private const val FRAME_10MIN = 17982
        private const val FRAME_MIN = 1798
        private const val FRAME_DROP = 2
    }
}
