/*
 * Runs a getEvent polling loop against the camera and turns each reply into notifications on a
 * WebApiEvent. start binds the event once and may parse cached device data first. It then either
 * runs the startRecMode one-shot operation or sends a first getEvent that is not long-polling.
 * Each reply reaches ConcreteGetEventCallback.returnCb, which wraps the sixty parameter groups in
 * a GetEventV12Data, runs parse and then sends the next getEvent, usually with long polling. parse
 * checks each group, updates shared state on mEvent, collects changed values in an
 * insertion-ordered map and sends them as one batch, followed by the available API list, zoom,
 * camera status and shoot mode as separate events. A Timeout status keeps the loop going, while
 * any other error status reports setup failure on the UI thread.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.ThreadUtil;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.EnumWebApi;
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.PostviewImageSize;
import com.draratro.playmemories.mobile.webapi.camera.event.param.SelfTimer;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShootMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShutterSpeed;
import com.draratro.playmemories.mobile.webapi.camera.event.param.StorageInformation;
import com.draratro.playmemories.mobile.webapi.camera.event.param.TvColorSystem;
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
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.BatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.ContShootingUrlParams;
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
import com.draratro.scalar.webapi.service.camera.v1_2.getevent.GetEventCallback;

import io.realm.coroutines.RealmFlowFactory;

import java.util.EnumSet;
import java.util.LinkedHashMap;

public final class GetEventV12 extends AbstractEventMethod
{
    /**
     * Receives getEvent replies and status codes for the enclosing poller. Both entry points
     * return at once when mEvent is unset, so nothing is parsed and no request is sent without a
     * bound event.
     */
    public final class ConcreteGetEventCallback implements GetEventCallback
    {
        /** The GetEventV12 this callback belongs to, for the error runnables that report through its event. */
        public final GetEventV12 this$0 = GetEventV12.this;

        /**
         * Handles a getEvent request that ended with a status code instead of data. A Timeout is
         * treated as the normal end of a wait, and the request is sent again. Any other code posts
         * setupFailed with the decoded code to the UI thread.
         */
        @Override
        public final void handleStatus(final int errorCode, final String errorMessage)
        {
            // mEvent が null の場合は何もしない
            if (GetEventV12.this.mEvent == null) {
                return;
            }

            // EnumErrorCode.valueOf maps the raw integer status, and only the Timeout value is
            // kept off the failure path.
            final EnumErrorCode enumErrorCode = EnumErrorCode.valueOf(errorCode);
            if (enumErrorCode != EnumErrorCode.Timeout) {
                // setupFailed runs on the UI thread rather than on the thread that delivers the
                // callback. It is posted whether or not setup already succeeded earlier.
                ThreadUtil.postToUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GetEventV12.this.mEvent.setupFailed(enumErrorCode);
                    }
                });
                // No getEvent is sent from this branch, so the polling loop stops after any error
                // that is not a timeout.
                return;
            }

            RealmFlowFactory.trimTag("WEBAPI");
            // A pending restart turns the next request into one that is not long-polling, and the
            // flag is cleared at once, so each restart yields exactly one such request. Without a
            // restart, long polling simply continues.
            if (GetEventV12.this.mEvent.mRestart) {
                GetEventV12.this.mEvent.mRestart = false;
                GetEventV12.this.invokeGetEvent(false);
            }
            else {
                GetEventV12.this.invokeGetEvent(true);
            }

        }

        /**
         * Handles a successful getEvent reply. The sixty parameter groups are bundled and parsed.
         * Afterwards either startRecMode is run once, or setup is marked as succeeded and the next
         * getEvent is sent.
         */
        @Override
        public final void returnCb(
                final GetEventAvailableApiListParams availableApiList,
                final GetEventCameraStatusParams cameraStatus,
                final GetEventZoomInformationParams zoomInformation,
                final GetEventLiveviewStatusParams liveviewStatus,
                final GetEventLiveviewOrientationParams liveviewOrientation,
                final GetEventTakePictureParams[] takePicture,
                final GetEventContinuousErrorParams[] continuousError,
                final GetEventTriggeredErrorParams triggeredError,
                final GetEventSceneRecognitionParams sceneRecognition,
                final GetEventFormatStatusParams formatStatus,
                final GetEventStorageInformationParams[] storageInformation,
                final GetEventBeepModeParams beepMode,
                final GetEventCameraFunctionParams cameraFunction,
                final GetEventMovieQualityParams movieQuality,
                final GetEventStillSizeParams stillSize,
                final GetEventCameraFunctionResultParams cameraFunctionResult,
                final GetEventSteadyModeParams steadyMode,
                final GetEventViewAngleParams viewAngle,
                final GetEventExposureModeParams exposureMode,
                final GetEventPostviewImageSizeParams postviewImageSize,
                final GetEventSelfTimerParams selfTimer,
                final GetEventShootModeParams shootMode,
                final GetEventAELockParams aeLock,
                final GetEventBracketShootModeParams bracketShootMode,
                final GetEventCreativeStyleParams creativeStyle,
                final GetEventExposureCompensationParams exposureCompensation,
                final GetEventFlashModeParams flashMode,
                final GetEventFNumberParams fNumber,
                final GetEventFocusModeParams focusMode,
                final GetEventIsoSpeedRateParams isoSpeedRate,
                final GetEventPictureEffectParams pictureEffect,
                final GetEventProgramShiftParams programShift,
                final GetEventShutterSpeedParams shutterSpeed,
                final GetEventWhiteBalanceParams whiteBalance,
                final GetEventTouchAFPositionParams touchAFPosition,
                final GetEventFocusStatusParams focusStatus,
                final GetEventZoomSettingParams zoomSetting,
                final GetEventStillQualityParams stillQuality,
                final GetEventContShootingModeParams contShootingMode,
                final GetEventContShootingSpeedParams contShootingSpeed,
                final GetEventContShootingParams contShooting,
                final GetEventFlipSettingParams flipSetting,
                final GetEventSceneSelectionParams sceneSelection,
                final GetEventIntervalTimeParams intervalTime,
                final GetEventColorSettingParams colorSetting,
                final GetEventMovieFileFormatParams movieFileFormat,
                final GetEventTimeCodePresetParams timeCodePreset,
                final GetEventUserBitPresetParams userBitPreset,
                final GetEventTimeCodeFormatParams timeCodeFormat,
                final GetEventTimeCodeRunModeParams timeCodeRunMode,
                final GetEventTimeCodeMakeModeParams timeCodeMakeMode,
                final GetEventUserBitTimeRecParams userBitTimeRec,
                final GetEventInfraredRemoteControlParams infraredRemoteControl,
                final GetEventTvColorSystemParams tvColorSystem,
                final GetEventTrackingFocusStatusParams trackingFocusStatus,
                final GetEventTrackingFocusParams trackingFocus,
                final GetEventBatteryInfoParams batteryInfo,
                final GetEventRecordingTimeParams recordingTime,
                final GetEventNumberOfShotsParams numberOfShots,
                final GetEventAutoPowerOffParams autoPowerOff) {

            // mEvent が null の場合は何もしない
            if (GetEventV12.this.mEvent == null) {
                return;
            }

            // Like every path through this callback, this runs only after the mEvent check above.
            RealmFlowFactory.trimTag("WEBAPI");

            // Bundles the groups in the same order as the callback parameters. start builds the
            // same data type from cached values, so parse treats both sources alike.
            final GetEventV12Data eventData = new GetEventV12Data(availableApiList, cameraStatus, zoomInformation, liveviewStatus, liveviewOrientation,
                    takePicture, continuousError, triggeredError, sceneRecognition,
                    formatStatus, storageInformation, beepMode, cameraFunction,
                    movieQuality, stillSize, cameraFunctionResult, steadyMode,
                    viewAngle, exposureMode, postviewImageSize, selfTimer,
                    shootMode, aeLock, bracketShootMode, creativeStyle,
                    exposureCompensation, flashMode, fNumber, focusMode,
                    isoSpeedRate, pictureEffect, programShift, shutterSpeed,
                    whiteBalance, touchAFPosition, focusStatus, zoomSetting,
                    stillQuality, contShootingMode, contShootingSpeed, contShooting,
                    flipSetting, sceneSelection, intervalTime, colorSetting,
                    movieFileFormat, timeCodePreset, userBitPreset, timeCodeFormat,
                    timeCodeRunMode, timeCodeMakeMode, userBitTimeRec, infraredRemoteControl,
                    tvColorSystem, trackingFocusStatus, trackingFocus, batteryInfo,
                    recordingTime, numberOfShots, autoPowerOff);

            // parse runs before the startRecMode decision, so mAvailableApiList already holds this
            // reply's list when it is checked below.
            GetEventV12.this.parse(eventData);

            // mStartRecModeCalled keeps startRecMode from being requested again by later replies,
            // including when start already requested it from cached data. While the operation
            // runs, no getEvent is sent from here, and polling resumes in operationExecuted.
            if( GetEventV12.this.mEvent.mAvailableApiList.contains( EnumWebApi.startRecMode )
                && GetEventV12.this.mStartRecModeCalled == false ) {
                GetEventV12.this.mStartRecModeCalled = true;
                // This poller is passed as the operation callback, so the outcome arrives in
                // operationExecuted or executionFailed.
                EnumCameraOneShotOperation.StartRecMode.execute( GetEventV12.this );
            }
            else {
                // startRecModeを呼び出す必要がない場合、ここでstartedにする
                if( !GetEventV12.this.mEvent.mStarted ) {
                    // mStarted guards setupSucceeded, so it fires for the first successful reply
                    // only and not on every later poll.
                    GetEventV12.this.mEvent.mStarted = true;

                    // 最初のgetEventが成功した
                    GetEventV12.this.mEvent.setupSucceeded();
                }
                // 引き続きgetEventを呼び出す
                if (GetEventV12.this.mEvent.mRestart) {
                    // This is the same restart rule as in handleStatus: one request that is not
                    // long-polling is used up per restart.
                    GetEventV12.this.mEvent.mRestart = false;

                    GetEventV12.this.invokeGetEvent(false);
                }
                else {
                    GetEventV12.this.invokeGetEvent(true);
                }
            }
        }
    }

    /**
     * Holds the event sink and shared state for this poller. start sets it once and every callback
     * reads it. parse writes the current camera values into it, and the polling flags mStarted,
     * mRestart and mLongPolling are kept on it as well.
     */
    public WebApiEvent mEvent;

    /**
     * Becomes true on the first invokeGetEvent call and is never reset here. operationExecuted
     * passes it as the long-polling flag, so a startRecMode that finishes before any getEvent was
     * sent is followed by a request that is not long-polling.
     */
    public boolean mGetEventFalseCalled;

    /**
     * One callback instance is reused for every getEvent request sent by invokeGetEvent.
     */
    public ConcreteGetEventCallback mGetEventV12Callback;

    /**
     * Set just before StartRecMode is executed, so that later replies that still list startRecMode
     * do not request it again.
     */
    public boolean mStartRecModeCalled;

    /**
     * Walks an integer candidate list with one trimTag call per entry. Nothing is returned or
     * stored. It is used for auto power off, view angle and self timer candidates.
     */
    public static void AdbLogDebug(final int[] candidate) {
        for (int i = 0; i < candidate.length; i++) {
            RealmFlowFactory.trimTag("EVENT");
        }
    }

    /**
     * Walks a string candidate list next to the current value, with one trimTag call per entry.
     * Nothing is returned or stored.
     */
    public static void AdbLogDebug(final String param, final String[] candidate) {
        for (int i = 0; i < candidate.length; i++) {
            param.equals(candidate[i]);
            RealmFlowFactory.trimTag("EVENT");
        }
    }

    /**
     * Adds an AutoPowerOff entry when the group and its current value are present, built from the
     * value unboxed to an int and the candidate list. Otherwise the map is left unchanged. Unlike
     * the string settings, there is no empty-value filter.
     */
    public static void parseAutoPowerOff(final GetEventAutoPowerOffParams autoPowerOffParams, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (autoPowerOffParams == null || !AdbAssert.isNotNull(autoPowerOffParams.autoPowerOff)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        AdbLogDebug(autoPowerOffParams.candidate);

        final AutoPowerOff autoPowerOffValue = new AutoPowerOff(autoPowerOffParams.autoPowerOff.intValue(),
                autoPowerOffParams.candidate);

        map.put(EnumWebApiEvent.AutoPowerOff, autoPowerOffValue);
    }

    /**
     * Follows the usual string-setting rule: a present, non-empty current value and its candidates
     * become an InfraredRemoteControl entry. An empty current value queues nothing for this reply.
     */
    public static void parseInfraredRemoteControl(final GetEventInfraredRemoteControlParams irrcParams, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (irrcParams == null || !AdbAssert.isNotNull(irrcParams.infraredRemoteControl)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        AdbLogDebug(irrcParams.infraredRemoteControl, irrcParams.candidate);

        // 空文字の場合は無視する
        if (irrcParams.infraredRemoteControl.equals("")) {
            return;
        }

        final InfraredRemoteControl irrc = new InfraredRemoteControl(
                irrcParams.infraredRemoteControl,
                irrcParams.candidate);

        map.put(EnumWebApiEvent.InfraredRemoteControl, irrc);
    }

    /**
     * Queues the raw numberOfShots value without wrapping it. This key is separate from
     * ImageNumber, which parse derives from storage information.
     */
    public static void parseNumberOfShots(final GetEventNumberOfShotsParams params, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (params == null || !AdbAssert.isNotNull(params.numberOfShots)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");

        map.put(EnumWebApiEvent.NumberOfShots, params.numberOfShots);
    }

    /**
     * Queues the raw recordingTime value unchanged when it is present. Nothing is stored on
     * mEvent.
     */
    public static void parseRecordingTime(final GetEventRecordingTimeParams params, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (params == null || !AdbAssert.isNotNull(params.recordingTime)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");

        map.put(EnumWebApiEvent.RecordingTime, params.recordingTime);
    }

    /**
     * Only checks the time code format group. It takes no map and stores nothing, so this group
     * never produces a notification.
     */
    public static void parseTimeCodeFormat(final GetEventTimeCodeFormatParams timeCodeFormatParams) {
        if (timeCodeFormatParams == null || !AdbAssert.isNotNull(timeCodeFormatParams.timeCodeFormat)) {
            return;
        }
        if (!AdbAssert.isNotNull(timeCodeFormatParams.timeCodeFormat)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
    }

    /**
     * Handles the time code make mode exactly as parseTimeCodeFormat handles its group: checked
     * only, with nothing stored or queued.
     */
    public static void parseTimeCodeMakeMode(final GetEventTimeCodeMakeModeParams timeCodeMakeModeParams) {
        if (timeCodeMakeModeParams == null || !AdbAssert.isNotNull(timeCodeMakeModeParams.timeCodeMakeMode)) {
            return;
        }
        if (!AdbAssert.isNotNull(timeCodeMakeModeParams.timeCodeMakeMode)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
    }

    /**
     * Handles the time code run mode the same check-only way: nothing is stored or queued.
     */
    public static void parseTimeCodeRunMode(final GetEventTimeCodeRunModeParams timeCodeRunModeParams) {
        if (timeCodeRunModeParams == null || !AdbAssert.isNotNull(timeCodeRunModeParams.timeCodeRunMode)) {
            return;
        }
        if (!AdbAssert.isNotNull(timeCodeRunModeParams.timeCodeRunMode)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
    }

    /**
     * Queues a TrackingFocusSetting built from a present, non-empty tracking focus value and its
     * candidates. An empty string adds nothing.
     */
    public static void parseTrackingFocus(final GetEventTrackingFocusParams params, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (params == null || !AdbAssert.isNotNull(params.trackingFocus)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        AdbLogDebug(params.trackingFocus, params.candidate);

        // 空文字の場合は無視する
        if (params.trackingFocus.equals("")) {
            return;
        }

        final TrackingFocusSetting trackingFocusSetting = new TrackingFocusSetting(
                params.trackingFocus,
                params.candidate);

        map.put(EnumWebApiEvent.TrackingFocus, trackingFocusSetting);
    }

    /**
     * Queues a TvColorSystem built from a present, non-empty value and its candidates. An empty
     * string adds nothing.
     */
    public static void parseTvColorSystem(final GetEventTvColorSystemParams params, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (params == null || !AdbAssert.isNotNull(params.tvColorSystem)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        AdbLogDebug(params.tvColorSystem, params.candidate);

        // 空文字の場合は無視する
        if (params.tvColorSystem.equals("")) {
            return;
        }

        final TvColorSystem tvColorSystem = new TvColorSystem(
                params.tvColorSystem,
                params.candidate);

        map.put(EnumWebApiEvent.TvColorSystem, tvColorSystem);
    }

    /**
     * Only checks the user bit time rec group. Like the time code helpers, it takes no map and
     * adds nothing.
     */
    public static void parseUserBitTimeRec(final GetEventUserBitTimeRecParams userBitTimeRecParams) {
        if (userBitTimeRecParams == null || !AdbAssert.isNotNull(userBitTimeRecParams.userBitTimeRec)) {
            return;
        }
        if (!AdbAssert.isNotNull(userBitTimeRecParams.userBitTimeRec)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
    }

    /**
     * Creates the single callback used for all getEvent requests. mEvent stays null until start
     * binds it.
     */
    public GetEventV12() {
        this.mGetEventV12Callback = new ConcreteGetEventCallback();
        this.mStartRecModeCalled = false;
    }

    /**
     * Called when StartRecMode fails. Before setup has completed, it marks the event as started
     * and reports setupFailed with the operation's error. After that, failures are ignored.
     * Setting mStarted also stops later paths from calling setupSucceeded, and no getEvent is sent
     * from here.
     */
    @Override
    public final void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation operation, final EnumErrorCode errorCode) {
        if (!this.mEvent.mStarted) {
            this.mEvent.mStarted = true;
            this.mEvent.setupFailed(errorCode);
        }
    }

    /**
     * The property get and set callbacks are not used by this poller. Each one only calls
     * AdbAssert.notImplemented.
     */
    @Override
    public final void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode errorCode) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue selectedValue,
            final IPropertyValue[] valueCandidates) {
        AdbAssert.notImplemented();
    }

    /**
     * Returns the fixed version string of the event method implemented here.
     */
    @Override
    public final String getVersion() {
        return "1.2";
    }

    /**
     * Sends one getEvent request through the event's executer. The long-polling flag is stored on
     * mEvent before the call, because parse reads it when the reply arrives to decide whether
     * picture URLs, triggered errors and continuous shooting URLs are queued.
     */
    public final void invokeGetEvent(final boolean longPolling) {
        // Records that at least one getEvent has been sent. operationExecuted uses this to choose
        // the polling mode.
        this.mGetEventFalseCalled = true;
        this.mEvent.mLongPolling = longPolling;
        this.mEvent.mExecuter.getEvent(this.mEvent.mLongPolling, this.mGetEventV12Callback);
    }

    /**
     * Sends the zoom position most recently stored by parse as a single ZoomInformation event,
     * separate from the batched map.
     */
    public final void notifyZoomInformation() {
        final Integer zoomPosition = this.mEvent.mZoomPosition;
        this.mEvent.notifyWebApiEvent(EnumWebApiEvent.ZoomInformation, zoomPosition);
    }

    /**
     * Called when StartRecMode succeeds. It completes setup if no earlier path did, then resumes
     * polling.
     */
    @Override
    public final void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation operation, final Object result) {
        if (null == this.mEvent) {
            return;
        }

        // startRecMode が成功したので start して getEvent をポーリングする
        if (!this.mEvent.mStarted) {
            this.mEvent.mStarted = true;
            this.mEvent.setupSucceeded();
        }
        // For example, start with a cached list containing startRecMode never called
        // invokeGetEvent, so the flag is false and getEvent(false) follows. When returnCb
        // triggered the operation, a getEvent had already been sent, so getEvent(true) follows.
        this.invokeGetEvent(this.mGetEventFalseCalled);
    }

    /**
     * eventDataのnullチェックは済ませてから呼び出す。
     */
    public final void parse(final GetEventV12Data eventData) {
        // Collects the values to notify for this reply. LinkedHashMap keeps insertion order, so
        // listeners get them in the order the blocks below run. It also accepts the null values
        // queued for NoMedium, SelfTimer, ContinuousError and ExposureCompensasion.
        final LinkedHashMap<EnumWebApiEvent, Object> updatedParams = new LinkedHashMap<EnumWebApiEvent, Object>();
        // These four flags cover items that never enter the map. Each is sent as its own event
        // after the batch.
        boolean notifyAvailableApiList = false;
        boolean notifyZoomInformation = false;
        boolean notifyCameraStatus = false;
        boolean notifyShootModeChanged = false;

        /*
         * availableApiList
         */
        if (eventData.mAvailableApiList != null &&
                AdbAssert.isNotNull(eventData.mAvailableApiList.names) &&
                AdbAssert.isNotNull( this.mEvent )) {
            // The list is used only when its names array is present and an event is bound.
            RealmFlowFactory.trimTag("EVENT");

            // The first list fills the empty set in place, name by name. A name that
            // EnumWebApi.valueOf rejects goes to AdbAssert.shouldNeverReachHere instead of being
            // added. Later lists replace the set with the EnumSet built by WebApiEvent.getEnumSet.
            if (this.mEvent.mAvailableApiList.isEmpty()) {
                this.mEvent.mAvailableApiList.clear();
                for (int i = 0; i < eventData.mAvailableApiList.names.length; i++) {
                    final String api = eventData.mAvailableApiList.names[i];
                    try {
                        RealmFlowFactory.trimTag("EVENT");
                        this.mEvent.mAvailableApiList.add(EnumWebApi.valueOf(api));
                    }
                    catch (final IllegalArgumentException e) {
                        AdbAssert.shouldNeverReachHere();
                    }
                }
            }
            else {
                // 現在の availableApiList の内容と比較し差分をログ出力
                final EnumSet<EnumWebApi> availableApis = WebApiEvent.getEnumSet(eventData.mAvailableApiList.names);
                // The two difference loops compare the new set with the old one before it is
                // replaced. They call trimTag only for APIs that appeared or disappeared.
                for (final EnumWebApi api : availableApis) {
                    if (!this.mEvent.mAvailableApiList.contains(api)) {
                        RealmFlowFactory.trimTag("EVENT");
                    }
                }
                for (final EnumWebApi api : this.mEvent.mAvailableApiList) {
                    if (!availableApis.contains(api)) {
                        RealmFlowFactory.trimTag("EVENT");
                    }
                }

                // The whole set is swapped rather than edited, so returnCb's startRecMode check
                // sees exactly the APIs of this reply.
                this.mEvent.mAvailableApiList = availableApis;
            }
            // Set in both branches, so the list is sent even when it has not changed.
            notifyAvailableApiList = true;
        }

        /*
         * cameraStatus
         */
        if (null != eventData.mCameraStatus &&
                AdbAssert.isNotNull(eventData.mCameraStatus.cameraStatus) &&
                AdbAssert.isFalseThrow(eventData.mCameraStatus.cameraStatus.equals(""))) {
            // The status must be non-empty for AdbAssert.isFalseThrow to let the block run. The
            // old status is saved before it is overwritten, so the CameraStatus event can carry
            // both the current and the previous value.
            RealmFlowFactory.trimTag("EVENT");
            // 値のセット
            this.mEvent.mPreviousCameraStatus = this.mEvent.mCameraStatus;
            this.mEvent.mCameraStatus = EnumCameraStatus.parse(eventData.mCameraStatus.cameraStatus);
            notifyCameraStatus = true;
        }
        /*
         * zoomInformation
         */
        if (null != eventData.mZoomInformation) {
            // Only the group itself is null-checked, so whatever zoomPosition holds is stored and
            // later sent through notifyZoomInformation.
            RealmFlowFactory.trimTag("EVENT");
            // 値のセット
            this.mEvent.mZoomPosition = eventData.mZoomInformation.zoomPosition;
            notifyZoomInformation = true;
        }

        /*
         * liveviewStatus
         */
        if (null != eventData.mLiveviewStatus &&
                AdbAssert.isNotNull(eventData.mLiveviewStatus.liveviewStatus)) {
            RealmFlowFactory.trimTag("EVENT");
            // Kept on mEvent as well as queued, unlike most settings further down, which are only
            // queued.
            this.mEvent.mLiveviewStatus = eventData.mLiveviewStatus.liveviewStatus;
            updatedParams.put(EnumWebApiEvent.LiveviewStatus, this.mEvent.mLiveviewStatus);
        }

        /*
         * liveviewOrientation
         */
        if (null != eventData.mLiveviewOrientation &&
                AdbAssert.isNotNull(eventData.mLiveviewOrientation.liveviewOrientation) &&
                AdbAssert.isFalse(eventData.mLiveviewOrientation.liveviewOrientation.equals(""))) {
            // The orientation arrives as text and is parsed to an int, so "90" becomes 90. Text
            // that is not a whole number goes to AdbAssert.shouldNeverReachHereInParse and leaves
            // both the stored orientation and the map unchanged.
            RealmFlowFactory.trimTag("EVENT");
            try {
                final int liveviewOrientation = Integer.parseInt(eventData.mLiveviewOrientation.liveviewOrientation);

                this.mEvent.mLiveviewOrientation.set(liveviewOrientation);
                updatedParams.put(EnumWebApiEvent.LiveviewOrientation, liveviewOrientation);
            }
            catch (final NumberFormatException e) {
                AdbAssert.shouldNeverReachHereInParse();
            }
        }

        /*
         * takePictureUrl
         */
        takePicture:
        if (AdbAssert.isNotNull( eventData.mTakePicture ) &&
                eventData.mTakePicture.length != 0 &&
                AdbAssert.isNotNull( this.mEvent )) {
            // Every entry must carry a non-empty URL array with no null URL. The first bad entry
            // leaves the labeled block through break takePicture, so no URL from this reply is
            // queued, even if earlier entries were fine.
            RealmFlowFactory.trimTag("EVENT");
            for (int i = 0; i < eventData.mTakePicture.length; i++) {
                final String[] tpu = eventData.mTakePicture[i].takePictureUrl;
                if (AdbAssert.isNotNull( tpu ) && tpu.length != 0) {
                    for (int j = 0; j < tpu.length; j++) {
                        if (AdbAssert.isNotNull( tpu[j] )) {
                            RealmFlowFactory.trimTag("EVENT");
                        }
                        else {
                            break takePicture; // エラー値が含まれていた場合、何もしない（解析しない）
                        }
                    }
                }
                else {
                    break takePicture; // エラー値が含まれていた場合、何もしない（解析しない）
                }
            }

            // ロングポーリング時のみ最後のURLを通知する
            if( this.mEvent.mLongPolling ){
                // Only on a long-polling reply, and only the last URL of the last entry is queued.
                // For entries [[u1, u2], [u3, u4]], the value queued is u4.
                final String[] tpu = eventData.mTakePicture[eventData.mTakePicture.length - 1].takePictureUrl;
                if ( AdbAssert.isTrueThrow( tpu.length > 0 ) ) {
                    updatedParams.put(EnumWebApiEvent.PictureUrl, tpu[tpu.length - 1]);
                }
            }
        }

        /*
         * continuousError
         */
        continuousErrorBlock:
        if (AdbAssert.isNotNull( eventData.mContinuousError )) {
            // A non-empty array is scanned in full, and any entry with a null error aborts the
            // block through break continuousErrorBlock. The first entry marked isContinued decides
            // the error, and later ones are ignored. If no entry is continued, the stored error
            // becomes null.
            if (eventData.mContinuousError.length != 0) {
                EnumTriggeredContinuousError continuousError = null;
                for (int i = 0; i < eventData.mContinuousError.length; i++) {
                    if (AdbAssert.isNotNull( eventData.mContinuousError[i].continuousError )) {
                        RealmFlowFactory.trimTag("EVENT");
                        if (continuousError == null && eventData.mContinuousError[i].isContinued) {
                            continuousError = EnumTriggeredContinuousError.parse(eventData.mContinuousError[i].continuousError);
                        }
                    }
                    else {
                        break continuousErrorBlock; // エラー値が含まれていた場合、何もしない（解析しない）
                    }
                }

                RealmFlowFactory.trimTag("EVENT");

                // 前回と同じ値なら notify しない
                final EnumTriggeredContinuousError last = this.mEvent.mContinuousError;
                // Only a change is queued. With X stored, the reply [{Y, not continued}, {Z,
                // continued}] gives Z, which differs and is queued. A reply that yields X again
                // queues nothing but still rewrites the field.
                this.mEvent.mContinuousError = continuousError;
                if (continuousError != last) {
                    updatedParams.put(EnumWebApiEvent.ContinuousError, continuousError);
                }
            }
            else {
                // 空の場合は null にする。前回と同じ値なら notify しない
                final EnumTriggeredContinuousError trigger = this.mEvent.mContinuousError;
                // An empty array clears the error. A null is queued only when an error was stored
                // before, so repeated empty arrays stay silent.
                this.mEvent.mContinuousError = null;
                if (trigger != null) {
                    updatedParams.put(EnumWebApiEvent.ContinuousError, this.mEvent.mContinuousError);
                }
            }
        }

        /*
         * triggeredError
         */
        triggeredErrorBlock:
        if (null != eventData.mTriggeredError &&
                AdbAssert.isNotNull( eventData.mTriggeredError.triggeredError )) {

            // Any null element aborts the whole block through break triggeredErrorBlock, so no
            // part of a malformed list is used.
            for (int i = 0; i < eventData.mTriggeredError.triggeredError.length; i++) {
                if (AdbAssert.isNotNull( eventData.mTriggeredError.triggeredError[i] )) {
                    RealmFlowFactory.trimTag("EVENT");
                }
                else {
                    break triggeredErrorBlock;
                }
            }

            RealmFlowFactory.trimTag("EVENT");

            // Only a long-polling reply queues the error, and only the first element is parsed.
            // The error is not kept on mEvent, so each reply that carries one reports it again.
            if (this.mEvent.mLongPolling &&
                    AdbAssert.isTrueThrow(
                            eventData.mTriggeredError.triggeredError.length > 0)) {
                final EnumTriggeredContinuousError tce =
                    EnumTriggeredContinuousError.parse(eventData.mTriggeredError.triggeredError[0]);
                updatedParams.put(EnumWebApiEvent.TriggeredError, tce);
            }
        }

        /*
         * sceneRecognition
         */
        if (eventData.mSceneRecognition != null &&
                AdbAssert.isNotNull(eventData.mSceneRecognition.motionRecognition) &&
                AdbAssert.isNotNull(eventData.mSceneRecognition.sceneRecognition) &&
                AdbAssert.isNotNull(eventData.mSceneRecognition.steadyRecognition)) {
            // All three recognition values must be present before the empty-string check and
            // construction below.
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");

            // 空文字の場合は無視する
            if (!eventData.mSceneRecognition.motionRecognition.equals("") &&
                    !eventData.mSceneRecognition.sceneRecognition.equals("") &&
                    !eventData.mSceneRecognition.motionRecognition.equals("")) {
                // The SceneRecognition built from the three values is kept on mEvent as well as
                // queued.
                this.mEvent.mSceneRecognition = new SceneRecognition(
                        eventData.mSceneRecognition.motionRecognition,
                        eventData.mSceneRecognition.sceneRecognition,
                        eventData.mSceneRecognition.steadyRecognition);

                updatedParams.put(EnumWebApiEvent.SceneRecognition, this.mEvent.mSceneRecognition);
            }
        }

        /*
         * formatStatus
         */
        if (eventData.mFormatStatus != null &&
                AdbAssert.isNotNull(eventData.mFormatStatus.formatResult)) {
            // The format result is parsed into EnumFormatStatus and queued but not stored, so only
            // the reply that carries it notifies it. An empty string queues nothing.
            RealmFlowFactory.trimTag("EVENT");
            // 空文字の場合は無視する
            if (!eventData.mFormatStatus.formatResult.equals("")) {
                // 設定しない
                updatedParams.put(EnumWebApiEvent.FormatStatus,
                        EnumFormatStatus.parse(eventData.mFormatStatus.formatResult));
            }
        }

        /*
         * storageInformation
         */
        storageInformation:
        if (AdbAssert.isNotNull(eventData.mStorageInformation) &&
                eventData.mStorageInformation.length != 0) {

            // This first pass only checks the entries. A null description or ID anywhere aborts
            // the block through break storageInformation before the stored maps are cleared, so
            // the previous storage state survives a malformed reply.
            for (final GetEventStorageInformationParams param : eventData.mStorageInformation) {
                if (!AdbAssert.isNotNull( param.storageDescription ) ||
                        !AdbAssert.isNotNull( param.storageID )) {
                    break storageInformation; // 不正な値が含まれていた場合、何もしない（解析しない）
                }
            }

            // The event check sits after the validation and before the clearing, so an unbound
            // event also leaves everything unchanged.
            if( !AdbAssert.isNotNull( this.mEvent ) ) {
                break storageInformation;
            }

            RealmFlowFactory.trimTag("EVENT");

            // Both maps are rebuilt from scratch, so a storage missing from this reply disappears
            // from both.
            this.mEvent.mStorageInformations.clear();
            this.mEvent.mRecordableStorageInformations.clear();

            // -1 means no known total. It becomes 0 only when the first non-negative value is
            // added, so a reply with no recording target, or with only negative values, reports
            // -1.
            int numberOfShots = -1;
            int recordableTimeSec = -1;

            for (int i = 0; i < eventData.mStorageInformation.length; i++) {
                final GetEventStorageInformationParams param = eventData.mStorageInformation[i];

                RealmFlowFactory.trimTag("EVENT");

                // An ID already stored in this reply is skipped, so a duplicate ID counts once and
                // the first entry wins.
                if (AdbAssert.isTrueThrow(!this.mEvent.mStorageInformations.containsKey(param.storageID))) {
                    // An entry whose ID is "No Media" is not stored. Instead it queues NoMedium
                    // with a null value, ahead of the totals.
                    if (param.storageID.equals("No Media")) {
                        updatedParams.put(EnumWebApiEvent.NoMedium, null);
                    }
                    else {
                        this.mEvent.mStorageInformations.put(
                                param.storageID,
                                new StorageInformation(
                                        param.numberOfRecordableImages,
                                        param.recordableTime,
                                        param.storageDescription,
                                        param.recordTarget));

                        // 記録対象のストレージの撮影可能枚数・時間を合計する
                        if (param.recordTarget) {
                            // Worked example: targets with (100 images, -1 s) and (50 images, 600
                            // s) give numberOfShots 150 and recordableTimeSec 600. The -1 time
                            // adds nothing, and the image total moves from -1 to 0 before 100 is
                            // added.
                            if (param.numberOfRecordableImages.intValue() >= 0) {
                                if (numberOfShots == -1) {
                                    numberOfShots = 0;
                                }
                                numberOfShots += param.numberOfRecordableImages.intValue();
                            }
                            if (param.recordableTime.intValue() >= 0) {
                                if (recordableTimeSec == -1) {
                                    recordableTimeSec = 0;
                                }
                                recordableTimeSec += param.recordableTime.intValue();
                            }
                            // Only recording targets go into the recordable map, whose size
                            // becomes RecordableStorageNumber.
                            this.mEvent.mRecordableStorageInformations.put(
                                    param.storageID,
                                    new StorageInformation(
                                            param.numberOfRecordableImages,
                                            param.recordableTime,
                                            param.storageDescription,
                                            param.recordTarget));
                        }
                    }
                }
            }

            // The three totals are queued on every valid storage reply, even when they have not
            // changed.
            updatedParams.put(EnumWebApiEvent.ImageNumber, numberOfShots);
            updatedParams.put(EnumWebApiEvent.RecordableTime, recordableTimeSec);
            updatedParams.put(EnumWebApiEvent.RecordableStorageNumber, this.mEvent.mRecordableStorageInformations.size());
        }

        /*
         * beepMode
         */
        if (eventData.mBeepMode != null &&
                AdbAssert.isNotNull(eventData.mBeepMode.currentBeepMode) &&
                AdbAssert.isNotNull(eventData.mBeepMode.beepModeCandidates)) {
            // The common setting rule starts here: the current value and candidate list must be
            // present, an empty current value queues nothing, and otherwise a wrapper holding both
            // is queued without touching mEvent. cameraFunction, movieQuality, steadyMode,
            // exposureMode, postviewImageSize, flashMode, fNumber, focusMode, isoSpeedRate,
            // shutterSpeed, zoomSetting and stillQuality follow the same rule.
            RealmFlowFactory.trimTag("EVENT");
            AdbLogDebug(eventData.mBeepMode.currentBeepMode, eventData.mBeepMode.beepModeCandidates);

            // 空文字の場合は無視する
            if (!eventData.mBeepMode.currentBeepMode.equals("")) {
                final BeepMode beepMode = new BeepMode(
                        eventData.mBeepMode.currentBeepMode,
                        eventData.mBeepMode.beepModeCandidates);
                updatedParams.put(EnumWebApiEvent.BeepMode, beepMode);
            }
        }

        /*
         * cameraFunction
         */
        if (eventData.mCameraFunction != null &&
                AdbAssert.isNotNull(eventData.mCameraFunction.currentCameraFunction) &&
                AdbAssert.isNotNull(eventData.mCameraFunction.cameraFunctionCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            AdbLogDebug(eventData.mCameraFunction.currentCameraFunction, eventData.mCameraFunction.cameraFunctionCandidates);

            // 空文字の場合は無視する
            if (!eventData.mCameraFunction.currentCameraFunction.equals("")) {
                // 設定しない

                final CameraFunction cameraFunction = new CameraFunction(
                        eventData.mCameraFunction.currentCameraFunction,
                        eventData.mCameraFunction.cameraFunctionCandidates);
                updatedParams.put(EnumWebApiEvent.CameraFunction, cameraFunction);
            }
        }

        /*
         * movieQuality
         */
        if (eventData.mMovieQuality != null &&
                AdbAssert.isNotNull(eventData.mMovieQuality.currentMovieQuality) &&
                AdbAssert.isNotNull(eventData.mMovieQuality.movieQualityCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            AdbLogDebug(eventData.mMovieQuality.currentMovieQuality, eventData.mMovieQuality.movieQualityCandidates);

            // 空文字の場合は無視する
            if (!eventData.mMovieQuality.currentMovieQuality.equals("")) {
                // 設定しない

                final MovieQuality movieQuality = new MovieQuality(
                        eventData.mMovieQuality.currentMovieQuality,
                        eventData.mMovieQuality.movieQualityCandidates);
                updatedParams.put(EnumWebApiEvent.MovieQuality, movieQuality);
            }
        }

        /*
         * stillSize
         */
        if (eventData.mStillSize != null &&
                AdbAssert.isNotNull(eventData.mStillSize.currentAspect) &&
                AdbAssert.isNotNull(eventData.mStillSize.currentSize) &&
                AdbAssert.isNotNull( this.mEvent )) {
            // Aspect and size must both be non-empty. The queued StillSize carries those two
            // values and no candidate list.
            RealmFlowFactory.trimTag("EVENT");

            // 空文字の場合は無視する
            if (!eventData.mStillSize.currentAspect.equals("") &&
                    !eventData.mStillSize.currentSize.equals("")) {
                updatedParams.put(EnumWebApiEvent.StillSize,
                        new StillSize(eventData.mStillSize.currentAspect,
                                eventData.mStillSize.currentSize));

                // checkAvailability が有効な場合は StillSize の値を更新する
                if (eventData.mStillSize.checkAvailability) {
                    RealmFlowFactory.trimTag("EVENT");
                    // When the reply sets checkAvailability, the StillSize property is refreshed
                    // through updateValue with a GetEventV12NoOpCallback1, after the new size has
                    // been queued.
                    EnumCameraProperty.StillSize.updateValue(new GetEventV12NoOpCallback1());
                }
            }
        }

        /*
         * steadyMode
         */
        if (eventData.mSteadyMode != null &&
                AdbAssert.isNotNull(eventData.mSteadyMode.currentSteadyMode) &&
                AdbAssert.isNotNull(eventData.mSteadyMode.steadyModeCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            AdbLogDebug(eventData.mSteadyMode.currentSteadyMode, eventData.mSteadyMode.steadyModeCandidates);

            // 空文字の場合は無視する
            if (!eventData.mSteadyMode.currentSteadyMode.equals("")) {
                // 設定しない

                final SteadyMode steadyMode = new SteadyMode(
                        eventData.mSteadyMode.currentSteadyMode,
                        eventData.mSteadyMode.steadyModeCandidates);
                updatedParams.put(EnumWebApiEvent.SteadyMode, steadyMode);
            }
        }

        /*
         * viewAngle
         */
        if (null != eventData.mViewAngle &&
                AdbAssert.isNotNull(eventData.mViewAngle.currentViewAngle) &&
                AdbAssert.isNotNull(eventData.mViewAngle.viewAngleCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            AdbLogDebug(eventData.mViewAngle.viewAngleCandidates);

            // -1 の場合は無視する
            if (eventData.mViewAngle.currentViewAngle.intValue() != -1) {
                // A current value of -1 queues nothing, whereas selfTimer queues null for -1. A
                // value of 120 queues a ViewAngle holding 120 and the candidate list.
                updatedParams.put(EnumWebApiEvent.ViewAngle, new ViewAngle(
                        eventData.mViewAngle.currentViewAngle.intValue(),
                        eventData.mViewAngle.viewAngleCandidates));
            }
        }

        /*
         * exposureMode
         */
        if (eventData.mExposureMode != null &&
                AdbAssert.isNotNull(eventData.mExposureMode.currentExposureMode) &&
                AdbAssert.isNotNull(eventData.mExposureMode.exposureModeCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            AdbLogDebug(eventData.mExposureMode.currentExposureMode, eventData.mExposureMode.exposureModeCandidates);

            // 空文字の場合は無視する
            if (!eventData.mExposureMode.currentExposureMode.equals("")) {
                // 設定しない

                final ExposureMode exposureMode = new ExposureMode(
                        eventData.mExposureMode.currentExposureMode,
                        eventData.mExposureMode.exposureModeCandidates);
                updatedParams.put(EnumWebApiEvent.ExposureMode, exposureMode);
            }
        }

        /*
         * postviewImageSize
         */
        if (eventData.mPostviewImageSize != null &&
                AdbAssert.isNotNull(eventData.mPostviewImageSize.currentPostviewImageSize) &&
                AdbAssert.isNotNull(eventData.mPostviewImageSize.postviewImageSizeCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            AdbLogDebug(eventData.mPostviewImageSize.currentPostviewImageSize, eventData.mPostviewImageSize.postviewImageSizeCandidates);

            // 空文字の場合は無視する
            if (!eventData.mPostviewImageSize.currentPostviewImageSize.equals("")) {
                // 設定しない

                final PostviewImageSize postviewImageSize = new PostviewImageSize(
                        eventData.mPostviewImageSize.currentPostviewImageSize,
                        eventData.mPostviewImageSize.postviewImageSizeCandidates);
                updatedParams.put(EnumWebApiEvent.PostviewImageSize, postviewImageSize);
            }
        }

        /*
         * selfTimer
         */
        if (null != eventData.mSelfTimer &&
                AdbAssert.isNotNull(eventData.mSelfTimer.selfTimerCandidates)) {
            // Only the candidate list is checked before currentSelfTimer is unboxed below.
            RealmFlowFactory.trimTag("EVENT");
            AdbLogDebug(eventData.mSelfTimer.selfTimerCandidates);

            // -1 の場合は null を通知する
            if (eventData.mSelfTimer.currentSelfTimer.intValue() == -1) {
                // For -1 a null SelfTimer is queued, so listeners get an explicit empty entry
                // rather than no entry at all.
                updatedParams.put(EnumWebApiEvent.SelfTimer, null);
            }
            else {
                final SelfTimer selfTimer = new SelfTimer(eventData.mSelfTimer.currentSelfTimer.intValue(), eventData.mSelfTimer.selfTimerCandidates);
                updatedParams.put(EnumWebApiEvent.SelfTimer, selfTimer);
            }
        }

        /*
         * shootMode
         */
        if (eventData.mShootMode != null &&
                AdbAssert.isNotNull(eventData.mShootMode.currentShootMode) &&
                AdbAssert.isNotNull(eventData.mShootMode.shootModeCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            AdbLogDebug(eventData.mShootMode.currentShootMode, eventData.mShootMode.shootModeCandidates);

            // Stored on mEvent without an empty-value check, then sent after the batch through
            // notifyShootModeChanged rather than through the map.
            this.mEvent.mShootMode = new ShootMode(
                    eventData.mShootMode.currentShootMode,
                    eventData.mShootMode.shootModeCandidates);

            notifyShootModeChanged = true;
        }

        /*
         * aeLock
         */
        if (eventData.mAeLock != null &&
                AdbAssert.isNotNull(eventData.mAeLock.currentAELock) &&
                AdbAssert.isNotNull(eventData.mAeLock.aeLockCandidates)) {
            // The AE lock, bracket shoot mode and creative style groups below are only checked and
            // passed to trimTag. Nothing is stored or queued for them.
            RealmFlowFactory.trimTag("EVENT");

            // 未使用なので無視
        }

        /*
         * bracketShootMode
         */
        if (eventData.mBracketShootMode != null &&
                AdbAssert.isNotNull(eventData.mBracketShootMode.currentBracketShootMode) &&
                AdbAssert.isNotNull(eventData.mBracketShootMode.currentBracketShootModeOption)) {
            RealmFlowFactory.trimTag("EVENT");

            // 未実装なので無視
        }

        /*
         * creativeStyle
         */
        if (eventData.mCreativeStyle != null &&
                AdbAssert.isNotNull(eventData.mCreativeStyle.currentCreativeStyle)) {
            RealmFlowFactory.trimTag("EVENT");

            // 通知しない
        }

        /*
         * exposureCompensation
         */
        if (null != eventData.mExposureCompensation) {
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");

            // Operator precedence makes this (max == 0 && min == 0) || step == 0. So max 0, min 0,
            // step 1 queues null; max 6, min -6, step 0 also queues null; and max 6, min -6, step
            // 1 queues an ExposureCompensation with the current value.
            if (eventData.mExposureCompensation.maxExposureCompensation == 0
                    && eventData.mExposureCompensation.minExposureCompensation.intValue() == 0
                    || eventData.mExposureCompensation.stepIndexOfExposureCompensation.intValue() == 0) {
                // 値が不正な場合は null を通知する
                updatedParams.put(EnumWebApiEvent.ExposureCompensasion, null);
            }
            else {
                updatedParams.put(EnumWebApiEvent.ExposureCompensasion,
                        new ExposureCompensation(
                                eventData.mExposureCompensation.currentExposureCompensation,
                                eventData.mExposureCompensation.maxExposureCompensation,
                                eventData.mExposureCompensation.minExposureCompensation,
                                eventData.mExposureCompensation.stepIndexOfExposureCompensation));
            }
        }

        /*
         * flashMode
         */
        if (eventData.mFlashMode != null &&
                AdbAssert.isNotNull(eventData.mFlashMode.currentFlashMode) &&
                AdbAssert.isNotNull(eventData.mFlashMode.flashModeCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            AdbLogDebug(eventData.mFlashMode.currentFlashMode, eventData.mFlashMode.flashModeCandidates);

            // 空文字の場合は無視する
            if (!eventData.mFlashMode.currentFlashMode.equals("")) {
                // 設定しない

                final FlashMode flashMode = new FlashMode(
                        eventData.mFlashMode.currentFlashMode,
                        eventData.mFlashMode.flashModeCandidates);
                updatedParams.put(EnumWebApiEvent.FlashMode, flashMode);
            }
        }

        /*
         * fNumber
         */
        if (eventData.mFNumber != null &&
                AdbAssert.isNotNull(eventData.mFNumber.currentFNumber) &&
                AdbAssert.isNotNull(eventData.mFNumber.fNumberCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            AdbLogDebug(eventData.mFNumber.currentFNumber, eventData.mFNumber.fNumberCandidates);

            // 空文字の場合は無視する
            if (!eventData.mFNumber.currentFNumber.equals("")) {
                // 設定しない

                final FNumber fNumber = new FNumber(
                        eventData.mFNumber.currentFNumber,
                        eventData.mFNumber.fNumberCandidates);
                updatedParams.put(EnumWebApiEvent.FNumber, fNumber);
            }
        }

        /*
         * focusMode
         */
        if (eventData.mFocusMode != null &&
                AdbAssert.isNotNull(eventData.mFocusMode.currentFocusMode) &&
                AdbAssert.isNotNull(eventData.mFocusMode.focusModeCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            AdbLogDebug(eventData.mFocusMode.currentFocusMode, eventData.mFocusMode.focusModeCandidates);
            // 空文字の場合は無視する
            if (!eventData.mFocusMode.currentFocusMode.equals("")) {
                // 設定しない

                final FocusMode focusMode = new FocusMode(
                        eventData.mFocusMode.currentFocusMode,
                        eventData.mFocusMode.focusModeCandidates);
                updatedParams.put(EnumWebApiEvent.FocusMode, focusMode);
            }

        }

        /*
         * isoSpeedRate
         */
        if (eventData.mIsoSpeedRate != null &&
                AdbAssert.isNotNull(eventData.mIsoSpeedRate.currentIsoSpeedRate) &&
                AdbAssert.isNotNull(eventData.mIsoSpeedRate.isoSpeedRateCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            AdbLogDebug(eventData.mIsoSpeedRate.currentIsoSpeedRate, eventData.mIsoSpeedRate.isoSpeedRateCandidates);

            // 空文字の場合は無視する
            if (!eventData.mIsoSpeedRate.currentIsoSpeedRate.equals("")) {
                // 設定しない

                final IsoSpeedRate isoSpeedRate = new IsoSpeedRate(
                        eventData.mIsoSpeedRate.currentIsoSpeedRate,
                        eventData.mIsoSpeedRate.isoSpeedRateCandidates);
                updatedParams.put(EnumWebApiEvent.IsoSpeedRate, isoSpeedRate);
            }
        }

        /*
         * pictureEffect
         */
        if (eventData.mPictureEffect != null &&
                AdbAssert.isNotNull(eventData.mPictureEffect.currentPictureEffect) &&
                AdbAssert.isNotNull(eventData.mPictureEffect.currentPictureEffectOption)) {
            // Picture effect is only checked; nothing is queued.
            RealmFlowFactory.trimTag("EVENT");

            // 未実装なので無視
        }

        /*
         * programShift
         */
        if (null != eventData.mProgramShift) {
            RealmFlowFactory.trimTag("EVENT");

            // The shift flag is stored and queued on every reply that carries the group, whether
            // or not it has changed.
            this.mEvent.mIsProgramShifted = (eventData.mProgramShift.isShifted);
            updatedParams.put(EnumWebApiEvent.ProgramShift, this.mEvent.mIsProgramShifted);
        }

        /*
         * shutterSpeed
         */
        if (eventData.mShutterSpeed != null &&
                AdbAssert.isNotNull(eventData.mShutterSpeed.currentShutterSpeed) &&
                AdbAssert.isNotNull(eventData.mShutterSpeed.shutterSpeedCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            AdbLogDebug(eventData.mShutterSpeed.currentShutterSpeed, eventData.mShutterSpeed.shutterSpeedCandidates);

            // 空文字の場合は無視する
            if (!eventData.mShutterSpeed.currentShutterSpeed.equals("")) {
                // 設定しない

                final ShutterSpeed shutterSpeed = new ShutterSpeed(
                        eventData.mShutterSpeed.currentShutterSpeed,
                        eventData.mShutterSpeed.shutterSpeedCandidates);
                updatedParams.put(EnumWebApiEvent.ShutterSpeed, shutterSpeed);
            }
        }

        /*
         * whiteBalance
         */
        if (eventData.mWhiteBalance != null &&
                AdbAssert.isNotNull(eventData.mWhiteBalance.currentWhiteBalanceMode) &&
                AdbAssert.isNotNull(eventData.mWhiteBalance.currentColorTemperature)) {
            // The mode text is queued as an EnumWhiteBalanceMode and also drives a
            // ColorTemperature entry. An empty mode queues neither.
            RealmFlowFactory.trimTag("EVENT");
            // 空文字の場合は無視する
            if (!eventData.mWhiteBalance.currentWhiteBalanceMode.equals("")) {
                // 設定しない

                EnumWhiteBalanceMode wbMode = EnumWhiteBalanceMode.parse(eventData.mWhiteBalance.currentWhiteBalanceMode);
                updatedParams.put(EnumWebApiEvent.WhiteBalanceMode, wbMode);

                // The range comes from the ColorTemperature property's current candidates. The
                // instanceof test keeps the cast valid and skips the lookup when the candidates
                // are null or of another array type.
                final IPropertyValue[] colorTemperatureCandidates =
                        EnumCameraProperty.ColorTemperature.getValueCandidate();
                ColorTemperature colorTemperature = null;
                if (null != colorTemperatureCandidates && colorTemperatureCandidates instanceof ColorTemperature[]) {
                    for (final ColorTemperature candidate : (ColorTemperature[]) colorTemperatureCandidates) {
                        // The first candidate whose mode string equals the reply's mode text wins.
                        // The match is done on the string, not on the parsed enum.
                        if (candidate.mWhiteBalanceMode.mString.equals(eventData.mWhiteBalance.currentWhiteBalanceMode)) {
                            colorTemperature = candidate;
                            break;
                        }
                    }
                }

                // With no match, max, min and step are all -1. With a match, the candidate's max,
                // min and step are copied, while the mode and current temperature come from the
                // reply. For example, mode M at 5500 with a candidate range of 2500 to 9900 in
                // steps of 100 keeps that range with current value 5500.
                if (null == colorTemperature) {
                    // 候補が見つからない場合は範囲を -1 とする
                    colorTemperature = new ColorTemperature(
                            eventData.mWhiteBalance.currentWhiteBalanceMode,
                            eventData.mWhiteBalance.currentColorTemperature,
                            -1, -1, -1);
                }
                else {
                    colorTemperature = new ColorTemperature(
                            eventData.mWhiteBalance.currentWhiteBalanceMode,
                            eventData.mWhiteBalance.currentColorTemperature,
                            colorTemperature.mMaxColorTemperature,
                            colorTemperature.mMinColorTemperature,
                            colorTemperature.mStepSizeOfColorTemperature);
                }

                // Queued right after WhiteBalanceMode, so listeners see the mode before the
                // matching temperature.
                updatedParams.put(EnumWebApiEvent.ColorTemperature, colorTemperature);

                // checkAvailability が有効な場合は WhiteBalance の値を更新する
                if (eventData.mWhiteBalance.checkAvailability) {
                    RealmFlowFactory.trimTag("EVENT");
                    // With checkAvailability set, the WhiteBalance property is refreshed through
                    // updateValue with a GetEventV12NoOpCallback2, after both entries are queued.
                    EnumCameraProperty.WhiteBalance.updateValue(new GetEventV12NoOpCallback2());
                }
            }
        }

        /*
         * cameraFunctionResult
         */
        if (eventData.mCameraFunctionResult != null &&
                AdbAssert.isNotNull(eventData.mCameraFunctionResult.cameraFunctionResult)) {
            // The result is parsed into EnumChangeCameraFunctionResult and only queued, never
            // stored here. An empty string queues nothing.
            RealmFlowFactory.trimTag("EVENT");

            // 空文字の場合は無視する
            if (!eventData.mCameraFunctionResult.cameraFunctionResult.equals("")) {
                updatedParams.put(EnumWebApiEvent.CameraFunctionResult,
                        EnumChangeCameraFunctionResult.parse(eventData.mCameraFunctionResult.cameraFunctionResult));
            }
        }

        /*
         * touchAFPosition
         */
        if (eventData.mTouchAFPosition != null &&
                (!eventData.mTouchAFPosition.currentSet ||
                        AdbAssert.isNotNull( eventData.mTouchAFPosition.currentTouchCoordinates ) )) {
            // The group is accepted when no point is set, or when a point is set and coordinates
            // are present. A set point with null coordinates is skipped entirely.
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");

            if (eventData.mTouchAFPosition.currentTouchCoordinates != null) {
                for (int i = 0; i < eventData.mTouchAFPosition.currentTouchCoordinates.length; i++) {
                    RealmFlowFactory.trimTag("EVENT");
                }
            }

            // AF の種類は取得できないため Unknown とする
            final TouchAfPositionResult touchAfPositionResult =
                    new TouchAfPositionResult(//
                            eventData.mTouchAFPosition.currentSet, //
                            EnumAfType.Unknown);
            // Only the set flag comes from the reply. The coordinates are walked for trimTag but
            // are not kept in the result stored on mEvent.
            this.mEvent.mTouchAfPositionResult = touchAfPositionResult;

            updatedParams.put(EnumWebApiEvent.TouchAFPosition, this.mEvent.mTouchAfPositionResult);
        }

        /*
         * focusStatus
         */
        if (eventData.mFocusStatus != null &&
                AdbAssert.isNotNull(eventData.mFocusStatus.focusStatus)) {
            RealmFlowFactory.trimTag("EVENT");

            // 値の設定
            this.mEvent.mFocusStatus = EnumFocusStatus.parse(eventData.mFocusStatus.focusStatus);
            // The parsed focus status is kept on mEvent and queued on every reply that carries it.
            updatedParams.put(EnumWebApiEvent.FocusStatus, this.mEvent.mFocusStatus);
        }

        /*
         * zoomSetting
         */
        if (eventData.mZoomSetting != null &&
                AdbAssert.isNotNull(eventData.mZoomSetting.zoom) &&
                AdbAssert.isNotNull(eventData.mZoomSetting.candidate)) {
            RealmFlowFactory.trimTag("EVENT");
            AdbLogDebug(eventData.mZoomSetting.zoom, eventData.mZoomSetting.candidate);

            // 空文字の場合は無視する
            if (!eventData.mZoomSetting.zoom.equals("")) {
                // 設定しない

                final ZoomSetting zoomSetting = new ZoomSetting(eventData.mZoomSetting.zoom, eventData.mZoomSetting.candidate);
                updatedParams.put(EnumWebApiEvent.ZoomSetting, zoomSetting);
            }
        }

        /*
         * stillQuality
         */
        if (eventData.mStillQuality != null &&
                AdbAssert.isNotNull(eventData.mStillQuality.stillQuality) &&
                AdbAssert.isNotNull(eventData.mStillQuality.candidate)) {
            RealmFlowFactory.trimTag("EVENT");
            AdbLogDebug(eventData.mStillQuality.stillQuality, eventData.mStillQuality.candidate);

            // 空文字の場合は無視する
            if (!eventData.mStillQuality.stillQuality.equals("")) {
                // 設定しない

                final StillQuality stillQuality = new StillQuality(eventData.mStillQuality.stillQuality, eventData.mStillQuality.candidate);
                updatedParams.put(EnumWebApiEvent.StillQuality, stillQuality);
            }
        }

        /*
         * contShootingMode
         */
        if (eventData.mContShootingMode != null &&
                AdbAssert.isNotNull(eventData.mContShootingMode.contShootingMode)) {
            // Unlike the common rule, only the current value is null-checked, and the candidate
            // list goes to the wrapper as received. contShootingSpeed, flipSetting,
            // sceneSelection, intervalTime, colorSetting and movieFileFormat work the same way.
            RealmFlowFactory.trimTag("EVENT");
            AdbLogDebug(eventData.mContShootingMode.contShootingMode, eventData.mContShootingMode.candidate);

            // 空文字の場合は無視する
            if (!eventData.mContShootingMode.contShootingMode.equals("")) {
                final ContShootingMode contShootingMode = new ContShootingMode(eventData.mContShootingMode.contShootingMode, eventData.mContShootingMode.candidate);
                updatedParams.put(EnumWebApiEvent.ContShootingMode, contShootingMode);
            }
        }

        /*
         * contShootingSpeed
         */
        if (eventData.mContShootingSpeed != null &&
                AdbAssert.isNotNull(eventData.mContShootingSpeed.contShootingSpeed)) {
            RealmFlowFactory.trimTag("EVENT");
            AdbLogDebug(eventData.mContShootingSpeed.contShootingSpeed, eventData.mContShootingSpeed.candidate);

            // 空文字の場合は無視する
            if (!eventData.mContShootingSpeed.contShootingSpeed.equals("")) {
                final ContShootingSpeed contShootingSpeed = new ContShootingSpeed(eventData.mContShootingSpeed.contShootingSpeed, eventData.mContShootingSpeed.candidate);
                updatedParams.put(EnumWebApiEvent.ContShootingSpeed, contShootingSpeed);
            }
        }

        /*
         * contShooting
         */
        contShooting:
        if (eventData.mContShooting != null &&
                AdbAssert.isNotNull(eventData.mContShooting.contShootingUrl)) {

            // The image array is sized from the URL list up front. A null element aborts the block
            // through break contShooting, and the partly filled array is discarded.
            final ContShootingImage[] csis = new ContShootingImage[eventData.mContShooting.contShootingUrl.length];

            for (int i = 0; i < eventData.mContShooting.contShootingUrl.length; i++) {
                final ContShootingUrlParams csu = eventData.mContShooting.contShootingUrl[i];

                if (AdbAssert.isNotNull( csu )) {
                    RealmFlowFactory.trimTag("EVENT");
                    RealmFlowFactory.trimTag("EVENT");
                }
                else {
                    break contShooting; // 不正な値が含まれていた場合、何もしない（解析しない）
                }

                // Each image pairs the thumbnail and postview URLs of one shot, at the same index
                // as in the reply.
                csis[i] = new ContShootingImage(
                        csu.thumbnailUrl,
                        csu.postviewUrl);
            }

            RealmFlowFactory.trimTag("EVENT");

            // ロングポーリング時のみ通知する
            if (this.mEvent.mLongPolling) {
                // The whole array is queued only on a long-polling reply. Otherwise the parsed
                // images are dropped.
                updatedParams.put(EnumWebApiEvent.ContShootingUrl, csis);
            }
        }

        /*
         * flipSetting
         */
        if (eventData.mFlipSetting != null &&
                AdbAssert.isNotNull(eventData.mFlipSetting.flip)) {
            RealmFlowFactory.trimTag("EVENT");
            AdbLogDebug(eventData.mFlipSetting.flip, eventData.mFlipSetting.candidate);

            // 空文字の場合は無視する
            if (!eventData.mFlipSetting.flip.equals("")) {
                // 設定しない

                final FlipSetting flipSetting = new FlipSetting(eventData.mFlipSetting.flip, eventData.mFlipSetting.candidate);
                updatedParams.put(EnumWebApiEvent.FlipSetting, flipSetting);
            }
        }

        /*
         * sceneSelection
         */
        if (eventData.mSceneSelection != null &&
                AdbAssert.isNotNull(eventData.mSceneSelection.scene)) {
            RealmFlowFactory.trimTag("EVENT");
            AdbLogDebug(eventData.mSceneSelection.scene, eventData.mSceneSelection.candidate);

            // 空文字の場合は無視する
            if (!eventData.mSceneSelection.scene.equals("")) {
                // 設定しない

                final SceneSelection sceneSelection = new SceneSelection(eventData.mSceneSelection.scene, eventData.mSceneSelection.candidate);
                updatedParams.put(EnumWebApiEvent.SceneSelection, sceneSelection);
            }
        }

        /*
         * intervalTime
         */
        if (eventData.mIntervalTime != null &&
                AdbAssert.isNotNull(eventData.mIntervalTime.intervalTimeSec)) {
            RealmFlowFactory.trimTag("EVENT");
            AdbLogDebug(eventData.mIntervalTime.intervalTimeSec, eventData.mIntervalTime.candidate);

            // 空文字の場合は無視する
            if (!eventData.mIntervalTime.intervalTimeSec.equals("")) {
                final IntervalTime intervalTime = new IntervalTime(eventData.mIntervalTime.intervalTimeSec, eventData.mIntervalTime.candidate);
                updatedParams.put(EnumWebApiEvent.IntervalTime, intervalTime);
            }
        }

        /*
         * colorSetting
         */
        if (eventData.mColorSetting != null &&
                AdbAssert.isNotNull(eventData.mColorSetting.colorSetting)) {
            RealmFlowFactory.trimTag("EVENT");
            AdbLogDebug(eventData.mColorSetting.colorSetting, eventData.mColorSetting.candidate);

            // 空文字の場合は無視する
            if (!eventData.mColorSetting.colorSetting.equals("")) {
                final ColorSetting colorSetting = new ColorSetting(eventData.mColorSetting.colorSetting, eventData.mColorSetting.candidate);
                updatedParams.put(EnumWebApiEvent.ColorSetting, colorSetting);
            }
        }

        /*
         * movieFileFormat
         */
        if (eventData.mMovieFileFormat != null &&
                AdbAssert.isNotNull(eventData.mMovieFileFormat.movieFileFormat)) {
            RealmFlowFactory.trimTag("EVENT");
            AdbLogDebug(eventData.mMovieFileFormat.movieFileFormat, eventData.mMovieFileFormat.candidate);

            // 空文字の場合は無視する
            if (!eventData.mMovieFileFormat.movieFileFormat.equals("")) {
                final MovieFileFormat movieFileFormat = new MovieFileFormat(eventData.mMovieFileFormat.movieFileFormat, eventData.mMovieFileFormat.candidate);
                updatedParams.put(EnumWebApiEvent.MovieFileFormat, movieFileFormat);
            }
        }

        /*
         * timeCodePreset
         */
        if (eventData.mTimeCodePreset != null &&
                AdbAssert.isNotNull(eventData.mTimeCodePreset.timeCodePreset) &&
                AdbAssert.isNotNull(eventData.mTimeCodePreset.timeCodePreset)) {
            // The time code preset and user bit preset groups are only checked; nothing is queued
            // for either.
            RealmFlowFactory.trimTag("EVENT");
        }

        /*
         * userBitPreset
         */
        if (eventData.mUserBitPreset != null &&
                AdbAssert.isNotNull(eventData.mUserBitPreset.userBitPreset) &&
                AdbAssert.isNotNull(eventData.mUserBitPreset.userBitPreset)) {
            RealmFlowFactory.trimTag("EVENT");
        }

        // The remaining groups go through helper methods in this order, which is also their order
        // in the map. The time code and user bit helpers take no map and add nothing.
        parseTimeCodeFormat(eventData.mTimeCodeFormat);
        parseTimeCodeRunMode(eventData.mTimeCodeRunMode);
        parseTimeCodeMakeMode(eventData.mTimeCodeMakeMode);
        parseUserBitTimeRec(eventData.getUserBitTimeRec());
        parseInfraredRemoteControl(eventData.getInfraredRemoteControl(), updatedParams);
        parseTvColorSystem(eventData.getTvColorSystem(), updatedParams);
        this.parseTrackingFocusStatus(eventData.getTrackingFocusStatus(), updatedParams);
        parseTrackingFocus(eventData.getTrackingFocus(), updatedParams);
        this.parseBatteryInfo(eventData.getBatteryInfo(), updatedParams);
        parseRecordingTime(eventData.getRecordingTime(), updatedParams);
        parseNumberOfShots(eventData.getNumberOfShots(), updatedParams);
        parseAutoPowerOff(eventData.getAutoPowerOff(), updatedParams);

        // 解析した値を notify する
        if (this.mEvent != null) {
            // The batch goes out first, followed by the flagged events in a fixed order. The
            // available API list is sent as an EnumWebApi array copied from the set.
            this.mEvent.notifyWebApiEvent(updatedParams);
            if (notifyAvailableApiList) {
                final Object[] objs =
                    this.mEvent.mAvailableApiList.toArray(new EnumWebApi[this.mEvent.mAvailableApiList.size()]);
                this.mEvent.notifyWebApiEvent(EnumWebApiEvent.AvailableApiList, objs);
            }
            if (notifyZoomInformation) {
                notifyZoomInformation();
            }
            if (notifyCameraStatus) {
                // CameraStatus pairs the new status with the one saved just before it was
                // overwritten in this parse.
                final CameraStatus cameraStatusEvent = new CameraStatus(this.mEvent.mCameraStatus, this.mEvent.mPreviousCameraStatus);
                this.mEvent.notifyWebApiEvent(EnumWebApiEvent.CameraStatus, cameraStatusEvent);
            }
            if (notifyShootModeChanged) {
                this.mEvent.notifyWebApiEvent(EnumWebApiEvent.ShootMode, this.mEvent.mShootMode);
            }
        }
    }

    /**
     * Builds one BatteryInfo per reported battery from its batteryID, status, additionalStatus,
     * levelNumer and levelDenom fields. The array is stored on mEvent and queued. An empty array
     * or an unbound event leaves both the stored batteries and the map unchanged.
     */
    public final void parseBatteryInfo(final GetEventBatteryInfoParams params, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (params == null || !AdbAssert.isNotNull(params.batteryInfo)) {
            return;
        }

        if (params.batteryInfo.length != 0 && AdbAssert.isNotNull( this.mEvent )) {
            RealmFlowFactory.trimTag("EVENT");
            final BatteryInfo[] batteryInfos = new BatteryInfo[params.batteryInfo.length];
            for (int i = 0; i < params.batteryInfo.length; i++) {
                final BatteryInfoParams batteryParams = params.batteryInfo[i];
                RealmFlowFactory.trimTag("EVENT");
                RealmFlowFactory.trimTag("EVENT");
                RealmFlowFactory.trimTag("EVENT");
                RealmFlowFactory.trimTag("EVENT");
                RealmFlowFactory.trimTag("EVENT");
                RealmFlowFactory.trimTag("EVENT");

                batteryInfos[i] = new BatteryInfo(batteryParams.batteryID, batteryParams.status, batteryParams.additionalStatus, batteryParams.levelNumer,
                        batteryParams.levelDenom);
            }

            // The array is fully built before this single assignment under the instance lock, so
            // the field never refers to a partly filled array.
            synchronized (this) {
                this.mEvent.mBatteryInfos = batteryInfos;
            }

            map.put(EnumWebApiEvent.BatteryInfo, batteryInfos);
        }
    }

    /**
     * Parses the tracking focus status, keeps it on mEvent and queues it. No empty-value filter is
     * applied here.
     */
    public final void parseTrackingFocusStatus(final GetEventTrackingFocusStatusParams params, final LinkedHashMap<EnumWebApiEvent, Object> map) {
        if (params == null || !AdbAssert.isNotNull(params.trackingFocusStatus)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");

        // 値の設定
        this.mEvent.mTrackingFocusStatus = EnumTrackingFocusStatus.parse(params.trackingFocusStatus);
        map.put(EnumWebApiEvent.TrackingFocusStatus, this.mEvent.mTrackingFocusStatus);
    }

    /**
     * Like the getters above, the setter callbacks only call AdbAssert.notImplemented.
     */
    @Override
    public final void setValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode errorCode) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value) {
        AdbAssert.notImplemented();
    }

    /**
     * Binds the event and starts the poller. If an event is already bound, the
     * AdbAssert.isNullThrow check fails and the call returns, so only the first start takes
     * effect. With cached data, the next step depends on the cached API list. Without it, a first
     * getEvent that is not long-polling is sent, and returnCb makes that decision from the
     * camera's own reply.
     */
    @Override
    public final void start(final WebApiEvent event, final DeviceDescription deviceDescription) {
        if (!AdbAssert.isNullThrow(this.mEvent)) {
            return;
        }

        this.mEvent = event;

        // キャッシュからgetEventで取得できるパラメータ値がないかチェックしてUIに反映
        final com.draratro.playmemories.mobile.webapi.cache.GetEvent getEvent = deviceDescription.mDidXml.mGetEvent;
        if (getEvent != null) {
            // Builds reply groups from the cache: the API names, the camera status, and a shoot
            // mode whose only candidate is the current mode.
            final GetEventAvailableApiListParams availableApiList = new GetEventAvailableApiListParams();
            availableApiList.names = (String[]) getEvent.mAvailableApiList;

            final GetEventCameraStatusParams cameraStatus = new GetEventCameraStatusParams();
            cameraStatus.cameraStatus = getEvent.mCameraStatus;

            final GetEventShootModeParams shootMode = new GetEventShootModeParams();
            final String shootModeStr = getEvent.mShootMode;
            shootMode.currentShootMode = shootModeStr;
            shootMode.shootModeCandidates = new String[] { shootModeStr };

            final GetEventLiveviewStatusParams liveviewStatus = new GetEventLiveviewStatusParams();
            // Live view is reported as running. This is a fixed value, not one read from the
            // cache.
            liveviewStatus.liveviewStatus = Boolean.TRUE;

            // Empty arrays are passed for picture URLs, continuous errors and storage, and null
            // elsewhere. parse skips the empty picture and storage arrays, while the empty
            // continuous error array clears any stored error. None of these inputs reaches the
            // code that reads the long-polling flag.
            this.parse(new GetEventV12Data(availableApiList, cameraStatus, null,
                    liveviewStatus, null, new GetEventTakePictureParams[0], new GetEventContinuousErrorParams[0],
                    null, null, null, new GetEventStorageInformationParams[0],
                    null, null, null, null,
                    null, null, null, null,
                    null, null, shootMode, null,
                    null, null, null, null,
                    null, null, null, null,
                    null, null, null, null,
                    null, null, null, null,
                    null, null, null, null,
                    null, null, null, null,
                    null, null, null, null,
                    null, null, null, null,
                    null, null, null, null,
                    null));

            // This follows the same once-only startRecMode rule as returnCb. On success,
            // operationExecuted sends getEvent(false), because no getEvent has been sent yet.
            if( this.mEvent.mAvailableApiList.contains( EnumWebApi.startRecMode ) ) {
                this.mStartRecModeCalled = true;
                EnumCameraOneShotOperation.StartRecMode.execute(this);
            }
            else {
                // startRecModeを呼び出す必要がない場合、ここで started にする
                this.mEvent.mStarted = true;

                // Setup is reported as succeeded from cached data alone, before the camera has
                // answered any getEvent.
                this.mEvent.setupSucceeded();

                this.invokeGetEvent(false);
            }
        }
        else {
            // Without a cache, no state is parsed up front. The first reply goes through returnCb,
            // which then decides on startRecMode and reports setup success.
            this.invokeGetEvent(false);
        }
    }

    @Override
    public final void stop() {
    }

}
