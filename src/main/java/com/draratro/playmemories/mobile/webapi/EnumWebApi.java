package com.draratro.playmemories.mobile.webapi;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

/**
 * Constants are spelled exactly as the method names, lowercase first letter included, so name()
 * and toString() return that spelling. Renaming a constant changes that string. As an
 * IPropertyValue, a constant can be held wherever a property value is expected. Only isEqual gives
 * a meaningful answer for it; the typed accessors do not.
 */
public enum EnumWebApi implements IPropertyValue {
   /**
    * Unknown is declared first and so has ordinal 0. Ordinals follow declaration order, so
    * inserting or moving a constant shifts the ordinal of every constant after it.
    */
   Unknown,

   // Flash Mode
   setFlashMode,
   getFlashMode,
   getSupportedFlashMode,
   getAvailableFlashMode,

   // Steady Mode
   setSteadyMode,
   getSteadyMode,
   getSupportedSteadyMode,
   getAvailableSteadyMode,

   // View Angle
   setViewAngle,
   getViewAngle,
   getSupportedViewAngle,
   getAvailableViewAngle,

   // Movie Quality
   setMovieQuality,
   getMovieQuality,
   getSupportedMovieQuality,
   getAvailableMovieQuality,

   // Focus Mode
   setFocusMode,
   /**
    * Within a setting group, the order of set, get, getAvailable and getSupported varies; Flash
    * Mode lists getSupported before getAvailable, Focus Mode the reverse. Nothing in this enum
    * depends on that order.
    */
   getFocusMode,
   getAvailableFocusMode,
   getSupportedFocusMode,

   // Touch AF Position
   setTouchAFPosition,
   getTouchAFPosition,
   cancelTouchAFPosition,

   // F-Number
   setFNumber,
   getFNumber,
   getAvailableFNumber,
   getSupportedFNumber,

   // Shutter Speed
   setShutterSpeed,
   getShutterSpeed,
   getAvailableShutterSpeed,
   getSupportedShutterSpeed,

   // ISO Speed Rate
   setIsoSpeedRate,
   getIsoSpeedRate,
   getAvailableIsoSpeedRate,
   getSupportedIsoSpeedRate,

   // Exposure Mode
   setExposureMode,
   getExposureMode,
   getAvailableExposureMode,
   getSupportedExposureMode,

   // White Balance
   setWhiteBalance,
   getWhiteBalance,
   getAvailableWhiteBalance,
   getSupportedWhiteBalance,

   // Creative Style
   setCreativeStyle,
   getCreativeStyle,
   getAvailableCreativeStyle,
   getSupportedCreativeStyle,

   // Picture Effect
   setPictureEffect,
   getPictureEffect,
   getAvailablePictureEffect,
   getSupportedPictureEffect,

   // Liveview Size
   setLiveviewSize,
   getLiveviewSize,
   getAvailableLiveviewSize,
   getSupportedLiveviewSize,

   // Postview Image Size
   setPostviewImageSize,
   getPostviewImageSize,
   getAvailablePostviewImageSize,
   getSupportedPostviewImageSize,

   // Program Shift
   setProgramShift,
   /**
    * Program Shift has only set and getSupported; there is no get or getAvailable constant for it.
    */
   getSupportedProgramShift,

   // AE Lock
   setAELock,
   getAELock,
   getAvailableAELock,
   getSupportedAELock,

   // Bracket Shoot Mode
   setBracketShootMode,
   getBracketShootMode,
   getAvailableBracketShootMode,
   getSupportedBracketShootMode,

   // Exposure Compensation
   setExposureCompensation,
   getExposureCompensation,
   getAvailableExposureCompensation,
   getSupportedExposureCompensation,

   // Self Timer
   setSelfTimer,
   getSelfTimer,
   getAvailableSelfTimer,
   getSupportedSelfTimer,

   // Shoot Mode
   setShootMode,
   getShootMode,
   getSupportedShootMode,
   getAvailableShootMode,

   // Still Size
   setStillSize,
   getStillSize,
   getSupportedStillSize,
   getAvailableStillSize,

   // Camera Function
   setCameraFunction,
   getCameraFunction,
   getSupportedCameraFunction,
   getAvailableCameraFunction,

   // Beep Mode
   setBeepMode,
   getBeepMode,
   getSupportedBeepMode,
   getAvailableBeepMode,

   // Take Picture
   actTakePictureByTouch,
   actTakePicture,
   awaitTakePicture,

