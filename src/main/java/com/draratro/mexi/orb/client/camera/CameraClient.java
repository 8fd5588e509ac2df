package com.draratro.mexi.orb.client.camera;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.webapi.Status;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.GetAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.GetAvailableAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.GetAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.GetAvailableAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.GetAvailableBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.GetBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepvolume.GetAvailableBeepVolumeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepvolume.GetBeepVolumeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode.GetAvailableBluetoothRemotePowerModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode.GetBluetoothRemotePowerModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.GetAvailableCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.GetCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.GetAvailableColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.GetColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FocalDirectionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.PositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.GetAvailableContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.GetContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.GetAvailableContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.GetContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetAvailableExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.GetAvailableExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.GetExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetAvailableFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.GetAvailableFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.GetFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetAvailableFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focalposition.ActChangeFocalPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focalposition.ActShiftFocalPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.GetAvailableFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.GetFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.formatstorage.ActFormatStorageCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.getevent.GetEventCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter.ActHalfPressShutterCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter.CancelHalfPressShutterCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface.GetAvailableHighlightSceneFaceSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface.GetHighlightSceneFaceSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure.GetAvailableIntervalAutoExposureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalshots.GetAvailableIntervalShotsCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.GetAvailableIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.GetAvailableInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.GetAvailableIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.lampmode.GetAvailableLampModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetAvailableLiveviewSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.GetAvailableLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetApplicationInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetAvailableApiListCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.GetAvailableMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetAvailableMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf.GetAvailableNearModeInPFCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.GetAvailablePostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.GetAvailableSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetAvailableSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff.GetAvailableShootingFromPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.GetAvailableShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.GetAvailableShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.silentshooting.GetAvailableSilentShootingSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetAvailableSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.GetAvailableStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetAvailableStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.ActSuperSlowRecBufferingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.ActSuperSlowRecRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.CancelSuperSlowRecRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.takepicture.ActTakePictureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.takepicture.AwaitTakePictureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.CancelTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.ActTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.CancelTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.GetAvailableTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.GetAvailableTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetAvailableViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode.GetAvailableViewAngleModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetAvailableWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.GetAvailableWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting.GetAvailableWirelessFlashSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.ActZoomCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.GetAvailableZoomSettingCallback;

import java.net.URI;
import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.SessionContext;
import com.draratro.mexi.webapi.json.JsonUtil;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorec.StartAudioRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorec.StopAudioRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.SetAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.SetAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.SetBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepvolume.SetBeepVolumeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode.SetBluetoothRemotePowerModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bulbshooting.StartBulbShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bulbshooting.StopBulbShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.SetCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.SetColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.ReceiveEventCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BeepVolumeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BluetoothRemotePowerModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.HighlightSceneFaceSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalAutoExposureParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LampModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LiveviewFrameInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.NearModeInPFParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ShootingFromPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ViewAngleModeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WirelessFlashSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_0.contshooting.StartContShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshooting.StopContShootingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.SetContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.SetContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.SetExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.SetExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.SetFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.SetFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.SetFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.SetFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface.SetHighlightSceneFaceSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure.SetIntervalAutoExposureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalshots.SetIntervalShotsCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec.StartIntervalStillRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec.StopIntervalStillRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.SetIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.SetInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.SetIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.lampmode.SetLampModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StartLiveviewCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StopLiveviewCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo.SetLiveviewFrameInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.SetLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.StartLoopRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.StopLoopRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.SetMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.SetMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.movierec.StartMovieRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.movierec.StopMovieRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf.SetNearModeInPFCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.SetPostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.programshift.SetProgramShiftCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.recmode.StartRecModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.recmode.StopRecModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.SetSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.SetSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff.SetShootingFromPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.SetShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.SetShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.silentshooting.SetSilentShootingSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.SetSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.SetStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.SetStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.StartSuperSlowRecStandbyCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.StopSuperSlowRecStandbyCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.SetTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.SetTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.SetTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.SetViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode.SetViewAngleModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.SetWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.SetWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting.SetWirelessFlashSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.SetZoomSettingCallback;
import org.json.JSONArray;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BeepVolumeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BluetoothRemotePowerModeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.HighlightSceneFaceSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalAutoExposureAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalShotsAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LampModeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.NearModeInPFAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ShootingFromPowerOffAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SilentShootingSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualityAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ViewAngleModeAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParamCandidate;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WirelessFlashSettingAvailableParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingAvailableParams;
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
import com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure.GetIntervalAutoExposureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalshots.GetIntervalShotsCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.GetIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.GetInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.GetIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.lampmode.GetLampModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetLiveviewSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo.GetLiveviewFrameInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.GetLoopRecTimeCallback;
import java.util.List;
import com.draratro.scalar.webapi.service.camera.v1_0.audiorecording.GetSupportedAudioRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.autopoweroff.GetSupportedAutoPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepmode.GetSupportedBeepModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.beepvolume.GetSupportedBeepVolumeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.bluetoothremotepowermode.GetSupportedBluetoothRemotePowerModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.cameraFunction.GetSupportedCameraFunctionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.color.GetSupportedColorSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AudioRecordingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.AutoPowerOffSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BeepVolumeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.BluetoothRemotePowerModeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ColorSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingModeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ContShootingSpeedSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StorageInformationParams;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingmode.GetSupportedContShootingModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.contshootingspeed.GetSupportedContShootingSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetSupportedExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.GetSupportedExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.GetSupportedFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.GetMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf.GetNearModeInPFCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.GetPostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.GetSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff.GetShootingFromPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.GetShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.GetShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.silentshooting.GetSilentShootingSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.GetStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.storageinformation.GetStorageInformationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FlipSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.HighlightSceneFaceSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.InfraredRemoteControlSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalAutoExposureSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalShotsSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.IntervalTimeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LampModeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.LoopRecTimeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.MovieFileFormatSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.NearModeInPFSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SceneSelectionSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ShootingFromPowerOffSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.SilentShootingSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillQualitySupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetSupportedFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.GetSupportedFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.GetSupportedFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface.GetSupportedHighlightSceneFaceSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure.GetSupportedIntervalAutoExposureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalshots.GetSupportedIntervalShotsCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.GetSupportedIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.GetSupportedInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.GetSupportedIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.lampmode.GetSupportedLampModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetSupportedLiveviewSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.GetSupportedLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.GetSupportedMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetSupportedMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf.GetSupportedNearModeInPFCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.GetSupportedPostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.programshift.GetSupportedProgramShiftCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.GetSupportedSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetSupportedSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff.GetSupportedShootingFromPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.GetSupportedShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.GetSupportedShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.silentshooting.GetSupportedSilentShootingSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetSupportedSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.GetSupportedStillQualityCallback;
import org.json.JSONObject;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TemporarilyUnavailableApiList;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TouchAFCurrentPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TrackingFocusSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TvColorSystemSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ViewAngleModeSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WindNoiseReductionSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WirelessFlashSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.ZoomSettingSupportedParams;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetTemporarilyUnavailableApiListCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetSupportedStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.GetTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.GetSupportedTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.GetTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.GetSupportedTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.GetTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetSupportedViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode.GetSupportedViewAngleModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode.GetViewAngleModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetSupportedWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.GetSupportedWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.GetWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting.GetSupportedWirelessFlashSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting.GetWirelessFlashSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.GetSupportedZoomSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.GetZoomSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.TouchAFPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventAutoPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventBatteryInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventColorSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContShootingModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContShootingSpeedParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFlipSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventInfraredRemoteControlParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventIntervalTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventMovieFileFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventNumberOfShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventRecordingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventSceneSelectionParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStillQualityParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTimeCodeFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTimeCodeMakeModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTimeCodePresetParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTimeCodeRunModeParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTrackingFocusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTrackingFocusStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTvColorSystemParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventUserBitPresetParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventUserBitTimeRecParams;
import com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventZoomSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAudioRecordingParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLoopRecTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventWindNoiseReductionParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBulbCapturingTimeParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBulbShootingParams;
import com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSilentShootingSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBeepVolumeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBluetoothRemotePowerModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventGpsStatusParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventHighlightSceneFaceSettingParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventIntervalAutoExposureParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventIntervalShotsParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventLampModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventShootingFromPowerOffParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTemporarilyUnavailableApiListParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventViewAngleModeParams;
import com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventZoomScaleParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFocalPositionMarkerInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFocalPositionParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSuperSlowRecInfoParams;
import com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSuperSlowRecTimingParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventRecordingVideoFormatParams;
import com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventWirelessFlashSettingParams;

/**
 * Each public method here takes the request arguments and a callback, and forwards them unchanged
 * to an overload with one more trailing int argument. It adds no checks, conversion or state of
 * its own, and returns that overload's Status as is.
 */
public class CameraClient extends OrbClient {

    /**
     * The URI goes straight to OrbClient. Nothing here checks or normalises it, so a malformed or
     * null value reaches the superclass as given.
     */
    public CameraClient(URI url) {
        super(url);
    }

    // actChangeFocalPosition

    public Status actChangeFocalPosition(FocalDirectionParams params, ActChangeFocalPositionCallback callback) {
        // Every two-argument form in this class passes Integer.MIN_VALUE (-2147483648) as the
        // trailing int. Callers that need a different value must call the overload that takes the
        // int directly. Changing the constant in one forwarder alone would make that call behave
        // unlike all the others.
        return actChangeFocalPosition(params, callback, Integer.MIN_VALUE);
    }

    // actFormatStorage

    public Status actFormatStorage(String storage, ActFormatStorageCallback callback) {
        // The storage string is passed through unchecked. This method does no empty-string or null
        // handling before the request is made.
        return actFormatStorage(storage, callback, Integer.MIN_VALUE);
    }

    // actHalfPressShutter

    public Status actHalfPressShutter(ActHalfPressShutterCallback callback) {
        // Pairs with cancelHalfPressShutter further down. Nothing in this class tracks whether a
        // half-press is active, so calling them in order is left to the caller.
        return actHalfPressShutter(callback, Integer.MIN_VALUE);
    }

    // actShiftFocalPosition

    public Status actShiftFocalPosition(FocalDirectionParams params, ActShiftFocalPositionCallback callback) {
        // Takes the same FocalDirectionParams type as actChangeFocalPosition. The two differ only
        // in which overload and callback type they use.
        return actShiftFocalPosition(params, callback, Integer.MIN_VALUE);
    }

    // actSuperSlowRecBuffering

    public Status actSuperSlowRecBuffering(ActSuperSlowRecBufferingCallback callback) {
        // Pairs with actSuperSlowRecRecording and cancelSuperSlowRecRecording. This class does not
        // enforce any order between buffering, recording and cancelling.
        return actSuperSlowRecBuffering(callback, Integer.MIN_VALUE);
    }

    // actSuperSlowRecRecording

    public Status actSuperSlowRecRecording(ActSuperSlowRecRecordingCallback callback) {
        return actSuperSlowRecRecording(callback, Integer.MIN_VALUE);
    }

    // actTakePicture

    public Status actTakePicture(ActTakePictureCallback callback) {
        // Pairs with awaitTakePicture. No state links the two calls here, so awaiting is a
        // separate request the caller must make.
        return actTakePicture(callback, Integer.MIN_VALUE);
    }

    // actTrackingFocus

    public Status actTrackingFocus(PositionParams params, ActTrackingFocusCallback callback) {
        // PositionParams is passed by reference as given. Whether it is read now or later depends
        // on the overload, so avoid mutating it while the request is pending.
        return actTrackingFocus(params, callback, Integer.MIN_VALUE);
    }

    // actZoom

    public Status actZoom(String direction, String movement, ActZoomCallback callback) {
        // The direction and movement strings are forwarded verbatim. No set of allowed values is
        // enforced in this class.
        return actZoom(direction, movement, callback, Integer.MIN_VALUE);
    }

    // awaitTakePicture

    public Status awaitTakePicture(AwaitTakePictureCallback callback) {
        // Sent as its own request with the fixed trailing value, independent of any earlier
        // actTakePicture call.
        return awaitTakePicture(callback, Integer.MIN_VALUE);
    }

    // cancelHalfPressShutter

    public Status cancelHalfPressShutter(CancelHalfPressShutterCallback callback) {
        // Sent even if no half-press was started. This class keeps no flag to skip it.
        return cancelHalfPressShutter(callback, Integer.MIN_VALUE);
    }

    // cancelSuperSlowRecRecording

    public Status cancelSuperSlowRecRecording(CancelSuperSlowRecRecordingCallback callback) {
        // Sent regardless of whether a super slow recording was started through this client.
        return cancelSuperSlowRecRecording(callback, Integer.MIN_VALUE);
    }

    // cancelTouchAFPosition

    public Status cancelTouchAFPosition(CancelTouchAFPositionCallback callback) {
        // Like the other cancel calls, this carries no arguments besides the callback, so it
        // cannot target one particular position.
        return cancelTouchAFPosition(callback, Integer.MIN_VALUE);
    }

    // cancelTrackingFocus

    public Status cancelTrackingFocus(CancelTrackingFocusCallback callback) {
        // Sent independently of actTrackingFocus. No tracking state is kept here.
        return cancelTrackingFocus(callback, Integer.MIN_VALUE);
    }

    // getApplicationInfo

    public Status getApplicationInfo(GetApplicationInfoCallback callback) {
        return getApplicationInfo(callback, Integer.MIN_VALUE);
    }

    // getAudioRecording

    public Status getAudioRecording(GetAudioRecordingCallback callback) {
        return getAudioRecording(callback, Integer.MIN_VALUE);
    }

    // getAutoPowerOff

    public Status getAutoPowerOff(GetAutoPowerOffCallback callback) {
        return getAutoPowerOff(callback, Integer.MIN_VALUE);
    }

    // getAvailableApiList

    public Status getAvailableApiList(GetAvailableApiListCallback callback) {
        // The trailing value is the same as in every other method here. Querying the API list
        // therefore uses the same trailing value as the calls it may be used to guard.
        return getAvailableApiList(callback, Integer.MIN_VALUE);
    }

    // getAvailableAudioRecording

    public Status getAvailableAudioRecording(GetAvailableAudioRecordingCallback callback) {
        return getAvailableAudioRecording(callback, Integer.MIN_VALUE);
    }

    // getAvailableAutoPowerOff

    public Status getAvailableAutoPowerOff(GetAvailableAutoPowerOffCallback callback) {
        return getAvailableAutoPowerOff(callback, Integer.MIN_VALUE);
    }

    // getAvailableBeepMode

    public Status getAvailableBeepMode(GetAvailableBeepModeCallback callback) {
        return getAvailableBeepMode(callback, Integer.MIN_VALUE);
    }

    // getAvailableBeepVolume

    public Status getAvailableBeepVolume(GetAvailableBeepVolumeCallback callback) {
        return getAvailableBeepVolume(callback, Integer.MIN_VALUE);
    }

    // getAvailableBluetoothRemotePowerMode

    public Status getAvailableBluetoothRemotePowerMode(GetAvailableBluetoothRemotePowerModeCallback callback) {
        return getAvailableBluetoothRemotePowerMode(callback, Integer.MIN_VALUE);
    }

    // getAvailableCameraFunction

    public Status getAvailableCameraFunction(GetAvailableCameraFunctionCallback callback) {
        return getAvailableCameraFunction(callback, Integer.MIN_VALUE);
    }

    // getAvailableColorSetting

    public Status getAvailableColorSetting(GetAvailableColorSettingCallback callback) {
        return getAvailableColorSetting(callback, Integer.MIN_VALUE);
    }

    // getAvailableContShootingMode

    public Status getAvailableContShootingMode(GetAvailableContShootingModeCallback callback) {
        return getAvailableContShootingMode(callback, Integer.MIN_VALUE);
    }

    // getAvailableContShootingSpeed

    public Status getAvailableContShootingSpeed(GetAvailableContShootingSpeedCallback callback) {
        return getAvailableContShootingSpeed(callback, Integer.MIN_VALUE);
    }

    // getAvailableExposureCompensation

    public Status getAvailableExposureCompensation(GetAvailableExposureCompensationCallback callback) {
        return getAvailableExposureCompensation(callback, Integer.MIN_VALUE);
    }

    // getAvailableExposureMode

    public Status getAvailableExposureMode(GetAvailableExposureModeCallback callback) {
        return getAvailableExposureMode(callback, Integer.MIN_VALUE);
    }

    // getAvailableFNumber

    public Status getAvailableFNumber(GetAvailableFNumberCallback callback) {
        return getAvailableFNumber(callback, Integer.MIN_VALUE);
    }

    // getAvailableFlashMode

    public Status getAvailableFlashMode(GetAvailableFlashModeCallback callback) {
        return getAvailableFlashMode(callback, Integer.MIN_VALUE);
    }

    // getAvailableFlipSetting

    public Status getAvailableFlipSetting(GetAvailableFlipSettingCallback callback) {
        return getAvailableFlipSetting(callback, Integer.MIN_VALUE);
    }

    // getAvailableFocusMode

    public Status getAvailableFocusMode(GetAvailableFocusModeCallback callback) {
        return getAvailableFocusMode(callback, Integer.MIN_VALUE);
    }

    // getAvailableHighlightSceneFaceSetting

    public Status getAvailableHighlightSceneFaceSetting(GetAvailableHighlightSceneFaceSettingCallback callback) {
        return getAvailableHighlightSceneFaceSetting(callback, Integer.MIN_VALUE);
    }

    // getAvailableInfraredRemoteControl

    public Status getAvailableInfraredRemoteControl(GetAvailableInfraredRemoteControlCallback callback) {
        return getAvailableInfraredRemoteControl(callback, Integer.MIN_VALUE);
    }

    // getAvailableIntervalAutoExposure

    public Status getAvailableIntervalAutoExposure(GetAvailableIntervalAutoExposureCallback callback) {
        return getAvailableIntervalAutoExposure(callback, Integer.MIN_VALUE);
    }

    // getAvailableIntervalShots

    public Status getAvailableIntervalShots(GetAvailableIntervalShotsCallback callback) {
        return getAvailableIntervalShots(callback, Integer.MIN_VALUE);
    }

    // getAvailableIntervalTime

    public Status getAvailableIntervalTime(GetAvailableIntervalTimeCallback callback) {
        return getAvailableIntervalTime(callback, Integer.MIN_VALUE);
    }

    // getAvailableIsoSpeedRate

    public Status getAvailableIsoSpeedRate(GetAvailableIsoSpeedRateCallback callback) {
        return getAvailableIsoSpeedRate(callback, Integer.MIN_VALUE);
    }

    // getAvailableLampMode

    public Status getAvailableLampMode(GetAvailableLampModeCallback callback) {
        return getAvailableLampMode(callback, Integer.MIN_VALUE);
    }

    // getAvailableLiveviewSize

    public Status getAvailableLiveviewSize(GetAvailableLiveviewSizeCallback callback) {
        return getAvailableLiveviewSize(callback, Integer.MIN_VALUE);
    }

    // getAvailableLoopRecTime

    public Status getAvailableLoopRecTime(GetAvailableLoopRecTimeCallback callback) {
        return getAvailableLoopRecTime(callback, Integer.MIN_VALUE);
    }

    // getAvailableMovieFileFormat

    public Status getAvailableMovieFileFormat(GetAvailableMovieFileFormatCallback callback) {
        return getAvailableMovieFileFormat(callback, Integer.MIN_VALUE);
    }

    // getAvailableMovieQuality

    public Status getAvailableMovieQuality(GetAvailableMovieQualityCallback callback) {
        return getAvailableMovieQuality(callback, Integer.MIN_VALUE);
    }

    // getAvailableNearModeInPF

    public Status getAvailableNearModeInPF(GetAvailableNearModeInPFCallback callback) {
        return getAvailableNearModeInPF(callback, Integer.MIN_VALUE);
    }

    // getAvailablePostviewImageSize

    public Status getAvailablePostviewImageSize(GetAvailablePostviewImageSizeCallback callback) {
        return getAvailablePostviewImageSize(callback, Integer.MIN_VALUE);
    }

    // getAvailableSceneSelection

    public Status getAvailableSceneSelection(GetAvailableSceneSelectionCallback callback) {
        return getAvailableSceneSelection(callback, Integer.MIN_VALUE);
    }

    // getAvailableSelfTimer

    public Status getAvailableSelfTimer(GetAvailableSelfTimerCallback callback) {
        return getAvailableSelfTimer(callback, Integer.MIN_VALUE);
    }

    // getAvailableShootMode

    public Status getAvailableShootMode(GetAvailableShootModeCallback callback) {
        return getAvailableShootMode(callback, Integer.MIN_VALUE);
    }

    // getAvailableShootingFromPowerOff

    public Status getAvailableShootingFromPowerOff(GetAvailableShootingFromPowerOffCallback callback) {
        return getAvailableShootingFromPowerOff(callback, Integer.MIN_VALUE);
    }

    // getAvailableShutterSpeed

    public Status getAvailableShutterSpeed(GetAvailableShutterSpeedCallback callback) {
        return getAvailableShutterSpeed(callback, Integer.MIN_VALUE);
    }

    // getAvailableSilentShootingSetting

    public Status getAvailableSilentShootingSetting(GetAvailableSilentShootingSettingCallback callback) {
        return getAvailableSilentShootingSetting(callback, Integer.MIN_VALUE);
    }

    // getAvailableSteadyMode

    public Status getAvailableSteadyMode(GetAvailableSteadyModeCallback callback) {
        return getAvailableSteadyMode(callback, Integer.MIN_VALUE);
    }

    // getAvailableStillQuality

    public Status getAvailableStillQuality(GetAvailableStillQualityCallback callback) {
        return getAvailableStillQuality(callback, Integer.MIN_VALUE);
    }

    // getAvailableStillSize

    public Status getAvailableStillSize(GetAvailableStillSizeCallback callback) {
        return getAvailableStillSize(callback, Integer.MIN_VALUE);
    }

    // getAvailableTrackingFocus

    public Status getAvailableTrackingFocus(GetAvailableTrackingFocusCallback callback) {
        return getAvailableTrackingFocus(callback, Integer.MIN_VALUE);
    }

    // getAvailableTvColorSystem

    public Status getAvailableTvColorSystem(GetAvailableTvColorSystemCallback callback) {
        return getAvailableTvColorSystem(callback, Integer.MIN_VALUE);
    }

    // getAvailableViewAngle

    public Status getAvailableViewAngle(GetAvailableViewAngleCallback callback) {
        return getAvailableViewAngle(callback, Integer.MIN_VALUE);
    }

    // getAvailableViewAngleMode

    public Status getAvailableViewAngleMode(GetAvailableViewAngleModeCallback callback) {
        return getAvailableViewAngleMode(callback, Integer.MIN_VALUE);
    }

    // getAvailableWhiteBalance

    public Status getAvailableWhiteBalance(GetAvailableWhiteBalanceCallback callback) {
        return getAvailableWhiteBalance(callback, Integer.MIN_VALUE);
    }

    // getAvailableWindNoiseReduction

    public Status getAvailableWindNoiseReduction(GetAvailableWindNoiseReductionCallback callback) {
        return getAvailableWindNoiseReduction(callback, Integer.MIN_VALUE);
    }

    // getAvailableWirelessFlashSetting

