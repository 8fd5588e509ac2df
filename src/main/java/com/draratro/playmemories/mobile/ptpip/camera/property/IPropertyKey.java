/*
 * Contract for one camera device property: callers ask whether it can be read or written, read its
 * current and candidate values, get or set it with results reported to an IPropertyKeyCallback,
 * and register listeners for state changes.
 */
package com.draratro.playmemories.mobile.ptpip.camera.property;

import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

public interface IPropertyKey {
    void addListener(IPropertyStateListener iPropertyStateListener);

    boolean canGetValue();

    boolean canSetValue();

    IPropertyValue getCurrentValue();

    EnumDevicePropCode getDevicePropCode();

    EnumDisplayStringListType getDisplayStringListType();

    void getValue(IPropertyKeyCallback iPropertyKeyCallback);

    IPropertyValue[] getValueCandidate();

    void removeListener(IPropertyStateListener iPropertyStateListener);

    void setValue(IPropertyKeyCallback iPropertyKeyCallback, IPropertyValue iPropertyValue);

    /**
     * This overload takes raw bytes and a menu-layer PropertyKeyCallback instead of a typed
     * IPropertyValue.
     */
    void setValue(AbstractProperty.PropertyKeyCallback propertyKeyCallback, byte[] bytes);
}
