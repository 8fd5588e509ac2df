/*
 * Builds the menu property object for each setting key on its first request and caches it per key,
 * so repeated lookups return the same instance. getProperty dispatches on the key's runtime type.
 * EnumCameraProperty and EnumAppProperty constants map by name to their concrete classes,
 * EnumPropertyTitle constants map by ordinal to HeadlineProperty, and anything else becomes a
 * NullProperty after an assertion call. Each created object receives the factory's activity, the
 * primary camera captured when the factory was built, and the key itself, except NullProperty,
 * which gets the activity alone.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.common.BuildImage;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.AccessPointInfoAdapter;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.AudioRecording;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.AutoPowerOff;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.BeepMode;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.BeepVolume;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.BluetoothRemotePowerMode;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.CameraApplication;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.CameraFunction;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.CameraInformation;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.ColorSetting;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.ContShootingMode;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.ContShootingSpeed;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.ExposureCompensation;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.FlashMode;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.FlipSetting;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.FocusMode;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.Format;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.HighlightSceneFaceSetting;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.IntervalAutoExposure;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.IntervalShots;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.IntervalTime;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.LampMode;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.LoopRecTime;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.MovieFileFormat;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.MovieQuality;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.NearModeInPF;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.PostviewImageSize;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.SceneSelection;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.SelfTimer;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.ShootingFromPowerOff;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.ShutdownOperationAdapter;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.SilentShutter;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.SteadyMode;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.StillQuality;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.StillSize;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.TrackingFocusSetting;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.TvColorSystem;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.ViewAngle;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.ViewAngleMode;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.WhiteBalance;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.WindNoiseReduction;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.WirelessFlashSetting;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.camera.ZoomSetting;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.nullobject.NullProperty;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.phone.GridLine;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.phone.LiveviewQuality;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.phone.LocationInfoSetting;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.phone.PostviewDisplayTime;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.phone.PostviewSavingOption;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.phone.RemotePowerOnOff;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.phone.SavingDestination;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.phone.SavingDestinationAndroid10OrLater;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.phone.Selfie;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.phone.TouchShutterSetting;
import com.draratro.playmemories.mobile.remotecontrol.property.EnumAppProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import java.util.HashMap;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Each factory owns its own cache and camera reference, so two factories built for the same
 * activity create separate property objects for the same key.
 */
public final class PropertyFactory {
    /**
     * Only the activity is supplied here; mCamera is already set by its field initializer, which
     * Java runs before this constructor body, from whatever primary camera CameraManagerUtil
     * reports at that moment.
     */
    public PropertyFactory(final Activity activity) {
        mActivity = activity;
    }

