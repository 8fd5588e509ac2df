/*
 * Holds the end-connection confirmation dialog for the MTP list screen and carries out the
 * shutdown once it is confirmed. The activity's back handler creates the dialog and stores it
 * here. finishCameraConnection asks the camera to turn Wi-Fi off, then disconnects and closes
 * function screens, whether or not the command succeeds.
 */
package com.draratro.playmemories.mobile.transfer.mtp.list

import androidx.appcompat.app.AlertDialog

import com.draratro.playmemories.mobile.ContextManager
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.wifi.WiFiOffCommandUtil
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil

class FinishConfirmDialogController(@JvmField val activity: MtpListViewActivity?, @JvmField val camera: BaseCamera) {
    /**
     * Read by the back handler so that it does not open a second dialog while one is showing;
     * stays null until the first back press.
     */
    @JvmField
    var dialog: AlertDialog? = null

    /** OK of the confirmation: the camera's Wi-Fi is turned off, the phone disconnects and every function screen closes. */
    fun finishCameraConnection() {
        WiFiOffCommandUtil.sendWifiOffCommand(object : WiFiOffCommandUtil.IListener {
            override fun onExecuted() {
                WifiControlUtil.getInstance().disconnectFromCamera(true, true)
                ContextManager.sInstance.finishAllFunctionContexts()
            }

            // On failure the connection is still torn down, but through the no-argument disconnect
            // overload instead of the (true, true) form used on success.
            override fun onExecutionFailed() {
                WifiControlUtil.getInstance().disconnectFromCamera()
                ContextManager.sInstance.finishAllFunctionContexts()
            }
        })
    }
}
