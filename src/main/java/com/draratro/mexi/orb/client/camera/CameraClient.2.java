package com.draratro.mexi.orb.client.camera;

import com.draratro.mexi.orb.client.CallbackProxy;
import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.SessionContext;
import com.draratro.mexi.webapi.Status;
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
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.FocalDirectionParams;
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
import com.draratro.scalar.webapi.service.camera.v1_0.focalposition.ActChangeFocalPositionCallback;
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

import java.net.URI;

import org.json.JSONArray;

/**
 * Client for the camera service. Most operations come in two forms: one that takes an explicit
 * request ID, and a shorter one that forwards to it with Integer.MIN_VALUE. Both forms return the
 * Status of issuing the call, not the camera's reply; the reply arrives later through the
 * callback.
 */
public class CameraClient extends OrbClient {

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
