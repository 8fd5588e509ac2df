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
}
