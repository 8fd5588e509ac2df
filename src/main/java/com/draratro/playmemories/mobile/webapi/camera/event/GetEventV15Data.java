/*
 * Bundles one set of parameter objects from the v1.5 common struct package into a single holder
 * whose references cannot be reassigned. A caller builds it once through the all-argument
 * constructor, which stores each argument in the matching public final field without checking or
 * copying it. Readers then use either those public fields directly or the narrower set of getters,
 * which return the stored references unchanged. No state is shared between instances, and nothing
 * in the class reads its own fields except the getters.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventAudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBeepVolumeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBluetoothRemotePowerModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBulbCapturingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBulbShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventGpsStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventHighlightSceneFaceSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventIntervalAutoExposureParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventIntervalShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventLampModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventLoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventShootingFromPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTemporarilyUnavailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventViewAngleModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventWindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventZoomScaleParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventZoomSettingParams;

/**
 * Only the constructor writes state, and every field is final. That makes an instance shallowly
 * immutable: the references never change after construction, but the class does nothing to stop
 * changes inside the referenced objects or arrays. The class declares no equals, hashCode or
 * toString, so two instances holding the same references still compare by identity. Being final,
 * it cannot be subclassed to add behaviour.
 */
public final class GetEventV15Data {
    /**
     * Fields are declared roughly in alphabetical order of their names, which differs from the
     * constructor's parameter order. To match a field to its argument, go by name or type, never
     * by position.
     */
    public final GetEventAELockParams mAeLock;
    public final GetEventAudioRecordingParams mAudioRecording;
    public final GetEventAutoPowerOffParams mAutoPowerOff;
    /**
     * The available list and the temporarily unavailable list are separate fields of different
     * types. Only the temporarily unavailable one has a getter, so this one is read straight from
     * the public field.
     */
    public final GetEventAvailableApiListParams mAvailableApiList;
    public final GetEventBatteryInfoParams mBatteryInfo;
    public final GetEventBeepModeParams mBeepMode;
    public final GetEventBeepVolumeParams mBeepVolume;
    public final GetEventBluetoothRemotePowerModeParams mBluetoothRemotePowerMode;
    public final GetEventBracketShootModeParams mBracketShootMode;
    public final GetEventBulbCapturingTimeParams mBulbCapturingTime;
    public final GetEventBulbShootingParams mBulbShooting;
    public final GetEventCameraFunctionParams mCameraFunction;
    public final GetEventCameraFunctionResultParams mCameraFunctionResult;
    public final GetEventCameraStatusParams mCameraStatus;
    public final GetEventColorSettingParams mColorSetting;
    public final GetEventContShootingParams mContShooting;
    public final GetEventContShootingModeParams mContShootingMode;
    public final GetEventContShootingSpeedParams mContShootingSpeed;
    /**
     * This is one of only three array-typed fields, alongside mStorageInformation and
     * mTakePicture. The constructor stores the caller's array itself, so the field may be null or
     * empty. A later write into that array by anyone holding it is also seen by every reader of
     * this object.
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
    public final GetEventGpsStatusParams mGpsStatus;
    public final GetEventHighlightSceneFaceSettingParams mHighlightSceneFaceSetting;
    public final GetEventInfraredRemoteControlParams mInfraredRemoteControl;
    public final GetEventIntervalAutoExposureParams mIntervalAutoExposure;
    public final GetEventIntervalShotsParams mIntervalShots;
    public final GetEventIntervalTimeParams mIntervalTime;
    public final GetEventIsoSpeedRateParams mIsoSpeedRate;
    public final GetEventLampModeParams mLampMode;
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
    public final GetEventShootingFromPowerOffParams mShootingFromPowerOff;
    public final GetEventShutterSpeedParams mShutterSpeed;
    /**
     * The field and getter names drop the "Setting" that appears in the type name, so search by
     * type when tracing where this value is produced.
     */
    public final GetEventSilentShootingSettingParams mSilentShooting;
    public final GetEventSteadyModeParams mSteadyMode;
    public final GetEventStillQualityParams mStillQuality;
    public final GetEventStillSizeParams mStillSize;
    /**
     * This array is stored by reference exactly as passed and has no getter, so every reader sees
     * the same array instance. Code iterating it has to handle null and zero-length arrays,
     * because nothing here rules either out.
     */
    public final GetEventStorageInformationParams[] mStorageInformation;
    /**
     * This array shares the rules of the other array fields: it is not copied, may be null or
     * empty, and has no getter.
     */
    public final GetEventTakePictureParams[] mTakePicture;
    public final GetEventTemporarilyUnavailableApiListParams mTemporarilyUnavailableApiList;
    public final GetEventTimeCodeFormatParams mTimeCodeFormat;
    public final GetEventTimeCodeMakeModeParams mTimeCodeMakeMode;
    public final GetEventTimeCodePresetParams mTimeCodePreset;
    public final GetEventTimeCodeRunModeParams mTimeCodeRunMode;
    public final GetEventTouchAFPositionParams mTouchAFPosition;
    public final GetEventTrackingFocusParams mTrackingFocus;
    public final GetEventTrackingFocusStatusParams mTrackingFocusStatus;
    /**
     * This one is a single object, whereas mContinuousError holds an array. Code that handles both
     * has to treat them differently.
     */
    public final GetEventTriggeredErrorParams mTriggeredError;
    public final GetEventTvColorSystemParams mTvColorSystem;
    public final GetEventUserBitPresetParams mUserBitPreset;
    public final GetEventUserBitTimeRecParams mUserBitTimeRec;
    public final GetEventViewAngleParams mViewAngle;
    public final GetEventViewAngleModeParams mViewAngleMode;
    public final GetEventWhiteBalanceParams mWhiteBalance;
    public final GetEventWindNoiseReductionParams mWindNoiseReduction;
    public final GetEventZoomInformationParams mZoomInformation;
    public final GetEventZoomScaleParams mZoomScale;
    public final GetEventZoomSettingParams mZoomSetting;

