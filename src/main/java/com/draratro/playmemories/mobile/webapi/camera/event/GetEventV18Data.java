/*
 * Bundles the parsed parameters of one camera event reply into a single object, one reference per
 * event category, so the rest of the program can pass the whole snapshot around as one value. The
 * constructor takes every category by position and assigns each to a public final field. Nothing
 * is validated, converted or copied, so any argument may arrive as null and is stored as null.
 * Readers either read the public fields directly or, for the later categories, call a getter that
 * returns the same reference. Three categories (takePicture, continuousError and
 * storageInformation) are held as arrays; every other category is a single object.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBeepVolumeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBluetoothRemotePowerModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBulbCapturingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBulbShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocalPositionMarkerInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocalPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventGpsStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventHighlightSceneFaceSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIntervalAutoExposureParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIntervalShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLampModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventNearModeInPFParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventShootingFromPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSuperSlowRecInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSuperSlowRecTimingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTemporarilyUnavailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventViewAngleModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventWindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventWirelessFlashSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventZoomScaleParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventZoomSettingParams;

/**
 * Because the class and every field are final, each reference is fixed once the constructor
 * returns. Whether the referenced parameter objects can still change depends on their own classes.
 * The three arrays can still be written through any reference the caller kept to them.
 */
public final class GetEventV18Data {

	/** availableApiList パラメータ */
	public final GetEventAvailableApiListParams        mAvailableApiList;                // availableApiList のパラメータです。

	/** cameraStatus パラメータ */
	public final GetEventCameraStatusParams            mCameraStatus;                    // cameraStatus のパラメータです。

	/** zoomInformation パラメータ */
	public final GetEventZoomInformationParams         mZoomInformation;                 // zoomInformation のパラメータです。

	/** liveviewStatus パラメータ */
	public final GetEventLiveviewStatusParams          mLiveviewStatus;                  // liveviewStatus のパラメータです。

	/** liveviewOrientation パラメータ */
	public final GetEventLiveviewOrientationParams     mLiveviewOrientation;             // liveviewOrientation のパラメータです。

	/** takePicture パラメータ */
	public final GetEventTakePictureParams[]           mTakePicture;                     // takePicture のパラメータです。

	/** continuousTakePicture パラメータ */
	public final GetEventContinuousErrorParams[]       mContinuousError;                 // continuousTakePicture のパラメータです。

	/** triggeredError パラメータ */
	public final GetEventTriggeredErrorParams          mTriggeredError;                  // triggeredError のパラメータです。

	/** sceneRecognition パラメータ */
	public final GetEventSceneRecognitionParams        mSceneRecognition;                // sceneRecognition のパラメータです。

	/** formatStatus パラメータ */
	public final GetEventFormatStatusParams            mFormatStatus;                    // formatStatus のパラメータです。

	/** storageInfomation パラメータ */
	public final GetEventStorageInformationParams[]      mStorageInformation;              // storageInfomation のパラメータです。

	/** beepMode パラメータ */
	public final GetEventBeepModeParams                mBeepMode;                        // beepMode のパラメータです。

	/** cameraFunction パラメータ */
	public final GetEventCameraFunctionParams          mCameraFunction;                  // cameraFunction のパラメータです。

	/** movieQuality パラメータ */
	public final GetEventMovieQualityParams            mMovieQuality;                    // movieQuality のパラメータです。

	/** stillSize パラメータ */
	public final GetEventStillSizeParams               mStillSize;                       // stillSize のパラメータです。

	/** steadyMode パラメータ */
	public final GetEventSteadyModeParams              mSteadyMode;                      // steadyMode のパラメータです。

	/** viewAngle パラメータ */
	public final GetEventViewAngleParams               mViewAngle;                       // viewAngle のパラメータです。

	/** exposureMode パラメータ */
	public final GetEventExposureModeParams            mExposureMode;                    // exposureMode のパラメータです。

	/** postviewImageSize パラメータ */
	public final GetEventPostviewImageSizeParams       mPostviewImageSize;               // postviewImageSize のパラメータです。

	/** selfTimer パラメータ */
	public final GetEventSelfTimerParams               mSelfTimer;                       // selfTimer のパラメータです。

	/** shootMode パラメータ */
	public final GetEventShootModeParams               mShootMode;                       // shootMode のパラメータです。

	/** aeLock パラメータ */
	public final GetEventAELockParams                  mAeLock;                          // aeLock のパラメータです。

