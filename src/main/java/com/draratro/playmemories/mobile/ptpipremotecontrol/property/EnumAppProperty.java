/*
 * Exposes app-level settings as property keys that share the interface of camera properties. Each
 * method resolves the live property object for its constant through getProperty on every call and
 * delegates to it, so the enum caches nothing. Without a camera manager instance the lookup yields
 * a NullCameraProperty. When the app property holder or the constant's entry is missing, a new
 * NullAppProperty is returned instead.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property;

import com.google.android.gms.internal.clearcut.zzcs;
import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpip.camera.property.NullCameraProperty;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

public enum EnumAppProperty
    implements IPropertyKey
{
    PostviewDisplayTime,
    GridLine,
    Selfie,
    EmphasizedRecDisplay,
    LocationInfoSetting,
    RemotePowerOnOff,
    SavingDestination,
    LiveviewRotation,
    PreviewMode,
    GroupEdit,
    GroupClear;

    public static IPropertyKey getProperty(EnumAppProperty enumappproperty) {
        // The camera manager check comes first, so when it fails the app property holder is never
        // consulted.
        if(zzcs.isNotNull(CameraManagerUtil.getInstance())) {
            AppProperty appproperty = AppProperty.Holder.sInstance;
            if(zzcs.isNotNull(appproperty)) {
                IPropertyKey ipropertykey = appproperty.mProperties.get(enumappproperty);
                // A constant with no entry in the map gets a new NullAppProperty object on each
                // call.
                if(ipropertykey == null)
                    return new NullAppProperty();
                else
                    return ipropertykey;
            } else {
                return new NullAppProperty();
            }
        } else {
            return new NullCameraProperty();
        }
    }

    /**
     * Adding and removing a listener each resolve the property anew, so the two calls reach the
     * same object only while the lookup result stays the same.
     */
    public final void addListener(IPropertyStateListener ipropertystatelistener) {
        getProperty(this).addListener(ipropertystatelistener);
    }

    public final boolean canGetValue() {
        return getProperty(this).canGetValue();
    }

    public final boolean canSetValue() {
        return getProperty(this).canSetValue();
    }

    public final IPropertyValue getCurrentValue() {
        return getProperty(this).getCurrentValue();
    }

    /**
     * Does not delegate; after the notImplemented call it always reports Undefined.
     */
    public final EnumDevicePropCode getDevicePropCode() {
        zzcs.notImplemented();
        return EnumDevicePropCode.Undefined;
    }

    /**
     * Always returns null rather than delegating, so callers must handle a null list type.
     */
    public final EnumDisplayStringListType getDisplayStringListType() {
        return null;
    }

    public final void getValue(IPropertyKeyCallback ipropertykeycallback) {
        getProperty(this).getValue(ipropertykeycallback);
    }

    public final IPropertyValue[] getValueCandidate() {
        return getProperty(this).getValueCandidate();
    }

    public final void removeListener(IPropertyStateListener ipropertystatelistener) {
        getProperty(this).removeListener(ipropertystatelistener);
    }

    public final void setValue(IPropertyKeyCallback ipropertykeycallback, IPropertyValue ipropertyvalue) {
        getProperty(this).setValue(ipropertykeycallback, ipropertyvalue);
    }

    /**
     * The raw byte overload is forwarded to the resolved property's matching setValue.
     */
    public final void setValue(AbstractProperty.PropertyKeyCallback propertykeycallback, byte value[]) {
        getProperty(this).setValue(propertykeycallback, value);
    }
}
