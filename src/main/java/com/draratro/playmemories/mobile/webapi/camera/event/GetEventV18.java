/*
 * Runs a camera's version 1.8 getEvent polling loop and turns each response into state on a shared
 * WebApiEvent plus a batch of change notifications. start stores the event and may replay cached
 * device-description values through parse. It then either runs the StartRecMode one-shot operation
 * or issues the first getEvent. Each later response arrives in ConcreteGetEventCallback, which
 * parses it and issues the next getEvent, so the callback keeps a single request chain going.
 * parse reads each optional parameter group, writes the fields that other code reads back from the
 * WebApiEvent, and collects published values in an insertion-ordered map that goes out in one
 * notifyWebApiEvent call before four separate notifications. The polling flag recorded by
 * invokeGetEvent decides whether picture, error and continuous-shooting results are published, and
 * mStartRecModeCalled keeps StartRecMode to at most one run.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.Camera;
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.wirelessflash.WirelessFlashSetting;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.EnumAfType;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.TouchAfPositionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.AbstractCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumChangeCameraFunctionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFormatStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.BatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.ContShootingUrlParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.FocalPositionMarkerInfoCandidateParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBeepVolumeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBluetoothRemotePowerModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBulbCapturingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBulbShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocalPositionMarkerInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocalPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventGpsStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventHighlightSceneFaceSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIntervalAutoExposureParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIntervalShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLampModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventNearModeInPFParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventRecordingVideoFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventShootingFromPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSuperSlowRecInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSuperSlowRecTimingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTemporarilyUnavailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventViewAngleModeParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventWindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventWirelessFlashSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventZoomScaleParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventZoomSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.getevent.GetEventCallback;

import io.realm.coroutines.RealmFlowFactory;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Owns the getEvent loop and also serves as the callback object passed to one-shot camera
 * operations, which is why it overrides both operation and property callback methods. One instance
 * serves one WebApiEvent: start returns early unless AdbAssert.isNullThrow accepts the current
 * mEvent, and nothing shown resets that field.
 */
public final class GetEventV18 extends AbstractEventMethod
{
    /**
     * Camera whose property table parse consults for StillSize, WhiteBalance and ColorTemperature.
     * parse reads it once into a local, and only those three branches dereference it, so it must
     * be set before a response carrying those groups is parsed, or they throw
     * NullPointerException.
     */
    public Camera mCamera;
    /**
     * Shared state target. parse writes camera status, storage, focus and many other fields here,
     * and invokeGetEvent sends requests through its executer. It is assigned only in start; most
     * methods dereference it without a check, while the network callbacks and operationExecuted
     * test it for null first.
     */
    public WebApiEvent mEvent;
    /**
     * Single callback instance handed to every getEvent request. It is created in the constructor,
     * so every response, whatever request produced it, comes back to this object.
     */
    public ConcreteGetEventCallback mGetEventV18Callback;
    /**
     * Set to true by every invokeGetEvent call, whatever polling flag was passed.
     * operationExecuted uses it as the next polling flag: a StartRecMode that finishes before any
     * getEvent was sent leads to getEvent(false), one that finishes after leads to getEvent(true).
     */
    public boolean mGetEventFalseCalled;
    /**
     * Keeps StartRecMode to at most one run. start and returnCb both set it before calling
     * execute, and returnCb skips the operation once it is true.
     */
    public boolean mStartRecModeCalled;

    /**
     * Receives getEvent outcomes: handleStatus for non-success status codes and returnCb for
     * decoded responses. Both read the enclosing mEvent on every call instead of caching it, and
     * both return at once when it is null, so neither parses nor re-polls without an event.
     */
    public final class ConcreteGetEventCallback implements GetEventCallback
    {
        /** The GetEventV18 this callback belongs to, for the error runnables that report through its event. */
        public final GetEventV18 this$0 = GetEventV18.this;

        /**
         * Maps the status code, then takes one of three routes: timeouts re-poll,
         * AlreadyRunningPollingApi does nothing, and every other code reports a setup failure on
         * the UI thread. Only the timeout route issues another request.
         */
        @Override
        public final void handleStatus(final int statusCode, final String responseJson)
        {
            // With no event there is nowhere to record the code and no loop to continue, so a late
            // status is dropped.
            if (GetEventV18.this.mEvent == null)
            {
                return;
            }

            // Stored before branching, so code that reads mErrorCode sees the latest outcome even
            // when it is a timeout that only triggers a retry.
            GetEventV18.this.mEvent.mErrorCode = EnumErrorCode.valueOf(statusCode);
            // Both timeout kinds count as an empty poll rather than a failure. Without this branch
            // a long-polling request that ended with no news would surface as setupFailed and stop
            // the loop.
            if (GetEventV18.this.mEvent.mErrorCode == EnumErrorCode.Timeout || GetEventV18.this.mEvent.mErrorCode == EnumErrorCode.ResponseTimeout)
            {
                RealmFlowFactory.trimTag("WEBAPI");
                // Same re-poll rule as the end of returnCb: a pending mRestart yields one
                // getEvent(false) and clears itself, otherwise the loop continues with
                // getEvent(true). Example: mRestart true gives getEvent(false) and leaves it
                // false, so the next timeout issues getEvent(true).
                if ((GetEventV18.this.mEvent != null))
                {
                    if (GetEventV18.this.mEvent.mRestart)
                    {
                        GetEventV18.this.mEvent.mRestart = false;
                        GetEventV18.this.invokeGetEvent(false);
                    }
                    else
                    {
                        GetEventV18.this.invokeGetEvent(true);
                    }
                }
            }
            else if (GetEventV18.this.mEvent.mErrorCode != EnumErrorCode.AlreadyRunningPollingApi)
            {
                // AlreadyRunningPollingApi matches neither branch, so it is neither reported nor
                // retried and no request is issued from this callback. Any other code ends the
                // chain here and is reported through setupFailed. Unlike executionFailed there is
                // no mStarted check, so this reports even after setup succeeded.
                GetEventV18.this.mEvent.mErrorCode.toString();
                // Copied into a final local so the posted runnable reports this code even if a
                // later callback overwrites mEvent.mErrorCode before the UI thread runs it.
                final EnumErrorCode errorCode = GetEventV18.this.mEvent.mErrorCode;
                // Reports the failure on the UI thread
                ThreadUtil.postToUiThread(new Runnable()
                {
                    // Runs later on the UI thread; by then this callback has returned and other
                    // responses may already have been handled.
                    @Override
                    public final void run()
                    {
                        // Reads the event again on the UI thread instead of capturing it, and
                        // skips the report if it is null by then.
                        final WebApiEvent event = GetEventV18.this.mEvent;
                        if (event != null)
                        {
                            event.setupFailed(errorCode);
                        }
                    }
                });
            }
        }

        /**
         * Handles a decoded response: marks the event OK, parses every group, then picks the next
         * step. If startRecMode is listed as available and has not run, it runs StartRecMode and
         * returns without polling, leaving operationExecuted to restart the loop. Otherwise the
         * first such response completes setup, and a new getEvent follows with the same mRestart
         * rule as the timeout path.
         */
        @Override
        public final void returnCb(final GetEventAvailableApiListParams availableApiList, final GetEventCameraStatusParams cameraStatus, final GetEventZoomInformationParams zoomInformation, final GetEventLiveviewStatusParams liveviewStatus, final GetEventLiveviewOrientationParams liveviewOrientation, final GetEventTakePictureParams[] takePicture, final GetEventContinuousErrorParams[] continuousError, final GetEventTriggeredErrorParams triggeredError, final GetEventSceneRecognitionParams sceneRecognition, final GetEventFormatStatusParams formatStatus, final GetEventStorageInformationParams[] storageInformation, final GetEventBeepModeParams beepMode, final GetEventCameraFunctionParams cameraFunction, final GetEventMovieQualityParams movieQuality, final GetEventStillSizeParams stillSize, final GetEventCameraFunctionResultParams cameraFunctionResult, final GetEventSteadyModeParams steadyMode, final GetEventViewAngleParams viewAngle, final GetEventExposureModeParams exposureMode, final GetEventPostviewImageSizeParams postviewImageSize, final GetEventSelfTimerParams selfTimer, final GetEventShootModeParams shootMode, final GetEventAELockParams aeLock, final GetEventBracketShootModeParams bracketShootMode, final GetEventCreativeStyleParams creativeStyle, final GetEventExposureCompensationParams exposureCompensation, final GetEventFlashModeParams flashMode, final GetEventFNumberParams fNumber, final GetEventFocusModeParams focusMode, final GetEventIsoSpeedRateParams isoSpeedRate, final GetEventPictureEffectParams pictureEffect, final GetEventProgramShiftParams programShift, final GetEventShutterSpeedParams shutterSpeed, final GetEventWhiteBalanceParams whiteBalance, final GetEventTouchAFPositionParams touchAFPosition, final GetEventFocusStatusParams focusStatus, final GetEventZoomSettingParams zoomSetting, final GetEventStillQualityParams stillQuality, final GetEventContShootingModeParams contShootingMode, final GetEventContShootingSpeedParams contShootingSpeed, final GetEventContShootingParams contShooting, final GetEventFlipSettingParams flipSetting, final GetEventSceneSelectionParams sceneSelection, final GetEventIntervalTimeParams intervalTime, final GetEventColorSettingParams colorSetting, final GetEventMovieFileFormatParams movieFileFormat, final GetEventTimeCodePresetParams timeCodePreset, final GetEventUserBitPresetParams userBitPreset, final GetEventTimeCodeFormatParams timeCodeFormat, final GetEventTimeCodeRunModeParams timeCodeRunMode, final GetEventTimeCodeMakeModeParams timeCodeMakeMode, final GetEventUserBitTimeRecParams userBitTimeRec, final GetEventInfraredRemoteControlParams infraredRemoteControl, final GetEventTvColorSystemParams tvColorSystem, final GetEventTrackingFocusStatusParams trackingFocusStatus, final GetEventTrackingFocusParams trackingFocus, final GetEventBatteryInfoParams batteryInfo, final GetEventRecordingTimeParams recordingTime, final GetEventNumberOfShotsParams numberOfShots, final GetEventAutoPowerOffParams autoPowerOff, final GetEventLoopRecTimeParams loopRecTime, final GetEventAudioRecordingParams audioRecording, final GetEventWindNoiseReductionParams windNoiseReduction, final GetEventSilentShootingSettingParams silentShooting, final GetEventBulbCapturingTimeParams bulbCapturingTime, final GetEventBulbShootingParams bulbShooting, final GetEventHighlightSceneFaceSettingParams highlightSceneFaceSetting, final GetEventIntervalShotsParams intervalShots, final GetEventIntervalAutoExposureParams intervalAutoExposure, final GetEventViewAngleModeParams viewAngleMode, final GetEventBluetoothRemotePowerModeParams bluetoothRemotePowerMode, final GetEventShootingFromPowerOffParams shootingFromPowerOff, final GetEventZoomScaleParams zoomScale, final GetEventTemporarilyUnavailableApiListParams temporarilyUnavailableApiList, final GetEventBeepVolumeParams beepVolume, final GetEventLampModeParams lampMode, final GetEventGpsStatusParams gpsStatus, final GetEventSuperSlowRecTimingParams superSlowRecTiming, final GetEventSuperSlowRecInfoParams superSlowRecInfo, final GetEventFocalPositionParams focalPosition, final GetEventFocalPositionMarkerInfoParams focalPositionMarkerInfo, final GetEventNearModeInPFParams nearModeInPF, final GetEventWirelessFlashSettingParams wirelessFlashSetting, final GetEventRecordingVideoFormatParams recordingVideoFormat)
        {
            if (GetEventV18.this.mEvent == null)
            {
                return;
            }

            RealmFlowFactory.trimTag("WEBAPI");
            // Overwrites any timeout code left by handleStatus, so mErrorCode reflects the last
            // exchange.
            GetEventV18.this.mEvent.mErrorCode = EnumErrorCode.OK;
            // Parsing comes before the startRecMode check, so mAvailableApiList already holds this
            // response's list when the check below reads it. Each argument goes into the
            // GetEventV18Data slot that parse reads for that group.
            GetEventV18.this.parse(new GetEventV18Data(availableApiList, cameraStatus, zoomInformation, liveviewStatus, liveviewOrientation, takePicture, continuousError, triggeredError, sceneRecognition, formatStatus, storageInformation, beepMode, cameraFunction, movieQuality, stillSize, cameraFunctionResult, steadyMode, viewAngle, exposureMode, postviewImageSize, selfTimer, shootMode, aeLock, bracketShootMode, creativeStyle, exposureCompensation, flashMode, fNumber, focusMode, isoSpeedRate, pictureEffect, programShift, shutterSpeed, whiteBalance, touchAFPosition, focusStatus, zoomSetting, stillQuality, contShootingMode, contShootingSpeed, contShooting, flipSetting, sceneSelection, intervalTime, colorSetting, movieFileFormat, timeCodePreset, userBitPreset, timeCodeFormat, timeCodeRunMode, timeCodeMakeMode, userBitTimeRec, infraredRemoteControl, tvColorSystem, trackingFocusStatus, trackingFocus, batteryInfo, recordingTime, numberOfShots, autoPowerOff, loopRecTime, audioRecording, windNoiseReduction, silentShooting, bulbCapturingTime, bulbShooting, highlightSceneFaceSetting, intervalShots, intervalAutoExposure, viewAngleMode, bluetoothRemotePowerMode, shootingFromPowerOff, zoomScale, temporarilyUnavailableApiList, beepVolume, lampMode, gpsStatus, superSlowRecTiming, superSlowRecInfo, focalPosition, focalPositionMarkerInfo, nearModeInPF, wirelessFlashSetting));
            // Checked on every response, so startRecMode showing up only in a later availability
            // list still triggers the operation once. Returning here means no getEvent is in
            // flight until the operation reports back.
            if (GetEventV18.this.mEvent.mAvailableApiList.contains(EnumWebApi.startRecMode) && !GetEventV18.this.mStartRecModeCalled)
            {
                GetEventV18.this.mStartRecModeCalled = true;
                // This object is the operation's callback, so completion arrives in
                // operationExecuted and failure in executionFailed.
                EnumCameraOneShotOperation.StartRecMode.execute(GetEventV18.this);
                return;
            }
            // mStarted lets setupSucceeded fire only for the first completed setup; later
            // responses skip it. start, executionFailed and operationExecuted use the same flag,
            // so whichever finishes setup first wins.
            if (!GetEventV18.this.mEvent.mStarted)
            {
                GetEventV18.this.mEvent.mStarted = true;
                GetEventV18.this.mEvent.setupSucceeded();
            }
            // Re-polls at once, so the next request is sent only after this response has been
            // fully parsed and notified.
            if ((GetEventV18.this.mEvent != null))
            {
                if (GetEventV18.this.mEvent.mRestart)
                {
                    GetEventV18.this.mEvent.mRestart = false;
                    GetEventV18.this.invokeGetEvent(false);
                }
                else
                {
                    GetEventV18.this.invokeGetEvent(true);
                }
            }
        }
    }