    /**
     * The constructor takes one argument per field, in a fixed positional order unrelated to the
     * field order, and performs no validation. Any argument, arrays included, may be null and is
     * stored as null. Every parameter has a different declared type, so swapping two non-null
     * arguments fails to compile unless one type is assignable to the other. Swapped null
     * literals, however, compile silently. Adding a field requires a new parameter and an
     * assignment here, because a final field that is not definitely assigned in the constructor is
     * a compile error. Every call site must then be updated too.
     */
    public GetEventV15Data(final GetEventAvailableApiListParams availableApiList, final GetEventCameraStatusParams cameraStatus, final GetEventZoomInformationParams zoomInformation, final GetEventLiveviewStatusParams liveviewStatus, final GetEventLiveviewOrientationParams liveviewOrientation, final GetEventTakePictureParams[] takePicture, final GetEventContinuousErrorParams[] continuousError, final GetEventTriggeredErrorParams triggeredError, final GetEventSceneRecognitionParams sceneRecognition, final GetEventFormatStatusParams formatStatus, final GetEventStorageInformationParams[] storageInformation, final GetEventBeepModeParams beepMode, final GetEventCameraFunctionParams cameraFunction, final GetEventMovieQualityParams movieQuality, final GetEventStillSizeParams stillSize, final GetEventCameraFunctionResultParams cameraFunctionResult, final GetEventSteadyModeParams steadyMode, final GetEventViewAngleParams viewAngle, final GetEventExposureModeParams exposureMode, final GetEventPostviewImageSizeParams postviewImageSize, final GetEventSelfTimerParams selfTimer, final GetEventShootModeParams shootMode, final GetEventAELockParams aeLock, final GetEventBracketShootModeParams bracketShootMode, final GetEventCreativeStyleParams creativeStyle, final GetEventExposureCompensationParams exposureCompensation, final GetEventFlashModeParams flashMode, final GetEventFNumberParams fNumber, final GetEventFocusModeParams focusMode, final GetEventIsoSpeedRateParams isoSpeedRate, final GetEventPictureEffectParams pictureEffect, final GetEventProgramShiftParams programShift, final GetEventShutterSpeedParams shutterSpeed, final GetEventWhiteBalanceParams whiteBalance, final GetEventTouchAFPositionParams touchAFPosition, final GetEventFocusStatusParams focusStatus, final GetEventZoomSettingParams zoomSetting, final GetEventStillQualityParams stillQuality, final GetEventContShootingModeParams contShootingMode, final GetEventContShootingSpeedParams contShootingSpeed, final GetEventContShootingParams contShooting, final GetEventFlipSettingParams flipSetting, final GetEventSceneSelectionParams sceneSelection, final GetEventIntervalTimeParams intervalTime, final GetEventColorSettingParams colorSetting, final GetEventMovieFileFormatParams movieFileFormat, final GetEventTimeCodePresetParams timeCodePreset, final GetEventUserBitPresetParams userBitPreset, final GetEventTimeCodeFormatParams timeCodeFormat, final GetEventTimeCodeRunModeParams timeCodeRunMode, final GetEventTimeCodeMakeModeParams timeCodeMakeMode, final GetEventUserBitTimeRecParams userBitTimeRec, final GetEventInfraredRemoteControlParams infraredRemoteControl, final GetEventTvColorSystemParams tvColorSystem, final GetEventTrackingFocusStatusParams trackingFocusStatus, final GetEventTrackingFocusParams trackingFocus, final GetEventBatteryInfoParams batteryInfo, final GetEventRecordingTimeParams recordingTime, final GetEventNumberOfShotsParams numberOfShots, final GetEventAutoPowerOffParams autoPowerOff, final GetEventLoopRecTimeParams loopRecTime, final GetEventAudioRecordingParams audioRecording, final GetEventWindNoiseReductionParams windNoiseReduction, final GetEventSilentShootingSettingParams silentShooting, final GetEventBulbCapturingTimeParams bulbCapturingTime, final GetEventBulbShootingParams bulbShooting, final GetEventHighlightSceneFaceSettingParams highlightSceneFaceSetting, final GetEventIntervalShotsParams intervalShots, final GetEventIntervalAutoExposureParams intervalAutoExposure, final GetEventViewAngleModeParams viewAngleMode, final GetEventBluetoothRemotePowerModeParams bluetoothRemotePowerMode, final GetEventShootingFromPowerOffParams shootingFromPowerOff, final GetEventZoomScaleParams zoomScale, final GetEventTemporarilyUnavailableApiListParams temporarilyUnavailableApiList, final GetEventBeepVolumeParams beepVolume, final GetEventLampModeParams lampMode, final GetEventGpsStatusParams gpsStatus) {
        // The assignments are independent of each other and nothing here reads a field. Their
        // order therefore does not affect the result, and they mostly follow the parameter order
        // to make omissions easy to spot.
        this.mAvailableApiList = availableApiList;
        this.mCameraStatus = cameraStatus;
        this.mZoomInformation = zoomInformation;
        this.mLiveviewStatus = liveviewStatus;
        this.mLiveviewOrientation = liveviewOrientation;
        // The array is stored as given rather than cloned. The caller and this object share it
        // from here on.
        this.mTakePicture = takePicture;
        // This line stores the second array field; it too is shared with the caller.
        this.mContinuousError = continuousError;
        this.mTriggeredError = triggeredError;
        this.mSceneRecognition = sceneRecognition;
        this.mFormatStatus = formatStatus;
        // This line stores the third array field, the last of the three shared with the caller.
        this.mStorageInformation = storageInformation;
        this.mBeepMode = beepMode;
        this.mCameraFunction = cameraFunction;
        this.mMovieQuality = movieQuality;
        this.mStillSize = stillSize;
        // The parameter list puts cameraFunctionResult before steadyMode, but its assignment
        // appears further down. Checking for a missed parameter here means comparing by name, not
        // by running down both lists in step.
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
        // This is the out-of-order assignment for the sixteenth constructor parameter. Moving it
        // has no effect, because no other statement depends on it.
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
        // From this point the assignments follow the parameter order strictly through to the end
        // of the list.
        this.mBatteryInfo = batteryInfo;
        this.mRecordingTime = recordingTime;
        this.mNumberOfShots = numberOfShots;
        this.mAutoPowerOff = autoPowerOff;
        this.mLoopRecTime = loopRecTime;
        this.mAudioRecording = audioRecording;
        this.mWindNoiseReduction = windNoiseReduction;
        this.mSilentShooting = silentShooting;
        this.mBulbCapturingTime = bulbCapturingTime;
        this.mBulbShooting = bulbShooting;
        this.mHighlightSceneFaceSetting = highlightSceneFaceSetting;
        this.mIntervalShots = intervalShots;
        this.mIntervalAutoExposure = intervalAutoExposure;
        this.mViewAngleMode = viewAngleMode;
        this.mBluetoothRemotePowerMode = bluetoothRemotePowerMode;
        this.mShootingFromPowerOff = shootingFromPowerOff;
        this.mZoomScale = zoomScale;
        // The temporarily unavailable list is stored independently of mAvailableApiList. This
        // constructor does not relate or cross-check the two.
        this.mTemporarilyUnavailableApiList = temporarilyUnavailableApiList;
        this.mBeepVolume = beepVolume;
        this.mLampMode = lampMode;
        // Because every field is final and the constructor does not leak this, the Java memory
        // model lets another thread see all these references correctly after it obtains the built
        // object. That includes the state of the referenced objects as it stood when the
        // constructor finished. Changes made to those objects afterwards get no such guarantee.
        this.mGpsStatus = gpsStatus;
    }

