package com.draratro.playmemories.mobile.devicelist.controller.devicelist

/**
 * What the device list hands MyCameraUtil (mAddListener) to hear that a camera was added to the
 * camera list.
 */
fun interface SingleDeviceListController2 {
    fun onMyCameraAdded()
}
