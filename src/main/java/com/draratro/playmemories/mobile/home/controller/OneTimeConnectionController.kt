package com.draratro.playmemories.mobile.home.controller

import androidx.appcompat.app.AlertDialog
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.AbstractCameraManager
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.camera.ICameraManager
import com.draratro.playmemories.mobile.camera.WifiSingleCameraManager as SingleCameraManager
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.device.DeviceDescription
import com.draratro.playmemories.mobile.home.HomeActivity
import com.draratro.playmemories.mobile.wifi.sync.Content
import kotlin.text.StringsKt__AppendableKt

/**
 * The one-time Wi-Fi connection started from the home screen: HomeActivity starts the camera
 * search and shows connectingDialog; this listener ends it when the camera joins or fails.
 */
class OneTimeConnectionController(val activity: HomeActivity, val dialogManager: Content) : ICameraManager.ICameraManagerListener {
    /** True from the start of a one-time connection until it ends; the drawer refuses to switch cameras meanwhile. */
    var isProcessing: Boolean = false

    /** True while the camera search runs. */
    var isSearching: Boolean = false

    var connectingDialog: AlertDialog? = null

    override fun primaryCameraChanged(camera: BaseCamera) {
    }

    override fun cameraFound(ddXml: DeviceDescription) {
        StringsKt__AppendableKt.trace(ddXml)
    }

    override fun cameraFailedToConnect() {
        StringsKt__AppendableKt.trace()
        ThreadUtil.runOnUiThread {
            finish()
            dialogManager.showNewDialog(
                AlertDialog.Builder(activity)
                    .setTitle(R.string.STRID_dialog_title_cannot_connect)
                    .setMessage(R.string.STRID_dialog_body_cannot_connect)
                    .setPositiveButton(R.string.ok, null)
                    .create()
            )
        }
    }

    override fun cameraAdded(camera: BaseCamera) {
        StringsKt__AppendableKt.trace(camera)
        ThreadUtil.runOnUiThread { finish() }
    }

    override fun cameraRemoved(camera: BaseCamera, reason: ICameraManager.EnumRemovalReason) {
    }

    override fun topologySwitchStarted(manager: ICameraManager): ICameraManager.ITopologySwitchResult? {
        return null
    }

    /** Stops the search, stops listening and closes the connecting dialog. */
    fun finish() {
        synchronized(this) {
            val single = CameraManagerUtil.getInstance()
            if (single is SingleCameraManager) {
                if (isSearching) {
                    single.stopMSearch()
                }
                (single as AbstractCameraManager).removeListener(EnumCameraGroup.All, this)
            }
            isSearching = false
            isProcessing = false
            connectingDialog?.dismiss()
            connectingDialog = null
        }
    }
}
