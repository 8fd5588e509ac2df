/*
 * Drives the shutter speed adjust dialog for the high-resolution shutter speed property. It reads
 * cached device property datasets, shows the current value, enables the plus, minus, fast and
 * flicker-scan controls, and turns taps into camera button presses. A tap disables the dialog and
 * shows a progress dialog. The camera's answer comes back through onExecuted or onExecutionFailed
 * for buttons, and through onSetValueSucceeded or onSetValueFailed for the auto/manual property
 * write; these dismiss the progress dialog and re-enable or close the selection dialog. Property
 * change and PTP initialization events re-run update on the UI thread while the dialog is showing.
 * When F mode is active and ShutterModeSetting is readable, an auto/manual switch writes that
 * property instead.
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
import com.draratro.playmemories.mobile.databinding.RemoteControlDialogAdjustDialogLayoutBinding
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpip.button.AbstractButton
import com.draratro.playmemories.mobile.ptpip.button.EnumButton
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFlickerScanStatus
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterModeSetting
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.AdjustSelectionDialog
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.automanual.EnumAutoManual
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.automanual.IAutoManualSelectionCallback
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EnumEventRooter
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.event.EventRooter
import com.draratro.playmemories.mobile.common.log.AdbLog
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.EnumSet
import java.util.LinkedHashMap
import kotlin.text.StringsKt__AppendableKt

/**
 * Acts as its own button, property-setter and auto/manual callback, so each request it sends with
 * this reports back to the overrides below. Every cast of mSelectionDialog in this class expects
 * an AdjustSelectionDialog, which is what show assigns.
 */
class HighResolutionSSAdjustSettingController(activity: Activity, camera: BaseCamera, messageController: MessageController) : AbstractSettingDialogController(activity, camera, messageController), AbstractButton.IButtonCallback, DevicePropertySetter.IDevicePropertySetterCallback, IAutoManualSelectionCallback {

    /**
     * Used both to decide whether the dialog is usable at all, through isApiNotAvailable, and to
     * gate each value button in update. A camera that reports the property but not the adjust
     * control therefore shows the value with its buttons disabled.
     */
    fun canSetHighResolutionSS(): Boolean {
        val devicePropInfoDataset = getDevicePropInfoDataset(EnumDevicePropCode.HighResolutionShutterSpeed)
        // Only True counts as settable here. Both the adjust control and the
        // property must also be supported.
        if (devicePropInfoDataset != null && (devicePropInfoDataset.mIsEnable == EnumIsEnable.True && isSupported(EnumControlCode.HighResolutionSSAdjust) && isSupported(EnumDevicePropCode.HighResolutionShutterSpeed))) {
            return true
        }
        return false
    }

    /**
     * Returns null when no ShutterModeSetting dataset exists, and the auto/manual switch receives
     * that null as its mode. Only Automatic maps to Auto; every other mode value maps to Manual.
     */
    fun getHighResolutionSSAdjustAutoManual(): EnumAutoManual? {
        val devicePropInfoDataset = getDevicePropInfoDataset(EnumDevicePropCode.ShutterModeSetting)
        if (devicePropInfoDataset == null) {
            return null
        }
        if (EnumShutterModeSetting.valueOf(devicePropInfoDataset.mCurrentValue.toInt()) == EnumShutterModeSetting.Automatic) {
            return EnumAutoManual.Auto
        }
        return EnumAutoManual.Manual
    }

    /**
     * Decides whether the dialog has nothing it can do. Without a readable property it is always
     * unavailable. In F mode with a readable ShutterModeSetting, the switch alone keeps it
     * available, so it is unavailable only when neither the value nor the mode can be set.
     * Otherwise it follows canSetHighResolutionSS alone.
     */
    fun isApiNotAvailable(): Boolean {
        if (!canGet(EnumDevicePropCode.HighResolutionShutterSpeed)) {
            return true
        }
        if (isFModeActivated() && canGet(EnumDevicePropCode.ShutterModeSetting)) {
            return !canSetHighResolutionSS() && !canSet(EnumDevicePropCode.ShutterModeSetting)
        }
        return !canSetHighResolutionSS()
    }

