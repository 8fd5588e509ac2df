package com.draratro.playmemories.mobile.transfer.mtp.controller

import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.common.EnumMessageId
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.mtp.mtpobject.IGetMtpObjectsCallback
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpContainer
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItemLoader
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlin.text.StringsKt__AppendableKt

/**
 * A screen showing one date container: its items' properties load while the screen is in front,
 * and each loaded item joins the container's filtered list.
 */
abstract class AbstractMtpContainerViewController(activity: CommonActivity) : AbstractMtpViewController(activity) {
    /** Cleared to stop loading (the screen paused); startLoadData sets it again. */
    val loadingData = AtomicBoolean(false)
    var container: MtpContainer? = null
    private val stateId = AtomicInteger(0)

    /** The id of the current load; a load started under an older id stops. */
    fun getStateId(): Int = stateId.get()

    fun startLoadData(id: Int) {
        val container = container ?: return
        if (destroyed || id != stateId.get() || !loadingData.compareAndSet(false, true)) {
            return
        }
        StringsKt__AppendableKt.trace()
        val list = container.itemList
        val isCancelled = { destroyed || !loadingData.get() || id != stateId.get() }
        list.getAllObjectsCount(object : IGetMtpObjectsCallback {
            override fun onGetObjectsCountCompleted(objectCount: Int, responseCode: EnumResponseCode) {
                if (responseCode != EnumResponseCode.OK) {
                    loadingData.set(false)
                    ThreadUtil.runOnUiThread { if (!destroyed) messenger.show(EnumMessageId.FetchImageFailed, null) }
                    return
                }
                val items = synchronized(list) { list.items.values.filter { !list.loadedAllItems.containsKey(it.objectHandle) } }
                MtpItemLoader(items, objectCount, MtpContainer.MtpViewState.MtpGridView, container.date).loadProperties(object : MtpItem.ILoadPropertiesCallback {
                    override fun onLoadPropertiesCompleted(item: MtpItem, result: Boolean) {
                        if (result) {
                            synchronized(list) { list.loadedAllItems[item.objectHandle] = item }
                            list.updateItem(item)
                            ThreadUtil.runOnUiThread { if (!destroyed) onItemLoaded(item) }
                        }
                    }
                }, isCancelled)
            }
        })
    }

    /** On the UI thread, after an item's properties arrive. */
    abstract fun onItemLoaded(item: MtpItem)

    override fun destroy() {
        stateId.incrementAndGet()
        loadingData.set(false)
        super.destroy()
    }
}
