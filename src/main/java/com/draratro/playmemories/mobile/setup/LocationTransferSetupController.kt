/*
 * Runs the location transfer setup screen. It keeps three switches and a tips link in step with
 * the stored location transfer setting, the camera's reported time and area settings, and the
 * continuous connection status, and it sends the user's toggles to the Bluetooth connection
 * center. At construction it registers observers, sets the switches from stored values, and then
 * installs listeners that act only on pressed switches. Each change request takes a callback. If
 * the request is accepted and the callback has not yet run, a progress dialog stays up until the
 * callback runs. All dialogs share one alertDialog slot and one progress slot, so each new dialog
 * dismisses the one before it.
 */
package com.draratro.playmemories.mobile.setup

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.bluetooth.continuous.BluetoothAppStateManager
import com.draratro.playmemories.mobile.bluetooth.continuous.BluetoothContinuousConnectionCenter
import com.draratro.playmemories.mobile.bluetooth.continuous.EnumBluetoothContinuousConnectionStatus
import com.draratro.playmemories.mobile.btconnection.EnumBluetoothLocationTransferError
import com.draratro.playmemories.mobile.btconnection.IBluetoothAutoCorrectionCallback
import com.draratro.playmemories.mobile.btconnection.IBluetoothCameraLocationInfoListener
import com.draratro.playmemories.mobile.common.dialog.SimpleProgressDialog
import com.draratro.playmemories.mobile.common.permission.PermissionUtil

class LocationTransferSetupController(val activity: LocationTransferSetupActivity) {

    /**
     * Holds the single visible alert; every method that shows one first dismisses what is stored
     * here.
     */
    var alertDialog: AlertDialog? = null
    var changingSettingProgressDialog: SimpleProgressDialog? = null

    /**
     * These lookups run once at construction, so the controller must be created after the activity
     * has set its content view.
     */
    val locationTransferSwitch = activity.findViewById<Switch>(R.id.location_transfer_setup_switch)
    val timeCorrectionSwitch = activity.findViewById<Switch>(R.id.location_transfer_auto_time_adjust_switch)
    val areaAdjustmentSwitch = activity.findViewById<Switch>(R.id.location_transfer_auto_area_adjust_switch)
    val tips = activity.findViewById<TextView>(R.id.location_info_tips)

    /**
     * Camera reports of the auto settings tick the matching switch and reveal the auto-adjust
     * area; availability updates are only logged.
     */
    val autoAdjustInfoListener = object : IBluetoothCameraLocationInfoListener {
        override fun onAreaAdjustmentSettingUpdated(aEnable: Boolean) {
            info("")
            areaAdjustmentSwitch.isChecked = aEnable
            setAutoAdjustSwitchesVisibility(true)
        }

        override fun onTimeCorrectionSettingUpdated(aEnable: Boolean) {
            info("")
            timeCorrectionSwitch.isChecked = aEnable
            setAutoAdjustSwitchesVisibility(true)
        }

        override fun onLocationTransferAvailabilityUpdated() {
            info("")
        }
    }

