/*
 * Ties the notification switch on this screen to the target camera's stored
 * transferNotificationSetting. The init block loads the stored value into the switch, saves each
 * change the user makes through RegisteredCameraUtil, and asks BluetoothContinuousConnectionCenter
 * to connect when the switch goes on. The controller also listens to the continuous-connection
 * status, and on BtNeedTurnOn it shows a prompt that cannot be cancelled; its OK finishes the
 * activity.
 */
package com.draratro.playmemories.mobile.setup

import android.widget.Switch
import androidx.appcompat.app.AlertDialog
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.bluetooth.continuous.BluetoothContinuousConnectionCenter
import com.draratro.playmemories.mobile.bluetooth.continuous.EnumBluetoothContinuousConnectionStatus
import com.draratro.playmemories.mobile.cameralist.RegisteredCameraUtil
import kotlin.text.StringsKt__AppendableKt.trace

/**
 * The push-transfer notice switch of the target camera. Turning it on keeps the continuous
 * connection so the camera's notice reaches the phone; with Bluetooth off the screen closes after
 * a prompt.
 */
class TransferNotificationSettingsController(val activity: TransferNotificationSettingsActivity) {
    var alertDialog: AlertDialog? = null
    val transferNotificationSwitch = activity.findViewById<Switch>(R.id.transfer_notification_setting_switch)

    init {
        // With no target camera, the switch starts off.
        transferNotificationSwitch.isChecked = RegisteredCameraUtil.getTargetCamera()?.transferNotificationSetting ?: false
        transferNotificationSwitch.setOnCheckedChangeListener { button, isChecked ->
            // Changes made in code are not stored again.
            if (!button.isPressed) {
                return@setOnCheckedChangeListener
            }
            trace()
            // With no target camera the new state is not saved, yet switching on still starts a
            // connection below.
            RegisteredCameraUtil.getTargetCamera()?.let {
                it.transferNotificationSetting = isChecked
                RegisteredCameraUtil.updateRegisteredCamera(it)
            }
            if (isChecked) {
                BluetoothContinuousConnectionCenter.connect(null, null)
            }
        }
        BluetoothContinuousConnectionCenter.addContinuousConnectionStatusListener(::onContinuousConnectionStatusChanged)
    }

    fun onContinuousConnectionStatusChanged(status: EnumBluetoothContinuousConnectionStatus) {
        if (status != EnumBluetoothContinuousConnectionStatus.BtNeedTurnOn) {
            return
        }
        // Any earlier prompt is dismissed first, so repeated BtNeedTurnOn statuses leave at most
        // one of this controller's dialogs open.
        alertDialog?.dismiss()
        alertDialog = AlertDialog.Builder(activity)
                .setMessage(R.string.STRID_ble_suggest_to_turn_on_bt)
                .setCancelable(false)
                .setPositiveButton(R.string.ok) { _, _ ->
                    activity.finish()
                }
                .create()
        alertDialog?.show()
    }
}
