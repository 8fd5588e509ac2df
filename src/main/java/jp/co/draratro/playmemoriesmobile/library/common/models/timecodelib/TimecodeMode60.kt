/*
 * Handles 60 fps timecode against a 9-pin form that holds half the frame number, with bit 0x8000
 * marking an even frame. tcToTc9Int converts in the opposite direction to tc9PinToTc.
 */
package jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib

/**
 * TC mode 60
 */
class TimecodeMode60 : TimecodeMode(60) {
    override fun tc9PinToTc(tc9pin: BcdTc): BcdTc {
        val tc = BcdTc(tc9pin.value)
        // Frame 精度に上げる
        val f = tc9pin.getf() * 2
        // A clear bit gives the odd frame 2f+1 and a set bit gives 2f, so 9-pin frame 29 becomes
        // 59 or 58.
        if ((tc.value and 0x8000) == 0) {
            tc.value = tc.value and 0x8000.inv()
            tc.setf(f + 1) // field last
        } else {
            tc.setf(f) // field first
        }
        return tc
    }

    override fun stringToTc9Pin(str: String): BcdTc {
        var h = 0
        var m = 0
        var s = 0
        var f = 0
        var sep = ' '
        if (str.length == 12) {
            h = str.substring(0, 2).toInt(10)
            m = str.substring(3, 5).toInt(10)
            s = str.substring(6, 8).toInt(10)
            f = str.substring(9, 11).toInt(10)
            sep = str[11]
        }
        val tc9pin = BcdTc(h, m, s, f)
        // A trailing '*' in the 12-character form sets the 0x8000 flag; any other length leaves
        // all fields zero.
        if (sep == '*') {
            tc9pin.value = tc9pin.value or 0x8000
        }
        return tc9pin
    }

    override fun tc9PinToString(tc9pin: BcdTc): String {
        // The flag is masked off before formatting so it does not alter the time digits, and '*'
        // is appended only when the flag is clear.
        val tc = BcdTc(tc9pin.value and 0x8000.inv())
        return if ((tc9pin.value and 0x8000) == 0) {
            "%02x:%02x:%02x:%02x*".format(tc.getH(), tc.getM(), tc.getS(), tc.getF())
        } else {
            "%02x:%02x:%02x:%02x".format(tc.getH(), tc.getM(), tc.getS(), tc.getF())
        }
    }

    fun tcToTc9Int(tc: BcdTc): BcdTc {
        val tc9Int = BcdTc(tc.value)
        // Frame 精度を下げる
        tc9Int.setf(tc.getf() / 2)
        if ((tc.getf() and 0x0001) == 0) {
            tc9Int.value = tc9Int.value or 0x8000 // field first
        }
        return tc9Int
    }
}
