/*
 * Handles a tap on a connection-method row. Taps are ignored once the activity is finishing.
 * Otherwise it resolves the tapped EnumCameraConnectMode, starts the matching QR, NFC or password
 * flow, then dismisses the picker. The ordinals 0–2 match the labels drawn by
 * ConnectionMethodSelectionDialog's adapter.
 */
package com.draratro.playmemories.mobile.devicelist.controller.devicelist

import android.view.View
import android.widget.AdapterView
import android.widget.ListView
import com.draratro.playmemories.mobile.common.BuildImage
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.connect.EnumCameraConnectMode
import com.draratro.playmemories.mobile.devicelist.dialog.NfcTouchRunnable
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import kotlin.NoWhenBranchMatchedException
import kotlin.text.StringsKt__AppendableKt

/**
 * The password is only used on the password-input branch on Android versions before 10.
 */
class ConnectionMethodSelectionItemClickListener(val dialog: ConnectionMethodSelectionDialog, val listView: ListView, val password: String) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val mActivity = dialog.mActivity
        if (mActivity.isFinishing) {
            return
        }
        val mDialogManager = mActivity.mDialogManager
        if ((parent as ListView?) == null) {
            AdbAssert.shouldNeverReachHere()
            return
        }
        // The item is read from the stored listView, not from parent.
        val item = listView.getItemAtPosition(position) as EnumCameraConnectMode?
        if (item == null) {
            AdbAssert.shouldNeverReachHere()
            return
        }

        when (item.ordinal) {
            // QR code connection
            0 -> {
                // When the do-not-show-again flag is stored as true, the QR reader opens directly.
                // Otherwise the description dialog is shown first.
                if (SharedPreferenceReaderWriter.getInstance(mActivity).getBoolean(EnumSharedPreference.DoNotShowAgain_QrReaderInstruction, false)) {
                    dialog.mQrReaderActivityStarter.startActivity(mActivity)
                } else {
                    dialog.mQrDescriptionDialog.create(mActivity).show()
                }
            }
            // NFC connection
            1 -> {
                StringsKt__AppendableKt.trace()
                // The NFC prompt is posted to the UI thread with the activity's dialog manager.
                ThreadUtil.runOnUiThread(NfcTouchRunnable(mDialogManager))
            }
            // password input
            2 -> {
                // On Android 10 or later the manual-connect caution dialog is shown instead of
                // opening the password dialog directly.
                if (BuildImage.isAndroid10OrLater()) {
                    dialog.mManualConnectCautionDialog.show()
                } else {
                    mDialogManager.showPasswordDialog(password, false)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Reached only after a branch ran. The early returns leave the picker open, and the else
        // branch throws before this line.
        dialog.mDialog.dismiss()
    }

}