    public Status getAvailableWirelessFlashSetting(GetAvailableWirelessFlashSettingCallback callback) {
        return getAvailableWirelessFlashSetting(callback, Integer.MIN_VALUE);
    }

    // getAvailableZoomSetting

    public Status getAvailableZoomSetting(GetAvailableZoomSettingCallback callback) {
        return getAvailableZoomSetting(callback, Integer.MIN_VALUE);
    }

    // getBeepMode

    public Status getBeepMode(GetBeepModeCallback callback) {
        return getBeepMode(callback, Integer.MIN_VALUE);
    }

    // getBeepVolume

    public Status getBeepVolume(GetBeepVolumeCallback callback) {
        return getBeepVolume(callback, Integer.MIN_VALUE);
    }

    // getBluetoothRemotePowerMode

    public Status getBluetoothRemotePowerMode(GetBluetoothRemotePowerModeCallback callback) {
        return getBluetoothRemotePowerMode(callback, Integer.MIN_VALUE);
    }

    // getCameraFunction

    public Status getCameraFunction(GetCameraFunctionCallback callback) {
        return getCameraFunction(callback, Integer.MIN_VALUE);
    }

    // getColorSetting

    public Status getColorSetting(GetColorSettingCallback callback) {
        return getColorSetting(callback, Integer.MIN_VALUE);
    }

    // getContShootingMode

    public Status getContShootingMode(GetContShootingModeCallback callback) {
        return getContShootingMode(callback, Integer.MIN_VALUE);
    }

    // getContShootingSpeed

    public Status getContShootingSpeed(GetContShootingSpeedCallback callback) {
        return getContShootingSpeed(callback, Integer.MIN_VALUE);
    }

    // getEvent

    public Status getEvent(boolean longPollingFlag, GetEventCallback callback) {
        // The only method with a boolean request argument. The flag is forwarded unchanged, so
        // true and false differ only in what the overload does with it. The trailing value stays
        // Integer.MIN_VALUE either way.
        return getEvent(longPollingFlag, callback, Integer.MIN_VALUE);
    }

    // getExposureCompensation

    public Status getExposureCompensation(GetExposureCompensationCallback callback) {
        return getExposureCompensation(callback, Integer.MIN_VALUE);
    }

    // getExposureMode

    public Status getExposureMode(GetExposureModeCallback callback) {
        return getExposureMode(callback, Integer.MIN_VALUE);
    }

    // getFNumber

    public Status getFNumber(GetFNumberCallback callback) {
        return getFNumber(callback, Integer.MIN_VALUE);
    }

    // getFlashMode

    public Status getFlashMode(GetFlashModeCallback callback) {
        return getFlashMode(callback, Integer.MIN_VALUE);
    }

    // getFlipSetting

    public Status getFlipSetting(GetFlipSettingCallback callback) {
        return getFlipSetting(callback, Integer.MIN_VALUE);
    }

    // getFocusMode

    public Status getFocusMode(GetFocusModeCallback callback) {
        return getFocusMode(callback, Integer.MIN_VALUE);
    }

    // getHighlightSceneFaceSetting

    public Status getHighlightSceneFaceSetting(GetHighlightSceneFaceSettingCallback callback) {
        // Same forwarding pattern as every other method here. A new endpoint added to this class
        // should follow it: take the request arguments and callback, pass Integer.MIN_VALUE last,
        // and return the resulting Status.
        return getHighlightSceneFaceSetting(callback, Integer.MIN_VALUE);
    }


    /**
     * The endpoint and session context go to OrbClient unchanged; this class adds no state of its
     * own.
     */
    public CameraClient(URI endpoint, SessionContext context) {
        super(endpoint, context);
    }

    /**
     * Change focal position method.
     *
     * @param params parameters.
     * @param orbCallback callback.
     * @param requestId Request ID.
     * @return Status of calling.
     */
    public Status actChangeFocalPosition(FocalDirectionParams params,
            final ActChangeFocalPositionCallback orbCallback, int requestId) {
        // The check runs before any JSON is built or any request is sent. A missing callback
        // therefore fails at once with IllegalArgumentException, and no request goes out with
        // nobody to receive its result.
        if (orbCallback == null)
            throw new IllegalArgumentException("required parameter is not set.");
        // The request parameter list holds exactly one element: the JSON form of params produced
        // by its converter.
        JSONArray jsonParams = new JSONArray();
        JsonUtil.put(jsonParams, FocalDirectionParams.Converter.REF.toJson(params));
        // The method name and the version string "1.0" are passed together with the request ID the
        // caller gave. The proxy below decides which callback method sees the reply.
        return call("actChangeFocalPosition", jsonParams, "1.0",
                new CallbackProxy(orbCallback) {
                    @Override
                    public void handleResult(JSONArray result) {
                        // A successful reply to this method carries no values, so an empty array
                        // is the only accepted shape. For example, [] ends in returnCb(), while
                        // null or [0] ends in handleStatus with the ILLEGAL_RESPONSE code. Exactly
                        // one of the two is called per result.
                        if (result == null || result.length() != 0) {
                            orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                        } else {
                            orbCallback.returnCb();
                        }
                    }
                }, requestId);
    }

    // The overloads below pass Integer.MIN_VALUE as the request ID, i.e. no explicit ID.
    public Status receiveEvent(boolean polling, ReceiveEventCallback callback) {
        // The polling flag is forwarded as is, and only the request ID is filled in. Unlike
        // actChangeFocalPosition, none of these short forms checks its callback for null itself.
        return receiveEvent(polling, callback, Integer.MIN_VALUE);
    }

    public Status setAudioRecording(AudioRecordingParams params, SetAudioRecordingCallback callback) {
        // Every short form uses the same Integer.MIN_VALUE, so changing that value means changing
        // all of them together.
        return setAudioRecording(params, callback, Integer.MIN_VALUE);
    }

    public Status setAutoPowerOff(AutoPowerOffParams params, SetAutoPowerOffCallback callback) {
        return setAutoPowerOff(params, callback, Integer.MIN_VALUE);
    }

    public Status setBeepMode(String mode, SetBeepModeCallback callback) {
        return setBeepMode(mode, callback, Integer.MIN_VALUE);
    }

    public Status setBeepVolume(BeepVolumeParams params, SetBeepVolumeCallback callback) {
        return setBeepVolume(params, callback, Integer.MIN_VALUE);
    }

    public Status setBluetoothRemotePowerMode(BluetoothRemotePowerModeParams params,
            SetBluetoothRemotePowerModeCallback callback) {
        return setBluetoothRemotePowerMode(params, callback, Integer.MIN_VALUE);
    }

    public Status setCameraFunction(String function, SetCameraFunctionCallback callback) {
        return setCameraFunction(function, callback, Integer.MIN_VALUE);
    }

    public Status setColorSetting(ColorSettingParams params, SetColorSettingCallback callback) {
        return setColorSetting(params, callback, Integer.MIN_VALUE);
    }

    public Status setContShootingMode(ContShootingModeParams params, SetContShootingModeCallback callback) {
        return setContShootingMode(params, callback, Integer.MIN_VALUE);
    }

    public Status setContShootingSpeed(ContShootingSpeedParams params, SetContShootingSpeedCallback callback) {
        return setContShootingSpeed(params, callback, Integer.MIN_VALUE);
    }

    /**
     * The index is passed through as given; no range check happens here.
     */
    public Status setExposureCompensation(int index, SetExposureCompensationCallback callback) {
        return setExposureCompensation(index, callback, Integer.MIN_VALUE);
    }

    public Status setExposureMode(String mode, SetExposureModeCallback callback) {
        return setExposureMode(mode, callback, Integer.MIN_VALUE);
    }

    public Status setFNumber(String fNumber, SetFNumberCallback callback) {
        return setFNumber(fNumber, callback, Integer.MIN_VALUE);
    }

    public Status setFlashMode(String mode, SetFlashModeCallback callback) {
        return setFlashMode(mode, callback, Integer.MIN_VALUE);
    }

    public Status setFlipSetting(FlipSettingParams params, SetFlipSettingCallback callback) {
        return setFlipSetting(params, callback, Integer.MIN_VALUE);
    }

    public Status setFocusMode(String mode, SetFocusModeCallback callback) {
        return setFocusMode(mode, callback, Integer.MIN_VALUE);
    }

    public Status setHighlightSceneFaceSetting(HighlightSceneFaceSettingParams params,
            SetHighlightSceneFaceSettingCallback callback) {
        return setHighlightSceneFaceSetting(params, callback, Integer.MIN_VALUE);
    }

    public Status setInfraredRemoteControl(InfraredRemoteControlParams params,
            SetInfraredRemoteControlCallback callback) {
        return setInfraredRemoteControl(params, callback, Integer.MIN_VALUE);
    }

    public Status setIntervalAutoExposure(IntervalAutoExposureParams params, SetIntervalAutoExposureCallback callback) {
        return setIntervalAutoExposure(params, callback, Integer.MIN_VALUE);
    }

    public Status setIntervalShots(IntervalShotsParams params, SetIntervalShotsCallback callback) {
        return setIntervalShots(params, callback, Integer.MIN_VALUE);
    }

    public Status setIntervalTime(IntervalTimeParams params, SetIntervalTimeCallback callback) {
        return setIntervalTime(params, callback, Integer.MIN_VALUE);
    }

    public Status setIsoSpeedRate(String isoSpeedRate, SetIsoSpeedRateCallback callback) {
        return setIsoSpeedRate(isoSpeedRate, callback, Integer.MIN_VALUE);
    }

    public Status setLampMode(LampModeParams params, SetLampModeCallback callback) {
        return setLampMode(params, callback, Integer.MIN_VALUE);
    }

    public Status setLiveviewFrameInfo(LiveviewFrameInfoParams params, SetLiveviewFrameInfoCallback callback) {
        return setLiveviewFrameInfo(params, callback, Integer.MIN_VALUE);
    }

    public Status setLoopRecTime(LoopRecTimeParams params, SetLoopRecTimeCallback callback) {
        return setLoopRecTime(params, callback, Integer.MIN_VALUE);
    }

    public Status setMovieFileFormat(MovieFileFormatParams params, SetMovieFileFormatCallback callback) {
        return setMovieFileFormat(params, callback, Integer.MIN_VALUE);
    }

    public Status setMovieQuality(String quality, SetMovieQualityCallback callback) {
        return setMovieQuality(quality, callback, Integer.MIN_VALUE);
    }

    public Status setNearModeInPF(NearModeInPFParams params, SetNearModeInPFCallback callback) {
        return setNearModeInPF(params, callback, Integer.MIN_VALUE);
    }

    public Status setPostviewImageSize(String size, SetPostviewImageSizeCallback callback) {
        return setPostviewImageSize(size, callback, Integer.MIN_VALUE);
    }

    /**
     * The shift value is forwarded without a range check, and negative values reach the full form
     * unchanged.
     */
    public Status setProgramShift(int shift, SetProgramShiftCallback callback) {
        return setProgramShift(shift, callback, Integer.MIN_VALUE);
    }

    public Status setSceneSelection(SceneSelectionParams params, SetSceneSelectionCallback callback) {
        return setSceneSelection(params, callback, Integer.MIN_VALUE);
    }

    /**
     * The timer value is forwarded unchanged, including zero and negative values.
     */
    public Status setSelfTimer(int timer, SetSelfTimerCallback callback) {
        return setSelfTimer(timer, callback, Integer.MIN_VALUE);
    }

    public Status setShootMode(String mode, SetShootModeCallback callback) {
        return setShootMode(mode, callback, Integer.MIN_VALUE);
    }

    public Status setShootingFromPowerOff(ShootingFromPowerOffParams params, SetShootingFromPowerOffCallback callback) {
        return setShootingFromPowerOff(params, callback, Integer.MIN_VALUE);
    }

    public Status setShutterSpeed(String shutterSpeed, SetShutterSpeedCallback callback) {
        return setShutterSpeed(shutterSpeed, callback, Integer.MIN_VALUE);
    }

    public Status setSilentShootingSetting(SilentShootingSettingParams params,
            SetSilentShootingSettingCallback callback) {
        return setSilentShootingSetting(params, callback, Integer.MIN_VALUE);
    }

    public Status setSteadyMode(String mode, SetSteadyModeCallback callback) {
        return setSteadyMode(mode, callback, Integer.MIN_VALUE);
    }

    public Status setStillQuality(StillQualityParams params, SetStillQualityCallback callback) {
        return setStillQuality(params, callback, Integer.MIN_VALUE);
    }

    /**
     * The aspect comes before the size. Both are plain strings, so swapping them compiles without
     * error and sends the values in the wrong order.
     */
    public Status setStillSize(String aspect, String size, SetStillSizeCallback callback) {
        return setStillSize(aspect, size, callback, Integer.MIN_VALUE);
    }

    /**
     * x comes before y. Both are doubles, so swapping them compiles without error. No range check
     * is done on either value here.
     */
    public Status setTouchAFPosition(double x, double y, SetTouchAFPositionCallback callback) {
        return setTouchAFPosition(x, y, callback, Integer.MIN_VALUE);
    }

    public Status setTrackingFocus(TrackingFocusParams params, SetTrackingFocusCallback callback) {
        return setTrackingFocus(params, callback, Integer.MIN_VALUE);
    }

    public Status setTvColorSystem(TvColorSystemParams params, SetTvColorSystemCallback callback) {
        return setTvColorSystem(params, callback, Integer.MIN_VALUE);
    }

    /**
     * The angle is forwarded without a range check.
     */
    public Status setViewAngle(int angle, SetViewAngleCallback callback) {
        return setViewAngle(angle, callback, Integer.MIN_VALUE);
    }

    public Status setViewAngleMode(ViewAngleModeParams params, SetViewAngleModeCallback callback) {
        return setViewAngleMode(params, callback, Integer.MIN_VALUE);
    }

    /**
     * colorTemperature is forwarded even when colorTemperatureEnabled is false. This wrapper sends
     * all three values every time and leaves their interpretation to the full form.
     */
    public Status setWhiteBalance(String mode, boolean colorTemperatureEnabled, int colorTemperature,
            SetWhiteBalanceCallback callback) {
        return setWhiteBalance(mode, colorTemperatureEnabled, colorTemperature, callback, Integer.MIN_VALUE);
    }

    public Status setWindNoiseReduction(WindNoiseReductionParams params, SetWindNoiseReductionCallback callback) {
        return setWindNoiseReduction(params, callback, Integer.MIN_VALUE);
    }

    public Status setWirelessFlashSetting(WirelessFlashSettingParams params, SetWirelessFlashSettingCallback callback) {
        return setWirelessFlashSetting(params, callback, Integer.MIN_VALUE);
    }

    public Status setZoomSetting(ZoomSettingParams params, SetZoomSettingCallback callback) {
        return setZoomSetting(params, callback, Integer.MIN_VALUE);
    }

    /**
     * The start and stop wrappers below take only a callback. Each start form is paired with a
     * stop form that uses its own callback type, so the two cannot be swapped at the call site.
     */
    public Status startAudioRec(StartAudioRecCallback callback) {
        return startAudioRec(callback, Integer.MIN_VALUE);
    }

    public Status startBulbShooting(StartBulbShootingCallback callback) {
        return startBulbShooting(callback, Integer.MIN_VALUE);
    }

    public Status startContShooting(StartContShootingCallback callback) {
        return startContShooting(callback, Integer.MIN_VALUE);
    }

    public Status startIntervalStillRec(StartIntervalStillRecCallback callback) {
        return startIntervalStillRec(callback, Integer.MIN_VALUE);
    }

    public Status startLiveview(StartLiveviewCallback callback) {
        return startLiveview(callback, Integer.MIN_VALUE);
    }

    /**
     * This is a separate operation from startLiveview, not an overload of it. The size string goes
     * to startLiveviewWithSize, and both share StartLiveviewCallback for the result.
     */
    public Status startLiveviewWithSize(String size, StartLiveviewCallback callback) {
        return startLiveviewWithSize(size, callback, Integer.MIN_VALUE);
    }

    public Status startLoopRec(StartLoopRecCallback callback) {
        return startLoopRec(callback, Integer.MIN_VALUE);
    }

    public Status startMovieRec(StartMovieRecCallback callback) {
        return startMovieRec(callback, Integer.MIN_VALUE);
    }

    public Status startRecMode(StartRecModeCallback callback) {
        return startRecMode(callback, Integer.MIN_VALUE);
    }

    public Status startSuperSlowRecStandby(StartSuperSlowRecStandbyCallback callback) {
        return startSuperSlowRecStandby(callback, Integer.MIN_VALUE);
    }

    public Status stopAudioRec(StopAudioRecCallback callback) {
        return stopAudioRec(callback, Integer.MIN_VALUE);
    }

    public Status stopBulbShooting(StopBulbShootingCallback callback) {
        return stopBulbShooting(callback, Integer.MIN_VALUE);
    }

    public Status stopContShooting(StopContShootingCallback callback) {
        return stopContShooting(callback, Integer.MIN_VALUE);
    }

    public Status stopIntervalStillRec(StopIntervalStillRecCallback callback) {
        return stopIntervalStillRec(callback, Integer.MIN_VALUE);
    }

    public Status stopLiveview(StopLiveviewCallback callback) {
        return stopLiveview(callback, Integer.MIN_VALUE);
    }

    public Status stopLoopRec(StopLoopRecCallback callback) {
        return stopLoopRec(callback, Integer.MIN_VALUE);
    }

    public Status stopMovieRec(StopMovieRecCallback callback) {
        return stopMovieRec(callback, Integer.MIN_VALUE);
    }

    public Status stopRecMode(StopRecModeCallback callback) {
        return stopRecMode(callback, Integer.MIN_VALUE);
    }

    public Status stopSuperSlowRecStandby(StopSuperSlowRecStandbyCallback callback) {
        return stopSuperSlowRecStandby(callback, Integer.MIN_VALUE);
    }


