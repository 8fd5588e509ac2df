/*
 * Bundles 82 camera event parameter objects into one holder whose references cannot change once it
 * is built. A caller creates it with one constructor call that takes every value by position. The
 * constructor stores each value unchanged, with no check, copy or default, so any field may be
 * null if null was passed in. Readers then take values straight from the public final fields. The
 * 24 fields declared from mAudioRecording onward can also be read through getters that return the
 * same reference, and the class keeps no other state and holds no logic that links its members.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventAudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBeepVolumeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBluetoothRemotePowerModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBulbCapturingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBulbShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFocalPositionMarkerInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFocalPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventGpsStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventHighlightSceneFaceSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventIntervalAutoExposureParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventIntervalShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventLampModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventLoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventNearModeInPFParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventShootingFromPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSuperSlowRecInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSuperSlowRecTimingParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTemporarilyUnavailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventViewAngleModeParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventWindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventZoomScaleParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventZoomSettingParams;

/**
 * The class is final, so no subclass can add fields or override the getters. It does not override
 * equals, hashCode or toString, so two instances that hold the very same references are still
 * unequal under equals and print as the default Object string.
 */
public final class GetEventV17Data {
    /**
     * Every field is public and final: any code can read it directly, but only the constructor can
     * set it. Under the Java memory model, other threads see the values set in the constructor
     * once it returns, as long as the new instance is not handed out from inside the constructor.
     * The final keyword fixes only the reference; whether the object it points at can change
     * depends on that object's own class.
     */
    public final GetEventAvailableApiListParams mAvailableApiList;
    public final GetEventCameraStatusParams mCameraStatus;
    public final GetEventZoomInformationParams mZoomInformation;
    public final GetEventLiveviewStatusParams mLiveviewStatus;
    public final GetEventLiveviewOrientationParams mLiveviewOrientation;
    /**
     * This is one of three array fields, together with mContinuousError and mStorageInformation.
     * Here final fixes which array is held, not what its slots contain. The constructor keeps the
     * caller's array itself, so a later write to one of its elements, by the caller or by any
     * reader, shows up through this field. Readers must allow for a null array, a zero-length
     * array and null elements, because nothing here rules any of them out.
     */
    public final GetEventTakePictureParams[] mTakePicture;
    /**
     * The same reference rules as mTakePicture apply: the array passed in is kept as it is, and a
     * null or empty array is stored without complaint.
     */
    public final GetEventContinuousErrorParams[] mContinuousError;
    public final GetEventTriggeredErrorParams mTriggeredError;
    public final GetEventSceneRecognitionParams mSceneRecognition;
    public final GetEventFormatStatusParams mFormatStatus;
    /**
     * The same array rules as mTakePicture apply; the element order is whatever the caller's array
     * holds, since nothing here sorts or filters it.
     */
    public final GetEventStorageInformationParams[] mStorageInformation;
    public final GetEventBeepModeParams mBeepMode;
    public final GetEventCameraFunctionParams mCameraFunction;
    public final GetEventMovieQualityParams mMovieQuality;
    public final GetEventStillSizeParams mStillSize;
    public final GetEventSteadyModeParams mSteadyMode;
    public final GetEventViewAngleParams mViewAngle;
    public final GetEventExposureModeParams mExposureMode;
    public final GetEventPostviewImageSizeParams mPostviewImageSize;
    public final GetEventSelfTimerParams mSelfTimer;
    public final GetEventShootModeParams mShootMode;
    public final GetEventAELockParams mAeLock;
    public final GetEventBracketShootModeParams mBracketShootMode;
    public final GetEventCreativeStyleParams mCreativeStyle;
    public final GetEventExposureCompensationParams mExposureCompensation;
    public final GetEventFlashModeParams mFlashMode;
    public final GetEventFNumberParams mFNumber;
    public final GetEventFocusModeParams mFocusMode;
    public final GetEventIsoSpeedRateParams mIsoSpeedRate;
    public final GetEventPictureEffectParams mPictureEffect;
    public final GetEventProgramShiftParams mProgramShift;
    public final GetEventShutterSpeedParams mShutterSpeed;
    public final GetEventWhiteBalanceParams mWhiteBalance;
    /**
     * This field is declared here, after mWhiteBalance, but the constructor takes it as its
     * sixteenth parameter, right after stillSize. Field order and parameter order part ways at
     * this point, so the field list cannot be used as a guide for lining up constructor arguments.
     */
    public final GetEventCameraFunctionResultParams mCameraFunctionResult;
    public final GetEventTouchAFPositionParams mTouchAFPosition;
    public final GetEventFocusStatusParams mFocusStatus;
    public final GetEventZoomSettingParams mZoomSetting;
    public final GetEventStillQualityParams mStillQuality;
    public final GetEventContShootingModeParams mContShootingMode;
    public final GetEventContShootingSpeedParams mContShootingSpeed;
    public final GetEventContShootingParams mContShooting;
    public final GetEventFlipSettingParams mFlipSetting;
    public final GetEventSceneSelectionParams mSceneSelection;
    public final GetEventIntervalTimeParams mIntervalTime;
    public final GetEventColorSettingParams mColorSetting;
    public final GetEventMovieFileFormatParams mMovieFileFormat;
    public final GetEventTimeCodePresetParams mTimeCodePreset;
    public final GetEventUserBitPresetParams mUserBitPreset;
    public final GetEventTimeCodeFormatParams mTimeCodeFormat;
    public final GetEventTimeCodeRunModeParams mTimeCodeRunMode;
    public final GetEventTimeCodeMakeModeParams mTimeCodeMakeMode;
    public final GetEventUserBitTimeRecParams mUserBitTimeRec;
    public final GetEventInfraredRemoteControlParams mInfraredRemoteControl;
    public final GetEventTvColorSystemParams mTvColorSystem;
    public final GetEventTrackingFocusStatusParams mTrackingFocusStatus;
    public final GetEventTrackingFocusParams mTrackingFocus;
    public final GetEventBatteryInfoParams mBatteryInfo;
    public final GetEventRecordingTimeParams mRecordingTime;
    /**
     * From here to the end of the list, the fields are declared in alphabetical order by name, and
     * they are the only ones with getters, which follow this same order. The constructor takes
     * these 24 values in a different sequence, starting with numberOfShots right after
     * recordingTime.
     */
    public final GetEventAudioRecordingParams mAudioRecording;
    public final GetEventAutoPowerOffParams mAutoPowerOff;
    public final GetEventBeepVolumeParams mBeepVolume;
    public final GetEventBluetoothRemotePowerModeParams mBluetoothRemotePowerMode;
    public final GetEventBulbCapturingTimeParams mBulbCapturingTime;
    public final GetEventBulbShootingParams mBulbShooting;
    public final GetEventFocalPositionParams mFocalPosition;
    public final GetEventFocalPositionMarkerInfoParams mFocalPositionMarkerInfo;
    public final GetEventGpsStatusParams mGpsStatus;
    public final GetEventHighlightSceneFaceSettingParams mHighlightSceneFaceSetting;
    public final GetEventIntervalAutoExposureParams mIntervalAutoExposure;
    public final GetEventIntervalShotsParams mIntervalShots;
    public final GetEventLampModeParams mLampMode;
    public final GetEventLoopRecTimeParams mLoopRecTime;
    /**
     * Although this field sits in the middle of the alphabetical block, its value is the 82nd and
     * last constructor parameter.
     */
    public final GetEventNearModeInPFParams mNearModeInPF;
    /**
     * Its value is the 59th constructor parameter, the first of the alphabetical block, even
     * though the field is declared near the end of the block.
     */
    public final GetEventNumberOfShotsParams mNumberOfShots;
    public final GetEventShootingFromPowerOffParams mShootingFromPowerOff;
    /**
     * The field name and its getter, getSilentShooting, both leave out the word Setting that
     * appears in the type name, so searching by field name and searching by type name give
     * different hits.
     */
    public final GetEventSilentShootingSettingParams mSilentShooting;
    public final GetEventSuperSlowRecInfoParams mSuperSlowRecInfo;
    public final GetEventSuperSlowRecTimingParams mSuperSlowRecTiming;
    public final GetEventTemporarilyUnavailableApiListParams mTemporarilyUnavailableApiList;
    public final GetEventViewAngleModeParams mViewAngleMode;
    public final GetEventWindNoiseReductionParams mWindNoiseReduction;
    public final GetEventZoomScaleParams mZoomScale;