	/** bracketShootMode パラメータ */
	public final GetEventBracketShootModeParams        mBracketShootMode;                // bracketShootMode のパラメータです。

	/** creativeStyle パラメータ */
	public final GetEventCreativeStyleParams           mCreativeStyle;                   // creativeStyle のパラメータです。

	/** exposureCompensation パラメータ */
	public final GetEventExposureCompensationParams    mExposureCompensation;            // exposureCompensation のパラメータです。

	/** flashMode パラメータ */
	public final GetEventFlashModeParams               mFlashMode;                       // flashMode のパラメータです。

	/** fNumber パラメータ */
	public final GetEventFNumberParams                 mFNumber;                         // fNumber のパラメータです。

	/** focusMode パラメータ */
	public final GetEventFocusModeParams               mFocusMode;                       // focusMode のパラメータです。

	/** isoSpeedRate パラメータ */
	public final GetEventIsoSpeedRateParams            mIsoSpeedRate;                    // isoSpeedRate のパラメータです。

	/** pictureEffect パラメータ */
	public final GetEventPictureEffectParams           mPictureEffect;                   // pictureEffect のパラメータです。

	/** programShift パラメータ */
	public final GetEventProgramShiftParams            mProgramShift;                    // programShift のパラメータです。

	/** shutterSpeed パラメータ */
	public final GetEventShutterSpeedParams            mShutterSpeed;                    // shutterSpeed のパラメータです。

	/** whiteBalance パラメータ */
	public final GetEventWhiteBalanceParams            mWhiteBalance;                    // whiteBalance のパラメータです。

	/** cameraFunctionResult パラメータ */
	public final GetEventCameraFunctionResultParams    mCameraFunctionResult;            // cameraFunctionResult のパラメータです。

	/** touchAFPosition パラメータ */
	public final GetEventTouchAFPositionParams         mTouchAFPosition;                 // touchAFPosition のパラメータです。

	/** focusStatus パラメータ */
	public final GetEventFocusStatusParams             mFocusStatus;                     // focusStatus のパラメータです。

	/** zoomSetting パラメータ */
	public final GetEventZoomSettingParams             mZoomSetting;                     // zoomSetting のパラメータです。

	/** stillQuality パラメータ */
	public final GetEventStillQualityParams            mStillQuality;                    // stillQuality のパラメータです。

	/** contShootingMode パラメータ */
	public final GetEventContShootingModeParams        mContShootingMode;                // contShootingMode のパラメータです。

	/** contShootingSpeed パラメータ */
	public final GetEventContShootingSpeedParams       mContShootingSpeed;               // contShootingSpeed のパラメータです。

	/** contShooting パラメータ */
	public final GetEventContShootingParams            mContShooting;                    // contShooting のパラメータです。

	/** flipSetting パラメータ */
	public final GetEventFlipSettingParams             mFlipSetting;                     // flipSetting のパラメータです。

	/** sceneSelection パラメータ */
	public final GetEventSceneSelectionParams          mSceneSelection;                  // sceneSelection のパラメータです。

	/** intervalTime パラメータ */
	public final GetEventIntervalTimeParams            mIntervalTime;                    // intervalTime のパラメータです。

	/** colorSetting パラメータ */
	public final GetEventColorSettingParams            mColorSetting;                    // colorSetting のパラメータです。

	/** movieFileFormat パラメータ */
	public final GetEventMovieFileFormatParams         mMovieFileFormat;                 // movieFileFormat のパラメータです。

	/** timeCodePreset パラメータ */
	public final GetEventTimeCodePresetParams          mTimeCodePreset;                  // timeCodePreset のパラメータです。

	/** userBitPreset パラメータ */
	public final GetEventUserBitPresetParams           mUserBitPreset;                   // userBitPreset のパラメータです。

	/** timeCodeFormat パラメータ */
	public final GetEventTimeCodeFormatParams          mTimeCodeFormat;                  // timeCodeFormat のパラメータです。

	/** timeCodeRunMode パラメータ */
	public final GetEventTimeCodeRunModeParams         mTimeCodeRunMode;                 // timeCodeRunMode のパラメータです。

	/** timeCodeMakeMode パラメータ */
	public final GetEventTimeCodeMakeModeParams        mTimeCodeMakeMode;                // timeCodeMakeMode のパラメータです。

