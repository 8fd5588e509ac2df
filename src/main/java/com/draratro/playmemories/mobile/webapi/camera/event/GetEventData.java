/*
 * Immutable bundle of the parameter groups that one camera event can carry, with one field for
 * each kind, such as camera status, zoom, shooting settings and storage. The constructor copies
 * each argument reference into its matching final field with no checks, so any field may be null.
 * Arrays are shared with the caller rather than copied. After construction the object is only
 * read.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventZoomInformationParams;

public final class GetEventData {
    /**
     * Comes from constructor argument 23. Fields are declared in rough name order while the
     * arguments follow another order, so match a field to its argument by the constructor's
     * parameter list, not by this list.
     */
    public final GetEventAELockParams mAeLock;
    /**
     * Argument 1, the first parameter group passed in.
     */
    public final GetEventAvailableApiListParams mAvailableApiList;
    /**
     * Argument 12.
     */
    public final GetEventBeepModeParams mBeepMode;
    /**
     * Argument 24.
     */
    public final GetEventBracketShootModeParams mBracketShootMode;
    /**
     * Argument 13.
     */
    public final GetEventCameraFunctionParams mCameraFunction;
    /**
     * Argument 16, although it is the last field the constructor assigns.
     */
    public final GetEventCameraFunctionResultParams mCameraFunctionResult;
    /**
     * Argument 2.
     */
    public final GetEventCameraStatusParams mCameraStatus;
    /**
     * Argument 7; an array, so several entries of this kind can arrive together, or none, or null.
     */
    public final GetEventContinuousErrorParams[] mContinuousError;
    /**
     * Argument 25.
     */
    public final GetEventCreativeStyleParams mCreativeStyle;
    /**
     * Argument 26.
     */
    public final GetEventExposureCompensationParams mExposureCompensation;
    /**
     * Argument 19.
     */
    public final GetEventExposureModeParams mExposureMode;
    /**
     * Argument 28; it sorts before mFlashMode because an uppercase N comes before a lowercase l.
     */
    public final GetEventFNumberParams mFNumber;
    /**
     * Argument 27.
     */
    public final GetEventFlashModeParams mFlashMode;
    /**
     * Argument 29.
     */
    public final GetEventFocusModeParams mFocusMode;
    /**
     * Argument 10.
     */
    public final GetEventFormatStatusParams mFormatStatus;
    /**
     * Argument 30.
     */
    public final GetEventIsoSpeedRateParams mIsoSpeedRate;
    /**
     * Argument 5.
     */
    public final GetEventLiveviewOrientationParams mLiveviewOrientation;
    /**
     * Argument 4.
     */
    public final GetEventLiveviewStatusParams mLiveviewStatus;
    /**
     * Argument 14.
     */
    public final GetEventMovieQualityParams mMovieQuality;
    /**
     * Argument 31.
     */
    public final GetEventPictureEffectParams mPictureEffect;
    /**
     * Argument 20.
     */
    public final GetEventPostviewImageSizeParams mPostviewImageSize;
    /**
     * Argument 32.
     */
    public final GetEventProgramShiftParams mProgramShift;
    /**
     * Argument 9.
     */
    public final GetEventSceneRecognitionParams mSceneRecognition;
    /**
     * Argument 21.
     */
    public final GetEventSelfTimerParams mSelfTimer;
    /**
     * Argument 22.
     */
    public final GetEventShootModeParams mShootMode;
    /**
     * Argument 33.
     */
    public final GetEventShutterSpeedParams mShutterSpeed;
    /**
     * Argument 17.
     */
    public final GetEventSteadyModeParams mSteadyMode;
    /**
     * Argument 15.
     */
    public final GetEventStillSizeParams mStillSize;
    /**
     * Argument 11; an array, so there can be an entry for each of several storages.
     */
    public final GetEventStorageInformationParams[] mStorageInformation;
    /**
     * Argument 6; an array, so several picture results can arrive in one event.
     */
    public final GetEventTakePictureParams[] mTakePicture;
    /**
     * Argument 35, the last parameter.
     */
    public final GetEventTouchAFPositionParams mTouchAFPosition;
    /**
     * Argument 8.
     */
    public final GetEventTriggeredErrorParams mTriggeredError;
    /**
     * Argument 18.
     */
    public final GetEventViewAngleParams mViewAngle;
    /**
     * Argument 34.
     */
    public final GetEventWhiteBalanceParams mWhiteBalance;
    /**
     * Argument 3.
     */
    public final GetEventZoomInformationParams mZoomInformation;

    /**
     * There are 35 positional parameters, and each has a distinct type, so swapping two arguments
     * fails to compile. A null literal still fits any slot and is stored as it is.
     */
    public GetEventData(GetEventAvailableApiListParams getEventAvailableApiListParams, GetEventCameraStatusParams getEventCameraStatusParams, GetEventZoomInformationParams getEventZoomInformationParams, GetEventLiveviewStatusParams getEventLiveviewStatusParams, GetEventLiveviewOrientationParams getEventLiveviewOrientationParams, GetEventTakePictureParams[] getEventTakePictureParamsArr, GetEventContinuousErrorParams[] getEventContinuousErrorParamsArr, GetEventTriggeredErrorParams getEventTriggeredErrorParams, GetEventSceneRecognitionParams getEventSceneRecognitionParams, GetEventFormatStatusParams getEventFormatStatusParams, GetEventStorageInformationParams[] getEventStorageInformationParamsArr, GetEventBeepModeParams getEventBeepModeParams, GetEventCameraFunctionParams getEventCameraFunctionParams, GetEventMovieQualityParams getEventMovieQualityParams, GetEventStillSizeParams getEventStillSizeParams, GetEventCameraFunctionResultParams getEventCameraFunctionResultParams, GetEventSteadyModeParams getEventSteadyModeParams, GetEventViewAngleParams getEventViewAngleParams, GetEventExposureModeParams getEventExposureModeParams, GetEventPostviewImageSizeParams getEventPostviewImageSizeParams, GetEventSelfTimerParams getEventSelfTimerParams, GetEventShootModeParams getEventShootModeParams, GetEventAELockParams getEventAELockParams, GetEventBracketShootModeParams getEventBracketShootModeParams, GetEventCreativeStyleParams getEventCreativeStyleParams, GetEventExposureCompensationParams getEventExposureCompensationParams, GetEventFlashModeParams getEventFlashModeParams, GetEventFNumberParams getEventFNumberParams, GetEventFocusModeParams getEventFocusModeParams, GetEventIsoSpeedRateParams getEventIsoSpeedRateParams, GetEventPictureEffectParams getEventPictureEffectParams, GetEventProgramShiftParams getEventProgramShiftParams, GetEventShutterSpeedParams getEventShutterSpeedParams, GetEventWhiteBalanceParams getEventWhiteBalanceParams, GetEventTouchAFPositionParams getEventTouchAFPositionParams) {
        this.mAvailableApiList = getEventAvailableApiListParams;
        this.mCameraStatus = getEventCameraStatusParams;
        this.mZoomInformation = getEventZoomInformationParams;
        this.mLiveviewStatus = getEventLiveviewStatusParams;
        this.mLiveviewOrientation = getEventLiveviewOrientationParams;
        // The array reference itself is stored, so later writes into the caller's array show
        // through this field.
        this.mTakePicture = getEventTakePictureParamsArr;
        this.mContinuousError = getEventContinuousErrorParamsArr;
        this.mTriggeredError = getEventTriggeredErrorParams;
        this.mSceneRecognition = getEventSceneRecognitionParams;
        this.mFormatStatus = getEventFormatStatusParams;
        // Same sharing as the other arrays: the caller's array is stored, not copied.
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
        // Assignment order has no effect, since each final field is set exactly once.
        this.mCameraFunctionResult = getEventCameraFunctionResultParams;
        this.mTouchAFPosition = getEventTouchAFPositionParams;
    }
}
