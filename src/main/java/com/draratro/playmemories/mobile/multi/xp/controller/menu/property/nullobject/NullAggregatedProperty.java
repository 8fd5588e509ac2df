/*
 * An aggregated property that stands for no entry: it is built on a NullMultiCameraManager and a
 * NullPropertyKey for the given group, and its destroy and onSelected do nothing.
 */
package com.draratro.playmemories.mobile.multi.xp.controller.menu.property.nullobject;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.NullMultiCameraManager;
import com.draratro.playmemories.mobile.camera.group.EnumCameraGroup;
import com.draratro.playmemories.mobile.multi.xp.controller.TabLayoutActionMode;
import com.draratro.playmemories.mobile.multi.xp.controller.menu.property.AbstractAggregatedProperty;

import kotlin.text.StringsKt__AppendableKt;

public final class NullAggregatedProperty extends AbstractAggregatedProperty {
    public NullAggregatedProperty(Activity activity, EnumCameraGroup enumCameraGroup, TabLayoutActionMode tabLayoutActionMode) {
        super(activity, new NullMultiCameraManager(), new NullPropertyKey(), enumCameraGroup, tabLayoutActionMode);
        StringsKt__AppendableKt.trace();
    }

    @Override
    public final void destroy() {
    }

    @Override
    public final void onSelected(AbstractAggregatedProperty.IAggregatedPropertyCallback iAggregatedPropertyCallback) {
    }
}