	/** userBitTimeRec パラメータ */
	public final GetEventUserBitTimeRecParams          mUserBitTimeRec;                  // userBitTimeRec のパラメータです。

	/** infraredRemoteControl パラメータ */
	public final GetEventInfraredRemoteControlParams   mInfraredRemoteControl;           // infraRedRemoteControl のパラメータです。

	/** tvColorSystem パラメータ */
	public final GetEventTvColorSystemParams           mTvColorSystem;                   // tvColorSystem のパラメータです。

	/** trackingFocusStatus パラメータ */
	public final GetEventTrackingFocusStatusParams     mTrackingFocusStatus;             // trackingFocusStatus のパラメータです。

	/** trackingFocus パラメータ */
	public final GetEventTrackingFocusParams           mTrackingFocus;                   // trackingFocus のパラメータです。

	/** batteryInfo パラメータ */
	public final GetEventBatteryInfoParams             mBatteryInfo;                     // batteryInfo のパラメータです。

	/** recordingTime パラメータ */
	public final GetEventRecordingTimeParams           mRecordingTime;                   // recordingTime のパラメータです。

	/** numberOfShots パラメータ */
	public final GetEventNumberOfShotsParams           mNumberOfShots;                   // numberOfShots のパラメータです。

	/** autoPowerOff パラメータ */
	public final GetEventAutoPowerOffParams            mAutoPowerOff;                    // autoPowerOff のパラメータです。

	/** loopRecTime パラメータ */
	public final GetEventLoopRecTimeParams             mLoopRecTime;                     // loopRecTime のパラメータです。

	/** audioRecording パラメータ */
	public final GetEventAudioRecordingParams          mAudioRecording;                  // audioRecording のパラメータです。

	/** windNoiseReduction パラメータ */
	public final GetEventWindNoiseReductionParams      mWindNoiseReduction;              // windNoiseReduction のパラメータです。

	/** silentShooting パラメータ */
	public final GetEventSilentShootingSettingParams   mSilentShooting;                  // silentShooting のパラメータです。

	/** bulbCapturingTime パラメータ */
	public final GetEventBulbCapturingTimeParams       mBulbCapturingTime;               // bulbCapturingTime のパラメータです。

	/** bulbShooting パラメータ */
	public final GetEventBulbShootingParams            mBulbShooting;                    // bulbShooting のパラメータです。

	/** highlightSceneFaceSetting パラメータ */
	public final GetEventHighlightSceneFaceSettingParams mHighlightSceneFaceSetting;     // highlightSceneFaceSetting のパラメータです。

	/** intervalShots パラメータ */
	public final GetEventIntervalShotsParams 			mIntervalShots;

	/** intervalAutoExposure パラメータ */
	public final GetEventIntervalAutoExposureParams    mIntervalAutoExposure;            // intervalAutoExposure のパラメータです。

	/** viewAngleMode パラメータ */
	public final GetEventViewAngleModeParams           mViewAngleMode;                   // viewAngleMode のパラメータです。

	/** bluetoothRemotePowerMode パラメータ */
	public final GetEventBluetoothRemotePowerModeParams mBluetoothRemotePowerMode;        // bluetoothRemotePowerMode のパラメータです。

	/** shootingFromPowerOff パラメータ */
	public final GetEventShootingFromPowerOffParams    mShootingFromPowerOff;            // shootingFromPowerOff のパラメータです。

	/** zoomScale パラメータ */
	public final GetEventZoomScaleParams               mZoomScale;                       // zoomScale のパラメータです。

	/** temporarilyUnavailableApiList パラメータ */
	public final GetEventTemporarilyUnavailableApiListParams mTemporarilyUnavailableApiList;  // temporarilyUnavailableApiList のパラメータです。

	/** beepVolume パラメータ */
	public final GetEventBeepVolumeParams              mBeepVolume;                      // beepVolume のパラメータです。

	/** lampMode パラメータ */
	public final GetEventLampModeParams                mLampMode;                        // lampMode のパラメータです。

	/** gpsStatus パラメータ */
	public final GetEventGpsStatusParams               mGpsStatus;

	/** superSlowRecTiming パラメータ */
	public final GetEventSuperSlowRecTimingParams      mSuperSlowRecTiming;

	/** superSlowRecInfo パラメータ */
	public final GetEventSuperSlowRecInfoParams        mSuperSlowRecInfo;

	/** focalPosition パラメータ */
	public final GetEventFocalPositionParams           mFocalPosition;

