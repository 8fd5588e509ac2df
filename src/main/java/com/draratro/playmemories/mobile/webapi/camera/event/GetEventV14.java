/*
 * Turns the camera's getEvent replies into state on a shared WebApiEvent and into change notices
 * for it. start first seeds that state from the getEvent data cached in the device description. It
 * then starts the poll loop: invoke asks mEvent.mExecuter for the next event, always passing the
 * one reused callback. Each reply is either parsed and followed by another invoke, or reported as
 * an error. parse collects changed settings into a LinkedHashMap and posts it in one call, then
 * posts the API list, zoom position, camera status and shoot mode as separate notices. When
 * startRecMode is offered, polling pauses until that one-shot operation reports back through
 * operationExecuted or executionFailed.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
import com.draratro.playmemories.mobile.webapi.camera.event.param.AudioRecording;
import com.draratro.playmemories.mobile.webapi.camera.event.param.AutoPowerOff;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraFunction;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FNumber;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FlashMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FlipSetting;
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.color.ColorSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.color.ColorTemperature;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingImage;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingSpeed;
import com.draratro.playmemories.mobile.webapi.camera.event.param.exposuremode.ExposureMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.focus.EnumFocusStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.focus.FocusMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.interval.IntervalTime;
import com.draratro.playmemories.mobile.webapi.camera.event.param.movie.MovieFileFormat;
import com.draratro.playmemories.mobile.webapi.camera.event.param.movie.MovieQuality;
import com.draratro.playmemories.mobile.webapi.camera.event.param.scene.SceneRecognition;
import com.draratro.playmemories.mobile.webapi.camera.event.param.scene.SceneSelection;
import com.draratro.playmemories.mobile.webapi.camera.event.param.steady.SteadyMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.still.StillQuality;
import com.draratro.playmemories.mobile.webapi.camera.event.param.still.StillSize;
import com.draratro.playmemories.mobile.webapi.camera.event.param.tracking.EnumTrackingFocusStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.tracking.TrackingFocusSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.ViewAngle;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.EnumAfType;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.TouchAfPositionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumChangeCameraFunctionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFormatStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.BatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.BulbShootingUrlParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.ContShootingUrlParams;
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
import com.draratro.scalar.webapi.service.camera.v1_4.getevent.GetEventCallback;

import io.realm.coroutines.RealmFlowFactory;

import java.util.EnumSet;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Passes itself as the listener to EnumCameraOneShotOperation.StartRecMode.execute, so that
 * operation's outcome comes back through operationExecuted or executionFailed on this same object,
 * next to the poll loop it pauses and resumes.
 */
public final class GetEventV14 extends AbstractEventMethod {
    /**
     * One callback instance serves every getEvent request issued by invoke. It holds only the
     * owner reference, so reusing it across polls carries nothing over from one request to the
     * next; its methods read and write the enclosing object's mEvent.
     */
    public ConcreteGetEventCallback mGetEventV14Callback = new ConcreteGetEventCallback();

    /**
     * Set to true by the first invoke and never reset in this class. operationExecuted passes it
     * as the long-polling flag. A StartRecMode that finishes before any poll was sent is therefore
     * followed by a short request, and one that finishes after polling began resumes with long
     * polling.
     */
    public boolean mGetEventFalseCalled;

    /**
     * Receives the parsed state and the notices; null until start sets it, and start returns early
     * once it is set. invoke, parse and executionFailed use it without a null check, so start must
     * have run before any of them.
     */
    public WebApiEvent mEvent;

    /**
     * Keeps StartRecMode to at most one run per object. start sets it when the cached API list
     * already offers startRecMode, and returnCb sets it the first time a reply offers it.
     */
    public boolean mStartRecModeCalled;

    /**
     * Receives each getEvent reply: handleStatus gets a bare status code and returnCb gets a full
     * parameter set. Each decides whether to poll again and whether the next request uses long
     * polling.
     */
    public final class ConcreteGetEventCallback implements GetEventCallback {
        /** The GetEventV14 this callback belongs to, for the error runnables that report through its event. */
        public final GetEventV14 owner = GetEventV14.this;

        /**
         * Maps the status code to mEvent.mErrorCode. A Timeout counts as an empty poll and the
         * request is sent again. Any other code is reported on the UI thread and this path issues
         * no further invoke, so polling stays stopped. Nothing happens at all when mEvent is null.
         */
        @Override
        public final void handleStatus(final int aStatusCode, final String aStatusMessage) {
            if (GetEventV14.this.mEvent != null) {
                GetEventV14.this.mEvent.mErrorCode = EnumErrorCode.valueOf(aStatusCode);
                // Every code other than Timeout takes this branch and returns before the re-poll
                // below. The error reaches listeners only through errorOccurred.
                if (GetEventV14.this.mEvent.mErrorCode != EnumErrorCode.Timeout) {
                    GetEventV14.this.mEvent.mErrorCode.toString();
                    // The code is captured in a final local so the runnable reports the value seen
                    // now, whatever mEvent.mErrorCode holds by the time the UI thread runs it.
                    final EnumErrorCode errorCode = GetEventV14.this.mEvent.mErrorCode;
                    ThreadUtil.postToUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            // mEvent is read again when the runnable actually runs, and the report
                            // is skipped if it is null at that moment.
                            if (GetEventV14.this.mEvent != null) {
                                GetEventV14.this.mEvent.errorOccurred(errorCode);
                            }
                        }
                    });
                    return;
                }

