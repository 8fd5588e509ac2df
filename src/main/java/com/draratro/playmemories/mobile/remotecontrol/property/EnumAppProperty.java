/*
 * Exposes the app-side settings as property keys. Every key method looks up the matching property
 * object held by the primary camera's AppProperty and forwards the call to it. The lookup runs
 * again on each call and nothing is cached, so each call acts on whatever the camera manager holds
 * at that moment. When no property can be found, a null-object property receives the call, so
 * callers get no null back.
 */
package com.draratro.playmemories.mobile.remotecontrol.property;

import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.camera.ICameraManager;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.webapi.camera.property.NullCameraProperty;

/**
 * アプリで利用しているpropertyを表したクラス。
 *
 */
public enum EnumAppProperty implements IPropertyKey
{
    PostviewDisplayTime,
    PostviewSavingOption,
    SavingDestination,
    LiveviewQuality,
    LiveviewRotation,
    GridLine,
    Selfie,
    TouchShutterSetting,
    LocationInfoSetting,
    RemotePowerOnOff,
    GroupEdit,
    GroupClear;

    /**
     * Resolves in three steps. With no camera manager it returns a new NullCameraProperty. With no
     * AppProperty on the primary camera, or no entry for eKey in its map, it returns a new
     * NullAppProperty. getPrimaryCamera() itself is not null-checked, so it must return a camera
     * whenever a manager exists.
     */
    public static IPropertyKey getProperty(final EnumAppProperty eKey)
    {
        final ICameraManager iCameraManager = CameraManagerUtil.getInstance();
        if (!zzcs.isNotNull(iCameraManager))
        {
            return new NullCameraProperty();
        }

        final AppProperty appProperty = iCameraManager.getPrimaryCamera().getAppProperty();
        if (!zzcs.isNotNull(appProperty))
        {
            return new NullAppProperty();
        }

        // A null here means the AppProperty holds no entry for this key.
        final IPropertyKey result = appProperty.mProperties.get(eKey);
        if (result == null)
        {
            return new NullAppProperty();
        }
        return result;
    }

    /**
     * The listener is registered on the object resolved at this moment. A later removeListener
     * reaches the same object only while the primary camera's AppProperty and its map entry are
     * unchanged.
     */
    @Override
    public final void addListener(final IPropertyStateListener listener)
    {
        final IPropertyKey property = getProperty(this);
        property.addListener(listener);
    }

    @Override
    public final boolean canGetValue()
    {
        final IPropertyKey property = getProperty(this);
        final boolean canGetValue = property.canGetValue();
        return canGetValue;
    }

    @Override
    public final boolean canSetValue()
    {
        final IPropertyKey property = getProperty(this);
        final boolean canSetValue = property.canSetValue();
        return canSetValue;
    }

    @Override
    public final IPropertyValue getCurrentValue()
    {
        final IPropertyKey property = getProperty(this);
        final IPropertyValue currentValue = property.getCurrentValue();
        return currentValue;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback)
    {
        final IPropertyKey property = getProperty(this);
        property.getValue(callback);
    }

    @Override
    public final IPropertyValue[] getValueCandidate()
    {
        final IPropertyKey property = getProperty(this);
        final IPropertyValue[] valueCandidate = property.getValueCandidate();
        return valueCandidate;
    }

    @Override
    public final void removeListener(final IPropertyStateListener listener)
    {
        final IPropertyKey property = getProperty(this);
        property.removeListener(listener);
    }

    /**
     * The write goes to whichever property object is resolved now, and the outcome is reported
     * through callback by that object.
     */
    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue newValue)
    {
        final IPropertyKey property = getProperty(this);
        property.setValue(callback, newValue);
    }

    @Override
    public final void updateValue(final IPropertyKeyCallback callback)
    {
        final IPropertyKey property = getProperty(this);
        property.updateValue(callback);
    }
}
