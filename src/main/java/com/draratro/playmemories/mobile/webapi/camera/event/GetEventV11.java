/*
 * Keeps a WebApiEvent in step with the camera through the version 1.1 getEvent loop. start seeds
 * mEvent from the cached device description when one exists and may run the StartRecMode one-shot
 * operation. It then issues a first getEvent with long polling off, unless StartRecMode fails, and
 * every request after a parsed response uses long polling. Each response reaches
 * ConcreteGetEventCallback, is wrapped in GetEventV11Data and passed to parse, which writes some
 * values onto mEvent and reports changes through notifyWebApiEvent. A timeout re-issues the
 * request, while any other status reports an error and issues no further request.
 */
package com.draratro.playmemories.mobile.webapi.camera.event;

import com.draratro.playmemories.mobile.camera.BaseCamera;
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
import com.draratro.playmemories.mobile.webapi.camera.event.param.focus.EnumFocusStatus;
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
import com.draratro.scalar.webapi.service.camera.v1_1.getevent.GetEventCallback;

import io.realm.coroutines.RealmFlowFactory;

import java.util.AbstractCollection;
import java.util.EnumSet;
import java.util.LinkedHashMap;

/**
 * Acts as the callback for the StartRecMode one-shot operation, so operationExecuted and
 * executionFailed are where the getEvent loop resumes or setup fails after that operation.
 */
public final class GetEventV11 extends AbstractEventMethod
{
    /**
     * Becomes true on the first invokeGetEvent and is not reset in this class. operationExecuted
     * passes it as the long-polling flag, so StartRecMode run from start, before any request, is
     * followed by a non-long-polling getEvent, while StartRecMode run from a response is followed
     * by a long poll.
     */
    public boolean mGetEventFalseCalled;
    /**
     * Set just before StartRecMode is executed, either in start or in returnCb; returnCb checks it
     * so a later response that still lists startRecMode does not run the operation again.
     */
    public boolean mStartRecModeCalled;
    /**
     * One callback instance shared by every getEvent request; its methods read the outer mEvent
     * and call back into parse and invokeGetEvent.
     */
    public ConcreteGetEventCallback mGetEventV11Callback = new ConcreteGetEventCallback();
    /**
     * The event object this method feeds, assigned in start and dereferenced by parse and the
     * callbacks, several of which return early while it is null.
     */
    public WebApiEvent mEvent;

    @Override
    public final void start(final WebApiEvent event, final DeviceDescription deviceDescription)
    {
        if (!AdbAssert.isNullThrow(mEvent)) { return; }
        // Must be set before parse runs, because parse writes into mEvent throughout.
        mEvent = event;

        // The cached getEvent on the device description, when present, supplies an initial state
        // without a request to the camera.
        com.draratro.playmemories.mobile.webapi.cache.GetEvent getEvent = deviceDescription.mDidXml.mGetEvent;
        if (getEvent != null) {
            GetEventAvailableApiListParams tmpGetEventAvailableApiListParams = new GetEventAvailableApiListParams();
            // These names become mEvent's available API list in parse, and that list decides below
            // whether StartRecMode is run.
            tmpGetEventAvailableApiListParams.names = (String[]) getEvent.mAvailableApiList;
            GetEventCameraStatusParams tmpGetEventCameraStatusParams = new GetEventCameraStatusParams();
            tmpGetEventCameraStatusParams.cameraStatus = getEvent.mCameraStatus;
            GetEventZoomInformationParams tmpGetEventZoomInformationParams = null;
            GetEventLiveviewStatusParams tmpGetEventLiveviewStatusParams = new GetEventLiveviewStatusParams();
            // The cached path reports a liveview status of true without asking the camera.
            tmpGetEventLiveviewStatusParams.liveviewStatus = Boolean.valueOf(true);
            GetEventLiveviewOrientationParams tmpGetEventLiveviewOrientationParams = null;
            // Empty arrays rather than null: parse asserts these three are non-null, and a zero
            // length then skips their sections.
            GetEventTakePictureParams[] tmpGetEventTakePictureParamsAr = new GetEventTakePictureParams[0];
            GetEventContinuousErrorParams[] tmpGetEventContinuousErrorParamsAr = new GetEventContinuousErrorParams[0];
            GetEventTriggeredErrorParams tmpGetEventTriggeredErrorParams = null;
            GetEventSceneRecognitionParams tmpGetEventSceneRecognitionParams = null;
            GetEventFormatStatusParams tmpGetEventFormatStatusParams = null;
            GetEventStorageInformationParams[] tmpGetEventStorageInformationParamsAr = new GetEventStorageInformationParams[0];
            GetEventBeepModeParams tmpGetEventBeepModeParams = null;
            GetEventCameraFunctionParams tmpGetEventCameraFunctionParams = null;
            GetEventMovieQualityParams tmpGetEventMovieQualityParams = null;
            GetEventStillSizeParams tmpGetEventStillSizeParams = null;
            GetEventCameraFunctionResultParams tmpGetEventCameraFunctionResultParams = null;
            GetEventSteadyModeParams tmpGetEventSteadyModeParams = null;
            GetEventViewAngleParams tmpGetEventViewAngleParams = null;
            GetEventExposureModeParams tmpGetEventExposureModeParams = null;
            GetEventPostviewImageSizeParams tmpGetEventPostviewImageSizeParams = null;
            GetEventSelfTimerParams tmpGetEventSelfTimerParams = null;
            GetEventShootModeParams tmpGetEventShootModeParams = new GetEventShootModeParams();
            // The assignment inside the array initializer stores the cached shoot mode as
            // currentShootMode and makes it the only candidate, so a cached mode M yields current
            // M with candidates [M].
            tmpGetEventShootModeParams.shootModeCandidates = new String[]{ (tmpGetEventShootModeParams.currentShootMode = getEvent.mShootMode) };
            GetEventAELockParams tmpGetEventAELockParams = null;
            GetEventBracketShootModeParams tmpGetEventBracketShootModeParams = null;
            GetEventCreativeStyleParams tmpGetEventCreativeStyleParams = null;
            GetEventExposureCompensationParams tmpGetEventExposureCompensationParams = null;
            GetEventFlashModeParams tmpGetEventFlashModeParams = null;
            GetEventFNumberParams tmpGetEventFNumberParams = null;
            GetEventFocusModeParams tmpGetEventFocusModeParams = null;
            GetEventIsoSpeedRateParams tmpGetEventIsoSpeedRateParams = null;
            GetEventPictureEffectParams tmpGetEventPictureEffectParams = null;
            GetEventProgramShiftParams tmpGetEventProgramShiftParams = null;
            GetEventShutterSpeedParams tmpGetEventShutterSpeedParams = null;
            GetEventWhiteBalanceParams tmpGetEventWhiteBalanceParams = null;
            GetEventTouchAFPositionParams tmpGetEventTouchAFPositionParams = null;
            GetEventFocusStatusParams tmpGetEventFocusStatusParams = null;
            // Argument order must match the GetEventV11Data constructor; returnCb passes the live
            // response fields in the same order.
            GetEventV11Data parsedGetEventData = new GetEventV11Data(tmpGetEventAvailableApiListParams, tmpGetEventCameraStatusParams, tmpGetEventZoomInformationParams, tmpGetEventLiveviewStatusParams, tmpGetEventLiveviewOrientationParams, tmpGetEventTakePictureParamsAr, tmpGetEventContinuousErrorParamsAr, tmpGetEventTriggeredErrorParams, tmpGetEventSceneRecognitionParams, tmpGetEventFormatStatusParams, tmpGetEventStorageInformationParamsAr, tmpGetEventBeepModeParams, tmpGetEventCameraFunctionParams, tmpGetEventMovieQualityParams, tmpGetEventStillSizeParams, tmpGetEventCameraFunctionResultParams, tmpGetEventSteadyModeParams, tmpGetEventViewAngleParams, tmpGetEventExposureModeParams, tmpGetEventPostviewImageSizeParams, tmpGetEventSelfTimerParams, tmpGetEventShootModeParams, tmpGetEventAELockParams, tmpGetEventBracketShootModeParams, tmpGetEventCreativeStyleParams, tmpGetEventExposureCompensationParams, tmpGetEventFlashModeParams, tmpGetEventFNumberParams, tmpGetEventFocusModeParams, tmpGetEventIsoSpeedRateParams, tmpGetEventPictureEffectParams, tmpGetEventProgramShiftParams, tmpGetEventShutterSpeedParams, tmpGetEventWhiteBalanceParams, tmpGetEventTouchAFPositionParams, tmpGetEventFocusStatusParams);

            // Parsing here fills mEvent.mAvailableApiList, which the next check reads.
            parse(parsedGetEventData);
            // When the camera lists startRecMode, setup waits for the operation: operationExecuted
            // then marks the event started and, because no getEvent has been issued yet, sends the
            // first request with long polling off.
            if ((mEvent.mAvailableApiList.contains(EnumWebApi.startRecMode))) {
                mStartRecModeCalled = true;
                EnumCameraOneShotOperation.StartRecMode.execute(GetEventV11.this);
            } else {
                // Marked started before the first request, so returnCb sees mStarted already true
                // and does not call setupSucceeded a second time.
                mEvent.mStarted = true;
                mEvent.setupSucceeded();
                invokeGetEvent(false);
            }
        } else {
            // Without a cache mStarted stays false until the first response, or a StartRecMode
            // result, sets it.
            invokeGetEvent(false);
        }
    }