  /**
   * Sends actFormatStorage with formatType as its only parameter. The callback receives one int
   * read from element 0 of the response.
   */
  public Status actFormatStorage(String formatType,
      ActFormatStorageCallback cb, int timeout) {
    // The callback is checked before the request is built, so a null callback throws
    // IllegalArgumentException and no request is sent. formatType is not checked here and is put
    // as given.
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    JsonUtil.put(params, formatType);
    // The method name and the version string "1.0" are sent together with the params. The proxy
    // below captures cb, so cb must stay effectively final in this method.
    return call("actFormatStorage",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // The length must be exactly one. An empty result and a result with extra elements are
            // both reported as ILLEGAL_RESPONSE, and only element 0 is ever read.
            if (results != null && results.length() == 1) {
              cb.returnCb(
                com.draratro.mexi.webapi.json.JsonUtil.getInt(results, 0));
            } else {
              // A malformed response is passed to the callback's status path as ILLEGAL_RESPONSE
              // rather than thrown, so the caller must handle it in handleStatus.
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status actHalfPressShutter(ActHalfPressShutterCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    // Methods without arguments still send an empty params array rather than null.
    JSONArray params = new JSONArray();
    return call("actHalfPressShutter",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // An action with no return values still requires an empty array. A null or non-empty
            // result goes to handleStatus instead of returnCb.
            if (results != null && results.length() == 0) {
              cb.returnCb();
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  /**
   * Sends one converted FocalDirectionParams element and expects an empty result.
   */
  public Status actShiftFocalPosition(FocalDirectionParams focalDirection,
      ActShiftFocalPositionCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    // The struct is converted to JSON before it is appended, so the request carries exactly one
    // element: the converted object.
    JsonUtil.put(params, FocalDirectionParams.Converter.REF.toJson(focalDirection));
    return call("actShiftFocalPosition",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            if (results != null && results.length() == 0) {
              cb.returnCb();
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status actSuperSlowRecBuffering(ActSuperSlowRecBufferingCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("actSuperSlowRecBuffering",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // Only an empty array counts as success. Null is rejected as well.
            if (results != null && results.length() == 0) {
              cb.returnCb();
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status actSuperSlowRecRecording(ActSuperSlowRecRecordingCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("actSuperSlowRecRecording",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // Only an empty array counts as success. Null is rejected as well.
            if (results != null && results.length() == 0) {
              cb.returnCb();
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  /**
   * Takes no parameters. The callback receives the string array found at element 0.
   */
  public Status actTakePicture(ActTakePictureCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("actTakePicture",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // Element 0 is read as a string array, so the callback gets a list of strings and not
            // a single string.
            if (results != null && results.length() == 1) {
              cb.returnCb(
                com.draratro.mexi.webapi.json.JsonUtil.getStringArray(results, 0));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  /**
   * Sends one converted PositionParams element and expects an empty result.
   */
  public Status actTrackingFocus(PositionParams trackingOn,
      ActTrackingFocusCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    // As in actShiftFocalPosition, the struct is sent as one converted JSON element.
    JsonUtil.put(params, PositionParams.Converter.REF.toJson(trackingOn));
    return call("actTrackingFocus",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            if (results != null && results.length() == 0) {
              cb.returnCb();
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  /**
   * Sends two string parameters in the order direction, movement. The callback receives a single
   * int.
   */
  public Status actZoom(String direction,
      String movement,
      ActZoomCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    // Parameters are positional, so direction must be put before movement. Swapping these two
    // lines would send each value in the other's slot, with no local error to show it.
    JsonUtil.put(params, direction);
    JsonUtil.put(params, movement);
    return call("actZoom",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // actZoom returns one int at element 0. The two string arguments are not echoed back.
            if (results != null && results.length() == 1) {
              cb.returnCb(
                com.draratro.mexi.webapi.json.JsonUtil.getInt(results, 0));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  /**
   * Takes no parameters and returns the same response shape as actTakePicture.
   */
  public Status awaitTakePicture(AwaitTakePictureCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("awaitTakePicture",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // Same response shape as actTakePicture: exactly one element, read as a string array.
            if (results != null && results.length() == 1) {
              cb.returnCb(
                com.draratro.mexi.webapi.json.JsonUtil.getStringArray(results, 0));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status cancelHalfPressShutter(CancelHalfPressShutterCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("cancelHalfPressShutter",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // Like the other no-value actions, only an empty array counts as success.
            if (results != null && results.length() == 0) {
              cb.returnCb();
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status cancelSuperSlowRecRecording(CancelSuperSlowRecRecordingCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("cancelSuperSlowRecRecording",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // Only an empty array counts as success. Null is rejected as well.
            if (results != null && results.length() == 0) {
              cb.returnCb();
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status cancelTouchAFPosition(CancelTouchAFPositionCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("cancelTouchAFPosition",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // Only an empty array counts as success. Null is rejected as well.
            if (results != null && results.length() == 0) {
              cb.returnCb();
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status cancelTrackingFocus(CancelTrackingFocusCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("cancelTrackingFocus",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // Only an empty array counts as success. Null is rejected as well.
            if (results != null && results.length() == 0) {
              cb.returnCb();
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  /**
   * Takes no parameters. The callback receives two strings, in response order.
   */
  public Status getApplicationInfo(GetApplicationInfoCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getApplicationInfo",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // Both elements are read as strings. Element 0 becomes the first callback argument and
            // element 1 the second, so the argument order follows the response order.
            if (results != null && results.length() == 2) {
              cb.returnCb(
                com.draratro.mexi.webapi.json.JsonUtil.getString(results, 0),
                com.draratro.mexi.webapi.json.JsonUtil.getString(results, 1));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status getAudioRecording(GetAudioRecordingCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getAudioRecording",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            if (results != null && results.length() == 1) {
              // Element 0 must be a JSON object. It is converted through AudioRecordingParams'
              // converter before the callback sees it.
              cb.returnCb(
                AudioRecordingParams.Converter.REF.fromJson(
                  com.draratro.mexi.webapi.json.JsonUtil.getObject(results, 0)));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status getAutoPowerOff(GetAutoPowerOffCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getAutoPowerOff",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            if (results != null && results.length() == 1) {
              // Element 0 is read as an object and converted with AutoPowerOffParams' converter.
              // Any other length is rejected.
              cb.returnCb(
                AutoPowerOffParams.Converter.REF.fromJson(
                  com.draratro.mexi.webapi.json.JsonUtil.getObject(results, 0)));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  /**
   * Takes no parameters. The callback receives one string array.
   */
  public Status getAvailableApiList(GetAvailableApiListCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getAvailableApiList",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // The list arrives as a single string array in element 0, not as separate top-level
            // elements. A response that spreads the names over several elements fails the length
            // check.
            if (results != null && results.length() == 1) {
              cb.returnCb(
                com.draratro.mexi.webapi.json.JsonUtil.getStringArray(results, 0));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status getAvailableAudioRecording(GetAvailableAudioRecordingCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getAvailableAudioRecording",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            if (results != null && results.length() == 1) {
              // Same single-object shape, converted with the AudioRecordingAvailableParams
              // converter.
              cb.returnCb(
                AudioRecordingAvailableParams.Converter.REF.fromJson(
                  com.draratro.mexi.webapi.json.JsonUtil.getObject(results, 0)));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status getAvailableAutoPowerOff(GetAvailableAutoPowerOffCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getAvailableAutoPowerOff",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            if (results != null && results.length() == 1) {
              // Same single-object shape, converted with the AutoPowerOffAvailableParams
              // converter.
              cb.returnCb(
                AutoPowerOffAvailableParams.Converter.REF.fromJson(
                  com.draratro.mexi.webapi.json.JsonUtil.getObject(results, 0)));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  /**
   * Takes no parameters. The callback receives a string and a string array.
   */
  public Status getAvailableBeepMode(GetAvailableBeepModeCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getAvailableBeepMode",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // Element 0 is read as a single string and element 1 as a string array. A response of
            // any other length, such as 1 or 3, is rejected before either element is read.
            if (results != null && results.length() == 2) {
              cb.returnCb(
                com.draratro.mexi.webapi.json.JsonUtil.getString(results, 0),
                com.draratro.mexi.webapi.json.JsonUtil.getStringArray(results, 1));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status getAvailableBeepVolume(GetAvailableBeepVolumeCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getAvailableBeepVolume",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            if (results != null && results.length() == 1) {
              // Same single-object shape, converted with the BeepVolumeAvailableParams converter.
              cb.returnCb(
                BeepVolumeAvailableParams.Converter.REF.fromJson(
                  com.draratro.mexi.webapi.json.JsonUtil.getObject(results, 0)));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status getAvailableBluetoothRemotePowerMode(GetAvailableBluetoothRemotePowerModeCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getAvailableBluetoothRemotePowerMode",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            if (results != null && results.length() == 1) {
              // Same single-object shape, converted with the
              // BluetoothRemotePowerModeAvailableParams converter.
              cb.returnCb(
                BluetoothRemotePowerModeAvailableParams.Converter.REF.fromJson(
                  com.draratro.mexi.webapi.json.JsonUtil.getObject(results, 0)));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  /**
   * Takes no parameters. The callback receives a string and a string array, as
   * getAvailableBeepMode does.
   */
  public Status getAvailableCameraFunction(GetAvailableCameraFunctionCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getAvailableCameraFunction",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            // Same shape as the beep mode response: a string at element 0, then a string array at
            // element 1, and exactly two elements.
            if (results != null && results.length() == 2) {
              cb.returnCb(
                com.draratro.mexi.webapi.json.JsonUtil.getString(results, 0),
                com.draratro.mexi.webapi.json.JsonUtil.getStringArray(results, 1));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status getAvailableColorSetting(GetAvailableColorSettingCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getAvailableColorSetting",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            if (results != null && results.length() == 1) {
              // Same single-object shape, converted with the ColorSettingAvailableParams
              // converter.
              cb.returnCb(
                ColorSettingAvailableParams.Converter.REF.fromJson(
                  com.draratro.mexi.webapi.json.JsonUtil.getObject(results, 0)));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status getAvailableContShootingMode(GetAvailableContShootingModeCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getAvailableContShootingMode",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            if (results != null && results.length() == 1) {
              // Same single-object shape, converted with the ContShootingModeAvailableParams
              // converter.
              cb.returnCb(
                ContShootingModeAvailableParams.Converter.REF.fromJson(
                  com.draratro.mexi.webapi.json.JsonUtil.getObject(results, 0)));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }

  public Status getAvailableContShootingSpeed(GetAvailableContShootingSpeedCallback cb, int timeout) {
    if (cb == null) {
      throw new IllegalArgumentException("required parameter is not set.");
    }

    JSONArray params = new JSONArray();
    return call("getAvailableContShootingSpeed",
        params, "1.0",
        new CallbackProxy(cb) {
          public void handleResult(JSONArray results) {
            if (results != null && results.length() == 1) {
              // Same single-object shape, converted with the ContShootingSpeedAvailableParams
              // converter.
              cb.returnCb(
                ContShootingSpeedAvailableParams.Converter.REF.fromJson(
                  com.draratro.mexi.webapi.json.JsonUtil.getObject(results, 0)));
            } else {
              cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
            }
          }
        },
        timeout);
  }


    /**
     * getAvailableExposureCompensation
     *
     * Exposure compensation API
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableExposureCompensation(GetAvailableExposureCompensationCallback callback,
            int expiredSec) {
        // A null callback is rejected here, before any request is built or sent, so the error
        // surfaces at once in the calling thread. The same check opens every method in this class.
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // These queries take no arguments, but an empty array is still passed so that call always
        // receives a parameter list. The same holds in every method below.
        JSONArray methodParam = new JSONArray();

        // The method name and the version string "1.0" are sent as plain text and must match the
        // camera service's names exactly. expiredSec is forwarded to call unchanged, and the
        // Status that call returns goes straight back to the caller.
        return call("getAvailableExposureCompensation", methodParam, "1.0", new CallbackProxy(callback) {
            // handleResult receives the reply's result array. It either reports an error through
            // handleStatus or delivers values through returnCb, never both.
            @Override
            public void handleResult(JSONArray result) {
                // The reply must hold exactly four elements. A null result, a shorter array or a
                // longer one is reported through handleStatus as ILLEGAL_RESPONSE and returnCb is
                // never called, so extra trailing elements are not silently dropped.
                if (result == null || result.length() != 4) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // All four values are ints and are read by position. Index 0 through 3 of the
                // reply become the four returnCb arguments in the same order, so swapping two
                // reads compiles cleanly but hands the caller the wrong values.
                callback.returnCb(
                        // param[0] = int -> int
                        JsonUtil.getInt(result, 0),

                        // param[1] = int -> int
                        JsonUtil.getInt(result, 1),

                        // param[2] = int -> int
                        JsonUtil.getInt(result, 2),

                        // param[3] = int -> int
                        JsonUtil.getInt(result, 3));
            }
        }, expiredSec);
    }

    /**
     * getAvailableExposureMode
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableExposureMode(GetAvailableExposureModeCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableExposureMode", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // Exactly two elements are expected: one value at index 0 and an array at index 1.
                // Any other length, or a null result, ends in handleStatus with ILLEGAL_RESPONSE.
                if (result == null || result.length() != 2) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is read as a single String and index 1 as a String[]. Enum values arrive
                // as plain strings and are passed on without checking them against any list here.
                callback.returnCb(
                        // param[0] = enum -> String
                        JsonUtil.getString(result, 0),

                        // param[1] = array [enum] -> String[]
                        JsonUtil.getStringArray(result, 1));
            }
        }, expiredSec);
    }

    /**
     * getAvailableFNumber
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableFNumber(GetAvailableFNumberCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableFNumber", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // The reply must be a two-element array, a single value followed by an array.
                // Anything else is reported as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 2) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                callback.returnCb(
                        // param[0] = enum -> String
                        JsonUtil.getString(result, 0),

                        // param[1] = array [enum] -> String[]
                        JsonUtil.getStringArray(result, 1));
            }
        }, expiredSec);
    }

    /**
     * getAvailableFlashMode
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableFlashMode(GetAvailableFlashModeCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableFlashMode", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // This is the same two-element check as the other enum queries. A reply of one or
                // three elements is rejected, not padded or trimmed.
                if (result == null || result.length() != 2) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                callback.returnCb(
                        // param[0] = enum -> String
                        JsonUtil.getString(result, 0),

                        // param[1] = array [enum] -> String[]
                        JsonUtil.getStringArray(result, 1));
            }
        }, expiredSec);
    }

    /**
     * getAvailableFlipSetting
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableFlipSetting(GetAvailableFlipSettingCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableFlipSetting", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // Exactly one element is expected, and it must hold an object. The whole reply is
                // carried by that single struct, not by separate positional values.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // The object at index 0 is handed to the struct's converter, and the converted
                // FlipSettingAvailableParams is the only argument passed to returnCb.
                callback.returnCb(
                        // param[0] = FlipSettingAvailableParams
                        FlipSettingAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

    /**
     * getAvailableFocusMode
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableFocusMode(GetAvailableFocusModeCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableFocusMode", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // The reply is two elements, a single String and a String[], in that order.
                if (result == null || result.length() != 2) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                callback.returnCb(
                        // param[0] = enum -> String
                        JsonUtil.getString(result, 0),

                        // param[1] = array [enum] -> String[]
                        JsonUtil.getStringArray(result, 1));
            }
        }, expiredSec);
    }

    /**
     * getAvailableHighlightSceneFaceSetting
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableHighlightSceneFaceSetting(GetAvailableHighlightSceneFaceSettingCallback callback,
            int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableHighlightSceneFaceSetting", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // Exactly one element is expected. A null result or any other count goes to
                // handleStatus, and the converter is never reached.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Only index 0 is read. It is converted into
                // HighlightSceneFaceSettingAvailableParams before returnCb runs.
                callback.returnCb(
                        // param[0] = HighlightSceneFaceSettingAvailableParams
                        HighlightSceneFaceSettingAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

    /**
     * getAvailableInfraredRemoteControl
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableInfraredRemoteControl(GetAvailableInfraredRemoteControlCallback callback,
            int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableInfraredRemoteControl", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // The single-object rule applies here: one element, else ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is converted into InfraredRemoteControlAvailableParams and passed on as
                // the sole returnCb argument.
                callback.returnCb(
                        // param[0] = InfraredRemoteControlAvailableParams
                        InfraredRemoteControlAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

    /**
     * getAvailableIntervalAutoExposure
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableIntervalAutoExposure(GetAvailableIntervalAutoExposureCallback callback,
            int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableIntervalAutoExposure", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // One element is expected, holding the struct object. Any other length is reported
                // instead of converted.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is turned into IntervalAutoExposureAvailableParams by its converter.
                callback.returnCb(
                        // param[0] = IntervalAutoExposureAvailableParams
                        IntervalAutoExposureAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

    /**
     * getAvailableIntervalShots
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableIntervalShots(GetAvailableIntervalShotsCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableIntervalShots", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // The reply must be one element. A null result or any other count is reported as
                // ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is converted into IntervalShotsAvailableParams.
                callback.returnCb(
                        // param[0] = IntervalShotsAvailableParams
                        IntervalShotsAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

    /**
     * getAvailableIntervalTime
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableIntervalTime(GetAvailableIntervalTimeCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableIntervalTime", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // Exactly one element, the struct object, is accepted.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is converted into IntervalTimeAvailableParams before delivery.
                callback.returnCb(
                        // param[0] = IntervalTimeAvailableParams
                        IntervalTimeAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

    /**
     * getAvailableIsoSpeedRate
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableIsoSpeedRate(GetAvailableIsoSpeedRateCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableIsoSpeedRate", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // The reply is two elements: a String at index 0 and a String[] at index 1.
                if (result == null || result.length() != 2) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                callback.returnCb(
                        // param[0] = enum -> String
                        JsonUtil.getString(result, 0),

                        // param[1] = array [enum] -> String[]
                        JsonUtil.getStringArray(result, 1));
            }
        }, expiredSec);
    }

    /**
     * getAvailableLampMode
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableLampMode(GetAvailableLampModeCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableLampMode", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // One element is expected. Other lengths skip conversion and report
                // ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is converted into LampModeAvailableParams.
                callback.returnCb(
                        // param[0] = LampModeAvailableParams
                        LampModeAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

    /**
     * getAvailableLiveviewSize
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableLiveviewSize(GetAvailableLiveviewSizeCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableLiveviewSize", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // The reply is a two-element array, a single String followed by a String[].
                if (result == null || result.length() != 2) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                callback.returnCb(
                        // param[0] = enum -> String
                        JsonUtil.getString(result, 0),

                        // param[1] = array [enum] -> String[]
                        JsonUtil.getStringArray(result, 1));
            }
        }, expiredSec);
    }

    /**
     * getAvailableLoopRecTime
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableLoopRecTime(GetAvailableLoopRecTimeCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableLoopRecTime", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // Exactly one element is accepted, holding the struct object.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is converted into LoopRecTimeAvailableParams.
                callback.returnCb(
                        // param[0] = LoopRecTimeAvailableParams
                        LoopRecTimeAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

    /**
     * getAvailableMovieFileFormat
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableMovieFileFormat(GetAvailableMovieFileFormatCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableMovieFileFormat", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // One element is expected. A null result or any other count is reported instead.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is converted into MovieFileFormatAvailableParams.
                callback.returnCb(
                        // param[0] = MovieFileFormatAvailableParams
                        MovieFileFormatAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

    /**
     * getAvailableMovieQuality
     *
     * Movie record API for camera
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableMovieQuality(GetAvailableMovieQualityCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableMovieQuality", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // The reply is two elements: a String, then a String[].
                if (result == null || result.length() != 2) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                callback.returnCb(
                        // param[0] = enum -> String
                        JsonUtil.getString(result, 0),

                        // param[1] = array [enum] -> String[]
                        JsonUtil.getStringArray(result, 1));
            }
        }, expiredSec);
    }

    /**
     * getAvailableNearModeInPF
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableNearModeInPF(GetAvailableNearModeInPFCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableNearModeInPF", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // Exactly one element, the struct object, is accepted.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is converted into NearModeInPFAvailableParams.
                callback.returnCb(
                        // param[0] = NearModeInPFAvailableParams
                        NearModeInPFAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

    /**
     * getAvailablePostviewImageSize
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailablePostviewImageSize(GetAvailablePostviewImageSizeCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailablePostviewImageSize", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // The reply is two elements: a String at index 0 and a String[] at index 1.
                if (result == null || result.length() != 2) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                callback.returnCb(
                        // param[0] = enum -> String
                        JsonUtil.getString(result, 0),

                        // param[1] = array [enum] -> String[]
                        JsonUtil.getStringArray(result, 1));
            }
        }, expiredSec);
    }

    /**
     * getAvailableSceneSelection
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableSceneSelection(GetAvailableSceneSelectionCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableSceneSelection", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // One element is expected. Other lengths report ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is converted into SceneSelectionAvailableParams.
                callback.returnCb(
                        // param[0] = SceneSelectionAvailableParams
                        SceneSelectionAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

    /**
     * getAvailableSelfTimer
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableSelfTimer(GetAvailableSelfTimerCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableSelfTimer", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // The reply is two elements. Unlike the string-based queries, both are numeric
                // here.
                if (result == null || result.length() != 2) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is read as an int and index 1 as an int[], where the other two-element
                // queries read String and String[]. Copying one of those bodies here would pass
                // the wrong types to returnCb.
                callback.returnCb(
                        // param[0] = int -> int
                        JsonUtil.getInt(result, 0),

                        // param[1] = array [int] -> int[]
                        JsonUtil.getIntArray(result, 1));
            }
        }, expiredSec);
    }

    /**
     * getAvailableShootMode
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableShootMode(GetAvailableShootModeCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableShootMode", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // The reply is two elements: a String, then a String[].
                if (result == null || result.length() != 2) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                callback.returnCb(
                        // param[0] = enum -> String
                        JsonUtil.getString(result, 0),

                        // param[1] = array [enum] -> String[]
                        JsonUtil.getStringArray(result, 1));
            }
        }, expiredSec);
    }

    /**
     * getAvailableShootingFromPowerOff
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableShootingFromPowerOff(GetAvailableShootingFromPowerOffCallback callback,
            int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableShootingFromPowerOff", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // Exactly one element, the struct object, is accepted.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is converted into ShootingFromPowerOffAvailableParams.
                callback.returnCb(
                        // param[0] = ShootingFromPowerOffAvailableParams
                        ShootingFromPowerOffAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }

    /**
     * getAvailableShutterSpeed
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableShutterSpeed(GetAvailableShutterSpeedCallback callback, int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableShutterSpeed", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // The reply is two elements: a String at index 0 and a String[] at index 1.
                if (result == null || result.length() != 2) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                callback.returnCb(
                        // param[0] = enum -> String
                        JsonUtil.getString(result, 0),

                        // param[1] = array [enum] -> String[]
                        JsonUtil.getStringArray(result, 1));
            }
        }, expiredSec);
    }

    /**
     * getAvailableSilentShootingSetting
     *
     * @param callback
     *            Callback handler
     * @param expiredSec
     *            Seconds after which to expire this request
     * @return Status of the request
     */
    public Status getAvailableSilentShootingSetting(GetAvailableSilentShootingSettingCallback callback,
            int expiredSec) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray methodParam = new JSONArray();

        return call("getAvailableSilentShootingSetting", methodParam, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // One element is expected. A null result or any other count is reported as
                // ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 0 is converted into SilentShootingSettingAvailableParams and passed as the
                // only returnCb argument.
                callback.returnCb(
                        // param[0] = SilentShootingSettingAvailableParams
                        SilentShootingSettingAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, expiredSec);
    }


    /**
     * Throws IllegalArgumentException for a null callback before anything is sent, so there is
     * never a request whose reply has nowhere to go. The returned Status is whatever call gives
     * back; the decoded values arrive later through orbCallback.
     */
    public Status getAvailableSteadyMode(final GetAvailableSteadyModeCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // The empty JSONArray means this method sends no parameters. requestId is handed through
        // to call unchanged.
        return call("getAvailableSteadyMode", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // The count must match exactly, so a result with extra elements is rejected just
                // like a short one. On rejection only handleStatus with ILLEGAL_RESPONSE is
                // called, and returnCb is never reached.
                if (result == null || result.length() != 2) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects two elements: a string at index 0 and a string array at index 1, in that
                // callback order.
                orbCallback.returnCb(JsonUtil.getString(result, 0), JsonUtil.getStringArray(result, 1));
            }
        }, requestId);
    }

    public Status getAvailableStillQuality(final GetAvailableStillQualityCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getAvailableStillQuality", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects one element, an object decoded by StillQualityAvailableParams'
                // converter.
                orbCallback.returnCb(StillQualityAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, requestId);
    }

    public Status getAvailableStillSize(final GetAvailableStillSizeCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // Expects two elements: a StillSizeParams object at index 0 and an array of them at index
        // 1.
        return call("getAvailableStillSize", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 2) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // This stays null unless the list at index 1 converts, so returnCb can receive a
                // null array rather than an empty one.
                com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams[] tmpList2 = null;
                {
                    java.util.List<com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams> tmpList1 =
                    JsonUtil.fromJsonArray(JsonUtil.getArray(result, 1), StillSizeParams.Converter.REF);
                    // A null list from fromJsonArray leaves tmpList2 null instead of throwing on
                    // size().
                    if (tmpList1 != null) {
                        tmpList2 = new com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams[tmpList1.size()];
                        // The array is presized to the list's length, so toArray fills it and
                        // returns it. For example, a 3-element list gives a length-3 array.
                        tmpList2 = tmpList1.toArray(tmpList2);
                    }
                }
                // Index 1 is decoded above, before index 0 here; both go to returnCb with the
                // object first.
                orbCallback.returnCb(StillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)), tmpList2);
            }
        }, requestId);
    }

    public Status getAvailableTrackingFocus(final GetAvailableTrackingFocusCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getAvailableTrackingFocus", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects one object, decoded by TrackingFocusAvailableParams' converter.
                orbCallback.returnCb(TrackingFocusAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, requestId);
    }

    public Status getAvailableTvColorSystem(final GetAvailableTvColorSystemCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getAvailableTvColorSystem", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects one object, decoded by TvColorSystemAvailableParams' converter.
                orbCallback.returnCb(TvColorSystemAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, requestId);
    }

    public Status getAvailableViewAngle(final GetAvailableViewAngleCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getAvailableViewAngle", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 2) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects two elements: an int at index 0 and an int array at index 1.
                orbCallback.returnCb(JsonUtil.getInt(result, 0), JsonUtil.getIntArray(result, 1));
            }
        }, requestId);
    }

    public Status getAvailableViewAngleMode(final GetAvailableViewAngleModeCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getAvailableViewAngleMode", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects one object, decoded by ViewAngleModeAvailableParams' converter.
                orbCallback.returnCb(ViewAngleModeAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, requestId);
    }

    public Status getAvailableWhiteBalance(final GetAvailableWhiteBalanceCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // Expects two elements: a WhiteBalanceParams object at index 0 and a list of candidates at
        // index 1.
        return call("getAvailableWhiteBalance", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 2) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Index 0 and index 1 are decoded with different converters: WhiteBalanceParams
                // for the first, WhiteBalanceParamCandidate for each list element.
                com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParamCandidate[] tmpList2 = null;
                {
                    java.util.List<com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParamCandidate> tmpList1 =
                    JsonUtil.fromJsonArray(JsonUtil.getArray(result, 1), WhiteBalanceParamCandidate.Converter.REF);
                    // As in getAvailableStillSize, a null list leaves the candidate array null for
                    // the callback.
                    if (tmpList1 != null) {
                        tmpList2 = new com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParamCandidate[tmpList1.size()];
                        tmpList2 = tmpList1.toArray(tmpList2);
                    }
                }
                orbCallback.returnCb(WhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)), tmpList2);
            }
        }, requestId);
    }

    public Status getAvailableWindNoiseReduction(final GetAvailableWindNoiseReductionCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getAvailableWindNoiseReduction", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects one object, decoded by WindNoiseReductionAvailableParams' converter.
                orbCallback.returnCb(WindNoiseReductionAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, requestId);
    }

    public Status getAvailableWirelessFlashSetting(final GetAvailableWirelessFlashSettingCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getAvailableWirelessFlashSetting", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects one object, decoded by WirelessFlashSettingAvailableParams' converter.
                orbCallback.returnCb(WirelessFlashSettingAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, requestId);
    }

    public Status getAvailableZoomSetting(final GetAvailableZoomSettingCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getAvailableZoomSetting", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects one object, decoded by ZoomSettingAvailableParams' converter.
                orbCallback.returnCb(ZoomSettingAvailableParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, requestId);
    }

    public Status getBeepMode(final GetBeepModeCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getBeepMode", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects a single string at index 0.
                orbCallback.returnCb(JsonUtil.getString(result, 0));
            }
        }, requestId);
    }

    public Status getBeepVolume(final GetBeepVolumeCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getBeepVolume", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects one object, decoded by BeepVolumeParams' converter.
                orbCallback.returnCb(BeepVolumeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, requestId);
    }

    public Status getBluetoothRemotePowerMode(final GetBluetoothRemotePowerModeCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getBluetoothRemotePowerMode", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects one object, decoded by BluetoothRemotePowerModeParams' converter.
                orbCallback.returnCb(BluetoothRemotePowerModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, requestId);
    }

    public Status getCameraFunction(final GetCameraFunctionCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getCameraFunction", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects a single string at index 0, as getBeepMode does.
                orbCallback.returnCb(JsonUtil.getString(result, 0));
            }
        }, requestId);
    }

    public Status getColorSetting(final GetColorSettingCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getColorSetting", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects one object, decoded by ColorSettingParams' converter.
                orbCallback.returnCb(ColorSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, requestId);
    }

    public Status getContShootingMode(final GetContShootingModeCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getContShootingMode", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects one object, decoded by ContShootingModeParams' converter.
                orbCallback.returnCb(ContShootingModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, requestId);
    }

    public Status getContShootingSpeed(final GetContShootingSpeedCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        return call("getContShootingSpeed", new JSONArray(), "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Expects one object, decoded by ContShootingSpeedParams' converter.
                orbCallback.returnCb(ContShootingSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
            }
        }, requestId);
    }


    /**
     * Gets notifications of various events happening in the camera.
     * The response must hold 35 entries, one per event kind.
     */
    public Status getEvent(boolean longPolling, GetEventCallback callback, int timeout) {
        // Checked before the request is built or sent, so a missing callback fails in the caller's
        // thread instead of leaving a reply with nowhere to go.
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        // longPolling is the only argument, at position 0. The server reads arguments by position,
        // so any new argument must be appended in the agreed order.
        JsonUtil.put(params, longPolling);
        // The timeout is handed straight to call. The returned Status comes from call itself,
        // while the decoded event data reaches the callback through the proxy.
        return call("getEvent", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // The length check guarantees that indices 0 to 34 exist before any getter runs. A
                // reply with any other count, an empty one or null is reported as an illegal
                // response and is not partly decoded. If the server adds or drops an entry, this
                // method fails until the count and the argument list below are changed together.
                if (result != null && result.length() == 35) {
                    // Entries 5, 6 and 10 hold arrays of structs. Each of the other 32 entries
                    // holds a single object. The three arrays are decoded into lists before the
                    // callback is invoked.
                    List<GetEventTakePictureParams> arr5 = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 5), GetEventTakePictureParams.Converter.REF);
                    // The list is copied into an array sized to its contents, so a list of 3 gives
                    // an array of length 3. When the list is null, null is passed on rather than
                    // an empty array, so the callback must accept both.
                    GetEventTakePictureParams[] param5 = arr5 == null? null: arr5.toArray(new GetEventTakePictureParams[arr5.size()]);
                    List<GetEventContinuousErrorParams> arr6 = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 6), GetEventContinuousErrorParams.Converter.REF);
                    GetEventContinuousErrorParams[] param6 = arr6 == null? null: arr6.toArray(new GetEventContinuousErrorParams[arr6.size()]);
                    List<GetEventStorageInformationParams> arr10 = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 10), GetEventStorageInformationParams.Converter.REF);
                    GetEventStorageInformationParams[] param10 = arr10 == null? null: arr10.toArray(new GetEventStorageInformationParams[arr10.size()]);
                    // The callback arguments follow result indices 0 to 34 in order, with the
                    // three pre-decoded arrays in slots 5, 6 and 10. Keep this order aligned with
                    // the index order when editing either side.
                    callback.returnCb(
                            GetEventAvailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)),
                            GetEventCameraStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 1)),
                            GetEventZoomInformationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 2)),
                            GetEventLiveviewStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 3)),
                            GetEventLiveviewOrientationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 4)),
                            param5,
                            param6,
                            GetEventTriggeredErrorParams.Converter.REF.fromJson(JsonUtil.getObject(result, 7)),
                            GetEventSceneRecognitionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 8)),
                            GetEventFormatStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 9)),
                            param10,
                            GetEventBeepModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 11)),
                            GetEventCameraFunctionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 12)),
                            GetEventMovieQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 13)),
                            GetEventStillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 14)),
                            GetEventCameraFunctionResultParams.Converter.REF.fromJson(JsonUtil.getObject(result, 15)),
                            GetEventSteadyModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 16)),
                            GetEventViewAngleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 17)),
                            GetEventExposureModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 18)),
                            GetEventPostviewImageSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 19)),
                            GetEventSelfTimerParams.Converter.REF.fromJson(JsonUtil.getObject(result, 20)),
                            GetEventShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 21)),
                            GetEventAELockParams.Converter.REF.fromJson(JsonUtil.getObject(result, 22)),
                            GetEventBracketShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 23)),
                            GetEventCreativeStyleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 24)),
                            GetEventExposureCompensationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 25)),
                            GetEventFlashModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 26)),
                            GetEventFNumberParams.Converter.REF.fromJson(JsonUtil.getObject(result, 27)),
                            GetEventFocusModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 28)),
                            GetEventIsoSpeedRateParams.Converter.REF.fromJson(JsonUtil.getObject(result, 29)),
                            GetEventPictureEffectParams.Converter.REF.fromJson(JsonUtil.getObject(result, 30)),
                            GetEventProgramShiftParams.Converter.REF.fromJson(JsonUtil.getObject(result, 31)),
                            GetEventShutterSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 32)),
                            GetEventWhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(result, 33)),
                            GetEventTouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 34)));
                } else {
                    // handleResult always ends in exactly one of returnCb or handleStatus. A null
                    // result and a wrong-length result produce the same code and message, so a
                    // callback cannot tell them apart.
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Gets the exposure compensation setting.
     */
    public Status getExposureCompensation(GetExposureCompensationCallback callback, int timeout) {
        // Same precondition as getEvent: a null callback is rejected before any request exists.
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Getters take no arguments, so each sends an empty array.
        JSONArray params = new JSONArray();
        // Because the argument array is empty, the method name string is the only part of the
        // request that differs between these getters. It must match the server's name exactly.
        return call("getExposureCompensation", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // A getter reply carries exactly one value. Anything else, including an empty
                // array, goes to handleStatus as an illegal response.
                if (result != null && result.length() == 1) {
                    // Read as an int. This is the only getter here that expects a number; the rest
                    // read a string or an object.
                    callback.returnCb(
                            JsonUtil.getInt(result, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the exposure mode of the camera.
     */
    public Status getExposureMode(GetExposureModeCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getExposureMode", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    // The mode is delivered as the server's string value and is not mapped to a
                    // constant.
                    callback.returnCb(
                            JsonUtil.getString(result, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the current F-number.
     */
    public Status getFNumber(GetFNumberCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getFNumber", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    // The F-number stays a string, so no numeric conversion or rounding happens
                    // here.
                    callback.returnCb(
                            JsonUtil.getString(result, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the flash mode setting of the camera.
     */
    public Status getFlashMode(GetFlashModeCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getFlashMode", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    callback.returnCb(
                            JsonUtil.getString(result, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the flip setting.
     */
    public Status getFlipSetting(GetFlipSettingCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getFlipSetting", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // As in the other getters, a missing or extra entry never reaches the converter.
                if (result != null && result.length() == 1) {
                    // Entry 0 is a JSON object decoded by the FlipSettingParams converter. The
                    // struct-returning getters below all follow this same shape.
                    callback.returnCb(
                            FlipSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the current focus mode.
     */
    public Status getFocusMode(GetFocusModeCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getFocusMode", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    callback.returnCb(
                            JsonUtil.getString(result, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the Highlight Scene Face setting.
     */
    public Status getHighlightSceneFaceSetting(GetHighlightSceneFaceSettingCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getHighlightSceneFaceSetting", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    callback.returnCb(
                            HighlightSceneFaceSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the infrared remote control setting of the camera.
     */
    public Status getInfraredRemoteControl(GetInfraredRemoteControlCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getInfraredRemoteControl", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    callback.returnCb(
                            InfraredRemoteControlParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the interval auto exposure setting.
     */
    public Status getIntervalAutoExposure(GetIntervalAutoExposureCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getIntervalAutoExposure", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    callback.returnCb(
                            IntervalAutoExposureParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the interval shots setting.
     */
    public Status getIntervalShots(GetIntervalShotsCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getIntervalShots", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    callback.returnCb(
                            IntervalShotsParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the interval time setting.
     */
    public Status getIntervalTime(GetIntervalTimeCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getIntervalTime", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    callback.returnCb(
                            IntervalTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Gets the current ISO speed rate.
     */
    public Status getIsoSpeedRate(GetIsoSpeedRateCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getIsoSpeedRate", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    // The ISO value is passed through as a string, so any textual form the server
                    // sends arrives unchanged.
                    callback.returnCb(
                            JsonUtil.getString(result, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the lamp mode setting.
     */
    public Status getLampMode(GetLampModeCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getLampMode", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    callback.returnCb(
                            LampModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the liveview frame info setting.
     */
    public Status getLiveviewFrameInfo(GetLiveviewFrameInfoCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getLiveviewFrameInfo", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    // Unlike getLiveviewSize, this reply is an object decoded by the
                    // LiveviewFrameInfoParams converter, not a plain string.
                    callback.returnCb(
                            LiveviewFrameInfoParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Gets the current liveview size.
     */
    public Status getLiveviewSize(GetLiveviewSizeCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getLiveviewSize", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    // getLiveviewSize returns a plain string, while the related frame info getter
                    // returns an object. The two results are not interchangeable.
                    callback.returnCb(
                            JsonUtil.getString(result, 0));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }
    /**
     * Gets the loop recording time setting.
     */
    public Status getLoopRecTime(GetLoopRecTimeCallback callback, int timeout) {
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getLoopRecTime", params, "1.0", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    // The loop recording time arrives as an object decoded by the
                    // LoopRecTimeParams converter, not as a bare number.
                    callback.returnCb(
                            LoopRecTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));
                } else {
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeout);
    }


	/**
	 * Calls a method to get movie file format.
	 */
	public Status getMovieFileFormat(final GetMovieFileFormatCallback orbCallback, final int requestId) {
		// The check runs before call, so a null callback throws IllegalArgumentException and no
		// request is sent. Without it the proxy below would have nowhere to report a result or an
		// error.
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		// No parameters are sent, hence the fresh empty JSONArray. Version "1.0" picks the API
		// level that the converters and readers below are written for.
		return call("getMovieFileFormat", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					// handleResult receives only the positional result array. Its outcome reaches
					// the caller through orbCallback, not through the Status this method returns.
					@Override
					public void handleResult(JSONArray result) {
						// Exactly one element is accepted. A null result, an empty array and an
						// array with extra elements all take the error branch. The callback
						// therefore gets either returnCb or handleStatus for a handled reply,
						// never both.
						if (result != null && result.length() == 1) {
							// The object at index 0 goes through the shared converter instance
							// REF, so the callback receives the typed struct rather than raw JSON.
							orbCallback.returnCb(
									MovieFileFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							// Malformed replies are reported as ILLEGAL_RESPONSE with one fixed
							// message. Because the null case and the wrong-length case share that
							// message, they cannot be told apart downstream.
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get movie quality.
	 */
	public Status getMovieQuality(final GetMovieQualityCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getMovieQuality", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							// The single element is handed on as a plain string; no struct
							// conversion happens for this setting.
							orbCallback.returnCb(
									JsonUtil.getString(result, 0));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get Near Mode In PF.
	 */
	public Status getNearModeInPF(final GetNearModeInPFCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getNearModeInPF", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									NearModeInPFParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get Postview image size.
	 */
	public Status getPostviewImageSize(final GetPostviewImageSizeCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getPostviewImageSize", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									JsonUtil.getString(result, 0));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get Scene selection.
	 */
	public Status getSceneSelection(final GetSceneSelectionCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSceneSelection", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									SceneSelectionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get self timer.
	 */
	public Status getSelfTimer(final GetSelfTimerCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSelfTimer", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							// Unlike its neighbours, the self timer value is read as an int rather
							// than as a string or a struct.
							orbCallback.returnCb(
									JsonUtil.getInt(result, 0));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get shoot mode.
	 */
	public Status getShootMode(final GetShootModeCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getShootMode", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									JsonUtil.getString(result, 0));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get shooting from power off.
	 */
	public Status getShootingFromPowerOff(final GetShootingFromPowerOffCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getShootingFromPowerOff", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									ShootingFromPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get shutter speed.
	 */
	public Status getShutterSpeed(final GetShutterSpeedCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getShutterSpeed", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									JsonUtil.getString(result, 0));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get silent shooting setting.
	 */
	public Status getSilentShootingSetting(final GetSilentShootingSettingCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSilentShootingSetting", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									SilentShootingSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get steady mode.
	 */
	public Status getSteadyMode(final GetSteadyModeCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSteadyMode", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									JsonUtil.getString(result, 0));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get still quality.
	 */
	public Status getStillQuality(final GetStillQualityCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getStillQuality", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									StillQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get still Size.
	 */
	public Status getStillSize(final GetStillSizeCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getStillSize", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									StillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get storage information.
	 */
	public Status getStorageInformation(final GetStorageInformationCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getStorageInformation", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							// The storage reply carries a JSON array of objects at index 0, and
							// each object becomes one StorageInformationParams. For example, a
							// reply holding two storage entries gives a list of size 2.
							List<StorageInformationParams> extraReturnParameter = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 0), StorageInformationParams.Converter.REF);
							// This stays null when the list conversion yields null, and that null
							// is what returnCb receives rather than an ILLEGAL_RESPONSE status.
							StorageInformationParams[] returnValue = null;
							if (extraReturnParameter != null) {
								// The array is sized from the list so that toArray fills it in
								// place. A list of 2 gives an array of exactly 2 elements, and an
								// empty list gives an empty array, not null.
								returnValue = new StorageInformationParams[extraReturnParameter.size()];
								extraReturnParameter.toArray(returnValue);
							}
							// returnCb is reached whenever the length check passed, so
							// implementations of this callback must cope with both a null array
							// and an empty one.
							orbCallback.returnCb(returnValue);

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get supported audio recording.
	 */
	public Status getSupportedAudioRecording(final GetSupportedAudioRecordingCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSupportedAudioRecording", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							// Supported-value queries that describe more than a flat list come
							// back as one object, converted to its own SupportedParams struct.
							orbCallback.returnCb(
									AudioRecordingSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get supported auto power off.
	 */
	public Status getSupportedAutoPowerOff(final GetSupportedAutoPowerOffCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSupportedAutoPowerOff", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									AutoPowerOffSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get supported Beep Mode.
	 */
	public Status getSupportedBeepMode(final GetSupportedBeepModeCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSupportedBeepMode", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							// The supported beep modes arrive as one array in the single result
							// slot, and getStringArray hands them on as String values. Camera
							// function, exposure mode and F number below use the same shape.
							orbCallback.returnCb(
									JsonUtil.getStringArray(result, 0));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get supported Beep Volume.
	 */
	public Status getSupportedBeepVolume(final GetSupportedBeepVolumeCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSupportedBeepVolume", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									BeepVolumeSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get supported Bluetooth remote power mode.
	 */
	public Status getSupportedBluetoothRemotePowerMode(final GetSupportedBluetoothRemotePowerModeCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSupportedBluetoothRemotePowerMode", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									BluetoothRemotePowerModeSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get supported camera function.
	 */
	public Status getSupportedCameraFunction(final GetSupportedCameraFunctionCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSupportedCameraFunction", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									JsonUtil.getStringArray(result, 0));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get supported color setting.
	 */
	public Status getSupportedColorSetting(final GetSupportedColorSettingCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSupportedColorSetting", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									ColorSettingSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get supported Cont. shooting mode.
	 */
	public Status getSupportedContShootingMode(final GetSupportedContShootingModeCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSupportedContShootingMode", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									ContShootingModeSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get supported Cont. shooting speed.
	 */
	public Status getSupportedContShootingSpeed(final GetSupportedContShootingSpeedCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSupportedContShootingSpeed", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									ContShootingSpeedSupportedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get supported exposure compensation.
	 */
	public Status getSupportedExposureCompensation(final GetSupportedExposureCompensationCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSupportedExposureCompensation", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						// This is the one method that expects three elements instead of one. A
						// reply with one or two arrays is rejected even though every other method
						// here would accept a length of 1.
						if (result != null && result.length() == 3) {
							// The three arrays are positional: indexes 0, 1 and 2 become the
							// first, second and third argument of returnCb. Nothing but position
							// tells them apart, so reordering these reads would silently swap what
							// the callback sees.
							orbCallback.returnCb(
									JsonUtil.getIntArray(result, 0), JsonUtil.getIntArray(result, 1), JsonUtil.getIntArray(result, 2));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get supported exposure mode .
	 */
	public Status getSupportedExposureMode(final GetSupportedExposureModeCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSupportedExposureMode", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									JsonUtil.getStringArray(result, 0));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}

	/**
	 * Calls a method to get supported F number.
	 */
	public Status getSupportedFNumber(final GetSupportedFNumberCallback orbCallback, final int requestId) {
		if (orbCallback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		return call("getSupportedFNumber", new JSONArray(),
				"1.0", new CallbackProxy(orbCallback) {
					@Override
					public void handleResult(JSONArray result) {
						if (result != null && result.length() == 1) {
							orbCallback.returnCb(
									JsonUtil.getStringArray(result, 0));

						} else {
							orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
						}
					}
				}, requestId);
	}


    /**
     * Asks which flash modes are supported. orbCallback is final because the anonymous proxy below
     * captures it. The id is passed to call unchanged. The returned Status is what call returns,
     * while the decoded answer reaches the caller only through orbCallback.
     */
    public Status getSupportedFlashMode(final GetSupportedFlashModeCallback orbCallback, int id ) {
        // The check runs before the parameter list and proxy are built, so a null callback throws
        // IllegalArgumentException and call is never reached.
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // The query takes no arguments, so the parameter list is empty.
        JSONArray params = new JSONArray();
        // The method name string must match the remote method exactly. The compiler cannot check
        // it, so a misspelling shows up only at run time. "1.0" matches the v1_0 package the
        // callback types are imported from.
        return call("getSupportedFlashMode", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Exactly one element is required. A null result, an empty array, or an array with
                // extra elements all take the error branch, even when element 0 alone would be
                // readable. Every method in this class applies the same rule.
                if (result != null && result.length() == 1) {
                    // Element 0 is read as a string array.
                    orbCallback.returnCb(JsonUtil.getStringArray(result, 0));
                } else {
                    // A malformed reply does not throw. It is reported through handleStatus with
                    // ILLEGAL_RESPONSE, so the caller learns of it on the callback instead of from
                    // an exception.
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported flip settings. The reply element is an object converted to
     * FlipSettingSupportedParams.
     */
    public Status getSupportedFlipSetting(final GetSupportedFlipSettingCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedFlipSetting", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    // Element 0 is taken as a JSON object and converted by the struct's shared
                    // converter. The callback receives the converted struct, not raw JSON. Every
                    // object-shaped query below follows this pattern.
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(FlipSettingSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported focus modes. The reply element is read as a string array, with the same checks as
     * getSupportedFlashMode.
     */
    public Status getSupportedFocusMode(final GetSupportedFocusModeCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedFocusMode", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(JsonUtil.getStringArray(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported highlight scene face settings. The reply element is an object converted to
     * HighlightSceneFaceSettingSupportedParams.
     */
    public Status getSupportedHighlightSceneFaceSetting(final GetSupportedHighlightSceneFaceSettingCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedHighlightSceneFaceSetting", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(HighlightSceneFaceSettingSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported infrared remote control settings. The reply element is an object converted to
     * InfraredRemoteControlSupportedParams.
     */
    public Status getSupportedInfraredRemoteControl(final GetSupportedInfraredRemoteControlCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedInfraredRemoteControl", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(InfraredRemoteControlSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported interval auto exposure settings. The reply element is an object converted to
     * IntervalAutoExposureSupportedParams.
     */
    public Status getSupportedIntervalAutoExposure(final GetSupportedIntervalAutoExposureCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedIntervalAutoExposure", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(IntervalAutoExposureSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported interval shot settings. The reply element is an object converted to
     * IntervalShotsSupportedParams.
     */
    public Status getSupportedIntervalShots(final GetSupportedIntervalShotsCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedIntervalShots", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(IntervalShotsSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported interval times. The reply element is an object converted to
     * IntervalTimeSupportedParams.
     */
    public Status getSupportedIntervalTime(final GetSupportedIntervalTimeCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedIntervalTime", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(IntervalTimeSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported ISO speed rates. The reply element is read as a string array.
     */
    public Status getSupportedIsoSpeedRate(final GetSupportedIsoSpeedRateCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedIsoSpeedRate", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(JsonUtil.getStringArray(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported lamp modes. The reply element is an object converted to LampModeSupportedParams.
     */
    public Status getSupportedLampMode(final GetSupportedLampModeCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedLampMode", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(LampModeSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported liveview sizes. The reply element is read as a string array.
     */
    public Status getSupportedLiveviewSize(final GetSupportedLiveviewSizeCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedLiveviewSize", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(JsonUtil.getStringArray(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported loop recording times. The reply element is an object converted to
     * LoopRecTimeSupportedParams.
     */
    public Status getSupportedLoopRecTime(final GetSupportedLoopRecTimeCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedLoopRecTime", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(LoopRecTimeSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported movie file formats. The reply element is an object converted to
     * MovieFileFormatSupportedParams.
     */
    public Status getSupportedMovieFileFormat(final GetSupportedMovieFileFormatCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedMovieFileFormat", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(MovieFileFormatSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported movie qualities. The reply element is read as a string array.
     */
    public Status getSupportedMovieQuality(final GetSupportedMovieQualityCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedMovieQuality", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(JsonUtil.getStringArray(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported NearModeInPF settings. The reply element is an object converted to
     * NearModeInPFSupportedParams.
     */
    public Status getSupportedNearModeInPF(final GetSupportedNearModeInPFCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedNearModeInPF", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(NearModeInPFSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported postview image sizes. The reply element is read as a string array.
     */
    public Status getSupportedPostviewImageSize(final GetSupportedPostviewImageSizeCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedPostviewImageSize", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(JsonUtil.getStringArray(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported program shift values. This is one of only two queries here whose reply element is
     * an int array, the other being getSupportedSelfTimer.
     */
    public Status getSupportedProgramShift(final GetSupportedProgramShiftCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedProgramShift", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    // Element 0 is read as an int array, unlike the string-array queries. The
                    // callback receives whatever JsonUtil.getIntArray yields.
                    orbCallback.returnCb(JsonUtil.getIntArray(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported scene selections. The reply element is an object converted to
     * SceneSelectionSupportedParams.
     */
    public Status getSupportedSceneSelection(final GetSupportedSceneSelectionCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedSceneSelection", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(SceneSelectionSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported self-timer values. The reply element is an int array, as in
     * getSupportedProgramShift.
     */
    public Status getSupportedSelfTimer(final GetSupportedSelfTimerCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedSelfTimer", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    // Reading this element as strings instead would not match the int form this
                    // callback receives.
                    orbCallback.returnCb(JsonUtil.getIntArray(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported shoot modes. The reply element is read as a string array.
     */
    public Status getSupportedShootMode(final GetSupportedShootModeCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedShootMode", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(JsonUtil.getStringArray(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported shooting-from-power-off settings. The reply element is an object converted to
     * ShootingFromPowerOffSupportedParams.
     */
    public Status getSupportedShootingFromPowerOff(final GetSupportedShootingFromPowerOffCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedShootingFromPowerOff", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(ShootingFromPowerOffSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported shutter speeds. The reply element is read as a string array, not a numeric array,
     * so values pass to the callback as the strings received.
     */
    public Status getSupportedShutterSpeed(final GetSupportedShutterSpeedCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedShutterSpeed", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(JsonUtil.getStringArray(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported silent shooting settings. The reply element is an object converted to
     * SilentShootingSettingSupportedParams.
     */
    public Status getSupportedSilentShootingSetting(final GetSupportedSilentShootingSettingCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedSilentShootingSetting", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(SilentShootingSettingSupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported steady modes. The reply element is read as a string array.
     */
    public Status getSupportedSteadyMode(final GetSupportedSteadyModeCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedSteadyMode", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(JsonUtil.getStringArray(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }

    /**
     * Supported still qualities. The reply element is an object converted to
     * StillQualitySupportedParams.
     */
    public Status getSupportedStillQuality(final GetSupportedStillQualityCallback orbCallback, int id ) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedStillQuality", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    JSONObject values = JsonUtil.getObject(result, 0);
                    orbCallback.returnCb(StillQualitySupportedParams.Converter.REF.fromJson(values));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),"Invalid length or null");
                }
            }
        }
        , id);
    }


    public Status getSupportedStillSize(
            final GetSupportedStillSizeCallback orbCallback, int requestId) {
        // The callback is the only argument that is checked. The exception is thrown before the
        // params array is built or call is made.
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // Getters send an empty params array, so the request parameters are [].
        JSONArray params = new JSONArray();
        // Every call in this class passes version "1.0", matching the v1_0 packages that the
        // callback and struct types come from.
        return call("getSupportedStillSize", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Every getter expects exactly one value in the reply. A null result or any other
                // length goes to handleStatus with ILLEGAL_RESPONSE, and returnCb is not called
                // for that request.
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Index 0 must hold an array. Each element is converted with
                // StillSizeParams.Converter.REF into a list.
                List<StillSizeParams> arg0Native = JsonUtil.fromJsonArray(
                        JsonUtil.getArray(result, 0), com.draratro.scalar.webapi.service.camera.v1_0.common.struct.StillSizeParams.Converter.REF);
                // A null list is passed on as null rather than as an empty array, so callbacks
                // must handle both null and a zero-length array. The array is sized from the list,
                // so a list of 3 gives an array of length 3.
                StillSizeParams[] arg0 = (arg0Native == null) ? null
                        : arg0Native.toArray(new StillSizeParams[arg0Native.size()]);
                orbCallback.returnCb(arg0);
            }
        }, requestId);
    }

    /**
     * Unlike getSupportedStillSize, this reply holds a single object at index 0, not a list.
     */
    public Status getSupportedTrackingFocus(
            final GetSupportedTrackingFocusCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedTrackingFocus", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // The object at index 0 is converted through the struct's Converter.REF, and the
                // result is handed to the callback as is.
                TrackingFocusSupportedParams arg0Native = TrackingFocusSupportedParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    public Status getSupportedTvColorSystem(
            final GetSupportedTvColorSystemCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedTvColorSystem", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                TvColorSystemSupportedParams arg0Native = TvColorSystemSupportedParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    /**
     * The supported view angles come back as an int array at index 0, while getViewAngle returns a
     * single int.
     */
    public Status getSupportedViewAngle(
            final GetSupportedViewAngleCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedViewAngle", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // The int array is passed to the callback directly, with no list step in between.
                int[] arg0Native = JsonUtil.getIntArray(result, 0);
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    public Status getSupportedViewAngleMode(
            final GetSupportedViewAngleModeCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedViewAngleMode", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                ViewAngleModeSupportedParams arg0Native = ViewAngleModeSupportedParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    public Status getSupportedWhiteBalance(
            final GetSupportedWhiteBalanceCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedWhiteBalance", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Same conversion as getSupportedStillSize. Index 0 is an array of candidate
                // objects, turned into a list and then into a typed array.
                List<WhiteBalanceParamCandidate> arg0Native = JsonUtil.fromJsonArray(
                        JsonUtil.getArray(result, 0), com.draratro.scalar.webapi.service.camera.v1_0.common.struct.WhiteBalanceParamCandidate.Converter.REF);
                // A null list is passed on as null, and an empty list becomes a zero-length array.
                // The callback has to handle both cases.
                WhiteBalanceParamCandidate[] arg0 = (arg0Native == null) ? null
                        : arg0Native.toArray(new WhiteBalanceParamCandidate[arg0Native.size()]);
                orbCallback.returnCb(arg0);
            }
        }, requestId);
    }

    public Status getSupportedWindNoiseReduction(
            final GetSupportedWindNoiseReductionCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedWindNoiseReduction", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                WindNoiseReductionSupportedParams arg0Native = WindNoiseReductionSupportedParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    public Status getSupportedWirelessFlashSetting(
            final GetSupportedWirelessFlashSettingCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedWirelessFlashSetting", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                WirelessFlashSettingSupportedParams arg0Native = WirelessFlashSettingSupportedParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    public Status getSupportedZoomSetting(
            final GetSupportedZoomSettingCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getSupportedZoomSetting", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                ZoomSettingSupportedParams arg0Native = ZoomSettingSupportedParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    /**
     * The reply is a single object at index 0, converted with
     * TemporarilyUnavailableApiList.Converter.REF.
     */
    public Status getTemporarilyUnavailableApiList(
            final GetTemporarilyUnavailableApiListCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getTemporarilyUnavailableApiList", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                TemporarilyUnavailableApiList arg0Native = TemporarilyUnavailableApiList.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    /**
     * The reply is a single object describing the current touch AF position, read from index 0.
     */
    public Status getTouchAFPosition(
            final GetTouchAFPositionCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getTouchAFPosition", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                TouchAFCurrentPositionParams arg0Native = TouchAFCurrentPositionParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    public Status getTrackingFocus(
            final GetTrackingFocusCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getTrackingFocus", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                TrackingFocusParams arg0Native = TrackingFocusParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    public Status getTvColorSystem(
            final GetTvColorSystemCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getTvColorSystem", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                TvColorSystemParams arg0Native = TvColorSystemParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    /**
     * The current view angle comes back as one int at index 0. Compare getSupportedViewAngle,
     * which reads an int array at the same index.
     */
    public Status getViewAngle(
            final GetViewAngleCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getViewAngle", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // A reply of exactly one element is already guaranteed by the length check above,
                // so index 0 is present.
                int arg0Native = JsonUtil.getInt(result, 0);
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    /**
     * The reply is a single ViewAngleModeParams object at index 0. Other lengths are rejected
     * before conversion.
     */
    public Status getViewAngleMode(
            final GetViewAngleModeCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getViewAngleMode", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                ViewAngleModeParams arg0Native = ViewAngleModeParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    public Status getWhiteBalance(
            final GetWhiteBalanceCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getWhiteBalance", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                WhiteBalanceParams arg0Native = WhiteBalanceParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    public Status getWindNoiseReduction(
            final GetWindNoiseReductionCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getWindNoiseReduction", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                WindNoiseReductionParams arg0Native = WindNoiseReductionParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    public Status getWirelessFlashSetting(
            final GetWirelessFlashSettingCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getWirelessFlashSetting", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                WirelessFlashSettingParams arg0Native = WirelessFlashSettingParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    /**
     * The reply is a single ZoomSettingParams object at index 0. getSupportedZoomSetting uses the
     * same shape with the supported-values struct.
     */
    public Status getZoomSetting(
            final GetZoomSettingCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        return call("getZoomSetting", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                ZoomSettingParams arg0Native = ZoomSettingParams.Converter.REF
                        .fromJson(JsonUtil.getObject(result, 0));
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }

    /**
     * Requests an event notification from the server. longPollingFlag is passed through unchanged,
     * and its effect is decided by the server, not by this client.
     */
    public Status receiveEvent(boolean longPollingFlag,
            final ReceiveEventCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        // The flag is the only request parameter, sent as a one-element array such as [true].
        JsonUtil.put(params, longPollingFlag);
        return call("receiveEvent", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // The event reply must carry exactly 11 values. An array of any other length is
                // reported as ILLEGAL_RESPONSE and returnCb is not reached, so adding a field to
                // the event reply means changing this count and the argument list below together.
                if (result == null || result.length() != 11) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Values are read strictly by position: 0 is a string, 1 a boolean, 2 to 5 ints, 6
                // and 7 string arrays, 8 a boolean array, and 9 and 10 string arrays. This order
                // must match the parameter order of ReceiveEventCallback.returnCb, because nothing
                // here checks names.
                orbCallback.returnCb(JsonUtil.getString(result, 0), JsonUtil.getBoolean(result, 1),
                        JsonUtil.getInt(result, 2), JsonUtil.getInt(result, 3),
                        JsonUtil.getInt(result, 4), JsonUtil.getInt(result, 5),
                        JsonUtil.getStringArray(result, 6), JsonUtil.getStringArray(result, 7),
                        JsonUtil.getBooleanArray(result, 8), JsonUtil.getStringArray(result, 9),
                        JsonUtil.getStringArray(result, 10));
            }
        }, requestId);
    }

    /**
     * Sends one AudioRecordingParams object and expects an empty reply.
     */
    public Status setAudioRecording(
            AudioRecordingParams audioRecordingParams,
            final SetAudioRecordingCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        // The converted struct becomes the single element of params. Only the callback is checked
        // for null, so the struct goes to the converter exactly as the caller passed it.
        JsonUtil.put(params, AudioRecordingParams.Converter.REF
                .toJson(audioRecordingParams));
        return call("setAudioRecording", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // For this setter, success is an empty result array. A reply that carries any
                // value at all is treated as ILLEGAL_RESPONSE rather than ignored, so returnCb is
                // called with no arguments only for [].
                if (result == null || result.length() != 0) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                orbCallback.returnCb();
            }
        }, requestId);
    }

    /**
     * Sends one AutoPowerOffParams object and expects an empty reply.
     */
    public Status setAutoPowerOff(
            AutoPowerOffParams autoPowerOffParams,
            final SetAutoPowerOffCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        // The struct is converted and sent as the only request parameter, giving a one-element
        // params array.
        JsonUtil.put(params, AutoPowerOffParams.Converter.REF
                .toJson(autoPowerOffParams));
        return call("setAutoPowerOff", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // As with setAudioRecording, only an empty result array counts as success. One or
                // more values in the reply produce ILLEGAL_RESPONSE.
                if (result == null || result.length() != 0) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                orbCallback.returnCb();
            }
        }, requestId);
    }

    /**
     * Sends one string and expects a one-int reply.
     */
    public Status setBeepMode(
            String beepMode,
            final SetBeepModeCallback orbCallback, int requestId) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        JSONArray params = new JSONArray();
        // beepMode is sent as given, as the single element of params. Its value is not checked
        // against any list here.
        JsonUtil.put(params, beepMode);
        return call("setBeepMode", params, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Unlike the other two setters, setBeepMode expects exactly one value back. It is
                // read as an int at index 0, and an empty reply is reported as ILLEGAL_RESPONSE.
                if (result == null || result.length() != 1) {
                    orbCallback.handleStatus(
                            Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                int arg0Native = JsonUtil.getInt(result, 0);
                orbCallback.returnCb(arg0Native);
            }
        }, requestId);
    }


    /**
     * Sets beep volume setting. <br>
     * (Minimum version:1.0)
     * 
     * @param params BeepVolumeParams data structure
     * @param orbCallback Callback of setBeepVolume API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setBeepVolume(final BeepVolumeParams params,
            final SetBeepVolumeCallback orbCallback, final int timeout) {
        // The callback is checked before any JSON is built or sent, so a missing callback throws
        // at once and no request goes out whose result could not be delivered. The params argument
        // is not checked here and goes straight to the converter.
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        // The request is a positional JSON array holding one element, the params structure
        // converted by its Converter.
        JsonUtil.put(array, BeepVolumeParams.Converter.REF.toJson(params));
        // The returned Status tells only whether the request was sent. The device's answer arrives
        // later through handleResult. The method name, the "1.0" version string and the timeout
        // are passed to call unchanged, and the name must match the API the callback type belongs
        // to.
        return call("setBeepVolume", array, "1.0", new CallbackProxy(orbCallback) {
            // The proxy wraps orbCallback, and this override reaches the same final orbCallback to
            // deliver the typed result. Because the anonymous class captures it, the parameter has
            // to stay final.
            @Override
            public void handleResult(final JSONArray array) {
                // The array here is the device's response, not the request built above, because
                // the handler's parameter hides the outer variable. This setter counts only an
                // empty response as success. A null array, or one with any element, goes to the
                // illegal-response branch, so an unexpected return value never counts as success.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    // Failure is reported through the same callback as success. For each response
                    // this handler takes exactly one of the two branches, so the callback gets
                    // either returnCb or handleStatus, never both.
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the Bluetooth remote power mode. <br>
     * (Minimum version:1.0)
     * 
     * @param params BluetoothRemotePowerModeParams data structure
     * @param orbCallback Callback of setBluetoothRemotePowerMode API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setBluetoothRemotePowerMode(final BluetoothRemotePowerModeParams params,
            final SetBluetoothRemotePowerModeCallback orbCallback, final int timeout) {
        // The same fail-fast rule applies as in every setter here: the callback must be present
        // before the request is built.
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, BluetoothRemotePowerModeParams.Converter.REF.toJson(params));
        return call("setBluetoothRemotePowerMode", array, "1.0",
                new CallbackProxy(orbCallback) {
                    @Override
                    public void handleResult(final JSONArray array) {
                        // This is a struct-based setter, so success means an empty response array.
                        // Any returned element is treated as an illegal response.
                        if (array != null && array.length() == 0) {
                            orbCallback.returnCb();
                        } else {
                            orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                        }
                    }
                }, timeout);
    }

    /**
     * Sets the function of the camera device. <br>
     * (Minimum version:1.0)
     * 
     * @param cameraFunction Setting value of camera function
     * @param orbCallback Callback of setCameraFunction API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setCameraFunction(final String cameraFunction,
            final SetCameraFunctionCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        // The string goes into the request as it is, with no converter. Its accepted values are
        // defined by the device, not checked here.
        JsonUtil.put(array, cameraFunction);
        return call("setCameraFunction", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // Unlike the setters that send a params structure, this one expects exactly one
                // result element and passes it to the callback as an int. A null array, an empty
                // one, or one with two or more elements falls through to the illegal-response
                // branch.
                if (array != null && array.length() == 1) {
                    // Index 0 is read only after the length check has shown that it exists.
                    orbCallback.returnCb(JsonUtil.getInt(array, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Set the color setting on the camera. <br>
     * (Minimum version:1.0)
     * 
     * @param params ColorSettingParams data structure
     * @param orbCallback Callback of setColorSetting API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setColorSetting(final ColorSettingParams params,
            final SetColorSettingCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, ColorSettingParams.Converter.REF.toJson(params));
        return call("setColorSetting", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // The color setting reply must be empty. A null or non-empty array goes to
                // handleStatus.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the continuous shooting mode. <br>
     * (Minimum version:1.0)
     * 
     * @param params ContShootingModeParams data structure
     * @param orbCallback Callback of setContShootingMode API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setContShootingMode(final ContShootingModeParams params,
            final SetContShootingModeCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, ContShootingModeParams.Converter.REF.toJson(params));
        return call("setContShootingMode", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // The continuous shooting mode reply must be empty to count as success.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the speed for continuous shooting on the camera device. <br>
     * (Minimum version:1.0)
     * 
     * @param params ContShootingSpeedParams data structure
     * @param orbCallback Callback of setContShootingSpeed API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setContShootingSpeed(final ContShootingSpeedParams params,
            final SetContShootingSpeedCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, ContShootingSpeedParams.Converter.REF.toJson(params));
        return call("setContShootingSpeed", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // As with the mode setter, the speed reply must be an empty array.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the exposure compensation setting. <br>
     * (Minimum version:1.0)
     * 
     * @param value Exposure compensation setting value
     * @param orbCallback Callback of setExposureCompensation API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setExposureCompensation(final int value,
            final SetExposureCompensationCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        // The int goes into the request array directly, with no converter, so the request is a
        // one-element array holding a number.
        JsonUtil.put(array, value);
        return call("setExposureCompensation", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // Both the request and the result are single ints here. A response with anything
                // other than one element is rejected.
                if (array != null && array.length() == 1) {
                    orbCallback.returnCb(JsonUtil.getInt(array, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the exposure mode on the camera device. <br>
     * (Minimum version:1.0)
     * 
     * @param mode Exposure mode setting value
     * @param orbCallback Callback of setExposureMode API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setExposureMode(final String mode, final SetExposureModeCallback orbCallback,
            final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, mode);
        return call("setExposureMode", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                if (array != null && array.length() == 1) {
                    // The mode is sent as a string, yet the single result is still read as an int.
                    orbCallback.returnCb(JsonUtil.getInt(array, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the F number (aperture value) of the camera. <br>
     * (Minimum version:1.0)
     * 
     * @param fNumber F number (aperture value) setting value
     * @param orbCallback Callback of setFNumber API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setFNumber(final String fNumber, final SetFNumberCallback orbCallback,
            final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, fNumber);
        return call("setFNumber", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                if (array != null && array.length() == 1) {
                    // The F number is sent as a string. The one-element result is read as an int,
                    // as in the other single-value setters.
                    orbCallback.returnCb(JsonUtil.getInt(array, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the flash mode of the camera. <br>
     * (Minimum version:1.0)
     * 
     * @param mode Flash mode
     * @param orbCallback Callback of setFlashMode API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setFlashMode(final String mode, final SetFlashModeCallback orbCallback,
            final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, mode);
        return call("setFlashMode", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                if (array != null && array.length() == 1) {
                    // This follows the one-result rule: exactly one element, read as an int, or an
                    // illegal response.
                    orbCallback.returnCb(JsonUtil.getInt(array, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the flip setting on the camera. <br>
     * (Minimum version:1.0)
     * 
     * @param params FlipSettingParams data structure
     * @param orbCallback Callback of setFlipSetting API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setFlipSetting(final FlipSettingParams params,
            final SetFlipSettingCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, FlipSettingParams.Converter.REF.toJson(params));
        return call("setFlipSetting", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // The flip setting reply follows the empty-array rule.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the focus mode of the camera. <br>
     * (Minimum version:1.0)
     * 
     * @param mode Focus mode
     * @param orbCallback Callback of setFocusMode API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setFocusMode(final String mode, final SetFocusModeCallback orbCallback,
            final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, mode);
        return call("setFocusMode", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                if (array != null && array.length() == 1) {
                    // The focus mode is a string sent without a converter. The reply must hold
                    // exactly one element.
                    orbCallback.returnCb(JsonUtil.getInt(array, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the highlight scene face setting. <br>
     * (Minimum version:1.0)
     * 
     * @param params HighlightSceneFaceSettingParams data structure
     * @param orbCallback Callback of setHighlightSceneFaceSetting API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setHighlightSceneFaceSetting(
            final HighlightSceneFaceSettingParams params,
            final SetHighlightSceneFaceSettingCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        // The converted params object is the only element of the request array.
        JsonUtil.put(array,
                HighlightSceneFaceSettingParams.Converter.REF.toJson(params));
        return call("setHighlightSceneFaceSetting", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // The highlight scene face setting reply must be empty. Anything else is reported
                // as ILLEGAL_RESPONSE.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the infrared remote control setting. <br>
     * (Minimum version:1.0)
     * 
     * @param params InfraredRemoteControlParams data structure
     * @param orbCallback Callback of setInfraredRemoteControl API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setInfraredRemoteControl(final InfraredRemoteControlParams params,
            final SetInfraredRemoteControlCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, InfraredRemoteControlParams.Converter.REF.toJson(params));
        return call("setInfraredRemoteControl", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // The infrared remote control reply must be an empty array.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets interval auto exposure functionality on the camera. <br>
     * (Minimum version:1.0)
     * 
     * @param params IntervalAutoExposureParams data structure
     * @param orbCallback Callback of setIntervalAutoExposure API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setIntervalAutoExposure(final IntervalAutoExposureParams params,
            final SetIntervalAutoExposureCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, IntervalAutoExposureParams.Converter.REF.toJson(params));
        return call("setIntervalAutoExposure", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // The interval auto exposure reply must be empty to reach returnCb.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the interval shooting functionality on the camera. <br>
     * (Minimum version:1.0)
     * 
     * @param params IntervalShotsParams data structure
     * @param orbCallback Callback of setIntervalShots API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setIntervalShots(final IntervalShotsParams params,
            final SetIntervalShotsCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, IntervalShotsParams.Converter.REF.toJson(params));
        return call("setIntervalShots", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // The interval shots reply must be empty.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the time during an interval shooting. <br>
     * (Minimum version:1.0)
     * 
     * @param params IntervalTimeParams data structure
     * @param orbCallback Callback of setIntervalTime API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setIntervalTime(final IntervalTimeParams params,
            final SetIntervalTimeCallback orbCallback,
            final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, IntervalTimeParams.Converter.REF.toJson(params));
        return call("setIntervalTime", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // The interval time reply must be empty. The timeout argument is unrelated to the
                // interval value inside params.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the ISO sensitivity setting. <br>
     * (Minimum version:1.0)
     * 
     * @param isoSpeedRate ISO sensitivity setting
     * @param orbCallback Callback of setIsoSpeedRate API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setIsoSpeedRate(final String isoSpeedRate,
            final SetIsoSpeedRateCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, isoSpeedRate);
        return call("setIsoSpeedRate", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                if (array != null && array.length() == 1) {
                    // The ISO value is passed as a string and is not parsed or range-checked on
                    // this side.
                    orbCallback.returnCb(JsonUtil.getInt(array, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the lamp mode on the camera device. <br>
     * (Minimum version:1.0)
     * 
     * @param params LampModeParams data structure
     * @param orbCallback Callback of setLampMode API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setLampMode(final LampModeParams params,
            final SetLampModeCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, LampModeParams.Converter.REF.toJson(params));
        return call("setLampMode", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // The lamp mode reply must be an empty array.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the liveview frame info setting. <br>
     * (Minimum version:1.0)
     * 
     * @param params LiveviewFrameInfoParams data structure
     * @param orbCallback Callback of setLiveviewFrameInfo API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setLiveviewFrameInfo(final LiveviewFrameInfoParams params,
            final SetLiveviewFrameInfoCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, LiveviewFrameInfoParams.Converter.REF.toJson(params));
        return call("setLiveviewFrameInfo", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // The liveview frame info reply must be empty.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the Loop recording time setting of the camera. <br>
     * (Minimum version:1.0)
     * 
     * @param params LoopRecTimeParams data structure
     * @param orbCallback Callback of setLoopRecTime API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setLoopRecTime(final LoopRecTimeParams params,
            final SetLoopRecTimeCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, LoopRecTimeParams.Converter.REF.toJson(params));
        return call("setLoopRecTime", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // The loop recording time reply must be empty.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the movie file format. <br>
     * (Minimum version:1.0)
     * 
     * @param params MovieFileFormatParams data structure
     * @param orbCallback Callback of setMovieFileFormat API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setMovieFileFormat(final MovieFileFormatParams params,
            final SetMovieFileFormatCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, MovieFileFormatParams.Converter.REF.toJson(params));
        return call("setMovieFileFormat", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                // The movie file format reply must be empty.
                if (array != null && array.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the movie quality setting. <br>
     * (Minimum version:1.0)
     * 
     * @param quality Movie quality setting value
     * @param orbCallback Callback of setMovieQuality API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setMovieQuality(final String quality,
            final SetMovieQualityCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, quality);
        return call("setMovieQuality", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                if (array != null && array.length() == 1) {
                    // The quality string is sent unchanged, and the single int result goes
                    // straight to the callback.
                    orbCallback.returnCb(JsonUtil.getInt(array, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }

    /**
     * Sets the near mode in PF setting. <br>
     * (Minimum version:1.0)
     * 
     * @param params NearModeInPFParams data structure
     * @param orbCallback Callback of setNearModeInPF API.
     * @param timeout Timeout of the request.
     * @return Sending result of the request.
     */
    public Status setNearModeInPF(final NearModeInPFParams params,
            final SetNearModeInPFCallback orbCallback, final int timeout) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        final JSONArray array = new JSONArray();
        JsonUtil.put(array, NearModeInPFParams.Converter.REF.toJson(params));
        return call("setNearModeInPF", array, "1.0", new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(final JSONArray array) {
                if (array != null && array.length() == 0) {
                    // The near mode reply must be an empty array. Any element makes it an illegal
                    // response.
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                            "Invalid length or null");
                }
            }
        }, timeout);
    }


    public Status setPostviewImageSize(String postviewImageSize, SetPostviewImageSizeCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            // Only the callback is required. It is needed to deliver the reply, and the proxy
            // created below calls it directly. The other arguments are not checked here.
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, postviewImageSize);

        // This string must match the remote method name exactly. The compiler cannot catch a
        // mismatch, because the name is only data.
        String method = "setPostviewImageSize";

        // The version string goes with the v1_0 callback and struct types imported above. Raising
        // it without switching those types would pair a new wire format with the old parsing.
        String version = "1.0";

        // The Status returned here is whatever call() reports. The device's answer reaches the
        // caller separately, through handleResult and then orbCallback. callId is forwarded
        // unchanged.
        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                int resultStringId;
                // The reply must hold exactly one element. A null array and a longer array both
                // end in handleStatus with ILLEGAL_RESPONSE, and orbCallback.returnCb is skipped
                // on that path.
                if ((results == null) || (results.length() != 1)) {
                    // On a malformed reply the callback gets the ILLEGAL_RESPONSE code and a fixed
                    // message instead of a result. The early return below keeps it from also being
                    // read as a success.
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                resultStringId = JsonUtil.getInt(results, 0);

                orbCallback.returnCb(resultStringId);
            }
        }, callId);
    }

    public Status setProgramShift(int stepNumberShift, SetProgramShiftCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        // The step count is sent as a plain int, with no range or sign check on this side.
        JsonUtil.put(params, stepNumberShift);

        String method = "setProgramShift";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                int resultStringId;
                if ((results == null) || (results.length() != 1)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                resultStringId = JsonUtil.getInt(results, 0);

                orbCallback.returnCb(resultStringId);
            }
        }, callId);
    }

    public Status setSceneSelection(SceneSelectionParams sceneSelectionParams, SetSceneSelectionCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        // The whole struct is converted into one JSON element, so the remote side gets a
        // one-element parameter array, not the struct's fields spread across positions.
        JsonUtil.put(params, SceneSelectionParams.Converter.REF.toJson(sceneSelectionParams));

        String method = "setSceneSelection";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                // This call reports success with an empty result array. Any element at all, even
                // one that could be ignored, is treated as an illegal response, and returnCb() is
                // then not called.
                if ((results == null) || (results.length() != 0)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                orbCallback.returnCb();
            }
        }, callId);
    }

    public Status setSelfTimer(int selfTimer, SetSelfTimerCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        // selfTimer is sent as given. Any bounds are left to the receiver.
        JsonUtil.put(params, selfTimer);

        String method = "setSelfTimer";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                int resultStringId;
                if ((results == null) || (results.length() != 1)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                resultStringId = JsonUtil.getInt(results, 0);

                orbCallback.returnCb(resultStringId);
            }
        }, callId);
    }

    public Status setShootMode(String shootMode, SetShootModeCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, shootMode);

        String method = "setShootMode";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                int resultStringId;
                if ((results == null) || (results.length() != 1)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                resultStringId = JsonUtil.getInt(results, 0);

                orbCallback.returnCb(resultStringId);
            }
        }, callId);
    }

    public Status setShootingFromPowerOff(ShootingFromPowerOffParams shootingFromPowerOffParams, SetShootingFromPowerOffCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, ShootingFromPowerOffParams.Converter.REF.toJson(shootingFromPowerOffParams));

        String method = "setShootingFromPowerOff";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                if ((results == null) || (results.length() != 0)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                orbCallback.returnCb();
            }
        }, callId);
    }

    public Status setShutterSpeed(String shutterSpeed, SetShutterSpeedCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, shutterSpeed);

        String method = "setShutterSpeed";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                int resultStringId;
                if ((results == null) || (results.length() != 1)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                resultStringId = JsonUtil.getInt(results, 0);

                orbCallback.returnCb(resultStringId);
            }
        }, callId);
    }

    public Status setSilentShootingSetting(SilentShootingSettingParams silentShootingSettingParams, SetSilentShootingSettingCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, SilentShootingSettingParams.Converter.REF.toJson(silentShootingSettingParams));

        String method = "setSilentShootingSetting";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                if ((results == null) || (results.length() != 0)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                orbCallback.returnCb();
            }
        }, callId);
    }

    public Status setSteadyMode(String mode, SetSteadyModeCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, mode);

        String method = "setSteadyMode";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                int resultStringId;
                if ((results == null) || (results.length() != 1)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                resultStringId = JsonUtil.getInt(results, 0);

                orbCallback.returnCb(resultStringId);
            }
        }, callId);
    }

    public Status setStillQuality(StillQualityParams stillQualityParams, SetStillQualityCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, StillQualityParams.Converter.REF.toJson(stillQualityParams));

        String method = "setStillQuality";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                if ((results == null) || (results.length() != 0)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                orbCallback.returnCb();
            }
        }, callId);
    }

    public Status setStillSize(String ratio, String size, SetStillSizeCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        // Ratio must go before size, because the parameters are matched by position, not by name.
        JsonUtil.put(params, ratio);

        JsonUtil.put(params, size);

        String method = "setStillSize";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                int resultStringId;
                if ((results == null) || (results.length() != 1)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                resultStringId = JsonUtil.getInt(results, 0);

                orbCallback.returnCb(resultStringId);
            }
        }, callId);
    }

    public Status setTouchAFPosition(double touchAFPosX, double touchAFPosY, SetTouchAFPositionCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        // X goes before Y, and both are sent as JSON numbers with no range check on this side.
        JsonUtil.put(params, touchAFPosX);

        JsonUtil.put(params, touchAFPosY);

        String method = "setTouchAFPosition";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                int resultStringId;
                TouchAFPositionParams touchAFPositionParams; 
                // This is the only method here that expects two result elements: a status id at
                // index 0 and a position struct at index 1. A reply with one element, or with
                // three, is rejected as a whole rather than read in part.
                if ((results == null) || (results.length() != 2)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                resultStringId = JsonUtil.getInt(results, 0);

                // Index 1 is read as a JSON object and rebuilt through the TouchAFPositionParams
                // converter. Swapping the indices would try to read the int as an object.
                touchAFPositionParams = TouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(results, 1));

                orbCallback.returnCb(resultStringId, touchAFPositionParams);
            }
        }, callId);
    }

    public Status setTrackingFocus(TrackingFocusParams trackingFocusParams, SetTrackingFocusCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, TrackingFocusParams.Converter.REF.toJson(trackingFocusParams));

        String method = "setTrackingFocus";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                if ((results == null) || (results.length() != 0)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                orbCallback.returnCb();
            }
        }, callId);
    }

    public Status setTvColorSystem(TvColorSystemParams tvColorSystemParams, SetTvColorSystemCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, TvColorSystemParams.Converter.REF.toJson(tvColorSystemParams));

        String method = "setTvColorSystem";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                if ((results == null) || (results.length() != 0)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                orbCallback.returnCb();
            }
        }, callId);
    }

    public Status setViewAngle(int viewAngle, SetViewAngleCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        // viewAngle is sent as given, with no bounds check on this side.
        JsonUtil.put(params, viewAngle);

        String method = "setViewAngle";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                int resultStringId;
                if ((results == null) || (results.length() != 1)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                resultStringId = JsonUtil.getInt(results, 0);

                orbCallback.returnCb(resultStringId);
            }
        }, callId);
    }

    public Status setViewAngleMode(ViewAngleModeParams viewAngleModeParams, SetViewAngleModeCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, ViewAngleModeParams.Converter.REF.toJson(viewAngleModeParams));

        String method = "setViewAngleMode";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                if ((results == null) || (results.length() != 0)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                orbCallback.returnCb();
            }
        }, callId);
    }

    public Status setWhiteBalance(String whiteBalanceMode, boolean colorTemperatureEnabled, int colorTemperature, SetWhiteBalanceCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        // The three values are positional, so the order is mode, enable flag, then temperature.
        // All three are always sent, even when colorTemperatureEnabled is false, so the receiver
        // must see a temperature value in the third slot either way.
        JsonUtil.put(params, whiteBalanceMode);

        JsonUtil.put(params, colorTemperatureEnabled);

        // colorTemperature is passed through unchecked. A caller that disables the colour
        // temperature still chooses what number goes here.
        JsonUtil.put(params, colorTemperature);

        String method = "setWhiteBalance";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                int resultStringId;
                if ((results == null) || (results.length() != 1)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                resultStringId = JsonUtil.getInt(results, 0);

                orbCallback.returnCb(resultStringId);
            }
        }, callId);
    }

    public Status setWindNoiseReduction(WindNoiseReductionParams windNoiseReductionParams, SetWindNoiseReductionCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, WindNoiseReductionParams.Converter.REF.toJson(windNoiseReductionParams));

        String method = "setWindNoiseReduction";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                if ((results == null) || (results.length() != 0)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                orbCallback.returnCb();
            }
        }, callId);
    }

    public Status setWirelessFlashSetting(WirelessFlashSettingParams wirelessFlashSettingParams, SetWirelessFlashSettingCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, WirelessFlashSettingParams.Converter.REF.toJson(wirelessFlashSettingParams));

        String method = "setWirelessFlashSetting";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                if ((results == null) || (results.length() != 0)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                orbCallback.returnCb();
            }
        }, callId);
    }

    public Status setZoomSetting(ZoomSettingParams zoomSettingParams, SetZoomSettingCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, ZoomSettingParams.Converter.REF.toJson(zoomSettingParams));

        String method = "setZoomSetting";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                if ((results == null) || (results.length() != 0)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                orbCallback.returnCb();
            }
        }, callId);
    }

    public Status startAudioRec(StartAudioRecCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // Methods without arguments still send an empty parameter array rather than omitting it.
        JSONArray params = new JSONArray();

        String method = "startAudioRec";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                int maxRecordingTime;
                if ((results == null) || (results.length() != 1)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // The single result is read as an int and handed over as maxRecordingTime. It is
                // not a status id, unlike the setters.
                maxRecordingTime = JsonUtil.getInt(results, 0);

                orbCallback.returnCb(maxRecordingTime);
            }
        }, callId);
    }

    public Status startBulbShooting(StartBulbShootingCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        String method = "startBulbShooting";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            // Bulb shooting reports success with an empty result array, and any content is treated
            // as an illegal response.
            public void handleResult(JSONArray results) {
                if ((results == null) || (results.length() != 0)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                orbCallback.returnCb();
            }
        }, callId);
    }

    public Status startContShooting(StartContShootingCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        String method = "startContShooting";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            // Continuous shooting also expects an empty result array.
            public void handleResult(JSONArray results) {
                if ((results == null) || (results.length() != 0)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                orbCallback.returnCb();
            }
        }, callId);
    }

    public Status startIntervalStillRec(StartIntervalStillRecCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        String method = "startIntervalStillRec";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                int maxShotNumber;
                if ((results == null) || (results.length() != 1)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // The single int result is passed on as maxShotNumber.
                maxShotNumber = JsonUtil.getInt(results, 0);

                orbCallback.returnCb(maxShotNumber);
            }
        }, callId);
    }

    public Status startLiveview(StartLiveviewCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        String method = "startLiveview";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                String liveviewUrl;
                if ((results == null) || (results.length() != 1)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // The single result here is read as a string, not an int, and passed on as the
                // liveview URL.
                liveviewUrl = JsonUtil.getString(results, 0);

                orbCallback.returnCb(liveviewUrl);
            }
        }, callId);
    }

    /**
     * This shares StartLiveviewCallback with startLiveview, so both deliver the same single
     * string. The only difference is the size argument sent as the sole parameter.
     */
    public Status startLiveviewWithSize(String liveViewSize, StartLiveviewCallback orbCallback, int callId) {
         /*
         * ---------------- check required parameters exist or not. ----------------
         */
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        JSONArray params = new JSONArray();

        JsonUtil.put(params, liveViewSize);

        String method = "startLiveviewWithSize";

        String version = "1.0";

        return this.call(method, params, version, new CallbackProxy(orbCallback) {

            public void handleResult(JSONArray results) {
                String liveviewUrl;
                if ((results == null) || (results.length() != 1)) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // As with startLiveview, the single result element is read as a string.
                liveviewUrl = JsonUtil.getString(results, 0);

                orbCallback.returnCb(liveviewUrl);
            }
        }, callId);
    }


    /**
     * The callback is final because the anonymous CallbackProxy below captures it. The returned
     * Status comes from call; the reply itself is reported only through the callback.
     */
    public Status startLoopRec(final StartLoopRecCallback orbCallback,
            int id) {
        // A null callback throws before any request is built or sent, so no call reaches the
        // camera without a place to report its result.
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "startLoopRec";
        // No request parameters; the empty array is still sent as the params list.
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Success here means an empty result array; any element in it counts as an illegal
                // response.
                if (result != null && result.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status startMovieRec(final StartMovieRecCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "startMovieRec";
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Exactly one element is expected, read as an int at index 0.
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(
                            JsonUtil.getInt(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status startRecMode(final StartRecModeCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "startRecMode";
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(
                            JsonUtil.getInt(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status startSuperSlowRecStandby(final StartSuperSlowRecStandbyCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "startSuperSlowRecStandby";
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Like startLoopRec, success needs an empty result array.
                if (result != null && result.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status stopAudioRec(final StopAudioRecCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "stopAudioRec";
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // One int result at index 0; zero or two elements both fail.
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(
                            JsonUtil.getInt(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status stopBulbShooting(final StopBulbShootingCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "stopBulbShooting";
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // An empty result array is the only accepted reply.
                if (result != null && result.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status stopContShooting(final StopContShootingCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "stopContShooting";
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // An empty result array is the only accepted reply.
                if (result != null && result.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status stopIntervalStillRec(final StopIntervalStillRecCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "stopIntervalStillRec";
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // One int result at index 0 is required.
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(
                            JsonUtil.getInt(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status stopLiveview(final StopLiveviewCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "stopLiveview";
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // One int result at index 0 is required.
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(
                            JsonUtil.getInt(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status stopLoopRec(final StopLoopRecCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "stopLoopRec";
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // An empty result array is the only accepted reply.
                if (result != null && result.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status stopMovieRec(final StopMovieRecCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "stopMovieRec";
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // Unlike the other single-value replies, this one reads index 0 as a String, not
                // an int.
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(
                            JsonUtil.getString(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status stopRecMode(final StopRecModeCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "stopRecMode";
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // One int result at index 0 is required.
                if (result != null && result.length() == 1) {
                    orbCallback.returnCb(
                            JsonUtil.getInt(result, 0));
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status stopSuperSlowRecStandby(final StopSuperSlowRecStandbyCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.0";
        final String methodName = "stopSuperSlowRecStandby";
        JSONArray params = new JSONArray();
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // An empty result array is the only accepted reply.
                if (result != null && result.length() == 0) {
                    orbCallback.returnCb();
                } else {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    public Status getEvent(boolean longPollingFlag,
            com.draratro.scalar.webapi.service.camera.v1_1.getevent.GetEventCallback orbCallback) {
        // Integer.MIN_VALUE is the id passed on when the caller gives none.
        return getEvent(longPollingFlag, orbCallback, Integer.MIN_VALUE);
    }

    /**
     * Sends getEvent under version "1.1" and decodes the reply into the v1_1 callback's 36
     * arguments.
     */
    public Status getEvent(boolean longPollingFlag,
            final com.draratro.scalar.webapi.service.camera.v1_1.getevent.GetEventCallback orbCallback,
            int id) {
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        String version = "1.1";
        final String methodName = "getEvent";
        JSONArray params = new JSONArray();
        // The long-polling flag is the only request parameter, at position 0.
        JsonUtil.put(params, longPollingFlag);
        return call(methodName, params, version, new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // The response must hold exactly 36 positional elements, and each index maps to a
                // fixed argument of returnCb; a shorter or longer array, even by one, is rejected
                // as ILLEGAL_RESPONSE rather than partly decoded. Inserting, removing or
                // reordering a field means shifting every later index and changing this count
                // together.
                if (result != null && result.length() == 36) {
                    // Indexes 5, 6 and 10 are JSON arrays turned into typed arrays; every other
                    // index is read as a single JSON object and passed through its struct's
                    // converter.
                    List takePictureList = JsonUtil.fromJsonArray(
                            JsonUtil.getArray(result, 5),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTakePictureParams.Converter.REF);
                    // A null list becomes a null array, not an empty one, so the callback has to
                    // tell a missing field apart from an empty one.
                    com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTakePictureParams[] takePictureParams =
                            takePictureList == null ? null
                            : (com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTakePictureParams[]) takePictureList.toArray(
                                    new com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTakePictureParams[takePictureList.size()]);
                    List continuousErrorList = JsonUtil.fromJsonArray(
                            JsonUtil.getArray(result, 6),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventContinuousErrorParams.Converter.REF);
                    com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventContinuousErrorParams[] continuousErrorParams =
                            continuousErrorList == null ? null
                            : (com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventContinuousErrorParams[]) continuousErrorList.toArray(
                                    new com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventContinuousErrorParams[continuousErrorList.size()]);
                    List storageInformationList = JsonUtil.fromJsonArray(
                            JsonUtil.getArray(result, 10),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStorageInformationParams.Converter.REF);
                    com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStorageInformationParams[] storageInformationParams =
                            storageInformationList == null ? null
                            : (com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStorageInformationParams[]) storageInformationList.toArray(
                                    new com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStorageInformationParams[storageInformationList.size()]);
                    // Argument order here must follow the index order of the response, 0 through
                    // 35, with the three typed arrays in the slots of indexes 5, 6 and 10.
                    orbCallback.returnCb(
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventAvailableApiListParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 0)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCameraStatusParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 1)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventZoomInformationParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 2)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventLiveviewStatusParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 3)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventLiveviewOrientationParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 4)),
                            takePictureParams,
                            continuousErrorParams,
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTriggeredErrorParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 7)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventSceneRecognitionParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 8)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFormatStatusParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 9)),
                            storageInformationParams,
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventBeepModeParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 11)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCameraFunctionParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 12)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventMovieQualityParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 13)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventStillSizeParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 14)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCameraFunctionResultParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 15)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventSteadyModeParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 16)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventViewAngleParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 17)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventExposureModeParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 18)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventPostviewImageSizeParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 19)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventSelfTimerParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 20)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventShootModeParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 21)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventAELockParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 22)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventBracketShootModeParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 23)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventCreativeStyleParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 24)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventExposureCompensationParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 25)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFlashModeParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 26)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFNumberParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 27)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventFocusModeParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 28)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventIsoSpeedRateParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 29)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventPictureEffectParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 30)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventProgramShiftParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 31)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventShutterSpeedParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 32)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventWhiteBalanceParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 33)),
                            com.draratro.scalar.webapi.service.camera.v1_1.common.struct.GetEventTouchAFPositionParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 34)),
                            GetEventFocusStatusParams.Converter.REF.fromJson(
                                    JsonUtil.getObject(result, 35)));
                } else {
                    // A null result and a wrong length share this one status and message, so the
                    // callback cannot tell the two apart.
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, id);
    }

    /**
     * Same defaulting as the v1_1 overload, taking the v1_2 callback type and passing
     * Integer.MIN_VALUE as the id.
     */
    public Status getEvent(boolean longPollingFlag,
            com.draratro.scalar.webapi.service.camera.v1_2.getevent.GetEventCallback orbCallback) {
        return getEvent(longPollingFlag, orbCallback, Integer.MIN_VALUE);
    }


    /**
     * Sends "getEvent" at API version 1.2 with longPollingFlag as its only parameter. The returned
     * Status comes from call; the parsed event data reaches orbCallback only through the proxy
     * built here. The timeout is passed on to call unchanged.
     */
    public Status getEvent(final boolean longPollingFlag,
            final com.draratro.scalar.webapi.service.camera.v1_2.getevent.GetEventCallback orbCallback, int timeout) {

        // Checked before anything is built or sent, so no request goes out without a receiver. The
        // failure is thrown rather than returned as a Status.
        if (orbCallback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // This version must match the v1_2 struct converters and callback used below, because they
        // assume the 60-slot result layout. Changing it on its own would parse a different layout
        // with the wrong converters.
        final String version = "1.2";
        final JSONArray params = new JSONArray();
        // The request body is a one-element array, so true is sent as [true].
        JsonUtil.put(params, longPollingFlag);

        // Only successful results are mapped here. The proxy is handed to call and is the only
        // path from the response to orbCallback.returnCb.
        CallbackProxy proxy = new CallbackProxy(orbCallback) {
            @Override
            public void handleResult(JSONArray result) {
                // The layout is positional, so any other length is rejected instead of partly
                // parsed. With 59 or 61 entries, the callback gets ILLEGAL_RESPONSE through
                // handleStatus and returnCb is never called. A new event field needs this count,
                // the index list and the callback signature changed together.
                if (result == null || result.length() != 60) {
                    orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Array entries stay null when the response holds no array at that index.
                List takePictureList = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 5),
                        com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTakePictureParams.Converter.REF);
                // Slot 5 carries a list rather than a single object. A null list stays null
                // instead of becoming a zero-length array. The list is untyped, so the cast
                // depends on toArray filling and returning the typed array passed in, which is
                // sized exactly to the list.
                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTakePictureParams[] takePictures = takePictureList == null ? null
                        : (com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTakePictureParams[]) takePictureList.toArray(
                                new com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTakePictureParams[takePictureList.size()]);
                // Slot 6 is also a list. It is converted the same way, and null is kept as null.
                List continuousErrorList = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 6),
                        com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContinuousErrorParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContinuousErrorParams[] continuousErrors = continuousErrorList == null ? null
                        : (com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContinuousErrorParams[]) continuousErrorList.toArray(
                                new com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventContinuousErrorParams[continuousErrorList.size()]);
                // Slot 10 is the third and last list-valued slot. Every other slot from 0 to 59 is
                // read as a single object with getObject.
                List storageInformationList = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 10),
                        com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStorageInformationParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStorageInformationParams[] storageInformations = storageInformationList == null ? null
                        : (com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStorageInformationParams[]) storageInformationList.toArray(
                                new com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStorageInformationParams[storageInformationList.size()]);

                // Arguments are passed in slot order, 0 through 59. Each struct type is distinct,
                // so the compiler catches swapped arguments. Only the index inside each getObject
                // call ties a slot to its field, though, and a wrong index there still compiles.
                // The pre-built arrays for slots 5, 6 and 10 go in at their own positions.
                orbCallback.returnCb(
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventAvailableApiListParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 0)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventCameraStatusParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 1)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventZoomInformationParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 2)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventLiveviewStatusParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 3)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventLiveviewOrientationParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 4)),
                    takePictures,
                    continuousErrors,
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTriggeredErrorParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 7)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventSceneRecognitionParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 8)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFormatStatusParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 9)),
                    storageInformations,
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventBeepModeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 11)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventCameraFunctionParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 12)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventMovieQualityParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 13)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventStillSizeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 14)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventCameraFunctionResultParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 15)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventSteadyModeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 16)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventViewAngleParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 17)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventExposureModeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 18)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventPostviewImageSizeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 19)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventSelfTimerParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 20)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventShootModeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 21)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventAELockParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 22)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventBracketShootModeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 23)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventCreativeStyleParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 24)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventExposureCompensationParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 25)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFlashModeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 26)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFNumberParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 27)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFocusModeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 28)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventIsoSpeedRateParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 29)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventPictureEffectParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 30)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventProgramShiftParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 31)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventShutterSpeedParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 32)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventWhiteBalanceParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 33)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventTouchAFPositionParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 34)),
                    com.draratro.scalar.webapi.service.camera.v1_2.common.struct.GetEventFocusStatusParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 35)),
                    GetEventZoomSettingParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 36)),
                    GetEventStillQualityParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 37)),
                    GetEventContShootingModeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 38)),
                    GetEventContShootingSpeedParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 39)),
                    GetEventContShootingParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 40)),
                    GetEventFlipSettingParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 41)),
                    GetEventSceneSelectionParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 42)),
                    GetEventIntervalTimeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 43)),
                    GetEventColorSettingParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 44)),
                    GetEventMovieFileFormatParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 45)),
                    GetEventTimeCodePresetParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 46)),
                    GetEventUserBitPresetParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 47)),
                    GetEventTimeCodeFormatParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 48)),
                    GetEventTimeCodeRunModeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 49)),
                    GetEventTimeCodeMakeModeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 50)),
                    GetEventUserBitTimeRecParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 51)),
                    GetEventInfraredRemoteControlParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 52)),
                    GetEventTvColorSystemParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 53)),
                    GetEventTrackingFocusStatusParams.Converter.REF.fromJson(
                            JsonUtil.getObject(result, 54)),
                    GetEventTrackingFocusParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 55)),
                    GetEventBatteryInfoParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 56)),
                    GetEventRecordingTimeParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 57)),
                    GetEventNumberOfShotsParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 58)),
                    GetEventAutoPowerOffParams.Converter.REF.fromJson(
                        JsonUtil.getObject(result, 59)));

                // At the moment we have 60 parameters.

            }
        };

        // The name "getEvent" and the version string together select the remote method. The Status
        // returned here reflects only what call reports; the event contents arrive later through
        // the proxy, or not at all if the length check fails.
        return call("getEvent", params, version, proxy, timeout);
    }


    public Status getEvent(boolean longPollingFlag,
            com.draratro.scalar.webapi.service.camera.v1_3.getevent.GetEventCallback orbCallback) {
        return getEvent(longPollingFlag, orbCallback, Integer.MIN_VALUE);
    }


    /**
     * Get Event
     * @param longPollingFlag true or false. 
     * @param cb Callback
     * @param timeoutMsec Timeout value (msec)
     * @return status
     */
    public Status getEvent(boolean longPollingFlag, final com.draratro.scalar.webapi.service.camera.v1_3.getevent.GetEventCallback cb, int timeoutMsec) {
        // A null callback is rejected before any request is built or sent, because both the proxy
        // and the result handler report through cb.
        if (cb == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // The request carries a single parameter, the long-polling flag, as the only element of
        // the array.
        JSONArray params = new JSONArray();
        JsonUtil.put(params, longPollingFlag);

        // The method is sent as "getEvent" with version "1.3", and this must match the v1_3
        // structures parsed below. The result is delivered asynchronously through the proxy. The
        // returned Status reflects only the outcome of issuing the call.
        return call("getEvent", params, "1.3", new CallbackProxy(cb) {

            @Override
            public void handleResult(JSONArray result) {
                // The response must hold exactly 63 entries, one for each index 0 through 62 read
                // below. A shorter or longer array (for example 62 or 64 entries) is reported
                // through handleStatus as ILLEGAL_RESPONSE, and returnCb is not called. If a field
                // is added, this count and the argument list of returnCb must change together.
                if (result == null || result.length() != 63) {
                    cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }

                // Index 5 holds a JSON array rather than an object, so it is converted to a list
                // first and then to a typed array for the callback.
                List<com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTakePictureParams> lst5 = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 5), com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTakePictureParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTakePictureParams[] arg5;
                
                // A missing or unconvertible list stays null, and the callback receives null
                // rather than an empty array. An empty list still becomes a zero-length array, so
                // callers can tell the two cases apart.
                if (lst5 == null) {
                    arg5 = null;
                } else {
                    // The target array is sized to the list, so toArray fills it and returns that
                    // same array.
                    arg5 = lst5.toArray(new com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTakePictureParams[lst5.size()]);
                }

                // Index 6 is an array field and is handled the same way as index 5, including the
                // null rule.
                List<com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContinuousErrorParams> lst6 = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 6), com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContinuousErrorParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContinuousErrorParams[] arg6;
                
                if (lst6 == null) {
                    arg6 = null;
                } else {
                    arg6 = lst6.toArray(new com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContinuousErrorParams[lst6.size()]);
                }

                // Index 10 is the third array field and follows the same null and empty rules as
                // indices 5 and 6.
                List<com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStorageInformationParams> lst10 = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 10), com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStorageInformationParams.Converter.REF);
                com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStorageInformationParams[] arg10;
                
                if (lst10 == null) {
                    arg10 = null;
                } else {
                    arg10 = lst10.toArray(new com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStorageInformationParams[lst10.size()]);
                }


                // Arguments are matched by position. The Nth argument of returnCb comes from
                // result index N, so reordering a line here hands the wrong structure to the
                // callback. Every index except 5, 6 and 10 is read as a single object.
                cb.returnCb(com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAvailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 1)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventZoomInformationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 2)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLiveviewStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 3)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventLiveviewOrientationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 4)),
                		arg5,
                		arg6,
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTriggeredErrorParams.Converter.REF.fromJson(JsonUtil.getObject(result, 7)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSceneRecognitionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 8)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFormatStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 9)),
                		arg10,
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBeepModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 11)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraFunctionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 12)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventMovieQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 13)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 14)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCameraFunctionResultParams.Converter.REF.fromJson(JsonUtil.getObject(result, 15)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSteadyModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 16)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventViewAngleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 17)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventExposureModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 18)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventPostviewImageSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 19)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSelfTimerParams.Converter.REF.fromJson(JsonUtil.getObject(result, 20)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 21)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAELockParams.Converter.REF.fromJson(JsonUtil.getObject(result, 22)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBracketShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 23)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventCreativeStyleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 24)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventExposureCompensationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 25)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFlashModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 26)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFNumberParams.Converter.REF.fromJson(JsonUtil.getObject(result, 27)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFocusModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 28)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventIsoSpeedRateParams.Converter.REF.fromJson(JsonUtil.getObject(result, 29)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventPictureEffectParams.Converter.REF.fromJson(JsonUtil.getObject(result, 30)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventProgramShiftParams.Converter.REF.fromJson(JsonUtil.getObject(result, 31)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventShutterSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 32)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventWhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(result, 33)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 34)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 35)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventZoomSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 36)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventStillQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 37)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 38)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 39)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventContShootingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 40)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventFlipSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 41)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventSceneSelectionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 42)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventIntervalTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 43)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventColorSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 44)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventMovieFileFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 45)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodePresetParams.Converter.REF.fromJson(JsonUtil.getObject(result, 46)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventUserBitPresetParams.Converter.REF.fromJson(JsonUtil.getObject(result, 47)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 48)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeRunModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 49)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTimeCodeMakeModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 50)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventUserBitTimeRecParams.Converter.REF.fromJson(JsonUtil.getObject(result, 51)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventInfraredRemoteControlParams.Converter.REF.fromJson(JsonUtil.getObject(result, 52)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTvColorSystemParams.Converter.REF.fromJson(JsonUtil.getObject(result, 53)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTrackingFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 54)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventTrackingFocusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 55)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventBatteryInfoParams.Converter.REF.fromJson(JsonUtil.getObject(result, 56)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventRecordingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 57)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventNumberOfShotsParams.Converter.REF.fromJson(JsonUtil.getObject(result, 58)),
                		com.draratro.scalar.webapi.service.camera.v1_3.common.struct.GetEventAutoPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(result, 59)),
                		GetEventLoopRecTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 60)),
                		GetEventAudioRecordingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 61)),
                		GetEventWindNoiseReductionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 62))
                );
            }
        }, timeoutMsec);
    }

    /**
     * Get Event
     * @param longPollingFlag true or false. 
     * @param cb Callback
     * @return status
     */
    public Status getEvent(boolean longPollingFlag, final com.draratro.scalar.webapi.service.camera.v1_4.getevent.GetEventCallback cb) {
        // This overload supplies no timeout of its own and forwards Integer.MIN_VALUE in place of
        // a millisecond count. How that value is treated is decided by the three-argument call
        // that receives it.
        return getEvent(longPollingFlag, cb, Integer.MIN_VALUE);
    }

    /**
     * Sends "getEvent" at version "1.4" with longPollingFlag as its only parameter. The decoded
     * result reaches callback later through handleResult or handleStatus. The returned Status is
     * whatever call reports for sending the request.
     */
    public Status getEvent(boolean longPollingFlag, final com.draratro.scalar.webapi.service.camera.v1_4.getevent.GetEventCallback callback, int timeoutSec) {
        // Rejected up front because the response handler uses callback without a null test. A null
        // callback would otherwise fail only once a response arrives, away from the caller.
        if (callback == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // The parameters are positional, so longPollingFlag must stay at index 0.
        JSONArray jsonparams = new JSONArray();
        JsonUtil.put(jsonparams, longPollingFlag);
        // The version "1.4" goes with the 66-entry layout decoded below. Changing one without the
        // other breaks decoding.
        return call("getEvent", jsonparams, "1.4", new CallbackProxy(callback) {
            @Override
            public void handleResult(JSONArray result) {
                // Only a result of exactly 66 entries, indexes 0 to 65, is decoded. A null result
                // or any other length, even a longer one, goes to handleStatus instead. Adding a
                // response field means changing this count, the index list and the returnCb
                // signature together.
                if (result != null && result.length() == 66) {
                    // array-valued entries stay null when the response carries no list
                    List takePictureList = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 5), com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTakePictureParams.Converter.REF);
                    // A null list stays a null array, so an absent entry stays distinguishable
                    // from an empty one. The target array is sized to the list, so toArray fills
                    // it in place.
                    com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTakePictureParams[] takePictureParams = takePictureList == null ? null
                    		: (com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTakePictureParams[]) takePictureList.toArray(new com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTakePictureParams[takePictureList.size()]);
                    // Index 6 is decoded like index 5: a list, turned into a typed array, or null
                    // when absent.
                    List continuousErrorList = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 6), com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContinuousErrorParams.Converter.REF);
                    com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContinuousErrorParams[] continuousErrorParams = continuousErrorList == null ? null
                    		: (com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContinuousErrorParams[]) continuousErrorList.toArray(new com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContinuousErrorParams[continuousErrorList.size()]);
                    // Index 10 is also a list, handled like indexes 5 and 6.
                    List storageInformationList = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 10), com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStorageInformationParams.Converter.REF);
                    com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStorageInformationParams[] storageInformationParams = storageInformationList == null ? null
                    		: (com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStorageInformationParams[]) storageInformationList.toArray(new com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStorageInformationParams[storageInformationList.size()]);
                    // Arguments follow response positions 0 to 65 in order. The list entries at 5,
                    // 6 and 10 are passed as the arrays built above, and every other position is
                    // read with getObject and decoded by its own converter. Reordering an argument
                    // here silently hands one field's data to another parameter of the same kind.
                    // Only positions 63 to 65 use the short imported names; they are still the
                    // same v1_4 structures.
                    callback.returnCb(com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventAvailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventCameraStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 1)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventZoomInformationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 2)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventLiveviewStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 3)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventLiveviewOrientationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 4)),
                    		takePictureParams,
                    		continuousErrorParams,
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTriggeredErrorParams.Converter.REF.fromJson(JsonUtil.getObject(result, 7)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSceneRecognitionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 8)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFormatStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 9)),
                    		storageInformationParams,
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBeepModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 11)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventCameraFunctionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 12)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventMovieQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 13)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 14)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventCameraFunctionResultParams.Converter.REF.fromJson(JsonUtil.getObject(result, 15)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSteadyModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 16)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventViewAngleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 17)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventExposureModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 18)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventPostviewImageSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 19)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSelfTimerParams.Converter.REF.fromJson(JsonUtil.getObject(result, 20)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 21)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventAELockParams.Converter.REF.fromJson(JsonUtil.getObject(result, 22)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBracketShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 23)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventCreativeStyleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 24)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventExposureCompensationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 25)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFlashModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 26)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFNumberParams.Converter.REF.fromJson(JsonUtil.getObject(result, 27)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFocusModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 28)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventIsoSpeedRateParams.Converter.REF.fromJson(JsonUtil.getObject(result, 29)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventPictureEffectParams.Converter.REF.fromJson(JsonUtil.getObject(result, 30)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventProgramShiftParams.Converter.REF.fromJson(JsonUtil.getObject(result, 31)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventShutterSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 32)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventWhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(result, 33)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 34)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 35)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventZoomSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 36)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventStillQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 37)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContShootingModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 38)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContShootingSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 39)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventContShootingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 40)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventFlipSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 41)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventSceneSelectionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 42)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventIntervalTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 43)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventColorSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 44)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventMovieFileFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 45)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTimeCodePresetParams.Converter.REF.fromJson(JsonUtil.getObject(result, 46)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventUserBitPresetParams.Converter.REF.fromJson(JsonUtil.getObject(result, 47)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTimeCodeFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 48)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTimeCodeRunModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 49)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTimeCodeMakeModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 50)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventUserBitTimeRecParams.Converter.REF.fromJson(JsonUtil.getObject(result, 51)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventInfraredRemoteControlParams.Converter.REF.fromJson(JsonUtil.getObject(result, 52)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTvColorSystemParams.Converter.REF.fromJson(JsonUtil.getObject(result, 53)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTrackingFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 54)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventTrackingFocusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 55)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventBatteryInfoParams.Converter.REF.fromJson(JsonUtil.getObject(result, 56)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventRecordingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 57)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventNumberOfShotsParams.Converter.REF.fromJson(JsonUtil.getObject(result, 58)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventAutoPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(result, 59)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventLoopRecTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 60)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventAudioRecordingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 61)),
                    		com.draratro.scalar.webapi.service.camera.v1_4.common.struct.GetEventWindNoiseReductionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 62)),
                    		GetEventSilentShootingSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 63)),
                    		GetEventBulbCapturingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 64)),
                    		GetEventBulbShootingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 65)));
                }
                else {
                    // For this response callback gets either this status or returnCb, never both.
                    // The message does not say whether the result was null or had the wrong
                    // length.
                    callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                }
            }
        }, timeoutSec);
    }

    /**
     * Overload without a timeout. It forwards Integer.MIN_VALUE as timeoutSec, leaving how that
     * value is treated to call.
     */
    public Status getEvent(boolean longPollingFlag, final com.draratro.scalar.webapi.service.camera.v1_5.getevent.GetEventCallback callback) {
          return getEvent(longPollingFlag, callback, Integer.MIN_VALUE);
      }


    /**
     * Sends the getEvent request with API version 1.5 and hands the decoded result to the
     * callback. Only longPollingFlag goes into the request parameters; timeoutSec is passed on to
     * call. The returned Status is whatever call returns for sending the request. The decoded
     * result arrives later, through the callback.
     */
    public Status getEvent(boolean longPollingFlag, com.draratro.scalar.webapi.service.camera.v1_5.getevent.GetEventCallback callback, int timeoutSec) {
        // The callback is checked before any request is built. The response handler calls it on
        // every path, including the error path, so a null callback is rejected here.
        if ((callback == null)) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // The version string goes to call alongside the method name, so it has to match the v1_5
        // structures used to decode the response.
        String apiVersion = "1.5";
        // The request parameters are a positional JSON array with a single boolean entry.
        JSONArray __p = new JSONArray();
        JsonUtil.put(__p, longPollingFlag);
        return this.call("getEvent", __p, apiVersion,
                new CallbackProxy(callback) {

                    // Runs when a result array comes back. It first checks the array's shape, then
                    // decodes each slot by index and delivers everything in one returnCb call.
                    @Override
                    public void handleResult(JSONArray resultArray) {
                        // The result must hold exactly 77 entries, indices 0 to 76, each decoded
                        // by position into one argument of returnCb. A null or differently sized
                        // array is reported through handleStatus as ILLEGAL_RESPONSE, and returnCb
                        // is not called. Adding or removing a field means changing this count
                        // together with the argument list below.
                        if (resultArray == null || resultArray.length() != 77) {
                            callback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                            return;
                        }
                // Slot 5 holds a JSON array rather than a single object, so it is converted to a
                // list and then to a typed array. If no list comes back, the array stays null, and
                // the callback gets null rather than an empty array.
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTakePictureParams takePictures[] = null;
                        List<com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTakePictureParams> takePicturesList =
                                JsonUtil.fromJsonArray(JsonUtil.getArray(resultArray, 5), com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTakePictureParams.Converter.REF);
                        if (takePicturesList != null) {
                            // Sizing the target array to the list lets toArray fill it in place
                            // and return it, so its length always equals the number of decoded
                            // entries.
                            takePictures = takePicturesList.toArray(new com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTakePictureParams[takePicturesList.size()]);
                        }
                // Slot 6 is also a list-valued slot and follows the same rule: null when no list
                // is produced, otherwise an array sized to the list.
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContinuousErrorParams continuousErrors[] = null;
                        List<com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContinuousErrorParams> continuousErrorsList =
                                JsonUtil.fromJsonArray(JsonUtil.getArray(resultArray, 6), com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContinuousErrorParams.Converter.REF);
                        if (continuousErrorsList != null) {
                            continuousErrors = continuousErrorsList.toArray(new com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContinuousErrorParams[continuousErrorsList.size()]);
                        }
                // Slot 10 is the third and last list-valued slot; the same null-or-sized-array
                // rule applies.
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStorageInformationParams storageInformations[] = null;
                        List<com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStorageInformationParams> storageInformationsList =
                                JsonUtil.fromJsonArray(JsonUtil.getArray(resultArray, 10), com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStorageInformationParams.Converter.REF);
                        if (storageInformationsList != null) {
                            storageInformations = storageInformationsList.toArray(new com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStorageInformationParams[storageInformationsList.size()]);
                        }

                        // Arguments are passed in the same order as the result indices, so
                        // argument n comes from slot n. Slots 5, 6 and 10 are the arrays built
                        // above; every other slot is one object decoded with its own converter.
                        // Swapping two lines here would hand one field's data to another parameter
                        // without any error, as long as their types match.
                        callback.returnCb(
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventAvailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 0)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventCameraStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 1)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventZoomInformationParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 2)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventLiveviewStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 3)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventLiveviewOrientationParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 4)),
                takePictures,
                continuousErrors,
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTriggeredErrorParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 7)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSceneRecognitionParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 8)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFormatStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 9)),
                storageInformations,
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBeepModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 11)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventCameraFunctionParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 12)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventMovieQualityParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 13)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 14)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventCameraFunctionResultParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 15)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSteadyModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 16)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventViewAngleParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 17)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventExposureModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 18)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventPostviewImageSizeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 19)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSelfTimerParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 20)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 21)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventAELockParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 22)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBracketShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 23)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventCreativeStyleParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 24)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventExposureCompensationParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 25)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFlashModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 26)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFNumberParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 27)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFocusModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 28)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventIsoSpeedRateParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 29)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventPictureEffectParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 30)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventProgramShiftParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 31)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventShutterSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 32)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventWhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 33)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 34)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 35)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventZoomSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 36)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventStillQualityParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 37)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContShootingModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 38)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContShootingSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 39)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventContShootingParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 40)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventFlipSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 41)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSceneSelectionParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 42)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventIntervalTimeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 43)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventColorSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 44)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventMovieFileFormatParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 45)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTimeCodePresetParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 46)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventUserBitPresetParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 47)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTimeCodeFormatParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 48)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTimeCodeRunModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 49)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTimeCodeMakeModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 50)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventUserBitTimeRecParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 51)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventInfraredRemoteControlParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 52)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTvColorSystemParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 53)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTrackingFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 54)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventTrackingFocusParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 55)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBatteryInfoParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 56)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventRecordingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 57)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventNumberOfShotsParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 58)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventAutoPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 59)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventLoopRecTimeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 60)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventAudioRecordingParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 61)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventWindNoiseReductionParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 62)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventSilentShootingSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 63)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBulbCapturingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 64)),
                com.draratro.scalar.webapi.service.camera.v1_5.common.struct.GetEventBulbShootingParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 65)),
                GetEventHighlightSceneFaceSettingParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 66)),
                GetEventIntervalShotsParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 67)),
                GetEventIntervalAutoExposureParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 68)),
                GetEventViewAngleModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 69)),
                GetEventBluetoothRemotePowerModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 70)),
                GetEventShootingFromPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 71)),
                GetEventZoomScaleParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 72)),
                GetEventTemporarilyUnavailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 73)),
                GetEventBeepVolumeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 74)),
                GetEventLampModeParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 75)),
                GetEventGpsStatusParams.Converter.REF.fromJson(JsonUtil.getObject(resultArray, 76)));
                    }
                }, timeoutSec);
    }

    /**
     * Two-argument form; every call goes through the three-argument getEvent overload.
     */
    public Status getEvent(boolean longPollingFlag, com.draratro.scalar.webapi.service.camera.v1_6.getevent.GetEventCallback callback) {
        return getEvent(longPollingFlag, callback, Integer.MIN_VALUE);
    }


    // Version 1.6 getEvent: the response must hold exactly 81 entries, which are unpacked in order.
    public Status getEvent(boolean longPollingFlag, com.draratro.scalar.webapi.service.camera.v1_6.getevent.GetEventCallback cb, int reqId) {
        // Checked before any request is built, since cb is the only path for both results and
        // error status. A null here throws instead of sending a call whose reply would have
        // nowhere to go.
        if (cb == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }
        // The request carries a single positional parameter, the long-polling flag.
        JSONArray paramArray = new JSONArray();
        JsonUtil.put(paramArray, longPollingFlag);

        // cb is captured by the anonymous proxy, so it must stay effectively final; reassigning it
        // in this method would no longer compile.
        CallbackProxy proxy = new CallbackProxy(cb) {
            @Override
            public void handleResult(JSONArray jsonResult) {
                // Any count other than 81 is rejected, so extra trailing entries are refused as
                // well. On rejection returnCb is never called and the caller only sees
                // handleStatus with ILLEGAL_RESPONSE.
                if ((jsonResult == null) || (jsonResult.length() != 81)) {
                    cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(), "Invalid length or null");
                    return;
                }
                // Only entries 5, 6 and 10 are read as JSON arrays in this response. They are
                // converted to typed arrays before returnCb because its arguments for those slots
                // are plain arrays, while every other index is read as a single object.
                JSONArray array;
                // Stays null when the converted list is null, so the callback can receive null in
                // this slot rather than an empty array.
                com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTakePictureParams[] ar0 = null;
                // Index 5 holds the take-picture entries.
                array = JsonUtil.getArray(jsonResult, 5);
                List<com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTakePictureParams> takePictureList =
                    JsonUtil.fromJsonArray(array, com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTakePictureParams.Converter.REF);
                // Only a null list is skipped; an empty list still yields a zero-length array.
                if (takePictureList != null) {
                    // Sizing the target array to the list gives toArray an exact fit, so the
                    // result has the list's element type and length.
                    ar0 = takePictureList.toArray(new com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTakePictureParams[takePictureList.size()]);
                }
                com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContinuousErrorParams[] ar1 = null;
                // Index 6 holds the continuous-error entries. The shared variable array is
                // overwritten here, so the previous conversion must finish before the next
                // getArray.
                array = JsonUtil.getArray(jsonResult, 6);
                List<com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContinuousErrorParams> continuousErrorList =
                    JsonUtil.fromJsonArray(array, com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContinuousErrorParams.Converter.REF);
                if (continuousErrorList != null) {
                    ar1 = continuousErrorList.toArray(new com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContinuousErrorParams[continuousErrorList.size()]);
                }
                com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStorageInformationParams[] ar2 = null;
                // Index 10 holds the storage-information entries, which is why the object reads
                // below jump from 9 to 11.
                array = JsonUtil.getArray(jsonResult, 10);
                List<com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStorageInformationParams> storageInformationList =
                    JsonUtil.fromJsonArray(array, com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStorageInformationParams.Converter.REF);
                if (storageInformationList != null) {
                    ar2 = storageInformationList.toArray(new com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStorageInformationParams[storageInformationList.size()]);
                }
                // Arguments follow response index order 0 through 80, with the three pre-built
                // arrays placed at positions 5, 6 and 10. A new field must be added at its index
                // here, in the callback signature and in the length check together, or every later
                // argument shifts by one.
                cb.returnCb(
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventAvailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 0)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventCameraStatusParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 1)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventZoomInformationParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 2)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventLiveviewStatusParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 3)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventLiveviewOrientationParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 4)),
                    ar0,
                    ar1,
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTriggeredErrorParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 7)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSceneRecognitionParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 8)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFormatStatusParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 9)),
                    ar2,
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBeepModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 11)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventCameraFunctionParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 12)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventMovieQualityParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 13)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 14)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventCameraFunctionResultParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 15)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSteadyModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 16)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventViewAngleParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 17)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventExposureModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 18)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventPostviewImageSizeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 19)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSelfTimerParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 20)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 21)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventAELockParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 22)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBracketShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 23)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventCreativeStyleParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 24)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventExposureCompensationParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 25)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFlashModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 26)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFNumberParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 27)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFocusModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 28)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventIsoSpeedRateParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 29)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventPictureEffectParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 30)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventProgramShiftParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 31)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventShutterSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 32)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventWhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 33)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 34)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 35)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventZoomSettingParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 36)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventStillQualityParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 37)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContShootingModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 38)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContShootingSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 39)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventContShootingParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 40)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventFlipSettingParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 41)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSceneSelectionParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 42)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventIntervalTimeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 43)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventColorSettingParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 44)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventMovieFileFormatParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 45)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTimeCodePresetParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 46)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventUserBitPresetParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 47)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTimeCodeFormatParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 48)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTimeCodeRunModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 49)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTimeCodeMakeModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 50)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventUserBitTimeRecParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 51)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventInfraredRemoteControlParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 52)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTvColorSystemParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 53)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTrackingFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 54)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTrackingFocusParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 55)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBatteryInfoParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 56)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventRecordingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 57)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventNumberOfShotsParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 58)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventAutoPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 59)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventLoopRecTimeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 60)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventAudioRecordingParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 61)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventWindNoiseReductionParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 62)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventSilentShootingSettingParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 63)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBulbCapturingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 64)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBulbShootingParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 65)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventHighlightSceneFaceSettingParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 66)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventIntervalShotsParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 67)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventIntervalAutoExposureParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 68)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventViewAngleModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 69)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBluetoothRemotePowerModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 70)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventShootingFromPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 71)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventZoomScaleParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 72)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventTemporarilyUnavailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 73)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventBeepVolumeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 74)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventLampModeParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 75)),
                    com.draratro.scalar.webapi.service.camera.v1_6.common.struct.GetEventGpsStatusParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 76)),
                    GetEventSuperSlowRecTimingParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 77)),
                    GetEventSuperSlowRecInfoParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 78)),
                    GetEventFocalPositionParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 79)),
                    GetEventFocalPositionMarkerInfoParams.Converter.REF.fromJson(JsonUtil.getObject(jsonResult, 80))
                );
            }
        };
        // The status returned is the result of issuing the call with method name getEvent and
        // version 1.6. The decoded event data reaches the caller only through the proxy and cb.
        Status status = call("getEvent", paramArray, "1.6", proxy, reqId);
        return status;
    }


	/**
	 * Fully qualified because the simple name GetEventCallback refers to the imported v1_0 type.
	 */
	public Status getEvent(boolean longPollingFlag,
            com.draratro.scalar.webapi.service.camera.v1_7.getevent.GetEventCallback callback) {
        return this.getEvent(longPollingFlag, callback, Integer.MIN_VALUE);
    }

	
	/**
	 * Calls getEvent (API version 1.7). A result that is null or does not hold
	 * exactly 82 entries is reported to the callback as an illegal response.
	 * 
	 * @param longPollingFlag
	 * @param callback
	 * @param timeoutMillis
	 * @return status
	 */
	public Status getEvent(boolean longPollingFlag, com.draratro.scalar.webapi.service.camera.v1_7.getevent.GetEventCallback callback, int timeoutMillis) {
		// A null callback is rejected before the parameters are built or call is invoked, so this
		// method reaches call only with a callback to report to.
		if (callback == null) {
			throw new IllegalArgumentException("required parameter is not set.");
		}

		// The request carries exactly one positional parameter, the flag appended below.
		JSONArray params = new JSONArray();

		JsonUtil.put(params, longPollingFlag);

		// The anonymous CallbackProxy below can only capture a final local, and the parameter is
		// not declared final. This copy is the reference every result or status is delivered to.
		final com.draratro.scalar.webapi.service.camera.v1_7.getevent.GetEventCallback orbCallback = callback;

		// The method name and the version string "1.7" must stay in step with the v1_7 struct
		// converters used to decode the reply. The timeout is passed through unchanged, and the
		// Status returned is whatever call returns.
		return call("getEvent", params, "1.7", new CallbackProxy(orbCallback) {
			@Override
			public void handleResult(JSONArray result) {
				// The length check is exact, so an array that is longer than 82 entries is
				// rejected just like a shorter one. Indexes 0 to 81 map one-to-one, in order, onto
				// the returnCb arguments. Adding or removing a field means changing this count,
				// the index used for every field, and the argument list together.
				if (result != null && result.length() == 82) {
					// Slots 5, 6 and 10 are the only ones read as JSON arrays; all others are read
					// as objects. When fromJsonArray yields null, the callback receives null for
					// that field rather than an empty array.
					List pictureUrlList = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 5), com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTakePictureParams.Converter.REF);
					// toArray is given a typed array sized to the list so that the cast to the
					// struct array type holds. A plain toArray() would return Object[], and this
					// cast would throw ClassCastException.
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTakePictureParams[] camera_pictureUrl = pictureUrlList == null ? null : (com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTakePictureParams[]) pictureUrlList.toArray(new com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTakePictureParams[pictureUrlList.size()]);
					List continuousShootingErrorList = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 6), com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContinuousErrorParams.Converter.REF);
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContinuousErrorParams[] camera_continuousShootingError = continuousShootingErrorList == null ? null : (com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContinuousErrorParams[]) continuousShootingErrorList.toArray(new com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContinuousErrorParams[continuousShootingErrorList.size()]);
					List storageInformationList = JsonUtil.fromJsonArray(JsonUtil.getArray(result, 10), com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStorageInformationParams.Converter.REF);
					// This is the same conversion as slots 5 and 6 with the null test inverted: a
					// null list gives null, and a non-null list gives an array of the same size.
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStorageInformationParams[] camera_storageInformation = storageInformationList != null ? (com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStorageInformationParams[]) storageInformationList.toArray(new com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStorageInformationParams[storageInformationList.size()]) : null;
					// Every argument position equals its index in the result array. Object slots
					// are decoded here in place, while slots 5, 6 and 10 reuse the arrays built
					// above. Reordering any line shifts a value into the wrong callback parameter
					// without any error at compile time.
					orbCallback.returnCb(com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventAvailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(result, 0)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventCameraStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 1)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventZoomInformationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 2)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventLiveviewStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 3)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventLiveviewOrientationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 4)),
					camera_pictureUrl,
					camera_continuousShootingError,
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTriggeredErrorParams.Converter.REF.fromJson(JsonUtil.getObject(result, 7)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSceneRecognitionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 8)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFormatStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 9)),
					camera_storageInformation,
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBeepModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 11)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventCameraFunctionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 12)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventMovieQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 13)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStillSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 14)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventCameraFunctionResultParams.Converter.REF.fromJson(JsonUtil.getObject(result, 15)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSteadyModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 16)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventViewAngleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 17)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventExposureModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 18)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventPostviewImageSizeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 19)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSelfTimerParams.Converter.REF.fromJson(JsonUtil.getObject(result, 20)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 21)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventAELockParams.Converter.REF.fromJson(JsonUtil.getObject(result, 22)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBracketShootModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 23)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventCreativeStyleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 24)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventExposureCompensationParams.Converter.REF.fromJson(JsonUtil.getObject(result, 25)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFlashModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 26)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFNumberParams.Converter.REF.fromJson(JsonUtil.getObject(result, 27)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFocusModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 28)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventIsoSpeedRateParams.Converter.REF.fromJson(JsonUtil.getObject(result, 29)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventPictureEffectParams.Converter.REF.fromJson(JsonUtil.getObject(result, 30)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventProgramShiftParams.Converter.REF.fromJson(JsonUtil.getObject(result, 31)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventShutterSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 32)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventWhiteBalanceParams.Converter.REF.fromJson(JsonUtil.getObject(result, 33)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTouchAFPositionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 34)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 35)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventZoomSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 36)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventStillQualityParams.Converter.REF.fromJson(JsonUtil.getObject(result, 37)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContShootingModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 38)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContShootingSpeedParams.Converter.REF.fromJson(JsonUtil.getObject(result, 39)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventContShootingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 40)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFlipSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 41)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSceneSelectionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 42)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventIntervalTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 43)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventColorSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 44)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventMovieFileFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 45)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTimeCodePresetParams.Converter.REF.fromJson(JsonUtil.getObject(result, 46)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventUserBitPresetParams.Converter.REF.fromJson(JsonUtil.getObject(result, 47)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTimeCodeFormatParams.Converter.REF.fromJson(JsonUtil.getObject(result, 48)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTimeCodeRunModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 49)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTimeCodeMakeModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 50)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventUserBitTimeRecParams.Converter.REF.fromJson(JsonUtil.getObject(result, 51)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventInfraredRemoteControlParams.Converter.REF.fromJson(JsonUtil.getObject(result, 52)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTvColorSystemParams.Converter.REF.fromJson(JsonUtil.getObject(result, 53)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTrackingFocusStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 54)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTrackingFocusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 55)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBatteryInfoParams.Converter.REF.fromJson(JsonUtil.getObject(result, 56)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventRecordingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 57)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventNumberOfShotsParams.Converter.REF.fromJson(JsonUtil.getObject(result, 58)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventAutoPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(result, 59)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventLoopRecTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 60)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventAudioRecordingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 61)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventWindNoiseReductionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 62)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSilentShootingSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 63)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBulbCapturingTimeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 64)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBulbShootingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 65)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventHighlightSceneFaceSettingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 66)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventIntervalShotsParams.Converter.REF.fromJson(JsonUtil.getObject(result, 67)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventIntervalAutoExposureParams.Converter.REF.fromJson(JsonUtil.getObject(result, 68)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventViewAngleModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 69)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBluetoothRemotePowerModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 70)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventShootingFromPowerOffParams.Converter.REF.fromJson(JsonUtil.getObject(result, 71)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventZoomScaleParams.Converter.REF.fromJson(JsonUtil.getObject(result, 72)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventTemporarilyUnavailableApiListParams.Converter.REF.fromJson(JsonUtil.getObject(result, 73)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventBeepVolumeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 74)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventLampModeParams.Converter.REF.fromJson(JsonUtil.getObject(result, 75)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventGpsStatusParams.Converter.REF.fromJson(JsonUtil.getObject(result, 76)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSuperSlowRecTimingParams.Converter.REF.fromJson(JsonUtil.getObject(result, 77)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventSuperSlowRecInfoParams.Converter.REF.fromJson(JsonUtil.getObject(result, 78)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFocalPositionParams.Converter.REF.fromJson(JsonUtil.getObject(result, 79)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventFocalPositionMarkerInfoParams.Converter.REF.fromJson(JsonUtil.getObject(result, 80)),
					com.draratro.scalar.webapi.service.camera.v1_7.common.struct.GetEventNearModeInPFParams.Converter.REF.fromJson(JsonUtil.getObject(result, 81)));
				} else {
					// On this path returnCb is never called, so each result reaches the callback
					// through exactly one of returnCb or handleStatus. A null result and a
					// wrong-length result share the same status code and message.
					orbCallback.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
							"Invalid length or null");
				}
			}
		}, timeoutMillis);
	}


    /**
     * Gets events from the camera using the v1.8 callback, without an explicit timeout.
     *
     * @param longPollingFlag whether the request should use long polling
     * @param params callback that receives the result
     * @return error information
     */
    public Status getEvent(boolean longPollingFlag,
                           com.draratro.scalar.webapi.service.camera.v1_8.getevent.GetEventCallback params) {
        // Integer.MIN_VALUE fills the timeout argument of the three-argument overload, so this
        // call sets no explicit timeout of its own.
        return getEvent(longPollingFlag, params, Integer.MIN_VALUE);
    }


    /**
     * Sends the getEvent request and, on the callback, converts the returned
     * JSON array into the typed event values.
     */
    public Status getEvent(final boolean longPollingFlag,
            final com.draratro.scalar.webapi.service.camera.v1_8.getevent.GetEventCallback cb, int timeout) {
        // The API name sent with the request. It must match the method the remote service exposes
        // for this result layout.
        String apiName = "getEvent";
        // The "1.8" protocol version matches the v1_8 struct converters used to decode the reply.
        // Changing one without the other would parse the reply with the wrong layout.
        String protocolVersion = "1.8";
        // The result handler uses cb without checking it, so a missing callback is rejected before
        // any request is built or sent. This failure is thrown to the caller directly rather than
        // reported as a Status.
        if (cb == null) {
            throw new IllegalArgumentException("required parameter is not set.");
        }

        // Request parameters are positional, so the order of put calls defines the wire order.
        JSONArray requestParams = new JSONArray();
        // The request carries a single parameter, the long-polling flag, at position 0.
        JsonUtil.put(requestParams, longPollingFlag);

        // The Status returned here is whatever call returns. The decoded event values reach cb
        // only through handleResult in the proxy below. The timeout is passed on unchanged.
        return call(apiName, requestParams, protocolVersion,
                new CallbackProxy(cb) {

                    // Invoked with the raw result array. Its length is checked before any slot is
                    // read.
                    @Override
                    public void
                            handleResult(JSONArray returnObjs) {
                        // The result array must hold exactly 84 slots, indices 0 through 83,
                        // because every value below is read by its fixed position. A reply with 83
                        // or 85 entries is rejected as a whole instead of being partly mapped. To
                        // add a new event field, raise this count to 85 and read the new field at
                        // index 84. Add it as the last returnCb argument so positions and
                        // parameters stay aligned.
                        if (returnObjs == null || returnObjs.length() != 84) {
                            // A malformed reply is reported through handleStatus with
                            // ILLEGAL_RESPONSE, not through returnCb. The callback sees either a
                            // status or the decoded values for this reply, never both.
                            cb.handleStatus(Status.ILLEGAL_RESPONSE.toInt(),
                                    "Invalid length or null");
                            // Without this return, a null array would be dereferenced below. A
                            // short array would be read at indices past its end.
                            return;
                        }
                        // Slots 5, 6 and 10 hold JSON arrays of entries, not single objects. They
                        // are read with getArray and converted element by element before the
                        // callback is built. Every other slot is read with getObject and passed to
                        // a single fromJson.
                        List<com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTakePictureParams> tempReturn5 = JsonUtil
                                .fromJsonArray(
                                        JsonUtil.getArray(returnObjs, 5),
                                        com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTakePictureParams.Converter.REF);
                        // A null list stays null here and is not turned into an empty array, so
                        // the callback receives null for this slot. The array is sized from the
                        // list, so a list of 3 entries gives a 3-element array.
                        com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTakePictureParams[] returnVal5 = (tempReturn5 == null) ? null
                                : tempReturn5
                                        .toArray(new com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTakePictureParams[tempReturn5
                                                .size()]);
                        // Slot 6 follows the same list-then-array conversion as slot 5.
                        List<com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContinuousErrorParams> tempReturn6 = JsonUtil
                                .fromJsonArray(
                                        JsonUtil.getArray(returnObjs, 6),
                                        com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContinuousErrorParams.Converter.REF);
                        com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContinuousErrorParams[] returnVal6 = (tempReturn6 == null) ? null
                                : tempReturn6
                                        .toArray(new com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContinuousErrorParams[tempReturn6
                                                .size()]);
                        // Slot 10 is the third and last array-valued slot. All remaining slots are
                        // single objects.
                        List<com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStorageInformationParams> tempReturn10 = JsonUtil
                                .fromJsonArray(JsonUtil.getArray(returnObjs,
                                        10),
                                        com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStorageInformationParams.Converter.REF);
                        // The same null-preserving conversion as slots 5 and 6, written with the
                        // condition reversed. A null list still becomes a null argument, and a
                        // list of n entries becomes an n-element array.
                        com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStorageInformationParams[] returnVal10 = (tempReturn10 != null) ? tempReturn10
                                .toArray(new com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStorageInformationParams[tempReturn10
                                        .size()]) : null;

                        // Arguments are given strictly in slot order, 0 to 83. The pre-converted
                        // arrays for slots 5, 6 and 10 sit at their own positions. The returnCb
                        // signature is matched by position only, so reordering, dropping or
                        // inserting an argument shifts every later value onto the wrong parameter.
                        // The last two types, at slots 82 and 83, use the imported short names.
                        // They come from the same v1_8 struct package as the rest.
                        cb.returnCb(
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAvailableApiListParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                0)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCameraStatusParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                1)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventZoomInformationParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                2)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLiveviewStatusParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                3)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLiveviewOrientationParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                4)),
                                returnVal5,
                                returnVal6,
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTriggeredErrorParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                7)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSceneRecognitionParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                8)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFormatStatusParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                9)),
                                returnVal10,
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBeepModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                11)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCameraFunctionParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                12)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventMovieQualityParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                13)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStillSizeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                14)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCameraFunctionResultParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                15)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSteadyModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                16)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventViewAngleParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                17)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventExposureModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                18)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventPostviewImageSizeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                19)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSelfTimerParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                20)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventShootModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                21)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAELockParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                22)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBracketShootModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                23)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventCreativeStyleParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                24)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventExposureCompensationParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                25)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFlashModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                26)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFNumberParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                27)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocusModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                28)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIsoSpeedRateParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                29)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventPictureEffectParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                30)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventProgramShiftParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                31)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventShutterSpeedParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                32)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventWhiteBalanceParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                33)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTouchAFPositionParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                34)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocusStatusParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                35)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventZoomSettingParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                36)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventStillQualityParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                37)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContShootingModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                38)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContShootingSpeedParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                39)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventContShootingParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                40)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFlipSettingParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                41)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSceneSelectionParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                42)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIntervalTimeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                43)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventColorSettingParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                44)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventMovieFileFormatParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                45)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodePresetParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                46)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventUserBitPresetParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                47)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodeFormatParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                48)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodeRunModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                49)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTimeCodeMakeModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                50)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventUserBitTimeRecParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                51)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventInfraredRemoteControlParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                52)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTvColorSystemParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                53)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTrackingFocusStatusParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                54)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTrackingFocusParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                55)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBatteryInfoParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                56)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventRecordingTimeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                57)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventNumberOfShotsParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                58)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAutoPowerOffParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                59)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLoopRecTimeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                60)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventAudioRecordingParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                61)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventWindNoiseReductionParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                62)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSilentShootingSettingParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                63)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBulbCapturingTimeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                64)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBulbShootingParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                65)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventHighlightSceneFaceSettingParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                66)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIntervalShotsParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                67)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventIntervalAutoExposureParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                68)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventViewAngleModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                69)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBluetoothRemotePowerModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                70)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventShootingFromPowerOffParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                71)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventZoomScaleParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                72)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventTemporarilyUnavailableApiListParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                73)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventBeepVolumeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                74)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventLampModeParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                75)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventGpsStatusParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                76)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSuperSlowRecTimingParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                77)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventSuperSlowRecInfoParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                78)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocalPositionParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                79)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventFocalPositionMarkerInfoParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                80)),
                                com.draratro.scalar.webapi.service.camera.v1_8.common.struct.GetEventNearModeInPFParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                81)),
                                GetEventWirelessFlashSettingParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                82)),
                                GetEventRecordingVideoFormatParams.Converter.REF
                                        .fromJson(JsonUtil.getObject(returnObjs,
                                                83)));
                        // Nothing follows the callback. Each reply leads to exactly one call on
                        // cb, either returnCb or handleStatus.
                        return;
                    }
                }, timeout);
    }
}