   // Movie Recording
   startMovieRec,
   stopMovieRec,

   // Interval Still Recording
   startIntervalStillRec,
   stopIntervalStillRec,

   // Get Application Information
   getApplicationInfo,

   // Get Available API List
   getAvailableApiList,

   // Get Method types
   getMethodTypes,

   // Get Service Protocols
   getServiceProtocols,

   // getVersions
   getVersions,

   // Get Storage Information
   getStorageInformation,

   // Start Liveview
   startLiveview,
   /**
    * This is a constant separate from startLiveview, so the two never compare equal under isEqual.
    */
   startLiveviewWithSize ,

   // Stop Liveview
   stopLiveview,

   // Start Recmode
   startRecMode,

   // Stop Recmode
   stopRecMode,

   // Receive Event
   receiveEvent,

   // Get Event
   getEvent,

   // act Zoom
   actZoom,

   // act Format Storage
   actFormatStorage,

   // set Current Time
   setCurrentTime,

   // act Enable Methods
   actEnableMethods,

   // start Audio Recording
   startAudioRec,

   // stop Audio Recording
   stopAudioRec,

   // act Pairing
   actPairing,

   // notify Sync Status
   notifySyncStatus,

   // get Interface Information
   getInterfaceInformation,

   // Half Press Shutter
   actHalfPressShutter,
   cancelHalfPressShutter,

   // Zoom Setting
   getZoomSetting,
   setZoomSetting,
   getAvailableZoomSetting,
   getSupportedZoomSetting,

   // Still Quality
   getStillQuality,
   setStillQuality,
   getAvailableStillQuality,
   getSupportedStillQuality,

   // ContShooting Mode
   getContShootingMode,
   setContShootingMode,
   getAvailableContShootingMode,
   getSupportedContShootingMode,

   // ContShooting Speed
   getContShootingSpeed,
   setContShootingSpeed,
   getAvailableContShootingSpeed,
   getSupportedContShootingSpeed,

   // Flip Setting
   getFlipSetting,
   setFlipSetting,
   getAvailableFlipSetting,
   getSupportedFlipSetting,

   // Scene Selection
   getSceneSelection,
   setSceneSelection,
   getSupportedSceneSelection,
   getAvailableSceneSelection,

   // Interval Time
   getIntervalTime,
   setIntervalTime,
   getAvailableIntervalTime,
   getSupportedIntervalTime,

   // Color Setting
   getColorSetting,
   setColorSetting,
   getAvailableColorSetting,
   getSupportedColorSetting,

   // Movie File Format
   getMovieFileFormat,
   setMovieFileFormat,
   getAvailableMovieFileFormat,
   getSupportedMovieFileFormat,

   // Infrared Remote Control
   getInfraredRemoteControl,
   setInfraredRemoteControl,
   getAvailableInfraredRemoteControl,
   getSupportedInfraredRemoteControl,

   // TV Color System
   getTvColorSystem,
   setTvColorSystem,
   getAvailableTvColorSystem,
   getSupportedTvColorSystem,

   // Tracking Focus
   getTrackingFocus,
   setTrackingFocus,
   getAvailableTrackingFocus,
   getSupportedTrackingFocus,

   // act Tracking Focus
   actTrackingFocus,
   cancelTrackingFocus,

   // Liveview Frame Info
   setLiveviewFrameInfo,
   getLiveviewFrameInfo,

   // Get Scheme List
   getSchemeList,

   // Get Source List
   getSourceList,

   // Get Content Count
   getContentCount,

   // Get Content List
   getContentList,

   // Set Streaming Content
   setStreamingContent,

   // Start Streaming
   startStreaming,

   // Pause Streaming
   pauseStreaming,

   // Stop Streaming
   stopStreaming,

   // Seek Streaming Position
   seekStreamingPosition,

   // Request To Notify Streaming Status
   requestToNotifyStreamingStatus,

   // Delete Content
   deleteContent,

   // Start Cont Shooting
   startContShooting,

   // Stop Cont Shooting
   stopContShooting,

   // Get Auto Power Off
   getAutoPowerOff,

   // Set Auto Power Off
   setAutoPowerOff,

   // Get Available Auto Power Off
   getAvailableAutoPowerOff,

   // Get Supported Auto Power Off
   getSupportedAutoPowerOff,

   // Set Location Info
   setLocationInfo,

   // Set Time Code Format
   setTimeCodeFormat,

   // Get Time Code Format
   getTimeCodeFormat,