    /**
     * Creates the one callback object reused by every getEvent request from this instance.
     */
    public GetEventV18()
    {
        this.mGetEventV18Callback = new ConcreteGetEventCallback();
    }

    // Logs every candidate value of a setting
    public static void logCandidates(final int[] candidates)
    {
        // The for-each loop dereferences candidates, so callers must pass a non-null array; a null
        // array throws NullPointerException. trimTag is called once per candidate, and an empty
        // array calls it not at all.
        for (final int candidate : candidates)
        {
            RealmFlowFactory.trimTag("EVENT");
        }
    }

    // Logs every candidate value of a setting, comparing each one with the current value
    public static void logCandidates(final String current, final String[] candidates)
    {
        // Same precondition as the int version. current is also dereferenced once per candidate,
        // so a null current with a non-empty array throws NullPointerException, while a null
        // current with an empty array passes.
        for (final String candidate : candidates)
        {
            current.equals(candidate);
            RealmFlowFactory.trimTag("EVENT");
        }
    }

    /**
     * Sole place that issues getEvent. It records the polling flag on the event before sending.
     * Since each new request is sent only after the previous response was parsed, parse sees the
     * flag of the request that produced the response, and it publishes picture, triggered-error
     * and continuous-shooting results only for long-polling responses.
     */
    public final void invokeGetEvent(final boolean longPolling)
    {
        this.mGetEventFalseCalled = true;
        this.mEvent.mLongPolling = longPolling;
        this.mEvent.mExecuter.getEvent(longPolling, this.mGetEventV18Callback);
    }

    /**
     * Sends the zoom position currently stored on the event as its own notification. parse calls
     * it after the batched map, when the stored position has already been updated.
     */
    public final void notifyZoomInformation()
    {
        this.mEvent.notifyWebApiEvent(EnumWebApiEvent.ZoomInformation, this.mEvent.mZoomPosition);
    }

    /**
     * Handles a failed StartRecMode. Before setup completed, this ends setup with the operation's
     * error code. After setup the failure changes nothing. No getEvent is issued from this path,
     * and returnCb returned without polling when it started the operation, so the loop does not
     * resume here.
     */
    @Override
    public final void executionFailed(final BaseCamera baseCamera, final EnumCameraOneShotOperation enumCameraOneShotOperation, final EnumErrorCode enumErrorCode)
    {
        if (!this.mEvent.mStarted)
        {
            this.mEvent.mStarted = true;
            this.mEvent.setupFailed(enumErrorCode);
        }
    }

    /**
     * Property callbacks come with the shared callback interface; both getValue paths here and
     * both setValue paths below end in AdbAssert.notImplemented and change no state.
     */
    @Override
    public final void getValueFailed(final BaseCamera baseCamera, final IPropertyKey propertyKey, final EnumErrorCode enumErrorCode)
    {
        AdbAssert.notImplemented();
    }

    @Override
    public final void getValueSucceeded(final BaseCamera baseCamera, final IPropertyKey propertyKey, final IPropertyValue propertyValue, final IPropertyValue[] array)
    {
        AdbAssert.notImplemented();
    }

    /**
     * Matches the v1_8 parameter structures this class decodes.
     */
    @Override
    public final String getVersion()
    {
        return "1.8";
    }

    /**
     * Called when StartRecMode completes, whether start or returnCb launched it. It finishes setup
     * if that has not happened, then resumes polling. Example: start with cached data runs
     * StartRecMode before any request, so mGetEventFalseCalled is still false and polling begins
     * with getEvent(false). When returnCb launched it, a request had already gone out, so polling
     * continues with getEvent(true). mRestart is not consulted here.
     */
    @Override
    public final void operationExecuted(final BaseCamera baseCamera, final EnumCameraOneShotOperation enumCameraOneShotOperation, final Object result)
    {
        if (this.mEvent == null)
        {
            return;
        }
        if (!this.mEvent.mStarted)
        {
            this.mEvent.mStarted = true;
            this.mEvent.setupSucceeded();
        }
        this.invokeGetEvent(this.mGetEventFalseCalled);
    }

