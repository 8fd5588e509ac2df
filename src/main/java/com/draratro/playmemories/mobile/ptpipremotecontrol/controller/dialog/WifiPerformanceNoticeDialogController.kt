/*
 * Shows a do-not-show-again dialog asking the user to turn Bluetooth off when the controller is
 * created, and dismisses it when the controller stops. The dialog is built only when
 * BluetoothAppUtil.isBleEnabled() is true and the camera's mDidXml does not report
 * isWifiPowerControlCapable. In every other case alertDialog stays null, and onStop leaves it
 * alone.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog

import android.app.Activity

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.bluetooth.BluetoothAppUtil
import com.draratro.playmemories.mobile.bluetooth.DialogUtil
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup
import com.draratro.playmemories.mobile.common.dialog.CommonCheckBoxDialog
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference

import kotlin.text.StringsKt__AppendableKt

class WifiPerformanceNoticeDialogController(activity: Activity?, camera: BaseCamera?, group: EnumCameraGroup?) :
    AbstractController(activity, camera, group) {
    /**
     * Stays null when onCreate returns early or createDoNotShowAgainDialog returns null, which is
     * why both show and dismiss check it first.
     */
    var alertDialog: CommonCheckBoxDialog? = null

    public override fun onCreate() {
        super.onCreate()
        StringsKt__AppendableKt.trace()
        // Ask to turn off Bluetooth only when the camera cannot control its Wi-Fi power itself
        if (!BluetoothAppUtil.isBleEnabled() || mCamera.mDdXml.mDidXml.isWifiPowerControlCapable) {
            return
        }
        // The EnumSharedPreference key is the one handed to the do-not-show-again helper; the
        // trailing argument is passed as null.
        alertDialog = DialogUtil.createDoNotShowAgainDialog(
            mActivity,
            R.string.STRID_ask_to_turn_off_bt,
            EnumSharedPreference.DoNotShowAgain_RemoteControllPerformanceCaution, null
        )
        if (alertDialog != null) {
            alertDialog!!.show()
        }
    }

    /**
     * Dismisses a dialog left open by onCreate, if there is one, once the controller stops.
     */
    public override fun onStop() {
        super.onStop()
        StringsKt__AppendableKt.trace()
        if (alertDialog != null) {
            alertDialog!!.dismiss()
        }
    }
}