   // Get Time Code Preset
   getTimeCodePreset,

   // Set Time Code Preset
   setTimeCodePreset,

   // Get Available Time Code Preset
   getAvailableTimeCodePreset,

   // Get Available Time Code Format
   getAvailableTimeCodeFormat,

   // Get Supported Time Code Format
   getSupportedTimeCodeFormat,

   // Set Time Code Make Mode
   setTimeCodeMakeMode,

   // Get Time Code Make Mode
   getTimeCodeMakeMode,

   // Get Available Time Code Make Mode
   getAvailableTimeCodeMakeMode,

   // Get Supported Time Code Make Mode
   getSupportedTimeCodeMakeMode,

   // Set Time Code Run Mode
   setTimeCodeRunMode,

   // Get Time Code Run Mode
   getTimeCodeRunMode,

   // Get Available Time Code Run Mode
   getAvailableTimeCodeRunMode,

   // Get Supported Time Code Run Mode
   getSupportedTimeCodeRunMode,

   // Set User Bit Preset
   setUserBitPreset,

   // Get User Bit Preset
   getUserBitPreset,

   // Set User Bit Time Rec
   setUserBitTimeRec,

   // Get User Bit Time Rec
   getUserBitTimeRec,

   // Get Available User Bit Time Rec
   getAvailableUserBitTimeRec,

   // Get Supported User Bit Time Rec
   getSupportedUserBitTimeRec,

   // Reset Time Code
   resetTimeCode,

   // Get Supported Time Code Preset
   getSupportedTimeCodePreset,

   // Reset User Bit
   resetUserBit,

   // Get Application List
   getApplicationList,

   // Set Active App
   setActiveApp,

   // Terminate App
   terminateApp,

   // Request To Notify Terminate App
   requestToNotifyTerminateApp,

   // Set Client Info
   setClientInfo,

   // Get Client Info
   getClientInfo,

   // Get System Information
   getSystemInformation,

   // Set Wind Noise Reduction
   setWindNoiseReduction,

   // Get Wind Noise Reduction
   getWindNoiseReduction,

   // Get Supported Wind Noise Reduction
   getSupportedWindNoiseReduction,

   // Get Available Wind Noise Reduction
   getAvailableWindNoiseReduction,

   // Start Loop Rec
   startLoopRec,

   // Stop Loop Rec
   stopLoopRec,

   // Set Loop Rec Time
   setLoopRecTime,

   // Get Loop Rec Time
   getLoopRecTime,

   // Get Supported Loop Rec Time
   getSupportedLoopRecTime,

   // Get Available Loop Rec Time
   getAvailableLoopRecTime,

   // Request To Notify App Specific Event
   requestToNotifyAppSpecificEvent,

   // Get Editing Info
   getEditingInfo,

   // Start Editing Mode
   startEditingMode,

   // Stop Editing Mode
   stopEditingMode,

   // Set Editing Content
   setEditingContent,

   // Check Editing
   checkEditing,

   // Cancel Check Editing
   cancelCheckEditing,

   // Get Checked Result
   getCheckedResult,

   // Act Editing
   actEditing,

   // Cancel Editing
   cancelEditing,

   // Get Edited Content
   getEditedContent,

   // Set Audio Recording
   setAudioRecording,

   // Get Audio Recording
   getAudioRecording,

   // Get Supported Audio Recording
   getSupportedAudioRecording,

   // Get Available Audio Recording
   getAvailableAudioRecording,

   // Get Settings Tree
   getSettingsTree,

   // Get App Specific Settings
   getAppSpecificSettings,

   // Set App Specific Settings
   setAppSpecificSettings,

   // Act App Specific Command
   actAppSpecificCommand,

   // Get Access Point Info
   getAccessPointInfo,

   // Set Access Point Info
   setAccessPointInfo,

   // Act White Balance Onepushcustom
   actWhiteBalanceOnePushCustom,

   // Start Bulb Shooting
   startBulbShooting,

   // Stop Bulb Shooting
   stopBulbShooting,

   // Set Silent Shooting Setting
   setSilentShootingSetting,

   // Get Silent Shooting Setting
   getSilentShootingSetting,

   // Get Available Silent Shooting Setting
   getAvailableSilentShootingSetting,

   // Set Highlight Scene Face Setting
   setHighlightSceneFaceSetting,

   // Get Highlight Scene Face Setting
   getHighlightSceneFaceSetting,

   // Get Available Highlight Scene Face Setting
   getAvailableHighlightSceneFaceSetting,

