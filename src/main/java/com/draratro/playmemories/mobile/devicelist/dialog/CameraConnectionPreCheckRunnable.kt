/*
 * Builds and shows the pre-check dialog that appears before connecting to a camera. It runs as a
 * Runnable that is given a DialogManager and a device-list listener. A
 * CameraConnectionPreCheckDialog instance supplies the OK and support-link click listeners, and a
 * separate listener object wraps that instance for the do-not-show-again checkbox. The finished
 * AlertDialog is registered with the manager under CameraConnectionPreCheck, so a later dismissAll
 * closes it.
 */
package com.draratro.playmemories.mobile.devicelist.dialog

import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.GUIUtil
import com.draratro.playmemories.mobile.devicelist.controller.devicelist.SingleDeviceListControllerListener

class CameraConnectionPreCheckRunnable(private val dialogManager: DialogManager, private val listener: SingleDeviceListControllerListener) : Runnable { 
    override fun run() {
        // Returns without showing anything when the activity is null, finishing or not in the
        // foreground; the !! on mActivity below relies on this check.
        if (dialogManager.isFinishing() || dialogManager.isBackground()) { return }
        
        dialogManager.dismissAll("showCameraConnectionPreCheckDialog")
        val activity = dialogManager.mActivity!!
        val dialog = CameraConnectionPreCheckDialog(activity, dialogManager, listener)
        val contentView = LayoutInflater.from(activity).inflate(R.layout.camera_connection_pre_check, LinearLayout(activity), false)
        
        val checkBox = contentView.findViewById<CheckBox>(R.id.checkbox_do_not_show_again)
        checkBox.setOnCheckedChangeListener(CameraConnectionPreCheckDoNotShowAgainListener(dialog))
        val supportLinkView = contentView.findViewById<TextView>(R.id.camera_connection_support_link)
        supportLinkView.setOnClickListener(dialog.mSupportLinkClickListener)
        
        // The content is wrapped in a scroll view, and fading is turned off on the next line so
        // its scrollbar stays visible.
        val scrollView = GUIUtil.makeScrollable(contentView, activity)
        scrollView.setScrollbarFadingEnabled(false)
        val builder = AlertDialog.Builder(activity)
        builder.setView(scrollView)
        builder.setPositiveButton(R.string.ok, dialog.mOkClickListener)
        builder.setNegativeButton(R.string.btn_cancel, null)
        // Back press cannot close the dialog, so only OK or Cancel does; Cancel has no listener
        // and just closes it.
        builder.setCancelable(false)
        val newDialog = builder.create()
        newDialog.show()
        dialogManager.add(EnumDialogType.CameraConnectionPreCheck, newDialog)
    }
}
