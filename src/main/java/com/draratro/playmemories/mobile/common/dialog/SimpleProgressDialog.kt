/*
 * Wraps a title-less Dialog with a transparent background that shows the processing screen layout
 * and cannot be canceled by the user. show() and dismiss() check isShowing first, so repeated
 * calls do nothing.
 */
package com.draratro.playmemories.mobile.common.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.Window

import com.draratro.playmemories.mobile.databinding.ProcessingScreenBinding

/** 「処理中」画面のダイアログ表示・非表示を実現する簡易的なアラートダイアログ。 */
class SimpleProgressDialog(activity: Activity) {
    /** ダイアログ. */
    @JvmField
    val mDialog: Dialog

    init {
        mDialog = Dialog(activity).also { dialog ->
            // Dialog の背景に透明化処理を行う前に必要な処理
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Dialog の背景を透明にする
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val binding = ProcessingScreenBinding.inflate(LayoutInflater.from(activity))
            dialog.setContentView(binding.root)
            // The processing view is made visible explicitly, whatever its visibility in the
            // layout.
            binding.processingScreen.visibility = View.VISIBLE
            // Back presses do not close it; only dismiss() does.
            dialog.setCancelable(false)
        }
    }

    fun dismiss() {
        if (mDialog.isShowing) {
            mDialog.dismiss()
        }
    }

    fun show() {
        if (!mDialog.isShowing) {
            mDialog.show()
        }
    }
}
