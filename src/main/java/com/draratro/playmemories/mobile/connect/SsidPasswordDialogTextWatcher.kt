/*
 * Copies each of the three input fields into its matching companion field in SsidPasswordDialog
 * after every change. It finds the field by comparing the changed Editable by reference with the
 * texts held by the dialog's current binding. The binding must therefore already be inflated
 * before any change arrives.
 */
package com.draratro.playmemories.mobile.connect

import android.text.Editable
import android.text.TextWatcher

import com.draratro.playmemories.mobile.common.log.AdbAssert

import kotlin.text.StringsKt__AppendableKt

class SsidPasswordDialogTextWatcher internal constructor(private val dialog: SsidPasswordDialog) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        StringsKt__AppendableKt.trace()
        when {
            // The === test compares identity, so two fields holding equal text still map to the
            // right companion field.
            editable === dialog.binding.ssidDeviceTypeEdit.text -> {
                SsidPasswordDialog.sSsidDeviceType = editable.toString()
            }
            editable === dialog.binding.ssidDeviceNameEdit.text -> {
                SsidPasswordDialog.sSsidDeviceName = editable.toString()
            }
            editable === dialog.binding.passwordKeyEdit.text -> {
                SsidPasswordDialog.sPassword = editable.toString()
            }
            else -> {
                editable.toString()
                AdbAssert.shouldNeverReachHere()
            }
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        AdbAssert.notImplemented()
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        AdbAssert.notImplemented()
    }
}
