/*
 * Maps each EnumCameraProperty key to the handler object for one camera. initialize builds the
 * handlers and gives each one the shared camera; most also get the shared event source and
 * executer, and a few also get the API version, device description or task scheduler. getProperty
 * looks handlers up by key. A key with no handler, which includes every key before initialize
 * runs, returns a fresh NullCameraProperty instead of null, so callers can use the result without
 * a null check.
 */
package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.common.MultiThreadedTaskScheduler;
import com.draratro.playmemories.mobile.common.device.DeviceDescription;
import com.draratro.playmemories.mobile.webapi.WebApiExecuter;
import com.draratro.playmemories.mobile.webapi.camera.event.WebApiEvent;
import com.draratro.playmemories.mobile.webapi.version.WebApiVersion;

import java.util.HashMap;

public final class CameraProperty {
    /**
     * Filled only by initialize and empty until then; each key holds at most one handler, and a
     * later put for the same key replaces the earlier one.
     */
    public final HashMap<EnumCameraProperty, AbstractCameraProperty> mProperties;

    public CameraProperty() {
        mProperties = new HashMap<EnumCameraProperty, AbstractCameraProperty>();
    }

    /**
     * Returns the registered handler, or a placeholder when the key has no handler.
     */
    public IPropertyKey getProperty(final EnumCameraProperty aPropertyKey) {
        final IPropertyKey property = mProperties.get(aPropertyKey);
        if (property == null) {
            // A new placeholder with a null camera and a null key is built on every miss, so two
            // misses return different objects.
            return new NullCameraProperty(null, null);
        } else {
            return property;
        }
    }

    /**
     * Each handler registers itself independently, except for the white balance and color
     * temperature pair below.
     */
    public void initialize(final BaseCamera aCamera,
                           final WebApiVersion aVer,
                           final WebApiEvent aEvent,
                           final WebApiExecuter aAbstractApiExecuter,
                           final DeviceDescription aDdXml,
                           final MultiThreadedTaskScheduler aMultiThreadedTaskScheduler) {
        // The first seven handlers, through MovieQuality, also receive the web API version; the
        // ones after them get no version.
        mProperties.put(EnumCameraProperty.AvailableApiList, new AvailableApiList(aCamera, aEvent, aAbstractApiExecuter, aVer));
        mProperties.put(EnumCameraProperty.ExposureCompensation, new ExposureCompensationProperty(aCamera, aEvent, aAbstractApiExecuter, aVer));
        mProperties.put(EnumCameraProperty.SelfTimer, new SelfTimerProperty(aCamera, aEvent, aAbstractApiExecuter, aVer));
        mProperties.put(EnumCameraProperty.FlashMode, new FlashModeProperty(aCamera, aEvent, aAbstractApiExecuter, aVer));
        mProperties.put(EnumCameraProperty.SteadyMode, new SteadyModeProperty(aCamera, aEvent, aAbstractApiExecuter, aVer));
        mProperties.put(EnumCameraProperty.ViewAngle, new ViewAngleProperty(aCamera, aEvent, aAbstractApiExecuter, aVer));
        mProperties.put(EnumCameraProperty.MovieQuality, new MovieQualityProperty(aCamera, aEvent, aAbstractApiExecuter, aVer));
        mProperties.put(EnumCameraProperty.BeepMode, new BeepModeProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.StillSize, new StillSizeProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.PostviewImageSize, new PostviewImageSizeProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.CameraFunction, new CameraFunctionProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.Format, new Format(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.ExposureMode, new ExposureModeProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.ShootMode, new ShootModeProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.FNumber, new FNumberProperty(aCamera, aEvent, aAbstractApiExecuter));
        {
            final ColorTemperatureProperty colorTempKey = new ColorTemperatureProperty(aCamera, aEvent, aAbstractApiExecuter);
            final WhiteBalanceProperty whiteBalanceKey = new WhiteBalanceProperty(aCamera, aEvent, aAbstractApiExecuter, colorTempKey);
            mProperties.put(EnumCameraProperty.WhiteBalance, whiteBalanceKey);
            colorTempKey.mWhiteBalanceProperty = whiteBalanceKey;
            mProperties.put(EnumCameraProperty.ColorTemperature, colorTempKey);
        }
        mProperties.put(EnumCameraProperty.ShutterSpeed, new ShutterSpeedProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.IsoSpeedRate, new IsoSpeedRateProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.LiveviewSize, new LiveviewSizeProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.FocusMode, new FocusModeProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.ZoomSetting, new ZoomSettingProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.StillQuality, new StillQualityProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.ContShootingMode, new ContShootingModeProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.ContShootingSpeed, new ContShootingSpeedProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.FlipSetting, new FlipSettingProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.SceneSelection, new SceneSelectionProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.IntervalTime, new IntervalTimeProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.ColorSetting, new ColorSettingProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.MovieFileFormat, new MovieFileFormatProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.InfraredRemoteControl, new InfraredRemoteControlProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.TvColorSystem, new TvColorSystemProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.TrackingFocusSetting, new TrackingFocusSettingProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.LiveviewFrameInfo, new LiveviewFrameInfoProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.AutoPowerOff, new AutoPowerOffProperty(aCamera, aEvent, aAbstractApiExecuter));
        // Camera information reads only the device description. Camera application also gets the
        // event source and executer, plus the description and the task scheduler.
        mProperties.put(EnumCameraProperty.CameraInformation, new CameraInformationProperty(aCamera, aDdXml));
        mProperties.put(EnumCameraProperty.CameraApplication, new CameraApplicationProperty(aCamera, aEvent, aAbstractApiExecuter, aDdXml, aMultiThreadedTaskScheduler));
        // The adapters take only the camera and their own key, with no event source or executer.
        mProperties.put(EnumCameraProperty.ShutdownOperationAdapter, new ShutdownOperationAdapter(aCamera, EnumCameraProperty.ShutdownOperationAdapter));
        mProperties.put(EnumCameraProperty.WindNoiseReduction, new WindNoiseReductionProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.LoopRecTime, new LoopRecTimeProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.AudioRecording, new AudioRecordingProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.AccessPointInfoAdapter, new AccessPointInfoAdapter(aCamera, EnumCameraProperty.AccessPointInfoAdapter));
        mProperties.put(EnumCameraProperty.SilentShutter, new SilentShutterProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.HighlightSceneFaceSetting, new HighlightSceneFaceSettingProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.IntervalShots, new IntervalShotsProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.IntervalAutoExposure, new IntervalAutoExposureProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.ViewAngleMode, new ViewAngleModeProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.BluetoothRemotePowerMode, new BluetoothRemotePowerModeProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.ShootingFromPowerOff, new ShootingFromPowerOffProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.BeepVolume, new BeepVolumeProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.LampMode, new LampModeProperty(aCamera, aEvent, aAbstractApiExecuter));
        mProperties.put(EnumCameraProperty.NearModeInPF, new NearModeInPFProperty(aCamera, aEvent, aAbstractApiExecuter));
        // This is the last registration, so any key not put in this method resolves to a
        // NullCameraProperty in getProperty.
        mProperties.put(EnumCameraProperty.WirelessFlashSetting, new WirelessFlashSettingProperty(aCamera, aEvent, aAbstractApiExecuter));
    }
}
