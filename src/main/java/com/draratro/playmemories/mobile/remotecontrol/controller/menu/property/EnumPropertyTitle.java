/*
 * Implements IPropertyKey with no camera value behind it: reads report nothing, listener and
 * update calls are ignored, and get or set requests fail at once.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.EnumErrorCode;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

/**
 * Section titles of the settings menu. They hold no value; ResIdTable and PropertyFactory switch
 * on the ordinal, so the order stays as it is.
 */
public enum EnumPropertyTitle implements IPropertyKey {
    CameraSettingsTitle,
    CamerasSettingsTitle,
    PhoneSettingsTitle,
    PmcaSettingsTitle,
    BleSettingsTitle,
    GroupSettingsTitle;

    /**
     * Listeners are dropped, so a title never reports a change.
     */
    @Override
    public final void addListener(final IPropertyStateListener listener) {
    }

    @Override
    public final boolean canGetValue() {
        return false;
    }

    @Override
    public final boolean canSetValue() {
        return false;
    }

    @Override
    public final IPropertyValue getCurrentValue() {
        // Null, in line with canGetValue returning false.
        return null;
    }

    @Override
    public final void getValue(final IPropertyKeyCallback callback) {
        // Fails synchronously, before getValue returns, against a new BaseCamera rather than a
        // connected one, with EnumErrorCode.Any.
        callback.getValueFailed(new BaseCamera(), this, EnumErrorCode.Any);
    }

    @Override
    public final IPropertyValue[] getValueCandidate() {
        // An empty array rather than null, so callers iterating the candidates see zero of them.
        return new IPropertyValue[0];
    }

    @Override
    public final void removeListener(final IPropertyStateListener listener) {
    }

    @Override
    public final void setValue(final IPropertyKeyCallback callback, final IPropertyValue value) {
        // Fails at once in the same way as getValue.
        callback.setValueFailed(new BaseCamera(), this, EnumErrorCode.Any);
    }

    @Override
    public final void updateValue(final IPropertyKeyCallback callback) {
    }
}
