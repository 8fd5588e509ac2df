/*
 * Builds an icon-selection dialog whose flexbox holds one TextView per step-zoom label, and hands
 * taps to StepZoomSettingController. OK or a camera hardware key closes it, and its dismiss
 * listener does nothing. updateStepZoomSetting replaces every child with a new view, and new views
 * start enabled. setEnabled only affects the children present when it runs, so it has to be called
 * again after each update.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting

import android.app.Activity
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.google.android.flexbox.FlexboxLayout
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.HardwareKeyController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.StepZoomSettingController

class StepZoomSettingDialog(activity: Activity, title: String?, val callback: StepZoomSettingController?) : AbstractSelectionDialog(activity) {

    val view: View

    init {

        view = View.inflate(activity, R.layout.remote_control_dialog_icon_selection_dialog_layout, null)

            val builder = AlertDialog.Builder(activity)

            builder.setView(view)

            mAlertDialog = builder.create()

            // An empty listener: closing this dialog sends nothing to the controller.
            mAlertDialog.setOnDismissListener { dialog: DialogInterface? -> }

            // Returning false leaves the key event unconsumed even when a camera button closes the
            // dialog.
            mAlertDialog.setOnKeyListener { dialog: DialogInterface, keyCode: Int, event: KeyEvent? ->
                if (HardwareKeyController.isCameraButton(keyCode)) {
                    dialog.dismiss()
                }
                false
            }

            (view.findViewById<View>(R.id.remote_control_dialog_title) as TextView).text = title

            view.findViewById<View>(R.id.remote_control_dialog_ok).setOnClickListener { mAlertDialog.dismiss() }
        }

        override fun setEnabled(enabled: Boolean) {
            val parent = view.findViewById<View>(R.id.icon_selection_dialog_flexbox) as FlexboxLayout
            val childCount = parent.childCount
            // An empty flexbox makes this loop do nothing.
            for (i in 0 until childCount) {
                parent.getChildAt(i).isEnabled = enabled
            }
        }

        // One entry a magnification, in the order of the labels, so a tap hands its index on.
        fun updateStepZoomSetting(list: List<String>) {
            val parent = view.findViewById<View>(R.id.icon_selection_dialog_flexbox) as FlexboxLayout
            // Clearing first stops repeated calls from stacking duplicate labels.
            parent.removeAllViews()
            for ((index, label) in list.withIndex()) {
                parent.addView(TextView(parent.context).apply {
                    text = label
                    // Because callback is nullable, a tap does nothing when no controller was
                    // passed in.
                    setOnClickListener { callback?.onIconSelected(index) }
                })
            }
        }
}