    /**
     * Scanning counts as offered only when the camera supports the FlickerScan control and both
     * the enable flag and the scan status can be read. The enable flag's value then decides.
     */
    fun isFlickerScanEnable(): Boolean {
        if (!isSupported(EnumControlCode.FlickerScan)) {
            return false
        }
        if (canGet(EnumDevicePropCode.FlickerScanEnableStatus) && canGet(EnumDevicePropCode.FlickerScanStatus)) {
            // 1 is the raw value reported while flicker scan is enabled
            return getDevicePropInfoDataset(EnumDevicePropCode.FlickerScanEnableStatus)!!.mCurrentValue.toInt() == 1
        }
        return false
    }

    /**
     * Only F mode with a writable ShutterModeSetting sends anything. The dialog and switch stay
     * disabled under the progress dialog until onSetValueSucceeded or onSetValueFailed arrives.
     * The chosen side is written as Automatic or Manual, encoded for the dataset's data type.
     * Without that permission, a selection just closes the dialog.
     */
    override fun onAutoManualSelected(enumAutoManual: EnumAutoManual) {
        if (isFModeActivated() && canSet(EnumDevicePropCode.ShutterModeSetting)) {
            this.mSelectionDialog.setEnabled(false)
            (this.mSelectionDialog as AdjustSelectionDialog).setAutoManualEnabled(false, null)
            this.mSettingProgressDialog.show()
            val devicePropInfoDataset = getDevicePropInfoDataset(EnumDevicePropCode.ShutterModeSetting)
            this.mPtpIpClient.setDeviceProperty(EnumDevicePropCode.ShutterModeSetting, zzkj.getBytes(devicePropInfoDataset!!.mDataType, zzkj.valueOf(EnumDevicePropCode.ShutterModeSetting, if (enumAutoManual == EnumAutoManual.Auto) "Automatic" else "Manual")), this)
            return
        }
        dismiss()
    }

    override fun onDevicePropertyChanged(linkedHashMap: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>) {
        super.onDevicePropertyChanged(linkedHashMap)
        val devicePropInfoDataset = linkedHashMap.get(EnumDevicePropCode.HighResolutionShutterSpeed)
        val devicePropInfoDataset2 = linkedHashMap.get(EnumDevicePropCode.FlickerScanEnableStatus)
        val devicePropInfoDataset3 = linkedHashMap.get(EnumDevicePropCode.FlickerScanStatus)
        val devicePropInfoDataset4 = linkedHashMap.get(EnumDevicePropCode.ShutterModeSetting)
        StringsKt__AppendableKt.`trace$1`()
        // Ignores batches that touch none of the five properties the dialog shows, and does
        // nothing while the dialog is hidden.
        if (isShowing() && (linkedHashMap.containsKey(EnumDevicePropCode.HighResolutionShutterSpeed) || linkedHashMap.containsKey(EnumDevicePropCode.ShutterSpeed) || linkedHashMap.containsKey(EnumDevicePropCode.FlickerScanEnableStatus) || linkedHashMap.containsKey(EnumDevicePropCode.FlickerScanStatus) || linkedHashMap.containsKey(EnumDevicePropCode.ShutterModeSetting))) {
            // Normally refreshes the dialog. The one exception is F mode with both
            // ShutterModeSetting and ShutterSpeed readable while isApiNotAvailable holds. In that
            // case, instead of updating, it raises RequestRemainShutterSpeedDialogShow for all
            // camera groups.
            if (!isFModeActivated() || !canGet(EnumDevicePropCode.ShutterModeSetting) || !isApiNotAvailable() || !canGet(EnumDevicePropCode.ShutterSpeed)) {
                // update touches views, so it is posted to the UI thread.
                ThreadUtil.runOnUiThread { update() }
            } else {
                EventRooter.Holder.sInstance.notifyEvent(EnumEventRooter.RequestRemainShutterSpeedDialogShow, null, true, EnumCameraGroup.All)
            }
        }
    }

