/*
 * An aggregated property whose listener, value and selection methods all do nothing. It registers
 * no listeners, reports no device property code or display string list type, offers an empty
 * candidate list, and ignores setValue and onSelected. It also implements IPropertyKey, so the
 * object itself can be used where a key is expected.
 */
package com.draratro.playmemories.mobile.multi.wj.controller.menu.property;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.wj.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDevicePropCode;
import com.draratro.playmemories.mobile.ptpip.base.transaction.EnumDisplayStringListType;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

public final class HeadlineAggregatedProperty extends AbstractAggregatedProperty implements IPropertyKey {
    public HeadlineAggregatedProperty(Activity activity, IMultipleCameraManager multipleCameraManager, IPropertyKey property,
            EnumCameraGroup group, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, multipleCameraManager, property, group, tabLayoutActionMode);
    }

    /**
     * Registering here has no effect, so an observer subscribed to this property never receives
     * state changes from it.
     */
    @Override
    public final void addListener(IPropertyStateListener listener) {
    }

    /**
     * Returns null, so any caller that looks up a device property code from this key must cope
     * with its absence.
     */
    @Override
    public final EnumDevicePropCode getDevicePropCode() {
        return null;
    }

    @Override
    public final EnumDisplayStringListType getDisplayStringListType() {
        return null;
    }

    @Override
    public final void getValue(IPropertyKeyCallback callback) {
    }

    /**
     * Returns a fresh zero-length array on every call, never null, so callers can iterate it
     * without a check.
     */
    @Override
    public final IPropertyValue[] getValueCandidate() {
        return new IPropertyValue[0];
    }

    @Override
    public final void onSelected(IAggregatedPropertyCallback callback) {
    }

    @Override
    public final void removeListener(IPropertyStateListener listener) {
    }

    /**
     * Both setValue overloads discard their arguments and never invoke the callback, so a caller
     * waiting on that callback gets no reply.
     */
    @Override
    public final void setValue(IPropertyKeyCallback callback, IPropertyValue value) {
    }

    @Override
    public final void setValue(AbstractProperty.PropertyKeyCallback callback, byte[] buffer) {
    }
}
