/*
 * Builds a confirmation dialog from a custom layout, with OK and Cancel buttons wired to the
 * caller's listeners, and shows the saved transfer image size as localized text. Back presses do
 * not close it, so only the two buttons end it; the caller shows it through alertDialog.
 */
package com.draratro.playmemories.mobile.common.dialog

import android.app.Activity
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.common.setting.EnumTransferImageSize

import kotlin.text.StringsKt__AppendableKt

/** DLNAの画像共有確認のダイアログをカスタマイズするクラス. */
class DlnaConfirmSettingDialog(activity: Activity, okListener: DialogInterface.OnClickListener?, cancelListener: DialogInterface.OnClickListener?) {
    /** ダイアログ. */
    @JvmField var alertDialog: AlertDialog?

    init {
        StringsKt__AppendableKt.trace()
        val view  = LayoutInflater.from(activity).inflate(R.layout.dlna_confirm_setting_dialog_layout, null)
        alertDialog = AlertDialog.Builder(activity).apply {
            setView(view)
            setPositiveButton(R.string.ok, okListener)
            setNegativeButton(R.string.btn_cancel,  cancelListener)
            setCancelable(false)
        }.create()

        // The view is filled after create(); this still shows up because the dialog holds this
        // same inflated view instance.
        view.findViewById<TextView>(R.id.transfer_image_size_value).text = EnumTransferImageSize.getLocalizedString(EnumTransferImageSize.readImageSize())
    }
}
