/*
 * Runs the contextual action mode that lets the user select saved cameras in the list and delete
 * them. onCreateActionMode adds the single action item, sets the count to zero and turns off
 * long-press on the list. onActionItemClicked maps the checked list positions onto the stored
 * cameras and deletes them by macAddress. onDestroyActionMode unchecks every row, resets the state
 * and puts long-press back. updateHeader shows mCheckedItemCount both as the title and as whether
 * the action item is enabled.
 */
package com.draratro.playmemories.mobile.settings.mycamera

import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AbsListView
import android.widget.ListView
import androidx.appcompat.view.ActionMode
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.database.realm.MyCameraDatabase
import com.draratro.playmemories.mobile.database.realm.MyCameraObject
import com.draratro.playmemories.mobile.info.connection.ConnectionInfo
import com.draratro.playmemories.mobile.info.helpguide.EnumHelpGuideActionMode
import io.realm.Sort

class MyCameraActionModeController(activity: MyCameraActivity, listView: ListView, listener: MyCameraController) {
    /**
     * Holds a value only between onCreateActionMode and onDestroyActionMode; updateHeader skips it
     * while it is null.
     */
    var mActionMenuItem: MenuItem? = null
    /**
     * Cleared in onDestroyActionMode; updateHeader returns at once when it receives null, so a
     * late header refresh does nothing.
     */
    var mActionMode: ActionMode? = null
    /**
     * Reset to 0 when a mode is created; above 0 it enables the action item, and at 0 it dims the
     * item.
     */
    var mCheckedItemCount = 0
    /**
     * Only ordinal 1 is handled in the callbacks; any other value reaches shouldNeverReachHere. It
     * goes back to None when the mode is destroyed.
     */
    var mCurrentAction: EnumHelpGuideActionMode = EnumHelpGuideActionMode.None
    var mExecuted = false
    val mListener: MyCameraController
    val mListView: ListView

