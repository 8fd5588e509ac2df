/*
 * Names still-capture mode categories, each with an int code and a label. Undefined is -1, outside
 * the 0 to 10 used by the rest. The companion set holds only ContinuousBracket and SingleBracket.
 */
package com.draratro.playmemories.mobile.ptpip.property.value

enum class EnumStillCaptureModeCategory(val value: Int, val string: String) {
    Undefined( -1, "Undefined"),
    Single(0, "Single"),
    Continuous(1, "Continuous"),
    TimeLapse(2, "TimeLapse"),
    SelfTimer(3, "SelfTimer"),
    ContinuousBracket(4, "ContinuousBracket"),
    SingleBracket(5, "SingleBracket"),
    WhiteBalance(6, "WhiteBalance"),
    DROBracket(7, "DROBracket"),
    ContinuousSelfTimer(8, "ContinuousSelfTimer"),
    SpotBurstShooting(9, "SpotBurstShooting"),
    FocusBracket(10, "FocusBracket");

    companion object{
        @JvmField
        val hasExposureValueCategory: Set<EnumStillCaptureModeCategory> = setOf(
                ContinuousBracket,
                SingleBracket)
    }

    override fun toString() = string
}