    /**
     * Takes all 82 values in one fixed positional order and does nothing but assign them. Nothing
     * is validated, so no argument is rejected and no exception is thrown for null. Each parameter
     * has its own declared type, so swapping two typed arguments fails to compile, but a bare null
     * literal fits any slot and compiles in the wrong place without warning. This class offers no
     * other constructor, so adding a field means changing this signature and every call site
     * together.
     */
    public GetEventV17Data(GetEventAvailableApiListParams availableApiList, GetEventCameraStatusParams cameraStatus, GetEventZoomInformationParams zoomInformation, GetEventLiveviewStatusParams liveviewStatus, GetEventLiveviewOrientationParams liveviewOrientation, GetEventTakePictureParams[] takePicture, GetEventContinuousErrorParams[] continuousError, GetEventTriggeredErrorParams triggeredError, GetEventSceneRecognitionParams sceneRecognition, GetEventFormatStatusParams formatStatus, GetEventStorageInformationParams[] storageInformation, GetEventBeepModeParams beepMode, GetEventCameraFunctionParams cameraFunction, GetEventMovieQualityParams movieQuality, GetEventStillSizeParams stillSize, GetEventCameraFunctionResultParams cameraFunctionResult, GetEventSteadyModeParams steadyMode, GetEventViewAngleParams viewAngle, GetEventExposureModeParams exposureMode, GetEventPostviewImageSizeParams postviewImageSize, GetEventSelfTimerParams selfTimer, GetEventShootModeParams shootMode, GetEventAELockParams aeLock, GetEventBracketShootModeParams bracketShootMode, GetEventCreativeStyleParams creativeStyle, GetEventExposureCompensationParams exposureCompensation, GetEventFlashModeParams flashMode, GetEventFNumberParams fNumber, GetEventFocusModeParams focusMode, GetEventIsoSpeedRateParams isoSpeedRate, GetEventPictureEffectParams pictureEffect, GetEventProgramShiftParams programShift, GetEventShutterSpeedParams shutterSpeed, GetEventWhiteBalanceParams whiteBalance, GetEventTouchAFPositionParams touchAFPosition, GetEventFocusStatusParams focusStatus, GetEventZoomSettingParams zoomSetting, GetEventStillQualityParams stillQuality, GetEventContShootingModeParams contShootingMode, GetEventContShootingSpeedParams contShootingSpeed, GetEventContShootingParams contShooting, GetEventFlipSettingParams flipSetting, GetEventSceneSelectionParams sceneSelection, GetEventIntervalTimeParams intervalTime, GetEventColorSettingParams colorSetting, GetEventMovieFileFormatParams movieFileFormat, GetEventTimeCodePresetParams timeCodePreset, GetEventUserBitPresetParams userBitPreset, GetEventTimeCodeFormatParams timeCodeFormat, GetEventTimeCodeRunModeParams timeCodeRunMode, GetEventTimeCodeMakeModeParams timeCodeMakeMode, GetEventUserBitTimeRecParams userBitTimeRec, GetEventInfraredRemoteControlParams infraredRemoteControl, GetEventTvColorSystemParams tvColorSystem, GetEventTrackingFocusStatusParams trackingFocusStatus, GetEventTrackingFocusParams trackingFocus, GetEventBatteryInfoParams batteryInfo, GetEventRecordingTimeParams recordingTime, GetEventNumberOfShotsParams numberOfShots, GetEventAutoPowerOffParams autoPowerOff, GetEventLoopRecTimeParams loopRecTime, GetEventAudioRecordingParams audioRecording, GetEventWindNoiseReductionParams windNoiseReduction, GetEventSilentShootingSettingParams silentShooting, GetEventBulbCapturingTimeParams bulbCapturingTime, GetEventBulbShootingParams bulbShooting, GetEventHighlightSceneFaceSettingParams highlightSceneFaceSetting, GetEventIntervalShotsParams intervalShots, GetEventIntervalAutoExposureParams intervalAutoExposure, GetEventViewAngleModeParams viewAngleMode, GetEventBluetoothRemotePowerModeParams bluetoothRemotePowerMode, GetEventShootingFromPowerOffParams shootingFromPowerOff, GetEventZoomScaleParams zoomScale, GetEventTemporarilyUnavailableApiListParams temporarilyUnavailableApiList, GetEventBeepVolumeParams beepVolume, GetEventLampModeParams lampMode, GetEventGpsStatusParams gpsStatus, GetEventSuperSlowRecTimingParams superSlowRecTiming, GetEventSuperSlowRecInfoParams superSlowRecInfo, GetEventFocalPositionParams focalPosition, GetEventFocalPositionMarkerInfoParams focalPositionMarkerInfo, GetEventNearModeInPFParams nearModeInPF) {
        // The assignments run in field declaration order, not parameter order. The order of these
        // statements has no effect on the result, because each one writes a different field and
        // reads only its own parameter.
        this.mAvailableApiList = availableApiList;
        this.mCameraStatus = cameraStatus;
        this.mZoomInformation = zoomInformation;
        this.mLiveviewStatus = liveviewStatus;
        this.mLiveviewOrientation = liveviewOrientation;
        // The array reference is stored directly, with no copy. If the caller later changes an
        // element of its array, the change is visible through mTakePicture.
        this.mTakePicture = takePicture;
        this.mContinuousError = continuousError;
        this.mTriggeredError = triggeredError;
        this.mSceneRecognition = sceneRecognition;
        this.mFormatStatus = formatStatus;
        // This array, like the two before it, is kept by reference, and a zero-length array is
        // stored as it is rather than turned into null.
        this.mStorageInformation = storageInformation;
        this.mBeepMode = beepMode;
        this.mCameraFunction = cameraFunction;
        this.mMovieQuality = movieQuality;
        this.mStillSize = stillSize;
        this.mSteadyMode = steadyMode;
        this.mViewAngle = viewAngle;
        this.mExposureMode = exposureMode;
        this.mPostviewImageSize = postviewImageSize;
        this.mSelfTimer = selfTimer;
        this.mShootMode = shootMode;
        this.mAeLock = aeLock;
        this.mBracketShootMode = bracketShootMode;
        this.mCreativeStyle = creativeStyle;
        this.mExposureCompensation = exposureCompensation;
        this.mFlashMode = flashMode;
        this.mFNumber = fNumber;
        this.mFocusMode = focusMode;
        this.mIsoSpeedRate = isoSpeedRate;
        this.mPictureEffect = pictureEffect;
        this.mProgramShift = programShift;
        this.mShutterSpeed = shutterSpeed;
        this.mWhiteBalance = whiteBalance;
        // cameraFunctionResult arrives as the sixteenth argument but is assigned here, after
        // whiteBalance, to match where its field is declared.
        this.mCameraFunctionResult = cameraFunctionResult;
        this.mTouchAFPosition = touchAFPosition;
        this.mFocusStatus = focusStatus;
        this.mZoomSetting = zoomSetting;
        this.mStillQuality = stillQuality;
        this.mContShootingMode = contShootingMode;
        this.mContShootingSpeed = contShootingSpeed;
        this.mContShooting = contShooting;
        this.mFlipSetting = flipSetting;
        this.mSceneSelection = sceneSelection;
        this.mIntervalTime = intervalTime;
        this.mColorSetting = colorSetting;
        this.mMovieFileFormat = movieFileFormat;
        this.mTimeCodePreset = timeCodePreset;
        this.mUserBitPreset = userBitPreset;
        this.mTimeCodeFormat = timeCodeFormat;
        this.mTimeCodeRunMode = timeCodeRunMode;
        this.mTimeCodeMakeMode = timeCodeMakeMode;
        this.mUserBitTimeRec = userBitTimeRec;
        this.mInfraredRemoteControl = infraredRemoteControl;
        this.mTvColorSystem = tvColorSystem;
        this.mTrackingFocusStatus = trackingFocusStatus;
        this.mTrackingFocus = trackingFocus;
        this.mBatteryInfo = batteryInfo;
        this.mRecordingTime = recordingTime;
        // From here on, the assignments follow the alphabetical order of the last field block,
        // while the arguments came in a different order. For example, audioRecording is the 62nd
        // parameter yet is assigned before autoPowerOff, which is the 60th.
        this.mAudioRecording = audioRecording;
        this.mAutoPowerOff = autoPowerOff;
        this.mBeepVolume = beepVolume;
        this.mBluetoothRemotePowerMode = bluetoothRemotePowerMode;
        this.mBulbCapturingTime = bulbCapturingTime;
        this.mBulbShooting = bulbShooting;
        this.mFocalPosition = focalPosition;
        this.mFocalPositionMarkerInfo = focalPositionMarkerInfo;
        this.mGpsStatus = gpsStatus;
        this.mHighlightSceneFaceSetting = highlightSceneFaceSetting;
        this.mIntervalAutoExposure = intervalAutoExposure;
        this.mIntervalShots = intervalShots;
        this.mLampMode = lampMode;
        this.mLoopRecTime = loopRecTime;
        // nearModeInPF is the 82nd and last parameter but is assigned here, between loopRecTime
        // and numberOfShots, to keep the alphabetical order.
        this.mNearModeInPF = nearModeInPF;
        this.mNumberOfShots = numberOfShots;
        this.mShootingFromPowerOff = shootingFromPowerOff;
        this.mSilentShooting = silentShooting;
        this.mSuperSlowRecInfo = superSlowRecInfo;
        this.mSuperSlowRecTiming = superSlowRecTiming;
        this.mTemporarilyUnavailableApiList = temporarilyUnavailableApiList;
        this.mViewAngleMode = viewAngleMode;
        this.mWindNoiseReduction = windNoiseReduction;
        // This is the last assignment. Each of the 82 final fields must be set exactly once before
        // the constructor returns; leaving one out, or setting one twice, would fail to compile.
        this.mZoomScale = zoomScale;
    }

