/*
 * Collects shared integer constants as compile-time values, grouped as frame-rate modes, a parsing
 * radix and two video size numbers.
 */
package jp.co.draratro.playmemoriesmobile.library.common.utilities

object Constants {
    const val FRAME_MODE_FPS_23 = 23
    const val FRAME_MODE_FPS_24 = 24
    const val FRAME_MODE_FPS_25 = 25
    const val FRAME_MODE_FPS_29 = 29
    const val FRAME_MODE_FPS_30 = 30
    const val FRAME_MODE_FPS_50 = 50
    const val FRAME_MODE_FPS_59 = 59
    const val FRAME_MODE_FPS_60 = 60

    /**
     * 16 is the hexadecimal radix, for string-to-number parsing.
     */
    const val PARSE_RADIX_16 = 16

    const val VIDEO_SIZE_INT_16 = 16
    const val VIDEO_SIZE_INT_9 = 9
}
