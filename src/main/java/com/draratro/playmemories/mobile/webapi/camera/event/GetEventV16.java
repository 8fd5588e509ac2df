/*
 * Turns each getEvent reply from a camera's web API, in its 1.6 form, into change notifications on
 * one shared WebApiEvent. start seeds a first parse from cached device-description data, can run
 * StartRecMode once, and then starts calling getEvent through the event's executer. The inner
 * callback parses each reply and sends the next request: a plain request first, then long polling,
 * or a plain request again when the event's restart flag is set. parse gathers most values into an
 * ordered map keyed by EnumWebApiEvent and writes some of them into mEvent fields. It then sends
 * the map and, after it, separate notices for the available API list, zoom, camera status and
 * shoot mode. mEvent must be set by start before any reply is parsed, and setup success or failure
 * is reported once, guarded by mEvent.mStarted.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.camera.BaseCamera;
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
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumChangeCameraFunctionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFormatStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.BatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.BulbShootingUrlParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.ContShootingUrlParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.FocalPositionMarkerInfoCandidateParams;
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
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.SuperSlowRecInfoProgressParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.TemporarilyUnavailableApiParams;
import com.draratro.scalar.webapi.service.camera.v1_6.getevent.GetEventCallback;

import io.realm.coroutines.RealmFlowFactory;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Getter for the 1.6 event API. This object is both the listener for one-shot camera operations
 * (StartRecMode) and the owner of the callback that keeps the getEvent cycle running. Each reply
 * passes through parse, which updates the shared WebApiEvent and notifies it, before the next
 * request is sent.
 */
public final class GetEventV16 extends AbstractEventMethod {
    /**
     * Set to true by every invokeGetEvent. operationExecuted passes it on as the long-polling
     * flag, so after StartRecMode a camera that has not yet had any getEvent call gets a plain
     * request, and one already in the cycle goes straight to long polling.
     */
    public boolean mGetEventFalseCalled;
    /**
     * One callback instance, created in the constructor and passed to every getEvent request, so
     * all replies and status errors reach the same handler.
     */
    public ConcreteGetEventCallback mGetEventV16Callback;
    /**
     * The shared event state that parse writes into and notifies. It is null until start assigns
     * it, and start does nothing if it is already set. The callback methods check it for null
     * before they use it.
     */
    public WebApiEvent mEvent;
    /**
     * Makes StartRecMode run at most once per object. start and returnCb both set it before
     * executing the operation, and returnCb skips the operation when it is already true.
     */
    public boolean mStartRecModeCalled;

