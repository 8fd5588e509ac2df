package com.draratro.playmemories.mobile.webapi.camera.operation.startstop;

import com.draratro.playmemories.mobile.camera.BaseCamera;
import com.draratro.playmemories.mobile.webapi.camera.operation.EnumCameraStartStopOperation;

public final class NullCameraStartStopOperation
extends AbstractCameraStartStopOperation
{
    /** Stands for the operation when no camera is at hand. */
    public NullCameraStartStopOperation()
    {
        // The kind is left null, and the camera is a fresh BaseCamera.
        this(new BaseCamera(), null);
    }

    public NullCameraStartStopOperation(BaseCamera camera, EnumCameraStartStopOperation operation)
    {
        super(camera, operation);
    }

}
