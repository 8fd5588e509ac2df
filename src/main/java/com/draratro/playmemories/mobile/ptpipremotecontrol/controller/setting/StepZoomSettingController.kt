/*
 * Runs the camera's step-zoom magnification dialog over PTP-IP. It keeps a list of magnification
 * candidates on EnumStepZoomMagnificationSetting, rebuilt when PTP initializes or the step-zoom
 * property changes. show opens a StepZoomSettingDialog only once candidates exist, and update19
 * fills it with labels and a matching valueList of raw values. Picking an entry sends that raw
 * value as ZoomScale, and the set callbacks close the progress dialog and re-enable or dismiss the
 * list. Connection, initialization, transport and termination failures only dismiss an open
 * dialog.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.setting

import android.app.Activity
import com.google.android.gms.internal.measurement.zzkj
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.camera.BaseCamera
import com.draratro.playmemories.mobile.common.EnumMessageId
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpip.property.DevicePropertySetter
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStepZoomMagnificationSetting
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.MessageController
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.dialog.setting.StepZoomSettingDialog
import com.draratro.playmemories.mobile.common.log.AdbLog
import com.draratro.playmemories.mobile.common.ThreadUtil
import com.draratro.playmemories.mobile.ptpip.property.value.EnumZoomOperationEnableStatus
import java.math.BigDecimal
import java.math.RoundingMode
import kotlin.text.StringsKt__AppendableKt

class StepZoomSettingController(
    activity: Activity,
    camera: BaseCamera,
    messageController: MessageController
) : AbstractSettingDialogController(activity, camera, messageController), DevicePropertySetter.IDevicePropertySetterCallback {


    /**
     * Raw candidate values, index-aligned with the dialog labels; only update19 assigns it, so
     * update19 must run before onIconSelected reads it, as show ensures.
     */
    lateinit var valueList: ArrayList<Long>

    /**
     * True only when every check holds: ZoomOperation is supported, ZoomOperationEnableStatus
     * exists with current value Enable, ZoomScale can be set, and StepZoomMagnificationSetting and
     * ZoomBarInformation can be read; update19 dismisses the dialog once this turns false.
     */
    fun isAvailable(): Boolean {
        val dataset = getDevicePropInfoDataset(EnumDevicePropCode.ZoomOperationEnableStatus)
        // The zoom operation has to be enabled
        return isSupported(EnumControlCode.ZoomOperation)
                && dataset != null
                && EnumZoomOperationEnableStatus.valueOf(dataset.mCurrentValue.toInt()) == EnumZoomOperationEnableStatus.Enable
                && canSet(EnumDevicePropCode.ZoomScale)
                && canGet(EnumDevicePropCode.StepZoomMagnificationSetting)
                && canGet(EnumDevicePropCode.ZoomBarInformation)
    }

    final override fun onConnectionFailed() {
        StringsKt__AppendableKt.trace()

        if (!isShowing()) {
            return
        }

        dismiss()
    }


    final override fun onDestroy() {
        super.onDestroy()
        // Clears the candidate state, so a later show opens no dialog until candidates are
        // rebuilt.
        EnumStepZoomMagnificationSetting.isAvailable = false
        EnumStepZoomMagnificationSetting.values = null
    }

    /**
     * Synchronized so candidate rebuilds from property events do not interleave; candidates
     * refresh even while the dialog is closed, but the list refreshes on the UI thread only while
     * it is showing.
     */
    @Synchronized
    final override fun onDevicePropertyChanged(map: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>) {
        super.onDevicePropertyChanged(map)

        if (map.containsKey(EnumDevicePropCode.StepZoomMagnificationSetting)) {
            updateStepZoomMagnificationSettingCandidates()
        }

        if (!isShowing()) {
            return
        }

        ThreadUtil.runOnUiThread(object : Runnable {
            override fun run() {
                update19()
            }
        })
    }

    final override fun onIconSelected(i: Int) {
        StringsKt__AppendableKt.trace()

        // Indices past the end of valueList are ignored; the list stays disabled behind a progress
        // dialog until onSetValueSucceeded or onSetValueFailed arrives.
        if (valueList.size > i) {
            val dataset = getDevicePropInfoDataset(EnumDevicePropCode.StepZoomMagnificationSetting)
            mSelectionDialog.setEnabled(false)
            mSettingProgressDialog.show()
            // The raw value is encoded with the data type of the StepZoomMagnificationSetting
            // dataset, not of ZoomScale.
            mPtpIpClient.setDeviceProperty(
                EnumDevicePropCode.ZoomScale,
                zzkj.getBytes(dataset.mDataType, valueList[i].toLong()),
                this
            )
        }
    }

    final override fun onInitializationFailed(reason: EnumReason) {
        StringsKt__AppendableKt.trace()

        if (!isShowing()) {
            return
        }

        dismiss()
    }

    final override fun onPtpInitialized(
        ptpIpDeviceInfo: PtpIpDeviceInfo?,
        deviceInfoDataset: SDIExtDeviceInfoDataset?,
        devicePropInfoDatasets: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>?
    ) {
        super.onPtpInitialized(ptpIpDeviceInfo, deviceInfoDataset, devicePropInfoDatasets)

        // Builds candidates from the initial datasets, skipped after destruction or when the
        // camera cannot report the setting.
        if (!mDestroyed && canGet(EnumDevicePropCode.StepZoomMagnificationSetting)) {
            updateStepZoomMagnificationSettingCandidates()
        }
    }

    final override fun onSetValueFailed(
        devicePropCode: EnumDevicePropCode,
        responseCode: EnumResponseCode
    ) {
        StringsKt__AppendableKt.`trace$1`()

        // On failure a message is shown and the list is re-enabled and then closed; on success it
        // stays open for another pick.
        mSettingProgressDialog.dismiss()
        mMessageController.showMessage(EnumMessageId.SetPropertyFailed)
        if (!isShowing()) {
            return
        }

        mSelectionDialog.setEnabledRunOnUiThread(true)
        mSelectionDialog.dismiss()
    }

    final override fun onSetValueSucceeded(devicePropCode: EnumDevicePropCode) {
        StringsKt__AppendableKt.`trace$1`()

        mSettingProgressDialog.dismiss()

        if (!isShowing()) {
            return
        }

        mSelectionDialog.setEnabledRunOnUiThread(true)
    }

    final override fun onTerminated() {
        StringsKt__AppendableKt.trace()

        if (!isShowing()) {
            return
        }

        dismiss()
    }

    final override fun onTransportErrorOccurred() {
        StringsKt__AppendableKt.trace()

        if (!isShowing()) {
            return
        }

        dismiss()
    }

    final override fun show() {
        StringsKt__AppendableKt.trace()

        // Closing any earlier dialog first keeps at most one list open from this controller.
        dismiss()

        if (EnumStepZoomMagnificationSetting.isAvailable) {
            mSelectionDialog =
                StepZoomSettingDialog(mActivity, mActivity.getString(R.string.STRID_FUNC_ZOOM_STEP_CUSTOM), this)
            update19()
            mSelectionDialog.show()
        }
    }

    fun update19() {
        StringsKt__AppendableKt.trace()

        if (mDestroyed) {
            return
        }

        if (isAvailable()) {
        }
        StringsKt__AppendableKt.`trace$1`()
        if (!isAvailable()) {
            dismiss()
            return
        }
        // Labels and raw values are added in the same loop, so list entry i maps to valueList[i],
        // which onIconSelected relies on.
        val list: MutableList<String> = ArrayList()
        valueList = ArrayList()
        for (enumStepZoomMagnificationSetting in EnumStepZoomMagnificationSetting.values()) {
            list.add("x$enumStepZoomMagnificationSetting")
            valueList.add(enumStepZoomMagnificationSetting.value.toLong())
        }
        (mSelectionDialog as StepZoomSettingDialog).updateStepZoomSetting(list)
    }

    fun updateStepZoomMagnificationSettingCandidates() {

        val deviceProp = getDevicePropInfoDataset(EnumDevicePropCode.StepZoomMagnificationSetting)

        // Only values found in both lists become candidates, in get-set order; for example,
        // get-set [1000, 1500, 2000] with set [1500, 2000] yields [1500, 2000].
        val getSetValues = deviceProp.mGetSetValues
        val setValues = deviceProp.mSetValues

        val availableValue: MutableList<Int> = mutableListOf()
        getSetValues.forEach {
            if (setValues.contains(it.toLong())) {
                availableValue.add(it.toInt())
            }
        }
        val candidates =
            when (AdbLog.trace()) {
                else -> availableValue.map {
                    // Each label is the raw value divided by 1000 and floored to one decimal: 1500
                    // gives "1.5" and 2049 gives "2.0".
                    EnumStepZoomMagnificationSetting(
                        it,
                        BigDecimal(it.toLong()).divide(
                            BigDecimal(1000),
                            1,
                            RoundingMode.FLOOR
                        ).toPlainString()
                    )
                }.toList()
            }
        // Candidates and the availability flag are stored on EnumStepZoomMagnificationSetting
        // rather than on this controller, and show checks that flag before opening the dialog.
        with(EnumStepZoomMagnificationSetting) {
            this.values = candidates
            this.isAvailable = true
        }
    }
}