    val mActionModeCallback = object: ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            // Sparse map from list position to checked flag; unchecked entries can stay in it with
            // a false value.
            val checkedPositions = mListView.checkedItemPositions
            if (!AdbAssert.isNotNull(checkedPositions)) {
                return true
            }
            AdbLog.anonymousTrace("ActionMode.Callback")
            when (mCurrentAction.ordinal) {
                1 -> {
                    val controller = mActivity.mController
                    if (checkedPositions.size() > 0) {
                        val mRealm = controller.mRealm
                        // Checked list positions are used as indices into this result, so a
                        // position only matches its row while the list shows cameras in this same
                        // descending lastConnectedDate order.
                        val rs = if ((mRealm != null && MyCameraDatabase.mClientDb != null)) mRealm.where(MyCameraObject::class.java).findAll().sort("lastConnectedDate", Sort.DESCENDING) else null
                        val macList = ArrayList<String>()
                        val positionCount = checkedPositions.size()
                        var i = 0
                        while (i < positionCount) {
                            // keyAt gives the position and get reads its flag, so for {0:true,
                            // 3:false, 5:true} only rs[0] and rs[5] are collected.
                            if (checkedPositions.get(checkedPositions.keyAt(i)) && rs != null) {
                                val mco = rs.get(checkedPositions.keyAt(i))
                                if (mco != null) {
                                    val mac = mco.macAddress
                                    if (mac != null) {
                                        macList.add(mac)
                                    }
                                }
                            }
                            i++
                        }
                        // Even when nothing was collected, the ConnectionInfo and lens deletes
                        // below still run, with an empty list.
                        if (macList.isEmpty()) {
                            AdbAssert.shouldNeverReachHere()
                        } else {
                            val it = macList.iterator()
                            while (it.hasNext()) {
                                val mac = it.next()
                                AdbLog.trace()
                                MyCameraDatabase.deleteMyCamera(mac)
                            }
                        }
                        // Removes the same macAddress values from the stored connection info and,
                        // when present, from the lens connection data.
                        ConnectionInfo.deserialize().delete(macList)
                        val tmpLensInfo = controller.mLensInfoConnectionData
                        tmpLensInfo?.delete(macList)
                        val listView = controller.mListView
                        val tv = controller.mTextNoMyCamera
                        // The adapter count after deletion decides whether the empty-list text or
                        // the list is shown.
                        if (controller.mAdapter.getCount() > 0) {
                            tv.setVisibility(View.GONE)
                            listView.setVisibility(View.VISIBLE)
                        } else {
                            tv.setVisibility(View.VISIBLE)
                            listView.setVisibility(View.GONE)
                        }
                    }
                }
                else -> {
                    mCurrentAction.toString()
                    AdbAssert.shouldNeverReachHere()
                }
            }
            // Set on every path through this method; finish then triggers onDestroyActionMode,
            // which clears the selection.
            mExecuted = true
            mode.finish()
            return true
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            AdbLog.anonymousTrace("ActionMode.Callback")
            AdbLog.trace()
            when (mCurrentAction.ordinal) {
                1 -> {
                    // Group, id and order are all 0; the icon gives the toolbar something to draw.
                    mActionMenuItem = menu.add(0, 0, 0, mActivity.getString(R.string.STRID_icon_delete)).setIcon(R.drawable.ic_delete)
                }
                else -> {
                    mCurrentAction.toString()
                    AdbAssert.shouldNeverReachHere()
                }
            }
            if ((mActionMenuItem != null)) {
                mActionMenuItem!!.setShowAsAction(2)
            }
            // A new mode starts with nothing checked, so the header shows 0 and a disabled item.
            mCheckedItemCount = 0
            updateHeader(mode)
            // Removing long-press keeps it from starting another mode while this one is open.
            mListener.mListView.setOnItemLongClickListener(null)
            return true
        }

        override fun onDestroyActionMode(mode: ActionMode) {
            val listView = mListView
            val adapter = listView.getAdapter()
            // With no adapter the loop below runs zero times.
            val itemCount = (if (adapter != null) adapter.getCount() else 0)
            val checkedPositions = listView.checkedItemPositions
            // Walks every adapter position, not just the visible rows, so no checked row is left
            // behind.
            for (i in 0 until itemCount) {
                if (checkedPositions.get(i)) {
                    AdbLog.verbose()
                    listView.setItemChecked(i, false)
                }
            }
            mActionMode = null
            mActionMenuItem = null
            mCurrentAction = EnumHelpGuideActionMode.None
            // Runs after the rows are unchecked and the state is reset, dropping the list back to
            // no selection.
            setChoiceMode(AbsListView.CHOICE_MODE_NONE)
            AdbLog.trace()
            // Long press may start a new action mode again
            mListener.mListView.setOnItemLongClickListener(mListener.mItemLongClickListener)
        }

        // Returning true leaves the menu from onCreateActionMode unchanged.
        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return true
        }
    }

    val mActivity: MyCameraActivity

    init {
        mActivity = activity
        mListView = listView
        mExecuted = false
        mListener = listener
    }

    /**
     * Clears all choices first; for CHOICE_MODE_NONE it also unchecks the rows counted by
     * getChildCount, which covers only the child views currently attached.
     */
    fun setChoiceMode(mode: Int) {
        mListView.clearChoices()
        val listView: ListView
        if (mode == AbsListView.CHOICE_MODE_NONE) {
            listView = mListView
            val itemCount: Int = listView.getChildCount()
            for (i in 0 until itemCount) {
                mListView.setItemChecked(i, false)
            }
        }
        mListView.setChoiceMode(mode)
        // Re-setting the adapter redraws the rows for the new choice mode
        mListView.setAdapter(mListView.getAdapter())
    }

    /**
     * mutate gives the icon its own state, so the alpha change does not reach other drawables
     * loaded from the same resource.
     */
    fun updateHeader(mode: ActionMode?) {
        if ((mode == null)) {
            return
        }
        if ((mCheckedItemCount > 0)) {
            AdbLog.trace()
            if ((mActionMenuItem != null)) {
                mActionMenuItem!!.setEnabled(true)
                val icon = mActionMenuItem!!.getIcon()
                if ((icon != null)) {
                    icon.mutate().setAlpha(255)
                }
            }
        } else {
            AdbLog.trace()
            if ((mActionMenuItem != null)) {
                mActionMenuItem!!.setEnabled(false)
                val icon = mActionMenuItem!!.getIcon()
                if ((icon != null)) {
                    // 127 out of 255 draws the icon at about half opacity to mark it disabled; 255
                    // above restores full opacity.
                    icon.mutate().setAlpha(127)
                }
            }
        }
        // With 3 checked rows the title becomes STRID_selected_count formatted with 3.
        mode.setTitle(mActivity.getString(R.string.STRID_selected_count, Integer.valueOf(mCheckedItemCount)))
    }
}
