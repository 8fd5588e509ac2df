/*
 * Runs the version 1.5 camera event loop. start takes a WebApiEvent and may first parse cached
 * device-description data, then calls getEvent through the event's executer. Each reply reaches
 * ConcreteGetEventCallback, which wraps every field in a GetEventV15Data and hands it to parse.
 * parse reads each parameter group in a fixed order, writes the state it keeps into the shared
 * mEvent, and sends the collected values as one ordered batch, followed by a few separate
 * notifications. When the API list offers startRecMode, StartRecMode runs once before polling
 * continues from operationExecuted. Timeouts poll again, while other error codes end the loop and
 * report setup failure on the UI thread.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.GUIUtil;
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.scene.SceneRecognition;
import com.draratro.playmemories.mobile.webapi.camera.event.param.scene.SceneSelection;
import com.draratro.playmemories.mobile.webapi.camera.event.param.shootingfrompoweroff.ShootingFromPowerOff;
import com.draratro.playmemories.mobile.webapi.camera.event.param.steady.SteadyMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.still.StillQuality;
import com.draratro.playmemories.mobile.webapi.camera.event.param.still.StillSize;
import com.draratro.playmemories.mobile.webapi.camera.event.param.tracking.EnumTrackingFocusStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.tracking.TrackingFocusSetting;
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.ViewAngle;
import com.draratro.playmemories.mobile.webapi.camera.event.param.viewangle.ViewAngleMode;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.EnumAfType;
import com.draratro.playmemories.mobile.webapi.camera.operation.result.TouchAfPositionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumChangeCameraFunctionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFormatStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.BatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.BulbShootingUrlParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.ContShootingUrlParams;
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
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.TemporarilyUnavailableApiParams;
import com.draratro.scalar.webapi.service.camera.v1_5.getevent.GetEventCallback;

import io.realm.coroutines.RealmFlowFactory;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Serves as the listener handed to EnumCameraOneShotOperation.StartRecMode.execute, so the outcome
 * of that operation comes back through operationExecuted or executionFailed on this same object.
 * The property get and set callbacks it overrides are not part of the event loop and only call
 * AdbAssert.notImplemented. State is kept in four fields: the callback that receives getEvent
 * replies, the shared event, and two flags that control StartRecMode and the long-polling choice
 * after it.
 */
public final class GetEventV15 extends AbstractEventMethod {
    /**
     * Receiver for every getEvent request sent by invokeGetEvent. Its returnCb and handleStatus
     * each end by calling invokeGetEvent again, or by starting StartRecMode, which is how the
     * polling loop keeps itself going.
     */
    public ConcreteGetEventCallback mGetEventV15Callback;
    /**
     * Shared event state for the whole session. It is null until start assigns it, and start
     * returns without work once it is set. parse stores the values it keeps here and notifies
     * listeners through it. The callback and operationExecuted return early while it is null.
     */
    public WebApiEvent mEvent;
    /**
     * Set just before StartRecMode is executed, from either start or returnCb. Every later reply
     * may still list startRecMode, and this flag makes returnCb skip that branch so recording mode
     * is started at most once per session.
     */
    public boolean mStartRecModeCalled;
    /**
     * Becomes true on the first invokeGetEvent call and is never reset in this class.
     * operationExecuted passes it as the long-polling flag. The poll that follows StartRecMode is
     * therefore short if no getEvent had been sent yet, which is the cached-data path in start,
     * and long if a reply had already arrived.
     */
    public boolean mGetEventFalseCalled;

    /**
     * Called when a one-shot operation such as StartRecMode fails. Setup is reported at most once,
     * because mStarted is set before setupFailed and every other reporting path checks it first.
     * No getEvent is sent from here, so the polling loop stops after this failure.
     */
    @Override
    public final void executionFailed(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, EnumErrorCode enumErrorCode) {
        if (!mEvent.mStarted) {
            mEvent.mStarted = true;
            mEvent.setupFailed(enumErrorCode);
        }
    }

