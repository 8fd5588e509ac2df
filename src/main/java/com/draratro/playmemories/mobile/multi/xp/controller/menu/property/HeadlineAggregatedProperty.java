/*
 * An aggregated property entry that carries a key but holds no value or behaviour of its own.
 * Every IPropertyKey operation is a no-op. Reads, writes and updates never invoke their callback,
 * and listener registration is ignored. The candidate list is always empty, and selecting the
 * entry does nothing. It is built through the same base constructor as the real properties, so it
 * carries the same activity, manager, group and mode.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.IMultipleCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyStateListener;
import com.draratro.playmemories.mobile.webapi.camera.property.IPropertyValue;

public final class HeadlineAggregatedProperty extends AbstractAggregatedProperty implements IPropertyKey {

    public HeadlineAggregatedProperty(Activity activity, IMultipleCameraManager cameraManager, IPropertyKey property, EnumCameraGroup group, TabLayoutActionMode mode) {
        super(activity, cameraManager, property, group, mode);
    }

    /**
     * The callback is never invoked here, so any caller waiting on it will not be called back.
     */
    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey
    public final void updateValue(IPropertyKeyCallback callback) {
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey
    public final void getValue(IPropertyKeyCallback callback) {
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey
    public final void setValue(IPropertyKeyCallback callback, IPropertyValue property) {
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey
    public final void addListener(IPropertyStateListener listener) {
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey
    public final void removeListener(IPropertyStateListener listener) {
    }

    @Override // com.draratro.playmemories.mobile.webapi.camera.property.IPropertyKey
    public final IPropertyValue[] getValueCandidate() {
        // Returns a new zero-length array rather than null, so callers can iterate it without a
        // null check.
        return new IPropertyValue[0];
    }

    /**
     * Selection is ignored: no dialog opens and no event is raised.
     */
    @Override // com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty
    public final void onSelected(IAggregatedPropertyCallback menuObject) {
    }
}
