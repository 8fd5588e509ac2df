/*
 * Converts camera device property values between raw numbers and the readable text of per-property
 * value types, and packs a number into the byte layout of a given data type. toString and valueOf
 * each switch on an EnumDevicePropCode and pass the value to the matching Enum, Range or other
 * value type. Adding a property therefore means adding a case to each switch where it applies.
 * getBytes does not use property codes and works only from an EnumDataType. All three methods are
 * static and keep no state, so they can be called in any order.
 */
package com.draratro.playmemories.mobile.ptpip.property;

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
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHFRFrameRate;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHFRPrioritySetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHFRRECTiming;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHFRRecordingSetting;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumHFRRecordingState;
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
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRecordingSettingMovie;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRedEyeReduction;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumRemoteControlRestrictionStatus;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumSettingSaveReadState;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShootModeForMR;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumShutterSpeed;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillCaptureMode;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumStillImageSaveDestination;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumWhiteBalance;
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
import com.draratro.playmemories.mobile.ptpip.property.value.RangeFocalPosition;
import com.draratro.playmemories.mobile.ptpip.property.value.RangeLiveviewArea;
import com.draratro.playmemories.mobile.ptpip.property.value.RangeMediaSLOTRemainingNumberShots;
import com.draratro.playmemories.mobile.ptpip.property.value.RangeMediaSLOTRemainingShootingTime;
import com.draratro.playmemories.mobile.ptpip.property.value.RangePredictedMaximumFileSize;
import com.draratro.playmemories.mobile.ptpip.property.value.RangeRecordingTime;
import com.draratro.playmemories.mobile.ptpip.property.value.RangeShootingFileInfo;
import com.draratro.playmemories.mobile.ptpip.property.value.RangeZoomScale;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.common.log.AdbLog;
import com.draratro.playmemories.mobile.common.ObjectUtil;

/**
 * Static helper with no fields; every method works only from its arguments.
 */
public final class DevicePropertyUtil {