	/** focalPositionMarkerInfo パラメータ */
	public final GetEventFocalPositionMarkerInfoParams mFocalPositionMarkerInfo;

	/** nearModeInPF パラメータ */
	public final GetEventNearModeInPFParams            mNearModeInPF;

	/** wirelessFlashSetting パラメータ */
	public final GetEventWirelessFlashSettingParams    mWirelessFlashSetting;

	/**
	 * Every parameter has its own declared type and the constructor is not overloaded, so two
	 * non-null arguments passed in swapped positions fail to compile. A literal null fits any
	 * slot, though, and would silently land in the wrong field, so callers writing null for absent
	 * categories must count positions carefully. Parameter order follows the field order with one
	 * exception: cameraFunctionResult comes right after stillSize here, whereas its field is
	 * declared after whiteBalance.
	 */
	public GetEventV18Data(
			final GetEventAvailableApiListParams availableApiList,
			final GetEventCameraStatusParams cameraStatus,
			final GetEventZoomInformationParams zoomInformation,
			final GetEventLiveviewStatusParams liveviewStatus,
			final GetEventLiveviewOrientationParams liveviewOrientation,
			final GetEventTakePictureParams[] takePicture,
			final GetEventContinuousErrorParams[] continuousError,
			final GetEventTriggeredErrorParams triggeredError,
			final GetEventSceneRecognitionParams sceneRecognition,
			final GetEventFormatStatusParams formatStatus,
			final GetEventStorageInformationParams[] storageInfomation,
			final GetEventBeepModeParams beepMode,
			final GetEventCameraFunctionParams cameraFunction,
			final GetEventMovieQualityParams movieQuality,
			final GetEventStillSizeParams stillSize,
			final GetEventCameraFunctionResultParams cameraFunctionResult,
			final GetEventSteadyModeParams steadyMode,
			final GetEventViewAngleParams viewAngle,
			final GetEventExposureModeParams exposureMode,
			final GetEventPostviewImageSizeParams postviewImageSize,
			final GetEventSelfTimerParams selfTimer,
			final GetEventShootModeParams shootMode,
			final GetEventAELockParams aeLock,
			final GetEventBracketShootModeParams bracketShootMode,
			final GetEventCreativeStyleParams creativeStyle,
			final GetEventExposureCompensationParams exposureCompensation,
			final GetEventFlashModeParams flashMode,
			final GetEventFNumberParams fNumber,
			final GetEventFocusModeParams focusMode,
			final GetEventIsoSpeedRateParams isoSpeedRate,
			final GetEventPictureEffectParams pictureEffect,
			final GetEventProgramShiftParams programShift,
			final GetEventShutterSpeedParams shutterSpeed,
			final GetEventWhiteBalanceParams whiteBalance,
			final GetEventTouchAFPositionParams touchAFPosition,
			final GetEventFocusStatusParams focusStatus,
			final GetEventZoomSettingParams zoomSetting,
			final GetEventStillQualityParams stillQuality,
			final GetEventContShootingModeParams contShootingMode,
			final GetEventContShootingSpeedParams contShootingSpeed,
			final GetEventContShootingParams contShooting,
			final GetEventFlipSettingParams flipSetting,
			final GetEventSceneSelectionParams sceneSelection,
			final GetEventIntervalTimeParams intervalTime,
			final GetEventColorSettingParams colorSetting,
			final GetEventMovieFileFormatParams movieFileFormat,
			final GetEventTimeCodePresetParams timeCodePreset,
			final GetEventUserBitPresetParams userBitPreset,
			final GetEventTimeCodeFormatParams timeCodeFormat,
			final GetEventTimeCodeRunModeParams timeCodeRunMode,
			final GetEventTimeCodeMakeModeParams timeCodeMakeMode,
			final GetEventUserBitTimeRecParams userBitTimeRec,
			final GetEventInfraredRemoteControlParams infraredRemoteControl,
			final GetEventTvColorSystemParams tvColorSystem,
			final GetEventTrackingFocusStatusParams trackingFocusStatus,
			final GetEventTrackingFocusParams trackingFocus,
			final GetEventBatteryInfoParams batteryInfo,
			final GetEventRecordingTimeParams recordingTime,
			final GetEventNumberOfShotsParams numberOfShots,
			final GetEventAutoPowerOffParams autoPowerOff,
			final GetEventLoopRecTimeParams loopRecTime,
			final GetEventAudioRecordingParams audioRecording,
			final GetEventWindNoiseReductionParams windNoiseReduction,
			final GetEventSilentShootingSettingParams silentShooting,
			final GetEventBulbCapturingTimeParams bulbCapturingTime,
			final GetEventBulbShootingParams bulbShooting,
			final GetEventHighlightSceneFaceSettingParams highlightSceneFaceSetting,
			final GetEventIntervalShotsParams intervalShots,
			final GetEventIntervalAutoExposureParams intervalAutoExposure,
			final GetEventViewAngleModeParams viewAngleMode,
			final GetEventBluetoothRemotePowerModeParams bluetoothRemotePowerMode,
			final GetEventShootingFromPowerOffParams shootingFromPowerOff,
			final GetEventZoomScaleParams zoomScale,
			final GetEventTemporarilyUnavailableApiListParams temporarilyUnavailableApiList,
			final GetEventBeepVolumeParams beepVolume,
			final GetEventLampModeParams lampMode,
			final GetEventGpsStatusParams gpsStatus,
			final GetEventSuperSlowRecTimingParams superSlowRecTiming,
			final GetEventSuperSlowRecInfoParams superSlowRecInfo,
			final GetEventFocalPositionParams focalPosition,
			final GetEventFocalPositionMarkerInfoParams focalPositionMarkerInfo,
			final GetEventNearModeInPFParams nearModeInPF,
			final GetEventWirelessFlashSettingParams wirelessFlashSetting) {
		// The assignments run straight through with no checks. A null argument leaves the matching
		// field null. Any later dereference of that field, directly or through its getter, is
		// where an absent category shows up as a NullPointerException.
		mAvailableApiList = availableApiList;
		mCameraStatus = cameraStatus;
		mZoomInformation = zoomInformation;
		mLiveviewStatus = liveviewStatus;
		mLiveviewOrientation = liveviewOrientation;
		// The array is stored by reference, not cloned. If the caller later writes into the array
		// it passed, those writes show through mTakePicture. An empty array stays empty rather
		// than becoming null.
		mTakePicture = takePicture;
		// The continuous-error array is also stored by reference. The value comes from the
		// continuousError parameter, typed GetEventContinuousErrorParams[], so only that array
		// type is accepted in this slot.
		mContinuousError = continuousError;
		mTriggeredError = triggeredError;
		mSceneRecognition = sceneRecognition;
		mFormatStatus = formatStatus;
		// Maps the parameter storageInfomation onto the field mStorageInformation. A search for
		// one spelling will not find the other, so renaming either requires changing both here. As
		// with the other arrays, the reference is kept exactly as passed.
		mStorageInformation = storageInfomation;
		mBeepMode = beepMode;
		mCameraFunction = cameraFunction;
		mMovieQuality = movieQuality;
		mStillSize = stillSize;
		mSteadyMode = steadyMode;
		mViewAngle = viewAngle;
		mExposureMode = exposureMode;
		mPostviewImageSize = postviewImageSize;
		mSelfTimer = selfTimer;
		mShootMode = shootMode;
		mAeLock = aeLock;
		mBracketShootMode = bracketShootMode;
		mCreativeStyle = creativeStyle;
		mExposureCompensation = exposureCompensation;
		mFlashMode = flashMode;
		mFNumber = fNumber;
		mFocusMode = focusMode;
		mIsoSpeedRate = isoSpeedRate;
		mPictureEffect = pictureEffect;
		mProgramShift = programShift;
		mShutterSpeed = shutterSpeed;
		mWhiteBalance = whiteBalance;
		// cameraFunctionResult is assigned at this point to follow the field order, although its
		// argument is taken much earlier, between stillSize and steadyMode. When adding a
		// category, place the parameter and the assignment deliberately rather than assuming the
		// two lists line up.
		mCameraFunctionResult = cameraFunctionResult;
		mTouchAFPosition = touchAFPosition;
		mFocusStatus = focusStatus;
		mZoomSetting = zoomSetting;
		mStillQuality = stillQuality;
		mContShootingMode = contShootingMode;
		mContShootingSpeed = contShootingSpeed;
		mContShooting = contShooting;
		mFlipSetting = flipSetting;
		mSceneSelection = sceneSelection;
		mIntervalTime = intervalTime;
		mColorSetting = colorSetting;
		mMovieFileFormat = movieFileFormat;
		mTimeCodePreset = timeCodePreset;
		mUserBitPreset = userBitPreset;
		mTimeCodeFormat = timeCodeFormat;
		mTimeCodeRunMode = timeCodeRunMode;
		mTimeCodeMakeMode = timeCodeMakeMode;
		mUserBitTimeRec = userBitTimeRec;
		mInfraredRemoteControl = infraredRemoteControl;
		mTvColorSystem = tvColorSystem;
		mTrackingFocusStatus = trackingFocusStatus;
		mTrackingFocus = trackingFocus;
		mBatteryInfo = batteryInfo;
		mRecordingTime = recordingTime;
		mNumberOfShots = numberOfShots;
		// Each field assigned from autoPowerOff through wirelessFlashSetting also has a getter
		// below. Every field assigned before this line is reachable only through its public field.
		mAutoPowerOff = autoPowerOff;
		mLoopRecTime = loopRecTime;
		mAudioRecording = audioRecording;
		mWindNoiseReduction = windNoiseReduction;
		// mSilentShooting holds a GetEventSilentShootingSettingParams. The parameter and the
		// getter use the shorter name, while the type uses the longer one.
		mSilentShooting = silentShooting;
		mBulbCapturingTime = bulbCapturingTime;
		mBulbShooting = bulbShooting;
		mHighlightSceneFaceSetting = highlightSceneFaceSetting;
		mIntervalShots = intervalShots;
		mIntervalAutoExposure = intervalAutoExposure;
		mViewAngleMode = viewAngleMode;
		mBluetoothRemotePowerMode = bluetoothRemotePowerMode;
		mShootingFromPowerOff = shootingFromPowerOff;
		mZoomScale = zoomScale;
		mTemporarilyUnavailableApiList = temporarilyUnavailableApiList;
		mBeepVolume = beepVolume;
		mLampMode = lampMode;
		mGpsStatus = gpsStatus;
		mSuperSlowRecTiming = superSlowRecTiming;
		mSuperSlowRecInfo = superSlowRecInfo;
		mFocalPosition = focalPosition;
		mFocalPositionMarkerInfo = focalPositionMarkerInfo;
		mNearModeInPF = nearModeInPF;
		// This is the last assignment, so every final field is set exactly once by the time the
		// constructor returns. A newly added final field left unassigned here would fail to
		// compile rather than default to null.
		mWirelessFlashSetting = wirelessFlashSetting;
	}