   // Get Supported Highlight Scene Face Setting
   getSupportedHighlightSceneFaceSetting,

   // Set Interval Shots
   setIntervalShots,

   // Get Interval Shots
   getIntervalShots,

   // Get Available Interval Shots
   getAvailableIntervalShots,

   // Get Supported Interval Shots
   getSupportedIntervalShots,

   // Set Interval Auto Exposure
   setIntervalAutoExposure,

   // Get Interval Auto Exposure
   getIntervalAutoExposure,

   // Get Available Interval Auto Exposure
   getAvailableIntervalAutoExposure,

   // Get Supported Interval Auto Exposure
   getSupportedIntervalAutoExposure,

   // Set View Angle Mode
   setViewAngleMode,

   // Get View Angle Mode
   getViewAngleMode,

   // Get Available View Angle Mode
   getAvailableViewAngleMode,

   // Get Supported View Angle Mode
   getSupportedViewAngleMode,

   // act Bluetooth LE Pairing
   actBluetoothLEPairing,

   // Get Bluetooth Pairing Info
   getBluetoothPairingInfo,

   // Set Bluetooth Remote Power Mode
   setBluetoothRemotePowerMode,

   // Get Bluetooth Remote Power Mode
   getBluetoothRemotePowerMode,

   // Get Available Bluetooth Remote Power Mode
   getAvailableBluetoothRemotePowerMode,

   // Get Supported Bluetooth Remote Power Mode
   getSupportedBluetoothRemotePowerMode,

   // Get Temporarily Unavailable API List
   getTemporarilyUnavailableApiList,

   // Set Shooting From Power Off
   setShootingFromPowerOff,

   // Get Shooting From Power Off
   getShootingFromPowerOff,

   // Get Available Shooting From Power Off
   getAvailableShootingFromPowerOff,

   // Get Supported Shooting From Power Off
   getSupportedShootingFromPowerOff,

   // Set Beep Volume
   setBeepVolume,

   // Get Beep Volume
   getBeepVolume,

   // Get Available Beep Volume
   getAvailableBeepVolume,

   // Get Supported Beep Volume
   getSupportedBeepVolume,

   // Set Lamp Mode
   setLampMode,

   // Get Lamp Mode
   getLampMode,

   // Get Available Lamp Mode
   getAvailableLampMode,

   // Get Supported Lamp Mode
   getSupportedLampMode,

   // Start Super Slow Rec Standby
   startSuperSlowRecStandby,

   // Stop Super Slow Rec Standby
   stopSuperSlowRecStandby,

   // act Super Slow Rec Buffering
   actSuperSlowRecBuffering,

   // act Super Slow Rec Recording
   actSuperSlowRecRecording,

   // Cancel Super Slow Rec Recording
   cancelSuperSlowRecRecording,

   // act Change Focal Position
   actChangeFocalPosition,

   // act Shift Focal Position
   actShiftFocalPosition,

   // Set Near Mode In PF
   setNearModeInPF,

   // Get Near Mode In PF
   getNearModeInPF,

   // Get Available Near Mode In PF
   getAvailableNearModeInPF,

   // Get Supported Near Mode In PF
   getSupportedNearModeInPF,

   // Get Wireless Flash Setting
   getWirelessFlashSetting,

   // Set Wireless Flash Setting
   setWirelessFlashSetting,

   // Get Available Wireless Flash Setting
   getAvailableWirelessFlashSetting,

   // Get Supported Wireless Flash Setting
   getSupportedWirelessFlashSetting;

	/**
	 * A method name carries no boolean, integer or object payload. Each of the three accessors
	 * below calls AdbAssert.notImplemented() and then returns a fixed default of false, 0 or null.
	 * The result never depends on which constant it is called on.
	 */
	@Override
	public final boolean booleanValue() {
		AdbAssert.notImplemented();
		return false;
	}

	@Override
	public final int integerValue() {
		AdbAssert.notImplemented();
		return 0;
	}

	@Override
	public final Object objectValue() {
		AdbAssert.notImplemented();
		// The object accessor returns null rather than the constant itself, so a caller that
		// dereferences it must handle null.
		return null;
	}

	// プロパティ値の同値性の比較
	@Override
	public final boolean isEqual(final IPropertyValue other) {
		// Reference identity is enough because each enum constant exists exactly once. A null
		// argument, or any IPropertyValue other than this very constant, gives false.
		return (this == other);
	}
}