    /**
     * Renders a raw property value as text by picking the value type for enumDevicePropCode and
     * calling its toString. Most cases narrow the long to int first, which keeps only the low 32
     * bits: 0x100000005L becomes 5 and 0xFFFFFFFFL becomes -1, so a value wider than 32 bits is
     * looked up by its low half. ISOSensitivity, PredictedMaximumFileSize and
     * FocusMagnifierSetting are the cases that receive the full long. A null code throws
     * NullPointerException at the switch, as switching on a null enum does in Java.
     */
    public static String toString(final EnumDevicePropCode enumDevicePropCode, final long lPropValue) {
        switch (enumDevicePropCode) {
            // Each enum case looks up the member whose number equals the narrowed value and
            // returns that member's text. What a lookup does with a number that no member has is
            // left to the value type and is not caught here.
            case CompressionSetting:
                return EnumCompressionSetting.valueOf((int)lPropValue).toString();
            case WhiteBalance:
                return EnumWhiteBalance.valueOf((int)lPropValue).toString();
            case FNumber:
                return EnumFNumber.valueOf((int)lPropValue).toString();
            case FocusMode:
                return EnumFocusMode.valueOf((int)lPropValue).toString();
            case ExposureMeteringMode:
                return EnumExposureMeteringMode.valueOf((int)lPropValue).toString();
            case FlashMode:
                return EnumFlashMode.valueOf((int)lPropValue).toString();
            case ExposureProgramMode:
                return EnumExposureProgramMode.valueOf((int)lPropValue).toString();
            // ExposureBiasCompensation, FlashCompensation and ShutterSpeed reach their lookup
            // through a Companion object rather than a static valueOf on the type itself. The int
            // narrowing is the same as in the other cases.
            case ExposureBiasCompensation:
                return EnumExposureBiasCompensation.Companion.valueOf((int)lPropValue).toString();
            case StillCaptureMode:
                return EnumStillCaptureMode.valueOf((int)lPropValue).toString();
            case FlashCompensation:
                return EnumFlashCompensation.Companion.valueOf((int)lPropValue).toString();
            case DynamicRangeOptimizer:
                return EnumDynamicRangeOptimizer.valueOf((int)lPropValue).toString();
            case ImageSize:
                return EnumImageSize.valueOf((int)lPropValue).toString();
            case ShutterSpeed:
                return EnumShutterSpeed.Companion.valueOf((int)lPropValue).toString();
            case BatteryLevelIndicator:
                return EnumBatteryLevelIndicator.valueOf((int)lPropValue).toString();
            // ColorTemperature and the other Range cases wrap the number in a new object whose
            // toString formats it, instead of looking up a fixed member. None of these properties
            // has a case in valueOf, so this class cannot turn their text back into a number.
            case ColorTemperature:
                return new RangeColorTemperature((int)lPropValue).toString();
            case BiaxialFineTuningGMDirection:
                return new RangeBiaxialFineTuningGMDirection((int)lPropValue).toString();
            case AspectRatio:
                return EnumAspectRatio.valueOf((int)lPropValue).toString();
            case FocusIndication:
                return EnumFocusIndication.valueOf((int)lPropValue).toString();
            // PredictedMaximumFileSize gets the long without narrowing, so sizes beyond the 32-bit
            // range keep their high bits.
            case PredictedMaximumFileSize:
                return new RangePredictedMaximumFileSize(lPropValue).toString();
            case ShootingFileInfo:
                return new RangeShootingFileInfo((int)lPropValue).toString();
            case AELockIndication:
                return EnumAELockIndication.valueOf((int)lPropValue).toString();
            case BatteryRemaining:
                return new RangeBatteryRemaining((int)lPropValue).toString();
            case APSCSetting:
                return EnumAPSCSetting.valueOf((int)lPropValue).toString();
            case DisableIndication:
                return new RangeDisableIndication((int)lPropValue).toString();
            case PictureEffect:
                return EnumPictureEffect.valueOf((int)lPropValue).toString();
            case BiaxialFineTuningABDirection:
                return new RangeBiaxialFineTuningABDirection((int)lPropValue).toString();
            case MovieRecordingState:
                return EnumMovieRecordingState.valueOf((int)lPropValue).toString();
            // ISOSensitivity is looked up with the full long, unlike the neighbouring enum cases,
            // which all cast to int.
            case ISOSensitivity:
                return EnumISOSensitivity.valueOf(lPropValue).toString();
            case FELockIndication:
                return EnumFELockIndication.valueOf((int)lPropValue).toString();
            case LiveViewStatus:
                return EnumLiveViewStatus.valueOf((int)lPropValue).toString();
            case StillImageSaveDestination:
                return EnumStillImageSaveDestination.valueOf((int)lPropValue).toString();
            case HFRRecordingState:
                return EnumHFRRecordingState.valueOf((int)lPropValue).toString();
            case FocusArea:
                return EnumFocusArea.valueOf((int)lPropValue).toString();
            case LiveViewDisplayEffect:
                return EnumLiveViewDisplayEffect.valueOf((int)lPropValue).toString();
            case FocusMagnifierButtonEnableStatus:
                return EnumFocusMagnifierButtonEnableStatus.valueOf((int)lPropValue).toString();
            case NearFarEnableStatus:
                return EnumNearFarEnableStatus.valueOf((int)lPropValue).toString();
            case AFMFHoldButtonEnableStatus:
                return EnumAFMFHoldButtonEnableStatus.valueOf((int)lPropValue).toString();
            case CancelPixelShiftShootingButtonEnableStatus:
                return EnumCancelPixelShiftShootingButtonEnableStatus.valueOf((int)lPropValue).toString();
            case PixelShiftShootingMode:
                return EnumPixelShiftShootingMode.valueOf((int)lPropValue).toString();
            case PixelShiftShootingNumber:
                return EnumPixelShiftShootingNumber.valueOf((int)lPropValue).toString();
            case PixelShiftShootingInterval:
                return EnumPixelShiftShootingInterval.valueOf((int)lPropValue).toString();
            case PixelShiftShootingStatus:
                return EnumPixelShiftShootingStatus.valueOf((int)lPropValue).toString();
            case ProgressNumberOfPixelShiftShooting:
                return EnumProgressNumberOfPixelShiftShooting.valueOf((int)lPropValue).toString();
            case NEARModeInPF:
                return EnumNEARModeInPF.valueOf((int)lPropValue).toString();
            case PictureProfile:
                return EnumPictureProfile.valueOf((int)lPropValue).toString();
            case CreativeStyle:
                return EnumCreativeStyle.valueOf((int)lPropValue).toString();
            case FileFormatMovie:
                return EnumFileFormatMovie.valueOf((int)lPropValue).toString();
            case RecordingSettingMovie:
                return EnumRecordingSettingMovie.valueOf((int)lPropValue).toString();
            case HFRRecordingSetting:
                return EnumHFRRecordingSetting.valueOf((int)lPropValue).toString();
            case HFRFrameRate:
                return EnumHFRFrameRate.valueOf((int)lPropValue).toString();
            case HFRPrioritySetting:
                return EnumHFRPrioritySetting.valueOf((int)lPropValue).toString();
            case HFRRECTiming:
                return EnumHFRRECTiming.valueOf((int)lPropValue).toString();
            case ShootModeForMR:
                return EnumShootModeForMR.valueOf((int)lPropValue).toString();
            // Both media slots share one value type. The slot is carried only by the property
            // code, so the same number gives the same text for slot 1 and slot 2.
            case MediaSLOT1Status:
            case MediaSLOT2Status:
                return EnumMediaSLOTStatus.valueOf((int)lPropValue).toString();
            // The remaining-shots and remaining-time pairs below follow the same sharing: one
            // Range type serves both slots.
            case MediaSLOT1RemainingNumberShots:
            case MediaSLOT2RemainingNumberShots:
                return new RangeMediaSLOTRemainingNumberShots((int)lPropValue).toString();
            case MediaSLOT1RemainingShootingTime:
            case MediaSLOT2RemainingShootingTime:
                return new RangeMediaSLOTRemainingShootingTime((int)lPropValue).toString();
            // FocalPosition is obtained through RangeFocalPosition.valueOf rather than a
            // constructor, unlike the other Range cases.
            case FocalPosition:
                return RangeFocalPosition.valueOf((int)lPropValue).toString();
            case AWBLockIndication:
                return EnumAWBLockIndication.valueOf((int)lPropValue).toString();
            case IntervalRECMode:
                return EnumIntervalRECMode.valueOf((int)lPropValue).toString();
            case IntervalRECStatus:
                return EnumIntervalRECStatus.valueOf((int)lPropValue).toString();
            case DeviceOverheatingState:
                return EnumDeviceOverheatingState.valueOf((int)lPropValue).toString();
            case JPEGQuality:
                return EnumJPEGQuality.valueOf((int)lPropValue).toString();
            case FileFormatStill:
                return EnumFileFormatStill.valueOf((int)lPropValue).toString();
            // FocusMagnifierSetting is wrapped in a new object built from the whole long, so all
            // 64 bits reach its toString.
            case FocusMagnifierSetting:
                return new FocusMagnifierSetting(lPropValue).toString();
            case AFTrackingSensitivityStill:
                return EnumAFTrackingSensitivityStill.valueOf((int)lPropValue).toString();
            case LocationInfoLink:
                return EnumLocationInfoLink.valueOf((int)lPropValue).toString();
            case PositionKeySetting:
                return EnumPositionKeySetting.valueOf((int)lPropValue).toString();
            case ZoomOperationEnableStatus:
                return EnumZoomOperationEnableStatus.valueOf((int)lPropValue).toString();
            case ZoomScale:
                return new RangeZoomScale((int)lPropValue).toString();
            // NoneZoomBarInformation is also built with new but receives the int-narrowed value,
            // so only the low 32 bits reach it.
            case ZoomBarInformation:
                return new NoneZoomBarInformation((int)lPropValue).toString();
            case ZoomSetting:
                return EnumZoomSetting.valueOf((int)lPropValue).toString();
            case ZoomTypeStatus:
                return EnumZoomTypeStatus.valueOf((int)lPropValue).toString();
            case RecordingTime:
                return new RangeRecordingTime((int)lPropValue).toString();
            case WirelessFlashSetting:
                return EnumWirelessFlashSetting.valueOf((int)lPropValue).toString();
            case RedEyeReduction:
                return EnumRedEyeReduction.valueOf((int)lPropValue).toString();
            case RemoteControlRestrictionStatus:
                return EnumRemoteControlRestrictionStatus.valueOf((int)lPropValue).toString();
            case LiveviewArea:
                return new RangeLiveviewArea((int)lPropValue).toString();
            // The four save and read operation properties share EnumOperationEnableStatus, so one
            // raw number yields the same text for each of them.
            case CameraSettingSaveOperation:
            case CameraSettingReadOperation:
            case FTPSettingSaveOperation:
            case FTPSettingReadOperation:
                return EnumOperationEnableStatus.valueOf((int)lPropValue).toString();
            // The two save and read state properties likewise share EnumSettingSaveReadState.
            case CameraSettingSaveReadState:
            case FTPSettingSaveReadState:
                return EnumSettingSaveReadState.valueOf((int)lPropValue).toString();
            // Any code without a case reaches this branch, for example one added to
            // EnumDevicePropCode but not to this switch. It calls
            // AdbAssert.shouldNeverReachHere$552c4e01 and then still returns a string, so callers
            // always receive text.
            default:
                new StringBuilder().append(enumDevicePropCode).append(" is unknown.");
                AdbAssert.shouldNeverReachHere$552c4e01();
                // The fallback text is a hex rendering of the full long, not the int-narrowed
                // value the other cases use.
                return ObjectUtil.toHexString(lPropValue);
        }
    }

