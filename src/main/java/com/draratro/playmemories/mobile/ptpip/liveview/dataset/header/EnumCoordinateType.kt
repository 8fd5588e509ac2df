package com.draratro.playmemories.mobile.ptpip.liveview.dataset.header

/**
 * How frame coordinates are given (PTPIP-CODES): 1 TYPE1 (offset), 2 TYPE2 (as drawn).
 */
enum class EnumCoordinateType(val value: Int) {
    UNDEFINED(0),
    TYPE1(1),
    TYPE2(2);

    companion object {
        @JvmStatic
        fun valueOf(value: Int): EnumCoordinateType {
            for (type in EnumCoordinateType.values()) {
                if (type.value == value) {
                    return type
                }
            }
            return UNDEFINED
        }
    }
}
