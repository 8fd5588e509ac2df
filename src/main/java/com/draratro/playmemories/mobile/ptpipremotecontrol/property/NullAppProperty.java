/*
 * Placeholder app property with no EnumAppProperty, bound to the primary camera of
 * CameraManagerUtil; it inherits every behaviour except removing listeners, which it turns into a
 * no-op.
 */
package com.draratro.playmemories.mobile.ptpipremotecontrol.property;

import com.draratro.playmemories.mobile.camera.CameraManagerUtil;
import com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyStateListener;

public final class NullAppProperty extends AbstractAppProperty {
    /**
     * Empty override: removing any listener, registered or not, changes nothing and skips the
     * base-class assertion.
     */
    @Override // com.draratro.playmemories.mobile.ptpipremotecontrol.property.AbstractAppProperty, com.draratro.playmemories.mobile.ptpip.camera.property.IPropertyKey
    public final synchronized void removeListener(IPropertyStateListener iPropertyStateListener) {
    }

    public NullAppProperty() {
        super(null, CameraManagerUtil.getInstance().getPrimaryCamera());
    }
}
