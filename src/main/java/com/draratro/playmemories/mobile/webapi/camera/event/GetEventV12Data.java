/*
 * Bundles the parameter structs from the camera service's version 1.2 getEvent result into one
 * object, with one final field per struct type and sixty fields in all. The constructor takes
 * every struct by position and only stores it: there is no parsing, validation, copying or other
 * logic. Three kinds (take picture, continuous error and storage information) arrive as arrays,
 * and the rest arrive as single objects. Callers read most values straight from the public fields;
 * nine of them also have getter methods that return the same references.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventZoomSettingParams;

/**
 * Fields are declared in case-sensitive name order, while the constructor takes its arguments in a
 * different order, so a field's position says nothing about its parameter's position.
 */
public final class GetEventV12Data
{
    /**
     * Every field is public and final, so each is assigned once in the constructor and can be read
     * directly. It points at whatever object the caller passed, which may be null, since nothing
     * here rejects null.
     */
    public final GetEventAELockParams mAeLock;
    public final GetEventAutoPowerOffParams mAutoPowerOff;
    public final GetEventAvailableApiListParams mAvailableApiList;
    public final GetEventBatteryInfoParams mBatteryInfo;
    public final GetEventBeepModeParams mBeepMode;
    public final GetEventBracketShootModeParams mBracketShootMode;
    public final GetEventCameraFunctionParams mCameraFunction;
    public final GetEventCameraFunctionResultParams mCameraFunctionResult;
    public final GetEventCameraStatusParams mCameraStatus;
    public final GetEventColorSettingParams mColorSetting;
    public final GetEventContShootingParams mContShooting;
    public final GetEventContShootingModeParams mContShootingMode;
    public final GetEventContShootingSpeedParams mContShootingSpeed;
    /**
     * This is an array field. The constructor keeps the caller's array itself, so later writes to
     * its elements through the caller's reference show up here. An empty or null array is stored
     * as given, so readers must check it before indexing.
     */
    public final GetEventContinuousErrorParams[] mContinuousError;
    public final GetEventCreativeStyleParams mCreativeStyle;
    public final GetEventExposureCompensationParams mExposureCompensation;
    public final GetEventExposureModeParams mExposureMode;
    public final GetEventFNumberParams mFNumber;
    public final GetEventFlashModeParams mFlashMode;
    public final GetEventFlipSettingParams mFlipSetting;
    public final GetEventFocusModeParams mFocusMode;
    public final GetEventFocusStatusParams mFocusStatus;
    public final GetEventFormatStatusParams mFormatStatus;
    public final GetEventInfraredRemoteControlParams mInfraredRemoteControl;
    public final GetEventIntervalTimeParams mIntervalTime;
    public final GetEventIsoSpeedRateParams mIsoSpeedRate;
    public final GetEventLiveviewOrientationParams mLiveviewOrientation;
    public final GetEventLiveviewStatusParams mLiveviewStatus;
    public final GetEventMovieFileFormatParams mMovieFileFormat;
    public final GetEventMovieQualityParams mMovieQuality;
    public final GetEventNumberOfShotsParams mNumberOfShots;
    public final GetEventPictureEffectParams mPictureEffect;
    public final GetEventPostviewImageSizeParams mPostviewImageSize;
    public final GetEventProgramShiftParams mProgramShift;
    public final GetEventRecordingTimeParams mRecordingTime;
    public final GetEventSceneRecognitionParams mSceneRecognition;
    public final GetEventSceneSelectionParams mSceneSelection;
    public final GetEventSelfTimerParams mSelfTimer;
    public final GetEventShootModeParams mShootMode;
    public final GetEventShutterSpeedParams mShutterSpeed;
    public final GetEventSteadyModeParams mSteadyMode;
    public final GetEventStillQualityParams mStillQuality;
    public final GetEventStillSizeParams mStillSize;
    /**
     * This is also an array, with the same sharing rule and the same empty or null rule as
     * mContinuousError.
     */
    public final GetEventStorageInformationParams[] mStorageInformation;
    /**
     * This is the third and last array field. For example, two take-picture entries arrive as one
     * length-2 array and stay in this single field; they are not split.
     */
    public final GetEventTakePictureParams[] mTakePicture;
    public final GetEventTimeCodeFormatParams mTimeCodeFormat;
    public final GetEventTimeCodeMakeModeParams mTimeCodeMakeMode;
    public final GetEventTimeCodePresetParams mTimeCodePreset;
    public final GetEventTimeCodeRunModeParams mTimeCodeRunMode;
    public final GetEventTouchAFPositionParams mTouchAFPosition;
    public final GetEventTrackingFocusParams mTrackingFocus;
    public final GetEventTrackingFocusStatusParams mTrackingFocusStatus;
    /**
     * Unlike mContinuousError, the triggered error is held as one struct, not as an array.
     */
    public final GetEventTriggeredErrorParams mTriggeredError;
    public final GetEventTvColorSystemParams mTvColorSystem;
    public final GetEventUserBitPresetParams mUserBitPreset;
    public final GetEventUserBitTimeRecParams mUserBitTimeRec;
    public final GetEventViewAngleParams mViewAngle;
    public final GetEventWhiteBalanceParams mWhiteBalance;
    public final GetEventZoomInformationParams mZoomInformation;
    public final GetEventZoomSettingParams mZoomSetting;

