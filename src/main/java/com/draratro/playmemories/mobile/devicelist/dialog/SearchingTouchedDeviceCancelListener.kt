package com.draratro.playmemories.mobile.devicelist.dialog

import android.content.DialogInterface

import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil

/**
 * Cancel while searching the touched camera: the search is given up, then the dialog leaves the
 * manager's registry.
 */
class SearchingTouchedDeviceCancelListener(val dialog: SearchingTouchedDeviceDialog) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        WifiControlUtil.getInstance().disconnectFromCamera(true)
        dialog.mDialogManager.dismiss(EnumDialogType.SearchingTouchedDevice, "SearchingTouchedDeviceDialog")
    }
}