                RealmFlowFactory.trimTag("WEBAPI");
                if (GetEventV14.this.mEvent != null) {
                    // mRestart requests exactly one short, non-long-polling request. It is cleared
                    // here, so later requests go back to long polling. Example: mRestart true
                    // leads to invoke(false) and mRestart false; the next reply then calls
                    // invoke(true), unless something sets mRestart again.
                    if (GetEventV14.this.mEvent.mRestart) {
                        GetEventV14.this.mEvent.mRestart = false;
                        GetEventV14.this.invoke(false);
                    } else {
                        GetEventV14.this.invoke(true);
                    }
                }
            }
        }

        /**
         * Handles a successful reply. It marks the error code OK, bundles every parameter group
         * into one GetEventV14Data in the callback's argument order and parses it, then chooses
         * between running StartRecMode and polling again.
         */
        @Override
        public final void returnCb(
                final GetEventAvailableApiListParams aAvailableApiList,
                final GetEventCameraStatusParams aCameraStatus,
                final GetEventZoomInformationParams aZoomInformation,
                final GetEventLiveviewStatusParams aLiveviewStatus,
                final GetEventLiveviewOrientationParams aLiveviewOrientation,
                final GetEventTakePictureParams[] aTakePicture,
                final GetEventContinuousErrorParams[] aContinuousError,
                final GetEventTriggeredErrorParams aTriggeredError,
                final GetEventSceneRecognitionParams aSceneRecognition,
                final GetEventFormatStatusParams aFormatStatus,
                final GetEventStorageInformationParams[] aStorageInformation,
                final GetEventBeepModeParams aBeepMode,
                final GetEventCameraFunctionParams aCameraFunction,
                final GetEventMovieQualityParams aMovieQuality,
                final GetEventStillSizeParams aStillSize,
                final GetEventCameraFunctionResultParams aCameraFunctionResult,
                final GetEventSteadyModeParams aSteadyMode,
                final GetEventViewAngleParams aViewAngle,
                final GetEventExposureModeParams aExposureMode,
                final GetEventPostviewImageSizeParams aPostviewImageSize,
                final GetEventSelfTimerParams aSelfTimer,
                final GetEventShootModeParams aShootMode,
                final GetEventAELockParams aAELock,
                final GetEventBracketShootModeParams aBracketShootMode,
                final GetEventCreativeStyleParams aCreativeStyle,
                final GetEventExposureCompensationParams aExposureCompensation,
                final GetEventFlashModeParams aFlashMode,
                final GetEventFNumberParams aFNumber,
                final GetEventFocusModeParams aFocusMode,
                final GetEventIsoSpeedRateParams aIsoSpeedRate,
                final GetEventPictureEffectParams aPictureEffect,
                final GetEventProgramShiftParams aProgramShift,
                final GetEventShutterSpeedParams aShutterSpeed,
                final GetEventWhiteBalanceParams aWhiteBalance,
                final GetEventTouchAFPositionParams aTouchAFPosition,
                final GetEventFocusStatusParams aFocusStatus,
                final GetEventZoomSettingParams aZoomSetting,
                final GetEventStillQualityParams aStillQuality,
                final GetEventContShootingModeParams aContShootingMode,
                final GetEventContShootingSpeedParams aContShootingSpeed,
                final GetEventContShootingParams aContShooting,
                final GetEventFlipSettingParams aFlipSetting,
                final GetEventSceneSelectionParams aSceneSelection,
                final GetEventIntervalTimeParams aIntervalTime,
                final GetEventColorSettingParams aColorSetting,
                final GetEventMovieFileFormatParams aMovieFileFormat,
                final GetEventTimeCodePresetParams aTimeCodePreset,
                final GetEventUserBitPresetParams aUserBitPreset,
                final GetEventTimeCodeFormatParams aTimeCodeFormat,
                final GetEventTimeCodeRunModeParams aTimeCodeRunMode,
                final GetEventTimeCodeMakeModeParams aTimeCodeMakeMode,
                final GetEventUserBitTimeRecParams aUserBitTimeRec,
                final GetEventInfraredRemoteControlParams aInfraredRemoteControl,
                final GetEventTvColorSystemParams aTvColorSystem,
                final GetEventTrackingFocusStatusParams aTrackingFocusStatus,
                final GetEventTrackingFocusParams aTrackingFocus,
                final GetEventBatteryInfoParams aBatteryInfo,
                final GetEventRecordingTimeParams aRecordingTime,
                final GetEventNumberOfShotsParams aNumberOfShots,
                final GetEventAutoPowerOffParams aAutoPowerOff,
                final GetEventLoopRecTimeParams aLoopRecTime,
                final GetEventAudioRecordingParams aAudioRecording,
                final GetEventWindNoiseReductionParams aWindNoiseReduction,
                final GetEventSilentShootingSettingParams aSilentShooting,
                final GetEventBulbCapturingTimeParams aBulbCapturingTime,
                final GetEventBulbShootingParams aBulbShooting) {
            // A reply that arrives while mEvent is null is dropped, and no further request is sent
            // from here.
            if (GetEventV14.this.mEvent != null) {
                RealmFlowFactory.trimTag("WEBAPI");
                // Set to OK before parse posts anything, so a listener that reads mErrorCode while
                // handling a notice sees this success, not an earlier error.
                GetEventV14.this.mEvent.mErrorCode = EnumErrorCode.OK;
                // parse runs before the startRecMode check below, so the API list that check reads
                // is the one from this reply.
                GetEventV14.this.parse(new GetEventV14Data(aAvailableApiList, aCameraStatus, aZoomInformation,
                        aLiveviewStatus, aLiveviewOrientation, aTakePicture, aContinuousError, aTriggeredError,
                        aSceneRecognition, aFormatStatus, aStorageInformation, aBeepMode,
                        aCameraFunction, aMovieQuality, aStillSize, aCameraFunctionResult,
                        aSteadyMode, aViewAngle, aExposureMode, aPostviewImageSize,
                        aSelfTimer, aShootMode, aAELock, aBracketShootMode,
                        aCreativeStyle, aExposureCompensation, aFlashMode, aFNumber,
                        aFocusMode, aIsoSpeedRate, aPictureEffect, aProgramShift,
                        aShutterSpeed, aWhiteBalance, aTouchAFPosition, aFocusStatus,
                        aZoomSetting, aStillQuality, aContShootingMode, aContShootingSpeed,
                        aContShooting, aFlipSetting, aSceneSelection, aIntervalTime,
                        aColorSetting, aMovieFileFormat, aTimeCodePreset, aUserBitPreset,
                        aTimeCodeFormat, aTimeCodeRunMode, aTimeCodeMakeMode, aUserBitTimeRec,
                        aInfraredRemoteControl, aTvColorSystem, aTrackingFocusStatus, aTrackingFocus,
                        aBatteryInfo, aRecordingTime, aNumberOfShots, aAutoPowerOff,
                        aLoopRecTime, aAudioRecording, aWindNoiseReduction, aSilentShooting,
                        aBulbCapturingTime, aBulbShooting));
                // The first reply listing startRecMode runs the operation and returns without
                // polling. operationExecuted resumes polling if the operation succeeds;
                // executionFailed only reports setup failure and does not poll again. Afterwards
                // mStartRecModeCalled sends later replies down the normal path, even though the
                // API stays listed.
                if (GetEventV14.this.mEvent.mAvailableApiList.contains(EnumWebApi.startRecMode)) {
                    if (!GetEventV14.this.mStartRecModeCalled) {
                        GetEventV14.this.mStartRecModeCalled = true;
                        EnumCameraOneShotOperation.StartRecMode.execute(GetEventV14.this);
                        return;
                    }
                }

                // mStarted makes setupSucceeded fire once, whichever of start, returnCb or
                // operationExecuted gets there first. executionFailed also sets it, so success and
                // failure of setup are never both reported.
                if (!GetEventV14.this.mEvent.mStarted) {
                    GetEventV14.this.mEvent.mStarted = true;
                    GetEventV14.this.mEvent.setupSucceeded();
                }
                // Same re-poll rule as the timeout path in handleStatus: one short request after a
                // restart request, long polling otherwise.
                if (GetEventV14.this.mEvent != null) {
                    if (GetEventV14.this.mEvent.mRestart) {
                        GetEventV14.this.mEvent.mRestart = false;
                        GetEventV14.this.invoke(false);
                    } else {
                        GetEventV14.this.invoke(true);
                    }
                }
            }
        }
    }

    @Override
    public final String getVersion() {
        return "1.4";
    }

    /**
     * Binds this object to aWebApiEvent and starts the flow. With cached getEvent data, that data
     * is parsed first, so listeners get an API list, camera status, shoot mode and liveview state
     * before any reply arrives. Without it, the first short poll goes out at once and the first
     * reply confirms setup.
     */
    @Override
    public final void start(final WebApiEvent aWebApiEvent, final DeviceDescription aDeviceDescription) {
        // Continues only when AdbAssert.isNullThrow returns true for mEvent. A second start on an
        // object that already has an event returns without touching any state.
        if (!AdbAssert.isNullThrow(this.mEvent)) {
            return;
        }

        this.mEvent = aWebApiEvent;
        // Cached getEvent section of the device description. When it is absent, the else branch
        // below starts polling directly.
        com.draratro.playmemories.mobile.webapi.cache.GetEvent xml = aDeviceDescription.mDidXml.mGetEvent;
        if (xml != null) {
            GetEventAvailableApiListParams availableApiListParams = new GetEventAvailableApiListParams();
            availableApiListParams.names = (String[]) xml.mAvailableApiList;

            GetEventCameraStatusParams cameraStatusParams = new GetEventCameraStatusParams();
            cameraStatusParams.cameraStatus = xml.mCameraStatus;

            GetEventShootModeParams shootModeParams = new GetEventShootModeParams();
            shootModeParams.currentShootMode = xml.mShootMode;
            // The cache holds only the current shoot mode, so it is offered as the only candidate
            // until a real reply brings the full list.
            shootModeParams.shootModeCandidates = new String[] {
                    shootModeParams.currentShootMode
            };

            GetEventLiveviewStatusParams liveviewStatusParams = new GetEventLiveviewStatusParams();
            // Seeded as on; a later reply that carries a liveview status overwrites it.
            liveviewStatusParams.liveviewStatus = true;

            // Empty arrays, not nulls, are passed for take picture, continuous error and storage
            // information. In parse, the empty continuous-error array clears mContinuousError and
            // posts a null ContinuousError, while the empty take-picture and storage arrays are
            // skipped. Every other group is null and is skipped.
            GetEventV14Data data = new GetEventV14Data(
                    availableApiListParams,
                    cameraStatusParams,
                    null,
                    liveviewStatusParams,
                    null,
                    new GetEventTakePictureParams[0],
                    new GetEventContinuousErrorParams[0],
                    null,
                    null,
                    null,
                    new GetEventStorageInformationParams[0],
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    shootModeParams,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null);
            this.parse(data);
            // If the cached list offers startRecMode, the operation runs before any poll. Its
            // result, through operationExecuted or executionFailed, then settles setup. The flag
            // is set first so returnCb never runs the operation again.
            if (this.mEvent.mAvailableApiList.contains(EnumWebApi.startRecMode)) {
                this.mStartRecModeCalled = true;
                EnumCameraOneShotOperation.StartRecMode.execute(this);
            } else {
                // Without startRecMode, setup is reported as soon as the cached state is parsed,
                // and polling begins with a short request.
                this.mEvent.mStarted = true;
                this.mEvent.setupSucceeded();
                this.invoke(false);
            }
        } else {
            // No cache, so mStarted stays false here and the first returnCb reports setupSucceeded
            // after parsing that reply.
            this.invoke(false);
        }

        return;
    }

    @Override
    public final void stop() {
    }

    /**
     * Sends one getEvent request. The flag is also stored on mEvent, where parse reads it while
     * handling the reply to this request. Picture URLs, bulb and continuous-shooting URLs and
     * triggered errors are posted only when it is true.
     */
    public final void invoke(final boolean aLongPolling) {
        // Recorded so operationExecuted can tell whether any poll has been sent yet.
        this.mGetEventFalseCalled = true;
        // Written before the request goes out, so the reply's parse sees the mode this request
        // used.
        this.mEvent.mLongPolling = aLongPolling;
        this.mEvent.mExecuter.getEvent(aLongPolling, this.mGetEventV14Callback);
    }

    /**
     * Posts the zoom position stored by the latest parse. parse calls this after the batched map
     * whenever zoom information arrived.
     */
    public final void notifyZoomInformation() {
        this.mEvent.notifyWebApiEvent(EnumWebApiEvent.ZoomInformation, this.mEvent.mZoomPosition);
    }

    /**
     * StartRecMode finished. Setup is confirmed if still pending, then polling resumes. Example:
     * the cached list offers startRecMode, so start runs it before any invoke;
     * mGetEventFalseCalled is still false, so this sends invoke(false). From the returnCb path a
     * poll was already sent, so it sends invoke(true).
     */
    @Override
    public final void operationExecuted(final BaseCamera aBaseCamera, final EnumCameraOneShotOperation aEnumCameraOneShotOperation, final Object aObject) {
        // Ignored when no event is bound, so no request is sent.
        if (this.mEvent == null) {
            return;
        }
        if (!this.mEvent.mStarted) {
            this.mEvent.mStarted = true;
            this.mEvent.setupSucceeded();
        }
        this.invoke(this.mGetEventFalseCalled);
    }

    /**
     * StartRecMode failed. setupFailed is reported with the operation's error code only if setup
     * was still pending. No invoke follows, so polling stays paused after this.
     */
    @Override
    public final void executionFailed(final BaseCamera aBaseCamera, final EnumCameraOneShotOperation aEnumCameraOneShotOperation, final EnumErrorCode aEnumErrorCode) {
        if (!this.mEvent.mStarted) {
            this.mEvent.mStarted = true;
            this.mEvent.setupFailed(aEnumErrorCode);
        }
    }

    @Override
    public final void getValueFailed(final BaseCamera aBaseCamera, final IPropertyKey aKey, final EnumErrorCode aErrorCode) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void getValueSucceeded(final BaseCamera aBaseCamera, final IPropertyKey aKey, final IPropertyValue aValue, final IPropertyValue[] aValueCandidate) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void setValueFailed(final BaseCamera aBaseCamera, final IPropertyKey aKey, final EnumErrorCode aErrorCode) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void setValueSucceeded(final BaseCamera aBaseCamera, final IPropertyKey aKey, final IPropertyValue aValue) {
        AdbAssert.notImplemented();
    }

    /**
     * Applies one GetEventV14Data to mEvent. Each group is handled only when present and well
     * formed; a malformed group is skipped on its own rather than rejecting the whole reply. Most
     * settings go into the map as value objects, while the API list, zoom, camera status and shoot
     * mode only update mEvent and raise flags, and are posted after the map.
     */
    public final void parse(final GetEventV14Data aCameraEventData) {
        // LinkedHashMap keeps insertion order, so listeners receive changes in the order the
        // groups are parsed below. A second put for the same key replaces the value but keeps the
        // first position; this happens with PictureUrl from take picture and then bulb shooting.
        LinkedHashMap<EnumWebApiEvent, Object> newWebApiEventMap = new LinkedHashMap<EnumWebApiEvent, Object>();
        // Flags for the four groups that are posted on their own after the map.
        boolean isApiListUpdated = false;
        boolean isCameraStatusUpdated = false;
        boolean isZoomInformationUpdated = false;
        boolean isShootModeUpdated = false;

        final GetEventAvailableApiListParams aAvailableApiList = aCameraEventData.mAvailableApiList;
        if (aAvailableApiList != null) {
            if (AdbAssert.isNotNull(aAvailableApiList.names) &&
                    AdbAssert.isNotNull(this.mEvent)) {
                RealmFlowFactory.trimTag("EVENT");
                isApiListUpdated = true;
                // First population. Each name goes through EnumWebApi.valueOf, and a name with no
                // matching constant throws IllegalArgumentException. That exception is caught, so
                // the remaining names are still added.
                if (this.mEvent.mAvailableApiList.isEmpty()) {
                    this.mEvent.mAvailableApiList.clear();

                    for (int i = 0; i < aAvailableApiList.names.length; ++i) {
                        String api = aAvailableApiList.names[i];
                        try {
                            RealmFlowFactory.trimTag("EVENT");
                            this.mEvent.mAvailableApiList.add(EnumWebApi.valueOf(api));
                        } catch (IllegalArgumentException e) {
                            AdbAssert.shouldNeverReachHere();
                        }
                    }
                } else {
                    // Later replies replace the whole set with the one built by
                    // WebApiEvent.getEnumSet. The two loops only compare the old and new sets
                    // entry by entry and change neither. isApiListUpdated is already true, so the
                    // list is posted again even when nothing differs.
                    EnumSet<EnumWebApi> xmlApiList = WebApiEvent.getEnumSet(aAvailableApiList.names);
                    for (EnumWebApi a : xmlApiList) {
                        if (!this.mEvent.mAvailableApiList.contains(a)) {
                            RealmFlowFactory.trimTag("EVENT");
                        }
                    }
                    for (EnumWebApi a : this.mEvent.mAvailableApiList) {
                        if (!xmlApiList.contains(a)) {
                            RealmFlowFactory.trimTag("EVENT");
                        }
                    }
                    this.mEvent.mAvailableApiList = xmlApiList;
                }
            }
        }

        final GetEventCameraStatusParams aCameraStatus = aCameraEventData.mCameraStatus;
        if (aCameraStatus != null) {
            // Taken only for a non-empty status string that parses to something other than the
            // current status, so a repeated status produces no CameraStatus notice.
            if (AdbAssert.isNotNull(aCameraStatus.cameraStatus) &&
                    AdbAssert.isFalseThrow(aCameraStatus.cameraStatus.equals("")) &&
                    this.mEvent.mCameraStatus != EnumCameraStatus.parse(aCameraStatus.cameraStatus)) {
                RealmFlowFactory.trimTag("EVENT");
                isCameraStatusUpdated = true;
                // The old status is saved before it is overwritten, so the later notice carries
                // both values. Example: current A and reply B give the notice CameraStatus(B, A).
                this.mEvent.mPreviousCameraStatus = this.mEvent.mCameraStatus;
                this.mEvent.mCameraStatus = EnumCameraStatus.parse(aCameraStatus.cameraStatus);
            }
        }

        // No value check: the position is stored whenever the group is present, and
        // notifyZoomInformation posts it after the map.
        final GetEventZoomInformationParams aZoomInformation = aCameraEventData.mZoomInformation;
        if (aZoomInformation != null) {
            RealmFlowFactory.trimTag("EVENT");
            isZoomInformationUpdated = true;
            this.mEvent.mZoomPosition = aZoomInformation.zoomPosition;
        }

        final GetEventLiveviewStatusParams aLiveviewStatus = aCameraEventData.mLiveviewStatus;
        if (aLiveviewStatus != null) {
            if (AdbAssert.isNotNull(aLiveviewStatus.liveviewStatus)) {
                RealmFlowFactory.trimTag("EVENT");
                this.mEvent.mLiveviewStatus = aLiveviewStatus.liveviewStatus;
                newWebApiEventMap.put(EnumWebApiEvent.LiveviewStatus, this.mEvent.mLiveviewStatus);
            }
        }

        // The orientation arrives as a string and is stored and posted as an int, so "90" becomes
        // 90. A non-numeric string lands in the catch and leaves both the stored value and the map
        // untouched.
        final GetEventLiveviewOrientationParams aLiveviewOrientation = aCameraEventData.mLiveviewOrientation;
        if (aLiveviewOrientation != null) {
            if (AdbAssert.isNotNull(aLiveviewOrientation.liveviewOrientation) &&
                    AdbAssert.isFalse(aLiveviewOrientation.liveviewOrientation.equals(""))) {
                RealmFlowFactory.trimTag("EVENT");
                try {
                    int value = Integer.parseInt(aLiveviewOrientation.liveviewOrientation);
                    this.mEvent.mLiveviewOrientation.set(value);
                    newWebApiEventMap.put(EnumWebApiEvent.LiveviewOrientation, value);
                } catch (NumberFormatException e) {
                    AdbAssert.shouldNeverReachHereOnParseFailure();
                }
            }
        }

        // Requires a non-null, non-empty array. Every entry needs a non-empty URL array with no
        // null URL; otherwise the labelled break leaves the block without posting anything.
        final GetEventTakePictureParams[] aTakePicture = aCameraEventData.mTakePicture;
        final boolean allUrlsFilled = AdbAssert.isNotNull(aTakePicture) && 0 != aTakePicture.length;
        // A missing URL skips the whole take picture event.
        parseTakePicture:
        if (allUrlsFilled && AdbAssert.isNotNull(this.mEvent)) {
            RealmFlowFactory.trimTag("EVENT");
            for (int i = 0; i < aTakePicture.length; i++) {
                final String[] takePictureUrl = aTakePicture[i].takePictureUrl;
                if (!AdbAssert.isNotNull(takePictureUrl) || 0 == takePictureUrl.length) {
                    break parseTakePicture;
                }
                for (int j = 0; j < takePictureUrl.length; j++) {
                    if (AdbAssert.isNotNull(takePictureUrl[j])) {
                        RealmFlowFactory.trimTag("EVENT");
                    } else {
                        break parseTakePicture;
                    }
                }
            }
            // Only the last URL of the last entry is posted, and only for a long-polling reply.
            // Example: entries [[u1], [u2, u3]] post u3.
            if (this.mEvent.mLongPolling) {
                final String[] lastTakePictureUrl = aTakePicture[aTakePicture.length - 1].takePictureUrl;
                if (AdbAssert.isTrueThrow(1 <= lastTakePictureUrl.length)) {
                    final String url = lastTakePictureUrl[lastTakePictureUrl.length - 1];
                    newWebApiEventMap.put(EnumWebApiEvent.PictureUrl, url);
                }
            }
        }

        // A null array leaves mContinuousError as it is. An empty array clears it and posts a null
        // ContinuousError, so listeners learn the error has ended.
        final GetEventContinuousErrorParams[] aContinuousError = aCameraEventData.mContinuousError;
        if (AdbAssert.isNotNull(aContinuousError)) {
            parseContinuousError:
            if (0 != aContinuousError.length) {
                EnumTriggeredContinuousError error = null;
                for (int i = 0; i < aContinuousError.length; i++) {
                    final GetEventContinuousErrorParams aContinuousErrorParams = aContinuousError[i];
                    if (!AdbAssert.isNotNull(aContinuousErrorParams.continuousError)) {
                        break parseContinuousError;
                    }
                    // Keeps the first entry flagged isContinued. The loop still checks every later
                    // entry for a non-null code, and a null code leaves the block before
                    // mContinuousError changes. With no flagged entry, null is stored and posted.
                    // Example: [(A, false), (B, true), (C, true)] gives B.
                    if (error == null && aContinuousErrorParams.isContinued) {
                        RealmFlowFactory.trimTag("EVENT");
                        error = EnumTriggeredContinuousError.parse(aContinuousErrorParams.continuousError);
                    }
                }
                RealmFlowFactory.trimTag("EVENT");
                this.mEvent.mContinuousError = error;
                newWebApiEventMap.put(EnumWebApiEvent.ContinuousError, error);
            } else {
                this.mEvent.mContinuousError = null;
                newWebApiEventMap.put(EnumWebApiEvent.ContinuousError, null);
            }
        }

        // All error strings must be non-null. Only then, and only for a long-polling reply with at
        // least one entry, is the first string parsed and posted as TriggeredError. It is never
        // stored on mEvent.
        final GetEventTriggeredErrorParams aTriggeredError = aCameraEventData.mTriggeredError;
        if (aTriggeredError != null) {
            parseTriggeredError:
            if (AdbAssert.isNotNull(aTriggeredError.triggeredError)) {
                for (int i = 0; i < aTriggeredError.triggeredError.length; i++) {
                    final String singleTriggeredError = aTriggeredError.triggeredError[i];
                    if (!AdbAssert.isNotNull(singleTriggeredError)) {
                        break parseTriggeredError;
                    }
                    RealmFlowFactory.trimTag("EVENT");
                }
                RealmFlowFactory.trimTag("EVENT");
                if (this.mEvent.mLongPolling && AdbAssert.isTrueThrow(aTriggeredError.triggeredError.length > 0)) {
                    EnumTriggeredContinuousError error = EnumTriggeredContinuousError.parse(aTriggeredError.triggeredError[0]);
                    newWebApiEventMap.put(EnumWebApiEvent.TriggeredError, error);
                }
            }
        }

        // All three recognition strings must be non-null, and the emptiness checks below must
        // pass, before a SceneRecognition is stored on mEvent and posted.
        final GetEventSceneRecognitionParams aSceneRecognition = aCameraEventData.mSceneRecognition;
        if (aSceneRecognition != null) {
            if (AdbAssert.isNotNull(aSceneRecognition.motionRecognition) &&
                    AdbAssert.isNotNull(aSceneRecognition.sceneRecognition) &&
                    AdbAssert.isNotNull(aSceneRecognition.steadyRecognition)) {
                RealmFlowFactory.trimTag("EVENT");
                RealmFlowFactory.trimTag("EVENT");
                RealmFlowFactory.trimTag("EVENT");
                RealmFlowFactory.trimTag("EVENT");
                if (!(aSceneRecognition.motionRecognition.equals("")) &&
                        !(aSceneRecognition.sceneRecognition.equals("")) &&
                        !(aSceneRecognition.motionRecognition.equals(""))) {
                    this.mEvent.mSceneRecognition = new SceneRecognition(
                            aSceneRecognition.motionRecognition,
                            aSceneRecognition.sceneRecognition,
                            aSceneRecognition.steadyRecognition);
                    newWebApiEventMap.put(EnumWebApiEvent.SceneRecognition, this.mEvent.mSceneRecognition);
                }
            }
        }

        // The format result is posted as a parsed EnumFormatStatus but not stored on mEvent; an
        // empty string posts nothing.
        final GetEventFormatStatusParams aFormatStatus = aCameraEventData.mFormatStatus;
        if (aFormatStatus != null) {
            if (AdbAssert.isNotNull(aFormatStatus.formatResult)) {
                RealmFlowFactory.trimTag("EVENT");
                if (!aFormatStatus.formatResult.equals("")) {
                    EnumFormatStatus status = EnumFormatStatus.parse(aFormatStatus.formatResult);
                    newWebApiEventMap.put(EnumWebApiEvent.FormatStatus, status);
                }
            }
        }

        // When it runs, this block rebuilds both storage maps from this reply alone, so a medium
        // not listed here disappears from them. Every entry is checked before any clearing, so a
        // bad entry leaves the old maps intact.
        final GetEventStorageInformationParams[] aStorageInformation = aCameraEventData.mStorageInformation;
        final boolean allStorageInformationFilled = AdbAssert.isNotNull(aStorageInformation) && 0 != aStorageInformation.length;
        // An entry without description or ID skips the whole storage event.
        parseStorageInformation:
        if (allStorageInformationFilled) {
            for (final GetEventStorageInformationParams aStorageInformationParams : aStorageInformation) {
                if (!AdbAssert.isNotNull(aStorageInformationParams.storageDescription) || !AdbAssert.isNotNull(aStorageInformationParams.storageID)) {
                    break parseStorageInformation;
                }
            }

            if (AdbAssert.isNotNull(this.mEvent)) {
                RealmFlowFactory.trimTag("EVENT");
                this.mEvent.mStorageInformations.clear();
                this.mEvent.mRecordableStorageInformations.clear();
                // -1 means no figure. A sum stays -1 until the first record-target entry with a
                // non-negative value, which resets it to 0 before adding. Example: targets with
                // images 100 and 50 and times -1 and 30 give ImageNumber 150 and RecordableTime
                // 30. With no record target, both stay -1.
                int imageNumberSum = -1;
                int recordableTimeSum = -1;
                for (int i = 0; i < aStorageInformation.length; i++) {
                    GetEventStorageInformationParams param = aStorageInformation[i];
                    Boolean recordTargetFlag = param.recordTarget;
                    RealmFlowFactory.trimTag("EVENT");

                    // A storage ID already in the map is not added again, so the first entry with
                    // that ID wins and later duplicates add nothing to the sums.
                    if (AdbAssert.isTrueThrow(!this.mEvent.mStorageInformations.containsKey(param.storageID))) {
                        // 同じストレージIDのストレージが存在しないことを確認
                        if (param.storageID.equals("No Media")) {
                            newWebApiEventMap.put(EnumWebApiEvent.NoMedium, null);
                            this.mEvent.mNoMedia = true;
                        } else {
                            this.mEvent.mNoMedia = false;
                            this.mEvent.mStorageInformations.put(param.storageID, new StorageInformation(param.numberOfRecordableImages, param.recordableTime, param.storageDescription, param.recordTarget));
                            // Every real medium goes into mStorageInformations, but only record
                            // targets add to the sums and to mRecordableStorageInformations.
                            if (param.recordTarget) {
                                if (param.numberOfRecordableImages >= 0) {
                                    if (imageNumberSum == -1) {
                                        imageNumberSum = 0;
                                    }
                                    imageNumberSum += param.numberOfRecordableImages;
                                }
                                if (param.recordableTime >= 0) {
                                    if (recordableTimeSum == -1) {
                                        recordableTimeSum = 0;
                                    }
                                    recordableTimeSum += param.recordableTime;
                                }
                                this.mEvent.mRecordableStorageInformations.put(param.storageID, new StorageInformation(param.numberOfRecordableImages, param.recordableTime, param.storageDescription, param.recordTarget));
                            }
                        }
                    }
                }

                // These three are posted whenever this block runs. If no entry is a record target,
                // the values are -1, -1 and 0.
                newWebApiEventMap.put(EnumWebApiEvent.ImageNumber, imageNumberSum);
                newWebApiEventMap.put(EnumWebApiEvent.RecordableTime, recordableTimeSum);

                Integer recordableStorageNumber = this.mEvent.mRecordableStorageInformations.size();
                newWebApiEventMap.put(EnumWebApiEvent.RecordableStorageNumber, recordableStorageNumber);
            }
        }

        // Pattern used by many setting groups below: current value and candidates must be
        // non-null, and an empty current value posts nothing. Otherwise a value object pairing the
        // current value with its candidates is posted, and mEvent is left unchanged.
        final GetEventBeepModeParams aBeepMode = aCameraEventData.mBeepMode;
        if (aBeepMode != null) {
            if (AdbAssert.isNotNull(aBeepMode.currentBeepMode) &&
                    AdbAssert.isNotNull(aBeepMode.beepModeCandidates)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aBeepMode.currentBeepMode, aBeepMode.beepModeCandidates);

                if (!aBeepMode.currentBeepMode.equals("")) {
                    final BeepMode beepMode = new BeepMode(aBeepMode.currentBeepMode, aBeepMode.beepModeCandidates);
                    newWebApiEventMap.put(EnumWebApiEvent.BeepMode, beepMode);
                }
            }
        }

        final GetEventCameraFunctionParams aCameraFunction = aCameraEventData.mCameraFunction;
        if (aCameraFunction != null) {
            if (AdbAssert.isNotNull(aCameraFunction.currentCameraFunction) &&
                    AdbAssert.isNotNull(aCameraFunction.cameraFunctionCandidates)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aCameraFunction.currentCameraFunction, aCameraFunction.cameraFunctionCandidates);
                if (!(aCameraFunction.currentCameraFunction.equals(""))) {
                    final CameraFunction cameraFunction = new CameraFunction(
                            aCameraFunction.currentCameraFunction,
                            aCameraFunction.cameraFunctionCandidates);
                    newWebApiEventMap.put(EnumWebApiEvent.CameraFunction, cameraFunction);
                }
            }
        }

        final GetEventMovieQualityParams aMovieQuality = aCameraEventData.mMovieQuality;
        if (aMovieQuality != null) {
            if (AdbAssert.isNotNull(aMovieQuality.currentMovieQuality) &&
                    AdbAssert.isNotNull(aMovieQuality.movieQualityCandidates)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aMovieQuality.currentMovieQuality, aMovieQuality.movieQualityCandidates);
                if (!(aMovieQuality.currentMovieQuality.equals(""))) {
                    final MovieQuality movieQuality = new MovieQuality(
                            aMovieQuality.currentMovieQuality,
                            aMovieQuality.movieQualityCandidates);
                    newWebApiEventMap.put(EnumWebApiEvent.MovieQuality, movieQuality);
                }
            }
        }

        // Still size carries no candidate list. Aspect and size must both be non-null and
        // non-empty before a StillSize is posted.
        final GetEventStillSizeParams aStillSize = aCameraEventData.mStillSize;
        if (aStillSize != null) {
            if (AdbAssert.isNotNull(aStillSize.currentAspect) &&
                    AdbAssert.isNotNull(aStillSize.currentSize) &&
                    AdbAssert.isNotNull(this.mEvent)) {
                RealmFlowFactory.trimTag("EVENT");
                if (!aStillSize.currentAspect.equals("") &&
                        !aStillSize.currentSize.equals("")) {
                    StillSize stillSize = new StillSize(aStillSize.currentAspect, aStillSize.currentSize);
                    newWebApiEventMap.put(EnumWebApiEvent.StillSize, stillSize);

                    // When the reply sets checkAvailability, updateValue is called on the
                    // StillSize property with a callback object. The StillSize notice has already
                    // been queued either way.
                    if (aStillSize.checkAvailability) {
                        RealmFlowFactory.trimTag("EVENT");
                        EnumCameraProperty.StillSize.updateValue(new GetEventV12NoOpCallback1());
                    }
                }
            }
        }

        final GetEventSteadyModeParams aSteadyMode = aCameraEventData.mSteadyMode;
        if (aSteadyMode != null) {
            if (AdbAssert.isNotNull(aSteadyMode.currentSteadyMode) &&
                    AdbAssert.isNotNull(aSteadyMode.steadyModeCandidates)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aSteadyMode.currentSteadyMode, aSteadyMode.steadyModeCandidates);
                if (!(aSteadyMode.currentSteadyMode.equals(""))) {
                    final SteadyMode steadyMode = new SteadyMode(
                            aSteadyMode.currentSteadyMode,
                            aSteadyMode.steadyModeCandidates);
                    newWebApiEventMap.put(EnumWebApiEvent.SteadyMode, steadyMode);
                }
            }
        }

        // View angle is numeric, so -1 takes the place of the empty string used elsewhere and
        // suppresses the notice.
        final GetEventViewAngleParams aViewAngle = aCameraEventData.mViewAngle;
        if (aViewAngle != null) {
            if (AdbAssert.isNotNull(aViewAngle.currentViewAngle) &&
                    AdbAssert.isNotNull(aViewAngle.viewAngleCandidates)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aViewAngle.viewAngleCandidates);
                if (aViewAngle.currentViewAngle != -1) {
                    final ViewAngle viewAngle = new ViewAngle(
                            aViewAngle.currentViewAngle,
                            aViewAngle.viewAngleCandidates);
                    newWebApiEventMap.put(EnumWebApiEvent.ViewAngle, viewAngle);
                }
            }
        }

        final GetEventExposureModeParams aExposureMode = aCameraEventData.mExposureMode;
        if (aExposureMode != null) {
            if (AdbAssert.isNotNull(aExposureMode.currentExposureMode) &&
                    AdbAssert.isNotNull(aExposureMode.exposureModeCandidates)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aExposureMode.currentExposureMode, aExposureMode.exposureModeCandidates);

                if (!aExposureMode.currentExposureMode.equals("")) {
                    final ExposureMode exposureMode = new ExposureMode(
                            aExposureMode.currentExposureMode,
                            aExposureMode.exposureModeCandidates);
                    newWebApiEventMap.put(EnumWebApiEvent.ExposureMode, exposureMode);
                }
            }
        }

        final GetEventPostviewImageSizeParams aPostviewImageSize = aCameraEventData.mPostviewImageSize;
        if (aPostviewImageSize != null) {
            if (AdbAssert.isNotNull(aPostviewImageSize.currentPostviewImageSize) &&
                    AdbAssert.isNotNull(aPostviewImageSize.postviewImageSizeCandidates)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aPostviewImageSize.currentPostviewImageSize, aPostviewImageSize.postviewImageSizeCandidates);
                if (!(aPostviewImageSize.currentPostviewImageSize.equals(""))) {
                    final PostviewImageSize postviewImageSize = new PostviewImageSize(
                            aPostviewImageSize.currentPostviewImageSize,
                            aPostviewImageSize.postviewImageSizeCandidates);
                    newWebApiEventMap.put(EnumWebApiEvent.PostviewImageSize, postviewImageSize);
                }
            }
        }

        final GetEventSelfTimerParams aSelfTimer = aCameraEventData.mSelfTimer;
        if (aSelfTimer != null) {
            if (AdbAssert.isNotNull(aSelfTimer.selfTimerCandidates)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aSelfTimer.selfTimerCandidates);
                // Unlike most settings, -1 posts an explicit null SelfTimer, so listeners are told
                // the setting is unavailable instead of keeping the old value. Only the candidate
                // list is null-checked.
                if (aSelfTimer.currentSelfTimer == -1) {
                    newWebApiEventMap.put(EnumWebApiEvent.SelfTimer, null);
                } else {
                    final SelfTimer selfTimer = new SelfTimer(aSelfTimer.currentSelfTimer, aSelfTimer.selfTimerCandidates);
                    newWebApiEventMap.put(EnumWebApiEvent.SelfTimer, selfTimer);
                }
            }
        }

        // Shoot mode is stored on mEvent and flagged rather than put in the map, and is posted
        // after the batch. There is no emptiness check, so an empty current mode is stored as
        // well.
        final GetEventShootModeParams aShootMode = aCameraEventData.mShootMode;
        if (aShootMode != null) {
            if (AdbAssert.isNotNull(aShootMode.currentShootMode) &&
                    AdbAssert.isNotNull(aShootMode.shootModeCandidates)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aShootMode.currentShootMode, aShootMode.shootModeCandidates);
                isShootModeUpdated = true;
                this.mEvent.mShootMode = new ShootMode(aShootMode.currentShootMode, aShootMode.shootModeCandidates);
            }
        }

        // AE lock, bracket shoot mode, creative style and picture effect are only checked. None of
        // them changes mEvent or produces a notice.
        final GetEventAELockParams aAELock = aCameraEventData.mAeLock;
        if (aAELock != null) {
            if (AdbAssert.isNotNull(aAELock.currentAELock) &&
                    AdbAssert.isNotNull(aAELock.aeLockCandidates)) {
                RealmFlowFactory.trimTag("EVENT");
            }
        }

        final GetEventBracketShootModeParams aBracketShootMode = aCameraEventData.mBracketShootMode;
        if (aBracketShootMode != null) {
            if (AdbAssert.isNotNull(aBracketShootMode.currentBracketShootMode) &&
                    AdbAssert.isNotNull(aBracketShootMode.currentBracketShootModeOption)) {
                RealmFlowFactory.trimTag("EVENT");
            }
        }

        final GetEventCreativeStyleParams aCreativeStyle = aCameraEventData.mCreativeStyle;
        if (aCreativeStyle != null) {
            if (AdbAssert.isNotNull(aCreativeStyle.currentCreativeStyle)) {
                RealmFlowFactory.trimTag("EVENT");
            }
        }

        // A 0..0 range or a step index of 0 means no usable compensation, and a null notice is
        // posted. Example: max 9, min -9, step 1 posts the object; max 0, min 0 posts null
        // whatever the step. The fields are numeric, so no null or empty checks apply.
        final GetEventExposureCompensationParams aExposureCompensation = aCameraEventData.mExposureCompensation;
        if (aExposureCompensation != null) {
            if (!(aExposureCompensation.maxExposureCompensation == 0 && aExposureCompensation.minExposureCompensation == 0) &&
                    aExposureCompensation.stepIndexOfExposureCompensation != 0) {
                newWebApiEventMap.put(EnumWebApiEvent.ExposureCompensasion,
                        new ExposureCompensation(
                                aExposureCompensation.currentExposureCompensation,
                                aExposureCompensation.maxExposureCompensation,
                                aExposureCompensation.minExposureCompensation,
                                aExposureCompensation.stepIndexOfExposureCompensation));
            } else {
                newWebApiEventMap.put(EnumWebApiEvent.ExposureCompensasion,
                        null);
            }
        }

        final GetEventFlashModeParams aFlashMode = aCameraEventData.mFlashMode;
        if (aFlashMode != null) {
            if (AdbAssert.isNotNull(aFlashMode.currentFlashMode) &&
                    AdbAssert.isNotNull(aFlashMode.flashModeCandidates)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aFlashMode.currentFlashMode, aFlashMode.flashModeCandidates);

                if (!aFlashMode.currentFlashMode.equals("")) {
                    final FlashMode flashMode = new FlashMode(
                            aFlashMode.currentFlashMode,
                            aFlashMode.flashModeCandidates);
                    newWebApiEventMap.put(EnumWebApiEvent.FlashMode, flashMode);
                }
            }
        }

        final GetEventFNumberParams aFNumber = aCameraEventData.mFNumber;
        if (aFNumber != null) {
            if (AdbAssert.isNotNull(aFNumber.currentFNumber) &&
                    AdbAssert.isNotNull(aFNumber.fNumberCandidates)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aFNumber.currentFNumber, aFNumber.fNumberCandidates);
                if (!aFNumber.currentFNumber.equals("")) {
                    final FNumber fNumber = new FNumber(
                            aFNumber.currentFNumber,
                            aFNumber.fNumberCandidates);
                    newWebApiEventMap.put(EnumWebApiEvent.FNumber, fNumber);
                }
            }
        }

        final GetEventFocusModeParams aFocusMode = aCameraEventData.mFocusMode;
        if (aFocusMode != null) {
            if (AdbAssert.isNotNull(aFocusMode.currentFocusMode) &&
                    AdbAssert.isNotNull(aFocusMode.focusModeCandidates)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aFocusMode.currentFocusMode, aFocusMode.focusModeCandidates);
                if (!aFocusMode.currentFocusMode.equals("")) {
                    final FocusMode focusMode = new FocusMode(
                            aFocusMode.currentFocusMode,
                            aFocusMode.focusModeCandidates);
                    newWebApiEventMap.put(EnumWebApiEvent.FocusMode, focusMode);
                }
            }
        }

        final GetEventIsoSpeedRateParams aIsoSpeedRate = aCameraEventData.mIsoSpeedRate;
        if (aIsoSpeedRate != null) {
            if (AdbAssert.isNotNull(aIsoSpeedRate.currentIsoSpeedRate) &&
                    AdbAssert.isNotNull(aIsoSpeedRate.isoSpeedRateCandidates)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aIsoSpeedRate.currentIsoSpeedRate, aIsoSpeedRate.isoSpeedRateCandidates);
                if (!aIsoSpeedRate.currentIsoSpeedRate.equals("")) {
                    final IsoSpeedRate isoSpeedRate = new IsoSpeedRate(
                            aIsoSpeedRate.currentIsoSpeedRate,
                            aIsoSpeedRate.isoSpeedRateCandidates);
                    newWebApiEventMap.put(EnumWebApiEvent.IsoSpeedRate, isoSpeedRate);
                }
            }
        }

        final GetEventPictureEffectParams aPictureEffect = aCameraEventData.mPictureEffect;
        if (aPictureEffect != null) {
            if (AdbAssert.isNotNull(aPictureEffect.currentPictureEffect) &&
                    AdbAssert.isNotNull(aPictureEffect.currentPictureEffectOption)) {
                RealmFlowFactory.trimTag("EVENT");
            }
        }

        // Program shift is a plain flag, stored and posted whenever the group is present.
        final GetEventProgramShiftParams aProgramShift = aCameraEventData.mProgramShift;
        if (aProgramShift != null) {
            RealmFlowFactory.trimTag("EVENT");
            this.mEvent.mIsProgramShifted = aProgramShift.isShifted;
            newWebApiEventMap.put(EnumWebApiEvent.ProgramShift, this.mEvent.mIsProgramShifted);
        }

        final GetEventShutterSpeedParams aShutterSpeed = aCameraEventData.mShutterSpeed;
        if (aShutterSpeed != null) {
            if (AdbAssert.isNotNull(aShutterSpeed.currentShutterSpeed) &&
                    AdbAssert.isNotNull(aShutterSpeed.shutterSpeedCandidates)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aShutterSpeed.currentShutterSpeed, aShutterSpeed.shutterSpeedCandidates);
                if (!aShutterSpeed.currentShutterSpeed.equals("")) {
                    final ShutterSpeed shutterSpeed = new ShutterSpeed(
                            aShutterSpeed.currentShutterSpeed,
                            aShutterSpeed.shutterSpeedCandidates);
                    newWebApiEventMap.put(EnumWebApiEvent.ShutterSpeed, shutterSpeed);
                }
            }
        }

        // Mode and temperature must both be non-null, but only the mode is checked for emptiness.
        final GetEventWhiteBalanceParams aWhiteBalance = aCameraEventData.mWhiteBalance;
        if (aWhiteBalance != null) {
            if (AdbAssert.isNotNull(aWhiteBalance.currentWhiteBalanceMode) &&
                    AdbAssert.isNotNull(aWhiteBalance.currentColorTemperature)) {
                RealmFlowFactory.trimTag("EVENT");
                if (!(aWhiteBalance.currentWhiteBalanceMode.equals(""))) {
                    EnumWhiteBalanceMode wbMode = EnumWhiteBalanceMode.parse(aWhiteBalance.currentWhiteBalanceMode);
                    newWebApiEventMap.put(EnumWebApiEvent.WhiteBalanceMode, wbMode);
                    StringsKt__AppendableKt.trace$1();
                    // Take the temperature range from the known candidate of the current white balance mode.
                    ColorTemperature ct = null;
                    // The reply carries only the current temperature. The range comes from
                    // candidates already cached on EnumCameraProperty.ColorTemperature, matched by
                    // the raw mode string, and the first match wins.
                    final IPropertyValue[] valueCandidate = EnumCameraProperty.ColorTemperature.getValueCandidate();
                    if (valueCandidate != null && valueCandidate instanceof ColorTemperature[]) {
                        final ColorTemperature[] temperatures = (ColorTemperature[]) valueCandidate;
                        for (ColorTemperature temp : temperatures) {
                            if (temp.mWhiteBalanceMode.mString.equals(aWhiteBalance.currentWhiteBalanceMode)) {
                                ct = temp;
                                break;
                            }
                        }
                    }

                    // With no cached candidate for this mode, or no candidates at all, max, min
                    // and step are sent as -1. Example: mode M at 5500 with a cached M range of
                    // 2500 to 9900 in steps of 100 gives (M, 5500, 9900, 2500, 100); without a
                    // match it gives (M, 5500, -1, -1, -1).
                    if (ct == null) {
                        ColorTemperature colorTemperature = new ColorTemperature(
                                aWhiteBalance.currentWhiteBalanceMode,
                                aWhiteBalance.currentColorTemperature,
                                -1,
                                -1,
                                -1);
                        newWebApiEventMap.put(EnumWebApiEvent.ColorTemperature, colorTemperature);
                    } else {
                        ColorTemperature colorTemperature = new ColorTemperature(
                                aWhiteBalance.currentWhiteBalanceMode,
                                aWhiteBalance.currentColorTemperature,
                                ct.mMaxColorTemperature,
                                ct.mMinColorTemperature,
                                ct.mStepSizeOfColorTemperature);
                        newWebApiEventMap.put(EnumWebApiEvent.ColorTemperature, colorTemperature);
                    }

                    // As with still size, checkAvailability calls updateValue on the WhiteBalance
                    // property after both notices are queued.
                    if (aWhiteBalance.checkAvailability) {
                        RealmFlowFactory.trimTag("EVENT");
                        EnumCameraProperty.WhiteBalance.updateValue(new GetEventV12NoOpCallback2());
                    }
                }
            }
        }

        final GetEventCameraFunctionResultParams aCameraFunctionResult = aCameraEventData.mCameraFunctionResult;
        if (aCameraFunctionResult != null) {
            if (AdbAssert.isNotNull(aCameraFunctionResult.cameraFunctionResult)) {
                RealmFlowFactory.trimTag("EVENT");
                if (!aCameraFunctionResult.cameraFunctionResult.equals("")) {
                    final EnumChangeCameraFunctionResult result = EnumChangeCameraFunctionResult.parse(aCameraFunctionResult.cameraFunctionResult);
                    newWebApiEventMap.put(EnumWebApiEvent.CameraFunctionResult, result);
                }
            }
        }

        // Accepted when no touch position is set, or when one is set and coordinates are present.
        // The coordinates are only walked, never kept. The stored result records just the set
        // flag, with an AF type of Unknown.
        final GetEventTouchAFPositionParams aTouchAFPosition = aCameraEventData.mTouchAFPosition;
        if (aTouchAFPosition != null) {
            if (!aTouchAFPosition.currentSet || AdbAssert.isNotNull(aTouchAFPosition.currentTouchCoordinates)) {
                RealmFlowFactory.trimTag("EVENT");
                RealmFlowFactory.trimTag("EVENT");
                if (aTouchAFPosition.currentTouchCoordinates != null) {
                    for (int i = 0; i < aTouchAFPosition.currentTouchCoordinates.length; ++i) {
                        RealmFlowFactory.trimTag("EVENT");
                    }
                }
                this.mEvent.mTouchAfPositionResult = new TouchAfPositionResult(
                        aTouchAFPosition.currentSet,
                        EnumAfType.Unknown);
                newWebApiEventMap.put(EnumWebApiEvent.TouchAFPosition, this.mEvent.mTouchAfPositionResult);
            }
        }

        // Focus status has no emptiness check. The string goes straight to EnumFocusStatus.parse,
        // and the result is stored on mEvent and posted.
        final GetEventFocusStatusParams aFocusStatus = aCameraEventData.mFocusStatus;
        if (aFocusStatus != null) {
            if (AdbAssert.isNotNull(aFocusStatus.focusStatus)) {
                RealmFlowFactory.trimTag("EVENT");
                mEvent.mFocusStatus = EnumFocusStatus.parse(aFocusStatus.focusStatus);
                newWebApiEventMap.put(EnumWebApiEvent.FocusStatus, mEvent.mFocusStatus);
            }
        }

        final GetEventZoomSettingParams aZoomSetting = aCameraEventData.mZoomSetting;
        if (aZoomSetting != null) {
            if (AdbAssert.isNotNull(aZoomSetting.zoom) &&
                    AdbAssert.isNotNull(aZoomSetting.candidate)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aZoomSetting.zoom, aZoomSetting.candidate);

                if (!aZoomSetting.zoom.equals("")) {
                    final ZoomSetting zoomSetting = new ZoomSetting(
                            aZoomSetting.zoom,
                            aZoomSetting.candidate);
                    newWebApiEventMap.put(EnumWebApiEvent.ZoomSetting, zoomSetting);
                }
            }
        }

        final GetEventStillQualityParams aStillQuality = aCameraEventData.mStillQuality;
        if (aStillQuality != null) {
            if (AdbAssert.isNotNull(aStillQuality.stillQuality) &&
                    AdbAssert.isNotNull(aStillQuality.candidate)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aStillQuality.stillQuality, aStillQuality.candidate);
                if (!aStillQuality.stillQuality.equals("")) {
                    final StillQuality stillQuality = new StillQuality(
                            aStillQuality.stillQuality,
                            aStillQuality.candidate);
                    newWebApiEventMap.put(EnumWebApiEvent.StillQuality, stillQuality);
                }
            }
        }

        // From here on, several groups check only the current value, so a null candidate array is
        // passed through into the value object.
        final GetEventContShootingModeParams aContShootingMode = aCameraEventData.mContShootingMode;
        if (aContShootingMode != null) {
            if (AdbAssert.isNotNull(aContShootingMode.contShootingMode)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aContShootingMode.contShootingMode, aContShootingMode.candidate);
                if (!aContShootingMode.contShootingMode.equals("")) {
                    final ContShootingMode contShootingMode = new ContShootingMode(
                            aContShootingMode.contShootingMode,
                            aContShootingMode.candidate);
                    newWebApiEventMap.put(EnumWebApiEvent.ContShootingMode, contShootingMode);
                }
            }
        }

        final GetEventContShootingSpeedParams aContShootingSpeed = aCameraEventData.mContShootingSpeed;
        if (aContShootingSpeed != null) {
            if (AdbAssert.isNotNull(aContShootingSpeed.contShootingSpeed)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aContShootingSpeed.contShootingSpeed, aContShootingSpeed.candidate);
                if (!aContShootingSpeed.contShootingSpeed.equals("")) {
                    final ContShootingSpeed contShootingSpeed = new ContShootingSpeed(
                            aContShootingSpeed.contShootingSpeed,
                            aContShootingSpeed.candidate);
                    newWebApiEventMap.put(EnumWebApiEvent.ContShootingSpeed, contShootingSpeed);
                }
            }
        }

        // Builds one ContShootingImage per URL entry, in order. A null entry leaves the group with
        // nothing posted, and the array is posted only for a long-polling reply.
        final GetEventContShootingParams aContShooting = aCameraEventData.mContShooting;
        if (aContShooting != null) {
            parseContShooting:
            if (AdbAssert.isNotNull(aContShooting.contShootingUrl)) {
                com.draratro.playmemories.mobile.webapi.camera.event.param.contshooting.ContShootingImage[] contShootingImages = new ContShootingImage[aContShooting.contShootingUrl.length];
                for (int i = 0; i < aContShooting.contShootingUrl.length; ++i) {
                    final ContShootingUrlParams urlParam = aContShooting.contShootingUrl[i];
                    if (!AdbAssert.isNotNull(urlParam)) {
                        break parseContShooting;
                    }
                    RealmFlowFactory.trimTag("EVENT");
                    RealmFlowFactory.trimTag("EVENT");
                    contShootingImages[i] = new ContShootingImage(urlParam.thumbnailUrl, urlParam.postviewUrl);
                }
                RealmFlowFactory.trimTag("EVENT");
                if (this.mEvent.mLongPolling) {
                    newWebApiEventMap.put(EnumWebApiEvent.ContShootingUrl, contShootingImages);
                }
            }
        }

        final GetEventFlipSettingParams aFlipSetting = aCameraEventData.mFlipSetting;
        if (aFlipSetting != null) {
            if (AdbAssert.isNotNull(aFlipSetting.flip)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aFlipSetting.flip, aFlipSetting.candidate);
                if (!aFlipSetting.flip.equals("")) {
                    final FlipSetting flipSetting = new FlipSetting(
                            aFlipSetting.flip,
                            aFlipSetting.candidate);
                    newWebApiEventMap.put(EnumWebApiEvent.FlipSetting, flipSetting);
                }
            }
        }

        final GetEventSceneSelectionParams aSceneSelection = aCameraEventData.mSceneSelection;
        if (aSceneSelection != null) {
            if (AdbAssert.isNotNull(aSceneSelection.scene)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aSceneSelection.scene, aSceneSelection.candidate);
                if (!aSceneSelection.scene.equals("")) {
                    final SceneSelection sceneSelection = new SceneSelection(
                            aSceneSelection.scene,
                            aSceneSelection.candidate);
                    newWebApiEventMap.put(EnumWebApiEvent.SceneSelection, sceneSelection);
                }
            }
        }

        final GetEventIntervalTimeParams aIntervalTime = aCameraEventData.mIntervalTime;
        if (aIntervalTime != null) {
            if (AdbAssert.isNotNull(aIntervalTime.intervalTimeSec)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aIntervalTime.intervalTimeSec, aIntervalTime.candidate);
                if (!aIntervalTime.intervalTimeSec.equals("")) {
                    final IntervalTime intervalTime = new IntervalTime(
                            aIntervalTime.intervalTimeSec,
                            aIntervalTime.candidate);
                    newWebApiEventMap.put(EnumWebApiEvent.IntervalTime, intervalTime);
                }
            }
        }

        final GetEventColorSettingParams aColorSetting = aCameraEventData.mColorSetting;
        if (aColorSetting != null) {
            if (AdbAssert.isNotNull(aColorSetting.colorSetting)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aColorSetting.colorSetting, aColorSetting.candidate);
                if (!aColorSetting.colorSetting.equals("")) {
                    final ColorSetting colorSetting = new ColorSetting(
                            aColorSetting.colorSetting,
                            aColorSetting.candidate);
                    newWebApiEventMap.put(EnumWebApiEvent.ColorSetting, colorSetting);
                }
            }
        }

        final GetEventMovieFileFormatParams aMovieFileFormat = aCameraEventData.mMovieFileFormat;
        if (aMovieFileFormat != null) {
            if (AdbAssert.isNotNull(aMovieFileFormat.movieFileFormat)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aMovieFileFormat.movieFileFormat, aMovieFileFormat.candidate);
                if (!aMovieFileFormat.movieFileFormat.equals("")) {
                    final MovieFileFormat movieFileFormat = new MovieFileFormat(
                            aMovieFileFormat.movieFileFormat,
                            aMovieFileFormat.candidate);
                    newWebApiEventMap.put(EnumWebApiEvent.MovieFileFormat, movieFileFormat);
                }
            }
        }

        // The six time-code and user-bit groups are only checked and never reach the map, which is
        // why these helpers take no map argument.
        parseTimeCodePreset(aCameraEventData.mTimeCodePreset);
        parseUserBitPreset(aCameraEventData.mUserBitPreset);
        parseTimeCodeFormat(aCameraEventData.mTimeCodeFormat);
        parseTimeCodeRunMode(aCameraEventData.mTimeCodeRunMode);
        parseTimeCodeMakeMode(aCameraEventData.mTimeCodeMakeMode);
        parseUserBitTimeRec(aCameraEventData.mUserBitTimeRec);
        parseInfraredRemoteControl(aCameraEventData.mInfraredRemoteControl, newWebApiEventMap);
        parseTvColorSystem(aCameraEventData.mTvColorSystem, newWebApiEventMap);
        this.parseTrackingFocusStatus(aCameraEventData.mTrackingFocusStatus, newWebApiEventMap);
        parseTrackingFocus(aCameraEventData.mTrackingFocus, newWebApiEventMap);
        // The instance helpers here (tracking focus status, battery info, bulb shooting) read or
        // write mEvent. The static ones only fill the map.
        this.parseBatteryInfo(aCameraEventData.mBatteryInfo, newWebApiEventMap);

        // Recording time is posted as received whenever it is non-null, and is not stored on
        // mEvent.
        final GetEventRecordingTimeParams aRecordingTime = aCameraEventData.mRecordingTime;
        if (aRecordingTime != null) {
            if (AdbAssert.isNotNull(aRecordingTime.recordingTime)) {
                RealmFlowFactory.trimTag("EVENT");
                newWebApiEventMap.put(EnumWebApiEvent.RecordingTime, aRecordingTime.recordingTime);
            }
        }

        parseNumberOfShots(aCameraEventData.getNumberOfShots(), newWebApiEventMap);
        parseAutoPowerOff(aCameraEventData.getAutoPowerOff(), newWebApiEventMap);
        parseLoopRecTime(aCameraEventData.getLoopRecTime(), newWebApiEventMap);
        parseAudioRecording(aCameraEventData.getAudioRecording(), newWebApiEventMap);
        parseWindNoiseReduction(aCameraEventData.getWindNoiseReduction(), newWebApiEventMap);
        parseSilentShooting(aCameraEventData.getSilentShooting(), newWebApiEventMap);
        parseBulbCapturingTime(aCameraEventData.getBulbCapturingTime(), newWebApiEventMap);
        this.parseBulbShooting(aCameraEventData.getBulbShooting(), newWebApiEventMap);

        // Notices go out in this order: the batched map first, then API list, zoom, camera status
        // and shoot mode, each only when its flag was set above.
        if (this.mEvent != null) {
            this.mEvent.notifyWebApiEvent(newWebApiEventMap);
            if (isApiListUpdated) {
                // toArray creates a new array, so listeners receive a copy rather than the live
                // set that later replies replace.
                this.mEvent.notifyWebApiEvent(EnumWebApiEvent.AvailableApiList, this.mEvent.mAvailableApiList.toArray(new EnumWebApi[this.mEvent.mAvailableApiList.size()]));
            }
            if (isZoomInformationUpdated) {
                this.notifyZoomInformation();
            }
            if (isCameraStatusUpdated) {
                this.mEvent.notifyWebApiEvent(EnumWebApiEvent.CameraStatus, new CameraStatus(this.mEvent.mCameraStatus, this.mEvent.mPreviousCameraStatus));
            }
            if (isShootModeUpdated) {
                this.mEvent.notifyWebApiEvent(EnumWebApiEvent.ShootMode, this.mEvent.mShootMode);
            }
        }
    }

    /**
     * Checks only: nothing is stored or posted. The next five helpers follow the same pattern for
     * their own field.
     */
    public static void parseTimeCodePreset(final GetEventTimeCodePresetParams aTimeCodePreset) {
        if (aTimeCodePreset != null) {
            if (AdbAssert.isNotNull(aTimeCodePreset.timeCodePreset) &&
                    AdbAssert.isNotNull(aTimeCodePreset.timeCodePreset)) {
                RealmFlowFactory.trimTag("EVENT");
            }
        }
    }

    public static void parseTimeCodeFormat(final GetEventTimeCodeFormatParams aTimeCodeFormat) {
        if (aTimeCodeFormat != null) {
            if (AdbAssert.isNotNull(aTimeCodeFormat.timeCodeFormat) &&
                    AdbAssert.isNotNull(aTimeCodeFormat.timeCodeFormat)) {
                RealmFlowFactory.trimTag("EVENT");
            }
        }
    }

    public static void parseUserBitPreset(final GetEventUserBitPresetParams aUserBitPreset) {
        if (aUserBitPreset != null) {
            if (AdbAssert.isNotNull(aUserBitPreset.userBitPreset) &&
                    AdbAssert.isNotNull(aUserBitPreset.userBitPreset)) {
                RealmFlowFactory.trimTag("EVENT");
            }
        }
    }

    public static void parseTimeCodeRunMode(final GetEventTimeCodeRunModeParams aTimeCodeRunMode) {
        if (aTimeCodeRunMode != null) {
            if (AdbAssert.isNotNull(aTimeCodeRunMode.timeCodeRunMode) &&
                    AdbAssert.isNotNull(aTimeCodeRunMode.timeCodeRunMode)) {
                RealmFlowFactory.trimTag("EVENT");
            }
        }
    }

    public static void parseUserBitTimeRec(final GetEventUserBitTimeRecParams aUserBitTimeRec) {
        if (aUserBitTimeRec != null) {
            if (AdbAssert.isNotNull(aUserBitTimeRec.userBitTimeRec) &&
                    AdbAssert.isNotNull(aUserBitTimeRec.userBitTimeRec)) {
                RealmFlowFactory.trimTag("EVENT");
            }
        }
    }

    public static void parseTimeCodeMakeMode(final GetEventTimeCodeMakeModeParams aTimeCodeMakeMode) {
        if (aTimeCodeMakeMode != null) {
            if (AdbAssert.isNotNull(aTimeCodeMakeMode.timeCodeMakeMode) &&
                    AdbAssert.isNotNull(aTimeCodeMakeMode.timeCodeMakeMode)) {
                RealmFlowFactory.trimTag("EVENT");
            }
        }
    }

    /**
     * Same current-value-only check as the groups above; a null candidate array passes through
     * into the TvColorSystem.
     */
    public static void parseTvColorSystem(final GetEventTvColorSystemParams aTvColorSystem, final LinkedHashMap<EnumWebApiEvent, Object> newMap) {
        if (aTvColorSystem != null) {
            if (AdbAssert.isNotNull(aTvColorSystem.tvColorSystem)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aTvColorSystem.tvColorSystem, aTvColorSystem.candidate);
                if (!(aTvColorSystem.tvColorSystem.equals(""))) {
                    final TvColorSystem tvColorSystem = new TvColorSystem(
                            aTvColorSystem.tvColorSystem,
                            aTvColorSystem.candidate);
                    newMap.put(EnumWebApiEvent.TvColorSystem, tvColorSystem);
                }
            }
        }
    }

    /**
     * An instance method because it stores the parsed status on mEvent as well as posting it.
     * There is no emptiness check on the string.
     */
    public final void parseTrackingFocusStatus(final GetEventTrackingFocusStatusParams aTrackingFocusStatus, final LinkedHashMap<EnumWebApiEvent, Object> newMap) {
        if (aTrackingFocusStatus != null) {
            if (AdbAssert.isNotNull(aTrackingFocusStatus.trackingFocusStatus)) {
                RealmFlowFactory.trimTag("EVENT");
                mEvent.mTrackingFocusStatus = EnumTrackingFocusStatus.parse(aTrackingFocusStatus.trackingFocusStatus);
                newMap.put(EnumWebApiEvent.TrackingFocusStatus, mEvent.mTrackingFocusStatus);
            }
        }
    }

    /**
     * Same pattern as tracking status's neighbours: a non-empty current setting is posted with its
     * candidates, which may be null, and nothing is stored on mEvent.
     */
    public static void parseTrackingFocus(final GetEventTrackingFocusParams aTrackingFocus, final LinkedHashMap<EnumWebApiEvent, Object> newMap) {
        if (aTrackingFocus != null) {
            if (AdbAssert.isNotNull(aTrackingFocus.trackingFocus)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aTrackingFocus.trackingFocus, aTrackingFocus.candidate);

                if (!aTrackingFocus.trackingFocus.equals("")) {
                    final TrackingFocusSetting trackingFocusSetting = new TrackingFocusSetting(
                            aTrackingFocus.trackingFocus,
                            aTrackingFocus.candidate);
                    newMap.put(EnumWebApiEvent.TrackingFocus, trackingFocusSetting);
                }
            }
        }
    }

    /**
     * Builds one BatteryInfo per reported battery, in reply order. An empty array leaves
     * mBatteryInfos unchanged and posts nothing. The level stays a numerator and denominator pair,
     * so a battery at 2 of 4 steps is (2, 4), not a percentage.
     */
    public final void parseBatteryInfo(final GetEventBatteryInfoParams aBatteryInfo, final LinkedHashMap<EnumWebApiEvent, Object> newMap) {
        if (aBatteryInfo != null) {
            if (AdbAssert.isNotNull(aBatteryInfo.batteryInfo)) {
                if (0 != aBatteryInfo.batteryInfo.length &&
                        AdbAssert.isNotNull(mEvent)) {
                    RealmFlowFactory.trimTag("EVENT");
                    final BatteryInfo[] infos = new BatteryInfo[aBatteryInfo.batteryInfo.length];
                    for (int i = 0; i < aBatteryInfo.batteryInfo.length; ++i) {
                        final BatteryInfoParams param = aBatteryInfo.batteryInfo[i];
                        RealmFlowFactory.trimTag("EVENT");
                        infos[i] = new BatteryInfo(param.batteryID, param.status, param.additionalStatus, param.levelNumer, param.levelDenom);
                    }

                    // The assignment runs while holding this object's monitor, so code that reads
                    // mBatteryInfos under the same lock sees either the old array or the complete
                    // new one.
                    synchronized (this) {
                        this.mEvent.mBatteryInfos = infos;
                    }

                    newMap.put(EnumWebApiEvent.BatteryInfo, infos);
                }
            }
        }
    }

    /**
     * Posts a non-empty current infrared setting with its candidates; only the current value is
     * null-checked.
     */
    public static void parseInfraredRemoteControl(
            final GetEventInfraredRemoteControlParams aInfraredRemoteControl, final LinkedHashMap<EnumWebApiEvent, Object> newMap) {
        if (aInfraredRemoteControl != null) {
            if (AdbAssert.isNotNull(aInfraredRemoteControl.infraredRemoteControl)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aInfraredRemoteControl.infraredRemoteControl, aInfraredRemoteControl.candidate);

                if (!aInfraredRemoteControl.infraredRemoteControl.equals("")) {
                    final InfraredRemoteControl infraredRemoteControl = new InfraredRemoteControl(
                            aInfraredRemoteControl.infraredRemoteControl,
                            aInfraredRemoteControl.candidate);
                    newMap.put(EnumWebApiEvent.InfraredRemoteControl, infraredRemoteControl);
                }
            }
        }
    }

    /**
     * Posted whenever the value is non-null, without the emptiness check most settings use. Wind
     * noise reduction and loop recording time below work the same way.
     */
    public static void parseAudioRecording(final GetEventAudioRecordingParams aAudioRecording, final LinkedHashMap<EnumWebApiEvent, Object> newMap) {
        if (aAudioRecording != null) {
            if (AdbAssert.isNotNull(aAudioRecording.audioRecording)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aAudioRecording.audioRecording, aAudioRecording.candidate);
                final AudioRecording audioRecording = new AudioRecording(
                        aAudioRecording.audioRecording,
                        aAudioRecording.candidate);
                newMap.put(EnumWebApiEvent.AudioRecording, audioRecording);
            }
        }
    }

    /**
     * Posted under the WindowNoiseReduction key; listeners must use that key, not one named after
     * the params type.
     */
    public static void parseWindNoiseReduction(final GetEventWindNoiseReductionParams aWindNoiseReduction, final LinkedHashMap<EnumWebApiEvent, Object> newMap) {
        if (aWindNoiseReduction != null) {
            if (AdbAssert.isNotNull(aWindNoiseReduction.windNoiseReduction)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aWindNoiseReduction.windNoiseReduction, aWindNoiseReduction.candidate);
                final WindNoiseReduction windNoiseReduction = new WindNoiseReduction(
                        aWindNoiseReduction.windNoiseReduction,
                        aWindNoiseReduction.candidate);
                newMap.put(EnumWebApiEvent.WindowNoiseReduction, windNoiseReduction);
            }
        }
    }

    /**
     * Stricter than its neighbours: candidates must be non-null too, and the current value must be
     * non-empty.
     */
    public static void parseSilentShooting(final GetEventSilentShootingSettingParams aSilentShooting, final LinkedHashMap<EnumWebApiEvent, Object> newMap) {
        if (aSilentShooting != null) {
            if (AdbAssert.isNotNull(aSilentShooting.silentShooting)) {
                if (AdbAssert.isNotNull(aSilentShooting.candidate)) {
                    RealmFlowFactory.trimTag("EVENT");
                    adbLogDebug(aSilentShooting.silentShooting, aSilentShooting.candidate);
                    if (!aSilentShooting.silentShooting.equals("")) {
                        final SilentShooting silentShooting = new SilentShooting(
                                aSilentShooting.silentShooting,
                                aSilentShooting.candidate);
                        newMap.put(EnumWebApiEvent.SilentShooting, silentShooting);
                    }
                }
            }
        }
    }

    /**
     * Posted as received; null is the only check.
     */
    public static void parseNumberOfShots(final GetEventNumberOfShotsParams aNumberOfShots, final LinkedHashMap<EnumWebApiEvent, Object> newMap) {
        if (aNumberOfShots != null) {
            if (AdbAssert.isNotNull(aNumberOfShots.numberOfShots)) {
                RealmFlowFactory.trimTag("EVENT");
                newMap.put(EnumWebApiEvent.NumberOfShots, aNumberOfShots.numberOfShots);
            }
        }
    }

    /**
     * intValue unboxes the current value, and the null check above keeps that from throwing.
     */
    public static void parseAutoPowerOff(final GetEventAutoPowerOffParams aAutoPowerOff, final LinkedHashMap<EnumWebApiEvent, Object> newMap) {
        if (aAutoPowerOff != null) {
            if (AdbAssert.isNotNull(aAutoPowerOff.autoPowerOff)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aAutoPowerOff.candidate);
                final AutoPowerOff autoPowerOff = new AutoPowerOff(
                        aAutoPowerOff.autoPowerOff.intValue(),
                        aAutoPowerOff.candidate);
                newMap.put(EnumWebApiEvent.AutoPowerOff, autoPowerOff);
            }
        }
    }

    /**
     * Loop recording time is posted with its candidates whenever non-null; there is no emptiness
     * check and nothing is stored on mEvent.
     */
    public static void parseLoopRecTime(final GetEventLoopRecTimeParams aLoopRecTime, final LinkedHashMap<EnumWebApiEvent, Object> newMap) {
        if (aLoopRecTime != null) {
            if (AdbAssert.isNotNull(aLoopRecTime.loopRecTime)) {
                RealmFlowFactory.trimTag("EVENT");
                adbLogDebug(aLoopRecTime.loopRecTime, aLoopRecTime.candidate);
                final LoopRecTime loopRecTime = new LoopRecTime(aLoopRecTime.loopRecTime, aLoopRecTime.candidate);
                newMap.put(EnumWebApiEvent.LoopRecTime, loopRecTime);
            }
        }
    }

    /**
     * Posted as received whenever non-null, and not stored on mEvent.
     */
    public static void parseBulbCapturingTime(final GetEventBulbCapturingTimeParams aBulbCapturingTime, final LinkedHashMap<EnumWebApiEvent, Object> newMap) {
        if (aBulbCapturingTime != null) {
            if (AdbAssert.isNotNull(aBulbCapturingTime.bulbCapturingTime)) {
                RealmFlowFactory.trimTag("EVENT");
                newMap.put(EnumWebApiEvent.BulbCapturingTime, aBulbCapturingTime.bulbCapturingTime);
            }
        }
    }

    /**
     * Needs a non-null, non-empty URL array. A null entry returns from this method only, and parse
     * carries on with its remaining steps.
     */
    public final void parseBulbShooting(final GetEventBulbShootingParams aBulbShooting, final LinkedHashMap<EnumWebApiEvent, Object> newMap) {
        if (aBulbShooting != null) {
            if (AdbAssert.isNotNull(aBulbShooting.bulbShootingUrl)) {
                if (0 != aBulbShooting.bulbShootingUrl.length) {
                    RealmFlowFactory.trimTag("EVENT");
                    for (int i = 0; i < aBulbShooting.bulbShootingUrl.length; ++i) {
                        final BulbShootingUrlParams params = aBulbShooting.bulbShootingUrl[i];
                        if (!AdbAssert.isNotNull(params)) {
                            return;
                        }
                        RealmFlowFactory.trimTag("EVENT");
                    }

                    // Only a long-polling reply posts the last entry's postview URL. It uses
                    // PictureUrl, the same key as take picture, so when both groups arrive in one
                    // reply the bulb URL replaces the take-picture URL in the map.
                    if (this.mEvent.mLongPolling) {
                        final String url = aBulbShooting.bulbShootingUrl[aBulbShooting.bulbShootingUrl.length - 1].postviewUrl;
                        newMap.put(EnumWebApiEvent.PictureUrl, url);
                    }
                }
            }
        }
    }

    /**
     * Walks each candidate in turn; the array must be non-null, and the map is not touched.
     */
    public static void adbLogDebug(final int[] aCandidates) {
        for (int index = 0; index < aCandidates.length; ++index) {
            RealmFlowFactory.trimTag("EVENT");
        }
    }

    /**
     * Compares the target with each candidate in turn; both the target and the array must be
     * non-null, and the map is not touched.
     */
    public static void adbLogDebug(final String aTarget, final String[] aCandidates) {
        for (int index = 0; index < aCandidates.length; ++index) {
            aTarget.equals(aCandidates[index]);
            RealmFlowFactory.trimTag("EVENT");
        }
    }
}
