/*
 * Stands in for a property where none applies: it is built on a new BaseCamera and a
 * NullPropertyKey, and selecting or destroying it does nothing, so the callback given to
 * onSelected is never called.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.nullobject;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.AbstractProperty;

import kotlin.text.StringsKt__AppendableKt;

public final class NullProperty extends AbstractProperty {

    public NullProperty(final Activity activity) {
        super(activity, new BaseCamera(), new NullPropertyKey());
        StringsKt__AppendableKt.trace();
    }

    @Override
    public void onSelected(final IPropertyCallback callback) {
        return;
    }

    @Override
    public void destroy() {
        return;
    }
}
