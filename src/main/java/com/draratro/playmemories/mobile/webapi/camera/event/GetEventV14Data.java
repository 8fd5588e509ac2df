/*
 * Holds one snapshot of camera event parameters as a set of fixed references. The constructor
 * takes every parameter object in a set positional order and stores each one into its matching
 * public final field. After that, nothing in the class changes them. Readers either use the public
 * fields directly or, for eight of them, call getters that return the same reference. Nothing is
 * validated or copied, so any argument may be null, and the three array-typed values stay shared
 * with whoever built them.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventAudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBulbCapturingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBulbShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventLoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventWindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventZoomSettingParams;

/**
 * The class is final and all its fields are final, so an instance cannot be subclassed and its
 * field references cannot be reassigned. The objects those fields point to are not controlled
 * here; whether they can change depends on their own types. Because the fields are final, another
 * thread that gets a reference to a fully constructed instance sees every assigned field without
 * extra synchronization.
 */
public final class GetEventV14Data {
    /**
     * Fields are declared in alphabetical order of their types, while the constructor takes them
     * in a different order, so locate a field by name or type, not by position. mAeLock is filled
     * from the parameter typed GetEventAELockParams.
     */
    public final GetEventAELockParams mAeLock;
    public final GetEventAudioRecordingParams mAudioRecording;
    public final GetEventAutoPowerOffParams mAutoPowerOff;
    /**
     * Set from the first constructor argument and held as given, so a null argument leaves it
     * null.
     */
    public final GetEventAvailableApiListParams mAvailableApiList;
    public final GetEventBatteryInfoParams mBatteryInfo;
    public final GetEventBeepModeParams mBeepMode;
    public final GetEventBracketShootModeParams mBracketShootMode;
    public final GetEventBulbCapturingTimeParams mBulbCapturingTime;
    public final GetEventBulbShootingParams mBulbShooting;
    public final GetEventCameraFunctionParams mCameraFunction;
    public final GetEventCameraFunctionResultParams mCameraFunctionResult;
    public final GetEventCameraStatusParams mCameraStatus;
    public final GetEventColorSettingParams mColorSetting;
    public final GetEventContShootingModeParams mContShootingMode;
    public final GetEventContShootingParams mContShooting;
    public final GetEventContShootingSpeedParams mContShootingSpeed;
    /**
     * One of three array fields. The final modifier fixes only which array is held, not its
     * contents, so element writes made by the code that passed the array show through this field,
     * and the reverse. A null or empty array is stored as is.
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
    public final GetEventLoopRecTimeParams mLoopRecTime;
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
    /**
     * Named mSilentShooting but typed GetEventSilentShootingSettingParams. The constructor fills
     * it from the getEventSilentShootingSettingParams argument, and getSilentShooting returns it.
     */
    public final GetEventSilentShootingSettingParams mSilentShooting;
    public final GetEventSteadyModeParams mSteadyMode;
    public final GetEventStillQualityParams mStillQuality;
    public final GetEventStillSizeParams mStillSize;
    /**
     * Shares its array with the caller, like mContinuousError. Code that iterates it must handle
     * null itself, since the constructor stores whatever it received.
     */
    public final GetEventStorageInformationParams[] mStorageInformation;
    /**
     * Stored by reference as well. The class never reads its length or elements, so it accepts
     * both empty and null arrays.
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
     * Holds a single object, whereas mContinuousError holds an array, so code that reads both
     * cannot treat them the same way.
     */
    public final GetEventTriggeredErrorParams mTriggeredError;
    public final GetEventTvColorSystemParams mTvColorSystem;
    public final GetEventUserBitPresetParams mUserBitPreset;
    public final GetEventUserBitTimeRecParams mUserBitTimeRec;
    public final GetEventViewAngleParams mViewAngle;
    public final GetEventWhiteBalanceParams mWhiteBalance;
    public final GetEventWindNoiseReductionParams mWindNoiseReduction;
    public final GetEventZoomInformationParams mZoomInformation;
    /**
     * Last declared field. Every field above is assigned exactly once in the constructor, which
     * the final modifier requires and the compiler enforces.
     */
    public final GetEventZoomSettingParams mZoomSetting;

