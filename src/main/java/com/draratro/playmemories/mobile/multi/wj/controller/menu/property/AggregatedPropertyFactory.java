/*
 * Builds and caches the menu property object for each property key of one camera group and tab
 * mode. getProperty looks up the key in mProperties. On the first request only, it picks a
 * concrete class from the key's enum family (camera, app or section title), constructs it with the
 * shared activity, camera manager, group and mode, and stores it. Later requests for the same key
 * return that same instance. Keys outside the handled cases get a NullAggregatedProperty, which is
 * cached too, so whenever getProperty returns, its result is non-null.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.dialog.MessageDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.camera.DriveMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.camera.DynamicRangeOptimizer;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.camera.ExposureBiasCompensation;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.camera.ExposureMeteringMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.camera.ExposureProgramMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.camera.FocusMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.camera.IsoSensitivity;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.camera.ModeDialOperationMode;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.camera.NearModeInPF;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.camera.SetDateTime;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.camera.ShutterSpeed;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.camera.WhiteBalance;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.camera.WifiPairing;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.nullobject.NullAggregatedProperty;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.phone.GridLine;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.phone.GroupClear;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.phone.GroupEdit;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.phone.LiveviewOrientation;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.phone.LocationInfoSetting;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.phone.RemotePowerOnOff;
import com.draratro.playmemories.mobile.multi.wj.controller.menu.property.phone.Selfie;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.EnumPropertyTitle;
import com.draratro.playmemories.mobile.ptpipremotecontrol.property.EnumAppProperty;

import java.util.HashMap;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Every property handed out by one instance shares the same activity, group and tab mode given to
 * the constructor, and these fields are final, so a different group or mode needs a separate
 * factory.
 */
public final class AggregatedPropertyFactory
{
    public final Activity mActivity;
    public final EnumCameraGroup mGroup;
    public final TabLayoutActionMode mTabLayoutActionMode;

    /**
     * Fetched once, when the factory is created; every camera and app property built here receives
     * this same manager instance.
     */
    public final IMultipleCameraManager mCameraManager = CameraManagerUtil.getMultiCameraManager();
    /**
     * Cache of built properties. Entries are only ever added, never replaced or removed, so each
     * key maps to a single instance for the factory's lifetime. HashMap accepts a null key, which
     * ends up in the final else branch.
     */
    public final HashMap<IPropertyKey, AbstractAggregatedProperty> mProperties = new HashMap<IPropertyKey, AbstractAggregatedProperty>();

    public AggregatedPropertyFactory(final Activity activity, final EnumCameraGroup group, final TabLayoutActionMode tabLayoutActionMode) {
        mActivity = activity;
        mGroup = group;
        mTabLayoutActionMode = tabLayoutActionMode;
    }

