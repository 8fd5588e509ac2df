/*
 * Receives progress counts, done out of total, while item properties load.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

interface IMtpContainerLoadItemPropertiesProgressCallback {
    fun onLoadPropertiesProgress(progressCount: Int, totalCount: Int)
}
