/*
 * Chains two requests: the count and response code it receives are ignored, and
 * countSupportedObjectsCount then runs on the list with the stored cancel check and final
 * callback.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject

import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode

class SupportedObjectsCountCallback(private val list: ItemList,
                                    private val cancelCheck: () -> Boolean,
                                    private val callback: IGetMtpObjectsCallback) : IGetMtpObjectsCallback {

    override fun onGetObjectsCountCompleted(count: Int, result: EnumResponseCode) {
        trace()
        list.countSupportedObjectsCount(cancelCheck, callback)
    }
}
