/*
 * Asks for confirmation before leaving the select-function screen and, on OK, tears down the
 * camera connection. The message gains a second paragraph when the device info says the function
 * was launched from Bluetooth remote power control. Cancel only closes the dialog. OK runs the
 * base back handling and sets isOkButtonClicked. It then sends a Wi-Fi off command; whether that
 * succeeds or fails, it disconnects from the camera and finishes all function contexts.
 */
package com.draratro.playmemories.mobile.selectfunction.controller

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import com.draratro.playmemories.mobile.ContextManager
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
import com.draratro.playmemories.mobile.wifi.WiFiOffCommandUtil
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil
import kotlin.text.StringsKt__AppendableKt

class SelectFunctionController(activity: Activity, camera: BaseCamera, enumCameraGroup: EnumCameraGroup) :
    AbstractController(activity, camera, enumCameraGroup) {
    var isOkButtonClicked: Boolean = false

    override fun onBackPressed() {
        val string: String = mActivity.getString(R.string.STRID_cmn_finish_camera_connect_msg)
        val deviceInfo = mCamera.mDdXml.mDidXml.mDeviceInfo
        val launchedFromRemotePowerControl: Boolean
        // A null or empty launch source counts as not launched from remote power control.
        if (TextUtils.isEmpty(deviceInfo.mFunctionLaunchFrom)) {
            StringsKt__AppendableKt.`trace$1`()
            launchedFromRemotePowerControl = false
        } else {
            launchedFromRemotePowerControl = deviceInfo.mFunctionLaunchFrom == "BluetoothRemotePowerControl"
        }
        val concat: String = if (launchedFromRemotePowerControl) {
            // message contents is string + \n\n + String_2
            string + "\n\n" + mActivity.getString(R.string.STRID_cmn_finish_camera_connect_msg_2)
        } else {
            string
        }
        val dialog: Dialog = AlertDialog.Builder(mActivity).setMessage(concat).setPositiveButton(
            R.string.ok
        ) { _, _ ->
            super.onBackPressed()
            // CameraController reads this flag through its lambda. Once it is true, a dropped
            // connection finishes the activity quietly instead of showing the Wi-Fi disconnected
            // message.
            isOkButtonClicked = true
            WiFiOffCommandUtil.sendWifiOffCommand(object : WiFiOffCommandUtil.IListener {
                override fun onExecuted() {
                    WifiControlUtil.getInstance().disconnectFromCamera(true, true)
                    ContextManager.sInstance.finishAllFunctionContexts()
                }

                override fun onExecutionFailed() {
                    // On failure the default disconnect overload is used instead of the (true,
                    // true) form, but all function contexts are still finished.
                    WifiControlUtil.getInstance().disconnectFromCamera()
                    ContextManager.sInstance.finishAllFunctionContexts()
                }
            })
        }.setNegativeButton(R.string.btn_cancel, null as DialogInterface.OnClickListener?).create()
        dialog.show()
    }
}
