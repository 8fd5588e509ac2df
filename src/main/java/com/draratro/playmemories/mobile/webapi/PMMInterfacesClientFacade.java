/*
 * Wraps one OrbClient and gives the app a method for each remote operation of the camera,
 * avcontent, system, appcontrol and contentsync services; each method returns either the Status
 * the client returns or a local error Status. Every method checks in the same order: the wrapped
 * client must pass an AdbAssert check and be an instance of the service's client type, or the
 * result is ILLEGAL_STATE; the handler must be of the callback type the call expects, or the
 * result is ILLEGAL_ARGUMENT (getEvent accepts any of several versions). When a call needs a
 * parameter object, the method writes its arguments into a reused holder and forwards that holder;
 * otherwise the arguments pass straight through. Static holders are shared by every facade, while
 * the other holders belong to one facade, so each call overwrites the fields an earlier call set.
 */
package com.draratro.playmemories.mobile.webapi;

import com.draratro.mexi.orb.client.OrbClient;
import com.draratro.mexi.orb.client.appcontrol.AppcontrolClient;
import com.draratro.mexi.orb.client.avcontent.AvcontentClient;
import com.draratro.mexi.orb.client.camera.CameraClient;
import com.draratro.mexi.orb.client.contentsync.ContentsyncClient;
import com.draratro.mexi.orb.client.system.SystemClient;
import com.draratro.mexi.webapi.CallbackHandler;
import com.draratro.mexi.webapi.Status;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.GetApplicationListCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.RequestToNotifyTerminateAppCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.SetActiveAppCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.TerminateAppCallback;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.AppDetail;
import com.draratro.scalar.webapi.service.appcontrol.v1_0.common.struct.TerminateAppInfo;
import com.draratro.scalar.webapi.service.avcontent.v1_0.GetSourceListCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.RequestToNotifyStreamingStatusCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SeekStreamingPositionCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SetEditingContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.SetStreamingContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.StartEditingModeCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.ContentScheme;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingContentUri;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.EditingMode;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.Polling;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.SeekPositionMsec;
import com.draratro.scalar.webapi.service.avcontent.v1_0.common.struct.StreamingContentInfo;
import com.draratro.scalar.webapi.service.avcontent.v1_1.DeleteContentCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_1.common.struct.ContentURIs;
import com.draratro.scalar.webapi.service.avcontent.v1_2.GetContentCountCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_2.common.struct.ContentCountSource;
import com.draratro.scalar.webapi.service.avcontent.v1_3.GetContentListCallback;
import com.draratro.scalar.webapi.service.avcontent.v1_3.common.struct.ContentListSource;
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
import com.draratro.scalar.webapi.service.camera.v1_0.common.struct.PositionParams;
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
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.GetAvailableExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposurecompensation.SetExposureCompensationCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.exposuremode.SetExposureModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.GetAvailableFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flashmode.SetFlashModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.flip.SetFlipSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.fnumber.SetFNumberCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focalposition.ActChangeFocalPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focalposition.ActShiftFocalPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.focusmode.SetFocusModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.formatstorage.ActFormatStorageCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.getevent.GetEventCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter.ActHalfPressShutterCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.halfpressshutter.CancelHalfPressShutterCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.highlightsceneface.SetHighlightSceneFaceSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalautoexposure.SetIntervalAutoExposureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalshots.SetIntervalShotsCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec.StartIntervalStillRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervalstillrec.StopIntervalStillRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.intervaltime.SetIntervalTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.irremote.SetInfraredRemoteControlCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.isospeedrate.SetIsoSpeedRateCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.lampmode.SetLampModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.GetAvailableLiveviewSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StartLiveviewCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveview.StopLiveviewCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.liveviewframeinfo.SetLiveviewFrameInfoCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.SetLoopRecTimeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.StartLoopRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.looprec.StopLoopRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.misc.GetAvailableApiListCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviefileformat.SetMovieFileFormatCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.GetAvailableMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.moviequality.SetMovieQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.movierec.StartMovieRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.movierec.StopMovieRecCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.nearmodeinpf.SetNearModeInPFCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.postviewimage.SetPostviewImageSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.programshift.SetProgramShiftCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.recmode.StartRecModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.sceneselection.SetSceneSelectionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.GetAvailableSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.selftimer.SetSelfTimerCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootingfrompoweroff.SetShootingFromPowerOffCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shootmode.SetShootModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.shutterspeed.SetShutterSpeedCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.silentshooting.SetSilentShootingSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.GetAvailableSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.steadymode.SetSteadyModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillquality.SetStillQualityCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.GetAvailableStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.stillsize.SetStillSizeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.ActSuperSlowRecBufferingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.ActSuperSlowRecRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.CancelSuperSlowRecRecordingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.StartSuperSlowRecStandbyCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.superslowrec.StopSuperSlowRecStandbyCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.takepicture.ActTakePictureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.takepicture.AwaitTakePictureCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.CancelTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.touchafposition.SetTouchAFPositionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.ActTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.CancelTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.trackingfocus.SetTrackingFocusCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.tvcolorsystem.SetTvColorSystemCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.GetAvailableViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewangle.SetViewAngleCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.viewanglemode.SetViewAngleModeCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.GetAvailableWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.whitebalance.SetWhiteBalanceCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.windnoisereduction.SetWindNoiseReductionCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.wirelessflashsetting.SetWirelessFlashSettingCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.ActZoomCallback;
import com.draratro.scalar.webapi.service.camera.v1_0.zoom.SetZoomSettingCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.ActPairingCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.NotifySyncStatusCallback;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.Pairing;
import com.draratro.scalar.webapi.service.contentsync.v1_0.common.struct.SyncStatusSource;
import com.draratro.scalar.webapi.service.system.v1_0.GetAccessPointInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.GetAppSpecificSettingsCallback;
import com.draratro.scalar.webapi.service.system.v1_0.GetBluetoothPairingInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.RequestToNotifyAppSpecificEventCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetAccessPointInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetAppSpecificSettingsCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetClientInfoCallback;
import com.draratro.scalar.webapi.service.system.v1_0.SetCurrentTimeCallback;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AccessPointInfoParams;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificEventPollingFlag;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettings;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsTarget;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.AppSpecificSettingsValue;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BluetoothDeviceAddress;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.BluetoothLEDeviceAddress;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.ClientInfo;
import com.draratro.scalar.webapi.service.system.v1_0.common.struct.CurrentTime;
import com.draratro.scalar.webapi.service.system.v1_1.GetSettingsTreeCallback;
import com.draratro.scalar.webapi.service.system.v1_1.common.struct.SettingsUsage;
import com.draratro.scalar.webapi.service.system.v1_2.GetSystemInformationCallback;

import java.util.LinkedHashMap;