    /**
     * Parses text back into a raw property number, the reverse of toString. It calls parse on the
     * value type for the code and returns the resulting member's value widened to long. Only
     * fixed-member types have cases here. The Range-style properties, such as ColorTemperature,
     * BatteryRemaining or ZoomScale, fall to the default branch, as do FocusMagnifierSetting and
     * ZoomBarInformation. Whatever a parse method does with text that no member matches is not
     * caught here.
     */
    public static long valueOf(final EnumDevicePropCode enumDevicePropCode, final String str) {
        switch (enumDevicePropCode) {
            case CompressionSetting:
                // For the enum cases, a number rendered by toString comes back from this method
                // only if that type's parse accepts the text its own toString produced. This class
                // does not check that.
                return EnumCompressionSetting.parse(str).mValue;
            case WhiteBalance:
                return EnumWhiteBalance.parse(str).mValue;
            case FNumber:
                return EnumFNumber.parse(str).mValue;
            case FocusMode:
                return EnumFocusMode.parse(str).mValue;
            case ExposureMeteringMode:
                return EnumExposureMeteringMode.parse(str).mValue;
            case FlashMode:
                return EnumFlashMode.parse(str).mValue;
            case ExposureProgramMode:
                return EnumExposureProgramMode.parse(str).mValue;
            case ExposureBiasCompensation:
                // The value is narrowed to short and then widened to long, which sign-extends bit
                // 15. A parsed value of 64536 (0xFC18) is returned as -1000, while 1000 stays
                // 1000. Only this case applies that narrowing.
                return (short)EnumExposureBiasCompensation.Companion.parse(str).getValue();
            case StillCaptureMode:
                return EnumStillCaptureMode.parse(str).mValue;
            // FlashCompensation and ShutterSpeed return getValue() with no short narrowing, so any
            // sign handling is left to their value types.
            case FlashCompensation:
                return EnumFlashCompensation.Companion.parse(str).getValue();
            case DynamicRangeOptimizer:
                return EnumDynamicRangeOptimizer.parse(str).mValue;
            case ImageSize:
                return EnumImageSize.parse(str).mValue;
            case ShutterSpeed:
                return EnumShutterSpeed.Companion.parse(str).getValue();
            case BatteryLevelIndicator:
                return EnumBatteryLevelIndicator.parse(str).mValue;
            case AspectRatio:
                return EnumAspectRatio.parse(str).mValue;
            case FocusIndication:
                return EnumFocusIndication.parse(str).mValue;
            case AELockIndication:
                return EnumAELockIndication.parse(str).mValue;
            case APSCSetting:
                return EnumAPSCSetting.parse(str).mValue;
            case PictureEffect:
                return EnumPictureEffect.parse(str).mValue;
            case MovieRecordingState:
                return EnumMovieRecordingState.parse(str).mValue;
            // ISOSensitivity is the one enum case that toString looks up with the full long. Here
            // its mValue is returned as is.
            case ISOSensitivity:
                return EnumISOSensitivity.parse(str).mValue;
            case FELockIndication:
                return EnumFELockIndication.parse(str).mValue;
            case LiveViewStatus:
                return EnumLiveViewStatus.parse(str).mValue;
            case StillImageSaveDestination:
                return EnumStillImageSaveDestination.parse(str).mValue;
            case HFRRecordingState:
                return EnumHFRRecordingState.parse(str).mValue;
            case FocusArea:
                return EnumFocusArea.parse(str).mValue;
            case LiveViewDisplayEffect:
                return EnumLiveViewDisplayEffect.parse(str).mValue;
            case FocusMagnifierButtonEnableStatus:
                return EnumFocusMagnifierButtonEnableStatus.parse(str).mValue;
            case NearFarEnableStatus:
                return EnumNearFarEnableStatus.parse(str).mValue;
            case AFMFHoldButtonEnableStatus:
                return EnumAFMFHoldButtonEnableStatus.parse(str).mValue;
            case CancelPixelShiftShootingButtonEnableStatus:
                return EnumCancelPixelShiftShootingButtonEnableStatus.parse(str).mValue;
            case PixelShiftShootingMode:
                return EnumPixelShiftShootingMode.parse(str).mValue;
            case PixelShiftShootingNumber:
                return EnumPixelShiftShootingNumber.parse(str).mValue;
            case PixelShiftShootingInterval:
                return EnumPixelShiftShootingInterval.parse(str).mValue;
            case PixelShiftShootingStatus:
                return EnumPixelShiftShootingStatus.parse(str).mValue;
            case ProgressNumberOfPixelShiftShooting:
                return EnumProgressNumberOfPixelShiftShooting.parse(str).mValue;
            case NEARModeInPF:
                return EnumNEARModeInPF.parse(str).mValue;
            case PictureProfile:
                return EnumPictureProfile.parse(str).mValue;
            case CreativeStyle:
                return EnumCreativeStyle.parse(str).mValue;
            case FileFormatMovie:
                return EnumFileFormatMovie.parse(str).mValue;
            case RecordingSettingMovie:
                return EnumRecordingSettingMovie.parse(str).mValue;
            case HFRRecordingSetting:
                return EnumHFRRecordingSetting.parse(str).mValue;
            case HFRFrameRate:
                return EnumHFRFrameRate.parse(str).mValue;
            case HFRPrioritySetting:
                return EnumHFRPrioritySetting.parse(str).mValue;
            case HFRRECTiming:
                return EnumHFRRECTiming.parse(str).mValue;
            case ShootModeForMR:
                return EnumShootModeForMR.parse(str).mValue;
            // Both slot codes parse with the same type, so the result does not depend on which
            // slot was asked for.
            case MediaSLOT1Status:
            case MediaSLOT2Status:
                return EnumMediaSLOTStatus.parse(str).mValue;
            case AWBLockIndication:
                return EnumAWBLockIndication.parse(str).mValue;
            case IntervalRECMode:
                return EnumIntervalRECMode.parse(str).mValue;
            case IntervalRECStatus:
                return EnumIntervalRECStatus.parse(str).mValue;
            case DeviceOverheatingState:
                return EnumDeviceOverheatingState.parse(str).mValue;
            case JPEGQuality:
                return EnumJPEGQuality.parse(str).mValue;
            case FileFormatStill:
                return EnumFileFormatStill.parse(str).mValue;
            case AFTrackingSensitivityStill:
                return EnumAFTrackingSensitivityStill.parse(str).mValue;
            case LocationInfoLink:
                return EnumLocationInfoLink.parse(str).mValue;
            case PositionKeySetting:
                return EnumPositionKeySetting.parse(str).mValue;
            case ZoomOperationEnableStatus:
                return EnumZoomOperationEnableStatus.parse(str).mValue;
            case ZoomSetting:
                return EnumZoomSetting.parse(str).mValue;
            case ZoomTypeStatus:
                return EnumZoomTypeStatus.parse(str).mValue;
            case WirelessFlashSetting:
                return EnumWirelessFlashSetting.parse(str).mValue;
            case RedEyeReduction:
                return EnumRedEyeReduction.parse(str).mValue;
            case RemoteControlRestrictionStatus:
                return EnumRemoteControlRestrictionStatus.parse(str).mValue;
            // Four operation codes share one parser, mirroring the grouping in toString.
            case CameraSettingSaveOperation:
            case CameraSettingReadOperation:
            case FTPSettingSaveOperation:
            case FTPSettingReadOperation:
                return EnumOperationEnableStatus.parse(str).mValue;
            case CameraSettingSaveReadState:
            case FTPSettingSaveReadState:
                return EnumSettingSaveReadState.parse(str).mValue;
            // Unhandled codes, including every Range-style property, call
            // AdbAssert.shouldNeverReachHere$552c4e01 and return -1L as the no-result value.
            default:
                new StringBuilder().append(enumDevicePropCode).append(" is unknown.");
                AdbAssert.shouldNeverReachHere$552c4e01();
                return -1L;
        }
    }

