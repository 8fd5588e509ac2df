/*
 * Collects the parts of a camera's Wi-Fi Direct SSID and an eight-character password, then returns
 * them as the result of CameraConnectActivity. showDialog inflates the form and refills it from
 * companion fields that copy every edit. It wires OK after show, so onClick can check the input
 * and keep the form open when a check fails. onClick checks the device type, then the name, then
 * UXP support, then the password length. Each failure shows an error or UXP dialog and refocuses a
 * field. Success hides the keyboard, returns result code 3 and finishes the activity. The
 * companion values outlive dialog instances until a cancel path clears them.
 */
package com.draratro.playmemories.mobile.connect

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.EnumDeviceType
import com.draratro.playmemories.mobile.common.EnumMessageId
import com.draratro.playmemories.mobile.common.dialog.UxpAlignmentDialogLambda0
import com.draratro.playmemories.mobile.common.dialog.UxpAlignmentDialogLambda1
import com.draratro.playmemories.mobile.databinding.WifiInputSsidPassContentBinding

class SsidPasswordDialog(private val mActivity: CameraConnectActivity, private val mListener: ISsidPasswordDialogListener) : View.OnClickListener {

    /** What the controller hands in; the result goes back through the activity. */
    interface ISsidPasswordDialogListener

    private var mDialog: AlertDialog? = null
    internal lateinit var binding: WifiInputSsidPassContentBinding
    private var mErrorDialog: AlertDialog? = null
    /**
     * Built once in init and not cancelable, so only its buttons close it; onClick attaches its
     * dismiss listener.
     */
    internal val mUxpAlignmentDialog: AlertDialog

    init {
        mUxpAlignmentDialog = AlertDialog.Builder(mActivity)
            .setMessage(R.string.STRID_dlg_uxp_msg)
            .setPositiveButton(R.string.ok, UxpAlignmentDialogLambda0(0, mActivity))
            .setNegativeButton(R.string.btn_cancel, UxpAlignmentDialogLambda1())
            .setCancelable(false)
            .create()
    }

    override fun onClick(view: View) {
        // mDialog is only set after showDialog has assigned binding, so this guard also keeps the
        // lateinit read below from throwing.
        if (mDialog == null || mActivity.isDestroyed || mActivity.isFinishing) {
            return
        }
        val ssidDeviceTypeEdit = binding.ssidDeviceTypeEdit
        val ssidDeviceNameEdit = binding.ssidDeviceNameEdit
        // The type must be four characters: two letters or digits, an uppercase letter, then a
        // digit. For example, "a1B2" passes, "a1b2" fails on the lowercase third character and
        // "a1B23" fails on length.
        if (TextUtils.isEmpty(ssidDeviceTypeEdit.text) || ssidDeviceTypeEdit.length() != 4 || !DEVICE_TYPE_PATTERN.matches(ssidDeviceTypeEdit.text.toString())) {
            showErrorDialog(EnumMessageId.SsidInputError1)
            // sSsidDeviceType copies the field through doAfterTextChanged, so its length puts the
            // cursor at the end of the text.
            val length = sSsidDeviceType.length
            ssidDeviceTypeEdit.requestFocus()
            ssidDeviceTypeEdit.setSelection(length)
            return
        }
        // The name must be non-empty and ASCII only, so "Cam" passes and "Camé" fails.
        if (TextUtils.isEmpty(ssidDeviceNameEdit.text) || !DEVICE_NAME_PATTERN.matches(ssidDeviceNameEdit.text.toString())) {
            showErrorDialog(EnumMessageId.SsidInputError2)
            val length2 = sSsidDeviceName.length
            ssidDeviceNameEdit.requestFocus()
            ssidDeviceNameEdit.setSelection(length2)
            return
        }
        // Wi-Fi Direct SSID assembled from the device type and device name parts
        val ssid = "DIRECT-${ssidDeviceTypeEdit.text}:${ssidDeviceNameEdit.text}"
        // With type "a1B2" and name "Cam", the SSID is "DIRECT-a1B2:Cam". A UXP-capable SSID gets
        // the alignment dialog instead of a result.
        if (EnumDeviceType.isUxpSupported(ssid)) {
            mUxpAlignmentDialog.show()
            // Whichever button closes the alignment dialog, the open error and input dialogs close
            // with it. The listener is replaced on each click.
            mUxpAlignmentDialog.setOnDismissListener {
                if (mErrorDialog != null && mErrorDialog!!.isShowing) {
                    mErrorDialog!!.dismiss()
                }
                if (mDialog != null && mDialog!!.isShowing) {
                    mDialog!!.dismiss()
                }
            }
            val length3 = sSsidDeviceType.length
            ssidDeviceTypeEdit.requestFocus()
            ssidDeviceTypeEdit.setSelection(length3)
            return
        }
        val passwordKeyEdit = binding.passwordKeyEdit
        val password = passwordKeyEdit.text.toString()
        // The length must be exactly 8, and any characters are allowed: "12345678" passes and
        // "1234567" fails.
        if (password.length != 8) {
            showErrorDialog(EnumMessageId.PasswordInputError)
            val length4 = sPassword.length
            passwordKeyEdit.requestFocus()
            passwordKeyEdit.setSelection(length4)
            return
        }
        // Each field has its own window token, so the keyboard is hidden once for each field.
        val systemService = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        systemService.hideSoftInputFromWindow(ssidDeviceTypeEdit.windowToken, 0)
        systemService.hideSoftInputFromWindow(ssidDeviceNameEdit.windowToken, 0)
        systemService.hideSoftInputFromWindow(passwordKeyEdit.windowToken, 0)
        mDialog!!.dismiss()
        val controllerActivity = mActivity
        // The activity carries result code 3 with the SSID and password back to its caller.
        controllerActivity.setWifiInfoToResult(3, ssid, password)
        controllerActivity.finish()
    }

