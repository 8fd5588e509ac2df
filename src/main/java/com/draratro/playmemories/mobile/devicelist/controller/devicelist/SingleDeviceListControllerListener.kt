package com.draratro.playmemories.mobile.devicelist.controller.devicelist

/**
 * What the camera connection pre-check dialog tells the single-camera device list when OK is
 * pressed, with the state of its do-not-show-again box.
 */
fun interface SingleDeviceListControllerListener {
    fun onPreCheckConfirmed(doNotShowAgain: Boolean)
}