public final class PMMInterfacesClientFacade {
    /**
     * Static parameter holders, created once in the static block and shared by every facade in the
     * process. Each method that uses one overwrites only the fields it needs before forwarding, so
     * any field it leaves alone keeps whatever an earlier call, from any facade, wrote there.
     */
    public static final ContentCountSource mContentCountSource;
    public static final ContentListSource mContentListSource;
    public static final ContentScheme mContentScheme;
    public static final ColorSettingParams sColorSetting;
    public static final FlipSettingParams sFlipSetting;
    public static final IntervalTimeParams sIntervalTime;
    public static final InfraredRemoteControlParams sInfraredRemoteControl;
    public static final LiveviewFrameInfoParams sLiveviewFrameInfo;
    public static final MovieFileFormatParams sMovieFileFormat;
    public static final PositionParams sPosition;
    public static final SceneSelectionParams sSceneSelection;
    public static final ContShootingSpeedParams sSetContShootingSpeed;
    public static final TrackingFocusParams sTrackingFocus;
    public static final TvColorSystemParams sTvColorSystem;
    /**
     * The single client that every method forwards to. Depending on the call, it is cast to
     * CameraClient, AvcontentClient, SystemClient, AppcontrolClient or ContentsyncClient, and
     * always only after an instanceof check on that same type, so a mismatch returns ILLEGAL_STATE
     * instead of throwing ClassCastException.
     */
    public final OrbClient mWebApiClient;
    /**
     * Per-facade parameter holders, one per call that needs a wrapped argument. A method sets the
     * holder's fields and passes the same object each time, so the values from the last call stay
     * in the holder until the next call of that method replaces them.
     */
    public final ZoomSettingParams sZoomSettingParams = new ZoomSettingParams();
    public final StillQualityParams sStillQuality = new StillQualityParams();
    public final ContShootingModeParams sContShootingMode = new ContShootingModeParams();
    public final StreamingContentInfo mStreamingContentInfo = new StreamingContentInfo();
    public final SeekPositionMsec mSeekPositionMsec = new SeekPositionMsec();
    public final Polling mPolling = new Polling();
    public final ContentURIs mContentUrls = new ContentURIs();
    public final AutoPowerOffParams mAutoPowerOff = new AutoPowerOffParams();
    public final AppDetail mAppDetail = new AppDetail();
    public final TerminateAppInfo mTerminateAppInfo = new TerminateAppInfo();
    public final ClientInfo mClientInfo = new ClientInfo();
    public final WindNoiseReductionParams mWindNoiseReductionParams = new WindNoiseReductionParams();
    public final LoopRecTimeParams mLoopRecTimeParams = new LoopRecTimeParams();
    public final AppSpecificEventPollingFlag mAppSpecificEventPollingFlag = new AppSpecificEventPollingFlag();
    public final EditingMode mEditingMode = new EditingMode();
    public final EditingContentUri mEditingContentUri = new EditingContentUri();
    public final AudioRecordingParams mAudioRecordingParams = new AudioRecordingParams();
    public final AppSpecificSettingsTarget mAppSpecificSettingsTarget = new AppSpecificSettingsTarget();
    public final AppSpecificSettingsValue mAppSpecificSettingsValue = new AppSpecificSettingsValue();
    public final SettingsUsage mSettingsUsage = new SettingsUsage();
    public final SilentShootingSettingParams mSilentShootingSetting = new SilentShootingSettingParams();
    public final HighlightSceneFaceSettingParams mHighlightSceneFaceSetting = new HighlightSceneFaceSettingParams();
    public final IntervalShotsParams mIntervalShots = new IntervalShotsParams();
    public final IntervalAutoExposureParams mIntervalAutoExposure = new IntervalAutoExposureParams();
    public final ViewAngleModeParams mViewAngleMode = new ViewAngleModeParams();
    public final BluetoothDeviceAddress mBluetoothDeviceAddress = new BluetoothDeviceAddress();
    public final BluetoothRemotePowerModeParams mBluetoothRemotePowerMode = new BluetoothRemotePowerModeParams();
    public final ShootingFromPowerOffParams mShootingFromPowerOff = new ShootingFromPowerOffParams();
    public final BeepVolumeParams mBeepVolume = new BeepVolumeParams();
    public final LampModeParams mLampMode = new LampModeParams();
    /**
     * Two separate FocalDirectionParams objects, so that actChangeFocalPosition and
     * actShiftFocalPosition each write only their own holder and a value set for one call never
     * appears in the other.
     */
    public final FocalDirectionParams mFocalDirectionToChanage = new FocalDirectionParams();
    public final FocalDirectionParams mFocalDirectionToShift = new FocalDirectionParams();
    public final NearModeInPFParams mNearModeInPF = new NearModeInPFParams();
    public final WirelessFlashSettingParams mWirelessFlashSetting = new WirelessFlashSettingParams();

    static {
        // Creates each static holder once, when the class loads. No holder refers to another, so
        // the order of these assignments has no effect on the result.
        mContentScheme = new ContentScheme();
        sPosition = new PositionParams();
        sInfraredRemoteControl = new InfraredRemoteControlParams();
        sSceneSelection = new SceneSelectionParams();
        sMovieFileFormat = new MovieFileFormatParams();
        sLiveviewFrameInfo = new LiveviewFrameInfoParams();
        sTvColorSystem = new TvColorSystemParams();
        sTrackingFocus = new TrackingFocusParams();
        sSetContShootingSpeed = new ContShootingSpeedParams();
        sFlipSetting = new FlipSettingParams();
        mContentCountSource = new ContentCountSource();
        mContentListSource = new ContentListSource();
        sIntervalTime = new IntervalTimeParams();
        sColorSetting = new ColorSettingParams();
    }

    /**
     * Stores the client as the target of every forwarded call. Nothing is checked here; each
     * method checks the client again before using it and returns ILLEGAL_STATE when a check
     * reports false.
     */
    public PMMInterfacesClientFacade(final OrbClient client) {
        super();
        this.mWebApiClient = client;
    }

    /**
     * Writes direction into mFocalDirectionToChanage and sends that holder to
     * CameraClient.actChangeFocalPosition. The direction is not validated here, so any string,
     * including null, is handed on exactly as given.
     */
    public final Status actChangeFocalPosition(final String direction, final CallbackHandler handler) {
        // First guard. When the AdbAssert check on the client reports false, the call stops with
        // ILLEGAL_STATE before the client is used in any instanceof test or cast.
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        // The client must be a CameraClient for the cast below to succeed. A facade built around
        // another service's client gets ILLEGAL_STATE here and never reaches the cast.
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        // The handler must implement this call's callback type. Because instanceof is false for
        // null, a null handler also gets ILLEGAL_ARGUMENT at this point.
        if (!AdbAssert.isTrueThrow(handler instanceof ActChangeFocalPositionCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        // The holder belongs to this facade. The direction stays in it after the call and is
        // replaced the next time actChangeFocalPosition runs.
        this.mFocalDirectionToChanage.direction = direction;
        return ((CameraClient) this.mWebApiClient).actChangeFocalPosition(this.mFocalDirectionToChanage, (ActChangeFocalPositionCallback) handler);
    }

    /**
     * The target string goes straight to CameraClient.actFormatStorage without a holder. Besides
     * the guards and the cast, the facade adds nothing, so the Status returned is the client's
     * own.
     */
    public final Status actFormatStorage(final String target, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof ActFormatStorageCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).actFormatStorage(target, (ActFormatStorageCallback) handler);
    }

    /**
     * Takes no argument other than the handler. After the camera guards, it returns whatever
     * CameraClient.actHalfPressShutter returns. The facade keeps no half-press state;
     * cancelHalfPressShutter is forwarded separately.
     */
    public final Status actHalfPressShutter(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof ActHalfPressShutterCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).actHalfPressShutter((ActHalfPressShutterCallback) handler);
    }

    /**
     * Contentsync call. The client must be a ContentsyncClient rather than a CameraClient. The
     * Pairing object built by the caller is passed on as it is; the facade neither stores nor
     * inspects it.
     */
    public final Status actPairing(final Pairing pairing, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof ContentsyncClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof ActPairingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((ContentsyncClient) this.mWebApiClient).actPairing(pairing, (ActPairingCallback) handler);
    }

    /**
     * Same steps as actChangeFocalPosition, but writes into mFocalDirectionToShift. A change and a
     * shift therefore never share a holder, and each keeps its own last direction.
     */
    public final Status actShiftFocalPosition(final String direction, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof ActShiftFocalPositionCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mFocalDirectionToShift.direction = direction;
        return ((CameraClient) this.mWebApiClient).actShiftFocalPosition(this.mFocalDirectionToShift, (ActShiftFocalPositionCallback) handler);
    }

