/*
 * Section headers of the settings menu, modeled as property keys that carry no value. canGetValue
 * and canSetValue return false, and getDisplayStringListType returns null. Every other key method
 * calls AdbAssert.notImplemented, and where a method must return something it gives null or
 * EnumDevicePropCode.Undefined. Callers therefore need to treat these constants as headers and not
 * read, write or listen to them.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;

/**
 * Section titles of the settings menu. They are keys with no value: the menu shows them as
 * headers. ResIdTable and PropertyFactory pick their text and row by ordinal, so the order stays.
 */
public enum EnumPropertyTitle
    implements IPropertyKey
{
    /**
     * Ordinals run from 0 for this constant to 5 for GroupSettingsTitle. Inserting or moving a
     * constant shifts every later one.
     */
    CameraSettingsTitle,
    CamerasSettingsTitle,
    PhoneSettingsTitle,
    InCameraAppSettingsTitle,
    BleSettingsTitle,
    GroupSettingsTitle;

    public final void addListener(IPropertyStateListener ipropertystatelistener) {
        AdbAssert.notImplemented();
    }

    public final boolean canGetValue() {
        return false;
    }

    public final boolean canSetValue() {
        return false;
    }

    public final IPropertyValue getCurrentValue() {
        AdbAssert.notImplemented();
        return null;
    }

    public final EnumDevicePropCode getDevicePropCode() {
        AdbAssert.notImplemented();
        // Undefined is returned after the assert so a caller still gets a non-null code.
        return EnumDevicePropCode.Undefined;
    }

    public final EnumDisplayStringListType getDisplayStringListType() {
        return null;
    }

    public final void getValue(IPropertyKeyCallback ipropertykeycallback) {
        AdbAssert.notImplemented();
    }

    public final IPropertyValue[] getValueCandidate() {
        AdbAssert.notImplemented();
        return null;
    }

    public final void removeListener(IPropertyStateListener ipropertystatelistener) {
        AdbAssert.notImplemented();
    }

    public final void setValue(IPropertyKeyCallback ipropertykeycallback, IPropertyValue ipropertyvalue) {
        AdbAssert.notImplemented();
    }

    public final void setValue(AbstractProperty.PropertyKeyCallback propertykeycallback, byte value[]) {
        AdbAssert.notImplemented();
    }
}
