/*
 * Holds the values of one GetEvent result as a single immutable object. A caller builds every
 * params object elsewhere and passes them all to the constructor at once, and the constructor
 * stores each reference in a public final field of the same name. Readers then use those fields
 * directly or, for some of them, a getter that returns the same reference. Nothing here computes,
 * checks, defaults or copies anything, so any field can be null. Because every field is final, an
 * instance cannot be updated in place, and newer values need a new instance.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventAudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBeepVolumeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBluetoothRemotePowerModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBulbCapturingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBulbShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFocalPositionMarkerInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFocalPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventGpsStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventHighlightSceneFaceSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventIntervalAutoExposureParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventIntervalShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventLampModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventLoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventShootingFromPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSuperSlowRecInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSuperSlowRecTimingParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTemporarilyUnavailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventViewAngleModeParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventWindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventZoomScaleParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventZoomSettingParams;

/**
 * Being final, the class cannot be subclassed to add state or override the getters. It has a
 * single constructor and no setters, so all of its state is fixed once construction returns.
 */
public final class GetEventV16Data {

    /**
     * This field is declared apart from the main block but behaves like the rest: it is public,
     * final, set from the aeLock parameter, and has no getter, so callers read it directly.
     */
    public final GetEventAELockParams mAeLock;
    /**
     * Returns the stored reference itself rather than a copy, so the result is the same object
     * (==) as mAudioRecording. It is null whenever the constructor got null for audioRecording.
     */
    public final GetEventAudioRecordingParams getAudioRecording() {
        return mAudioRecording;
    }
    /**
     * Like every getter here, this is a plain read of a final field. Repeated calls on one
     * instance therefore always return the same object, and the result never depends on call
     * order.
     */
    public final GetEventAutoPowerOffParams getAutoPowerOff() {
        return mAutoPowerOff;
    }
    /**
     * Only some fields have a getter. The rest, such as mBeepMode, are read as public fields, and
     * both routes give exactly the same reference.
     */
    public final GetEventBeepVolumeParams getBeepVolume() {
        return mBeepVolume;
    }
    /**
     * Adds no logic over mBluetoothRemotePowerMode. Code may use this getter or the field, and
     * switching between them changes nothing.
     */
    public final GetEventBluetoothRemotePowerModeParams getBluetoothRemotePowerMode() {
        return mBluetoothRemotePowerMode;
    }
    /**
     * Returns whatever bulbCapturingTime was passed in, including null. This class has no fallback
     * value, so callers must handle the null case themselves.
     */
    public final GetEventBulbCapturingTimeParams getBulbCapturingTime() {
        return mBulbCapturingTime;
    }
    /**
     * A plain pass-through to mBulbShooting, which the constructor sets from bulbShooting.
     */
    public final GetEventBulbShootingParams getBulbShooting() {
        return mBulbShooting;
    }
    /**
     * Returns mFocalPosition, which is distinct from mFocalPositionMarkerInfo returned by the next
     * getter. The two have separate types, so they cannot be swapped by mistake at a call site.
     */
    public final GetEventFocalPositionParams getFocalPosition() {
        return mFocalPosition;
    }
    public final GetEventFocalPositionMarkerInfoParams getFocalPositionMarkerInfo() {
        return mFocalPositionMarkerInfo;
    }
    /**
     * Returns the gpsStatus argument as stored. No state is kept between calls and no lookup
     * happens here.
     */
    public final GetEventGpsStatusParams getGpsStatus() {
        return mGpsStatus;
    }
    public final GetEventHighlightSceneFaceSettingParams getHighlightSceneFaceSetting() {
        return mHighlightSceneFaceSetting;
    }
    /**
     * Returns mIntervalAutoExposure. Its companions mIntervalShots and mIntervalTime are separate
     * fields; only mIntervalShots also has a getter.
     */
    public final GetEventIntervalAutoExposureParams getIntervalAutoExposure() {
        return mIntervalAutoExposure;
    }
    public final GetEventIntervalShotsParams getIntervalShots() {
        return mIntervalShots;
    }
    /**
     * Returns mLampMode unchanged. Because the field is final, this value cannot differ from what
     * the constructor received.
     */
    public final GetEventLampModeParams getLampMode() {
        return mLampMode;
    }
    public final GetEventLoopRecTimeParams getLoopRecTime() {
        return mLoopRecTime;
    }
    /**
     * Returns mNumberOfShots as stored. Any change in the shot count requires building a new
     * instance, since this one cannot be updated.
     */
    public final GetEventNumberOfShotsParams getNumberOfShots() {
        return mNumberOfShots;
    }
    public final GetEventRecordingTimeParams getRecordingTime() {
        return mRecordingTime;
    }
    public final GetEventShootingFromPowerOffParams getShootingFromPowerOff() {
        return mShootingFromPowerOff;
    }
    /**
     * The getter name drops the word Setting that appears in its type name, but it still returns
     * mSilentShooting, set from the silentShooting parameter.
     */
    public final GetEventSilentShootingSettingParams getSilentShooting() {
        return mSilentShooting;
    }
    public final GetEventSuperSlowRecInfoParams getSuperSlowRecInfo() {
        return mSuperSlowRecInfo;
    }
    /**
     * Returns mSuperSlowRecTiming, while the getter above returns mSuperSlowRecInfo. Both are
     * assigned near the end of the constructor, from parameters of different types.
     */
    public final GetEventSuperSlowRecTimingParams getSuperSlowRecTiming() {
        return mSuperSlowRecTiming;
    }
    /**
     * Returns mTemporarilyUnavailableApiList, which is a separate object from mAvailableApiList.
     * This class never compares or merges the two; that is left to callers.
     */
    public final GetEventTemporarilyUnavailableApiListParams getTemporarilyUnavailableApiList() {
        return mTemporarilyUnavailableApiList;
    }
    public final GetEventViewAngleModeParams getViewAngleMode() {
        return mViewAngleMode;
    }
    /**
     * Returns mWindNoiseReduction as passed to the constructor.
     */
    public final GetEventWindNoiseReductionParams getWindNoiseReduction() {
        return mWindNoiseReduction;
    }
    /**
     * Returns mZoomScale. It is independent of mZoomInformation and mZoomSetting, which have no
     * getters and are read as fields.
     */
    public final GetEventZoomScaleParams getZoomScale() {
        return mZoomScale;
    }
    /**
     * The field declarations do not follow the constructor's parameter order. When matching a
     * field to its argument, go by name, not by position.
     */
    public final GetEventAvailableApiListParams mAvailableApiList;
    public final GetEventBeepModeParams mBeepMode;
    /**
     * Readable either directly or through getAudioRecording(); the two give the same reference.
     */
    public final GetEventAudioRecordingParams mAudioRecording;
    /**
     * Also reachable through getAutoPowerOff(). The field being public means the getter adds no
     * protection.
     */
    public final GetEventAutoPowerOffParams mAutoPowerOff;
    public final GetEventBatteryInfoParams mBatteryInfo;
    public final GetEventBeepVolumeParams mBeepVolume;
    public final GetEventBluetoothRemotePowerModeParams mBluetoothRemotePowerMode;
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
     * One of three array fields, all stored without copying. Final only fixes which array is held:
     * anyone else holding that array can still change its elements, and the array may be empty or
     * null.
     */
    public final GetEventContinuousErrorParams[] mContinuousError;
    public final GetEventCreativeStyleParams mCreativeStyle;
    public final GetEventExposureCompensationParams mExposureCompensation;
    public final GetEventExposureModeParams mExposureMode;
    public final GetEventFNumberParams mFNumber;
    public final GetEventFlashModeParams mFlashMode;
    public final GetEventFlipSettingParams mFlipSetting;
    /**
     * Declared before mFocalPosition, although their getters and parameters appear in the opposite
     * order. Order has no effect on behaviour here.
     */
    public final GetEventFocalPositionMarkerInfoParams mFocalPositionMarkerInfo;
    public final GetEventFocalPositionParams mFocalPosition;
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
    public final GetEventSilentShootingSettingParams mSilentShooting;
    public final GetEventStillQualityParams mStillQuality;
    public final GetEventStillSizeParams mStillSize;
    /**
     * Holds the storageInformation array reference exactly as passed, with the same sharing and
     * null rules as mContinuousError.
     */
    public final GetEventStorageInformationParams[] mStorageInformation;
    public final GetEventSuperSlowRecInfoParams mSuperSlowRecInfo;
    public final GetEventSuperSlowRecTimingParams mSuperSlowRecTiming;
    /**
     * Declared out of name order, after the SuperSlowRec fields. Placement has no meaning, because
     * each field is set by name.
     */
    public final GetEventSteadyModeParams mSteadyMode;
    /**
     * The third array field, taken as is from takePicture. A zero-length array and null are both
     * possible, and they are distinct states for callers to check.
     */
    public final GetEventTakePictureParams[] mTakePicture;
    public final GetEventTemporarilyUnavailableApiListParams mTemporarilyUnavailableApiList;
    public final GetEventTimeCodeFormatParams mTimeCodeFormat;
    public final GetEventTimeCodeMakeModeParams mTimeCodeMakeMode;
    public final GetEventTimeCodePresetParams mTimeCodePreset;
    public final GetEventTimeCodeRunModeParams mTimeCodeRunMode;
    public final GetEventTouchAFPositionParams mTouchAFPosition;
    public final GetEventTvColorSystemParams mTvColorSystem;
    public final GetEventTrackingFocusParams mTrackingFocus;
    public final GetEventTrackingFocusStatusParams mTrackingFocusStatus;
    /**
     * Unlike mContinuousError this is a single object rather than an array, so a caller gets at
     * most one value from it.
     */
    public final GetEventTriggeredErrorParams mTriggeredError;
    public final GetEventUserBitPresetParams mUserBitPreset;
    public final GetEventUserBitTimeRecParams mUserBitTimeRec;
    public final GetEventViewAngleModeParams mViewAngleMode;
    public final GetEventViewAngleParams mViewAngle;
    public final GetEventWhiteBalanceParams mWhiteBalance;
    public final GetEventWindNoiseReductionParams mWindNoiseReduction;
    public final GetEventZoomInformationParams mZoomInformation;
    public final GetEventZoomSettingParams mZoomSetting;
    /**
     * Last field in the block. It is paired with getZoomScale() and set from the zoomScale
     * parameter.
     */
    public final GetEventZoomScaleParams mZoomScale;

