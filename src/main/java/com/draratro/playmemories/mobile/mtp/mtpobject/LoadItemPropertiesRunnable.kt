/*
 * Runs one property-loading pass for an ItemList: it clears isAlreadyWaiting, then records each
 * successfully loaded item in loadedAllItems, passes it to updateItem and reports progress as
 * loaded count over maxOrItemCount.
 */
package com.draratro.playmemories.mobile.mtp.mtpobject


class LoadItemPropertiesRunnable(private val list: ItemList,
                                 private val loader: MtpItemLoader,
                                 private val cancelCheck: () -> Boolean,
                                 private val callback: IMtpContainerLoadItemPropertiesProgressCallback) : Runnable {

    override fun run() {
        list.isAlreadyWaiting.set(false)
        loader.loadProperties(object : MtpItem.ILoadPropertiesCallback {
            override fun onLoadPropertiesCompleted(item: MtpItem, result: Boolean) {
                trace()
                // this method may be canceled
                if (!result) {
                    return
                }
                synchronized(list) {
                    list.loadedAllItems[item.objectHandle] = item
                }
                list.updateItem(item)
                callback.onLoadPropertiesProgress(synchronized(list) { list.loadedAllItems.size }, list.maxOrItemCount)
            }
        }, cancelCheck)
    }
}
