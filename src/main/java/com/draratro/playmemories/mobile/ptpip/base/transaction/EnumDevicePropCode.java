/*
 * Names device property codes, each pairing an int code with a readable label. toString returns
 * the label rather than the constant name, so output shows "F-Number" for FNumber, while name()
 * and the generated valueOf(String) still use the Java identifier. valueOf(int) overloads that
 * method: it walks values() in declaration order and returns the first constant whose mCode equals
 * the argument. An unknown code goes through the hex-format helper and shouldNeverReachHere before
 * Undefined is returned. Declaration order is not sorted by code, so nothing may rely on ordinal
 * or position to find a code.
 */
package com.draratro.playmemories.mobile.ptpip.base.transaction;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.vision.zzih;

import kotlin.collections.SetsKt;

public enum EnumDevicePropCode {
	/**
	 * Code 0 and also the fallback of valueOf(int), so a lookup of 0 and a lookup of an unknown
	 * code both yield this constant.
	 */
	Undefined                             (0x0000, "Undefined"),
	/**
	 * The 0x5xxx entries start here, but CompressionSetting at 0x5004 is declared much further
	 * down, so this run is not the complete low range.
	 */
	WhiteBalance                          (0x5005, "White Balance"),
	FNumber                               (0x5007, "F-Number"),
	FocusMode                             (0x500A, "Focus Mode"),
	ExposureMeteringMode                  (0x500B, "Exposure Metering Mode"),
	FlashMode                             (0x500C, "Flash Mode"),
	ExposureProgramMode                   (0x500E, "Exposure Program Mode"),
	ExposureBiasCompensation              (0x5010, "Exposure Bias Compensation"),
	StillCaptureMode                      (0x5013, "Still Capture Mode"),
	/**
	 * From here the 0xD2xx codes mostly rise, with gaps such as 0xD202 and 0xD204 to 0xD20C. Some
	 * gaps are filled by constants near the end, for example Saturation at 0xD212.
	 */
	FlashCompensation                     (0xD200, "Flash Compensation"),
	DynamicRangeOptimizer                 (0xD201, "Dynamic Range Optimizer"),
	ImageSize                             (0xD203, "Image Size"),
	ShutterSpeed                          (0xD20D, "Shutter Speed"),
	BatteryLevelIndicator                 (0xD20E, "Battery Level Indicator"),
	ColorTemperature                      (0xD20F, "Color Temperature"),
	BiaxialFineTuningGMDirection          (0xD210, "Biaxial Fine Tuning G-M Direction"),
	AspectRatio                           (0xD211, "Aspect Ratio"),
	FocusIndication                       (0xD213, "Focus Indication"),
	PredictedMaximumFileSize              (0xD214, "Predicted Maximum File Size"),
	ShootingFileInfo                      (0xD215, "Shooting File Info"),
	AELockIndication                      (0xD217, "AELock Indication"),
	BatteryRemaining                      (0xD218, "Battery Remaining"),
	APSCSetting                           (0xD219, "APS-C Setting"),
	DisableIndication                     (0xD21A, "Disable Indication"),
	PictureEffect                         (0xD21B, "Picture Effect"),
	BiaxialFineTuningABDirection          (0xD21C, "Biaxial Fine Tuning A-B Direction"),
	MovieRecordingState                   (0xD21D, "Movie Recording State"),
	ISOSensitivity                        (0xD21E, "ISO Sensitivity"),
	FELockIndication                      (0xD21F, "FELock Indication"),
	LiveViewStatus                        (0xD221, "LiveView Status"),
	StillImageSaveDestination             (0xD222, "Still Image Save Destination"),
	DateTimeSetting                       (0xD223, "Date/Time Setting"),
	HFRRecordingState                     (0xD22A, "HFR Recording State"),
	FocusArea                             (0xD22C, "Focus Area"),
	LiveViewDisplayEffect                 (0xD231, "Live View Display Effect"),
	FocusMagnifierButtonEnableStatus      (0xD233, "Focus Magnifier Button Enable Status"),
	NearFarEnableStatus                   (0xD235, "Near/Far Enable Status"),
	AFMFHoldButtonEnableStatus            (0xD236, "AF/MF Hold Button Enable Status"),
	CancelPixelShiftShootingButtonEnableStatus(0xD238, "Cancel Pixel Shift Shooting Button Enable Status"),
	/**
	 * Same name as EnumControlCode.PixelShiftShootingMode but a different code (0xD239 here,
	 * 0xD2D4 there), so the two enums cannot be converted by name.
	 */
	PixelShiftShootingMode                (0xD239, "Pixel Shift Shooting Mode"),
	PixelShiftShootingNumber              (0xD23A, "Pixel Shift Shooting Number"),
	PixelShiftShootingInterval            (0xD23B, "Pixel Shift Shooting Interval"),
	PixelShiftShootingStatus              (0xD23C, "Pixel Shift Shooting Status"),
	ProgressNumberOfPixelShiftShooting    (0xD23D, "Progress Number of Pixel Shift Shooting"),
	NEARModeInPF                          (0xD23E, "NEAR Mode in PF"),
	PictureProfile                        (0xD23F, "Picture Profile"),
	CreativeStyle                         (0xD240, "Creative Style"),
	FileFormatMovie                       (0xD241, "File Format(Movie)"),
	RecordingSettingMovie                 (0xD242, "Recording Setting(Movie)"),
	HFRRecordingSetting                   (0xD243, "HFR Recording Setting"),
	HFRFrameRate                          (0xD244, "HFR Frame Rate"),
	HFRPrioritySetting                    (0xD245, "HFR Priority Setting"),
	/**
	 * The label adds "(Trigger)", which the constant name lacks, so toString output and name()
	 * differ in wording, not only in spacing.
	 */
	HFRRECTiming                          (0xD246, "HFR REC Timing(Trigger)"),
	ShootModeForMR                        (0xD247, "Shoot Mode for MR"),
	MediaSLOT1Status                      (0xD248, "Media SLOT1 Status"),
	MediaSLOT1RemainingNumberShots        (0xD249, "Media SLOT1 Remaining number shots"),
	MediaSLOT1RemainingShootingTime       (0xD24A, "Media SLOT1 Remaining shooting time"),
	FocalPosition                         (0xD24C, "FocalPosition"),
	AWBLockIndication                     (0xD24E, "AWBLock Indication"),
	IntervalRECMode                       (0xD24F, "Interval REC Mode"),
	IntervalRECStatus                     (0xD250, "Interval REC Status"),
	DeviceOverheatingState                (0xD251, "Device Overheating State"),
	JPEGQuality                           (0xD252, "JPEG Quality"),
	FileFormatStill                       (0xD253, "File Format(Still)"),
	FocusMagnifierSetting                 (0xD254, "Focus Magnifier Setting"),
	AFTrackingSensitivityStill            (0xD255, "AF Tracking Sensitivity(Still)"),
	MediaSLOT2Status                      (0xD256, "Media SLOT2 Status"),
	MediaSLOT2RemainingNumberShots        (0xD257, "Media SLOT2 Remaining number shots"),
	MediaSLOT2RemainingShootingTime       (0xD258, "Media SLOT2 Remaining shooting time"),
	LocationInfoLink                      (0xD259, "Location Info. Link"),
	PositionKeySetting                    (0xD25A, "Position Key Setting"),
	ZoomOperationEnableStatus             (0xD25B, "Zoom Operation Enable Status"),
	ZoomScale                             (0xD25C, "Zoom Scale"),
	ZoomBarInformation                    (0xD25D, "Zoom Bar Information"),
	ZoomSpeedRange                        (0xD25E, "Zoom Speed Range"),
	ZoomSetting                           (0xD25F, "Zoom Setting"),
	ZoomTypeStatus                        (0xD260, "Zoom Type Status"),
	RecordingTime                         (0xD261, "Recording Time"),
	WirelessFlashSetting                  (0xD262, "Wireless Flash Setting"),
	RedEyeReduction                       (0xD263, "Red Eye Reduction"),
	RemoteControlRestrictionStatus        (0xD264, "Remote Control Restriction Status"),
	LiveviewArea                          (0xD267, "Liveview Area(x,y)"),
	LiveviewImageQuality                  (0xD26A, "Liveview Image Quality"),
	/**
	 * The constants for 0xD271, 0xD272, 0xD274 and 0xD275 drop the "Enable Status" that their
	 * labels carry, so a search by name will not match the logged label.
	 */
	CameraSettingSaveOperation            (0xD271, "Camera-Setting Save Operation Enable Status"),
	CameraSettingReadOperation            (0xD272, "Camera-Setting Read Operation Enable Status"),
	CameraSettingSaveReadState            (0xD273, "Camera-Setting Save/Read State"),
	FTPSettingSaveOperation               (0xD274, "FTP-Setting Save Operation Enable Status"),
	FTPSettingReadOperation               (0xD275, "FTP-Setting Read Operation Enable Status"),
	FTPSettingSaveReadState               (0xD276, "FTP-Setting Save/Read State"),
	LiveViewUrl                           (0xD278, "LiveView URL"),
	HighResolutionSSSetting               (0xD281, "High Resolution Shutter Speed Setting"),
	HighResolutionShutterSpeed            (0xD282, "High Resolution Shutter Speed"),
	FunctionOfTouchOperation              (0xD283, "Function of Touch Operation"),
	RemoteTouchOperationEnableStatus      (0xD284, "Remote Touch Operation Enable Status"),
	CancelRemoteTouchOperationEnableStatus(0xD285, "Cancel Remote Touch Operation Enable Status"),
	RecordingFrameRateSetting             (0xD286, "Recording Frame Rate Setting(Movie)"),
	CompressionFileFormat                 (0xD287, "Compression File Format(Still)"),
	RawFileType                           (0xD288, "RAW File Type"),
	ContentsTransferEnableStatus          (0xD295, "Contents Transfer Enable Status"),
	WiFiPowerOffEnableStatus              (0xD296, "WiFi Power OFF Enable Status"),
	FocusBracketShotNum                   (0xD2A1, "Focus Bracket Shot Num"),
	FocusBracketFocusRange                (0xD2A2, "Focus Bracket Focus Range"),
	/**
	 * Order breaks here: 0xD020 follows 0xD2A2, and later entries jump around (0xD2B9, 0xD2A3,
	 * 0xD099, 0xD001). A new code must therefore be checked against the whole list, not just its
	 * neighbours, because valueOf(int) silently returns whichever duplicate is declared first.
	 */
	GainBaseIsoSensitivity                (0xD020, "Gain Base ISO Sensitivity"),
	ExposureIndex                         (0xD022, "Exposure Index"),
	BaselookValue                         (0xD03C, "Baselook Value"),
	MonitorLutSetting                     (0xD04D, "Monitor LUT Setting (All Line)"),
	ShortVideoLengthSetting               (0xD2B9, "Short Video Length Setting"),
	StepZoomMagnificationSetting          (0xD2A3, "Step Zoom Magnification Setting"),
	ExposureCtrlType                      (0xD099, "Exposure Ctrl Type Setting"),
	IrisModeSetting                       (0xD001, "Iris Mode Setting"),
	ShutterModeSetting                    (0xD013, "Shutter Mode Setting"),
	GainControlSetting                    (0xD01C, "Gain Control Setting"),
	ISOCurrentSensitivity                 (0xD023, "ISO Current Sensitivity"),
	/**
	 * These Bulb codes, 0xD2A4 to 0xD2A8, continue the 0xD2A1 to 0xD2A3 run declared above them.
	 */
	BulbTimerSetting                      (0xD2A4, "Bulb Timer Setting"),
	BulbExposureTimeSetting               (0xD2A5, "Bulb Exposure Time Setting"),
	ElapsedBulbExposureTime               (0xD2A6, "Elapsed Bulb Exposure Time"),
	RemainingBulbExposureTime             (0xD2A7, "Remaining Bulb Exposure Time"),
	RemainingNoiseReductionTime           (0xD2A8, "Remaining Noise Reduction Time"),
	MovieRecSelfTimer                     (0xD29C, "Movie Rec Self Timer"),
	MovieRecSelfTimerCountTime            (0xD29D, "Movie Rec Self Timer Count Time"),
	MovieRecSelfTimerContinuous           (0xD29F, "Movie Rec Self Timer Continuous"),
	MovieRecSelfTimerStatus               (0xD2A0, "Movie Rec Self Timer Status"),
	/**
	 * Entries from here fill codes skipped by the earlier runs, such as 0x5004 just below
	 * WhiteBalance's 0x5005, and several codes from 0xD224 to 0xD232 that lie around
	 * DateTimeSetting and FocusArea.
	 */
	CompressionSetting                    (0x5004, "Compression Setting"),
	Saturation                            (0xD212, "Saturation"),
	ExposureCompensation                  (0xD224, "Exposure Compensation(Absolute value)"),
	ISOSensitivityAbsoluteValue           (0xD226, "ISO Sensitivity(Absolute value)"),
	MediaFormatState                      (0xD227, "Media Format State"),
	OperatingMode                         (0xD228, "Operating Mode"),
	ExternalSynchronizationState          (0xD22B, "External Synchronization State"),
	FocusMagnifierStatus                  (0xD22D, "Focus Magnifier Status"),
	FocusMagnifierRatio                   (0xD22E, "Focus Magnifier ratio(MAG1)"),
	CurrentFocusMagnifierRatio            (0xD22F, "Current Focus Magnifier ratio"),
	FocusMagnifierPosition                (0xD230, "Focus Magnifier Position(x,y)"),
	/**
	 * Same name as EnumControlCode.AFAreaPosition but code 0xD232 here against 0xD2DC there; the
	 * two are separate values.
	 */
	AFAreaPosition                        (0xD232, "AF Area Position(x,y)"),
	TCSyncState                           (0xD24B, "TC Sync state"),
	DateTimeSettingStatus                 (0xD24D, "Date Time Setting Status"),
	OnePushAFExecutionState               (0xD265, "One-push AF Execution State"),
	OnePushAFOperationEnableStatus        (0xD266, "One-push AF Operation Enable Status"),
	FlickerScanStatus                     (0xD2BA, "Flicker Scan Status"),
	/**
	 * Last constant; the semicolon on the next line closes the list, so a new entry needs a comma
	 * after this one and must go before the semicolon.
	 */
	FlickerScanEnableStatus               (0xD2BB, "Flicker Scan Enable Status")
	;
	
	/**
	 * The label returned by toString, kept apart from the identifier that name() returns.
	 */
	public final String mString;
	/**
	 * Compared with == in valueOf(int); every code listed here fits in 16 bits, though it is
	 * stored as an int.
	 */
	public final int mCode;
	
	private EnumDevicePropCode(final int code, final String string) {
		mCode = code;
		mString = string;
	}
	
	@NonNull
	@Override
	public final String toString() {
		return mString;
	}
	
	/**
	 * The scan calls values(), which clones the constant array on every call, so each lookup costs
	 * time in proportion to the number of constants.
	 */
	public static EnumDevicePropCode valueOf(final int code) {
		for(final EnumDevicePropCode value : EnumDevicePropCode.values()) {
			if(code == value.mCode) {
				return value;
			}
		}
		// Reached only when no constant matched: the code's hex string is computed,
		// shouldNeverReachHere is called, and Undefined is returned if that call returns.
		zzih.toHexString(code);
		SetsKt.shouldNeverReachHere();
		return Undefined;
	}
}