    /**
     * Returns the stored reference unchanged: the same object that reading mAudioRecording
     * directly gives, and null if null was passed to the constructor. Fields declared before this
     * block, up to and including mRecordingTime, have no getter and can be read only through the
     * field.
     */
    public final GetEventAudioRecordingParams getAudioRecording() {
        return this.mAudioRecording;
    }

    public final GetEventAutoPowerOffParams getAutoPowerOff() {
        return this.mAutoPowerOff;
    }

    public final GetEventBeepVolumeParams getBeepVolume() {
        return this.mBeepVolume;
    }

    /**
     * Gives the bluetoothRemotePowerMode argument, the 71st constructor parameter, exactly as it
     * was stored.
     */
    public final GetEventBluetoothRemotePowerModeParams getBluetoothRemotePowerMode() {
        return this.mBluetoothRemotePowerMode;
    }

    public final GetEventBulbCapturingTimeParams getBulbCapturingTime() {
        return this.mBulbCapturingTime;
    }

    public final GetEventBulbShootingParams getBulbShooting() {
        return this.mBulbShooting;
    }

    /**
     * Returns the focalPosition argument, the 80th parameter; a reader that needs the marker data
     * as well must call getFocalPositionMarkerInfo, which holds a separate, unlinked reference.
     */
    public final GetEventFocalPositionParams getFocalPosition() {
        return this.mFocalPosition;
    }

