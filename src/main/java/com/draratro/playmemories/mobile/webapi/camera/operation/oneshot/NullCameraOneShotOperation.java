/*
 * Placeholder one-shot operation that adds nothing to its base class. Its no-argument form
 * supplies a new BaseCamera and a null operation kind.
 */
package com.draratro.playmemories.mobile.webapi.camera.operation.oneshot;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraOneShotOperation;

public final class NullCameraOneShotOperation extends AbstractCameraOneShotOperation {
    /** Stands for the operation when no camera is at hand. */
    public NullCameraOneShotOperation() {
        this(new BaseCamera(), null);
    }

    public NullCameraOneShotOperation(BaseCamera camera, EnumCameraOneShotOperation operation) {
        super(camera, operation);
    }
}
