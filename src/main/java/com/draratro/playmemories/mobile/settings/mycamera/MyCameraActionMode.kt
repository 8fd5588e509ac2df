package com.draratro.playmemories.mobile.settings.mycamera

import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ListView
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.info.helpguide.EnumHelpGuideActionMode

/**
 * Wraps the action mode controller of the My Cameras list: start() opens the delete mode, and
 * while it is open item clicks update the checked count shown in its header.
 */
class MyCameraActionMode(activity: MyCameraActivity, val mListView: ListView, listener: MyCameraController) {
    val mActionMode = MyCameraActionModeController(activity, mListView, listener)

    private val mItemClickListener = AdapterView.OnItemClickListener { _, _, _, _ -> clickItemOnActionMode() }

    /**
     * A repeated start() while a mode is open only reinstalls the item click listener.
     */
    fun start() {
        AdbLog.trace()
        val controller = mActionMode
        if (controller.mActionMode == null) {
            controller.setChoiceMode(AbsListView.CHOICE_MODE_MULTIPLE)
            controller.mExecuted = false
            // Set before startSupportActionMode: onCreateActionMode builds its menu from it.
            controller.mCurrentAction = EnumHelpGuideActionMode.Delete
            controller.mActionMode = controller.mActivity.startSupportActionMode(controller.mActionModeCallback)
        }
        mListView.onItemClickListener = mItemClickListener
    }

    /**
     * Returns false when no mode is open, so the tap is a normal item click.
     */
    fun clickItemOnActionMode(): Boolean {
        val controller = mActionMode
        if (controller.mCurrentAction == EnumHelpGuideActionMode.None) {
            return false
        }
        // Unchecked rows can stay in the array with false, so only true values are counted.
        val checkedPositions = mListView.checkedItemPositions
        var checked = 0
        for (i in 0 until checkedPositions.size()) {
            if (checkedPositions.valueAt(i)) {
                checked++
            }
        }
        controller.mCheckedItemCount = checked
        ThreadUtil.runOnUiThread(UpdateHeaderTask(controller))
        return true
    }
}
