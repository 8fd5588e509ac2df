/*
 * Runs the version 1.3 getEvent polling loop for one camera web API session and turns each reply
 * into state on a shared WebApiEvent plus listener notifications. start binds the event and, when
 * the device description holds cached getEvent data, parses a partial reply built from it; then it
 * either runs StartRecMode or sends the first immediate request. Each reply arrives in
 * ConcreteGetEventCallback, which passes it to parse and then calls invokeGetEvent again. A
 * timeout re-polls as well, while a non-timeout error or a failed StartRecMode ends the loop,
 * because neither path sends another request. parse fills a LinkedHashMap in a fixed order and
 * notifies it in one call, then sends the available API list, zoom, camera status and shoot mode
 * changes separately. The event's mStarted flag lets setup success or failure be reported once,
 * and mLongPolling, written on every request, decides whether one-off items such as picture URLs
 * are emitted.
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
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumChangeCameraFunctionResult;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumFormatStatus;
import com.draratro.playmemories.mobile.webapi.camera.property.value.EnumWhiteBalanceMode;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.BatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.ContShootingUrlParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventWindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventZoomSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.getevent.GetEventCallback;

import io.realm.coroutines.RealmFlowFactory;

import java.util.AbstractCollection;
import java.util.EnumSet;
import java.util.LinkedHashMap;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Holds the polling state for one session: mEvent is the model that parse writes and notifies
 * through, and the two flags record which start-up steps have already run. The same instance is
 * also passed to StartRecMode.execute as its callback, so operationExecuted and executionFailed
 * are where that operation's outcome comes back.
 */
public final class GetEventV13 extends AbstractEventMethod {
    /**
     * Set to true by every invokeGetEvent call, whatever flag is passed. operationExecuted uses it
     * as the long-polling flag, so the request after StartRecMode is immediate only when no
     * getEvent has been sent yet (the cached start-up path in start), and long-polling when
     * StartRecMode was launched from a reply.
     */
    public boolean mGetEventFalseCalled;
    /**
     * Assigned in start. invokeGetEvent, parse and the callback read it, many of them without a
     * null check, so they rely on start having run first.
     */
    public WebApiEvent mEvent;
    /**
     * Makes StartRecMode run at most once: start sets it before executing the operation, and
     * returnCb only runs the operation while the flag is still false, so later replies that still
     * list startRecMode do not trigger it again.
     */
    public boolean mStartRecModeCalled;
    /**
     * One callback object serves every getEvent request; as an inner class it reads and writes
     * this instance's fields directly, so each reply acts on the current mEvent and flags.
     */
    public ConcreteGetEventCallback mGetEventV13Callback = new ConcreteGetEventCallback();

    /**
     * Reports a failed one-shot operation, or a non-timeout getEvent error routed here by
     * handleStatus with null camera and operation, as a setup failure. This happens only while the
     * event has not started. It does not send a new request, so polling stops on this path.
     */
    @Override
    public final void executionFailed(BaseCamera baseCamera, EnumCameraOneShotOperation operation, EnumErrorCode errorCode) {
        WebApiEvent event = this.mEvent;
        // mStarted is set before setupFailed, so the outcome is reported once: a second failure,
        // or a later success in operationExecuted or returnCb, finds the flag already set and
        // skips its own setup call.
        if (!event.mStarted) {
            event.mStarted = true;
            event.setupFailed(errorCode);
        }
    }

    /**
     * The property get and set callbacks of the interface go to AdbAssert.notImplemented; the
     * event flow in this class relies only on operationExecuted and executionFailed.
     */
    @Override
    public final void getValueFailed(BaseCamera baseCamera, IPropertyKey key, EnumErrorCode errorCode) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void getValueSucceeded(BaseCamera baseCamera, IPropertyKey key, IPropertyValue value, IPropertyValue[] candidate) {
        AdbAssert.notImplemented();
    }

    /**
     * Version string of this getEvent implementation, in line with the v1_3 service structs it
     * consumes.
     */
    @Override
    public final String getVersion() {
        return "1.3";
    }

    /**
     * Sends one getEvent request through the event's executer with the shared callback. The reply
     * comes back in ConcreteGetEventCallback, which calls this method again, so this method and
     * the callback together form the polling loop.
     */
    public final void invokeGetEvent(boolean longPollingFlag) {
        this.mGetEventFalseCalled = true;
        WebApiEvent event = this.mEvent;
        // Must be written before the request goes out, because parse reads mLongPolling for this
        // request's reply. With false, PictureUrl, TriggeredError and ContShootingUrl from that
        // immediate reply are validated but not emitted.
        event.mLongPolling = longPollingFlag;
        event.mExecuter.getEvent(longPollingFlag, this.mGetEventV13Callback);
    }

    /**
     * Runs when StartRecMode completes, whether start or returnCb launched it. It reports setup
     * success once and then restarts the polling that was paused while the operation ran. Trace:
     * on the cached start-up path no request has been sent yet, so mGetEventFalseCalled is false
     * and the next request is immediate; when returnCb launched the operation, an earlier
     * invokeGetEvent had set the flag, so the next request long-polls.
     */
    @Override
    public final void operationExecuted(BaseCamera baseCamera, EnumCameraOneShotOperation operation, Object object) {
        // With no event bound there is nothing to report setup to and no executer to poll through,
        // so the callback is ignored.
        if (this.mEvent == null) {
            return;
        }
        WebApiEvent event = this.mEvent;
        if (!event.mStarted) {
            event.mStarted = true;
            event.setupSucceeded();
        }
        invokeGetEvent(this.mGetEventFalseCalled);
    }

    @Override
    public final void setValueFailed(BaseCamera baseCamera, IPropertyKey key, EnumErrorCode errorCode) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void setValueSucceeded(BaseCamera baseCamera, IPropertyKey key, IPropertyValue value) {
        AdbAssert.notImplemented();
    }

    /**
     * Binds the event and primes it. If the device description carries a cached getEvent block, a
     * partial reply built from it is parsed at once, so listeners see the available APIs, camera
     * status, shoot mode and live view status before any network reply. Then either StartRecMode
     * runs and polling starts in operationExecuted, or setup is marked successful and an immediate
     * request is sent. Without the cache only the immediate request is sent, and returnCb reports
     * setup after parsing its reply.
     */
    @Override
    public final void start(WebApiEvent event, DeviceDescription deviceDescription) {
        // start continues only when AdbAssert.isNullThrow accepts the current mEvent; otherwise it
        // returns without binding, parsing or polling.
        if (!AdbAssert.isNullThrow(this.mEvent)) {
            return;
        }
        this.mEvent = event;
        // Cached getEvent data from the device description XML; when it is null the method goes
        // straight to the first immediate request at the end.
        com.draratro.playmemories.mobile.webapi.cache.GetEvent getEvent = deviceDescription.mDidXml.mGetEvent;
        if (getEvent != null) {
            GetEventAvailableApiListParams getEventAvailableApiListParams = new GetEventAvailableApiListParams();
            // The cast requires mAvailableApiList to hold a String[]; parse turns each name into
            // an EnumWebApi, so names with no matching constant are skipped there.
            getEventAvailableApiListParams.names = (String[]) getEvent.mAvailableApiList;
            GetEventCameraStatusParams getEventCameraStatusParams = new GetEventCameraStatusParams();
            getEventCameraStatusParams.cameraStatus = getEvent.mCameraStatus;
            GetEventShootModeParams getEventShootModeParams = new GetEventShootModeParams();
            getEventShootModeParams.currentShootMode = getEvent.mShootMode;
            // The cache holds only the current shoot mode, so it is offered as the only candidate;
            // parse accepts a shoot mode block only when its candidates array is non-null.
            getEventShootModeParams.shootModeCandidates = new String[]{getEventShootModeParams.currentShootMode};
            GetEventLiveviewStatusParams getEventLiveviewStatusParams = new GetEventLiveviewStatusParams();
            // For the cached start-up state, live view status is always set to true.
            getEventLiveviewStatusParams.liveviewStatus = Boolean.TRUE;
            // The arguments are in the order that returnCb uses: only available APIs, camera
            // status, live view status, shoot mode and three empty arrays are set, and everything
            // else is null. The empty arrays are handled differently: take-picture and storage
            // information are skipped because their length is 0, while the empty continuous-error
            // array clears mEvent.mContinuousError and emits ContinuousError with a null value.
            parse(new GetEventV13Data(getEventAvailableApiListParams, getEventCameraStatusParams, null, getEventLiveviewStatusParams, null, new GetEventTakePictureParams[0],
                    new GetEventContinuousErrorParams[0], null, null, null, new GetEventStorageInformationParams[0],
                    null, null, null, null, null, null, null, null, null, null, getEventShootModeParams, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null));
            WebApiEvent webApiEvent2 = this.mEvent;
            EnumWebApi startRecMode = EnumWebApi.startRecMode;
            // The seeded API list is checked right after parse has filled it. If startRecMode is
            // offered, the operation runs before any request is sent, and setup is reported later
            // by operationExecuted or executionFailed.
            if (webApiEvent2.mAvailableApiList.contains(startRecMode)) {
                this.mStartRecModeCalled = true;
                EnumCameraOneShotOperation.StartRecMode.execute(this);
                return;
            }
            // Without startRecMode, the cached state is enough to report setup success before the
            // first reply, and polling begins with an immediate request.
            WebApiEvent event2 = this.mEvent;
            event2.mStarted = true;
            event2.setupSucceeded();
            invokeGetEvent(false);
            return;
        }
        // No cached state: the first request is immediate, and setup is reported in returnCb once
        // that reply has been parsed.
        invokeGetEvent(false);
    }

    @Override
    public final void stop() {
    }

    /**
     * Sends the stored zoom position, not a value passed in; parse calls this after the map
     * notification whenever a reply carried a zoom block.
     */
    public final void notifyZoomInformation() {
        WebApiEvent event = this.mEvent;
        Integer position = event.mZoomPosition;
        event.notifyWebApiEvent(EnumWebApiEvent.ZoomInformation, position);
    }

