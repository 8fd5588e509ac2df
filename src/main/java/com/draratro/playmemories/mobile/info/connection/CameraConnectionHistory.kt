/*
 * Gathers static helpers that a camera remote app calls from many places. They turn camera
 * property codes and raw values into display strings, string resource ids and back, pack and
 * unpack little-endian binary fields and PTP-style strings, decide whether an NFC tag may start a
 * one-touch connection, and read or write a few preference flags with tracker counts. Most lookups
 * switch on an enum's ordinal, so each mapping holds only while that enum keeps its declaration
 * order. The logging and check helpers resolve a caller tag from a fixed stack depth and trim it
 * with trimTag; the throwing variants go through throwAssertionError, which throws only while a
 * debugger is attached. Shared state is the sDialog reference here, plus the preference store and
 * the NdefDescription singleton reached through other classes.
 */
package com.draratro.playmemories.mobile.info.connection

import android.app.Activity
import android.app.PendingIntent
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.nfc.NfcAdapter
import android.os.Build
import android.text.TextUtils
import android.os.Debug

import androidx.core.os.LocaleListCompat

import com.android.tools.r8.GeneratedOutlineSupport
import com.draratro.playmemories.mobile.App
import com.draratro.playmemories.mobile.ContextManager
import com.draratro.playmemories.mobile.R
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable
import com.draratro.playmemories.mobile.camera.CameraManagerUtil
import com.draratro.playmemories.mobile.camera.liveview.EnumLiveviewQuality
import com.draratro.playmemories.mobile.camera.postview.EnumLocationSetting
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewDisplayTime
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption
import com.draratro.playmemories.mobile.common.device.DeviceDescription
import com.draratro.playmemories.mobile.common.device.DeviceUtil
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination
import com.draratro.playmemories.mobile.info.news.NewsManager
import com.draratro.playmemories.mobile.common.device.NdefDescription
import com.draratro.playmemories.mobile.notification.EnumNotification
import com.draratro.playmemories.mobile.notification.NotificationUtil
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType
import com.draratro.playmemories.mobile.ptpip.property.value.EnumAELockIndication
import com.draratro.playmemories.mobile.ptpip.property.value.EnumAFMFHoldButtonEnableStatus
import com.draratro.playmemories.mobile.ptpip.property.value.EnumAFTrackingSensitivityStill
import com.draratro.playmemories.mobile.ptpip.property.value.EnumAPSCSetting
import com.draratro.playmemories.mobile.ptpip.property.value.EnumAWBLockIndication
import com.draratro.playmemories.mobile.ptpip.property.value.EnumAspectRatio
import com.draratro.playmemories.mobile.ptpip.property.value.EnumBaseLookValue
import com.draratro.playmemories.mobile.ptpip.property.value.EnumBatteryLevelIndicator
import com.draratro.playmemories.mobile.ptpip.property.value.EnumBulbTimerSetting
import com.draratro.playmemories.mobile.ptpip.property.value.EnumCancelPixelShiftShootingButtonEnableStatus
import com.draratro.playmemories.mobile.ptpip.property.value.EnumCompressionFileFormat
import com.draratro.playmemories.mobile.ptpip.property.value.EnumCompressionSetting
import com.draratro.playmemories.mobile.ptpip.property.value.EnumCreativeStyle
import com.draratro.playmemories.mobile.ptpip.property.value.EnumDeviceOverheatingState
import com.draratro.playmemories.mobile.ptpip.property.value.EnumDynamicRangeOptimizer
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureBiasCompensation
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureCtrlType
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureIndex
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFELockIndication
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFNumber
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFileFormatMovie
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFileFormatStill
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFlashCompensation
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFlashMode
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusArea
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusIndication
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMagnifierButtonEnableStatus
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFunctionOfTouchOperation
import com.draratro.playmemories.mobile.ptpip.property.value.EnumGainBaseISOSensitivity
import com.draratro.playmemories.mobile.ptpip.property.value.EnumGainControlSetting
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHFRFrameRate
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHFRPrioritySetting
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHFRRECTiming
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHFRRecordingSetting
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHFRRecordingState
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHighResolutionSSSetting
import com.draratro.playmemories.mobile.ptpip.property.value.EnumISOCurrentSensitivity
import com.draratro.playmemories.mobile.ptpip.property.value.EnumISOSensitivity
import com.draratro.playmemories.mobile.ptpip.property.value.EnumImageSize
import com.draratro.playmemories.mobile.ptpip.property.value.EnumIntervalRECMode
import com.draratro.playmemories.mobile.ptpip.property.value.EnumIntervalRECStatus
import com.draratro.playmemories.mobile.ptpip.property.value.EnumIrisModeSetting
import com.draratro.playmemories.mobile.ptpip.property.value.EnumJPEGQuality
import com.draratro.playmemories.mobile.ptpip.property.value.EnumLiveViewDisplayEffect
import com.draratro.playmemories.mobile.ptpip.property.value.EnumLiveViewStatus
import com.draratro.playmemories.mobile.ptpip.property.value.EnumLocationInfoLink
import com.draratro.playmemories.mobile.ptpip.property.value.EnumMediaSLOTStatus
import com.draratro.playmemories.mobile.ptpip.property.value.EnumMonitorLUTSetting
import com.draratro.playmemories.mobile.ptpip.property.value.EnumMovieRecSelfTimer
import com.draratro.playmemories.mobile.ptpip.property.value.EnumMovieRecSelfTimerContinuous
import com.draratro.playmemories.mobile.ptpip.property.value.EnumMovieRecSelfTimerCountTime
import com.draratro.playmemories.mobile.ptpip.property.value.EnumMovieRecSelfTimerStatus
import com.draratro.playmemories.mobile.ptpip.property.value.EnumMovieRecordingState
import com.draratro.playmemories.mobile.ptpip.property.value.EnumNEARModeInPF
import com.draratro.playmemories.mobile.ptpip.property.value.EnumNearFarEnableStatus
import com.draratro.playmemories.mobile.ptpip.property.value.EnumOperationEnableStatus
import com.draratro.playmemories.mobile.ptpip.property.value.EnumPictureEffect
import com.draratro.playmemories.mobile.ptpip.property.value.EnumPictureProfile
import com.draratro.playmemories.mobile.ptpip.property.value.EnumPixelShiftShootingInterval
import com.draratro.playmemories.mobile.ptpip.property.value.EnumPixelShiftShootingMode
import com.draratro.playmemories.mobile.ptpip.property.value.EnumPixelShiftShootingNumber
import com.draratro.playmemories.mobile.ptpip.property.value.EnumPixelShiftShootingStatus
import com.draratro.playmemories.mobile.ptpip.property.value.EnumPositionKeySetting
import com.draratro.playmemories.mobile.ptpip.property.value.EnumProgressNumberOfPixelShiftShooting
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRawFileType
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRecordingFrameRateSetting
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRecordingSettingMovie
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRedEyeReduction
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRemoteControlRestrictionStatus
import com.draratro.playmemories.mobile.ptpip.property.value.EnumSettingSaveReadState
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShootModeForMR
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShortVideoLengthSetting
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterModeSetting
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterSpeed
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStepZoomMagnificationSetting
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillImageSaveDestination
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWhiteBalance
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWiFiPowerOffEnableStatus
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWirelessFlashSetting
import com.draratro.playmemories.mobile.ptpip.property.value.EnumZoomOperationEnableStatus
import com.draratro.playmemories.mobile.ptpip.property.value.EnumZoomSetting
import com.draratro.playmemories.mobile.ptpip.property.value.EnumZoomTypeStatus
import com.draratro.playmemories.mobile.ptpip.property.value.FocusMagnifierSetting
import com.draratro.playmemories.mobile.ptpip.property.value.NoneZoomBarInformation
import com.draratro.playmemories.mobile.ptpip.property.value.RangeBatteryRemaining
import com.draratro.playmemories.mobile.ptpip.property.value.RangeBiaxialFineTuningABDirection
import com.draratro.playmemories.mobile.ptpip.property.value.RangeBiaxialFineTuningGMDirection
import com.draratro.playmemories.mobile.ptpip.property.value.RangeBulbExposureTimeSetting
import com.draratro.playmemories.mobile.ptpip.property.value.RangeColorTemperature
import com.draratro.playmemories.mobile.ptpip.property.value.RangeDisableIndication
import com.draratro.playmemories.mobile.ptpip.property.value.RangeElapsedBulbExposureTime
import com.draratro.playmemories.mobile.ptpip.property.value.RangeHighResolutionShutterSpeed
import com.draratro.playmemories.mobile.ptpip.property.value.RangeLiveviewArea
import com.draratro.playmemories.mobile.ptpip.property.value.RangeMediaSLOTRemainingShootingTime
import com.draratro.playmemories.mobile.ptpip.property.value.RangeRecordingTime
import com.draratro.playmemories.mobile.ptpip.property.value.RangeRemainingBulbExposureTime
import com.draratro.playmemories.mobile.ptpip.property.value.RangeRemainingNoiseReductionTime
import com.draratro.playmemories.mobile.ptpip.property.value.RangeZoomScale
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.EnumPropertyTitle
import com.draratro.playmemories.mobile.remotecontrol.property.EnumAppProperty
import com.draratro.playmemories.mobile.remotecontrol.property.gridline.EnumGridLine
import com.draratro.playmemories.mobile.remotecontrol.property.selfie.EnumSelfie
import com.draratro.playmemories.mobile.remotecontrol.property.touchshutter.EnumTouchShutterSetting
import com.draratro.playmemories.mobile.camera.EnumDeviceType
import com.draratro.playmemories.mobile.utility.cds.`object`.EnumCdsItemType
import com.draratro.playmemories.mobile.utility.permission.EnumPermission
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter
import com.draratro.playmemories.mobile.webapi.EnumWebApi
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent
import com.draratro.playmemories.mobile.webapi.camera.event.param.beep.EnumBeepVolume
import com.draratro.playmemories.mobile.webapi.camera.event.param.bt.EnumBluetoothRemotePowerMode
import com.draratro.playmemories.mobile.webapi.camera.event.param.highlight.EnumHighlightSceneFaceSetting
import com.draratro.playmemories.mobile.webapi.camera.event.param.interval.EnumIntervalAutoExposure
import com.draratro.playmemories.mobile.webapi.camera.event.param.lamp.EnumLampMode
import com.draratro.playmemories.mobile.webapi.camera.event.param.nearmode.EnumNearModeInPF
import com.draratro.playmemories.mobile.webapi.camera.event.param.shootingfrompoweroff.EnumShootingFromPowerOff
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.EnumViewAngleMode
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumAudioRecording
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumBeepMode
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumColorSetting
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumContShootingMode
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumExposureMode
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumPostviewImageSize
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSceneSelection
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSelfTimer
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSilentShooting
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSteadyMode
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumStillQuality
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumTrackingFocusSetting
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumViewAngle
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWindNoiseReduction
import com.draratro.playmemories.mobile.webapi.content.`object`.EnumContentType
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil

import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

object CameraConnectionHistory {
    @JvmField
    var sDialog: ProgressDialog? = null

    /**
     * Left-pads number with '0' characters until its decimal text is at least minCount long, then
     * appends it; text that is already long enough is appended unchanged. For example (sb, 2, 5)
     * appends "05" and (sb, 2, 130) appends "130". A minCount of 0 or less pads nothing because
     * the range is empty. The width counts every character that Integer.toString produces,
     * including a leading minus sign.
     */
    @JvmStatic
    fun appendNumber(builder: StringBuilder, minCount: Int, number: Int) {
        val string = Integer.toString(number)
        for (i in 0 until minCount - string.length) {
            builder.append('0')
        }
        builder.append(string)
    }

    /**
     * Finds the first h:m:s.fraction group anywhere in the text, not only at its start, and
     * rebuilds it as zero-padded hh:mm:ss with the fraction dropped. "1:2:3.500" gives "01:02:03".
     * "123:04:05.0" keeps all three hour digits as "123:04:05" because %02d only sets a minimum
     * width. Text without a fraction, such as "01:02:03", does not match and returns an empty
     * string. A digit run too long for an Int makes parseInt throw NumberFormatException.
     * Locale.US keeps the digits ASCII whatever the device locale is.
     */
    @JvmStatic
    fun convertDurationFormat(durationString: String): String {
        val matcher = Pattern.compile("(\\d+):(\\d+):(\\d+)\\.(\\d+)").matcher(durationString)
        if (!matcher.find()) {
            return ""
        }
        val hour = Integer.parseInt(matcher.group(1))
        val minutes = Integer.parseInt(matcher.group(2))
        val seconds = Integer.parseInt(matcher.group(3))
        return String.format(Locale.US, "%02d:%02d:%02d", hour, minutes, seconds)
    }

    /**
     * Resolves the caller's simple class name through getClassName() and trims it to log-tag
     * length. The tag comes from a fixed stack index, so this must be called directly from the
     * code whose class should be named. A wrapper method placed in between would name the
     * wrapper's class instead.
     */
    @JvmStatic
    fun debug(message: String) {
        trimTag(getClassName())
    }