    /**
     * Applies one response to the event. A group that is null or fails its checks leaves event
     * state and the map untouched for that group. Values meant for listeners go into an
     * insertion-ordered map, where null is a real value meaning cleared. Four groups instead raise
     * int flags and get their own notifications after the map is sent. start also calls this to
     * replay cached description values.
     */
    public final void parse(final GetEventV18Data getEventV18Data)
    {
        // Read once into a local; only the StillSize, WhiteBalance and color temperature branches
        // use it.
        final Camera mCamera = this.mCamera;
        final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap = new LinkedHashMap<EnumWebApiEvent, Object>();
        final GetEventAvailableApiListParams mAvailableApiList = getEventV18Data.mAvailableApiList;
        // Set to 1 whenever a usable list arrived, even if it equals the stored one, so the
        // AvailableApiList notification fires for every response that carries the group.
        int availableApiListChanged;
        if (mAvailableApiList != null && AdbAssert.isNotNull(mAvailableApiList.names) && AdbAssert.isNotNull(this.mEvent))
        {
            RealmFlowFactory.trimTag("EVENT");
            // First list: the stored set is empty, so each name is converted by
            // EnumWebApi.valueOf. A name with no matching constant throws IllegalArgumentException
            // and reaches shouldNeverReachHere. That name is skipped, and the loop still adds the
            // remaining names.
            if (this.mEvent.mAvailableApiList.isEmpty())
            {
                this.mEvent.mAvailableApiList.clear();
                for (int i = 0; i < mAvailableApiList.names.length; ++i)
                {
                    final String name = mAvailableApiList.names[i];
                    try
                    {
                        RealmFlowFactory.trimTag("EVENT");
                        this.mEvent.mAvailableApiList.add(EnumWebApi.valueOf(name));
                    }
                    catch (IllegalArgumentException ex)
                    {
                        AdbAssert.shouldNeverReachHere();
                    }
                }
            }
            else
            {
                // Later lists: WebApiEvent.getEnumSet builds the new set, and the two loops visit
                // additions (only in the new set) and removals (only in the old set) before the
                // stored set is replaced. Example: stored {A, B} and new {B, C} give C as an
                // addition and A as a removal, and the stored set becomes {B, C}.
                final String[] names = mAvailableApiList.names;
                final EnumSet<EnumWebApi> enumSet = WebApiEvent.getEnumSet(names);
                for (final EnumWebApi next : enumSet)
                {
                    if (!this.mEvent.mAvailableApiList.contains(next))
                    {
                        Objects.toString(next);
                        RealmFlowFactory.trimTag("EVENT");
                    }
                }
                for (final EnumWebApi next2 : this.mEvent.mAvailableApiList)
                {
                    if (!enumSet.contains(next2))
                    {
                        Objects.toString(next2);
                        RealmFlowFactory.trimTag("EVENT");
                    }
                }
                // A new set object is assigned instead of editing the old one, so a reference to
                // the old set held elsewhere keeps its old contents.
                this.mEvent.mAvailableApiList = enumSet;
            }
            availableApiListChanged = 1;
        }
        else
        {
            availableApiListChanged = 0;
        }
        int cameraStatusChanged;
        // A change needs a non-null, non-empty status string whose parsed value differs from the
        // stored one. Example: if the stored status is S and the response parses to S again, the
        // flag stays 0 and no CameraStatus notification goes out. A different value first moves S
        // into mPreviousCameraStatus, so the later notification carries both.
        if (getEventV18Data.mCameraStatus != null && AdbAssert.isNotNull(getEventV18Data.mCameraStatus.cameraStatus) && AdbAssert.isFalseThrow(getEventV18Data.mCameraStatus.cameraStatus.equals("")) && this.mEvent.mCameraStatus != EnumCameraStatus.parse(getEventV18Data.mCameraStatus.cameraStatus))
        {
            RealmFlowFactory.trimTag("EVENT");
            this.mEvent.mPreviousCameraStatus = this.mEvent.mCameraStatus;
            this.mEvent.mCameraStatus = EnumCameraStatus.parse(getEventV18Data.mCameraStatus.cameraStatus);
            cameraStatusChanged = 1;
        }
        else
        {
            cameraStatusChanged = 0;
        }
        int zoomInformationChanged;
        // Any zoomInformation group counts as a change, even when the position is unchanged; the
        // position is notified separately after the map.
        if (getEventV18Data.mZoomInformation != null)
        {
            RealmFlowFactory.trimTag("EVENT");
            this.mEvent.mZoomPosition = getEventV18Data.mZoomInformation.zoomPosition;
            zoomInformationChanged = 1;
        }
        else
        {
            zoomInformationChanged = 0;
        }
        // Stored and published on every response that carries it, with no comparison to the old
        // value.
        if (getEventV18Data.mLiveviewStatus != null && AdbAssert.isNotNull(getEventV18Data.mLiveviewStatus.liveviewStatus))
        {
            RealmFlowFactory.trimTag("EVENT");
            this.mEvent.mLiveviewStatus = getEventV18Data.mLiveviewStatus.liveviewStatus;
            linkedHashMap.put(EnumWebApiEvent.LiveviewStatus, this.mEvent.mLiveviewStatus);
        }
        // The orientation arrives as text and must parse as a decimal int. For example, "90"
        // stores and publishes 90. A non-numeric string reaches shouldNeverReachHereOnParse and
        // leaves both the stored orientation and the map unchanged. Empty text is rejected before
        // parsing.
        if (getEventV18Data.mLiveviewOrientation != null && AdbAssert.isNotNull(getEventV18Data.mLiveviewOrientation.liveviewOrientation) && AdbAssert.isFalse(getEventV18Data.mLiveviewOrientation.liveviewOrientation.equals("")))
        {
            RealmFlowFactory.trimTag("EVENT");
            try
            {
                final int orientation = Integer.parseInt(getEventV18Data.mLiveviewOrientation.liveviewOrientation);
                this.mEvent.mLiveviewOrientation.set(orientation);
                linkedHashMap.put(EnumWebApiEvent.LiveviewOrientation, orientation);
            }
            catch (NumberFormatException ex2)
            {
                AdbAssert.shouldNeverReachHereOnParse();
            }
        }
        // Every entry is validated first. An entry with a null or empty URL array, or any null URL
        // inside one, leaves the whole block through the label, so no PictureUrl is published for
        // that response.
        takePictureBlock:
        if (AdbAssert.isNotNull(getEventV18Data.mTakePicture) && getEventV18Data.mTakePicture.length != 0 && AdbAssert.isNotNull(this.mEvent))
        {
            RealmFlowFactory.trimTag("EVENT");
            for (int j = 0; j < getEventV18Data.mTakePicture.length; ++j)
            {
                final String[] takePictureUrl = getEventV18Data.mTakePicture[j].takePictureUrl;
                if (!AdbAssert.isNotNull(takePictureUrl) || takePictureUrl.length == 0)
                {
                    break takePictureBlock;
                }
                for (int k = 0; k < takePictureUrl.length; ++k)
                {
                    if (!AdbAssert.isNotNull(takePictureUrl[k]))
                    {
                        break takePictureBlock;
                    }
                    RealmFlowFactory.trimTag("EVENT");
                }
            }
            // Only the last URL of the last entry is published, and only for a long-polling
            // response. Example: entries [[u1], [u2, u3]] publish u3; the same data in a
            // getEvent(false) response publishes nothing.
            if (this.mEvent.mLongPolling)
            {
                final String[] lastTakePictureUrl = getEventV18Data.mTakePicture[getEventV18Data.mTakePicture.length - 1].takePictureUrl;
                if (AdbAssert.isTrueThrow(lastTakePictureUrl.length > 0))
                {
                    linkedHashMap.put(EnumWebApiEvent.PictureUrl, lastTakePictureUrl[lastTakePictureUrl.length - 1]);
                }
            }
        }
        // An empty array clears the stored error and publishes null to mean there is no continuing
        // error. start passes such an array, so the cached replay clears it too.
        continuousErrorBlock:
        if (AdbAssert.isNotNull(getEventV18Data.mContinuousError))
        {
            if (getEventV18Data.mContinuousError.length == 0)
            {
                this.mEvent.mContinuousError = null;
                linkedHashMap.put(EnumWebApiEvent.ContinuousError, null);
            }
            else
            {
                // Picks the first entry with isContinued set; entries without it, and later
                // continued ones, are skipped. Example: [(A, false), (B, true), (C, true)] stores
                // and publishes B parsed. If no entry is continued, null is stored and published.
                // A null error string in any entry leaves the block before anything is stored.
                EnumTriggeredContinuousError parse = null;
                for (int l = 0; l < getEventV18Data.mContinuousError.length; ++l)
                {
                    final GetEventContinuousErrorParams getEventContinuousErrorParams = getEventV18Data.mContinuousError[l];
                    if (!AdbAssert.isNotNull(getEventContinuousErrorParams.continuousError))
                    {
                        break continuousErrorBlock;
                    }
                    if (parse == null && getEventContinuousErrorParams.isContinued)
                    {
                        RealmFlowFactory.trimTag("EVENT");
                        parse = EnumTriggeredContinuousError.parse(getEventContinuousErrorParams.continuousError);
                    }
                }
                RealmFlowFactory.trimTag("EVENT");
                this.mEvent.mContinuousError = parse;
                linkedHashMap.put(EnumWebApiEvent.ContinuousError, parse);
            }
        }
        // Every error string must be non-null, or the block is left. Only the first string is
        // parsed and published, and only for a long-polling response; nothing is stored on the
        // event.
        triggeredErrorBlock:
        if (getEventV18Data.mTriggeredError != null && AdbAssert.isNotNull(getEventV18Data.mTriggeredError.triggeredError))
        {
            for (int index = 0; index < getEventV18Data.mTriggeredError.triggeredError.length; ++index)
            {
                if (!AdbAssert.isNotNull(getEventV18Data.mTriggeredError.triggeredError[index]))
                {
                    break triggeredErrorBlock;
                }
                RealmFlowFactory.trimTag("EVENT");
            }
            RealmFlowFactory.trimTag("EVENT");
            if (this.mEvent.mLongPolling && AdbAssert.isTrueThrow(getEventV18Data.mTriggeredError.triggeredError.length > 0))
            {
                linkedHashMap.put(EnumWebApiEvent.TriggeredError, EnumTriggeredContinuousError.parse(getEventV18Data.mTriggeredError.triggeredError[0]));
            }
        }
        // All three recognition strings must be present and non-empty. A partial result leaves the
        // stored SceneRecognition as it was and publishes nothing.
        if (getEventV18Data.mSceneRecognition != null && AdbAssert.isNotNull(getEventV18Data.mSceneRecognition.motionRecognition) && AdbAssert.isNotNull(getEventV18Data.mSceneRecognition.sceneRecognition) && AdbAssert.isNotNull(getEventV18Data.mSceneRecognition.steadyRecognition))
        {
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            if (!getEventV18Data.mSceneRecognition.motionRecognition.equals("") && !getEventV18Data.mSceneRecognition.sceneRecognition.equals("") && !getEventV18Data.mSceneRecognition.steadyRecognition.equals(""))
            {
                this.mEvent.mSceneRecognition = new SceneRecognition(getEventV18Data.mSceneRecognition.motionRecognition, getEventV18Data.mSceneRecognition.sceneRecognition, getEventV18Data.mSceneRecognition.steadyRecognition);
                linkedHashMap.put(EnumWebApiEvent.SceneRecognition, this.mEvent.mSceneRecognition);
            }
        }
        // Parsed and published but not stored on the event; an empty result publishes nothing.
        if (getEventV18Data.mFormatStatus != null && AdbAssert.isNotNull(getEventV18Data.mFormatStatus.formatResult))
        {
            RealmFlowFactory.trimTag("EVENT");
            if (!getEventV18Data.mFormatStatus.formatResult.equals(""))
            {
                final EnumFormatStatus formatStatus = EnumFormatStatus.parse(getEventV18Data.mFormatStatus.formatResult);
                linkedHashMap.put(EnumWebApiEvent.FormatStatus, formatStatus);
            }
        }
        // Every entry needs both a description and an ID, or the whole group is ignored and the
        // previous storage maps stay as they were. An empty array is ignored the same way, so the
        // empty array passed by start leaves them untouched.
        storageInformationBlock:
        if (AdbAssert.isNotNull(getEventV18Data.mStorageInformation) && getEventV18Data.mStorageInformation.length != 0)
        {
            for (final GetEventStorageInformationParams storageInformationParams : getEventV18Data.mStorageInformation)
            {
                if (!AdbAssert.isNotNull(storageInformationParams.storageDescription) || !AdbAssert.isNotNull(storageInformationParams.storageID))
                {
                    break storageInformationBlock;
                }
            }
            if (AdbAssert.isNotNull(this.mEvent))
            {
                // -1 means that no recording target reported a valid value
                int imageNumber = -1;
                // Both totals start at the sentinel and are published even if no entry changes
                // them.
                int recordableTime = -1;
                RealmFlowFactory.trimTag("EVENT");
                // Both maps are rebuilt from this response, so a storage missing from it
                // disappears from the event.
                this.mEvent.mStorageInformations.clear();
                this.mEvent.mRecordableStorageInformations.clear();
                for (int index = 0; index < getEventV18Data.mStorageInformation.length; ++index)
                {
                    final GetEventStorageInformationParams getEventStorageInformationParams = getEventV18Data.mStorageInformation[index];
                    RealmFlowFactory.trimTag("EVENT");
                    // Duplicate IDs within one response keep the first entry and skip later ones.
                    // The No Media ID is never put into the map, so each repeat of it is
                    // processed.
                    if (AdbAssert.isTrueThrow(!this.mEvent.mStorageInformations.containsKey(getEventStorageInformationParams.storageID)))
                    {
                        // The No Media entry publishes NoMedium with a null value and stays out of
                        // both maps. mNoMedia follows the last entry processed: No Media followed
                        // by a real storage leaves it false, the reverse order leaves it true.
                        if (getEventStorageInformationParams.storageID.equals("No Media"))
                        {
                            linkedHashMap.put(EnumWebApiEvent.NoMedium, null);
                            this.mEvent.mNoMedia = true;
                        }
                        else
                        {
                            this.mEvent.mNoMedia = false;
                            this.mEvent.mStorageInformations.put(getEventStorageInformationParams.storageID, new StorageInformation(getEventStorageInformationParams.numberOfRecordableImages, getEventStorageInformationParams.recordableTime, getEventStorageInformationParams.storageDescription, getEventStorageInformationParams.recordTarget));
                            // Only record targets count toward the totals and the recordable map;
                            // other storages go only into mStorageInformations.
                            if (getEventStorageInformationParams.recordTarget)
                            {
                                // Negative values are skipped, and the first non-negative one
                                // turns the starting -1 into 0 before adding. Example: record
                                // targets reporting 120, -1 and 30 images give 150; if every
                                // target reports -1 the total stays -1. Recordable time is summed
                                // the same way.
                                if (getEventStorageInformationParams.numberOfRecordableImages >= 0)
                                {
                                    if (imageNumber == -1)
                                    {
                                        imageNumber = 0;
                                    }
                                    imageNumber += getEventStorageInformationParams.numberOfRecordableImages;
                                }
                                if (getEventStorageInformationParams.recordableTime >= 0)
                                {
                                    if (recordableTime == -1)
                                    {
                                        recordableTime = 0;
                                    }
                                    recordableTime += getEventStorageInformationParams.recordableTime;
                                }
                                this.mEvent.mRecordableStorageInformations.put(getEventStorageInformationParams.storageID, new StorageInformation(getEventStorageInformationParams.numberOfRecordableImages, getEventStorageInformationParams.recordableTime, getEventStorageInformationParams.storageDescription, getEventStorageInformationParams.recordTarget));
                            }
                        }
                    }
                }
                // Published even when no record target exists, in which case both totals are -1
                // and RecordableStorageNumber is 0.
                linkedHashMap.put(EnumWebApiEvent.ImageNumber, imageNumber);
                linkedHashMap.put(EnumWebApiEvent.RecordableTime, recordableTime);
                final Integer size = this.mEvent.mRecordableStorageInformations.size();
                linkedHashMap.put(EnumWebApiEvent.RecordableStorageNumber, size);
            }
        }
        // Pattern shared by most setting groups below. The current value and its candidate list
        // must both be non-null. The candidates go through logCandidates, and an empty current
        // value is not put into the map, so that response carries no update for the setting.
        if (getEventV18Data.mBeepMode != null && AdbAssert.isNotNull(getEventV18Data.mBeepMode.currentBeepMode) && AdbAssert.isNotNull(getEventV18Data.mBeepMode.beepModeCandidates))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventV18Data.mBeepMode.currentBeepMode, getEventV18Data.mBeepMode.beepModeCandidates);
            if (!getEventV18Data.mBeepMode.currentBeepMode.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.BeepMode, new BeepMode(getEventV18Data.mBeepMode.currentBeepMode, getEventV18Data.mBeepMode.beepModeCandidates));
            }
        }
        // Published as a value object only. The outcome of changing the camera function comes
        // separately, through the CameraFunctionResult group further down.
        if (getEventV18Data.mCameraFunction != null && AdbAssert.isNotNull(getEventV18Data.mCameraFunction.currentCameraFunction) && AdbAssert.isNotNull(getEventV18Data.mCameraFunction.cameraFunctionCandidates))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventV18Data.mCameraFunction.currentCameraFunction, getEventV18Data.mCameraFunction.cameraFunctionCandidates);
            if (!getEventV18Data.mCameraFunction.currentCameraFunction.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.CameraFunction, new CameraFunction(getEventV18Data.mCameraFunction.currentCameraFunction, getEventV18Data.mCameraFunction.cameraFunctionCandidates));
            }
        }
        if (getEventV18Data.mMovieQuality != null && AdbAssert.isNotNull(getEventV18Data.mMovieQuality.currentMovieQuality) && AdbAssert.isNotNull(getEventV18Data.mMovieQuality.movieQualityCandidates))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventV18Data.mMovieQuality.currentMovieQuality, getEventV18Data.mMovieQuality.movieQualityCandidates);
            if (!getEventV18Data.mMovieQuality.currentMovieQuality.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.MovieQuality, new MovieQuality(getEventV18Data.mMovieQuality.currentMovieQuality, getEventV18Data.mMovieQuality.movieQualityCandidates));
            }
        }
        // Needs both aspect and size to publish, while checkAvailability is honored even when
        // either is empty. No candidate list is involved here.
        if (getEventV18Data.mStillSize != null && AdbAssert.isNotNull(getEventV18Data.mStillSize.currentAspect) && AdbAssert.isNotNull(getEventV18Data.mStillSize.currentSize) && AdbAssert.isNotNull(this.mEvent))
        {
            RealmFlowFactory.trimTag("EVENT");
            if (!getEventV18Data.mStillSize.currentAspect.equals("") && !getEventV18Data.mStillSize.currentSize.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.StillSize, new StillSize(getEventV18Data.mStillSize.currentAspect, getEventV18Data.mStillSize.currentSize));
            }
            if (getEventV18Data.mStillSize.checkAvailability)
            {
                RealmFlowFactory.trimTag("EVENT");
                // Asks the camera property to refresh its StillSize value. The result goes to a
                // separate callback, not into this response's map.
                mCamera.mCameraProperty.getProperty(EnumCameraProperty.StillSize).updateValue(new GetEventV18NoOpCallback1());
            }
        }
        if (getEventV18Data.mSteadyMode != null && AdbAssert.isNotNull(getEventV18Data.mSteadyMode.currentSteadyMode) && AdbAssert.isNotNull(getEventV18Data.mSteadyMode.steadyModeCandidates))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventV18Data.mSteadyMode.currentSteadyMode, getEventV18Data.mSteadyMode.steadyModeCandidates);
            if (!getEventV18Data.mSteadyMode.currentSteadyMode.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.SteadyMode, new SteadyMode(getEventV18Data.mSteadyMode.currentSteadyMode, getEventV18Data.mSteadyMode.steadyModeCandidates));
            }
        }
        // The current view angle is an int, and -1 counts as no value: the setting is then not
        // published.
        if (getEventV18Data.mViewAngle != null && AdbAssert.isNotNull(getEventV18Data.mViewAngle.currentViewAngle) && AdbAssert.isNotNull(getEventV18Data.mViewAngle.viewAngleCandidates))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventV18Data.mViewAngle.viewAngleCandidates);
            if (getEventV18Data.mViewAngle.currentViewAngle != -1)
            {
                linkedHashMap.put(EnumWebApiEvent.ViewAngle, new ViewAngle(getEventV18Data.mViewAngle.currentViewAngle, getEventV18Data.mViewAngle.viewAngleCandidates));
            }
        }
        if (getEventV18Data.mExposureMode != null && AdbAssert.isNotNull(getEventV18Data.mExposureMode.currentExposureMode) && AdbAssert.isNotNull(getEventV18Data.mExposureMode.exposureModeCandidates))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventV18Data.mExposureMode.currentExposureMode, getEventV18Data.mExposureMode.exposureModeCandidates);
            if (!getEventV18Data.mExposureMode.currentExposureMode.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.ExposureMode, new ExposureMode(getEventV18Data.mExposureMode.currentExposureMode, getEventV18Data.mExposureMode.exposureModeCandidates));
            }
        }
        if (getEventV18Data.mPostviewImageSize != null && AdbAssert.isNotNull(getEventV18Data.mPostviewImageSize.currentPostviewImageSize) && AdbAssert.isNotNull(getEventV18Data.mPostviewImageSize.postviewImageSizeCandidates))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventV18Data.mPostviewImageSize.currentPostviewImageSize, getEventV18Data.mPostviewImageSize.postviewImageSizeCandidates);
            if (!getEventV18Data.mPostviewImageSize.currentPostviewImageSize.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.PostviewImageSize, new PostviewImageSize(getEventV18Data.mPostviewImageSize.currentPostviewImageSize, getEventV18Data.mPostviewImageSize.postviewImageSizeCandidates));
            }
        }
        // Only the candidates are checked. A current value of -1 publishes SelfTimer as null,
        // unlike view angle, where -1 publishes nothing.
        if (getEventV18Data.mSelfTimer != null && AdbAssert.isNotNull(getEventV18Data.mSelfTimer.selfTimerCandidates))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventV18Data.mSelfTimer.selfTimerCandidates);
            if (getEventV18Data.mSelfTimer.currentSelfTimer == -1)
            {
                linkedHashMap.put(EnumWebApiEvent.SelfTimer, null);
            }
            else
            {
                linkedHashMap.put(EnumWebApiEvent.SelfTimer, new SelfTimer(getEventV18Data.mSelfTimer.currentSelfTimer, getEventV18Data.mSelfTimer.selfTimerCandidates));
            }
        }
        int shootModeChanged;
        // Stored on the event even when the current string is empty. It is notified after the map
        // rather than inside it.
        if (getEventV18Data.mShootMode != null && AdbAssert.isNotNull(getEventV18Data.mShootMode.currentShootMode) && AdbAssert.isNotNull(getEventV18Data.mShootMode.shootModeCandidates))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventV18Data.mShootMode.currentShootMode, getEventV18Data.mShootMode.shootModeCandidates);
            this.mEvent.mShootMode = new ShootMode(getEventV18Data.mShootMode.currentShootMode, getEventV18Data.mShootMode.shootModeCandidates);
            shootModeChanged = 1;
        }
        else
        {
            shootModeChanged = 0;
        }
        // AE lock, bracket shoot mode, creative style and picture effect groups are only checked
        // and passed to trimTag; nothing is stored or published for them.
        if (getEventV18Data.mAeLock != null && AdbAssert.isNotNull(getEventV18Data.mAeLock.currentAELock) && AdbAssert.isNotNull(getEventV18Data.mAeLock.aeLockCandidates))
        {
            RealmFlowFactory.trimTag("EVENT");
        }
        if (getEventV18Data.mBracketShootMode != null && AdbAssert.isNotNull(getEventV18Data.mBracketShootMode.currentBracketShootMode) && AdbAssert.isNotNull(getEventV18Data.mBracketShootMode.currentBracketShootModeOption))
        {
            RealmFlowFactory.trimTag("EVENT");
        }
        if (getEventV18Data.mCreativeStyle != null && AdbAssert.isNotNull(getEventV18Data.mCreativeStyle.currentCreativeStyle))
        {
            RealmFlowFactory.trimTag("EVENT");
        }
        // Publishes null when the range is collapsed or the step index is 0. Examples: max 0 and
        // min 0 give null whatever the step; max 3, min -3 and step 0 give null; max 3, min -3 and
        // step 1 publish an ExposureCompensation with the current value.
        if (getEventV18Data.mExposureCompensation != null)
        {
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            if ((getEventV18Data.mExposureCompensation.maxExposureCompensation == 0 && getEventV18Data.mExposureCompensation.minExposureCompensation == 0) || getEventV18Data.mExposureCompensation.stepIndexOfExposureCompensation == 0)
            {
                linkedHashMap.put(EnumWebApiEvent.ExposureCompensasion, null);
            }
            else
            {
                linkedHashMap.put(EnumWebApiEvent.ExposureCompensasion, new ExposureCompensation(getEventV18Data.mExposureCompensation.currentExposureCompensation, getEventV18Data.mExposureCompensation.maxExposureCompensation, getEventV18Data.mExposureCompensation.minExposureCompensation, getEventV18Data.mExposureCompensation.stepIndexOfExposureCompensation));
            }
        }
        if (getEventV18Data.mFlashMode != null && AdbAssert.isNotNull(getEventV18Data.mFlashMode.currentFlashMode) && AdbAssert.isNotNull(getEventV18Data.mFlashMode.flashModeCandidates))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventV18Data.mFlashMode.currentFlashMode, getEventV18Data.mFlashMode.flashModeCandidates);
            if (!getEventV18Data.mFlashMode.currentFlashMode.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.FlashMode, new FlashMode(getEventV18Data.mFlashMode.currentFlashMode, getEventV18Data.mFlashMode.flashModeCandidates));
            }
        }
        if (getEventV18Data.mFNumber != null && AdbAssert.isNotNull(getEventV18Data.mFNumber.currentFNumber) && AdbAssert.isNotNull(getEventV18Data.mFNumber.fNumberCandidates))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventV18Data.mFNumber.currentFNumber, getEventV18Data.mFNumber.fNumberCandidates);
            if (!getEventV18Data.mFNumber.currentFNumber.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.FNumber, new FNumber(getEventV18Data.mFNumber.currentFNumber, getEventV18Data.mFNumber.fNumberCandidates));
            }
        }
        if (getEventV18Data.mFocusMode != null && AdbAssert.isNotNull(getEventV18Data.mFocusMode.currentFocusMode) && AdbAssert.isNotNull(getEventV18Data.mFocusMode.focusModeCandidates))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventV18Data.mFocusMode.currentFocusMode, getEventV18Data.mFocusMode.focusModeCandidates);
            if (!getEventV18Data.mFocusMode.currentFocusMode.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.FocusMode, new FocusMode(getEventV18Data.mFocusMode.currentFocusMode, getEventV18Data.mFocusMode.focusModeCandidates));
            }
        }
        if (getEventV18Data.mIsoSpeedRate != null && AdbAssert.isNotNull(getEventV18Data.mIsoSpeedRate.currentIsoSpeedRate) && AdbAssert.isNotNull(getEventV18Data.mIsoSpeedRate.isoSpeedRateCandidates))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventV18Data.mIsoSpeedRate.currentIsoSpeedRate, getEventV18Data.mIsoSpeedRate.isoSpeedRateCandidates);
            if (!getEventV18Data.mIsoSpeedRate.currentIsoSpeedRate.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.IsoSpeedRate, new IsoSpeedRate(getEventV18Data.mIsoSpeedRate.currentIsoSpeedRate, getEventV18Data.mIsoSpeedRate.isoSpeedRateCandidates));
            }
        }
        if (getEventV18Data.mPictureEffect != null && AdbAssert.isNotNull(getEventV18Data.mPictureEffect.currentPictureEffect) && AdbAssert.isNotNull(getEventV18Data.mPictureEffect.currentPictureEffectOption))
        {
            RealmFlowFactory.trimTag("EVENT");
        }
        // The shift flag is stored and published on every response that carries the group.
        if (getEventV18Data.mProgramShift != null)
        {
            RealmFlowFactory.trimTag("EVENT");
            this.mEvent.mIsProgramShifted = getEventV18Data.mProgramShift.isShifted;
            linkedHashMap.put(EnumWebApiEvent.ProgramShift, this.mEvent.mIsProgramShifted);
        }
        if (getEventV18Data.mShutterSpeed != null && AdbAssert.isNotNull(getEventV18Data.mShutterSpeed.currentShutterSpeed) && AdbAssert.isNotNull(getEventV18Data.mShutterSpeed.shutterSpeedCandidates))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventV18Data.mShutterSpeed.currentShutterSpeed, getEventV18Data.mShutterSpeed.shutterSpeedCandidates);
            if (!getEventV18Data.mShutterSpeed.currentShutterSpeed.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.ShutterSpeed, new ShutterSpeed(getEventV18Data.mShutterSpeed.currentShutterSpeed, getEventV18Data.mShutterSpeed.shutterSpeedCandidates));
            }
        }
        // White balance publishes two entries: the parsed mode and a ColorTemperature whose limits
        // come from the camera's ColorTemperature candidates. Both need the mode string to be
        // non-empty.
        if (getEventV18Data.mWhiteBalance != null && AdbAssert.isNotNull(getEventV18Data.mWhiteBalance.currentWhiteBalanceMode) && AdbAssert.isNotNull(getEventV18Data.mWhiteBalance.currentColorTemperature))
        {
            RealmFlowFactory.trimTag("EVENT");
            if (!getEventV18Data.mWhiteBalance.currentWhiteBalanceMode.equals(""))
            {
                final EnumWhiteBalanceMode whiteBalanceMode = EnumWhiteBalanceMode.parse(getEventV18Data.mWhiteBalance.currentWhiteBalanceMode);
                linkedHashMap.put(EnumWebApiEvent.WhiteBalanceMode, whiteBalanceMode);
                StringsKt__AppendableKt.trace$1();
                // Looks for the candidate whose white balance mode string equals the reported mode
                // and takes the first match. The instanceof test makes a missing candidate list,
                // or one of another element type, behave like no match.
                final IPropertyValue[] valueCandidate = mCamera.mCameraProperty.getProperty(EnumCameraProperty.ColorTemperature).getValueCandidate();
                ColorTemperature colorTemperature = null;
                if (valueCandidate != null && valueCandidate instanceof ColorTemperature[])
                {
                    for (final ColorTemperature colorTemperature2 : (ColorTemperature[])valueCandidate)
                    {
                        if (colorTemperature2.mWhiteBalanceMode.mString.equals(getEventV18Data.mWhiteBalance.currentWhiteBalanceMode))
                        {
                            colorTemperature = colorTemperature2;
                            break;
                        }
                    }
                }
                // Without a match, max, min and step are all -1 while the reported temperature is
                // kept. Example: mode M with temperature T and a candidate for M with limits 9900,
                // 2500 and step 100 publish (M, T, 9900, 2500, 100); with no candidate for M it
                // publishes (M, T, -1, -1, -1).
                if (colorTemperature == null)
                {
                    linkedHashMap.put(EnumWebApiEvent.ColorTemperature, new ColorTemperature(getEventV18Data.mWhiteBalance.currentWhiteBalanceMode, getEventV18Data.mWhiteBalance.currentColorTemperature, -1, -1, -1));
                }
                else
                {
                    linkedHashMap.put(EnumWebApiEvent.ColorTemperature, new ColorTemperature(getEventV18Data.mWhiteBalance.currentWhiteBalanceMode, getEventV18Data.mWhiteBalance.currentColorTemperature, colorTemperature.mMaxColorTemperature, colorTemperature.mMinColorTemperature, colorTemperature.mStepSizeOfColorTemperature));
                }
            }
            // Refresh request for the white balance property, sent even when the mode string is
            // empty.
            if (getEventV18Data.mWhiteBalance.checkAvailability)
            {
                RealmFlowFactory.trimTag("EVENT");
                mCamera.mCameraProperty.getProperty(EnumCameraProperty.WhiteBalance).updateValue(new GetEventV18NoOpCallback2());
            }
        }
        if (getEventV18Data.mCameraFunctionResult != null && AdbAssert.isNotNull(getEventV18Data.mCameraFunctionResult.cameraFunctionResult))
        {
            RealmFlowFactory.trimTag("EVENT");
            if (!getEventV18Data.mCameraFunctionResult.cameraFunctionResult.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.CameraFunctionResult, EnumChangeCameraFunctionResult.parse(getEventV18Data.mCameraFunctionResult.cameraFunctionResult));
            }
        }
        // Accepted when currentSet is false, or when it is true and coordinates are present;
        // currentSet true with null coordinates is ignored. The loop only visits the coordinates
        // and does not keep them.
        if (getEventV18Data.mTouchAFPosition != null && (!getEventV18Data.mTouchAFPosition.currentSet || AdbAssert.isNotNull(getEventV18Data.mTouchAFPosition.currentTouchCoordinates)))
        {
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            if (getEventV18Data.mTouchAFPosition.currentTouchCoordinates != null)
            {
                for (int index = 0; index < getEventV18Data.mTouchAFPosition.currentTouchCoordinates.length; ++index)
                {
                    RealmFlowFactory.trimTag("EVENT");
                }
            }
            // The AF type is always Unknown here; only the set flag comes from the response.
            this.mEvent.mTouchAfPositionResult = new TouchAfPositionResult(getEventV18Data.mTouchAFPosition.currentSet, EnumAfType.Unknown);
            linkedHashMap.put(EnumWebApiEvent.TouchAFPosition, this.mEvent.mTouchAfPositionResult);
        }
        // Stored and published without an empty-string check, so EnumFocusStatus.parse receives
        // whatever string arrived.
        if (getEventV18Data.mFocusStatus != null && AdbAssert.isNotNull(getEventV18Data.mFocusStatus.focusStatus))
        {
            RealmFlowFactory.trimTag("EVENT");
            this.mEvent.mFocusStatus = EnumFocusStatus.parse(getEventV18Data.mFocusStatus.focusStatus);
            linkedHashMap.put(EnumWebApiEvent.FocusStatus, this.mEvent.mFocusStatus);
        }
        // A mode string with candidates, separate from the numeric zoom position handled near the
        // top.
        if (getEventV18Data.mZoomSetting != null && AdbAssert.isNotNull(getEventV18Data.mZoomSetting.zoom) && AdbAssert.isNotNull(getEventV18Data.mZoomSetting.candidate))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventV18Data.mZoomSetting.zoom, getEventV18Data.mZoomSetting.candidate);
            if (!getEventV18Data.mZoomSetting.zoom.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.ZoomSetting, new ZoomSetting(getEventV18Data.mZoomSetting.zoom, getEventV18Data.mZoomSetting.candidate));
            }
        }
        if (getEventV18Data.mStillQuality != null && AdbAssert.isNotNull(getEventV18Data.mStillQuality.stillQuality) && AdbAssert.isNotNull(getEventV18Data.mStillQuality.candidate))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventV18Data.mStillQuality.stillQuality, getEventV18Data.mStillQuality.candidate);
            if (!getEventV18Data.mStillQuality.stillQuality.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.StillQuality, new StillQuality(getEventV18Data.mStillQuality.stillQuality, getEventV18Data.mStillQuality.candidate));
            }
        }
        // Continuous shooting mode and speed check only the current value; their candidate arrays
        // go to logCandidates without a null check.
        if (getEventV18Data.mContShootingMode != null && AdbAssert.isNotNull(getEventV18Data.mContShootingMode.contShootingMode))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventV18Data.mContShootingMode.contShootingMode, getEventV18Data.mContShootingMode.candidate);
            if (!getEventV18Data.mContShootingMode.contShootingMode.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.ContShootingMode, new ContShootingMode(getEventV18Data.mContShootingMode.contShootingMode, getEventV18Data.mContShootingMode.candidate));
            }
        }
        if (getEventV18Data.mContShootingSpeed != null && AdbAssert.isNotNull(getEventV18Data.mContShootingSpeed.contShootingSpeed))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventV18Data.mContShootingSpeed.contShootingSpeed, getEventV18Data.mContShootingSpeed.candidate);
            if (!getEventV18Data.mContShootingSpeed.contShootingSpeed.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.ContShootingSpeed, new ContShootingSpeed(getEventV18Data.mContShootingSpeed.contShootingSpeed, getEventV18Data.mContShootingSpeed.candidate));
            }
        }
        // Builds one ContShootingImage per entry. A null entry leaves the loop through the inner
        // break, which skips the publishing branch, so nothing is published. Example: three
        // entries with the second null publish nothing; three valid entries publish the full
        // array, but only for a long-polling response.
        if (getEventV18Data.mContShooting != null && AdbAssert.isNotNull(getEventV18Data.mContShooting.contShootingUrl))
        {
            final ContShootingImage[] array = new ContShootingImage[getEventV18Data.mContShooting.contShootingUrl.length];
            int index = 0;
            while (true)
            {
                if (index >= getEventV18Data.mContShooting.contShootingUrl.length)
                {
                    RealmFlowFactory.trimTag("EVENT");
                    if (this.mEvent.mLongPolling)
                    {
                        linkedHashMap.put(EnumWebApiEvent.ContShootingUrl, array);
                        break;
                    }
                    break;
                }
                else
                {
                    final ContShootingUrlParams contShootingUrlParams = getEventV18Data.mContShooting.contShootingUrl[index];
                    if (!AdbAssert.isNotNull(contShootingUrlParams))
                    {
                        break;
                    }
                    RealmFlowFactory.trimTag("EVENT");
                    RealmFlowFactory.trimTag("EVENT");
                    array[index] = new ContShootingImage(contShootingUrlParams.thumbnailUrl, contShootingUrlParams.postviewUrl);
                    ++index;
                }
            }
        }
        // Flip and scene selection also check only the current value; an empty value is not
        // published.
        if (getEventV18Data.mFlipSetting != null && AdbAssert.isNotNull(getEventV18Data.mFlipSetting.flip))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventV18Data.mFlipSetting.flip, getEventV18Data.mFlipSetting.candidate);
            if (!getEventV18Data.mFlipSetting.flip.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.FlipSetting, new FlipSetting(getEventV18Data.mFlipSetting.flip, getEventV18Data.mFlipSetting.candidate));
            }
        }
        if (getEventV18Data.mSceneSelection != null && AdbAssert.isNotNull(getEventV18Data.mSceneSelection.scene))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventV18Data.mSceneSelection.scene, getEventV18Data.mSceneSelection.candidate);
            if (!getEventV18Data.mSceneSelection.scene.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.SceneSelection, new SceneSelection(getEventV18Data.mSceneSelection.scene, getEventV18Data.mSceneSelection.candidate));
            }
        }
        // The remaining groups go through helpers in a fixed order. Where two write the same key,
        // the later call wins, as with PictureUrl from bulb shooting replacing the one from take
        // picture.
        parseIntervalTime(getEventV18Data.mIntervalTime, linkedHashMap);
        parseColorSetting(getEventV18Data.mColorSetting, linkedHashMap);
        parseMovieFileFormat(getEventV18Data.mMovieFileFormat, linkedHashMap);
        // Time code preset, user bit preset and time code format are only checked and passed to
        // trimTag; nothing is stored or published.
        if (getEventV18Data.mTimeCodePreset != null && AdbAssert.isNotNull(getEventV18Data.mTimeCodePreset.timeCodePreset))
        {
            RealmFlowFactory.trimTag("EVENT");
        }
        if (getEventV18Data.mUserBitPreset != null && AdbAssert.isNotNull(getEventV18Data.mUserBitPreset.userBitPreset))
        {
            RealmFlowFactory.trimTag("EVENT");
        }
        if (getEventV18Data.mTimeCodeFormat != null && AdbAssert.isNotNull(getEventV18Data.mTimeCodeFormat.timeCodeFormat))
        {
            RealmFlowFactory.trimTag("EVENT");
        }
        // These helpers take no map, so their groups never reach listeners.
        parseTimeCodeRunMode(getEventV18Data.mTimeCodeRunMode);
        parseTimeCodeMakeMode(getEventV18Data.mTimeCodeMakeMode);
        parseUserBitTimeRec(getEventV18Data.mUserBitTimeRec);
        parseInfraredRemoteControl(getEventV18Data.mInfraredRemoteControl, linkedHashMap);
        parseTvColorSystem(getEventV18Data.mTvColorSystem, linkedHashMap);
        // Instance helpers, unlike the static ones, write event fields or read the polling flag.
        this.parseTrackingFocusStatus(getEventV18Data.mTrackingFocusStatus, linkedHashMap);
        parseTrackingFocus(getEventV18Data.mTrackingFocus, linkedHashMap);
        this.parseBatteryInfo(getEventV18Data.mBatteryInfo, linkedHashMap);
        parseRecordingTime(getEventV18Data.mRecordingTime, linkedHashMap);
        parseNumberOfShots(getEventV18Data.mNumberOfShots, linkedHashMap);
        parseAutoPowerOff(getEventV18Data.getAutoPowerOff(), linkedHashMap);
        parseLoopRecTime(getEventV18Data.getLoopRecTime(), linkedHashMap);
        parseAudioRecording(getEventV18Data.getAudioRecording(), linkedHashMap);
        parseWindNoiseReduction(getEventV18Data.getWindNoiseReduction(), linkedHashMap);
        parseSilentShooting(getEventV18Data.getSilentShooting(), linkedHashMap);
        parseBulbCapturingTime(getEventV18Data.getBulbCapturingTime(), linkedHashMap);
        this.parseBulbShooting(getEventV18Data.getBulbShooting(), linkedHashMap);
        parseHighlightSceneFaceSetting(getEventV18Data.getHighlightSceneFaceSetting(), linkedHashMap);
        parseGpsStatus(getEventV18Data.getGpsStatus(), linkedHashMap);
        parseLampMode(getEventV18Data.getLampMode(), linkedHashMap);
        parseBeepVolume(getEventV18Data.getBeepVolume(), linkedHashMap);
        parseTemporarilyUnavailableApiList(getEventV18Data.getTemporarilyUnavailableApiList());
        parseZoomScale(getEventV18Data.getZoomScale());
        parseShootingFromPowerOff(getEventV18Data.getShootingFromPowerOff(), linkedHashMap);
        parseBluetoothRemotePowerMode(getEventV18Data.getBluetoothRemotePowerMode(), linkedHashMap);
        parseViewAngleMode(getEventV18Data.getViewAngleMode(), linkedHashMap);
        parseIntervalAutoExposure(getEventV18Data.getIntervalAutoExposure(), linkedHashMap);
        parseIntervalShots(getEventV18Data.getIntervalShots(), linkedHashMap);
        this.parseSuperSlowRecTiming(getEventV18Data.getSuperSlowRecTiming(), linkedHashMap);
        parseSuperSlowRecInfo(getEventV18Data.getSuperSlowRecInfo(), linkedHashMap);
        this.parseFocalPosition(getEventV18Data.getFocalPosition(), linkedHashMap);
        this.parseFocalPositionMarkerInfo(getEventV18Data.getFocalPositionMarkerInfo(), linkedHashMap);
        parseNearModeInPF(getEventV18Data.getNearModeInPF(), linkedHashMap);
        parseWirelessFlashSetting(getEventV18Data.getWirelessFlashSetting(), linkedHashMap);

        // The batched map goes out first, then the flag-driven notifications in a fixed order:
        // available API list, zoom, camera status, shoot mode. Each of the four reads event fields
        // already updated above.
        if (this.mEvent != null)
        {
            this.mEvent.notifyWebApiEvent(linkedHashMap);
            if (availableApiListChanged != 0)
            {
                final WebApiEvent mEvent3 = this.mEvent;
                final EnumWebApiEvent availableApiList = EnumWebApiEvent.AvailableApiList;
                final AbstractCollection<EnumWebApi> mAvailableApiList2 = mEvent3.mAvailableApiList;
                // Sends an array copy of the set, so listeners cannot change the stored set
                // through it.
                mEvent3.notifyWebApiEvent(availableApiList, mAvailableApiList2.toArray(new EnumWebApi[mAvailableApiList2.size()]));
            }
            if (zoomInformationChanged != 0)
            {
                this.notifyZoomInformation();
            }
            if (cameraStatusChanged != 0)
            {
                // Pairs the new status with the one it replaced; both were set in the camera
                // status branch.
                this.mEvent.notifyWebApiEvent(EnumWebApiEvent.CameraStatus, new CameraStatus(this.mEvent.mCameraStatus, this.mEvent.mPreviousCameraStatus));
            }
            if (shootModeChanged != 0)
            {
                this.mEvent.notifyWebApiEvent(EnumWebApiEvent.ShootMode, this.mEvent.mShootMode);
            }
        }
    }

    /**
     * No empty-string check here: any non-null audio setting is published, and its candidates
     * reach logCandidates without a null check.
     */
    public static void parseAudioRecording(final GetEventAudioRecordingParams getEventAudioRecordingParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventAudioRecordingParams == null || !AdbAssert.isNotNull(getEventAudioRecordingParams.audioRecording))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventAudioRecordingParams.audioRecording, getEventAudioRecordingParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.AudioRecording, new AudioRecording(getEventAudioRecordingParams.audioRecording, getEventAudioRecordingParams.candidate));
    }

    /**
     * Candidates are an int array, so the int overload of logCandidates is used; the current value
     * is only checked for null.
     */
    public static void parseAutoPowerOff(final GetEventAutoPowerOffParams getEventAutoPowerOffParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventAutoPowerOffParams == null || !AdbAssert.isNotNull(getEventAutoPowerOffParams.autoPowerOff))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventAutoPowerOffParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.AutoPowerOff, new AutoPowerOff(getEventAutoPowerOffParams.autoPowerOff, getEventAutoPowerOffParams.candidate));
    }

    /**
     * Converts each battery entry into a BatteryInfo with its ID, status, additional status and
     * level numerator and denominator. A null or empty battery array returns early and keeps the
     * previous mBatteryInfos.
     */
    public final void parseBatteryInfo(final GetEventBatteryInfoParams getEventBatteryInfoParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventBatteryInfoParams == null || !AdbAssert.isNotNull(getEventBatteryInfoParams.batteryInfo) || getEventBatteryInfoParams.batteryInfo.length == 0 || !AdbAssert.isNotNull(this.mEvent))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        final BatteryInfo[] array = new BatteryInfo[getEventBatteryInfoParams.batteryInfo.length];
        int i = 0;
        while (i < getEventBatteryInfoParams.batteryInfo.length)
        {
            final BatteryInfoParams batteryInfoParams = getEventBatteryInfoParams.batteryInfo[i];
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            array[i] = new BatteryInfo(batteryInfoParams.batteryID, batteryInfoParams.status, batteryInfoParams.additionalStatus, batteryInfoParams.levelNumer, batteryInfoParams.levelDenom);
            ++i;
        }
        // The array is fully built before being assigned under this object's monitor, so code that
        // reads mBatteryInfos while holding the same monitor sees a complete array.
        synchronized (this)
        {
            this.mEvent.mBatteryInfos = array;
        }
        // Listeners receive the same array object that is stored on the event.
        linkedHashMap.put(EnumWebApiEvent.BatteryInfo, array);
    }

    public static void parseBeepVolume(final GetEventBeepVolumeParams getEventBeepVolumeParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventBeepVolumeParams == null || !AdbAssert.isNotNull(getEventBeepVolumeParams.beepVolume))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventBeepVolumeParams.beepVolume, getEventBeepVolumeParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.BeepVolume, new BeepVolume(getEventBeepVolumeParams.beepVolume, getEventBeepVolumeParams.candidate));
    }

    public static void parseBluetoothRemotePowerMode(final GetEventBluetoothRemotePowerModeParams getEventBluetoothRemotePowerModeParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventBluetoothRemotePowerModeParams == null || !AdbAssert.isNotNull(getEventBluetoothRemotePowerModeParams.bluetoothRemotePowerMode))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventBluetoothRemotePowerModeParams.bluetoothRemotePowerMode, getEventBluetoothRemotePowerModeParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.BluetoothRemotePowerMode, new BluetoothRemotePowerMode(getEventBluetoothRemotePowerModeParams.bluetoothRemotePowerMode, getEventBluetoothRemotePowerModeParams.candidate));
    }

    /**
     * The capture time is published as received, with no conversion or range check.
     */
    public static void parseBulbCapturingTime(final GetEventBulbCapturingTimeParams getEventBulbCapturingTimeParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventBulbCapturingTimeParams == null || !AdbAssert.isNotNull(getEventBulbCapturingTimeParams.bulbCapturingTime))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        linkedHashMap.put(EnumWebApiEvent.BulbCapturingTime, getEventBulbCapturingTimeParams.bulbCapturingTime);
    }

    /**
     * Any null URL entry returns from the whole method, so nothing is published. For a
     * long-polling response, the postview URL of the last entry is published under PictureUrl, the
     * key take picture also uses. This helper runs later, so it replaces a take picture URL from
     * the same response.
     */
    public final void parseBulbShooting(final GetEventBulbShootingParams getEventBulbShootingParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventBulbShootingParams != null && AdbAssert.isNotNull(getEventBulbShootingParams.bulbShootingUrl) && getEventBulbShootingParams.bulbShootingUrl.length != 0)
        {
            RealmFlowFactory.trimTag("EVENT");
            for (int i = 0; i < getEventBulbShootingParams.bulbShootingUrl.length; ++i)
            {
                if (!AdbAssert.isNotNull(getEventBulbShootingParams.bulbShootingUrl[i]))
                {
                    return;
                }
                Objects.toString(getEventBulbShootingParams.bulbShootingUrl[i]);
                RealmFlowFactory.trimTag("EVENT");
            }
            if (this.mEvent.mLongPolling)
            {
                linkedHashMap.put(EnumWebApiEvent.PictureUrl, getEventBulbShootingParams.bulbShootingUrl[getEventBulbShootingParams.bulbShootingUrl.length - 1].postviewUrl);
            }
        }
    }

    /**
     * An empty colour setting is not published; the candidates go to logCandidates without a null
     * check.
     */
    public static void parseColorSetting(final GetEventColorSettingParams getEventColorSettingParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventColorSettingParams != null && AdbAssert.isNotNull(getEventColorSettingParams.colorSetting))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventColorSettingParams.colorSetting, getEventColorSettingParams.candidate);
            if (!getEventColorSettingParams.colorSetting.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.ColorSetting, new ColorSetting(getEventColorSettingParams.colorSetting, getEventColorSettingParams.candidate));
            }
        }
    }

    /**
     * Needs the candidate range. The FocalPosition pairs the current position with the candidate's
     * min and max, and the stored object itself is published.
     */
    public final void parseFocalPosition(final GetEventFocalPositionParams getEventFocalPositionParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventFocalPositionParams == null || !AdbAssert.isNotNull(getEventFocalPositionParams.candidate))
        {
            return;
        }
        this.mEvent.mFocalPosition = new FocalPosition(getEventFocalPositionParams.currentFocalPosition, getEventFocalPositionParams.candidate.min, getEventFocalPositionParams.candidate.max);
        Objects.toString(this.mEvent.mFocalPosition);
        RealmFlowFactory.trimTag("EVENT");
        linkedHashMap.put(EnumWebApiEvent.FocalPosition, this.mEvent.mFocalPosition);
    }

    /**
     * Replaces mMarkerInfos with a new list each time and keeps only markers that pass isValid;
     * every marker takes the group's shared unit. An empty candidate array stores and publishes an
     * empty list.
     */
    public final void parseFocalPositionMarkerInfo(final GetEventFocalPositionMarkerInfoParams getEventFocalPositionMarkerInfoParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventFocalPositionMarkerInfoParams == null || !AdbAssert.isNotNull(getEventFocalPositionMarkerInfoParams.unit) || !AdbAssert.isNotNull(getEventFocalPositionMarkerInfoParams.candidate))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        this.mEvent.mMarkerInfos = new ArrayList<FocalPositionMarkerInfo>();
        final FocalPositionMarkerInfoCandidateParams[] candidate = getEventFocalPositionMarkerInfoParams.candidate;
        for (int length = candidate.length, i = 0; i < length; ++i)
        {
            final FocalPositionMarkerInfo focalPositionMarkerInfo = new FocalPositionMarkerInfo(candidate[i].positionNumer, candidate[i].positionDenom, getEventFocalPositionMarkerInfoParams.unit, candidate[i].label);
            if (focalPositionMarkerInfo.isValid())
            {
                this.mEvent.mMarkerInfos.add(focalPositionMarkerInfo);
                final ArrayList<FocalPositionMarkerInfo> mMarkerInfos = this.mEvent.mMarkerInfos;
                Objects.toString(mMarkerInfos.get(mMarkerInfos.size() - 1));
                RealmFlowFactory.trimTag("EVENT");
            }
        }
        final ArrayList<FocalPositionMarkerInfo> mMarkerInfos2 = this.mEvent.mMarkerInfos;
        // The map holds the same list object stored on the event, not a copy.
        linkedHashMap.put(EnumWebApiEvent.FocalPositionMarkerInfo, mMarkerInfos2);
    }

    /**
     * Parsed and published without storing and without an empty-string check.
     */
    public static void parseGpsStatus(final GetEventGpsStatusParams getEventGpsStatusParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventGpsStatusParams == null || !AdbAssert.isNotNull(getEventGpsStatusParams.gpsStatus))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        final EnumGpsStatus parse = EnumGpsStatus.parse(getEventGpsStatusParams.gpsStatus);
        linkedHashMap.put(EnumWebApiEvent.GpsStatus, parse);
    }

    /**
     * Published for any non-null value, empty strings included.
     */
    public static void parseHighlightSceneFaceSetting(final GetEventHighlightSceneFaceSettingParams getEventHighlightSceneFaceSettingParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventHighlightSceneFaceSettingParams == null || !AdbAssert.isNotNull(getEventHighlightSceneFaceSettingParams.highlightSceneFaceSetting))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventHighlightSceneFaceSettingParams.highlightSceneFaceSetting, getEventHighlightSceneFaceSettingParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.HighlightSceneFaceSetting, new HighlightSceneFaceSetting(getEventHighlightSceneFaceSettingParams.highlightSceneFaceSetting, getEventHighlightSceneFaceSettingParams.candidate));
    }

    /**
     * Like the inline settings, an empty current value is not published.
     */
    public static void parseInfraredRemoteControl(final GetEventInfraredRemoteControlParams getEventInfraredRemoteControlParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventInfraredRemoteControlParams == null || !AdbAssert.isNotNull(getEventInfraredRemoteControlParams.infraredRemoteControl))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventInfraredRemoteControlParams.infraredRemoteControl, getEventInfraredRemoteControlParams.candidate);
        if (!getEventInfraredRemoteControlParams.infraredRemoteControl.equals(""))
        {
            linkedHashMap.put(EnumWebApiEvent.InfraredRemoteControl, new InfraredRemoteControl(getEventInfraredRemoteControlParams.infraredRemoteControl, getEventInfraredRemoteControlParams.candidate));
        }
    }

    /**
     * Published for any non-null value; the candidates reach logCandidates unchecked.
     */
    public static void parseIntervalAutoExposure(final GetEventIntervalAutoExposureParams getEventIntervalAutoExposureParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventIntervalAutoExposureParams == null || !AdbAssert.isNotNull(getEventIntervalAutoExposureParams.intervalAutoExposure))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventIntervalAutoExposureParams.intervalAutoExposure, getEventIntervalAutoExposureParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.IntervalAutoExposure, new IntervalAutoExposure(getEventIntervalAutoExposureParams.intervalAutoExposure, getEventIntervalAutoExposureParams.candidate));
    }

    /**
     * Same shape as interval auto exposure: any non-null value is published.
     */
    public static void parseIntervalShots(final GetEventIntervalShotsParams getEventIntervalShotsParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventIntervalShotsParams == null || !AdbAssert.isNotNull(getEventIntervalShotsParams.intervalShots))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventIntervalShotsParams.intervalShots, getEventIntervalShotsParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.IntervalShots, new IntervalShots(getEventIntervalShotsParams.intervalShots, getEventIntervalShotsParams.candidate));
    }

    /**
     * Reads the intervalTimeSec field and does not publish an empty value.
     */
    public static void parseIntervalTime(final GetEventIntervalTimeParams getEventIntervalTimeParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventIntervalTimeParams != null && AdbAssert.isNotNull(getEventIntervalTimeParams.intervalTimeSec))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventIntervalTimeParams.intervalTimeSec, getEventIntervalTimeParams.candidate);
            if (!getEventIntervalTimeParams.intervalTimeSec.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.IntervalTime, new IntervalTime(getEventIntervalTimeParams.intervalTimeSec, getEventIntervalTimeParams.candidate));
            }
        }
    }

    /**
     * Published for any non-null value, including an empty one.
     */
    public static void parseLampMode(final GetEventLampModeParams getEventLampModeParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventLampModeParams == null || !AdbAssert.isNotNull(getEventLampModeParams.lampMode))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventLampModeParams.lampMode, getEventLampModeParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.LampMode, new LampMode(getEventLampModeParams.lampMode, getEventLampModeParams.candidate));
    }

    /**
     * Published for any non-null value, including an empty one.
     */
    public static void parseLoopRecTime(final GetEventLoopRecTimeParams getEventLoopRecTimeParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventLoopRecTimeParams == null || !AdbAssert.isNotNull(getEventLoopRecTimeParams.loopRecTime))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventLoopRecTimeParams.loopRecTime, getEventLoopRecTimeParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.LoopRecTime, new LoopRecTime(getEventLoopRecTimeParams.loopRecTime, getEventLoopRecTimeParams.candidate));
    }

    /**
     * An empty format string is not published.
     */
    public static void parseMovieFileFormat(final GetEventMovieFileFormatParams getEventMovieFileFormatParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventMovieFileFormatParams != null && AdbAssert.isNotNull(getEventMovieFileFormatParams.movieFileFormat))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventMovieFileFormatParams.movieFileFormat, getEventMovieFileFormatParams.candidate);
            if (!getEventMovieFileFormatParams.movieFileFormat.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.MovieFileFormat, new MovieFileFormat(getEventMovieFileFormatParams.movieFileFormat, getEventMovieFileFormatParams.candidate));
            }
        }
    }

    /**
     * Both the current value and the candidates must be non-null, so logCandidates always receives
     * an array here.
     */
    public static void parseNearModeInPF(final GetEventNearModeInPFParams getEventNearModeInPFParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventNearModeInPFParams == null || !AdbAssert.isNotNull(getEventNearModeInPFParams.nearModeInPF) || !AdbAssert.isNotNull(getEventNearModeInPFParams.candidate))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventNearModeInPFParams.nearModeInPF, getEventNearModeInPFParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.NearModeInPF, new NearModeInPF(getEventNearModeInPFParams.nearModeInPF, getEventNearModeInPFParams.candidate));
    }

    /**
     * Published as received, with no range check.
     */
    public static void parseNumberOfShots(final GetEventNumberOfShotsParams getEventNumberOfShotsParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventNumberOfShotsParams == null || !AdbAssert.isNotNull(getEventNumberOfShotsParams.numberOfShots))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        linkedHashMap.put(EnumWebApiEvent.NumberOfShots, getEventNumberOfShotsParams.numberOfShots);
    }

    /**
     * Published as received, with no range check.
     */
    public static void parseRecordingTime(final GetEventRecordingTimeParams getEventRecordingTimeParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventRecordingTimeParams == null || !AdbAssert.isNotNull(getEventRecordingTimeParams.recordingTime))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        linkedHashMap.put(EnumWebApiEvent.RecordingTime, getEventRecordingTimeParams.recordingTime);
    }

    /**
     * Published for any non-null value, empty strings included.
     */
    public static void parseShootingFromPowerOff(final GetEventShootingFromPowerOffParams getEventShootingFromPowerOffParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventShootingFromPowerOffParams == null || !AdbAssert.isNotNull(getEventShootingFromPowerOffParams.shootingFromPowerOff))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventShootingFromPowerOffParams.shootingFromPowerOff, getEventShootingFromPowerOffParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.ShootingFromPowerOff, new ShootingFromPowerOff(getEventShootingFromPowerOffParams.shootingFromPowerOff, getEventShootingFromPowerOffParams.candidate));
    }

    /**
     * Checks the candidates as well as the current value, and does not publish an empty value.
     */
    public static void parseSilentShooting(final GetEventSilentShootingSettingParams getEventSilentShootingSettingParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventSilentShootingSettingParams != null && AdbAssert.isNotNull(getEventSilentShootingSettingParams.silentShooting) && AdbAssert.isNotNull(getEventSilentShootingSettingParams.candidate))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventSilentShootingSettingParams.silentShooting, getEventSilentShootingSettingParams.candidate);
            if (!getEventSilentShootingSettingParams.silentShooting.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.SilentShooting, new SilentShooting(getEventSilentShootingSettingParams.silentShooting, getEventSilentShootingSettingParams.candidate));
            }
        }
    }

    /**
     * Builds the progress fraction and publishes it only when SuperSlowRecInfo.isValid accepts it;
     * an invalid fraction publishes nothing.
     */
    public static void parseSuperSlowRecInfo(final GetEventSuperSlowRecInfoParams getEventSuperSlowRecInfoParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventSuperSlowRecInfoParams == null || !AdbAssert.isNotNull(getEventSuperSlowRecInfoParams.progress))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        final SuperSlowRecInfo superSlowRecInfo = new SuperSlowRecInfo(getEventSuperSlowRecInfoParams.progress.numer, getEventSuperSlowRecInfoParams.progress.denom);
        if (superSlowRecInfo.isValid())
        {
            linkedHashMap.put(EnumWebApiEvent.SuperSlowRecInfo, superSlowRecInfo);
        }
    }

    /**
     * Only the group itself is null-checked; the timing string and candidates pass through without
     * checks. The parsed timing is stored on the event, and a SuperSlowRecTiming with the raw
     * string and candidates is published.
     */
    public final void parseSuperSlowRecTiming(final GetEventSuperSlowRecTimingParams getEventSuperSlowRecTimingParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventSuperSlowRecTimingParams == null)
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventSuperSlowRecTimingParams.superSlowRecTiming, getEventSuperSlowRecTimingParams.candidate);
        this.mEvent.mSuperSlowRecTiming = EnumSuperSlowRecTiming.parse(getEventSuperSlowRecTimingParams.superSlowRecTiming);
        linkedHashMap.put(EnumWebApiEvent.SuperSlowRecTiming, new SuperSlowRecTiming(getEventSuperSlowRecTimingParams.superSlowRecTiming, getEventSuperSlowRecTimingParams.candidate));
    }

    /**
     * Checked and passed to trimTag only; the list is neither stored nor published, and a null
     * entry stops the loop early.
     */
    public static void parseTemporarilyUnavailableApiList(final GetEventTemporarilyUnavailableApiListParams getEventTemporarilyUnavailableApiListParams)
    {
        if (getEventTemporarilyUnavailableApiListParams != null && AdbAssert.isNotNull(getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList) && getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList.length != 0)
        {
            RealmFlowFactory.trimTag("EVENT");
            for (int i = 0; i < getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList.length; ++i)
            {
                if (!AdbAssert.isNotNull(getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList[i]))
                {
                    break;
                }
                RealmFlowFactory.trimTag("EVENT");
                RealmFlowFactory.trimTag("EVENT");
            }
        }
    }

    /**
     * Checked and passed to trimTag; nothing reaches the event or listeners.
     */
    public static void parseTimeCodeMakeMode(final GetEventTimeCodeMakeModeParams getEventTimeCodeMakeModeParams)
    {
        if (getEventTimeCodeMakeModeParams == null || !AdbAssert.isNotNull(getEventTimeCodeMakeModeParams.timeCodeMakeMode))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
    }

    /**
     * Checked and passed to trimTag; nothing reaches the event or listeners.
     */
    public static void parseTimeCodeRunMode(final GetEventTimeCodeRunModeParams getEventTimeCodeRunModeParams)
    {
        if (getEventTimeCodeRunModeParams == null || !AdbAssert.isNotNull(getEventTimeCodeRunModeParams.timeCodeRunMode))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
    }

    /**
     * Published under the TrackingFocus key unless the current value is empty.
     */
    public static void parseTrackingFocus(final GetEventTrackingFocusParams getEventTrackingFocusParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventTrackingFocusParams != null && AdbAssert.isNotNull(getEventTrackingFocusParams.trackingFocus))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventTrackingFocusParams.trackingFocus, getEventTrackingFocusParams.candidate);
            if (!getEventTrackingFocusParams.trackingFocus.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.TrackingFocus, new TrackingFocusSetting(getEventTrackingFocusParams.trackingFocus, getEventTrackingFocusParams.candidate));
            }
        }
    }

    /**
     * Stored on the event and published; no empty-string check before
     * EnumTrackingFocusStatus.parse.
     */
    public final void parseTrackingFocusStatus(final GetEventTrackingFocusStatusParams getEventTrackingFocusStatusParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventTrackingFocusStatusParams == null || !AdbAssert.isNotNull(getEventTrackingFocusStatusParams.trackingFocusStatus))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        this.mEvent.mTrackingFocusStatus = EnumTrackingFocusStatus.parse(getEventTrackingFocusStatusParams.trackingFocusStatus);
        linkedHashMap.put(EnumWebApiEvent.TrackingFocusStatus, this.mEvent.mTrackingFocusStatus);
    }

    /**
     * An empty colour system string is not published.
     */
    public static void parseTvColorSystem(final GetEventTvColorSystemParams getEventTvColorSystemParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventTvColorSystemParams != null && AdbAssert.isNotNull(getEventTvColorSystemParams.tvColorSystem))
        {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventTvColorSystemParams.tvColorSystem, getEventTvColorSystemParams.candidate);
            if (!getEventTvColorSystemParams.tvColorSystem.equals(""))
            {
                linkedHashMap.put(EnumWebApiEvent.TvColorSystem, new TvColorSystem(getEventTvColorSystemParams.tvColorSystem, getEventTvColorSystemParams.candidate));
            }
        }
    }

    /**
     * Checked and passed to trimTag; the value is discarded.
     */
    public static void parseUserBitTimeRec(final GetEventUserBitTimeRecParams getEventUserBitTimeRecParams)
    {
        if (getEventUserBitTimeRecParams == null || !AdbAssert.isNotNull(getEventUserBitTimeRecParams.userBitTimeRec))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
    }

    /**
     * Published for any non-null value, including an empty one.
     */
    public static void parseViewAngleMode(final GetEventViewAngleModeParams getEventViewAngleModeParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventViewAngleModeParams == null || !AdbAssert.isNotNull(getEventViewAngleModeParams.viewAngleMode))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventViewAngleModeParams.viewAngleMode, getEventViewAngleModeParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.ViewAngleMode, new ViewAngleMode(getEventViewAngleModeParams.viewAngleMode, getEventViewAngleModeParams.candidate));
    }

    /**
     * Published under EnumWebApiEvent.WindowNoiseReduction, the key listeners have to look up for
     * this setting.
     */
    public static void parseWindNoiseReduction(final GetEventWindNoiseReductionParams getEventWindNoiseReductionParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventWindNoiseReductionParams == null || !AdbAssert.isNotNull(getEventWindNoiseReductionParams.windNoiseReduction))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventWindNoiseReductionParams.windNoiseReduction, getEventWindNoiseReductionParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.WindowNoiseReduction, new WindNoiseReduction(getEventWindNoiseReductionParams.windNoiseReduction, getEventWindNoiseReductionParams.candidate));
    }

    /**
     * Both the setting and its candidates must be non-null before anything is published.
     */
    public static void parseWirelessFlashSetting(final GetEventWirelessFlashSettingParams getEventWirelessFlashSettingParams, final LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap)
    {
        if (getEventWirelessFlashSettingParams == null || !AdbAssert.isNotNull(getEventWirelessFlashSettingParams.wirelessFlashSetting) || !AdbAssert.isNotNull(getEventWirelessFlashSettingParams.candidate))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventWirelessFlashSettingParams.wirelessFlashSetting, getEventWirelessFlashSettingParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.WirelessFlashSetting, new WirelessFlashSetting(getEventWirelessFlashSettingParams.wirelessFlashSetting, getEventWirelessFlashSettingParams.candidate));
    }

    /**
     * Checked and passed to trimTag; the zoom scale is neither stored nor published.
     */
    public static void parseZoomScale(final GetEventZoomScaleParams getEventZoomScaleParams)
    {
        if (getEventZoomScaleParams == null || !AdbAssert.isNotNull(getEventZoomScaleParams.zoomScale))
        {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
    }

    /**
     * Ends in AdbAssert.notImplemented like the other property callbacks; no state changes.
     */
    @Override
    public final void setValueFailed(final BaseCamera baseCamera, final IPropertyKey propertyKey, final EnumErrorCode enumErrorCode)
    {
        AdbAssert.notImplemented();
    }

    @Override
    public final void setValueSucceeded(final BaseCamera baseCamera, final IPropertyKey propertyKey, final IPropertyValue propertyValue)
    {
        AdbAssert.notImplemented();
    }

    /**
     * Runs once per instance: a second call returns at the isNullThrow check. When the device
     * description carries cached getEvent values, they are wrapped in parameter objects and
     * parsed, so the event holds the cached API list, camera status and shoot mode before the
     * camera answers. Without them, polling starts directly with getEvent(false).
     */
    @Override
    public final void start(final WebApiEvent mEvent, final DeviceDescription deviceDescription)
    {
        if (!AdbAssert.isNullThrow(this.mEvent))
        {
            return;
        }
        this.mEvent = mEvent;
        final com.draratro.playmemories.mobile.webapi.cache.GetEvent mGetEvent = deviceDescription.mDidXml.mGetEvent;
        if (mGetEvent != null)
        {
            final GetEventAvailableApiListParams getEventAvailableApiListParams = new GetEventAvailableApiListParams();
            getEventAvailableApiListParams.names = (String[])mGetEvent.mAvailableApiList;
            final GetEventCameraStatusParams getEventCameraStatusParams = new GetEventCameraStatusParams();
            getEventCameraStatusParams.cameraStatus = mGetEvent.mCameraStatus;
            final GetEventShootModeParams getEventShootModeParams = new GetEventShootModeParams();
            // The cached shoot mode becomes both the current value and the only candidate, through
            // one chained assignment.
            getEventShootModeParams.shootModeCandidates = new String[] { getEventShootModeParams.currentShootMode = mGetEvent.mShootMode };
            final GetEventLiveviewStatusParams getEventLiveviewStatusParams = new GetEventLiveviewStatusParams();
            // Live view is replayed as active. The empty take picture, continuous error and
            // storage arrays mean no picture URL, a cleared continuous error and storage maps left
            // as they are.
            getEventLiveviewStatusParams.liveviewStatus = true;
            // The nulls fill the remaining positional groups, which parse then skips.
            this.parse(new GetEventV18Data(getEventAvailableApiListParams, getEventCameraStatusParams, null, getEventLiveviewStatusParams, null, new GetEventTakePictureParams[0], new GetEventContinuousErrorParams[0], null, null, null, new GetEventStorageInformationParams[0],
                    null, null, null, null, null, null, null, null, null, null,
                    getEventShootModeParams,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null,
                    null));
            // Checks the list just parsed from the cache. Either StartRecMode runs first and
            // operationExecuted starts polling, or setup is declared complete and polling starts
            // at once with getEvent(false).
            if (this.mEvent.mAvailableApiList.contains(EnumWebApi.startRecMode))
            {
                this.mStartRecModeCalled = true;
                EnumCameraOneShotOperation.StartRecMode.execute(this);
            }
            else
            {
                this.mEvent.mStarted = true;
                this.mEvent.setupSucceeded();
                this.invokeGetEvent(false);
            }
        }
        else
        {
            // Without cached values, setup completes only when the first response reaches
            // returnCb.
            this.invokeGetEvent(false);
        }
    }

    /**
     * Has no body: mEvent keeps its value, so start still returns early if called again on this
     * instance.
     */
    @Override
    public final void stop()
    {
    }
}