    /**
     * Serialises value into the little-endian layout for enumDataType: the least significant byte
     * comes first, and the array length is the width of the type. For example, UINT32 with
     * 0x12345678 gives {0x78, 0x56, 0x34, 0x12}. Bits above the type's width are dropped rather
     * than checked, so UINT16 with 0x12345 yields {0x45, 0x23}. Signed and unsigned types of the
     * same width produce identical bytes, since only the bit pattern is copied. A null
     * enumDataType throws NullPointerException at the switch.
     */
    public static byte[] getBytes(final EnumDataType enumDataType, final long value) {
        // All eight bytes are extracted up front, whatever the type, and each case takes a prefix
        // of them. Masking with 0xFF after the shift keeps exactly one byte. The cast to byte
        // turns 128 to 255 into -128 to -1, which is the same bit pattern.
        final byte val = (byte)(value & 0xFFL);
        final byte val2 = (byte)(value >> 8 & 0xFFL);
        final byte val3 = (byte)(value >> 16 & 0xFFL);
        final byte val4 = (byte)(value >> 24 & 0xFFL);
        // The shifts are arithmetic, so for a negative value the upper bytes are 0xFF. For
        // example, -2 as UINT64 becomes {0xFE, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF}.
        final byte val5 = (byte)(value >> 32 & 0xFFL);
        final byte val6 = (byte)(value >> 40 & 0xFFL);
        final byte val7 = (byte)(value >> 48 & 0xFFL);
        final byte val8 = (byte)(value >> 56 & 0xFFL);
        final Object[] objArray = { enumDataType, ObjectUtil.toHexString(value) };
        // The trace call sits before the switch, so it runs for every data type, including unknown
        // ones.
        AdbLog.trace$1b4f7664();
        switch (enumDataType) {
            // One-byte types keep only the lowest byte: 300 (0x12C) becomes {0x2C}, and -1 becomes
            // {0xFF}.
            case INT8:
            case UINT8:
                return new byte[] { val };
            // Two-byte types keep the low two bytes in order: 0x1234 becomes {0x34, 0x12}.
            case INT16:
            case UINT16:
                return new byte[] { val, val2 };
            case UINT32:
                // UINT32 takes the low four bytes. No other four-byte type is listed in this
                // switch, so any such type goes to the default branch.
                final byte[] array = { val, val2, val3, val4 };
                final Object[] objArray2 = { "" };
                AdbLog.trace$1b4f7664();
                return array;
            case UINT64:
                // UINT64 uses all eight bytes, so the whole long is kept. The sign bit of value
                // lands in the top bit of the last byte.
                final byte[] array2 = { val, val2, val3, val4, val5, val6, val7, val8 };
                final Object[] objArray3 = { "" };
                AdbLog.trace$1b4f7664();
                return array2;
            // Any other data type calls AdbAssert.shouldNeverReachHere$552c4e01 and gets an empty
            // array, so a zero-length result means no encoding was chosen.
            default:
                new StringBuilder().append(enumDataType).append(" is unknown.");
                AdbAssert.shouldNeverReachHere$552c4e01();
                return new byte[0];
        }
    }
}
