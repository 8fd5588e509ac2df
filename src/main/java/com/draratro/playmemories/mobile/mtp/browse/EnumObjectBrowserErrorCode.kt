/*
 * Reasons object browsing can fail, from a busy device to a removed store.
 */
package com.draratro.playmemories.mobile.mtp.browse

enum class EnumObjectBrowserErrorCode {
    MODE_OFF, COMMUNICATION_FAILURE, DEVICE_BUSY, STATUS_ERROR, STORE_REMOVED
}
