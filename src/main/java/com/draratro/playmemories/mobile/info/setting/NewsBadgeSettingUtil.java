/*
 * Collects static helpers that the rest of the app calls without an instance. They convert camera
 * property codes between raw numbers, display strings and string resource ids, and pack and unpack
 * little-endian PTP data. They also enable NFC foreground dispatch, vet one-touch connections, and
 * manage the news badge and announcement preferences. Preference helpers read and write through
 * the SharedPreferenceReaderWriter instance bound to App.mInstance and report changes to the
 * Tracker holder, while the NFC helpers share state through the NdefDescription instance. The
 * check and logging helpers derive a tag from the calling class by walking the current stack, and
 * throwAssertionError turns failed checks into errors only while a debugger is attached.
 */
package com.draratro.playmemories.mobile.info.setting;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.nfc.NfcAdapter;
import android.os.Debug;

import androidx.core.os.LocaleListCompat;

import com.android.tools.r8.GeneratedOutlineSupport;
import com.google.common.primitives.Bytes;
import com.draratro.playmemories.mobile.App;
import com.draratro.playmemories.mobile.ContextManager;
import com.draratro.playmemories.mobile.R;
import com.draratro.playmemories.mobile.analytics.app.tracker.Tracker;
import com.draratro.playmemories.mobile.analytics.app.variable.EnumVariable;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.liveview.EnumLiveviewQuality;
import com.draratro.playmemories.mobile.camera.postview.EnumLocationSetting;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewDisplayTime;
import com.draratro.playmemories.mobile.camera.postview.EnumPostviewSavingOption;
import com.draratro.playmemories.mobile.common.device.DeviceUtil;
import com.draratro.playmemories.mobile.common.setting.EnumSavingDestination;
import com.draratro.playmemories.mobile.info.news.NewsManager;
import com.draratro.playmemories.mobile.common.device.NdefDescription;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.property.dataset.EnumDataType;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumAELockIndication;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumAFMFHoldButtonEnableStatus;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumAFTrackingSensitivityStill;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumAPSCSetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumAWBLockIndication;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumAspectRatio;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumBatteryLevelIndicator;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumCancelPixelShiftShootingButtonEnableStatus;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumCompressionFileFormat;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumCompressionSetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumCreativeStyle;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumDeviceOverheatingState;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumDynamicRangeOptimizer;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureBiasCompensation;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureMeteringMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumExposureProgramMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFELockIndication;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFNumber;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFileFormatMovie;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFileFormatStill;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFlashCompensation;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFlashMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusArea;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusIndication;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMagnifierButtonEnableStatus;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFocusMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumFunctionOfTouchOperation;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHFRFrameRate;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHFRPrioritySetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHFRRECTiming;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHFRRecordingSetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHFRRecordingState;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHighResolutionSSSetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumISOSensitivity;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumImageSize;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumIntervalRECMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumIntervalRECStatus;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumJPEGQuality;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumLiveViewDisplayEffect;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumLiveViewStatus;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumLocationInfoLink;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumMediaSLOTStatus;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumMovieRecordingState;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumNEARModeInPF;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumNearFarEnableStatus;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumOperationEnableStatus;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumPictureEffect;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumPictureProfile;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumPixelShiftShootingInterval;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumPixelShiftShootingMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumPixelShiftShootingNumber;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumPixelShiftShootingStatus;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumPositionKeySetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumProgressNumberOfPixelShiftShooting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRawFileType;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRecordingFrameRateSetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRecordingSettingMovie;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRedEyeReduction;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRemoteControlRestrictionStatus;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumSettingSaveReadState;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShootModeForMR;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterSpeed;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillImageSaveDestination;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWhiteBalance;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWiFiPowerOffEnableStatus;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWirelessFlashSetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumZoomOperationEnableStatus;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumZoomSetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumZoomTypeStatus;
import com.draratro.playmemories.mobile.ptpip.property.value.FocusMagnifierSetting;
import com.draratro.playmemories.mobile.ptpip.property.value.NoneZoomBarInformation;
import com.draratro.playmemories.mobile.ptpip.property.value.RangeBatteryRemaining;
import com.draratro.playmemories.mobile.ptpip.property.value.RangeBiaxialFineTuningABDirection;
import com.draratro.playmemories.mobile.ptpip.property.value.RangeBiaxialFineTuningGMDirection;
import com.draratro.playmemories.mobile.ptpip.property.value.RangeColorTemperature;
import com.draratro.playmemories.mobile.ptpip.property.value.RangeDisableIndication;
import com.draratro.playmemories.mobile.ptpip.property.value.RangeHighResolutionShutterSpeed;
import com.draratro.playmemories.mobile.ptpip.property.value.RangeLiveviewArea;
import com.draratro.playmemories.mobile.ptpip.property.value.RangeMediaSLOTRemainingShootingTime;
import com.draratro.playmemories.mobile.ptpip.property.value.RangeRecordingTime;
import com.draratro.playmemories.mobile.ptpip.property.value.RangeZoomScale;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.EnumPropertyTitle;
import com.draratro.playmemories.mobile.remotecontrol.property.EnumAppProperty;
import com.draratro.playmemories.mobile.remotecontrol.property.gridline.EnumGridLine;
import com.draratro.playmemories.mobile.remotecontrol.property.selfie.EnumSelfie;
import com.draratro.playmemories.mobile.remotecontrol.property.touchshutter.EnumTouchShutterSetting;
import com.draratro.playmemories.mobile.transfer.dlna.CdsTransferUtilPositionComparator;
import com.draratro.playmemories.mobile.camera.EnumDeviceType;
import com.draratro.playmemories.mobile.utility.cds.object.EnumCdsItemType;
import com.draratro.playmemories.mobile.utility.permission.EnumPermission;
import com.draratro.playmemories.mobile.utility.setting.EnumSharedPreference;
import com.draratro.playmemories.mobile.utility.setting.SharedPreferenceReaderWriter;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.camera.event.param.beep.EnumBeepVolume;
import com.draratro.playmemories.mobile.webapi.camera.event.param.bt.EnumBluetoothRemotePowerMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.highlight.EnumHighlightSceneFaceSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.interval.EnumIntervalAutoExposure;
import com.draratro.playmemories.mobile.webapi.camera.event.param.lamp.EnumLampMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.nearmode.EnumNearModeInPF;
import com.draratro.playmemories.mobile.webapi.camera.event.param.shootingfrompoweroff.EnumShootingFromPowerOff;
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.EnumViewAngleMode;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumAudioRecording;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumBeepMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumColorSetting;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumContShootingMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumExposureMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumPostviewImageSize;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSceneSelection;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSelfTimer;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumShootMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSilentShooting;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumSteadyMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumStillQuality;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumTrackingFocusSetting;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumViewAngle;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWindNoiseReduction;
import com.draratro.playmemories.mobile.webapi.content.object.EnumContentType;
import com.draratro.playmemories.mobile.wifi.control.WifiControlUtil;
import com.draratro.playmemories.mobile.utility.FileUtil;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds no instance state: sDialog is the only static field, and every other value lives in
 * preferences, enum constants or the shared singletons that each method reaches on its own.
 */
public class NewsBadgeSettingUtil {
    /**
     * Read and cleared only by dismiss() in this class; while it is non-null it refers to the
     * dialog that dismiss() will close.
     */
    public static ProgressDialog sDialog;

    /**
     * Pads with leading zeros to the given width. Longer numbers are written whole and never cut:
     * width 2 turns 5 into "05" and leaves 123 as "123". Callers in this class pass only
     * non-negative values, since a minus sign would count toward the width.
     */
    public static void appendNumber(StringBuilder sb, int width, int value) {
        String num = Integer.toString(value);
        for (int i = 0; i < width - num.length(); i++) {
            sb.append('0');
        }
        sb.append(num);
    }

    /**
     * Turns an h:m:s.fraction duration into zero-padded HH:MM:SS and drops the fraction. find()
     * searches anywhere in the text, so surrounding characters are ignored and only the first
     * match counts: "1:2:3.500" gives "01:02:03", and "len 0:10:07.25s" gives "00:10:07". A value
     * with no fractional part, such as "0:10:07", does not match the pattern and yields the empty
     * string.
     */
    public static String convertDurationFormat(String str) {
        Matcher matcher = Pattern.compile("(\\d+):(\\d+):(\\d+)\\.(\\d+)").matcher(str);
        if (matcher.find()) {
            // Each group is parsed to an int first, which strips leading zeros before %02d pads
            // them back, so "007" becomes "07". Hours above 99 print in full, as in 123:04:05,
            // because %02d sets only a minimum width. A digit run too long for an int throws
            // NumberFormatException. Locale.US keeps the digits ASCII whatever the device language
            // is.
            return String.format(Locale.US, "%02d:%02d:%02d", new Object[]{Integer.valueOf(Integer.parseInt(matcher.group(1))), Integer.valueOf(Integer.parseInt(matcher.group(2))), Integer.valueOf(Integer.parseInt(matcher.group(3)))});
        }
        return "";
    }

    /**
     * Resolves the tag from the class that called debug(): getClassName() reads a fixed stack
     * depth that lands on the frame above this method, and trimTag cuts the name to 23 characters.
     */
    public static void debug(String str) {
        trimTag(getClassName());
    }

    /**
     * A null field returns at once, so calling dismiss() twice, or before any dialog was stored,
     * does nothing. After dismissing, the field is cleared, so the next call takes that early
     * return instead of dismissing the same dialog again.
     */
    public static void dismiss() {
        if (sDialog == null) {
            return;
        }
        sDialog.dismiss();
        sDialog = null;
    }

    /**
     * Routes NDEF messages of one MIME type to this activity while it is in the foreground; a
     * device without NFC only reaches the tag lookup in the else branch. The PendingIntent targets
     * the activity's own class with FLAG_ACTIVITY_SINGLE_TOP, so a tag touched while this activity
     * is on top arrives as a new intent for the running instance rather than starting a second
     * copy. NfcAdapter.enableForegroundDispatch must be called on the main thread while the
     * activity is resumed.
     */
    public static void enableDispatchUncatchable(Activity activity) {
        if (isNfcCompatible(activity)) {
            activity.getLocalClassName();
            trimTag("NfcUtil");
            // Matches only intents whose action is NDEF_DISCOVERED; the MIME type added below
            // narrows the filter to one record type.
            IntentFilter intentFilter = new IntentFilter("android.nfc.action.NDEF_DISCOVERED");
            try {
                // addDataType throws MalformedMimeTypeException for a badly formed type; the catch
                // only reads the message and goes on, so dispatch is still enabled with the filter
                // as it stands.
                intentFilter.addDataType("application/x-sony-pmm");
            } catch (IntentFilter.MalformedMimeTypeException e) {
                e.getLocalizedMessage();
            }
            IntentFilter[] intentFilterArr = {intentFilter};
            // The adapter is taken from the application context rather than the activity; a null
            // adapter skips the dispatch call without error.
            NfcAdapter defaultAdapter = NfcAdapter.getDefaultAdapter(activity.getApplicationContext());
            if (defaultAdapter != null) {
                // The request code is 0 and the filter array holds only the NDEF filter; passing
                // null as the tech list adds no tag-technology matching beyond that filter.
                defaultAdapter.enableForegroundDispatch(activity, PendingIntent.getActivity(activity.getApplicationContext(), 0, new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0), intentFilterArr, null);
            }
        } else {
            trimTag("NfcUtil");
        }
    }

    /** Serializes the value little-endian with the byte width of the data type. */
    /**
     * The file path of a media store row: the primary volume is the external storage directory,
     * another volume is /storage/<NAME>/ (1234-abcd gives /storage/1234-ABCD/).
     */
    public static String getAbsolutePath(Context context, String volumeName, String relativePath, String displayName) {
        // relativePath and displayName are joined with no separator, so relativePath must end with
        // "/" to give a proper path, as in "DCIM/" plus "a.jpg". toUpperCase() uses the default
        // locale. Any volume name other than "external_primary" is treated as a volume mounted
        // directly under /storage.
        return ("external_primary".equals(volumeName) ? FileUtil.getExternalStorageDirectoryPath(context) : "/storage/" + volumeName.toUpperCase() + "/") + relativePath + displayName;
    }

    /**
     * Chooses the byte width from the data type's ordinal: ordinals 1 and 2 give one byte, 3 and 4
     * give two, 6 gives four and 8 gives eight, each least significant byte first. Every other
     * ordinal logs the type as unknown and returns an empty array instead of throwing. Because the
     * choice rests on ordinal(), inserting or reordering constants in EnumDataType changes the
     * widths chosen here.
     */
    public static byte[] getBytes(EnumDataType enumDataType, long value) {
        trace(enumDataType, toHexString(value));
        int ordinal = enumDataType.ordinal();
        if (ordinal == 1 || ordinal == 2) {
            // Bits above the chosen width are dropped, not checked: 0x1FF gives the single byte
            // 0xFF, and -1 also gives 0xFF because the long is masked.
            return new byte[]{(byte) ((int) (value & 255))};
        }
        if (ordinal == 3 || ordinal == 4) {
            // Two bytes, low then high: 0x1234 gives {0x34, 0x12}.
            return new byte[]{(byte) ((int) (value & 255)), (byte) ((int) ((value >> 8) & 255))};
        }
        if (ordinal == 6) {
            // Four bytes, least significant first: 0x12345678 gives {0x78, 0x56, 0x34, 0x12}, the
            // layout that getUINT32 reads back.
            byte[] bytes = {(byte) ((int) (value & 255)), (byte) ((int) ((value >> 8) & 255)), (byte) ((int) ((value >> 16) & 255)), (byte) ((int) ((value >> 24) & 255))};
            trace("");
            return bytes;
        }
        if (ordinal == 8) {
            // All eight bytes of the long, least significant first. >> is an arithmetic shift, but
            // each byte is masked, so a negative value still encodes as its two's-complement
            // bytes: -2 gives 0xFE followed by seven 0xFF.
            byte[] bytes = {(byte) ((int) (value & 255)), (byte) ((int) ((value >> 8) & 255)), (byte) ((int) ((value >> 16) & 255)), (byte) ((int) ((value >> 24) & 255)), (byte) ((int) ((value >> 32) & 255)), (byte) ((int) ((value >> 40) & 255)), (byte) ((int) ((value >> 48) & 255)), (byte) ((int) ((value >> 56) & 255))};
            trace("");
            return bytes;
        }
        // shouldNeverReachHere(String) only resolves a tag and returns, so execution reaches the
        // empty array below.
        shouldNeverReachHere(enumDataType + " is unknown.");
        return new byte[0];
    }

