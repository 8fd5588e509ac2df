/*
 * Shows a non-cancelable prompt titled with a camera's name, whose two buttons decide whether the
 * camera function for mControlModel starts. The dialog is registered with the shared DialogManager
 * as StartingCameraFunction, which stops a second copy from opening and lets dismissAll close it.
 * OK starts the activity's function with the camera and saves the camera's description in the
 * background. Cancel removes the camera in single mode and closes every managed dialog.
 */
package com.draratro.playmemories.mobile.devicelist.dialog

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.camera.EnumControlModel
import com.draratro.playmemories.mobile.camera.ICameraManager
import com.draratro.playmemories.mobile.camera.WifiSingleCameraManager
import com.draratro.playmemories.mobile.common.GUIUtil
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.setting.SmartphoneSyncSettingUtil
import com.draratro.playmemories.mobile.devicelist.MyCameraUtil
import com.draratro.playmemories.mobile.devicelist.WiFiActivity

class StartingCameraFunctionDialog(val mWiFiActivity: WiFiActivity, dialogManager: DialogManager, val mCamera: BaseCamera, val mControlModel: EnumControlModel) : AbstractDialog(mWiFiActivity, dialogManager) {
    val mCancelListener: DialogInterface.OnClickListener = object : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, i: Int) {
            // Only in single mode is the manager cast to WifiSingleCameraManager and the camera
            // removed. In other modes the dialogs are only closed.
            if (CameraManagerUtil.isSingleMode()) {
                (CameraManagerUtil.getInstance() as WifiSingleCameraManager).removeCamera(this@StartingCameraFunctionDialog.mCamera, ICameraManager.EnumRemovalReason.CameraFunctionCanceled)
            }
            this@StartingCameraFunctionDialog.mDialogManager.dismissAll("CameraFunctionCanceled")
        }
    }
    val mOnClickListener: DialogInterface.OnClickListener = object : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface?, i: Int) {
            // If the activity has no function for this model, or the function is already running,
            // OK does nothing more than close the dialog.
            this@StartingCameraFunctionDialog.mWiFiActivity.getFunction(this@StartingCameraFunctionDialog.mControlModel)?.let { abstractCameraFunction ->
                if (!abstractCameraFunction.isRunning) {
                    // Saving the sync setting and adding the camera to the saved list run on a
                    // pool thread, in no fixed order with the UI work posted next.
                    ThreadUtil.runOnThreadPool(object : Runnable {
                        override fun run() {
                            SmartphoneSyncSettingUtil.set(this@StartingCameraFunctionDialog.mCamera.mDdXml)
                            MyCameraUtil.addMyCamera(this@StartingCameraFunctionDialog.mCamera.mDdXml)
                        }
                    })
                    // Starting the function and then showing the initiating dialog both run on the
                    // UI thread.
                    ThreadUtil.runOnUiThread(object : Runnable {
                        override fun run() {
                            abstractCameraFunction.run(this@StartingCameraFunctionDialog.mCamera)
                            this@StartingCameraFunctionDialog.mDialogManager.showInitiatingCommunicationDialog(true)
                        }
                    })
                }
            }
        }
    }

    /** Asks whether to start the function the camera offers; OK starts it, Cancel drops the camera. */
    fun show() {
        // Repeated calls open only one dialog, and none opens once the manager is finishing.
        if (mDialogManager.isFinishing() || mDialogManager.isShowing(EnumDialogType.StartingCameraFunction)) {
            return
        }
        val dialog = AlertDialog.Builder(mWiFiActivity)
            .setTitle(mCamera.mDdXml.mFriendlyName)
            .setMessage(R.string.wifi_activity_start_camera_function)
            .setPositiveButton(R.string.ok, mOnClickListener)
            .setNegativeButton(R.string.btn_cancel, mCancelListener)
            .setCancelable(false)
            .create()
        // Registering before show lets isShowing and dismissAll see the dialog as soon as it
        // appears.
        mDialogManager.add(EnumDialogType.StartingCameraFunction, dialog)
        dialog.show()
    }
}