    public final GetEventFocalPositionMarkerInfoParams getFocalPositionMarkerInfo() {
        return this.mFocalPositionMarkerInfo;
    }

    public final GetEventGpsStatusParams getGpsStatus() {
        return this.mGpsStatus;
    }

    public final GetEventHighlightSceneFaceSettingParams getHighlightSceneFaceSetting() {
        return this.mHighlightSceneFaceSetting;
    }

    public final GetEventIntervalAutoExposureParams getIntervalAutoExposure() {
        return this.mIntervalAutoExposure;
    }

    /**
     * Returns the intervalShots argument, the 68th parameter. It is kept apart from mIntervalTime,
     * which has no getter and is read only through its field.
     */
    public final GetEventIntervalShotsParams getIntervalShots() {
        return this.mIntervalShots;
    }

    public final GetEventLampModeParams getLampMode() {
        return this.mLampMode;
    }

    public final GetEventLoopRecTimeParams getLoopRecTime() {
        return this.mLoopRecTime;
    }

    /**
     * Returns the value passed last to the constructor, as described at the field declaration.
     */
    public final GetEventNearModeInPFParams getNearModeInPF() {
        return this.mNearModeInPF;
    }

    /**
     * Returns the numberOfShots argument, the 59th parameter, which is the first of the block that
     * has getters.
     */
    public final GetEventNumberOfShotsParams getNumberOfShots() {
        return this.mNumberOfShots;
    }