    /**
     * Turns one reply into state and notifications. The blocks are checked in a fixed order. A
     * block that is null or fails its null checks is skipped, and for most blocks so is an empty
     * current value, without affecting blocks already handled. Most blocks only add an entry to
     * the map, and listeners receive the entries in insertion order in a single notifyWebApiEvent
     * call. Available APIs, camera status, zoom and shoot mode are written to mEvent and flagged
     * instead, then sent one by one after the map.
     */
    public final void parse(GetEventV13Data eventV13Data) {
        int index;
        String item;
        String[] strArray;
        String str;
        ContShootingImage[] contShootingImages;
        EnumFormatStatus formatStatus;
        EnumWhiteBalanceMode whiteBalanceMode;
        // The four flags defer their notifications until after the map is sent, so a reply's map
        // entries reach listeners before these four changes from the same reply.
        boolean availableApiChanged = false;
        boolean cameraStatusChanged = false;
        boolean zoomInformationChanged = false;
        boolean shootModeChanged = false;

        // Insertion-ordered, so notifications follow the order of the blocks below; putting an
        // existing key again would keep its first position and replace its value.
        LinkedHashMap<EnumWebApiEvent, Object> map = new LinkedHashMap<>();

        GetEventAvailableApiListParams getEventAvailableApiListParams = eventV13Data.mAvailableApiList;
        // The names array and mEvent must both pass the null checks. An empty names array still
        // counts, so availableApiChanged is set and an empty API list is notified.
        if ((getEventAvailableApiListParams != null) && (AdbAssert.isNotNull(getEventAvailableApiListParams.names)) && (AdbAssert.isNotNull(this.mEvent))) {
            RealmFlowFactory.trimTag("EVENT");
            // First population, while the stored list is still empty: names are converted one at a
            // time with EnumWebApi.valueOf. A name with no constant throws
            // IllegalArgumentException, which goes to shouldNeverReachHere, and the loop carries
            // on with the rest. Example: names ["startRecMode", "notAnApi"] leave only
            // startRecMode in the list.
            if (this.mEvent.mAvailableApiList.isEmpty()) {
                this.mEvent.mAvailableApiList.clear();
                String[] availableApis = getEventAvailableApiListParams.names;
                for (int i = 0; i < availableApis.length; i++) {
                    String key = availableApis[i];
                    try {
                        RealmFlowFactory.trimTag("EVENT");
                        this.mEvent.mAvailableApiList.add(EnumWebApi.valueOf(key));
                    } catch (IllegalArgumentException e) {
                        AdbAssert.shouldNeverReachHere();
                    }
                }
            } else {
                // Later replies replace the list with the set from WebApiEvent.getEnumSet. The two
                // loops only compare the old and new sets, reaching the trimTag call once for each
                // added API and once for each removed one; they change nothing.
                strArray = getEventAvailableApiListParams.names;
                EnumSet enums = WebApiEvent.getEnumSet(strArray);
                for (EnumWebApi api : (Iterable<EnumWebApi>) enums) {
                    if (!this.mEvent.mAvailableApiList.contains(api)) {
                        RealmFlowFactory.trimTag("EVENT");
                    }
                }
                for (EnumWebApi api : this.mEvent.mAvailableApiList) {
                    if (!enums.contains(api)) {
                        RealmFlowFactory.trimTag("EVENT");
                    }
                }
                // The field is reassigned rather than changed in place, so code still holding the
                // earlier collection keeps its old contents.
                this.mEvent.mAvailableApiList = enums;
            }
            availableApiChanged = true;
        }

        GetEventCameraStatusParams getCameraStatusParams = eventV13Data.mCameraStatus;
        // A change is recorded only when the parsed status differs from the stored one. The
        // previous status is kept so the CameraStatus notification can carry both values, and a
        // repeat of the same status sends nothing. The empty-string test goes through
        // AdbAssert.isFalseThrow, so the block proceeds only when that call returns true.
        if ((getCameraStatusParams != null) && (AdbAssert.isNotNull(getCameraStatusParams.cameraStatus)) && (AdbAssert.isFalseThrow(getCameraStatusParams.cameraStatus.equals(""))) && (this.mEvent.mCameraStatus != EnumCameraStatus.parse(getCameraStatusParams.cameraStatus))) {
            RealmFlowFactory.trimTag("EVENT");
            this.mEvent.mPreviousCameraStatus = this.mEvent.mCameraStatus;
            this.mEvent.mCameraStatus = EnumCameraStatus.parse(getCameraStatusParams.cameraStatus);
            cameraStatusChanged = true;
        }

        // Zoom is flagged whenever the block is present, even if the position has not changed, and
        // is sent through notifyZoomInformation after the map.
        GetEventZoomInformationParams zoomInformationParams = eventV13Data.mZoomInformation;
        if (zoomInformationParams != null) {
            RealmFlowFactory.trimTag("EVENT");
            this.mEvent.mZoomPosition = zoomInformationParams.zoomPosition;
            zoomInformationChanged = true;
        }

        GetEventLiveviewStatusParams getEventLiveviewStatusParams = eventV13Data.mLiveviewStatus;
        // The map receives the value just stored, so listeners and later readers of mEvent see the
        // same live view status.
        if ((getEventLiveviewStatusParams != null) && (AdbAssert.isNotNull(getEventLiveviewStatusParams.liveviewStatus))) {
            RealmFlowFactory.trimTag("EVENT");
            this.mEvent.mLiveviewStatus = getEventLiveviewStatusParams.liveviewStatus;
            map.put(EnumWebApiEvent.LiveviewStatus, this.mEvent.mLiveviewStatus);
        }

        GetEventLiveviewOrientationParams getEventLiveviewOrientationParams = eventV13Data.mLiveviewOrientation;
        // The orientation arrives as text and is parsed as a decimal integer. For example, "90"
        // stores 90 and emits it, while non-numeric text reaches the catch, leaves
        // mLiveviewOrientation unchanged and adds no map entry.
        if ((getEventLiveviewOrientationParams != null) && (AdbAssert.isNotNull(getEventLiveviewOrientationParams.liveviewOrientation)) && (AdbAssert.isFalse(getEventLiveviewOrientationParams.liveviewOrientation.equals("")))) {
            RealmFlowFactory.trimTag("EVENT");

            try {
                index = Integer.parseInt(getEventLiveviewOrientationParams.liveviewOrientation);
                this.mEvent.mLiveviewOrientation.set(index);
                map.put(EnumWebApiEvent.LiveviewOrientation, Integer.valueOf(index));
            } catch (NumberFormatException e) {
                AdbAssert.shouldNeverReachHere$1();
            }
        }

        GetEventTakePictureParams[] getTakePictureParams = eventV13Data.mTakePicture;
        // An empty array is skipped. Otherwise every entry is checked before anything is emitted,
        // and the loops stop at the first bad entry.
        if ((AdbAssert.isNotNull(getTakePictureParams)) && (getTakePictureParams.length != 0) && (AdbAssert.isNotNull(this.mEvent))) {
            RealmFlowFactory.trimTag("EVENT");
            // A single missing URL discards the whole list.
            boolean invalidUrl = false;
            for (int i = 0; i < getTakePictureParams.length; i++) {
                String[] takePictureUrl = getTakePictureParams[i].takePictureUrl;
                if (!AdbAssert.isNotNull(takePictureUrl) || (takePictureUrl.length == 0)) {
                    invalidUrl = true;
                    break;
                }

                // The break here only leaves the URL loop, so the check on invalidUrl below is
                // needed to stop scanning the remaining entries.
                for (int j = 0; j < takePictureUrl.length; j++) {
                    if (!AdbAssert.isNotNull(takePictureUrl[j])) {
                        invalidUrl = true;
                        break;
                    }

                    RealmFlowFactory.trimTag("EVENT");
                }

                if (invalidUrl) {
                    break;
                }
            }

            // Only the last URL of the last entry is reported, and only for a long-polling reply.
            // Example: entries [[a, b], [c]] emit c; an immediate reply with the same entries
            // emits nothing. URLs are never stored on mEvent.
            if (!invalidUrl && this.mEvent.mLongPolling) {
                String[] takePictureUrl = getTakePictureParams[(getTakePictureParams.length - 1)].takePictureUrl;
                // The validation above already rejected empty URL arrays, so this length check
                // holds for any list that reaches it.
                if (AdbAssert.isTrueThrow(takePictureUrl.length > 0)) {
                    item = takePictureUrl[(takePictureUrl.length - 1)];
                    map.put(EnumWebApiEvent.PictureUrl, item);
                }
            }
        }

        GetEventContinuousErrorParams[] getContinuousErrorParams = eventV13Data.mContinuousError;
        // A null array leaves the stored error as it is. An empty array clears it and emits
        // ContinuousError with a null value, and a non-empty array is validated in full before
        // anything changes.
        if (AdbAssert.isNotNull(getContinuousErrorParams)) {
            if (getContinuousErrorParams.length != 0) {
                boolean valid = true;
                EnumTriggeredContinuousError continuousError = null;
                // The first entry with isContinued set decides the error; every entry is still
                // checked, and one null continuousError discards the result. Example: [(A, false),
                // (B, true), (C, true)] stores and emits B. If no entry is continued, the array
                // stays valid and null is stored and emitted, which clears the error.
                for (int index1 = 0; index1 < getContinuousErrorParams.length; index1++) {
                    GetEventContinuousErrorParams getContinuousErrorParam = getContinuousErrorParams[index1];
                    if (!AdbAssert.isNotNull(getContinuousErrorParam.continuousError)) {
                        valid = false;
                        break;
                    }

                    if ((continuousError == null) && (getContinuousErrorParam.isContinued)) {
                        RealmFlowFactory.trimTag("EVENT");
                        continuousError = EnumTriggeredContinuousError.parse(getContinuousErrorParam.continuousError);
                    }
                }

                if (valid) {
                    RealmFlowFactory.trimTag("EVENT");
                    this.mEvent.mContinuousError = continuousError;
                    map.put(EnumWebApiEvent.ContinuousError, continuousError);
                }
            } else {
                this.mEvent.mContinuousError = null;
                map.put(EnumWebApiEvent.ContinuousError, null);
            }
        }

        GetEventTriggeredErrorParams getTriggeredErrorParams = eventV13Data.mTriggeredError;
        // Every element must be non-null. Only the first element is parsed, and only for a
        // long-polling reply, so an immediate reply is validated but emits nothing. The result is
        // emitted as TriggeredError and never stored on mEvent.
        if ((getTriggeredErrorParams != null) && (AdbAssert.isNotNull(getTriggeredErrorParams.triggeredError))) {
            boolean valid = true;
            for (int i = 0; i < getTriggeredErrorParams.triggeredError.length; i++) {
                if (!AdbAssert.isNotNull(getTriggeredErrorParams.triggeredError[i])) {
                    valid = false;
                    break;
                }

                RealmFlowFactory.trimTag("EVENT");
            }

            if (valid) {
                RealmFlowFactory.trimTag("EVENT");

                if (this.mEvent.mLongPolling) {
                    String[] triggeredError = getTriggeredErrorParams.triggeredError;
                    if (AdbAssert.isTrueThrow(triggeredError.length > 0)) {
                        EnumTriggeredContinuousError triggered = EnumTriggeredContinuousError.parse(triggeredError[0]);
                        map.put(EnumWebApiEvent.TriggeredError, triggered);
                    }
                }
            }
        }

        GetEventSceneRecognitionParams getSceneRecognitionParams = eventV13Data.mSceneRecognition;
        // All three recognition strings must be non-null; values that pass the empty checks are
        // stored together as one SceneRecognition on mEvent and emitted.
        if ((getSceneRecognitionParams != null) && (AdbAssert.isNotNull(getSceneRecognitionParams.motionRecognition)) && (AdbAssert.isNotNull(getSceneRecognitionParams.sceneRecognition)) && (AdbAssert.isNotNull(getSceneRecognitionParams.steadyRecognition))) {
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");

            if ((!getSceneRecognitionParams.motionRecognition.equals("")) && (!getSceneRecognitionParams.sceneRecognition.equals("")) && (!getSceneRecognitionParams.motionRecognition.equals(""))) {
                String motionRecognition = getSceneRecognitionParams.motionRecognition;
                String sceneRecognition = getSceneRecognitionParams.sceneRecognition;
                String steadyRecognition = getSceneRecognitionParams.steadyRecognition;

                this.mEvent.mSceneRecognition = new SceneRecognition(motionRecognition, sceneRecognition, steadyRecognition);
                map.put(EnumWebApiEvent.SceneRecognition, this.mEvent.mSceneRecognition);
            }
        }

        GetEventFormatStatusParams getEventFormatStatusParams = eventV13Data.mFormatStatus;
        // An empty formatResult adds no entry; otherwise the parsed status is emitted but not
        // stored on mEvent.
        if ((getEventFormatStatusParams != null) && (AdbAssert.isNotNull(getEventFormatStatusParams.formatResult))) {
            RealmFlowFactory.trimTag("EVENT");
            if (!getEventFormatStatusParams.formatResult.equals("")) {
                formatStatus = EnumFormatStatus.parse(getEventFormatStatusParams.formatResult);
                map.put(EnumWebApiEvent.FormatStatus, formatStatus);
            }
        }

        GetEventStorageInformationParams[] getStorageInformationParams = eventV13Data.mStorageInformation;
        if ((AdbAssert.isNotNull(getStorageInformationParams)) && (getStorageInformationParams.length != 0)) {
            // Every entry needs a description and an ID before any of them is used.
            boolean valid = true;
            index = getStorageInformationParams.length;
            for (int i = 0; i < index; i++) {
                GetEventStorageInformationParams storageInformationParams = getStorageInformationParams[i];
                if (!AdbAssert.isNotNull(storageInformationParams.storageDescription)) {
                    valid = false;
                    break;
                }
                if (!AdbAssert.isNotNull(storageInformationParams.storageID)) {
                    valid = false;
                    break;
                }
            }

            // The stored maps are cleared and rebuilt only when the whole array is valid and an
            // event is bound, so a rejected reply keeps the previous storage information.
            if (valid && AdbAssert.isNotNull(this.mEvent)) {
                RealmFlowFactory.trimTag("EVENT");
                this.mEvent.mStorageInformations.clear();
                this.mEvent.mRecordableStorageInformations.clear();

                // A total of -1 means no record target reported a non-negative value. The first
                // such value switches the total from -1 to 0 before adding. Example: two targets
                // with images 100 and -1 and times 30 and 20 give ImageNumber 100 and
                // RecordableTime 50; if no entry is a record target, both stay -1.
                int imageNumber = -1;
                int totalRecordableTime = -1;
                for (int i = 0; i < getStorageInformationParams.length; i++) {
                    GetEventStorageInformationParams getStorageInformationParam = getStorageInformationParams[i];
                    RealmFlowFactory.trimTag("EVENT");

                    // An entry is handled only when isTrueThrow accepts that its ID is not yet in
                    // mStorageInformations, so for a repeated real ID the first entry is kept. "No
                    // Media" entries are never put in that map, so this check does not catch them
                    // repeating.
                    if (AdbAssert.isTrueThrow(!this.mEvent.mStorageInformations.containsKey(getStorageInformationParam.storageID))) {
                        // The "No Media" ID emits NoMedium and sets mNoMedia, and each real
                        // storage entry clears the flag, so with mixed entries the last one
                        // processed decides mNoMedia.
                        if (getStorageInformationParam.storageID.equals("No Media")) {
                            map.put(EnumWebApiEvent.NoMedium, null);
                            this.mEvent.mNoMedia = true;
                        } else {
                            this.mEvent.mNoMedia = false;
                            // Every real storage is stored, but only record targets are counted
                            // and copied into mRecordableStorageInformations. Unboxing
                            // recordableTime, numberOfRecordableImages and recordTarget requires
                            // these values to be present.
                            this.mEvent.mStorageInformations.put(getStorageInformationParam.storageID, new StorageInformation(getStorageInformationParam.numberOfRecordableImages, getStorageInformationParam.recordableTime.intValue(), getStorageInformationParam.storageDescription, getStorageInformationParam.recordTarget));

                            if (getStorageInformationParam.recordTarget.booleanValue()) {
                                if (getStorageInformationParam.numberOfRecordableImages.intValue() >= 0) {
                                    if (imageNumber == -1) {
                                        imageNumber = 0;
                                    }
                                    imageNumber += getStorageInformationParam.numberOfRecordableImages.intValue();
                                }
                                if (getStorageInformationParam.recordableTime.intValue() >= 0) {
                                    if (totalRecordableTime == -1) {
                                        totalRecordableTime = 0;
                                    }
                                    totalRecordableTime += getStorageInformationParam.recordableTime.intValue();
                                }
                                this.mEvent.mRecordableStorageInformations.put(getStorageInformationParam.storageID, new StorageInformation(getStorageInformationParam.numberOfRecordableImages, getStorageInformationParam.recordableTime.intValue(), getStorageInformationParam.storageDescription, getStorageInformationParam.recordTarget));
                            }
                        }
                    }
                }

                // These three entries are emitted for every accepted array, even one holding only
                // "No Media", which gives -1, -1 and 0.
                map.put(EnumWebApiEvent.ImageNumber, Integer.valueOf(imageNumber));
                map.put(EnumWebApiEvent.RecordableTime, Integer.valueOf(totalRecordableTime));
                map.put(EnumWebApiEvent.RecordableStorageNumber, Integer.valueOf(this.mEvent.mRecordableStorageInformations.size()));
            }
        }

        GetEventBeepModeParams getBeepModeParams = eventV13Data.mBeepMode;
        if ((getBeepModeParams != null) && 
            (AdbAssert.isNotNull(getBeepModeParams.currentBeepMode)) && 
            (AdbAssert.isNotNull(getBeepModeParams.beepModeCandidates))) {
            RealmFlowFactory.trimTag("EVENT");
            // Same pattern as the mode blocks that follow: the candidates go through
            // logCandidates, then a non-empty current value is wrapped with its candidates and
            // emitted but not stored on mEvent; an empty current value adds no entry.
            logCandidates(getBeepModeParams.currentBeepMode, getBeepModeParams.beepModeCandidates);
            if (!getBeepModeParams.currentBeepMode.equals("")) {
                item = getBeepModeParams.currentBeepMode;
                String[] beepModeCandidates = getBeepModeParams.beepModeCandidates;

                BeepMode beepMode = new BeepMode(item, beepModeCandidates);
                map.put(EnumWebApiEvent.BeepMode, beepMode);
            }
        }

        GetEventCameraFunctionParams getCameraFunctionParams = eventV13Data.mCameraFunction;
        if ((getCameraFunctionParams != null) && 
            (AdbAssert.isNotNull(getCameraFunctionParams.currentCameraFunction)) && 
            (AdbAssert.isNotNull(getCameraFunctionParams.cameraFunctionCandidates))) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getCameraFunctionParams.currentCameraFunction, getCameraFunctionParams.cameraFunctionCandidates);