    public static String getClassName() {
        // Index 4 counts the frames from the stack walk down to the caller: on Android, [0] and
        // [1] belong to the stack-walking calls, [2] is this method, [3] is the logging helper
        // that called it, and [4] is that helper's caller. The depth is fixed, so calling this
        // from anywhere other than a helper one level up names a different frame.
        return getClassName(Thread.currentThread().getStackTrace()[4]);
    }

    /** Current local date and time with UTC offset, encoded as a length-prefixed UTF-16LE string. */
    public static byte[] getCurrentDateTimeByte() {
        // The user's first locale is only logged; the camera reads ASCII digits.
        Locale locale = LocaleListCompat.getDefault().get(0);
        trace(locale);
        // The pattern repeats the seconds field after the dot: "ss" gives two digits, while the
        // lone "s" gives the seconds unpadded. The text is therefore 18 characters at 10 seconds
        // or more and 17 below that.
        String format = new SimpleDateFormat("yyyyMMdd'T'HHmmss.s", Locale.US).format(new Date());
        // Cuts the 18-character case back to 17, so the tail is always a dot and one digit. At 45
        // seconds the time part ends "45.45" and becomes "45.4"; at 5 seconds it is already "05.5"
        // and stays as it is.
        if (format.length() > 17) {
            format = format.substring(0, format.length() - 1);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(format);
        TimeZone instance = TimeZone.getDefault();
        // getRawOffset() leaves out daylight saving, so the DST amount is added when the current
        // moment falls in daylight time; the offset therefore describes the present moment, not
        // the zone's standard offset.
        int rawOffset = instance.getRawOffset();
        if (instance.inDaylightTime(new Date())) {
            rawOffset += instance.getDSTSavings();
        }
        char sign = '+';
        // Integer division turns milliseconds into whole minutes, and the sign is then split from
        // the magnitude. For example, +5:30 is 19800000 ms, or 330 minutes, giving "+0530"; -3:30
        // is -210 minutes, giving "-0330". A zero offset gives "+0000".
        long offsetMinutes = (long) (rawOffset / 60000);
        if (offsetMinutes < 0) {
            offsetMinutes = -offsetMinutes;
            sign = '-';
        }
        // Nine is only the initial capacity; for real zone offsets the finished text is five
        // characters: a sign, two hour digits and two minute digits.
        StringBuilder offset = new StringBuilder(9);
        offset.append(sign);
        appendNumber(offset, 2, (int) (offsetMinutes / 60));
        appendNumber(offset, 2, (int) (offsetMinutes % 60));
        sb.append(offset.toString());
        // Always 22 characters: 17 for the date and time plus 5 for the offset.
        String dateTime = sb.toString();
        // UTF-16LE writes each character as two bytes, low byte first, with no byte-order mark, so
        // 22 characters become 44 bytes.
        byte[] bytes = dateTime.getBytes(Charset.forName("UTF-16LE"));
        // One leading count byte and two trailing zero bytes are added, so 44 + 3 gives 47.
        int length = bytes.length + 3;
        byte[] result = new byte[length];
        // The loop stops one short of the last index, which keeps the zero it was allocated with;
        // index length - 2 is set to zero inside the loop, so the string ends with a two-byte zero
        // character.
        for (int i = 0; i < length - 1; i++) {
            if (i == 0) {
                // The count byte holds the character count, 22, not the byte count, masked to one
                // byte.
                result[i] = (byte) (dateTime.length() & 255);
            } else if (length - 2 <= i) {
                result[i] = 0;
            } else {
                // Shifted by one to leave room for the count byte, so result[1] through result[44]
                // receive bytes[0] through bytes[43].
                result[i] = bytes[i - 1];
            }
        }
        return result;
    }

    /**
     * Picks a placeholder thumbnail by membership in the type's movie set, then its still set.
     * Movie is checked first, so a type in both sets gets the movie icon. A type in neither set is
     * logged as unknown and gets the generic unknown icon instead of failing.
     */
    public static int getIconResourceId(EnumContentType enumContentType) {
        if (EnumContentType.sMovie.contains(enumContentType)) {
            return R.drawable.image_thumbnail_no_movie;
        }
        if (EnumContentType.sStill.contains(enumContentType)) {
            return R.drawable.image_thumbnail_no_image;
        }
        DeviceUtil.shouldNeverReachHere(enumContentType + " is unknown.");
        return R.drawable.image_thumbnail_no_unknown;
    }

    /**
     * Reduces the device locale to a lowercased language code. Only Chinese and Portuguese keep a
     * variant: Chinese is split by script and Portuguese by Brazil, and every other language
     * returns its bare code.
     */
    public static String getLanguageCode() {
        Locale locale = DeviceUtil.getDefault();
        String lowerCase = locale.getLanguage().toLowerCase();
        if (lowerCase.equals("zh")) {
            // Only a language tag that names the Hant script picks "zh-hant": zh-Hant-TW does, but
            // zh-TW with no script subtag contains no "zh-hant" and falls to "zh-hans".
            return locale.toLanguageTag().toLowerCase().contains("zh-hant") ? "zh-hant" : "zh-hans";
        } else if (lowerCase.equals("pt")) {
            // pt-BR gives "pt-br"; pt-PT and plain pt both give "pt".
            return locale.toLanguageTag().toLowerCase().contains("pt-br") ? "pt-br" : "pt";
        } else if (lowerCase.equals("in")) {
            // Locale.getLanguage() can report Indonesian with the legacy code "in", so it is
            // rewritten to "id".
            return "id";
        } else {
            // Any other language passes through with its region dropped: en-GB gives "en".
            return lowerCase;
        }
    }

    /**
     * Maps a property key to the string resource of its title, dispatching first on the key's
     * concrete type and then on the enum ordinal. Any ordinal or type without a mapping yields -1
     * after notImplemented logs it, so callers must check for -1 before using the result as a
     * resource id. Because the switches use ordinal(), reordering constants in EnumAppProperty,
     * EnumCameraProperty or EnumPropertyTitle silently changes which title each constant gets.
     */
    public static int getResId(IPropertyKey iPropertyKey) {
        int i = -1;
        DeviceUtil.trace(iPropertyKey);
        if (iPropertyKey instanceof EnumAppProperty) {
            EnumAppProperty enumAppProperty = (EnumAppProperty) iPropertyKey;
            DeviceUtil.trace(enumAppProperty);
            // App property ordinals 0 through 11 each have a title; any later constant reaches the
            // default case.
            switch (enumAppProperty.ordinal()) {
                case 0:
                    i = R.string.STRID_review_setting;
                    break;
                case 1:
                    i = R.string.STRID_review_saving;
                    break;
                case 2:
                    i = R.string.STRID_storage_path_setting_2;
                    break;
                case 3:
                    i = R.string.STRID_liveview_display_setting;
                    break;
                case 4:
                    i = R.string.STRID_func_liveview_rotation;
                    break;
                case 5:
                    i = R.string.STRID_AMC_STR_01061;
                    break;
                case 6:
                    i = R.string.STRID_remote_setting_mirror_mode;
                    break;
                case 7:
                    i = R.string.STRID_FUNC_TOUCH_SHUTTER;
                    break;
                case 8:
                    i = R.string.STRID_review_saving_location;
                    break;
                case 9:
                    i = R.string.STRID_ble_title;
                    break;
                case 10:
                    i = R.string.STRID_func_multi_edit_group;
                    break;
                case 11:
                    i = R.string.STRID_func_multi_initialize_group;
                    break;
                default:
                    DeviceUtil.notImplemented(enumAppProperty.toString());
                    break;
            }
        } else if (iPropertyKey instanceof EnumCameraProperty) {
            EnumCameraProperty enumCameraProperty = (EnumCameraProperty) iPropertyKey;
            DeviceUtil.trace(enumCameraProperty);
            // Camera property ordinals 0, 16, 19 and 33, and anything above 52, have no case and
            // end in the default with -1.
            switch (enumCameraProperty.ordinal()) {
                case 1:
                    i = R.string.STRID_FUNC_EV;
                    break;
                case 2:
                    i = R.string.STRID_FUNC_SELFTIMER;
                    break;
                case 3:
                    i = R.string.STRID_FUNC_FLASH;
                    break;
                case 4:
                    i = R.string.STRID_FUNC_STEADYSHOT;
                    break;
                case 5:
                // Ordinals 5 and 46 share the view angle title.
                case 46:
                    i = R.string.STRID_view_angle;
                    break;
                case 6:
                    i = R.string.STRID_recording_mode;
                    break;
                case 7:
                    i = R.string.STRID_beep;
                    break;
                case 8:
                    i = R.string.STRID_FUNC_STILL_IMAGESIZE;
                    break;
                case 9:
                    i = R.string.STRID_review_size;
                    break;
                case 10:
                    i = R.string.STRID_refer_to_camera;
                    break;
                case 11:
                    i = R.string.STRID_format;
                    break;
                case 12:
                    i = R.string.STRID_cmn_exposure_mode_title;
                    break;
                case 13:
                    i = R.string.STRID_cmn_shooting_mode_title;
                    break;
                case 14:
                    i = R.string.STRID_FUNC_IRIS;
                    break;
                case 15:
                    i = R.string.STRID_FUNC_WHITEBALANCE_CAM2;
                    break;
                case 17:
                    i = R.string.STRID_FUNC_SHUTTERSPEED;
                    break;
                case 18:
                    i = R.string.STRID_FUNC_ISO;
                    break;
                case 20:
                    i = R.string.STRID_FUNC_FOCUSMODE_U_BIG_CHAR;
                    break;
                case 21:
                    i = R.string.STRID_FUNC_ZOOMSETTING;
                    break;
                case 22:
                    i = R.string.STRID_AMC_STR_01012;
                    break;
                case 23:
                    i = R.string.STRID_FUNC_BURSTSETTING;
                    break;
                case 24:
                    i = R.string.STRID_remote_cont_shoot_speed;
                    break;
                case 25:
                    i = R.string.STRID_remote_flip;
                    break;
                case 26:
                    i = R.string.STRID_AMC_STR_05062;
                    break;
                case 27:
                    i = R.string.STRID_remote_time_lapse_interval;
                    break;
                case 28:
                    i = R.string.STRID_remote_movie_color;
                    break;
                case 29:
                    i = R.string.STRID_FUNC_MOVIEFORMAT;
                    break;
                case 30:
                    i = R.string.STRID_remote_ir_remote;
                    break;
                case 31:
                    i = R.string.STRID_FUNC_NTSCPALSEL;
                    break;
                case 32:
                    i = R.string.STRID_AMC_STR_06170_LOCKONAF;
                    break;
                case 34:
                    i = R.string.STRID_remote_setting_power_save_start_time;
                    break;
                case 35:
                    i = R.string.STRID_camera_information_setting_title;
                    break;
                case 36:
                    i = R.string.STRID_in_cam_app_select;
                    break;
                case 37:
                    i = R.string.STRID_in_cam_app_end;
                    break;
                case 38:
                    i = R.string.STRID_FUNC_WINDNOISEREDUCT;
                    break;
                case 39:
                    i = R.string.STRID_looprec_time;
                    break;
                case 40:
                    i = R.string.STRID_AMC_STR_01160;
                    break;
                case 41:
                    i = R.string.STRID_multi_cam_control_settings;
                    break;
                case 42:
                    i = R.string.STRID_FUNC_SILENT_SHOOTING_SETTING;
                    break;
                case 43:
                    i = R.string.STRID_highlight_scene_face_setting_title;
                    break;
                case 44:
                    i = R.string.STRID_interval_shots;
                    break;
                case 45:
                    i = R.string.STRID_interval_ae;
                    break;
                case 47:
                    i = R.string.STRID_ble_power_setting;
                    break;
                case 48:
                    i = R.string.STRID_shooting_from_power_off;
                    break;
                case 49:
                    i = R.string.STRID_beep_volume;
                    break;
                case 50:
                    i = R.string.STRID_lamp_mode;
                    break;
                case 51:
                    i = R.string.STRID_FUNC_NEARMODE_IN_PF;
                    break;
                case 52:
                    i = R.string.STRID_FUNC_WIRELESS_FLASH;
                    break;
                default:
                    DeviceUtil.notImplemented(enumCameraProperty.toString());
                    break;
            }
        } else if (iPropertyKey instanceof EnumPropertyTitle) {
            EnumPropertyTitle enumPropertyTitle = (EnumPropertyTitle) iPropertyKey;
            DeviceUtil.trace(enumPropertyTitle);
            // Menu title ordinals 0 through 5 map to titles. Ordinal 5 is handled by the final
            // else because the != 5 test catches every other value first.
            int ordinal = enumPropertyTitle.ordinal();
            if (ordinal == 0) {
                i = R.string.STRID_camera_settings;
            } else if (ordinal == 1) {
                i = R.string.STRID_camera_batch_setting;
            } else if (ordinal == 2) {
                i = R.string.STRID_smartphone_settings;
            } else if (ordinal == 3) {
                i = R.string.STRID_in_cam_app_settings_title;
            } else if (ordinal == 4) {
                i = R.string.STRID_bluetooth;
            } else if (ordinal != 5) {
                DeviceUtil.notImplemented(enumPropertyTitle.toString());
                i = -1;
            } else {
                i = R.string.STRID_func_multi_grouping;
            }
        } else {
            // A key of any other type returns -1 at once. A null key fails every instanceof test
            // and reaches toString() here, which throws NullPointerException.
            DeviceUtil.notImplemented(iPropertyKey.toString());
            return -1;
        }
        return i;
    }

    /**
     * Reads the stored integer, defaulting to 1 when nothing is stored, and returns the first
     * constant whose mValue equals it. A stored number that no constant carries is logged and
     * mapped to Unknown, so the result is never null.
     */
    public static EnumTouchShutterSetting getTouchShutterSetting() {
        EnumTouchShutterSetting enumTouchShutterSetting;
        // The preference holds the constant's mValue, not its ordinal or name, so constants may be
        // reordered, but their mValue numbers must stay stable for stored settings to keep their
        // meaning.
        int storedValue = SharedPreferenceReaderWriter.getInstance(App.mInstance).getInt(EnumSharedPreference.TouchShutterSetting, 1);
        EnumTouchShutterSetting[] values = EnumTouchShutterSetting.values();
        int length = values.length;
        int i = 0;
        while (true) {
            if (i < length) {
                enumTouchShutterSetting = values[i];
                if (enumTouchShutterSetting.mValue == storedValue) {
                    break;
                }
                i++;
            } else {
                DeviceUtil.shouldNeverReachHere("unknown touch shutter setting [" + storedValue + "]");
                enumTouchShutterSetting = EnumTouchShutterSetting.Unknown;
                break;
            }
        }
        return enumTouchShutterSetting;
    }

    /** Reads an unsigned little-endian 32-bit value. */
    public static long getUINT32(byte[] bytes, int offset) {
        // Each byte is masked with 255L before shifting, so bytes at or above 0x80 cannot
        // sign-extend into the high bits. {0x78, 0x56, 0x34, 0x12} gives 0x12345678, and four 0xFF
        // bytes give 4294967295 rather than -1. offset + 3 must be inside the array, or
        // ArrayIndexOutOfBoundsException is thrown.
        return (bytes[offset] & 255L) | ((bytes[offset + 1] & 255L) << 8) | ((bytes[offset + 2] & 255L) << 16) | ((bytes[offset + 3] & 255L) << 24);
    }

    /**
     * Uses the same fixed stack depth as debug(), so the tag names the class that called
     * information(); the two string readers below call it with each decoded string.
     */
    public static void information(String str) {
        trimTag(getClassName());
    }

    /**
     * Returns true only when every listed permission is granted; the first denied one ends the
     * check with false, and the rest are not checked. An empty array has nothing to deny and
     * returns true. Before checking, the names are joined for the trace call: two permissions give
     * "{ A, B }", and an empty array gives "{ }" from the lone "{" plus " }".
     */
    public static boolean isAllGranted(Context context, EnumPermission[] enumPermissionArr) {
        Object[] objArr = new Object[1];
        StringBuilder sb = new StringBuilder();
        for (EnumPermission enumPermission : enumPermissionArr) {
            if (sb.length() == 0) {
                sb.append("{ ");
                sb.append(enumPermission.toString());
            } else {
                sb.append(", ");
                sb.append(enumPermission.toString());
            }
        }
        if (sb.length() == 0) {
            sb.append('{');
        }
        sb.append(" }");
        objArr[0] = sb.toString();
        trace(objArr);
        for (EnumPermission enumPermission2 : enumPermissionArr) {
            // Context.checkSelfPermission exists from API level 23 and reports the grant state at
            // the moment of the call, so a later revocation is not reflected in a result already
            // returned.
            if (context.checkSelfPermission(enumPermission2.mPermissionName) != PackageManager.PERMISSION_GRANTED) {
                debug(enumPermission2.mPermissionName + ":denied");
                return false;
            }
            debug(enumPermission2.mPermissionName + ":granted");
        }
        return true;
    }

    /**
     * Check helpers like this one return the tested condition and resolve the caller's tag only
     * when it fails; none of them throws except isNotNullThrow, so the caller decides what to do
     * with false. Zero passes here but fails isPositive.
     */
    public static boolean isAtLeast0(int i, String str) {
        if (i >= 0) {
            return true;
        }
        trimTag(getClassName());
        return false;
    }

    /**
     * Asks the package manager whether the device declares the autofocus camera feature; no camera
     * is opened.
     */
    public static boolean isAutoFocusCameraAvailable(Context context) {
        return context.getPackageManager().hasSystemFeature("android.hardware.camera.autofocus");
    }

    /**
     * Decides whether an NFC touch should start a camera connection. It returns true only when the
     * intent is an NDEF discovery, the app is not in multi mode, NdefDescription accepts the
     * intent, and the touched device type is supported. A rejected touch is cleared with
     * destroy(), so the next touch can be judged afresh.
     */
    public static boolean isEnableToStartOneTouchConnectionUncatchable(Context context, Intent intent, boolean isMultiMode) {
        // An earlier touch still held in the NdefDescription instance makes every call return
        // false, without reading the new intent, until that touch is cleared.
        if (NdefDescription.getInstance().mNfcTouched) {
            return false;
        }
        // All four conditions must hold: NFC present, an intent, a non-null action, and that
        // action equal to NDEF_DISCOVERED. The null checks come first, so equals() is never called
        // on a null action.
        if (isNfcCompatible(context) && intent != null && intent.getAction() != null && intent.getAction().equals("android.nfc.action.NDEF_DISCOVERED")) {
            boolean doConnect;
            // With isMultiMode set, the touch is discarded and a toast explains why, so the result
            // stays false.
            if (isMultiMode) {
                NdefDescription.getInstance().destroy();
                showNfcToast(context, isMultiMode);
                doConnect = false;
            } else {
                // setNfcIntent returns the connect decision; the test below then reads mNfcTouched
                // on the same instance, which this call may have set.
                doConnect = NdefDescription.getInstance().setNfcIntent(intent);
            }
            if (NdefDescription.getInstance().mNfcTouched) {
                // The device type comes from the SSID held in the shared instance; an LSC type is
                // then treated as CYBER, so it passes the support test on the same terms.
                EnumDeviceType deviceTypeFromSsid = EnumDeviceType.getDeviceTypeFromSsid(NdefDescription.getInstance().getSSID());
                if (deviceTypeFromSsid == EnumDeviceType.LSC) {
                    deviceTypeFromSsid = EnumDeviceType.CYBER;
                }
                // Supported means any type other than NOT_SUPPORTED_YET, UNSUPPORTED and OTHER;
                // for those types doConnect is the answer, which is false in multi mode.
                if (deviceTypeFromSsid != EnumDeviceType.NOT_SUPPORTED_YET && deviceTypeFromSsid != EnumDeviceType.UNSUPPORTED && deviceTypeFromSsid != EnumDeviceType.OTHER) {
                    return doConnect;
                }
                // NOT_SUPPORTED_YET shows the message suggesting an update, while UNSUPPORTED and
                // OTHER show the unsupported-device message. destroy() follows, so the rejected
                // touch no longer blocks the early return at the top.
                NdefDescription.getInstance().showNfcToast(context.getResources().getString(deviceTypeFromSsid == EnumDeviceType.NOT_SUPPORTED_YET ? R.string.STRID_suggest_confirming_update : R.string.unsupported_device));
                NdefDescription.getInstance().destroy();
            }
            return false;
        }
        // Reached when NFC is missing or the intent is not an NDEF discovery; the NdefDescription
        // state is left as it was.
        trimTag("NfcUtil");
        return false;
    }

    /**
     * Reads the announcement agreement flag, true when nothing has been stored yet;
     * setEnabled(Boolean) writes the same key.
     */
    public static Boolean isEnabled() {
        return SharedPreferenceReaderWriter.getInstance(App.mInstance).getBoolean(EnumSharedPreference.InfoAgreement, true);
    }

    /**
     * Returns true when condition is false, the opposite sense of isTrue.
     */
    public static boolean isFalse(boolean condition, String str) {
        if (!condition) {
            return true;
        }
        // Reached when condition is true, which is the failing case for this check.
        trimTag(getClassName());
        return false;
    }

    /**
     * True when either the GPS or the network provider is enabled in system settings; no other
     * provider counts, and whether a fix is available is not checked.
     */
    public static boolean isLocationEnabled(Context context) {
        DeviceUtil.trace();
        LocationManager locationManager = (LocationManager) context.getSystemService("location");
        return locationManager.isProviderEnabled("gps") || locationManager.isProviderEnabled("network");
    }

    /**
     * NFC counts as present only if the device declares the NFC feature and an adapter exists. An
     * exception from either call goes to shouldNeverReachHere(Throwable), which throws
     * AssertionError while a debugger is attached; otherwise the method returns false.
     */
    public static boolean isNfcCompatible(Context context) {
        try {
            if (!(context.getPackageManager().hasSystemFeature("android.hardware.nfc") && NfcAdapter.getDefaultAdapter(context) != null)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            shouldNeverReachHere(e);
            return false;
        }
    }

    /**
     * Returns whether obj is non-null; on null it resolves the caller's tag and returns false
     * without throwing.
     */
    public static boolean isNotNull(Object obj, String str) {
        if (obj != null) {
            return true;
        }
        trimTag(getClassName());
        return false;
    }

    /**
     * Same test as isNotNull, but on null it also calls throwAssertionError, which throws only
     * while a debugger is attached. In a normal run the method still returns false, so callers
     * must handle false.
     */
    public static boolean isNotNullThrow(Object obj, String str) {
        if (obj != null) {
            return true;
        }
        trimTag(getClassName());
        throwAssertionError();
        return false;
    }

    /**
     * Inverse of isNotNull: null passes, and any object is the failure that looks up the tag.
     */
    public static boolean isNull(Object obj, String str) {
        if (obj == null) {
            return true;
        }
        trimTag(getClassName());
        return false;
    }

    /**
     * Only values greater than zero pass, so 0 fails here even though it passes isAtLeast0.
     */
    public static boolean isPositive(int i, String str) {
        if (i > 0) {
            return true;
        }
        trimTag(getClassName());
        return false;
    }

    /**
     * The touch shutter counts as enabled only when the camera's available API list contains both
     * taking a picture and setting a touch focus position, and the stored setting is On. The list
     * is checked first, so the preference read is skipped when the camera lacks either API.
     */
    public static boolean isTouchShutterEnabled(WebApiEvent webApiEvent) {
        if (webApiEvent.mAvailableApiList.contains(EnumWebApi.actTakePicture) && webApiEvent.mAvailableApiList.contains(EnumWebApi.setTouchAFPosition) && getTouchShutterSetting() == EnumTouchShutterSetting.On) {
            return true;
        }
        return false;
    }

    /**
     * Returns the condition unchanged; only on false does it resolve the caller's tag through the
     * stack.
     */
    public static boolean isTrue(boolean condition, String str) {
        if (condition) {
            return true;
        }
        trimTag(getClassName());
        return false;
    }

    /** Reads a PTP string: a character count (including the terminator) followed by UTF-16LE characters. */
    public static String readPtpStringData(ByteBuffer byteBuffer) {
        // The count is a single unsigned byte, so 0xFF reads as 255, not -1. A count of zero means
        // an empty string with nothing after the count byte.
        int count = byteBuffer.get() & 255;
        trace(Integer.valueOf(count));
        if (count == 0) {
            return "";
        }
        // count includes the terminator, so count - 1 characters of two bytes each are read: a
        // count of 4 reads 6 bytes, giving 3 characters. The buffer advances by 2 * (count - 1)
        // bytes past the count byte, and too few remaining bytes throw BufferUnderflowException.
        byte[] bytes = new byte[((count - 1) * 2)];
        byteBuffer.get(bytes, 0, bytes.length);
        String str = new String(bytes, 0, bytes.length, Charset.forName("UTF-16LE"));
        information(str);
        return str;
    }

    /** Reads a zero-terminated UTF-8 string. */
    public static String readUTF8StringData(ByteBuffer byteBuffer) {
        // Bytes are collected one at a time until a zero byte; the zero is consumed but not kept.
        // A buffer that runs out before a zero throws BufferUnderflowException.
        ArrayList<Byte> arrayList = new ArrayList<>();
        while (true) {
            byte nextByte = byteBuffer.get();
            if (nextByte == 0) {
                break;
            }
            arrayList.add(Byte.valueOf(nextByte));
        }
        // A zero as the very first byte gives the empty string without logging a length.
        if (arrayList.isEmpty()) {
            return "";
        }
        trace(Integer.valueOf(arrayList.size()));
        // Guava's Bytes.toArray unboxes the list into a byte array; the String constructor
        // replaces malformed UTF-8 sequences with the replacement character instead of throwing.
        String str = new String(Bytes.toArray(arrayList), Charset.forName("UTF-8"));
        information(str);
        return str;
    }

    /**
     * Sets the badge count of every EnumHomeApp constant to zero; setEnabled(false) uses this to
     * clear the badge.
     */
    public static void resetCount() {
        for (EnumHomeApp enumHomeApp : EnumHomeApp.values()) {
            enumHomeApp.setCount(0);
        }
    }

    /**
     * Applies one count to every EnumHomeApp constant. A negative count is logged and clamped to 0
     * rather than rejected, so -3 sets 0 everywhere.
     */
    public static void setCount(int i) {
        DeviceUtil.debug("IconBadgeUtil count = " + i);
        if (i < 0) {
            DeviceUtil.shouldNeverReachHere("IconBadgeUtil set negative count");
            i = 0;
        }
        for (EnumHomeApp enumHomeApp : EnumHomeApp.values()) {
            enumHomeApp.setCount(i);
        }
    }

    /**
     * Turns the news notification badge on or off. The badge is updated first on every call, even
     * when the stored flag already matches, so repeating the current value still refreshes the
     * count. Only an actual change of the InfoNotification flag is written and counted in
     * analytics, so repeated calls with the same value add no events.
     */
    public static void setEnabled(boolean enabled) {
        if (enabled) {
            // On enable, the badge shows the size of NewsManager's not-opened list, so 3 unopened
            // items set every EnumHomeApp badge to 3.
            setCount(NewsManager.getInstance().getNotOpenedNewsList().size());
        } else {
            resetCount();
        }
        // The stored value is read with a default of true, so on a fresh install a first call with
        // true writes nothing and counts no enable event, while a first call with false is written
        // and counted.
        if (SharedPreferenceReaderWriter.getInstance(App.mInstance).getBoolean(EnumSharedPreference.InfoNotification, true) == enabled) {
            return;
        }
        // Writes the InfoNotification key into the file named "defaultSharedPreference" before the
        // analytics count, so the next call sees the new value even if counting fails.
        SharedPreferenceReaderWriter.getInstance(App.mInstance).putBoolean("defaultSharedPreference", EnumSharedPreference.InfoNotification.getKey(), enabled);
        if (enabled) {
            DeviceUtil.trace();
            Tracker.Holder.sInstance.count(EnumVariable.DevTotalNumberOfAnnouncementNotificationEnableUsers);
            return;
        }
        DeviceUtil.trace();
        Tracker.Holder.sInstance.count(EnumVariable.DevTotalNumberOfAnnouncementNotificationDisableUsers);
    }

    /**
     * Hands an intent to a share activity and closes the app's own screens. The steps run in this
     * order: analytics are counted, the camera connection is dropped, the optional text extra is
     * added, the share activity is started, and all tracked contexts are finished last.
     */
    public static void share(Context context, Intent intent) {
        DeviceUtil.trace();
        // A null context goes to shouldNeverReachHereThrow, which throws only while a debugger is
        // attached; otherwise execution continues past this check.
        if (context == null) {
            DeviceUtil.shouldNeverReachHereThrow("invalid argument");
        }
        // Share analytics are counted only in single-camera mode; both counters rise on each
        // share, whether or not the hashtag text is added later.
        if (CameraManagerUtil.isSingleMode()) {
            DeviceUtil.trace();
            Tracker tracker = Tracker.Holder.sInstance;
            tracker.count(EnumVariable.DevUseFrequencyOfShare);
            tracker.count(EnumVariable.DevUseFrequencyOfShareWithHashtags);
        }
        // The camera connection is dropped before the share activity starts.
        WifiControlUtil.getInstance().disconnectFromCamera(true);
        // The HashTagGrant preference defaults to true, so fixed hashtag text is set as EXTRA_TEXT
        // unless the user turned it off; putExtra replaces any EXTRA_TEXT already on the intent.
        if (Boolean.valueOf(SharedPreferenceReaderWriter.getInstance(App.mInstance).getBoolean(EnumSharedPreference.HashTagGrant, true)).booleanValue()) {
            intent.putExtra("android.intent.extra.TEXT", "#SonyCamera #SonyImagingEdge");
        }
        context.startActivity(intent);
        // finishAllContexts(null) runs after startActivity, so the share target has already been
        // requested when the app's own contexts are finished.
        ContextManager.sInstance.finishAllContexts(null);
    }

    /**
     * Only resolves the tag and returns; shouldNeverReachHereThrow and the Throwable overload are
     * the forms that can stop a debugging session.
     */
    public static void shouldNeverReachHere(String str) {
        trimTag(getClassName());
    }

    /**
     * Throws AssertionError only while a debugger is attached; in normal runs it returns like
     * shouldNeverReachHere(String), and the caller's next line still runs.
     */
    public static void shouldNeverReachHereThrow(String str) {
        trimTag(getClassName());
        throwAssertionError();
    }

    public static void showNfcToast(Context context, boolean isMultiMode) {
        try {
            // isMultiMode true shows the multi-camera message; false shows the disabled-area
            // message.
            if (isMultiMode) {
                NdefDescription.getInstance().showNfcToast(context.getResources().getString(R.string.STRID_cannot_use_nfc_on_multi));
            } else {
                NdefDescription.getInstance().showNfcToast(context.getResources().getString(R.string.STRID_nfc_disabled_area_touch_error));
            }
        } catch (Exception e) {
            // Any exception while fetching the string or showing the toast goes to
            // shouldNeverReachHere(Throwable), which throws AssertionError when a debugger is
            // attached.
            shouldNeverReachHere(e);
        }
    }

    /**
     * Sorts the list in place with CdsTransferUtilPositionComparator; Collections.sort is stable,
     * so items that the comparator treats as equal keep their relative order.
     */
    public static void sortSelectedContentList(ArrayList<Integer> arrayList) {
        Collections.sort(arrayList, new CdsTransferUtilPositionComparator());
    }

    /**
     * Debug.isDebuggerConnected() is checked on each call, so the same failure throws during a
     * debugging session and passes silently otherwise. AssertionError is an Error, so catch
     * (Exception) blocks such as the one in isNfcCompatible do not catch it.
     */
    public static void throwAssertionError() {
        if (Debug.isDebuggerConnected()) {
            throw new AssertionError("Unfortunately, an error has occurred. See the stack trace for details.");
        }
    }

    /**
     * Integer.toHexString gives lowercase digits with no padding and treats a negative value as
     * unsigned, so 255 gives the digits ff and -1 gives ffffffff.
     */
    public static String toHexString(int value) {
        StringBuilder outline30 = GeneratedOutlineSupport.outline30("0x");
        outline30.append(Integer.toHexString(value));
        return outline30.toString();
    }

    /**
     * Turns a raw device property value into its display string, choosing the decoder by the
     * property code's ordinal. Enum-backed codes either call the enum's own valueOf or scan its
     * constants, comparing each one with the low byte or low 16 bits of the value, and log and
     * return the Undefined string on a miss. Range-backed codes wrap the number in a value object
     * and print it. Codes without a case, such as ordinals 0, 31, 74, 82, 89 and 98, are logged
     * and printed in hexadecimal.
     */
    public static String toString(EnumDevicePropCode enumDevicePropCode, long value) {
        // Most cases use the low 32 bits of value. Cases 12, 18, 27, 64 and 91 pass the full long.
        int intValue = (int) value;
        switch (enumDevicePropCode.ordinal()) {
            case 1:
                return EnumWhiteBalance.valueOf(intValue).mString;
            case 2:
                return EnumFNumber.valueOf(intValue).mString;
            case 3:
                return EnumFocusMode.valueOf(intValue).mString;
            case 4:
                return EnumExposureMeteringMode.valueOf(intValue).mString;
            case 5:
                return EnumFlashMode.valueOf(intValue).mString;
            case 6:
                return EnumExposureProgramMode.valueOf(intValue).mString;
            case 7:
                return EnumExposureBiasCompensation.Companion.valueOf(intValue).string;
            case 8:
                return EnumStillCaptureMode.valueOf(intValue).mString;
            case 9:
                for (EnumFlashCompensation enumFlashCompensation : EnumFlashCompensation.Companion.values()) {
                    // The mask keeps the low 16 bits, so a value that arrived sign-extended still
                    // matches: -2 as an int, 0xFFFFFFFE, is compared as 0xFFFE. The other 65535
                    // masks below work the same way.
                    if (enumFlashCompensation.getValue() == (65535 & intValue)) {
                        return enumFlashCompensation.toString();
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumFlashCompensation.Companion.getUndefined().toString();
            case 10:
                return EnumDynamicRangeOptimizer.valueOf(intValue).mString;
            case 11:
                return EnumImageSize.valueOf(intValue).mString;
            case 12:
                // Receives intValue, the low 32 bits of value.
                return EnumShutterSpeed.Companion.valueOf(intValue).string;
            case 13:
                return EnumBatteryLevelIndicator.valueOf(intValue).mString;
            case 14:
                // Range-backed codes like this one build a value object from the low 32 bits and
                // print it; valueOf has no case for them and returns -1, so their text does not
                // convert back.
                return new RangeColorTemperature(intValue).toString();
            case 15:
                return new RangeBiaxialFineTuningGMDirection(intValue).toString();
            case 16:
                return EnumAspectRatio.valueOf(intValue).mString;
            case 17:
                return EnumFocusIndication.valueOf(intValue).mString;
            case 18:
                // The only case that prints the full long in decimal: 5000000000 stays
                // "5000000000".
                return Long.toString(value);
            case 19:
                // Hexadecimal of the low 32 bits only; the default case prints the full long
                // instead.
                return toHexString(intValue);
            case 20:
                return EnumAELockIndication.valueOf(intValue).mString;
            case 21:
                return new RangeBatteryRemaining(intValue).toString();
            case 22:
                for (EnumAPSCSetting enumAPSCSetting : EnumAPSCSetting.values()) {
                    // Only the low byte is compared: 0x0102 compares as 2. The other 255 masks
                    // below work the same way.
                    if (enumAPSCSetting.mValue == (intValue & 255)) {
                        return enumAPSCSetting.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumAPSCSetting.Undefined.mString;
            case 23:
                return new RangeDisableIndication(intValue).toString();
            case 24:
                for (EnumPictureEffect enumPictureEffect : EnumPictureEffect.values()) {
                    if (enumPictureEffect.mValue == (intValue & 65535)) {
                        return enumPictureEffect.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumPictureEffect.Undefined.mString;
            case 25:
                return new RangeBiaxialFineTuningABDirection(intValue).toString();
            case 26:
                return EnumMovieRecordingState.valueOf(intValue).mString;
            case 27:
                // The ISO lookup receives the long value itself rather than intValue.
                return EnumISOSensitivity.valueOf(value).mString;
            case 28:
                for (EnumFELockIndication enumFELockIndication : EnumFELockIndication.values()) {
                    if (enumFELockIndication.mValue == (intValue & 255)) {
                        return enumFELockIndication.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumFELockIndication.Undefined.mString;
            case 29:
                return EnumLiveViewStatus.valueOf(intValue).mString;
            case 30:
                for (EnumStillImageSaveDestination enumStillImageSaveDestination : EnumStillImageSaveDestination.values()) {
                    if (enumStillImageSaveDestination.mValue == (intValue & 65535)) {
                        return enumStillImageSaveDestination.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumStillImageSaveDestination.Undefined.mString;
            case 32:
                return EnumHFRRecordingState.valueOf(intValue).mString;
            case 33:
                for (EnumFocusArea enumFocusArea : EnumFocusArea.values()) {
                    if (enumFocusArea.mValue == (intValue & 65535)) {
                        return enumFocusArea.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumFocusArea.Undefined.mString;
            case 34:
                for (EnumLiveViewDisplayEffect enumLiveViewDisplayEffect : EnumLiveViewDisplayEffect.values()) {
                    if (enumLiveViewDisplayEffect.mValue == (intValue & 255)) {
                        return enumLiveViewDisplayEffect.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumLiveViewDisplayEffect.Undefined.mString;
            case 35:
                for (EnumFocusMagnifierButtonEnableStatus enumFocusMagnifierButtonEnableStatus : EnumFocusMagnifierButtonEnableStatus.values()) {
                    if (enumFocusMagnifierButtonEnableStatus.mValue == (intValue & 255)) {
                        return enumFocusMagnifierButtonEnableStatus.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumFocusMagnifierButtonEnableStatus.Undefined.mString;
            case 36:
                return EnumNearFarEnableStatus.valueOf(intValue).mString;
            case 37:
                for (EnumAFMFHoldButtonEnableStatus enumAFMFHoldButtonEnableStatus : EnumAFMFHoldButtonEnableStatus.values()) {
                    if (enumAFMFHoldButtonEnableStatus.mValue == (intValue & 255)) {
                        return enumAFMFHoldButtonEnableStatus.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumAFMFHoldButtonEnableStatus.Undefined.mString;
            case 38:
                for (EnumCancelPixelShiftShootingButtonEnableStatus enumCancelPixelShiftShootingButtonEnableStatus : EnumCancelPixelShiftShootingButtonEnableStatus.values()) {
                    if (enumCancelPixelShiftShootingButtonEnableStatus.mValue == (intValue & 255)) {
                        return enumCancelPixelShiftShootingButtonEnableStatus.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumCancelPixelShiftShootingButtonEnableStatus.Undefined.mString;
            case 39:
                for (EnumPixelShiftShootingMode enumPixelShiftShootingMode : EnumPixelShiftShootingMode.values()) {
                    if (enumPixelShiftShootingMode.mValue == (intValue & 255)) {
                        return enumPixelShiftShootingMode.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumPixelShiftShootingMode.Undefined.mString;
            case 40:
                for (EnumPixelShiftShootingNumber enumPixelShiftShootingNumber : EnumPixelShiftShootingNumber.values()) {
                    if (enumPixelShiftShootingNumber.mValue == (intValue & 65535)) {
                        return enumPixelShiftShootingNumber.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumPixelShiftShootingNumber.Undefined.mString;
            case 41:
                for (EnumPixelShiftShootingInterval enumPixelShiftShootingInterval : EnumPixelShiftShootingInterval.values()) {
                    if (enumPixelShiftShootingInterval.mValue == (intValue & 65535)) {
                        return enumPixelShiftShootingInterval.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumPixelShiftShootingInterval.Undefined.mString;
            case 42:
                for (EnumPixelShiftShootingStatus enumPixelShiftShootingStatus : EnumPixelShiftShootingStatus.values()) {
                    if (enumPixelShiftShootingStatus.mValue == (intValue & 255)) {
                        return enumPixelShiftShootingStatus.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumPixelShiftShootingStatus.Undefined.mString;
            case 43:
                for (EnumProgressNumberOfPixelShiftShooting enumProgressNumberOfPixelShiftShooting : EnumProgressNumberOfPixelShiftShooting.values()) {
                    if (enumProgressNumberOfPixelShiftShooting.mValue == (intValue & 65535)) {
                        return enumProgressNumberOfPixelShiftShooting.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumProgressNumberOfPixelShiftShooting.Undefined.mString;
            case 44:
                return EnumNEARModeInPF.valueOf(intValue).mString;
            case 45:
                for (EnumPictureProfile enumPictureProfile : EnumPictureProfile.values()) {
                    if (enumPictureProfile.mValue == (intValue & 255)) {
                        return enumPictureProfile.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumPictureProfile.Undefined.mString;
            case 46:
                for (EnumCreativeStyle enumCreativeStyle : EnumCreativeStyle.values()) {
                    if (enumCreativeStyle.mValue == (intValue & 255)) {
                        return enumCreativeStyle.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumCreativeStyle.Undefined.mString;
            case 47:
                return EnumFileFormatMovie.valueOf(intValue).mString;
            case 48:
                return EnumRecordingSettingMovie.valueOf(intValue).mString;
            case 49:
                for (EnumHFRRecordingSetting enumHFRRecordingSetting : EnumHFRRecordingSetting.values()) {
                    if (enumHFRRecordingSetting.mValue == (intValue & 65535)) {
                        return enumHFRRecordingSetting.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumHFRRecordingSetting.Undefined.mString;
            case 50:
                for (EnumHFRFrameRate enumHFRFrameRate : EnumHFRFrameRate.values()) {
                    if (enumHFRFrameRate.mValue == (intValue & 65535)) {
                        return enumHFRFrameRate.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumHFRFrameRate.Undefined.mString;
            case 51:
                for (EnumHFRPrioritySetting enumHFRPrioritySetting : EnumHFRPrioritySetting.values()) {
                    if (enumHFRPrioritySetting.mValue == (intValue & 255)) {
                        return enumHFRPrioritySetting.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumHFRPrioritySetting.Undefined.mString;
            case 52:
                return EnumHFRRECTiming.valueOf(intValue).mString;
            case 53:
                for (EnumShootModeForMR enumShootModeForMR : EnumShootModeForMR.values()) {
                    if (enumShootModeForMR.mValue == (intValue & 255)) {
                        return enumShootModeForMR.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumShootModeForMR.Undefined.mString;
            case 54:
            case 66:
                // Both media slot status codes share one decoder.
                return EnumMediaSLOTStatus.valueOf(intValue).mString;
            case 55:
            case 67:
                isTrue(intValue >= 0, "MIN <= value");
                isTrue(intValue <= -1, "value <= MAX");
                // Remaining shot counts above four digits are shown as "9999".
                return intValue < 10000 ? Integer.toString(intValue) : "9999";
            case 56:
            case 68:
                return new RangeMediaSLOTRemainingShootingTime(intValue).toString();
            case 57:
                // Only the low byte is printed, unsigned and in decimal: 0x1234 prints "52", and
                // 0xFF prints "255".
                return Integer.toString(intValue & 255);
            case 58:
                for (EnumAWBLockIndication enumAWBLockIndication : EnumAWBLockIndication.values()) {
                    if (enumAWBLockIndication.mValue == (intValue & 65535)) {
                        return enumAWBLockIndication.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumAWBLockIndication.Undefined.mString;
            case 59:
                for (EnumIntervalRECMode enumIntervalRECMode : EnumIntervalRECMode.values()) {
                    if (enumIntervalRECMode.mValue == (intValue & 255)) {
                        return enumIntervalRECMode.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumIntervalRECMode.Undefined.mString;
            case 60:
                for (EnumIntervalRECStatus enumIntervalRECStatus : EnumIntervalRECStatus.values()) {
                    if (enumIntervalRECStatus.mValue == (intValue & 255)) {
                        return enumIntervalRECStatus.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumIntervalRECStatus.Undefined.mString;
            case 61:
                return EnumDeviceOverheatingState.valueOf(intValue).mString;
            case 62:
                return EnumJPEGQuality.valueOf(intValue).mString;
            case 63:
                return EnumFileFormatStill.valueOf(intValue).mString;
            case 64:
                // FocusMagnifierSetting is built from the whole long, so bits above 32 reach it.
                return new FocusMagnifierSetting(value).toString();
            case 65:
                for (EnumAFTrackingSensitivityStill enumAFTrackingSensitivityStill : EnumAFTrackingSensitivityStill.values()) {
                    if (enumAFTrackingSensitivityStill.mValue == (intValue & 255)) {
                        return enumAFTrackingSensitivityStill.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumAFTrackingSensitivityStill.Undefined.mString;
            case 69:
                return EnumLocationInfoLink.valueOf(intValue).mString;
            case 70:
                for (EnumPositionKeySetting enumPositionKeySetting : EnumPositionKeySetting.values()) {
                    if (enumPositionKeySetting.mValue == (intValue & 255)) {
                        return enumPositionKeySetting.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumPositionKeySetting.Undefined.mString;
            case 71:
                return EnumZoomOperationEnableStatus.valueOf(intValue).mString;
            case 72:
                return new RangeZoomScale(intValue).toString();
            case 73:
                return new NoneZoomBarInformation(intValue).toString();
            case 75:
                return EnumZoomSetting.valueOf(intValue).mString;
            case 76:
                for (EnumZoomTypeStatus enumZoomTypeStatus : EnumZoomTypeStatus.values()) {
                    if (enumZoomTypeStatus.mValue == (intValue & 255)) {
                        return enumZoomTypeStatus.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumZoomTypeStatus.Undefined.mString;
            case 77:
                return new RangeRecordingTime(intValue).toString();
            case 78:
                return EnumWirelessFlashSetting.valueOf(intValue).mString;
            case 79:
                return EnumRedEyeReduction.valueOf(intValue).mString;
            case 80:
                return EnumRemoteControlRestrictionStatus.valueOf(intValue).mString;
            case 81:
                return new RangeLiveviewArea(intValue).toString();
            case 83:
            case 84:
            case 86:
            case 87:
            case 93:
            case 94:
                // Six property codes share the same enable-status decoding.
                return EnumOperationEnableStatus.valueOf(intValue).mString;
            case 85:
            case 88:
                for (EnumSettingSaveReadState enumSettingSaveReadState : EnumSettingSaveReadState.values()) {
                    if (enumSettingSaveReadState.mValue == (intValue & 255)) {
                        return enumSettingSaveReadState.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumSettingSaveReadState.Undefined.mString;
            case 90:
                for (EnumHighResolutionSSSetting enumHighResolutionSSSetting : EnumHighResolutionSSSetting.values()) {
                    if (enumHighResolutionSSSetting.value == (intValue & 255)) {
                        return enumHighResolutionSSSetting.string;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumHighResolutionSSSetting.Undefined.string;
            case 91:
                // Built from the full long, with null as the second argument.
                return new RangeHighResolutionShutterSpeed(value, null).toString();
            case 92:
                for (EnumFunctionOfTouchOperation enumFunctionOfTouchOperation : EnumFunctionOfTouchOperation.values()) {
                    if ((intValue & 65535) == enumFunctionOfTouchOperation.value) {
                        // Newer enums such as this one return the constant's toString(); valueOf's
                        // parse call for the same code must accept that text for a display string
                        // to convert back to the same number.
                        return enumFunctionOfTouchOperation.toString();
                    }
                }
                DeviceUtil.shouldNeverReachHere("Unknown value[" + intValue + ']');
                return EnumFunctionOfTouchOperation.UNDEFINED.toString();
            case 95:
                for (EnumRecordingFrameRateSetting enumRecordingFrameRateSetting : EnumRecordingFrameRateSetting.values()) {
                    if ((intValue & 255) == enumRecordingFrameRateSetting.value) {
                        return enumRecordingFrameRateSetting.toString();
                    }
                }
                DeviceUtil.shouldNeverReachHere("Unknown value[" + intValue + ']');
                return EnumRecordingFrameRateSetting.UNDEFINED.toString();
            case 96:
                for (EnumCompressionFileFormat enumCompressionFileFormat : EnumCompressionFileFormat.values()) {
                    if ((intValue & 255) == enumCompressionFileFormat.value) {
                        return enumCompressionFileFormat.toString();
                    }
                }
                DeviceUtil.shouldNeverReachHere("Unknown value[" + intValue + ']');
                return EnumCompressionFileFormat.UNDEFINED.toString();
            case 97:
                for (EnumRawFileType enumRawFileType : EnumRawFileType.values()) {
                    if ((intValue & 255) == enumRawFileType.value) {
                        return enumRawFileType.toString();
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumRawFileType.UNDEFINED.toString();
            case 99:
                for (EnumWiFiPowerOffEnableStatus enumWiFiPowerOffEnableStatus : EnumWiFiPowerOffEnableStatus.values()) {
                    if ((intValue & 65535) == enumWiFiPowerOffEnableStatus.value) {
                        return enumWiFiPowerOffEnableStatus.toString();
                    }
                }
                DeviceUtil.shouldNeverReachHere("Unknown value[" + intValue + ']');
                return EnumWiFiPowerOffEnableStatus.UNDEFINED.toString();
            case 100:
                for (EnumCompressionSetting enumCompressionSetting : EnumCompressionSetting.values()) {
                    if (enumCompressionSetting.mValue == (intValue & 255)) {
                        return enumCompressionSetting.mString;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + intValue + "]");
                return EnumCompressionSetting.Undefined.mString;
            default:
                shouldNeverReachHere(enumDevicePropCode + " is unknown.");
                // Falls back to the long overload of toHexString, so all 64 bits print: -1 gives
                // sixteen f digits.
                return toHexString(value);
        }
    }

    /**
     * Depth 3, one less than getClassName(), because this method calls
     * getClassName(StackTraceElement) itself instead of going through the no-argument form, so [3]
     * is the caller of trace().
     */
    public static void trace() {
        trimTag(getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    /** Shortens a log tag to at most 23 characters. */
    public static String trimTag(String str) {
        // A 30-character class name keeps its first 23 characters; shorter names are returned
        // unchanged.
        return str.length() > 23 ? str.substring(0, 23) : str;
    }

    /**
     * Reverse of toString: finds the constant whose display string equals str exactly, case
     * included, and returns its raw value widened to long. An unmatched string is logged and
     * returns that enum's Undefined value. Codes with no case, including every range-backed code
     * that toString handles, log and return -1. Several later codes delegate to the enum's parse
     * method, so unknown text there follows that method's rules instead.
     */
    public static long valueOf(EnumDevicePropCode enumDevicePropCode, String str) {
        switch (enumDevicePropCode.ordinal()) {
            case 1:
                for (EnumWhiteBalance enumWhiteBalance : EnumWhiteBalance.values()) {
                    if (enumWhiteBalance.mString.equals(str)) {
                        return enumWhiteBalance.mValue;
                    }
                }
                // Every scan-style case has this shape: an exact equals on the display string,
                // then the Undefined constant's value after logging. The scan walks values() on
                // each call, so its cost grows with the size of the enum.
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumWhiteBalance.Undefined.mValue;
            case 2:
                for (EnumFNumber enumFNumber : EnumFNumber.values()) {
                    if (enumFNumber.mString.equals(str)) {
                        return enumFNumber.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumFNumber.Undefined.mValue;
            case 3:
                for (EnumFocusMode enumFocusMode : EnumFocusMode.values()) {
                    if (enumFocusMode.mString.equals(str)) {
                        return enumFocusMode.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumFocusMode.Undefined.mValue;
            case 4:
                for (EnumExposureMeteringMode enumExposureMeteringMode : EnumExposureMeteringMode.values()) {
                    if (enumExposureMeteringMode.mString.equals(str)) {
                        return enumExposureMeteringMode.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumExposureMeteringMode.Undefined.mValue;
            case 5:
                for (EnumFlashMode enumFlashMode : EnumFlashMode.values()) {
                    if (enumFlashMode.mString.equals(str)) {
                        return enumFlashMode.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumFlashMode.Undefined.mValue;
            case 6:
                for (EnumExposureProgramMode enumExposureProgramMode : EnumExposureProgramMode.values()) {
                    if (enumExposureProgramMode.mString.equals(str)) {
                        return enumExposureProgramMode.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumExposureProgramMode.Undefined.mValue;
            case 7:
                for (EnumExposureBiasCompensation enumExposureBiasCompensation : EnumExposureBiasCompensation.Companion.values()) {
                    if (enumExposureBiasCompensation.string.equals(str)) {
                        // The short cast keeps 16 bits and sign-extends them when widened to long,
                        // so a value of 65533 comes back as -3.
                        return (short) enumExposureBiasCompensation.getValue();
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return (short) EnumExposureBiasCompensation.Companion.getUndefined().getValue();
            case 8:
                for (EnumStillCaptureMode enumStillCaptureMode : EnumStillCaptureMode.values()) {
                    if (enumStillCaptureMode.mString.equals(str)) {
                        return enumStillCaptureMode.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumStillCaptureMode.Undefined.mValue;
            case 9:
                for (EnumFlashCompensation enumFlashCompensation : EnumFlashCompensation.Companion.values()) {
                    if (enumFlashCompensation.toString().equals(str)) {
                        // Unlike case 7, flash compensation returns getValue() without a short
                        // cast and matches on toString(), the same text that toString above
                        // returns for this code.
                        return enumFlashCompensation.getValue();
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumFlashCompensation.Companion.getUndefined().getValue();
            case 10:
                for (EnumDynamicRangeOptimizer enumDynamicRangeOptimizer : EnumDynamicRangeOptimizer.values()) {
                    if (enumDynamicRangeOptimizer.mString.equals(str)) {
                        return enumDynamicRangeOptimizer.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumDynamicRangeOptimizer.Undefined.mValue;
            case 11:
                for (EnumImageSize enumImageSize : EnumImageSize.values()) {
                    if (enumImageSize.mString.equals(str)) {
                        return enumImageSize.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumImageSize.Undefined.mValue;
            case 12:
                for (EnumShutterSpeed enumShutterSpeed : EnumShutterSpeed.Companion.values()) {
                    if (enumShutterSpeed.string.equals(str)) {
                        return enumShutterSpeed.getValue();
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                // Unmatched shutter speed text returns the undefined speed's value, -1.
                return EnumShutterSpeed.Companion.getUndefined().getValue();
            case 13:
                for (EnumBatteryLevelIndicator enumBatteryLevelIndicator : EnumBatteryLevelIndicator.values()) {
                    if (enumBatteryLevelIndicator.mString.equals(str)) {
                        return enumBatteryLevelIndicator.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumBatteryLevelIndicator.Undefined.mValue;
            case 16:
                for (EnumAspectRatio enumAspectRatio : EnumAspectRatio.values()) {
                    if (enumAspectRatio.mString.equals(str)) {
                        return enumAspectRatio.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumAspectRatio.Undefined.mValue;
            case 17:
                for (EnumFocusIndication enumFocusIndication : EnumFocusIndication.values()) {
                    if (enumFocusIndication.mString.equals(str)) {
                        return enumFocusIndication.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumFocusIndication.Undefined.mValue;
            case 20:
                for (EnumAELockIndication enumAELockIndication : EnumAELockIndication.values()) {
                    if (enumAELockIndication.mString.equals(str)) {
                        return enumAELockIndication.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumAELockIndication.Undefined.mValue;
            case 22:
                for (EnumAPSCSetting enumAPSCSetting : EnumAPSCSetting.values()) {
                    if (enumAPSCSetting.mString.equals(str)) {
                        return enumAPSCSetting.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumAPSCSetting.Undefined.mValue;
            case 24:
                for (EnumPictureEffect enumPictureEffect : EnumPictureEffect.values()) {
                    if (enumPictureEffect.mString.equals(str)) {
                        return enumPictureEffect.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumPictureEffect.Undefined.mValue;
            case 26:
                for (EnumMovieRecordingState enumMovieRecordingState : EnumMovieRecordingState.values()) {
                    if (enumMovieRecordingState.mString.equals(str)) {
                        return enumMovieRecordingState.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumMovieRecordingState.Undefined.mValue;
            case 27:
                // ISO text is handed to EnumISOSensitivity.parse rather than scanned here, and the
                // parsed constant's mValue is returned.
                return EnumISOSensitivity.parse(str).mValue;
            case 28:
                for (EnumFELockIndication enumFELockIndication : EnumFELockIndication.values()) {
                    if (enumFELockIndication.mString.equals(str)) {
                        return enumFELockIndication.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumFELockIndication.Undefined.mValue;
            case 29:
                for (EnumLiveViewStatus enumLiveViewStatus : EnumLiveViewStatus.values()) {
                    if (enumLiveViewStatus.mString.equals(str)) {
                        return enumLiveViewStatus.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumLiveViewStatus.Undefined.mValue;
            case 30:
                for (EnumStillImageSaveDestination enumStillImageSaveDestination : EnumStillImageSaveDestination.values()) {
                    if (enumStillImageSaveDestination.mString.equals(str)) {
                        return enumStillImageSaveDestination.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumStillImageSaveDestination.Undefined.mValue;
            case 32:
                for (EnumHFRRecordingState enumHFRRecordingState : EnumHFRRecordingState.values()) {
                    if (enumHFRRecordingState.mString.equals(str)) {
                        return enumHFRRecordingState.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumHFRRecordingState.Undefined.mValue;
            case 33:
                for (EnumFocusArea enumFocusArea : EnumFocusArea.values()) {
                    if (enumFocusArea.mString.equals(str)) {
                        return enumFocusArea.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumFocusArea.Undefined.mValue;
            case 34:
                for (EnumLiveViewDisplayEffect enumLiveViewDisplayEffect : EnumLiveViewDisplayEffect.values()) {
                    if (enumLiveViewDisplayEffect.mString.equals(str)) {
                        return enumLiveViewDisplayEffect.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumLiveViewDisplayEffect.Undefined.mValue;
            case 35:
                for (EnumFocusMagnifierButtonEnableStatus enumFocusMagnifierButtonEnableStatus : EnumFocusMagnifierButtonEnableStatus.values()) {
                    if (enumFocusMagnifierButtonEnableStatus.mString.equals(str)) {
                        return enumFocusMagnifierButtonEnableStatus.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumFocusMagnifierButtonEnableStatus.Undefined.mValue;
            case 36:
                for (EnumNearFarEnableStatus enumNearFarEnableStatus : EnumNearFarEnableStatus.values()) {
                    if (enumNearFarEnableStatus.mString.equals(str)) {
                        return enumNearFarEnableStatus.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumNearFarEnableStatus.Undefined.mValue;
            case 37:
                for (EnumAFMFHoldButtonEnableStatus enumAFMFHoldButtonEnableStatus : EnumAFMFHoldButtonEnableStatus.values()) {
                    if (enumAFMFHoldButtonEnableStatus.mString.equals(str)) {
                        return enumAFMFHoldButtonEnableStatus.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumAFMFHoldButtonEnableStatus.Undefined.mValue;
            case 38:
                for (EnumCancelPixelShiftShootingButtonEnableStatus enumCancelPixelShiftShootingButtonEnableStatus : EnumCancelPixelShiftShootingButtonEnableStatus.values()) {
                    if (enumCancelPixelShiftShootingButtonEnableStatus.mString.equals(str)) {
                        return enumCancelPixelShiftShootingButtonEnableStatus.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumCancelPixelShiftShootingButtonEnableStatus.Undefined.mValue;
            case 39:
                for (EnumPixelShiftShootingMode enumPixelShiftShootingMode : EnumPixelShiftShootingMode.values()) {
                    if (enumPixelShiftShootingMode.mString.equals(str)) {
                        return enumPixelShiftShootingMode.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumPixelShiftShootingMode.Undefined.mValue;
            case 40:
                for (EnumPixelShiftShootingNumber enumPixelShiftShootingNumber : EnumPixelShiftShootingNumber.values()) {
                    if (enumPixelShiftShootingNumber.mString.equals(str)) {
                        return enumPixelShiftShootingNumber.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumPixelShiftShootingNumber.Undefined.mValue;
            case 41:
                for (EnumPixelShiftShootingInterval enumPixelShiftShootingInterval : EnumPixelShiftShootingInterval.values()) {
                    if (enumPixelShiftShootingInterval.mString.equals(str)) {
                        return enumPixelShiftShootingInterval.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumPixelShiftShootingInterval.Undefined.mValue;
            case 42:
                for (EnumPixelShiftShootingStatus enumPixelShiftShootingStatus : EnumPixelShiftShootingStatus.values()) {
                    if (enumPixelShiftShootingStatus.mString.equals(str)) {
                        return enumPixelShiftShootingStatus.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumPixelShiftShootingStatus.Undefined.mValue;
            case 43:
                for (EnumProgressNumberOfPixelShiftShooting enumProgressNumberOfPixelShiftShooting : EnumProgressNumberOfPixelShiftShooting.values()) {
                    if (enumProgressNumberOfPixelShiftShooting.mString.equals(str)) {
                        return enumProgressNumberOfPixelShiftShooting.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumProgressNumberOfPixelShiftShooting.Undefined.mValue;
            case 44:
                for (EnumNEARModeInPF enumNEARModeInPF : EnumNEARModeInPF.values()) {
                    if (enumNEARModeInPF.mString.equals(str)) {
                        return enumNEARModeInPF.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumNEARModeInPF.Undefined.mValue;
            case 45:
                for (EnumPictureProfile enumPictureProfile : EnumPictureProfile.values()) {
                    if (enumPictureProfile.mString.equals(str)) {
                        return enumPictureProfile.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumPictureProfile.Undefined.mValue;
            case 46:
                for (EnumCreativeStyle enumCreativeStyle : EnumCreativeStyle.values()) {
                    if (enumCreativeStyle.mString.equals(str)) {
                        return enumCreativeStyle.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumCreativeStyle.Undefined.mValue;
            case 47:
                for (EnumFileFormatMovie enumFileFormatMovie : EnumFileFormatMovie.values()) {
                    if (enumFileFormatMovie.mString.equals(str)) {
                        return enumFileFormatMovie.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumFileFormatMovie.Undefined.mValue;
            case 48:
                for (EnumRecordingSettingMovie enumRecordingSettingMovie : EnumRecordingSettingMovie.values()) {
                    if (enumRecordingSettingMovie.mString.equals(str)) {
                        return enumRecordingSettingMovie.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumRecordingSettingMovie.Undefined.mValue;
            case 49:
                for (EnumHFRRecordingSetting enumHFRRecordingSetting : EnumHFRRecordingSetting.values()) {
                    if (enumHFRRecordingSetting.mString.equals(str)) {
                        return enumHFRRecordingSetting.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumHFRRecordingSetting.Undefined.mValue;
            case 50:
                for (EnumHFRFrameRate enumHFRFrameRate : EnumHFRFrameRate.values()) {
                    if (enumHFRFrameRate.mString.equals(str)) {
                        return enumHFRFrameRate.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumHFRFrameRate.Undefined.mValue;
            case 51:
                for (EnumHFRPrioritySetting enumHFRPrioritySetting : EnumHFRPrioritySetting.values()) {
                    if (enumHFRPrioritySetting.mString.equals(str)) {
                        return enumHFRPrioritySetting.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumHFRPrioritySetting.Undefined.mValue;
            case 52:
                for (EnumHFRRECTiming enumHFRRECTiming : EnumHFRRECTiming.values()) {
                    if (enumHFRRECTiming.mString.equals(str)) {
                        return enumHFRRECTiming.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumHFRRECTiming.Undefined.mValue;
            case 53:
                for (EnumShootModeForMR enumShootModeForMR : EnumShootModeForMR.values()) {
                    if (enumShootModeForMR.mString.equals(str)) {
                        return enumShootModeForMR.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumShootModeForMR.Undefined.mValue;
            case 54:
            case 66:
                // Both media slot status codes decode text the same way, matching toString's
                // shared case.
                for (EnumMediaSLOTStatus enumMediaSLOTStatus : EnumMediaSLOTStatus.values()) {
                    if (enumMediaSLOTStatus.mString.equals(str)) {
                        return enumMediaSLOTStatus.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumMediaSLOTStatus.Undefined.mValue;
            case 58:
                for (EnumAWBLockIndication enumAWBLockIndication : EnumAWBLockIndication.values()) {
                    if (enumAWBLockIndication.mString.equals(str)) {
                        return enumAWBLockIndication.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumAWBLockIndication.Undefined.mValue;
            case 59:
                for (EnumIntervalRECMode enumIntervalRECMode : EnumIntervalRECMode.values()) {
                    if (enumIntervalRECMode.mString.equals(str)) {
                        return enumIntervalRECMode.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumIntervalRECMode.Undefined.mValue;
            case 60:
                for (EnumIntervalRECStatus enumIntervalRECStatus : EnumIntervalRECStatus.values()) {
                    if (enumIntervalRECStatus.mString.equals(str)) {
                        return enumIntervalRECStatus.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumIntervalRECStatus.Undefined.mValue;
            case 61:
                for (EnumDeviceOverheatingState enumDeviceOverheatingState : EnumDeviceOverheatingState.values()) {
                    if (enumDeviceOverheatingState.mString.equals(str)) {
                        return enumDeviceOverheatingState.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumDeviceOverheatingState.Undefined.mValue;
            case 62:
                for (EnumJPEGQuality enumJPEGQuality : EnumJPEGQuality.values()) {
                    if (enumJPEGQuality.mString.equals(str)) {
                        return enumJPEGQuality.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumJPEGQuality.Undefined.mValue;
            case 63:
                for (EnumFileFormatStill enumFileFormatStill : EnumFileFormatStill.values()) {
                    if (enumFileFormatStill.mString.equals(str)) {
                        return enumFileFormatStill.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumFileFormatStill.Undefined.mValue;
            case 65:
                for (EnumAFTrackingSensitivityStill enumAFTrackingSensitivityStill : EnumAFTrackingSensitivityStill.values()) {
                    if (enumAFTrackingSensitivityStill.mString.equals(str)) {
                        return enumAFTrackingSensitivityStill.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumAFTrackingSensitivityStill.Undefined.mValue;
            case 69:
                for (EnumLocationInfoLink enumLocationInfoLink : EnumLocationInfoLink.values()) {
                    if (enumLocationInfoLink.mString.equals(str)) {
                        return enumLocationInfoLink.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumLocationInfoLink.Undefined.mValue;
            case 70:
                for (EnumPositionKeySetting enumPositionKeySetting : EnumPositionKeySetting.values()) {
                    if (enumPositionKeySetting.mString.equals(str)) {
                        return enumPositionKeySetting.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumPositionKeySetting.Undefined.mValue;
            case 71:
                // From here on, most codes call the enum's parse method instead of an inline scan,
                // so the logging fallback used above does not apply to them.
                return EnumZoomOperationEnableStatus.parse(str).mValue;
            case 75:
                return EnumZoomSetting.parse(str).mValue;
            case 76:
                return EnumZoomTypeStatus.parse(str).mValue;
            case 78:
                return EnumWirelessFlashSetting.parse(str).mValue;
            case 79:
                return EnumRedEyeReduction.parse(str).mValue;
            case 80:
                return EnumRemoteControlRestrictionStatus.parse(str).mValue;
            case 83:
            case 84:
            case 86:
            case 87:
            case 93:
            case 94:
                return EnumOperationEnableStatus.parse(str).mValue;
            case 85:
            case 88:
                return EnumSettingSaveReadState.parse(str).mValue;
            case 90:
                return EnumHighResolutionSSSetting.parse(str).value;
            case 92:
                return EnumFunctionOfTouchOperation.parse(str).value;
            case 95:
                return EnumRecordingFrameRateSetting.parse(str).value;
            case 96:
                return EnumCompressionFileFormat.parse(str).value;
            case 97:
                return EnumRawFileType.parse(str).value;
            case 99:
                return EnumWiFiPowerOffEnableStatus.parse(str).value;
            case 100:
                for (EnumCompressionSetting enumCompressionSetting : EnumCompressionSetting.values()) {
                    if (enumCompressionSetting.mString.equals(str)) {
                        return enumCompressionSetting.mValue;
                    }
                }
                DeviceUtil.shouldNeverReachHere("unknown value [" + str + "]");
                return EnumCompressionSetting.Undefined.mValue;
            default:
                shouldNeverReachHere(enumDevicePropCode + " is unknown.");
                // Unknown codes return -1L, the same number that case 12 returns for unmatched
                // shutter speed text.
                return -1L;
        }
    }

    /**
     * Same fixed stack depth as debug(), so the tag names the class that called verbose().
     */
    public static void verbose(String str) {
        trimTag(getClassName());
    }

    /**
     * Same fixed stack depth as debug(), so the tag names the class that called warning().
     */
    public static void warning(String str) {
        trimTag(getClassName());
    }

    /**
     * Takes the tag from the caller instead of walking the stack, so no stack trace is captured;
     * the tag is still cut to 23 characters.
     */
    public static boolean isNotNull(Object obj, String tag, String message) {
        if (obj != null) {
            return true;
        }
        trimTag(tag);
        return false;
    }

    /**
     * Unlike shouldNeverReachHere(Throwable), this two-argument form never calls
     * throwAssertionError, so it only resolves the tag.
     */
    public static void shouldNeverReachHere(String str, Throwable th) {
        trimTag(getClassName());
    }

    /**
     * Takes no description and resolves the caller's tag through the same fixed depth as debug().
     */
    public static void notImplemented() {
        trimTag(getClassName());
    }

    /**
     * Exceptions caught in isNfcCompatible and showNfcToast end up here; with a debugger attached,
     * this throws AssertionError out of those catch blocks.
     */
    public static void shouldNeverReachHere(Throwable th) {
        trimTag(getClassName());
        throwAssertionError();
    }

    /**
     * The long form prints all 64 bits, so -1 gives sixteen f digits where the int form gives
     * eight.
     */
    public static String toHexString(long value) {
        StringBuilder outline30 = GeneratedOutlineSupport.outline30("0x");
        outline30.append(Long.toHexString(value));
        return outline30.toString();
    }

    public static String getClassName(StackTraceElement stackTraceElement) {
        // Keeps the text after the last dot, so a nested or anonymous class keeps its $ suffix:
        // a.b.Outer$1 gives Outer$1. A name with no dot is returned whole, because lastIndexOf
        // gives -1 and substring then starts at 0.
        return stackTraceElement.getClassName().substring(stackTraceElement.getClassName().lastIndexOf(".") + 1);
    }

    /**
     * Same rule as the EnumContentType overload, applied to CDS item types: the movie set first,
     * then the still set, otherwise the unknown icon after logging.
     */
    public static int getIconResourceId(EnumCdsItemType enumCdsItemType) {
        if (EnumCdsItemType.sMovie.contains(enumCdsItemType)) {
            return R.drawable.image_thumbnail_no_movie;
        }
        if (EnumCdsItemType.sStill.contains(enumCdsItemType)) {
            return R.drawable.image_thumbnail_no_image;
        }
        DeviceUtil.shouldNeverReachHere(enumCdsItemType + " is unknown.");
        return R.drawable.image_thumbnail_no_unknown;
    }

    public static void trace(Object... objArr) {
        // Called with any number of values, as in trace(enumDataType, hex) or trace(""); depth 3
        // names the class that called trace.
        trimTag(getClassName(Thread.currentThread().getStackTrace()[3]));
    }

    public static boolean isNotificationEnabled() {
        // Reads the flag that setEnabled(boolean) writes, true when nothing has been stored yet.
        return SharedPreferenceReaderWriter.getInstance(App.mInstance).getBoolean(EnumSharedPreference.InfoNotification, true);
    }

    /**
     * Maps a setting value to the string resource shown for it, testing the value against each
     * known enum type in turn and then switching on its ordinal. The first matching instanceof
     * wins, and an unmapped ordinal of a known type is logged through notImplemented and gives -1.
     * Ordinal 0, and ordinal 1 for most types, appear in no mapping, so those constants give -1
     * here.
     */
    public static int getResId(IPropertyValue iPropertyValue) {
        int i;
        DeviceUtil.trace(iPropertyValue);
        if (iPropertyValue instanceof EnumPostviewDisplayTime) {
            EnumPostviewDisplayTime enumPostviewDisplayTime = (EnumPostviewDisplayTime) iPropertyValue;
            int ordinal = enumPostviewDisplayTime.ordinal();
            if (ordinal == 1) {
                i = R.string.STRID_CMN_OFF;
            } else if (ordinal == 2) {
                // Postview display time ordinal 2 reuses the self-timer 2-second string.
                i = R.string.STRID_FUNC_SELFTIMER_SET_2SEC;
            } else if (ordinal != 3) {
                DeviceUtil.notImplemented(enumPostviewDisplayTime.toString());
                i = -1;
            } else {
                i = R.string.STRID_CMN_ON;
            }
        } else if (iPropertyValue instanceof EnumPostviewSavingOption) {
            EnumPostviewSavingOption enumPostviewSavingOption = (EnumPostviewSavingOption) iPropertyValue;
            int ordinal2 = enumPostviewSavingOption.ordinal();
            if (ordinal2 == 1) {
                i = R.string.STRID_CMN_ON;
            } else if (ordinal2 != 2) {
                DeviceUtil.notImplemented(enumPostviewSavingOption.toString());
                i = -1;
            } else {
                i = R.string.STRID_CMN_OFF;
            }
        } else if (iPropertyValue instanceof EnumSavingDestination) {
            EnumSavingDestination enumSavingDestination = (EnumSavingDestination) iPropertyValue;
            int ordinal3 = enumSavingDestination.ordinal();
            if (ordinal3 == 1) {
                i = R.string.STRID_internal_memory_xperia;
            } else if (ordinal3 != 4) {
                DeviceUtil.notImplemented(enumSavingDestination.toString());
                i = -1;
            } else {
                i = R.string.STRID_sd_card_xperia;
            }
        } else if (iPropertyValue instanceof com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFlashMode) {
            com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFlashMode enumFlashMode = (com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFlashMode) iPropertyValue;
            switch (enumFlashMode.ordinal()) {
                case 2:
                    i = R.string.STRID_FUNC_FLASH_SET_ON;
                    break;
                case 3:
                    i = R.string.STRID_FUNC_FLASH_SET_OFF;
                    break;
                case 4:
                    i = R.string.STRID_CMN_AUTO;
                    break;
                case 5:
                    i = R.string.STRID_FUNC_FLASH_SET_SLOWSYNCHRO;
                    break;
                case 6:
                    i = R.string.STRID_AMC_STR_00984;
                    break;
                case 7:
                    i = R.string.STRID_AMC_STR_00029;
                    break;
                default:
                    i = -1;
                    DeviceUtil.notImplemented(enumFlashMode.name());
                    break;
            }
        } else if (iPropertyValue instanceof EnumSelfTimer) {
            EnumSelfTimer enumSelfTimer = (EnumSelfTimer) iPropertyValue;
            int ordinal4 = enumSelfTimer.ordinal();
            if (ordinal4 == 1) {
                i = R.string.STRID_CMN_OFF;
            } else if (ordinal4 == 2) {
                i = R.string.STRID_FUNC_SELFTIMER_SET_2SEC;
            } else if (ordinal4 == 3) {
                i = R.string.STRID_FUNC_SELFTIMER_SET_5SEC;
            } else if (ordinal4 != 4) {
                DeviceUtil.notImplemented(enumSelfTimer.toString());
                i = -1;
            } else {
                i = R.string.STRID_FUNC_SELFTIMER_SET_10SEC;
            }
        } else if (iPropertyValue instanceof EnumSteadyMode) {
            EnumSteadyMode enumSteadyMode = (EnumSteadyMode) iPropertyValue;
            int ordinal5 = enumSteadyMode.ordinal();
            if (ordinal5 == 2) {
                i = R.string.STRID_CMN_ON;
            } else if (ordinal5 == 3) {
                i = R.string.STRID_CMN_OFF;
            } else if (ordinal5 == 4) {
                i = R.string.STRID_steady_mode_active;
            } else if (ordinal5 != 5) {
                DeviceUtil.notImplemented(enumSteadyMode.name());
                i = -1;
            } else {
                i = R.string.STRID_steady_mode_standard;
            }
        } else if (iPropertyValue instanceof EnumViewAngle) {
            EnumViewAngle enumViewAngle = (EnumViewAngle) iPropertyValue;
            int ordinal6 = enumViewAngle.ordinal();
            if (ordinal6 == 2) {
                i = R.string.STRID_view_angle_90;
            } else if (ordinal6 == 3) {
                i = R.string.STRID_view_angle_120;
            } else if (ordinal6 != 4) {
                DeviceUtil.notImplemented(enumViewAngle.toString());
                i = -1;
            } else {
                i = R.string.STRID_view_angle_170;
            }
        } else if (iPropertyValue instanceof EnumBeepMode) {
            EnumBeepMode enumBeepMode = (EnumBeepMode) iPropertyValue;
            int ordinal7 = enumBeepMode.ordinal();
            if (ordinal7 == 2) {
                i = R.string.STRID_CMN_ON;
            } else if (ordinal7 == 3) {
                i = R.string.STRID_CMN_OFF;
            } else if (ordinal7 == 4) {
                i = R.string.STRID_FUNC_BEEP_SET_SHUTTER;
            } else if (ordinal7 == 5) {
                i = R.string.STRID_func_beep_set_silent;
            } else if (ordinal7 != 6) {
                DeviceUtil.notImplemented(enumBeepMode.mString);
                i = -1;
            } else {
                i = R.string.STRID_func_beep_set_limited;
            }
        } else if (iPropertyValue instanceof EnumPostviewImageSize) {
            EnumPostviewImageSize enumPostviewImageSize = (EnumPostviewImageSize) iPropertyValue;
            int ordinal8 = enumPostviewImageSize.ordinal();
            if (ordinal8 == 2) {
                i = R.string.STRID_original;
            } else if (ordinal8 != 3) {
                DeviceUtil.notImplemented(enumPostviewImageSize.mString);
                i = -1;
            } else {
                i = R.string.TWOM;
            }
        } else if (iPropertyValue instanceof EnumLiveviewQuality) {
            EnumLiveviewQuality enumLiveviewQuality = (EnumLiveviewQuality) iPropertyValue;
            int ordinal9 = enumLiveviewQuality.ordinal();
            if (ordinal9 == 1) {
                i = R.string.STRID_FUNC_DISPRESOLUTION_SET_STANDARD;
            } else if (ordinal9 != 2) {
                DeviceUtil.notImplemented(enumLiveviewQuality.toString());
                i = -1;
            } else {
                i = R.string.STRID_liveview_display_setting_quality;
            }
        } else if (iPropertyValue instanceof EnumWhiteBalanceMode) {
            EnumWhiteBalanceMode enumWhiteBalanceMode = (EnumWhiteBalanceMode) iPropertyValue;
            switch (enumWhiteBalanceMode.ordinal()) {
                case 2:
                    i = R.string.STRID_AMC_STR_05255;
                    break;
                case 3:
                    i = R.string.STRID_FUNC_WHITEBALANCE_SET_DAYLIGHT;
                    break;
                case 4:
                    i = R.string.STRID_AMC_STR_01029;
                    break;
                case 5:
                    i = R.string.STRID_FUNC_WHITEBALANCE_SET_CLOUDY;
                    break;
                case 6:
                    i = R.string.STRID_FUNC_WHITEBALANCE_SET_INCANDESCENT;
                    break;
                case 7:
                    i = R.string.STRID_AMC_STR_06026;
                    break;
                case 8:
                    i = R.string.STRID_AMC_STR_06027;
                    break;
                case 9:
                    i = R.string.STRID_AMC_STR_06028;
                    break;
                case 10:
                    i = R.string.STRID_AMC_STR_06029;
                    break;
                case 11:
                    // White balance ordinal 11 reuses the flash title string.
                    i = R.string.STRID_FUNC_FLASH;
                    break;
                case 12:
                    i = R.string.STRID_AMC_STR_01034;
                    break;
                case 13:
                    i = R.string.STRID_AMC_STR_01036;
                    break;
                case 14:
                    i = R.string.STRID_AMC_STR_00193;
                    break;
                case 15:
                    i = R.string.STRID_AMC_STR_00194;
                    break;
                case 16:
                    i = R.string.STRID_AMC_STR_00195;
                    break;
                case 17:
                    i = R.string.STRID_FUNC_WHITE_BALANCE_SET_UNDERWATER;
                    break;
                default:
                    i = -1;
                    DeviceUtil.notImplemented(enumWhiteBalanceMode.mString);
                    break;
            }
        } else if (iPropertyValue instanceof EnumGridLine) {
            EnumGridLine enumGridLine = (EnumGridLine) iPropertyValue;
            int ordinal10 = enumGridLine.ordinal();
            if (ordinal10 == 1) {
                i = R.string.STRID_CMN_OFF;
            } else if (ordinal10 == 2) {
                i = R.string.STRID_AMC_STR_05017;
            } else if (ordinal10 == 3) {
                i = R.string.STRID_AMC_STR_05018;
            } else if (ordinal10 != 4) {
                DeviceUtil.notImplemented(enumGridLine.toString());
                i = -1;
            } else {
                i = R.string.STRID_AMC_STR_05019;
            }
        } else if (iPropertyValue instanceof EnumSceneSelection) {
            EnumSceneSelection enumSceneSelection = (EnumSceneSelection) iPropertyValue;
            int ordinal11 = enumSceneSelection.ordinal();
            if (ordinal11 == 2) {
                i = R.string.STRID_FUNC_LOMO_EFFECT_NORMAL;
            } else if (ordinal11 != 3) {
                DeviceUtil.notImplemented(enumSceneSelection.mString);
                i = -1;
            } else {
                i = R.string.STRID_MODE_SCN_UNDERWATER;
            }
        } else if (iPropertyValue instanceof EnumColorSetting) {
            EnumColorSetting enumColorSetting = (EnumColorSetting) iPropertyValue;
            int ordinal12 = enumColorSetting.ordinal();
            if (ordinal12 == 2) {
                i = R.string.STRID_AMC_STR_00389;
            } else if (ordinal12 != 3) {
                DeviceUtil.notImplemented(enumColorSetting.name());
                i = -1;
            } else {
                i = R.string.STRID_AMC_STR_01049;
            }
        } else if (iPropertyValue instanceof EnumContShootingMode) {
            EnumContShootingMode enumContShootingMode = (EnumContShootingMode) iPropertyValue;
            int ordinal13 = enumContShootingMode.ordinal();
            if (ordinal13 == 2) {
                i = R.string.STRID_AMC_STR_02293;
            } else if (ordinal13 == 3) {
                i = R.string.STRID_AMC_STR_05257;
            } else if (ordinal13 == 4) {
                i = R.string.STRID_AMC_STR_00969;
            } else if (ordinal13 == 5) {
                i = R.string.STRID_remote_burstshot;
            } else if (ordinal13 != 6) {
                DeviceUtil.notImplemented(enumContShootingMode.mString);
                i = -1;
            } else {
                i = R.string.STRID_remote_motionshot;
            }
        } else if (iPropertyValue instanceof EnumTrackingFocusSetting) {
            EnumTrackingFocusSetting enumTrackingFocusSetting = (EnumTrackingFocusSetting) iPropertyValue;
            int ordinal14 = enumTrackingFocusSetting.ordinal();
            if (ordinal14 == 2) {
                i = R.string.STRID_CMN_ON;
            } else if (ordinal14 != 3) {
                DeviceUtil.notImplemented(enumTrackingFocusSetting.name());
                i = -1;
            } else {
                i = R.string.STRID_CMN_OFF;
            }
        } else if (iPropertyValue instanceof EnumNearModeInPF) {
            EnumNearModeInPF enumNearModeInPF = (EnumNearModeInPF) iPropertyValue;
            int ordinal15 = enumNearModeInPF.ordinal();
            if (ordinal15 == 2) {
                i = R.string.STRID_NEARMODE_IN_PF_EXEC;
            } else if (ordinal15 != 3) {
                DeviceUtil.notImplemented(enumNearModeInPF.mString);
                i = -1;
            } else {
                i = R.string.STRID_CMN_OFF;
            }
        } else if (iPropertyValue instanceof com.draratro.playmemories.mobile.webapi.camera.event.param.wirelessflash.EnumWirelessFlashSetting) {
            com.draratro.playmemories.mobile.webapi.camera.event.param.wirelessflash.EnumWirelessFlashSetting enumWirelessFlashSetting = (com.draratro.playmemories.mobile.webapi.camera.event.param.wirelessflash.EnumWirelessFlashSetting) iPropertyValue;
            int ordinal16 = enumWirelessFlashSetting.ordinal();
            if (ordinal16 == 2) {
                i = R.string.STRID_CMN_ON;
            } else if (ordinal16 != 3) {
                DeviceUtil.notImplemented(enumWirelessFlashSetting.mString);
                i = -1;
            } else {
                i = R.string.STRID_CMN_OFF;
            }
        } else if (iPropertyValue instanceof EnumStillQuality) {
            EnumStillQuality enumStillQuality = (EnumStillQuality) iPropertyValue;
            int ordinal17 = enumStillQuality.ordinal();
            if (ordinal17 == 2) {
                i = R.string.STRID_AMC_STR_01013;
            } else if (ordinal17 == 3) {
                i = R.string.STRID_AMC_STR_01014;
            } else if (ordinal17 == 4) {
                i = R.string.STRID_AMC_STR_00006;
            } else if (ordinal17 == 5) {
                i = R.string.STRID_AMC_STR_01015;
            } else if (ordinal17 != 6) {
                DeviceUtil.notImplemented(enumStillQuality.mString);
                i = -1;
            } else {
                i = R.string.STRID_CMN_STANDARD_DSLR;
            }
        } else if (iPropertyValue instanceof com.draratro.playmemories.mobile.webapi.camera.property.value.EnumZoomSetting) {
            com.draratro.playmemories.mobile.webapi.camera.property.value.EnumZoomSetting enumZoomSetting = (com.draratro.playmemories.mobile.webapi.camera.property.value.EnumZoomSetting) iPropertyValue;
            int ordinal18 = enumZoomSetting.ordinal();
            if (ordinal18 == 2) {
                i = R.string.STRID_FUNC_ZOOMSETTING_SET_OPTICAL;
            } else if (ordinal18 == 3) {
                i = R.string.STRID_FUNC_ZOOMSETTING_SET_CLEARIMAGE_3;
            } else if (ordinal18 == 4) {
                i = R.string.STRID_FUNC_ZOOMSETTING_SET_DIGITAL;
            } else if (ordinal18 == 5) {
                i = R.string.STRID_FUNC_ZOOMSETTING_SET_SMART;
            } else if (ordinal18 != 6) {
                DeviceUtil.notImplemented(enumZoomSetting.mString);
                i = -1;
            } else {
                i = R.string.STRID_zoom_setting_off_digital_zoom;
            }
        } else if (iPropertyValue instanceof EnumSelfie) {
            EnumSelfie enumSelfie = (EnumSelfie) iPropertyValue;
            int ordinal19 = enumSelfie.ordinal();
            if (ordinal19 == 1) {
                i = R.string.STRID_CMN_ON;
            } else if (ordinal19 != 2) {
                DeviceUtil.notImplemented(enumSelfie.toString());
                i = -1;
            } else {
                i = R.string.STRID_CMN_OFF;
            }
        } else if (iPropertyValue instanceof EnumTouchShutterSetting) {
            EnumTouchShutterSetting enumTouchShutterSetting = (EnumTouchShutterSetting) iPropertyValue;
            int ordinal20 = enumTouchShutterSetting.ordinal();
            if (ordinal20 == 1) {
                i = R.string.STRID_CMN_ON;
            } else if (ordinal20 != 2) {
                DeviceUtil.notImplemented(enumTouchShutterSetting.toString());
                i = -1;
            } else {
                i = R.string.STRID_CMN_OFF;
            }
        } else if (iPropertyValue instanceof EnumLocationSetting) {
            EnumLocationSetting enumLocationSetting = (EnumLocationSetting) iPropertyValue;
            int ordinal21 = enumLocationSetting.ordinal();
            if (ordinal21 == 1) {
                i = R.string.STRID_CMN_ON;
            } else if (ordinal21 != 2) {
                DeviceUtil.notImplemented(enumLocationSetting.toString());
                i = -1;
            } else {
                i = R.string.STRID_CMN_OFF;
            }
        } else if (iPropertyValue instanceof EnumWindNoiseReduction) {
            EnumWindNoiseReduction enumWindNoiseReduction = (EnumWindNoiseReduction) iPropertyValue;
            int ordinal22 = enumWindNoiseReduction.ordinal();
            if (ordinal22 == 2) {
                i = R.string.STRID_CMN_ON;
            } else if (ordinal22 != 3) {
                DeviceUtil.notImplemented(enumWindNoiseReduction.mString);
                i = -1;
            } else {
                i = R.string.STRID_CMN_OFF;
            }
        } else if (iPropertyValue instanceof EnumSilentShooting) {
            EnumSilentShooting enumSilentShooting = (EnumSilentShooting) iPropertyValue;
            int ordinal23 = enumSilentShooting.ordinal();
            if (ordinal23 == 2) {
                i = R.string.STRID_CMN_ON;
            } else if (ordinal23 != 3) {
                DeviceUtil.notImplemented(enumSilentShooting.name());
                i = -1;
            } else {
                i = R.string.STRID_CMN_OFF;
            }
        } else if (iPropertyValue instanceof EnumHighlightSceneFaceSetting) {
            EnumHighlightSceneFaceSetting enumHighlightSceneFaceSetting = (EnumHighlightSceneFaceSetting) iPropertyValue;
            int ordinal24 = enumHighlightSceneFaceSetting.ordinal();
            if (ordinal24 == 2) {
                i = R.string.STRID_CMN_ON;
            } else if (ordinal24 != 3) {
                DeviceUtil.notImplemented(enumHighlightSceneFaceSetting.mString);
                i = -1;
            } else {
                i = R.string.STRID_CMN_OFF;
            }
        } else if (iPropertyValue instanceof EnumIntervalAutoExposure) {
            EnumIntervalAutoExposure enumIntervalAutoExposure = (EnumIntervalAutoExposure) iPropertyValue;
            int ordinal25 = enumIntervalAutoExposure.ordinal();
            if (ordinal25 == 2) {
                i = R.string.STRID_interval_ae_lock;
            } else if (ordinal25 != 3) {
                DeviceUtil.notImplemented(enumIntervalAutoExposure.mString);
                i = -1;
            } else {
                i = R.string.STRID_interval_ae_tracking;
            }
        } else if (iPropertyValue instanceof EnumViewAngleMode) {
            EnumViewAngleMode enumViewAngleMode = (EnumViewAngleMode) iPropertyValue;
            switch (enumViewAngleMode.ordinal()) {
                case 2:
                    i = R.string.STRID_view_angle_mode_wide;
                    break;
                case 3:
                    i = R.string.STRID_view_angle_mode_medium;
                    break;
                case 4:
                    i = R.string.STRID_view_angle_mode_narrow;
                    break;
                case 5:
                    i = R.string.STRID_view_angle_mode_24mm;
                    break;
                case 6:
                    i = R.string.STRID_view_angle_mode_35mm;
                    break;
                case 7:
                    i = R.string.STRID_view_angle_mode_50mm;
                    break;
                default:
                    i = -1;
                    DeviceUtil.notImplemented(enumViewAngleMode.mString);
                    break;
            }
        } else if (iPropertyValue instanceof EnumBluetoothRemotePowerMode) {
            EnumBluetoothRemotePowerMode enumBluetoothRemotePowerMode = (EnumBluetoothRemotePowerMode) iPropertyValue;
            int ordinal26 = enumBluetoothRemotePowerMode.ordinal();
            if (ordinal26 == 2) {
                i = R.string.STRID_ble_enable;
            } else if (ordinal26 != 3) {
                DeviceUtil.notImplemented(enumBluetoothRemotePowerMode.mString);
                i = -1;
            } else {
                i = R.string.STRID_ble_disable;
            }
        } else if (iPropertyValue instanceof EnumShootingFromPowerOff) {
            EnumShootingFromPowerOff enumShootingFromPowerOff = (EnumShootingFromPowerOff) iPropertyValue;
            int ordinal27 = enumShootingFromPowerOff.ordinal();
            if (ordinal27 == 2) {
                i = R.string.STRID_CMN_ON;
            } else if (ordinal27 != 3) {
                DeviceUtil.notImplemented(enumShootingFromPowerOff.mString);
                i = -1;
            } else {
                i = R.string.STRID_CMN_OFF;
            }
        } else if (iPropertyValue instanceof EnumBeepVolume) {
            EnumBeepVolume enumBeepVolume = (EnumBeepVolume) iPropertyValue;
            int ordinal28 = enumBeepVolume.ordinal();
            if (ordinal28 == 2) {
                i = R.string.STRID_beep_volume_normal;
            } else if (ordinal28 != 3) {
                DeviceUtil.notImplemented(enumBeepVolume.mString);
                i = -1;
            } else {
                i = R.string.STRID_beep_volume_low;
            }
        } else if (iPropertyValue instanceof EnumLampMode) {
            EnumLampMode enumLampMode = (EnumLampMode) iPropertyValue;
            int ordinal29 = enumLampMode.ordinal();
            if (ordinal29 == 2) {
                i = R.string.STRID_lamp_mode_3;
            } else if (ordinal29 == 3) {
                i = R.string.STRID_lamp_mode_1;
            } else if (ordinal29 != 4) {
                DeviceUtil.notImplemented(enumLampMode.mString);
                i = -1;
            } else {
                i = R.string.STRID_lamp_mode_0;
            }
        } else if (iPropertyValue instanceof EnumAudioRecording) {
            EnumAudioRecording enumAudioRecording = (EnumAudioRecording) iPropertyValue;
            int ordinal30 = enumAudioRecording.ordinal();
            if (ordinal30 == 2) {
                i = R.string.STRID_CMN_ON;
            } else if (ordinal30 != 3) {
                DeviceUtil.notImplemented(enumAudioRecording.mString);
                i = -1;
            } else {
                i = R.string.STRID_CMN_OFF;
            }
        } else if (iPropertyValue instanceof EnumShootMode) {
            EnumShootMode enumShootMode = (EnumShootMode) iPropertyValue;
            switch (enumShootMode.ordinal()) {
                case 2:
                    i = R.string.STRID_FUNC_SHOOTINGMODE_PHOTO;
                    break;
                case 3:
                    i = R.string.STRID_FUNC_SHOOTINGMODE_MOVIE;
                    break;
                case 4:
                    i = R.string.STRID_time_lapse_capture;
                    break;
                case 5:
                    i = R.string.STRID_FUNC_AUDIO;
                    break;
                case 6:
                    i = R.string.STRID_func_shootingmode_looprec;
                    break;
                case 7:
                    i = R.string.STRID_FUNC_SHOOTINGMODE_SLOWANDQUICK;
                    break;
                case 8:
                    i = R.string.STRID_MODE_HFR;
                    break;
                default:
                    i = -1;
                    DeviceUtil.notImplemented(enumShootMode.mShootMode);
                    break;
            }
        } else if (iPropertyValue instanceof EnumExposureMode) {
            EnumExposureMode enumExposureMode = (EnumExposureMode) iPropertyValue;
            switch (enumExposureMode.ordinal()) {
                case 2:
                    i = R.string.STRID_MODE_PROGRAMAUTO;
                    break;
                case 3:
                    i = R.string.STRID_CAMMODE_APERTURE_ML;
                    break;
                case 4:
                    i = R.string.STRID_YMGT_TITLE_1145;
                    break;
                case 5:
                    i = R.string.STRID_MODE_MANUAL;
                    break;
                case 6:
                    i = R.string.STRID_MODE_INTELLIGENTAUTO;
                    break;
                case 7:
                    i = R.string.STRID_MODE_SUPERIORAUTOADJUSTMENT;
                    break;
                case 8:
                    i = R.string.STRID_AMC_STR_05064;
                    break;
                case 9:
                    i = R.string.STRID_AMC_STR_05065;
                    break;
                case 10:
                    i = R.string.STRID_AMC_STR_05066;
                    break;
                case 11:
                    i = R.string.STRID_AMC_STR_05067;
                    break;
                case 12:
                    i = R.string.STRID_AMC_STR_05068;
                    break;
                case 13:
                    i = R.string.STRID_AMC_STR_05070;
                    break;
                case 14:
                    i = R.string.STRID_AMC_STR_00963;
                    break;
                case 15:
                    i = R.string.STRID_AMC_STR_05069;
                    break;
                case 16:
                    i = R.string.STRID_AMC_STR_01821;
                    break;
                case 17:
                    i = R.string.STRID_MODE_SCN_PET;
                    break;
                case 18:
                    i = R.string.STRID_MODE_SCN_GOURMET;
                    break;
                case 19:
                    i = R.string.STRID_MODE_SCN_FIREWORKS;
                    break;
                case 20:
                    i = R.string.STRID_MODE_SCN_HIGHSENSITIVITY;
                    break;
                default:
                    i = -1;
                    DeviceUtil.notImplemented(enumExposureMode.mString);
                    break;
            }
        } else if (iPropertyValue != null) {
            DeviceUtil.notImplemented(iPropertyValue.toString());
            i = -1;
        } else {
            // A null value skips logging, since calling toString() on it would throw.
            i = -1;
        }
        return i;
    }

    /**
     * Stores the announcement agreement flag that isEnabled() reads. Unlike setEnabled(boolean),
     * it leaves the badge alone, and only a change of the stored value is written and counted in
     * analytics. A primitive true or false picks the boolean overload, so this one is reached only
     * with a Boolean-typed argument; a null Boolean throws NullPointerException when unboxed in
     * the comparison.
     */
    public static void setEnabled(Boolean agreed) {
        // The stored value is read with a default of true, so agreeing on a fresh install writes
        // nothing and counts nothing, while the first false is written and counted.
        if (SharedPreferenceReaderWriter.getInstance(App.mInstance).getBoolean(EnumSharedPreference.InfoAgreement, true) != agreed.booleanValue()) {
            SharedPreferenceReaderWriter.getInstance(App.mInstance).putBoolean(EnumSharedPreference.InfoAgreement, agreed.booleanValue());
            // Disagreeing counts a disable event and returns; agreeing falls through to count an
            // enable event.
            if (!agreed) {
                DeviceUtil.trace(new Object[0]);
                Tracker.Holder.sInstance.count(EnumVariable.DevTotalNumberOfAnnouncementDisableUsers);
                return;
            }
            DeviceUtil.trace(new Object[0]);
            Tracker.Holder.sInstance.count(EnumVariable.DevTotalNumberOfAnnouncementEnableUsers);
        }
    }
}
