/*
 * Immutable snapshot that holds one parameter object per event topic, built in a single
 * constructor call and then read through public final fields. The constructor stores each of its
 * 36 arguments as given, with no null checks and no copying, so the object is only as complete as
 * the caller made it. Three topics (take-picture, continuous-error and storage-information) are
 * arrays, and those arrays stay shared with whoever passed them in. Callers must mind the argument
 * order, which does not match the field order for the camera-function-result entry.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventZoomInformationParams;

/**
 * There are no methods beyond the constructor. Consumers read the fields directly, and because
 * every field is final, none can be replaced after construction.
 */
public final class GetEventV11Data {
    /**
     * Any field may be null, since nothing here rejects a null argument, so readers must check
     * before dereferencing.
     */
    public final GetEventAvailableApiListParams mAvailableApiList;
    public final GetEventCameraStatusParams mCameraStatus;
    public final GetEventZoomInformationParams mZoomInformation;
    public final GetEventLiveviewStatusParams mLiveviewStatus;
    public final GetEventLiveviewOrientationParams mLiveviewOrientation;
    /**
     * Holds the caller's array itself rather than a copy. The reference cannot change, but writes
     * the caller makes to its elements after construction are visible through this field.
     */
    public final GetEventTakePictureParams[] mTakePicture;
    /**
     * Also an array kept by reference, under the same sharing rule as mTakePicture.
     */
    public final GetEventContinuousErrorParams[] mContinuousError;
    public final GetEventTriggeredErrorParams mTriggeredError;
    public final GetEventSceneRecognitionParams mSceneRecognition;
    public final GetEventFormatStatusParams mFormatStatus;
    /**
     * The third and last array field, under the same by-reference rule.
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
     * Declared 34th but passed 16th, right after mStillSize. Code that builds this object by
     * following the field order would put mSteadyMode's value into this slot, which fails to
     * compile unless that value is null.
     */
    public final GetEventCameraFunctionResultParams mCameraFunctionResult;
    public final GetEventTouchAFPositionParams mTouchAFPosition;
    public final GetEventFocusStatusParams mFocusStatus;

    /**
     * Takes 36 positional arguments whose types all differ, so a non-null value in the wrong slot
     * is a compile error. A null literal type-checks in every slot, so ordering mistakes among
     * null arguments are not caught.
     */
    public GetEventV11Data(
            final GetEventAvailableApiListParams mAvailableApiList,
            final GetEventCameraStatusParams mCameraStatus,
            final GetEventZoomInformationParams mZoomInformation,
            final GetEventLiveviewStatusParams mLiveviewStatus,
            final GetEventLiveviewOrientationParams mLiveviewOrientation,
            final GetEventTakePictureParams[] mTakePicture,
            final GetEventContinuousErrorParams[] mContinuousError,
            final GetEventTriggeredErrorParams mTriggeredError,
            final GetEventSceneRecognitionParams mSceneRecognition,
            final GetEventFormatStatusParams mFormatStatus,
            final GetEventStorageInformationParams[] mStorageInformation,
            final GetEventBeepModeParams mBeepMode,
            final GetEventCameraFunctionParams mCameraFunction,
            final GetEventMovieQualityParams mMovieQuality,
            final GetEventStillSizeParams mStillSize,
            final GetEventCameraFunctionResultParams mCameraFunctionResult,
            final GetEventSteadyModeParams mSteadyMode,
            final GetEventViewAngleParams mViewAngle,
            final GetEventExposureModeParams mExposureMode,
            final GetEventPostviewImageSizeParams mPostviewImageSize,
            final GetEventSelfTimerParams mSelfTimer,
            final GetEventShootModeParams mShootMode,
            final GetEventAELockParams mAeLock,
            final GetEventBracketShootModeParams mBracketShootMode,
            final GetEventCreativeStyleParams mCreativeStyle,
            final GetEventExposureCompensationParams mExposureCompensation,
            final GetEventFlashModeParams mFlashMode,
            final GetEventFNumberParams mFNumber,
            final GetEventFocusModeParams mFocusMode,
            final GetEventIsoSpeedRateParams mIsoSpeedRate,
            final GetEventPictureEffectParams mPictureEffect,
            final GetEventProgramShiftParams mProgramShift,
            final GetEventShutterSpeedParams mShutterSpeed,
            final GetEventWhiteBalanceParams mWhiteBalance,
            final GetEventTouchAFPositionParams mTouchAFPosition,
            final GetEventFocusStatusParams mFocusStatus) {
        // Plain reference assignments in field-declaration order. There is no validation,
        // conversion or copying, so each field is exactly the argument passed in.
        this.mAvailableApiList = mAvailableApiList;
        this.mCameraStatus = mCameraStatus;
        this.mZoomInformation = mZoomInformation;
        this.mLiveviewStatus = mLiveviewStatus;
        this.mLiveviewOrientation = mLiveviewOrientation;
        // The array reference is stored directly, so if the caller later writes into this array,
        // readers of mTakePicture see the change.
        this.mTakePicture = mTakePicture;
        this.mContinuousError = mContinuousError;
        this.mTriggeredError = mTriggeredError;
        this.mSceneRecognition = mSceneRecognition;
        this.mFormatStatus = mFormatStatus;
        // The storage-information array is shared with the caller in the same way.
        this.mStorageInformation = mStorageInformation;
        this.mBeepMode = mBeepMode;
        this.mCameraFunction = mCameraFunction;
        this.mMovieQuality = mMovieQuality;
        this.mStillSize = mStillSize;
        this.mSteadyMode = mSteadyMode;
        this.mViewAngle = mViewAngle;
        this.mExposureMode = mExposureMode;
        this.mPostviewImageSize = mPostviewImageSize;
        this.mSelfTimer = mSelfTimer;
        this.mShootMode = mShootMode;
        this.mAeLock = mAeLock;
        this.mBracketShootMode = mBracketShootMode;
        this.mCreativeStyle = mCreativeStyle;
        this.mExposureCompensation = mExposureCompensation;
        this.mFlashMode = mFlashMode;
        this.mFNumber = mFNumber;
        this.mFocusMode = mFocusMode;
        this.mIsoSpeedRate = mIsoSpeedRate;
        this.mPictureEffect = mPictureEffect;
        this.mProgramShift = mProgramShift;
        this.mShutterSpeed = mShutterSpeed;
        this.mWhiteBalance = mWhiteBalance;
        // Assigned here in field order even though its argument arrives sixteenth. This is the
        // only field whose two positions differ, so moving fields or parameters means keeping both
        // lists in step.
        this.mCameraFunctionResult = mCameraFunctionResult;
        this.mTouchAFPosition = mTouchAFPosition;
        // Every final field must be definitely assigned before the constructor returns, so the
        // compiler rejects a new field that lacks an assignment here. It does not, however, force
        // a matching parameter.
        this.mFocusStatus = mFocusStatus;
    }
}
