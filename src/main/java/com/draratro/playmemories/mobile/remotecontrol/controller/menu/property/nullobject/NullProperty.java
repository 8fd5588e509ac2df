/*
 * Provides a do-nothing menu property for an activity: it hands the base class a fresh BaseCamera
 * and a NullPropertyKey. Both destroy and onSelected are empty, so selecting it opens nothing and
 * tearing it down releases nothing.
 */
package com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.nullobject;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty;

import kotlin.text.StringsKt__AppendableKt;

public final class NullProperty extends AbstractProperty {
    public NullProperty(final Activity activity) {
        super(activity, new BaseCamera(), new NullPropertyKey());
        StringsKt__AppendableKt.trace();
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void destroy() {
    }

    @Override // com.draratro.playmemories.mobile.remotecontrol.controller.menu.property.AbstractProperty
    public final void onSelected(final AbstractProperty.IPropertyCallback callback) {
    }
}
