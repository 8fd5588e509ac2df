/*
 * Provides one Runnable that dispatches on an integer to unrelated tasks, and each task casts the
 * untyped target to the class it needs. One task shows the camera reconnect dialog through a
 * DialogManager, and another shows an MTP copy caution or opens the MTP list. A third removes
 * listeners from a ContentsTransferModeSetter, a fourth refreshes an exposure-index controller's
 * auto/manual switch, and the fallback invalidates an MTP menu. The caller must pair each id with
 * a target of the matching type, because a wrong or null target makes the cast throw.
 */
package com.draratro.playmemories.mobile.devicelist.dialog

import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.bluetooth.DialogUtil
import com.draratro.playmemories.mobile.selectfunction.controller.FunctionModeController
import com.draratro.playmemories.mobile.home.controller.FunctionModeControllerListener
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpip.mtp.ContentsTransferModeSetter
import com.draratro.playmemories.mobile.ptpip.property.value.EnumGainControlSetting
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.automanual.EnumAutoManual
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting.ExposureIndexSettingController
import com.draratro.playmemories.mobile.transfer.mtp.controller.MtpMenuController
import com.draratro.playmemories.mobile.transfer.mtp.list.MtpListViewActivity

import kotlin.text.StringsKt__AppendableKt

// Runs one of several small tasks on the target object, selected by classId
class DialogRunnable(private val classId: Int, private val target: Any?) : Runnable {

    /**
     * Ids 0 to 3 pick a specific task, and any other value, negative ones included, falls through
     * to invalidateMtpMenu; for example, a classId of 7 invalidates the MTP menu.
     */
    override fun run() {
        when (classId) { 
            0 -> showCameraConnectionReconnectDialog()
            1 -> showCopyCautionOrMtpList()
            2 -> removeTransferListeners()
            3 -> updateAutoManualSwitch()
            else -> invalidateMtpMenu()
        }
    }

    /**
     * Follows the same guard, dismissAll, build and add sequence as the other dialog runnables; OK
     * only closes the dialog, and back press cannot.
     */
    private fun showCameraConnectionReconnectDialog() {
        val dialogManager = target as DialogManager
        if (dialogManager.isFinishing() || dialogManager.isBackground()) {
            return
        }
        dialogManager.dismissAll("showCameraConnectionReconnectDialog")
        val activity = dialogManager.mActivity!!
        val reconnectDialog = CameraConnectionReconnectDialog(activity, dialogManager)
        val inflater = LayoutInflater.from(activity)
        val content = inflater.inflate(R.layout.camera_connection_reconnect, LinearLayout(activity), false)
        val txtMessage = content.findViewById<TextView>(R.id.camera_connection_reconnect_text)
        txtMessage.setText(R.string.STRID_dlg_operate_camera_and_retry)
        val supportLinkView = content.findViewById<TextView>(R.id.camera_connection_support_link)
        // Clicks on the support link are handled by a listener that wraps
        // CameraConnectionReconnectDialog.
        supportLinkView.setOnClickListener(CameraConnectionReconnectSupportLinkClickListener(reconnectDialog))
        val builder = AlertDialog.Builder(activity).setView(content).setPositiveButton(R.string.ok, null)
        builder.setCancelable(false)
        val newDialog = builder.create()
        newDialog.show()
        dialogManager.add(EnumDialogType.CameraConnectionReconnect, newDialog)
    }

    /**
     * When DialogUtil returns no caution dialog, MtpListViewActivity starts directly. Otherwise
     * the controller's dialog manager shows the caution, with FunctionModeControllerListener
     * handling its buttons.
     */
    private fun showCopyCautionOrMtpList() {
        val controller = target as FunctionModeController
        val activity = controller.mActivity
        val listener = FunctionModeControllerListener(controller)
        val xavcsSCopyCautionDialog = DialogUtil.createXAVCSCopyCautionDialogForMtp(activity, listener)
        if (xavcsSCopyCautionDialog == null) {
            StringsKt__AppendableKt.`trace$1`()
            val intent = Intent(activity, MtpListViewActivity::class.java)
            StringsKt__AppendableKt.trace()
            activity.startActivity(intent)
        } else {
            val dialogManager = controller.dialogManager
            dialogManager.showNewDialog(xavcsSCopyCautionDialog)
        }
    }

    private fun removeTransferListeners() {
        val contentsTransferModeSetter = target as ContentsTransferModeSetter
        contentsTransferModeSetter.removeListeners()
    }

    /**
     * Re-enables the selection dialog, then derives the switch state from the camera's
     * GainControlSetting property before refreshing the controller.
     */
    private fun updateAutoManualSwitch() {
        val controller = target as ExposureIndexSettingController
        controller.mSelectionDialog.setEnabled(true)
        val codeValue = controller.getDevicePropInfoDataset(EnumDevicePropCode.GainControlSetting)
        var autoManual: EnumAutoManual? = null
        if (codeValue != null) {
            // For example, a current value that maps to Automatic gives Auto and any other mapped
            // value gives Manual. When the property is absent, autoManual stays null and is still
            // passed on.
            autoManual = if (EnumGainControlSetting.valueOf(codeValue.mCurrentValue.toInt()) == EnumGainControlSetting.Automatic) {
                EnumAutoManual.Auto
            } else {
                EnumAutoManual.Manual
            }
        }
        controller.setAutoManualSwitchEnabled(true, autoManual)
        controller.update()
    }

    /**
     * Does nothing when the controller is destroyed or not yet created; otherwise it asks the
     * activity to rebuild its options menu.
     */
    private fun invalidateMtpMenu() {
        val controller = target as MtpMenuController
        if (controller.destroyed || !controller.controllerCreated) {
            return
        }
        controller.activity.invalidateOptionsMenu()
    }
}