    @Override
    public final void stop()
    {
        // No processing is implemented.
    }

    @Override
    public final String getVersion()
    {
        // Version string for this event method, matching the v1_1 service structs it parses.
        return "1.1";
    }

    @Override
    public final void operationExecuted(final BaseCamera camera, final EnumCameraOneShotOperation operation, final Object result)
    {
        if (mEvent == null) { return; }
        if (!mEvent.mStarted) {
            mEvent.mStarted = true;
            mEvent.setupSucceeded();
        }
        invokeGetEvent(mGetEventFalseCalled);
    }

    @Override
    public final void executionFailed(final BaseCamera camera, final EnumCameraOneShotOperation operation, final EnumErrorCode errorCode)
    {
        if (!mEvent.mStarted) {
            mEvent.mStarted = true;
            mEvent.setupFailed(errorCode);
        }
    }

    @Override
    public final void getValueSucceeded(final BaseCamera camera, final IPropertyKey property, final IPropertyValue currentValue, final IPropertyValue[] candidateArray)
    {
        AdbAssert.notImplemented();
    }

    @Override
    public final void getValueFailed(final BaseCamera camera, final IPropertyKey property, final EnumErrorCode errorCode)
    {
        AdbAssert.notImplemented();
    }

    @Override
    public final void setValueSucceeded(final BaseCamera camera, final IPropertyKey property, final IPropertyValue value)
    {
        AdbAssert.notImplemented();
    }

    @Override
    public final void setValueFailed(final BaseCamera camera, final IPropertyKey property, final EnumErrorCode errorCode)
    {
        AdbAssert.notImplemented();
    }

    /**
     * Every request goes through here. mLongPolling is written before the call because parse reads
     * it when the response arrives to decide whether taken-picture URLs and triggered errors are
     * reported.
     */
    public final void invokeGetEvent(final boolean longPollingFlag)
    {
        // Once true it stays true, which makes StartRecMode completions after a response resume
        // with long polling.
        mGetEventFalseCalled = true;
        mEvent.mLongPolling = longPollingFlag;
        mEvent.mExecuter.getEvent(longPollingFlag, mGetEventV11Callback);
    }
    

    /**
     * Receives each getEvent response or failure status; one instance serves every request through
     * mGetEventV11Callback.
     */
    public final class ConcreteGetEventCallback implements GetEventCallback
    {
        @Override
        public final void returnCb(final GetEventAvailableApiListParams availableApiListParam, 
                final GetEventCameraStatusParams cameraStatusParam, 
                final GetEventZoomInformationParams zoomInformationParam, 
                final GetEventLiveviewStatusParams liveviewStatusParam, 
                final GetEventLiveviewOrientationParams liveviewOrientationParam, 
                final GetEventTakePictureParams[] takePictureParamAr, 
                final GetEventContinuousErrorParams[] continuousErrorParamAr, 
                final GetEventTriggeredErrorParams triggeredErrorParam, 
                final GetEventSceneRecognitionParams sceneRecognitionParam, 
                final GetEventFormatStatusParams formatStatusParam, 
                final GetEventStorageInformationParams[] storageInformationParamAr, 
                final GetEventBeepModeParams beepModeParam, 
                final GetEventCameraFunctionParams cameraFunctionParam, 
                final GetEventMovieQualityParams movieQualityParam, 
                final GetEventStillSizeParams stillSizeParam, 
                final GetEventCameraFunctionResultParams cameraFunctionResultParam, 
                final GetEventSteadyModeParams steadyModeParam, 
                final GetEventViewAngleParams viewAngleParam, 
                final GetEventExposureModeParams exposureModeParam, 
                final GetEventPostviewImageSizeParams postviewImageSizeParam, 
                final GetEventSelfTimerParams selfTimerParam, 
                final GetEventShootModeParams shootModeParam, 
                final GetEventAELockParams aELockParam, 
                final GetEventBracketShootModeParams bracketShootModeParam, 
                final GetEventCreativeStyleParams creativeStyleParam, 
                final GetEventExposureCompensationParams exposureCompensationParam, 
                final GetEventFlashModeParams flashModeParam, 
                final GetEventFNumberParams fNumberParam, 
                final GetEventFocusModeParams focusModeParam, 
                final GetEventIsoSpeedRateParams isoSpeedRateParam, 
                final GetEventPictureEffectParams pictureEffectParam, 
                final GetEventProgramShiftParams programShiftParam, 
                final GetEventShutterSpeedParams shutterSpeedParam, 
                final GetEventWhiteBalanceParams whiteBalanceParam,
                final GetEventTouchAFPositionParams touchAFPositionParams,
                final GetEventFocusStatusParams focusStatusParams)
        {
            // Returns without parsing or polling again when no event is attached.
            if (mEvent == null) { return; }

            RealmFlowFactory.trimTag("WEBAPI");
            GetEventV11Data parsedData = new GetEventV11Data(availableApiListParam, cameraStatusParam, zoomInformationParam, liveviewStatusParam, liveviewOrientationParam, takePictureParamAr, continuousErrorParamAr, triggeredErrorParam, sceneRecognitionParam, formatStatusParam, storageInformationParamAr, beepModeParam, cameraFunctionParam, movieQualityParam, stillSizeParam, cameraFunctionResultParam, steadyModeParam, viewAngleParam, exposureModeParam, postviewImageSizeParam, selfTimerParam, shootModeParam, aELockParam, bracketShootModeParam, creativeStyleParam, exposureCompensationParam, flashModeParam, fNumberParam, focusModeParam, isoSpeedRateParam, pictureEffectParam, programShiftParam, shutterSpeedParam, whiteBalanceParam, touchAFPositionParams, focusStatusParams);
            parse(parsedData);

            // mAvailableApiList was just updated by parse, so this reacts to startRecMode
            // appearing in any response, not only the first.
            if ((mEvent.mAvailableApiList.contains(EnumWebApi.startRecMode)) && (!mStartRecModeCalled)) {
                mStartRecModeCalled = true;
                EnumCameraOneShotOperation.StartRecMode.execute(GetEventV11.this);
            } else {
                if (!mEvent.mStarted) {
                    mEvent.mStarted = true;
                    mEvent.setupSucceeded();
                }
                // Every request that follows a parsed response uses long polling.
                invokeGetEvent(true);
            }
        }