    /**
     * Closes the held dialog if there is one and then clears the field. With nothing held, the
     * safe call skips dismiss and the field stays null.
     */
    @JvmStatic
    fun dismiss() {
        sDialog?.dismiss()
        sDialog = null
    }

    /**
     * Routes NDEF tags of one MIME type to the given activity while it is in the foreground, ahead
     * of other apps that declare the same filter. NfcAdapter accepts enableForegroundDispatch only
     * while the activity is resumed, and nothing here catches the exception it raises otherwise.
     * Without NFC support (isNfcCompatible false), the method only computes a tag and registers
     * nothing.
     */
    @JvmStatic
    fun enableDispatchUncatchable(activity: Activity) {
        if (isNfcCompatible(activity)) {
            activity.localClassName
            trimTag("NfcUtil")
            var type: IntentFilter
            type = IntentFilter("android.nfc.action.NDEF_DISCOVERED")
            // A rejected MIME type only leaves the filter without that data type; the exception is
            // swallowed and registration goes ahead with the filter as it stands.
            try {
                type.addDataType("application/x-sony-pmm")
            } catch (e: IntentFilter.MalformedMimeTypeException) {
                e.localizedMessage
            }
            val intentFilters = arrayOf(type)
            val nfcAdapter = NfcAdapter.getDefaultAdapter(activity.applicationContext)
            // With no default adapter, nothing is registered and the method returns quietly
            // through the same path as a successful registration.
            if (nfcAdapter != null) {
                // The PendingIntent reopens this same activity class with request code 0. From SDK
                // 31 it is marked FLAG_MUTABLE, on older releases no flag is passed. The null tech
                // list means only the intent filter decides which tags are dispatched.
                nfcAdapter.enableForegroundDispatch(
                    activity,
                    PendingIntent.getActivity(
                        activity.applicationContext, 0,
                        Intent(activity, activity.javaClass)
                            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            PendingIntent.FLAG_MUTABLE
                        } else {
                            0
                        }
                    ), intentFilters, null
                )
                return
            }
            return
        }
        trimTag("NfcUtil")
    }

    /** The firmware version the camera's DID reports. */
    @JvmStatic
    fun figureOutFirmwareVersion(description: DeviceDescription): String? {
        return description.mDidXml.mDeviceInfo.mFirmwareVersion
    }

    /**
     * Serialises the low bytes of int_number in little-endian order, taking the width from
     * dataType's ordinal. Ordinals 1 and 2 give one byte, 3 and 4 give two, 6 gives four and 8
     * gives eight. Bits above the width are dropped: 0x1FF with ordinal 1 becomes [0xFF], and
     * 0x1234 with ordinal 3 becomes [0x34, 0x12]. Signed and unsigned values share the same bits,
     * so -1 with ordinal 6 gives four 0xFF bytes. The mapping depends on EnumDataType's
     * declaration order.
     */
    @JvmStatic
    fun getBytes(dataType: EnumDataType, int_number: Long): ByteArray {
        trace(dataType, toHexString(int_number))
        when (dataType.ordinal) {
            1, 2 -> {
                // Masking with 0xff before toByte keeps only the lowest 8 bits. Each wider case
                // repeats this after shifting right by 8 per position, so byte i holds bits 8i to
                // 8i+7 of the input.
                return byteArrayOf((int_number and 0xffL).toByte())
            }
            3, 4 -> {
                return byteArrayOf(
                    (int_number and 0xffL).toByte(), ((int_number shr 8) and 0xffL).toByte()
                )
            }
            6 -> {
                val ret = byteArrayOf(
                    (int_number and 0xffL).toByte(),
                    ((int_number shr 8) and 0xffL).toByte(),
                    ((int_number shr 16) and 0xffL).toByte(),
                    ((int_number shr 24) and 0xffL).toByte()
                )
                trace("")
                return ret
            }
            8 -> {
                val ret = byteArrayOf(
                    (int_number and 0xffL).toByte(),
                    ((int_number shr 8) and 0xffL).toByte(),
                    ((int_number shr 16) and 0xffL).toByte(),
                    ((int_number shr 24) and 0xffL).toByte(),
                    ((int_number shr 32) and 0xffL).toByte(),
                    ((int_number shr 40) and 0xffL).toByte(),
                    ((int_number shr 48) and 0xffL).toByte(),
                    ((int_number shr 56) and 0xffL).toByte()
                )
                trace("")
                return ret
            }
            else -> {
                // Any other ordinal, including 0, 5 and 7, goes here. shouldNeverReachHere(String)
                // does not call throwAssertionError, so execution continues and an empty array
                // comes back; callers must cope with a zero-length result.
                shouldNeverReachHere(dataType.toString() + " is unknown.")
                return ByteArray(0)
            }
        }
    }

    /**
     * Index 4 counts a fixed number of frames up from the stack walk. The class it names therefore
     * depends on how many calls stand between the logging call site and here. debug, information,
     * verbose, warning and the is* check helpers all call this directly, so they share one depth
     * and name their own caller's class. A stack too short for index 4 would throw
     * ArrayIndexOutOfBoundsException.
     */
    @JvmStatic
    fun getClassName(): String {
        return getClassName(Thread.currentThread().getStackTrace()[4])
    }

    // PTP string: character count, UTF-16LE characters, then a two-byte terminator
    @JvmStatic
    fun getCurrentDateTimeByte(): ByteArray {
        // The first default locale is only traced; the output below is formatted with Locale.US,
        // so the device language does not change the digits.
        val locale = LocaleListCompat.getDefault().get(0)
        trace(locale)
        // The 's' after the dot is the seconds field again, printed without padding. At 12:34:05
        // the text ends "123405.5" and is 17 characters long; at 12:34:56 it ends "123456.56" and
        // is 18. The trim below cuts the 18-character form back to 17, so only the first seconds
        // digit stays after the dot.
        val sdf = SimpleDateFormat("yyyyMMdd'T'HHmmss.s", Locale.US)
        var dateStr = sdf.format(Date())
        if (dateStr.length > 17) {
            dateStr = dateStr.substring(0, dateStr.length - 1)
        }
        val sb = GeneratedOutlineSupport.outline36(dateStr)
        // The offset is the zone's raw offset, plus its daylight-saving amount when the current
        // moment falls in daylight time, converted from milliseconds to whole minutes. UTC+05:30
        // gives 19,800,000 ms and 330 minutes, which becomes the suffix "+0530". UTC−03:30 gives
        // −210 minutes, flips the sign to '-', and becomes "-0330".
        val tz = TimeZone.getDefault()
        var offset = tz.getRawOffset()
        if (tz.inDaylightTime(Date())) {
            offset += tz.getDSTSavings()
        }
        var offset_min = offset / 60000
        var sign = '+'
        // Negating first lets the / and % below work on a non-negative count, so hours and minutes
        // both come out positive: 210 minutes gives 3 and 30.
        if (offset_min < 0) {
            offset_min = -offset_min
            sign = '-'
        }
        val offset_buf = StringBuilder(9)
        offset_buf.append(sign)
        appendNumber(offset_buf, 2, offset_min / 60)
        appendNumber(offset_buf, 2, offset_min % 60)
        sb.append(offset_buf.toString())
        val sEnd = sb.toString()
        // Every character here is ASCII (digits, 'T', '.', and the sign), so UTF-16LE gives
        // exactly two bytes per character, and result.size is twice sEnd.length.
        val result = sEnd.toByteArray(Charset.forName("UTF-16LE"))
        // Byte 0 holds the character count, bytes 1 to result.size hold the UTF-16LE text, and the
        // last two bytes are zero. A 22-character string (17 date-time characters plus "+0530")
        // gives a count byte of 22, 44 text bytes and a 47-byte array. The count is sEnd.length
        // without the terminator, masked to one byte.
        val ret = ByteArray(result.size + 3)
        // The loop stops one short of the end. The final byte is never written and keeps the zero
        // that every new ByteArray starts with, while index size − 2 is set to zero explicitly.
        for (i in 0 until ret.size - 1) {
            if (i == 0) {
                ret[i] = (sEnd.length and 255).toByte()
            } else if (ret.size - 2 <= i) {
                ret[i] = 0
            } else {
                ret[i] = result[i - 1]
            }
        }
        return ret
    }

    /**
     * Picks a placeholder thumbnail for a content type. The movie set is checked first, then the
     * still set, so a type found in both gets the movie icon. A type in neither gets the unknown
     * icon, but only if DeviceUtil.shouldNeverReachHere returns normally for its name.
     */
    @JvmStatic
    fun getIconResourceId(type: EnumContentType): Int {
        if (EnumContentType.sMovie.contains(type)) {
            return R.drawable.image_thumbnail_no_movie
        } else if (EnumContentType.sStill.contains(type)) {
            return R.drawable.image_thumbnail_no_image
        } else {
            DeviceUtil.shouldNeverReachHere(type.toString() + " is unknown.")
            return R.drawable.image_thumbnail_no_unknown
        }
    }

    /**
     * Maps the default locale to a lower-case language code. Chinese is split by script: "zh-hant"
     * when the language tag names Hant, otherwise "zh-hans". Portuguese becomes "pt-br" only for a
     * tag containing "pt-br". "in" becomes "id". Every other language is returned as its
     * lower-cased language code, unchanged.
     */
    @JvmStatic
    fun getLanguageCode(): String {
        val language = DeviceUtil.getDefault().getLanguage().lowercase()
        // Examples: the tag "zh-Hant-TW" lower-cases to "zh-hant-tw" and yields "zh-hant", but
        // "zh-TW" has no script subtag and falls through to "zh-hans". "pt-BR" yields "pt-br", and
        // "pt-PT" yields "pt".
        return if (language != "zh") {
            if (language == "pt") {
                if (DeviceUtil.getDefault().toLanguageTag().lowercase().contains("pt-br")) {
                    "pt-br"
                } else {
                    "pt"
                }
            } else if (language == "in") {
                "id"
            } else {
                language
            }
        } else if (DeviceUtil.getDefault().toLanguageTag().lowercase().contains("zh-hant")) {
            "zh-hant"
        } else {
            "zh-hans"
        }
    }

    /** The model name from the camera's DID, or its friendly name when the DID has none. */
    @JvmStatic
    fun getProductName(description: DeviceDescription): String? {
        val modelName = description.mDidXml.mDeviceInfo.mModelName
        // TextUtils.isEmpty treats both null and "" as empty, so an empty model name also falls
        // back; the friendly name returned then may itself be null or empty.
        return if (TextUtils.isEmpty(modelName)) description.mFriendlyName else modelName
    }

    /**
     * Resolves the title string resource for a settings key from the key's enum type and its
     * ordinal. Anything unmapped returns -1 after DeviceUtil.notImplemented is called with the
     * key. Three key families are handled: app-side properties, camera properties and menu section
     * titles. Any other IPropertyKey implementation goes straight to -1. Because the switch uses
     * ordinals, inserting or reordering constants in those enums silently changes which title a
     * key receives.
     */
    @JvmStatic
    fun getResId(propertyCode: IPropertyKey): Int {
        DeviceUtil.trace(propertyCode)
        var id = -1
        if (propertyCode is EnumAppProperty) {
            DeviceUtil.trace(propertyCode)
            // App property ordinals 0 to 11 each have their own title; any later constant falls to
            // -1.
            when (propertyCode.ordinal) {
                0 -> id = R.string.STRID_review_setting
                1 -> id = R.string.STRID_review_saving
                2 -> id = R.string.STRID_storage_path_setting_2
                3 -> id = R.string.STRID_liveview_display_setting
                4 -> id = R.string.STRID_func_liveview_rotation
                5 -> id = R.string.STRID_AMC_STR_01061
                6 -> id = R.string.STRID_remote_setting_mirror_mode
                7 -> id = R.string.STRID_FUNC_TOUCH_SHUTTER
                8 -> id = R.string.STRID_review_saving_location
                9 -> id = R.string.STRID_ble_title
                10 -> id = R.string.STRID_func_multi_edit_group
                11 -> id = R.string.STRID_func_multi_initialize_group
                else -> {
                    DeviceUtil.notImplemented(propertyCode.toString())
                    id = -1
                }
            }
            return id
        } else if (propertyCode is EnumCameraProperty) {
            DeviceUtil.trace(propertyCode)
            // Camera property ordinals 0, 16, 19, 33 and anything above 52 have no entry and
            // return -1. Ordinals 5 and 46 share the view-angle title.
            when (propertyCode.ordinal) {
                1 -> id = R.string.STRID_FUNC_EV
                2 -> id = R.string.STRID_FUNC_SELFTIMER
                3 -> id = R.string.STRID_FUNC_FLASH
                4 -> id = R.string.STRID_FUNC_STEADYSHOT
                5, 46 -> id = R.string.STRID_view_angle
                6 -> id = R.string.STRID_recording_mode
                7 -> id = R.string.STRID_beep
                8 -> id = R.string.STRID_FUNC_STILL_IMAGESIZE
                9 -> id = R.string.STRID_review_size
                10 -> id = R.string.STRID_refer_to_camera
                11 -> id = R.string.STRID_format
                12 -> id = R.string.STRID_cmn_exposure_mode_title
                13 -> id = R.string.STRID_cmn_shooting_mode_title
                14 -> id = R.string.STRID_FUNC_IRIS
                15 -> id = R.string.STRID_FUNC_WHITEBALANCE_CAM2
                17 -> id = R.string.STRID_FUNC_SHUTTERSPEED
                18 -> id = R.string.STRID_FUNC_ISO
                20 -> id = R.string.STRID_FUNC_FOCUSMODE_U_BIG_CHAR
                21 -> id = R.string.STRID_FUNC_ZOOMSETTING
                22 -> id = R.string.STRID_AMC_STR_01012
                23 -> id = R.string.STRID_FUNC_BURSTSETTING
                24 -> id = R.string.STRID_remote_cont_shoot_speed
                25 -> id = R.string.STRID_remote_flip
                26 -> id = R.string.STRID_AMC_STR_05062
                27 -> id = R.string.STRID_remote_time_lapse_interval
                28 -> id = R.string.STRID_remote_movie_color
                29 -> id = R.string.STRID_FUNC_MOVIEFORMAT
                30 -> id = R.string.STRID_remote_ir_remote
                31 -> id = R.string.STRID_FUNC_NTSCPALSEL
                32 -> id = R.string.STRID_AMC_STR_06170_LOCKONAF
                34 -> id = R.string.STRID_remote_setting_power_save_start_time
                35 -> id = R.string.STRID_camera_information_setting_title
                36 -> id = R.string.STRID_in_cam_app_select
                37 -> id = R.string.STRID_in_cam_app_end
                38 -> id = R.string.STRID_FUNC_WINDNOISEREDUCT
                39 -> id = R.string.STRID_looprec_time
                40 -> id = R.string.STRID_AMC_STR_01160
                41 -> id = R.string.STRID_multi_cam_control_settings
                42 -> id = R.string.STRID_FUNC_SILENT_SHOOTING_SETTING
                43 -> id = R.string.STRID_highlight_scene_face_setting_title
                44 -> id = R.string.STRID_interval_shots
                45 -> id = R.string.STRID_interval_ae
                47 -> id = R.string.STRID_ble_power_setting
                48 -> id = R.string.STRID_shooting_from_power_off
                49 -> id = R.string.STRID_beep_volume
                50 -> id = R.string.STRID_lamp_mode
                51 -> id = R.string.STRID_FUNC_NEARMODE_IN_PF
                52 -> id = R.string.STRID_FUNC_WIRELESS_FLASH
                else -> {
                    DeviceUtil.notImplemented(propertyCode.toString())
                    id = -1
                }
            }
            return id
        } else if (propertyCode is EnumPropertyTitle) {
            DeviceUtil.trace(propertyCode)
            // Menu title ordinals 0 to 5 map to section headings; later constants return -1.
            when (propertyCode.ordinal) {
                0 -> id = R.string.STRID_camera_settings
                1 -> id = R.string.STRID_camera_batch_setting
                2 -> id = R.string.STRID_smartphone_settings
                3 -> id = R.string.STRID_in_cam_app_settings_title
                4 -> id = R.string.STRID_bluetooth
                5 -> id = R.string.STRID_func_multi_grouping
                else -> {
                    DeviceUtil.notImplemented(propertyCode.toString())
                    id = -1
                }
            }
            return id
        } else {
            DeviceUtil.notImplemented(propertyCode.toString())
            return -1
        }
    }

    /**
     * Reads the stored touch shutter value, 1 when nothing is stored, and returns the constant
     * whose mValue equals it. Only indices 0 to 2 of EnumTouchShutterSetting.values() are
     * compared, so a constant declared fourth or later can never be matched by this scan. A stored
     * value that matches none of the first three is passed to outline59 with the bracket text, and
     * Unknown is returned.
     */
    @JvmStatic
    fun getTouchShutterSetting(): EnumTouchShutterSetting {
        val settingValue = SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(
            EnumSharedPreference.TouchShutterSetting,
            1
        )
        var i = 0
        while (true) {
            val setting_list = EnumTouchShutterSetting.values()
            if (i >= 3) {
                GeneratedOutlineSupport.outline59(
                    "unknown touch shutter setting [",
                    settingValue,
                    "]"
                )
                return EnumTouchShutterSetting.Unknown
            } else if (setting_list[i].mValue == settingValue) {
                return setting_list[i]
            } else {
                i++
            }
        }
    }

    /**
     * Reads four bytes starting at index as an unsigned little-endian 32-bit number. Each byte is
     * masked with 0xff after widening so its sign bit does not spread: bytes 78 56 34 12 give
     * 0x12345678, and FF FF FF FF give 4294967295 rather than -1. It reverses getBytes for ordinal
     * 6 for any value from 0 to 0xFFFFFFFF. index + 3 must lie inside data, otherwise the array
     * access throws ArrayIndexOutOfBoundsException.
     */
    @JvmStatic
    fun getUINT32(data: ByteArray, index: Int): Long {
        val retUint32 = (data[index + 0].toLong() and 0xffL) or ((data[index + 1].toLong() and 0xffL) shl 8) or
                ((data[index + 2].toLong() and 0xffL) shl 16) or
                ((data[index + 3].toLong() and 0xffL) shl 24)
        return retUint32
    }

    /**
     * Same tag computation as debug(), with the same rule that it must be called directly by the
     * code whose class should be named.
     */
    @JvmStatic
    fun information(message: String) {
        trimTag(getClassName())
    }

    /**
     * Returns true only when every listed permission is granted, and stops at the first denial. An
     * empty array returns true. The summary string exists only for tracing: two entries give "{ A,
     * B }", and none gives "{ }" because the empty branch adds '{' before the closing " }".
     * Context.checkSelfPermission needs API 23 or later.
     */
    @JvmStatic
    fun isAllGranted(context: Context, permissions: Array<EnumPermission>): Boolean {
        val builder = StringBuilder()
        for (it in permissions) {
            if (builder.length == 0) {
                builder.append("{ ")
                builder.append(it.toString())
            } else {
                builder.append(", ")
                builder.append(it.toString())
            }
        }
        if (builder.length == 0) {
            builder.append('{')
        }
        builder.append(" }")
        val permissionsString = builder.toString()
        trace(permissionsString)
        for (permission in permissions) {
            if (context.checkSelfPermission(permission.mPermissionName) == PackageManager.PERMISSION_GRANTED) {
                debug(permission.mPermissionName + ":granted")
            } else {
                debug(permission.mPermissionName + ":denied")
                return false
            }
        }
        return true
    }

    /**
     * Returns value >= 0. A failing value such as -1 only computes the caller's tag and does not
     * throw, so the caller must act on the returned false itself.
     */
    @JvmStatic
    fun isAtLeast0(value: Int, message: String): Boolean {
        return if (value >= 0) {
            true
        } else {
            trimTag(getClassName())
            false
        }
    }

    /**
     * Asks PackageManager whether the device declares the autofocus camera feature. It says
     * nothing about which camera is in use or whether that camera is free.
     */
    @JvmStatic
    fun isAutoFocusCameraAvailable(context: Context): Boolean {
        return context.packageManager.hasSystemFeature("android.hardware.camera.autofocus")
    }

    /**
     * Wraps the uncatchable variant so that any Exception becomes false. The catch uses the
     * Throwable overload of shouldNeverReachHere, which throws AssertionError while a debugger is
     * attached. AssertionError is an Error rather than an Exception, so in that case it escapes
     * this method.
     */
    @JvmStatic
    fun isEnableToStartOneTouchConnection(context: Context, intent: Intent?, isMultiMode: Boolean): Boolean {
        try {
            return isEnableToStartOneTouchConnectionUncatchable(context, intent, isMultiMode)
        } catch (e: Exception) {
            shouldNeverReachHere(e)
            return false
        }
    }

    /**
     * Decides whether an NFC tag intent should start a connection, and acts as a one-shot gate.
     * Once NdefDescription reports a touch, every later call returns false at once without looking
     * at the intent. Otherwise the device must support NFC and the intent must carry the
     * NDEF_DISCOVERED action; anything else returns false after a tag computation.
     */
    @JvmStatic
    fun isEnableToStartOneTouchConnectionUncatchable(context: Context, intent: Intent?, isMultiMode: Boolean): Boolean {
        var doConnect = false
        if (!NdefDescription.getInstance().mNfcTouched) {
            if (isNfcCompatible(context) && intent != null && intent.action != null && intent.action == "android.nfc.action.NDEF_DISCOVERED") {
                // In multi mode the tag is refused: the singleton's state is destroyed and the
                // multi-mode toast is shown. doConnect stays false, so any return below yields
                // false.
                if (isMultiMode) {
                    NdefDescription.getInstance().destroy()
                    showNfcToast(context, isMultiMode)
                } else {
                    // setNfcIntent hands the intent to the singleton and supplies the connect
                    // decision. That decision is returned only if the device-type check below
                    // passes.
                    doConnect = NdefDescription.getInstance().setNfcIntent(intent)
                }
                if (NdefDescription.getInstance().mNfcTouched) {
                    // The device type comes from the singleton's SSID. LSC is treated as CYBER
                    // before the checks, so it gets whatever result CYBER gets. Only types other
                    // than NOT_SUPPORTED_YET, UNSUPPORTED and OTHER return doConnect.
                    var type = EnumDeviceType.getDeviceTypeFromSsid(NdefDescription.getInstance().getSSID())
                    if (type == EnumDeviceType.LSC) {
                        type = EnumDeviceType.CYBER
                    }
                    if (!(type == EnumDeviceType.NOT_SUPPORTED_YET || type == EnumDeviceType.UNSUPPORTED)) {
                        if (type != EnumDeviceType.OTHER) {
                            return doConnect
                        }
                    }
                    // Rejected types show a toast, then clear the singleton's state and return
                    // false. NOT_SUPPORTED_YET shows the update suggestion; UNSUPPORTED and OTHER
                    // show the unsupported-device message.
                    var resId = R.string.unsupported_device
                    if (type == EnumDeviceType.NOT_SUPPORTED_YET) {
                        resId = R.string.STRID_suggest_confirming_update
                    }
                    NdefDescription.getInstance().showNfcToast(context.resources.getString(resId))
                    NdefDescription.getInstance().destroy()
                    return false
                }
                return false
            }
            trimTag("NfcUtil")
        }
        return false
    }

    /**
     * Reads the announcement agreement flag; with nothing stored it reads true.
     * setEnabled(Boolean?) writes this key, and isEnabled_2 reads the separate notification key.
     */
    @JvmStatic
    fun isEnabled(): Boolean {
        return SharedPreferenceReaderWriter.getInstance(App.mInstance).getBoolean(
            EnumSharedPreference.InfoAgreement,
            true
        )
    }

    /**
     * Inverse of isTrue: returns true when value is false. A true value only computes the caller's
     * tag and does not throw.
     */
    @JvmStatic
    fun isFalse(value: Boolean, message: String): Boolean {
        return if (!value) {
            true
        } else {
            trimTag(getClassName())
            false
        }
    }

    /**
     * True when either the GPS or the network location provider is enabled. "location" is the
     * string value of Context.LOCATION_SERVICE. Other providers, such as passive, are not
     * considered, so a device with only those enabled counts as disabled.
     */
    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        DeviceUtil.trace()
        val locationManager = context.getSystemService("location") as LocationManager
        return locationManager.isProviderEnabled("gps") || locationManager.isProviderEnabled("network")
    }

    /**
     * Needs both the NFC system feature and a non-null default adapter. It does not check whether
     * NFC is switched on, because getDefaultAdapter returns an adapter even while NFC is off. Any
     * exception becomes false through shouldNeverReachHere(Throwable), which throws AssertionError
     * instead while a debugger is attached.
     */
    @JvmStatic
    fun isNfcCompatible(context: Context): Boolean {
        return try {
            val packageManager = context.packageManager
            if (packageManager.hasSystemFeature("android.hardware.nfc")) {
                val nfcAdapter = NfcAdapter.getDefaultAdapter(context)
                nfcAdapter != null
            } else {
                false
            }
        } catch (e: Exception) {
            shouldNeverReachHere(e)
            false
        }
    }

    /**
     * Returns whether value is non-null. Null only computes the caller's tag; use isNotNullThrow
     * when a debugger should stop on it.
     */
    @JvmStatic
    fun isNotNull(value: Any?, message: String): Boolean {
        return if (value != null) {
            true
        } else {
            trimTag(getClassName())
            false
        }
    }

    /**
     * Same test as isNotNull, but null also calls throwAssertionError. With a debugger attached
     * this throws; otherwise the method returns false just like the plain variant, so callers
     * still need to handle false.
     */
    @JvmStatic
    fun isNotNullThrow(value: Any?, message: String): Boolean {
        if (value != null) {
            return true
        } else {
            trimTag(getClassName())
            throwAssertionError()
            return false
        }
    }

    /**
     * Returns whether value is null. A non-null value computes the caller's tag and returns false
     * without throwing.
     */
    @JvmStatic
    fun isNull(value: Any?, message: String): Boolean {
        return if (value == null) {
            true
        } else {
            trimTag(getClassName())
            false
        }
    }

    /**
     * Strictly greater than zero, so 0 fails here but passes isAtLeast0. A failure only computes
     * the caller's tag.
     */
    @JvmStatic
    fun isPositive(value: Int, message: String): Boolean {
        return if (value > 0) {
            true
        } else {
            trimTag(getClassName())
            false
        }
    }

    /**
     * Touch shutter is offered only when the camera's current available-API list contains both
     * actTakePicture and setTouchAFPosition and the stored user setting resolves to On. The
     * setting is re-read from preferences on each call, so a change takes effect at the next
     * check. A stored value that resolves to Unknown counts as off.
     */
    @JvmStatic
    fun isTouchShutterEnabled(apiList: WebApiEvent): Boolean {
        if (apiList.mAvailableApiList.contains(EnumWebApi.actTakePicture) && apiList.mAvailableApiList.contains(
                EnumWebApi.setTouchAFPosition
            ) && getTouchShutterSetting() == EnumTouchShutterSetting.On
        ) {
            return true
        } else {
            return false
        }
    }

    /**
     * Returns value unchanged. A false value only computes the caller's tag, so the check never
     * interrupts the caller.
     */
    @JvmStatic
    fun isTrue(value: Boolean, message: String): Boolean {
        return if (value) {
            true
        } else {
            trimTag(getClassName())
            false
        }
    }

    // PTP string: character count (including terminator) followed by UTF-16LE characters
    @JvmStatic
    fun readPtpStringData(receiveData: ByteBuffer): String {
        // The count byte is read as unsigned, so 0xFF means 255 rather than -1. A count of 0
        // returns "" after consuming only that byte.
        val dataLen = receiveData.get().toInt() and 255
        trace(dataLen)
        return if (dataLen == 0) {
            ""
        } else {
            // (dataLen - 1) * 2 bytes cover the characters without the terminator. A count of 5
            // reads 8 bytes and decodes 4 characters; a count of 1 reads nothing and returns "".
            // The buffer position ends just before the terminator's two bytes. Too few remaining
            // bytes make get throw BufferUnderflowException.
            val sBuffer = ByteArray(((dataLen - 1) * 2))
            receiveData.get(sBuffer, 0, sBuffer.size)
            val ret = String(sBuffer, 0, sBuffer.size, Charset.forName("UTF-16LE"))
            information(ret)
            ret
        }
    }

    /**
     * Reads bytes up to and including the first zero byte and decodes everything before it as
     * UTF-8. The terminator is consumed, so the next read starts after it, and an immediate zero
     * returns "". If the buffer runs out before any zero byte, get throws BufferUnderflowException
     * and the bytes gathered so far are lost. Bytes collect in a growable list because the length
     * is known only once the terminator appears.
     */
    @JvmStatic
    fun readUTF8StringData(receiveData: ByteBuffer): String {
        val sBuffer: MutableList<Byte> = ArrayList()
        while (true) {
            val nextByte = receiveData.get()
            if (nextByte.toInt() == 0) {
                if (sBuffer.isEmpty()) {
                    return ""
                }
                trace(sBuffer.size)
                val buffer = sBuffer.toByteArray()
                val ret = String(buffer, 0, buffer.size, Charset.forName("UTF-8"))
                information(ret)
                return ret
            }
            sBuffer.add(nextByte)
        }
    }

    /**
     * The notification is shown or cancelled on every call, even when the stored flag does not
     * change. Showing also requires at least one unopened news item. Only a real change is written
     * and counted, so the tracker counts transitions, not calls. The read uses a true default, so
     * with nothing stored, disabling counts as a change and enabling does not.
     */
    @JvmStatic
    fun setEnabled(isEnabled: Boolean) {
        val isUpdate: Boolean
        val notificationKey = EnumNotification.NewInfoReceived
        if (isEnabled) {
            // With no unopened news there is nothing to announce, so enabling shows no
            // notification; the flag is still stored and counted below.
            if (NewsManager.getInstance().getNotOpenedNewsList().size != 0) {
                NotificationUtil.InstanceHolder.INSTANCE.showNotification(notificationKey)
            }
        } else {
            NotificationUtil.InstanceHolder.INSTANCE.cancelNotification(notificationKey)
        }
        // isUpdate is true only when the stored flag, read with the same default of true, differs
        // from the new value.
        if (SharedPreferenceReaderWriter.getInstance(App.mInstance).getBoolean(
                EnumSharedPreference.InfoNotification, true
            ) == isEnabled
        ) {
            isUpdate = false
        } else {
            isUpdate = true
        }
        if (isUpdate) {
            // The write goes through the overload that takes a preference file name and the raw
            // key string, unlike the enum-based read just above and in isEnabled_2.
            SharedPreferenceReaderWriter.getInstance(App.mInstance).putBoolean(
                "defaultSharedPreference", EnumSharedPreference.InfoNotification.key, isEnabled
            )
            if (isEnabled) {
                DeviceUtil.trace()
                (Tracker.Holder.sInstance as Tracker).count(
                    EnumVariable.DevTotalNumberOfAnnouncementNotificationEnableUsers
                )
            } else {
                DeviceUtil.trace()
                (Tracker.Holder.sInstance as Tracker).count(
                    EnumVariable.DevTotalNumberOfAnnouncementNotificationDisableUsers
                )
            }
        }
    }

    /**
     * A null argument throws NullPointerException at !! before anything is written. As in the
     * notification setter, only a change is stored and counted, and with nothing stored the old
     * value reads as true.
     */
    @JvmStatic
    fun setEnabled(isAgreed: Boolean?) {
        // Kotlin overload resolution picks setEnabled(Boolean) for a plain true or false, so this
        // overload runs only for an argument typed Boolean?. From Java, the two differ as boolean
        // and java.lang.Boolean.
        val preferences = SharedPreferenceReaderWriter.getInstance(App.mInstance)
        if (preferences.getBoolean(EnumSharedPreference.InfoAgreement, true) == isAgreed!!) {
            return
        }
        SharedPreferenceReaderWriter.getInstance(App.mInstance).putBoolean(EnumSharedPreference.InfoAgreement, isAgreed)
        // Disagreeing increments the disable counter and agreeing increments the enable counter;
        // both paths run only after the stored value has actually changed.
        if (!isAgreed) {
            DeviceUtil.trace()
            (Tracker.Holder.sInstance as Tracker).count(
                EnumVariable.DevTotalNumberOfAnnouncementDisableUsers
            )
        } else {
            DeviceUtil.trace()
            (Tracker.Holder.sInstance as Tracker).count(
                EnumVariable.DevTotalNumberOfAnnouncementEnableUsers
            )
        }
    }

    /**
     * Hands a share intent to another app, then closes this app's screens. The camera Wi-Fi link
     * is dropped first, the hashtag text is attached when allowed, the intent is started, and
     * every tracked context is finished. Because the disconnect comes first, the camera connection
     * is already gone if startActivity throws, for example ActivityNotFoundException.
     */
    @JvmStatic
    fun share(activity: Context?, intent: Intent) {
        DeviceUtil.trace()
        // With null and no debugger attached, shouldNeverReachHereThrow returns. The counting and
        // the disconnect still run, and the !! below then throws NullPointerException.
        if (activity == null) {
            DeviceUtil.shouldNeverReachHereThrow("invalid argument")
        }
        // Usage counters are incremented only in single-camera mode, and both counters go up
        // together on every share.
        if (CameraManagerUtil.isSingleMode()) {
            DeviceUtil.trace()
            val tracker = Tracker.Holder.sInstance as Tracker
            tracker.count(EnumVariable.DevUseFrequencyOfShare)
            tracker.count(EnumVariable.DevUseFrequencyOfShareWithHashtags)
        }
        WifiControlUtil.getInstance().disconnectFromCamera()
        // HashTagGrant defaults to true, so the hashtag text is added unless the user has stored
        // false. putExtra replaces any EXTRA_TEXT the caller already set.
        if (SharedPreferenceReaderWriter.getInstance(App.mInstance).getBoolean(
                EnumSharedPreference.HashTagGrant, true
            ) == true
        ) {
            intent.putExtra("android.intent.extra.TEXT", "#SonyCamera #SonyImagingEdge")
        }
        activity!!.startActivity(intent)
        // finishAllContexts(null) runs as soon as startActivity returns, which is after the share
        // activity has been requested but not necessarily after it has appeared.
        ContextManager.sInstance.finishAllContexts(null)
    }

    /**
     * Marks a branch treated as impossible. This String overload only computes the tag and does
     * not call throwAssertionError, unlike the Throwable overload and shouldNeverReachHereThrow.
     * Execution continues with whatever fallback the caller returns next.
     */
    @JvmStatic
    fun shouldNeverReachHere(message: String) {
        trimTag(getClassName())
    }

    /**
     * Computes the tag, then throws AssertionError only while a debugger is attached. On a normal
     * run it returns, and the caller carries on.
     */
    @JvmStatic
    fun shouldNeverReachHereThrow(message: String) {
        trimTag(getClassName())
        throwAssertionError()
    }

    /**
     * Delegates entirely to the storage object's own showLensInfoList.
     */
    @JvmStatic
    fun showLensInfoList(storage: CameraConnectionLensStorage) {
        storage.showLensInfoList()
    }

    /**
     * Shows the multi-mode refusal when isMultiMode is true, and the NFC-disabled-area touch
     * message otherwise. A failure while loading the string or showing the toast goes to
     * shouldNeverReachHere(Throwable), which rethrows as AssertionError only under a debugger.
     */
    @JvmStatic
    fun showNfcToast(context: Context, isMultiMode: Boolean) {
        try {
            if (isMultiMode) {
                NdefDescription.getInstance().showNfcToast(
                    context.resources.getString(R.string.STRID_cannot_use_nfc_on_multi)
                )
            } else {
                NdefDescription.getInstance().showNfcToast(
                    context.resources.getString(R.string.STRID_nfc_disabled_area_touch_error)
                )
            }
        } catch (e: Exception) {
            shouldNeverReachHere(e)
        }
    }

    /**
     * Sorts the list in place in ascending numeric order; the comparator gives the same order as
     * natural Integer comparison. A null element would make compareTo throw NullPointerException.
     */
    @JvmStatic
    fun sortSelectedContentList(contentList: ArrayList<Int>) {
        Collections.sort(contentList) { lhs, rhs -> lhs.compareTo(rhs) }
    }

    /**
     * Throws only while a debugger is attached. On a normal run it returns silently, so every
     * caller must still cope with continuing after it.
     */
    @JvmStatic
    fun throwAssertionError() {
        if (Debug.isDebuggerConnected()) {
            throw AssertionError("Unfortunately, an error has occurred. See the stack trace for details.")
        }
    }

    /**
     * Integer.toHexString prints the unsigned 32-bit pattern in lower case without leading zeros:
     * 255 gives "ff" and -1 gives "ffffffff". Those digits are appended to the builder that
     * outline36 returns for the "0x" prefix.
     */
    @JvmStatic
    fun toHexString(value: Int): String {
        return GeneratedOutlineSupport.outline36("0x").append(Integer.toHexString(value)).toString()
    }

    /**
     * Long version: -1L gives sixteen 'f' digits. toString uses this form for codes it cannot map.
     */
    @JvmStatic
    fun toHexString(value: Long): String {
        return GeneratedOutlineSupport.outline36("0x").append(java.lang.Long.toHexString(value)).toString()
    }

    /**
     * Turns a raw property value from the camera into display text, choosing the decoder by
     * propertyCode's ordinal. Three patterns recur: a direct valueOf on the value enum; a scan of
     * values() comparing mValue with the low 8 or 16 bits, falling back to that enum's Undefined
     * text; and a Range or wrapper type whose own toString formats the number. Ordinals with no
     * branch (0, 31, 74, 82, 89, 98 and anything above 122) reach the fallback at the end.
     */
    @JvmStatic
    fun toString(propertyCode: EnumDevicePropCode, value: Long): String {
        when (propertyCode.ordinal) {
            // Most direct lookups pass value.toInt(), so only the low 32 bits reach valueOf. A few
            // branches, such as 6, 27 and 112, pass the full Long instead.
            1 -> return EnumWhiteBalance.valueOf(value.toInt()).mString
            2 -> return EnumFNumber.valueOf(value.toInt()).mString
            3 -> return EnumFocusMode.valueOf(value.toInt()).mString
            4 -> return EnumExposureMeteringMode.valueOf(value.toInt()).mString
            5 -> return EnumFlashMode.valueOf(value.toInt()).mString
            6 -> return EnumExposureProgramMode.valueOf(value).mString
            7 -> return EnumExposureBiasCompensation.valueOf(value.toInt()).string
            8 -> return EnumStillCaptureMode.valueOf(value.toInt()).mString
            9 -> {
                val originalValue = value.toInt()
                trace(
                    GeneratedOutlineSupport.outline33(
                        arrayOf<Any>(originalValue), 1, "0x%04X",
                        "java.lang.String.format(format, *args)"
                    )
                )
                // toShort reinterprets the low 16 bits as signed thousandths. 0xFC18 (64536)
                // becomes -1000 and then -1.0; 0x0BB8 (3000) becomes +3.0; 0x012C (300) becomes
                // +0.3, formatted with "%+.1f". Exactly zero is shown as "±0.0" instead of "+0.0".
                val compensation = originalValue.toShort().toFloat() / 1000
                return if (compensation == 0.0f) {
                    "\u00b10.0"
                } else {
                    GeneratedOutlineSupport.outline33(
                        arrayOf<Any>(compensation), 1, "%+.1f",
                        "java.lang.String.format(format, *args)"
                    )
                }
            }
            10 -> return EnumDynamicRangeOptimizer.valueOf(value.toInt()).mString
            11 -> return EnumImageSize.valueOf(value.toInt()).mString
            12 -> return EnumShutterSpeed.valueOf(value.toInt()).string
            13 -> return EnumBatteryLevelIndicator.valueOf(value.toInt()).mString
            14 -> return RangeColorTemperature(value.toInt()).toString()
            15 -> return RangeBiaxialFineTuningGMDirection(value.toInt()).toString()
            16 -> return EnumAspectRatio.valueOf(value.toInt()).mString
            17 -> return EnumFocusIndication.valueOf(value.toInt()).mString
            // 18 prints the raw Long in decimal; 19 prints only its low 32 bits in hex.
            18 -> return value.toString()
            19 -> return toHexString(value.toInt())
            20 -> return EnumAELockIndication.valueOf(value.toInt()).mString
            21 -> return RangeBatteryRemaining(value.toInt()).toString()
            22 -> {
                val originalValue = value.toInt()
                // Only the low byte is compared, so 0x0102 matches the constant whose mValue is 2.
                // A value matching nothing is passed to outline50 with the "unknown value ["
                // prefix and is shown as Undefined's text. The same shape repeats below with
                // either 0xFF or 0xFFFF, and the chosen mask decides whether bits 8 to 15 take
                // part in the match.
                for (setting in EnumAPSCSetting.values()) {
                    if (setting.mValue == (originalValue and 0xFF)) {
                        return setting.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumAPSCSetting.Undefined.mString
            }
            23 -> return RangeDisableIndication(value.toInt()).toString()
            24 -> {
                val originalValue = value.toInt()
                val effects = EnumPictureEffect.values()
                for (i in 0 until effects.size) {
                    if (effects[i].mValue == (originalValue and 0xFFFF)) {
                        return effects[i].mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumPictureEffect.Undefined.mString
            }
            25 -> return RangeBiaxialFineTuningABDirection(value.toInt()).toString()
            26 -> {
                return EnumMovieRecordingState.valueOf(value.toInt()).mString
            }
            27 -> return EnumISOSensitivity.valueOf(value).mString
            28 -> {
                val originalValue = value.toInt()
                for (indication in EnumFELockIndication.values()) {
                    if (indication.mValue == (originalValue and 0xFF)) {
                        return indication.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumFELockIndication.Undefined.mString
            }
            29 -> return EnumLiveViewStatus.valueOf(value.toInt()).mString
            30 -> {
                val originalValue = value.toInt()
                for (destination in EnumStillImageSaveDestination.values()) {
                    if (destination.mValue == (originalValue and 0xFFFF)) {
                        return destination.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumStillImageSaveDestination.Undefined.mString
            }
            32 -> {
                return EnumHFRRecordingState.valueOf(value.toInt()).mString
            }
            33 -> {
                val originalValue = value.toInt()
                for (area in EnumFocusArea.values()) {
                    if (area.mValue == (originalValue and 0xFFFF)) {
                        return area.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumFocusArea.Undefined.mString
            }
            34 -> {
                val originalValue = value.toInt()
                for (effect in EnumLiveViewDisplayEffect.values()) {
                    if (effect.mValue == (originalValue and 0xFF)) {
                        return effect.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumLiveViewDisplayEffect.Undefined.mString
            }
            35 -> {
                val originalValue = value.toInt()
                for (status in EnumFocusMagnifierButtonEnableStatus.values()) {
                    if (status.mValue == (originalValue and 0xFF)) {
                        return status.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumFocusMagnifierButtonEnableStatus.Undefined.mString
            }
            36 -> return EnumNearFarEnableStatus.valueOf(value.toInt()).mString
            37 -> {
                val originalValue = value.toInt()
                for (status in EnumAFMFHoldButtonEnableStatus.values()) {
                    if (status.mValue == (originalValue and 0xFF)) {
                        return status.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumAFMFHoldButtonEnableStatus.Undefined.mString
            }
            38 -> {
                val originalValue = value.toInt()
                for (status in EnumCancelPixelShiftShootingButtonEnableStatus.values()) {
                    if (status.mValue == (originalValue and 0xFF)) {
                        return status.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumCancelPixelShiftShootingButtonEnableStatus.Undefined.mString
            }
            39 -> {
                val originalValue = value.toInt()
                for (mode in EnumPixelShiftShootingMode.values()) {
                    if (mode.mValue == (originalValue and 0xFF)) {
                        return mode.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumPixelShiftShootingMode.Undefined.mString
            }
            40 -> {
                val originalValue = value.toInt()
                for (number in EnumPixelShiftShootingNumber.values()) {
                    if (number.mValue == (originalValue and 0xFFFF)) {
                        return number.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumPixelShiftShootingNumber.Undefined.mString
            }
            41 -> {
                val originalValue = value.toInt()
                for (interval in EnumPixelShiftShootingInterval.values()) {
                    if (interval.mValue == (originalValue and 0xFFFF)) {
                        return interval.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumPixelShiftShootingInterval.Undefined.mString
            }
            42 -> {
                val originalValue = value.toInt()
                for (status in EnumPixelShiftShootingStatus.values()) {
                    if (status.mValue == (originalValue and 0xFF)) {
                        return status.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumPixelShiftShootingStatus.Undefined.mString
            }
            43 -> {
                val originalValue = value.toInt()
                for (shooting in EnumProgressNumberOfPixelShiftShooting.values()) {
                    if (shooting.mValue == (originalValue and 0xFFFF)) {
                        return shooting.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumProgressNumberOfPixelShiftShooting.Undefined.mString
            }
            44 -> return EnumNEARModeInPF.valueOf(value.toInt()).mString
            45 -> {
                val originalValue = value.toInt()
                for (profile in EnumPictureProfile.values()) {
                    if (profile.mValue == (originalValue and 0xFF)) {
                        return profile.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumPictureProfile.Undefined.mString
            }
            46 -> {
                val originalValue = value.toInt()
                for (style in EnumCreativeStyle.values()) {
                    if (style.mValue == (originalValue and 0xFF)) {
                        return style.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumCreativeStyle.Undefined.mString
            }
            47 -> return EnumFileFormatMovie.valueOf(value.toInt()).mString
            48 -> return EnumRecordingSettingMovie.valueOf(value.toInt()).mString
            49 -> {
                val originalValue = value.toInt()
                for (setting in EnumHFRRecordingSetting.values()) {
                    if (setting.mValue == (originalValue and 0xFFFF)) {
                        return setting.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumHFRRecordingSetting.Undefined.mString
            }
            50 -> {
                val originalValue = value.toInt()
                for (rate in EnumHFRFrameRate.values()) {
                    if (rate.mValue == (originalValue and 0xFFFF)) {
                        return rate.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumHFRFrameRate.Undefined.mString
            }
            51 -> {
                val originalValue = value.toInt()
                for (setting in EnumHFRPrioritySetting.values()) {
                    if (setting.mValue == (originalValue and 0xFF)) {
                        return setting.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumHFRPrioritySetting.Undefined.mString
            }
            52 -> return EnumHFRRECTiming.valueOf(value.toInt()).mString
            53 -> {
                val originalValue = value.toInt()
                for (mode in EnumShootModeForMR.values()) {
                    if (mode.mValue == (originalValue and 0xFF)) {
                        return mode.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumShootModeForMR.Undefined.mString
            }
            54 -> {
                return EnumMediaSLOTStatus.valueOf(value.toInt()).mString
            }
            55 -> {
                val count = value.toInt()
                // These isTrue calls only compute tags and do not change the result. Counts of
                // 10000 or more are shown as "9999", so 12345 shows "9999" and 42 shows "42". A
                // negative count passes the < 10000 test and keeps its minus sign.
                isTrue(count >= 0, "MIN <= value")
                isTrue(count <= -1, "value <= MAX")
                return if (count < 10000) Integer.toString(count) else "9999"
            }
            56 -> return RangeMediaSLOTRemainingShootingTime(value.toInt()).toString()
            // Only the low byte is printed in decimal: 0x1FF shows "255" and 0x100 shows "0".
            57 -> return Integer.toString(value.toInt() and 0xff)
            58 -> {
                val originalValue = value.toInt()
                for (indication in EnumAWBLockIndication.values()) {
                    if (indication.mValue == (originalValue and 0xFFFF)) {
                        return indication.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumAWBLockIndication.Undefined.mString
            }
            59 -> {
                val originalValue = value.toInt()
                for (mode in EnumIntervalRECMode.values()) {
                    if (mode.mValue == (originalValue and 0xFF)) {
                        return mode.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumIntervalRECMode.Undefined.mString
            }
            60 -> {
                val originalValue = value.toInt()
                for (status in EnumIntervalRECStatus.values()) {
                    if (status.mValue == (originalValue and 0xFF)) {
                        return status.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumIntervalRECStatus.Undefined.mString
            }
            61 -> return EnumDeviceOverheatingState.valueOf(value.toInt()).mString
            62 -> return EnumJPEGQuality.valueOf(value.toInt()).mString
            63 -> return EnumFileFormatStill.valueOf(value.toInt()).mString
            64 -> return FocusMagnifierSetting(value).toString()
            65 -> {
                val originalValue = value.toInt()
                for (sensitivity in EnumAFTrackingSensitivityStill.values()) {
                    if (sensitivity.mValue == (originalValue and 0xFF)) {
                        return sensitivity.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumAFTrackingSensitivityStill.Undefined.mString
            }
            66 -> {
                return EnumMediaSLOTStatus.valueOf(value.toInt()).mString
            }
            67 -> {
                val count = value.toInt()
                // Same clamp as ordinal 55: the checks only compute tags, and counts of 10000 or
                // more read "9999".
                isTrue(count >= 0, "MIN <= value")
                isTrue(count <= -1, "value <= MAX")
                return if (count < 10000) Integer.toString(count) else "9999"
            }
            68 -> return RangeMediaSLOTRemainingShootingTime(value.toInt()).toString()
            69 -> return EnumLocationInfoLink.valueOf(value.toInt()).mString
            70 -> {
                val originalValue = value.toInt()
                for (setting in EnumPositionKeySetting.values()) {
                    if (setting.mValue == (originalValue and 0xFF)) {
                        return setting.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumPositionKeySetting.Undefined.mString
            }
            71 -> return EnumZoomOperationEnableStatus.valueOf(value.toInt()).mString
            72 -> return RangeZoomScale(value.toInt()).toString()
            73 -> return NoneZoomBarInformation(value.toInt()).toString()
            75 -> return EnumZoomSetting.valueOf(value.toInt()).mString
            76 -> {
                val originalValue = value.toInt()
                for (status in EnumZoomTypeStatus.values()) {
                    if (status.mValue == (originalValue and 0xFF)) {
                        return status.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumZoomTypeStatus.Undefined.mString
            }
            77 -> return RangeRecordingTime(value.toInt()).toString()
            78 -> return EnumWirelessFlashSetting.valueOf(value.toInt()).mString
            79 -> return EnumRedEyeReduction.valueOf(value.toInt()).mString
            80 -> return EnumRemoteControlRestrictionStatus.valueOf(value.toInt()).mString
            81 -> return RangeLiveviewArea(value.toInt()).toString()
            // Ordinals 83, 84, 86, 87, 93 and 94 all decode through EnumOperationEnableStatus, and
            // 85 and 88 both decode through EnumSettingSaveReadState, so those pairs show
            // identical text for identical values.
            83 -> return EnumOperationEnableStatus.valueOf(value.toInt()).mString
            84 -> {
                return EnumOperationEnableStatus.valueOf(value.toInt()).mString
            }
            85 -> {
                val originalValue = value.toInt()
                for (state in EnumSettingSaveReadState.values()) {
                    if (state.mValue == (originalValue and 0xFF)) {
                        return state.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumSettingSaveReadState.Undefined.mString
            }
            86 -> {
                return EnumOperationEnableStatus.valueOf(value.toInt()).mString
            }
            87 -> return EnumOperationEnableStatus.valueOf(value.toInt()).mString
            88 -> {
                val originalValue = value.toInt()
                for (state in EnumSettingSaveReadState.values()) {
                    if (state.mValue == (originalValue and 0xFF)) {
                        return state.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumSettingSaveReadState.Undefined.mString
            }
            90 -> {
                val originalValue = value.toInt()
                for (setting in EnumHighResolutionSSSetting.values()) {
                    // From ordinal 90 on, several enums expose value and string instead of mValue
                    // and mString. Some branches return the constant's toString(), so the shown
                    // text there comes from that enum's toString rather than a string field.
                    if (setting.value == (originalValue and 0xFF)) {
                        return setting.string
                    }
                }
                GeneratedOutlineSupport.outline49(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), ']')
                return EnumHighResolutionSSSetting.Undefined.string
            }
            91 -> {
                return RangeHighResolutionShutterSpeed(value, null).toString()
            }
            92 -> {
                val originalValue = value.toInt()
                for (operation in EnumFunctionOfTouchOperation.values()) {
                    if ((originalValue and 0xFFFF) == operation.value) {
                        return operation.toString()
                    }
                }
                GeneratedOutlineSupport.outline49(originalValue, GeneratedOutlineSupport.outline36("Unknown value["), ']')
                return EnumFunctionOfTouchOperation.UNDEFINED.toString()
            }
            93 -> {
                return EnumOperationEnableStatus.valueOf(value.toInt()).mString
            }
            94 -> return EnumOperationEnableStatus.valueOf(value.toInt()).mString
            95 -> {
                val originalValue = value.toInt()
                for (setting in EnumRecordingFrameRateSetting.values()) {
                    if ((originalValue and 0xFF) == setting.value) {
                        return setting.toString()
                    }
                }
                GeneratedOutlineSupport.outline49(originalValue, GeneratedOutlineSupport.outline36("Unknown value["), ']')
                return EnumRecordingFrameRateSetting.UNDEFINED.toString()
            }
            96 -> {
                val originalValue = value.toInt()
                for (format in EnumCompressionFileFormat.values()) {
                    if ((originalValue and 0xFF) == format.value) {
                        return format.toString()
                    }
                }
                GeneratedOutlineSupport.outline49(originalValue, GeneratedOutlineSupport.outline36("Unknown value["), ']')
                return EnumCompressionFileFormat.UNDEFINED.toString()
            }
            97 -> {
                val originalValue = value.toInt()
                for (fileType in EnumRawFileType.values()) {
                    if ((originalValue and 0xFF) == fileType.value) {
                        return fileType.toString()
                    }
                }
                GeneratedOutlineSupport.outline49(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), ']')
                return EnumRawFileType.UNDEFINED.toString()
            }
            99 -> {
                val originalValue = value.toInt()
                for (status in EnumWiFiPowerOffEnableStatus.values()) {
                    if ((originalValue and 0xFFFF) == status.value) {
                        return status.toString()
                    }
                }
                GeneratedOutlineSupport.outline49(originalValue, GeneratedOutlineSupport.outline36("Unknown value["), ']')
                return EnumWiFiPowerOffEnableStatus.UNDEFINED.toString()
            }
            // 100 and 101 print the low 32 bits in decimal, so a value above Int range wraps, for
            // example 0x1_0000_0001 prints "1".
            100 -> return value.toInt().toString()
            101 -> return value.toInt().toString()
            102 -> {
                val originalValue = value.toInt()
                // Branches 102, 105, 108, 118 and 120 compare the whole Int without a mask and
                // skip the unknown-value call, falling straight back to Undefined.
                for (sensitivity in EnumGainBaseISOSensitivity.values()) {
                    if (sensitivity.value == originalValue) {
                        return sensitivity.toString()
                    }
                }
                return EnumGainBaseISOSensitivity.Undefined.toString()
            }
            103 -> {
                return EnumExposureIndex.valueOf(value.toInt()).string
            }
            104 -> {
                // The cast narrows the companion's valueOf result to the enum type; a result of
                // any other type would throw ClassCastException. 106, 107 and 119 follow the same
                // shape.
                return (EnumBaseLookValue.Companion.valueOf(value.toInt()) as EnumBaseLookValue).string
            }
            105 -> {
                val originalValue = value.toInt()
                for (setting in EnumMonitorLUTSetting.values()) {
                    if (setting.value == originalValue) {
                        return setting.string
                    }
                }
                return EnumMonitorLUTSetting.Undefined.string
            }
            106 -> {
                return (EnumShortVideoLengthSetting.Companion.valueOf(value.toInt()) as EnumShortVideoLengthSetting).string
            }
            107 -> {
                return (EnumStepZoomMagnificationSetting.Companion.valueOf(value.toInt()) as EnumStepZoomMagnificationSetting).string
            }
            108 -> {
                val originalValue = value.toInt()
                for (ctrlType in EnumExposureCtrlType.values()) {
                    if (ctrlType.value == originalValue) {
                        return ctrlType.string
                    }
                }
                return EnumExposureCtrlType.Undefined.string
            }
            109 -> {
                return EnumIrisModeSetting.valueOf(value.toInt()).description
            }
            110 -> {
                return EnumShutterModeSetting.valueOf(value.toInt()).string
            }
            111 -> {
                return EnumGainControlSetting.valueOf(value.toInt()).string
            }
            112 -> {
                return EnumISOCurrentSensitivity.valueOf(value).description
            }
            113 -> {
                return EnumBulbTimerSetting.valueOf(value.toInt()).toString()
            }
            114 -> {
                return RangeBulbExposureTimeSetting.valueOf(value.toInt()).toString()
            }
            115 -> {
                return RangeElapsedBulbExposureTime(value).toString()
            }
            116 -> {
                return RangeRemainingBulbExposureTime(value.toInt()).toString()
            }
            117 -> {
                return RangeRemainingNoiseReductionTime(value).toString()
            }
            118 -> {
                val originalValue = value.toInt()
                for (timer in EnumMovieRecSelfTimer.values()) {
                    if (timer.value == originalValue) {
                        return timer.toString()
                    }
                }
                return EnumMovieRecSelfTimer.Undefined.toString()
            }
            119 -> {
                return (EnumMovieRecSelfTimerCountTime.Companion.valueOf(value.toInt()) as EnumMovieRecSelfTimerCountTime).string
            }
            120 -> {
                val originalValue = value.toInt()
                for (continuous in EnumMovieRecSelfTimerContinuous.values()) {
                    if (continuous.value == originalValue) {
                        return continuous.toString()
                    }
                }
                return EnumMovieRecSelfTimerContinuous.Undefined.toString()
            }
            121 -> {
                return EnumMovieRecSelfTimerStatus.valueOf(value.toInt()).toString()
            }
            122 -> {
                val originalValue = value.toInt()
                for (setting in EnumCompressionSetting.values()) {
                    if (setting.mValue == (originalValue and 0xFF)) {
                        return setting.mString
                    }
                }
                GeneratedOutlineSupport.outline50(originalValue, GeneratedOutlineSupport.outline36("unknown value ["), "]")
                return EnumCompressionSetting.Undefined.mString
            }
            else -> {
                // Unknown codes still produce text: the tag is computed without throwing, and the
                // raw value is shown through toHexString(Long), so 255 comes out as the "ff"
                // digits after the prefix.
                shouldNeverReachHere(propertyCode.toString() + " is unknown.")
                return toHexString(value)
            }
        }
    }

    /**
     * Index 3 here versus 4 in getClassName(): this method takes the stack itself, one frame
     * shallower than getClassName() does, so both resolve the same relative frame, the class that
     * called the logging helper.
     */
    @JvmStatic
    fun trace(vararg values: Any?) {
        trimTag(getClassName(Thread.currentThread().stackTrace[3]))
    }

    /**
     * Same depth rule as the vararg form. A Kotlin call with no arguments resolves to this
     * overload rather than to an empty vararg.
     */
    @JvmStatic
    fun trace() {
        trimTag(getClassName(Thread.currentThread().stackTrace[3]))
    }

    /**
     * Keeps at most the first 23 characters. "CameraConnectionHistory" is exactly 23 and stays
     * whole, while "CameraConnectionHistory$Companion" would be cut back to it. 23 is the tag
     * length limit that older Android releases enforce in Log.isLoggable.
     */
    @JvmStatic
    fun trimTag(tag: String): String {
        return if (tag.length > 23) {
            tag.substring(0, 23)
        } else tag
    }

    /**
     * Inverse of toString for settable properties. It finds the constant whose mString equals the
     * text exactly (case-sensitive) and returns its mValue widened to Long, or that enum's
     * Undefined value when nothing matches. Some branches delegate to a parse method on the enum
     * or its companion instead, leaving the no-match result to that enum. Codes with no branch,
     * including range-style ones such as 14, 15, 21, 72 and 77, return -1 after a tag, so -1 and
     * Undefined's value mark different failures.
     */
    @JvmStatic
    fun valueOf(propertyCode: EnumDevicePropCode, string: String): Long {
        when (propertyCode.ordinal) {
            1 -> {
                for (i in EnumWhiteBalance.values()) {
                    if (i.mString.equals(string)) {
                        // equals is exact, so text that differs only in case or spacing does not
                        // match and falls through to Undefined.
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumWhiteBalance.Undefined.mValue.toLong()
            }
            2 -> {
                for (i in EnumFNumber.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumFNumber.Undefined.mValue.toLong()
            }
            3 -> {
                for (i in EnumFocusMode.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumFocusMode.Undefined.mValue.toLong()
            }
            4 -> {
                for (i in EnumExposureMeteringMode.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumExposureMeteringMode.Undefined.mValue.toLong()
            }
            5 -> {
                for (i in EnumFlashMode.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumFlashMode.Undefined.mValue.toLong()
            }
            6 -> {
                for (i in EnumExposureProgramMode.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumExposureProgramMode.Undefined.mValue.toLong()
            }
            7 -> {
                // Ordinals 7 and 12 parse the text through the enum's companion rather than
                // matching mString, so the accepted text follows that parser's rules.
                return (EnumExposureBiasCompensation.Companion.parse(string) as EnumExposureBiasCompensation).value.toLong()
            }
            8 -> {
                for (i in EnumStillCaptureMode.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumStillCaptureMode.Undefined.mValue.toLong()
            }
            9 -> {
                // Ordinal 9 parses through EnumFlashCompensation, while toString formats ordinal 9
                // itself from a signed 16-bit thousandths value; the two directions use different
                // code.
                return (EnumFlashCompensation.Companion.parse(string) as EnumFlashCompensation).value.toLong()
            }
            10 -> {
                for (i in EnumDynamicRangeOptimizer.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumDynamicRangeOptimizer.Undefined.mValue.toLong()
            }
            11 -> {
                for (i in EnumImageSize.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumImageSize.Undefined.mValue.toLong()
            }
            12 -> {
                return (EnumShutterSpeed.Companion.parse(string) as EnumShutterSpeed).value.toLong()
            }
            13 -> {
                for (i in EnumBatteryLevelIndicator.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumBatteryLevelIndicator.Undefined.mValue.toLong()
            }
            16 -> {
                for (i in EnumAspectRatio.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumAspectRatio.Undefined.mValue.toLong()
            }
            17 -> {
                for (i in EnumFocusIndication.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumFocusIndication.Undefined.mValue.toLong()
            }
            20 -> {
                for (i in EnumAELockIndication.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumAELockIndication.Undefined.mValue.toLong()
            }
            // A value that toString matched under a mask comes back here as the constant's own
            // mValue, not the original raw number. For example, 0x0102 shown as the text of
            // constant 2 returns 2.
            22 -> {
                for (i in EnumAPSCSetting.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumAPSCSetting.Undefined.mValue.toLong()
            }
            24 -> {
                for (i in EnumPictureEffect.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumPictureEffect.Undefined.mValue.toLong()
            }
            26 -> {
                for (i in EnumMovieRecordingState.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumMovieRecordingState.Undefined.mValue.toLong()
            }
            27 -> {
                return EnumISOSensitivity.parse(string).mValue.toLong()
            }
            28 -> {
                for (i in EnumFELockIndication.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumFELockIndication.Undefined.mValue.toLong()
            }
            29 -> {
                for (i in EnumLiveViewStatus.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumLiveViewStatus.Undefined.mValue.toLong()
            }
            30 -> {
                for (i in EnumStillImageSaveDestination.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumStillImageSaveDestination.Undefined.mValue.toLong()
            }
            32 -> {
                for (i in EnumHFRRecordingState.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumHFRRecordingState.Undefined.mValue.toLong()
            }
            33 -> {
                for (i in EnumFocusArea.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumFocusArea.Undefined.mValue.toLong()
            }
            34 -> {
                for (i in EnumLiveViewDisplayEffect.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumLiveViewDisplayEffect.Undefined.mValue.toLong()
            }
            35 -> {
                for (i in EnumFocusMagnifierButtonEnableStatus.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumFocusMagnifierButtonEnableStatus.Undefined.mValue.toLong()
            }
            36 -> {
                for (i in EnumNearFarEnableStatus.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumNearFarEnableStatus.Undefined.mValue.toLong()
            }
            37 -> {
                for (i in EnumAFMFHoldButtonEnableStatus.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumAFMFHoldButtonEnableStatus.Undefined.mValue.toLong()
            }
            38 -> {
                for (i in EnumCancelPixelShiftShootingButtonEnableStatus.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumCancelPixelShiftShootingButtonEnableStatus.Undefined.mValue.toLong()
            }
            39 -> {
                for (i in EnumPixelShiftShootingMode.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumPixelShiftShootingMode.Undefined.mValue.toLong()
            }
            40 -> {
                for (i in EnumPixelShiftShootingNumber.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumPixelShiftShootingNumber.Undefined.mValue.toLong()
            }
            41 -> {
                for (i in EnumPixelShiftShootingInterval.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumPixelShiftShootingInterval.Undefined.mValue.toLong()
            }
            42 -> {
                for (i in EnumPixelShiftShootingStatus.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumPixelShiftShootingStatus.Undefined.mValue.toLong()
            }
            43 -> {
                for (i in EnumProgressNumberOfPixelShiftShooting.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumProgressNumberOfPixelShiftShooting.Undefined.mValue.toLong()
            }
            44 -> {
                for (i in EnumNEARModeInPF.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumNEARModeInPF.Undefined.mValue.toLong()
            }
            45 -> {
                for (i in EnumPictureProfile.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumPictureProfile.Undefined.mValue.toLong()
            }
            46 -> {
                for (i in EnumCreativeStyle.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumCreativeStyle.Undefined.mValue.toLong()
            }
            47 -> {
                for (i in EnumFileFormatMovie.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumFileFormatMovie.Undefined.mValue.toLong()
            }
            48 -> {
                for (i in EnumRecordingSettingMovie.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumRecordingSettingMovie.Undefined.mValue.toLong()
            }
            49 -> {
                for (i in EnumHFRRecordingSetting.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumHFRRecordingSetting.Undefined.mValue.toLong()
            }
            50 -> {
                for (i in EnumHFRFrameRate.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumHFRFrameRate.Undefined.mValue.toLong()
            }
            51 -> {
                for (i in EnumHFRPrioritySetting.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumHFRPrioritySetting.Undefined.mValue.toLong()
            }
            52 -> {
                for (i in EnumHFRRECTiming.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumHFRRECTiming.Undefined.mValue.toLong()
            }
            53 -> {
                for (i in EnumShootModeForMR.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumShootModeForMR.Undefined.mValue.toLong()
            }
            // 54 and 66 share EnumMediaSLOTStatus, matching toString's two identical branches for
            // those ordinals.
            54, 66 -> {
                for (i in EnumMediaSLOTStatus.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumMediaSLOTStatus.Undefined.mValue.toLong()
            }
            58 -> {
                for (i in EnumAWBLockIndication.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumAWBLockIndication.Undefined.mValue.toLong()
            }
            59 -> {
                for (i in EnumIntervalRECMode.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumIntervalRECMode.Undefined.mValue.toLong()
            }
            60 -> {
                for (i in EnumIntervalRECStatus.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumIntervalRECStatus.Undefined.mValue.toLong()
            }
            61 -> {
                for (i in EnumDeviceOverheatingState.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumDeviceOverheatingState.Undefined.mValue.toLong()
            }
            62 -> {
                for (i in EnumJPEGQuality.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumJPEGQuality.Undefined.mValue.toLong()
            }
            63 -> {
                for (i in EnumFileFormatStill.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumFileFormatStill.Undefined.mValue.toLong()
            }
            65 -> {
                for (i in EnumAFTrackingSensitivityStill.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumAFTrackingSensitivityStill.Undefined.mValue.toLong()
            }
            69 -> {
                for (i in EnumLocationInfoLink.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumLocationInfoLink.Undefined.mValue.toLong()
            }
            70 -> {
                for (i in EnumPositionKeySetting.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumPositionKeySetting.Undefined.mValue.toLong()
            }
            71 -> return EnumZoomOperationEnableStatus.parse(string).mValue.toLong()
            75 -> return EnumZoomSetting.parse(string).mValue.toLong()
            76 -> return EnumZoomTypeStatus.parse(string).mValue.toLong()
            78 -> return EnumWirelessFlashSetting.parse(string).mValue.toLong()
            79 -> return EnumRedEyeReduction.parse(string).mValue.toLong()
            80 -> return EnumRemoteControlRestrictionStatus.parse(string).mValue.toLong()
            // The enable-status ordinals 83, 84, 86, 87, 93 and 94 all parse through
            // EnumOperationEnableStatus, and 85 and 88 through EnumSettingSaveReadState.
            83 -> return EnumOperationEnableStatus.parse(string).mValue.toLong()
            84 -> return EnumOperationEnableStatus.parse(string).mValue.toLong()
            85 -> return EnumSettingSaveReadState.parse(string).mValue.toLong()
            86 -> return EnumOperationEnableStatus.parse(string).mValue.toLong()
            87 -> return EnumOperationEnableStatus.parse(string).mValue.toLong()
            88 -> return EnumSettingSaveReadState.parse(string).mValue.toLong()
            90 -> return EnumHighResolutionSSSetting.parse(string).value.toLong()
            92 -> {
                return EnumFunctionOfTouchOperation.parse(string).value.toLong()
            }
            93 -> return EnumOperationEnableStatus.parse(string).mValue.toLong()
            94 -> return EnumOperationEnableStatus.parse(string).mValue.toLong()
            95 -> {
                return EnumRecordingFrameRateSetting.parse(string).value.toLong()
            }
            96 -> {
                return EnumCompressionFileFormat.parse(string).value.toLong()
            }
            97 -> {
                return EnumRawFileType.parse(string).value.toLong()
            }
            99 -> {
                return EnumWiFiPowerOffEnableStatus.parse(string).value.toLong()
            }
            102 -> {
                return EnumGainBaseISOSensitivity.parse(string).value.toLong()
            }
            103 -> {
                return EnumExposureIndex.parse(string).value.toLong()
            }
            104 -> {
                return EnumBaseLookValue.parse(string).value.toLong()
            }
            105 -> {
                return EnumMonitorLUTSetting.parse(string).value.toLong()
            }
            106 -> {
                return EnumShortVideoLengthSetting.parse(string).value.toLong()
            }
            107 -> {
                return EnumStepZoomMagnificationSetting.parse(string).value.toLong()
            }
            108 -> {
                return EnumExposureCtrlType.parse(string).value.toLong()
            }
            109 -> {
                return EnumIrisModeSetting.parse(string).value.toLong()
            }
            110 -> {
                return EnumShutterModeSetting.parse(string).value.toLong()
            }
            111 -> {
                return EnumGainControlSetting.parse(string).value.toLong()
            }
            112 -> {
                return EnumISOCurrentSensitivity.parse(string).value.toLong()
            }
            113 -> {
                return EnumBulbTimerSetting.parse(string).value.toLong()
            }
            118 -> {
                return EnumMovieRecSelfTimer.parse(string).value.toLong()
            }
            119 -> {
                return EnumMovieRecSelfTimerCountTime.parse(string).value.toLong()
            }
            120 -> {
                return EnumMovieRecSelfTimerContinuous.parse(string).value.toLong()
            }
            121 -> {
                return EnumMovieRecSelfTimerStatus.parse(string).value.toLong()
            }
            122 -> {
                for (i in EnumCompressionSetting.values()) {
                    if (i.mString.equals(string)) {
                        return i.mValue.toLong()
                    }
                }
                GeneratedOutlineSupport.outline66("unknown value [", string, "]")
                return EnumCompressionSetting.Undefined.mValue.toLong()
            }
            else -> {
                // Unmapped codes return -1, which is distinct from any enum's Undefined value,
                // after a tag that does not throw.
                shouldNeverReachHere(propertyCode.toString() + " is unknown.")
                return -1
            }
        }
    }

    /**
     * Same tag computation and fixed-depth rule as debug().
     */
    @JvmStatic
    fun verbose(message: String) {
        trimTag(getClassName())
    }

    /**
     * Same tag computation and fixed-depth rule as debug().
     */
    @JvmStatic
    fun warning(message: String) {
        trimTag(getClassName())
    }

    /**
     * Strips the package part: "com.example.Foo$Bar" gives "Foo$Bar", so nested classes keep their
     * $ suffix. A name with no dot comes back whole, because lastIndexOf returns -1 and the
     * substring starts at 0.
     */
    @JvmStatic
    fun getClassName(ste: StackTraceElement): String {
        return ste.className.substring(ste.className.lastIndexOf(".") + 1)
    }

    /**
     * Same icon choice as the EnumContentType overload, applied to CDS item types: the movie set
     * is checked first, then the still set, otherwise the unknown icon.
     */
    @JvmStatic
    fun getIconResourceId(type: EnumCdsItemType): Int {
        if (EnumCdsItemType.sMovie.contains(type)) {
            return R.drawable.image_thumbnail_no_movie
        } else if (EnumCdsItemType.sStill.contains(type)) {
            return R.drawable.image_thumbnail_no_image
        } else {
            DeviceUtil.shouldNeverReachHere(type.toString() + " is unknown.")
            return R.drawable.image_thumbnail_no_unknown
        }
    }

    /**
     * Reads the announcement notification flag written by setEnabled(Boolean). Nothing stored
     * reads as true, the same default that setter compares against.
     */
    @JvmStatic
    fun isEnabled_2(): Boolean {
        return SharedPreferenceReaderWriter.getInstance(App.mInstance).getBoolean(EnumSharedPreference.InfoNotification, true)
    }

    /**
     * Variant that takes an explicit tag instead of resolving one from the stack, so it gives the
     * same result at any call depth. The tag is still cut to 23 characters.
     */
    @JvmStatic
    fun isNotNull(any: Any?, tag: String, message: String): Boolean {
        return if (any != null) {
            true
        } else {
            trimTag(tag)
            false
        }
    }

    /**
     * Unlike the String overload, this one calls throwAssertionError. With a debugger attached,
     * the catch blocks in isNfcCompatible, showNfcToast and isEnableToStartOneTouchConnection
     * therefore end in AssertionError instead of their fallback value.
     */
    @JvmStatic
    fun shouldNeverReachHere(e: Throwable) {
        trimTag(getClassName())
        throwAssertionError()
    }

    /**
     * Resolves the display string resource for a setting value, choosing the branch by the value's
     * enum type and the entry by its ordinal; -1 means no mapping. Unmapped ordinals and unhandled
     * types call DeviceUtil.notImplemented with a description of the value, while null returns -1
     * without that call. Many types share common on and off strings. Because the mapping uses
     * ordinals, reordering any of these enums changes the shown text.
     */
    @JvmStatic
    fun getResId(value: IPropertyValue?): Int {

        DeviceUtil.trace(value)
        var returnId = -1

        // The first matching is-branch wins; every branch names a distinct enum class, so no value
        // can match two of them.
        when (value) {
            is EnumPostviewDisplayTime -> {
                // The postview display time, saving option, saving destination, self-timer,
                // liveview quality, grid line, selfie, touch shutter and location enums map from
                // ordinal 1, while most of the others map from ordinal 2. Lower ordinals return
                // -1.
                when (value.ordinal) {
                    1 -> {
                        returnId = R.string.STRID_CMN_OFF
                    }
                    2 -> {
                        // Display time ordinal 2 reuses the 2-second self-timer string.
                        returnId = R.string.STRID_FUNC_SELFTIMER_SET_2SEC
                    }
                    3 -> {
                        returnId = R.string.STRID_CMN_ON
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.toString())
                    }
                }
            }
            is EnumPostviewSavingOption -> {
                when (value.ordinal) {
                    1 -> {
                        returnId = R.string.STRID_CMN_ON
                    }
                    2 -> {
                        returnId = R.string.STRID_CMN_OFF
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.toString())
                    }
                }
            }
            is EnumSavingDestination -> {
                // Only destination ordinals 1 and 4 have strings; every other destination returns
                // -1 after notImplemented.
                when (value.ordinal) {
                    1 -> {
                        returnId = R.string.STRID_internal_memory_xperia
                    }
                    4 -> {
                        returnId = R.string.STRID_sd_card_xperia
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.toString())
                    }
                }
            }
            is com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFlashMode -> {
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_FUNC_FLASH_SET_ON
                    }
                    3 -> {
                        returnId = R.string.STRID_FUNC_FLASH_SET_OFF
                    }
                    4 -> {
                        returnId = R.string.STRID_CMN_AUTO
                    }
                    5 -> {
                        returnId = R.string.STRID_FUNC_FLASH_SET_SLOWSYNCHRO
                    }
                    6 -> {
                        returnId = R.string.STRID_AMC_STR_00984
                    }
                    7 -> {
                        returnId = R.string.STRID_AMC_STR_00029
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.name)
                    }
                }
            }
            is EnumSelfTimer -> {
                when (value.ordinal) {
                    1 -> {
                        returnId = R.string.STRID_CMN_OFF
                    }
                    2 -> {
                        returnId = R.string.STRID_FUNC_SELFTIMER_SET_2SEC
                    }
                    3 -> {
                        returnId = R.string.STRID_FUNC_SELFTIMER_SET_5SEC
                    }
                    4 -> {
                        returnId = R.string.STRID_FUNC_SELFTIMER_SET_10SEC
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.toString())
                    }
                }
            }
            is EnumSteadyMode -> {
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_CMN_ON
                    }
                    3 -> {
                        returnId = R.string.STRID_CMN_OFF
                    }
                    4 -> {
                        returnId = R.string.STRID_steady_mode_active
                    }
                    5 -> {
                        returnId = R.string.STRID_steady_mode_standard
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.name)
                    }
                }
            }
            is EnumViewAngle -> {
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_view_angle_90
                    }
                    3 -> {
                        returnId = R.string.STRID_view_angle_120
                    }
                    4 -> {
                        returnId = R.string.STRID_view_angle_170
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.toString())
                    }
                }
            }
            is EnumBeepMode -> {
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_CMN_ON
                    }
                    3 -> {
                        returnId = R.string.STRID_CMN_OFF
                    }
                    4 -> {
                        returnId = R.string.STRID_FUNC_BEEP_SET_SHUTTER
                    }
                    5 -> {
                        returnId = R.string.STRID_func_beep_set_silent
                    }
                    6 -> {
                        returnId = R.string.STRID_func_beep_set_limited
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.mString)
                    }
                }
            }
            is EnumPostviewImageSize -> {
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_original
                    }
                    3 -> {
                        returnId = R.string.TWOM
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.mString)
                    }
                }
            }
            is EnumLiveviewQuality -> {
                when (value.ordinal) {
                    1 -> {
                        returnId = R.string.STRID_FUNC_DISPRESOLUTION_SET_STANDARD
                    }
                    2 -> {
                        returnId = R.string.STRID_liveview_display_setting_quality
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.toString())
                    }
                }
            }
            is EnumWhiteBalanceMode -> {
                // White balance ordinals 2 to 17 each have a string. Ordinal 11 reuses the flash
                // function title, and anything else returns -1.
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_AMC_STR_05255
                    }
                    3 -> {
                        returnId = R.string.STRID_FUNC_WHITEBALANCE_SET_DAYLIGHT
                    }
                    4 -> {
                        returnId = R.string.STRID_AMC_STR_01029
                    }
                    5 -> {
                        returnId = R.string.STRID_FUNC_WHITEBALANCE_SET_CLOUDY
                    }
                    6 -> {
                        returnId = R.string.STRID_FUNC_WHITEBALANCE_SET_INCANDESCENT
                    }
                    7 -> {
                        returnId = R.string.STRID_AMC_STR_06026
                    }
                    8 -> {
                        returnId = R.string.STRID_AMC_STR_06027
                    }
                    9 -> {
                        returnId = R.string.STRID_AMC_STR_06028
                    }
                    10 -> {
                        returnId = R.string.STRID_AMC_STR_06029
                    }
                    11 -> {
                        returnId = R.string.STRID_FUNC_FLASH
                    }
                    12 -> {
                        returnId = R.string.STRID_AMC_STR_01034
                    }
                    13 -> {
                        returnId = R.string.STRID_AMC_STR_01036
                    }
                    14 -> {
                        returnId = R.string.STRID_AMC_STR_00193
                    }
                    15 -> {
                        returnId = R.string.STRID_AMC_STR_00194
                    }
                    16 -> {
                        returnId = R.string.STRID_AMC_STR_00195
                    }
                    17 -> {
                        returnId = R.string.STRID_FUNC_WHITE_BALANCE_SET_UNDERWATER
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.mString)
                    }
                }
            }
            is EnumGridLine -> {
                when (value.ordinal) {
                    1 -> {
                        returnId = R.string.STRID_CMN_OFF
                    }
                    2 -> {
                        returnId = R.string.STRID_AMC_STR_05017
                    }
                    3 -> {
                        returnId = R.string.STRID_AMC_STR_05018
                    }
                    4 -> {
                        returnId = R.string.STRID_AMC_STR_05019
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.toString())
                    }
                }
            }
            is EnumSceneSelection -> {
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_FUNC_LOMO_EFFECT_NORMAL
                    }
                    3 -> {
                        returnId = R.string.STRID_MODE_SCN_UNDERWATER
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.mString)
                    }
                }
            }
            is EnumColorSetting -> {
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_AMC_STR_00389
                    }
                    3 -> {
                        returnId = R.string.STRID_AMC_STR_01049
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.name)
                    }
                }
            }
            is EnumContShootingMode -> {
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_AMC_STR_02293
                    }
                    3 -> {
                        returnId = R.string.STRID_AMC_STR_05257
                    }
                    4 -> {
                        returnId = R.string.STRID_AMC_STR_00969
                    }
                    5 -> {
                        returnId = R.string.STRID_remote_burstshot
                    }
                    6 -> {
                        returnId = R.string.STRID_remote_motionshot
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.mString)
                    }
                }
            }
            is EnumTrackingFocusSetting -> {
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_CMN_ON
                    }
                    3 -> {
                        returnId = R.string.STRID_CMN_OFF
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.name)
                    }
                }
            }
            is EnumNearModeInPF -> {
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_NEARMODE_IN_PF_EXEC
                    }
                    3 -> {
                        returnId = R.string.STRID_CMN_OFF
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.mString)
                    }
                }
            }
            is com.draratro.playmemories.mobile.webapi.camera.event.param.wirelessflash.EnumWirelessFlashSetting -> {
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_CMN_ON
                    }
                    3 -> {
                        returnId = R.string.STRID_CMN_OFF
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.mString)
                    }
                }
            }
            is EnumStillQuality -> {
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_AMC_STR_01013
                    }
                    3 -> {
                        returnId = R.string.STRID_AMC_STR_01014
                    }
                    4 -> {
                        returnId = R.string.STRID_AMC_STR_00006
                    }
                    5 -> {
                        returnId = R.string.STRID_AMC_STR_01015
                    }
                    6 -> {
                        returnId = R.string.STRID_CMN_STANDARD_DSLR
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.mString)
                    }
                }
            }
            is com.draratro.playmemories.mobile.webapi.camera.property.value.EnumZoomSetting -> {
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_FUNC_ZOOMSETTING_SET_OPTICAL
                    }
                    3 -> {
                        returnId = R.string.STRID_FUNC_ZOOMSETTING_SET_CLEARIMAGE_3
                    }
                    4 -> {
                        returnId = R.string.STRID_FUNC_ZOOMSETTING_SET_DIGITAL
                    }
                    5 -> {
                        returnId = R.string.STRID_FUNC_ZOOMSETTING_SET_SMART
                    }
                    6 -> {
                        returnId = R.string.STRID_zoom_setting_off_digital_zoom
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.mString)
                    }
                }
            }
            is EnumSelfie -> {
                when (value.ordinal) {
                    1 -> {
                        returnId = R.string.STRID_CMN_ON
                    }
                    2 -> {
                        returnId = R.string.STRID_CMN_OFF
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.toString())
                    }
                }
            }
            is EnumTouchShutterSetting -> {
                when (value.ordinal) {
                    1 -> {
                        returnId = R.string.STRID_CMN_ON
                    }
                    2 -> {
                        returnId = R.string.STRID_CMN_OFF
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.toString())
                    }
                }
            }
            is EnumLocationSetting -> {
                when (value.ordinal) {
                    1 -> {
                        returnId = R.string.STRID_CMN_ON
                    }
                    2 -> {
                        returnId = R.string.STRID_CMN_OFF
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.toString())
                    }
                }
            }
            is EnumWindNoiseReduction -> {
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_CMN_ON
                    }
                    3 -> {
                        returnId = R.string.STRID_CMN_OFF
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.mString)
                    }
                }
            }
            is EnumSilentShooting -> {
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_CMN_ON
                    }
                    3 -> {
                        returnId = R.string.STRID_CMN_OFF
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.name)
                    }
                }
            }
            is EnumHighlightSceneFaceSetting -> {
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_CMN_ON
                    }
                    3 -> {
                        returnId = R.string.STRID_CMN_OFF
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.mString)
                    }
                }
            }
            is EnumIntervalAutoExposure -> {
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_interval_ae_lock
                    }
                    3 -> {
                        returnId = R.string.STRID_interval_ae_tracking
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.mString)
                    }
                }
            }
            is EnumViewAngleMode -> {
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_view_angle_mode_wide
                    }
                    3 -> {
                        returnId = R.string.STRID_view_angle_mode_medium
                    }
                    4 -> {
                        returnId = R.string.STRID_view_angle_mode_narrow
                    }
                    5 -> {
                        returnId = R.string.STRID_view_angle_mode_24mm
                    }
                    6 -> {
                        returnId = R.string.STRID_view_angle_mode_35mm
                    }
                    7 -> {
                        returnId = R.string.STRID_view_angle_mode_50mm
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.mString)
                    }
                }
            }
            is EnumBluetoothRemotePowerMode -> {
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_ble_enable
                    }
                    3 -> {
                        returnId = R.string.STRID_ble_disable
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.mString)
                    }
                }
            }
            is EnumShootingFromPowerOff -> {
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_CMN_ON
                    }
                    3 -> {
                        returnId = R.string.STRID_CMN_OFF
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.mString)
                    }
                }
            }
            is EnumBeepVolume -> {
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_beep_volume_normal
                    }
                    3 -> {
                        returnId = R.string.STRID_beep_volume_low
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.mString)
                    }
                }
            }
            is EnumLampMode -> {
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_lamp_mode_3
                    }
                    3 -> {
                        returnId = R.string.STRID_lamp_mode_1
                    }
                    4 -> {
                        returnId = R.string.STRID_lamp_mode_0
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.mString)
                    }
                }
            }
            is EnumAudioRecording -> {
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_CMN_ON
                    }
                    3 -> {
                        returnId = R.string.STRID_CMN_OFF
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.mString)
                    }
                }
            }
            is EnumShootMode -> {
                // Shoot mode ordinals 2 to 8 are mapped. The unmapped path reports mShootMode
                // rather than mString or name.
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_FUNC_SHOOTINGMODE_PHOTO
                    }
                    3 -> {
                        returnId = R.string.STRID_FUNC_SHOOTINGMODE_MOVIE
                    }
                    4 -> {
                        returnId = R.string.STRID_time_lapse_capture
                    }
                    5 -> {
                        returnId = R.string.STRID_FUNC_AUDIO
                    }
                    6 -> {
                        returnId = R.string.STRID_func_shootingmode_looprec
                    }
                    7 -> {
                        returnId = R.string.STRID_FUNC_SHOOTINGMODE_SLOWANDQUICK
                    }
                    8 -> {
                        returnId = R.string.STRID_MODE_HFR
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.mShootMode)
                    }
                }
            }
            is EnumExposureMode -> {
                when (value.ordinal) {
                    2 -> {
                        returnId = R.string.STRID_MODE_PROGRAMAUTO
                    }
                    3 -> {
                        returnId = R.string.STRID_CAMMODE_APERTURE_ML
                    }
                    4 -> {
                        returnId = R.string.STRID_YMGT_TITLE_1145
                    }
                    5 -> {
                        returnId = R.string.STRID_MODE_MANUAL
                    }
                    6 -> {
                        returnId = R.string.STRID_MODE_INTELLIGENTAUTO
                    }
                    7 -> {
                        returnId = R.string.STRID_MODE_SUPERIORAUTOADJUSTMENT
                    }
                    8 -> {
                        returnId = R.string.STRID_AMC_STR_05064
                    }
                    9 -> {
                        returnId = R.string.STRID_AMC_STR_05065
                    }
                    10 -> {
                        returnId = R.string.STRID_AMC_STR_05066
                    }
                    11 -> {
                        returnId = R.string.STRID_AMC_STR_05067
                    }
                    12 -> {
                        returnId = R.string.STRID_AMC_STR_05068
                    }
                    13 -> {
                        returnId = R.string.STRID_AMC_STR_05070
                    }
                    14 -> {
                        returnId = R.string.STRID_AMC_STR_00963
                    }
                    15 -> {
                        returnId = R.string.STRID_AMC_STR_05069
                    }
                    16 -> {
                        returnId = R.string.STRID_AMC_STR_01821
                    }
                    17 -> {
                        returnId = R.string.STRID_MODE_SCN_PET
                    }
                    18 -> {
                        returnId = R.string.STRID_MODE_SCN_GOURMET
                    }
                    19 -> {
                        returnId = R.string.STRID_MODE_SCN_FIREWORKS
                    }
                    20 -> {
                        returnId = R.string.STRID_MODE_SCN_HIGHSENSITIVITY
                    }
                    else -> {
                        DeviceUtil.notImplemented(value.mString)
                    }
                }
            }
            // A null value lands here and returns -1 without a notImplemented call, unlike an
            // unhandled type, which reaches the else branch below.
            null -> {

            }
            else -> {
                DeviceUtil.notImplemented(value.toString())
            }
        }
        // -1 is left unchanged by every path that found no entry, so callers must check for it
        // before using the result as a resource id.
        return returnId
    }
}