    public final GetEventShootingFromPowerOffParams getShootingFromPowerOff() {
        return this.mShootingFromPowerOff;
    }

    /**
     * Returns mSilentShooting, whose type is GetEventSilentShootingSettingParams; the getter name
     * is shorter than the type name.
     */
    public final GetEventSilentShootingSettingParams getSilentShooting() {
        return this.mSilentShooting;
    }

    public final GetEventSuperSlowRecInfoParams getSuperSlowRecInfo() {
        return this.mSuperSlowRecInfo;
    }

    public final GetEventSuperSlowRecTimingParams getSuperSlowRecTiming() {
        return this.mSuperSlowRecTiming;
    }

    /**
     * Returns the temporarilyUnavailableApiList argument, the 74th parameter. It is stored apart
     * from mAvailableApiList, and nothing here merges or compares the two lists.
     */
    public final GetEventTemporarilyUnavailableApiListParams getTemporarilyUnavailableApiList() {
        return this.mTemporarilyUnavailableApiList;
    }

    public final GetEventViewAngleModeParams getViewAngleMode() {
        return this.mViewAngleMode;
    }

    /**
     * Returns the windNoiseReduction argument, the 63rd parameter, which sits just after
     * audioRecording in the constructor's list.
     */
    public final GetEventWindNoiseReductionParams getWindNoiseReduction() {
        return this.mWindNoiseReduction;
    }

    public final GetEventZoomScaleParams getZoomScale() {
        // This is the last getter. Like all the others, it has no side effect and returns the same
        // reference on every call, so a caller may keep the result instead of calling it again.
        return this.mZoomScale;
    }
}