    /**
     * One of the super slow rec calls. Like the standby, recording and cancel calls, it takes only
     * a handler and forwards it after the camera guards. The facade enforces no order among these
     * calls; each is forwarded whenever it is called.
     */
    public final Status actSuperSlowRecBuffering(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof ActSuperSlowRecBufferingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).actSuperSlowRecBuffering((ActSuperSlowRecBufferingCallback) handler);
    }

    /**
     * Forwards to CameraClient.actSuperSlowRecRecording after the usual guard chain. No parameter
     * holder is involved, and the facade keeps no record of whether buffering or standby was
     * started first.
     */
    public final Status actSuperSlowRecRecording(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof ActSuperSlowRecRecordingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).actSuperSlowRecRecording((ActSuperSlowRecRecordingCallback) handler);
    }

    /**
     * Forwards to CameraClient.actTakePicture. awaitTakePicture uses the same guards with its own
     * callback type, and the facade keeps no state that links the two calls.
     */
    public final Status actTakePicture(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof ActTakePictureCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).actTakePicture((ActTakePictureCallback) handler);
    }

    /**
     * Writes both coordinates into the static sPosition holder, which every facade shares, then
     * forwards that holder. The doubles are not range-checked or scaled: 0.5 and 0.25 reach the
     * holder as 0.5 and 0.25.
     */
    public final Status actTrackingFocus(final double xPosition, final double yPosition, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof ActTrackingFocusCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        // Both fields are set before the call, so the shared holder never pairs an x from this
        // call with a y left over from an earlier one.
        PMMInterfacesClientFacade.sPosition.xPosition = xPosition;
        PMMInterfacesClientFacade.sPosition.yPosition = yPosition;
        return ((CameraClient) this.mWebApiClient).actTrackingFocus(PMMInterfacesClientFacade.sPosition, (ActTrackingFocusCallback) handler);
    }

    /**
     * direction and movement are two plain strings passed straight through, in that order. No
     * holder is used and neither string is checked, so swapping the arguments would reach the
     * client unnoticed.
     */
    public final Status actZoom(final String direction, final String movement, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof ActZoomCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).actZoom(direction, movement, (ActZoomCallback) handler);
    }

    /**
     * Forwards only the handler, cast to AwaitTakePictureCallback. A handler of the actTakePicture
     * type does not match this instanceof test, so it gets ILLEGAL_ARGUMENT.
     */
    public final Status awaitTakePicture(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof AwaitTakePictureCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).awaitTakePicture((AwaitTakePictureCallback) handler);
    }

    /**
     * Counterpart of actHalfPressShutter, with its own callback type. The two calls share only the
     * client, and nothing here checks that a half press is in progress before forwarding.
     */
    public final Status cancelHalfPressShutter(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof CancelHalfPressShutterCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).cancelHalfPressShutter((CancelHalfPressShutterCallback) handler);
    }

    /**
     * Forwards the cancel for super slow recording with no parameters. The shape matches
     * actSuperSlowRecRecording, but CancelSuperSlowRecRecordingCallback is required, so handlers
     * cannot be swapped between the two.
     */
    public final Status cancelSuperSlowRecRecording(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof CancelSuperSlowRecRecordingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).cancelSuperSlowRecRecording((CancelSuperSlowRecRecordingCallback) handler);
    }

    /**
     * Counterpart of setTouchAFPosition. It takes no coordinates and forwards only the handler, so
     * nothing stored elsewhere in the facade is changed.
     */
    public final Status cancelTouchAFPosition(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof CancelTouchAFPositionCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).cancelTouchAFPosition((CancelTouchAFPositionCallback) handler);
    }

    /**
     * Takes no position, so the shared sPosition written by actTrackingFocus is left as it was
     * after this call.
     */
    public final Status cancelTrackingFocus(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof CancelTrackingFocusCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).cancelTrackingFocus((CancelTrackingFocusCallback) handler);
    }

    /**
     * Avcontent call. The URI array is placed in mContentUrls and that holder is forwarded to
     * AvcontentClient.deleteContent. The handler is checked only by instanceof, which already
     * turns away null. A null or empty array is forwarded unchanged.
     */
    public final Status deleteContent(final String[] uri, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof DeleteContentCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        // The array reference is stored and its elements are not copied. Any change the caller
        // later makes to the same array is visible through mContentUrls.
        this.mContentUrls.uri = uri;
        return ((AvcontentClient) this.mWebApiClient).deleteContent(this.mContentUrls, (DeleteContentCallback) handler);
    }

    /**
     * System call with no parameters. The client must be a SystemClient, and the handler a
     * GetAccessPointInfoCallback. setAccessPointInfo, the matching write, takes a caller-built
     * parameter object instead of a holder.
     */
    public final Status getAccessPointInfo(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof SystemClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof GetAccessPointInfoCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((SystemClient) this.mWebApiClient).getAccessPointInfo((GetAccessPointInfoCallback) handler);
    }

    /**
     * Puts target into mAppSpecificSettingsTarget and forwards it to
     * SystemClient.getAppSpecificSettings. setAppSpecificSettings writes a different holder,
     * mAppSpecificSettingsValue, so a read and a write never overwrite each other's fields.
     */
    public final Status getAppSpecificSettings(final String target, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof SystemClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof GetAppSpecificSettingsCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mAppSpecificSettingsTarget.target = target;
        return ((SystemClient) this.mWebApiClient).getAppSpecificSettings(this.mAppSpecificSettingsTarget, (GetAppSpecificSettingsCallback) handler);
    }

    /**
     * Appcontrol call. The client must be an AppcontrolClient. It takes no parameters, and the
     * result is the Status returned by getApplicationList on that client.
     */
    public final Status getApplicationList(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof AppcontrolClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof GetApplicationListCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((AppcontrolClient) this.mWebApiClient).getApplicationList((GetApplicationListCallback) handler);
    }

    /**
     * Camera call with no parameters. The returned Status comes straight from
     * CameraClient.getAvailableApiList. The facade does not look at the resulting list or limit
     * its own methods by it.
     */
    public final Status getAvailableApiList(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof GetAvailableApiListCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).getAvailableApiList((GetAvailableApiListCallback) handler);
    }

    /**
     * Query-only camera call. It forwards just the handler and stores nothing. The value chosen
     * later goes through setExposureCompensation as an int, with no holder.
     */
    public final Status getAvailableExposureCompensation(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof GetAvailableExposureCompensationCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).getAvailableExposureCompensation((GetAvailableExposureCompensationCallback) handler);
    }

    /**
     * Forwards the flash mode query after the camera guards. The facade does not keep the answer;
     * setFlashMode takes its string from the caller.
     */
    public final Status getAvailableFlashMode(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof GetAvailableFlashModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).getAvailableFlashMode((GetAvailableFlashModeCallback) handler);
    }

    /**
     * Queries liveview sizes. A size chosen from the answer is what startLiveviewWithSize accepts
     * as its string argument, though the facade does not connect the two calls itself.
     */
    public final Status getAvailableLiveviewSize(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof GetAvailableLiveviewSizeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).getAvailableLiveviewSize((GetAvailableLiveviewSizeCallback) handler);
    }

    /**
     * Query-only camera call. It forwards the handler cast to GetAvailableMovieQualityCallback and
     * returns the client's Status without looking at it.
     */
    public final Status getAvailableMovieQuality(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof GetAvailableMovieQualityCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).getAvailableMovieQuality((GetAvailableMovieQualityCallback) handler);
    }

    /**
     * Forwards the self-timer query after the camera guards. The setter, setSelfTimer, later sends
     * an int delay directly, without a holder.
     */
    public final Status getAvailableSelfTimer(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof GetAvailableSelfTimerCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).getAvailableSelfTimer((GetAvailableSelfTimerCallback) handler);
    }

    /**
     * Query-only camera call for steady mode. It stores nothing, and its setter also passes a
     * plain string with no holder.
     */
    public final Status getAvailableSteadyMode(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof GetAvailableSteadyModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).getAvailableSteadyMode((GetAvailableSteadyModeCallback) handler);
    }

    /**
     * Forwards the still size query. The setter setStillSize passes aspect and size as two
     * strings, so the facade keeps no holder for either call.
     */
    public final Status getAvailableStillSize(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof GetAvailableStillSizeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).getAvailableStillSize((GetAvailableStillSizeCallback) handler);
    }

    /**
     * Query-only camera call for view angle. setViewAngle sends an int directly, while
     * setViewAngleMode uses the mViewAngleMode holder.
     */
    public final Status getAvailableViewAngle(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof GetAvailableViewAngleCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).getAvailableViewAngle((GetAvailableViewAngleCallback) handler);
    }

    /**
     * Forwards the white balance query. setWhiteBalance passes its three values directly, so the
     * facade keeps no white balance state.
     */
    public final Status getAvailableWhiteBalance(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof GetAvailableWhiteBalanceCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).getAvailableWhiteBalance((GetAvailableWhiteBalanceCallback) handler);
    }

    /**
     * Fills the address holder for SystemClient.getBluetoothPairingInfo. The classic address is
     * set on the reused mBluetoothDeviceAddress, while the LE part is a new
     * BluetoothLEDeviceAddress on each call, carrying the LE address and the random-address flag.
     */
    public final Status getBluetoothPairingInfo(final String deviceAddressClassic, final String deviceAddressLe, final boolean isRandomDeviceAddress, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof SystemClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof GetBluetoothPairingInfoCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mBluetoothDeviceAddress.deviceAddressClassic = deviceAddressClassic;
        // The LE object is replaced rather than reused, so the address and flag sent always come
        // from this call, and the previous LE object is no longer reachable through the holder.
        this.mBluetoothDeviceAddress.deviceAddressLE = new BluetoothLEDeviceAddress();
        this.mBluetoothDeviceAddress.deviceAddressLE.address = deviceAddressLe;
        this.mBluetoothDeviceAddress.deviceAddressLE.isRandomDeviceAddress = isRandomDeviceAddress;
        return ((SystemClient) this.mWebApiClient).getBluetoothPairingInfo(this.mBluetoothDeviceAddress, (GetBluetoothPairingInfoCallback) handler);
    }

    /**
     * Fills the static mContentCountSource. The caller's target string goes into its uri field,
     * type is stored by reference, the holder's own target field is set to the empty string and
     * view to "date". For example, getContentCount(a, {b}, h) sends uri a, type {b}, target "" and
     * view "date".
     */
    public final Status getContentCount(final String target, final String[] type, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof GetContentCountCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        PMMInterfacesClientFacade.mContentCountSource.uri = target;
        PMMInterfacesClientFacade.mContentCountSource.type = type;
        // The fixed values are written on every call, so they are in place even if a
        // getContentCount call from another facade has touched the shared holder in between.
        PMMInterfacesClientFacade.mContentCountSource.target = "";
        PMMInterfacesClientFacade.mContentCountSource.view = "date";
        return ((AvcontentClient) this.mWebApiClient).getContentCount(PMMInterfacesClientFacade.mContentCountSource, (GetContentCountCallback) handler);
    }

    /**
     * Maps target into uri as getContentCount does, and adds paging: startIdx goes to stIdx and
     * count to cnt unchanged. getContentList(u, 20, 10, t, h) therefore asks for stIdx 20, cnt 10,
     * view "date", sort "descending". Neither number is range-checked, so negative values are
     * passed on.
     */
    public final Status getContentList(final String target, final int startIdx, final int count, final String[] type, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof GetContentListCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        PMMInterfacesClientFacade.mContentListSource.uri = target;
        PMMInterfacesClientFacade.mContentListSource.stIdx = startIdx;
        PMMInterfacesClientFacade.mContentListSource.cnt = count;
        PMMInterfacesClientFacade.mContentListSource.type = type;
        PMMInterfacesClientFacade.mContentListSource.target = "";
        PMMInterfacesClientFacade.mContentListSource.view = "date";
        // Sort and view are written on every call, so a caller cannot request another order
        // through this method.
        PMMInterfacesClientFacade.mContentListSource.sort = "descending";
        return ((AvcontentClient) this.mWebApiClient).getContentList(PMMInterfacesClientFacade.mContentListSource, (GetContentListCallback) handler);
    }

    /**
     * Picks a getEvent overload by the version of the handler's callback interface, testing v1_0
     * first and v1_8 last; the first match wins. v1_0 to v1_2 use the two-argument form, while
     * v1_3 to v1_8 also pass 63000. A handler that matches none of them gets ILLEGAL_ARGUMENT.
     */
    public final Status getEvent(final boolean longPollingFlag, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        // Unlike most methods, the handler is checked for null before any type test, because no
        // single callback type is required here.
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        Status ret;
        // If one handler implemented several versions, the earliest version listed would be used,
        // so the order of these branches decides which overload is called.
        if (handler instanceof GetEventCallback) {
            ret = ((CameraClient) this.mWebApiClient).getEvent(longPollingFlag, (GetEventCallback) handler);
        }
        else if (handler instanceof com.draratro.scalar.webapi.service.camera.v1_1.getevent.GetEventCallback) {
            ret = ((CameraClient) this.mWebApiClient).getEvent(longPollingFlag, (com.draratro.scalar.webapi.service.camera.v1_1.getevent.GetEventCallback) handler);
        }
        else if (handler instanceof com.draratro.scalar.webapi.service.camera.v1_2.getevent.GetEventCallback) {
            ret = ((CameraClient) this.mWebApiClient).getEvent(longPollingFlag, (com.draratro.scalar.webapi.service.camera.v1_2.getevent.GetEventCallback) handler);
        }
        else if (handler instanceof com.draratro.scalar.webapi.service.camera.v1_3.getevent.GetEventCallback) {
            // From v1_3 onward, 63000 is passed as a third argument along with the flag. The same
            // value is also passed by requestToNotifyAppSpecificEvent,
            // requestToNotifyStreamingStatus and requestToNotifyTerminateApp.
            ret = ((CameraClient) this.mWebApiClient).getEvent(longPollingFlag, (com.draratro.scalar.webapi.service.camera.v1_3.getevent.GetEventCallback) handler, 63000);
        }
        else if (handler instanceof com.draratro.scalar.webapi.service.camera.v1_4.getevent.GetEventCallback) {
            ret = ((CameraClient) this.mWebApiClient).getEvent(longPollingFlag, (com.draratro.scalar.webapi.service.camera.v1_4.getevent.GetEventCallback) handler, 63000);
        }
        else if (handler instanceof com.draratro.scalar.webapi.service.camera.v1_5.getevent.GetEventCallback) {
            ret = ((CameraClient) this.mWebApiClient).getEvent(longPollingFlag, (com.draratro.scalar.webapi.service.camera.v1_5.getevent.GetEventCallback) handler, 63000);
        }
        else if (handler instanceof com.draratro.scalar.webapi.service.camera.v1_6.getevent.GetEventCallback) {
            ret = ((CameraClient) this.mWebApiClient).getEvent(longPollingFlag, (com.draratro.scalar.webapi.service.camera.v1_6.getevent.GetEventCallback) handler, 63000);
        }
        else if (handler instanceof com.draratro.scalar.webapi.service.camera.v1_7.getevent.GetEventCallback) {
            ret = ((CameraClient) this.mWebApiClient).getEvent(longPollingFlag, (com.draratro.scalar.webapi.service.camera.v1_7.getevent.GetEventCallback) handler, 63000);
        }
        else {
            // Final branch. Only a v1_8 callback reaches the call below; any other handler ends
            // here with ILLEGAL_ARGUMENT, and ret is never left unassigned.
            if (!(handler instanceof com.draratro.scalar.webapi.service.camera.v1_8.getevent.GetEventCallback)) {
                return Status.ILLEGAL_ARGUMENT;
            }
            ret = ((CameraClient) this.mWebApiClient).getEvent(longPollingFlag, (com.draratro.scalar.webapi.service.camera.v1_8.getevent.GetEventCallback) handler, 63000);
        }
        return ret;
    }

    /**
     * Writes the empty string into mSettingsUsage.usage on each call and forwards that holder.
     * Callers cannot choose another usage through this method. The handler is checked only by
     * instanceof.
     */
    public final Status getSettingsTree(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof SystemClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof GetSettingsTreeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mSettingsUsage.usage = "";
        return ((SystemClient) this.mWebApiClient).getSettingsTree(this.mSettingsUsage, (GetSettingsTreeCallback) handler);
    }

    /**
     * The scheme string goes into the static mContentScheme, which every facade shares, and that
     * holder is forwarded to AvcontentClient.getSourceList. The handler is checked only by
     * instanceof.
     */
    public final Status getSourceList(final String scheme, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof GetSourceListCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        PMMInterfacesClientFacade.mContentScheme.scheme = scheme;
        return ((AvcontentClient) this.mWebApiClient).getSourceList(PMMInterfacesClientFacade.mContentScheme, (GetSourceListCallback) handler);
    }

    /**
     * System call with no parameters. It forwards the handler as a v1_2
     * GetSystemInformationCallback, so a handler of another version does not match and gets
     * ILLEGAL_ARGUMENT.
     */
    public final Status getSystemInformation(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof SystemClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof GetSystemInformationCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((SystemClient) this.mWebApiClient).getSystemInformation((GetSystemInformationCallback) handler);
    }

    /**
     * Contentsync call. The SyncStatusSource built by the caller is forwarded as it is. The facade
     * keeps no contentsync state and does not check the status object.
     */
    public final Status notifySyncStatus(final SyncStatusSource status, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof ContentsyncClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof NotifySyncStatusCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((ContentsyncClient) this.mWebApiClient).notifySyncStatus(status, (NotifySyncStatusCallback) handler);
    }

    /**
     * Passes the flag and a ReceiveEventCallback straight through with two arguments. Unlike the
     * later getEvent versions, no third value is added.
     */
    public final Status receiveEvent(final boolean longPollingFlag, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof ReceiveEventCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).receiveEvent(longPollingFlag, (ReceiveEventCallback) handler);
    }

    /**
     * Stores notificationFlag in the polling field of mAppSpecificEventPollingFlag, then forwards
     * that holder with 63000 as an extra argument.
     */
    public final Status requestToNotifyAppSpecificEvent(final boolean notificationFlag, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof SystemClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof RequestToNotifyAppSpecificEventCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mAppSpecificEventPollingFlag.polling = notificationFlag;
        return ((SystemClient) this.mWebApiClient).requestToNotifyAppSpecificEvent(this.mAppSpecificEventPollingFlag, (RequestToNotifyAppSpecificEventCallback) handler, 63000);
    }

    /**
     * Stores polling in mPolling and forwards it with 63000 as an extra argument. The handler is
     * checked only by instanceof, which already turns away null.
     */
    public final Status requestToNotifyStreamingStatus(final boolean polling, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof RequestToNotifyStreamingStatusCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mPolling.polling = polling;
        return ((AvcontentClient) this.mWebApiClient).requestToNotifyStreamingStatus(this.mPolling, (RequestToNotifyStreamingStatusCallback) handler, 63000);
    }

    /**
     * Appcontrol call that forwards only the handler together with 63000. It shares no holder with
     * terminateApp, which sends its own mTerminateAppInfo.
     */
    public final Status requestToNotifyTerminateApp(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof AppcontrolClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof RequestToNotifyTerminateAppCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((AppcontrolClient) this.mWebApiClient).requestToNotifyTerminateApp((RequestToNotifyTerminateAppCallback) handler, 63000);
    }

    /**
     * Copies positionMsec into mSeekPositionMsec unchanged: 90000 is sent as 90000, and negative
     * values are not rejected. The handler is checked only by instanceof.
     */
    public final Status seekStreamingPosition(final int positionMsec, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SeekStreamingPositionCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mSeekPositionMsec.positionMsec = positionMsec;
        return ((AvcontentClient) this.mWebApiClient).seekStreamingPosition(this.mSeekPositionMsec, (SeekStreamingPositionCallback) handler);
    }

    /**
     * The AccessPointInfoParams built by the caller is forwarded as it is, without a holder. The
     * facade keeps no copy, so a later change the caller makes to that object does not affect
     * anything stored here.
     */
    public final Status setAccessPointInfo(final AccessPointInfoParams params, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof SystemClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetAccessPointInfoCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((SystemClient) this.mWebApiClient).setAccessPointInfo(params, (SetAccessPointInfoCallback) handler);
    }

    /**
     * Writes appId into the uri field of the reused mAppDetail and forwards that holder. The value
     * stays in the holder until the next setActiveApp call.
     */
    public final Status setActiveApp(final String appId, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof AppcontrolClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetActiveAppCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mAppDetail.uri = appId;
        return ((AppcontrolClient) this.mWebApiClient).setActiveApp(this.mAppDetail, (SetActiveAppCallback) handler);
    }

    /**
     * Turns the map into the AppSpecificSettings array of mAppSpecificSettingsValue, one entry per
     * key in the map's iteration order, then forwards the holder. Keys and values are cast to
     * String, so any other type throws ClassCastException. A null map throws NullPointerException
     * at size().
     */
    public final Status setAppSpecificSettings(final LinkedHashMap appSpecificSettingsMap, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof SystemClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetAppSpecificSettingsCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        // The array is replaced only when it is missing or has a different length. For example,
        // after a call with three entries, a two-entry map gets a new array of length 2, and a
        // second two-entry map then reuses that same array and its entries. An empty map leaves a
        // zero-length array.
        if (this.mAppSpecificSettingsValue.settings == null || this.mAppSpecificSettingsValue.settings.length != appSpecificSettingsMap.size()) {
            this.mAppSpecificSettingsValue.settings = new AppSpecificSettings[appSpecificSettingsMap.size()];
        }
        String key;
        String value;
        // A LinkedHashMap iterates in insertion order, or in access order if it was built that
        // way, so entry i corresponds to the i-th key in that order.
        final Object[] array = appSpecificSettingsMap.keySet().toArray();
        for (int i = 0; i < array.length; ++i) {
            // A newly allocated array holds only nulls, so entries are created here as they are
            // needed. A reused array already has its entries, and they are overwritten.
            if (this.mAppSpecificSettingsValue.settings[i] == null) {
                this.mAppSpecificSettingsValue.settings[i] = new AppSpecificSettings();
            }
            key = (String) array[i];
            // A key mapped to null produces an entry whose value is null. Such an entry is not
            // skipped.
            value = (String) appSpecificSettingsMap.get(key);
            this.mAppSpecificSettingsValue.settings[i].target = key;
            this.mAppSpecificSettingsValue.settings[i].value = value;
        }
        return ((SystemClient) this.mWebApiClient).setAppSpecificSettings(this.mAppSpecificSettingsValue, (SetAppSpecificSettingsCallback) handler);
    }

    /**
     * Writes the string into mAudioRecordingParams and forwards that holder. The facade does not
     * check the value; the camera's Status reports any problem.
     */
    public final Status setAudioRecording(final String audioRecording, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetAudioRecordingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mAudioRecordingParams.audioRecording = audioRecording;
        return ((CameraClient) this.mWebApiClient).setAudioRecording(this.mAudioRecordingParams, (SetAudioRecordingCallback) handler);
    }

    /**
     * The int is stored unchanged in mAutoPowerOff. 0 is sent as 0 and is not turned into a word
     * the way setLoopRecTime does.
     */
    public final Status setAutoPowerOff(final int autoPowerOff, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetAutoPowerOffCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mAutoPowerOff.autoPowerOff = autoPowerOff;
        return ((CameraClient) this.mWebApiClient).setAutoPowerOff(this.mAutoPowerOff, (SetAutoPowerOffCallback) handler);
    }

    /**
     * beepMode goes straight to CameraClient.setBeepMode as a string. Unlike setBeepVolume, no
     * holder is used.
     */
    public final Status setBeepMode(final String beepMode, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetBeepModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).setBeepMode(beepMode, (SetBeepModeCallback) handler);
    }

    /**
     * Writes beepVolume into the reused mBeepVolume and forwards that holder. The value is a
     * string and is not converted to a number here.
     */
    public final Status setBeepVolume(final String beepVolume, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetBeepVolumeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mBeepVolume.beepVolume = beepVolume;
        return ((CameraClient) this.mWebApiClient).setBeepVolume(this.mBeepVolume, (SetBeepVolumeCallback) handler);
    }

    /**
     * Stores the mode string in mBluetoothRemotePowerMode and forwards it. The guards and cast are
     * the same as for every other camera call.
     */
    public final Status setBluetoothRemotePowerMode(final String bluetoothRemotePowerMode, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetBluetoothRemotePowerModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mBluetoothRemotePowerMode.bluetoothRemotePowerMode = bluetoothRemotePowerMode;
        return ((CameraClient) this.mWebApiClient).setBluetoothRemotePowerMode(this.mBluetoothRemotePowerMode, (SetBluetoothRemotePowerModeCallback) handler);
    }

    /**
     * cameraFunction is passed straight to CameraClient.setCameraFunction. The facade keeps no
     * record of the current function.
     */
    public final Status setCameraFunction(final String cameraFunction, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetCameraFunctionCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).setCameraFunction(cameraFunction, (SetCameraFunctionCallback) handler);
    }

    /**
     * Sends one client-info entry whose target is always "language" and whose value is
     * languageValue. No other client-info target can be set through this method.
     */
    public final Status setClientInfo(final String languageValue, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof SystemClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetClientInfoCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mClientInfo.target = "language";
        this.mClientInfo.value = languageValue;
        // A new one-element array is built on each call, but the ClientInfo inside it is always
        // the reused mClientInfo.
        return ((SystemClient) this.mWebApiClient).setClientInfo(new ClientInfo[] { this.mClientInfo }, (SetClientInfoCallback) handler);
    }

    /**
     * Writes into the static sColorSetting, shared by every facade, then forwards it. A later call
     * from any facade replaces the value.
     */
    public final Status setColorSetting(final String colorSetting, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetColorSettingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        PMMInterfacesClientFacade.sColorSetting.colorSetting = colorSetting;
        return ((CameraClient) this.mWebApiClient).setColorSetting(PMMInterfacesClientFacade.sColorSetting, (SetColorSettingCallback) handler);
    }

    /**
     * Uses the per-facade sContShootingMode holder, which belongs to this instance.
     * setContShootingSpeed, by contrast, writes a static holder shared across facades.
     */
    public final Status setContShootingMode(final String contShootingMode, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetContShootingModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.sContShootingMode.contShootingMode = contShootingMode;
        return ((CameraClient) this.mWebApiClient).setContShootingMode(this.sContShootingMode, (SetContShootingModeCallback) handler);
    }

    /**
     * Stores contShootingSpeed in the static sSetContShootingSpeed and forwards it. The string is
     * passed unchanged.
     */
    public final Status setContShootingSpeed(final String contShootingSpeed, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetContShootingSpeedCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        PMMInterfacesClientFacade.sSetContShootingSpeed.contShootingSpeed = contShootingSpeed;
        return ((CameraClient) this.mWebApiClient).setContShootingSpeed(PMMInterfacesClientFacade.sSetContShootingSpeed, (SetContShootingSpeedCallback) handler);
    }

    /**
     * The CurrentTime built by the caller is forwarded as it is. The facade neither builds nor
     * checks the time fields.
     */
    public final Status setCurrentTime(final CurrentTime currentTime, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof SystemClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetCurrentTimeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((SystemClient) this.mWebApiClient).setCurrentTime(currentTime, (SetCurrentTimeCallback) handler);
    }

    /**
     * The URI array is stored by reference in mEditingContentUri and forwarded. The handler is
     * checked only by instanceof, and a null or empty array is passed on unchanged.
     */
    public final Status setEditingContent(final String[] uri, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetEditingContentCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mEditingContentUri.uri = uri;
        return ((AvcontentClient) this.mWebApiClient).setEditingContent(this.mEditingContentUri, (SetEditingContentCallback) handler);
    }

    /**
     * The int passes straight through to CameraClient.setExposureCompensation. No holder is used
     * and no range is checked here.
     */
    public final Status setExposureCompensation(final int compensationValue, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetExposureCompensationCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).setExposureCompensation(compensationValue, (SetExposureCompensationCallback) handler);
    }

    /**
     * exposureMode is passed directly as a string after the camera guards. Nothing in the facade
     * depends on the mode that was set.
     */
    public final Status setExposureMode(final String exposureMode, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetExposureModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).setExposureMode(exposureMode, (SetExposureModeCallback) handler);
    }

    /**
     * fNumber is forwarded as a string, not parsed, so the camera receives exactly the text the
     * caller gives.
     */
    public final Status setFNumber(final String fNumber, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetFNumberCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).setFNumber(fNumber, (SetFNumberCallback) handler);
    }

    /**
     * flashMode goes straight through. getAvailableFlashMode is the query for it, but the facade
     * does not check one against the other.
     */
    public final Status setFlashMode(final String flashMode, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetFlashModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).setFlashMode(flashMode, (SetFlashModeCallback) handler);
    }

    /**
     * Writes flip into the static sFlipSetting and forwards it. The holder is shared across
     * facades.
     */
    public final Status setFlipSetting(final String flip, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetFlipSettingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        PMMInterfacesClientFacade.sFlipSetting.flip = flip;
        return ((CameraClient) this.mWebApiClient).setFlipSetting(PMMInterfacesClientFacade.sFlipSetting, (SetFlipSettingCallback) handler);
    }

    /**
     * focusMode is passed directly, with no holder. It is independent of the tracking focus and
     * touch AF calls, which keep their own arguments.
     */
    public final Status setFocusMode(final String focusMode, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetFocusModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).setFocusMode(focusMode, (SetFocusModeCallback) handler);
    }

    /**
     * Stores the setting string in mHighlightSceneFaceSetting and forwards that per-facade holder.
     */
    public final Status setHighlightSceneFaceSetting(final String highlightSceneFaceSetting, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetHighlightSceneFaceSettingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mHighlightSceneFaceSetting.highlightSceneFaceSetting = highlightSceneFaceSetting;
        return ((CameraClient) this.mWebApiClient).setHighlightSceneFaceSetting(this.mHighlightSceneFaceSetting, (SetHighlightSceneFaceSettingCallback) handler);
    }

    /**
     * Writes into the static sInfraredRemoteControl and forwards it. The value stays there for any
     * later call from any facade.
     */
    public final Status setInfraredRemoteControl(final String infraredRemoteControl, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetInfraredRemoteControlCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        PMMInterfacesClientFacade.sInfraredRemoteControl.infraredRemoteControl = infraredRemoteControl;
        return ((CameraClient) this.mWebApiClient).setInfraredRemoteControl(PMMInterfacesClientFacade.sInfraredRemoteControl, (SetInfraredRemoteControlCallback) handler);
    }

    /**
     * Stores the string in mIntervalAutoExposure and forwards it. It is set separately from
     * setIntervalShots and setIntervalTime.
     */
    public final Status setIntervalAutoExposure(final String intervalAutoExposure, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetIntervalAutoExposureCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mIntervalAutoExposure.intervalAutoExposure = intervalAutoExposure;
        return ((CameraClient) this.mWebApiClient).setIntervalAutoExposure(this.mIntervalAutoExposure, (SetIntervalAutoExposureCallback) handler);
    }

    /**
     * Stores intervalShots in mIntervalShots and forwards it. The value is a string and is not
     * parsed as a count.
     */
    public final Status setIntervalShots(final String intervalShots, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetIntervalShotsCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mIntervalShots.intervalShots = intervalShots;
        return ((CameraClient) this.mWebApiClient).setIntervalShots(this.mIntervalShots, (SetIntervalShotsCallback) handler);
    }

    /**
     * The intervalTime string goes into the intervalTimeSec field of the static sIntervalTime. No
     * unit conversion is done here.
     */
    public final Status setIntervalTime(final String intervalTime, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetIntervalTimeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        PMMInterfacesClientFacade.sIntervalTime.intervalTimeSec = intervalTime;
        return ((CameraClient) this.mWebApiClient).setIntervalTime(PMMInterfacesClientFacade.sIntervalTime, (SetIntervalTimeCallback) handler);
    }

    /**
     * isoSpeedRate is forwarded unchanged as a string, so text such as "AUTO" or "100" reaches the
     * client as given.
     */
    public final Status setIsoSpeedRate(final String isoSpeedRate, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetIsoSpeedRateCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).setIsoSpeedRate(isoSpeedRate, (SetIsoSpeedRateCallback) handler);
    }

    /**
     * Stores lampMode in mLampMode and forwards it after the camera guards.
     */
    public final Status setLampMode(final String lampMode, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetLampModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mLampMode.lampMode = lampMode;
        return ((CameraClient) this.mWebApiClient).setLampMode(this.mLampMode, (SetLampModeCallback) handler);
    }

    /**
     * Stores the boolean in the static sLiveviewFrameInfo and forwards it. Both true and false are
     * sent explicitly.
     */
    public final Status setLiveviewFrameInfo(final boolean frameInfo, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetLiveviewFrameInfoCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        PMMInterfacesClientFacade.sLiveviewFrameInfo.frameInfo = frameInfo;
        return ((CameraClient) this.mWebApiClient).setLiveviewFrameInfo(PMMInterfacesClientFacade.sLiveviewFrameInfo, (SetLiveviewFrameInfoCallback) handler);
    }

    /**
     * Converts the int into the string field loopRecTimeMin before forwarding mLoopRecTimeParams.
     */
    public final Status setLoopRecTime(final int loopRecTime, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetLoopRecTimeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        // 0 is sent as "unlimited", and any other value as its decimal text: 5 becomes "5", and a
        // negative value such as -1 becomes "-1", since there is no range check.
        if (loopRecTime == 0) {
            this.mLoopRecTimeParams.loopRecTimeMin = "unlimited";
        }
        else {
            this.mLoopRecTimeParams.loopRecTimeMin = Integer.toString(loopRecTime);
        }
        return ((CameraClient) this.mWebApiClient).setLoopRecTime(this.mLoopRecTimeParams, (SetLoopRecTimeCallback) handler);
    }

    /**
     * Writes movieFileFormat into the static sMovieFileFormat and forwards it. The holder is
     * shared across facades.
     */
    public final Status setMovieFileFormat(final String movieFileFormat, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetMovieFileFormatCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        PMMInterfacesClientFacade.sMovieFileFormat.movieFileFormat = movieFileFormat;
        return ((CameraClient) this.mWebApiClient).setMovieFileFormat(PMMInterfacesClientFacade.sMovieFileFormat, (SetMovieFileFormatCallback) handler);
    }

    /**
     * movieQuality is passed directly as a string; setMovieFileFormat, by contrast, uses a static
     * holder.
     */
    public final Status setMovieQuality(final String movieQuality, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetMovieQualityCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).setMovieQuality(movieQuality, (SetMovieQualityCallback) handler);
    }

    /**
     * Stores the string in mNearModeInPF and forwards that per-facade holder.
     */
    public final Status setNearModeInPF(final String nearModeInPF, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetNearModeInPFCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mNearModeInPF.nearModeInPF = nearModeInPF;
        return ((CameraClient) this.mWebApiClient).setNearModeInPF(this.mNearModeInPF, (SetNearModeInPFCallback) handler);
    }

    /**
     * postviewImageSize goes straight to the client with no holder and no check.
     */
    public final Status setPostviewImageSize(final String postviewImageSize, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetPostviewImageSizeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).setPostviewImageSize(postviewImageSize, (SetPostviewImageSizeCallback) handler);
    }

    /**
     * The int programShift is forwarded unchanged, so negative and positive shifts are both passed
     * on.
     */
    public final Status setProgramShift(final int programShift, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetProgramShiftCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).setProgramShift(programShift, (SetProgramShiftCallback) handler);
    }

    /**
     * The sceneSelection string is stored in the scene field of the static sSceneSelection, then
     * that holder is forwarded.
     */
    public final Status setSceneSelection(final String sceneSelection, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetSceneSelectionCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        PMMInterfacesClientFacade.sSceneSelection.scene = sceneSelection;
        return ((CameraClient) this.mWebApiClient).setSceneSelection(PMMInterfacesClientFacade.sSceneSelection, (SetSceneSelectionCallback) handler);
    }

    /**
     * delaySecond is forwarded as an int without a holder. Zero and negative values are passed on
     * as they are.
     */
    public final Status setSelfTimer(final int delaySecond, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetSelfTimerCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).setSelfTimer(delaySecond, (SetSelfTimerCallback) handler);
    }

    /**
     * shootMode is forwarded directly. The facade does not adjust any other setting when the mode
     * changes.
     */
    public final Status setShootMode(final String shootMode, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetShootModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).setShootMode(shootMode, (SetShootModeCallback) handler);
    }

    /**
     * Stores the string in mShootingFromPowerOff and forwards it after the camera guards.
     */
    public final Status setShootingFromPowerOff(final String shootingFromPowerOff, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetShootingFromPowerOffCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mShootingFromPowerOff.shootingFromPowerOff = shootingFromPowerOff;
        return ((CameraClient) this.mWebApiClient).setShootingFromPowerOff(this.mShootingFromPowerOff, (SetShootingFromPowerOffCallback) handler);
    }

    /**
     * shutterSpeed is passed as text and is not parsed, so the caller must supply it in the form
     * the camera reports.
     */
    public final Status setShutterSpeed(final String shutterSpeed, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetShutterSpeedCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).setShutterSpeed(shutterSpeed, (SetShutterSpeedCallback) handler);
    }

    /**
     * The silentShooting string is stored in mSilentShootingSetting and that holder is forwarded.
     */
    public final Status setSilentShootingSetting(final String silentShooting, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetSilentShootingSettingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mSilentShootingSetting.silentShooting = silentShooting;
        return ((CameraClient) this.mWebApiClient).setSilentShootingSetting(this.mSilentShootingSetting, (SetSilentShootingSettingCallback) handler);
    }

    /**
     * steadyMode goes straight through as a string, with no holder and no local check.
     */
    public final Status setSteadyMode(final String steadyMode, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetSteadyModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).setSteadyMode(steadyMode, (SetSteadyModeCallback) handler);
    }

    /**
     * Uses the per-facade sStillQuality holder: it sets stillQuality, then forwards the holder.
     */
    public final Status setStillQuality(final String stillQuality, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetStillQualityCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.sStillQuality.stillQuality = stillQuality;
        return ((CameraClient) this.mWebApiClient).setStillQuality(this.sStillQuality, (SetStillQualityCallback) handler);
    }

    /**
     * aspect and size are forwarded as two strings, in that order. Nothing here checks that the
     * pair matches what getAvailableStillSize reported.
     */
    public final Status setStillSize(final String aspect, final String size, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetStillSizeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).setStillSize(aspect, size, (SetStillSizeCallback) handler);
    }

    /**
     * Sets the uri on mStreamingContentInfo and forwards it. The handler is checked only by
     * instanceof.
     */
    public final Status setStreamingContent(final String uri, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetStreamingContentCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mStreamingContentInfo.uri = uri;
        // remotePlayType is written as "simpleStreaming" on every call, so callers cannot choose
        // another play type through this method.
        this.mStreamingContentInfo.remotePlayType = "simpleStreaming";
        return ((AvcontentClient) this.mWebApiClient).setStreamingContent(this.mStreamingContentInfo, (SetStreamingContentCallback) handler);
    }

    /**
     * The two doubles are forwarded directly to setTouchAFPosition, unlike actTrackingFocus, which
     * routes its coordinates through sPosition. This call leaves sPosition untouched.
     */
    public final Status setTouchAFPosition(final double xPosition, final double yPosition, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetTouchAFPositionCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).setTouchAFPosition(xPosition, yPosition, (SetTouchAFPositionCallback) handler);
    }

    /**
     * Writes trackingFocus into the static sTrackingFocus and forwards it. actTrackingFocus and
     * cancelTrackingFocus do not read this holder.
     */
    public final Status setTrackingFocus(final String trackingFocus, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetTrackingFocusCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        PMMInterfacesClientFacade.sTrackingFocus.trackingFocus = trackingFocus;
        return ((CameraClient) this.mWebApiClient).setTrackingFocus(PMMInterfacesClientFacade.sTrackingFocus, (SetTrackingFocusCallback) handler);
    }

    /**
     * colorSystem is stored in the tvColorSystem field of the static sTvColorSystem before
     * forwarding.
     */
    public final Status setTvColorSystem(final String colorSystem, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetTvColorSystemCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        PMMInterfacesClientFacade.sTvColorSystem.tvColorSystem = colorSystem;
        return ((CameraClient) this.mWebApiClient).setTvColorSystem(PMMInterfacesClientFacade.sTvColorSystem, (SetTvColorSystemCallback) handler);
    }

    /**
     * viewAngle is forwarded as an int with no holder. setViewAngleMode, by contrast, sends a
     * string through mViewAngleMode.
     */
    public final Status setViewAngle(final int viewAngle, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetViewAngleCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).setViewAngle(viewAngle, (SetViewAngleCallback) handler);
    }

    /**
     * Stores viewAngleMode in the per-facade mViewAngleMode and forwards it.
     */
    public final Status setViewAngleMode(final String viewAngleMode, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetViewAngleModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mViewAngleMode.viewAngleMode = viewAngleMode;
        return ((CameraClient) this.mWebApiClient).setViewAngleMode(this.mViewAngleMode, (SetViewAngleModeCallback) handler);
    }

    /**
     * All three values go to the client unchanged. colorTemperatureValue is passed even when
     * colorTemperature is false, so a value of 0 is sent as 0.
     */
    public final Status setWhiteBalance(final String whiteBalance, final boolean colorTemperature, final int colorTemperatureValue, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetWhiteBalanceCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).setWhiteBalance(whiteBalance, colorTemperature, colorTemperatureValue, (SetWhiteBalanceCallback) handler);
    }

    /**
     * Stores the string in mWindNoiseReductionParams and forwards that holder after the camera
     * guards.
     */
    public final Status setWindNoiseReduction(final String windNoiseReduction, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetWindNoiseReductionCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mWindNoiseReductionParams.windNoiseReduction = windNoiseReduction;
        return ((CameraClient) this.mWebApiClient).setWindNoiseReduction(this.mWindNoiseReductionParams, (SetWindNoiseReductionCallback) handler);
    }

    /**
     * Stores wirelessFlashSetting in mWirelessFlashSetting and forwards it. It is set separately
     * from setFlashMode, which passes its string directly.
     */
    public final Status setWirelessFlashSetting(final String wirelessFlashSetting, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetWirelessFlashSettingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mWirelessFlashSetting.wirelessFlashSetting = wirelessFlashSetting;
        return ((CameraClient) this.mWebApiClient).setWirelessFlashSetting(this.mWirelessFlashSetting, (SetWirelessFlashSettingCallback) handler);
    }

    /**
     * Writes the string into the zoom field of the per-facade sZoomSettingParams. actZoom, by
     * contrast, passes its strings directly.
     */
    public final Status setZoomSetting(final String zoomSetting, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof SetZoomSettingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.sZoomSettingParams.zoom = zoomSetting;
        return ((CameraClient) this.mWebApiClient).setZoomSetting(this.sZoomSettingParams, (SetZoomSettingCallback) handler);
    }

    /**
     * Forwards only the handler. stopAudioRec is a separate call with its own callback type, and
     * the facade does not track whether recording is running.
     */
    public final Status startAudioRec(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof StartAudioRecCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).startAudioRec((StartAudioRecCallback) handler);
    }

    /**
     * Starts bulb shooting by forwarding the handler. stopBulbShooting must be sent separately,
     * since the facade holds no state that ends it.
     */
    public final Status startBulbShooting(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof StartBulbShootingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).startBulbShooting((StartBulbShootingCallback) handler);
    }

    /**
     * Forwards the start of continuous shooting. The mode and speed, if they are set, go through
     * setContShootingMode and setContShootingSpeed beforehand.
     */
    public final Status startContShooting(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof StartContShootingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).startContShooting((StartContShootingCallback) handler);
    }

    /**
     * Sets editingType and the contentType array on mEditingMode; the array is stored by
     * reference, not copied. The handler is checked only by instanceof.
     */
    public final Status startEditingMode(final String editingType, final String[] contentType, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof AvcontentClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof StartEditingModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mEditingMode.editingType = editingType;
        this.mEditingMode.contentType = contentType;
        return ((AvcontentClient) this.mWebApiClient).startEditingMode(this.mEditingMode, (StartEditingModeCallback) handler);
    }

    /**
     * Forwards the start of interval still recording. The interval values, if they are set, are
     * sent earlier by setIntervalTime, setIntervalShots and setIntervalAutoExposure.
     */
    public final Status startIntervalStillRec(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof StartIntervalStillRecCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).startIntervalStillRec((StartIntervalStillRecCallback) handler);
    }

    /**
     * Forwards a plain liveview start. It requires StartLiveviewCallback, the same type
     * startLiveviewWithSize requires, so one handler type serves both.
     */
    public final Status startLiveview(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof StartLiveviewCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).startLiveview((StartLiveviewCallback) handler);
    }

    /**
     * Same guards and callback type as startLiveview, but liveviewSize is passed as a string ahead
     * of the handler and is not checked here.
     */
    public final Status startLiveviewWithSize(final String liveviewSize, final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof StartLiveviewCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).startLiveviewWithSize(liveviewSize, (StartLiveviewCallback) handler);
    }

    /**
     * Forwards the start of loop recording. The loop length, if set, comes from setLoopRecTime
     * beforehand.
     */
    public final Status startLoopRec(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof StartLoopRecCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).startLoopRec((StartLoopRecCallback) handler);
    }

    /**
     * Forwards the start of movie recording with only the handler. stopMovieRec is the matching
     * call.
     */
    public final Status startMovieRec(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof StartMovieRecCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).startMovieRec((StartMovieRecCallback) handler);
    }

    /**
     * Forwards startRecMode with no parameters. The facade does not require this call before any
     * other method.
     */
    public final Status startRecMode(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof StartRecModeCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).startRecMode((StartRecModeCallback) handler);
    }

    /**
     * Enters super slow rec standby by forwarding the handler. stopSuperSlowRecStandby is the
     * matching exit.
     */
    public final Status startSuperSlowRecStandby(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof StartSuperSlowRecStandbyCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).startSuperSlowRecStandby((StartSuperSlowRecStandbyCallback) handler);
    }

    /**
     * Forwards the stop of audio recording. The handler must be a StopAudioRecCallback, so a start
     * handler cannot be reused for it.
     */
    public final Status stopAudioRec(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof StopAudioRecCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).stopAudioRec((StopAudioRecCallback) handler);
    }

    /**
     * Forwards the end of bulb shooting with only the handler, after the camera guards.
     */
    public final Status stopBulbShooting(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof StopBulbShootingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).stopBulbShooting((StopBulbShootingCallback) handler);
    }

    /**
     * Forwards the stop of continuous shooting. The mode and speed holders keep their values
     * afterwards.
     */
    public final Status stopContShooting(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof StopContShootingCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).stopContShooting((StopContShootingCallback) handler);
    }

    /**
     * Forwards the stop of interval still recording. The static sIntervalTime and the per-facade
     * interval holders are left unchanged.
     */
    public final Status stopIntervalStillRec(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof StopIntervalStillRecCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).stopIntervalStillRec((StopIntervalStillRecCallback) handler);
    }

    /**
     * Forwards the liveview stop. The same call applies whether liveview was started with or
     * without a size.
     */
    public final Status stopLiveview(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof StopLiveviewCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).stopLiveview((StopLiveviewCallback) handler);
    }

    /**
     * Forwards the stop of loop recording. mLoopRecTimeParams keeps its last value.
     */
    public final Status stopLoopRec(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof StopLoopRecCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).stopLoopRec((StopLoopRecCallback) handler);
    }

    /**
     * Forwards the stop of movie recording with only the handler after the camera guards.
     */
    public final Status stopMovieRec(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof StopMovieRecCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).stopMovieRec((StopMovieRecCallback) handler);
    }

    /**
     * Forwards the exit from super slow rec standby. The facade does not check that standby was
     * entered first.
     */
    public final Status stopSuperSlowRecStandby(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof CameraClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof StopSuperSlowRecStandbyCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        return ((CameraClient) this.mWebApiClient).stopSuperSlowRecStandby((StopSuperSlowRecStandbyCallback) handler);
    }

    /**
     * Appcontrol call that always sends mTerminateAppInfo with uri set to the empty string, so
     * callers cannot name the app to terminate through this method.
     */
    public final Status terminateApp(final CallbackHandler handler) {
        if (!AdbAssert.isNotNullThrow(this.mWebApiClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrue(this.mWebApiClient instanceof AppcontrolClient, "WEBAPI")) {
            return Status.ILLEGAL_STATE;
        }
        if (!AdbAssert.isTrueThrow(handler instanceof TerminateAppCallback, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        if (!AdbAssert.isNotNullThrow(handler, "WEBAPI")) {
            return Status.ILLEGAL_ARGUMENT;
        }
        this.mTerminateAppInfo.uri = "";
        return ((AppcontrolClient) this.mWebApiClient).terminateApp(this.mTerminateAppInfo, (TerminateAppCallback) handler);
    }
}
