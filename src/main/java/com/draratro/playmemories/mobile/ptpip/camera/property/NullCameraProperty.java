/*
 * Implements IPropertyKey with no camera property behind it: it keeps a set of listeners, while
 * reads and writes report through AdbAssert.notImplemented and answer false, null or an empty
 * candidate array. No listener is ever called from here.
 */
package com.draratro.playmemories.mobile.ptpip.camera.property;

import com.draratro.playmemories.mobile.common.log.AdbAssert;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

import java.util.HashSet;

public final class NullCameraProperty implements IPropertyKey {
    /**
     * Listeners registered through addListener; addListener and removeListener are both
     * synchronized on this instance.
     */
    public final HashSet mListeners = new HashSet<>();

    @Override
    public final synchronized void addListener(IPropertyStateListener iPropertyStateListener) {
        boolean contains = this.mListeners.contains(iPropertyStateListener);
        // Calling toString raises a NullPointerException for a null listener before anything is
        // stored.
        iPropertyStateListener.toString();
        // The listener is added only when AdbAssert.isFalseThrow, given whether it is already
        // present, returns true; the HashSet would ignore a duplicate anyway.
        if (!AdbAssert.isFalseThrow(contains)) {
            return;
        }
        this.mListeners.add(iPropertyStateListener);
    }

    @Override
    public final boolean canGetValue() {
        AdbAssert.notImplemented();
        return false;
    }

    @Override
    public final boolean canSetValue() {
        AdbAssert.notImplemented();
        return false;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        AdbAssert.notImplemented();
        return null;
    }

    @Override
    public final EnumDevicePropCode getDevicePropCode() {
        // Throwing null raises a NullPointerException, so this method never returns a code.
        throw null;
    }

    @Override
    public final EnumDisplayStringListType getDisplayStringListType() {
        return null;
    }

    @Override
    public final void getValue(IPropertyKeyCallback iPropertyKeyCallback) {
        AdbAssert.notImplemented();
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        AdbAssert.notImplemented();
        // An empty array rather than null, so callers can loop over the candidates without a null
        // check.
        return new IPropertyValue[0];
    }

    @Override
    public final synchronized void removeListener(IPropertyStateListener iPropertyStateListener) {
    }

    @Override
    public final void setValue(IPropertyKeyCallback iPropertyKeyCallback, IPropertyValue iPropertyValue) {
        AdbAssert.notImplemented();
    }

    @Override
    public final void setValue(AbstractProperty.PropertyKeyCallback propertyKeyCallback, byte[] bytes) {
        AdbAssert.notImplemented();
    }
}
