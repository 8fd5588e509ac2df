/*
 * Reports a guide image check's result and highest Wi-Fi filename ordinal.
 */
package com.draratro.playmemories.mobile.guideimage

interface GuideImageCheckCallback {
    fun onCheckComplete(result: EnumGuideImageCheckResult?, maxWiFiFilenameOrdinal: Int)
}
