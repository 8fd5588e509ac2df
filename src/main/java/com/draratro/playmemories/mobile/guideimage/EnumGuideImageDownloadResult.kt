/*
 * Lists the three outcomes a guide image download can end with.
 */
package com.draratro.playmemories.mobile.guideimage

enum class EnumGuideImageDownloadResult {
    Success,
    Failure,
    Cancelled
}
