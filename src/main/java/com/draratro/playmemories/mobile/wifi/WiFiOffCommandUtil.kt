/*
 * Turns off the connected camera's WiFi by pressing and then releasing the WiFiPowerOff button
 * over PTP/IP. initialize must run first: it stores the client and registers this object as its
 * listener. Through that registration, the initialization callbacks set isSupported from the
 * camera's control codes, and onTerminated clears it. sendWifiOffCommand checks isSupported and
 * the WiFiPowerOffEnableStatus device property before pressing, and each path through it ends in
 * one IListener callback.
 */
package com.draratro.playmemories.mobile.wifi

import android.widget.Toast

import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.analytics.app.tracker.`Tracker$$ExternalSyntheticOutline0`
import com.draratro.playmemories.mobile.ptpip.PtpIpClient
import com.draratro.playmemories.mobile.ptpip.base.command.PtpIpDeviceInfo
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumReason
import com.draratro.playmemories.mobile.ptpip.base.packet.EnumResponseCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumControlCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectFormatCode
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumObjectPropCode
import com.draratro.playmemories.mobile.ptpip.button.AbstractButton
import com.draratro.playmemories.mobile.ptpip.initialization.SDIExtDeviceInfoDataset
import com.draratro.playmemories.mobile.ptpip.button.EnumButton
import com.draratro.playmemories.mobile.ptpip.mtp.dataset.ObjectPropDescDataset
import com.draratro.playmemories.mobile.ptpip.property.dataset.DevicePropInfoDataset
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumIsEnable
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWiFiPowerOffEnableStatus
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter

import java.util.EnumMap
import java.util.EnumSet
import java.util.LinkedHashMap

import kotlin.text.StringsKt__AppendableKt

object WiFiOffCommandUtil: PtpIpClient.IPtpIpClientListener {
    /**
     * Set by initialize; isSupported can only become true through callbacks received after
     * initialize registers this object, so sendWifiOffCommand only reaches this field once it is
     * set.
     */
    lateinit var targetPtpIpClient: PtpIpClient
    @JvmField
    var isSupported = false;

    interface IListener {
        fun onExecuted();

        fun onExecutionFailed();
    }

    /** The camera's client: its initialization tells whether the camera takes the command. */
    @JvmStatic
    fun initialize(ptpIpClient: PtpIpClient) {
        targetPtpIpClient = ptpIpClient
        ptpIpClient.addListener(this)
    }

    @JvmStatic
    fun sendWifiOffCommand(callback: IListener) {
        // Fails at once, without touching the client, when no initialization has listed
        // WiFiPowerOff among the camera's control codes.
        if (!isSupported) {
            StringsKt__AppendableKt.debug()
            callback.onExecutionFailed()
            return
        }

        targetPtpIpClient.getAllDevicePropInfoDatasets().get(EnumDevicePropCode.WiFiPowerOffEnableStatus).let {
            // A missing property, or one whose mIsEnable is False or Undefined, shows the debug
            // toast and reports failure.
            if (it == null || (it.mIsEnable == EnumIsEnable.False || it.mIsEnable == EnumIsEnable.Undefined)) {
                showWiFiPowerOffEnableStatusToastForDebug("\"WiFi Power OFF Enable Status\"が有効ではありません。");
                StringsKt__AppendableKt.debug()
                callback.onExecutionFailed();
                return;
            }
            val value = it.mCurrentValue.toInt()
            // Only a current value that decodes to ENABLE goes on to the button press; any other
            // status reports failure after the debug toast.
            if (EnumWiFiPowerOffEnableStatus.valueOf(value) != EnumWiFiPowerOffEnableStatus.ENABLE) {
                showWiFiPowerOffEnableStatusToastForDebug("常時接続がONです。");
                StringsKt__AppendableKt.debug()
                callback.onExecutionFailed()
            }
            else {
                showWiFiPowerOffEnableStatusToastForDebug("常時接続がOFFです。");
                targetPtpIpClient.pressButton(
                    EnumButton.WiFiPowerOff,
                    object : AbstractButton.IButtonCallback {
                        override fun onExecuted(button: EnumButton) {
                            StringsKt__AppendableKt.`trace$1`()
                            // The release is sent only after the press succeeds, and success is
                            // reported only after the release succeeds; a failure at either step
                            // reports onExecutionFailed and skips the rest.
                            targetPtpIpClient.releaseButton(
                                EnumButton.WiFiPowerOff,
                                object : AbstractButton.IButtonCallback {
                                    override fun onExecuted(button: EnumButton) {
                                        StringsKt__AppendableKt.`trace$1`()
                                        callback.onExecuted()
                                    }

                                    override fun onExecutionFailed(
                                        button: EnumButton,
                                        responseCode: EnumResponseCode
                                    ) {
                                        StringsKt__AppendableKt.`trace$1`()
                                        callback.onExecutionFailed()
                                    }
                                })
                        }

                        override fun onExecutionFailed(
                            button: EnumButton,
                            responseCode: EnumResponseCode
                        ) {
                            StringsKt__AppendableKt.`trace$1`()
                            callback.onExecutionFailed()
                        }
                    }
                )
            }
        }
    }

    @JvmStatic
    fun showWiFiPowerOffEnableStatusToastForDebug(message: String) {
        // Shows nothing unless the DeveloperOption_ShowWiFiPowerOffEnableStatusToast preference
        // value is true.
        if (`Tracker$$ExternalSyntheticOutline0`.m(
                SharedPreferenceReaderWriter.getInstance(App.mInstance),
                EnumSharedPreference.DeveloperOption_ShowWiFiPowerOffEnableStatusToast,
                "defaultSharedPreference",
                false).not()
        ) return
        Toast.makeText(App.mInstance!!.getApplicationContext(), "[開発者確認用]: $message", Toast.LENGTH_LONG).show();
    }

    override fun onPtpInitialized(
        ptpIpDeviceInfo: PtpIpDeviceInfo?,
        deviceInfoDataset: SDIExtDeviceInfoDataset?,
        devicePropInfoDatasets: LinkedHashMap<EnumDevicePropCode, DevicePropInfoDataset>?
    ) {
        // The !! throws when no extended device info dataset is given; a camera without the code
        // leaves isSupported as it was rather than clearing it.
        if (deviceInfoDataset!!.mControlCodes.contains(EnumControlCode.WiFiPowerOff)) {
            isSupported = true
        }
    }

    override fun onMtpInitialized(
        ptpIpDeviceInfo: PtpIpDeviceInfo?,
        deviceInfoDataset: SDIExtDeviceInfoDataset?,
        supportedProps: EnumMap<EnumObjectFormatCode, EnumSet<EnumObjectPropCode>>?,
        objectPropDescDatasets: EnumMap<EnumObjectPropCode, ObjectPropDescDataset>?
    ) {
        // The same check runs on the MTP path, so either initialization route can enable the
        // command.
        if (deviceInfoDataset!!.mControlCodes.contains(EnumControlCode.WiFiPowerOff)) {
            isSupported = true
        }
    }

    override fun onConnectionFailed() {
    }

    override fun onInitializationFailed(reason: EnumReason) {
    }

    override fun onTransportErrorOccurred() {
    }

    override fun onTerminated() {
        // Cleared on termination, so a later camera must report the control code again before the
        // command is sent.
        isSupported = false
    }
}