    companion object {
        /**
         * DEVICE_TYPE_PATTERN is checked against the whole device-type text, and
         * DEVICE_NAME_PATTERN against the whole name.
         */
        internal val DEVICE_TYPE_PATTERN = Regex("^[A-Za-z0-9]{2}[A-Z]\\d$")
        internal val DEVICE_NAME_PATTERN = Regex("\\p{ASCII}+")
        /**
         * These values are static, so text typed in one dialog reappears in the next one within
         * the same process.
         */
        var sSsidDeviceType = ""
        var sSsidDeviceName = ""
        var sPassword = ""
    }

    /**
     * Opens the input dialog with what was typed last. OK is wired after show, so a failed check
     * leaves the dialog open; Cancel forgets the typed values.
     */
    fun showDialog() {
        // Each call inflates a fresh form, so older bindings are not reused.
        binding = WifiInputSsidPassContentBinding.inflate(mActivity.layoutInflater)
        binding.ssidDeviceTypeEdit.setText(sSsidDeviceType)
        binding.ssidDeviceNameEdit.setText(sSsidDeviceName)
        binding.passwordKeyEdit.setText(sPassword)
        // These copy each edit into the companion fields that refill the form and position the
        // cursor.
        binding.ssidDeviceTypeEdit.doAfterTextChanged { sSsidDeviceType = it.toString() }
        binding.ssidDeviceNameEdit.doAfterTextChanged { sSsidDeviceName = it.toString() }
        binding.passwordKeyEdit.doAfterTextChanged { sPassword = it.toString() }
        val dialog = AlertDialog.Builder(mActivity)
            .setTitle(R.string.STRID_ssid_pass_input)
            .setView(binding.root)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.btn_cancel, SsidPasswordDialogClickListener(0, this))
            .create()
        mDialog = dialog
        dialog.show()
        // getButton returns the button only after show. Replacing its listener stops the automatic
        // dismiss, so onClick decides when to close.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(this)
    }

    /**
     * Only one error dialog is kept: any visible one is closed before the new message is built.
     */
    internal fun showErrorDialog(enumMessageId: EnumMessageId) {
        if (mErrorDialog != null && mErrorDialog!!.isShowing) {
            mErrorDialog!!.dismiss()
        }
        mErrorDialog = AlertDialog.Builder(mActivity)
            .setPositiveButton(R.string.ok, null)
            .setMessage(enumMessageId.message)
            .create()
        if (mErrorDialog != null) {
            mErrorDialog!!.show()
        }
    }
}
