/*
 * Clears the remembered SSID parts and password when the input dialog is cancelled, so the next
 * showDialog opens with empty fields.
 */
package com.draratro.playmemories.mobile.connect

import android.content.DialogInterface

class SsidPasswordDialogCancelListener internal constructor(private val dialog: SsidPasswordDialog) : DialogInterface.OnCancelListener {

    override fun onCancel(dialogInterface: DialogInterface) {
        SsidPasswordDialog.sSsidDeviceType = ""
        SsidPasswordDialog.sSsidDeviceName = ""
        SsidPasswordDialog.sPassword = ""
    }
}
