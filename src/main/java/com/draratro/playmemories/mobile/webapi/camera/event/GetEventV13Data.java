/*
 * Immutable holder for the GetEvent...Params structs of the camera v1_3 package, with one public
 * final field per struct type, three of them arrays. A single constructor fills every field once,
 * and no field is ever reassigned. Each argument reference is copied straight into its field with
 * no check or conversion. A null argument therefore leaves that field null, and an array argument
 * is shared with the caller rather than copied. Fields are declared alphabetically, but the
 * constructor takes its arguments in a different fixed order, so callers must match arguments by
 * name, not by field position.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventWindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventZoomSettingParams;

public final class GetEventV13Data {
    /**
     * From aeLock, argument 23; like every non-array field here, it holds whatever reference was
     * passed, null included.
     */
    public final GetEventAELockParams mAeLock;
    /**
     * From audioRecording, argument 62.
     */
    public final GetEventAudioRecordingParams mAudioRecording;
    /**
     * From autoPowerOff, argument 60.
     */
    public final GetEventAutoPowerOffParams mAutoPowerOff;
    /**
     * From availableApiList, the first constructor argument.
     */
    public final GetEventAvailableApiListParams mAvailableApiList;
    /**
     * From batteryInfo, argument 57.
     */
    public final GetEventBatteryInfoParams mBatteryInfo;
    /**
     * From beepMode, argument 12.
     */
    public final GetEventBeepModeParams mBeepMode;
    /**
     * From bracketShootMode, argument 24.
     */
    public final GetEventBracketShootModeParams mBracketShootMode;
    /**
     * From cameraFunction, argument 13.
     */
    public final GetEventCameraFunctionParams mCameraFunction;
    /**
     * From cameraFunctionResult, argument 16, which is assigned after whiteBalance rather than in
     * argument order.
     */
    public final GetEventCameraFunctionResultParams mCameraFunctionResult;
    /**
     * From cameraStatus, argument 2.
     */
    public final GetEventCameraStatusParams mCameraStatus;
    /**
     * From colorSetting, argument 45.
     */
    public final GetEventColorSettingParams mColorSetting;
    /**
     * From contShootingMode, argument 39.
     */
    public final GetEventContShootingModeParams mContShootingMode;
    /**
     * From contShooting, argument 41; it comes after contShootingSpeed in the argument list but
     * before it here.
     */
    public final GetEventContShootingParams mContShooting;
    /**
     * From contShootingSpeed, argument 40.
     */
    public final GetEventContShootingSpeedParams mContShootingSpeed;
    /**
     * One of three array fields; it holds the continuousError array passed as argument 7, shared
     * with the caller, so its length and elements are whatever the caller supplied, and it may be
     * null.
     */
    public final GetEventContinuousErrorParams[] mContinuousError;
    /**
     * From creativeStyle, argument 25.
     */
    public final GetEventCreativeStyleParams mCreativeStyle;
    /**
     * From exposureCompensation, argument 26.
     */
    public final GetEventExposureCompensationParams mExposureCompensation;
    /**
     * From exposureMode, argument 19.
     */
    public final GetEventExposureModeParams mExposureMode;
    /**
     * From fNumber, argument 28.
     */
    public final GetEventFNumberParams mFNumber;
    /**
     * From flashMode, argument 27.
     */
    public final GetEventFlashModeParams mFlashMode;
    /**
     * From flipSetting, argument 42.
     */
    public final GetEventFlipSettingParams mFlipSetting;
    /**
     * From focusMode, argument 29.
     */
    public final GetEventFocusModeParams mFocusMode;
    /**
     * From focusStatus, argument 36.
     */
    public final GetEventFocusStatusParams mFocusStatus;
    /**
     * From formatStatus, argument 10.
     */
    public final GetEventFormatStatusParams mFormatStatus;
    /**
     * From infraredRemoteControl, argument 53.
     */
    public final GetEventInfraredRemoteControlParams mInfraredRemoteControl;
    /**
     * From intervalTime, argument 44.
     */
    public final GetEventIntervalTimeParams mIntervalTime;
    /**
     * From isoSpeedRate, argument 30.
     */
    public final GetEventIsoSpeedRateParams mIsoSpeedRate;
    /**
     * From liveviewOrientation, argument 5.
     */
    public final GetEventLiveviewOrientationParams mLiveviewOrientation;
    /**
     * From liveviewStatus, argument 4.
     */
    public final GetEventLiveviewStatusParams mLiveviewStatus;
    /**
     * From loopRecTime, argument 61.
     */
    public final GetEventLoopRecTimeParams mLoopRecTime;
    /**
     * From movieFileFormat, argument 46.
     */
    public final GetEventMovieFileFormatParams mMovieFileFormat;
    /**
     * From movieQuality, argument 14.
     */
    public final GetEventMovieQualityParams mMovieQuality;
    /**
     * From numberOfShots, argument 59.
     */
    public final GetEventNumberOfShotsParams mNumberOfShots;
    /**
     * From pictureEffect, argument 31.
     */
    public final GetEventPictureEffectParams mPictureEffect;
    /**
     * From postviewImageSize, argument 20.
     */
    public final GetEventPostviewImageSizeParams mPostviewImageSize;
    /**
     * From programShift, argument 32.
     */
    public final GetEventProgramShiftParams mProgramShift;
    /**
     * From recordingTime, argument 58.
     */
    public final GetEventRecordingTimeParams mRecordingTime;
    /**
     * From sceneRecognition, argument 9.
     */
    public final GetEventSceneRecognitionParams mSceneRecognition;
    /**
     * From sceneSelection, argument 43.
     */
    public final GetEventSceneSelectionParams mSceneSelection;
    /**
     * From selfTimer, argument 21.
     */
    public final GetEventSelfTimerParams mSelfTimer;
    /**
     * From shootMode, argument 22.
     */
    public final GetEventShootModeParams mShootMode;
    /**
     * From shutterSpeed, argument 33.
     */
    public final GetEventShutterSpeedParams mShutterSpeed;
    /**
     * From steadyMode, argument 17.
     */
    public final GetEventSteadyModeParams mSteadyMode;
    /**
     * From stillQuality, argument 38.
     */
    public final GetEventStillQualityParams mStillQuality;
    /**
     * From stillSize, argument 15.
     */
    public final GetEventStillSizeParams mStillSize;
    /**
     * Array field from storageInformation, argument 11; final fixes only the reference, so any
     * code holding this object can still replace the array's elements.
     */
    public final GetEventStorageInformationParams[] mStorageInformation;
    /**
     * Array field from takePicture, argument 6; it shares its array with the caller like the other
     * two, and code reading it must allow for null as well as an empty array.
     */
    public final GetEventTakePictureParams[] mTakePicture;
    /**
     * From timeCodeFormat, argument 49.
     */
    public final GetEventTimeCodeFormatParams mTimeCodeFormat;
    /**
     * From timeCodeMakeMode, argument 51.
     */
    public final GetEventTimeCodeMakeModeParams mTimeCodeMakeMode;
    /**
     * From timeCodePreset, argument 47.
     */
    public final GetEventTimeCodePresetParams mTimeCodePreset;
    /**
     * From timeCodeRunMode, argument 50.
     */
    public final GetEventTimeCodeRunModeParams mTimeCodeRunMode;
    /**
     * From touchAFPosition, argument 35.
     */
    public final GetEventTouchAFPositionParams mTouchAFPosition;
    /**
     * From trackingFocus, argument 56.
     */
    public final GetEventTrackingFocusParams mTrackingFocus;
    /**
     * From trackingFocusStatus, argument 55.
     */
    public final GetEventTrackingFocusStatusParams mTrackingFocusStatus;
    /**
     * From triggeredError, argument 8; a single object, unlike the continuousError array passed
     * just before it.
     */
    public final GetEventTriggeredErrorParams mTriggeredError;
    /**
     * From tvColorSystem, argument 54.
     */
    public final GetEventTvColorSystemParams mTvColorSystem;
    /**
     * From userBitPreset, argument 48.
     */
    public final GetEventUserBitPresetParams mUserBitPreset;
    /**
     * From userBitTimeRec, argument 52.
     */
    public final GetEventUserBitTimeRecParams mUserBitTimeRec;
    /**
     * From viewAngle, argument 18.
     */
    public final GetEventViewAngleParams mViewAngle;
    /**
     * From whiteBalance, argument 34.
     */
    public final GetEventWhiteBalanceParams mWhiteBalance;
    /**
     * From windNoiseReduction, argument 63, the last one.
     */
    public final GetEventWindNoiseReductionParams mWindNoiseReduction;
    /**
     * From zoomInformation, argument 3.
     */
    public final GetEventZoomInformationParams mZoomInformation;
    /**
     * From zoomSetting, argument 37.
     */
    public final GetEventZoomSettingParams mZoomSetting;

    /**
     * Takes one argument per field in a fixed order. Every parameter has a distinct type, so
     * swapping two non-null arguments fails to compile instead of silently mixing up fields. Java
     * requires each final field to be assigned exactly once here, so adding a field means adding
     * both a parameter and an assignment, and a missing assignment is a compile error. Nothing is
     * validated: passing null for batteryInfo, the 57th argument, simply leaves mBatteryInfo null.
     */
    public GetEventV13Data(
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
            final GetEventStorageInformationParams[] storageInformation,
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
            final GetEventWindNoiseReductionParams windNoiseReduction) {
        // Assignments follow parameter order except for cameraFunctionResult; no assignment reads
        // another field, so their order has no effect.
        mAvailableApiList = availableApiList;
        mCameraStatus = cameraStatus;
        mZoomInformation = zoomInformation;
        mLiveviewStatus = liveviewStatus;
        mLiveviewOrientation = liveviewOrientation;
        // Stores the caller's array reference itself, so later writes to its elements through
        // either reference are seen by both.
        mTakePicture = takePicture;
        // Shared with the caller like mTakePicture; a zero-length array and null are both stored
        // as given and remain distinguishable.
        mContinuousError = continuousError;
        mTriggeredError = triggeredError;
        mSceneRecognition = sceneRecognition;
        mFormatStatus = formatStatus;
        // Also shared, not copied.
        mStorageInformation = storageInformation;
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
        // Assigned out of argument order (it is the 16th argument) with no effect on the result,
        // because no assignment here depends on another.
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
        mAutoPowerOff = autoPowerOff;
        mLoopRecTime = loopRecTime;
        mAudioRecording = audioRecording;
        // After this last assignment every field is set, whether to an object, an array or null.
        mWindNoiseReduction = windNoiseReduction;
    }
}