    init {
        BluetoothContinuousConnectionCenter.observeLocationTransferSetting(::onDbLocationSettingChanged)
        BluetoothContinuousConnectionCenter.addContinuousConnectionStatusListener(::onContinuousConnectionStatusChanged)
        BluetoothContinuousConnectionCenter.getCameraInfoDelegate().addLocationInfoListener(autoAdjustInfoListener)
        BluetoothContinuousConnectionCenter.stateManager.observeLocationProviderAbilityChange(::onLocationProviderSettingChanged)

        // The auto-adjust switches are seeded only when transfer is stored as on. A setting that
        // is non-null reveals the area, and a null setting reads as unchecked. For example, time
        // null and area true gives a visible area with time off and area on.
        locationTransferSwitch.isChecked = BluetoothAppStateManager.getLocationTransferDbSetting()
        if (BluetoothAppStateManager.getLocationTransferDbSetting()) {
            BluetoothContinuousConnectionCenter.getCameraInfoStore()?.let {
                if (it.mTimeCorrectionSetting != null || it.mAreaAdjustmentSetting != null) {
                    setAutoAdjustSwitchesVisibility(true)
                }
                timeCorrectionSwitch.isChecked = it.mTimeCorrectionSetting ?: false
                areaAdjustmentSwitch.isChecked = it.mAreaAdjustmentSetting ?: false
            }
        }

        // Send setting changes made by the user.
        locationTransferSwitch.setOnCheckedChangeListener { compoundButton, aIsChecked ->
            compoundButton.isPressed.trace()
            // Ignore changes that were not made by the user.
            if (!compoundButton.isPressed) {
                // Setting isChecked from code, as the observers do, also fires this listener, so
                // without this guard every refresh would send a new request.
                return@setOnCheckedChangeListener
            }

            // The callback may run synchronously inside the state call below; this flag tells
            // whether it already has, so no progress dialog is left open waiting for it.
            var isCallbackCalled = false
            val callback = { error: EnumBluetoothLocationTransferError ->
                info("")
                isCallbackCalled = true
                changingSettingProgressDialog?.dismiss()
                if (error == EnumBluetoothLocationTransferError.AlreadyLocked) {
                    showCautionDialog(R.string.STRID_setup_location_info_error)
                }
            }

            // A true return means the current state accepted the request, and the callback will
            // run or has run; false only logs a warning.
            if (BluetoothContinuousConnectionCenter.stateManager.currentState.onChangeLocationTransferSetting(aIsChecked, callback)) {
                if (isCallbackCalled) {
                    debug()
                }
                else {
                    debug()
                    changingSettingProgressDialog?.dismiss()
                    changingSettingProgressDialog = SimpleProgressDialog(activity)
                    changingSettingProgressDialog?.show()
                }
            }
            else {
                warning()
            }
            // Turning transfer on starts the continuous connection to the target camera, as the
            // screen's Bluetooth prompt does; a running connection takes no notice.
            if (aIsChecked) {
                BluetoothContinuousConnectionCenter.connect(null, null)
            }

            // The background permission dialog is offered only when turning transfer on, and only
            // if the permission is recommended.
            if (aIsChecked && PermissionUtil.isBackgroundLocationPermissionRecommended()) {
                alertDialog?.dismiss()
                alertDialog = PermissionUtil.createBackgroundLocationPermissionDialog(activity)
                alertDialog?.show()
            }

            updateBackgroundLocationTipsVisibility()
        }
        timeCorrectionSwitch.setOnCheckedChangeListener { compoundButton, aIsChecked ->
            onClickedAutoCorrectionSetting(compoundButton, aIsChecked, BluetoothContinuousConnectionCenter::changeTimeCorrectionSetting)
        }
        areaAdjustmentSwitch.setOnCheckedChangeListener { compoundButton, aIsChecked ->
            onClickedAutoCorrectionSetting(compoundButton, aIsChecked, BluetoothContinuousConnectionCenter::changeAreaAdjustmentSetting)
        }

        // Underlines the tips text so it reads as a tappable link that opens the same permission
        // dialog.
        tips.paintFlags = tips.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        tips.setOnClickListener {
            if (PermissionUtil.isBackgroundLocationPermissionRecommended()) {
                alertDialog?.dismiss()
                alertDialog = PermissionUtil.createBackgroundLocationPermissionDialog(activity)
                alertDialog?.show()
            }
        }
        updateBackgroundLocationTipsVisibility()
    }

    /**
     * Shared by the time and area switches. The method parameter is the center's change function;
     * it returns true when the request is accepted and later reports through the callback.
     */
    fun onClickedAutoCorrectionSetting(button: CompoundButton, aIsChecked: Boolean, method: (Boolean, IBluetoothAutoCorrectionCallback) -> Boolean) {
        button.isPressed.trace()
        // Ignore changes that were not made by the user.
        if (!button.isPressed) {
            return
        }

        var isCallbackCalled = false
        val callback = object :IBluetoothAutoCorrectionCallback {
            override fun onChangeSuccess(aIsUpdatedOnCamera: Boolean) {
                info("")
                isCallbackCalled = true
                changingSettingProgressDialog?.dismiss()
            }

            override fun onChangeFailure(aIsUpdatedOnCamera: Boolean, aError: EnumBluetoothLocationTransferError) {
                info("")
                isCallbackCalled = true
                changingSettingProgressDialog?.dismiss()
                // Only an Unavailable failure gets a caution dialog; other errors and cancellation
                // just close the progress dialog.
                if (aError === EnumBluetoothLocationTransferError.Unavailable) {
                    showCautionDialog(R.string.STRID_dialog_location_info_cannot_set_notice)
                }
            }

            override fun onCancel() {
                trace()
                isCallbackCalled = true
                changingSettingProgressDialog?.dismiss()
            }
        }

        if (method(aIsChecked, callback)) {
            if (isCallbackCalled) {
                debug()
            }
            else {
                debug()
                changingSettingProgressDialog?.dismiss()
                changingSettingProgressDialog = SimpleProgressDialog(activity)
                changingSettingProgressDialog?.show()
            }
        }
        else {
            warning()
        }
    }

