/*
 * Converts 50 fps timecode to and from a 9-pin form that stores half the frame number, with the
 * top bit 0x80000000 marking an even frame. It also parses and prints that form, using '*' as the
 * flag character.
 */
package jp.co.draratro.playmemoriesmobile.library.common.models.timecodelib

/**
 * TC mode 50
 */
class TimecodeMode50 : TimecodeMode(50) {
    override fun tc9PinToTc(tc9pin: BcdTc): BcdTc {
        val tc = BcdTc(tc9pin.value)
        // Field 精度に上げる
        val f = tc9pin.getf() * 2
        // A clear top bit means an odd frame, so 9-pin frame 18 becomes 37; a set bit means an
        // even frame, so 18 becomes 36.
        if ((tc.value and 0x80000000.toInt()) == 0x00000000) {
            tc.value = tc.value and 0x7FFFFFFF
            // field last
            tc.setf(f + 1)
        } else {
            // field first
            tc.setf(f)
        }
        return tc
    }

    override fun tcToTc9Pin(tc: BcdTc): BcdTc {
        val tc9Pin = BcdTc(tc.value)
        // Field 精度を下げる
        tc9Pin.setf(tc.getf() / 2)
        // Frame 37 becomes 18 with the bit clear, and 36 becomes 18 with it set, which matches
        // tc9PinToTc.
        if ((tc.getf() and 0x00000001) == 0x00000000) {
            // field first
            tc9Pin.value = tc9Pin.value or 0x80000000.toInt()
        }
        return tc9Pin
    }

    override fun stringToTc9Pin(str: String): BcdTc {
        var h = 0
        var m = 0
        var s = 0
        var f = 0
        var sep = ' '
        // Only the 12-character form HH:MM:SS:FF followed by a flag character is parsed; any other
        // length gives zeros with no flag.
        if (str.length == 12) {
            h = str.substring(0, 2).toInt(10)
            m = str.substring(3, 5).toInt(10)
            s = str.substring(6, 8).toInt(10)
            f = str.substring(9, 11).toInt(10)
            sep = str[11]
        }
        val tc9pin = BcdTc(h, m, s, f)
        if (sep == '*') {
            tc9pin.value = tc9pin.value or 0x80000000.toInt()
        }
        return tc9pin
    }

    override fun tc9PinToString(tc9pin: BcdTc): String {
        val tc = BcdTc(tc9pin.value)
        tc.value = tc.value and 0x7FFFFFFF
        return if ((tc9pin.value and 0x80000000.toInt()) == 0x00000000) {
            "%02x:%02x:%02x:%02x*".format(tc.getH(), tc.getM(), tc.getS(), tc.getF())
        } else {
            "%02x:%02x:%02x:%02x".format(tc.getH(), tc.getM(), tc.getS(), tc.getF())
        }
    }
}