    /**
     * Takes every parameter object by position and does no checking, copying or defaulting. Each
     * parameter has a distinct type, so passing two arguments in swapped positions fails to
     * compile instead of silently filling the wrong field. Adding a field therefore means adding a
     * parameter here and an assignment below, and changing every call to this constructor.
     * Example: to build an instance where only the camera status is known, pass the status object
     * as the second argument and null for all the others; every other field then reads null.
     */
    public GetEventV14Data(GetEventAvailableApiListParams getEventAvailableApiListParams, GetEventCameraStatusParams getEventCameraStatusParams, GetEventZoomInformationParams getEventZoomInformationParams, GetEventLiveviewStatusParams getEventLiveviewStatusParams, GetEventLiveviewOrientationParams getEventLiveviewOrientationParams, GetEventTakePictureParams[] getEventTakePictureParamsArr, GetEventContinuousErrorParams[] getEventContinuousErrorParamsArr, GetEventTriggeredErrorParams getEventTriggeredErrorParams, GetEventSceneRecognitionParams getEventSceneRecognitionParams, GetEventFormatStatusParams getEventFormatStatusParams, GetEventStorageInformationParams[] getEventStorageInformationParamsArr, GetEventBeepModeParams getEventBeepModeParams, GetEventCameraFunctionParams getEventCameraFunctionParams, GetEventMovieQualityParams getEventMovieQualityParams, GetEventStillSizeParams getEventStillSizeParams, GetEventCameraFunctionResultParams getEventCameraFunctionResultParams, GetEventSteadyModeParams getEventSteadyModeParams, GetEventViewAngleParams getEventViewAngleParams, GetEventExposureModeParams getEventExposureModeParams, GetEventPostviewImageSizeParams getEventPostviewImageSizeParams, GetEventSelfTimerParams getEventSelfTimerParams, GetEventShootModeParams getEventShootModeParams, GetEventAELockParams getEventAELockParams, GetEventBracketShootModeParams getEventBracketShootModeParams, GetEventCreativeStyleParams getEventCreativeStyleParams, GetEventExposureCompensationParams getEventExposureCompensationParams, GetEventFlashModeParams getEventFlashModeParams, GetEventFNumberParams getEventFNumberParams, GetEventFocusModeParams getEventFocusModeParams, GetEventIsoSpeedRateParams getEventIsoSpeedRateParams, GetEventPictureEffectParams getEventPictureEffectParams, GetEventProgramShiftParams getEventProgramShiftParams, GetEventShutterSpeedParams getEventShutterSpeedParams, GetEventWhiteBalanceParams getEventWhiteBalanceParams, GetEventTouchAFPositionParams getEventTouchAFPositionParams, GetEventFocusStatusParams getEventFocusStatusParams, GetEventZoomSettingParams getEventZoomSettingParams, GetEventStillQualityParams getEventStillQualityParams, GetEventContShootingModeParams getEventContShootingModeParams, GetEventContShootingSpeedParams getEventContShootingSpeedParams, GetEventContShootingParams getEventContShootingParams, GetEventFlipSettingParams getEventFlipSettingParams, GetEventSceneSelectionParams getEventSceneSelectionParams, GetEventIntervalTimeParams getEventIntervalTimeParams, GetEventColorSettingParams getEventColorSettingParams, GetEventMovieFileFormatParams getEventMovieFileFormatParams, GetEventTimeCodePresetParams getEventTimeCodePresetParams, GetEventUserBitPresetParams getEventUserBitPresetParams, GetEventTimeCodeFormatParams getEventTimeCodeFormatParams, GetEventTimeCodeRunModeParams getEventTimeCodeRunModeParams, GetEventTimeCodeMakeModeParams getEventTimeCodeMakeModeParams, GetEventUserBitTimeRecParams getEventUserBitTimeRecParams, GetEventInfraredRemoteControlParams getEventInfraredRemoteControlParams, GetEventTvColorSystemParams getEventTvColorSystemParams, GetEventTrackingFocusStatusParams getEventTrackingFocusStatusParams, GetEventTrackingFocusParams getEventTrackingFocusParams, GetEventBatteryInfoParams getEventBatteryInfoParams, GetEventRecordingTimeParams getEventRecordingTimeParams, GetEventNumberOfShotsParams getEventNumberOfShotsParams, GetEventAutoPowerOffParams getEventAutoPowerOffParams, GetEventLoopRecTimeParams getEventLoopRecTimeParams, GetEventAudioRecordingParams getEventAudioRecordingParams, GetEventWindNoiseReductionParams getEventWindNoiseReductionParams, GetEventSilentShootingSettingParams getEventSilentShootingSettingParams, GetEventBulbCapturingTimeParams getEventBulbCapturingTimeParams, GetEventBulbShootingParams getEventBulbShootingParams) {
        // Assignments run mostly in parameter order, not field declaration order. Each one is
        // independent, so their relative order has no effect on the result.
        this.mAvailableApiList = getEventAvailableApiListParams;
        this.mCameraStatus = getEventCameraStatusParams;
        this.mZoomInformation = getEventZoomInformationParams;
        this.mLiveviewStatus = getEventLiveviewStatusParams;
        this.mLiveviewOrientation = getEventLiveviewOrientationParams;
        // The array reference is stored without cloning, so this object and the caller see the
        // same elements from here on. Changing an element later through either reference changes
        // what the other sees.
        this.mTakePicture = getEventTakePictureParamsArr;
        this.mContinuousError = getEventContinuousErrorParamsArr;
        this.mTriggeredError = getEventTriggeredErrorParams;
        this.mSceneRecognition = getEventSceneRecognitionParams;
        this.mFormatStatus = getEventFormatStatusParams;
        // Third and last array field, stored by reference. The class never inspects its elements,
        // so null or empty arrays pass through unchanged.
        this.mStorageInformation = getEventStorageInformationParamsArr;
        this.mBeepMode = getEventBeepModeParams;
        this.mCameraFunction = getEventCameraFunctionParams;
        this.mMovieQuality = getEventMovieQualityParams;
        this.mStillSize = getEventStillSizeParams;
        this.mSteadyMode = getEventSteadyModeParams;
        this.mViewAngle = getEventViewAngleParams;
        this.mExposureMode = getEventExposureModeParams;
        this.mPostviewImageSize = getEventPostviewImageSizeParams;
        this.mSelfTimer = getEventSelfTimerParams;
        this.mShootMode = getEventShootModeParams;
        // The field and parameter spellings differ in case (mAeLock, getEventAELockParams); the
        // parameter type is what ties them together.
        this.mAeLock = getEventAELockParams;
        this.mBracketShootMode = getEventBracketShootModeParams;
        this.mCreativeStyle = getEventCreativeStyleParams;
        this.mExposureCompensation = getEventExposureCompensationParams;
        this.mFlashMode = getEventFlashModeParams;
        this.mFNumber = getEventFNumberParams;
        this.mFocusMode = getEventFocusModeParams;
        this.mIsoSpeedRate = getEventIsoSpeedRateParams;
        this.mPictureEffect = getEventPictureEffectParams;
        this.mProgramShift = getEventProgramShiftParams;
        this.mShutterSpeed = getEventShutterSpeedParams;
        this.mWhiteBalance = getEventWhiteBalanceParams;
        // This parameter is sixteenth in the signature, between still size and steady mode, yet it
        // is assigned here. Where a line sits in the assignment list says nothing about where its
        // argument sits in the call.
        this.mCameraFunctionResult = getEventCameraFunctionResultParams;
        this.mTouchAFPosition = getEventTouchAFPositionParams;
        this.mFocusStatus = getEventFocusStatusParams;
        this.mZoomSetting = getEventZoomSettingParams;
        this.mStillQuality = getEventStillQualityParams;
        this.mContShootingMode = getEventContShootingModeParams;
        this.mContShootingSpeed = getEventContShootingSpeedParams;
        this.mContShooting = getEventContShootingParams;
        this.mFlipSetting = getEventFlipSettingParams;
        this.mSceneSelection = getEventSceneSelectionParams;
        this.mIntervalTime = getEventIntervalTimeParams;
        this.mColorSetting = getEventColorSettingParams;
        this.mMovieFileFormat = getEventMovieFileFormatParams;
        this.mTimeCodePreset = getEventTimeCodePresetParams;
        this.mUserBitPreset = getEventUserBitPresetParams;
        this.mTimeCodeFormat = getEventTimeCodeFormatParams;
        this.mTimeCodeRunMode = getEventTimeCodeRunModeParams;
        this.mTimeCodeMakeMode = getEventTimeCodeMakeModeParams;
        this.mUserBitTimeRec = getEventUserBitTimeRecParams;
        this.mInfraredRemoteControl = getEventInfraredRemoteControlParams;
        this.mTvColorSystem = getEventTvColorSystemParams;
        this.mTrackingFocusStatus = getEventTrackingFocusStatusParams;
        this.mTrackingFocus = getEventTrackingFocusParams;
        this.mBatteryInfo = getEventBatteryInfoParams;
        this.mRecordingTime = getEventRecordingTimeParams;
        this.mNumberOfShots = getEventNumberOfShotsParams;
        this.mAutoPowerOff = getEventAutoPowerOffParams;
        this.mLoopRecTime = getEventLoopRecTimeParams;
        this.mAudioRecording = getEventAudioRecordingParams;
        this.mWindNoiseReduction = getEventWindNoiseReductionParams;
        // The field name drops Setting from its type name, so search by type when tracing where
        // silent shooting data goes.
        this.mSilentShooting = getEventSilentShootingSettingParams;
        this.mBulbCapturingTime = getEventBulbCapturingTimeParams;
        // Final assignment. Once the constructor returns, no method in the class writes any field
        // again, so the snapshot stays fixed for the instance's lifetime, apart from changes
        // inside the referenced objects.
        this.mBulbShooting = getEventBulbShootingParams;
    }

