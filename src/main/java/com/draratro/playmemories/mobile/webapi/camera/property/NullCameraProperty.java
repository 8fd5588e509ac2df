package com.draratro.playmemories.mobile.webapi.camera.property;

import com.draratro.playmemories.mobile.camera.BaseCamera;

/**
 * A property with no state of its own. Removing a listener does nothing here.
 */
public final class NullCameraProperty extends AbstractCameraProperty {
    /** Stands for the property when no camera is at hand. */
    public NullCameraProperty() {
        this(new BaseCamera(), null);
    }

    public NullCameraProperty(BaseCamera camera, EnumCameraProperty key) {
        super(camera, key);
    }

    public final synchronized void removeListener(IPropertyStateListener listener) {
    }
}