    /**
     * Takes sixty arguments by position and assigns each to its field with no checks. Every
     * parameter has a distinct type, so passing two structs in swapped positions fails to compile;
     * it cannot silently store one struct in the other's field. Adding a struct means adding a
     * field above and a parameter here, and every caller must then pass the extra argument.
     */
    public GetEventV12Data(GetEventAvailableApiListParams availableApiList, GetEventCameraStatusParams cameraStatus, GetEventZoomInformationParams zoomInformation, GetEventLiveviewStatusParams liveviewStatus, GetEventLiveviewOrientationParams liveviewOrientation, GetEventTakePictureParams[] takePicture, GetEventContinuousErrorParams[] continuousError, GetEventTriggeredErrorParams triggeredError, GetEventSceneRecognitionParams sceneRecognition, GetEventFormatStatusParams formatStatus, GetEventStorageInformationParams[] storageInformation, GetEventBeepModeParams beepMode, GetEventCameraFunctionParams cameraFunction, GetEventMovieQualityParams movieQuality, GetEventStillSizeParams stillSize, GetEventCameraFunctionResultParams cameraFunctionResult, GetEventSteadyModeParams steadyMode, GetEventViewAngleParams viewAngle, GetEventExposureModeParams exposureMode, GetEventPostviewImageSizeParams postviewImageSize, GetEventSelfTimerParams selfTimer, GetEventShootModeParams shootMode, GetEventAELockParams aeLock, GetEventBracketShootModeParams bracketShootMode, GetEventCreativeStyleParams creativeStyle, GetEventExposureCompensationParams exposureCompensation, GetEventFlashModeParams flashMode, GetEventFNumberParams fNumber, GetEventFocusModeParams focusMode, GetEventIsoSpeedRateParams isoSpeedRate, GetEventPictureEffectParams pictureEffect, GetEventProgramShiftParams programShift, GetEventShutterSpeedParams shutterSpeed, GetEventWhiteBalanceParams whiteBalance, GetEventTouchAFPositionParams touchAFPosition, GetEventFocusStatusParams focusStatus, GetEventZoomSettingParams zoomSetting, GetEventStillQualityParams stillQuality, GetEventContShootingModeParams contShootingMode, GetEventContShootingSpeedParams contShootingSpeed, GetEventContShootingParams contShooting, GetEventFlipSettingParams flipSetting, GetEventSceneSelectionParams sceneSelection, GetEventIntervalTimeParams intervalTime, GetEventColorSettingParams colorSetting, GetEventMovieFileFormatParams movieFileFormat, GetEventTimeCodePresetParams timeCodePreset, GetEventUserBitPresetParams userBitPreset, GetEventTimeCodeFormatParams timeCodeFormat, GetEventTimeCodeRunModeParams timeCodeRunMode, GetEventTimeCodeMakeModeParams timeCodeMakeMode, GetEventUserBitTimeRecParams userBitTimeRec, GetEventInfraredRemoteControlParams infraredRemoteControl, GetEventTvColorSystemParams tvColorSystem, GetEventTrackingFocusStatusParams trackingFocusStatus, GetEventTrackingFocusParams trackingFocus, GetEventBatteryInfoParams batteryInfo, GetEventRecordingTimeParams recordingTime, GetEventNumberOfShotsParams numberOfShots, GetEventAutoPowerOffParams autoPowerOff)
    {
        // Assignments follow parameter order, not field order. Each one is an independent store,
        // so reordering them changes nothing.
        mAvailableApiList = availableApiList;
        mCameraStatus = cameraStatus;
        mZoomInformation = zoomInformation;
        mLiveviewStatus = liveviewStatus;
        mLiveviewOrientation = liveviewOrientation;
        mTakePicture = takePicture;
        mContinuousError = continuousError;
        mTriggeredError = triggeredError;
        mSceneRecognition = sceneRecognition;
        mFormatStatus = formatStatus;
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
        // cameraFunctionResult is the sixteenth parameter, between stillSize and steadyMode, yet
        // it is assigned here. The placement has no effect, but it is easy to miss when matching
        // parameters to assignments.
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
        // From this line to the end come the last nine parameters, and they are exactly the fields
        // that also have getters below. All earlier fields can be read only through their public
        // fields.
        mUserBitTimeRec = userBitTimeRec;
        mInfraredRemoteControl = infraredRemoteControl;
        mTvColorSystem = tvColorSystem;
        mTrackingFocusStatus = trackingFocusStatus;
        mTrackingFocus = trackingFocus;
        mBatteryInfo = batteryInfo;
        mRecordingTime = recordingTime;
        mNumberOfShots = numberOfShots;
        mAutoPowerOff = autoPowerOff;
    }

