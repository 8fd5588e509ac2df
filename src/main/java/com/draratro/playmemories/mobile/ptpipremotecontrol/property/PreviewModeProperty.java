/*
 * Preview mode entry that holds no value of its own: reading always succeeds with a
 * NullPropertyValue and no candidates, and writing always succeeds without storing anything.
 * Writing is allowed through the base canSetValue, which returns true for this class; its
 * practical effect is the state-changed notification sent to listeners after each set.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKeyCallback;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyValue;
import com.draratro.playmemories.mobile.ptpipremotecontrol.controller.menu.property.nullobject.NullPropertyValue;

public final class PreviewModeProperty extends AbstractAppProperty {
    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractAppProperty, com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final boolean canGetValue() {
        return true;
    }

    public PreviewModeProperty(EnumAppProperty enumAppProperty, BaseCamera baseCamera) {
        super(enumAppProperty, baseCamera);
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractAppProperty, com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final void getValue(IPropertyKeyCallback iPropertyKeyCallback) {
        new BaseCamera();
        // Candidates are passed as null, so callers must not expect a list of choices for this
        // property.
        iPropertyKeyCallback.getValueSucceeded(EnumAppProperty.PreviewMode, new NullPropertyValue(), null);
    }

    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractAppProperty, com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final void setValue(IPropertyKeyCallback iPropertyKeyCallback, IPropertyValue iPropertyValue) {
        new BaseCamera();
        iPropertyKeyCallback.setValueSucceeded(EnumAppProperty.PreviewMode, null);
        notifyStateChanged();
    }
}