            // The current function is emitted here; CameraFunctionResult, parsed later in the same
            // reply, reports the outcome of a function change as a separate entry.
            if (!getCameraFunctionParams.currentCameraFunction.equals("")) {
                item = getCameraFunctionParams.currentCameraFunction;
                String[] cameraFunctionCandidates = getCameraFunctionParams.cameraFunctionCandidates;
                CameraFunction cameraFunction = new CameraFunction(item, cameraFunctionCandidates);
                map.put(EnumWebApiEvent.CameraFunction, cameraFunction);
            }
        }

        GetEventMovieQualityParams getMovieQualityParams = eventV13Data.mMovieQuality;
        if ((getMovieQualityParams != null) && 
            (AdbAssert.isNotNull(getMovieQualityParams.currentMovieQuality)) &&
            (AdbAssert.isNotNull(getMovieQualityParams.movieQualityCandidates))) {
            RealmFlowFactory.trimTag("EVENT");
            
            logCandidates(getMovieQualityParams.currentMovieQuality, getMovieQualityParams.movieQualityCandidates);
            // Same current-plus-candidates pattern: a non-empty quality is wrapped and emitted,
            // and an empty one adds nothing.
            if (!getMovieQualityParams.currentMovieQuality.equals("")) {
                item = getMovieQualityParams.currentMovieQuality;
                strArray = getMovieQualityParams.movieQualityCandidates;
                final MovieQuality movieQuality = new MovieQuality(item, strArray);
                map.put(EnumWebApiEvent.MovieQuality, movieQuality);
            }
        }

        GetEventStillSizeParams getStillSizeParams = eventV13Data.mStillSize;
        // Needs both aspect and size non-empty and an event bound. When the block sets
        // checkAvailability, a StillSize.updateValue request is also made; its callback methods
        // are empty, so its result is not acted on here.
        if ((getStillSizeParams != null) && 
            (AdbAssert.isNotNull(getStillSizeParams.currentAspect)) && 
            (AdbAssert.isNotNull(getStillSizeParams.currentSize)) && 
            (AdbAssert.isNotNull(this.mEvent))) {
            RealmFlowFactory.trimTag("EVENT");
            if ((!getStillSizeParams.currentAspect.equals("")) && 
                (!getStillSizeParams.currentSize.equals(""))) {
                item = getStillSizeParams.currentAspect;
                str = getStillSizeParams.currentSize;
                StillSize stillSize = new StillSize(item, str);
                map.put(EnumWebApiEvent.StillSize, stillSize);
                if (getStillSizeParams.checkAvailability) {
                    RealmFlowFactory.trimTag("EVENT");

                    IPropertyKeyCallback valueCallback = new IPropertyKeyCallback() {
                        @Override
                        public final void getValueSucceeded(BaseCamera baseCamera, IPropertyKey key, IPropertyValue value, IPropertyValue[] candidate) {
                        }

                        @Override
                        public final void getValueFailed(BaseCamera baseCamera, IPropertyKey key, EnumErrorCode errorCode) {
                        }

                        @Override
                        public final void setValueSucceeded(BaseCamera baseCamera, IPropertyKey key, IPropertyValue value) {
                        }

                        @Override
                        public final void setValueFailed(BaseCamera baseCamera, IPropertyKey key, EnumErrorCode errorCode) {
                        }
                    };
                    EnumCameraProperty.StillSize.updateValue(valueCallback);
                }
            }
        }

        GetEventSteadyModeParams getSteadyModeParams = eventV13Data.mSteadyMode;
        if ((getSteadyModeParams != null) && 
            (AdbAssert.isNotNull(getSteadyModeParams.currentSteadyMode)) && 
            (AdbAssert.isNotNull(getSteadyModeParams.steadyModeCandidates))) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getSteadyModeParams.currentSteadyMode, getSteadyModeParams.steadyModeCandidates);
            // Same pattern: a non-empty steady mode is wrapped with its candidates and emitted.
            if (!getSteadyModeParams.currentSteadyMode.equals("")) {
                item = getSteadyModeParams.currentSteadyMode;
                strArray = getSteadyModeParams.steadyModeCandidates;
                SteadyMode steadyMode = new SteadyMode(item, strArray);
                map.put(EnumWebApiEvent.SteadyMode, steadyMode);
            }
        }

        // View angle is numeric, so -1 stands in for an empty value and adds no entry. Example:
        // current -1 emits nothing, while current 120 emits ViewAngle(120, candidates).
        GetEventViewAngleParams getViewAngleParams = eventV13Data.mViewAngle;
        if ((getViewAngleParams != null) && 
            (AdbAssert.isNotNull(getViewAngleParams.currentViewAngle)) && 
            (AdbAssert.isNotNull(getViewAngleParams.viewAngleCandidates))) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getViewAngleParams.viewAngleCandidates);

            if (getViewAngleParams.currentViewAngle != -1) {
                index = getViewAngleParams.currentViewAngle;
                int[] viewAngleCandidates = getViewAngleParams.viewAngleCandidates;
                ViewAngle viewAngle = new ViewAngle(index, viewAngleCandidates);
                map.put(EnumWebApiEvent.ViewAngle, viewAngle);
            }
        }

        GetEventExposureModeParams getExposureModeParams = eventV13Data.mExposureMode;
        if ((getExposureModeParams != null) && 
            (AdbAssert.isNotNull(getExposureModeParams.currentExposureMode)) && 
            (AdbAssert.isNotNull(getExposureModeParams.exposureModeCandidates))) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getExposureModeParams.currentExposureMode, getExposureModeParams.exposureModeCandidates);
            // Same pattern: a non-empty exposure mode is wrapped with its candidates and emitted.
            if (!getExposureModeParams.currentExposureMode.equals("")) {
                item = getExposureModeParams.currentExposureMode;
                strArray = getExposureModeParams.exposureModeCandidates;
                ExposureMode exposureMode = new ExposureMode(item, strArray);
                map.put(EnumWebApiEvent.ExposureMode, exposureMode);
            }
        }

        GetEventPostviewImageSizeParams getPostviewImageSizeParams = eventV13Data.mPostviewImageSize;
        if ((getPostviewImageSizeParams != null) && 
            (AdbAssert.isNotNull(getPostviewImageSizeParams.currentPostviewImageSize)) && 
            (AdbAssert.isNotNull(getPostviewImageSizeParams.postviewImageSizeCandidates))) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getPostviewImageSizeParams.currentPostviewImageSize, getPostviewImageSizeParams.postviewImageSizeCandidates);

            // Same pattern: a non-empty postview size is wrapped with its candidates and emitted.
            if (!getPostviewImageSizeParams.currentPostviewImageSize.equals("")) {
                String currentPostviewImageSize = getPostviewImageSizeParams.currentPostviewImageSize;
                String[] postviewImageSizeCandidates = getPostviewImageSizeParams.postviewImageSizeCandidates;
                PostviewImageSize postviewImageSize = new PostviewImageSize(currentPostviewImageSize, postviewImageSizeCandidates);
                map.put(EnumWebApiEvent.PostviewImageSize, postviewImageSize);
            }
        }

        // Unlike view angle, -1 is not skipped: it emits SelfTimer with a null value, clearing it
        // for listeners, while any other value such as 2 emits SelfTimer(2, candidates). Only the
        // candidates array is null-checked.
        GetEventSelfTimerParams getSelfTimerParams = eventV13Data.mSelfTimer;
        if ((getSelfTimerParams != null) && 
            (AdbAssert.isNotNull(getSelfTimerParams.selfTimerCandidates))) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getSelfTimerParams.selfTimerCandidates);

            if (getSelfTimerParams.currentSelfTimer == -1) {
                map.put(EnumWebApiEvent.SelfTimer, null);
            } else {
                int currentSelfTimer = getSelfTimerParams.currentSelfTimer;
                int[] selfTimerCandidates = getSelfTimerParams.selfTimerCandidates;
                final SelfTimer selfTimer = new SelfTimer(currentSelfTimer, selfTimerCandidates);
                map.put(EnumWebApiEvent.SelfTimer, selfTimer);
            }
        }

        // Shoot mode has no empty-value check and is stored on mEvent rather than put in the map;
        // shootModeChanged sends it after the map, even when the mode is unchanged.
        GetEventShootModeParams getShootModeParams = eventV13Data.mShootMode;
        if ((getShootModeParams != null) && 
            (AdbAssert.isNotNull(getShootModeParams.currentShootMode)) && 
            (AdbAssert.isNotNull(getShootModeParams.shootModeCandidates))) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getShootModeParams.currentShootMode, getShootModeParams.shootModeCandidates);
            shootModeChanged = true;
            item = getShootModeParams.currentShootMode;
            strArray = getShootModeParams.shootModeCandidates;
            this.mEvent.mShootMode = new ShootMode(item, strArray);
        }

        // The AE lock, bracket shoot mode and creative style blocks only reach the trimTag call
        // after their checks; they change no state and add no map entry.
        GetEventAELockParams getAeLockParams = eventV13Data.mAeLock;
        if ((getAeLockParams != null) && 
            (AdbAssert.isNotNull(getAeLockParams.currentAELock)) && 
            (AdbAssert.isNotNull(getAeLockParams.aeLockCandidates))) {
            RealmFlowFactory.trimTag("EVENT");
        }

        GetEventBracketShootModeParams getBracketShootModeParams = eventV13Data.mBracketShootMode;
        if ((getBracketShootModeParams != null) && 
            (AdbAssert.isNotNull(getBracketShootModeParams.currentBracketShootMode)) && 
            (AdbAssert.isNotNull(getBracketShootModeParams.currentBracketShootModeOption))) {
            RealmFlowFactory.trimTag("EVENT");
        }

        GetEventCreativeStyleParams getCreativeStyleParams = eventV13Data.mCreativeStyle;
        if ((getCreativeStyleParams != null) && 
            (AdbAssert.isNotNull(getCreativeStyleParams.currentCreativeStyle))) {
            RealmFlowFactory.trimTag("EVENT");
        }

        // Because && binds tighter than ||, the emitted value is null when max and min are both 0,
        // or when the step index is 0. Examples: max 0, min 0, step 1 emits null; max 6, min -6,
        // step 0 emits null; max 6, min -6, step 1 emits ExposureCompensation(current, 6, -6, 1).
        GetEventExposureCompensationParams getExposureCompensationParams = eventV13Data.mExposureCompensation;
        if (getExposureCompensationParams != null) {
            EnumCreativeStyle$EnumUnboxingLocalUtility.m("EVENT", "EVENT", "EVENT", "EVENT", "EVENT");

            if (getExposureCompensationParams.maxExposureCompensation == 0 && getExposureCompensationParams.minExposureCompensation == 0 || (getExposureCompensationParams.stepIndexOfExposureCompensation == 0)) {
                map.put(EnumWebApiEvent.ExposureCompensasion, null);
            } else {
                ExposureCompensation exposureCompensation = new ExposureCompensation(getExposureCompensationParams.currentExposureCompensation, getExposureCompensationParams.maxExposureCompensation, getExposureCompensationParams.minExposureCompensation, getExposureCompensationParams.stepIndexOfExposureCompensation);
                map.put(EnumWebApiEvent.ExposureCompensasion, exposureCompensation);
            }
        }

        GetEventFlashModeParams getFlashModeParams = eventV13Data.mFlashMode;
        if ((getFlashModeParams != null) && 
            (AdbAssert.isNotNull(getFlashModeParams.currentFlashMode)) && 
            (AdbAssert.isNotNull(getFlashModeParams.flashModeCandidates))) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getFlashModeParams.currentFlashMode, getFlashModeParams.flashModeCandidates);
            // Same pattern: a non-empty flash mode is wrapped with its candidates and emitted.
            if (!getFlashModeParams.currentFlashMode.equals("")) {
                item = getFlashModeParams.currentFlashMode;
                strArray = getFlashModeParams.flashModeCandidates;
                FlashMode flashMode = new FlashMode(item, strArray);
                map.put(EnumWebApiEvent.FlashMode, flashMode);
            }
        }

        GetEventFNumberParams getFNumberParams = eventV13Data.mFNumber;
        if ((getFNumberParams != null) && 
            (AdbAssert.isNotNull(getFNumberParams.currentFNumber)) && 
            (AdbAssert.isNotNull(getFNumberParams.fNumberCandidates))) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getFNumberParams.currentFNumber, getFNumberParams.fNumberCandidates);
            // Same pattern: a non-empty F-number string is wrapped with its candidates and
            // emitted.
            if (!getFNumberParams.currentFNumber.equals("")) {
                item = getFNumberParams.currentFNumber;
                strArray = getFNumberParams.fNumberCandidates;
                FNumber fNumber = new FNumber(item, strArray);
                map.put(EnumWebApiEvent.FNumber, fNumber);
            }
        }

        GetEventFocusModeParams getFocusModeParams = eventV13Data.mFocusMode;
        if ((getFocusModeParams != null) && 
            (AdbAssert.isNotNull(getFocusModeParams.currentFocusMode)) && 
            (AdbAssert.isNotNull(getFocusModeParams.focusModeCandidates))) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getFocusModeParams.currentFocusMode, getFocusModeParams.focusModeCandidates);
            // Same pattern: a non-empty focus mode is wrapped with its candidates and emitted.
            if (!getFocusModeParams.currentFocusMode.equals("")) {
                item = getFocusModeParams.currentFocusMode;
                strArray = getFocusModeParams.focusModeCandidates;
                FocusMode focusMode = new FocusMode(item, strArray);
                map.put(EnumWebApiEvent.FocusMode, focusMode);
            }
        }

        GetEventIsoSpeedRateParams getIsoSpeedRateParams = eventV13Data.mIsoSpeedRate;
        if ((getIsoSpeedRateParams != null) && 
            (AdbAssert.isNotNull(getIsoSpeedRateParams.currentIsoSpeedRate)) && 
            (AdbAssert.isNotNull(getIsoSpeedRateParams.isoSpeedRateCandidates))) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getIsoSpeedRateParams.currentIsoSpeedRate, getIsoSpeedRateParams.isoSpeedRateCandidates);
            // Same pattern: a non-empty ISO value is wrapped with its candidates and emitted.
            if (!getIsoSpeedRateParams.currentIsoSpeedRate.equals("")) {
                item = getIsoSpeedRateParams.currentIsoSpeedRate;
                strArray = getIsoSpeedRateParams.isoSpeedRateCandidates;
                IsoSpeedRate isoSpeedRate = new IsoSpeedRate(item, strArray);
                map.put(EnumWebApiEvent.IsoSpeedRate, isoSpeedRate);
            }
        }

        // The picture effect block only reaches the trimTag call; it adds no state and no entry.
        GetEventPictureEffectParams getPictureEffectParams = eventV13Data.mPictureEffect;
        if ((getPictureEffectParams != null) && 
            (AdbAssert.isNotNull(getPictureEffectParams.currentPictureEffect)) && 
            (AdbAssert.isNotNull(getPictureEffectParams.currentPictureEffectOption))) {
            RealmFlowFactory.trimTag("EVENT");
        }

        GetEventProgramShiftParams getProgramShiftParams = eventV13Data.mProgramShift;
        // Whenever the block is present, isShifted is stored on mEvent and emitted, with no
        // further check on its value.
        if (getProgramShiftParams != null) {
            RealmFlowFactory.trimTag("EVENT");
            this.mEvent.mIsProgramShifted = getProgramShiftParams.isShifted;
            Boolean programShifted = this.mEvent.mIsProgramShifted;
            map.put(EnumWebApiEvent.ProgramShift, programShifted);
        }

        GetEventShutterSpeedParams getShutterSpeedParams = eventV13Data.mShutterSpeed;
        if ((getShutterSpeedParams != null) && 
            (AdbAssert.isNotNull(getShutterSpeedParams.currentShutterSpeed)) && 
            (AdbAssert.isNotNull(getShutterSpeedParams.shutterSpeedCandidates))) {
            RealmFlowFactory.trimTag("EVENT");
            logCandidates(getShutterSpeedParams.currentShutterSpeed, getShutterSpeedParams.shutterSpeedCandidates);
            // Same pattern: a non-empty shutter speed is wrapped with its candidates and emitted.
            if (!getShutterSpeedParams.currentShutterSpeed.equals("")) {
                item = getShutterSpeedParams.currentShutterSpeed;
                strArray = getShutterSpeedParams.shutterSpeedCandidates;
                ShutterSpeed shutterSpeed = new ShutterSpeed(item, strArray);
                map.put(EnumWebApiEvent.ShutterSpeed, shutterSpeed);
            }
        }

        // One block emits two entries: WhiteBalanceMode with the parsed mode, and ColorTemperature
        // with the reply's mode and current temperature. When no known candidate matches, max, min
        // and step are set to -1. Example: with a candidate for mode M ranging 2500 to 9900 in
        // steps of 100, the emitted value is ColorTemperature(M, current, 9900, 2500, 100).
        GetEventWhiteBalanceParams getWhiteBalanceParams = eventV13Data.mWhiteBalance;
        if ((getWhiteBalanceParams != null) && 
            (AdbAssert.isNotNull(getWhiteBalanceParams.currentWhiteBalanceMode)) && 
            (AdbAssert.isNotNull(getWhiteBalanceParams.currentColorTemperature))) {
            RealmFlowFactory.trimTag("EVENT");

            if (!getWhiteBalanceParams.currentWhiteBalanceMode.equals("")) {
                whiteBalanceMode = EnumWhiteBalanceMode.parse(getWhiteBalanceParams.currentWhiteBalanceMode);
                map.put(EnumWebApiEvent.WhiteBalanceMode, whiteBalanceMode);

                ColorTemperature colorTemperature = null;
                StringsKt__AppendableKt.trace$1();
                IPropertyValue[] valueCandidate = EnumCameraProperty.ColorTemperature.getValueCandidate();
                // Take the range of the matching white balance mode from the known candidates.
                if ((valueCandidate != null) && 
                    (valueCandidate instanceof ColorTemperature[])) {
                    ColorTemperature valueItem;
                    ColorTemperature[] valueCandidateColor = (ColorTemperature[])valueCandidate;
                    index = valueCandidateColor.length;
                    for (int i = 0; i < index; i++) {
                        valueItem = valueCandidateColor[i];
                        // The raw mode text from the reply is compared with each candidate's mode
                        // string, and the first exact match is used.
                        if (valueItem.mWhiteBalanceMode.mString.equals(getWhiteBalanceParams.currentWhiteBalanceMode)) {
                            colorTemperature = valueItem;
                            break;
                        }
                    }
                }

                if (colorTemperature == null) {
                    map.put(EnumWebApiEvent.ColorTemperature, new ColorTemperature(getWhiteBalanceParams.currentWhiteBalanceMode, getWhiteBalanceParams.currentColorTemperature, -1, -1, -1));
                } else {
                    map.put(EnumWebApiEvent.ColorTemperature, new ColorTemperature(getWhiteBalanceParams.currentWhiteBalanceMode, getWhiteBalanceParams.currentColorTemperature, colorTemperature.mMaxColorTemperature, colorTemperature.mMinColorTemperature, colorTemperature.mStepSizeOfColorTemperature));
                }

                // As with still size, checkAvailability triggers a WhiteBalance.updateValue
                // request whose callback methods are empty.
                if (getWhiteBalanceParams.checkAvailability) {
                    RealmFlowFactory.trimTag("EVENT");

                    IPropertyKeyCallback getValueCallback = new IPropertyKeyCallback() {
                        @Override
                        public final void getValueSucceeded(BaseCamera baseCamera, IPropertyKey key, IPropertyValue value, IPropertyValue[] candidate) {
                        }

                        @Override
                        public final void getValueFailed(BaseCamera baseCamera, IPropertyKey key, EnumErrorCode errorCode) {
                        }

                        @Override
                        public final void setValueSucceeded(BaseCamera baseCamera, IPropertyKey key, IPropertyValue value) {
                        }

                        @Override
                        public final void setValueFailed(BaseCamera baseCamera, IPropertyKey key, EnumErrorCode errorCode) {
                        }
                    };
                    EnumCameraProperty.WhiteBalance.updateValue(getValueCallback);
                }
            }
        }

        GetEventCameraFunctionResultParams getCameraFunctionResultParams = eventV13Data.mCameraFunctionResult;
        if (
                (getCameraFunctionResultParams != null) && 
                (AdbAssert.isNotNull(getCameraFunctionResultParams.cameraFunctionResult))) {
            RealmFlowFactory.trimTag("EVENT");
            // A non-empty result is parsed and emitted but not stored on mEvent.
            if (!getCameraFunctionResultParams.cameraFunctionResult.equals("")) {
                EnumChangeCameraFunctionResult cameraFunctionResult = EnumChangeCameraFunctionResult.parse(getCameraFunctionResultParams.cameraFunctionResult);
                map.put(EnumWebApiEvent.CameraFunctionResult, cameraFunctionResult);
            }
        }

        GetEventTouchAFPositionParams getTouchAFPositionParams = eventV13Data.mTouchAFPosition;
        // The block is accepted when no touch position is set, or when one is set and coordinates
        // are present. Coordinates only reach the trimTag calls; the stored result keeps just
        // currentSet, with AF type Unknown. Example: currentSet false with null coordinates stores
        // and emits TouchAfPositionResult(false, Unknown).
        if ((getTouchAFPositionParams != null) && ((!getTouchAFPositionParams.currentSet) || (AdbAssert.isNotNull(getTouchAFPositionParams.currentTouchCoordinates)))) {
            RealmFlowFactory.trimTag("EVENT");
            RealmFlowFactory.trimTag("EVENT");
            if (getTouchAFPositionParams.currentTouchCoordinates != null) {
                for (int i = 0; i < getTouchAFPositionParams.currentTouchCoordinates.length; i++) {
                    RealmFlowFactory.trimTag("EVENT");
                }
            }

            this.mEvent.mTouchAfPositionResult = new TouchAfPositionResult(getTouchAFPositionParams.currentSet, EnumAfType.Unknown);
            map.put(EnumWebApiEvent.TouchAFPosition, this.mEvent.mTouchAfPositionResult);
        }

        GetEventFocusStatusParams getFocusStatusParams = eventV13Data.mFocusStatus;
        // There is no empty-value check here: the parsed focus status is stored on mEvent and
        // emitted.
        if ((getFocusStatusParams != null) && 
            (AdbAssert.isNotNull(getFocusStatusParams.focusStatus))) {
            RealmFlowFactory.trimTag("EVENT");

            this.mEvent.mFocusStatus = EnumFocusStatus.parse(getFocusStatusParams.focusStatus);

            map.put(EnumWebApiEvent.FocusStatus, this.mEvent.mFocusStatus);
        }

        GetEventZoomSettingParams getZoomSettingParams = eventV13Data.mZoomSetting;
        if ((getZoomSettingParams != null) && (AdbAssert.isNotNull(getZoomSettingParams.zoom)) && 
            (AdbAssert.isNotNull(getZoomSettingParams.candidate))) {
            RealmFlowFactory.trimTag("EVENT");

            logCandidates(getZoomSettingParams.zoom, getZoomSettingParams.candidate);
            // Same pattern: a non-empty zoom setting is wrapped with its candidates and emitted.
            if (!getZoomSettingParams.zoom.equals("")) {
                item = getZoomSettingParams.zoom;
                strArray = getZoomSettingParams.candidate;
                final ZoomSetting zoomSetting = new ZoomSetting(item, strArray);

                map.put(EnumWebApiEvent.ZoomSetting, zoomSetting);
            }
        }

        GetEventStillQualityParams getStillQualityParams = eventV13Data.mStillQuality;
        if ((getStillQualityParams != null) && 
            (AdbAssert.isNotNull(getStillQualityParams.stillQuality)) && 
            (AdbAssert.isNotNull(getStillQualityParams.candidate))) {
            RealmFlowFactory.trimTag("EVENT");

            logCandidates(getStillQualityParams.stillQuality, getStillQualityParams.candidate);
            // Same pattern: a non-empty still quality is wrapped with its candidates and emitted.
            if (!getStillQualityParams.stillQuality.equals("")) {
                item = getStillQualityParams.stillQuality;
                strArray = getStillQualityParams.candidate;
                final StillQuality stillQuality = new StillQuality(item, strArray);

                map.put(EnumWebApiEvent.StillQuality, stillQuality);
            }
        }

        GetEventContShootingModeParams getContShootingModeParams = eventV13Data.mContShootingMode;
        // Only the current value is null-checked here. logCandidates reads the candidate array's
        // length, so a block reaching it must carry candidates.
        if ((getContShootingModeParams != null) && (AdbAssert.isNotNull(getContShootingModeParams.contShootingMode))) {
            RealmFlowFactory.trimTag("EVENT");

            logCandidates(getContShootingModeParams.contShootingMode, getContShootingModeParams.candidate);
            if (!getContShootingModeParams.contShootingMode.equals("")) {
                item = getContShootingModeParams.contShootingMode;
                strArray = getContShootingModeParams.candidate;
                final ContShootingMode contShootingMode = new ContShootingMode(item, strArray);

                map.put(EnumWebApiEvent.ContShootingMode, contShootingMode);
            }
        }

        GetEventContShootingSpeedParams getContShootingSpeedParams = eventV13Data.mContShootingSpeed;
        if ((getContShootingSpeedParams != null) && (AdbAssert.isNotNull(getContShootingSpeedParams.contShootingSpeed))) {
            RealmFlowFactory.trimTag("EVENT");

            logCandidates(getContShootingSpeedParams.contShootingSpeed, getContShootingSpeedParams.candidate);
            // Same pattern as continuous shooting mode: a non-empty speed is wrapped with its
            // candidates and emitted.
            if (!getContShootingSpeedParams.contShootingSpeed.equals("")) {
                item = getContShootingSpeedParams.contShootingSpeed;
                strArray = getContShootingSpeedParams.candidate;
                final ContShootingSpeed contShootingSpeed = new ContShootingSpeed(item, strArray);

                map.put(EnumWebApiEvent.ContShootingSpeed, contShootingSpeed);
            }
        }

        GetEventContShootingParams getContShootingParams = eventV13Data.mContShooting;
        // One ContShootingImage is built per entry, in order, from its thumbnail and postview
        // URLs. A null entry stops the loop, and the partly filled array is dropped. A complete
        // array is emitted only for a long-polling reply and is never stored on mEvent. Example:
        // two valid entries give an array of two images in reply order.
        if ((getContShootingParams != null) && (AdbAssert.isNotNull(getContShootingParams.contShootingUrl))) {
            contShootingImages = new ContShootingImage[(getContShootingParams.contShootingUrl.length)];
            boolean invalidUrl = false;
            for (int i = 0; i < getContShootingParams.contShootingUrl.length; i++) {
                final ContShootingUrlParams contShootingUrlParams = getContShootingParams.contShootingUrl[i];
                if (!AdbAssert.isNotNull(contShootingUrlParams)) {
                    invalidUrl = true;
                    break;
                }

                RealmFlowFactory.trimTag("EVENT");
                RealmFlowFactory.trimTag("EVENT");
                str = contShootingUrlParams.thumbnailUrl;
                String postviewUrl = contShootingUrlParams.postviewUrl;
                contShootingImages[i] = new ContShootingImage(str, postviewUrl);
            }

            if (!invalidUrl) {
                RealmFlowFactory.trimTag("EVENT");
                if (this.mEvent.mLongPolling) {
                    map.put(EnumWebApiEvent.ContShootingUrl, contShootingImages);
                }
            }
        }

        GetEventFlipSettingParams getFlipSettingParams = eventV13Data.mFlipSetting;
        if ((getFlipSettingParams != null) && (AdbAssert.isNotNull(getFlipSettingParams.flip))) {
            RealmFlowFactory.trimTag("EVENT");

            logCandidates(getFlipSettingParams.flip, getFlipSettingParams.candidate);
            // Same pattern: a non-empty flip value is wrapped with its candidates and emitted.
            if (!getFlipSettingParams.flip.equals("")) {
                item = getFlipSettingParams.flip;
                strArray = getFlipSettingParams.candidate;
                final FlipSetting flipSetting = new FlipSetting(item, strArray);

                map.put(EnumWebApiEvent.FlipSetting, flipSetting);
            }
        }

        GetEventSceneSelectionParams getSceneSelectionParams = eventV13Data.mSceneSelection;
        if ((getSceneSelectionParams != null) && (AdbAssert.isNotNull(getSceneSelectionParams.scene))) {
            RealmFlowFactory.trimTag("EVENT");

            logCandidates(getSceneSelectionParams.scene, getSceneSelectionParams.candidate);
            // Same pattern: a non-empty scene is wrapped with its candidates and emitted.
            if (!getSceneSelectionParams.scene.equals("")) {
                item = getSceneSelectionParams.scene;
                strArray = getSceneSelectionParams.candidate;
                final SceneSelection sceneSelection = new SceneSelection(item, strArray);

                map.put(EnumWebApiEvent.SceneSelection, sceneSelection);
            }
        }

        GetEventIntervalTimeParams getIntervalTimeParams = eventV13Data.mIntervalTime;
        if ((getIntervalTimeParams != null) && (AdbAssert.isNotNull(getIntervalTimeParams.intervalTimeSec))) {
            RealmFlowFactory.trimTag("EVENT");

            logCandidates(getIntervalTimeParams.intervalTimeSec, getIntervalTimeParams.candidate);
            // The interval is handled as text: a non-empty value is wrapped with its candidates
            // and emitted.
            if (!getIntervalTimeParams.intervalTimeSec.equals("")) {
                item = getIntervalTimeParams.intervalTimeSec;
                strArray = getIntervalTimeParams.candidate;
                final IntervalTime intervalTime = new IntervalTime(item, strArray);
                map.put(EnumWebApiEvent.IntervalTime, intervalTime);
            }
        }

        GetEventColorSettingParams getColorSettingParams = eventV13Data.mColorSetting;
        if ((getColorSettingParams != null) && (AdbAssert.isNotNull(getColorSettingParams.colorSetting))) {
            RealmFlowFactory.trimTag("EVENT");

            logCandidates(getColorSettingParams.colorSetting, getColorSettingParams.candidate);
            // Same pattern: a non-empty color setting is wrapped with its candidates and emitted.
            if (!getColorSettingParams.colorSetting.equals("")) {
                item = getColorSettingParams.colorSetting;
                strArray = getColorSettingParams.candidate;
                final ColorSetting colorSetting = new ColorSetting(item, strArray);

                map.put(EnumWebApiEvent.ColorSetting, colorSetting);
            }
        }

        GetEventMovieFileFormatParams getMovieFileFormatParams = eventV13Data.mMovieFileFormat;
        if ((getMovieFileFormatParams != null) && (AdbAssert.isNotNull(getMovieFileFormatParams.movieFileFormat))) {
            RealmFlowFactory.trimTag("EVENT");

            logCandidates(getMovieFileFormatParams.movieFileFormat, getMovieFileFormatParams.candidate);
            // Same pattern: a non-empty movie file format is wrapped with its candidates and
            // emitted.
            if (!getMovieFileFormatParams.movieFileFormat.equals("")) {
                item = getMovieFileFormatParams.movieFileFormat;
                strArray = getMovieFileFormatParams.candidate;
                final MovieFileFormat movieFileFormat = new MovieFileFormat(item, strArray);
                map.put(EnumWebApiEvent.MovieFileFormat, movieFileFormat);
            }
        }

        GetEventTimeCodePresetParams getTimeCodePresetParams = eventV13Data.mTimeCodePreset;
        // The time code preset block only reaches the trimTag call.
        if ((getTimeCodePresetParams != null) && (AdbAssert.isNotNull(getTimeCodePresetParams.timeCodePreset)) && (AdbAssert.isNotNull(getTimeCodePresetParams.timeCodePreset))) {
            RealmFlowFactory.trimTag("EVENT");
        }

        // The remaining blocks are handled by helpers in this order. The five without a map
        // argument only reach the trimTag call; the others add to the same map, so their entries
        // come after every entry added above, with tracking focus status placed before tracking
        // focus.
        parseUserBitPreset(eventV13Data.mUserBitPreset);
        parseTimeCodeFormat(eventV13Data.mTimeCodeFormat);
        parseTimeCodeRunMode(eventV13Data.mTimeCodeRunMode);
        parseTimeCodeMakeMode(eventV13Data.mTimeCodeMakeMode);
        parseUserBitTimeRec(eventV13Data.mUserBitTimeRec);
        parseInfraredRemoteControl(eventV13Data.mInfraredRemoteControl, map);
        parseTvColorSystem(eventV13Data.mTvColorSystem, map);
        parseTrackingFocusStatus(eventV13Data.mTrackingFocusStatus, map);
        parseTrackingFocus(eventV13Data.mTrackingFocus, map);
        parseBatteryInfo(eventV13Data.mBatteryInfo, map);
        parseRecordingTime(eventV13Data.mRecordingTime, map);
        parseNumberOfShots(eventV13Data.mNumberOfShots, map);
        parseAutoPowerOff(eventV13Data.mAutoPowerOff, map);
        parseLoopRecTime(eventV13Data.mLoopRecTime, map);
        parseAudioRecording(eventV13Data.mAudioRecording, map);
        parseWindNoiseReduction(eventV13Data.mWindNoiseReduction, map);
        // Notification order: the whole map in one call, then the available API list, zoom, camera
        // status with its previous value, and shoot mode. Nothing is sent when mEvent is null.
        if (this.mEvent != null) {
            this.mEvent.notifyWebApiEvent(map);
            if (availableApiChanged) {
                WebApiEvent webApiEvent2 = this.mEvent;
                AbstractCollection<EnumWebApi> collection = webApiEvent2.mAvailableApiList;
                // toArray returns a new array, so listeners receive a snapshot and cannot change
                // mAvailableApiList through it.
                Object[] availableApiArray = collection.toArray(new EnumWebApi[(collection.size())]);
                webApiEvent2.notifyWebApiEvent(EnumWebApiEvent.AvailableApiList, availableApiArray);
            }
            if (zoomInformationChanged) {
                notifyZoomInformation();
            }
            if (cameraStatusChanged) {
                WebApiEvent webApiEvent2 = this.mEvent;
                // The notification pairs the new status with the one saved just before it was
                // overwritten, so listeners can react to the transition.
                CameraStatus cameraStatus = new CameraStatus(webApiEvent2.mCameraStatus, webApiEvent2.mPreviousCameraStatus);
                webApiEvent2.notifyWebApiEvent(EnumWebApiEvent.CameraStatus, cameraStatus);
            }

            if (shootModeChanged) {
                WebApiEvent webApiEvent2 = this.mEvent;
                webApiEvent2.notifyWebApiEvent(EnumWebApiEvent.ShootMode, webApiEvent2.mShootMode);
            }
        }
    }

    /**
     * Unlike most mode blocks, an empty value is not skipped; it is wrapped with its candidates
     * and emitted as received.
     */
    public static void parseAudioRecording(GetEventAudioRecordingParams getAudioRecordingParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if (getAudioRecordingParams == null || !AdbAssert.isNotNull(getAudioRecordingParams.audioRecording)) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getAudioRecordingParams.audioRecording, getAudioRecordingParams.candidate);
        AudioRecording audioRecording = new AudioRecording(getAudioRecordingParams.audioRecording, getAudioRecordingParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.AudioRecording, audioRecording);
    }

    /**
     * The Integer current value is unboxed after the null check; the candidates are ints, so they
     * go through the int[] overload of logCandidates.
     */
    public static void parseAutoPowerOff(GetEventAutoPowerOffParams getEventAutoPowerOffParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if ((getEventAutoPowerOffParams == null) || (!AdbAssert.isNotNull(getEventAutoPowerOffParams.autoPowerOff))) {
            return;
        }
        RealmFlowFactory.trimTag("EVENT");
        Integer autoPowerOffValue = getEventAutoPowerOffParams.autoPowerOff;
        logCandidates(getEventAutoPowerOffParams.candidate);
        AutoPowerOff autoPowerOff = new AutoPowerOff(autoPowerOffValue.intValue(), getEventAutoPowerOffParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.AutoPowerOff, autoPowerOff);
    }

    /**
     * Needs a non-empty array and a bound event. One BatteryInfo is built per entry from its ID,
     * status, additional status and level numerator and denominator. The finished array replaces
     * mEvent.mBatteryInfos under this instance's lock, so readers that synchronize on the same
     * object see the complete new array, and the same array is emitted.
     */
    public final void parseBatteryInfo(GetEventBatteryInfoParams getEventBatteryInfoParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if ((getEventBatteryInfoParams == null) || (!AdbAssert.isNotNull(getEventBatteryInfoParams.batteryInfo)) || (getEventBatteryInfoParams.batteryInfo.length == 0) || (!AdbAssert.isNotNull(this.mEvent))) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        BatteryInfo[] batteryInfos = new BatteryInfo[getEventBatteryInfoParams.batteryInfo.length];
        for (int i = 0; i < getEventBatteryInfoParams.batteryInfo.length; i++) {
            BatteryInfoParams batteryInfoParams = getEventBatteryInfoParams.batteryInfo[i];
            EnumCreativeStyle$EnumUnboxingLocalUtility.m("EVENT", "EVENT", "EVENT", "EVENT", "EVENT");
            RealmFlowFactory.trimTag("EVENT");

            batteryInfos[i] = new BatteryInfo(batteryInfoParams.batteryID, batteryInfoParams.status, batteryInfoParams.additionalStatus, batteryInfoParams.levelNumer, batteryInfoParams.levelDenom);
        }

        synchronized (this)
        {
            this.mEvent.mBatteryInfos = batteryInfos;
        }

        linkedHashMap.put(EnumWebApiEvent.BatteryInfo, batteryInfos);
    }

    /**
     * An empty value returns after logCandidates and adds no entry.
     */
    public static void parseInfraredRemoteControl(GetEventInfraredRemoteControlParams getEventInfraredRemoteControlParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if ((getEventInfraredRemoteControlParams == null) || (!AdbAssert.isNotNull(getEventInfraredRemoteControlParams.infraredRemoteControl))) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventInfraredRemoteControlParams.infraredRemoteControl, getEventInfraredRemoteControlParams.candidate);
        if (getEventInfraredRemoteControlParams.infraredRemoteControl.equals("")) {
            return;
        }
        InfraredRemoteControl infraredRemoteControl = new InfraredRemoteControl(getEventInfraredRemoteControlParams.infraredRemoteControl, getEventInfraredRemoteControlParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.InfraredRemoteControl, infraredRemoteControl);
    }

    /**
     * There is no empty-value check; the value and candidates are wrapped and emitted as received.
     */
    public static void parseLoopRecTime(GetEventLoopRecTimeParams getEventLoopRecTimeParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if ((getEventLoopRecTimeParams == null) || (!AdbAssert.isNotNull(getEventLoopRecTimeParams.loopRecTime))) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventLoopRecTimeParams.loopRecTime, getEventLoopRecTimeParams.candidate);
        LoopRecTime loopRecTime = new LoopRecTime(getEventLoopRecTimeParams.loopRecTime, getEventLoopRecTimeParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.LoopRecTime, loopRecTime);
    }

    /**
     * The count is put into the map as received, without wrapping and without being stored on
     * mEvent.
     */
    public static void parseNumberOfShots(GetEventNumberOfShotsParams getEventNumberOfShotsParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if ((getEventNumberOfShotsParams == null) || (!AdbAssert.isNotNull(getEventNumberOfShotsParams.numberOfShots))) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        linkedHashMap.put(EnumWebApiEvent.NumberOfShots, getEventNumberOfShotsParams.numberOfShots);
    }

    /**
     * The recording time is put into the map as received, without wrapping and without being
     * stored on mEvent.
     */
    public static void parseRecordingTime(GetEventRecordingTimeParams getEventRecordingTimeParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if ((getEventRecordingTimeParams == null) || (!AdbAssert.isNotNull(getEventRecordingTimeParams.recordingTime))) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        linkedHashMap.put(EnumWebApiEvent.RecordingTime, getEventRecordingTimeParams.recordingTime);
    }

    /**
     * The time code and user bit helpers check their block and only reach the trimTag call; none
     * of them changes state or the map.
     */
    public static void parseTimeCodeFormat(GetEventTimeCodeFormatParams getEventTimeCodeFormatParams) {
        if ((getEventTimeCodeFormatParams != null) && (AdbAssert.isNotNull(getEventTimeCodeFormatParams.timeCodeFormat)) && (AdbAssert.isNotNull(getEventTimeCodeFormatParams.timeCodeFormat))) {
            RealmFlowFactory.trimTag("EVENT");
        }
    }

    public static void parseTimeCodeMakeMode(GetEventTimeCodeMakeModeParams getEventTimeCodeMakeModeParams) {
        if ((getEventTimeCodeMakeModeParams != null) && (AdbAssert.isNotNull(getEventTimeCodeMakeModeParams.timeCodeMakeMode)) && (AdbAssert.isNotNull(getEventTimeCodeMakeModeParams.timeCodeMakeMode))) {
            RealmFlowFactory.trimTag("EVENT");
        }
    }

    public static void parseTimeCodeRunMode(GetEventTimeCodeRunModeParams getEventTimeCodeRunModeParams) {
        if ((getEventTimeCodeRunModeParams != null) && (AdbAssert.isNotNull(getEventTimeCodeRunModeParams.timeCodeRunMode)) && (AdbAssert.isNotNull(getEventTimeCodeRunModeParams.timeCodeRunMode))) {
            RealmFlowFactory.trimTag("EVENT");
        }
    }

    /**
     * An empty value returns after logCandidates and adds no entry; otherwise the setting is
     * wrapped with its candidates and emitted.
     */
    public static void parseTrackingFocus(GetEventTrackingFocusParams getEventTrackingFocusParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if ((getEventTrackingFocusParams == null) || (!AdbAssert.isNotNull(getEventTrackingFocusParams.trackingFocus))) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventTrackingFocusParams.trackingFocus, getEventTrackingFocusParams.candidate);

        if (getEventTrackingFocusParams.trackingFocus.equals("")) {
            return;
        }
        TrackingFocusSetting trackingFocusSetting = new TrackingFocusSetting(getEventTrackingFocusParams.trackingFocus, getEventTrackingFocusParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.TrackingFocus, trackingFocusSetting);
    }

    /**
     * An empty value returns after logCandidates and adds no entry; otherwise the color system is
     * wrapped with its candidates and emitted.
     */
    public static void parseTvColorSystem(GetEventTvColorSystemParams getEventTvColorSystemParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if ((getEventTvColorSystemParams == null) || (!AdbAssert.isNotNull(getEventTvColorSystemParams.tvColorSystem))) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventTvColorSystemParams.tvColorSystem, getEventTvColorSystemParams.candidate);

        if (getEventTvColorSystemParams.tvColorSystem.equals("")) {
            return;
        }
        TvColorSystem tvColorSystem = new TvColorSystem(getEventTvColorSystemParams.tvColorSystem, getEventTvColorSystemParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.TvColorSystem, tvColorSystem);
    }

    public static void parseUserBitPreset(GetEventUserBitPresetParams getEventUserBitPresetParams) {
        if ((getEventUserBitPresetParams != null) && (AdbAssert.isNotNull(getEventUserBitPresetParams.userBitPreset)) && (AdbAssert.isNotNull(getEventUserBitPresetParams.userBitPreset))) {
            RealmFlowFactory.trimTag("EVENT");
        }
    }

    public static void parseUserBitTimeRec(GetEventUserBitTimeRecParams getEventUserBitTimeRecParams) {
        if ((getEventUserBitTimeRecParams != null) && (AdbAssert.isNotNull(getEventUserBitTimeRecParams.userBitTimeRec)) && (AdbAssert.isNotNull(getEventUserBitTimeRecParams.userBitTimeRec))) {
            RealmFlowFactory.trimTag("EVENT");
        }
    }

    /**
     * There is no empty-value check. The value is emitted under the WindowNoiseReduction key.
     */
    public static void parseWindNoiseReduction(GetEventWindNoiseReductionParams getEventWindNoiseReductionParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if ((getEventWindNoiseReductionParams == null) || (!AdbAssert.isNotNull(getEventWindNoiseReductionParams.windNoiseReduction))) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        logCandidates(getEventWindNoiseReductionParams.windNoiseReduction, getEventWindNoiseReductionParams.candidate);
        WindNoiseReduction windNoiseReduction = new WindNoiseReduction(getEventWindNoiseReductionParams.windNoiseReduction, getEventWindNoiseReductionParams.candidate);
        linkedHashMap.put(EnumWebApiEvent.WindowNoiseReduction, windNoiseReduction);
    }

    /**
     * An instance method, because it stores the parsed status on mEvent before emitting it. It
     * runs before parseTrackingFocus, so in the map the status entry comes before the setting
     * entry.
     */
    public final void parseTrackingFocusStatus(GetEventTrackingFocusStatusParams getEventTrackingFocusStatusParams, LinkedHashMap<EnumWebApiEvent, Object> linkedHashMap) {
        if ((getEventTrackingFocusStatusParams == null) || (!AdbAssert.isNotNull(getEventTrackingFocusStatusParams.trackingFocusStatus))) {
            return;
        }

        RealmFlowFactory.trimTag("EVENT");
        mEvent.mTrackingFocusStatus = EnumTrackingFocusStatus.parse(getEventTrackingFocusStatusParams.trackingFocusStatus);
        EnumTrackingFocusStatus trackingFocusStatus = mEvent.mTrackingFocusStatus;
        linkedHashMap.put(EnumWebApiEvent.TrackingFocusStatus, trackingFocusStatus);
    }

    /**
     * Calls trimTag once per candidate and does not use current. The candidates array must be
     * non-null, or reading its length throws NullPointerException.
     */
    public static void logCandidates(String current, String[] candidates) {
        for (int i = 0; i < candidates.length; i++) {
            RealmFlowFactory.trimTag("EVENT");
        }
    }

    /**
     * The int[] variant has the same rule: one trimTag call per candidate, and the array must be
     * non-null.
     */
    public static void logCandidates(int[] candidates) {
        for (int i = 0; i < candidates.length; i++) {
            RealmFlowFactory.trimTag("EVENT");
        }
    }

    /**
     * Receives every getEvent reply and keeps the loop going: a successful reply is parsed and
     * followed by the next request, a timeout sends another request, and any other error ends the
     * loop by reporting failure.
     */
    public final class ConcreteGetEventCallback implements GetEventCallback {
        /** The GetEventV13 this callback belongs to, for the error runnables that report through its event. */
        public final GetEventV13 owner = GetEventV13.this;

        /**
         * Converts the remote result code to EnumErrorCode and stores it on the event. A
         * non-timeout code posts executionFailed to the UI thread, which reports setup failure
         * only if the event has not started, and no further request is sent. A timeout counts as
         * an empty round: after mRestart, one immediate request is sent and the flag is cleared;
         * otherwise another long-polling request goes out.
         */
        @Override
        public final void handleStatus(final int remoteApiResultCode, final String remoteApiErrorMessage) {
            if (GetEventV13.this.mEvent != null) {
                GetEventV13.this.mEvent.mErrorCode = EnumErrorCode.valueOf(remoteApiResultCode);
                if (GetEventV13.this.mEvent.mErrorCode != EnumErrorCode.Timeout) {
                    GetEventV13.this.mEvent.mErrorCode.toString();
                    // The code is copied into a final local because the runnable runs later on the
                    // UI thread, when mEvent.mErrorCode may already hold a newer value.
                    final EnumErrorCode errorCode = GetEventV13.this.mEvent.mErrorCode;
                    ThreadUtil.postToUiThread(new Runnable() {
                        @Override
                        public final void run() {
                            GetEventV13.this.executionFailed(null, null, errorCode);
                        }
                    });
                    return;
                }
                RealmFlowFactory.trimTag("WEBAPI");
                // mEvent is checked again before polling. The restart flag makes only the next
                // request immediate, because it is cleared as soon as it is used.
                if (GetEventV13.this.mEvent != null) {
                    if (GetEventV13.this.mEvent.mRestart) {
                        GetEventV13.this.mEvent.mRestart = false;
                        GetEventV13.this.invokeGetEvent(false);
                        return;
                    }
                    GetEventV13.this.invokeGetEvent(true);
                }
            }
        }

        /**
         * Receives one argument per reply block, in the order the GetEventV13Data constructor
         * takes them, and passes them unchanged to parse. After parsing, if the reply offers
         * startRecMode and it has not been run, the loop pauses and resumes from
         * operationExecuted. Otherwise setup is reported on the first reply, and the next request
         * is sent: immediate once after mRestart, long-polling otherwise.
         */
        @Override
        public final void returnCb(GetEventAvailableApiListParams getEventAvailableApiListParams, GetEventCameraStatusParams getEventCameraStatusParams, GetEventZoomInformationParams getEventZoomInformationParams, GetEventLiveviewStatusParams getEventLiveviewStatusParams, GetEventLiveviewOrientationParams getEventLiveviewOrientationParams, GetEventTakePictureParams[] getEventTakePictureParams, GetEventContinuousErrorParams[] getEventContinuousErrorParams, GetEventTriggeredErrorParams getEventTriggeredErrorParams, GetEventSceneRecognitionParams getEventSceneRecognitionParams, GetEventFormatStatusParams getEventFormatStatusParams, GetEventStorageInformationParams[] getEventStorageInformationParams, GetEventBeepModeParams getEventBeepModeParams, GetEventCameraFunctionParams getEventCameraFunctionParams, GetEventMovieQualityParams getEventMovieQualityParams, GetEventStillSizeParams getEventStillSizeParams, GetEventCameraFunctionResultParams getEventCameraFunctionResultParams, GetEventSteadyModeParams getEventSteadyModeParams, GetEventViewAngleParams getEventViewAngleParams, GetEventExposureModeParams getEventExposureModeParams, GetEventPostviewImageSizeParams getEventPostviewImageSizeParams, GetEventSelfTimerParams getEventSelfTimerParams, GetEventShootModeParams getEventShootModeParams, GetEventAELockParams getAELockParams, GetEventBracketShootModeParams getEventBracketShootModeParams, GetEventCreativeStyleParams getEventCreativeStyleParams, GetEventExposureCompensationParams getEventExposureCompensationParams, GetEventFlashModeParams getEventFlashModeParams, GetEventFNumberParams getEventFNumberParams, GetEventFocusModeParams getEventFocusModeParams, GetEventIsoSpeedRateParams getEventIsoSpeedRateParams, GetEventPictureEffectParams getEventPictureEffectParams, GetEventProgramShiftParams getEventProgramShiftParams, GetEventShutterSpeedParams getEventShutterSpeedParams, GetEventWhiteBalanceParams getEventWhiteBalanceParams, GetEventTouchAFPositionParams getEventTouchAFPositionParams, GetEventFocusStatusParams getEventFocusStatusParams, GetEventZoomSettingParams getEventZoomSettingParams, GetEventStillQualityParams getEventStillQualityParams, GetEventContShootingModeParams getEventContShootingModeParams, GetEventContShootingSpeedParams getEventContShootingSpeedParams, GetEventContShootingParams getEventContShootingParams, GetEventFlipSettingParams getEventFlipSettingParams, GetEventSceneSelectionParams getEventSceneSelectionParams, GetEventIntervalTimeParams getEventIntervalTimeParams, GetEventColorSettingParams getEventColorSettingParams, GetEventMovieFileFormatParams getEventMovieFileFormatParams, GetEventTimeCodePresetParams getEventTimeCodePresetParams, GetEventUserBitPresetParams getEventUserBitPresetParams, GetEventTimeCodeFormatParams getEventTimeCodeFormatParams, GetEventTimeCodeRunModeParams getEventTimeCodeRunModeParams, GetEventTimeCodeMakeModeParams getEventTimeCodeMakeModeParams, GetEventUserBitTimeRecParams getEventUserBitTimeRecParams, GetEventInfraredRemoteControlParams getEventInfraredRemoteControlParams, GetEventTvColorSystemParams getEventTvColorSystemParams, GetEventTrackingFocusStatusParams getEventTrackingFocusStatusParams, GetEventTrackingFocusParams getEventTrackingFocusParams, GetEventBatteryInfoParams getEventBatteryInfoParams, GetEventRecordingTimeParams getEventRecordingTimeParams, GetEventNumberOfShotsParams getEventNumberOfShotsParams, GetEventAutoPowerOffParams getEventAutoPowerOffParams, GetEventLoopRecTimeParams getEventLoopRecTimeParams, GetEventAudioRecordingParams getEventAudioRecordingParams, GetEventWindNoiseReductionParams getEventWindNoiseReductionParams) {
            if (GetEventV13.this.mEvent != null) {
                RealmFlowFactory.trimTag("WEBAPI");
                // OK is recorded before parse, so mErrorCode already shows success while the
                // reply's notifications are sent.
                GetEventV13.this.mEvent.mErrorCode = EnumErrorCode.OK;
                GetEventV13.this.parse(new GetEventV13Data(getEventAvailableApiListParams, getEventCameraStatusParams, getEventZoomInformationParams, getEventLiveviewStatusParams, getEventLiveviewOrientationParams, getEventTakePictureParams, getEventContinuousErrorParams, getEventTriggeredErrorParams, getEventSceneRecognitionParams, getEventFormatStatusParams, getEventStorageInformationParams, getEventBeepModeParams, getEventCameraFunctionParams, getEventMovieQualityParams, getEventStillSizeParams, getEventCameraFunctionResultParams, getEventSteadyModeParams, getEventViewAngleParams, getEventExposureModeParams, getEventPostviewImageSizeParams, getEventSelfTimerParams, getEventShootModeParams, getAELockParams, getEventBracketShootModeParams, getEventCreativeStyleParams, getEventExposureCompensationParams, getEventFlashModeParams, getEventFNumberParams, getEventFocusModeParams, getEventIsoSpeedRateParams, getEventPictureEffectParams, getEventProgramShiftParams, getEventShutterSpeedParams, getEventWhiteBalanceParams, getEventTouchAFPositionParams, getEventFocusStatusParams, getEventZoomSettingParams, getEventStillQualityParams, getEventContShootingModeParams, getEventContShootingSpeedParams, getEventContShootingParams, getEventFlipSettingParams, getEventSceneSelectionParams, getEventIntervalTimeParams, getEventColorSettingParams, getEventMovieFileFormatParams, getEventTimeCodePresetParams, getEventUserBitPresetParams, getEventTimeCodeFormatParams, getEventTimeCodeRunModeParams, getEventTimeCodeMakeModeParams, getEventUserBitTimeRecParams, getEventInfraredRemoteControlParams, getEventTvColorSystemParams, getEventTrackingFocusStatusParams, getEventTrackingFocusParams, getEventBatteryInfoParams, getEventRecordingTimeParams, getEventNumberOfShotsParams, getEventAutoPowerOffParams, getEventLoopRecTimeParams, getEventAudioRecordingParams, getEventWindNoiseReductionParams));
                // Checked after parse, because this reply's API list may be the first to offer
                // startRecMode. The return skips both the setup report and the next request;
                // operationExecuted does both once StartRecMode completes.
                if (GetEventV13.this.mEvent.mAvailableApiList.contains(EnumWebApi.startRecMode) && !GetEventV13.this.mStartRecModeCalled) {
                    GetEventV13.this.mStartRecModeCalled = true;
                    EnumCameraOneShotOperation.StartRecMode.execute(GetEventV13.this);
                    return;
                } else if (!GetEventV13.this.mEvent.mStarted) {
                    GetEventV13.this.mEvent.mStarted = true;
                    GetEventV13.this.mEvent.setupSucceeded();
                }
                // The restart flag is used up here, so only the request right after a restart is
                // immediate; every other successful reply is followed by a long-polling request.
                if (GetEventV13.this.mEvent != null) {
                    if (GetEventV13.this.mEvent.mRestart) {
                        GetEventV13.this.mEvent.mRestart = false;
                        GetEventV13.this.invokeGetEvent(false);
                        return;
                    } else {
                        GetEventV13.this.invokeGetEvent(true);
                        return;
                    }
                }
            }
        }
    }
}