	/**
	 * Returns the reference stored from the audioRecording argument, identical to reading the
	 * public mAudioRecording field. The getters that follow are ordered alphabetically by name,
	 * not by field or constructor order.
	 */
	public final GetEventAudioRecordingParams getAudioRecording() {
		return mAudioRecording;
	}

	/**
	 * Passes mAutoPowerOff through with no fallback. If the constructor received null for
	 * autoPowerOff, this returns null, so callers must check before dereferencing.
	 */
	public final GetEventAutoPowerOffParams getAutoPowerOff() {
		return mAutoPowerOff;
	}

	/**
	 * Returns mBeepVolume. Because the field is final, every call on the same instance yields the
	 * identical reference, so caching the result in a caller changes nothing.
	 */
	public final GetEventBeepVolumeParams getBeepVolume() {
		return mBeepVolume;
	}

	/**
	 * Returns mBluetoothRemotePowerMode, whose argument sits between viewAngleMode and
	 * shootingFromPowerOff in the constructor. The value is whatever object that slot received.
	 */
	public final GetEventBluetoothRemotePowerModeParams getBluetoothRemotePowerMode() {
		return mBluetoothRemotePowerMode;
	}

	/**
	 * Returns mBulbCapturingTime as stored, with no conversion of the held parameter object into
	 * another form.
	 */
	public final GetEventBulbCapturingTimeParams getBulbCapturingTime() {
		return mBulbCapturingTime;
	}

