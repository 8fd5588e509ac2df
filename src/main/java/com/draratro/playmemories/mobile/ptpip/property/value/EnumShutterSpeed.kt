/*
 * Turns packed shutter speed codes into display labels and keeps the list of candidate speeds.
 * setCandidates and fromValue both run each code through getString. Equality compares only the
 * labels, so two codes that give the same label are equal.
 */
package com.draratro.playmemories.mobile.ptpip.property.value

import com.draratro.playmemories.mobile.common.log.AdbLog

class EnumShutterSpeed(override val value: Int, @JvmField val string: String) :
    AbstractMutableCandidates.IDeviceProperty {

    override fun toString(): String {
        return string
    }

    override fun equals(other: Any?): Boolean {
        if (other is EnumShutterSpeed) {
            if (string == other.toString()) return true
        }
        return false
    }

    companion object : AbstractMutableCandidates<EnumShutterSpeed>() {
        @JvmStatic
        fun setCandidates(list: List<Number>) {
            val ret = list.map {
                val l = it.toInt()
                val t = getString(l)
                EnumShutterSpeed(l, t)
            }

            values = ret.toList()
            isAvailable = ret.isNotEmpty()
        }

        fun fromValue(value: Int): EnumShutterSpeed {
            AdbLog.trace(String.format("0x%08X", value))
            val string = getString(value)
            val obj = EnumShutterSpeed(value, string)
            return obj
        }

        /**
         * Has value -1 and an empty label. getString also returns an empty label for codes it does
         * not recognise, so such entries are equal to undefined.
         */
        override val undefined: EnumShutterSpeed
            get() = EnumShutterSpeed(-1, "")

        fun getString(value: Int): String {
            AdbLog.trace(String.format("0x%08X", value))
            // The high 16 bits are the numerator and the low 16 bits the denominator, both read
            // unsigned; for example, 0x000100FA gives 1 and 250, shown as "1/250".
            val unsignedMinor = value and 0xFFFF
            val unsignedMajor = (value and 0xFFFF0000.toInt()) ushr 16
            val ret = when {
                unsignedMinor == 0 && unsignedMajor == 0 -> {
                    "BULB"
                }
                // This is checked before the tenths case, so 0x0001000A gives "1/10" rather than a
                // whole-seconds label.
                unsignedMajor == 1 -> {
                    String.format("%d/%d", unsignedMajor, unsignedMinor)
                }
                // Tenths of a second: 0x0014000A (20/10) gives 2" and 0x000F000A (15/10) gives
                // 1.5".
                unsignedMinor == 10 -> {
                    if ((unsignedMajor % unsignedMinor) == 0) {
                        String.format("%d\"", unsignedMajor / unsignedMinor)
                    } else {
                        String.format("%.1f\"", unsignedMajor.toFloat() / unsignedMinor)
                    }
                }
                else -> {
                    AdbLog.trace("Invalid ShutterSpeed: " + String.format("0x%08X", value))
                    ""
                }
            }
            AdbLog.trace(String.format("0x%08X", value))
            return ret
        }
    }
}
