package com.draratro.playmemories.mobile.devicelist.controller.devicelist

import android.app.AlertDialog
import android.content.Context
import android.widget.CheckBox
import com.draratro.playmemories.mobile.CommonActivity
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.devicelist.controller.QrReaderActivityStarter
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter

/**
 * How to connect with a QR code, shown before the reader opens. OK keeps the "don't show again"
 * choice and opens the reader; Cancel only closes. context must be a CommonActivity.
 */
class QrDescriptionDialog {
    val mQrReaderActivityStarter = QrReaderActivityStarter()

    fun create(context: Context): AlertDialog {
        val doNotShowAgain = CheckBox(context)
        doNotShowAgain.setText(R.string.STRID_common_dialog_dont_show_again)
        return AlertDialog.Builder(context)
            .setTitle(R.string.STRID_qr_connect_to_camera)
            .setMessage(R.string.qr_description_message)
            .setView(doNotShowAgain)
            .setPositiveButton(R.string.ok) { _, _ ->
                SharedPreferenceReaderWriter.getInstance(context).putBoolean(EnumSharedPreference.DoNotShowAgain_QrReaderInstruction, doNotShowAgain.isChecked)
                mQrReaderActivityStarter.startActivity(context as CommonActivity)
            }
            .setNegativeButton(R.string.btn_cancel, null)
            .create()
    }
}