    /**
     * Property reads are not issued through this object, so this callback only calls
     * AdbAssert.notImplemented.
     */
    @Override
    public final void getValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode enumErrorCode) {
        AdbAssert.notImplemented();
    }

    /**
     * Like getValueFailed, this only calls AdbAssert.notImplemented, because the event loop never
     * starts a property read with this object as its callback.
     */
    @Override
    public final void getValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue, IPropertyValue[] iPropertyValueArr) {
        AdbAssert.notImplemented();
    }

    /**
     * Version string of this event method. It matches the v1_5 service structs that the callback
     * receives.
     */
    @Override
    public final String getVersion() {
        return "1.5";
    }

    /**
     * Sends one getEvent request. The flag is copied to mEvent.mLongPolling first, because parse
     * reads it while handling the reply: picture URLs, triggered errors, continuous-shooting
     * images and bulb-shooting URLs are only published when the reply came from a long poll. The
     * reply arrives on mGetEventV15Callback, which calls back here to continue the loop.
     */
    public final void invokeGetEvent(boolean longPolling) {
        mGetEventFalseCalled = true;
        mEvent.mLongPolling = longPolling;
        mEvent.mExecuter.getEvent(longPolling, mGetEventV15Callback);
    }

    /**
     * Publishes the zoom position that parse last stored as a single ZoomInformation event. parse
     * calls it after the batched map when the reply carried a zoom group.
     */
    public final void notifyZoomInformation() {
        WebApiEvent webApiEvent = mEvent;
        webApiEvent.notifyWebApiEvent(EnumWebApiEvent.ZoomInformation, webApiEvent.mZoomPosition);
    }

    /**
     * Reached when StartRecMode succeeds, whether it was started by start or by returnCb. It
     * reports setup success if setup was still pending, then resumes polling.
     */
    @Override
    public final void operationExecuted(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, Object result) {
        // A result arriving before start has assigned the event is ignored, so no setup report or
        // poll is issued without an event to write into.
        if (mEvent == null) {
            return;
        }
        if (!mEvent.mStarted) {
            mEvent.mStarted = true;
            mEvent.setupSucceeded();
        }
        // Example: start found startRecMode in the cached API list, so no getEvent had run and the
        // flag is false, giving a short poll. If instead returnCb started StartRecMode, a poll had
        // already run and this sends a long poll.
        invokeGetEvent(mGetEventFalseCalled);
    }

    /**
     * Converts one reply into event state and notifications. Each group is skipped when it is
     * absent or when its required fields are missing. Many setting groups also skip an empty
     * current string. Values to publish are put into one insertion-ordered map in the order the
     * groups are read. Available API list, camera status, zoom information and shoot mode only set
     * a flag while parsing and are sent afterwards as separate notifications.
     */
    public final void parse(GetEventV15Data getEventV15Data) {
        // These four flags record whether their group was read. They are checked after the batched
        // map is sent, so these notifications always come after the batch and in a fixed order.
        boolean availableApiListChanged;
        boolean cameraStatusChanged;
        boolean zoomInformationChanged;
        boolean shootModeChanged;
        // LinkedHashMap keeps insertion order, so listeners get values in parse order. If a key is
        // put twice, it keeps its first position but takes the last value. This happens with
        // PictureUrl when both take-picture and bulb-shooting URLs arrive in one long-polling
        // reply.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        GetEventAvailableApiListParams getEventAvailableApiListParams = getEventV15Data.mAvailableApiList;
        // Skipped when the group or its names array is missing, or when AdbAssert.isNotNull does
        // not accept mEvent. In that case the flag stays false and no AvailableApiList
        // notification is sent.
        if (getEventAvailableApiListParams == null || !AdbAssert.isNotNull(getEventAvailableApiListParams.names) || !AdbAssert.isNotNull(mEvent)) {
            availableApiListChanged = false;
        } else {
            RealmFlowFactory.trimTag("EVENT");
            // First time the list is filled. Each name is converted with EnumWebApi.valueOf, and a
            // name with no matching constant throws IllegalArgumentException and is left out. If
            // every name is unknown, the list stays empty and the next reply takes this branch
            // again.
            if (mEvent.mAvailableApiList.isEmpty()) {
                mEvent.mAvailableApiList.clear();
                for (int i = 0; i < getEventAvailableApiListParams.names.length; i++) {
                    String name = getEventAvailableApiListParams.names[i];
                    try {
                        RealmFlowFactory.trimTag("EVENT");
                        mEvent.mAvailableApiList.add(EnumWebApi.valueOf(name));
                    } catch (IllegalArgumentException e) {
                        AdbAssert.shouldNeverReachHere();
                    }
                }
            } else {
                WebApiEvent webApiEvent = mEvent;
                String[] names = getEventAvailableApiListParams.names;
                webApiEvent.getClass();
                // For later replies, getEnumSet builds the complete new set from the names. The
                // first loop visits APIs that appear only in the new set, and the second visits
                // APIs present only in the old one. Each difference is passed to Objects.toString
                // and trimTag, and then the new set replaces the old one as a whole.
                EnumSet enumSet = WebApiEvent.getEnumSet(names);
                Iterator newIterator = enumSet.iterator();
                while (newIterator.hasNext()) {
                    EnumWebApi api = (EnumWebApi) newIterator.next();
                    if (!mEvent.mAvailableApiList.contains(api)) {
                        Objects.toString(api);
                        RealmFlowFactory.trimTag("EVENT");
                    }
                }
                Iterator oldIterator = mEvent.mAvailableApiList.iterator();
                while (oldIterator.hasNext()) {
                    EnumWebApi api = (EnumWebApi) oldIterator.next();
                    if (!enumSet.contains(api)) {
                        Objects.toString(api);
                        RealmFlowFactory.trimTag("EVENT");
                    }
                }
                mEvent.mAvailableApiList = enumSet;
            }
            // Marked as changed whenever the group is read, even when the new set equals the old
            // one. A listener therefore receives AvailableApiList on every reply that carries the
            // group.
            availableApiListChanged = true;
        }
        GetEventCameraStatusParams getEventCameraStatusParams = getEventV15Data.mCameraStatus;
        // Only a non-empty status string that parses to a value different from the stored one
        // counts as a change. The old value is saved in mPreviousCameraStatus before being
        // replaced, so the later CameraStatus notification carries both. Example: a reply
        // repeating the current status sets no flag and sends no CameraStatus event.
        if (getEventCameraStatusParams != null && AdbAssert.isNotNull(getEventCameraStatusParams.cameraStatus) && AdbAssert.isFalseThrow(getEventCameraStatusParams.cameraStatus.equals("")) && mEvent.mCameraStatus != EnumCameraStatus.parse(getEventCameraStatusParams.cameraStatus)) {
            RealmFlowFactory.trimTag("EVENT");
            WebApiEvent webApiEvent2 = mEvent;
            webApiEvent2.mPreviousCameraStatus = webApiEvent2.mCameraStatus;
            mEvent.mCameraStatus = EnumCameraStatus.parse(getEventCameraStatusParams.cameraStatus);
            cameraStatusChanged = true;
        } else {
            cameraStatusChanged = false;
        }
        // Unlike camera status, any zoom group counts as a change, even one with the same
        // position. The position is stored here and published by notifyZoomInformation after the
        // batch.
        GetEventZoomInformationParams getEventZoomInformationParams = getEventV15Data.mZoomInformation;
        if (getEventZoomInformationParams == null) {
            zoomInformationChanged = false;
        } else {
            RealmFlowFactory.trimTag("EVENT");
            mEvent.mZoomPosition = getEventZoomInformationParams.zoomPosition;
            zoomInformationChanged = true;
        }
        GetEventLiveviewStatusParams getEventLiveviewStatusParams = getEventV15Data.mLiveviewStatus;
        // The liveview status is stored in mEvent and also put in the batch, so later readers of
        // the event see the same value the listeners received.
        if (getEventLiveviewStatusParams != null && AdbAssert.isNotNull(getEventLiveviewStatusParams.liveviewStatus)) {
            RealmFlowFactory.trimTag("EVENT");
            mEvent.mLiveviewStatus = getEventLiveviewStatusParams.liveviewStatus;
            linkedHashMap.put(EnumWebApiEvent.LiveviewStatus, mEvent.mLiveviewStatus);
        }
        GetEventLiveviewOrientationParams getEventLiveviewOrientationParams = getEventV15Data.mLiveviewOrientation;
        // The orientation arrives as a non-empty string and is parsed with Integer.parseInt.
        // Example: "90" stores 90 in mLiveviewOrientation and publishes it. A non-numeric string
        // throws NumberFormatException, which is caught, so nothing is stored or published for
        // this group.
        if (getEventLiveviewOrientationParams != null && AdbAssert.isNotNull(getEventLiveviewOrientationParams.liveviewOrientation) && AdbAssert.isFalse(getEventLiveviewOrientationParams.liveviewOrientation.equals(""))) {
            RealmFlowFactory.trimTag("EVENT");
            try {
                int parseInt = Integer.parseInt(getEventLiveviewOrientationParams.liveviewOrientation);
                mEvent.mLiveviewOrientation.set(parseInt);
                linkedHashMap.put(EnumWebApiEvent.LiveviewOrientation, Integer.valueOf(parseInt));
            } catch (NumberFormatException e) {
                AdbAssert.shouldNeverReachHereOnParseError();
            }
        }
        GetEventTakePictureParams[] getEventTakePictureParamsArr = getEventV15Data.mTakePicture;
        // Every entry needs a non-empty URL array with no null element. The first entry that fails
        // this check leaves the whole labelled block, so nothing is published for this group, even
        // if earlier entries were valid.
        takePicture:
        if (AdbAssert.isNotNull(getEventTakePictureParamsArr) && getEventTakePictureParamsArr.length != 0 && AdbAssert.isNotNull(mEvent)) {
            RealmFlowFactory.trimTag("EVENT");
            for (int i = 0; i < getEventTakePictureParamsArr.length; i++) {
                String[] urls = getEventTakePictureParamsArr[i].takePictureUrl;
                if (!AdbAssert.isNotNull(urls) || urls.length == 0) {
                    break takePicture;
                }
                for (int j = 0; j < urls.length; j++) {
                    if (!AdbAssert.isNotNull(urls[j])) {
                        break takePicture;
                    }
                    RealmFlowFactory.trimTag("EVENT");
                }
            }
            // Only a long-polling reply publishes a picture, and only one URL: the last URL of the
            // last entry. Example: entries [[a], [b, c]] publish c as PictureUrl.
            if (mEvent.mLongPolling) {
                String[] lastUrls = getEventTakePictureParamsArr[getEventTakePictureParamsArr.length - 1].takePictureUrl;
                if (AdbAssert.isTrueThrow(lastUrls.length > 0)) {
                    linkedHashMap.put(EnumWebApiEvent.PictureUrl, lastUrls[lastUrls.length - 1]);
                }
            }
        }
        // An empty array counts as an explicit clear: the stored error becomes null and
        // ContinuousError is published as null. When the array is missing, nothing changes.
        GetEventContinuousErrorParams[] getEventContinuousErrorParamsArr = getEventV15Data.mContinuousError;
        if (AdbAssert.isNotNull(getEventContinuousErrorParamsArr)) {
            if (getEventContinuousErrorParamsArr.length == 0) {
                mEvent.mContinuousError = null;
                linkedHashMap.put(EnumWebApiEvent.ContinuousError, null);
            } else {
                // Only the first entry with isContinued true is parsed. Later entries are checked
                // but not parsed, and if none is continued, null is stored and published. Example:
                // [{A, false}, {B, true}, {C, true}] stores B. A null continuousError in any entry
                // stops the scan before anything is stored or published.
                EnumTriggeredContinuousError enumTriggeredContinuousError = null;
                int i = 0;
                while (true) {
                    if (i >= getEventContinuousErrorParamsArr.length) {
                        RealmFlowFactory.trimTag("EVENT");
                        mEvent.mContinuousError = enumTriggeredContinuousError;
                        linkedHashMap.put(EnumWebApiEvent.ContinuousError, enumTriggeredContinuousError);
                        break;
                    } else {
                        GetEventContinuousErrorParams getEventContinuousErrorParams = getEventContinuousErrorParamsArr[i];
                        if (!AdbAssert.isNotNull(getEventContinuousErrorParams.continuousError)) {
                            break;
                        }
                        if (enumTriggeredContinuousError == null && getEventContinuousErrorParams.isContinued) {
                            RealmFlowFactory.trimTag("EVENT");
                            enumTriggeredContinuousError = EnumTriggeredContinuousError.parse(getEventContinuousErrorParams.continuousError);
                        }
                        i++;
                    }
                }
            }
        }
        GetEventTriggeredErrorParams getEventTriggeredErrorParams = getEventV15Data.mTriggeredError;
        // Every element of the error array must be non-null. The first null element leaves the
        // labelled block, so no TriggeredError is published for this reply.
        triggeredError:
        if (getEventTriggeredErrorParams != null && AdbAssert.isNotNull(getEventTriggeredErrorParams.triggeredError)) {
            for (int i = 0; i < getEventTriggeredErrorParams.triggeredError.length; i++) {
                if (!AdbAssert.isNotNull(getEventTriggeredErrorParams.triggeredError[i])) {
                    break triggeredError;
                }
                RealmFlowFactory.trimTag("EVENT");
            }
            RealmFlowFactory.trimTag("EVENT");
            // As with take-picture, only a long-polling reply publishes the error. Only the first
            // string of the array is parsed, and publishing depends on a check that the array is
            // not empty.
            if (mEvent.mLongPolling) {
                String[] triggeredErrors = getEventTriggeredErrorParams.triggeredError;
                if (AdbAssert.isTrueThrow(triggeredErrors.length > 0)) {
                    linkedHashMap.put(EnumWebApiEvent.TriggeredError, EnumTriggeredContinuousError.parse(triggeredErrors[0]));
                }
            }
        }
        GetEventSceneRecognitionParams getEventSceneRecognitionParams = getEventV15Data.mSceneRecognition;
        // All three recognition strings must be present. A new SceneRecognition is built, stored
        // in mEvent and published only when the non-empty checks on the strings pass; otherwise
        // the previous recognition stays stored.
        if (getEventSceneRecognitionParams != null && AdbAssert.isNotNull(getEventSceneRecognitionParams.motionRecognition) && AdbAssert.isNotNull(getEventSceneRecognitionParams.sceneRecognition) && AdbAssert.isNotNull(getEventSceneRecognitionParams.steadyRecognition)) {
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            if (!getEventSceneRecognitionParams.motionRecognition.equals("") && !getEventSceneRecognitionParams.sceneRecognition.equals("") && !getEventSceneRecognitionParams.motionRecognition.equals("")) {
                mEvent.mSceneRecognition = new SceneRecognition(getEventSceneRecognitionParams.motionRecognition, getEventSceneRecognitionParams.sceneRecognition, getEventSceneRecognitionParams.steadyRecognition);
                linkedHashMap.put(EnumWebApiEvent.SceneRecognition, mEvent.mSceneRecognition);
            }
        }
        GetEventFormatStatusParams getEventFormatStatusParams = getEventV15Data.mFormatStatus;
        // A non-empty format result is parsed and published, but nothing is stored in mEvent, so
        // only current listeners learn of it.
        if (getEventFormatStatusParams != null && AdbAssert.isNotNull(getEventFormatStatusParams.formatResult)) {
            RealmFlowFactory.trimTag("EVENT");
            if (!getEventFormatStatusParams.formatResult.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.FormatStatus, EnumFormatStatus.parse(getEventFormatStatusParams.formatResult));
            }
        }
        GetEventStorageInformationParams[] getEventStorageInformationParamsArr = getEventV15Data.mStorageInformation;
        // The first pass only checks that every entry has both storageDescription and storageID. A
        // single missing field stops the pass with break before the maps are touched, so the
        // stored storage information from the previous reply remains.
        if (AdbAssert.isNotNull(getEventStorageInformationParamsArr) && getEventStorageInformationParamsArr.length != 0) {
            int length = getEventStorageInformationParamsArr.length;
            int index = 0;
            while (true) {
                if (index >= length) {
                    if (AdbAssert.isNotNull(mEvent)) {
                        RealmFlowFactory.trimTag("EVENT");
                        // Both maps are rebuilt from scratch for each accepted reply, so a storage
                        // that disappears from the reply also disappears from the event.
                        mEvent.mStorageInformations.clear();
                        mEvent.mRecordableStorageInformations.clear();
                        // -1 means no record target reported a usable count. The first count of 0
                        // or more resets the sum to 0 before adding. Example: targets reporting
                        // 100, -1 and 50 images give 150. If every target reports -1, ImageNumber
                        // stays -1. RecordableTime is summed the same way.
                        int imageNumber = -1;
                        int recordableTime = -1;
                        for (int i = 0; i < getEventStorageInformationParamsArr.length; i++) {
                            GetEventStorageInformationParams getEventStorageInformationParams = getEventStorageInformationParamsArr[i];
                            RealmFlowFactory.trimTag("EVENT");
                            // An entry is only added when its storageID is not already in the map,
                            // as checked by AdbAssert.isTrueThrow, so a repeated ID cannot
                            // overwrite the entry added earlier in this reply.
                            if (AdbAssert.isTrueThrow(!mEvent.mStorageInformations.containsKey(getEventStorageInformationParams.storageID))) {
                                // The "No Media" ID adds no storage entry. It publishes NoMedium
                                // with a null value and sets mNoMedia. Any other ID clears
                                // mNoMedia, so when both kinds appear, the last entry decides the
                                // flag.
                                if (!getEventStorageInformationParams.storageID.equals("No Media")) {
                                    mEvent.mNoMedia = false;
                                    mEvent.mStorageInformations.put(getEventStorageInformationParams.storageID, new StorageInformation(getEventStorageInformationParams.numberOfRecordableImages.intValue(), getEventStorageInformationParams.recordableTime.intValue(), getEventStorageInformationParams.storageDescription, getEventStorageInformationParams.recordTarget.booleanValue()));
                                    // Only record targets add to the totals and enter
                                    // mRecordableStorageInformations. Every other real storage is
                                    // kept only in mStorageInformations.
                                    if (getEventStorageInformationParams.recordTarget.booleanValue()) {
                                        if (getEventStorageInformationParams.numberOfRecordableImages.intValue() >= 0) {
                                            if (imageNumber == -1) {
                                                imageNumber = 0;
                                            }
                                            imageNumber += getEventStorageInformationParams.numberOfRecordableImages.intValue();
                                        }
                                        if (getEventStorageInformationParams.recordableTime.intValue() >= 0) {
                                            if (recordableTime == -1) {
                                                recordableTime = 0;
                                            }
                                            recordableTime += getEventStorageInformationParams.recordableTime.intValue();
                                        }
                                        mEvent.mRecordableStorageInformations.put(getEventStorageInformationParams.storageID, new StorageInformation(getEventStorageInformationParams.numberOfRecordableImages.intValue(), getEventStorageInformationParams.recordableTime.intValue(), getEventStorageInformationParams.storageDescription, getEventStorageInformationParams.recordTarget.booleanValue()));
                                    }
                                } else {
                                    linkedHashMap.put(EnumWebApiEvent.NoMedium, null);
                                    mEvent.mNoMedia = true;
                                }
                            }
                        }
                        mEvent.getClass();
                        // These three values are published whenever the storage list was accepted,
                        // including -1 totals and a count of 0. Listeners can therefore tell that
                        // no recordable storage remains.
                        linkedHashMap.put(EnumWebApiEvent.ImageNumber, Integer.valueOf(imageNumber));
                        linkedHashMap.put(EnumWebApiEvent.RecordableTime, Integer.valueOf(recordableTime));
                        linkedHashMap.put(EnumWebApiEvent.RecordableStorageNumber, Integer.valueOf(mEvent.mRecordableStorageInformations.size()));
                    }
                    break;
                } else if (!AdbAssert.isNotNull(getEventStorageInformationParamsArr[index].storageDescription) || !AdbAssert.isNotNull(getEventStorageInformationParamsArr[index].storageID)) {
                    break;
                } else {
                    index++;
                }
            }
        }
        // Most setting groups from here on follow this pattern. The current value and its
        // candidate list must both be present, the candidates go through logCandidates, and only a
        // non-empty current value is published as a setting object that pairs it with its
        // candidates. Nothing is stored in mEvent by these groups.
        GetEventBeepModeParams getEventBeepModeParams = getEventV15Data.mBeepMode;
        if (getEventBeepModeParams != null && AdbAssert.isNotNull(getEventBeepModeParams.currentBeepMode) && AdbAssert.isNotNull(getEventBeepModeParams.beepModeCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventBeepModeParams.currentBeepMode, getEventBeepModeParams.beepModeCandidates);
            if (!getEventBeepModeParams.currentBeepMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.BeepMode, new BeepMode(getEventBeepModeParams.currentBeepMode, getEventBeepModeParams.beepModeCandidates));
            }
        }
        // Same pattern as beep mode. An empty current camera function is ignored instead of being
        // published.
        GetEventCameraFunctionParams getEventCameraFunctionParams = getEventV15Data.mCameraFunction;
        if (getEventCameraFunctionParams != null && AdbAssert.isNotNull(getEventCameraFunctionParams.currentCameraFunction) && AdbAssert.isNotNull(getEventCameraFunctionParams.cameraFunctionCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventCameraFunctionParams.currentCameraFunction, getEventCameraFunctionParams.cameraFunctionCandidates);
            if (!getEventCameraFunctionParams.currentCameraFunction.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.CameraFunction, new CameraFunction(getEventCameraFunctionParams.currentCameraFunction, getEventCameraFunctionParams.cameraFunctionCandidates));
            }
        }
        // Same pattern. A present but empty current quality string leaves the MovieQuality key out
        // of the batch.
        GetEventMovieQualityParams getEventMovieQualityParams = getEventV15Data.mMovieQuality;
        if (getEventMovieQualityParams != null && AdbAssert.isNotNull(getEventMovieQualityParams.currentMovieQuality) && AdbAssert.isNotNull(getEventMovieQualityParams.movieQualityCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventMovieQualityParams.currentMovieQuality, getEventMovieQualityParams.movieQualityCandidates);
            if (!getEventMovieQualityParams.currentMovieQuality.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.MovieQuality, new MovieQuality(getEventMovieQualityParams.currentMovieQuality, getEventMovieQualityParams.movieQualityCandidates));
            }
        }
        GetEventStillSizeParams getEventStillSizeParams = getEventV15Data.mStillSize;
        // StillSize also needs mEvent, and publishes only when aspect and size are both non-empty.
        // When checkAvailability is set, the StillSize property is refreshed through updateValue
        // with a callback whose methods do nothing, so its result is not observed here.
        if (getEventStillSizeParams != null && AdbAssert.isNotNull(getEventStillSizeParams.currentAspect) && AdbAssert.isNotNull(getEventStillSizeParams.currentSize) && AdbAssert.isNotNull(mEvent)) {
            RealmFlowFactory.trimTag("EVENT");
            if (!getEventStillSizeParams.currentAspect.equals("") && !getEventStillSizeParams.currentSize.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.StillSize, new StillSize(getEventStillSizeParams.currentAspect, getEventStillSizeParams.currentSize));
                if (getEventStillSizeParams.checkAvailability) {
                    RealmFlowFactory.trimTag("EVENT");
                    EnumCameraProperty.StillSize.updateValue(new IPropertyKeyCallback() {
                        @Override
                        public final void getValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue, IPropertyValue[] iPropertyValueArr) {
                        }

                        @Override
                        public final void getValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode enumErrorCode) {
                        }

                        @Override
                        public final void setValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue) {
                        }

                        @Override
                        public final void setValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode enumErrorCode) {
                        }
                    });
                }
            }
        }
        // Same pattern as beep mode, applied to the steady mode and its candidates.
        GetEventSteadyModeParams getEventSteadyModeParams = getEventV15Data.mSteadyMode;
        if (getEventSteadyModeParams != null && AdbAssert.isNotNull(getEventSteadyModeParams.currentSteadyMode) && AdbAssert.isNotNull(getEventSteadyModeParams.steadyModeCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventSteadyModeParams.currentSteadyMode, getEventSteadyModeParams.steadyModeCandidates);
            if (!getEventSteadyModeParams.currentSteadyMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.SteadyMode, new SteadyMode(getEventSteadyModeParams.currentSteadyMode, getEventSteadyModeParams.steadyModeCandidates));
            }
        }
        GetEventViewAngleParams getEventViewAngleParams = getEventV15Data.mViewAngle;
        if (getEventViewAngleParams != null && AdbAssert.isNotNull(getEventViewAngleParams.currentViewAngle) && AdbAssert.isNotNull(getEventViewAngleParams.viewAngleCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            // getClass on currentViewAngle works as a null check on this Integer: a missing value
            // throws NullPointerException before anything is published. A value of -1 is treated
            // as no angle, and the group is then skipped.
            getEventViewAngleParams.currentViewAngle.getClass();
            logCandidates(getEventViewAngleParams.viewAngleCandidates);
            if (getEventViewAngleParams.currentViewAngle.intValue() != -1) {
                linkedHashMap.put(EnumWebApiEvent.ViewAngle, new ViewAngle(getEventViewAngleParams.currentViewAngle.intValue(), getEventViewAngleParams.viewAngleCandidates));
            }
        }
        // Same pattern as beep mode, applied to the exposure mode.
        GetEventExposureModeParams getEventExposureModeParams = getEventV15Data.mExposureMode;
        if (getEventExposureModeParams != null && AdbAssert.isNotNull(getEventExposureModeParams.currentExposureMode) && AdbAssert.isNotNull(getEventExposureModeParams.exposureModeCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventExposureModeParams.currentExposureMode, getEventExposureModeParams.exposureModeCandidates);
            if (!getEventExposureModeParams.currentExposureMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.ExposureMode, new ExposureMode(getEventExposureModeParams.currentExposureMode, getEventExposureModeParams.exposureModeCandidates));
            }
        }
        // Same pattern, applied to the postview image size and its candidates.
        GetEventPostviewImageSizeParams getEventPostviewImageSizeParams = getEventV15Data.mPostviewImageSize;
        if (getEventPostviewImageSizeParams != null && AdbAssert.isNotNull(getEventPostviewImageSizeParams.currentPostviewImageSize) && AdbAssert.isNotNull(getEventPostviewImageSizeParams.postviewImageSizeCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventPostviewImageSizeParams.currentPostviewImageSize, getEventPostviewImageSizeParams.postviewImageSizeCandidates);
            if (!getEventPostviewImageSizeParams.currentPostviewImageSize.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.PostviewImageSize, new PostviewImageSize(getEventPostviewImageSizeParams.currentPostviewImageSize, getEventPostviewImageSizeParams.postviewImageSizeCandidates));
            }
        }
        GetEventSelfTimerParams getEventSelfTimerParams = getEventV15Data.mSelfTimer;
        if (getEventSelfTimerParams != null && AdbAssert.isNotNull(getEventSelfTimerParams.selfTimerCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            // Unlike ViewAngle, a current value of -1 still puts SelfTimer in the batch, with a
            // null value. A listener receives an explicit null instead of no entry, while any
            // other value is wrapped with its int candidates.
            getEventSelfTimerParams.currentSelfTimer.getClass();
            logCandidates(getEventSelfTimerParams.selfTimerCandidates);
            if (getEventSelfTimerParams.currentSelfTimer.intValue() == -1) {
                linkedHashMap.put(EnumWebApiEvent.SelfTimer, null);
            } else {
                linkedHashMap.put(EnumWebApiEvent.SelfTimer, new SelfTimer(getEventSelfTimerParams.currentSelfTimer.intValue(), getEventSelfTimerParams.selfTimerCandidates));
            }
        }
        // The shoot mode is stored in mEvent and flagged, not batched, so it is sent last. An
        // empty current mode is still stored, unlike most settings, and the flag is set even when
        // the mode did not change.
        GetEventShootModeParams getEventShootModeParams = getEventV15Data.mShootMode;
        if (getEventShootModeParams == null || !AdbAssert.isNotNull(getEventShootModeParams.currentShootMode) || !AdbAssert.isNotNull(getEventShootModeParams.shootModeCandidates)) {
            shootModeChanged = false;
        } else {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventShootModeParams.currentShootMode, getEventShootModeParams.shootModeCandidates);
            mEvent.mShootMode = new ShootMode(getEventShootModeParams.currentShootMode, getEventShootModeParams.shootModeCandidates);
            shootModeChanged = true;
        }
        // AE lock, bracket shoot mode and creative style are only checked and passed to trimTag.
        // None of them is stored or published by this class.
        GetEventAELockParams getEventAELockParams = getEventV15Data.mAeLock;
        if (getEventAELockParams != null && AdbAssert.isNotNull(getEventAELockParams.currentAELock) && AdbAssert.isNotNull(getEventAELockParams.aeLockCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
        }
        GetEventBracketShootModeParams getEventBracketShootModeParams = getEventV15Data.mBracketShootMode;
        if (getEventBracketShootModeParams != null && AdbAssert.isNotNull(getEventBracketShootModeParams.currentBracketShootMode) && AdbAssert.isNotNull(getEventBracketShootModeParams.currentBracketShootModeOption)) {
            RealmFlowFactory.trimTag("EVENT");
        }
        GetEventCreativeStyleParams getEventCreativeStyleParams = getEventV15Data.mCreativeStyle;
        if (getEventCreativeStyleParams != null && AdbAssert.isNotNull(getEventCreativeStyleParams.currentCreativeStyle)) {
            RealmFlowFactory.trimTag("EVENT");
        }
        GetEventExposureCompensationParams getEventExposureCompensationParams = getEventV15Data.mExposureCompensation;
        // Published as null when both max and min are 0, or when the step index is 0. Otherwise
        // current, max, min and step are wrapped together. Example: max 0 and min 0 give null; max
        // 6, min -6 and step 1 give an ExposureCompensation object.
        if (getEventExposureCompensationParams != null) {
            EnumCreativeStyle$EnumUnboxingLocalUtility.trimTags("EVENT", "EVENT", "EVENT", "EVENT", "EVENT");
            if ((getEventExposureCompensationParams.maxExposureCompensation == 0 && getEventExposureCompensationParams.minExposureCompensation.intValue() == 0) || getEventExposureCompensationParams.stepIndexOfExposureCompensation.intValue() == 0) {
                linkedHashMap.put(EnumWebApiEvent.ExposureCompensasion, null);
            } else {
                linkedHashMap.put(EnumWebApiEvent.ExposureCompensasion, new ExposureCompensation(getEventExposureCompensationParams.currentExposureCompensation, getEventExposureCompensationParams.maxExposureCompensation, getEventExposureCompensationParams.minExposureCompensation, getEventExposureCompensationParams.stepIndexOfExposureCompensation));
            }
        }
        // Flash mode, F-number, focus mode and ISO speed rate below all follow the beep-mode
        // pattern, each under its own key.
        GetEventFlashModeParams getEventFlashModeParams = getEventV15Data.mFlashMode;
        if (getEventFlashModeParams != null && AdbAssert.isNotNull(getEventFlashModeParams.currentFlashMode) && AdbAssert.isNotNull(getEventFlashModeParams.flashModeCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventFlashModeParams.currentFlashMode, getEventFlashModeParams.flashModeCandidates);
            if (!getEventFlashModeParams.currentFlashMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.FlashMode, new FlashMode(getEventFlashModeParams.currentFlashMode, getEventFlashModeParams.flashModeCandidates));
            }
        }
        GetEventFNumberParams getEventFNumberParams = getEventV15Data.mFNumber;
        if (getEventFNumberParams != null && AdbAssert.isNotNull(getEventFNumberParams.currentFNumber) && AdbAssert.isNotNull(getEventFNumberParams.fNumberCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventFNumberParams.currentFNumber, getEventFNumberParams.fNumberCandidates);
            if (!getEventFNumberParams.currentFNumber.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.FNumber, new FNumber(getEventFNumberParams.currentFNumber, getEventFNumberParams.fNumberCandidates));
            }
        }
        GetEventFocusModeParams getEventFocusModeParams = getEventV15Data.mFocusMode;
        if (getEventFocusModeParams != null && AdbAssert.isNotNull(getEventFocusModeParams.currentFocusMode) && AdbAssert.isNotNull(getEventFocusModeParams.focusModeCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventFocusModeParams.currentFocusMode, getEventFocusModeParams.focusModeCandidates);
            if (!getEventFocusModeParams.currentFocusMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.FocusMode, new FocusMode(getEventFocusModeParams.currentFocusMode, getEventFocusModeParams.focusModeCandidates));
            }
        }
        GetEventIsoSpeedRateParams getEventIsoSpeedRateParams = getEventV15Data.mIsoSpeedRate;
        if (getEventIsoSpeedRateParams != null && AdbAssert.isNotNull(getEventIsoSpeedRateParams.currentIsoSpeedRate) && AdbAssert.isNotNull(getEventIsoSpeedRateParams.isoSpeedRateCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventIsoSpeedRateParams.currentIsoSpeedRate, getEventIsoSpeedRateParams.isoSpeedRateCandidates);
            if (!getEventIsoSpeedRateParams.currentIsoSpeedRate.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.IsoSpeedRate, new IsoSpeedRate(getEventIsoSpeedRateParams.currentIsoSpeedRate, getEventIsoSpeedRateParams.isoSpeedRateCandidates));
            }
        }
        // Picture effect is read the same way as AE lock: checked and passed to trimTag, but never
        // stored or published.
        GetEventPictureEffectParams getEventPictureEffectParams = getEventV15Data.mPictureEffect;
        if (getEventPictureEffectParams != null && AdbAssert.isNotNull(getEventPictureEffectParams.currentPictureEffect) && AdbAssert.isNotNull(getEventPictureEffectParams.currentPictureEffectOption)) {
            RealmFlowFactory.trimTag("EVENT");
        }
        GetEventProgramShiftParams getEventProgramShiftParams = getEventV15Data.mProgramShift;
        // The group has no required field. isShifted is stored in mEvent and then the stored value
        // is published, so both always agree.
        if (getEventProgramShiftParams != null) {
            RealmFlowFactory.trimTag("EVENT");
            mEvent.mIsProgramShifted = getEventProgramShiftParams.isShifted;
            linkedHashMap.put(EnumWebApiEvent.ProgramShift, mEvent.mIsProgramShifted);
        }
        // Same pattern as beep mode, applied to the shutter speed.
        GetEventShutterSpeedParams getEventShutterSpeedParams = getEventV15Data.mShutterSpeed;
        if (getEventShutterSpeedParams != null && AdbAssert.isNotNull(getEventShutterSpeedParams.currentShutterSpeed) && AdbAssert.isNotNull(getEventShutterSpeedParams.shutterSpeedCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventShutterSpeedParams.currentShutterSpeed, getEventShutterSpeedParams.shutterSpeedCandidates);
            if (!getEventShutterSpeedParams.currentShutterSpeed.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.ShutterSpeed, new ShutterSpeed(getEventShutterSpeedParams.currentShutterSpeed, getEventShutterSpeedParams.shutterSpeedCandidates));
            }
        }
        GetEventWhiteBalanceParams getEventWhiteBalanceParams = getEventV15Data.mWhiteBalance;
        // The mode is published on its own. The ColorTemperature value combines the reported mode
        // and temperature with the range of the first ColorTemperature candidate whose
        // white-balance mode string equals the reported mode. The candidates come from
        // EnumCameraProperty.ColorTemperature.getValueCandidate().
        if (getEventWhiteBalanceParams != null && AdbAssert.isNotNull(getEventWhiteBalanceParams.currentWhiteBalanceMode) && AdbAssert.isNotNull(getEventWhiteBalanceParams.currentColorTemperature)) {
            RealmFlowFactory.trimTag("EVENT");
            if (!getEventWhiteBalanceParams.currentWhiteBalanceMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.WhiteBalanceMode, EnumWhiteBalanceMode.parse(getEventWhiteBalanceParams.currentWhiteBalanceMode));
                StringsKt__AppendableKt.trace$1();
                IPropertyValue[] valueCandidate = EnumCameraProperty.ColorTemperature.getValueCandidate();
                ColorTemperature colorTemperature = null;
                if (valueCandidate != null && (valueCandidate instanceof ColorTemperature[])) {
                    ColorTemperature[] colorTemperatures = (ColorTemperature[]) valueCandidate;
                    int length = colorTemperatures.length;
                    int i = 0;
                    while (true) {
                        if (i >= length) {
                            break;
                        }
                        ColorTemperature candidate = colorTemperatures[i];
                        if (!candidate.mWhiteBalanceMode.mString.equals(getEventWhiteBalanceParams.currentWhiteBalanceMode)) {
                            i++;
                        } else {
                            colorTemperature = candidate;
                            break;
                        }
                    }
                }
                // When no candidate matches, or the candidates are missing or not a
                // ColorTemperature array, max, min and step are each set to -1. Example: a mode
                // that has no entry in the candidate list is published with its temperature and
                // -1, -1, -1.
                if (colorTemperature == null) {
                    linkedHashMap.put(EnumWebApiEvent.ColorTemperature, new ColorTemperature(getEventWhiteBalanceParams.currentWhiteBalanceMode, getEventWhiteBalanceParams.currentColorTemperature.intValue(), -1, -1, -1));
                } else {
                    linkedHashMap.put(EnumWebApiEvent.ColorTemperature, new ColorTemperature(getEventWhiteBalanceParams.currentWhiteBalanceMode, getEventWhiteBalanceParams.currentColorTemperature.intValue(), colorTemperature.mMaxColorTemperature, colorTemperature.mMinColorTemperature, colorTemperature.mStepSizeOfColorTemperature));
                }
                // As with StillSize, the WhiteBalance property is refreshed through updateValue
                // with a callback whose methods do nothing, and only when the reply sets
                // checkAvailability.
                if (getEventWhiteBalanceParams.checkAvailability) {
                    RealmFlowFactory.trimTag("EVENT");
                    EnumCameraProperty.WhiteBalance.updateValue(new IPropertyKeyCallback() {
                        @Override
                        public final void getValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue, IPropertyValue[] iPropertyValueArr) {
                        }

                        @Override
                        public final void getValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode enumErrorCode) {
                        }

                        @Override
                        public final void setValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue) {
                        }

                        @Override
                        public final void setValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode enumErrorCode) {
                        }
                    });
                }
            }
        }
        GetEventCameraFunctionResultParams getEventCameraFunctionResultParams = getEventV15Data.mCameraFunctionResult;
        // A non-empty result is parsed and published but not stored, in the same way as the format
        // status.
        if (getEventCameraFunctionResultParams != null && AdbAssert.isNotNull(getEventCameraFunctionResultParams.cameraFunctionResult)) {
            RealmFlowFactory.trimTag("EVENT");
            if (!getEventCameraFunctionResultParams.cameraFunctionResult.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.CameraFunctionResult, EnumChangeCameraFunctionResult.parse(getEventCameraFunctionResultParams.cameraFunctionResult));
            }
        }
        GetEventTouchAFPositionParams getEventTouchAFPositionParams = getEventV15Data.mTouchAFPosition;
        // Accepted when no touch position is set, or when one is set and its coordinates are
        // present. The coordinates only go through trimTag and are not kept. The stored and
        // published result records currentSet with EnumAfType.Unknown, whatever the coordinates
        // were.
        if (getEventTouchAFPositionParams != null && (!getEventTouchAFPositionParams.currentSet || AdbAssert.isNotNull(getEventTouchAFPositionParams.currentTouchCoordinates))) {
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            if (getEventTouchAFPositionParams.currentTouchCoordinates != null) {
                for (int i = 0; i < getEventTouchAFPositionParams.currentTouchCoordinates.length; i++) {
                    RealmFlowFactory.trimTag("EVENT");
                }
            }
            mEvent.mTouchAfPositionResult = new TouchAfPositionResult(getEventTouchAFPositionParams.currentSet, EnumAfType.Unknown);
            linkedHashMap.put(EnumWebApiEvent.TouchAFPosition, mEvent.mTouchAfPositionResult);
        }
        GetEventFocusStatusParams getEventFocusStatusParams = getEventV15Data.mFocusStatus;
        // Focus status is stored in mEvent before being published, so the event holds the latest
        // value from the camera.
        if (getEventFocusStatusParams != null && AdbAssert.isNotNull(getEventFocusStatusParams.focusStatus)) {
            RealmFlowFactory.trimTag("EVENT");
            mEvent.mFocusStatus = EnumFocusStatus.parse(getEventFocusStatusParams.focusStatus);
            linkedHashMap.put(EnumWebApiEvent.FocusStatus, mEvent.mFocusStatus);
        }
        // Zoom setting and still quality follow the beep-mode pattern. Their candidate field is
        // named candidate.
        GetEventZoomSettingParams getEventZoomSettingParams = getEventV15Data.mZoomSetting;
        if (getEventZoomSettingParams != null && AdbAssert.isNotNull(getEventZoomSettingParams.zoom) && AdbAssert.isNotNull(getEventZoomSettingParams.candidate)) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventZoomSettingParams.zoom, getEventZoomSettingParams.candidate);
            if (!getEventZoomSettingParams.zoom.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.ZoomSetting, new ZoomSetting(getEventZoomSettingParams.zoom, getEventZoomSettingParams.candidate));
            }
        }
        GetEventStillQualityParams getEventStillQualityParams = getEventV15Data.mStillQuality;
        if (getEventStillQualityParams != null && AdbAssert.isNotNull(getEventStillQualityParams.stillQuality) && AdbAssert.isNotNull(getEventStillQualityParams.candidate)) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventStillQualityParams.stillQuality, getEventStillQualityParams.candidate);
            if (!getEventStillQualityParams.stillQuality.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.StillQuality, new StillQuality(getEventStillQualityParams.stillQuality, getEventStillQualityParams.candidate));
            }
        }
        GetEventContShootingModeParams getEventContShootingModeParams = getEventV15Data.mContShootingMode;
        // From here on, several groups require only the current value and not its candidate list.
        // The candidates are still passed to logCandidates and placed into the published object as
        // they are.
        if (getEventContShootingModeParams != null && AdbAssert.isNotNull(getEventContShootingModeParams.contShootingMode)) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventContShootingModeParams.contShootingMode, getEventContShootingModeParams.candidate);
            if (!getEventContShootingModeParams.contShootingMode.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.ContShootingMode, new ContShootingMode(getEventContShootingModeParams.contShootingMode, getEventContShootingModeParams.candidate));
            }
        }
        GetEventContShootingSpeedParams getEventContShootingSpeedParams = getEventV15Data.mContShootingSpeed;
        if (getEventContShootingSpeedParams != null && AdbAssert.isNotNull(getEventContShootingSpeedParams.contShootingSpeed)) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventContShootingSpeedParams.contShootingSpeed, getEventContShootingSpeedParams.candidate);
            if (!getEventContShootingSpeedParams.contShootingSpeed.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.ContShootingSpeed, new ContShootingSpeed(getEventContShootingSpeedParams.contShootingSpeed, getEventContShootingSpeedParams.candidate));
            }
        }
        GetEventContShootingParams getEventContShootingParams = getEventV15Data.mContShooting;
        // One image slot is made per URL entry and filled in order. A null entry stops the loop
        // before anything is published. When the loop completes, the images are published only for
        // a long-polling reply.
        if (getEventContShootingParams != null && AdbAssert.isNotNull(getEventContShootingParams.contShootingUrl)) {
            ContShootingImage[] contShootingImages = new ContShootingImage[getEventContShootingParams.contShootingUrl.length];
            int i = 0;
            while (true) {
                if (i >= getEventContShootingParams.contShootingUrl.length) {
                    RealmFlowFactory.trimTag("EVENT");
                    if (mEvent.mLongPolling) {
                        linkedHashMap.put(EnumWebApiEvent.ContShootingUrl, contShootingImages);
                    }
                    break;
                } else {
                    ContShootingUrlParams contShootingUrlParams = getEventContShootingParams.contShootingUrl[i];
                    if (!AdbAssert.isNotNull(contShootingUrlParams)) {
                        break;
                    } else {
                        RealmFlowFactory.trimTag("EVENT");
                        RealmFlowFactory.trimTag("EVENT");
                        contShootingImages[i] = new ContShootingImage(contShootingUrlParams.thumbnailUrl, contShootingUrlParams.postviewUrl);
                        i++;
                    }
                }
            }
        }
        // Flip, scene selection, interval time and color setting below follow the same rule as
        // continuous-shooting mode: only the current value is required, and an empty one is not
        // published.
        GetEventFlipSettingParams getEventFlipSettingParams = getEventV15Data.mFlipSetting;
        if (getEventFlipSettingParams != null && AdbAssert.isNotNull(getEventFlipSettingParams.flip)) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventFlipSettingParams.flip, getEventFlipSettingParams.candidate);
            if (!getEventFlipSettingParams.flip.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.FlipSetting, new FlipSetting(getEventFlipSettingParams.flip, getEventFlipSettingParams.candidate));
            }
        }
        GetEventSceneSelectionParams getEventSceneSelectionParams = getEventV15Data.mSceneSelection;
        if (getEventSceneSelectionParams != null && AdbAssert.isNotNull(getEventSceneSelectionParams.scene)) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventSceneSelectionParams.scene, getEventSceneSelectionParams.candidate);
            if (!getEventSceneSelectionParams.scene.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.SceneSelection, new SceneSelection(getEventSceneSelectionParams.scene, getEventSceneSelectionParams.candidate));
            }
        }
        GetEventIntervalTimeParams getEventIntervalTimeParams = getEventV15Data.mIntervalTime;
        if (getEventIntervalTimeParams != null && AdbAssert.isNotNull(getEventIntervalTimeParams.intervalTimeSec)) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventIntervalTimeParams.intervalTimeSec, getEventIntervalTimeParams.candidate);
            if (!getEventIntervalTimeParams.intervalTimeSec.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.IntervalTime, new IntervalTime(getEventIntervalTimeParams.intervalTimeSec, getEventIntervalTimeParams.candidate));
            }
        }
        GetEventColorSettingParams getEventColorSettingParams = getEventV15Data.mColorSetting;
        if (getEventColorSettingParams != null && AdbAssert.isNotNull(getEventColorSettingParams.colorSetting)) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventColorSettingParams.colorSetting, getEventColorSettingParams.candidate);
            if (!getEventColorSettingParams.colorSetting.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.ColorSetting, new ColorSetting(getEventColorSettingParams.colorSetting, getEventColorSettingParams.candidate));
            }
        }
        // The remaining groups are handled by helper methods, in this order. Helpers that take the
        // map add to the same batch. Those without it only check their group and call trimTag,
        // apart from parseBatteryInfo and parseTrackingFocusStatus, which also write to mEvent.
        parseMovieFileFormat(getEventV15Data.mMovieFileFormat, linkedHashMap);
        GetEventTimeCodePresetParams getEventTimeCodePresetParams = getEventV15Data.mTimeCodePreset;
        if (getEventTimeCodePresetParams != null && AdbAssert.isNotNull(getEventTimeCodePresetParams.timeCodePreset)) {
            RealmFlowFactory.trimTag("EVENT");
        }
        parseUserBitPreset(getEventV15Data.mUserBitPreset);
        parseTimeCodeFormat(getEventV15Data.mTimeCodeFormat);
        parseTimeCodeRunMode(getEventV15Data.mTimeCodeRunMode);
        parseTimeCodeMakeMode(getEventV15Data.mTimeCodeMakeMode);
        parseUserBitTimeRec(getEventV15Data.getUserBitTimeRec());
        parseInfraredRemoteControl(getEventV15Data.getInfraredRemoteControl(), linkedHashMap);
        parseTvColorSystem(getEventV15Data.getTvColorSystem(), linkedHashMap);
        parseTrackingFocusStatus(getEventV15Data.getTrackingFocusStatus(), linkedHashMap);
        parseTrackingFocus(getEventV15Data.getTrackingFocus(), linkedHashMap);
        parseBatteryInfo(getEventV15Data.getBatteryInfo(), linkedHashMap);
        parseRecordingTime(getEventV15Data.getRecordingTime(), linkedHashMap);
        parseNumberOfShots(getEventV15Data.getNumberOfShots(), linkedHashMap);
        parseAutoPowerOff(getEventV15Data.getAutoPowerOff(), linkedHashMap);
        parseLoopRecTime(getEventV15Data.getLoopRecTime(), linkedHashMap);
        parseAudioRecording(getEventV15Data.getAudioRecording(), linkedHashMap);
        parseWindNoiseReduction(getEventV15Data.getWindNoiseReduction(), linkedHashMap);
        parseSilentShooting(getEventV15Data.getSilentShooting(), linkedHashMap);
        parseBulbCapturingTime(getEventV15Data.getBulbCapturingTime(), linkedHashMap);
        parseBulbShooting(getEventV15Data.getBulbShooting(), linkedHashMap);
        parseHighlightSceneFaceSetting(getEventV15Data.getHighlightSceneFaceSetting(), linkedHashMap);
        parseGpsStatus(getEventV15Data.getGpsStatus(), linkedHashMap);
        parseLampMode(getEventV15Data.getLampMode(), linkedHashMap);
        parseBeepVolume(getEventV15Data.getBeepVolume(), linkedHashMap);
        parseTemporarilyUnavailableApiList(getEventV15Data.getTemporarilyUnavailableApiList());
        parseZoomScale(getEventV15Data.getZoomScale());
        parseShootingFromPowerOff(getEventV15Data.getShootingFromPowerOff(), linkedHashMap);
        parseBluetoothRemotePowerMode(getEventV15Data.getBluetoothRemotePowerMode(), linkedHashMap);
        parseViewAngleMode(getEventV15Data.getViewAngleMode(), linkedHashMap);
        parseIntervalAutoExposure(getEventV15Data.getIntervalAutoExposure(), linkedHashMap);
        parseIntervalShots(getEventV15Data.getIntervalShots(), linkedHashMap);
        // The batch goes out first. The flagged notifications follow in this order: available API
        // list, zoom information, camera status with its previous value, then shoot mode. No
        // notification is sent when mEvent is null.
        if (mEvent != null) {
            mEvent.notifyWebApiEvent(linkedHashMap);
            if (availableApiListChanged) {
                // The API set is copied into an array sized to the set, so listeners receive the
                // whole current list rather than a change list.
                mEvent.notifyWebApiEvent(EnumWebApiEvent.AvailableApiList, mEvent.mAvailableApiList.toArray(new EnumWebApi[mEvent.mAvailableApiList.size()]));
            }
            if (zoomInformationChanged) {
                notifyZoomInformation();
            }
            if (cameraStatusChanged) {
                mEvent.notifyWebApiEvent(EnumWebApiEvent.CameraStatus, new CameraStatus(mEvent.mCameraStatus, mEvent.mPreviousCameraStatus));
            }
            if (shootModeChanged) {
                mEvent.notifyWebApiEvent(EnumWebApiEvent.ShootMode, mEvent.mShootMode);
            }
        }
    }

    /**
     * Unlike parseMovieFileFormat, this publishes even an empty current value. It requires only
     * the current value to be present.
     */
    public static void parseAudioRecording(GetEventAudioRecordingParams getEventAudioRecordingParams, LinkedHashMap linkedHashMap) {
        if (getEventAudioRecordingParams == null || !AdbAssert.isNotNull(getEventAudioRecordingParams.audioRecording)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventAudioRecordingParams.audioRecording, getEventAudioRecordingParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.AudioRecording, new AudioRecording(getEventAudioRecordingParams.audioRecording, getEventAudioRecordingParams.candidate));
    }

    /**
     * The value is an Integer with int candidates, so the int overload of logCandidates is used
     * and the value is unboxed into AutoPowerOff.
     */
    public static void parseAutoPowerOff(GetEventAutoPowerOffParams getEventAutoPowerOffParams, LinkedHashMap linkedHashMap) {
        if (getEventAutoPowerOffParams == null || !AdbAssert.isNotNull(getEventAutoPowerOffParams.autoPowerOff)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        getEventAutoPowerOffParams.autoPowerOff.getClass();
        logCandidates(getEventAutoPowerOffParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.AutoPowerOff, new AutoPowerOff(getEventAutoPowerOffParams.autoPowerOff.intValue(), getEventAutoPowerOffParams.candidate));
    }

    /**
     * Beep volume and Bluetooth remote power mode below follow the same rule as audio recording:
     * any present value is published with its candidates, even an empty one.
     */
    public static void parseBeepVolume(GetEventBeepVolumeParams getEventBeepVolumeParams, LinkedHashMap linkedHashMap) {
        if (getEventBeepVolumeParams == null || !AdbAssert.isNotNull(getEventBeepVolumeParams.beepVolume)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventBeepVolumeParams.beepVolume, getEventBeepVolumeParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.BeepVolume, new BeepVolume(getEventBeepVolumeParams.beepVolume, getEventBeepVolumeParams.candidate));
    }

    public static void parseBluetoothRemotePowerMode(GetEventBluetoothRemotePowerModeParams getEventBluetoothRemotePowerModeParams, LinkedHashMap linkedHashMap) {
        if (getEventBluetoothRemotePowerModeParams == null || !AdbAssert.isNotNull(getEventBluetoothRemotePowerModeParams.bluetoothRemotePowerMode)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventBluetoothRemotePowerModeParams.bluetoothRemotePowerMode, getEventBluetoothRemotePowerModeParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.BluetoothRemotePowerMode, new BluetoothRemotePowerMode(getEventBluetoothRemotePowerModeParams.bluetoothRemotePowerMode, getEventBluetoothRemotePowerModeParams.candidate));
    }

    /**
     * The capturing time is published as received, with no wrapping and no storage in mEvent.
     */
    public static void parseBulbCapturingTime(GetEventBulbCapturingTimeParams getEventBulbCapturingTimeParams, LinkedHashMap linkedHashMap) {
        if (getEventBulbCapturingTimeParams == null || !AdbAssert.isNotNull(getEventBulbCapturingTimeParams.bulbCapturingTime)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        linkedHashMap.put(EnumWebApiEvent.BulbCapturingTime, getEventBulbCapturingTimeParams.bulbCapturingTime);
    }

    /**
     * The status string is parsed into EnumGpsStatus and published. Nothing is stored in mEvent.
     */
    public static void parseGpsStatus(GetEventGpsStatusParams getEventGpsStatusParams, LinkedHashMap linkedHashMap) {
        if (getEventGpsStatusParams == null || !AdbAssert.isNotNull(getEventGpsStatusParams.gpsStatus)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        linkedHashMap.put(EnumWebApiEvent.GpsStatus, EnumGpsStatus.parse(getEventGpsStatusParams.gpsStatus));
    }

    /**
     * Any present face setting is published with its candidates. There is no empty-string check.
     */
    public static void parseHighlightSceneFaceSetting(GetEventHighlightSceneFaceSettingParams getEventHighlightSceneFaceSettingParams, LinkedHashMap linkedHashMap) {
        if (getEventHighlightSceneFaceSettingParams == null || !AdbAssert.isNotNull(getEventHighlightSceneFaceSettingParams.highlightSceneFaceSetting)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventHighlightSceneFaceSettingParams.highlightSceneFaceSetting, getEventHighlightSceneFaceSettingParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.HighlightSceneFaceSetting, new HighlightSceneFaceSetting(getEventHighlightSceneFaceSettingParams.highlightSceneFaceSetting, getEventHighlightSceneFaceSettingParams.candidate));
    }

    /**
     * This helper skips an empty current value, like the inline setting groups in parse.
     */
    public static void parseInfraredRemoteControl(GetEventInfraredRemoteControlParams getEventInfraredRemoteControlParams, LinkedHashMap linkedHashMap) {
        if (getEventInfraredRemoteControlParams != null && AdbAssert.isNotNull(getEventInfraredRemoteControlParams.infraredRemoteControl)) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventInfraredRemoteControlParams.infraredRemoteControl, getEventInfraredRemoteControlParams.candidate);
            if (!getEventInfraredRemoteControlParams.infraredRemoteControl.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.InfraredRemoteControl, new InfraredRemoteControl(getEventInfraredRemoteControlParams.infraredRemoteControl, getEventInfraredRemoteControlParams.candidate));
            }
        }
    }

    /**
     * Interval auto exposure and interval shots are published whenever their current value is
     * present, even when it is empty.
     */
    public static void parseIntervalAutoExposure(GetEventIntervalAutoExposureParams getEventIntervalAutoExposureParams, LinkedHashMap linkedHashMap) {
        if (getEventIntervalAutoExposureParams == null || !AdbAssert.isNotNull(getEventIntervalAutoExposureParams.intervalAutoExposure)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventIntervalAutoExposureParams.intervalAutoExposure, getEventIntervalAutoExposureParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.IntervalAutoExposure, new IntervalAutoExposure(getEventIntervalAutoExposureParams.intervalAutoExposure, getEventIntervalAutoExposureParams.candidate));
    }

    public static void parseIntervalShots(GetEventIntervalShotsParams getEventIntervalShotsParams, LinkedHashMap linkedHashMap) {
        if (getEventIntervalShotsParams == null || !AdbAssert.isNotNull(getEventIntervalShotsParams.intervalShots)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventIntervalShotsParams.intervalShots, getEventIntervalShotsParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.IntervalShots, new IntervalShots(getEventIntervalShotsParams.intervalShots, getEventIntervalShotsParams.candidate));
    }

    /**
     * Lamp mode and loop recording time are published whenever present, with their candidates, and
     * no empty-string check is made.
     */
    public static void parseLampMode(GetEventLampModeParams getEventLampModeParams, LinkedHashMap linkedHashMap) {
        if (getEventLampModeParams == null || !AdbAssert.isNotNull(getEventLampModeParams.lampMode)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventLampModeParams.lampMode, getEventLampModeParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.LampMode, new LampMode(getEventLampModeParams.lampMode, getEventLampModeParams.candidate));
    }

    public static void parseLoopRecTime(GetEventLoopRecTimeParams getEventLoopRecTimeParams, LinkedHashMap linkedHashMap) {
        if (getEventLoopRecTimeParams == null || !AdbAssert.isNotNull(getEventLoopRecTimeParams.loopRecTime)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventLoopRecTimeParams.loopRecTime, getEventLoopRecTimeParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.LoopRecTime, new LoopRecTime(getEventLoopRecTimeParams.loopRecTime, getEventLoopRecTimeParams.candidate));
    }

    /**
     * Movie file format is the one helper called from parse ahead of the time-code helpers. It
     * skips an empty current value.
     */
    public static void parseMovieFileFormat(GetEventMovieFileFormatParams getEventMovieFileFormatParams, LinkedHashMap linkedHashMap) {
        if (getEventMovieFileFormatParams != null && AdbAssert.isNotNull(getEventMovieFileFormatParams.movieFileFormat)) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventMovieFileFormatParams.movieFileFormat, getEventMovieFileFormatParams.candidate);
            if (!getEventMovieFileFormatParams.movieFileFormat.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.MovieFileFormat, new MovieFileFormat(getEventMovieFileFormatParams.movieFileFormat, getEventMovieFileFormatParams.candidate));
            }
        }
    }

    /**
     * Number of shots and recording time are published as received and are not stored in mEvent.
     */
    public static void parseNumberOfShots(GetEventNumberOfShotsParams getEventNumberOfShotsParams, LinkedHashMap linkedHashMap) {
        if (getEventNumberOfShotsParams == null || !AdbAssert.isNotNull(getEventNumberOfShotsParams.numberOfShots)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        linkedHashMap.put(EnumWebApiEvent.NumberOfShots, getEventNumberOfShotsParams.numberOfShots);
    }

    public static void parseRecordingTime(GetEventRecordingTimeParams getEventRecordingTimeParams, LinkedHashMap linkedHashMap) {
        if (getEventRecordingTimeParams == null || !AdbAssert.isNotNull(getEventRecordingTimeParams.recordingTime)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        linkedHashMap.put(EnumWebApiEvent.RecordingTime, getEventRecordingTimeParams.recordingTime);
    }

    public static void parseShootingFromPowerOff(GetEventShootingFromPowerOffParams getEventShootingFromPowerOffParams, LinkedHashMap linkedHashMap) {
        if (getEventShootingFromPowerOffParams == null || !AdbAssert.isNotNull(getEventShootingFromPowerOffParams.shootingFromPowerOff)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventShootingFromPowerOffParams.shootingFromPowerOff, getEventShootingFromPowerOffParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.ShootingFromPowerOff, new ShootingFromPowerOff(getEventShootingFromPowerOffParams.shootingFromPowerOff, getEventShootingFromPowerOffParams.candidate));
    }

    /**
     * This helper also requires the candidate list, and it skips an empty current value.
     */
    public static void parseSilentShooting(GetEventSilentShootingSettingParams getEventSilentShootingSettingParams, LinkedHashMap linkedHashMap) {
        if (getEventSilentShootingSettingParams != null && AdbAssert.isNotNull(getEventSilentShootingSettingParams.silentShooting) && AdbAssert.isNotNull(getEventSilentShootingSettingParams.candidate)) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventSilentShootingSettingParams.silentShooting, getEventSilentShootingSettingParams.candidate);
            if (!getEventSilentShootingSettingParams.silentShooting.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.SilentShooting, new SilentShooting(getEventSilentShootingSettingParams.silentShooting, getEventSilentShootingSettingParams.candidate));
            }
        }
    }

    /**
     * Walks the name and reason pairs up to the first null entry. Nothing is stored or published,
     * so mAvailableApiList is not affected by temporarily unavailable APIs.
     */
    public static void parseTemporarilyUnavailableApiList(GetEventTemporarilyUnavailableApiListParams getEventTemporarilyUnavailableApiListParams) {
        if (getEventTemporarilyUnavailableApiListParams != null && AdbAssert.isNotNull(getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList) && getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList.length != 0) {
            RealmFlowFactory.trimTag("EVENT");
            TemporarilyUnavailableApiParams[] unavailableApis = getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList;
            for (int i = 0; i < unavailableApis.length && AdbAssert.isNotNull(unavailableApis[i]); i++) {
                String name = unavailableApis[i].name;
                RealmFlowFactory.trimTag("EVENT");
                String reason = unavailableApis[i].reason;
                RealmFlowFactory.trimTag("EVENT");
            }
        }
    }

    /**
     * The time-code and user-bit helpers only check that their value is present and call trimTag.
     * Nothing is stored or published.
     */
    public static void parseTimeCodeFormat(GetEventTimeCodeFormatParams getEventTimeCodeFormatParams) {
        if (getEventTimeCodeFormatParams == null || !AdbAssert.isNotNull(getEventTimeCodeFormatParams.timeCodeFormat)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
    }

    public static void parseTimeCodeMakeMode(GetEventTimeCodeMakeModeParams getEventTimeCodeMakeModeParams) {
        if (getEventTimeCodeMakeModeParams == null || !AdbAssert.isNotNull(getEventTimeCodeMakeModeParams.timeCodeMakeMode)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
    }

    public static void parseTimeCodeRunMode(GetEventTimeCodeRunModeParams getEventTimeCodeRunModeParams) {
        if (getEventTimeCodeRunModeParams == null || !AdbAssert.isNotNull(getEventTimeCodeRunModeParams.timeCodeRunMode)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
    }

    /**
     * Tracking focus and TV color system follow the setting pattern: the current value is
     * required, and an empty one is not published.
     */
    public static void parseTrackingFocus(GetEventTrackingFocusParams getEventTrackingFocusParams, LinkedHashMap linkedHashMap) {
        if (getEventTrackingFocusParams != null && AdbAssert.isNotNull(getEventTrackingFocusParams.trackingFocus)) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventTrackingFocusParams.trackingFocus, getEventTrackingFocusParams.candidate);
            if (!getEventTrackingFocusParams.trackingFocus.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.TrackingFocus, new TrackingFocusSetting(getEventTrackingFocusParams.trackingFocus, getEventTrackingFocusParams.candidate));
            }
        }
    }

    public static void parseTvColorSystem(GetEventTvColorSystemParams getEventTvColorSystemParams, LinkedHashMap linkedHashMap) {
        if (getEventTvColorSystemParams != null && AdbAssert.isNotNull(getEventTvColorSystemParams.tvColorSystem)) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getEventTvColorSystemParams.tvColorSystem, getEventTvColorSystemParams.candidate);
            if (!getEventTvColorSystemParams.tvColorSystem.equals("")) {
                linkedHashMap.put(EnumWebApiEvent.TvColorSystem, new TvColorSystem(getEventTvColorSystemParams.tvColorSystem, getEventTvColorSystemParams.candidate));
            }
        }
    }

    public static void parseUserBitPreset(GetEventUserBitPresetParams getEventUserBitPresetParams) {
        if (getEventUserBitPresetParams == null || !AdbAssert.isNotNull(getEventUserBitPresetParams.userBitPreset)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
    }

    public static void parseUserBitTimeRec(GetEventUserBitTimeRecParams getEventUserBitTimeRecParams) {
        if (getEventUserBitTimeRecParams == null || !AdbAssert.isNotNull(getEventUserBitTimeRecParams.userBitTimeRec)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
    }

    /**
     * View angle mode and wind noise reduction are published whenever present. Wind noise
     * reduction goes under the WindowNoiseReduction key.
     */
    public static void parseViewAngleMode(GetEventViewAngleModeParams getEventViewAngleModeParams, LinkedHashMap linkedHashMap) {
        if (getEventViewAngleModeParams == null || !AdbAssert.isNotNull(getEventViewAngleModeParams.viewAngleMode)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventViewAngleModeParams.viewAngleMode, getEventViewAngleModeParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.ViewAngleMode, new ViewAngleMode(getEventViewAngleModeParams.viewAngleMode, getEventViewAngleModeParams.candidate));
    }

    public static void parseWindNoiseReduction(GetEventWindNoiseReductionParams getEventWindNoiseReductionParams, LinkedHashMap linkedHashMap) {
        if (getEventWindNoiseReductionParams == null || !AdbAssert.isNotNull(getEventWindNoiseReductionParams.windNoiseReduction)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventWindNoiseReductionParams.windNoiseReduction, getEventWindNoiseReductionParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.WindowNoiseReduction, new WindNoiseReduction(getEventWindNoiseReductionParams.windNoiseReduction, getEventWindNoiseReductionParams.candidate));
    }

    /**
     * Zoom scale is only checked and passed to trimTag. Zoom state reaches listeners through zoom
     * information and zoom setting instead.
     */
    public static void parseZoomScale(GetEventZoomScaleParams getEventZoomScaleParams) {
        if (getEventZoomScaleParams == null || !AdbAssert.isNotNull(getEventZoomScaleParams.zoomScale)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
    }

    /**
     * Builds one BatteryInfo per entry into a new array, then replaces mEvent.mBatteryInfos with
     * it inside synchronized (this). The stored array is therefore swapped whole rather than
     * edited entry by entry. An empty battery array skips the group and keeps the previous
     * batteries.
     */
    public final void parseBatteryInfo(GetEventBatteryInfoParams getEventBatteryInfoParams, LinkedHashMap linkedHashMap) {
        if (getEventBatteryInfoParams != null && AdbAssert.isNotNull(getEventBatteryInfoParams.batteryInfo) && getEventBatteryInfoParams.batteryInfo.length != 0 && AdbAssert.isNotNull(mEvent)) {
            RealmFlowFactory.trimTag("EVENT");
            BatteryInfo[] batteryInfos = new BatteryInfo[getEventBatteryInfoParams.batteryInfo.length];
            for (int i = 0; i < getEventBatteryInfoParams.batteryInfo.length; i++) {
                BatteryInfoParams batteryInfoParams = getEventBatteryInfoParams.batteryInfo[i];
                String batteryId = batteryInfoParams.batteryID;
                EnumCreativeStyle$EnumUnboxingLocalUtility.trimTags("EVENT", "EVENT", "EVENT", "EVENT", "EVENT");
                RealmFlowFactory.trimTag("EVENT");
                batteryInfos[i] = new BatteryInfo(batteryInfoParams.batteryID, batteryInfoParams.status, batteryInfoParams.additionalStatus, batteryInfoParams.levelNumer, batteryInfoParams.levelDenom);
            }
            synchronized (this) {
                mEvent.mBatteryInfos = batteryInfos;
            }
            linkedHashMap.put(EnumWebApiEvent.BatteryInfo, batteryInfos);
        }
    }

    /**
     * A null entry returns at once, before anything is published. When long polling, the postview
     * URL of the last entry is put under PictureUrl. If take-picture already put a PictureUrl in
     * this reply, this URL replaces it, while the key keeps its earlier position in the batch.
     */
    public final void parseBulbShooting(GetEventBulbShootingParams getEventBulbShootingParams, LinkedHashMap linkedHashMap) {
        if (getEventBulbShootingParams != null && AdbAssert.isNotNull(getEventBulbShootingParams.bulbShootingUrl) && getEventBulbShootingParams.bulbShootingUrl.length != 0) {
            RealmFlowFactory.trimTag("EVENT");
            BulbShootingUrlParams[] bulbShootingUrls = getEventBulbShootingParams.bulbShootingUrl;
            for (int i = 0; i < bulbShootingUrls.length; i++) {
                if (!AdbAssert.isNotNull(bulbShootingUrls[i])) {
                    return;
                }
                Objects.toString(bulbShootingUrls[i]);
                RealmFlowFactory.trimTag("EVENT");
            }
            if (!mEvent.mLongPolling) {
                return;
            }
            linkedHashMap.put(EnumWebApiEvent.PictureUrl, bulbShootingUrls[bulbShootingUrls.length - 1].postviewUrl);
        }
    }

    /**
     * The tracking status is stored in mEvent and published, in the same way as focus status.
     */
    public final void parseTrackingFocusStatus(GetEventTrackingFocusStatusParams getEventTrackingFocusStatusParams, LinkedHashMap linkedHashMap) {
        if (getEventTrackingFocusStatusParams == null || !AdbAssert.isNotNull(getEventTrackingFocusStatusParams.trackingFocusStatus)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        mEvent.mTrackingFocusStatus = EnumTrackingFocusStatus.parse(getEventTrackingFocusStatusParams.trackingFocusStatus);
        linkedHashMap.put(EnumWebApiEvent.TrackingFocusStatus, mEvent.mTrackingFocusStatus);
    }

    /**
     * Property writes are not issued through this object, so this callback only calls
     * AdbAssert.notImplemented.
     */
    @Override
    public final void setValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode enumErrorCode) {
        AdbAssert.notImplemented();
    }

    /**
     * Like setValueFailed, this only calls AdbAssert.notImplemented, because no property write
     * uses this object as its callback.
     */
    @Override
    public final void setValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue) {
        AdbAssert.notImplemented();
    }

    /**
     * Begins the session. It continues only when AdbAssert.isNullThrow accepts the current mEvent,
     * so an earlier start blocks a second one. Setup is reported exactly once, through whichever
     * of start, returnCb, operationExecuted, executionFailed or handleStatus reaches it first.
     */
    @Override
    public final void start(WebApiEvent webApiEvent, DeviceDescription deviceDescription) {
        if (!AdbAssert.isNullThrow(mEvent)) {
            return;
        }
        mEvent = webApiEvent;
        // When the device description carries cached getEvent data, a reply is built from it and
        // parsed before any request is sent. Listeners then get the API list, camera status, shoot
        // mode and liveview status before the camera answers.
        com.draratro.playmemories.mobile.webapi.cache.GetEvent getEvent = deviceDescription.mDidXml.mGetEvent;
        if (getEvent != null) {
            GetEventAvailableApiListParams getEventAvailableApiListParams = new GetEventAvailableApiListParams();
            getEventAvailableApiListParams.names = (String[]) getEvent.mAvailableApiList;
            GetEventCameraStatusParams getEventCameraStatusParams = new GetEventCameraStatusParams();
            getEventCameraStatusParams.cameraStatus = getEvent.mCameraStatus;
            GetEventShootModeParams getEventShootModeParams = new GetEventShootModeParams();
            String shootMode = getEvent.mShootMode;
            getEventShootModeParams.currentShootMode = shootMode;
            // The cached shoot mode is its own only candidate, because the cache keeps no
            // candidate list.
            getEventShootModeParams.shootModeCandidates = new String[]{shootMode};
            GetEventLiveviewStatusParams getEventLiveviewStatusParams = new GetEventLiveviewStatusParams();
            getEventLiveviewStatusParams.liveviewStatus = true;
            // Arguments follow the order of returnCb's parameters. The empty continuous-error
            // array makes parse clear any stored continuous error and publish ContinuousError as
            // null. The empty take-picture and storage arrays are skipped by parse.
            parse(new GetEventV15Data(getEventAvailableApiListParams, getEventCameraStatusParams, null, getEventLiveviewStatusParams, null, new GetEventTakePictureParams[0], new GetEventContinuousErrorParams[0], null, null, null, new GetEventStorageInformationParams[0], null, null, null, null, null, null, null, null, null, null, getEventShootModeParams,
                    null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null));
            // Without startRecMode, setup is reported at once and a short poll starts. Otherwise
            // StartRecMode runs first and the flag blocks returnCb from running it again. Setup is
            // then reported from operationExecuted or executionFailed.
            if (!mEvent.mAvailableApiList.contains(EnumWebApi.startRecMode)) {
                WebApiEvent webApiEvent2 = mEvent;
                webApiEvent2.mStarted = true;
                webApiEvent2.setupSucceeded();
                invokeGetEvent(false);
                return;
            }
            mStartRecModeCalled = true;
            EnumCameraOneShotOperation.StartRecMode.execute(this);
            return;
        }
        // Without cached data, the first request is a short poll, and setup is reported from
        // returnCb or handleStatus.
        invokeGetEvent(false);
    }

    @Override
    public final void stop() {
    }

    /**
     * Visits each candidate. The equals result is not used and each step only calls trimTag, so
     * this method changes no state and publishes nothing.
     */
    public static void logCandidates(String current, String[] candidates) {
        for (int i = 0; i < candidates.length; i++) {
            current.equals(candidates[i]);
            String candidate = candidates[i];
            RealmFlowFactory.trimTag("EVENT");
        }
    }

    /**
     * Int overload used for numeric settings such as view angle, self-timer and auto power off.
     * Like the string version, it only calls trimTag for each candidate.
     */
    public static void logCandidates(int[] candidates) {
        for (int i = 0; i < candidates.length; i++) {
            int candidate = candidates[i];
            RealmFlowFactory.trimTag("EVENT");
        }
    }

    /**
     * Receives each getEvent reply. A success goes to returnCb and an error status to
     * handleStatus. Both read and write the outer GetEventV15 and its mEvent, and both decide the
     * next step of the loop.
     */
    public final class ConcreteGetEventCallback implements GetEventCallback {
        /** The GetEventV15 this callback belongs to, for the error runnables that report through its event. */
        public final GetEventV15 this$0 = GetEventV15.this;

        /**
         * Maps the status code to EnumErrorCode and stores it on the event. Timeout and
         * ResponseTimeout keep the loop alive: a pending mRestart is cleared and answered with a
         * short poll, otherwise a long poll is sent. Any other code ends the loop, because no new
         * request is sent.
         */
        @Override
        public final void handleStatus(int statusCode, String message) {
            GetEventV15 getEventV15 = GetEventV15.this;
            if (getEventV15.mEvent == null) {
                return;
            }
            getEventV15.mEvent.mErrorCode = EnumErrorCode.valueOf(statusCode);
            if (getEventV15.mEvent.mErrorCode == EnumErrorCode.Timeout || getEventV15.mEvent.mErrorCode == EnumErrorCode.ResponseTimeout) {
                RealmFlowFactory.trimTag("WEBAPI");
                WebApiEvent webApiEvent = getEventV15.mEvent;
                if (webApiEvent == null) {
                    return;
                }
                if (webApiEvent.mRestart) {
                    webApiEvent.mRestart = false;
                    getEventV15.invokeGetEvent(false);
                    return;
                }
                getEventV15.invokeGetEvent(true);
                return;
            }
            getEventV15.mEvent.mErrorCode.toString();
            // The code is captured in a final local, so the UI-thread runnable reports the code of
            // this status even if mErrorCode changes before it runs. Setup failure is reported
            // only if setup had not finished.
            final EnumErrorCode error = getEventV15.mEvent.mErrorCode;
            Object touchListener = GUIUtil.DO_NOTHING_TOUCH_LISTENER;
            ThreadUtil.postToUiThread(new Runnable() {
                @Override
                public final void run() {
                    WebApiEvent webApiEvent = GetEventV15.this.mEvent;
                    if (!webApiEvent.mStarted) {
                        webApiEvent.mStarted = true;
                        webApiEvent.setupFailed(error);
                    }
                }
            });
        }

        /**
         * Handles a successful reply. It sets the error code to OK, parses the reply, then either
         * starts StartRecMode once, with polling resumed from operationExecuted, or reports
         * pending setup success and polls again.
         */
        @Override
        public final void returnCb(GetEventAvailableApiListParams getEventAvailableApiListParams, GetEventCameraStatusParams getEventCameraStatusParams, GetEventZoomInformationParams getEventZoomInformationParams, GetEventLiveviewStatusParams getEventLiveviewStatusParams, GetEventLiveviewOrientationParams getEventLiveviewOrientationParams, GetEventTakePictureParams[] getEventTakePictureParamsArr, GetEventContinuousErrorParams[] getEventContinuousErrorParamsArr, GetEventTriggeredErrorParams getEventTriggeredErrorParams, GetEventSceneRecognitionParams getEventSceneRecognitionParams, GetEventFormatStatusParams getEventFormatStatusParams, GetEventStorageInformationParams[] getEventStorageInformationParamsArr, GetEventBeepModeParams getEventBeepModeParams, GetEventCameraFunctionParams getEventCameraFunctionParams, GetEventMovieQualityParams getEventMovieQualityParams, GetEventStillSizeParams getEventStillSizeParams, GetEventCameraFunctionResultParams getEventCameraFunctionResultParams, GetEventSteadyModeParams getEventSteadyModeParams, GetEventViewAngleParams getEventViewAngleParams, GetEventExposureModeParams getEventExposureModeParams, GetEventPostviewImageSizeParams getEventPostviewImageSizeParams, GetEventSelfTimerParams getEventSelfTimerParams, GetEventShootModeParams getEventShootModeParams, GetEventAELockParams getEventAELockParams, GetEventBracketShootModeParams getEventBracketShootModeParams, GetEventCreativeStyleParams getEventCreativeStyleParams, GetEventExposureCompensationParams getEventExposureCompensationParams, GetEventFlashModeParams getEventFlashModeParams, GetEventFNumberParams getEventFNumberParams, GetEventFocusModeParams getEventFocusModeParams, GetEventIsoSpeedRateParams getEventIsoSpeedRateParams, GetEventPictureEffectParams getEventPictureEffectParams, GetEventProgramShiftParams getEventProgramShiftParams, GetEventShutterSpeedParams getEventShutterSpeedParams, GetEventWhiteBalanceParams getEventWhiteBalanceParams, GetEventTouchAFPositionParams getEventTouchAFPositionParams, GetEventFocusStatusParams getEventFocusStatusParams, GetEventZoomSettingParams getEventZoomSettingParams, GetEventStillQualityParams getEventStillQualityParams, GetEventContShootingModeParams getEventContShootingModeParams, GetEventContShootingSpeedParams getEventContShootingSpeedParams, GetEventContShootingParams getEventContShootingParams, GetEventFlipSettingParams getEventFlipSettingParams, GetEventSceneSelectionParams getEventSceneSelectionParams, GetEventIntervalTimeParams getEventIntervalTimeParams, GetEventColorSettingParams getEventColorSettingParams, GetEventMovieFileFormatParams getEventMovieFileFormatParams, GetEventTimeCodePresetParams getEventTimeCodePresetParams, GetEventUserBitPresetParams getEventUserBitPresetParams, GetEventTimeCodeFormatParams getEventTimeCodeFormatParams, GetEventTimeCodeRunModeParams getEventTimeCodeRunModeParams, GetEventTimeCodeMakeModeParams getEventTimeCodeMakeModeParams, GetEventUserBitTimeRecParams getEventUserBitTimeRecParams, GetEventInfraredRemoteControlParams getEventInfraredRemoteControlParams, GetEventTvColorSystemParams getEventTvColorSystemParams, GetEventTrackingFocusStatusParams getEventTrackingFocusStatusParams, GetEventTrackingFocusParams getEventTrackingFocusParams, GetEventBatteryInfoParams getEventBatteryInfoParams, GetEventRecordingTimeParams getEventRecordingTimeParams, GetEventNumberOfShotsParams getEventNumberOfShotsParams, GetEventAutoPowerOffParams getEventAutoPowerOffParams, GetEventLoopRecTimeParams getEventLoopRecTimeParams, GetEventAudioRecordingParams getEventAudioRecordingParams, GetEventWindNoiseReductionParams getEventWindNoiseReductionParams, GetEventSilentShootingSettingParams getEventSilentShootingSettingParams, GetEventBulbCapturingTimeParams getEventBulbCapturingTimeParams, GetEventBulbShootingParams getEventBulbShootingParams, GetEventHighlightSceneFaceSettingParams getEventHighlightSceneFaceSettingParams, GetEventIntervalShotsParams getEventIntervalShotsParams, GetEventIntervalAutoExposureParams getEventIntervalAutoExposureParams, GetEventViewAngleModeParams getEventViewAngleModeParams, GetEventBluetoothRemotePowerModeParams getEventBluetoothRemotePowerModeParams, GetEventShootingFromPowerOffParams getEventShootingFromPowerOffParams, GetEventZoomScaleParams getEventZoomScaleParams, GetEventTemporarilyUnavailableApiListParams getEventTemporarilyUnavailableApiListParams, GetEventBeepVolumeParams getEventBeepVolumeParams, GetEventLampModeParams getEventLampModeParams, GetEventGpsStatusParams getEventGpsStatusParams) {
            GetEventV15 getEventV15 = GetEventV15.this;
            if (getEventV15.mEvent == null) {
                return;
            }
            RealmFlowFactory.trimTag("WEBAPI");
            getEventV15.mEvent.mErrorCode = EnumErrorCode.OK;
            getEventV15.parse(new GetEventV15Data(getEventAvailableApiListParams, getEventCameraStatusParams, getEventZoomInformationParams, getEventLiveviewStatusParams, getEventLiveviewOrientationParams, getEventTakePictureParamsArr, getEventContinuousErrorParamsArr, getEventTriggeredErrorParams, getEventSceneRecognitionParams, getEventFormatStatusParams, getEventStorageInformationParamsArr, getEventBeepModeParams, getEventCameraFunctionParams, getEventMovieQualityParams, getEventStillSizeParams, getEventCameraFunctionResultParams, getEventSteadyModeParams, getEventViewAngleParams, getEventExposureModeParams, getEventPostviewImageSizeParams, getEventSelfTimerParams, getEventShootModeParams, getEventAELockParams, getEventBracketShootModeParams, getEventCreativeStyleParams, getEventExposureCompensationParams, getEventFlashModeParams, getEventFNumberParams, getEventFocusModeParams, getEventIsoSpeedRateParams, getEventPictureEffectParams, getEventProgramShiftParams, getEventShutterSpeedParams, getEventWhiteBalanceParams, getEventTouchAFPositionParams, getEventFocusStatusParams, getEventZoomSettingParams, getEventStillQualityParams, getEventContShootingModeParams, getEventContShootingSpeedParams, getEventContShootingParams, getEventFlipSettingParams, getEventSceneSelectionParams, getEventIntervalTimeParams, getEventColorSettingParams, getEventMovieFileFormatParams, getEventTimeCodePresetParams, getEventUserBitPresetParams, getEventTimeCodeFormatParams, getEventTimeCodeRunModeParams, getEventTimeCodeMakeModeParams, getEventUserBitTimeRecParams, getEventInfraredRemoteControlParams, getEventTvColorSystemParams, getEventTrackingFocusStatusParams, getEventTrackingFocusParams, getEventBatteryInfoParams, getEventRecordingTimeParams, getEventNumberOfShotsParams, getEventAutoPowerOffParams, getEventLoopRecTimeParams, getEventAudioRecordingParams, getEventWindNoiseReductionParams, getEventSilentShootingSettingParams, getEventBulbCapturingTimeParams, getEventBulbShootingParams, getEventHighlightSceneFaceSettingParams, getEventIntervalShotsParams, getEventIntervalAutoExposureParams, getEventViewAngleModeParams, getEventBluetoothRemotePowerModeParams, getEventShootingFromPowerOffParams, getEventZoomScaleParams, getEventTemporarilyUnavailableApiListParams, getEventBeepVolumeParams, getEventLampModeParams, getEventGpsStatusParams));
            // Checked after parse, so a startRecMode that first appears in this reply is used.
            // Example: the first reply lists it, so StartRecMode runs and no poll is sent here.
            // Later replies that still list it go on to poll, because mStartRecModeCalled is now
            // true.
            if (getEventV15.mEvent.mAvailableApiList.contains(EnumWebApi.startRecMode) && !getEventV15.mStartRecModeCalled) {
                getEventV15.mStartRecModeCalled = true;
                EnumCameraOneShotOperation.StartRecMode.execute(getEventV15);
                return;
            }
            WebApiEvent webApiEvent = getEventV15.mEvent;
            if (!webApiEvent.mStarted) {
                webApiEvent.mStarted = true;
                webApiEvent.setupSucceeded();
            }
            WebApiEvent webApiEvent2 = getEventV15.mEvent;
            if (webApiEvent2 == null) {
                return;
            }
            // A pending restart is cleared and answered with a short poll. Otherwise the loop
            // continues with a long poll, which also lets parse publish picture URLs and triggered
            // errors from the next reply.
            if (webApiEvent2.mRestart) {
                webApiEvent2.mRestart = false;
                getEventV15.invokeGetEvent(false);
                return;
            }
            getEventV15.invokeGetEvent(true);
        }
    }
}