    /**
     * The getters cover only part of the fields and add nothing beyond the public fields: each
     * returns the stored reference, which may be null if null was passed in. Fields without a
     * getter, including all three arrays, must be read directly.
     */
    public final GetEventAudioRecordingParams getAudioRecording() {
        // The getter returns the same instance on every call, so a caller that changes the
        // returned object changes what every other reader sees.
        return this.mAudioRecording;
    }

    public final GetEventAutoPowerOffParams getAutoPowerOff() {
        return this.mAutoPowerOff;
    }

    /**
     * No getter converts or defaults its value. If null was passed to the constructor, null comes
     * back here and must be handled by the caller.
     */
    public final GetEventBatteryInfoParams getBatteryInfo() {
        return this.mBatteryInfo;
    }

    public final GetEventBeepVolumeParams getBeepVolume() {
        return this.mBeepVolume;
    }

    public final GetEventBluetoothRemotePowerModeParams getBluetoothRemotePowerMode() {
        return this.mBluetoothRemotePowerMode;
    }

    public final GetEventBulbCapturingTimeParams getBulbCapturingTime() {
        return this.mBulbCapturingTime;
    }

    /**
     * This getter and getBulbCapturingTime return two distinct fields of distinct types, so it
     * matters which one a caller picks.
     */
    public final GetEventBulbShootingParams getBulbShooting() {
        return this.mBulbShooting;
    }

