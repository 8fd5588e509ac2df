/*
 * Shows the camera-list guide, an inflated layout made scrollable under a title, with a single OK
 * button that just closes it; the dialog is recorded in DialogManager under CameraListGuide.
 */
package com.draratro.playmemories.mobile.devicelist.dialog

import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.GUIUtil

class CameraListGuideRunnable(private val dialogManager: DialogManager) : Runnable { 
    override fun run() {
        if (dialogManager.isFinishing() || dialogManager.isBackground()) { return }
        
        dialogManager.dismissAll("showCameraListGuideDialog")
        val activity = dialogManager.mActivity!!
        val guideContent = LayoutInflater.from(activity).inflate(R.layout.camera_list_guide_content, LinearLayout(activity), false)
        // The inflated root is cast to LinearLayout, so a layout whose root is another view type
        // throws here.
        val scrollable = GUIUtil.makeScrollable(guideContent as LinearLayout, activity)
        val dialog = AlertDialog.Builder(activity).setTitle(R.string.STRID_cameralist_title_about).setView(scrollable).setPositiveButton(R.string.ok, null)
        val alertDialog = dialog.create()
        // With touch-outside and back cancel both disabled, the OK button is the only way to close
        // the guide.
        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.setCancelable(false)
        alertDialog.show()
        dialogManager.add(EnumDialogType.CameraListGuide, alertDialog)
    }
}