    /**
     * Walks every section of one reply in a fixed order. A section that is null or fails its
     * AdbAssert checks leaves both mEvent and the map untouched. Values go into a LinkedHashMap,
     * so listeners receive them in the order the sections run. Available API list, camera status,
     * zoom and shoot mode are not put in the map; they set local flags and are notified separately
     * after the map.
     */
    public final void parse(GetEventV16Data data) {
        LinkedHashMap<EnumWebApiEvent, Object> map = new LinkedHashMap<>();

        GetEventAvailableApiListParams availableApiList = data.mAvailableApiList;
        boolean availableApiListChanged;
        // A missing names array or a missing mEvent both count as "no change", so the deferred
        // AvailableApiList notice is skipped for this reply.
        if (availableApiList == null || !AdbAssert.isNotNull(availableApiList.names)
                || !AdbAssert.isNotNull(this.mEvent)) {
            availableApiListChanged = false;
        } else {
            RealmFlowFactory.trimTag("EVENT");
            // The first list received fills the empty set name by name. Later lists take the else
            // branch and replace the set in one step.
            if (this.mEvent.mAvailableApiList.isEmpty()) {
                this.mEvent.mAvailableApiList.clear();
                // The catch sits inside the loop, so one name that EnumWebApi.valueOf rejects goes
                // to AdbAssert.shouldNeverReachHere instead of the set. The remaining names are
                // still read, provided that call returns.
                for (int i = 0; i < availableApiList.names.length; i++) {
                    String name = availableApiList.names[i];
                    try {
                        RealmFlowFactory.trimTag("EVENT");
                        this.mEvent.mAvailableApiList.add(EnumWebApi.valueOf(name));
                    } catch (IllegalArgumentException e) {
                        AdbAssert.shouldNeverReachHere();
                    }
                }
            } else {
                // The new list is first built as its own EnumSet so it can be compared with the
                // current set in both directions: entries that appeared in this reply, then
                // entries that are gone.
                EnumSet<EnumWebApi> apis = WebApiEvent.getEnumSet(availableApiList.names);
                for (EnumWebApi api : apis) {
                    if (!this.mEvent.mAvailableApiList.contains(api)) {
                        Objects.toString(api);
                        RealmFlowFactory.trimTag("EVENT");
                    }
                }
                for (EnumWebApi api : this.mEvent.mAvailableApiList) {
                    if (!apis.contains(api)) {
                        Objects.toString(api);
                        RealmFlowFactory.trimTag("EVENT");
                    }
                }
                // The set is replaced only after both comparison loops, so neither loop walks a
                // set that is being changed.
                this.mEvent.mAvailableApiList = apis;
            }
            // Marked as changed whenever a usable list arrives, even when it matches the old set,
            // so every reply that carries the list leads to one AvailableApiList notice at the end
            // of parse.
            availableApiListChanged = true;
        }

        GetEventCameraStatusParams cameraStatus = data.mCameraStatus;
        boolean cameraStatusChanged;
        // An empty status string is stopped by AdbAssert.isFalseThrow. A status equal to the
        // current one is not a change, so repeated replies with the same status send no
        // CameraStatus notice.
        if (cameraStatus == null || !AdbAssert.isNotNull(cameraStatus.cameraStatus)
                || !AdbAssert.isFalseThrow(cameraStatus.cameraStatus.equals(""))
                || this.mEvent.mCameraStatus == EnumCameraStatus.parse(cameraStatus.cameraStatus)) {
            cameraStatusChanged = false;
        } else {
            RealmFlowFactory.trimTag("EVENT");
            // The old status is saved before it is overwritten, so the CameraStatus built at the
            // end of parse carries both. For example, a camera held in status A that reports B
            // ends with mPreviousCameraStatus A and mCameraStatus B.
            this.mEvent.mPreviousCameraStatus = this.mEvent.mCameraStatus;
            this.mEvent.mCameraStatus = EnumCameraStatus.parse(cameraStatus.cameraStatus);
            cameraStatusChanged = true;
        }

        GetEventZoomInformationParams zoomInformation = data.mZoomInformation;
        boolean zoomInformationChanged;
        // Zoom is not compared with the old value. Any zoom section stores its position and flags
        // a ZoomInformation notice, which notifyZoomInformation sends after the map.
        if (zoomInformation == null) {
            zoomInformationChanged = false;
        } else {
            RealmFlowFactory.trimTag("EVENT");
            this.mEvent.mZoomPosition = zoomInformation.zoomPosition;
            zoomInformationChanged = true;
        }

        GetEventLiveviewStatusParams liveviewStatus = data.mLiveviewStatus;
        // Liveview status is stored on mEvent and published on every reply that carries a non-null
        // value, with no comparison against the old value.
        if (liveviewStatus != null && AdbAssert.isNotNull(liveviewStatus.liveviewStatus)) {
            RealmFlowFactory.trimTag("EVENT");
            this.mEvent.mLiveviewStatus = liveviewStatus.liveviewStatus;
            map.put(EnumWebApiEvent.LiveviewStatus, this.mEvent.mLiveviewStatus);
        }

        GetEventLiveviewOrientationParams liveviewOrientation = data.mLiveviewOrientation;
        // The orientation arrives as a string and must be non-null and non-empty before it is
        // parsed.
        if (liveviewOrientation != null && AdbAssert.isNotNull(liveviewOrientation.liveviewOrientation)
                && AdbAssert.isFalse(liveviewOrientation.liveviewOrientation.equals(""))) {
            RealmFlowFactory.trimTag("EVENT");
            try {
                // "90", for example, becomes 90 and is both set on mEvent.mLiveviewOrientation and
                // put in the map. A non-numeric string goes to
                // AdbAssert.shouldNeverReachHereOnParse and leaves both untouched.
                int orientation = Integer.parseInt(liveviewOrientation.liveviewOrientation);
                this.mEvent.mLiveviewOrientation.set(orientation);
                map.put(EnumWebApiEvent.LiveviewOrientation, orientation);
            } catch (NumberFormatException e) {
                AdbAssert.shouldNeverReachHereOnParse();
            }
        }

        GetEventTakePictureParams[] takePicture = data.mTakePicture;
        // The labelled block lets any invalid entry abandon the whole section. Every entry needs a
        // non-empty URL array, and every URL in it must be non-null; otherwise nothing is
        // published.
        takePictureBlock:
        {
            if (AdbAssert.isNotNull(takePicture) && takePicture.length != 0 && AdbAssert.isNotNull(this.mEvent)) {
                RealmFlowFactory.trimTag("EVENT");
                for (int i = 0; i < takePicture.length; i++) {
                    String[] urls = takePicture[i].takePictureUrl;
                    if (!AdbAssert.isNotNull(urls) || urls.length == 0) {
                        break takePictureBlock;
                    }
                    for (int j = 0; j < urls.length; j++) {
                        if (!AdbAssert.isNotNull(urls[j])) {
                            break takePictureBlock;
                        }
                        String url = urls[j];
                        RealmFlowFactory.trimTag("EVENT");
                    }
                }
                // A picture URL is published only when the request that produced this reply was a
                // long-polling one, as recorded by invokeGetEvent. A reply to a plain request
                // never adds PictureUrl.
                if (this.mEvent.mLongPolling) {
                    // Only the newest URL is reported: the last URL of the last entry. With
                    // entries [a, b] and [c], PictureUrl is c.
                    String[] urls = takePicture[takePicture.length - 1].takePictureUrl;
                    // The validation loop above already rejected empty URL arrays, so this check
                    // holds for any entry that reached here.
                    if (AdbAssert.isTrueThrow(urls.length > 0)) {
                        map.put(EnumWebApiEvent.PictureUrl, urls[urls.length - 1]);
                    }
                }
            }
        }

        GetEventContinuousErrorParams[] continuousError = data.mContinuousError;
        continuousErrorBlock:
        {
            // A null array means the reply has no error section, and mContinuousError is kept. An
            // empty array is an explicit "no error" and clears it to null, with a null
            // ContinuousError in the map.
            if (AdbAssert.isNotNull(continuousError)) {
                if (continuousError.length != 0) {
                    EnumTriggeredContinuousError error = null;
                    for (int i = 0; i < continuousError.length; i++) {
                        GetEventContinuousErrorParams params = continuousError[i];
                        // One entry with a null error string abandons the section, leaving
                        // mContinuousError and the map unchanged, even if an earlier entry was
                        // already parsed.
                        if (!AdbAssert.isNotNull(params.continuousError)) {
                            break continuousErrorBlock;
                        }
                        // Only the first entry marked isContinued is parsed; later ones are
                        // skipped because error is no longer null. With entries (x, false), (y,
                        // true), (z, true), the stored error comes from y. With no continued entry
                        // at all, the stored error is null.
                        if (error == null && params.isContinued) {
                            RealmFlowFactory.trimTag("EVENT");
                            error = EnumTriggeredContinuousError.parse(params.continuousError);
                        }
                    }
                    RealmFlowFactory.trimTag("EVENT");
                    this.mEvent.mContinuousError = error;
                    map.put(EnumWebApiEvent.ContinuousError, error);
                } else {
                    this.mEvent.mContinuousError = null;
                    map.put(EnumWebApiEvent.ContinuousError, null);
                }
            }
        }

        GetEventTriggeredErrorParams triggeredError = data.mTriggeredError;
        // Each triggered error string must be non-null, or the block is left before anything is
        // published. Unlike continuous errors, nothing is stored on mEvent here.
        if (triggeredError != null && AdbAssert.isNotNull(triggeredError.triggeredError)) {
            triggeredErrorBlock:
            {
                for (int i = 0; i < triggeredError.triggeredError.length; i++) {
                    if (!AdbAssert.isNotNull(triggeredError.triggeredError[i])) {
                        break triggeredErrorBlock;
                    }
                    String error = triggeredError.triggeredError[i];
                    RealmFlowFactory.trimTag("EVENT");
                }
                RealmFlowFactory.trimTag("EVENT");
                // Like the picture URL, a triggered error is published only for long-polling
                // replies, and only the first string is parsed. The isTrueThrow check guards the
                // errors[0] read, because an empty array passes the validation loop.
                if (this.mEvent.mLongPolling) {
                    String[] errors = triggeredError.triggeredError;
                    if (AdbAssert.isTrueThrow(errors.length > 0)) {
                        map.put(EnumWebApiEvent.TriggeredError, EnumTriggeredContinuousError.parse(errors[0]));
                    }
                }
            }
        }

        GetEventSceneRecognitionParams sceneRecognition = data.mSceneRecognition;
        // All three recognition strings must be non-null before anything is looked at.
        if (sceneRecognition != null && AdbAssert.isNotNull(sceneRecognition.motionRecognition)
                && AdbAssert.isNotNull(sceneRecognition.sceneRecognition)
                && AdbAssert.isNotNull(sceneRecognition.steadyRecognition)) {
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            // The record is stored and published only when the motion and scene strings are
            // non-empty. Otherwise the earlier mSceneRecognition stays as it was.
            if (!sceneRecognition.motionRecognition.equals("") && !sceneRecognition.sceneRecognition.equals("")
                    && !sceneRecognition.motionRecognition.equals("")) {
                this.mEvent.mSceneRecognition = new SceneRecognition(sceneRecognition.motionRecognition,
                        sceneRecognition.sceneRecognition, sceneRecognition.steadyRecognition);
                map.put(EnumWebApiEvent.SceneRecognition, this.mEvent.mSceneRecognition);
            }
        }

        GetEventFormatStatusParams formatStatus = data.mFormatStatus;
        // The format result is only published, never stored, so listeners see it only on the reply
        // that carries it.
        if (formatStatus != null && AdbAssert.isNotNull(formatStatus.formatResult)) {
            RealmFlowFactory.trimTag("EVENT");
            if (!formatStatus.formatResult.equals("")) {
                EnumFormatStatus status = EnumFormatStatus.parse(formatStatus.formatResult);
                map.put(EnumWebApiEvent.FormatStatus, status);
            }
        }

        GetEventStorageInformationParams[] storageInformation = data.mStorageInformation;
        // A null or empty storage array keeps the old storage maps. With any entry, both maps are
        // rebuilt from scratch for this reply.
        if (AdbAssert.isNotNull(storageInformation) && storageInformation.length != 0) {
            storageBlock:
            {
                // Validation runs over every entry before either map is cleared, so one entry
                // without an id or description leaves the previous storage state whole.
                for (GetEventStorageInformationParams params : storageInformation) {
                    if (!AdbAssert.isNotNull(params.storageDescription) || !AdbAssert.isNotNull(params.storageID)) {
                        break storageBlock;
                    }
                }
                if (!AdbAssert.isNotNull(this.mEvent)) {
                    break storageBlock;
                }
                RealmFlowFactory.trimTag("EVENT");
                this.mEvent.mStorageInformations.clear();
                this.mEvent.mRecordableStorageInformations.clear();
                // -1 marks "no usable count". It stays -1 until a record-target entry reports a
                // non-negative value; the first such value resets the total to 0 before it is
                // added. Targets reporting 100 and -1 images give 150 with a third target of 50,
                // and give -1 when 100 is replaced by -1.
                int imageNumber = -1;
                int recordableTime = -1;
                for (int i = 0; i < storageInformation.length; i++) {
                    GetEventStorageInformationParams params = storageInformation[i];
                    Boolean recordTarget = params.recordTarget;
                    RealmFlowFactory.trimTag("EVENT");
                    // An id already added in this reply fails the AdbAssert.isTrueThrow check and
                    // is not stored again by this branch.
                    if (AdbAssert.isTrueThrow(!this.mEvent.mStorageInformations.containsKey(params.storageID))) {
                        // The "No Media" placeholder id publishes NoMedium and is never stored in
                        // either map. mNoMedia ends up matching whichever entry was processed
                        // last.
                        if (params.storageID.equals("No Media")) {
                            map.put(EnumWebApiEvent.NoMedium, null);
                            this.mEvent.mNoMedia = true;
                        } else {
                            this.mEvent.mNoMedia = false;
                            ConcurrentHashMap<String, StorageInformation> storageInformations = this.mEvent.mStorageInformations;
                            storageInformations.put(params.storageID, new StorageInformation(
                                    params.numberOfRecordableImages.intValue(), params.recordableTime.intValue(),
                                    params.storageDescription, params.recordTarget.booleanValue()));
                            // Only record-target entries count toward the totals and go into
                            // mRecordableStorageInformations. Every real storage still goes into
                            // mStorageInformations.
                            if (params.recordTarget.booleanValue()) {
                                if (params.numberOfRecordableImages.intValue() >= 0) {
                                    if (imageNumber == -1) {
                                        imageNumber = 0;
                                    }
                                    imageNumber += params.numberOfRecordableImages.intValue();
                                }
                                if (params.recordableTime.intValue() >= 0) {
                                    if (recordableTime == -1) {
                                        recordableTime = 0;
                                    }
                                    recordableTime += params.recordableTime.intValue();
                                }
                                ConcurrentHashMap<String, StorageInformation> recordableStorageInformations = this.mEvent.mRecordableStorageInformations;
                                recordableStorageInformations.put(params.storageID, new StorageInformation(
                                        params.numberOfRecordableImages.intValue(), params.recordableTime.intValue(),
                                        params.storageDescription, params.recordTarget.booleanValue()));
                            }
                        }
                    }
                }
                // These three values are published after the loop, even when only the "No Media"
                // entry was present; in that case both totals are -1 and RecordableStorageNumber
                // is 0.
                map.put(EnumWebApiEvent.ImageNumber, imageNumber);
                map.put(EnumWebApiEvent.RecordableTime, recordableTime);
                map.put(EnumWebApiEvent.RecordableStorageNumber, this.mEvent.mRecordableStorageInformations.size());
            }
        }

        GetEventBeepModeParams beepMode = data.mBeepMode;
        // The pattern used for most settings: the current value and the candidate list must both
        // be non-null. logDebug walks the candidates, and an empty current value means no setting
        // record is published for this reply.
        if (beepMode != null && AdbAssert.isNotNull(beepMode.currentBeepMode)
                && AdbAssert.isNotNull(beepMode.beepModeCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            logDebug(beepMode.currentBeepMode, beepMode.beepModeCandidates);
            if (!beepMode.currentBeepMode.equals("")) {
                BeepMode mode = new BeepMode(beepMode.currentBeepMode, beepMode.beepModeCandidates);
                map.put(EnumWebApiEvent.BeepMode, mode);
            }
        }

        GetEventCameraFunctionParams cameraFunction = data.mCameraFunction;
        // Same pattern as beep mode. An empty current function publishes nothing and keeps no
        // state on mEvent.
        if (cameraFunction != null && AdbAssert.isNotNull(cameraFunction.currentCameraFunction)
                && AdbAssert.isNotNull(cameraFunction.cameraFunctionCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            logDebug(cameraFunction.currentCameraFunction, cameraFunction.cameraFunctionCandidates);
            if (!cameraFunction.currentCameraFunction.equals("")) {
                CameraFunction function = new CameraFunction(cameraFunction.currentCameraFunction,
                        cameraFunction.cameraFunctionCandidates);
                map.put(EnumWebApiEvent.CameraFunction, function);
            }
        }

        GetEventMovieQualityParams movieQuality = data.mMovieQuality;
        // Same pattern as beep mode. Movie quality is only published, never stored on mEvent.
        if (movieQuality != null && AdbAssert.isNotNull(movieQuality.currentMovieQuality)
                && AdbAssert.isNotNull(movieQuality.movieQualityCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            logDebug(movieQuality.currentMovieQuality, movieQuality.movieQualityCandidates);
            if (!movieQuality.currentMovieQuality.equals("")) {
                MovieQuality quality = new MovieQuality(movieQuality.currentMovieQuality,
                        movieQuality.movieQualityCandidates);
                map.put(EnumWebApiEvent.MovieQuality, quality);
            }
        }

        GetEventStillSizeParams stillSize = data.mStillSize;
        // Aspect and size must both be non-null, and mEvent must be set. The record is published
        // only when both strings are non-empty.
        if (stillSize != null && AdbAssert.isNotNull(stillSize.currentAspect)
                && AdbAssert.isNotNull(stillSize.currentSize) && AdbAssert.isNotNull(this.mEvent)) {
            RealmFlowFactory.trimTag("EVENT");
            if (!stillSize.currentAspect.equals("") && !stillSize.currentSize.equals("")) {
                StillSize size = new StillSize(stillSize.currentAspect, stillSize.currentSize);
                map.put(EnumWebApiEvent.StillSize, size);
            }
            // The availability check sits outside the empty-string test, so even a reply with
            // blank size strings can ask EnumCameraProperty.StillSize to update its value.
            if (stillSize.checkAvailability) {
                RealmFlowFactory.trimTag("EVENT");
                EnumCameraProperty.StillSize.updateValue(new GetEventV16NoOpCallback1());
            }
        }

        GetEventSteadyModeParams steadyMode = data.mSteadyMode;
        if (steadyMode != null && AdbAssert.isNotNull(steadyMode.currentSteadyMode)
                && AdbAssert.isNotNull(steadyMode.steadyModeCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            logDebug(steadyMode.currentSteadyMode, steadyMode.steadyModeCandidates);
            if (!steadyMode.currentSteadyMode.equals("")) {
                SteadyMode mode = new SteadyMode(steadyMode.currentSteadyMode, steadyMode.steadyModeCandidates);
                map.put(EnumWebApiEvent.SteadyMode, mode);
            }
        }

        GetEventViewAngleParams viewAngle = data.mViewAngle;
        // View angle is numeric, so the int overload of logDebug is used for its candidates.
        if (viewAngle != null && AdbAssert.isNotNull(viewAngle.currentViewAngle)
                && AdbAssert.isNotNull(viewAngle.viewAngleCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            logDebug(viewAngle.viewAngleCandidates);
            // -1 stands for "no current angle", and in that case nothing is published; any other
            // value, such as 120, is published with its candidate list.
            if (viewAngle.currentViewAngle.intValue() != -1) {
                ViewAngle angle = new ViewAngle(viewAngle.currentViewAngle.intValue(), viewAngle.viewAngleCandidates);
                map.put(EnumWebApiEvent.ViewAngle, angle);
            }
        }

        GetEventExposureModeParams exposureMode = data.mExposureMode;
        if (exposureMode != null && AdbAssert.isNotNull(exposureMode.currentExposureMode)
                && AdbAssert.isNotNull(exposureMode.exposureModeCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            logDebug(exposureMode.currentExposureMode, exposureMode.exposureModeCandidates);
            if (!exposureMode.currentExposureMode.equals("")) {
                ExposureMode mode = new ExposureMode(exposureMode.currentExposureMode,
                        exposureMode.exposureModeCandidates);
                map.put(EnumWebApiEvent.ExposureMode, mode);
            }
        }

        GetEventPostviewImageSizeParams postviewImageSize = data.mPostviewImageSize;
        if (postviewImageSize != null && AdbAssert.isNotNull(postviewImageSize.currentPostviewImageSize)
                && AdbAssert.isNotNull(postviewImageSize.postviewImageSizeCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            logDebug(postviewImageSize.currentPostviewImageSize, postviewImageSize.postviewImageSizeCandidates);
            if (!postviewImageSize.currentPostviewImageSize.equals("")) {
                PostviewImageSize size = new PostviewImageSize(postviewImageSize.currentPostviewImageSize,
                        postviewImageSize.postviewImageSizeCandidates);
                map.put(EnumWebApiEvent.PostviewImageSize, size);
            }
        }

        GetEventSelfTimerParams selfTimer = data.mSelfTimer;
        // Only the candidate list is checked for null. currentSelfTimer is unboxed directly, so
        // the reply must carry it.
        if (selfTimer != null && AdbAssert.isNotNull(selfTimer.selfTimerCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            logDebug(selfTimer.selfTimerCandidates);
            // Unlike most settings, a -1 timer is published as an explicit null, so listeners can
            // clear the setting instead of keeping the old one.
            if (selfTimer.currentSelfTimer.intValue() == -1) {
                map.put(EnumWebApiEvent.SelfTimer, null);
            } else {
                map.put(EnumWebApiEvent.SelfTimer,
                        new SelfTimer(selfTimer.currentSelfTimer.intValue(), selfTimer.selfTimerCandidates));
            }
        }

        GetEventShootModeParams shootMode = data.mShootMode;
        boolean shootModeChanged;
        // Shoot mode has no empty-string check. Any complete section replaces mEvent.mShootMode
        // and flags the ShootMode notice sent after the map.
        if (shootMode == null || !AdbAssert.isNotNull(shootMode.currentShootMode)
                || !AdbAssert.isNotNull(shootMode.shootModeCandidates)) {
            shootModeChanged = false;
        } else {
            RealmFlowFactory.trimTag("EVENT");
            logDebug(shootMode.currentShootMode, shootMode.shootModeCandidates);
            this.mEvent.mShootMode = new ShootMode(shootMode.currentShootMode, shootMode.shootModeCandidates);
            shootModeChanged = true;
        }

        GetEventAELockParams aeLock = data.mAeLock;
        // AE lock, bracket shoot mode, creative style and picture effect are only checked for
        // non-null fields. Nothing from them is stored or published.
        if (aeLock != null && AdbAssert.isNotNull(aeLock.currentAELock)
                && AdbAssert.isNotNull(aeLock.aeLockCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
        }

        GetEventBracketShootModeParams bracketShootMode = data.mBracketShootMode;
        if (bracketShootMode != null && AdbAssert.isNotNull(bracketShootMode.currentBracketShootMode)
                && AdbAssert.isNotNull(bracketShootMode.currentBracketShootModeOption)) {
            RealmFlowFactory.trimTag("EVENT");
        }

        GetEventCreativeStyleParams creativeStyle = data.mCreativeStyle;
        if (creativeStyle != null && AdbAssert.isNotNull(creativeStyle.currentCreativeStyle)) {
            RealmFlowFactory.trimTag("EVENT");
        }

        GetEventExposureCompensationParams exposureCompensation = data.mExposureCompensation;
        // All four exposure values are unboxed directly, so a section that is present must carry
        // every one of them.
        if (exposureCompensation != null) {
            EnumCreativeStyle$EnumUnboxingLocalUtility.trimTags("EVENT", "EVENT", "EVENT", "EVENT", "EVENT");
            // A zero range (max and min both 0) or a zero step index is published as null. For
            // example, max 0 and min 0 give null, while max 6, min -6 and step 1 give a full
            // record with the current value in the first slot.
            if ((exposureCompensation.maxExposureCompensation.intValue() == 0
                    && exposureCompensation.minExposureCompensation.intValue() == 0)
                    || exposureCompensation.stepIndexOfExposureCompensation.intValue() == 0) {
                map.put(EnumWebApiEvent.ExposureCompensasion, null);
            } else {
                map.put(EnumWebApiEvent.ExposureCompensasion, new ExposureCompensation(
                        exposureCompensation.currentExposureCompensation.intValue(),
                        exposureCompensation.maxExposureCompensation.intValue(),
                        exposureCompensation.minExposureCompensation.intValue(),
                        exposureCompensation.stepIndexOfExposureCompensation.intValue()));
            }
        }

        GetEventFlashModeParams flashMode = data.mFlashMode;
        // Same pattern as beep mode for flash mode, F-number, focus mode and ISO below: non-null
        // current and candidates, and a record only for a non-empty current value.
        if (flashMode != null && AdbAssert.isNotNull(flashMode.currentFlashMode)
                && AdbAssert.isNotNull(flashMode.flashModeCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            logDebug(flashMode.currentFlashMode, flashMode.flashModeCandidates);
            if (!flashMode.currentFlashMode.equals("")) {
                FlashMode mode = new FlashMode(flashMode.currentFlashMode, flashMode.flashModeCandidates);
                map.put(EnumWebApiEvent.FlashMode, mode);
            }
        }

        GetEventFNumberParams fNumber = data.mFNumber;
        if (fNumber != null && AdbAssert.isNotNull(fNumber.currentFNumber)
                && AdbAssert.isNotNull(fNumber.fNumberCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            logDebug(fNumber.currentFNumber, fNumber.fNumberCandidates);
            if (!fNumber.currentFNumber.equals("")) {
                FNumber number = new FNumber(fNumber.currentFNumber, fNumber.fNumberCandidates);
                map.put(EnumWebApiEvent.FNumber, number);
            }
        }

        GetEventFocusModeParams focusMode = data.mFocusMode;
        if (focusMode != null && AdbAssert.isNotNull(focusMode.currentFocusMode)
                && AdbAssert.isNotNull(focusMode.focusModeCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            logDebug(focusMode.currentFocusMode, focusMode.focusModeCandidates);
            if (!focusMode.currentFocusMode.equals("")) {
                FocusMode mode = new FocusMode(focusMode.currentFocusMode, focusMode.focusModeCandidates);
                map.put(EnumWebApiEvent.FocusMode, mode);
            }
        }

        GetEventIsoSpeedRateParams isoSpeedRate = data.mIsoSpeedRate;
        if (isoSpeedRate != null && AdbAssert.isNotNull(isoSpeedRate.currentIsoSpeedRate)
                && AdbAssert.isNotNull(isoSpeedRate.isoSpeedRateCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            logDebug(isoSpeedRate.currentIsoSpeedRate, isoSpeedRate.isoSpeedRateCandidates);
            if (!isoSpeedRate.currentIsoSpeedRate.equals("")) {
                IsoSpeedRate rate = new IsoSpeedRate(isoSpeedRate.currentIsoSpeedRate,
                        isoSpeedRate.isoSpeedRateCandidates);
                map.put(EnumWebApiEvent.IsoSpeedRate, rate);
            }
        }

        GetEventPictureEffectParams pictureEffect = data.mPictureEffect;
        if (pictureEffect != null && AdbAssert.isNotNull(pictureEffect.currentPictureEffect)
                && AdbAssert.isNotNull(pictureEffect.currentPictureEffectOption)) {
            RealmFlowFactory.trimTag("EVENT");
        }

        GetEventProgramShiftParams programShift = data.mProgramShift;
        // Any program shift section overwrites mIsProgramShifted and publishes it, with no
        // comparison against the old value.
        if (programShift != null) {
            RealmFlowFactory.trimTag("EVENT");
            this.mEvent.mIsProgramShifted = programShift.isShifted;
            map.put(EnumWebApiEvent.ProgramShift, this.mEvent.mIsProgramShifted);
        }

        GetEventShutterSpeedParams shutterSpeed = data.mShutterSpeed;
        // Same pattern as beep mode. Shutter speed is only published, never stored on mEvent.
        if (shutterSpeed != null && AdbAssert.isNotNull(shutterSpeed.currentShutterSpeed)
                && AdbAssert.isNotNull(shutterSpeed.shutterSpeedCandidates)) {
            RealmFlowFactory.trimTag("EVENT");
            logDebug(shutterSpeed.currentShutterSpeed, shutterSpeed.shutterSpeedCandidates);
            if (!shutterSpeed.currentShutterSpeed.equals("")) {
                ShutterSpeed speed = new ShutterSpeed(shutterSpeed.currentShutterSpeed,
                        shutterSpeed.shutterSpeedCandidates);
                map.put(EnumWebApiEvent.ShutterSpeed, speed);
            }
        }

        GetEventWhiteBalanceParams whiteBalance = data.mWhiteBalance;
        // The mode string and colour temperature must both be non-null. The mode is parsed and
        // published, and a ColorTemperature record is then built for the same mode.
        if (whiteBalance != null && AdbAssert.isNotNull(whiteBalance.currentWhiteBalanceMode)
                && AdbAssert.isNotNull(whiteBalance.currentColorTemperature)) {
            RealmFlowFactory.trimTag("EVENT");
            if (!whiteBalance.currentWhiteBalanceMode.equals("")) {
                EnumWhiteBalanceMode mode = EnumWhiteBalanceMode.parse(whiteBalance.currentWhiteBalanceMode);
                map.put(EnumWebApiEvent.WhiteBalanceMode, mode);
                StringsKt__AppendableKt.trace$1();
                // The range for the record comes from the candidates of the ColorTemperature
                // property, not from the reply, which carries only the current temperature.
                IPropertyValue[] valueCandidate = EnumCameraProperty.ColorTemperature.getValueCandidate();
                ColorTemperature colorTemperature;
                // Candidates that are missing or not a ColorTemperature array count as "no match",
                // which leads to the -1 range below.
                if (valueCandidate == null || !(valueCandidate instanceof ColorTemperature[])) {
                    colorTemperature = null;
                } else {
                    ColorTemperature[] colorTemperatureArr = (ColorTemperature[]) valueCandidate;
                    int length = colorTemperatureArr.length;
                    int i = 0;
                    // Linear search: the first candidate whose mode string equals the reply's mode
                    // wins. If the loop runs off the end, colorTemperature is reset to null.
                    while (true) {
                        if (i >= length) {
                            colorTemperature = null;
                            break;
                        }
                        colorTemperature = colorTemperatureArr[i];
                        if (colorTemperature.mWhiteBalanceMode.mString.equals(whiteBalance.currentWhiteBalanceMode)) {
                            break;
                        }
                        i++;
                    }
                }
                // Without a matching candidate, max, min and step are each -1. With one, they are
                // copied from it: mode M at 5500 with a candidate range of 10000, 2500 and 100
                // gives ColorTemperature(M, 5500, 10000, 2500, 100).
                if (colorTemperature == null) {
                    map.put(EnumWebApiEvent.ColorTemperature, new ColorTemperature(whiteBalance.currentWhiteBalanceMode,
                            whiteBalance.currentColorTemperature.intValue(), -1, -1, -1));
                } else {
                    map.put(EnumWebApiEvent.ColorTemperature, new ColorTemperature(whiteBalance.currentWhiteBalanceMode,
                            whiteBalance.currentColorTemperature.intValue(), colorTemperature.mMaxColorTemperature,
                            colorTemperature.mMinColorTemperature, colorTemperature.mStepSizeOfColorTemperature));
                }
            }
            // Like still size, this runs even when the mode string was empty, asking
            // EnumCameraProperty.WhiteBalance to update its value.
            if (whiteBalance.checkAvailability) {
                RealmFlowFactory.trimTag("EVENT");
                EnumCameraProperty.WhiteBalance.updateValue(new GetEventV16NoOpCallback2());
            }
        }

        GetEventCameraFunctionResultParams cameraFunctionResult = data.mCameraFunctionResult;
        // The result is parsed and published only, never stored, so it reaches listeners once per
        // reply that carries it.
        if (cameraFunctionResult != null && AdbAssert.isNotNull(cameraFunctionResult.cameraFunctionResult)) {
            RealmFlowFactory.trimTag("EVENT");
            if (!cameraFunctionResult.cameraFunctionResult.equals("")) {
                EnumChangeCameraFunctionResult result = EnumChangeCameraFunctionResult.parse(
                        cameraFunctionResult.cameraFunctionResult);
                map.put(EnumWebApiEvent.CameraFunctionResult, result);
            }
        }

        GetEventTouchAFPositionParams touchAFPosition = data.mTouchAFPosition;
        // When currentSet is false the coordinates may be null. When it is true they must be
        // present, or the section is skipped.
        if (touchAFPosition != null
                && (!touchAFPosition.currentSet || AdbAssert.isNotNull(touchAFPosition.currentTouchCoordinates))) {
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            if (touchAFPosition.currentTouchCoordinates != null) {
                for (int i = 0; i < touchAFPosition.currentTouchCoordinates.length; i++) {
                    double coordinate = touchAFPosition.currentTouchCoordinates[i];
                    RealmFlowFactory.trimTag("EVENT");
                }
            }
            // A new result is built each time with EnumAfType.Unknown; the coordinates are only
            // walked, never stored in it.
            this.mEvent.mTouchAfPositionResult = new TouchAfPositionResult(touchAFPosition.currentSet, EnumAfType.Unknown);
            map.put(EnumWebApiEvent.TouchAFPosition, this.mEvent.mTouchAfPositionResult);
        }

        GetEventFocusStatusParams focusStatus = data.mFocusStatus;
        // Focus status has no empty-string check. Any non-null value is parsed, stored on mEvent
        // and published.
        if (focusStatus != null && AdbAssert.isNotNull(focusStatus.focusStatus)) {
            RealmFlowFactory.trimTag("EVENT");
            this.mEvent.mFocusStatus = EnumFocusStatus.parse(focusStatus.focusStatus);
            map.put(EnumWebApiEvent.FocusStatus, this.mEvent.mFocusStatus);
        }

        GetEventZoomSettingParams zoomSetting = data.mZoomSetting;
        // Same pattern as beep mode for zoom setting and, below, still quality.
        if (zoomSetting != null && AdbAssert.isNotNull(zoomSetting.zoom)
                && AdbAssert.isNotNull(zoomSetting.candidate)) {
            RealmFlowFactory.trimTag("EVENT");
            logDebug(zoomSetting.zoom, zoomSetting.candidate);
            if (!zoomSetting.zoom.equals("")) {
                ZoomSetting setting = new ZoomSetting(zoomSetting.zoom, zoomSetting.candidate);
                map.put(EnumWebApiEvent.ZoomSetting, setting);
            }
        }

        GetEventStillQualityParams stillQuality = data.mStillQuality;
        if (stillQuality != null && AdbAssert.isNotNull(stillQuality.stillQuality)
                && AdbAssert.isNotNull(stillQuality.candidate)) {
            RealmFlowFactory.trimTag("EVENT");
            logDebug(stillQuality.stillQuality, stillQuality.candidate);
            if (!stillQuality.stillQuality.equals("")) {
                StillQuality quality = new StillQuality(stillQuality.stillQuality, stillQuality.candidate);
                map.put(EnumWebApiEvent.StillQuality, quality);
            }
        }

        GetEventContShootingModeParams contShootingMode = data.mContShootingMode;
        // For continuous shooting mode and speed only the current value is checked for null before
        // logDebug walks the candidates.
        if (contShootingMode != null && AdbAssert.isNotNull(contShootingMode.contShootingMode)) {
            RealmFlowFactory.trimTag("EVENT");
            logDebug(contShootingMode.contShootingMode, contShootingMode.candidate);
            if (!contShootingMode.contShootingMode.equals("")) {
                ContShootingMode mode = new ContShootingMode(contShootingMode.contShootingMode,
                        contShootingMode.candidate);
                map.put(EnumWebApiEvent.ContShootingMode, mode);
            }
        }

        GetEventContShootingSpeedParams contShootingSpeed = data.mContShootingSpeed;
        if (contShootingSpeed != null && AdbAssert.isNotNull(contShootingSpeed.contShootingSpeed)) {
            RealmFlowFactory.trimTag("EVENT");
            logDebug(contShootingSpeed.contShootingSpeed, contShootingSpeed.candidate);
            if (!contShootingSpeed.contShootingSpeed.equals("")) {
                ContShootingSpeed speed = new ContShootingSpeed(contShootingSpeed.contShootingSpeed,
                        contShootingSpeed.candidate);
                map.put(EnumWebApiEvent.ContShootingSpeed, speed);
            }
        }

        GetEventContShootingParams contShooting = data.mContShooting;
        if (contShooting != null && AdbAssert.isNotNull(contShooting.contShootingUrl)) {
            // The image array has one slot per URL entry and is filled in order. It is thrown away
            // if any entry is null.
            ContShootingImage[] images = new ContShootingImage[contShooting.contShootingUrl.length];
            contShootingBlock:
            {
                for (int i = 0; i < contShooting.contShootingUrl.length; i++) {
                    ContShootingUrlParams params = contShooting.contShootingUrl[i];
                    if (!AdbAssert.isNotNull(params)) {
                        break contShootingBlock;
                    }
                    RealmFlowFactory.trimTag("EVENT");
                    RealmFlowFactory.trimTag("EVENT");
                    images[i] = new ContShootingImage(params.thumbnailUrl, params.postviewUrl);
                }
                RealmFlowFactory.trimTag("EVENT");
                // The whole image array is published only for long-polling replies, like picture
                // URLs.
                if (this.mEvent.mLongPolling) {
                    map.put(EnumWebApiEvent.ContShootingUrl, images);
                }
            }
        }

        GetEventFlipSettingParams flipSetting = data.mFlipSetting;
        // Flip, scene selection and interval time check only the current value for null, then
        // publish a record when it is non-empty.
        if (flipSetting != null && AdbAssert.isNotNull(flipSetting.flip)) {
            RealmFlowFactory.trimTag("EVENT");
            logDebug(flipSetting.flip, flipSetting.candidate);
            if (!flipSetting.flip.equals("")) {
                FlipSetting setting = new FlipSetting(flipSetting.flip, flipSetting.candidate);
                map.put(EnumWebApiEvent.FlipSetting, setting);
            }
        }

        GetEventSceneSelectionParams sceneSelection = data.mSceneSelection;
        if (sceneSelection != null && AdbAssert.isNotNull(sceneSelection.scene)) {
            RealmFlowFactory.trimTag("EVENT");
            logDebug(sceneSelection.scene, sceneSelection.candidate);
            if (!sceneSelection.scene.equals("")) {
                SceneSelection selection = new SceneSelection(sceneSelection.scene, sceneSelection.candidate);
                map.put(EnumWebApiEvent.SceneSelection, selection);
            }
        }

        GetEventIntervalTimeParams intervalTime = data.mIntervalTime;
        if (intervalTime != null && AdbAssert.isNotNull(intervalTime.intervalTimeSec)) {
            RealmFlowFactory.trimTag("EVENT");
            logDebug(intervalTime.intervalTimeSec, intervalTime.candidate);
            if (!intervalTime.intervalTimeSec.equals("")) {
                IntervalTime time = new IntervalTime(intervalTime.intervalTimeSec, intervalTime.candidate);
                map.put(EnumWebApiEvent.IntervalTime, time);
            }
        }

        // The helpers run in this order, so their map entries follow the inline sections in the
        // notification order. Helpers that are not given the map only check their sections and
        // publish nothing.
        parseColorSetting(data.mColorSetting, map);
        parseMovieFileFormat(data.mMovieFileFormat, map);

        // Time code preset and user bit preset are only checked for non-null fields. Nothing from
        // them is stored or published.
        GetEventTimeCodePresetParams timeCodePreset = data.mTimeCodePreset;
        if (timeCodePreset != null && AdbAssert.isNotNull(timeCodePreset.timeCodePreset)) {
            RealmFlowFactory.trimTag("EVENT");
        }

        GetEventUserBitPresetParams userBitPreset = data.mUserBitPreset;
        if (userBitPreset != null && AdbAssert.isNotNull(userBitPreset.userBitPreset)) {
            RealmFlowFactory.trimTag("EVENT");
        }

        parseTimeCodeFormat(data.mTimeCodeFormat);
        parseTimeCodeRunMode(data.mTimeCodeRunMode);
        parseTimeCodeMakeMode(data.mTimeCodeMakeMode);
        parseUserBitTimeRec(data.mUserBitTimeRec);
        parseInfraredRemoteControl(data.mInfraredRemoteControl, map);
        parseTvColorSystem(data.mTvColorSystem, map);
        parseTrackingFocusStatus(data.mTrackingFocusStatus, map);
        parseTrackingFocus(data.mTrackingFocus, map);
        parseBatteryInfo(data.mBatteryInfo, map);
        parseRecordingTime(data.getRecordingTime(), map);
        parseNumberOfShots(data.getNumberOfShots(), map);
        parseAutoPowerOff(data.getAutoPowerOff(), map);
        parseLoopRecTime(data.getLoopRecTime(), map);
        parseAudioRecording(data.getAudioRecording(), map);
        parseWindNoiseReduction(data.getWindNoiseReduction(), map);
        parseSilentShooting(data.getSilentShooting(), map);
        parseBulbCapturingTime(data.getBulbCapturingTime(), map);
        parseBulbShooting(data.getBulbShooting(), map);
        parseHighlightSceneFaceSetting(data.getHighlightSceneFaceSetting(), map);
        parseGpsStatus(data.getGpsStatus(), map);
        parseLampMode(data.getLampMode(), map);
        parseBeepVolume(data.getBeepVolume(), map);
        parseTemporarilyUnavailableApiList(data.getTemporarilyUnavailableApiList());
        parseZoomScale(data.getZoomScale());
        parseShootingFromPowerOff(data.getShootingFromPowerOff(), map);
        parseBluetoothRemotePowerMode(data.getBluetoothRemotePowerMode(), map);
        parseViewAngleMode(data.getViewAngleMode(), map);
        parseIntervalAutoExposure(data.getIntervalAutoExposure(), map);
        parseIntervalShots(data.getIntervalShots(), map);
        parseSuperSlowRecTiming(data.getSuperSlowRecTiming(), map);
        parseSuperSlowRecInfo(data.getSuperSlowRecInfo(), map);
        parseFocalPosition(data.getFocalPosition(), map);
        parseFocalPositionMarkerInfo(data.getFocalPositionMarkerInfo(), map);

        // The map goes out first, then the deferred notices in a fixed order: available API list,
        // zoom, camera status, shoot mode. A listener on camera status can therefore already see
        // this reply's map values.
        WebApiEvent event = this.mEvent;
        if (event != null) {
            event.notifyWebApiEvent(map);
            if (availableApiListChanged) {
                AbstractCollection<EnumWebApi> apis = this.mEvent.mAvailableApiList;
                // The set is copied into an EnumWebApi array, so listeners get a fixed snapshot,
                // not the live set that later replies replace.
                Object[] apiArray = apis.toArray(new EnumWebApi[apis.size()]);
                this.mEvent.notifyWebApiEvent(EnumWebApiEvent.AvailableApiList, apiArray);
            }
            if (zoomInformationChanged) {
                notifyZoomInformation();
            }
            if (cameraStatusChanged) {
                // Pairs the new and previous statuses saved earlier in this parse.
                CameraStatus status = new CameraStatus(this.mEvent.mCameraStatus, this.mEvent.mPreviousCameraStatus);
                this.mEvent.notifyWebApiEvent(EnumWebApiEvent.CameraStatus, status);
            }
            if (shootModeChanged) {
                this.mEvent.notifyWebApiEvent(EnumWebApiEvent.ShootMode, this.mEvent.mShootMode);
            }
        }
    }

    /**
     * Walks the unavailable API entries. The loop condition stops at the first null entry, and
     * nothing is stored or published.
     */
    public static void parseTemporarilyUnavailableApiList(GetEventTemporarilyUnavailableApiListParams getEventTemporarilyUnavailableApiListParams) {
        if (getEventTemporarilyUnavailableApiListParams == null || !AdbAssert.isNotNull(getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList) || getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList.length == 0) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        for (int i = 0; i < getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList.length && AdbAssert.isNotNull(getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList[i]); i++) {
            TemporarilyUnavailableApiParams api = getEventTemporarilyUnavailableApiListParams.temporarilyUnavailableApiList[i];
            String name = api.name;
            RealmFlowFactory.trimTag("EVENT");
            String reason = api.reason;
            RealmFlowFactory.trimTag("EVENT");
        }
    }

    public static void parseZoomScale(GetEventZoomScaleParams getEventZoomScaleParams) {
        // Only checks that a zoom scale is present. Zoom position itself comes from the zoom
        // information section.
        if (getEventZoomScaleParams == null || !AdbAssert.isNotNull(getEventZoomScaleParams.zoomScale)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
    }

    /**
     * Publishes the setting with no empty-string check, so a blank current value still produces a
     * record.
     */
    public static void parseShootingFromPowerOff(GetEventShootingFromPowerOffParams getEventShootingFromPowerOffParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventShootingFromPowerOffParams == null || !AdbAssert.isNotNull(getEventShootingFromPowerOffParams.shootingFromPowerOff)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logDebug(getEventShootingFromPowerOffParams.shootingFromPowerOff, getEventShootingFromPowerOffParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.ShootingFromPowerOff, new ShootingFromPowerOff(getEventShootingFromPowerOffParams.shootingFromPowerOff, getEventShootingFromPowerOffParams.candidate));
    }

    /**
     * Same shape as shooting-from-power-off: a non-null current value is enough, and no empty
     * check is made.
     */
    public static void parseBluetoothRemotePowerMode(GetEventBluetoothRemotePowerModeParams getEventBluetoothRemotePowerModeParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventBluetoothRemotePowerModeParams == null || !AdbAssert.isNotNull(getEventBluetoothRemotePowerModeParams.bluetoothRemotePowerMode)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logDebug(getEventBluetoothRemotePowerModeParams.bluetoothRemotePowerMode, getEventBluetoothRemotePowerModeParams.candidate);
        BluetoothRemotePowerMode bluetoothRemotePowerMode = new BluetoothRemotePowerMode(getEventBluetoothRemotePowerModeParams.bluetoothRemotePowerMode, getEventBluetoothRemotePowerModeParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.BluetoothRemotePowerMode, bluetoothRemotePowerMode);
    }

    /**
     * Same shape: any non-null view angle mode is published together with its candidates.
     */
    public static void parseViewAngleMode(GetEventViewAngleModeParams getEventViewAngleModeParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventViewAngleModeParams == null || !AdbAssert.isNotNull(getEventViewAngleModeParams.viewAngleMode)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logDebug(getEventViewAngleModeParams.viewAngleMode, getEventViewAngleModeParams.candidate);
        ViewAngleMode viewAngleMode = new ViewAngleMode(getEventViewAngleModeParams.viewAngleMode, getEventViewAngleModeParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.ViewAngleMode, viewAngleMode);
    }

    /**
     * Same shape: any non-null interval auto exposure value is published together with its
     * candidates.
     */
    public static void parseIntervalAutoExposure(GetEventIntervalAutoExposureParams getEventIntervalAutoExposureParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventIntervalAutoExposureParams == null || !AdbAssert.isNotNull(getEventIntervalAutoExposureParams.intervalAutoExposure)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logDebug(getEventIntervalAutoExposureParams.intervalAutoExposure, getEventIntervalAutoExposureParams.candidate);
        IntervalAutoExposure intervalAutoExposure = new IntervalAutoExposure(getEventIntervalAutoExposureParams.intervalAutoExposure, getEventIntervalAutoExposureParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.IntervalAutoExposure, intervalAutoExposure);
    }

    /**
     * Unlike the three helpers above, an empty value is dropped after logging, so blank strings
     * never reach listeners.
     */
    public static void parseInfraredRemoteControl(GetEventInfraredRemoteControlParams getEventInfraredRemoteControlParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventInfraredRemoteControlParams == null || !AdbAssert.isNotNull(getEventInfraredRemoteControlParams.infraredRemoteControl)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logDebug(getEventInfraredRemoteControlParams.infraredRemoteControl, getEventInfraredRemoteControlParams.candidate);
        if (getEventInfraredRemoteControlParams.infraredRemoteControl.equals("")) {
            return;
        }
        InfraredRemoteControl infraredRemoteControl = new InfraredRemoteControl(getEventInfraredRemoteControlParams.infraredRemoteControl, getEventInfraredRemoteControlParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.InfraredRemoteControl, infraredRemoteControl);
    }

    /**
     * The time code format, run mode, make mode and user bit methods only check for a value and
     * publish nothing.
     */
    public static void parseTimeCodeFormat(GetEventTimeCodeFormatParams getEventTimeCodeFormatParams) {
        if (getEventTimeCodeFormatParams == null || !AdbAssert.isNotNull(getEventTimeCodeFormatParams.timeCodeFormat)) {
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

    public static void parseTimeCodeMakeMode(GetEventTimeCodeMakeModeParams getEventTimeCodeMakeModeParams) {
        if (getEventTimeCodeMakeModeParams == null || !AdbAssert.isNotNull(getEventTimeCodeMakeModeParams.timeCodeMakeMode)) {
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
     * Drops empty values like the infrared remote control helper does.
     */
    public static void parseTvColorSystem(GetEventTvColorSystemParams getEventTvColorSystemParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventTvColorSystemParams == null || !AdbAssert.isNotNull(getEventTvColorSystemParams.tvColorSystem)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logDebug(getEventTvColorSystemParams.tvColorSystem, getEventTvColorSystemParams.candidate);
        if (getEventTvColorSystemParams.tvColorSystem.equals("")) {
            return;
        }
        TvColorSystem tvColorSystem = new TvColorSystem(getEventTvColorSystemParams.tvColorSystem, getEventTvColorSystemParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.TvColorSystem, tvColorSystem);
    }

    /**
     * Needs a non-empty battery array and a set mEvent. The array is built completely before it is
     * published, one BatteryInfo per entry and in reply order.
     */
    public final void parseBatteryInfo(GetEventBatteryInfoParams getEventBatteryInfoParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventBatteryInfoParams == null || !AdbAssert.isNotNull(getEventBatteryInfoParams.batteryInfo) || getEventBatteryInfoParams.batteryInfo.length == 0 || !AdbAssert.isNotNull(this.mEvent)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        BatteryInfo[] batteryInfoArr = new BatteryInfo[getEventBatteryInfoParams.batteryInfo.length];
        for (int i = 0; i < getEventBatteryInfoParams.batteryInfo.length; i++) {
            BatteryInfoParams batteryInfoParams = getEventBatteryInfoParams.batteryInfo[i];
            String batteryID = batteryInfoParams.batteryID;
            EnumCreativeStyle$EnumUnboxingLocalUtility.trimTags("EVENT", "EVENT", "EVENT", "EVENT", "EVENT");
            RealmFlowFactory.trimTag("EVENT");
            batteryInfoArr[i] = new BatteryInfo(batteryInfoParams.batteryID, batteryInfoParams.status, batteryInfoParams.additionalStatus, batteryInfoParams.levelNumer, batteryInfoParams.levelDenom);
        }
        // The finished array is assigned while holding this object's monitor, and the previous
        // array is replaced whole, never edited in place.
        synchronized (this) {
            this.mEvent.mBatteryInfos = batteryInfoArr;
        }
        linkedHashMap.put(EnumWebApiEvent.BatteryInfo, batteryInfoArr);
    }

    /**
     * Publishes progress only when the record built from numerator and denominator passes its own
     * isValid check; otherwise the reply adds nothing.
     */
    public static void parseSuperSlowRecInfo(GetEventSuperSlowRecInfoParams getEventSuperSlowRecInfoParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventSuperSlowRecInfoParams == null || !AdbAssert.isNotNull(getEventSuperSlowRecInfoParams.progress)) {
            return;
        }
        SuperSlowRecInfoProgressParams progress = getEventSuperSlowRecInfoParams.progress;
        Integer numer = progress.numer;
        Integer denom = progress.denom;
        RealmFlowFactory.trimTag("EVENT");
        SuperSlowRecInfo superSlowRecInfo = new SuperSlowRecInfo(getEventSuperSlowRecInfoParams.progress.numer, getEventSuperSlowRecInfoParams.progress.denom);
        if (!superSlowRecInfo.isValid()) {
            return;
        }
        linkedHashMap.put(EnumWebApiEvent.SuperSlowRecInfo, superSlowRecInfo);
    }

    /**
     * Only the candidate range is checked for null. The current position and the range's min and
     * max are unboxed directly and must be present.
     */
    public final void parseFocalPosition(GetEventFocalPositionParams getEventFocalPositionParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventFocalPositionParams == null || !AdbAssert.isNotNull(getEventFocalPositionParams.candidate)) {
            return;
        }
        // Stored on mEvent before publishing, so the map value and mEvent.mFocalPosition are the
        // same object.
        this.mEvent.mFocalPosition = new FocalPosition(getEventFocalPositionParams.currentFocalPosition.intValue(), getEventFocalPositionParams.candidate.min.intValue(), getEventFocalPositionParams.candidate.max.intValue());
        Objects.toString(this.mEvent.mFocalPosition);
        RealmFlowFactory.trimTag("EVENT");
        FocalPosition focalPosition = this.mEvent.mFocalPosition;
        linkedHashMap.put(EnumWebApiEvent.FocalPosition, focalPosition);
    }

    /**
     * The unit and candidate list must both be non-null, and every marker shares that one unit.
     */
    public final void parseFocalPositionMarkerInfo(GetEventFocalPositionMarkerInfoParams getEventFocalPositionMarkerInfoParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventFocalPositionMarkerInfoParams == null || !AdbAssert.isNotNull(getEventFocalPositionMarkerInfoParams.unit) || !AdbAssert.isNotNull(getEventFocalPositionMarkerInfoParams.candidate)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        // A fresh list replaces the old one on each reply, so markers never build up across
        // replies.
        this.mEvent.mMarkerInfos = new ArrayList<>();
        for (FocalPositionMarkerInfoCandidateParams focalPositionMarkerInfoCandidateParams : getEventFocalPositionMarkerInfoParams.candidate) {
            FocalPositionMarkerInfo focalPositionMarkerInfo = new FocalPositionMarkerInfo(focalPositionMarkerInfoCandidateParams.positionNumer, focalPositionMarkerInfoCandidateParams.positionDenom, getEventFocalPositionMarkerInfoParams.unit, focalPositionMarkerInfoCandidateParams.label);
            // Markers that fail isValid are dropped. Three candidates with one invalid give a list
            // of two, and the list is published even when it ends up empty.
            if (focalPositionMarkerInfo.isValid()) {
                this.mEvent.mMarkerInfos.add(focalPositionMarkerInfo);
                Objects.toString(this.mEvent.mMarkerInfos.get(this.mEvent.mMarkerInfos.size() - 1));
                RealmFlowFactory.trimTag("EVENT");
            }
        }
        linkedHashMap.put(EnumWebApiEvent.FocalPositionMarkerInfo, this.mEvent.mMarkerInfos);
    }

    /**
     * Only the section itself is checked. Its timing string is parsed into
     * mEvent.mSuperSlowRecTiming, and a record with the candidates is published.
     */
    public final void parseSuperSlowRecTiming(GetEventSuperSlowRecTimingParams getEventSuperSlowRecTimingParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventSuperSlowRecTimingParams == null) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logDebug(getEventSuperSlowRecTimingParams.superSlowRecTiming, getEventSuperSlowRecTimingParams.candidate);
        this.mEvent.mSuperSlowRecTiming = EnumSuperSlowRecTiming.parse(getEventSuperSlowRecTimingParams.superSlowRecTiming);
        linkedHashMap.put(EnumWebApiEvent.SuperSlowRecTiming, new SuperSlowRecTiming(getEventSuperSlowRecTimingParams.superSlowRecTiming, getEventSuperSlowRecTimingParams.candidate));
    }

    /**
     * The highlight, lamp, beep volume, interval shots, wind noise and audio helpers share one
     * shape: a non-null current value is logged with its candidates and published with no empty
     * check.
     */
    public static void parseHighlightSceneFaceSetting(GetEventHighlightSceneFaceSettingParams getEventHighlightSceneFaceSettingParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventHighlightSceneFaceSettingParams == null || !AdbAssert.isNotNull(getEventHighlightSceneFaceSettingParams.highlightSceneFaceSetting)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logDebug(getEventHighlightSceneFaceSettingParams.highlightSceneFaceSetting, getEventHighlightSceneFaceSettingParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.HighlightSceneFaceSetting, new HighlightSceneFaceSetting(getEventHighlightSceneFaceSettingParams.highlightSceneFaceSetting, getEventHighlightSceneFaceSettingParams.candidate));
    }

    public static void parseGpsStatus(GetEventGpsStatusParams getEventGpsStatusParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventGpsStatusParams == null || !AdbAssert.isNotNull(getEventGpsStatusParams.gpsStatus)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        EnumGpsStatus gpsStatus = EnumGpsStatus.parse(getEventGpsStatusParams.gpsStatus);
        linkedHashMap.put(EnumWebApiEvent.GpsStatus, gpsStatus);
    }

    public static void parseLampMode(GetEventLampModeParams getEventLampModeParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventLampModeParams == null || !AdbAssert.isNotNull(getEventLampModeParams.lampMode)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logDebug(getEventLampModeParams.lampMode, getEventLampModeParams.candidate);
        LampMode lampMode = new LampMode(getEventLampModeParams.lampMode, getEventLampModeParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.LampMode, lampMode);
    }

    public static void parseBeepVolume(GetEventBeepVolumeParams getEventBeepVolumeParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventBeepVolumeParams == null || !AdbAssert.isNotNull(getEventBeepVolumeParams.beepVolume)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logDebug(getEventBeepVolumeParams.beepVolume, getEventBeepVolumeParams.candidate);
        BeepVolume beepVolume = new BeepVolume(getEventBeepVolumeParams.beepVolume, getEventBeepVolumeParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.BeepVolume, beepVolume);
    }

    public static void parseIntervalShots(GetEventIntervalShotsParams getEventIntervalShotsParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventIntervalShotsParams == null || !AdbAssert.isNotNull(getEventIntervalShotsParams.intervalShots)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logDebug(getEventIntervalShotsParams.intervalShots, getEventIntervalShotsParams.candidate);
        IntervalShots intervalShots = new IntervalShots(getEventIntervalShotsParams.intervalShots, getEventIntervalShotsParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.IntervalShots, intervalShots);
    }

    /**
     * Unlike the neighbouring helpers, this one also needs a non-null candidate list and drops an
     * empty current value.
     */
    public static void parseSilentShooting(GetEventSilentShootingSettingParams getEventSilentShootingSettingParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventSilentShootingSettingParams == null || !AdbAssert.isNotNull(getEventSilentShootingSettingParams.silentShooting) || !AdbAssert.isNotNull(getEventSilentShootingSettingParams.candidate)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logDebug(getEventSilentShootingSettingParams.silentShooting, getEventSilentShootingSettingParams.candidate);
        if (getEventSilentShootingSettingParams.silentShooting.equals("")) {
            return;
        }
        SilentShooting silentShooting = new SilentShooting(getEventSilentShootingSettingParams.silentShooting, getEventSilentShootingSettingParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.SilentShooting, silentShooting);
    }

    public static void parseWindNoiseReduction(GetEventWindNoiseReductionParams getEventWindNoiseReductionParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventWindNoiseReductionParams == null || !AdbAssert.isNotNull(getEventWindNoiseReductionParams.windNoiseReduction)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logDebug(getEventWindNoiseReductionParams.windNoiseReduction, getEventWindNoiseReductionParams.candidate);
        WindNoiseReduction windNoiseReduction = new WindNoiseReduction(getEventWindNoiseReductionParams.windNoiseReduction, getEventWindNoiseReductionParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.WindowNoiseReduction, windNoiseReduction);
    }

    public static void parseAudioRecording(GetEventAudioRecordingParams getEventAudioRecordingParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventAudioRecordingParams == null || !AdbAssert.isNotNull(getEventAudioRecordingParams.audioRecording)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logDebug(getEventAudioRecordingParams.audioRecording, getEventAudioRecordingParams.candidate);
        AudioRecording audioRecording = new AudioRecording(getEventAudioRecordingParams.audioRecording, getEventAudioRecordingParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.AudioRecording, audioRecording);
    }

    public static void parseLoopRecTime(GetEventLoopRecTimeParams getEventLoopRecTimeParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventLoopRecTimeParams == null || !AdbAssert.isNotNull(getEventLoopRecTimeParams.loopRecTime)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logDebug(getEventLoopRecTimeParams.loopRecTime, getEventLoopRecTimeParams.candidate);
        LoopRecTime loopRecTime = new LoopRecTime(getEventLoopRecTimeParams.loopRecTime, getEventLoopRecTimeParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.LoopRecTime, loopRecTime);
    }

    /**
     * The timeout is numeric, so only the candidates go through the int logDebug. The current
     * value is unboxed into the record.
     */
    public static void parseAutoPowerOff(GetEventAutoPowerOffParams getEventAutoPowerOffParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventAutoPowerOffParams == null || !AdbAssert.isNotNull(getEventAutoPowerOffParams.autoPowerOff)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logDebug(getEventAutoPowerOffParams.candidate);
        AutoPowerOff autoPowerOff = new AutoPowerOff(getEventAutoPowerOffParams.autoPowerOff.intValue(), getEventAutoPowerOffParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.AutoPowerOff, autoPowerOff);
    }

    /**
     * Number of shots, recording time and bulb capturing time are published as raw values, without
     * a wrapper record.
     */
    public static void parseNumberOfShots(GetEventNumberOfShotsParams getEventNumberOfShotsParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventNumberOfShotsParams == null || !AdbAssert.isNotNull(getEventNumberOfShotsParams.numberOfShots)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        linkedHashMap.put(EnumWebApiEvent.NumberOfShots, getEventNumberOfShotsParams.numberOfShots);
    }

    public static void parseRecordingTime(GetEventRecordingTimeParams getEventRecordingTimeParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventRecordingTimeParams == null || !AdbAssert.isNotNull(getEventRecordingTimeParams.recordingTime)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        linkedHashMap.put(EnumWebApiEvent.RecordingTime, getEventRecordingTimeParams.recordingTime);
    }

    /**
     * Drops an empty current value after logging, like colour setting does.
     */
    public static void parseTrackingFocus(GetEventTrackingFocusParams getEventTrackingFocusParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventTrackingFocusParams == null || !AdbAssert.isNotNull(getEventTrackingFocusParams.trackingFocus)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logDebug(getEventTrackingFocusParams.trackingFocus, getEventTrackingFocusParams.candidate);
        if (getEventTrackingFocusParams.trackingFocus.equals("")) {
            return;
        }
        TrackingFocusSetting trackingFocusSetting = new TrackingFocusSetting(getEventTrackingFocusParams.trackingFocus, getEventTrackingFocusParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.TrackingFocus, trackingFocusSetting);
    }

    /**
     * The status is parsed into mEvent.mTrackingFocusStatus and the same value is published.
     */
    public final void parseTrackingFocusStatus(GetEventTrackingFocusStatusParams getEventTrackingFocusStatusParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventTrackingFocusStatusParams == null || !AdbAssert.isNotNull(getEventTrackingFocusStatusParams.trackingFocusStatus)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        this.mEvent.mTrackingFocusStatus = EnumTrackingFocusStatus.parse(getEventTrackingFocusStatusParams.trackingFocusStatus);
        linkedHashMap.put(EnumWebApiEvent.TrackingFocusStatus, this.mEvent.mTrackingFocusStatus);
    }

    public static void parseBulbCapturingTime(GetEventBulbCapturingTimeParams getEventBulbCapturingTimeParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventBulbCapturingTimeParams == null || !AdbAssert.isNotNull(getEventBulbCapturingTimeParams.bulbCapturingTime)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        linkedHashMap.put(EnumWebApiEvent.BulbCapturingTime, getEventBulbCapturingTimeParams.bulbCapturingTime);
    }

    /**
     * Any null entry abandons the section. Each URL entry is walked before anything is published.
     */
    public final void parseBulbShooting(GetEventBulbShootingParams getEventBulbShootingParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventBulbShootingParams == null || !AdbAssert.isNotNull(getEventBulbShootingParams.bulbShootingUrl) || getEventBulbShootingParams.bulbShootingUrl.length == 0) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        BulbShootingUrlParams[] bulbShootingUrl = getEventBulbShootingParams.bulbShootingUrl;
        for (int i = 0; i < bulbShootingUrl.length; i++) {
            if (!AdbAssert.isNotNull(bulbShootingUrl[i])) {
                return;
            }
            Objects.toString(bulbShootingUrl[i]);
            RealmFlowFactory.trimTag("EVENT");
        }
        if (!this.mEvent.mLongPolling) {
            return;
        }
        // During long polling the last entry's postview URL goes under the same PictureUrl key as
        // take-picture URLs. If both sections appear in one reply, this value replaces the earlier
        // one while the key keeps its first place in the map's order.
        linkedHashMap.put(EnumWebApiEvent.PictureUrl, bulbShootingUrl[bulbShootingUrl.length - 1].postviewUrl);
    }

    /**
     * Colour setting and movie file format drop empty current values after logging, so only real
     * settings are published.
     */
    public static void parseColorSetting(GetEventColorSettingParams getEventColorSettingParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventColorSettingParams == null || !AdbAssert.isNotNull(getEventColorSettingParams.colorSetting)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logDebug(getEventColorSettingParams.colorSetting, getEventColorSettingParams.candidate);
        if (getEventColorSettingParams.colorSetting.equals("")) {
            return;
        }
        ColorSetting colorSetting = new ColorSetting(getEventColorSettingParams.colorSetting, getEventColorSettingParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.ColorSetting, colorSetting);
    }

    public static void parseMovieFileFormat(GetEventMovieFileFormatParams getEventMovieFileFormatParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getEventMovieFileFormatParams == null || !AdbAssert.isNotNull(getEventMovieFileFormatParams.movieFileFormat)) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        logDebug(getEventMovieFileFormatParams.movieFileFormat, getEventMovieFileFormatParams.candidate);
        if (getEventMovieFileFormatParams.movieFileFormat.equals("")) {
            return;
        }
        MovieFileFormat movieFileFormat = new MovieFileFormat(getEventMovieFileFormatParams.movieFileFormat, getEventMovieFileFormatParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.MovieFileFormat, movieFileFormat);
    }

    /**
     * Walks every candidate, calling trimTag once for each. The candidates array must not be null,
     * and an empty array does nothing.
     */
    public static void logDebug(String current, String[] candidates) {
        for (String candidate : candidates) {
            current.equals(candidate);
            RealmFlowFactory.trimTag("EVENT");
        }
    }

    /**
     * The int version for numeric settings such as view angle, self timer and auto power-off.
     */
    public static void logDebug(int[] candidates) {
        for (int candidate : candidates) {
            RealmFlowFactory.trimTag("EVENT");
        }
    }

    /**
     * Starts with no getEvent sent yet and one shared callback. mEvent stays null until start.
     */
    public GetEventV16() {
        this.mGetEventFalseCalled = false;
        this.mGetEventV16Callback = new ConcreteGetEventCallback();
    }

    @Override
    public final String getVersion() {
        return "1.6";
    }

    /**
     * Runs only while mEvent is still null. With cached getEvent data it first parses a small
     * reply built from that cache; otherwise it goes straight to a plain getEvent and leaves the
     * setup result to returnCb or handleStatus.
     */
    @Override
    public final void start(WebApiEvent webApiEvent, DeviceDescription deviceDescription) {
        if (!AdbAssert.isNullThrow(this.mEvent)) {
            return;
        }
        this.mEvent = webApiEvent;
        com.draratro.playmemories.mobile.webapi.cache.GetEvent getEvent = deviceDescription.mDidXml.mGetEvent;
        if (getEvent != null) {
            GetEventAvailableApiListParams getEventAvailableApiListParams = new GetEventAvailableApiListParams();
            // The cached names go through the same available-API path as a real reply. On first
            // start the set is empty, so it is filled name by name.
            getEventAvailableApiListParams.names = (String[]) getEvent.mAvailableApiList;
            GetEventCameraStatusParams getEventCameraStatusParams = new GetEventCameraStatusParams();
            getEventCameraStatusParams.cameraStatus = getEvent.mCameraStatus;
            GetEventShootModeParams getEventShootModeParams = new GetEventShootModeParams();
            // The cached shoot mode becomes both the current value and the only candidate, which
            // lets it pass the shoot-mode checks in parse.
            getEventShootModeParams.shootModeCandidates = new String[]{getEventShootModeParams.currentShootMode = getEvent.mShootMode};
            GetEventLiveviewStatusParams getEventLiveviewStatusParams = new GetEventLiveviewStatusParams();
            // Liveview status is seeded as true, so listeners get LiveviewStatus true from the
            // cached parse.
            getEventLiveviewStatusParams.liveviewStatus = Boolean.TRUE;
            // Empty take-picture and storage arrays are skipped by parse. The empty
            // continuous-error array is not skipped: it clears mContinuousError and publishes a
            // null ContinuousError.
            parse(new GetEventV16Data(getEventAvailableApiListParams, getEventCameraStatusParams, null, getEventLiveviewStatusParams, null, new GetEventTakePictureParams[0],
                    new GetEventContinuousErrorParams[0], null, null, null, new GetEventStorageInformationParams[0],
                    null, null, null, null, null, null, null, null, null, null, getEventShootModeParams, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null));
            // If the cached API list contains startRecMode, the getEvent cycle waits for
            // StartRecMode; operationExecuted or executionFailed then reports setup and, on
            // success, sends the first request.
            if (this.mEvent.mAvailableApiList.contains(EnumWebApi.startRecMode)) {
                this.mStartRecModeCalled = true;
                EnumCameraOneShotOperation.StartRecMode.execute(this);
                return;
            }
            // Without StartRecMode, setup is reported as succeeded from the cached data alone,
            // before any getEvent reply has arrived.
            this.mEvent.mStarted = true;
            this.mEvent.setupSucceeded();
            invokeGetEvent(false);
            return;
        }
        invokeGetEvent(false);
    }

    @Override
    public final void stop() {
    }

    /**
     * Completes the StartRecMode step. Setup success is reported only if it has not been reported
     * yet. When started from start, no getEvent has been sent, so the flag is false and a plain
     * request follows; when started from returnCb, the flag is true and long polling follows.
     */
    @Override
    public final void operationExecuted(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, Object result) {
        if (this.mEvent == null) {
            return;
        }
        if (!this.mEvent.mStarted) {
            this.mEvent.mStarted = true;
            this.mEvent.setupSucceeded();
        }
        invokeGetEvent(this.mGetEventFalseCalled);
    }

    /**
     * A failed StartRecMode reports setupFailed once and sends no getEvent, so the cycle does not
     * continue from here.
     */
    @Override
    public final void executionFailed(BaseCamera baseCamera, EnumCameraOneShotOperation enumCameraOneShotOperation, EnumErrorCode enumErrorCode) {
        if (!this.mEvent.mStarted) {
            this.mEvent.mStarted = true;
            this.mEvent.setupFailed(enumErrorCode);
        }
    }

    /**
     * Sends the zoom position stored by parse. parse calls this after the map only when the reply
     * carried zoom information.
     */
    public final void notifyZoomInformation() {
        this.mEvent.notifyWebApiEvent(EnumWebApiEvent.ZoomInformation, this.mEvent.mZoomPosition);
    }

    /**
     * No property get or set result is handled here; each of these four callbacks goes to
     * AdbAssert.notImplemented.
     */
    @Override
    public final void setValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode enumErrorCode) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void setValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void getValueFailed(BaseCamera baseCamera, IPropertyKey iPropertyKey, EnumErrorCode enumErrorCode) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void getValueSucceeded(BaseCamera baseCamera, IPropertyKey iPropertyKey, IPropertyValue iPropertyValue, IPropertyValue[] iPropertyValueArr) {
        AdbAssert.notImplemented();
    }

    /**
     * Sets the state before the request goes out: the flag that operationExecuted reads, and
     * mEvent.mLongPolling, which parse later reads to decide whether picture, triggered-error and
     * continuous-shooting URLs are published for the reply.
     */
    public final void invokeGetEvent(boolean longPolling) {
        this.mGetEventFalseCalled = true;
        this.mEvent.mLongPolling = longPolling;
        // The shared callback goes with every request, so its returnCb and handleStatus continue
        // the cycle by calling invokeGetEvent again.
        this.mEvent.mExecuter.getEvent(longPolling, this.mGetEventV16Callback);
    }

    /**
     * Bridges getEvent results back into the outer object. Each successful reply is parsed and
     * then followed by another getEvent, and status errors either end the cycle or retry it.
     */
    public final class ConcreteGetEventCallback implements GetEventCallback {
        /** The GetEventV16 this callback belongs to, for the error runnables that report through its event. */
        public final GetEventV16 this$0 = GetEventV16.this;

        /**
         * A status other than Timeout or ResponseTimeout ends the cycle: it is recorded on the
         * event, reported as setup failure if setup has not finished, and no further getEvent is
         * sent. A timeout is treated as "no events yet" and the request is sent again.
         */
        @Override
        public final void handleStatus(int statusCode, String message) {
            final GetEventV16 self = GetEventV16.this;
            WebApiEvent event = self.mEvent;
            if (event != null) {
                // The error code is stored on the event before the branch, so even after setup the
                // last failure stays readable on mEvent.mErrorCode.
                event.mErrorCode = EnumErrorCode.valueOf(statusCode);
                EnumErrorCode errorCode = self.mEvent.mErrorCode;
                if (errorCode != EnumErrorCode.Timeout && errorCode != EnumErrorCode.ResponseTimeout) {
                    errorCode.toString();
                    // The code is copied into a final local so the runnable reports the value seen
                    // now, not one written by a later reply.
                    final EnumErrorCode failedCode = self.mEvent.mErrorCode;
                    // reports the failure on the UI thread
                    Runnable failure = new Runnable() {
                        @Override
                        public void run() {
                            // mEvent is read again when the runnable runs on the UI thread, and
                            // setupFailed is skipped if setup was already reported meanwhile.
                            WebApiEvent current = self.mEvent;
                            if (current != null && !current.mStarted) {
                                current.mStarted = true;
                                current.setupFailed(failedCode);
                            }
                        }
                    };
                    ThreadUtil.postToUiThread(failure);
                    return;
                }
                // Timeout path. A pending restart is used up here and turns the next request into
                // a plain one; otherwise polling continues in long-polling mode.
                RealmFlowFactory.trimTag("WEBAPI");
                WebApiEvent current = self.mEvent;
                if (current != null) {
                    if (current.mRestart) {
                        current.mRestart = false;
                        self.invokeGetEvent(false);
                        return;
                    }
                    self.invokeGetEvent(true);
                }
            }
        }

        /**
         * Packs the reply's sections into one GetEventV16Data and parses it. It then either starts
         * StartRecMode once, returning without a new request, or reports setup success once and
         * sends the next getEvent.
         */
        @Override
        public final void returnCb(GetEventAvailableApiListParams availableApiList, GetEventCameraStatusParams cameraStatus,
                GetEventZoomInformationParams zoomInformation, GetEventLiveviewStatusParams liveviewStatus,
                GetEventLiveviewOrientationParams liveviewOrientation, GetEventTakePictureParams[] takePicture,
                GetEventContinuousErrorParams[] continuousError, GetEventTriggeredErrorParams triggeredError,
                GetEventSceneRecognitionParams sceneRecognition, GetEventFormatStatusParams formatStatus,
                GetEventStorageInformationParams[] storageInformation, GetEventBeepModeParams beepMode,
                GetEventCameraFunctionParams cameraFunction, GetEventMovieQualityParams movieQuality,
                GetEventStillSizeParams stillSize, GetEventCameraFunctionResultParams cameraFunctionResult,
                GetEventSteadyModeParams steadyMode, GetEventViewAngleParams viewAngle,
                GetEventExposureModeParams exposureMode, GetEventPostviewImageSizeParams postviewImageSize,
                GetEventSelfTimerParams selfTimer, GetEventShootModeParams shootMode, GetEventAELockParams aeLock,
                GetEventBracketShootModeParams bracketShootMode, GetEventCreativeStyleParams creativeStyle,
                GetEventExposureCompensationParams exposureCompensation, GetEventFlashModeParams flashMode,
                GetEventFNumberParams fNumber, GetEventFocusModeParams focusMode, GetEventIsoSpeedRateParams isoSpeedRate,
                GetEventPictureEffectParams pictureEffect, GetEventProgramShiftParams programShift,
                GetEventShutterSpeedParams shutterSpeed, GetEventWhiteBalanceParams whiteBalance,
                GetEventTouchAFPositionParams touchAFPosition, GetEventFocusStatusParams focusStatus,
                GetEventZoomSettingParams zoomSetting, GetEventStillQualityParams stillQuality,
                GetEventContShootingModeParams contShootingMode, GetEventContShootingSpeedParams contShootingSpeed,
                GetEventContShootingParams contShooting, GetEventFlipSettingParams flipSetting,
                GetEventSceneSelectionParams sceneSelection, GetEventIntervalTimeParams intervalTime,
                GetEventColorSettingParams colorSetting, GetEventMovieFileFormatParams movieFileFormat,
                GetEventTimeCodePresetParams timeCodePreset, GetEventUserBitPresetParams userBitPreset,
                GetEventTimeCodeFormatParams timeCodeFormat, GetEventTimeCodeRunModeParams timeCodeRunMode,
                GetEventTimeCodeMakeModeParams timeCodeMakeMode, GetEventUserBitTimeRecParams userBitTimeRec,
                GetEventInfraredRemoteControlParams infraredRemoteControl, GetEventTvColorSystemParams tvColorSystem,
                GetEventTrackingFocusStatusParams trackingFocusStatus, GetEventTrackingFocusParams trackingFocus,
                GetEventBatteryInfoParams batteryInfo, GetEventRecordingTimeParams recordingTime,
                GetEventNumberOfShotsParams numberOfShots, GetEventAutoPowerOffParams autoPowerOff,
                GetEventLoopRecTimeParams loopRecTime, GetEventAudioRecordingParams audioRecording,
                GetEventWindNoiseReductionParams windNoiseReduction, GetEventSilentShootingSettingParams silentShooting,
                GetEventBulbCapturingTimeParams bulbCapturingTime, GetEventBulbShootingParams bulbShooting,
                GetEventHighlightSceneFaceSettingParams highlightSceneFaceSetting, GetEventIntervalShotsParams intervalShots,
                GetEventIntervalAutoExposureParams intervalAutoExposure, GetEventViewAngleModeParams viewAngleMode,
                GetEventBluetoothRemotePowerModeParams bluetoothRemotePowerMode, GetEventShootingFromPowerOffParams shootingFromPowerOff,
                GetEventZoomScaleParams zoomScale, GetEventTemporarilyUnavailableApiListParams temporarilyUnavailableApiList,
                GetEventBeepVolumeParams beepVolume, GetEventLampModeParams lampMode, GetEventGpsStatusParams gpsStatus,
                GetEventSuperSlowRecTimingParams superSlowRecTiming, GetEventSuperSlowRecInfoParams superSlowRecInfo,
                GetEventFocalPositionParams focalPosition, GetEventFocalPositionMarkerInfoParams focalPositionMarkerInfo) {
            GetEventV16 self = GetEventV16.this;
            if (self.mEvent != null) {
                RealmFlowFactory.trimTag("WEBAPI");
                // A successful reply resets the stored error code to OK before parsing, so an
                // earlier timeout code does not stay on the event.
                self.mEvent.mErrorCode = EnumErrorCode.OK;
                self.parse(new GetEventV16Data(availableApiList, cameraStatus, zoomInformation, liveviewStatus,
                        liveviewOrientation, takePicture, continuousError, triggeredError, sceneRecognition, formatStatus,
                        storageInformation, beepMode, cameraFunction, movieQuality, stillSize, cameraFunctionResult,
                        steadyMode, viewAngle, exposureMode, postviewImageSize, selfTimer, shootMode, aeLock,
                        bracketShootMode, creativeStyle, exposureCompensation, flashMode, fNumber, focusMode,
                        isoSpeedRate, pictureEffect, programShift, shutterSpeed, whiteBalance, touchAFPosition,
                        focusStatus, zoomSetting, stillQuality, contShootingMode, contShootingSpeed, contShooting,
                        flipSetting, sceneSelection, intervalTime, colorSetting, movieFileFormat, timeCodePreset,
                        userBitPreset, timeCodeFormat, timeCodeRunMode, timeCodeMakeMode, userBitTimeRec,
                        infraredRemoteControl, tvColorSystem, trackingFocusStatus, trackingFocus, batteryInfo,
                        recordingTime, numberOfShots, autoPowerOff, loopRecTime, audioRecording, windNoiseReduction,
                        silentShooting, bulbCapturingTime, bulbShooting, highlightSceneFaceSetting, intervalShots,
                        intervalAutoExposure, viewAngleMode, bluetoothRemotePowerMode, shootingFromPowerOff, zoomScale,
                        temporarilyUnavailableApiList, beepVolume, lampMode, gpsStatus, superSlowRecTiming,
                        superSlowRecInfo, focalPosition, focalPositionMarkerInfo));
                // Checked after parse, so a startRecMode entry that first appears in this reply
                // triggers the operation. operationExecuted then resumes polling with long
                // polling, because invokeGetEvent has already run.
                if (self.mEvent.mAvailableApiList.contains(EnumWebApi.startRecMode) && !self.mStartRecModeCalled) {
                    self.mStartRecModeCalled = true;
                    EnumCameraOneShotOperation.StartRecMode.execute(self);
                    return;
                }
                WebApiEvent event = self.mEvent;
                // Only the first successful reply reports setup success. Later replies skip this
                // and go straight to the next request.
                if (!event.mStarted) {
                    event.mStarted = true;
                    event.setupSucceeded();
                }
                WebApiEvent current = self.mEvent;
                if (current != null) {
                    // A restart request set on the event turns the next call into a plain request
                    // and is cleared so it acts once; otherwise the cycle continues with long
                    // polling.
                    if (current.mRestart) {
                        current.mRestart = false;
                        self.invokeGetEvent(false);
                        return;
                    }
                    self.invokeGetEvent(true);
                }
            }
        }
    }
}
