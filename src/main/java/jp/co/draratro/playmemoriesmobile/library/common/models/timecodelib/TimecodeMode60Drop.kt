/*
 * Converts between frame counts and 60 fps drop-frame timecode, which skips four frame numbers at
 * the start of each minute not divisible by ten. It repeats the 30 fps drop-frame arithmetic with
 * its own constants. Its 9-pin methods store half the frame number, set bit 0x8000 for even
 * frames, and always set bit 0x40.
 */
package jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib

/**
 * TC mode 60 (drop frame)
 */
class TimecodeMode60Drop : TimecodeMode(60) {
    override fun frameToTc(frame: Int): BcdTc {
        val total = normalize(frame)
        val hours = total / FRAME_HOUR
        val tenMinutes = total % FRAME_HOUR / FRAME_10MIN
        // This value is negative only for the first four frames of each ten-minute block. Frame
        // 3600 gives rest 3596, minutes 1 and frames 0 + 4, so 00:01:00;04.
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
        // frames 0 to 3 are dropped at the start of every minute except each tenth
        return h in 0..23 && m in 0..59 && s in 0..59 && f in 0..fps - 1 && !(s == 0 && m % 10 != 0 && (f >= 0 && f <= 3))
    }

    override fun smpteToTc(smpte: String): BcdTc {
        var h = 0
        var m = 0
        var s = 0
        var f = 0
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
        // For example, 00:10:00;00 gives 10 * 3596 + 4 = 35964, which equals FRAME_10MIN.
        // frameToTc maps 35964 back to 00:10:00;00 because its rest of -4 is raised by FRAME_DROP
        // to frame 0.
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
        // Reads the 11-character HH:MM:SS.FF form that tcToString writes, ignoring the separator
        // characters; any other length gives 00:00:00:00.
        if (str.length == 11) {
            h = str.substring(0, 2).toInt(10)
            m = str.substring(3, 5).toInt(10)
            s = str.substring(6, 8).toInt(10)
            f = str.substring(9).toInt(10)
        }
        return BcdTc(h, m, s, f)
    }

    override fun tc9PinToTc(tc9pin: BcdTc): BcdTc {
        val tc = BcdTc(tc9pin.value)
        // Frame 精度に上げる
        val f = tc9pin.getf() * 2
        // Flag 0x8000 clear gives odd frame 2f+1 (field last), and set gives even 2f (field first).
        if ((tc.value and 0x8000) == 0) {
            tc.value = tc.value and 0x80000000.toInt().inv()
            tc.setf(f + 1) // field last
        } else {
            tc.setf(f) // field first
        }
        return tc
    }

    override fun tcToTc9Pin(tc: BcdTc): BcdTc {
        val tc9Pin = BcdTc(tc.value)
        // Frame 精度を下げる
        val f = tc.getf()
        tc9Pin.setf(f / 2)
        // Even frames set 0x8000 and odd frames leave it clear, so frame 59 becomes 29 unflagged
        // and frame 58 becomes 29 flagged; 0x40 is then set in both cases.
        tc9Pin.value = if ((f and 0x01) == 0) {
            tc9Pin.value or 0x8000 // field first
        } else {
            tc9Pin.value
        }
        tc9Pin.value = tc9Pin.value or 0x0040
        return tc9Pin
    }

    override fun stringToTc9Pin(str: String): BcdTc {
        var h = 0
        var m = 0
        var s = 0
        var f = 0
        var sep = ' '
        if (str.length == 11 + 1) {
            h = str.substring(0, 2).toInt(10)
            m = str.substring(3, 5).toInt(10)
            s = str.substring(6, 8).toInt(10)
            f = str.substring(9, 11).toInt(10)
            sep = str[11]
        }
        val tc9pin = BcdTc(h, m, s, f)
        // A '*' as the twelfth character sets 0x8000, and 0x40 is set in every case, which matches
        // what tcToTc9Pin produces.
        tc9pin.value = if (sep == '*') {
            tc9pin.value or 0x8000
        } else {
            tc9pin.value
        }
        tc9pin.value = tc9pin.value or 0x40
        return tc9pin
    }

    override fun tc9PinToString(tc9pin: BcdTc): String {
        val tc = BcdTc(tc9pin.value)
        // Both flag bits are cleared so that only the time digits are formatted; '*' is appended
        // only when 0x8000 was clear.
        tc.value = tc.value and (0x00008000 or 0x00000040).inv()
        return if ((tc9pin.value and 0x8000) == 0) {
            "%02x:%02x.%02x:%02x*".format(tc.getH(), tc.getM(), tc.getS(), tc.getF())
        } else {
            "%02x:%02x.%02x:%02x".format(tc.getH(), tc.getM(), tc.getS(), tc.getF())
        }
    }

    override fun isDrop(): Boolean = true

    /**
     * 215784 * 24 = 5178816 frames per day, and getHalfDay returns half of that, 2589408.
     */
    override fun getDay(): Int = FRAME_HOUR * 24

    override fun getHalfDay(): Int = FRAME_HOUR * 12

    companion object {
        /**
         * This is 60 * 3600 = 216000 frames minus 216 skipped; FRAME_10MIN is 36000 less 36, and
         * FRAME_MIN is 3600 less 4.
         */
        private const val FRAME_HOUR = 215784
        private const val FRAME_10MIN = 35964
        private const val FRAME_MIN = 3596
        private const val FRAME_DROP = 4
    }
}
