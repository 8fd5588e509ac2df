/*
 * Client proxy that turns each PMMInterfaces method into a named remote call with API version
 * "1.0", and converts between the camera, content and system struct classes and org.json values.
 * Outgoing arguments are serialized by the private toJsObject and toJsArray overloads into a
 * positional JSONArray. That array goes to the inherited call together with a response handler,
 * and the returned Status is reduced to an int with toInt(). Incoming JSON is mapped back by the
 * static to* converters, which read each key with a fallback taken from a static DEF_ instance; a
 * nested struct default is first serialized to JSON so it can serve as a JSON fallback and then be
 * parsed back. Every API method rejects a null callback with ILLEGAL_ARGUMENT before anything is
 * sent. Response handling comes in four styles: OrbClientContext subclasses, separately numbered
 * handler classes, ResultHandler subclasses that require exactly one result element, and
 * ResponseListener or Callback subclasses.
 */
package com.draratro.mexi.orb.client.pmminterfaces.v1_0;

import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.OrbSharedInfo;
import com.draratro.mexi.support.JsonUtil;
import com.draratro.mexi.webapi.Protocol;
import com.draratro.scalar.webapi.interfaces.client.pmm.v1_0.PMMInterfaces;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.Application;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.AvailableContentTypes;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentChangedInfo;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditedContent;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditedContentInfo;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditedContentOriginal;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingURL;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventBracketShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCameraFunctionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventContinuousErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventExposureModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFlashModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventMovieQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventProgramShiftParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventSceneRecognitionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventSelfTimerParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventStillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventStorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTriggeredErrorParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventZoomInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LiveviewFrameInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TouchAFCurrentPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParamCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionSupportedParams;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.SyncStatus;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificCommandResponse;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventApiInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventApiMapping;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventEditingStatus;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventParams;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventSetupInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.CurrentAccessPointInfoParams;

import java.net.URI;

import org.json.JSONArray;
import org.json.JSONObject;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.CheckedResult;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingData;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingInfo;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingStatus;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCreativeStyleParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFNumberParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventIsoSpeedRateParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventPostviewImageSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventShutterSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventSteadyModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventWhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualityAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemAvailableParams;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventContinuousError;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventProgress;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentSource;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventAvailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventBeepModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCameraStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFocusModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventShootModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualitySupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingSupportedParams;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventErrorInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventTriggeredError;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsCandidate;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsInfo;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventCameraFunctionResultParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventFormatStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventPictureEffectParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventTakePictureParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventViewAngleParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionParams;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventEditingInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventSettingsUpdate;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventShootingInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.ClientInfo;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct.DeveloperKey;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentScheme;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventAELockParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventExposureCompensationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventLiveviewOrientationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.GetEventLiveviewStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParams;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.InterfaceInformation;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsResponse;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.common.struct.DeveloperInfo;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.AppDetail;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.TerminateAppInfo;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.Polling;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingContentInfo;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.Pairing;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.SyncStatusSource;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventPollingFlag;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettings;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsTarget;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsValue;
import com.draratro.mexi.orb.client.OrbClientContext;
import com.draratro.mexi.orb.client.SimpleParser;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.accesscontrol.v1_0.ActEnableMethodsCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.GetApplicationListCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.ActEditingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.CancelCheckEditingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.CancelEditingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.CheckEditingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingContentUri;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingMode;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.SeekPositionMsec;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.GetAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.GetAvailableAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.GetAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.GetAvailableAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.GetAvailableBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.GetAvailableCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.GetAvailableColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ApiList;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ApplicationInfo;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingStatus;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffStatus;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BeepModeCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.CameraFunction;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ExposureCompensationCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ExposureModeCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FNumberCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlashModeCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FocusModeCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.PositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.GetAvailableContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.GetAvailableContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetAvailableExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.GetAvailableExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetAvailableFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.GetAvailableFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetAvailableFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.GetAvailableFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.formatstorage.ActFormatStorageCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter.ActHalfPressShutterCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter.CancelHalfPressShutterCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetApplicationInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetAvailableApiListCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.takepicture.ActTakePictureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.takepicture.AwaitTakePictureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.CancelTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.ActTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.CancelTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.ActZoomCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.ActPairingCallback;
import com.draratro.scalar.webapi.service.system.v1_0.ActAppSpecificCommandCallback;
import com.draratro.scalar.webapi.service.system.v1_0.GetAccessPointInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.GetAppSpecificSettingsCallback;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AccessPointInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AccessPointInfoParams;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificCommandInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.CurrentTime;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetCheckedResultCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetEditedContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetEditingInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.GetBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.GetCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.GetColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.GetContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.GetContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.GetExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.GetFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.GetFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.getevent.GetEventCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.GetAvailableIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.GetIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.GetAvailableInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.GetInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.GetAvailableIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.GetIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetAvailableLiveviewSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetLiveviewSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo.GetLiveviewFrameInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.GetAvailableLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.GetLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.GetAvailableMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.GetMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetAvailableMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.GetAvailablePostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.GetPostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.GetAvailableSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.GetSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetAvailableSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.GetAvailableShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.GetAvailableShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetAvailableSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.GetAvailableStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetAvailableStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.GetAvailableTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.GetAvailableTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetAvailableViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetAvailableWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.GetAvailableWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.GetAvailableZoomSettingCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.GetInterfaceInformationCallback;
import com.draratro.scalar.webapi.service.system.v1_0.GetClientInfoCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetSchemeListCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetSourceListCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.GetSupportedAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.GetSupportedAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.GetSupportedBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.GetSupportedCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.GetSupportedColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.GetSupportedContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.GetSupportedContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetSupportedExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.GetSupportedExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetSupportedFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.GetSupportedFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetSupportedFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.GetSupportedFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.GetSupportedIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.GetSupportedInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.GetSupportedIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetSupportedLiveviewSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.GetSupportedLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.GetSupportedMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetSupportedMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.GetSupportedPostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.programshift.GetSupportedProgramShiftCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.GetSupportedSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetSupportedSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.GetShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.GetSupportedShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.GetShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.GetSupportedShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetSupportedSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.GetStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.GetSupportedStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetSupportedStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.storageinformation.GetStorageInformationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.GetTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.GetSupportedTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.GetTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.GetSupportedTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.GetTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetSupportedViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetSupportedWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.GetSupportedWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.GetSupportedZoomSettingCallback;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONException;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.RequestToNotifyTerminateAppCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.SetActiveAppCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.PauseStreamingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.RequestToNotifyStreamingStatusCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SeekStreamingPositionCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SetEditingContentCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.SetAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.SetAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.SetBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.SetCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.SetColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.ReceiveEventCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ReceiveEventParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceSettings;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSetting;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.SetContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.SetContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.SetExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.SetExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.SetFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.SetFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.SetFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.SetFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.SetIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.SetInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.SetIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo.SetLiveviewFrameInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.GetWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.GetZoomSettingCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.NotifySyncStatusCallback;
import com.draratro.scalar.webapi.service.system.v1_0.RequestToNotifyAppSpecificEventCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetAccessPointInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetAppSpecificSettingsCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetClientInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetCurrentTimeCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.TerminateAppCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SetStreamingContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StartEditingModeCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StartStreamingCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StopEditingModeCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StopStreamingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorec.StartAudioRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorec.StopAudioRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshooting.StartContShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshooting.StopContShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec.StartIntervalStillRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec.StopIntervalStillRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StartLiveviewCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StopLiveviewCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.SetLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.StartLoopRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.StopLoopRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.SetMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.SetMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.movierec.StartMovieRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.movierec.StopMovieRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.SetPostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.programshift.SetProgramShiftCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.recmode.StartRecModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.recmode.StopRecModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.SetSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.SetSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.SetShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.SetShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.SetSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.SetStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.SetStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.SetTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.SetTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.SetTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.SetViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.SetWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.SetWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.SetZoomSettingCallback;

// Default parameter instances supply the fallback values used when a JSON field is absent.
public class PMMInterfacesClient extends OrbClient implements PMMInterfaces
{
    /**
     * Each DEF_ constant is created once, at class load, with the struct's no-argument constructor
     * and is only read afterwards. Its field values are what the matching to* converter passes to
     * JsonUtil as the fallback for every key, so editing a DEF_ instance at runtime would change
     * how every later response is parsed.
     */
    private static final TvColorSystemParams DEF_TVCOLORSYSTEMPARAMS = new TvColorSystemParams();
    /**
     * Shared by every toGetEventMovieQualityParams call. Its movieQualityCandidates array is
     * converted to JSON on each call before being offered as a fallback.
     */
    private static final GetEventMovieQualityParams DEF_GETEVENTMOVIEQUALITYPARAMS = new GetEventMovieQualityParams();
    /**
     * Fallback source for trackingFocus and the candidate list in toTrackingFocusAvailableParams.
     */
    private static final TrackingFocusAvailableParams DEF_TRACKINGFOCUSAVAILABLEPARAMS = new TrackingFocusAvailableParams();
    /**
     * Every element parsed by toGetEventContinuousErrorParamsArray takes its missing type,
     * continuousError and isContinued values from this one instance.
     */
    private static final GetEventContinuousErrorParams DEF_GETEVENTCONTINUOUSERRORPARAMS = new GetEventContinuousErrorParams();
    /**
     * Only playbackUrl is read from this instance, by toStreamingURL.
     */
    private static final StreamingURL DEF_STREAMINGURL = new StreamingURL();
    /**
     * Name and version fallbacks for toAppSpecificEventApiInfo, which parses the getApi, setApi
     * and commandApi members of an API mapping in the same way.
     */
    private static final AppSpecificEventApiInfo DEF_APPSPECIFICEVENTAPIINFO = new AppSpecificEventApiInfo();
    /**
     * Its original array is serialized with toJsArray(EditedContentOriginal[]) so that it can act
     * as a JSON fallback inside toEditedContentInfo.
     */
    private static final EditedContentInfo DEF_EDITEDCONTENTINFO = new EditedContentInfo();
    /**
     * Fallbacks for type and the boolean isShifted in toGetEventProgramShiftParams.
     */
    private static final GetEventProgramShiftParams DEF_GETEVENTPROGRAMSHIFTPARAMS = new GetEventProgramShiftParams();
    /**
     * Fallbacks for movieFileFormat and the candidate strings in toMovieFileFormatAvailableParams.
     */
    private static final MovieFileFormatAvailableParams DEF_MOVIEFILEFORMATAVAILABLEPARAMS = new MovieFileFormatAvailableParams();
    /**
     * Fallback for the single trackingFocus key in toTrackingFocusParams.
     */
    private static final TrackingFocusParams DEF_TRACKINGFOCUSPARAMS = new TrackingFocusParams();
    /**
     * Shared by all elements parsed through toGetEventStorageInformationParamsArray, covering both
     * its string fields and its int fields.
     */
    private static final GetEventStorageInformationParams DEF_GETEVENTSTORAGEINFORMATIONPARAMS = new GetEventStorageInformationParams();
    /**
     * Fallbacks for ssid and security in toCurrentAccessPointInfoParams. No password key is read
     * for this struct, although the outgoing AccessPointInfoParams writes one.
     */
    private static final CurrentAccessPointInfoParams DEF_CURRENTACCESSPOINTINFOPARAMS = new CurrentAccessPointInfoParams();
    /**
     * Read by toInfraredRemoteControlParams much further down, where a Javadoc about defaults
     * stands with no field of its own.
     */
    private static final InfraredRemoteControlParams DEF_INFRAREDREMOTECONTROLPARAMS = new InfraredRemoteControlParams();
    /**
     * Fallbacks for the four string keys read by toApplication. The converter itself appears much
     * later in the class.
     */
    private static final Application DEF_APPLICATION = new Application();
    /**
     * Fallbacks for toStorageInformationParams, the storage record that has no type key.
     */
    private static final StorageInformationParams DEF_STORAGEINFORMATIONPARAMS = new StorageInformationParams();
    /**
     * Read by toGetEventExposureModeParams for type, the current mode and the candidate list.
     */
    private static final GetEventExposureModeParams DEF_GETEVENTEXPOSUREMODEPARAMS = new GetEventExposureModeParams();
    /**
     * Only its candidate array is read, by toFlipSettingSupportedParams.
     */
    private static final FlipSettingSupportedParams DEF_FLIPSETTINGSUPPORTEDPARAMS = new FlipSettingSupportedParams();
    /**
     * Fallbacks for whiteBalanceMode and the int array colorTemperatureRange in
     * toWhiteBalanceParamCandidate.
     */
    private static final WhiteBalanceParamCandidate DEF_WHITEBALANCEPARAMCANDIDATE = new WhiteBalanceParamCandidate();
    /**
     * Fallbacks for type, the int currentSelfTimer and the int candidate array in
     * toGetEventSelfTimerParams.
     */
    private static final GetEventSelfTimerParams DEF_GETEVENTSELFTIMERPARAMS = new GetEventSelfTimerParams();
    /**
     * Fallback for the boolean frameInfo in toLiveviewFrameInfoParams.
     */
    private static final LiveviewFrameInfoParams DEF_LIVEVIEWFRAMEINFOPARAMS = new LiveviewFrameInfoParams();
    /**
     * Each of its five nested members is serialized to JSON so that toAppSpecificEventParams can
     * offer it as an object or array fallback.
     */
    private static final AppSpecificEventParams DEF_APPSPECIFICEVENTPARAMS = new AppSpecificEventParams();
    /**
     * Fallbacks for contShootingSpeed and candidate in toContShootingSpeedAvailableParams.
     */
    private static final ContShootingSpeedAvailableParams DEF_CONTSHOOTINGSPEEDAVAILABLEPARAMS = new ContShootingSpeedAvailableParams();
    /**
     * Only the candidate array is read, by toWindNoiseReductionSupportedParams.
     */
    private static final WindNoiseReductionSupportedParams DEF_WINDNOISEREDUCTIONSUPPORTEDPARAMS = new WindNoiseReductionSupportedParams();
    /**
     * Fallback for initialScreen in toAppSpecificEventSetupInfo.
     */
    private static final AppSpecificEventSetupInfo DEF_APPSPECIFICEVENTSETUPINFO = new AppSpecificEventSetupInfo();
    /**
     * Fallbacks for the string keys of an API mapping, and for its three nested API info objects
     * once they are serialized.
     */
    private static final AppSpecificEventApiMapping DEF_APPSPECIFICEVENTAPIMAPPING = new AppSpecificEventApiMapping();
    /**
     * Fallbacks for the two int counters and the three strings read by toSyncStatus.
     */
    private static final SyncStatus DEF_SYNCSTATUS = new SyncStatus();
    /**
     * Fallbacks for infraredRemoteControl and candidate in toInfraredRemoteControlAvailableParams.
     */
    private static final InfraredRemoteControlAvailableParams DEF_INFRAREDREMOTECONTROLAVAILABLEPARAMS = new InfraredRemoteControlAvailableParams();
    /**
     * Fallbacks for candidate and loopRecTimeMin in toLoopRecTimeAvailableParams.
     */
    private static final LoopRecTimeAvailableParams DEF_LOOPRECTIMEAVAILABLEPARAMS = new LoopRecTimeAvailableParams();
    /**
     * Fallbacks for the four keys of toGetEventBracketShootModeParams, one of them the boolean
     * checkAvailability.
     */
    private static final GetEventBracketShootModeParams DEF_GETEVENTBRACKETSHOOTMODEPARAMS = new GetEventBracketShootModeParams();
    /**
     * Fallback for movieFileFormat in toMovieFileFormatParams.
     */
    private static final MovieFileFormatParams DEF_MOVIEFILEFORMATPARAMS = new MovieFileFormatParams();
    private static final WindNoiseReductionAvailableParams DEF_WINDNOISEREDUCTIONAVAILABLEPARAMS = new WindNoiseReductionAvailableParams();
    /**
     * Fallbacks for type, the current camera function and its candidates.
     */
    private static final GetEventCameraFunctionParams DEF_GETEVENTCAMERAFUNCTIONPARAMS = new GetEventCameraFunctionParams();
    private static final TvColorSystemSupportedParams DEF_TVCOLORSYSTEMSUPPORTEDPARAMS = new TvColorSystemSupportedParams();
    /**
     * Read by toAvailableContentTypes, which is reached only through toEditingInfo's nested array.
     */
    private static final AvailableContentTypes DEF_AVAILABLECONTENTTYPES = new AvailableContentTypes();
    /**
     * Fallbacks for status and title in toAppSpecificEventEditingStatus.
     */
    private static final AppSpecificEventEditingStatus DEF_APPSPECIFICEVENTEDITINGSTATUS = new AppSpecificEventEditingStatus();
    private static final ContShootingModeSupportedParams DEF_CONTSHOOTINGMODESUPPORTEDPARAMS = new ContShootingModeSupportedParams();
    /**
     * Fallbacks for the boolean set and the double array touchCoordinates.
     */
    private static final TouchAFCurrentPositionParams DEF_TOUCHAFCURRENTPOSITIONPARAMS = new TouchAFCurrentPositionParams();
    private static final GetEventFlashModeParams DEF_GETEVENTFLASHMODEPARAMS = new GetEventFlashModeParams();
    private static final GetEventSceneRecognitionParams DEF_GETEVENTSCENERECOGNITIONPARAMS = new GetEventSceneRecognitionParams();
    /**
     * Fallbacks for the four strings of toAppSpecificCommandResponse.
     */
    private static final AppSpecificCommandResponse DEF_APPSPECIFICCOMMANDRESPONSE = new AppSpecificCommandResponse();
    private static final ContShootingModeParams DEF_CONTSHOOTINGMODEPARAMS = new ContShootingModeParams();
    private static final GetEventTriggeredErrorParams DEF_GETEVENTTRIGGEREDERRORPARAMS = new GetEventTriggeredErrorParams();
    /**
     * Fallbacks for toEditedContent, whose content member is serialized before it is used as a
     * fallback.
     */
    private static final EditedContent DEF_EDITEDCONTENT = new EditedContent();
    private static final AudioRecordingParams DEF_AUDIORECORDINGPARAMS = new AudioRecordingParams();
    private static final GetEventStillSizeParams DEF_GETEVENTSTILLSIZEPARAMS = new GetEventStillSizeParams();
    /**
     * Fallback for the boolean contentChanged.
     */
    private static final ContentChangedInfo DEF_CONTENTCHANGEDINFO = new ContentChangedInfo();
    /**
     * Fallbacks for type and the four int zoom values in toGetEventZoomInformationParams.
     */
    private static final GetEventZoomInformationParams DEF_GETEVENTZOOMINFORMATIONPARAMS = new GetEventZoomInformationParams();

    /**
     * Passes uri, the shared info, the int i and the protocol unchanged to OrbClient. This class
     * declares no instance fields, so all per-client state lives in the superclass.
     */
    public PMMInterfacesClient(URI uri, OrbSharedInfo info, int i, Protocol protocol) {
        super(uri, info, i, protocol);
    }

    /**
     * Same as the four-argument form, but leaves the protocol to the three-argument OrbClient
     * constructor.
     */
    public PMMInterfacesClient(URI uri, OrbSharedInfo info, int i) {
        super(uri, info, i);
    }

    @Override
    public final String getClientName() {
        // The reported interface name leaves out the v1_0 package segment that the implemented
        // PMMInterfaces type actually has.
        return "com.draratro.scalar.webapi.interfaces.client.pmm.PMMInterfaces";
    }

    @Override
    public final String getClientVersion() {
        // Client version reported to OrbClient. Each remote call below passes its own "1.0" API
        // version separately.
        return "1.0";
    }

