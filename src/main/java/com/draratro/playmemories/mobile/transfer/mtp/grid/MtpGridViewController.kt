/*
 * onControllerCreated finds the container whose date equals MtpContainer.mtpViewDate, registers
 * for its filtered-item changes and for COPY transfer events, and wires the grid adapter and tap
 * handler. The selection is kept as object handles in selectedContentList. The copy menu only
 * opens a confirmation dialog; notifyEvent runs the copy when a COPY event for this activity
 * carries an int array of handles, sorting them into the container's order and clearing the
 * selection once the action completes. destroy undoes both registrations before the base class
 * marks the controller destroyed.
 */
package com.draratro.playmemories.mobile.transfer.mtp.grid

import android.app.Activity
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.cameralist.MtpFilterClickListener
import com.draratro.playmemories.mobile.cameralist.MtpGridCopyClickListener
import com.draratro.playmemories.mobile.database.cache.RecyclingBitmapDrawable
import com.draratro.playmemories.mobile.mtp.mtpobject.EnumMtpContentsFilter
import com.draratro.playmemories.mobile.mtp.mtpobject.IGetMtpBitmapImageCallback
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpContainer
import com.draratro.playmemories.mobile.mtp.mtpobject.MtpItem
import com.draratro.playmemories.mobile.transfer.mtp.EnumMtpTransferEventRooter
import com.draratro.playmemories.mobile.transfer.mtp.MtpTransferEventRooter
import com.draratro.playmemories.mobile.transfer.mtp.MtpTransferUtil
import com.draratro.playmemories.mobile.transfer.mtp.action.IMtpActionCallback
import com.draratro.playmemories.mobile.transfer.mtp.action.MtpCopyAction
import com.draratro.playmemories.mobile.transfer.mtp.controller.AbstractMtpContainerViewController
import com.draratro.playmemories.mobile.transfer.mtp.dialog.MtpConfirmSettingDialog
import java.util.EnumSet
import kotlin.jvm.internal.Ref
import kotlin.text.StringsKt__AppendableKt

/**
 * The thumbnails of the date chosen in the list (MtpContainer.mtpViewDate). A tap selects or
 * deselects an item; the menu copies the selection (after the dialog that shows the transfer settings
 * and leads to them) or filters the grid by kind.
 */
