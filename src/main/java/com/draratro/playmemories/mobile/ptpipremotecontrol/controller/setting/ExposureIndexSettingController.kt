/*
 * Runs a slider dialog for the camera's ExposureIndex setting over PTP-IP, choosing among a full
 * slider, a dialog with only the auto/manual switch, or no dialog, depending on which device
 * properties can be read or set and whether F mode is active. show() replaces any open dialog with
 * a SliderSelectionDialog and calls update(), which rebuilds the raw candidates and their labels
 * from the ExposureIndex dataset and the VideoEIGainDisplayList strings. A slider or switch choice
 * disables the UI, shows a progress dialog and sends setDeviceProperty with this object as
 * callback. The success and failure callbacks then refresh or re-enable the dialog, and property,
 * display-list and initialization events re-run update() on the UI thread while it is showing.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting

import android.app.Activity
import android.view.View

import com.google.android.gms.internal.measurement.zzkj
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup
import com.draratro.playmemories.mobile.common.EnumMessageId
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.common.log.AdbAssert
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType
import com.draratro.playmemories.mobile.ptpip.displaystring.dataset.DisplayStringListDataset
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureIndex
import com.draratro.playmemories.mobile.ptpip.property.value.EnumGainControlSetting
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.AbstractController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.SliderSelectionDialog
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.automanual.EnumAutoManual
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.automanual.IAutoManualSelectionCallback
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter

import java.util.ArrayList
import java.util.EnumSet
import java.util.LinkedHashMap

import kotlin.text.StringsKt__AppendableKt

/**
 * Serves as the callback for property writes and for the auto/manual switch, so this same instance
 * is passed to setDeviceProperty and updateAutoManualSwitch.
 */
