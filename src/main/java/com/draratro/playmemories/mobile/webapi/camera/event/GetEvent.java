/*
 * Runs a camera's getEvent polling loop over the web API and turns each batch of returned event
 * parameters into state on a shared WebApiEvent and into listener notifications. start binds the
 * WebApiEvent and may parse a cached first event from the device description. It then either runs
 * the StartRecMode one-shot operation or issues the first getEvent itself; every later request
 * goes through invoke. Each response reaches ConcreteGetEventCallback.returnCb, which packs the
 * parameters into a GetEventData, runs parse, and then either starts StartRecMode once or polls
 * again with long polling. parse writes some results straight onto mEvent, sends most in one
 * ordered map, and then sends available APIs, camera status, zoom and shoot mode one by one.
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraFunction;
import com.draratro.playmemories.mobile.webapi.camera.event.param.CameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumCameraStatus;
import com.draratro.playmemories.mobile.webapi.camera.event.param.EnumTriggeredContinuousError;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ExposureCompensation;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FNumber;
import com.draratro.playmemories.mobile.webapi.camera.event.param.FlashMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.IsoSpeedRate;
import com.draratro.playmemories.mobile.webapi.camera.event.param.PostviewImageSize;
import com.draratro.playmemories.mobile.webapi.camera.event.param.SelfTimer;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShootMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.ShutterSpeed;
import com.draratro.playmemories.mobile.webapi.camera.event.param.StorageInformation;
import com.draratro.playmemories.mobile.webapi.camera.event.param.beep.BeepMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.color.ColorTemperature;
import com.draratro.playmemories.mobile.webapi.camera.event.param.exposuremode.ExposureMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.focus.FocusMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.movie.MovieQuality;
import com.draratro.playmemories.mobile.webapi.camera.event.param.scene.SceneRecognition;
import com.draratro.playmemories.mobile.webapi.camera.event.param.steady.SteadyMode;
import com.draratro.playmemories.mobile.webapi.camera.event.param.still.StillSize;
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
import com.draratro.scalar.webapi.service.camera.v1_0.getevent.GetEventCallback;

import io.realm.coroutines.RealmFlowFactory;

import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Acts as the listener for its own StartRecMode operation as well as the owner of the getEvent
 * callback. As a result, operationExecuted and executionFailed continue the same setup sequence
 * that start and returnCb began.
 */
public final class GetEvent extends AbstractEventMethod {

    /**
     * Bound once in start and shared by every path below. While it is null, returnCb, handleStatus
     * and operationExecuted return at once and issue no further getEvent. start also returns early
     * unless AdbAssert.isNullThrow accepts the current value, so a second start does not rebind
     * it.
     */
    public WebApiEvent mEvent;
    /**
     * One callback instance serves every getEvent request made by invoke. This is how every
     * response and every error status finds its way back to this GetEvent and its mEvent.
     */
    public final ConcreteGetEventCallback mGetEventCallback = new ConcreteGetEventCallback();
    /**
     * Set true by each invoke call and never reset in this class. operationExecuted passes it as
     * the long-polling flag, so the poll after StartRecMode is long only if a getEvent was issued
     * earlier. Example: start with a cache that lists startRecMode runs StartRecMode before any
     * invoke, so the flag is false and the next poll is getEvent(false). When StartRecMode starts
     * from returnCb, invoke has already run, so the flag is true.
     */
    public boolean mGetEventFalseCalled;
    /**
     * Makes StartRecMode run at most once per GetEvent. Both start and returnCb set it before
     * calling execute, and returnCb tests it before starting the operation.
     */
    public boolean mStartRecModeCalled;

    /**
     * Receives the outcome of each getEvent request. returnCb handles a decoded response with one
     * argument per event kind, most of them possibly null, and handleStatus handles a numeric
     * error code. Both act on the enclosing GetEvent's mEvent.
     */
    public final class ConcreteGetEventCallback implements GetEventCallback {
        @Override
        public final void returnCb(final GetEventAvailableApiListParams availableApiList, final GetEventCameraStatusParams cameraStatus,
                                   final GetEventZoomInformationParams zoomInformation, final GetEventLiveviewStatusParams liveviewStatus,
                                   final GetEventLiveviewOrientationParams liveviewOrientation, final GetEventTakePictureParams[] takePicture,
                                   final GetEventContinuousErrorParams[] continuousError, final GetEventTriggeredErrorParams triggeredError,
                                   final GetEventSceneRecognitionParams sceneRecognition, final GetEventFormatStatusParams formatStatus,
                                   final GetEventStorageInformationParams[] storageInformation,
                                   final GetEventBeepModeParams beepMode, final GetEventCameraFunctionParams cameraFunction,
                                   final GetEventMovieQualityParams movieQuality, final GetEventStillSizeParams stillSize,
                                   final GetEventCameraFunctionResultParams cameraFunctionResult, final GetEventSteadyModeParams steadyMode,
                                   final GetEventViewAngleParams viewAngle, final GetEventExposureModeParams exposureMode,
                                   final GetEventPostviewImageSizeParams postviewImageSize, final GetEventSelfTimerParams selfTimer,
                                   final GetEventShootModeParams shootMode, final GetEventAELockParams aeLock,
                                   final GetEventBracketShootModeParams bracketShootMode, final GetEventCreativeStyleParams creativeStyle,
                                   final GetEventExposureCompensationParams exposureCompensation, final GetEventFlashModeParams flashMode,
                                   final GetEventFNumberParams fNumber, final GetEventFocusModeParams focusMode,
                                   final GetEventIsoSpeedRateParams isoSpeedRate, final GetEventPictureEffectParams pictureEffect,
                                   final GetEventProgramShiftParams programShift, final GetEventShutterSpeedParams shutterSpeed,
                                   final GetEventWhiteBalanceParams whiteBalance, final GetEventTouchAFPositionParams touchAFPosition) {
            GetEvent method = GetEvent.this;
            // A response that arrives while nothing is bound is dropped, and because invoke is not
            // called, no further request follows from it.
            if (method.mEvent == null) {
                return;
            }

            RealmFlowFactory.trimTag("WEBAPI");

            // Packs every argument, in the callback's order, into one GetEventData. This lets
            // parse handle live responses and the cached first event built in start in the same
            // way.
            GetEventData data = new GetEventData(availableApiList, cameraStatus, zoomInformation,
                    liveviewStatus, liveviewOrientation, takePicture,
                    continuousError, triggeredError, sceneRecognition,
                    formatStatus, storageInformation, beepMode, cameraFunction,
                    movieQuality, stillSize, cameraFunctionResult, steadyMode,
                    viewAngle, exposureMode, postviewImageSize, selfTimer,
                    shootMode, aeLock, bracketShootMode, creativeStyle,
                    exposureCompensation, flashMode, fNumber, focusMode,
                    isoSpeedRate, pictureEffect, programShift, shutterSpeed,
                    whiteBalance, touchAFPosition);

            // parse must run before the startRecMode test below, because it replaces or fills
            // mEvent.mAvailableApiList from this response. The decision is therefore based on the
            // APIs the camera has just reported.
            method.parse(data);

            EnumWebApi api = EnumWebApi.startRecMode;
            // Taking this branch issues no poll here. The next getEvent comes from
            // operationExecuted once the operation finishes, or does not come at all if
            // executionFailed is called instead.
            if (method.mEvent.mAvailableApiList.contains(api) && !method.mStartRecModeCalled) {
                // startRecModeは一度だけ呼び出す
                // On this event's own camera: the enum's form runs on the primary camera, which in
                // multi mode is another camera for all but one.
                method.mStartRecModeCalled = true;
                method.mEvent.mCamera.getCameraOneShotOperation().getOperation(EnumCameraOneShotOperation.StartRecMode).execute(method);
            } else {
                // The first response that does not lead to StartRecMode completes setup. mStarted
                // makes sure setupSucceeded is reported only once, even though this branch runs
                // for every later response.
                if (!method.mEvent.mStarted) {
                    method.mEvent.mStarted = true;
                    method.mEvent.setupSucceeded();
                }
                // Every poll issued from a normal response is a long poll. parse checks this flag
                // later through mEvent.mLongPolling when it decides whether to publish picture
                // URLs and triggered errors.
                method.invoke(true);
            }
        }

