/*
 * Handles the switch-camera drawer item. A click on a present, visible item starts
 * CameraListActivity. While the one-time connection controller reports processing, it instead
 * shows the not-switch-camera dialog and leaves the click unhandled.
 */
package com.draratro.playmemories.mobile.home.controller.drawer

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.cameralist.CameraListActivity
import com.draratro.playmemories.mobile.home.HomeActivity
import com.draratro.playmemories.mobile.home.controller.OneTimeConnectionController
import com.draratro.playmemories.mobile.wifi.sync.Content
import kotlin.text.StringsKt__AppendableKt

class SwitchCameraController constructor(activity: HomeActivity, val dialogManager: Content, val oneTimeConnectionController: OneTimeConnectionController) : AbstractMenuController(activity, R.id.menu_item_switch_camera) {
    override fun onItemClick(): Boolean {
        val item = getItem()
        return when {
            item == null -> {
                false
            }
            !item.isVisible -> {
                false
            }
            // This check comes after the visibility check, so a hidden item returns false without
            // showing the dialog, even while processing is under way.
            oneTimeConnectionController.isProcessing -> {
                val context = activity
                // The OK button has no listener, so pressing it only dismisses the dialog.
                val alertDialog = AlertDialog.Builder(context).setMessage(context.getString(R.string.STRID_dlg_not_switch_camera)).setPositiveButton(R.string.ok.toInt(), null as DialogInterface.OnClickListener?).create()
                // The dialog is passed to dialogManager instead of being shown directly.
                dialogManager.showNewDialog(alertDialog)
                false
            }
            else -> {
                val context = activity
                StringsKt__AppendableKt.`trace$1`()
                val intent = Intent(context, CameraListActivity::class.java)
                StringsKt__AppendableKt.trace()
                context.startActivity(intent)
                true
            }
        }
    }
}
