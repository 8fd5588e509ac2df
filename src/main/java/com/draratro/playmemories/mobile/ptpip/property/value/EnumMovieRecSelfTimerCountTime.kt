/*
 * Pairs a movie self-timer count code with its label. Unknown codes resolve to a new entry with
 * value 0xFFFF and label "Undefined", not 0 as in some sibling types.
 */
package com.draratro.playmemories.mobile.ptpip.property.value

class EnumMovieRecSelfTimerCountTime(override val value: Int, @JvmField val string: String) :
    AbstractMutableCandidates.IDeviceProperty {

    override fun toString(): String {
        return string
    }

    companion object : AbstractMutableCandidates<EnumMovieRecSelfTimerCountTime>() {
        override val undefined: EnumMovieRecSelfTimerCountTime
            get() = EnumMovieRecSelfTimerCountTime(0xFFFF, "Undefined")
    }
}