    /**
     * Takes one argument per field and assigns it to the field of the same name. Each parameter
     * has a distinct type, so a non-null argument placed in the wrong slot fails to compile. A
     * null literal fits any reference slot, however, so nulls must be placed by position with
     * care. Java requires every final field to be assigned exactly once here, so a new field needs
     * both a parameter and an assignment, and every call site must change too.
     */
    public GetEventV16Data(GetEventAvailableApiListParams availableApiList, GetEventCameraStatusParams cameraStatus, GetEventZoomInformationParams zoomInformation, GetEventLiveviewStatusParams liveviewStatus, GetEventLiveviewOrientationParams liveviewOrientation, GetEventTakePictureParams[] takePicture, GetEventContinuousErrorParams[] continuousError, GetEventTriggeredErrorParams triggeredError, GetEventSceneRecognitionParams sceneRecognition, GetEventFormatStatusParams formatStatus, GetEventStorageInformationParams[] storageInformation, GetEventBeepModeParams beepMode, GetEventCameraFunctionParams cameraFunction, GetEventMovieQualityParams movieQuality, GetEventStillSizeParams stillSize, GetEventCameraFunctionResultParams cameraFunctionResult, GetEventSteadyModeParams steadyMode, GetEventViewAngleParams viewAngle, GetEventExposureModeParams exposureMode, GetEventPostviewImageSizeParams postviewImageSize, GetEventSelfTimerParams selfTimer, GetEventShootModeParams shootMode, GetEventAELockParams aeLock, GetEventBracketShootModeParams bracketShootMode, GetEventCreativeStyleParams creativeStyle, GetEventExposureCompensationParams exposureCompensation, GetEventFlashModeParams flashMode, GetEventFNumberParams fNumber, GetEventFocusModeParams focusMode, GetEventIsoSpeedRateParams isoSpeedRate, GetEventPictureEffectParams pictureEffect, GetEventProgramShiftParams programShift, GetEventShutterSpeedParams shutterSpeed, GetEventWhiteBalanceParams whiteBalance, GetEventTouchAFPositionParams touchAFPosition, GetEventFocusStatusParams focusStatus, GetEventZoomSettingParams zoomSetting, GetEventStillQualityParams stillQuality, GetEventContShootingModeParams contShootingMode, GetEventContShootingSpeedParams contShootingSpeed, GetEventContShootingParams contShooting, GetEventFlipSettingParams flipSetting, GetEventSceneSelectionParams sceneSelection, GetEventIntervalTimeParams intervalTime, GetEventColorSettingParams colorSetting, GetEventMovieFileFormatParams movieFileFormat, GetEventTimeCodePresetParams timeCodePreset, GetEventUserBitPresetParams userBitPreset, GetEventTimeCodeFormatParams timeCodeFormat, GetEventTimeCodeRunModeParams timeCodeRunMode, GetEventTimeCodeMakeModeParams timeCodeMakeMode, GetEventUserBitTimeRecParams userBitTimeRec, GetEventInfraredRemoteControlParams infraredRemoteControl, GetEventTvColorSystemParams tvColorSystem, GetEventTrackingFocusStatusParams trackingFocusStatus, GetEventTrackingFocusParams trackingFocus, GetEventBatteryInfoParams batteryInfo, GetEventRecordingTimeParams recordingTime, GetEventNumberOfShotsParams numberOfShots, GetEventAutoPowerOffParams autoPowerOff, GetEventLoopRecTimeParams loopRecTime, GetEventAudioRecordingParams audioRecording, GetEventWindNoiseReductionParams windNoiseReduction, GetEventSilentShootingSettingParams silentShooting, GetEventBulbCapturingTimeParams bulbCapturingTime, GetEventBulbShootingParams bulbShooting, GetEventHighlightSceneFaceSettingParams highlightSceneFaceSetting, GetEventIntervalShotsParams intervalShots, GetEventIntervalAutoExposureParams intervalAutoExposure, GetEventViewAngleModeParams viewAngleMode, GetEventBluetoothRemotePowerModeParams bluetoothRemotePowerMode, GetEventShootingFromPowerOffParams shootingFromPowerOff, GetEventZoomScaleParams zoomScale, GetEventTemporarilyUnavailableApiListParams temporarilyUnavailableApiList, GetEventBeepVolumeParams beepVolume, GetEventLampModeParams lampMode, GetEventGpsStatusParams gpsStatus, GetEventSuperSlowRecTimingParams superSlowRecTiming, GetEventSuperSlowRecInfoParams superSlowRecInfo, GetEventFocalPositionParams focalPosition, GetEventFocalPositionMarkerInfoParams focalPositionMarkerInfo) {
        // The assignments follow neither the parameter order nor the field order. No assignment
        // reads another field, so the order has no effect and can be rearranged freely.
        this.mAvailableApiList = availableApiList;
        this.mCameraStatus = cameraStatus;
        this.mZoomInformation = zoomInformation;
        this.mLiveviewStatus = liveviewStatus;
        this.mLiveviewOrientation = liveviewOrientation;
        // Stores the caller's array itself. Later writes to its elements by the caller show up
        // through mTakePicture.
        this.mTakePicture = takePicture;
        // Stores the continuousError array as received. A null here stays null, since no empty
        // array is substituted.
        this.mContinuousError = continuousError;
        this.mTriggeredError = triggeredError;
        this.mSceneRecognition = sceneRecognition;
        this.mFormatStatus = formatStatus;
        // The storageInformation array is shared with the caller, not copied, like the other two
        // arrays.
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
        // mAeLock is assigned at this point in the sequence even though its declaration sits above
        // the getters. Where a field is declared does not affect when it is assigned.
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
        // cameraFunctionResult is an early parameter but is assigned here, after whiteBalance.
        // This placement is harmless because the assignments are independent.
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
        // mBatteryInfo has no getter. Code that needs it reads this public field directly.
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
        // Assigned between shootingFromPowerOff and temporarilyUnavailableApiList, following the
        // parameter order in this stretch of the list.
        this.mZoomScale = zoomScale;
        this.mTemporarilyUnavailableApiList = temporarilyUnavailableApiList;
        this.mBeepVolume = beepVolume;
        this.mLampMode = lampMode;
        this.mGpsStatus = gpsStatus;
        this.mSuperSlowRecTiming = superSlowRecTiming;
        this.mSuperSlowRecInfo = superSlowRecInfo;
        this.mFocalPosition = focalPosition;
        // Final assignment; when the constructor returns, every field holds its argument. Java's
        // final-field rules let other threads see these references without extra locking, provided
        // the instance was not handed out during construction.
        this.mFocalPositionMarkerInfo = focalPositionMarkerInfo;
    }
}
