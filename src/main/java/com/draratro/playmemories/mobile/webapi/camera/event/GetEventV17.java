/*
 * Runs the version 1.7 getEvent polling loop for one WebApiEvent and turns every reply into state
 * on that event plus one batch of notifications. start first applies whatever getEvent data the
 * device description caches. It then either issues the first poll or, when startRecMode is
 * available, runs the StartRecMode operation and lets operationExecuted or executionFailed
 * continue. ConcreteGetEventCallback receives each reply: timeouts re-poll, other status codes
 * report setup failure on the UI thread, and parsed replies end with the next poll, long-polling
 * unless a restart was requested. parse feeds every field through its own parser into an ordered
 * event map, then sends separate notifications for a few fields.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.property.value.EnumCreativeStyle$EnumUnboxingLocalUtility;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.param.AudioRecording;
import com.draratro.playmemories.mobile.webapi.camera.event.param.AutoPowerOff;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraFunction;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumGpsStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FNumber;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FlashMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FlipSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FocalPosition;
import com.draratro.playmemories.mobile.webapi.camera.event.param.InfraredRemoteControl;
import com.draratro.playmemories.mobile.webapi.camera.event.param.IsoSpeedRate;
import com.draratro.playmemories.mobile.webapi.camera.event.param.LoopRecTime;
import com.draratro.playmemories.mobile.webapi.camera.event.param.PostviewImageSize;
import com.draratro.playmemories.mobile.webapi.camera.event.param.SelfTimer;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShootMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShutterSpeed;
import com.draratro.playmemories.mobile.webapi.camera.event.param.SilentShooting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.StorageInformation;
import com.draratro.playmemories.mobile.webapi.camera.event.param.TvColorSystem;
import com.draratro.playmemories.mobile.webapi.camera.event.param.WindNoiseReduction;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ZoomSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.battery.BatteryInfo;
import com.draratro.playmemories.mobile.webapi.camera.event.param.beep.BeepMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.beep.BeepVolume;
import com.draratro.playmemories.mobile.webapi.camera.event.param.bt.BluetoothRemotePowerMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.color.ColorSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.color.ColorTemperature;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingImage;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingSpeed;
import com.draratro.playmemories.mobile.webapi.camera.event.param.exposuremode.ExposureMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.focus.EnumFocusStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.focus.FocusMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.highlight.HighlightSceneFaceSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.interval.IntervalAutoExposure;
import com.draratro.playmemories.mobile.webapi.camera.event.param.interval.IntervalShots;
import com.draratro.playmemories.mobile.webapi.camera.event.param.interval.IntervalTime;
import com.draratro.playmemories.mobile.webapi.camera.event.param.lamp.LampMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.movie.MovieFileFormat;
import com.draratro.playmemories.mobile.webapi.camera.event.param.movie.MovieQuality;
import com.draratro.playmemories.mobile.webapi.camera.event.param.nearmode.NearModeInPF;
import com.draratro.playmemories.mobile.webapi.camera.event.param.scene.SceneRecognition;
import com.draratro.playmemories.mobile.webapi.camera.event.param.scene.SceneSelection;
import com.draratro.playmemories.mobile.webapi.camera.event.param.shootingfrompoweroff.ShootingFromPowerOff;
import com.draratro.playmemories.mobile.webapi.camera.event.param.steady.SteadyMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.still.StillQuality;
import com.draratro.playmemories.mobile.webapi.camera.event.param.still.StillSize;
import com.draratro.playmemories.mobile.webapi.camera.event.param.superslow.EnumSuperSlowRecTiming;
import com.draratro.playmemories.mobile.webapi.camera.event.param.superslow.SuperSlowRecInfo;
import com.draratro.playmemories.mobile.webapi.camera.event.param.superslow.SuperSlowRecTiming;
import com.draratro.playmemories.mobile.webapi.camera.event.param.tracking.EnumTrackingFocusStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.tracking.TrackingFocusSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.FocalPositionMarkerInfo;
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.ViewAngle;
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.ViewAngleMode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.EnumAfType;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.TouchAfPositionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumChangeCameraFunctionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFormatStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.BatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.ContShootingUrlParams;
import com.draratro.scalar.webapi.service.camera.v1_7.common.struct.FocalPositionMarkerInfoCandidateParams;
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
import com.draratro.scalar.webapi.service.camera.v1_7.getevent.GetEventCallback;

import io.realm.coroutines.RealmFlowFactory;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Extends AbstractEventMethod and, judging by the overrides below, also acts as the listener for
 * the one-shot StartRecMode operation it launches with execute(this). All mutable state lives
 * either in the fields here or on the shared WebApiEvent held in mEvent.
 */
public final class GetEventV17 extends AbstractEventMethod {
    /**
     * Camera whose property table is consulted during parsing: parseWhiteBalance reads the
     * ColorTemperature candidates from it, and both parseStillSize and parseWhiteBalance refresh a
     * property on it when a reply asks for an availability check.
     */
    public Camera mCamera;
    /**
     * A single callback instance is handed to every getEvent request made by invoke, so all
     * replies, from the first short poll to later long polls, arrive through the same object and
     * read the same outer fields.
     */
    public ConcreteGetEventCallback mGetEventV17Callback = new ConcreteGetEventCallback();
    /**
     * The event being driven; start assigns it once and every later method reads it. Most parsers
     * and callbacks return early while it is null, so replies arriving before start has run change
     * nothing.
     */
    public WebApiEvent mEvent;
    /**
     * Becomes true on the first invoke and stays true. operationExecuted passes it as the
     * long-polling flag, so a StartRecMode launched from start, before any poll, is followed by a
     * short poll, while one launched from a reply is followed by a long poll.
     */
    public boolean mGetEventFalseCalled = false;
    /**
     * Limits the StartRecMode launch to at most once per instance: start sets it when the cached
     * list already offers startRecMode, and returnCb checks it before launching when startRecMode
     * first appears in a reply.
     */
    public boolean mStartRecModeCalled = false;

    /**
     * Begins the loop for event. Precondition: no event has been bound yet; if
     * AdbAssert.isNullThrow(mEvent) returns false the call returns before anything is assigned, so
     * calling start twice on one instance leaves the first event in place. With no cached getEvent
     * data the first poll is issued at once; otherwise the cache is parsed first so listeners see
     * its values before any reply arrives.
     */
    @Override
    public final void start(final WebApiEvent event, final DeviceDescription deviceDescription) {
        if (!AdbAssert.isNullThrow(mEvent)) {
            return;
        }

        // Assigned before any poll or parse, because parse, invoke and every callback read mEvent.
        mEvent = event;
        // Cached getEvent values from the device description. When this is null there is nothing
        // to seed, and the loop starts directly with a short, non-long-polling request.
        com.draratro.playmemories.mobile.webapi.cache.GetEvent getEvent = deviceDescription.mDidXml.mGetEvent;
        if (getEvent == null) {
            invoke(false);
        } else {
            // Only four fields are taken from the cache: the available API list, the camera
            // status, the shoot mode and a liveview status fixed to true. The shoot mode's
            // candidate list is just its current value, so for a cached mode M listeners see M
            // with candidates [M] until a reply brings the real list.
            GetEventAvailableApiListParams mAvailableApiList = new GetEventAvailableApiListParams();
            mAvailableApiList.names = (String[]) getEvent.mAvailableApiList;
            GetEventCameraStatusParams mCameraStatus = new GetEventCameraStatusParams();
            mCameraStatus.cameraStatus = getEvent.mCameraStatus;
            GetEventShootModeParams mShootMode = new GetEventShootModeParams();
            mShootMode.currentShootMode = getEvent.mShootMode;
            mShootMode.shootModeCandidates = new String[]{mShootMode.currentShootMode};
            GetEventLiveviewStatusParams mLiveviewStatus = new GetEventLiveviewStatusParams();
            mLiveviewStatus.liveviewStatus = Boolean.TRUE;
            // Every other field is null or an empty array, and the empty arrays are treated
            // differently: parseTakePicture and parseStorageInformation ignore a zero-length
            // array, but parseContinuousError takes it to mean no error, clears mContinuousError
            // and publishes ContinuousError with a null value.
            GetEventV17Data getEventV17Data = new GetEventV17Data(mAvailableApiList, mCameraStatus, null, mLiveviewStatus,
                    null, new GetEventTakePictureParams[0],
                    new GetEventContinuousErrorParams[0], null, null, null, new GetEventStorageInformationParams[0],
                    null, null, null, null, null, null, null, null, null, null, mShootMode, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null);
            // Parsed before the startRecMode check below, because that check reads
            // mEvent.mAvailableApiList, which parseAvailableApiList fills from the cached names.
            parse(getEventV17Data);

            // When startRecMode is available the StartRecMode operation runs before any poll.
            // Setup is then reported and polling begins from operationExecuted or executionFailed,
            // which this object receives because it passes itself to execute.
            if (mEvent.mAvailableApiList.contains(EnumWebApi.startRecMode)) {
                mStartRecModeCalled = true;
                EnumCameraOneShotOperation.StartRecMode.execute(this);
                return;
            }

            // Without StartRecMode, setup is reported as succeeded straight from the cache.
            // mStarted is set first so returnCb and operationExecuted do not report it a second
            // time.
            mEvent.mStarted = true;
            mEvent.setupSucceeded();
            // The first request is not long-polling, so the camera answers with its current state
            // at once instead of waiting for a change.
            invoke(false);
        }
    }

    /**
     * Leaves mEvent and any outstanding request untouched; the loop keeps going for as long as the
     * callbacks keep calling invoke.
     */
    @Override
    public final void stop() {
        // Do nothing.
    }

    /**
     * Receives every getEvent outcome through the GetEventCallback interface: handleStatus gets
     * failures by status code and returnCb gets the decoded reply fields. Both end either by
     * issuing the next poll through invoke or, for errors other than timeouts, by reporting setup
     * failure.
     */
    public final class ConcreteGetEventCallback implements GetEventCallback {
        /** The GetEventV17 this callback belongs to, for the error runnables that report through its event. */
        public final GetEventV17 this$0 = GetEventV17.this;

