/*
 * Codes for the kinds of display string list, each tied to a numeric value, with valueOf mapping a
 * raw value back to its constant.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction

enum class EnumDisplayStringListType(val value: Int) {
    Invalid(0x0000),
    AllDisplayStringList(0x0000),
    BaseLookAELevelOffsetExposureValueList(0x0001),
    BaseLookInputDisplayList(0x0002),
    BaseLookNameDisplayList(0x0003),
    BaseLookOutputDisplayList(0x0004),
    SceneFileNameDisplayList(0x0005),
    ShootingModeCinemaColorGamutDisplayList(0x0006),
    ShootingModeTargetDisplayDisplayList(0x0007),
    CameraGainBaseISODisplayList(0x0008),
    VideoEIGainDisplayList(0x0009),
    ButtonAssignDisplayList(0x000A),
    ButtonAssignShortDisplayList(0x000B),
    FTPServerNameDisplayList(0x000C),
    FTPUpLoadDirectoryDisplayList(0x000D),
    FTPJobStatusDisplayList(0x000E),
    ;

    companion object {
        /**
         * Looks a code up by value; an unknown code gives Invalid.
         */
        @JvmStatic
        fun valueOf(value: Int): EnumDisplayStringListType {
            // Invalid and AllDisplayStringList both hold 0x0000, and firstOrNull returns the
            // earlier one, so valueOf(0) gives Invalid. The search is linear over values(), which
            // builds a new array on each call.
            return values().firstOrNull { it.value == value } ?: Invalid
        }
    }
}
