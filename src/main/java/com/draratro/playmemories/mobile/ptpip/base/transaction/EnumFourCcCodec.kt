package com.draratro.playmemories.mobile.ptpip.base.transaction

/**
 * The codec of a movie (object property VIDEO_FOURCC_CODEC), as the four characters read as a
 * big-endian int (PTPIP-CODES): "avc1" MP4, "xavs" XAVC S, "xahs" XAVC HS.
 */
enum class EnumFourCcCodec(val value: Int) {
    UNDEFINED(0x00000000),
    MP4(0x61766331),
    XAVC_S(0x78617673),
    XAVC_HS(0x78616873),
}