    /**
     * Returns the cached property for the key, or creates one and caches it. As long as the
     * assertion calls return, every branch stores a non-null object before the final re-read.
     * Example: the first call with EnumCameraProperty.WhiteBalance builds a WhiteBalance and
     * stores it. A second call finds it at the map lookup and skips all the switches.
     */
    public AbstractProperty getProperty(final IPropertyKey targetProperty) {
        StringsKt__AppendableKt.trace$1();
        // Enum keys compare by identity in the HashMap; a null key is also legal here and simply
        // misses on the first call.
        AbstractProperty property = mProperties.get(targetProperty);
        if (property == null) {
            StringsKt__AppendableKt.trace$1();
            // The branches test the runtime type in order, and a key can be only one enum type, so
            // at most one matches. A type that implements IPropertyKey but is none of these three
            // falls to the final else.
            if (targetProperty instanceof EnumCameraProperty) {
                final EnumCameraProperty p = (EnumCameraProperty) targetProperty;
                // Each case passes the same three arguments to the class named like the constant.
                // To support a new EnumCameraProperty constant, add a case here; otherwise its
                // first lookup reaches default and is cached as a NullProperty.
                switch (p) {
                case CameraFunction:
                    property = new CameraFunction(mActivity, mCamera, p);
                    break;

                case ExposureCompensation:
                    property = new ExposureCompensation(mActivity, mCamera, p);
                    break;

                case StillSize:
                    property = new StillSize(mActivity, mCamera, p);
                    break;

                case PostviewImageSize:
                    property = new PostviewImageSize(mActivity, mCamera, p);
                    break;

                case CameraInformation:
                    property = new CameraInformation(mActivity, mCamera, p);
                    break;

                case SilentShutter:
                    property = new SilentShutter(mActivity, mCamera, p);
                    break;

                case WhiteBalance:
                    property = new WhiteBalance(mActivity, mCamera, p);
                    break;

                case FocusMode:
                    property = new FocusMode(mActivity, mCamera, p);
                    break;

                case AudioRecording:
                    property = new AudioRecording(mActivity, mCamera, p);
                    break;

                case LoopRecTime:
                    property = new LoopRecTime(mActivity, mCamera, p);
                    break;

                case MovieQuality:
                    property = new MovieQuality(mActivity, mCamera, p);
                    break;

                case SteadyMode:
                    property = new SteadyMode(mActivity, mCamera, p);
                    break;

                case ViewAngle:
                    property = new ViewAngle(mActivity, mCamera, p);
                    break;

                case ViewAngleMode:
                    property = new ViewAngleMode(mActivity, mCamera, p);
                    break;

                case SceneSelection:
                    property = new SceneSelection(mActivity, mCamera, p);
                    break;

                case IntervalTime:
                    property = new IntervalTime(mActivity, mCamera, p);
                    break;

                case StillQuality:
                    property = new StillQuality(mActivity, mCamera, p);
                    break;

                case FlipSetting:
                    property = new FlipSetting(mActivity, mCamera, p);
                    break;

                case SelfTimer:
                    property = new SelfTimer(mActivity, mCamera, p);
                    break;

                case FlashMode:
                    property = new FlashMode(mActivity, mCamera, p);
                    break;

                case WindNoiseReduction:
                    property = new WindNoiseReduction(mActivity, mCamera, p);
                    break;

                case AutoPowerOff:
                    property = new AutoPowerOff(mActivity, mCamera, p);
                    break;

                case ContShootingMode:
                    property = new ContShootingMode(mActivity, mCamera, p);
                    break;

                case ContShootingSpeed:
                    property = new ContShootingSpeed(mActivity, mCamera, p);
                    break;

                case IntervalShots:
                    property = new IntervalShots(mActivity, mCamera, p);
                    break;

                case IntervalAutoExposure:
                    property = new IntervalAutoExposure(mActivity, mCamera, p);
                    break;

                case MovieFileFormat:
                    property = new MovieFileFormat(mActivity, mCamera, p);
                    break;

                case Format:
                    property = new Format(mActivity, mCamera, p);
                    break;

                case AccessPointInfoAdapter:
                    property = new AccessPointInfoAdapter(mActivity, mCamera, p);
                    break;

                case ZoomSetting:
                    property = new ZoomSetting(mActivity, mCamera, p);
                    break;

                case HighlightSceneFaceSetting:
                    property = new HighlightSceneFaceSetting(mActivity, mCamera, p);
                    break;

                case BeepMode:
                    property = new BeepMode(mActivity, mCamera, p);
                    break;

                case TvColorSystem:
                    property = new TvColorSystem(mActivity, mCamera, p);
                    break;

                case WirelessFlashSetting:
                    property = new WirelessFlashSetting(mActivity, mCamera, p);
                    break;

                case CameraApplication:
                    property = new CameraApplication(mActivity, mCamera, p);
                    break;

                case ShutdownOperationAdapter:
                    property = new ShutdownOperationAdapter(mActivity, mCamera, p);
                    break;

                case TrackingFocusSetting:
                    property = new TrackingFocusSetting(mActivity, mCamera, p);
                    break;

                case BeepVolume:
                    property = new BeepVolume(mActivity, mCamera, p);
                    break;

                case LampMode:
                    property = new LampMode(mActivity, mCamera, p);
                    break;

                case ShootingFromPowerOff:
                    property = new ShootingFromPowerOff(mActivity, mCamera, p);
                    break;

                case BluetoothRemotePowerMode:
                    property = new BluetoothRemotePowerMode(mActivity, mCamera, p);
                    break;

                case NearModeInPF:
                    property = new NearModeInPF(mActivity, mCamera, p);
                    break;

                case ColorSetting:
                    property = new ColorSetting(mActivity, mCamera, p);
                    break;

                // Reached for any camera constant without a case above. The assertion call comes
                // first; if it returns, the key still gets a NullProperty, so the caller receives
                // an object rather than null.
                default:
                    p.toString();
                    AdbAssert.shouldNeverReachHere();
                    property = new NullProperty(mActivity);
                    break;
                }
                // The put happens once, after the switch, so each case only has to set the local
                // variable.
                mProperties.put(targetProperty, property);
            } else if (targetProperty instanceof EnumAppProperty) {
                final EnumAppProperty p = (EnumAppProperty) targetProperty;
                // Follows the same pattern as the camera switch, with two deviations below:
                // RemotePowerOnOff gets an extra field assignment, and SavingDestination picks one
                // of two classes.
                switch (p) {
                case PostviewDisplayTime:
                    property = new PostviewDisplayTime(mActivity, mCamera, p);
                    break;

                case PostviewSavingOption:
                    property = new PostviewSavingOption(mActivity, mCamera, p);
                    break;

                case TouchShutterSetting:
                    property = new TouchShutterSetting(mActivity, mCamera, p);
                    break;

                case RemotePowerOnOff:
                    // RemotePowerOnOff is held in a typed variable so that its mContext field can
                    // be set after construction; the object cached and returned is that same
                    // instance.
                    final RemotePowerOnOff remotePowerOnOff = new RemotePowerOnOff(mActivity, mCamera, p);
                    property = remotePowerOnOff;
                    remotePowerOnOff.mContext = mActivity;
                    break;

                case SavingDestination:
                    // The class is chosen from the OS version only when this key is first
                    // requested; the chosen object then stays cached for the factory's lifetime.
                    if (BuildImage.isAndroid10OrLater()) {
                        property = new SavingDestinationAndroid10OrLater(mActivity, mCamera, p);
                    } else {
                        property = new SavingDestination(mActivity, mCamera, p);
                    }
                    break;

                case LiveviewQuality:
                    property = new LiveviewQuality(mActivity, mCamera, p);
                    break;

                case GridLine:
                    property = new GridLine(mActivity, mCamera, p);
                    break;

                case Selfie:
                    property = new Selfie(mActivity, mCamera, p);
                    break;

                case LocationInfoSetting:
                    property = new LocationInfoSetting(mActivity, mCamera, p);
                    break;

                default:
                    p.toString();
                    AdbAssert.shouldNeverReachHere();
                    property = new NullProperty(mActivity);
                    break;
                }
                mProperties.put(targetProperty, property);
            } else if (targetProperty instanceof EnumPropertyTitle) {
                final EnumPropertyTitle p = (EnumPropertyTitle) targetProperty;
                // Title constants are matched by declaration position, not by name. Ordinals 0, 2,
                // 3 and 4 become HeadlineProperty, while ordinal 1 and any ordinal of 5 or above
                // go to default. Reordering or inserting constants in EnumPropertyTitle therefore
                // changes which titles get a heading object.
                switch (p.ordinal()) {
                case 0:
                case 2:
                case 3:
                case 4:
                    property = new HeadlineProperty(mActivity, mCamera, p);
                    break;

                default:
                    p.toString();
                    AdbAssert.shouldNeverReachHere();
                    property = new NullProperty(mActivity);
                    break;
                }
                mProperties.put(targetProperty, property);
            } else {
                // This catch-all handles keys of any other IPropertyKey type, including null,
                // which fails every instanceof test; Objects.toString accepts null without
                // throwing. The NullProperty goes straight into the map while the local variable
                // stays null, so the re-read below is what returns it.
                Objects.toString(targetProperty);
                AdbAssert.shouldNeverReachHere();
                mProperties.put(targetProperty, new NullProperty(mActivity));
            }
            // Re-reading from the map gives every branch one return path. For the enum branches it
            // yields the object just stored; for the catch-all it is the only assignment of the
            // result. Because HashMap permits a null key, a null targetProperty also gets its
            // NullProperty cached and returned.
            property = mProperties.get(targetProperty);
        }
        return property;
    }

    // 生成済みのプロパティをキーごとに保持する
    public final HashMap<IPropertyKey, AbstractProperty> mProperties = new HashMap<IPropertyKey, AbstractProperty>();

    /**
     * This is read once per factory, so properties created later still receive this reference even
     * if the primary camera changes afterwards. This class never removes or replaces cache
     * entries, so objects already built keep their camera too.
     */
    public final BaseCamera mCamera = CameraManagerUtil.getInstance().getPrimaryCamera();

    /**
     * Passed to every property constructed here, and to RemotePowerOnOff a second time through its
     * mContext field.
     */
    public final Activity mActivity;
}