	/**
	 * Returns mBulbShooting. It and getBulbCapturingTime read separate fields filled from adjacent
	 * constructor arguments, so the two values are independent and either may be null on its own.
	 */
	public final GetEventBulbShootingParams getBulbShooting() {
		return mBulbShooting;
	}

	/**
	 * Returns mFocalPosition, filled from the focalPosition argument. It is a separate field from
	 * the marker info returned by getFocalPositionMarkerInfo.
	 */
	public final GetEventFocalPositionParams getFocalPosition() {
		return mFocalPosition;
	}

	/**
	 * Returns mFocalPositionMarkerInfo, taken from the argument that directly follows
	 * focalPosition in the constructor.
	 */
	public final GetEventFocalPositionMarkerInfoParams getFocalPositionMarkerInfo() {
		return mFocalPositionMarkerInfo;
	}

	/**
	 * Returns mGpsStatus exactly as passed in, null included.
	 */
	public final GetEventGpsStatusParams getGpsStatus() {
		return mGpsStatus;
	}

	/**
	 * Returns mHighlightSceneFaceSetting, the reference supplied by the highlightSceneFaceSetting
	 * argument, with no copy made.
	 */
	public final GetEventHighlightSceneFaceSettingParams getHighlightSceneFaceSetting() {
		return mHighlightSceneFaceSetting;
	}