    /**
     * Returns the field as stored, null included. The getters are ordered by name, not by
     * parameter position.
     */
    public final GetEventAutoPowerOffParams getAutoPowerOff() {
        return mAutoPowerOff;
    }

    /**
     * Gives the same reference as reading mBatteryInfo directly; no copy or default value is made.
     */
    public final GetEventBatteryInfoParams getBatteryInfo() {
        return mBatteryInfo;
    }

    /**
     * Nothing is cached or recomputed, so two calls on one instance return the same object.
     */
    public final GetEventInfraredRemoteControlParams getInfraredRemoteControl() {
        return mInfraredRemoteControl;
    }

    /**
     * Has no null check, so a null passed to the constructor comes back as null.
     */
    public final GetEventNumberOfShotsParams getNumberOfShots() {
        return mNumberOfShots;
    }

    /**
     * Cannot fail on a built instance, because it only reads a final field that the constructor
     * always assigned.
     */
    public final GetEventRecordingTimeParams getRecordingTime() {
        return mRecordingTime;
    }

    /**
     * mTrackingFocusStatus is a separate field filled from a separate parameter, so the two values
     * can disagree, or either can be null.
     */
    public final GetEventTrackingFocusParams getTrackingFocus() {
        return mTrackingFocus;
    }

    /**
     * Reads only the status struct and has no link to the result of getTrackingFocus.
     */
    public final GetEventTrackingFocusStatusParams getTrackingFocusStatus() {
        return mTrackingFocusStatus;
    }

    /**
     * Like every getter here, it is final and cannot be overridden, and the class itself is final
     * as well.
     */
    public final GetEventTvColorSystemParams getTvColorSystem() {
        return mTvColorSystem;
    }

    /**
     * This is the last getter. Fields without one, such as mShootMode or mZoomSetting, have no
     * accessor method and must be read from the field.
     */
    public final GetEventUserBitTimeRecParams getUserBitTimeRec() {
        return mUserBitTimeRec;
    }
}