        @Override
        public final void handleStatus(final int statusCode, final String errorMessage)
        {
            if (mEvent == null) { return; }

            final EnumErrorCode errorCode = EnumErrorCode.valueOf(statusCode);
            if (errorCode == EnumErrorCode.Timeout) {
                // If timed out, call getEvent again.
                RealmFlowFactory.trimTag("WEBAPI");
                invokeGetEvent(true);
            } else {
                // Error delivery is posted rather than run inline so errorOccurred runs on the UI
                // thread.
                ThreadUtil.postToUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Checked again because the runnable executes later, after this callback
                        // has returned.
                        if (mEvent == null) { return; }

                        // mStarted is forced true so a later operationExecuted or executionFailed
                        // will not report setup success or failure after this error.
                        mEvent.mStarted = true;
                        mEvent.errorOccurred(errorCode);
                    }
                });
            }
        }
    }

    /*############################################################################################*/
    //  parsing getEvent results
    /*############################################################################################*/

    public final void parse(final GetEventV11Data data)
    {
        // Collects reported changes in insertion order, so keys follow the order of the sections
        // below; a key may map to null, as NoMedium and a ViewAngle of -1 do. Each section skips a
        // null field, checks the values it needs, and then stores on mEvent, reports in results,
        // or both.
        final LinkedHashMap<EnumWebApiEvent, Object> results = new LinkedHashMap<EnumWebApiEvent, Object>();

        // Set only when the available API list was processed; it triggers a separate
        // AvailableApiList notification after the results map.
        boolean checkNecessaryParam = false;
        GetEventAvailableApiListParams availableApiList = data.mAvailableApiList;
        if (availableApiList != null) {
            if (AdbAssert.isNotNull(availableApiList.names)) {
                if (AdbAssert.isNotNull(mEvent)) {
                    RealmFlowFactory.trimTag("EVENT");
                    // First list seen: each name is converted with EnumWebApi.valueOf, and a name
                    // with no matching constant throws IllegalArgumentException, which is caught
                    // so the name is skipped; three names with one unknown leave two entries.
                    if (mEvent.mAvailableApiList.isEmpty()) {
                        mEvent.mAvailableApiList.clear();
                        for (int i = 0; i < availableApiList.names.length; i++) {
                            final String apiName = availableApiList.names[i];
                            try {
                                mEvent.mAvailableApiList.add(EnumWebApi.valueOf(apiName));
                                RealmFlowFactory.trimTag("EVENT");
                            } catch (final IllegalArgumentException e) {
                                AdbAssert.shouldNeverReachHere();
                            }
                        }
                    } else {
                        // A later list replaces the set wholesale: the two loops only make trimTag
                        // calls for names added and removed, and the new EnumSet becomes
                        // mAvailableApiList, so a name missing from this response is dropped.
                        final EnumSet<EnumWebApi> tmpList = WebApiEvent.getEnumSet(availableApiList.names);
                        for (final EnumWebApi name : tmpList) {
                            if (!mEvent.mAvailableApiList.contains(name)) {
                                RealmFlowFactory.trimTag("EVENT");
                            }
                        }
                        for (final EnumWebApi name : mEvent.mAvailableApiList) {
                            if (!tmpList.contains(name)) {
                                RealmFlowFactory.trimTag("EVENT");
                            }
                        }
                        mEvent.mAvailableApiList = tmpList;
                    }
                    checkNecessaryParam = true;
                }
            }
        }
        // Lets the CameraStatus notification fire after the results map; it is set whenever a
        // non-empty status arrives, even one equal to the previous status.
        boolean cameraStatusUpdated = false;
        GetEventCameraStatusParams cameraStatus = data.mCameraStatus;
        if (cameraStatus != null) {
            if (AdbAssert.isNotNull(cameraStatus.cameraStatus)) {
                if (AdbAssert.isFalseThrow(cameraStatus.cameraStatus.equals(""))) {
                    RealmFlowFactory.trimTag("EVENT");
                    // The old value is saved before the new one is parsed so the notification can
                    // carry both; statuses A then B give current B and previous A on the second
                    // response.
                    mEvent.mPreviousCameraStatus = mEvent.mCameraStatus;
                    mEvent.mCameraStatus = EnumCameraStatus.parse(cameraStatus.cameraStatus);
                    cameraStatusUpdated = true;
                }
            }
        }
        // The zoom position is stored here but announced separately, after the results map.
        GetEventZoomInformationParams zoomInformation = data.mZoomInformation;
        if (zoomInformation != null) {
            RealmFlowFactory.trimTag("EVENT");
            mEvent.mZoomPosition = zoomInformation.zoomPosition;
        }
        GetEventLiveviewStatusParams liveviewStatus = data.mLiveviewStatus;
        if (liveviewStatus != null) {
            if (AdbAssert.isNotNull(liveviewStatus.liveviewStatus)) {
                RealmFlowFactory.trimTag("EVENT");
                mEvent.mLiveviewStatus = liveviewStatus.liveviewStatus;
                // Stored on mEvent and reported under LiveviewStatus with the same value.
                results.put(EnumWebApiEvent.LiveviewStatus, mEvent.mLiveviewStatus);
            }
        }
        GetEventLiveviewOrientationParams liveviewOrientation = data.mLiveviewOrientation;
        if (liveviewOrientation != null) {
            if (AdbAssert.isNotNull(liveviewOrientation.liveviewOrientation)) {
                if ((AdbAssert.isFalse(liveviewOrientation.liveviewOrientation.equals("")))) {
                    RealmFlowFactory.trimTag("EVENT");
                    try {
                        // The orientation arrives as a string and is parsed to an int, so "90"
                        // becomes 90; a non-numeric string throws NumberFormatException, which is
                        // caught, leaving both mEvent and results unchanged.
                        int orientation = Integer.parseInt(liveviewOrientation.liveviewOrientation);
                        mEvent.mLiveviewOrientation.set(orientation);
                        results.put(EnumWebApiEvent.LiveviewOrientation, orientation);
                    } catch (final NumberFormatException e) {
                        AdbAssert.shouldNeverReachHereOnException();
                    }
                }
            }
        }
        // Taken-picture URLs are validated as a whole before any of them is reported.
        GetEventTakePictureParams[] takePictures = data.mTakePicture;
        if (AdbAssert.isNotNull(takePictures)) {
            if (takePictures.length != 0) {
                if (AdbAssert.isNotNull(mEvent)) {
                    RealmFlowFactory.trimTag("EVENT");
                    // Any missing URL stops the processing of the taken pictures.
                    boolean validUrls = true;
                    // Every entry needs a non-empty URL array with no null element; the labeled
                    // break leaves both loops at the first null URL, and the plain break leaves
                    // the outer loop on a missing or empty array.
                    urlCheck:
                    for (int i = 0; i < takePictures.length; i++) {
                        String[] urls = takePictures[i].takePictureUrl;
                        if ((AdbAssert.isNotNull(urls)) && (urls.length != 0)) {
                            for (int k = 0; k < urls.length; k++) {
                                if (!AdbAssert.isNotNull(urls[k])) {
                                    validUrls = false;
                                    break urlCheck;
                                }
                                RealmFlowFactory.trimTag("EVENT");
                            }
                        } else {
                            validUrls = false;
                            break;
                        }
                    }

                    // In longpolling, the latest image is enough.
                    if (validUrls && mEvent.mLongPolling) {
                        // Only the last URL of the last entry is reported, so entries [u1] and
                        // [u2, u3] report u3; a non-long-polling response reports no URL at all.
                        int idx = takePictures.length - 1;
                        String[] urls = takePictures[idx].takePictureUrl;
                        if (AdbAssert.isTrueThrow(urls.length > 0)) {
                            idx = urls.length - 1;
                            results.put(EnumWebApiEvent.PictureUrl, urls[idx]);
                        }
                    }
                }
            }
        }
        // Continuous errors are checked for null entries and passed to trimTag only; nothing from
        // them is added to results or mEvent.
        GetEventContinuousErrorParams[] continuousErrors = data.mContinuousError;
        if (AdbAssert.isNotNull(continuousErrors)) {
            if (continuousErrors.length != 0) {
                boolean allErrorsParsed = true;
                for (int i = 0; i < continuousErrors.length; i++) {
                    if (AdbAssert.isNotNull(continuousErrors[i].continuousError)) {
                        RealmFlowFactory.trimTag("EVENT");
                    } else {
                        allErrorsParsed = false;
                        break;
                    }
                }
                if (allErrorsParsed) {
                    RealmFlowFactory.trimTag("EVENT");
                }
            }
        }
        final GetEventTriggeredErrorParams triggeredErrors = data.mTriggeredError;
        if (triggeredErrors != null) {
            if (AdbAssert.isNotNull(triggeredErrors.triggeredError)) {
                // Every triggered error must be non-null; in long polling only the last one is
                // parsed and reported, so [e1, e2] reports e2, while an empty array passes the
                // loop and then fails the length check, reporting nothing.
                boolean allErrorsParsed = true;
                for (int i = 0; i < triggeredErrors.triggeredError.length; i++) {
                    if (AdbAssert.isNotNull(triggeredErrors.triggeredError[i])) {
                        RealmFlowFactory.trimTag("EVENT");
                    } else {
                        allErrorsParsed = false;
                        break;
                    }
                }

                if (allErrorsParsed) {
                    RealmFlowFactory.trimTag("EVENT");
                    // In longpolling, the latest one is enough.
                    if (mEvent.mLongPolling) {
                        if (AdbAssert.isTrueThrow(triggeredErrors.triggeredError.length > 0)) {
                            final int idx = triggeredErrors.triggeredError.length - 1;
                            final EnumTriggeredContinuousError err = EnumTriggeredContinuousError.parse(triggeredErrors.triggeredError[idx]);
                            results.put(EnumWebApiEvent.TriggeredError, err);
                        }
                    }
                }
            }
        }
        final GetEventSceneRecognitionParams sceneRecognition = data.mSceneRecognition;
        if (sceneRecognition != null) {
            // All three recognition strings must be non-null; the SceneRecognition object is
            // built, stored and reported only when the motion and scene strings are non-empty.
            if ((AdbAssert.isNotNull(sceneRecognition.motionRecognition)) && (AdbAssert.isNotNull(sceneRecognition.sceneRecognition)) && (AdbAssert.isNotNull(sceneRecognition.steadyRecognition))) {
                RealmFlowFactory.trimTag("EVENT");
                RealmFlowFactory.trimTag("EVENT");
                RealmFlowFactory.trimTag("EVENT");
                RealmFlowFactory.trimTag("EVENT");
                if ((!sceneRecognition.motionRecognition.equals("")) && (!sceneRecognition.sceneRecognition.equals("")) && (!sceneRecognition.motionRecognition.equals(""))) {
                    mEvent.mSceneRecognition = new SceneRecognition(sceneRecognition.motionRecognition, sceneRecognition.sceneRecognition, sceneRecognition.steadyRecognition);
                    results.put(EnumWebApiEvent.SceneRecognition, mEvent.mSceneRecognition);
                }
            }
        }
        // The format result is parsed and reported but not stored on mEvent.
        final GetEventFormatStatusParams formatStatus = data.mFormatStatus;
        if (formatStatus != null) {
            if (AdbAssert.isNotNull(formatStatus.formatResult)) {
                RealmFlowFactory.trimTag("EVENT");
                if (!formatStatus.formatResult.equals("")) {
                    final EnumFormatStatus formatResult = EnumFormatStatus.parse(formatStatus.formatResult);
                    results.put(EnumWebApiEvent.FormatStatus, formatResult);
                }
            }
        }
        // Each storage entry must carry a description and an ID; otherwise the whole array is
        // ignored and both maps keep their previous contents.
        final GetEventStorageInformationParams[] storageInformations = data.mStorageInformation;
        if (AdbAssert.isNotNull(storageInformations)) {
            if (storageInformations.length != 0) {
                boolean validStorageInformations = true;
                for (int i = 0; i < storageInformations.length; i++) {
                    final GetEventStorageInformationParams getEventStorageInformationParams = storageInformations[i];
                    if (!(AdbAssert.isNotNull(getEventStorageInformationParams.storageDescription)) || !(AdbAssert.isNotNull(getEventStorageInformationParams.storageID))) {
                        validStorageInformations = false;
                        break;
                    }
                }
                if (validStorageInformations && AdbAssert.isNotNull(mEvent)) {
                    RealmFlowFactory.trimTag("EVENT");
                    // Both maps are rebuilt from scratch, so a storage absent from this response
                    // disappears from them.
                    mEvent.mStorageInformations.clear();
                    mEvent.mRecordableStorageInformations.clear();
                    // -1 means no record-target storage gave a non-negative value; the first such
                    // value resets the sum to 0 before adding. Record targets with 100 and 50
                    // images give 150, targets with -1 and 30 give 30, and only negative values
                    // leave -1. Recordable time follows the same rule.
                    int imageNum = -1;
                    int totalTime = -1;
                    for (int i = 0; i < storageInformations.length; i++) {
                        final GetEventStorageInformationParams getEventStorageInformationParams = storageInformations[i];

                        RealmFlowFactory.trimTag("EVENT");

                        // Only IDs not already in mStorageInformations are stored, so a repeated
                        // ID keeps its first entry.
                        if (AdbAssert.isTrueThrow(!mEvent.mStorageInformations.containsKey(getEventStorageInformationParams.storageID))) {
                            // The "No Media" ID is reported as a NoMedium key with a null value
                            // and is kept out of both maps.
                            if (getEventStorageInformationParams.storageID.equals("No Media")) {
                                results.put(EnumWebApiEvent.NoMedium, null);
                            } else {
                                mEvent.mStorageInformations.put(getEventStorageInformationParams.storageID, new StorageInformation(getEventStorageInformationParams.numberOfRecordableImages, getEventStorageInformationParams.recordableTime, getEventStorageInformationParams.storageDescription, getEventStorageInformationParams.recordTarget));
                                // Only record targets feed the sums and
                                // mRecordableStorageInformations; other storages go into
                                // mStorageInformations alone.
                                if (getEventStorageInformationParams.recordTarget) {
                                    if (getEventStorageInformationParams.numberOfRecordableImages >= 0) {
                                        if (imageNum == -1) {
                                            imageNum = 0;
                                        }
                                        imageNum += getEventStorageInformationParams.numberOfRecordableImages;
                                    }
                                    if (getEventStorageInformationParams.recordableTime >= 0) {
                                        if (totalTime == -1) {
                                            totalTime = 0;
                                        }
                                        totalTime += getEventStorageInformationParams.recordableTime;
                                    }
                                    mEvent.mRecordableStorageInformations.put(getEventStorageInformationParams.storageID, new StorageInformation(getEventStorageInformationParams.numberOfRecordableImages, getEventStorageInformationParams.recordableTime, getEventStorageInformationParams.storageDescription, getEventStorageInformationParams.recordTarget));
                                }
                            }
                        }
                    }
                    // These three keys are put even when they hold -1 or 0; a single non-target
                    // storage reports -1, -1 and 0.
                    results.put(EnumWebApiEvent.ImageNumber, imageNum);
                    results.put(EnumWebApiEvent.RecordableTime, totalTime);
                    final Integer value = mEvent.mRecordableStorageInformations.size();
                    results.put(EnumWebApiEvent.RecordableStorageNumber, value);
                }
            }
        }
        // Same shape as most sections that follow: the current value and candidate list must both
        // be non-null, each candidate goes through trimTag, and a value object is put in results
        // only when the current value is non-empty. These values are reported but not stored on
        // mEvent.
        final GetEventBeepModeParams beepMode = data.mBeepMode;
        if (beepMode != null) {
            if ((AdbAssert.isNotNull(beepMode.currentBeepMode)) && (AdbAssert.isNotNull(beepMode.beepModeCandidates))) {
                RealmFlowFactory.trimTag("EVENT");
                for (int i = 0; i < beepMode.beepModeCandidates.length; i++) {
                    RealmFlowFactory.trimTag("EVENT");
                }
                if (!beepMode.currentBeepMode.equals("")) {
                    BeepMode tmp = new BeepMode(beepMode.currentBeepMode, beepMode.beepModeCandidates);
                    results.put(EnumWebApiEvent.BeepMode, tmp);
                }
            }
        }
        // The current camera function travels with its candidates in one CameraFunction value; an
        // empty current value leaves the key out.
        final GetEventCameraFunctionParams cameraFunction = data.mCameraFunction;
        if (cameraFunction != null) {
            if ((AdbAssert.isNotNull(cameraFunction.currentCameraFunction)) && (AdbAssert.isNotNull(cameraFunction.cameraFunctionCandidates))) {
                RealmFlowFactory.trimTag("EVENT");
                for (int i = 0; i < cameraFunction.cameraFunctionCandidates.length; i++) {
                    RealmFlowFactory.trimTag("EVENT");
                }
                if (!cameraFunction.currentCameraFunction.equals("")) {
                    CameraFunction tmp = new CameraFunction(cameraFunction.currentCameraFunction, cameraFunction.cameraFunctionCandidates);
                    results.put(EnumWebApiEvent.CameraFunction, tmp);
                }
            }
        }
        // Movie quality follows the shared pattern: reported with its candidates when the current
        // value is non-empty.
        final GetEventMovieQualityParams movieQuality = data.mMovieQuality;
        if (movieQuality != null) {
            if ((AdbAssert.isNotNull(movieQuality.currentMovieQuality)) && (AdbAssert.isNotNull(movieQuality.movieQualityCandidates))) {
                RealmFlowFactory.trimTag("EVENT");
                for (int i = 0; i < movieQuality.movieQualityCandidates.length; i++) {
                    RealmFlowFactory.trimTag("EVENT");
                }
                if (!movieQuality.currentMovieQuality.equals("")) {
                    MovieQuality tmp = new MovieQuality(movieQuality.currentMovieQuality, movieQuality.movieQualityCandidates);
                    results.put(EnumWebApiEvent.MovieQuality, tmp);
                }
            }
        }
        final GetEventStillSizeParams stillSize = data.mStillSize;
        if (stillSize != null) {
            // Still size also requires mEvent, and both aspect and size must be non-empty before
            // it is reported.
            if ((AdbAssert.isNotNull(stillSize.currentAspect)) && (AdbAssert.isNotNull(stillSize.currentSize)) && AdbAssert.isNotNull(mEvent)) {
                RealmFlowFactory.trimTag("EVENT");
                if ((!stillSize.currentAspect.equals("")) && (!stillSize.currentSize.equals(""))) {
                    StillSize tmpStillSize = new StillSize(stillSize.currentAspect, stillSize.currentSize);
                    results.put(EnumWebApiEvent.StillSize, tmpStillSize);

                    // When the camera sets checkAvailability, the StillSize property is refreshed;
                    // the callback's four methods are empty, so the refresh outcome is not handled
                    // here.
                    if (stillSize.checkAvailability) {
                        RealmFlowFactory.trimTag("EVENT");
                        EnumCameraProperty.StillSize.updateValue(new IPropertyKeyCallback() {
                            @Override
                            public void setValueSucceeded(BaseCamera camera, IPropertyKey property, IPropertyValue value) {}
                            @Override
                            public void setValueFailed(BaseCamera camera, IPropertyKey property, EnumErrorCode errorCode) {}
                            @Override
                            public void getValueSucceeded(BaseCamera camera, IPropertyKey property, IPropertyValue currentValue, IPropertyValue[] candidateArray) {}
                            @Override
                            public void getValueFailed(BaseCamera camera, IPropertyKey property, EnumErrorCode errorCode) {}
                        });
                    }
                }
            }
        }
        // Steady mode follows the shared pattern and is reported but not stored.
        final GetEventSteadyModeParams steadyMode = data.mSteadyMode;
        if (steadyMode != null) {
            if ((AdbAssert.isNotNull(steadyMode.currentSteadyMode)) && (AdbAssert.isNotNull(steadyMode.steadyModeCandidates))) {
                RealmFlowFactory.trimTag("EVENT");
                for (int i = 0; i < steadyMode.steadyModeCandidates.length; i++) {
                    RealmFlowFactory.trimTag("EVENT");
                }
                if (!steadyMode.currentSteadyMode.equals("")) {
                    SteadyMode tmp = new SteadyMode(steadyMode.currentSteadyMode, steadyMode.steadyModeCandidates);
                    results.put(EnumWebApiEvent.SteadyMode, tmp);
                }
            }
        }
        final GetEventViewAngleParams viewAngle = data.mViewAngle;
        if (viewAngle != null) {
            if ((AdbAssert.isNotNull(viewAngle.currentViewAngle)) && (AdbAssert.isNotNull(viewAngle.viewAngleCandidates))) {
                RealmFlowFactory.trimTag("EVENT");
                for (int i = 0; i < viewAngle.viewAngleCandidates.length; i++) {
                    RealmFlowFactory.trimTag("EVENT");
                }
                // Unlike the string-valued sections, -1 is put as the ViewAngle key with a null
                // value rather than left out, so results always gains this key once both fields
                // are non-null.
                if (viewAngle.currentViewAngle.intValue() != -1) {
                    ViewAngle tmp = new ViewAngle(viewAngle.currentViewAngle.intValue(), viewAngle.viewAngleCandidates);
                    results.put(EnumWebApiEvent.ViewAngle, tmp);
                } else {
                    results.put(EnumWebApiEvent.ViewAngle, null);
                }
            }
        }
        final GetEventExposureModeParams exposureMode = data.mExposureMode;
        if (exposureMode != null) {
            if ((AdbAssert.isNotNull(exposureMode.currentExposureMode)) && (AdbAssert.isNotNull(exposureMode.exposureModeCandidates))) {
                RealmFlowFactory.trimTag("EVENT");
                for (int i = 0; i < exposureMode.exposureModeCandidates.length; i++) {
                    RealmFlowFactory.trimTag("EVENT");
                }
                if (!exposureMode.currentExposureMode.equals("")) {
                    ExposureMode tmp = new ExposureMode(exposureMode.currentExposureMode, exposureMode.exposureModeCandidates);
                    results.put(EnumWebApiEvent.ExposureMode, tmp);
                }
            }
        }
        // Postview image size follows the shared pattern and is reported but not stored.
        final GetEventPostviewImageSizeParams postviewImageSize = data.mPostviewImageSize;
        if (postviewImageSize != null) {
            if ((AdbAssert.isNotNull(postviewImageSize.currentPostviewImageSize)) && (AdbAssert.isNotNull(postviewImageSize.postviewImageSizeCandidates))) {
                RealmFlowFactory.trimTag("EVENT");
                for (int i = 0; i < postviewImageSize.postviewImageSizeCandidates.length; i++) {
                    RealmFlowFactory.trimTag("EVENT");
                }
                if (!postviewImageSize.currentPostviewImageSize.equals("")) {
                    PostviewImageSize tmp = new PostviewImageSize(postviewImageSize.currentPostviewImageSize, postviewImageSize.postviewImageSizeCandidates);
                    results.put(EnumWebApiEvent.PostviewImageSize, tmp);
                }
            }
        }
        final GetEventSelfTimerParams selfTimer = data.mSelfTimer;
        if (selfTimer != null) {
            if (AdbAssert.isNotNull(selfTimer.selfTimerCandidates)) {
                RealmFlowFactory.trimTag("EVENT");
                for (int i = 0; i < selfTimer.selfTimerCandidates.length; i++) {
                    RealmFlowFactory.trimTag("EVENT");
                }
                // A current self-timer of -1 leaves SelfTimer out of results; any other value is
                // reported with its candidates.
                if (selfTimer.currentSelfTimer.intValue() != -1) {
                    SelfTimer tmp = new SelfTimer(selfTimer.currentSelfTimer.intValue(), selfTimer.selfTimerCandidates);
                    results.put(EnumWebApiEvent.SelfTimer, tmp);
                }
            }
        }
        // Lets the ShootMode notification fire after the results map.
        boolean shootModeUpdated = false;
        final GetEventShootModeParams shootMode = data.mShootMode;
        if (shootMode != null) {
            if ((AdbAssert.isNotNull(shootMode.currentShootMode)) && (AdbAssert.isNotNull(shootMode.shootModeCandidates))) {
                if (AdbAssert.isFalse(shootMode.currentShootMode.equals(""))) {
                    RealmFlowFactory.trimTag("EVENT");
                    for (int i = 0; i < shootMode.shootModeCandidates.length; i++) {
                        RealmFlowFactory.trimTag("EVENT");
                    }
                    // Unlike the other mode sections, shoot mode is stored on mEvent and announced
                    // separately, after the results map; an empty current mode is rejected through
                    // the assertion helper.
                    mEvent.mShootMode = new ShootMode(shootMode.currentShootMode, shootMode.shootModeCandidates);
                    shootModeUpdated = true;
                }
            }
        }
        // AE lock, bracket shoot mode, creative style and picture effect are checked and passed to
        // trimTag only; none of them reaches results or mEvent.
        final GetEventAELockParams aELock = data.mAeLock;
        if (aELock != null) {
            if ((AdbAssert.isNotNull(aELock.currentAELock)) && (AdbAssert.isNotNull(aELock.aeLockCandidates))) {
                RealmFlowFactory.trimTag("EVENT");
            }
        }
        final GetEventBracketShootModeParams bracketShootMode = data.mBracketShootMode;
        if (bracketShootMode != null) {
            if ((AdbAssert.isNotNull(bracketShootMode.currentBracketShootMode)) && (AdbAssert.isNotNull(bracketShootMode.currentBracketShootModeOption))) {
                RealmFlowFactory.trimTag("EVENT");
            }
        }
        final GetEventCreativeStyleParams creativeStyle = data.mCreativeStyle;
        if (creativeStyle != null) {
            if (AdbAssert.isNotNull(creativeStyle.currentCreativeStyle)) {
                RealmFlowFactory.trimTag("EVENT");
            }
        }
        final GetEventExposureCompensationParams exposureCompensation = data.mExposureCompensation;
        if (exposureCompensation != null) {
            EnumCreativeStyle$EnumUnboxingLocalUtility.trimTags("EVENT", "EVENT", "EVENT", "EVENT", "EVENT");
            // Compensation is reported only when the range is non-zero on at least one side and
            // the step index is non-zero: max 3, min -3, step 1 is reported, while max 0 with min
            // 0, or a step of 0, is not.
            if (((exposureCompensation.maxExposureCompensation.intValue() != 0) || (exposureCompensation.minExposureCompensation.intValue() != 0)) && (exposureCompensation.stepIndexOfExposureCompensation.intValue() != 0)) {
                ExposureCompensation tmp = new ExposureCompensation(exposureCompensation.currentExposureCompensation, exposureCompensation.maxExposureCompensation, exposureCompensation.minExposureCompensation, exposureCompensation.stepIndexOfExposureCompensation);
                results.put(EnumWebApiEvent.ExposureCompensasion, tmp);
            }
        }
        // Flash mode follows the shared pattern: reported with its candidates when the current
        // value is non-empty.
        final GetEventFlashModeParams flashMode = data.mFlashMode;
        if (flashMode != null) {
            if ((AdbAssert.isNotNull(flashMode.currentFlashMode)) && (AdbAssert.isNotNull(flashMode.flashModeCandidates))) {
                RealmFlowFactory.trimTag("EVENT");
                for (int i = 0; i < flashMode.flashModeCandidates.length; i++) {
                    RealmFlowFactory.trimTag("EVENT");
                }
                if (!flashMode.currentFlashMode.equals("")) {
                    FlashMode tmp = new FlashMode(flashMode.currentFlashMode, flashMode.flashModeCandidates);
                    results.put(EnumWebApiEvent.FlashMode, tmp);
                }
            }
        }
        // F-number follows the shared pattern and is reported but not stored.
        final GetEventFNumberParams fNumber = data.mFNumber;
        if (fNumber != null) {
            if ((AdbAssert.isNotNull(fNumber.currentFNumber)) && (AdbAssert.isNotNull(fNumber.fNumberCandidates))) {
                RealmFlowFactory.trimTag("EVENT");
                for (int i = 0; i < fNumber.fNumberCandidates.length; i++) {
                    RealmFlowFactory.trimTag("EVENT");
                }
                if (!fNumber.currentFNumber.equals("")) {
                    FNumber tmp = new FNumber(fNumber.currentFNumber, fNumber.fNumberCandidates);
                    results.put(EnumWebApiEvent.FNumber, tmp);
                }
            }
        }
        // Focus mode follows the shared pattern and is reported but not stored.
        final GetEventFocusModeParams focusMode = data.mFocusMode;
        if (focusMode != null) {
            if ((AdbAssert.isNotNull(focusMode.currentFocusMode)) && (AdbAssert.isNotNull(focusMode.focusModeCandidates))) {
                RealmFlowFactory.trimTag("EVENT");
                for (int i = 0; i < focusMode.focusModeCandidates.length; i++) {
                    RealmFlowFactory.trimTag("EVENT");
                }
                if (!focusMode.currentFocusMode.equals("")) {
                    FocusMode tmp = new FocusMode(focusMode.currentFocusMode, focusMode.focusModeCandidates);
                    results.put(EnumWebApiEvent.FocusMode, tmp);
                }
            }
        }
        // ISO speed rate follows the shared pattern and is reported but not stored.
        final GetEventIsoSpeedRateParams isoSpeedRate = data.mIsoSpeedRate;
        if (isoSpeedRate != null) {
            if ((AdbAssert.isNotNull(isoSpeedRate.currentIsoSpeedRate)) && (AdbAssert.isNotNull(isoSpeedRate.isoSpeedRateCandidates))) {
                RealmFlowFactory.trimTag("EVENT");
                for (int i = 0; i < isoSpeedRate.isoSpeedRateCandidates.length; i++) {
                    RealmFlowFactory.trimTag("EVENT");
                }
                if (!isoSpeedRate.currentIsoSpeedRate.equals("")) {
                    IsoSpeedRate tmp = new IsoSpeedRate(isoSpeedRate.currentIsoSpeedRate, isoSpeedRate.isoSpeedRateCandidates);
                    results.put(EnumWebApiEvent.IsoSpeedRate, tmp);
                }
            }
        }
        final GetEventPictureEffectParams pictureEffect = data.mPictureEffect;
        if (pictureEffect != null) {
            if ((AdbAssert.isNotNull(pictureEffect.currentPictureEffect)) && (AdbAssert.isNotNull(pictureEffect.currentPictureEffectOption))) {
                RealmFlowFactory.trimTag("EVENT");
            }
        }
        final GetEventProgramShiftParams programShift = data.mProgramShift;
        if (programShift != null) {
            RealmFlowFactory.trimTag("EVENT");
            // The shift flag is stored on mEvent and reported as is, with no further check.
            mEvent.mIsProgramShifted = programShift.isShifted;
            results.put(EnumWebApiEvent.ProgramShift, mEvent.mIsProgramShifted);
        }
        // Shutter speed follows the shared pattern and is reported but not stored.
        GetEventShutterSpeedParams shutterSpeed = data.mShutterSpeed;
        if (shutterSpeed != null) {
            if ((AdbAssert.isNotNull(shutterSpeed.currentShutterSpeed)) && (AdbAssert.isNotNull(shutterSpeed.shutterSpeedCandidates))) {
                RealmFlowFactory.trimTag("EVENT");
                for (int i = 0; i < shutterSpeed.shutterSpeedCandidates.length; i++) {
                    RealmFlowFactory.trimTag("EVENT");
                }
                if (!shutterSpeed.currentShutterSpeed.equals("")) {
                    ShutterSpeed tmp = new ShutterSpeed(shutterSpeed.currentShutterSpeed, shutterSpeed.shutterSpeedCandidates);
                    results.put(EnumWebApiEvent.ShutterSpeed, tmp);
                }
            }
        }
        GetEventWhiteBalanceParams whiteBalance = data.mWhiteBalance;
        if (whiteBalance != null) {
            // White balance needs both the mode string and the colour temperature; an empty mode
            // leaves both WhiteBalanceMode and ColorTemperature out of results.
            if ((AdbAssert.isNotNull(whiteBalance.currentWhiteBalanceMode)) && (AdbAssert.isNotNull(whiteBalance.currentColorTemperature))) {
                RealmFlowFactory.trimTag("EVENT");
                EnumWhiteBalanceMode tmp = null;
                if (!whiteBalance.currentWhiteBalanceMode.equals("")) {
                    tmp = EnumWhiteBalanceMode.parse(whiteBalance.currentWhiteBalanceMode);
                    results.put(EnumWebApiEvent.WhiteBalanceMode, tmp);
                    // The range for the reported colour temperature comes from the
                    // ColorTemperature property's current candidates: the first whose white
                    // balance mode string equals the reported mode supplies max, min and step.
                    final IPropertyValue[] candidateArray = EnumCameraProperty.ColorTemperature.getValueCandidate();
                    ColorTemperature data2 = null;
                    // instanceof on an array tests its runtime component type, so an
                    // IPropertyValue[] that only holds ColorTemperature elements does not pass and
                    // the range falls back to -1.
                    if ((candidateArray != null) && (candidateArray instanceof ColorTemperature[])) {
                        colorTemperatureSearch: for (final ColorTemperature colorTemperature : (ColorTemperature[]) candidateArray) {
                            if (colorTemperature.mWhiteBalanceMode.mString.equals(whiteBalance.currentWhiteBalanceMode)) {
                                data2 = colorTemperature;
                                break colorTemperatureSearch;
                            }
                        }
                    }
                    // No matching candidate gives -1 for max, min and step, so mode W with
                    // temperature 5500 becomes ColorTemperature(W, 5500, -1, -1, -1).
                    if (data2 == null) {
                        results.put(EnumWebApiEvent.ColorTemperature, new ColorTemperature(whiteBalance.currentWhiteBalanceMode, whiteBalance.currentColorTemperature.intValue(), -1, -1, -1));
                    } else {
                        results.put(EnumWebApiEvent.ColorTemperature, new ColorTemperature(whiteBalance.currentWhiteBalanceMode, whiteBalance.currentColorTemperature.intValue(), data2.mMaxColorTemperature, data2.mMinColorTemperature, data2.mStepSizeOfColorTemperature));
                    }

                    // As with still size, checkAvailability refreshes the WhiteBalance property
                    // with callbacks that ignore the outcome.
                    if (whiteBalance.checkAvailability) {
                        RealmFlowFactory.trimTag("EVENT");
                        EnumCameraProperty.WhiteBalance.updateValue(new IPropertyKeyCallback() {
                            @Override
                            public void setValueSucceeded(BaseCamera camera, IPropertyKey property, IPropertyValue value) {}
                            @Override
                            public void setValueFailed(BaseCamera camera, IPropertyKey property, EnumErrorCode errorCode) {}
                            @Override
                            public void getValueSucceeded(BaseCamera camera, IPropertyKey property, IPropertyValue currentValue, IPropertyValue[] candidateArray) {}
                            @Override
                            public void getValueFailed(BaseCamera camera, IPropertyKey property, EnumErrorCode errorCode) {}
                        });
                    }
                }
            }
        }

        final GetEventCameraFunctionResultParams cameraFunctionResult = data.mCameraFunctionResult;
        if (cameraFunctionResult != null) {
            if (AdbAssert.isNotNull(cameraFunctionResult.cameraFunctionResult)) {
                RealmFlowFactory.trimTag("EVENT");
                // The camera function change result is parsed and reported, not stored.
                if (!cameraFunctionResult.cameraFunctionResult.equals("")) {
                    EnumChangeCameraFunctionResult tmp = EnumChangeCameraFunctionResult.parse(cameraFunctionResult.cameraFunctionResult);
                    results.put(EnumWebApiEvent.CameraFunctionResult, tmp);
                }
            }
        }

        // touchAFPosition
        final GetEventTouchAFPositionParams touchAFPositionParams = data.mTouchAFPosition;
        if (touchAFPositionParams != null) {
            // Passes when no touch position is set, or when coordinates are present; currentSet
            // true with null coordinates is skipped.
            if ((touchAFPositionParams.currentSet) == false || AdbAssert.isNotNull(touchAFPositionParams.currentTouchCoordinates)) {
                RealmFlowFactory.trimTag("EVENT");
                RealmFlowFactory.trimTag("EVENT");
                if (touchAFPositionParams.currentTouchCoordinates != null) {
                    for (int i = 0; i < touchAFPositionParams.currentTouchCoordinates.length; i++) {
                        RealmFlowFactory.trimTag("EVENT");
                    }
                }
                // The AF type is always Unknown here; only the set flag comes from the response,
                // and the result is both stored and reported.
                mEvent.mTouchAfPositionResult = new TouchAfPositionResult(touchAFPositionParams.currentSet, EnumAfType.Unknown);
                results.put(EnumWebApiEvent.TouchAFPosition, mEvent.mTouchAfPositionResult);
            }
        }

        // focusStatus
        final GetEventFocusStatusParams focusStatusParams = data.mFocusStatus;
        if (focusStatusParams != null) {
            if (AdbAssert.isNotNull(focusStatusParams.focusStatus)) {
                RealmFlowFactory.trimTag("EVENT");
                RealmFlowFactory.trimTag("EVENT");
                // Focus status is parsed, kept on mEvent and reported.
                mEvent.mFocusStatus = EnumFocusStatus.parse(focusStatusParams.focusStatus);
                results.put(EnumWebApiEvent.FocusStatus, mEvent.mFocusStatus);
            }
        }

        // Notification order: the results map first, then the available API list, zoom position,
        // camera status and shoot mode, each as its own event.
        if (mEvent != null) {
            mEvent.notifyWebApiEvent(results);

            if (checkNecessaryParam) {
                final AbstractCollection<EnumWebApi> tmpEnumWebApiSet = mEvent.mAvailableApiList;
                // toArray receives an array of exactly the set's size, so the elements fill that
                // array and it is the one returned.
                final EnumWebApi[] target = new EnumWebApi[tmpEnumWebApiSet.size()];
                final Object[] availableApiListObjectAr = tmpEnumWebApiSet.toArray(target);
                mEvent.notifyWebApiEvent(EnumWebApiEvent.AvailableApiList, availableApiListObjectAr);
            }

            if (zoomInformation != null) {
                // Sent whenever a zoom field was present, even if the position did not change.
                mEvent.notifyWebApiEvent(EnumWebApiEvent.ZoomInformation, mEvent.mZoomPosition);
            }

            if (cameraStatusUpdated) {
                // Carries both current and previous status, so a change from A to B notifies
                // CameraStatus(B, A).
                mEvent.notifyWebApiEvent(EnumWebApiEvent.CameraStatus, new CameraStatus(mEvent.mCameraStatus, mEvent.mPreviousCameraStatus));
            }

            if (shootModeUpdated) {
                // Sent last, so listeners see the shoot mode after every other change from this
                // response.
                mEvent.notifyWebApiEvent(EnumWebApiEvent.ShootMode, mEvent.mShootMode);
            }

        }
    }
}
