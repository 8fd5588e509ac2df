/*
 * Shows the camera's MTP root as a list of date containers and opens the thumbnail grid for the
 * tapped date. onControllerCreated attaches the adapter and tap handler and shows the INITIALIZE
 * progress. updateContentsListView then dismisses that progress, asks the root for its object
 * count, fills the adapter with root.containers on success, and asks each container for its item
 * count, redrawing the list as each answer lands. Every answer is moved to the UI thread and
 * dropped once the controller is destroyed; the chosen date reaches the grid through the static
 * MtpContainer.mtpViewDate.
 */
package com.draratro.playmemories.mobile.transfer.mtp.list

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.EnumMessageId
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.mtp.mtpobject.IGetMtpObjectsCallback
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpContainer
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.mtp.StorageIDs
import com.draratro.playmemories.mobile.ptpip.property.value.EnumContentsTransferEnableStatus
import com.draratro.playmemories.mobile.transfer.mtp.controller.AbstractMtpViewController
import com.draratro.playmemories.mobile.transfer.mtp.controller.EnumMtpProcess
import com.draratro.playmemories.mobile.transfer.mtp.grid.MtpGridViewActivity
import kotlin.text.StringsKt__AppendableKt

/**
 * The camera's contents by date: one row a date container with its item count. A tap opens that
 * date's thumbnails.
 */
class MtpListViewController(activity: MtpListViewActivity) : AbstractMtpViewController(activity) {
    /**
     * Built from the activity and the base class's camera; JvmField exposes it to Java as a plain
     * field rather than through a getter.
     */
    @JvmField
    val finishConfirmDialogController = FinishConfirmDialogController(activity, camera)
    private val listView: ListView = activity.findViewById(R.id.datelistview)
    /**
     * Rows show the container's title with its item count in brackets instead of its toString; for
     * example, a title "Holiday" with 12 items reads "Holiday (12)". The cast to TextView holds
     * because simple_list_item_1 is a single TextView.
     */
    private val adapter = object : ArrayAdapter<MtpContainer>(activity, android.R.layout.simple_list_item_1) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent) as TextView
            // The position comes from the adapter's own range, so the item is present.
            val container = getItem(position)!!
            // The count is read each time the row is drawn, so counts that arrive later appear
            // after notifyDataSetChanged.
            view.text = "${container.title} (${container.itemList.itemSize})"
            return view
        }
    }

    override fun onControllerCreated() {
        StringsKt__AppendableKt.trace()
        controllerCreated = true
        listView.adapter = adapter
        // While the grid-started flag is set, taps do nothing, so a quick second tap cannot open a
        // second grid; the flag is set before startActivity.
        listView.setOnItemClickListener { _, _, position, _ ->
            if (MtpListViewActivity.isGridActivityStarted) {
                return@setOnItemClickListener
            }
            // The grid takes its date from this static rather than from an intent extra, so it
            // must be set before the activity starts.
            MtpContainer.mtpViewDate = adapter.getItem(position)!!.date
            MtpListViewActivity.isGridActivityStarted = true
            activity.startActivity(Intent(activity, MtpGridViewActivity::class.java))
        }
        // The progress stays up until updateContentsListView dismisses it.
        processor.show(EnumMtpProcess.INITIALIZE)
    }

    /**
     * Lists the dates when the camera allows transfer; each date's count follows as it arrives.
     */
    fun updateContentsListView(storageIds: StorageIDs, status: EnumContentsTransferEnableStatus) {
        StringsKt__AppendableKt.trace(status.toString())
        // Any status but ENABLE ends the wait and leaves the list as it was.
        if (status != EnumContentsTransferEnableStatus.ENABLE) {
            processor.dismiss(EnumMtpProcess.INITIALIZE)
            return
        }
        val root = camera.mtpRoot
        root.getObjectsCount(object : IGetMtpObjectsCallback {
            override fun onGetObjectsCountCompleted(objectCount: Int, responseCode: EnumResponseCode) {
                // Adapter and dialogs are touched only on the UI thread, and not at all once the
                // screen is destroyed.
                ThreadUtil.runOnUiThread {
                    if (destroyed) {
                        return@runOnUiThread
                    }
                    processor.dismiss(EnumMtpProcess.INITIALIZE)
                    // On a failed count the error message is shown and the old rows stay.
                    if (responseCode != EnumResponseCode.OK) {
                        messenger.show(EnumMessageId.FetchImageFailed, null)
                        return@runOnUiThread
                    }
                    // Clearing first makes a repeated call replace the rows instead of appending
                    // duplicates.
                    adapter.clear()
                    adapter.addAll(root.containers)
                    for (container in root.containers) {
                        // One count request per container; the whole list is redrawn after each
                        // answer, whatever its response code.
                        container.itemList.getAllObjectsCount(object : IGetMtpObjectsCallback {
                            override fun onGetObjectsCountCompleted(objectCount: Int, responseCode: EnumResponseCode) {
                                ThreadUtil.runOnUiThread { if (!destroyed) adapter.notifyDataSetChanged() }
                            }
                        })
                    }
                }
            }
        })
    }
}