    /**
     * Closing the dialog stops a running scan. When scanning is offered and the status reads 2,
     * FlickerScan is pressed and, once the press completes, released.
     */
    override fun onDismiss() {
        StringsKt__AppendableKt.trace()
        if (isFlickerScanEnable()) {
            // 2 is the raw value reported while a scan is running
            if (canGet(EnumDevicePropCode.FlickerScanStatus) && getDevicePropInfoDataset(EnumDevicePropCode.FlickerScanStatus)!!.mCurrentValue.toInt() == 2) {
                StringsKt__AppendableKt.trace()
                StringsKt__AppendableKt.trace()
                // The press has its own callback so that the release follows it. The release
                // reports to this controller's onExecuted, and a failed press is routed to
                // onExecutionFailed, which shows the SetPropertyFailed message.
                this.mPtpIpClient.pressButton(EnumButton.FlickerScan, object : AbstractButton.IButtonCallback {
                    override fun onExecuted(enumButton: EnumButton?) {
                        this@HighResolutionSSAdjustSettingController.mPtpIpClient.releaseButton(EnumButton.FlickerScan, this@HighResolutionSSAdjustSettingController)
                    }

                    override fun onExecutionFailed(enumButton: EnumButton?, enumResponseCode: EnumResponseCode?) {
                        this@HighResolutionSSAdjustSettingController.onExecutionFailed(enumButton, enumResponseCode)
                    }
                })
            }
        }
    }

    /**
     * Ends a button round trip that succeeded. The progress dialog goes away and, if the dialog is
     * still showing, it and the auto/manual switch are re-enabled with the mode read at that
     * moment.
     */
    override fun onExecuted(enumButton: EnumButton?) {
        StringsKt__AppendableKt.`trace$1`()
        this.mSettingProgressDialog.dismiss()
        if (isShowing()) {
            this.mSelectionDialog.setEnabledRunOnUiThread(true)
            ThreadUtil.runOnUiThread {
                (this.mSelectionDialog as AdjustSelectionDialog).setAutoManualEnabled(true, getHighResolutionSSAdjustAutoManual())
            }
        }
    }

    /**
     * Unlike onExecuted, this shows the error message even when the dialog is already hidden. It
     * also closes the selection dialog after re-enabling it.
     */
    override fun onExecutionFailed(enumButton: EnumButton?, enumResponseCode: EnumResponseCode?) {
        StringsKt__AppendableKt.`trace$1`()
        this.mSettingProgressDialog.dismiss()
        this.mMessageController.showMessage(EnumMessageId.SetPropertyFailed)
        if (isShowing()) {
            this.mSelectionDialog.setEnabledRunOnUiThread(true)
            ThreadUtil.runOnUiThread {
                (this.mSelectionDialog as AdjustSelectionDialog).setAutoManualEnabled(true, getHighResolutionSSAdjustAutoManual())
            }
            this.mSelectionDialog.dismiss()
        }
    }

