/*
 * Builds one aggregated menu property per key for a single camera group and caches it, so repeated
 * lookups of the same key share one object. getProperty checks mProperties first. On a miss it
 * picks a concrete class from the key's enum type and ordinal, passes in the shared activity,
 * multi-camera manager, group and tab action mode, stores the result and returns it. Keys it does
 * not recognise are cached as NullAggregatedProperty objects, so callers get a non-null property
 * whenever the AdbAssert call returns.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.common.dialog.MessageDialog;
import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.camera.ContShootingMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.camera.ExposureCompensation;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.camera.ExposureMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.camera.FNumber;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.camera.FocusMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.camera.IsoSpeedRate;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.camera.MovieFileFormat;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.camera.MovieQuality;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.camera.NearModeInPF;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.camera.SelfTimer;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.camera.ShootMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.camera.ShutterSpeed;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.camera.WhiteBalance;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.nullobject.NullAggregatedProperty;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.phone.GridLine;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.phone.GroupClear;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.phone.GroupEdit;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.phone.LiveviewOrientation;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.phone.LocationInfoSetting;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.phone.PostviewSavingOption;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.phone.RemotePowerOnOff;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.phone.SavingDestination;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.phone.Selfie;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.EnumPropertyTitle;
import com.draratro.playmemories.mobile.remotecontrol.property.EnumAppProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.EnumCameraProperty;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;

import java.util.HashMap;
import java.util.Objects;

import kotlin.text.StringsKt__AppendableKt;

/**
 * Holds no state beyond its constructor arguments and the cache, so one instance serves every
 * property lookup for its group.
 */
public final class AggregatedPropertyFactory {
    public final Activity mActivity;
    /**
     * Fetched once when the factory is created and handed to every property it builds, so all of
     * them talk to the same multi-camera manager.
     */
    public final IMultipleCameraManager mCameraManager = CameraManagerUtil.getMultiCameraManager();
    public final EnumCameraGroup mGroup;
    /**
     * Lazily filled cache keyed by IPropertyKey. Entries are only ever added, never removed, so
     * each key keeps the first instance created for it for the factory's lifetime.
     */
    public final HashMap<IPropertyKey, AbstractAggregatedProperty> mProperties = new HashMap<>();
    public final TabLayoutActionMode mTabLayoutActionMode;

    public AggregatedPropertyFactory(final Activity activity, final EnumCameraGroup group, final TabLayoutActionMode tabLayoutActionMode) {
        this.mActivity = activity;
        this.mGroup = group;
        this.mTabLayoutActionMode = tabLayoutActionMode;
    }