    /**
     * Returns the reference stored by the constructor, unchanged and possibly null. Only the eight
     * fields with getters below can be read through a method; the rest are read directly, so
     * making a field private means callers must switch to a getter.
     */
    public final GetEventAudioRecordingParams getAudioRecording() {
        return this.mAudioRecording;
    }

    /**
     * Like every getter here, this does no lookup or conversion. Two calls return the same object,
     * because the field cannot be reassigned.
     */
    public final GetEventAutoPowerOffParams getAutoPowerOff() {
        return this.mAutoPowerOff;
    }

    /**
     * Returns the value taken from the second-to-last constructor argument.
     */
    public final GetEventBulbCapturingTimeParams getBulbCapturingTime() {
        return this.mBulbCapturingTime;
    }

    /**
     * Backed by the last constructor parameter; a null passed there comes back here as null.
     */
    public final GetEventBulbShootingParams getBulbShooting() {
        return this.mBulbShooting;
    }

    /**
     * Backed by the parameter that sits between auto power off and audio recording in the
     * signature.
     */
    public final GetEventLoopRecTimeParams getLoopRecTime() {
        return this.mLoopRecTime;
    }

    /**
     * Callers must check for null before reading from the result, since the constructor accepts
     * null for this argument as for all others.
     */
    public final GetEventNumberOfShotsParams getNumberOfShots() {
        return this.mNumberOfShots;
    }

    /**
     * The getter name matches the field, not the type GetEventSilentShootingSettingParams that it
     * returns.
     */
    public final GetEventSilentShootingSettingParams getSilentShooting() {
        return this.mSilentShooting;
    }

    /**
     * Returns the field set from the parameter just after audio recording.
     */
    public final GetEventWindNoiseReductionParams getWindNoiseReduction() {
        return this.mWindNoiseReduction;
    }
}