    /**
     * Null JSON yields null rather than an empty struct, so callers can tell an absent object from
     * one with missing keys. Otherwise a new struct receives tvColorSystem, or the default's value
     * when the key is absent.
     */
    static TvColorSystemParams toTvColorSystemParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        // A fresh instance is built on each call, so callers never receive the shared DEF_ object
        // itself.
        TvColorSystemParams t = new TvColorSystemParams();
        t.tvColorSystem = JsonUtil.getString(jsObject, "tvColorSystem", DEF_TVCOLORSYSTEMPARAMS.tvColorSystem);
        return t;
    }

    /**
     * Builds a movie-quality event record from three keys: type, currentMovieQuality and the
     * string array movieQualityCandidates.
     */
    static GetEventMovieQualityParams toGetEventMovieQualityParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        GetEventMovieQualityParams t = new GetEventMovieQualityParams();
        t.type = JsonUtil.getString(jsObject, "type", DEF_GETEVENTMOVIEQUALITYPARAMS.type);
        t.currentMovieQuality = JsonUtil.getString(jsObject, "currentMovieQuality", DEF_GETEVENTMOVIEQUALITYPARAMS.currentMovieQuality);
        // getStringArray takes its fallback already in JSON form, so the default String[] is
        // converted with JsonUtil.toJsArray on every call, even when the key is present.
        t.movieQualityCandidates = JsonUtil.getStringArray(jsObject, "movieQualityCandidates", JsonUtil.toJsArray(DEF_GETEVENTMOVIEQUALITYPARAMS.movieQualityCandidates));
        return t;
    }

    /**
     * Reads trackingFocus and its candidate strings. A null object short-circuits to null.
     */
    static TrackingFocusAvailableParams toTrackingFocusAvailableParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        TrackingFocusAvailableParams t = new TrackingFocusAvailableParams();
        t.trackingFocus = JsonUtil.getString(jsObject, "trackingFocus", DEF_TRACKINGFOCUSAVAILABLEPARAMS.trackingFocus);
        t.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_TRACKINGFOCUSAVAILABLEPARAMS.candidate));
        return t;
    }

    /**
     * Private element helper for toGetEventContinuousErrorParamsArray. It reads two strings and
     * the boolean isContinued.
     */
    private static GetEventContinuousErrorParams toGetEventContinuousErrorParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        GetEventContinuousErrorParams t = new GetEventContinuousErrorParams();
        t.type = JsonUtil.getString(jsObject, "type", DEF_GETEVENTCONTINUOUSERRORPARAMS.type);
        t.continuousError = JsonUtil.getString(jsObject, "continuousError", DEF_GETEVENTCONTINUOUSERRORPARAMS.continuousError);
        // Boolean read: the default's isContinued is passed as the fallback.
        t.isContinued = JsonUtil.getBoolean(jsObject, "isContinued", DEF_GETEVENTCONTINUOUSERRORPARAMS.isContinued);
        return t;
    }

    /**
     * Maps a JSON array one element at a time into a result with exactly array.length() slots. For
     * example, [{}, {}] gives two structs built from defaults. A null JSONArray gives null rather
     * than an empty array.
     */
    static GetEventContinuousErrorParams[] toGetEventContinuousErrorParamsArray(JSONArray array) {
        if (array == null) {
            return null;
        }
        GetEventContinuousErrorParams[] instances = new GetEventContinuousErrorParams[array.length()];
        for (int i = 0; i < array.length(); i++) {
            // If JsonUtil.getObject yields null for an element, the helper's null guard leaves
            // that slot null instead of throwing.
            instances[i] = toGetEventContinuousErrorParams(JsonUtil.getObject(array, i));
        }
        return instances;
    }

    /**
     * Single-key converter for playbackUrl. Null JSON maps to null.
     */
    static StreamingURL toStreamingURL(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        StreamingURL s = new StreamingURL();
        s.playbackUrl = JsonUtil.getString(jsObject, "playbackUrl", DEF_STREAMINGURL.playbackUrl);
        return s;
    }

    /**
     * Private helper used three times by toAppSpecificEventApiMapping, once each for getApi,
     * setApi and commandApi.
     */
    private static AppSpecificEventApiInfo toAppSpecificEventApiInfo(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        AppSpecificEventApiInfo info = new AppSpecificEventApiInfo();
        info.name = JsonUtil.getString(jsObject, "name", DEF_APPSPECIFICEVENTAPIINFO.name);
        info.version = JsonUtil.getString(jsObject, "version", DEF_APPSPECIFICEVENTAPIINFO.version);
        return info;
    }

    /**
     * Private, parsed only as the content member in toEditedContent. It combines a nested array
     * with three URL strings.
     */
    private static EditedContentInfo toEditedContentInfo(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        EditedContentInfo e = new EditedContentInfo();
        // Round trip for the nested array: the default EditedContentOriginal[] is serialized and
        // offered as the fallback to getArray. Whichever JSONArray comes back is then parsed by
        // toEditedContentOriginalArray.
        e.original = toEditedContentOriginalArray(JsonUtil.getArray(jsObject, "original", toJsArray(DEF_EDITEDCONTENTINFO.original)));
        e.thumbnailUrl = JsonUtil.getString(jsObject, "thumbnailUrl", DEF_EDITEDCONTENTINFO.thumbnailUrl);
        e.largeUrl = JsonUtil.getString(jsObject, "largeUrl", DEF_EDITEDCONTENTINFO.largeUrl);
        e.smallUrl = JsonUtil.getString(jsObject, "smallUrl", DEF_EDITEDCONTENTINFO.smallUrl);
        return e;
    }

    /**
     * Writes the three keys that toEditedContentOriginal reads, so a default serialized here
     * parses back to the same values. In this class its only use is building JSON fallbacks.
     */
    private static JSONObject toJsObject(EditedContentOriginal in) {
        if (in == null) {
            return null;
        }
        JSONObject object = new JSONObject();
        JsonUtil.put(object, "url", in.url);
        JsonUtil.put(object, "fileName", in.fileName);
        JsonUtil.put(object, "stillObject", in.stillObject);
        return object;
    }
    /**
     * A null array gives null, so getArray receives a null fallback. Each element, null or not, is
     * handed to put in order, so the indexes match the source array.
     */
    private static JSONArray toJsArray(EditedContentOriginal[] in) {
        if (in == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (EditedContentOriginal e : in) {
            array.put(toJsObject(e));
        }
        return array;
    }

    /**
     * Reads type and the boolean isShifted.
     */
    static GetEventProgramShiftParams toGetEventProgramShiftParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        GetEventProgramShiftParams g = new GetEventProgramShiftParams();
        g.type = JsonUtil.getString(jsObject, "type", DEF_GETEVENTPROGRAMSHIFTPARAMS.type);
        g.isShifted = JsonUtil.getBoolean(jsObject, "isShifted", DEF_GETEVENTPROGRAMSHIFTPARAMS.isShifted);
        return g;
    }

    /**
     * Reads movieFileFormat and its candidate strings.
     */
    static MovieFileFormatAvailableParams toMovieFileFormatAvailableParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        MovieFileFormatAvailableParams m = new MovieFileFormatAvailableParams();
        m.movieFileFormat = JsonUtil.getString(jsObject, "movieFileFormat", DEF_MOVIEFILEFORMATAVAILABLEPARAMS.movieFileFormat);
        m.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_MOVIEFILEFORMATAVAILABLEPARAMS.candidate));
        return m;
    }

    /**
     * Reads one key. toJsObject(TrackingFocusParams) writes the same key for setTrackingFocus, so
     * the two convert in opposite directions.
     */
    static TrackingFocusParams toTrackingFocusParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        TrackingFocusParams t = new TrackingFocusParams();
        t.trackingFocus = JsonUtil.getString(jsObject, "trackingFocus", DEF_TRACKINGFOCUSPARAMS.trackingFocus);
        return t;
    }

    /**
     * Private element helper for the storage array. It reads strings, a boolean and two ints.
     */
    private static GetEventStorageInformationParams toGetEventStorageInformationParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        GetEventStorageInformationParams g = new GetEventStorageInformationParams();
        g.type = JsonUtil.getString(jsObject, "type", DEF_GETEVENTSTORAGEINFORMATIONPARAMS.type);
        g.storageID = JsonUtil.getString(jsObject, "storageID", DEF_GETEVENTSTORAGEINFORMATIONPARAMS.storageID);
        // recordTarget is read as a boolean. numberOfRecordableImages and recordableTime below are
        // read as ints.
        g.recordTarget = JsonUtil.getBoolean(jsObject, "recordTarget", DEF_GETEVENTSTORAGEINFORMATIONPARAMS.recordTarget);
        g.numberOfRecordableImages = JsonUtil.getInt(jsObject, "numberOfRecordableImages", DEF_GETEVENTSTORAGEINFORMATIONPARAMS.numberOfRecordableImages);
        g.recordableTime = JsonUtil.getInt(jsObject, "recordableTime", DEF_GETEVENTSTORAGEINFORMATIONPARAMS.recordableTime);
        g.storageDescription = JsonUtil.getString(jsObject, "storageDescription", DEF_GETEVENTSTORAGEINFORMATIONPARAMS.storageDescription);
        return g;
    }

    /**
     * One slot per JSON element, each filled by the private helper above. A null array yields
     * null.
     */
    static GetEventStorageInformationParams[] toGetEventStorageInformationParamsArray(JSONArray array) {
        if (array == null) {
            return null;
        }
        GetEventStorageInformationParams[] instances = new GetEventStorageInformationParams[array.length()];
        for (int i = 0; i < array.length(); i++) {
            instances[i] = toGetEventStorageInformationParams(JsonUtil.getObject(array, i));
        }
        return instances;
    }

    /**
     * Reads ssid and security for the current access point.
     */
    static CurrentAccessPointInfoParams toCurrentAccessPointInfoParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        CurrentAccessPointInfoParams c = new CurrentAccessPointInfoParams();
        c.ssid = JsonUtil.getString(jsObject, "ssid", DEF_CURRENTACCESSPOINTINFOPARAMS.ssid);
        c.security = JsonUtil.getString(jsObject, "security", DEF_CURRENTACCESSPOINTINFOPARAMS.security);
        return c;
    }


	/**
	 * Second group of default instances. Each is read by the converter of the same type that
	 * follows.
	 */
	private static final GetEventCreativeStyleParams DEF_GETEVENTCREATIVESTYLEPARAMS = new GetEventCreativeStyleParams();
	private static final StillQualityAvailableParams DEF_STILLQUALITYAVAILABLEPARAMS = new StillQualityAvailableParams();
	private static final AppSpecificEventProgress DEF_APPSPECIFICEVENTPROGRESS = new AppSpecificEventProgress();
	private static final StillQualityParams DEF_STILLQUALITYPARAMS = new StillQualityParams();
	private static final AppSpecificEventContinuousError DEF_APPSPECIFICEVENTCONTINUOUSERROR = new AppSpecificEventContinuousError();
	private static final GetEventPostviewImageSizeParams DEF_GETEVENTPOSTVIEWIMAGESIZEPARAMS = new GetEventPostviewImageSizeParams();
	private static final ContShootingSpeedParams DEF_CONTSHOOTINGSPEEDPARAMS = new ContShootingSpeedParams();
	private static final CheckedResult DEF_CHECKEDRESULT = new CheckedResult();
	private static final GetEventWhiteBalanceParams DEF_GETEVENTWHITEBALANCEPARAMS = new GetEventWhiteBalanceParams();
	private static final IntervalTimeAvailableParams DEF_INTERVALTIMEAVAILABLEPARAMS = new IntervalTimeAvailableParams();
	private static final GetEventSteadyModeParams DEF_GETEVENTSTEADYMODEPARAMS = new GetEventSteadyModeParams();
	private static final GetEventTouchAFPositionParams DEF_GETEVENTTOUCHAFPOSITIONPARAMS = new GetEventTouchAFPositionParams();
	private static final GetEventIsoSpeedRateParams DEF_GETEVENTISOSPEEDRATEPARAMS = new GetEventIsoSpeedRateParams();
	private static final TvColorSystemAvailableParams DEF_TVCOLORSYSTEMAVAILABLEPARAMS = new TvColorSystemAvailableParams();
	private static final StreamingStatus DEF_STREAMINGSTATUS = new StreamingStatus();
	private static final ColorSettingAvailableParams DEF_COLORSETTINGAVAILABLEPARAMS = new ColorSettingAvailableParams();
	private static final EditingData DEF_EDITINGDATA = new EditingData();
	private static final GetEventShutterSpeedParams DEF_GETEVENTSHUTTERSPEEDPARAMS = new GetEventShutterSpeedParams();
	private static final GetEventFNumberParams DEF_GETEVENTFNUMBERPARAMS = new GetEventFNumberParams();
	private static final TrackingFocusSupportedParams DEF_TRACKINGFOCUSSUPPORTEDPARAMS = new TrackingFocusSupportedParams();
	private static final SceneSelectionSupportedParams DEF_SCENESELECTIONSUPPORTEDPARAMS = new SceneSelectionSupportedParams();

	/**
	 * Written with a single exit: rt stays null for null input, and otherwise every key is read
	 * into a new struct.
	 */
	static GetEventCreativeStyleParams toGetEventCreativeStyleParams(JSONObject obj) {
		GetEventCreativeStyleParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new GetEventCreativeStyleParams();
			rt.type = JsonUtil.getString(obj, "type", DEF_GETEVENTCREATIVESTYLEPARAMS.type);
			// checkAvailability is read as a boolean. The three style adjustments below are read
			// as ints.
			rt.checkAvailability = JsonUtil.getBoolean(obj, "checkAvailability", DEF_GETEVENTCREATIVESTYLEPARAMS.checkAvailability);
			rt.currentCreativeStyle = JsonUtil.getString(obj, "currentCreativeStyle", DEF_GETEVENTCREATIVESTYLEPARAMS.currentCreativeStyle);
			// Contrast, saturation and sharpness each fall back to the matching int on the default
			// instance.
			rt.currentCreativeStyleContrast = JsonUtil.getInt(obj, "currentCreativeStyleContrast",
					DEF_GETEVENTCREATIVESTYLEPARAMS.currentCreativeStyleContrast);
			rt.currentCreativeStyleSaturation = JsonUtil.getInt(obj, "currentCreativeStyleSaturation",
					DEF_GETEVENTCREATIVESTYLEPARAMS.currentCreativeStyleSaturation);
			rt.currentCreativeStyleSharpness = JsonUtil.getInt(obj, "currentCreativeStyleSharpness",
					DEF_GETEVENTCREATIVESTYLEPARAMS.currentCreativeStyleSharpness);
		}
		return rt;
	}

	/**
	 * Reads stillQuality and its candidate strings.
	 */
	static StillQualityAvailableParams toStillQualityAvailableParams(JSONObject obj) {
		StillQualityAvailableParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new StillQualityAvailableParams();
			rt.stillQuality = JsonUtil.getString(obj, "stillQuality", DEF_STILLQUALITYAVAILABLEPARAMS.stillQuality);
			rt.candidate = JsonUtil.getStringArray(obj, "candidate", JsonUtil.toJsArray(DEF_STILLQUALITYAVAILABLEPARAMS.candidate));
		}
		return rt;
	}

	/**
	 * Private, used for the progress member of both shooting and editing event info. Example:
	 * {"valNumber":3,"valDenom":10} yields valNumber 3 and valDenom 10, with remainTime taken from
	 * the default.
	 */
	private static AppSpecificEventProgress toAppSpecificEventProgress(JSONObject obj) {
		AppSpecificEventProgress rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new AppSpecificEventProgress();
			rt.valNumber = JsonUtil.getInt(obj, "valNumber", DEF_APPSPECIFICEVENTPROGRESS.valNumber);
			rt.valDenom = JsonUtil.getInt(obj, "valDenom", DEF_APPSPECIFICEVENTPROGRESS.valDenom);
			// remainTime is kept as a string, not parsed as a number.
			rt.remainTime = JsonUtil.getString(obj, "remainTime", DEF_APPSPECIFICEVENTPROGRESS.remainTime);
		}
		return rt;
	}

	/**
	 * One-key converter. toJsObject(StillQualityParams) writes the same key for setStillQuality.
	 */
	static StillQualityParams toStillQualityParams(JSONObject obj) {
		StillQualityParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new StillQualityParams();
			rt.stillQuality = JsonUtil.getString(obj, "stillQuality", DEF_STILLQUALITYPARAMS.stillQuality);
		}
		return rt;
	}

	/**
	 * Private element helper for the continuous-error array. Unlike the triggered-error struct, it
	 * also carries isContinued.
	 */
	private static AppSpecificEventContinuousError toAppSpecificEventContinuousError(JSONObject obj) {
		AppSpecificEventContinuousError rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new AppSpecificEventContinuousError();
			rt.error = JsonUtil.getString(obj, "error", DEF_APPSPECIFICEVENTCONTINUOUSERROR.error);
			rt.title = JsonUtil.getString(obj, "title", DEF_APPSPECIFICEVENTCONTINUOUSERROR.title);
			rt.detail = JsonUtil.getString(obj, "detail", DEF_APPSPECIFICEVENTCONTINUOUSERROR.detail);
			rt.isContinued = JsonUtil.getBoolean(obj, "isContinued", DEF_APPSPECIFICEVENTCONTINUOUSERROR.isContinued);
		}
		return rt;
	}

	/**
	 * Maps each element through toAppSpecificEventContinuousError. A null array gives null.
	 */
	private static AppSpecificEventContinuousError[] toAppSpecificEventContinuousErrorArray(JSONArray arr) {
		AppSpecificEventContinuousError[] rt;
		if (arr == null) {
			rt = null;
		} else {
			rt = new AppSpecificEventContinuousError[arr.length()];
			for (int i = 0; i < arr.length(); i++) {
				rt[i] = toAppSpecificEventContinuousError(JsonUtil.getObject(arr, i));
			}
		}
		return rt;
	}

	/**
	 * Reads type, the current postview image size and its candidates.
	 */
	static GetEventPostviewImageSizeParams toGetEventPostviewImageSizeParams(JSONObject obj) {
		GetEventPostviewImageSizeParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new GetEventPostviewImageSizeParams();
			rt.type = JsonUtil.getString(obj, "type", DEF_GETEVENTPOSTVIEWIMAGESIZEPARAMS.type);
			rt.currentPostviewImageSize = JsonUtil.getString(obj, "currentPostviewImageSize",
					DEF_GETEVENTPOSTVIEWIMAGESIZEPARAMS.currentPostviewImageSize);
			rt.postviewImageSizeCandidates = JsonUtil.getStringArray(obj, "postviewImageSizeCandidates",
					JsonUtil.toJsArray(DEF_GETEVENTPOSTVIEWIMAGESIZEPARAMS.postviewImageSizeCandidates));
		}
		return rt;
	}

	/**
	 * One-key converter. The key matches the one toJsObject(ContShootingSpeedParams) writes.
	 */
	static ContShootingSpeedParams toContShootingSpeedParams(JSONObject obj) {
		ContShootingSpeedParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new ContShootingSpeedParams();
			rt.contShootingSpeed = JsonUtil.getString(obj, "contShootingSpeed", DEF_CONTSHOOTINGSPEEDPARAMS.contShootingSpeed);
		}
		return rt;
	}

	/**
	 * Reads the boolean isAvailableEditing plus three strings: estimatedTime, titleForAct and
	 * detailForAct.
	 */
	static CheckedResult toCheckedResult(JSONObject obj) {
		CheckedResult rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new CheckedResult();
			rt.isAvailableEditing = JsonUtil.getBoolean(obj, "isAvailableEditing", DEF_CHECKEDRESULT.isAvailableEditing);
			rt.estimatedTime = JsonUtil.getString(obj, "estimatedTime", DEF_CHECKEDRESULT.estimatedTime);
			rt.titleForAct = JsonUtil.getString(obj, "titleForAct", DEF_CHECKEDRESULT.titleForAct);
			rt.detailForAct = JsonUtil.getString(obj, "detailForAct", DEF_CHECKEDRESULT.detailForAct);
		}
		return rt;
	}

	/**
	 * Reads the white balance mode as a string and the colour temperature as an int.
	 */
	static GetEventWhiteBalanceParams toGetEventWhiteBalanceParams(JSONObject obj) {
		GetEventWhiteBalanceParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new GetEventWhiteBalanceParams();
			rt.type = JsonUtil.getString(obj, "type", DEF_GETEVENTWHITEBALANCEPARAMS.type);
			rt.checkAvailability = JsonUtil.getBoolean(obj, "checkAvailability", DEF_GETEVENTWHITEBALANCEPARAMS.checkAvailability);
			rt.currentWhiteBalanceMode = JsonUtil.getString(obj, "currentWhiteBalanceMode",
					DEF_GETEVENTWHITEBALANCEPARAMS.currentWhiteBalanceMode);
			rt.currentColorTemperature = JsonUtil.getInt(obj, "currentColorTemperature",
					DEF_GETEVENTWHITEBALANCEPARAMS.currentColorTemperature);
		}
		return rt;
	}

	/**
	 * intervalTimeSec and its candidates are read as strings, not numbers.
	 */
	static IntervalTimeAvailableParams toIntervalTimeAvailableParams(JSONObject obj) {
		IntervalTimeAvailableParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new IntervalTimeAvailableParams();
			rt.intervalTimeSec = JsonUtil.getString(obj, "intervalTimeSec", DEF_INTERVALTIMEAVAILABLEPARAMS.intervalTimeSec);
			rt.candidate = JsonUtil.getStringArray(obj, "candidate", JsonUtil.toJsArray(DEF_INTERVALTIMEAVAILABLEPARAMS.candidate));
		}
		return rt;
	}

	/**
	 * Reads type, the current steady mode and its candidates.
	 */
	static GetEventSteadyModeParams toGetEventSteadyModeParams(JSONObject obj) {
		GetEventSteadyModeParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new GetEventSteadyModeParams();
			rt.type = JsonUtil.getString(obj, "type", DEF_GETEVENTSTEADYMODEPARAMS.type);
			rt.currentSteadyMode = JsonUtil.getString(obj, "currentSteadyMode", DEF_GETEVENTSTEADYMODEPARAMS.currentSteadyMode);
			rt.steadyModeCandidates = JsonUtil.getStringArray(obj, "steadyModeCandidates",
					JsonUtil.toJsArray(DEF_GETEVENTSTEADYMODEPARAMS.steadyModeCandidates));
		}
		return rt;
	}

	/**
	 * Reads currentSet as a boolean and currentTouchCoordinates with getDoubleArray. The default
	 * coordinates are converted to JSON first.
	 */
	static GetEventTouchAFPositionParams toGetEventTouchAFPositionParams(JSONObject obj) {
		GetEventTouchAFPositionParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new GetEventTouchAFPositionParams();
			rt.type = JsonUtil.getString(obj, "type", DEF_GETEVENTTOUCHAFPOSITIONPARAMS.type);
			rt.currentSet = JsonUtil.getBoolean(obj, "currentSet", DEF_GETEVENTTOUCHAFPOSITIONPARAMS.currentSet);
			rt.currentTouchCoordinates = JsonUtil.getDoubleArray(obj, "currentTouchCoordinates",
					JsonUtil.toJsArray(DEF_GETEVENTTOUCHAFPOSITIONPARAMS.currentTouchCoordinates));
		}
		return rt;
	}

	/**
	 * The ISO speed rate and its candidates are strings, not numbers.
	 */
	static GetEventIsoSpeedRateParams toGetEventIsoSpeedRateParams(JSONObject obj) {
		GetEventIsoSpeedRateParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new GetEventIsoSpeedRateParams();
			rt.type = JsonUtil.getString(obj, "type", DEF_GETEVENTISOSPEEDRATEPARAMS.type);
			rt.currentIsoSpeedRate = JsonUtil.getString(obj, "currentIsoSpeedRate", DEF_GETEVENTISOSPEEDRATEPARAMS.currentIsoSpeedRate);
			rt.isoSpeedRateCandidates = JsonUtil.getStringArray(obj, "isoSpeedRateCandidates",
					JsonUtil.toJsArray(DEF_GETEVENTISOSPEEDRATEPARAMS.isoSpeedRateCandidates));
		}
		return rt;
	}

	/**
	 * Reads tvColorSystem and its candidates.
	 */
	static TvColorSystemAvailableParams toTvColorSystemAvailableParams(JSONObject obj) {
		TvColorSystemAvailableParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new TvColorSystemAvailableParams();
			rt.tvColorSystem = JsonUtil.getString(obj, "tvColorSystem", DEF_TVCOLORSYSTEMAVAILABLEPARAMS.tvColorSystem);
			rt.candidate = JsonUtil.getStringArray(obj, "candidate", JsonUtil.toJsArray(DEF_TVCOLORSYSTEMAVAILABLEPARAMS.candidate));
		}
		return rt;
	}

	/**
	 * Reads the streaming status and its factor as strings.
	 */
	static StreamingStatus toStreamingStatus(JSONObject obj) {
		StreamingStatus rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new StreamingStatus();
			rt.status = JsonUtil.getString(obj, "status", DEF_STREAMINGSTATUS.status);
			rt.factor = JsonUtil.getString(obj, "factor", DEF_STREAMINGSTATUS.factor);
		}
		return rt;
	}

	/**
	 * Reads colorSetting and its candidates.
	 */
	static ColorSettingAvailableParams toColorSettingAvailableParams(JSONObject obj) {
		ColorSettingAvailableParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new ColorSettingAvailableParams();
			rt.colorSetting = JsonUtil.getString(obj, "colorSetting", DEF_COLORSETTINGAVAILABLEPARAMS.colorSetting);
			rt.candidate = JsonUtil.getStringArray(obj, "candidate", JsonUtil.toJsArray(DEF_COLORSETTINGAVAILABLEPARAMS.candidate));
		}
		return rt;
	}

	/**
	 * Only editingInfo is read. It goes through the same round trip as other nested arrays:
	 * serialize the default, read the array, parse it back.
	 */
	static EditingData toEditingData(JSONObject obj) {
		EditingData rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new EditingData();
			// The fallback array is built by toJsArray(EditingInfo[]) and the chosen array is
			// parsed by toEditingInfoArray.
			rt.editingInfo = toEditingInfoArray(JsonUtil.getArray(obj, "editingInfo", toJsArray(DEF_EDITINGDATA.editingInfo)));
		}
		return rt;
	}

	/**
	 * Writes the five keys that toEditingInfo reads, nesting availableContentTypes through
	 * toJsArray(AvailableContentTypes[]). It is used to build the JSON fallback for editingInfo.
	 */
	private static JSONObject toJsObject(EditingInfo obj) {
		JSONObject rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new JSONObject();
			JsonUtil.put(rt, "editingType", obj.editingType);
			JsonUtil.put(rt, "maxNum", obj.maxNum);
			JsonUtil.put(rt, "availableContentTypes", toJsArray(obj.availableContentTypes));
			JsonUtil.put(rt, "titleForAct", obj.titleForAct);
			JsonUtil.put(rt, "iconUrlForAct", obj.iconUrlForAct);
		}
		return rt;
	}

	/**
	 * A null array gives null, so getArray sees a null fallback. Elements keep their order.
	 */
	private static JSONArray toJsArray(EditingInfo[] objs) {
		JSONArray rt;
		if (objs == null) {
			rt = null;
		} else {
			rt = new JSONArray();
			for (EditingInfo obj : objs) {
				rt.put(PMMInterfacesClient.toJsObject(obj));
			}
		}
		return rt;
	}

	/**
	 * Reads type, the current shutter speed and its candidates, all as strings.
	 */
	static GetEventShutterSpeedParams toGetEventShutterSpeedParams(JSONObject obj) {
		GetEventShutterSpeedParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new GetEventShutterSpeedParams();
			rt.type = JsonUtil.getString(obj, "type", DEF_GETEVENTSHUTTERSPEEDPARAMS.type);
			rt.currentShutterSpeed = JsonUtil.getString(obj, "currentShutterSpeed", DEF_GETEVENTSHUTTERSPEEDPARAMS.currentShutterSpeed);
			rt.shutterSpeedCandidates = JsonUtil.getStringArray(obj, "shutterSpeedCandidates", JsonUtil.toJsArray(DEF_GETEVENTSHUTTERSPEEDPARAMS.shutterSpeedCandidates));
		}
		return rt;
	}

	/**
	 * Reads type, the current f-number and its candidates, all as strings.
	 */
	static GetEventFNumberParams toGetEventFNumberParams(JSONObject obj) {
		GetEventFNumberParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new GetEventFNumberParams();
			rt.type = JsonUtil.getString(obj, "type", DEF_GETEVENTFNUMBERPARAMS.type);
			rt.currentFNumber = JsonUtil.getString(obj, "currentFNumber", DEF_GETEVENTFNUMBERPARAMS.currentFNumber);
			rt.fNumberCandidates = JsonUtil.getStringArray(obj, "fNumberCandidates", JsonUtil.toJsArray(DEF_GETEVENTFNUMBERPARAMS.fNumberCandidates));
		}
		return rt;
	}

	/**
	 * Only the candidate array is read.
	 */
	static TrackingFocusSupportedParams toTrackingFocusSupportedParams(JSONObject obj) {
		TrackingFocusSupportedParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new TrackingFocusSupportedParams();
			rt.candidate = JsonUtil.getStringArray(obj, "candidate", JsonUtil.toJsArray(DEF_TRACKINGFOCUSSUPPORTEDPARAMS.candidate));
		}
		return rt;
	}

	/**
	 * Only the candidate array is read.
	 */
	static SceneSelectionSupportedParams toSceneSelectionSupportedParams(JSONObject obj) {
		SceneSelectionSupportedParams rt;
		if (obj == null) {
			rt = null;
		} else {
			rt = new SceneSelectionSupportedParams();
			rt.candidate = JsonUtil.getStringArray(obj, "candidate", JsonUtil.toJsArray(DEF_SCENESELECTIONSUPPORTEDPARAMS.candidate));
		}
		return rt;
	}


	/**
	 * Third group of defaults. Each is read by the converter of the same type.
	 */
	private static final GetEventFocusModeParams DEF_GETEVENTFOCUSMODEPARAMS = new GetEventFocusModeParams();
	private static final LoopRecTimeSupportedParams DEF_LOOPRECTIMESUPPORTEDPARAMS = new LoopRecTimeSupportedParams();
	private static final AppSpecificSettingsInfo DEF_APPSPECIFICSETTINGSINFO = new AppSpecificSettingsInfo();
	private static final StillSizeParams DEF_STILLSIZEPARAMS = new StillSizeParams();
	private static final StillQualitySupportedParams DEF_STILLQUALITYSUPPORTEDPARAMS = new StillQualitySupportedParams();
	private static final GetEventAvailableApiListParams DEF_GETEVENTAVAILABLEAPILISTPARAMS = new GetEventAvailableApiListParams();
	private static final GetEventBeepModeParams DEF_GETEVENTBEEPMODEPARAMS = new GetEventBeepModeParams();
	private static final ColorSettingParams DEF_COLORSETTINGPARAMS = new ColorSettingParams();
	private static final MovieFileFormatSupportedParams DEF_MOVIEFILEFORMATSUPPORTEDPARAMS = new MovieFileFormatSupportedParams();
	private static final ZoomSettingSupportedParams DEF_ZOOMSETTINGSUPPORTEDPARAMS = new ZoomSettingSupportedParams();
	private static final ZoomSettingAvailableParams DEF_ZOOMSETTINGAVAILABLEPARAMS = new ZoomSettingAvailableParams();
	private static final LoopRecTimeParams DEF_LOOPRECTIMEPARAMS = new LoopRecTimeParams();
	private static final GetEventCameraStatusParams DEF_GETEVENTCAMERASTATUSPARAMS = new GetEventCameraStatusParams();
	private static final ZoomSettingParams DEF_ZOOMSETTINGPARAMS = new ZoomSettingParams();
	private static final IntervalTimeParams DEF_INTERVALTIMEPARAMS = new IntervalTimeParams();
	private static final ContentSource DEF_CONTENTSOURCE = new ContentSource();
	private static final EditedContentOriginal DEF_EDITEDCONTENTORIGINAL = new EditedContentOriginal();
	private static final GetEventShootModeParams DEF_GETEVENTSHOOTMODEPARAMS = new GetEventShootModeParams();
	private static final AppSpecificEventErrorInfo DEF_APPSPECIFICEVENTERRORINFO = new AppSpecificEventErrorInfo();
	private static final AutoPowerOffParams DEF_AUTOPOWEROFFPARAMS = new AutoPowerOffParams();
	private static final ColorSettingSupportedParams DEF_COLORSETTINGSUPPORTEDPARAMS = new ColorSettingSupportedParams();
	private static final AutoPowerOffSupportedParams DEF_AUTOPOWEROFFSUPPORTEDPARAMS = new AutoPowerOffSupportedParams();

	/**
	 * Reads type, the current focus mode and its candidates. This group returns early on null
	 * instead of assigning a result variable.
	 */
	static GetEventFocusModeParams toGetEventFocusModeParams(JSONObject obj) {
		if (obj == null)
			return null;

		GetEventFocusModeParams params = new GetEventFocusModeParams();
		params.type = JsonUtil.getString(obj, "type", DEF_GETEVENTFOCUSMODEPARAMS.type);
		params.currentFocusMode = JsonUtil.getString(obj, "currentFocusMode", DEF_GETEVENTFOCUSMODEPARAMS.currentFocusMode);
		params.focusModeCandidates = JsonUtil.getStringArray(obj, "focusModeCandidates", JsonUtil.toJsArray(DEF_GETEVENTFOCUSMODEPARAMS.focusModeCandidates));
		return params;
	}

	/**
	 * Only the candidate strings are read.
	 */
	static LoopRecTimeSupportedParams toLoopRecTimeSupportedParams(JSONObject obj) {
		if (obj == null)
			return null;

		LoopRecTimeSupportedParams params = new LoopRecTimeSupportedParams();
		params.candidate = JsonUtil.getStringArray(obj, "candidate", JsonUtil.toJsArray(DEF_LOOPRECTIMESUPPORTEDPARAMS.candidate));
		return params;
	}

	/**
	 * Private element helper for toAppSpecificSettingsInfoArray. It reads six strings, the boolean
	 * isAvailable and a nested candidate array.
	 */
	private static AppSpecificSettingsInfo toAppSpecificSettingsInfo(JSONObject obj) {
		if (obj == null)
			return null;

		AppSpecificSettingsInfo params = new AppSpecificSettingsInfo();
		params.target = JsonUtil.getString(obj, "target", DEF_APPSPECIFICSETTINGSINFO.target);
		params.currentValue = JsonUtil.getString(obj, "currentValue", DEF_APPSPECIFICSETTINGSINFO.currentValue);
		params.deviceUIInfo = JsonUtil.getString(obj, "deviceUIInfo", DEF_APPSPECIFICSETTINGSINFO.deviceUIInfo);
		params.title = JsonUtil.getString(obj, "title", DEF_APPSPECIFICSETTINGSINFO.title);
		params.titleTextID = JsonUtil.getString(obj, "titleTextID", DEF_APPSPECIFICSETTINGSINFO.titleTextID);
		params.type = JsonUtil.getString(obj, "type", DEF_APPSPECIFICSETTINGSINFO.type);
		params.isAvailable = JsonUtil.getBoolean(obj, "isAvailable", DEF_APPSPECIFICSETTINGSINFO.isAvailable);
		// Nested array round trip: the default candidates are serialized and offered to getArray,
		// and the result is parsed by toAppSpecificSettingsCandidateArray.
		params.candidate = toAppSpecificSettingsCandidateArray(JsonUtil.getArray(obj, "candidate", toJsArray(DEF_APPSPECIFICSETTINGSINFO.candidate)));
		return params;
	}

	/**
	 * Builds the JSON fallback for the nested candidate array. Null gives null.
	 */
	private static JSONArray toJsArray(AppSpecificSettingsCandidate[] objs) {
		if (objs == null)
			return null;

		JSONArray array = new JSONArray();
		for (AppSpecificSettingsCandidate obj : objs) {
			array.put(toJsObject(obj));
		}
		return array;
	}

	/**
	 * Writes all eight candidate keys, including the numeric max, min and step, which
	 * toAppSpecificSettingsCandidate reads back with getDouble.
	 */
	private static JSONObject toJsObject(AppSpecificSettingsCandidate obj) {
		if (obj == null)
			return null;

		JSONObject params = new JSONObject();
		JsonUtil.put(params, "title", obj.title);
		JsonUtil.put(params, "titleTextID", obj.titleTextID);
		JsonUtil.put(params, "iconUrl", obj.iconUrl);
		JsonUtil.put(params, "value", obj.value);
		JsonUtil.put(params, "isAvailable", obj.isAvailable);
		JsonUtil.put(params, "max", obj.max);
		JsonUtil.put(params, "min", obj.min);
		JsonUtil.put(params, "step", obj.step);
		return params;
	}

	/**
	 * Package-visible entry point for the settings list: one struct per JSON element, and null for
	 * a null array.
	 */
	static AppSpecificSettingsInfo[] toAppSpecificSettingsInfoArray(JSONArray array) {
		if (array == null)
			return null;

		AppSpecificSettingsInfo[] objs = new AppSpecificSettingsInfo[array.length()];
		for (int i = 0; i < array.length(); i++) {
			objs[i] = toAppSpecificSettingsInfo(JsonUtil.getObject(array, i));
		}
		return objs;
	}

	/**
	 * Reads aspect and size as strings.
	 */
	static StillSizeParams toStillSizeParams(JSONObject obj) {
		if (obj == null)
			return null;

		StillSizeParams params = new StillSizeParams();
		params.aspect = JsonUtil.getString(obj, "aspect", DEF_STILLSIZEPARAMS.aspect);
		params.size = JsonUtil.getString(obj, "size", DEF_STILLSIZEPARAMS.size);
		return params;
	}

	/**
	 * One StillSizeParams per element. A null array gives null.
	 */
	static StillSizeParams[] toStillSizeParamsArray(JSONArray array) {
		if (array == null)
			return null;

		StillSizeParams[] objs = new StillSizeParams[array.length()];
		for (int i = 0; i < array.length(); i++) {
			objs[i] = toStillSizeParams(JsonUtil.getObject(array, i));
		}
		return objs;
	}

	/**
	 * Only candidate is read.
	 */
	static StillQualitySupportedParams toStillQualitySupportedParams(JSONObject obj) {
		if (obj == null)
			return null;

		StillQualitySupportedParams params = new StillQualitySupportedParams();
		params.candidate = JsonUtil.getStringArray(obj, "candidate", JsonUtil.toJsArray(DEF_STILLQUALITYSUPPORTEDPARAMS.candidate));
		return params;
	}

	/**
	 * Reads type and the string array names.
	 */
	static GetEventAvailableApiListParams toGetEventAvailableApiListParams(JSONObject obj) {
		if (obj == null)
			return null;

		GetEventAvailableApiListParams params = new GetEventAvailableApiListParams();
		params.type = JsonUtil.getString(obj, "type", DEF_GETEVENTAVAILABLEAPILISTPARAMS.type);
		params.names = JsonUtil.getStringArray(obj, "names", JsonUtil.toJsArray(DEF_GETEVENTAVAILABLEAPILISTPARAMS.names));
		return params;
	}

	/**
	 * Reads type, the current beep mode and its candidates.
	 */
	static GetEventBeepModeParams toGetEventBeepModeParams(JSONObject obj) {
		if (obj == null)
			return null;

		GetEventBeepModeParams params = new GetEventBeepModeParams();
		params.type = JsonUtil.getString(obj, "type", DEF_GETEVENTBEEPMODEPARAMS.type);
		params.currentBeepMode = JsonUtil.getString(obj, "currentBeepMode", DEF_GETEVENTBEEPMODEPARAMS.currentBeepMode);
		params.beepModeCandidates = JsonUtil.getStringArray(obj, "beepModeCandidates", JsonUtil.toJsArray(DEF_GETEVENTBEEPMODEPARAMS.beepModeCandidates));
		return params;
	}

	/**
	 * One key. toJsObject(ColorSettingParams) writes the same key for setColorSetting.
	 */
	static ColorSettingParams toColorSettingParams(JSONObject obj) {
		if (obj == null)
			return null;

		ColorSettingParams params = new ColorSettingParams();
		params.colorSetting = JsonUtil.getString(obj, "colorSetting", DEF_COLORSETTINGPARAMS.colorSetting);
		return params;
	}

	/**
	 * Only candidate is read.
	 */
	static MovieFileFormatSupportedParams toMovieFileFormatSupportedParams(JSONObject obj) {
		if (obj == null)
			return null;

		MovieFileFormatSupportedParams params = new MovieFileFormatSupportedParams();
		params.candidate = JsonUtil.getStringArray(obj, "candidate", JsonUtil.toJsArray(DEF_MOVIEFILEFORMATSUPPORTEDPARAMS.candidate));
		return params;
	}

	/**
	 * Only candidate is read.
	 */
	static ZoomSettingSupportedParams toZoomSettingSupportedParams(JSONObject obj) {
		if (obj == null)
			return null;

		ZoomSettingSupportedParams params = new ZoomSettingSupportedParams();
		params.candidate = JsonUtil.getStringArray(obj, "candidate", JsonUtil.toJsArray(DEF_ZOOMSETTINGSUPPORTEDPARAMS.candidate));
		return params;
	}

	/**
	 * Reads zoom and its candidates.
	 */
	static ZoomSettingAvailableParams toZoomSettingAvailableParams(JSONObject obj) {
		if (obj == null)
			return null;

		ZoomSettingAvailableParams params = new ZoomSettingAvailableParams();
		params.zoom = JsonUtil.getString(obj, "zoom", DEF_ZOOMSETTINGAVAILABLEPARAMS.zoom);
		params.candidate = JsonUtil.getStringArray(obj, "candidate", JsonUtil.toJsArray(DEF_ZOOMSETTINGAVAILABLEPARAMS.candidate));
		return params;
	}

	/**
	 * loopRecTimeMin is read as a string, matching what toJsObject(LoopRecTimeParams) writes.
	 */
	static LoopRecTimeParams toLoopRecTimeParams(JSONObject obj) {
		if (obj == null)
			return null;

		LoopRecTimeParams params = new LoopRecTimeParams();
		params.loopRecTimeMin = JsonUtil.getString(obj, "loopRecTimeMin", DEF_LOOPRECTIMEPARAMS.loopRecTimeMin);
		return params;
	}

	/**
	 * Reads type and cameraStatus.
	 */
	static GetEventCameraStatusParams toGetEventCameraStatusParams(JSONObject obj) {
		if (obj == null)
			return null;

		GetEventCameraStatusParams params = new GetEventCameraStatusParams();
		params.type = JsonUtil.getString(obj, "type", DEF_GETEVENTCAMERASTATUSPARAMS.type);
		params.cameraStatus = JsonUtil.getString(obj, "cameraStatus", DEF_GETEVENTCAMERASTATUSPARAMS.cameraStatus);
		return params;
	}

	/**
	 * One key. toJsObject(ZoomSettingParams) writes the same key for setZoomSetting.
	 */
	static ZoomSettingParams toZoomSettingParams(JSONObject obj) {
		if (obj == null)
			return null;

		ZoomSettingParams params = new ZoomSettingParams();
		params.zoom = JsonUtil.getString(obj, "zoom", DEF_ZOOMSETTINGPARAMS.zoom);
		return params;
	}

	/**
	 * One key. toJsObject(IntervalTimeParams) writes the same key for setIntervalTime.
	 */
	static IntervalTimeParams toIntervalTimeParams(JSONObject obj) {
		if (obj == null)
			return null;

		IntervalTimeParams params = new IntervalTimeParams();
		params.intervalTimeSec = JsonUtil.getString(obj, "intervalTimeSec", DEF_INTERVALTIMEPARAMS.intervalTimeSec);
		return params;
	}

	/**
	 * Private element helper for toContentSourceArray. It reads source only.
	 */
	private static ContentSource toContentSource(JSONObject obj) {
		if (obj == null)
			return null;

		ContentSource params = new ContentSource();
		params.source = JsonUtil.getString(obj, "source", DEF_CONTENTSOURCE.source);
		return params;
	}

	/**
	 * One ContentSource per element. A null array gives null.
	 */
	static ContentSource[] toContentSourceArray(JSONArray array) {
		if (array == null)
			return null;

		ContentSource[] objs = new ContentSource[array.length()];
		for (int i = 0; i < array.length(); i++) {
			objs[i] = toContentSource(JsonUtil.getObject(array, i));
		}
		return objs;
	}

	/**
	 * Private element helper for the original array of edited content. It reads url, fileName and
	 * stillObject.
	 */
	private static EditedContentOriginal toEditedContentOriginal(JSONObject obj) {
		if (obj == null)
			return null;

		EditedContentOriginal params = new EditedContentOriginal();
		params.url = JsonUtil.getString(obj, "url", DEF_EDITEDCONTENTORIGINAL.url);
		params.fileName = JsonUtil.getString(obj, "fileName", DEF_EDITEDCONTENTORIGINAL.fileName);
		params.stillObject = JsonUtil.getString(obj, "stillObject", DEF_EDITEDCONTENTORIGINAL.stillObject);
		return params;
	}

	/**
	 * Used by toEditedContentInfo. One slot per element, and null for a null array.
	 */
	private static EditedContentOriginal[] toEditedContentOriginalArray(JSONArray array) {
		if (array == null)
			return null;

		EditedContentOriginal[] objs = new EditedContentOriginal[array.length()];
		for (int i = 0; i < array.length(); i++) {
			objs[i] = toEditedContentOriginal(JsonUtil.getObject(array, i));
		}
		return objs;
	}

	/**
	 * Reads type, the current shoot mode and its candidates.
	 */
	static GetEventShootModeParams toGetEventShootModeParams(JSONObject obj) {
		if (obj == null)
			return null;

		GetEventShootModeParams params = new GetEventShootModeParams();
		params.type = JsonUtil.getString(obj, "type", DEF_GETEVENTSHOOTMODEPARAMS.type);
		params.currentShootMode = JsonUtil.getString(obj, "currentShootMode", DEF_GETEVENTSHOOTMODEPARAMS.currentShootMode);
		params.shootModeCandidates = JsonUtil.getStringArray(obj, "shootModeCandidates", JsonUtil.toJsArray(DEF_GETEVENTSHOOTMODEPARAMS.shootModeCandidates));
		return params;
	}

	/**
	 * Private: parses the error member of an app-specific event, which holds two arrays with
	 * different element types.
	 */
	private static AppSpecificEventErrorInfo toAppSpecificEventErrorInfo(JSONObject obj) {
		if (obj == null)
			return null;

		AppSpecificEventErrorInfo params = new AppSpecificEventErrorInfo();
		// continuousError elements keep their isContinued flag. triggeredError, on the next line,
		// has no such flag.
		params.continuousError = toAppSpecificEventContinuousErrorArray(JsonUtil.getArray(obj, "continuousError", toJsArray(DEF_APPSPECIFICEVENTERRORINFO.continuousError)));
		params.triggeredError = toAppSpecificEventTriggeredErrorArray(JsonUtil.getArray(obj, "triggeredError", toJsArray(DEF_APPSPECIFICEVENTERRORINFO.triggeredError)));
		return params;
	}

	/**
	 * Builds the JSON fallback for the triggered-error array.
	 */
	private static JSONArray toJsArray(AppSpecificEventTriggeredError[] objs) {
		if (objs == null)
			return null;

		JSONArray array = new JSONArray();
		for (AppSpecificEventTriggeredError obj : objs) {
			array.put(toJsObject(obj));
		}
		return array;
	}

	/**
	 * Writes error, title and detail, the three keys that toAppSpecificEventTriggeredError reads.
	 */
	private static JSONObject toJsObject(AppSpecificEventTriggeredError obj) {
		if (obj == null)
			return null;

		JSONObject params = new JSONObject();
		JsonUtil.put(params, "error", obj.error);
		JsonUtil.put(params, "title", obj.title);
		JsonUtil.put(params, "detail", obj.detail);
		return params;
	}

	/**
	 * Builds the JSON fallback for the continuous-error array.
	 */
	private static JSONArray toJsArray(AppSpecificEventContinuousError[] objs) {
		if (objs == null)
			return null;

		JSONArray array = new JSONArray();
		for (AppSpecificEventContinuousError obj : objs) {
			array.put(toJsObject(obj));
		}
		return array;
	}

	/**
	 * Writes the four keys that toAppSpecificEventContinuousError reads, isContinued included.
	 */
	private static JSONObject toJsObject(AppSpecificEventContinuousError obj) {
		if (obj == null)
			return null;

		JSONObject params = new JSONObject();
		JsonUtil.put(params, "error", obj.error);
		JsonUtil.put(params, "title", obj.title);
		JsonUtil.put(params, "detail", obj.detail);
		JsonUtil.put(params, "isContinued", obj.isContinued);
		return params;
	}

	/**
	 * autoPowerOff is read as an int here, unlike most settings in this class, which are strings.
	 */
	static AutoPowerOffParams toAutoPowerOffParams(JSONObject obj) {
		if (obj == null)
			return null;

		AutoPowerOffParams params = new AutoPowerOffParams();
		params.autoPowerOff = JsonUtil.getInt(obj, "autoPowerOff", DEF_AUTOPOWEROFFPARAMS.autoPowerOff);
		return params;
	}

	/**
	 * Only candidate is read.
	 */
	static ColorSettingSupportedParams toColorSettingSupportedParams(JSONObject obj) {
		if (obj == null)
			return null;

		ColorSettingSupportedParams params = new ColorSettingSupportedParams();
		params.candidate = JsonUtil.getStringArray(obj, "candidate", JsonUtil.toJsArray(DEF_COLORSETTINGSUPPORTEDPARAMS.candidate));
		return params;
	}

	/**
	 * The candidates are ints, read with getIntArray.
	 */
	static AutoPowerOffSupportedParams toAutoPowerOffSupportedParams(JSONObject obj) {
		if (obj == null)
			return null;

		AutoPowerOffSupportedParams params = new AutoPowerOffSupportedParams();
		params.candidate = JsonUtil.getIntArray(obj, "candidate", JsonUtil.toJsArray(DEF_AUTOPOWEROFFSUPPORTEDPARAMS.candidate));
		return params;
	}


    /**
     * Fourth group of defaults.
     */
    private static final GetEventViewAngleParams DEF_GETEVENTVIEWANGLEPARAMS = new GetEventViewAngleParams();
    private static final SceneSelectionParams DEF_SCENESELECTIONPARAMS = new SceneSelectionParams();
    private static final GetEventTakePictureParams DEF_GETEVENTTAKEPICTUREPARAMS = new GetEventTakePictureParams();
    private static final GetEventPictureEffectParams DEF_GETEVENTPICTUREEFFECTPARAMS = new GetEventPictureEffectParams();
    private static final AppSpecificSettingsCandidate DEF_APPSPECIFICSETTINGSCANDIDATE = new AppSpecificSettingsCandidate();
    private static final ClientInfo DEF_CLIENTINFO = new ClientInfo();
    private static final AppSpecificEventShootingInfo DEF_APPSPECIFICEVENTSHOOTINGINFO = new AppSpecificEventShootingInfo();
    private static final AudioRecordingSupportedParams DEF_AUDIORECORDINGSUPPORTEDPARAMS = new AudioRecordingSupportedParams();
    private static final ContShootingSpeedSupportedParams DEF_CONTSHOOTINGSPEEDSUPPORTEDPARAMS = new ContShootingSpeedSupportedParams();
    private static final GetEventFormatStatusParams DEF_GETEVENTFORMATSTATUSPARAMS = new GetEventFormatStatusParams();
    private static final IntervalTimeSupportedParams DEF_INTERVALTIMESUPPORTEDPARAMS = new IntervalTimeSupportedParams();
    private static final GetEventCameraFunctionResultParams DEF_GETEVENTCAMERAFUNCTIONRESULTPARAMS = new GetEventCameraFunctionResultParams();
    private static final InfraredRemoteControlSupportedParams DEF_INFRAREDREMOTECONTROLSUPPORTEDPARAMS = new InfraredRemoteControlSupportedParams();
    private static final WindNoiseReductionParams DEF_WINDNOISEREDUCTIONPARAMS = new WindNoiseReductionParams();
    private static final AppSpecificEventEditingInfo DEF_APPSPECIFICEVENTEDITINGINFO = new AppSpecificEventEditingInfo();
    private static final FlipSettingParams DEF_FLIPSETTINGPARAMS = new FlipSettingParams();
    private static final AppSpecificEventTriggeredError DEF_APPSPECIFICEVENTTRIGGEREDERROR = new AppSpecificEventTriggeredError();
    private static final SceneSelectionAvailableParams DEF_SCENESELECTIONAVAILABLEPARAMS = new SceneSelectionAvailableParams();
    private static final AppSpecificEventSettingsUpdate DEF_APPSPECIFICEVENTSETTINGSUPDATE = new AppSpecificEventSettingsUpdate();
    private static final FlipSettingAvailableParams DEF_FLIPSETTINGAVAILABLEPARAMS = new FlipSettingAvailableParams();

    /**
     * Reads type, currentViewAngle as an int and the int candidate array. This group assigns a
     * result variable and returns once.
     */
    static GetEventViewAngleParams toGetEventViewAngleParams(JSONObject jsObject) {
        GetEventViewAngleParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new GetEventViewAngleParams();
            obj.type = JsonUtil.getString(jsObject, "type", DEF_GETEVENTVIEWANGLEPARAMS.type);
            obj.currentViewAngle = JsonUtil.getInt(jsObject, "currentViewAngle", DEF_GETEVENTVIEWANGLEPARAMS.currentViewAngle);
            obj.viewAngleCandidates = JsonUtil.getIntArray(jsObject, "viewAngleCandidates", JsonUtil.toJsArray(DEF_GETEVENTVIEWANGLEPARAMS.viewAngleCandidates));

        }
        return obj;
    }


    /**
     * Reads scene. toJsObject(SceneSelectionParams) writes the same key for setSceneSelection.
     */
    static SceneSelectionParams toSceneSelectionParams(JSONObject jsObject) {
        SceneSelectionParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new SceneSelectionParams();
            obj.scene = JsonUtil.getString(jsObject, "scene", DEF_SCENESELECTIONPARAMS.scene);

        }
        return obj;
    }


    /**
     * Private element helper for toGetEventTakePictureParamsArray. takePictureUrl is a string
     * array.
     */
    private static GetEventTakePictureParams toGetEventTakePictureParams(JSONObject jsObject) {
        GetEventTakePictureParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new GetEventTakePictureParams();
            obj.type = JsonUtil.getString(jsObject, "type", DEF_GETEVENTTAKEPICTUREPARAMS.type);
            obj.takePictureUrl = JsonUtil.getStringArray(jsObject, "takePictureUrl", JsonUtil.toJsArray(DEF_GETEVENTTAKEPICTUREPARAMS.takePictureUrl));

        }
        return obj;
    }

    /**
     * Checks for non-null first and returns null at the end. The outcome is the same as in the
     * other array converters.
     */
    static GetEventTakePictureParams[] toGetEventTakePictureParamsArray(JSONArray jsArray) {
        if (jsArray != null) {
            GetEventTakePictureParams[] array = new GetEventTakePictureParams[jsArray.length()];
            for (int i = 0; i < jsArray.length(); i++) {
                array[i] = toGetEventTakePictureParams(JsonUtil.getObject(jsArray, i));
            }

            return array;
        }
        return null;
    }

    /**
     * Reads type, checkAvailability as a boolean, and the current picture effect with its option
     * string.
     */
    static GetEventPictureEffectParams toGetEventPictureEffectParams(JSONObject jsObject) {
        GetEventPictureEffectParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new GetEventPictureEffectParams();
            obj.type = JsonUtil.getString(jsObject, "type", DEF_GETEVENTPICTUREEFFECTPARAMS.type);
            obj.checkAvailability = JsonUtil.getBoolean(jsObject, "checkAvailability", DEF_GETEVENTPICTUREEFFECTPARAMS.checkAvailability);
            obj.currentPictureEffect = JsonUtil.getString(jsObject, "currentPictureEffect", DEF_GETEVENTPICTUREEFFECTPARAMS.currentPictureEffect);
            obj.currentPictureEffectOption = JsonUtil.getString(jsObject, "currentPictureEffectOption", DEF_GETEVENTPICTUREEFFECTPARAMS.currentPictureEffectOption);

        }
        return obj;
    }


    /**
     * Private element helper. It reads four strings, the boolean isAvailable and the doubles max,
     * min and step.
     */
    private static AppSpecificSettingsCandidate toAppSpecificSettingsCandidate(JSONObject jsObject) {
        AppSpecificSettingsCandidate obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new AppSpecificSettingsCandidate();
            obj.title = JsonUtil.getString(jsObject, "title", DEF_APPSPECIFICSETTINGSCANDIDATE.title);
            obj.titleTextID = JsonUtil.getString(jsObject, "titleTextID", DEF_APPSPECIFICSETTINGSCANDIDATE.titleTextID);
            obj.iconUrl = JsonUtil.getString(jsObject, "iconUrl", DEF_APPSPECIFICSETTINGSCANDIDATE.iconUrl);
            obj.value = JsonUtil.getString(jsObject, "value", DEF_APPSPECIFICSETTINGSCANDIDATE.value);
            obj.isAvailable = JsonUtil.getBoolean(jsObject, "isAvailable", DEF_APPSPECIFICSETTINGSCANDIDATE.isAvailable);
            // max, min and step are doubles. toJsObject(AppSpecificSettingsCandidate) writes them
            // back when fallbacks are built.
            obj.max = JsonUtil.getDouble(jsObject, "max", DEF_APPSPECIFICSETTINGSCANDIDATE.max);
            obj.min = JsonUtil.getDouble(jsObject, "min", DEF_APPSPECIFICSETTINGSCANDIDATE.min);
            obj.step = JsonUtil.getDouble(jsObject, "step", DEF_APPSPECIFICSETTINGSCANDIDATE.step);

        }
        return obj;
    }

    /**
     * Used by toAppSpecificSettingsInfo for its nested candidate list.
     */
    private static AppSpecificSettingsCandidate[] toAppSpecificSettingsCandidateArray(JSONArray jsArray) {
        if (jsArray != null) {
            AppSpecificSettingsCandidate[] array = new AppSpecificSettingsCandidate[jsArray.length()];
            for (int i = 0; i < jsArray.length(); i++) {
                array[i] = toAppSpecificSettingsCandidate(JsonUtil.getObject(jsArray, i));
            }

            return array;
        }
        return null;
    }

    /**
     * Private element helper for toClientInfoArray. It reads target and value.
     */
    private static ClientInfo toClientInfo(JSONObject jsObject) {
        ClientInfo obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new ClientInfo();
            obj.target = JsonUtil.getString(jsObject, "target", DEF_CLIENTINFO.target);
            obj.value = JsonUtil.getString(jsObject, "value", DEF_CLIENTINFO.value);

        }
        return obj;
    }

    /**
     * One ClientInfo per element. The outgoing counterpart, used by setClientInfo, is
     * toJsArray(ClientInfo[]).
     */
    static ClientInfo[] toClientInfoArray(JSONArray jsArray) {
        if (jsArray != null) {
            ClientInfo[] array = new ClientInfo[jsArray.length()];
            for (int i = 0; i < jsArray.length(); i++) {
                array[i] = toClientInfo(JsonUtil.getObject(jsArray, i));
            }

            return array;
        }
        return null;
    }


    /**
     * Private: parses the shooting member of an app-specific event, whose only content is
     * progress.
     */
    private static AppSpecificEventShootingInfo toAppSpecificEventShootingInfo(JSONObject jsObject) {
        AppSpecificEventShootingInfo obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new AppSpecificEventShootingInfo();
            // The default progress is serialized so that getObject can return it as a JSON
            // fallback, and the result is then parsed by toAppSpecificEventProgress.
            obj.progress = toAppSpecificEventProgress(JsonUtil.getObject(jsObject, "progress", toJsObject(DEF_APPSPECIFICEVENTSHOOTINGINFO.progress)));

        }
        return obj;
    }

    /**
     * Writes valNumber, valDenom and remainTime. It supplies the progress fallback for both
     * shooting and editing info.
     */
    private static JSONObject toJsObject(AppSpecificEventProgress obj) {
        JSONObject jsObject;
        if (obj == null) {
            jsObject = null;
        }
        else {
            jsObject = new JSONObject();
            JsonUtil.put(jsObject, "valNumber", obj.valNumber);
            JsonUtil.put(jsObject, "valDenom", obj.valDenom);
            JsonUtil.put(jsObject, "remainTime", obj.remainTime);

        }

        return jsObject;
    }

    /**
     * Only candidate is read.
     */
    static AudioRecordingSupportedParams toAudioRecordingSupportedParams(JSONObject jsObject) {
        AudioRecordingSupportedParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new AudioRecordingSupportedParams();
            obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_AUDIORECORDINGSUPPORTEDPARAMS.candidate));

        }
        return obj;
    }


    /**
     * Only candidate is read.
     */
    static ContShootingSpeedSupportedParams toContShootingSpeedSupportedParams(JSONObject jsObject) {
        ContShootingSpeedSupportedParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new ContShootingSpeedSupportedParams();
            obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_CONTSHOOTINGSPEEDSUPPORTEDPARAMS.candidate));

        }
        return obj;
    }


    /**
     * Reads type and formatResult.
     */
    static GetEventFormatStatusParams toGetEventFormatStatusParams(JSONObject jsObject) {
        GetEventFormatStatusParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new GetEventFormatStatusParams();
            obj.type = JsonUtil.getString(jsObject, "type", DEF_GETEVENTFORMATSTATUSPARAMS.type);
            obj.formatResult = JsonUtil.getString(jsObject, "formatResult", DEF_GETEVENTFORMATSTATUSPARAMS.formatResult);

        }
        return obj;
    }


    /**
     * Only candidate is read.
     */
    static IntervalTimeSupportedParams toIntervalTimeSupportedParams(JSONObject jsObject) {
        IntervalTimeSupportedParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new IntervalTimeSupportedParams();
            obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_INTERVALTIMESUPPORTEDPARAMS.candidate));

        }
        return obj;
    }


    /**
     * Reads type and cameraFunctionResult.
     */
    static GetEventCameraFunctionResultParams toGetEventCameraFunctionResultParams(JSONObject jsObject) {
        GetEventCameraFunctionResultParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new GetEventCameraFunctionResultParams();
            obj.type = JsonUtil.getString(jsObject, "type", DEF_GETEVENTCAMERAFUNCTIONRESULTPARAMS.type);
            obj.cameraFunctionResult = JsonUtil.getString(jsObject, "cameraFunctionResult", DEF_GETEVENTCAMERAFUNCTIONRESULTPARAMS.cameraFunctionResult);

        }
        return obj;
    }

    /**
     * Only candidate is read.
     */
    static InfraredRemoteControlSupportedParams toInfraredRemoteControlSupportedParams(JSONObject jsObject) {
        InfraredRemoteControlSupportedParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new InfraredRemoteControlSupportedParams();
            obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_INFRAREDREMOTECONTROLSUPPORTEDPARAMS.candidate));

        }
        return obj;
    }


    /**
     * One key. toJsObject(WindNoiseReductionParams) writes the same key for setWindNoiseReduction.
     */
    static WindNoiseReductionParams toWindNoiseReductionParams(JSONObject jsObject) {
        WindNoiseReductionParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new WindNoiseReductionParams();
            obj.windNoiseReduction = JsonUtil.getString(jsObject, "windNoiseReduction", DEF_WINDNOISEREDUCTIONPARAMS.windNoiseReduction);

        }
        return obj;
    }

    /**
     * Private: parses the editing member of an app-specific event, which has two nested objects,
     * each with a serialized default as fallback.
     */
    private static AppSpecificEventEditingInfo toAppSpecificEventEditingInfo(JSONObject jsObject) {
        AppSpecificEventEditingInfo obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new AppSpecificEventEditingInfo();
            // editingStatus is parsed first and progress second. The two are independent, so the
            // order does not affect the result.
            obj.editingStatus = toAppSpecificEventEditingStatus(JsonUtil.getObject(jsObject, "editingStatus", toJsObject(DEF_APPSPECIFICEVENTEDITINGINFO.editingStatus)));
            obj.progress = toAppSpecificEventProgress(JsonUtil.getObject(jsObject, "progress", toJsObject(DEF_APPSPECIFICEVENTEDITINGINFO.progress)));

        }
        return obj;
    }

    /**
     * Writes status and title, the keys that toAppSpecificEventEditingStatus reads.
     */
    private static JSONObject toJsObject(AppSpecificEventEditingStatus obj) {
        JSONObject jsObject;
        if (obj == null) {
            jsObject = null;
        }
        else {
            jsObject = new JSONObject();
            JsonUtil.put(jsObject, "status", obj.status);
            JsonUtil.put(jsObject, "title", obj.title);

        }

        return jsObject;
    }


    /**
     * One key. toJsObject(FlipSettingParams) writes the same key for setFlipSetting.
     */
    static FlipSettingParams toFlipSettingParams(JSONObject jsObject) {
        FlipSettingParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new FlipSettingParams();
            obj.flip = JsonUtil.getString(jsObject, "flip", DEF_FLIPSETTINGPARAMS.flip);

        }
        return obj;
    }


    /**
     * Private element helper. It reads three strings and has no isContinued flag.
     */
    private static AppSpecificEventTriggeredError toAppSpecificEventTriggeredError(JSONObject jsObject) {
        AppSpecificEventTriggeredError obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new AppSpecificEventTriggeredError();
            obj.error = JsonUtil.getString(jsObject, "error", DEF_APPSPECIFICEVENTTRIGGEREDERROR.error);
            obj.title = JsonUtil.getString(jsObject, "title", DEF_APPSPECIFICEVENTTRIGGEREDERROR.title);
            obj.detail = JsonUtil.getString(jsObject, "detail", DEF_APPSPECIFICEVENTTRIGGEREDERROR.detail);

        }
        return obj;
    }

    /**
     * Used by toAppSpecificEventErrorInfo for its triggeredError member.
     */
    private static AppSpecificEventTriggeredError[] toAppSpecificEventTriggeredErrorArray(JSONArray jsArray) {
        if (jsArray != null) {
            AppSpecificEventTriggeredError[] array = new AppSpecificEventTriggeredError[jsArray.length()];
            for (int i = 0; i < jsArray.length(); i++) {
                array[i] = toAppSpecificEventTriggeredError(JsonUtil.getObject(jsArray, i));
            }

            return array;
        }
        return null;
    }


    /**
     * Reads scene and its candidates.
     */
    static SceneSelectionAvailableParams toSceneSelectionAvailableParams(JSONObject jsObject) {
        SceneSelectionAvailableParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new SceneSelectionAvailableParams();
            obj.scene = JsonUtil.getString(jsObject, "scene", DEF_SCENESELECTIONAVAILABLEPARAMS.scene);
            obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_SCENESELECTIONAVAILABLEPARAMS.candidate));

        }
        return obj;
    }

    /**
     * Private element helper. It reads five strings, the nested apiMapping object and the boolean
     * isAvailable.
     */
    private static AppSpecificEventSettingsUpdate toAppSpecificEventSettingsUpdate(JSONObject jsObject) {
        AppSpecificEventSettingsUpdate obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new AppSpecificEventSettingsUpdate();
            obj.title = JsonUtil.getString(jsObject, "title", DEF_APPSPECIFICEVENTSETTINGSUPDATE.title);
            obj.titleTextID = JsonUtil.getString(jsObject, "titleTextID", DEF_APPSPECIFICEVENTSETTINGSUPDATE.titleTextID);
            obj.guide = JsonUtil.getString(jsObject, "guide", DEF_APPSPECIFICEVENTSETTINGSUPDATE.guide);
            obj.guideTextID = JsonUtil.getString(jsObject, "guideTextID", DEF_APPSPECIFICEVENTSETTINGSUPDATE.guideTextID);
            obj.type = JsonUtil.getString(jsObject, "type", DEF_APPSPECIFICEVENTSETTINGSUPDATE.type);
            // apiMapping has objects nested within it. Its default is serialized by
            // toJsObject(AppSpecificEventApiMapping) and the chosen object is parsed by
            // toAppSpecificEventApiMapping.
            obj.apiMapping = toAppSpecificEventApiMapping(JsonUtil.getObject(jsObject, "apiMapping", toJsObject(DEF_APPSPECIFICEVENTSETTINGSUPDATE.apiMapping)));
            obj.isAvailable = JsonUtil.getBoolean(jsObject, "isAvailable", DEF_APPSPECIFICEVENTSETTINGSUPDATE.isAvailable);

        }
        return obj;
    }


    /**
     * Writes every key that toAppSpecificEventApiMapping reads. The three API info members are
     * serialized by toJsObject(AppSpecificEventApiInfo).
     */
    private static JSONObject toJsObject(AppSpecificEventApiMapping obj) {
        JSONObject jsObject;
        if (obj == null) {
            jsObject = null;
        }
        else {
            jsObject = new JSONObject();
            JsonUtil.put(jsObject, "service", obj.service);
            JsonUtil.put(jsObject, "getApi", toJsObject(obj.getApi));
            JsonUtil.put(jsObject, "setApi", toJsObject(obj.setApi));
            JsonUtil.put(jsObject, "commandApi", toJsObject(obj.commandApi));
            JsonUtil.put(jsObject, "target", obj.target);
            JsonUtil.put(jsObject, "targetSuppl", obj.targetSuppl);
            JsonUtil.put(jsObject, "currentValue", obj.currentValue);

        }

        return jsObject;
    }


    /**
     * Used by toAppSpecificEventParams for settingsUpdate.
     */
    private static AppSpecificEventSettingsUpdate[] toAppSpecificEventSettingsUpdateArray(JSONArray jsArray) {
        if (jsArray != null) {
            AppSpecificEventSettingsUpdate[] array = new AppSpecificEventSettingsUpdate[jsArray.length()];
            for (int i = 0; i < jsArray.length(); i++) {
                array[i] = toAppSpecificEventSettingsUpdate(JsonUtil.getObject(jsArray, i));
            }

            return array;
        }
        return null;
    }


    /**
     * Reads flip and its candidates.
     */
    static FlipSettingAvailableParams toFlipSettingAvailableParams(JSONObject jsObject) {
        FlipSettingAvailableParams obj;
        if (jsObject == null) {
            obj = null;
        }
        else {
            obj = new FlipSettingAvailableParams();
            obj.flip = JsonUtil.getString(jsObject, "flip", DEF_FLIPSETTINGAVAILABLEPARAMS.flip);
            obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_FLIPSETTINGAVAILABLEPARAMS.candidate));

        }
        return obj;
    }

    /**
     * Default values used when converting <code>EditingInfo</code>.
     */ 
    private static final EditingInfo DEF_EDITINGINFO = new EditingInfo();

    /**
     * Implementation of the conversion method for <code>EditingInfo</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    private static EditingInfo toEditingInfo(final JSONObject json)
    {
        // Starts as null, so a null argument falls straight through to the return.
        EditingInfo ret = null;
        if (json != null) {
            ret = new EditingInfo();
            ret.editingType = JsonUtil.getString(json, "editingType", DEF_EDITINGINFO.editingType);
            // maxNum is read as an int. The other scalar keys are strings.
            ret.maxNum = JsonUtil.getInt(json, "maxNum", DEF_EDITINGINFO.maxNum);
            // Round trip for the nested array: the default content types are serialized by
            // toJsArray(AvailableContentTypes[]), and the chosen array is parsed by
            // toAvailableContentTypesArray.
            ret.availableContentTypes = toAvailableContentTypesArray(JsonUtil.getArray(json, "availableContentTypes", toJsArray(DEF_EDITINGINFO.availableContentTypes)));
            ret.titleForAct = JsonUtil.getString(json, "titleForAct", DEF_EDITINGINFO.titleForAct);
            ret.iconUrlForAct = JsonUtil.getString(json, "iconUrlForAct", DEF_EDITINGINFO.iconUrlForAct);
        }
        return ret;
    }

    /**
     * Implementation of the conversion method for <code>AvailableContentTypes</code>.
     * @param contentTypes
     * @return JSON object in case of valid input parameter; <code>null</code> otherwise.
     */
    private static JSONObject toJsObject(final AvailableContentTypes contentTypes)
    {
        JSONObject ret = null;
        if (contentTypes != null) {
            ret = new JSONObject();
            // type is a string array, so it is wrapped in a JSON array before being stored under
            // "type".
            JsonUtil.put(ret, "type", JsonUtil.toJsArray(contentTypes.type));
            JsonUtil.put(ret, "title", contentTypes.title);
        }
        return ret;
    }

    /**
     * Implementation of the conversion method for <code>AvailableContentTypes</code>.
     * @param contentTypesArray
     * @return JSON array in case of valid input parameter; <code>null</code> otherwise.
     */
    private static JSONArray toJsArray(final AvailableContentTypes[] contentTypesArray)
    {
        JSONArray ret = null;
        if (contentTypesArray != null) {
            // A new JSONArray receives one entry per element, null entries included.
            ret = new JSONArray();
            for (AvailableContentTypes contentTypes : contentTypesArray) {
                ret.put(toJsObject(contentTypes));
            }
        }
        return ret;
    }

    /**
     * Implementation of the conversion method for <code>EditingInfo</code>.
     * @param array
     * @return array instance in case of valid input parameter; <code>null</code> otherwise.
     */
    private static EditingInfo[] toEditingInfoArray(final JSONArray array)
    {
        EditingInfo[] ret = null;
        if (array != null) {
            // The length is fixed from the JSON array, so the result has one slot per element.
            ret = new EditingInfo[array.length()];
            for (int i = 0; i < array.length(); i++) {
                // Each slot goes through toEditingInfo, which returns null for a null element.
                ret[i] = PMMInterfacesClient.toEditingInfo(JsonUtil.getObject(array, i)); 
            }
        }
        return ret;
    }

    /**
     * Default values used when converting <code>WhiteBalanceParams</code>.
     */ 
    private static final WhiteBalanceParams DEF_WHITEBALANCEPARAMS = new WhiteBalanceParams();

    /**
     * Implementation of the conversion method for <code>WhiteBalanceParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static WhiteBalanceParams toWhiteBalanceParams(final JSONObject json)
    {
        WhiteBalanceParams ret = null;
        if (json != null) {
            ret = new WhiteBalanceParams();
            // whiteBalanceMode is read as a string and colorTemperature as an int.
            ret.whiteBalanceMode = JsonUtil.getString(json, "whiteBalanceMode", DEF_WHITEBALANCEPARAMS.whiteBalanceMode);
            ret.colorTemperature = JsonUtil.getInt(json, "colorTemperature", DEF_WHITEBALANCEPARAMS.colorTemperature);
        }
        return ret;
    }

    /**
     * Default values used when converting <code>DeveloperKey</code>.
     */ 
    private static final DeveloperKey DEF_DEVELOPERKEY = new DeveloperKey();

    /**
     * Implementation of the conversion method for <code>DeveloperKey</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static DeveloperKey toDeveloperKey(final JSONObject json)
    {
        DeveloperKey ret = null;
        if (json != null) {
            ret = new DeveloperKey();
            // Only the dg key is read, as a string.
            ret.dg = JsonUtil.getString(json, "dg", DEF_DEVELOPERKEY.dg);
        }
        return ret;
    }

    /**
     * Default values used when converting <code>GetEventLiveviewOrientationParams</code>.
     */ 
    private static final GetEventLiveviewOrientationParams DEF_GETEVENTLIVEVIEWORIENTATIONPARAMS = new GetEventLiveviewOrientationParams();

    /**
     * Implementation of the conversion method for <code>GetEventLiveviewOrientationParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static GetEventLiveviewOrientationParams toGetEventLiveviewOrientationParams(final JSONObject json)
    {
        GetEventLiveviewOrientationParams ret = null;
        if (json != null) {
            ret = new GetEventLiveviewOrientationParams();
            ret.type = JsonUtil.getString(json, "type", DEF_GETEVENTLIVEVIEWORIENTATIONPARAMS.type);
            // Reads type and liveviewOrientation as strings.
            ret.liveviewOrientation = JsonUtil.getString(json, "liveviewOrientation", DEF_GETEVENTLIVEVIEWORIENTATIONPARAMS.liveviewOrientation);
        }
        return ret;
    }

    /**
     * Default values used when converting <code>AudioRecordingAvailableParams</code>.
     */ 
    private static final AudioRecordingAvailableParams DEF_AUDIORECORDINGAVAILABLEPARAMS = new AudioRecordingAvailableParams();

    /**
     * Implementation of the conversion method for <code>AudioRecordingAvailableParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static AudioRecordingAvailableParams toAudioRecordingAvailableParams(final JSONObject json)
    {
        AudioRecordingAvailableParams ret = null;
        if (json != null) {
            ret = new AudioRecordingAvailableParams();
            // Reads the current audioRecording value and its candidate strings.
            ret.audioRecording = JsonUtil.getString(json, "audioRecording", DEF_AUDIORECORDINGAVAILABLEPARAMS.audioRecording);
            ret.candidate = JsonUtil.getStringArray(json, "candidate", JsonUtil.toJsArray(DEF_AUDIORECORDINGAVAILABLEPARAMS.candidate));
        }
        return ret;
    }

    /**
     * Default values used when converting <code>TouchAFPositionParams</code>.
     */ 
    private static final TouchAFPositionParams DEF_TOUCHAFPOSITIONPARAMS = new TouchAFPositionParams();

    /**
     * Implementation of the conversion method for <code>TouchAFPositionParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static TouchAFPositionParams toTouchAFPositionParams(final JSONObject json)
    {
        TouchAFPositionParams ret = null;
        if (json != null) {
            ret = new TouchAFPositionParams();
            // AFResult is read as a boolean and AFType as a string.
            ret.AFResult = JsonUtil.getBoolean(json, "AFResult", DEF_TOUCHAFPOSITIONPARAMS.AFResult);
            ret.AFType = JsonUtil.getString(json, "AFType", DEF_TOUCHAFPOSITIONPARAMS.AFType);
        }
        return ret;
    }

    /**
     * Default values used when converting <code>GetEventExposureCompensationParams</code>.
     */ 
    private static final GetEventExposureCompensationParams DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS = new GetEventExposureCompensationParams();

    /**
     * Implementation of the conversion method for <code>GetEventExposureCompensationParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static GetEventExposureCompensationParams toGetEventExposureCompensationParams(final JSONObject json)
    {
        GetEventExposureCompensationParams ret = null;
        if (json != null) {
            ret = new GetEventExposureCompensationParams();
            ret.type = JsonUtil.getString(json, "type", DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.type);
            // The current, maximum and minimum compensation and the step index are all ints. They
            // are stored exactly as read, with no scaling.
            ret.currentExposureCompensation = JsonUtil.getInt(json, "currentExposureCompensation", DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.currentExposureCompensation);
            ret.maxExposureCompensation = JsonUtil.getInt(json, "maxExposureCompensation", DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.maxExposureCompensation);
            ret.minExposureCompensation = JsonUtil.getInt(json, "minExposureCompensation", DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.minExposureCompensation);
            ret.stepIndexOfExposureCompensation = JsonUtil.getInt(json, "stepIndexOfExposureCompensation", DEF_GETEVENTEXPOSURECOMPENSATIONPARAMS.stepIndexOfExposureCompensation);
        }
        return ret;
    }

    /**
     * Default values used when converting <code>ContentScheme</code>.
     */ 
    private static final ContentScheme DEF_CONTENTSCHEME = new ContentScheme();

    /**
     * Implementation of the conversion method for <code>ContentScheme</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    private static ContentScheme toContentScheme(final JSONObject json)
    {
        ContentScheme ret = null;
        if (json != null) {
            ret = new ContentScheme();
            // Reads scheme. toJsObject(ContentScheme) writes the same key for getSourceList.
            ret.scheme = JsonUtil.getString(json, "scheme", DEF_CONTENTSCHEME.scheme);
        }
        return ret;
    }

    /**
     * Implementation of the conversion method for <code>ContentScheme</code>.
     * @param array
     * @return array instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static ContentScheme[] toContentSchemeArray(final JSONArray array)
    {
        ContentScheme[] ret = null;
        if (array != null) {
            ret = new ContentScheme[array.length()];
            for (int i = 0; i < array.length(); i++) {
                // One ContentScheme per element.
                ret[i] = PMMInterfacesClient.toContentScheme(JsonUtil.getObject(array, i)); 
            }
        }
        return ret;
    }

    /**
     * Default values used when converting <code>GetEventAELockParams</code>.
     */ 
    private static final GetEventAELockParams DEF_GETEVENTAELOCKPARAMS = new GetEventAELockParams();

    /**
     * Implementation of the conversion method for <code>GetEventAELockParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static GetEventAELockParams toGetEventAELockParams(final JSONObject json)
    {
        GetEventAELockParams ret = null;
        if (json != null) {
            ret = new GetEventAELockParams();
            ret.type = JsonUtil.getString(json, "type", DEF_GETEVENTAELOCKPARAMS.type);
            ret.currentAELock = JsonUtil.getBoolean(json, "currentAELock", DEF_GETEVENTAELOCKPARAMS.currentAELock);
            // aeLockCandidates is a boolean array, read with getBooleanArray after the default is
            // converted to JSON.
            ret.aeLockCandidates = JsonUtil.getBooleanArray(json, "aeLockCandidates", JsonUtil.toJsArray(DEF_GETEVENTAELOCKPARAMS.aeLockCandidates));
        }
        return ret;
    }

    /**
     * Default values used when converting <code>ContShootingModeAvailableParams</code>.
     */ 
    private static final ContShootingModeAvailableParams DEF_CONTSHOOTINGMODEAVAILABLEPARAMS = new ContShootingModeAvailableParams();

    /**
     * Implementation of the conversion method for <code>ContShootingModeAvailableParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static ContShootingModeAvailableParams toContShootingModeAvailableParams(final JSONObject json)
    {
        ContShootingModeAvailableParams ret = null;
        if (json != null) {
            ret = new ContShootingModeAvailableParams();
            // Reads contShootingMode and its candidates.
            ret.contShootingMode = JsonUtil.getString(json, "contShootingMode", DEF_CONTSHOOTINGMODEAVAILABLEPARAMS.contShootingMode);
            ret.candidate = JsonUtil.getStringArray(json, "candidate", JsonUtil.toJsArray(DEF_CONTSHOOTINGMODEAVAILABLEPARAMS.candidate));
        }
        return ret;
    }

    /**
     * Default values used when converting <code>GetEventLiveviewStatusParams</code>.
     */ 
    private static final GetEventLiveviewStatusParams DEF_GETEVENTLIVEVIEWSTATUSPARAMS = new GetEventLiveviewStatusParams();

    /**
     * Implementation of the conversion method for <code>GetEventLiveviewStatusParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static GetEventLiveviewStatusParams toGetEventLiveviewStatusParams(final JSONObject json)
    {
        GetEventLiveviewStatusParams ret = null;
        if (json != null) {
            ret = new GetEventLiveviewStatusParams();
            ret.type = JsonUtil.getString(json, "type", DEF_GETEVENTLIVEVIEWSTATUSPARAMS.type);
            // liveviewStatus is read as a boolean.
            ret.liveviewStatus = JsonUtil.getBoolean(json, "liveviewStatus", DEF_GETEVENTLIVEVIEWSTATUSPARAMS.liveviewStatus);
        }
        return ret;
    }

    /**
     * Default values used when converting <code>AppSpecificSettingsResponse</code>.
     */ 
    private static final AppSpecificSettingsResponse DEF_APPSPECIFICSETTINGSRESPONSE = new AppSpecificSettingsResponse();

    /**
     * Implementation of the conversion method for <code>AppSpecificSettingsResponse</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    private static AppSpecificSettingsResponse toAppSpecificSettingsResponse(final JSONObject json)
    {
        AppSpecificSettingsResponse ret = null;
        if (json != null) {
            ret = new AppSpecificSettingsResponse();
            // Reads five strings, including errorID and errorMessage. Unlike
            // AppSpecificCommandResponse, it also carries target.
            ret.target = JsonUtil.getString(json, "target", DEF_APPSPECIFICSETTINGSRESPONSE.target);
            ret.title = JsonUtil.getString(json, "title", DEF_APPSPECIFICSETTINGSRESPONSE.title);
            ret.guide = JsonUtil.getString(json, "guide", DEF_APPSPECIFICSETTINGSRESPONSE.guide);
            ret.errorID = JsonUtil.getString(json, "errorID", DEF_APPSPECIFICSETTINGSRESPONSE.errorID);
            ret.errorMessage = JsonUtil.getString(json, "errorMessage", DEF_APPSPECIFICSETTINGSRESPONSE.errorMessage);
        }
        return ret;
    }

    /**
     * Implementation of the conversion method for <code>AppSpecificSettingsResponse</code>.
     * @param array
     * @return array instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static AppSpecificSettingsResponse[] toAppSpecificSettingsResponseArray(final JSONArray array)
    {
        AppSpecificSettingsResponse[] ret = null;
        if (array != null) {
            ret = new AppSpecificSettingsResponse[array.length()];
            for (int i = 0; i < array.length(); i++) {
                // One response per element.
                ret[i] = PMMInterfacesClient.toAppSpecificSettingsResponse(JsonUtil.getObject(array, i)); 
            }
        }
        return ret;
    }

    /**
     * Default values used when converting <code>AutoPowerOffAvailableParams</code>.
     */ 
    private static final AutoPowerOffAvailableParams DEF_AUTOPOWEROFFAVAILABLEPARAMS = new AutoPowerOffAvailableParams();

    /**
     * Implementation of the conversion method for <code>AutoPowerOffAvailableParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static AutoPowerOffAvailableParams toAutoPowerOffAvailableParams(final JSONObject json)
    {
        AutoPowerOffAvailableParams ret = null;
        if (json != null) {
            ret = new AutoPowerOffAvailableParams();
            // autoPowerOff is read as an int, and its candidates as an int array.
            ret.autoPowerOff = JsonUtil.getInt(json, "autoPowerOff", DEF_AUTOPOWEROFFAVAILABLEPARAMS.autoPowerOff);
            ret.candidate = JsonUtil.getIntArray(json, "candidate", JsonUtil.toJsArray(DEF_AUTOPOWEROFFAVAILABLEPARAMS.candidate));
        }
        return ret;
    }

    /**
     * Default values used when converting <code>InterfaceInformation</code>.
     */ 
    private static final InterfaceInformation DEF_INTERFACEINFORMATION = new InterfaceInformation();

    /**
     * Implementation of the conversion method for <code>InterfaceInformation</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static InterfaceInformation toInterfaceInformation(final JSONObject json)
    {
        InterfaceInformation ret = null;
        if (json != null) {
            ret = new InterfaceInformation();
            // Five strings describing the remote interface: category, product, model, server and
            // interface version.
            ret.productCategory = JsonUtil.getString(json, "productCategory", DEF_INTERFACEINFORMATION.productCategory);
            ret.productName = JsonUtil.getString(json, "productName", DEF_INTERFACEINFORMATION.productName);
            ret.modelName = JsonUtil.getString(json, "modelName", DEF_INTERFACEINFORMATION.modelName);
            ret.serverName = JsonUtil.getString(json, "serverName", DEF_INTERFACEINFORMATION.serverName);
            ret.interfaceVersion = JsonUtil.getString(json, "interfaceVersion", DEF_INTERFACEINFORMATION.interfaceVersion);
        }
        return ret;
    }

    /**
     * Default values used when converting <code>InfraredRemoteControlParams</code>.
     */ 

    /**
     * Implementation of the conversion method for <code>InfraredRemoteControlParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static InfraredRemoteControlParams toInfraredRemoteControlParams(final JSONObject json)
    {
        InfraredRemoteControlParams ret = null;
        if (json != null) {
            ret = new InfraredRemoteControlParams();
            // The fallback comes from DEF_INFRAREDREMOTECONTROLPARAMS, declared with the first
            // group of defaults.
            ret.infraredRemoteControl = JsonUtil.getString(json, "infraredRemoteControl", DEF_INFRAREDREMOTECONTROLPARAMS.infraredRemoteControl);
        }
        return ret;
    }

    /**
     * Default values used when converting <code>Application</code>.
     */ 

    /**
     * Implementation of the conversion method for <code>Application</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    private static Application toApplication(final JSONObject json)
    {
        Application ret = null;
        if (json != null) {
            ret = new Application();
            // Reads title, uri, icon and data as strings, with DEF_APPLICATION from the first
            // group as fallback.
            ret.title = JsonUtil.getString(json, "title", DEF_APPLICATION.title);
            ret.uri = JsonUtil.getString(json, "uri", DEF_APPLICATION.uri);
            ret.icon = JsonUtil.getString(json, "icon", DEF_APPLICATION.icon);
            ret.data = JsonUtil.getString(json, "data", DEF_APPLICATION.data);
        }
        return ret;
    }

    /**
     * Implementation of the conversion method for <code>Application</code>.
     * @param array
     * @return array instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static Application[] toApplicationArray(final JSONArray array)
    {
        Application[] ret = null;
        if (array != null) {
            ret = new Application[array.length()];
            for (int i = 0; i < array.length(); i++) {
                // One Application per element.
                ret[i] = PMMInterfacesClient.toApplication(JsonUtil.getObject(array, i)); 
            }
        }
        return ret;
    }

    /**
     * Default values used when converting <code>StorageInformationParams</code>.
     */ 

    /**
     * Implementation of the conversion method for <code>StorageInformationParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    private static StorageInformationParams toStorageInformationParams(final JSONObject json)
    {
        StorageInformationParams ret = null;
        if (json != null) {
            ret = new StorageInformationParams();
            // Uses the same keys as toGetEventStorageInformationParams except type, with
            // DEF_STORAGEINFORMATIONPARAMS as fallback.
            ret.storageID = JsonUtil.getString(json, "storageID", DEF_STORAGEINFORMATIONPARAMS.storageID);
            ret.recordTarget = JsonUtil.getBoolean(json, "recordTarget", DEF_STORAGEINFORMATIONPARAMS.recordTarget);
            ret.numberOfRecordableImages = JsonUtil.getInt(json, "numberOfRecordableImages", DEF_STORAGEINFORMATIONPARAMS.numberOfRecordableImages);
            ret.recordableTime = JsonUtil.getInt(json, "recordableTime", DEF_STORAGEINFORMATIONPARAMS.recordableTime);
            ret.storageDescription = JsonUtil.getString(json, "storageDescription", DEF_STORAGEINFORMATIONPARAMS.storageDescription);
        }
        return ret;
    }

    /**
     * Implementation of the conversion method for <code>StorageInformationParams</code>.
     * @param array
     * @return array instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static StorageInformationParams[] toStorageInformationParamsArray(final JSONArray array)
    {
        StorageInformationParams[] ret = null;
        if (array != null) {
            ret = new StorageInformationParams[array.length()];
            for (int i = 0; i < array.length(); i++) {
                // One storage record per element.
                ret[i] = PMMInterfacesClient.toStorageInformationParams(JsonUtil.getObject(array, i)); 
            }
        }
        return ret;
    }

    /**
     * Default values used when converting <code>GetEventExposureModeParams</code>.
     */ 

    /**
     * Implementation of the conversion method for <code>GetEventExposureModeParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static GetEventExposureModeParams toGetEventExposureModeParams(final JSONObject json)
    {
        GetEventExposureModeParams ret = null;
        if (json != null) {
            ret = new GetEventExposureModeParams();
            // The fallbacks come from DEF_GETEVENTEXPOSUREMODEPARAMS in the first group.
            ret.type = JsonUtil.getString(json, "type", DEF_GETEVENTEXPOSUREMODEPARAMS.type);
            ret.currentExposureMode = JsonUtil.getString(json, "currentExposureMode", DEF_GETEVENTEXPOSUREMODEPARAMS.currentExposureMode);
            ret.exposureModeCandidates = JsonUtil.getStringArray(json, "exposureModeCandidates", JsonUtil.toJsArray(DEF_GETEVENTEXPOSUREMODEPARAMS.exposureModeCandidates));
        }
        return ret;
    }

    /**
     * Default values used when converting <code>FlipSettingSupportedParams</code>.
     */ 

    /**
     * Implementation of the conversion method for <code>FlipSettingSupportedParams</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static FlipSettingSupportedParams toFlipSettingSupportedParams(final JSONObject json)
    {
        FlipSettingSupportedParams ret = null;
        if (json != null) {
            ret = new FlipSettingSupportedParams();
            // Only candidate is read.
            ret.candidate = JsonUtil.getStringArray(json, "candidate", JsonUtil.toJsArray(DEF_FLIPSETTINGSUPPORTEDPARAMS.candidate));
        }
        return ret;
    }

    /**
     * Default values used when converting <code>WhiteBalanceParamCandidate</code>.
     */ 

    /**
     * Implementation of the conversion method for <code>WhiteBalanceParamCandidate</code>.
     * @param json
     * @return struct instance in case of valid input parameter; <code>null</code> otherwise.
     */
    private static WhiteBalanceParamCandidate toWhiteBalanceParamCandidate(final JSONObject json)
    {
        WhiteBalanceParamCandidate ret = null;
        if (json != null) {
            ret = new WhiteBalanceParamCandidate();
            // colorTemperatureRange is an int array. Its default is converted to JSON first.
            ret.whiteBalanceMode = JsonUtil.getString(json, "whiteBalanceMode", DEF_WHITEBALANCEPARAMCANDIDATE.whiteBalanceMode);
            ret.colorTemperatureRange = JsonUtil.getIntArray(json, "colorTemperatureRange", JsonUtil.toJsArray(DEF_WHITEBALANCEPARAMCANDIDATE.colorTemperatureRange));
        }
        return ret;
    }

    /**
     * Implementation of the conversion method for <code>WhiteBalanceParamCandidate</code>.
     * @param array
     * @return array instance in case of valid input parameter; <code>null</code> otherwise.
     */
    static WhiteBalanceParamCandidate[] toWhiteBalanceParamCandidateArray(final JSONArray array)
    {
        WhiteBalanceParamCandidate[] ret = null;
        if (array != null) {
            ret = new WhiteBalanceParamCandidate[array.length()];
            for (int i = 0; i < array.length(); i++) {
                // One candidate per element.
                ret[i] = PMMInterfacesClient.toWhiteBalanceParamCandidate(JsonUtil.getObject(array, i)); 
            }
        }
        return ret;
    }

    // Default instances supplying the fallback values for keys missing from the JSON.

    static GetEventSelfTimerParams toGetEventSelfTimerParams(JSONObject jsObject) {
        // Null input yields null. Otherwise the converter reads type, currentSelfTimer as an int,
        // and the int candidate array.
        if (jsObject == null) {
            return null;
        }
        GetEventSelfTimerParams obj = new GetEventSelfTimerParams();
        obj.type = JsonUtil.getString(jsObject, "type", DEF_GETEVENTSELFTIMERPARAMS.type);
        obj.currentSelfTimer = JsonUtil.getInt(jsObject, "currentSelfTimer", DEF_GETEVENTSELFTIMERPARAMS.currentSelfTimer);
        obj.selfTimerCandidates = JsonUtil.getIntArray(jsObject, "selfTimerCandidates", JsonUtil.toJsArray(DEF_GETEVENTSELFTIMERPARAMS.selfTimerCandidates));
        return obj;
    }

    static LiveviewFrameInfoParams toLiveviewFrameInfoParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        LiveviewFrameInfoParams obj = new LiveviewFrameInfoParams();
        // frameInfo is a boolean. toJsObject(LiveviewFrameInfoParams) writes it back for
        // setLiveviewFrameInfo.
        obj.frameInfo = JsonUtil.getBoolean(jsObject, "frameInfo", DEF_LIVEVIEWFRAMEINFOPARAMS.frameInfo);
        return obj;
    }

    /**
     * Builds an app-specific event from five nested members. Each braced block scopes its own
     * temporary, so the same variable name can be reused.
     */
    static AppSpecificEventParams toAppSpecificEventParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        AppSpecificEventParams obj = new AppSpecificEventParams();
        {
            // The default setup is serialized so that it can act as a JSON fallback.
            // toAppSpecificEventSetupInfo then parses whichever object getObject returned.
            JSONObject jsObj = JsonUtil.getObject(jsObject, "setup", toJsObject(DEF_APPSPECIFICEVENTPARAMS.setup));
            obj.setup = toAppSpecificEventSetupInfo(jsObj);
        }
        {
            // The error member holds two arrays. Its default goes through
            // toJsObject(AppSpecificEventErrorInfo).
            JSONObject jsObj = JsonUtil.getObject(jsObject, "error", toJsObject(DEF_APPSPECIFICEVENTPARAMS.error));
            obj.error = toAppSpecificEventErrorInfo(jsObj);
        }
        {
            // Shooting info contains only progress.
            JSONObject jsObj = JsonUtil.getObject(jsObject, "shooting", toJsObject(DEF_APPSPECIFICEVENTPARAMS.shooting));
            obj.shooting = toAppSpecificEventShootingInfo(jsObj);
        }
        {
            // Editing info contains editingStatus and progress.
            JSONObject jsObj = JsonUtil.getObject(jsObject, "editing", toJsObject(DEF_APPSPECIFICEVENTPARAMS.editing));
            obj.editing = toAppSpecificEventEditingInfo(jsObj);
        }
        {
            // settingsUpdate is an array, so it uses getArray and the array converter instead of
            // getObject.
            JSONArray jsArray = JsonUtil.getArray(jsObject, "settingsUpdate", toJsArray(DEF_APPSPECIFICEVENTPARAMS.settingsUpdate));
            obj.settingsUpdate = toAppSpecificEventSettingsUpdateArray(jsArray);
        }
        return obj;
    }

    /**
     * Serializes editingStatus and progress with their own overloads, building the editing
     * fallback.
     */
    private static JSONObject toJsObject(AppSpecificEventEditingInfo obj) {
        if (obj == null) {
            return null;
        }
        JSONObject jsObject = new JSONObject();
        JsonUtil.put(jsObject, "editingStatus", toJsObject(obj.editingStatus));
        JsonUtil.put(jsObject, "progress", toJsObject(obj.progress));
        return jsObject;
    }

    /**
     * Serializes progress only, building the shooting fallback.
     */
    private static JSONObject toJsObject(AppSpecificEventShootingInfo obj) {
        if (obj == null) {
            return null;
        }
        JSONObject jsObject = new JSONObject();
        JsonUtil.put(jsObject, "progress", toJsObject(obj.progress));
        return jsObject;
    }

    /**
     * Serializes both error arrays, building the error fallback.
     */
    private static JSONObject toJsObject(AppSpecificEventErrorInfo obj) {
        if (obj == null) {
            return null;
        }
        JSONObject jsObject = new JSONObject();
        JsonUtil.put(jsObject, "continuousError", toJsArray(obj.continuousError));
        JsonUtil.put(jsObject, "triggeredError", toJsArray(obj.triggeredError));
        return jsObject;
    }

    /**
     * Writes the seven keys that toAppSpecificEventSettingsUpdate reads, with apiMapping nested.
     */
    private static JSONObject toJsObject(AppSpecificEventSettingsUpdate obj) {
        if (obj == null) {
            return null;
        }
        JSONObject jsObject = new JSONObject();
        JsonUtil.put(jsObject, "title", obj.title);
        JsonUtil.put(jsObject, "titleTextID", obj.titleTextID);
        JsonUtil.put(jsObject, "guide", obj.guide);
        JsonUtil.put(jsObject, "guideTextID", obj.guideTextID);
        JsonUtil.put(jsObject, "type", obj.type);
        JsonUtil.put(jsObject, "apiMapping", toJsObject(obj.apiMapping));
        JsonUtil.put(jsObject, "isAvailable", obj.isAvailable);
        return jsObject;
    }

    /**
     * Builds the JSON fallback for the settingsUpdate array.
     */
    private static JSONArray toJsArray(AppSpecificEventSettingsUpdate[] array) {
        if (array == null) {
            return null;
        }
        JSONArray jsArray = new JSONArray();
        for (AppSpecificEventSettingsUpdate value : array) {
            jsArray.put(toJsObject(value));
        }
        return jsArray;
    }

    /**
     * Writes initialScreen, the only key that toAppSpecificEventSetupInfo reads.
     */
    private static JSONObject toJsObject(AppSpecificEventSetupInfo obj) {
        if (obj == null) {
            return null;
        }
        JSONObject jsObject = new JSONObject();
        JsonUtil.put(jsObject, "initialScreen", obj.initialScreen);
        return jsObject;
    }

    /**
     * Reads contShootingSpeed and its candidates.
     */
    static ContShootingSpeedAvailableParams toContShootingSpeedAvailableParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        ContShootingSpeedAvailableParams obj = new ContShootingSpeedAvailableParams();
        obj.contShootingSpeed = JsonUtil.getString(jsObject, "contShootingSpeed", DEF_CONTSHOOTINGSPEEDAVAILABLEPARAMS.contShootingSpeed);
        obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_CONTSHOOTINGSPEEDAVAILABLEPARAMS.candidate));
        return obj;
    }

    /**
     * Only candidate is read.
     */
    static WindNoiseReductionSupportedParams toWindNoiseReductionSupportedParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        WindNoiseReductionSupportedParams obj = new WindNoiseReductionSupportedParams();
        obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_WINDNOISEREDUCTIONSUPPORTEDPARAMS.candidate));
        return obj;
    }

    /**
     * Private: reads initialScreen for the setup member.
     */
    private static AppSpecificEventSetupInfo toAppSpecificEventSetupInfo(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        AppSpecificEventSetupInfo obj = new AppSpecificEventSetupInfo();
        obj.initialScreen = JsonUtil.getString(jsObject, "initialScreen", DEF_APPSPECIFICEVENTSETUPINFO.initialScreen);
        return obj;
    }

    /**
     * Private: parses a mapping made of a service name, three nested API descriptors, and target,
     * targetSuppl and currentValue.
     */
    private static AppSpecificEventApiMapping toAppSpecificEventApiMapping(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        AppSpecificEventApiMapping obj = new AppSpecificEventApiMapping();
        obj.service = JsonUtil.getString(jsObject, "service", DEF_APPSPECIFICEVENTAPIMAPPING.service);
        {
            // Each nested API block serializes the default's member, lets getObject choose between
            // it and the received object, and parses the result with toAppSpecificEventApiInfo.
            JSONObject jsObj = JsonUtil.getObject(jsObject, "getApi", toJsObject(DEF_APPSPECIFICEVENTAPIMAPPING.getApi));
            obj.getApi = toAppSpecificEventApiInfo(jsObj);
        }
        {
            JSONObject jsObj = JsonUtil.getObject(jsObject, "setApi", toJsObject(DEF_APPSPECIFICEVENTAPIMAPPING.setApi));
            obj.setApi = toAppSpecificEventApiInfo(jsObj);
        }
        {
            JSONObject jsObj = JsonUtil.getObject(jsObject, "commandApi", toJsObject(DEF_APPSPECIFICEVENTAPIMAPPING.commandApi));
            obj.commandApi = toAppSpecificEventApiInfo(jsObj);
        }
        // The trailing string keys are read after the nested blocks. The order does not affect the
        // result.
        obj.target = JsonUtil.getString(jsObject, "target", DEF_APPSPECIFICEVENTAPIMAPPING.target);
        obj.targetSuppl = JsonUtil.getString(jsObject, "targetSuppl", DEF_APPSPECIFICEVENTAPIMAPPING.targetSuppl);
        obj.currentValue = JsonUtil.getString(jsObject, "currentValue", DEF_APPSPECIFICEVENTAPIMAPPING.currentValue);
        return obj;
    }

    /**
     * Writes name and version, building the getApi, setApi and commandApi fallbacks.
     */
    private static JSONObject toJsObject(AppSpecificEventApiInfo obj) {
        if (obj == null) {
            return null;
        }
        JSONObject jsObject = new JSONObject();
        JsonUtil.put(jsObject, "name", obj.name);
        JsonUtil.put(jsObject, "version", obj.version);
        return jsObject;
    }

    /**
     * totalCnt and remainingCnt are ints. For {"totalCnt":5,"remainingCnt":2}, the struct holds 5
     * and 2, with the three strings taken from the default.
     */
    static SyncStatus toSyncStatus(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        SyncStatus obj = new SyncStatus();
        obj.totalCnt = JsonUtil.getInt(jsObject, "totalCnt", DEF_SYNCSTATUS.totalCnt);
        obj.remainingCnt = JsonUtil.getInt(jsObject, "remainingCnt", DEF_SYNCSTATUS.remainingCnt);
        obj.downloadableUrl = JsonUtil.getString(jsObject, "downloadableUrl", DEF_SYNCSTATUS.downloadableUrl);
        obj.contentType = JsonUtil.getString(jsObject, "contentType", DEF_SYNCSTATUS.contentType);
        obj.fileName = JsonUtil.getString(jsObject, "fileName", DEF_SYNCSTATUS.fileName);
        return obj;
    }

    /**
     * Reads infraredRemoteControl and its candidates.
     */
    static InfraredRemoteControlAvailableParams toInfraredRemoteControlAvailableParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        InfraredRemoteControlAvailableParams obj = new InfraredRemoteControlAvailableParams();
        obj.infraredRemoteControl = JsonUtil.getString(jsObject, "infraredRemoteControl", DEF_INFRAREDREMOTECONTROLAVAILABLEPARAMS.infraredRemoteControl);
        obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_INFRAREDREMOTECONTROLAVAILABLEPARAMS.candidate));
        return obj;
    }

    /**
     * Reads candidate before loopRecTimeMin. Both are strings.
     */
    static LoopRecTimeAvailableParams toLoopRecTimeAvailableParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        LoopRecTimeAvailableParams obj = new LoopRecTimeAvailableParams();
        obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_LOOPRECTIMEAVAILABLEPARAMS.candidate));
        obj.loopRecTimeMin = JsonUtil.getString(jsObject, "loopRecTimeMin", DEF_LOOPRECTIMEAVAILABLEPARAMS.loopRecTimeMin);
        return obj;
    }

    /**
     * Reads type, checkAvailability as a boolean, and the bracket mode with its option.
     */
    static GetEventBracketShootModeParams toGetEventBracketShootModeParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        GetEventBracketShootModeParams obj = new GetEventBracketShootModeParams();
        obj.type = JsonUtil.getString(jsObject, "type", DEF_GETEVENTBRACKETSHOOTMODEPARAMS.type);
        obj.checkAvailability = JsonUtil.getBoolean(jsObject, "checkAvailability", DEF_GETEVENTBRACKETSHOOTMODEPARAMS.checkAvailability);
        obj.currentBracketShootMode = JsonUtil.getString(jsObject, "currentBracketShootMode", DEF_GETEVENTBRACKETSHOOTMODEPARAMS.currentBracketShootMode);
        obj.currentBracketShootModeOption = JsonUtil.getString(jsObject, "currentBracketShootModeOption", DEF_GETEVENTBRACKETSHOOTMODEPARAMS.currentBracketShootModeOption);
        return obj;
    }

    /**
     * One key. toJsObject(MovieFileFormatParams) writes the same key for setMovieFileFormat.
     */
    static MovieFileFormatParams toMovieFileFormatParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        MovieFileFormatParams obj = new MovieFileFormatParams();
        obj.movieFileFormat = JsonUtil.getString(jsObject, "movieFileFormat", DEF_MOVIEFILEFORMATPARAMS.movieFileFormat);
        return obj;
    }

    /**
     * Reads windNoiseReduction and its candidates.
     */
    static WindNoiseReductionAvailableParams toWindNoiseReductionAvailableParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        WindNoiseReductionAvailableParams obj = new WindNoiseReductionAvailableParams();
        obj.windNoiseReduction = JsonUtil.getString(jsObject, "windNoiseReduction", DEF_WINDNOISEREDUCTIONAVAILABLEPARAMS.windNoiseReduction);
        obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_WINDNOISEREDUCTIONAVAILABLEPARAMS.candidate));
        return obj;
    }

    /**
     * Reads type, the current camera function and its candidates.
     */
    static GetEventCameraFunctionParams toGetEventCameraFunctionParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        GetEventCameraFunctionParams obj = new GetEventCameraFunctionParams();
        obj.type = JsonUtil.getString(jsObject, "type", DEF_GETEVENTCAMERAFUNCTIONPARAMS.type);
        obj.currentCameraFunction = JsonUtil.getString(jsObject, "currentCameraFunction", DEF_GETEVENTCAMERAFUNCTIONPARAMS.currentCameraFunction);
        obj.cameraFunctionCandidates = JsonUtil.getStringArray(jsObject, "cameraFunctionCandidates", JsonUtil.toJsArray(DEF_GETEVENTCAMERAFUNCTIONPARAMS.cameraFunctionCandidates));
        return obj;
    }

    /**
     * Only candidate is read.
     */
    static TvColorSystemSupportedParams toTvColorSystemSupportedParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        TvColorSystemSupportedParams obj = new TvColorSystemSupportedParams();
        obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_TVCOLORSYSTEMSUPPORTEDPARAMS.candidate));
        return obj;
    }

    /**
     * Private element helper: type is a string array and title a string.
     */
    private static AvailableContentTypes toAvailableContentTypes(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        AvailableContentTypes obj = new AvailableContentTypes();
        obj.type = JsonUtil.getStringArray(jsObject, "type", JsonUtil.toJsArray(DEF_AVAILABLECONTENTTYPES.type));
        obj.title = JsonUtil.getString(jsObject, "title", DEF_AVAILABLECONTENTTYPES.title);
        return obj;
    }

    /**
     * Used by toEditingInfo for availableContentTypes. One slot per element.
     */
    private static AvailableContentTypes[] toAvailableContentTypesArray(JSONArray jsArray) {
        if (jsArray == null) {
            return null;
        }

        AvailableContentTypes[] array = new AvailableContentTypes[jsArray.length()];
        for (int i = 0; i < jsArray.length(); i++) {
            JSONObject jsObject = JsonUtil.getObject(jsArray, i);
            array[i] = toAvailableContentTypes(jsObject);
        }
        return array;
    }

    /**
     * Private: reads status and title for the editingStatus member.
     */
    private static AppSpecificEventEditingStatus toAppSpecificEventEditingStatus(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        AppSpecificEventEditingStatus obj = new AppSpecificEventEditingStatus();
        obj.status = JsonUtil.getString(jsObject, "status", DEF_APPSPECIFICEVENTEDITINGSTATUS.status);
        obj.title = JsonUtil.getString(jsObject, "title", DEF_APPSPECIFICEVENTEDITINGSTATUS.title);
        return obj;
    }

    /**
     * Only candidate is read.
     */
    static ContShootingModeSupportedParams toContShootingModeSupportedParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        ContShootingModeSupportedParams obj = new ContShootingModeSupportedParams();
        obj.candidate = JsonUtil.getStringArray(jsObject, "candidate", JsonUtil.toJsArray(DEF_CONTSHOOTINGMODESUPPORTEDPARAMS.candidate));
        return obj;
    }

    /**
     * set is read as a boolean, and touchCoordinates with getDoubleArray.
     */
    static TouchAFCurrentPositionParams toTouchAFCurrentPositionParams(JSONObject jsObject) {
        if (jsObject == null) {
            return null;
        }
        TouchAFCurrentPositionParams obj = new TouchAFCurrentPositionParams();
        obj.set = JsonUtil.getBoolean(jsObject, "set", DEF_TOUCHAFCURRENTPOSITIONPARAMS.set);
        obj.touchCoordinates = JsonUtil.getDoubleArray(jsObject, "touchCoordinates", JsonUtil.toJsArray(DEF_TOUCHAFCURRENTPOSITIONPARAMS.touchCoordinates));
        return obj;
    }



	/**
	 * Reads type, the current flash mode and its candidates. Written as an if/else with a return
	 * in each branch.
	 */
	static GetEventFlashModeParams toGetEventFlashModeParams(
			final JSONObject object) {

		if (object == null) {
			return null;
		} else {
			final GetEventFlashModeParams struct = new GetEventFlashModeParams();

			struct.type = JsonUtil.getString(object, "type",
					DEF_GETEVENTFLASHMODEPARAMS.type);
			struct.currentFlashMode = JsonUtil.getString(object,
					"currentFlashMode",
					DEF_GETEVENTFLASHMODEPARAMS.currentFlashMode);
			struct.flashModeCandidates = JsonUtil.getStringArray(object,
					"flashModeCandidates", JsonUtil
							.toJsArray(DEF_GETEVENTFLASHMODEPARAMS.flashModeCandidates));

			return struct;
		}

	}

	/**
	 * Reads type and three recognition strings.
	 */
	static GetEventSceneRecognitionParams toGetEventSceneRecognitionParams(
			final JSONObject object) {

		if (object == null) {
			return null;
		} else {
			final GetEventSceneRecognitionParams struct = new GetEventSceneRecognitionParams();

			struct.type = JsonUtil.getString(object, "type",
					DEF_GETEVENTSCENERECOGNITIONPARAMS.type);
			struct.sceneRecognition = JsonUtil.getString(object,
					"sceneRecognition",
					DEF_GETEVENTSCENERECOGNITIONPARAMS.sceneRecognition);
			struct.steadyRecognition = JsonUtil.getString(object,
					"steadyRecognition",
					DEF_GETEVENTSCENERECOGNITIONPARAMS.steadyRecognition);
			struct.motionRecognition = JsonUtil.getString(object,
					"motionRecognition",
					DEF_GETEVENTSCENERECOGNITIONPARAMS.motionRecognition);

			return struct;
		}

	}

	/**
	 * Reads title, guide, errorID and errorMessage. There is no target key, unlike
	 * AppSpecificSettingsResponse.
	 */
	static AppSpecificCommandResponse toAppSpecificCommandResponse(
			final JSONObject object) {

		if (object == null) {
			return null;
		} else {
			final AppSpecificCommandResponse struct = new AppSpecificCommandResponse();

			struct.title = JsonUtil.getString(object, "title",
					DEF_APPSPECIFICCOMMANDRESPONSE.title);
			struct.guide = JsonUtil.getString(object, "guide",
					DEF_APPSPECIFICCOMMANDRESPONSE.guide);
			struct.errorID = JsonUtil.getString(object, "errorID",
					DEF_APPSPECIFICCOMMANDRESPONSE.errorID);
			struct.errorMessage = JsonUtil.getString(object, "errorMessage",
					DEF_APPSPECIFICCOMMANDRESPONSE.errorMessage);

			return struct;
		}

	}

	/**
	 * One key. toJsObject(ContShootingModeParams) writes the same key for setContShootingMode.
	 */
	static ContShootingModeParams toContShootingModeParams(
			final JSONObject object) {

		if (object == null) {
			return null;
		} else {
			final ContShootingModeParams struct = new ContShootingModeParams();

			struct.contShootingMode = JsonUtil.getString(object,
					"contShootingMode",
					DEF_CONTSHOOTINGMODEPARAMS.contShootingMode);

			return struct;
		}

	}

	/**
	 * triggeredError here is a plain string array, not the structured
	 * AppSpecificEventTriggeredError.
	 */
	static GetEventTriggeredErrorParams toGetEventTriggeredErrorParams(
			final JSONObject object) {

		if (object == null) {
			return null;
		} else {
			final GetEventTriggeredErrorParams struct = new GetEventTriggeredErrorParams();

			struct.type = JsonUtil.getString(object, "type",
					DEF_GETEVENTTRIGGEREDERRORPARAMS.type);
			struct.triggeredError = JsonUtil.getStringArray(object,
					"triggeredError", JsonUtil
							.toJsArray(DEF_GETEVENTTRIGGEREDERRORPARAMS.triggeredError));

			return struct;
		}

	}

	/**
	 * Private element helper for toEditedContentArray. Most keys, including isProtected,
	 * isPlayable and isBrowsable, are read as strings.
	 */
	private static EditedContent toEditedContent(final JSONObject object) {

		if (object == null) {
			return null;
		} else {
			final EditedContent struct = new EditedContent();

			struct.uri = JsonUtil.getString(object, "uri", DEF_EDITEDCONTENT.uri);
			struct.title = JsonUtil.getString(object, "title",
					DEF_EDITEDCONTENT.title);
			struct.isProtected = JsonUtil.getString(object, "isProtected",
					DEF_EDITEDCONTENT.isProtected);
			struct.createdTime = JsonUtil.getString(object, "createdTime",
					DEF_EDITEDCONTENT.createdTime);
			// content is nested: the default EditedContentInfo is serialized by
			// toJsObject(EditedContentInfo) and parsed back by toEditedContentInfo.
			struct.content = toEditedContentInfo(JsonUtil
					.getObject(object, "content",
							toJsObject(DEF_EDITEDCONTENT.content)));
			struct.folderNo = JsonUtil.getString(object, "folderNo",
					DEF_EDITEDCONTENT.folderNo);
			struct.fileNo = JsonUtil.getString(object, "fileNo",
					DEF_EDITEDCONTENT.fileNo);
			struct.contentKind = JsonUtil.getString(object, "contentKind",
					DEF_EDITEDCONTENT.contentKind);
			struct.isPlayable = JsonUtil.getString(object, "isPlayable",
					DEF_EDITEDCONTENT.isPlayable);
			struct.isBrowsable = JsonUtil.getString(object, "isBrowsable",
					DEF_EDITEDCONTENT.isBrowsable);
			// remotePlayType is a string array.
			struct.remotePlayType = JsonUtil.getStringArray(object,
					"remotePlayType", JsonUtil
							.toJsArray(DEF_EDITEDCONTENT.remotePlayType));

			return struct;
		}

	}

	/**
	 * Writes the four keys that toEditedContentInfo reads, with the original array nested. Its
	 * only caller uses it as the fallback source in toEditedContent.
	 */
	private static JSONObject toJsObject(final EditedContentInfo struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "original", toJsArray(struct.original));
			JsonUtil.put(object, "thumbnailUrl", struct.thumbnailUrl);
			JsonUtil.put(object, "largeUrl", struct.largeUrl);
			JsonUtil.put(object, "smallUrl", struct.smallUrl);

			return object;
		}

	}

	/**
	 * One EditedContent per element. A null array gives null.
	 */
	static EditedContent[] toEditedContentArray(final JSONArray array) {

		if (array == null) {
			return null;
		} else {
			final EditedContent[] ret = new EditedContent[array.length()];
			for (int i = 0; i < array.length(); i++) {
				ret[i] = toEditedContent(JsonUtil.getObject(array, i));
			}
			return ret;
		}

	}

	/**
	 * One key. toJsObject(AudioRecordingParams) writes the same key for setAudioRecording.
	 */
	static AudioRecordingParams toAudioRecordingParams(final JSONObject object) {

		if (object == null) {
			return null;
		} else {
			final AudioRecordingParams struct = new AudioRecordingParams();

			struct.audioRecording = JsonUtil.getString(object, "audioRecording",
					DEF_AUDIORECORDINGPARAMS.audioRecording);

			return struct;
		}

	}

	/**
	 * Reads type, checkAvailability as a boolean, and the current aspect and size as strings.
	 */
	static GetEventStillSizeParams toGetEventStillSizeParams(
			final JSONObject object) {

		if (object == null) {
			return null;
		} else {
			final GetEventStillSizeParams struct = new GetEventStillSizeParams();

			struct.type = JsonUtil.getString(object, "type",
					DEF_GETEVENTSTILLSIZEPARAMS.type);
			struct.checkAvailability = JsonUtil.getBoolean(object,
					"checkAvailability",
					DEF_GETEVENTSTILLSIZEPARAMS.checkAvailability);
			struct.currentAspect = JsonUtil.getString(object, "currentAspect",
					DEF_GETEVENTSTILLSIZEPARAMS.currentAspect);
			struct.currentSize = JsonUtil.getString(object, "currentSize",
					DEF_GETEVENTSTILLSIZEPARAMS.currentSize);

			return struct;
		}

	}

	/**
	 * contentChanged is read as a boolean.
	 */
	static ContentChangedInfo toContentChangedInfo(final JSONObject object) {

		if (object == null) {
			return null;
		} else {
			final ContentChangedInfo struct = new ContentChangedInfo();

			struct.contentChanged = JsonUtil.getBoolean(object,
					"contentChanged", DEF_CONTENTCHANGEDINFO.contentChanged);

			return struct;
		}

	}

	/**
	 * zoomPosition and the three box values are read as ints.
	 */
	static GetEventZoomInformationParams toGetEventZoomInformationParams(
			final JSONObject object) {

		if (object == null) {
			return null;
		} else {
			final GetEventZoomInformationParams struct = new GetEventZoomInformationParams();

			struct.type = JsonUtil.getString(object, "type",
					DEF_GETEVENTZOOMINFORMATIONPARAMS.type);
			struct.zoomPosition = JsonUtil.getInt(object, "zoomPosition",
					DEF_GETEVENTZOOMINFORMATIONPARAMS.zoomPosition);
			struct.zoomNumberBox = JsonUtil.getInt(object, "zoomNumberBox",
					DEF_GETEVENTZOOMINFORMATIONPARAMS.zoomNumberBox);
			struct.zoomIndexCurrentBox = JsonUtil
					.getInt(object,
							"zoomIndexCurrentBox",
							DEF_GETEVENTZOOMINFORMATIONPARAMS.zoomIndexCurrentBox);
			struct.zoomPositionCurrentBox = JsonUtil
					.getInt(object,
							"zoomPositionCurrentBox",
							DEF_GETEVENTZOOMINFORMATIONPARAMS.zoomPositionCurrentBox);

			return struct;
		}

	}

	/**
	 * Serializes uri and data as the single parameter of setActiveApp. A null struct yields null,
	 * which is then put into the parameter array as is.
	 */
	private static JSONObject toJsObject(final AppDetail struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "uri", struct.uri);
			JsonUtil.put(object, "data", struct.data);

			return object;
		}

	}

	/**
	 * Writes tvColorSystem for setTvColorSystem.
	 */
	private static JSONObject toJsObject(final TvColorSystemParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "tvColorSystem", struct.tvColorSystem);

			return object;
		}

	}

	/**
	 * Writes target and value for one client info entry.
	 */
	private static JSONObject toJsObject(final ClientInfo struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "target", struct.target);
			JsonUtil.put(object, "value", struct.value);

			return object;
		}

	}

	/**
	 * Serializes the whole array, in order, as the single parameter of setClientInfo.
	 */
	private static JSONArray toJsArray(final ClientInfo[] array) {

		if (array == null) {
			return null;
		} else {
			final JSONArray ret = new JSONArray();
			for (final ClientInfo elem : array) {
				ret.put(toJsObject(elem));
			}
			return ret;
		}

	}

	/**
	 * Writes the boolean frameInfo for setLiveviewFrameInfo.
	 */
	private static JSONObject toJsObject(final LiveviewFrameInfoParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "frameInfo", struct.frameInfo);

			return object;
		}

	}

	/**
	 * Writes polling for requestToNotifyAppSpecificEvent.
	 */
	private static JSONObject toJsObject(final AppSpecificEventPollingFlag struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "polling", struct.polling);

			return object;
		}

	}

	/**
	 * Writes uuid and friendlyName for actPairing.
	 */
	private static JSONObject toJsObject(final Pairing struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "uuid", struct.uuid);
			JsonUtil.put(object, "friendlyName", struct.friendlyName);

			return object;
		}

	}

	/**
	 * Nests the settings array through toJsArray(AppSpecificSettings[]) for
	 * setAppSpecificSettings.
	 */
	private static JSONObject toJsObject(final AppSpecificSettingsValue struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "settings", toJsArray(struct.settings));

			return object;
		}

	}

	/**
	 * Writes uri for terminateApp.
	 */
	private static JSONObject toJsObject(final TerminateAppInfo struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "uri", struct.uri);

			return object;
		}

	}

	/**
	 * Writes developerName, developerID, sg and methods for actEnableMethods. methods is put as
	 * given, with no array conversion here.
	 */
	private static JSONObject toJsObject(final DeveloperInfo struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "developerName", struct.developerName);
			JsonUtil.put(object, "developerID", struct.developerID);
			JsonUtil.put(object, "sg", struct.sg);
			JsonUtil.put(object, "methods", struct.methods);

			return object;
		}

	}

	/**
	 * Writes polling for requestToNotifyStreamingStatus.
	 */
	private static JSONObject toJsObject(final Polling struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "polling", struct.polling);

			return object;
		}

	}

	/**
	 * Writes windNoiseReduction for setWindNoiseReduction.
	 */
	private static JSONObject toJsObject(final WindNoiseReductionParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "windNoiseReduction", struct.windNoiseReduction);

			return object;
		}

	}

	/**
	 * Writes colorSetting for setColorSetting.
	 */
	private static JSONObject toJsObject(final ColorSettingParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "colorSetting", struct.colorSetting);

			return object;
		}

	}

	/**
	 * Writes flip for setFlipSetting.
	 */
	private static JSONObject toJsObject(final FlipSettingParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "flip", struct.flip);

			return object;
		}

	}

	/**
	 * Writes uuid and status for notifySyncStatus.
	 */
	private static JSONObject toJsObject(final SyncStatusSource struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "uuid", struct.uuid);
			JsonUtil.put(object, "status", struct.status);

			return object;
		}

	}

	/**
	 * Writes trackingFocus for setTrackingFocus.
	 */
	private static JSONObject toJsObject(final TrackingFocusParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "trackingFocus", struct.trackingFocus);

			return object;
		}

	}

	/**
	 * Writes target for getAppSpecificSettings.
	 */
	private static JSONObject toJsObject(final AppSpecificSettingsTarget struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "target", struct.target);

			return object;
		}

	}

	/**
	 * Writes stillQuality for setStillQuality.
	 */
	private static JSONObject toJsObject(final StillQualityParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "stillQuality", struct.stillQuality);

			return object;
		}

	}

	/**
	 * Writes uri and remotePlayType for setStreamingContent. remotePlayType is put as given, with
	 * no array conversion here.
	 */
	private static JSONObject toJsObject(final StreamingContentInfo struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "uri", struct.uri);
			JsonUtil.put(object, "remotePlayType", struct.remotePlayType);

			return object;
		}

	}

	/**
	 * Writes movieFileFormat for setMovieFileFormat.
	 */
	private static JSONObject toJsObject(final MovieFileFormatParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "movieFileFormat", struct.movieFileFormat);

			return object;
		}

	}

	/**
	 * Writes contShootingSpeed for setContShootingSpeed.
	 */
	private static JSONObject toJsObject(final ContShootingSpeedParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "contShootingSpeed", struct.contShootingSpeed);

			return object;
		}

	}

	/**
	 * Writes target and value for one entry of the settings array.
	 */
	private static JSONObject toJsObject(final AppSpecificSettings struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "target", struct.target);
			JsonUtil.put(object, "value", struct.value);

			return object;
		}

	}

	/**
	 * Serializes each settings entry in order. It is used by toJsObject(AppSpecificSettingsValue).
	 */
	private static JSONArray toJsArray(final AppSpecificSettings[] array) {

		if (array == null) {
			return null;
		} else {
			final JSONArray ret = new JSONArray();
			for (final AppSpecificSettings elem : array) {
				ret.put(toJsObject(elem));
			}
			return ret;
		}

	}

	/**
	 * Writes loopRecTimeMin for setLoopRecTime.
	 */
	private static JSONObject toJsObject(final LoopRecTimeParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "loopRecTimeMin", struct.loopRecTimeMin);

			return object;
		}

	}

	/**
	 * Writes scheme for getSourceList.
	 */
	private static JSONObject toJsObject(final ContentScheme struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "scheme", struct.scheme);

			return object;
		}

	}

	/**
	 * Writes zoom for setZoomSetting.
	 */
	private static JSONObject toJsObject(final ZoomSettingParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "zoom", struct.zoom);

			return object;
		}

	}

	/**
	 * Writes intervalTimeSec for setIntervalTime.
	 */
	private static JSONObject toJsObject(final IntervalTimeParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "intervalTimeSec", struct.intervalTimeSec);

			return object;
		}

	}

	/**
	 * Writes contShootingMode for setContShootingMode.
	 */
	private static JSONObject toJsObject(final ContShootingModeParams struct) {

		if (struct == null) {
			return null;
		} else {
			final JSONObject object = new JSONObject();

			JsonUtil.put(object, "contShootingMode", struct.contShootingMode);

			return object;
		}

	}


    /**
     * Writes target and value for actAppSpecificCommand.
     */
    private static JSONObject toJsObject(AppSpecificCommandInfo obj) {
        if (obj == null) return null;

        JSONObject ret = new JSONObject();
        JsonUtil.put(ret, "target", obj.target);
        JsonUtil.put(ret, "value", obj.value);
        return ret;
    }

    /**
     * Writes ssid, security and password for setAccessPointInfo. All three go into the request as
     * plain JSON strings.
     */
    private static JSONObject toJsObject(AccessPointInfoParams obj) {
        if (obj == null) return null;

        JSONObject ret = new JSONObject();
        JsonUtil.put(ret, "ssid", obj.ssid);
        JsonUtil.put(ret, "security", obj.security);
        JsonUtil.put(ret, "password", obj.password);
        return ret;
    }

    /**
     * Writes xPosition and yPosition for actTrackingFocus.
     */
    private static JSONObject toJsObject(PositionParams obj) {
        if (obj == null) return null;

        JSONObject ret = new JSONObject();
        JsonUtil.put(ret, "xPosition", obj.xPosition);
        JsonUtil.put(ret, "yPosition", obj.yPosition);
        return ret;
    }

    /**
     * Writes infraredRemoteControl for setInfraredRemoteControl.
     */
    private static JSONObject toJsObject(InfraredRemoteControlParams obj) {
        if (obj == null) return null;

        JSONObject ret = new JSONObject();
        JsonUtil.put(ret, "infraredRemoteControl", obj.infraredRemoteControl);
        return ret;
    }

    /**
     * uri is wrapped with JsonUtil.toJsArray, so several content URIs travel as one JSON array for
     * setEditingContent.
     */
    private static JSONObject toJsObject(EditingContentUri obj) {
        if (obj == null) return null;

        JSONObject ret = new JSONObject();
        JsonUtil.put(ret, "uri", JsonUtil.toJsArray(obj.uri));
        return ret;
    }

    /**
     * Writes dateTime and the two minute offsets for setCurrentTime, each as given.
     */
    private static JSONObject toJsObject(CurrentTime obj) {
        if (obj == null) return null;

        JSONObject ret = new JSONObject();
        JsonUtil.put(ret, "dateTime", obj.dateTime);
        JsonUtil.put(ret, "timeZoneOffsetMinute", obj.timeZoneOffsetMinute);
        JsonUtil.put(ret, "dstOffsetMinute", obj.dstOffsetMinute);
        return ret;
    }

    /**
     * Writes autoPowerOff for setAutoPowerOff.
     */
    private static JSONObject toJsObject(AutoPowerOffParams obj) {
        if (obj == null) return null;

        JSONObject ret = new JSONObject();
        JsonUtil.put(ret, "autoPowerOff", obj.autoPowerOff);
        return ret;
    }

    /**
     * Writes audioRecording for setAudioRecording.
     */
    private static JSONObject toJsObject(AudioRecordingParams obj) {
        if (obj == null) return null;

        JSONObject ret = new JSONObject();
        JsonUtil.put(ret, "audioRecording", obj.audioRecording);
        return ret;
    }

    /**
     * Writes positionMsec for seekStreamingPosition.
     */
    private static JSONObject toJsObject(SeekPositionMsec obj) {
        if (obj == null) return null;

        JSONObject ret = new JSONObject();
        JsonUtil.put(ret, "positionMsec", obj.positionMsec);
        return ret;
    }

    /**
     * Writes scene for setSceneSelection.
     */
    private static JSONObject toJsObject(SceneSelectionParams obj) {
        if (obj == null) return null;

        JSONObject ret = new JSONObject();
        JsonUtil.put(ret, "scene", obj.scene);
        return ret;
    }

    /**
     * Writes editingType and the contentType array for startEditingMode.
     */
    private static JSONObject toJsObject(EditingMode obj) {
        if (obj == null) return null;

        JSONObject ret = new JSONObject();
        JsonUtil.put(ret, "editingType", obj.editingType);
        JsonUtil.put(ret, "contentType", JsonUtil.toJsArray(obj.contentType));
        return ret;
    }

    /**
     * Call Application specific interfaces
     */
    @Override
    public int actAppSpecificCommand(AppSpecificCommandInfo target, ActAppSpecificCommandCallback callback) {
        // A null callback is rejected at once with ILLEGAL_ARGUMENT as an int, so nothing is sent
        // and no callback fires. A null target, by contrast, is allowed and travels as null.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // The command info is the single positional parameter.
        JsonUtil.put(params, toJsObject(target));
        // call returns a Status that says whether the request was issued. The outcome arrives
        // later through the OrbClientContext, which receives the user callback in both of its
        // constructor slots.
        Status status = call("actAppSpecificCommand", params, "1.0", callback,
                new OrbClientContext<ActAppSpecificCommandCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        // The listener is unregistered before the user callback runs, so it is
                        // released even if that callback throws.
                        unregisterListener();
                        // Element 0 is fetched with optJSONObject, which yields null when it is
                        // absent or not an object. JsonUtil.toArray then converts it to String
                        // values for onGetAppSpecificSetting.
                        getUserCallback().onGetAppSpecificSetting(JsonUtil.toArray(params.optJSONObject(0), String.class));
                    }
                    @Override
                    protected void onError(Status status) {
                        // Errors follow the same order: unregister first, then pass the Status to
                        // onError.
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Request the video editing screen to be activated.
     */
    @Override
    public int actEditing(ActEditingCallback callback) {
        // Same null-callback guard as the other API methods. The parameter array stays empty.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // The request name is also the remote method name, sent with API version "1.0".
        Status status = call("actEditing", params, "1.0", callback,
                new OrbClientContext<ActEditingCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        // The result carries no payload to pass on; only onActivated is invoked.
                        unregisterListener();
                        getUserCallback().onActivated();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Enable additional APIs for this application.
     */
    @Override
    public int actEnableMethods(DeveloperInfo developerInfo, ActEnableMethodsCallback callback) {
        // The developer info is serialized by toJsObject(DeveloperInfo) as the only parameter.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        JsonUtil.put(params, toJsObject(developerInfo));
        Status status = call("actEnableMethods", params, "1.0", callback,
                new OrbClientContext<ActEnableMethodsCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // Success is reported through onEnabled, with no data.
                        getUserCallback().onEnabled();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Format storage.
     */
    @Override
    public int actFormatStorage(String storageName, ActFormatStorageCallback callback) {
        // storageName is put as a plain string parameter.
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        JsonUtil.put(params, storageName);
        Status status = call("actFormatStorage", params, "1.0", callback,
                new OrbClientContext<ActFormatStorageCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // onActivated reports completion, with no result data passed on.
                        getUserCallback().onActivated();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Half press shutter
     */
    @Override
    public int actHalfPressShutter(ActHalfPressShutterCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // Sent with an empty parameter array.
        Status status = call("actHalfPressShutter", params, "1.0", callback,
                new OrbClientContext<ActHalfPressShutterCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // Completion is reported through onActivated.
                        getUserCallback().onActivated();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Pairing of Sync Menu
     */
    @Override
    public int actPairing(Pairing target, ActPairingCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // The pairing data goes through toJsObject(Pairing) as uuid and friendlyName.
        JsonUtil.put(params, toJsObject(target));
        Status status = call("actPairing", params, "1.0", callback,
                new OrbClientContext<ActPairingCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // onCompleted is called with no data.
                        getUserCallback().onCompleted();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Take picture
     */
    @Override
    public int actTakePicture(ActTakePictureCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent; the picture URLs come back in the result.
        Status status = call("actTakePicture", params, "1.0", callback,
                new OrbClientContext<ActTakePictureCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // Element 0 is fetched as a JSON array (optJSONArray gives null if it is
                        // absent) and JsonUtil.toStrings turns it into the strings passed to
                        // onTookPicture.
                        getUserCallback().onTookPicture(JsonUtil.toStrings(params.optJSONArray(0)));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Track specified position and change into Tracking AF feature.
     */
    @Override
    public int actTrackingFocus(PositionParams target, ActTrackingFocusCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // The position is serialized as xPosition and yPosition.
        JsonUtil.put(params, toJsObject(target));
        Status status = call("actTrackingFocus", params, "1.0", callback,
                new OrbClientContext<ActTrackingFocusCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // onTracking reports that the request succeeded, with no data.
                        getUserCallback().onTracking();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Request zoom command to the device.
     */
    @Override
    public int actZoom(String direction, String movement, ActZoomCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // direction and movement are sent as two positional strings, in that order, so swapping
        // them changes the request.
        JsonUtil.put(params, direction);
        JsonUtil.put(params, movement);
        Status status = call("actZoom", params, "1.0", callback,
                new OrbClientContext<ActZoomCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // onZoommed is called with no data.
                        getUserCallback().onZoommed();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Await take picture.
     */
    @Override
    public int awaitTakePicture(AwaitTakePictureCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("awaitTakePicture", params, "1.0", callback,
                new OrbClientContext<AwaitTakePictureCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // onReleased is called with no data once the remote side answers.
                        getUserCallback().onReleased();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Cancel executing checkEditing.
     */
    @Override
    public int cancelCheckEditing(CancelCheckEditingCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("cancelCheckEditing", params, "1.0", callback,
                new OrbClientContext<CancelCheckEditingCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // onCanceled is called with no data.
                        getUserCallback().onCanceled();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Cancel executing actEditing.
     */
    @Override
    public int cancelEditing(CancelEditingCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("cancelEditing", params, "1.0", callback,
                new OrbClientContext<CancelEditingCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // onCanceled is called with no data.
                        getUserCallback().onCanceled();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Cancel half shutter awaiting
     */
    @Override
    public int cancelHalfPressShutter(CancelHalfPressShutterCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("cancelHalfPressShutter", params, "1.0", callback,
                new OrbClientContext<CancelHalfPressShutterCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // onCanceled is called with no data.
                        getUserCallback().onCanceled();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Cancel executing setTouchAFPosition
     */
    @Override
    public int cancelTouchAFPosition(CancelTouchAFPositionCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("cancelTouchAFPosition", params, "1.0", callback,
                new OrbClientContext<CancelTouchAFPositionCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // onCanceled is called with no data.
                        getUserCallback().onCanceled();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Cancel executing actTrackingFocus
     */
    @Override
    public int cancelTrackingFocus(CancelTrackingFocusCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("cancelTrackingFocus", params, "1.0", callback,
                new OrbClientContext<CancelTrackingFocusCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // onCanceled is called with no data.
                        getUserCallback().onCanceled();
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Check editing.
     */
    @Override
    public int checkEditing(CheckEditingCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent; the result is a single boolean.
        Status status = call("checkEditing", params, "1.0", callback,
                new OrbClientContext<CheckEditingCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // optBoolean(0) yields false when element 0 is absent or not a boolean, so
                        // a missing value reads as a negative check.
                        getUserCallback().onCheckCompleted(params.optBoolean(0));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get access point information.
     */
    @Override
    public int getAccessPointInfo(GetAccessPointInfoCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("getAccessPointInfo", params, "1.0", callback,
                new OrbClientContext<GetAccessPointInfoCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The parser is obtained for AccessPointInfo and given the whole result
                        // array, not element 0.
                        SimpleParser<AccessPointInfo> parser = SimpleParser.getParser(AccessPointInfo.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get information of current application.
     */
    @Override
    public int getApplicationInfo(GetApplicationInfoCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("getApplicationInfo", params, "1.0", callback,
                new OrbClientContext<GetApplicationInfoCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // As in getAccessPointInfo, the whole result array goes to the
                        // ApplicationInfo parser.
                        SimpleParser<ApplicationInfo> parser = SimpleParser.getParser(ApplicationInfo.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get information of device's application list.
     */
    @Override
    public int getApplicationList(GetApplicationListCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("getApplicationList", params, "1.0", callback,
                new OrbClientContext<GetApplicationListCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // Unlike getApplicationInfo, the list is nested: the parser gets element 0
                        // via optJSONArray, which is null when that element is missing or not an
                        // array.
                        SimpleParser<ApplicationInfo> parser = SimpleParser.getParser(ApplicationInfo.class);
                        getUserCallback().onGot(parser.toArray(params.optJSONArray(0)));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get Application Specific Settings
     */
    @Override
    public int getAppSpecificSettings(AppSpecificSettingsTarget target, GetAppSpecificSettingsCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // The target is serialized by toJsObject(AppSpecificSettingsTarget).
        JsonUtil.put(params, toJsObject(target));
        Status status = call("getAppSpecificSettings", params, "1.0", callback,
                new OrbClientContext<GetAppSpecificSettingsCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();
                        // Element 0 is read as a JSON array and converted to strings for
                        // onGetAppSpecificSetting, unlike actAppSpecificCommand, which reads an
                        // object.
                        getUserCallback().onGetAppSpecificSetting(JsonUtil.toStrings(params.optJSONArray(0)));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get current audio recording value.
     */
    @Override
    public int getAudioRecording(GetAudioRecordingCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("getAudioRecording", params, "1.0", callback,
                new OrbClientContext<GetAudioRecordingCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The AudioRecordingStatus parser is given the whole result array.
                        SimpleParser<AudioRecordingStatus> parser = SimpleParser.getParser(AudioRecordingStatus.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get Auto Power Off time
     */
    @Override
    public int getAutoPowerOff(GetAutoPowerOffCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("getAutoPowerOff", params, "1.0", callback,
                new OrbClientContext<GetAutoPowerOffCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The AutoPowerOffStatus parser is given the whole result array.
                        SimpleParser<AutoPowerOffStatus> parser = SimpleParser.getParser(AutoPowerOffStatus.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available API list.
     */
    @Override
    public int getAvailableApiList(GetAvailableApiListCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("getAvailableApiList", params, "1.0", callback,
                new OrbClientContext<GetAvailableApiListCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The ApiList parser is given the whole result array.
                        SimpleParser<ApiList> parser = SimpleParser.getParser(ApiList.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available values of audio recording.
     */
    @Override
    public int getAvailableAudioRecording(GetAvailableAudioRecordingCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("getAvailableAudioRecording", params, "1.0", callback,
                new OrbClientContext<GetAvailableAudioRecordingCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The AudioRecordingCandidate parser is given the whole result array.
                        SimpleParser<AudioRecordingCandidate> parser = SimpleParser.getParser(AudioRecordingCandidate.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available values of auto power off.
     */
    @Override
    public int getAvailableAutoPowerOff(GetAvailableAutoPowerOffCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("getAvailableAutoPowerOff", params, "1.0", callback,
                new OrbClientContext<GetAvailableAutoPowerOffCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The AutoPowerOffCandidate parser is given the whole result array.
                        SimpleParser<AutoPowerOffCandidate> parser = SimpleParser.getParser(AutoPowerOffCandidate.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available Beep Mode
     */
    @Override
    public int getAvailableBeepMode(GetAvailableBeepModeCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("getAvailableBeepMode", params, "1.0", callback,
                new OrbClientContext<GetAvailableBeepModeCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The BeepModeCandidate parser is given the whole result array.
                        SimpleParser<BeepModeCandidate> parser = SimpleParser.getParser(BeepModeCandidate.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available camera functions.
     */
    @Override
    public int getAvailableCameraFunction(GetAvailableCameraFunctionCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("getAvailableCameraFunction", params, "1.0", callback,
                new OrbClientContext<GetAvailableCameraFunctionCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The CameraFunction parser is given the whole result array.
                        SimpleParser<CameraFunction> parser = SimpleParser.getParser(CameraFunction.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available Color Settings
     */
    @Override
    public int getAvailableColorSetting(GetAvailableColorSettingCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("getAvailableColorSetting", params, "1.0", callback,
                new OrbClientContext<GetAvailableColorSettingCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The ColorSettingCandidate parser is given the whole result array.
                        SimpleParser<ColorSettingCandidate> parser = SimpleParser.getParser(ColorSettingCandidate.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available continuous shooting mode.
     */
    @Override
    public int getAvailableContShootingMode(GetAvailableContShootingModeCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("getAvailableContShootingMode", params, "1.0", callback,
                new OrbClientContext<GetAvailableContShootingModeCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The ContShootingModeCandidate parser is given the whole result array.
                        SimpleParser<ContShootingModeCandidate> parser = SimpleParser.getParser(ContShootingModeCandidate.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available Continuous shooting speed
     */
    @Override
    public int getAvailableContShootingSpeed(GetAvailableContShootingSpeedCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("getAvailableContShootingSpeed", params, "1.0", callback,
                new OrbClientContext<GetAvailableContShootingSpeedCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The ContShootingSpeedCandidate parser is given the whole result array.
                        SimpleParser<ContShootingSpeedCandidate> parser = SimpleParser.getParser(ContShootingSpeedCandidate.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available exposure compensation value
     */
    @Override
    public int getAvailableExposureCompensation(GetAvailableExposureCompensationCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("getAvailableExposureCompensation", params, "1.0", callback,
                new OrbClientContext<GetAvailableExposureCompensationCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The ExposureCompensationCandidate parser is given the whole result
                        // array.
                        SimpleParser<ExposureCompensationCandidate> parser = SimpleParser.getParser(ExposureCompensationCandidate.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available exposure mode
     */
    @Override
    public int getAvailableExposureMode(GetAvailableExposureModeCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("getAvailableExposureMode", params, "1.0", callback,
                new OrbClientContext<GetAvailableExposureModeCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The ExposureModeCandidate parser is given the whole result array.
                        SimpleParser<ExposureModeCandidate> parser = SimpleParser.getParser(ExposureModeCandidate.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available Flash Mode
     */
    @Override
    public int getAvailableFlashMode(GetAvailableFlashModeCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("getAvailableFlashMode", params, "1.0", callback,
                new OrbClientContext<GetAvailableFlashModeCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The FlashModeCandidate parser is given the whole result array.
                        SimpleParser<FlashModeCandidate> parser = SimpleParser.getParser(FlashModeCandidate.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available Flip Setting
     */
    @Override
    public int getAvailableFlipSetting(GetAvailableFlipSettingCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("getAvailableFlipSetting", params, "1.0", callback,
                new OrbClientContext<GetAvailableFlipSettingCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The FlipSettingCandidate parser is given the whole result array.
                        SimpleParser<FlipSettingCandidate> parser = SimpleParser.getParser(FlipSettingCandidate.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available f-number
     */
    @Override
    public int getAvailableFNumber(GetAvailableFNumberCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("getAvailableFNumber", params, "1.0", callback,
                new OrbClientContext<GetAvailableFNumberCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The FNumberCandidate parser is given the whole result array.
                        SimpleParser<FNumberCandidate> parser = SimpleParser.getParser(FNumberCandidate.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }

    /**
     * Get available focus mode
     */
    @Override
    public int getAvailableFocusMode(GetAvailableFocusModeCallback callback) {
        if (callback == null) return Status.ILLEGAL_ARGUMENT.toInt();
        JSONArray params = new JSONArray();
        // No parameters are sent.
        Status status = call("getAvailableFocusMode", params, "1.0", callback,
                new OrbClientContext<GetAvailableFocusModeCallback>(callback, callback) {
                    @Override
                    protected void onSuccess(JSONArray params) {
                        unregisterListener();

                        // The FocusModeCandidate parser is given the whole result array.
                        SimpleParser<FocusModeCandidate> parser = SimpleParser.getParser(FocusModeCandidate.class);
                        getUserCallback().onGot(parser.toArray(params));
                    }
                    @Override
                    protected void onError(Status status) {
                        unregisterListener();
                        getUserCallback().onError(status);
                    }
                });
        return status.toInt();
    }


	@Override
	public int getAvailableInfraredRemoteControl(
			GetAvailableInfraredRemoteControlCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT before any request is built.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// A fresh empty JSONArray is the parameter list. The response handler is a
		// PMMInterfacesClient$37 instance, given this client and the callback twice, and the
		// Status from call is returned as an int.
		return call("getAvailableInfraredRemoteControl", new JSONArray(),
				"1.0", callback, new PMMInterfacesClient$37(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableIntervalTime(GetAvailableIntervalTimeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$38 receives this client and the callback in
		// both trailing slots.
		return call("getAvailableIntervalTime", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$38(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableIsoSpeedRate(GetAvailableIsoSpeedRateCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$39 handles the response.
		return call("getAvailableIsoSpeedRate", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$39(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableLiveviewSize(GetAvailableLiveviewSizeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$40 handles the response.
		return call("getAvailableLiveviewSize", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$40(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableLoopRecTime(GetAvailableLoopRecTimeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$41 handles the response.
		return call("getAvailableLoopRecTime", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$41(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableMovieFileFormat(GetAvailableMovieFileFormatCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$42 handles the response.
		return call("getAvailableMovieFileFormat", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$42(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableMovieQuality(GetAvailableMovieQualityCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$43 handles the response.
		return call("getAvailableMovieQuality", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$43(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailablePostviewImageSize(GetAvailablePostviewImageSizeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$44 handles the response.
		return call("getAvailablePostviewImageSize", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$44(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableSceneSelection(GetAvailableSceneSelectionCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$45 handles the response.
		return call("getAvailableSceneSelection", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$45(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableSelfTimer(GetAvailableSelfTimerCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$46 handles the response.
		return call("getAvailableSelfTimer", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$46(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableShootMode(GetAvailableShootModeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$47 handles the response.
		return call("getAvailableShootMode", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$47(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableShutterSpeed(GetAvailableShutterSpeedCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$48 handles the response.
		return call("getAvailableShutterSpeed", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$48(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableSteadyMode(GetAvailableSteadyModeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$49 handles the response.
		return call("getAvailableSteadyMode", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$49(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableStillQuality(GetAvailableStillQualityCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$50 handles the response.
		return call("getAvailableStillQuality", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$50(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableStillSize(GetAvailableStillSizeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$51 handles the response.
		return call("getAvailableStillSize", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$51(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableTrackingFocus(GetAvailableTrackingFocusCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$52 handles the response.
		return call("getAvailableTrackingFocus", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$52(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableTvColorSystem(GetAvailableTvColorSystemCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$53 handles the response.
		return call("getAvailableTvColorSystem", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$53(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableViewAngle(GetAvailableViewAngleCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$54 handles the response.
		return call("getAvailableViewAngle", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$54(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableWhiteBalance(GetAvailableWhiteBalanceCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$55 handles the response.
		return call("getAvailableWhiteBalance", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$55(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableWindNoiseReduction(GetAvailableWindNoiseReductionCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$56 handles the response.
		return call("getAvailableWindNoiseReduction", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$56(this, callback, callback)).toInt();
	}

	@Override
	public int getAvailableZoomSetting(GetAvailableZoomSettingCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$57 handles the response.
		return call("getAvailableZoomSetting", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$57(this, callback, callback)).toInt();
	}

	@Override
	public int getBeepMode(GetBeepModeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$58 handles the response.
		return call("getBeepMode", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$58(this, callback, callback)).toInt();
	}

	@Override
	public int getCameraFunction(GetCameraFunctionCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$59 handles the response.
		return call("getCameraFunction", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$59(this, callback, callback)).toInt();
	}

	@Override
	public int getCheckedResult(GetCheckedResultCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$60 handles the response.
		return call("getCheckedResult", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$60(this, callback, callback)).toInt();
	}

	@Override
	public int getClientInfo(GetClientInfoCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$61 handles the response.
		return call("getClientInfo", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$61(this, callback, callback)).toInt();
	}

	@Override
	public int getColorSetting(GetColorSettingCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$62 handles the response.
		return call("getColorSetting", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$62(this, callback, callback)).toInt();
	}

	@Override
	public int getContShootingMode(GetContShootingModeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$63 handles the response.
		return call("getContShootingMode", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$63(this, callback, callback)).toInt();
	}

	@Override
	public int getContShootingSpeed(GetContShootingSpeedCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$64 handles the response.
		return call("getContShootingSpeed", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$64(this, callback, callback)).toInt();
	}

	@Override
	public int getEditedContent(GetEditedContentCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$65 handles the response.
		return call("getEditedContent", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$65(this, callback, callback)).toInt();
	}

	@Override
	public int getEditingInfo(GetEditingInfoCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$66 handles the response.
		return call("getEditingInfo", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$66(this, callback, callback)).toInt();
	}

	@Override
	public int getEvent(boolean longPollingFlag, GetEventCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// Unlike its neighbours, getEvent sends one parameter.
		JSONArray params = new JSONArray();
		// longPollingFlag is the only positional parameter, sent as a JSON boolean.
		JsonUtil.put(params, longPollingFlag);
		// The response goes to PMMInterfacesClient$67, built with this client and the callback
		// twice.
		return call("getEvent", params, "1.0", callback,
				new PMMInterfacesClient$67(this, callback, callback)).toInt();
	}

	@Override
	public int getExposureCompensation(GetExposureCompensationCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$68 handles the response.
		return call("getExposureCompensation", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$68(this, callback, callback)).toInt();
	}

	@Override
	public int getExposureMode(GetExposureModeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$69 handles the response.
		return call("getExposureMode", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$69(this, callback, callback)).toInt();
	}

	@Override
	public int getFlashMode(GetFlashModeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$70 handles the response.
		return call("getFlashMode", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$70(this, callback, callback)).toInt();
	}

	@Override
	public int getFlipSetting(GetFlipSettingCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$71 handles the response.
		return call("getFlipSetting", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$71(this, callback, callback)).toInt();
	}

	@Override
	public int getFNumber(GetFNumberCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$72 handles the response.
		return call("getFNumber", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$72(this, callback, callback)).toInt();
	}

	@Override
	public int getFocusMode(GetFocusModeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$73 handles the response.
		return call("getFocusMode", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$73(this, callback, callback)).toInt();
	}

	@Override
	public int getInfraredRemoteControl(GetInfraredRemoteControlCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$74 handles the response.
		return call("getInfraredRemoteControl", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$74(this, callback, callback)).toInt();
	}

	@Override
	public int getInterfaceInformation(GetInterfaceInformationCallback callback) {
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$75 handles the response.
		return call("getInterfaceInformation", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$75(this, callback, callback)).toInt();
	}

	@Override
	public int getIntervalTime(GetIntervalTimeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$76 handles the response.
		return call("getIntervalTime", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$76(this, callback, callback)).toInt();
	}

	@Override
	public int getIsoSpeedRate(GetIsoSpeedRateCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$77 handles the response.
		return call("getIsoSpeedRate", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$77(this, callback, callback)).toInt();
	}

	@Override
	public int getLiveviewFrameInfo(GetLiveviewFrameInfoCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$78 handles the response.
		return call("getLiveviewFrameInfo", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$78(this, callback, callback)).toInt();
	}

	@Override
	public int getLiveviewSize(GetLiveviewSizeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$79 handles the response.
		return call("getLiveviewSize", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$79(this, callback, callback)).toInt();
	}

	@Override
	public int getLoopRecTime(GetLoopRecTimeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$80 handles the response.
		return call("getLoopRecTime", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$80(this, callback, callback)).toInt();
	}

	@Override
	public int getMovieFileFormat(GetMovieFileFormatCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$81 handles the response.
		return call("getMovieFileFormat", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$81(this, callback, callback)).toInt();
	}

	@Override
	public int getMovieQuality(GetMovieQualityCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$82 handles the response.
		return call("getMovieQuality", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$82(this, callback, callback)).toInt();
	}

	@Override
	public int getPostviewImageSize(GetPostviewImageSizeCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$83 handles the response.
		return call("getPostviewImageSize", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$83(this, callback, callback)).toInt();
	}

	@Override
	public int getSceneSelection(GetSceneSelectionCallback callback) {
		if(callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent. PMMInterfacesClient$84 handles the response.
		return call("getSceneSelection", new JSONArray(), "1.0", callback,
				new PMMInterfacesClient$84(this, callback, callback)).toInt();
	}



    @Override
    public int getSchemeList(final GetSchemeListCallback cb) {
        // A null callback is rejected with ILLEGAL_ARGUMENT before the request is built.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        // The ResultHandler keeps cb, and its onSuccessful override turns the raw result array
        // into a ContentList or reports an error through the same callback.
        return call("getSchemeList", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    // The result array must hold exactly one element; an empty or longer array is
                    // treated as an invalid status, not trimmed.
                    if (resultsArray.length() == 1) {
                        // The list is filled in the same order as the JSON entries, so index i in
                        // the list matches index i in the response.
                        List<ContentScheme> list = new ArrayList<ContentScheme>();
                        // The cast expects element 0 to be a JSONArray. A JSONException from
                        // get(0) or from array.get(i) below ends up in the illegalJSONFormat
                        // branch.
                        JSONArray array = (JSONArray)resultsArray.get(0);
                        for (int i=0; i<array.length(); i++) {
                            // A missing "scheme" key becomes "" through optString instead of
                            // throwing. FileFormat receives the whole array and the index, so it
                            // reads entry i itself.
                            list.add(ContentScheme.valueOf(((JSONObject)array.get(i)).optString("scheme"), FileFormat.paserFileFormatFromArrayString(array, i)));
                        }
                        
                        // The list is wrapped in a ContentList only after every entry has been
                        // parsed, so the callback never sees a partial list.
                        cb.onComplete(new ContentList(list));
                    } else {
                        // Any result count other than one is reported through ilegalStatusCode,
                        // together with the request id.
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    // Parse failures are reported through illegalJSONFormat, carrying both the
                    // request id and the exception.
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSelfTimer(final GetSelfTimerCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSelfTimer", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    // Exactly one result element is required; any other count goes to
                    // ilegalStatusCode.
                    if (resultsArray.length() == 1) {
                        // getJSONArray(0) throws a JSONException if element 0 is not an array,
                        // which leads to illegalJSONFormat. optInt(0) yields 0 when the inner
                        // value is missing or not numeric.
                        cb.onComplete(new SelfTimerResult(resultsArray.getJSONArray(0).optInt(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    // The id and the exception go to illegalJSONFormat.
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getShootMode(final GetShootModeCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getShootMode", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    // Exactly one result element is required.
                    if (resultsArray.length() == 1) {
                        // The shoot mode is the first string of the nested array. optString(0)
                        // yields "" when it is missing.
                        cb.onComplete(new ShootModeResult(resultsArray.getJSONArray(0).optString(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    // A non-array element 0 ends here as illegalJSONFormat.
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getShutterSpeed(final GetShutterSpeedCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getShutterSpeed", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    // Exactly one result element is required.
                    if (resultsArray.length() == 1) {
                        // The shutter speed is the first string of the nested array, or "" when it
                        // is absent.
                        cb.onComplete(new ShutterSpeedResult(resultsArray.getJSONArray(0).optString(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSourceList(ContentScheme scheme, final GetSourceListCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        // The scheme is the only parameter, serialized by toJsObject(ContentScheme) as {"scheme":
        // ...}. A null scheme is put as null.
        JSONArray params = new JSONArray();
        JsonUtil.put(params, toJsObject(scheme));
        return call("getSourceList", params, "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    // Exactly one result element is required.
                    if (resultsArray.length() == 1) {
                        // The whole nested array is handed to SourceListResult. getJSONArray(0)
                        // throws, and so reaches illegalJSONFormat, if element 0 is not an array.
                        cb.onComplete(new SourceListResult(resultsArray.getJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSteadyMode(final GetSteadyModeCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSteadyMode", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    // Exactly one result element is required.
                    if (resultsArray.length() == 1) {
                        // The steady mode is the first string of the nested array, or "" when it
                        // is absent.
                        cb.onComplete(new SteadyModeResult(resultsArray.getJSONArray(0).optString(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getStillQuality(final GetStillQualityCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getStillQuality", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    // Exactly one result element is required.
                    if (resultsArray.length() == 1) {
                        // The still quality is the first string of the nested array, or "" when it
                        // is absent.
                        cb.onComplete(new StillQualityResult(resultsArray.getJSONArray(0).optString(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getStillSize(final GetStillSizeCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getStillSize", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    // Exactly one result element is required.
                    if (resultsArray.length() == 1) {
                        // Two levels of nesting: element 0 must be an array whose first entry is
                        // an object. Either getter throws a JSONException otherwise.
                        JSONObject obj = resultsArray.getJSONArray(0).getJSONObject(0);
                        // aspect and size are taken with optString, so a missing key becomes ""
                        // instead of failing the call.
                        cb.onComplete(new StillSizeResult(obj.optString("aspect"), obj.optString("size")));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getStorageInformation(final GetStorageInformationCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getStorageInformation", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    // Exactly one result element is required.
                    if (resultsArray.length() == 1) {
                        // The nested storage array is passed whole to StorageInformationResult. A
                        // non-array element 0 ends in illegalJSONFormat.
                        cb.onComplete(new StorageInformationResult(resultsArray.getJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedAudioRecording(final GetSupportedAudioRecordingCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedAudioRecording", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    // Exactly one result element is required.
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) does not throw: a non-array element 0 reaches
                        // SupportedAudioRecordingResult as null.
                        cb.onComplete(new SupportedAudioRecordingResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedAutoPowerOff(final GetSupportedAutoPowerOffCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedAutoPowerOff", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null, not an exception, when element 0 is not an
                        // array.
                        cb.onComplete(new SupportedAutoPowerOffResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedBeepMode(final GetSupportedBeepModeCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedBeepMode", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedBeepModeResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedCameraFunction(final GetSupportedCameraFunctionCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedCameraFunction", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedCameraFunctionResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedColorSetting(final GetSupportedColorSettingCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedColorSetting", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedColorSettingResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedContShootingMode(final GetSupportedContShootingModeCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedContShootingMode", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // This one uses getJSONArray(0), so a non-array element 0 becomes
                        // illegalJSONFormat instead of a null argument.
                        cb.onComplete(new SupportedContShootingModeResult(resultsArray.getJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedContShootingSpeed(final GetSupportedContShootingSpeedCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedContShootingSpeed", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedContShootingSpeedResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedExposureCompensation(final GetSupportedExposureCompensationCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedExposureCompensation", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // getJSONArray(0) is used, so a non-array element 0 is reported as
                        // illegalJSONFormat.
                        cb.onComplete(new SupportedExposureCompensationResult(resultsArray.getJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedExposureMode(final GetSupportedExposureModeCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedExposureMode", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedExposureModeResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedFlashMode(final GetSupportedFlashModeCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedFlashMode", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedFlashModeResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedFlipSetting(final GetSupportedFlipSettingCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedFlipSetting", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedFlipSettingResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedFNumber(final GetSupportedFNumberCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedFNumber", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // getJSONArray(0) is used, so a non-array element 0 is reported as
                        // illegalJSONFormat.
                        cb.onComplete(new SupportedFNumberResult(resultsArray.getJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedFocusMode(final GetSupportedFocusModeCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedFocusMode", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedFocusModeResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedInfraredRemoteControl(final GetSupportedInfraredRemoteControlCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedInfraredRemoteControl", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedInfraredRemoteControlResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedIntervalTime(final GetSupportedIntervalTimeCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedIntervalTime", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedIntervalTimeResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedIsoSpeedRate(final GetSupportedIsoSpeedRateCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedIsoSpeedRate", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedIsoSpeedRateResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedLiveviewSize(final GetSupportedLiveviewSizeCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedLiveviewSize", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedLiveviewSizeResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedLoopRecTime(final GetSupportedLoopRecTimeCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedLoopRecTime", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedLoopRecTimeResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedMovieFileFormat(final GetSupportedMovieFileFormatCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedMovieFileFormat", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedMovieFileFormatResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedMovieQuality(final GetSupportedMovieQualityCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedMovieQuality", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedMovieQualityResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedPostviewImageSize(final GetSupportedPostviewImageSizeCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedPostviewImageSize", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedPostviewImageSizeResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedProgramShift(final GetSupportedProgramShiftCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedProgramShift", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // getJSONArray(0) is used, so a non-array element 0 is reported as
                        // illegalJSONFormat.
                        cb.onComplete(new SupportedProgramShiftResult(resultsArray.getJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedSceneSelection(final GetSupportedSceneSelectionCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedSceneSelection", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedSceneSelectionResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedSelfTimer(final GetSupportedSelfTimerCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedSelfTimer", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedSelfTimerResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedShootMode(final GetSupportedShootModeCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedShootMode", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedShootModeResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedShutterSpeed(final GetSupportedShutterSpeedCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedShutterSpeed", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedShutterSpeedResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedSteadyMode(final GetSupportedSteadyModeCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedSteadyMode", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedSteadyModeResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedStillQuality(final GetSupportedStillQualityCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedStillQuality", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // getJSONArray(0) is used, so a non-array element 0 is reported as
                        // illegalJSONFormat.
                        cb.onComplete(new SupportedStillQualityResult(resultsArray.getJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedStillSize(final GetSupportedStillSizeCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedStillSize", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // getJSONArray(0) is used, so a non-array element 0 is reported as
                        // illegalJSONFormat.
                        cb.onComplete(new SupportedStillSizeResult(resultsArray.getJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedTrackingFocus(final GetSupportedTrackingFocusCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedTrackingFocus", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedTrackingFocusResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedTvColorSystem(final GetSupportedTvColorSystemCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedTvColorSystem", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedTvColorSystemResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedViewAngle(final GetSupportedViewAngleCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedViewAngle", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedViewAngleResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedWhiteBalance(final GetSupportedWhiteBalanceCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedWhiteBalance", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // getJSONArray(0) is used, so a non-array element 0 is reported as
                        // illegalJSONFormat.
                        cb.onComplete(new SupportedWhiteBalanceResult(resultsArray.getJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedWindNoiseReduction(final GetSupportedWindNoiseReductionCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedWindNoiseReduction", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedWindNoiseReductionResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getSupportedZoomSetting(final GetSupportedZoomSettingCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getSupportedZoomSetting", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // optJSONArray(0) passes null when element 0 is not an array.
                        cb.onComplete(new SupportedZoomSettingResult(resultsArray.optJSONArray(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getTouchAFPosition(final GetTouchAFPositionCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getTouchAFPosition", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // Element 0 is fetched with optJSONArray and holds the AF state and a
                        // number.
                        JSONArray array = resultsArray.optJSONArray(0);
                        // The first entry is read as a string ("" if absent), and the second as a
                        // double narrowed to float. A missing second entry gives NaN, while a
                        // value of 12.75 arrives as 12.75f.
                        cb.onComplete(new TouchAFPositionResult(array.optString(0), (float)array.optDouble(1)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getTrackingFocus(final GetTrackingFocusCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getTrackingFocus", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // The tracking focus state is the first string of the nested array, or ""
                        // when it is absent.
                        cb.onComplete(new TrackingFocusResult(resultsArray.getJSONArray(0).optString(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }

    @Override
    public int getTvColorSystem(final GetTvColorSystemCallback cb) {
        // A null callback returns ILLEGAL_ARGUMENT without sending anything.
        if (null == cb)
            return Status.ILLEGAL_ARGUMENT.toInt();

        return call("getTvColorSystem", new JSONArray(), "1.0", cb, new ResultHandler(cb) {
            public void onSuccessful(JSONArray resultsArray, int id) {
                try {
                    if (resultsArray.length() == 1) {
                        // The colour system is the first string of the nested array, or "" when it
                        // is absent.
                        cb.onComplete(new TvColorSystemResult(resultsArray.getJSONArray(0).optString(0)));
                    } else {
                        cb.onError(ServerErrorHandler.ilegalStatusCode(id));
                    }
                } catch (JSONException e) {
                    cb.onError(ServerErrorHandler.illegalJSONFormat(id, e));
                }
            }
        }).toInt();
    }


	@Override
	public int getViewAngle(final GetViewAngleCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		// The API name is kept in a final local so the listener can send the same name to
		// informParseSuccess.
		final String serviceApi = "getViewAngle";
		JSONArray params = new JSONArray();
		// The ResponseListener receives the numeric errorCode and the response text in
		// errorObject.
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				// Only non-null response text is parsed; null goes straight to returnErr.
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						// The cast from the Object in element 0 to int compiles as a cast to
						// Integer followed by unboxing, and the value goes to returnReslt with
						// errorCode.
						callback.returnReslt(errorCode, (int) result.get(0));
						// The early return keeps the success path from also reaching returnErr.
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				// Reached when there is no response text or parsing failed. Status.getStatus maps
				// the numeric errorCode to the Status given to returnErr.
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int getWhiteBalance(final GetWhiteBalanceCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "getWhiteBalance";
		JSONArray params = new JSONArray();
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// The response text must parse as a JSON array, or the catch below runs.
						JSONArray result = new JSONArray(errorObject);
						// Element 0 is cast to JSONObject and converted by
						// whiteBalanceSettingsFromJs before being handed to returnReslt.
						WhiteBalanceSettings whiteBalanceSettings = whiteBalanceSettingsFromJs((JSONObject) result.get(0));
						callback.returnReslt(errorCode, whiteBalanceSettings);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				// A parse failure first calls informParseSuccess(false, ...) and then ends here,
				// so the callback still receives returnErr.
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int getWindNoiseReduction(final GetWindNoiseReductionCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "getWindNoiseReduction";
		JSONArray params = new JSONArray();
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						// Element 0 is cast to String and passed to returnReslt with errorCode.
						callback.returnReslt(errorCode, (String) result.get(0));
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int getZoomSetting(final GetZoomSettingCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "getZoomSetting";
		JSONArray params = new JSONArray();
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						// Element 0 is cast to JSONObject and converted by zoomSettingFromJs.
						ZoomSetting zoomSetting = zoomSettingFromJs((JSONObject) result.get(0));
						callback.returnReslt(errorCode, zoomSetting);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int notifySyncStatus(SyncStatusSource syncStatusSource, final NotifySyncStatusCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "notifySyncStatus";
		JSONArray params = new JSONArray();
		// The sync status source is serialized as uuid and status.
		JsonUtil.put(params, toJsObject(syncStatusSource));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// Parsing the text as a JSON array decides the path: text that parses
						// leads to returnReslt with errorCode alone, and text that does not leads
						// to returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int pauseStreaming(final PauseStreamingCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "pauseStreaming";
		JSONArray params = new JSONArray();
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt with errorCode alone; a failed
						// parse falls through to returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int receiveEvent(boolean longPollingFlag, final ReceiveEventCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "receiveEvent";
		JSONArray params = new JSONArray();
		// longPollingFlag is the only parameter, sent as a JSON boolean, as in getEvent.
		JsonUtil.put(params, longPollingFlag);
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						JSONArray result = new JSONArray(errorObject);
						// Element 0 is cast to JSONObject and converted by
						// receiveEventParamsFromJs.
						ReceiveEventParams receiveEventParams = receiveEventParamsFromJs((JSONObject) result.get(0));
						callback.returnReslt(errorCode, receiveEventParams);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int requestToNotifyAppSpecificEvent(AppSpecificEventPollingFlag appSpecificEventPollingFlag, final RequestToNotifyAppSpecificEventCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "requestToNotifyAppSpecificEvent";
		JSONArray params = new JSONArray();
		// The polling flag struct is serialized by toJsObject(AppSpecificEventPollingFlag).
		JsonUtil.put(params, toJsObject(appSpecificEventPollingFlag));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int requestToNotifyStreamingStatus(Polling polling, final RequestToNotifyStreamingStatusCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "requestToNotifyStreamingStatus";
		JSONArray params = new JSONArray();
		// The Polling struct is serialized as {"polling": ...}.
		JsonUtil.put(params, toJsObject(polling));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int requestToNotifyTerminateApp(final RequestToNotifyTerminateAppCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "requestToNotifyTerminateApp";
		// No parameters are sent.
		JSONArray params = new JSONArray();
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int seekStreamingPosition(SeekPositionMsec seekPositionMsec, final SeekStreamingPositionCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "seekStreamingPosition";
		JSONArray params = new JSONArray();
		// The seek target goes out as {"positionMsec": ...}.
		JsonUtil.put(params, toJsObject(seekPositionMsec));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int setAccessPointInfo(AccessPointInfoParams accessPointInfoParams, final SetAccessPointInfoCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setAccessPointInfo";
		JSONArray params = new JSONArray();
		// ssid, security and password go out in one JSON object.
		JsonUtil.put(params, toJsObject(accessPointInfoParams));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int setActiveApp(AppDetail appDetail, final SetActiveAppCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setActiveApp";
		JSONArray params = new JSONArray();
		// The app detail goes out as uri and data.
		JsonUtil.put(params, toJsObject(appDetail));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int setAppSpecificSettings(AppSpecificSettingsValue appSpecificSettingsValue, final SetAppSpecificSettingsCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setAppSpecificSettings";
		JSONArray params = new JSONArray();
		// The value struct nests its settings array under "settings".
		JsonUtil.put(params, toJsObject(appSpecificSettingsValue));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int setAudioRecording(AudioRecordingParams audioRecordingParams, final SetAudioRecordingCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setAudioRecording";
		JSONArray params = new JSONArray();
		// Sent as {"audioRecording": ...}.
		JsonUtil.put(params, toJsObject(audioRecordingParams));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int setAutoPowerOff(AutoPowerOffParams autoPowerOffParams, final SetAutoPowerOffCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setAutoPowerOff";
		JSONArray params = new JSONArray();
		// Sent as {"autoPowerOff": ...}.
		JsonUtil.put(params, toJsObject(autoPowerOffParams));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int setBeepMode(String string, final SetBeepModeCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setBeepMode";
		JSONArray params = new JSONArray();
		// The beep mode is sent as a bare string, not wrapped in an object.
		JsonUtil.put(params, string);
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int setCameraFunction(String string, final SetCameraFunctionCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setCameraFunction";
		JSONArray params = new JSONArray();
		// The camera function is sent as a bare string.
		JsonUtil.put(params, string);
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int setClientInfo(ClientInfo[] clientInfo, final SetClientInfoCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setClientInfo";
		JSONArray params = new JSONArray();
		// The whole ClientInfo array becomes a single JSON array parameter, and a null array is
		// put as null.
		JsonUtil.put(params, toJsArray(clientInfo));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int setColorSetting(ColorSettingParams colorSettingParams, final SetColorSettingCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setColorSetting";
		JSONArray params = new JSONArray();
		// Sent as {"colorSetting": ...}.
		JsonUtil.put(params, toJsObject(colorSettingParams));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int setContShootingMode(ContShootingModeParams contShootingModeParams, final SetContShootingModeCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setContShootingMode";
		JSONArray params = new JSONArray();
		// Sent as {"contShootingMode": ...}.
		JsonUtil.put(params, toJsObject(contShootingModeParams));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int setContShootingSpeed(ContShootingSpeedParams contShootingSpeedParams, final SetContShootingSpeedCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setContShootingSpeed";
		JSONArray params = new JSONArray();
		// Sent as {"contShootingSpeed": ...}.
		JsonUtil.put(params, toJsObject(contShootingSpeedParams));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int setCurrentTime(CurrentTime currentTime, final SetCurrentTimeCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setCurrentTime";
		JSONArray params = new JSONArray();
		// dateTime and both minute offsets go out in one object.
		JsonUtil.put(params, toJsObject(currentTime));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int setEditingContent(EditingContentUri editingContent, final SetEditingContentCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setEditingContent";
		JSONArray params = new JSONArray();
		// The URIs go out as a JSON array under "uri".
		JsonUtil.put(params, toJsObject(editingContent));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int setExposureCompensation(int exposureCompensation, final SetExposureCompensationCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setExposureCompensation";
		JSONArray params = new JSONArray();
		// The compensation is sent as a bare int, in whatever step units the caller passes.
		JsonUtil.put(params, exposureCompensation);
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int setExposureMode(String string, final SetExposureModeCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setExposureMode";
		JSONArray params = new JSONArray();
		// The exposure mode is sent as a bare string.
		JsonUtil.put(params, string);
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int setFlashMode(String string, final SetFlashModeCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setFlashMode";
		JSONArray params = new JSONArray();
		// The flash mode is sent as a bare string.
		JsonUtil.put(params, string);
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int setFlipSetting(FlipSettingParams flipSettingParams, final SetFlipSettingCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setFlipSetting";
		JSONArray params = new JSONArray();
		// Sent as {"flip": ...}.
		JsonUtil.put(params, toJsObject(flipSettingParams));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int setFNumber(String string, final SetFNumberCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setFNumber";
		JSONArray params = new JSONArray();
		// The f-number is sent as a bare string, not a number.
		JsonUtil.put(params, string);
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int setFocusMode(String string, final SetFocusModeCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setFocusMode";
		JSONArray params = new JSONArray();
		// The focus mode is sent as a bare string.
		JsonUtil.put(params, string);
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int setInfraredRemoteControl(InfraredRemoteControlParams infraredRemoteControlParams, final SetInfraredRemoteControlCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setInfraredRemoteControl";
		JSONArray params = new JSONArray();
		// Sent as {"infraredRemoteControl": ...}.
		JsonUtil.put(params, toJsObject(infraredRemoteControlParams));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int setIntervalTime(IntervalTimeParams intervalTimeParams, final SetIntervalTimeCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setIntervalTime";
		JSONArray params = new JSONArray();
		// Sent as {"intervalTimeSec": ...}, with the interval as a string.
		JsonUtil.put(params, toJsObject(intervalTimeParams));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int setIsoSpeedRate(String string, final SetIsoSpeedRateCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setIsoSpeedRate";
		JSONArray params = new JSONArray();
		// The ISO speed rate is sent as a bare string.
		JsonUtil.put(params, string);
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}

	@Override
	public int setLiveviewFrameInfo(LiveviewFrameInfoParams liveviewFrameInfoParams, final SetLiveviewFrameInfoCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}
		final String serviceApi = "setLiveviewFrameInfo";
		JSONArray params = new JSONArray();
		// Sent as {"frameInfo": ...}.
		JsonUtil.put(params, toJsObject(liveviewFrameInfoParams));
		return call(serviceApi, params, "1.0", callback, new ResponseListener(callback) {
			@Override
			public void onResponse(int errorCode, String errorObject) {
				if (errorObject != null) {
					try {
						// A successful parse selects returnReslt; a failed parse ends in
						// returnErr.
						JSONArray result = new JSONArray(errorObject);
						callback.returnReslt(errorCode);
						return;
					} catch (JSONException e) {informParseSuccess(false, serviceApi);}
				}
				callback.returnErr(errorCode, Status.getStatus(errorCode));
			}
		}).toInt();
	}


	@Override
	public int setLoopRecTime(LoopRecTimeParams params,
			SetLoopRecTimeCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// params_ carries a trailing underscore because the method argument already uses the name
		// params.
		JSONArray params_ = new JSONArray();
		// The struct is serialized as {"loopRecTimeMin": ...}.
		JsonUtil.put(params_, toJsObject(params));

		// The Callback handler receives the user callback in both constructor slots, and the
		// Status from call is returned as an int.
		return call("setLoopRecTime", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setMovieFileFormat(MovieFileFormatParams params,
			SetMovieFileFormatCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		// The struct is serialized as {"movieFileFormat": ...}.
		JsonUtil.put(params_, toJsObject(params));

		// The request is issued through call with a Callback handler built from the user callback.
		return call("setMovieFileFormat", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setMovieQuality(String movieQuality,
			SetMovieQualityCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		// The movie quality is sent as a bare string.
		JsonUtil.put(params_ , movieQuality);

		// The Status from call is returned as an int.
		return call("setMovieQuality", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setPostviewImageSize(String postviewImageSize,
			SetPostviewImageSizeCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		// The postview size is sent as a bare string.
		JsonUtil.put(params_ , postviewImageSize);

		return call("setPostviewImageSize", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setProgramShift(int step,
			SetProgramShiftCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		// step is sent as a bare int.
		JsonUtil.put(params_ , step);

		return call("setProgramShift", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setSceneSelection(SceneSelectionParams params,
			SetSceneSelectionCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		// The scene is serialized as {"scene": ...}.
		JsonUtil.put(params_, toJsObject(params));

		return call("setSceneSelection", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setSelfTimer(int selfTimer,
			SetSelfTimerCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		// The self-timer value is sent as a bare int, mirroring the int that getSelfTimer reads
		// back.
		JsonUtil.put(params_ , selfTimer);

		return call("setSelfTimer", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setShootMode(String shootMode,
			SetShootModeCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		// The shoot mode is sent as a bare string.
		JsonUtil.put(params_ , shootMode);

		return call("setShootMode", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setShutterSpeed(String shutterSpeed,
			SetShutterSpeedCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		// The shutter speed is sent as a bare string.
		JsonUtil.put(params_ , shutterSpeed);

		return call("setShutterSpeed", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setSteadyMode(String steadyMode,
			SetSteadyModeCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		// The steady mode is sent as a bare string.
		JsonUtil.put(params_ , steadyMode);

		return call("setSteadyMode", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setStillQuality(StillQualityParams params,
			SetStillQualityCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		// The struct is serialized as {"stillQuality": ...}.
		JsonUtil.put(params_, toJsObject(params));

		return call("setStillQuality", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setStillSize(String ratio, String size,
			SetStillSizeCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		// The ratio is put first and the size second, matching the aspect-then-size order in which
		// getStillSize reads its object.
		JsonUtil.put(params_ , ratio);
		JsonUtil.put(params_ , size);

		return call("setStillSize", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setStreamingContent(StreamingContentInfo streamingContentInfo,
			SetStreamingContentCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		// The content info goes out as uri and remotePlayType.
		JsonUtil.put(params_, toJsObject(streamingContentInfo));

		return call("setStreamingContent", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setTouchAFPosition(double touchXPosition,
			double touchYPosition, SetTouchAFPositionCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		// x is put before y as two bare doubles, so the position travels as [x, y].
		JsonUtil.put(params_ , touchXPosition);
		JsonUtil.put(params_ , touchYPosition);

		return call("setTouchAFPosition", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setTrackingFocus(TrackingFocusParams params,
			SetTrackingFocusCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		// The struct is serialized as {"trackingFocus": ...}.
		JsonUtil.put(params_, toJsObject(params));

		return call("setTrackingFocus", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setTvColorSystem(TvColorSystemParams params,
			SetTvColorSystemCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		// The struct is serialized as {"tvColorSystem": ...}.
		JsonUtil.put(params_, toJsObject(params));

		return call("setTvColorSystem", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setViewAngle(int viewAngle,
			SetViewAngleCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		// The view angle is sent as a bare int.
		JsonUtil.put(params_ , viewAngle);

		return call("setViewAngle", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setWhiteBalance(String whiteBalance, boolean colorTemperature,
			int colorTemperatureValue, SetWhiteBalanceCallback callback) {
		// A null callback returns ILLEGAL_ARGUMENT without sending anything.
		if (callback == null) {
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		// Three positional values in a fixed order: mode string, colour-temperature flag, then the
		// temperature int. The int is sent whether the flag is true or false.
		JsonUtil.put(params_ , whiteBalance);
		JsonUtil.put(params_ , colorTemperature);
		JsonUtil.put(params_ , colorTemperatureValue);

		return call("setWhiteBalance", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setWindNoiseReduction(WindNoiseReductionParams params,
			SetWindNoiseReductionCallback callback) {
		if (callback == null) {
			// A null callback returns ILLEGAL_ARGUMENT without sending anything.
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		// The struct is serialized as {"windNoiseReduction": ...}.
		JsonUtil.put(params_, toJsObject(params));

		return call("setWindNoiseReduction", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int setZoomSetting(ZoomSettingParams params,
			SetZoomSettingCallback callback) {
		if (callback == null) {
			// A null callback returns ILLEGAL_ARGUMENT without sending anything.
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		// The struct is serialized as {"zoom": ...}.
		JsonUtil.put(params_, toJsObject(params));

		return call("setZoomSetting", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int startAudioRec(StartAudioRecCallback callback) {
		if (callback == null) {
			// A null callback returns ILLEGAL_ARGUMENT without sending anything.
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// Starting audio recording takes no parameters, so the array stays empty.
		JSONArray params_ = new JSONArray();

		return call("startAudioRec", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int startContShooting(
			StartContShootingCallback callback) {
		if (callback == null) {
			// A null callback returns ILLEGAL_ARGUMENT without sending anything.
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent.
		JSONArray params_ = new JSONArray();

		return call("startContShooting", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int startEditingMode(EditingMode editingMode,
			StartEditingModeCallback callback) {
		if (callback == null) {
			// A null callback returns ILLEGAL_ARGUMENT without sending anything.
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		// The editing mode goes out as editingType and a contentType array.
		JsonUtil.put(params_, toJsObject(editingMode));

		return call("startEditingMode", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int startIntervalStillRec(
			StartIntervalStillRecCallback callback) {
		if (callback == null) {
			// A null callback returns ILLEGAL_ARGUMENT without sending anything.
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent.
		JSONArray params_ = new JSONArray();

		return call("startIntervalStillRec", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int startLiveview(StartLiveviewCallback callback) {
		if (callback == null) {
			// A null callback returns ILLEGAL_ARGUMENT without sending anything.
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent; startLiveviewWithSize below is the variant that passes a size.
		JSONArray params_ = new JSONArray();

		return call("startLiveview", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int startLiveviewWithSize(String size,
			StartLiveviewCallback callback) {
		if (callback == null) {
			// A null callback returns ILLEGAL_ARGUMENT without sending anything.
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		// The size string is the only parameter. The callback type is the same
		// StartLiveviewCallback that startLiveview uses.
		JsonUtil.put(params_ , size);

		// The remote name differs from startLiveview, so the two requests go to separate methods.
		return call("startLiveviewWithSize", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int startLoopRec(StartLoopRecCallback callback) {
		if (callback == null) {
			// A null callback returns ILLEGAL_ARGUMENT without sending anything.
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent.
		JSONArray params_ = new JSONArray();

		return call("startLoopRec", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int startMovieRec(StartMovieRecCallback callback) {
		if (callback == null) {
			// A null callback returns ILLEGAL_ARGUMENT without sending anything.
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent.
		JSONArray params_ = new JSONArray();

		return call("startMovieRec", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int startRecMode(StartRecModeCallback callback) {
		if (callback == null) {
			// A null callback returns ILLEGAL_ARGUMENT without sending anything.
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent.
		JSONArray params_ = new JSONArray();

		return call("startRecMode", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int startStreaming(StartStreamingCallback callback) {
		if (callback == null) {
			// A null callback returns ILLEGAL_ARGUMENT without sending anything.
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent; the content to stream is chosen beforehand with
		// setStreamingContent.
		JSONArray params_ = new JSONArray();

		return call("startStreaming", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int stopAudioRec(StopAudioRecCallback callback) {
		if (callback == null) {
			// A null callback returns ILLEGAL_ARGUMENT without sending anything.
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent.
		JSONArray params_ = new JSONArray();

		return call("stopAudioRec", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int stopContShooting(
			StopContShootingCallback callback) {
		if (callback == null) {
			// A null callback returns ILLEGAL_ARGUMENT without sending anything.
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent.
		JSONArray params_ = new JSONArray();

		return call("stopContShooting", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int stopEditingMode(
			StopEditingModeCallback callback) {
		if (callback == null) {
			// A null callback returns ILLEGAL_ARGUMENT without sending anything.
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent, unlike startEditingMode, which sends an EditingMode object.
		JSONArray params_ = new JSONArray();

		return call("stopEditingMode", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int stopIntervalStillRec(
			StopIntervalStillRecCallback callback) {
		if (callback == null) {
			// A null callback returns ILLEGAL_ARGUMENT without sending anything.
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent.
		JSONArray params_ = new JSONArray();

		return call("stopIntervalStillRec", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int stopLiveview(StopLiveviewCallback callback) {
		if (callback == null) {
			// A null callback returns ILLEGAL_ARGUMENT without sending anything.
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent.
		JSONArray params_ = new JSONArray();

		return call("stopLiveview", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int stopLoopRec(StopLoopRecCallback callback) {
		if (callback == null) {
			// A null callback returns ILLEGAL_ARGUMENT without sending anything.
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent.
		JSONArray params_ = new JSONArray();

		return call("stopLoopRec", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int stopMovieRec(StopMovieRecCallback callback) {
		if (callback == null) {
			// A null callback returns ILLEGAL_ARGUMENT without sending anything.
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent.
		JSONArray params_ = new JSONArray();

		return call("stopMovieRec", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int stopRecMode(StopRecModeCallback callback) {
		if (callback == null) {
			// A null callback returns ILLEGAL_ARGUMENT without sending anything.
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent.
		JSONArray params_ = new JSONArray();

		return call("stopRecMode", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int stopStreaming(StopStreamingCallback callback) {
		if (callback == null) {
			// A null callback returns ILLEGAL_ARGUMENT without sending anything.
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		// No parameters are sent.
		JSONArray params_ = new JSONArray();

		return call("stopStreaming", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}

	@Override
	public int terminateApp(TerminateAppInfo terminateAppInfo,
			TerminateAppCallback callback) {
		if (callback == null) {
			// A null callback returns ILLEGAL_ARGUMENT without sending anything.
			return Status.ILLEGAL_ARGUMENT.toInt();
		}

		JSONArray params_ = new JSONArray();
		// The app to terminate is identified by its uri alone.
		JsonUtil.put(params_, toJsObject(terminateAppInfo));

		// The Status from call is returned as an int, as in every API method in this class.
		return call("terminateApp", params_, "1.0", callback,
				new Callback(callback, callback) {
					@Override
					public void onResult(JSONObject obj) {

					}
				}).toInt();
	}
}
