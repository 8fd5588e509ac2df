/*
 * Ten events of the transfer screen: indicators and messages shown or dismissed, page flips,
 * content changes, copying and quality updates.
 */
package com.draratro.playmemories.mobile.transfer.mtp

enum class EnumMtpTransferEventRooter {
    ACTIVITY_CIRCLE_SHOWN,
    ACTIVITY_CIRCLE_DISMISSED,
    STAY_CAUTION_SHOWN,
    STAY_CAUTION_DISMISSED,
    MESSAGE_SHOWN,
    MESSAGE_DISMISSED,
    PAGE_FLIPPED,
    CONTENT_CHANGED,
    COPY,
    PICTURE_QUALITY_UPDATED
}