    /**
     * Disabling hides the auto-adjust area, but enabling does not show it; the area reappears only
     * once the camera reports its settings through autoAdjustInfoListener.
     */
    fun onDbLocationSettingChanged(aIsEnabled: Boolean) {
        locationTransferSwitch.isChecked = aIsEnabled
        if (!aIsEnabled) {
            setAutoAdjustSwitchesVisibility(false)
        }
        updateBackgroundLocationTipsVisibility()
    }

    fun onContinuousConnectionStatusChanged(status: EnumBluetoothContinuousConnectionStatus) {
        // A running connection to the configured camera leaves the area as it is. BtNeedTurnOn
        // hides it and shows a dialog that cannot be cancelled, whose OK closes the screen. Every
        // other status only hides it.
        when (status) {
            EnumBluetoothContinuousConnectionStatus.BtNeedTurnOn -> {
                setAutoAdjustSwitchesVisibility(false)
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
            EnumBluetoothContinuousConnectionStatus.ConfiguredCameraConnectedAndRunning -> {
            }
            else -> {
                setAutoAdjustSwitchesVisibility(false)
            }
        }
    }

    /**
     * Only a provider turning off is handled; turning it back on changes nothing here.
     */
    fun onLocationProviderSettingChanged(aIsEnabled: Boolean) {
        if (!aIsEnabled) {
            showLocationProviderOffDialog()
        }
    }

    /** Result of turning location transfer on after Bluetooth came back: the switch follows. */
    fun onModeStart(error: EnumBluetoothLocationTransferError) {
        info("")
        // The switch is reset from storage rather than from the error, so a refused start shows
        // the stored value.
        locationTransferSwitch.isChecked = BluetoothAppStateManager.getLocationTransferDbSetting()
        if (error == EnumBluetoothLocationTransferError.AlreadyLocked) {
            showCautionDialog(R.string.STRID_setup_location_info_error)
        }
    }

    /**
     * The container is looked up on each call rather than cached like the switches.
     */
    fun setAutoAdjustSwitchesVisibility(aIsVisible: Boolean) {
        val adjustAreaView = activity.findViewById<ViewGroup>(R.id.location_transfer_auto_adjust_area)
        adjustAreaView.visibility = if (aIsVisible) View.VISIBLE else View.GONE
    }

    /**
     * The message is the generic setting error followed by the specific reason on a new line.
     */
    fun showCautionDialog(aMessageId: Int) {
        alertDialog?.dismiss()
        alertDialog = AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.STRID_setting_error_2) + '\n' +
                        activity.getString(aMessageId))
                .setPositiveButton(R.string.ok, null)
                .show()
    }

    fun showLocationProviderOffDialog() {
        alertDialog?.dismiss()
        // When OK is tapped, alertDialog still holds this dialog, so it is dismissed before the
        // background permission dialog takes the slot.
        alertDialog = AlertDialog.Builder(activity)
                .setMessage(R.string.STRID_blit_ask_to_turn_on_location_service)
                .setPositiveButton(R.string.ok) { _, _ ->
                    if (PermissionUtil.isBackgroundLocationPermissionRecommended()) {
                        alertDialog?.dismiss()
                        alertDialog = PermissionUtil.createBackgroundLocationPermissionDialog(activity)
                        alertDialog?.show()
                    }
                }
                .show()
    }

    /**
     * The tip shows only when background permission is recommended and transfer is stored as on;
     * recommended with transfer off gives GONE.
     */
    fun updateBackgroundLocationTipsVisibility() {
        tips.visibility = when {
            PermissionUtil.isBackgroundLocationPermissionRecommended() -> {
                if (BluetoothAppStateManager.getLocationTransferDbSetting()) View.VISIBLE else View.GONE
            }
            else -> View.GONE
        }
    }

}

/** The information log this file calls as info(...). */
private fun info(message: String) = message.information()
