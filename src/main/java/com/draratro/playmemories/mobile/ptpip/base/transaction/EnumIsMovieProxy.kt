package com.draratro.playmemories.mobile.ptpip.base.transaction

/**
 * Whether a movie is a proxy of another (object property SONY_IS_MOVIE_PROXY, PTPIP-CODES). Unknown values give UNDEFINED.
 */
enum class EnumIsMovieProxy(val value: Int) {
    NOT_MOVIE_PROXY(0x0000),
    MOVIE_PROXY(0x0001),
    UNDEFINED(0xFFFF),
    ;

    companion object {
        @JvmStatic
        fun getEnum(value: Int): EnumIsMovieProxy {
            return values().firstOrNull { it.value == value } ?: UNDEFINED
        }
    }
}