class ExposureIndexSettingController(
    activity: Activity,
    camera: BaseCamera,
    controller: MessageController
) : AbstractSettingDialogController(activity, camera, controller), DevicePropertySetter.IDevicePropertySetterCallback,
    IAutoManualSelectionCallback {

    /**
     * The activity to show a [SliderSelectionDialog].
     */
    val activity = activity

    /**
     * Raw exposure index values offered in the slider.
     */
    val candidates = ArrayList<Int>()

    /**
     * Holds data of the ExposureIndex property from the camera.
     */
    var devicePropInfoDataset: DevicePropInfoDataset? = null

    /**
     * Device properties we are interested in.
     */
    val observingDeviceProperties = EnumSet.of(
        EnumDevicePropCode.ISOSensitivity,
        EnumDevicePropCode.ISOCurrentSensitivity,
        EnumDevicePropCode.GainControlSetting,
        EnumDevicePropCode.ExposureIndex
    )

    /**
     * In F mode with automatic gain, a readable current sensitivity is enough to return true; in
     * every other case the answer rests on whether ISOSensitivity can be read.
     */
    fun canGetIso() = if (isFModeAuto() && canGet(EnumDevicePropCode.ISOCurrentSensitivity)) {
        true
    } else {
        canGet(EnumDevicePropCode.ISOSensitivity)
    }

    /**
     * Covers F mode with a settable gain control where neither an ISO value nor ExposureIndex can
     * be read, so there is no value to put on a slider, only the switch.
     */
    fun canShowAutoManualSwitchOnlyDialog() =
        isFModeActivated() && canSet(EnumDevicePropCode.GainControlSetting)
                && !canGetIso() && !canGet(EnumDevicePropCode.ExposureIndex)

    /**
     * Whether the ISO dialog can be shown.
     * @return true if ISO dialog should be shown.
     */
    fun canShowIsoDialog() =
        (!isFModeAuto() || !canGet(EnumDevicePropCode.ISOCurrentSensitivity)) && canSet(EnumDevicePropCode.ISOSensitivity)
                || isFModeActivated() && canSet(EnumDevicePropCode.GainControlSetting) && canGetIso()

    /**
     * Returns true if F Mode is activated and the gain control setting is automatic, false otherwise.
     * @return output value.
     */
    fun isFModeAuto(): Boolean {
        // Gain control is consulted only in F mode and only when it is readable; otherwise the
        // result is false whatever its value.
        if (isFModeActivated() && canGet(EnumDevicePropCode.GainControlSetting)) {
            val devicePropInfo = getDevicePropInfoDataset(EnumDevicePropCode.GainControlSetting)
            return EnumGainControlSetting.valueOf(devicePropInfo.mCurrentValue.toInt()) === EnumGainControlSetting.Automatic
        }
        return false
    }

    /**
     * The GainControlSetting dataset is fetched before the canSet check, and if the property
     * cannot be set the whole dialog is closed instead of sending anything.
     */
    override fun onAutoManualSelected(selected: EnumAutoManual) {
        val devicePropInfo = getDevicePropInfoDataset(EnumDevicePropCode.GainControlSetting)
        if (!canSet(EnumDevicePropCode.GainControlSetting)) {
            this.dismiss()
            return
        }
        // Slider and switch stay disabled while the request is pending; onSetValueSucceeded
        // refreshes them through update() and onSetValueFailed re-enables them.
        mSelectionDialog.setEnabled(false)
        this.setAutoManualSwitchEnabled(false, null)
        mSettingProgressDialog.show()
        val value = if (selected == EnumAutoManual.Auto) {
            "Automatic"
        } else {
            "Manual"
        }
        // The value name is converted to bytes according to the data type the camera reported for
        // this property.
        val data = zzkj.getBytes(devicePropInfo.mDataType, zzkj.valueOf(EnumDevicePropCode.GainControlSetting, value))
        // The outcome comes back through onSetValueSucceeded or onSetValueFailed on this
        // controller.
        mPtpIpClient.setDeviceProperty(EnumDevicePropCode.GainControlSetting, data, this)
    }

    /**
     * {@inheritDoc}
     */
    override fun onDevicePropertyChanged(changedDeviceProps: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>) {
        // The base class handles the change first, so the canGet and canSet checks below see the
        // updated property data.
        super.onDevicePropertyChanged(changedDeviceProps)

        // continue only if showing and an observed device property changed.
        if (!isShowing() || !AbstractController.isRelated(changedDeviceProps, this.observingDeviceProperties)) {
            return
        }

        // In F mode with readable gain control, if the ISO dialog applies, control passes to it
        // through a broadcast event to all camera groups, and this dialog is not refreshed.
        if (isFModeActivated() && canGet(EnumDevicePropCode.GainControlSetting)) {
            if (canShowIsoDialog()) {
                EventRooter.Holder.sInstance.notifyEvent(
                    EnumEventRooter.RequestRemainIsoDialogShow, null, true, EnumCameraGroup.All
                )
                return
            }
        }

        // The callback may arrive off the UI thread, and update() changes views.
        ThreadUtil.runOnUiThread(Runnable {
            this.update()
        })
    }

    /**
     * {@inheritDoc}
     */
    override fun onDisplayStringListChanged(changedList: LinkedHashMap<EnumDisplayStringListType, DisplayStringListDataset>) {
        // Display-string changes matter only while the dialog is visible.
        if (!isShowing()) {
            return
        }

        // continue if VideoEIGainDisplayList changed.
        val type = EnumDisplayStringListType.VideoEIGainDisplayList
        if (!changedList.containsKey(type) || !changedList.containsKey(type)) {
            return
        }

        // Relabels the slider from the new display strings on the UI thread.
        ThreadUtil.runOnUiThread(Runnable {
            update()
        })
    }

    /**
     * {@inheritDoc}
     */
    override fun onPtpInitialized(deviceInfo: PtpIpDeviceInfo?, mode: SDIExtDeviceInfoDataset?, info: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>?) {
        // The base class handles initialization first, so update() works with the new property
        // data.
        super.onPtpInitialized(deviceInfo, mode, info)

        // A refresh is needed only when the initialization data contains ExposureIndex.
        if (isShowing() && info != null && info.containsKey(EnumDevicePropCode.ExposureIndex)) {
            ThreadUtil.runOnUiThread(Runnable { update() })
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun onSetValueFailed(code: EnumDevicePropCode, responseCode: EnumResponseCode) {
        StringsKt__AppendableKt.`trace$1`()
        // The progress dialog is closed and the failure message shown even when the setting dialog
        // is no longer visible.
        mSettingProgressDialog.dismiss()
        mMessageController.showMessage(EnumMessageId.SetPropertyFailed)
        if (!isShowing()) {
            return
        }
        // The RunOnUiThread variant is used because this callback may run on another thread.
        mSelectionDialog.setEnabledRunOnUiThread(true)
        ThreadUtil.runOnUiThread {
            setAutoManualSwitchEnabled(true, null)
        }
        // After re-enabling its controls, the dialog is closed so the user is not left on a value
        // the camera rejected.
        mSelectionDialog.dismiss()
    }

    /**
     * {@inheritDoc}
     */
    override fun onSetValueSucceeded(code: EnumDevicePropCode) {
        StringsKt__AppendableKt.`trace$1`()
        // The progress dialog is closed first, and a refresh follows only if the dialog is still
        // showing.
        mSettingProgressDialog.dismiss()
        if (!isShowing()) {
            return
        }
        ThreadUtil.runOnUiThread {
            this.update()
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun onSliderSelected(index: Int) {
        // The index must point into candidates: with five candidates, an index of 5 or -1 closes
        // the dialog.
        if (!canSet(EnumDevicePropCode.ExposureIndex) || this.candidates.isEmpty() || index < 0 || this.candidates.size <= index) {
            dismiss()
            return
        }

        if (devicePropInfoDataset == null) {
            dismiss()
            return
        }
        // The UI is locked the same way as for a switch change until the write callback arrives.
        mSelectionDialog.setEnabled(false)
        this.setAutoManualSwitchEnabled(false, null)
        mSettingProgressDialog.show()
        val devicePropInfo = devicePropInfoDataset!!
        // candidates maps the slider position to the raw property value, which is sent as its
        // decimal string.
        val data = zzkj.getBytes(devicePropInfo.mDataType, zzkj.valueOf(EnumDevicePropCode.ExposureIndex, candidates[index].toString()))
        mPtpIpClient.setDeviceProperty(EnumDevicePropCode.ExposureIndex, data, this)
    }

    /**
     * Enables or disables the auto/manual switch of the slider dialog.
     *
     * @param enable Whether auto manual switch should be enabled or not.
     * @param selected The auto/manual state to show, or null.
     */
    fun setAutoManualSwitchEnabled(enable: Boolean, selected: EnumAutoManual?) {
        // When the dialog is not showing there is no switch to update.
        if (!isShowing()) {
            return
        }
        // Only a SliderSelectionDialog has an auto/manual switch, so any other dialog type is
        // closed.
        if (mSelectionDialog !is SliderSelectionDialog) {
            AdbAssert.shouldNeverReachHere()
            this.dismiss()
            return
        }
        (mSelectionDialog as SliderSelectionDialog).setAutoManualSwitchEnabled(enable, selected)
    }

    /**
     * Dismissing first keeps a repeated call from leaving an older dialog open.
     */
    public override fun show() {
        this.dismiss()
        // The anonymous subclass overrides updateBoundaryText to do nothing.
        mSelectionDialog = object : SliderSelectionDialog(
            activity, activity.resources.getString(R.string.STRID_FUNC_EXPOSUREINDEX), this@ExposureIndexSettingController
        ) {
            override fun updateBoundaryText(text1: String, text2: String) = Unit
        }
        // update() runs after show() so it works on a visible dialog and can still dismiss it if
        // nothing applies.
        mSelectionDialog.show()
        this.update()
    }

    /**
     * Updates selection list view and showing state.
     */
    fun update() {
        // if destroyed or not isShowing.
        if (mDestroyed || !isShowing()) {
            return
        }
        if (mSelectionDialog !is SliderSelectionDialog) {
            AdbAssert.shouldNeverReachHere()
            dismiss()
            return
        }

        // Set to false when the values can only be read, so the slider is shown but cannot be
        // moved.
        var shouldChangeSelectionCurrent = true

        // The slider part starts hidden and is shown only in the two cases below.
        var shouldNotShowOptions = true
        // For example, in F mode with a settable gain control and a readable ExposureIndex, the
        // ISO dialog not applying leaves the options shown.
        if (!this.canShowIsoDialog()) {
            if (isFModeActivated() && canSet(EnumDevicePropCode.GainControlSetting)) {
                shouldNotShowOptions = !canGet(EnumDevicePropCode.ExposureIndex)
            } else if (!this.canGetIso() && canSet(EnumDevicePropCode.ExposureIndex)) {
                shouldNotShowOptions = false
            }
        }

        // With no options to show and no switch-only case, there is nothing to display.
        if (shouldNotShowOptions &&
            !this.canShowAutoManualSwitchOnlyDialog()) {
            dismiss()
            return
        }

        // change auto manual switch.
        if (this.isShowing()) {
            // The type is checked again because an earlier step may have changed mSelectionDialog.
            if (mSelectionDialog !is SliderSelectionDialog) {
                AdbAssert.shouldNeverReachHere()
                dismiss()
            } else {
                // Outside F mode, or when gain control cannot be read, the switch is updated as
                // Manual with no callback.
                if (isFModeActivated() && canGet(EnumDevicePropCode.GainControlSetting)) {
                    val exposureIndexDataset = getDevicePropInfoDataset(EnumDevicePropCode.GainControlSetting)
                    val exposureIndex = EnumGainControlSetting.valueOf(exposureIndexDataset.mCurrentValue.toInt())
                    val autoManual = if (exposureIndex == EnumGainControlSetting.Automatic) {
                        EnumAutoManual.Auto
                    } else {
                        EnumAutoManual.Manual
                    }

                    // Ordinal 1 shows Auto and ordinal 2 shows Manual, both with this controller
                    // as callback; any other ordinal shows Manual without a callback.
                    when (exposureIndex.ordinal) {
                        1 -> (mSelectionDialog as SliderSelectionDialog).updateAutoManualSwitch(
                            EnumAutoManual.Auto, this, true
                        )
                        2 -> (mSelectionDialog as SliderSelectionDialog).updateAutoManualSwitch(
                            EnumAutoManual.Manual, this, true
                        )
                        else -> (mSelectionDialog as SliderSelectionDialog).updateAutoManualSwitch(
                            EnumAutoManual.Manual, null, false
                        )
                    }
                    // The switch is enabled only when the camera accepts writes to
                    // GainControlSetting.
                    this.setAutoManualSwitchEnabled(
                        canSet(EnumDevicePropCode.GainControlSetting), autoManual
                    )
                } else {
                    (mSelectionDialog as SliderSelectionDialog).updateAutoManualSwitch(EnumAutoManual.Manual, null, false)
                }
            }
        }

        // In the switch-only case the slider part is hidden, and candidates are left as they were.
        if (this.canShowAutoManualSwitchOnlyDialog()) {
            (mSelectionDialog as SliderSelectionDialog).setSettingVisibility(View.INVISIBLE)
            return
        }

        // check exposure index.
        this.devicePropInfoDataset = getDevicePropInfoDataset(EnumDevicePropCode.ExposureIndex)
        // Without an ExposureIndex dataset there are no values to offer.
        if (devicePropInfoDataset == null) {
            dismiss()
            return
        }
        // getSetValues sets the candidate order; when the property can be set, setValues limits
        // which of them are offered.
        val getSetValues = devicePropInfoDataset!!.mGetSetValues
        val setValues = devicePropInfoDataset!!.mSetValues
        val selectionList = ArrayList<String>()

        this.candidates.clear()

        // for video ei gain.
        val type = EnumDisplayStringListType.VideoEIGainDisplayList
        // The display list may be missing, and then the enum strings are used as labels.
        val displayStringList = mPtpIpClient?.getAllDisplayStringListDatasets()?.get(type)

        // Settable case: for example, getSetValues [100, 200, 400] and setValues [200, 400] give
        // candidates [200, 400] in getSetValues order.
        if (canSet(EnumDevicePropCode.ExposureIndex)) {
            if (setValues == null || setValues.isEmpty()) {
                dismiss()
                return
            }
            for (value in getSetValues) {
                if (setValues.contains(value)) {
                    this.candidates.add(value.toInt())
                }
            }
        } else if (isFModeActivated()
            && canSet(EnumDevicePropCode.GainControlSetting) && canGet(EnumDevicePropCode.ExposureIndex)) {
            // Read-only case in F mode: every getSetValues entry is offered, but the slider is
            // disabled below.
            if (getSetValues == null || getSetValues.isEmpty()) {
                dismiss()
                return
            }
            for (value in getSetValues) {
                this.candidates.add(value.toInt())
            }
            shouldChangeSelectionCurrent = false
        } else {
            // If ExposureIndex cannot be set and the read-only F-mode case does not apply, the
            // dialog closes.
            dismiss()
            return
        }

        // If the current value is not among the candidates, indexOf returns -1, and that is passed
        // unchanged to updateView.
        val currentIndex = candidates.indexOf(devicePropInfoDataset!!.mCurrentValue.toInt())
        // Each label comes from the display-string list keyed by the raw value as a Long, falling
        // back to the EnumExposureIndex string when the entry is missing or empty.
        for (candidate in candidates) {
            if (null != displayStringList) {
                val data = displayStringList.displayStringList[candidate.toLong()]
                if (null == data || data.isEmpty()) {
                    selectionList.add(EnumExposureIndex.valueOf(candidate).string)
                } else {
                    selectionList.add(data)
                }
            } else {
                selectionList.add(EnumExposureIndex.valueOf(candidate).string)
            }
        }

        (mSelectionDialog as SliderSelectionDialog).updateView(selectionList, currentIndex)

        // Only the read-only F-mode case clears this flag, so the slider shows the values but
        // cannot change them.
        if (!shouldChangeSelectionCurrent) {
            (mSelectionDialog as SliderSelectionDialog).setSettingEnabled(false)
        }

        (mSelectionDialog as SliderSelectionDialog).setSettingVisibility(View.VISIBLE)
    }

}