class MtpGridViewController(activity: MtpGridViewActivity) : AbstractMtpContainerViewController(activity),
        MtpContainer.IFilteredItemsChangedListener, MtpTransferEventRooter.IMtpTransferEventListener {
    val gridView: GridView = activity.findViewById(R.id.thumbnails)
    val filterIconView: ImageView = activity.findViewById(R.id.mtp_filter_icon)
    /**
     * Bit flags of EnumMtpContentsFilter, copied from the container's list at creation; the filter
     * dialog starts from it.
     */
    var filterValue = 0
    /**
     * Holds object handles, not positions, so a selection stays with its item when filtering
     * changes the positions.
     */
    val selectedContentList = ArrayList<Int>()
    var selectableCount = MtpSelectableItemCount()
    val copyAction = MtpCopyAction(activity, processor, messenger)
    var initialized = false
    var adapter: BaseAdapter? = null

    override fun onControllerCreated() {
        StringsKt__AppendableKt.trace()
        controllerCreated = true
        // Without a match the container stays null: the grid shows nothing, and taps, copy events
        // and listener removal are skipped.
        val container = camera.mtpRoot.containers.firstOrNull { it.date == MtpContainer.mtpViewDate }
        this.container = container
        if (container != null) {
            filterValue = container.itemList.filterValue
            // The listener list is changed under the item list's lock, the same lock destroy takes
            // to remove it.
            synchronized(container.itemList) { container.itemList.filteredItemsChangedListeners.add(this) }
            activity.title = container.title
        }
        adapter = GridAdapter()
        gridView.adapter = adapter
        gridView.setOnItemClickListener { _, _, position, _ ->
            val handle = container?.getFilteredItem(position)?.objectHandle ?: return@setOnItemClickListener
            // Tapping toggles: remove takes the handle by value and returns false when it was not
            // selected, and then it is added.
            if (!selectedContentList.remove(handle)) {
                selectedContentList.add(handle)
            }
            adapter?.notifyDataSetChanged()
        }
        MtpTransferEventRooter.addListener(this, EnumSet.of(EnumMtpTransferEventRooter.COPY))
        initialized = true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menu.add(R.string.copy_button).setOnMenuItemClickListener {
            // With nothing selected the copy item does nothing but still reports the click
            // handled.
            if (selectedContentList.isNotEmpty()) {
                MtpConfirmSettingDialog(activity, MtpGridCopyClickListener(this), null).alertDialog?.show()
            }
            true
        }
        menu.add(R.string.mtp_filter).setOnMenuItemClickListener {
            val filters = EnumMtpContentsFilter.values()
            // The choices change a copy of filterValue that the OK listener receives; cancel
            // discards it. Example: 0b011 with the 0b010 filter unchecked becomes 0b001.
            val check = Ref.IntRef().apply { element = filterValue }
            AlertDialog.Builder(activity)
                    .setMultiChoiceItems(filters.map { it.name }.toTypedArray(), filters.map { filterValue and it.flag != 0 }.toBooleanArray()) { _, which, isChecked ->
                        check.element = if (isChecked) check.element or filters[which].flag else check.element and filters[which].flag.inv()
                    }
                    .setPositiveButton(R.string.ok, MtpFilterClickListener(this, check)).setNegativeButton(R.string.btn_cancel, null).show()
            true
        }
        return true
    }

    /** A COPY event carries the selected handles; they are copied in the grid's order. */
    override fun notifyEvent(rooter: EnumMtpTransferEventRooter, activity: Activity?, obj: Any?): Boolean {
        val container = container
        // Other event kinds, other activities, a missing container or a payload that is not an int
        // array are declined with false.
        if (rooter != EnumMtpTransferEventRooter.COPY || activity !== this.activity || container == null || obj !is IntArray) {
            return false
        }
        // Copied into a mutable list, which is passed to sortSelectedContentList and then read
        // back for the copy.
        val handles = ArrayList(obj.toList())
        MtpTransferUtil.sortSelectedContentList(container, handles)
        copyAction.copyObjects(container, handles.toIntArray(), 0, object : IMtpActionCallback {
            override fun actionCompleted(success: Boolean) {
                // The selection is cleared whether the copy succeeded or failed.
                selectedContentList.clear()
                adapter?.notifyDataSetChanged()
            }
        })
        return true
    }

    override fun onFilteredItemsChanged(filteredItemCount: Int) {
        // Posted to the UI thread before the adapter is touched; a controller destroyed in between
        // skips the refresh.
        activity.runOnUiThread { if (!destroyed) adapter?.notifyDataSetChanged() }
    }

    override fun onItemLoaded(item: MtpItem) {
        adapter?.notifyDataSetChanged()
    }

    override fun destroy() {
        // Unregistering comes before super.destroy, so no new events or filter changes reach a
        // controller about to be marked destroyed; copyAction.destroyed is set for a copy that may
        // still run.
        MtpTransferEventRooter.removeListener(this)
        container?.let { synchronized(it.itemList) { it.itemList.filteredItemsChangedListeners.remove(this) } }
        copyAction.destroyed = true
        super.destroy()
    }

    /** One cell a filtered item: its thumbnail and a check box for the selection. */
    private inner class GridAdapter : BaseAdapter() {
        /**
         * Counts only filtered items, so positions match getFilteredItem.
         */
        override fun getCount(): Int = container?.getFilteredItemSize() ?: 0
        override fun getItem(position: Int): MtpItem? = container?.getFilteredItem(position)
        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Cells are built in code: child 0 is the image and child 1 the check box, read back
            // by index below; the box is not clickable or focusable, so taps reach the grid's item
            // listener.
            val cell = convertView as? FrameLayout ?: FrameLayout(activity).apply {
                addView(ImageView(activity).apply { scaleType = ImageView.ScaleType.CENTER_CROP })
                addView(CheckBox(activity).apply { isClickable = false; isFocusable = false })
                // Full column width and a fixed height of 240 pixels.
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 240)
            }
            val image = cell.getChildAt(0) as ImageView
            // A position past the filtered list, which may have shrunk since the count was read,
            // returns the cell without rebinding it.
            val item = getItem(position) ?: return cell
            (cell.getChildAt(1) as CheckBox).isChecked = selectedContentList.contains(item.objectHandle)
            // The tag records which item the image now shows; a thumbnail for an earlier item,
            // arriving after the cell was recycled, fails the tag check and is dropped.
            image.tag = item.objectHandle
            // The type icon shows until the thumbnail arrives.
            image.setImageResource(MtpTransferUtil.getIconResourceId(item))
            item.getThumbnail(object : IGetMtpBitmapImageCallback {
                override fun onBitmapImageAcquired(objectHandle: Int, drawable: RecyclingBitmapDrawable?) {
                    activity.runOnUiThread { if (!destroyed && image.tag == objectHandle && drawable != null) image.setImageDrawable(drawable) }
                }

                // A failed thumbnail leaves the type icon in place.
                override fun onBitmapImageAcquisitionFailed(objectHandle: Int) {}
            }, { destroyed })
            return cell
        }
    }
}