    /**
     * Returns the cached property for key, building it first if it is absent. Example: the first
     * call with EnumCameraProperty.ShutterSpeed creates a ShutterSpeed and stores it; a second
     * call finds it at the first lookup and skips all construction.
     */
    public final AbstractAggregatedProperty getProperty(final IPropertyKey key) {
        StringsKt__AppendableKt.trace$1();

        AbstractAggregatedProperty property = mProperties.get(key);
        if (null == property) {
            StringsKt__AppendableKt.trace$1();

            // 初回要求時に生成してキャッシュします
            if (key instanceof EnumCameraProperty) {
                switch ((EnumCameraProperty) key) {
                case WhiteBalance:
                    property = new WhiteBalance(mActivity, mCameraManager, (EnumCameraProperty) key, mGroup, mTabLayoutActionMode);
                    break;

                case StillCaptureMode:
                    property = new DriveMode(mActivity, mCameraManager, (EnumCameraProperty) key, mGroup, mTabLayoutActionMode);
                    break;

                case ModeDialOperation:
                    property = new ModeDialOperationMode(mActivity, mCameraManager, (EnumCameraProperty) key, mGroup, mTabLayoutActionMode);
                    break;

                case SetCameraDateTime:
                    property = new SetDateTime(mActivity, mCameraManager, (EnumCameraProperty) key, mGroup, mTabLayoutActionMode);
                    break;

                case FocusMode:
                    property = new FocusMode(mActivity, mCameraManager, (EnumCameraProperty) key, mGroup, mTabLayoutActionMode);
                    break;

                case DynamicRangeOptimizer:
                    property = new DynamicRangeOptimizer(mActivity, mCameraManager, (EnumCameraProperty) key, mGroup, mTabLayoutActionMode);
                    break;

                case ExposureMeteringMode:
                    property = new ExposureMeteringMode(mActivity, mCameraManager, (EnumCameraProperty) key, mGroup, mTabLayoutActionMode);
                    break;

                case NEARModeInPF:
                    property = new NearModeInPF(mActivity, mCameraManager, (EnumCameraProperty) key, mGroup, mTabLayoutActionMode);
                    break;

                case ISOSensitivity:
                    property = new IsoSensitivity(mActivity, mCameraManager, (EnumCameraProperty) key, mGroup, mTabLayoutActionMode);
                    break;

                case ShutterSpeed:
                    property = new ShutterSpeed(mActivity, mCameraManager, (EnumCameraProperty) key, mGroup, mTabLayoutActionMode);
                    break;

                case ExposureProgramMode:
                    property = new ExposureProgramMode(mActivity, mCameraManager, (EnumCameraProperty) key, mGroup, mTabLayoutActionMode);
                    break;

                case ExposureBiasCompensation:
                    property = new ExposureBiasCompensation(mActivity, mCameraManager, (EnumCameraProperty) key, mGroup, mTabLayoutActionMode);
                    break;

                case WiFiPairing:
                    property = new WifiPairing(mActivity, mCameraManager, (EnumCameraProperty) key, mGroup, mTabLayoutActionMode);
                    break;

                // A camera key without a case here still gets an object after the assertion, so
                // both the cache entry and the return value stay non-null.
                default:
                    key.toString();
                    AdbAssert.shouldNeverReachHere();
                    property = new NullAggregatedProperty(mActivity, mGroup, mTabLayoutActionMode);
                    break;
                }
                // Each branch stores its own entry; the lookup at the end then reads back whatever
                // was put for this key.
                mProperties.put(key, property);
            }
            else if (key instanceof EnumAppProperty) {
                switch ((EnumAppProperty) key) {
                case GridLine:
                    property = new GridLine(mActivity, mCameraManager, (EnumAppProperty) key, mGroup, mTabLayoutActionMode);
                    break;

                case Selfie:
                    property = new Selfie(mActivity, mCameraManager, (EnumAppProperty) key, mGroup, mTabLayoutActionMode);
                    break;

                case LocationInfoSetting:
                    property = new LocationInfoSetting(mActivity, mCameraManager, (EnumAppProperty) key, mGroup, mTabLayoutActionMode);
                    break;

                case RemotePowerOnOff:
                    // mContext is not a constructor argument, so it is assigned here, before the
                    // object is cached and returned.
                    final RemotePowerOnOff remotePowerOnOff = new RemotePowerOnOff(mActivity, mCameraManager, (EnumAppProperty) key, mGroup, mTabLayoutActionMode);
                    property = remotePowerOnOff;
                    remotePowerOnOff.mContext = mActivity;
                    break;

                case LiveviewRotation:
                    property = new LiveviewOrientation(mActivity, mCameraManager, (EnumAppProperty) key, mGroup, mTabLayoutActionMode);
                    break;

                case GroupEdit:
                    property = new GroupEdit(mActivity, mCameraManager, (EnumAppProperty) key, mGroup, mTabLayoutActionMode);
                    break;

                case GroupClear:
                    // Given its own MessageDialog after construction. Because the object is
                    // cached, that same dialog object is reused on every later request for
                    // GroupClear.
                    final GroupClear groupClear = new GroupClear(mActivity, mCameraManager, (EnumAppProperty) key, mGroup, mTabLayoutActionMode);
                    property = groupClear;
                    groupClear.mMessageDialog = new MessageDialog();
                    break;

                default:
                    key.toString();
                    AdbAssert.shouldNeverReachHere();
                    property = new NullAggregatedProperty(mActivity, mGroup, mTabLayoutActionMode);
                    break;
                }
                mProperties.put(key, property);
            }
            else if (key instanceof EnumPropertyTitle) {
                switch ((EnumPropertyTitle) key) {
                case BleSettingsTitle:
                case PhoneSettingsTitle:
                case CamerasSettingsTitle:
                case GroupSettingsTitle:
                    // All four section titles share the HeadlineAggregatedProperty class, but each
                    // title key gets its own cached instance. AvailableAggregatedProperties relies
                    // on this when it casts these results to that class.
                    property = new HeadlineAggregatedProperty(mActivity, mCameraManager, (EnumPropertyTitle) key, mGroup, mTabLayoutActionMode);
                    break;

                default:
                    key.toString();
                    AdbAssert.shouldNeverReachHere();
                    property = new NullAggregatedProperty(mActivity, mGroup, mTabLayoutActionMode);
                    break;
                }
                mProperties.put(key, property);
            }
            else {
                // Reached for keys of any other type and for a null key; Objects.toString accepts
                // null where key.toString() would throw.
                Objects.toString(key);
                AdbAssert.shouldNeverReachHere();
                // In this branch property is never assigned, so the null object is stored directly
                // and picked up by the lookup that follows.
                mProperties.put(key, new NullAggregatedProperty(mActivity, mGroup, mTabLayoutActionMode));
            }

            // Re-reading the map gives every branch one return path, including the last one, which
            // leaves the local variable null.
            property = mProperties.get(key);
        }

        return property;
    }
}