    /**
     * Returns the cached property for the key, or creates, caches and returns one. Later calls
     * with the same key return that identical instance, including fallback null objects.
     */
    public final AbstractAggregatedProperty getProperty(final IPropertyKey key) {
        StringsKt__AppendableKt.trace$1();
        // Cache hit skips all construction and returns at the end of the method.
        AbstractAggregatedProperty property = this.mProperties.get(key);
        if (property == null) {
            AbstractAggregatedProperty abstractAggregatedProperty;
            StringsKt__AppendableKt.trace$1();
            // The key's runtime type picks which enum table applies, because ordinals from
            // different enums overlap; for example, ordinal 1 means ExposureCompensation here but
            // PostviewSavingOption for an app property.
            if (key instanceof EnumCameraProperty) {
                EnumCameraProperty enumCameraProperty = (EnumCameraProperty) key;
                // Dispatch depends on the declaration order of EnumCameraProperty. Inserting or
                // reordering constants shifts ordinals and sends keys to the wrong class. As
                // traced, a key whose ordinal is 14 builds an FNumber, and ordinal 17 builds a
                // ShutterSpeed.
                switch (enumCameraProperty.ordinal()) {
                    case 1:
                        abstractAggregatedProperty = new ExposureCompensation(this.mActivity, this.mCameraManager, enumCameraProperty, this.mGroup, this.mTabLayoutActionMode);
                        break;
                    case 6:
                        abstractAggregatedProperty = new MovieQuality(this.mActivity, this.mCameraManager, enumCameraProperty, this.mGroup, this.mTabLayoutActionMode);
                        break;
                    case 12:
                        abstractAggregatedProperty = new ExposureMode(this.mActivity, this.mCameraManager, enumCameraProperty, this.mGroup, this.mTabLayoutActionMode);
                        break;
                    case 13:
                        abstractAggregatedProperty = new ShootMode(this.mActivity, this.mCameraManager, enumCameraProperty, this.mGroup, this.mTabLayoutActionMode);
                        break;
                    case 14:
                        abstractAggregatedProperty = new FNumber(this.mActivity, this.mCameraManager, enumCameraProperty, this.mGroup, this.mTabLayoutActionMode);
                        break;
                    case 15:
                        abstractAggregatedProperty = new WhiteBalance(this.mActivity, this.mCameraManager, enumCameraProperty, this.mGroup, this.mTabLayoutActionMode);
                        break;
                    case 17:
                        abstractAggregatedProperty = new ShutterSpeed(this.mActivity, this.mCameraManager, enumCameraProperty, this.mGroup, this.mTabLayoutActionMode);
                        break;
                    case 18:
                        abstractAggregatedProperty = new IsoSpeedRate(this.mActivity, this.mCameraManager, enumCameraProperty, this.mGroup, this.mTabLayoutActionMode);
                        break;
                    case 2:
                        abstractAggregatedProperty = new SelfTimer(this.mActivity, this.mCameraManager, enumCameraProperty, this.mGroup, this.mTabLayoutActionMode);
                        break;
                    case 20:
                        abstractAggregatedProperty = new FocusMode(this.mActivity, this.mCameraManager, enumCameraProperty, this.mGroup, this.mTabLayoutActionMode);
                        break;
                    case 23:
                        abstractAggregatedProperty = new ContShootingMode(this.mActivity, this.mCameraManager, enumCameraProperty, this.mGroup, this.mTabLayoutActionMode);
                        break;
                    case 29:
                        abstractAggregatedProperty = new MovieFileFormat(this.mActivity, this.mCameraManager, enumCameraProperty, this.mGroup, this.mTabLayoutActionMode);
                        break;
                    case 51:
                        abstractAggregatedProperty = new NearModeInPF(this.mActivity, this.mCameraManager, enumCameraProperty, this.mGroup, this.mTabLayoutActionMode);
                        break;
                    // Any camera key whose ordinal is not listed lands here, for example ordinal 0
                    // or 3.
                    default:
                        enumCameraProperty.toString();
                        AdbAssert.shouldNeverReachHere();
                        // Fallback for the unlisted key; it takes no camera manager or key, unlike
                        // the real properties.
                        abstractAggregatedProperty = new NullAggregatedProperty(this.mActivity, this.mGroup, this.mTabLayoutActionMode);
                        break;
                }
                // The fallback is cached too, so a second request for the same unsupported key
                // returns the stored null object without asserting again.
                this.mProperties.put(key, abstractAggregatedProperty);
            } else if (key instanceof EnumAppProperty) {
                EnumAppProperty enumAppProperty = (EnumAppProperty) key;
                // Same ordinal rule as above, for EnumAppProperty. Ordinals 0, 3 and 7 are not
                // listed and reach the default branch.
                switch (enumAppProperty.ordinal()) {
                    case 1:
                        abstractAggregatedProperty = new PostviewSavingOption(this.mActivity, this.mCameraManager, enumAppProperty, this.mGroup, this.mTabLayoutActionMode);
                        break;
                    case 10:
                        abstractAggregatedProperty = new GroupEdit(this.mActivity, this.mCameraManager, enumAppProperty, this.mGroup, this.mTabLayoutActionMode);
                        break;
                    case 11:
                        GroupClear groupClear = new GroupClear(this.mActivity, this.mCameraManager, enumAppProperty, this.mGroup, this.mTabLayoutActionMode);
                        abstractAggregatedProperty = groupClear;
                        // The dialog is attached right after construction and before caching, so
                        // every caller receives a GroupClear that already has its MessageDialog.
                        groupClear.mMessageDialog = new MessageDialog();
                        break;
                    case 2:
                        abstractAggregatedProperty = new SavingDestination(this.mActivity, this.mCameraManager, enumAppProperty, this.mGroup, this.mTabLayoutActionMode);
                        break;
                    case 4:
                        abstractAggregatedProperty = new LiveviewOrientation(this.mActivity, this.mCameraManager, enumAppProperty, this.mGroup, this.mTabLayoutActionMode);
                        break;
                    case 5:
                        abstractAggregatedProperty = new GridLine(this.mActivity, this.mCameraManager, enumAppProperty, this.mGroup, this.mTabLayoutActionMode);
                        break;
                    case 6:
                        abstractAggregatedProperty = new Selfie(this.mActivity, this.mCameraManager, enumAppProperty, this.mGroup, this.mTabLayoutActionMode);
                        break;
                    case 8:
                        abstractAggregatedProperty = new LocationInfoSetting(this.mActivity, this.mCameraManager, enumAppProperty, this.mGroup, this.mTabLayoutActionMode);
                        break;
                    case 9:
                        RemotePowerOnOff remotePowerOnOff = new RemotePowerOnOff(this.mActivity, this.mCameraManager, enumAppProperty, this.mGroup, this.mTabLayoutActionMode);
                        abstractAggregatedProperty = remotePowerOnOff;
                        // Stored before the object is cached, so the context is set before any
                        // caller can use this property.
                        remotePowerOnOff.mContext = this.mActivity;
                        break;
                    default:
                        enumAppProperty.toString();
                        AdbAssert.shouldNeverReachHere();
                        abstractAggregatedProperty = new NullAggregatedProperty(this.mActivity, this.mGroup, this.mTabLayoutActionMode);
                        break;
                }
                this.mProperties.put(key, abstractAggregatedProperty);
            } else if (key instanceof EnumPropertyTitle) {
                EnumPropertyTitle enumPropertyTitle = (EnumPropertyTitle) key;
                // Four title ordinals share one class, but caching is per key, so each title key
                // still gets its own HeadlineAggregatedProperty instance.
                switch (enumPropertyTitle.ordinal()) {
                    case 1:
                    case 2:
                    case 4:
                    case 5:
                        abstractAggregatedProperty = new HeadlineAggregatedProperty(this.mActivity, this.mCameraManager, enumPropertyTitle, this.mGroup, this.mTabLayoutActionMode);
                        break;
                    default:
                        enumPropertyTitle.toString();
                        AdbAssert.shouldNeverReachHere();
                        abstractAggregatedProperty = new NullAggregatedProperty(this.mActivity, this.mGroup, this.mTabLayoutActionMode);
                        break;
                }
                this.mProperties.put(key, abstractAggregatedProperty);
            } else {
                // A null key also ends up here: HashMap accepts a null key, instanceof is false
                // for null, and Objects.toString handles null. Null therefore maps to a cached
                // NullAggregatedProperty.
                Objects.toString(key);
                AdbAssert.shouldNeverReachHere();
                this.mProperties.put(key, new NullAggregatedProperty(this.mActivity, this.mGroup, this.mTabLayoutActionMode));
            }
            // Reads back from the map instead of the local variable because the final else branch
            // stores its object without assigning that local.
            return this.mProperties.get(key);
        }
        // Cache hit: the instance created by an earlier call.
        return property;
    }
}