	/**
	 * Returns mIntervalAutoExposure. Interval data is split across mIntervalTime, mIntervalShots
	 * and this field. Only the latter two have getters, so mIntervalTime must be read through its
	 * public field.
	 */
	public final GetEventIntervalAutoExposureParams getIntervalAutoExposure() {
		return mIntervalAutoExposure;
	}

	/**
	 * Returns mIntervalShots, assigned from the argument that comes directly after
	 * highlightSceneFaceSetting in the constructor.
	 */
	public final GetEventIntervalShotsParams getIntervalShots() {
		return mIntervalShots;
	}

	/**
	 * Returns mLampMode. The method is declared final, which adds no further restriction in a
	 * class that is already final.
	 */
	public final GetEventLampModeParams getLampMode() {
		return mLampMode;
	}

	/**
	 * Returns mLoopRecTime unchanged. It is the earliest-declared field that has a getter other
	 * than mAutoPowerOff.
	 */
	public final GetEventLoopRecTimeParams getLoopRecTime() {
		return mLoopRecTime;
	}

	/**
	 * Returns mNearModeInPF, taken from the second-to-last constructor argument.
	 */
	public final GetEventNearModeInPFParams getNearModeInPF() {
		return mNearModeInPF;
	}

	/**
	 * Returns mShootingFromPowerOff, filled from the argument between bluetoothRemotePowerMode and
	 * zoomScale.
	 */
	public final GetEventShootingFromPowerOffParams getShootingFromPowerOff() {
		return mShootingFromPowerOff;
	}

	/**
	 * Returns mSilentShooting, whose declared type is GetEventSilentShootingSettingParams. A
	 * search by that type name will not match this method's name.
	 */
	public final GetEventSilentShootingSettingParams getSilentShooting() {
		return mSilentShooting;
	}

	/**
	 * Returns mSuperSlowRecInfo. The constructor takes superSlowRecTiming before superSlowRecInfo,
	 * which is the reverse of the alphabetical order of these two getters.
	 */
	public final GetEventSuperSlowRecInfoParams getSuperSlowRecInfo() {
		return mSuperSlowRecInfo;
	}

	/**
	 * Returns mSuperSlowRecTiming, stored from the argument just after gpsStatus.
	 */
	public final GetEventSuperSlowRecTimingParams getSuperSlowRecTiming() {
		return mSuperSlowRecTiming;
	}

	/**
	 * Returns mTemporarilyUnavailableApiList, which is a separate field from mAvailableApiList.
	 * Only this one has a getter; the other is read through its public field.
	 */
	public final GetEventTemporarilyUnavailableApiListParams getTemporarilyUnavailableApiList() {
		return mTemporarilyUnavailableApiList;
	}

	/**
	 * Returns mViewAngleMode, which is distinct from mViewAngle. The latter has no getter and has
	 * its own parameter type, so swapping the two non-null arguments at the constructor is a
	 * compile error.
	 */
	public final GetEventViewAngleModeParams getViewAngleMode() {
		return mViewAngleMode;
	}

	/**
	 * Returns mWindNoiseReduction unchanged, null included.
	 */
	public final GetEventWindNoiseReductionParams getWindNoiseReduction() {
		return mWindNoiseReduction;
	}

	/**
	 * Returns mWirelessFlashSetting, filled from the last constructor argument.
	 */
	public final GetEventWirelessFlashSettingParams getWirelessFlashSetting() {
		return mWirelessFlashSetting;
	}

	/**
	 * Returns mZoomScale. Zoom data is also held in mZoomInformation and mZoomSetting, which have
	 * no getters and are reached through their public fields.
	 */
	public final GetEventZoomScaleParams getZoomScale() {
		return mZoomScale;
	}
}