        @Override
        public final void handleStatus(final int code, final String desc) {
            final GetEvent method = GetEvent.this;
            if (method.mEvent == null) {
                return;
            }

            // The numeric status is mapped to an EnumErrorCode first, so the timeout check and the
            // error report use the same value.
            final EnumErrorCode errorCode = EnumErrorCode.valueOf(code);
            // A timeout is treated as an empty round, not a failure. The next long poll is issued
            // at once on the calling thread, and no state on mEvent changes.
            if (errorCode == EnumErrorCode.Timeout) {
                RealmFlowFactory.trimTag("WEBAPI");
                method.invoke(true);
                return;
            }

            // Any other error is reported on the UI thread, and this path issues no new getEvent,
            // so the polling loop does not go on from here.
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    // mEvent is read again when the posted task runs, not when it was posted.
                    if (method.mEvent == null) {
                        return;
                    }

                    errorCode.toString();
                    // mStarted is set before errorOccurred so that a later success path, which
                    // only calls setupSucceeded while mStarted is false, does not report setup
                    // success after this error.
                    method.mEvent.mStarted = true;
                    method.mEvent.errorOccurred(errorCode);
                }
            };

            ThreadUtil.postToUiThread(task);
        }
    }

    /**
     * The camera argument is not kept. The instance has no binding until start supplies a
     * WebApiEvent, and until then every callback returns early.
     */
    public GetEvent(final Camera camera) {
        StringsKt__AppendableKt.trace$1();
    }

    /**
     * Property get and set results are sent to AdbAssert.notImplemented. Only the one-shot
     * operation callbacks further down take part in the polling flow.
     */
    @Override
    public final void getValueFailed(final BaseCamera camera, final IPropertyKey key, final EnumErrorCode errorCode) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey key, final IPropertyValue value, final IPropertyValue[] candidates) {
        AdbAssert.notImplemented();
    }

    /**
     * Called when StartRecMode, the one operation this class runs with itself as listener, has
     * finished. The operation and its result are not inspected. The method completes setup once
     * and then starts the next poll.
     */
    @Override
    public final void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation operation, final Object result) {
        if (mEvent == null) {
            return;
        }

        if (!mEvent.mStarted) {
            mEvent.mStarted = true;
            mEvent.setupSucceeded();
        }

        // The long-polling flag comes from whether a getEvent has already been issued; see
        // mGetEventFalseCalled for the two cases.
        invoke(mGetEventFalseCalled);
    }

    /**
     * A StartRecMode failure is reported as a setup failure only if setup has not already
     * finished. No getEvent is issued here, so polling does not continue after this callback.
     */
    @Override
    public final void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation operation, final EnumErrorCode errorCode) {
        if (!mEvent.mStarted) {
            mEvent.mStarted = true;
            mEvent.setupFailed(errorCode);
        }
    }

    /**
     * Like the property getters above, property set results are not part of this flow.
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
     * The parameter named camera is the WebApiEvent that all later parsing and notification writes
     * to.
     */
    @Override
    public final void start(final WebApiEvent camera, final DeviceDescription description) {
        if (!AdbAssert.isNullThrow(mEvent)) {
            return;
        }

        mEvent = camera;

        // The device description's cached getEvent data, when present, is turned into a synthetic
        // first event. It holds only the available APIs, the camera status, the shoot mode and
        // liveview status, so setup can be decided before the first round trip to the camera.
        com.draratro.playmemories.mobile.webapi.cache.GetEvent cache = description.mDidXml.mGetEvent;
        if (cache != null) {
            GetEventAvailableApiListParams availableApiList = new GetEventAvailableApiListParams();
            // The cached API list is cast to String[], so parse sees it in the same form as a live
            // response's names array.
            availableApiList.names = (String[]) cache.mAvailableApiList;

            GetEventCameraStatusParams cameraStatus = new GetEventCameraStatusParams();
            cameraStatus.cameraStatus = cache.mCameraStatus;

            GetEventShootModeParams shootMode = new GetEventShootModeParams();
            shootMode.currentShootMode = cache.mShootMode;
            // The current shoot mode is also given as the only candidate. This gives parse a
            // non-null candidate list, which the shoot mode block requires before it stores
            // anything.
            shootMode.shootModeCandidates = new String[] { cache.mShootMode };

            GetEventLiveviewStatusParams liveviewStatus = new GetEventLiveviewStatusParams();
            // The synthetic event reports liveview as on, so liveview status goes into the first
            // notification map.
            liveviewStatus.liveviewStatus = Boolean.TRUE;

            // Zero-length arrays are used instead of null. They pass the not-null checks in parse
            // and then fail its length tests, so the picture, continuous error and storage blocks
            // add nothing.
            GetEventTakePictureParams[] takePicture = new GetEventTakePictureParams[0];
            GetEventContinuousErrorParams[] continuousError = new GetEventContinuousErrorParams[0];
            GetEventStorageInformationParams[] storageInformation = new GetEventStorageInformationParams[0];

            // Every argument not built above is null, and parse skips any block whose parameter
            // object is null.
            GetEventData firstEventData = new GetEventData(availableApiList, cameraStatus, null, liveviewStatus,
                    null, takePicture, continuousError, null, null, null,
                    storageInformation, null, null,
                    null, null, null, null, null,
                    null, null, null, shootMode, null, null,
                    null, null, null, null, null,
                    null, null, null, null, null, null);

            // Parsing the cached event fills mEvent.mAvailableApiList, which the startRecMode test
            // right after reads, and sends its first notifications.
            parse(firstEventData);

            // startRecModeが使える場合は、先にstartRecModeを呼び出す
            if (!mEvent.mAvailableApiList.contains(EnumWebApi.startRecMode)) {
                // Without startRecMode, setup succeeds at once and the first request is a short
                // poll. In the other branch, the first poll is left to operationExecuted.
                mEvent.mStarted = true;
                mEvent.setupSucceeded();
                invoke(false);
            } else {
                mStartRecModeCalled = true;
                // As in returnCb, the flag is set before execute so that a response arriving later
                // cannot start StartRecMode a second time.
                mEvent.mCamera.getCameraOneShotOperation().getOperation(EnumCameraOneShotOperation.StartRecMode).execute(this);
            }
        } else {
            // With no cached event, the first request is a short poll. Setup is then decided in
            // returnCb when its response arrives.
            invoke(false);
        }
    }

    /**
     * stop changes no state. mEvent and both flags keep their values.
     */
    @Override
    public final void stop() {
    }

    /**
     * Every getEvent request goes through here. The flag is written to mGetEventFalseCalled and to
     * mEvent.mLongPolling before sending, so when parse handles the response, mLongPolling holds
     * the mode of the most recent request. Nothing here checks mEvent, so it must already be
     * bound.
     */
    public final void invoke(final boolean isLongPooling) {
        mGetEventFalseCalled = true;
        mEvent.mLongPolling = isLongPooling;

        mEvent.mExecuter.getEvent(isLongPooling, mGetEventCallback);
    }

    /**
     * Each block handles one event kind and does nothing when its parameter is null, or when its
     * strings are missing or empty. Blocks exit early through labelled breaks. Some results go
     * straight onto mEvent fields, most go into the map, and four kinds are flagged and sent
     * separately at the end.
     */
    public final void parse(final GetEventData data) {
        // Insertion order is kept, so listeners see entries in the order of the blocks below. Some
        // keys are stored with a null value: NoMedium, ViewAngle when the current angle is -1, and
        // ExposureCompensasion when its range is unusable.
        LinkedHashMap<EnumWebApiEvent, Object> map = new LinkedHashMap<EnumWebApiEvent, Object>();

        // availableApiList
        boolean isAvailableApiListParsed = false;
        // The API list is handled only when the names array is present and mEvent is bound. Only
        // then is isAvailableApiListParsed set, and that flag triggers the separate
        // AvailableApiList notification at the end.
        GetEventAvailableApiListParams availableApiList = data.mAvailableApiList;
        if (availableApiList != null) {
            if (AdbAssert.isNotNull(availableApiList.names)) {
                if (AdbAssert.isNotNull(mEvent)) {
                    RealmFlowFactory.trimTag("EVENT");

                    // 利用可能APIを判定、保存
                    // 一回目の呼び出しは単純に格納、それ以降は変更のあるもののみログに表示する

                    if (mEvent.mAvailableApiList.isEmpty()) {
                        // On first use the list is filled name by name. A name that
                        // EnumWebApi.valueOf does not know throws IllegalArgumentException, goes
                        // to AdbAssert.shouldNeverReachHere, and is left out; the other names are
                        // still added.
                        mEvent.mAvailableApiList.clear();
                        for (int i = 0; i < availableApiList.names.length; ++i) {
                            String methodName = availableApiList.names[i];

                            EnumWebApi api;
                            try {
                                api = EnumWebApi.valueOf(methodName);
                                mEvent.mAvailableApiList.add(api);
                                RealmFlowFactory.trimTag("EVENT");
                            } catch (IllegalArgumentException e) {
                                // 使えないAPIが混ざっていた場合
                                AdbAssert.shouldNeverReachHere();
                            }
                        }
                    } else {
                        // On later rounds the reported names become a new EnumSet. The first loop
                        // visits APIs that have been added and the second visits APIs that have
                        // been removed. Example: an old list {a, b} and a reported list {b, c}
                        // give c in the first loop and a in the second, and the result is {b, c}.
                        EnumSet<EnumWebApi> set = mEvent.getEnumSet(availableApiList.names);

                        // ログ表示
                        for (EnumWebApi api : set) {
                            if (!mEvent.mAvailableApiList.contains(api)) {
                                Objects.toString(api);
                                RealmFlowFactory.trimTag("EVENT");
                            }
                        }

                        for (EnumWebApi api : mEvent.mAvailableApiList) {
                            if (!set.contains(api)) {
                                Objects.toString(api);
                                RealmFlowFactory.trimTag("EVENT");
                            }
                        }

                        // The old collection is replaced, not changed in place. Any reference to
                        // the previous list held elsewhere keeps its old contents.
                        mEvent.mAvailableApiList = set;
                    }

                    isAvailableApiListParsed = true;
                }
            }
        }

        // cameraStatus
        boolean isCameraStatusParsed = false;
        GetEventCameraStatusParams cameraStatus = data.mCameraStatus;
        if (cameraStatus != null) {
            if (AdbAssert.isNotNull(cameraStatus.cameraStatus)) {
                // An empty status string fails AdbAssert.isFalseThrow and leaves the status
                // unchanged. Otherwise the old value is moved into mPreviousCameraStatus first, so
                // the CameraStatus notification at the end carries both the new and the previous
                // state.
                if (AdbAssert.isFalseThrow(cameraStatus.cameraStatus.equals(""))) {
                    RealmFlowFactory.trimTag("EVENT");
                    mEvent.mPreviousCameraStatus = mEvent.mCameraStatus;
                    mEvent.mCameraStatus = EnumCameraStatus.parse(cameraStatus.cameraStatus);
                    isCameraStatusParsed = true;
                }
            }
        }

        // zoomInformation
        boolean isZoomInformationParsed = false;
        GetEventZoomInformationParams zoomInformation = data.mZoomInformation;
        // A zoom object is accepted with no checks on its fields. Only the position is stored, and
        // it is sent separately at the end, not through the map.
        if (zoomInformation != null) {
            RealmFlowFactory.trimTag("EVENT");
            mEvent.mZoomPosition = zoomInformation.zoomPosition;
            isZoomInformationParsed = true;
        }

        //     liveviewStatus
        GetEventLiveviewStatusParams liveviewStatus = data.mLiveviewStatus;
        // Liveview status is both kept on mEvent and put into the map, so later code can read the
        // last value without waiting for an event.
        if (liveviewStatus != null) {
            if (AdbAssert.isNotNull(liveviewStatus.liveviewStatus)) {
                RealmFlowFactory.trimTag("EVENT");
                mEvent.mLiveviewStatus = liveviewStatus.liveviewStatus;
                map.put(EnumWebApiEvent.LiveviewStatus, mEvent.mLiveviewStatus);
            }
        }

        //     liveviewOrientation
        //         文字列で来るので int に変換する。
        GetEventLiveviewOrientationParams liveviewOrientation = data.mLiveviewOrientation;
        if (liveviewOrientation != null) {
            if (AdbAssert.isNotNull(liveviewOrientation.liveviewOrientation)) {
                if (AdbAssert.isFalse(liveviewOrientation.liveviewOrientation.equals(""))) {
                    RealmFlowFactory.trimTag("EVENT");
                    // A value that is not a number goes to AdbAssert.shouldNeverReachHereOnParse.
                    // mLiveviewOrientation then keeps its old value and no map entry is added.
                    try {
                        int orientation = Integer.parseInt(liveviewOrientation.liveviewOrientation);
                        mEvent.mLiveviewOrientation.set(orientation);
                        map.put(EnumWebApiEvent.LiveviewOrientation, orientation);
                    } catch (NumberFormatException e) {
                        AdbAssert.shouldNeverReachHereOnParse();
                    }
                }
            }
        }

        //     takePicture
        //         撮影した画像のurl。ロングポーリング時は最後のurlを通知する。
        takePicture:
        {
            // The first pass checks every entry. Any null or empty URL array, or any null URL,
            // ends the whole block, so a single bad entry means nothing from this response is
            // published.
            GetEventTakePictureParams[] takePicture = data.mTakePicture;
            if (AdbAssert.isNotNull(takePicture) && takePicture.length != 0) {
                if (AdbAssert.isNotNull(mEvent)) {
                    RealmFlowFactory.trimTag("EVENT");
                    for (int i = 0; i < takePicture.length; ++i) {
                        String[] pictureUrls = takePicture[i].takePictureUrl;
                        if (!AdbAssert.isNotNull(pictureUrls) || pictureUrls.length == 0) {
                            break takePicture;
                        }

                        for (int j = 0; j < pictureUrls.length; ++j) {
                            if (!AdbAssert.isNotNull(pictureUrls[j])) {
                                break takePicture;
                            }

                            String unused = pictureUrls[j];
                            RealmFlowFactory.trimTag("EVENT");
                        }
                    }

                    // Only a response to a long poll publishes a URL, and only the last URL of the
                    // last entry. Example: entries [u1] and [u2, u3] publish u3.
                    if (mEvent.mLongPolling) {
                        int lastIndex = takePicture.length - 1;

                        String[] pictureUrls = takePicture[lastIndex].takePictureUrl;
                        if (AdbAssert.isTrueThrow(pictureUrls.length > 0)) {
                            int urlIndex = pictureUrls.length - 1;
                            String url = pictureUrls[urlIndex];
                            map.put(EnumWebApiEvent.PictureUrl, url);
                        }
                    }
                }
            }
        }

        //     continuousError
        //         ログを出すだけ。
        continuousError:
        {
            // No state is stored and no map entry is added. A null entry ends the block before the
            // final trimTag call after the loop.
            GetEventContinuousErrorParams[] continuousError = data.mContinuousError;
            if (AdbAssert.isNotNull(continuousError) && continuousError.length != 0) {
                for (int i = 0; i < continuousError.length; ++i) {
                    if (!AdbAssert.isNotNull(continuousError[i].continuousError)) {
                        break continuousError;
                    }
                    String error = continuousError[i].continuousError;
                    RealmFlowFactory.trimTag("EVENT");
                }
                RealmFlowFactory.trimTag("EVENT");
            }
        }

        //     triggeredError
        //         ロングポーリングで返って来た場合のみ通知する
        triggeredError:
        {
            GetEventTriggeredErrorParams triggeredError = data.mTriggeredError;
            if (triggeredError != null) {
                // A null element ends the block before anything is published. Otherwise every
                // element is walked, and the last one is published only during long polling.
                if (AdbAssert.isNotNull(triggeredError.triggeredError)) {
                    for (int i = 0; i < triggeredError.triggeredError.length; ++i) {
                        if (!AdbAssert.isNotNull(triggeredError.triggeredError[i])) {
                            break triggeredError;
                        }
                        String err = triggeredError.triggeredError[i];
                        RealmFlowFactory.trimTag("EVENT");
                    }
                    RealmFlowFactory.trimTag("EVENT");

                    // 最後の一個だけ通知する
                    if (mEvent.mLongPolling) {
                        // Example: ["a", "b"] in a long-poll response publishes
                        // EnumTriggeredContinuousError.parse("b"). An empty array fails the
                        // isTrueThrow check and publishes nothing.
                        int lastIndex = triggeredError.triggeredError.length - 1;
                        if (AdbAssert.isTrueThrow(lastIndex >= 0)) {
                            String errorString = triggeredError.triggeredError[lastIndex];
                            EnumTriggeredContinuousError error = EnumTriggeredContinuousError.parse(errorString);
                            map.put(EnumWebApiEvent.TriggeredError, error);
                        }
                    }
                }
            }
        }

        //     sceneRecognition
        sceneRecognition:
        {
            GetEventSceneRecognitionParams sceneRecognition = data.mSceneRecognition;
            if (sceneRecognition != null) {
                // All three recognition strings must be non-null before anything is stored. An
                // empty motion or scene string then ends the block, leaving the previous
                // mSceneRecognition on mEvent.
                if (AdbAssert.isNotNull(sceneRecognition.motionRecognition)
                    && AdbAssert.isNotNull(sceneRecognition.sceneRecognition)
                    && AdbAssert.isNotNull(sceneRecognition.steadyRecognition)) {
                    RealmFlowFactory.trimTag("EVENT");
                    RealmFlowFactory.trimTag("EVENT");
                    RealmFlowFactory.trimTag("EVENT");
                    RealmFlowFactory.trimTag("EVENT");

                    if (sceneRecognition.motionRecognition.equals("")) {
                        break sceneRecognition;
                    }
                    if (sceneRecognition.sceneRecognition.equals("")) {
                        break sceneRecognition;
                    }
                    if (sceneRecognition.motionRecognition.equals("")) {
                        break sceneRecognition;
                    }

                    // The same object is stored on mEvent and put into the map, so the
                    // notification and later reads of mEvent agree.
                    mEvent.mSceneRecognition = new SceneRecognition(sceneRecognition.motionRecognition, sceneRecognition.sceneRecognition, sceneRecognition.steadyRecognition);
                    map.put(EnumWebApiEvent.SceneRecognition, mEvent.mSceneRecognition);
                }
            }
        }

        // formatStatus
        GetEventFormatStatusParams formatStatus = data.mFormatStatus;
        // An empty format result adds no entry. Any other string is converted through
        // EnumFormatStatus.parse, whatever its text.
        if (formatStatus != null) {
            if (AdbAssert.isNotNull(formatStatus.formatResult)) {
                RealmFlowFactory.trimTag("EVENT");
                if (!formatStatus.formatResult.equals("")) {
                    EnumFormatStatus status = EnumFormatStatus.parse(formatStatus.formatResult);
                    map.put(EnumWebApiEvent.FormatStatus, status);
                }
            }
        }

        // storageInformation
        storageInformation:
        {
            // The first pass requires every entry to have a description and an ID. One missing
            // value ends the block before the maps are cleared, so the previous storage state and
            // its notifications stay as they were.
            GetEventStorageInformationParams[] storageInformation = data.mStorageInformation;
            if (AdbAssert.isNotNull(storageInformation) && storageInformation.length != 0) {
                for (int i = 0; i < storageInformation.length; ++i) {
                    GetEventStorageInformationParams info = storageInformation[i];
                    String desc = info.storageDescription;
                    if (!AdbAssert.isNotNull(desc)) {
                        break storageInformation;
                    }
                    String id = info.storageID;
                    if (!AdbAssert.isNotNull(id)) {
                        break storageInformation;
                    }
                }

                if (AdbAssert.isNotNull(mEvent)) {
                    RealmFlowFactory.trimTag("EVENT");

                    // Both maps are rebuilt from this response alone. A storage that is no longer
                    // reported disappears from them.
                    mEvent.mStorageInformations.clear();
                    mEvent.mRecordableStorageInformations.clear();

                    // A value of -1 means no storage with recordTarget reported a non-negative
                    // number; otherwise the value is the sum. Example: A (target, 100 images, 30
                    // s) and B (target, -1 images, 60 s) give 100 images and 90 s. If no storage
                    // has recordTarget set, both stay -1.
                    int imageNumber = -1;
                    int recordingTime = -1;

                    for (int i = 0; i < storageInformation.length; ++i) {
                        GetEventStorageInformationParams info = storageInformation[i];

                        Boolean target = info.recordTarget;
                        RealmFlowFactory.trimTag("EVENT");
                        // A storage ID repeated in the same response fails isTrueThrow and is
                        // skipped, so the first entry with that ID wins.
                        if (!AdbAssert.isTrueThrow(!mEvent.mStorageInformations.containsKey(info.storageID))) {
                            continue;
                        }

                        // The "No Media" ID produces a NoMedium entry with a null value. It is not
                        // stored and does not count toward the totals, so it can appear next to
                        // real storages in the same map.
                        if (info.storageID.equals("No Media")) {
                            // no media
                            map.put(EnumWebApiEvent.NoMedium, null);
                        } else {
                            // no mediaではない場合、保存しておく
                            mEvent.mStorageInformations.put(info.storageID, new StorageInformation(info.numberOfRecordableImages, info.recordableTime, info.storageDescription, info.recordTarget));

                            // 残り撮影可能枚数を算出する（recordTarget=trueのストレージのみ）
                            if (info.recordTarget) {
                                // Negative counts do not lower the totals. A storage reporting -1
                                // images still adds its recordable time and is still counted in
                                // RecordableStorageNumber.
                                if (info.numberOfRecordableImages >= 0) {
                                    if (imageNumber == -1) {
                                        imageNumber = 0;
                                    }
                                    imageNumber += info.numberOfRecordableImages;
                                }
                                if (info.recordableTime >= 0) {
                                    if (recordingTime == -1) {
                                        recordingTime = 0;
                                    }
                                    recordingTime += info.recordableTime;
                                }

                                mEvent.mRecordableStorageInformations.put(info.storageID,
                                new StorageInformation(info.numberOfRecordableImages, info.recordableTime, info.storageDescription, info.recordTarget));
                            }
                        }
                    }

                    // These three entries are added whenever the block gets this far, even if
                    // every storage was "No Media". In that case the totals are -1 and the storage
                    // count is 0.
                    map.put(EnumWebApiEvent.ImageNumber, imageNumber);
                    map.put(EnumWebApiEvent.RecordableTime, recordingTime);
                    map.put(EnumWebApiEvent.RecordableStorageNumber, mEvent.mRecordableStorageInformations.size());
                }
            }
        }

        // beepMode
        //     ビープ音設定。
        beepMode:
        {
            GetEventBeepModeParams beepMode = data.mBeepMode;
            if (beepMode != null) {
                // The current value and the candidate list must both be present. The beep mode,
                // camera function, movie quality, steady mode, exposure mode, postview size,
                // flash, F-number, focus, ISO and shutter blocks follow the same pattern.
                if (AdbAssert.isNotNull(beepMode.currentBeepMode)
                    && AdbAssert.isNotNull(beepMode.beepModeCandidates)) {
                    RealmFlowFactory.trimTag("EVENT");

                    boolean isCurrentBeepModeFound = false;
                    // Walking the candidates does not change what is published. Only an empty
                    // current value stops the entry, so a current mode missing from the candidates
                    // is still sent.
                    for (int i = 0; i < beepMode.beepModeCandidates.length; ++i) {
                        isCurrentBeepModeFound |= beepMode.currentBeepMode.equals(beepMode.beepModeCandidates[i]);

                        String candidate = beepMode.beepModeCandidates[i];
                        RealmFlowFactory.trimTag("EVENT");
                    }

                    if (!beepMode.currentBeepMode.equals("")) {
                        BeepMode mode = new BeepMode(beepMode.currentBeepMode, beepMode.beepModeCandidates);
                        map.put(EnumWebApiEvent.BeepMode, mode);
                    }
                }
            }
        }

        // cameraFunction
        cameraFunction:
        {
            // Same rule as beep mode: both values non-null, and an entry only when the current
            // function string is not empty.
            GetEventCameraFunctionParams cameraFunction = data.mCameraFunction;
            if (cameraFunction != null) {
                if (AdbAssert.isNotNull(cameraFunction.currentCameraFunction)
                    && AdbAssert.isNotNull(cameraFunction.cameraFunctionCandidates)) {
                    RealmFlowFactory.trimTag("EVENT");

                    boolean isCurrentCameraFunctionFound = false;
                    for (int i = 0; i < cameraFunction.cameraFunctionCandidates.length; ++i) {
                        isCurrentCameraFunctionFound |= cameraFunction.currentCameraFunction.equals(cameraFunction.cameraFunctionCandidates[i]);

                        String candidate = cameraFunction.cameraFunctionCandidates[i];
                        RealmFlowFactory.trimTag("EVENT");
                    }

                    if (!cameraFunction.currentCameraFunction.equals("")) {
                        CameraFunction func = new CameraFunction(cameraFunction.currentCameraFunction, cameraFunction.cameraFunctionCandidates);
                        map.put(EnumWebApiEvent.CameraFunction, func);
                    }
                }
            }
        }

        // movieQuality
        //     ムービー画質設定。
        movieQuality:
        {
            // Movie quality follows the beep mode rule; an empty current quality adds no entry.
            GetEventMovieQualityParams movieQuality = data.mMovieQuality;
            if (movieQuality != null) {
                if (AdbAssert.isNotNull(movieQuality.currentMovieQuality)
                    && AdbAssert.isNotNull(movieQuality.movieQualityCandidates)) {
                    RealmFlowFactory.trimTag("EVENT");

                    boolean isCurrentMovieQualityFound = false;
                    for (int i = 0; i < movieQuality.movieQualityCandidates.length; ++i) {
                        isCurrentMovieQualityFound |= movieQuality.currentMovieQuality.equals(movieQuality.movieQualityCandidates[i]);

                        String candidate = movieQuality.movieQualityCandidates[i];
                        RealmFlowFactory.trimTag("EVENT");
                    }

                    if (!movieQuality.currentMovieQuality.equals("")) {
                        MovieQuality quality = new MovieQuality(movieQuality.currentMovieQuality, movieQuality.movieQualityCandidates);
                        map.put(EnumWebApiEvent.MovieQuality, quality);
                    }
                }
            }
        }

        // stillSize
        //     静止画サイズ設定。
        stillSize:
        {
            GetEventStillSizeParams stillSize = data.mStillSize;
            if (stillSize != null) {
                // This block also needs mEvent to be bound. An empty aspect or size ends it before
                // anything is published.
                if (AdbAssert.isNotNull(stillSize.currentAspect)
                    && AdbAssert.isNotNull(stillSize.currentSize)
                    && AdbAssert.isNotNull(mEvent)) {
                    RealmFlowFactory.trimTag("EVENT");
                    if (stillSize.currentAspect.equals("")) {
                        break stillSize;
                    }
                    if (stillSize.currentSize.equals("")) {
                        break stillSize;
                    }

                    StillSize size = new StillSize(stillSize.currentAspect, stillSize.currentSize);
                    // The size entry goes into the map before the candidate refresh below, so the
                    // refresh does not delay this notification.
                    map.put(EnumWebApiEvent.StillSize, size);

                    // checkAvailability の場合、候補値を読みなおす。
                    if (stillSize.checkAvailability) {
                        RealmFlowFactory.trimTag("EVENT");
                        // The refresh is started with a callback whose methods are all empty. Its
                        // result is not used here, and the StillSize entry above does not wait for
                        // it.
                        EnumCameraProperty.StillSize.updateValue(new IPropertyKeyCallback() {
                            @Override
                            public void getValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode code) {
                            }

                            @Override
                            public void getValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value,
                                    IPropertyValue[] values) {
                            }

                            @Override
                            public void setValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode code) {
                            }

                            @Override
                            public void setValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value) {
                            }
                        });
                    }
                }
            }
        }

        // steadyMode
        steadyMode:
        {
            // Steady mode follows the beep mode rule; an empty current mode adds no entry.
            GetEventSteadyModeParams steadyMode = data.mSteadyMode;
            if (steadyMode != null) {
                if (AdbAssert.isNotNull(steadyMode.currentSteadyMode)
                    && AdbAssert.isNotNull(steadyMode.steadyModeCandidates)) {
                    RealmFlowFactory.trimTag("EVENT");

                    boolean isCurrentSteadyModeFound = false;
                    for (int i = 0; i < steadyMode.steadyModeCandidates.length; ++i) {
                        isCurrentSteadyModeFound |= steadyMode.currentSteadyMode.equals(steadyMode.steadyModeCandidates[i]);

                        String candidate = steadyMode.steadyModeCandidates[i];
                        RealmFlowFactory.trimTag("EVENT");
                    }

                    if (!steadyMode.currentSteadyMode.equals("")) {
                        SteadyMode mode = new SteadyMode(steadyMode.currentSteadyMode, steadyMode.steadyModeCandidates);
                        map.put(EnumWebApiEvent.SteadyMode, mode);
                    }
                }
            }
        }

        // viewAngle
        viewAngle:
        {
            GetEventViewAngleParams viewAngle = data.mViewAngle;
            if (viewAngle != null) {
                // The angles are ints and are compared with ==.
                if (AdbAssert.isNotNull(viewAngle.currentViewAngle)
                    && AdbAssert.isNotNull(viewAngle.viewAngleCandidates)) {

                    boolean isCurrentViewAngleFound = false;

                    RealmFlowFactory.trimTag("EVENT");

                    for (int i = 0; i < viewAngle.viewAngleCandidates.length; ++i) {
                        isCurrentViewAngleFound |= viewAngle.currentViewAngle == viewAngle.viewAngleCandidates[i];

                        int candidate = viewAngle.viewAngleCandidates[i];
                        RealmFlowFactory.trimTag("EVENT");
                    }

                    // A current angle of -1 still publishes the ViewAngle key, but with a null
                    // value instead of a ViewAngle object. Listeners can therefore tell a reported
                    // but unset angle apart from no report at all.
                    if (viewAngle.currentViewAngle == -1) {
                        map.put(EnumWebApiEvent.ViewAngle, null);
                    } else {
                        ViewAngle angle = new ViewAngle(viewAngle.currentViewAngle, viewAngle.viewAngleCandidates);
                        map.put(EnumWebApiEvent.ViewAngle, angle);
                    }
                }
            }
        }

        // exposureMode
        exposureMode:
        {
            // Exposure mode follows the beep mode rule; an empty current mode adds no entry.
            GetEventExposureModeParams exposureMode = data.mExposureMode;
            if (exposureMode != null) {
                if (AdbAssert.isNotNull(exposureMode.currentExposureMode)
                    && AdbAssert.isNotNull(exposureMode.exposureModeCandidates)) {
                    RealmFlowFactory.trimTag("EVENT");

                    boolean isCurrentExposureModeFound = false;
                    for (int i = 0; i < exposureMode.exposureModeCandidates.length; ++i) {
                        isCurrentExposureModeFound |= exposureMode.currentExposureMode.equals(exposureMode.exposureModeCandidates[i]);

                        String candidate = exposureMode.exposureModeCandidates[i];
                        RealmFlowFactory.trimTag("EVENT");
                    }

                    if (!exposureMode.currentExposureMode.equals("")) {
                        ExposureMode mode = new ExposureMode(exposureMode.currentExposureMode, exposureMode.exposureModeCandidates);
                        map.put(EnumWebApiEvent.ExposureMode, mode);
                    }
                }
            }
        }

        // postviewImageSize
        postviewImageSize:
        {
            // Postview size follows the beep mode rule; an empty current size adds no entry.
            GetEventPostviewImageSizeParams postviewImageSize = data.mPostviewImageSize;
            if (postviewImageSize != null) {
                if (AdbAssert.isNotNull(postviewImageSize.currentPostviewImageSize)
                    && AdbAssert.isNotNull(postviewImageSize.postviewImageSizeCandidates)) {
                    RealmFlowFactory.trimTag("EVENT");

                    boolean isCurrentPostviewImageSizeFound = false;
                    for (int i = 0; i < postviewImageSize.postviewImageSizeCandidates.length; ++i) {
                        isCurrentPostviewImageSizeFound |= postviewImageSize.currentPostviewImageSize.equals(postviewImageSize.postviewImageSizeCandidates[i]);

                        String candidate = postviewImageSize.postviewImageSizeCandidates[i];
                        RealmFlowFactory.trimTag("EVENT");
                    }

                    if (!postviewImageSize.currentPostviewImageSize.equals("")) {
                        PostviewImageSize size = new PostviewImageSize(postviewImageSize.currentPostviewImageSize, postviewImageSize.postviewImageSizeCandidates);
                        map.put(EnumWebApiEvent.PostviewImageSize, size);
                    }
                }
            }
        }

        // selfTimer
        selfTimer:
        {
            GetEventSelfTimerParams selfTimer = data.mSelfTimer;
            if (selfTimer != null) {
                // Only the candidate list is checked, because the current timer is an int. Unlike
                // the view angle, a current value of -1 leaves the key out of the map entirely.
                if (AdbAssert.isNotNull(selfTimer.selfTimerCandidates)) {
                    boolean isCurrentSelfTimerFound = false;
                    RealmFlowFactory.trimTag("EVENT");

                    for (int i = 0; i < selfTimer.selfTimerCandidates.length; ++i) {
                        isCurrentSelfTimerFound |= selfTimer.currentSelfTimer == selfTimer.selfTimerCandidates[i];

                        int candidate = selfTimer.selfTimerCandidates[i];
                        RealmFlowFactory.trimTag("EVENT");
                    }

                    if (selfTimer.currentSelfTimer != -1) {
                        SelfTimer timer = new SelfTimer(selfTimer.currentSelfTimer, selfTimer.selfTimerCandidates);
                        map.put(EnumWebApiEvent.SelfTimer, timer);
                    }
                }
            }
        }

        // shootMode
        boolean isShootModeParsed = false;
        shootMode:
        {
            // Shoot mode is stored only on mEvent and not in the map. isShootModeParsed then
            // causes the separate ShootMode notification at the end.
            GetEventShootModeParams shootMode = data.mShootMode;
            if (shootMode != null) {
                if (AdbAssert.isNotNull(shootMode.currentShootMode)
                    && AdbAssert.isNotNull(shootMode.shootModeCandidates)) {
                    // AdbAssert.isFalse must accept the empty-string test before the mode is
                    // stored. An empty current mode keeps the previous mShootMode and sends no
                    // notification.
                    if (AdbAssert.isFalse(shootMode.currentShootMode.equals(""))) {
                        boolean isCurrentShootModeFound = false;
                        RealmFlowFactory.trimTag("EVENT");

                        for (int i = 0; i < shootMode.shootModeCandidates.length; ++i) {
                            isCurrentShootModeFound |= shootMode.currentShootMode.equals(shootMode.shootModeCandidates[i]);

                            String candidate = shootMode.shootModeCandidates[i];
                            RealmFlowFactory.trimTag("EVENT");
                        }

                        mEvent.mShootMode = new ShootMode(shootMode.currentShootMode, shootMode.shootModeCandidates);
                        isShootModeParsed = true;
                    }
                }
            }
        }

        // AeLock
        aeLock:
        {
            // AE lock, bracket shoot mode, creative style and picture effect only have their
            // fields checked. No state is stored and no map entry is added for them.
            GetEventAELockParams aeLock = data.mAeLock;
            if (aeLock != null) {
                if (AdbAssert.isNotNull(aeLock.currentAELock)
                    && AdbAssert.isNotNull(aeLock.aeLockCandidates)) {
                    RealmFlowFactory.trimTag("EVENT");
                }
            }
        }

        // bracketShootMode
        bracketShootMode:
        {
            // Like AE lock, bracket shoot mode is checked and nothing else.
            GetEventBracketShootModeParams bracketShootMode = data.mBracketShootMode;
            if (bracketShootMode != null) {
                if (AdbAssert.isNotNull(bracketShootMode.currentBracketShootMode)
                    && AdbAssert.isNotNull(bracketShootMode.currentBracketShootModeOption)) {
                    RealmFlowFactory.trimTag("EVENT");
                }
            }
        }

        // creativeStyle
        creativeStyle:
        {
            // Creative style is checked for a current value only, and nothing is stored.
            GetEventCreativeStyleParams creativeStyle = data.mCreativeStyle;
            if (creativeStyle != null) {
                if (AdbAssert.isNotNull(creativeStyle.currentCreativeStyle)) {
                    RealmFlowFactory.trimTag("EVENT");
                }
            }
        }

        // exposureCompensation
        //     露出補正
        exposureCompensation:
        {
            GetEventExposureCompensationParams exposureCompensation = data.mExposureCompensation;
            if (exposureCompensation != null) {
                EnumCreativeStyle$EnumUnboxingLocalUtility.trimTags("EVENT", "EVENT", "EVENT", "EVENT", "EVENT");

                // The range counts as unusable when max and min are both 0 or the step index is 0,
                // and the key is then published with a null value. Example: max 6, min -6, step 1
                // publishes an object; max 0, min 0 publishes null.
                if ((exposureCompensation.maxExposureCompensation == 0 && exposureCompensation.minExposureCompensation == 0)
                    || exposureCompensation.stepIndexOfExposureCompensation == 0) {
                    map.put(EnumWebApiEvent.ExposureCompensasion, null);
                } else {
                    ExposureCompensation comp = new ExposureCompensation(exposureCompensation.currentExposureCompensation,
                                                                         exposureCompensation.maxExposureCompensation,
                                                                         exposureCompensation.minExposureCompensation,
                                                                         exposureCompensation.stepIndexOfExposureCompensation);
                    map.put(EnumWebApiEvent.ExposureCompensasion, comp);
                }
            }
        }

        // flashMode
        flashMode:
        {
            // Flash mode follows the beep mode rule; an empty current mode adds no entry.
            GetEventFlashModeParams flashMode = data.mFlashMode;
            if (flashMode != null) {
                if (AdbAssert.isNotNull(flashMode.currentFlashMode)
                    && AdbAssert.isNotNull(flashMode.flashModeCandidates)) {
                    RealmFlowFactory.trimTag("EVENT");

                    boolean isCurrentFlashModeFound = false;
                    for (int i = 0; i < flashMode.flashModeCandidates.length; ++i) {
                        isCurrentFlashModeFound |= flashMode.currentFlashMode.equals(flashMode.flashModeCandidates[i]);

                        String candidate = flashMode.flashModeCandidates[i];
                        RealmFlowFactory.trimTag("EVENT");
                    }

                    if (!flashMode.currentFlashMode.equals("")) {
                        FlashMode mode = new FlashMode(flashMode.currentFlashMode, flashMode.flashModeCandidates);
                        map.put(EnumWebApiEvent.FlashMode, mode);
                    }
                }
            }
        }

        // fNumber
        //     絞り値
        fNumber:
        {
            // The F-number is handled as a string and follows the beep mode rule.
            GetEventFNumberParams fNumber = data.mFNumber;
            if (fNumber != null) {
                if (AdbAssert.isNotNull(fNumber.currentFNumber)
                    && AdbAssert.isNotNull(fNumber.fNumberCandidates)) {
                    RealmFlowFactory.trimTag("EVENT");

                    boolean isCurrentNumberFound = false;
                    for (int i = 0; i < fNumber.fNumberCandidates.length; ++i) {
                        isCurrentNumberFound |= fNumber.currentFNumber.equals(fNumber.fNumberCandidates[i]);

                        String candidate = fNumber.fNumberCandidates[i];
                        RealmFlowFactory.trimTag("EVENT");
                    }

                    if (!fNumber.currentFNumber.equals("")) {
                        FNumber number = new FNumber(fNumber.currentFNumber, fNumber.fNumberCandidates);
                        map.put(EnumWebApiEvent.FNumber, number);
                    }
                }
            }
        }

        // focusMode
        //     フォーカス
        focusMode:
        {
            // Focus mode follows the beep mode rule; an empty current mode adds no entry.
            GetEventFocusModeParams focusMode = data.mFocusMode;
            if (focusMode != null) {
                if (AdbAssert.isNotNull(focusMode.currentFocusMode)
                    && AdbAssert.isNotNull(focusMode.focusModeCandidates)) {
                    RealmFlowFactory.trimTag("EVENT");

                    boolean isCurrentFocusModeFound = false;
                    for (int i = 0; i < focusMode.focusModeCandidates.length; ++i) {
                        isCurrentFocusModeFound |= focusMode.currentFocusMode.equals(focusMode.focusModeCandidates[i]);

                        String candidate = focusMode.focusModeCandidates[i];
                        RealmFlowFactory.trimTag("EVENT");
                    }

                    if (!focusMode.currentFocusMode.equals("")) {
                        FocusMode mode = new FocusMode(focusMode.currentFocusMode, focusMode.focusModeCandidates);
                        map.put(EnumWebApiEvent.FocusMode, mode);
                    }
                }
            }
        }

        // isoSpeedRate
        //     ISO感度
        isoSpeedRate:
        {
            // The ISO value is handled as a string and follows the beep mode rule.
            GetEventIsoSpeedRateParams isoSpeedRate = data.mIsoSpeedRate;
            if (isoSpeedRate != null) {
                if (AdbAssert.isNotNull(isoSpeedRate.currentIsoSpeedRate)
                    && AdbAssert.isNotNull(isoSpeedRate.isoSpeedRateCandidates)) {
                    RealmFlowFactory.trimTag("EVENT");

                    boolean isCurrentIsoSpeedRateFound = false;
                    for (int i = 0; i < isoSpeedRate.isoSpeedRateCandidates.length; ++i) {
                        isCurrentIsoSpeedRateFound |= isoSpeedRate.currentIsoSpeedRate.equals(isoSpeedRate.isoSpeedRateCandidates[i]);

                        String candidate = isoSpeedRate.isoSpeedRateCandidates[i];
                        RealmFlowFactory.trimTag("EVENT");
                    }

                    if (!isoSpeedRate.currentIsoSpeedRate.equals("")) {
                        IsoSpeedRate rate = new IsoSpeedRate(isoSpeedRate.currentIsoSpeedRate, isoSpeedRate.isoSpeedRateCandidates);
                        map.put(EnumWebApiEvent.IsoSpeedRate, rate);
                    }
                }
            }
        }

        // pictureEffect
        //     ピクチャーエフェクト
        pictureEffect:
        {
            // Picture effect is checked and nothing else, as with AE lock.
            GetEventPictureEffectParams pictureEffect = data.mPictureEffect;
            if (pictureEffect != null) {
                if (AdbAssert.isNotNull(pictureEffect.currentPictureEffect)
                    && AdbAssert.isNotNull(pictureEffect.currentPictureEffectOption)) {
                    RealmFlowFactory.trimTag("EVENT");
                }
            }
        }

        // programShift
        //     プログラムシフト
        programShift:
        {
            // The shift flag is stored and published with no checks. A response that carries the
            // object at all overwrites mIsProgramShifted.
            GetEventProgramShiftParams programShift = data.mProgramShift;
            if (programShift != null) {
                RealmFlowFactory.trimTag("EVENT");

                mEvent.mIsProgramShifted = programShift.isShifted;
                map.put(EnumWebApiEvent.ProgramShift, mEvent.mIsProgramShifted);
            }
        }

        // shutterSpeed
        //     シャッター速度
        shutterSpeed:
        {
            // Shutter speed is handled as a string and follows the beep mode rule.
            GetEventShutterSpeedParams shutterSpeed = data.mShutterSpeed;
            if (shutterSpeed != null) {
                if (AdbAssert.isNotNull(shutterSpeed.currentShutterSpeed)
                    && AdbAssert.isNotNull(shutterSpeed.shutterSpeedCandidates)) {
                    RealmFlowFactory.trimTag("EVENT");

                    boolean isCurrentShutterSpeedFound = false;
                    for (int i = 0; i < shutterSpeed.shutterSpeedCandidates.length; ++i) {
                        isCurrentShutterSpeedFound |= shutterSpeed.currentShutterSpeed.equals(shutterSpeed.shutterSpeedCandidates[i]);

                        String candidate = shutterSpeed.shutterSpeedCandidates[i];
                        RealmFlowFactory.trimTag("EVENT");
                    }

                    if (!shutterSpeed.currentShutterSpeed.equals("")) {
                        ShutterSpeed speed = new ShutterSpeed(shutterSpeed.currentShutterSpeed, shutterSpeed.shutterSpeedCandidates);
                        map.put(EnumWebApiEvent.ShutterSpeed, speed);
                    }
                }
            }
        }

        // whiteBalance
        //     ホワイトバランス
        whiteBalance:
        {
            GetEventWhiteBalanceParams whiteBalance = data.mWhiteBalance;
            if (whiteBalance != null) {
                // The white balance mode must be non-empty. The mode entry is added before the
                // colour temperature is looked up, so it is published even when no range is found.
                if (AdbAssert.isNotNull(whiteBalance.currentWhiteBalanceMode)
                    && AdbAssert.isNotNull(whiteBalance.currentColorTemperature)) {
                    RealmFlowFactory.trimTag("EVENT");
                    if (whiteBalance.currentWhiteBalanceMode.equals("")) {
                        break whiteBalance;
                    }

                    EnumWhiteBalanceMode wbMode = EnumWhiteBalanceMode.parse(whiteBalance.currentWhiteBalanceMode);
                    map.put(EnumWebApiEvent.WhiteBalanceMode, wbMode);

                    // The range comes from the ColorTemperature property's stored candidates, not
                    // from this response. The first candidate whose mode string equals the current
                    // mode is used. A candidate array that is null or not a ColorTemperature[]
                    // counts as no match.
                    IPropertyValue[] values = EnumCameraProperty.ColorTemperature.getValueCandidate();
                    ColorTemperature selected = null;
                    if (values != null && values instanceof ColorTemperature[]) {
                        ColorTemperature[] temps = (ColorTemperature[]) values;
                        for (ColorTemperature temp : temps) {
                            if (temp.mWhiteBalanceMode.mString.equals(whiteBalance.currentWhiteBalanceMode)) {
                                selected = temp;
                                break;
                            }
                        }
                    }

                    // Example: a matching candidate with max 9900, min 2500 and step 100 passes
                    // those three values on with the current temperature. With no match, all three
                    // become -1.
                    if (selected == null) {
                        // 候補値が無い場合、範囲は -1 とする
                        map.put(EnumWebApiEvent.ColorTemperature, new ColorTemperature(whiteBalance.currentWhiteBalanceMode, whiteBalance.currentColorTemperature, -1, -1, -1));
                    } else {
                        map.put(EnumWebApiEvent.ColorTemperature,
                                new ColorTemperature(whiteBalance.currentWhiteBalanceMode, whiteBalance.currentColorTemperature,
                                                     selected.mMaxColorTemperature, selected.mMinColorTemperature, selected.mStepSizeOfColorTemperature));
                    }

                    // checkAvailability の場合、候補値を読みなおす。
                    if (whiteBalance.checkAvailability) {
                        RealmFlowFactory.trimTag("EVENT");
                        // As with still size, the refresh callback ignores every result, and the
                        // entries above are already in the map.
                        EnumCameraProperty.WhiteBalance.updateValue(new IPropertyKeyCallback() {
                            @Override
                            public void getValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode code) {
                            }

                            @Override
                            public void getValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value,
                                    IPropertyValue[] values) {
                            }

                            @Override
                            public void setValueFailed(BaseCamera camera, IPropertyKey key, EnumErrorCode code) {
                            }

                            @Override
                            public void setValueSucceeded(BaseCamera camera, IPropertyKey key, IPropertyValue value) {
                            }
                        });
                    }
                }
            }
        }

        // cameraFunctionResult
        cameraFunctionResult:
        {
            GetEventCameraFunctionResultParams cameraFunctionResult = data.mCameraFunctionResult;
            if (cameraFunctionResult != null) {
                // An empty result string ends the block. Any other string goes through
                // EnumChangeCameraFunctionResult.parse into the map.
                if (AdbAssert.isNotNull(cameraFunctionResult.cameraFunctionResult)) {
                    RealmFlowFactory.trimTag("EVENT");
                    if (cameraFunctionResult.cameraFunctionResult.equals("")) {
                        break cameraFunctionResult;
                    }

                    EnumChangeCameraFunctionResult result = EnumChangeCameraFunctionResult.parse(cameraFunctionResult.cameraFunctionResult);
                    map.put(EnumWebApiEvent.CameraFunctionResult, result);
                }
            }
        }

        // touchAFPosition
        //     タッチAFのステータスを得るためのイベント。
        touchAFPosition:
        {
            GetEventTouchAFPositionParams touchAFPosition = data.mTouchAFPosition;
            if (touchAFPosition != null) {
                // The entry is accepted when no touch position is set, or when coordinates are
                // present. Example: currentSet false with null coordinates is accepted, while
                // currentSet true with null coordinates is skipped.
                if (!touchAFPosition.currentSet
                    || AdbAssert.isNotNull(touchAFPosition.currentTouchCoordinates)) {
                    RealmFlowFactory.trimTag("EVENT");
                    RealmFlowFactory.trimTag("EVENT");

                    if (touchAFPosition.currentTouchCoordinates != null) {
                        for (int i = 0; i < touchAFPosition.currentTouchCoordinates.length; ++i) {
                            double coord = touchAFPosition.currentTouchCoordinates[i];
                            RealmFlowFactory.trimTag("EVENT");
                        }
                    }

                    // The AF type is always Unknown here. Only the set flag comes from the
                    // response, and the same object is kept on mEvent and published.
                    mEvent.mTouchAfPositionResult = new TouchAfPositionResult(touchAFPosition.currentSet, EnumAfType.Unknown);
                    map.put(EnumWebApiEvent.TouchAFPosition, mEvent.mTouchAfPositionResult);
                }
            }
        }

        // まとめて通知した後、availableApiList・cameraStatus・zoomInformation・shootMode は個別に通知する。
        if (mEvent != null) {
            // The batched map is sent even if no block added an entry. The four flagged kinds
            // follow in a fixed order after it.
            mEvent.notifyWebApiEvent(map);

            if (isAvailableApiListParsed) {
                // The set is copied into an array sized to its current length, so listeners get a
                // snapshot and not the live collection.
                mEvent.notifyWebApiEvent(EnumWebApiEvent.AvailableApiList, mEvent.mAvailableApiList.toArray(new EnumWebApi[mEvent.mAvailableApiList.size()]));
            }

            if (isCameraStatusParsed) {
                // Carries the status stored by the cameraStatus block together with the value it
                // replaced.
                mEvent.notifyWebApiEvent(EnumWebApiEvent.CameraStatus, new CameraStatus(mEvent.mCameraStatus, mEvent.mPreviousCameraStatus));
            }

            if (isZoomInformationParsed) {
                // The zoom position is sent only when this response carried zoom information.
                mEvent.notifyWebApiEvent(EnumWebApiEvent.ZoomInformation, mEvent.mZoomPosition);
            }

            if (isShootModeParsed) {
                // Sent only when the shoot mode block stored a new mode in this parse.
                mEvent.notifyWebApiEvent(EnumWebApiEvent.ShootMode, mEvent.mShootMode);
            }
        }
    }
}