        /**
         * Maps the numeric status with EnumErrorCode.valueOf and stores it on the event. Only
         * Timeout and ResponseTimeout keep the loop alive: the next poll goes out, short if a
         * restart was requested, otherwise long. Any other code posts setupFailed and issues no
         * further poll.
         */
        @Override
        public final void handleStatus(final int statusCode, final String status) {
            if (mEvent == null) {
                return;
            }

            mEvent.mErrorCode = EnumErrorCode.valueOf(statusCode);
            if (mEvent.mErrorCode == EnumErrorCode.Timeout
                    || mEvent.mErrorCode == EnumErrorCode.ResponseTimeout) {
                RealmFlowFactory.trimTag("WEBAPI");
                // mEvent is read again before polling continues; when it is null no further
                // request is made.
                if (mEvent == null) {
                    return;
                }

                // mRestart turns the next request into a short poll exactly once. It is cleared
                // here, so the poll after that is long again.
                if (mEvent.mRestart) {
                    mEvent.mRestart = false;
                    invoke(false);
                } else {
                    invoke(true);
                }
            } else {
                mEvent.mErrorCode.toString();
                // The code is copied into a final local before posting, so the runnable reports
                // the code of this status even if a later reply overwrites mEvent.mErrorCode
                // before the UI thread runs it.
                final EnumErrorCode errorCode = mEvent.mErrorCode;
                // setupFailed runs on the UI thread through ThreadUtil.postToUiThread rather than
                // on the thread delivering the callback. It is posted whether or not setup had
                // already succeeded; mStarted is not consulted on this path.
                ThreadUtil.postToUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mEvent.setupFailed(errorCode);
                    }
                });
            }
        }

        /**
         * Receives one decoded reply, one argument per getEvent field, in the same order as the
         * GetEventV17Data constructor; a field the camera did not send arrives as null. Each
         * argument is passed on in the same position, so the parameter order and the constructor
         * order must stay aligned.
         */
        @Override
        public final void returnCb(final GetEventAvailableApiListParams availableApiListParams,
                final GetEventCameraStatusParams cameraStatusParams,
                final GetEventZoomInformationParams zoomInformationParams,
                final GetEventLiveviewStatusParams liveviewStatusParams,
                final GetEventLiveviewOrientationParams liveviewOrientationParams,
                final GetEventTakePictureParams[] takePictureParams,
                final GetEventContinuousErrorParams[] continuousErrorParams,
                final GetEventTriggeredErrorParams triggeredErrorParams,
                final GetEventSceneRecognitionParams sceneRecognitionParams,
                final GetEventFormatStatusParams formatStatusParams,
                final GetEventStorageInformationParams[] storageInformationParams,
                final GetEventBeepModeParams beepModeParams,
                final GetEventCameraFunctionParams cameraFunctionParams,
                final GetEventMovieQualityParams movieQualityParams,
                final GetEventStillSizeParams stillSizeParams,
                final GetEventCameraFunctionResultParams cameraFunctionResultParams,
                final GetEventSteadyModeParams steadyModeParams,
                final GetEventViewAngleParams viewAngleParams,
                final GetEventExposureModeParams exposureModeParams,
                final GetEventPostviewImageSizeParams postviewImageSizeParams,
                final GetEventSelfTimerParams selfTimerParams,
                final GetEventShootModeParams shootModeParams,
                final GetEventAELockParams aeLockParams,
                final GetEventBracketShootModeParams bracketShootModeParams,
                final GetEventCreativeStyleParams creativeStyleParams,
                final GetEventExposureCompensationParams exposureCompensationParams,
                final GetEventFlashModeParams flashModeParams,
                final GetEventFNumberParams fNumberParams,
                final GetEventFocusModeParams focusModeParams,
                final GetEventIsoSpeedRateParams isoSpeedRateParams,
                final GetEventPictureEffectParams pictureEffectParams,
                final GetEventProgramShiftParams programShiftParams,
                final GetEventShutterSpeedParams shutterSpeedParams,
                final GetEventWhiteBalanceParams whiteBalanceParams,
                final GetEventTouchAFPositionParams touchAFPositionParams,
                final GetEventFocusStatusParams focusStatusParams,
                final GetEventZoomSettingParams zoomSettingParams,
                final GetEventStillQualityParams stillQualityParams,
                final GetEventContShootingModeParams contShootingModeParams,
                final GetEventContShootingSpeedParams contShootingSpeedParams,
                final GetEventContShootingParams contShootingParams,
                final GetEventFlipSettingParams flipSettingParams,
                final GetEventSceneSelectionParams sceneSelectionParams,
                final GetEventIntervalTimeParams intervalTimeParams,
                final GetEventColorSettingParams colorSettingParams,
                final GetEventMovieFileFormatParams movieFileFormatParams,
                final GetEventTimeCodePresetParams timeCodePresetParams,
                final GetEventUserBitPresetParams userBitPresetParams,
                final GetEventTimeCodeFormatParams timeCodeFormatParams,
                final GetEventTimeCodeRunModeParams timeCodeRunModeParams,
                final GetEventTimeCodeMakeModeParams timeCodeMakeModeParams,
                final GetEventUserBitTimeRecParams userBitTimeRecParams,
                final GetEventInfraredRemoteControlParams infraredRemoteControlParams,
                final GetEventTvColorSystemParams tvColorSystemParams,
                final GetEventTrackingFocusStatusParams trackingFocusStatusParams,
                final GetEventTrackingFocusParams trackingFocusParams,
                final GetEventBatteryInfoParams getEventBatteryInfoParams,
                final GetEventRecordingTimeParams getEventRecordingTimeParams,
                final GetEventNumberOfShotsParams getEventNumberOfShotsParams,
                final GetEventAutoPowerOffParams getEventAutoPowerOffParams,
                final GetEventLoopRecTimeParams getEventLoopRecTimeParams,
                final GetEventAudioRecordingParams getEventAudioRecordingParams,
                final GetEventWindNoiseReductionParams getEventWindNoiseReductionParams,
                final GetEventSilentShootingSettingParams getEventSilentShootingSettingParams,
                final GetEventBulbCapturingTimeParams getEventBulbCapturingTimeParams,
                final GetEventBulbShootingParams getEventBulbShootingParams,
                final GetEventHighlightSceneFaceSettingParams getEventHighlightSceneFaceSettingParams,
                final GetEventIntervalShotsParams getEventIntervalShotsParams,
                final GetEventIntervalAutoExposureParams getEventIntervalAutoExposureParams,
                final GetEventViewAngleModeParams getEventViewAngleModeParams,
                final GetEventBluetoothRemotePowerModeParams getEventBluetoothRemotePowerModeParams,
                final GetEventShootingFromPowerOffParams getEventShootingFromPowerOffParams,
                final GetEventZoomScaleParams getEventZoomScaleParams,
                final GetEventTemporarilyUnavailableApiListParams getEventTemporarilyUnavailableApiListParams,
                final GetEventBeepVolumeParams getEventBeepVolumeParams,
                final GetEventLampModeParams getEventLampModeParams,
                final GetEventGpsStatusParams getEventGpsStatusParams,
                final GetEventSuperSlowRecTimingParams getEventSuperSlowRecTimingParams,
                final GetEventSuperSlowRecInfoParams getEventSuperSlowRecInfoParams,
                final GetEventFocalPositionParams getEventFocalPositionParams,
                final GetEventFocalPositionMarkerInfoParams getEventFocalPositionMarkerInfoParams,
                final GetEventNearModeInPFParams getEventNearModeInPFParams) {

            if (mEvent == null) {
                return;
            }

            // A successful reply resets the stored code to OK, so a Timeout recorded by an earlier
            // handleStatus does not remain on the event.
            RealmFlowFactory.trimTag("WEBAPI");
            mEvent.mErrorCode = EnumErrorCode.OK;
            // Built with every argument in the same position as the parameters, so parse sees the
            // reply exactly as it was delivered.
            GetEventV17Data getEventV17Data = new GetEventV17Data(
                    availableApiListParams, cameraStatusParams, zoomInformationParams, liveviewStatusParams,
                    liveviewOrientationParams, takePictureParams, continuousErrorParams, triggeredErrorParams,
                    sceneRecognitionParams, formatStatusParams, storageInformationParams, beepModeParams,
                    cameraFunctionParams, movieQualityParams, stillSizeParams, cameraFunctionResultParams,
                    steadyModeParams, viewAngleParams, exposureModeParams, postviewImageSizeParams,
                    selfTimerParams, shootModeParams, aeLockParams, bracketShootModeParams, creativeStyleParams,
                    exposureCompensationParams, flashModeParams, fNumberParams, focusModeParams, isoSpeedRateParams,
                    pictureEffectParams, programShiftParams, shutterSpeedParams, whiteBalanceParams,
                    touchAFPositionParams, focusStatusParams, zoomSettingParams, stillQualityParams,
                    contShootingModeParams, contShootingSpeedParams, contShootingParams, flipSettingParams,
                    sceneSelectionParams, intervalTimeParams, colorSettingParams, movieFileFormatParams,
                    timeCodePresetParams, userBitPresetParams, timeCodeFormatParams, timeCodeRunModeParams,
                    timeCodeMakeModeParams, userBitTimeRecParams, infraredRemoteControlParams, tvColorSystemParams,
                    trackingFocusStatusParams, trackingFocusParams,
                    getEventBatteryInfoParams, getEventRecordingTimeParams, getEventNumberOfShotsParams,
                    getEventAutoPowerOffParams, getEventLoopRecTimeParams, getEventAudioRecordingParams,
                    getEventWindNoiseReductionParams, getEventSilentShootingSettingParams,
                    getEventBulbCapturingTimeParams, getEventBulbShootingParams, getEventHighlightSceneFaceSettingParams,
                    getEventIntervalShotsParams, getEventIntervalAutoExposureParams, getEventViewAngleModeParams,
                    getEventBluetoothRemotePowerModeParams, getEventShootingFromPowerOffParams, getEventZoomScaleParams,
                    getEventTemporarilyUnavailableApiListParams, getEventBeepVolumeParams, getEventLampModeParams,
                    getEventGpsStatusParams, getEventSuperSlowRecTimingParams, getEventSuperSlowRecInfoParams,
                    getEventFocalPositionParams, getEventFocalPositionMarkerInfoParams, getEventNearModeInPFParams);
            // Parsed before the startRecMode check, so an API list that first gains startRecMode
            // in this reply triggers the operation at once.
            parse(getEventV17Data);

            // mStartRecModeCalled prevents a second launch while startRecMode stays in the list
            // across replies. Returning here skips both the setup report and the next poll;
            // operationExecuted later issues a long poll, because invoke has already run by then.
            if (mEvent.mAvailableApiList.contains(EnumWebApi.startRecMode) && !mStartRecModeCalled) {
                mStartRecModeCalled = true;
                EnumCameraOneShotOperation.StartRecMode.execute(GetEventV17.this);
                return;
            }
            // Setup is reported on the first successful reply only. When start already reported it
            // from the cache, mStarted is true and this is skipped.
            if (!mEvent.mStarted) {
                mEvent.mStarted = true;
                mEvent.setupSucceeded();
            }
            if (mEvent == null) {
                return;
            }

            // Same rule as in handleStatus: a pending restart is consumed and yields one short
            // poll; otherwise the loop keeps long-polling, so each reply immediately queues the
            // next request.
            if (mEvent.mRestart) {
                mEvent.mRestart = false;
                invoke(false);
            } else {
                invoke(true);
            }
        }
    }

    /**
     * Issues the next getEvent request. mGetEventFalseCalled becomes true whatever the argument.
     * mLongPolling is stored before the request, so the parsers that run on its reply
     * (takePicture, triggeredError, contShooting, bulbShooting) know whether to publish their
     * one-off results.
     */
    public final void invoke(final boolean isLongPolling) {
        mGetEventFalseCalled = true;
        mEvent.mLongPolling = isLongPolling;
        mEvent.mExecuter.getEvent(isLongPolling, mGetEventV17Callback);
    }

    /**
     * Continues after StartRecMode succeeds: setup is reported here unless already reported, then
     * polling resumes, and the operation's result is ignored. Example: launched from start with no
     * prior poll, mGetEventFalseCalled is false and invoke(false) sends a short poll; launched
     * from returnCb it is true and a long poll follows.
     */
    @Override
    public final void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation operation,
            @SuppressWarnings("unused") final Object result) {
        if (mEvent == null) {
            return;
        }

        if (!mEvent.mStarted) {
            mEvent.mStarted = true;
            mEvent.setupSucceeded();
        }
        invoke(mGetEventFalseCalled);
    }

    /**
     * StartRecMode failed. If setup had not yet been reported it is reported as failed with the
     * operation's error. No invoke follows, so polling does not resume from here.
     */
    @Override
    public final void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation operation, final EnumErrorCode error) {
        if (!mEvent.mStarted) {
            mEvent.mStarted = true;
            mEvent.setupFailed(error);
        }
    }

    /**
     * The four property callbacks all go to AdbAssert.notImplemented. The updateValue calls in
     * this class pass their own anonymous callbacks rather than this object.
     */
    @Override
    public final void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode error) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value,
            final IPropertyValue[] candidates) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void setValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode error) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value) {
        AdbAssert.notImplemented();
    }

    /**
     * Matches the v1_7 service package whose structs and callback this class consumes.
     */
    @Override
    public final String getVersion() {
        return "1.7";
    }

    /**
     * Applies one reply, cached or live, field by field in a fixed order. Each parser returns
     * early on a missing field, so an absent field leaves earlier state untouched. Most parsers
     * add to eventMap. Four of them (availableApiList, cameraStatus, zoomInformation, shootMode)
     * return a flag instead and are notified separately after the map, and some only check their
     * field and record nothing.
     */
    public final void parse(final GetEventV17Data getEventV17Data) {
        // for notification
        boolean isAvailableApiUpdated = false;
        // These flags are held until the end, so the separate notifications for camera status,
        // zoom and shoot mode are sent after the batched map, each only when its parser reported
        // an update.
        boolean isCameraStatusUpdated = false;
        boolean isZoomInformationUpdated = false;
        boolean isShootModeUpdated = false;
        // LinkedHashMap keeps insertion order, so listeners get the batched events in the order
        // the parsers below run. A key put twice keeps its first position but takes the last
        // value: when a long-poll reply carries both takePicture and bulbShooting URLs, PictureUrl
        // sits where parseTakePicture put it but holds the bulb postview URL.
        final LinkedHashMap<EnumWebApiEvent, Object> eventMap = new LinkedHashMap<EnumWebApiEvent, Object>();

        // availableApiList
        isAvailableApiUpdated = parseAvailableApiList(getEventV17Data.mAvailableApiList);

        // cameraStatus
        isCameraStatusUpdated = parseCameraStatus(getEventV17Data.mCameraStatus);

        // zoomInformation
        isZoomInformationUpdated = parseZoomInformation(getEventV17Data.mZoomInformation);

        // liveviewStatus
        parseLiveviewStatus(getEventV17Data.mLiveviewStatus, eventMap);

        // liveviewOrientation
        parseLiveviewOrientation(getEventV17Data.mLiveviewOrientation, eventMap);

        // takePicture
        parseTakePicture(getEventV17Data.mTakePicture, eventMap);

        // continuousError
        parseContinuousError(getEventV17Data.mContinuousError, eventMap);

        // triggeredError
        parseTriggeredError(getEventV17Data.mTriggeredError, eventMap);

        // sceneRecognition
        parseSceneRecognition(getEventV17Data.mSceneRecognition, eventMap);

        // formatStatus
        parseFormatStatus(getEventV17Data.mFormatStatus, eventMap);

        // storageInformation
        parseStorageInformation(getEventV17Data.mStorageInformation, eventMap);

        // beepMode
        parseBeepMode(getEventV17Data.mBeepMode, eventMap);

        // cameraFunction
        parseCameraFunction(getEventV17Data.mCameraFunction, eventMap);

        // movieQuality
        parseMovieQuality(getEventV17Data.mMovieQuality, eventMap);

        // stillSize
        parseStillSize(getEventV17Data.mStillSize, eventMap);

        // steadyMode
        parseSteadyMode(getEventV17Data.mSteadyMode, eventMap);

        // viewAngle
        parseViewAngle(getEventV17Data.mViewAngle, eventMap);

        // exposureMode
        parseExposureMode(getEventV17Data.mExposureMode, eventMap);

        // postviewImageSize
        parsePostviewImageSize(getEventV17Data.mPostviewImageSize, eventMap);

        // selfTimer
        parseSelfTimer(getEventV17Data.mSelfTimer, eventMap);

        // shootMode
        isShootModeUpdated = parseShootMode(getEventV17Data.mShootMode);

        // aeLock
        parseAeLock(getEventV17Data.mAeLock);

        // bracketShootMode
        parseBracketShootMode(getEventV17Data.mBracketShootMode);

        // creativeStyle
        parseCreativeStyle(getEventV17Data.mCreativeStyle);

        // exposureCompensation
        parseExposureCompensation(getEventV17Data.mExposureCompensation, eventMap);

        // flashMode
        parseFlashMode(getEventV17Data.mFlashMode, eventMap);

        // fNumber
        parseFNumber(getEventV17Data.mFNumber, eventMap);

        // focusMode
        parseFocusMode(getEventV17Data.mFocusMode, eventMap);

        // isoSpeedRate
        parseIsoSpeedRate(getEventV17Data.mIsoSpeedRate, eventMap);

        // pictureEffect
        parsePictureEffect(getEventV17Data.mPictureEffect);

        // programShift
        parseProgramShift(getEventV17Data.mProgramShift, eventMap);

        // shutterSpeed
        parseShutterSpeed(getEventV17Data.mShutterSpeed, eventMap);

        // whiteBalance
        parseWhiteBalance(getEventV17Data.mWhiteBalance, eventMap);

        // cameraFunctionResult
        parseCameraFunctionResult(getEventV17Data.mCameraFunctionResult, eventMap);

        // touchAFPosition
        parseTouchAFPosition(getEventV17Data.mTouchAFPosition, eventMap);

        // focusStatus
        parseFocusStatus(getEventV17Data.mFocusStatus, eventMap);

        // zoomSetting
        parseZoomSetting(getEventV17Data.mZoomSetting, eventMap);

        // stillQuality
        parseStillQuality(getEventV17Data.mStillQuality, eventMap);

        // contShootingMode
        parseContShootingMode(getEventV17Data.mContShootingMode, eventMap);

        // contShootingSpeed
        parseContShootingSpeed(getEventV17Data.mContShootingSpeed, eventMap);

        // contShooting
        parseContShooting(getEventV17Data.mContShooting, eventMap);

        // flipSetting
        parseFlipSetting(getEventV17Data.mFlipSetting, eventMap);

        // sceneSelection
        parseSceneSelection(getEventV17Data.mSceneSelection, eventMap);

        // intervalTime
        parseIntervalTime(getEventV17Data.mIntervalTime, eventMap);

        // colorSetting
        parseColorSetting(getEventV17Data.mColorSetting, eventMap);

        // movieFileFormat
        parseMovieFileFormat(getEventV17Data.mMovieFileFormat, eventMap);

        // timeCodePreset
        parseTimeCodePreset(getEventV17Data.mTimeCodePreset);

        // userBitPreset
        parseUserBitPreset(getEventV17Data.mUserBitPreset);

        // timeCodeFormat
        parseTimeCodeFormat(getEventV17Data.mTimeCodeFormat);

        // timeCodeRunMode
        parseTimeCodeRunMode(getEventV17Data.mTimeCodeRunMode);

        // timeCodeMakeMode
        parseTimeCodeMakeMode(getEventV17Data.mTimeCodeMakeMode);

        // userBitTimeRec
        parseUserBitTimeRec(getEventV17Data.mUserBitTimeRec);

        // infraredRemoteControl
        parseInfraredRemoteControl(getEventV17Data.mInfraredRemoteControl, eventMap);

        // tvColorSystem
        parseTvColorSystem(getEventV17Data.mTvColorSystem, eventMap);

        // trackingFocusStatus
        parseTrackingFocusStatus(getEventV17Data.mTrackingFocusStatus, eventMap);

        // trackingFocus
        parseTrackingFocus(getEventV17Data.mTrackingFocus, eventMap);

        // get event batteryInfo
        parseBatteryInfo(getEventV17Data.mBatteryInfo, eventMap);

        // get Event RecordingTime
        parseRecordingTime(getEventV17Data.mRecordingTime, eventMap);

        // get Event NumberOfShots
        parseNumberOfShots(getEventV17Data.getNumberOfShots(), eventMap);

        // get Event AutoPowerOff
        parseAutoPowerOff(getEventV17Data.getAutoPowerOff(), eventMap);

        // get Event LoopRecTime
        parseLoopRecTime(getEventV17Data.getLoopRecTime(), eventMap);

        // get Event AudioRecording
        parseAudioRecording(getEventV17Data.getAudioRecording(), eventMap);

        // get Event WindNoiseReduction
        parseWindNoiseReduction(getEventV17Data.getWindNoiseReduction(), eventMap);

        // get Event SilentShooting
        parseSilentShooting(getEventV17Data.getSilentShooting(), eventMap);

        // get Event BulbCapturingTime
        parseBulbCapturingTime(getEventV17Data.getBulbCapturingTime(), eventMap);

        // get Event BulbShooting
        parseBulbShooting(getEventV17Data.getBulbShooting(), eventMap);

        // get Event HighlightSceneFaceSetting
        parseHighlightSceneFaceSetting(getEventV17Data.getHighlightSceneFaceSetting(), eventMap);

        // get Event GpsStatus
        parseGpsStatus(getEventV17Data.getGpsStatus(), eventMap);

        // get Event LampMode
        parseLampMode(getEventV17Data.getLampMode(), eventMap);

        // get Event BeepVolume
        parseBeepVolume(getEventV17Data.getBeepVolume(), eventMap);

        // get Event TemporarilyUnavailableApiList
        parseTemporarilyUnavailableApiList(getEventV17Data.getTemporarilyUnavailableApiList());

        // get Event ZoomScale
        parseZoomScale(getEventV17Data.getZoomScale());

        // get Event ShootingFromPowerOff
        parseShootingFromPowerOff(getEventV17Data.getShootingFromPowerOff(), eventMap);

        // get Event BluetoothRemotePowerMode
        parseBluetoothRemotePowerMode(getEventV17Data.getBluetoothRemotePowerMode(), eventMap);

        // get Event ViewAngleMode
        parseViewAngleMode(getEventV17Data.getViewAngleMode(), eventMap);

        // get Event IntervalAutoExposure
        parseIntervalAutoExposure(getEventV17Data.getIntervalAutoExposure(), eventMap);

        // get Event IntervalShots
        parseIntervalShots(getEventV17Data.getIntervalShots(), eventMap);

        // get Event SuperSlowRecTiming
        parseSuperSlowRecTiming(getEventV17Data.getSuperSlowRecTiming(), eventMap);

        // get Event SuperSlowRecInfo
        parseSuperSlowRecInfo(getEventV17Data.getSuperSlowRecInfo(), eventMap);

        // get Event FocalPosition
        parseFocalPosition(getEventV17Data.getFocalPosition(), eventMap);

        // get Event FocalPositionMarkerInfo
        parseFocalPositionMarkerInfo(getEventV17Data.getFocalPositionMarkerInfo(), eventMap);

        // get Event NearModeInPF
        parseNearModeInPF(getEventV17Data.getNearModeInPF(), eventMap);

        // notification
        if (mEvent != null) {
            // The whole map goes out in one call, even when no parser added anything, and before
            // the individual notifications below. None of this is sent while mEvent is null.
            mEvent.notifyWebApiEvent(eventMap);
            if (isAvailableApiUpdated) {
                // The list is converted to a fresh EnumWebApi array for each notification.
                // parseAvailableApiList returns true whenever the reply carries names, so this
                // fires for every such reply even if the list is unchanged.
                mEvent.notifyWebApiEvent(EnumWebApiEvent.AvailableApiList, mEvent.mAvailableApiList.toArray(new EnumWebApi[mEvent.mAvailableApiList.size()]));
            }
            if (isZoomInformationUpdated) {
                // Zoom is likewise notified whenever zoomInformation is present, changed or not;
                // the value comes from mEvent.mZoomPosition, which parseZoomInformation has just
                // set.
                notifyZoomInformation();
            }
            if (isCameraStatusUpdated) {
                // Sent only on a real change, because parseCameraStatus returns false for an
                // unchanged status. CameraStatus carries both the new status and the one it
                // replaced.
                mEvent.notifyWebApiEvent(EnumWebApiEvent.CameraStatus, new CameraStatus(mEvent.mCameraStatus, mEvent.mPreviousCameraStatus));
            }
            if (isShootModeUpdated) {
                // Sends the ShootMode object built by parseShootMode; the seed built in start from
                // cached data is notified this way too.
                mEvent.notifyWebApiEvent(EnumWebApiEvent.ShootMode, mEvent.mShootMode);
            }
        }
    }

    /**
     * Returns true when the reply carries a name list and mEvent exists. On the first fill each
     * name is converted with EnumWebApi.valueOf; a name with no matching constant throws
     * IllegalArgumentException, which is caught so the remaining names are still added. Later
     * replies replace the whole list with the set from WebApiEvent.getEnumSet, and the two loops
     * only walk the additions and removals.
     */
    private boolean parseAvailableApiList(final GetEventAvailableApiListParams out) {
        if (out == null
                || !AdbAssert.isNotNull(out.names)
                || !AdbAssert.isNotNull(mEvent)) {
            return false;
        }

        RealmFlowFactory.trimTag("EVENT");
        // An empty list is treated as a first fill, which also covers a camera that last reported
        // no APIs at all.
        if (mEvent.mAvailableApiList.isEmpty()) {
            mEvent.mAvailableApiList.clear();
            for (int i = 0; i < out.names.length; i++) {
                String name = out.names[i];
                try {
                    RealmFlowFactory.trimTag("EVENT");
                    mEvent.mAvailableApiList.add(EnumWebApi.valueOf(name));
                } catch (final IllegalArgumentException e) {
                    AdbAssert.shouldNeverReachHere();
                }
            }
        } else {
            // Example: current {A, B}, reply [B, C]. The first loop visits C as added, the second
            // visits A as removed, and the list becomes {B, C}.
            EnumSet<EnumWebApi> enumSet = WebApiEvent.getEnumSet(out.names);
            for (EnumWebApi enumWebApi : enumSet) {
                if (!mEvent.mAvailableApiList.contains(enumWebApi)) {
                    Objects.toString(enumWebApi);
                    RealmFlowFactory.trimTag("EVENT");
                }
            }

            for (EnumWebApi enumWebApi : mEvent.mAvailableApiList) {
                if (!enumSet.contains(enumWebApi)) {
                    Objects.toString(enumWebApi);
                    RealmFlowFactory.trimTag("EVENT");
                }
            }

            // The event's list is replaced by the new set object rather than edited in place, so a
            // reference to the old list taken earlier keeps the old contents.
            mEvent.mAvailableApiList = enumSet;
        }
        return true;
    }

    /**
     * Returns true only on a real change; a null, empty or identical status yields false. On
     * change the old value moves to mPreviousCameraStatus first, so a move from status A to status
     * B leaves previous A and current B for the notification in parse. EnumCameraStatus.parse runs
     * twice on the same string, once to compare and once to store.
     */
    private boolean parseCameraStatus(final GetEventCameraStatusParams out) {
        if (out == null
                || !AdbAssert.isNotNull(out.cameraStatus)
                || !AdbAssert.isFalseThrow(out.cameraStatus.equals(""))
                || mEvent.mCameraStatus == EnumCameraStatus.parse(out.cameraStatus)) {
            return false;
        }

        RealmFlowFactory.trimTag("EVENT");
        mEvent.mPreviousCameraStatus = mEvent.mCameraStatus;
        mEvent.mCameraStatus = EnumCameraStatus.parse(out.cameraStatus);
        return true;
    }

    /**
     * Stores the zoom position and returns true whenever the field is present, so parse notifies
     * ZoomInformation even when the position did not move.
     */
    private boolean parseZoomInformation(final GetEventZoomInformationParams out) {
        if (out == null) {
            return false;
        }

        RealmFlowFactory.trimTag("EVENT");
        mEvent.mZoomPosition = out.zoomPosition;
        return true;
    }

    /**
     * Reads mEvent.mZoomPosition, so mEvent must be set; parse calls it after the batched map when
     * zoom information arrived.
     */
    public final void notifyZoomInformation() {
        mEvent.notifyWebApiEvent(EnumWebApiEvent.ZoomInformation, mEvent.mZoomPosition);
    }

    /**
     * Stores and publishes the liveview flag. In the cached path start fixes it to true, so
     * LiveviewStatus true is among the first batched events.
     */
    private void parseLiveviewStatus(final GetEventLiveviewStatusParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null || !AdbAssert.isNotNull(out.liveviewStatus)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        mEvent.mLiveviewStatus = out.liveviewStatus;
        eventMap.put(EnumWebApiEvent.LiveviewStatus, mEvent.mLiveviewStatus);
    }

    /**
     * The orientation arrives as a decimal string and is parsed with Integer.parseInt: "90" stores
     * and publishes 90. A non-numeric string throws NumberFormatException, which is caught,
     * leaving the stored orientation and the map unchanged. Null or empty strings return before
     * parsing.
     */
    private void parseLiveviewOrientation(final GetEventLiveviewOrientationParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.liveviewOrientation)
                || !AdbAssert.isFalse(out.liveviewOrientation.equals(""))) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        try {
            final int liveviewOrientation = Integer.parseInt(out.liveviewOrientation);
            mEvent.mLiveviewOrientation.set(liveviewOrientation);
            eventMap.put(EnumWebApiEvent.LiveviewOrientation, liveviewOrientation);
        } catch (final NumberFormatException e) {
            AdbAssert.shouldNeverReachHereOnParse();
        }
    }

    /**
     * Checks every entry before publishing anything: an entry with a null or empty URL array, or
     * any null URL, ends the method with nothing published. Only during a long poll is a URL
     * published, and only the last URL of the last entry: for entries [[u1, u2], [u3]] PictureUrl
     * is u3. An empty array is ignored.
     */
    private void parseTakePicture(final GetEventTakePictureParams[] out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (!AdbAssert.isNotNull(out)
                || out.length == 0
                || !AdbAssert.isNotNull(mEvent)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        for (int i = 0; i < out.length; i++) {
            final String[] takePictureUrlArray = out[i].takePictureUrl;
            if (!AdbAssert.isNotNull(takePictureUrlArray) || takePictureUrlArray.length == 0) {
                return;
            }
            for (int j = 0; j < takePictureUrlArray.length; j++) {
                if (!AdbAssert.isNotNull(takePictureUrlArray[j])) {
                    return;
                }
                RealmFlowFactory.trimTag("EVENT");
            }
        }

        // Short-poll replies, such as the first request or a restart poll, publish no PictureUrl
        // even when URLs are listed.
        if (mEvent.mLongPolling) {
            final String[] takePictureUrlArray = out[out.length - 1].takePictureUrl;
            if (AdbAssert.isTrueThrow(takePictureUrlArray.length > 0)) {
                final String url = takePictureUrlArray[takePictureUrlArray.length - 1];
                eventMap.put(EnumWebApiEvent.PictureUrl, url);
            }
        }
    }

    /**
     * An empty array means no ongoing error: mContinuousError is cleared and ContinuousError is
     * published as null. Otherwise the first entry whose isContinued is true decides the error,
     * and later entries are still checked for a null string. With [(E1, false), (E2, true), (E3,
     * true)] the result is E2; with no continued entry the stored and published error is null. A
     * null error string in any entry stops the method with nothing changed.
     */
    private void parseContinuousError(final GetEventContinuousErrorParams[] continuousError, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (!AdbAssert.isNotNull(continuousError)) {
            return;
        }

        if (continuousError.length == 0) {
            mEvent.mContinuousError = null;
            eventMap.put(EnumWebApiEvent.ContinuousError, null);
        } else {
            EnumTriggeredContinuousError error = null;
            for (int i = 0; i < continuousError.length; i++) {
                GetEventContinuousErrorParams continuousErrorParams = continuousError[i];

                if (!AdbAssert.isNotNull(continuousErrorParams.continuousError)) {
                    return;
                }

                if (error == null && continuousErrorParams.isContinued) {
                    RealmFlowFactory.trimTag("EVENT");
                    error = EnumTriggeredContinuousError.parse(continuousErrorParams.continuousError);
                }
            }

            RealmFlowFactory.trimTag("EVENT");
            mEvent.mContinuousError = error;
            eventMap.put(EnumWebApiEvent.ContinuousError, mEvent.mContinuousError);
        }
    }

    /**
     * Every string must be non-null or nothing is published. Only a long poll publishes, and only
     * the first entry, parsed with EnumTriggeredContinuousError.parse. The error is not stored on
     * mEvent, so it appears only in the batch of the reply that carried it. An empty array during
     * a long poll publishes nothing.
     */
    private void parseTriggeredError(final GetEventTriggeredErrorParams triggeredError, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (triggeredError == null || !AdbAssert.isNotNull(triggeredError.triggeredError)) {
            return;
        }

        for (int i = 0; i < triggeredError.triggeredError.length; i++) {
            if (!AdbAssert.isNotNull(triggeredError.triggeredError[i])) {
                return;
            }
            RealmFlowFactory.trimTag("EVENT");
        }

        RealmFlowFactory.trimTag("EVENT");
        if (mEvent.mLongPolling) {
            if (AdbAssert.isTrueThrow(triggeredError.triggeredError.length > 0)) {
                final EnumTriggeredContinuousError error = EnumTriggeredContinuousError.parse(triggeredError.triggeredError[0]);
                eventMap.put(EnumWebApiEvent.TriggeredError, error);
            }
        }
    }

    /**
     * Publishes only when all three recognition strings are present and non-empty; one empty
     * string skips the whole update, leaving mEvent.mSceneRecognition at its previous value.
     */
    private void parseSceneRecognition(final GetEventSceneRecognitionParams sceneRecognition, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (sceneRecognition == null
                || !AdbAssert.isNotNull(sceneRecognition.motionRecognition)
                || !AdbAssert.isNotNull(sceneRecognition.sceneRecognition)
                || !AdbAssert.isNotNull(sceneRecognition.steadyRecognition)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        RealmFlowFactory.trimTag("EVENT");
        RealmFlowFactory.trimTag("EVENT");
        RealmFlowFactory.trimTag("EVENT");
        if (sceneRecognition.motionRecognition.equals("")
                || sceneRecognition.sceneRecognition.equals("")
                || sceneRecognition.steadyRecognition.equals("")) {
            return;
        }

        mEvent.mSceneRecognition = new SceneRecognition(sceneRecognition.motionRecognition, sceneRecognition.sceneRecognition,
                sceneRecognition.steadyRecognition);
        eventMap.put(EnumWebApiEvent.SceneRecognition, mEvent.mSceneRecognition);
    }

    /**
     * The parsed format status is published but not stored on mEvent; an empty result string
     * publishes nothing.
     */
    private void parseFormatStatus(final GetEventFormatStatusParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null || !AdbAssert.isNotNull(out.formatResult)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        if (out.formatResult.equals("")) {
            return;
        }
        final EnumFormatStatus formatStatus = EnumFormatStatus.parse(out.formatResult);
        eventMap.put(EnumWebApiEvent.FormatStatus, formatStatus);
    }

    /**
     * Rebuilds the storage tables from scratch each time the field is present, so a storage
     * missing from the reply disappears from them. The reply is checked first: any entry with a
     * null ID or description stops the method before the tables are cleared, leaving them intact.
     */
    private void parseStorageInformation(final GetEventStorageInformationParams[] out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (!AdbAssert.isNotNull(out)
                || out.length == 0) {
            return;
        }

        for (GetEventStorageInformationParams storageInformation : out) {
            if (!AdbAssert.isNotNull(storageInformation.storageDescription)
                    || !AdbAssert.isNotNull(storageInformation.storageID)) {
                return;
            }
        }

        if (!AdbAssert.isNotNull(mEvent)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        // Both maps are cleared together; mRecordableStorageInformations holds the subset of
        // storages whose recordTarget is true.
        mEvent.mStorageInformations.clear();
        mEvent.mRecordableStorageInformations.clear();

        // -1 marks that no record target has reported a non-negative value yet; the first such
        // value resets the sum to 0 before adding. Example: targets with (100 images, -1 s) and
        // (50 images, 30 s) give ImageNumber 150 and RecordableTime 30; with no record targets
        // both stay -1.
        int imageNumber = -1;
        int recordableTime = -1;
        for (int i = 0; i < out.length; i++) {
            final GetEventStorageInformationParams storageInformation = out[i];
            final Boolean recordTarget = storageInformation.recordTarget;
            RealmFlowFactory.trimTag("EVENT");
            // A storage ID already seen in this reply is skipped, so the first entry for an ID
            // wins and a later duplicate adds nothing to the maps or the sums.
            if (AdbAssert.isTrueThrow(!mEvent.mStorageInformations.containsKey(storageInformation.storageID))) {
                // The "No Media" entry is not stored as a storage; it publishes NoMedium with a
                // null value. mNoMedia is set per entry, so its final value reflects the last
                // entry processed: ["No Media", card] ends with false.
                if (storageInformation.storageID.equals("No Media")) {
                    eventMap.put(EnumWebApiEvent.NoMedium, null);
                    mEvent.mNoMedia = true;
                } else {
                    mEvent.mNoMedia = false;
                    mEvent.mStorageInformations.put(storageInformation.storageID,
                                                   new StorageInformation(storageInformation.numberOfRecordableImages,
                                                                          storageInformation.recordableTime, storageInformation.storageDescription,
                                                                          storageInformation.recordTarget));

                    // recordTarget is a Boolean that is unboxed here, so each real storage entry
                    // must carry it.
                    if (storageInformation.recordTarget) {
                        if (storageInformation.numberOfRecordableImages >= 0) {
                            if (imageNumber == -1) {
                                imageNumber = 0;
                            }
                            imageNumber += storageInformation.numberOfRecordableImages;
                        }
                        if (storageInformation.recordableTime >= 0) {
                            if (recordableTime == -1) {
                                recordableTime = 0;
                            }
                            recordableTime += storageInformation.recordableTime;
                        }
                        mEvent.mRecordableStorageInformations.put(storageInformation.storageID,
                                                                 new StorageInformation(storageInformation.numberOfRecordableImages,
                                                                                        storageInformation.recordableTime, storageInformation.storageDescription,
                                                                                        storageInformation.recordTarget));
                    }
                }
            }
        }

        // These three keys are published whenever the field passes validation, even when only a
        // "No Media" entry came in, in which case the values are -1, -1 and 0.
        eventMap.put(EnumWebApiEvent.ImageNumber, imageNumber);
        eventMap.put(EnumWebApiEvent.RecordableTime, recordableTime);
        eventMap.put(EnumWebApiEvent.RecordableStorageNumber, mEvent.mRecordableStorageInformations.size());
    }

    /**
     * Pattern shared by most setting parsers below: a null field returns at once, an empty current
     * value is logged but publishes nothing, and otherwise the current value and its candidates
     * are wrapped together and published. Nothing is stored on mEvent.
     */
    private void parseBeepMode(final GetEventBeepModeParams beepMode, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (beepMode == null
                || !AdbAssert.isNotNull(beepMode.currentBeepMode)
                || !AdbAssert.isNotNull(beepMode.beepModeCandidates)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(beepMode.currentBeepMode, beepMode.beepModeCandidates);
        if (beepMode.currentBeepMode.equals("")) {
            return;
        }
        final BeepMode result = new BeepMode(beepMode.currentBeepMode, beepMode.beepModeCandidates);
        eventMap.put(EnumWebApiEvent.BeepMode, result);
    }

    /**
     * Same pattern as parseBeepMode, for the camera function; the published CameraFunction is not
     * stored on mEvent.
     */
    private void parseCameraFunction(final GetEventCameraFunctionParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.currentCameraFunction)
                || !AdbAssert.isNotNull(out.cameraFunctionCandidates)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.currentCameraFunction, out.cameraFunctionCandidates);
        if (out.currentCameraFunction.equals("")) {
            return;
        }
        final CameraFunction cameraFunction = new CameraFunction(out.currentCameraFunction, out.cameraFunctionCandidates);
        eventMap.put(EnumWebApiEvent.CameraFunction, cameraFunction);
    }

    /**
     * Same shape: both the current movie quality and its candidates are required, and an empty
     * current value publishes nothing.
     */
    private void parseMovieQuality(final GetEventMovieQualityParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.currentMovieQuality)
                || !AdbAssert.isNotNull(out.movieQualityCandidates)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.currentMovieQuality, out.movieQualityCandidates);
        if (out.currentMovieQuality.equals("")) {
            return;
        }
        final MovieQuality movieQuality = new MovieQuality(out.currentMovieQuality, out.movieQualityCandidates);
        eventMap.put(EnumWebApiEvent.MovieQuality, movieQuality);
    }

    /**
     * Unlike the pattern above, no candidate list is read: aspect and size must both be non-empty
     * to publish StillSize. checkAvailability is acted on even when nothing was published, and
     * asks the camera's StillSize property to refresh through updateValue.
     */
    private void parseStillSize(final GetEventStillSizeParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.currentAspect)
                || !AdbAssert.isNotNull(out.currentSize)
                || !AdbAssert.isNotNull(mEvent)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        if (!out.currentAspect.equals("") && !out.currentSize.equals("")) {
            final StillSize stillSize = new StillSize(out.currentAspect, out.currentSize);
            eventMap.put(EnumWebApiEvent.StillSize, stillSize);
        }
        if (out.checkAvailability) {
            RealmFlowFactory.trimTag("EVENT");
            // mCamera must be set whenever a reply requests the check. All four callback methods
            // are empty, so whether the refresh succeeds or fails has no effect in this class.
            mCamera.mCameraProperty.getProperty(EnumCameraProperty.StillSize).updateValue(new IPropertyKeyCallback() {
                @Override
                public void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value,
                        final IPropertyValue[] candidates) {
                }

                @Override
                public void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode error) {
                }

                @Override
                public void setValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value) {
                }

                @Override
                public void setValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode error) {
                }
            });
        }
    }

    /**
     * Same pattern for steady mode: current value and candidates required, empty current value
     * skipped.
     */
    private void parseSteadyMode(final GetEventSteadyModeParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.currentSteadyMode)
                || !AdbAssert.isNotNull(out.steadyModeCandidates)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.currentSteadyMode, out.steadyModeCandidates);
        if (out.currentSteadyMode.equals("")) {
            return;
        }
        final SteadyMode steadyMode = new SteadyMode(out.currentSteadyMode, out.steadyModeCandidates);
        eventMap.put(EnumWebApiEvent.SteadyMode, steadyMode);
    }

    /**
     * The current view angle is an int with -1 meaning none: -1 publishes nothing, while any other
     * value is published with its int candidates.
     */
    private void parseViewAngle(final GetEventViewAngleParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.currentViewAngle)
                || !AdbAssert.isNotNull(out.viewAngleCandidates)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.viewAngleCandidates);
        if (out.currentViewAngle == -1) {
            return;
        }
        final ViewAngle viewAngle = new ViewAngle(out.currentViewAngle, out.viewAngleCandidates);
        eventMap.put(EnumWebApiEvent.ViewAngle, viewAngle);
    }

    /**
     * Same pattern for exposure mode; the published ExposureMode is not stored on mEvent.
     */
    private void parseExposureMode(final GetEventExposureModeParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.currentExposureMode)
                || !AdbAssert.isNotNull(out.exposureModeCandidates)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.currentExposureMode, out.exposureModeCandidates);
        if (out.currentExposureMode.equals("")) {
            return;
        }
        final ExposureMode exposureMode = new ExposureMode(out.currentExposureMode, out.exposureModeCandidates);
        eventMap.put(EnumWebApiEvent.ExposureMode, exposureMode);
    }

    /**
     * Same pattern for the postview image size.
     */
    private void parsePostviewImageSize(final GetEventPostviewImageSizeParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.currentPostviewImageSize)
                || !AdbAssert.isNotNull(out.postviewImageSizeCandidates)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.currentPostviewImageSize, out.postviewImageSizeCandidates);
        if (out.currentPostviewImageSize.equals("")) {
            return;
        }
        final PostviewImageSize postviewImageSize = new PostviewImageSize(out.currentPostviewImageSize, out.postviewImageSizeCandidates);
        eventMap.put(EnumWebApiEvent.PostviewImageSize, postviewImageSize);
    }

    /**
     * Unlike parseViewAngle, -1 here publishes SelfTimer with a null value rather than skipping,
     * so listeners are told there is no current timer. Only the candidate array is required, since
     * the current value is an int. Example: current 2 with candidates [0, 2, 10] publishes
     * SelfTimer(2, [0, 2, 10]).
     */
    private void parseSelfTimer(final GetEventSelfTimerParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.selfTimerCandidates)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.selfTimerCandidates);
        if (out.currentSelfTimer == -1) {
            eventMap.put(EnumWebApiEvent.SelfTimer, null);
            return;
        }

        final SelfTimer selfTimer = new SelfTimer(out.currentSelfTimer, out.selfTimerCandidates);
        eventMap.put(EnumWebApiEvent.SelfTimer, selfTimer);
    }

    /**
     * Stored on mEvent and reported through the return flag instead of eventMap; parse notifies it
     * after the map. There is no empty-string check, so an empty current mode is stored as given.
     */
    private boolean parseShootMode(final GetEventShootModeParams out) {
        if (out == null
                || !AdbAssert.isNotNull(out.currentShootMode)
                || !AdbAssert.isNotNull(out.shootModeCandidates)) {
            return false;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.currentShootMode, out.shootModeCandidates);
        mEvent.mShootMode = new ShootMode(out.currentShootMode, out.shootModeCandidates);
        return true;
    }

    /**
     * Checks the AE lock fields and records nothing: neither mEvent nor eventMap is touched. The
     * same holds for parseBracketShootMode, parseCreativeStyle and parsePictureEffect.
     */
    private void parseAeLock(final GetEventAELockParams out) {
        if (out == null
                || !AdbAssert.isNotNull(out.currentAELock)
                || !AdbAssert.isNotNull(out.aeLockCandidates)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
    }

    private void parseBracketShootMode(final GetEventBracketShootModeParams out) {
        if (out == null
                || !AdbAssert.isNotNull(out.currentBracketShootMode)
                || !AdbAssert.isNotNull(out.currentBracketShootModeOption)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
    }

    /**
     * Only the current flip value is null-checked; the candidate list goes to logDebug and
     * FlipSetting as received.
     */
    private void parseFlipSetting(final GetEventFlipSettingParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.flip)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.flip, out.candidate);
        if (out.flip.equals("")) {
            return;
        }
        final FlipSetting flipSetting = new FlipSetting(out.flip, out.candidate);
        eventMap.put(EnumWebApiEvent.FlipSetting, flipSetting);
    }

    private void parseCreativeStyle(final GetEventCreativeStyleParams out) {
        if (out == null
                || !AdbAssert.isNotNull(out.currentCreativeStyle)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
    }

    /**
     * Null is published when the camera reports no usable range: both limits zero, or a zero step.
     * && binds tighter than ||, so the test is (max == 0 && min == 0) || step == 0. Example: max
     * 15, min -15, step 1 publishes the object; max 0, min 0, step 1 publishes null; max 9, min
     * -9, step 0 also publishes null.
     */
    private void parseExposureCompensation(final GetEventExposureCompensationParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null) {
            return;
        }

        EnumCreativeStyle$EnumUnboxingLocalUtility.trimTags("EVENT", "EVENT", "EVENT", "EVENT", "EVENT");
        if (out.maxExposureCompensation == 0 && out.minExposureCompensation == 0
                || out.stepIndexOfExposureCompensation == 0) {
            eventMap.put(EnumWebApiEvent.ExposureCompensasion, null);
            return;
        }

        final ExposureCompensation exposureCompensation = new ExposureCompensation(out.currentExposureCompensation, out.maxExposureCompensation,
                                                                                   out.minExposureCompensation, out.stepIndexOfExposureCompensation);
        eventMap.put(EnumWebApiEvent.ExposureCompensasion, exposureCompensation);
    }

    /**
     * Same pattern for flash mode.
     */
    private void parseFlashMode(final GetEventFlashModeParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.currentFlashMode)
                || !AdbAssert.isNotNull(out.flashModeCandidates)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.currentFlashMode, out.flashModeCandidates);
        if (out.currentFlashMode.equals("")) {
            return;
        }
        final FlashMode flashMode = new FlashMode(out.currentFlashMode, out.flashModeCandidates);
        eventMap.put(EnumWebApiEvent.FlashMode, flashMode);
    }

    /**
     * Same pattern for the aperture; current value and candidates are both strings.
     */
    private void parseFNumber(final GetEventFNumberParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.currentFNumber)
                || !AdbAssert.isNotNull(out.fNumberCandidates)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.currentFNumber, out.fNumberCandidates);
        if (out.currentFNumber.equals("")) {
            return;
        }
        final FNumber fNumber = new FNumber(out.currentFNumber, out.fNumberCandidates);
        eventMap.put(EnumWebApiEvent.FNumber, fNumber);
    }

    /**
     * Same pattern for focus mode.
     */
    private void parseFocusMode(final GetEventFocusModeParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.currentFocusMode)
                || !AdbAssert.isNotNull(out.focusModeCandidates)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.currentFocusMode, out.focusModeCandidates);
        if (out.currentFocusMode.equals("")) {
            return;
        }
        final FocusMode focusMode = new FocusMode(out.currentFocusMode, out.focusModeCandidates);
        eventMap.put(EnumWebApiEvent.FocusMode, focusMode);
    }

    /**
     * Same pattern for ISO speed rate.
     */
    private void parseIsoSpeedRate(final GetEventIsoSpeedRateParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.currentIsoSpeedRate)
                || !AdbAssert.isNotNull(out.isoSpeedRateCandidates)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.currentIsoSpeedRate, out.isoSpeedRateCandidates);
        if (out.currentIsoSpeedRate.equals("")) {
            return;
        }
        final IsoSpeedRate isoSpeedRate = new IsoSpeedRate(out.currentIsoSpeedRate, out.isoSpeedRateCandidates);
        eventMap.put(EnumWebApiEvent.IsoSpeedRate, isoSpeedRate);
    }

    private void parsePictureEffect(final GetEventPictureEffectParams out) {
        if (out == null
                || !AdbAssert.isNotNull(out.currentPictureEffect)
                || !AdbAssert.isNotNull(out.currentPictureEffectOption)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
    }

    /**
     * Stores and publishes isShifted whenever the field is present; there is nothing else to
     * validate.
     */
    private void parseProgramShift(final GetEventProgramShiftParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        mEvent.mIsProgramShifted = out.isShifted;
        eventMap.put(EnumWebApiEvent.ProgramShift, mEvent.mIsProgramShifted);
    }

    /**
     * Same pattern for shutter speed.
     */
    private void parseShutterSpeed(final GetEventShutterSpeedParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.currentShutterSpeed)
                || !AdbAssert.isNotNull(out.shutterSpeedCandidates)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.currentShutterSpeed, out.shutterSpeedCandidates);
        if (out.currentShutterSpeed.equals("")) {
            return;
        }
        final ShutterSpeed shutterSpeed = new ShutterSpeed(out.currentShutterSpeed, out.shutterSpeedCandidates);
        eventMap.put(EnumWebApiEvent.ShutterSpeed, shutterSpeed);
    }

    /**
     * White balance mode and colour temperature are handled together. When the mode is non-empty,
     * WhiteBalanceMode is published, and ColorTemperature is published with the reply's current
     * temperature plus limits from the property candidates for the same mode string. Example: mode
     * "M" at 5500 with a candidate for "M" having max 9900, min 2500 and step 100 publishes ("M",
     * 5500, 9900, 2500, 100); with no matching candidate all three limits are -1.
     */
    private void parseWhiteBalance(final GetEventWhiteBalanceParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.currentWhiteBalanceMode)
                || !AdbAssert.isNotNull(out.currentColorTemperature)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        if (!out.currentWhiteBalanceMode.equals("")) {
            final EnumWhiteBalanceMode whitebalanceMode = EnumWhiteBalanceMode.parse(out.currentWhiteBalanceMode);
            eventMap.put(EnumWebApiEvent.WhiteBalanceMode, whitebalanceMode);

            StringsKt__AppendableKt.trace$1();

            ColorTemperature colorTemperature = null;
            // getValueCandidate may return null or another array type; only a ColorTemperature[]
            // is searched, and the first entry whose mode string equals the reply's mode wins.
            final IPropertyValue[] valueCandidate = mCamera.mCameraProperty.getProperty(EnumCameraProperty.ColorTemperature).getValueCandidate();
            if (valueCandidate != null && valueCandidate instanceof ColorTemperature[]) {
                for (final ColorTemperature value : (ColorTemperature[]) valueCandidate) {
                    if (value.mWhiteBalanceMode.mString.equals(out.currentWhiteBalanceMode)) {
                        colorTemperature = value;
                        break;
                    }
                }
            }
            if (colorTemperature == null) {
                eventMap.put(EnumWebApiEvent.ColorTemperature, new ColorTemperature(out.currentWhiteBalanceMode, out.currentColorTemperature, -1, -1, -1));
            } else {
                eventMap.put(EnumWebApiEvent.ColorTemperature, new ColorTemperature(out.currentWhiteBalanceMode, out.currentColorTemperature,
                             colorTemperature.mMaxColorTemperature, colorTemperature.mMinColorTemperature, colorTemperature.mStepSizeOfColorTemperature));
            }
        }

        // Independent of the mode check: even with an empty mode, a true checkAvailability
        // refreshes the WhiteBalance property, again with empty callbacks.
        if (out.checkAvailability) {
            RealmFlowFactory.trimTag("EVENT");
            mCamera.mCameraProperty.getProperty(EnumCameraProperty.WhiteBalance).updateValue(new IPropertyKeyCallback() {
                @Override
                public void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value,
                        final IPropertyValue[] candidates) {
                }

                @Override
                public void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode error) {
                }

                @Override
                public void setValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value) {
                }

                @Override
                public void setValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode error) {
                }
            });
        }
    }

    /**
     * Published only; an empty result string publishes nothing.
     */
    private void parseCameraFunctionResult(final GetEventCameraFunctionResultParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.cameraFunctionResult)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        if (out.cameraFunctionResult.equals("")) {
            return;
        }
        final EnumChangeCameraFunctionResult cameraFunctionResult = EnumChangeCameraFunctionResult.parse(out.cameraFunctionResult);
        eventMap.put(EnumWebApiEvent.CameraFunctionResult, cameraFunctionResult);
    }

    /**
     * currentTouchCoordinates is required only when currentSet is true; with currentSet false a
     * null array is allowed. The stored result always uses EnumAfType.Unknown, and the coordinates
     * themselves are not kept.
     */
    private void parseTouchAFPosition(final GetEventTouchAFPositionParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || (out.currentSet && !AdbAssert.isNotNull(out.currentTouchCoordinates))) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        RealmFlowFactory.trimTag("EVENT");
        if (out.currentTouchCoordinates != null) {
            for (int i = 0; i < out.currentTouchCoordinates.length; i++) {
                RealmFlowFactory.trimTag("EVENT");
            }
        }
        mEvent.mTouchAfPositionResult = new TouchAfPositionResult(out.currentSet, EnumAfType.Unknown);
        eventMap.put(EnumWebApiEvent.TouchAFPosition, mEvent.mTouchAfPositionResult);
    }

    /**
     * Stored and published with no empty-string check, so EnumFocusStatus.parse receives whatever
     * string arrives.
     */
    private void parseFocusStatus(final GetEventFocusStatusParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.focusStatus)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        mEvent.mFocusStatus = EnumFocusStatus.parse(out.focusStatus);
        eventMap.put(EnumWebApiEvent.FocusStatus, mEvent.mFocusStatus);
    }

    /**
     * Same pattern for the zoom setting; both the value and its candidates are required.
     */
    private void parseZoomSetting(final GetEventZoomSettingParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.zoom)
                || !AdbAssert.isNotNull(out.candidate)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.zoom, out.candidate);
        if (out.zoom.equals("")) {
            return;
        }
        final ZoomSetting zoomSetting = new ZoomSetting(out.zoom, out.candidate);
        eventMap.put(EnumWebApiEvent.ZoomSetting, zoomSetting);
    }

    /**
     * Same pattern for still quality, with candidates required.
     */
    private void parseStillQuality(final GetEventStillQualityParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.stillQuality)
                || !AdbAssert.isNotNull(out.candidate)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.stillQuality, out.candidate);
        if (out.stillQuality.equals("")) {
            return;
        }
        final StillQuality stillQuality = new StillQuality(out.stillQuality, out.candidate);
        eventMap.put(EnumWebApiEvent.StillQuality, stillQuality);
    }

    /**
     * Same pattern, but only the current continuous shooting mode is null-checked.
     */
    private void parseContShootingMode(final GetEventContShootingModeParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.contShootingMode)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.contShootingMode, out.candidate);
        if (out.contShootingMode.equals("")) {
            return;
        }
        final ContShootingMode contShootingMode = new ContShootingMode(out.contShootingMode, out.candidate);
        eventMap.put(EnumWebApiEvent.ContShootingMode, contShootingMode);
    }

    /**
     * Same as parseContShootingMode, for the shooting speed.
     */
    private void parseContShootingSpeed(final GetEventContShootingSpeedParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.contShootingSpeed)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.contShootingSpeed, out.candidate);
        if (out.contShootingSpeed.equals("")) {
            return;
        }
        final ContShootingSpeed contShootingSpeed = new ContShootingSpeed(out.contShootingSpeed, out.candidate);
        eventMap.put(EnumWebApiEvent.ContShootingSpeed, contShootingSpeed);
    }

    /**
     * Converts every URL pair into a ContShootingImage; a null entry stops the method with nothing
     * published. The array is published only during a long poll, and there an empty URL list
     * publishes an empty array. The thumbnail and postview URLs themselves are not null-checked.
     */
    private void parseContShooting(final GetEventContShootingParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.contShootingUrl)) {
            return;
        }

        final ContShootingImage[] contShootingImages = new ContShootingImage[out.contShootingUrl.length];
        for (int i = 0; i < out.contShootingUrl.length; i++) {
            final ContShootingUrlParams contShootingImage = out.contShootingUrl[i];
            if (!AdbAssert.isNotNull(contShootingImage)) {
                return;
            }
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            contShootingImages[i] = new ContShootingImage(contShootingImage.thumbnailUrl, contShootingImage.postviewUrl);
        }

        RealmFlowFactory.trimTag("EVENT");
        if (mEvent.mLongPolling) {
            eventMap.put(EnumWebApiEvent.ContShootingUrl, contShootingImages);
        }
    }

    /**
     * Same pattern for scene selection; only the current scene is null-checked.
     */
    private void parseSceneSelection(final GetEventSceneSelectionParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.scene)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.scene, out.candidate);
        if (out.scene.equals("")) {
            return;
        }
        final SceneSelection sceneSelection = new SceneSelection(out.scene, out.candidate);
        eventMap.put(EnumWebApiEvent.SceneSelection, sceneSelection);
    }

    /**
     * Static, like the other static parsers here: with no access to mEvent it can only publish,
     * never store. It follows the same empty-value rule as parseBeepMode.
     */
    public static void parseIntervalTime(final GetEventIntervalTimeParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.intervalTimeSec)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.intervalTimeSec, out.candidate);
        if (out.intervalTimeSec.equals("")) {
            return;
        }
        final IntervalTime intervalTime = new IntervalTime(out.intervalTimeSec, out.candidate);
        eventMap.put(EnumWebApiEvent.IntervalTime, intervalTime);
    }

    /**
     * Same pattern for the colour setting.
     */
    public static void parseColorSetting(final GetEventColorSettingParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.colorSetting)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.colorSetting, out.candidate);
        if (out.colorSetting.equals("")) {
            return;
        }
        final ColorSetting colorSetting = new ColorSetting(out.colorSetting, out.candidate);
        eventMap.put(EnumWebApiEvent.ColorSetting, colorSetting);
    }

    /**
     * Same pattern for the movie file format.
     */
    public static void parseMovieFileFormat(final GetEventMovieFileFormatParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.movieFileFormat)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.movieFileFormat, out.candidate);
        if (out.movieFileFormat.equals("")) {
            return;
        }
        final MovieFileFormat movieFileFormat = new MovieFileFormat(out.movieFileFormat, out.candidate);
        eventMap.put(EnumWebApiEvent.MovieFileFormat, movieFileFormat);
    }

    /**
     * Like parseAeLock, the timecode and user-bit parsers only check their field; nothing is
     * stored or published.
     */
    private void parseTimeCodePreset(final GetEventTimeCodePresetParams out) {
        if (out == null
                || !AdbAssert.isNotNull(out.timeCodePreset)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
    }

    private void parseUserBitPreset(final GetEventUserBitPresetParams out) {
        if (out == null
                || !AdbAssert.isNotNull(out.userBitPreset)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
    }

    private void parseTimeCodeFormat(final GetEventTimeCodeFormatParams out) {
        if (out == null
                || !AdbAssert.isNotNull(out.timeCodeFormat)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
    }

    private void parseTimeCodeRunMode(final GetEventTimeCodeRunModeParams out) {
        if (out == null
                || !AdbAssert.isNotNull(out.timeCodeRunMode)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
    }

    public static void parseTimeCodeMakeMode(final GetEventTimeCodeMakeModeParams out) {
        if (out == null
                || !AdbAssert.isNotNull(out.timeCodeMakeMode)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
    }

    public static void parseUserBitTimeRec(final GetEventUserBitTimeRecParams out) {
        if (out == null
                || !AdbAssert.isNotNull(out.userBitTimeRec)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
    }

    /**
     * Same pattern for the infrared remote setting.
     */
    public static void parseInfraredRemoteControl(final GetEventInfraredRemoteControlParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.infraredRemoteControl)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.infraredRemoteControl, out.candidate);
        if (out.infraredRemoteControl.equals("")) {
            return;
        }
        final InfraredRemoteControl infraredRemoteControl = new InfraredRemoteControl(out.infraredRemoteControl, out.candidate);
        eventMap.put(EnumWebApiEvent.InfraredRemoteControl, infraredRemoteControl);
    }

    /**
     * Same pattern for the TV colour system.
     */
    public static void parseTvColorSystem(final GetEventTvColorSystemParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.tvColorSystem)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.tvColorSystem, out.candidate);
        if (out.tvColorSystem.equals("")) {
            return;
        }
        final TvColorSystem tvColorSystem = new TvColorSystem(out.tvColorSystem, out.candidate);
        eventMap.put(EnumWebApiEvent.TvColorSystem, tvColorSystem);
    }

    /**
     * Stored on mEvent and published, without an empty-string check.
     */
    public final void parseTrackingFocusStatus(final GetEventTrackingFocusStatusParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.trackingFocusStatus)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        mEvent.mTrackingFocusStatus = EnumTrackingFocusStatus.parse(out.trackingFocusStatus);
        eventMap.put(EnumWebApiEvent.TrackingFocusStatus, mEvent.mTrackingFocusStatus);
    }

    /**
     * Same pattern for the tracking focus setting.
     */
    public static void parseTrackingFocus(final GetEventTrackingFocusParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.trackingFocus)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.trackingFocus, out.candidate);
        if (out.trackingFocus.equals("")) {
            return;
        }
        final TrackingFocusSetting trackingFocusSetting = new TrackingFocusSetting(out.trackingFocus, out.candidate);
        eventMap.put(EnumWebApiEvent.TrackingFocus, trackingFocusSetting);
    }

    /**
     * Requires a non-empty battery array and a bound event. Each entry becomes a BatteryInfo
     * carrying the ID, status, additional status and the level as the two separate values
     * levelNumer and levelDenom, so a level of 3 of 4 is passed as 3 and 4.
     */
    public final void parseBatteryInfo(final GetEventBatteryInfoParams batteryInfo, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (batteryInfo == null
                || !AdbAssert.isNotNull(batteryInfo.batteryInfo)
                || batteryInfo.batteryInfo.length == 0
                || !AdbAssert.isNotNull(mEvent)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        final BatteryInfo[] batteryInfoArray = new BatteryInfo[batteryInfo.batteryInfo.length];
        for (int i = 0; i < batteryInfo.batteryInfo.length; i++) {
            final BatteryInfoParams batteryInfoParams = batteryInfo.batteryInfo[i];
            EnumCreativeStyle$EnumUnboxingLocalUtility.trimTags("EVENT", "EVENT", "EVENT", "EVENT", "EVENT");
            RealmFlowFactory.trimTag("EVENT");
            batteryInfoArray[i] = new BatteryInfo(batteryInfoParams.batteryID, batteryInfoParams.status,
                                                  batteryInfoParams.additionalStatus, batteryInfoParams.levelNumer, batteryInfoParams.levelDenom);
        }
        // The stored array is replaced while holding this instance's monitor; the same array
        // object is also the published value.
        synchronized (this) {
            mEvent.mBatteryInfos = batteryInfoArray;
        }
        eventMap.put(EnumWebApiEvent.BatteryInfo, batteryInfoArray);
    }

    /**
     * The recording time is published as received, without being stored.
     */
    public static void parseRecordingTime(final GetEventRecordingTimeParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.recordingTime)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        eventMap.put(EnumWebApiEvent.RecordingTime, out.recordingTime);
    }

    /**
     * The shot count is published as received, without being stored.
     */
    public static void parseNumberOfShots(final GetEventNumberOfShotsParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.numberOfShots)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        eventMap.put(EnumWebApiEvent.NumberOfShots, out.numberOfShots);
    }

    /**
     * Unlike the string setting parsers there is no empty-value check, so whatever current value
     * arrives is published. The same holds for the loop-recording, audio, wind-noise, highlight,
     * lamp, beep-volume, power-off shooting, Bluetooth, view-angle-mode and interval parsers
     * below.
     */
    public static void parseAutoPowerOff(final GetEventAutoPowerOffParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.autoPowerOff)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.candidate);
        final AutoPowerOff autoPowerOff = new AutoPowerOff(out.autoPowerOff, out.candidate);
        eventMap.put(EnumWebApiEvent.AutoPowerOff, autoPowerOff);
    }

    /**
     * No empty-value check; the loop recording time is published as received.
     */
    public static void parseLoopRecTime(final GetEventLoopRecTimeParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.loopRecTime)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.loopRecTime, out.candidate);
        final LoopRecTime loopRecTime = new LoopRecTime(out.loopRecTime, out.candidate);
        eventMap.put(EnumWebApiEvent.LoopRecTime, loopRecTime);
    }

    /**
     * No empty-value check; the audio recording setting is published as received.
     */
    public static void parseAudioRecording(final GetEventAudioRecordingParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.audioRecording)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.audioRecording, out.candidate);
        final AudioRecording audioRecording = new AudioRecording(out.audioRecording, out.candidate);
        eventMap.put(EnumWebApiEvent.AudioRecording, audioRecording);
    }

    /**
     * No empty-value check; published under the WindowNoiseReduction key.
     */
    public static void parseWindNoiseReduction(final GetEventWindNoiseReductionParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.windNoiseReduction)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.windNoiseReduction, out.candidate);
        final WindNoiseReduction windNoiseReduction = new WindNoiseReduction(out.windNoiseReduction, out.candidate);
        eventMap.put(EnumWebApiEvent.WindowNoiseReduction, windNoiseReduction);
    }

    /**
     * Stricter than its neighbours: candidates are required, and an empty current value publishes
     * nothing.
     */
    public static void parseSilentShooting(final GetEventSilentShootingSettingParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.silentShooting)
                || !AdbAssert.isNotNull(out.candidate)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.silentShooting, out.candidate);
        if (out.silentShooting.equals("")) {
            return;
        }
        final SilentShooting silentShooting = new SilentShooting(out.silentShooting, out.candidate);
        eventMap.put(EnumWebApiEvent.SilentShooting, silentShooting);
    }

    /**
     * The bulb capturing time is published as received.
     */
    public static void parseBulbCapturingTime(final GetEventBulbCapturingTimeParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.bulbCapturingTime)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        eventMap.put(EnumWebApiEvent.BulbCapturingTime, out.bulbCapturingTime);
    }

    /**
     * Checks every URL entry, and a null one stops the method. During a long poll the postviewUrl
     * of the last entry is published as PictureUrl, the same key parseTakePicture uses; since this
     * runs later in parse, its URL is the one listeners receive when both are present.
     */
    public final void parseBulbShooting(final GetEventBulbShootingParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.bulbShootingUrl)
                || out.bulbShootingUrl.length == 0) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        for (int i = 0; i < out.bulbShootingUrl.length; i++) {
            if (!AdbAssert.isNotNull(out.bulbShootingUrl[i])) {
                return;
            }
            Objects.toString(out.bulbShootingUrl[i]);
            RealmFlowFactory.trimTag("EVENT");
        }

        if (mEvent.mLongPolling) {
            final String pictureUrl = out.bulbShootingUrl[out.bulbShootingUrl.length - 1].postviewUrl;
            eventMap.put(EnumWebApiEvent.PictureUrl, pictureUrl);
        }
    }

    /**
     * No empty-value check; published as received.
     */
    public static void parseHighlightSceneFaceSetting(final GetEventHighlightSceneFaceSettingParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.highlightSceneFaceSetting)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.highlightSceneFaceSetting, out.candidate);
        final HighlightSceneFaceSetting highlightSceneFaceSetting = new HighlightSceneFaceSetting(out.highlightSceneFaceSetting, out.candidate);
        eventMap.put(EnumWebApiEvent.HighlightSceneFaceSetting, highlightSceneFaceSetting);
    }

    /**
     * The parsed GPS status is published, not stored.
     */
    public static void parseGpsStatus(final GetEventGpsStatusParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.gpsStatus)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        final EnumGpsStatus gpsStatus = EnumGpsStatus.parse(out.gpsStatus);
        eventMap.put(EnumWebApiEvent.GpsStatus, gpsStatus);
    }

    /**
     * No empty-value check; the lamp mode is published as received.
     */
    public static void parseLampMode(final GetEventLampModeParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.lampMode)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.lampMode, out.candidate);
        final LampMode lampMode = new LampMode(out.lampMode, out.candidate);
        eventMap.put(EnumWebApiEvent.LampMode, lampMode);
    }

    /**
     * No empty-value check; the beep volume is published as received.
     */
    public static void parseBeepVolume(final GetEventBeepVolumeParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.beepVolume)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.beepVolume, out.candidate);
        final BeepVolume beepVolume = new BeepVolume(out.beepVolume, out.candidate);
        eventMap.put(EnumWebApiEvent.BeepVolume, beepVolume);
    }

    /**
     * Checks each name for null and records nothing; temporarily unavailable APIs do not change
     * mAvailableApiList.
     */
    public static void parseTemporarilyUnavailableApiList(final GetEventTemporarilyUnavailableApiListParams out) {
        if (out == null
                || !AdbAssert.isNotNull(out.temporarilyUnavailableApiList)
                || out.temporarilyUnavailableApiList.length == 0) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        for (int i = 0; i < out.temporarilyUnavailableApiList.length; i++) {
            if (!AdbAssert.isNotNull(out.temporarilyUnavailableApiList[i])) {
                return;
            }
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
        }
    }

    /**
     * Checks the zoom scale and records nothing.
     */
    public static void parseZoomScale(final GetEventZoomScaleParams out) {
        if (out == null
                || !AdbAssert.isNotNull(out.zoomScale)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
    }

    /**
     * No empty-value check; published as received.
     */
    public static void parseShootingFromPowerOff(final GetEventShootingFromPowerOffParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.shootingFromPowerOff)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.shootingFromPowerOff, out.candidate);
        final ShootingFromPowerOff shootingFromPowerOff = new ShootingFromPowerOff(out.shootingFromPowerOff, out.candidate);
        eventMap.put(EnumWebApiEvent.ShootingFromPowerOff, shootingFromPowerOff);
    }

    /**
     * No empty-value check; published as received.
     */
    public static void parseBluetoothRemotePowerMode(final GetEventBluetoothRemotePowerModeParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.bluetoothRemotePowerMode)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.bluetoothRemotePowerMode, out.candidate);
        final BluetoothRemotePowerMode bluetoothRemotePowerMode = new BluetoothRemotePowerMode(out.bluetoothRemotePowerMode, out.candidate);
        eventMap.put(EnumWebApiEvent.BluetoothRemotePowerMode, bluetoothRemotePowerMode);
    }

    /**
     * No empty-value check; the view angle mode is published as received.
     */
    public static void parseViewAngleMode(final GetEventViewAngleModeParams viewAngleMode, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (viewAngleMode == null
                || !AdbAssert.isNotNull(viewAngleMode.viewAngleMode)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(viewAngleMode.viewAngleMode, viewAngleMode.candidate);
        final ViewAngleMode vam = new ViewAngleMode(viewAngleMode.viewAngleMode, viewAngleMode.candidate);
        eventMap.put(EnumWebApiEvent.ViewAngleMode, vam);
    }

    /**
     * No empty-value check; published as received.
     */
    public static void parseIntervalAutoExposure(final GetEventIntervalAutoExposureParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.intervalAutoExposure)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.intervalAutoExposure, out.candidate);
        final IntervalAutoExposure intervalAutoExposure = new IntervalAutoExposure(out.intervalAutoExposure, out.candidate);
        eventMap.put(EnumWebApiEvent.IntervalAutoExposure, intervalAutoExposure);
    }

    /**
     * No empty-value check; the interval shot count is published as received.
     */
    public static void parseIntervalShots(final GetEventIntervalShotsParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.intervalShots)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.intervalShots, out.candidate);
        final IntervalShots intervalShots = new IntervalShots(out.intervalShots, out.candidate);
        eventMap.put(EnumWebApiEvent.IntervalShots, intervalShots);
    }

    /**
     * Only the params object is null-checked. The timing is stored on mEvent as an
     * EnumSuperSlowRecTiming and also published together with its candidates.
     */
    public final void parseSuperSlowRecTiming(final GetEventSuperSlowRecTimingParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.superSlowRecTiming, out.candidate);
        mEvent.mSuperSlowRecTiming = EnumSuperSlowRecTiming.parse(out.superSlowRecTiming);
        final SuperSlowRecTiming superSlowRecTiming = new SuperSlowRecTiming(out.superSlowRecTiming, out.candidate);
        eventMap.put(EnumWebApiEvent.SuperSlowRecTiming, superSlowRecTiming);
    }

    /**
     * Progress arrives as a numerator and a denominator; SuperSlowRecInfo.isValid decides whether
     * it is published, and an invalid value is dropped without clearing anything.
     */
    public static void parseSuperSlowRecInfo(final GetEventSuperSlowRecInfoParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.progress)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");

        final SuperSlowRecInfo superSlowRecInfo = new SuperSlowRecInfo(out.progress.numer, out.progress.denom);
        if (superSlowRecInfo.isValid()) {
            eventMap.put(EnumWebApiEvent.SuperSlowRecInfo, superSlowRecInfo);
        }
    }

    /**
     * Stores the current position with the min and max from the candidate range, and publishes the
     * same object.
     */
    public final void parseFocalPosition(final GetEventFocalPositionParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.candidate)) {
            return;
        }

        mEvent.mFocalPosition = new FocalPosition(out.currentFocalPosition, out.candidate.min, out.candidate.max);
        Objects.toString(mEvent.mFocalPosition);
        RealmFlowFactory.trimTag("EVENT");
        eventMap.put(EnumWebApiEvent.FocalPosition, mEvent.mFocalPosition);
    }

    /**
     * Builds a new list on every reply, replacing the old one, and keeps only entries that pass
     * isValid; each entry gets the shared unit from the reply. The published value is the same
     * list object stored on mEvent. An empty candidate array publishes an empty list.
     */
    public final void parseFocalPositionMarkerInfo(final GetEventFocalPositionMarkerInfoParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.unit)
                || !AdbAssert.isNotNull(out.candidate)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        mEvent.mMarkerInfos = new ArrayList<FocalPositionMarkerInfo>();
        for (final FocalPositionMarkerInfoCandidateParams oneData : out.candidate) {
            final FocalPositionMarkerInfo info = new FocalPositionMarkerInfo(oneData.positionNumer, oneData.positionDenom, out.unit, oneData.label);
            if (!info.isValid()) {
                continue;
            }
            mEvent.mMarkerInfos.add(info);
            Objects.toString(mEvent.mMarkerInfos.get(mEvent.mMarkerInfos.size() - 1));
            RealmFlowFactory.trimTag("EVENT");
        }
        eventMap.put(EnumWebApiEvent.FocalPositionMarkerInfo, mEvent.mMarkerInfos);
    }

    /**
     * Both the current value and the candidates are required; there is no empty-value check.
     */
    public static void parseNearModeInPF(final GetEventNearModeInPFParams out, final LinkedHashMap<EnumWebApiEvent, Object> eventMap) {
        if (out == null
                || !AdbAssert.isNotNull(out.nearModeInPF)
                || !AdbAssert.isNotNull(out.candidate)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logDebug(out.nearModeInPF, out.candidate);
        final NearModeInPF nearModeInPF = new NearModeInPF(out.nearModeInPF, out.candidate);
        eventMap.put(EnumWebApiEvent.NearModeInPF, nearModeInPF);
    }

    /**
     * Walks the int candidates; the array must be non-null because the for-each loop dereferences
     * it.
     */
    public static void logDebug(final int[] candidates) {
        for (int candidate : candidates) {
            RealmFlowFactory.trimTag("EVENT");
        }
    }

    /**
     * Compares the current value with each candidate in turn; parent must be non-null for the same
     * reason.
     */
    public static void logDebug(final String output, final String[] parent) {
        for (String str : parent) {
            output.equals(str);
            RealmFlowFactory.trimTag("EVENT");
        }
    }
}
