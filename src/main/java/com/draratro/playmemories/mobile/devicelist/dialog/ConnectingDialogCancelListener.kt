package com.draratro.playmemories.mobile.devicelist.dialog

import android.content.DialogInterface

import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil

/**
 * Cancel on the connecting spinner: the camera connection is dropped, then the dialog leaves the
 * manager's registry.
 */
class ConnectingDialogCancelListener(val dialog: ConnectingDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        WifiControlUtil.getInstance().disconnectFromCamera(true)
        dialog.mDialogManager.dismiss(EnumDialogType.Connecting, "ConnectingDialog")
    }
}
