/*
 * A menu entry with no action of its own: selecting or destroying it does nothing, while its
 * title, value and key calls come from AbstractProperty and the wrapped key.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property;

import android.app.Activity;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey;

public final class HeadlineProperty extends AbstractProperty {
    @Override
    public final void destroy() {
    }

    @Override
    public final void onSelected(AbstractProperty.IPropertyCallback callback) {
    }

    public HeadlineProperty(Activity activity, BaseCamera camera, IPropertyKey key) {
        super(activity, camera, key);
    }
}