    /**
     * Maps the tapped icon to a button: -2 is fast minus, -1 minus, 0 flicker scan, 1 plus and 2
     * fast plus. The dialog and switch are disabled and the progress dialog is shown before the
     * press, and they stay that way until a callback restores them.
     */
    override fun onIconSelected(index: Int) {
        StringsKt__AppendableKt.`trace$1`()
        this.mSelectionDialog.setEnabled(false)
        (this.mSelectionDialog as AdjustSelectionDialog).setAutoManualEnabled(false, null)
        this.mSettingProgressDialog.show()
        if (index != -2) {
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            this.mPtpIpClient.pressButton(EnumButton.HighResolutionSSAdjustFastPlus, this)
                            return
                        }
                        return
                    }
                    this.mPtpIpClient.pressButton(EnumButton.HighResolutionSSAdjustPlus, this)
                    return
                }
                StringsKt__AppendableKt.trace()
                // Flicker scan is a press followed by a release. Only the release reports to this
                // controller, so the progress dialog stays up across both steps.
                this.mPtpIpClient.pressButton(EnumButton.FlickerScan, object : AbstractButton.IButtonCallback {
                    override fun onExecuted(enumButton: EnumButton?) {
                        this@HighResolutionSSAdjustSettingController.mPtpIpClient.releaseButton(EnumButton.FlickerScan, this@HighResolutionSSAdjustSettingController)
                    }

                    override fun onExecutionFailed(enumButton: EnumButton?, enumResponseCode: EnumResponseCode?) {
                        this@HighResolutionSSAdjustSettingController.onExecutionFailed(enumButton, enumResponseCode)
                    }
                })
                return
            }
            this.mPtpIpClient.pressButton(EnumButton.HighResolutionSSAdjustMinus, this)
            return
        }
        this.mPtpIpClient.pressButton(EnumButton.HighResolutionSSAdjustFastMinus, this)
    }

    override fun onPtpInitialized(ptpIpDeviceInfo: PtpIpDeviceInfo?, tabLayoutActionMode: SDIExtDeviceInfoDataset?, linkedHashMap: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>?) {
        super.onPtpInitialized(ptpIpDeviceInfo, tabLayoutActionMode, linkedHashMap)
        // Refreshes only when the extended device info lists both the adjust control and the
        // high-resolution shutter speed property. The info argument is dereferenced with !!, so a
        // null there throws.
        val hasAdjustControl = (tabLayoutActionMode!!.mControlCodes as EnumSet<*>).contains(EnumControlCode.HighResolutionSSAdjust)
        val hasShutterSpeedProperty = (tabLayoutActionMode.mDevicePropCodes as EnumSet<*>).contains(EnumDevicePropCode.HighResolutionShutterSpeed)
        StringsKt__AppendableKt.`trace$1`()
        if (isShowing() && hasAdjustControl && hasShutterSpeedProperty) {
            ThreadUtil.runOnUiThread { update() }
        }
    }

    /**
     * Applies the same recovery as onExecutionFailed, but for the ShutterModeSetting write started
     * in onAutoManualSelected.
     */
    override fun onSetValueFailed(enumDevicePropCode: EnumDevicePropCode?, enumResponseCode: EnumResponseCode?) {
        StringsKt__AppendableKt.`trace$1`()
        this.mSettingProgressDialog.dismiss()
        this.mMessageController.showMessage(EnumMessageId.SetPropertyFailed)
        if (isShowing()) {
            this.mSelectionDialog.setEnabledRunOnUiThread(true)
            ThreadUtil.runOnUiThread {
                (this.mSelectionDialog as AdjustSelectionDialog).setAutoManualEnabled(true, getHighResolutionSSAdjustAutoManual())
            }
            this.mSelectionDialog.dismiss()
        }
    }

    /**
     * After a successful mode write, update redraws the value and the switch from the datasets.
     */
    override fun onSetValueSucceeded(enumDevicePropCode: EnumDevicePropCode?) {
        StringsKt__AppendableKt.`trace$1`()
        this.mSettingProgressDialog.dismiss()
        if (isShowing()) {
            ThreadUtil.runOnUiThread { update() }
        }
    }

    /**
     * Dismisses the current dialog before the field is replaced. It then builds a new dialog
     * titled with the shutter speed string and fills it at once rather than waiting for a property
     * event.
     */
    override fun show() {
        dismiss()
        val activity = this.mActivity
        val string = activity.resources.getString(R.string.STRID_FUNC_SHUTTERSPEED)
        this.mSelectionDialog = AdjustSelectionDialog(activity, string, this)
        this.mSelectionDialog.show()
        update()
    }

    /**
     * Redraws the dialog from the cached datasets. It can run from any callback above, so it first
     * checks mDestroyed and re-checks availability.
     */
    fun update() {
        if (!this.mDestroyed) {
            val canGetShutterSpeed = canGet(EnumDevicePropCode.ShutterSpeed)
            // Closes when nothing can be done, except in F mode with ShutterSpeed unreadable,
            // where the dialog stays open for the auto/manual switch. Example: with F mode off and
            // the property not settable, it closes; with F mode on, ShutterSpeed unreadable and
            // nothing settable, it stays open.
            if (isApiNotAvailable() && (!isFModeActivated() || canGetShutterSpeed)) {
                dismiss()
                return
            }
            val devicePropInfoDataset = getDevicePropInfoDataset(EnumDevicePropCode.HighResolutionShutterSpeed)
            val selectionDialog = this.mSelectionDialog
            if (selectionDialog !is AdjustSelectionDialog) {
                AdbAssert.shouldNeverReachHere()
                dismiss()
            } else if (devicePropInfoDataset!!.mIsEnable != EnumIsEnable.False || canGetShutterSpeed) {
                val adjustDialogLayoutBinding: RemoteControlDialogAdjustDialogLayoutBinding = selectionDialog.binding
                adjustDialogLayoutBinding.adjustDialogText.setVisibility(View.VISIBLE)
                adjustDialogLayoutBinding.adjustDialogPlus.setVisibility(View.VISIBLE)
                adjustDialogLayoutBinding.adjustDialogMinus.setVisibility(View.VISIBLE)
                // An optional control already INVISIBLE stays so here, while a GONE one becomes
                // visible. The assignments further down then settle the final visibility of the
                // fast and scan controls.
                if (adjustDialogLayoutBinding.adjustDialogFastPlus.getVisibility() != View.INVISIBLE) {
                    adjustDialogLayoutBinding.adjustDialogFastPlus.setVisibility(View.VISIBLE)
                }
                if (adjustDialogLayoutBinding.adjustDialogFastMinus.getVisibility() != View.INVISIBLE) {
                    adjustDialogLayoutBinding.adjustDialogFastMinus.setVisibility(View.VISIBLE)
                }
                if (adjustDialogLayoutBinding.adjustDialogFlickerScanArea.getVisibility() != View.INVISIBLE) {
                    adjustDialogLayoutBinding.adjustDialogFlickerScanArea.setVisibility(View.VISIBLE)
                }
                val adjustSelectionDialog2 = this.mSelectionDialog as AdjustSelectionDialog
                val currentValue = devicePropInfoDataset.mCurrentValue
                // Both range checks compare the raw 64-bit value, so only an exact match with
                // mMinValue or mMaxValue counts.
                val isMinValue = devicePropInfoDataset.mMinValue == currentValue
                val isMaxValue = devicePropInfoDataset.mMaxValue == currentValue
                val integralMultiplesSupported = isSupported(EnumControlCode.HighResolutionSSAdjustInIntegralMultiples)
                val flickerScanEnabled = isFlickerScanEnable()
                // Defaults to FlickerScanning. Only a readable status equal to 1 counts as Idle,
                // so an unreadable status shows the stop icon.
                var enumFlickerScanStatus = EnumFlickerScanStatus.FlickerScanning
                if (canGet(EnumDevicePropCode.FlickerScanStatus) && getDevicePropInfoDataset(EnumDevicePropCode.FlickerScanStatus)!!.mCurrentValue.toInt() == 1) {
                    enumFlickerScanStatus = EnumFlickerScanStatus.Idle
                }
                val binding: RemoteControlDialogAdjustDialogLayoutBinding = adjustSelectionDialog2.binding
                val adjustDialogText = binding.adjustDialogText
                // The text set next divides the low word by the high word and rounds HALF_UP to
                // one decimal. Example: high 10 and low 25 give 2.5. High 3 and low 1 give
                // 0.333..., shown as 0.3.
                AdbLog.debug()
                // Low 32 bits hold the numerator, high 32 bits the denominator
                adjustDialogText.setText(BigDecimal((currentValue and 0xffffffffL).toDouble() / (currentValue ushr 32)).setScale(1, RoundingMode.HALF_UP).toPlainString())
                // At mMaxValue minus is off, and at mMinValue plus is off. When min equals max,
                // both are off at once.
                adjustSelectionDialog2.minusButtonEnabled = !isMaxValue
                adjustSelectionDialog2.plusButtonEnabled = !isMinValue
                adjustSelectionDialog2.scanEnabled = flickerScanEnabled
                val view = binding.adjustDialogFlickerScan
                val enumFlickerScanStatus2 = EnumFlickerScanStatus.Idle
                // Exactly one of the scan and stop icons is visible: the scan icon when Idle, the
                // stop icon otherwise.
                view.setVisibility(if (enumFlickerScanStatus == enumFlickerScanStatus2) View.VISIBLE else View.INVISIBLE)
                binding.adjustDialogFlickerScanStop.setVisibility(if (enumFlickerScanStatus != enumFlickerScanStatus2) View.VISIBLE else View.INVISIBLE)
                adjustSelectionDialog2.setEnabled(true)
                // Fast buttons appear only when integral-multiple adjustment is supported. GONE
                // collapses their space instead of leaving a gap.
                binding.adjustDialogFastPlus.setVisibility(if (integralMultiplesSupported) View.VISIBLE else View.GONE)
                binding.adjustDialogFastMinus.setVisibility(if (integralMultiplesSupported) View.VISIBLE else View.GONE)
                binding.adjustDialogFlickerScanArea.setVisibility(if (adjustSelectionDialog2.scanEnabled) View.VISIBLE else View.GONE)
                updateAutoManualSwitch()
                val adjustSelectionDialog3 = this.mSelectionDialog as AdjustSelectionDialog
                // Final enablement combines settability with the range flags. Fast buttons share
                // the plus and minus flags, and the scan area needs both settability and
                // scanEnabled.
                val canSetValue = canSetHighResolutionSS()
                val binding2: RemoteControlDialogAdjustDialogLayoutBinding = adjustSelectionDialog3.binding
                AdjustSelectionDialog.setButtonEnabled(binding2.adjustDialogPlus, canSetValue && adjustSelectionDialog3.plusButtonEnabled)
                AdjustSelectionDialog.setButtonEnabled(binding2.adjustDialogMinus, canSetValue && adjustSelectionDialog3.minusButtonEnabled)
                AdjustSelectionDialog.setButtonEnabled(binding2.adjustDialogFastPlus, canSetValue && adjustSelectionDialog3.plusButtonEnabled)
                AdjustSelectionDialog.setButtonEnabled(binding2.adjustDialogFastMinus, canSetValue && adjustSelectionDialog3.minusButtonEnabled)
                binding2.adjustDialogFlickerScanArea.setEnabled(canSetValue && adjustSelectionDialog3.scanEnabled)
                binding2.adjustDialogFlickerScanArea.setClickable(canSetValue && adjustSelectionDialog3.scanEnabled)
            } else {
                // The value and buttons are hidden with INVISIBLE, so they keep their layout
                // space. Optional controls already GONE stay collapsed.
                val adjustDialogLayoutBinding2: RemoteControlDialogAdjustDialogLayoutBinding = selectionDialog.binding
                adjustDialogLayoutBinding2.adjustDialogText.setVisibility(View.INVISIBLE)
                adjustDialogLayoutBinding2.adjustDialogPlus.setVisibility(View.INVISIBLE)
                adjustDialogLayoutBinding2.adjustDialogMinus.setVisibility(View.INVISIBLE)
                if (adjustDialogLayoutBinding2.adjustDialogFastPlus.getVisibility() != View.GONE) {
                    adjustDialogLayoutBinding2.adjustDialogFastPlus.setVisibility(View.INVISIBLE)
                }
                if (adjustDialogLayoutBinding2.adjustDialogFastMinus.getVisibility() != View.GONE) {
                    adjustDialogLayoutBinding2.adjustDialogFastMinus.setVisibility(View.INVISIBLE)
                }
                if (adjustDialogLayoutBinding2.adjustDialogFlickerScanArea.getVisibility() != View.GONE) {
                    adjustDialogLayoutBinding2.adjustDialogFlickerScanArea.setVisibility(View.INVISIBLE)
                }
                // The auto/manual switch is still refreshed, since it may be the only control
                // left.
                updateAutoManualSwitch()
            }
        }
    }

    /**
     * Sets the switch's side, callback and flag from ShutterModeSetting. Ordinal 1 shows Auto and
     * ordinal 2 shows Manual, both with this as callback and true. Any other ordinal, or F mode
     * off, or an unreadable mode, shows Manual with no callback and false.
     */
    fun updateAutoManualSwitch() {
        if (isFModeActivated() && canGet(EnumDevicePropCode.ShutterModeSetting)) {
            val devicePropInfoDataset = getDevicePropInfoDataset(EnumDevicePropCode.ShutterModeSetting)
            val shutterModeSetting = EnumShutterModeSetting.valueOf(devicePropInfoDataset!!.mCurrentValue.toInt())
            val enumAutoManual = if (shutterModeSetting == EnumShutterModeSetting.Automatic) EnumAutoManual.Auto else EnumAutoManual.Manual
            // After this choice, the switch's enabled state depends only on whether
            // ShutterModeSetting can be written. The mode passed with it comes from a plain
            // comparison with Automatic.
            val ordinal = shutterModeSetting.ordinal
            if (ordinal == 1) {
                (this.mSelectionDialog as AdjustSelectionDialog).updateAutoManualSwitch(EnumAutoManual.Auto, this, true)
            } else if (ordinal != 2) {
                (this.mSelectionDialog as AdjustSelectionDialog).updateAutoManualSwitch(EnumAutoManual.Manual, null, false)
            } else {
                (this.mSelectionDialog as AdjustSelectionDialog).updateAutoManualSwitch(EnumAutoManual.Manual, this, true)
            }
            (this.mSelectionDialog as AdjustSelectionDialog).setAutoManualEnabled(canSet(EnumDevicePropCode.ShutterModeSetting), enumAutoManual)
            return
        }
        (this.mSelectionDialog as AdjustSelectionDialog).updateAutoManualSwitch(EnumAutoManual.Manual, null, false)
    }
}
