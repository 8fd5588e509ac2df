package com.draratro.playmemories.mobile.mtp.mtpobject

/**
 * The MTP grid's content filters, as bits of the stored filter value: stills, raw pictures,
 * movies and movie proxies (FilteredItemList tests the same bits).
 */
enum class EnumMtpContentsFilter(val flag: Int) {
    STILL(1),
    RAW(2),
    MOVIE(4),
    PROXY_MOVIE(8),
}