    /**
     * Getters are listed alphabetically by name, unlike both the fields and the constructor
     * parameters. When adding one, place it by name to keep that ordering.
     */
    public final GetEventGpsStatusParams getGpsStatus() {
        return this.mGpsStatus;
    }

    public final GetEventHighlightSceneFaceSettingParams getHighlightSceneFaceSetting() {
        return this.mHighlightSceneFaceSetting;
    }

    public final GetEventInfraredRemoteControlParams getInfraredRemoteControl() {
        return this.mInfraredRemoteControl;
    }

    /**
     * This getter and getIntervalShots read separate fields. mIntervalTime, which shares the
     * prefix, has no getter and must be read through its field.
     */
    public final GetEventIntervalAutoExposureParams getIntervalAutoExposure() {
        return this.mIntervalAutoExposure;
    }

    public final GetEventIntervalShotsParams getIntervalShots() {
        return this.mIntervalShots;
    }

    public final GetEventLampModeParams getLampMode() {
        return this.mLampMode;
    }

    public final GetEventLoopRecTimeParams getLoopRecTime() {
        return this.mLoopRecTime;
    }

    public final GetEventNumberOfShotsParams getNumberOfShots() {
        return this.mNumberOfShots;
    }

    public final GetEventRecordingTimeParams getRecordingTime() {
        return this.mRecordingTime;
    }

    /**
     * This returns the reference stored from the shootingFromPowerOff argument, which the
     * constructor receives near the end of its parameter list.
     */
    public final GetEventShootingFromPowerOffParams getShootingFromPowerOff() {
        return this.mShootingFromPowerOff;
    }

    /**
     * This returns the field whose name drops "Setting" from its type, so the getter name and the
     * return type do not line up word for word.
     */
    public final GetEventSilentShootingSettingParams getSilentShooting() {
        return this.mSilentShooting;
    }

    /**
     * There is no matching getter for mAvailableApiList. Code needing both lists reads one through
     * a getter and the other through a field.
     */
    public final GetEventTemporarilyUnavailableApiListParams getTemporarilyUnavailableApiList() {
        return this.mTemporarilyUnavailableApiList;
    }

    /**
     * getTrackingFocus and getTrackingFocusStatus return different fields of different types, so
     * the compiler flags a mix-up at an assignment to a typed variable.
     */
    public final GetEventTrackingFocusParams getTrackingFocus() {
        return this.mTrackingFocus;
    }

    public final GetEventTrackingFocusStatusParams getTrackingFocusStatus() {
        return this.mTrackingFocusStatus;
    }

    public final GetEventTvColorSystemParams getTvColorSystem() {
        return this.mTvColorSystem;
    }

    /**
     * Of the user-bit fields, only the time-rec one has a getter. mUserBitPreset is available only
     * as a public field.
     */
    public final GetEventUserBitTimeRecParams getUserBitTimeRec() {
        return this.mUserBitTimeRec;
    }

    /**
     * This getter reads mViewAngleMode, a field separate from mViewAngle. mViewAngle has no getter
     * and is read directly.
     */
    public final GetEventViewAngleModeParams getViewAngleMode() {
        return this.mViewAngleMode;
    }

    public final GetEventWindNoiseReductionParams getWindNoiseReduction() {
        return this.mWindNoiseReduction;
    }

    /**
     * The getters end here, so the zoom information and zoom setting fields, like the three
     * arrays, are reachable only through their public fields.
     */
    public final GetEventZoomScaleParams getZoomScale() {
        return this.mZoomScale;
    }
}
